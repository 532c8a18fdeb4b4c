package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.vrps.ae.iface.AdviceElement;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every advice method returns a Set, so equal AdviceElements collapse into one. Most advice
 * methods declare AdvisorException and DataModelException. getCheckCompliancePlacementAdvice
 * declares only AdvisorException. getRelocVEPlacementAdvice and getAdvisorInvocationWrapper
 * declare no checked exceptions, so implementations must raise failures there as unchecked
 * exceptions. Callable.call may throw any Exception, so failures inside the wrapper surface when
 * the callable runs, not when it is built. The mapping parameters are typed HashMap, so callers
 * cannot pass another Map implementation. getEvacVEPlacementAdvice and
 * getUrgentEvacVEPlacementAdvice take identical arguments; the caller decides which one applies.
 */
public interface RegisteredAdvisor {
	
	/**
	 * Provides string description of the RegisteredAdvisor
	 */
	String toString();

	/**
	 * Provides ID for specific Registered advisor
	 * This ID is unique for each registered advisor
	 * @return id for specific registered advisor
	 */
	AdvisorID getAdvisorID();

	/**
	 * Provides the domain of a registered advisor
	 * @return the domain of the advisor
	 */
	AdvisorDomainType getAdvisorDomain();

	/**
	 * Determines if the specific advisor is eligible for the specific job.
	 * (the decision can be based upon the job context, the status of the environment,
	 * installed licenses and other legal issues...)
	 * @param theJobToCheck the job to which the advisor is checked for eligibility
	 * @return a decision (eligible/not eligible and why for not eligible..)
	 */
	RegisteredDomainApplicability getAdvisorApplicability(IJobContext theJobToCheck);

	/**
	 * Returns proposed placement advice for the whole environment.
	 * All the VE's in the environment should be considered.
     * 
     * @param jobContext Advisor's job context.
	 * @param currEnvironment The current environment status info
	 * @return array of advice elements
	 * @throws AdvisorException 
     * @throws DataModelException 
	 */
    Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext,	Environment currEnvironment) throws AdvisorException, DataModelException;
    
    /**
     * Returns proposed placement advice for VE's that are not currently in a placed state.
     * This means, any VE that at the end of the process should have a placement and that until the process starts does not have one.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param ves The set of unplaced VE's
     * @return array of advice elements for VE's that are not currently in a placed state.
     */
    Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment currEnvironment, Set<VirtualEntityID> ves) throws AdvisorException, DataModelException;

    /**
     * Returns proposed target for VE's that will be decided to be removed.
     * This means, any VE that at the end of the process is not provisioned and was provisioned until the process starts.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param ves The set of VE's to be removed
     * @return array of advice elements for VE's that are currently provisioned and will be removed
     */
    Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment currEnvironment, Set<VirtualEntityID> ves) throws AdvisorException, DataModelException;
    
    /**
     * Provides evacuation PE placement approval for PE's that will be decided to go into remediated state.
     * This means that at the time of performing the the action the PE should be in operational state.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param pes The set of PE's to go into remediate state
     * @return array of advice elements for PE's that will go into maintenance mode
     */
    Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment currEnvironment, Set<PhysicalEntityID> pes) throws AdvisorException, DataModelException;
    
    /**
     * Provides evacuation placement approval for VE's that are in VEHOSTING state.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param ves The set of VE's to go into placed state
     * @return array of advice elements for VE's that currently in VEHOSTING state.
     */
    Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment currEnvironment, Set<VirtualEntityID> ves) throws AdvisorException, DataModelException;

    /**
     * Provides evacuation placement approval for VE's that are in VEHOSTING state.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param ves The set of VE's to go into placed state
     * @return array of advice elements for VE's that currently in VEHOSTING state.
     */
    Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment currEnvironment, Set<VirtualEntityID> ves) throws AdvisorException, DataModelException;
    

    /**
     * Provides evacuation placement approval for VE's that are in VEHOSTING state under compliance more of job.
     * 
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @return array of advice elements for VE's that currently in VEHOSTING state.
     */
    Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment currEnvironment) throws AdvisorException;
    

    /**
     * Provides relocate placement approval for VE's that are currently pleaced, plus optional desired placements VE -> PE in order to make room for "must place" VE's.
     * @param jobContext Advisor's job context.
     * @param currEnvironment The current environment status info
     * @param desiredVEPlacements The preferable PE's for the currently placed VE's (in order to make room)
     * @return array of advice elements for currently placed VE's by given PE's
     */
    Set<AdviceElement> getRelocVEPlacementAdvice(IJobContext jobContext, Environment currEnvironment, HashMap<VirtualEntityID, PhysicalEntityID> desiredVEPlacements);


  /**
   * returns an interruptable callable that wraps the logic of invoking advisor's server for getting.
   * placement advice 
   * @param movingBetweenThreads
   * @param jobContext advisor's job context
   * @param currEnvironment current environment
   * @param movingVEs set of VE's which need to get placed
   * @param stayingPEs PE's to be excluded 
   * @param desiredPEPlacements mapping of currently placed VE's to their host (used for moving placed VE's and making room for the unplaced one's
   * @return callable which wraps the logic of invoking advisor's server for getting placement advice 
   */
  Callable<Set<AdviceElement>> getAdvisorInvocationWrapper(Context movingBetweenThreads,
                                                           IJobContext jobContext, 
                                                           Environment currEnvironment, 
                                                           Set<VirtualEntityID> movingVEs, 
                                                           Set<PhysicalEntityID> stayingPEs, 
                                                           HashMap<VirtualEntityID, PhysicalEntityID> desiredPEPlacements);


}
