/*
 * Maps the VM image operations (deleting, fetching, storing and listing images, and registering or
 * unregistering VMs) onto VVEffectorMethod messages sent through the inherited sendMessage, with
 * each call's task handle returned at once. Unlike the virtual appliance calls, the message names
 * here carry no interface prefix, only the bare method name.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;
import java.util.Collection;

public class VmImageSupport2Impl
extends AdapterSupport
implements VmImageSupport2
{
	/**
	 * Holds no fields; the base is passed up to AdapterSupport.
	 */
	public VmImageSupport2Impl(VVEffector2Base base)
	{
		super(base);
	}

	@Override
	public VSPTaskHandle<Void> deleteVmImage(String dataStoreId, String path, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("deleteVmImage", new Serializable[] {dataStoreId, path});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> getVmImage(String localPath, String dataStoreId, String remotePath, VSPTaskCallback<? super Void> callback)
	{
		// localPath, dataStoreId and remotePath travel in that order, the same order putVmImage
		// uses, so the two calls differ only in their message name.
		VVEffectorMethod method = new VVEffectorMethod("getVmImage", new Serializable[] {localPath, dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Collection<VmImageData>> getVmImageData(VSPTaskCallback<? super Collection<VmImageData>> callback)
	{
		// The call takes no arguments, so an empty array is sent; the collection of VmImageData
		// comes back only through the handle and callback.
		VVEffectorMethod method = new VVEffectorMethod("getVmImageData", new Serializable[] {});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> putVmImage(String localPath, String dataStoreId, String remotePath, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("putVmImage", new Serializable[] {localPath, dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<String> registerVm(String dataStoreId, String vmPath, String configFileName, String pmId, VSPTaskCallback<? super String> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("registerVm", new Serializable[] {dataStoreId, vmPath, configFileName, pmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> unregisterVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("unregisterVm", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}
}
