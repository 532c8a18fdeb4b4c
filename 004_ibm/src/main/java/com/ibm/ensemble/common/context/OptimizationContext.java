package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Set;

/**
 * The context implementation for <i>optimize</i>.
 * 
 **/
public class OptimizationContext extends RelocationContext {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
    "(C) COPYRIGHT 2009 All Rights Reserved. " +
    "US Government Users restricted Rights - Use, Duplication or Disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corporation.";
	
	/** 
	 * Constructs {@code OptimizationContext} for a given jobContext with an empty evacuation plan.
	 * 
	 * @param jobContext
	 * @throws PlacementServiceException
	 */
	public OptimizationContext(IJobContext jobContext) throws PlacementServiceException {
         // Supplies a plan that gives no relocation target for any VE and empty sets for
         // everything else, so optimize runs with no evacuation constraints.
         this(jobContext, new PEEvacuationPlan() {
         
             public PhysicalEntityID getRelocationTarget(VirtualEntityID veId) {
                 return null;
             }
             
             public Set<VirtualEntityID> getProtectedVEs() {
                 // A new set is returned on every call, so adding to one result never changes what
                 // later calls see.
                 return new HashSet<VirtualEntityID>();
             }
             
             public Set<AdviceElementViolation> getAeViolationSet() {
                 return new HashSet<AdviceElementViolation>();
             }
             
             public Set<PhysicalEntityID> getRelocationTargets() {
                 return new HashSet<PhysicalEntityID>();
             }
         });//end constructor call 
	}
	
    /**
     * Constructs {@code OptimizationContext} for a given jobContext and an evacuation plan.
     * 
     * @param jobContext the job context
     * @param evacuationPlan the evacuation plan
     * @throws PlacementServiceException
     */
	
    public OptimizationContext(IJobContext jobContext, PEEvacuationPlan evacuationPlan) throws PlacementServiceException {
    	// Adds no state; ensemble id, qualifiers and job checks all come from EnsembleContext.
    	super(jobContext, evacuationPlan);
    }

	/**
	 * Returns a string representation of the reference implementation of this context.
	 * 
	 * {@inheritDoc}
	 */
	@Override
    public String toString()
    {
		StringBuffer buff = new StringBuffer();
		
		buff.append(OptimizationContext.class.getName());
		
		buff.append("\n Ensemble Id: " + getEnsembleId());

		IJobContext jobContext = getJobContext();

		if (jobContext != null) {
			String jobContextValue = jobContext.toString();
			buff.append("\n Optimization Job Context: " + jobContextValue);
		}
		
		buff.append("\n");
		
        return buff.toString(); 	
	}
}
