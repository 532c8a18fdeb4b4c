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

/**
 * JUnit 3 test case. Each test_ method builds its own placement map from scratch, runs the placer
 * once and compares the result with a hand-written expected table.
 */
public class BrainTest extends TestCase
{
  //
  //
  // constants
  //
  //

  //simple name of the test class, used for logging
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);

  //
  // START OF TEST METHODS
  //

  public void test_VIRT_SHARES_06()
  {
    // Flushing before the BEGIN marker keeps earlier buffered output out of this test's section of
    // the console log.
    System.out.flush();
    String methodName = PlacementTestHelper.getMethodName();
    System.out.println("BEGIN " + methodName + "()");

    // The relative path resolves against the working directory, so logging.properties must be
    // found there when the test runs.
    VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

    Date currentTime = PlacementTestHelper.getCurrentDate();

    PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
    // The flag is set before any node, container or application is added, and it stays set for the
    // placer run below.
    map.getConfig().BLACK_BOX_VMS().setValue(true);

    //compute nodes
    List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    // Only the first node's primitive name is taken, and the per-container limit below is keyed by
    // that name alone.
    PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

    //anticollocate node and VMs
    Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
    maxInstsInCntr.put(nodeCntr, 1);

    //VM containers
    List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));

    //applications
    List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
    // Each application takes the next container from this iterator, so appl i is bound to
    // container i, matching the myCntrs.get(i)/myAppls.get(i) pairs used for the deployments
    // below. There must be at least as many containers as addApplShares calls, or next() throws
    // NoSuchElementException.
    Iterator<Cntr> myCntrsIt = myCntrs.iterator();
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0, 4, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0, 4, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 80, 0, 4, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 80, 0, 4, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

    //current deployments
    List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
    List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
    // Starting state: node0 holds appl0 and appl1, node1 holds appl2 and appl3, node2 holds appl4,
    // and node3 holds appl5.
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(2)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3)), myDCcntrInsts, myApplInsts);

    // The expected table spans the same application and node lists as the actual table built after
    // placing. Each entry is an instance count per node, and every count in these tests is 1.
    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(1), 1);
    // This is the only change from the starting state: appl3 is expected to leave node1 and join
    // appl5 on node3. Every node then ends with at most two instances: node0 has appl0 and appl1,
    // node1 appl2, node2 appl4, node3 appl3 and appl5.
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(2), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);

    //do the placing
    InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
    // Building the actual table over the same application and node lists keeps it shaped like the
    // expected one for the comparison.
    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

    //compare allegedly correct placement and actual placement
    expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
    pretextsHelper(rfp);
    // This line runs only if no earlier step threw, so a BEGIN line without a matching DONE marks
    // the test that failed.
    System.out.println("DONE " + methodName + "()");
    System.out.flush();
  }


  public void test_VSG_SHARES_00()
  {
    System.out.flush();
    String methodName = PlacementTestHelper.getMethodName();
    System.out.println("BEGIN " + methodName + "()");

    VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

    Date currentTime = PlacementTestHelper.getCurrentDate();

    PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
    map.getConfig().BLACK_BOX_VMS().setValue(true);

    //compute nodes
    List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

    //anticollocate node and VMs
    Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
    maxInstsInCntr.put(nodeCntr, 1);

    //VM containers
    List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));

    //applications
    List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
    // This call passes one more argument than the addApplShares calls in test_VIRT_SHARES_06, so
    // it goes to a different overload.
    Iterator<Cntr> myCntrsIt = myCntrs.iterator();
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 80, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 80, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 60, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 20, 0, 1, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 20, 0, 1, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 20, 0, 1, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

    //current deployments
    List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
    List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
    // Each container/application pair is deployed once per listed node, so appl0, appl1 and appl2
    // start with two instances each. Start: node0 and node1 each hold appl0, appl1 and appl2,
    // node2 holds appl3 and appl4, and node3 holds appl5, 9 instances in all.
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(2)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3)), myDCcntrInsts, myApplInsts);

    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);
    // Only appl2 moves, from node0 to node3. Afterwards node0 holds 2 instances, node1 3, node2 2
    // and node3 2, still 9 in total.
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(1), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(3), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(2), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);

    //do the placing
    InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

    //compare allegedly correct placement and actual placement
    expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
    pretextsHelper(rfp);
    System.out.println("DONE " + methodName + "()");
    System.out.flush();
  }

  public void test_VSG_SHARES_01()
  {
    System.out.flush();
    String methodName = PlacementTestHelper.getMethodName();
    System.out.println("BEGIN " + methodName + "()");

    VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

    Date currentTime = PlacementTestHelper.getCurrentDate();

    PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
    map.getConfig().BLACK_BOX_VMS().setValue(true);

    //compute nodes
    List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));
    PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

    //anticollocate node and VMs
    Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
    maxInstsInCntr.put(nodeCntr, 1);

    //VM containers
    List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));
    myCntrs.add(PlacementTestHelper.addCntr(map, 30f, 0f, maxInstsInCntr));

    //applications
    List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
    // Five containers feed five applications here. Adding an application without also adding a
    // container would exhaust the iterator.
    Iterator<Cntr> myCntrsIt = myCntrs.iterator();
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
    myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0, 1, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

    //current deployments
    List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
    List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
    // Start: node0 and node1 each hold appl0, appl1 and appl2, node2 holds appl3, and node3 holds
    // appl3 and appl4, 9 instances in all.
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(0)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(1)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(3)), myDCcntrInsts, myApplInsts);
    dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(3)), myDCcntrInsts, myApplInsts);

    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);
    // Both appl2 instances are expected to leave node0 and node1 for node2 and node3, while appl3
    // and appl4 stay put. Result: 2, 2, 2 and 3 instances on node0 to node3, still 9 in total.
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(3), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
    PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);

    //do the placing
    InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

    //compare allegedly correct placement and actual placement
    expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
    pretextsHelper(rfp);
    System.out.println("DONE " + methodName + "()");
    System.out.flush();
  }
}
