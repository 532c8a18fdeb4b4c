/*
 * Declares the registered domain service for licensing advice, plus the constants used to look it
 * up and to identify its advisor.
 */
package com.ibm.ensemble.common.licensingadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

/**
 * Licensing Advisor Service.
 */
public interface ILicensingAdvisorService extends RegisteredDomainService {
    public final static String SERVICE_NAME = ILicensingAdvisorService.class.getName();
    /**
     * Built once when the interface loads, from a fixed label.
     */
    public final static AdvisorID ADVISOR_ID = new SAAdvisorID("Licensing"); 
}
