/*
 * Stand-in for the credential service's mapping of a user to the identity used at a target.
 */
package com.ibm.usmi.server.security.cts.services;

public interface IMapping {

	IIdentity getTargetUserIdentity();
}
