package com.ibm.ensemble.common.nbb.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.BadStateException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidTaskIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.util.HashMap;
import java.util.Set;

/**
 * Placement planning entry points. The compute and retrieve methods return a
 * PlanComputationResult, which can later be passed to executePlan, executeUrgentEvacuationPlan or
 * cancelPlanReservations. The dryRun flag on each call asks for emulation only, without producing
 * and storing a result. Each deprecated overload sits beside a replacement that takes a set of
 * OptimizationGoal, and the javadoc links to that replacement.
 */
public interface IPlacementService {
    /**
     * Holds the fully qualified interface name.
     */
    public final static String SERVICE_NAME = IPlacementService.class.getName();

    /**
     * These shared goal constants pair a goal type with a stock importance. PURE_PERFORMANCE_GOAL
     * and PURE_ENERGY_GOAL use UNIQUE_GOAL (HIGH, weight 1.0), and RESILIENCY_GOAL uses
     * ADDITIONAL_GOAL (MEDIAN, weight 0.2). For example, a set holding PURE_ENERGY_GOAL and
     * RESILIENCY_GOAL carries weights 1.0 and 0.2.
     */
    public static final OptimizationGoal PURE_PERFORMANCE_GOAL = new OptimizationGoal(OptimizationGoalType.PERFORMANCE,GoalImportance.UNIQUE_GOAL);
    public static final OptimizationGoal PURE_ENERGY_GOAL = new OptimizationGoal(OptimizationGoalType.ENERGY,GoalImportance.UNIQUE_GOAL);
    public static final OptimizationGoal RESILIENCY_GOAL = new OptimizationGoal(OptimizationGoalType.RESILIENCY,GoalImportance.ADDITIONAL_GOAL);

    /**
     * These are the goal types a caller can put in the goals set of the planning methods.
     */
    public static enum OptimizationGoalType{ PERFORMANCE, ENERGY, RESILIENCY};
    /**
     * These are the levels carried by GoalImportance, and the constant names are used as they
     * stand.
     */
    public static enum OptimizationLevel{ HIGH, MEDIAN, LOW};
    /**
     * Pairs a level with a numeric weight. The constructor is package-private, so code outside
     * this package can only use the two predefined instances, UNIQUE_GOAL and ADDITIONAL_GOAL.
     */
    public static class GoalImportance {
        OptimizationLevel optLevel;
        double optWeight;

        /**
         * The level and weight are stored as given, with no range check on the weight.
         */
        GoalImportance (OptimizationLevel level, double weight){
            this.optLevel = level;
            this.optWeight = weight;
        }
        /**
         * UNIQUE_GOAL is HIGH with weight 1.0, and ADDITIONAL_GOAL is MEDIAN with weight 0.2.
         */
        public final static GoalImportance UNIQUE_GOAL = new GoalImportance(OptimizationLevel.HIGH, 1.0);
        public final static GoalImportance ADDITIONAL_GOAL = new GoalImportance(OptimizationLevel.MEDIAN, 0.2);

        public OptimizationLevel getOptLevel() {
            return optLevel;
        }

        public double getOptWeight() {
            return optWeight;
        }
    }

    /**
     * A goal type plus its importance. The fields are private and have no setters, so a goal does
     * not change after construction. OptimizationGoal does not override equals or hashCode, so a
     * Set of goals keeps two separately built goals with the same type and importance as two
     * entries.
     */
    public static class OptimizationGoal {
        private OptimizationGoalType goalType;
        private GoalImportance goalImportance;

        public OptimizationGoalType getGoalType() {
            return goalType;
        }

        public GoalImportance getGoalImportance() {
            return goalImportance;
        }

        /**
         * Both arguments are stored as given; null is not rejected here.
         */
        public OptimizationGoal(OptimizationGoalType goalType, GoalImportance goalImportance){
            this.goalType = goalType;
            this.goalImportance = goalImportance;
        }
    }

    /**
     * This enum is separate from MOperation.OpType, so its REMOTE_RESTART is not the same constant
     * as the one declared there.
     */
    public static enum MigrationMethod {LIVE_MIGRATION, REMOTE_RESTART};

    /**
     * These are the states passed as the old and requested states of a VS to
     * computeChangeVSCStatePlan.
     */
    public static enum VsOperationalState {
        VSC_STATE_STARTED, VSC_STATE_STOPPED, VSC_STATE_SUSPENDED,
        VSC_STATE_SHUTDOWN, VSC_STATE_UNKNOWN
    }

