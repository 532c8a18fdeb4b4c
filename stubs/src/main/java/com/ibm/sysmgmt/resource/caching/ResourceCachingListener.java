/*
 * Stand-in for the resource caching service's listener.
 */
package com.ibm.sysmgmt.resource.caching;

import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public interface ResourceCachingListener {

	void resourcesAdded(ResourceInstance[] resources);

	void resourcesRemoved(ResourceInstance[] resources);

	void resourcesChanged(ResourceInstance[] oldResources, ResourceInstance[] newResources);

	void relationshipsAdded(RelationshipInstance[] relationships);

	void relationshipsRemoved(RelationshipInstance[] relationships);

	void relationshipsChanged(RelationshipInstance[] oldRelationships, RelationshipInstance[] newRelationships);
}
