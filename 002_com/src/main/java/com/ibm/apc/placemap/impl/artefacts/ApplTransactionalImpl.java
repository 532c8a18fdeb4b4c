/*
 * Represents a transactional application for placement. It keeps its own utility function, which
 * the long-running application reads from a job instead, and passes allocation restrictions
 * straight to the base class. When extant demands are supplied, the constructor sets the driving
 * demand to the utility function's maximum allocation. Copies share the utility function object,
 * and the minimum demand is always zero.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplTransactional;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Map;

public class ApplTransactionalImpl extends ApplAbstractImpl implements ApplTransactional {

    private static final long serialVersionUID = 237462846283462387L;
    
    /**
     * Not final: setUtilityFunction replaces it, and the copy constructor shares the same object
     * with the original.
     */
    private UtilityFunction utilityFunction;

    protected ApplTransactionalImpl(final PrimName<PrimAppl> applName,
                                    final OperationalMode operationalMode,
                                    final Demands demands,
                                    final UtilityFunction utilityFunction,
                                    final Map<PrimInstName<PrimCntr>, Float> thicknessLimits,
                                    final int minNodes,
                                    final int maxNodes,
                                    final int minInstancesOverall,
                                    final int maxInstancesOverall,
                                    final boolean isAdministrative,
                                    final boolean isDisposable,
                                    final Collection<PrimInstName<PrimCntr>> allocationRestrictions,
                                    final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                    final ExtantDemands extantDemands,
                                    final Map<ECID, EntitlementClient> ecs,
                                    final VSPProperties properties) {
        super(applName,
              operationalMode,
              thicknessLimits,
              minNodes,
              maxNodes,
              minInstancesOverall,
              maxInstancesOverall,
              isAdministrative,
              isDisposable,
              allocationRestrictions,
              maxInstsInCntr,
              extantDemands,
              demands,
              ecs,
              properties);
        this.utilityFunction = utilityFunction;
        if (extantDemands != null) {
            // Runs only when extantDemands is non-null, and then utilityFunction must be non-null.
            // It writes the function's maximum allocation under the driving demand into the
            // demands the base class holds.
            getDemands().setDemand(extantDemands.getDrivingLDdemand(), utilityFunction.getMaxAllocation());
        }
    }

    protected ApplTransactionalImpl(final ApplTransactionalImpl thatAppl) {
        super(thatAppl);
        // The copy refers to the same utility-function object. Replacing it on one application
        // later does not affect the other, but changes made inside the shared object are seen by
        // both.
        this.utilityFunction = thatAppl.getUtilityFunction(); //shallow ok
    }


    public ApplTransactionalImpl deepCopy() {
        return new ApplTransactionalImpl(this);
    }

    public UtilityFunction getUtilityFunction() { return utilityFunction; }

    public void setUtilityFunction(final UtilityFunction newUt) { this.utilityFunction = newUt; }

    public Appl.ApplType getType() { return Appl.ApplType.TRANSACTIONAL; }

    /**
     * Transactional applications have no minimum demand, unlike long-running ones, which use the
     * job's minimum CPU allocation.
     */
    public float getMinLDdemand() { return 0.0f; }

}
