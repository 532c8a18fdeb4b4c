/*
 * Stand-in for the image manager's system-pool service: the queries it builds over system pools.
 */
package com.ibm.director.im.common.interfaces.service;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

public interface SystemPoolService {

	/** A query for the hosts that the pool federates, narrowed by filterString when it is given. */
	ResourceListCriteria getAllHosts(long systemPoolOid, String filterString);
}
