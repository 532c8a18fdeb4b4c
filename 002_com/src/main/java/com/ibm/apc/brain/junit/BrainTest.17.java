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

public class BrainTest extends TestCase
    {
        /**
         * Keeps the text after the last '.', so "a.b.BrainTest" gives "BrainTest"; with no dot,
         * lastIndexOf returns -1 and the whole name is kept.
         */
        private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);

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
    }
