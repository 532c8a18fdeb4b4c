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

// Placement tests: each builds a scenario, runs placement and checks the output.
public class BrainTest extends TestCase {
	private static final String fullClassName =
		BrainTest.class.getName();

	/**
	 * Takes the text after the last dot, e.g. "com.ibm.apc.brain.junit.BrainTest" gives
	 * "BrainTest"; a name with no dot is kept whole, since lastIndexOf gives -1.
	 */
	private static final String shortClassName =
		fullClassName.substring(
			fullClassName.lastIndexOf('.') + 1);
	
	public void test_TRANS_00() {
		// Flushing before and after keeps earlier buffered output from mixing into this test's
		// BEGIN and DONE markers.
		System.out.flush();
		
		final String methodName = 
		PlacementTestHelper.getMethodName();
		
		System.out.println("BEGIN " + methodName + "()");
	
		// The relative path is resolved against the JVM working directory, so the test must be
		// launched from the directory holding logging.properties.
		VSPLoggerConfig.createInstance(
			shortClassName,
			null,
			new File("logging.properties"));
	    
		// One timestamp is captured up front and handed to the map builder, so the whole scenario
		// shares a single instant.
		final Date currentTime =					
			PlacementTestHelper.getCurrentDate();
		
		final PlaceMap map =
			PlacementTestHelper.createEmptyMap(
				null,
				currentTime);
		
		final List<CntrInstance> myNodes =
			VSPGenericsHelpers.newArrayList();
	
		// Nodes are added in a fixed order; the expected output below refers to them by list
		// index.
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			30,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			20,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			40,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			30,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			20,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			40,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			10,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			30,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			20,
			100));
	
		myNodes.add(
			PlacementTestHelper.addBLCI(
			map,
			40,
			100));
		
		// The key is the prim name of the first node only; each container below gets the limit 1
		// for that name.
		final PrimName<PrimCntr> nodeCntr =
			myNodes.iterator().next().getPrimName();
	
	    // This one map instance is passed to every addCntr call, so editing it after the
	    // containers exist may affect all of them.
	    final Map<
	    	PrimName<PrimCntr>,
	    	Integer> maxInstsInCntr =
	    		VSPGenericsHelpers.newTreeMap();
	    
		maxInstsInCntr.put(
			nodeCntr,
			1);
	
		final List<Cntr> myCntrs =
			VSPGenericsHelpers.newArrayList();
		
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			12,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			12,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			12,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			12,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			16,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			8,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
	
		myCntrs.add(
			PlacementTestHelper.addCntr(
			map,
			4,
			0,
			maxInstsInCntr));
		
	    final List<Appl> myAppls =
	    	VSPGenericsHelpers.newArrayList();

		// One iterator is shared by all application builders, so the Nth application is tied to
		// the Nth container. There are 25 of each, so adding one more application without a
		// matching container makes next() throw NoSuchElementException.
		final Iterator<Cntr> myCntrsIt =
			myCntrs.iterator();
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			54,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));
	
		myAppls.add(
			PlacementTestHelper.addAppl(
			map,
			0,
			0,
			VSPGenericsHelpers.newHashMap(
				myCntrsIt.next().getName(),
				1)));

		final Map<
			PrimName<PrimAppl>,
			Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
				PlacementTestHelper.createEmptyOutput(
					myAppls,
					myNodes);

		// Only the first application has a nonzero fourth argument (54), and the expected table
		// places just that one, once, on myNodes.get(2), the third node added (the one built with
		// 40). Reordering the node additions changes which node this index points at.
		PlacementTestHelper.addToOutput(
			allegedlyCorrectPlacement,
			myAppls.get(0),
			myNodes.get(2),
			1);
		
		// Placement runs on the fully built map, so every node, container and application must be
		// added before this call.
		final InAndOutPlaceMaps rfp =
			PlacementFactory.getInstance().createInstance().place(
				map);
		
		// The actual table is built from the same myAppls and myNodes lists as the expected one,
		// so both are keyed the same way and can be compared entry by entry.
		final Map<
			PrimName<PrimAppl>,
			Map<PrimInstName<PrimCntr>,Integer>> actualPlacement =
				PlacementTestHelper.createTableFromMap(
					rfp.getOutMap(),
					myAppls,
					myNodes);
		
		expectedOutputHelper(
			allegedlyCorrectPlacement,
			actualPlacement);
		
		pretextsHelper(
			rfp);
		
		System.out.println("DONE " + methodName + "()");
		
		System.out.flush();
    }
}
