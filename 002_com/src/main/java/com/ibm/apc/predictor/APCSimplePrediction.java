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
 * <p>A POJO representing a data point in a simple prediction.</p>
 *
 */
public class APCSimplePrediction extends APCPredictorData implements VSPReplayable {
	
	/** Fully qualified name of 'this' class. */
	private static final String fullClassName = APCSimplePrediction.class.getName();

	/** Short name (no qualification). */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);


    /** A default value for the prediction confidence. */
    private static final float DEFAULT_CONFIDENCE = 0.997F;

    /** Amount of time into the future over which this prediction was done. */
    private long lengthOfPredictionWindow;
    /** A measure of the confidence of the prediction. */
    private float confidence;
    /** A worst-case value to consider as a valid replacement if the predictor is not confident enough. */
    private float worstCaseValue;
    /** Textual reason for producing a dummy value instead of a real prediction. */
    private String reason;

    public APCSimplePrediction(String artefactID, String metricID) {
        // A window of -1 marks one not yet set.
        this(artefactID, metricID, -1L);
    }

	public APCSimplePrediction(String artefactID, String metricID, long lengthOfPredictionWindow) {
        super(artefactID, metricID);
	    this.lengthOfPredictionWindow = lengthOfPredictionWindow;
	    // Every new prediction starts at 0.997 confidence until setConfidence is called.
	    this.confidence = DEFAULT_CONFIDENCE;
	    this.reason = null;
	    this.worstCaseValue = Float.NEGATIVE_INFINITY;
	}

	public long getLengthOfPredictionWindow() {
		return lengthOfPredictionWindow;
	}

    public void setLengthOfPredictionWindow(long newLengthOfPredictionWindow) {
        this.lengthOfPredictionWindow = newLengthOfPredictionWindow;
    }

	public float getConfidence() {
		return confidence;
	}

	public void setConfidence(float newConfidence) {
        // The range is inclusive: 0.0 and 1.0 are stored as given, while 1.5 or -0.2 become -1.
        // NaN fails both comparisons and is stored unchanged.
        if (newConfidence > 1.0 || newConfidence < 0.0) {
            this.confidence = -1;
        } else {
            this.confidence = newConfidence;
        }
	}

    public float getWorstCaseValue() {
        return worstCaseValue;
    }

    public void setWorstCaseValue(float newWorstCaseValue) {
        this.worstCaseValue = newWorstCaseValue;
    }

	public String getReason() {
		return reason;
	}

    public void setReason(String newReason) {
        this.reason = newReason;
    }

	@Override
	public String toString() {
        // The keys appended here (window, worstCaseValue, confidence, reason) must match those
        // read in replayFromTypedSplitInternal. A null reason is written as "null".
        return (new StringBuilder("{").append(shortClassName)                .append(super.toStringHelper())
               .append(", window=").append(this.getLengthOfPredictionWindow())
               .append(", worstCaseValue=").append(this.getWorstCaseValue())
               .append(", confidence=").append(this.getConfidence())
               .append(", reason=").append(this.getReason())
               .append("}")).toString();
	}


	
    /**
     * This hides the parent's static method rather than overriding it. Each class keeps its own
     * ID, so the parent's replay rejects this class's strings and the reverse.
     */
    public static Collection<String> replayGetReplayIDs() {
 	   return Collections.singleton(shortClassName);
    }
	
	// Static methods cannot be overridden, so these name the replay methods of this class instead.
	public static String replayGetReplayFromWholeToStringMethodName() {
		// This must stay equal to the name of the method below, or anything looking it up by this
		// string fails.
		return "replayFromWholeToStringSimple";
	}

	public static String replayGetReplayFromTypedSplitMethodName() {
		// This must stay equal to the name of the method below.
		return "replayFromTypedSplitSimple";
	}
	
	  public static VSPReplayResponse<APCSimplePrediction> replayFromWholeToStringSimple(String wholeString, VSPReplayerHolder rHelper) {
	        // Check for prunability.
	        String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
	        // And now split it.
	        Map<String, String> map = VSPSplitter.splitString(pruned);

	        return replayFromTypedSplitSimple(map, rHelper);
	    }

	    
	    public static VSPReplayResponse<APCSimplePrediction> replayFromTypedSplitSimple(Map<String, String> map, VSPReplayerHolder rHelper) {
	        // Check type:
	        String type = map.get("__NO_KEY__");
	        if (replayGetReplayIDs().contains(type)) {
	            // This calls this class's private helper, not the parent's, which would drop
	            // window, confidence, worstCaseValue and reason.
	            return replayFromTypedSplitInternal(map, rHelper);
	        } else {
	            return null;
	        }
	    }

	    
	    /**
	     * <p>Helper method which does the actual reconstruction work. It assumes that type checking has already been done.</p>
	     * 
	     * @param map A Map of String to String. A toString() on an Object of the class this class represents should
	     *        yield a String which was split to produce this Map.
	     * 
	     * @return The reconstituted Object.
	     */
	    private static VSPReplayResponse<APCSimplePrediction> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
	        APCSimplePrediction predData = null;
	        // Pull out what we need:
	        String _artefactID = map.get("artefact");
	        String _metricID = map.get("metric");
	        

	        // Don't trust the replayer to give us a heap object:
	        String artefactID = new String(_artefactID);
	        String metricID = new String(_metricID);

	        String timeStampStr = map.get("timeStamp"); 
	        long timeStamp = Long.parseLong(timeStampStr);
	        
	        String valueStr = map.get("value");
	        float value = Float.parseFloat(valueStr);

	        String windowStr = map.get("window");
	        long window = Long.parseLong(windowStr);
	        
	        String confidenceStr = map.get("confidence");
	        float confidence = Float.parseFloat(confidenceStr);

	        String worstCaseValueStr = map.get("worstCaseValue");
	        float worstCaseValue = Float.parseFloat(worstCaseValueStr);
	        
	        String _reason = map.get("reason");
	        String reason;
	        // "null" is what toString writes for an absent reason. Both it and "(none)" read back
	        // as null, so a reason whose text is literally "null" does not round-trip. A missing
	        // key throws NullPointerException.
	        if (_reason.equals("null") || _reason.equals("(none)")) {
	            reason = null;
	        } else { 
	            reason = new String(_reason);
	        }

	        // Each setter overwrites a default the constructor put in place.
	        predData = new APCSimplePrediction(artefactID, metricID);
	        predData.setTimeStamp(timeStamp);
	        predData.setValue(value);
	        predData.setLengthOfPredictionWindow(window);
	        // This goes through the range rule again, so a recorded -1 reads back as -1 and any
	        // out-of-range text also becomes -1.
	        predData.setConfidence(confidence);
	        predData.setReason(reason);
	        predData.setWorstCaseValue(worstCaseValue);

	        return new VSPReplayResponse<APCSimplePrediction>(predData, null);
	    }

}
