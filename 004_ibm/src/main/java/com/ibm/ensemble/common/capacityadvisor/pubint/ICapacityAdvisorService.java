package com.ibm.ensemble.common.capacityadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

/**
 * The capacity advisor: resource demand, capacity and residual capacity advice.
 */
public interface ICapacityAdvisorService extends RegisteredDomainService {
    /**
     * The service is registered under the fully qualified name of this interface.
     */
    String SERVICE_NAME = ICapacityAdvisorService.class.getName();
}
