/*
 * Stand-in for the remote-access process (a command running on another system).
 */
package com.ibm.tivoli.remoteaccess;

import java.io.InputStream;

public abstract class RemoteProcess {

	public abstract InputStream getInputStream();

	public abstract InputStream getErrorStream();

	public abstract int waitFor() throws InterruptedException;

	public abstract int exitValue();
}
