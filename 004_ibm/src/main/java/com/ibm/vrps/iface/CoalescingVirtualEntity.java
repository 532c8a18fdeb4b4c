package com.ibm.vrps.iface;

import java.util.SortedSet;

/**
 * CoalescingVirtualEntity
 * interface for a virtual entity that coalesces several individual virtual entities
 */
public interface CoalescingVirtualEntity extends VirtualEntity {

  /**
   * The prefix marks IDs of entities that coalesce several individual VEs.
   */
  static final String COALESCED_ID_PREFIX = "COALESCED-";
  static final String COALESCED_SHARES = "COALESCED SHARES";

  /**
   * @return The subset of individual VEs within this coalesced set
   */
  public SortedSet<VirtualEntityID> getRepresentedVEIDs();
  
}
