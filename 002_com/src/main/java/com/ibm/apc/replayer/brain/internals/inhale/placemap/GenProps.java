/*
 * Rebuilds a VSPProperties object by passing the whole string to
 * replayerHolder.regenerateFromString and checking the type of the result.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.tproperties.VSPProperties;

public class GenProps
{
  public static VSPProperties genProps(VSPReplayerHolder replayerHolder, String completeStr)
    throws VRIReplayException
  {
    VSPProperties props = null;

    VSPReplayResponse<?> response = replayerHolder.regenerateFromString(completeStr);

    // A null result or one of another type becomes a VRIReplayException that carries the problem
    // list; problems reported alongside a valid object are dropped.
    if (response.getReplayedObject() == null || !(response.getReplayedObject() instanceof VSPProperties))
      throw new VRIReplayException("Program check: couldn't get VSPProperties: " + response.getProblemsEncountered());

    props = (VSPProperties) response.getReplayedObject();

    return props;
  }
}
