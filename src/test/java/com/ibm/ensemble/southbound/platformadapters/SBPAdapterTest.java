package com.ibm.ensemble.southbound.platformadapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.PPlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.test.DummyDB;
import com.ibm.ensemble.test.DummyDMUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The P adapter on the small ensemble held in the simulated data model (DummyDB), whose
 * southbound service only updates the data model.
 */
public class SBPAdapterTest {

	private static final String[][] SETTINGS = {
			{ "com.ibm.ensemble.datamodel.util.pubint.IDataModelService", DummyDMUtils.class.getName() },
			{ "com.ibm.ensemble.common.southbound.pubint.ISouthBoundService",
					"com.ibm.ensemble.southbound.dummy.DummySouthBoundServiceImpl" } };

	private static void reconfigure() {
		Configuration.init();
		ServiceRegistry.init();
		DomainRegistry.init();
		for (String[] s : SETTINGS)
			ServicesFactory.flushService(s[0]);
	}

	@BeforeClass
	public static void useTheTestServices() {
		for (String[] s : SETTINGS)
			System.setProperty(s[0], s[1]);
		reconfigure();
	}

	@AfterClass
	public static void restoreTheServices() {
		for (String[] s : SETTINGS)
			System.clearProperty(s[0]);
		reconfigure();
	}

	@Test
	public void aCreatedServerGetsTheCpuSettingsOfItsHost() throws Exception {
		IJobContext job = SmallEnsemble.jobContext();
		SmallEnsemble small = new SmallEnsemble(EnsembleInfo.EnsembleType.P);
		EnsembleInfo ensemble = small.build();
		DummyDB.cleanDMAll();
		DummyDB.createEnsemble("pool", EnsembleInfo.EnsembleType.P, SmallEnsemble.ENSEMBLE_ID, false);
		for (String hs : ensemble.getHSIds())
			DummyDB.updateHS(job, ensemble.getHS(hs), DMStoreOperation.UPDATE);
		for (String vsc : ensemble.getVSCIds())
			DummyDB.addVSC(SmallEnsemble.ENSEMBLE_ID, ensemble.getVSC(vsc), false);
		final Map<String, PlatformConfigParameters> applied = new HashMap<String, PlatformConfigParameters>();
		SBPAdapter adapter = new SBPAdapter() {
			@Override
			public void modifyVSPlatformSettings(IJobContext jobContext, String ensembleId, String vsId,
					PlatformConfigParameters resources) {
				applied.put(vsId, resources);
			}
		};

		adapter.createVS(job, SmallEnsemble.ENSEMBLE_ID, small.vs3, "h2", VsOperationalState.VSC_STATE_STARTED);

		PlatformConfigParameters settings = applied.get("vs3");
		assertNotNull(applied.toString(), settings);
		assertEquals(2, settings.get(PPlatformConfigParameters.CPU_LIMIT));
		assertEquals(10L, settings.get(PPlatformConfigParameters.CPU_RESERVATION));
		assertNotNull(settings.get(PPlatformConfigParameters.CPU_DESIRED));
	}
}
