package com.ibm.vespa.vmpublisher.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manages the list of endpoints, represented as input Properties on the configureWithProperties(...) method
 */
public abstract class EndpointManager {

    /**
     * a standard logger variable
     */
    private static final Logger fsLog = Logger.getLogger(EndpointManager.class.getName(), null);
    /**
     * clients of the endpoint manager should be sent notification of what endpoints have been added (after the action)
     */
    private Collection<ChangeListener> fListeners = new ArrayList<ChangeListener>();

    /**
     * an Interface type for change listeners to add(...) and remove(...)
     *
     */
    public interface ChangeListener {

        /**
         * Notify clients that the provided properties have been added to the manager
         *
         * @param p properties representing endpoint id and type
         * @throws Exception if an error occurs with the listener
         */
        void add(Properties p) throws Exception;

        /**
         * Notify clients that the provided properties have been removed from the manager
         *
         * @param p properties representing endpoint id and type
         * @throws Exception if an error occurs; note that what happens is explicitly defined by the manager type!
         */
        void remove(Properties p) throws Exception;
    }

    /**
     * Set the list of endpoints to add / set / update (implementation-dependent).
     * No effect on endpoints not in the list.
     * May notify change listeners.
     *
     * @param fromClient properties (at least id, type)
     * @throws Exception
     */
    public void addEndpoint(Properties fromClient) throws Exception {
        // null means only the registered listeners are notified.
        addEndpoint(fromClient, null);
    }

    /**
     * Add the given endpoint; the optional listener is notified in addition to the registered listeners.
     *
     * @param fromClient properties (at least id, type)
     * @param changeListener optional additional listener, may be null
     * @throws Exception if an error occurs with the listener
     */
    public abstract void addEndpoint(Properties fromClient, EndpointManager.ChangeListener changeListener) throws Exception;

    /**
     * Tell the manager of endpoints to stop managing the given endpoint id.
     *
     * @param otherID identifies the endpoint to forget
     * @throws Exception
     */
    public void removeEndpoint(String otherID) throws Exception {
        removeEndpoint(otherID, null);
    }

    /**
     * Tell the manager of endpoints to stop managing the given endpoint id.
     *
     * @param otherID identifies the endpoint to forget
     * @param changeListener a listener for notification data after the change; it is notified in addition to the registered listeners
     * @throws Exception if an error occurs with the listener
     */
    public abstract void removeEndpoint(String otherID, ChangeListener changeListener) throws Exception;
    
    /**
     * Return a list of other managed endpoints that share ID space
     * 
     * @param otherId
     * @return the ids of the other endpoints
     */
    public abstract Collection<String> getOtherIds(String otherId);

    /**
     * (Push) Add a change listener
     *
     * @param l the listener
     */
    public void addListener(ChangeListener l) {
        // fListeners is guarded by its own monitor rather than by the manager instance.
        synchronized (fListeners) {
            fListeners.add(l);
        }
    }

    /**
     * (Push) Remove a change listener
     *
     * @param l the listener
     */
    public void removeListener(ChangeListener l) {
        synchronized (fListeners) {
            fListeners.remove(l);
        }
    }

    /**
     * Notify the listeners of an addition that occurred (to be called after the addition)
     *
     * @param p Properties to pass to listeners (e.g. id of endpoints affected)
     * @param l optional additional listener to notify specially
     * @throws Exception the last error thrown by a listener
     */
    protected void notifyAdd(Properties p, ChangeListener l) throws Exception {
        // The listeners are copied under the lock and then called outside it. A listener may
        // therefore add or remove listeners, or call back into the manager, without changing this
        // loop or holding fListeners. The extra listener is notified before the registered ones.
        Collection<ChangeListener> listeners = new ArrayList<ChangeListener>();
        if (l != null) {
            listeners.add(l);
        }
        synchronized (fListeners) {
            listeners.addAll(fListeners);
        }
        Exception error = null;
        // Every listener is called even if an earlier one fails. Failures are logged only at FINE,
        // and only the last exception is rethrown. For example, if the first and third of three
        // listeners fail, the caller sees the third exception.
        for (ChangeListener cl : listeners) {
            try {
                cl.add(p);
            } catch (Exception e) {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Exception", e);
                }
                error = e;
            }
        }
        if (error != null) {
            throw error;
        }
    }

    /**
     * Notify the listeners of a removal that occurred (to be called after removal)
     *
     * @param p Properties to pass to listeners (e.g. id of endpoints affected)
     * @param l optional additional listener to notify specially
     * @throws Exception the last error thrown by a listener
     */
    protected void notifyRemove(Properties p, ChangeListener l) throws Exception {
        Collection<ChangeListener> listeners = new ArrayList<ChangeListener>();
        if (l != null) {
            listeners.add(l);
        }
        synchronized (fListeners) {
            listeners.addAll(fListeners);
        }
        Exception error = null;
        // As in notifyAdd, every listener runs, and only the last failure reaches the caller.
        for (ChangeListener cl : listeners) {
            try {
                cl.remove(p);
            } catch (Exception e) {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Exception", e);
                }
                error = e;
            }
        }
        if (error != null) {
            throw error;
        }
    }

    /**
     * This method is intended for debugging and may not be implemented.
     * Traces the entire content of the manager.
     */
    public abstract void traceState();
}
