/*
 * Declares a provider, typed by the map kind it reads, that is handed each value the map builder
 * has so far for a thing and returns the value to use instead, given that map, machine info, the
 * extant demands and a factory for new demand sets.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.mapper.APCMap;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/**
 * Adjusts the demands and utility the map builder gives a thing of a map of type T.
 */
public interface APCDemandProvider<T extends APCMap> extends APCConstraintProvider {

	/**
	 * Gives T as a class object at run time, since generics are erased, so a caller can match the
	 * provider to a map of that type.
	 */
	public Class<T> getMapType();

	/**
	 * Utility is adjusted without a prim type or instance flag; only the demand-valued methods
	 * below take those.
	 */
	public UtilityFunction getUtility(T map, UtilityFunction initialUtilityFunction, Object pmInfo, ExtantDemands extantDemands, DemandsFactory dsFactory);

	/**
	 * This method and the five after it share one argument list and differ only in which value is
	 * passed in and returned.
	 */
	public Demands getDemands(T map, Demands initialDemands, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);

	public Demands getUnderheads(T map, Demands initialUnderheads, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);

	public Demands getOverheads(T map, Demands initialOverheads, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);

	public Demands getCapacityFractions(T map, Demands initialCapacityFractions, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);

	public Demands getReservationFractions(T map, Demands initialReservationFractions, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);

	public Demands getThresholdFractions(T map, Demands initialThresholdFractions, Object pmInfo, PrimType primType, boolean isPrimInstance, ExtantDemands extantDemands, DemandsFactory dsFactory);
}
