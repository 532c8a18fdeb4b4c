package com.ibm.ws.vm.runtime.effecter.inprocess;

import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

/**
 * The process-wide channel for effector requests, from effector clients to the effector server; send hands the message to every listener on the
 * caller's thread.
 */
public class InProcessRequestPublisher extends InProcessPublisher {
	private static final InProcessRequestPublisher fsInstance = new InProcessRequestPublisher();

	public static void addListener(Listener l) { fsInstance.add(l); }
	public static void removeListener(Listener l) { fsInstance.remove(l); }
	public static void send(VVEffectorMethod m) { fsInstance.notify(m); }
}
