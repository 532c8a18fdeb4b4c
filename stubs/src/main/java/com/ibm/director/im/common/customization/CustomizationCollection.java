/*
 * Stand-in for the image manager's customization of a deploy.
 */
package com.ibm.director.im.common.customization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.ibm.director.vsm.common.capabilities.Capability;

public class CustomizationCollection implements Serializable {

	private static final long serialVersionUID = 1L;

	private Capability capabilities;
	private final List<Object> customizations = new ArrayList<Object>();
	private final Properties properties = new Properties();

	public Capability getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(Capability capabilities) {
		this.capabilities = capabilities;
	}

	public List<Object> getCustomizationList() {
		return customizations;
	}

	public Properties getPropertyList() {
		return properties;
	}
}
