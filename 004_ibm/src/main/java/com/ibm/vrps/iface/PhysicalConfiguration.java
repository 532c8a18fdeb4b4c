package com.ibm.vrps.iface;

import java.util.Set;

/**
 * PhysicalConfiguration
 * 
 */
public interface PhysicalConfiguration {

  /**
   * @return The set<PhysicalEntity> instances for all PhysicalEntity instances found in this configuration.
   */
  public Set<PhysicalEntity> getAllPEs();

  /**
   * @param peid of the PhysicalEntity to retrieve
   * @return The PhysicalEntity instance for the specified id.
   */
  public PhysicalEntity getPE(PhysicalEntityID peid);
}
