package com.ibm.amp.statesensor.clientside;

/**
 * A subscriber to the power manager's sensor.
 */
public interface AMPCSensorClient {
}
