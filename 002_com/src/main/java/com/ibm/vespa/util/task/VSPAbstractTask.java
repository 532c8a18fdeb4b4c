package com.ibm.vespa.util.task;

/**
 * A convenience class for implementing {@link VSPTask}.
 * 
 * <p>This class handles {@link #setProgressMonitor(VSPProgressMonitor) progress reporting}, 
 * {@link #getProgressScale() progress scaling}, and {@link #getName() naming} 
 * so that subclasses do not have to deal with details.</p>
 * 
 */
public abstract class VSPAbstractTask<T> implements VSPTask<T>
{
	
	/** The default progress scale. */
	public static final int DEFAULT_PROGRESS_SCALE = 1;
	
	/**
	 * {@link VSPProgressMonitor} that ignores all method calls.
	 * <p>When no monitor is specified with {@link VSPAbstractTask#setProgressMonitor(VSPProgressMonitor)}
	 * this monitor is used.
	 */
	private static final DummyMonitor fsDummyMonitor = new DummyMonitor();
	
	/**
	 * No range check here. VSPInlineSubtask divides a parent delta by this value when it maps
	 * child progress onto a parent.
	 */
	private int fProgressScale;
	private String fName;
	/**
	 * Never null. It starts as the shared dummy monitor, and setProgressMonitor rejects null.
	 */
	private VSPProgressMonitor fProgressMonitor;
	
	
	/** {@link VSPProgressMonitor} that ignores all method calls. */
	private static class DummyMonitor
		implements VSPProgressMonitor
	{

		public int getProgress()
		{
			return 0;
		}

		public int getProgressScale()
		{
			return 1;
		}

		public int incrProgress(int inDelta)
		{
			// Always reports 0 as the new progress, whatever the delta.
			return 0;
		}

		public void setMessage(String inMessage)
		{
		}

		public void setProgress(int inProgress)
		{
		}
	}

	
	/** Constructs an instance with no name and a default scale. */
	public VSPAbstractTask()
	{
		// Every constructor funnels into the two-argument one, which is the only place the monitor
		// default is set.
		this(null, DEFAULT_PROGRESS_SCALE);
	}
	
	/**
	 * Constructs an instance with the specified progress scale and no name.
	 * @param inProgressScale The total number of work units for this task.
	 */
	public VSPAbstractTask(int inProgressScale)
	{
		this(null, inProgressScale);
	}
	
	/**
	 * Constructs an instance with the specified name and default progress scale.
	 * @param inName The name for this task; may be null.
	 */
	public VSPAbstractTask(String inName)
	{
		this(inName, DEFAULT_PROGRESS_SCALE);
	}

	/**
	 * Constructs an instance.
	 * @param inName The name for this task; may be null.
	 * @param inProgressScale The total number of work units for this task.
	 */
	public VSPAbstractTask(String inName, int inProgressScale)
	{
		fName = inName;
		fProgressScale = inProgressScale;
		// All instances share the stateless dummy, so progress calls made before a real monitor is
		// set are dropped.
		fProgressMonitor = fsDummyMonitor;
	}

	
	/** Returns the name of this task; may be null. */
	public String getName()
	{
		return fName;
	}
	
	/**
	 * Sets the name of this task.
	 * @param inName The name for this task; may be null.
	 */
	public void setName(String inName)
	{
		fName = inName;
	}
	
	/** Returns the total number of work units for this task. */
	public int getProgressScale()
	{
		return fProgressScale;
	}

	/** Sets the total number of work units for this task.
	 * @param inScale The total number of work units.
	 */
	public void setProgressScale(int inScale)
	{
		fProgressScale = inScale;
	}

	/** Returns the {@link VSPProgressMonitor} for this task; never null. */
	public VSPProgressMonitor getProgressMonitor()
	{
		return fProgressMonitor;
	}

	/**
	 * Sets the {@link VSPProgressMonitor} for this task.  Null is NOT allowed.
	 * Use {@link #getProgressMonitor()} if you need to test for the existence 
	 * of a monitor.  <p>Note that a monitor is not needed if you never call 
	 * any of the progress reporting methods on this class.</p>
	 * @param inMonitor may not be null.
	 * @throws IllegalArgumentException if inMonitor is null.
	 */
	public void setProgressMonitor(VSPProgressMonitor inMonitor)
	{
		if ( inMonitor == null )
			throw new IllegalArgumentException("Argument \"monitor\" cannot be null");
		
		// The new monitor does not inherit progress from the old one, and later calls go only to
		// the new monitor.
		fProgressMonitor = inMonitor;
	}
	
	/**
	 * Sets progress of this task, equivalent to 
	 * <pre>
	 * {@link #getProgressMonitor()}.{@link VSPProgressMonitor#setProgress(int)
	 * setProgress}(<var>progress</var>)
	 * </pre>
	 * @see VSPProgressMonitor#setProgress(int)
	 */
	public void setProgress(int inProgress)
	{
		// The field is read once, so the check and the call use the same monitor even if another
		// thread swaps it in between.
		VSPProgressMonitor monitor = fProgressMonitor;
		if ( monitor != null )
			monitor.setProgress(inProgress);
	}
	
	/**
	 * Increments progress of this task, equivalent to 
	 * <pre>
	 * {@link #getProgressMonitor()}.{@link VSPProgressMonitor#incrProgress(int)
	 * incrProgress}(<var>delta</var>)
	 * </pre>
	 * @see VSPProgressMonitor#incrProgress(int)
	 */
	public void incrProgress(int inDelta)
	{
		VSPProgressMonitor monitor = fProgressMonitor;
		if ( monitor != null )
			monitor.incrProgress(inDelta);
	}
	
	/**
	 * Sets a status message on this task, equivalent to 
	 * <pre>
	 * {@link #getProgressMonitor()}.{@link VSPProgressMonitor#setMessage(String)
	 * setMessage}(<var>message</var>)
	 * </pre>
	 * @see VSPProgressMonitor#setMessage(String)
	 */
	public void setMessage(String inMessage)
	{
		VSPProgressMonitor monitor = fProgressMonitor;
		if ( monitor != null )
			monitor.setMessage(inMessage);
	}
	
	
	/**
	 * Returns a string describing this task, useful for logging and other 
	 * debugging messages.
	 * @return Implementation returns <nobr>
	 * "<code>{</code><em>{@link Class#getSimpleName() SimpleName}</em> 
	 * <code>name=</code><em>{@link #getName()}</em> 
	 * <code>progressScale=</code><em>{@link #getProgressScale()}</em>
	 * <code>}</code>"</nobr>
	 */
	@Override
	public String toString()
	{
		// getName() may be null, and StringBuilder.append writes it as the text null.
		return new StringBuilder("{").append( getClass().getSimpleName() )
			.append(" name=").append( getName() )
			.append(" progressScale=").append( getProgressScale() )
			.append("}")
			.toString();
	}
	
}
