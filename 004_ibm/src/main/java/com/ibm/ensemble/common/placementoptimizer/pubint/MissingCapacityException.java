/*
 * Carries the details of a failed placement for one ensemble: the hosts considered, the summed
 * reservation, the summed host capacities and a reason. All state is set once by the constructor
 * and only read back through getters.
 */
package com.ibm.ensemble.common.placementoptimizer.pubint;

import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;

import java.util.Set;

public class MissingCapacityException extends Exception {
	private static final long serialVersionUID = -1013548020777097465L;
	/**
	 * A ready-made reason text that a thrower can pass as the constructor's reason.
	 */
	public final static String BASIC_PLACEMENT_PROBLEM =
			"Not enough capacities in hosts for even a non resilient placement";
	
	private String ensembleId;
	private ResourceValues aggregatedReservation;
	private ResourceValues hostsAggregatedCapacities;
	private Set<PhysicalEntityID> possibleTargetHostsIds;
	private String reason;

	public String getReason() {
		return reason;
	}

	public Set<PhysicalEntityID> getPossibleTargetHostsIds() {
		return possibleTargetHostsIds;
	}

	public String getEnsembleId() {
		return ensembleId;
	}

	public ResourceValues getAggregatedReservation() {
		return aggregatedReservation;
	}

	public ResourceValues getHostsAggregatedCapacities() {
		return hostsAggregatedCapacities;
	}

	public MissingCapacityException(String ensembleId, Set<PhysicalEntityID> possibleTargetHostsIds,
			ResourceValues aggregatedReservation, ResourceValues hostsAggregatedCapacities, String reason) {
		super();
		this.ensembleId = ensembleId;
		this.possibleTargetHostsIds = possibleTargetHostsIds;
		this.aggregatedReservation = aggregatedReservation;
		this.hostsAggregatedCapacities = hostsAggregatedCapacities;
		this.reason = reason;
	}
	
	/**
	 * The message is built on each call rather than passed to super(), so the base message stays
	 * null. A null reason prints as "null", and the host ids are joined with a space separator.
	 */
	@Override
	public String getMessage() {
		return this.reason +  " ensembleId=" + ensembleId + " possible target hosts=" + SetUtil.stringify(possibleTargetHostsIds, " ") + " aggregated Reservation=" + aggregatedReservation + " hostsAggregatedCapacities " + hostsAggregatedCapacities;
	}
	
}
