package com.ibm.avsm.planning.iface;

/**
 * An ordering relation among two operations.  For now, it uses the prefix/suffix model
 *
 */
public interface OperationConstraint
{
    /**
     * Reason behind a operation ordering constraint.
     *
     */
    public enum ConstraintReason
    {
        /**
         * Indicates that this constraint was added to break a capacity violation between two elements.
         */
        CAPACITY,
        
        /**
         * Indicates that this constraint was added to break an anti-collocation violation between two elements.
         */
        ANTI_COLLOCATION,
        
        /**
         * HA suspend operation is always before a live migrate or a third party resume. 
         */
        HA,
        
        /**
         * Preceding node in the constraint as described by the prefix dag.
         */
        PREFIX_SET_ORDERING,
        
        /**
         * Following node in the constraint as described by the suffix dag.
         */
        SUFFIX_SET_ORDERING,
        
        /**
         * Unknown reason.
         */
        UNKNOWN
    }
    
    /**
     * returns the Operation that occurs earlier in this conceptual relationship
     * @return PrecedingOperation 
     */
    public Operation getPreceding();

    /**
     * returns the Operation that occurs later in this conceptual relationship
     * @return FollowingOperation 
     */
    public Operation getFollowing();

    /**
     * @return The enum value that was the cause for this constraint.
     */
    public ConstraintReason getReason();
} // OperationConstraint
