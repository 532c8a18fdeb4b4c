/*
 * AdviceElement whose single getter returns one int limit, getMaxVirtualEntities.
 */
package com.ibm.vrps.ae.iface;

public interface PhysicalEntityCapabilityAdviceElement extends AdviceElement {
  public int getMaxVirtualEntities();
}
