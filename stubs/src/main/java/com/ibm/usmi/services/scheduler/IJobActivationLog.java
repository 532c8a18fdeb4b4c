/*
 * Stand-in for the platform's job activation log entry.
 */
package com.ibm.usmi.services.scheduler;

import java.util.Date;

public interface IJobActivationLog {

	Date getDate();

	int getLevel();

	int getManageableElementID();

	String getMessage();
}
