/*
 * Mobility advisor service contract, named by this interface's fully qualified class name.
 */
package com.ibm.ensemble.common.mobilityadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

public interface IMobilityAdvisorService extends RegisteredDomainService {
    final String SERVICE_NAME = IMobilityAdvisorService.class.getName();
}
