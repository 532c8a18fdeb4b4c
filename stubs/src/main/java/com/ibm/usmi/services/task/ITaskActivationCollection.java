/*
 * Stand-in for the platform's targets of a task activation.
 */
package com.ibm.usmi.services.task;

import java.util.List;

import com.ibm.usmi.services.manageableelement.IManageableElement;

public interface ITaskActivationCollection {

	List<Long> getTargetIDs();

	List<IManageableElement> getTargets();
}
