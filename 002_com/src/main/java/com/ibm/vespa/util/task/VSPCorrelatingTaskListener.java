package com.ibm.vespa.util.task;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This will wait until all tasks are done.
 * 
 * 
 */
public class VSPCorrelatingTaskListener
	implements VSPTaskListener
{
	private static final Logger fsLog = Logger.getLogger( VSPCorrelatingTaskListener.class.getName(), null );
	
	private Object fWaitLock = new Object();
	/**
	 * Maps task id to the caller's listener and is guarded by fWaitLock. This map becoming empty
	 * is what wakes waitForAllToComplete.
	 */
	private Map<String, VSPTaskListener> fListeners = new HashMap<>();
	
	/**
	 * Creates a new instance.
	 */
	public VSPCorrelatingTaskListener()
	{
		super();
	}
	
	/**
	 * Add a task to be monitored.
	 * @param taskHandle the task handle to monitor
	 * @param taskListener the listener to be called back when there is an event for the task
	 * @return if true the task has completed. If false the task has not completed
	 */
	public boolean addTask( VSPTaskHandle<?> taskHandle, VSPTaskListener taskListener)
	{
		if ( fsLog.isLoggable(Level.FINEST) )
			fsLog.log(Level.FINEST, "Adding task " + taskHandle.getTaskData().getId() );
		boolean rc = false;
		String taskId = taskHandle.getTaskData().getId();
		// The done check and the registration share the lock with statusChanged. A task is
		// therefore either registered before its final status event removes it, or seen as done
		// here; it is not lost between the two.
		synchronized (fWaitLock)
		{
			rc = taskHandle.isDone();
			if ( ! rc )
				fListeners.put( taskId, taskListener );
		}
		if ( rc )
		{
			if ( fsLog.isLoggable(Level.FINEST) )
				fsLog.log(Level.FINEST, "Added task already done: " + taskHandle.getTaskData().getId() );
			// An already-done task gets one synthetic status event with a null source, delivered
			// outside the lock.
			VSPTaskEvent event = new VSPTaskEvent(null, taskHandle.getTaskData());
			taskListener.statusChanged(event);
		}
		return rc;
	}
	
	
	/**
	 * Remove a task from being monitored
	 * @param taskHandle the task handle to look for
	 * @return indicates if the task was found (true) or not (false)
	 */
	public boolean removeTask( VSPTaskHandle<?> taskHandle )
	{
		if ( fsLog.isLoggable(Level.FINEST) )
			fsLog.log(Level.FINEST, "Removing task " + taskHandle.getTaskData().getId() );
		boolean rc = false;
		String taskId = taskHandle.getTaskData().getId();
		synchronized (fWaitLock)
		{
			rc = null != fListeners.remove(taskId);
			// Waiters are woken only when this removal emptied the map.
			if ( rc && fListeners.isEmpty() )
				fWaitLock.notifyAll();
		}
		return rc;
	}
	
	/**
	 * How many tasks are currently active
	 * @return the number of active tasks
	 */
	public int getNumberActiveTasks()
	{
		int rc = 0;
		synchronized (fWaitLock)
		{
			rc = fListeners.size();
		}
		return rc;
	}
	
	/**
	 * Wait until all tasks added by {@link #addTask(VSPTaskHandle, VSPTaskListener)} complete regardless of completion status.
	 * @throws InterruptedException if interupted
	 */
	public void waitForAllToComplete() throws InterruptedException
	{
		synchronized (fWaitLock)
		{
			while ( ! fListeners.isEmpty() )
			{
				if ( fsLog.isLoggable(Level.FINEST) )
					fsLog.log(Level.FINEST, "Waiting for all task: " + getNumberActiveTasks() );
				// wait releases fWaitLock, so statusChanged and removeTask can run and empty the
				// map. An already empty map returns at once.
				fWaitLock.wait();
			}
		}
	}

	/**
	 * Wait until all tasks added by {@link #addTask(VSPTaskHandle, VSPTaskListener)} complete regardless of completion status or timeout expires.
	 * If timeout expires, there is no indication that times out occurred.  It is useful to call {@link #getNumberActiveTasks()}
	 * to check for success or not.
	 * @param timeout is the maximum time wait in milliseconds
	 * @throws InterruptedException if interupted
	 */
	public void waitForAllToComplete(long timeout) throws InterruptedException
	{
		synchronized (fWaitLock)
		{
			long end = System.currentTimeMillis() + timeout;
			long left = timeout;
			while ( ! fListeners.isEmpty() )
			{
				if ( fsLog.isLoggable(Level.FINEST) )
					fsLog.log(Level.FINEST, "Waiting for all task: " + getNumberActiveTasks() );
				// A timeout of 0 waits with no limit, as Object.wait does.
				fWaitLock.wait(left);
				if ( timeout != 0 && (left = end - System.currentTimeMillis()) <= 0 ) break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.task.VSPTaskListener#progressChanged(com.ibm.vespa.util.task.VSPTaskEvent)
	 */
	public void progressChanged(VSPTaskEvent data)
	{
		String taskId = data.getTaskData().getId();
		VSPTaskListener tl = null;
		synchronized (fWaitLock)
		{
			tl = fListeners.get(taskId);
		}
		// The callback runs outside the lock, so a slow or re-entrant listener cannot block
		// registration and removal.
		if ( null != tl )
			tl.progressChanged(data);
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.task.VSPTaskListener#statusChanged(com.ibm.vespa.util.task.VSPTaskEvent)
	 */
	public void statusChanged(VSPTaskEvent data)
	{
		VSPTaskData taskData = data.getTaskData();
		String taskId = data.getTaskData().getId();
		VSPTaskStatus status = taskData.getStatus();
		if ( fsLog.isLoggable(Level.FINEST) )
			fsLog.log(Level.FINEST, "Task " + taskId + " status change " + status );
		VSPTaskListener tl = null;
		synchronized (fWaitLock)
		{
			// Only a done status ends monitoring; other statuses are forwarded and the entry is
			// kept. Waiters are woken only if this event removed the last entry, so an unknown id
			// never wakes them.
			if ( status.isDone() )
			{
				tl = fListeners.remove(taskId);
				if ( null != tl && fListeners.isEmpty() )
				{
					if ( fsLog.isLoggable(Level.FINEST) )
						fsLog.log(Level.FINEST, "No more tasks" );
					fWaitLock.notifyAll();
				}
			}
			else
				tl = fListeners.get(taskId);
		}
		if ( null != tl )
			tl.statusChanged(data);
		else
		if ( fsLog.isLoggable(Level.FINEST) )
			fsLog.log(Level.FINEST, "Task listener not found for " + taskId );
	}

}
