package com.ibm.apc.placemap.helpers;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * What container instances offer and what is used of it.
 */
public class CapacityHelpers {

	protected CapacityHelpers() {
	}

	/**
	 * What the container instance offers of the demand: its capacity (held as a negative demand)
	 * times its capacity fraction.
	 */
	public static float getEffectiveCapacity(final PlaceMap map, final CntrInstance cntrInst, final Demand demand) {
		return Math.abs(cntrInst.getDemand(demand)) * cntrInst.getCapacityFraction(demand);
	}

	/**
	 * What everything above the container instance (container and application instances, at any
	 * height) uses of the demand.
	 */
	public static float getEffectiveDemandInCntrInst(final PlaceMap map, final CntrInstance cntrInst, final Demand demand) {
		final PrimInstName<PrimCntr> name = cntrInst.getInstName();
		float used = 0f;
		for (PrimInstName<PrimCntr> cntrInstName : map.getCntrInstsAboveCntrInst(name)) {
			if (!cntrInstName.equals(name)) {
				used += map.getCntrInst(cntrInstName).getDemand(demand);
			}
		}
		for (PrimInstName<PrimAppl> applInstName : map.getApplInstsAboveCntrInst(name)) {
			used += map.getApplInst(applInstName).getDemand(demand);
		}
		return used;
	}
}
