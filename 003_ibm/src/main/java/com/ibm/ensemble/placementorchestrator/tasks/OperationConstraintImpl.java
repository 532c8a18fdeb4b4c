package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.OperationConstraint;

/**
 * Precedence constraint between two operations: the preceding operation must come before
 * the following one, for the given reason.
 */
public class OperationConstraintImpl implements OperationConstraint 
{

    private Operation preceding;
    private Operation following;
    private ConstraintReason reason;
    
    /**
     * No argument is checked, so null values are stored as given. With no setters, a constraint
     * does not change after construction.
     */
    public OperationConstraintImpl(Operation preceding, Operation following, ConstraintReason reason)
    {
        this.preceding = preceding;
        this.following = following;
        this.reason = reason;
    }
    
    public Operation getFollowing() {
        return following;
    }

    public Operation getPreceding() {
        return preceding;
    }

    public ConstraintReason getReason() {
        return reason;
    }

}
