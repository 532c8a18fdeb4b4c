package com.ibm.apc.vv.alloccolloc;

import com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class holds a matrix between pairs of VMs declaring whether or not those two VMs can
 * be collocated onto the same host, looked up by their primary nicknames.
 * <p>
 * Pairs that were never set return the default value given in the constructor.
 * 
 */
public class APCVVCollocationConstraintProviderImpl extends APCVVAllocCollocConstraintBaseImpl
        implements APCVVCollocationConstraintProvider {
    
    private static final String fullClassName = APCVVCollocationConstraintProviderImpl.class.getName();
    
    /**
     * E.g. "APCVVCollocationConstraintProviderImpl". This is the type tag written by the base
     * toString and the only ID accepted on replay.
     */
    private static final String shortClassName = 
        fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    
    /**
     * Who called us? This is just an easy way to get some description on here when it is dumped.
     * <p>
     * This definitely can be null.
     */
    private final String whoAmIReally;


    /********************************************************************************************
     * 
     * Public methods from here.
     * 
     ********************************************************************************************/

    /**
     * Constructor.
     * 
     * @param defaultRet the default value for this matrix.
     * @param whoAmIReally who called the constructor, for disambiguation.
     */
    public APCVVCollocationConstraintProviderImpl(float defaultRet, final String whoAmIReally) {
        // The default is fixed from here on. Pairs never set, or cleared by wipe, return it.
        super(defaultRet);

        // May be null. It is printed as "iWas" and read back on replay.
        this.whoAmIReally = whoAmIReally;
    }
    
    @Override
    public String getShortClassName() {
        // The base class writes this as the tag after the opening brace.
        return shortClassName;
    }
    
    @Override
    public String getToStringDropIn() {
        return whoAmIReally;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider#getName()
     */
    public String getName() {
        // Same string as the replay ID.
        return shortClassName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider#refresh()
     */
    public synchronized void refresh() {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider#canVMxCollocateOnPMWithVMy
     */
    public float canVMxCollocateOnPMWithVMy(VSPToken token, VSPPolyonymous<String> xName,
            VSPPolyonymous<String> yName, APCThingState xState) {
        // Looked up by primary nicknames only, and the token and xState are not consulted. (x, y)
        // and (y, x) are separate entries, so collocation is not assumed symmetric unless both are
        // set.
        return getXY(xName.getPrimaryNym(), yName.getPrimaryNym());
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


    /**
     * Prefix and suffixes to the delimiters used in dumps to replay data.
     */
    private static final String DUMP_MARKER_PRE_SUFFIX = "++";

    /*
     * The replay headers we use for this object.
     */
    private static final String APCVVCOLLOCATIONPROVIDER_NEW_BEGIN =
            "BEGIN APCVVCOLLOCATIONPROVIDERIMPL DUMP";
    private static final String APCVVCOLLOCATIONPROVIDER_NEW_END =
            "END APCVVCOLLOCATIONPROVIDERIMPL DUMP";

    /**
     * A dump's first line starts with exactly this, because the base writes the prefix and then
     * the begin message. It must match the prefix and header passed in dropReplayDump.
     */
    private static final String REPLAY_BEGIN_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX
            + APCVVCOLLOCATIONPROVIDER_NEW_BEGIN;
    /**
     * Matches the start of the last dump line, e.g. "++END APCVVCOLLOCATIONPROVIDERIMPL DUMP++".
     */
    private static final String REPLAY_END_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX
            + APCVVCOLLOCATIONPROVIDER_NEW_END;
    
    /**
     * Write out a replay dump of this object.
     * 
     * @param overrideLogger the logger to use, or null for the base class' logger.
     * @param logLevel the log level to dump at.
     * @param overrideClassName the class name to log with, or null for the base class' name.
     * @param mtdName the method name to log with, or null.
     * @param insetStr an inset message for the dump, or null
     */
    public void dropReplayDump(final Logger overrideLogger, final Level logLevel,
            final String overrideClassName, final String mtdName, final String insetStr) {
        // The "++" prefix passed here is what makes the dump match the replay patterns.
        dropDumpInternal(overrideLogger, logLevel, overrideClassName, mtdName,
                DUMP_MARKER_PRE_SUFFIX, insetStr, APCVVCOLLOCATIONPROVIDER_NEW_BEGIN,
                APCVVCOLLOCATIONPROVIDER_NEW_END);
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
        // "^" anchors the match to a line start. The marker is escaped because it contains "+".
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
        // The single accepted type tag, identical to the one toString writes.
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
     * @param rHelper the replayer helper.
     * @return the replayed object in a wrapper instance, or null if the data is not of this type.
     */
    public static VSPReplayResponse<APCVVCollocationConstraintProviderImpl> replayFromWholeToString(
            final String str, final VSPReplayerHolder rHelper) {

        // The outer braces are removed before the text is split into key/value pairs.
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
     * @param rHelper the replayer helper.
     * @return the replayed object in a wrapper instance, or null if the data is not of this type.
     */
    public static VSPReplayResponse<APCVVCollocationConstraintProviderImpl> replayFromTypedSplit(
            Map<String, String> map, final VSPReplayerHolder rHelper) {
        // Check the type of the data we are given.
        final String type = map.get("__NO_KEY__");
        // A missing tag gives null, since the singleton never contains null.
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
     * @param rHelper the replayer helper.
     * @return the replayed object in a wrapper instance.
     */
    private static VSPReplayResponse<APCVVCollocationConstraintProviderImpl> replayFromTypedSplitInternal(
            Map<String, String> map, final VSPReplayerHolder rHelper) {

        String singleStr;

        String whoWasIReally = null;
        float def = 0;
        singleStr = map.get("def");
        // "def" must be present and numeric. Otherwise this throws NullPointerException or
        // NumberFormatException.
        def = Float.valueOf(singleStr);

        singleStr = map.get("iWas");
        // A missing or empty "iWas" leaves the description null.
        if (!VSPReplayerStringHelpers.isNullOrNotThere(singleStr)) {
            whoWasIReally = new String(singleStr);
        }

        // Built first, so the pairs below are added through setXY on top of the replayed default.
        final APCVVCollocationConstraintProviderImpl retVal =
                new APCVVCollocationConstraintProviderImpl(def, whoWasIReally);
        
        { /* The rets data. */
            singleStr = map.get("rets");
            
            // Take the rets and map it back into an internal map of string -> map string -> float.
            // This is a nested process.
            final String retsPruned = VSPPruningHelpers.pruneSquiggles(singleStr);
            // With no "rets", every pair reads as the default.
            if (!VSPReplayerStringHelpers.isNullOrNotThere(retsPruned)) {
                final Map<String, String> resSplit = VSPSplitter.splitString(retsPruned);
                for (Map.Entry<String, String> resEntry : resSplit.entrySet()) {
                    final String xKey = resEntry.getKey();
                    final String yMapStr = resEntry.getValue();
    
                    final String yPruned = VSPPruningHelpers.pruneSquiggles(yMapStr);
                    final Map<String, String> r2Split = VSPSplitter.splitString(yPruned);
                    for (Map.Entry<String, String> r2Entry : r2Split.entrySet()) {
                        final String yKey = r2Entry.getKey();
                        final String valStr = r2Entry.getValue();
                        // Throws NumberFormatException on a value that is not a float. For
                        // example, "0.0" gives 0.0f.
                        retVal.setXY(xKey, yKey, Float.parseFloat(valStr));
                    }
                }
            }
        } /* END The rets data. */

        // The problems collection is null here, not an empty list. rHelper is not used.
        final VSPReplayResponse<APCVVCollocationConstraintProviderImpl> realRetVal =
                new VSPReplayResponse<APCVVCollocationConstraintProviderImpl>(retVal, null);
        return realRetVal;
    }

}
