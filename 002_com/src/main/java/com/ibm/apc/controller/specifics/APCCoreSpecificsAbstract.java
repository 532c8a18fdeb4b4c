/*
 * Collects singletons that must be released at the end of a run, and unhooks them all in
 * bottomOfRun. Every other lifecycle hook is an empty default for subclasses to override. The list
 * is guarded by the instance lock, so additions and the drain in bottomOfRun do not interleave.
 */
package com.ibm.apc.controller.specifics;

import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.singleton.VSPSingleton;

import java.util.Collection;

public abstract class APCCoreSpecificsAbstract implements APCCoreSpecifics
{
  protected Collection<VSPSingleton>  singletonsToUnlock = VSPGenericsHelpers.newArrayList();

  protected synchronized void addSingletonToUnlock(final VSPSingleton s)
  {
    singletonsToUnlock.add(s);
  }

  protected synchronized void addSingletonsToUnlock(final Collection<? extends VSPSingleton> ss)
  {
    singletonsToUnlock.addAll(ss);
  }

  /**
   * Null entries are skipped. Clearing afterwards means a second call with no new additions
   * unhooks nothing.
   */
  public synchronized void bottomOfRun()
  {
    for (VSPSingleton s : singletonsToUnlock)
      if (s != null)
        s.unhook();
    singletonsToUnlock.clear();
  }

  public void topOfLoop()
  {
    /* empty */
  }

  public void topOfRun()
  {
    /* empty */
  }
  
  public void justAfterBrain(final InAndOutPlaceMaps iaopms)
  {
    /* empty */
  }
  
  public void changesAreNecessary(final InAndOutPlaceMaps iaopms, final APCExecutor executor)
  {
    /* empty */
  }

  public void noChangesAreNecessary(final InAndOutPlaceMaps iaopms, final APCExecutor executor)
  {
    /* empty */
  }

}
