package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 *  Carries all the necessary information for a plan computation, through the whole process.  See the 
 *  implementing class for documentation
 *
 */
public interface Context
{
    // Ensemble Id
    public String getEnsembleId();

    // Job object 
    public IJobContext getJobContext();

    /**
     * Typed as Object, so callers must cast to the qualifier type the implementation stores.
     */
    public Object getComputationJobQualifiers();

    /**
     * Can fail with PlacementServiceException; callers must handle that failure.
     */
    public void changeJobContext(IJobContext jobContext) throws PlacementServiceException;

    // Computation Lock
    public void setComputationLockObtained(boolean computationLockObtained);
    public boolean getComputationLockObtained();

    // Evacuation Plan
    public void setUpdatedEvacuationPlan(PEEvacuationPlan evacPlan);
    public PEEvacuationPlan getEvacPlan();

} // Context
