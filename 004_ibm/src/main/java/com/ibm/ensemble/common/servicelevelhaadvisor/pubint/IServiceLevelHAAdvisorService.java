/*
 * Declares the registered domain service for service-level high availability, publishing its
 * registry key, fixed reason strings and a standalone advisor identifier built once at class load.
 */
package com.ibm.ensemble.common.servicelevelhaadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

public interface IServiceLevelHAAdvisorService extends RegisteredDomainService {
	/**
	 * The key equals the interface's fully qualified name, which ServicesFactory.getService loads
	 * as a class, so it cannot be an arbitrary string.
	 */
	public static final String SERVICE_NAME = IServiceLevelHAAdvisorService.class.getName(); // String constant, type name (can use as a key)
	
	public static final String
		PLACE_REASON = " Population Advisor enforces placing of VEs to be deployed",
		UNPLACE_REASON = " Population Advisor enforces unplacing of VEs to be removed",
		LOCK_UNENCAPSULATED_REASON = " Population Advisor enforces locking of unencapsulated VEs",
		LOCK_REAL_VES_INVOLVED_REASON = " Population Advisor enforces locking of VEs involved in prior resource reserved plans",
		LOCK_RESOURCE_RESERVED_REASON = " Population Advisor enforces locking of dummy VEs protecting resource reservations",
		MANUAL_RELOCATION_REASON = " Population Advisor enforces placing of VEs that are manually relocated";

	public static final AdvisorID ADVISOR_ID = new SAAdvisorID("ServiceLevelHighAvailability");
}
