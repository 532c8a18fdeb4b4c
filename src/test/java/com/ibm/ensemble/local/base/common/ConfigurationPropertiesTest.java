/*
 * Builds ConfigurationProperties and then checks that two optimiser parameter defaults reach, as
 * strings, the service properties held by the Configuration singleton, which is read only after
 * construction.
 */
package com.ibm.ensemble.local.base.common;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

import com.ibm.ensemble.common.control.services.Configuration;

/** The configuration as 009_local's services build it at start. */
public class ConfigurationPropertiesTest {

	@Test
	public void theOptimiserDefaultsReachThePlacementConfiguration() {
		new ConfigurationProperties();
		Properties config = Configuration.getInstance().getServiceConfigProperties();
		assertEquals("2", config.getProperty("vsi.config.cplex.optParam.CoeRedInd"));
		assertEquals("-1", config.getProperty("vsi.config.cplex.optParam.Probe"));
	}
}
