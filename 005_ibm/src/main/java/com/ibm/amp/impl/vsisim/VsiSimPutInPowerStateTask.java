package com.ibm.amp.impl.vsisim;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.amp.spi.sensoreffector.AmpPowerState;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.vespa.util.task.VSPAbstractTask;

/**
 * Task instances that do the work of interfacing with a VsiSim subcomponent
 * and putting a host into a desired power state.
 *
 */
public class VsiSimPutInPowerStateTask extends VSPAbstractTask<Void> {


	private final String machineId;


	private final Environment.PowerState targetState;


	private Cloud simulator;


	public VsiSimPutInPowerStateTask(String machineId, AmpPowerState targetState ) {
		simulator = Cloud.getInstance();
		this.machineId = machineId;
		// Converts by enum constant name. valueOf throws IllegalArgumentException when
		// Environment.PowerState has no constant of that name, and a null target throws
		// NullPointerException. Both happen here in the constructor, not later in call().
		this.targetState = Environment.PowerState.valueOf(targetState.name());
	}


	/**
	 * Interact with Simulator and carry out a request to change the
	 * power state of the machine wrapped by the managed subcomponent.
	 *
	 * @return null.
	 */
	public Void call() throws Exception {
		simulator.setHostPowerState(this.machineId, this.targetState);
		return null;
	}


}
