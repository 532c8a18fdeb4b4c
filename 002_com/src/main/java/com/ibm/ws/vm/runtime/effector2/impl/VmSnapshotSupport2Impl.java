/*
 * Implements the snapshot operations of VmSnapshotSupport2 by turning each call into a message
 * rather than doing the work here. Every method builds a VVEffectorMethod named after the
 * operation, with the call's arguments packed in parameter order. It then passes that message and
 * the caller's callback to the inherited sendMessage and returns the task handle it gives back.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.VmSnapshotData;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;
import java.util.Collection;

public class VmSnapshotSupport2Impl extends AdapterSupport implements
		VmSnapshotSupport2 {

	/**
	 * Passes the effector to AdapterSupport; this class adds no fields of its own.
	 */
	public VmSnapshotSupport2Impl(VVEffector2Base effector) {
		super(effector);
	}

	@Override
	public VSPTaskHandle<VmSnapshotData> createSnapshot(String vmId,
			String displayName, String description,
			VSPTaskCallback<? super VmSnapshotData> callback) {
		// The name string and the position of each argument in the array are all the message
		// carries to identify the call and its inputs, so changing either alters what is sent.
		VVEffectorMethod msg = new VVEffectorMethod("createSnapshot",
				new Serializable[] { vmId, displayName, description });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<Void> deleteAllSnapshots(String vmId,
			VSPTaskCallback<? super Void> callback) {
		VVEffectorMethod msg = new VVEffectorMethod("deleteAllSnapshots",
				new Serializable[] { vmId });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<Void> deleteSnapshot(String vmId, String uuid,
			boolean removeChildren, VSPTaskCallback<? super Void> callback) {
		// The primitive removeChildren is autoboxed to Boolean, which is Serializable, so it can
		// sit in the array next to the strings.
		VVEffectorMethod msg = new VVEffectorMethod("deleteSnapshot",
				new Serializable[] { vmId, uuid, removeChildren });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<Collection<VmSnapshotData>> getAllSnapshots(
			String vmId, boolean omitData,
			VSPTaskCallback<? super Collection<VmSnapshotData>> callback) {
		// omitData travels as a Boolean in the second slot, and the handle's result type is a
		// collection of snapshot data.
		VVEffectorMethod msg = new VVEffectorMethod("getAllSnapshots",
				new Serializable[] { vmId, omitData });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<VmSnapshotData> getCurrentSnapshot(String vmId,
			VSPTaskCallback<? super VmSnapshotData> callback) {
		VVEffectorMethod msg = new VVEffectorMethod("getCurrentSnapshot",
				new Serializable[] { vmId });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<VmSnapshotData> getSnapshot(String vmId,
			String uuid, boolean omitData,
			VSPTaskCallback<? super VmSnapshotData> callback) {
		VVEffectorMethod msg = new VVEffectorMethod("getSnapshot",
				new Serializable[] { vmId, uuid, omitData });
		return sendMessage(msg, callback);
	}

	@Override
	public VSPTaskHandle<Void> revertToSnapshot(String vmId, String uuid,
			VSPTaskCallback<? super Void> callback) {
		// Both the VM id and the snapshot uuid are sent, in that order.
		VVEffectorMethod msg = new VVEffectorMethod("revertToSnapshot",
				new Serializable[] { vmId, uuid });
		return sendMessage(msg, callback);
	}

}
