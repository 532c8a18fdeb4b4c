/*
 * Stand-in for the relocation service's event emitter.
 */
package com.ibm.director.vmc.relocation.client.events;

import java.util.logging.Logger;

public class EmitVmcRelocationEvents {

	private static final Logger LOG = Logger.getLogger(EmitVmcRelocationEvents.class.getName());

	/** Tells the platform that relocating a virtual server failed. */
	public void sendEventRelocationFailed(Long virtualServerOid, String reason) {
		LOG.warning("relocation failed: virtual server " + virtualServerOid + (reason != null ? ": " + reason : ""));
	}
}
