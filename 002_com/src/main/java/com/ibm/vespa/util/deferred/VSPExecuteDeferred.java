package com.ibm.vespa.util.deferred;

/**
 * Runs tasks later, one at a time in the order they were added, on a thread of its own.
 */
public interface VSPExecuteDeferred {

	public void addTask(Runnable task);

	/** Holds back the running of tasks until unpauseEverything is called by the same thread. */
	public void pauseEverything();

	public void unpauseEverything();

	/** Stops taking tasks; tasks not yet run are dropped. */
	public void shutdown();

	public boolean isShutdown();
}
