package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.List;
import java.util.Set;

/**
 *  Represents the list of steps to reach a target EA environment
 *
 */
public interface Plan extends Comparable<Plan>
{
    /**
     * Marker string for a plan id that is not inherited. Compare it with equals(), since a string
     * built at runtime need not be the same instance. It must never be used as a real plan id.
     */
    public static final String NOT_INHERITED_ID = "NoInheritedId!";
    
    /**
     * Gives an overview which virtual and physical entities this plan uses and which
     * entities it influences. If a virtual entity is influenced by a plan, Sys Arch must
     * not use this virtual entity. If a physical entity is influenced by a plan, SysArch
     * must assume from the arrival of the plan on that this physical entities resources 
     * are filled by the VMs influenced by the plan. In order to compute new plans, plans
     * must be ordered by a compare method that uses the plan coverage.   
     * @return The plan coverage.
     */
    public PlanCoverage getPlanCoverage();
    
    /**
     * Get the plan context. Returns the Context used to generate the plan.
     * Particular, Context contains information on which environment the plan
     * was initially generated. In case the plan is USED, it can be validated
     * against that environment.
     * @return The Context.
     */
    public Context getContext();
    

    /**
     *  Return the length of this plan
     *
     */
    public int length();
    
    /**
     * Get all operations.
     * @return A set of all operations.
     */
    public Set<Operation> getOperations();
    
    /**
     * Gets the ordered set of cycle resolutions that this plan contains.
     * <p>This list can be empty. Some cycle resolutions (e.g., for evacuations)
     * cannot be solved be PCO and must be ignored.
     * @return The ordered set of CycleResolutions.
     */
    public Set<CycleResolution> getCycleResolutions();
    
    /** 
     * Returns a meaningful string representation of the Plan.
     *
     */
    @Override
    public String toString();
    
    /**
     * Get available/possible advisors for this plan.
     * @return The advisors.
     */
    public Set<RegisteredAdvisor> getAvailableAdvisors();
	
	/**
     * Get the ordered list of pre ordered advise handlers.
     * @return The list or an empty list.
     */
    public List<RegisteredHandler> getPreOrderedHandlers();
    
    /**
     * Get the ordered list of pre action handlers in plan inverse order.
     * @return The list or an empty list.
     */
    public List<RegisteredHandler> getInversePreOrderedHandlers();
    
    /**
     * Get the ordered list of post ordered advise handlers.
     * @return The list or an empty list.
     */
    public List<RegisteredHandler> getPostOrderedHandlers();
    
    /**
     * Get the ordered list of operation filters.
     * @return The list or an empty list.
     */
    public List<RegisteredOperationFilter> getOrderedOperationFilters();
    
    /**
     * The generator of the plan may have truncated the plan for an unknown reason; if this 
     * method returns false, the plan was definitely prematurely terminated or otherwise truncated
     * It is -not- an obligation of the computing method to return the correct value; however it is 
     * recommended that it do so, in order to avoid unnecessary computation.
     */
    public boolean wasCompleted();
    
    /**
     * Returns whether or not we can "continue" to use this plan; some plans aren't. Can't use this plan to create more plan.
     * (non-final plans are probably bad for CountedPlan[s]
     */
    public boolean isFinal();
    
    /**
     * gets a unique ID (made at creation time) for this plan
     */
    public String getPlanId();
    
    
    /**
     * gets the unique planID of the plan that this one is inherited from
     */
    public String getInheritedPlanId();
    
    /**
     * returns if a plan necessitates validation; a plan which is already validated
     *  does not need to have the plan forced through the validation pipeline again
     */
    public boolean necessitatesValidation();
    
    /**
     *  a plan is aborted on the first failure of an operation; ie: there is no attempt to continue the plan at the next step
     */
    public boolean abortPlanOnFirstFailure();
}
