/*
 * Predicts a metric's value at the current time by fitting a least-squares line to its history of
 * (timestamp, value) pairs and evaluating that line at now.
 */
package com.ibm.ensemble.metrics.predictor;

import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.common.metrics.PredictionException;

import java.util.SortedSet;

/**
 * Linear regression prediction strategy
 *  y = b0 + b1*x
 */
public class LinearRegressionStrategy implements PredictionStrategy {

    @Override
    public String predict(SortedSet<MetricsValue> historyValues) throws PredictionException {

        int i = 0;
        int len = historyValues.size();
        double[] x = new double[len];
        double[] y = new double[len];

        // Times are made relative to the first element so the squared deviations stay small; an
        // empty set makes first() throw NoSuchElementException.
        long earliestTimestamp = historyValues.first().getTimestamp();
        for (MetricsValue metricsValue : historyValues) {
            // make x value relative to earliest time
            x[i] += Double.valueOf(metricsValue.getTimestamp() - earliestTimestamp);
            y[i] += Double.valueOf(metricsValue.getValue());
            i++;
        }
        
        double avg_x = 0;
        double avg_y = 0;
        
        for (i=0; i<len; i++) {
            avg_x += x[i];
            avg_y += y[i];
        }
        avg_x /= len;
        avg_y /= len;

        double numerator = 0;
        double denominator = 0;
        for (i=0; i<len; i++) {
            numerator += (x[i]-avg_x)*(y[i]-avg_y);
            denominator += Math.pow(x[i]-avg_x, 2);
        }
        // A single value gives no spread of x, so no slope can be drawn.
        if (denominator == 0) {
            throw new PredictionException("linear regression requires at least 2 values to predict");
        }
        // Example: (0, 10) and (1000, 20) give averages 500 and 15, numerator 5000, denominator
        // 500000, slope 0.01 and intercept 15 - 0.01*500 = 10. At 2000 ms after the first sample
        // the result is 30.
        double b1 = numerator/denominator;
        double b0 = avg_y - b1*avg_x;

        long currentX = System.currentTimeMillis() - earliestTimestamp;
        double currentY = b0 + b1*currentX;
        
        // The fractional part is dropped toward zero.
        return String.valueOf(Double.valueOf(currentY).longValue());
    }
}
