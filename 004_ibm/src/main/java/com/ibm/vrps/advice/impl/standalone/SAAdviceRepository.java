package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Standalone advice repository: a set of advice elements that can be installed and uninstalled.
 * In the queries a null set means "any"; an element matches a VE (or PE) subset when it names at
 * least one of its members. Global elements are those that name no VE and no PE.
 */
public class SAAdviceRepository implements AdviceRepository {

	private final Set<AdviceElement> elements = new LinkedHashSet<AdviceElement>();

	public SAAdviceRepository() {
	}

	/** A repository that starts with all the elements of another one. */
	public SAAdviceRepository(AdviceRepository from) {
		elements.addAll(from.getAdviceElements(null, null, null, null, null));
	}

	public void install(AdviceElement ae) {
		elements.add(ae);
	}

	public void installAll(Collection<? extends AdviceElement> aes) {
		elements.addAll(aes);
	}

	public void uninstall(AdviceElement ae) {
		elements.remove(ae);
	}

	public void uninstallAll(Collection<? extends AdviceElement> aes) {
		elements.removeAll(aes);
	}

	public Set<AdviceElement> getAdviceElements(Set<AdviceElementType> aeTypes, Set<VirtualEntityID> veSubset,
			Set<PhysicalEntityID> peSubset, Set<AdvisorID> advisorSubset) {
		return getAdviceElements(aeTypes, veSubset, peSubset, advisorSubset, null);
	}

	public Set<AdviceElement> getAdviceElements(Set<AdviceElementType> aeTypes, Set<VirtualEntityID> veSubset,
			Set<PhysicalEntityID> peSubset, Set<AdvisorID> advisorSubset, Set<AdviceRigorType> adviceRigors) {
		Set<AdviceElement> result = new LinkedHashSet<AdviceElement>();
		for (AdviceElement ae : elements) {
			if ((aeTypes == null || aeTypes.contains(ae.getAdviceElementType()))
					&& (advisorSubset == null || advisorSubset.contains(ae.getAdvisorID()))
					&& (adviceRigors == null || adviceRigors.contains(ae.getAdviceRigor()))
					&& (veSubset == null || meets(ae.getVirtualEntityIDs(), veSubset))
					&& (peSubset == null || meets(ae.getPhysicalEntityIDs(), peSubset)))
				result.add(ae);
		}
		return result;
	}

	private static boolean meets(Set<?> named, Set<?> subset) {
		return named != null && !Collections.disjoint(named, subset);
	}

	public Set<AdviceElement> getGlobalAdviceElements(Set<AdviceElementType> aeTypes, Set<AdvisorID> advisorSubset) {
		Set<AdviceElement> result = new LinkedHashSet<AdviceElement>();
		for (AdviceElement ae : getAdviceElements(aeTypes, null, null, advisorSubset)) {
			if (isEmpty(ae.getVirtualEntityIDs()) && isEmpty(ae.getPhysicalEntityIDs()))
				result.add(ae);
		}
		return result;
	}

	private static boolean isEmpty(Set<?> s) {
		return s == null || s.isEmpty();
	}

	@Override
	public String toString() {
		return "SAAdviceRepository " + elements;
	}
}
