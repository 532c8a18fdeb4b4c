/*
 * Builds small fixed trees of nodes and checks how a packer spreads requests over them. Each test
 * fills parallel per-node arrays (children, parent, limit, rhomin, rhomax, overhead, underhead),
 * plus placement rows that name the nodes sharing one request and a matching thickness cube, and
 * passes them all to PackerFactoryImpl.make. The packer is then driven by a fixed sequence of
 * canPack calls, each followed by packLast only when canPack returned true, so its state builds up
 * from call to call. At the end the test reads the allocation, expected usage and per-row cluster
 * placement, and compareArrays checks each against hand-written arrays within 0.001. printArray
 * writes a 2-D array in the same literal form that those expected arrays use.
 */
package com.ibm.apc.algorithms.junit;

import com.ibm.apc.algorithms.packer.Packer;
import com.ibm.apc.algorithms.packer.impl.PackerFactoryImpl;
import com.ibm.vespa.util.logging.VSPLoggerConfig;

import java.io.File;

import junit.framework.TestCase;

/**
 * Every test method is static and builds its own arrays and packer; the only things the tests
 * share are the two name constants below and the logger setup that each one repeats.
 */
public class PackerTest extends TestCase
{
    /**
     * Fully qualified name, here com.ibm.apc.algorithms.junit.PackerTest; in the shown code it is
     * used only to derive the short name below.
     */
    private static final String fullClassName = PackerTest.class.getName();

    /**
     * Keeps everything after the last dot: lastIndexOf finds the dot before PackerTest and +1
     * skips it, leaving PackerTest. For a class in the default package lastIndexOf returns -1, +1
     * turns that into 0, and the whole name is kept. Every test passes this as the logger name.
     */
    private static final String shortClassName = fullClassName.substring(
            fullClassName.lastIndexOf('.') + 1 );

    /**
     * Runs test_5 alone when the class is started as a program; the other scenarios are not run
     * from here. A failed assertion leaves main as a thrown AssertionFailedError from
     * junit.framework.
     */
    public static void main( String[] args )
    {
        // The logging.properties File that every test hands to createInstance is a relative path,
        // so it resolves against the working directory the program is started from.
        test_5();
    }

    // Effective resource thickness is unlimited: the packer reduces to a simple knapsack problem.
    public static void test_1()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are two hosts available to pack stuff into.
        // We start with the following empty bins:
        //
        int[][] guests = new int[2][];
        // Both nodes have parent -1, which makes them roots. In the larger tests the same -1 marks
        // the three top-level nodes 0, 1 and 2.
        int[] host = new int[] {-1, -1};
        // One resource dimension per node: every inner array has length 1, and the sizes given to
        // canPack are one-element rows too. Each root can hold 100, far above the single size-2
        // request below.
        float[][] limit = new float[][] {{100}, {100}};

