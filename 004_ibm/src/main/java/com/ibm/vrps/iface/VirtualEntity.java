package com.ibm.vrps.iface;

/**
 * getIsEncapsulated is a boxed Boolean with three states: true, false or null. Unboxing it
 * directly throws when it is null.
 */
public interface VirtualEntity extends EnvironmentElement {
	/**
	 * visual indicator for errors in virtuals and for placement of virtual entities in groups (completeness)
	 * @return the priority of the resource
	 */
	int getPriority();
	
	/**
	 * 
	 * @return the group that contains of all reservations for this ve
	 */
	VirtualEntityID getContainingGroupID();


	
	/**
	 * 
	 * @return true if the VE is encapsulated and 
	 * <br>should transfer its resource allocation to its container 
	 * <br>(it should have a container in the first place) false if not and null if not set
	 */
	Boolean getIsEncapsulated();
	
}
