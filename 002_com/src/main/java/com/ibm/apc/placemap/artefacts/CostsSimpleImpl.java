/*
 * Holds fixed per-change-type costs for ApplInst and Cntr changes and sums them over the placement
 * changes in a Pretexts. The constructor keeps only nonzero costs, in one map per primitive kind,
 * and sets a map to null when all three of its costs are zero. Every lookup treats a null map or a
 * missing key as FREE_CHANGE. Nothing in this class changes either map after construction, and the
 * cost methods and toString only read them.
 */
package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.Change.ChangeType;
import com.ibm.apc.placemap.changes.change.PrimInstChange;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.io.Serializable;
import java.util.Map;

/**
 * A simple implementation where there are at most two sets of stored data, one for start, stop and demand change for
 * ApplInsts and one for start, stop and demand change for Cntr instances. 
 * 
 */
public class CostsSimpleImpl implements CostsOfChanges, Serializable {
	
	private static final String fullClassName = CostsSimpleImpl.class.getName();
	/**
	 * Class name without its package, used as the label at the start of the toString text.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	/**
	 * Cost per ChangeType for ApplInst changes; it holds only nonzero entries, or is null when all
	 * three ApplInst costs were zero.
	 */
	private final Map<ChangeType, Float> changeCostsAppls;
	/**
	 * Cost per ChangeType for Cntr changes, under the same rule as changeCostsAppls.
	 */
	private final Map<ChangeType, Float> changeCostsCntrs;

	/**
	 * Each argument is one fixed cost. A value equal to 0.0f means that change is free and is not
	 * stored; -0.0f compares equal, so it counts as free too.
	 */
	public CostsSimpleImpl(float startApplCost, float stopApplCost, float demChangeApplCost,
						   float startCntrCost, float stopCntrCost, float demChangeCntrCost) {
		
		Map<ChangeType, Float> tmpChangeCostsAppls = VSPGenericsHelpers.newLinkedHashMap();
		Map<ChangeType, Float> tmpChangeCostsCntrs = VSPGenericsHelpers.newLinkedHashMap();
		
		// Only populate if the value is not FREE_CHANGE. 
		if (startApplCost != FREE_CHANGE) tmpChangeCostsAppls.put(ChangeType.START, startApplCost);
		if (stopApplCost != FREE_CHANGE) tmpChangeCostsAppls.put(ChangeType.STOP, stopApplCost);
		if (demChangeApplCost != FREE_CHANGE) tmpChangeCostsAppls.put(ChangeType.DEMAND_CHANGE, demChangeApplCost);
		
		if (startCntrCost != FREE_CHANGE) tmpChangeCostsCntrs.put(ChangeType.START, startCntrCost);
		if (stopCntrCost != FREE_CHANGE) tmpChangeCostsCntrs.put(ChangeType.STOP, stopCntrCost);
		if (demChangeCntrCost != FREE_CHANGE) tmpChangeCostsCntrs.put(ChangeType.DEMAND_CHANGE, demChangeCntrCost);
				
		// Maps that weren't populated are not kept. 
		if (! tmpChangeCostsAppls.isEmpty()) changeCostsAppls = tmpChangeCostsAppls;
		else {
			// null marks that there are no costs on ApplInsts. 
			changeCostsAppls = null;
		}
		
		if (! tmpChangeCostsCntrs.isEmpty()) changeCostsCntrs = tmpChangeCostsCntrs;
		else {
			// null marks that there are no costs on Cntrs. 
			changeCostsCntrs = null;
		}
	}
	
