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

// Placement test cases. Each test builds a small map of nodes, containers and
// applications, runs the placer, and checks the output.
public class BrainTest extends TestCase {
	
	/**
	 * Keeps the part after the last '.', so "a.b.C" gives "C"; with no '.', lastIndexOf returns -1
	 * and the whole string is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	// binary appls
	public void test_TRANS_BINARY_03() {
		// Flushing first keeps output from an earlier test ahead of this test's BEGIN line.
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		// Logging is set up inside each test rather than once per class, so a single test run
		// alone still has it. The properties file is resolved against the working directory.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
		
		// add all blest container insts (nodes) to map
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		// The trailing index comments must match insertion order, because myNodes.get(n) and the
		// expected table below refer to nodes by position.
		myNodes.add(PlacementTestHelper.addBLCI(map,  30f, 100f));	// 0
		myNodes.add(PlacementTestHelper.addBLCI(map,  20f, 100f));	// 1
		myNodes.add(PlacementTestHelper.addBLCI(map,  40f, 100f));	// 2
		myNodes.add(PlacementTestHelper.addBLCI(map,  40f, 100f));	// 3
		
		// create map for max number of instances of any appl allowed in each container
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
		// A tree map needs comparable keys, so PrimName must be comparable or the put below fails.
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, 1);	// only one container inst per appl on any given node

		// add all containers to map
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// Every container gets the same limit map, so each allows one instance per node.
		myCntrs.add(PlacementTestHelper.addCntr(map,  4f, 0f, maxInstsInCntr));	// 0
		myCntrs.add(PlacementTestHelper.addCntr(map, 12f, 0f, maxInstsInCntr));	// 1
		myCntrs.add(PlacementTestHelper.addCntr(map,  8f, 0f, maxInstsInCntr));	// 2
		myCntrs.add(PlacementTestHelper.addCntr(map,  8f, 0f, maxInstsInCntr));	// 3
		myCntrs.add(PlacementTestHelper.addCntr(map, 12f, 0f, maxInstsInCntr));	// 4
		myCntrs.add(PlacementTestHelper.addCntr(map, 16f, 0f, maxInstsInCntr));	// 5
		myCntrs.add(PlacementTestHelper.addCntr(map,  8f, 0f, maxInstsInCntr));	// 6

		// add all appls to map
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		// The iterator is consumed once per appl, in order, so appl n is bound to container n.
		// Adding an appl without a container shifts every later pairing, and one appl too many
		// makes next() throw NoSuchElementException. Here seven appls consume exactly seven
		// containers.
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		// binary appls
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0, 90, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 0
		// The expected table places appl 1 on two nodes, 1 and 3, so its limits are raised just
		// below. The setters must run before place(map).
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0,110, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 1
		// allow appl 1 up to 5 BLCIs and 5 instances overall
		myAppls.get(1).setMaxBLCIs(5);							
		myAppls.get(1).setMaxOverall(5);
		
		// Appl 2 gets no starting instance below, so its placement on node 2 is wholly the
		// placer's choice.
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0, 80, 4, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 2
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0, 40, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 3
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0, 20, 2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 4
		myAppls.add(PlacementTestHelper.addApplBinary(map,  0, 20, 3, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 5
		// closed-loop appl
		myAppls.add(PlacementTestHelper.addApplClosedLoop(map,  0, 80,  0f, 0.6f, 0.8f, 0.2f,
									VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 6

		// add the current container and appl instances on the nodes
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		// These pairs set the starting layout. Node 0 starts with appls 0 and 4, node 2 with appls
		// 5 and 6, and node 3 with appls 3 and 6.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(3)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(0)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		// Container 6 is used for two instances of appl 6, one on node 2 and one on node 3. This
		// keeps to the one-per-node limit.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(3)), myDCcntrInsts, myApplInsts);

		// Expected result, keyed by appl name, then by node instance name, mapping to an instance
		// count.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement;
		// Built only after all appls and nodes are added, since its rows and columns come from
		// these lists.
		allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);	// size output same as sizes of caller's vectors

		// Appl 0 is expected to stay on node 0.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);	// 0
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);	// 1
		// Appl 1 keeps its instance on node 1 and gains a second one on node 3.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1);	// 1
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);	// 2
		// Appl 3 is expected to stay on node 3.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);	// 3
		// Appl 4 starts on node 0 but is expected on node 3, so this test expects one move.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);	// 4
		// Appl 5 is expected to stay on node 2.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(2), 1);	// 5
		// expect appl 6 on nodes 2 and 3
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(2), 1);	// 6
		// Both starting instances of appl 6 are expected to remain where they are.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(3), 1);	// 6

		// now run it
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
		
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement;
		// Built against the same appl and node lists as the expected table, so the two tables line
		// up cell by cell.
		actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
		
		// Compares the expected table with the placer's output; pretextsHelper then receives the
		// whole result.
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		
		// The DONE line appears only if no assertion above has failed.
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}

	
	// shared appls with black-box VMs; every appl is expected to stay where it is
	public void test_VIRT_SHARES_00() {
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// Set on the map's config before placement, so the placer runs with black-box VMs switched
		// on. The expected table below assumes it.
		map.getConfig().BLACK_BOX_VMS().setValue(true);

		// add all blest container insts (nodes) to map
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));	// 0
		myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));	// 1
		myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));	// 2
		myNodes.add(PlacementTestHelper.addBLCI(map, 100f, 100f));	// 3
		
		// create map for max number of instances of any appl allowed in each container
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, 1);	// only one container inst per appl on any given node

		// add all containers to map
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// All six containers are the same size, so the expected layout is shaped only by the appl
		// values and the starting layout.
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 0
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 1
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 2
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 3
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 4
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 5

		// add all appls to map
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		// shared appls
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 40, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 0
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 1
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 2
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 3
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 4
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 5

		// add the current container and appl instances on the nodes
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		// Starting layout: node 0 holds appl 0, node 1 holds appl 1, node 2 holds appls 2 and 3,
		// and node 3 holds appls 4 and 5.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(3)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3)), myDCcntrInsts, myApplInsts);

		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement;
		allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);	// size output same as sizes of caller's vectors

		// The expected table repeats the starting layout exactly, so any move by the placer fails
		// the test.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);	// 0
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);	// 1
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);	// 2
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);	// 3
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);	// 4
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);	// 5

		// now run it
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
		
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement;
		actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
		
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}
	
	
	// shared appls with black-box VMs; every appl is expected to stay where it is
	public void test_VIRT_SHARES_01() {
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		map.getConfig().BLACK_BOX_VMS().setValue(true);

		// add all blest container insts (nodes) to map
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		myNodes.add(PlacementTestHelper.addBLCI(map,  100f, 100f));	// 0
		myNodes.add(PlacementTestHelper.addBLCI(map,  100f, 100f));	// 1
		myNodes.add(PlacementTestHelper.addBLCI(map,  100f, 100f));	// 2
		myNodes.add(PlacementTestHelper.addBLCI(map,  100f, 100f));	// 3
		
		// create map for max number of instances of any appl allowed in each container
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, 1);	// only one container inst per appl on any given node

		// add all containers to map
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 0
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 1
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 2
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 3
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 4
		myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));	// 5

		// add all appls to map
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		// shared appls
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 0
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 1
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 2
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 3
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 40, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 4
		myAppls.add(PlacementTestHelper.addApplShares(map, 0, 80, 0, 1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));	// 5

		// add the current container and appl instances on the nodes
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(1)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(2)), myDCcntrInsts, myApplInsts);
		// Node 0 now starts with appls 0 and 4, and appl 5 is alone on node 3.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(0)), myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(3)), myDCcntrInsts, myApplInsts);

		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement;
		allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);	// size output same as sizes of caller's vectors

		// As in test 00, the expected table equals the starting layout, so nothing may move.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);	// 0
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);	// 1
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);	// 2
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);	// 3
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);	// 4
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(3), 1);	// 5

		// now run it
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
		
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement;
		actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
		
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}
}
