/*
 * Shared steps for changes that start or stop an application instance. create builds the instance
 * from the application, the demands held here and the containing container instance, then adds it
 * to the map; remove takes it off the map. remove keeps the instance's entitlement clients in ecs,
 * so a create that runs later on the same object (or on a copy made afterwards) hands them back to
 * the rebuilt instance. Both methods report through result, with the instance as the value.
 */
package com.ibm.apc.brain.mapping.changes.change.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;

import java.util.Map;

/**
 * Starting or stopping an application instance: the instance with its demands is made, or taken
 * away, in the container instance.
 */
abstract class ApplInstPresenceAbstractImpl<I, P> extends PrimInstChangeAbstractImpl<PrimAppl, I, P> {

	private static final long serialVersionUID = 2394826011736471181L;

	private final Demands demands;
	/** The entitlement clients of the instance when it was last taken away, given back with it. */
	private Map<ECID, EntitlementClient> ecs;

	ApplInstPresenceAbstractImpl(final IDCreator idCreator, final PrimName<PrimAppl> applName, final PrimInstName<PrimAppl> applInstName,
			final PrimInstName<PrimCntr> containingName, final Demands demands, final ChangeType changeType) {
		super(idCreator, applName, applInstName, containingName, changeType);
		this.demands = demands;
	}

	/**
	 * Copy: the demands are deep-copied, while the entitlement-client map is shared by reference
	 * with the original.
	 */
	ApplInstPresenceAbstractImpl(final ApplInstPresenceAbstractImpl<I, P> that) {
		super(that);
		this.demands = that.demands.deepCopy();
		this.ecs = that.ecs;
	}

	/**
	 * The demands the instance has while it runs.
	 */
	Demands getDemands() {
		return demands;
	}

	Change.ChangeReturn<ApplInstance> create(final PlaceMap map) {
		final Appl appl = map.getAppl(getOwningName());
		ApplInstance inst = null;
		// The instance is built only when the application exists, the instance name is not yet on
		// the map and the containing container instance is there. Otherwise the result is a
		// failure with a null instance.
		if ((appl != null) && (map.getApplInst(getInstanceName()) == null) && (map.getCntrInst(getContainingCntrInstName()) != null)) {
			try {
				// The thickness limit is read for the bottom container instance beneath the
				// containing one. ecs stays null unless a remove has run on this object or on the
				// one it was copied from.
				inst = ApplInstanceFactory.createApplInstance(getInstanceName(), appl, getContainingCntrInstName(), null,
						map.getExtantDemands(), map.getConfig().getNameFactories().getDemandsFactory(), demands,
						appl.getThicknessLimit(map.getBottomCntrInstance(getContainingCntrInstName())), ecs, null);
				map.addApplInst(inst);
			} catch (PlaceMapException e) {
				inst = null;
			}
		}
		return result(inst != null, inst);
	}

	Change.ChangeReturn<ApplInstance> remove(final PlaceMap map) {
		final ApplInstance inst = map.getApplInst(getInstanceName());
		if (inst != null) {
			// The entitlement clients are taken before the delete, while the instance is still on
			// the map.
			ecs = inst.getEntitlementClientsForDup();
			map.delApplInst(getInstanceName());
		}
		return result(inst != null, inst);
	}

	@Override
	String describe() {
		return super.describe() + ", demands=" + demands;
	}
}
