package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

import java.util.Set;

/**
 * Reports in detail the state of the resources of a host as a result
 * of the application of an {@link Placement} to it.
 *  
*/
public interface HostCapacityViolationDescription
{
    /**
     * @return Affected host identifier.
     */
    public PhysicalEntityID getAffectedHostId();

    /**
     * 
     * @return The actual amount of resources of a host.
     */
    public ResourceValues getHostResourceValues();

    /**
     * Residual (delta of actual amount of resources and resources 
     * consumed by the host details). 
     * Residuals can be negative to signal over consumption/infringement 
     * on the resource type.
     * 
     * @return The amount of residual resources of a host after a 
     *   {@link Placement} is applied to it.
     */
    public ResourceValues getHostResiduals();

    /**    
     * Residual (delta of the resources consumed by {@link VirtualEntityID} on the host and the reservation amount). 
     * A negative number signals that the VS is overly consuming the resource as a result
     * of the placement it is part of.
     * 
     * @return The amount of residual resources of a VS placed on a host.
     */
    public ResourceValues getVsResiduals();

    /**
     * @return The total, by resource type, 
     *   consumption amount on the host of {@link VirtualEntityID}s
     *   from the same {@link Client} as the one 
     *   associated to the {@link VirtualEntityID} of this class.
     */
    public ResourceValues getTotalRealVSResourceUsed();

    /**
     * @return The total, by resource type, reservation amount 
     *   of {@link VirtualEntityID}s from the same client as the one 
     *   associated to the {@link VirtualEntityID} of this class.
     */
    public ResourceValues getTotalReservedVSResourceValues();

    /**
     * 
     * @return The set of {@link ResourceType}s that are consumed over their 
     *   residual resource amount.
     */
    public Set<ResourceType> getInfringedResourceTypes();

    /**
     * Taken directly as the total resources available in the host,
     * of which reservations are also part.
     * 
     * @return The remaining amount of resources of a host 
     *   in detail on a per {@link ResourceType} basis.
     */
    public ResourceValues getRemainingResources();
}
