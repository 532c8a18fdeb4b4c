package com.ibm.amp;

import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.service.VSPService;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Defines a service that AMP Clients can use to request computers from a pool of similar, available computers.
 */
public interface AmpService extends VSPService
{
	/**
	 * Get the IDs of all machines from the machine pool.
	 * 
	 * @param ampClientCallbackTask The callback (if not <code>null</code>) fired when this requested task completes (or encounters an error).
	 * @return The task handle for this asynchronous task.
	 */
	VSPTaskHandle<List<String>> getMachineIDs(boolean forceRefresh, VSPTaskCallback<? super List<String>> ampClientCallbackTask);
    
	/**
	 * Get the IDs of the machines from the machine pool that match the given filter.
	 */
	VSPTaskHandle<List<String>> getMachineIDs(VSPFilter<AmpMachineData> ampMachineDataFilter, boolean forceRefresh, VSPTaskCallback<? super List<String>> ampClientCallbackTask);


	/**
	 * The second overload takes a collection of IDs and yields a Map with String keys, not a list.
	 */
	VSPTaskHandle<AmpMachineData> getMachineData(String machineID, boolean forceRefresh, VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask);
	VSPTaskHandle<Map<String, AmpMachineData>> getMachineData(Collection<String> machineID, boolean forceRefresh, VSPTaskCallback<? super Map<String, AmpMachineData>> ampClientCallbackTask);
    
	/**
	 * The task handle result is the acquired machineData.
	 */
	VSPTaskHandle<AmpMachineData> requestMachine(String machineID, AmpClientCallback ampClientCallback, VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask);
    
	/**
	 * Request any machine that matches the given filter; the task handle result is the acquired machineData.
	 */
	VSPTaskHandle<AmpMachineData> requestAnyMatchingMachine(VSPFilter<AmpMachineData> ampMachineDataFilter, AmpClientCallback ampClientCallback, VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask);
	
    
	/**
	 * Release methods return nothing, unlike the request methods, which return task handles. The
	 * second form releases every machine held by the given client.
	 */
	void releaseMachine(String machineID, String ampClientID);
	void releaseAllMachinesWithClient(String ampClientID);


	/**
	 * Add a listener to keep up with AmpMachineData changes.
	 */
	void addMachineDataListener(AmpMachineDataListener l);
	/**
	 * Remove a listener registered using the addMachineDataListener method.
	 */
	void removeMachineDataListener(AmpMachineDataListener l);
	
}
