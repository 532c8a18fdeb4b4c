/*
 * Three placement policies: performance, electrical power, or both combined.
 */
package com.ibm.vrps.iface;

/**
 * PlacementPolicyType
 */
public enum PlacementPolicyType
{

  PERFORMANCE_ONLY,
  ELECPOWER_ONLY,
  PERFORMANCE_AND_ELECPOWER
}
