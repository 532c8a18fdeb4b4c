/*
 * Read-only view of one piece of advice: its own, parent-advice and advisor identifiers, a reason,
 * its rigor and weight, its kind, and which virtual and physical entities it concerns.
 */
package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.AdviceElementID;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceID;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

public interface AdviceElement {
	String toString();

	AdviceElementID getAdviceElementID();

	AdviceID getAdviceID();

	AdvisorID getAdvisorID();

	String getReason();

	AdviceRigorType getAdviceRigor();
	/**
	 * Weight of non-REQUIRE advice; REQUIRE advice counts as 1.0 whatever this returns.
	 */
	float getAdviceWeight();

	AdviceElementType getAdviceElementType();

	/**
	 * Virtual entities this element applies to; paired with the physical entities below.
	 */
	Set<VirtualEntityID> getVirtualEntityIDs();

	Set<PhysicalEntityID> getPhysicalEntityIDs();
}
