package com.ibm.ensemble.test.env.util;

import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.HostSetting;

/**
 * Builds and clears the data model that a simulated environment runs against.
 */
public interface IDMManager {

	public void cleanDM();

	public String createEnsemble(String ensembleName, String type, Boolean energyPolicy);

	public String createHost(String ensembleId, HostSetting host);

	public void removeEnsemble(String ensembleId);

	public void removeHost(String ensembleId, String hostId) throws Exception;

	/**
	 * Loads every ensemble, host, VSC and constraint of the setting into the data model, writes the
	 * ids the data model assigns back into it and returns it.
	 */
	public EnvironmentSetting initializeFromEnv(EnvironmentSetting env) throws Exception;

	public EnvironmentSetting snapshotDataModel() throws Exception;
}
