/*
 * Stand-in for the platform's remote-session service.
 */
package com.ibm.usmi.client.remotesession;

public interface IRemoteSessionService {

	/** A session to the endpoint with this object id, or null when there is none. */
	Object getSessionByEndpoint(String endpointOid) throws Exception;
}
