/*
 * Turns advice elements, resources and cost lists into readable text, and offers static queries
 * over an AdviceRepository by virtual entity, physical entity, element type and rigor. Context
 * advice can be folded into per-context, per-VE weight sums by aggregateVeContextAEs and turned
 * back into single-VE REQUIRE elements by generateCtxAEsfromMap. For compressed environments,
 * generateSeparatedAEs and replaceByAggregation map VE IDs onto their aggregated IDs.
 * computeHostFreeResource walks resource advice against a placement, adding host capacities and
 * subtracting resident demands per host through adjustRemainingCapacities, which relies on
 * reduceToScope.
 */
package com.ibm.vrps.util;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.AggregatableAdviceElement;
import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ExpectedResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MaximumResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayOnlyLocateAdviceElement;
import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.ae.iface.PEResourceCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityConcurrencyCapacityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityResourceAdviceElement;
import com.ibm.vrps.ae.iface.ResidualResourceAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.ae.iface.VEResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.VEStabilityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.CostValuedID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ShadowVirtualEntityID;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAggregatedVirtualEntityID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Holds no fields; every method is static except getSeparatableAdviceElements, which needs an
 * instance.
 */
public class AdviceUtil {

	/**
	 * Builds a multi-line description of one element: a common header of ID, type, class, advisor,
	 * weight, reason and associated VE and PE sets, then one type-specific detail block.
	 */
	public static String toString(AdviceElement ae) {
		StringBuffer sb = new StringBuffer();
		float adviceWeight;
		// REQUIRE elements always report weight 1.0 whatever getAdviceWeight holds, so the printed
		// weight is only the stored weight for non-required rigor.
		if (ae.getAdviceRigor() == AdviceRigorType.REQUIRE)
			adviceWeight = 1.0f;
		else
			adviceWeight = ae.getAdviceWeight();
		sb.append("Advice Element ID=" + ae.getAdviceElementID() + " Type=" + ae.getAdviceElementType() + " Class=" + ae.getClass());
		sb.append("\n\tAdvisor ID=" + ae.getAdvisorID() + " Original Advice ID=" + ae.getAdviceID());
		sb.append("\n\tWeight=" + adviceWeight + " Reason=" + ae.getReason());
		sb.append("\n\tAssociated VEs=" + SetUtil.stringify(ae.getVirtualEntityIDs()));
		sb.append("\n\tAssociated PEs=" + SetUtil.stringify(ae.getPhysicalEntityIDs()));
		// The instanceof chain stops at the first match, so an element implementing several of
		// these interfaces shows only the earliest branch's detail, and one matching none shows
		// just the header.
		if (ae instanceof VEResourceDemandAdviceElement) {
			sb.append("\n\tResource Demand: " + ((VEResourceDemandAdviceElement) ae).getResourceDemand().toString());
		} else if (ae instanceof ResidualResourceAdviceElement) {
			sb.append("\n\tResource Demand: " + ((ResidualResourceAdviceElement) ae).getResourceDemand().toString());
		} else if (ae instanceof PEResourceCapacityAdviceElement) {
			sb.append("\n\tHost Capacity: " + ((PEResourceCapacityAdviceElement) ae).getResourceDemand().toString());
		} else if (ae instanceof PhysicalEntityCapabilityAdviceElement) {
			sb.append("\n\tMax Virtual Entity Capability=" + ((PhysicalEntityCapabilityAdviceElement) ae).getMaxVirtualEntities());
		} else if (ae instanceof PreferToLocateAdviceElement) {
			// The cost list goes through toString(List), which yields an empty string for a null
			// list instead of failing.
			sb.append("\n\tPreferred Location: " + toString(((PreferToLocateAdviceElement) ae).getCostValuedPEList()));
		} else if (ae instanceof PhysicalEntityPreferenceAdviceElement) {
			sb.append("\n\tGlobal Preferred Location: "
					+ toString(((PhysicalEntityPreferenceAdviceElement) ae).getCostValuedPEList()));
		} else if (ae instanceof ResilientVirtualEntityAdviceElement) {
			sb.append("\n\tResilency level: " + ((ResilientVirtualEntityAdviceElement) ae).getRequiredResiliencyLevel());
		} else if (ae instanceof VEContextAdviceElement) {
			sb.append("\n\tContext: " + ((VEContextAdviceElement) ae).getContext());
			sb.append("\n\tWeight: " + ((VEContextAdviceElement) ae).getContextWeight());
		} else if (ae instanceof ContextCapacityAdviceElement) {
			sb.append("\n\tContext: " + ((ContextCapacityAdviceElement) ae).getContext());
			sb.append("\n\tType: " + ((ContextCapacityAdviceElement) ae).getContextCapacityType());
			sb.append("\n\tCapacity: " + ((ContextCapacityAdviceElement) ae).getContextCapacity());
		} else if (ae instanceof MayNotCollocateContextAdviceElement) {
			MayNotCollocateContextAdviceElement mnccae = (MayNotCollocateContextAdviceElement) ae;
			sb.append("\n\tContexts: " + mnccae.getContexts());
			sb.append("\n\tDisallowed Contexts: " + SetUtil.stringify(mnccae.getDisallowedContexts()));
		} else if (ae instanceof MayCollocateContextAdviceElement) {
			MayCollocateContextAdviceElement mccae = (MayCollocateContextAdviceElement) ae;
			sb.append("\n\tContexts: " + mccae.getContexts());
			sb.append("\n\tAllowed Contexts: " + SetUtil.stringify(mccae.getAllowedContexts()));
		} else if (ae instanceof MaxCollocateContextAdviceElement) {
			MaxCollocateContextAdviceElement mccae = (MaxCollocateContextAdviceElement) ae;
			sb.append("\n\tContexts: " + SetUtil.stringify(mccae.getContexts()));
			sb.append("\n\tMax allowed instances: " + mccae.getMaxAllowedInstances());
		} else if (ae instanceof VEStabilityAdviceElement) {
			VEStabilityAdviceElement vsae = (VEStabilityAdviceElement) ae;
			sb.append("\n\tPriority: " + vsae.getPriority());
		} else if (ae instanceof MobilityCostAdviceElement) {
			MobilityCostAdviceElement mcae = (MobilityCostAdviceElement) ae;
			sb.append("\n\tCost: " + mcae.getMobilityCost().getValue());
		} else if (ae instanceof PhysicalEntityConcurrencyCapacityAdviceElement) {
			PhysicalEntityConcurrencyCapacityAdviceElement pecc = (PhysicalEntityConcurrencyCapacityAdviceElement) ae;
			sb.append("\n\tCapacity: " + pecc.getMaxConcurrency());
		}
		// Always ends with a newline; toString(Set) appends another, so elements listed there are
		// separated by a blank line.
		return sb.toString() + "\n";
	}

