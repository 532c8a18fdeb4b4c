/*
 * Stand-in for the batch scheduler's job profile: the stages of a long-running job.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import com.ibm.ws.xd.placement.bizgrid.JobProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobProfileImpl implements JobProfile {

	private static final long serialVersionUID = 1L;

	public static class StageImpl implements JobProfile.Stage {

		private static final long serialVersionUID = 1L;

		private final float work;
		private final float maximumSpeed;
		private final float minimumSpeed;
		private final float memory;

		public StageImpl(final float work, final float maximumSpeed, final float minimumSpeed, final float memory) {
			this.work = work;
			this.maximumSpeed = maximumSpeed;
			this.minimumSpeed = minimumSpeed;
			this.memory = memory;
		}

		public float getWork() {
			return work;
		}

		public float getMaximumSpeed() {
			return maximumSpeed;
		}

		public float getMinimumSpeed() {
			return minimumSpeed;
		}

		public float getMemory() {
			return memory;
		}

		@Override
		public String toString() {
			return "{Stage work=" + work + ", maxSpeed=" + maximumSpeed + ", minSpeed=" + minimumSpeed + ", mem=" + memory + "}";
		}
	}

	private final List<JobProfile.Stage> stages;

	public JobProfileImpl(final List<JobProfile.Stage> stages) {
		this.stages = Collections.unmodifiableList(new ArrayList<JobProfile.Stage>(stages));
	}

	public List<JobProfile.Stage> getJobStages() {
		return stages;
	}

	public float getTotalWork() {
		float total = 0f;
		for (JobProfile.Stage s : stages) {
			total += s.getWork();
		}
		return total;
	}

	@Override
	public String toString() {
		return "{JobProfileImpl stages=" + stages + "}";
	}
}
