/*
 * Takes a container instance off a place map as a reversible change: applying it runs the
 * inherited remove and returns only its success flag, and undoing it runs the inherited create and
 * returns the restored instance. Its generic types, Void then CntrInstance, are those of
 * StartCntrInstChangeImpl swapped, matching the swapped directions.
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
 * Stops a container instance with the given demands.
 */
public class StopCntrInstChangeImpl extends CntrInstPresenceAbstractImpl<Void, CntrInstance> {

	private static final long serialVersionUID = 1L;

	public StopCntrInstChangeImpl(final IDCreator idCreator, final PrimName<PrimCntr> cntrName, final PrimInstName<PrimCntr> cntrInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands) {
		// Tagged STOP, though it is built from the same arguments as the start change.
		super(idCreator, cntrName, cntrInstName, containingName, demands, ChangeType.STOP);
	}

	private StopCntrInstChangeImpl(final StopCntrInstChangeImpl that) {
		super(that);
	}

	@Override
	public StopCntrInstChangeImpl deepCopy() {
		return new StopCntrInstChangeImpl(this);
	}

	@Override
	public Change.ChangeReturn<Void> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return result(remove(mapI).didItWork, null);
	}

	@Override
	public Change.ChangeReturn<CntrInstance> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		return create(mapI);
	}
}
