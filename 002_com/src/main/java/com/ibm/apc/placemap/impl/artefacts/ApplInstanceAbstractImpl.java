/*
 * Base for application instances: passes names, demands, entitlement clients and properties up to
 * the shared instance base, and keeps a fixed thickness limit of its own. The constructor also
 * pins the instance and attaches the caller's blind object, so subclasses get both set as soon as
 * they are built.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

/**
 * An application instance: where it sits, its demands and thickness limit.
 */
public abstract class ApplInstanceAbstractImpl extends PrimInstanceAbstractImpl<PrimAppl> implements ApplInstance {

	private static final long serialVersionUID = 4424155931640318447L;

	private final float thicknessLimit;

	protected ApplInstanceAbstractImpl(final PrimName<PrimAppl> applName,
			final PrimInstName<PrimCntr> cntrInstName,
			final PrimInstName<PrimAppl> applInstName,
			final ExtantDemands extantDemands,
			final Demands demands,
			final float thicknessLimit,
			final PrimInstName<PrimCntr> pinnedToCntrInstName,
			final VSPBlindObjectWrapper blindObject,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// The base takes the instance name first, then the application name, then the container
		// instance it sits in, which is not this constructor's parameter order.
		super(applInstName, applName, cntrInstName, extantDemands, demands, ecs, properties);
		this.thicknessLimit = thicknessLimit;
		// Both calls are inherited members, made once the base is built, with the arguments passed
		// through unchanged.
		pin(pinnedToCntrInstName);
		setBlindObject(blindObject);
	}

	@Override
	public float getThicknessLimit() {
		return thicknessLimit;
	}
}
