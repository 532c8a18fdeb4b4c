package com.ibm.vespa.util.filechange;

import java.io.IOException;

/**
 * Watches files and tells their subscribers when they appear, change or go.
 */
public interface VSPFileChangeMonitor {

	/** Looks at the watched files every seconds seconds. */
	public void checkEveryS(int seconds);

	/**
	 * Watches the file of that name for callback, and at once tells callback of the file as it
	 * is now. Returns the name the file is watched under (its canonical path), which unsubscribe
	 * takes.
	 */
	public String subscribe(String fileName, VSPFileChangeCallback callback) throws IOException;

	public void unsubscribe(String name, VSPFileChangeCallback callback);
}
