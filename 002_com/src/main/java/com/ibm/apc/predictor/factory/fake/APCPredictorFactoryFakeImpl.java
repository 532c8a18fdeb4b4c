package com.ibm.apc.predictor.factory.fake;

import com.ibm.apc.predictor.APCPredictor;
import com.ibm.apc.predictor.APCSimplePrediction;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

/**
 * Makes predictors that foresee no change: the prediction is the value the request already
 * carries, stamped with the time asked for.
 */
public class APCPredictorFactoryFakeImpl implements VSPThingFactory<APCPredictor> {

	public APCPredictor create() {
		return new APCPredictor() {
			public APCSimplePrediction getSimplePrediction(APCSimplePrediction request, long currentTimeMS) {
				request.setTimeStamp(currentTimeMS);
				request.setWorstCaseValue(request.getValue());
				return request;
			}
		};
	}
}
