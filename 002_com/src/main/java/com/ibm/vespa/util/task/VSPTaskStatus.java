package com.ibm.vespa.util.task;

/**
 * The life of a task: NEW, then STARTED, then one of COMPLETED, FAILED or CANCELLED. A task can
 * also be cancelled or fail before it starts.
 */
public enum VSPTaskStatus {
	NEW, STARTED, COMPLETED, FAILED, CANCELLED;

	/** True for the statuses that end a task. */
	public boolean isDone() {
		return this == COMPLETED || this == FAILED || this == CANCELLED;
	}

	/** True when a task in this status may move to next. */
	public boolean canChangeTo(VSPTaskStatus next) {
		switch (this) {
			case NEW:
				return next != NEW;
			case STARTED:
				return next.isDone();
			default:
				return false;
		}
	}
}
