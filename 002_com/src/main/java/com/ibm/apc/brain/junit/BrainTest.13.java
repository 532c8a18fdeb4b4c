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
     * Keeps only the text after the last dot, so "a.b.C" gives "C". A name with no dot gives
     * lastIndexOf -1, so the whole string is kept.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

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
}
