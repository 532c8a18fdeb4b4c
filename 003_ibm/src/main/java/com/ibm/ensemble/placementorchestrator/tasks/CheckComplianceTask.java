/*
 * Defines a plan-computation task that checks the ensemble's placement against its optimization
 * goals. The constructor fixes the task's urgency at USER_WAITING. getThePlan marks the task as
 * executing and collects every operation the scheduler currently holds for the job context. It
 * passes these operations, the goals and the evacuation-plan reference to the placement optimizer,
 * and returns the optimizer's plan unchanged.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Task that checks whether the ensemble is in compliance with its optimization goals,
 * taking into account the operations that are already scheduled.
 */
public class CheckComplianceTask extends PlanComputationTask
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.";
    final static String TASK_PREFIX = "CheckComplianceTask-";
    static final Class<CheckComplianceTask> sCLASS = CheckComplianceTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();

    public CheckComplianceTask(final IJobContext jobContext, final boolean blockingTask, final boolean isInterruptable, 
            final Set<IPlacementService.OptimizationGoal> optimizationGoals) 
        throws InvalidEnsembleIdException, PlacementServiceException
    {
        // Passes the fixed string "N/A", the literal flags true and false, and USER_WAITING
        // urgency to the superclass; of the caller's two flags only blockingTask is forwarded.
        super(jobContext, "N/A", blockingTask, true, false, TaskUrgency.USER_WAITING, optimizationGoals); 
    }

    // interface method
    final String getTaskTypePrefix()
    {
        return TASK_PREFIX;
    }
    
    TaskType getTaskType()
    {
        return TaskType.CHECK_COMPLIANCE;
    }

    public boolean isInterruptable()
    {
        // Returns true for every instance of this task type.
        return true;
    }
 
    // interface method
    protected String getSecondPhaseSuffix()
    {
        final String METHOD = "getSecondPhaseSuffix";
        // Any call fails with a RuntimeException naming this method, so no caller may rely on a
        // second-phase suffix from this task type.
        throw new RuntimeException(METHOD+" this method should never have been invoked!");
    };

    public boolean abortOnFirstFailure()
    {
        // Always false for this task type.
        return false;
    }

    /**
     * Returns the plan computed by the placement optimizer's compliance check, given all operations
     * currently scheduled for this job context and the task's optimization goals.
     */
    public Plan getThePlan(final String vscId, final SimpleReference<PEEvacuationPlan> evacPlanRef) 
        throws InvalidPlacementException, DataModelException, PlacementServiceException, AdvisorException, InvalidEnsembleIdException, InvalidInputSetException
    {
        final String METHOD = "getThePlan";
        final Logger essentialLogger = jobContext.getLogger();
        // vscId appears only in this log line and plays no part in computing the plan.
        essentialLogger.fine(CLASSNAME+" "+METHOD+"@@@ invoked for "+this.getTaskId()+" with argument "+vscId
                +" jobContext="+getJobContext()+" now checking compliance...");
        
        // The status is set before the optimizer runs; if a later call throws, the exception
        // propagates and this method leaves the status at EXECUTING.
        setStatus(TaskStatus.EXECUTING);

        // Takes every operation the scheduler holds for this job context, so the check accounts
        // for work already scheduled and not only the current placement.
        Set<Operation> scheduledOperations = 
            this.getOperationsScheduler().getAllOperations(this.getJobContext());
                
        // evacPlanRef is handed to the optimizer as is; this method neither reads nor sets it.
        Plan thePlan = placementOptimizer.checkPlacementCompliance(this.getJobContext(), 
                evacPlanRef,
                scheduledOperations, 
                this.getOptimizationGoals());
        
        return thePlan;
    }
}
