/*
 * Compares an ensemble's metric of one type against a fixed threshold using a relation operation.
 * One particular metric failure counts as a non-match.
 */
package com.ibm.ensemble.server.core.api.query.ensembles;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.MetricData;
import com.ibm.ensemble.server.core.api.MetricException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.ensemble.server.core.api.query.Relation;

public class MetricFilter implements Filter<ServerEnsemble> {
    private EMConstants.MetricDataType metricDataType;
    private Relation.Operation operation;
    private long metricValue;

    public MetricFilter(EMConstants.MetricDataType metricDataType, Relation.Operation operation, long metricValue) {
        this.metricDataType = metricDataType;
        this.operation = operation;
        this.metricValue = metricValue;
    }

    @Override
    public boolean matches(ServerEnsemble ensemble) {
        try {
            MetricData metricData = ensemble.getMetricData(metricDataType);
            // The metric value is the left operand. With GREATER and a threshold of 80, a reading
            // of 95 evaluates 95 > 80 and matches.
            return operation.eval(metricData.getValue(), metricValue);
        } catch (MetricException me) {
            // Only a message equal to LEM_ENSEMBLE_EMPTY, ignoring case, becomes false. Any other
            // MetricException propagates to the caller.
            if (me.getMessage().equalsIgnoreCase("LEM_ENSEMBLE_EMPTY")) {
                return false;
            } else {
                throw me;
            }
        }
    }
    
    public String toString() {
        return metricDataType + " " + operation + " '" + metricValue + "'";
    }
}
