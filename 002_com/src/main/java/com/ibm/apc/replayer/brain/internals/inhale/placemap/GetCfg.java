/*
 * Scans the lines of rig for the first one that begins with Cfg: and replays the rest of that line
 * into a PlaceConfig. Finding no such line, or getting null back from the replay, ends in a
 * VRIReplayException.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

public class GetCfg
{
  private static final String CFG_LINE_START = "Cfg:";

  public static PlaceConfig extractCfg(VSPRandomAccessFile rig,
      VSPReplayerHolder rh) throws VRIReplayException
  {
    PlaceConfig retCfg = null;

    for (String line : rig.iterable())
    {
      if (line.startsWith(CFG_LINE_START))
      {
        // Only the prefix is cut off; the remainder is not trimmed, so any space after the colon
        // reaches regenerateFromString, and a line with leading whitespace never matches
        // startsWith.
        String newLine = line.substring(CFG_LINE_START.length());

        VSPReplayResponse<?> rCfg = rh.regenerateFromString(newLine);
        retCfg = (PlaceConfig) rCfg.getReplayedObject();
        if (retCfg == null)
        {
          throw new VRIReplayException("Failed to create PlaceConfig: "
              + rCfg.getProblemsEncountered());
        }
        break;
      }
    }
    if (retCfg == null)
    {
      throw new VRIReplayException("Could not find cfg section in input data.");
    }

    return retCfg;
  }
}
