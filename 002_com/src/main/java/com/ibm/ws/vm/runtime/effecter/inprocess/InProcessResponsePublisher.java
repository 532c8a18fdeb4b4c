package com.ibm.ws.vm.runtime.effecter.inprocess;

import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

/**
 * The process-wide channel for effector responses and progress, from the effector server back to its clients; send hands the message to every listener on the
 * caller's thread.
 */
public class InProcessResponsePublisher extends InProcessPublisher {
	private static final InProcessResponsePublisher fsInstance = new InProcessResponsePublisher();

	public static void addListener(Listener l) { fsInstance.add(l); }
	public static void removeListener(Listener l) { fsInstance.remove(l); }
	public static void send(VVEffectorMethod m) { fsInstance.notify(m); }
}
