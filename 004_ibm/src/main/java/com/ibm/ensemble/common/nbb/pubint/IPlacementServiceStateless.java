package com.ibm.ensemble.common.nbb.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.BadStateException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidResiliencyStateException;
import com.ibm.ensemble.common.exceptions.InvalidVscIdException;
import com.ibm.ensemble.common.exceptions.OVFParseException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.Set;

/**
 * Entry point of the placement service. Every call names its ensemble through the IJobContext.
 * Plans are produced and run in separate calls: a compute method returns a Plan, and executePlan
 * or executeUrgentEvacuationPlan later runs it by its plan id. Per the synchronization notes,
 * syncDMChangeStart and syncDMChangeEnd run once each, in that order. No other call for the same
 * ensemble may overlap them, and implementations may rely on that, so callers must serialize calls
 * per ensemble.
 */
public interface IPlacementServiceStateless {

   /**
    * Operational states of a VS container. computeChangeVSCStatePlan takes one constant as the
    * current state and one as the target, and rejects a target equal to the current one. Every
    * state change therefore needs two different constants.
    */
   public enum VsOperationalState  {
      VSC_STATE_STARTED, VSC_STATE_STOPPED, VSC_STATE_SUSPENDED, VSC_STATE_SHUTDOWN
   }

	/**
	 * Migration choice passed to both computeEvacuationPlan and retrieveUrgentEvacuationPlan. The
	 * urgent variant fails when no evacuation plan was precomputed at failure time.
	 */
	public enum MigrationMethod {
		LIVE_MIGRATION, REMOTE_RESTART;
	}

   /**
    * Holds the fully qualified interface name,
    * "com.ibm.ensemble.common.nbb.pubint.IPlacementServiceStateless". Renaming or moving the
    * interface changes this key, and every lookup made through the constant follows it.
    */
   final public static String SERVICE_NAME = IPlacementServiceStateless.class.getName();

   // ///////////////////////////////////////////////////////////////
   //                   Synchronization API
   // ///////////////////////////////////////////////////////////////
   /**
    * NOTE: we assume that the following methods are called in sequence, once
    * for a given ensemble, not overlapping; no other methods for the same
    * ensemble id are allowed/executed concurrently
    *
    * First operation to be done before adapter re-syncing
    *
    * */
   void syncDMChangeStart(IJobContext context) throws InvalidEnsembleIdException, PlacementServiceException;

   /** Finish adapter re-syncing by committing the changes */
   void syncDMChangeEnd(IJobContext context) throws InvalidEnsembleIdException, PlacementServiceException;

   /** Create and initialize a new ensemble (called once for a given id)
    * An ensemble refers to all the entities under management, i.e. hosts, hypervisors and VS containers */
   void createEnsemble(IJobContext context) throws InvalidEnsembleIdException, PlacementServiceException;

   /** Delete/remove ensemble: ensemble id can no longer be used with other methods from this interface */
   void deleteEnsemble(IJobContext context) throws InvalidEnsembleIdException, PlacementServiceException;

   // ///////////////////////////////////////////////////////////////
   //                   Placement API
   // ///////////////////////////////////////////////////////////////
   Plan computeEvacuationPlan(IJobContext context, boolean simulationFlag, Set<String> hostIds, MigrationMethod migrationMethod) throws InvalidEnsembleIdException, InvalidInputSetException,
          AdvisorException, InvalidPlacementException, DataModelException, PlacementServiceException;

   /** Returns the evacuation plan (pre-calculated at the failure time). 
    * Fails if not available. */
   Plan retrieveUrgentEvacuationPlan(IJobContext context, boolean simulationFlag, Set<String> hostIds, MigrationMethod migrationMethod) throws InvalidEnsembleIdException, 
      InvalidInputSetException, InvalidResiliencyStateException, DataModelException, PlacementServiceException;

   /**
    * Computes a plan to deploy a VSC.
    *
    * @param context
    * @param simulationFlag
    * @param ovfDescriptor
    * @param disableHa
    * @return Plan
    * @throws OVFParseException
    * @throws InvalidEnsembleIdException
    * @throws InvalidVscIdException
    * @throws AdvisorException
    * @throws InvalidPlacementException
    * @throws DataModelException
    * @throws PlacementServiceException
    */
   Plan computeDeployVSCPlan(IJobContext context, boolean simulationFlag, String ovfDescriptor, boolean disableHa) throws OVFParseException, InvalidEnsembleIdException,
         InvalidVscIdException, AdvisorException, InvalidPlacementException, DataModelException, PlacementServiceException;

   /**
    * Computes an optimization plan.
    *
    * @param context
    * @return Plan
    * @throws InvalidEnsembleIdException
    * @throws AdvisorException
    * @throws InvalidPlacementException
    * @throws DataModelException
    * @throws PlacementServiceException
    */
   Plan computeOptimizationPlan(IJobContext context, boolean simulationFlag) throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException,
         DataModelException, PlacementServiceException;

   /**
    * Executes the given plan (for a given context).
    *
    * @param context
    * @param planId
    *           plan id to execute
    */
   void executePlan(IJobContext context, boolean isLongRunningJob, String planId) throws InvalidEnsembleIdException, HandlerException, DataModelException,
         PlanExecutionException;

    /**
    * Executes the given urgent evacuation plan (for a given context).
    *
    * @param context
    * @param planId
    *           plan id to execute
    * @param priority
    *           priority of the newly started plan (matching the priority of the
    *           evacuation job)
    */
   void executeUrgentEvacuationPlan(IJobContext context, boolean isLongRunningJob, String planId, int priority) throws InvalidEnsembleIdException, HandlerException,
         DataModelException, PlanExecutionException;

   /**
    * Computes operational state transition plan. Target state must be different
    * from the current state, otherwise an error message is returned.
    *
    * @param context
    * @param vscId
    *           UUID for entity as used in DM
    * @param currentState
    * @param targetState
    * @return Plan
    * @throws InvalidEnsembleIdException
    * @throws InvalidVscIdException
    * @throws HandlerException
    * @throws BadStateException
    * @throws DataModelException
    * @throws PlacementServiceException
    */
	Plan computeChangeVSCStatePlan(IJobContext context,
			boolean isLongRunningJob, String vscId,
			VsOperationalState currentState, VsOperationalState targetState)
            throws InvalidEnsembleIdException, InvalidVscIdException,
            HandlerException, BadStateException, DataModelException,
            PlacementServiceException;

   /**
    * Computes an 'undeploy' plan for the given VSC id without destroying the id. 
    *
    * @param context
    * @param vscId
    *           UUID for entity as used in VRPS
    * @return Plan
    * @throws InvalidEnsembleIdException
    * @throws InvalidVscIdException
    * @throws DataModelException
    * @throws PlacementServiceException
    */
   Plan computeRemoveVSCPlan(IJobContext context, boolean isLongRunningJob, String vscId) throws InvalidEnsembleIdException,
         InvalidVscIdException, DataModelException, PlacementServiceException;

   /**
    * Retrieves status information about the status of a task for the given
    * context.
    * 
    * @param context
    * @throws PlacementServiceException
    */
   TaskStatus getTaskStatus(IJobContext context) throws PlacementServiceException;

	/**
	 * Calculates a plan to regain resiliency for the current HA placement
	 * of VMs
	 * 
	 * @param context
	 * @return A set of ids
	 * @throws InvalidEnsembleIdException
	 * @throws DataModelException
	 * @throws PlacementServiceException
	 */
	Set<String> regainResiliency(IJobContext context)
            throws InvalidEnsembleIdException, DataModelException,
            PlacementServiceException;

}
