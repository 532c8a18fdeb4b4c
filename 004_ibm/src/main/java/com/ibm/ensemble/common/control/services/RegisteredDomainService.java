/*
 * Lets one registered service be viewed as an advisor, handler or operation filter through one
 * accessor per role, so callers need not cast.
 */
package com.ibm.ensemble.common.control.services;

import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * RegisteredDomainService interface allows coercing to the appropriate subtype.
 */

public interface RegisteredDomainService
{

	RegisteredAdvisor asAdvisor();
	RegisteredHandler asHandler();
	RegisteredOperationFilter asOperationFilter();
}
