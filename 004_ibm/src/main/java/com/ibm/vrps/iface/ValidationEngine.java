/*
 * Validates placements for a plan within a given execution thread context, and publishes its fully
 * qualified interface name as SERVICE_NAME. One method checks a resilient placement against the
 * whole placement, the current environment, advice and dirty physical entities, and returns a set
 * of virtual entity IDs. The other checks a placement against a set of illegal advice elements.
 * Both throw InvalidPlacementException and take flags for checking proposed state and stopping at
 * the first error.
 */
package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.vrps.ae.iface.AdviceElement;

import java.util.Set;

public interface ValidationEngine {

  public static final String SERVICE_NAME = ValidationEngine.class.getName();

	Set<VirtualEntityID> validatePlacement(Plan plan,
									       Context executionThreadContext,
									       ResilientPlacement thisPlacement, 
										   ResilientPlacement wholePlacement, 
										   Set<PhysicalEntityID> dirtyPEs, 
										   Environment currentEnvState,
										   AdviceRepository advice, 
										   boolean checkProposedState, 
										   boolean failOnFirstError,
										   boolean deepValidation) throws InvalidPlacementException;
	
	void validatePlacementByAdviceElements(Plan plan,
								           Context executionThreadContext,
						                   Placement placement, 
							       	       Set<PhysicalEntityID> dirtyPEs, 
									       Environment currentEnvState,
									       Set<AdviceElement> illegalAds, 
									       boolean checkProposedState, 
									       boolean failOnFirstError) throws InvalidPlacementException ;

}
