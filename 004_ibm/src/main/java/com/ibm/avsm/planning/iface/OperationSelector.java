package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.VirtualEntityID;

/**
 * The first overload steers a VM toward realTargetPlacement given a blocked projection; the second
 * only keeps it off avoidPlacement. The two Placement arguments share a type, so swapping them
 * still compiles. The first may return null, so check the result.
 */
public interface OperationSelector
{
    
    /**
     * Selects an operation to mitigate the given relocation chain
     * 
     * @param vmId The vm of interest.
     * @param currentTargetPlacement The current (blocked) projected placement.
     * @param realTargetPlacement The placement the system must reach.
     * @param context The possibly necessary external input for operation selection.
     * @return The operation for this vm and this move's chain. May return null if
     * no such useful operation exists.
     */
    public Operation selectOperation(
        Environment origin,
        Placement currentTargetPlacement,
        Placement realTargetPlacement,
        VirtualEntityID vmId,
        Operation.SequencingRationale sr,
        Context context);
    
    /**
     * Overloaded version of selectOperation(Environment, Placement, Placement, VirtualEntityID, SequencingRationale, Context)
     * @param avoidPlacement A placement an operation MUST NOT relocate a VM onto.
     * @return The operation.
     * @see OperationSelector#selectOperation(Environment, Placement, Placement, VirtualEntityID, Operation.SequencingRationale, Context)
     */
    public Operation selectOperation(Environment origina, Placement avoidPlacement,
                                     VirtualEntityID vmId,
                                     Operation.SequencingRationale sr,
                                     Context context);

}
