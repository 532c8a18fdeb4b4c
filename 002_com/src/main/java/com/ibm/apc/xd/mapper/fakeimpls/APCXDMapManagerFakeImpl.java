/*
 * A process-wide singleton manager whose map is an APCXDMapFakeImpl built from the origin ID given
 * on the first getInstance call. getInstance and unhook count references through
 * VSPSingletonHelper under the class lock. reallyUnhook drops the instance so that the next
 * getInstance builds a fresh one. Subscribe and unsubscribe calls have no effect.
 */
package com.ibm.apc.xd.mapper.fakeimpls;

import com.ibm.apc.mapper.APCMapManagerPreExistingMapImpl;
import com.ibm.apc.xd.mapper.APCXDCluster;
import com.ibm.apc.xd.mapper.APCXDLRJ;
import com.ibm.apc.xd.mapper.APCXDMap;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.apc.xd.mapper.APCXDNode;
import com.ibm.apc.xd.mapper.APCXDServer;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
import com.ibm.vespa.util.subscriber.VSPListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public class APCXDMapManagerFakeImpl extends APCMapManagerPreExistingMapImpl<APCXDMap> implements APCXDMapManager
{

    /** Fully qualified class name. */
    private static final String fullClassName = APCXDMapManagerFakeImpl.class.getName();

    /** Get a logger. */
    private static final Logger logger = Logger.getLogger(fullClassName, null);

    /** Single instance of this class */
    private static APCXDMapManagerFakeImpl instance = null;

    /** Helps figure out when the singleton needs to really be blown away. */
    private static VSPSingletonHelper singletonHelper;

    /**
     * The origin ID is used only when no instance exists. For example, getInstance(5) followed by
     * getInstance(7) returns one manager whose map has origin 5. Every call, the first included,
     * increments the count.
     */
    public static synchronized APCXDMapManagerFakeImpl getInstance(int originID)
    {
        if (instance == null)
        {
            instance = new APCXDMapManagerFakeImpl(originID);
            singletonHelper = new VSPSingletonHelper(instance);
        }
        singletonHelper.inc();
        return instance;
    }

    /**
     * Synchronizing on the class object shares the monitor used by the static synchronized
     * getInstance, so increments and decrements do not interleave. The decrement alone does not
     * clear the instance.
     */
    public void unhook()
    {
        synchronized (APCXDMapManagerFakeImpl.class)
        {
            singletonHelper.dec();
            return;
        }
    }

    public void reallyUnhook()
    {
        // make the method name slightly easier to read
        {
            final String mtdName = "reallyUnhook";
            if (logger.isLoggable(Level.FINER))
                logger.entering(fullClassName, mtdName);
        }
        // After this, the next getInstance creates a new manager and a new VSPSingletonHelper, so
        // the old reference count is dropped.
        synchronized (APCXDMapManagerFakeImpl.class) { instance = null; }
        // make the method name slightly easier to read
        {
            final String mtdName = "reallyUnhook";
            if (logger.isLoggable(Level.FINER))
                logger.exiting(fullClassName, mtdName);
        }
        return;
    }

    private APCXDMapManagerFakeImpl(int originID)
    {
        super(new APCXDMapFakeImpl(originID));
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

}
