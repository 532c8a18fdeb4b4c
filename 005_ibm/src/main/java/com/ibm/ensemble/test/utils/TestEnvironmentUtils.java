package com.ibm.ensemble.test.utils;

import com.ibm.ensemble.test.env.EnsembleSetting;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.util.IDMManager;

/**
 * Helpers that build environment settings, and read the data model back as one through the data
 * model manager set for the test.
 */
public class TestEnvironmentUtils {

	private static IDMManager dmMgr;

	public static void setDmMgr(IDMManager manager) {
		dmMgr = manager;
	}

	/** The data model as an environment setting, for comparison with the simulated cloud. */
	public static EnvironmentSetting snapshotDataModel() throws Exception {
		return dmMgr.snapshotDataModel();
	}

	public static EnsembleSetting createEnsemble(String ensembleId, String ensembleName, PlatformType type, Boolean energyPolicy) {
		return new EnsembleSetting.Builder().EnsembleId(ensembleId).EnsembleName(ensembleName).EnsembleType(type)
				.EnergyPolicy(energyPolicy).build();
	}
}
