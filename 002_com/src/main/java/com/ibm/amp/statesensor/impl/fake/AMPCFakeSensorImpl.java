/*
 * Sensor and effector that does nothing. It reports every machine as NOT_AMP and returns null for
 * machine data and for gaining control. Subscribe, unsubscribe, unhook, reallyUnhook and
 * giveUpControlOfMachine do nothing, and the client ID is the simple class name. getInstance
 * builds a new object each time, and no object holds any state.
 */
package com.ibm.amp.statesensor.impl.fake;

import com.ibm.amp.AmpMachineData;
import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.amp.statesensor.clientside.AMPCSensorClient;

public class AMPCFakeSensorImpl implements AMPCEffector, AMPCSensor {

	private static final String fullClassName = AMPCFakeSensorImpl.class.getName();
	/**
	 * The text after the last dot of the full class name, returned by getMyClientID.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf(('.')) + 1);
	
	// Returns a new instance on every call
	public static AMPCFakeSensorImpl getInstance() {
		return new AMPCFakeSensorImpl();
	}
	
	private AMPCFakeSensorImpl() {	}

	@Override
	public void unhook() {	}

	@Override
	public void reallyUnhook() {	}

	@Override
	public AmpMachineData gainControlOfMachine(String machineID) {
		return null;
	}

	@Override
	public void giveUpControlOfMachine(String machineID) {	}

	@Override
	public AMPCSensorControlState doIOrCouldIControl(String machineID) {
		return AMPCSensorControlState.NOT_AMP;
	}

	@Override
	public String getMyClientID() {
		return shortClassName;
	}

	@Override
	public void subscribe(AMPCSensorClient client, boolean initialStateCallback) {	}

	@Override
	public void unsubscribe(AMPCSensorClient client) {
	}

	@Override
	public AmpMachineData getMachineData(String machineID) {
		return null;
	}

}
