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
import com.ibm.apc.placemap.artefacts.ApplInstance;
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
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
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

/**
 * Builds a small placement map by hand, runs placement on it, prints the input map, output map and
 * pretexts, and then compares the constraint-violation scores of the two maps.
 */
public class MapExampleRackEmAndStackEm {


	/**
	 * ShortClassName for logging. 
	 */
	private static final String fullClassName  = MapExampleRackEmAndStackEm.class.getName();
	/**
	 * Keeps the text after the last dot, e.g. "com.ibm.apc.brain.junit.MapExampleRackEmAndStackEm"
	 * becomes "MapExampleRackEmAndStackEm". With no dot, lastIndexOf gives -1 and the whole name
	 * is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	

	private PlaceMap            inMap;
	private PlaceMap            outMap;
	private Pretexts            outPretexts;

	/**
	 * <P>
	 * The fake origin ID used throughout.
	 * </P>
	 */
	private final static int ORIGIN_ID = 56;
	
	/**
	 * <P>
	 * The demand objects as we want them to be for the rest of our lifetime.
	 * <BR>
	 * Let's say we are interested in RAM, CPU, CAT and DOG informations.
	 * </P>
	 */
	private final static Integer        CPU_DEMAND_BLIND_OBJECT = 27; // The CPU demand.
	/**
	 * Every demand lookup below goes through getDemandByBlindObject with these values, so changing
	 * one here changes which demand each lookup returns.
	 */
	private final static Integer        RAM_DEMAND_BLIND_OBJECT = 37; // The RAM demand. 
	private final static Integer        CAT_DEMAND_BLIND_OBJECT = 47; // The CAT demand.
	private final static Integer        DOG_DEMAND_BLIND_OBJECT = 57; // The DOG demand.


	/** 
	 * Use this to calculate throughout this object's lifetime. 
	 * <BR>
	 * Create once, use once. 
	 */
	private void brainificate() {
		//
		//  Use Brain to get output map from inmap.
		//
		InAndOutPlaceMaps inAndOut = PlacementFactory.getInstance().createInstance().place(inMap);
		// The map returned by place() replaces the one that was built, so the later scoring of the
		// input uses this returned map. inMap is read here, so constructMap must run first or
		// place() gets null.
		inMap = inAndOut.getInMap();
		outMap = inAndOut.getOutMap();
		outPretexts = inAndOut.getPretexts();
	}
	

	/**
	 * Build the input place map.
	 */
	private void constructMap() throws PlaceMapException {

		//
		//	Fill placeMap first with demands and hierarchy.
		//

		inMap = constructMapIsolated();
	}
	
