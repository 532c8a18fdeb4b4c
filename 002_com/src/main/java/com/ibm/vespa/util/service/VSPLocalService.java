package com.ibm.vespa.util.service;

import com.ibm.vespa.util.task.VSPAbstractTask;
import com.ibm.vespa.util.task.VSPDoNothingTask;
import com.ibm.vespa.util.task.VSPInlineSubtask;
import com.ibm.vespa.util.task.VSPLocalTaskManager;
import com.ibm.vespa.util.task.VSPTask;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskManager;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class VSPLocalService implements VSPService {

	private static final Logger logger = Logger
			.getLogger(VSPLocalService.class.getName());

	private class StartService extends VSPAbstractTask<Void> {

		private VSPTask<Void> startupTask;

		/**
		 * Runs in the thread calling start(), not in the task manager, so getStartupTask()
		 * overrides must not depend on being in the worker thread. The task's progress scale is
		 * copied so the parent reports the subtask's full range.
		 */
		public StartService() {
			super(START_TASK_NAME);
			this.startupTask = getStartupTask();
			if (startupTask != null) {
				super.setProgressScale(startupTask.getProgressScale());
			}
		}

		/**
		 * Do the actual work of starting the service.
		 */
		@Override
		public Void call() throws Exception {
			String mtdName = "Start.call";
			// Log msg on entry...
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, getLogMessage(mtdName, "enter"));
			// Synchronize so that only one thread (T) at a time can modify state
			// and related objects (e.g. task manager).
			synchronized (localGuard) {
				if (logger.isLoggable(Level.FINEST))
					logger.log(Level.FINEST, getLogMessage(mtdName,
							"inside sync block"));
				// Make sure that service is inactive before starting i.e.
				// (NEW or STOPPED).
				if (!currentState.isInactive()) {
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "cannot start: service is not inactive";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
				}
				// Check if startup was cancelled?
				else if (!targetState.equals(VSPServiceRunState.STARTED)) {
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "startup has been cancelled";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
				} else {
					// Ready to go
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "starting";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
					// Set state to STARTING
					try {
						setCurrentState((VSPServiceRunState.STARTING));
						if (startupTask != null) {
							// Inline the startup task (run in calling thread); no
							// need to submit and wait on task handle.
							int parentDelta = startupTask.getProgressScale();
							// Passing the task's own scale as parentDelta maps all of the
							// subtask's progress onto this task's range, which the constructor set
							// to the same value.
							VSPInlineSubtask<Void> subtask = new VSPInlineSubtask<Void>(
									startupTask, getProgressMonitor(), parentDelta);
							subtask.call();
						}
						// Set state to STARTED, signifying successful startup
						setCurrentState((VSPServiceRunState.STARTED));
					} catch (Exception e) {
						setCurrentState(VSPServiceRunState.FAILED);
						throw e;
					}
				}
			} // End of synchronized block
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, getLogMessage(mtdName, "exit."));
			return null;
		}
	}

	private class StopServiceAndDisposeTaskManager extends
			VSPAbstractTask<Void> {

		private VSPTask<Void> shutdownTask;

		/**
		 * As with StartService, getShutdownTask() is called in the thread calling stop().
		 */
		public StopServiceAndDisposeTaskManager() {
			super(STOP_TASK_NAME);
			this.shutdownTask = getShutdownTask();
			if (shutdownTask != null) {
				super.setProgressScale(shutdownTask.getProgressScale());
			}
		}

		@Override
		public Void call() throws Exception {
			String mtdName = "Stop.call";
			// Log msg on entry...
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, getLogMessage(mtdName, "enter"));
			// Synchronize so that only one thread (T) at a time can modify
			// state.
			synchronized (localGuard) {
				if (logger.isLoggable(Level.FINEST))
					logger.log(Level.FINEST, getLogMessage(mtdName,
							"inside sync block"));
				// Make sure that service is started before shutting down.
				if (!currentState.equals(VSPServiceRunState.STARTED)) {
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "cannot stop: service is not started";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
				}
				// Check if shutdown was cancelled?
				else if (!targetState.equals(VSPServiceRunState.STOPPED)) {
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "shutdown has been cancelled";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
				} else {
					// Ready to go
					if (logger.isLoggable(Level.FINEST)) {
						String logMsg = "stopping";
						logger.log(Level.FINEST, getLogMessage(mtdName, logMsg));
					}
					// Set state to STOPPING
					try {
						setCurrentState((VSPServiceRunState.STOPPING));
						if (shutdownTask != null) {
							// Inline the shutdown task (run in calling thread); no
							// need to submit and wait on task handle.
							int parentDelta = shutdownTask.getProgressScale();
							VSPInlineSubtask<Void> subtask = new VSPInlineSubtask<Void>(
									shutdownTask, getProgressMonitor(), parentDelta);
							subtask.call();
						}
						// Set state to STOPPED, signifying successful shutdown
						setCurrentState((VSPServiceRunState.STOPPED));
					} catch (Exception e) {
						setCurrentState(VSPServiceRunState.FAILED);
						throw e;
					} finally {
						// Kill my task manager, since my service is now stopped.
						disposeTaskManager();
					}
				}
			} // End of synchronized block
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, getLogMessage(mtdName, "exit."));
			return null;
		}
	}

	private static final String START_TASK_NAME = "start";
	private static final String STOP_TASK_NAME = "stop";

	private volatile String serviceID;
	/**
	 * Volatile because getRunState() and setServiceID() read it without holding localGuard.
	 */
	private volatile VSPServiceRunState currentState;
	private volatile VSPServiceRunState targetState;
	private final Collection<VSPServiceListener> serviceListeners;

	private VSPLocalTaskManager taskManager;

	private final Object localGuard;

	/**
	 * A {@link Runnable} task used to fire run state change events.
	 * These tasks are submitted to the service task manager.
	 */
	private class FireRunStateChange implements Runnable {
		private final VSPServiceRunState oldState;
		private final VSPServiceRunState newState;

		public FireRunStateChange(VSPServiceRunState oldState,
				VSPServiceRunState newState) {
			this.oldState = oldState;
			this.newState = newState;
		}

		/**
		 * Run method for notification event. This method should be invoked by
		 * the task manager thread only.
		 */
		@Override
		public void run() {
			// Fire the run state change events to registered listeners
			String _serviceID = getServiceID();
			// CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
			// delivery do not disturb this loop. They take effect from the next event.
			for (VSPServiceListener listener : serviceListeners) {
				listener.runStateChanged(_serviceID, oldState, newState);
			}
		}
	}

	public VSPLocalService() {
		this((String) null);
	}

	public VSPLocalService(String serviceID) {
		this.serviceID = serviceID;
		this.currentState = VSPServiceRunState.NEW;
		// targetState starts equal to currentState (NEW), so neither task will act until start()
		// or stop() sets an intent.
		this.targetState = this.currentState;
		// A set, so adding the same listener twice registers it once. It also makes a null remove
		// a no-op.
		this.serviceListeners = new CopyOnWriteArraySet<VSPServiceListener>();
		this.taskManager = null;
		this.localGuard = new Object();
	}

	/**
	 * Get the ID used to identify this service.
	 * 
	 * @see com.ibm.vespa.util.service.VSPService#getServiceID()
	 */
	@Override
	public String getServiceID() {
		return serviceID;
	}

	/**
	 * Set the id used to identify this service. Should only be called prior to
	 * starting the service.
	 * 
	 * @see com.ibm.vespa.util.service.VSPService#setServiceID(java.lang.String)
	 */
	@Override
	public void setServiceID(String serviceID) {
		// Only NEW allows a change, so the ID is also fixed after STOPPED or FAILED. The task
		// manager name taken from the ID in createTaskManager therefore stays consistent.
		if (currentState != VSPServiceRunState.NEW) {
			throw new IllegalStateException(
					"Cannot change ID once service has started");
		}
		this.serviceID = serviceID;
	}

	/**
	 * Get the current run state of this service.
	 * 
	 * @see com.ibm.vespa.util.service.VSPService#getRunState()
	 */
	@Override
	public VSPServiceRunState getRunState() {
		return currentState;
	}

	/**
	 * Get the task manager used by this service. If a task manager has not yet
	 * been created, then a call to this method will create one. Task managers
	 * are disposed when the service is stopped.
	 * 
	 * @see com.ibm.vespa.util.service.VSPService#getTaskManager()
	 * @see #createTaskManager()
	 */
	@Override
	public VSPLocalTaskManager getTaskManager() {
		VSPLocalTaskManager taskManager;
		// Creation is lazy and guarded. The local copy is returned so the caller gets a non-null
		// manager even if a stop disposes of it just after.
		synchronized (localGuard) {
			if (this.taskManager == null) {
				this.taskManager = createTaskManager();
			}
			taskManager = this.taskManager;
		}
		return taskManager;
	}

	/**
	 * Get the service local task manager, assuming any. Unlike the
	 * {@link #getTaskManager()} method, this method will <b>not</b> create a
	 * task manager for this service (and thus is protected from public access).
	 * Instead, the {@code null} value will be returned if one does not exist.
	 */
	protected VSPLocalTaskManager getTaskManagerNoCreate() {
		VSPLocalTaskManager taskManager;
		synchronized (localGuard) {
			taskManager = this.taskManager;
		}
		return taskManager;
	}

	/**
	 * Create a task manager for this service. The task manager is used to
	 * process all async {@code start}, {@code stop} and callback operations.
	 * This method can be overridden to create {@link VSPLocalTaskManager}
	 * instances of a custom type.
	 * 
	 * @see #stop(VSPTaskCallback)
	 */
	protected VSPLocalTaskManager createTaskManager() {
		String sid = getServiceID();
		// A null service ID selects the unnamed task manager constructor.
		if (sid == null) {
			return new VSPLocalTaskManager();
		}
		return new VSPLocalTaskManager(sid);
	}

	/**
	 * This method is called to allow task manager cleanup. Typically this
	 * method is called internally by the framework when the task manager is no
	 * longer needed (i.e. when the service is stopped). This method rarely (if
	 * ever) needs to be called directly.
	 */
	protected void disposeTaskManager() {
		if (taskManager != null) {
			taskManager.shutdown();
			taskManager = null;
		}
	}

	@Override
	public final VSPTaskHandle<Void> start(
			VSPTaskCallback<? super Void> callback) {
		// Set target state to indicate intent...
		setTargetState(VSPServiceRunState.STARTED);
		VSPTask<Void> task = new StartService();
		VSPTaskManager taskMgr = getTaskManager();
		return taskMgr.submit(task, callback);
	}

	/**
	 * Stop the configured service. This method will also shutdown the service
	 * task manager.
	 * 
	 * @param callback
	 */
	@Override
	public final VSPTaskHandle<Void> stop(
			VSPTaskCallback<? super Void> callback) {
		// Set target state to indicate intent...
		setTargetState(VSPServiceRunState.STOPPED);
		VSPTask<Void> task = new StopServiceAndDisposeTaskManager();
		VSPTaskManager taskMgr = getTaskManager();
		return taskMgr.submit(task, callback);
	}

	/**
	 * This method returns a void {@link VSPTask} callable. Subclasses should
	 * override this method with one provides the function for starting up the
	 * service. Subclasses should also take care to provide an appropriate
	 * progress scale for the completion of the startup task. The default
	 * implementation of this method does nothing.
	 * 
	 * The service is in the {@code STARTING} state when this task is called.
	 * The returned task will be inlined (called inline) when the service is
	 * started. Consequently, the returned task <i>should not be submitted to a
	 * service task manager</i> for execution. Submitting the returned task to a
	 * service task manager could cause resource contention between service
	 * start and stop operations and thus cause the service to lockup.
	 * 
	 * @return a void task used to perform the service startup. The default
	 *         implementation returns a "do nothing" task.
	 */
	protected VSPTask<Void> getStartupTask() {
		return new VSPDoNothingTask<Void>();
	}

	/**
	 * This method returns a void {@link VSPTask} callable. Subclasses should
	 * override this method with one provides the function for shutting down the
	 * service. Subclasses should also take care to provide an appropriate
	 * progress scale for the completion of the shutdown task. The default
	 * implementation of this method does nothing.
	 * 
	 * The service is in the {@code STOPPING} state when this task is called.
	 * The returned task will be inlined (called inline) when the service is
	 * stopped. Consequently, the returned task <i>should not be submitted to a
	 * service task manager</i> for execution. Submitting the returned task to a
	 * service task manager could cause resource contention between service
	 * start and stop operations and thus cause the service to lockup.
	 * 
	 * @return a void task used to perform the service shutdown. The default
	 *         implementation returns a "do nothing" task.
	 */
	protected VSPTask<Void> getShutdownTask() {
		return new VSPDoNothingTask<Void>();
	}

	/**
	 * Returns the live collection, not a copy. Changes through it affect notification.
	 */
	protected final Collection<VSPServiceListener> getServiceListenters() {
		return serviceListeners;
	}

	@Override
	public void addServiceListener(VSPServiceListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException(
					"Argument \"listener\" cannot be null");
		}
		serviceListeners.add(listener);
	}

	@Override
	public void removeServiceListener(VSPServiceListener listener) {
		serviceListeners.remove(listener);
	}

	protected String getLogMessagePrefix(String mtd) {
		StringBuilder sbuf = new StringBuilder();
		if (mtd != null) {
			sbuf.append(mtd);
			sbuf.append(" ");
		}
		// The prefix always contains "service=", so getLogMessage always brackets it. A null ID
		// prints as "null".
		sbuf.append("service=");
		sbuf.append(getServiceID());
		sbuf.append(" ");
		sbuf.append("thread=");
		sbuf.append(Thread.currentThread().getName());
		return sbuf.toString();
	}

	protected String getLogMessage(String mtd, String msg) {
		String prefix = getLogMessagePrefix(mtd);
		if (prefix != null && prefix.length() > 0) {
			return new StringBuilder("[").append(prefix)
					.append("]: ").append(msg)
					.toString();
		} else {
			// Reached only if an override of getLogMessagePrefix returns null or an empty string.
			return msg;
		}
	}

	/**
	 * Set the current run state of this service to the specified state.
	 * 
	 * @param s
	 */
	private void setCurrentState(VSPServiceRunState s) {
		String mtdName = "setCurrentState";
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(
					Level.FINEST,
					getLogMessage(
							mtdName,
							new StringBuilder("enter. old=")
									.append(currentState).append(" new=")
									.append(s).toString()));
		}
		// Set new/old state
		VSPServiceRunState oldState = currentState;
		VSPServiceRunState newState = s;
		currentState = s;
		// If state has changed, submit a "changed" notification event task
		if (!oldState.equals(newState)) {
			Runnable notificationTask = new FireRunStateChange(oldState,
					newState);
			// getTaskManager() creates a task manager if none exists, so a state change after
			// disposal brings a new one into being.
			getTaskManager().submitForNotification(notificationTask);
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, getLogMessage(mtdName, "exit"));
		}
	}

	/**
	 * Modify the target state of this service to the specified state.
	 * 
	 * @param s
	 */
	private void setTargetState(VSPServiceRunState s) {
		String mtdName = "setTargetState";
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(
					Level.FINEST,
					getLogMessage(
							mtdName,
							new StringBuilder("enter. old=")
									.append(targetState).append(" new=")
									.append(s).toString()));
		}
		// Set new state
		targetState = s;
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, getLogMessage(mtdName, "exit"));
		}
	}
}
