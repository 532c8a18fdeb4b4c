package com.ibm.vespa.util.task;

import com.ibm.vespa.util.VSPIdGenerator;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An abstract base class for implementing a {@link VSPTaskManager}.
 * <p>Subclasses are responsible for implementing the method
 * {@link #submit(VSPTask, VSPTaskCallback)}.
 * Other methods are handled by this class.</p>
 */
public abstract class VSPAbstractTaskManager implements VSPTaskManager
{
	/** Progress scale used by the deprecated submit methods without an explicit scale. */
	private static final int OLD_DEFAULT_PROGRESS_SCALE = 100;
	
	private final static Logger logger = Logger.getLogger( VSPAbstractTaskManager.class.getName() );

	private final VSPIdGenerator taskIdGenerator;
	/**
	 * Delivery iterates a copy-on-write snapshot, so a listener may add or remove listeners during
	 * a callback without a ConcurrentModificationException. Adding the same listener twice keeps
	 * one entry.
	 */
	private final CopyOnWriteArraySet<VSPTaskListener> taskListeners;
	
	/**
	 * Constructs an instance.
	 */
	public VSPAbstractTaskManager()
	{
		this(null);
	}
	
	/**
	 * Constructs an instance.
	 * @param prefixHint The prefix used when constructing task ids. May be null.
	 */
	public VSPAbstractTaskManager( String prefixHint )
	{
		taskIdGenerator = new VSPIdGenerator(prefixHint);
		taskListeners = new CopyOnWriteArraySet<>();
	}
	
	/**
	 * Calls {@link #submit(Runnable, VSPTaskCallback) submit}{@link VSPTaskCallback <code>&lt;</code><span style="text-decoration:underline">Void</span><code>&gt;</code>(inRunnable, null)}.
	 * @deprecated use {@link #submit(Runnable, VSPTaskCallback)}
	 */
	@Deprecated
	public final VSPTaskHandle<Void> submit(Runnable inRunnable)
	{
		// The null literal resolves to submit(Runnable, VSPTaskCallback), the only two-argument
		// overload taking a Runnable.
		return submit(inRunnable, null);
	}
	
	/**
	 * Implementation adapts <var>inRunnable</var> to a {@link VSPTask} and calls
	 * {@link #submit(VSPTask, VSPTaskCallback) submit}(task, callback).
	 */
	public VSPTaskHandle<Void> submit(Runnable inRunnable, VSPTaskCallback<? super Void> callback)
	{
		VSPTaskForRunnable task = new VSPTaskForRunnable(inRunnable);
		return submit(task, callback);
	}

	/**
	 * Calls {@link #submit(Callable, VSPTaskCallback) submit}{@link VSPTaskCallback <code>&lt;</code><span style="text-decoration:underline">T</span><code>&gt;</code>(inCallable, null)}.
	 * @deprecated use {@link #submit(Callable, VSPTaskCallback)}
	 */
	@Deprecated
	public final <T> VSPTaskHandle<T> submit(Callable<T> inCallable)
	{
		return submit(inCallable, null);
	}

	/**
	 * Implementation adapts <var>inCallable</var> to a {@link VSPTask} and calls
	 * {@link #submit(VSPTask, VSPTaskCallback) submit}(task, callback).
	 */
	public <T> VSPTaskHandle<T> submit(Callable<T> inCallable , VSPTaskCallback<? super T> callback)
	{
		VSPTaskForCallable<T> task = new VSPTaskForCallable<>(inCallable);
		return submit(task, callback);
	}

	/**
	 * Calls <code>submit(<var>inCallable</var>, <var>inScale</var>, null)</code>.
	 * @deprecated use {@link #submit(VSPTask, VSPTaskCallback)}
	 */
	@Deprecated
	public final <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> inCallable , int inScale)
	{
		return submit(inCallable, inScale, null);
	}

	/**
	 * Calls <code>submit(<var>inCallable</var>, {@link #OLD_DEFAULT_PROGRESS_SCALE}, null)</code>.
	 * @deprecated use {@link #submit(VSPTask, VSPTaskCallback)}
	 */
	@Deprecated
	public final <T> VSPTaskHandle<T> submit(VSPCallableWithProgress<T> inCallable)
	{
		// Deprecated callers without a scale get 100 work units, not VSPAbstractTask's default of
		// 1.
		return submit(inCallable, OLD_DEFAULT_PROGRESS_SCALE, null);
	}
	
	/**
	 * Calls {@link #submit(VSPTask, VSPTaskCallback) submit}( <var>task</var>, null ).
	 * @deprecated use {@link #submit(VSPTask, VSPTaskCallback)}
	 */
	@Deprecated
	public final <T> VSPTaskHandle<T> submit(VSPTask<T> inTask)
	{
		// The typed local pins the callback type to VSPTaskCallback<T>, so the call binds to
		// submit(VSPTask, VSPTaskCallback).
		VSPTaskCallback<T> callback = null;
		return submit(inTask, callback);
	}
	
	public void addTaskListener(VSPTaskListener inListener)
	{
		// Null is rejected here. removeTaskListener treats null or an unregistered listener as a
		// no-op.
		if ( inListener == null )
			throw new IllegalArgumentException("Argument \"listener\" cannot be null");

		taskListeners.add(inListener);
	}

	public void removeTaskListener(VSPTaskListener inListener)
	{
		taskListeners.remove( inListener );		
	}

	
	/**
	 * Returns the Id for the next task.
	 */
	protected String nextTaskID()
	{
		// Each manager has its own generator, built from the prefix hint given to the constructor.
		return taskIdGenerator.nextId();
	}

	
	/**
	 * Notifies registered {@link VSPTaskListener} of a change to the progress of task.
	 * <p>Subclasses should call this method if the progress of a task should be reported.
	 * </p>
	 * @param inTaskData the data of the task whose progress changed.
	 */
	protected void notifyListenersOfProgressChange(VSPTaskData inTaskData)
	{
		final String mtd = "notifyListenersOfProgressChange";
		final Logger log = logger;
		
		Iterator<VSPTaskListener> iter = taskListeners.iterator();
		// With no listeners, return before building an event.
		if ( ! iter.hasNext() ) return;

		VSPTaskEvent event = new VSPTaskEvent(this, inTaskData);
		do
		{
			VSPTaskListener listener = iter.next();
			// An exception from one listener is logged at FINE and swallowed, so the remaining
			// listeners still get the event. Errors are not caught and end delivery.
			try
			{
				listener.progressChanged( event );
			}
			catch ( Exception error )
			{
				if ( log.isLoggable(Level.FINE) )
					log.log(Level.FINE, getLogMessage(mtd, "Caught exception during event delivery; ignoring it. listener="+listener+" event="+event+" error={"+error+"}"));
			}
		}
		while ( iter.hasNext() );
	}

	/**
	 * Notifies registered {@link VSPTaskListener} of a change to the status of task.
	 * @param inErrorIfFailed the error passed with the event; may be null.
	 */
	protected void notifyListenersOfStatusChange(VSPTaskData inTaskData, Throwable inErrorIfFailed)
	{
		final String mtd = "notifyListenersOfStatusChange";
		final Logger log = logger;
		
		Iterator<VSPTaskListener> iter = taskListeners.iterator();
		if ( ! iter.hasNext() ) return;

		// Same delivery rules as progress events. inErrorIfFailed travels with the event and may
		// be null.
		VSPTaskEvent event = new VSPTaskEvent(this, inTaskData, inErrorIfFailed);
		do
		{
			VSPTaskListener listener = iter.next();
			try
			{
				listener.statusChanged( event );
			}
			catch ( Exception error )
			{
				if ( log.isLoggable(Level.FINE) )
					log.log(Level.FINE, getLogMessage(mtd, "Caught exception during event delivery; ignoring it. listener="+listener+" event="+event+" error={"+error+"}"));
			}
		}
		while ( iter.hasNext() );
	}
	
	
	private String getLogMessage( String inMethodName, String inMessage )
	{
		return "[method=" + inMethodName
			+ " thread=" + Thread.currentThread().getName()
			+ "]: " 
			+ inMessage;
	}
	
}
