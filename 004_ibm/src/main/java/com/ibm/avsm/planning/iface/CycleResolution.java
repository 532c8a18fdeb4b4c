package com.ibm.avsm.planning.iface;

import java.util.Set;

/**
 * Represents the solution for a relocation chain that cycled.
 * @see RelocationCycle
 *
 */
public interface CycleResolution
{
    /**
     * Status of a resolution. CREATED is documented as the initial value, PROPOSED means a
     * candidate exists, FAILED means none could be computed, and SOLVED means a working one
     * exists. setStatus accepts any value, so this interface enforces no transition order. Code
     * that depends on a sequence must check the current status itself. Code that relies on
     * ordinal() or compareTo also depends on the declaration order.
     */
    public enum CycleResolutionStatus 
    {
        /**
         * Initial status
         */
        CREATED,
        
        /**
         * Status if a solution was proposed.
         */
        PROPOSED,
        
        /**
         * Status if a solution could not be computed.
         */
        FAILED,
        
        /**
         * Status if a working solution exists.
         */
        SOLVED
    }

    /**
     * Returns the currently proposed solution for the violation.
     * @return The solution or null if there is no solution proposed yet.
     */
    public Set<CycleResolutionElement> getProposedSolution();
    
    /**
     * The relocation cycle this object is a solution for.
     * @return The relocation cycle this object is a solution for.
     */
    public RelocationCycle getCycle();
    
    /**
     * Try to improve the solution. If there is no solution for the cycle,
     * this is the initial call.
     * @param preferredSolutionType The preferred solution type=type the next solution
     * should contain one of these violations.
     * @param recommendedSize Best solution should not exceed this option.
     * @throws UnbreakableCycleException If no solution could be found.
     */
    public void improveSolution(CycleResolutionElement.ResolutionIntent preferredSolutionType, int recommendedSize)
        throws UnbreakableCycleException;
    
    /**
     * Get the status of the cycle resolution.
     * @see CycleResolutionStatus
     * @return The status.
     */
    public CycleResolutionStatus getStatus();
    
    /**
     * Set the status of the cycle resolution.
     * @param The new status.
     * @see CycleResolutionStatus
     */
    public void setStatus(CycleResolutionStatus status);
    
    /**
     * Add the given elements to the solution. Only do this if a final
     * solution was found.
     * @param solution The solution.
     */
    public void addSolutionElement(Set<CycleResolutionElement> solution);
    
    /**
     * Add a special solution element. This solution element is not necessary part of a
     * planner found solution for a cycle. If this solution element can solve the
     * cycle is depended by the cycle solver functions.
     * @param solutionElement
     */
    public void addSolutionElement(CycleResolutionElement solutionElement);
}
