package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.PEEvacuationPlan;

/**
 * Value object to represents a calculated plan including the target state, i.e. the {@link PEEvacuationPlan}.
 * 
 */
public interface ResilientPlan extends Plan {

    /**
     * Gets the calculated target state of the model.
     */
    PEEvacuationPlan getTargetEvacuationPlan();

}
