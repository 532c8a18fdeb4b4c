package com.ibm.apc.mapper.stores;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A miniclass that contains a store of min and max values for an
 * APC hierarchy element.
 */
public class APCMinMaxStore
		implements VSPDeepCopyable<APCMinMaxStore>, VSPReplayable, Serializable {
	
	
	///////////////////////////////////////////////////////////////////////////
	// MIN AND MAX ENUM CLASS                                                //
	///////////////////////////////////////////////////////////////////////////
	
	/**
	 * An enum class holding the minimum/maximum types.
	 *
	 */
	public static enum MinMaxType {
		/**
		 * isMin splits the types into minima and maxima for areAllMinimaZero. The constant names
		 * are written by toString and read back by valueOf, so renaming one breaks replay of
		 * existing dumps.
		 */
		MIN_OVERALL() {
			@Override
			public boolean isMin(){return true;}
		},
		MAX_OVERALL() {
			@Override
			public boolean isMin(){return false;}
		},
		MIN_NODES() {
			@Override
			public boolean isMin(){return true;}
		},
		MAX_NODES() {
			@Override
			public boolean isMin(){return false;}
		};
		
		// Is this a 'min' enum element, or a 'max' enum element?
		public abstract boolean isMin();
	}
	
	///////////////////////////////////////////////////////////////////////////
	// CONSTANTS                                                             //
	///////////////////////////////////////////////////////////////////////////
	
	/** The full class name. */
    private final static String fullClassName =
    			APCMinMaxStore.class.getName();
	
    /** The short class name -- used for replaying. */
    private final static String shortClassName =
    			fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    
    /** The serial version UID */
	private static final long serialVersionUID = 6672946472927084040L;
	
	/** Marks a value that is not set. */
	public final static int UNSET = -27;
	
	///////////////////////////////////////////////////////////////////////////
	// INTERNAL DATA MANAGEMENT                                              //
	///////////////////////////////////////////////////////////////////////////

	/**  The minimums and maximums.  */
	private final Map<MinMaxType, Integer> minMaxen =
							VSPGenericsHelpers.newLinkedHashMap();

	 
	///////////////////////////////////////////////////////////////////////////
	// CONSTRUCTION, CLONING, AND INJECTION                                  //
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public synchronized APCMinMaxStore deepCopy() {
		APCMinMaxStore that = new APCMinMaxStore();
		// The copy goes through replaceContents. Integer values are immutable, so this is a full
		// deep copy.
		that.replaceContents(this);
		return that;
	}

	
	/**
	 * Replace the contents of this with the contents of another one.
	 *
	 * @param that The other element to grab contents from.
	 */
	public void replaceContents(APCMinMaxStore that) {
		Map<MinMaxType, Integer> source;
		synchronized (that) {
			source = new LinkedHashMap<MinMaxType, Integer>(that.minMaxen);
		}
		synchronized (this) {
			// The map is cleared first so that types absent from that are removed rather than kept.
			minMaxen.clear();
			for (Map.Entry<MinMaxType, Integer> entry :
				 	source.entrySet()) {
				setMinMaxVal(entry.getKey(), entry.getValue());
			}
		}
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	// ENQUIRIES AND MAIN STRING FUNCTION                                    //
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Get the minimum / maximum value.
	 * 
	 * @param mmt The min/max type.
	 * @return The min/max value. Returns 'UNSET' if the value in
	 *         question is not set.
	 */
	public synchronized int getMinMaxVal(MinMaxType mmt) {
		Integer inte = minMaxen.get(mmt);
		// A missing type and an explicitly stored -27 both read as UNSET, so callers cannot tell
		// them apart.
		int retVal = (inte==null) ? UNSET : inte;
		return retVal;
	}
	
	/**
	 * Check to see if all the minima are set to zero.
	 * 
	 * @return 'true' if it is.
	 */
	public synchronized boolean areAllMinimaZero() {
		boolean retVal = true;
		for (Map.Entry<MinMaxType, Integer> entry :
				minMaxen.entrySet()) {
			// Minima equal to UNSET count as zero and maxima are ignored, so an empty store gives
			// true. MIN_OVERALL=0, MIN_NODES=-27 and MAX_NODES=5 give true; MIN_NODES=2 gives
			// false.
			if ((UNSET != entry.getValue()) &&
					entry.getKey().isMin() && (entry.getValue()!=0)) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}
    
    /**
     * Set a min/max value.
     * 
     * @param mmt The min/max type.
	 * @param newValue The new value.
     */
    public synchronized void setMinMaxVal(MinMaxType mmt, int newValue) {
    	// Any int is stored. Storing UNSET makes the type look unset to getMinMaxVal,
    	// areAllMinimaZero and toString.
    	minMaxen.put(mmt, newValue);
    }
    
	@Override
	public synchronized String toString(){
	    StringBuffer sb = new StringBuffer();

	    sb.append("{").append(shortClassName).append(" "); 
	    
	    boolean commaPending = false;
	    boolean didAnything = false;

	    for (Map.Entry<MinMaxType, Integer> mmtEntry : 
	    			minMaxen.entrySet()) {
	    	MinMaxType mmt = mmtEntry.getKey();
	    	Integer inte = mmtEntry.getValue();
	    	if (inte!=null) {
	    		int i = inte;
	    		// Entries equal to UNSET are left out of the dump, so they do not replay. A sample
	    		// is "{APCMinMaxStore MIN_OVERALL=0,MAX_NODES=4}".
	    		if (UNSET!=i) {
	    			if (commaPending) {
	    				sb.append(",");
	    			}
	    			sb.append(mmt);
	    			sb.append("=");
	    			sb.append(i);
	    			commaPending = true;
	    			didAnything = true;
	    		}
	    	}
	    }

	    // An empty store, or one holding only UNSET values, prints as "{APCMinMaxStore
	    // (nothing)}".
	    if (!didAnything) {
	    	sb.append("(nothing)");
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
		// "APCXDMinMaxStore" is also accepted as a type name for replay.
		return VSPGenericsHelpers.newArrayList(
									new String[] {shortClassName, "APCXDMinMaxStore"});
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
	public static VSPReplayResponse<APCMinMaxStore>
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
	public static VSPReplayResponse<APCMinMaxStore> 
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
	private static VSPReplayResponse<APCMinMaxStore> 
									replayFromTypedSplitInternal(Map<String, String> map, 
																 VSPReplayerHolder rHelper) {

		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

		APCMinMaxStore retVal = new APCMinMaxStore();

		for (Map.Entry<String, String> entry : map.entrySet()) {
			// Every other key must be an exact MinMaxType name with an int value. Anything else
			// throws IllegalArgumentException or NumberFormatException and is never recorded in
			// problemsEncountered.
			if (!entry.getKey().equals("__NO_KEY__")) {
				MinMaxType mmt = MinMaxType.valueOf(entry.getKey());
				int value = Integer.valueOf(entry.getValue());
				retVal.setMinMaxVal(mmt, value);
			}
		}

		// problemsEncountered is never added to here, so it is always empty.
		VSPReplayResponse<APCMinMaxStore> realRetVal =
				new VSPReplayResponse<APCMinMaxStore>(retVal, problemsEncountered);
		return realRetVal;
	}
}
