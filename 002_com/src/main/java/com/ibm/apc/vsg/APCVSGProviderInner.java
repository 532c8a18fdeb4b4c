package com.ibm.apc.vsg;

import com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.token.VSPToken;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class holds VSGs passed to it, keyed by their full names.
 * 
 */
public class APCVSGProviderInner implements APCVSGConstraintProvider {
    
    private static final String fullClassName = APCVSGProviderInner.class.getName();
    /**
     * Everything after the last dot, e.g. "com.ibm.apc.vsg.APCVSGProviderInner" gives
     * "APCVSGProviderInner". The same value is the name, the replay ID and the leading tag of
     * toString, so renaming the class changes the tag and earlier dumps no longer pass
     * replayFromTypedSplit.
     */
    private static final String shortClassName = 
        fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    
    /**
     * Passing null as the bundle name means log messages go out as written, without resource
     * lookup.
     */
    private static final Logger logger = Logger.getLogger(fullClassName, null);

    
    /********************************************************************************************
     * 
     * Class data fields from here.
     * 
     ********************************************************************************************/

    /**
     * This is a map from VSG full name to VSG.
     */
    protected final Map<String, APCVVVSG> virtualServerGroups = VSPGenericsHelpers
            .newLinkedHashMap();
    

    /********************************************************************************************
     * 
     * Public methods from here.
     * 
     ********************************************************************************************/

