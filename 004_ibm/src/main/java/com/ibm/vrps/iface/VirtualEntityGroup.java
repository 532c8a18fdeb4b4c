package com.ibm.vrps.iface;

import java.util.Set;

/**
 * A group is itself a VirtualEntity, so a group's members may include groups.
 */
public interface VirtualEntityGroup extends VirtualEntity{
	
	/**
	 * 
	 * @return a read only set of all virtual VirtualEntities
	 */
	Set<VirtualEntity>getVirtualEntities();
	
	/**
	 * 
	 * @param id
	 * @return a specific VE
	 */
	VirtualEntity getVE(VirtualEntityID id); 
	

}
