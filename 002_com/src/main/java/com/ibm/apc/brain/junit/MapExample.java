/*
 * Builds a small PlaceMap by hand, hands it to the placement engine, and prints the input map, the
 * output map and a comparison of their constraint-violation scores. The map has three BLCIs with
 * different capacities, two containers, two transactional applications, one container instance and
 * one application instance. constructMapIsolated builds the map using only local variables;
 * constructMap stores its result in inMap; brainificate replaces inMap and sets outMap and
 * outPretexts from the engine's result. main calls them in that order and only then reads the
 * three fields, which stay null until brainificate has run.
 */
package com.ibm.apc.brain.junit;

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
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * This example shows how to programmatically set from code, arbitrarily,
 * a PlaceMap to be passed to the brain for placement.
 *
 */
public class MapExample {

    /**
     * Fully qualified class name, from which the logger name below is cut.
     */
    private static final String fullClassName = MapExample.class.getName();

    /**
     * Keeps the text after the last dot, e.g. "com.ibm.apc.brain.junit.MapExample" gives
     * "MapExample"; with no dot, lastIndexOf returns -1 and the +1 keeps the whole name. main
     * passes it to the logger configuration.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * Holds the hand-built map from constructMap, then is overwritten with the in map reported by
     * the placement result in brainificate.
     */
    private PlaceMap inMap;

    /**
     * Set only by brainificate; null before it runs, so main must call brainificate before
     * printing or scoring this field.
     */
    private PlaceMap outMap;

    /**
     * Pretexts returned with the placement result; set only by brainificate, like outMap.
     */
    private Pretexts outPretexts;

    /**
     * Simple constant defaults representing base-line IDs.
     */
    private static final int ORIGIN_ID = 56;
    /**
     * These four blind objects are passed to the DemandImpl constructors and are the keys later
     * given to getDemandByBlindObject to fetch back each demand; the values differ from one
     * another.
     */
    private static final Integer CPU_DEMAND_BLIND_OBJECT = 27;
    private static final Integer RAM_DEMAND_BLIND_OBJECT = 37;
    private static final Integer CAT_DEMAND_BLIND_OBJECT = 47;
    private static final Integer DOG_DEMAND_BLIND_OBJECT = 57;

    /**
     * Creates a new placement instance from the factory singleton for each call and runs place on
     * the current inMap. It keeps the in map, out map and pretexts from the returned
     * InAndOutPlaceMaps, so main compares the in map the engine reports rather than the one that
     * was passed in.
     */
    private void brainificate() {
        InAndOutPlaceMaps inAndOut = PlacementFactory.getInstance().createInstance().place(inMap);
        inMap = inAndOut.getInMap();
        outMap = inAndOut.getOutMap();
        outPretexts = inAndOut.getPretexts();

    }

    /**
     * Links the static builder to instance state; it must run before brainificate, because place
     * reads inMap.
     */
    private void constructMap() throws PlaceMapException {
        inMap = constructMapIsolated();
    }

