package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

/**
 *  Represents an element that is necessary to solve a relocation cycle.
 *
 */
public interface CycleResolutionElement
{
    /**
     * Passed to CycleResolution.improveSolution as the preferred kind of solution. CAPACITY also
     * covers the licensing part of a cycle. NONE guarantees that neither part was resolved, so a
     * caller that needs a specific part broken must inspect the result rather than trust the
     * intent.
     */
    public enum ResolutionIntent
    {
        /**
         * Intent is to resolve the capacity/licensing part of the cycle.
         */
        CAPACITY,
        
        /**
         * No specific intent. The solution gives no guarantees if ANTI_COLLOCATION and/or
         * CAPACITY was resolved.
         */
        NONE,
        
        /**
         * Intent is to resolve the anti-collocation part of the cycle.
         */
        ANTI_COLLOCATION
    }
    
    /**
     * Describes what the resolution do with the vm.
     *
     */
    public enum ResolutionType
    {
        /**
         * Power down the VM.
         */
        POWER_OFF,
        
        /**
         * Suspend the VM.
         */
        SUSPEND,
        
        /**
         * Remove the vm. VM is NOT powered off by this.
         */
        REMOVE,
        
        /**
         * Suspend/Power down the old PE and redeploy the VM on the target PE.
         * VM is NOT removed.
         */
        THIRD_PARTY_RELOCATION
    }
    
    /**
     * The type of the violation.
     * @return The type of the violation.
     */
    public ResolutionType getResolutionType();
    
    /**
     * The virtual entity related to this resolution.
     * @return The virtual entity.
     */
    public VirtualEntityID getVeId();
    
    /**
     * The current PE the virtual entity is relocated away from by this resolution.
     * @return The current PE.
     */
    public PhysicalEntityID getCurrentPeId();
    
    /**
     * Optional target PE for the VM. May return null.
     * @return The PE.
     */
    public PhysicalEntityID getTargetPeId();
    
    /**
     * Optional host of the target PE for the vm. May return null;
     * @return The host.
     */
    public PhysicalEntityID getThirdPartyPeId();
}
