/*
 * Stand-in for the image manager's resource feature: a component's set of image tools, which the
 * feature offers to the image manager by registering itself as a service.
 */
package com.ibm.director.im.common.interfaces.rf;

import org.osgi.framework.BundleContext;

public abstract class ResourceFeature {

	protected ResourceFeature(BundleContext context) {
		context.registerService(ResourceFeature.class.getName(), this, null);
	}

	public abstract String getId();

	public abstract DeployNewVSTool getDeployNewVSTool();
}
