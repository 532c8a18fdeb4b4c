/*
 * Declares the snapshot operations, each keyed by VM id and returning a VSPTaskHandle. Creating or
 * fetching one snapshot yields VmSnapshotData, listing yields a collection of it, and the deletes
 * and the revert yield Void. Every method may throw VVEffectorException, and the set is reached
 * through VVEffector.getVmSnapshotSupport.
 */
package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.VmSnapshotData;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

/**
 * First version of the VM snapshot operations.
 */
@Deprecated
public interface VmSnapshotSupport {

	VSPTaskHandle<VmSnapshotData> createSnapshot(String vmId, String snapshotName, String snapshotDescription) throws VVEffectorException;
	VSPTaskHandle<Void> deleteAllSnapshots(String vmId) throws VVEffectorException;
	VSPTaskHandle<Void> deleteSnapshot(String vmId, String snapshotId, boolean fix) throws VVEffectorException;
	VSPTaskHandle<Collection<VmSnapshotData>> getAllSnapshots(String vmId, boolean refresh) throws VVEffectorException;
	VSPTaskHandle<VmSnapshotData> getCurrentSnapshot(String vmId) throws VVEffectorException;
	VSPTaskHandle<VmSnapshotData> getSnapshot(String vmId, String snapshotId, boolean getChildren) throws VVEffectorException;
	VSPTaskHandle<Void> revertToSnapshot(String vmId, String snapshotId) throws VVEffectorException;
}
