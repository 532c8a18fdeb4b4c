package com.ibm.apc.vv.mapbuild;

import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;
import com.ibm.vespa.util.collections.VSPMultipleValueMapCreators;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The stopped VMs of a virtual server group, by the host they sit on, as kept in the blind object
 * of the group's container.
 */
public class APCVVVSGPlaceMapSubBuilder {

	/** The key of the stopped VMs in the blind object. */
	public static final String STOPPED_VMS_KEY = "StoppedVSGVMs";

	private APCVVVSGPlaceMapSubBuilder() {
	}

	/** Every stopped VM of the group, by host; an empty map when none is kept. */
	@SuppressWarnings("unchecked")
	public static VSPMultipleValueMap<String, APCVVVirtualMachine> getAllStoppedInstances(VSPBlindObjectWrapper bow) {
		Object o = bow == null ? null : bow.getKeyedBlind(STOPPED_VMS_KEY);
		if (o == null) {
			return VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		}
		return (VSPMultipleValueMap<String, APCVVVirtualMachine>) o;
	}

	/** The group's stopped VMs on the host; a new collection the caller may change. */
	public static Collection<APCVVVirtualMachine> getStoppedInstances(VSPBlindObjectWrapper bow, String host) {
		Collection<APCVVVirtualMachine> vms = getAllStoppedInstances(bow).get(host);
		return vms == null ? new ArrayList<APCVVVirtualMachine>() : new ArrayList<APCVVVirtualMachine>(vms);
	}
}
