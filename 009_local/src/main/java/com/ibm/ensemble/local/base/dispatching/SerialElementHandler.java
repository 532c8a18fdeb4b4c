/*
 * Runs submitted tasks one at a time on a single-thread pool that the constructor creates and
 * stores through the inherited executor setter. Normally this is a ManagedThreadPoolExecutor given
 * a size of 1. In simulation mode it is a plain one-thread executor over this instance's FIFO
 * queue, so tasks run in submission order. processElement submits a task and returns its Future.
 * waitForFinish shuts the pool down and blocks until every accepted task has ended, after which no
 * more tasks are accepted.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.sysmgmt.utils.ManagedThreadPoolExecutor;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialElementHandler extends ElementHandler {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"+
			"Program License Number: L-LHIH-7RRKU8\n"+
			"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"+
			"US Government Users Restricted Rights - Use, duplication or\n"+
			"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	///////////////////////////////////////////////////////////////////
	//  Constants Section
	///////////////////////////////////////////////////////////////////
	private static final String CLASS = SerialElementHandler.class.getName();

	///////////////////////////////////////////////////////////////////
	//  Instance variables
	///////////////////////////////////////////////////////////////////
	private transient Logger LOGGER = null;

	/**
	 * A size of 1 is what makes processing serial. The managed executor is given 1 as its size,
	 * and the plain executor gets 1 core thread and 1 maximum thread.
	 */
	private static final int CORE_POOL_SIZE = 1;
	private static final int MAX_POOL_SIZE = 1;
	/**
	 * The managed pool keeps an idle thread for 60 seconds; the simulation pool uses
	 * KEEP_ALIVE_TIME_JUNITS, which is 3 seconds.
	 */
	private static final long KEEP_ALIVE_TIME = 60;
	private static final long KEEP_ALIVE_TIME_JUNITS = 3;
	private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
	/**
	 * Milliseconds between termination checks in waitForFinish.
	 */
	private static final long TERMINATION_POLL_TIME = 1000;
	/**
	 * Handed to the plain simulation executor, which owns it; tasks wait here in FIFO order while
	 * the single thread is busy.
	 */
	LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

	// When set, a plain ThreadPoolExecutor is used instead of the managed one.
	private static boolean simulation = false;

	///////////////////////////////////////////////////////////////////
	//  METHOD SECTION
	///////////////////////////////////////////////////////////////////
	public SerialElementHandler(){
		// Handlers built this way share the package-wide named logger.
		LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "SerialEventHandler()", 
					" constructor         ");
		}
		// The executor is built here, so the simulation flag must be set before construction to
		// take effect.
		processRequest();
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "SerialEventHandler()", " constructor         ");
		}
	}
	
	public SerialElementHandler(Logger logger){
		// The supplied logger is used at once, so it must not be null.
		LOGGER = logger;
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "SerialEventHandler()", 
					" constructor         ");
		}
		processRequest();
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "SerialEventHandler()", " constructor         ");
		}
	}

	private void processRequest(){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processRequest()");
		}
		ThreadPoolExecutor tpe = null;
		if(!simulation){
			// The managed executor receives CORE_POOL_SIZE, which is 1, as its only size argument.
			tpe = new ManagedThreadPoolExecutor(CORE_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT);
		} else {
			tpe = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME_JUNITS, KEEP_ALIVE_TIME_UNIT, queue);
		}
		setThreadPoolExecutor(tpe);
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "processRequest()");
		}
	}

	///////////////////////////////////////////////////////////////////
	// This method processes an element.
	///////////////////////////////////////////////////////////////////
	@Override
	public Future<?> processElement(Runnable task){
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "processElement()");
		}
		ThreadPoolExecutor tpe = getThreadPoolExecutor();
		if(LOGGER.isLoggable(Level.FINEST)){
			LOGGER.log(Level.FINEST, CLASS+"."+"processElement()"+"\n"+
								" tpe:                "+tpe);
		}
		// Tasks wait behind any running task. For example, in simulation mode, submitting A then B
		// makes B start only after A returns or throws. Submitting after waitForFinish is rejected
		// by the executor.
		Future<?> future = tpe.submit(task);
		if(LOGGER.isLoggable(Level.FINER)){
			LOGGER.exiting(CLASS, "processElement()", future);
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
		// After shutdown the handler accepts no tasks, but queued ones still run to completion
		// before isTerminated becomes true.
		tpe.shutdown();
		// Polls every second with no time limit; an interrupt is logged and the wait continues.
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
	
	///////////////////////////////////////////////////////////////////
	//  This method is used to set the simulation flag.
	///////////////////////////////////////////////////////////////////
	public static void setSimulationMode(boolean value){
		// Affects only SerialElementHandler instances created afterwards; ParallelElementHandler
		// has a separate flag.
		simulation = value;
	}
}
