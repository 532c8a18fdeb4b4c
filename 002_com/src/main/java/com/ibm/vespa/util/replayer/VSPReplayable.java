package com.ibm.vespa.util.replayer;

/**
 * Marks a class whose toString text can be read back. Such a class offers the static methods
 * replayGetReplayIDs() and replayFromTypedSplit(Map, VSPReplayerHolder), which the replay
 * inspector finds by reflection.
 */
public interface VSPReplayable {
}
