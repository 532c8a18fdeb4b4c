package com.ibm.vespa.vmpublisher.inprocess;

import com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl;
import com.ibm.vespa.vmpublisher.impl.EffectorServer;
import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessPublisher;
import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessRequestPublisher;
import com.ibm.ws.vm.runtime.effecter.inprocess.InProcessResponsePublisher;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

/**
 * An implementation of EffectorServer that plugs in as an InProcessPublisher.Listener and uses
 * InProcessResponsePublisher to return responses.
 *
 */
public class InProcessEffector extends EffectorServer implements InProcessPublisher.Listener {
	
	/**
	 * Construct it and register it as a request listener
	 */
	public InProcessEffector(VVEffector2 effector, ActivityPublisherImpl publisher) {
		super(effector, publisher);
		// Registration goes through a static call, so it outlives this object unless stop()
		// removes it.
		InProcessRequestPublisher.addListener(this);
	}
	
	@Override
	public void execute(VVEffectorMethod em) {
		// Every request arriving on the in-process path is tagged with client id "InProcess"
		// before the base class handles it.
		em.setClientId("InProcess");
		super.execute(em);
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.vmpublisher.impl.EffectorServer#send(com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod)
	 */
	@Override
	public void send(VVEffectorMethod em) {
		InProcessResponsePublisher.send(em);
	}
	
	@Override
	public void stop() {
		// Unregister first so no new requests arrive while the base class stops.
		InProcessRequestPublisher.removeListener(this);
		super.stop();
	}

}
