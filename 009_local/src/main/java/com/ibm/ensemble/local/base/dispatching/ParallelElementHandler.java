/*
 * Runs submitted tasks concurrently on a thread pool that the constructor builds once and stores
 * through the inherited executor setter. Normally the pool is a ManagedThreadPoolExecutor given
 * the maximum pool size. If the class-wide simulation flag was set before construction, a plain
 * ThreadPoolExecutor over this instance's queue is used instead. processElement hands each task to
 * the pool and returns its Future. waitForWorkToFinish polls until the pool is idle and leaves it
 * open, while waitForFinish shuts it down for good, so all submissions must come before
 * waitForFinish.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.sysmgmt.utils.ManagedThreadPoolExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParallelElementHandler extends ElementHandler {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"+
			"Program License Number: L-LHIH-7RRKU8\n"+
			"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"+
			"US Government Users Restricted Rights - Use, duplication or\n"+
			"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	///////////////////////////////////////////////////////////////////
	//  Constants Section
	///////////////////////////////////////////////////////////////////
	private static final String CLASS = ParallelElementHandler.class.getName();

	///////////////////////////////////////////////////////////////////
	//  Instance variables
	///////////////////////////////////////////////////////////////////
	private transient Logger LOGGER = null;

	/**
	 * Core and max sizes both apply to the plain simulation executor; the managed executor
	 * receives only the max size.
	 */
	private static final int CORE_POOL_SIZE = 10;
	private static final int MAX_POOL_SIZE = 50;
	/**
	 * The managed pool and the sized simulation pool keep idle threads for 60 seconds. The
	 * no-argument simulation pool uses KEEP_ALIVE_TIME_JUNITS, which is 3 seconds.
	 */
	private static final long KEEP_ALIVE_TIME = 60;
	private static final long KEEP_ALIVE_TIME_JUNITS = 3;
	private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
	/**
	 * Polling intervals in milliseconds: 1000 between termination checks in waitForFinish, 3000
	 * between idle checks in waitForWorkToFinish.
	 */
	private static final long TERMINATION_POLL_TIME = 1000;
	private static final long TERMINATION_POLL_TIME_JUNIT = 3000;
	/**
	 * Passed to the plain executor, which then owns it. Because this queue is unbounded, that
	 * executor runs no more than its core thread count and further tasks wait here.
	 */
	private transient LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

	// When set, a plain ThreadPoolExecutor is used instead of the managed one.
	private static boolean simulation = false;

	///////////////////////////////////////////////////////////////////
	//  METHOD SECTION
	///////////////////////////////////////////////////////////////////
	public ParallelElementHandler(){
		// Handlers built this way share the package-wide named logger.
		LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "ParallelEventHandler()", 
					new Object[]{"\n"+" constructor         "});
		}
		// The pool is created here, so the simulation flag must already be set; changing the flag
		// later does not alter this instance's executor.
		processRequest();
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "ParallelEventHandler()", " constructor         ");
		}
	}

	public ParallelElementHandler(Logger logger){
		// The supplied logger is used at once, so it must not be null.
		LOGGER = logger;
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "ParallelEventHandler()", 
					new Object[]{"\n"+" constructor         "});
		}
		processRequest();
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "ParallelEventHandler()", "\n"+" constructor         ");
		}
	}

	///////////////////////////////////////////////////////////////////
	//  Allows setting the corePoolSize and maxPoolSize
	///////////////////////////////////////////////////////////////////
	public ParallelElementHandler(Logger logger, int corePoolSize, int maxPoolSize){
		LOGGER = logger;
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "ParallelEventHandler()", 
					new Object[]{
					"\n"+" corePoolSize:       "+corePoolSize,
				    "\n"+" maxPoolSize:        "+maxPoolSize});
		}
		// In normal mode only maxPoolSize reaches the managed executor; corePoolSize matters only
		// in simulation mode.
		processRequest(corePoolSize, maxPoolSize);
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "ParallelEventHandler()", " constructor         ");
		}
	}

	///////////////////////////////////////////////////////////////////
	//  This method creates the thread pools.
	///////////////////////////////////////////////////////////////////
	private void processRequest(){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processRequest()");
		}
		ThreadPoolExecutor tpe = null;
		// Reads the static flag, which is shared by every instance of this class.
		if(!simulation){
			tpe = new ManagedThreadPoolExecutor(MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT);
		} else {
			// Because the queue is unbounded, this pool runs at most 10 tasks at once even though
			// its maximum is 50.
			tpe = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME_JUNITS, KEEP_ALIVE_TIME_UNIT, queue);
		}
		setThreadPoolExecutor(tpe);
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "processRequest()", 
					"\n"+" tpe:                "+tpe);
		}
	}

	///////////////////////////////////////////////////////////////////
	//  Creates the thread pools with the given corePoolSize
	//  and maxPoolSize
	///////////////////////////////////////////////////////////////////
	private void processRequest(int corePoolSize, int maxPoolSize){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processRequest()", 
					new Object[]{
					"\n"+" corePoolSize:       "+corePoolSize,
				    "\n"+" maxPoolSize:        "+maxPoolSize});
		}
		ThreadPoolExecutor tpe = null;
		if(!simulation){
			tpe = new ManagedThreadPoolExecutor(maxPoolSize, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT);
		} else {
			// For example, sizes 4 and 20 give a simulation pool that runs 4 tasks at once and
			// queues the rest.
			tpe = new ThreadPoolExecutor(corePoolSize, maxPoolSize, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, queue);
		}
		setThreadPoolExecutor(tpe);
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "processRequest()", 
					"\n"+" tpe:                "+tpe);
		}
	}

	///////////////////////////////////////////////////////////////////
	// This method processes an ElementProcessor 
	///////////////////////////////////////////////////////////////////
	@Override
	public Future<?> processElement(Runnable task){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processElement()", 
					new Object[]{
					"\n"+" task:               "+task});
		}
		ThreadPoolExecutor tpe = getThreadPoolExecutor();
		if(LOGGER.isLoggable(Level.FINEST)){
			LOGGER.log(Level.FINEST, CLASS+"."+"processElement()"+"\n"+
								" tpe:                "+tpe);
			// Element details are logged only at FINEST and only for the two processor types; any
			// other runnable is submitted without them.
			if(task instanceof ElementProcessor){
				Element element = ((ElementProcessor)task).getElement();
				if(element != null){
					LOGGER.log(Level.FINEST, CLASS+"."+"processElement()"+"\n"+
										" element:            "+element.toString());
				}
			} else if (task instanceof GenericElementProcessor){
				GenericElement element = ((GenericElementProcessor)task).getElement();
				if(element != null){
					LOGGER.log(Level.FINEST, CLASS+"."+"processElement()"+"\n"+
										" element:            "+element.toString());
				}
		     }
		}
		if(LOGGER.isLoggable(Level.INFO)){
			LOGGER.log(Level.INFO, CLASS+"."+"processElement()"+"\n"+
								" Executing task. ");
		}
		// The returned Future carries the task's result or thrown exception. Once waitForFinish
		// has shut the pool down, the executor rejects this call with RejectedExecutionException.
		Future<?> future = tpe.submit(task);
		if(simulation){
			if(LOGGER.isLoggable(Level.INFO)){
				LOGGER.log(Level.INFO, CLASS+"."+"processElement()"+"\n"+
									"Task has been submitted");
			}
		}
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "processElement()", 
					new Object[]{
					"\n"+" task:               "+task,
					"\n"+" future:             "+future});
		}
		return future;
	}

	///////////////////////////////////////////////////////////////////
	//  This method shuts down the thread pool and waits for it to
	//  terminate.
	///////////////////////////////////////////////////////////////////
	@Override
	public void waitForFinish(){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "waitForFinish()");
		}
		ThreadPoolExecutor tpe = getThreadPoolExecutor();
		// Shutdown lets queued and running tasks finish but accepts no new ones, so this handler
		// cannot be used again afterwards.
		tpe.shutdown();
		// Polls once a second with no upper bound; an interrupt is logged and the wait continues.
		while(!tpe.isTerminated()){
			try {
				// Sleep for a second
				Thread.sleep(TERMINATION_POLL_TIME);
			} catch (InterruptedException e) {
				if(LOGGER.isLoggable(Level.SEVERE)){
					ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
				}
			}
		}
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "waitForFinish()");
		}
	}

	// Polls the pool until it is idle, checking at most about 'limit' times.
	public void waitForWorkToFinish(int limit){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "waitForFinish()");
		}
		ThreadPoolExecutor tpe = getThreadPoolExecutor();
		// The loop ends when the pool is seen idle or when more than limit checks have been made.
		boolean checkQueue = true;
		int x = 0;
		// Wait for the work to be done.
		while(checkQueue){ 
			try {
				// The pool counts as idle only when no thread is running a task and the executor's
				// own queue is empty. The active count is an approximate figure.
				int activeCount = tpe.getActiveCount();
				BlockingQueue<Runnable> queue = tpe.getQueue();
				if(activeCount != 0 || !queue.isEmpty()){
					if(LOGGER.isLoggable(Level.INFO)){
						LOGGER.log(Level.INFO, CLASS+"waitForFinish()"+"\n"+
											" Sleeping ");
					}
					// Each busy check sleeps 3 seconds. For example, with limit 2 and a pool that
					// stays busy, x goes 1, 2, 3 and the loop stops after three checks, about 9
					// seconds.
					Thread.sleep(TERMINATION_POLL_TIME_JUNIT);
				} else {
					//Task has finished
					checkQueue = false;
				}
				// Safety net: stop once the check limit is exceeded.
				x++;
				// An interrupted sleep jumps to the catch before the counter is incremented, so
				// that pass does not count toward the limit.
				if(x > limit){
					checkQueue = false;
				}
			} catch (InterruptedException e) {
				if(LOGGER.isLoggable(Level.SEVERE)){
					ErrorLog.logSevereMessage(" exception:          ".trim()+e, e, LOGGER);
				}
			}
		}
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "waitForFinish()");
		}
	}

	///////////////////////////////////////////////////////////////////
	//  This method is used to set the simulation flag.
	///////////////////////////////////////////////////////////////////
	public static void setSimulationMode(boolean value){
		// Affects only ParallelElementHandler instances constructed afterwards;
		// SerialElementHandler keeps its own flag.
		simulation = value;
	}
}
