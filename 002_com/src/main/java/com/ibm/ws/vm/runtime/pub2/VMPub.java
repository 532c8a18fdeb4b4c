/*
 * Builds a VMWithUtilization from a shim's VmData: the id and name are set once, then update fills
 * in the host data.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.VmData;
import com.ibm.ws.vm.runtime.ContainerId;

/**
 * A VM as published by the shims.
 */
public class VMPub extends VMWithUtilization {

	public VMPub(VmData vm, ContainerId host, float hostCPUCapacity, float cpuLimitFromCores) {
		super(vm.getId(), vm.getDisplayName());
		update(vm, host, hostCPUCapacity, cpuLimitFromCores);
	}
}
