package com.ibm.ensemble.common.resourcereservation.pubint;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.StaleNonReservingPlanException;
import com.ibm.hcup.util.Reference;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * Obtained through ServicesFactory.getResourceReservationService(), which returns a cached proxy.
 * Each call on it is forwarded to the implementation class registered under SERVICE_NAME.
 */
public interface IResourceReservationService {
	/**
	 * This is the fully qualified interface name. ServicesFactory loads the interface class from
	 * this string and uses it as the cache key, so renaming or moving the interface changes the
	 * key.
	 */
	public static final String SERVICE_NAME = IResourceReservationService.class.getName();

	/**
	 * Given the overall environment, this method computes which VPs,
	 * and the vtInventories of those VPs, are involved with new and/or prior reserved VEs
	 * that will be hosted by those VPs.
	 *
	 * @param callerJC Caller's jobContext.
	 * @param context Context object
	 * @param env the overall environment
	 * @return Environment reserved virtual sub-environment
	 */
	Environment computeReservedSubEnvironment(IJobContext callerJC, Context context, Environment env);

	/**
	 * This method is used to create environment projection
	 * of non-reserving plan over reserving plan when there
	 * are already reserved virtual resources in current environment
	 * @param callerJC Caller's jobContext.
	 * @param context Context object
	 * @param env current environment
	 * @return Projection over environment describing current reservations
	 */
	ProjectableEnvironment projectReservations(IJobContext callerJC, Context context, Environment env);

	/**
	 * This method removes all reservations of given plan from current reserved SubEnvironment.
	 *
	 * @param foundResPlan The reserving plan whose reservations are to be removed.
	 * @return boolean true if successfully removed
	 * @throws StaleNonReservingPlanException if the reservation of the plan is stale
	 */
	public boolean removeReservation(Plan foundResPlan) throws StaleNonReservingPlanException;
	/**
	 * This method handles removal of reservations in case of validation for EvacuateHost.
	 * @param changedVMList Virtual Machines that we are evacuating from Host.
	 * @param isClone Whether we are performing a clone operation.
	 * @param jobContext Job Context.
	 * @param validationEngine Validation Engine.
	 * @param environment Environment.
	 * @param planToValidate Placement to validate.
	 * @param reservingPlan Plan.
	 * @param adviceRepository Advice Repository.
	 * @throws InvalidPlacementException
	 */
	void evacValidate(Reference<Set<VirtualEntityID>> changedVMList, boolean isClone, IJobContext jobContext,
			ValidationEngine validationEngine, Environment environment,
			Placement planToValidate, Plan reservingPlan, Reference<AdviceRepository> adviceRepository) throws InvalidPlacementException;
	/**
	 * This method validates a placement against the current reservations.
	 * @param jobContext The jobContext.
	 * @param validator The validation engine.
	 * @param env The environment in which to locate the resources.
	 * @param plan The placement to validate.
	 * @param reservingPlan The plan whose reservations are being validated.
	 * @param advice Advice repository.
	 * @throws InvalidPlacementException
	 */
	void regularValidate(IJobContext jobContext, ValidationEngine validator, Environment env, Placement plan, Plan reservingPlan, Reference<AdviceRepository> advice) throws InvalidPlacementException;
	/**
	 * This method commits all the reservations done by given plan to the environment.
	 * @param jobContext JobContext that placed the locks on the environment.
	 * @param env The environment in which the reservations will be processed.
	 * @param plan The placement to reserve.
	 * @param reservingPlan The reserving plan.
	 * @throws InvalidPlacementException
	 */
	void reserve(IJobContext jobContext, Environment env, Placement plan, Plan reservingPlan) throws InvalidPlacementException;
	/**
	 * This method returns the set of VEs in the environment which were involved for reservations through ensemble.
	 * @return Set of VEs returned from the method
	 */
	public Set<VirtualEntityID> getRealReservedVEs();

	/**
	 * Removes all reservations.
	 * @param jobContext Job Context.
	 */
	public void removeAllReservations(IJobContext jobContext);

	/**
	 * Takes a single VE and returns a PhysicalEntityID rather than a boolean, unlike
	 * removeReservation.
	 */
	public PhysicalEntityID removeRelocationReservation(VirtualEntityID ve);

	/**
	 * Receives an existing advice repository as well as the environment, and returns an
	 * AdviceRepository.
	 */
	AdviceRepository generateReservationAdvice(Environment env, AdviceRepository advice);
}
