package com.ibm.vespa.util.io.raf;

/**
 * A view of part of a {@link VSPRandomAccessFile}: the lines from a starting offset up to an
 * ending offset, both given in the positions of the file beneath. Its own positions count from
 * the starting offset.
 */
public interface VSPOffsetRandomAccessFile extends VSPRandomAccessFile {

	public void setStartingOffset(long startingOffset);

	/** A negative offset means the view runs to the end of the file beneath. */
	public void setEndingOffset(long endingOffset);
}
