/*
 * Sensor and effector that does nothing apart from reporting every machine as AMP_MINE, which is
 * its only difference from AMPCFakeSensorImpl. Machine data and gainControlOfMachine return null,
 * and the subscription, unhook and give-up calls do nothing. getInstance builds a new object each
 * time, and the client ID is the simple class name.
 */
package com.ibm.amp.statesensor.impl.fake;

import com.ibm.amp.AmpMachineData;
import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.amp.statesensor.clientside.AMPCSensorClient;

public class AMPCFakeSensorYesImpl implements AMPCEffector, AMPCSensor {

	private static final String fullClassName = AMPCFakeSensorYesImpl.class.getName();
	/**
	 * The text after the last dot of the full class name, returned by getMyClientID.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf(('.')) + 1);
	
	// Returns a new instance on every call
	public static AMPCFakeSensorYesImpl getInstance() {
		return new AMPCFakeSensorYesImpl();
	}
	private AMPCFakeSensorYesImpl() {	}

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
		// Answers AMP_MINE for any machine ID, null included.
		return AMPCSensorControlState.AMP_MINE;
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
