/*
 * Runs one advisor as a task that returns its set of advice elements for one computation job. The
 * constructor captures the advisor, the two contexts, the environment and three possible inputs.
 * call() then picks one advisor method from the concrete type of the computation context and
 * passes only the input that method takes. Failures leave call() as AdvisorException, and the
 * start and end of each call go to the job's own logger.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.CancelPlanReservationContext;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.HostEvacuationContext;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.context.TargetedRelocationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.context.VsEvacuationContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

public class AdvisorCallableWrapper implements Callable<Set<AdviceElement>> {

    final static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    private RegisteredAdvisor theAdvisor;
    private Context computationContext;
    private IJobContext jobContext;
    private Environment env;
    /**
     * Each call uses at most one of these three inputs, chosen by the context type; for example, a
     * HostEvacuationContext uses only thePEIDs.
     */
    private Set<VirtualEntityID> theVEIDs;
    private Set<PhysicalEntityID> thePEIDs;
    private HashMap<VirtualEntityID, PhysicalEntityID> relocMap;

    public AdvisorCallableWrapper(RegisteredAdvisor theAdvisor, Context computationContext, IJobContext jobContext,
	    Environment env, Set<VirtualEntityID> veIDs, Set<PhysicalEntityID> peIDs, HashMap<VirtualEntityID, PhysicalEntityID> relocMap)
    {
	this.theAdvisor = theAdvisor;
	this.computationContext = computationContext;
	this.jobContext = jobContext;
	this.env = env;
	this.theVEIDs = veIDs;
	this.thePEIDs = peIDs;
	this.relocMap = relocMap;

    }

    /**
     * Returns the set from the chosen advisor method unchanged; the timing line is logged only
     * when that method returns normally, because an exception skips straight to the catch blocks.
     */
    public Set<AdviceElement> call() throws Exception {
	final String METHOD = "call";
	Logger essentialLogger = jobContext.getLogger();
	Set<AdviceElement> aeSet;
	try {
	    TimeMesurement tm = new TimeMesurement(this.getClass().getSimpleName() + " " + METHOD + " " + "for"
		    + " " + theAdvisor.getClass().getSimpleName() + " " + computationContext.getClass().getSimpleName());

	    essentialLogger.fine("Calling advisor " + theAdvisor.getClass().getSimpleName() + " to generate "
		    + theAdvisor.getAdvisorDomain() + " AEs for " + JobUtilities.getComputationPhase(jobContext) + " of "
		    + computationContext + " jobContext=" + jobContext);
	    // The first matching instanceof decides the method, so if one context type extends
	    // another, the earlier branch takes it; a TargetedRelocationContext, for example, passes
	    // relocMap to getRelocVEPlacementAdvice.
	    if (computationContext instanceof DeployContext) {
		aeSet = theAdvisor.getVEPlacementAdvice(jobContext, env, theVEIDs);
	    } else if (computationContext instanceof UrgentEvacuationContext) {
		aeSet = theAdvisor.getUrgentEvacVEPlacementAdvice(jobContext, env, theVEIDs);
	    } else if (computationContext instanceof CheckComplianceContext) {
		aeSet = theAdvisor.getCheckCompliancePlacementAdvice(jobContext, env);
	    } else if (computationContext instanceof CancelPlanReservationContext) {
		// A CancelPlanReservationContext is served by the same check-compliance method as
		// CheckComplianceContext.
		aeSet = theAdvisor.getCheckCompliancePlacementAdvice(jobContext, env);
	    } else if (computationContext instanceof HostEvacuationContext) {
		aeSet = theAdvisor.getEvacPEPlacementAdvice(jobContext, env, thePEIDs);
	    } else if (computationContext instanceof VsEvacuationContext) {
		aeSet = theAdvisor.getEvacVEPlacementAdvice(jobContext, env, theVEIDs);
	    } else if (computationContext instanceof OptimizationContext) {
		aeSet = theAdvisor.getOptimizedPlacementAdvice(jobContext, env);
	    } else if (computationContext instanceof RemoveContext) {
		aeSet = theAdvisor.getVERemovalAdvice(jobContext, env, theVEIDs);
	    } else if (computationContext instanceof TargetedRelocationContext) {
		aeSet = theAdvisor.getRelocVEPlacementAdvice(jobContext, env, relocMap);
	    } else {
		// Any context type not listed above is rejected here, and the first catch rethrows this
		// exception unchanged.
		throw new AdvisorException("Non supported context " + computationContext);
	    }
	    sLOGGER.info(tm.getMesureString());
	} catch (AdvisorException e) {
	    throw e;
	} catch (Exception e) {
	    // Other exceptions, such as the UnsupportedOperationException from
	    // SAAbstactRegisteredAdvisor's default methods, are wrapped so callers see only
	    // AdvisorException.
	    throw new AdvisorException(e);
	} finally {
	    // Runs on success and failure alike, so each start message gets a matching completion
	    // message.
	    essentialLogger.fine("Calling advisor " + theAdvisor.getClass().getSimpleName() + " complete" + " jobContext="
		    + jobContext);
	}

	return aeSet;
    }
}
