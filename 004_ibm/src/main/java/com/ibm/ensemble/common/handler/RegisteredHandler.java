package com.ibm.ensemble.common.handler;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.vrps.iface.RegisteredDomainApplicability;

import java.util.Vector;

/**
 * Callbacks a handler exposes around placement: plan callbacks receive the whole plan, step
 * callbacks one operation at a time.
 */
public interface RegisteredHandler
{
    public String getHandlerId();

    // Plan callbacks
    /**
     * Ask a handler if this job is allowed to be applied in this domain
     * 
     * @param ctx the job context
     * @return the handler's applicability for the job
     */
    public RegisteredDomainApplicability getHandlerApplicability(IJobContext ctx);

    public void prePlacementPlan(Plan thePlan) throws HandlerException;

    public void postPlacementPlan(Plan thePlan) throws HandlerException;

    public void planRecover(Plan thePlan) throws HandlerException;

    /**
     * Declares no checked exception, unlike the other plan callbacks.
     */
    public void planResult(Plan thePlan);

    // Step callbacks
    public void prePlacementStep(Operation nextOp) throws HandlerException;

    public void postPlacementStep(Operation op) throws HandlerException;

    /**
     * causes holds the execution exceptions recorded for the failed step.
     */
    public void stepRecover(Operation nextOp,
            Vector<PivotExecutionException> causes) throws HandlerException;

    public void stepResult(Operation nextOp);

}
