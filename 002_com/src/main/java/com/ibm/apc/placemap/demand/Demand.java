package com.ibm.apc.placemap.demand;

import java.io.Serializable;

/**
 * One kind of resource demand (CPU, RAM, ...). Its type index is its slot in the map's
 * ExtantDemands, given when it is added there.
 */
public interface Demand extends Serializable {

	String getName();

	DemandFlavour getFlavour();

	Object getBlindObject();

	int getTypeIndex();

	void setTypeIndex(int typeIndex);
}
