/*
 * Builds, once at construction, two-way lookup tables between the environment's virtual and
 * physical entity IDs and the names the place-map builder backend holds. Every virtual entity ID
 * is mapped both to an application name and to a container name, and every physical entity ID is
 * mapped to a container instance name. Each forward table has a reverse table filled in the same
 * loop. The six lookup methods only read these tables, so anything not present at construction
 * comes back as null. Construction throws a RuntimeException if an ID cannot be turned into a
 * string or the backend has no entry for it.
 */
package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Converts between 'enterprise'-land and 'place-map'-land
 * 
 */
public class BuilderIDMapper implements IDMapper {

	/**
	 * Wraps one backend lookup so that constructMap can resolve a string ID to any kind of
	 * place-map name.
	 */
	private interface DumbMap<PT> {
		PT getMappedName (String strName);
	}

	/**
	 * Each forward map and its reverse are filled together; if two IDs resolve to the same name,
	 * the reverse map keeps the one iterated later.
	 */
	Map<VirtualEntityID, PrimName<PrimAppl>> _v2aMap;
	Map<PrimName<PrimAppl>,VirtualEntityID> _a2vMap;

	Map<VirtualEntityID, PrimName<PrimCntr>> _v2cMap;
	Map<PrimName<PrimCntr>,VirtualEntityID> _c2vMap;
	
	Map<PhysicalEntityID, PrimInstName<PrimCntr>> _p2ciMap;
	Map<PrimInstName<PrimCntr>,PhysicalEntityID> _ci2pMap;

	
	Environment _env;
	AdviceRepository _ar;

	/**
	 * Passed to every backend lookup, so all names are resolved within this origin.
	 */
	int _originID;

	
	public BuilderIDMapper (final APCPlaceMapBuilderBackend placeMapBuilderBackend, 
			Environment env, AdviceRepository ar, int originID) {
		_env = env;
		_ar = ar;
		_originID = originID;
		
		_v2aMap = new HashMap<VirtualEntityID, PrimName<PrimAppl>>();
		_a2vMap = new HashMap<PrimName<PrimAppl>,VirtualEntityID>();
		
		_v2cMap = new HashMap<VirtualEntityID, PrimName<PrimCntr>>();
		_c2vMap = new HashMap<PrimName<PrimCntr>,VirtualEntityID>();

		_p2ciMap = new HashMap<PhysicalEntityID, PrimInstName<PrimCntr>>();
		_ci2pMap = new HashMap<PrimInstName<PrimCntr>,PhysicalEntityID>();
		
		// The ID sets are read only here, so entities added to the environment afterwards are not
		// in the maps.
		Set<VirtualEntityID> veIDSet = EnvUtil.allVEIDs (env.getVirtualConfiguration());
		Set<PhysicalEntityID> peIDSet = EnvUtil.allPEIDs (env.getPhysicalConfiguration());
		
		// The adapters read _originID when called, so the field must be assigned before the
		// constructMap calls below.
		DumbMap<PrimName<PrimAppl>> applMap = new DumbMap<PrimName<PrimAppl>> () {
			@Override
			public PrimName<PrimAppl> getMappedName(String strName) {
				return placeMapBuilderBackend.getApplWithStringName(strName, _originID);
			}
		};
		DumbMap<PrimName<PrimCntr>> cntrMap = new DumbMap<PrimName<PrimCntr>> () {
			@Override
			public PrimName<PrimCntr> getMappedName(String strName) {
				return placeMapBuilderBackend.getCntrWithStringName(strName, _originID);
			}
		};
		DumbMap<PrimInstName<PrimCntr>> cntrInstMap = new DumbMap<PrimInstName<PrimCntr>> () {
			@Override
			public PrimInstName<PrimCntr> getMappedName(String strName) {
				return placeMapBuilderBackend.getCntrInstWithStringName(strName, _originID);
			}
		};

		// The same VE set is mapped twice, once to application names and once to container names.
		constructMap (veIDSet, applMap, _v2aMap,_a2vMap);
		constructMap (veIDSet, cntrMap, _v2cMap,_c2vMap);

		constructMap (peIDSet, cntrInstMap, _p2ciMap,_ci2pMap);
	}
	
	/**
	 * For each ID it takes the string form, asks inputMap for the place-map name and records the
	 * pair in both output maps. An element that is neither a VirtualEntityID nor a
	 * PhysicalEntityID leaves mapID null and throws. An empty baseSet leaves the maps unchanged.
	 */
	protected <VT,PT> void constructMap (Set<VT> baseSet, DumbMap<PT> inputMap, 
			Map<VT,PT> outputMap, Map<PT,VT> outputRevMap) {
		for (VT vt : baseSet) {
			String mapID = null;
			if (vt instanceof VirtualEntityID) {
				mapID = IDMapperUtil.veIDtoStringID((VirtualEntityID) vt);
			}
			if (vt instanceof PhysicalEntityID) {
				mapID = IDMapperUtil.peIDtoStringID((PhysicalEntityID) vt);
			}
			if (mapID == null) {
				throw new RuntimeException ("Could not translate: " + vt);
			}
			PT pt = inputMap.getMappedName(mapID);
			// A null from the backend means the place map has no entry for this string ID, which
			// is treated as fatal.
			if (pt == null) {
				throw new RuntimeException ("The identifier: " + mapID + " is missing from the PlaceMap!");
			}
			outputMap.put(vt, pt);
			outputRevMap.put(pt, vt);
		}
	}
	
	/**
	 * Each lookup below is a plain map read and returns null for a name or ID not mapped at
	 * construction.
	 */
	@Override
	public VirtualEntityID applNameToVEID(PrimName<PrimAppl> primName) {
		return _a2vMap.get(primName);
	}

	@Override
	public PhysicalEntityID cntrInstNameToPEID(PrimInstName<PrimCntr> containingInstName) {
		return _ci2pMap.get(containingInstName);
	}

	@Override
	public VirtualEntityID cntrNameToVEID(PrimName<PrimCntr> primName) {
		return _c2vMap.get(primName);
	}

	@Override
	public PrimInstName<PrimCntr> peIDToCntrInstName(PhysicalEntityID peID) {
		return _p2ciMap.get(peID);
	}

	@Override
	public PrimName<PrimCntr> veIDToCntrName(VirtualEntityID veID) {
		return _v2cMap.get(veID);
	}

	@Override
	public PrimName<PrimAppl> veIDtoApplName(VirtualEntityID veID) {
		return _v2aMap.get(veID);
	}
	
}
