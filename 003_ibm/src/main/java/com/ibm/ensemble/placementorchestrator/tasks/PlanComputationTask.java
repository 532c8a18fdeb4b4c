/*
 * Supplies the shared run logic for the plan computation tasks. Subclasses implement getThePlan.
 * The final callBody calls it with a fresh reference for an evacuation plan and, if a plan comes
 * back, stores both on the PlanComputationResult built by initTaskResult. That result starts as
 * INITIALIZED and is registered with the results repository only for non-blocking tasks. The class
 * also holds the optimization goals that subclasses read through getOptimizationGoals, and an
 * abortOnFirstFailure switch that defaults to true.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.ResultsRepository;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;

/**
 * This extends OptimizationTask, so that a plan computation can be run as a
 * blocking or non-blocking task.
 */

public abstract class PlanComputationTask extends OptimizationTask {
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    static final Class<PlanComputationTask> sCLASS = PlanComputationTask.class;

    static final String CLASSNAME = sCLASS.getSimpleName();

    /**
     * Held as the constructor received it and returned by getOptimizationGoals without copying.
     */
    private final Set<IPlacementService.OptimizationGoal> optimizationGoals;
    /**
     * Starts true; setAbortOnFirstFailure is the only way in this class to change it.
     */
    private boolean abortOnFirstFailure=true;
    
    public PlanComputationTask(final IJobContext jobContext,
            final String vscId, final boolean blockingTask,
            final boolean isInterruptable, final boolean requiresReshuffle,
           final TaskUrgency urgency,
           final Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {
        // Urgency and the blocking and reshuffle flags go to OptimizationTask, with null as its
        // last argument.
        super(jobContext, vscId, blockingTask, urgency, requiresReshuffle, null );
        
        this.optimizationGoals = optimizationGoals;
    }

    /**
     * Initialize task result. This needs to be implemented for the callable
     * class
     * 
     * @param vscId
     */
    @Override
    protected final PlanComputationResult initTaskResult( final IJobContext jobContext, final String taskId,
            final String vscId) throws PlacementServiceException, InvalidEnsembleIdException {
        // Every result begins in the INITIALIZED state and carries the task and VSC ids.
        PlanComputationResult taskResult = new PlanComputationResult( jobContext, taskId, TaskStatus.INITIALIZED, 
                vscId);

        // Only a non-blocking task is registered, for example a PlanComputationStartTask built
        // with async true. A blocking task's result is not put in the repository here.
        if ( !shouldBlock() ) {
            ResultsRepository.registerResult(taskResult);
        }
        return taskResult;
    }

    /**
     * Compute and return the plan under question. This is implemented
     * differently for each subclass.
     * 
     * @param vscId
     * @param evacPlanRef 
     * receives the evacuation plan computed along with the plan
     * @throws InvalidInputSetException 
     */
    abstract public Plan getThePlan( String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef) throws InvalidPlacementException, DataModelException,
            PlacementServiceException,
            AdvisorException, InvalidEnsembleIdException, InvalidInputSetException;

    /**
     * Body for the plan computation. The main thing this does is set the plan
     * on the result, so that the underlying system picks it up.
     * 
     * @see com.ibm.ensemble.placementorchestrator.tasks.OptimizationTask#callBody(java.lang.String)
     */
    @Override
    protected final void callBody( String vscId) throws InvalidPlacementException,
            InvalidEnsembleIdException, DataModelException,
            PlacementServiceException, AdvisorException, InvalidInputSetException { 
        final String METHOD = "callBody";
        sLOGGER.info( CLASSNAME + ' ' + METHOD + "@@@ invoked with argument "
                + vscId);

        try {
            // A new empty reference is made on each run, so no evacuation plan from an earlier run
            // carries over.
            SimpleReference <PEEvacuationPlan> evacPlanRef = new SimpleReference <PEEvacuationPlan>();
           
            Plan thePlan = getThePlan(vscId, evacPlanRef);
            // A null plan, as PlanComputationStartTask returns, leaves the result untouched.
            if (thePlan != null) {
                getTaskResult().setPlan(thePlan);
                // The evacuation plan is copied only alongside a plan, and whatever the reference
                // holds after getThePlan is what gets stored.
                getTaskResult().setEvacuationPlan(evacPlanRef.getTarget());
            }
        } catch (PlacementServiceException pse) {
            // Each listed failure is rethrown unchanged. Because it leaves before setPlan, the
            // result keeps no plan.
            throw pse;
        } catch (InvalidPlacementException ipe) {
            throw ipe;
        } catch (DataModelException e) {
            throw e;
        } catch (AdvisorException e) {
            throw e;
        } catch (InvalidInputSetException e) {
            throw e;
        }
    }

    /**
     * Return the task result for this class.
     * 
     * @see com.ibm.ensemble.placementorchestrator.tasks.Task#getTaskResult()
     */
    @Override
    public final PlanComputationResult getTaskResult() {
        // The cast expects taskResult to be the object from initTaskResult, which is final here
        // and always builds a PlanComputationResult.
        return (PlanComputationResult) taskResult;
    }
    
    

    /**
     * Get the optimization goals for this task.
     */
    public Set<IPlacementService.OptimizationGoal> getOptimizationGoals() {
        return optimizationGoals;
    }

    @Override
    TaskType getTaskType() {
        // All plan computation tasks report COMPUTE_PLAN.
        return TaskType.COMPUTE_PLAN;
    }

    @Override
    public boolean isInterruptable() {
        // Returns false for every task in this hierarchy, since no subclass here overrides it.
        return false;
    }

    @Override
    protected String getSecondPhaseSuffix() {
        // Any call throws a RuntimeException, so callers must not ask a plan computation task for
        // this suffix.
        final String METHOD = "getSecondPhaseSuffix";
        throw new RuntimeException( METHOD + " this method should never have been invoked!");
    }

    @Override
    public boolean abortOnFirstFailure() {
        // Reports the field, which is true unless setAbortOnFirstFailure(false) has been called.
        return abortOnFirstFailure;
    }

    public void setAbortOnFirstFailure(boolean abortOnFirstFailure) {
        this.abortOnFirstFailure = abortOnFirstFailure;
    }
    
}
