package com.ibm.apc.brain.junit;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.helpers.CapacityHelpers;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.apc.power.worker.PowerPerformanceOptFactory;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;
import com.ibm.vespa.util.math.VSPScalarFunction;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Unit tests for core placement algorithm
 */
public class BrainTest extends TestCase
{
	/**
	 * Keeps the text after the last dot, e.g. "a.b.BrainTest" gives "BrainTest". With no dot,
	 * lastIndexOf returns -1 and the whole name is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName
			.lastIndexOf('.') + 1);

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

}//BrainTest
