package com.ibm.ensemble.common.securityadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

/**
 * Marker type with no methods of its own; ServicesFactory looks it up by SERVICE_NAME and casts
 * the proxy to it.
 */
public interface ISecurityAdvisorService extends RegisteredDomainService{
	public static final String SERVICE_NAME = ISecurityAdvisorService.class.getName(); // String constant, type name (can use as a key)
}
