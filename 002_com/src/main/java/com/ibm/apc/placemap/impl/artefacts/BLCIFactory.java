/*
 * Creates container instances for BLCIs. Every instance is parented by one shared container whose
 * name is looked up, or created, from a fixed string and origin id. The public overloads differ
 * only in how the instance name is made and which optional demand sets are supplied. The instance
 * name is either generated from a prefix and origin id or taken from a given string, and missing
 * demand sets are passed as null. Every path ends in the last overload, which negates positive
 * demands in place before handing off to CntrInstanceFactory.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

/**
 * Creates BLCI container instances, all of which belong to a shared magic BLCI container.
 */
public class BLCIFactory {

    /**
     * Prefix from which createNewNameBasedUpon generates a new instance name when no name string
     * is given.
     */
    private static final String BLCI_PREFIX = "BLCI";

    /**
     * This fixed string, together with the fixed origin id below, identifies the one container all
     * BLCIs share. Every lookup uses the same pair.
     */
    private static final String MAGIC_BLCI_STR = "__BLCI__";
    private static final int MAGIC_BLCI_ORIGIN_ID = -1;
    
    private static String getMagicBLCIStr() { return MAGIC_BLCI_STR; }
    private static int getMagicBLCIoriginID() { return MAGIC_BLCI_ORIGIN_ID; }
    
    
    /**
     * Tries accessName first and calls createName only when it returns null. Callers therefore
     * reach the existing shared container name when one is already known.
     */
    public static PrimName<PrimCntr> getMagicBLCICntrName(final NameCreators nameFactories) {
        PrimName<PrimCntr> retVal = nameFactories.getCntrNameCreator().accessName(
                getMagicBLCIStr(), getMagicBLCIoriginID());
        if (retVal == null) {
            retVal = nameFactories.getCntrNameCreator().createName(getMagicBLCIStr(), getMagicBLCIoriginID());
        }
        return retVal;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // BLCI Creation
    // ///////////////////////////////////////////////////////////////////////////

    public static CntrInstance createBLCI( final NameCreators nameFactories,
                                           final int originID,
                                           final ExtantDemands extantDemands,
                                           final Demands demands,
                                           final Map<ECID, EntitlementClient> ecs,
                                           final VSPProperties properties)
        throws PlaceMapException {
        
        // The name comes from the prefix and origin id through createNewNameBasedUpon. Threshold
        // fractions are null, as are the overhead, underhead, capacity and reservation sets
        // further down.
        return createBLCI(nameFactories,
                          nameFactories.getCntrInstNameCreator().createNewNameBasedUpon(BLCI_PREFIX, originID),
                          extantDemands,
                          demands,
                          null, //thresholdFractions
                          ecs,
                          properties);
    }
    
    public static CntrInstance createBLCI( final NameCreators nameFactories,
    									   final String BLCINameStr,
                                           final int originID,
                                           final ExtantDemands extantDemands,
                                           final Demands demands,
                                           final Map<ECID, EntitlementClient> ecs,
                                           final VSPProperties properties)
        throws PlaceMapException {
        
        // The given string is used as the instance name through createName. All optional demand
        // sets end up null.
        return createBLCI(nameFactories,
                          nameFactories.getCntrInstNameCreator().createName(BLCINameStr, originID),
                          extantDemands,
                          demands,
                          null, //thresholdFractions
                          ecs,
                          properties);        
    }

    /**
     * Supplies underheads only. Overheads, capacity, reservation and threshold fractions are null.
     * It routes through the string-named overload that takes every demand set.
     */
    public static CntrInstance createBLCIu( final NameCreators nameFactories,
                                            final String BLCINameStr,
                                            final int originID,
                                            final ExtantDemands extantDemands,
                                            final Demands demands,
                                            final Demands underheads,
                                            final Map<ECID, EntitlementClient> ecs,
                                            final VSPProperties properties)
    throws PlaceMapException {
        
        return createBLCI(nameFactories, BLCINameStr, originID,
                          extantDemands,
                          demands,
                          null, //overhead
                          underheads,
                          null, //capacityFraction
                          null, //reservationFraction
                          null, //thresholdFraction
                          ecs,
                          properties);
    }

    /**
     * Like the string-named overload above, but it also carries threshold fractions through.
     */
    public static CntrInstance createBLCI( final NameCreators nameFactories,
                                           final String BLCINameStr,
                                           final int originID,
                                           final ExtantDemands extantDemands,
                                           final Demands demands,
                                           final Demands thresholdFractions,
                                           final Map<ECID, EntitlementClient> ecs,
                                           final VSPProperties properties)
        throws PlaceMapException {
        
        return createBLCI(nameFactories,
                          nameFactories.getCntrInstNameCreator().createName(BLCINameStr, originID),
                          extantDemands,
                          demands,
                          thresholdFractions,
                          ecs,
                          properties);
    }

    /**
     * Internal step for the overloads that supply at most threshold fractions. It fills the other
     * four optional demand sets with null.
     */
    private static CntrInstance createBLCI( final NameCreators nameFactories,
                                            final PrimInstName<PrimCntr> BLCIName,
                                            final ExtantDemands extantDemands,
                                            final Demands demands,
                                            final Demands thresholdFractions,
                                            final Map<ECID, EntitlementClient> ecs,
                                            final VSPProperties properties)
        throws PlaceMapException {
        
        return createBLCI(nameFactories,
                          BLCIName,
                          extantDemands,
                          demands,
                          null, // overhead
                          null, // underhead
                          null, // capacityFraction
                          null, // reservationFraction
                          thresholdFractions,
                          ecs,
                          properties);
    }

    /**
     * String-named overload that takes every optional demand set and only turns the string and
     * origin id into an instance name.
     */
    public static CntrInstance createBLCI( final NameCreators nameFactories,
                                           final String BLCINameStr,
                                           final int originID,
                                           final ExtantDemands extantDemands,
                                           final Demands demands,
                                           final Demands overheads,
                                           final Demands underheads,
                                           final Demands capacityFractions,
                                           final Demands reservationFractions,
                                           final Demands thresholdFractions,
                                           final Map<ECID, EntitlementClient> ecs,
                                           final VSPProperties properties)
        throws PlaceMapException {
        
        
        return createBLCI(nameFactories,
                          nameFactories.getCntrInstNameCreator().createName(BLCINameStr, originID),
                          extantDemands,
                          demands,
                          overheads,
                          underheads,
                          capacityFractions,
                          reservationFractions,
                          thresholdFractions,
                          ecs,
                          properties);
    }

    /**
     * Every creation path ends here. The caller's demands object is modified, so callers must not
     * expect positive values in it afterwards.
     */
    public static CntrInstance createBLCI( final NameCreators nameFactories,
                                          final PrimInstName<PrimCntr> BLCIName,
                                          final ExtantDemands extantDemands,
                                          final Demands demands,
                                          final Demands overheads,
                                          final Demands underheads,
                                          final Demands capacityFractions,
                                          final Demands reservationFractions,
                                          final Demands thresholdFractions,
                                          final Map<ECID, EntitlementClient> ecs,
                                          final VSPProperties properties)
        throws PlaceMapException {
        
        // Fetched on every call so that every BLCI names the same shared container.
        final PrimName<PrimCntr> magicNodeCntrName = BLCIFactory.getMagicBLCICntrName(nameFactories);

        // Positive demands are stored negated for a BLCI
        for (Demand demand : extantDemands.getAllDemands()) {
            // Only demands listed in extantDemands are scanned. A positive value such as 3.0
            // becomes -3.0, while zero or already negative values are left alone, so passing the
            // same object twice does not flip a value back.
            final float c = demands.getDemand(demand);
            if (c > 0) {
                demands.setDemand(demand, 0-c);
            }
        }
        
        // The shared container name becomes the instance's container, and the demands factory
        // comes from the name creators. The null third argument is passed through unchanged.
        return CntrInstanceFactory.createCntrInstance(BLCIName,
                                     magicNodeCntrName,
                                     null,
                                     extantDemands,
                                     nameFactories.getDemandsFactory(),
                                     demands,
                                     overheads,
                                     underheads,
                                     capacityFractions,
                                     reservationFractions,
                                     thresholdFractions,
                                     ecs,
                                     properties);
    }


}
