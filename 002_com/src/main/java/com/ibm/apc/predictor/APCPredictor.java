package com.ibm.apc.predictor;

/**
 * Predicts a metric of a thing from the data it was given.
 */
public interface APCPredictor {

	/** Fills in the prediction asked for, as at the given time; null when there is none. */
	public APCSimplePrediction getSimplePrediction(APCSimplePrediction request, long currentTimeMS);
}
