package com.ibm.apc.predictor;

import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Class used to communicate data with predictors. It is replayable so that it can be stashed away
 * for use in, e.g., testcases and tracing.
 * 
 */
public class APCPredictorData implements VSPReplayable {

    /** Fully qualified name of 'this' class. */
    private static final String fullClassName = APCPredictorData.class.getName();

    /** Short name (no qualification). */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);


    /** Artefact ID */
    private final String artefactID;
    /** Metric ID */
    private final String metricID;
    /** Timestamp of prediction */
    private long timeStamp;
    /** Value being predicted */
    private float value;

    /**
     * The -1 timestamp and negative-infinity value mark a datum with nothing recorded yet.
     */
    public APCPredictorData(String artefactID, String metricID) {
        this(artefactID, metricID, -1, Float.NEGATIVE_INFINITY);
    }

    public APCPredictorData(String artefactID, String metricID, long timeStamp, float value) {
        this.artefactID = artefactID;
        this.metricID = metricID;
        this.timeStamp = timeStamp;
        this.value = value;
    }

    public String getArtefactID() {
        return artefactID;
    }

    public String getMetricID() {
        return metricID;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float getValue() {
        return value;
    }

    public void setTimeStamp(long newTimeStamp) {
        this.timeStamp = newTimeStamp;
    }

    public void setValue(float newValue) {
        this.value = newValue;
    }

    /**
     * Common toString() functionality for subclasses.
     * 
     *  @return String representation of fields in this class.
     */
    String toStringHelper() {
        // The keys written here (artefact, metric, timeStamp, value) must match the keys read back
        // in replayFromTypedSplitInternal, here and in subclasses. Renaming one breaks replay.
        return (new StringBuilder(" artefact=").append(getArtefactID()).append(", metric=")
                .append(getMetricID()).append(", timeStamp=").append(getTimeStamp())
                .append(", value=").append(getValue())).toString();
    }

    /** @return String representation of this class. */
    @Override
    public String toString() {
        // The short class name is written first with no key. Replay reads it from the "__NO_KEY__"
        // entry and checks it against replayGetReplayIDs.
        return (new StringBuilder("{").append(shortClassName).append(this.toStringHelper()).append("}")).toString();
    }

    /* ====================================================== 
     * Static replay-related methods
     * ======================================================
     */

    /** @return The IDs under which this class can be replayed. */
    public static Collection<String> replayGetReplayIDs() {
        // This holds only this class's short name, so a string written by a subclass is rejected
        // here and yields null.
        return Collections.singleton(shortClassName);
    }


    /** Rebuilds an instance from the output of toString(). */
    public static VSPReplayResponse<APCPredictorData> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper) {
        // Check for prunability.
        String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
        // And now split it.
        Map<String, String> map = VSPSplitter.splitString(pruned);

        return replayFromTypedSplit(map, rHelper);
    }


    /** Rebuilds an instance from a split map, or returns null if the type does not match. */
    public static VSPReplayResponse<APCPredictorData> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
        // Check type:
        String type = map.get("__NO_KEY__");
        // A missing "__NO_KEY__" entry gives a null type, which the singleton does not contain, so
        // the result is null.
        if (replayGetReplayIDs().contains(type)) {
            return replayFromTypedSplitInternal(map, rHelper);
        } else {
            // Null means the string was not written by this class, as distinct from a malformed
            // one.
            return null;
        }
    }

    /**
     * Helper method which does the actual reconstruction work. It assumes that type checking has already been done.
     * 
     * @param map 
     *             A Map of String to String. A toString() on an Object of the class this class represents should
     *             yield a String which was split to produce this Map.
     * 
     * @param rHelper
     *             A helper which the replayer can use to do certain kinds of class loading. (May be null if not needed.)
     * 
     * @return The reconstituted Object.
     */
    private static VSPReplayResponse<APCPredictorData> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
        APCPredictorData predData = null;
        // Pull out what we need:
        String _artefactID = map.get("artefact");
        String _metricID = map.get("metric");
        long timeStamp = -1;
        float value = -1;

        // Don't trust the replayer to give us a heap object:
        String artefactID = new String(_artefactID);
        String metricID = new String(_metricID);

        String timeStampStr = map.get("timeStamp"); 
        // A missing or malformed timestamp throws NumberFormatException. The default -1
        // round-trips as "-1".
        timeStamp = Long.parseLong(timeStampStr);
        
        String valueStr = map.get("value");
        // Float.toString writes the default value as "-Infinity", which parseFloat accepts, so an
        // unset value round-trips. A missing key throws NullPointerException.
        value = Float.parseFloat(valueStr);

        predData = new APCPredictorData(artefactID, metricID, timeStamp, value);

        return new VSPReplayResponse<APCPredictorData>(predData, null);
    }


}
