package com.ibm.ensemble.local.data.vsi.cmd;

import static org.junit.Assert.assertNull;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.southbound.dummy.DummySouthBoundServiceImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The KVM collector on a host whose remote command fails, as the southbound service reports it.
 */
public class KVMSystemInfoCollectorTest {

	private static final String SOUTHBOUND = "com.ibm.ensemble.common.southbound.pubint.ISouthBoundService";

	/** A southbound service whose remote commands fail. */
	public static class FailingSouthBound extends DummySouthBoundServiceImpl {
		@Override
		public CommandResult execCommand(IJobContext jobContext, String ensembleId, String command, String id,
				EntityType type) throws SouthBoundException {
			throw new SouthBoundException("Remote session is not available.");
		}
	}

	private static void reconfigure() {
		Configuration.init();
		ServiceRegistry.init();
		DomainRegistry.init();
		ServicesFactory.flushService(SOUTHBOUND);
	}

	@BeforeClass
	public static void useAFailingSouthBound() {
		System.setProperty(SOUTHBOUND, FailingSouthBound.class.getName());
		reconfigure();
	}

	@AfterClass
	public static void restoreTheServices() {
		System.clearProperty(SOUTHBOUND);
		reconfigure();
	}

	@Test
	public void theNxFlagIsUnknownWhenTheHostCouldNotBeRead() {
		KVMSystemInfoCollector collector = new KVMSystemInfoCollector("E1", "h1", null);

		assertNull(collector.getProcessorSpeed());
		assertNull(collector.isNXSet());
	}
}
