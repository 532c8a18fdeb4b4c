package com.ibm.apc.brain.junit;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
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
	 * The part after the last dot, so "a.b.BrainTest" gives "BrainTest". A name with no dot is
	 * kept whole, because lastIndexOf returns -1 and the substring then starts at 0.
	 */
	private final static String shortClassName = BrainTest.fullClassName.substring(BrainTest.fullClassName
			.lastIndexOf('.') + 1);

	/**
	 * Places ten applications, each needing at least two nodes, with one
	 * forbidden collocation, and checks the result against the expected
	 * placement.
	 */
	public void test_TRANS_05() {
		// Flushing first keeps output from earlier tests from mixing into this test's BEGIN line.
		System.out.flush();
		// The name is taken before any output, so the BEGIN and DONE lines carry the same name.
		final String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");

		// The logger is named after the short class name. The relative path resolves against the
		// working directory of the test run.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// Add nodes (containers).
		List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
		myNodes.add(PlacementTestHelper.addBLCI(map, 30F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 10F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 10F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 10F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 20F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 40F, 100F));
		myNodes.add(PlacementTestHelper.addBLCI(map, 30F, 100F));

		// Add container types.
		PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
		// This limit applies only to the type of the first node. The same map is handed to all ten
		// container types, so none of them may have more than one instance on a node of that type.
		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, Integer.valueOf(1));
		List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		myCntrs.add(PlacementTestHelper.addCntr(map, 12F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 8F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16F, 0F, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(map, 16F, 0F, maxInstsInCntr));

		// Add application types.
		List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
		// One iterator is shared across the ten calls, so application i gets container type i only
		// because of this call order. An eleventh call would throw NoSuchElementException, because
		// there are only ten container types.
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 183F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 191F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 123F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 96F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 127F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 75F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 106F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 33F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 38F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		myAppls.add(PlacementTestHelper.addAppl(map, 0F, 98F, VSPGenericsHelpers
				.newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
		for (Appl appl : myAppls)
			appl.setMinBLCIs(2);

		// Add collocation restrictions.
		CollocationRestrictionsImpl cra = new CollocationRestrictionsImpl();
		// Both applications in this pair start out together on node 0, so the initial map already
		// breaks this restriction, and the placement must separate them. The expected table keeps
		// application 8 on node 0 and moves application 3 to nodes 2 and 5.
		cra.forbidCollocation(myAppls.get(3).getName(), myAppls.get(8).getName());
		map.setCollocationRestrictions(cra);

		// Add container and application instances.
		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		PlacementTestHelper.CntrAndApplInsts caai;

		// Each instance pairs container type i with application i, the same pairing used when the
		// application types were built. Node 0 starts with applications 3 and 8, node 2 with
		// applications 1 and 5, and so on.
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes
				.get(0));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(8), myAppls.get(8), myNodes
				.get(0));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes
				.get(1));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes
				.get(2));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes
				.get(2));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes
				.get(3));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes
				.get(4));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes
				.get(4));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes
				.get(5));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes
				.get(6));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes
				.get(6));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes
				.get(7));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes
				.get(7));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes
				.get(8));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(9), myAppls.get(9), myNodes
				.get(8));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes
				.get(9));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);
		caai = PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes
				.get(9));
		dealWithLists(caai, myDCcntrInsts, myApplInsts);

		// Create a table for the placement correctness test tool.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper
				.createEmptyOutput(myAppls, myNodes);

		// Add the expected support state to the table.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(4), 1);
		// Every entry expects one instance. Applications 2, 8 and 9 each appear on only one node,
		// even though every application was given a minimum of two.
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(9), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(5), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(8), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(0), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(4), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(9), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(3), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(6), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(0), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(7), 1);

		// Perform placement.
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// Create a table of the actual solution to check against the table of
		// what is believed to be a valid, correct solution.
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper
				.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

		// Check
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

		// Additional tests:
		pretextsHelper(rfp);

		System.out.println("DONE " + methodName + "()");
		// Flushing here keeps this test's output together before the next test starts printing.
		System.out.flush();
	}
}
