/*
 * Stand-in for the batch scheduler's job profile: the stages of a long-running job.
 */
package com.ibm.ws.xd.placement.bizgrid;

import java.io.Serializable;
import java.util.List;

public interface JobProfile extends Serializable {

	/**
	 * One stage: how much CPU work it is and how fast it can use CPU.
	 */
	interface Stage extends Serializable {
		/** CPU work, in CPU speed times seconds. */
		float getWork();

		float getMaximumSpeed();

		float getMinimumSpeed();

		float getMemory();
	}

	List<Stage> getJobStages();

	/** All the stages' work. */
	float getTotalWork();
}