	public static String toString(Resource res) {
		return "Type=" + res.getType() + " Value=" + res.getValue() + " Units=" + res.getUnitType();
	}

	/**
	 * Wraps each entry in parentheses with no separator, e.g. two entries give "(ID=...
	 * Cost=...)(ID=... Cost=...)"; a null or empty list gives "".
	 */
	public static String toString(List<CostValuedID> cvidList) {
		StringBuffer sb = new StringBuffer();
		if (cvidList != null)
			for (CostValuedID cvid : cvidList)
				sb.append("(" + AdviceUtil.toString(cvid) + ")");
		return sb.toString();
	}

	public static String toString(CostValuedID cvid) {
		return "ID=" + cvid.getID() + " Cost=" + cvid.getCostValue();
	}

	/**
	 * aeSet must be non-null; each element's text is followed by an extra newline.
	 */
	public static String toString(Set<AdviceElement> aeSet) {
		StringBuffer sb = new StringBuffer();
		for (AdviceElement ae : aeSet) {
			sb.append(toString(ae) + "\n");
		}
		return sb.toString();
	}

	/**
	 * Queries the repository with all four filter arguments null, prints the size of the returned
	 * set as a header and then each element.
	 */
	public static String toString(AdviceRepository ar) {
		StringBuffer sb = new StringBuffer();
		Set<AdviceElement> aeSet = ar.getAdviceElements(null, null, null, null);
		sb.append("AR contains " + aeSet.size() + " AEs:\n");
		sb.append(toString(aeSet));
		return sb.toString();
	}

