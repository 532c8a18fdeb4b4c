/*
 * Checks, against the cloud simulator, that the AMP service from the simulation factory keeps a
 * requested machine for its holder. A second client's request fails, and that client's release
 * changes nothing. The holder's release powers the host off and frees it for the next request. The
 * one-host environment is loaded into the Cloud singleton before the service is created, and stop
 * is awaited in finally so the service ends even when an assertion fails.
 */
package com.ibm.amp.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.amp.AmpClientCallback;
import com.ibm.amp.AmpException;
import com.ibm.amp.AmpService;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.Environment.PowerState;
import com.ibm.ensemble.test.external.ExternalServicesSimulationFactoryImpl;

import java.util.concurrent.ExecutionException;

import org.junit.Test;

/**
 * The machine pool hands a machine to one client at a time, and only that client's release
 * powers it off and puts it back.
 */
public class AmpServiceImplTest {

	/**
	 * Builds a callback whose only answer is the given ID; the later release calls name clients by
	 * this same string.
	 */
	private static AmpClientCallback client(final String id) {
		return new AmpClientCallback() {
			public String getClientID() {
				return id;
			}
		};
	}

	@Test
	public void aHeldMachineIsNeitherHandedOutAgainNorReleasedByAnotherClient() throws Exception {
		// H1 starts powered off, so the ON check further down shows that handing it out powered it
		// on.
		Cloud.getInstance().init(new Environment("<Environment><Ensemble name='e' id='E' type='KVM'>"
				+ "<Host name='h1' id='H1' powerState='OFF'><Resource type='CPU' units='Mhz' total='1000'/>"
				+ "<Resource type='MEMORY' units='MB' total='1024'/></Host></Ensemble></Environment>").getEnvironmentSetting());
		AmpService amp = new ExternalServicesSimulationFactoryImpl().getAmpService();
		try {
			amp.requestMachine("H1", client("a"), null).get();
			try {
				amp.requestMachine("H1", client("b"), null).get();
				fail("a held machine was handed out again");
			} catch (ExecutionException e) {
				assertTrue(e.getCause() instanceof AmpException);
			}
			// A release by a client that does not hold H1; the next two checks expect H1 still
			// with a and still on.
			amp.releaseMachine("H1", "b");
			assertEquals("a", amp.getMachineData("H1", false, null).get().getClientId());
			assertEquals(PowerState.ON, Cloud.getInstance().getHostSetting("H1").getPowerState());
			// Releasing everything a holds turns H1 back OFF and frees it, so b's request can then
			// succeed.
			amp.releaseAllMachinesWithClient("a");
			assertEquals(PowerState.OFF, Cloud.getInstance().getHostSetting("H1").getPowerState());
			assertEquals("b", amp.requestMachine("H1", client("b"), null).get().getClientId());
		} finally {
			amp.stop(null).get();
		}
	}
}
