package com.ibm.vespa.util.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * An {@link java.util.concurrent.Executor Executor} that runs submitted tasks
 * in its own thread in a first-in-first-out manner.
 * <p>When the constructor is called an instance has not been started, ie, no
 * threads have been created.  Threading resources are only allocated when
 * an instance is started via {@link #execute(Runnable)}.  Instances are shutdown 
 * via {@link #shutdown()}.</p>
 * 
 * <p><a name="lifecycle"></a> Operation lifecycle</p>
 * <div style="margin-left: 60px">
 * 		<blockquote> newly constructed &rarr; running &rarr; shutdown &rarr; terminated
 * </blockquote></div>
 * 
 * <p>Instances are said to be operating "normally" when they are neither shutdown nor terminated.</p>
 * 
 */
public class VSPDedicatedExecutor
	implements Executor
{
	/**
	 * The service state of a {@link VSPDedicatedExecutor VSPDedicatedExecutor}, used internally.
	 */
	private enum RunState
	{
		/** State when an instance is first constructed.  No threads allocated. */
		NEW,
		/** State after an instance has started.  Resources are allocated.  Operating normally. */
		RUNNING,
		/** State after an instance has been told to shutdown.  Not yet terminated. Not operating normally. */
		SHUTDOWN,
		/** State after an instance has been shutdown.  Allocated resources released.  Not operating normally. */
		TERMINATED;
	}
	
	private static final Logger logger = Logger.getLogger( VSPDedicatedExecutor.class.getName() );

	// Guarded by threadGuard
	private Thread thread = null;
	// A simple Object lock to guard thread
	private final Object threadGuard = new Object();
	
	private final ThreadFactory threadFactory;
	/**
	 * Unbounded queue, so offer does not fail for lack of space. Tasks run in submission order on
	 * the single worker thread.
	 */
	private final BlockingQueue<Runnable> tasks;
	
	/**
	 * Volatile so the worker loop sees TERMINATED written by other threads. Changes that also
	 * touch the thread are made under threadGuard.
	 */
	private volatile RunState runState;

	
	
	
	/**
	 * Constructs an instance that has not been started.
	 */
	public VSPDedicatedExecutor()
	{
		this(null);
	}
	
	/**
	 * Constructs an instance that has not been started.
	 * @param inThreadFactory An alternate {@link ThreadFactory} used when
	 * constructing a thread for an instance.  May be null.
	 */
	public VSPDedicatedExecutor(ThreadFactory inThreadFactory)
	{
		threadFactory = inThreadFactory;
		tasks = new LinkedBlockingQueue<>();
		
		runState = RunState.NEW;
	}
	
	
	/**
	 * Submit the specified task, starting this instance if it is new.
	 * @param inCommand The command to execute on the thread for this instance.
	 * @throws IllegalStateException if there is an error putting the command on the tasks to execute,
	 * or if this instance is shutdown or terminated.
	 */
	public void execute(Runnable inCommand)
	{
		final String mtdName = "execute";
		final Logger log = logger;
		
		final boolean tFinest = log.isLoggable(Level.FINEST);
		if ( tFinest ) log.log(Level.FINEST, mtdName + ": enter");
		
		// Only the first call creates the thread; later calls just read the state. After shutdown
		// or shutdownNow the state is SHUTDOWN or TERMINATED, and the command is rejected below.
		RunState rs;
		synchronized (threadGuard)
		{
			rs = lazyStart();
			if ( rs == RunState.RUNNING )
			{
				try
				{
					tasks.offer(inCommand);
				}
				catch (Exception e)
				{
					throw new IllegalStateException("Error putting command on task queue. queueSize="
						+tasks.size()
						+ " command="+inCommand, e);
				}
				
				if ( tFinest ) log.log(Level.FINEST, mtdName + ": exit");
				return;
			}
		}
		
		// Don't expect this; else throw an illegal-state type
		throw new IllegalStateException("Bad runState, cannot execute command. runState="+rs
			+ " command="+inCommand);
	}

	
	/**
	 * Returns true if this executor is not running.
	 */
	public boolean isShutdown()
	{
		// Also true before the first execute, while the state is still NEW.
		if ( runState != RunState.RUNNING )
			return true;
		else
			return false;
	}
	
	
	/**
	 * Returns true if this executor has terminated.
	 * Note that {@code isTerminated} is never true if {@link #shutdown()}
	 * or {@link #shutdownNow()} were not first called.
	 */
	public boolean isTerminated()
	{
		if ( runState == RunState.TERMINATED )
			return true;
		else
			return false;
	}
	
	
	/**
	 * Sets the run state for this instance to shutdown; returns immediately.
	 * No new tasks are accepted; tasks already queued are still executed before
	 * the instance terminates.
	 */
	public void shutdown()
	{
		final String mtdName = "shutdown";
		final Logger log = logger;
		
		final boolean tFinest = log.isLoggable(Level.FINEST);
		if ( tFinest ) log.log(Level.FINEST, mtdName + ": enter");
		
		if ( log.isLoggable(Level.FINE) )
			log.log(Level.FINE, mtdName + ": setting runState to "
				+RunState.SHUTDOWN+" and scheduling termination task");
		
		// The state changes before Terminate is queued. From here on execute rejects new work,
		// while everything already queued still runs ahead of Terminate.
		Terminate task = new Terminate();
		synchronized (threadGuard)
		{
			if ( runState != RunState.TERMINATED )
			{
				runState = RunState.SHUTDOWN;
				
				try
				{
					tasks.offer(task);
				}
				catch (Exception e)
				{
					if ( log.isLoggable(Level.FINE) )
						log.log(Level.FINE, mtdName + ": Error putting termination command on task queue. queueSize="
							+tasks.size()
							+ " command="+task, e);
				}
			}
		}
				
		if ( tFinest ) log.log(Level.FINEST, mtdName + ": exit");
	}


	/**
	 * Interrupts the thread for this instance, sets the run state to terminated
	 * and returns immediately.  Already queued tasks are not executed.
	 * @return Queued tasks that were not executed; never null.
	 */
	public List<Runnable> shutdownNow()
	{
		// First, interrupt the running thread
		try
		{
			synchronized (threadGuard)
			{
				// Must do this in synch because of thread start/stop
				thread.interrupt();
			}
			
		}
		catch (Exception e)
		{
			// In case the interrupt cause an exception
			if ( logger.isLoggable(Level.FINE) )
				logger.log(Level.FINE, "Ignoring exception caught while interrupting thread.", e);
		}
		
		// Now set runState to terminated
		doTerminate();
		
		// Draining happens after the state is TERMINATED, so tasks still queued are handed back to
		// the caller rather than run.
		List<Runnable> list = new ArrayList<>();
		tasks.drainTo(list);
		
		return list;
	}

	
	/**
	 * Starts this instance if it is in the {@link RunState#NEW NEW} run state:
	 * the thread and loop for this instance are started and the run state is set
	 * to {@link RunState#RUNNING RUNNING}.  Otherwise, this method does nothing.
	 * @return The run state of this instance.  If the instance was started by this method 
	 * then the returned state is {@link RunState#RUNNING RUNNING}.  Otherwise, the state 
	 * was not changed and is returned.
	 */
	private RunState lazyStart()
	{
		// Synchronized so concurrent first calls to execute create and start exactly one thread.
		synchronized (threadGuard)
		{
			if ( runState == RunState.NEW )
			{
				Runnable r = new InnerLoop();
				thread = (threadFactory == null)
					? new Thread(r)
					: threadFactory.newThread(r);
				// The thread starts before runState becomes RUNNING. The loop only tests for
				// TERMINATED, so it does not depend on this order.
				thread.start();
				
				runState = RunState.RUNNING;
			}
			
			return runState;
		}
	}
	
	
	/**
	 * Executes the specified task.  If the task throws an exception
	 * then the exception is logged if necessary.
	 * @param inTask The task to run.
	 */
	private void doTask(Runnable inTask)
	{
		try
		{
			if ( logger.isLoggable(Level.FINER) )
				logger.log(Level.FINE, "Starting execution. command="
					+inTask);
			
			// Exceptions from a task are logged and dropped so the loop keeps serving the queue.
			// Errors propagate and end the worker thread.
			inTask.run();
			
			if ( logger.isLoggable(Level.FINER) )
				logger.log(Level.FINE, "Execution complete. command="
					+inTask);
		}
		catch (Exception e)
		{
			if ( logger.isLoggable(Level.FINE) )
				logger.log(Level.FINE, "Error executing command: command="
					+inTask
					+ " error="+e);
		}
	}


	/**
	 * Sets the run state to {@link RunState#TERMINATED TERMINATED}
	 * and sets the thread guarded field to null.
	 */
	private void doTerminate()
	{
		if ( logger.isLoggable(Level.FINE) )
			logger.log(Level.FINE, "doTerminate: setting runState to "+RunState.TERMINATED
				+" and discarding thread.");
		
		synchronized (threadGuard)
		{
			// State and thread change together under the guard, so lazyStart and shutdownNow never
			// see one without the other.
			runState = RunState.TERMINATED;
			thread = null;
		}
	}


	/**
	 * The runnable of the executor thread that continually takes tasks from the
	 * queue and executes them until the executor is terminated or the thread is
	 * interrupted.
	 * 
	 */
	private class InnerLoop implements Runnable
	{
		public void run()
		{
			// runState is re-read after every task, so the loop exits right after Terminate runs
			// or after shutdownNow marks termination.
			while ( runState != RunState.TERMINATED )
			{
				try
				{
					// Blocks while the queue is empty. An interrupt from shutdownNow arrives here,
					// and the interrupt status is restored before the loop exits.
					final Runnable next = tasks.take();
					doTask(next);
				}
				catch (InterruptedException e)
				{
					// Mark thread as interrupted and abandon trying to process
					// current task
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
	}

	
	/**
	 * A task that marks this executor as terminated.
	 * @see #doTerminate()
	 * 
	 */
	private class Terminate implements Runnable
	{
		/**
		 * Runs on the worker thread as an ordinary queued task, after every task offered before
		 * shutdown.
		 */
		public void run() {	doTerminate(); }
	}


}  // VSPDedicatedExecutor
