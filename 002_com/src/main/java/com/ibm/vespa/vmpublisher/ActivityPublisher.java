package com.ibm.vespa.vmpublisher;

import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

import java.io.IOException;
import java.util.Collection;
import java.util.Properties;

/**
 * <p>
 * ActivityPublisher updates IBM Virtualization Manager (VM) so that it monitors
 * the specified metrics and performs specified actions when a metric exceeds
 * its threshold. The metrics and actions are managed by Platform Managers (PMs)
 * in VM, and are controlled by ActivityPublisher. VM uses a thread pool to
 * manage the PMs, so be sure to allocate time to call the stop method to
 * terminate the threads when ActivityPublisher is no longer needed.
 * </p>
 * 
 * <p>
 * Managed Element Updates ActivityPublisher uses EndPoint instances to
 * represent specific IBM Virtualization Manager servers. Each EndPoint has its
 * own set of managed elements, which can be set, added, removed, retrieved, and
 * queried. Additionally, ActivityPublisher points to a default EndPoint, which
 * is used if one isn't specified in the updates.
 * </p>
 */
public interface ActivityPublisher {

    /**
     * Sets a NA on the default EndPoint with the given properties.
     * 
     * @param props
     *            the properties to set on the default EndPoint; must include an
     *            entry with a key of HOSTNAME and a value of the default
     *            endpoint's VM name
     */
    public void set(Properties props);

    /**
     * Configures the publisher: Shim.id.name entries describe the endpoints, PMFilter and
     * PMDNFilter entries the managed PMs, ShimFactory.type and VShim entries the shim factories;
     * any other entry is a global setting. May be called several times to add endpoints.
     *
     * @throws CreationException when a shim factory or an endpoint cannot be created
     */
    public void configureWithProperties(Properties props) throws CreationException;

    /**
     * Configures the publisher from the properties file of that name.
     */
    public void configureWithProperties(String propFilename) throws CreationException, IOException;

    /**
     * Adds the EndPoint described by the properties file of that name.
     */
    public void addEndPoint(String propFilename) throws CreationException, IOException;

    /**
     * Lets shims of the given type be created by the named factory.
     */
    public void addShimFactory(String type, String factoryClassName)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException;

    /**
     * Returns a new object through which the collected data is published.
     */
    public ActivityPublisherImpl.PublishObject getPublishObject();
    
    /**
     * Add an EndPoint.  
     * 
     * @param EndPointProperties
     *        the properties to create an EndPoint; Must include an 
     *        entry with a key of HOSTNAME and a value of that EndPoint's
     *        VM name.
     *        
     * @throws CreationException when unable to create an EndPoint for some reason. 
     *
     */
    public void addEndPoint(Properties EndPointProperties) throws CreationException;

    /**
     * Removes an EndPoint.
     * 
     * @param properties
     *            The properties of the EndPoint to remove; must include an
     *            entry with a key of HOSTNAME and a value of the vmName of the
     *            endpoint to remove; This removes all VMs, including PMDNs,
     *            from this EndPoint.
     */
    public void removeEndPoint(Properties properties);

    /**
     * Removes the EndPoint with the given vmName.
     * 
     * @param vmName
     *            The vmName of the EndPoint to remove; This removes all VMs,
     *            including PMDNs, from this EndPoint.
     */
    public void removeEndPoint(String vmName);

    /**
     * Removes all of the EndPoints.
     * 
     */
    public void removeAllEndPoints();

    /**
     * Adds PMs to the default EndPoint.
     * 
     * @param PMNames
     *            A collection of PM names.
     * 
     * @throws IllegalArgumentException
     *             when a PM name fails validation
     */
    public void addManagedPMs(Collection<String> PMNames);

    /**
     * Removes PMs from the default EndPoint.
     * 
     * @param PMNames
     *            A collection of PM names.
     */
    public void removeManagedPMs(Collection<String> PMNames);

    /**
     * Returns a collection of PM names, NOT including PMDNs, of PMs on the
     * default EndPoint.
     * 
     * @return the collection of PMs on the default EndPoint
     */
    public Collection<String> getManagedPMs();

    /**
     * Returns true if the default EndPoint manages a PM with the specified name
     * 
     * @param PMName
     *            The name of the PM
     * 
     * @return true if the default EndPoint is managing the specified PM
     */
    public boolean isManaged(String PMName);

    /**
     * Adds PMDNs to the default EndPoint.
     * @param PMDNNames Collection of PMDNs, by PMDN name, to create.
     */
    public void addManagedPMDNs(Collection<String> PMDNNames);

    /**
     * Removes PMDNs from the default EndPoint.
     * @param PMDNNames Collection of PMDNs, by PMDN name, to delete.
     */
    public void removeManagedPMDNs(Collection<String> PMDNNames);

    /**
     * Returns the collection containing names of all PMDNs currently managed by the default EndPoint.
     * @return a collection containing all PMDNs currently managed.
     */
    public Collection<String> getManagedPMDNs();

    /**
     * True if PMDN is managed by the default EndPoint.
     * @param PMDNName the name of the PMDN
     * @return true or false
     */
    public boolean isManagedPMDN(String PMDNName);

    /**
     * Returns the effector associated with the default EndPoint. The effector
     * can be used to register EffectorHandlers that receive notification after
     * the effector action executes.
     * 
     * @return the effector associated with this publisher.
     */
    public VVEffector2 getEffector();

    /**
     * Stops and terminates the threads managed by VM, freeing up time to shut
     * down an ActivityPublisher. If the stop method is not called, VM will
     * retry managing any unregistered EndPoints which will consume time.
     */
    public void stop();

    /**
     * Immediately attempts to reconnect any failed VM EndPoints.
     * 
     */
    public void reattemptFailedConnections();

    /**
     * Register a task listener with the ActivityPublisher.
     * @param listener the listener to register
     */
    public void addTaskListener(VSPTaskListener listener);

    /**
     * Remove a task listener.
     * @param listener the listener to remove
     */
    public void removeTaskListener(VSPTaskListener listener);
}
