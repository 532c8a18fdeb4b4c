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

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * JUnit 3 test case: each test_ method builds a four-node PlaceMap, runs the placement engine once
 * and compares its output with a hand-built table of instance counts per application and node.
 */
public class BrainTest extends TestCase {

	/**
	 * Keeps only the text after the last '.', so "a.b.BrainTest" becomes "BrainTest"; with no '.',
	 * lastIndexOf gives -1 and the whole name is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

public void test_LRJS_04() {

		// Flushing before BEGIN and after DONE keeps each test's console lines together with its
		// own output.
		System.out.flush();

		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		// The relative File resolves against the working directory the tests run from.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		/*
		 * The cluster will consist of 4 nodes and two containers. We will have 3 applications: one at priority 103 built on container A, one at
		 * priority 99 built on container B, and one long-running job.
		 */

		Date currentTime = PlacementTestHelper.getCurrentDate();

		// Create the cluster
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// Add to the cluster the four nodes (BLCIs), each with SLL of 100 and
		// rlimit of 20.
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		// The order of the nodes in myNodes is the index used by every later get(n) and by the
		// expected table, so reordering these calls changes what each check means.
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));

		// Take a quick look at one of the nodes to get its name.
		PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();

		// One entry, keyed by the node's PrimName rather than the per-node InstName used for
		// permittedNodes, sets a cap of one instance per node; both containers below share this
		// same map.
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntrName, 1); // the nodes are really the
												// containers

		// Now add two containers (i.e., jobclasses)
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// Index 0 in myCntrs pairs with application 0 below, and index 1 with application 1.
		myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.00f, maxInstsInCntr));
		// position 0

		myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.00f, maxInstsInCntr));
		// position 1

		// Now add two applications built on the two containers, one for A at
		// priority 103, and the other for B at priority 99.
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		// Each next() binds the next container in insertion order to one application; a third call
		// would throw NoSuchElementException.
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 103.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 0

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 99.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 1

		for (Appl appl : myAppls) {
			// With a minimum of two, the expected output keeps A on two nodes: it starts on three
			// (nodes 0, 1 and 2) and gives up node 2.
			appl.setMinBLCIs(2);
		}

		int controlCycleLength = 300;

		// In order that all potential jobs to be included, we need to build
		// the list of their permitted nodes here from the complete cluster
		// nodes list.
		List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
		// Instance names of all four nodes, so no node is left out of the job's permitted list.
		for (CntrInstance i : myNodes) {
			permittedNodes.add(i.getInstName().toString());
		}

		// Create test job.
		JobForPlacement j1 = PlacementTestHelper.createGenericJob("1", "1", 20000, 200000, 100.0f, 4.0f, null, permittedNodes, 0, currentTime,
				VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		// position 2

		myAppls.add(PlacementTestHelper.addAppl(map, 300, j1));
		// The last element is the application just created for the job; this caps it at one
		// instance per node.
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);

		// Add instances of the first container on the first three nodes and of the
		// second container on the third and fourth node.
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

		// Starting layout: A on nodes 0, 1 and 2, B on nodes 2 and 3.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts); // 0 on A
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts); // 0 on A
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(2)), myDCcntrInsts, myApplInsts); // 0 on A
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(2)), myDCcntrInsts, myApplInsts); // 1 on B
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(3)), myDCcntrInsts, myApplInsts); // 1 on B

		// Create the allegedly correct answers, to be compared to the actual
		// answers once they're complete.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls,
				myNodes);

		// Expected: A shrinks from three instances to its minimum of two, B stays on nodes 2 and
		// 3, and the job takes node 2 beside B.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);

		// All setup must be done before this call; the comparison below reads only
		// rfp.getOutMap().
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// Check the actual answers -- by using the map above; it should
		// match the allegedly correct answers

		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(),
				myAppls, myNodes);
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		System.out.println("DONE " + methodName + "()");

		System.out.flush();

	}

public void test_LRJS_05() {

		System.out.flush();

		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");

		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		/*
		 * The cluster will consist of 4 nodes and two containers. We will have 5 applications: two built on containers A and B, and three
		 * long-running jobs.
		 */

		Date currentTime = PlacementTestHelper.getCurrentDate();

		// Create the cluster
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// Add to the cluster the four nodes (BLCIs), each with SLL of 100 and
		// rlimit of 20.
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));

		// Take a quick look at one of the nodes to get its name.
		PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();

		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntrName, 1); // the nodes are really the
												// containers

		// Now add two containers (i.e., jobclasses)
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.00f, maxInstsInCntr));
		// position 0

		myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.00f, maxInstsInCntr));
		// position 1

		// Now add two applications built on the two containers, both at
		// priority 111.
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 111.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 0

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 111.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 1

		// Require at least two BLCIs for each of the two applications.
		for (Appl appl : myAppls) {
			appl.setMinBLCIs(2);
		}

		int controlCycleLength = 300;

		// In order that all potential jobs to be included, we need to build
		// the list of their permitted nodes here from the complete cluster
		// nodes list.
		List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
		for (CntrInstance i : myNodes) {
			permittedNodes.add(i.getInstName().toString());
		}

		// Create test jobs; the first two are already running on the second node.
		int next = 3;
		// Job 1 sits on node 1 with next * 300 = 900 as its ninth argument; its consumed CPU is
		// next * 50 * 300 = 45000, three periods of 300 at the rate 50 passed as the fifth
		// argument.
		JobForPlacement j1 = PlacementTestHelper.createGenericJob("1", "1", 40000, 200000, 50, 4.0f, myNodes.get(1), permittedNodes, next * 300,
				currentTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		((JobForPlacementImpl) j1).setCpuTimeConsumedSoFar(next * 50 * 300);
		JobForPlacement j2 = PlacementTestHelper.createGenericJob("2", "1", 40000, 200000, 50, 4.0f, myNodes.get(1), permittedNodes, next * 300,
				currentTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		((JobForPlacementImpl) j2).setCpuTimeConsumedSoFar(next * 50 * 300);
		// Job 3 has no node and 0 in the ninth argument, so it is the only job not yet running.
		JobForPlacement j3 = PlacementTestHelper.createGenericJob("3", "1", 40000, 100000, 100, 4.0f, null, permittedNodes, 0, currentTime,
				VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));

		// Applications 2, 3 and 4 are jobs 1, 2 and 3 in this order; the expected table below
		// refers to them by these indexes.
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j1));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j2));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j3));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);

		// Add one instance of each container on node 0, plus an instance of
		// the first job there
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

		// Starting layout: A and B each on node 0 only, plus job 1 on node 0.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts); // 0 on A
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts); // 1 on B
		myApplInsts.add(PlacementTestHelper.addApplInst(map, myAppls.get(2), myNodes.get(0)));

		// Create the allegedly correct answers, to be compared to the actual
		// answers once they're complete.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls,
				myNodes);

		// Expected: A on nodes 0 and 2, B on nodes 0, 1 and 3; jobs 1, 2 and 3 end on nodes 2, 1
		// and 3.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(2), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(1), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);

		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// Check the actual answers -- by using the map above; it should
		// match the allegedly correct answers

		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(),
				myAppls, myNodes);
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		System.out.println("DONE " + methodName + "()");

		System.out.flush();

	}

