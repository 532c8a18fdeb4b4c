/*
 * Builds a JobForPlacement by replaying a brace-wrapped string.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

public class GenJob {
    
    public static JobForPlacement makeOneFromWholeToString(String str) 
            throws VRIReplayException {
        // No holder is passed; a replayed object of another type fails the cast.
        return (JobForPlacement) 
             GenJobReplayer.replayFromWholeToString(str, null).getReplayedObject();
    }
    
    // wraps the job's verbose toString in the "{type ...}" form the replayer expects
    public static JobForPlacement genJob(String nameOfJobImpl, String jobsVerboseToString)
            throws VRIReplayException {
        // For example, "X" with "a=1" becomes "{X a=1}".
        return makeOneFromWholeToString("{" + nameOfJobImpl + " " +
                                        jobsVerboseToString + "}");
    }

}
