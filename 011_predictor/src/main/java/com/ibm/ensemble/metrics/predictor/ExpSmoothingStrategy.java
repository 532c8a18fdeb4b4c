/*
 * Predicts a metric's value at the current time from its history. The series is smoothed
 * exponentially in order. The last two smoothed values are taken as points one average sampling
 * interval apart, and the line through them is extended to now. The smoothing constant is read
 * from the service configuration once, at construction.
 */
package com.ibm.ensemble.metrics.predictor;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.metrics.MetricsValue;
import com.ibm.ensemble.common.metrics.PredictionException;

import java.util.Iterator;
import java.util.Properties;
import java.util.SortedSet;
import java.util.logging.Logger;

/**
 * Single Exponential Smoothing Prediction Strategy
 *  Each smoothed value: s(t) = a*x(t) + (1-a)*s(t-1)
 *  where x(t) is the actual value, s(t-1) is the previous smoothed value
 *  and a is smoothing constant (value between 0 and 1)
 */
public class ExpSmoothingStrategy implements PredictionStrategy {

    private static final double DEFAULT_ALPHA = 0.4;
    private static final String PROPS_PREFIX = "vsi.config.metrics.expsmoothing";
    private static final String ALPHA_PROP_NAME = "alpha";
    
    private static Logger sLOGGER = Logger.getLogger("vsilogger");
    private static String className = ExpSmoothingStrategy.class.getName();
    
    private double alpha;
    
    /**
     * Any failure in reading or parsing the configured constant leaves alpha at 0.4; this includes
     * a missing property, because Double.valueOf(null) throws.
     */
    public ExpSmoothingStrategy() {
        try {
            Properties props = Configuration.getInstance().getServiceConfigProperties();
            String alphaStr = props.getProperty(PROPS_PREFIX + "." + ALPHA_PROP_NAME);
            alpha = Double.valueOf(alphaStr);
        } catch (Exception e) {
            alpha = DEFAULT_ALPHA;
        }
    }
    @Override
    public String predict(SortedSet<MetricsValue> historyValues) throws PredictionException {
        // Fewer than two values give no second smoothed point, so there is no line to extrapolate
        // along.
        if (historyValues.size() < 2) {
            throw new PredictionException("exponential smoothing requires at least 2 values to predict");
        }

        Iterator<MetricsValue> iterator = historyValues.iterator();
        MetricsValue metricsValue = iterator.next();
        double smoothedValue = Double.valueOf(metricsValue.getValue());
        double prevSmoothedValue = smoothedValue;
        
        long lastTimestamp = metricsValue.getTimestamp();
        long avgInterval = 0;
        
        while (iterator.hasNext()) {
            metricsValue = iterator.next();

            // Compute the average interval between metric collections
            long nextTimestamp = metricsValue.getTimestamp();
            // Sums the gaps; after the loop the sum of n-1 gaps is divided by n-1, so times 0,
            // 1000 and 2000 give 2000/2 = 1000 ms.
            avgInterval = avgInterval + (nextTimestamp - lastTimestamp);
            lastTimestamp = nextTimestamp;
            
            // A non-numeric value throws the unchecked NumberFormatException, which is not turned
            // into a PredictionException here.
            double currentValue = Double.valueOf(metricsValue.getValue());
            prevSmoothedValue = smoothedValue;
            smoothedValue = alpha*currentValue + (1 - alpha)*smoothedValue;
        }
        
        avgInterval /= historyValues.size()-1;
        
        // Extrapolate to get the predicted value for the current time
        // along the line through prevSmoothedValue and smoothedValue
        long currentTimestamp = System.currentTimeMillis();
        // One interval past the last sample the line gives smoothedValue itself. Example with
        // alpha 0.4 and values 10, 20, 30 at 0, 1000, 2000: smoothed 10, 14, 20.4; at time 4000, y
        // = 14 + 2000*(20.4-14)/1000 = 26.8.
        if (lastTimestamp + avgInterval != currentTimestamp) {
            double x1 = lastTimestamp;
            double x2 = lastTimestamp + avgInterval;
            double y1 = prevSmoothedValue;
            double y2 = smoothedValue;
            double x = currentTimestamp;
            double y = y1 + (x-x1)*(y2-y1)/(x2-x1);
            smoothedValue = y;
        }
        
        // longValue truncates toward zero, so 26.8 is returned as "26".
        return String.valueOf(Double.valueOf(smoothedValue).longValue());
    }
}
