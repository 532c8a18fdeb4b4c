/*
 * Tests the replayer command-line tools against a placement map dump written to a temporary file.
 * Before each test, the example map is turned into text by PlaceMapToString and saved as the dump.
 * run() then calls a tool's mainRun on that file with System.out and System.err redirected, and
 * leaves the captured text in out and err for the assertions. superMapWithBucket builds a
 * power-controlled super map; the super-map tests overwrite the dump file with its toString text
 * and replay that instead.
 */
package com.ibm.apc.replayer.brain.replayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.brain.junit.MapExample;
import com.ibm.apc.brain.junit.PlacementTestHelper;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.impl.PlaceMapToString;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placement.impl.supermap.SuperMapConfigImpl;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.apc.power.worker.PowerPerformanceOptFactory;
import com.ibm.apc.replayer.brain.boereportonly.BoEReportOnly;
import com.ibm.apc.replayer.brain.grapher.UtilityGrapher;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.timetrial.TimeTrial;
import com.ibm.apc.replayer.brain.upconverter.PlaceMapUpconverter;
import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.core.id.impl.BoEIDImpl;
import com.ibm.entitlements.core.id.impl.BoEPIDImpl;
import com.ibm.entitlements.core.id.impl.ECIDImpl;
import com.ibm.entitlements.core.id.impl.ECPIDImpl;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.entitlements.impl.perserver.BoEPerServerImpl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.main.VSPMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J14: the replayer tools over a dump of a MapExample map, as PlaceMapToString writes it.
 */
public class BrainTraceReplayerTest {

    /**
     * A fresh folder for each test, deleted afterwards, so dump files never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The exact dump text; the upconverter test expects its output to equal it character for
     * character.
     */
    private String dump;
    private File dumpFile;
    /**
     * Set by run() in its finally block, so they hold the last tool's output even when mainRun
     * throws.
     */
    private String out;
    private String err;

    @Before
    public void writeDump() throws Exception {
        // The tools run as their mains do, which set up logging first.
        VSPLoggerConfig.createInstance("BrainTraceReplayerTest", "1", true);
        dump = PlaceMapToString.go(MapExample.constructMapIsolated());
        dumpFile = tmp.newFile("map.dump");
        // Written as UTF-8 bytes, the same encoding every test in this class uses when it rewrites
        // the file.
        Files.write(dumpFile.toPath(), dump.getBytes("UTF-8"));
    }

    /**
     * Returns the tool's exit code. The original streams are restored in finally, so a tool that
     * throws cannot leave later tests writing into these buffers.
     */
    private int run(VSPMain tool, String... args) {
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        // Autoflush is on so everything the tool prints has reached the byte buffers before they
        // are read in finally.
        System.setOut(new PrintStream(o, true));
        System.setErr(new PrintStream(e, true));
        try {
            return tool.mainRun(args);
        } finally {
            System.setOut(oldOut);
            System.setErr(oldErr);
            out = o.toString();
            err = e.toString();
        }
    }

    @Test
    public void upconverterWritesTheDumpItRead() {
        // Reading the dump and writing it back must give identical text, so exit 0 and output
        // equal to the input show a lossless round trip.
        assertEquals(0, run(new PlaceMapUpconverter(), dumpFile.getPath()));
        assertEquals(dump, out);
    }

    @Test
    public void timeTrialTimesEachRunAndSkipsTheFirst() {
        // Three timed runs with the first skipped leave 2 runs counted, which is what the
        // CONSIDERED line must report.
        assertEquals(0, run(new TimeTrial(), "-timetrial", "3,1", dumpFile.getPath()));
        assertTrue(out, out.contains("CONSIDERED  : 2"));
        assertTrue(out, out.contains("AVERAGE (s) :"));
    }

    @Test
    public void utilityGrapherPlotsTheNamedApplication() {
        // With an x step of 4000 the samples fall at 0, 4000 and 8000; the utility rises linearly
        // to 0, 0.5 and 1.0, and the "e" line ends the gnuplot inline data block.
        assertEquals(0, run(new UtilityGrapher(), "-appls", "applBig", "-xstep", "4000", "-nopause", dumpFile.getPath()));
        assertTrue(out, out.contains("title 'applBigCPU' with linespoints ls 1"));
        assertTrue(out, out.contains("0.0 0.0\n4000.0 0.5\n8000.0 1.0\ne\n"));
        // Only the application named by -appls is plotted, so the other application's CPU series
        // must be absent.
        assertTrue(out, !out.contains("applLowCPU"));
    }

    @Test
    public void brokenLineGivesTheReadersError() throws Exception {
        // Putting a letter where the id number stands on one dump line makes the number parse
        // fail.
        Files.write(dumpFile.toPath(), dump.replace("o=56, id=2}: s=2", "o=56, id=X}: s=2").getBytes("UTF-8"));
        // Exit code 1 and the NumberFormatException text in err show that the reader's error
        // reaches the user.
        assertEquals(1, run(new TimeTrial(), dumpFile.getPath()));
        assertTrue(err, err.contains("NumberFormatException"));
    }

