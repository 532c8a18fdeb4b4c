/*
 * Answers whether a virtual entity may be placed on a physical entity, using the may-not-locate
 * and may-only-locate advice elements. The constructor reads those elements once into an
 * anti-location set map and a map of allowed PEs. canVMxRunAboveY then converts both names to IDs
 * and checks anti-location first, then the allowed set. It returns 1 or 0 as a float and logs
 * every decision.
 */
package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.controller.constraintprovider.APCVVAllocationConstraintProvider;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.hcup.util.collections.GenericSetMap;
import com.ibm.hcup.util.collections.SetMap;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.token.VSPToken;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class APCAdapterAllocationConstraintProvider extends APCAdapterConstraintProviderBase implements APCVVAllocationConstraintProvider {

	public static final String PROVIDER_NAME = APCAdapterAllocationConstraintProvider.class.getSimpleName();

	/**
	 * Returned as floats: 1 allows the placement, 0 forbids it.
	 */
	protected static final int LOCATION_OK = 1;
	protected static final int LOCATION_FORBIDDEN = 0;


	/**
	 * VE to the PEs it must not be placed on, filled from every may-not-locate element that names
	 * the VE.
	 */
	protected SetMap<VirtualEntityID, PhysicalEntityID> _antiLocMap;
	/**
	 * VE to the single PE taken from its may-only-locate element.
	 */
	protected Map<VirtualEntityID, PhysicalEntityID> _pinMap;
	/**
	 * VE to the full PE set of its may-only-locate element; a VE with no entry has no whitelist.
	 */
	private Map<VirtualEntityID, Set<PhysicalEntityID>> _allowedPEsMap;

	public APCAdapterAllocationConstraintProvider(Environment env, AdviceRepository ar, int originID) {
		super(PROVIDER_NAME, env, ar, originID);
		constructMaps ();
	}
	
	
	
	protected void constructMaps () {
		_antiLocMap = new GenericSetMap<VirtualEntityID, PhysicalEntityID>();

		_pinMap = new HashMap<VirtualEntityID, PhysicalEntityID> ();
		_allowedPEsMap = new HashMap<VirtualEntityID, Set<PhysicalEntityID>> ();
		
		Set<AdviceElementType> aeTypeSet = SetUtil.setOf (AdviceElementType.class, 
				AdviceElementType.MAY_NOT_LOCATE_AE, AdviceElementType.MAY_ONLY_LOCATE_AE);
		Set<AdviceElement> aeSet = _ar.getAdviceElements(aeTypeSet, null, null, null);

		Set<PhysicalEntityID> forbiddenPEIDs;
		Set<VirtualEntityID> veIDSet = null;

		PhysicalEntityID pinnedToPEID;
		for (AdviceElement ae : aeSet) {
			switch (ae.getAdviceElementType()) {
				case MAY_NOT_LOCATE_AE:
					forbiddenPEIDs = ae.getPhysicalEntityIDs();
					veIDSet = ae.getVirtualEntityIDs();
					for (VirtualEntityID veID : veIDSet) {
						_antiLocMap.setAddAll(veID, forbiddenPEIDs);
					}
					break;
				case MAY_ONLY_LOCATE_AE:
					// The pin map keeps the first PE of the element, while all its PEs are kept as
					// allowed; an empty PE set throws NoSuchElementException. A VE named in several
					// such elements keeps the PEs from the last one iterated.
					pinnedToPEID = ae.getPhysicalEntityIDs().iterator().next();
					veIDSet = ae.getVirtualEntityIDs();
					for (VirtualEntityID veID : veIDSet) {
						_pinMap.put(veID, pinnedToPEID);
						_allowedPEsMap.put(veID, ae.getPhysicalEntityIDs());
					}
					break;
			}
		}
	}

	/**
	 * Token and state are not consulted. Example: a VE with anti-location {p2} and allowed {p1,
	 * p3} gets 0 for p2 from the anti-location check, 0 for p4 from the allowed check, and 1 for
	 * p1.
	 */
	@Override
	public float canVMxRunAboveY(VSPToken token, VSPPolyonymous<String> veName, 
			VSPPolyonymous<String> peName, APCThingState state) {
		VirtualEntityID veID = nameToVEID (veName);
		PhysicalEntityID peID = nameToPEID (peName);

		String trace = "@@APC CP-LOCATION@@ " + PROVIDER_NAME + ": Can VE-" + veID.toString() + " be located in PE-" + peID.toString() + "? ";

		// Anti-location is checked first, so it forbids a PE even when that PE is also in the
		// allowed set.
		if (_antiLocMap.setContains(veID, peID)) {
			__logger.info( trace + "NO (anti-location)");
			return LOCATION_FORBIDDEN;
		}
		Set<PhysicalEntityID> allowedPEIDs = _allowedPEsMap.get(veID);
		// A null set means the VE has no may-only-locate advice, so any PE not already forbidden
		// passes.
		if ((allowedPEIDs != null) && (!allowedPEIDs.contains (peID))) {
			__logger.info( trace + "NO (pinned to PEs " + allowedPEIDs.toString() + ")");
			return LOCATION_FORBIDDEN;
		}

		__logger.info(trace + "YES");
		
		return LOCATION_OK;
	}

}
