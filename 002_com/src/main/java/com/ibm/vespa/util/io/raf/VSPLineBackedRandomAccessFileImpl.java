/*
 * Serves an in-memory copy of the lines taken at construction; positions are list indexes.
 */
package com.ibm.vespa.util.io.raf;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines held in memory; a position is a line number counted from 0.
 */
public class VSPLineBackedRandomAccessFileImpl extends VSPAbstractRandomAccessFile {

	private final List<String> lines;
	private int pointer = 0;

	public VSPLineBackedRandomAccessFileImpl(List<String> lines) {
		this.lines = new ArrayList<String>(lines);
	}

	public String readLine() {
		return pointer < lines.size() ? lines.get(pointer++) : null;
	}

	public long getFilePointer() {
		return pointer;
	}

	public void seek(long pos) {
		// Clamps into 0..size: with 3 lines, seek(7) gives 3 so readLine returns null, and
		// seek(-2) gives 0.
		pointer = (int) Math.max(0, Math.min(pos, lines.size()));
	}

	public void close() {
	}
}
