/*
 * Builds a small example placement map by hand, runs it through the placement engine, prints the
 * input map, output map and pretexts, and then compares the constraint-violation scores of the two
 * maps. constructMapIsolated gives one IDCache to every name creator and registers a CPU demand
 * and a RAM demand. It then adds three container instances, a collocation Cntr, two Cntrs limited
 * under it, and two Appls, each limited to one of those Cntrs. main must call constructMap before
 * brainificate, because brainificate reads inMap and then sets inMap, outMap and outPretexts from
 * the placement result, and the printing that follows reads all three.
 */
package com.ibm.apc.brain.junit;

import static com.ibm.vespa.util.VSPGenericsHelpers.newEntry;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashMap;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.brain.utils.ScoreConstraintViolations;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.PlaceConfigImpl;
import com.ibm.apc.placemap.impl.PlaceMapImpl;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.demand.DemandImpl;
import com.ibm.apc.placemap.impl.demand.DemandsFactoryStandardImpl;
import com.ibm.apc.placemap.impl.demand.ExtantDemandsImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplGroupNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.IDCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.NameCreatorsImpl;
import com.ibm.apc.placemap.impl.names.creators.OffrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.internals.IDCacheImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.utility.impl.UtilityFunctionLinear;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;

import java.io.File;
import java.util.Date;
import java.util.Map;

//
// The test sets up a map comprising:
//  * 3 CntrInstances
//  * 1 'collocation' Cntr
//  * 2 Cntrs, tied to the collocation Cntr
//  * 2 Appls, each tied to one of those Cntrs.
//
public class MapExampleCollocation {
	
	/**
	 * Fully qualified name, used only to derive shortClassName for the logger setup in main.
	 */
	private static final String fullClassName  = MapExampleCollocation.class.getName();
	/**
	 * For a name such as a.b.C, lastIndexOf finds the final dot and substring keeps "C"; with no
	 * dot it returns -1 and the whole name is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);  // get class name on its own
	
	/**
	 * Set by constructMap, then replaced by the in map that placement hands back.
	 */
	private PlaceMap inMap;
	/**
	 * Stays null until brainificate has run.
	 */
	private PlaceMap outMap;
	private Pretexts outPretexts;
	
	/**
	 * Passed as the origin to every name creator and factory call below, so all artefacts share
	 * one origin.
	 */
	private static final int ORIGIN_ID = 56;  // origin ID -- set to 56.

	// One CPU and one RAM demand.
	//
	private static final Integer CPU_DEMAND_BLIND_OBJECT = 27;
	/**
	 * Each Demand is created with its blind object, and later code fetches that Demand through
	 * getDemandByBlindObject using the same constant.
	 */
	private static final Integer        RAM_DEMAND_BLIND_OBJECT = 37;

	public MapExampleCollocation() {
		// empty constructor
	}
	
	/**
	 * inMap must already be built by constructMap, since it is handed to place as it stands.
	 */
	private void brainificate() {
		// A new placement instance is taken from the factory singleton on each call.
		InAndOutPlaceMaps inAndOut = PlacementFactory.getInstance().createInstance().place(inMap);
		// inMap is reassigned from the result, so later printing shows the in map that placement
		// returns.
		inMap = inAndOut.getInMap();
		outMap = inAndOut.getOutMap();
		outPretexts = inAndOut.getPretexts();
	}
	
	private void constructMap() throws PlaceMapException {
		inMap = constructMapIsolated();
	}
	
