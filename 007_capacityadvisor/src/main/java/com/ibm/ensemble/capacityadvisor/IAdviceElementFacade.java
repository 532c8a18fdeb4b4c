/*
 * Declares one method that builds an AdviceElement from a factory service, a rigor, an advisor ID,
 * a set of virtual entity IDs, a description and a resource; how these become the element is left
 * to implementations.
 */
package com.ibm.ensemble.capacityadvisor;

import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

public interface IAdviceElementFacade
{
	public AdviceElement getAdvice( IAdviceElementFactoryService aeFactoryService,
								AdviceRigorType rigor,
								AdvisorID advisorID,
								Set<VirtualEntityID> veIDs,
								String description,
								Resource resource );
}
