/*
 * AdviceElement exposing a CostValuedID list through the same getter signature as
 * PhysicalEntityPreferenceAdviceElement.
 */
package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.CostValuedID;

import java.util.List;

public interface PreferToLocateAdviceElement extends AdviceElement {
  public List<CostValuedID> getCostValuedPEList();
}
