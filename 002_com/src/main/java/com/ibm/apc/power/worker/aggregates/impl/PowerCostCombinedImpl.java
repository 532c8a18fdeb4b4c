package com.ibm.apc.power.worker.aggregates.impl;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.SuperMap;

import java.util.Collection;

/**
 * Picks BLCIs to power off: of those that may be powered off (all, when the super map names none)
 * and are still on, the one with the least CPU load on it.
 */
public class PowerCostCombinedImpl {

	private final SuperMap superMap;

	PowerCostCombinedImpl(final SuperMap superMap) {
		this.superMap = superMap;
	}

	/** Null when no BLCI is left to power off. */
	public CntrInstance getBestBLCIToRemove(final PlaceMapWrapper map) {
		final Collection<PrimInstName<PrimCntr>> eligible = superMap.getSuperMapConfig().getCntrInstsEligibleForPowerControl();
		CntrInstance retVal = null;
		float least = Float.MAX_VALUE;
		for (CntrInstance blci : map.getInside().getCntrInstBottomList()) {
			if (!blci.isIgnored() && (eligible.isEmpty() || eligible.contains(blci.getInstName()))) {
				final float load = map.getUsed(blci.getInstName(), map.getLDDemand());
				if (load < least) {
					least = load;
					retVal = blci;
				}
			}
		}
		return retVal;
	}
}
