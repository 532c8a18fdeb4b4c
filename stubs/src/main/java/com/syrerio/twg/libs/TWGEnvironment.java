/*
 * Stand-in for the host engine's environment (its data directory).
 */
package com.syrerio.twg.libs;

import java.io.File;

public class TWGEnvironment {

	/** The host's data directory: the setting host.data.dir, or target/host-data. */
	public static String getDataDirectory() {
		File dir = new File(System.getProperty("host.data.dir", "target/host-data"));
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
