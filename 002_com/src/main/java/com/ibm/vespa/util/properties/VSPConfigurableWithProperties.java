package com.ibm.vespa.util.properties;

import java.util.Properties;

/**
 * Something whose settings are read and set as Properties.
 */
public interface VSPConfigurableWithProperties {

	public Properties getParameters();

	public void setParameters(Properties params);
}