        // rhomin 0 here, with rhomax 1.0 below, gives the widest bounds used in any test; later
        // tests narrow them on chosen nodes.
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0}
        };
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0}
        };
        // No overhead and, next, no underhead on either root, so nothing is added beyond the
        // requested size; test_5 and test_7 set these to 1.0, and their expected numbers show the
        // extra unit.
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0}
        };
        float[][] underhead = new float[][] {
            {(float)0.0},
            {(float)0.0}
        };
        // Two identical placement rows, each naming nodes 0 and 1. The canPack call below uses
        // only row 0, which new int[1] selects because a new int array is filled with zeros.
        int[][] placement = new int[][] {
            { 0, 1 },
            { 0, 1 }
        };
        // Shaped [placement row][node in that row][resource dimension], here [2][2][1] to mirror
        // placement. Float.MAX_VALUE is the largest finite float, so no entry acts as a practical
        // bound.
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };
        
        // Only the first size, 2, is requested below, wrapped as {{2}}: one request row holding
        // one resource value.
        float[] reqSize = new float[] { 2, 4 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        // make receives the nine arrays by position and no separate counts. guests through
        // underhead must line up per node, and placement and thickness must line up per placement
        // row.
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

        // Should fit.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        // Only canPack is checked here, and packLast is never called. The test therefore asserts
        // that a size-2 request fits against two roots of capacity 100, and nothing about the
        // resulting allocation.
        assertTrue("Could not pack.", n);
    }

    /**
     * Stepwise scenario on a 21-node tree with three roots. It compares allocation, usage and
     * cluster placement after the first request, after the second, and after all ten canPack calls
     * (eleven sizes, 37 units in total). The (01), (02) or (03) prefix of a failure message tells
     * which stage went wrong.
     */
    public static void test_2()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are three hosts available to pack stuff into.
        // We start with the following empty bins:
        //
        int[][] guests = new int[][]{
            {       3,       4 },
            {       5,       6 },
            {       7,       8 },
            { },
            { },
            {       9 },
            {      10,      11 },
            {      12,      13 },
            {      14,      15 },
            { },
            { },
            { },
            {      16 },
            {      17 },
            {      18 },
            {      19,      20 },
            { },
            { },
            { },
            { },
            { }
        };
        // Parent of each node, the inverse of the guests lists: guests[0] = {3,4} with host[3] =
        // host[4] = 0, and guests[15] = {19,20} with host[19] = host[20] = 15. Nodes 0, 1 and 2
        // are roots (-1), and leaves such as 9, 16 and 20 have empty guests rows. make receives
        // both arrays separately, so keep them in step when editing the tree.
        int[] host = new int[] {
            -1, -1, -1,
            0, 0,
            1, 1, 2, 2, 5, 6, 6, 7, 7, 8, 8,
            12, 13, 14, 15, 15
        };
        // Only the three roots have capacity, 10 each; all nodes below them have limit 0. The 37
        // units requested in this test exceed the 30 of root capacity, and the final expected root
        // allocations add up to 29.
        float[][] limit = new float[][] {
            {10},
            {10},
            {10},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0}
        };
        // All-zero lower bounds here and all-one upper bounds next. test_3, test_4, test_5 and
        // test_7 reuse this tree, limits, placement, sizes and call order, and change only the rho
        // bounds and the overhead and underhead arrays.
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0}
        };
        // With no overhead or underhead anywhere, each inner node's final expected allocation is
        // the sum of its children's. For example, node 8 = 2.75 + 2.75 = 5.5 from nodes 14 and 15,
        // and node 0 = 3.0952382 + 6.1904764 = 9.2857146 from nodes 3 and 4.
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        float[][] underhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Four placement rows of three nodes each, and the int[] passed with a request picks the
        // row. Row 0 = {3,9,16} reaches all three roots through 3→0, 9→5→1 and 16→12→7→2. Nodes 9,
        // 18 and 20 appear in two rows and node 19 in none, which is why node 19's expected
        // allocation stays 0.0.
        int[][] placement = new int[][] {
            { 3, 9, 16 },
            { 4, 10, 17 },
            { 11, 18, 20 },
            { 9, 18, 20 }
        };
        // [4][3][1]: one value per placement row, per node in that row, per resource dimension.
        // All entries are Float.MAX_VALUE, the setting the test_1 comment calls unlimited.
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };

        // Sizes by placement row. In every call below reqSize[r] goes with row r, for example
        // reqSize[2] = 3 with new int[] {2}.
        float[] reqSize = new float[] { 2, 4, 3, 5 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

        // Pack the routers.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        // packLast runs only when canPack said yes. A request that does not fit is dropped, the
        // sequence goes on, and the checks later see only what was packed.
        if( n ) packer.packLast();
        // Expected after the first request, size 2 on row 0: 2/3 = 0.6666667 on each of nodes 3, 9
        // and 16 and on every ancestor of them (0; 5 and 1; 12, 7 and 2), and 0 everywhere else. A
        // node's allocation therefore includes what is placed beneath it.
        float[][] expAlloc1 = new float[][] {
            {(float)0.6666667},
            {(float)0.6666667},
            {(float)0.6666667},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Usage is non-zero only at the placement nodes themselves (3, 9, 16) and not at their
        // ancestors, which is how it differs from allocation above.
        float[][] expUsage1 = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Cluster placement is indexed [row][position in row][dimension]. Row 0 holds the three
        // 2/3 shares in the order of placement row {3,9,16}, and rows 1 to 3 are still empty.
        float[][][] expCAlloc1 = new float[][][] {
            {
                { 0.6666667f },
                { 0.6666667f },
                { 0.6666667f }
            },
            {
                { 0f },
                { 0f },
                { 0f }
            },
            {
                { 0f },
                { 0f },
                { 0f }
            },
            {
                { 0f },
                { 0f },
                { 0f }
            }
        };
        // These getters are read after packLast, so they reflect the request just packed.
        float[][] allocation = packer.getAllocation();
        float[][] usage = packer.getExpectedUsage();
        float[][][] cAlloc = packer.getClusterLoadPlacement();
        
        // Test for correct Allocation
        boolean result = compareArrays(allocation, expAlloc1, (float)0.001);
        // assertTrue throws when the result is false, so a mismatch here ends the method before
        // stages (02) and (03). compareArrays has already printed each differing cell to
        // System.err.
        assertTrue("(01) Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage1, (float)0.001);
        assertTrue("(01) Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc1, (float)0.001);
        assertTrue("(01) Cluster allocation does not match expected.", result);


        // Pack the switches.
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();

        // After size 4 on row 1 {4,10,17}, 4/3 = 1.3333333 sits on 4, 10, 17 and their ancestors,
        // stacked on stage one. Node 0 = 0.6666667 + 1.3333333 = 2.0, and node 7 also reaches 2.0
        // because it lies above both 12 and 13.
        float[][] expAlloc2 = new float[][] {
            {(float)2.0},
            {(float)2.0},
            {(float)2.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)2.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Usage is again non-zero only at the six placement nodes of rows 0 and 1: 3, 9 and 16 at
        // 2/3, and 4, 10 and 17 at 4/3.
        float[][] expUsage2 = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.6666667},
            {(float)1.3333333},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Row 1 now holds its even 4/3 split, and row 0 keeps exactly its stage-one shares.
        float[][][] expCAlloc2 = new float[][][] {
            {
                { 0.6666667f },
                { 0.6666667f },
                { 0.6666667f }
            },
            {
                { 1.3333333f },
                { 1.3333333f },
                { 1.3333333f }
            },
            {
                { 0f },
                { 0f },
                { 0f }
            },
            {
                { 0f },
                { 0f },
                { 0f }
            }
        };
        // Read again after the second packLast, before the remaining requests are made.
        allocation = packer.getAllocation();
        usage = packer.getExpectedUsage();
        cAlloc = packer.getClusterLoadPlacement();

        // Test for correct Allocation
        result = compareArrays(allocation, expAlloc2, (float)0.001);
        assertTrue("(02) Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage2, (float)0.001);
        assertTrue("(02) Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc2, (float)0.001);
        assertTrue("(02) Cluster allocation does not match expected.", result);


        // Pack the guests.
        n = packer.canPack( new float[][] {{reqSize[2]}, {reqSize[3]}} , new int[] {2,3} );
        // The preceding call carries two requests at once, size 3 on row 2 and size 5 on row 3,
        // with one row of sizes per entry of the index array. A single packLast follows it.
        if( n ) packer.packLast();
        // The remaining seven single requests cycle through rows 0, 1, 2, 3, 0, 1, 2, each with
        // its matching size.
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[3]}}, new int[] {3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();

        
        // Final expected allocation. Each inner node still equals the sum of its children: node 6
        // = 2.9047618 + 2.9999998 = 5.9047616 from nodes 10 and 11, and node 2 = 4.357143 + 5.5 =
        // 9.857143. Every root stays below its limit of 10. Float rounding such as 2.9999998 in
        // place of 3 is well inside the 0.001 tolerance.
        float[][] expAlloc = new float[][] {
            {(float)9.285715},
            {(float)9.857142},
            {(float)9.857143},
            {(float)3.0952382},
            {(float)6.1904764},
            {(float)3.9523811},
            {(float)5.9047613},
            {(float)4.357143},
            {(float)5.5},
            {(float)3.9523811},
            {(float)2.9047618},
            {(float)2.9999998},
            {(float)1.4523809},
            {(float)2.904762},
            {(float)2.75},
            {(float)2.75},
            {(float)1.4523809},
            {(float)2.904762},
            {(float)2.75},
            {(float)0.0},
            {(float)2.75}
        };
        // Usage at a node equals the sum of that node's entries in the cluster placement, over
        // every row that names it. Node 9 is in rows 0 and 3, and 1.452381 + 2.5 = 3.952381
        // matches 3.9523811. Node 18 is in rows 2 and 3, and 1.5 + 1.25 = 2.75.
        float[][] expUsage = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)3.0952382},
            {(float)6.1904764},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)3.9523811},
            {(float)2.9047618},
            {(float)2.9999998},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.4523809},
            {(float)2.904762},
            {(float)2.75},
            {(float)0.0},
            {(float)2.75}
        };
        // Each row sums to the size packed against that placement row. Row 1 = 6.1904764 +
        // 2.9047618 + 2.904762 = 12, three requests of 4. Row 3 = 2.5 + 1.25 + 1.25 = 5, only one
        // of the two size-5 requests. Rows give 6 + 12 + 6 + 5 = 29, the same total as the roots.
        float[][][] expCAlloc = new float[][][] {
            {
                { 3.0952382f },
                { 1.452381f },
                { 1.4523809f }
            },
            {
                { 6.1904764f },
                { 2.9047618f },
                { 2.904762f }
            },
            {
                { 2.9999998f },
                { 1.5f },
                { 1.5f }
            },
            {
                { 2.5f },
                { 1.25f },
                { 1.25f }
            }
        };
        // Third read, after all ten canPack calls.
        allocation = packer.getAllocation();
        usage = packer.getExpectedUsage();
        cAlloc = packer.getClusterLoadPlacement();

        // Test for correct Allocation
        result = compareArrays(allocation, expAlloc, (float)0.001);
        assertTrue("(03) Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage, (float)0.001);
        assertTrue("(03) Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc, (float)0.001);
        // The last of the nine assertions in this test; all three stages use the same 0.001
        // tolerance.
        assertTrue("(03) Cluster allocation does not match expected.", result);
    }

    /**
     * Same tree, limits, placement, sizes and request order as test_2, with rhomax lowered to 0.6
     * on every node below the roots. Only the end state is checked.
     */
    public static void test_3()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are three hosts available to pack stuff into.
        // We start with the following empty bins:
        //
        int[][] guests = new int[][]{
            {       3,       4 },
            {       5,       6 },
            {       7,       8 },
            { },
            { },
            {       9 },
            {      10,      11 },
            {      12,      13 },
            {      14,      15 },
            { },
            { },
            { },
            {      16 },
            {      17 },
            {      18 },
            {      19,      20 },
            { },
            { },
            { },
            { },
            { }
        };
        int[] host = new int[] {
            -1, -1, -1,
            0, 0,
            1, 1, 2, 2, 5, 6, 6, 7, 7, 8, 8,
            12, 13, 14, 15, 15
        };
        // Limits as in test_2: 10 on each root and 0 below.
        float[][] limit = new float[][] {
            {10},
            {10},
            {10},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0}
        };
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // rhomax is the only array that differs from test_2. In the expected values some nodes
        // equal a child divided by 0.6: node 12 = 1.0321921 / 0.6 = 1.7203201 from node 16, and
        // node 14 = 1.7818893 / 0.6 = 2.9698155 from node 18. Node 6 = 2.045472 + 1.5 = 3.545472
        // is a plain sum of its children.
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6}
        };
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        float[][] underhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        int[][] placement = new int[][] {
            { 3, 9, 16 },
            { 4, 10, 17 },
            { 11, 18, 20 },
            { 9, 18, 20 }
        };
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };
        
        // Same sizes as test_2, used in the same row pairing and order below.
        float[] reqSize = new float[] { 2, 4, 3, 5 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

    
        // Pack the routers.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        // This is the same guarded sequence as test_2 but with no checks between stages, so a
        // fault in an early stage shows only in the final arrays.
        if( n ) packer.packLast();
    
        // Pack the switches.
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
    
        // Pack the guests.
        n = packer.canPack( new float[][] {{reqSize[2]}, {reqSize[3]}} , new int[] {2,3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[3]}}, new int[] {3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();

        
        // The expected root allocations 9.043297, 9.9648905 and 9.8993845 all stay under 10. Node
        // 0 = 4.3166685 + 4.7266283 = 9.0432968 is still the plain sum of nodes 3 and 4.
        float[][] expAlloc = new float[][] {
            {(float)9.043297},
            {(float)9.9648905},
            {(float)9.8993845},
            {(float)4.3166685},
            {(float)4.7266283},
            {(float)5.9789343},
            {(float)3.545472},
            {(float)3.7668185},
            {(float)5.939631},
            {(float)3.5873606},
            {(float)2.045472},
            {(float)1.5},
            {(float)1.7203201},
            {(float)2.0464985},
            {(float)2.9698155},
            {(float)2.9698155},
            {(float)1.0321921},
            {(float)1.2278992},
            {(float)1.7818893},
            {(float)0.0},
            {(float)1.7818893}
        };
        // Usage is non-zero only at placement nodes. Node 19, which no placement row names, stays
        // 0.
        float[][] expUsage = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)4.3166685},
            {(float)4.7266283},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)3.5873606},
            {(float)2.045472},
            {(float)1.5},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.0321921},
            {(float)1.2278992},
            {(float)1.7818893},
            {(float)0.0},
            {(float)1.7818893}
        };
        // Row sums give the size packed per row. Row 0 = 4.3166685 + 0.65113956 + 1.0321921 = 6,
        // three size-2 requests. Row 1 = 8, two of three size-4 requests. Row 2 = 3, one of three
        // size-3 requests. Row 3 = 5, one of two size-5 requests. That is 22 units in total,
        // against 29 in test_2.
        float[][][] expCAlloc = new float[][][] {
            {
                { 4.3166685f },
                { 0.65113956f },
                { 1.0321921f }
            },
            {
                { 4.7266283f },
                { 2.045472f },
                { 1.2278992f }
            },
            {
                { 1.5f },
                { 0.75f },
                { 0.75f }
            },
            {
                { 2.9362211f },
                { 1.0318893f },
                { 1.0318893f }
            }
        };
        // All three results are read once, after the full sequence.
        float[][] allocation = packer.getAllocation();
        float[][] usage = packer.getExpectedUsage();
        float[][][] cAlloc = packer.getClusterLoadPlacement();
        
        // Test for correct Allocation
        boolean result = compareArrays(allocation, expAlloc, (float)0.001);
        assertTrue("Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage, (float)0.001);
        assertTrue("Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc, (float)0.001);
        assertTrue("Cluster allocation does not match expected.", result);
    }

    /**
     * Same tree, sizes and request order as test_2. rhomin and rhomax are changed on nodes 3 to
     * 15, and every other array matches test_2.
     */
    public static void test_4()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are three hosts available to pack stuff into.
        // We start with the following empty bins:
        //
        int[][] guests = new int[][]{
            {       3,       4 },
            {       5,       6 },
            {       7,       8 },
            { },
            { },
            {       9 },
            {      10,      11 },
            {      12,      13 },
            {      14,      15 },
            { },
            { },
            { },
            {      16 },
            {      17 },
            {      18 },
            {      19,      20 },
            { },
            { },
            { },
            { },
            { }
        };
        int[] host = new int[] {
            -1, -1, -1,
            0, 0,
            1, 1, 2, 2, 5, 6, 6, 7, 7, 8, 8,
            12, 13, 14, 15, 15
        };
        float[][] limit = new float[][] {
            {10},
            {10},
            {10},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0}
        };
        // Nodes 3 and 4 get rhomin 0.5, equal to their rhomax, which pins their range to one
        // value. Nodes 5 to 15 get 0.1, and the roots and nodes 16 to 20 keep 0.
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.5},
            {(float)0.5},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Upper bounds are 0.5 on nodes 3 and 4, 0.6 on nodes 5 to 8, and 1.0 elsewhere. In the
        // expected values nodes 3 and 4 both end at 2.9351287, and node 0 = 2 × 2.9351287 =
        // 5.8702574, well under its limit.
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.5},
            {(float)0.5},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0}
        };
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        float[][] underhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        int[][] placement = new int[][] {
            { 3, 9, 16 },
            { 4, 10, 17 },
            { 11, 18, 20 },
            { 9, 18, 20 }
        };
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };
        
        float[] reqSize = new float[] { 2, 4, 3, 5 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        // As in every test, a new factory and packer are built from this test's own arrays.
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

    
        // Pack the routers.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
    
        // Pack the switches.
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
    
        // Pack the guests.
        n = packer.canPack( new float[][] {{reqSize[2]}, {reqSize[3]}} , new int[] {2,3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[3]}}, new int[] {3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();

        
        // Node 5 = node 9 = 4.196275 and node 12 = node 16 = 1.6197704. With rhomax 1.0 on nodes 9
        // to 15 these chains carry the value through unchanged, unlike the division by 0.6 seen in
        // test_3.
        float[][] expAlloc = new float[][] {
            {(float)5.8702574},
            {(float)9.658602},
            {(float)9.687897},
            {(float)2.9351287},
            {(float)2.9351287},
            {(float)4.196275},
            {(float)5.462327},
            {(float)4.2397656},
            {(float)5.4481306},
            {(float)4.196275},
            {(float)2.661632},
            {(float)2.800695},
            {(float)1.6197704},
            {(float)2.619995},
            {(float)2.7240653},
            {(float)2.7240653},
            {(float)1.6197704},
            {(float)2.619995},
            {(float)2.7240653},
            {(float)0.0},
            {(float)2.7240653}
        };
        // Node 4's usage (2.7183728) is below its allocation (2.9351287). Node 4 is the only
        // placement node in this test where the two values differ.
        float[][] expUsage = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)2.9351287},
            {(float)2.7183728},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)4.196275},
            {(float)2.661632},
            {(float)2.800695},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.6197704},
            {(float)2.619995},
            {(float)2.7240653},
            {(float)0.0},
            {(float)2.7240653}
        };
        // Row 0 = 2.9351287 + 1.4451011 + 1.6197704 = 6, row 1 = 2.7183728 + 2.661632 + 2.619995 =
        // 8, row 2 = 2.800695 + 2 × 1.5996525 = 6, and row 3 = 2.7511742 + 2 × 1.1244128 = 5, so
        // 25 units end up placed. Node 9's usage 4.196275 = 1.4451011 from row 0 + 2.7511742 from
        // row 3.
        float[][][] expCAlloc = new float[][][] {
            {
                { 2.9351287f },
                { 1.4451011f },
                { 1.6197704f }
            },
            {
                { 2.7183728f },
                { 2.661632f },
                { 2.619995f }
            },
            {
                { 2.800695f },
                { 1.5996525f },
                { 1.5996525f }
            },
            {
                { 2.7511742f },
                { 1.1244128f },
                { 1.1244128f }
            }
        };
        float[][] allocation = packer.getAllocation();
        float[][] usage = packer.getExpectedUsage();
        float[][][] cAlloc = packer.getClusterLoadPlacement();
        
        // Test for correct Allocation
        boolean result = compareArrays(allocation, expAlloc, (float)0.001);
        assertTrue("Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage, (float)0.001);
        assertTrue("Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc, (float)0.001);
        assertTrue("Cluster allocation does not match expected.", result);
    }

    /**
     * Same tree, sizes and order as test_2. Nodes 3 to 8 get overhead 1.0, the three roots get
     * underhead 1.0, and rhomin and rhomax change. This is the test that main runs.
     */
    public static void test_5()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are three hosts available to pack stuff into.
        // We start with the following empty bins:
        //
        int[][] guests = new int[][]{
            {       3,       4 },
            {       5,       6 },
            {       7,       8 },
            { },
            { },
            {       9 },
            {      10,      11 },
            {      12,      13 },
            {      14,      15 },
            { },
            { },
            { },
            {      16 },
            {      17 },
            {      18 },
            {      19,      20 },
            { },
            { },
            { },
            { },
            { }
        };
        int[] host = new int[] {
            -1, -1, -1,
            0, 0,
            1, 1, 2, 2, 5, 6, 6, 7, 7, 8, 8,
            12, 13, 14, 15, 15
        };
        float[][] limit = new float[][] {
            {10},
            {10},
            {10},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0}
        };
        // rhomin is 0.1 on nodes 5 to 9 and zero elsewhere.
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.1},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // rhomax is 0.6 on nodes 3 to 10 and 1.0 on the roots and nodes 11 to 20.
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0}
        };
        // Overhead 1.0 on nodes 3 to 8. In the expected values it appears as allocation minus
        // usage on placement nodes 3 and 4 (5.3158402 − 4.3158402 = 1, and 2.63522 − 1.6352202 =
        // 1). It also appears as one unit on top of the children's sum at node 6: 0.9811321 +
        // 1.3598713 + 1 = 3.3410034.
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // Underhead 1.0 on the roots, and each expected root equals its children plus one. Node 0
        // = 5.3158402 + 2.63522 + 1 = 8.9510602, node 1 = 5.597597 + 3.3410034 + 1 = 9.9386004,
        // and node 2 = 3.4152966 + 5.5340815 + 1 = 9.9493781.
        float[][] underhead = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        int[][] placement = new int[][] {
            { 3, 9, 16 },
            { 4, 10, 17 },
            { 11, 18, 20 },
            { 9, 18, 20 }
        };
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };
        
        float[] reqSize = new float[] { 2, 4, 3, 5 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

    
        // Pack the routers.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        // The request sequence is identical to test_2's; only the bound, overhead and underhead
        // arrays differ between the two tests.
        if( n ) packer.packLast();
    
        // Pack the switches.
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
    
        // Pack the guests.
        n = packer.canPack( new float[][] {{reqSize[2]}, {reqSize[3]}} , new int[] {2,3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[3]}}, new int[] {3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();

        
        // Node 8 = 2.2670407 + 2.2670407 + 1 = 5.5340815, from nodes 14 and 15 plus its overhead.
        // Node 19 stays 0 because no placement row names it.
        float[][] expAlloc = new float[][] {
            {(float)8.95106},
            {(float)9.938601},
            {(float)9.949378},
            {(float)5.3158402},
            {(float)2.63522},
            {(float)5.597597},
            {(float)3.3410034},
            {(float)3.4152966},
            {(float)5.5340815},
            {(float)2.7585583},
            {(float)0.9811321},
            {(float)1.3598713},
            {(float)1.0316489},
            {(float)1.3836478},
            {(float)2.2670407},
            {(float)2.2670407},
            {(float)1.0316489},
            {(float)1.3836478},
            {(float)2.2670407},
            {(float)0.0},
            {(float)2.2670407}
        };
        // Node 3's usage is 4.3158402, exactly one less than its allocation. Inner nodes that are
        // not placement nodes keep usage 0 even when they carry overhead.
        float[][] expUsage = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)4.3158402},
            {(float)1.6352202},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)2.7585583},
            {(float)0.9811321},
            {(float)1.3598713},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.0316489},
            {(float)1.3836478},
            {(float)2.2670407},
            {(float)0.0},
            {(float)2.2670407}
        };
        // Row 0 = 4.3158402 + 0.652511 + 1.0316489 = 6, three size-2 requests. Row 1 = 1.6352202 +
        // 0.9811321 + 1.3836478 = 4, a single size-4 request. Rows 2 and 3 come to 3 and 5. Node
        // 9's usage 2.7585583 = 0.652511 from row 0 + 2.1060474 from row 3.
        float[][][] expCAlloc = new float[][][] {
            {
                { 4.3158402f },
                { 0.652511f },
                { 1.0316489f }
            },
            {
                { 1.6352202f },
                { 0.9811321f },
                { 1.3836478f }
            },
            {
                { 1.3598713f },
                { 0.8200643f },
                { 0.8200643f }
            },
            {
                { 2.1060474f },
                { 1.4469763f },
                { 1.4469763f }
            }
        };
        // Read once after the whole sequence, just as in test_3 and test_4.
        float[][] allocation = packer.getAllocation();
        float[][] usage = packer.getExpectedUsage();
        float[][][] cAlloc = packer.getClusterLoadPlacement();
        
        // Test for correct Allocation
        boolean result = compareArrays(allocation, expAlloc, (float)0.001);
        assertTrue("Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage, (float)0.001);
        assertTrue("Usage does not match expected.", result);

        // Test for correct ClusterAlloc
        result = compareArrays(cAlloc, expCAlloc, (float)0.001);
        assertTrue("Cluster allocation does not match expected.", result);
    }

    /**
     * A variant of test_5 with overhead 1.0 on node 3 alone, rhomax 1.0 on node 3, and different
     * rhomin values on nodes 5 to 9. It checks allocation and usage but not cluster placement.
     */
    public static void test_7()
    {
        // Create logger
        VSPLoggerConfig.createInstance( shortClassName, null, new File("logging.properties"));

        // In this test, there are three hosts available to pack stuff into.
        // We start with the following empty bins:
        //

        int[][] guests = new int[][]{
            {       3,       4 },
            {       5,       6 },
            {       7,       8 },
            { },
            { },
            {       9 },
            {      10,      11 },
            {      12,      13 },
            {      14,      15 },
            { },
            { },
            { },
            {      16 },
            {      17 },
            {      18 },
            {      19,      20 },
            { },
            { },
            { },
            { },
            { }
        };
        int[] host = new int[] {
            -1, -1, -1,
            0, 0,
            1, 1, 2, 2, 5, 6, 6, 7, 7, 8, 8,
            12, 13, 14, 15, 15
        };
        float[][] limit = new float[][] {
            {10},
            {10},
            {10},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0},
            {0}
        };
        // rhomin is 0.4 on nodes 5 and 6, 0.5 on node 7, and 0.1 on nodes 8 and 9.
        float[][] rhomin = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.4},
            {(float)0.4},
            {(float)0.5},
            {(float)0.1},
            {(float)0.1},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        float[][] rhomax = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)0.6},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)1.0}
        };
        // Only node 3 has overhead: its expected allocation 4.4985137 minus usage 3.4985137 is
        // exactly 1. Node 4 has no overhead, and its allocation equals its usage, 3.7442927.
        float[][] overhead = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)1.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        // The roots again add one unit: node 0 = 4.4985137 + 3.7442927 + 1 = 9.2428064.
        float[][] underhead = new float[][] {
            {(float)1.0},
            {(float)1.0},
            {(float)1.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0}
        };
        int[][] placement = new int[][] {
            { 3, 9, 16 },
            { 4, 10, 17 },
            { 11, 18, 20 },
            { 9, 18, 20 }
        };
        float[][][] thickness = new float[][][] {
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            },
            {
                {Float.MAX_VALUE},
                {Float.MAX_VALUE},
                {Float.MAX_VALUE}
            }
        };
        
        float[] reqSize = new float[] { 2, 4, 3, 5 };

        // Create a packer based on this data
        PackerFactoryImpl pFact = new PackerFactoryImpl();
        Packer packer = pFact.make( guests, host, limit, rhomin, rhomax, overhead, underhead, placement, thickness );

    
        // Pack the routers.
        boolean n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
    
        // Pack the switches.
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
    
        // Pack the guests.
        n = packer.canPack( new float[][] {{reqSize[2]}, {reqSize[3]}} , new int[] {2,3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[3]}}, new int[] {3} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[0]}}, new int[1] );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[1]}}, new int[] {1} );
        if( n ) packer.packLast();
        n = packer.canPack( new float[][] {{reqSize[2]}}, new int[] {2} );
        if( n ) packer.packLast();

        
        // Node 8 = 2 × 1.9568626 = 3.9137252 from nodes 14 and 15, which matches 3.9137251. Node 7
        // = 4.913725 is larger than 2.0839033 + 2.5943575 = 4.6782608, so in this test not every
        // inner node is a plain sum of its children.
        float[][] expAlloc = new float[][] {
            {(float)9.242806},
            {(float)9.92877},
            {(float)9.82745},
            {(float)4.4985137},
            {(float)3.7442927},
            {(float)4.957262},
            {(float)3.971508},
            {(float)4.913725},
            {(float)3.9137251},
            {(float)2.9743574},
            {(float)1.66135},
            {(float)1.5295007},
            {(float)2.0839033},
            {(float)2.5943575},
            {(float)1.9568626},
            {(float)1.9568626},
            {(float)2.0839033},
            {(float)2.5943575},
            {(float)1.9568626},
            {(float)0.0},
            {(float)1.9568626}
        };
        float[][] expUsage = new float[][] {
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)3.4985137},
            {(float)3.7442927},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)2.9743574},
            {(float)1.66135},
            {(float)1.5295007},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)0.0},
            {(float)2.0839033},
            {(float)2.5943575},
            {(float)1.9568626},
            {(float)0.0},
            {(float)1.9568626}
        };
        // getClusterLoadPlacement is not read in this test, so its result is not checked here.
        float[][] allocation = packer.getAllocation();
        float[][] usage = packer.getExpectedUsage();
        
        // Test for correct Allocation
        boolean result = compareArrays(allocation, expAlloc, (float)0.001);
        assertTrue("Allocation does not match expected.", result);

        // Test for correct Usage
        result = compareArrays(usage, expUsage, (float)0.001);
        assertTrue("Usage does not match expected.", result);
    }

    // --- Utility ---

    // Printing arrays of floats for visual assessment
    static void printArray(float[][] a)
    {
        // Writes Java initializer syntax in the same form as the expected-array literals in the
        // tests. For example, {{1,2}} prints "{ { (float)1.0,(float)2.0}" and then "};" on the
        // next line. Each inner loop uses its own row's length, so ragged rows print correctly.
        System.out.print("{ ");
        for (int i = 0; i < a.length; i++) {
            System.out.print("{ ");
            for (int j = 0; j < a[i].length; j++) {
                System.out.print("(float)"+a[i][j]);
                // Commas go only between values, never after the last value of a row.
                if (j < a[i].length - 1) System.out.print(",");
            }
            System.out.print("}");
            // Commas go only between rows, and println puts each row on its own line.
            if (i < a.length - 1) System.out.print(",");
            System.out.println();
        }
        System.out.println("};");
    }

    // Comparison of float arrays, returns true if all cells match within epsilon, otherwise logs differences and returns false
    static boolean compareArrays(float[][] a, float[][] b, float epsilon)
    {
        // Starts true and can only turn false, so every differing cell is printed instead of
        // stopping at the first one.
        boolean result = true;
        // The loops follow a's shape. b must have at least as many rows, and as many cells in each
        // row, as a, or indexing b throws ArrayIndexOutOfBoundsException; any extra cells in b are
        // never compared.
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                // Absolute difference checked against epsilon. With 0.001, 0.6666667 against
                // 0.6663 (difference 0.0003667) passes, and 0.6666667 against 0.665 (0.0016667)
                // fails. A difference of exactly epsilon still passes, because the comparison is >
                // and not >=.
                if (Math.abs(a[i][j] - b[i][j]) > epsilon) {
                    // Prints the value from a first and the value from b second; the tests pass
                    // the packer's actual array as a and the expected array as b.
                    System.err.println("Arrays differ in cell [" + i + "][" + j + "] = " + a[i][j] + " vs. " + b[i][j]);
                    result = false;
                }
            }
        }
        // False if any cell was out of tolerance; an empty a yields true.
        return result;
    }

    // Comparison of three-dimensional float arrays, returns true if all cells match within epsilon, otherwise logs differences and returns false
    static boolean compareArrays(float[][][] a, float[][][] b, float epsilon)
    {
        // Same rules as the 2-D version, one level deeper: the shape comes from a, every mismatch
        // is printed, and the result is false if any cell differs.
        boolean result = true;
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < a[i].length; j++) {
                // The innermost index is the resource dimension, always length 1 in these tests.
                for (int k = 0; k < a[i][j].length; k++) {
                    if (Math.abs(a[i][j][k] - b[i][j][k]) > epsilon) {
                        System.err.println("Arrays differ in cell [" + i + "][" + j + "][" + k + "] = " + a[i][j][k] + " vs. " + b[i][j][k]);
                        result = false;
                    }
                }
            }
        }
        // True only when no cell of a differed from b by more than epsilon.
        return result;
    }
}
