package com.ibm.ensemble.common.compatibilityadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

/**
 * The Advisor API for rating compatibility of proposed relocations.
 * 
 **/
public interface ICompatibilityAdvisorService extends RegisteredDomainService {

    /** The service name. */
	public static final String SERVICE_NAME = ICompatibilityAdvisorService.class.getName();
	
	/** The static {@code AdvisorID}. */
	public static final AdvisorID ADVISOR_ID = new SAAdvisorID("Compatibility");

}
