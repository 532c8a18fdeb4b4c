package com.ibm.vrps.iface;

/**
 * ProjectablePhysicalConfiguration
 * 
 * extension of PhysicalConfiguration that provides get/set access to internals
 */
public interface ProjectablePhysicalConfiguration extends PhysicalConfiguration {

  /**
   * Add a new PhysicalEntity.
   */
  public void addPhysicalEntity(PhysicalEntity pe) throws ProjectableEnvironment.ElementAlreadyExistsException;

  /**
   * Remove an existing PhysicalEntity
   */
  public void removePhysicalEntity(PhysicalEntity pe) throws ProjectableEnvironment.ElementDoesNotExistException;

}
