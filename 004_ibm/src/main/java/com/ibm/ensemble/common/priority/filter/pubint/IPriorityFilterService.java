package com.ibm.ensemble.common.priority.filter.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * This interface is used for priority filters service.
 */
public interface IPriorityFilterService extends RegisteredDomainService, RegisteredOperationFilter {
    /**
     * The Service name to be used by providers and for requesting this service
     */
    String SERVICE_NAME = IPriorityFilterService.class.getName();

}
