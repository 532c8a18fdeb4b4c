package com.ibm.ws.vm.runtime;

/**
 * Told of each management endpoint's state when it registers with a VVStateSensor, and of every
 * significant change afterwards.
 */
public interface ManagementEndpointListener {

	void statusChange(ManagementEndpoint me);
}
