/*
 * Connects the effector base to in-process publishers. Outgoing messages go through
 * InProcessRequestPublisher, and responses arriving on InProcessResponsePublisher are fed back to
 * the base's processResponse. The listener is registered on construction and is removed in
 * destroy.
 */
package com.ibm.ws.vm.runtime.effector2.impl.inprocess;

import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessPublisher;
import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessRequestPublisher;
import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessResponsePublisher;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;
import com.ibm.ws.vm.runtime.effector2.impl.VVEffector2Base;

public class VVEffector2InProcess extends VVEffector2Base {

	// listener for incoming responses
	private InProcessPublisher.Listener fResponseListener = null;

	public VVEffector2InProcess() {

		fResponseListener = new InProcessPublisher.Listener() {
			@Override
			public void execute(VVEffectorMethod m) {
				processResponse(m);
			}
		};
		// Registration happens in the constructor, so each instance receives responses from
		// creation until destroy is called.
		InProcessResponsePublisher.addListener(fResponseListener);
	}

	public void destroy() {

		if (fResponseListener != null) {
			InProcessResponsePublisher.removeListener(fResponseListener);
			// Clearing the field makes a repeated destroy skip the removal before calling the
			// superclass.
			fResponseListener = null;
		}
		super.destroy();
	}

	protected void send(VVEffectorMethod m) throws Exception {
		InProcessRequestPublisher.send(m);
	}

	protected void processResponse(VVEffectorMethod resp) {
		super.processResponse(resp);
	}

}
