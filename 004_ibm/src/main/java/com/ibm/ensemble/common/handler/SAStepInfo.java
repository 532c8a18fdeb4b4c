/*
 * Records the outcome of one executed operation: the operation, its StepStatus, the
 * PivotExecutionExceptions raised while running it, and a text log of progress. The status can be
 * replaced with setStatus and further exceptions appended after construction. Each markProgress
 * call appends one timestamped line that getProgress returns whole. None of the methods are
 * synchronized.
 */
package com.ibm.ensemble.common.handler;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;

import java.util.Vector;

public class SAStepInfo implements StepInfo
{

    static final Class<SAStepInfo> sCLASS = SAStepInfo.class;
    static final String            CLASSNAME = sCLASS.getSimpleName();

    private Operation              _op;
    private StepStatus             _status;
    /**
     * May be null when the first constructor is given null; getExceptions then returns null until
     * addAnotherException creates a vector.
     */
    private Vector<PivotExecutionException>          _exs;

    /**
     * Grows by string concatenation, one line per markProgress call, each ending in a newline.
     */
    private String                 executionProgress = "";

    /**
     * Keeps the caller's vector by reference, so later additions here also appear in the caller's
     * vector.
     */
    public SAStepInfo(final Operation op,
            final StepStatus status,
            Vector<PivotExecutionException> exs)
    {
        _op = op;
        _status = status;
        _exs = exs;
    }

    /**
     * Wraps a single exception in a new vector; a null e is stored as a null element, giving a
     * count of 1.
     */
    public SAStepInfo(final Operation op,
            final StepStatus status, final PivotExecutionException e)
    {
        _op = op;
        _status = status;
        _exs = new Vector<PivotExecutionException>();
        _exs.add(e);
    }

    @Override
    public Vector<PivotExecutionException> getExceptions()
    {
        return _exs;
    }

    public void addAnotherException(PivotExecutionException he)
    {
        // Creates the vector on first use when construction supplied null.
        if (_exs == null)
        {
            _exs = new Vector<PivotExecutionException>();
        }
        _exs.add(he);
    }

    @Override
    public Operation getOperation()
    {
        return _op;
    }

    @Override
    public StepStatus getStatus()
    {
        return _status;
    }

    public void setStatus(final StepStatus status)
    {
        _status = status;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Shows the exception count, or nothing after the "#=" when the vector is null; _op must
        // be non-null here or getOpName throws.
        sb.append(CLASSNAME + " Op=" + _op.getOpName() + " status="
                + _status + " handlerExcep-tion#=" + (_exs != null ? _exs.size() : ""));

        return sb.toString();
    }

    @Override
    public void markProgress(final PivotException.ExecutionPoint step,
            final String stepDetail,
            boolean start)
    {
        long now = System.currentTimeMillis();
        // With start true, step PRE_STEP, detail "create" and now 1000, the appended line is
        // "step: PRE_STEP create about to start at 1000".
        String actionVerb = start?" about to start":" completed OK";
        executionProgress += "step: " + step.name() + " " + stepDetail + actionVerb + " at " + now + "\n";
    }

    @Override
    public void markProgress(PivotException.ExecutionPoint step, String stepDetail,
            PivotExecutionException failure)
    {
        long now = System.currentTimeMillis();
        // The failure is included through its string form, so the log shows whatever that
        // exception's toString returns.
        executionProgress += "step: " + step.name() + " " + stepDetail + " caught exception " + failure + " at " + now + "\n";
    }

    @Override
    public String getProgress()
    {
        return executionProgress;
    }

}
