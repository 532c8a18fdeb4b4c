/*
 * AdviceElement whose single getter returns a list of CostValuedID entries.
 */
package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.CostValuedID;

import java.util.List;

public interface PhysicalEntityPreferenceAdviceElement extends AdviceElement {
  public List<CostValuedID> getCostValuedPEList();
}
