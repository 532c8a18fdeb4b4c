package com.ibm.vespa.util.io.raf;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The lines of a file on disk; positions are byte offsets.
 */
public class VSPRandomAccessFileImpl extends VSPAbstractRandomAccessFile {

	private final RandomAccessFile file;

	public VSPRandomAccessFileImpl(String fileName) throws IOException {
		this.file = new RandomAccessFile(fileName, "r");
	}

	public String readLine() throws IOException {
		String line = file.readLine();
		// RandomAccessFile reads bytes as Latin-1; the dumps are written in UTF-8.
		return line == null ? null : new String(line.getBytes("ISO-8859-1"), "UTF-8");
	}

	public long getFilePointer() throws IOException {
		return file.getFilePointer();
	}

	public void seek(long pos) throws IOException {
		file.seek(pos);
	}

	public void close() throws IOException {
		file.close();
	}
}
