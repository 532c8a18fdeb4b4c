package com.ibm.ensemble.common.availabilityhandler.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

/**
 * The Availability Handler service.
 * 
 **/
public interface IAvailabilityHandlerService extends RegisteredDomainService {

    /** The static well known id  */
    public static final String SERVICE_NAME = IAvailabilityHandlerService.class.getName();

}
