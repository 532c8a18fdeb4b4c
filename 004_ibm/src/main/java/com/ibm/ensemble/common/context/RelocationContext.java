package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * Common root object for context implementations that model 
 * <i>relocation requests</i>, specifically <i>optimize</i> and evacuation.
 * 
 **/
public abstract class RelocationContext extends EnsembleContext {
	
	
    /**
     * Constructs a context object using the given job context and evacuation plan.
     * 
     * @param jobContext the job context
     * @param evacuationPlan the evacuation plan
     * @throws PlacementServiceException
     */
    public RelocationContext(IJobContext jobContext, PEEvacuationPlan evacuationPlan) throws PlacementServiceException {
    	// Only forwards to EnsembleContext. It adds no state, so optimize and evacuation contexts
    	// can be handled through one type.
    	super(jobContext, evacuationPlan);
    }
}
