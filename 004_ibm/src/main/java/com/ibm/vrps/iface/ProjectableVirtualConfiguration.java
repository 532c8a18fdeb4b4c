package com.ibm.vrps.iface;

import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

/**
 * Adds declare ElementAlreadyExistsException and removes declare ElementDoesNotExistException, for
 * single entities and for groups alike.
 */
public interface ProjectableVirtualConfiguration extends VirtualConfiguration {

	void addVirtualEntity(VirtualEntity theEntityToAdd,boolean deepCopy) throws ProjectableEnvironment.ElementAlreadyExistsException;
	
	/**
	 * Clones a virtual entity into the environment.
	 * We need to keep the correspondence in the copied and original ID, the environment should take care of that
	 *
	 * @param originalEntity
	 * @param anotherID
	 * @return info of the cloned virtual entity
	 */
	VSInfo cloneVirtualEntity(VirtualEntity originalEntity,String anotherID);
	
	void removeVirtualEntity(VirtualEntity theEntityToRemove,boolean deepCopy) throws ProjectableEnvironment.ElementDoesNotExistException;
	
	void addVirtualEntityGroup(VirtualEntityGroup theGroupToAdd,boolean deepCopy) throws ProjectableEnvironment.ElementAlreadyExistsException;
	
	void removeVirtualEntityGroup(VirtualEntityGroup theGroupToRemove,boolean deepCopy) throws ProjectableEnvironment.ElementDoesNotExistException;

}
