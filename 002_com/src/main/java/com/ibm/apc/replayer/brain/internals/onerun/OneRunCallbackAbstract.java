package com.ibm.apc.replayer.brain.internals.onerun;

/**
 * A run callback that lets every step go on; subclasses override the steps they watch.
 */
public abstract class OneRunCallbackAbstract implements OneRunCallback
{
  public boolean beforeMapRead(OneRun.OneReturn ret) { return true; }

  public boolean afterMapRead(OneRun.OneReturn ret) { return true; }

  public boolean beforeBrainRun(OneRun.OneReturn ret) { return true; }

  public boolean afterBrainRun(OneRun.OneReturn ret) { return true; }

  public String getName() { return getClass().getSimpleName(); }
}
