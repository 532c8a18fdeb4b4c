package com.ibm.amp.spi.sensoreffector;

import java.util.Set;

/**
 * One reading of a power-managed machine: its identity, power state, the states it allows, and its
 * power usage over a sampling interval (-1 where unknown).
 */
public interface AmpBasicSensorData {

	String getMachineID();

	String getMachineName();

	String getMachineType();

	AmpPowerState getPowerState();

	/** The power states the machine can be in, or null if unknown. */
	Set<AmpPowerState> getAllowedPowerStates();

	double getPowerUsage();

	int getSecondsPoweredOn();

	long getSamplingIntervalStart();

	long getSamplingIntervalEnd();

	boolean isPinned();

	AmpBasicSensorData deepCopy();
}
