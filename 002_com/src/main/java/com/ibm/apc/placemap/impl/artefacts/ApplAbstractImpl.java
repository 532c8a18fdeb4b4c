/*
 * Adds to PrimAbstractImpl's demands, entitlement clients and properties the placement limits
 * every application kind shares. The copy constructor deep-copies demands and properties, gives
 * the cap map a fresh map, and shares the thickness map and allowed-BLCI set with its source.
 * Getters turn missing entries into defaults: unlimited thickness, every BLCI allowed, a cap of 0.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * What transactional and long-running applications share: instance counts, where instances may
 * go and how thick they may be.
 */
public abstract class ApplAbstractImpl extends PrimAbstractImpl<PrimAppl> implements Appl {

	private static final long serialVersionUID = -7460209417939946131L;

	/**
	 * Kept by reference from the constructor and shared by copies, so changing it reaches every
	 * copy; null means no limits.
	 */
	private final Map<PrimInstName<PrimCntr>, Float> thicknessLimits;
	private int minBLCIs;
	private int maxBLCIs;
	private int minOverall;
	private int maxOverall;
	/** null: every BLCI is allowed. */
	private final Set<PrimInstName<PrimCntr>> allocationRestrictions;
	/**
	 * Owned here: filled from the argument and rebuilt for each copy, so a cap set on one copy
	 * leaves the others unchanged.
	 */
	private final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr;
	private PrimName<PrimGrup> applGroupName;

	protected ApplAbstractImpl(final PrimName<PrimAppl> applName,
			final OperationalMode operationalMode,
			final Map<PrimInstName<PrimCntr>, Float> thicknessLimits,
			final int minBLCIs,
			final int maxBLCIs,
			final int minInstancesOverall,
			final int maxInstancesOverall,
			final boolean isAdministrative,
			final boolean isDisposable,
			final Collection<PrimInstName<PrimCntr>> allocationRestrictions,
			final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
			final ExtantDemands extantDemands,
			final Demands demands,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		super(applName, operationalMode, isAdministrative, isDisposable, extantDemands, demands, ecs, properties);
		this.thicknessLimits = thicknessLimits;
		this.minBLCIs = minBLCIs;
		this.maxBLCIs = maxBLCIs;
		this.minOverall = minInstancesOverall;
		this.maxOverall = maxInstancesOverall;
		// Takes a read-only snapshot of the given BLCIs so that later edits of the caller's
		// collection do not reach it; null stays null.
		this.allocationRestrictions = (allocationRestrictions == null) ? null
				: Collections.unmodifiableSet(VSPGenericsHelpers.newHashSet(allocationRestrictions));
		// A null argument leaves the map empty, so every getMaxInstsInCntr lookup gives 0.
		this.maxInstsInCntr = VSPGenericsHelpers.newHashMap();
		if (maxInstsInCntr != null) {
			this.maxInstsInCntr.putAll(maxInstsInCntr);
		}
	}

	/**
	 * Copy: the demands are copied, the rest is shared or unchanging.
	 */
	protected ApplAbstractImpl(final ApplAbstractImpl that) {
		// The same ExtantDemands instance is passed, so the copy indexes demands exactly as the
		// source does, while demands and properties are deep-copied; entitlement clients come from
		// getEntitlementClientsForDup, which may be null.
		super(that.getName(), that.getOperationalMode(), that.getIsAdministrative(), that.getIsDisposable(), that.extantDemands,
				that.getDemands().deepCopy(), that.getEntitlementClientsForDup(),
				that.getProperties() == null ? null : that.getProperties().deepCopy());
		this.thicknessLimits = that.thicknessLimits;
		this.minBLCIs = that.minBLCIs;
		this.maxBLCIs = that.maxBLCIs;
		this.minOverall = that.minOverall;
		this.maxOverall = that.maxOverall;
		this.allocationRestrictions = that.allocationRestrictions;
		this.maxInstsInCntr = VSPGenericsHelpers.newHashMap(that.maxInstsInCntr);
		this.applGroupName = that.applGroupName;
		// The blind object is not a super-constructor argument, so it is set afterwards.
		setBlindObject(that.getBlindObject());
	}

	@Override
	public PrimName<PrimGrup> getApplGroupName() {
		return applGroupName;
	}

	@Override
	public void setApplGroupName(final PrimName<PrimGrup> applGroupName) {
		this.applGroupName = applGroupName;
	}

	/**
	 * @return the limit given for that BLCI, or -1 when none was given.
	 */
	protected float getThicknessLimitInternal(final PrimInstName<PrimCntr> cntrInstName) {
		// Example: with limits {blciA=2.5}, blciA gives 2.5 and blciB gives -1; a null map gives
		// -1 for every BLCI.
		final Float limit = (thicknessLimits == null) ? null : thicknessLimits.get(cntrInstName);
		return (limit == null) ? -1f : limit.floatValue();
	}

	@Override
	public float getThicknessLimit(final PrimInstName<PrimCntr> cntrInstName) {
		final float limit = getThicknessLimitInternal(cntrInstName);
		// Any negative value, stored or the -1 for none, becomes Float.MAX_VALUE, so a stored -3
		// also means unlimited; 0 is returned as 0.
		return (limit < 0) ? Float.MAX_VALUE : limit;
	}

	@Override
	public boolean getAllocationRestriction(final PrimInstName<PrimCntr> blciName) {
		// With the set {blciA}, blciA gives true and blciB false; an empty set gives false for
		// every BLCI.
		return (allocationRestrictions == null) || allocationRestrictions.contains(blciName);
	}

	@Override
	public int getMinBLCIs() {
		return minBLCIs;
	}

	@Override
	public void setMinBLCIs(final int minBLCIs) {
		this.minBLCIs = minBLCIs;
	}

	@Override
	public int getMaxBLCIs() {
		return maxBLCIs;
	}

	@Override
	public void setMaxBLCIs(final int maxBLCIs) {
		this.maxBLCIs = maxBLCIs;
	}

	@Override
	public int getMinOverall() {
		return minOverall;
	}

	@Override
	public void setMinOverall(final int minOverall) {
		this.minOverall = minOverall;
	}

	@Override
	public int getMaxOverall() {
		return maxOverall;
	}

	@Override
	public void setMaxOverall(final int maxOverall) {
		this.maxOverall = maxOverall;
	}

	@Override
	public int getMaxInstsInCntr(final PrimName<PrimCntr> cntrName) {
		final Integer max = maxInstsInCntr.get(cntrName);
		return (max == null) ? 0 : max.intValue();
	}

	@Override
	public Map<PrimName<PrimCntr>, Integer> getMaxInstsInCntrs() {
		// A read-only view backed by the live map, so later setMaxInstsInCntr calls show through
		// it.
		return Collections.unmodifiableMap(maxInstsInCntr);
	}

	@Override
	public void setMaxInstsInCntr(final PrimName<PrimCntr> cntrName, final int max) {
		// Replaces any earlier cap for that container; storing 0 reads back the same as an unset
		// entry.
		maxInstsInCntr.put(cntrName, Integer.valueOf(max));
	}

	@Override
	public String toString() {
		return getName().toString();
	}
}
