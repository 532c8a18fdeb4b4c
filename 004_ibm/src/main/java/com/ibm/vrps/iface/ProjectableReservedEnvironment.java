package com.ibm.vrps.iface;

import java.util.Set;

/**
 * ProjectableReservedEnvironment:
 * interface for an environment where VEs have an associated reservation
 */
public interface ProjectableReservedEnvironment extends ProjectableEnvironment {
  /**
   * These are the VEs that carry a reservation in this environment.
   */
  public Set<ReservedVirtualEntity> getReservedVEs();

  public Set<PlacementElement> getReservedPELs();
}
