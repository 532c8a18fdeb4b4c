package com.ibm.apc.brain.junit;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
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
 * JUnit 3 test case: the runner finds test_ methods by reflection, so the method name must keep
 * its "test" prefix to be run.
 */
public class BrainTest extends TestCase
{
  /**
   * Short class name (will begin with a capital letter).
   */
  private static final String shortClassName =
                 BrainTest.fullClassName.substring(BrainTest.fullClassName.lastIndexOf('.') + 1);


  /**
   * LD demand not allowed in container instances in maintenance mode.
   */
  public void test_TRANS_07()
  {
    // Flushed first so output left over from an earlier test does not mix with this test's BEGIN
    // line.
    System.out.flush();

    String meth = PlacementTestHelper.getMethodName();
    System.out.println("BEGIN " + meth + "()");

    // shortClassName is the text after the last dot, so a.b.C gives C. With no dot, lastIndexOf
    // returns -1 and the whole name is kept. The properties file is looked up relative to the
    // working directory.
    VSPLoggerConfig.createInstance( shortClassName, null,
                                                    new File("logging.properties"));

    Date currentDate = PlacementTestHelper.getCurrentDate();
    PlaceMap inMap = PlacementTestHelper.createEmptyMap(null, currentDate);

    // Add a bunch of nodes.

    List<CntrInstance> nodes = VSPGenericsHelpers.newArrayList();
    nodes.add( PlacementTestHelper.addBLCI( inMap, 30, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 10, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 30, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 10, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 30, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 10, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 30, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 20, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 40, 100));
    nodes.add( PlacementTestHelper.addBLCI( inMap, 30, 100));

    // The limit map has a single entry, 1, keyed by the first node's prim name. The same map
    // object is passed to every addCntr call below.
    PrimName<PrimCntr> nodeCntr = nodes.iterator().next().getPrimName();
    Map<PrimName<PrimCntr>, Integer>
                maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
    maxInstsInCntr.put(nodeCntr, 1);


    // Add a bunch of container types.

    List<Cntr> cntrs = VSPGenericsHelpers.newArrayList();
    cntrs.add( PlacementTestHelper.addCntr( inMap, 12, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap, 16, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap,  8, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap,  8, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap, 16, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap,  8, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap, 16, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap,  8, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap, 16, 0, maxInstsInCntr));
    cntrs.add( PlacementTestHelper.addCntr( inMap, 16, 0, maxInstsInCntr));

    // Add a bunch of appls.

    List<Appl> appls = VSPGenericsHelpers.newArrayList();
    // Each next() pairs appls(i) with cntrs(i). There are exactly ten calls for ten cntrs; an
    // eleventh would throw NoSuchElementException.
    Iterator<Cntr> cntrsIt = cntrs.iterator();
    appls.add( PlacementTestHelper.addAppl( inMap, 0, 129, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0, 151, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  64, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0, 127, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  87, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  58, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  61, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0, 102, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  55, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));
    appls.add( PlacementTestHelper.addAppl( inMap, 0,  66, VSPGenericsHelpers.newHashMap( cntrsIt.next().getName(), 1)));

    // Add container instances.

    List<CntrInstance> cntrInsts = VSPGenericsHelpers.newArrayList();
    List<ApplInstance> applInsts = VSPGenericsHelpers.newArrayList();

    List<PrimInstName<PrimCntr>> maintCntrInsts = VSPGenericsHelpers.newArrayList();

    
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(2),  appls.get(2), nodes.get(0)), cntrInsts, applInsts);
    // Takes the most recently appended entry, so this must stay right after its dealWithLists call
    // and before the next one.
    CntrInstance cntrInst = cntrInsts.get( cntrInsts.size() - 1);
    cntrInst.setMaintenanceMode();
    // Pinned to the instance that currently contains it, so the placement run starts with it fixed
    // where it is.
    cntrInst.pin( cntrInst.getContainingInstName());
    System.out.println( "In maintenance mode: " + cntrInst);
    maintCntrInsts.add( cntrInst.getInstName());

    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(4),  appls.get(4), nodes.get(0)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(5),  appls.get(5), nodes.get(1)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(1),  appls.get(1), nodes.get(2)), cntrInsts, applInsts);

    // The second maintenance instance is the one just created for cntrs(1) on nodes(2).
    cntrInst = cntrInsts.get( cntrInsts.size() - 1);
    cntrInst.setMaintenanceMode();
    cntrInst.pin( cntrInst.getContainingInstName());
    System.out.println( "In maintenance mode: " + cntrInst);
    maintCntrInsts.add( cntrInst.getInstName());
    
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(7),  appls.get(7), nodes.get(2)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(3),  appls.get(3), nodes.get(3)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(2),  appls.get(2), nodes.get(4)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(6),  appls.get(6), nodes.get(4)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(7),  appls.get(7), nodes.get(5)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(1),  appls.get(1), nodes.get(6)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(0),  appls.get(0), nodes.get(7)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(3),  appls.get(3), nodes.get(7)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(4),  appls.get(4), nodes.get(8)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(8),  appls.get(8), nodes.get(8)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(0),  appls.get(0), nodes.get(9)), cntrInsts, applInsts);
    dealWithLists (PlacementTestHelper.addCntrAndApplInst( inMap,  cntrs.get(9),  appls.get(9), nodes.get(9)), cntrInsts, applInsts);

    // The expected table spans every appl and every node, with 16 entries of 1. This matches the
    // 16 container/appl instances set up above.
    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>>
           correctPlacement = PlacementTestHelper.createEmptyOutput( appls, nodes);

    PlacementTestHelper.addToOutput( correctPlacement, appls.get(0), nodes.get(7), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(0), nodes.get(9), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(1), nodes.get(2), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(1), nodes.get(6), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(2), nodes.get(0), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(2), nodes.get(4), 1);
    // No instance of appls(2) was set up on nodes(2), yet the expected placement has one there.
    // nodes(2) also holds the maintenance instance of cntrs(1).
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(2), nodes.get(2), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(3), nodes.get(3), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(3), nodes.get(7), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(4), nodes.get(0), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(4), nodes.get(8), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(5), nodes.get(1), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(6), nodes.get(4), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(7), nodes.get(5), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(8), nodes.get(8), 1);
    PlacementTestHelper.addToOutput( correctPlacement, appls.get(9), nodes.get(9), 1);

    // The input map is handed in and both maps come back; only the output map is checked below.
    InAndOutPlaceMaps maps = PlacementFactory.getInstance().createInstance().place( inMap);

    Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>>
               placement = PlacementTestHelper.createTableFromMap(
                                           maps.getOutMap(), appls, nodes);

    expectedOutputHelper( correctPlacement, placement);
    pretextsHelper( maps);

    List<String> problems = VSPGenericsHelpers.newArrayList();
    // Each maintenance instance is looked up by name in the output map, since placement may
    // rebuild instances.
    for(PrimInstName<PrimCntr> piname : maintCntrInsts)
    {
      CntrInstance ci = maps.getOutMap().getCntrInst( piname);
      if (null == ci)
      {
        problems.add( "Container instance " + piname +
                      " was in maintenance mode, but has disappeared.");
      }
      float LDdem = CapacityHelpers.getEffectiveDemandInCntrInst(
                      inMap, ci, inMap.getExtantDemands().getDrivingLDdemand());
      // Exact float comparison: any nonzero LD demand, however small, counts as a problem.
      if (0 != LDdem)
      {
        problems.add( "Container instance " + ci +
                      " was in maintenance mode, but hosts " + LDdem +
                      " LD demand.");
      }
    }
    
    // Problems are gathered first and printed together, so one run reports every offending
    // instance before the single failing assert.
    if (problems.size() > 0)
    {
      for(String problem : problems)
        System.out.println( problem);
      assertTrue( "Test failed.", false);
    }
    
    System.out.println( "DONE " + meth + "()");
    System.out.flush();
  }
}