    /**
     * Returns the version of the placement service.
     * 
     * @return The version as a string.
     */
    public String getVersion();

    /**
	 * Computes an "evacuation plan" for all or specified host(s) within an ensemble.
	 *
	 * @param jobContext Contextual information for this job.
	 * @param dryRun Whether this call to the placement service needs to be simulated only (!= "produce & memorize result"!).
	 * @param hostIds The hosts to evacuate.
	 *
	 * @throws {@link InvalidEnsembleIdException} Indicates that the provided ensemble identifier was not valid.
	 * @throws {@link InvalidInputSetException} Indicates that the provided set of inputs was not valid.
	 * @throws {@link AdvisorException} Indicates that the integrated advisor reported an error during policy computation.
	 * @throws {@link InvalidPlacementException} Indicates that no valid placement of all the VSCs could be found.
	 */
	public PlanComputationResult computeEvacuationPlan(IJobContext jobContext, boolean dryRun, Set<String> hostIds,
													   boolean separateDependentVsc,
                                                       MigrationMethod migrationMethod, boolean allowPowerDown, boolean mustBeUnique,
                                                       Set<OptimizationGoal> goals )
		throws InvalidEnsembleIdException, InvalidInputSetException,
			AdvisorException, InvalidPlacementException, DataModelException, PlacementServiceException;

    /**
     * Computes an "evacuation plan" for the specified hosts within an ensemble.
     *
     * @param jobContext Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be simulated only (!= "produce & memorize result"!).
     * @param hostIds The hosts to evacuate.
     */
    PlanComputationResult retrieveUrgentEvacuationPlan(IJobContext jobContext, boolean dryRun, Set<String> hostIds,
                                                              MigrationMethod migrationMethod,
                                                              Set<OptimizationGoal> goals);

    /**
     * Computes an "evacuation plan" for the specified host within an ensemble.
     *
     * @param jobContext Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be simulated only (!= "produce & memorize result"!).
     * @param hostId The host to evacuate.
     */
    PlanComputationResult retrieveUrgentEvacuationPlan(IJobContext jobContext, boolean dryRun, String hostId,
                                                              MigrationMethod migrationMethod,
                                                              Set<OptimizationGoal> goals);

    /**
	 * Computes a "placement plan" for a given set of virtual system containers (VSCs). That is, computes an appropriate
	 * optimal placement of this set within a target ensemble.
	 *
	 * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
	 * @param vscInfo The VSCInfo describing the VSCs to place.
	 *
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>AdvisorException</code> Indicates that the integrated advisor reported an error during policy computation.
	 * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
	 * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
	 * 
	 * @deprecated replaced by {@link #computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, Set,int)}
	 */
	@Deprecated
	public PlanComputationResult computeDeployVSCPlan(IJobContext jobContext, boolean dryRun,
													  VSCInfo vscInfo, boolean disableMigrationIndicator)
			throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException, DataModelException,
			PlacementServiceException;

    /**
     * Computes a "placement plan" for a given set of virtual system containers (VSCs). That is, computes an appropriate
     * optimal placement of this set within a target ensemble.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param vscInfo The VSCInfo describing the VSCs to place.
     *
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>AdvisorException</code> Indicates that the integrated advisor reported an error during policy computation.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
     *
     * @deprecated replaced by {@link #computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, Set,int)}
     */
    @Deprecated
	public PlanComputationResult computeDeployVSCPlan(IJobContext jobContext, boolean dryRun,
													  VSCInfo vscInfo,
													  boolean disableMigrationIndicator,
													  Set<OptimizationGoal> goals)
		throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException, DataModelException,
			PlacementServiceException;

    /**
	 * Computes a "placement plan" for a given set of virtual system containers (VSCs). That is, computes an appropriate
	 * optimal placement of this set within a target ensemble.
	 *
	 * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
	 * @param vscInfo The VSCInfo describing the VSCs to place.
	 *
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>AdvisorException</code> Indicates that the integrated advisor reported an error during policy computation.
	 * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
	 * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
	 * 
	 * @deprecated replaced by {@link #computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, Set,int)}
	 */
	@Deprecated
	public PlanComputationResult computeDeployVSCPlan(IJobContext jobContext,
                                                      boolean dryRun, VSCInfo vscInfo,
                                                      boolean disableMigrationIndicator, int vsPriority)
			throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException, DataModelException,
			PlacementServiceException;

