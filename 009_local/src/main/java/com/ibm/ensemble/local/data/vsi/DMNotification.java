package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.Plan;

/**
 * Callbacks that give notification of the status of deploying a plan
 */
public interface DMNotification {
    /**
     * Interface fields are implicitly public, static and final, so implementors inherit this as a
     * constant.
     */
    public String COPYRIGHT_INTERFACE = "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Examplesoft Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    /**
     * Operations may invoke pre/post and result callbacks, so that external users of the
     * ensemble will have some visibility into the operation. The detail of these callbacks
     * depends on the context of the operation (ex. Volume move, host deploy, etc).
     * 
     * @param context of this callback, such as Host Deploy, Volume Add, etc.
     * @param plan is the plan context of the operation
     */
    public void preDeployPlan(String context, Plan plan);

    /**
     * Post callback; the context and plan are the same kinds as for preDeployPlan.
     */
    public void postDeployPlan(String context, Plan plan);

    /**
     * Result callback; the context and plan are as for preDeployPlan.
     */
    public void resultDeployPlan(String context, Plan plan);
}
