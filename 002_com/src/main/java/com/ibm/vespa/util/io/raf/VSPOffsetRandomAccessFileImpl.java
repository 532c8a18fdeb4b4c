/*
 * Limits another line source to a window: seek and getFilePointer shift by the starting offset,
 * while the ending offset stays in underlying positions. With start 100, seek(0) goes to 100 and
 * pointer 150 reads back as 50.
 */
package com.ibm.vespa.util.io.raf;

import java.io.IOException;

/**
 * The lines of a file, or of another {@link VSPRandomAccessFile}, between a starting and an
 * ending offset.
 */
public class VSPOffsetRandomAccessFileImpl extends VSPAbstractRandomAccessFile implements VSPOffsetRandomAccessFile {

	private final VSPRandomAccessFile raf;
	private long startingOffset = 0;
	private long endingOffset = -1;

	public VSPOffsetRandomAccessFileImpl(VSPRandomAccessFile raf) {
		this.raf = raf;
	}

	public VSPOffsetRandomAccessFileImpl(String fileName) throws IOException {
		this(new VSPRandomAccessFileImpl(fileName));
	}

	public void setStartingOffset(long startingOffset) {
		this.startingOffset = startingOffset;
	}

	public void setEndingOffset(long endingOffset) {
		this.endingOffset = endingOffset;
	}

	public String readLine() throws IOException {
		// The check is on the pointer before reading, so a line that starts before the end but
		// runs past it is still returned.
		if (endingOffset >= 0 && raf.getFilePointer() >= endingOffset) {
			return null;
		}
		return raf.readLine();
	}

	public long getFilePointer() throws IOException {
		return raf.getFilePointer() - startingOffset;
	}

	public void seek(long pos) throws IOException {
		raf.seek(startingOffset + pos);
	}

	public void close() throws IOException {
		raf.close();
	}
}
