/*
 * A container instance: on top of the shared instance state it holds its own five Demands sets and
 * two flags, maintenance mode and ignored, each switched on and off by a pair of methods. The
 * per-demand getters read single values from those sets; capacity and threshold fractions give 1
 * when a demand has no entry, while overhead, underhead and reservation fraction read straight
 * from their sets. deepCopy rebuilds through the constructor with deep-copied Demands, then
 * carries over the flags, the pin, the input-map marker and the blind object.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

/**
 * A container instance; made by CntrInstanceFactory.
 */
public class CntrInstanceImpl extends PrimInstanceAbstractImpl<PrimCntr> implements CntrInstance {

	private static final long serialVersionUID = -2371618005151349393L;

	/**
	 * Not checked for null here; CntrInstanceFactory fills any null with an empty set before
	 * calling the constructor.
	 */
	private final Demands overheads;
	private final Demands underheads;
	private final Demands capacityFractions;
	private final Demands reservationFractions;
	private final Demands thresholdFractions;
	/**
	 * Both flags start false and are carried over by deepCopy.
	 */
	private boolean inMaintenanceMode = false;
	private boolean ignored = false;

	CntrInstanceImpl(final PrimInstName<PrimCntr> cntrInstName,
			final PrimName<PrimCntr> cntrName,
			final PrimInstName<PrimCntr> containingInstName,
			final ExtantDemands extantDemands,
			final Demands demands,
			final Demands overheads,
			final Demands underheads,
			final Demands capacityFractions,
			final Demands reservationFractions,
			final Demands thresholdFractions,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		super(cntrInstName, cntrName, containingInstName, extantDemands, demands, ecs, properties);
		this.overheads = overheads;
		this.underheads = underheads;
		this.capacityFractions = capacityFractions;
		this.reservationFractions = reservationFractions;
		this.thresholdFractions = thresholdFractions;
	}

	@Override
	public CntrInstanceImpl deepCopy() {
		// Properties are deep-copied only when present.
		final CntrInstanceImpl retVal = new CntrInstanceImpl(getInstName(), getPrimName(), getContainingInstName(), extantDemands,
				getDemands().deepCopy(), overheads.deepCopy(), underheads.deepCopy(), capacityFractions.deepCopy(),
				reservationFractions.deepCopy(), thresholdFractions.deepCopy(), getEntitlementClientsForDup(),
				getProperties() == null ? null : getProperties().deepCopy());
		retVal.inMaintenanceMode = inMaintenanceMode;
		retVal.ignored = ignored;
		// Pin, input-map marker and blind object are not constructor arguments, so they are set
		// afterwards; without these calls the copy would keep the base's initial values.
		retVal.pin(pinnedToWhat());
		retVal.setWasInInputMap(wasInInputMap());
		// The blind object reference is shared, not copied.
		retVal.setBlindObject(getBlindObject());
		return retVal;
	}

	@Override
	public boolean isBottomLevelCntrInst() {
		// True exactly when this instance was built with no containing instance name.
		return getContainingInstName() == null;
	}

	@Override
	public Demands getOverheads() {
		return overheads;
	}

	@Override
	public Demands getUnderheads() {
		return underheads;
	}

	@Override
	public Demands getCapacityFractions() {
		return capacityFractions;
	}

	@Override
	public Demands getReservationFractions() {
		return reservationFractions;
	}

	@Override
	public Demands getThresholdFractions() {
		return thresholdFractions;
	}

	@Override
	public float getOverhead(final Demand demand) {
		// No default is applied here, unlike the capacity and threshold fractions; whatever the
		// set returns for a missing demand is passed on.
		return overheads.getDemand(demand);
	}

	@Override
	public float getUnderhead(final Demand demand) {
		return underheads.getDemand(demand);
	}

	@Override
	public float getCapacityFraction(final Demand demand) {
		// Example: with no capacity entry for a demand the result is 1f; with an entry of 0.8 it
		// is 0.8.
		return capacityFractions.haveDemand(demand) ? capacityFractions.getDemand(demand) : 1f;
	}

	@Override
	public float getReservationFraction(final Demand demand) {
		// Read straight from the set, with no default of 1 as the two neighbouring fractions have.
		return reservationFractions.getDemand(demand);
	}

	@Override
	public float getThresholdFraction(final Demand demand) {
		// Same rule as getCapacityFraction: a missing entry gives 1f.
		return thresholdFractions.haveDemand(demand) ? thresholdFractions.getDemand(demand) : 1f;
	}

	@Override
	public boolean isInMaintenanceMode() {
		return inMaintenanceMode;
	}

	@Override
	public void setMaintenanceMode() {
		inMaintenanceMode = true;
	}

	@Override
	public void unsetMaintenanceMode() {
		inMaintenanceMode = false;
	}

	@Override
	public boolean isIgnored() {
		return ignored;
	}

	@Override
	public void ignoreThis() {
		ignored = true;
	}

	@Override
	public void unignoreThis() {
		ignored = false;
	}
}
