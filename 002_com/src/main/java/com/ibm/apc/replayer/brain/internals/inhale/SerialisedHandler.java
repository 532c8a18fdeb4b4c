/*
 * Wraps an object stream whose single object is read lazily and cached; also offers a two-byte
 * check on a file's opening bytes.
 */
package com.ibm.apc.replayer.brain.internals.inhale;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * 
 * Handles serialised objects.
 * 
 *
 */
public class SerialisedHandler {
	
	private final ObjectInputStream ois;
	
	private Object o;
	
	private boolean haveRead;
	
	public SerialisedHandler (ObjectInputStream ois) {
		this.ois = ois;
		o = null;
		haveRead = false;
	}
	
	/**
	 * The first call reads and caches; errors are printed, o stays null, and haveRead still
	 * becomes true, so a failed read is never retried.
	 */
	public Object getObject() {
		if (!haveRead) {
			try {
				o = this.ois.readObject();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (ClassNotFoundException cnfe) {
				cnfe.printStackTrace();
			}
			haveRead = true;
		}
		return o;
	}
	
	/**
	 * False on any IOException, such as a missing file, and for files shorter than two bytes,
	 * whose buffer stays zero.
	 */
	public static boolean doesContainSerialised(String fileName) {
		boolean retVal = false;
		try {
			InputStream is = new FileInputStream(fileName);
			byte[] buffer = new byte[2];
			is.read(buffer, 0, 2);
			is.close();
			if ((buffer[0] == (byte) 0xAC) &&
					(buffer[1] == (byte) 0xED)) {
				retVal = true;
			}
		} catch (IOException ioe) {
			// problem reading, questionable file
			// punt
		}
		return retVal;
	}

}
