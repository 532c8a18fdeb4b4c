package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.exceptions.PlannerException;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The two computePlan overloads differ only in where the advice comes from: a fixed set or a whole
 * repository. Computation can take long, so it is meant to run asynchronously after the planning
 * mutex is held. Every method signals failure through PlannerException, of which
 * UnbreakableCycleException is one subtype.
 */
public interface Planner
{
    /**
     * The APIs below will return a plan that will move from SourcePlacement to the TargetPlacement
     * Server may avoid "CursedServers" . 
     * 
     * If AMS wants to deliberately evacuate some virtual server VM's to be empty, we have to 
     * provide "EvacVirtualServerIDs" such that those VM's will be least favored to be put onto the "full-VM" servers.
     * <br>
     * NOTE:  This implementor of the planner will take some large amount of time,
     * please remember to call this Asynchronously after you have locked the planning mutex
     */
    public Plan computePlan(Environment thisEnvironment, ResilientPlacement targetPlacement, 
                                 Set<AdviceElement> minimalAdvice, Set<VirtualEntityID> evacVirtualServerIDs, 
                                 Context context, boolean computeAndExecuteHA)
            throws PlannerException;
    
    /**
     * Computes a plan to mitigate the given cycles.
     * @param thisEnvironment The current environment.
     * @param targetPlacement 
     * @param adviceRepository 
     * @param evacVirtualServerIDs 
     * @param context
     * @param computeAndExecuteHA 
     * @return 
     * @throws PlannerException
     */
    public Plan computePlan(Environment thisEnvironment, ResilientPlacement targetPlacement, 
                                 AdviceRepository adviceRepository, Set<VirtualEntityID> evacVirtualServerIDs, 
                                 Context context, boolean computeAndExecuteHA)
        throws PlannerException;

    /**
     * Generate the operation sequence to move from thisEnvironment's placement to theOtherEnvironment's placement
     * (for context Empty Plan)
     * 
     */
    public Plan generateDeltaOperations(Environment firstEnvironment, Placement secondEnvironment,
            Set<VirtualEntityID> evacVirtualServerIDs, Context context) throws PlannerException;
    
    /**
     * When for some reason we need to construct an initial plan with nothing on it, use this .. 
     * it will have the state set up to make determining and alternate plan possible easily
     */
    public Plan generateEmptyPlan(Context context) throws PlannerException;
}
