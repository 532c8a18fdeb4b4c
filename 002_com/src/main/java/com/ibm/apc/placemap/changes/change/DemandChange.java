package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * A change of one demand of an instance, from one amount to another.
 */
public interface DemandChange<T extends PrimType> extends PrimInstChange<T, Void, Void> {

	Demand getDemand();

	float getBeforeDemandVal();

	float getAfterDemandVal();
}
