/*
 * Shared steps for changes that start or stop a container instance. create builds a new instance
 * from the container's overheads, underheads, and capacity, reservation and threshold fractions,
 * and adds it to the map. Each of those, and the demands held here, is passed as a deep copy.
 * remove deletes the instance only when nothing is placed in it. Both methods report through
 * result, with the instance as the value.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.CntrInstChange;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * Starting or stopping a container instance (one that holds nothing when it goes).
 */
abstract class CntrInstPresenceAbstractImpl<I, P> extends PrimInstChangeAbstractImpl<PrimCntr, I, P> implements CntrInstChange<I, P> {

	private static final long serialVersionUID = -2542391787044577016L;

	private final Demands demands;

	CntrInstPresenceAbstractImpl(final IDCreator idCreator, final PrimName<PrimCntr> cntrName, final PrimInstName<PrimCntr> cntrInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands, final ChangeType changeType) {
		super(idCreator, cntrName, cntrInstName, containingName, changeType);
		this.demands = demands;
	}

	CntrInstPresenceAbstractImpl(final CntrInstPresenceAbstractImpl<I, P> that) {
		super(that);
		this.demands = that.demands.deepCopy();
	}

	Change.ChangeReturn<CntrInstance> create(final PlaceMap map) {
		final Cntr cntr = map.getCntr(getOwningName());
		CntrInstance inst = null;
		// Creation needs the container to exist, the instance name to be free and the containing
		// instance to be on the map. If any of these fails, nothing is added and the change is
		// reported as failed.
		if ((cntr != null) && (map.getCntrInst(getInstanceName()) == null) && (map.getCntrInst(getContainingCntrInstName()) != null)) {
			// Deep copies are passed so that neither this change's demands nor the container's own
			// settings are handed to the new instance itself. A later create from this change
			// therefore starts from the same values again.
			inst = CntrInstanceFactory.createCntrInstance(getInstanceName(), getOwningName(), getContainingCntrInstName(),
					map.getExtantDemands(), map.getConfig().getNameFactories().getDemandsFactory(), demands.deepCopy(),
					cntr.getOverheads().deepCopy(), cntr.getUnderheads().deepCopy(), cntr.getCapacityFractions().deepCopy(),
					cntr.getReservationFractions().deepCopy(), cntr.getThresholdFractions().deepCopy(), null, null);
			try {
				// Only adding can throw here. A failure leaves inst null, and the change is
				// reported as failed.
				map.addCntrInst(inst);
			} catch (PlaceMapException e) {
				inst = null;
			}
		}
		return result(inst != null, inst);
	}

	Change.ChangeReturn<CntrInstance> remove(final PlaceMap map) {
		final CntrInstance inst = map.getCntrInst(getInstanceName());
		// A container instance that holds anything is left in place. For example, one with an
		// application instance in it gives didItWork false, yet the instance is still returned as
		// the value.
		final boolean empty = (inst != null) && map.getPrimInstsInCntrInst(getInstanceName()).isEmpty();
		if (empty) {
			map.delCntrInst(getInstanceName());
		}
		return result(empty, inst);
	}

	@Override
	String describe() {
		return super.describe() + ", demands=" + demands;
	}
}
