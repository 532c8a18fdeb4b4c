/*
 * Replays a complete string through the holder and requires the result to be a Demands.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.demand.Demands;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

public class GenDemands {

    public static Demands genDemands(VSPReplayerHolder rh,
                                     String completeStr)
                throws VRIReplayException {
        Demands demands = null;
        VSPReplayResponse<?> r = rh.regenerateFromString(completeStr);
        // A null object or one of another type both raise an exception that carries the replayer's
        // reported problems.
        if ((r.getReplayedObject() == null) || 
            !(r.getReplayedObject() instanceof Demands)) {
            throw new VRIReplayException("Program check: couldn't get Demands: " + 
                                         r.getProblemsEncountered());
        } else {
            demands = (Demands) r.getReplayedObject();
        }
        return demands;
    }
}