    /**
     * Computes a "placement plan" for a given set of virtual system containers (VSCs). That is, computes an appropriate
     * optimal placement of this set within a target ensemble.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param vscInfo The VSCInfo describing the VSCs to place.
     * @param disableMigrationIndicator - used to prevent severely overloaded hosts from starting other VS'es.
     * @param goals optimization goals will be used to propose the best placement solution for optimization goals
     *
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>AdvisorException</code> Indicates that the integrated advisor reported an error during policy computation.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
     *
     */
    public PlanComputationResult computeDeployVSCPlan(IJobContext jobContext, boolean dryRun, VSCInfo vscInfo,
                                                      boolean disableMigrationIndicator, Set<OptimizationGoal> goals, int vsPriority)
    throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException, DataModelException,
    PlacementServiceException;


    /**
     * Generates compliance plan based upon the HostGroup and HGRuleSpecs, and executes it if requested.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun true iff this call to the placement service needs to be emulate only (!= "produce & store resource result")
     *
     * @throws {@link InvalidEnsembleIdException} Indicates that the provided ensemble identifier was not valid.
     * @throws {@link InvalidPlacementException} Indicates that no valid placement of all the VSC could be found.
     * @throws {@link DataModelException} Indicates that an error during the access of a Data Model.
     * @throws {@link PlacementServiceException} Indicates that some internal fatal error occurred during the plan computation.
     *
     * @return A <code>FlowResult</code> with the plan's ID, and execution summary.
     */
	public FlowResult checkCompliance(IJobContext jobContext, boolean dryRun) 
		throws InvalidEnsembleIdException, InvalidPlacementException, DataModelException,
			PlacementServiceException;

    /**
     * Computes an optimization plan for an ensemble that may improve ensemble efficiency.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun true iff this call to the placement service needs to be emulating only (!= "produce & store resource result")
     *
     * @throws {@link InvalidEnsembleIdException} Indicates that the provided ensemble identifier was not valid.
     * @throws {@link AdvisorException} Indicates that the integrated advisor reported an error during policy computation.
     * @throws {@link InvalidPlacementException} Indicates that no valid placement of all the VSCs could be found.
     * @throws {@link DataModelException} Indicates that an error during the access of a Data Model.
     * @throws {@link PlacementServiceException} Indicates that some internal fatal error occurred during the plan computation.
     *
     * @deprecated replaced by {@link #computeOptimizationPlan(IJobContext, boolean, Set)}
     */
    @Deprecated
	public PlanComputationResult computeOptimizationPlan(IJobContext jobContext, boolean dryRun)
		throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException, DataModelException,
			PlacementServiceException;

    /**
     * Computes an optimization plan for an ensemble that may improve ensemble efficiency.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun true iff this call to the placement service needs to be emulating only (!= "produce & store resource result")
     * @param goals optimization goals will be used to propose the best placement solution for optimization goals
     *
     * @throws {@link InvalidEnsembleIdException} Indicates that the provided ensemble identifier was not valid.
     * @throws {@link AdvisorException} Indicates that the integrated advisor reported an error during policy computation.
     * @throws {@link InvalidPlacementException} Indicates that no valid placement of all the VSCs could be found.
     * @throws {@link DataModelException} Indicates that an error during the access of a Data Model.
     * @throws {@link PlacementServiceException} Indicates that some internal fatal error occurred during the plan computation.
     *
     */
    PlanComputationResult computeOptimizationPlan(IJobContext jobContext, boolean dryRun, Set<OptimizationGoal> goals)
    throws InvalidEnsembleIdException, AdvisorException, InvalidPlacementException,
    DataModelException, PlacementServiceException;

    /**
     * @deprecated replaced by {@link #executePlan(IJobContext, boolean, PlanComputationResult, boolean)}
	 */
	@Deprecated
	public PlanExecutionResult executePlan(IJobContext jobContext, boolean dryRun, PlanComputationResult planComputationResult)
		throws InvalidEnsembleIdException, InvalidTaskIdException, HandlerException, DataModelException, StalePlanException, PlacementServiceException;

