package com.ibm.ensemble.common.mobility.filter.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.RegisteredOperationFilter;

/**
 * The Mobility Filter service implements the public Mobility Operation Filter service.<br>
 * This interface's purpose is to enable mobility operation ordering by including two functions, 
 * both come from the inherited services:
 * 
 * RegisteredDomainService
 * 1) public DomainService getDomainService();
 * 
 *  RegisteredOperationFilter
 *  2) List<MOperation> filterReadySet(List<MOperation> potentialList, Set<MOperation> runningOps, Set<MOperation> electedMOps);
 *  which enables mobility filtering 
 * 
 */

public interface IMobilityFilterService extends RegisteredDomainService, RegisteredOperationFilter {

    /**
     * @static_attribute
     *   The mutual service name to register/search request for service by its implementation class.
     */
    public final static String SERVICE_NAME = IMobilityFilterService.class.getName();

}
