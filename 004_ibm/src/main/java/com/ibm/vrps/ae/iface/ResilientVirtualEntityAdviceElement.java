/*
 * AdviceElement whose single getter returns the ResiliencyLevel the element requires.
 */
package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ResiliencyLevel;

public interface ResilientVirtualEntityAdviceElement extends AdviceElement {
  public ResiliencyLevel getRequiredResiliencyLevel();
}
