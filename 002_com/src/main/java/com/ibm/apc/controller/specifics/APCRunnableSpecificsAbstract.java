/*
 * Supplies do-nothing defaults for the runnable lifecycle: awaker, sleep and stop callbacks are
 * empty, and no gate interactors are reported. The gate network server and client are placeholder
 * objects built on first request. Subclasses override only the hooks they need.
 */
package com.ibm.apc.controller.specifics;

import com.ibm.apc.awake.APCAwakee;
import com.ibm.apc.awake.APCAwaker;
import com.ibm.apc.controller.gate.APCGateClient;
import com.ibm.apc.controller.gate.APCGateInteractor;
import com.ibm.apc.controller.gate.APCGateServer;
import com.ibm.apc.environment.APCEnvironmentHolder;

import java.util.Collection;
import java.util.Collections;

public abstract class APCRunnableSpecificsAbstract extends APCCoreSpecificsAbstract implements APCRunnableSpecifics
{
  public void addAwaker(final APCAwaker awaker) { /* empty */ }

  public void awakeRequested() { /* empty */ }

  /**
   * Returns 0 whether or not the sleep was interrupted.
   */
  public long endingBetweenCycleSleep(final boolean wasInterrupted) { return 0L; }

  public void startingBetweenCycleSleep(final long goingToSleepForMS, final boolean isSpecialBeforeFirstCycleSleep) { /* empty */ }

  public void stopRequested() { /* empty */ }
  
  public void createAwakers(final APCAwakee noDelayAwaker, final APCAwakee delayAwaker) { /* empty */ }
  
  public void destroyAwakers() { /* empty */ }
  
  public void inhibitAwakes() { /* empty */ }
  
  public void permitAwakes() { /* empty */ }

  public Collection<APCGateInteractor> getGateInteractors() { return Collections.emptyList(); }

  /**
   * Both placeholders are created lazily and then reused, so repeated getter calls return the same
   * object. Each is built with a null first argument, the label "FAKE" and the environment's time
   * bridge.
   */
  private APCGateServer fakeGateServer = null;
  private APCGateClient fakeGateClient = null;

  public APCGateServer getGateNetServer() 
  { 
    if (fakeGateServer == null)
      fakeGateServer = new APCGateServer(null, "FAKE", APCEnvironmentHolder.getEnvironment().accessTimeBridge());
    return fakeGateServer;
  }

  public APCGateClient getGateNetClient() 
  {
    if (fakeGateClient == null)
      fakeGateClient = new APCGateClient(null, "FAKE", APCEnvironmentHolder.getEnvironment().accessTimeBridge());
    return fakeGateClient;
  }

}