    /**
     * Constructor
     */
    public APCVSGProviderInner() {
        // The constructor logs under the short class name as its method name.
        final String mtdName = shortClassName;
        // The entering and exiting records are built only when FINER is on.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }
    
    /* (non-Javadoc)
	 * @see com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider#getName()
	 */
	public String getName() {
        // Same string as replayGetReplayIDs and the dump tag.
        return shortClassName;
    }

    /* (non-Javadoc)
	 * @see com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider#refresh()
	 */
	public synchronized void refresh() {
        // Do nothing.
    }

    /* (non-Javadoc)
     * @see com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider#getVSG(com.ibm.vespa.util.token.VSPToken, java.lang.String)
     */
	public synchronized APCVVVSG getVSG(VSPToken token, String VSGname) {
        // Keys come from getFullName, so a short or nick name finds nothing and gives null. The
        // token is not consulted.
        final APCVVVSG retVal = virtualServerGroups.get(VSGname);
        return retVal;
    }

    /**
     * Grab all VSGs known here.
     * 
     * @param token the token representing the server identity.
     * @return The collection of all VSG names.
     */
	public synchronized Collection<String> getVSGNames(VSPToken token) {
        // A read-only copy of the key set, taken under the lock, so adds and removes made after
        // this call do not show through it.
        final Collection<String> vsgNames = Collections
                .unmodifiableCollection(VSPGenericsHelpers.newArrayList(virtualServerGroups.keySet()));
        return vsgNames;
    }

    /**
     * Add a deep copy of a new VSG to the data we refer to.
     * 
     * @param newVSG the new VSG
     */
	public void addVSG(final APCVVVSG newVSG) {
        // The copy is made before the synchronized put, so later changes to the caller's object do
        // not reach the stored one. Only the put itself holds the lock.
        addVSGnoCopy(newVSG.deepCopy());
    }
    
    /**
     * Add a new VSG to the data we refer to. This one doesn't make a copy, but it is synchronized.
     * 
     * @param newVSG the new VSG
     */
	public synchronized void addVSGnoCopy(final APCVVVSG newVSG) {
        // A second VSG with the same full name replaces the first. A null VSG throws
        // NullPointerException here.
        virtualServerGroups.put(newVSG.getFullName(), newVSG);
    }

    /**
     * Remove a VSG from the data we refer to.
     * 
     * @param oldVSG the old VSG
     */
	public void removeVSG(APCVVVSG oldVSG) {
        // Removes whatever is stored under this full name, even if it is a different instance from
        // oldVSG.
        removeVSG(oldVSG.getFullName());
    }

    /**
     * Remove a VSG from the data we refer to -- by name.
     * 
     * @param oldVSGName the name of the VSG to remove
     */
	public synchronized void removeVSG(String oldVSGName) {
        // Removing a name that is not present changes nothing.
        virtualServerGroups.remove(oldVSGName);
    }
    
    /**
     * Clear all the internal data.
     */
	public synchronized void clear() {
        virtualServerGroups.clear();
    }

    /**
     * Say that we are not used any more.
     */
	public void unhook() {
        // do nothing.
    }

    /**
     * Say that we are being totally erased.
     */
	public void reallyUnhook() {
        // do nothing.
    }

    /**
     * Say that we are being used again.
     * 
     */
	public void addReference() {
        // do nothing.
    }

    
    /********************************************************************************************
     * 
     * Methods for replay and dump from here.
     * 
     ********************************************************************************************/
    
    /**
     * Prefix and suffixes to the delimiters used in dumps to replay data.
     */
    private static final String DUMP_MARKER_PRE_SUFFIX = "++";

    /*
     * The replay headers we use for this object.
     */
    private static final String DUMP_NEW_BEGIN = "BEGIN APCVSGPROVIDERINNER DUMP";
    private static final String DUMP_NEW_END = "END APCVSGPROVIDERINNER DUMP";
    /**
     * A dump's first line starts with exactly this text, because dropDumpInternal writes the
     * prefix and then the begin message. It must stay in step with DUMP_NEW_BEGIN and with the
     * prefix passed by dropReplayDump.
     */
    private static final String REPLAY_BEGIN_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX + DUMP_NEW_BEGIN;
    /**
     * Same for the last line, e.g. "++END APCVSGPROVIDERINNER DUMP++" when there is no inset.
     */
    private static final String REPLAY_END_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX + DUMP_NEW_END;

    /**
     * Write out a replay dump of this object.
     * 
     * @param overrideLogger the logger to use, or null for this class' logger.
     * @param logLevel the log level to dump at.
     * @param overrideClassName the class name to log with, or null for this class' name.
     * @param mtdName the method name to log with, or null.
     * @param insetStr an inset message for the dump, or null
     */
	public void dropReplayDump(final Logger overrideLogger, final Level logLevel,
        	final String overrideClassName, final String mtdName, final String insetStr) {
    	// The "++" prefix passed here is what makes the dump match the replay patterns.
    	dropDumpInternal(overrideLogger, logLevel, overrideClassName, mtdName,
    			DUMP_MARKER_PRE_SUFFIX, insetStr, DUMP_NEW_BEGIN, DUMP_NEW_END);
    }
    
    /**
     * Write out a replay dump of this object.
     * 
     * @param overrideLogger the logger to use, or null for this class' logger.
     * @param logLevel the log level to dump at.
     * @param overrideClassName the class name to log with, or null for this class' name.
     * @param mtdName the method name to log with, or null.
     * @param prefixStr usually a set of '*' or '+' or '&' to separate dumps a bit.
     * @param insetStr an inset message for the dump, or null
     * @param beginStr the message at the beginning
     * @param endStr the message at the ending
     */
    void dropDumpInternal(final Logger overrideLogger, final Level logLevel,
        	final String overrideClassName, final String mtdName,
        	String prefixStr, final String insetStr,
        	final String beginStr, final String endStr) {
        // Each null override falls back to this class' logger, class name, or "dropDump".
        final Logger myLogger = overrideLogger == null ? logger : overrideLogger;
        final String myFullClassName = overrideClassName == null ? fullClassName : overrideClassName;
        final String usedMtdName = mtdName == null ? "dropDump" : mtdName;

        // The whole dump is built in memory, and only when the level is enabled.
        if (myLogger.isLoggable(logLevel)) {
            final StringWriter writer = new StringWriter();
            dropDumpInternal(writer, prefixStr, insetStr, beginStr, endStr);
            String dumpStr = writer.toString();

            // The leading newline puts the begin marker at the start of its own line instead of
            // after the log record's header.
            myLogger.logp(logLevel, myFullClassName, usedMtdName, VSPPrintUtils.NEWLINE + dumpStr);
        }
    }
    
    /**
     * Write out a replay dump of this object to a given Writer
     * 
     * @param writer the given writer
     * @param prefixStr usually a set of '*' or '+' or '&' to separate dumps a bit.
     * @param insetMsg an inset message for the dump, or null
     * @param startMsg the message at the beginning
     * @param endMsg the message at the ending
     */
    void dropDumpInternal(final Writer writer, final String prefixStr, final String insetMsg,
        	final String startMsg, final String endMsg) {
        // An IOException ends the dump silently, and whatever was written before it stays in the
        // writer.
        try {
            // Start the dump with a begin message.
            writer.append(prefixStr).append(startMsg);
            // The inset goes on both the begin line and the end line, e.g. "++BEGIN
            // APCVSGPROVIDERINNER DUMP: x++" and "++END APCVSGPROVIDERINNER DUMP: x++", so a begin
            // line can be paired with its end line.
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append(prefixStr).append(VSPPrintUtils.NEWLINE);

            // Print the actual data.
        	toStringWriter(writer);
        	// Keeps the end marker on its own line. No newline follows the end marker.
        	writer.append(VSPPrintUtils.NEWLINE);

            // Finish the dump with a terminator string and a simple prefix.
            writer.append(prefixStr).append(endMsg);
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append(prefixStr);
        } catch (IOException ioe) {
            // print nothing on errors?
        }
    }

    /**
     * Print out the entire thing to replayable format.
     * 
     * @return the readable/replayable String.
     */
    @Override
    public String toString() {
        // toString declares no checked exceptions, so an IOException leaves as an OutOfMemoryError
        // with the same message.
        final StringWriter strWriter = new StringWriter();
        try {
            toStringWriter(strWriter);
        } catch (IOException ioe) {
            // never, right?
            throw new OutOfMemoryError(ioe.getMessage());
        }

        return strWriter.toString();
    }

    /**
     * Print out the entire thing to replayable format into a writer.
     * 
     * @param writer the writer to use here.
     * @throws IOException IOException incase appending to the writer fails
     * 
     */
    private void toStringWriter(final Writer writer) throws IOException {
        // The output has the form "{APCVSGProviderInner vsgs=...}". The word after the brace is
        // the type tag read back as __NO_KEY__.
        writer.append("{");
        writer.append(shortClassName).append(" ");
        StringBuilder sb = new StringBuilder();
        // Only the values are printed, not the map keys. On replay, each VSG is re-keyed by its
        // own getFullName.
        synchronized (this) {
            VSPPrintUtils.print(sb, virtualServerGroups.values());
        }
        writer.append("vsgs=").append(sb.toString());

        writer.append("}");

        writer.flush();
    }

    
    /**
     * Grab the pattern strings that delineate the beginning of the "complex" structures
     * inside this structure -- including this structure's own replay markers.
     * <p>
     * This lets you write a service that will drill down into the 'toString()'d object and
     * break it out into its own smaller chunks without doing any "parsing".
     * 
     * @return the list of pattern strings that can help break the string.
     */
    public static List<String> replayComplexGetStartPatterns() {
        // "^" anchors the match to a line start. The marker contains "++", so it is escaped before
        // being used as a pattern.
        return Collections.singletonList("^" + VSPPatternPurify
                .escapeThings(REPLAY_BEGIN_PATTERN_STR));
    }


    /**
     * Grab the pattern strings that delineate the end of the "complex" structures
     * inside this structure -- including this structure's own replay markers.
     * <p>
     * This lets you write a service that will drill down into the 'toString()'d object and
     * break it out into its own smaller chunks without doing any "parsing".
     * 
     * @return the list of pattern strings that can help break the string.
     */
    public static List<String> replayComplexGetEndPatterns() {
        return Collections.singletonList("^" + VSPPatternPurify
                .escapeThings(REPLAY_END_PATTERN_STR));
    }

    /**
     * Returns a display version of the "name" of this replayerable object. Think of it like a very
     * simple class name.
     * 
     * @return a display name. In our case it is just the class' short simple name.
     */
    public static Collection<String> replayGetReplayIDs() {
        // A single ID. replayFromTypedSplit accepts a map only when its tag equals this.
        return Collections.singleton(shortClassName);
    }

    /**
     * Returns a new copied replayed instance of the class by reading the replayable String and
     * re-making the object. Does NOT return the object that created the replayable String
     * originally, just another copy of it.
     * <p>
     * Assumes the entire replay dump is in the String passed into it.
     * 
     * @param str the String from which the replay object will be re-made.
     * @param rHelper the replayer used to re-make the contained objects.
     * @return the replayed object in a wrapper instance, or null if the data is not of this type.
     */
    public static VSPReplayResponse<APCVSGProviderInner> replayFromWholeToString(
            final String str, final VSPReplayerHolder rHelper) {
    
        // The outer braces written by toStringWriter are removed before the text is split into
        // key/value pairs.
        final String s = VSPPruningHelpers.pruneSquiggles(str);
    
        Map<String, String> map = VSPSplitter.splitString(s);
        return replayFromTypedSplit(map, rHelper);
    }

    /**
     * Returns a new copied replayed instance of the class by reading a set of mapped Strings and
     * re-making the object. Does NOT return the object that created the replayable String
     * originally, just another duplicate of it.
     * <p>
     * This assumes the input map is typed via a __NO_KEY__ "real key" in the map and
     * this static method decides whether or not it knows how to read data for that type of input --
     * if it does not, it returns null.
     * 
     * @param map the map from which the replay object will be re-made.
     * @param rHelper the replayer used to re-make the contained objects.
     * @return the replayed object in a wrapper instance, or null if the data is not of this type.
     */
    public static VSPReplayResponse<APCVSGProviderInner> replayFromTypedSplit(
            Map<String, String> map, final VSPReplayerHolder rHelper) {
        // Check the type of the data we are given.
        final String type = map.get("__NO_KEY__");
        // A missing tag gives null here, because the singleton never contains null. Returning null
        // lets the caller try other types.
        if (!replayGetReplayIDs().contains(type)) {
            // not our type of replayable data.
            return null;
        }
    
        return replayFromTypedSplitInternal(map, rHelper);
    }

    /**
     * Returns a new copied replayed instance of the class by reading a set of mapped Strings and
     * re-making the object. Does NOT return the object that created the replayable String
     * originally, just another duplicate of it.
     * <p>
     * This assumes the input map actually has this type's data in it.
     * 
     * @param map the map from which the replay object will be re-made.
     * @param rHelper the replayer used to re-make the contained objects.
     * @return the replayed object in a wrapper instance.
     */
    private static VSPReplayResponse<APCVSGProviderInner> replayFromTypedSplitInternal(
            Map<String, String> map, final VSPReplayerHolder rHelper) {
        // Collects the problems reported by every nested VSG regeneration and returns them with
        // the result.
        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        String singleStr;

        final Collection<APCVVVSG> vsgs = VSPGenericsHelpers.newArrayList();
        singleStr = map.get("vsgs");
        // A missing or empty "vsgs" entry gives a provider with no VSGs.
        if (!VSPReplayerStringHelpers.isNullOrNotThere(singleStr)) {
        	List<String> parts;
        	// A single entry not wrapped in squiggles is taken as it is.
        	if (singleStr != null && singleStr.length() != 0 && !singleStr.startsWith("{")) {
        		parts = VSPGenericsHelpers.newArrayList(singleStr);
        	} else {
            	// A braced list is split into one piece per VSG.
            	parts = VSPSplitter.rendStringAsunder(singleStr);
        	}
            for (String part : parts) {
            	// Empty pieces are skipped rather than handed to the replayer.
            	if (part != null && part.length() > 0) {
	                final VSPReplayResponse<?> regen = rHelper.regenerateFromString(part);
	                problemsEncountered.addAll(regen.getProblemsEncountered());
	                // Throws ClassCastException if a piece regenerates into something other than
	                // an APCVVVSG.
	                APCVVVSG replayedVsg = (APCVVVSG) regen.getReplayedObject();
	                vsgs.add(replayedVsg);
            	}
            }
        }

        // No copy is made, since the replayed VSGs belong to no one else. Duplicate full names
        // collapse, and the later one wins.
        final APCVSGProviderInner retVal = new APCVSGProviderInner();
        for (APCVVVSG vsg : vsgs) {
            retVal.addVSGnoCopy(vsg);
        }
        final VSPReplayResponse<APCVSGProviderInner> realRetVal =
                new VSPReplayResponse<APCVSGProviderInner>(retVal, problemsEncountered);

        return realRetVal;
    }
    
}
