/*
 * Builds containers as CntrImpl objects. The overloads fill in defaults and pass the call on until
 * one of two final overloads constructs the object. The defaults are a name generated from a
 * prefix or made from a string and origin id, null for the overhead, underhead, capacity,
 * reservation and threshold demand sets, and false for the administrative and disposable flags.
 * Overloads taking NameCreators resolve the container name and the demands factory from it.
 * Overloads taking a PrimName need both to be supplied directly. The instance-count maps and
 * entitlement clients are passed through untouched.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

public class CntrFactory {

    /**
     * Prefix from which createNewNameBasedUpon generates a new container name when the caller
     * gives no name string.
     */
    private static final String CNTR_PREFIX = "CNTR";
    
    ///////////////////////////////////////////////////////////////////////////
    // Cntr Creation
    ///////////////////////////////////////////////////////////////////////////
    
    public static Cntr createCntr( final NameCreators nameFactories,
                                   final int originID,
                                   final OperationalMode operationalMode,
                                   final ExtantDemands extantDemands,
                                   final Demands demands,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        // Generates a new name, then switches to the PrimName route with the name creators'
        // demands factory. That route also fills in false for both the administrative and
        // disposable flags.
        return createCntr(nameFactories.getCntrNameCreator().createNewNameBasedUpon(CNTR_PREFIX, originID),
                          operationalMode,
                          extantDemands,
                          nameFactories.getDemandsFactory(),
                          demands,
                          null, //overheads
                          null, //underheads
                          null, //capacityFractions
                          null, //reservationFractions
                          null, //thresholdFractions
                          minInstancesAboveCntrInst,
                          maxInstancesAboveCntrInst,
                          maxInstsInCntr,
                          ecs,
                          properties);
    }
    
    public static Cntr createCntr( final NameCreators nameFactories,
                                   final String cntrNameStr,
                                   final int originID,
                                   final OperationalMode operationalMode,
                                   final ExtantDemands extantDemands,
                                   final Demands demands,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        // Takes an explicit name string and nulls all five optional demand sets. It then continues
        // through the string-named overload that takes them, which fills in the flags.
        return createCntr(nameFactories,
        		          cntrNameStr,
                          originID,
                          operationalMode,
                          extantDemands,
                          demands,
                          null, //overheads
                          null, //underheads
                          null, //capacityFractions
                          null, // reservationFractions
                          null, //thresholdFractions
                          minInstancesAboveCntrInst,
                          maxInstancesAboveCntrInst,
                          maxInstsInCntr,
                          ecs,
                          properties);
    }

    public static Cntr createCntr( final NameCreators nameFactories,
                                   final String cntrNameStr,
                                   final int originID,
                                   final OperationalMode operationalMode,
                                   final ExtantDemands extantDemands,
                                   final Demands demands,
                                   final Demands overheads,
                                   final Demands underheads,
                                   final Demands capacityFractions,
                                   final Demands reservationFractions,
                                   final Demands thresholdFractions,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        // Creates an ordinary container: neither administrative nor disposable. Callers that need
        // either flag must use the next overload.
        return createCntr(nameFactories,
        		          cntrNameStr,
                          originID,
                          operationalMode,
                          false/*isAdmin*/,
                          false/*isDisposable*/,
                          extantDemands,
                          demands,
                          overheads,
                          underheads,
                          capacityFractions,
                          reservationFractions,
                          thresholdFractions,
                          minInstancesAboveCntrInst,
                          maxInstancesAboveCntrInst,
                          maxInstsInCntr,
                          ecs,
                          properties);
    }
    
    public static Cntr createCntr( final NameCreators nameFactories,
            					   final String cntrNameStr,
                                   final int originID,
                                   final OperationalMode operationalMode,
                                   final boolean isAdministrative,
                                   final boolean isDisposable,
                                   final ExtantDemands extantDemands,
                                   final Demands demands,
                                   final Demands overheads,
                                   final Demands underheads,
                                   final Demands capacityFractions,
                                   final Demands reservationFractions,
                                   final Demands thresholdFractions,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        // Final step of the NameCreators route. createName turns the string and origin id into a
        // container name, the demands factory comes from the same name creators, and every other
        // argument reaches CntrImpl as given. The min/max maps are keyed by container-instance
        // names, while maxInstsInCntr is keyed by container names.
        return new CntrImpl(nameFactories.getCntrNameCreator().createName(cntrNameStr, originID),
                operationalMode,
                isAdministrative,
                isDisposable,
                extantDemands,
                nameFactories.getDemandsFactory(),
                demands,
                overheads,
                underheads,
                capacityFractions,
                reservationFractions,
                thresholdFractions,
                minInstancesAboveCntrInst,
                maxInstancesAboveCntrInst,
                maxInstsInCntr,
                ecs,
                properties);
    }

    /**
     * PrimName route for ordinary containers. It fills in false for the administrative and
     * disposable flags and leaves every other argument unchanged.
     */
    public static Cntr createCntr( final PrimName<PrimCntr> cntrName,
                                   final OperationalMode operationalMode,
                                   final ExtantDemands extantDemands,
                                   final DemandsFactory df,
                                   final Demands demands,
                                   final Demands overheads,
                                   final Demands underheads,
                                   final Demands capacityFractions,
                                   final Demands reservationFractions,
                                   final Demands thresholdFractions,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        return createCntr(cntrName,
                operationalMode,
                false,
                false,
                extantDemands,
                df,
                demands,
                overheads,
                underheads,
                capacityFractions,
                reservationFractions,
                thresholdFractions,
                minInstancesAboveCntrInst,
                maxInstancesAboveCntrInst,
                maxInstsInCntr,
                ecs,
                properties);
    }

    public static Cntr createCntr( final PrimName<PrimCntr> cntrName,
                                   final OperationalMode operationalMode,
                                   final boolean isAdministrative,
                                   final boolean isDisposable,
                                   final ExtantDemands extantDemands,
                                   final DemandsFactory df,
                                   final Demands demands,
                                   final Demands overheads,
                                   final Demands underheads,
                                   final Demands capacityFractions,
                                   final Demands reservationFractions,
                                   final Demands thresholdFractions,
                                   final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
                                   final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
                                   final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                   final Map<ECID, EntitlementClient> ecs,
                                   final VSPProperties properties) {
        // Final step of the PrimName route. It takes the name and demands factory exactly as given
        // and passes the same arguments, in the same order, as the NameCreators route.
        return new CntrImpl(cntrName,
                operationalMode,
                isAdministrative,
                isDisposable,
                extantDemands,
                df,
                demands,
                overheads,
                underheads,
                capacityFractions,
                reservationFractions,
                thresholdFractions,
                minInstancesAboveCntrInst,
                maxInstancesAboveCntrInst,
                maxInstsInCntr,
                ecs,
                properties);
    }


}
