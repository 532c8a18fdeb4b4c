package com.ibm.apc.replayer.brain.internals.onerun;

/**
 * Told when the runs over one input file begin and end.
 */
public interface OneFileCallback
{
  void beforeFirstCycle();

  void afterLastCycle();
}
