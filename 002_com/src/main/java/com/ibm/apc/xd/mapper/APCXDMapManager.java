/*
 * Gives each of the XD map's four artefact kinds a subscribe and unsubscribe pair, typed by
 * artefact, on top of the map keeping inherited from APCMapManager.
 */
package com.ibm.apc.xd.mapper;

import com.ibm.apc.mapper.APCMapManager;
import com.ibm.vespa.util.subscriber.VSPListener;

/**
 * Keeps the XD map and tells listeners of its things coming and going.
 */
public interface APCXDMapManager extends APCMapManager<APCXDMap> {

	/**
	 * Only subscribing takes doInitialCallup; unsubscribing takes the listener alone.
	 */
	public void subscribeNode(VSPListener<APCXDNode> listener, boolean doInitialCallup);
	public void unsubscribeNode(VSPListener<APCXDNode> listener);
	public void subscribeCluster(VSPListener<APCXDCluster> listener, boolean doInitialCallup);
	public void unsubscribeCluster(VSPListener<APCXDCluster> listener);
	public void subscribeServer(VSPListener<APCXDServer> listener, boolean doInitialCallup);
	public void unsubscribeServer(VSPListener<APCXDServer> listener);
	public void subscribeLRJ(VSPListener<APCXDLRJ> listener, boolean doInitialCallup);
	public void unsubscribeLRJ(VSPListener<APCXDLRJ> listener);
}
