package com.ibm.vespa.util.task;

import java.util.concurrent.Callable;

/**
 * This class represents a subtask of a parent task that is executed inline,
 * on the calling thread.
 * <p>An instance synchronously performs work and returns a result.</p>
 * 
 * <p>An inline subtask contributes to progress of a parent task. The number of
 * parent work units to allocate for the subtask is specified at construction;
 * this number is referred to as <code>parentDelta</code>.</p>
 * 
 * <p>When {@link #call() called}, an instance sets the {@link VSPProgressMonitor 
 * progress monitor} of its task to a <code>SubtaskMonitor</code>, whose semantics are:</p>
 * 
 * <blockquote><table style="border: double 2px blue">
 * <tr>
 *   <td bgcolor="DFDFFF"><code>SubtaskMonitor</code> method</td>
 *   <td bgcolor="DFDFFF">Behavior</td>
 *   </tr>
 * <tr>
 *   <td><code>{@link VSPProgressMonitor#getProgress() getProgress()}</code></td>
 *   <td>Returns the current progress of the child task.</td>
 *   </tr>
 * <tr>
 *   <td><code>{@link VSPProgressMonitor#getProgressScale() getProgressScale()}</code></td>
 *   <td>Returns the scale of the &quot;child&quot; task.</td>
 *   </tr>
 * <tr>
 *   <td><code>{@link VSPProgressMonitor#setMessage(String) setMessage(String)}</code></td>
 *   <td>Sets the message unmodified on the monitor for the parent task.</td>
 *   </tr>
 * <tr>
 *   <td><code>{@link VSPProgressMonitor#setProgress(int) setProgress(int)}</code></td>
 *   <td>Sets the parent progress to its initial value plus the child progress
 *       scaled by <code>parentDelta</code> / child progress scale.</td>
 *   </tr>
 * <tr>
 *   <td><code>{@link VSPProgressMonitor#incrProgress(int) incrProgress(int)}</code></td>
 *   <td>Marks progress as for <code>setProgress(int)</code>.</td>
 *   </tr>
 * </table></blockquote>
 * 
 */
public class VSPInlineSubtask<T> implements Callable<T>
{
	public static final int DEFAULT_PARENT_DELTA = 1;
	
	private final VSPTask<T> task;
	private final VSPProgressMonitor parentMonitor;
	private final int parentDelta;

	
	/**
	 * An implementation of a monitor for the child task.
	 * @see VSPInlineSubtask
	 */
	private class SubtaskMonitor
		implements VSPProgressMonitor
	{
		private final int parentInitialProgress;
		/**
		 * Equals parentDelta / child scale. Example: parentDelta 10 and child scale 4 give 2.5
		 * parent units per child unit.
		 */
		private final double parentScaleFactor;
		private int childProgress;
		
		/**
		 * Constructs an instance.
		 * @param inParentInitialProgress The parent progress at the start of the operation.
		 * @param inParentScaleFactor The ratio of the parent delta to the child progress scale, ie, 
		 * <code>parentDelta / child progress scale</code>
		 */
		public SubtaskMonitor(int inParentInitialProgress,
			double inParentScaleFactor)
		{
			parentInitialProgress = inParentInitialProgress;
			parentScaleFactor = inParentScaleFactor;
			childProgress = 0;
		}

		public int getProgress() 
		{
			synchronized (this)
			{
				return childProgress;
			}
		}

		public int getProgressScale()
		{
			return task.getProgressScale();
		}
		
		/** Passes <var>inMessage</var> to the {@link VSPInlineSubtask#parentMonitor parentMonitor} unchanged. */
		public void setMessage(String inMessage)
		{
			parentMonitor.setMessage(inMessage);
		}

		/**
		 * Calls {@link VSPInlineSubtask#parentMonitor parentMonitor}'s <code>{@link VSPProgressMonitor#setProgress(int) setProgress(int)}</code>.
		 */
		public void setProgress(int inProgress)
		{
			int parentValue;
			synchronized (this)
			{
				childProgress = inProgress;
				// The cast truncates toward zero. Example: parent initially 20, factor 2.5, child
				// progress 3 gives 20 + (int) 7.5 = 27.
				parentValue = parentInitialProgress + (int) (childProgress * parentScaleFactor);
			}
			// The parent monitor is called after this lock is released, never while holding it.
			parentMonitor.setProgress(parentValue);
		}
		
		/**
		 * Calls {@link VSPInlineSubtask#parentMonitor parentMonitor}'s <code>{@link VSPProgressMonitor#setProgress(int) setProgress(int)}</code>.
		 */
		public int incrProgress(int inDelta)
		{
			int childValue;
			int parentValue;
			synchronized (this)
			{
				// Child progress is not clamped to the child scale, so an overshoot also pushes
				// the parent past its delta.
				childProgress += inDelta;
				childValue = childProgress;
				parentValue = parentInitialProgress + (int) (childProgress * parentScaleFactor);
			}
			// The parent always receives an absolute value computed from the total, so rounding
			// does not accumulate across increments.
			parentMonitor.setProgress(parentValue);
			return childValue;
		}
	}
	
	
	/**
	 * Constructs an instance.  The subtask allocates {@link #DEFAULT_PARENT_DELTA}
	 * progress units of the parent task.
	 * @param inTask The actual work to perform; may not be null.
	 * @param inParentMonitor The monitor of the managing task that receives progress of 
	 * this subtask; may not be null.
	 * @throws IllegalArgumentException if either argument is null.
	 * @see #VSPInlineSubtask(VSPTask, VSPProgressMonitor, int)
	 */
	public VSPInlineSubtask(VSPTask<T> inTask,
		VSPProgressMonitor inParentMonitor)
	{
		this(inTask, inParentMonitor, DEFAULT_PARENT_DELTA);
	}
	
	/**
	 * Constructs an instance.
	 * @param inTask The actual work to perform; may not be null.
	 * @param inParentMonitor The monitor of the managing task that receives progress of 
	 * this subtask; may not be null.
	 * @param inParentDelta The number of {@link VSPProgressMonitor#getProgressScale() progress
	 * units} of the parent task allocated to the work of this subtask.
	 * @throws IllegalArgumentException if either argument is null.
	 * @see VSPProgressMonitor
	 */
	public VSPInlineSubtask(VSPTask<T> inTask,
		VSPProgressMonitor inParentMonitor, int inParentDelta)
	{
		if ( inTask == null )
			throw new IllegalArgumentException("Argument \"task\" cannot be null");
		if ( inParentMonitor == null )
			throw new IllegalArgumentException("Argument \"parentMonitor\" cannot be null");
		
		task = inTask;
		parentMonitor = inParentMonitor;
		parentDelta = inParentDelta;
	}
	

	public T call() throws Exception
	{
		// The baseline is taken once at call time. Each child update sets the parent to an
		// absolute value derived from it.
		int parentInitialProgress = parentMonitor.getProgress();
		// The cast to double avoids integer division: 10 / 4 gives 2.5 rather than 2.
		double parentScaleFactor = (double) parentDelta / task.getProgressScale();
		// This replaces the task's monitor, which stays the subtask monitor after call returns.
		task.setProgressMonitor(
			new SubtaskMonitor(parentInitialProgress, parentScaleFactor));
		
		// If the task throws, the exception propagates and the final parent update below is
		// skipped.
		T result = task.call(); 
		
		// The parent ends at exactly its allotted share, whatever the child reported. With the
		// example numbers, 20 + 10 = 30.
		int parentFinalProgress = parentInitialProgress + parentDelta;
		parentMonitor.setProgress(parentFinalProgress);
		
		return result;
	}
	
}
