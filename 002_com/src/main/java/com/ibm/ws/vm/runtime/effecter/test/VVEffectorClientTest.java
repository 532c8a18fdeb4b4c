package com.ibm.ws.vm.runtime.effecter.test;

import com.ibm.venture.vm.PropertyData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.vmpublisher.inprocess.InProcessActivityPublisher;
import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effecter.inprocess.VVEffectorInProcess;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

@Deprecated
public class VVEffectorClientTest {

	/**
	 * Asks the in-process effector for the property data of the endpoint named by the settings:
	 * the file given as argument, else VVEffectorClientTest.properties beside this class.
	 */
	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = args.length > 0 ? new FileInputStream(args[0])
				: VVEffectorClientTest.class.getResourceAsStream("VVEffectorClientTest.properties")) {
			settings.load(in);
		}
		try {
			System.out.println(run(settings).toVerboseString("  "));
		}
		catch (VVEffectorException e) {
			e.printStackTrace();
		}
		catch (ExecutionException e) {
			// The effector's answer is an error, e.g. the endpoint could not be reached.
			e.getCause().printStackTrace();
		}
	}

	/**
	 * Starts the in-process effector server with the shim the settings name, then, as the client,
	 * asks for the property data of the endpoint described by the Endpoint.* settings.
	 */
	static PropertyData run(Properties settings) throws Exception {
		InProcessActivityPublisher server = new InProcessActivityPublisher();
		try {
			server.configureWithProperties(settings);
			Properties endpoint = new Properties();
			for (String key : settings.stringPropertyNames()) {
				if (key.startsWith("Endpoint.")) endpoint.setProperty(key.substring("Endpoint.".length()), settings.getProperty(key));
			}
			VVEffectorInProcess client = new VVEffectorInProcess(null);
			VSPTaskHandle<PropertyData> handle = client.getPropertyDataForEndPoint(endpoint);
			return handle.get(60, TimeUnit.SECONDS);
		}
		finally {
			server.stop();
		}
	}
}
