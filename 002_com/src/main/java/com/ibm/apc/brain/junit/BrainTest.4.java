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
 * A JUnit 3 TestCase, so every public void method whose name starts with "test" is run by
 * reflection.
 */
public class BrainTest extends TestCase {

	// simple class name, without the package
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	public void test_TRANS_04() {
		// Flushing first keeps earlier buffered output from landing after the BEGIN line.
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();

		System.out.println("BEGIN " + methodName + "()");
		// The properties file is resolved against the working directory the test is started from.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		Date currentTime = PlacementTestHelper.getCurrentDate();

		// create empty placemap
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// node BL containers
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		// Instances and expected output pick nodes by index 0 to 9. Inserting or reordering here
		// moves them to different nodes.
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 10, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100));
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100));

		// Only the first node's prim name is used. The limit of 1 below is keyed on that name
		// alone.
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();

		// node Node containers
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, Integer.valueOf(1));

		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// Every container gets the same maxInstsInCntr map object. The containers are later picked
		// by index 0 to 24, so their order matters.
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr));

		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr));

		// Applications
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		// Each appl takes the next container from this iterator, so appl i is always bound to
		// container i. There are exactly 25 containers and 25 appls; one more appl would make
		// next() throw NoSuchElementException, and reordering either list silently re-pairs them.
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 54, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 40, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 52, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 34, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 68, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 45, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 3, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 14, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 61, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 22, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 29, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 21, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 30, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 60, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 38, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 14, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 47, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 76, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		// Appls 18 to 24 all pass 0 here, and none of them gets an instance in the expected table.
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 0, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(),
				Integer.valueOf(1))));

		// cntr and appl instances
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		// Every call uses the same index for container and appl, so an instance of appl k always
		// runs in container k. The third argument picks the node from myNodes by position.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(9), myAppls.get(9), myNodes.get(0)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(10), myAppls.get(10), myNodes.get(0)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(1)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(15), myAppls.get(15), myNodes.get(2)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes.get(3)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(4)),
				myDCcntrInsts, myApplInsts);
		// Index 4 is started on two nodes, 4 here and 8 further down. Index 16 is likewise started
		// on nodes 7 and 9.
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(4)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(11), myAppls.get(11), myNodes.get(4)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(12), myAppls.get(12), myNodes.get(5)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(6)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(8), myAppls.get(8), myNodes.get(7)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(14), myAppls.get(14), myNodes.get(7)),
				myDCcntrInsts, myApplInsts);

		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(7)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(8)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(8)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(8)),
				myDCcntrInsts, myApplInsts);
		dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(9)),
				myDCcntrInsts, myApplInsts);

		// The expected table and the actual table are both built from the same myAppls and myNodes
		// lists, so their rows and columns line up for the comparison.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

		// Add manually correct placement to output
		// myAppls.get(17) -- instances on nodes myNodes.get(3) and myNodes.get(2)
		// myAppls.get(18-24) -- no instances on nodes

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(4), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(4), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(3), 1);
		// Appl 8 starts only on node 7. The expected table also puts it on node 5, so the placer
		// has to add an instance there.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(5), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(7), 1);

		// Appls 9 and 10 both start on node 0 and are expected to stay there.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(0), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(10), myNodes.get(0), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(11), myNodes.get(4), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(12), myNodes.get(5), 1);
		// Appl 13 has no starting instance at all. It is expected on node 2.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(13), myNodes.get(2), 1);
		// Appl 14 starts only on node 7. Like appl 8, it is expected to gain node 5.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(14), myNodes.get(5), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(14), myNodes.get(7), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(15), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(16), myNodes.get(7), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(16), myNodes.get(9), 1);
		// Appl 17 has no starting instance. It is expected on both node 3 and node 2.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(17), myNodes.get(3), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(17), myNodes.get(2), 1);

		// run the placer
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// Create placement result table from map
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(),
				myAppls, myNodes);

		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);

		// This line is reached only when the comparison calls above return without throwing.
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}
}
