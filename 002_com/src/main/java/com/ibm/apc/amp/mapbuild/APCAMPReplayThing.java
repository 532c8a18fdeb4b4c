/*
 * Wraps one APCVVMap and writes it as a text dump set between begin and end marker lines, usually
 * through a Logger. Its static replay methods do the reverse. The marker constants give the regex
 * start and end patterns that find a dump. The dump text is pruned and split into a key map, its
 * type tag is checked against the short class name, and the nested "vvMap" text is handed to the
 * replayer holder to rebuild the map.
 */
package com.ibm.apc.amp.mapbuild;

import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCAMPReplayThing implements VSPComplexReplayable {

    private static final String fullClassName = APCAMPReplayThing.class.getName();
    /**
     * Text after the last '.', here "APCAMPReplayThing". It is both the type tag that
     * toStringWriter writes and the only replay ID that replayFromTypedSplit accepts.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    static final String AMPTHING_DUMP_MARKER_PRE_SUFFIX = "++";
    static final String AMPTHING_DUMP_NEW_BEGIN = "BEGIN APCAMPREPLAYTHING DUMP";
    static final String AMPTHING_DUMP_NEW_END = "END APCAMPREPLAYTHING DUMP";

    /**
     * The dump writes this same "++" plus begin-text sequence, so the replay patterns built from
     * these constants stay in step with dropReplayDump.
     */
    static final String AMPTHING_REPLAY_BEGIN_PATTERN_STR = AMPTHING_DUMP_MARKER_PRE_SUFFIX + AMPTHING_DUMP_NEW_BEGIN;
    static final String AMPTHING_REPLAY_END_PATTERN_STR = AMPTHING_DUMP_MARKER_PRE_SUFFIX + AMPTHING_DUMP_NEW_END;

    private final APCVVMap vvMap;

    public APCAMPReplayThing(final APCVVMap vvMap) {
        this.vvMap = vvMap;
    }

    public APCVVMap getVVMap() {
        return this.vvMap;
    }

    /**
     * Builds the dump only when the logger accepts logLevel, so nothing is rendered otherwise.
     * overrideLogger is used without a null check, so it must be non-null. A null class name falls
     * back to the full class name.
     */
    public void dropReplayDump(final Logger overrideLogger, final Level logLevel, final String overrideClassName, final String mtdName, final String insetMsg) {
        Logger useLogger = overrideLogger;

        String useClassName = overrideClassName;
        if (useClassName == null) {
            useClassName = fullClassName;
        }

        if (useLogger.isLoggable(logLevel)) {
            StringWriter writer = new StringWriter();
            this.dropReplayDump(writer, insetMsg);
            // The leading newline puts the begin marker at the start of its own line, after
            // whatever the log record prints before the message.
            useLogger.logp(logLevel, useClassName, mtdName, VSPPrintUtils.NEWLINE + writer.toString());
        }
    }

    /**
     * With insetMsg "x" the output is "++BEGIN APCAMPREPLAYTHING DUMP: x++", a newline, the
     * toStringWriter body, a newline, then "++END APCAMPREPLAYTHING DUMP: x++". A null insetMsg
     * drops the ": x" parts.
     */
    private void dropReplayDump(final Writer writer, final String insetMsg) {
        try {
            writer.append(AMPTHING_DUMP_MARKER_PRE_SUFFIX).append(AMPTHING_DUMP_NEW_BEGIN);
            if (insetMsg != null) {
                writer.append(": ").append(insetMsg);
            }
            writer.append(AMPTHING_DUMP_MARKER_PRE_SUFFIX).append(VSPPrintUtils.NEWLINE);

            this.toStringWriter(writer);
            writer.append(VSPPrintUtils.NEWLINE);

            writer.append(AMPTHING_DUMP_MARKER_PRE_SUFFIX).append(AMPTHING_DUMP_NEW_END);
            if (insetMsg != null) {
                writer.append(": ").append(insetMsg);
            }
            writer.append(AMPTHING_DUMP_MARKER_PRE_SUFFIX);
        } catch (IOException ioe) {
            // can't happen for StringWriter
        }
    }

    /**
     * Writes "{APCAMPReplayThing vvMap=...}". The "vvMap" key must match the key read back in
     * replayFromTypedSplitInternal. A null vvMap throws here.
     */
    public void toStringWriter(final Writer writer) throws IOException {
        writer.append("{").append(shortClassName).append(" ");
        writer.append("vvMap=").append(this.vvMap.toString());
        writer.append("}");
        writer.flush();
    }

    @Override
    public String toString() {
        StringWriter strWriter = new StringWriter();
        try {
            this.toStringWriter(strWriter);
        } catch (IOException ioe) {
            // can't actually happen for StringWriter
            throw new OutOfMemoryError(ioe.getMessage());
        }

        return strWriter.toString();
    }

    //
    // see VSPComplexReplayable interface
    //

    public static List<String> replayComplexGetStartPatterns() {
        // The marker is escaped so that "++" is matched literally and not read as regex
        // quantifiers. Only the prefix is anchored, so a trailing ": insetMsg" still matches.
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings(APCAMPReplayThing.AMPTHING_REPLAY_BEGIN_PATTERN_STR));
    }

    public static List<String> replayComplexGetEndPatterns() {
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings(APCAMPReplayThing.AMPTHING_REPLAY_END_PATTERN_STR));
    }

    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<APCAMPReplayThing> replayFromWholeToString(final String text, final VSPReplayerHolder rHelper) {
        // Angle-bracket content is removed before splitting, so it cannot break the key=value
        // split.
        String pruned = VSPPruningHelpers.pruneSquiggles(text); // get rid of <blah blah> type stuff that mucks us up
        Map<String, String> map = VSPSplitter.splitString(pruned);
        return replayFromTypedSplit(map, rHelper);
    }

    public static VSPReplayResponse<APCAMPReplayThing> replayFromTypedSplit(final Map<String, String> map, final VSPReplayerHolder rHelper) {
        // The "__NO_KEY__" entry holds the leading type tag. Any other tag returns null, which
        // lets a caller try other replayable types.
        String type = map.get("__NO_KEY__");
        if (replayGetReplayIDs().contains(type)) {
            return replayFromTypedSplitInternal(map, rHelper);
        }

        return null;
    }

    private static VSPReplayResponse<APCAMPReplayThing> replayFromTypedSplitInternal(final Map<String, String> map, final VSPReplayerHolder rHelper) {

        Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // obj type & id will be checked by callers...

        // Get human-readable value (if available)
        String s = map.get("vvMap");
        // The nested map text is rebuilt by the holder, and its problems are merged into this
        // response. The cast assumes the holder produced an APCVVMap.
        VSPReplayResponse<?> r = rHelper.regenerateFromString(s);
        problemsEncountered.addAll(r.getProblemsEncountered());
        APCVVMap m = (APCVVMap) r.getReplayedObject();

        APCAMPReplayThing retVal = new APCAMPReplayThing(m);
        VSPReplayResponse<APCAMPReplayThing> realRetVal =
            new VSPReplayResponse<APCAMPReplayThing>(retVal, problemsEncountered);

        return realRetVal;
    }
}
