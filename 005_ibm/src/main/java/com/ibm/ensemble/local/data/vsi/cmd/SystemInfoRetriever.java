/*
 * Common read access to processor speed, implemented by the KVM and Power collectors.
 */
package com.ibm.ensemble.local.data.vsi.cmd;

public interface SystemInfoRetriever {	

	public String getProcessorSpeed();	
}
