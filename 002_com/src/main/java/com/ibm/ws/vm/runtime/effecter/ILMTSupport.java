package com.ibm.ws.vm.runtime.effecter;

import com.ibm.vespa.util.task.VSPTaskHandle;

/**
 * First version of the licence-metering id lookups.
 */
@Deprecated
public interface ILMTSupport {

	VSPTaskHandle<String> getVMIdForILMT(String vmid) throws VVEffectorException;
	VSPTaskHandle<String> getPMIdForILMT(String pmid) throws VVEffectorException;
}
