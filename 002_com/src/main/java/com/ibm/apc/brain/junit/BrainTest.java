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
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.apc.power.worker.PowerPerformanceOptFactory;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;
import com.ibm.vespa.util.math.VSPScalarFunction;
import com.ibm.apc.power.worker.PowerPerformanceOptTradeOffFactory;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.impl.artefacts.BLCIFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.utility.impl.UtilityFunctionLinear;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;
import java.util.Collection;
import java.util.Collections;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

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



	/**
	 * Keeps the text after the last dot; "a.b.C" gives "C", and a name with no dot stays whole
	 * because lastIndexOf returns -1.
	 */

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


    /**
     * Keeps only the text after the last '.', so "com.ibm.apc.brain.junit.BrainTest" becomes
     * "BrainTest". A name with no dot stays whole, because lastIndexOf returns -1 and -1 + 1 is 0.
     */

    public void test_TRANS_03() {
        // Flushed first so that earlier buffered output does not mix into this test's BEGIN line.
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println(new StringBuilder("BEGIN ").append(methodName).append("()").toString());
        // The relative path resolves against the working directory, so the test must run from the
        // directory that holds logging.properties.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
        // Ten nodes. Tests below refer to them by position 0 to 9, so their order here fixes what
        // each index means.
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        // The per-node limit is keyed by the prim name of the first node only.
        PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        // This one map object is passed to all 25 containers, so every container gets the same
        // limit of 1 under that key.
        maxInstsInCntr.put(nodeCntr, 1);
        List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // 25 containers, indices 0 to 24. Their order must match the 25 applications below one for
        // one.
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4.0F, 0.0F, maxInstsInCntr));
        // 25 applications. Each takes one entry from myCntrsIt, so the count must equal the
        // container count.
        List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        // The iterator moves in step with these calls, so application i is bound to container i.
        // Reordering, adding or dropping a line shifts every later binding and breaks the indices
        // used below. A 26th next() would throw NoSuchElementException.
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 54.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 40.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 52.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 34.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 68.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 45.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 3.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 14.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 61.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 22.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 29.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 21.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 30.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 60.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 38.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 14.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 47.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 76.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 44.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 64.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 12.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 51.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 9.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 25.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(PlacementTestHelper.addAppl(map, 0.0F, 76.0F, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
        // Each call pairs container i with application i, which matches the binding made above,
        // and puts them on one node. Containers 4, 16, 19 and 21 are placed twice, on two nodes
        // each. Containers 6, 7 and 24 start with no instance at all.
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(10), myAppls.get(10), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(23), myAppls.get(23), myNodes.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(15), myAppls.get(15), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(17), myAppls.get(17), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(19), myAppls.get(19), myNodes.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(9), myAppls.get(9), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(13), myAppls.get(13), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(21), myAppls.get(21), myNodes.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(11), myAppls.get(11), myNodes.get(4)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(12), myAppls.get(12), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(18), myAppls.get(18), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(22), myAppls.get(22), myNodes.get(5)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(6)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(8), myAppls.get(8), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(14), myAppls.get(14), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(7)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(20), myAppls.get(20), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(21), myAppls.get(21), myNodes.get(8)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(16), myAppls.get(16), myNodes.get(9)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(19), myAppls.get(19), myNodes.get(9)), myDCcntrInsts, myApplInsts);
        // The expected table differs from the starting placement in six spots. It drops the second
        // copies of application 4 (node 4), 16 (node 7) and 19 (node 2). It adds 6 on node 9, 7 on
        // node 2 and 24 on nodes 4 and 7. Application 21 keeps both nodes, 3 and 8. That leaves 27
        // instances instead of 26: three on every node except node 1, which has two, and node 6,
        // which has one.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(10), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(11), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(12), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(13), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(14), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(15), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(16), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(17), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(18), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(19), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(20), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(21), myNodes.get(3), 1);
        // A second entry for the same application adds a second node to it, so application 21 is
        // expected on both node 3 and node 8.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(21), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(22), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(23), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(24), myNodes.get(4), 1);
        // Application 24's container has no starting instance, so both of these nodes are new
        // placements the run must create.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(24), myNodes.get(7), 1);
        // The placement runs on the map that already holds the starting instances, so the test
        // checks the change from that state, not a placement from scratch.
        InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);
        // Only the listed applications and nodes are tabulated, so the comparison sees only these
        // 25 by 10 pairs.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println(new StringBuilder("DONE ").append(methodName).append("()").toString());
        System.out.flush();
    }



	// simple class name, without the package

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



	/**
	 * The part after the last dot, so "a.b.BrainTest" gives "BrainTest". A name with no dot is
	 * kept whole, because lastIndexOf returns -1 and the substring then starts at 0.
	 */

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




    public void test_TRANS_06() {
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The properties file is resolved relative to the working directory the test runs in.
        VSPLoggerConfig.createInstance(shortClassName, null, new File(
            "logging.properties"));

        // create an empty placement map
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

        // add 10 nodes of type BL with capacities (cpu,mem) {30,100},
        // {10,100}, {30,100}, {10,100}, {30,100}, {10,100}, {30,100},
        // {20,100}, {40,100}, {30,100}
        List<CntrInstance> dummyNodes = VSPGenericsHelpers.newArrayList();
        // Indexes are zero-based while the comments count from 1, so Node 3 is dummyNodes.get(2)
        // and Appl 1 is dummyAppls.get(0). The placement calls below address nodes by index, so
        // the order of these adds fixes which capacity each call gets.
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 10.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 20.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 40.0F, 100.0F));
        dummyNodes.add(PlacementTestHelper.addBLCI(map, 30.0F, 100.0F));

        // the prim name of the first node
        PrimName<PrimCntr> censusTakerCntr =
            dummyNodes.iterator().next().getPrimName();

        // maxInstancesInCntr will be a Map with one entry, containing
        // {censusTakerCntr, 1}
        Map<PrimName<PrimCntr>, Integer> maxInstancesInCntr =
            VSPGenericsHelpers.newTreeMap();
        // Every Cntr may run at most one instance on the first node, and no limit is set here for
        // the other nodes. The pre-existing placement puts Cntr 3 and Cntr 5 there once each,
        // which stays within that limit.
        maxInstancesInCntr.put(censusTakerCntr, 1);

        // add 10 Cntrs, each with req. (cpu,mem) {12,0}, {16,0}, {8,0},
        // {8,0}, {16,0}, {8,0}, {16,0}, {8,0}, {16,0}, {16,0}, and each with
        // maxInstancesInCntr = {{censusTakerCntr, 1}}
        List<Cntr> dummyCntrs = VSPGenericsHelpers.newArrayList();
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 12.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 8.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));
        dummyCntrs.add(PlacementTestHelper
            .addCntr(map, 16.0F, 0.0F, maxInstancesInCntr));

        // create 10 Appls, each with the req. (cpu,mem) {0,129}, {0,151},
        // {0,64}, {0,127}, {0,87}, {0,58}, {0,61}, {0,102}, {0,55}, {0,66},
        // each bound to the next Cntr
        List<Appl> dummyAppls = VSPGenericsHelpers.newArrayList();
        // Appls are bound to Cntrs in list order, with Appl i going to Cntr i and a count of 1.
        // Reordering or inserting a Cntr rebinds every later Appl. With fewer Cntrs than Appls,
        // next() throws NoSuchElementException.
        Iterator<Cntr> dummyCntrIt = dummyCntrs.iterator();
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 129.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 151.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 64.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 127.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 87.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 58.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 61.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 102.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 55.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));
        dummyAppls
            .add(PlacementTestHelper
                .addAppl(map, 0.0F, 66.0F, VSPGenericsHelpers
                    .newHashMap(dummyCntrIt.next().getName(), 1)));

        // place the pre-existing containers and applications on the nodes
        List<CntrInstance> dummyCAIs = VSPGenericsHelpers.newArrayList();
        List<ApplInstance> dummyAAIs = VSPGenericsHelpers.newArrayList();
        // Starting CPU use per node, with capacity in brackets, is 24[30], 8[10], 24[30], 8[10],
        // 24[30], 8[10], 16[30], 20[20], 32[40], 28[30]. Node 8 is exactly full, so any further
        // container there (each needs 8 CPU or more) would exceed it. Each Appl lands only in its
        // bound Cntr, so the indexes passed for Cntr and Appl must match.
        PlacementTestHelper.CntrAndApplInsts caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(2),
                dummyAppls.get(2), dummyNodes.get(0));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(4),
                dummyAppls.get(4), dummyNodes.get(0));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(5),
                dummyAppls.get(5), dummyNodes.get(1));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(1),
                dummyAppls.get(1), dummyNodes.get(2));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(7),
                dummyAppls.get(7), dummyNodes.get(2));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(3),
                dummyAppls.get(3), dummyNodes.get(3));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(2),
                dummyAppls.get(2), dummyNodes.get(4));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(6),
                dummyAppls.get(6), dummyNodes.get(4));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(7),
                dummyAppls.get(7), dummyNodes.get(5));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(1),
                dummyAppls.get(1), dummyNodes.get(6));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(0),
                dummyAppls.get(0), dummyNodes.get(7));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(3),
                dummyAppls.get(3), dummyNodes.get(7));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(4),
                dummyAppls.get(4), dummyNodes.get(8));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(8),
                dummyAppls.get(8), dummyNodes.get(8));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(0),
                dummyAppls.get(0), dummyNodes.get(9));
        dealWithLists(caai, dummyCAIs, dummyAAIs);
        caai =
            PlacementTestHelper.addCntrAndApplInst(map, dummyCntrs.get(9),
                dummyAppls.get(9), dummyNodes.get(9));
        dealWithLists(caai, dummyCAIs, dummyAAIs);

        // create a Table to hold the expected placement output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> expectedOutput =
            PlacementTestHelper.createEmptyOutput(dummyAppls, dummyNodes);

        // 1 instance of Appl 1 goes on each of Node 3, 8, and 10
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(2), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(7), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(0),
            dummyNodes.get(9), 1);

        // 1 instance of Appl 2 goes on each of Node 3 and 7
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(1),
            dummyNodes.get(2), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(1),
            dummyNodes.get(6), 1);

        // 1 instance of Appl 3 goes on each of Node 1 and 5
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(2),
            dummyNodes.get(0), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(2),
            dummyNodes.get(4), 1);

        // 1 instance of Appl 4 goes on each of Node 4 and 8
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(3),
            dummyNodes.get(3), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(3),
            dummyNodes.get(7), 1);

        // 1 instance of Appl 5 goes on each of Node 1 and 9
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(4),
            dummyNodes.get(0), 1);
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(4),
            dummyNodes.get(8), 1);

        // 1 instance of Appl 6 goes on Node 2
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(5),
            dummyNodes.get(1), 1);

        // 1 instance of Appl 7 goes on Node 5
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(6),
            dummyNodes.get(4), 1);

        // 1 instance of Appl 8 goes on Node 6
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(7),
            dummyNodes.get(5), 1);

        // 1 instance of Appl 9 goes on Node 9
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(8),
            dummyNodes.get(8), 1);

        // 1 instance of Appl 10 goes on Node 10
        PlacementTestHelper.addToOutput(expectedOutput, dummyAppls.get(9),
            dummyNodes.get(9), 1);

        // The expected table equals the pre-existing placement except on Node 3
        // (dummyNodes.get(2)). There the Appl 8 instance is dropped and an Appl 1 instance is
        // added. CPU forces the swap: Cntr 2 (16) + Cntr 8 (8) + Cntr 1 (12) = 36 exceeds the
        // node's 30, while 16 + 12 = 28 fits. Changing a capacity or requirement above can change
        // this expected outcome.
        InAndOutPlaceMaps rfp =
            PlacementFactory.getInstance().createInstance().place(map);

        // The observed table is built from the same Appl and node lists as the expected one, so
        // both share rows and columns and can differ only in counts.
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> observedOutput =
            PlacementTestHelper.createTableFromMap(rfp.getOutMap(), dummyAppls,
                dummyNodes);

        // check if the placement was successful
        expectedOutputHelper(expectedOutput, observedOutput);

        pretextsHelper(rfp);

        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }


  /**
   * Short class name (will begin with a capital letter).
   */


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
        continue;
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



    /**
     * Drops the package prefix, so "a.b.BrainTest" gives "BrainTest"; a name with no dot stays
     * whole, because lastIndexOf returns -1 and substring(0) keeps everything.
     */

    /**
     * Two ordinary appls start with instances on the four nodes, and four job appls are added; the
     * expected result keeps the ordinary appls on two nodes each and puts every job appl on
     * exactly one node.
     */
    public void test_LRJS_00() {

        // Flushed first so that output already buffered appears ahead of the BEGIN marker.
        System.out.flush();
        String methodName =
            PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The properties file is found relative to the working directory, so the tests must run
        // from the directory that holds logging.properties.
        VSPLoggerConfig.createInstance(
            shortClassName,
            null,
            new File("logging.properties"));

        Date currentTime =
            PlacementTestHelper.getCurrentDate();

        // Every later add call mutates this map, so all of them must come before place(map) is
        // called.
        PlaceMap map =
            PlacementTestHelper.createEmptyMap(null, currentTime);

        List<CntrInstance> myNodes =
            VSPGenericsHelpers.newArrayList();
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));

        // Only the first node is read. Its prim name is the key for the per-container limit and
        // for each job's node list below.
        PrimName<PrimCntr> nodeCntrName =
            myNodes.iterator().next().getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr =
            VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntrName, 1);

        List<Cntr> myCntrs =
            VSPGenericsHelpers.newArrayList();
        myCntrs.add(
            PlacementTestHelper.addCntr(map, 12.f, 0.f, maxInstsInCntr));
        myCntrs.add(
            PlacementTestHelper.addCntr(map, 8.f, 0.f, maxInstsInCntr));

        List<Appl> myAppls =
            VSPGenericsHelpers.newArrayList();
        // One iterator pairs each appl with the next container in creation order. Adding more
        // appls this way than there are containers throws NoSuchElementException.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                103.f,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                99.f,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        // This loop runs before the job appls are added, so the minimum of 2 applies only to the
        // first two appls.
        for ( Appl appl : myAppls ) {
            appl.setMinBLCIs(2);
        }
        
        int controlCycleLength = 300;

        List<String> permittedNodes =
            VSPGenericsHelpers.newArrayList();
        for ( CntrInstance i : myNodes ) {
            permittedNodes.add(i.getInstName().toString());
        }

        JobForPlacementImpl j1 =
            PlacementTestHelper.createGenericJob(
                "1", // job Id
                "1",
                20000,
                200000,
                100, // cpu capacity
                4, // mem capacity
                myNodes.get(0),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        
        JobForPlacementImpl j2 =
            PlacementTestHelper.createGenericJob(
                "2", // job Id
                "1",
                10000,
                100000,
                80, // cpu capacity
                4, // mem capacity
                myNodes.get(1),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        j2.setCPUcapacity(80);

        JobForPlacementImpl j3 =
            PlacementTestHelper.createGenericJob(
                "3", // job Id
                "1",
                20000,
                360000,
                100, // cpu capacity
                4, // mem capacity
                myNodes.get(1),
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
        // j3 is built with 100 and is then given 20 here. j2 gets the same 80 it was built with.
        j3.setCPUcapacity(20);

        JobForPlacementImpl j4 =
            PlacementTestHelper.createGenericJob(
                "4", // job Id
                "1",
                8000,
                100000,
                100, // cpu capacity
                4, // mem capacity
                null,
                permittedNodes,
                0,
                currentTime,
                VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));

        // The job appls are appended after the two ordinary ones, so indices 2 to 5 are j1 to j4.
        // The expected table below relies on these indices.
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j1 ) );
        // size()-1 is the appl added just above, so each limit must be set before the next add.
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j2 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j3 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
        myAppls.add(
            PlacementTestHelper.addAppl( map, 
                                         controlCycleLength,
                                         j4 ) );
        myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);

        List<CntrInstance> myDCcntrInsts =
            VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts =
            VSPGenericsHelpers.newArrayList();

        // Starting layout: appl 0 on nodes 0, 1 and 2, and appl 1 on nodes 2 and 3. Node 2 holds
        // both.
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(1)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(0),
                myAppls.get(0),
                myNodes.get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(1),
                myAppls.get(1),
                myNodes.get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs.get(1),
                myAppls.get(1),
                myNodes.get(3)),
            myDCcntrInsts,
            myApplInsts);

        // create an output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
            PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        // Compared with the input, appl 0 loses its instance on node 2. j1 stays with node 0, the
        // node it was built with. j2 was built with node 1 but is expected on node 3, and j3, also
        // built with node 1, is expected there.
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(
            allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(2), 1);

        // The map must be complete at this point. The input map and the result are both kept in
        // rfp.
        InAndOutPlaceMaps rfp =
            PlacementFactory
                .getInstance()
                .createInstance()
                .place(map);

        // Only the output map is turned into a table. rfp as a whole goes to pretextsHelper.
        PlaceMap outMap = rfp.getOutMap();

        // make a comparable placement table
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
            PlacementTestHelper.createTableFromMap(outMap, myAppls, myNodes);

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Ten nodes and ten appls, each appl tied to its own container. Appls 0 and 4 are capped at
     * one instance but start with two.
     */
    public void test_TRANS_08() {

        System.out.flush();
        String methodName =
            PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
            shortClassName,
            null,
            new File("logging.properties"));

        Date currentTime =
            PlacementTestHelper.getCurrentDate();

        PlaceMap map =
            PlacementTestHelper.createEmptyMap(null, currentTime);

        List<CntrInstance> myNodes =
            VSPGenericsHelpers.newArrayList();
        // The nodes differ only in the first argument: 30, 10, 30, 10, 30, 10, 30, 20, 40 and 30.
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 10.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 20.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 40.f, 100.f));
        myNodes.add(
            PlacementTestHelper.addBLCI(map, 30.f, 100.f));

        PrimName<PrimCntr> nodeCntr =
                myNodes.iterator().next().getPrimName();
        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr =
            VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        List<Cntr> myCntrs =
            VSPGenericsHelpers.newArrayList();
        // Every container shares the same maxInstsInCntr map built just above.
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map,  8.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.f, 0.f, maxInstsInCntr));

        List<Appl> myAppls =
            VSPGenericsHelpers.newArrayList();
        // Exactly ten next() calls follow, one per container, so the counts must stay equal.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                129,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        // Called right after the first add, so the cap applies to appl 0.
        myAppls.get(0).setMaxBLCIs(1);
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                151,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                64,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                127,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                87,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        // The last appl added so far is appl 4.
        myAppls.get(myAppls.size()-1).setMaxBLCIs(1);
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                58,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                61,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                102,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                55,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
        myAppls.add(
            PlacementTestHelper.addAppl(
                map,
                0.f,
                66,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

        // now fill in the DC instances
        List<CntrInstance> myDCcntrInsts =
            VSPGenericsHelpers.newArrayList();
        List<ApplInstance> myApplInsts =
            VSPGenericsHelpers.newArrayList();
        // Starting layout: appl 0 on nodes 7 and 9, appl 1 on 2 and 6, appl 2 on 0 and 4, appl 3
        // on 3 and 7, appl 4 on 0 and 8, appl 5 on 1, appl 6 on 4, appl 7 on 2 and 5, appl 8 on 8,
        // and appl 9 on 9.
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(2),
                myAppls   .get(2) ,
                myNodes    .get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(4),
                myAppls   .get(4),
                myNodes   .get(0)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(5),
                myAppls   .get(5),
                myNodes   .get(1)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(1),
                myAppls   .get(1),
                myNodes   .get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(7),
                myAppls   .get(7),
                myNodes   .get(2)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(3),
                myAppls   .get(3),
                myNodes   .get(3)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(2),
                myAppls   .get(2),
                myNodes   .get(4)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(6),
                myAppls   .get(6),
                myNodes   .get(4)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(7),
                myAppls   .get(7),
                myNodes   .get(5)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(1),
                myAppls   .get(1),
                myNodes   .get(6)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(0),
                myAppls   .get(0),
                myNodes   .get(7)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(3),
                myAppls   .get(3),
                myNodes   .get(7)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(4),
                myAppls   .get(4),
                myNodes   .get(8)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(8),
                myAppls   .get(8),
                myNodes   .get(8)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(0),
                myAppls   .get(0),
                myNodes   .get(9)),
            myDCcntrInsts,
            myApplInsts);
        dealWithLists(
            PlacementTestHelper.addCntrAndApplInst(
                map,
                myCntrs   .get(9),
                myAppls   .get(9),
                myNodes   .get(9)),
            myDCcntrInsts,
            myApplInsts);

        // create an alleged correct output
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
            PlacementTestHelper.createEmptyOutput(myAppls, myNodes);
        // Compared with the input, appl 0 drops node 9 and appl 4 drops node 8, which brings both
        // down to their cap of one. Appl 2 gains node 9 and appl 3 gains node 8. Every other appl
        // keeps the nodes it started on.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(6), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(9), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(7), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(4), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(7), myNodes.get(5), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(8), myNodes.get(8), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(9), myNodes.get(9), 1);

        InAndOutPlaceMaps rfp =
            PlacementFactory
                .getInstance()
                .createInstance()
                .place(map);

        PlaceMap outMap = rfp.getOutMap();

        // make a comparable placement table
        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
            PlacementTestHelper.createTableFromMap(outMap, myAppls, myNodes);

        // Both tables are built over the same appl and node lists, so they cover the same rows and
        // columns.
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

        pretextsHelper(rfp);
        
        // Flushed so that the DONE marker is written before the next test starts.
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }



  /**
   * Keeps the text after the last dot, so "a.b.BrainTest" gives "BrainTest". With no dot,
   * lastIndexOf gives -1, so the whole name is kept.
   */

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
      myAppls.get(myAppls.size()-1).setMaxInstsInCntr(nodeCntrName, 1);
      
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



	/**
	 * Keeps only the text after the last '.', so "a.b.BrainTest" becomes "BrainTest"; with no '.',
	 * lastIndexOf gives -1 and the whole name is kept.
	 */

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


	/**
	 * Keeps the text after the last dot, e.g. "a.b.BrainTest" gives "BrainTest". With no dot,
	 * lastIndexOf returns -1 and the whole name is kept.
	 */

	/**
	 * Places two applications and four long-running jobs on four nodes,
	 * two of the jobs already running on node 0.
	 */
	public void test_LRJS_07() {

		System.out.flush();

		final String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");

		// The relative path resolves against the JVM working directory, so the test must run from
		// the directory holding logging.properties.
		VSPLoggerConfig.createInstance(shortClassName, null,
		    new File("logging.properties"));
		final Date tableOfOneBabyNodeAndApplTime = PlacementTestHelper.getCurrentDate();
      
		// create an empty PlaceMap
		final PlaceMap m = PlacementTestHelper.createEmptyMap(null,
          tableOfOneBabyNodeAndApplTime);
		    
      // create 4 nodes 

		final List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();

		final float nodeCpu = 20.0f;
		final float nodeMem = 100.0f;
		
		myNodes.add(PlacementTestHelper.addBLCI(m, nodeCpu, nodeMem));
		myNodes.add(PlacementTestHelper.addBLCI(m, nodeCpu, nodeMem));
		myNodes.add(PlacementTestHelper.addBLCI(m, nodeCpu, nodeMem));
		myNodes.add(PlacementTestHelper.addBLCI(m, nodeCpu, nodeMem));

		// All four nodes come from the same addBLCI call, and this one name from the first node is
		// used for the per-container limit and for every job's node list.
		final PrimName<PrimCntr> nodeCntrName = myNodes.iterator().next().getPrimName();

		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		// At most one instance of each appl per node.
		maxInstsInCntr.put(nodeCntrName, 1);

		// create 2 containers
		final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		final float lowNodeCpuMax = 12.0f;
		final float mediumNodeCpuMax = 8.0f;
				
		myCntrs.add(PlacementTestHelper.addCntr(m, lowNodeCpuMax, 0.0f, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, mediumNodeCpuMax, 0.0f, maxInstsInCntr));

		final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();

		// add appls
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		
		// Each next() consumes one container in creation order. There are exactly two containers,
		// so a third call would throw NoSuchElementException.
		myAppls.add(PlacementTestHelper.addAppl(m, 0.0f, 111.0f,
				VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addAppl(m, 0.0f, 111.0f,
				VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		
		// Both plain appls need at least two nodes, matching their expected placement on n2 and
		// n3.
		for (final Appl appl : myAppls)
			appl.setMinBLCIs(2);

		final int fullMinutes = 5;
		// 5 minutes * 60 = 300.
		final int controlCycleLength = fullMinutes * 60;

		// create list of nodes names
		final List<String> permittedNodes = VSPGenericsHelpers.newArrayList();

		for (final CntrInstance i : myNodes)
			permittedNodes.add(i.getInstName()
					.toString());

		// next * controlCycleLength = 3 * 300 = 900, the value passed to j1, j2 and j4 below.
		final int next = 3;

		// create one extant L job, minTime < CCL * next
		final JobForPlacementImpl j1 = PlacementTestHelper.createGenericJob("1", "1", 20000,
				200000, 50.0f, 4.0f, myNodes.get(1), permittedNodes, next * controlCycleLength,
				tableOfOneBabyNodeAndApplTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		// The long literal 50l makes the product long: 3 * 50 * 300 = 45000. An all-int product of
		// larger cycle counts could overflow before it reached the setter.
		j1.setCpuTimeConsumedSoFar(next * 50l * controlCycleLength);
		j1.setMinimumCPUAllocation(50.0f);
		final JobForPlacementImpl j2 = PlacementTestHelper.createGenericJob("2", "1", 10000,
				200000, 50.0f, 4.0f, myNodes.get(1), permittedNodes, next * controlCycleLength,
				tableOfOneBabyNodeAndApplTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		
		j2.setCpuTimeConsumedSoFar(next * 50l * controlCycleLength);
              

		// j3 alone gets no node and 0 here, and a minimum CPU allocation of 60 rather than j1's
		// 50.
		final JobForPlacementImpl j3 = PlacementTestHelper.createGenericJob("3", "1", 20000,
                                  100000, 100.0f, 4.0f, null, permittedNodes, 0,
                                  tableOfOneBabyNodeAndApplTime, VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
		j3.setMinimumCPUAllocation(60.0f);

		final JobForPlacementImpl j4 = PlacementTestHelper.createGenericJob("4", "1", 2000, 100000,
                                  100.0f, 4.0f, myNodes.get(3), permittedNodes,
                                  next * controlCycleLength, tableOfOneBabyNodeAndApplTime,
                                  VSPGenericsHelpers.newArrayList(nodeCntrName.toString()));
                              
                              
		// This belongs to j3, not j4. It sits after j4's creation, but it only has to run before
		// j3 is added as an appl below: 3 * 100 * 300 = 90000.
		j3.setCpuTimeConsumedSoFar(next * 100l * controlCycleLength);

              
		        // add present jobs as applications
		        // configure appl max insts to depend on max instances allowed per container
		        myAppls.add(PlacementTestHelper.addAppl(m, controlCycleLength, j1));
	            // The appl just added is always the last element. Appls sit at fixed indices: 0
	            // and 1 plain, 2 j1, 3 j2, 4 j3, 5 j4. Every later myAppls.get(i) depends on this
	            // add order.
	            myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
		        
		        myAppls.add(PlacementTestHelper.addAppl(m, controlCycleLength, j2));
	            myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
              
		        myAppls.add(PlacementTestHelper.addAppl(m, controlCycleLength, j3));
	            myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
              
		        myAppls.add(PlacementTestHelper.addAppl(m, controlCycleLength, j4));
	            myAppls.get(myAppls.size() - 1).setMaxInstsInCntr(nodeCntrName, 1);
              
		        // add previous placements
		        List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
		        myApplInsts.add(PlacementTestHelper.addApplInst(m, myAppls.get(2), myNodes.get(0))); // j1
		        myApplInsts.add(PlacementTestHelper.addApplInst(m, myAppls.get(4), myNodes.get(0))); // j3

		      /*
               * Expected placements: { a0 n2,n3; a1 n2,n3; j3 n0; j4 n1 }
               */
		   	final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls,
                  	myNodes);
		   
		   	// Only j3 (index 4) and j4 (index 5) get expected entries, so j1 and j2 are expected
		   	// to end with no placement even though j1 starts on node 0.
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0),
                  	myNodes.get(2), 1);
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0),
                  	myNodes.get(3), 1);
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1),
                  	myNodes.get(2), 1);
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1),
                  	myNodes.get(3), 1);
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4),
                  	myNodes.get(0), 1);
		   	PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5),
                  	myNodes.get(1), 1);
		   
		   	// call place() under test
		   	final InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(m);
			// The table covers only myAppls and myNodes, so any other entries in the output map
			// are ignored by the comparison.
			Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(
            	rfp.getOutMap(), myAppls, myNodes);
		   
		   	// compare actual output against the allegedly correct output
		   	expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
		}

	//POWER_VIRT_SHARES_00 places six share-based appls on four power-controlled nodes
	// with black box VMs and a linear CPU cost function per node.
	public void test_POWER_VIRT_SHARES_00() {

		System.out.flush();

		final String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");

		VSPLoggerConfig.createInstance(shortClassName, null,
			   	new File("logging.properties"));

		final Date tableOfOneBabyNodeOneLoadApplAndOnePerformanceApplTime = PlacementTestHelper.getCurrentDate();

		final SuperMapConfigImpl smc = new SuperMapConfigImpl(
                  PlacementFactory.getInstance(), PowerPerformanceOptFactory.getInstance());
		
		final SuperMapImpl s = new SuperMapImpl(smc, null,
                  tableOfOneBabyNodeOneLoadApplAndOnePerformanceApplTime);
		final PlaceMap m = s.getPlaceMap();

		final float cpuCapNode = 100.0f;
		final float memCapNode = 100.0f;
		final boolean blackBox = true;

        m.getConfig().BLACK_BOX_VMS().setValue(blackBox);
        
		final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();

		// create four new nodes
		myBLCIs.add(PlacementTestHelper.addBLCI(m, cpuCapNode, memCapNode));
		myBLCIs.add(PlacementTestHelper.addBLCI(m, cpuCapNode, memCapNode));
		myBLCIs.add(PlacementTestHelper.addBLCI(m, cpuCapNode, memCapNode));
		myBLCIs.add(PlacementTestHelper.addBLCI(m, cpuCapNode, memCapNode));

        // Wipe before adding so that the four nodes below are the only instances eligible for
        // power control.
        smc.wipeCntrInstsEligibleForPowerControl();
        
		for (final CntrInstance oneNode : myBLCIs)
		{
			smc.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
		}//for

		final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

		Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
		maxInstsInCntr.put(nodeCntr, 1);

		// containers
		final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
		// 100 * 0.2 = 20 CPU per container.
		final float cpuCapCntr = cpuCapNode * 0.2f;
		final float memCapCntr = 0.0f;

		// create containers
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));
		myCntrs.add(PlacementTestHelper.addCntr(m, cpuCapCntr, memCapCntr, maxInstsInCntr));

		final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();

		// add appls
		
		Iterator<Cntr> myCntrsIt = myCntrs.iterator();
		
		// Six containers and six next() calls, so each appl is tied to its own container in order.
		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 40, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 50, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 30, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 30, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 30, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
		myAppls.add(PlacementTestHelper.addApplShares(m, 0, 30, 0, 1,
                  VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));


		List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
		List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

        //add container instances and appl instances together
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(0), myAppls.get(0), myBLCIs.get(0)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(1), myAppls.get(1), myBLCIs.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(2), myAppls.get(2), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(3), myAppls.get(3), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(4), myAppls.get(4), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(m, myCntrs.get(5), myAppls.get(5), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);

		/*
		 * Initial placements: { a0 n0; a1 n1; a2 n2; a3 n2; a4 n3; a5 n3}
		 * Expected placements: { a0 n1; a1 n1; a2 n2; a3 n2; a4 n3; a5 n3}
		 */
		final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(
                  myAppls, myBLCIs);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0),
                  myBLCIs.get(1), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1),
                  myBLCIs.get(1), 1);

		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2),
                  myBLCIs.get(2), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3),
                  myBLCIs.get(2), 1);
        
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4),
                  myBLCIs.get(3), 1);
		PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5),
                  myBLCIs.get(3), 1);
		
		final float m1 = 0.005f;
		final float y1 = 80.0f;

		final Map<PrimInstName<PrimCntr>, APCAMPData> perPMAC = VSPGenericsHelpers.newHashMap();

		for (final CntrInstance oneNode : myBLCIs)
		{
			final APCAMPData pmac = new APCAMPDataImpl();
			pmac.setEstimatedPrepTime(0.0f);
			
			// The name "CPU" must match a demand registered in the map's extant demands.
			float cpuFunction = CapacityHelpers.getEffectiveCapacity(m, oneNode,
                          m.getExtantDemands().getDemandByName("CPU"));

			// Every node gets the same m1 and y1. Only the second argument, the node's effective
			// CPU capacity, varies from node to node.
			VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0, cpuFunction, m1, y1);
			pmac.setCostFunction(costF);
			perPMAC.put(oneNode.getInstName(), pmac);
		}//for
		
		// Set after the loop so the map holds an entry for every one of the four nodes.
		s.setPerPMAMPData(perPMAC);
        
		final Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();

		// same value function for every appl group
		for( ApplGroup group : m.getApplGroupList() )
		{
			// Every appl group gets an identical value function, so placement differences come
			// only from the appls and nodes.
			values.put(group.getName(), new SimpleValueFunctionImpl(0.401f, 1000.0f, 0.005f));
		}
		
		s.setPerApplGroupValueFunction(values);

		// call place() under test
		final InAndOutPlaceMaps rfp = smc.getPowerPerformanceInstance().place(s);
		Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(
                  rfp.getOutMap(), myAppls, myBLCIs);
		// compare actual output against the allegedly correct output
		expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        
        System.out.println("DONE " + methodName + "()");
        System.out.flush();

	}//POWER_VIRT_SHARES_00



    /**
     * A name like "a.b.BrainTest" gives "BrainTest". With no dot, lastIndexOf returns -1 and the
     * whole name is kept.
     */

    /**
     * Places six share-based APPLs, each in its own CNTR, on four blade nodes
     * under power-performance optimization. The first node is flagged to be
     * ignored; the resulting placement is compared with the expected one.
     */
    public void test_POWER_VIRT_SHARES_01() {

        // Flushing before BEGIN keeps earlier buffered output from mixing into this test's log
        // section.
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        // The logger is set up again in every test from logging.properties, resolved against the
        // working directory. A run from another directory looks for the file there.
        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        // This time is handed to SuperMapImpl. PlacementTestHelper decides whether it is fixed or
        // taken from the clock.
        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();
        // Only this test sets BLACK_BOX_VMS. The trade-off tests run with the map's default.
        map.getConfig().BLACK_BOX_VMS().setValue(true);


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 100.0f, 100.0f));


        // Wiping first leaves exactly the nodes in myBLCIs eligible for power control. Anything
        // added earlier is dropped.
        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        // The limit is keyed only by the first node's prim name. It constrains nodes with that
        // prim name and no others.
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 6 definitions
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // All six CNTRs are built with the same maxInstsInCntr map and the same 20/0 arguments, so
        // they differ only in their generated names.
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 20f, 0f, maxInstsInCntr));


        // 6 Appls, one per CNTR
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        // Each addApplShares call advances the iterator once, so APPL i is tied to CNTR i. A
        // seventh call would throw NoSuchElementException.
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 40, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 70, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));
        myAppls.add(PlacementTestHelper.addApplShares(
                map, 0, 50, 0, 1,
                VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)
        ));


        final List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
        final List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();

        // Starting layout: APPLs 0 and 1 on node 1, APPLs 2 and 3 on node 2, APPLs 4 and 5 on node
        // 3. Node 0 starts empty.
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(0), myAppls.get(0), myBLCIs.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(1), myAppls.get(1), myBLCIs.get(1)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(2), myAppls.get(2), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(3), myAppls.get(3), myBLCIs.get(2)), myDCcntrInsts, myApplInsts);

        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(4), myAppls.get(4), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);
        dealWithLists(PlacementTestHelper.addCntrAndApplInst(map,
                myCntrs.get(5), myAppls.get(5), myBLCIs.get(3)), myDCcntrInsts, myApplInsts);

        // The flag is set only after the instances are placed and after every node, this one
        // included, was added to the power-control eligible set.
        myBLCIs.get(0).ignoreThis(); // flag it as throw-out-candidate

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(0), 1);
        // The expected layout is the starting one with APPL 0 moved from node 1 onto node 0, the
        // node flagged with ignoreThis. Every other APPL stays where it started.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myBLCIs.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myBLCIs.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myBLCIs.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myBLCIs.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myBLCIs.get(3), 1);


        // -----------------------------------------------------------------
        // set CostFunction   (Capacity / Estimated Preparation Time )
        // -----------------------------------------------------------------

        final float costFunctionSlope = 0.005f;
        // Reading the function as intercept + slope × load, a load of 100 costs 80 + 0.005 × 100 =
        // 80.5. Cost is nearly flat, so switching a node on weighs far more than loading it.
        final float costFunctionIntercept = 80f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            // Every node gets a preparation time of zero, so the engine sees no start-up delay on
            // any node.
            d.setEstimatedPrepTime(0);

            // The upper bound of each cost function follows that node's own effective CPU
            // capacity. The map's extant demands must include one named "CPU".
            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            ampDataMap.put(blci.getInstName(), d);
        }
        // The map holds one entry per node, the ignored one included, keyed by instance name.
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // set ValueFunction (exactly the standard one is ok) 
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        // Only groups already in the map get a value function, so this loop must run after the
        // APPLs are added. Groups created later would get none.
        for (ApplGroup applGroup : map.getApplGroupList()) {
            // The same value function is used for every group in this test and in the next.
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        // The table is built from the output map and covers only these APPLs and nodes, so it
        // lines up with the expected table built from the same lists.
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        // Runs after the comparison, using the same result object.
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Places one closed-loop APPL on five blade nodes, the last of which is
     * flagged to be ignored, using the power-performance trade-off optimizer,
     * and compares the resulting placement with the expected one.
     */
    public void zzz_test_TRANS_POWER_00() {

        // JUnit 3 runs only public no-argument methods whose names start with "test", so this zzz_
        // method runs only when something calls it directly.
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptTradeOffFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        // Five identical nodes are built with 10/100, smaller in the first argument than the
        // 100/100 nodes of the shares test.
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        CntrInstance node = PlacementTestHelper.addBLCI(map, 10.0f, 100.0f);
        myBLCIs.add(node);
        // This node is flagged before the eligibility loop runs, yet the loop still adds it, so it
        // is both eligible for power control and flagged.
        node.ignoreThis(); // flag it as throw-out-candidate


        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 1 builtin AppServ
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        // The one CNTR uses the shared limit map, so the first node's prim name allows one
        // instance.
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));


        // one closed-loop Appl
        final List<Integer> clientPop = VSPGenericsHelpers.newArrayList();
        // One population entry per closed-loop APPL. This test has one.
        clientPop.add(100);
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        // One next() per APPL on both iterators keeps the client population, CNTR and APPL in
        // step. Both lists need at least as many entries as APPLs are added.
        Iterator<Integer> clientPopIt = clientPop.iterator();
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 0,
                        (float) 0.6,
                        (float) 0.8,
                        (float) 0.2,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );


        final float costFunctionSlope = 0.005f;
        final float costFunctionIntercept = 80f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            d.setEstimatedPrepTime(0.0f);

            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            // A node with a duplicate instance name would overwrite the earlier entry. The unique
            // names from addBLCI give five entries.
            ampDataMap.put(blci.getInstName(), d);
        }
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // set ValueFunction (exactly the standard one is ok) 
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        for (ApplGroup applGroup : map.getApplGroupList()) {
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(2), 1);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /**
     * Places two closed-loop APPLs on five blade nodes, the last of which is
     * flagged to be ignored, using the power-performance trade-off optimizer,
     * and compares the resulting placement with the expected one.
     */
    public void zzz_test_TRANS_POWER_01() {

        // Like the other zzz_ method, JUnit 3 does not pick this up as a test because the name
        // does not start with "test".
        System.out.flush();

        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");

        VSPLoggerConfig.createInstance(
                shortClassName,
                null,
                new File("logging.properties")
        );

        final Date currentTime = PlacementTestHelper.getCurrentDate();

        // create the basic structure...

        final SuperMapConfigImpl superMapConfig = new SuperMapConfigImpl(
                PlacementFactory.getInstance(),
                PowerPerformanceOptTradeOffFactory.getInstance()
        );

        final SuperMapImpl superMap = new SuperMapImpl(superMapConfig, null, currentTime);
        final PlaceMap map = superMap.getPlaceMap();


        // define all Nodes (common blades servers)...

        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.newArrayList();
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 10.0f, 100.0f));
        CntrInstance node = PlacementTestHelper.addBLCI(map, 10.0f, 100.0f);
        myBLCIs.add(node);
        node.ignoreThis(); // flag it as throw-out-candidate


        superMapConfig.wipeCntrInstsEligibleForPowerControl();
        for (CntrInstance oneNode : myBLCIs) {
            superMapConfig.addToCntrInstsEligibleForPowerControl(oneNode.getInstName());
        }

        // get unique CNTR name for this node
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();

        // max one instance per node aka APP server
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
        maxInstsInCntr.put(nodeCntr, 1);

        // -----------------------------------------------------------------
        // CNTR: 2 builtin AppServs
        // -----------------------------------------------------------------
        final List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));
        myCntrs.add(PlacementTestHelper.addCntr(map, 4f, 0f, maxInstsInCntr));


        // two closed-loop Appls
        final List<Integer> clientPop = VSPGenericsHelpers.newArrayList();
        clientPop.add(100);
        // The second APPL gets ten times the clients of the first. The iterator hands them out in
        // list order.
        clientPop.add(1000);
        final List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
        Iterator<Cntr> myCntrsIt = myCntrs.iterator();
        Iterator<Integer> clientPopIt = clientPop.iterator();
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 0,
                        (float) 0.6,
                        (float) 0.64,
                        (float) 0.2,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );
        myAppls.add(
                PlacementTestHelper.addApplClosedLoop(map, 0, clientPopIt.next(),
                        (float) 1.0,
                        (float) 0.5,
                        (float) 0.32,
                        (float) 0.1,
                        VSPGenericsHelpers.newHashMap(
                                myCntrsIt.next().getName(),
                                1
                        )
                )
        );


        // Reading the function as intercept + slope × load, a load of 10 costs 400 + 10 = 410.
        // Both the fixed and the per-unit cost are much higher than in the other tests.
        final float costFunctionSlope = 1f;
        final float costFunctionIntercept = 400f;

        Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
        for (CntrInstance blci : myBLCIs) {
            APCAMPData d = new APCAMPDataImpl();
            d.setEstimatedPrepTime(0.0f);

            float costFunctionCpuMax = CapacityHelpers.getEffectiveCapacity(map, blci, map
                    .getExtantDemands().getDemandByName("CPU"));

            VSPScalarFunction costF = new VSPBoundedLinearFunction(0.0,
                    costFunctionCpuMax, (double) costFunctionSlope, (double) costFunctionIntercept);

            d.setCostFunction(costF);
            ampDataMap.put(blci.getInstName(), d);
        }

        // -----------------------------------------------------------------
        // set ValueFunction
        // -----------------------------------------------------------------

        Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        // The APPLs already exist here, so each of their groups receives the (0, 1, 1) value
        // function instead of the one the other tests use.
        for (ApplGroup applGroup : map.getApplGroupList()) {
            values.put(applGroup.getName(), new SimpleValueFunctionImpl(0.0f, 1.0f, 1.0f));
        }
        superMap.setPerApplGroupValueFunction(values);

        // Unlike the other tests, the per-node data is handed over after the value functions. Both
        // are in place before place() runs.
        superMap.setPerPMAMPData(ampDataMap);

        // -----------------------------------------------------------------
        // setup output maps               
        // -----------------------------------------------------------------

        Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // ALLEGEDLY CORRECT PLACEMENT
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(2), 1);

        // -----------------------------------------------------------------
        // run the test...
        // -----------------------------------------------------------------

        // run the placement 
        final InAndOutPlaceMaps rfp = superMapConfig.getPowerPerformanceInstance().place(superMap);

        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // -----------------------------------------------------------------
        // report result
        // -----------------------------------------------------------------

        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        pretextsHelper(rfp);
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }


    /**
     * Keeps only the text after the last dot, so "a.b.C" gives "C". A name with no dot gives
     * lastIndexOf -1, so the whole string is kept.
     */

    /*
     * Number of cntrs: (6 of them)
     * cntr 0:   capacity:  16.0
     * cntr 1:   capacity:  12.0
     * cntr 2:   capacity:   8.0
     * cntr 3:   capacity:   8.0
     * cntr 4:   capacity:  12.0
     * cntr 5:   capacity:  16.0
     * Number of appls: (6 of them), binary, one per cntr
     * appl 0: 	1 instance	load 54
     * appl 1: 	1 instance	load 33
     * appl 2: 	1 instance	load 99
     * appl 3: 	1 instance	load 1
     * appl 4: 	1 instance	load 12
     * appl 5: 	1 instance	load 20
     *
     * Number of nodes: (4 of them)
     * node 0:   capacity:  30.0
     * node 1:   capacity:  20.0
     * node 2:   capacity:  40.0
     * node 3:   capacity:  30.0
     *
     * EXPECTS: appl #0 placed on node #2
     * 			appl #1 placed on node #2
     * 			appl #2 placed on node #0
     * 			appl #3 placed on node #0
     * 			appl #4 placed on node #0
     * 			appl #5 placed on node #3
     *
     * 	TEST_NAME: TRANS_BINARY_00 (Transactional binary placement 00 for short)
     */
    public void test_TRANS_BINARY_00() {

        // Flushes anything already buffered so it cannot interleave with this test's BEGIN line.
        System.out.flush();

        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        // The relative path resolves against the JVM working directory, so the test has to be
        // started from the directory holding logging.properties.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        final Date currentTime = PlacementTestHelper.getCurrentDate();
        // Generate an empty map, but with the current Date.
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        //
        // Create the nodes:
        //
        final List<CntrInstance> myBLCIs = VSPGenericsHelpers.<CntrInstance>newArrayList();

        // Node order matters: the expected table picks nodes by list index, so node i here is
        // "node #i" in the header (capacities 30, 20, 40, 30).
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 40.0f, 100.0f));
        myBLCIs.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));

        // Get the one and only cntr name for the appls.
        final PrimName<PrimCntr> nodeCntr = myBLCIs.iterator().next().getPrimName();
        // This one map is passed to every addCntr call below, so every cntr gets the same limit of
        // 1 for the first node's prim name.
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.<PrimName<PrimCntr>, Integer> newTreeMap();
        maxInstsInCntr.put(nodeCntr, Integer.valueOf(1));

        //
        // Create the cntrs:
        //
        final List<Cntr> myCntrs = VSPGenericsHelpers.<Cntr> newArrayList();

        // Cntr order matters: the iterator below pairs the i-th appl with the i-th cntr, so
        // reordering these lines changes which cntr each appl uses.
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0f, 0.0f, maxInstsInCntr)); // cntr 0
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 1
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 2
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 3
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 4
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0f, 0.0f, maxInstsInCntr)); // cntr 5

        //
        // Create the appls; we will add all 6 right away:
        //
        final List<Appl> myAppls = VSPGenericsHelpers.<Appl>newArrayList();

        // Get an iterator for the cntrs:
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();

        // Yes, one instance apiece even for lite stuff
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 54, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        // Each next() takes the following cntr. An appl added beyond the number of cntrs would
        // throw NoSuchElementException.
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 33, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 99, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 1, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        //
        // Yes, one Instance apiece even for moderate stuff:
        //
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 12, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 20, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        //
        // Fill the allegedly correctPlacement table:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                    PlacementTestHelper.createEmptyOutput(myAppls, myBLCIs);

        // Add to this table; every appl here has 1 as its last argument, so use 'addToOutput.'
        // In the case of binary placement, an allocated instance has a '1' as the last argument:
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myBLCIs.get(2), 1);
        // The cntr sizes fit the expected nodes. Node 2 gets cntrs 0 and 1: 16 + 12 = 28 of 40.
        // Node 0 gets cntrs 2, 3 and 4: 8 + 8 + 12 = 28 of 30. Node 3 gets cntr 5: 16 of 30. Node
        // 1 (20) stays empty.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myBLCIs.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myBLCIs.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myBLCIs.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myBLCIs.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myBLCIs.get(3), 1);

        //
        // Set up the InAndOutPlaceMaps, which gets built as we actually place:
        //
        final InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

        //
        // Convert the generic output to the form of the allegedly correct output:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myBLCIs);

        // Expected output checking:
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        // Runs only after the expected-output check. If that check throws, this call is skipped.
        pretextsHelper(rfp);

        // Printed only when every check above returned without throwing.
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }

    /*
     * Number of cntrs: (7 of them)
     * cntr 0:   capacity:  16.0
     * cntr 1:   capacity:  12.0
     * cntr 2:   capacity:   8.0
     * cntr 3:   capacity:   8.0
     * cntr 4:   capacity:  12.0
     * cntr 5:   capacity:   8.0
     * cntr 6:   capacity:  12.0
     * Number of appls: (7 of them), binary, one per cntr
     * appl 0: 	load 90	count 1
     * appl 1: 	load 90	count 1
     * appl 2: 	load 90	count 1
     * appl 3: 	load 90	count 2
     * appl 4: 	load 20	count 1
     * appl 5: 	load 20	count 3
     * appl 6: 	load 10	count 3
     *
     * Number of nodes: (4 of them)
     * node 0:   capacity:  30.0
     * node 1:   capacity:  20.0
     * node 2:   capacity:  40.0
     * node 3:   capacity:  30.0
     *
     * EXPECTS: appl #0 placed on node #2
     * 			appl #1 placed on node #0
     * 			appl #2 placed on node #3
     * 			appl #3 placed on node #1
     * 			appl #4 placed on node #3
     * 			appl #5 placed on node #1
     * 			appl #6 not placed
     *
     * 	TEST_NAME: TRANS_BINARY_01 (Transactional binary placement 01 for short)
     */
    public void test_TRANS_BINARY_01() {

        // Flushes anything already buffered so it cannot interleave with this test's BEGIN line.
        System.out.flush();

        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        // The relative path resolves against the JVM working directory, as in the first test.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        final Date currentTime = PlacementTestHelper.getCurrentDate();
        // Generate an empty map, but with the current Date.
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        //
        // Create the nodes:
        //
        final List<CntrInstance> myNodes = VSPGenericsHelpers.<CntrInstance>newArrayList();

        // Node order matters: the expected table picks nodes by list index (capacities 30, 20, 40,
        // 30).
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));

        // Get the one and only cntr name for the appls.
        final PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
        // Shared by every addCntr call below, so all seven cntrs get the same limit of 1.
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.<PrimName<PrimCntr>, Integer> newTreeMap();
        maxInstsInCntr.put(nodeCntr, Integer.valueOf(1));

        //
        // Create the cntrs:
        //
        final List<Cntr> myCntrs = VSPGenericsHelpers.<Cntr> newArrayList();

        // Seven cntrs, one per appl. The iterator below consumes them in this order.
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0f, 0.0f, maxInstsInCntr)); // cntr 0
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 1
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 2
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 3
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 4
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 5
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 6

        //
        // Create the appls; we will add all 7 right away:
        //
        final List<Appl> myAppls = VSPGenericsHelpers.<Appl>newArrayList();

        // Get an iterator for the cntrs:
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();

        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        // Appl 3 asks for a count of 2, yet the expected table below gives it a single entry of 1
        // on node 1.
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 2, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 20, 1, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 20, 3, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
                newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        // The seventh next() takes cntr 6. Removing a cntr above would make this call throw
        // NoSuchElementException.
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 10, 3, VSPGenericsHelpers.<PrimName<PrimCntr>, Integer>
        newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        //
        // Fill the allegedlyCorrectPlacement table:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                    PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

        // Add to this table; in the case of binary placement, an allocated instance has a '1' as the last argument:
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(2), 1);
        // Totals implied by the cntr sizes. Node 0: 12 of 30. Node 1: cntrs 3 and 5, 8 + 8 = 16 of
        // 20. Node 2: 16 of 40. Node 3: cntrs 2 and 4, 8 + 12 = 20 of 30.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(0), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(2), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(1), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);
        // Appl 6 gets no row here, so its expected entries stay as createEmptyOutput left them;
        // that is the "not placed" case.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(1), 1);

        //
        // Set up the InAndOutPlaceMaps, which gets built as we actually place:
        //
        final InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

        //
        // Convert the generic output to the form of the allegedly correct output:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

        // Expected output checking:
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        // Runs only after the expected-output check. If that check throws, this call is skipped.
        pretextsHelper(rfp);

        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }
    /*
     * Number of cntrs: (7 of them)
     * cntr 0:   capacity:  16.0
     * cntr 1:   capacity:  12.0
     * cntr 2:   capacity:   8.0
     * cntr 3:   capacity:   8.0
     * cntr 4:   capacity:  12.0
     * cntr 5:   capacity:  16.0
     * cntr 6:   capacity:   8.0
     * Number of appls: (7 of them), one per cntr
     * appl 0: 	binary	load 90	count 1
     * appl 1: 	binary	load 90	count 2
     * appl 2: 	binary	load 80	count 100000
     * appl 3: 	binary	load 40	count 1
     * appl 4: 	binary	load 20	count 2
     * appl 5: 	binary	load 20	count 3
     * appl 6: 	closed loop	load 80
     *
     * Number of nodes: (4 of them)
     * node 0:   capacity:  30.0
     * node 1:   capacity:  20.0
     * node 2:   capacity:  40.0
     * node 3:   capacity:  30.0
     *
     * EXPECTS: appl #0 placed on node #0
     * 			appl #1 placed on node #1
     * 			appl #2 not placed
     * 			appl #3 placed on node #3
     * 			appl #4 placed on node #3
     * 			appl #5 placed on node #2
     * 			appl #6 placed on nodes #1, #2 and #3
     *
     * 	TEST_NAME: TRANS_BINARY_02 (Transactional binary placement 02 for short)
     */
    public void test_TRANS_BINARY_02() {

        // Flushes anything already buffered so it cannot interleave with this test's BEGIN line.
        System.out.flush();

        final String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        // The relative path resolves against the JVM working directory, as in the first test.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        final Date currentTime = PlacementTestHelper.getCurrentDate();
        // Generate an empty map, but with the current Date.
        final PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        //
        // Create the nodes:
        //
        final List<CntrInstance> myNodes = VSPGenericsHelpers.<CntrInstance>newArrayList();

        // Node order matters: the expected table picks nodes by list index (capacities 30, 20, 40,
        // 30).
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 20.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 40.0f, 100.0f));
        myNodes.add(PlacementTestHelper.addBLCI(map, 30.0f, 100.0f));

        // Get the one and only cntr name for the appls.
        final PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
        // Shared by every addCntr call below, so all seven cntrs get the same limit of 1.
        final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.<PrimName<PrimCntr>, Integer> newTreeMap();
        maxInstsInCntr.put(nodeCntr, Integer.valueOf(1));

        //
        // Create the cntrs:
        //
        final List<Cntr> myCntrs = VSPGenericsHelpers.<Cntr> newArrayList();

        // Cntr 6 goes to appl 6, the closed-loop appl. The other six go to the binary appls in
        // order.
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0f, 0.0f, maxInstsInCntr)); // cntr 0
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 1
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 2
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr));  // cntr 3
        myCntrs.add(PlacementTestHelper.addCntr(map, 12.0f, 0.0f, maxInstsInCntr)); // cntr 4
        myCntrs.add(PlacementTestHelper.addCntr(map, 16.0f, 0.0f, maxInstsInCntr)); // cntr 5
        myCntrs.add(PlacementTestHelper.addCntr(map, 8.0f, 0.0f, maxInstsInCntr)); // cntr 6

        //
        // Create the appls; we will add all 7 right away:
        //
        final List<Appl> myAppls = VSPGenericsHelpers.<Appl>newArrayList();

        // Get an iterator for the cntrs:
        final Iterator<Cntr> myCntrsIt = myCntrs.iterator();

        // appl 0:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 1, VSPGenericsHelpers.<PrimName<PrimCntr>,
                Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        // appl 1:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 90, 2, VSPGenericsHelpers.<PrimName<PrimCntr>,
                Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        // appl 2:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 80, 100000,
                VSPGenericsHelpers.<PrimName<PrimCntr>,
                        Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        // appl 3:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 40, 1, VSPGenericsHelpers.<PrimName<PrimCntr>,
                Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        // appl 4:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 20, 2, VSPGenericsHelpers.<PrimName<PrimCntr>,
                Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        // appl 5:
        myAppls.add(PlacementTestHelper.addApplBinary(map, 0, 20, 3, VSPGenericsHelpers.<PrimName<PrimCntr>,
                Integer>newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));

        // appl 6:
        myAppls.add(PlacementTestHelper.addApplClosedLoop(map, 0, 80, 0.0f, 0.6f, 0.8f, 0.2f, 
               VSPGenericsHelpers.<PrimName<PrimCntr>, Integer> newHashMap(myCntrsIt.next().getName(), Integer.valueOf(1))));
        //
        // Fill the allegedlyCorrectPlacement table:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement =
                    PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

        // Add to this table; in the case of binary placement, an allocated instance has a '1' as the last argument:
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(0), myNodes.get(0), 1);
        // Node 1 ends up exactly full: cntr 1 (12) plus appl 6's cntr 6 (8) = 20 of 20.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(1), myNodes.get(1), 1);
        // Appl 6 is expected on three nodes, so it gets three rows, each with 1. The rows need not
        // follow appl index order.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(1), 1);
        // Node 3 holds cntrs 3, 4 and 6: 8 + 12 + 8 = 28 of 30.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(3), myNodes.get(3), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(4), myNodes.get(3), 1);
        // Node 2 holds cntrs 5 and 6: 16 + 8 = 24 of 40. Node 0 holds only cntr 0: 16 of 30.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(5), myNodes.get(2), 1);
        // Appl 2 (count 100000) has no row, so its expected entries stay empty.
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(2), 1);
        PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(6), myNodes.get(3), 1);

        //
        // Set up the InAndOutPlaceMaps, which gets built as we actually place:
        //
        final InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

        //
        // Convert the generic output to the form of the allegedly correct output:
        //
        final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement =
                PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);

        // Expected output checking:
        expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);
        // Runs only after the expected-output check. If that check throws, this call is skipped.
        pretextsHelper(rfp);

        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }


	
	/**
	 * Keeps the part after the last '.', so "a.b.C" gives "C"; with no '.', lastIndexOf returns -1
	 * and the whole string is kept.
	 */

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



    /**
     * Keeps the text after the last '.', so "a.b.C" gives "C". With no '.', lastIndexOf returns -1
     * and the whole name is kept.
     */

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


  //
  //
  // constants
  //
  //

  //simple name of the test class, used for logging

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


        /**
         * Keeps the text after the last '.', so "a.b.BrainTest" gives "BrainTest"; with no dot,
         * lastIndexOf returns -1 and the whole name is kept.
         */

        /**
         * Four nodes, four containers and four applications. The first two applications run two
         * instances each, and the last two run one each. Only the third application is expected to
         * change node.
         */
        public void test_VSG_SHARES_02()
            {
                // Flushing first keeps earlier buffered output ahead of the BEGIN line.
                System.out.flush();
                String methodName = PlacementTestHelper.getMethodName();
                System.out.println("BEGIN "+methodName+"()");

                // Initialise logging
                VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

                //----------------------------------------------------------------------------------------------------------------------
                // Create a model for the unit test.

                Date currentTime = PlacementTestHelper.getCurrentDate();
                PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
                // Switch on the strict black box VMs mode
                map.getConfig().BLACK_BOX_VMS().setValue(true);

                // Create all the machines.
                List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
                // All nodes are built with identical arguments, so only their list index tells
                // them apart in the current and expected placements below.
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );

                // Declare what kind of container will be the target of the applications when they get placed.
                PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
                // The key is the first node's PrimName alone. The limit of 1 is set for that
                // container kind, and every container below shares this one map.
                Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
                maxInstsInCntr.put(nodeCntr, 1);

                // Create the containers.
                List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
                // One container per application. The appl at index i is tied to the container at
                // index i, and the placement calls below pair them by those same indices.
                myCntrs.add( PlacementTestHelper.addCntr(map, 30, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 30, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 30, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 30, 0, maxInstsInCntr) );

                // Declare which containers we want our applications in.
                List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
                Iterator<Cntr> myCntrsIt = myCntrs.iterator();
                // Each next() takes the following container in list order. A call with no
                // container left throws NoSuchElementException, so the application lines must not
                // outnumber the containers.
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 200, 0,1,2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 200, 0,1,2, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0,4,1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 100, 0,4,1, VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

                // Tell the placer where they are currently placed.
                List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
                List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
                // Appl 1 is currently in node 1 and node 2
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
                // Same container and application as the line above, on a second node. That gives
                // the first application two current instances.
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(1)), myDCcntrInsts, myApplInsts);
                // Appl 2 is currently in node 3 and node 4
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(2)), myDCcntrInsts, myApplInsts);
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(3)), myDCcntrInsts, myApplInsts);
                // Appl 3 is currently in node 1
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(0)), myDCcntrInsts, myApplInsts);
                // Appl 4 is currently in node 2
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(1)), myDCcntrInsts, myApplInsts);


                //----------------------------------------------------------------------------------------------------------------------
                // Create the output we expect for the unit-test.
                // The generic logic is:  result.get(appl).get(node) == expectedInstances.

                Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

                // Each expected cell matches the current placement except the third application
                // (index 2), which moves from node index 0 to node index 3. The fourth stays on
                // node index 1.
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                0), myNodes.get(0), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                0), myNodes.get(1), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                1), myNodes.get(2), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                1), myNodes.get(3), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                2), myNodes.get(3), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                3), myNodes.get(1), 1);

                //----------------------------------------------------------------------------------------------------------------------
                // Do the placement

                InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

                //----------------------------------------------------------------------------------------------------------------------
                // Do the checks

                // Check expected output matches the actual output
                Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
                // Compares the cell-by-cell table built from the placer's out map against the
                // expected table, keyed by the same appls and nodes.
                expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

                pretextsHelper(rfp);

                // Flushed so the DONE line appears before any output from the next test.
                System.out.println("DONE "+methodName+"()");
                System.out.flush();
            }

        /**
         * Ten single-instance applications, each in its own container, spread over four identical
         * nodes. Only two of them are expected to move.
         */
        public void test_VIRT_SHARES_04()
            {
                // Flushing first keeps earlier buffered output ahead of the BEGIN line.
                System.out.flush();
                String methodName = PlacementTestHelper.getMethodName();
                System.out.println("BEGIN "+methodName+"()");

                // Initialise logging
                VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));

                //----------------------------------------------------------------------------------------------------------------------
                // Create a model for the unit test.

                Date currentTime = PlacementTestHelper.getCurrentDate();
                PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
                // Switch on the strict black box VMs mode
                map.getConfig().BLACK_BOX_VMS().setValue(true);

                // Create all the machines.
                List<CntrInstance> myNodes = VSPGenericsHelpers.newArrayList();
                // Built the same way as in test_VSG_SHARES_02, so only list index separates the
                // nodes.
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );
                myNodes.add( PlacementTestHelper.addBLCI(map, 100, 100) );

                // Declare what kind of container will be the target of the applications when they get placed.
                PrimName<PrimCntr> nodeCntr = myNodes.iterator().next().getPrimName();
                // The limit of 1 is keyed on the first node's PrimName and shared by all ten
                // containers.
                Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newTreeMap();
                maxInstsInCntr.put(nodeCntr, 1);

                // Create the containers.
                List<Cntr> myCntrs = VSPGenericsHelpers.newArrayList();
                // Ten containers for ten applications; the index pairing used below relies on the
                // two counts staying equal.
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );
                myCntrs.add( PlacementTestHelper.addCntr(map, 20, 0, maxInstsInCntr) );

                // Declare which containers we want our applications in.
                List<Appl> myAppls = VSPGenericsHelpers.newArrayList();
                Iterator<Cntr> myCntrsIt = myCntrs.iterator();
                // This addApplShares call takes one numeric argument fewer than the one in
                // test_VSG_SHARES_02. Summing its third argument per node gives 110, 100, 100, 100
                // for the current placement and 100, 100, 110, 100 for the expected one.
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 20, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 60, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 20, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 30, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 10, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 90, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));
                myAppls.add(PlacementTestHelper.addApplShares(map, 0, 50, 0,1,VSPGenericsHelpers.newHashMap(myCntrsIt.next().getName(), 1)));

                // Tell the placer where they are currently placed.
                List<CntrInstance> myDCcntrInsts = VSPGenericsHelpers.newArrayList();
                List<ApplInstance> myApplInsts = VSPGenericsHelpers.newArrayList();
                // Appl 1 is currently in node 1
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(0), myAppls.get(0), myNodes.get(0)), myDCcntrInsts, myApplInsts);
                // Appl 2 is currently in node 1
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(1), myAppls.get(1), myNodes.get(0)), myDCcntrInsts, myApplInsts);
                // Appl 3 is currently in node 1
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(2), myAppls.get(2), myNodes.get(0)), myDCcntrInsts, myApplInsts);
                // Appl 4 is currently in node 2
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(3), myAppls.get(3), myNodes.get(1)), myDCcntrInsts, myApplInsts);
                // Appl 5 is currently in node 2
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(4), myAppls.get(4), myNodes.get(1)), myDCcntrInsts, myApplInsts);
                // Appl 6 is currently in node 2
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(5), myAppls.get(5), myNodes.get(1)), myDCcntrInsts, myApplInsts);
                // Appl 7 is currently in node 3
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(6), myAppls.get(6), myNodes.get(2)), myDCcntrInsts, myApplInsts);
                // Appl 8 is currently in node 3
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(7), myAppls.get(7), myNodes.get(2)), myDCcntrInsts, myApplInsts);
                // Appl 9 is currently in node 4
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(8), myAppls.get(8), myNodes.get(3)), myDCcntrInsts, myApplInsts);
                // Appl 10 is currently in node 4
                dealWithLists(PlacementTestHelper.addCntrAndApplInst(map, myCntrs.get(9), myAppls.get(9), myNodes.get(3)), myDCcntrInsts, myApplInsts);


                //----------------------------------------------------------------------------------------------------------------------
                // Create the output we expect for the unit-test.
                // The generic logic is:  result.get(appl).get(node) == expectedInstances.

                Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement = PlacementTestHelper.createEmptyOutput(myAppls, myNodes);

                // Matches the current placement except two applications that trade nodes. Index 1
                // moves from node index 0 to node index 2, and index 6 moves from node index 2 to
                // node index 0.
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                0), myNodes.get(0), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                1), myNodes.get(2), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                2), myNodes.get(0), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                3), myNodes.get(1), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                4), myNodes.get(1), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                5), myNodes.get(1), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                6), myNodes.get(0), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                7), myNodes.get(2), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                8), myNodes.get(3), 1);
                PlacementTestHelper.addToOutput(allegedlyCorrectPlacement, myAppls.get(                9), myNodes.get(3), 1);

                //----------------------------------------------------------------------------------------------------------------------
                // Do the placement

                InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

                //----------------------------------------------------------------------------------------------------------------------
                // Do the checks

                // Check expected output matches the actual output
                Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement = PlacementTestHelper.createTableFromMap(rfp.getOutMap(), myAppls, myNodes);
                // Compares the cell-by-cell table built from the placer's out map against the
                // expected table, keyed by the same appls and nodes.
                expectedOutputHelper(allegedlyCorrectPlacement, actualPlacement);

                pretextsHelper(rfp);

                // Flushed so the DONE line appears before any output from the next test.
                System.out.println("DONE "+methodName+"()");
                System.out.flush();
            }


    
    /**
     * Keeps the text after the last dot, so a.b.C gives C. With no dot, lastIndexOf returns -1 and
     * the whole name is kept.
     */
    
    // Builds a placement map of BLCI, VM, node and application artefacts, runs placement, and checks the
    // resulting instances and their demands, reporting any mismatches as failures.
    public void BUSTED_FOREVER_test_VIRT_TRANS_00 ()
    throws
        PlaceMapException
    {
        
        System.out.flush();
        String methodName = PlacementTestHelper.getMethodName();
        System.out.println("BEGIN " + methodName + "()");
        
        // The path is relative, so logging.properties is resolved against the working directory of
        // the test run.
        VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
        
        //the point in time for the place.
        Date currentTime = PlacementTestHelper.getCurrentDate();
        PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);
        ExtantDemands extantDemands = map.getExtantDemands();
        // The CPU checks at the end report this demand under the LD name.
        Demand CPUdemand = extantDemands.getDrivingLDdemand();
        Demand RAMdemand = extantDemands.getDrivingLIDdemand();
        NameCreators ncs = map.getConfig().getNameFactories();
        
        //
        // Cntrs, Appls, etc., along with names for them, getting built here.
        //
        
        float BLCIsRAMcap = 2200f; 
        // Each BLCI gets the same capacities. Per BLCI, two VMs at 400 RAM plus two DCs at 600 RAM
        // come to 2000 of the 2200 RAM.
        float BLCIsCPUcap = 10000f;
        
        // These maps index the artefacts by name string so later blocks can find what earlier
        // blocks built. Each later block depends on the earlier ones having filled them.
        Map<String, PrimInstName<PrimCntr>> blciMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimName<PrimCntr>> cntrMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimName<PrimAppl>> applMap = VSPGenericsHelpers.newHashMap();
        Map<String, PrimInstName<PrimCntr>> cntrInstMap = VSPGenericsHelpers.newHashMap();
        
        //
        // Now build up the cntrInsts for the caps ...
        //
        
        //
        // Give the BLCIs capacities ...
        //
        
        Demands demands01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
        demands01.setDemand(RAMdemand, BLCIsRAMcap);
        demands01.setDemand(CPUdemand, BLCIsCPUcap);
        // Every factory call in this method gets its own freshly made entitlement map; none is
        // shared between artefacts.
        Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
        CntrInstance blci01 = BLCIFactory.createBLCI(
                ncs,
                "BLCI_01",
                1025,
                extantDemands,
                demands01,
                ecs,
                new VSPPropertiesImpl());
        map.addCntrInst(blci01);
        blciMap.put(blci01.getInstName().toString(), blci01.getInstName());
        cntrInstMap.put(blci01.getInstName().toString(), blci01.getInstName());
        
        Demands demands02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
        demands02.setDemand(RAMdemand, BLCIsRAMcap);
        demands02.setDemand(CPUdemand, BLCIsCPUcap);
        Map<ECID, EntitlementClient> ecs1 = VSPGenericsHelpers.newLinkedHashMap();
        CntrInstance blci02 = BLCIFactory.createBLCI(
                ncs,
                "BLCI_02",
                1025,
                extantDemands,
                demands02,
                ecs1,
                new VSPPropertiesImpl());
        map.addCntrInst(blci02);
        blciMap.put(blci02.getInstName().toString(), blci02.getInstName());
        cntrInstMap.put(blci02.getInstName().toString(), blci02.getInstName());
        
        // Only the first bottom CntrInst is read. The check below expects two BLCIs under this one
        // name, so both BLCIs must carry the same prim name.
        String blcStrName = map.getCntrInstBottomList().iterator().next().getPrimName().toString();
        
        //
        // Build VM scope Cntrs ...
        //

        Map<PrimName<PrimCntr>, Integer> maxInstsInCntr;
        {
            
            maxInstsInCntr = VSPGenericsHelpers.newHashMap();
            // Keyed by the BLCI prim name with a limit of 10. Four VM instances are created below,
            // two under each BLCI.
            maxInstsInCntr.put(map.getCntrInstBottomList().iterator().next().getPrimName(), 10);
            
            Demands demandsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            demandsVMCntr.setDemand(RAMdemand, 400f);
            demandsVMCntr.setDemand(CPUdemand, 0f);
            // Overheads, underheads and the two fractions set only CPU. RAM is left as create()
            // returns it.
            Demands overheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            overheadsVMCntr.setDemand(CPUdemand, 0f);
            Demands underheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            underheadsVMCntr.setDemand(CPUdemand, 1000f);
            Demands capacityFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            capacityFraction.setDemand(CPUdemand, 0.7f);
            Demands reservationFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            reservationFraction.setDemand(CPUdemand, 0f);
            Map<ECID, EntitlementClient> ecs2 = VSPGenericsHelpers.newLinkedHashMap();
            // VM_CNTR and NODE_CNTR are MANUAL. The DC cntrs and both applications below are
            // AUTOMATIC.
            Cntr vmCntr = CntrFactory.createCntr(
                    ncs,
                    "VM_CNTR",
                    1025,
                    OperationalMode.MANUAL,
                    extantDemands,
                    demandsVMCntr,
                    overheadsVMCntr,
                    underheadsVMCntr,
                    capacityFraction,
                    reservationFraction,
                    null,
                    null,
                    null,
                    maxInstsInCntr,
                    ecs2,
                    new VSPPropertiesImpl());
            map.addCntr(vmCntr);
            cntrMap.put(vmCntr.getName().toString(), vmCntr.getName());

            Map<ECID, EntitlementClient> ecIs = VSPGenericsHelpers.newLinkedHashMap();
            // VM_CNTRINST_01 and _02 go into BLCI_01. _03 and _04 go into BLCI_02.
            CntrInstance vmCntrInst01 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_01", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_01"), //toCntrInstName
                    extantDemands,
                    ecIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst01);
            cntrInstMap.put(vmCntrInst01.getInstName().toString(), vmCntrInst01.getInstName());

            Map<ECID, EntitlementClient> ecIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst02 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_02", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_01"), //toCntrInstName
                    extantDemands,
                    ecIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst02);
            cntrInstMap.put(vmCntrInst02.getInstName().toString(), vmCntrInst02.getInstName());

            Map<ECID, EntitlementClient> ecIIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst03 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_03", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_02"), //toCntrInstName
                    extantDemands,
                    ecIIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst03);
            cntrInstMap.put(vmCntrInst03.getInstName().toString(), vmCntrInst03.getInstName());

            Map<ECID, EntitlementClient> ecIIIIs = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance vmCntrInst04 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "VM_CNTRINST_04", //cntrInstStrName
                    vmCntr, //cntr
                    blciMap.get("BLCI_02"), //toCntrInstName
                    extantDemands,
                    ecIIIIs,
                    new VSPPropertiesImpl());
            map.addCntrInst(vmCntrInst04);
            cntrInstMap.put(vmCntrInst04.getInstName().toString(), vmCntrInst04.getInstName());
        }

        //
        // Build Node scope Cntrs ...
        //

        {
            
            String cntrStrName = "NODE_CNTR";
            
            Demands demandsNodeCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            demandsNodeCntr.setDemand(RAMdemand, 0f);
            demandsNodeCntr.setDemand(CPUdemand, 0f);
            
            // A fresh map is made rather than clearing the old one, so the map passed with VM_CNTR
            // above is not changed.
            maxInstsInCntr = VSPGenericsHelpers.newHashMap();
            // This depends on VM_CNTR having been registered in cntrMap by the block above.
            // Otherwise get() returns null and a null key goes in.
            maxInstsInCntr.put(cntrMap.get("VM_CNTR"), 10);
            
            Map<ECID, EntitlementClient> ecs3 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr nodeCntr = CntrFactory.createCntr(
                    ncs,
                    cntrStrName,
                    1025,
                    OperationalMode.MANUAL,
                    extantDemands,
                    demandsNodeCntr,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr,
                    ecs3,
                    new VSPPropertiesImpl());
            map.addCntr(nodeCntr);
            cntrMap.put(nodeCntr.getName().toString(), nodeCntr.getName());

            Map<ECID, EntitlementClient> ecIs1 = VSPGenericsHelpers.newLinkedHashMap();
            // Each node goes into the VM of the same number, so nodes 01 and 02 sit under BLCI_01
            // and nodes 03 and 04 under BLCI_02.
            CntrInstance nodeCntrInst01 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_01", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_01"), //toCntrInstName
                    extantDemands,
                    ecIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst01);
            cntrInstMap.put(nodeCntrInst01.getInstName().toString(), nodeCntrInst01.getInstName());

            Map<ECID, EntitlementClient> ecIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst02 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_02", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_02"), //toCntrInstName
                    extantDemands,
                    ecIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst02);
            cntrInstMap.put(nodeCntrInst02.getInstName().toString(), nodeCntrInst02.getInstName());

            Map<ECID, EntitlementClient> ecIIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst03 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_03", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_03"), //toCntrInstName
                    extantDemands,
                    ecIIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst03);
            cntrInstMap.put(nodeCntrInst03.getInstName().toString(), nodeCntrInst03.getInstName());

            Map<ECID, EntitlementClient> ecIIIIs1 = VSPGenericsHelpers.newLinkedHashMap();
            CntrInstance nodeCntrInst04 = CntrInstanceFactory.createCntrInstance(
                    ncs,
                    "NODE_CNTRINST_04", //cntrInstStrName
                    nodeCntr, //cntr
                    cntrInstMap.get("VM_CNTRINST_04"), //toCntrInstName
                    extantDemands,
                    ecIIIIs1,
                    new VSPPropertiesImpl());
            map.addCntrInst(nodeCntrInst04);
            cntrInstMap.put(nodeCntrInst04.getInstName().toString(), nodeCntrInst04.getInstName());
        }
        
        //
        // Now the cntrs for the applications ...
        //
        
        //
        // The scope of the lowCPU applInst is low_CPU_DC.
        //
        
        {
            
            Map<PrimName<PrimCntr>, Integer> maxInstsInCntr1;
            
            Demands lowCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            lowCPUDCDemands.setDemand(RAMdemand, 600f);
            lowCPUDCDemands.setDemand(CPUdemand, 0f);

            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            // A limit of 1 under NODE_CNTR, the same as HIGH_CPU_DC gets below.
            maxInstsInCntr1.put(cntrMap.get("NODE_CNTR"), 1);

            Map<ECID, EntitlementClient> ecs4 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr lowCPUDC = CntrFactory.createCntr(
                    ncs,
                    "LOW_CPU_DC",
                    1025,
                    OperationalMode.AUTOMATIC,
                    extantDemands,
                    lowCPUDCDemands,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr1,
                    ecs4,
                    new VSPPropertiesImpl());
            map.addCntr(lowCPUDC);
            cntrMap.put(lowCPUDC.getName().toString(), lowCPUDC.getName());

            // Only RAM is set on the application's demands, and it is 0.
            Demands lowCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            lowCPUApDemands.setDemand(RAMdemand, 0f);
            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            // The application is limited to 1 instance per LOW_CPU_DC, matching the
            // one-instance-per-DC checks at the end.
            maxInstsInCntr1.put(cntrMap.get("LOW_CPU_DC"), 1);
            Map<ECID, EntitlementClient> ecs5 = VSPGenericsHelpers.newLinkedHashMap();
            // The 80 given to UtilityFunctionLinear is the exact CPU demand the checks expect for
            // the low instance.
            Appl lowCPUAp = ApplFactory.createTransactionalAppl(
                    ncs,
                    "LOW_CPU_APPL",
                    1025,
                    OperationalMode.AUTOMATIC,
                    lowCPUApDemands,
                    new UtilityFunctionLinear(80f, 1f),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    maxInstsInCntr1,
                    map.getExtantDemands(),
                    ecs5,
                    new VSPPropertiesImpl());

            // Each application gets its own group. The group is added to the map before the
            // application is added into it.
            ApplGroup applGroup = ApplGroupFactory.createTransactional(ncs, "LOW_CPU_APPL_GRUP", 1025);
            map.addApplGroup(applGroup);
            map.addAppl(lowCPUAp, applGroup);
            applMap.put(lowCPUAp.getName().toString(), lowCPUAp.getName());
            
            //
            // The scope of the highCPU applInst is high_CPU_DC, which is ANOTHER Cntr of the node.
            //
            
            Demands highCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            highCPUDCDemands.setDemand(RAMdemand, 600f);
            highCPUDCDemands.setDemand(CPUdemand, 0f);

            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            maxInstsInCntr1.put(cntrMap.get("NODE_CNTR"), 1);

            Map<ECID, EntitlementClient> ecs6 = VSPGenericsHelpers.newLinkedHashMap();
            Cntr highCPUDC = CntrFactory.createCntr(
                    ncs,
                    "HIGH_CPU_DC",
                    1025,
                    OperationalMode.AUTOMATIC,
                    extantDemands,
                    highCPUDCDemands,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    maxInstsInCntr1,
                    ecs6,
                    new VSPPropertiesImpl());
            map.addCntr(highCPUDC);
            cntrMap.put(highCPUDC.getName().toString(), highCPUDC.getName());
            
            Demands highCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
            highCPUApDemands.setDemand(RAMdemand, 0f);
            maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
            maxInstsInCntr1.put(cntrMap.get("HIGH_CPU_DC"), 1);
            Map<ECID, EntitlementClient> ecs7 = VSPGenericsHelpers.newLinkedHashMap();
            // The 14000 given to UtilityFunctionLinear is the first term of the expected 14000 -
            // 8000 = 6000 for the high instance that shares a BLCI with the low one.
            Appl highCPUAp = ApplFactory.createTransactionalAppl(
                    ncs,
                    "HIGH_CPU_APPL",
                    1025,
                    OperationalMode.AUTOMATIC,
                    highCPUApDemands,
                    new UtilityFunctionLinear(14000f, 1f),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    maxInstsInCntr1,
                    map.getExtantDemands(),
                    ecs7,
                    new VSPPropertiesImpl());
            
            ApplGroup applGroup1 = ApplGroupFactory.createTransactional(ncs, "HIGH_CPU_APPL_GRUP", 1025);
            map.addApplGroup(applGroup1);
            map.addAppl(highCPUAp, applGroup1);
            applMap.put(highCPUAp.getName().toString(), highCPUAp.getName());
        }
        
        //
        // Now for the AppInsts.
        //

        {
            // Looked up back out of the map by name rather than by reusing the objects built
            // above.
            Cntr lowCPUCntr = map.getCntr(cntrMap.get("LOW_CPU_DC"));
            Cntr highCPUCntr = map.getCntr(cntrMap.get("HIGH_CPU_DC"));
            Appl lowCPUAppl = map.getAppl(applMap.get("LOW_CPU_APPL"));
            Appl highCPUAppl = map.getAppl(applMap.get("HIGH_CPU_APPL"));
            
            //
            // Inside the first NODE a low_CPU_DC, inside the second a high_CPU_DC,
            // each with one applInst.
            // 
            
            {
                PrimInstName<PrimCntr> node01CntrInstName = cntrInstMap.get("NODE_CNTRINST_01");
                Map<ECID, EntitlementClient> ecs8 = VSPGenericsHelpers.newLinkedHashMap();
                // At input, BLCI_01 holds one low DC (node 01) and one high DC (node 02). The next
                // block gives BLCI_02 the same mix.
                CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "LOW_CPU_CNTRINST_01", //cntrInstStrName
                        lowCPUCntr, //cntr
                        node01CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs8,
                        new VSPPropertiesImpl());
                map.addCntrInst(lowCPUCntrInst);
                cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs2 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "LOW_CPU_APPLINST_01",
                        lowCPUAppl,
                        lowCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs2,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst);
                
                PrimInstName<PrimCntr> node02CntrInstName = cntrInstMap.get("NODE_CNTRINST_02");
                Map<ECID, EntitlementClient> ecs9 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "HIGH_CPU_CNTRINST_01", //cntrInstStrName
                        highCPUCntr, //cntr
                        node02CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs9,
                        new VSPPropertiesImpl());
                map.addCntrInst(highCPUCntrInst);
                cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs3 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst1 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "HIGH_CPU_APPLINST_01",
                        highCPUAppl,
                        highCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs3,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst1);
            }
            
            //
            // ANOTHER low_CPU_DC in the third node and ANOTHER high_CPU_DC in the fourth,
            // so that each appears twice.
            //
                
            {
                PrimInstName<PrimCntr> node03CntrInstName = cntrInstMap.get("NODE_CNTRINST_03");
                Map<ECID, EntitlementClient> ecs10 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "LOW_CPU_CNTRINST_02", //cntrInstStrName
                        lowCPUCntr, //cntr
                        node03CntrInstName, //toCntrInstName
                        extantDemands,
                        ecs10,
                        new VSPPropertiesImpl());
                map.addCntrInst(lowCPUCntrInst);
                cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIs4 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst2 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "LOW_CPU_APPLINST_02",
                        lowCPUAppl,
                        lowCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIs4,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst2);

                PrimInstName<PrimCntr> node04CntrInstName = cntrInstMap.get("NODE_CNTRINST_04");
                Map<ECID, EntitlementClient> ecIs5 = VSPGenericsHelpers.newLinkedHashMap();
                CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
                        ncs,
                        "HIGH_CPU_CNTRINST_02", //cntrInstStrName
                        highCPUCntr, //cntr
                        node04CntrInstName, //toCntrInstName
                        extantDemands,
                        ecIs5,
                        new VSPPropertiesImpl());
                map.addCntrInst(highCPUCntrInst);
                cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
                
                Map<ECID, EntitlementClient> ecIIs2 = VSPGenericsHelpers.newLinkedHashMap();
                ApplInstance lowCpuApplInst3 = ApplInstanceFactory.createApplInstance(
                        ncs,
                        "HIGH_CPU_APPLINST_02",
                        highCPUAppl,
                        highCPUCntrInst.getInstName(),
                        null,
                        extantDemands,
                        Float.MAX_VALUE,
                        ecIIs2,
                        new VSPPropertiesImpl());
                map.addApplInst(lowCpuApplInst3);
            }
        } 
        
        List<String> problems;
        // Only the out map of the result is checked. The result itself is also passed to
        // pretextsHelper on success.
        InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

        //
        // And check whether what all is as expected?
        //
        
        problems = VSPGenericsHelpers.newArrayList();
        PlaceMap outMap = rfp.getOutMap();
        // The instance total must stay at 4 (2 low plus 2 high in, 1 low plus 3 high expected
        // out). Any other count records a single problem and skips every detailed check.
        Collection<ApplInstance> allApplInsts = outMap.getApplInstList();
        // A CntrInst of an unexpected Cntr skips all further checks.
        checks:
        if (4 == allApplInsts.size())
        {
            
            Collection<CntrInstance> cntrInsts = outMap.getCntrInstList();
            Collection<CntrInstance> blcis = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> vms = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> nodes = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> lowDCs = VSPGenericsHelpers.newArrayList();
            Collection<CntrInstance> highDCs = VSPGenericsHelpers.newArrayList();
            
            // Each CntrInst is sorted by the name of its Cntr. The BLCIs are matched through
            // blcStrName, the others by their literal names.
            for (CntrInstance cntrInst : cntrInsts)
            {
                String cntrName = cntrInst.getPrimName().toString();
                if (cntrName.equals(blcStrName))
                {
                    blcis.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("VM_CNTR"))
                {
                    vms.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("NODE_CNTR"))
                {
                    nodes.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("LOW_CPU_DC"))
                {
                    lowDCs.add(cntrInst);
                    continue;
                }
                if (cntrName.equals("HIGH_CPU_DC"))
                {
                    highDCs.add(cntrInst);
                    continue;
                }
                problems.add("CntrInst of unexpected Cntr: " + cntrInst);
                // The break leaves the whole labelled if. With problems empty up to here, this is
                // the only problem reported.
                break checks;
            }
            
            if (2 != blcis.size())
            {
                problems.add("Incorrect number of BLCIs (2 != " + blcis.size() + ").");
            }
            if (4 != vms.size())
            {
                problems.add("Incorrect number of VM CntrInsts (4 != " + vms.size() + ").");
            }
            if (4 != nodes.size())
            {
                problems.add("Incorrect number of node CntrInsts (4 != " + nodes.size() + ").");
            }
            // Input has two low and two high DCs. Placement is expected to leave one low and three
            // high, with the BLCI, VM and node counts unchanged.
            if (1 != lowDCs.size())
            {
                problems.add("Incorrect number of LOW CntrInsts (1 != " + lowDCs.size() + ").");
            }
            if (3 != highDCs.size())
            {
                problems.add("Incorrect number of HIGH CntrInsts (3 != " + highDCs.size() + ").");
            }
            
            Collection<ApplInstance> lowApplInsts = VSPGenericsHelpers.newArrayList();
            Collection<ApplInstance> highApplInsts = VSPGenericsHelpers.newArrayList();
            
            for (CntrInstance lowDC : lowDCs)
            {
                Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> allInsts =
                    outMap.getApplInstNamesInCntrInstName(lowDC.getInstName());
                int allInstsSize = 0;
                // The map is keyed by application, so instances are summed over all keys. The size
                // check after it counts applications instead.
                for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values())
                {
                    allInstsSize += thisInsts.size();
                }
                if (1 != allInstsSize)
                {
                    problems.add(
                            "Incorrect number of application instances inside '" + lowDC
                                + "' (1 != " + allInstsSize + ").");
                }
                if (allInsts.size() != 1)
                {
                    problems.add(
                            "Incorrect number of applications have instances inside '" + lowDC
                                + "' (1 != " + allInsts.size() + ").");
                }
                // Only the first application key is examined. If there is more than one, the size
                // check above has already recorded that.
                PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
                if (null != applName)
                {
                    if (!applName.toString().equals("LOW_CPU_APPL"))
                    {
                        problems.add("Application of invalid type inside an instance of lowDC: " + applName);
                    }
                    else
                    {
                        Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
                        for (PrimInstName<PrimAppl> instName : instNames)
                        {
                            lowApplInsts.add(outMap.getApplInst(instName));
                        }
                    }
                }
            }

            for (CntrInstance highDC : highDCs)
            {
                Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> allInsts =
                    outMap.getApplInstNamesInCntrInstName(highDC.getInstName());
                int allInstsSize = 0;
                for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values())
                {
                    allInstsSize += thisInsts.size();
                }
                if (1 != allInstsSize)
                {
                    problems.add(
                            "Incorrect number of application instances inside '" + highDC
                                + "' (1 != " + allInstsSize + ").");
                }
                if (allInsts.size() != 1)
                {
                    problems.add(
                            "Incorrect number of applications have instances inside '" + highDC
                                + "' (1 != " + allInsts.size() + ").");
                }
                PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
                if (null != applName)
                {
                    if (!applName.toString().equals("HIGH_CPU_APPL"))
                    {
                        problems.add("Application of invalid type inside an instance of highDC: " + applName);
                    }
                    else
                    {
                        Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
                        for (PrimInstName<PrimAppl> instName : instNames)
                        {
                            highApplInsts.add(outMap.getApplInst(instName));
                        }
                    }
                }
            }

            if (1 != lowApplInsts.size())
            {
                problems.add("Incorrect number of instances of application low (1 != " + lowApplInsts.size() + ").");
            }
            if (3 != highApplInsts.size())
            {
                problems.add("Incorrect number of instances of application high (3 != " + highApplInsts.size() + ").");
            }
            
            // The BLCI holding the single low instance splits the high instances into those
            // sharing it and those elsewhere. The counts 1 and 2 below add to the 3 high
            // instances.
            PrimInstName<PrimCntr> blciWithLow = outMap.getBottomCntrInstance(lowApplInsts.iterator().next().getInstName());
            Collection<ApplInstance> highInstsWithLow = VSPGenericsHelpers.newArrayList();
            Collection<ApplInstance> highInstsElsewhere = VSPGenericsHelpers.newArrayList();
            for (ApplInstance highApplInst : highApplInsts)
            {
                PrimInstName<PrimCntr> blciName = outMap.getBottomCntrInstance(highApplInst.getInstName());
                // The comparison is between BLCI instance names, not objects.
                if (blciName.equals(blciWithLow))
                {
                    highInstsWithLow.add(highApplInst);
                }
                else
                {
                    highInstsElsewhere.add(highApplInst);
                }
            }
            
            if (1 != highInstsWithLow.size())
            {
                problems.add(
                        "Incorrect number of high instances sharing with low instance (1 != "
                            + highInstsWithLow.size() + ").");
            }
            if (2 != highInstsElsewhere.size())
            {
                problems.add(
                        "Incorrect number of high instances not sharing with low instance (2 != "
                            + highInstsElsewhere.size() + ").");
            }
            
            //
            // What are the CPU demands of lows and highs ...
            //

            {
                // Exact float comparison works here because 80, 6000 and 4000 are all exactly
                // representable as floats. 14000f - 8000f and 0.5f * 8000f evaluate to exactly
                // 6000f and 4000f.
                float lowCPU = lowApplInsts.iterator().next().getDemand(CPUdemand);
                if (80f != lowCPU)
                {
                    problems.add("Incorrect LD demand to low instance (80 != " + lowCPU + ").");
                }
                
                float highCPUwithLow = highInstsWithLow.iterator().next().getDemand(CPUdemand);
                // The messages quote the evaluated values. If an operand here changes, the
                // matching message text must change too.
                if (highCPUwithLow != 14000f - 8000f)
                {
                    problems.add(
                            "Incorrect LD demand to high instance on same BLCI as low instance (6000 != "
                                + highCPUwithLow + ").");
                }
                for (ApplInstance highInst : highInstsElsewhere)
                {
                    float highCPU = highInst.getDemand(CPUdemand);
                    // The expected total CPU across all four instances is 80 + 6000 + 2 * 4000 =
                    // 14080.
                    if (0.5f * 8000f != highCPU)
                    {
                        problems.add(
                                "Incorrect LD demand to high instance on different BLCI from low instance (4000 != "
                                    + highCPU + ").");
                    }
                }
            }
            
            if (problems.size() > 0)
            {
            }
        }
        else
        {
            problems.add("Incorrect number of application instances (4 != " + allApplInsts.size() + ").");
        }
        
        // All recorded problems go to stdout, and then a single failure is raised. The assertion
        // message carries none of them.
        if (problems.size() > 0)
        {
            for (String problem: problems)
                System.out.println(problem);
            assertTrue("Test failed.", false);
        }
        
        // This is reached only when no problems were recorded, because the failed assertion above
        // throws.
        pretextsHelper(rfp);
        
        // DONE is printed only on the success path, so a run that shows BEGIN without DONE has
        // failed or thrown.
        System.out.println("DONE " + methodName + "()");
        System.out.flush();
    }


	/**
	 * Drops the package prefix, e.g. "a.b.BrainTest" gives "BrainTest"; with no dot, lastIndexOf
	 * returns -1 and the whole name is kept.
	 */
	

	/**
	 * JUnit 3's TestSuite only collects public void methods whose names start with "test", so
	 * neither main nor a suite built from this class runs this method.
	 */
	public void BUSTED_FOREVER_test_VIRT_TRANS_01() throws PlaceMapException {
		System.out.flush();
		String methodName = PlacementTestHelper.getMethodName();
		System.out.println("BEGIN " + methodName + "()");
		// Logging is configured from logging.properties in the working directory under the short
		// class name.
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
		Date currentTime = PlacementTestHelper.getCurrentDate();
		PlaceMap map = PlacementTestHelper.createEmptyMap(null, currentTime);

		// set up a few handy handles
		ExtantDemands extantDemands = map.getExtantDemands();
		// CPUdemand and RAMdemand are the handles every Demands below is keyed by; the later
		// checks read CPU back through the same handle.
		Demand CPUdemand = extantDemands.getDrivingLDdemand();
		Demand RAMdemand = extantDemands.getDrivingLIDdemand();
		NameCreators ncs = map.getConfig().getNameFactories();

		// Begin by populating the environment with a few nodes (which are BLCIs)
		float BLCIsRAMcap = 2200f;
		float BLCIsCPUcap = 10000f;
	
		// these will be needed for populating the containers too
		Map<String,PrimInstName<PrimCntr>> blciMap = VSPGenericsHelpers.newHashMap();
		Map<String,PrimName<PrimCntr>> cntrMap = VSPGenericsHelpers.newHashMap();
		Map<String,PrimName<PrimAppl>> applMap = VSPGenericsHelpers.newHashMap();
		// this one will contain all CntrInstances
		Map<String,PrimInstName<PrimCntr>> cntrInstMap = VSPGenericsHelpers.newHashMap();
	
		// node 01
		Demands demands01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		demands01.setDemand(RAMdemand, BLCIsRAMcap);
		demands01.setDemand(CPUdemand, BLCIsCPUcap);
		Demands thresholdFraction01 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// Only the CPU entry of the threshold fraction is set; RAM is left unset.
		thresholdFraction01.setDemand(CPUdemand, 0.9f);
		Map<ECID, EntitlementClient> ecsBlci01 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance blci01 = BLCIFactory.createBLCI(
				ncs,
				"BLCI_01",
				1025,
				extantDemands,
				demands01,
				thresholdFraction01,
				ecsBlci01,
				new VSPPropertiesImpl());
		// Register each instance in the map before building anything placed on it, because
		// children refer to their parent only by instance name.
		map.addCntrInst(blci01);
		// The lookups below by "BLCI_01" assume the instance name prints as the name passed in;
		// otherwise get returns null and the child gets a null destination.
		blciMap.put(blci01.getInstName().toString(), blci01.getInstName());
		cntrInstMap.put(blci01.getInstName().toString(), blci01.getInstName());
		
		// node 02
		Demands demands02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		demands02.setDemand(RAMdemand, BLCIsRAMcap);
		demands02.setDemand(CPUdemand, BLCIsCPUcap);
		Demands thresholdFraction02 = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		thresholdFraction02.setDemand(CPUdemand, 0.9f);
		Map<ECID, EntitlementClient> ecsBlci02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance blci02 = BLCIFactory.createBLCI(
				ncs,
				"BLCI_02",
				1025,
				extantDemands,
				demands02,
				thresholdFraction02,
				ecsBlci02,
				new VSPPropertiesImpl());
		map.addCntrInst(blci02);
		blciMap.put(blci02.getInstName().toString(), blci02.getInstName());
		cntrInstMap.put(blci02.getInstName().toString(), blci02.getInstName());
		
		// build the VM container
		String blcStrName = map.getCntrInstBottomList().iterator().next().getPrimName().toString();
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr = VSPGenericsHelpers.newHashMap();
		// Allows up to 10 VM instances on a BLCI of that prim.
		maxInstsInCntr.put(map.getCntrInstBottomList().iterator().next().getPrimName(), 10);
		Demands demandsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// The VM costs 400 RAM and no CPU itself; with two VMs per blade that is 800 of the
		// blade's 2200 RAM.
		demandsVMCntr.setDemand(RAMdemand, 400f);
		demandsVMCntr.setDemand(CPUdemand, 0f);
		Demands overheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		overheadsVMCntr.setDemand(CPUdemand, 0f);
		Demands underheadsVMCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// Only the CPU entries are set on the overheads, underheads, capacity and reservation
		// fractions.
		underheadsVMCntr.setDemand(CPUdemand, 1000f);
		Demands capacityFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		capacityFraction.setDemand(CPUdemand, 0.7f);
		Demands reservationFraction = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		reservationFraction.setDemand(CPUdemand, 0f);
		Map<ECID, EntitlementClient> ecsVmCntr = VSPGenericsHelpers.newLinkedHashMap();
		Cntr vmCntr = CntrFactory.createCntr(
				ncs,
				"VM_CNTR", // name
				1025,
				OperationalMode.MANUAL,
				extantDemands,
				demandsVMCntr,
				overheadsVMCntr,
				underheadsVMCntr,
				capacityFraction,
				reservationFraction,
				null, // labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr,
				ecsVmCntr,
				new VSPPropertiesImpl());
		map.addCntr(vmCntr);
		// VM_CNTR must be in cntrMap before the node container looks it up for its instance limit.
		cntrMap.put(vmCntr.getName().toString(), vmCntr.getName());
		
		// add VM_CNTR instances
		// on blade 01
		Map<ECID, EntitlementClient> ecsVmInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Two VM instances go on each BLCI: 01 and 02 on BLCI_01, 03 and 04 on BLCI_02.
		CntrInstance vmCntrInst01 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_01",
				vmCntr,
				blciMap.get("BLCI_01"),
				extantDemands,
				ecsVmInst01,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst01);
		cntrInstMap.put(vmCntrInst01.getInstName().toString(), vmCntrInst01.getInstName());
		Map<ECID, EntitlementClient> ecsVmInst02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst02 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_02",
				vmCntr,
				blciMap.get("BLCI_01"),
				extantDemands,
				ecsVmInst02,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst02);
		cntrInstMap.put(vmCntrInst02.getInstName().toString(), vmCntrInst02.getInstName());
		// on blade 02
		Map<ECID, EntitlementClient> ecsVmInst03 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst03 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_03",
				vmCntr,
				blciMap.get("BLCI_02"),
				extantDemands,
				ecsVmInst03,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst03);
		cntrInstMap.put(vmCntrInst03.getInstName().toString(), vmCntrInst03.getInstName());
		Map<ECID, EntitlementClient> ecsVmInst04 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance vmCntrInst04 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"VM_CNTRINST_04",
				vmCntr,
				blciMap.get("BLCI_02"),
				extantDemands,
				ecsVmInst04,
				new VSPPropertiesImpl());
		map.addCntrInst(vmCntrInst04);
		cntrInstMap.put(vmCntrInst04.getInstName().toString(), vmCntrInst04.getInstName());
		
		// build the node container and place one instance in each VM instance
		Demands demandsNodeCntr = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// The node layer adds no RAM or CPU demand of its own.
		demandsNodeCntr.setDemand(RAMdemand, 0f);
		demandsNodeCntr.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr1 = VSPGenericsHelpers.newHashMap();
		// Node instances may sit only in VM_CNTR instances, up to 10 per VM.
		maxInstsInCntr1.put(cntrMap.get("VM_CNTR"), 10);
		Map<ECID, EntitlementClient> ecsNodeCntr = VSPGenericsHelpers.newLinkedHashMap();
		Cntr nodeCntr = CntrFactory.createCntr(
				ncs,
				"NODE_CNTR", // name
				1025,
				OperationalMode.MANUAL,
				extantDemands,
				demandsNodeCntr,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr1,
				ecsNodeCntr,
				new VSPPropertiesImpl());
		map.addCntr(nodeCntr);
		cntrMap.put(nodeCntr.getName().toString(), nodeCntr.getName());
		
		// add node instances
		// on blade 01
		Map<ECID, EntitlementClient> ecsNodeInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Each node goes into one VM instance, so the VM instances must already be in cntrInstMap.
		CntrInstance nodeCntrInst01 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_01",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_01"),
				extantDemands,
				ecsNodeInst01,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst01);
		cntrInstMap.put(nodeCntrInst01.getInstName().toString(), nodeCntrInst01.getInstName());
		Map<ECID, EntitlementClient> ecsNodeInst02 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst02 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_02",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_02"),
				extantDemands,
				ecsNodeInst02,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst02);
		cntrInstMap.put(nodeCntrInst02.getInstName().toString(), nodeCntrInst02.getInstName());
		// on blade 02
		Map<ECID, EntitlementClient> ecsNodeInst03 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst03 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_03",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_03"),
				extantDemands,
				ecsNodeInst03,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst03);
		cntrInstMap.put(nodeCntrInst03.getInstName().toString(), nodeCntrInst03.getInstName());
		Map<ECID, EntitlementClient> ecsNodeInst04 = VSPGenericsHelpers.newLinkedHashMap();
		CntrInstance nodeCntrInst04 = CntrInstanceFactory.createCntrInstance(
				ncs,
				"NODE_CNTRINST_04",
				nodeCntr,
				cntrInstMap.get("VM_CNTRINST_04"),
				extantDemands,
				ecsNodeInst04,
				new VSPPropertiesImpl());
		map.addCntrInst(nodeCntrInst04);
		cntrInstMap.put(nodeCntrInst04.getInstName().toString(), nodeCntrInst04.getInstName());
		
		// build a low LD DC:
		Demands lowCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// A DC instance costs 600 RAM and no CPU.
		lowCPUDCDemands.setDemand(RAMdemand, 600f);
		lowCPUDCDemands.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr2 = VSPGenericsHelpers.newHashMap();
		// At most one LOW_CPU_DC instance per node instance, so each node can hold only one DC of
		// this kind.
		maxInstsInCntr2.put(cntrMap.get("NODE_CNTR"), 1);
		Map<ECID, EntitlementClient> ecsLowCpuDc = VSPGenericsHelpers.newLinkedHashMap();
		Cntr lowCPUDC = CntrFactory.createCntr(
				ncs,
				"LOW_CPU_DC", // name
				1025,
				OperationalMode.AUTOMATIC,
				extantDemands,
				lowCPUDCDemands,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr2,
				ecsLowCpuDc,
				new VSPPropertiesImpl());
		map.addCntr(lowCPUDC);
		cntrMap.put(lowCPUDC.getName().toString(), lowCPUDC.getName());
		
		// build a low LD Appl:
		Demands lowCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		// No CPU demand is set here; the CPU each instance ends up with is assigned by the
		// placement and checked afterwards.
		lowCPUApDemands.setDemand(RAMdemand, 0f);

		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr3 = VSPGenericsHelpers.newHashMap();
		maxInstsInCntr3.put(cntrMap.get("LOW_CPU_DC"), 1);
		Map<ECID, EntitlementClient> ecsLowCpuAppl = VSPGenericsHelpers.newLinkedHashMap();
		// The utility's first parameter, 80, matches the CPU the test expects the single remaining
		// low instance to receive.
		Appl lowCPUAp = ApplFactory.createTransactionalAppl(
			ncs,
			"LOW_CPU_APPL", // name 
			1025,
			OperationalMode.AUTOMATIC,
			lowCPUApDemands, // demands 
			new UtilityFunctionLinear( 80f, 1f ), // utility 
			null, // initialDelayConfig
			null, // CNCRs (CNC instances)
			null, // PTRs = Prerequisite CTRs, i.e., can be placed only where
				  // they are required by other CIs
			null, // CAPs (CIC instances) = Compatible primitive-containers, i.e., can be
				  // placed only where they are compatible with other CIs
			null, // compatible DCs,
			Boolean.valueOf(false), // useMaxDemandFromInsts
			Boolean.valueOf( false ),
			null,
			maxInstsInCntr3,
			map.getExtantDemands(),
			ecsLowCpuAppl,
			new VSPPropertiesImpl() );
		// low to its group and to the map
		ApplGroup applGroup = ApplGroupFactory.createTransactional(ncs, "LOW_CPU_APPL_GRUP", 1025);
		// The group is added to the map before the application is added into it.
		map.addApplGroup(applGroup);
		map.addAppl(lowCPUAp, applGroup);
		applMap.put(lowCPUAp.getName().toString(), lowCPUAp.getName());

		// build a high LD DC:
		Demands highCPUDCDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		highCPUDCDemands.setDemand(RAMdemand, 600f);
		highCPUDCDemands.setDemand(CPUdemand, 0f);
		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr4 = VSPGenericsHelpers.newHashMap();
		// HIGH_CPU_DC also allows one instance per node, so a node holds either a low or a high
		// DC.
		maxInstsInCntr4.put(cntrMap.get("NODE_CNTR"), 1);
		Map<ECID, EntitlementClient> ecsHighCpuDc = VSPGenericsHelpers.newLinkedHashMap();
		Cntr highCPUDC = CntrFactory.createCntr(
				ncs,
				"HIGH_CPU_DC", // name
				1025,
				OperationalMode.AUTOMATIC,
				extantDemands,
				highCPUDCDemands,
				null, // no overheads
				null, // no underhead
				null, // CPU capacity fraction
				null, // no reservations
				null, // no labels
				null, // CIC (prerequisite CTRs)
				null, // CNC (compatible CTRs)
				maxInstsInCntr4,
				ecsHighCpuDc,
				new VSPPropertiesImpl());
		map.addCntr(highCPUDC);
		cntrMap.put(highCPUDC.getName().toString(), highCPUDC.getName());
		
		// build a high LD Appl:
		Demands highCPUApDemands = map.getConfig().getNameFactories().getDemandsFactory().create(extantDemands);
		highCPUApDemands.setDemand(RAMdemand, 0f);

		Map<PrimName<PrimCntr>,Integer> maxInstsInCntr5 = VSPGenericsHelpers.newHashMap();
		maxInstsInCntr5.put(cntrMap.get("HIGH_CPU_DC"), 1);
		Map<ECID, EntitlementClient> ecsHighCpuAppl = VSPGenericsHelpers.newLinkedHashMap();
		// The utility's first parameter is 14000; the expected high allocations below sum to 6000
		// + 3500 + 3500 = 13000.
		Appl highCPUAp = ApplFactory.createTransactionalAppl(
			ncs,
			"HIGH_CPU_APPL", // name 
			1025,
			OperationalMode.AUTOMATIC,
			highCPUApDemands, // demands 
			new UtilityFunctionLinear( 14000f, 1f ), // utility 
			null, // initialDelayConfig
			null, // CNCRs (CNC instances)
			null, // PTRs = Prerequisite CTRs, i.e., can be placed only where
				  // they are required by other CIs
			null, // CAPs (CIC instances) = Compatible primitive-containers, i.e., can be
				  // placed only where they are compatible with other CIs
			null, // compatible DCs,
			Boolean.valueOf(false), // useMaxDemandFromInsts
			Boolean.valueOf( false ),
			null,
			maxInstsInCntr5,
			map.getExtantDemands(),
			ecsHighCpuAppl,
			new VSPPropertiesImpl() );
		// high to its group and to the map
		ApplGroup applGroup1 = ApplGroupFactory.createTransactional(ncs, "HIGH_CPU_APPL_GRUP", 1025);
		map.addApplGroup(applGroup1);
		map.addAppl(highCPUAp, applGroup1);
		applMap.put(highCPUAp.getName().toString(), highCPUAp.getName());
		
		// make one DC instance on each node instance, each holding one appl instance
		Cntr lowCPUCntr   = map.getCntr(cntrMap.get("LOW_CPU_DC"));
		Cntr highCPUCntr  = map.getCntr(cntrMap.get("HIGH_CPU_DC"));
		Appl lowCPUAppl   = map.getAppl(applMap.get("LOW_CPU_APPL"));
		Appl highCPUAppl  = map.getAppl(applMap.get("HIGH_CPU_APPL"));
		// add low instance to node1
		// on blade 01
		Map<ECID, EntitlementClient> ecsLowCpuInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Initial layout: low on node 1 and high on node 2 (blade 01), low on node 3 and high on
		// node 4 (blade 02).
		PrimInstName<PrimCntr> node01CntrInstName = cntrInstMap.get("NODE_CNTRINST_01");
		CntrInstance lowCPUCntrInst = CntrInstanceFactory.createCntrInstance(
			ncs,
			"LOW_CPU_CNTRINST_01", //instName,
			lowCPUCntr, //prim
			node01CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsLowCpuInst01,
			new VSPPropertiesImpl() );
		map.addCntrInst(lowCPUCntrInst);
		cntrInstMap.put(lowCPUCntrInst.getInstName().toString(), lowCPUCntrInst.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsLowApplInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// Every starting application instance gets Float.MAX_VALUE as its placement rank value.
		ApplInstance lowCpuApplInst = ApplInstanceFactory.createApplInstance(
			ncs,
			"LOW_CPU_APPLINST_01", //instName,
			lowCPUAppl, //prim
			lowCPUCntrInst.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsLowApplInst01,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst);
		
		// add high instance to node2
		// on blade 01
		Map<ECID, EntitlementClient> ecsHighCpuInst01 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node02CntrInstName = cntrInstMap.get("NODE_CNTRINST_02");
		CntrInstance highCPUCntrInst = CntrInstanceFactory.createCntrInstance(
			ncs,
			"HIGH_CPU_CNTRINST_01", //instName,
			highCPUCntr, //prim
			node02CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsHighCpuInst01,
			new VSPPropertiesImpl() );
		map.addCntrInst(highCPUCntrInst);
		cntrInstMap.put(highCPUCntrInst.getInstName().toString(), highCPUCntrInst.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsHighApplInst01 = VSPGenericsHelpers.newLinkedHashMap();
		// This is the first HIGH_CPU_APPL instance.
		ApplInstance lowCpuApplInst1 = ApplInstanceFactory.createApplInstance(
			ncs,
			"HIGH_CPU_APPLINST_01", //instName,
			highCPUAppl, //prim
			highCPUCntrInst.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsHighApplInst01,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst1);
		
		// add second low instance to node3
		// on blade 02
		Map<ECID, EntitlementClient> ecsLowCpuInst02 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node03CntrInstName = cntrInstMap.get("NODE_CNTRINST_03");
		CntrInstance lowCPUCntrInst1 = CntrInstanceFactory.createCntrInstance(
			ncs,
			"LOW_CPU_CNTRINST_02", //instName,
			lowCPUCntr, //prim
			node03CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsLowCpuInst02,
			new VSPPropertiesImpl() );
		map.addCntrInst(lowCPUCntrInst1);
		cntrInstMap.put(lowCPUCntrInst1.getInstName().toString(), lowCPUCntrInst1.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsLowApplInst02 = VSPGenericsHelpers.newLinkedHashMap();
		ApplInstance lowCpuApplInst2 = ApplInstanceFactory.createApplInstance(
			ncs,
			"LOW_CPU_APPLINST_02", //instName,
			lowCPUAppl, //prim
			lowCPUCntrInst1.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsLowApplInst02,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst2);
		// add high instance to node4
		// on blade 02
		Map<ECID, EntitlementClient> ecsHighCpuInst02 = VSPGenericsHelpers.newLinkedHashMap();
		PrimInstName<PrimCntr> node04CntrInstName = cntrInstMap.get("NODE_CNTRINST_04");
		CntrInstance highCPUCntrInst1 = CntrInstanceFactory.createCntrInstance(
			ncs,
			"HIGH_CPU_CNTRINST_02", //instName,
			highCPUCntr, //prim
			node04CntrInstName, //placementDestination
			extantDemands, //extantDemands
			ecsHighCpuInst02,
			new VSPPropertiesImpl() );
		map.addCntrInst(highCPUCntrInst1);
		cntrInstMap.put(highCPUCntrInst1.getInstName().toString(), highCPUCntrInst1.getInstName());
		// now the appl instance itself
		Map<ECID, EntitlementClient> ecsHighApplInst02 = VSPGenericsHelpers.newLinkedHashMap();
		ApplInstance lowCpuApplInst3 = ApplInstanceFactory.createApplInstance(
			ncs,
			"HIGH_CPU_APPLINST_02", //instName,
			highCPUAppl, //prim
			highCPUCntrInst1.getInstName(), //placementDestination
			null, //inMap
			extantDemands, //extantDemands
			Float.MAX_VALUE, // placementRankValue
			ecsHighApplInst02,
			new VSPPropertiesImpl() );
		map.addApplInst(lowCpuApplInst3);

		/* do the placement! */
		InAndOutPlaceMaps rfp = PlacementFactory.getInstance().createInstance().place(map);

		// ensure that the results produced by this are correct
		List<String> problems = VSPGenericsHelpers.newArrayList();
		PlaceMap outMap = rfp.getOutMap();
		Collection<ApplInstance> allApplInsts = outMap.getApplInstList();
		// The output must still hold four application instances, as the input did; otherwise only
		// the count is reported.
		if (2*2 == allApplInsts.size()) {
			Collection<CntrInstance> cntrInsts = outMap.getCntrInstList();
			Collection<CntrInstance> blcis = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> vms = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> nodes = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> lowDCs = VSPGenericsHelpers.newArrayList();
			Collection<CntrInstance> highDCs = VSPGenericsHelpers.newArrayList();
			boolean unexpectedCntr = false;
			// Each container instance is sorted by its prim name; the BLCI prim name was captured
			// before placement.
			for (CntrInstance cntrInst : cntrInsts) {
				String cntrName = cntrInst.getPrimName().toString();
				if (cntrName.equals(blcStrName)) {
					blcis.add(cntrInst);
				}
				else if (cntrName.equals("VM_CNTR")) {
					vms.add(cntrInst);
				}
				else if (cntrName.equals("NODE_CNTR")) {
					nodes.add(cntrInst);
				}
				else if (cntrName.equals("LOW_CPU_DC")) {
					lowDCs.add(cntrInst);
				}
				else if (cntrName.equals("HIGH_CPU_DC")) {
					highDCs.add(cntrInst);
				}
				else {
					problems.add("CntrInst of unexpected Cntr: " + cntrInst);
					unexpectedCntr = true;
					// Stops at the first unknown container, and the flag skips all the count
					// checks below.
					break;
				}
			}
			// the remaining checks are skipped once a CntrInst of an unknown Cntr is found
			if (!unexpectedCntr) {
				// Expected result: the hierarchy is unchanged and one low DC has become high,
				// giving 1 low DC and 3 high DCs.
				if (2 != blcis.size()) {
					problems.add("Incorrect number of BLCIs (2 != " + blcis.size() + ").");
				}
				if (4 != vms.size()) {
					problems.add("Incorrect number of VM CntrInsts (4 != " + vms.size() + ").");
				}
				if (4 != nodes.size()) {
					problems.add("Incorrect number of node CntrInsts (4 != " + nodes.size() + ").");
				}
				if (1 != lowDCs.size()) {
					problems.add("Incorrect number of LOW CntrInsts (1 != " + lowDCs.size() + ").");
				}
				if (3 != highDCs.size()) {
					problems.add("Incorrect number of HIGH CntrInsts (3 != " + highDCs.size() + ").");
				}
				Collection<ApplInstance> lowApplInsts = VSPGenericsHelpers.newArrayList();
				Collection<ApplInstance> highApplInsts = VSPGenericsHelpers.newArrayList();
				for (CntrInstance lowDC : lowDCs) {
					Map< PrimName<PrimAppl>,
						Collection<PrimInstName<PrimAppl>>> allInsts =
							outMap.getApplInstNamesInCntrInstName(lowDC.getInstName());
					// Counts instances across all applications in the DC, not just the expected
					// one.
					int allInstsSize = 0;
					for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values()) {
						allInstsSize += thisInsts.size();
					}
					if (1 != allInstsSize) {
						problems.add(
							"Incorrect number of application instances inside '"
								+ lowDC
								+ "' (1 != " + allInstsSize + ").");
					}
					if (allInsts.size() != 1) {
						problems.add(
							"Incorrect number of applications have instances inside '"
								+ lowDC
								+ "' (1 != " + allInsts.size() + ").");
					}
					// If the DC holds no application, next() throws NoSuchElementException and the
					// test ends without printing the collected problems.
					PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
					if (null == applName) {
						/* nothing to collect */
					}
					else if (applName.toString().equals("LOW_CPU_APPL")) {
						Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
						for (PrimInstName<PrimAppl> instName : instNames) {
							lowApplInsts.add(outMap.getApplInst(instName));
						}
					}
					else {
						problems.add(
							"Application of invalid type inside an instance of lowDC: "
								+ applName);
					}
				}
				for (CntrInstance highDC : highDCs) {
					Map< PrimName<PrimAppl>,
						Collection<PrimInstName<PrimAppl>>> allInsts =
							outMap.getApplInstNamesInCntrInstName(highDC.getInstName());
					int allInstsSize = 0;
					for (Collection<PrimInstName<PrimAppl>> thisInsts : allInsts.values()) {
						allInstsSize += thisInsts.size();
					}
					if (1 != allInstsSize) {
						problems.add(
							"Incorrect number of application instances inside '"
								+ highDC
								+ "' (1 != " + allInstsSize + ").");
					}
					if (allInsts.size() != 1) {
						problems.add(
							"Incorrect number of applications have instances inside '"
								+ highDC
								+ "' (1 != " + allInsts.size() + ").");
					}
					PrimName<PrimAppl> applName = allInsts.keySet().iterator().next();
					if (null == applName) {
						/* nothing to collect */
					}
					else if (applName.toString().equals("HIGH_CPU_APPL")) {
						Collection<PrimInstName<PrimAppl>> instNames = allInsts.get(applName);
						for (PrimInstName<PrimAppl> instName : instNames) {
							highApplInsts.add(outMap.getApplInst(instName));
						}
					}
					else {
						problems.add(
							"Application of invalid type inside an instance of highDC: "
								+ applName);
					}
				}
				// Overall, one low instance and three high instances are expected.
				if (1 != lowApplInsts.size()) {
					problems.add("Incorrect number of instances of application low (1 != " + lowApplInsts.size() + ").");
				}
				if (3 != highApplInsts.size()) {
					problems.add("Incorrect number of instances of application high (3 != " + highApplInsts.size() + ").");
				}
				// Requires at least one low instance; with none, next() throws. This is the BLCI
				// that hosts the low instance.
				PrimInstName<PrimCntr> blciWithLow = 
					outMap.getBottomCntrInstance(lowApplInsts.iterator().next().getInstName());
				Collection<ApplInstance> highInstsWithLow = VSPGenericsHelpers.newArrayList();
				Collection<ApplInstance> highInstsElsewhere = VSPGenericsHelpers.newArrayList();
				// Each high instance is grouped by whether its bottom container is the low
				// instance's BLCI.
				for (ApplInstance highApplInst : highApplInsts) {
					PrimInstName<PrimCntr> blciName = 
						outMap.getBottomCntrInstance(highApplInst.getInstName());
					if (blciName.equals(blciWithLow)) {
						highInstsWithLow.add(highApplInst);					
					}
					else {
						highInstsElsewhere.add(highApplInst);
					}
				}
				// Each blade has two nodes with one DC each, so the low blade holds low plus one
				// high and the other blade holds two highs.
				if (1 != highInstsWithLow.size()) {
					problems.add(
						"Incorrect number of high instances sharing with low instance (1 != "
							+ highInstsWithLow.size() + ").");
				}
				if (2 != highInstsElsewhere.size()) {
					problems.add(
						"Incorrect number of high instances not sharing with low instance (2 != "
							+ highInstsElsewhere.size() + ").");
				}
				// These are exact float comparisons, so any rounding in the placed demand counts
				// as a mismatch.
				float lowCPU = lowApplInsts.iterator().next().getDemand(CPUdemand);
				// The int 80 is widened to float before comparing.
				if (80 != lowCPU) {
					problems.add("Incorrect LD demand to low instance (80 != " + lowCPU + ").");
				}
				float highCPUwithLow = highInstsWithLow.iterator().next().getDemand(CPUdemand);
				// The high instance sharing a blade with low must get exactly 6000 CPU.
				if (highCPUwithLow != 6000f) {
					problems.add("Incorrect LD demand to high instance on same BLCI as low instance ("
						+ "6000 != " + highCPUwithLow + ").");
				}
				for (ApplInstance highInst : highInstsElsewhere) {
					float highCPU = highInst.getDemand(CPUdemand);
					// Each high instance on the other blade must get 3500; two of them total 7000
					// CPU on that blade.
					if (3500f != highCPU) {
						problems.add("Incorrect LD demand to high instance on different BLCI from low instance ("
							+ "3500 != " + highCPU + ").");
					}
				}
			}
		}
		else {
			problems.add("Incorrect number of application instances ("
				+ 2*2 + " != " + allApplInsts.size() + ").");
		}
		// All problems are printed before the single failing assert, so one run shows every
		// mismatch.
		if (problems.size() > 0) {
			for (String problem : problems) {
				System.out.println(problem);
			}
			assertTrue( "Test failed.", false);
		}
		else {
			// Pretexts are checked only when the structural and demand checks found nothing.
			pretextsHelper(rfp);
		}
		
		System.out.println("DONE " + methodName + "()");
		System.out.flush();
	}

	
	/**
	 * Adds the pair's container instance and application instance to the caller's lists; both
	 * lists are modified in place.
	 */
	@SuppressWarnings("unused")
	private void dealWithLists(
			PlacementTestHelper.CntrAndApplInsts caai,
			List<CntrInstance> cntrInsts,
			List<ApplInstance> applInsts) {
		cntrInsts.add(caai.cntrInst);
		applInsts.add(caai.applInst);
		
	}


	/** compare allegedly correct placements with real placements, and note discrepancies */
	private void expectedOutputHelper(
				final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> allegedlyCorrectPlacement,
				final Map<PrimName<PrimAppl>, Map<PrimInstName<PrimCntr>, Integer>> actualPlacement) {

		// Reports every discrepancy between the two appl-to-container-instance count tables.
		List<String> problems = PlacementTestHelper.compareTables(allegedlyCorrectPlacement, actualPlacement);
		if (problems.size() > 0) {
			// Sorting makes the printed output independent of the order compareTables returns.
			Collections.sort(problems);
			for (String problem : problems) {
				System.out.println(problem);
			}
			assertTrue( "Test failed.", false);
		}
		else System.out.println("Expected output: SAME!");
	}

	
	/** compare pretexts with real placements, in the forward and reverse directions */
	@SuppressWarnings("nls")
	private void pretextsHelper(final InAndOutPlaceMaps rfp) {
		// compare rolling pretexts into the input map against the output map
		Collection<String> differences =
			PlacementTestHelper.compareOutAndRollForward(rfp.getOutMap(), rfp.getAfterModificationMap().deepCopy(), rfp.getPretexts());
		// The forward roll worked on a deep copy, so the after-modification map is still unchanged
		// for the reverse check below.
		if (differences.size() != 0) {
			System.out.println("Rolling pretexts into input map: NOT THE SAME:");
			for (String diff : differences) {
				System.out.println("  " + diff);
			}
			assertTrue("Test failed.", false);
		}
		else {
			System.out.println("Rolling pretexts into input map: SAME!");
		}

		// compare rolling pretexts back out of the output map against the input map
		Collection<String> backDiffs =
			PlacementTestHelper.compareBeforeAndRollBack(rfp.getAfterModificationMap(), rfp.getOutMap().deepCopy(), rfp.getPretexts());
		// The reverse roll worked on a deep copy of the output map, leaving rfp's maps unchanged.
		if (backDiffs.size() != 0) {
			System.out.println("Rolling pretexts back out of output map: NOT THE SAME:");
			for (String diff : backDiffs) {
				System.out.println("  " + diff);
			}
			assertTrue("Test failed.", false);
		}
		else {
			System.out.println("Rolling pretexts back out of output map: SAME!");
		}
	}

	
	/** Run test suite. */
	public static void main(String[] args) {
	 	// Builds the suite from this class's test* methods and runs it with the text runner.
	 	TestRunner.run(new TestSuite(BrainTest.class));
	}
}
