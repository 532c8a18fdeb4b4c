/*
 * Stand-in for the management server platform's listener on the end of an inventory query.
 */
package com.ibm.usmi.services.discovery;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionStatus;

public interface IExtendedDiscoveryStatusListener {

	void discoveryComplete(String requestId, ResourceCollectionStatus status);
}
