package com.ibm.ws.vm.runtime.effecter.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.PropertyData;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/**
 * J21: the effector client asks, through the in-process effector server, about the endpoint its
 * settings name.
 */
@SuppressWarnings("deprecation")
public class VVEffectorClientRunTest {

	private static Properties settings(int port) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = VVEffectorClientTest.class.getResourceAsStream("VVEffectorClientTest.properties")) {
			settings.load(in);
		}
		settings.setProperty("Endpoint.url", "https://localhost:" + port + "/sdk");
		return settings;
	}

	@Test
	public void nothingListeningGivesTheConnectionError() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		try {
			VVEffectorClientTest.run(settings(port));
			fail("no error");
		} catch (ExecutionException e) {
			Throwable t = e;
			while (t != null && !(t instanceof ConnectException)) t = t.getCause();
			assertNotNull("connection error in " + e, t);
		}
	}

	@Test
	public void listeningEndpointIsReportedLoggedIn() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			PropertyData data = VVEffectorClientTest.run(settings(s.getLocalPort()));
			assertEquals(Constants.ConnectionStatus.LOGGED_IN, data.getManagementEndpointData("local").getConnectionStatus());
		}
	}
}
