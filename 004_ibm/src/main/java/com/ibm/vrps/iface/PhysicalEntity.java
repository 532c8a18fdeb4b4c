package com.ibm.vrps.iface;

/**
 * PhysicalEntity
 */
public interface PhysicalEntity extends EnvironmentElement
{
  /**
   * @return The total resource capacity of the physical entity
   */
  public ResourceValues getTotalCapacity();
}