	/**
	 * Wraps the single VE ID in a one-element set placed in the VE filter slot, leaving type, PE
	 * and advisor filters null.
	 */
	public static Set<AdviceElement> getAEsOfVE(VirtualEntityID veID, AdviceRepository ar) {
		return ar.getAdviceElements(null, SetUtil.setOf(VirtualEntityID.class, veID), null, null);
	}

	/**
	 * Same as getAEsOfVE but the one-element set goes in the PE filter slot.
	 */
	public static Set<AdviceElement> getAEsOfPE(PhysicalEntityID peID, AdviceRepository ar) {
		return ar.getAdviceElements(null, null, SetUtil.setOf(PhysicalEntityID.class, peID), null);
	}

	/**
	 * Groups context elements by trimmed context string and, within each context, sums the context
	 * weight of every element naming a VE. Example: AE1 context " db " weight 0.5 with {v1, v2}
	 * and AE2 context "db" weight 0.25 with {v1} give {"db": {v1: 0.75, v2: 0.5}}. sLogger must be
	 * non-null.
	 */
	public static Map<String, Map<VirtualEntityID, Float>> aggregateVeContextAEs(Set<VEContextAdviceElement> ctxAes,
			Logger sLogger, String invoker) {
		final String METHOD = "aggregateVeContextAEs";
		sLogger.info(METHOD + " invoked by " + invoker + " ctxAes has " + ctxAes.size() + " AEs");
		Map<String, Map<VirtualEntityID, Float>> genSetMap = new HashMap<String, Map<VirtualEntityID, Float>>();
		for (VEContextAdviceElement nextCtxAe : ctxAes) {
			// Trimming merges contexts that differ only by surrounding whitespace into one key.
			String ctxKey = nextCtxAe.getContext().trim();
			Map<VirtualEntityID, Float> theMap = genSetMap.get(ctxKey);
			if (theMap == null)
				theMap = new HashMap<VirtualEntityID, Float>();

			for (VirtualEntityID nextVeId : nextCtxAe.getVirtualEntityIDs()) {
				Float previousVal = theMap.get(nextVeId);
				// A VE not yet seen under this context starts from 0, so its total is the plain
				// sum of the weights.
				if (previousVal == null)
					previousVal = 0.0f;
				theMap.put(nextVeId, previousVal + nextCtxAe.getContextWeight());
			}
			// Needed when theMap was just created; for an existing context it only re-stores the
			// same map.
			genSetMap.put(ctxKey, theMap);
		}
		return genSetMap;
	}

	/**
	 * Reverses the aggregation: each (context, VE) pair in ctxMap becomes one REQUIRE VEContext
	 * element with a one-VE set, that context and the summed weight. A map from
	 * aggregateVeContextAEs with two contexts, each holding two VEs, yields four elements.
	 */
	public static Set<AdviceElement> generateCtxAEsfromMap(IAdviceElementFactoryService _aefs, AdvisorID ADVISOR_ID,
			Map<String, Map<VirtualEntityID, Float>> ctxMap, Logger sLogger) {
		final String METHOD = "generateCtxAEsfromMap";
		Set<AdviceElement> generatedSet = new HashSet<AdviceElement>();
		for (String nextCtx : ctxMap.keySet()) {
			Map<VirtualEntityID, Float> nextMap = ctxMap.get(nextCtx);
			for (VirtualEntityID nextVeId : nextMap.keySet()) {
				Set<VirtualEntityID> veSet = new HashSet<VirtualEntityID>();
				veSet.add(nextVeId);
				Float nextWeight = nextMap.get(nextVeId);
				VEContextAdviceElement nextAe = _aefs.getVEContextAE(AdviceRigorType.REQUIRE, ADVISOR_ID, veSet,
						"Generated from Map", nextCtx, nextWeight);
				generatedSet.add(nextAe);
			}
		}
		sLogger.info(METHOD + " generated ctxAes has " + generatedSet.size() + " AEs");
		return generatedSet;
	}

