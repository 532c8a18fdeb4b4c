package com.ibm.vrps.validation;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A placement found to break an advice element, naming the VEs and hosts involved. It is hard
 * when the element's rigor is REQUIRE.
 */
public class SAAdviceElementViolation implements AdviceElementViolation {

	private final AdviceElement ae;
	private final Set<VirtualEntityID> veIDs;
	private final Set<PhysicalEntityID> peIDs;

	public SAAdviceElementViolation(AdviceElement ae, Set<VirtualEntityID> veIDs, Set<PhysicalEntityID> peIDs) {
		this.ae = ae;
		this.veIDs = new HashSet<VirtualEntityID>(veIDs);
		this.peIDs = new HashSet<PhysicalEntityID>(peIDs);
	}

	public AdviceElement getViolatedAdviceElement() {
		return ae;
	}

	public Set<VirtualEntityID> getVirtualEntityIDs() {
		return veIDs;
	}

	public Set<PhysicalEntityID> getPhysicalEntityIDs() {
		return peIDs;
	}

	public Set<String> getContexts() {
		return Collections.emptySet();
	}

	public boolean isHardViolation() {
		return ae.getAdviceRigor() == AdviceRigorType.REQUIRE;
	}

	/** The same element broken by the same VEs on the same hosts. */
	public boolean compareWithPreviousViolation(AdviceElementViolation another) {
		return another != null && ae.equals(another.getViolatedAdviceElement())
				&& veIDs.equals(another.getVirtualEntityIDs()) && peIDs.equals(another.getPhysicalEntityIDs());
	}

	@Override
	public String toString() {
		return (isHardViolation() ? "HARD" : "SOFT") + " violation of " + ae + " by VEs " + veIDs + " on " + peIDs;
	}
}
