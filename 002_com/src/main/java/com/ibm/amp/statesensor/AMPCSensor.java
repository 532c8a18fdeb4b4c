/*
 * Declares a sensor that reports the caller's client ID and a machine's control state and data.
 * AMPCSensorClient objects can subscribe to it and unsubscribe from it.
 */
package com.ibm.amp.statesensor;

import com.ibm.amp.AmpMachineData;
import com.ibm.amp.statesensor.clientside.AMPCSensorClient;
import com.ibm.vespa.util.singleton.VSPSingleton;

public interface AMPCSensor extends VSPSingleton {

	public String getMyClientID();	
	public void subscribe(AMPCSensorClient client, boolean initialStateCallback);	
	public void unsubscribe(AMPCSensorClient client);
	public AMPCSensorControlState doIOrCouldIControl(String machineID);
	public AmpMachineData getMachineData(String machineID);
	
}
