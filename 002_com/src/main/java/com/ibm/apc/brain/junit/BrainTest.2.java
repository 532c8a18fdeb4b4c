package com.ibm.apc.brain.junit;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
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
	 * Keeps the text after the last dot; "a.b.C" gives "C", and a name with no dot stays whole
	 * because lastIndexOf returns -1.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * Builds a scenario of nodes, containers and applications, runs the placer and compares the result with the
	 * expected placement.
	 */
	public void test_TRANS_01() {
		System.out.flush(); // flush anything left over
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		// A relative File resolves against the working directory, so the test depends on where it
		// is launched from.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
		// One timestamp is taken and shared so the map is built against a single point in time.
		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		/* ---------------------------------------- 10 BLCI's ---------------------------------------- */

		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		// The trailing index comments match list positions, and the expected placement refers to
		// nodes by index. Reordering or inserting nodes silently changes what the test expects.
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100)); // 0
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100)); // 1
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100)); // 2
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100)); // 3
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100)); // 4
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100)); // 5
		myNodes.add(PlacementTestHelper.addBLCI(map, 10, 100)); // 6
		myNodes.add(PlacementTestHelper.addBLCI(map, 30, 100)); // 7
		myNodes.add(PlacementTestHelper.addBLCI(map, 20, 100)); // 8
		myNodes.add(PlacementTestHelper.addBLCI(map, 40, 100)); // 9

		// The cap is keyed by the first node's prim name only, and the same map is passed to every
		// container below.
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, 1);

		/* ---------------------------------------- 25 CNTR's ---------------------------------------- */

		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// Containers are paired with applications by position through the iterator further down,
		// so their order here must stay aligned with the application list.
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 0
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 1
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 2
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 3
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 4
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 5
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr)); // 6
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 7
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 8
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr)); // 9
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 10
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 11
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 12
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 13
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 14
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr)); // 15
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 16
		myCntrs.add(PlacementTestHelper.addCntr(map, 12, 0, maxInstsInCntr)); // 17
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 18
		myCntrs.add(PlacementTestHelper.addCntr(map, 16, 0, maxInstsInCntr)); // 19
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 20
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 21
		myCntrs.add(PlacementTestHelper.addCntr(map, 8, 0, maxInstsInCntr)); // 22
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 23
		myCntrs.add(PlacementTestHelper.addCntr(map, 4, 0, maxInstsInCntr)); // 24

		/* ---------------------------------------- 25 APPL's ---------------------------------------- */

		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		// Each application takes the next container, so application i is bound to container i. The
		// 25 next() calls below match the 25 containers exactly, and one more would throw
		// NoSuchElementException.
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 54, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 40, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 52, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 34, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 68, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 45, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 3, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 14, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 61, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 22, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 29, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 21, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 30, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 60, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 38, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 14, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 47, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 76, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 44, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 64, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 12, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 51, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 9, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 25, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(map, 0, 76, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

		// Both the expected and the actual table are built from the same application and node
		// lists, so they can be compared cell by cell.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(
				myAppls,
				myNodes);
		// Every count is 1 because every application asks for one instance of its container.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(2), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(5), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(5), 1);

		// Containers 5, 6, 7 and 11 have first values 4+12+16+8=40, equal to the first value node
		// 9 was created with.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(9), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(9), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(9), 1);

		// Containers 8 and 9 have first values 16+12=28, against 30 for node 0.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(0), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(0), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(10), myNodes.get(3), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(11), myNodes.get(9), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(12), myNodes.get(7), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(13), myNodes.get(3), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(14), myNodes.get(3), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(15), myNodes.get(7), 1);

		// Containers 16 and 17 have first values 8+12=20, equal to node 1's first value.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(16), myNodes.get(1), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(17), myNodes.get(1), 1);

		// Together with application 23 on the same node, containers 18 and 23 have first values
		// 16+4=20, equal to node 4's first value.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(18), myNodes.get(4), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(19), myNodes.get(8), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(20), myNodes.get(6), 1);

		// unplaced 21 and 22

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(23), myNodes.get(4), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(24), myNodes.get(8), 1);

		// The placer works on the whole scenario built above, and only its output map is checked.
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
		// The output is reshaped into the same application-by-node table as the expected
		// placement, so any extra node or application in the output is outside the comparison.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(
				rfp.getOutMap(),
				myAppls,
				myNodes);
		// The expected table goes first and the actual table second.
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
		pretextsHelper(rfp);
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}

}
