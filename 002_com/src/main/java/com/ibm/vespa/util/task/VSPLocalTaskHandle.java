package com.ibm.vespa.util.task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A special type of task future for use with {@link VSPAbstractTaskManager}.
 * @see VSPTaskHandle
 * 
 */
public class VSPLocalTaskHandle<V> extends FutureTask<V> 
	implements VSPTaskHandle<V>
{
	private static final Logger logger = Logger.getLogger( VSPLocalTaskHandle.class.getName() );

	
	/**
	 * Receives every lifecycle step: started from run, and one of completed, failed or cancelled
	 * from done.
	 */
	private final VSPTaskMonitor<V> monitor;

	/**
	 * Constructs an instance.
	 * @param inCallable The work to perform.
	 * @param inTaskMonitor The monitor notified of the task's lifecycle; may not be null.
	 * @throws IllegalArgumentException if <var>inTaskMonitor</var> is null.
	 * @see FutureTask#FutureTask(java.util.concurrent.Callable)
	 */
	public VSPLocalTaskHandle(Callable<V> inCallable, VSPTaskMonitor<V> inTaskMonitor)
	{
		super(inCallable);
		if ( inTaskMonitor == null )
			throw new IllegalArgumentException("Argument \"monitor\" cannot be null");

		monitor = inTaskMonitor;
	}
	

	public VSPTaskData getTaskData()
	{
		return monitor.getTaskData();
	}

	
	@Override
	public void run()
	{
		 final String mtdName = "run";
		 final Logger log = logger;
		 
		if ( log.isLoggable(Level.FINEST) )
			log.log(Level.FINEST, mtdName + ": enter. taskID=" + getTaskID() ); 

		// The start time is taken before FutureTask runs the callable, so it precedes any
		// completion timestamp.
		monitor.started(System.currentTimeMillis());

		super.run();
		
		if ( log.isLoggable(Level.FINEST) )
			log.log(Level.FINEST, mtdName + ": exit. taskID=" + getTaskID() ); 
	}



	@Override
	protected void done()
	{
		final String mtdName = "done";
		final Logger log = logger;
		
		if ( log.isLoggable(Level.FINEST) )
			log.log(Level.FINEST, mtdName + ": enter. taskID="
				+ getTaskID() );

		long timeStamp = System.currentTimeMillis();
		// FutureTask calls done once, after the outcome is fixed, so get below returns without
		// blocking.
		if ( isCancelled() )
			monitor.cancelled(timeStamp);
		
		else
			try
			{
				V result = super.get();
				monitor.completed(result, timeStamp);
			}
			catch (CancellationException e)
			{
				// This should not happen based on checking isCancelled()
				monitor.cancelled(timeStamp);
			}
			catch (InterruptedException e)
			{
				// Not expected since the task is already done
				monitor.failed(e, timeStamp);
			}
			catch (ExecutionException e)
			{
				// Unwraps ExecutionException so the monitor sees the callable's own exception.
				monitor.failed(e.getCause(), timeStamp);
			}
			
		if ( log.isLoggable(Level.FINEST) )
			log.log(Level.FINEST, mtdName + ": exit. taskID="
				+ getTaskID() );
	}
	
	
	@Override
	public String toString()
	{
		String taskDataString = null;
		// Exceptions from the monitor are swallowed so toString never throws; unavailable task
		// data prints as null.
		try
		{
			taskDataString = getTaskData().toString();
		}
		catch (Exception e)
		{
			// Task data unavailable
		}
		
		return new StringBuilder("{").append( getClass().getSimpleName() )
			.append(" taskData=").append( taskDataString )
			.append("}")
			.toString();
	}
	
	private String getTaskID()
	{
		// Same rule for the id used in log lines: any failure yields null instead of an exception.
		try
		{
			return getTaskData().getId();
		}
		catch (Exception e)
		{
			// Task data unavailable
		}
		return null;
	}


}
