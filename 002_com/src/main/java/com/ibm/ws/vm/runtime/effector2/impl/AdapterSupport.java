/*
 * Base for the effector2 support adapters: each subclass builds a VVEffectorMethod and hands it to
 * sendMessage, which passes it with the callback to the shared VVEffector2Base and returns that
 * call's task handle.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.VirtualizationShim2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

public class AdapterSupport {
	
	private VVEffector2Base fBase = null;
	
	public AdapterSupport(VVEffector2Base base) {
		fBase = base;
	}

	public <T> VSPTaskHandle<T> sendMessage(VVEffectorMethod m, VSPTaskCallback<? super T> callback) {
		return fBase.sendMessage(m, callback);
	}

	public VirtualizationShim2 getShim2() {		
		return null;
	}

}
