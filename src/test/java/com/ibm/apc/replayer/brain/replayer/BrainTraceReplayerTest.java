package com.ibm.apc.replayer.brain.replayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.apc.brain.junit.MapExample;
import com.ibm.apc.placemap.impl.PlaceMapToString;
import com.ibm.apc.replayer.brain.grapher.UtilityGrapher;
import com.ibm.apc.replayer.brain.timetrial.TimeTrial;
import com.ibm.apc.replayer.brain.upconverter.PlaceMapUpconverter;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.main.VSPMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J14: the replayer tools over a dump of a MapExample map, as PlaceMapToString writes it.
 */
public class BrainTraceReplayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String dump;
    private File dumpFile;
    private String out;
    private String err;

    @Before
    public void writeDump() throws Exception {
        // The tools run as their mains do, which set up logging first.
        VSPLoggerConfig.createInstance("BrainTraceReplayerTest", "1", true);
        dump = PlaceMapToString.go(MapExample.constructMapIsolated());
        dumpFile = tmp.newFile("map.dump");
        Files.write(dumpFile.toPath(), dump.getBytes("UTF-8"));
    }

    private int run(VSPMain tool, String... args) {
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ByteArrayOutputStream e = new ByteArrayOutputStream();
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
        assertEquals(0, run(new PlaceMapUpconverter(), dumpFile.getPath()));
        assertEquals(dump, out);
    }

    @Test
    public void timeTrialTimesEachRunAndSkipsTheFirst() {
        assertEquals(0, run(new TimeTrial(), "-timetrial", "3,1", dumpFile.getPath()));
        assertTrue(out, out.contains("CONSIDERED  : 2"));
        assertTrue(out, out.contains("AVERAGE (s) :"));
    }

    @Test
    public void utilityGrapherPlotsTheNamedApplication() {
        assertEquals(0, run(new UtilityGrapher(), "-appls", "applBig", "-xstep", "4000", "-nopause", dumpFile.getPath()));
        assertTrue(out, out.contains("title 'applBigCPU' with linespoints ls 1"));
        assertTrue(out, out.contains("0.0 0.0\n4000.0 0.5\n8000.0 1.0\ne\n"));
        assertTrue(out, !out.contains("applLowCPU"));
    }

    @Test
    public void brokenLineGivesTheReadersError() throws Exception {
        Files.write(dumpFile.toPath(), dump.replace("o=56, id=2}: s=2", "o=56, id=X}: s=2").getBytes("UTF-8"));
        assertEquals(1, run(new TimeTrial(), dumpFile.getPath()));
        assertTrue(err, err.contains("NumberFormatException"));
    }
}
