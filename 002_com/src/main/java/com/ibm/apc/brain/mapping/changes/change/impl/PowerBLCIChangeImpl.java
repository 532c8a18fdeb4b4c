/*
 * Powers a BLCI on or off by marking its container instance unignored or ignored. The kind, START
 * or STOP, is fixed at construction from powerOn and decides the direction of both doing and
 * undoing.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.PowerBLCIChange;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Powers a BLCI on (START: it takes work again) or off (STOP: it is ignored).
 */
public class PowerBLCIChangeImpl extends PrimInstChangeAbstractImpl<PrimCntr, CntrInstance, Void> implements PowerBLCIChange {

	private static final long serialVersionUID = 2669152447823011465L;

	public PowerBLCIChangeImpl(final IDCreator idCreator, final CntrInstance blci, final boolean powerOn) {
		// No containing instance is recorded, so the description shows in=null.
		super(idCreator, blci.getPrimName(), blci.getInstName(), null, powerOn ? ChangeType.START : ChangeType.STOP);
	}

	private PowerBLCIChangeImpl(final PowerBLCIChangeImpl that) {
		super(that);
	}

	@Override
	public PowerBLCIChangeImpl deepCopy() {
		return new PowerBLCIChangeImpl(this);
	}

	@Override
	public Change.ChangeReturn<CntrInstance> performChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		// STOP ignores the BLCI; START unignores it.
		return setIgnored(mapI, getChangeType() == ChangeType.STOP);
	}

	@Override
	public Change.ChangeReturn<Void> undoChangeOnMap(final PlaceMap mapI, final boolean inhibitTracing) {
		// Undo flips the flag the other way. It keeps only whether that worked and drops the
		// container instance, to fit the Void undo result.
		return result(setIgnored(mapI, getChangeType() != ChangeType.STOP).didItWork, null);
	}

	/**
	 * When no BLCI has that name, nothing is changed and the result is a failure.
	 */
	private Change.ChangeReturn<CntrInstance> setIgnored(final PlaceMap map, final boolean ignored) {
		final PrimInstName<PrimCntr> name = getInstanceName();
		final CntrInstance blci = map.getCntrInst(name);
		if (blci != null) {
			if (ignored) {
				blci.ignoreThis();
			} else {
				blci.unignoreThis();
			}
		}
		return result(blci != null, blci);
	}
}
