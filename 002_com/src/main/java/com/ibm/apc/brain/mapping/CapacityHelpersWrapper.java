/*
 * Computes the capacity still available on a container instance for one demand, and caches each
 * result in the map's PlaceMapWrapper, which it gets through PlaceMapUpconverter.
 * getEffectiveAvailableCapacity checks the cache first. It then either sums the negated demand of
 * connected containers and their application instances, or passes the work to
 * getEffectiveAvailableCapacityCapFrac when this container or a lower connected one has a capacity
 * fraction other than 1. That method scales the capacity below that level by the fraction and
 * subtracts the demand above it, which getDemandAbove supplies.
 * getEffectiveAvailableCapacityForVirt instead asks the container's BLCIPacker and uses a separate
 * cache.
 */
package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.packing.BLCIPacker;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CapacityHelpersWrapper extends CapacityHelpers {
	private CapacityHelpersWrapper() {

	}

	public static float getEffectiveAvailableCapacity(PlaceMap map, CntrInstance cntrInst, Demand demand) {
		float retVal = 0f;
		PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
		// A cached value for this name and demand pair is returned as is; the else branch stores
		// what it computes, so later calls for the same pair skip the work.
		Float cachedVersion = PlaceMapUpconverter.getMapWrapper(map).getCachedCntrInstAvail(cntrInstName, demand);
		if (cachedVersion != null) {
			retVal = cachedVersion;
		} else {
			List<PrimInstName<PrimCntr>> cntrInstStack = null;
			Collection<PrimInstName<PrimCntr>> cntrInstNames = map.getCntrInstsConnectedToCntrInst(cntrInstName);
			//Find a container with a capacity fraction below 1, either this one or a connected one lower in the stack
			CntrInstance cntrInstWithCapFrac = null;
			// The comparison is an exact float match, so only a fraction of exactly 1 starts the
			// search among connected containers.
			if (1f == cntrInst.getCapacityFraction(demand)) {
				for (PrimInstName<PrimCntr> iinstName : cntrInstNames) {
					CntrInstance iinst = map.getCntrInst(iinstName);
					if (1f != iinst.getCapacityFraction(demand)) {
						if (cntrInstStack == null) {
							//Lazy evaluation
							cntrInstStack = map.getStackOfCntrInsts(cntrInstName);
						}
						//The container is connected, but at a different level
						List<PrimInstName<PrimCntr>> iinstStack = map.getStackOfCntrInsts(iinstName);
						// A shorter stack marks a lower container; for example, a size-2 stack
						// against our size-3 stack is taken, and the loop stops.
						if (iinstStack.size() < cntrInstStack.size()) {
							cntrInstWithCapFrac = iinst;
							break;
						}
					}
					// This line runs for each connected container not picked above, including
					// those with a fraction other than 1 at the same or a higher level. Because
					// retVal starts at 0, it ends as minus the summed demand.
					retVal -= iinst.getDemand(demand);
					Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> all = map.getApplInstNamesInCntrInstName(iinstName);
					for (Collection<PrimInstName<PrimAppl>> perAppl : all.values()) {
						for (PrimInstName<PrimAppl> ainstName : perAppl)
						retVal -= map.getApplInst(ainstName).getDemand(demand);
					}
				}
			}
			else {
				cntrInstWithCapFrac = cntrInst; //this container has a capacity fraction below 1
			}

			if (cntrInstWithCapFrac != null) {
				// This replaces any sum built in the loop, including partial sums taken before the
				// break.
				retVal = getEffectiveAvailableCapacityCapFrac(map, cntrInst, cntrInstNames, cntrInstWithCapFrac, demand);
			}

			// The value is stored whichever branch produced it; with no connected containers and a
			// fraction of 1, that value is 0.
			PlaceMapUpconverter.getMapWrapper(map).insertIntoCachedCntrInstAvail(cntrInstName, demand, retVal);
		}

		return retVal;
	}

	public static float getEffectiveAvailableCapacityForVirt(PlaceMap map, CntrInstance cntrInst, Demand demandName) {
		PlaceMapWrapper mmap = PlaceMapUpconverter.getMapWrapper(map);
		float retVal = 0f;
		// This cache is separate from the one above. demandName serves only as part of the cache
		// key, because the packer call does not take a demand.
		Float cachedVersion = PlaceMapUpconverter.getMapWrapper(map).getCachedCntrInstAvailForVirt(cntrInst.getInstName(), demandName);
		if (cachedVersion != null) {
			retVal = cachedVersion;
		}
		else {
			BLCIPacker packer = mmap.getBLCIPacker(cntrInst.getInstName());
			// Each container instance has its own packer in the wrapper, and that packer computes
			// the increment on the node.
			retVal = packer.computeAvailableIncrementOnNode(mmap, cntrInst);
			PlaceMapUpconverter.getMapWrapper(map).insertIntoCachedCntrInstAvailForVirt(cntrInst.getInstName(), demandName, retVal);
		}

		return retVal;
	}

	private static float getEffectiveAvailableCapacityCapFrac(PlaceMap map, CntrInstance cntrInst, Collection<PrimInstName<PrimCntr>> cntrInstNames, CntrInstance cntrInstWithCapFrac, Demand demand) {
		float retVal = 0f;
		//Map from each container instance at the capacity-fraction level to the demand above it
		Map<CntrInstance, Float> cntrInstsWithCapFracDems = VSPGenericsHelpers.newHashMap();
		List<PrimInstName<PrimCntr>> stackToCntrInst = map.getStackOfCntrInsts(cntrInst.getInstName());
		List<PrimInstName<PrimCntr>> s = map.getStackOfCntrInsts(cntrInstWithCapFrac.getInstName());
		// depth is the stack size of the capacity-fraction container. The entry at index depth-1
		// of our own stack is the one whose fraction and demand above decide the result.
		int depth = s.size();
		CntrInstance cntrInstWithCapFracAtUsOrBelow = map.getCntrInst(stackToCntrInst.get(depth - 1));

		float demAbove = 0f;
		float capBelow = 0f; //Negated demand of the connected containers below the capacity-fraction level
		float totalCapFrac = 0f;
		for (PrimInstName<PrimCntr> ciName : cntrInstNames) {
			boolean rightLevel = false;
			CntrInstance ci = map.getCntrInst(ciName);
			List<PrimInstName<PrimCntr>> stack = null;
			// The capacity-fraction container counts as the right level without fetching its
			// stack; any other container matches when its stack size equals depth.
			if (ciName.equals(cntrInstWithCapFrac.getInstName()))
				rightLevel = true;
			else {
				stack = map.getStackOfCntrInsts(ciName);
				if (depth == stack.size()) rightLevel = true;
			}
			if (rightLevel) {
				float tmpDemandAbove = getDemandAbove(map, ci, demand);
				cntrInstsWithCapFracDems.put(ci, tmpDemandAbove);
				demAbove += tmpDemandAbove;
				totalCapFrac += ci.getCapacityFraction(demand);
			} else {
				if (stack == null) stack = map.getStackOfCntrInsts(ciName);
				// Only containers below that level add to capBelow, and ones above are ignored.
				if (stack.size() < depth) {
					capBelow -= ci.getDemand(demand);
					Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> all = map.getApplInstNamesInCntrInstName(ciName);
					for (Collection<PrimInstName<PrimAppl>> perAppl : all.values()) {
						for (PrimInstName<PrimAppl> ainstName : perAppl)
						capBelow -= map.getApplInst(ainstName).getDemand(demand);
					}
				}
			}
		}

		float myCapFrac = cntrInstWithCapFracAtUsOrBelow.getCapacityFraction(demand);
		float myTot = capBelow * myCapFrac;
		// For example, capBelow of 100 with a fraction of 0.25, minus 10 of demand recorded above,
		// gives 15.
		retVal = myTot - cntrInstsWithCapFracDems.get(cntrInstWithCapFracAtUsOrBelow);

		return retVal;
	}

	private static float getDemandAbove(PlaceMap map, CntrInstance cntrInst, Demand demand) {
		float retVal = 0f;

		//Only the containers above count, not the container instance itself
		Collection<PrimInstName<PrimCntr>> cntrInstNames = map.getCntrInstsAboveCntrInst(cntrInst.getInstName());
		for (PrimInstName<PrimCntr> iinstName : cntrInstNames) {
			CntrInstance iinst = map.getCntrInst(iinstName);
			retVal += iinst.getDemand(demand);
			Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> all = map.getApplInstNamesInCntrInstName(iinstName);
			for (Collection<PrimInstName<PrimAppl>> perAppl : all.values()) {
				for (PrimInstName<PrimAppl> ainstName : perAppl)
				retVal += map.getApplInst(ainstName).getDemand(demand);
			}
		}

		return retVal;
	}

}
