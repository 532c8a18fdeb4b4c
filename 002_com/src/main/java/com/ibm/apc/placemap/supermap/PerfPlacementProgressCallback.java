package com.ibm.apc.placemap.supermap;

/**
 * Told as the brain starts and ends each round of placing.
 */
public interface PerfPlacementProgressCallback {

	/**
	 * @return false to ask the brain to stop after this round.
	 */
	boolean startOfRound(int roundNumber, boolean areDoingSlewing);

	/**
	 * @return false to ask the brain to stop.
	 */
	boolean endOfRound(int roundNumber, boolean areDoingSlewing);
}
