package com.ibm.ws.vm.runtime.pub2;

/**
 * A PM whose CPU may be entitled below its capacity. No entitlement is published to this sensor,
 * so both speeds are -1, which readers take as "use getCPUSpeed".
 */
public abstract class PMWithEntitlement extends PMWithUtilization {

	public PMWithEntitlement(String pmid, String displayname) {
		super(pmid, displayname);
	}

	@Override
	public float getCurrentCpuSpeed() {
		return -1f;
	}

	@Override
	public float getPotentialCpuSpeed() {
		return -1f;
	}
}
