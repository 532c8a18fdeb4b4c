/*
 * Stand-in for the secure-shell process.
 */
package com.ibm.net.ssh;

import com.ibm.tivoli.remoteaccess.RemoteProcess;

public abstract class SecureProcess extends RemoteProcess {

	public int getExitStatus() {
		return exitValue();
	}
}
