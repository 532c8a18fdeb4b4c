package com.ibm.apc.mapper.stores;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * A mini-store for the isolation data for an APC hierarchy element.
 */
public class APCIsolationStore
		implements VSPDeepCopyable<APCIsolationStore>, VSPReplayable, Serializable {

	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS                                                             //
	///////////////////////////////////////////////////////////////////////////
	
	/** The serial version UID */
	private static final long serialVersionUID = 3422190782468489254L;

	/** The full class name. */
    private final static String fullClassName =
				APCIsolationStore.class.getName();
    
    /** The short class name -- used for replaying. */
    private final static String shortClassName =
				fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	

	///////////////////////////////////////////////////////////////////////////
	// INTERNAL DATA MANAGEMENT                                              //
	///////////////////////////////////////////////////////////////////////////

    /** Is this strictly isolated? */
    private boolean strictlyIsolated = false;

    /** Does this trump isolation? */
    private boolean trumpsIsolation = false;

    /** The isolation group name. */
    private String isolationGroupName = null;


	///////////////////////////////////////////////////////////////////////////
	// CONSTRUCTION, CLONING, AND INJECTION                                  //
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public synchronized APCIsolationStore deepCopy() {
		// All fields are booleans or Strings, so copying the fields gives a full deep copy.
		APCIsolationStore that = new APCIsolationStore();
		injectThisIntoThat(that);
		return that;
	}
	
	public void injectThisIntoThat(APCIsolationStore that) {
		boolean strict;
		String groupName;
		boolean trumps;
		synchronized(this) {
			strict = this.strictlyIsolated;
			groupName = this.isolationGroupName;
			trumps = this.trumpsIsolation;
		}
		// The target lock is held, so the target sees all three fields change together.
		synchronized(that) {
			that.strictlyIsolated = strict;
			that.isolationGroupName = groupName;
			that.trumpsIsolation = trumps;
		}
	}
	
	/**
	 * Replace the contents of this with the contents of another one.
	 *
	 * @param that The other element to grab contents from.
	 */
	public void replaceContents(APCIsolationStore that) {
		// The raw values are copied without going through the setters, so the combination held by
		// that is kept exactly. They are read together under that lock, then written under this lock.
		that.injectThisIntoThat(this);
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	// ENQUIRIES AND MAIN STRING FUNCTION                                    //
	///////////////////////////////////////////////////////////////////////////

    /**
     * Set the isolation group Name.  Always sets insolated and trump
     * to 'false' while setting the group name.
     * 
     * @param isolationGroupName The isolation group name.
     */
    public synchronized void setIsolationGroupName(String isolationGroupName){
    	// Rule: at most one of group name, strict isolation and trumps isolation is in effect, and
    	// each setter clears the other two. A null name therefore leaves nothing set, which prints
    	// as "overall=(none)".
    	unsetStrictlyIsolated();
    	unsetTrumpsIsolation();
        this.isolationGroupName = isolationGroupName;
    }

    /**
     * Unset strictly isolated.
     */
    public synchronized void unsetStrictlyIsolated(){
        strictlyIsolated = false;
    }
    
    /**
     * Set strictly isolated.
     */
    public synchronized void setStrictlyIsolated(){
    	// Strict isolation clears the group name and trumps isolation, keeping the rule above.
    	unsetTrumpsIsolation();
        isolationGroupName = null;
        strictlyIsolated = true;;
    }

    /**
     * Unset trumps isolation.
     */
    public synchronized void unsetTrumpsIsolation(){
        trumpsIsolation = false;
    }

    /**
     * Set trumps isolation.
     */
    public synchronized void setTrumpsIsolation(){
    	// Trumps isolation clears strict isolation and the group name, keeping the rule above.
    	strictlyIsolated = false;
        isolationGroupName = null;
        trumpsIsolation = true;;
    }

    /**
     * Get the isolation group name.
     * 
     * @return The isolation group name, or null if
     *         there is none.
     */
    public synchronized String getIsolationGroupName(){
        return isolationGroupName;
    }

    /**
     * Does this trump isolation?
     * 
     * @return 'true' if it does.
     */
    public synchronized boolean doesItTrumpIsolation(){
        return trumpsIsolation;
    }
    
	/**
	 * Is this strictly isolated?
	 *
	 * @return 'true' if it is.
	 */
	public synchronized boolean isStrictlyIsolated(){
	    return strictlyIsolated;
	}

    
	@Override
	public synchronized String toString(){
	    StringBuffer sb = new StringBuffer();
	    
	    sb.append("{").append(shortClassName).append(" "); 

	    // Only one state is printed, checked in this order, which relies on the setters keeping
	    // them exclusive. Group "g1" gives "{APCIsolationStore groupName=g1}", and nothing set
	    // gives "{APCIsolationStore overall=(none)}".
	    if (isolationGroupName!=null) {
	        sb.append("groupName=").append(isolationGroupName);
	    } else {
	        if (strictlyIsolated) {
	            sb.append("strictlyIsolated=").
	                append(VSPReplayerStringHelpers.dumpBoolean(true));
	        } else if (trumpsIsolation) {
	        	sb.append("trumpsIsolation=").
            		append(VSPReplayerStringHelpers.dumpBoolean(true));
	        } else {
	            sb.append("overall=").append("(none)");
	        }
	    }

	    sb.append("}");

		return sb.toString();
	}


	///////////////////////////////////////////////////////////////////////////
	// ISVESPAREPLAYABLE COMPONENTS                                          //
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Get a list of IDs this class can be constructed by, if you are
	 * receiving a split string broken up element-by-element.
	 * Returns a collection containing the type of the object and name
	 * of the variable -- generally separated with some separator
	 * from effects in the debug structure (as in ':').  Example values
	 * for the object APCFlibble might include "APCFlibble" or
	 * "APCFlibble:objectThatInvokedAPCFlibble".  Note that most
	 * objects will only do one or the other; bundles can be done either
	 * way.
	 * <br><br>
	 * 
	 * @return The replay ID(s).
	 */
	public static Collection<String> replayGetReplayIDs() {
		// "APCXDIsolationStore" is also accepted as a type name, so dumps written under that name
		// replay into this class.
		return VSPGenericsHelpers.newArrayList(
									new String[] {shortClassName, "APCXDIsolationStore"});
	}

	/**
	 * Get an object by pruning the braces from a whole string,
	 * splitting it into key-value pairs and replaying from those.
	 *
	 * @param wholeString The whole string.
	 * @param rHelper A replayer helper.
	 * 
	 * @return The replayed object, or null if the type is not one
	 *         of the replay IDs.
	 */
	public static VSPReplayResponse<APCIsolationStore>
					replayFromWholeToString(String wholeString, 
											VSPReplayerHolder rHelper) {

		/*
		 * Quickly undump variables that are all on one line --
		 * see 'toString' for a good idea of how to make
		 * one of these.
		 */
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);

		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * Replay an object based on a string split into type-value(s) contained in a
	 * hash map.  Actually calls the real replayer to do the work.
	 * 
	 * @param map The map to read from.
     * @param rHelper A replayer helper.
	 *
	 * @return A VSPReplayResponse, or null if the type is not one
	 *         of the replay IDs.
     */
	public static VSPReplayResponse<APCIsolationStore> 
									replayFromTypedSplit(Map<String, String> map, 
														 VSPReplayerHolder rHelper) {

		String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}		

	/**
	 * Really, really replay an object based on a string split
	 * starting in a hash map.
	 * 
	 *@param map The map to read from.
     *@param rHelper A replayer helper.
	 * 
	 * @return A VSPReplayResponse.
     */
	private static VSPReplayResponse<APCIsolationStore> 
									replayFromTypedSplitInternal(Map<String, String> map, 
																 VSPReplayerHolder rHelper) {

		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

		APCIsolationStore retVal = new APCIsolationStore();
		
		String overall = map.get("overall");
		// Fields are skipped only when an "overall" key is present and isNullOrNotThere accepts
		// its value. When the key is absent, every field is read.
		if ((overall==null) || !VSPReplayerStringHelpers.isNullOrNotThere(overall)) {
			String groupName = map.get("groupName");
			if (!VSPReplayerStringHelpers.isNullOrNotThere(groupName)) {
				retVal.setIsolationGroupName(new String(groupName));
			}

			// Order matters because each set call clears the others. If a dump holds groupName and
			// strictlyIsolated=true, the group name is dropped. trumpsIsolation=true, read last,
			// overrides both.
			String strictlyIsolatedString = map.get("strictlyIsolated");
			if (!VSPReplayerStringHelpers.isNullOrNotThere(strictlyIsolatedString)) {
				boolean strict = VSPReplayerStringHelpers.replayBoolean(strictlyIsolatedString);
				if (strict) {
					retVal.setStrictlyIsolated();
				} else {
					// A false value clears only this flag and leaves any group name already set.
					retVal.unsetStrictlyIsolated();
				}
			}

			String trumpsIsolationString = map.get("trumpsIsolation");
			if (!VSPReplayerStringHelpers.isNullOrNotThere(trumpsIsolationString)) {
				boolean trumps = VSPReplayerStringHelpers.replayBoolean(trumpsIsolationString);
				if (trumps) {
					retVal.setTrumpsIsolation();
				} else {
					retVal.unsetTrumpsIsolation();
				}
			}
		}

		// problemsEncountered is never added to here, so it is always empty.
		VSPReplayResponse<APCIsolationStore> realRetVal =
			new VSPReplayResponse<APCIsolationStore>(retVal, problemsEncountered);
		return realRetVal;
	}
}
