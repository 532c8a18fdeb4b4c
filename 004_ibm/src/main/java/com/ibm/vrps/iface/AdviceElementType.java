/*
 * Maps advice element interfaces to enum constants so that advice can be selected by type. Each
 * constant stores its interface class. A static block runs once, after all constants exist. It
 * fills a class-to-type lookup and a set of the types whose interface directly declares
 * AggregatableAdviceElement. getAETypeOfClass reads the lookup and falls back to OTHER_AE, and
 * getVESeparatableAETypes hands out the set.
 */
package com.ibm.vrps.iface;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.AggregatableAdviceElement;
import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ExpectedResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.FrozenPhysicalEntityAdviceElement;
import com.ibm.vrps.ae.iface.LockedVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MaximumResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateInheritableAdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateLimitedAdviceElement;
import com.ibm.vrps.ae.iface.MayOnlyLocateAdviceElement;
import com.ibm.vrps.ae.iface.MinimumResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.MustCollocateAdviceElement;
import com.ibm.vrps.ae.iface.MustUnplaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.PEResourceCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityConcurrencyCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.ae.iface.PlaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.PreferToCollocateAdviceElement;
import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.ae.iface.ResidualResourceAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.ae.iface.VEStabilityAdviceElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * AdviceElementType:
 * enumeration of object model types; e.g., ADVICE_ELEMENT
 * to enable “stratification”
 * 
 */
public enum AdviceElementType {
  MIN_DEMAND_AE(MinimumResourceDemandAdviceElement.class),
  MAX_DEMAND_AE(MaximumResourceDemandAdviceElement.class),
  EXPECTED_DEMAND_AE(ExpectedResourceDemandAdviceElement.class),
  PE_CAPABILITY_AE(PhysicalEntityCapabilityAdviceElement.class),
  RESIDUAL_CAPACITY_AE(ResidualResourceAdviceElement.class),
  MAY_NOT_LOCATE_AE(MayNotLocateAdviceElement.class),
  MAY_NOT_LOCATE_LIMITED_AE(MayNotLocateLimitedAdviceElement.class),
  MAY_NOT_LOCATE_INHERITABLE_AE(MayNotLocateInheritableAdviceElement.class),
  PREFER_TO_LOCATE_AE(PreferToLocateAdviceElement.class),
  MAY_ONLY_LOCATE_AE(MayOnlyLocateAdviceElement.class),
  MUST_COLLOCATE_AE(MustCollocateAdviceElement.class),
  PREFER_TO_COLLOCATE_AE(PreferToCollocateAdviceElement.class),
  MAY_NOT_COLLOCATE_AE(MayNotCollocateAdviceElement.class),
  MAY_NOT_COLLOCATE_CTX_AE(MayNotCollocateContextAdviceElement.class),
  MAY_COLLOCATE_CTX_AE(MayCollocateContextAdviceElement.class),
  MAX_COLLOCATE_CTX_AE(MaxCollocateContextAdviceElement.class),
  FROZEN_PE_AE(FrozenPhysicalEntityAdviceElement.class),
  PE_PREFERENCE_AE(PhysicalEntityPreferenceAdviceElement.class),
  LOCKED_VE_AE(LockedVirtualEntityAdviceElement.class),
  RESILIENT_VE_AE(ResilientVirtualEntityAdviceElement.class), 
  VE_PLACEMENT_AE(PlaceVirtualEntityAdviceElement.class),
  VE_UNPLACEMENT_AE(MustUnplaceVirtualEntityAdviceElement.class),
  VE_CONTEXT_AE(VEContextAdviceElement.class), 
  VE_STABILITY_AE(VEStabilityAdviceElement.class),
  PE_CONCURRENCY_AE(PhysicalEntityConcurrencyCapacityAdviceElement.class),
  CONTEXT_CAPACITY_AE(ContextCapacityAdviceElement.class),
  HOST_RESOURCE_CAPACITY_AE(PEResourceCapacityAdviceElement.class),
  /**
   * OTHER_AE holds a null class, so the static block stores it under a null key in the HashMap. A
   * lookup with null therefore also yields OTHER_AE.
   */
  OTHER_AE(null); // fallback for classes without a dedicated type

  /**
   * Set once by the constructor and returned by getAETypeClass. It is null only for OTHER_AE.
   */
  private Class<? extends AdviceElement> _aetClass; // corresponding type class

  // map of AE classes -> AE Type
  private static Map<Class<? extends AdviceElement>, AdviceElementType> __class2aet =
      new HashMap<Class<? extends AdviceElement>, AdviceElementType>();

  /**
   * Filled only by the static block below and not changed anywhere else in this enum.
   */
  private static Set<AdviceElementType>                                 __veSeparatableTypeSet =
      new HashSet<AdviceElementType>();
  static {
    // fill the types map
    for (AdviceElementType aet : AdviceElementType.values()) {
      // Registration happens here rather than in the constructor because enum constructors cannot
      // use these non-constant static fields, which are initialised after the constants. If two
      // constants shared a class, the later one would replace the earlier map entry.
      Class<? extends AdviceElement> theAEClass = aet.getAETypeClass();
      __class2aet.put(theAEClass, aet);
      if (theAEClass != null) {
        // getInterfaces returns only the directly declared superinterfaces, so an interface that
        // reaches AggregatableAdviceElement through an intermediate interface is not added to the
        // set.
        Class<?> interfaces[] = theAEClass.getInterfaces();
        for (Class<?> nextInterface : interfaces) {
          if (nextInterface.equals(AggregatableAdviceElement.class)) {
            // found a sub-VE aggregating advice
            __veSeparatableTypeSet.add(aet);
          }
        }
      }
    }
  }

  AdviceElementType(Class<? extends AdviceElement> aetClass) {
    _aetClass = aetClass;
  }

  /**
   * getAETypeClass:
   * to support selection of advice by interface type
   */

  public Class<? extends AdviceElement> getAETypeClass() {
    return _aetClass;
  }

  /**
   * @param <T> The AE sub-type of the specified class
   * @param tClass A AdviceElement sub-type class
   * @return The corresponding advice element type for the specified class
   */
  static public <T extends AdviceElement> AdviceElementType getAETypeOfClass(Class<T> tClass) {
    // The lookup matches the exact class and does not walk the hierarchy. For example, passing a
    // class that implements VEStabilityAdviceElement, rather than the interface itself, finds no
    // entry and returns OTHER_AE.
    AdviceElementType aet = __class2aet.get(tClass);
    if (aet == null) {
      aet = OTHER_AE;
    }
    return aet;
  }

  /**
   * @return The VE-separatable AE types
   */
  static public Set<AdviceElementType> getVESeparatableAETypes() {
    // Returns the field itself, so any change a caller makes to the set is seen by every later
    // caller.
    return __veSeparatableTypeSet;
  }
}
