package com.ibm.apc.brain.junit;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.apc.power.worker.PowerPerformanceOptFactory;
import com.ibm.apc.power.worker.PowerPerformanceOptTradeOffFactory;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;
import com.ibm.vespa.util.math.VSPScalarFunction;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * placement engine tests
 */
public class BrainTest extends TestCase {

    /**
     * A name like "a.b.BrainTest" gives "BrainTest". With no dot, lastIndexOf returns -1 and the
     * whole name is kept.
     */
    private final static String shortClassName = fullClassName.substring(fullClassName
            .lastIndexOf('.') + 1);

    /**
     * Places six share-based APPLs, each in its own CNTR, on four blade nodes
     * under power-performance optimization. The first node is flagged to be
     * ignored; the resulting placement is compared with the expected one.
     */
    public void test_POWER_VIRT_SHARES_01() {

        // Flushing before BEGIN keeps earlier buffered output from mixing into this test's log
        // section.
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The logger is set up again in every test from logging.properties, resolved against the
        // working directory. A run from another directory looks for the file there.
        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        // This time is handed to SuperMapImpl. PlacementTestHelper decides whether it is fixed or
        // taken from the clock.
        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();
        // Only this test sets BLACK_BOX_VMS. The trade-off tests run with the map's default.
        map.getConfig().BLACK_BOX_VMS().setValue(true);


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));


        // Wiping first leaves exactly the nodes in myBLCIs eligible for power control. Anything
        // added earlier is dropped.
        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        // The limit is keyed only by the first node's prim name. It constrains nodes with that
        // prim name and no others.
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 6 definitions
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // All six CNTRs are built with the same maxInstsInCntr map and the same 20/0 arguments, so
        // they differ only in their generated names.
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));


        // 6 Appls, one per CNTR
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        // Each addApplShares call advances the iterator once, so APPL i is tied to CNTR i. A
        // seventh call would throw NoSuchElementException.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 40, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 70, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));


        final List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        final List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

        // Starting layout: APPLs 0 and 1 on node 1, APPLs 2 and 3 on node 2, APPLs 4 and 5 on node
        // 3. Node 0 starts empty.
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(0), myAppls.get(0), myBLCIs.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(1), myAppls.get(1), myBLCIs.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(2), myAppls.get(2), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(3), myAppls.get(3), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);

        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(4), myAppls.get(4), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(5), myAppls.get(5), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);

        // The flag is set only after the instances are placed and after every node, this one
        // included, was added to the power-control eligible set.
        myBLCIs.get(0).ignoreThis(); // flag it as throw-out-candidate

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(0), 1);
        // The expected layout is the starting one with APPL 0 moved from node 1 onto node 0, the
        // node flagged with ignoreThis. Every other APPL stays where it started.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myBLCIs.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myBLCIs.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myBLCIs.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myBLCIs.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myBLCIs.get(3), 1);


        // -----------------------------------------------------------------
        // set CostFunction   (Capacity / Estimated Preparation Time )
        // -----------------------------------------------------------------

        final float costFunctionSlope = 0.005f;
        // Reading the function as intercept + slope × load, a load of 100 costs 80 + 0.005 × 100 =
        // 80.5. Cost is nearly flat, so switching a node on weighs far more than loading it.
        final float costFunctionIntercept = 80f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            // Every node gets a preparation time of zero, so the engine sees no start-up delay on
            // any node.
            d.setEstimatedPrepTime(0);

            // The upper bound of each cost function follows that node's own effective CPU
            // capacity. The map's extant demands must include one named "CPU".
            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            ampDataMap.put(blci.getInstName(), d);
        }
        // The map holds one entry per node, the ignored one included, keyed by instance name.
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // set ValueFunction (exactly the standard one is ok) 
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        // Only groups already in the map get a value function, so this loop must run after the
        // APPLs are added. Groups created later would get none.
        for (ApplGroup applGroup : map.getApplGroupList()) {
            // The same value function is used for every group in this test and in the next.
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        // The table is built from the output map and covers only these APPLs and nodes, so it
        // lines up with the expected table built from the same lists.
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        // Runs after the comparison, using the same result object.
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Places one closed-loop APPL on five blade nodes, the last of which is
     * flagged to be ignored, using the power-performance trade-off optimizer,
     * and compares the resulting placement with the expected one.
     */
    public void zzz_test_TRANS_POWER_00() {

        // JUnit 3 runs only public no-argument methods whose names start with "test", so this zzz_
        // method runs only when something calls it directly.
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptTradeOffFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        // Five identical nodes are built with 10/100, smaller in the first argument than the
        // 100/100 nodes of the shares test.
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        CntrInstance node = PlacementTestHelper.addBLCI(map, 10.0f, 100.0f);
        myBLCIs.add(node);
        // This node is flagged before the eligibility loop runs, yet the loop still adds it, so it
        // is both eligible for power control and flagged.
        node.ignoreThis(); // flag it as throw-out-candidate


        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 1 builtin AppServ
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // The one CNTR uses the shared limit map, so the first node's prim name allows one
        // instance.
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));


        // one closed-loop Appl
        final List<Integer> clientPop = VSPGenericsHelpers.newArrayList();
        // One population entry per closed-loop APPL. This test has one.
        clientPop.add(100);
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        // One next() per APPL on both iterators keeps the client population, CNTR and APPL in
        // step. Both lists need at least as many entries as APPLs are added.
        Iterator<Integer> clientPopIt = clientPop.iterator();
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 0,
                        (float) 0.6,
                        (float) 0.8,
                        (float) 0.2,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );


        final float costFunctionSlope = 0.005f;
        final float costFunctionIntercept = 80f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            d.setEstimatedPrepTime(0.0f);

            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            // A node with a duplicate instance name would overwrite the earlier entry. The unique
            // names from addBLCI give five entries.
            ampDataMap.put(blci.getInstName(), d);
        }
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // set ValueFunction (exactly the standard one is ok) 
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        for (ApplGroup applGroup : map.getApplGroupList()) {
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(2), 1);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Places two closed-loop APPLs on five blade nodes, the last of which is
     * flagged to be ignored, using the power-performance trade-off optimizer,
     * and compares the resulting placement with the expected one.
     */
    public void zzz_test_TRANS_POWER_01() {

        // Like the other zzz_ method, JUnit 3 does not pick this up as a test because the name
        // does not start with "test".
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptTradeOffFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        CntrInstance node = PlacementTestHelper.addBLCI(map, 10.0f, 100.0f);
        myBLCIs.add(node);
        node.ignoreThis(); // flag it as throw-out-candidate


        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 2 builtin AppServs
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));


        // two closed-loop Appls
        final List<Integer> clientPop = VSPGenericsHelpers.newArrayList();
        clientPop.add(100);
        // The second APPL gets ten times the clients of the first. The iterator hands them out in
        // list order.
        clientPop.add(1000);
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        Iterator<Integer> clientPopIt = clientPop.iterator();
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 0,
                        (float) 0.6,
                        (float) 0.64,
                        (float) 0.2,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 1.0,
                        (float) 0.5,
                        (float) 0.32,
                        (float) 0.1,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );


        // Reading the function as intercept + slope × load, a load of 10 costs 400 + 10 = 410.
        // Both the fixed and the per-unit cost are much higher than in the other tests.
        final float costFunctionSlope = 1f;
        final float costFunctionIntercept = 400f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            d.setEstimatedPrepTime(0.0f);

            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            ampDataMap.put(blci.getInstName(), d);
        }

        // -----------------------------------------------------------------
        // set ValueFunction
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        // The APPLs already exist here, so each of their groups receives the (0, 1, 1) value
        // function instead of the one the other tests use.
        for (ApplGroup applGroup : map.getApplGroupList()) {
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.0f, 1.0f, 1.0f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // Unlike the other tests, the per-node data is handed over after the value functions. Both
        // are in place before place() runs.
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(2), 1);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

}
