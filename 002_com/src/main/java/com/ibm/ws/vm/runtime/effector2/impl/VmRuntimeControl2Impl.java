/*
 * Maps VM runtime controls such as start, shutdown, pause, suspend, migration and CPU or memory
 * limits onto VVEffectorMethod messages. Each message is handed with its callback to the inherited
 * sendMessage, whose handle is returned. Every sending method builds one message from a name
 * string and a positional Serializable argument array and does nothing else.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;
import java.util.Collection;

public class VmRuntimeControl2Impl
extends AdapterSupport
implements VmRuntimeControl2
{
	/**
	 * No state is held here; the base goes to AdapterSupport.
	 */
	public VmRuntimeControl2Impl(VVEffector2Base base)
	{
		super(base);
	}

	@Override
	public VSPTaskHandle<Void> forceShutdownVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("forceShutdownVm", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId, VSPTaskCallback<? super Collection<String>> callback)
	{
		return null;
	}

	@Override
	public VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId, VSPTaskCallback<? super Void> callback)
	{
		// The VM id comes first and the target host id second; swapping them would send a
		// different request under the same name.
		VVEffectorMethod method = new VVEffectorMethod("migrateVm", new Serializable[] {vmId, targetPmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> pauseVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("pauseVm", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz, VSPTaskCallback<? super Void> callback)
	{
		// The int is wrapped in an Integer because the argument array holds Serializable objects,
		// not primitives. The value is sent as given, with no range check, so zero or negative
		// figures pass through unchanged.
		VVEffectorMethod method = new VVEffectorMethod("setCpuLimit", new Serializable[] {vmId, new Integer(mHz)});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("setCpuReservation", new Serializable[] {vmId, new Integer(mHz)});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("setMemoryLimit", new Serializable[] {vmId, new Integer(mB)});
		// Same shape as the CPU calls: the id, then a boxed int, sent without any check.
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("setMemoryReservation", new Serializable[] {vmId, new Integer(mB)});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> shutdownVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("shutdownVm", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> startVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		// The message name is written startVM, with a capital M, so whatever matches on the
		// receiving side sees that spelling rather than startVm.
		VVEffectorMethod method = new VVEffectorMethod("startVM", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> suspendVm(String vmId, VSPTaskCallback<? super Void> callback)
	{
		VVEffectorMethod method = new VVEffectorMethod("suspendVm", new Serializable[] {vmId});
		return sendMessage(method, callback);
	}
}
