package com.ibm.vespa.util.service;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskManager;

/**
 * Interface for task based services.
 */
public interface VSPService {

	/**
	 * Get the user identifier of this service or {@code null}. The user
	 * identifier can be used by subclasses or external components.
	 * 
	 * @return the user identifier of this service, or {@code null} if the
	 *         service currently has no user identifier.
	 * 
	 * @see #setServiceID(String)
	 */
	public String getServiceID();

	/**
	 * Set user the user identifier associated with this service. It is
	 * recommended that the user identifier be set prior to starting the
	 * service, and (preferrably) not changed after the service has started.
	 * 
	 * @param id
	 *            the id to set.
	 * @throws IllegalStateException
	 *             if the state of the service is not new.
	 * @see #getServiceID()
	 */
	public void setServiceID(String id);

	/**
	 * Get the current run state of this service.
	 * 
	 * @return the current run state.
	 */
	public VSPServiceRunState getRunState();

	/**
	 * Get the task manager used by this service.
	 * 
	 * @return the configured task manager.
	 */
	public VSPTaskManager getTaskManager();

	/**
	 * Start this service. The start task is submitted to the task manager.
	 * 
	 * Whenever a change in run state occurs, any registered service listeners
	 * should be notified of the change in state.
	 * 
	 * @param callback
	 *            the task callback to use for notification when the task starts
	 *            or completes or is cancelled.
	 * @return a handle to the task used to start the service.
	 */
	public VSPTaskHandle<Void> start(VSPTaskCallback<? super Void> callback);

	/**
	 * Stop this service, freeing related resources, and moving to the STOPPED
	 * state. The stop task is submitted to the task manager.
	 * 
	 * Whenever a change in run state occurs, any registered service listeners
	 * should be notified of the change in state.
	 * 
	 * @param callback
	 *            the task callback to use for notification when the task starts
	 *            or completes or is cancelled.
	 * @return a handle to the task used to stop the service.
	 */
	public VSPTaskHandle<Void> stop(VSPTaskCallback<? super Void> callback);

	/**
	 * Add a new {@link VSPServiceListener} to this service. If the specified
	 * service listener is already attached, then the listener should not be
	 * re-attached (i.e. should appear only once in the list).
	 * 
	 * @param listener
	 *            the new service listener to register with the service. An
	 *            {@code IllegalArgumentException} should be thrown if listener
	 *            is null.
	 * 
	 * @see #removeServiceListener(VSPServiceListener)
	 */
	public void addServiceListener(VSPServiceListener listener);

	/**
	 * Remove a {@link VSPServiceListener} from this service. Only attached
	 * listeners can be removed.
	 * 
	 * @param listener
	 *            the service listener to remove from the service. If null,
	 *            then no affect.
	 * 
	 * @see #addServiceListener(VSPServiceListener)
	 */
	public void removeServiceListener(VSPServiceListener listener);

}
