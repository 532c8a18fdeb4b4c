package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The resiliency level that the named VEs require: room held for them elsewhere should their
 * host fail.
 */
public class SAResiliencyAdviceElement extends SAAdviceElement implements ResilientVirtualEntityAdviceElement {

	private final ResiliencyLevel level;

	public SAResiliencyAdviceElement(AdviceRigorType rigor, AdvisorID advisorID, Set<VirtualEntityID> veIDs,
			String reason, ResiliencyLevel level) {
		super(AdviceElementType.RESILIENT_VE_AE, rigor, advisorID, veIDs, null, reason);
		this.level = level;
	}

	public ResiliencyLevel getRequiredResiliencyLevel() {
		return level;
	}
}
