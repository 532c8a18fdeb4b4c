package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.CntrInstChange;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.placement.adapter.impl.apc.IDMapper;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

// APCAdapterCostsOfChanges
@SuppressWarnings("javadoc")
public class APCAdapterCostsOfChanges implements CostsOfChanges, VSPReplayable
{
	/**
	 * Fields marked "not replayed" are left null or empty by the replay constructor and are not
	 * written by toString().
	 */
	protected Environment _env;
	protected AdviceRepository _ar;
	protected int _priority;
	protected int _originID;
	protected IDMapper _idMapper; // not replayed
	
	public static final String CLASS = APCAdapterCostsOfChanges.class.getSimpleName();
    /* standard logger */
    protected static final Logger __logger = Logger.getLogger("vsilogger.debug");
    
	/**
	 * Deployment and relocation only fall back to these defaults when the VE has no mobility cost
	 * advice; otherwise both use the advised cost.
	 */
	protected static final int DEFAULT_DEPLOYMENT_COST = 1;
	protected static final int DEFAULT_RELOCATION_COST = 1;
	protected static final int DEFAULT_STOP_COST = 0;
	/**
	 * Returned through a float result, where it becomes 2147483648.0f.
	 */
	protected static final int INFINITE_COST = Integer.MAX_VALUE;
	
	// Mobility cost per VE, built from the advice repository.
    protected Map<VirtualEntityID, Integer>  _veMobilityCostMap;
    
    // Rebuilt from the pretexts on every getCostOfChanges(..) call.
    protected Map<VirtualEntityID, Vector<Change<?, ?, ?, ?>>> _veChanges;	// not replayed
    /**
     * All VEs of the virtual configuration; changes and appl insts whose names map outside this
     * set are ignored or priced infinite.
     */
    protected Set<VirtualEntityID> _allVEIDs;
    protected Set<VirtualEntityID> _veCanRelocate;	// not replayed
    
    protected static final String VEIDS_LABEL = "VEIDS";
    protected static final String COSTS_LABEL = "COSTS";
    protected static final String ORIGIN_LABEL = "ORIGIN";
	
	/*
	 *  Constructor
	 *  
	 *  - initialise the APC CoC interface
	 *  - run through the Advice repository and determine a mobility cost for
	 *    each VE for which advice was given.
	 */
	public APCAdapterCostsOfChanges(Environment env, AdviceRepository ar, IDMapper idMapper, int originid)
	{
		// init() must run first so that _ar and _veMobilityCostMap exist before buildMobilityMap()
		// reads and fills them.
		init(env, ar, idMapper, originid);
		_allVEIDs = new HashSet<VirtualEntityID>(EnvUtil.allVEIDs(env.getVirtualConfiguration()));
		buildMobilityMap();
	}
	
	protected void init(Environment env, AdviceRepository ar, IDMapper idMapper, int originid)
	{
		_env = env;
		_ar = ar;
		_idMapper = idMapper;
		_originID = originid;
		_veMobilityCostMap = new HashMap<VirtualEntityID, Integer>();
	}
	
	// Replay constructor
	protected APCAdapterCostsOfChanges()
	{
		// Leaves _env, _ar and _idMapper null; a replayed instance only carries origin, VE IDs and
		// costs.
		init(null, null, null, 0);
		_allVEIDs = new HashSet<VirtualEntityID>();
	}
	
	/*
	 * These define what mobility cost should apply for moving particular VEs.
	 */
	protected void buildMobilityMap()
	{
		// Mobility Cost AEs are looked up among the "OTHER_AE"s
		Set<AdviceElementType> aeTypeSet = SetUtil.setOf(AdviceElementType.class, AdviceElementType.OTHER_AE);
		// The null arguments apply no further filter beyond the AE type set.
		Set<AdviceElement> aeSet = _ar.getAdviceElements(aeTypeSet, null, null, null);
		
        for (AdviceElement ae : aeSet)
        {
            if (ae instanceof MobilityCostAdviceElement)
            {
            	MobilityCostAdviceElement mcae = (MobilityCostAdviceElement)ae;
            	// The advised cost is narrowed to int before being stored.
            	int cost = (int)mcae.getMobilityCost().getValue();
            	for (VirtualEntityID veID : mcae.getVirtualEntityIDs())
            	{
            		__logger.info("@@COC@@ Mapping VE=" + veID + " to cost=" + cost);
            		_veMobilityCostMap.put(veID, cost);
            	}
            }
        }
	}

