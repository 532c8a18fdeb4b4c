/*
 * Declares a registered domain service for the population advisor, together with shared constants.
 * These are its registry name, taken from the interface's class name, reason texts for placing,
 * unplacing and locking VEs, and a fixed advisor identifier.
 */
package com.ibm.ensemble.common.populationadvisor.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

public interface IPopulationAdvisorService extends RegisteredDomainService {
    String SERVICE_NAME = IPopulationAdvisorService.class.getName();

    String PLACE_BEST_EFFORT_REASON = " Population Advisor attempts best effort placement of VEs";
    String PLACE_REASON = " Population Advisor enforces placement of VEs";
    String UNPLACE_REASON = " Population Advisor enforces unplacing of VEs to be removed";
    String LOCK_UNENCAPSULATED_REASON = " Population Advisor enforces locking of unencapsulated VEs";
    String LOCK_REAL_VES_INVOLVED_REASON = " Population Advisor enforces locking of VEs involved in prior resource reserved plans";
    String LOCK_RESOURCE_RESERVED_REASON = " Population Advisor enforces locking of dummy VEs protecting resource reservations";

    String MANUAL_RELOCATION_REASON = " Population Advisor enforces placing of VEs that are manually relocated";

    /**
     * A single shared identifier, created once when the interface is initialised, naming this
     * advisor PopulationControl.
     */
    AdvisorID ADVISOR_ID = new SAAdvisorID("PopulationControl");
}
