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
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Each test builds a placement map from scratch, runs a new placement instance on it and checks
 * the output against a table worked out by hand.
 */
public class BrainTest extends TestCase
  {

  /**
   * Keeps the text after the last dot, so "a.b.BrainTest" gives "BrainTest". With no dot,
   * lastIndexOf gives -1, so the whole name is kept.
   */
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  public void test_LRJS_01()
    {
      // Flushes pending output so the BEGIN and DONE lines bracket only this test's printing.
      System.out.flush();
      final String methodName = PlacementTestHelper.getMethodName();
      System.out.println("BEGIN " + methodName + "()");

      // Every test configures logging itself, so any one test can run alone. The properties file
      // is looked up relative to the working directory.
      VSPLoggerConfig.createInstance(shortClassName, null, new java.io.File("logging.properties"));

      // One timestamp is shared by the map and every job so they agree on the current time.
      final Date currentTime = PlacementTestHelper.getCurrentDate();


      PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);


      final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
      // Node order matters: the jobs and the expected table refer to these nodes by list index.
      myNodes.add( PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
      // The first node's prim name is used as the container name for the per-application caps and
      // the job lists below.
      final PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();
      
      List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
      final int controlCycleLength = 300;
      List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
      // Every node is permitted, so no job is kept off any node by this list.
      for (CntrInstance i : myNodes)
      {
        permittedNodes.add(i.getInstName().toString());
      }
      JobForPlacementImpl j1 = PlacementTestHelper.createGenericJob("1", "1", 10000L, 360000L, 100.0f, 4.0f, myNodes.get(3), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacementImpl j2 = PlacementTestHelper.createGenericJob("2", "1", 5000L, 100000L, 80.0f, 4.0f, myNodes.get(0), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacementImpl j3 = PlacementTestHelper.createGenericJob("3", "1", 6000L, 200000L, 80.0f, 4.0f, myNodes.get(1), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacementImpl j4 = PlacementTestHelper.createGenericJob("4", "1", 7000L, 360000L, 100.0f, 4.0f, myNodes.get(2), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      // Job 5 is the only job given null where the others are given a node.
      JobForPlacementImpl j5 = PlacementTestHelper.createGenericJob("5", "1", 8000L, 480000L, 80.0f, 4.0f, null, permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacementImpl j6 = PlacementTestHelper.createGenericJob("6", "1", 9000L, 200000L, 80.0f, 4.0f, myNodes.get(4), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      
      // After these adds, myAppls index i holds the application for job i+1, and the expected
      // table uses these indices.
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j1) );
      // Caps this application at 1 instance in containers named nodeCntrName.
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j2) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j3) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j4) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j5) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j6) );
      
      // Nodes 0, 2 and 4 (created with 30.0f) each expect two applications, while nodes 1 and 3
      // (created with 10.0f) expect none. Application 4, built from job 5, is expected on node 0.
      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(2), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(4), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(4), 1);
      
      // A fresh placement instance is created per test, so no state carries over between runs.
      InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
      
      // The table is built over the same application and node lists as the expected table, so
      // their rows and columns line up.
      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
      
      expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
      
      pretextsHelper(rfp);
      
      System.out.println("DONE " + methodName + "()");
      System.out.flush();
    }

    public void test_LRJS_02()
    {
      System.out.flush();
      final String methodName = PlacementTestHelper.getMethodName();
      System.out.println("BEGIN " + methodName + "()");

      VSPLoggerConfig.createInstance(shortClassName, null, new java.io.File("logging.properties"));

      final Date currentTime = PlacementTestHelper.getCurrentDate();

      PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
      
      final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      final PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();
      // This one-entry cap is shared by both containers created below.
      final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
      maxInstsInCntr.put(nodeCntrName, 1);
      
      final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
      myCntrs.add( PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr) );
      myCntrs.add( PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr) );
      
      final List<Appl> myAppls = VSPGenericsHelpers.newArrayList(); //also ApplInstances are initialised below
      // The iterator hands out the containers in list order, tying application 0 to container 0
      // and application 1 to container 1. It must be advanced exactly twice, because a third
      // next() throws NoSuchElementException.
      Iterator<Cntr> myCntrsIt = myCntrs.iterator();
      myAppls.add( PlacementTestHelper.addAppl(map, 0.0f, 103.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)) );
      myAppls.add( PlacementTestHelper.addAppl(map, 0.0f, 99.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)) );
      // This runs before the jobs are added, so only the two container-hosted applications get the
      // minimum of 2. The expected table gives each of them exactly two nodes.
      for (Appl appl : myAppls) appl.setMinBLCIs(2);
      
      // From here on, myAppls indices 2, 3 and 4 hold the applications for jobs 1, 2 and 3.
      final int controlCycleLength = 300;
      List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
      for (CntrInstance i : myNodes)
      {
        permittedNodes.add(i.getInstName().toString());
      }
      JobForPlacement j1 = PlacementTestHelper.createGenericJob("1", "1", 20000L, 200000L, 100.0f, 4.0f, myNodes.get(3), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacement j2 = PlacementTestHelper.createGenericJob("2", "1", 10000L, 100000L, 80.0f, 4.0f, myNodes.get(0), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));

      JobForPlacement j3 = PlacementTestHelper.createGenericJob("3", "1", 20000L, 200000L, 80.0f, 4.0f, null, permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j1) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j2) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j3) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);

      // Both containers and their application instances start on node 0. Together with the
      // instances added below, they form the starting placement.
      List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
      List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

      dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts );
      dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts );

      myApplInsts.add( PlacementTestHelper.addApplInst(map, myAppls.get(2), myNodes.get(0)) );

      myApplInsts.add( PlacementTestHelper.addApplInst(map, myAppls.get(3), myNodes.get(1)) );

      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
      
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(2), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
      // Application 2 starts on node 0 but is expected to move to node 3.
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(3), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(1), 1);
      // Application 4 comes from job 3, which was given null for its node and has no starting
      // instance. It is expected on node 3.
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);
      
      InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
      
      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
      
      expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
      
      pretextsHelper(rfp);
      
      System.out.println("DONE " + methodName + "()");
      System.out.flush();
    }

  public void test_LRJS_03()
    {
      System.out.flush();
      final String methodName = PlacementTestHelper.getMethodName();
      System.out.println("BEGIN " + methodName + "()");

      VSPLoggerConfig.createInstance(shortClassName, null, new java.io.File("logging.properties"));

      final Date currentTime = PlacementTestHelper.getCurrentDate();

      PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

      final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      myNodes.add( PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
      final PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();
      final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
      maxInstsInCntr.put(nodeCntrName, 1);

      final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
      myCntrs.add( PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr) );
      myCntrs.add( PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr) );

      // Unlike the previous test, no minimum node count is set on these applications.
      final List<Appl> myAppls = VSPGenericsHelpers.newArrayList(); //also ApplInstances are initialised below

      Iterator<Cntr> myCntrsIt = myCntrs.iterator();

      myAppls.add( PlacementTestHelper.addAppl(map, 0.0f, 103.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)) );

      myAppls.add( PlacementTestHelper.addAppl(map, 0.0f, 99.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)) );


      final int controlCycleLength = 300;
      List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
      for (CntrInstance i : myNodes)
      {
        permittedNodes.add(i.getInstName().toString());
      }
      JobForPlacement j1 = PlacementTestHelper.createGenericJob("1", "1", 20000L, 200000L, 100.0f, 4.0f, myNodes.get(3), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));
      JobForPlacement j2 = PlacementTestHelper.createGenericJob("2", "1", 10000L, 100000L, 80.0f, 4.0f, myNodes.get(0), permittedNodes, 0L, currentTime, VSPGenericsHelpers.newArrayList( nodeCntrName.toString() ));

      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j1) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      myAppls.add( PlacementTestHelper.addAppl(map, controlCycleLength, j2) );
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);


      List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
      List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

      dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts );
      dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts );

      myApplInsts.add( PlacementTestHelper.addApplInst(map, myAppls.get(2), myNodes.get(0)) );

      myApplInsts.add( PlacementTestHelper.addApplInst(map, myAppls.get(3), myNodes.get(1)) );

      // Application 3 starts with instances on nodes 1 and 2, but the expected table keeps it only
      // on node 2.
      myApplInsts.add( PlacementTestHelper.addApplInst(map, myAppls.get(3), myNodes.get(2)) );


      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

      // Application 0 starts on node 0 but is expected on nodes 1 and 3.
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(3), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(0), 1);
      PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);

      InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

      Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

      expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

      pretextsHelper(rfp);

      System.out.println("DONE " + methodName + "()");
      System.out.flush();
    }

}
