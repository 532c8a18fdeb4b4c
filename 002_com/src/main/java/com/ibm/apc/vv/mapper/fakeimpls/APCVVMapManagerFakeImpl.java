/*
 * Hands out one shared APCVVMapManager whose map is an empty APCVVMapFakeImpl, counting its users
 * through a VSPSingletonHelper. getInstance creates the instance on first use and increments the
 * count, while unhook decrements it. Every subscribe and unsubscribe method does nothing, so
 * listeners get no calls, not even an initial callup.
 */
package com.ibm.apc.vv.mapper.fakeimpls;

import com.ibm.apc.mapper.APCMapManagerPreExistingMapImpl;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
import com.ibm.vespa.util.subscriber.VSPListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVMapManagerFakeImpl
extends
APCMapManagerPreExistingMapImpl<APCVVMap>
implements
APCVVMapManager
{
  private static final String fullClassName = APCVVMapManagerFakeImpl.class.getName();
  private static final Logger logger = Logger.getLogger(fullClassName, null);

  private static APCVVMapManagerFakeImpl instance = null;
  private static VSPSingletonHelper singletonHelper;
  
  /**
   * originID is used only when the instance is created; later calls get the existing instance
   * whatever ID they pass.
   */
  public static synchronized APCVVMapManagerFakeImpl getInstance(int originID)
  {
    if (instance == null)
    {
      instance = new APCVVMapManagerFakeImpl(originID);
      singletonHelper = new VSPSingletonHelper(instance);
    }
    
    singletonHelper.inc();
    return instance;
  }
  

  public void unhook()
  {
    synchronized (APCVVMapManagerFakeImpl.class)
    {
      singletonHelper.dec();
    }
  }
  
  public void reallyUnhook()
  {
    String mtdName = "reallyUnhook";
    if (logger.isLoggable(Level.FINER))
    {
      logger.entering(fullClassName, mtdName);
    }
    // Only the static reference is cleared; the next getInstance builds a new manager and a new
    // helper, so counts from earlier users are not carried over.
    synchronized (APCVVMapManagerFakeImpl.class) { instance = null; }
    
    if (logger.isLoggable(Level.FINER))
    {
      logger.exiting(fullClassName, mtdName);
    }
  }


  /** private constructor */
  private APCVVMapManagerFakeImpl(int originID)
  {
    // The map is created with the same originID and passed to the superclass.
    super(new APCVVMapFakeImpl(originID));
  }

  public void subscribeNode(VSPListener<APCVVNode> sub, boolean wantInitialCallup)
  {
  }

  public void subscribePM(VSPListener<APCVVPhysicalMachine> sub, boolean wantInitialCallup)
  {
  }

  public void subscribeVM(VSPListener<APCVVVirtualMachine> sub, boolean wantInitialCallup)
  {
  }

  public void subscribeStorage(VSPListener<APCVVStorageLocation> sub, boolean wantInitialCallup)
  {
  }

  @Override
  public void unsubscribeNode(VSPListener<APCVVNode> sub)
  {
  }

  @Override
  public void unsubscribePM(VSPListener<APCVVPhysicalMachine> sub)
  {
  }

  @Override
  public void unsubscribeVM(VSPListener<APCVVVirtualMachine> sub)
  {
  }

  @Override
  public void unsubscribeStorage(VSPListener<APCVVStorageLocation> sub)
  {
  }
}