public void test_LRJS_06() {

		System.out.flush();

		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");

		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		/*
		 * The cluster will consist of 4 nodes and two containers. We will have 6 applications: two built on containers A and B, and four
		 * long-running jobs.
		 */

		Date currentTime = PlacementTestHelper.getCurrentDate();

		// Create the cluster
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// Add to the cluster the four nodes (BLCIs), each with SLL of 100 and
		// rlimit of 20.
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));

		// Take a quick look at one of the nodes to get its name.
		PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();

		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntrName, 1); // the nodes are really the
												// containers

		// Now add two containers (i.e., jobclasses)
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.00f, maxInstsInCntr));
		// position 0

		myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.00f, maxInstsInCntr));
		// position 1

		// Now add two applications built on the two containers, both at
		// priority 111.
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 111.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 0

		myAppls.add(PlacementTestHelper.addAppl(map, 0.0f, 111.0f, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		// position 1

		// Require at least two BLCIs for each of the two applications.
		for (Appl appl : myAppls) {
			appl.setMinBLCIs(2);
		}

		int controlCycleLength = 300;

		// In order that all potential jobs to be included, we need to build
		// the list of their permitted nodes here from the complete cluster
		// nodes list.
		List<String> permittedNodes = VSPGenericsHelpers.newArrayList();
		for (CntrInstance i : myNodes) {
			permittedNodes.add(i.getInstName().toString());
		}

		// Create test jobs; the first two are already running on the second
		// node and the fourth on the fourth node.
		int next = 3;
		// Declared as JobForPlacementImpl, so setCpuTimeConsumedSoFar needs no cast here, unlike
		// in test_LRJS_05.
		JobForPlacementImpl j1 = PlacementTestHelper.createGenericJob("1", "1", 20000, 200000, 50, 4.0f, myNodes.get(1), permittedNodes, next * 300,
				currentTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		// next * 50 * 300 = 45000, three periods of 300 at the rate 50 given to j1.
		j1.setCpuTimeConsumedSoFar(next * 50 * 300);

		JobForPlacementImpl j2 = PlacementTestHelper.createGenericJob("2", "1", 10000, 200000, 50, 4.0f, myNodes.get(1), permittedNodes, next * 300,
				currentTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		j2.setCpuTimeConsumedSoFar(next * 50 * 300);

		JobForPlacementImpl j3 = PlacementTestHelper.createGenericJob("3", "1", 20000, 100000, 100, 4.0f, null, permittedNodes, 0, currentTime,
				VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));

		JobForPlacementImpl j4 = PlacementTestHelper.createGenericJob("4", "1", 2000, 100000, 100, 4.0f, myNodes.get(3), permittedNodes, next * 300,
				currentTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));

		j3.setCpuTimeConsumedSoFar(next * 100 * 300);

		// Applications 2 to 5 are jobs 1 to 4 in this order, matching the indexes used in the
		// expected table.
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j1));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j2));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j3));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		myAppls.add(PlacementTestHelper.addAppl(map, 300, j4));
		myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);

		// Add one instance of each container on node 0, plus an instance of
		// the first job there
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

		// Starting layout: A and B each on node 0 only, plus job 1 on node 0.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts); // 0 on A

		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts); // 1 on B
		myApplInsts.add(PlacementTestHelper.addApplInst(map, myAppls.get(2), myNodes.get(0)));

		// Create the allegedly correct answers, to be compared to the actual
		// answers once they're complete.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls,
				myNodes);

		// Expected: A on nodes 0 and 3, B on nodes 0 and 2; job 1 on node 3, job 2 on node 2, job
		// 4 on node 1, and no entry is added for application 4.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(3), 1); // 0 on A
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1); // 1 on B
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(3), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);

		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// Check the actual answers -- by using the map above; it should
		// match the allegedly correct answers

		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(),
				myAppls, myNodes);
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		System.out.println("DONE " + methodName + "()");

		System.out.flush();

	}

}