	/**
	 * Static and free of instance state, so a caller can get the example map without running
	 * placement.
	 */
	static public PlaceMap constructMapIsolated() throws PlaceMapException {
		// One cache is shared by all the name creators below.
		IDCache idCache = new IDCacheImpl();
		
		// Create name creators suite.
		//
		NameCreatorsImpl nci = new NameCreatorsImpl(idCache);
		nci.setApplGroupNameCreator  (new ApplGroupNameCreatorImpl  (idCache));
		nci.setApplNameCreator       (new ApplNameCreatorImpl       (idCache));
		nci.setCntrNameCreator       (new CntrNameCreatorImpl       (idCache));
		nci.setApplInstNameCreator   (new ApplInstNameCreatorImpl   (idCache));
		nci.setOffrNameCreator       (new OffrNameCreatorImpl       (idCache));
		nci.setCntrInstNameCreator   (new CntrInstNameCreatorImpl   (idCache));
		nci.setChangeIDCreator       (new IDCreatorImpl             ());
		nci.setDemandsFactory        (new DemandsFactoryStandardImpl());
		NameCreators nameCreators = nci;
		
		// Create the demands for this map, using blind objects to construct
		// demands at this point.
		//
		ExtantDemands extantDemands = new ExtantDemandsImpl();
		// CPU is load-dependent and RAM is load-independent; the third argument links each demand
		// to its blind object.
		Demand cpu = new DemandImpl("CPU", DemandFlavour.LOAD_DEPENDENT  , CPU_DEMAND_BLIND_OBJECT);
		Demand ram = new DemandImpl("RAM", DemandFlavour.LOAD_INDEPENDENT, RAM_DEMAND_BLIND_OBJECT);
		
		extantDemands.addDemand(cpu);
		// Each demand is added before it is marked as driving, and both end up driving.
		extantDemands.setDemandAsDriving(cpu);  // CPU is a driver
		extantDemands.addDemand(ram);
		extantDemands.setDemandAsDriving(ram);  // RAM is a driver
		
		// Create place config.
		//
		PlaceConfig cfg = new PlaceConfigImpl(nameCreators);
		
		// Create place map
		//
		Date    dte = new Date();
		// The map is built from the config, the current time and the extant demands.
		PlaceMap map = new PlaceMapImpl(cfg, dte, extantDemands);
		
		// Helper maps from name strings to names.
		//
		Map<String, PrimName<PrimCntr>>     cntrNameHelper     = newHashMap();
		Map<String, PrimName<PrimAppl>>     applNameHelper     = newHashMap();
		Map<String, PrimInstName<PrimCntr>> cntrInstNameHelper = newHashMap();
		
		// Create big RAM + big MHz box (i.e. "slow but can cope with a lot of RAM) CntrInstance.
		//
		Demands demands = nameCreators.getDemandsFactory().create(
			extantDemands,
			newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 5000.f),  // Mb
			newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 4000.f)   // MHz
		);

		// Built with 5000 RAM and 4000 CPU, then added to the map and recorded in
		// cntrInstNameHelper under its instance name string; the other two instances follow the
		// same steps.
		CntrInstance slowBigMem = BLCIFactory.createBLCI(
			nameCreators, "slowBigMem", ORIGIN_ID,
			map.getExtantDemands(),
			demands,
			null,
			new VSPPropertiesImpl()
		);
		map.addCntrInst(slowBigMem);
		
		cntrInstNameHelper.put(slowBigMem.getInstName().toString(), slowBigMem.getInstName());
		
		// Create little RAM + big MHz box ("slow and can cope with only a little RAM) CntrInstance.
		//
		Demands demandsLittleMem = nameCreators.getDemandsFactory().create(
			extantDemands,
			newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 2000.f),  // Mb
			newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 4000.f)   // MHz
		);

		// 2000 RAM with the same 4000 CPU, so it differs from slowBigMem only in RAM.
		CntrInstance slowLittleMem = BLCIFactory.createBLCI(
			nameCreators, "slowLittleMem", ORIGIN_ID,
			map.getExtantDemands(),
			demandsLittleMem,
			null,
			new VSPPropertiesImpl()
		);
		map.addCntrInst(slowLittleMem);
		
		cntrInstNameHelper.put(slowLittleMem.getInstName().toString(), slowLittleMem.getInstName());
		
		// Create little RAM + big MHz box (i.e. "fast but can cope with only a little RAM) CntrInstance.
		//
		Demands demandsFastLittle = nameCreators.getDemandsFactory().create(
			extantDemands,
			newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 1000.f),   // Mb
			newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 10000.f)   // MHz
		);

		// 1000 RAM and 10000 CPU: the least RAM and the most CPU of the three instances.
		CntrInstance fastLittleMem = BLCIFactory.createBLCI(
			nameCreators, "fastLittleMem", ORIGIN_ID,
			map.getExtantDemands(),
			demandsFastLittle,
			null,
			new VSPPropertiesImpl()
		);
		map.addCntrInst(fastLittleMem);
		
		cntrInstNameHelper.put(fastLittleMem.getInstName().toString(), fastLittleMem.getInstName());
		
		// Create collocation Cntr:
		//
		PrimName<PrimCntr> colloCntrName = nameCreators.getCntrNameCreator().createName("colloCntr", ORIGIN_ID);
		// The only entry is a RAM demand of 0.
		Demands            demandsColloCntr = nameCreators.getDemandsFactory().create(extantDemands, newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0.f));
		
		Map<PrimName<PrimCntr>, Integer> maxInstsInColloCntr = newHashMap();
		// The limit map has one entry, mapping the name from getMagicBLCICntrName to 1.
		maxInstsInColloCntr.put(BLCIFactory.getMagicBLCICntrName(nameCreators), 1);
		
		// This overload takes a ready-made name and the demands factory, unlike the later Cntr
		// calls, which pass nameCreators, a string and ORIGIN_ID.
		Cntr   colloCntr = CntrFactory.createCntr(
			colloCntrName,
			OperationalMode.AUTOMATIC,
			map.getExtantDemands(),
			nameCreators.getDemandsFactory(),
			demandsColloCntr,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			maxInstsInColloCntr,
			null,
			new VSPPropertiesImpl()
		);
		
		// Sets the default maximum above a container instance to 1.
		colloCntr.setDefaultMaxInstancesAboveCntrInst(1);
		
		// Added before cntrLittleMem and cntrBigMem, whose limit maps name it.
		map.addCntr(colloCntr);
		
		// Create little RAM container (tied to collocation Cntr):
		//
		Demands demandsCntrLittle = nameCreators.getDemandsFactory().create(extantDemands, newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0.f));

		Map<PrimName<PrimCntr>, Integer> maxInstsInCntrLittle = newHashMap();
		// Integer.MAX_VALUE keyed on colloCntrName, so no practical cap is set for this Cntr under
		// colloCntr.
		maxInstsInCntrLittle.put(colloCntrName, Integer.MAX_VALUE);

		Cntr   cntrLittleMem = CntrFactory.createCntr(
			nameCreators, "cntrLittleMem", ORIGIN_ID,
			OperationalMode.AUTOMATIC,
			map.getExtantDemands(),
			demandsCntrLittle,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			maxInstsInCntrLittle,
			null,
			new VSPPropertiesImpl()
		);
		map.addCntr(cntrLittleMem);
		
		cntrNameHelper.put(cntrLittleMem.getName().toString(), cntrLittleMem.getName());
		
		// Create Appl requiring a lot of CPU and tie to Cntr.
		//
		Map<PrimName<PrimCntr>, Integer> maxInstsInApplBig = newHashMap();
		// applBigCPU gets a limit of 1 in cntrLittleMem.
		maxInstsInApplBig.put(cntrLittleMem.getName(), 1);
		
		// Each Appl gets its own transactional group, added to the map first, because addAppl
		// takes the group as an argument.
		ApplGroup applGroupBigCPU = ApplGroupFactory.createTransactional(
			nameCreators,
			"applBigCPU",
			ORIGIN_ID
		);
		map.addApplGroup(applGroupBigCPU);
		
		// Demands from create(extantDemands) has no entries; apart from the name and its Cntr,
		// this Appl differs from applLowCPU only in the UtilityFunctionLinear arguments, 8000 and
		// 1 here against 1000 and 1.
		Appl applBigCPU = ApplFactory.createTransactionalAppl(
			nameCreators,
			"applBigCPU",
			ORIGIN_ID,
			OperationalMode.AUTOMATIC,
			nameCreators.getDemandsFactory().create(extantDemands),
			new UtilityFunctionLinear(8000, 1),
			null,
			null,
			null,
			1,
			1,
			false,
			false,
			null,
			maxInstsInApplBig,
			map.getExtantDemands(),
			null,
			new VSPPropertiesImpl()
		);
		map.addAppl(applBigCPU, applGroupBigCPU);
		
		applNameHelper.put(applBigCPU.getName().toString(), applBigCPU.getName());
		
		// Create big RAM container (tied to collocation Cntr):
		//
		Demands demandsCntrBig = nameCreators.getDemandsFactory().create(extantDemands, newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0.f));

		// Same shape as maxInstsInCntrLittle: Integer.MAX_VALUE under colloCntrName.
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntrBig = newHashMap();
		maxInstsInCntrBig.put(colloCntrName, Integer.MAX_VALUE);

		Cntr   cntrBigMem = CntrFactory.createCntr(
			nameCreators, "cntrBigMem", ORIGIN_ID,
			OperationalMode.AUTOMATIC,
			map.getExtantDemands(),
			demandsCntrBig,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			maxInstsInCntrBig,
			null,
			new VSPPropertiesImpl()
		);
		map.addCntr(cntrBigMem);
		
		cntrNameHelper.put(cntrBigMem.getName().toString(), cntrBigMem.getName());
		
		// Create Appl requiring low CPU and tie to Cntr.
		//
		Map<PrimName<PrimCntr>, Integer> maxInstsInApplLow = newHashMap();
		// applLowCPU gets a limit of 1 in cntrBigMem.
		maxInstsInApplLow.put(cntrBigMem.getName(), 1);
		
		ApplGroup applGroupLowCPU = ApplGroupFactory.createTransactional(
			nameCreators,
			"applLowCPU",
			ORIGIN_ID
		);
		map.addApplGroup(applGroupLowCPU);
		
		Appl applLowCPU = ApplFactory.createTransactionalAppl(
			nameCreators,
			"applLowCPU",
			ORIGIN_ID,
			OperationalMode.AUTOMATIC,
			nameCreators.getDemandsFactory().create(extantDemands),
			new UtilityFunctionLinear(1000, 1),
			null,
			null,
			null,
			1,
			1,
			false,
			false,
			null,
			maxInstsInApplLow,
			map.getExtantDemands(),
			null,
			new VSPPropertiesImpl()
		);
		map.addAppl(applLowCPU, applGroupLowCPU);
		
		applNameHelper.put(applLowCPU.getName().toString(), applLowCPU.getName());

		// Only the map is returned; the three helper maps end with this method.
		return map;
	}
	
	/**
	 * Logging is named after the short class name and read from logging.properties in the working
	 * directory.
	 */
	public static void main(String[] args) throws PlaceMapException {
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
		
		MapExampleCollocation me = new MapExampleCollocation();
		me.constructMap();
		me.brainificate();
		System.out.println("Input map was:");
		System.out.println(me.inMap.toString());
		System.out.println("");
		System.out.println("Output map was:");
		System.out.println(me.outMap.toString());
		System.out.println("Pretexts:");
		System.out.println(me.outPretexts.toString());
		System.out.println("");
		
		// Both maps are scored with the same arguments, true and null, so the two scores can be
		// compared.
		ScoreConstraintViolations.ScoreViolationsOutput inSVO  = ScoreConstraintViolations.scoreConstraintViolations(me.inMap , true, null);
		ScoreConstraintViolations.ScoreViolationsOutput outSVO = ScoreConstraintViolations.scoreConstraintViolations(me.outMap, true, null);
		// Equal scores count as GOOD; the output only has to be no worse than the input.
		if (inSVO.violationScore >= outSVO.violationScore)
			{ System.out.println("[GOOD] Violation score same or less in output [" + outSVO.violationScore + "] than input [" + inSVO.violationScore + "].");}  
		else
			{ System.out.println("[BAD ] Violation score greater in output [" + outSVO.violationScore + "] than input [" + inSVO.violationScore + "].");}
		
		String spaces = "       ";
		// Reasons are printed only when the score is positive; a score of zero prints the
		// no-violations line.
		if (inSVO.violationScore > 0)
		{
			System.out.println(spaces + "Reasons for violation on input:");
			for (String reason : inSVO.whyNotSane)
				System.out.println(spaces + " " + reason);
		}
		else System.out.println(spaces + "(No violations on input.)");

		// Same check for the output map.
		if (outSVO.violationScore > 0)
		{
			System.out.println(spaces + "Reasons for violation on output:");
			for (String reason : outSVO.whyNotSane)
				System.out.println(spaces + "  " + reason);
		}
		else System.out.println(spaces + "(No violations on output.)");
	}

}
