package com.ibm.apc.vv.vmconstraint;

import com.ibm.apc.controller.constraintprovider.APCVMConstraintProvider;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * This is a simple implementation of APCVMConstraintProvider. Generally we
 * don't, a priori, note anything special about a particular VM within APC,
 * with the exception that it requires more than the usual, default number
 * of PMs (or where we don't do static VMs, the concept of Vms overall.)
 * </p>
 * 
 * <p>
 * This does it the "old-fashioned" way.
 * </p>
 */
public class APCVVVMConstraintProviderImpl 
        implements APCVMConstraintProvider {
    
    /** Who am I? */
    private static final String fullClassName = APCVVVMConstraintProviderImpl.class.getName();
    /**  Lesser mortals call me... */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    /** Business as usual for me... */
    private static final Logger logger = Logger.getLogger(fullClassName, null);
    
    /**
     * Who really am I?  They set something for a reason...
     */
    private final String whoAmIReally;
    
    /** There's always a default! */
    private final Integer defMinVMs;
    /**
     * Null defaults are accepted, and the getters then return null for any VM without an entry of
     * its own.
     */
    private final Integer defMinPMs;
    private final Boolean defIsBB;
    
    /** How many minimum of a VM? */
    private final Map<String,Integer> minVMs = VSPGenericsHelpers.newLinkedHashMap();
    /**
     * These hold per-VM overrides keyed by VM id. A VM that is not here gets the matching default.
     */
    private final Map<String,Integer> minPMs = VSPGenericsHelpers.newLinkedHashMap();
    private final Map<String,Boolean> isBB = VSPGenericsHelpers.newLinkedHashMap();
    
    /** Prefix guard for the start/end markers in the dump string
     *  This is to allow replay for these embedded classes to disentangle them
     *  from the containing class! */
    private static final String DUMP_MARKER_PRE_SUFFIX = "++";
    
    /** Marker line for the start of the APCVVVMCONSTRAINTPROVIDERIMPL DUMP */
    private static final String APCVVVMCONSTRAINTPROVIDER_NEW_BEGIN = "BEGIN " + 
                                             shortClassName.toUpperCase(Locale.US) + 
                                             " DUMP";
    /** Marker line for the end of the APCVVVMCONSTRAINTPROVIDERIMPL DUMP */
    private static final String APCVVVMCONSTRAINTPROVIDER_NEW_END = "END " + 
                                             shortClassName.toUpperCase(Locale.US) + 
                                             " DUMP";
    
    /**
     * This is the string that prefixes the markers used to demark the APCVVVMCONSTRAINTPROVIDERIMPL  dump.
     * It's a string of pain.  I take the (compiled-in!) marker string used when writing it
     * out from the logging and add the prefix string on front.
     */
    private static final String REPLAY_BEGIN_PATTERN_STR =
        DUMP_MARKER_PRE_SUFFIX + APCVVVMCONSTRAINTPROVIDER_NEW_BEGIN;
    /**
     * The begin and end patterns must match the marker text that dropReplayDump writes inline. If
     * the two drift apart, replay no longer finds the dump.
     */
    private static final String REPLAY_END_PATTERN_STR =
        DUMP_MARKER_PRE_SUFFIX + APCVVVMCONSTRAINTPROVIDER_NEW_END;
    
    
    /**
     * Any default may be null. The replay path passes null for every field that is missing from
     * the dump.
     */
    public APCVVVMConstraintProviderImpl(final String whoAmI,
                                         final Integer defaultMinVMs, final Integer defaultMinPMs,
                                         final Boolean defaultIsBB) {
        super();
        this.whoAmIReally = whoAmI;
        this.defMinVMs = defaultMinVMs;
        this.defMinPMs = defaultMinPMs;
        this.defIsBB = defaultIsBB;
    }
    
    /**
     * Wipe any current state.
     */
    public void wipe() {
        // Only the per-VM overrides are cleared. The defaults are final and survive a wipe.
        minPMs.clear();
        minVMs.clear();
        isBB.clear();
    }
    
    public void setMinimumNumberOfPMs(final String VMid, final int newNum) {
        // A negative count removes the override, so the getter falls back to the default again.
        // Zero is stored as a real override.
        if (newNum < 0) removeMinimumNumberPMs(VMid);
        else minPMs.put(VMid, newNum);
    }
    
    public void removeMinimumNumberPMs(final String VMid) {
        minPMs.remove(VMid);
    }
    
    public Integer getMinimumNumberOfPMs(final String VMid) {
        Integer minPM = minPMs.get(VMid);
        // An absent key means no override. The result is still null if the default itself is null.
        if (minPM == null) minPM = defMinPMs;
        return minPM;
    }

    public void setMinimumNumberOfVMs(final String VMid, final int newNum) {
        if (newNum < 0) removeMinimumNumberVMs(VMid);
        else minVMs.put(VMid, newNum);
    }
    
    public void removeMinimumNumberVMs(final String VMid) {
        minVMs.remove(VMid);
    }
    
    public Integer getMinimumNumberOfVMs(final String VMid) {
        Integer minVM = minVMs.get(VMid);
        if (minVM == null) minVM = defMinVMs;
        return minVM;
    }
    
    public void setIsBBVM(final String VMid, final boolean newIsBB) {
        // Unlike the counts, no value here means "remove". False is stored as an override, and
        // only removeIsBBVM drops an entry.
        isBB.put(VMid, newIsBB);
    }
    
    public void removeIsBBVM(final String VMid) {
        isBB.remove(VMid);
    }
    
    public Boolean isBBVM(final String VMid) {
        Boolean isBBq = isBB.get(VMid);
        if (isBBq == null) isBBq = defIsBB;
        return isBBq;
    }
    
    
    @Override
    public String getName() {return shortClassName;}
    
    @Override
    synchronized public void refresh() {return;}
    
    @Override
    public void unhook() {return;}
    
    @Override
    public void reallyUnhook() {return;}
    
    @Override
    public void addReference() {return;}
    
    public void dropReplayDump(final Logger overrideLogger, final Level logLevel,
                               final String overrideClassName, final String mtdName,
                               final String insetMsg) {
        // A null logger, class name or method name falls back to this class's own.
        final Logger useLogger = (overrideLogger == null) ? logger : overrideLogger;
        final String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName;
        final String useMtdName = (mtdName == null) ? "dropReplayDump" : mtdName;
        // The level is checked first, so the dump text is only built when it will actually be
        // logged.
        if (useLogger.isLoggable(logLevel)) {
            StringWriter writer = new StringWriter();
            dropReplayDump(writer, insetMsg);
            useLogger.logp(logLevel, 
                           useClassName, useMtdName, 
                           new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append(writer.toString()).toString());
        }
    }
    
    /**
     * Separated out to simplify exception handling since we know we don't
     * do IO.
     * 
     * @param writer
     * @param insetMsg
     */
    private void dropReplayDump(final Writer writer,
                               final String insetMsg) {
        // This is only called with a StringWriter, whose appends do not fail. An IOException would
        // just end the dump early, with no end marker.
        try {
            // The begin line looks like "++BEGIN APCVVVMCONSTRAINTPROVIDERIMPL DUMP: msg++".
            // insetMsg sits after the marker text, so the start pattern still matches on the
            // prefix alone.
            writer.append(DUMP_MARKER_PRE_SUFFIX).append("BEGIN " + 
                                                         shortClassName.toUpperCase(Locale.US) + 
                                                         " DUMP");
        
            if (insetMsg != null) writer.append(": ").append(insetMsg);
            writer.append(DUMP_MARKER_PRE_SUFFIX).append(VSPPrintUtils.NEWLINE);
        
            // Write out the actual contents
            toStringWriter(writer);
        
            // The end marker also has to start its own line for the anchored end pattern to match.
            writer.append(VSPPrintUtils.NEWLINE);
            writer.append(DUMP_MARKER_PRE_SUFFIX).append("END " + 
                                                         shortClassName.toUpperCase(Locale.US) + 
                                                         " DUMP");
            if (insetMsg != null) writer.append(": ").append(insetMsg);
            writer.append(DUMP_MARKER_PRE_SUFFIX);
        } catch (IOException e) {return;}
    }

    @Override
    public String toString() {
        StringWriter strWriter = new StringWriter();
        try {
            toStringWriter(strWriter);
        } catch (IOException ioe) {
            // A StringWriter does not raise IOException. If one ever appears, it is thrown as an
            // error rather than returning partial text.
            throw new OutOfMemoryError(ioe.getMessage());
        }
        return strWriter.toString();
    }
    
    private void toStringWriter(final Writer writer) 
            throws IOException {
        writer.append("{");
        writer.append(shortClassName).append(" ");
        
        // The keys iWas, defIsBB, defMinPMs, defMinVMs, isBB, minVMs and minPMs are exactly the
        // ones replayFromTypedSplitInternal looks up. Renaming one side breaks replay.
        writer.append("iWas=").append(VSPPrintUtils.safePrintStr(whoAmIReally)).append(", ");
        
        writer.append("defIsBB=").append(VSPPrintUtils.safePrintStr(defIsBB)).append(", ");
        writer.append("defMinPMs=").append(VSPPrintUtils.safePrintStr(defMinPMs)).append(", ");
        writer.append("defMinVMs=").append(VSPPrintUtils.safePrintStr(defMinVMs)).append(", ");
    
        // Each map is written with its own toString. Replay reads it back with pruneSquiggles and
        // then splitString.
        writer.append("isBB=").append(isBB.toString()).append(", ");
        writer.append("minVMs=").append(minVMs.toString()).append(", ");
        writer.append("minPMs=").append(minPMs.toString());
        
        writer.append("}");
        writer.flush();
    }
    
    public static List<String> replayComplexGetStartPatterns() {
        // The markers contain '+', which is a regex quantifier. The literal text is therefore
        // escaped before being anchored to the line start.
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings(REPLAY_BEGIN_PATTERN_STR));
    }

    public static List<String> replayComplexGetEndPatterns() {
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings(REPLAY_END_PATTERN_STR));
    }
    
    /**
     * By default, we're the only fish in the dump.
     * @return
     */
    public static Collection<String> replayGetReplayIDs() {return Collections.singleton(shortClassName);}
    
    /**
     * Reconstruct a blob of our instances from one of their ToStrings.
     * @param wholeToString The output from the ToString method of an earlier returned
     *                      instance from this factory.
     * @return The reconstructed instance
     */
    public static VSPReplayResponse<APCVVVMConstraintProviderImpl> replayFromWholeToString(final String wholeToString, final VSPReplayerHolder rHelper) {
        // The outer braces are stripped first. splitString is then expected to put the leading
        // class name under __NO_KEY__, which replayFromTypedSplit checks.
        final String pruned = VSPPruningHelpers.pruneSquiggles(wholeToString);
        final Map<String,String> map = VSPSplitter.splitString(pruned);
        return replayFromTypedSplit(map, rHelper);

    }
    
    /**
     * Recreate from a previously created instance using the vspSplitter utility output.
     * @param map The mapping of items.  We trust that the type has already been stripped into
     *            the __NO_KEY__
     * @return The instance we recreated
     */
    public static VSPReplayResponse<APCVVVMConstraintProviderImpl> replayFromTypedSplit(final Map<String,String> map, final VSPReplayerHolder rHelper) {
        // Quick sanity test
        final String type = map.get("__NO_KEY__");
        // Is this really an APCVVVMCONSTRAINTPROVIDERIMPL instance?
        if (replayGetReplayIDs().contains(type)) return replayFromTypedSplitInternal(map, rHelper);
        else return null;
    }
    
    /**
     * Defaults are read first and the constructor is built with them. The per-VM maps are then
     * loaded through the public setters, so the same negative-removes rule applies.
     */
    private static VSPReplayResponse<APCVVVMConstraintProviderImpl> replayFromTypedSplitInternal(final Map<String,String> map, final VSPReplayerHolder rHelper) {
        String whoWasIReally = null;
        Boolean defIsBB = null;
        Integer defMinPMs = null;
        Integer defMinVMs = null;
        
        /*
         * Extract who I was, so we can see what main class we were sprung from during
         * debugging.
         */
        final String iWasValue = map.get("iWas");
        if (! VSPReplayerStringHelpers.isNullOrNotThere(iWasValue)) {
            whoWasIReally = new String(iWasValue);
        }
        
        final String defIsBBValue = map.get("defIsBB");
        if (VSPReplayerStringHelpers.isNullOrNotThere(defIsBBValue)) defIsBB = null;
        else defIsBB = VSPReplayerStringHelpers.replayBoolean(defIsBBValue);
        
        final String defMinPMsValue = map.get("defMinPMs");
        if (VSPReplayerStringHelpers.isNullOrNotThere(defMinPMsValue)) defMinPMs = null;
        else defMinPMs = Integer.valueOf(defMinPMsValue);
        
        final String defMinVMsValue = map.get("defMinVMs");
        if (VSPReplayerStringHelpers.isNullOrNotThere(defMinVMsValue)) defMinVMs = null;
        else defMinVMs = Integer.valueOf(defMinVMsValue);
        
        final APCVVVMConstraintProviderImpl retVal = new APCVVVMConstraintProviderImpl(whoWasIReally,
                                                                                       defMinVMs,
                                                                                       defMinPMs,
                                                                                       defIsBB);
        final String isBBValue = map.get("isBB");
        final String isBBPruned = VSPPruningHelpers.pruneSquiggles(isBBValue);
        if (! VSPReplayerStringHelpers.isNullOrNotThere(isBBPruned)) {
            final Map<String,String> resSplit = VSPSplitter.splitString(isBBPruned);
            for (Map.Entry<String, String> resEntry : resSplit.entrySet()) {
                final String key = resEntry.getKey();
                final String value = resEntry.getValue();
                // Boolean.parseBoolean turns anything other than "true" (in any case) into false.
                retVal.setIsBBVM(key, Boolean.parseBoolean(value));
            }
        }
        
        final String minVMsValue = map.get("minVMs");
        final String minVMsPruned = VSPPruningHelpers.pruneSquiggles(minVMsValue);
        if (! VSPReplayerStringHelpers.isNullOrNotThere(minVMsPruned)) {
            final Map<String,String> resSplit = VSPSplitter.splitString(minVMsPruned);
            for (Map.Entry<String, String> resEntry : resSplit.entrySet()) {
                final String key = resEntry.getKey();
                final String value = resEntry.getValue();
                // A negative count in the dump is removed rather than stored, just as with the
                // setter. parseInt throws on bad text.
                retVal.setMinimumNumberOfVMs(key, Integer.parseInt(value));
            }
        }
        
        final String minPMsValue = map.get("minPMs");
        final String minPMsPruned = VSPPruningHelpers.pruneSquiggles(minPMsValue);
        if (! VSPReplayerStringHelpers.isNullOrNotThere(minPMsPruned)) {
            final Map<String,String> resSplit = VSPSplitter.splitString(minPMsPruned);
            for (Map.Entry<String, String> resEntry : resSplit.entrySet()) {
                final String key = resEntry.getKey();
                final String value = resEntry.getValue();
                retVal.setMinimumNumberOfPMs(key, Integer.parseInt(value));
            }
        }
        
        return new VSPReplayResponse<APCVVVMConstraintProviderImpl>(retVal, null);
    }
    
}
