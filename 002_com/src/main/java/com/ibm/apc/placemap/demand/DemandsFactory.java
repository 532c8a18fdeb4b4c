/*
 * Declares how a map's Demands are made, bound to its ExtantDemands, with or without initial
 * demand-to-amount entries.
 */
package com.ibm.apc.placemap.demand;

import com.ibm.vespa.util.replayer.VSPReplayable;

import java.io.Serializable;
import java.util.Map;

/**
 * Makes the Demands of a map.
 */
public interface DemandsFactory extends VSPReplayable, Serializable {

	Demands create(ExtantDemands extantDemands, Map.Entry<Demand, Float>... demandEntries);

	Demands create(ExtantDemands extantDemands);
}
