package com.ibm.apc.configuration;

/**
 * Told when the controller's configuration changes.
 */
public interface APCConfigurationListener {

	public void configChanged(APCConfiguration newConfig);
}
