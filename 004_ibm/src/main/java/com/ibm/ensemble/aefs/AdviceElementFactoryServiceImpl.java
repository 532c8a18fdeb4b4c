/*
 * Serves the advice element factory interface by mapping each builder onto a new standalone
 * element, passing the arguments through in the order given. Every builder takes the rigor type
 * and advisor ID first. Apart from passing arguments through, the code fixes the evac flag in two
 * builders and casts in cloneWithVeSubset. The class holds no state, so each call is independent
 * and returns a fresh element, except cloning, which delegates to the original.
 */
package com.ibm.ensemble.aefs;

import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.vrps.advice.impl.standalone.SAAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAContextCapacityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAExpectedResourceDemandAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAFrozenPhysicalEntityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAHostResourceCapacityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SALockedVirtualEntityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMaxCollocateContextAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMaximumResourceDemandAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayCollocateContextAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotCollocateContextAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotLocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayOnlyLocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMinimumResourceDemandAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMobilityCostAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMustCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMustPlaceVirtualEntityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMustUnplaceVirtualEntityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPEConcurrencyCapacityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPreferToCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPreferToLocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAResidualCapacityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAResiliencyAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAVEContextAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAVEStabilityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAVirtualEntityResidualCapacityAdviceElement;
import com.ibm.vrps.advice.other.iface.UtilityFunctionAdviceElement;
import com.ibm.vrps.advice.other.impl.standalone.SAUtilityFunctionAdviceElement;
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
import com.ibm.vrps.ae.iface.MayOnlyLocateAdviceElement;
import com.ibm.vrps.ae.iface.MinimumResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.ae.iface.MustCollocateAdviceElement;
import com.ibm.vrps.ae.iface.MustUnplaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.PEResourceCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityConcurrencyCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.ae.iface.PlaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.PreferToCollocateAdviceElement;
import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.ae.iface.ResidualResourceAdviceElement;
import com.ibm.vrps.ae.iface.ResidualVirtualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.ae.iface.VEStabilityAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.CostValuedID;
import com.ibm.vrps.iface.IHostPowerData;
import com.ibm.vrps.iface.IMobilityCost;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ScopeType;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.List;
import java.util.Set;

/**
 * Makes the standalone advice elements (com.ibm.vrps.advice.impl.standalone), one kind for each
 * builder. The elements keep copies of the entity sets they are given.
 */
public class AdviceElementFactoryServiceImpl implements IAdviceElementFactoryService {

