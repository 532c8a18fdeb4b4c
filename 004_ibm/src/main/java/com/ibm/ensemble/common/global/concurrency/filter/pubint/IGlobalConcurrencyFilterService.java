package com.ibm.ensemble.common.global.concurrency.filter.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * This interface represents a service to register and get callback when the action such as deploy, remove..
 * is being processed.
 * 
 */
public interface IGlobalConcurrencyFilterService extends RegisteredDomainService,
        RegisteredOperationFilter
{
    /**
     * NAME of service property to be used in the OSGI registration of this service. External
     * users who create providers of this service (i.e. OSGi bundles which should contribute this
     * service) should use this property in their OSGi service registration.
     */
    public static final String SERVICE_NAME = IGlobalConcurrencyFilterService.class.getName();


}
