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

// Test cases that build a placement map with nodes, container types and application shares,
// run the placer, and compare the output.
public class BrainTest extends TestCase {

    /**
     * Keeps the text after the last '.', so "a.b.C" gives "C". With no '.', lastIndexOf returns -1
     * and the whole name is kept.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    public void test_VIRT_SHARES_02() {
        // Flushes earlier output so that it appears before this test's BEGIN line.
        System.out.flush();
        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        
        // Configured again at the start of every test, so no test depends on another having run
        // first. The relative path is resolved against the process working directory.
        VSPLoggerConfig.createInstance(
                shortClassName,
                null /* customListener */,
                new File("logging.properties"));

        final Date time = PlacementTestHelper.getCurrentDate();
 
        // The current date is taken once and used for the whole map.
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null /* sourceForVariousFlags */, time);
        // Set on the map's config before any node, container or application is added.
        map.getConfig().BLACK_BOX_VMS().setValue(Boolean.TRUE);

        // add nodes 
        float nodeCPUs = 100.0f;
        float nodeMemory = 100.0f;
        
        final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
        // Four identical nodes with nodeCPUs and nodeMemory of 100 each; the index in myNodes is
        // the node number used in the placements below.
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
                
        // add container flavor
        final PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

        // The map is keyed only by the first node's prim name, mapped to 1, so a node with any
        // other prim name has no entry here. The same map instance is passed to every container
        // below.
        final Map<PrimName<PrimCntr>,Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);
       
        // six container flavors
        float cntrCPUs = 20.0f;
        // All containers get the same cntrCPUs and cntrMemory, so they differ only in which
        // application is declared for each.
        float cntrMemory = 0.0f;
        
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));

        // six applications 
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        // Each next() hands the following container to one application, so application i is
        // declared for container i. One application more than containers would make next() throw
        // NoSuchElementException.
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 40, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 30, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 30, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 30, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 80, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        final List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        final List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
        PlacementTestHelper.CntrAndApplInsts caai;
        // The container and application indexes must match the iterator pairing, and only the node
        // varies. Nodes 0 and 1 start with one application each, and nodes 2 and 3 with two each.
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        // Starts from a table over all applications and nodes. Each addToOutput below expects a
        // count of 1 for one application on one node.
        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> allegedlyCorrectPlacement = 
                PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
        // This is the only expected entry that differs from the initial placement: application 4
        // starts on node 3 and is expected on node 0. By the third addApplShares argument, node 3
        // goes from 30 + 80 = 110 down to 80, and node 0 goes from 40 up to 40 + 30 = 70.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);
        
        // Placement runs on the fully built map, after every node, container and application
        // instance has been added.
        final PlacementFactory placementFactory = PlacementFactory.getInstance();
         
        // call scheduler!
        final InAndOutPlaceMaps rfp = placementFactory.createInstance().place(map); 
        
        // expected-actual-compare
        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> actualPlacement = 
                PlacementTestHelper.createTableFromMap(
                        rfp.getOutMap(), myAppls, myNodes);
        // The actual table is built from the same application and node lists as the expected one,
        // so both cover the same keys. pretextsHelper runs only after this comparison returns.
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        // Flushes so that the DONE line is written out before the next test starts printing.
        System.out.flush();
    }
    
    public void test_VIRT_SHARES_03() {
        System.out.flush();
        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        
        VSPLoggerConfig.createInstance(
                shortClassName,
                null /* customListener */,
                new File("logging.properties"));

        final Date time = PlacementTestHelper.getCurrentDate();
 
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null /* sourceForVariousFlags */, time);
        map.getConfig().BLACK_BOX_VMS().setValue(Boolean.TRUE);

        // add nodes 
        float nodeCPUs = 100.0f;
        float nodeMemory = 100.0f;
        
        final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
                
        // add container flavor
        final PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

        final Map<PrimName<PrimCntr>,Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);
       
        float cntrCPUs = 20.0f;
        float cntrMemory = 0.0f; 
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));

        // seven applications 
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        // Same pairing as above: seven next() calls for seven containers, so application i belongs
        // to container i.
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 100, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 40, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 80, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 20, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        final List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        final List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
        PlacementTestHelper.CntrAndApplInsts caai;
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        // Application 4 is put on node 0 beside application 0, out of list order, and the expected
        // output keeps it there.
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(0));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);

        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> allegedlyCorrectPlacement = 
                PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        // Every expected entry repeats the initial placement above, so this test expects nothing
        // to move. By the third addApplShares argument, the nodes hold 50 + 40 = 90, 100, 50 + 50
        // = 100 and 80 + 20 = 100.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(3), 1);
        
        final PlacementFactory placementFactory = PlacementFactory.getInstance();
         
        // call scheduler!
        final InAndOutPlaceMaps rfp = placementFactory.createInstance().place(map); 
        
        // expected-actual-compare
        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> actualPlacement = 
                PlacementTestHelper.createTableFromMap(
                        rfp.getOutMap(), myAppls, myNodes);
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    public void test_VIRT_SHARES_05() {
        System.out.flush();
        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        
        VSPLoggerConfig.createInstance(
                shortClassName,
                null /* customListener */,
                new File("logging.properties"));

        final Date time = PlacementTestHelper.getCurrentDate();
 
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null /* sourceForVariousFlags */, time);
        map.getConfig().BLACK_BOX_VMS().setValue(Boolean.TRUE);

        // add nodes 
        final float nodeMemory = 100.0f;
        final float nodeCPUs = 100.0f;
        
        final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
        myNodes.add(PlacementTestHelper.addBLCI(map, nodeCPUs, nodeMemory));
                
        // add container flavor
        final PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

        final Map<PrimName<PrimCntr>,Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);
       
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        final float cntrCPUs = 20.0f;
        final float cntrMemory = 0.0f; 
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, cntrCPUs, cntrMemory, maxInstsInCntr));

        // eight applications 
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        // Eight containers and eight next() calls; application i belongs to container i.
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        // Applications 2 and 3 are the only ones here with 2 as the fifth argument and 70 as the
        // third. Both start on node 1.
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 70, 0, 2, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 70, 0, 2, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1, 
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        final List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        final List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
        PlacementTestHelper.CntrAndApplInsts caai;
        // Each node starts with two applications, paired in list order: 0-1, 2-3, 4-5 and 6-7.
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(1));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(1));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(2));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes.get(3));
        dealWithLists(caai,myDCcntrInsts,myApplInsts);
        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> allegedlyCorrectPlacement = 
                PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(1), 1);
        // Applications 3 and 7 trade nodes. Application 3 starts on node 1 and is expected on node
        // 3, and application 7 moves the other way. Nodes 1 and 3 then each hold one application
        // of 70 and one of 50, which is 120 by the third argument. Node 1 started at 70 + 70 =
        // 140.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(1), 1);
        
        final PlacementFactory placementFactory = PlacementFactory.getInstance();
         
        // call scheduler!
        final InAndOutPlaceMaps rfp = placementFactory.createInstance().place(map); 
        
        // expected-actual-compare
        final Map<PrimName<PrimAppl>,Map<PrimInstName<PrimCntr>,Integer>> actualPlacement = 
                PlacementTestHelper.createTableFromMap(
                        rfp.getOutMap(), myAppls, myNodes);
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }
}
