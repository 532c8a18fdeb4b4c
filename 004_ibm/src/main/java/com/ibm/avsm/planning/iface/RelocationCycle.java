package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * Represents an relocation cycle.
 * Relocation cycles can be broken without violated constraints if
 * one VM can be put into a different state (e.g., suspend a VM, then move it
 * to the target PE, then resume the VM).
 *
 */
public interface RelocationCycle
{
    /**
     * UNKNOWN means either cause may apply, while CAPACITY_ANTI_COLLOCATION means both apply at
     * once. A fix addressing only one part does not clear a cycle with the combined cause. Code
     * that branches on this value needs a case for each constant.
     */
    public enum DeadlockCause
    {
        /**
         * This deadlock results out of a anti-collocation advice.
         */
        ANTI_COLLOCATION,
        
        /**
         * This deadlock results from a over commited physical resource.
         */
        CAPACITY,
        
        /**
         * This deadlock results from either a capacity deadlock or a anti-collocation deadlock.
         */
        UNKNOWN,
        
        /**
         * This deadlock results from a capacity and a anti-collocation deadlock.
         */
        CAPACITY_ANTI_COLLOCATION;
    }
    
    /**
     * Returns a List of VMs that caused this deadlock or an empty List if none were found.
     * @return List of VMs that caused this deadlock or an empty List if none were found.
     */
    public Set<VirtualEntityID> getDeadlockMembers();
    
    /**
     * Returns the environment within this deadlock was found.
     * @return Environment within this deadlock was found.
     */
    public Environment getRelatedEnvironment();
    
    /**
     * Returns the AdviceRepository that was used for deadlock detection.
     * @return the AdviceRepository that was used for deadlock detection.
     */
    public AdviceRepository getRelatedAdviceRepository();
    
    /**
     * @return The cause of the deadlock to compute an accurate fix.
     */
    public DeadlockCause getDeadlockCause();
    
    /**
     * Returns all anti-collocation cycles related to this cycle.
     * 
     * @return Returns all anti-collocation cycles related to this cycle.
     */
    public Set<RelocationCycle> getAntiCollocationCycles();
    
    /**
     * In case there is a solution for this cycle returns the solution.
     * @return The solution for this cycle.
     */
    public CycleResolution getCycleResolution();
}
