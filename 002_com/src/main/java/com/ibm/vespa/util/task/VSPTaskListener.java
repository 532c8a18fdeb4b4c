package com.ibm.vespa.util.task;

import java.util.EventListener;

/**
 * Told of the progress and status changes of all the tasks of a task manager.
 */
public interface VSPTaskListener extends EventListener {

	public void progressChanged(VSPTaskEvent event);

	public void statusChanged(VSPTaskEvent event);
}