	/**
	 * Splits an aggregatable element across a compressed environment. Each distinct aggregated ID
	 * reached from the element's VEs gets its own clone holding the aggregated VE from the
	 * compressed configuration, and all VEs absent from compressMap share one further clone.
	 * Example: VEs {a, b, c} with a and b mapped to X give two clones, one for X and one for {c}.
	 */
	public static Set<AdviceElement> generateSeparatedAEs(AggregatableAdviceElement theAe, Environment compressedEnv,
			Map<VirtualEntityID, SAAggregatedVirtualEntityID> compressMap) {
		Set<AdviceElement> generatedSet = new HashSet<AdviceElement>();
		Set<VirtualEntityID> theAEVeSet = theAe.getVirtualEntityIDs();
		// Pre-incremented before each clone so clone indexes run 1, 2, …; which clone gets which
		// index follows the set's iteration order.
		int cloneCounter = 0;
		VirtualConfiguration vc = compressedEnv.getVirtualConfiguration();
		Set<SAAggregatedVirtualEntityID> alreadyProcessed = new HashSet<SAAggregatedVirtualEntityID>();
		Set<VirtualEntityID> nonCompressedIDSet = new HashSet<VirtualEntityID>();
		for (VirtualEntityID nextAEVe : theAEVeSet) {
			SAAggregatedVirtualEntityID aggregatedID = compressMap.get(nextAEVe);
			if (aggregatedID == null)
				nonCompressedIDSet.add(nextAEVe);
			else {
				// Several member VEs of the same aggregate must yield a single clone, so later
				// members are skipped.
				if (alreadyProcessed.contains(aggregatedID))
					continue;
				alreadyProcessed.add(aggregatedID);
				VirtualEntity aggregatedVe = vc.getVE(aggregatedID);
				generatedSet.add(theAe.cloneForVeSubset(SetUtil.createSetContaining(aggregatedVe), ++cloneCounter));
			}
		}
		// When every VE was compressed no extra clone is made, so the result never holds a clone
		// with an empty VE set.
		if (!nonCompressedIDSet.isEmpty())
			generatedSet.add(theAe.cloneForVeSubset(EnvUtil.getVEsByIDs(compressedEnv, nonCompressedIDSet), ++cloneCounter));

		return generatedSet;
	}

	/**
	 * Restricts the query to the element types returned by getVESeparatableAETypes and passes the
	 * other filters through unchanged to the five-argument repository query.
	 */
	public Set<AdviceElement> getSeparatableAdviceElements(AdviceRepository ar, Set<VirtualEntityID> VEIDs,
			Set<PhysicalEntityID> PEIDs, Set<AdvisorID> advisorIDs, Set<AdviceRigorType> rigorType) {
		Set<AdviceElementType> aeTypes = AdviceElementType.getVESeparatableAETypes();
		return ar.getAdviceElements(aeTypes, VEIDs, PEIDs, advisorIDs, rigorType);
	}

	/**
	 * Returns a new set in which IDs that are keys of compressMap are replaced by their aggregated
	 * IDs; inputSet is left unchanged. Example: {a, b, c} with a and b mapped to X gives {c, X},
	 * because the set keeps X only once.
	 */
	public static Set<VirtualEntityID> replaceByAggregation(Set<VirtualEntityID> inputSet,
			Map<VirtualEntityID, SAAggregatedVirtualEntityID> compressMap) {
		Set<VirtualEntityID> outputSet = new HashSet<VirtualEntityID>(inputSet);
		// replace each VEID in the output that appeared in the left part of
		// compressMap by the corresponding map's right-part (aggregated ID).
		Set<VirtualEntityID> keySet = compressMap.keySet();
		// Removing all mapped IDs first, then adding their targets, keeps an aggregated ID from
		// being removed again if it is itself a key.
		outputSet.removeAll(keySet);
		Set<VirtualEntityID> inputKeySet = new HashSet<VirtualEntityID>(inputSet);
		inputKeySet.retainAll(keySet);
		for (VirtualEntityID nextVeid : inputKeySet) {
			SAAggregatedVirtualEntityID mappedId = compressMap.get(nextVeid);
			outputSet.add(mappedId);
		}
		return outputSet;
	}

