package com.ibm.apc.controller.constraintprovider;

import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.singleton.VSPSingleton;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each provider is refreshed on its own thread by APCConstraintPruner and unhooked after every use
 * there.
 */
public interface APCConstraintProvider extends VSPSingleton,
		VSPComplexReplayable {
	void refresh();
	
	String getName();
	/** Logs the provider's state, between markers its replayer finds, when the level is on. */
	void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg);
}
