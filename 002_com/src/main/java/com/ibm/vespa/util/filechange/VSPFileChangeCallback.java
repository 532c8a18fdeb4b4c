package com.ibm.vespa.util.filechange;

import java.io.File;

/**
 * Told when a watched file appears, changes or goes.
 */
public interface VSPFileChangeCallback {

	public enum VSPFileChangeType {
		CREATED, MODIFIED, DELETED
	}

	/** name is the name given back by subscribe; file is the file watched. */
	public void fileSystemEvent(String name, File file, VSPFileChangeType type);
}
