/*
 * Puts an application instance onto a place map as a reversible change: applying it runs the
 * inherited create and returns the instance, and undoing it runs the inherited remove and returns
 * only whether that worked. The demands given at construction are reported as those after the
 * change. StopApplInstChangeImpl mirrors this with the two directions swapped.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.StartApplInstChange;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Starts an application instance; the demands are those it has after it starts.
 */
public class StartApplInstChangeImpl extends ApplInstPresenceAbstractImpl<ApplInstance, Void> implements StartApplInstChange {

	private static final long serialVersionUID = 1L;

	public StartApplInstChangeImpl(final IDCreator idCreator, final PrimName<PrimAppl> applName, final PrimInstName<PrimAppl> applInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands) {
		super(idCreator, applName, applInstName, containingName, demands, ChangeType.START);
	}

	private StartApplInstChangeImpl(final StartApplInstChangeImpl that) {
		super(that);
	}

	@Override
	public StartApplInstChangeImpl deepCopy() {
		// Copying goes through the private constructor, which passes the whole object to the base
		// copy constructor, since this class holds no state of its own.
		return new StartApplInstChangeImpl(this);
	}

	@Override
	public Demands getDemandsAfter() {
		return getDemands();
	}

	@Override
	public Change.ChangeReturn<ApplInstance> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return create(mapI);
	}

	@Override
	public Change.ChangeReturn<Void> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return result(remove(mapI).didItWork, null);
	}
}