	/**
	 * Collects the union of VE IDs named by every element matching the given types and rigors;
	 * with shadowsOnly only ShadowVirtualEntityID instances are kept.
	 */
	public static Set<VirtualEntityID> getAERelatedVEIDs(AdviceRepository ar, Set<AdviceElementType> aeTypes,
			Set<AdviceRigorType> rigorSet, boolean shadowsOnly) {
		Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>();

		Set<AdviceElement> softLockedAEs = ar.getAdviceElements(aeTypes, null, null, null, rigorSet);
		for (AdviceElement ae : softLockedAEs) {
			retVEIDs.addAll(ae.getVirtualEntityIDs());
		}
		if (shadowsOnly) {
			// if asked - remove any id not a ShadowVEID
			Set<VirtualEntityID> removeSet = new HashSet<VirtualEntityID>();
			for (VirtualEntityID nextVeId : retVEIDs) {
				if (!(nextVeId instanceof ShadowVirtualEntityID))
					removeSet.add(nextVeId);
			}
			retVEIDs.removeAll(removeSet);
		}
		return retVEIDs;
	}

	/**
	 * Same query without shadow filtering.
	 */
	public static Set<VirtualEntityID> getAERelatedVEIDs(AdviceRepository ar, Set<AdviceElementType> aeTypes,
			Set<AdviceRigorType> rigorSet) {
		return getAERelatedVEIDs(ar, aeTypes, rigorSet, false);
	}

	/**
	 * Finds VEs under REQUIRE may-only-locate advice that sit on a host other than the one the
	 * advice names, i.e. those the placement must still move. VEs with no host are skipped; VEs
	 * already on their target are added to the caller's hardLockedVEIDs when that set is non-null,
	 * instead of being returned.
	 */
	public static Set<VirtualEntityID> getMayOnlyLocateVEIDs(AdviceRepository ar, ResilientPlacement currentPlacement,
			Set<VirtualEntityID> hardLockedVEIDs) {
		Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>();
		Set<AdviceElement> mayOnlyLocateAEs = ar.getAdviceElements(
				SetUtil.createSetContaining(AdviceElementType.MAY_ONLY_LOCATE_AE), null, null, null,
				SetUtil.createSetContaining(AdviceRigorType.REQUIRE));
		for (AdviceElement ae : mayOnlyLocateAEs) {
			// Takes the first PE the element's PE set yields as the target; an element with no PEs
			// makes next() throw NoSuchElementException.
			PhysicalEntityID targetHost = ((MayOnlyLocateAdviceElement) ae).getPhysicalEntityIDs().iterator().next();
			for (VirtualEntityID nextVeId : ae.getVirtualEntityIDs()) {
				PhysicalEntityID currentHost = currentPlacement.getVEPlacementElement(nextVeId).getPEID();
				if (currentHost == null)
					continue;
				if (currentHost.equals(targetHost)) {
					// hardLockedVEIDs is mutated in place, so the caller sees its additions after
					// the call.
					if (hardLockedVEIDs != null)
						hardLockedVEIDs.add(nextVeId);
					continue;
				}
				retVEIDs.add(nextVeId);
			}
		}
		return retVEIDs;
	}

