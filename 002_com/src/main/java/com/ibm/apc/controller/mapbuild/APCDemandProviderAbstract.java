/*
 * Gives demand providers over an APCMap subtype a pass-through base: each of its seven methods
 * returns the initial value it was given, unchanged. Each method ignores the map, pmInfo, prim
 * type, instance flag, extant demands and factory. A subclass can therefore override only the
 * figures it needs to change and keep identity behaviour for the rest.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.mapper.APCMap;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/**
 * Simple abstract implementation of APCDemandProvider.
 * Extend this for a Demand Provider.
 */
public abstract class APCDemandProviderAbstract<T extends APCMap> implements APCDemandProvider<T> {

	/**
	 * Returns the same UtilityFunction instance passed in, so a null input yields null.
	 */
	public UtilityFunction getUtility(T map, UtilityFunction initialUtilityFunction, Object pmInfo, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialUtilityFunction);
	}

	/**
	 * Demand figures pass through untouched; an override gets dsFactory and extantDemands with
	 * which to build a replacement instead.
	 */
	public Demands getDemands(T map, Demands initialDemands, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialDemands);
	}

	public Demands getUnderheads(T map, Demands initialUnderheads,	Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialUnderheads);
	}

	public Demands getOverheads(T map, Demands initialOverheads, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialOverheads);
	}

	public Demands getCapacityFractions(T map,
										Demands initialCapacityFractions, 
										Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialCapacityFractions);
	}

	public Demands getReservationFractions(T map, Demands initialReservationFractions, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialReservationFractions);
	}

	public Demands getThresholdFractions(T map, Demands initialThresholdFractions,
			Object pmInfo,
			PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory) {
		return(initialThresholdFractions);
	}
}
