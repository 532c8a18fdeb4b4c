/*
 * Declares one call that returns an ISouthBoundService for a given job and policy name.
 */
package com.ibm.ensemble.common.southbound.pubint;

import com.ibm.avsm.planning.iface.IJobContext;

public interface ISouthBoundAdapterFactoryService {

	public static final String SERVICE_NAME = ISouthBoundAdapterFactoryService.class.getName();

	public ISouthBoundService getAdapter(IJobContext job, String policyName);
}
