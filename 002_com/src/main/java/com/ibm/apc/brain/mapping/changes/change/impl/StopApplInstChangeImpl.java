/*
 * Takes an application instance off a place map as a reversible change: applying it runs the
 * inherited remove and returns only whether that worked, and undoing it runs the inherited create
 * and returns the instance put back. The demands given at construction are reported as those
 * before the change.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.StopApplInstChange;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Stops an application instance; the demands are those it has before it stopped.
 */
public class StopApplInstChangeImpl extends ApplInstPresenceAbstractImpl<Void, ApplInstance> implements StopApplInstChange {

	private static final long serialVersionUID = 1L;

	public StopApplInstChangeImpl(final IDCreator idCreator, final PrimName<PrimAppl> applName, final PrimInstName<PrimAppl> applInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands) {
		super(idCreator, applName, applInstName, containingName, demands, ChangeType.STOP);
	}

	private StopApplInstChangeImpl(final StopApplInstChangeImpl that) {
		super(that);
	}

	@Override
	public StopApplInstChangeImpl deepCopy() {
		return new StopApplInstChangeImpl(this);
	}

	@Override
	public Demands getDemandsBefore() {
		// The same stored demands that StartApplInstChangeImpl reports as its after-demands are
		// reported here as the before-demands, because they describe the instance while it still
		// runs.
		return getDemands();
	}

	@Override
	public Change.ChangeReturn<Void> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return result(remove(mapI).didItWork, null);
	}

	@Override
	public Change.ChangeReturn<ApplInstance> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return create(mapI);
	}
}
