package com.ibm.amp.spi.sensoreffector;

import com.ibm.vespa.util.task.VSPTask;

import java.util.Collection;

/**
 * Reads the power data of the machines of one kind of platform, and makes the tasks that change
 * their power state.
 */
public interface AmpBasicSensorEffector {

	void connect(AmpSensorDataHook hook);

	void disconnect();

	Collection<String> getMachineIDs();

	boolean isMachineID(String machineID);

	AmpBasicSensorData getSensorData(String machineID);

	Collection<? extends AmpBasicSensorData> getAllSensorData();

	/** A task that forces the machine off when it runs. */
	VSPTask<Void> getTask_forceOff(String machineId);

	/** A task that puts the machine into the target power state when it runs. */
	VSPTask<Void> getTask_putInPowerState(String machineId, AmpPowerState target);
}
