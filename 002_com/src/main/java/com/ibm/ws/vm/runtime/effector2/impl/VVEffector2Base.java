package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.vespa.util.task.VSPMutableTaskData;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskEvent;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.ws.vm.runtime.effecter.p2pimpl.NoPwProperties;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for effectors. Each call becomes a VVEffectorMethod handed to send(). It is tracked by its
 * id in fHandles until a response arrives, and every state change is reported to all registered
 * listeners.
 */
public abstract class VVEffector2Base
implements VVEffector2
{
	private static final Logger fsLog = Logger.getLogger(VVEffector2Base.class.getName(), null);
    /**
     * Static, so the counter is shared by every effector instance and task ids stay unique across
     * all of them in this process.
     */
    private static AtomicLong fsCounter = new AtomicLong();
    /**
     * Copy-on-write lets listeners be added or removed while an event loop is iterating. Adding
     * the same listener twice has no effect.
     */
    private Set<VSPTaskListener> fListeners = new CopyOnWriteArraySet<VSPTaskListener>();
    /**
     * HashMap is not thread-safe, so every access is synchronized on the map itself. Responses may
     * arrive on a different thread than the one that sent the call.
     */
    private Map<String, TaskHandle<?>> fHandles = new HashMap<String, TaskHandle<?>>();

	public void destroy()
	{
	}

	// --- task listeners

	public void addTaskListener(VSPTaskListener l)
	{
		fListeners.add(l);
	}

	public void removeTaskListener(VSPTaskListener l)
	{
		fListeners.remove(l);
	}

	// --- Methods that each adapter must provide
	
	public VSPTaskHandle<PropertyData> getPropertyDataForEndPoint(Properties props, VSPTaskCallback<? super PropertyData> callback)
	{
		// The entries are copied into a new NoPwProperties, so the caller's own Properties object
		// is neither sent nor changed.
		Properties p = new NoPwProperties();
		p.putAll(props);
		VVEffectorMethod method = new VVEffectorMethod("getPropertyDataForEndPoint", new Serializable[] {p});
		return sendMessage(method, callback);
	}

	// --- Communications-related methods

	/**
	 * Sends a method call and returns a handle tracking its asynchronous result.
	 * @param m the method call to send
	 * @param callback the callback notified of the result
	 * @return the task handle for the call
	 */
	public <T> VSPTaskHandle<T> sendMessage(VVEffectorMethod m, VSPTaskCallback<? super T> callback)
	{
		// The handle is stored under its id before send(). A response that arrives at once on
		// another thread can then still find it; registering after send() would let such a
		// response be ignored as unknown.
		m.setID(getUniqueId());
		// 1000 is the local progress scale that incoming progress is rescaled to in
		// processResponse.
		VSPMutableTaskData taskData = new VSPMutableTaskData(m.getID(), m.getMethodName(), 1000);
		TaskHandle<T> taskhandle = new TaskHandle<T>(taskData, callback);
		synchronized(fHandles)
		{
			fHandles.put(m.getID(), taskhandle);
		}
		// Any exception from a listener or from send() removes the handle and reports it as a task
		// error. The caller still gets the handle and never sees the exception thrown.
		try
		{
			VSPTaskData td = taskhandle.doStarted();
			VSPTaskEvent event = new VSPTaskEvent(this, td);
			for (VSPTaskListener l : fListeners)
				l.statusChanged(event);
			if (fsLog.isLoggable(Level.FINE))
				fsLog.log(Level.FINE, getClass().getName() + " sending " + m.toString(true));
			send(m);
		}
		catch (Exception e)
		{
			if (fsLog.isLoggable(Level.FINE))
				fsLog.log(Level.FINE, "Exception sending " + m.toString(true), e);
			postError(taskhandle, e);
		}
		return taskhandle;
	}

	/**
	 * Send a message, with asynchronous response.
	 * @param m a message to send
	 * @throws Exception if a transmission problem occurs
	 */
	protected abstract void send(VVEffectorMethod m) throws Exception;

	/**
	 * Process an incoming task response or progress notification message.
	 * @param resp the incoming message
	 */
	protected void processResponse(VVEffectorMethod resp)
	{
		if (fsLog.isLoggable(Level.FINE))
			fsLog.log(Level.FINE, getClass().getName() + " received " + resp);
		
		String id = resp.getID();
		// A response ends the task: the handle is removed, so a duplicate or late response for the
		// same id is logged and ignored. On success the result is the first parameter of the
		// message.
		if (resp.isResponse())
		{
			TaskHandle<Object> taskhandle = removeTaskHandle(id);
			if (taskhandle != null)
			{
				Throwable problem = resp.getException();
				if (problem != null)
				{
					VSPTaskData td = taskhandle.postError(problem);
					VSPTaskEvent event = new VSPTaskEvent(this, td, problem);
					for (VSPTaskListener l : fListeners)
						l.statusChanged(event);
				}
				else
				{
					Object result = null;
					result = resp.getParams()[0];
					VSPTaskData td = taskhandle.postResult(result);
					VSPTaskEvent event = new VSPTaskEvent(this, td);
					for (VSPTaskListener l : fListeners)
						l.statusChanged(event);
				}
			}
			else
			{
				if (fsLog.isLoggable(Level.FINEST))
					fsLog.log(Level.FINEST, "Received an unknown task ID, ignoring: " + resp);
			}
		}
		else if (resp.isProgress())
		{
			// Progress only looks the handle up; it stays tracked until the final response
			// arrives.
			TaskHandle<Object> taskhandle = getTaskHandleAsObject(id);
			if (taskhandle != null)
			{
				// Scale the progress value per local scale
				
				int remoteScale      = resp.getProgressScale();
				int remoteProgress   = resp.getProgress();
				int localScale       =  taskhandle.getTaskData().getProgressScale();
				// Converts to the local scale. For example, remote 25 of 50 with local scale 1000
				// gives 25 * 1000 / 50 = 500. Integer division truncates, so 1 of 3 gives 333.
				int localProgress    =  (remoteProgress * localScale) / remoteScale;
				
				VSPTaskData td = taskhandle.postProgress(localProgress, resp.getMessage());
				// When postProgress returns null, listeners are not told of this update.
				if (td != null)
				{
					VSPTaskEvent event = new VSPTaskEvent(this, td);
					for (VSPTaskListener l : fListeners)
						l.progressChanged(event);
				}
			}
			else
			{
				if (fsLog.isLoggable(Level.FINEST))
					fsLog.log(Level.FINEST, "Received an unknown task ID, ignoring: " + resp);
			}
		}
	}

	/**
	 * Returns the specified TaskHandle.
	 * @param id the task identifier
	 * @return the TaskHandle, or null if not tracked
	 */
	@SuppressWarnings("unchecked")
	private TaskHandle<?> getTaskHandle(String id)
	{
		TaskHandle<?> handle;
		synchronized(fHandles)
		{
			handle = fHandles.get(id);
		}
		return handle;
	}

	/**
	 * Returns the specified TaskHandle as an untyped TaskHandle. Useful for progress processing.
	 * @param id the task identifier
	 * @return the TaskHandle, or null if not tracked
	 */
	private TaskHandle<Object> getTaskHandleAsObject(String id)
	{
		// Unchecked cast, used only for progress, where the result type is never touched.
		return (TaskHandle<Object>) getTaskHandle(id); 
	}

	/**
	 * Removes the specified TaskHandle.
	 * @param taskhandle the handle to remove
	 * @return the removed TaskHandle, or null if not tracked
	 */
	@SuppressWarnings("unchecked")
	private <T> TaskHandle<T> removeTaskHandle(TaskHandle<T> taskhandle)
	{
		TaskHandle<T> handle;
		synchronized(fHandles)
		{
			handle = (TaskHandle<T>) fHandles.remove(taskhandle.getTaskData().getId());
		}
		return handle;
	}

	/**
	 * Removes the specified TaskHandle.
	 * @param id the task identifier of the handle to remove
	 * @return the removed TaskHandle, or null if not tracked
	 */
	@SuppressWarnings("unchecked")
	private <T> TaskHandle<T> removeTaskHandle(String id)
	{
		TaskHandle<T> handle;
		synchronized(fHandles)
		{
			handle = (TaskHandle<T>) fHandles.remove(id);
		}
		return handle;
	}

	/**
	 * Records an assynchronous task error, cleans up taskhandle, and sends the event on.
	 * @param taskhandle
	 */
	private <T> void postError(TaskHandle<T> taskhandle, Throwable error)
	{
		// Removed before posting the error, so a response that arrives later for this id is
		// ignored.
		removeTaskHandle(taskhandle);
		VSPTaskData td = taskhandle.postError(error);
		VSPTaskEvent ev = new VSPTaskEvent(this, td, error);
		for (VSPTaskListener l : fListeners)
			l.statusChanged(ev);
	}
	
	// --- Effector 2 Components


	private DatastoreFileSupport2 fDatastoreFileSupport2 = null;

	/**
	 * Created on first use and reused afterwards. Every component sends its calls through this
	 * effector.
	 */
	public DatastoreFileSupport2 getDatastoreFileSupport()
	{
		if(fDatastoreFileSupport2 == null) {
			fDatastoreFileSupport2 = new DatastoreFileSupport2Impl(this);
		}
		return fDatastoreFileSupport2;
	}


	private ILMTSupport2 fILMTSupport2 = null;

	public ILMTSupport2 getILMTSupport()
	{
		if(fILMTSupport2 == null) {
			fILMTSupport2 = new ILMTSupport2Impl(this);
		}
		return fILMTSupport2;
	}


	public VSPTaskHandle<Boolean> isSupported(String endpointId, VSPTaskCallback<? super Boolean> callback)
	{
		// The message name carries the VirtualApplianceSupport prefix, the same as the calls in
		// VirtualApplianceSupport2Impl.
		VVEffectorMethod method = new VVEffectorMethod("VirtualApplianceSupport.isSupported", new Serializable[] {endpointId});
		return sendMessage(method, callback);
	}


	private VirtualApplianceSupport2 fVirtualApplianceSupport2 = null;

	public VirtualApplianceSupport2 getVirtualApplianceSupport()
	{
		if(fVirtualApplianceSupport2 == null) {
			fVirtualApplianceSupport2 = new VirtualApplianceSupport2Impl(this);
		}
		return fVirtualApplianceSupport2;
	}


	private VmImageSupport2 fVmImageSupport2 = null;

	public VmImageSupport2 getVmImageSupport()
	{
		if(fVmImageSupport2 == null) {
			fVmImageSupport2 = new VmImageSupport2Impl(this);
		}
		return fVmImageSupport2;
	}


	private VmRuntimeControl2 fVmRuntimeControl2 = null;

	public VmRuntimeControl2 getVmRuntimeControl()
	{
		if(fVmRuntimeControl2 == null) {
			fVmRuntimeControl2 = new VmRuntimeControl2Impl(this);
		}
		return fVmRuntimeControl2;
	}


	private VmSnapshotSupport2 fVmSnapshotSupport2 = null;

	public VmSnapshotSupport2 getVmSnapshotSupport()
	{
		if(fVmSnapshotSupport2 == null) {
			fVmSnapshotSupport2 = new VmSnapshotSupport2Impl(this);
		}
		return fVmSnapshotSupport2;
	}

	// --- Helper methods

	/**
	 * Returns a unique task identifier.
	 * @return an identifier built from a counter and the current time
	 */
	private String getUniqueId()
	{
		// The counter makes ids unique within the process. The time part keeps ids apart from
		// those of a new process, where the counter starts again at 1. For example, counter 7 at
		// time 1000 gives "ID7_1000".
		long t = System.currentTimeMillis();
		long c = fsCounter.incrementAndGet();
		return "ID" + c + "_" + t;
	}
}
