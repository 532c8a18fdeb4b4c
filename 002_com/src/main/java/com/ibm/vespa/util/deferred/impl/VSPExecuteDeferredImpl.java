/*
 * Queues tasks on one daemon worker thread, so they run one at a time in the order added. Each
 * task takes the pause lock while it runs, so a caller holding that lock through pauseEverything
 * stalls the worker until it calls unpauseEverything from the same thread.
 */
package com.ibm.vespa.util.deferred.impl;

import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.deferred.VSPExecuteDeferred;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link VSPExecuteDeferred} over a single-thread executor; a task waits while the pause lock
 * is held.
 */
public class VSPExecuteDeferredImpl implements VSPExecuteDeferred {

	private final ExecutorService executor;
	private final ReentrantLock pause = new ReentrantLock();

	public VSPExecuteDeferredImpl(String name) {
		this.executor = Executors.newSingleThreadExecutor(new VSPNamedThreadFactory(name));
	}

	public void addTask(final Runnable task) {
		try {
			executor.execute(new Runnable() {
				public void run() {
					pause.lock();
					try {
						task.run();
					} finally {
						pause.unlock();
					}
				}
			});
		} catch (RejectedExecutionException ree) {
			// shut down: the task is dropped
		}
	}

	public void pauseEverything() {
		pause.lock();
	}

	public void unpauseEverything() {
		pause.unlock();
	}

	/**
	 * shutdownNow also drops queued tasks, and later addTask calls are rejected and dropped.
	 */
	public void shutdown() {
		executor.shutdownNow();
	}

	public boolean isShutdown() {
		return executor.isShutdown();
	}
}
