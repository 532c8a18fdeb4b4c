/*
 * Stand-in for the batch scheduler's view of a job waiting or running, as handed to placement.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.ut.completiontime.UtilityCompletionTimeMap;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class JobForPlacementImpl implements JobForPlacement {

	private static final long serialVersionUID = 1L;

	private final String jobID;
	private final String classID;
	private final JobProfile profile;
	private final Date completionTimeGoal;
	private final int importanceLevel;
	private final Date firstAllowedStartTime;
	private List<String> permittedNodes;
	private final List<String> permittedContainers;
	private final boolean migratable;
	private final boolean movableAfterSuspend;
	private final boolean suspendable;
	private final boolean resourceControllable;
	private final boolean divisible;
	private final boolean startableNow;
	private final JobForPlacementState state;
	private String lastNode;
	private final String lastContainer;
	private float cpuTimeConsumedSoFar;
	private float minimumCPUAllocation;
	private float cpuCapacity;
	private final float memoryCapacity;
	private UtilityFunction utilityFunction;

	/**
	 * The job's utility function rates completion against the goal (by importance), from the
	 * current time.
	 */
	public JobForPlacementImpl(final String jobID, final String classID, final JobProfile profile, final Date completionTimeGoal,
			final Integer importanceLevel, final Date firstAllowedStartTime, final List<String> permittedNodes,
			final List<String> permittedContainers, final boolean migratable, final boolean movableAfterSuspend,
			final boolean suspendable, final boolean resourceControllable, final boolean divisible, final boolean startableNow,
			final JobForPlacementState state, final String lastNode, final String lastContainer, final float cpuTimeConsumedSoFar,
			final float minimumCPUAllocation, final float cpuCapacity, final float memoryCapacity, final Date currentTime) {
		this.jobID = jobID;
		this.classID = classID;
		this.profile = profile;
		this.completionTimeGoal = completionTimeGoal;
		this.importanceLevel = (importanceLevel == null) ? 1 : importanceLevel.intValue();
		this.firstAllowedStartTime = firstAllowedStartTime;
		this.permittedNodes = (permittedNodes == null) ? new ArrayList<String>() : new ArrayList<String>(permittedNodes);
		this.permittedContainers = (permittedContainers == null) ? new ArrayList<String>() : new ArrayList<String>(permittedContainers);
		this.migratable = migratable;
		this.movableAfterSuspend = movableAfterSuspend;
		this.suspendable = suspendable;
		this.resourceControllable = resourceControllable;
		this.divisible = divisible;
		this.startableNow = startableNow;
		this.state = state;
		this.lastNode = lastNode;
		this.lastContainer = lastContainer;
		this.cpuTimeConsumedSoFar = cpuTimeConsumedSoFar;
		this.minimumCPUAllocation = minimumCPUAllocation;
		this.cpuCapacity = cpuCapacity;
		this.memoryCapacity = memoryCapacity;
		this.utilityFunction = new UtilityFunctionLongRunning(profile, new UtilityCompletionTimeMap(completionTimeGoal,
				firstAllowedStartTime, new Date(currentTime.getTime()), this.importanceLevel), cpuTimeConsumedSoFar, minimumCPUAllocation);
	}

	public String getJobID() { return jobID; }
	public String getClassID() { return classID; }
	public JobProfile getJobProfile() { return profile; }
	public JobForPlacementState getState() { return state; }
	public boolean isRunning() { return state == JobForPlacementState.RUNNING; }
	public String getLastNode() { return lastNode; }
	public void setLastNode(final String newLastNode) { lastNode = newLastNode; }
	public String getLastContainer() { return lastContainer; }
	public boolean isMigratable() { return migratable; }
	public boolean isMovableAfterSuspend() { return movableAfterSuspend; }
	public boolean isSuspendable() { return suspendable; }
	public boolean isResourceControllable() { return resourceControllable; }
	public boolean isDivisible() { return divisible; }
	public boolean isStartableNow() { return startableNow; }
	public Date getFirstAllowedStartTime() { return firstAllowedStartTime; }
	public Date getCompletionTimeGoal() { return completionTimeGoal; }
	public int getImportanceLevel() { return importanceLevel; }
	public float getCpuTimeConsumedSoFar() { return cpuTimeConsumedSoFar; }
	public float getMinimumCPUAllocation() { return minimumCPUAllocation; }
	public float getCPUCapacity() { return cpuCapacity; }
	public float getMemoryCapacity() { return memoryCapacity; }
	public UtilityFunction getUtilityFunction() { return utilityFunction; }
	public void setUtilityFunction(final UtilityFunction newUt) { utilityFunction = newUt; }
	public List<String> getPermittedNodes() { return permittedNodes; }
	public List<String> getPermittedContainers() { return permittedContainers; }

	public void setPermittedNodes(final Collection<String> newPermittedNodes) {
		permittedNodes = new ArrayList<String>(newPermittedNodes);
	}

	public float getCurrentConstraint(final ResourceType resource) {
		return (resource == ResourceType.CPU) ? cpuCapacity : memoryCapacity;
	}

	/** Work already done; the utility function counts from there. */
	public void setCpuTimeConsumedSoFar(final float consumed) {
		cpuTimeConsumedSoFar = consumed;
		if (utilityFunction instanceof UtilityFunctionLongRunning) {
			((UtilityFunctionLongRunning) utilityFunction).setCpuTimeConsumedThusFar(consumed);
		}
	}

	public void setMinimumCPUAllocation(final float min) {
		minimumCPUAllocation = min;
		if (utilityFunction instanceof UtilityFunctionLongRunning) {
			final UtilityFunctionLongRunning old = (UtilityFunctionLongRunning) utilityFunction;
			utilityFunction = new UtilityFunctionLongRunning(profile, old.getUtilityMap(), cpuTimeConsumedSoFar, min);
		}
	}

	public void setCPUcapacity(final float capacity) {
		cpuCapacity = capacity;
	}

	/**
	 * A copy with its own utility function (its own clock).
	 */
	@Override
	public Object clone() {
		try {
			final JobForPlacementImpl retVal = (JobForPlacementImpl) super.clone();
			retVal.permittedNodes = new ArrayList<String>(permittedNodes);
			if (utilityFunction instanceof UtilityFunctionLongRunning) {
				retVal.utilityFunction = ((UtilityFunctionLongRunning) utilityFunction).deepCopy();
			}
			return retVal;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return "{JobForPlacementImpl id=" + jobID + ", class=" + classID + ", state=" + state + ", last=" + lastNode + ", done="
				+ cpuTimeConsumedSoFar + ", goal=" + completionTimeGoal.getTime() + "}";
	}
}