	/**
	 * Splits a copy of the input into shadow and non-shadow IDs: returns only the shadows when
	 * shadowsOnly is true, otherwise only the non-shadows; the input set is not modified.
	 */
	public static Set<VirtualEntityID> shadowFilter(Set<VirtualEntityID> inputVEIDSet, boolean shadowsOnly) {
		Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>(inputVEIDSet);
		Set<VirtualEntityID> shadowSet = new HashSet<VirtualEntityID>();
		for (VirtualEntityID nextVeId : retVEIDs) {
			if (nextVeId instanceof ShadowVirtualEntityID)
				shadowSet.add(nextVeId);
		}
		if (shadowsOnly)
			return shadowSet;
		retVEIDs.removeAll(shadowSet);
		return retVEIDs;
	}

	/**
	 * These five types are the filter used by the repository-based computeHostFreeResource.
	 */
	public static Set<AdviceElementType> getResourceRelatedAdviceElementTypes() {
		return SetUtil.createSetContaining(AdviceElementType.EXPECTED_DEMAND_AE,
				AdviceElementType.HOST_RESOURCE_CAPACITY_AE, AdviceElementType.MAX_DEMAND_AE,
				AdviceElementType.MIN_DEMAND_AE, AdviceElementType.RESIDUAL_CAPACITY_AE);
	}

	/**
	 * Fetches the resource-related elements and casts each to ResourceAdviceElement; an element of
	 * another kind returned by the repository would throw ClassCastException here.
	 */
	public static Map<PhysicalEntityID, ResourceValues> computeHostFreeResource(Set<PhysicalEntityID> theHosts,
			Placement thePlacement, AdviceRepository ar) {
		Set<AdviceElement> theAes = ar.getAdviceElements(getResourceRelatedAdviceElementTypes(), null, null, null);
		Set<ResourceAdviceElement> theAeSet = new HashSet<ResourceAdviceElement>();
		for (AdviceElement nextAe : theAes)
			theAeSet.add((ResourceAdviceElement) nextAe);
		return computeHostFreeResource(theHosts, thePlacement, theAeSet);
	}

	/*
	 * This method takes a set of hosts, a placement to evaluate and a set of
	 * advice elements, and returns the capacity left on the hosts after the
	 * given VEs are applied. This does not take into account mobility cost.
	 */
	public static Map<PhysicalEntityID, ResourceValues> computeHostFreeResource(Set<PhysicalEntityID> hostScope,
			Placement thePlacement, Set<ResourceAdviceElement> adviceElements) {
		// VE demands are only subtracted for VEs in this set, which EnvUtil derives from the
		// placement and the host scope.
		Set<VirtualEntityID> veScope = EnvUtil.getVeIdResidentSet(thePlacement, hostScope);
		Map<PhysicalEntityID, ResourceValues> hostCapacityFreeMap = new HashMap<PhysicalEntityID, ResourceValues>();
		// Shared across all elements so a second plain capacity element for the same host can be
		// detected.
		Map<PhysicalEntityID, PEResourceCapacityAdviceElement> hostCapacityMap = new HashMap<PhysicalEntityID, PEResourceCapacityAdviceElement>();
		// Hosts that no in-scope element touches are absent from the returned map rather than
		// mapped to an empty value.
		for (AdviceElement ae : adviceElements) {
			if (ae instanceof ResourceAdviceElement) {
				adjustRemainingCapacities(hostScope, veScope, (ResourceAdviceElement) ae, thePlacement,
						hostCapacityFreeMap, hostCapacityMap);
			}
		}
		return hostCapacityFreeMap;
	}

