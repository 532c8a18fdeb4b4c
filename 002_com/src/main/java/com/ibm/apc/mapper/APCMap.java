package com.ibm.apc.mapper;

import com.ibm.vespa.util.replayer.VSPComplexReplayable;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A map of the things one source (an origin) reports.
 */
public interface APCMap extends VSPComplexReplayable {

	/** The origin the map's things come from. */
	public int getOriginID();

	/** Logs the map, between begin and end markers that its replayer finds, when the level is on. */
	public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg);
}
