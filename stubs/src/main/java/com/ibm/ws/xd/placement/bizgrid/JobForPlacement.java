/*
 * Stand-in for the batch scheduler's view of a job waiting or running, as handed to placement.
 */
package com.ibm.ws.xd.placement.bizgrid;

import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface JobForPlacement extends Serializable, Cloneable {

	enum JobForPlacementState {
		QUEUED, RUNNING, SUSPENDED
	}

	enum ResourceType {
		CPU, MEMORY
	}

	String getJobID();

	String getClassID();

	JobProfile getJobProfile();

	JobForPlacementState getState();

	boolean isRunning();

	String getLastNode();

	void setLastNode(String newLastNode);

	String getLastContainer();

	boolean isMigratable();

	boolean isMovableAfterSuspend();

	boolean isSuspendable();

	boolean isResourceControllable();

	boolean isDivisible();

	boolean isStartableNow();

	float getCurrentConstraint(ResourceType resource);

	Date getFirstAllowedStartTime();

	Date getCompletionTimeGoal();

	int getImportanceLevel();

	float getCpuTimeConsumedSoFar();

	float getMinimumCPUAllocation();

	float getCPUCapacity();

	float getMemoryCapacity();

	UtilityFunction getUtilityFunction();

	void setUtilityFunction(UtilityFunction newUt);

	List<String> getPermittedNodes();

	void setPermittedNodes(Collection<String> newPermittedNodes);

	List<String> getPermittedContainers();

	Object clone();
}
