package com.ibm.apc.controller.constraintprovider;

import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.singleton.VSPSingleton;

/**
 * Each provider is refreshed on its own thread by APCConstraintPruner and unhooked after every use
 * there.
 */
public interface APCConstraintProvider extends VSPSingleton,
		VSPComplexReplayable {
	void refresh();
	
	String getName();
}