	/**
	 * Make an unconnected Place Map to experiment with.
	 * @see PlaceMap
	 */
	public static PlaceMap constructMapIsolated() throws PlaceMapException {
		//
		//	Create simple names creators.
		//
		IDCache idCache = new IDCacheImpl();
		
		// All the name creators below share this one idCache; only the change ID creator is built
		// without it.
		NameCreatorsImpl nci = new NameCreatorsImpl(idCache);
		nci.setApplGroupNameCreator(new ApplGroupNameCreatorImpl(idCache));
		nci.setApplNameCreator(new ApplNameCreatorImpl(idCache));
		nci.setCntrNameCreator(new CntrNameCreatorImpl(idCache));

		nci.setApplInstNameCreator(new ApplInstNameCreatorImpl(idCache));
		nci.setOffrNameCreator(new OffrNameCreatorImpl(idCache));
		nci.setCntrInstNameCreator(new CntrInstNameCreatorImpl(idCache));

		nci.setChangeIDCreator(new IDCreatorImpl());

		nci.setDemandsFactory(new DemandsFactoryStandardImpl());

		NameCreators nameCreators = nci;

		//
		//	Create some extant demands.
		//

		ExtantDemands extantDemands = new ExtantDemandsImpl();

		// Let's say we are interested in CPU information.
		Demand cpu = new DemandImpl("CPU", DemandFlavour.LOAD_DEPENDENT  , CPU_DEMAND_BLIND_OBJECT);
		// Let's say we are interested in RAM information; not load depedent.
		Demand ram = new DemandImpl("RAM", DemandFlavour.LOAD_INDEPENDENT, RAM_DEMAND_BLIND_OBJECT);
		// Let's say we are interested in CAT information; not load depedent.
		Demand cat = new DemandImpl("CAT", DemandFlavour.LOAD_INDEPENDENT, CAT_DEMAND_BLIND_OBJECT);
		// Let's say we are interested in DOG information; not load depedent.
		Demand dog = new DemandImpl("DOG", DemandFlavour.LOAD_INDEPENDENT, DOG_DEMAND_BLIND_OBJECT);

		// Add these demands to the extant demands collection.
		extantDemands.addDemand(cpu);
		// Only CPU and RAM are marked as driving; CAT and DOG are added but never marked.
		extantDemands.setDemandAsDriving(cpu);
		extantDemands.addDemand(ram);
		extantDemands.setDemandAsDriving(ram);
		extantDemands.addDemand(cat);
		extantDemands.addDemand(dog); // As we're only interested in it, its not driving it.

		// To create something useful, we need a config.

		PlaceConfig cfg = new PlaceConfigImpl(nameCreators);

		// The map is stamped with the current time, so the printed maps can differ from run to
		// run.
		Date dte = new Date(); 

		PlaceMap map = new PlaceMapImpl(cfg, dte, extantDemands);

		// These helpers are keyed by the name's toString(), and later code fetches from them by
		// the plain fragments "cntrLittleMem", "slowLittleMem" and "applBigCPU". Those lookups
		// give null unless a name's toString() matches its fragment.
		Map<String, PrimName<PrimCntr>> cntrNameHelper = newHashMap();
		Map<String, PrimName<PrimAppl>> applNameHelper = newHashMap();
		Map<String, PrimInstName<PrimCntr>> cntrInstNameHelper = newHashMap();


		//  Now created a demandRequire that we want.
		//  We want 5 gig of RAM, some CPU and some CAT.

		Demands demands = 
			nameCreators.getDemandsFactory().create(extantDemands,
					newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 5000f), 
					newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 4000f), 
					newEntry(map.getExtantDemands().getDemandByBlindObject(CAT_DEMAND_BLIND_OBJECT), 5f)
			);
			
		// First host: RAM 5000, CPU 4000 and CAT 5; no DOG demand is given.
		CntrInstance node = BLCIFactory.createBLCI(nameCreators,
				"slowBigMem", //name fragment
				ORIGIN_ID, 
				map.getExtantDemands(),
				demands, // Demand.require
				null, //no skill
				new VSPPropertiesImpl()
		);
		map.addCntrInst(node);

		// And now save it for the moment.
		cntrInstNameHelper.put(node.getInstName().toString(), node.getInstName());

		// Now create another creature; it wants only 2 gig of RAM, has medium CPU, but is interested in spare DOG. 

		Demands demands1 = 
			nameCreators.getDemandsFactory().create(extantDemands,
					newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 2000f), 
					newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 4000f), 
					newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 5f)
			);

		// Second host: less RAM (2000), the same CPU (4000), and DOG 5 instead of CAT.
		CntrInstance node1 = BLCIFactory.createBLCI(nameCreators,
				"slowLittleMem", //name fragment
				ORIGIN_ID, // origin location
				map.getExtantDemands(),
				demands1, // Demand.require
				null, //skill demand
				new VSPPropertiesImpl()
		);
		map.addCntrInst(node1);

		// And now save it for the moment.
		cntrInstNameHelper.put(node1.getInstName().toString(), node1.getInstName());

		// Now create another creature; it wants only 1 gig of RAM, has lots CPU, but is not interested in anything else.

		Demands demands2 = 
			nameCreators.getDemandsFactory().create(extantDemands,
					newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 1000f), 
					newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 10000f)
			);
			
		// Third host: RAM 1000 and CPU 10000, with neither CAT nor DOG given.
		CntrInstance node2 = BLCIFactory.createBLCI(nameCreators,
				"fastLittleMem", //name fragment
				ORIGIN_ID, // origin location
				map.getExtantDemands(),
				demands2, // Demand.require
				null, //skills
				new VSPPropertiesImpl()
		);
		map.addCntrInst(node2);

		// And now save it for the moment.
		cntrInstNameHelper.put(node2.getInstName().toString(), node2.getInstName());
  
		// Now try to arrange containment.
		// Name the containers of the hierarchy.
		
			PrimName<PrimCntr> baseCntrName = nameCreators.getCntrNameCreator().<PrimCntr> createName("baseCntr", ORIGIN_ID);
			// All four names are made before any of these containers exists, because each
			// container's cap map names containers that are only built later (the base container
			// already refers to thirdUpCntrName, and the third container to topCntrName).
			PrimName<PrimCntr> nextUpCntrName = nameCreators.getCntrNameCreator().<PrimCntr> createName("nextUpCntr", ORIGIN_ID);
			PrimName<PrimCntr> thirdUpCntrName = nameCreators.getCntrNameCreator().<PrimCntr> createName("thirdUpCntr", ORIGIN_ID);
			PrimName<PrimCntr> topCntrName = nameCreators.getCntrNameCreator().<PrimCntr> createName("topCntr", ORIGIN_ID);


			// At the bottom of the hierarchy, we have the container that has our base type as children
			//
				// Create the demands the children need
				Demands demands3 = 
					nameCreators.getDemandsFactory().create(extantDemands,
							newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
							newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 0f)
					);

				// Each cap map pairs container names with an instance count; Integer.MAX_VALUE
				// leaves the count effectively unlimited. The magic BLCI container name is the one
				// BLCIFactory uses, so this container is linked to the BLCI nodes made above.
				Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr = newHashMap();
				maxInstsInCntrCntr.put(BLCIFactory.getMagicBLCICntrName(nameCreators), Integer.MAX_VALUE);
				maxInstsInCntrCntr.put(thirdUpCntrName, Integer.MAX_VALUE);
				
				Cntr cntr = CntrFactory.createCntr(baseCntrName,
						OperationalMode.AUTOMATIC,
						map.getExtantDemands(),
						nameCreators.getDemandsFactory(),
						demands3,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						maxInstsInCntrCntr,
						null,
						new VSPPropertiesImpl());
				
			map.addCntr(cntr);
			
				//
				// The next container up holds the base container.
				//
				Demands demands4 = 
					nameCreators.getDemandsFactory().create(extantDemands,
							newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
							newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 0f)
					);
				Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr1 = newHashMap();
				maxInstsInCntrCntr1.put(baseCntrName, Integer.MAX_VALUE);
				
				Cntr cntr1 = CntrFactory.createCntr(nextUpCntrName,
						OperationalMode.AUTOMATIC,
						map.getExtantDemands(),
						nameCreators.getDemandsFactory(),
						demands4,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						maxInstsInCntrCntr1,
						null,
						new VSPPropertiesImpl());
				
			map.addCntr(cntr1);
			
	
			//
			// The third container up holds the next-up and top containers.
			//
			Demands demands5 = 
				nameCreators.getDemandsFactory().create(extantDemands,
						newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
						newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 0f)
				);
			Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr2 = newHashMap();
			maxInstsInCntrCntr2.put(nextUpCntrName, Integer.MAX_VALUE);
			maxInstsInCntrCntr2.put(topCntrName, Integer.MAX_VALUE);

			Cntr cntr2 = CntrFactory.createCntr(thirdUpCntrName,
					OperationalMode.AUTOMATIC,
					map.getExtantDemands(),
					nameCreators.getDemandsFactory(),
					demands5,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					maxInstsInCntrCntr2,
					null,
					new VSPPropertiesImpl());

			map.addCntr(cntr2);


			//
			// The top container holds the third container.
			//
			Demands demands6 = 
				nameCreators.getDemandsFactory().create(extantDemands,
						newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
						newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 0f)); 
			Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr3 = newHashMap();
			maxInstsInCntrCntr3.put(thirdUpCntrName, Integer.MAX_VALUE);
			Cntr cntr3 = CntrFactory.createCntr(topCntrName,
					OperationalMode.AUTOMATIC,
					map.getExtantDemands(),
					nameCreators.getDemandsFactory(),
					demands6,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					maxInstsInCntrCntr3,
					null,
					new VSPPropertiesImpl());

			map.addCntr(cntr3);

			//
			// The little-memory container holds the top container.
			//
			Demands demands7 = 
				nameCreators.getDemandsFactory().create(extantDemands,
						newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
						newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), 0f));
			Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr4 = newHashMap();
			maxInstsInCntrCntr4.put(topCntrName, Integer.MAX_VALUE);
			// Unlike the four containers above, this one gets its name from the name creator, so
			// the name is only known after creation. That is why it is saved in cntrNameHelper for
			// the application caps and the instance lookup below.
			Cntr cntr4 = CntrFactory.createCntr(nameCreators,
					"cntrLittleMem", //name fragment
					ORIGIN_ID, // origin location
					OperationalMode.AUTOMATIC,
					map.getExtantDemands(),
					demands7,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					maxInstsInCntrCntr4,
					null,
					new VSPPropertiesImpl());

			map.addCntr(cntr4);
			
			// And now save it for the moment.
			cntrNameHelper.put(cntr4.getName().toString(), cntr4.getName());

			// 
			// And now create the applications that will use that, that we will be controlling.
			//

				//
				//	Simple test : a big CPU appl.
				//

					Map<PrimName<PrimCntr>, Integer> maxInstsInCntrAppl = newHashMap();
					// The application may have at most 1 instance in cntrLittleMem.
					maxInstsInCntrAppl.put(cntr4.getName(), 1);
					
					// The group is added to the map first, since addAppl takes the group the appl
					// belongs to.
					ApplGroup applGroup = ApplGroupFactory.createTransactional(nameCreators, "applBigCPU", ORIGIN_ID);
					map.addApplGroup(applGroup);
					// Created with an empty Demands set (create is given only the extant demands,
					// no entries).
					Appl appl = ApplFactory.createTransactionalAppl(nameCreators, 
							"applBigCPU",
							ORIGIN_ID, 
							OperationalMode.AUTOMATIC,
							nameCreators.getDemandsFactory().create(extantDemands), 
							new UtilityFunctionLinear(8000f, 1f),
							null, // prodtional utility function
							null, // utility function evaluator
							null, // preffered Locations
							null, // restricted locations
							null, // notAllowed Locations
							false, //not at previous locations
							false, // notAt Host
							null,  // notWith Appls
							maxInstsInCntrAppl, //1 master in container 1
						    map.getExtantDemands(),
							null, //special Demands require 
						    new VSPPropertiesImpl()
						);
					map.addAppl(appl, applGroup);
					// And now save it for the moment.
					applNameHelper.put(appl.getName().toString(), appl.getName());
					

				//
				//	Second appl:  a CPU appl.
				//

					Demands demands8 = 
						nameCreators.getDemandsFactory().create(extantDemands,
								newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), 0f), 
								newEntry(map.getExtantDemands().getDemandByBlindObject(CAT_DEMAND_BLIND_OBJECT), 0f)); 
					Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = newHashMap();
					maxInstsInCntr.put(topCntrName, Integer.MAX_VALUE);

					// cntrBigMem asks for RAM and CAT at 0, where the other containers ask for RAM
					// and DOG at 0.
					Cntr cntr5 = CntrFactory.createCntr(nameCreators, 
							"cntrBigMem",
							ORIGIN_ID, 
							OperationalMode.AUTOMATIC,
							map.getExtantDemands(),
							demands8,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							maxInstsInCntr,
							null,
							new VSPPropertiesImpl()
					);	
					map.addCntr(cntr5);
					cntrNameHelper.put(cntr5.getName().toString(), cntr5.getName());

					Map<PrimName<PrimCntr>, Integer> maxInstsInCntrAppl1 = newHashMap();
					// As above, at most 1 instance of applLowCPU, here in cntrBigMem.
					maxInstsInCntrAppl1.put(cntr5.getName(), 1);

					ApplGroup applGroup1 = ApplGroupFactory.createTransactional(nameCreators, "applLowCPU", ORIGIN_ID);
					map.addApplGroup(applGroup1);
					Appl appl1 = ApplFactory.createTransactionalAppl(nameCreators, 
							"applLowCPU",
							ORIGIN_ID, 
							OperationalMode.AUTOMATIC,
							nameCreators.getDemandsFactory().create(extantDemands), 
							new UtilityFunctionLinear(1000f, 1f),
							null, // prodtional utility function
							null, // utility function evaluator
							null, // preffered Locations
							null, // restricted locations
							null, // notAllowed Locations
							false, //not at previous locations
							false, // notAt Host
							null,  // notWith Appls
							maxInstsInCntrAppl1, //1 master in container 1
						    map.getExtantDemands(),
							null, //special Demands require 
						    new VSPPropertiesImpl()
						);
					map.addAppl(appl1, applGroup1);

					// And now save it for the moment.
					applNameHelper.put(appl1.getName().toString(), appl1.getName());


				//
				//	Instance of cntrLittleMem on slowLittleMem.
				//

				CntrInstance cntrInst = CntrInstanceFactory.createCntrInstance(nameCreators, 
						"cntrLittleMem_INSTANCE",
						map.getCntr(cntrNameHelper.get("cntrLittleMem")),
						cntrInstNameHelper.get("slowLittleMem"),
						map.getExtantDemands(),
						null,
						new VSPPropertiesImpl()
				);					

				// The container and the host instance come from the helpers by string, so
				// cntrLittleMem and slowLittleMem must have been added and stored in the helpers
				// before this instance is built.
				map.addCntrInst(cntrInst);
				cntrInstNameHelper.put(cntrInst.getInstName().toString(), cntrInst.getInstName());


				//
				//	Instance of the "CPU launcher".
				//

					Appl appl2 = map.getAppl(applNameHelper.get("applBigCPU"));
					// The thickness limit is read at the bottom container instance under cntrInst,
					// not at cntrInst itself, and is then handed to the new appl instance.
					PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(cntrInst.getInstName());

					// Get the thickness limit of the appl at the bottom container instance.

					float thickness = appl2.getThicknessLimit(blciName);

					// Only applBigCPU gets an instance, on cntrInst, with a CPU demand of 2000;
					// applLowCPU has none in the input map.
					ApplInstance applInst = ApplInstanceFactory.createApplInstance(
							nameCreators,
							appl2,
							cntrInst.getInstName(),
							null,
							map.getExtantDemands(),
							nameCreators.getDemandsFactory().create(extantDemands,
									newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), 2000f)),
							thickness,
							null,
							new VSPPropertiesImpl()
					);					

				map.addApplInst(applInst);

				return map;
						
	}

	@SuppressWarnings("boxing") 
	public static void main(String[] args) throws PlaceMapException {

		//
		//	Configure the logger from the logging properties file.
		//
		
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		// Order matters: brainificate reads the inMap that constructMap sets, and the printing
		// below reads all three fields that brainificate sets.
		MapExampleRackEmAndStackEm me = new MapExampleRackEmAndStackEm();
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

			// Do the violation scoring.
			
		ScoreConstraintViolations.ScoreViolationsOutput inSVO = ScoreConstraintViolations.scoreConstraintViolations(me.inMap, true/*do reasons*/, null);
		// Both maps are scored the same way, with reasons collected, so the two scores can be
		// compared directly.
		ScoreConstraintViolations.ScoreViolationsOutput outSVO = ScoreConstraintViolations.scoreConstraintViolations(me.outMap, true/*do reasons*/, null);
			
		// Equal scores count as GOOD: the check only fails when the output scores strictly higher
		// than the input.
		if (inSVO.violationScore >= outSVO.violationScore)
			System.out.println("[GOOD] Violation score same or less in output ["+outSVO.violationScore+"] than input ["+inSVO.violationScore+"].");
		else
			System.out.println("[BAD ] Violation score greater in output ["+outSVO.violationScore+"] than input ["+inSVO.violationScore+"].");
			
			// Print some reasons, if any.
			
		String spaces = "       ";

		// Reasons are listed only for a positive score; a score of 0 or less prints the
		// no-violations line instead.
		if (inSVO.violationScore > 0) {
			System.out.println(spaces+"Reasons for violation on input:");
			for (String str : inSVO.whyNotSane)
				System.out.println(spaces+" "+str);
		}
		else {
			System.out.println(spaces+"(No violations on input.)");
		}
			
			// Same as for the input, but reason lines get two spaces after the indent instead of
			// one.
			if (outSVO.violationScore> 0) {
				System.out.println(spaces+"Reasons for violation on output:");
				for (String str : outSVO.whyNotSane)
					System.out.println(spaces+"  "+str);
			}
			else {
				System.out.println(spaces+"(No violations on output.)");
			}
			
	}


}
