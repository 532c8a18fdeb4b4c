package com.ibm.vrps.iface;

import java.util.SortedSet;

/**
 * AggregatedVirtualEntity:
 * interface for a virtual entity that represents several virtual entities; ie, m individual VEs united
 * into one
 */
public interface AggregatedVirtualEntity extends VirtualEntity {
  /**
   * The prefix marks IDs of entities built by aggregating several VEs.
   */
  static final String AGGREGATED_ID_PREFIX = "AGGREGATED-";
  static final String AGGREGATED_SHARES = "AGGREGATED SHARES"; 

  /**
   * @return The set of individual virtual entity IDs represented by this aggregated entity
   */
  public SortedSet<VirtualEntityID> getRepresentedVEIDs();
}
