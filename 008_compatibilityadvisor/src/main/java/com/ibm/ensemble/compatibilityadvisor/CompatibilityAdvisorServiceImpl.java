/*
 * Exposes the compatibility advisor to the hosting framework. The constructor builds one
 * CompatibilityRegisteredAdvisor under ADVISOR_ID in the compatibility domain and hands it the
 * manager map, and asAdvisor returns that one instance. The handler and operation-filter views
 * both return null.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.ensemble.common.compatibilityadvisor.pubint.ICompatibilityAdvisorService;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the ICompatibilityAdvisorService interface.
 */
public class CompatibilityAdvisorServiceImpl implements ICompatibilityAdvisorService
{
	/**
	 * The advisor gets this map object itself, so managers it creates for new ensemble IDs are
	 * cached here as well.
	 */
	Map<String, IVSICompatibilityManager> mgrs = new HashMap<String, IVSICompatibilityManager>();
	private RegisteredAdvisor cra = null;

	public CompatibilityAdvisorServiceImpl()
	{
		cra = new CompatibilityRegisteredAdvisor(
				ADVISOR_ID, 
                AdvisorDomainType.COMPATIBILITY_DOMAIN,
                mgrs);
	}
	/**
	 * The following method returns the class that implements RegisteredAdvisor interface
	 */
	public RegisteredAdvisor asAdvisor() {
		return cra;
	}

	public RegisteredHandler asHandler() {
		return null;
	}

	public RegisteredOperationFilter asOperationFilter() {
		return null;
	}

}
