package com.ibm.vespa.util.io.raf;

import java.io.IOException;

/**
 * A source of text lines that can be read from any remembered position, like a
 * java.io.RandomAccessFile read line by line.
 */
public interface VSPRandomAccessFile {

	/** Reads the line at the file pointer and moves past it; null at the end. */
	public String readLine() throws IOException;

	/** The position of the next line to be read. */
	public long getFilePointer() throws IOException;

	/** Moves the file pointer to a position given by getFilePointer. */
	public void seek(long pos) throws IOException;

	/** An iterator over all lines, starting at the first. */
	public VSPRandomFileIterator iterator();

	/** All lines, starting at the first, for use in a for loop. */
	public Iterable<String> iterable();

	public void close() throws IOException;
}
