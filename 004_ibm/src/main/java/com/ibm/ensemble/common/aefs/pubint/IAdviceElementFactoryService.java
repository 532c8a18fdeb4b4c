/*
 * Declares a factory for placement advice elements; each method builds one kind of constraint or
 * preference from a rigor type, an advisor ID and a kind-specific payload. Most methods also take
 * the affected entities, as a set of virtual-entity or physical-entity IDs, and a message. The
 * context methods take a reason, a scope and string sets instead. cloneWithVeSubset differs from
 * the rest: it produces an element of a caller-chosen type T from an existing aggregatable element
 * and a set of virtual entity IDs, with T inferred at the call site.
 */
package com.ibm.ensemble.common.aefs.pubint;

import com.ibm.vrps.advice.other.iface.UtilityFunctionAdviceElement;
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

public interface IAdviceElementFactoryService {

  /**
   * Interface fields are implicitly public static final; because getName() is not a compile-time
   * constant, the value is computed when the interface is initialized and equals the interface's
   * fully qualified name.
   */
  public static final String SERVICE_NAME =  IAdviceElementFactoryService.class.getName();
  
  /**
   * Bounds are given for a set of virtual entities as ResourceValues; getMaxResourceDemandAE below
   * has the same shape with maximum values.
   */
  MinimumResourceDemandAdviceElement getMinResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues minimumDemandValues);

  /**
   * This targets a context type and value pair instead of entity IDs. lowerOrUpper is of the type
   * CTX_CAPACITY_TYPE nested in ContextCapacityAdviceElement, and capacity is a boxed Long, so the
   * type allows null.
   */
  ContextCapacityAdviceElement getContextCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, String contextType, String contextValue,
      ContextCapacityAdviceElement.CTX_CAPACITY_TYPE lowerOrUpper, Long capacity);

  <T extends AdviceElement> T cloneWithVeSubset(AggregatableAdviceElement original, Set<VirtualEntityID> subset);
  
  MaximumResourceDemandAdviceElement getMaxResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues maximumDemandValues);

  /**
   * This is the only demand method keyed by physical entities; it also takes a separate set of
   * virtual entities passed as the actual users.
   */
  ExpectedResourceDemandAdviceElement getExpectedResourceDemandAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> affectedEntityActualUsers, String message, ResourceValues expectedDemandValues);

  ResilientVirtualEntityAdviceElement getResilientVirtualEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResiliencyLevel desiredLevel);

  /**
   * Host capacity and residual capacity below both take physical entity IDs with ResourceValues,
   * while getVirtualEntityResidualCapacityAE targets virtual entities with the same payload type.
   */
  PEResourceCapacityAdviceElement getHostCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, ResourceValues hostCapacities);

  ResidualResourceAdviceElement getResidualCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, ResourceValues desiredResidualValues);

  ResidualVirtualCapacityAdviceElement getVirtualEntityResidualCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, ResourceValues desiredResidualValues);

  /**
   * Placement and unplacement elements carry no payload beyond the entity IDs and message.
   */
  PlaceVirtualEntityAdviceElement getMustPlaceVirtualEntityAdviceElement(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  MustUnplaceVirtualEntityAdviceElement getMustUnplaceVirtualEntityAdviceElement(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  /**
   * Hosts and weights come as a List of CostValuedID rather than a Set, so the type keeps order
   * and allows repeats; getPhysicalEntityPreferenceAE takes the same list.
   */
  PreferToLocateAdviceElement getPreferToLocatedAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, List<CostValuedID> hostsAndWeights);

  PreferToCollocateAdviceElement getPreferToCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  PhysicalEntityPreferenceAdviceElement getPhysicalEntityPreferenceAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, List<CostValuedID> hostsAndWeights);

  /**
   * Despite its name, params holds physical entity IDs; the capability is a plain int.
   */
  PhysicalEntityCapabilityAdviceElement getPhysicalEntityCapabilityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> params, String message, int newCapability);

  MustCollocateAdviceElement getMustCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  /**
   * This reverses the usual shape: it takes one physical entity and the set of virtual entities
   * allowed on it.
   */
  MayOnlyLocateAdviceElement getMayOnlyLocateAE(AdviceRigorType rigorType, AdvisorID advisorId, PhysicalEntityID affectedEntityId, Set<VirtualEntityID> allowedEntityIds, String message);

  /**
   * The evacuation and non-evacuation variants share parameter types and return type, and differ
   * only in the role given to the virtual-entity set.
   */
  MayNotLocateAdviceElement getMayNotLocateEvacAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> evacEntityIds, String message);
  MayNotLocateAdviceElement getMayNotLocateNonEvacAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> nonEvacEntityIds, String message);
  /**
   * isEvac chooses between the two above.
   */
  MayNotLocateAdviceElement getMayNotLocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, Set<VirtualEntityID> veIds, String message, boolean isEvac);

  MayNotCollocateAdviceElement getMayNotCollocateAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  /**
   * Context elements take a reason, a ScopeType and string sets in place of entity IDs. This
   * method and getMayCollocateContextAE take two sets, while getMaxCollocateContextAE takes one
   * set and an int value.
   */
  MayNotCollocateContextAdviceElement getMayNotCollocateContextAE(
      AdviceRigorType rigorType, AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, Set<String> paramList2);


  MaxCollocateContextAdviceElement getMaxCollocateContextAE( AdviceRigorType rigorType, 
      AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, int value);

  MayCollocateContextAdviceElement getMayCollocateContextAE(
      AdviceRigorType rigorType, AdvisorID advisorId, String reason, ScopeType scope, Set<String> paramList, Set<String> paramList2);

  /**
   * Locked elements apply to virtual entities and frozen elements to physical ones; neither takes
   * a payload.
   */
  LockedVirtualEntityAdviceElement getLockedVirtualEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message);

  FrozenPhysicalEntityAdviceElement getFrozenPhysicalEntityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message);

  /**
   * Payloads here arrive as interfaces, IMobilityCost and IHostPowerData, so any implementation of
   * them can be passed.
   */
  MobilityCostAdviceElement getMobilityCostAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, IMobilityCost mobilityCost);

  PhysicalEntityEnergyUtilsAdviceElement getPhysicalEntityEnergyUtilsAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, IHostPowerData powerData);

  /**
   * The context and stability elements both carry a float weight; only the context element also
   * takes a context value string.
   */
  VEContextAdviceElement getVEContextAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, String contextValue, float weight);

  VEStabilityAdviceElement getVEStabilityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, float weight);
  
  /**
   * The payload is a UtilityFunction from a separate placement interfaces package.
   */
  UtilityFunctionAdviceElement getUtilityFunctionAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<VirtualEntityID> affectedEntityIds, String message, UtilityFunction utilityFunction);

  /**
   * The desired count of concurrent virtual entities is a plain int for a set of physical
   * entities.
   */
  PhysicalEntityConcurrencyCapacityAdviceElement getPEConcurrencyCapacityAE(AdviceRigorType rigorType, AdvisorID advisorId, Set<PhysicalEntityID> affectedEntityIds, String message, int desiredConcurrentVEs);
}
