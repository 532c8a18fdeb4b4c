/*
 * Stand-in for the platform's scheduled job.
 */
package com.ibm.usmi.services.scheduler;

public interface IJob {

	long getID();
}
