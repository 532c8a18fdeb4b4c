/*
 * Declares calls to take control of a machine by ID, returning its data, and to give that control
 * up.
 */
package com.ibm.amp.stateeffector;

import com.ibm.amp.AmpMachineData;
import com.ibm.vespa.util.singleton.VSPSingleton;

public interface AMPCEffector extends VSPSingleton{
	
	public void giveUpControlOfMachine(String machineID);
	public AmpMachineData gainControlOfMachine(String machineID);
	
}
