/*
 * Stand-in for the storage virtualization service.
 */
package com.ibm.director.services.storage.virtualization;

import java.util.List;

import com.ibm.director.services.storage.virtualization.parameter.StorageResourceMetric;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public interface StorageVirtualizerServices {

	StorageResourceMetric getMetrics(ResourceInstance storagePool) throws SVSException;

	ResourceInstance[] getStorageVolumesForHost(ResourceInstance host) throws SVSException;

	boolean isStorageAccessibleToServers(List<ResourceInstance> servers, ResourceInstance storage) throws SVSException;
}
