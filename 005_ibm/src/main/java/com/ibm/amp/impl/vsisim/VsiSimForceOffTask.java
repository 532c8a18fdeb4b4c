package com.ibm.amp.impl.vsisim;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.vespa.util.task.VSPAbstractTask;

/**
 * Task instances that do the work of interfacing with a VsiSim subcomponent
 * and forcing a host off.
 *
 */
public class VsiSimForceOffTask extends VSPAbstractTask<Void> {


	private final String machineId;


	private Cloud simulator;


	/**
	 * The simulator is fetched when the task is built. The power-off request is only sent when
	 * call() runs.
	 */
	public VsiSimForceOffTask(String machineId) {
		simulator = Cloud.getInstance();
		this.machineId = machineId;
	}


	/**
	 * Interact with VsiSim and carry out a request to force off
	 * the machine wrapped by the managed subcomponent.
	 *
	 * @return null.
	 */
	public Void call() throws Exception {
		// The machine ID is passed as given; any check of it is left to the simulator.
		simulator.setForceOffHostPowerState(this.machineId);
		return null;
	}


}
