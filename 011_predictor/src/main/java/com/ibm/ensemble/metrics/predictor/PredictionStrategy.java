package com.ibm.ensemble.metrics.predictor;

import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.common.metrics.PredictionException;

import java.util.SortedSet;

/**
 * Implementations are created by class name with an empty argument array, so they need a
 * no-argument constructor.
 */
public interface PredictionStrategy {

    /**
     * Perform prediction from a set of values
     * @param values - Set of values over time to predict from
     * @return string representation of the predicted value
     */
    String predict(SortedSet<MetricsValue> values) throws PredictionException;
}
