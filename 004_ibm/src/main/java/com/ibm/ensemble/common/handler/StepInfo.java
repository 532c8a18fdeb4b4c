/*
 * Describes one executed step: its operation, its StepStatus and the exceptions it raised, plus a
 * growing text log of progress. SAStepInfo implements it by appending timestamped lines on each
 * markProgress call.
 */
package com.ibm.ensemble.common.handler;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;

import java.util.Vector;

public interface StepInfo
{
    public static final String START_EXECUTION_PROGRESS         = "";

    public Operation getOperation();

    public StepStatus getStatus();

    public Vector<PivotExecutionException> getExceptions();

    /**
     * The boolean marks whether the step is about to start (true) or has completed (false).
     */
    public void markProgress(PivotException.ExecutionPoint step, String stepDetail, boolean start);

    public void markProgress(PivotException.ExecutionPoint step, String stepDetail, PivotExecutionException failure);

    public String getProgress();

}
