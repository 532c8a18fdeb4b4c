package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * Reports that the application of a {@link Placement} to an {@link Environment}
 * triggers a violation of certain kind of requirement under the
 * requirement {@link Veracity}.  Violations do not form a hierarchical structure,
 * however, parsing problems reported by the placement validation code can use
 * sub-classing to describe themselves to avoid misinterpretation.
 * A final result from the validation code can collect the outcome of 
 * several {@link Validator}s.
 *  
 *
 */
public interface Violation
{
    /**
     * 
     * @return The set of {@link VirtualEntityID}s associated to this 
     *   {@link Violation}.
     */
    public Set<VirtualEntityID> getVirtualEntityIDs();
    
    /**
     * 
     * @return The set of {@link PhysicalEntityID}s associated to this 
     *   {@link Violation}.
     */
    public Set<PhysicalEntityID> getPhysicalEntityIDs();
    
}
