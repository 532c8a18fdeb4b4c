/*
 * Stand-in for the batch scheduler's utility map: how much a job's completion time is worth.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import java.util.Date;

public interface UtilityMap {

	/**
	 * The utility of completing in that many seconds from now.
	 */
	float getUtility(float execTimeFromNow);

	/**
	 * The seconds from now within which the job must complete to get that utility.
	 */
	float getCompletionTime(float utility);

	Date getCompletionTimeGoal();

	int getImportanceLevel();

	Date getFirstAllowedStartTime();

	Date getCurrentTime();

	void advanceTime(long noSeconds);

	UtilityMap deepCopy();
}
