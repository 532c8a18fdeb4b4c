/*
 * Each of the four artefact kinds gets its own subscribe and unsubscribe pair, and the listener's
 * type decides which kind it follows. Map keeping is inherited from APCMapManager.
 */
package com.ibm.apc.vv.mapper;

import com.ibm.apc.mapper.APCMapManager;
import com.ibm.vespa.util.subscriber.VSPListener;

/**
 * Keeps the VV map and tells listeners of its nodes, VMs, PMs and datastores coming and going.
 */
public interface APCVVMapManager extends APCMapManager<APCVVMap> {

	/**
	 * Only the subscribe methods take doInitialCallup, so the flag can affect only what happens
	 * when a listener is added.
	 */
	public void subscribeNode(VSPListener<APCVVNode> listener, boolean doInitialCallup);
	public void unsubscribeNode(VSPListener<APCVVNode> listener);
	public void subscribeVM(VSPListener<APCVVVirtualMachine> listener, boolean doInitialCallup);
	public void unsubscribeVM(VSPListener<APCVVVirtualMachine> listener);
	public void subscribePM(VSPListener<APCVVPhysicalMachine> listener, boolean doInitialCallup);
	public void unsubscribePM(VSPListener<APCVVPhysicalMachine> listener);
	public void subscribeStorage(VSPListener<APCVVStorageLocation> listener, boolean doInitialCallup);
	public void unsubscribeStorage(VSPListener<APCVVStorageLocation> listener);
}
