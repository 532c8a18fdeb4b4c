package com.ibm.vespa.util.task;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * What is known about a task: its id and name, its progress, its status and its times.
 */
public interface VSPTaskData extends VSPDeepCopyable<VSPTaskData>, Serializable {

	public String getId();

	public String getName();

	public int getProgressScale();

	/** The progress in work units, or -1 before any progress was set. */
	public int getProgress();

	public String getMessage();

	public VSPTaskStatus getStatus();

	/** When the task started, in ms since 1970, or 0. */
	public long getStartTime();

	/** When the task ended, in ms since 1970, or 0. */
	public long getStopTime();

	/** The time from start to stop, or 0 while running. */
	public long getElapsedTime();
}
