package com.ibm.apc.controller.specifics;

import com.ibm.apc.awake.APCAwakee;
import com.ibm.apc.awake.APCAwaker;
import com.ibm.apc.controller.gate.APCGateClient;
import com.ibm.apc.controller.gate.APCGateInteractor;
import com.ibm.apc.controller.gate.APCGateServer;

import java.util.Collection;

/**
 * The environment's hooks into the running controller: its sleeps, its awakers and its gates.
 */
public interface APCRunnableSpecifics extends APCCoreSpecifics {

	public void addAwaker(APCAwaker awaker);

	public void awakeRequested();

	/** Returns how much longer to sleep, in ms; 0 for none. */
	public long endingBetweenCycleSleep(boolean wasInterrupted);

	public void startingBetweenCycleSleep(long goingToSleepForMS, boolean isSpecialBeforeFirstCycleSleep);

	public void stopRequested();

	public void createAwakers(APCAwakee noDelayAwaker, APCAwakee delayAwaker);

	public void destroyAwakers();

	public void inhibitAwakes();

	public void permitAwakes();

	/** The other controllers whose gates are opened with this one's. */
	public Collection<APCGateInteractor> getGateInteractors();

	public APCGateServer getGateNetServer();

	public APCGateClient getGateNetClient();
}
