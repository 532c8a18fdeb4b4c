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
    /**
     * Keeps only the text after the last '.', so "com.ibm.apc.brain.junit.BrainTest" becomes
     * "BrainTest". A name with no dot stays whole, because lastIndexOf returns -1 and -1 + 1 is 0.
     */
    private static final String shortClassName = BrainTest.fullClassName.substring(BrainTest.fullClassName.lastIndexOf(46) + 1);

    public void test_TRANS_03() {
        // Flushed first so that earlier buffered output does not mix into this test's BEGIN line.
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println(new StringBuilder("BEGIN ").append(methodName).append("()").toString());
        // The relative path resolves against the working directory, so the test must run from the
        // directory that holds logging.properties.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
        // Ten nodes. Tests below refer to them by position 0 to 9, so their order here fixes what
        // each index means.
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        // The per-node limit is keyed by the prim name of the first node only.
        PrimName<PrimCntr> nodeCntr = ((CntrInstance) myNodes.iterator().next()).getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        // This one map object is passed to all 25 containers, so every container gets the same
        // limit of 1 under that key.
        maxInstsInCntr.put(nodeCntr, 1);
        List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // 25 containers, indices 0 to 24. Their order must match the 25 applications below one for
        // one.
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        // 25 applications. Each takes one entry from myCntrsIt, so the count must equal the
        // container count.
        List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        // The iterator moves in step with these calls, so application i is bound to container i.
        // Reordering, adding or dropping a line shifts every later binding and breaks the indices
        // used below. A 26th next() would throw NoSuchElementException.
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 54.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 40.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 52.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 34.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 68.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 45.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 3.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 14.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 61.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 22.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 29.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 21.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 30.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 60.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 38.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 14.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 47.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 76.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 44.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 64.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 12.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 51.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 9.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 25.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 76.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
        // Each call pairs container i with application i, which matches the binding made above,
        // and puts them on one node. Containers 4, 16, 19 and 21 are placed twice, on two nodes
        // each. Containers 6, 7 and 24 start with no instance at all.
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(10), myAppls.get(10), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(23), myAppls.get(23), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(15), myAppls.get(15), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(17), myAppls.get(17), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(19), myAppls.get(19), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(9), myAppls.get(9), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(13), myAppls.get(13), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(21), myAppls.get(21), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(11), myAppls.get(11), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(12), myAppls.get(12), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(18), myAppls.get(18), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(22), myAppls.get(22), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(6)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(8), myAppls.get(8), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(14), myAppls.get(14), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(20), myAppls.get(20), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(21), myAppls.get(21), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(9)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(19), myAppls.get(19), myNodes.get(9)), myDCcntrInsts, myApplInsts);
        // The expected table differs from the starting placement in six spots. It drops the second
        // copies of application 4 (node 4), 16 (node 7) and 19 (node 2). It adds 6 on node 9, 7 on
        // node 2 and 24 on nodes 4 and 7. Application 21 keeps both nodes, 3 and 8. That leaves 27
        // instances instead of 26: three on every node except node 1, which has two, and node 6,
        // which has one.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(10), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(11), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(12), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(13), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(14), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(15), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(16), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(17), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(18), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(19), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(20), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(21), myNodes.get(3), 1);
        // A second entry for the same application adds a second node to it, so application 21 is
        // expected on both node 3 and node 8.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(21), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(22), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(23), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(24), myNodes.get(4), 1);
        // Application 24's container has no starting instance, so both of these nodes are new
        // placements the run must create.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(24), myNodes.get(7), 1);
        // The placement runs on the map that already holds the starting instances, so the test
        // checks the change from that state, not a placement from scratch.
        InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
        // Only the listed applications and nodes are tabulated, so the comparison sees only these
        // 25 by 10 pairs.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println(new StringBuilder("DONE ").append(methodName).append("()").toString());
        System.out.flush();
    }
}
