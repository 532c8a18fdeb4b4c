package com.ibm.vrps.standalone.util;

import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads resource values out of the advice of a standalone advice repository, and rewrites advice
 * for the meta adapters. A resource that no element sets stays unset in the values returned.
 */
public class SAAdviceUtil {

	private static final SAAdvisorID FROZEN_ADVISOR_ID = new SAAdvisorID("FROZEN_TO_MAY_NOT_LOCATE");

	public static ResourceValues getMinimumDemand(GeneralID id, AdviceRepository ar) {
		return getResourceValues(id, ar, true, AdviceElementType.MIN_DEMAND_AE);
	}

	public static ResourceValues getMaximumDemand(GeneralID id, AdviceRepository ar) {
		return getResourceValues(id, ar, true, AdviceElementType.MAX_DEMAND_AE);
	}

	public static ResourceValues getExpectedDemand(GeneralID id, AdviceRepository ar) {
		return getResourceValues(id, ar, true, AdviceElementType.EXPECTED_DEMAND_AE);
	}

	public static ResourceValues getResidualCapacity(GeneralID id, AdviceRepository ar) {
		return getResourceValues(id, ar, true, AdviceElementType.RESIDUAL_CAPACITY_AE);
	}

	/**
	 * The values of the elements of the given type that name the VE or PE id: their sum when
	 * sumElements is set, else for each resource the largest value among them.
	 */
	public static ResourceValues getResourceValues(GeneralID id, AdviceRepository ar, boolean sumElements,
			AdviceElementType type) {
		return combine(elementsOf(id, ar, type), sumElements, null);
	}

	/** The summed minimum demands of the VEs; the elements read are added to usedAEs. */
	public static ResourceValues buildTotalVEReservations(Set<VirtualEntityID> veIds, AdviceRepository ar,
			Set<AdviceElement> usedAEs) {
		return total(veIds, ar, AdviceElementType.MIN_DEMAND_AE, usedAEs);
	}

	/** The summed expected demands of the VEs; the elements read are added to usedAEs. */
	public static ResourceValues getTotalExpectedDemand(Set<VirtualEntityID> veIds, AdviceRepository ar,
			Set<AdviceElement> usedAEs) {
		return total(veIds, ar, AdviceElementType.EXPECTED_DEMAND_AE, usedAEs);
	}

	/** The summed residual capacities of the VEs; the elements read are added to usedAEs. */
	public static ResourceValues getTotalResidualCapacity(Set<VirtualEntityID> veIds, AdviceRepository ar,
			Set<AdviceElement> usedAEs) {
		return total(veIds, ar, AdviceElementType.RESIDUAL_CAPACITY_AE, usedAEs);
	}

	/** For each resource, the largest minimum demand among the VEs. */
	public static ResourceValues buildVEDominatingReservations(Set<VirtualEntityID> veIds, AdviceRepository ar) {
		return dominating(veIds, ar, AdviceElementType.MIN_DEMAND_AE);
	}

	/** For each resource, the largest residual capacity among the VEs. */
	public static ResourceValues buildVEDominatingResiduals(Set<VirtualEntityID> veIds, AdviceRepository ar) {
		return dominating(veIds, ar, AdviceElementType.RESIDUAL_CAPACITY_AE);
	}

	/**
	 * A copy of the repository in which each frozen-PE element is joined by may-not-locate advice
	 * of the same rigor: no VE that is not on a frozen PE now may be placed on it.
	 */
	public static AdviceRepository frozenToMayNotLocate(AdviceRepository ar, Environment env) {
		SAAdviceRepository out = new SAAdviceRepository(ar);
		Set<VirtualEntityID> allVEs = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		for (AdviceElement frozen : ar.getAdviceElements(SetUtil.createSetContaining(AdviceElementType.FROZEN_PE_AE),
				null, null, null)) {
			for (PhysicalEntityID peId : frozen.getPhysicalEntityIDs()) {
				Set<VirtualEntityID> outsiders = new HashSet<VirtualEntityID>(allVEs);
				outsiders.removeAll(EnvUtil.placedVEsOf(env.getPlacement(), peId));
				if (!outsiders.isEmpty())
					out.install(ServicesFactory.getAdviceElementFactory().getMayNotLocateNonEvacAE(frozen.getAdviceRigor(),
							FROZEN_ADVISOR_ID, Collections.singleton(peId), outsiders, frozen.getReason()));
			}
		}
		return out;
	}

	private static Set<AdviceElement> elementsOf(GeneralID id, AdviceRepository ar, AdviceElementType type) {
		Set<AdviceElementType> types = SetUtil.createSetContaining(type);
		if (id instanceof PhysicalEntityID)
			return ar.getAdviceElements(types, null, SetUtil.createSetContaining((PhysicalEntityID) id), null);
		return ar.getAdviceElements(types, SetUtil.createSetContaining((VirtualEntityID) id), null, null);
	}

	private static ResourceValues total(Set<VirtualEntityID> veIds, AdviceRepository ar, AdviceElementType type,
			Set<AdviceElement> usedAEs) {
		ResourceValues sum = new ResourceValues();
		for (VirtualEntityID veId : veIds)
			sum = add(sum, combine(elementsOf(veId, ar, type), true, usedAEs));
		return sum;
	}

	private static ResourceValues dominating(Set<VirtualEntityID> veIds, AdviceRepository ar, AdviceElementType type) {
		ResourceValues max = new ResourceValues();
		for (VirtualEntityID veId : veIds)
			max = larger(max, getResourceValues(veId, ar, true, type));
		return max;
	}

	private static ResourceValues combine(Set<AdviceElement> aes, boolean sumElements, Set<AdviceElement> usedAEs) {
		ResourceValues result = new ResourceValues();
		for (AdviceElement ae : aes) {
			ResourceValues v = valuesOf(ae);
			result = sumElements ? add(result, v) : larger(result, v);
			if (usedAEs != null)
				usedAEs.add(ae);
		}
		return result;
	}

	private static ResourceValues valuesOf(AdviceElement ae) {
		if (ae instanceof ResourceAdviceElement)
			return ((ResourceAdviceElement) ae).getResourceDemand();
		if (ae instanceof ResidualCapacityAdviceElement)
			return ((ResidualCapacityAdviceElement) ae).getResidualCapacity();
		return new ResourceValues();
	}

	/** Sum of the values; a resource stays unset only if both leave it unset. */
	private static ResourceValues add(ResourceValues a, ResourceValues b) {
		ResourceValues out = new ResourceValues();
		for (ResourceType rt : ResourceType.values())
			if (a.isSet(rt) || b.isSet(rt))
				out = out.setValue(rt, a.getValue(rt) + b.getValue(rt));
		return out;
	}

	/** The larger value of each resource; a resource stays unset only if both leave it unset. */
	private static ResourceValues larger(ResourceValues a, ResourceValues b) {
		ResourceValues out = new ResourceValues();
		for (ResourceType rt : ResourceType.values())
			if (a.isSet(rt) || b.isSet(rt))
				out = out.setValue(rt, Math.max(a.isSet(rt) ? a.getValue(rt) : Long.MIN_VALUE,
						b.isSet(rt) ? b.getValue(rt) : Long.MIN_VALUE));
		return out;
	}
}
