/*
 * Puts a container instance onto a place map as a reversible change: applying it runs the
 * inherited create and returns the instance, and undoing it runs the inherited remove and returns
 * only its success flag. It is the exact mirror of StopCntrInstChangeImpl.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Starts a container instance with the given demands.
 */
public class StartCntrInstChangeImpl extends CntrInstPresenceAbstractImpl<CntrInstance, Void> {

	private static final long serialVersionUID = 1L;

	public StartCntrInstChangeImpl(final IDCreator idCreator, final PrimName<PrimCntr> cntrName, final PrimInstName<PrimCntr> cntrInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands) {
		super(idCreator, cntrName, cntrInstName, containingName, demands, ChangeType.START);
	}

	private StartCntrInstChangeImpl(final StartCntrInstChangeImpl that) {
		super(that);
	}

	@Override
	public StartCntrInstChangeImpl deepCopy() {
		return new StartCntrInstChangeImpl(this);
	}

	@Override
	public Change.ChangeReturn<CntrInstance> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return create(mapI);
	}

	@Override
	public Change.ChangeReturn<Void> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		// The payload type is Void, so the result carries null, and only didItWork from the
		// removal says whether the undo succeeded.
		return result(remove(mapI).didItWork, null);
	}
}