    /**
     * Executes a placement plan.
     *
     * @param jobContext Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param planComputationResult The result of the call to one of the compute plan methods.
     * @param forceExecution Whether to force the execution of the plan.
     *
     * @return The result of the plan execution.
     *
     * @throws {@link InvalidEnsembleIdException} Indicates that the provided ensemble identifier was not valid.
     * @throws {@link InvalidTaskIdException} Indicates that the provided plan identifier is no longer valid.
     * @throws {@link HandlerException} Indicates that an error occurred during the ensuing adapter command.
     * @throws {@link DataModelException} Indicates that an error during the access of a Data Model.
     * @throws {@link StalePlanException} Indicates that the requested plan is no longer valid with respect to internally maintained internal planning state.
     * @throws {@link PlacementServiceException} Indicates that some internal fatal error occurred during the plan execution.
     */
    public PlanExecutionResult executePlan(IJobContext jobContext, boolean dryRun, PlanComputationResult planComputationResult, boolean forceExecution)
            throws InvalidEnsembleIdException, InvalidTaskIdException, HandlerException, DataModelException, StalePlanException, PlacementServiceException;

	/**
     * @deprecated Replaced by {@link #cancelPlanReservations(IJobContext, boolean, PlanComputationResult, boolean)}
     *
     * Cancels all plan reservations.
	 *
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>InvalidTaskIdException</code> Indicates that the provided task identifier is no longer valid.
	 * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan cancellation.
	 * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSCs could be found.
     * @throws {@link InvalidInputSetException} Indicates that the provided set of inputs was not valid.
	 */
	@Deprecated
    public PlanComputationResult cancelAllPlanReservations(IJobContext jobContext, boolean dryRun)
            throws InvalidEnsembleIdException, InvalidTaskIdException, DataModelException,
            PlacementServiceException, InvalidPlacementException, InvalidInputSetException;

    /**
	 * Executes a plan for an urgent evacuation.
     *
	 * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulated only (!= "produce & memorize result"!).
	 * @param planResult The plan created with the retrieveUrgentEvacuationPlan() APIs.
	 * @return The result of the plan execution.
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>InvalidTaskIdException</code> Indicates that the provided plan identifier is no longer valid.
	 * @throws <code>HandlerException</code> Indicates that an error occurred during the ensuing adapter command.
	 * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
	 * @throws <code>StalePlanException</code> Indicates that the requested plan is no longer valid with respect to internally maintained internal planning state.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan execution.
	 */
	public PlanExecutionResult executeUrgentEvacuationPlan(IJobContext jobContext, boolean dryRun, PlanComputationResult planResult, int vsPriority)
		throws InvalidEnsembleIdException, InvalidTaskIdException, HandlerException, DataModelException, StalePlanException,
			PlacementServiceException;

    /**
     * Computes if this is possible a "plan" for changing the state of the target VSC.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param vsId The identifier of the Virtual System Container.
     *
     * @throws <code>BadStateException</code> Indicates that the VS cannot be started in its current state.
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan execution.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement was found to startup the VSC.
     *
     * @deprecated replaced by {@link #computeChangeVSCStatePlan(IJobContext, boolean, String, VsOperationalState, VsOperationalState, Set)}
     */
    @Deprecated
	public PlanComputationResult computeChangeVSCStatePlan(IJobContext jobContext, boolean dryRun,
                                                		   String vsId, VsOperationalState old, VsOperationalState requested)
		throws InvalidEnsembleIdException, HandlerException, BadStateException, DataModelException,
			PlacementServiceException, InvalidPlacementException;

    /**
     * Computes if this is possible a "plan" for changing the state of the target VSC.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param vsId The identifier of the Virtual System Container.
     * @param goals optimization goals will be used to propose the best placement of this VS
     *
     * @throws <code>BadStateException</code> Indicates that the VS cannot be started in its current state.
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan execution.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement was found to startup the VSC.
     *
     */
    public PlanComputationResult computeChangeVSCStatePlan(IJobContext jobContext, boolean dryRun, String vsId,
                                                           VsOperationalState oldState, VsOperationalState currentState,
                                                           Set<OptimizationGoal> goals)
    throws InvalidEnsembleIdException, HandlerException, BadStateException, DataModelException,
    PlacementServiceException, InvalidPlacementException;

