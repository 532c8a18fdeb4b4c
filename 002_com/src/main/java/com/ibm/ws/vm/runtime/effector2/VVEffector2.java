package com.ibm.ws.vm.runtime.effector2;

import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;

import java.util.Properties;

/**
 * Entry point to the effector, created through VVEffector2Factory. Asynchronous calls return a
 * VSPTaskHandle for the result and take a callback for status changes.
 */
public interface VVEffector2 {

	/**
	 * destroy and clean up any persistent servers, threads, and other resources that this instance 
	 * relies upon or created and maintained. This instance should not be used after this method is invoked.
	 * 
	 * typically called by client tooling when done with this shim instance
	 */
	void destroy();
	
	/**
	 * add a custom listener that receives callbacks when any task completes
	 * @param listener
	 */
	void addTaskListener(VSPTaskListener listener);
	
	/**
	 * remove a custom listener
	 * @param listener
	 */
	void removeTaskListener(VSPTaskListener listener);
	
	/**
	 * get the property data for an endpoint
	 * @param endPointProperties
	 * @param callback
	 * @return
	 */
	VSPTaskHandle<PropertyData> getPropertyDataForEndPoint(Properties endPointProperties, VSPTaskCallback<? super PropertyData> callback);
	
	/**
	 * Operation groups are reached through these support objects rather than as methods on this
	 * interface.
	 */
	VmRuntimeControl2 getVmRuntimeControl();
	
	DatastoreFileSupport2 getDatastoreFileSupport();
	
	VmImageSupport2 getVmImageSupport();
	
	VmSnapshotSupport2 getVmSnapshotSupport();
	
	VSPTaskHandle<Boolean> isSupported(String property, VSPTaskCallback<? super Boolean> callback);
	
	VirtualApplianceSupport2 getVirtualApplianceSupport();
	
	ILMTSupport2 getILMTSupport();


}