	/**
	 * Adds the stored cost of each placement change that is a PrimInstChange. The map is chosen by
	 * comparing the owning name's prim type by identity with the PrimAppl or PrimCntr singleton.
	 * Other prim types, non-placement changes and change types with no stored cost add nothing,
	 * and currMap is not read. Example: with stopAppl 2.0 and startCntr 5.0, an ApplInst stop, a
	 * Cntr start and an ApplInst start give 2.0 + 5.0 + 0.0 = 7.0. An empty Pretexts gives
	 * FREE_CHANGE.
	 */
	@Override
	public float getCostOfChanges(PlaceMap currMap, Pretexts changesOfInterest) {
		float retVal = FREE_CHANGE; 
		for (Change<?, ?, ?, ?> c : changesOfInterest.getOrderedChanges()) {
			if ((c.isPlacementChange()) && (c instanceof PrimInstChange<?, ?, ?>)) {
				PrimInstChange<? extends PrimType, ?, ?> change = (PrimInstChange<? extends PrimType, ?, ?>)c;
				final PrimName<? extends PrimType> primName = change.getOwningName();
				if (PrimAppl.getInstance() == primName.getPrimType()) {
					final Float cost = (changeCostsAppls != null) ? changeCostsAppls.get(c.getChangeType()) : null;
					retVal += ((cost != null) ? cost.floatValue() : FREE_CHANGE); 
				} else if (PrimCntr.getInstance() == primName.getPrimType()) {
					final Float cost = (changeCostsCntrs != null) ? changeCostsCntrs.get(c.getChangeType()) : null;
					retVal += ((cost != null) ? cost.floatValue() : FREE_CHANGE);					
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the one stored ApplInst STOP cost whatever currMap, blci and applInst are, so every
	 * ApplInst stop ranks the same; it is FREE_CHANGE when none was stored.
	 */
	@Override
	public float getCostOfOneApplInstStopForSorting(PlaceMap currMap, CntrInstance blci, ApplInstance applInst) {
		final Float cost = (changeCostsAppls != null) ? changeCostsAppls.get(ChangeType.STOP) : null;
		return (cost != null) ? cost.floatValue() : FREE_CHANGE;
	}

	/**
	 * False only when both maps are null, which the constructor produces only when all six costs
	 * were zero.
	 */
	@Override
	public boolean hasAnyCostsOfChanges() {
		if ((changeCostsAppls == null) && (changeCostsCntrs == null)) {
			return false;
		}
		else {
			return true;
		}
	}



	/**
	 * Returns this same instance rather than a copy, so the copy shares the cost maps and the
	 * cached toString text.
	 */
	@Override
	public CostsSimpleImpl deepCopy() {
		return this;
	}
	
	/**
	 * Cached result of toString, built on the first call and returned on later calls.
	 */
	private StringBuilder toStringString = null;
	
	/**
	 * Looks up one cost, giving FREE_CHANGE for a null map or a missing key so toString treats
	 * both cases alike.
	 */
	private float toStringHelper(final Map<ChangeType, Float> costs, final ChangeType type) {
		if (costs == null) {
			return FREE_CHANGE;
		}
		final Float cost = costs.get(type); 
		return (cost != null)?cost.floatValue():FREE_CHANGE;
	}
	
	@Override
	public String toString() {
		if (toStringString == null) {
			toStringString = new StringBuilder("{");
			toStringString.append(shortClassName);
			// needComma puts a comma before each entry after the first. Example: startA 1.0 and
			// stopC 3.0 give "{CostsSimpleImpl startA=1.0, stopC=3.0}", and all-free costs give
			// "{CostsSimpleImpl}".
			boolean needComma = false;
			float startACost = toStringHelper(changeCostsAppls, ChangeType.START);
			if (FREE_CHANGE != startACost) {
				toStringString.append(" startA=").append(startACost);
				needComma = true;
			}

			float stopACost = toStringHelper(changeCostsAppls, ChangeType.STOP);
			if (FREE_CHANGE != stopACost) {
				if (needComma) {
					toStringString.append(",");
					needComma = false;
				}
				toStringString.append(" stopA=").append(stopACost);
				needComma = true;
			}

			float demACost = toStringHelper(changeCostsAppls, ChangeType.DEMAND_CHANGE);
			if (FREE_CHANGE != demACost) {
				if (needComma) {
					toStringString.append(",");
					needComma = false;
				}
				toStringString.append(" demandA=").append(demACost);
				needComma = true;
			}

			float startCCost = toStringHelper(changeCostsCntrs, ChangeType.START);
			if (FREE_CHANGE != startCCost) {
				if (needComma) {
					toStringString.append(",");
					needComma = false;
				}
				toStringString.append(" startC=").append(startCCost);
				needComma = true;
			}
			
			float stopCCost = toStringHelper(changeCostsCntrs, ChangeType.STOP);
			if (FREE_CHANGE != stopCCost) {
				if (needComma) {
					toStringString.append(",");
					needComma = false;
				}
				toStringString.append(" stopC=").append(stopCCost);
				needComma = true;
			}
			
			float demCCost = toStringHelper(changeCostsCntrs, ChangeType.DEMAND_CHANGE);
			if (FREE_CHANGE != demCCost) {
				if (needComma) {
					toStringString.append(",");
					needComma = false;
				}
				toStringString.append( " demandC=").append(demCCost);
				needComma = true;
			}		

			toStringString.append("}");
		}
		return toStringString.toString();
	}
}
