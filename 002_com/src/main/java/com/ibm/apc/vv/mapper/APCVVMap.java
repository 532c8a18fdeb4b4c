package com.ibm.apc.vv.mapper;

import com.ibm.apc.mapper.APCMap;

import java.util.Collection;

/**
 * The VV map: the nodes, VMs, PMs and datastores the state sensor reports, by full name.
 */
public interface APCVVMap extends APCMap {

	public Collection<APCVVNode> getVVNodeRef();
	public Collection<APCVVVirtualMachine> getVVVMRef();
	public Collection<APCVVPhysicalMachine> getVVPMRef();
	public Collection<APCVVStorageLocation> getVVStorageLocationRef();
	public APCVVNode getVVNode(String fullNodeName);
	public APCVVVirtualMachine getVVVM(String fullVVVMName);
	public APCVVPhysicalMachine getVVPM(String fullVVPMName);
	public APCVVStorageLocation getVVStorageLocation(String fullVVStorageName);
}
