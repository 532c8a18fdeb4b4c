package com.ibm.vespa.util.io.raf;

import com.ibm.vespa.util.VSPModifyingFilter;

import java.io.IOException;

/**
 * The lines of another {@link VSPRandomAccessFile} passed through a filter: lines the filter
 * turns to null are skipped, the others are read as the filter changed them.
 */
public class VSPLineFilteringReaderImpl extends VSPAbstractRandomAccessFile {

	private final VSPRandomAccessFile raf;
	private final VSPModifyingFilter<String> filter;

	public VSPLineFilteringReaderImpl(VSPRandomAccessFile raf, VSPModifyingFilter<String> filter) {
		this.raf = raf;
		this.filter = filter;
	}

	public String readLine() throws IOException {
		String line;
		do {
			line = raf.readLine();
			if (line == null) {
				return null;
			}
			line = filter.test(line);
		} while (line == null);
		return line;
	}

	public long getFilePointer() throws IOException {
		return raf.getFilePointer();
	}

	public void seek(long pos) throws IOException {
		raf.seek(pos);
	}

	public void close() throws IOException {
		raf.close();
	}
}
