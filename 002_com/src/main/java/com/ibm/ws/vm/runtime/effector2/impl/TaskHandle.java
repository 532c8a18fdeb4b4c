/*
 * Tracks one asynchronous effector task. The producer calls doStarted, postProgress and then
 * postResult or postError, and each of these updates the shared VSPMutableTaskData and notifies
 * the optional callback. Consumers block in get until a result or error is posted, and this
 * object's monitor guards the completion fields and wakes waiters through notifyAll.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.vespa.util.task.VSPMutableTaskData;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskStatus;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskHandle<V> implements VSPTaskHandle<V> {
	private VSPMutableTaskData fTaskData = null;
	private VSPTaskCallback<? super V> fCallback = null;
	private boolean fDone = false;
	private V fResult = null;
	private Throwable fError = null;
	private boolean fDoCancel = false;
	private boolean fCancelled = false;
	
	/**
	 * The callback gets a statusChanged straight away, so it sees the task before it has started.
	 */
	public TaskHandle(VSPMutableTaskData taskData, VSPTaskCallback<? super V> callback) {
		fTaskData = taskData;
		fCallback = callback;
		if (fCallback != null) {
			fCallback.statusChanged(fTaskData, fResult, fError); // call this with null results
		}
	}
	

	@Override
	public synchronized VSPTaskData getTaskData() {
		return fTaskData;
	}

	@Override
	public synchronized boolean cancel(boolean mayInterruptIfRunning) {
		// cancellation is not supported
		return false;
	}

	@Override
	public synchronized V get() throws InterruptedException, ExecutionException {
		// A loop rather than a single wait, so spurious wake-ups go back to waiting; only
		// postResult or postError set fDone.
		while (!fDone) {
			wait();
		}
		if (fCancelled) {
			throw new CancellationException();
		}
		if (fError != null) {
			throw new ExecutionException(fError);
		}
		return fResult;
	}

	@Override
	public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		// If the task is already done the result returns at once, even for a zero timeout. The
		// deadline is fixed once, so wake-ups do not stretch the total wait: with 2 SECONDS the
		// deadline is now plus 2,000,000,000 ns, and each pass waits only what remains.
		if (!fDone) {
			// Timeout is measured in nanoseconds, so a sub-millisecond timeout still ends the wait.
			long deadline = System.nanoTime() + unit.toNanos(timeout);
			while (!fDone) {
				long remaining = deadline - System.nanoTime();
				if (remaining <= 0) {
					throw new TimeoutException();
				}
				TimeUnit.NANOSECONDS.timedWait(this, remaining);
			}			
		}
		if (fCancelled) {
			throw new CancellationException();
		}
		if (fError != null) {
			throw new ExecutionException(fError);
		}
		return fResult;
	}

	@Override
	public synchronized boolean isCancelled() {
		return fDoCancel;
	}

	@Override	
	public synchronized boolean isDone() {
		return fDone;
	}


	/**
	 * fDone is set before the callback and notifyAll, so both see a finished task; the callback
	 * runs while the monitor is held.
	 */
	public synchronized VSPTaskData postResult(V result) {
		fResult = result;
		fDone = true;
		fTaskData.setStatus(VSPTaskStatus.COMPLETED, System.currentTimeMillis());
		if (fCallback != null) {
			fCallback.statusChanged(fTaskData, fResult, fError);
		}
		notifyAll();
		return fTaskData;
	}

	public synchronized VSPTaskData postError(Throwable error) {
		fError = error;
		fDone = true;
		fTaskData.setStatus(VSPTaskStatus.FAILED, System.currentTimeMillis());
		if (fCallback != null) {
			fCallback.statusChanged(fTaskData, fResult, fError);
		}
		notifyAll();
		return fTaskData;
	}
	
	/**
	 * Marks the task STARTED without setting fDone, so get keeps blocking.
	 */
	public synchronized VSPTaskData doStarted() {
		fTaskData.setStatus(VSPTaskStatus.STARTED, System.currentTimeMillis());
		if (fCallback != null) {
			fCallback.statusChanged(fTaskData, fResult, fError);
		}
		return fTaskData;
	}

	/**
	 * change non-status state, and invoke the progressChange method if needed
	 * @param progress
	 * @param message
	 * @return modified task data, null if no change
	 */
	public VSPTaskData postProgress(int progress, String message) {
		boolean doNotify = false;
		if (progress != fTaskData.getProgress()) {
			fTaskData.setProgress(progress);
			doNotify = true;
		}
		// Messages are compared with equals when both are non-null, otherwise by reference, so
		// null to "copying" counts as a change and null to null does not. Example: progress stays
		// 40 and the message goes from "a" to "b", which sets the message, fires progressChanged
		// and returns the task data.
		String oldMessage = fTaskData.getMessage();
		if (oldMessage != null && message != null) {
			if (!oldMessage.equals(message)) {
				fTaskData.setMessage(message);
				doNotify = true;
			}
		}
		else {
			if (oldMessage != message) {
				fTaskData.setMessage(message);
				doNotify = true;				
			}
		}
		
		if (doNotify && fCallback != null) {
			fCallback.progressChanged(fTaskData);
		}
		return doNotify ? fTaskData : null;
		
	}
	
}
