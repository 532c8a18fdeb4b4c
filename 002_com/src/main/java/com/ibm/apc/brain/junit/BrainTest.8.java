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
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Each test builds an input PlaceMap by hand, runs the placement once and compares the result with
 * a placement table written out by hand.
 */
public class BrainTest extends TestCase {

    /**
     * Drops the package prefix, so "a.b.BrainTest" gives "BrainTest"; a name with no dot stays
     * whole, because lastIndexOf returns -1 and substring(0) keeps everything.
     */
    private static final String shortClassName =
            fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * Two ordinary appls start with instances on the four nodes, and four job appls are added; the
     * expected result keeps the ordinary appls on two nodes each and puts every job appl on
     * exactly one node.
     */
    public void test_LRJS_00() {

        // Flushed first so that output already buffered appears ahead of the BEGIN marker.
        System.out.flush();
        String methodName =
            PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The properties file is found relative to the working directory, so the tests must run
        // from the directory that holds logging.properties.
        VSPLoggerConfig.createInstance(
            shortClassName,
            null,
            new File("logging.properties"));

        Date currentTime =
            PlacementTestHelper.getCurrentDate();

        // Every later add call mutates this map, so all of them must come before place(map) is
        // called.
        PlaceMap map =
            PlacementTestHelper.createEmptyMap(null, currentTime);

        List<CntrInstance> myNodes =
            VSPGenericsHelpers.newArrayList();
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));

        // Only the first node is read. Its prim name is the key for the per-container limit and
        // for each job's node list below.
        PrimName<PrimCntr> nodeCntrName =
            myNodes.iterator().next().getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr =
            VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntrName, 1);

        List<Cntr> myCntrs =
            VSPGenericsHelpers.newArrayList();
        myCntrs.add(
            PlacementTestHelper.addCntr(map, 12.f, 0.f, maxInstsInCntr));
        myCntrs.add(
            PlacementTestHelper.addCntr(map, 8.f, 0.f, maxInstsInCntr));

        List<Appl> myAppls =
            VSPGenericsHelpers.newArrayList();
        // One iterator pairs each appl with the next container in creation order. Adding more
        // appls this way than there are containers throws NoSuchElementException.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                103.f,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                99.f,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        // This loop runs before the job appls are added, so the minimum of 2 applies only to the
        // first two appls.
        for ( Appl appl : myAppls ) {
            appl.setMinBLCIs(2);
        }
        
        int controlCycleLength = 300;

        List<String> permittedNodes =
            VSPGenericsHelpers.newArrayList();
        for ( CntrInstance i : myNodes ) {
            permittedNodes.add(i.getInstName().toString());
        }

        JobForPlacementImpl j1 =
            PlacementTestHelper.createGenericJob(
                "1", // job Id
                "1",
                20000,
                200000,
                100, // cpu capacity
                4, // mem capacity
                myNodes.get(0),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        
        JobForPlacementImpl j2 =
            PlacementTestHelper.createGenericJob(
                "2", // job Id
                "1",
                10000,
                100000,
                80, // cpu capacity
                4, // mem capacity
                myNodes.get(1),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        j2.setCPUcapacity(80);

        JobForPlacementImpl j3 =
            PlacementTestHelper.createGenericJob(
                "3", // job Id
                "1",
                20000,
                360000,
                100, // cpu capacity
                4, // mem capacity
                myNodes.get(1),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        // j3 is built with 100 and is then given 20 here. j2 gets the same 80 it was built with.
        j3.setCPUcapacity(20);

        JobForPlacementImpl j4 =
            PlacementTestHelper.createGenericJob(
                "4", // job Id
                "1",
                8000,
                100000,
                100, // cpu capacity
                4, // mem capacity
                null,
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));

        // The job appls are appended after the two ordinary ones, so indices 2 to 5 are j1 to j4.
        // The expected table below relies on these indices.
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j1 ) );
        // size()-1 is the appl added just above, so each limit must be set before the next add.
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j2 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j3 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j4 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);

        List<CntrInstance> myDCcntrInsts =
            VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts =
            VSPGenericsHelpers.newArrayList();

        // Starting layout: appl 0 on nodes 0, 1 and 2, and appl 1 on nodes 2 and 3. Node 2 holds
        // both.
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(1)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(1),
                myAppls.get(1),
                myNodes.get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(1),
                myAppls.get(1),
                myNodes.get(3)),
            myDCcntrInsts,
            myApplInsts);

        // create an output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
            PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        // Compared with the input, appl 0 loses its instance on node 2. j1 stays with node 0, the
        // node it was built with. j2 was built with node 1 but is expected on node 3, and j3, also
        // built with node 1, is expected there.
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(2), 1);

        // The map must be complete at this point. The input map and the result are both kept in
        // rfp.
        InAndOutPlaceMaps rfp =
            PlacementFactory
                .getInstance()
                .createInstance()
                .place(map);

        // Only the output map is turned into a table. rfp as a whole goes to pretextsHelper.
        PlaceMap outMap = rfp.getOutMap();

        // make a comparable placement table
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
            PlacementTestHelper.createTableFromMap(outMap, myAppls, myNodes);

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Ten nodes and ten appls, each appl tied to its own container. Appls 0 and 4 are capped at
     * one instance but start with two.
     */
    public void test_TRANS_08() {

        System.out.flush();
        String methodName =
            PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
            shortClassName,
            null,
            new File("logging.properties"));

        Date currentTime =
            PlacementTestHelper.getCurrentDate();

        PlaceMap map =
            PlacementTestHelper.createEmptyMap(null, currentTime);

        List<CntrInstance> myNodes =
            VSPGenericsHelpers.newArrayList();
        // The nodes differ only in the first argument: 30, 10, 30, 10, 30, 10, 30, 20, 40 and 30.
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 40.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));

        PrimName<PrimCntr> nodeCntr =
                myNodes.iterator().next().getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr =
            VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        List<Cntr> myCntrs =
            VSPGenericsHelpers.newArrayList();
        // Every container shares the same maxInstsInCntr map built just above.
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));

        List<Appl> myAppls =
            VSPGenericsHelpers.newArrayList();
        // Exactly ten next() calls follow, one per container, so the counts must stay equal.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                129,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        // Called right after the first add, so the cap applies to appl 0.
        myAppls.get(0).setMaxBLCIs(1);
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                151,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                64,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                127,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                87,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        // The last appl added so far is appl 4.
        myAppls.get(myAppls.size()-1).setMaxBLCIs(1);
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                58,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                61,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                102,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                55,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                66,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        // now fill in the DC instances
        List<CntrInstance> myDCcntrInsts =
            VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts =
            VSPGenericsHelpers.newArrayList();
        // Starting layout: appl 0 on nodes 7 and 9, appl 1 on 2 and 6, appl 2 on 0 and 4, appl 3
        // on 3 and 7, appl 4 on 0 and 8, appl 5 on 1, appl 6 on 4, appl 7 on 2 and 5, appl 8 on 8,
        // and appl 9 on 9.
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(2),
                myAppls   .get(2) ,
                myNodes    .get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(4),
                myAppls   .get(4),
                myNodes   .get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(5),
                myAppls   .get(5),
                myNodes   .get(1)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(1),
                myAppls   .get(1),
                myNodes   .get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(7),
                myAppls   .get(7),
                myNodes   .get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(3),
                myAppls   .get(3),
                myNodes   .get(3)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(2),
                myAppls   .get(2),
                myNodes   .get(4)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(6),
                myAppls   .get(6),
                myNodes   .get(4)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(7),
                myAppls   .get(7),
                myNodes   .get(5)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(1),
                myAppls   .get(1),
                myNodes   .get(6)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(0),
                myAppls   .get(0),
                myNodes   .get(7)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(3),
                myAppls   .get(3),
                myNodes   .get(7)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(4),
                myAppls   .get(4),
                myNodes   .get(8)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(8),
                myAppls   .get(8),
                myNodes   .get(8)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(0),
                myAppls   .get(0),
                myNodes   .get(9)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(9),
                myAppls   .get(9),
                myNodes   .get(9)),
            myDCcntrInsts,
            myApplInsts);

        // create an alleged correct output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
            PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        // Compared with the input, appl 0 drops node 9 and appl 4 drops node 8, which brings both
        // down to their cap of one. Appl 2 gains node 9 and appl 3 gains node 8. Every other appl
        // keeps the nodes it started on.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(9), 1);

        InAndOutPlaceMaps rfp =
            PlacementFactory
                .getInstance()
                .createInstance()
                .place(map);

        PlaceMap outMap = rfp.getOutMap();

        // make a comparable placement table
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
            PlacementTestHelper.createTableFromMap(outMap, myAppls, myNodes);

        // Both tables are built over the same appl and node lists, so they cover the same rows and
        // columns.
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

        pretextsHelper(rfp);
        
        // Flushed so that the DONE marker is written before the next test starts.
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }
}
