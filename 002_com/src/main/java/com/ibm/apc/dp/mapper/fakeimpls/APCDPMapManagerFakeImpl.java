/*
 * Supplies a shared, reference-counted manager wrapped around one empty APCDPMapFakeImpl.
 * getInstance creates the instance on first use and counts every call. unhook lowers the count,
 * and reallyUnhook drops the instance so the next getInstance builds a fresh one. All subscribe
 * and unsubscribe methods are empty, so listeners are never registered or called.
 */
package com.ibm.apc.dp.mapper.fakeimpls;

import com.ibm.apc.dp.mapper.APCDPMap;
import com.ibm.apc.dp.mapper.APCDPMapManager;
import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.apc.dp.mapper.APCDPPool;
import com.ibm.apc.dp.mapper.APCDPVM;
import com.ibm.apc.dp.mapper.APCDPVSG;
import com.ibm.apc.mapper.APCMapManagerPreExistingMapImpl;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
import com.ibm.vespa.util.subscriber.VSPListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public class APCDPMapManagerFakeImpl extends APCMapManagerPreExistingMapImpl<APCDPMap> implements APCDPMapManager
{
  private static final String fullClassName = APCDPMapManagerFakeImpl.class.getName();
  private static final Logger logger = Logger.getLogger(fullClassName, null);

  private static APCDPMapManagerFakeImpl instance = null;
  private static VSPSingletonHelper singletonHelper;

  /**
   * Only the first call's originID is used; later calls return the existing instance whatever ID
   * they pass. A new VSPSingletonHelper is created alongside each new instance, which starts a
   * fresh count for it.
   */
  public static synchronized APCDPMapManagerFakeImpl getInstance(final int originID)
  {
    if (instance == null)
    {
      instance = new APCDPMapManagerFakeImpl(originID);
      singletonHelper = new VSPSingletonHelper(instance);
    }
    singletonHelper.inc();
    return instance;
  }

  /**
   * Locks on the class, the same lock getInstance uses, so count changes cannot race with
   * creation.
   */
  public void unhook() { synchronized(APCDPMapManagerFakeImpl.class) { singletonHelper.dec(); } }

  public void reallyUnhook()
  {
    final String mtdName = "reallyUnhook";
    if (logger.isLoggable(Level.FINER)) logger.entering(fullClassName, "reallyUnhook");
    // Only the static reference is cleared; code still holding the old object can keep using it.
    synchronized(APCDPMapManagerFakeImpl.class) { instance = null; }
    if (logger.isLoggable(Level.FINER)) logger.exiting(fullClassName, "reallyUnhook");
  }

  private APCDPMapManagerFakeImpl(final int originID) { super(new APCDPMapFakeImpl(originID)); }

  public void subscribeOffering(final VSPListener<APCDPOffering> listener, 
                                final boolean doInitialCallup) {}
  public void subscribeVSG(final VSPListener<APCDPVSG> listener, final boolean doInitialCallup) {}
  public void subscribePool(final VSPListener<APCDPPool> listener, final boolean doInitialCallup) {}

  public void unsubscribeOffering(final VSPListener<APCDPOffering> listener) {}
  public void unsubscribeVSG(final VSPListener<APCDPVSG> listener) {}
  public void unsubscribePool(final VSPListener<APCDPPool> listener) {}
  
  public void subscribeVM(final VSPListener<APCDPVM> listener, 
                          final boolean doInitialCallup) {}
  
  public void unsubscribeVM(final VSPListener<APCDPVM> listener) {}

}
