/*
 * Stand-in for the platform's job trigger.
 */
package com.ibm.usmi.services.scheduler;

public interface IJobTrigger {
}
