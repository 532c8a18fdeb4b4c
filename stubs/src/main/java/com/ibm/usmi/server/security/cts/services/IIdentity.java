/*
 * Stand-in for the credential service's user identity at a target service.
 */
package com.ibm.usmi.server.security.cts.services;

public interface IIdentity {

	String getUserPrincipal();

	ICredential getCredential();
}
