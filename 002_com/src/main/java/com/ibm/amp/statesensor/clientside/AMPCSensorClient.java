package com.ibm.amp.statesensor.clientside;

/**
 * A subscriber to the power manager's sensor.
 */
public interface AMPCSensorClient {

	/** Told when the data of a machine AMP knows has changed. */
	public void ampMachineChanged(com.ibm.amp.AmpMachineData machineData);
}