	/**
	 * Updates the free-resource map for one element. Demand elements subtract their demand on the
	 * host where each in-scope VE is placed; residual capacity elements subtract on their hosts;
	 * plain capacity elements add the host's capacity and may appear only once per host. Example:
	 * a host with capacity 10 and one resident VE demanding 3 ends at 10 − 3 = 7.
	 */
	private static void adjustRemainingCapacities(Set<PhysicalEntityID> hostScope, Set<VirtualEntityID> veScope,
			ResourceAdviceElement rae, Placement placement, Map<PhysicalEntityID, ResourceValues> hostCapacityFreeMap,
			Map<PhysicalEntityID, PEResourceCapacityAdviceElement> hostCapacityMap) {
		ResourceValues aeResources = rae.getResourceDemand();
		// Expected and maximum demands are tested first so they never fall into the
		// VEResourceDemand branch and reduce free capacity.
		if (rae instanceof ExpectedResourceDemandAdviceElement || rae instanceof MaximumResourceDemandAdviceElement) {
			// expected and maximum demands do not change the free capacity
		} else if (rae instanceof VEResourceDemandAdviceElement) {
			for (VirtualEntityID nextVeId : reduceToScope(rae.getVirtualEntityIDs(), veScope)) {
				PlacementElement nextPel = placement.getVEPlacementElement(nextVeId);
				// VEs missing from the placement, unplaced, or placed on a host outside hostScope
				// contribute nothing.
				if (nextPel != null) {
					PhysicalEntityID nextPeId = nextPel.getPEID();
					if (nextPeId != null && hostScope.contains(nextPeId)) {
						ResourceValues currentResources = hostCapacityFreeMap.get(nextPeId);
						if (currentResources == null)
							currentResources = new ResourceValues();
						currentResources = currentResources.substract(aeResources);
						hostCapacityFreeMap.put(nextPeId, currentResources);
					}
				}
			}
		} else if (rae instanceof PEResourceCapacityAdviceElement) {
			// Only hosts within hostScope are adjusted; capacity elements for other hosts are
			// ignored.
			for (PhysicalEntityID nextPeId : reduceToScope(rae.getPhysicalEntityIDs(), hostScope)) {
				ResourceValues currentResources = hostCapacityFreeMap.get(nextPeId);
				if (currentResources == null)
					currentResources = new ResourceValues();

				// Residual capacity is tested before the plain capacity case, so residual elements
				// subtract and are not recorded as the host's one capacity element.
				if (rae instanceof ResidualCapacityResourceAdviceElement) {
					currentResources = currentResources.substract(aeResources);
				} else if (rae instanceof PEResourceCapacityAdviceElement) {
					// put returns the element previously stored for this host; a non-null result
					// means a second capacity element, which aborts the computation with
					// PivotSoftwareErrorException.
					PEResourceCapacityAdviceElement currentAe = hostCapacityMap.put(nextPeId,
							(PEResourceCapacityAdviceElement) rae);
					if (currentAe != null) {
						throw new PivotSoftwareErrorException(" peid= " + nextPeId
								+ " is associated with multiple PEResourceCapacityAdviceElement "
								+ " first one is " + currentAe + " second one is " + rae);
					}
					// the host's capacity is added to its free resources
					currentResources = currentResources.add(aeResources);
				} else {
					throw new PivotSoftwareErrorException("Unexpected advice element type " + rae);
				}
				hostCapacityFreeMap.put(nextPeId, currentResources);
			}
		}
	}

	/**
	 * Returns a new set holding the intersection, leaving both arguments unchanged; e.g. {a, b, c}
	 * within {b, c, d} gives {b, c}.
	 */
	public static <T> Set<T> reduceToScope(Set<T> coarseSet, Set<T> scope) {
		Set<T> reducedSet = new HashSet<T>(coarseSet);
		reducedSet.retainAll(scope);
		return reducedSet;
	}

	/*
	 * Get a set of all host capacity advice element violations from this
	 * invalid placement exception
	 */
	public static Set<AdviceElementViolation> getHostCapacityViolations(InvalidPlacementException ipe) {
		// Keeps only the violations whose violated element is a PEResourceCapacityAdviceElement,
		// preserving the violation objects themselves.
		Set<AdviceElementViolation> retSet = new HashSet<AdviceElementViolation>();
		for (AdviceElementViolation nextViolation : ipe.getAEViolations()) {
			AdviceElement ae = nextViolation.getViolatedAdviceElement();
			if (ae instanceof PEResourceCapacityAdviceElement)
				retSet.add(nextViolation);
		}
		return retSet;
	}
}
