/*
 * Defines a registered domain service type whose SERVICE_NAME is the interface's fully qualified
 * class name.
 */
package com.ibm.ensemble.common.energyadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

public interface IEnergyAdvisorService extends RegisteredDomainService {
	public static final String SERVICE_NAME = IEnergyAdvisorService.class.getName();
}
