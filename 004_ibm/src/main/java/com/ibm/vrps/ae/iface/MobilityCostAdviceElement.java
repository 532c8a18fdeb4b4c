/*
 * AdviceElement whose single getter returns an IMobilityCost for the element.
 */
package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.IMobilityCost;

public interface MobilityCostAdviceElement extends AdviceElement {
  public IMobilityCost getMobilityCost();
}
