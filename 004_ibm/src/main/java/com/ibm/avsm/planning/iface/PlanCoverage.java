package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;

import java.util.Set;

/**
 * Describes what a plan touches. Several getters may return null instead of an empty set, so check
 * before iterating. applyPlanImpact expects the environment to already be at the state before the
 * plan starts; forward selects the direction of projection. validatePlanEnvironment reports a
 * mismatch only by throwing StalePlanException, never through a return value.
 */
public interface PlanCoverage
{
    /**
     * Returns the physical entities used by this plan.
     * @return The physical entities used by this plan.
     */
    public Set<PhysicalEntity> getUsedPhysicalEntities();
    
    /**
     * Return the virtual entities used by this plan.
     * @return The list or null if there is none
     */
    public Set<VirtualEntity> getUsedVirtualEntities();

    /**
     * Return the list of VirtualEntities added by plan.
     * @return The list or null if there is none
     */
    public Set<VirtualEntity> getAddedVirtualEntities();

    /**
     * Return the list of VirtualEntities removed by plan.
     * @return The list or null if there is none
     */
    public Set<VirtualEntity> getRemovedVirtualEntities();

    /**
     * Return the list of VirtualEntityGroups added by plan.
     * @return The list or null if there is none
     */
    public Set<VirtualEntityGroup> getAddedVirtualEntityGroups();
    
    /**
     * Returns the current/source placement of all VMs relocated by this plan in respect to the 
     * state of the environment this plan was computed on.
     * @return The current placement.
     */
    public Placement getUsedCurrentPlacement();
    
    /**
     * Returns the target placement of all VMs relocated by this plan.
     * @return The target placement.
     */
    public Placement getUsedTargetPlacement();
    
    /**
     * Applies the plan impact to the environment being projected. An environment must be updated to the
     * state before the plan is stared with and than this method can be used to project the impacts
     * of that plan.
     * @param environment
     */
    public void applyPlanImpact(ProjectableEnvironment environment, boolean forward);
    
    /**
     * Validates a plan against a current plan.
     * @param jobContext IJobContext for logging
     * @param plan Impacts of this plan are tested
     * @param postActionEnvironment should be the current environment
     * @param validateSources Flag that indicates if the source of operations must be validated or not.
     * @param validateTargets Flag that indicates if the target of operations must be validated or not.
     * @throws StalePlanException
     */
    public void validatePlanEnvironment(IJobContext jobContext, Plan plan, Environment postActionEnvironment,
                                        boolean validateSources, boolean validateTargets) throws StalePlanException;


}
