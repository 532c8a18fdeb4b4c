/*
 * Stand-in for the batch scheduler's utility function of a long-running job: the utility of a
 * CPU speed is the utility of the completion time that speed gives for the work left.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Date;

public class UtilityFunctionLongRunning implements UtilityFunction {

	private static final long serialVersionUID = 1L;

	/** Seconds; the completion time taken for a speed of zero. */
	private static final float NEVER = 1.0e9f;

	private final JobProfile profile;
	private final UtilityMap utilityMap;
	private final float minAllocation;
	private float cpuTimeConsumedThusFar;

	public UtilityFunctionLongRunning(final JobProfile profile, final UtilityMap utilityMap, final float cpuTimeConsumedThusFar,
			final float minAllocation) {
		this.profile = profile;
		this.utilityMap = utilityMap;
		this.cpuTimeConsumedThusFar = cpuTimeConsumedThusFar;
		this.minAllocation = minAllocation;
	}

	public UtilityFunctionLongRunning deepCopy() {
		return new UtilityFunctionLongRunning(profile, utilityMap.deepCopy(), cpuTimeConsumedThusFar, minAllocation);
	}

	UtilityMap getUtilityMap() {
		return utilityMap;
	}

	public Date getCurrentTime() {
		return utilityMap.getCurrentTime();
	}

	public void setCurrentTime(final long millis) {
		utilityMap.getCurrentTime().setTime(millis);
	}

	public float getCpuTimeConsumedThusFar() {
		return cpuTimeConsumedThusFar;
	}

	public void setCpuTimeConsumedThusFar(final float consumed) {
		cpuTimeConsumedThusFar = consumed;
	}

	private float getWorkLeft() {
		return Math.max(0f, profile.getTotalWork() - cpuTimeConsumedThusFar);
	}

	/**
	 * @param speed the CPU speed given to the job
	 */
	public float getUtility(final float speed) {
		final float effective = Math.min(speed, getMaxAllocation());
		final float time = (effective > 0f) ? getWorkLeft() / effective : NEVER;
		return utilityMap.getUtility(time);
	}

	/**
	 * The least speed that gives the utility (the job's maximum speed when none does).
	 */
	public float getAllocation(final float utility) {
		final float time = utilityMap.getCompletionTime(utility);
		final float speed = (time > 0f) ? getWorkLeft() / time : Float.MAX_VALUE;
		return Math.min(speed, getMaxAllocation());
	}

	/**
	 * The least speed, at least the job's minimum, that gives the utility over a control cycle.
	 */
	public float getMinAllocation(final float utility, final long controlCycleLength) {
		return Math.max(minAllocation, getAllocation(utility));
	}

	public float getMinAllocation() {
		return minAllocation;
	}

	public float getAllocationDerivative(final float utility) {
		final float step = 1.0e-3f;
		return (getAllocation(utility + step) - getAllocation(utility - step)) / (2 * step);
	}

	public float getMaxAllocation() {
		float max = 0f;
		for (JobProfile.Stage s : profile.getJobStages()) {
			max = Math.max(max, s.getMaximumSpeed());
		}
		return max;
	}

	public float getEffectiveMaxAllocation() {
		return getMaxAllocation();
	}

	public float getDemandFactor() {
		return 1f;
	}

	public String verboseToString() {
		return toString();
	}

	@Override
	public String toString() {
		return "{UtilityFunctionLongRunning work=" + profile.getTotalWork() + ", done=" + cpuTimeConsumedThusFar + ", map=" + utilityMap + "}";
	}
}
