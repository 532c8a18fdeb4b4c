/*
 * Stand-in for the platform's secure-shell session to a managed system.
 */
package com.ibm.usmi.client.remotesession;

import com.ibm.tivoli.remoteaccess.RemoteProcess;

public interface ISSHRemoteSession {

	void beginSession() throws Exception;

	void endSession();

	boolean inSession();

	RemoteProcess exec(String command) throws Exception;
}