    /**
	 * Computes a plan for removing the target virtual system.
	 * 
	 * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
	 * @param vsId The Id of this Virtual System Container to finally be removed from the target ensemble.
	 *
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
	 * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
	 * 
	 * @deprecated replaced by {@link #computeRemoveVSCPlan(IJobContext, boolean, String, Set)}
	 */
    @Deprecated
	public PlanComputationResult computeRemoveVSCPlan(IJobContext jobContext, boolean dryRun,
													  String vsId)
		throws InvalidEnsembleIdException, DataModelException, PlacementServiceException,
			InvalidPlacementException;

    /**
     * Computes a plan for removing the target virtual system.
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param vsId The Id of this Virtual System Container to finally be removed from the target ensemble.
     * @param goals Optimization goals will be used to propose the best placement of this VS after removing one VS
     *
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSC could be found.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan computation.
     *
     */
    public PlanComputationResult computeRemoveVSCPlan(IJobContext jobContext, boolean dryRun, String vsId,
                                                      Set<OptimizationGoal> goals)
    throws InvalidEnsembleIdException, DataModelException, PlacementServiceException,
    InvalidPlacementException;

	/**
	 * Provides the status of a plan based on the Placement specific plan identifier.
	 * 
	 * @param jobContext  Contextual information for this job.
	 * @param taskId The plan identifier to query.
	 *
	 * @throws <code>InvalidTaskIdException</code> Indicates that the provided plan identifier is no longer valid.
	 * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
	 * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan query.
	 */
	public FlowResult getTaskStatus(IJobContext jobContext, String taskId)
		throws InvalidTaskIdException, InvalidEnsembleIdException, PlacementServiceException;


    /**
     * Validates a user-specified operation plan, and if successful,
     * returns it as an operations plan with a timing summary
     *
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param relocations relocation requests to be validated
     *
     * @throws com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException
     * @throws com.ibm.ensemble.common.exceptions.InvalidInputSetException
     * @throws com.ibm.ensemble.common.exceptions.AdvisorException
     * @throws com.ibm.ensemble.common.exceptions.InvalidPlacementException
     * @throws com.ibm.ensemble.common.exceptions.DataModelException
     * @throws com.ibm.ensemble.common.exceptions.PlacementServiceException
     */
    public PlanComputationResult validateRelocationPlan(IJobContext jobContext, boolean dryRun, HashMap<String,String> relocations, MigrationMethod method, Set<OptimizationGoal> goals)
    throws InvalidEnsembleIdException, InvalidInputSetException, AdvisorException,
    InvalidPlacementException, DataModelException, PlacementServiceException;

    /**
     *
     * Cancels the reservations of the given plan.
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param planResult The plan to cancel reservations for.
     *
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>InvalidTaskIdException</code> Indicates that the provided plan identifier is no longer valid.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan cancellation.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSCs could be found.
     * {@link InvalidInputSetException}
     */
    public PlanComputationResult cancelPlanReservations(IJobContext jobContext, boolean dryRun, PlanComputationResult planResult, boolean forceExecute)
            throws InvalidEnsembleIdException, InvalidTaskIdException, DataModelException, PlacementServiceException,
            InvalidPlacementException, InvalidInputSetException;

    /**
     *
     * Cancels all plan reservations.
     * @param jobContext  Contextual information for this job.
     * @param dryRun Whether this call to the placement service needs to be emulate only (!= "produce & store resource result")
     * @param forceExecute - take advantage of a "stale" plan.  Dangerous, should only
     *        be used when an "enactResults" operation is in play
     *
     * @throws <code>InvalidEnsembleIdException</code> Indicates that the provided ensemble identifier was not valid.
     * @throws <code>InvalidTaskIdException</code> Indicates that the provided plan identifier is no longer valid.
     * @throws <code>DataModelException</code> Indicates that an error during the access of a Data Model.
     * @throws <code>PlacementServiceException</code> Indicates that some internal fatal error occurred during the plan cancellation.
     * @throws <code>InvalidPlacementException</code> Indicates that no valid placement of all the VSCs could be found.
     * {@link InvalidInputSetException}
     */

    public PlanComputationResult cancelAllPlanReservations(IJobContext jobContext, boolean dryRun, boolean forceExecute)
            throws InvalidEnsembleIdException, InvalidTaskIdException, DataModelException, PlacementServiceException,
            InvalidPlacementException, InvalidInputSetException;


}