	// get the cost of change for the source Pretexts
	// and the target PlaceMap.
	@Override
	public float getCostOfChanges(PlaceMap map, Pretexts pretexts)
	{
		__logger.info("@@COC@@ Cost for Pretexts=" + pretexts);
		
		// Both steps rebuild their fields from scratch, so results from an earlier call never leak
		// into this one.
		buildCapabilitySets(map, pretexts);
		mapChangesToVEs(map, pretexts);
		
		// Summed as int: totals above Integer.MAX_VALUE wrap to negative.
		int totalCost = 0;
		// Only VEs with at least one container placement change are costed, so getCostOfChange()
		// always finds a change vector here.
		for (VirtualEntityID veID : _veChanges.keySet())
		{
			totalCost += getCostOfChange(map, veID);
		}

		__logger.info("@@COC@@ Returned Total Cost = " + totalCost);
		return totalCost;
	}
	
	/*
	 * Determine which VEs are treated as relocating, by looking at a copy of
	 * the map with all changes in the pretexts undone.
	 */
	protected void buildCapabilitySets(PlaceMap map, Pretexts pretexts)
	{
		_veCanRelocate = new HashSet<VirtualEntityID>();
		
		// Work on a version of the map where all of the changes that will happen
		// have not yet happened.
		PlaceMap origPM = map.deepCopy();
		// Undone on a deep copy, so the caller's map is never modified.
		PretextHelpers.undoAllChangesInPretexts(origPM, pretexts, true);
		
		// now work out what can/cant relocate
		for (VirtualEntityID veID : _allVEIDs)
		{
			String cntrNameStr = IDMapperUtil.veIDtoStringID(veID);
			PrimName<PrimCntr> cntrName = getCntrName(origPM, cntrNameStr);
			if (!origPM.getCntrInsts(cntrName).isEmpty())
			{
				__logger.finer("@@COC@@ VE=" + veID + " can only relocate");
			}
			_veCanRelocate.add(veID);
		}
		
		// Reapplies the changes to the copy only, restoring it to the state of the target map.
		PretextHelpers.doAllChangesInPretexts(origPM, pretexts, true);
	}

	protected PrimName<PrimCntr> getCntrName(
			PlaceMap origPM, String cntrNameStr)
	{
		// The name is resolved in the given map's own name factory under this adapter's origin ID.
		return origPM.getConfig().getNameFactories().getCntrNameCreator().accessName(cntrNameStr, _originID);
	}

	/*
	 * Go through the pretexts once.  Look at each container instance placement
	 * change and map it back to the VE, adding all relevant changes to a
	 * master change set for each VE.
	 */
	protected void mapChangesToVEs(PlaceMap map, Pretexts pretexts)
	{
		_veChanges = new HashMap<VirtualEntityID, Vector<Change<?,?,?,?>>>();
		// Order matters: getCostOfChange() stops accruing at the first STOP, so changes must keep
		// the pretext order.
		for (Change<?, ?, ?, ?> c : pretexts.getOrderedChanges())
		{
			__logger.finer("@@COC@@ Processing change: " + c);
			if (c.isPlacementChange() && (c instanceof CntrInstChange<?,?>))
			{
				CntrInstChange<?,?> cic = (CntrInstChange<?,?>)c;
				
				// Get the container from the change
				PrimName<PrimCntr> cntrName = cic.getOwningName();
				
				__logger.finer("@@COC@@ Container of CIC is: " + cntrName);
				if (cntrName == null)
				{
					__logger.finer("@@COC@@ CI does not belong to a container - skipping");
					continue;
				}
				
				// A container is named by the string form of its VE's ID; names that do not parse
				// back to a known VE are skipped.
				VirtualEntityID veID = IDMapperUtil.stringIDtoVEID(cntrName.toString());
				if (veID == null || !_allVEIDs.contains(veID))
				{
					__logger.finer("@@COC@@ Cntr does not map to a VEID - skipping");
					continue;
				}
					
				// passed the checks - add the change
				Vector<Change<?, ?, ?, ?>> changeVec = _veChanges.get(veID);
				if (changeVec == null)
				{
					changeVec = new Vector<Change<?, ?, ?, ?>>();
					_veChanges.put(veID, changeVec);
				}
				
				__logger.finer("@@COC@@ To the VE: " + veID + " adding change: " + c);
				changeVec.add(c);
			}
			else
			{
				__logger.finer("@@COC@@ Not Container Instance change - skipping");
			}
		}
	}
	
