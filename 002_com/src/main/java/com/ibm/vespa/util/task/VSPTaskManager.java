/*
 * Declares a manager taking Runnable, Callable, VSPCallableWithProgress or VSPTask work, each
 * optionally with its own callback, and returning a VSPTaskHandle; listeners added here hear of
 * every task.
 */
package com.ibm.vespa.util.task;

import java.util.concurrent.Callable;

/**
 * Runs tasks and tells their callbacks and the manager's listeners how they go.
 */
public interface VSPTaskManager {

	/**
	 * A Runnable gives no result, so its handle and callback are typed Void.
	 */
	public VSPTaskHandle<Void> submit(Runnable runnable);

	public VSPTaskHandle<Void> submit(Runnable runnable, VSPTaskCallback<? super Void> callback);

	public <T> VSPTaskHandle<T> submit(Callable<T> callable);

	public <T> VSPTaskHandle<T> submit(Callable<T> callable, VSPTaskCallback<? super T> callback);

	public <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> callable);

	/**
	 * A bare VSPCallableWithProgress has no scale of its own, unlike VSPTask, so progressScale
	 * supplies its number of work units.
	 */
	public <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> callable, int progressScale);

	public <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> callable, int progressScale, VSPTaskCallback<? super T> callback);

	public <T> VSPTaskHandle<T> submit(VSPTask<T> task);

	public <T> VSPTaskHandle<T> submit(VSPTask<T> task, VSPTaskCallback<? super T> callback);

	public void addTaskListener(VSPTaskListener listener);

	public void removeTaskListener(VSPTaskListener listener);

	/** Stops taking tasks; tasks already running finish. */
	public void shutdown();
}
