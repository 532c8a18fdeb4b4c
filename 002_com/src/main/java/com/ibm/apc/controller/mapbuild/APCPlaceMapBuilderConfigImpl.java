/*
 * Holds the settings for one place-map build: a token, a read-only date, and an optional
 * SuperMapConfig, PlaceConfig and DemandsFactory. It can write itself as a text dump framed by
 * "++BEGIN…" and "++END…" marker lines, with its toString output in between. The static replay
 * methods reverse this: the start and end patterns locate a dump, replayFromWholeToString prunes
 * and splits the text into a key/value map, and replayFromTypedSplit checks the type id before
 * rebuilding each field through the supplied VSPReplayerHolder. Any replay problems travel back
 * inside the VSPReplayResponse instead of being thrown.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.date.VSPUnmodifiableDate;
import com.ibm.vespa.util.replayer.VSPComplexReplayable;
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("boxing")
public class APCPlaceMapBuilderConfigImpl implements VSPComplexReplayable {

    private static final String fullClassName = APCPlaceMapBuilderConfigImpl.class.getName();
    /**
     * Takes the text after the last dot, so
     * "com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderConfigImpl" becomes
     * "APCPlaceMapBuilderConfigImpl"; toString writes this name right after the opening brace, and
     * replayFromTypedSplit compares the "__NO_KEY__" entry against it.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * The token is the only field that setToken can replace; the date is final and fixed at
     * construction.
     */
    private VSPToken token = null;

    /**
     * The constructor stores the date as a VSPUnmodifiableDate, so getDate returns that wrapper
     * rather than the Date that was passed in.
     */
    private final Date date;
    private SuperMapConfig superMapConfig = null;
    private PlaceConfig placeConfig = null;
    private DemandsFactory df = null;

    private static final String DUMP_MARKER_PRE_SUFFIX = "++";
    private static final String DUMP_BEGIN = "BEGIN APCPLACEMAPBUILDERCONFIG DUMP";
    private static final String DUMP_END = "END APCPLACEMAPBUILDERCONFIG DUMP";

    /**
     * The begin line of a dump reads "++BEGIN APCPLACEMAPBUILDERCONFIG DUMP", then an optional ":
     * inset", then the closing "++"; the end line is built the same way.
     */
    private static final String REPLAY_BEGIN_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX + DUMP_BEGIN;
    private static final String REPLAY_END_PATTERN_STR = DUMP_MARKER_PRE_SUFFIX + DUMP_END;

    /**
     * Leaves superMapConfig, placeConfig and df null; the replay path uses this constructor and
     * then fills those fields through the setters.
     */
    public APCPlaceMapBuilderConfigImpl(VSPToken token, Date date) {
        this.token = token;
        this.date = new VSPUnmodifiableDate(date);
    }

    public APCPlaceMapBuilderConfigImpl(VSPToken token, Date date, SuperMapConfig superMapConfig, PlaceConfig placeConfig) {
        this(token, date);
        this.superMapConfig = superMapConfig;
        this.placeConfig = placeConfig;

    }

    public VSPToken getToken() {
        return token;
    }

    /**
     * If this is called with a non-null value, the caller must ensure the following:
     * If the token describes a problem, then superMapConfig and placeConfig must be
     * set to null.
     * 
     * @param newToken to set
     */
    public void setToken(VSPToken newToken) {
        token = newToken;
    }

    public Date getDate() {
        return date;
    }

    public SuperMapConfig getSuperMapConfig() {
        return superMapConfig;
    }

    /**
     * See javadoc for {@link #setToken}.
     * 
     * @param newSuperMapConfig to set
     */
    public void setSuperMapConfig(SuperMapConfig newSuperMapConfig) {
        superMapConfig = newSuperMapConfig;
    }

    public PlaceConfig getPlaceConfig() {
        return placeConfig;
    }

    /**
     * See javadoc for {@link #setToken}.
     * 
     * @param newPlaceConfig to set
     */
    public void setPlaceConfig(PlaceConfig newPlaceConfig) {
        placeConfig = newPlaceConfig;
    }

    public void setDemandsFactory(DemandsFactory newDF) {
        df = newDF;
    }

    public DemandsFactory getDemandsFactory() {
        return df;
    }

    /**
     * Drop a dump of this class.
     * This is done in such a way as can be parsed by {@link APCPlaceMapBuilderConfigImpl#replayFromTypedSplit}.
     * 
     * @param overrideLogger
     * @param logLevel
     * @param overrideClassName
     * @param mtdName
     * @param insetStr
     */
    public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetStr) {

        // isLoggable is called on this logger directly, so a null overrideLogger throws
        // NullPointerException.
        Logger useLogger = overrideLogger;

        String useClassName = (overrideClassName == null ? fullClassName : overrideClassName);
        String useMtdName = (mtdName == null ? "dropDump" : mtdName);

        // The dump text is built only when the level is enabled, so a disabled level costs no
        // toString work.
        if (useLogger.isLoggable(logLevel)) {
            StringWriter writer = new StringWriter();
            dropReplayDump(writer, insetStr);
            // The message starts with a newline, so the begin marker sits at the start of its own
            // line in the log output.
            useLogger.logp(logLevel,
                           useClassName,
                           useMtdName,
                           new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append(writer.toString()).toString());
        }
    }

    /**
     * This version will not output with line indicators.
     * 
     * @param writer
     * @param insetStr
     */
    public void dropReplayDump(Writer writer, String insetStr) {
        // Any IOException ends the dump silently, so the output can stop partway with no end
        // marker.
        try {
            // With insetStr "x" the output is "++BEGIN APCPLACEMAPBUILDERCONFIG DUMP: x++", a
            // newline, the toString text, a newline, and then "++END APCPLACEMAPBUILDERCONFIG
            // DUMP: x++", with no trailing newline; a null insetStr drops the ": x" parts.
            writer.append(REPLAY_BEGIN_PATTERN_STR);
            if (insetStr != null) {
                writer.append(": ").append(insetStr);
            }
            writer.append(DUMP_MARKER_PRE_SUFFIX)
                  .append(VSPPrintUtils.NEWLINE);
            toStringWriter(writer);
            writer.append(VSPPrintUtils.NEWLINE);
            writer.append(REPLAY_END_PATTERN_STR);
            if (insetStr != null) {
                writer.append(": ").append(insetStr);
            }
            writer.append(DUMP_MARKER_PRE_SUFFIX);
        } catch (IOException e) {
            // NO-OP
        }
    }

    public void toStringWriter(Writer writer) throws IOException {
        // Flushes after appending, so a buffered writer passes the text on at once.
        writer.append(toString()).flush();
    }

    @Override
    public String toString() {
        // The keys written here (token, date, superMapConfig, placeConfig, df) are the same keys
        // that replayFromTypedSplitInternal reads back from the split map, so renaming one side
        // breaks replay.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(shortClassName).append(" ");
        sb.append("token=").append(getToken()).append(", ");
        sb.append("date=").append(getDate()).append(",").append(VSPPrintUtils.NEWLINE);
        sb.append("superMapConfig=").append(VSPPrintUtils.safePrintStr(getSuperMapConfig())).append(",").append(VSPPrintUtils.NEWLINE);
        sb.append("placeConfig=").append(VSPPrintUtils.safePrintStr(getPlaceConfig())).append(",").append(VSPPrintUtils.NEWLINE);
        sb.append("df=").append(VSPPrintUtils.safePrintStr(getDemandsFactory()));
        sb.append("}");
        return sb.toString();
    }

    // ------------- Methods related to Replayable, sub-replayable, etc.

    public static List<String> replayComplexGetStartPatterns() {
        // The pattern contains only the marker prefix, not the inset, so it matches dumps with any
        // inset or none; "+" is a regex quantifier, so the marker is escaped before the "^" anchor
        // is added.
        return Collections.singletonList(new StringBuilder("^")
                        .append(VSPPatternPurify.escapeThings(REPLAY_BEGIN_PATTERN_STR))
                        .toString());
    }

    public static List<String> replayComplexGetEndPatterns() {
        return Collections.singletonList(new StringBuilder("^")
                        .append(VSPPatternPurify.escapeThings(REPLAY_END_PATTERN_STR))
                        .toString());
    }

    /**
     * Must be singular. This will be used for the big splitting for an Object that has only one static ID.
     * 
     * @return a singleton holding the short class name
     */
    public static Collection<String> replayGetReplayIDs() {
        // Returns only the short class name; replayFromTypedSplit accepts a map only when its type
        // entry equals this value.
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<APCPlaceMapBuilderConfigImpl> replayFromWholeToString(String whole, VSPReplayerHolder rHelper) {
        // Turns the whole toString text into a key/value map before the type check, so this path
        // and replayFromTypedSplit share the same parsing rules.
        String pruned = VSPPruningHelpers.pruneSquiggles(whole);
        Map<String, String> map = VSPSplitter.splitString(pruned);
        return replayFromTypedSplit(map, rHelper);
    }

    public static VSPReplayResponse<APCPlaceMapBuilderConfigImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
        // A type that does not match returns null rather than a response with problems, so a
        // caller can tell "not this class" apart from "this class, but broken".
        String type = map.get("__NO_KEY__");
        if (replayGetReplayIDs().contains(type)) {
            return replayFromTypedSplitInternal(map, rHelper);
        } else {
            return null;
        }
    }

    /**
     * 
     * @param map
     * @param rHelper
     * @return ~ never null.
     */
    @SuppressWarnings("unchecked")
    private static VSPReplayResponse<APCPlaceMapBuilderConfigImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
        // Token and date are mandatory; the rest is optional and left unset if absent.
        // Problems (regeneration failures or wrong types) are collected and the value is left unset.
        Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Stays null unless both token and date rebuild; in that case every path below has already
        // added at least one problem, so a null object always comes with a non-empty problem list.
        APCPlaceMapBuilderConfigImpl retVal = null;

        VSPToken token = null; // mandatory
        Date date = null; // mandatory
        SuperMapConfig sMapConfig = null; // optional - null means unset.
        PlaceConfig pConfig = null; // optional - null means unset.
        DemandsFactory df = null;

        String tokenStr = map.get("token");
        // Unlike the optional fields, the token is regenerated even when its string is missing, so
        // a missing token appears through the replayer's own problems or the wrong-type error.
        VSPReplayResponse<?> tokenResponse = rHelper.regenerateFromString(tokenStr);
        // Problems reported by the replayer take precedence; the replayed object is inspected only
        // when the list is empty.
        if (tokenResponse.getProblemsEncountered().size() > 0) {
            problemsEncountered.addAll(tokenResponse.getProblemsEncountered());
        } else if ((tokenResponse.getReplayedObject() != null) && (tokenResponse.getReplayedObject() instanceof VSPToken)) {
            token = (VSPToken) tokenResponse.getReplayedObject();
        } else {
            problemsEncountered.add("ERROR: Wrong type, expecting VSPToken.");
        }

        String dateStr = map.get("date");
        VSPReplayResponse<?> dateResponse = rHelper.regenerateFromString(dateStr);
        if (dateResponse.getProblemsEncountered().size() > 0) {
            problemsEncountered.addAll(dateResponse.getProblemsEncountered());
        } else if ((dateResponse.getReplayedObject() != null) && (dateResponse.getReplayedObject() instanceof Date)) {
            date = (Date) dateResponse.getReplayedObject();
        } else {
            problemsEncountered.add("ERROR: Wrong type, expecting Date.");
        }

        String superMapConfigStr = map.get("superMapConfig");
        // A missing or null superMapConfig is skipped without a problem and left null; the same
        // rule holds for placeConfig and df.
        if (!VSPReplayerStringHelpers.isNullOrNotThere(superMapConfigStr)) {
            VSPReplayResponse<?> superMapConfigResponse = rHelper.regenerateFromString(superMapConfigStr);
            if (superMapConfigResponse.getProblemsEncountered().size() > 0) {
                problemsEncountered.addAll(superMapConfigResponse.getProblemsEncountered());
            } else if ((superMapConfigResponse.getReplayedObject() != null)
                       && (superMapConfigResponse.getReplayedObject() instanceof SuperMapConfig)) {
                sMapConfig = (SuperMapConfig) superMapConfigResponse.getReplayedObject();
            } else {
                problemsEncountered.add("ERROR: Wrong type, expecting SuperMapConfig.");
            }
        }

        String placeConfigStr = map.get("placeConfig");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(placeConfigStr)) {
            VSPReplayResponse<?> placeConfigResponse = rHelper.regenerateFromString(placeConfigStr);
            if (placeConfigResponse.getProblemsEncountered().size() > 0) {
                problemsEncountered.addAll(placeConfigResponse.getProblemsEncountered());
            } else if ((placeConfigResponse.getReplayedObject() != null)
                       && (placeConfigResponse.getReplayedObject() instanceof PlaceConfig)) {
                pConfig = (PlaceConfig) placeConfigResponse.getReplayedObject();
            } else {
                problemsEncountered.add("ERROR: Wrong type, expecting PlaceConfig.");
            }
        }

        String dfStr = map.get("df");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(dfStr)) {
            VSPReplayResponse<?> dfResponse = rHelper.regenerateFromString(dfStr);
            if (dfResponse.getProblemsEncountered().size() > 0) {
                problemsEncountered.addAll(dfResponse.getProblemsEncountered());
            } else if ((dfResponse.getReplayedObject() != null) && (dfResponse.getReplayedObject() instanceof DemandsFactory)) {
                df = (DemandsFactory) dfResponse.getReplayedObject();
            } else {
                problemsEncountered.add("ERROR: Wrong type, expecting DemandsFactory.");
            }
        }

        // Failures in the optional fields do not block construction: the object is still built
        // with those fields null, and their problems are returned alongside it.
        if (token != null && date != null) {
            retVal = new APCPlaceMapBuilderConfigImpl(token, date);
            retVal.setSuperMapConfig(sMapConfig);
            retVal.setPlaceConfig(pConfig);
            retVal.setDemandsFactory(df);
        }

        VSPReplayResponse<APCPlaceMapBuilderConfigImpl> realRetVal = new VSPReplayResponse<APCPlaceMapBuilderConfigImpl>(retVal,
                                                                                                                         problemsEncountered);

        return realRetVal;

    }
}
