/*
 * Stand-in for the platform's task service.
 */
package com.ibm.usmi.services.task;

public interface ITaskService {

	ITask getByTaskID(String taskID);
}
