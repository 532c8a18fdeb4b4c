/*
 * Builds line iterators on top of the subclass's readLine, seek and getFilePointer. Each iterator
 * keeps its own position and seeks there before every read, so several iterators can share one
 * file object.
 */
package com.ibm.vespa.util.io.raf;

import java.io.IOException;
import java.util.NoSuchElementException;

/**
 * Gives iterator and iterable on top of readLine, seek and getFilePointer. Each iterator keeps
 * its own position and starts at position 0.
 */
abstract class VSPAbstractRandomAccessFile implements VSPRandomAccessFile {

	public VSPRandomFileIterator iterator() {
		return new VSPRandomFileIterator() {
			private long pos = 0;
			private long prevPos = 0;
			private String peeked;
			private long peekedEnd;

			public boolean hasNext() {
				if (peeked == null) {
					try {
						VSPAbstractRandomAccessFile raf = VSPAbstractRandomAccessFile.this;
						raf.seek(pos);
						// The line is kept until next, so repeated hasNext calls read once.
						peeked = raf.readLine();
						peekedEnd = raf.getFilePointer();
					} catch (IOException ioe) {
						// Iterator methods cannot throw IOException, so it is wrapped unchecked.
						throw new IllegalStateException(ioe);
					}
				}
				return peeked != null;
			}

			public String next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				String line = peeked;
				prevPos = pos;
				pos = peekedEnd;
				peeked = null;
				return line;
			}

			public long getFilePointer() {
				return pos;
			}

			public void rewindOneLine() {
				// Only one step back is remembered; a second rewind lands in the same place.
				pos = prevPos;
				peeked = null;
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	public Iterable<String> iterable() {
		return this::iterator;
	}
}
