/*
 * Stand-in for the host's managed thread pool.
 */
package com.ibm.sysmgmt.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ManagedThreadPoolExecutor extends ThreadPoolExecutor {

	/** A pool of a fixed number of threads, each carrying the submitter's thread context. */
	public ManagedThreadPoolExecutor(int threads, long keepAlive, TimeUnit unit) {
		super(threads, threads, keepAlive, unit, new LinkedBlockingQueue<Runnable>());
	}

	protected void beforeExecute(Thread thread, Runnable task) {
		ThreadContextService.propagateToThread(thread, ThreadContextService.getCurrent());
		super.beforeExecute(thread, task);
	}
}
