/*
 * Declares the VM operations by VM id, each returning a VSPTaskHandle of Void. Further groups are
 * reached through five accessors, one for each of the other deprecated support interfaces. Task
 * listeners are registered on the effector as a whole rather than on a single call.
 */
package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.PropertyData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;

import java.util.Properties;

/**
 * First version of the effector: each call starts a task on the VM layer and returns its handle.
 */
@Deprecated
public interface VVEffector {

	VSPTaskHandle<Void> forceShutdownVm(String vmid) throws VVEffectorException;
	VSPTaskHandle<Void> migrateVm(String vmid, String pmTarget) throws VVEffectorException;
	VSPTaskHandle<Void> pauseVm(String vmid) throws VVEffectorException;
	VSPTaskHandle<Void> restoreVm(String vmid) throws VVEffectorException;
	/**
	 * The four limit and reservation setters each take an int for the named VM. This interface
	 * does not fix its unit.
	 */
	VSPTaskHandle<Void> setCpuLimit(String vmid, int limit) throws VVEffectorException;
	VSPTaskHandle<Void> setCpuReservation(String vmid, int limit) throws VVEffectorException;
	VSPTaskHandle<Void> setMemoryLimit(String vmid, int limit) throws VVEffectorException;
	VSPTaskHandle<Void> setMemoryReservation(String vmid, int limit) throws VVEffectorException;
	VSPTaskHandle<Void> shutdownVm(String vmid) throws VVEffectorException;
	VSPTaskHandle<Void> startVM(String vmid) throws VVEffectorException;
	VSPTaskHandle<Void> suspendVm(String vmid) throws VVEffectorException;
	VSPTaskHandle<Void> unpauseVm(String vmid) throws VVEffectorException;

	/**
	 * These accessors declare no exception and return the grouped operation interfaces directly,
	 * not through a task handle.
	 */
	DatastoreFileSupport getDatastoreFileSupport();
	VmImageSupport getVmImageSupport();
	VmSnapshotSupport getVmSnapshotSupport();
	VirtualApplianceSupport getVirtualApplianceSupport();
	ILMTSupport getILMTSupport();

	/**
	 * isSupported declares no VVEffectorException, unlike the other task calls; its Boolean answer
	 * comes back through the handle.
	 */
	VSPTaskHandle<Boolean> isSupported(String operation);
	/**
	 * Takes endpoint Properties and yields PropertyData for that endpoint through the task.
	 */
	VSPTaskHandle<PropertyData> getPropertyDataForEndPoint(Properties props) throws VVEffectorException;

	void addTaskListener(VSPTaskListener listener);
	void removeTaskListener(VSPTaskListener listener);
}
