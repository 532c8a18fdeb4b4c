/*
 * A manager that wraps a map supplied by the caller and keeps no shared state. Each getInstance
 * call builds a separate manager. unhook, reallyUnhook and every subscribe and unsubscribe method
 * do nothing.
 */
package com.ibm.apc.xd.mapper.fakeimpls;

import com.ibm.apc.mapper.APCMapManagerPreExistingMapImpl;
import com.ibm.apc.xd.mapper.APCXDCluster;
import com.ibm.apc.xd.mapper.APCXDLRJ;
import com.ibm.apc.xd.mapper.APCXDMap;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.apc.xd.mapper.APCXDNode;
import com.ibm.apc.xd.mapper.APCXDServer;
import com.ibm.vespa.util.subscriber.VSPListener;

public class APCXDMapManagerWrapperImpl extends APCMapManagerPreExistingMapImpl<APCXDMap> implements APCXDMapManager
{
    
    public static synchronized APCXDMapManagerWrapperImpl getInstance(APCXDMap preExistingMap)
    {
        // Each call wraps the given map in a new manager.
        return new APCXDMapManagerWrapperImpl(preExistingMap);
    }
    
    public void unhook()
    {
    }
    
    /**
     * The constructor is protected, so subclasses can also wrap an existing map; the map is handed
     * to the base class unchanged.
     */
    protected APCXDMapManagerWrapperImpl(APCXDMap preExistingMap)
    {
        super(preExistingMap);
    }

    /**
     * Listeners are never called here or in the other subscribe methods, even when doInitialCallup
     * is true.
     */
    public void subscribeCluster(VSPListener<APCXDCluster> listener, boolean doInitialCallup)
    { 
    }

    public void subscribeLRJ(VSPListener<APCXDLRJ> listener, boolean doInitialCallup)
    {
    }

    public void subscribeNode(VSPListener<APCXDNode> listener, boolean doInitialCallup)
    {
    }

    public void subscribeServer(VSPListener<APCXDServer> listener, boolean doInitialCallup)
    {
    }

    public void unsubscribeCluster(VSPListener<APCXDCluster> listener)
    {
    }

    public void unsubscribeLRJ(VSPListener<APCXDLRJ> listener)
    {
    }

    public void unsubscribeNode(VSPListener<APCXDNode> listener)
    {
    }

    public void unsubscribeServer(VSPListener<APCXDServer> listener)
    {
    }

    /**
     * Does nothing, like unhook, because there is no singleton reference to clear.
     */
    public void reallyUnhook()
    {
    }   
}
