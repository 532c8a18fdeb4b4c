/*
 * Stand-in for the management server platform's credential service: which user identity, with
 * which credential, the server uses to sign in to a target service.
 */
package com.ibm.usmi.server.security.cts.services;

import java.util.List;

public interface ICTS {

	List<IMapping> getAllMappingsByTargetService(String targetService) throws CTSException;
}
