package com.ibm.apc.replayer.brain.grapher;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.brain.junit.MapExample;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilityGrapherCallbackTest {

	/** An application that two of the -appls strings match is graphed once: one data block a plot entry. */
	@Test
	public void anApplicationMatchedTwiceIsGraphedOnce() throws Exception {
		final String gp = script(Arrays.asList("applBig", "CPU"), 1);
		assertEquals(gp, 1, gp.split("title 'applBigCPU'", -1).length - 1);
		assertEquals(gp, gp.split("title '", -1).length - 1, gp.split("\ne\r?\n", -1).length - 1);
	}

	/** A file replayed for two cycles gives one script: one plot command, one data block a plot entry. */
	@Test
	public void twoCyclesGiveOneScript() throws Exception {
		final String gp = script(Arrays.asList("applBig"), 2);
		assertEquals(gp, 1, gp.split("plot '", -1).length - 1);
		assertEquals(gp, gp.split("title '", -1).length - 1, gp.split("\ne\r?\n", -1).length - 1);
	}

	/** Replays MapExample's isolated map the given number of cycles and returns the gnuplot script. */
	private static String script(List<String> appls, int cycles) throws Exception {
		final File dump = File.createTempFile("utilitygrapher", ".ser");
		dump.deleteOnExit();
		final ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(dump));
		oos.writeObject(MapExample.constructMapIsolated());
		oos.close();
		final UtilityGrapherCallback callback = new UtilityGrapherCallback(dump.getPath(), appls, "0", "*", "0", "1",
				1000f, false, false);
		for (int i = 0; i < cycles; i++) {
			OneRun.run(dump.getPath(), callback, null);
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final PrintStream stdout = System.out;
		System.setOut(new PrintStream(bytes, true));
		try {
			callback.afterLastCycle();
		} finally {
			System.setOut(stdout);
		}
		return bytes.toString();
	}
}
