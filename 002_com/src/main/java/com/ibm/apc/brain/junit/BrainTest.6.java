package com.ibm.apc.brain.junit;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class BrainTest extends TestCase {

    private static final String shortClassName =
        fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    public void test_TRANS_06() {
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The properties file is resolved relative to the working directory the test runs in.
        VSPLoggerConfig.createInstance(shortClassName, null, new File(
            "logging.properties"));

        // create an empty placement map
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

        // add 10 nodes of type BL with capacities (cpu,mem) {30,100},
        // {10,100}, {30,100}, {10,100}, {30,100}, {10,100}, {30,100},
        // {20,100}, {40,100}, {30,100}
        List<CntrInstance> dummyNodes = VSPGenericsHelpers.newArrayList();
        // Indexes are zero-based while the comments count from 1, so Node 3 is dummyNodes.get(2)
        // and Appl 1 is dummyAppls.get(0). The placement calls below address nodes by index, so
        // the order of these adds fixes which capacity each call gets.
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));

        // the prim name of the first node
        PrimName<PrimCntr> censusTakerCntr =
            dummyNodes.iterator().next().getPrimName();

        // maxInstancesInCntr will be a Map with one entry, containing
        // {censusTakerCntr, 1}
        Map<PrimName<PrimCntr>, Integer> maxInstancesInCntr =
            VSPGenericsHelpers.newTreeMap();
        // Every Cntr may run at most one instance on the first node, and no limit is set here for
        // the other nodes. The pre-existing placement puts Cntr 3 and Cntr 5 there once each,
        // which stays within that limit.
        maxInstancesInCntr.put(censusTakerCntr, 1);

        // add 10 Cntrs, each with req. (cpu,mem) {12,0}, {16,0}, {8,0},
        // {8,0}, {16,0}, {8,0}, {16,0}, {8,0}, {16,0}, {16,0}, and each with
        // maxInstancesInCntr = {{censusTakerCntr, 1}}
        List<Cntr> dummyCntrs = VSPGenericsHelpers.newArrayList();
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 12.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));

        // create 10 Appls, each with the req. (cpu,mem) {0,129}, {0,151},
        // {0,64}, {0,127}, {0,87}, {0,58}, {0,61}, {0,102}, {0,55}, {0,66},
        // each bound to the next Cntr
        List<Appl> dummyAppls = VSPGenericsHelpers.newArrayList();
        // Appls are bound to Cntrs in list order, with Appl i going to Cntr i and a count of 1.
        // Reordering or inserting a Cntr rebinds every later Appl. With fewer Cntrs than Appls,
        // next() throws NoSuchElementException.
        Iterator<Cntr> dummyCntrIt = dummyCntrs.iterator();
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 129.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 151.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 64.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 127.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 87.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 58.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 61.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 102.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 55.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 66.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));

        // place the pre-existing containers and applications on the nodes
        List<CntrInstance> dummyCAIs = VSPGenericsHelpers.newArrayList();
        List<ApplInstance> dummyAAIs = VSPGenericsHelpers.newArrayList();
        // Starting CPU use per node, with capacity in brackets, is 24[30], 8[10], 24[30], 8[10],
        // 24[30], 8[10], 16[30], 20[20], 32[40], 28[30]. Node 8 is exactly full, so any further
        // container there (each needs 8 CPU or more) would exceed it. Each Appl lands only in its
        // bound Cntr, so the indexes passed for Cntr and Appl must match.
        PlacementTestHelper.CntrAndApplInsts caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(2),
                dummyAppls.get(2), dummyNodes.get(0));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(4),
                dummyAppls.get(4), dummyNodes.get(0));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(5),
                dummyAppls.get(5), dummyNodes.get(1));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(1),
                dummyAppls.get(1), dummyNodes.get(2));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(7),
                dummyAppls.get(7), dummyNodes.get(2));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(3),
                dummyAppls.get(3), dummyNodes.get(3));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(2),
                dummyAppls.get(2), dummyNodes.get(4));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(6),
                dummyAppls.get(6), dummyNodes.get(4));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(7),
                dummyAppls.get(7), dummyNodes.get(5));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(1),
                dummyAppls.get(1), dummyNodes.get(6));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(0),
                dummyAppls.get(0), dummyNodes.get(7));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(3),
                dummyAppls.get(3), dummyNodes.get(7));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(4),
                dummyAppls.get(4), dummyNodes.get(8));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(8),
                dummyAppls.get(8), dummyNodes.get(8));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(0),
                dummyAppls.get(0), dummyNodes.get(9));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(9),
                dummyAppls.get(9), dummyNodes.get(9));
        dealWithLists(caai, dummyCAIs, dummyAAIs);

        // create a Table to hold the expected placement output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> expectedOutput =
            PlacementTestHelper.createEmptyOutput(dummyAppls, dummyNodes);

        // 1 instance of Appl 1 goes on each of Node 3, 8, and 10
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(2), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(7), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(9), 1);

        // 1 instance of Appl 2 goes on each of Node 3 and 7
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(1),
            dummyNodes.get(2), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(1),
            dummyNodes.get(6), 1);

        // 1 instance of Appl 3 goes on each of Node 1 and 5
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(2),
            dummyNodes.get(0), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(2),
            dummyNodes.get(4), 1);

        // 1 instance of Appl 4 goes on each of Node 4 and 8
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(3),
            dummyNodes.get(3), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(3),
            dummyNodes.get(7), 1);

        // 1 instance of Appl 5 goes on each of Node 1 and 9
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(4),
            dummyNodes.get(0), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(4),
            dummyNodes.get(8), 1);

        // 1 instance of Appl 6 goes on Node 2
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(5),
            dummyNodes.get(1), 1);

        // 1 instance of Appl 7 goes on Node 5
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(6),
            dummyNodes.get(4), 1);

        // 1 instance of Appl 8 goes on Node 6
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(7),
            dummyNodes.get(5), 1);

        // 1 instance of Appl 9 goes on Node 9
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(8),
            dummyNodes.get(8), 1);

        // 1 instance of Appl 10 goes on Node 10
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(9),
            dummyNodes.get(9), 1);

        // The expected table equals the pre-existing placement except on Node 3
        // (dummyNodes.get(2)). There the Appl 8 instance is dropped and an Appl 1 instance is
        // added. CPU forces the swap: Cntr 2 (16) + Cntr 8 (8) + Cntr 1 (12) = 36 exceeds the
        // node's 30, while 16 + 12 = 28 fits. Changing a capacity or requirement above can change
        // this expected outcome.
        InAndOutPlaceMaps rfp =
            PlacementFactory.getInstance().createInstance().place(map);

        // The observed table is built from the same Appl and node lists as the expected one, so
        // both share rows and columns and can differ only in counts.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> observedOutput =
            PlacementTestHelper.createTableFromMap(rfp.getOutMap(), dummyAppls,
                dummyNodes);

        // check if the placement was successful
        expectedOutputHelper(expectedOutput, observedOutput);

        pretextsHelper(rfp);

        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

}
