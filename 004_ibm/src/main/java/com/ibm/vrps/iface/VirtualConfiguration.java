package com.ibm.vrps.iface;

import java.util.Set;

public interface VirtualConfiguration {
	/**
	 * 
	 * @return all virtual entities include those in groups and not in groups
	 * <br>
	 * this might be prune to scalability hiccups
	 */
	Set<VirtualEntity> getAllVEs();
	
	VirtualEntity getVE(VirtualEntityID id);
	
	Set<VirtualEntityGroup> getVEGroups();
	
	
	/**
	 * Groups are looked up by VirtualEntityID because a group is itself a VirtualEntity.
	 */
	VirtualEntityGroup getVEGroup(VirtualEntityID id);

}
