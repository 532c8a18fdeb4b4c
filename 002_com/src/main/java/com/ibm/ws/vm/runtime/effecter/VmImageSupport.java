/*
 * Declares the VM image operations, each returning a VSPTaskHandle and possibly throwing
 * VVEffectorException. registerVm yields a String, getVmImageData yields a collection of
 * VmImageData, and the rest yield Void. The set is reached through VVEffector.getVmImageSupport.
 */
package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.VmImageData;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

/**
 * First version of the VM image operations.
 */
@Deprecated
public interface VmImageSupport {

	VSPTaskHandle<Void> deleteVmImage(String dataStoreId, String path) throws VVEffectorException;
	VSPTaskHandle<Void> putVmImage(String src, String targetDataStoreId, String target) throws VVEffectorException;
	VSPTaskHandle<String> registerVm(String dataStoreId, String vmdir, String vmx, String targetPMid) throws VVEffectorException;
	VSPTaskHandle<Void> unregisterVm(String vmid) throws VVEffectorException;
	VSPTaskHandle<Collection<VmImageData>> getVmImageData() throws VVEffectorException;
	VSPTaskHandle<Void> getVmImage(String src, String sourceDataStoreId, String target) throws VVEffectorException;
}
