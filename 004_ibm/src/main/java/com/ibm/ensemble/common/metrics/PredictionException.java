package com.ibm.ensemble.common.metrics;

/**
 * Thrown when a metric cannot be predicted from its history.
 */
public class PredictionException extends Exception {
    private static final long serialVersionUID = 7164381023557260931L;

    public PredictionException(String message) {
        super(message);
    }

    public PredictionException(Throwable cause) {
        super(cause);
    }
}
