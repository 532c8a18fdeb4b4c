package com.ibm.avsm.planning.iface;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 *  An object representing a violation of a single VRPS Advice element.
 *
 */
public interface AdviceElementViolation
{
    /**
     * Get the violated advice element.
     * @return The advice element.
     */
    public AdviceElement getViolatedAdviceElement();
    
    /**
     * Get the affected VMs.
     * @return The affected VMs. Empty if none.
     */
    public Set<VirtualEntityID> getVirtualEntityIDs();
    
    /**
     * Get the affected PEs.
     * @return The affected PEs. Empty if none.
     */
    public Set<PhysicalEntityID> getPhysicalEntityIDs();
    
    /**
     * Get the affected contexts. Should be empty for energy advice constrains.
     * @return The affected contexts.
     */
    public Set<String> getContexts();
    
    /**
     * Determines if this violation is a hard violation or not.
     * @return True if the details about the violation cannot be analyzed. False otherwise.
     */
    public boolean isHardViolation();

    /**
     * Compares only data members that have a bearing on replan stability with previous replan
     * @param anotherViolation 
     * @return true if this violation was the same as the input
     */
    public boolean compareWithPreviousViolation(AdviceElementViolation anotherViolation);

}
