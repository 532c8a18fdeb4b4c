package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementID;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceID;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Set;

/**
 * Common part of the standalone advice elements: a new element ID, the advisor, rigor, reason
 * and the VEs and PEs named. The ID sets are handed out as copies, so callers may change them.
 * A standalone element belongs to no Advice, so its advice ID is null.
 */
public abstract class SAAdviceElement implements AdviceElement {

	private final AdviceElementID id = SAAdviceElementID.createAdviceElementID();
	private final AdviceElementType type;
	private final AdviceRigorType rigor;
	private final AdvisorID advisorID;
	private final Set<VirtualEntityID> veIDs;
	private final Set<PhysicalEntityID> peIDs;
	private final String reason;

	protected SAAdviceElement(AdviceElementType type, AdviceRigorType rigor, AdvisorID advisorID,
			Set<VirtualEntityID> veIDs, Set<PhysicalEntityID> peIDs, String reason) {
		this.type = type;
		this.rigor = rigor;
		this.advisorID = advisorID;
		this.veIDs = veIDs == null ? new HashSet<VirtualEntityID>() : new HashSet<VirtualEntityID>(veIDs);
		this.peIDs = peIDs == null ? new HashSet<PhysicalEntityID>() : new HashSet<PhysicalEntityID>(peIDs);
		this.reason = reason;
	}

	public AdviceElementID getAdviceElementID() {
		return id;
	}

	public AdviceID getAdviceID() {
		return null;
	}

	public AdvisorID getAdvisorID() {
		return advisorID;
	}

	public String getReason() {
		return reason;
	}

	public AdviceRigorType getAdviceRigor() {
		return rigor;
	}

	public float getAdviceWeight() {
		return 1.0f;
	}

	public AdviceElementType getAdviceElementType() {
		return type;
	}

	public Set<VirtualEntityID> getVirtualEntityIDs() {
		return new HashSet<VirtualEntityID>(veIDs);
	}

	public Set<PhysicalEntityID> getPhysicalEntityIDs() {
		return new HashSet<PhysicalEntityID>(peIDs);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + " " + type + " " + rigor + " by " + advisorID + " VEs=" + veIDs
				+ " PEs=" + peIDs + " " + reason + "]";
	}
}
