/*
 * Gives advisors a common base that stores their ID and domain type and rejects every kind of
 * advice by default. Each advice method throws UnsupportedOperationException, so a subclass
 * overrides only the kinds it supports. Work is started through getAdvisorInvocationWrapper, which
 * hands this advisor and its inputs to AdvisorCallableWrapper. That wrapper picks the advice
 * method from the context type and turns the UnsupportedOperationException into an
 * AdvisorException.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * A SAAbstactRegisteredAdvisor is the superclass of different SA Advisors
 * implementations
 * 
 */

public abstract class SAAbstactRegisteredAdvisor implements RegisteredAdvisor {
    private AdvisorID _advisorID;
    private AdvisorDomainType _adType;

    /**
     * Only subclasses can build advisors; both values are stored as given and returned unchanged
     * by the getters.
     */
    protected SAAbstactRegisteredAdvisor(AdvisorID advisorID, AdvisorDomainType adType) {
	this._advisorID = advisorID;
	this._adType = adType;
    }

    public AdvisorDomainType getAdvisorDomain() {
	return _adType;
    }

    public AdvisorID getAdvisorID() {
	return _advisorID;
    }

    public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env)
	    throws AdvisorException
    {
	// Reached for an OptimizationContext when a subclass does not override this method; the
	// unchecked exception is not an AdvisorException, so the wrapper wraps it.
	throw new UnsupportedOperationException("No support for Optimization Advice!");
    }

    public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment env,
	    Set<PhysicalEntityID> pe) throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for PE Evacuation Advice!");
    }

    public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment env,
	    Set<VirtualEntityID> ve) throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for VE Evacuation Advice!");
    }

    public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment env,
	    Set<VirtualEntityID> ve) throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for VE Urgent Evacuation Advice!");
    }

    public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
	    throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for VE Placement Advice!");
    }

    public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
	    throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for VSC Removal Advice!");
    }

    public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment env)
	    throws AdvisorException
    {
	throw new UnsupportedOperationException("No support for Check Compliance Advice!");
    }

    public Set<AdviceElement> getRelocVEPlacementAdvice(IJobContext jobContext, Environment env,
	    HashMap<VirtualEntityID, PhysicalEntityID> relocMap)
    {
	throw new UnsupportedOperationException("No support for VE Relocation Advice!");
    }

    /**
     * Builds a new wrapper on every call and does no advice work itself; nothing runs until call()
     * is invoked on the returned object.
     */
    public Callable<Set<AdviceElement>> getAdvisorInvocationWrapper(Context computationContext, IJobContext jobContext,
	    Environment env, Set<VirtualEntityID> veIDs, Set<PhysicalEntityID> peIDs,
	    HashMap<VirtualEntityID, PhysicalEntityID> relocMap)
    {
	return new AdvisorCallableWrapper(this, computationContext, jobContext, env, veIDs, peIDs, relocMap);
    }
}
