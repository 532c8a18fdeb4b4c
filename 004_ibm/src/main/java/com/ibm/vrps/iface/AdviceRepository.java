package com.ibm.vrps.iface;

import com.ibm.vrps.ae.iface.AdviceElement;

import java.util.Set;

/**
 * AdviceRepository
 */
public interface AdviceRepository {

  /**
   * Redeclaring toString does not force implementations to write one, because Object's public
   * toString already satisfies it.
   */
  @Override
  public String toString();

  /**
   * @param aeTypes The types of AdviceElement to retrieve
   * @param veSubset The VEs to account for
   * @param peSubset The PEs to account for
   * @param advisorSubset The advisors to account for
   * @return The identified advice elements
   */
  public Set<AdviceElement> getAdviceElements(Set<AdviceElementType> aeTypes, Set<VirtualEntityID> veSubset,
      Set<PhysicalEntityID> peSubset, Set<AdvisorID> advisorSubset);

  /**
   * @param aeTypes The types of AdviceElement to retrieve
   * @param veSubset The VEs to account for
   * @param peSubset The PEs to account for
   * @param advisorSubset The advisors to account for
   * @param adviceRigors The desired/required Advice Rigor values
   * @return The identified advice elements
   */
  public Set<AdviceElement> getAdviceElements(Set<AdviceElementType> aeTypes, Set<VirtualEntityID> veSubset,
      Set<PhysicalEntityID> peSubset, Set<AdvisorID> advisorSubset, Set<AdviceRigorType> adviceRigors);

  /**
   * @param aeTypes The types of AdviceElement to retrieve
   * @param advisorSubset The advisors to account for
   * @return The identified advice elements
   */
  public Set<AdviceElement> getGlobalAdviceElements(Set<AdviceElementType> aeTypes, 
      Set<AdvisorID> advisorSubset);
}
