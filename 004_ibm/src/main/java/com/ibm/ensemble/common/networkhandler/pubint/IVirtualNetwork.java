package com.ibm.ensemble.common.networkhandler.pubint;

import java.util.Vector;

/**
 * Calls that change the network return a status string rather than throwing, with empty meaning
 * success, so callers must check it. The flags strings are unused, and getFlags returns a separate
 * int. deploy is the slow call that assigns network resources, so group all VMs of one network
 * into one call. preMigrate may run before every VM is notified and accepts a null target host.
 * postMigrate needs the target host but accepts a null source host. merge reorders endpoints
 * between networks. With a minus set naming every VM it empties the target, and with nothing to
 * add or remove it changes nothing, so repeating a call is harmless. getEndpointWithName returns
 * null when no endpoint has that name.
 */
public interface IVirtualNetwork {
	
	/**
	 * deploy the virtual network.
	 * called for an ensemble for every VE in the network who is member of the group
	 * this is the slow call, where all the actual network resources are being assigned.
	 * NH client should group together all the VM's in the same network into one group when calling the deploy
	 * 
	 * @param flags (currently unused)
	 * @return sets the status of this VN (empty for pass)
	 */
	String deploy(String flags);
	
	/**
	 * clear the virtual network
	 * called when VN is temporarily deleted.
	 * 
	 * @param flags (currently unused)
	 * @return sets the status of this VN (empty for pass)
	 */
	String clear(String flags);
	
	/**
	 * show the virtual network
	 * called to perform a query on a VN.
	 * 
	 * @param flags (currently unused)
	 * @return returns a report of this VN. OUT-OF-BAND communication with NH to propagate to console user.
	 */
	String show(String flags);
	
	/**
	 * pre-migration for an endpoint
	 * client should call this with a list of VM's in the group who are being teared down.
	 * this call can be made asynchronously, before all VM's are notified.
	 * 
	 * @param targetHost - optional may be null, the IP address of the new host where the VM is going to migrate to
	 * in physical world. if some physical network information depends on that knowledge then it is supplied.
	 * @param flags (currently unused)
	 * @return sets the status of this VN (empty for pass)
	 */
	String preMigrate(IVirtualNetworkEndpoint ep, String sourceHost, String targetHost, String flags);
	
	/**
	 * post-migration for multiple endpoints
	 * slow call, when each VM arrives in the target host.
	 * client should call this with a list of VM's in the group who are bi-directional VM's.
	 * 
	 * @param sourceHost - optional may be null, the IP address of the current host where the VM is in. sometimes some physical network information depends on that knowledge
	 * @param targetHost - mandatory, the IP address of the new host where the VM is already arrived to.  
	 * @param flags (currently unused)
	 */
	String postMigrate(IVirtualNetworkEndpoint ep, String sourceHost, String targetHost, String flags);
	
	/**
	 * merge two group of VM's (super set here == source):
	 * this call is for re-ordering the VMs in the VN object. can be used to redistribute VM's into multiple EVN-s since... 
	 * ===================================
	 * from super set (original) into sub (origin) set. (need to identify the cut VM's).
	 * 
	 * I.E.  source: VM9, VM8, VM7, VM6, VM5, VM4
	 *      target: VM1, VM2, VM3, VM4, VM5, VM6
	 *      
	 *      mergeIntoEnsemble (sourceEnsemble, minusVMs[VM7,VM8,VM9]) --> that way we are left with addPlusVMs - minusVMs = VM1, VM2, VM3
	 * when one ensemble is merged in the super set ensemble we call again from super set into this one.
	 * I.E. if we had two ensembles:        
	 * Ensemble 1: VM1, VM2, VM3, VM4      (same group id)
	 *      Ensemble 2: VM5, VM6, VM7, VM8      (same group id)
	 *      
	 *      so when we merge we do add all VM's to one ensemble and remove all the other:
	 * IBM_Ensemble_PM_Reorder ensemble 1: to add VM5, VM6, VM7, VM8
	 * IBM_Ensemble_PM_Reorder ensemble 2: to add VM1, VM2, VM3, VM4
	 * IBM_Ensemble_PM_Reorder(ensemble 2, minusVMs={VM1, VM2, VM3, VM4, VM5, VM6, VM7, VM8}) --> that will remove all from ensemble 2 so idempotent call
	 * IBM_Ensemble_PM_Reorder(ensemble 1, minusvm={}).  will do nothing for ensemble 1 since neither add or remove 
	 * 
	 * ===================================
	 * add ability to just support appending to the vn with other endpoints from other vn.
	 * 
	 * @return sets the status of this VN (empty for pass)
	 */
	String merge(IVirtualNetwork vn);
	
	/**
	 * return the name of the vn to the client
	 * @return the name of the vn.
	 */
	String getName();
		
	/**
	 * return the flags of the vne to the client
	 */
	int getFlags();
	
	/** 
	 * return the full list of endpoints in this vn to the client. 
	 */
	Vector<IVirtualNetworkEndpoint> getEndpoints();
	
	/**
	 * return the endpoint in the vn with the given name, if exists in this vn.
	 * @param name
	 * @return endpoint if found, otherwise null.
	 */
	IVirtualNetworkEndpoint getEndpointWithName(String name);
	
	/**
	 * add an endpoint to the list of purposed EP to be allocated
	 */
	String addEndpoint(IVirtualNetworkEndpoint vne);
	
	/**
	 * remove an endpoint to the list of purposed EP to be allocated
	 */
	String removeEndpoint(IVirtualNetworkEndpoint targetVm);
}
