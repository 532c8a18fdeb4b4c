/*
 * Stand-in for the credential service's credential of an identity.
 */
package com.ibm.usmi.server.security.cts.services;

public interface ICredential {
}
