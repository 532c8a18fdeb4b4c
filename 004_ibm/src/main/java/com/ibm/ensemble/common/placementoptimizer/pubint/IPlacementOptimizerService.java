package com.ibm.ensemble.common.placementoptimizer.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.StaleNonReservingPlanException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.HashMap;
import java.util.Set;

/**
 * The public interface to the PlacementOptimizerService class.
 */
public interface IPlacementOptimizerService {

	// The name of this service.
	public static final String SERVICE_NAME = 
			IPlacementOptimizerService.class.getName();
	
	
	/**
	 * The configuration keys all share the vsi.placementoptimizer. namespace. If a key's text
	 * changes, settings written under the old text no longer match it.
	 */
	public static final String VSI_PLACEMENTOPTIMIZER_PLACEMENTADAPTER_PROP = "vsi.placementoptimizer.placementadapter";
	/**
	 * The trailing dot lets appended names form dotted keys. Without it, derived keys would run
	 * words together.
	 */
	public static final String VSI_PLACEMENTOPTIMIZER_STACKED_PREFIX = "vsi.placementoptimizer.stacked.";
	/**
	 * Built from the prefix as vsi.placementoptimizer.stacked.stackname, so changing the prefix
	 * changes this key too.
	 */
	public static final String VSI_PLACEMENTOPTIMIZER_STACK_NAME_PROP = VSI_PLACEMENTOPTIMIZER_STACKED_PREFIX + "stackname";
	/**
	 * Carries its own leading dot and repeats the tail of
	 * VSI_PLACEMENTOPTIMIZER_PLACEMENTADAPTER_PROP, so appending it after a name needs no extra
	 * separator.
	 */
	public static final String VSI_PLACEMENTOPTIMIZER_STACKED_SUFFIX = ".placementadapter";
	/**
	 * Sits directly under vsi.placementoptimizer. and does not start with the stacked prefix.
	 */
	public static final String VSI_RESOURCE_RESERVATION_PROP = "vsi.placementoptimizer.resource.reservation";
	public static final String VSI_PLACEMENTOPTIMIZER_PLANNER_PROP = "vsi.placementoptimizer.planner";
	/**
	 * Differs from the planner key only by the pre segment: vsi.placementoptimizer.pre.planner
	 * versus vsi.placementoptimizer.planner. They are two distinct keys.
	 */
	public static final String VSI_PLACEMENTOPTIMIZER_PRE_PLANNER_PROP = "vsi.placementoptimizer.pre.planner";
	// =========================================================================

	/**
	 * 
	 * @param ctxt
	 * @param output
	 * @param deployedVSCInfo
	 * @param operations
	 * @param goals
	 * @param computationId 
	 * @return
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException 
	 * @throws DataModelException 
	 * @throws AdvisorException 
	 * @throws InvalidEnsembleIdException 
	 */
	public Plan getDeploymentPlan(IJobContext ctxt,SimpleReference<PEEvacuationPlan> output,  VSCInfo deployedVSCInfo, 
	        Set<Operation> operations,  Set <IPlacementService.OptimizationGoal> goals, int computationId) throws InvalidPlacementException, PlacementServiceException, DataModelException, AdvisorException, InvalidEnsembleIdException;

	/**
	 * Perform optimization and return Plan (through synchronous response)
	 * @param ctxt
	 * @param out - return in out parameter the evacuation plan
	 * @param ops
	 * @param goal
	 * @return Plan
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException 
	 * @throws DataModelException 
	 * @throws AdvisorException 
	 * @throws InvalidEnsembleIdException 
	 */	
	public Plan getOptimizationPlan(IJobContext ctxt,SimpleReference<PEEvacuationPlan> out, Set<Operation> ops, 
			Set<IPlacementService.OptimizationGoal> goal)  throws InvalidPlacementException, PlacementServiceException, DataModelException, AdvisorException, InvalidEnsembleIdException;
	
	/**
	 * Check for compliance and return Plan (through synchronous response)
	 * @param ctxt
	 * @param out - return in out parameter the evacuation plan
	 * @param ops
	 * @param goal
	 * @return Plan
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException 
	 * @throws DataModelException 
	 * @throws AdvisorException 
	 * @throws InvalidEnsembleIdException 
	 */	
	public Plan checkPlacementCompliance(IJobContext ctxt,SimpleReference<PEEvacuationPlan> out, Set<Operation> ops, 
			Set<IPlacementService.OptimizationGoal> goal)  throws InvalidPlacementException, PlacementServiceException, DataModelException, AdvisorException, InvalidEnsembleIdException;
	
	/**
	 * compute removal plan
	 * @param ctxt
	 * @param out
	 * @param removeVSCId
	 * @param ops
	 * @param goals
	 * @return
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException
	 * @throws DataModelException
	 * @throws InvalidEnsembleIdException 
	 * @throws AdvisorException 
	 */
	public Plan getRemovalPlan(IJobContext ctxt,SimpleReference<PEEvacuationPlan> out,String removeVSCId,  Set<Operation> ops, 
			Set<IPlacementService.OptimizationGoal> goals) throws InvalidPlacementException, PlacementServiceException, DataModelException, InvalidEnsembleIdException, AdvisorException;
	
