package com.ibm.apc.placemap.demand;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * The demands a map knows of, each with its index, and the driving demand of each flavour.
 */
public interface ExtantDemands extends Serializable {

	/**
	 * @return false if the demand (or its blind object) is there already.
	 */
	boolean addDemand(Demand demand);

	boolean setDemandAsDriving(Demand demand);

	Demand getDemandByName(String name);

	Demand getDrivingDemand(DemandFlavour flavour);

	Demand getDrivingLIDdemand();

	Demand getDrivingLDdemand();

	List<Demand> getDemandsByFlavour(DemandFlavour flavour);

	Collection<Demand> getAllDemands();

	Demand getDemandByBlindObject(Object object);

	int size();

	Demand getDemandByIndex(int demIndex);
}
