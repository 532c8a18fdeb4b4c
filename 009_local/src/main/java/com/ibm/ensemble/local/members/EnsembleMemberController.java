package com.ibm.ensemble.local.members;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Iterator;
import java.util.Set;

/**
 * This interface is to provide for the creation and/or removal of ensemble
 * members.
 * <p>
 */

public interface EnsembleMemberController {

    /**
     * Interface fields are implicitly public, static and final, so every implementation inherits
     * this constant. The activator registers the implementation under this interface's fully
     * qualified name, so moving or renaming the interface changes the key that consumers look the
     * service up by. The single-member remove methods and getMember take a primitive long id, so
     * it can never be null there, while the create methods take a boxed Long ensemble id. The two
     * maintenance-mode methods return nothing and only request a plan. Plans are then read, run or
     * cancelled by their String id through getPlanResult, executePlan and cancelPlan, and the last
     * two return an int state.
     */
    public static final String COPYRIGHT = //
        "\n\n(C) Copyright Acme Corp. 2009, 2013.\n\n";

    /**
     * Create a new member; there is no way to undo this
     *
     * @param ensembleID - The id of the ensemble that the member belongs.
     * @param memberName - The name given to the member
     * @param memberType - The member type
     *
     * @return The Member
     *
     * @throws LocalEnsembleException - if an error occurs when attempting the
     *                                  create.
     */
    public Member createMember( //
        Long ensembleID, //
        String memberName, //
        String memberType //
    ) // createMember()
        throws LocalEnsembleException;

    /**
     * Create a new member using activation context
     *
     * @param ensembleId - The id of the ensemble that the member belongs
     * @param memberName - The name given to the member
     * @param memberType - The member type
     * @param activationContext IActivationContext
     *
     * @return The Member
     *
     * @throws LocalEnsembleException - if an error occurs when attempting the
     *                                  creation
     */
    public Member createMember( //
        Long ensembleId, //
        String memberName, //
        String memberType, //
        IActivationContext activationContext //
    ) // createMember()
        throws LocalEnsembleException;

    /**
     * Retrieve the Managed Element Ids for a member by name
     *
     * @return The list of managed element IDs for a member
     */
    public Iterator<Long> getMembers( // getMembers()
        String memberName //
    ) throws LocalEnsembleException; // getMembers()

    /**
     * Remove an Ensemble member; there is no way to undo this
     *
     * @param memberId - The unique identifier of the member to be removed
     */

    public void removeMember( // removeMember()
        long memberId //
    ) // removeMember()
        throws LocalEnsembleException;

    /**
     * Remove an Ensemble member; there is no way to undo this
     *
     * @param memberId - The unique identifier of the member to be removed
     *
     * @param activationContext - The activation context for the execution of the
     *                          delete method
     */

    public void removeMember( // removeMember()
        long memberId, //
        IActivationContext activationContext) // removeMember()

        throws LocalEnsembleException;

    /**
     * Remove a set of Ensemble members; there is no way to undo this
     *
     * @param memberIds - The set of unique identifiers for the members that are
     *                  to be removed
     *
     * @param activationContext - activation context for the remove method
     */

    public void removeMember( // removeMember()
        Set<Long> memberIds, //
        IActivationContext activationContext //
    ) // removeMember()
        throws LocalEnsembleException;

    /**
     * Return the Member that corresponds to the given memberId
     *
     * @param memberId - The unique identifier for the member
     *
     * @return Member
     */
    public Member getMember(long memberId);

    /**
     * Request that a plan be generated to enter maintenance mode.
     *
     * @param memberId - the memberId of the Member that is to be updated
     *
     * @param activationContext - the activation context for the plan generation.
     */
    public void enterMaintenanceMode(long memberId, IActivationContext activationContext)
                                                                                         throws LocalEnsembleException;

    /**
     * Request that a plan be generated to exit maintenance mode
     *
     * @param memberId - the memberId of the member that is to be updated
     *
     * @param activationContext - the context of the plan generation
     */
    public void exitMaintenanceMode(long memberId, IActivationContext activationContext) throws LocalEnsembleException;

    /**
     * Return the plan result object for the specified plan id
     */
    public PlanResult getPlanResult(String planId) throws LocalEnsembleException;

    /**
     * Execute a specified plan
     */
    public int executePlan(String planId) throws LocalEnsembleException;

    /**
     * Cancel a plan
     *
     * @param planId - the unique identifier for the plan
     *
     * @return int - plan state
     */
    public int cancelPlan(String planId) throws LocalEnsembleException;

} // end interface EnsembleMemberController
