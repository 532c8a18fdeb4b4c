package com.ibm.apc.replayer.brain.replayer;

import com.ibm.apc.placemap.impl.PlaceMapToString;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallbackAbstract;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each map read to standard out, as PlaceMapToString writes it, so that an old dump or a
 * serialised map comes out as a current dump.
 */
public class ReplayerCallback extends OneRunCallbackAbstract
{
  private final boolean convertOnly;

  /**
   * @param convertOnly true: the brain is not run on the map read
   */
  public ReplayerCallback(final boolean convertOnly)
  { this.convertOnly = convertOnly; }

  @Override
  public boolean afterMapRead(final OneRun.OneReturn ret)
  {
    final PrintWriter out = new PrintWriter(System.out);
    try {
      PlaceMapToString.goWriter(ret.inPlaceMap, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    out.flush();
    return (true);
  }

  @Override
  public boolean beforeBrainRun(final OneRun.OneReturn ret)
  { return (!this.convertOnly); }
}
