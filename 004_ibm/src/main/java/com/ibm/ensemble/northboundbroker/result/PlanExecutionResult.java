/*
 * Holds the outcome of executing a plan: the plan, integer lists of completed and failed steps,
 * the failure cause, and whether recovery succeeded along with its failure cause. Step info
 * objects are attached separately. Most members are plain accessors over fields that the full
 * constructor fills. Success is judged only from the inherited status.
 */
package com.ibm.ensemble.northboundbroker.result;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.handler.StepInfo;

import java.util.Vector;
import java.util.logging.Logger;

public class PlanExecutionResult extends FlowResult
{
    final static Class<PlanExecutionResult> sCLASS = PlanExecutionResult.class;
    final static String CLASSNAME = sCLASS.getSimpleName();
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    private Plan thePlan;
    private Vector<Integer> completedSteps;
    private Vector<Integer> failedSteps;
    private Exception cause;
    private boolean recoverySuccess;
    private Exception recoveryFailureCause;
    private Vector<StepInfo> stepInfos;


    /**
     * Placeholder result with status COMPLETED_SOFT_FAILED. The step lists, causes and step infos
     * stay null, and recoverySuccess stays false.
     */
    public PlanExecutionResult(IJobContext jobContext,Plan thePlan)
    {
        super(jobContext, "unknownTaskId", TaskStatus.COMPLETED_SOFT_FAILED,"UnknownVSCId",true);
        this.thePlan =  thePlan;
    }
    
    /**
     * Passes a null VSC id to the superclass. The vectors are stored by reference, so later
     * changes the caller makes to them show through the getters.
     */
    public PlanExecutionResult(IJobContext jobContext, String taskId, TaskStatus status, Plan thePlan,
            Vector<Integer> completedSteps, Vector<Integer> failedSteps, Exception cause, boolean recoverySuccess,
            Exception recoveryFailureCause) throws PlacementServiceException, InvalidEnsembleIdException {

        super(jobContext, taskId, status, null);
        this.setTaskId(taskId);
        this.thePlan = thePlan;
        this.completedSteps = completedSteps;
        this.failedSteps = failedSteps;
        this.cause = cause;
        this.recoverySuccess = recoverySuccess;
        this.recoveryFailureCause = recoveryFailureCause;
    }

    public Plan getThePlan()
    {
        return thePlan;
    }

    public void setThePlan(Plan thePlan)
    {
        this.thePlan = thePlan;
    }

    /**
     * True only for COMPLETED_OK. It ignores failedSteps and cause, so any other status, including
     * COMPLETED_SOFT_FAILED, gives false.
     */
    public boolean isSuccess()
    {
        return getStatus() == TaskStatus.COMPLETED_OK;
    }

    public Vector<Integer> getCompletedSteps()
    {
        return completedSteps;
    }

    public void setCompletedSteps(Vector<Integer> completedSteps)
    {
        this.completedSteps = completedSteps;
    }

    public Vector<Integer> getFailedSteps()
    {
        return failedSteps;
    }

    public void setFailedSteps(Vector<Integer> failedSteps)
    {
        this.failedSteps = failedSteps;
    }

    public Exception getCause()
    {
        return cause;
    }

    public void setCause(Exception cause)
    {
        this.cause = cause;
    }

    public boolean isRecoverySuccess()
    {
        return recoverySuccess;
    }

    public void setRecoverySuccess(boolean recoverySuccess)
    {
        this.recoverySuccess = recoverySuccess;
    }

    public Exception getRecoveryFailureCause()
    {
        return recoveryFailureCause;
    }

    public void setRecoveryFailureCause(Exception recoveryFailureCause)
    {
        this.recoveryFailureCause = recoveryFailureCause;
    }

    /**
     * Neither constructor sets stepInfos, so it is null until this setter is called.
     */
    public void setStepInfos(Vector<StepInfo> stepInfos)
    {
        this.stepInfos = stepInfos;
    }

    public Vector<StepInfo> getStepInfos()
    {
        return stepInfos;
    }
    
}
