/*
 * Declares a deployment-map manager with a subscribe and unsubscribe pair for each of four
 * artefact types: offerings, VSGs, pools and VMs.
 */
package com.ibm.apc.dp.mapper;

import com.ibm.apc.mapper.APCMapManager;
import com.ibm.vespa.util.subscriber.VSPListener;

/**
 * Keeps the deployment map and tells listeners of its things coming and going.
 */
public interface APCDPMapManager extends APCMapManager<APCDPMap> {

	/**
	 * Each subscribe takes a listener typed to its artefact and a flag named for an initial
	 * callup; undo it with the matching unsubscribe and the same listener.
	 */
	public void subscribeOffering(VSPListener<APCDPOffering> listener, boolean doInitialCallup);
	public void unsubscribeOffering(VSPListener<APCDPOffering> listener);
	public void subscribeVSG(VSPListener<APCDPVSG> listener, boolean doInitialCallup);
	public void unsubscribeVSG(VSPListener<APCDPVSG> listener);
	public void subscribePool(VSPListener<APCDPPool> listener, boolean doInitialCallup);
	public void unsubscribePool(VSPListener<APCDPPool> listener);
	public void subscribeVM(VSPListener<APCDPVM> listener, boolean doInitialCallup);
	public void unsubscribeVM(VSPListener<APCDPVM> listener);
}