	/*
	 * Work out the total cost of change for one VE.
	 * 
	 * For each Change for the super set for that VE. If the change means stop,
	 * then fine.  If the change means start, work out whether this is including
	 * a relocation cost, otherwise return deployment cost.
	 * 
	 */
	protected int getCostOfChange(PlaceMap map, VirtualEntityID veID)
	{
		__logger.finer("@@COC@@ Computing cost of change for VE: " + veID);
		
		Vector<Change<?, ?, ?, ?>> changeVec = _veChanges.get(veID);
		if (changeVec == null)
		{
			throw new RuntimeException("VE: " + veID + " has no change vector!");
		}
		
		__logger.finer("@@COC@@ VE: " + veID + " has change vector: " + changeVec.toString());
		
		// walk changes and use single change cost (or default cost, if
		// machine cannot be defined)

		int cost = 0;
		for (Change<?, ?, ?, ?> c : changeVec)
		{

			int changeCost = 0;
			// Worked example: changes START, START, STOP, START with an advised cost of 5 give 5 +
			// 5 = 10; the STOP and the START after it add nothing.
			if (c.getChangeType() == Change.ChangeType.START)
			{
				// Two possibilities - this is a DEPLOYMENT change or it
				// is a RELOCATION of the VE.
				if (_veCanRelocate.contains(veID))
				{
					changeCost = getCostOfRelocation(veID);
					__logger.finer("@@COC@@ For VE=" + veID + " adding RELOCATION cost=" + changeCost);
				}
				else
				{
					changeCost = getCostOfDeployment(veID);
					__logger.finer("@@COC@@ For VE=" + veID + " adding DEPLOYMENT cost=" + changeCost);
				}
				cost += changeCost;
			}
			else if (c.getChangeType() == Change.ChangeType.STOP)
			{
				changeCost = getCostOfStop(veID);
				__logger.finer("@@COC@@ For VE=" + veID + " adding STOP cost=" + changeCost);
				
				// Ignore any further changes, but still use the cost accrued
				// to date.
				return cost;
			}
			else
			{
				// Only START and STOP placement changes are expected in a VE's change vector.
				throw new RuntimeException("@@COC@@ Encountered invalid Change: " + c);
			}
		}
		__logger.finer("@@COC@@ Total cost for VE: " + veID + " is: " + cost);
		return cost;
	}
	
