package com.ibm.ensemble.common.networkhandler.pubint;

import com.ibm.ensemble.common.control.services.RegisteredDomainService;

/**
 * The public interface to the NetworkHandlerService class.
 */
public interface INetworkHandlerService extends RegisteredDomainService {

	// The name of this service.
	public static final String SERVICE_NAME =
			INetworkHandlerService.class.getName();
}
