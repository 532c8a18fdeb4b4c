package com.ibm.vespa.util.task;

/**
 * A change in a task, as told to a {@link VSPTaskListener}.
 */
public class VSPTaskEvent {

	private final Object source;
	private final VSPTaskData taskData;
	private final Throwable error;

	/** source may be null. */
	public VSPTaskEvent(Object source, VSPTaskData taskData) {
		this(source, taskData, null);
	}

	public VSPTaskEvent(Object source, VSPTaskData taskData, Throwable error) {
		this.source = source;
		this.taskData = taskData;
		this.error = error;
	}

	/** What sent the event; may be null. */
	public Object getSource() {
		return source;
	}

	public VSPTaskData getTaskData() {
		return taskData;
	}

	/** The error a failed task ended with, or null. */
	public Throwable getError() {
		return error;
	}

	@Override
	public String toString() {
		return "{VSPTaskEvent taskData=" + taskData + (error != null ? ", error=" + error : "") + "}";
	}
}
