package com.ibm.ws.vm.runtime.effecter.test;

import com.ibm.vespa.vmpublisher.inprocess.InProcessActivityPublisher;
import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effecter.inprocess.VVEffectorInProcess;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

@Deprecated
public class VVEffectorClientTest {

	/**
	 * Runs the in-process effector server from the settings (the file given as argument, else
	 * VVEffectorClientTest.properties beside this class) while the client starts the VM.
	 */
	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = args.length > 0 ? new FileInputStream(args[0])
				: VVEffectorClientTest.class.getResourceAsStream("VVEffectorClientTest.properties")) {
			settings.load(in);
		}
		InProcessActivityPublisher server = new InProcessActivityPublisher();
		server.configureWithProperties(settings);
		// The server routes a VM once a poll of its endpoint (every RuntimeInterval) has reported it.
		Thread.sleep(2000);
		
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
		finally {
			server.stop();
		}
	}

}
