package com.ibm.apc.brain.route;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

import java.util.Collection;

/**
 * A stack of containers to start, one in the other, above an instance of the starting container;
 * with the demands of the containers started.
 */
public interface Route {

	/** What the containers started ask of the demand, added up. */
	float getDemand(Demand demandName);

	Demands getDemands();

	/** How many containers are started. */
	int getRouteLength();

	/** The container an instance of which the route starts above (not started itself). */
	PrimName<PrimCntr> getStartingCntr();

	/** The containers started, bottom first. */
	Collection<PrimName<PrimCntr>> getRoute();
}
