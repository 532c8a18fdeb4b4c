/*
 * Static helpers that build CntrInstanceImpl objects, all funnelling into the full-argument method
 * at the end. The two name-based entry points make an instance name with the container-instance
 * name creator, either from a given string or as a new name based on the container's name, keeping
 * the container's origin ID. The shared private step deep-copies the container's demands, heads
 * and fractions, so the instance can change them without touching the container. The final method
 * replaces any null Demands with an empty set through CntrImpl.orEmpty before calling the
 * constructor.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

/**
 * Makes container instances.
 */
public class CntrInstanceFactory {

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private CntrInstanceFactory() {
	}

	/**
	 * An instance of the container, named by the string, sitting in the given instance. Its
	 * demands, heads and fractions are copies of the container's.
	 */
	public static CntrInstance createCntrInstance(final NameCreators nameFactories,
			final String cntrInstNameStr,
			final Cntr cntr,
			final PrimInstName<PrimCntr> toCntrInstName,
			final ExtantDemands extantDemands,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// The string is turned into a name as given, tagged with the container's origin ID.
		return createCntrInstance(nameFactories, nameFactories.getCntrInstNameCreator().createName(cntrInstNameStr,
				cntr.getName().getOriginID()), cntr, toCntrInstName, extantDemands, ecs, properties);
	}

	private static CntrInstance createCntrInstance(final NameCreators nameFactories,
			final PrimInstName<PrimCntr> cntrInstName,
			final Cntr cntr,
			final PrimInstName<PrimCntr> toCntrInstName,
			final ExtantDemands extantDemands,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// Each of the six sets is deep-copied; the DemandsFactory from nameFactories is used only
		// to fill in nulls.
		return createCntrInstance(cntrInstName, cntr.getName(), toCntrInstName, extantDemands, nameFactories.getDemandsFactory(),
				cntr.getDemands().deepCopy(), cntr.getOverheads().deepCopy(), cntr.getUnderheads().deepCopy(),
				cntr.getCapacityFractions().deepCopy(), cntr.getReservationFractions().deepCopy(),
				cntr.getThresholdFractions().deepCopy(), ecs, properties);
	}

	/**
	 * As above, with a new name made from the container's, in the given container instance.
	 */
	public static CntrInstance createCntrInstance(final NameCreators nameFactories,
			final Cntr cntr,
			final CntrInstance toCntrInst,
			final ExtantDemands extantDemands,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// Unlike the method above, the name is made by createNewNameBasedUpon from the container's
		// own name string.
		final PrimInstName<PrimCntr> cntrInstName = nameFactories.getCntrInstNameCreator().createNewNameBasedUpon(
				cntr.getName().toString(), cntr.getName().getOriginID());
		// The given instance's own name becomes the containing instance, so the new instance sits
		// inside it.
		return createCntrInstance(nameFactories, cntrInstName, cntr, toCntrInst.getInstName(), extantDemands, ecs, properties);
	}

	/**
	 * Demands, heads and fractions given as null are empty.
	 */
	public static CntrInstance createCntrInstance(final PrimInstName<PrimCntr> cntrInstName,
			final PrimName<PrimCntr> cntrName,
			final PrimInstName<PrimCntr> toCntrInstName,
			final ExtantDemands extantDemands,
			final DemandsFactory df,
			final Demands demands,
			final Demands overheads,
			final Demands underheads,
			final Demands capacityFractions,
			final Demands reservationFractions,
			final Demands thresholdFractions,
			final Map<ECID, EntitlementClient> ecs,
			final VSPProperties properties) {
		// toCntrInstName becomes the containing instance name, which isBottomLevelCntrInst tests
		// for null.
		return new CntrInstanceImpl(cntrInstName, cntrName, toCntrInstName, extantDemands,
				CntrImpl.orEmpty(df, extantDemands, demands),
				CntrImpl.orEmpty(df, extantDemands, overheads),
				CntrImpl.orEmpty(df, extantDemands, underheads),
				CntrImpl.orEmpty(df, extantDemands, capacityFractions),
				CntrImpl.orEmpty(df, extantDemands, reservationFractions),
				CntrImpl.orEmpty(df, extantDemands, thresholdFractions),
				ecs, properties);
	}
}
