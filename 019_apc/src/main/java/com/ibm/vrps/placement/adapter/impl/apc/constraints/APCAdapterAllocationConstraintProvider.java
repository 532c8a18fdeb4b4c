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

	protected static final int LOCATION_OK = 1;
	protected static final int LOCATION_FORBIDDEN = 0;


	protected SetMap<VirtualEntityID, PhysicalEntityID> _antiLocMap;
	protected Map<VirtualEntityID, PhysicalEntityID> _pinMap;

	public APCAdapterAllocationConstraintProvider(Environment env, AdviceRepository ar, int originID) {
		super(PROVIDER_NAME, env, ar, originID);
		constructMaps ();
	}
	
	
	
	/**
	 * Location advice is read once, at construction. Later changes to the repository are not seen,
	 * since refresh does nothing.
	 */
	protected void constructMaps () {
		_antiLocMap = new GenericSetMap<VirtualEntityID, PhysicalEntityID>();

		_pinMap = new HashMap<VirtualEntityID, PhysicalEntityID> ();
		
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
						// Forbidden PEs accumulate across all MAY_NOT_LOCATE elements that name
						// the same VE.
						_antiLocMap.setAddAll(veID, forbiddenPEIDs);
					}
					break;
				case MAY_ONLY_LOCATE_AE:
					// Only the first PE of the element is used, and an empty PE set throws
					// NoSuchElementException. A VE named in several such elements keeps the pin
					// from the last one iterated.
					pinnedToPEID = ae.getPhysicalEntityIDs().iterator().next();
					veIDSet = ae.getVirtualEntityIDs();
					for (VirtualEntityID veID : veIDSet) {
						_pinMap.put(veID, pinnedToPEID);
					}
					break;
			}
		}
	}

	/**
	 * Answers 1 or 0 as a float. Anti-location is checked first, so a PE that is both pinned and
	 * forbidden for the VE is refused.
	 */
	@Override
	public float canVMxRunAboveY(VSPToken token, VSPPolyonymous<String> veName, 
			VSPPolyonymous<String> peName, APCThingState state) {
		VirtualEntityID veID = nameToVEID (veName);
		PhysicalEntityID peID = nameToPEID (peName);

		String trace = "@@APC CP-LOCATION@@ " + PROVIDER_NAME + ": Can VE-" + veID.toString() + " be located in PE-" + peID.toString() + "? ";

		if (_antiLocMap.setContains(veID, peID)) {
			__logger.info( trace + "NO (anti-location)");
			return LOCATION_FORBIDDEN;
		}
		PhysicalEntityID pinnedToPEID = _pinMap.get(veID);
		if ((pinnedToPEID != null) && (!pinnedToPEID.equals (peID))) {
			__logger.info( trace + "NO (pinned to PE-" + pinnedToPEID.toString() + ")");
			return LOCATION_FORBIDDEN;
		}

		__logger.info(trace + "YES");
		
		return LOCATION_OK;
	}

}
