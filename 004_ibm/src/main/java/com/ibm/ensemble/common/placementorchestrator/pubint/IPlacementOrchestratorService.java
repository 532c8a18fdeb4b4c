package com.ibm.ensemble.common.placementorchestrator.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidTaskIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.util.HashMap;
import java.util.Set;

/**
 * The public interface to the PlacementOrchestratorService class.
 */
public interface IPlacementOrchestratorService {

	// The name of this service.
	public static final String SERVICE_NAME = 
			IPlacementOrchestratorService.class.getName();
	
	
	//=========================================================================
	
	/**
	 * If dry_run is false, move the VEs to the position described, returning
	 * the status of the move operation.
	 * If dry_run is true, no move is done, but the status of moving to that
	 * position is returned.
	 * 
	 * @param ctxt
	 * @param dry_run
	 * @param computationId 
	 * @param vscInfo
	 * @param synchronous
	 * @return
	 * @throws InvalidPlacementException 
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 */
	public PlanComputationResult computeDeployVSCPlan(IJobContext ctxt, VSCInfo vscInfo, boolean synchronous, boolean dry_run, Set<IPlacementService.OptimizationGoal> goals, int computationId) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;
	

	/**
	 * Compute an evacuation plan to evacuate all VE's current positioned in
	 * "tobeEvacHostIds" hosts, or construct a VSIOperationStatus that
	 * will evacuate all hosts in tobeEvacHostIds and move all
	 * required VE's.
	 * 
	 * @param ctxt
	 * @param synchronous 
	 * @param allHosts
	 * @param freezeMigrations 
	 * @param migrationMethod 
	 * @param evacuationReactive 
	 * @param allowInterruptingOngoingMigration 
	 * @return
	 * @throws InvalidPlacementException 
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult computeEvacuationPlan(IJobContext ctxt,boolean synchronous, Set<String> allHosts, IPlacementService.MigrationMethod migrationMethod, boolean freezeMigrations, boolean evacuationReactive, boolean allowInterruptingOngoingMigration, Set<IPlacementService.OptimizationGoal> goals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException;
	
	//=========================================================================
	
	/**
	 * Perform optimization with asynchronous response
	 * @param ctxt
	 * @param synch - if set to true, go to advisor synchronously
	 * @param goals
	 * @return
	 * @throws InvalidPlacementException 
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 */
	public PlanComputationResult computeOptimizationPlan(IJobContext ctxt, boolean synch, Set<IPlacementService.OptimizationGoal> goals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;
	
	//=========================================================================
	
	/**
	 * If dry_run is false, remove the VEs to the position described, returning
	 * the status of the remove operation.
	 * If dry_run is true, no move is done, but the status of moving to that
	 * position is returned.
	 * 
	 * @param ctxt
	 * @param synchronous
	 * @param ensemble_id
	 * @throws InvalidPlacementException 
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 */
	public PlanComputationResult computeRemoveVSCPlan(IJobContext ctxt,
			boolean synchronous, String ensemble_id, Set<IPlacementService.OptimizationGoal> goals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;
	
	
	//=========================================================================
	
	/**
	 * Execute a move operation designated by taskId. It could be any of the:
	 * (a) hosts evacuation
	 * or
	 * (b) VE moves to targets hosts
	 * or
	 * (c) VSC removals
	 * 
	 * @param ctxt
	 * @param synchronous
	 * @param resultOfPlanComputation 
	 * @param isUserResponsibleForPlanValidation - the client side must guarantee that plan validation is done by the user, if set to true 
	 * @return
	 * @throws InvalidTaskIdException 
	 * @throws InvalidEnsembleIdException 
	 * @throws PlacementServiceException 
	 */
	public PlanExecutionResult executePlan(IJobContext ctxt, boolean synchronous, PlanComputationResult resultOfPlanComputation, boolean isUserResponsibleForPlanValidation) throws InvalidTaskIdException, InvalidEnsembleIdException, PlacementServiceException;
	
	
	//=========================================================================

	/**
	 * Execute a plan, given a computation result for an urgent evacuation (of nodes)
	 * @param ctxt
	 * @param synchronous
	 * @param resultOfPlanComputation
	 * @param executionId - a unique identification of a plan execution job initiated by the INB client
	 * @return
	 * @throws InvalidTaskIdException
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 */	

	public PlanExecutionResult executeUrgentEvacuationPlan(IJobContext ctxt, boolean synchronous, PlanComputationResult resultOfPlanComputation, int executionId) throws InvalidTaskIdException, PlacementServiceException, InvalidEnsembleIdException;


	//=========================================================================
	
	/**
	 * Change the operational state of a specific VS. This is an Administrative/Operational runbook. An immediate action requested by the
	 * cluster manager.
	 * Optimizer may deviate from the originally generated deployment plan. 
	 * (Provide the optimizer the option for a "fast_best_effort" compute plan response - no optimization taken into account, only
	 * placement error avoidance)
	 *  
	 * @param ctxt
	 * @param synchronous
	 * @param ensembleId
	 * @param from
	 * @param to
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidPlacementException 
	 */
	public PlanComputationResult computeChangeVSCStatePlan(IJobContext ctxt, boolean synchronous,
			String ensembleId, IPlacementService.VsOperationalState from, IPlacementService.VsOperationalState to, Set<IPlacementService.OptimizationGoal> goals)
					throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;

	//=========================================================================
	
	/**
	 * Check for broken compliance/resiliency of VSC/VS. This is a recovery runbook originalting by the monitor system (health monitoring)
	 * provide four compliance violation report (any of the following):
	 * (1) HA: two members were mapped to the same host (at any stage) 
	 * or
	 * (4)
	 * performance bins (SLO/UE/WlO) cannot be met 
	 * or
	 * (+8)
	 * A managed physical entity is down (computeResource/switch  - this node corrective actions > $current-$current+1)
	 *  
	 * Optimizer may deviate from the originally generated deployment plan. 
	 * (Provide the optimizer the option for a "fast_best_effort" compute plan response - no optimization taken into account, only
	 * placement error avoidance)
	 *   
	 * @param ctxt
	 * @param synchronous
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidPlacementException 
	 */
	public PlanComputationResult checkCompliance(IJobContext ctxt, boolean synchronous, Set<IPlacementService.OptimizationGoal> goals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;
	


	//=========================================================================
	
	/**
	 * @param ctxt
	 * @param sync
	 * @param tobeEvacHostIds 
	 * @param migrationMethod 
	 * @param goals 
	 * @return
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult retrieveUrgentEvacuationPlan(
			IJobContext ctxt, boolean sync,
			Set<String> tobeEvacHostIds, IPlacementService.MigrationMethod migrationMethod, Set<IPlacementService.OptimizationGoal> goals)
					throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException;
	
	//=========================================================================
	
	/**
	 * clean up any internal caches
	 */
  public void cleanUp();

  
	/**
	 * Construct an operation status of plan cancellation.
	 * 
	 * @param context
	 * @param synchronous
	 * @param planComputedSoFar
	 * @param isFastAsPossible
	 * @param operations 
	 * @return
	 * @throws InvalidEnsembleIdException 
	 * @throws PlacementServiceException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult cancelPlanReservations(
			IJobContext context, boolean synchronous,  PlanComputationResult planComputedSoFar, boolean isFastAsPossible, Set<IPlacementService.OptimizationGoal> operations)
					throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException;


	/**
	 * Construct an operation status of plan cancellation for all outstanding computations.
	 * @param context
	 * @param synchronous
	 * @param goals 
	 * @param evacuationOnly
	 * @return
	 * @throws InvalidEnsembleIdException 
	 * @throws PlacementServiceException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult cancelAllPlanReservations(
			IJobContext context, boolean synchronous,  boolean evacuationOnly, Set<IPlacementService.OptimizationGoal> goals)
					throws InvalidEnsembleIdException, PlacementServiceException,
					InvalidPlacementException, InvalidInputSetException;
	
	//=========================================================================
	
	/**
	 * validate a relocation plan (i.e. host maintenance)
	 * @param context
	 * @param synchronous
	 * @param planComputedSoFar
	 * @param ops 
	 * @return
	 * @throws InvalidPlacementException 
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult validateRelocationPlan(
			IJobContext context, boolean synchronous,  HashMap<String, String> planComputedSoFar, IPlacementService.MigrationMethod migrationMethod, Set<IPlacementService.OptimizationGoal> ops)
					throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException;

	/**
	 * @param ctxt
	 * @param sync
	 * @param tobeEvacHostId 
	 * @param migrationMethod 
	 * @param goals 
	 * @return
	 * @throws PlacementServiceException 
	 * @throws InvalidEnsembleIdException 
	 * @throws InvalidPlacementException 
	 * @throws InvalidInputSetException 
	 */
	public PlanComputationResult retrieveUrgentEvacuationPlan(
			IJobContext ctxt, boolean sync,
			String tobeEvacHostId, IPlacementService.MigrationMethod migrationMethod, Set<IPlacementService.OptimizationGoal> goals)
					throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException;

}
