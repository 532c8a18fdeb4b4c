package com.ibm.apc.brain.slewing;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/**
 * The utility function of an application while containers are slewed: the application's own,
 * except that no instance may be stopped that takes it below its minimum instances.
 */
public class SlewingMinimaUtilityFunction implements ExtendedUtilityFunction {

	private static final long serialVersionUID = 1L;

	private final PrimName<PrimAppl> applName;
	/** The driving load independent demand (memory) of the BLCI that has the most. */
	private final float drivingLIDonBLCIwithMost;
	private final UtilityFunction original;
	private transient PlaceMapWrapper map;

	public SlewingMinimaUtilityFunction(final PrimName<PrimAppl> applName, final float drivingLIDonBLCIwithMost, final UtilityFunction original) {
		this.applName = applName;
		this.drivingLIDonBLCIwithMost = drivingLIDonBLCIwithMost;
		this.original = original;
	}

	public PrimName<PrimAppl> getApplName() {
		return applName;
	}

	public UtilityFunction getOriginalUtilityFunction() {
		return original;
	}

	public void setMap(final PlaceMapWrapper map) {
		this.map = map;
	}

	/**
	 * Whether the application is below its minimum instances or BLCIs on the map, and an
	 * instance of it would fit (by memory) on the biggest BLCI.
	 */
	public boolean anyStartsNeededRightNow() {
		final Appl appl = map.getAppl(applName);
		final boolean belowMinima = (map.getNumApplInsts(applName) < appl.getMinOverall())
				|| (map.getBottomCntrInstsWithApplAbove(applName).size() < appl.getMinBLCIs());
		return belowMinima && (appl.getDemand(map.getExtantDemands().getDrivingLIDdemand()) <= drivingLIDonBLCIwithMost);
	}

	/** Minus infinity when the stop takes the application below its minimum instances. */
	public float getUtilityAsIfMissing(final ApplInstance inst, final float satisfiedLDDemand, final int removedInstances) {
		final int left = map.getNumApplInsts(applName) - removedInstances - 1;
		return (left < map.getAppl(applName).getMinOverall()) ? Float.NEGATIVE_INFINITY
				: original.getUtility(satisfiedLDDemand - inst.getDemand(map.getLDDemand()));
	}

	public float getUtility(final float allocation) {
		return original.getUtility(allocation);
	}

	public float getAllocation(final float utility) {
		return original.getAllocation(utility);
	}

	public float getAllocationDerivative(final float utility) {
		return original.getAllocationDerivative(utility);
	}

	public float getMaxAllocation() {
		return original.getMaxAllocation();
	}

	public float getEffectiveMaxAllocation() {
		return original.getEffectiveMaxAllocation();
	}

	public float getDemandFactor() {
		return original.getDemandFactor();
	}

	public String verboseToString() {
		return "{SlewingMinima " + applName + " " + original.verboseToString() + "}";
	}
}
