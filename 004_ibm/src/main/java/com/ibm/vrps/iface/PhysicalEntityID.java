package com.ibm.vrps.iface;

/**
 * PhysicalEntityID
 * 
 */
public interface PhysicalEntityID extends GeneralID {
  // identifier for a PhysicalEntity
}
