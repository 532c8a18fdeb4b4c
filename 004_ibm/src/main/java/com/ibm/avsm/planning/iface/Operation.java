package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.NoSuchElementException;

/**
 * Defines the interface for an actual operation that can be applied to a placement, within the planning process
 * <br>
 * The implemented class of this interface is chosen by the OperationFactory
 *
 */
public interface Operation
{
    /**
     * The qualifiers are used in the operation step generation to allow generating
     * different step types (network deploy or copy deploy) for deploy operations
     * depending on a provided qualifier.
     *
     */
    public enum OperationQualifier
    {
        /**
         * Network deploy operation. Whenever a deploy operations occurs and
         * this qualifier was provided, a deploy operation must exist that deploys
         * the virtual entity payload to a pre-installed VM. This operation type
         * is used with the OperationFactory.createOperation methods as invocation
         * qualifier.
         */
        NETWORK_DEPLOY_OP,
        
        /**
         * Copy deploy operation. Consists of a full deploy operation sequence
         * that first reboots a prepared virtual entity of the same type, then
         * connects to the VM and copies all relevant data and finally cleans
         * up the virtual entity. Good in all cases where the VM is not already
         * deployed via a network deploy.
         */
        COPY_DEPLOY_OP,
    }
    
    /**
     * Records why an operation was sequenced where it is, and is handed to
     * OperationSelector.selectOperation when choosing operations. The PREFIX_* values place an
     * operation in the plan prefix. PREFIX_IMMEDIATE must sit at the earliest possible level and
     * directly precede its suffix operation. SUFFIX_SOURCE_ONLY marks a convenient intermediate
     * end state rather than the final one. PERFORM_ABUSE and REVERSE_ABUSE are a pair tied to the
     * same cycle. getSequencingRationale may report PREFIX_IMMEDIATE when in doubt, so that value
     * alone does not prove the operation came from a constraint.
     */
    public enum SequencingRationale
    {
        /**
         * A primary operation that must be performed prior to this operation
         * for the same entity.
         * This operation exists because of a constraint and is sequenced
         * as close to the constraint as possible.
         * Operations with this rationale appear in the prefix at the earliest
         * possible level and must immediately precede the provided suffix op
         */
        PREFIX_IMMEDIATE,
        
        /**
         * A secondary operation that must be performed for "unencapsulation"
         * of the entity (ie. if op(source, target) is part of the suffix
         * sequence and c=headOp(_, target) is part of the prefix, we will
         * need to bring forward op(source u op(c), target)
         */
        PREFIX_UNENCAPSULATE,
        
        /**
         * On termination of this tail of the placement, the
         * source must make an ending just like this one
         * This operation exists because it is not the final steps of the
         * operation sequence (ie. when putting entities on a target this is 
         * not the 'best' end state, rather merely an easy state to return to
         * for possible DAG computation)
         */
        SUFFIX_SOURCE_ONLY,
        
        /**
         * When we needed to choose a path from the current
         * state, we've selected this one even though others
         * were available
         */
        HEURISTIC_CHOICE,
        
        /**
         * Because of an abuse of the path, we have selected this operation
         * to go against the cursed cycle's  
         */
        PERFORM_ABUSE,

        /**
         * Because of an abuse of the path, we have selected this operation
         * to go against the cursed cycle's entity
         */
        REVERSE_ABUSE,

        /**
         * This operation was pre-planned by the user or another external entity
         */
        PRE_PLAN,
    }
    
    /**
     * The status of the operation. 
     */
    public enum OperationStatus
    {
        /** This operation is in the execution plan and will be processed */
        TO_BE_RUN,
        /** This operation is immediately ready to run */
        IMMEDIATE_RUN,
        /** This operation was cancelled */
        CANCELLED,
        /** This operation is in progress */
        IN_PROGRESS,
        /** This operation was prepared but became stale before or while it was in progress */
        STALE,
        /** This operation terminated correctly */
        COMPLETE_OK,
        /** This operation terminated with an error but the target VE is not impacted */
        FAILED_SAFE,
        /** This operation terminated with an error and the target VE is impacted */
        FAILED_UNSAFE
    }

    /**
     * An Operation knows about its class. 
     * Calling getClass would return the actual implementation class.
     * All operations are direct implementations of this interface, so
     * we can get their specific interface.  This gives us a way of
     * determining what they might provide or do beyond this interface. 
     *
     * @return The class of this operation
     */
    public Class<? extends Operation> getOpClass();

    /**
     * An Operation belongs to a plan. Calling this method gives access
     * to the plan this operation is a child of.
     *
     * @pre containingPlan != null
     */
    public Plan getContainingPlan();

    /**
     * @return the name of the operation
     */
    public String getOpName();
    
    /**
     * Some operations may support named Parameters or indexed Parameters. 
     * If they do, they can be accessed through this method
     *
     * @throws NoSuchElementException if a an index parameter is requested on
     * an operation that does not support indexed Parameters 
     * @throws NoSuchElementException if a named parameter is requested and the 
     * operation does not support a parameter with that name
     */
    public Parameter getParam(String paramName) throws NoSuchElementException;

    /**
     * Gets an Indexed Parameter 
     * @throws NoSuchElementException if index is not in 
     * [0, parameters_count-1], or if the operation does not support 
     * indexed parameters
     */
    public Parameter getParam(int i) throws NoSuchElementException;

    /**
     * While many operations do not have parameters, those that do may have 
     * many parameters.  This method is used to trace parameter count
     */
    public int paramCount();

    /**
     * returns string representation , for testing/debug/
     */
    @Override
    public String toString();
    
    /**
     * Returns whether the operation was marked as removed. Instead
     * of removing removed operations from the current plan, they are
     * marked as removed. 
     */
    public boolean isRemoved();
    
    /**
     * Returns the rationale used to create this operation for validation
     * The validator is free to return PREFIX_IMMEDIATE when in doubt
     * @return The sequencing rationale
     */
    public SequencingRationale getSequencingRationale();
    
    /**
     * Returns the physical entity id of the current host of the VM
     * @return The current host.
     */
    public PhysicalEntityID getCurrentHost();
    
    /** 
     * Set's the status of this operation.
     * @param status The status.
     */
    public void setStatus(OperationStatus status);
    
    /**
     * Returns the status of this operation.
     * @return The status of this operation.
     */
    public OperationStatus getStatus();
    
    /**
     * Sets the EA step info of this operation.
     * @param stepInfo The step info. 
     */
    public void setStepInfo(StepInfo stepInfo);
    
    /**
     * Returns the EA step info of this operation if set.
     * @return The EA step info or null.
     */
    public StepInfo getStepInfo();
    
    /**
     * Marks that a step info of an operation was cancelled.
     */
    public void setCanceled();
    
} // Operation
