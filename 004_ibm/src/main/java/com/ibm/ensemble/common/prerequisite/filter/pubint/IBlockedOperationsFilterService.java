package com.ibm.ensemble.common.prerequisite.filter.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * This interface is used for filters service for blocked operations.
 */
public interface IBlockedOperationsFilterService extends RegisteredDomainService, RegisteredOperationFilter {
    /**
     * The Service name to be used by providers and for requesting this service
     */
    String SERVICE_NAME = IBlockedOperationsFilterService.class.getName();

}
