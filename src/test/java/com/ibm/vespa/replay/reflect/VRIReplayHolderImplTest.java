/*
 * Writes text files to a temporary folder and reads them through VSPOffsetRandomAccessFileImpl. In
 * one test a replay holder finds a dump between its BEGIN and END marker lines and rebuilds an
 * object from it. In the other, an iterator's file pointers mark out a section that a second
 * offset view then reads on its own.
 */
package com.ibm.vespa.replay.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.vespa.replay.process.VRIInputReturn;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.time.real.VSPTimeBridgeRealImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Finding a dump between its BEGIN and END lines in a file, and reading it back.
 */
public class VRIReplayHolderImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(String... lines) throws Exception {
		File f = tmp.newFile();
		// Files.write encodes in UTF-8 and ends every line, the last one included, with the
		// platform line separator.
		Files.write(f.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return f;
	}

	@Test(timeout = 10000)
	public void aDumpInALogFileIsFoundFilteredAndReplayed() throws Exception {
		// The log lines before and after the markers must be skipped, and the comment and empty
		// line inside them must be filtered out of the body.
		File f = write("log line one", "[1/1/70] some trace", "++BEGIN VSPTIMEBRIDGE DUMP: cycle 7++", "# a comment",
				"", "{VSPTimeBridgeRealImpl}", "++END VSPTIMEBRIDGE DUMP: cycle 7++", "log line after");
		VRIExtendedReplayerHolder rh = VRICreateReplayHolder.create(null);
		// The returned raf is a view of the lines between the markers, and tailStr holds the END
		// line.
		VRIInputReturn ir = rh.findComplexThingInRAF(new VSPOffsetRandomAccessFileImpl(f.getPath()));
		List<String> body = new ArrayList<String>();
		for (String s : ir.raf.iterable()) {
			body.add(s);
		}
		assertEquals(Arrays.asList("{VSPTimeBridgeRealImpl}"), body);
		assertEquals("++END VSPTIMEBRIDGE DUMP: cycle 7++", ir.tailStr);
		assertTrue(rh.regenerateFromRAF(ir.raf).getReplayedObject() instanceof VSPTimeBridgeRealImpl);
	}

	@Test(timeout = 10000)
	public void iteratorPositionsMarkOutASectionForAnOffsetView() throws Exception {
		VSPRandomAccessFile raf = new VSPOffsetRandomAccessFileImpl(write("head", "a", "b", "end", "tail").getPath());
		VSPRandomFileIterator it = raf.iterator();
		assertEquals("head", it.next());
		// After head has been read, the pointer sits at the first byte of line a, where the
		// section starts.
		long start = it.getFilePointer();
		// Each call to next consumes one line, so the empty loop stops just after end.
		while (!it.next().equals("end")) {
		}
		// Steps back over end so the pointer marks its first byte; the next call then returns end
		// again.
		it.rewindOneLine();
		long end = it.getFilePointer();
		assertEquals("end", it.next());
		VSPOffsetRandomAccessFileImpl section = new VSPOffsetRandomAccessFileImpl(raf);
		section.setStartingOffset(start);
		// The ending offset leaves out the line that starts there, so the section yields a and b
		// but not end.
		section.setEndingOffset(end);
		List<String> lines = new ArrayList<String>();
		for (String s : section.iterable()) {
			lines.add(s);
		}
		assertEquals(Arrays.asList("a", "b"), lines);
	}
}
