package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.Vector;

/**
 * A composite exception thrown when a plan was only partially executed.
 * 
 */
public class PartialPlanExecutionException extends CompositeHandlerException
{
    private Vector<StepInfo> stepInfos;
    private static final long serialVersionUID = -553874011364292877L;

    /**
     * Constructs exception with a collection of other related exceptions.
     * 
     * @param taskStatus
     *        TaskStatus to set on a TaskResult when this exception occurs.
     * @param causes
     *        Related exceptions that arose during partial executions of other steps.
     * @param thePlan
     *        Plan whose step infos are kept as part of this exception.
     */
    public PartialPlanExecutionException(TaskStatus taskStatus, Vector<PivotExecutionException> causes, Plan thePlan)
    {
        super(taskStatus, causes);
        stepInfos = new Vector<StepInfo>();
        // Step infos come from every operation of the plan, in plan order, not only the failed
        // ones; a plan without operations leaves the vector empty.
        for (Operation nextOp : thePlan.getOperations())
        {
            stepInfos.add(nextOp.getStepInfo());
        }
    }

    /**
     * Returns the held vector itself, so changes made by a caller are seen by later readers.
     */
    public Vector<StepInfo> getStepInfos()
    {
        return stepInfos;
    }
}
