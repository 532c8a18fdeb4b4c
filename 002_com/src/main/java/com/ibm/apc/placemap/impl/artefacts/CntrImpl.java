/*
 * A container kind: besides the base's name, mode and flags it holds five Demands sets (overheads,
 * underheads and three fraction sets), per-instance limits on how many instances may sit above a
 * given container instance, and a per-container-kind maximum count. Any Demands given as null is
 * replaced by a fresh set from the DemandsFactory. The min and max above maps are copied into
 * private hash maps that the setters then change; lookups for instances not in them fall back to
 * the defaults, which start at 0 and Integer.MAX_VALUE. deepCopy rebuilds through the constructor
 * with deep-copied Demands.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Collections;
import java.util.Map;

/**
 * A kind of container. Heads and fractions not given are empty.
 */
public class CntrImpl extends PrimAbstractImpl<PrimCntr> implements Cntr {

	private static final long serialVersionUID = 6216962287094993520L;

	/**
	 * Kept so that deepCopy can pass it on to the new container.
	 */
	private final DemandsFactory df;
	private final Demands overheads;
	private final Demands underheads;
	private final Demands capacityFractions;
	private final Demands reservationFractions;
	private final Demands thresholdFractions;
	/**
	 * Hold only explicitly set values; every other container instance gets the default below.
	 */
	private final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst;
	private final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst;
	/**
	 * Stored by reference rather than copied, unlike the two maps above.
	 */
	private final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr;
	/**
	 * Both defaults live outside the maps and change only through their setters.
	 */
	private int defaultMinAbove = 0;
	private int defaultMaxAbove = Integer.MAX_VALUE;

	CntrImpl(final PrimName<PrimCntr> cntrName,
			final OperationalMode operationalMode,
			final boolean isAdministrative,
			final boolean isDisposable,
			final ExtantDemands extantDemands,
			final DemandsFactory df,
			final Demands demands,
			final Demands overheads,
			final Demands underheads,
			final Demands capacityFractions,
			final Demands reservationFractions,
			final Demands thresholdFractions,
			final Map<PrimInstName<PrimCntr>, Integer> minInstancesAboveCntrInst,
			final Map<PrimInstName<PrimCntr>, Integer> maxInstancesAboveCntrInst,
			final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// orEmpty is static, so it can run inside the super call and the base never receives null
		// demands.
		super(cntrName, operationalMode, isAdministrative, isDisposable, extantDemands, orEmpty(df, extantDemands, demands), ecs, properties);
		this.df = df;
		this.overheads = orEmpty(df, extantDemands, overheads);
		this.underheads = orEmpty(df, extantDemands, underheads);
		this.capacityFractions = orEmpty(df, extantDemands, capacityFractions);
		this.reservationFractions = orEmpty(df, extantDemands, reservationFractions);
		this.thresholdFractions = orEmpty(df, extantDemands, thresholdFractions);
		this.minInstancesAboveCntrInst = copyOf(minInstancesAboveCntrInst);
		this.maxInstancesAboveCntrInst = copyOf(maxInstancesAboveCntrInst);
		// A null map becomes Collections.emptyMap(), which is immutable.
		this.maxInstsInCntr = (maxInstsInCntr == null) ? Collections.<PrimName<PrimCntr>, Integer>emptyMap() : maxInstsInCntr;
	}

	/**
	 * Package-visible so CntrInstanceFactory applies the same rule: a non-null set is returned as
	 * is, a null one is replaced by df.create(extantDemands).
	 */
	static Demands orEmpty(final DemandsFactory df, final ExtantDemands extantDemands, final Demands demands) {
		return (demands != null) ? demands : df.create(extantDemands);
	}

	/**
	 * A null map gives an empty one; otherwise a shallow copy, so later puts through the setters
	 * do not reach the caller's map.
	 */
	private static <K> Map<K, Integer> copyOf(final Map<K, Integer> in) {
		final Map<K, Integer> retVal = VSPGenericsHelpers.newHashMap();
		if (in != null) {
			retVal.putAll(in);
		}
		return retVal;
	}

	@Override
	public CntrImpl deepCopy() {
		// The constructor copies the two above maps again, so setters on the copy leave this
		// object alone; maxInstsInCntr is passed through and ends up shared. Properties are
		// deep-copied only when present.
		final CntrImpl retVal = new CntrImpl(getName(), getOperationalMode(), getIsAdministrative(), getIsDisposable(), extantDemands, df,
				getDemands().deepCopy(), overheads.deepCopy(), underheads.deepCopy(), capacityFractions.deepCopy(),
				reservationFractions.deepCopy(), thresholdFractions.deepCopy(), minInstancesAboveCntrInst,
				maxInstancesAboveCntrInst, maxInstsInCntr, getEntitlementClientsForDup(),
				getProperties() == null ? null : getProperties().deepCopy());
		// The defaults are not constructor parameters, so they are carried over after
		// construction; otherwise the copy would have 0 and Integer.MAX_VALUE.
		retVal.defaultMinAbove = defaultMinAbove;
		retVal.defaultMaxAbove = defaultMaxAbove;
		// The blind object reference is shared, not copied.
		retVal.setBlindObject(getBlindObject());
		return retVal;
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
	public int getMinInstancesAboveCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		final Integer min = minInstancesAboveCntrInst.get(cntrInstName);
		// Example: if only instance X was set to 2, X gives 2 and any other instance gives
		// defaultMinAbove, 0 unless changed.
		return (min == null) ? defaultMinAbove : min.intValue();
	}

	@Override
	public int getMaxInstancesAboveCntrInst(final PrimInstName<PrimCntr> cntrInstName) {
		final Integer max = maxInstancesAboveCntrInst.get(cntrInstName);
		// Example: with no entry for an instance and no default set, the result is
		// Integer.MAX_VALUE.
		return (max == null) ? defaultMaxAbove : max.intValue();
	}

	@Override
	public void setMinInstancesAboveCntrInst(final PrimInstName<PrimCntr> cntrInstName, final int min) {
		minInstancesAboveCntrInst.put(cntrInstName, Integer.valueOf(min));
	}

	@Override
	public void setMaxInstancesAboveCntrInst(final PrimInstName<PrimCntr> cntrInstName, final int max) {
		maxInstancesAboveCntrInst.put(cntrInstName, Integer.valueOf(max));
	}

	@Override
	public int getDefaultMinInstancesAboveCntrInst() {
		return defaultMinAbove;
	}

	@Override
	public int getDefaultMaxInstancesAboveCntrInst() {
		return defaultMaxAbove;
	}

	@Override
	public void setDefaultMinInstancesAboveCntrInst(final int min) {
		defaultMinAbove = min;
	}

	@Override
	public void setDefaultMaxInstancesAboveCntrInst(final int max) {
		defaultMaxAbove = max;
	}

	@Override
	public int getMaxInstsInCntr(final PrimName<PrimCntr> cntrName) {
		final Integer max = maxInstsInCntr.get(cntrName);
		// A container name with no entry gives 0.
		return (max == null) ? 0 : max.intValue();
	}

	@Override
	public Map<PrimName<PrimCntr>, Integer> getMaxInstsInCntrs() {
		// Returns the stored map itself, not a view or a copy.
		return maxInstsInCntr;
	}

	@Override
	public String toString() {
		return getName().toString();
	}
}
