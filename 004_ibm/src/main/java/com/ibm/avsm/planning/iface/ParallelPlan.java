package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.Environment;

import java.util.List;
import java.util.Set;

/**
 * Abstract plan that contains some simple features for computing parallel plans.
 * It is a long way
 *
 */
public interface ParallelPlan extends Plan
{
    /**
     * Get the prefix of the plan. Return is a list of sets. Each set contains
     * set of independent steps. Is sets are ordered, first set must be handled
     * before next set.
     * @return The list of sets. Is sets are ordered, first set must be handled
     * before next set.
     */
    public List<Set<Operation>> getPrefix();

    /**
     * Get the prefix set. Returns all operations that have to be executed before
     * any execution of a task set from the suffix set is started.
     * @return The prefix set.
     */
    public Set<Operation> getPrefixSet();

    /**
     * See getPrefix(). Returns a list of set or tasks contained in the tail of the
     * plan. Returns are list of sets. Each set contains set of independent steps. 
     * Is sets are ordered, first set must be handled before next set.
     * @return The list of sets. Is sets are ordered, first set must be handled
     * before next set.
     */
    public List<Set<Operation>> getSuffix();
    
    /**
     * Get the suffix set. Returns all operations that must be executed after
     * all operations in the get prefix set were executed. There is no direct
     * interaction between operations from the prefix set and operations in the
     * suffix set.
     * @return The suffix set.
     */
    public Set<Operation> getSuffixSet();
    
    /**
     * Returns all corePlans that are contained in this Plan
     *  If this ParallelPlan object is NOT a composed plan, this will return the EmptySet (not null).
     * If this ParallelPlan object IS a composed plan, this will return a non-empty set of smaller plans that are contained within this plan.
     * <br>
     *  This returns the "least Atomic" set such that
     * <br>
     * there is no corePlan within the returned Set
     * <br> with the Property that 
     * <br> corePlan.isA  CoreParallelPlan 
     * @return the set of PlanObjects
     */
    public Set<ParallelPlan> getCorePlans();
    
    /**
     * checks to see if this plan is a core plan
     * @param candidatePlan the plan to search for
     * @return true if the given candidatePlan is embedded with in the subsequent prefix/suffix sequence
     */
    public boolean isAContainedCorePlan(ParallelPlan candidatePlan);
    
    /**
     * <li>If the plan is done, returns immediately
     * <li>If this plan needs to do no action, it simply returns false without waiting
     * is allowed for other reasons allowed by the Parallel Plan, it will return the first one of these
     * <li>
     **/
    public boolean waitForAllSteps() throws InterruptedException;
    
    /**
     * In order to allow separating the executor from the plan, 
     * notification of step completion also goes to the plan
     * even though it might be a higher level work product
     */
    public void stepCompleted(Operation completedOp);
    /**
     * allows the plan to try to correct or work around a step that was cancelled
     * <br>  limited in functionality
     */
    public void stepCancelled(Operation cancelledOp);
    
    
    /** 
     * called to tell the plan it is about to have the executor begin executing
     */
    public void planExecutionAboutToStart();
    
    /** 
     * since the plan specifies the plan task associated to the refresh
     */
    public Object getPlanOptimizationTask();

    /**
     * Gets the ordered set of serialized operations for this plan,
     * if the plan's operations represented by a non-serialized series
     * of directed-acyclic graphs structure.
     * 
     * @return The list or an empty list of serialized operations in a serialized parallel plan.
     */
   	@Deprecated
   	public List<Operation> getSerializedOperations();
   	
   	/**
   	 * Distinct from Plan.getContext(), which carries the environment the plan was first generated
   	 * on. This accessor names the environment used for validation.
   	 */
   	public Environment getValidationEnvironment();
   	
   	/**
   	 * The parameter is Object, so any task type compiles and the implementation decides what it
   	 * accepts. getPlanOptimizationTask is also typed Object.
   	 */
   	public void setAssociatedTask(Object task); 
   	
   	/**
   	 * This flag is paired by name with isFullyParallel. This interface does not say whether it
   	 * changes the prefix and suffix grouping.
   	 */
   	public void setFullParallelism(boolean fullParallelism);
   	
   	public boolean isFullyParallel();
}
