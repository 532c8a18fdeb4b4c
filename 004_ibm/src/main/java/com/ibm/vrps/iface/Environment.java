package com.ibm.vrps.iface;

/**
 * Environment
 * 
 */
public interface Environment {

  /**
   * @return The environment id for this environment context
   */
  public String getEnvironmentName();

  /**
   * @return The (readonly) virtual configuration
   */
  public VirtualConfiguration getVirtualConfiguration();

  /**
   * @return The (readonly) physical configuration
   */
  public PhysicalConfiguration getPhysicalConfiguration();

  /**
   * @return The (readonly) current placement
   */
  public ResilientPlacement getPlacement();

  /**
  * @return A ProjectableEnvironment instance suitable for in-process purposes
  */
  public ProjectableEnvironment getProjectableEnvironmentCopy();

}