	/*
	 * Alternative approach to getting cost of change.
	 */
	protected int alt_getCostOfChange(PlaceMap map, VirtualEntityID veID)
	{
		
		__logger.finer("@@COC@@ Computing cost of change for VE: " + veID);
		
		Vector<Change<?, ?, ?, ?>> changeVec = _veChanges.get(veID);
		if (changeVec == null)
		{
			throw new RuntimeException("VE: " + veID + " has no change vector!");
		}
		
		/*
		 * Simplistic rules are applied here to determine the type of change that
		 * applies:
		 * 
		 * 1) If there is only one change in the change vector and it is of type
		 *    START, then this is a DEPLOYMENT of a VE; if it is of type STOP,
		 *    then this is an UNDEPLOYMENT.
		 * 2) If there are two changes in the change vector and the first is of
		 *    type STOP and the second is of type START, then this is a RELOCATION
		 *    by definition.
		 * 3) If VE matches neither 1) or 2), then throw an exception.
		 */
		int changeCount = changeVec.size();
		
		// Accepts exactly [START], [STOP] or [STOP, START]; any other vector, including [START,
		// STOP], throws.
		if (changeCount == 1)
		{
			Change<?, ?, ?, ?> c = changeVec.firstElement();
			if (c.getChangeType() == Change.ChangeType.START)
			{
				// This is a DEPLOYMENT of the VE
				int cost = getCostOfDeployment(veID);
				__logger.finer("@@COC@@ For VE=" + veID + " DEPLOY cost=" + cost);
				return cost;
			}
			else if (c.getChangeType() == Change.ChangeType.STOP)
			{
				// This is an UNDEPLOYMENT of the VE
				int cost = getCostOfStop(veID);
				__logger.finer("@@COC@@ For VE=" + veID + " STOP cost=" + cost);
				return cost;
			}
		}

		if (changeCount == 2)
		{
		/*
		 * Two changes, the first is STOP and the second is START - this is a
		 * MOVE
		 */
			Change<?, ?, ?, ?> c0 = changeVec.elementAt(0);
			Change<?, ?, ?, ?> c1 = changeVec.elementAt(1);
			if (c0.getChangeType() == Change.ChangeType.STOP && c1.getChangeType() == Change.ChangeType.START)
			{
				// This is a RELOCATION of the VE
				int cost = getCostOfRelocation(veID);
				__logger.finer("@@COC@@ For VE=" + veID + " RELOCATION cost=" + cost);
				return cost;
			}
		}
		
		throw new RuntimeException("@@COC@@ VE=" + veID + " has an invalid change vector: " + changeVec.toString());
	}
	
	protected int getCostOfDeployment(VirtualEntityID veID)
	{
		Integer cost = _veMobilityCostMap.get(veID);
		if (cost != null)
		{
			return cost;
		}
		
		return DEFAULT_DEPLOYMENT_COST;
	}
	
	protected int getCostOfRelocation(VirtualEntityID veID)
	{
		Integer cost = _veMobilityCostMap.get(veID);
		if (cost != null)
		{
			return cost;
		}
		
		return DEFAULT_RELOCATION_COST;
	}

	protected int getCostOfStop(VirtualEntityID veID)
	{
		// It might appear weird to rate a STOP at zero,
		// however consider the situation where APC does not wish
		// to place the VE at all and will report a STOPped placement.
		// In this case, the CoC for this placement must considered
		// as the ZERO CoC for the whole set of VE placements.
		return DEFAULT_STOP_COST;
	}
	
	/**
	 * Always true, so callers always consult this cost model.
	 */
	@Override
	public boolean hasAnyCostsOfChanges()
	{
		// We do track any sort of changes (at least STOP and STARTs)
		return true;
	}

	/*
	 * Called when deciding what to delete on the way to replace an Appl Inst with another one.
	 * 
	 * blci is the specific PM blade instance upon in which the ApplInst is currently located
	 * applInst is the ApplInst running on the blade that we want to stop.
	 * 
	 * ApplInst ------0--1--* CntrInst --0--1--* BladeInst  
	 */
	@Override
	public float getCostOfOneApplInstStopForSorting(PlaceMap currMap, CntrInstance blci, ApplInstance applInst)
	{
		__logger.finer("@@COC@@ Computing cost of relocation for stopping Appl Inst: " + applInst);
		
		/*
		 * The starting point for definition of stop cost is that it
		 * involves stopping a (complete) VE.  So, determine the VE to
		 * which the applInst maps (via the name of its application),
		 * then look up the relocation cost for that VE.
		 */
		
		// applInst is the ApplInst running on the blade site that we want to
		// consider stopping.
		PrimName<PrimAppl> applName = applInst.getPrimName();
		__logger.finer("@@COC@@ Application of Appl Inst is: " + applName);
		// Returning INFINITE_COST ranks this appl inst as the costliest possible candidate to
		// stop.
		if (applName == null)
		{
			// This really should never happen - we will still assign an infinite
			// cost.
			__logger.finer("@@COC@@ Appl Inst does not belong to an application (?) - return inifinite cost");
			return INFINITE_COST;
		}
		
		// An application is named by the string form of its VE's ID, as containers are.
		VirtualEntityID veID = IDMapperUtil.stringIDtoVEID(applName.toString());
		if (veID == null || !_allVEIDs.contains(veID))
		{
			__logger.finer("@@COC@@ Appl does not map to a VEID - return infinite cost");
			return INFINITE_COST;
		}
			
		// Stopping one appl inst is priced as relocating its whole VE.
		int cost = getCostOfRelocation(veID);
		__logger.finer("@@COC@@ For stopping Appl Inst for VE: " + veID + " return cost = " + cost);
		return cost;
	}