	/**
	 * get evacuation plan
	 * @param ctxt
	 * @param yesno
	 * @param tobeEvacHostIds
	 * @param migrationMethod
	 * @param freezeMigrations
	 * @param reactive
	 * @param allowInterruptingOngoingMigration
	 * @param ops
	 * @param goals
	 * @return
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException
	 * @throws DataModelException
	 * @throws InvalidEnsembleIdException
	 * @throws AdvisorException
	 * @throws InvalidInputSetException 
	 */
	public Plan getEvacuationPlan(IJobContext ctxt,SimpleReference<PEEvacuationPlan> yesno,Set<String> tobeEvacHostIds, 
			IPlacementService.MigrationMethod migrationMethod, boolean freezeMigrations, boolean reactive, boolean allowInterruptingOngoingMigration,
			Set<Operation> ops, Set<IPlacementService.OptimizationGoal> goals) throws InvalidPlacementException, PlacementServiceException, DataModelException, InvalidEnsembleIdException, AdvisorException, InvalidInputSetException;
	
	/**
	 * get an urgent evacuation plan
	 * @param ctxt
	 * @param yesno
	 * @param tobeEvacHostIds
	 * @param migrationMethod
	 * @param ops
	 * @param goals
	 * @return
	 * @throws DataModelException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidEnsembleIdException 
	 * @throws PlacementServiceException 
	 * @throws InvalidInputSetException 
	 */
	public Plan getUrgentEvacuationPlan(IJobContext ctxt,
			SimpleReference<PEEvacuationPlan> yesno,
			Set<String> tobeEvacHostIds,IPlacementService.MigrationMethod migrationMethod, 
			Set<Operation> ops, Set<IPlacementService.OptimizationGoal> goals) 
					throws DataModelException, PlacementServiceException,
					InvalidEnsembleIdException, InvalidPlacementException, InvalidInputSetException;
	

	/**
	 * get an urgent evacuation plan
	 * @param ctxt
	 * @param yesno
	 * @param goals 
	 * @param ops 
	 * @param migrationMethod 
	 * @param tobeEvacHostId
	 * @return
	 * @throws DataModelException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidEnsembleIdException 
	 * @throws PlacementServiceException 
	 * @throws InvalidInputSetException 
	 */
	public Plan getUrgentEvacuationPlan(IJobContext ctxt,
			SimpleReference<PEEvacuationPlan> yesno,
			String tobeEvacHostId, IPlacementService.MigrationMethod migrationMethod, Set<Operation> ops, Set<IPlacementService.OptimizationGoal> goals)
					throws DataModelException, PlacementServiceException,
					InvalidEnsembleIdException, InvalidPlacementException, InvalidInputSetException;
	

	/**
	 * Validate the generated plan
	 * 
	 * @param jobContext
	 * @param plan
	 * @return ParallelPlan object having inter dependency, if necessary
	 */
	public ParallelPlan validateComputePlan(IJobContext jobContext, Plan plan,  Set<Operation> ops, boolean applyKeepOpt, boolean applyTempKeepOpt, boolean applyNoGhostPassive)
			throws DataModelException, PlacementServiceException, InvalidEnsembleIdException, StalePlanException;

	/**
	 * callback to header core to be able to do any cleanups.
	 * @param jobContext
	 */
	public void afterJobCleanup(IJobContext jobContext);
	
	/**
	 * cancelPlanReservations
	 * @param ctxt
	 * @param out
	 * @param resultSoFar
	 * @return
	 */
	public Plan cancelPlanReservations(IJobContext ctxt,
			SimpleReference<PEEvacuationPlan> out,  Set<Operation> ops, 
			PlanComputationResult resultSoFar, boolean clientWillEnforceFifoOrderOnNRPlans, Set<IPlacementService.OptimizationGoal> goals) 
			throws StaleNonReservingPlanException, PlacementServiceException;
	


	/**
	 * validate a relocation plan
	 * @param ctx
	 * @param yesno
	 * @param relocations
	 * @param ops
	 * @param goals
	 * @return
	 * @throws InvalidPlacementException
	 * @throws PlacementServiceException
	 * @throws DataModelException
	 * @throws InvalidEnsembleIdException
	 * @throws AdvisorException
	 * @throws InvalidInputSetException 
	 */
	public Plan getRelocationPlan(IJobContext ctx,SimpleReference<PEEvacuationPlan> yesno, 
			HashMap<String,String> relocations, IPlacementService.MigrationMethod migrationMethod, Set<Operation> ops,Set<IPlacementService.OptimizationGoal> goals)
					throws InvalidPlacementException,PlacementServiceException,DataModelException,InvalidEnsembleIdException, AdvisorException, InvalidInputSetException;

}
