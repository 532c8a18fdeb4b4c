/*
 * Forwards the two ILMT id lookups as messages whose names carry an "ILMTSupport." prefix, each
 * with the given id as its only parameter, and returns the handle from the shared base's
 * sendMessage.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;

public class ILMTSupport2Impl extends AdapterSupport implements ILMTSupport2 {

	public ILMTSupport2Impl(VVEffector2Base base) {
		super(base);
	}

	@Override
	public VSPTaskHandle<String> getPMIdForILMT(String pmId, VSPTaskCallback<? super String> callback) {
		// Unlike the datastore calls, the method name here is qualified with the interface prefix.
		VVEffectorMethod method = new VVEffectorMethod("ILMTSupport.getPMIdForILMT",
				new Serializable[]{pmId});
		return sendMessage(method, callback);
		
	}

	@Override
	public VSPTaskHandle<String> getVMIdForILMT(String vmId, VSPTaskCallback<? super String> callback) {
		VVEffectorMethod method = new VVEffectorMethod("ILMTSupport.getVMIdForILMT",
				new Serializable[]{vmId});
		return sendMessage(method, callback);
		
	}

}
