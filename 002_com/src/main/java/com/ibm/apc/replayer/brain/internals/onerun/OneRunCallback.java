package com.ibm.apc.replayer.brain.internals.onerun;

/**
 * Told of each step of one run over one input: reading the map, then running the brain on it.
 * Returning false from a before- or after-read step ends the run there; false from beforeBrainRun
 * skips the brain.
 */
public interface OneRunCallback
{
  boolean beforeMapRead(OneRun.OneReturn ret);

  boolean afterMapRead(OneRun.OneReturn ret);

  boolean beforeBrainRun(OneRun.OneReturn ret);

  boolean afterBrainRun(OneRun.OneReturn ret);

  String getName();
}
