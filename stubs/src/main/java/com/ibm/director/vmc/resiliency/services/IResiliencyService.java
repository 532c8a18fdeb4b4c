/*
 * Stand-in for the resiliency service (restart of virtual servers on another host).
 */
package com.ibm.director.vmc.resiliency.services;

import java.util.Locale;

import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceList;
import com.ibm.usmi.services.task.IActivationContext;

public interface IResiliencyService {

	void restartVSOnHost(Long virtualServerOid, Long targetHostOid, ResourceInstance systemSettings,
			ResourceList resourceAllocations, IActivationContext context, Locale locale, int initialState) throws Exception;

	void destroyVSOnHost(long virtualServerOid, long hostOid, IActivationContext context, Locale locale) throws Exception;
}
