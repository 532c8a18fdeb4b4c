/*
 * A reversible change to one demand of an application instance. Doing it sets the demand to the
 * after amount and undoing it sets the before amount, both through setTo, which looks the instance
 * up by name on the map it is given. Neither direction reads the demand the map currently holds,
 * so undo always writes back the before amount this change was built with, whatever happened in
 * between.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.changes.change.ApplInstDemandChange;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Sets one demand of an application instance from its before amount to its after amount.
 */
public class ApplInstDemandChangeImpl extends PrimInstChangeAbstractImpl<PrimAppl, Void, Void> implements ApplInstDemandChange {

	private static final long serialVersionUID = -5619046296395893186L;

	private final Demand demand;
	private final float afterVal;
	private final float beforeVal;

	/**
	 * Mind the order: afterVal comes before beforeVal in the parameters, so passing them the other
	 * way round swaps what doing and undoing write.
	 */
	public ApplInstDemandChangeImpl(final IDCreator idCreator, final PrimName<PrimAppl> applName, final PrimInstName<PrimAppl> applInstName,
			final PrimInstName<PrimCntr> containingName, final Demand demand, final float afterVal, final float beforeVal) {
		super(idCreator, applName, applInstName, containingName, ChangeType.DEMAND_CHANGE);
		this.demand = demand;
		this.afterVal = afterVal;
		this.beforeVal = beforeVal;
	}

	/**
	 * Copy for deepCopy. The base copy keeps the same change ID, and the Demand reference is
	 * shared rather than copied.
	 */
	private ApplInstDemandChangeImpl(final ApplInstDemandChangeImpl that) {
		super(that);
		this.demand = that.demand;
		this.afterVal = that.afterVal;
		this.beforeVal = that.beforeVal;
	}

	@Override
	public ApplInstDemandChangeImpl deepCopy() {
		return new ApplInstDemandChangeImpl(this);
	}

	@Override
	public Demand getDemand() {
		return demand;
	}

	@Override
	public float getBeforeDemandVal() {
		return beforeVal;
	}

	@Override
	public float getAfterDemandVal() {
		return afterVal;
	}

	@Override
	public Change.ChangeReturn<Void> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return setTo(mapI, afterVal);
	}

	@Override
	public Change.ChangeReturn<Void> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return setTo(mapI, beforeVal);
	}

	/**
	 * The instance is found by name on the map passed in, not held here, so the same change can be
	 * applied to any map that has an instance of that name. When no instance has that name,
	 * nothing is set and the result reports failure with no value; for example, undoing after the
	 * instance has been stopped gives didItWork false.
	 */
	private Change.ChangeReturn<Void> setTo(final PlaceMap map, final float val) {
		final ApplInstance inst = map.getApplInst(getInstanceName());
		if (inst != null) {
			inst.setDemand(demand, val);
		}
		return result(inst != null, null);
	}

	@Override
	String describe() {
		// With a before amount of 2.0 and an after amount of 3.5, this ends in ", 2.0->3.5".
		return super.describe() + ", demand=" + demand + ", " + beforeVal + "->" + afterVal;
	}
}