  /**
   * Builds a minimum-demand element over a set of VE IDs; the ResourceValues object is passed on
   * exactly as the caller gave it.
   */
  public MinimumResourceDemandAdviceElement getMinResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues minimumDemandValues) {
    return new SAMinimumResourceDemandAdviceElement(rigorType, advisorId, affectedEntityIds, message, minimumDemandValues);
  }

  /**
   * Unlike most builders, this takes no affected-entity set and no message. The element is keyed
   * by a context type and value, and lowerOrUpper and the boxed Long capacity pass through, a null
   * capacity included.
   */
  public ContextCapacityAdviceElement getContextCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, String contextType, String contextValue, ContextCapacityAdviceElement.CTX_CAPACITY_TYPE lowerOrUpper, Long capacity) {
    return new SAContextCapacityAdviceElement(rigorType, advisorId, contextType, contextValue, lowerOrUpper, capacity);
  }

  /**
   * The suppression covers the unchecked cast to T in the return below, which no generic type can
   * prove.
   */
  @SuppressWarnings("unchecked")
  public <T extends AdviceElement> T cloneWithVeSubset(AggregatableAdviceElement original, Set<VirtualEntityID> subset) {
    // Delegates to the standalone base class, so original must be an SAAdviceElement or this
    // throws ClassCastException. The cast to T is not checked here, so a T that doesn't match the
    // clone fails only where the caller uses the result.
    return (T) ((SAAdviceElement) original).cloneWithVeSubset(subset);
  }

  /**
   * The maximum-demand counterpart of the minimum builder, with the same argument shape over VE
   * IDs.
   */
  public MaximumResourceDemandAdviceElement getMaxResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues maximumDemandValues) {
    return new SAMaximumResourceDemandAdviceElement(rigorType, advisorId, affectedEntityIds, message, maximumDemandValues);
  }

  /**
   * The only demand builder keyed by hosts: affectedEntityIds holds PE IDs, and a separate set of
   * VE IDs names the actual users; both are passed in that order.
   */
  public ExpectedResourceDemandAdviceElement getExpectedResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> affectedEntityActualUsers, String message, ResourceValues expectedDemandValues) {
    return new SAExpectedResourceDemandAdviceElement(rigorType, advisorId, affectedEntityIds, affectedEntityActualUsers, message, expectedDemandValues);
  }

  /**
   * Returns the resilient-VE interface backed by SAResiliencyAdviceElement, with desiredLevel
   * passed through.
   */
  public ResilientVirtualEntityAdviceElement getResilientVirtualEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResiliencyLevel desiredLevel) {
    return new SAResiliencyAdviceElement(rigorType, advisorId, affectedEntityIds, message, desiredLevel);
  }

  /**
   * The builder name, interface and class all differ: this returns a
   * PEResourceCapacityAdviceElement built as SAHostResourceCapacityAdviceElement, over PE IDs.
   */
  public PEResourceCapacityAdviceElement getHostCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, ResourceValues hostCapacities) {
    return new SAHostResourceCapacityAdviceElement(rigorType, advisorId, affectedEntityIds, message, hostCapacities);
  }

  /**
   * Residual capacity over hosts, so the set holds PE IDs; the builder below takes VE IDs for the
   * same kind of values.
   */
  public ResidualResourceAdviceElement getResidualCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, ResourceValues desiredResidualValues) {
    return new SAResidualCapacityAdviceElement(rigorType, advisorId, affectedEntityIds, message, desiredResidualValues);
  }

  /**
   * The VE-side counterpart of getResidualCapacityAE, returning the
   * ResidualVirtualCapacityAdviceElement interface.
   */
  public ResidualVirtualCapacityAdviceElement getVirtualEntityResidualCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues desiredResidualValues) {
    return new SAVirtualEntityResidualCapacityAdviceElement(rigorType, advisorId, affectedEntityIds, message, desiredResidualValues);
  }

  /**
   * Returns the PlaceVirtualEntityAdviceElement interface backed by the must-place class; it
   * carries nothing beyond the VE set and the message.
   */
  public PlaceVirtualEntityAdviceElement getMustPlaceVirtualEntityAdviceElement(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SAMustPlaceVirtualEntityAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * The unplacing counterpart of the must-place builder above, with the same two arguments.
   */
  public MustUnplaceVirtualEntityAdviceElement getMustUnplaceVirtualEntityAdviceElement(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SAMustUnplaceVirtualEntityAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * Builds the prefer-to-locate element; hostsAndWeights is a List, so the caller's order and any
   * repeated entries reach the constructor as given.
   */
  public PreferToLocateAdviceElement getPreferToLocatedAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, List<CostValuedID> hostsAndWeights) {
    return new SAPreferToLocateAdviceElement(rigorType, advisorId, affectedEntityIds, message, hostsAndWeights);
  }

  /**
   * Carries no weights, only the VE set and the message.
   */
  public PreferToCollocateAdviceElement getPreferToCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SAPreferToCollocateAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * Takes the same arguments as getPreferToLocatedAE but builds a different element kind, so the
   * builder chosen, not the data, decides the interface.
   */
  public PhysicalEntityPreferenceAdviceElement getPhysicalEntityPreferenceAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, List<CostValuedID> hostsAndWeights) {
    return new SAPhysicalEntityPreferenceAdviceElement(rigorType, advisorId, affectedEntityIds, message, hostsAndWeights);
  }

  /**
   * The set named params holds PE IDs, and newCapability is a primitive int, so no null capability
   * can be passed.
   */
  public PhysicalEntityCapabilityAdviceElement getPhysicalEntityCapabilityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> params, String message, int newCapability) {
    return new SAPhysicalEntityCapabilityAdviceElement(rigorType, advisorId, params, message, newCapability);
  }

  /**
   * Over VE IDs, with only the set and the message.
   */
  public MustCollocateAdviceElement getMustCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SAMustCollocateAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * The shape is reversed here: one host, as a single PE ID rather than a set, and the set of VEs
   * allowed on it.
   */
  public MayOnlyLocateAdviceElement getMayOnlyLocateAE(AdviceRigorType rigorType, AdvisorID advisorId, PhysicalEntityID affectedEntityId, Set<VirtualEntityID> allowedEntityIds, String message) {
    return new SAMayOnlyLocateAdviceElement(rigorType, advisorId, affectedEntityId, allowedEntityIds, message);
  }

  /**
   * Fixes the evac flag to true, and is equivalent to getMayNotLocateAE with isEvac set to true.
   */
  public MayNotLocateAdviceElement getMayNotLocateEvacAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> evacEntityIds, String message) {
    return new SAMayNotLocateAdviceElement(rigorType, advisorId, affectedEntityIds, evacEntityIds, message, true);
  }

  /**
   * Fixes the evac flag to false; otherwise identical to the evac builder above.
   */
  public MayNotLocateAdviceElement getMayNotLocateNonEvacAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> nonEvacEntityIds, String message) {
    return new SAMayNotLocateAdviceElement(rigorType, advisorId, affectedEntityIds, nonEvacEntityIds, message, false);
  }

  /**
   * The general form, which lets the caller choose the flag; the two builders above are this one
   * with the flag held constant.
   */
  public MayNotLocateAdviceElement getMayNotLocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> veIds, String message, boolean isEvac) {
    return new SAMayNotLocateAdviceElement(rigorType, advisorId, affectedEntityIds, veIds, message, isEvac);
  }

  /**
   * Over VE IDs, with only the set and the message.
   */
  public MayNotCollocateAdviceElement getMayNotCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SAMayNotCollocateAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * Context-scoped: a reason takes the place of the message, and a ScopeType and two string sets
   * follow, passed in the order given.
   */
  public MayNotCollocateContextAdviceElement getMayNotCollocateContextAE(AdviceRigorType rigorType, AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, Set<String> paramList2) {
    return new SAMayNotCollocateContextAdviceElement(rigorType, advisorId, reason, scope, paramList, paramList2);
  }

  /**
   * Takes one string set and an int limit instead of a second set.
   */
  public MaxCollocateContextAdviceElement getMaxCollocateContextAE(AdviceRigorType rigorType, AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, int value) {
    return new SAMaxCollocateContextAdviceElement(rigorType, advisorId, reason, scope, paramList, value);
  }

  /**
   * Takes the same arguments as getMayNotCollocateContextAE but builds the may-collocate element.
   */
  public MayCollocateContextAdviceElement getMayCollocateContextAE(AdviceRigorType rigorType, AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, Set<String> paramList2) {
    return new SAMayCollocateContextAdviceElement(rigorType, advisorId, reason, scope, paramList, paramList2);
  }

  /**
   * Locks VEs, so the set holds VE IDs; the frozen builder below is the host-side form.
   */
  public LockedVirtualEntityAdviceElement getLockedVirtualEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message) {
    return new SALockedVirtualEntityAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * Freezes hosts, so the set holds PE IDs.
   */
  public FrozenPhysicalEntityAdviceElement getFrozenPhysicalEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message) {
    return new SAFrozenPhysicalEntityAdviceElement(rigorType, advisorId, affectedEntityIds, message);
  }

  /**
   * The IMobilityCost object is passed on unchanged, alongside the VE set.
   */
  public MobilityCostAdviceElement getMobilityCostAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, IMobilityCost mobilityCost) {
    return new SAMobilityCostAdviceElement(rigorType, advisorId, affectedEntityIds, message, mobilityCost);
  }

  /**
   * The power data goes with a set of PE IDs, so this advice is about hosts.
   */
  public PhysicalEntityEnergyUtilsAdviceElement getPhysicalEntityEnergyUtilsAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, IHostPowerData powerData) {
    return new SAPhysicalEntityEnergyUtilsAdviceElement(rigorType, advisorId, affectedEntityIds, message, powerData);
  }

  /**
   * Takes a context value and a float weight for the VEs.
   */
  public VEContextAdviceElement getVEContextAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, String contextValue, float weight) {
    return new SAVEContextAdviceElement(rigorType, advisorId, affectedEntityIds, message, contextValue, weight);
  }

  /**
   * Takes a float weight only, with no context value.
   */
  public VEStabilityAdviceElement getVEStabilityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, float weight) {
    return new SAVEStabilityAdviceElement(rigorType, advisorId, affectedEntityIds, message, weight);
  }

  /**
   * The only builder whose element comes from the advice.other package; it takes a UtilityFunction
   * from the placement interfaces package.
   */
  public UtilityFunctionAdviceElement getUtilityFunctionAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, UtilityFunction utilityFunction) {
    return new SAUtilityFunctionAdviceElement(rigorType, advisorId, affectedEntityIds, message, utilityFunction);
  }

  /**
   * Returns the PhysicalEntityConcurrencyCapacityAdviceElement interface backed by
   * SAPEConcurrencyCapacityAdviceElement; desiredConcurrentVEs is a primitive int over PE IDs.
   */
  public PhysicalEntityConcurrencyCapacityAdviceElement getPEConcurrencyCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, int desiredConcurrentVEs) {
    return new SAPEConcurrencyCapacityAdviceElement(rigorType, advisorId, affectedEntityIds, message, desiredConcurrentVEs);
  }
}
