/*
 * Routes per-map demand questions to the demand provider registered for that map's type. The
 * constructor collects each constraint provider from the environment that is also a demand
 * provider, keyed by the map type it reports. Each public query finds a provider for the map's
 * runtime class, searching that class's APCMap interfaces when no direct entry exists. It then
 * delegates to that provider, or returns the caller's input unchanged when there is none. Lookups
 * fill two caches, so the interface walk happens once per concrete class.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.mapper.APCMap;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Map;

public class APCDemandPruner {
    /**
     * Map type to provider: first filled with the types the providers report, then extended with
     * concrete map classes once a lookup resolves them through an interface.
     */
    private final Map< Class< APCMap >, APCDemandProvider< APCMap > > demProvs;
    /**
     * Concrete map classes for which the interface walk found no provider, so the walk is not
     * repeated for them.
     */
    private final Collection< Class< ? extends APCMap > > mapsWithNoDemProv;

    @SuppressWarnings("unchecked")
    public APCDemandPruner( APCSolvePlacementProblemEnvironment env ) {
        this.demProvs = VSPGenericsHelpers.newHashMap();
        this.mapsWithNoDemProv = VSPGenericsHelpers.newHashSet();

        // Find all the demand providers in our provider set.
        for ( APCConstraintProvider cp : env.getAPCConstraintProviders() ) {
            // The finally block calls unhook on every provider in the list, including those
            // skipped by the continue because they are not demand providers.
            try {
                if ( !( cp instanceof APCDemandProvider< ? > ) ) {
                    continue;
                }
                // The cast is unchecked because of erasure; it relies on the provider accepting
                // maps of the type it reports.
                APCDemandProvider< APCMap > dp = (APCDemandProvider< APCMap >) cp;
                this.demProvs.put( dp.getMapType(), dp );
            } finally {
                cp.unhook();
            }
        }
    }

    private static Collection< Class< ? > > getAllImplementedInterfaces( Class< ? > startPoint,
                                                                         Collection< Class< ? > > soFar ) {
        if ( !startPoint.isInterface() || soFar.add( startPoint ) ) {
            for ( Class< ? > iface : startPoint.getInterfaces() ) {
                if ( APCMap.class.isAssignableFrom( iface ) ) {
                    getAllImplementedInterfaces( iface, soFar );
                }
            }
            return soFar;
        } else {
            return soFar;
        }
    }

    // Looks up the provider for the map's class, falling back to its APCMap interfaces; the result,
    // or its absence, is cached per class.
    @SuppressWarnings("unchecked")
    private APCDemandProvider< APCMap > getDemProv( APCMap map ) {
        Class< ? extends APCMap > mapClass = map.getClass();
        APCDemandProvider< APCMap > demProv = this.demProvs.get( mapClass );
        // A hit in either cache ends the lookup; a null result here means the class is already
        // known to have no provider.
        if ( demProv != null || this.mapsWithNoDemProv.contains( mapClass ) ) {
            return demProv;
        }

        // Insertion order is kept, so the provider chosen is the first match in the depth-first
        // order of the walk.
        Collection< Class< ? > > found = VSPGenericsHelpers.newLinkedHashSet();

        for ( Class< ? > candidate : APCDemandPruner.getAllImplementedInterfaces( mapClass, found ) ) {
            demProv = this.demProvs.get( candidate );

            if ( demProv != null ) {
                // The concrete class is cached against the interface's provider, so the next
                // lookup for it is a direct hit.
                this.demProvs.put( (Class< APCMap >) mapClass, demProv );
                break;
            }
        }

        if ( demProv == null ) {
            this.mapsWithNoDemProv.add( mapClass );
        }

        return demProv;
    }

    /**
     * Without a provider the passed-in utility function comes back unchanged; each method below
     * follows the same pass-through pattern for its Demands argument.
     */
    public UtilityFunction getUtility( APCMap map, UtilityFunction ut, Object blindObj, ExtantDemands extantDemands,
                                       DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getUtility( map, ut, blindObj, extantDemands, df ) : ut;
    }

    public Demands getDemands( APCMap map, Demands demands, Object blindObj, PrimType primType, boolean isInstance,
                               ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getDemands( map, demands, blindObj, primType, isInstance, extantDemands, df ) : demands;
    }

    public Demands getUnderheads( APCMap map, Demands underheads, Object blindObj, PrimType primType, boolean isInstance,
                                  ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getUnderheads( map, underheads, blindObj, primType, isInstance, extantDemands, df ) : underheads;
    }

    public Demands getOverheads( APCMap map, Demands overheads, Object blindObj, PrimType primType, boolean isInstance,
                                 ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getOverheads( map, overheads, blindObj, primType, isInstance, extantDemands, df ) : overheads;
    }

    public Demands getCapacityFractions( APCMap map, Demands capacityFractions, Object blindObj, PrimType primType,
                                         boolean isInstance, ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getCapacityFractions( map, capacityFractions, blindObj, primType, isInstance, extantDemands, df ) : capacityFractions;
    }

    public Demands getReservationFractions( APCMap map, Demands reservationFractions, Object blindObj, PrimType primType,
                                            boolean isInstance, ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getReservationFractions( map, reservationFractions, blindObj, primType, isInstance, extantDemands, df ) : reservationFractions;
    }

    public Demands getThresholdFractions( APCMap map, Demands thresholdFractions, Object blindObj, PrimType primType, boolean isInstance,
                                          ExtantDemands extantDemands, DemandsFactory df ) {
        APCDemandProvider< APCMap > demProv = this.getDemProv( map );
        return demProv != null ? demProv.getThresholdFractions( map, thresholdFractions, blindObj, primType, isInstance, extantDemands, df ) : thresholdFractions;
    }
}