    /**
     * Constructs a map without instance variables, so can be called
     * from elsewhere.
     */
    public static PlaceMap constructMapIsolated() throws PlaceMapException {

        /* Okay, start creating a PlaceMap!
         *
         * Start with a some basic stuff. Create, for example, an ID cache and an
         * implementation of the name creators.
         */
        IDCache idCache = new IDCacheImpl();
        // Every per-type name creator below is given this same idCache, so IDs for groups,
        // applications, containers, instances and offers all come from one shared cache.
        NameCreatorsImpl nci = new NameCreatorsImpl(idCache);

        nci.setApplGroupNameCreator(new ApplGroupNameCreatorImpl(idCache));
        nci.setApplNameCreator(new ApplNameCreatorImpl(idCache));
        nci.setCntrNameCreator(new CntrNameCreatorImpl(idCache));
        nci.setApplInstNameCreator(new ApplInstNameCreatorImpl(idCache));
        nci.setOffrNameCreator(new OffrNameCreatorImpl(idCache));
        nci.setCntrInstNameCreator(new CntrInstNameCreatorImpl(idCache));

        // The change ID creator is the only creator here that is built without the shared cache.
        nci.setChangeIDCreator(new IDCreatorImpl());

        // Every Demands vector later in this method is built through
        // nameCreators.getDemandsFactory(), so it comes from the factory registered here.
        nci.setDemandsFactory(new DemandsFactoryStandardImpl());

        // From here on, the builder uses only the NameCreators interface.
        NameCreators nameCreators = nci;

        /* Create actually demands now, and then query them, remembering them.
         */

        ExtantDemands extantDemands = new ExtantDemandsImpl();

        // CPU is the only load-dependent demand; RAM, CAT and DOG are load-independent.
        Demand cpu = new DemandImpl("CPU", DemandFlavour.LOAD_DEPENDENT, CPU_DEMAND_BLIND_OBJECT);
        Demand ram = new DemandImpl("RAM", DemandFlavour.LOAD_INDEPENDENT, RAM_DEMAND_BLIND_OBJECT);
        Demand cat = new DemandImpl("CAT", DemandFlavour.LOAD_INDEPENDENT, CAT_DEMAND_BLIND_OBJECT);
        Demand dog = new DemandImpl("DOG", DemandFlavour.LOAD_INDEPENDENT, DOG_DEMAND_BLIND_OBJECT);

        // Each demand is added before it is marked as driving; CPU and RAM are driving, while CAT
        // and DOG are only added.
        extantDemands.addDemand(cpu);
        extantDemands.setDemandAsDriving(cpu);
        extantDemands.addDemand(ram);
        extantDemands.setDemandAsDriving(ram);
        extantDemands.addDemand(cat);
        extantDemands.addDemand(dog);

        // now create the actual map, stamped with the current time and date

        PlaceConfig cfg = new PlaceConfigImpl(nameCreators);
        // One timestamp is taken and stamped on the whole map.
        Date dte = new Date();

        PlaceMap map = new PlaceMapImpl(cfg, dte, extantDemands);

        // These three maps let later steps fetch name objects by the plain string given when each
        // artefact was created, such as "cntrLittleMem" or "slowLittleMem".
        Map<String, PrimName<PrimCntr>> cntrNameHelper = VSPGenericsHelpers.newHashMap();
        Map<String, PrimName<PrimAppl>> applNameHelper = VSPGenericsHelpers.newHashMap();
        Map<String, PrimInstName<PrimCntr>> cntrInstNameHelper = VSPGenericsHelpers.newHashMap();

        //
        // construct BLCIs
        //

        Demands demands;

        // add one slow BLCI with 5000 MB of RAM; total capability 4000xCPU + 5xCAT

        demands = nameCreators.getDemandsFactory().create(
                extantDemands,
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), Float.valueOf(5000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), Float.valueOf(4000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CAT_DEMAND_BLIND_OBJECT), Float.valueOf(5f)));

        // Each BLCI is given its own empty insertion-ordered entitlement map; the map is
        // re-created before each later BLCI rather than reused.
        Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();

        // The BLCI's vector is the one just built: RAM 5000, CPU 4000, CAT 5. ORIGIN_ID is shared
        // by every artefact in this map.
        CntrInstance node = BLCIFactory.createBLCI(
                nameCreators,
                "slowBigMem",
                ORIGIN_ID,
                map.getExtantDemands(),
                demands,
                ecs,
                new VSPPropertiesImpl());
        // The instance is added to the map, and its name is recorded under its string form for the
        // container-instance lookup further down.
        map.addCntrInst(node);
        cntrInstNameHelper.put(node.getInstName().toString(), node.getInstName());

        // add one slow BLCI with 2000 MB of RAM; total capability 4000xCPU + 5xDOG

        demands = nameCreators.getDemandsFactory().create(
                extantDemands,
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), Float.valueOf(2000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), Float.valueOf(4000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), Float.valueOf(5f)));

        // Fresh entitlement map for the second BLCI, whose vector is RAM 2000, CPU 4000, DOG 5.
        ecs = VSPGenericsHelpers.newLinkedHashMap();

        node = BLCIFactory.createBLCI(
                nameCreators,
                "slowLittleMem",
                ORIGIN_ID,
                map.getExtantDemands(),
                demands,
                ecs,
                new VSPPropertiesImpl());
        // Recorded so that cntrInstNameHelper.get("slowLittleMem") can find this BLCI when the
        // container instance is placed on it.
        map.addCntrInst(node);
        cntrInstNameHelper.put(node.getInstName().toString(), node.getInstName());

        // add one fast BLCI with 1000 MB of RAM; total capability 10000xCPU

        demands = nameCreators.getDemandsFactory().create(
                extantDemands,
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), Float.valueOf(1000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT), Float.valueOf(10000f)));

        // Fresh entitlement map for the third BLCI, whose vector has only RAM 1000 and CPU 10000,
        // with no CAT or DOG entry.
        ecs = VSPGenericsHelpers.newLinkedHashMap();

        node = BLCIFactory.createBLCI(
                nameCreators,
                "fastLittleMem",
                ORIGIN_ID,
                map.getExtantDemands(),
                demands,
                ecs,
                new VSPPropertiesImpl());
        // After this step the map holds three container instances, all of them BLCIs.
        map.addCntrInst(node);
        cntrInstNameHelper.put(node.getInstName().toString(), node.getInstName());

        //
        // construct CNTRs and APPLs
        //

        // container with low RAM capability; total capability 2xDOG

        demands = nameCreators.getDemandsFactory().create(
                extantDemands,
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), Float.valueOf(1000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(DOG_DEMAND_BLIND_OBJECT), Float.valueOf(2f)));

        // The instance-limit map for the container has a single entry: the BLCI container name
        // from BLCIFactory, with Integer.MAX_VALUE as the count.
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntrCntr = VSPGenericsHelpers.newHashMap();

        maxInstsInCntrCntr.put(BLCIFactory.getMagicBLCICntrName(nameCreators), Integer.MAX_VALUE);

        Map<ECID, EntitlementClient> ecsCntr = VSPGenericsHelpers.newLinkedHashMap();

        // The container is built from the vector above (RAM 1000, DOG 2), the limit map and its
        // own empty entitlement map; the seven null arguments are left unset.
        Cntr cntr = CntrFactory.createCntr(
                nameCreators,
                "cntrLittleMem",
                ORIGIN_ID,
                OperationalMode.AUTOMATIC,
                map.getExtantDemands(),
                demands,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                maxInstsInCntrCntr,
                ecsCntr,
                new VSPPropertiesImpl());
        // Recorded by name so the container instance below can look up this definition with
        // map.getCntr.
        map.addCntr(cntr);
        cntrNameHelper.put(cntr.getName().toString(), cntr.getName());

        // application wanting lots of CPU; at most one instance in the little mem container

        Map<PrimName<PrimCntr>, Integer> maxInstsInCntrAppl = VSPGenericsHelpers.newHashMap();

        // applBigCPU gets a limit of 1 for cntrLittleMem and no entry for cntrBigMem.
        maxInstsInCntrAppl.put(cntr.getName(), 1);

        // The group is created and added to the map first, because addAppl below takes the group
        // as an argument.
        ApplGroup applGroup = ApplGroupFactory.createTransactional(nameCreators, "applBigCPU", ORIGIN_ID);
        map.addApplGroup(applGroup);

        Map<ECID, EntitlementClient> ecsAppl = VSPGenericsHelpers.newLinkedHashMap();

        // The application's own demand vector is empty (create is called with no entries). Its
        // UtilityFunctionLinear takes 8000 as its first argument, against 1000 for applLowCPU, and
        // both Boolean arguments are false.
        Appl appl = ApplFactory.createTransactionalAppl(
                nameCreators,
                "applBigCPU",
                ORIGIN_ID,
                OperationalMode.AUTOMATIC,
                nameCreators.getDemandsFactory().create(extantDemands),
                new UtilityFunctionLinear(8000f, 1f),
                null,
                null,
                null,
                null,
                null,
                Boolean.valueOf(false),
                Boolean.valueOf(false),
                null,
                maxInstsInCntrAppl,
                map.getExtantDemands(),
                ecsAppl,
                new VSPPropertiesImpl());
        // The application is added under the group registered just above, and its name is recorded
        // for the lookup of appl2.
        map.addAppl(appl, applGroup);
        applNameHelper.put(appl.getName().toString(), appl.getName());

        // container with high RAM capability; total capability 2xCAT

        demands = nameCreators.getDemandsFactory().create(
                extantDemands,
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(RAM_DEMAND_BLIND_OBJECT), Float.valueOf(4000f)),
                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CAT_DEMAND_BLIND_OBJECT), Float.valueOf(2f)));

        // Same single-entry, Integer.MAX_VALUE limit map as for cntrLittleMem, built fresh for
        // this container.
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newHashMap();

        maxInstsInCntr.put(BLCIFactory.getMagicBLCICntrName(nameCreators), Integer.MAX_VALUE);

        Map<ECID, EntitlementClient> ecsCntr1 = VSPGenericsHelpers.newLinkedHashMap();

        // This second container has the vector RAM 4000, CAT 2; the other arguments follow the
        // same pattern as cntrLittleMem.
        Cntr cntr1 = CntrFactory.createCntr(
                nameCreators,
                "cntrBigMem",
                ORIGIN_ID,
                OperationalMode.AUTOMATIC,
                map.getExtantDemands(),
                demands,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                maxInstsInCntr,
                ecsCntr1,
                new VSPPropertiesImpl());
        // Recorded under "cntrBigMem", although nothing later in this method reads that entry.
        map.addCntr(cntr1);
        cntrNameHelper.put(cntr1.getName().toString(), cntr1.getName());

        // application wanting little CPU; at most one instance in the big mem container

        Map<PrimName<PrimCntr>, Integer> maxInstsInCntrAppl1 = VSPGenericsHelpers.newHashMap();

        // applLowCPU mirrors applBigCPU, with a limit of 1 for cntrBigMem only.
        maxInstsInCntrAppl1.put(cntr1.getName(), 1);

        // Group registered before its application, as with applBigCPU.
        ApplGroup applGroup1 = ApplGroupFactory.createTransactional(nameCreators, "applLowCPU", ORIGIN_ID);
        map.addApplGroup(applGroup1);

        Map<ECID, EntitlementClient> ecsAppl1 = VSPGenericsHelpers.newLinkedHashMap();

        // The only difference from applBigCPU's arguments is 1000 as the first argument of the
        // utility function, plus the name and the limit map.
        Appl appl1 = ApplFactory.createTransactionalAppl(
                nameCreators,
                "applLowCPU",
                ORIGIN_ID,
                OperationalMode.AUTOMATIC,
                nameCreators.getDemandsFactory().create(extantDemands),
                new UtilityFunctionLinear(1000f, 1f),
                null,
                null,
                null,
                null,
                null,
                Boolean.valueOf(false),
                Boolean.valueOf(false),
                null,
                maxInstsInCntrAppl1,
                map.getExtantDemands(),
                ecsAppl1,
                new VSPPropertiesImpl());
        // After this step the map holds two groups, each containing one application.
        map.addAppl(appl1, applGroup1);
        applNameHelper.put(appl1.getName().toString(), appl1.getName());

        //
        // construct one CNTRI to hold an APPLI
        //

        Map<ECID, EntitlementClient> ecs3 = VSPGenericsHelpers.newLinkedHashMap();

        // create an instance of CNTR little mem to deploy on slow little mem BLCI

        CntrInstance cntrInst = CntrInstanceFactory.createCntrInstance(
                nameCreators,
                "cntrLittleMem_INSTANCE",
                map.getCntr(cntrNameHelper.get("cntrLittleMem")),
                cntrInstNameHelper.get("slowLittleMem"),
                map.getExtantDemands(),
                ecs3,
                new VSPPropertiesImpl());
        // The instance name is recorded in the same helper map as the BLCIs, although nothing
        // later in this method reads it.
        map.addCntrInst(cntrInst);
        cntrInstNameHelper.put(cntrInst.getInstName().toString(), cntrInst.getInstName());

        //
        // construct one APPLI in that CNTRI
        //

        // get APPL that appears to need the boost (it wants more CPU)

        Appl appl2 = map.getAppl(applNameHelper.get("applBigCPU"));

        // what is the thickness limit?

        PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(cntrInst.getInstName());

        // The thickness limit depends on the BLCI, which is why the bottom instance is resolved
        // first; the value is passed straight into the application instance.
        float thickness = appl2.getThicknessLimit(blciName);

        // create applInst

        Map<ECID, EntitlementClient> ecIs = VSPGenericsHelpers.newLinkedHashMap();

        // Places one instance of applBigCPU inside cntrInst, with a CPU demand of 2000 against the
        // 4000 CPU listed for slowLittleMem. This is the single instance that applBigCPU's limit
        // of 1 allows in cntrLittleMem.
        ApplInstance applInst = ApplInstanceFactory.createApplInstance(
                nameCreators,
                appl2,
                cntrInst.getInstName(),
                null,
                map.getExtantDemands(),
                nameCreators.getDemandsFactory().create(
                                extantDemands,
                                VSPGenericsHelpers.newEntry(map.getExtantDemands().getDemandByBlindObject(CPU_DEMAND_BLIND_OBJECT),
                                        Float.valueOf(2000f))),
                thickness,
                ecIs,
                new VSPPropertiesImpl());
        // The instance is added only after its container instance is already in the map.
        map.addApplInst(applInst);

        // The returned map holds 3 BLCIs, 2 containers, 2 groups, 2 applications, 1 container
        // instance and 1 application instance.
        return map;
    }

    /**
     * Runs the example: it configures logging from logging.properties, resolved against the
     * working directory, then builds, places, prints and scores the map.
     */
    public static void main(String[] args) throws PlaceMapException {

        // configure logger

        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

        // create, brainify and inspect a map

        MapExample me = new MapExample();

        // The order matters: brainificate reads inMap, which constructMap sets.
        me.constructMap();
        me.brainificate();

        // toString of both maps and of the pretexts is printed; outMap and outPretexts are the
        // values set by brainificate.
        System.out.println("Input map was:");
        System.out.println(me.inMap.toString());
        System.out.println("");
        System.out.println("Output map was:");
        System.out.println(me.outMap.toString());
        System.out.println("Pretexts:");
        System.out.println(me.outPretexts.toString());
        System.out.println("");

        // check output sanity

        ScoreConstraintViolations.ScoreViolationsOutput inSVO = ScoreConstraintViolations.scoreConstraintViolations(me.inMap, true, null);
        // The input and output maps are scored with identical arguments, so their violation scores
        // can be compared directly.
        ScoreConstraintViolations.ScoreViolationsOutput outSVO = ScoreConstraintViolations.scoreConstraintViolations(me.outMap, true, null);

        // did we leave in the worse state than we found it?
        if (inSVO.violationScore >= outSVO.violationScore) {
            // Equal scores count as GOOD, since the test is >=; for example, 0 on input and 0 on
            // output prints GOOD.
            System.out.println("[GOOD] Violation score same or less in output [" + outSVO.violationScore + "] than input [" + inSVO.violationScore + "].");
        } else {
            System.out.println("[BAD ] Violation score greater in output [" + outSVO.violationScore + "] than input [" + inSVO.violationScore + "].");
        }

        // Seven spaces used to indent the reason lines under the GOOD or BAD line.
        String spaces = "       ";

        // show sanity checks on the input, if any
        if (inSVO.violationScore > 0) {
            // Reasons are listed only when the score is above zero; the else branch covers a score
            // of zero or less.
            System.out.println(spaces + "Reasons for violation on input:");
            for (String reason : inSVO.whyNotSane) {
                // Input reasons get one extra space beyond the header indent.
                System.out.println(spaces + " " + reason);
            }
        } else {
            // Printed whenever the input score is not above zero.
            System.out.println(spaces + "(No violations on input.)");
        }

        // show sanity checks on the output, if any
        if (outSVO.violationScore > 0) {
            // Output reasons follow the same rule as the input reasons, read from
            // outSVO.whyNotSane.
            System.out.println(spaces + "Reasons for violation on output:");
            for (String reason : outSVO.whyNotSane) {
                // Output reasons get two extra spaces beyond the header indent, against one for
                // the input reasons.
                System.out.println(spaces + "  " + reason);
            }
        } else {
            // Printed whenever the output score is not above zero.
            System.out.println(spaces + "(No violations on output.)");
        }

    }

}
