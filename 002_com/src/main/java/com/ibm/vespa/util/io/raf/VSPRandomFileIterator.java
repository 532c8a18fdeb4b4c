package com.ibm.vespa.util.io.raf;

import java.util.Iterator;

/**
 * An iterator over the lines of a {@link VSPRandomAccessFile} that can step back one line and
 * tell its position.
 */
public interface VSPRandomFileIterator extends Iterator<String> {

	/** The position after the last line returned by next. */
	public long getFilePointer();

	/** Steps back so that next returns the last line again. */
	public void rewindOneLine();
}
