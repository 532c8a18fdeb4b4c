/*
 * Builds hard (REQUIRE) advice elements for one coalesced virtual entity from three resource
 * amounts, using the factory service passed in by the caller. Each amount adds an element only
 * when it is non-zero, so the returned set holds between zero and three elements.
 */
package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SACoalescingVirtualEntityID;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class MetaAdaptersUtil {
	static final Class<MetaAdaptersUtil> sCLASS = MetaAdaptersUtil.class; 
	static final String CLASSNAME = sCLASS.getName();	
	final static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	/**
	 * All three ResourceValues arguments must be non-null, since isNotZero is called on each.
	 * Example: reservation non-zero, residual zero, expected demand non-zero gives a set of two
	 * elements, min-demand and expected-demand, each tied to coalescedVeId with its own reason
	 * string.
	 */
	static Set<AdviceElement> computeCoalescedSet(IAdviceElementFactoryService _aefs, 
			AdvisorID COMPRESS_ADVISOR_ID, 
			String COALESCE_RESERVATION_REASON, 
			String COALESCE_RESIDUAL_REASON,
			String EXPECTED_RESIDUAL_REASON,
			SACoalescingVirtualEntityID coalescedVeId,		
			ResourceValues reservationsLockedOnHost,
			ResourceValues expectedDemandLockedOnHost,
			ResourceValues residualLockedOnHost)
	{
		Set<AdviceElement> coalescedSet = new HashSet<AdviceElement>();
		// The factory calls take a set of entity IDs; it holds only the coalesced ID, so every
		// element binds to that single entity.
		Set<VirtualEntityID> assocVEs = new HashSet<VirtualEntityID>();
		assocVEs.add(coalescedVeId);

		if (reservationsLockedOnHost.isNotZero()) {
			coalescedSet.add(
					_aefs.getMinResourceDemandAE(
							AdviceRigorType.REQUIRE,
							COMPRESS_ADVISOR_ID,
							assocVEs,
							COALESCE_RESERVATION_REASON,
							reservationsLockedOnHost
							)
					);
		}

		if (residualLockedOnHost.isNotZero()) {
			coalescedSet.add(
					_aefs.getVirtualEntityResidualCapacityAE(	
							AdviceRigorType.REQUIRE,
							COMPRESS_ADVISOR_ID,
							assocVEs,
							COALESCE_RESIDUAL_REASON,							
							residualLockedOnHost
							)
							);
		}
		
		if (expectedDemandLockedOnHost.isNotZero()) {
			coalescedSet.add(
					_aefs.getExpectedResourceDemandAE(
							AdviceRigorType.REQUIRE,
							COMPRESS_ADVISOR_ID,							
							null, 
							assocVEs,
							EXPECTED_RESIDUAL_REASON,
							expectedDemandLockedOnHost
							)
					);
		}		
		return coalescedSet;
	}	
}
