/*
 * Turns virtual appliance cache, staging, registration and capture requests into named
 * VVEffectorMethod messages, each passed with its callback to the inherited sendMessage, whose
 * task handle is returned to the caller. The VVEffector2Base given at construction goes to
 * AdapterSupport. Map and collection arguments are first made Serializable by the getSerializable
 * helpers, because every message argument must fit a Serializable array. The four getUncached
 * methods send nothing; they return a handle built around a new UnsupportedOperationException.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.DatastoreFolderData;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.appliance.VmCacheData;
import com.ibm.venture.vm.appliance.VmRegistrationData;
import com.ibm.venture.vm.appliance.VmRegistrationOutput;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskHandleWithResult;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VirtualApplianceSupport2Impl
extends AdapterSupport
implements VirtualApplianceSupport2
{
	/**
	 * Keeps no state of its own; the base is handed to AdapterSupport.
	 */
	public VirtualApplianceSupport2Impl(VVEffector2Base base)
	{
		super(base);
	}

    public VSPTaskHandle<Map<String,Map<String,Float>>> getUncachedVirtualDiskSize(Collection<String> vmIds,
                                                                                   VSPTaskCallback<? super Map<String,Map<String,Float>>> callback)
    {
    	// No message is sent: the handle is built locally from the name, the callback and a new
    	// UnsupportedOperationException, and the same holds for the other getUncached overloads.
    	return new VSPTaskHandleWithResult<Map<String,Map<String,Float>>>("getUncachedVirtualDiskSize", callback, new UnsupportedOperationException());
    }

    public VSPTaskHandle<Map<String,Float>> getUncachedVirtualDiskSize(String vmId,
                                                                       VSPTaskCallback<? super Map<String,Float>> callback)
    {
    	return new VSPTaskHandleWithResult<Map<String,Float>>("getUncachedVirtualDiskSize", callback, new UnsupportedOperationException());
    }

    public VSPTaskHandle<Collection<DatastoreFolderData>> getUncachedVirtualDiskInfo(String vmId, VSPTaskCallback<? super Collection<DatastoreFolderData>> callback)
    {
    	return new VSPTaskHandleWithResult<Collection<DatastoreFolderData>>("getUncachedVirtualDiskInfo", callback, new UnsupportedOperationException());
    }

    public VSPTaskHandle<Map<String,Collection<DatastoreFolderData>>> getUncachedVirtualDiskInfo(Collection<String> vmIds,
                                                                                                 VSPTaskCallback<? super Map<String,Collection<DatastoreFolderData>>> callback)
    {
    	return new VSPTaskHandleWithResult<Map<String,Collection<DatastoreFolderData>>>("getUncachedVirtualDiskInfo", callback, new UnsupportedOperationException());
    }

    public VSPTaskHandle<Map<String, Boolean>> addToCache(Map<String, String> vmForDatastore,
																				  String applianceOVF,
																				  boolean isForRecapture,
																				  VSPTaskCallback<? super Map<String, Boolean>> callback)
    {
		// The method name string and the position of each argument make up the whole request, so
		// renaming the string or reordering the array changes what is sent; isForRecapture is
		// boxed because a primitive cannot sit in a Serializable array.
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.addToCache", new Serializable[] {getSerializable(vmForDatastore), applianceOVF, new Boolean(isForRecapture)});
		return sendMessage(method, callback);
	}

    public VSPTaskHandle<String> capture(String vmId,
													  String datastoreid,
													  String vmLocation,
													  String toLocation,
													  VSPTaskCallback<? super String> callback)
    {
    	VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.capture", new Serializable[] {vmId, datastoreid, vmLocation, toLocation});
		return sendMessage(method, callback);
	}


    public VSPTaskHandle<Void> cleanAllCaches(String endpointId,
														 Collection<String> imagesToKeep,
														 VSPTaskCallback<? super Void> callback)
    {
		// imagesToKeep may be any Collection, so it goes through getSerializable; a null
		// collection throws NullPointerException there, before anything is sent.
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.cleanAllCaches", new Serializable[] {endpointId, getSerializable(imagesToKeep)});
		return sendMessage(method, callback);
	}

    public VSPTaskHandle<Void> cleanCache(String datastoreId,
													 Collection<String> imagesToKeep,
													 VSPTaskCallback<? super Void> callback)
    {
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.cleanCache", new Serializable[] {datastoreId, getSerializable(imagesToKeep)});
		return sendMessage(method, callback);
	}

    public VSPTaskHandle<VmCacheData> isCached(Collection<String> datastoresToConsider,
														  String applianceOVF,
														  VSPTaskCallback<? super VmCacheData> callback)
    {
    	// Only datastoresToConsider needs converting; applianceOVF is a String and already
    	// Serializable.
    	VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.isCached", new Serializable[] {getSerializable(datastoresToConsider), applianceOVF} );
    	return sendMessage(method, callback);
    }

    public VSPTaskHandle<Map<String, VmRegistrationOutput>> register(Map<String, VmRegistrationData> vmToRegDataMap,
																					 String applianceOVF,
																					 boolean isForRecapture,
																					 VSPTaskCallback<? super Map<String, VmRegistrationOutput>> callback)
    {
		// The registration map is converted as a whole; getSerializable does not check whether the
		// VmRegistrationData values themselves are serializable.
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.register", new Serializable[] {getSerializable(vmToRegDataMap), applianceOVF, Boolean.valueOf(isForRecapture)});
		return sendMessage(method, callback);
	}

    public VSPTaskHandle<Map<String, String>> stage(Map<String, String> vmForDatastore,
																		String applianceOVF,
																		boolean isForRecapture,
																		VSPTaskCallback<? super Map<String, String>> callback)
    {
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.stage", new Serializable[] {getSerializable(vmForDatastore), applianceOVF,Boolean.valueOf(isForRecapture)});
		return sendMessage(method, callback);
	}

    /**
     * A map that already implements Serializable is passed through unchanged, so the message
     * carries the caller's own instance. Any other map is copied into a new HashMap, a shallow
     * copy that shares its keys and values. For example, a TreeMap is used as it is. A null map
     * fails the instanceof test, and the HashMap copy constructor then throws
     * NullPointerException.
     */
    private <K, V> Serializable getSerializable(Map<K, V> map)
    {
		Serializable s;
		if (map instanceof Serializable)
			s = (Serializable)map;
		else
			s = new HashMap<K, V>(map);
		return s;
	}

    /**
     * Collections follow the same rule: a Serializable collection is returned as it is, and any
     * other is copied in iteration order into a new ArrayList. For example, the key set view of a
     * HashMap is not Serializable, so it becomes an ArrayList.
     */
    private <V> Serializable getSerializable(Collection<V> collection)
    {
		Serializable s;
		if (collection instanceof Serializable)
			s = (Serializable)collection;
		else
			s = new ArrayList<V>(collection);
		return s;
	}
    
}