	public static Collection<String> replayGetReplayIDs()
	{
		return VSPGenericsHelpers.newArrayList(CLASS, CLASS);
	}

	@Override
	public CostsOfChanges deepCopy()
	{
		// Returns the same instance, so every "copy" shares the cost map and per-call fields.
		return this;
	}
	
	/*
	 * Serialised form read back by the replay methods below.
	 */
	@Override
	public String toString()
	{
		// Example output: {APCAdapterCostsOfChanges ORIGIN=3, VEIDS={v1=1, v2=1}, COSTS={v1=5}}.
		// VEIDS entries carry a dummy "=1" so the block splits as key=value pairs; replayVEIDs()
		// reads only the keys.
		String retStr = "{" + CLASS + " " + ORIGIN_LABEL + "=" + _originID + ", " + VEIDS_LABEL + "={";
		
		boolean first = true;
		for (VirtualEntityID veID : _allVEIDs)
		{
			if (!first)
			{
				retStr += ", ";
			}
			else
			{
				first = false;
			}
			retStr += veID.toString() + "=" + 1;
		}
		retStr += "}, " + COSTS_LABEL + "={";

		first = true;
		for (VirtualEntityID veID : _veMobilityCostMap.keySet())
		{
			if (!first)
			{
				retStr += ", ";
			}
			else
			{
				first = false;
			}
			retStr += veID.toString() + "=" + _veMobilityCostMap.get(veID).toString();
		}
		retStr += "}}";
		return retStr;
	}
	
	/*
	 * Replay code
	 */
	public static VSPReplayResponse<APCAdapterCostsOfChanges> replayFromWholeToString(String wholeString,
			VSPReplayerHolder rHelper)
	{
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<APCAdapterCostsOfChanges> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper)
	{
		// The splitter stores the leading class name under "__NO_KEY__"; any other type yields
		// null so the caller can try another replayer.
		String type = map.get("__NO_KEY__");
		if(CLASS.equals(type))
		{
			Map<String, String> tempMap = new HashMap<String, String>(map);
			tempMap.remove("__NO_KEY__");
			return replayFromTypedSplitInternal(tempMap, rHelper);
		} else
		{
			return null;
		}
	}

	protected static VSPReplayResponse<APCAdapterCostsOfChanges> replayFromTypedSplitInternal(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

		// Some replay components do not need to look up from the replay holder, while others
		// do. This abstraction level could be cleaner (passing in parent objects is not a good idea).
		APCAdapterCostsOfChanges coc = new APCAdapterCostsOfChanges();
		
		// Throws NumberFormatException if the ORIGIN entry is missing or not an integer.
		coc._originID = Integer.valueOf(map.get(ORIGIN_LABEL));
		
		Map<String, String> veIDsMap = VSPSplitter.splitString(map.get(VEIDS_LABEL));
		replayVEIDs(coc, veIDsMap);

		Map<String, String> costsMap = VSPSplitter.splitString(map.get(COSTS_LABEL));
		replayCosts(coc, costsMap);
		
		return new VSPReplayResponse<APCAdapterCostsOfChanges>(coc, problemsEncountered);
	}

	
	protected static void replayVEIDs(APCAdapterCostsOfChanges coc,
			Map<String, String> map)
	{
		for (String veIDStr : map.keySet())
		{
			VirtualEntityID veID = EnvUtil.stringToVEID(veIDStr);
			coc._allVEIDs.add(veID);
		}
	}

	
	protected static void replayCosts(APCAdapterCostsOfChanges coc,
			Map<String, String> map)
	{
		for (String veIDStr : map.keySet())
		{
			VirtualEntityID veID = EnvUtil.stringToVEID(veIDStr);
			// Throws NumberFormatException on a non-integer cost entry.
			Integer cost = Integer.valueOf(map.get(veIDStr));
			coc._veMobilityCostMap.put(veID, cost);
		}
	}
}
