package com.ibm.ensemble.common.host.concurrency.filter.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * Host Concurrency Filter Service.
 * 
 * <p>Provides operation filtering logic to ensure that concurrency limits
 *    set for hosts are not exceeded. 
 *    
 */
public interface IHostConcurrencyFilterService extends RegisteredDomainService, RegisteredOperationFilter {
    
    /**
     * Registry key for this service, taken from the interface's fully qualified name so it follows
     * any rename or package move.
     */
    final static String SERVICE_NAME = IHostConcurrencyFilterService.class.getName();
    
}