    /**
     * A power-controlled super map (as BrainTest's POWER_VIRT_SHARES_00 builds them): two BLCIs
     * with a cost function each, one application with an instance on each, a value function for its
     * group, and a per-server bucket of which both instances are clients.
     */
    static SuperMapImpl superMapWithBucket() throws Exception {
        // The config combines the placement factory with the power-performance factory, which
        // makes this a power-controlled super map.
        final SuperMapConfigImpl smc = new SuperMapConfigImpl(PlacementFactory.getInstance(),
                PowerPerformanceOptFactory.getInstance());
        final SuperMapImpl s = new SuperMapImpl(smc, null, PlacementTestHelper.getCurrentDate());
        final PlaceMap m = s.getPlaceMap();
        // A per-server bucket in ENFORCE mode; each entitlement client created from it below
        // counts as one server.
        final BoEPerServerImpl boe = new BoEPerServerImpl(new BoEIDImpl("servers", new BoEPIDImpl("vendor")), BoEMode.ENFORCE, "server");
        final Map<PrimInstName<PrimCntr>, APCAMPData> amp = VSPGenericsHelpers.newHashMap();
        // Two identical BLCIs, each of capacity 100 and 100.
        final CntrInstance[] nodes = { PlacementTestHelper.addBLCI(m, 100, 100), PlacementTestHelper.addBLCI(m, 100, 100) };
        // The application is created with the first node mapped to 1 in this map.
        final Map<PrimName<PrimCntr>, Integer> onNode = VSPGenericsHelpers.newHashMap(nodes[0].getPrimName(), 1);
        final Appl appl = PlacementTestHelper.addAppl(m, 0, 30, onNode);
        // For each node: mark it eligible for power control, attach AMP data with zero prep time
        // and a bounded linear cost function, and add an instance holding its own entitlement
        // client.
        for (int n = 0; n < nodes.length; n++) {
            smc.addToCntrInstsEligibleForPowerControl(nodes[n].getInstName());
            final APCAMPData data = new APCAMPDataImpl();
            data.setEstimatedPrepTime(0f);
            data.setCostFunction(new VSPBoundedLinearFunction(0.0, 100.0, 0.005, 80.0));
            amp.put(nodes[n].getInstName(), data);
            final Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
            // The client ids client0 and client1 differ, so the bucket ends up with two distinct
            // clients.
            final EntitlementClient ec = boe.createEntitlementClient(new ECIDImpl("client" + n, new ECPIDImpl("vendor")));
            ecs.put(ec.getID(), ec);
            PlacementTestHelper.addApplInst(m, appl, nodes[n].getInstName(), ecs, null);
        }
        // The bucket is added only after both instances hold their clients.
        m.addBoE(boe);
        s.setPerPMAMPData(amp);
        final Map<PrimName<PrimGrup>, ValueFunction> values = VSPGenericsHelpers.newHashMap();
        // One identical value function for every application group in the map.
        for (ApplGroup group : m.getApplGroupList()) {
            values.put(group.getName(), new SimpleValueFunctionImpl(0.401f, 1000f, 0.005f));
        }
        s.setPerApplGroupValueFunction(values);
        return s;
    }

    @Test
    public void timeTrialReplaysASuperMapDump() throws Exception {
        // The super map's toString is the dump format; it must be read back by readSuperMap to the
        // same text.
        final String superDump = superMapWithBucket().toString();
        Files.write(dumpFile.toPath(), superDump.getBytes("UTF-8"));
        assertEquals(superDump, OneRun.readSuperMap(dumpFile.getPath()).toString());
        // Two runs with the first skipped leave 1 considered. err is the failure message, so a bad
        // exit shows the tool's error.
        assertEquals(err, 0, run(new TimeTrial(), "-timetrial", "2,1", dumpFile.getPath()));
        assertTrue(out, out.contains("CONSIDERED  : 1"));
    }

    @Test
    public void aSuperMapWithNoPowerControlReadsBackWithNone() throws Exception {
        final SuperMapImpl s = superMapWithBucket();
        // With the eligible set emptied before dumping, the reread config must also have an empty
        // set rather than a default.
        s.getSuperMapConfig().wipeCntrInstsEligibleForPowerControl();
        Files.write(dumpFile.toPath(), s.toString().getBytes("UTF-8"));
        assertTrue(OneRun.readSuperMap(dumpFile.getPath()).getSuperMapConfig().getCntrInstsEligibleForPowerControl().isEmpty());
    }

    @Test
    public void boeReportOnlyReportsBucketUsage() throws Exception {
        Files.write(dumpFile.toPath(), superMapWithBucket().toString().getBytes("UTF-8"));
        // A nonzero exit reports err as the assertion message.
        assertEquals(err, 0, run(new BoEReportOnly(), dumpFile.getPath()));
        // the usage before the brain run (each server once), then the entitlements after it
        assertTrue(out, out.startsWith("{servers=2.0}"));
        // The second report comes from the entitlement result after the brain run.
        assertTrue(out, out.contains("EntitleReturn boeUsages={servers="));
    }
}
