package com.ibm.ws.vm.runtime.effecter.test;

import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effecter.inprocess.VVEffectorInProcess;

@Deprecated
public class VVEffectorClientTest {

	public static void main(String[] args) {
		
		VVEffectorInProcess client = null;
		
		try {
			// Only VVEffectorException is caught; any unchecked exception from construction or
			// startVM ends main.
			client = new VVEffectorInProcess(null);
			client.startVM("V:https://vmhost.example/sdk/#VirtualMachine#1728");
		}
		catch (VVEffectorException e) {
			e.printStackTrace();
		}
	}

}
