/*
 * Declares the hooks an environment gets during a controller run; the two change hooks receive the
 * brain's in and out maps together with the executor.
 */
package com.ibm.apc.controller.specifics;

import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.placemap.InAndOutPlaceMaps;

/**
 * The environment's hooks into each controller cycle.
 */
public interface APCCoreSpecifics {

	public void topOfRun();

	public void topOfLoop();

	public void justAfterBrain(InAndOutPlaceMaps iaopms);

	public void changesAreNecessary(InAndOutPlaceMaps iaopms, APCExecutor executor);

	public void noChangesAreNecessary(InAndOutPlaceMaps iaopms, APCExecutor executor);

	public void bottomOfRun();
}
