package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.EntityData;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.vespa.util.task.VSPAbstractTask;
import com.ibm.vespa.util.task.VSPLocalTaskManager;
import com.ibm.vespa.util.task.VSPProgressJoin;
import com.ibm.vespa.util.task.VSPProgressJoinTaskCallback;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskEvent;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.util.task.VSPTaskManager;
import com.ibm.vespa.vmpublisher.ActivityPublisher;
import com.ibm.vespa.vmpublisher.CreationException;
import com.ibm.vespa.vmpublisher.util.Utilities;
import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;
import com.ibm.ws.vm.runtime.transfer.ExtraRuntimeProperties;
import com.ibm.ws.vm.runtime.transfer.ManagementEndpointTransferData;
import com.ibm.ws.vm.runtime.transfer.VMStorageUsage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Publishes data from the shims and also acts as a task listener: events from its own task
 * managers and from the shims are forwarded to the listeners registered here. It is registered on
 * every shim only while it has at least one listener of its own.
 */
public class ActivityPublisherImpl implements ActivityPublisher, VSPTaskListener {

    static final Logger fsLog = Logger.getLogger(ActivityPublisherImpl.class.getName(), null);

    /**
     * selects the simple endpoint manager instead of the default implementation
     */
    private static boolean fsUseSimpleEndpointManager = false;
    /**
     * Instance of the high level manager for endpoints;
     * additions and removals it reports are applied through fChangeListener
     */
    private EndpointManager fEndpointManager = fsUseSimpleEndpointManager ? new EndpointManagerSimple() : new EndpointManagerImpl();
    /**
     * a listener responding to changes to the endpoints reported by the endpoint manager;
     * private add/remove methods carry out the actual effect
     */
    private EndpointManager.ChangeListener fChangeListener = null;
    /**
     * the property to use for setting the key store to tell SSL where to find certs
     */
    public static final String JVM_KEYSTORE_PROPERTY = "javax.net.ssl.trustStore";

    /**
     * Property from managed element map with the type
     */
    public static final String fsPropType = "type";
    /**
     * Property from managed element map with the id
     */
    public static final String fsServiceName = "id";

    /**
     * This must be declared before the two fields below, because field initializers run in order
     * and those fields read from it.
     */
    private GlobalConfiguration fConfiguration = new GlobalConfiguration();
    Configuration.LongProperty fConfigInterval = fConfiguration.getConfigInterval();
    Configuration.BooleanProperty fUseFileLockFix = fConfiguration.getUseFileLockFix();

    ShimMap fShims = new ShimMap();

    private FilterList fPMIdFilter = new FilterList("Id");
    private FilterList fPMDnFilter = new FilterList("Dn");

    private PublishFactory fPublishFactory = null;

    /**
     * the effector for this module, created on first use
     */
    private VVEffector2 fEffector = null;

    /**
     * Copy-on-write lets the event methods iterate without synchronization. Adding the same
     * listener twice has no effect.
     */
    private Collection<VSPTaskListener> fTaskListeners = new CopyOnWriteArraySet<VSPTaskListener>();

    private VSPTaskManager fTaskManager = new VSPLocalTaskManager("ActivityPublisher");

    private SingleThreadTaskManager
            fForFileLockProblem = new SingleThreadTaskManager("Filelock");

    @Override
    public void addShimFactory(String type, String factoryClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        fShims.getShimFactory().addType(factoryClassName, type);
    }

    /**
     * Create and configure an ActivityPublisher.
     * Initialize the task manager TaskListener so that this class can pass on all task status changes to
     * its own TaskListeners.
     * Register a change listener with the endpoint manager.
     */
    public ActivityPublisherImpl() {
        // Events from both task managers are forwarded to this object's listeners. stop() removes
        // these registrations.
        fTaskManager.addTaskListener(this);
        fForFileLockProblem.addTaskListener(this);

        // Endpoint manager notifications are carried out by the private methods. An exception from
        // add reaches notifyAdd, which rethrows it to addEndPoint.
        fChangeListener = new EndpointManager.ChangeListener() {

            @Override
            public void remove(Properties p) {
                removeEndPointPrivate(p);
            }

            @Override
            public void add(Properties p) throws Exception {
                addEndPointPrivate(p);
            }
        };
        fEndpointManager.addListener(fChangeListener);
    }

    // Patterns for properties in file
    private static final Pattern fsPatternShimPropertyName = Pattern.compile("Shim\\.(.+)\\.([^.]*)");
    private static final Pattern fsPatternPMFilterPropName = Pattern.compile("PMFilter(?:\\.(.*))?");
    private static final Pattern fsPatternPMDNFilterPropName = Pattern.compile("PMDNFilter(?:\\.(.*))?");
    private static final Pattern fsPatternShimFactory = Pattern.compile("ShimFactory\\.(.+)");
    private static final Pattern fsPatternVShim = Pattern.compile("VShim(?:\\.(.*))?");

    /**
     * May be called several times to add endpoints
     *
     * @param props
     * @throws CreationException
     */
    public void configureWithProperties(Properties props) throws CreationException {
        Properties global = new Properties();
        Map<String, Properties> endpoints = new HashMap<String, Properties>();
        Collection<String> pmfilter = new HashSet<String>();
        Collection<String> pmdnfilter = new HashSet<String>();

        // Each key is tested against the patterns in a fixed order, and the first match wins. Keys
        // that match none of them become global configuration. Nothing collected in the loop is
        // applied until the loop ends.
        for (Map.Entry<Object, Object> e : props.entrySet()) {
            String key = e.getKey().toString();
            String val = e.getValue().toString();

            // Handle the shim end point data
            // Shim.sharedEndPointid.property
            Matcher m = fsPatternShimPropertyName.matcher(key);
            if (m.matches()) {
                // The id group is greedy and the name group cannot contain a dot. So
                // "Shim.a.b.port" gives id "a.b" and name "port".
                String id = m.group(1);
                String name = m.group(2);

                Properties ep = endpoints.get(id);
                if (ep == null) {
                    ep = new Properties();
                    endpoints.put(id, ep);
                }

                ep.setProperty(name, val);
                continue;
            }
            Matcher mpf = fsPatternPMFilterPropName.matcher(key);
            if (mpf.matches()) {
                // Only the value is used; the key suffix just keeps keys distinct. Duplicate
                // values collapse in the set.
                pmfilter.add(val);
                continue;
            }
            Matcher mpdf = fsPatternPMDNFilterPropName.matcher(key);
            if (mpdf.matches()) {
                pmdnfilter.add(val);
                continue;
            }
            Matcher mvs = fsPatternVShim.matcher(key);
            if (mvs.matches()) {
                try {
                    // A VShim factory that fails aborts the whole call with CreationException.
                    // Filters, global settings and endpoints from this call are then not applied.
                    // Factories added earlier in the loop stay added.
                    fShims.getShimFactory().addFactory(val);
                } catch (Exception ex) {
                    throw new CreationException(
                            "Unable to create factory for " + val, ex);
                }

                continue;
            }
            // Handle the shim factory definitions
            // ShimFactory.type=impl
            Matcher msf = fsPatternShimFactory.matcher(key);
            if (msf.matches()) {
                String type = msf.group(1);
                try {
                    // Unlike VShim, a bad ShimFactory entry is not fatal. It is only logged at
                    // FINE, and the remaining keys are still processed.
                    addShimFactory(type, val);
                } catch (Exception ex) {
                    if (fsLog.isLoggable(Level.FINE)) {
                        fsLog.log(
                                Level.FINE,
                                "Error trying to add ShimFactory type "
                                + type + " " + val, ex);
                    }
                }

                continue;
            }
            global.setProperty(key, val);
        }

        // Filters are only ever added here, so repeated calls accumulate PM ids and DNs.
        if (pmfilter.size() > 0) {
            addManagedPMs(pmfilter);
        }
        if (pmdnfilter.size() > 0) {
            addManagedPMDNs(pmdnfilter);
        }

        // Give the global properties to the global configuration first
        set(global);

        // Endpoints are added after set(global), so shims are created with the updated
        // configuration and trust store. HashMap order means endpoints are added in no fixed
        // order. A failure stops the loop, and endpoints already added remain.
        for (Map.Entry<String, Properties> e : endpoints.entrySet()) {
            String key = e.getKey();
            Properties ep = e.getValue();
            // The id always comes from the key, replacing any id property given in that group. For
            // example, "Shim.a.id=z" still yields id "a".
            ep.put(fsServiceName, key);
            addEndPoint(ep);
        }
    }

    public void configureWithProperties(String propfilename)
            throws CreationException, IOException {
        // File input
        InputStream r = new FileInputStream(propfilename);
        try {
            Properties props = new Properties();
            props.load(r);

            configureWithProperties(props);
        } finally {
            r.close();
        }
    }

    public void set(Properties props) {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE,
                    "Setting global configuration " + Utilities.toStringNoPW(props));
        }
        fConfiguration.set(props);

        // This runs after fConfiguration.set so that the newly set keystore value is the one
        // applied.
        setKeyStore();
    }

    /**
     * If the keystore property is set, set the trust store to the property in the key store
     */
    private void setKeyStore() {
        String keystore = fConfiguration.getKeyStore().getValue();
        setKeyStore(keystore);
    }

    /**
     * Set the system property for the keystore used by SSL. If null, the system property will not be changed.
     *
     * @param keystore
     */
    public static void setKeyStore(String keystore) {
        if (keystore != null) {
            // This is a JVM-wide system property, so it affects every SSL connection in the
            // process, not just this publisher.
            System.setProperty(JVM_KEYSTORE_PROPERTY, keystore);
        }
    }

    public void addEndPoint(String propFilename) throws CreationException, IOException {
        InputStream r = new FileInputStream(propFilename);
        try {
            Properties props = new Properties();
            props.load(r);

            addEndPoint(props);
        } finally {
            r.close();
        }
    }

    /**
     * If the endpoint to be added already exists, defer to ShimData to decide if anything needs to be updated.
     */
    public synchronized void addEndPointOld(Properties props)
            throws CreationException {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Adding end point " + Utilities.toStringNoPW(props));
        }
        String type = props.getProperty(fsPropType);
        // Unlike addEndPointPrivate, this registers this object on a new wrapper whether or not it
        // has listeners.
        if (type.equals("**Ignore**"))
            return;

        String serviceName = props.getProperty(fsServiceName);

        ShimData sd = fShims.getWrappersByTypeAndService(type, serviceName);
        boolean addListener = false;

        if (sd == null) {
            sd = new ShimData(type, fShims, fConfiguration, this);
            fShims.addWrapper(sd);
            addListener = true;
        }

        sd.add(serviceName, props);
        if (addListener) {
            sd.addTaskListener(this);
        }
    }

    @Override
    public synchronized void addEndPoint(Properties fromClient) throws CreationException {
        try {
            // The manager reports the addition back through fChangeListener, which runs
            // addEndPointPrivate on this same thread. The synchronized methods simply re-enter the
            // lock. Any failure, including a listener failure, is wrapped in CreationException.
            fEndpointManager.addEndpoint(fromClient);
        } catch (Exception e) {
            throw new CreationException(e);
        }
    }

    synchronized void addEndPointPrivate(Properties props) throws CreationException {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Adding end point " + Utilities.toStringNoPW(props));
        }
        String type = props.getProperty(fsPropType);
        // A type must be present; with no type this call throws NullPointerException. "**Ignore**"
        // entries are dropped without creating a shim.
        if (type.equals("**Ignore**"))
            return;

        String serviceName = props.getProperty(fsServiceName);

        Collection<ShimData> shims = fShims.getWrappersByType(type);
        ShimData sd = null;
        boolean addListener = false;

        // All endpoints of one type share a single ShimData. When more than one wrapper of that
        // type exists, the first one returned gets the new service.
        if (shims.size() == 0) {
            sd = new ShimData(type, fShims, fConfiguration, this);
            fShims.addWrapper(sd);
            // This keeps the rule that this object listens on a wrapper only while fTaskListeners
            // is non-empty. If there are no listeners yet, addTaskListener attaches it to every
            // wrapper later.
            addListener = !(fTaskListeners.isEmpty());
        } else {
            // Use the first found
            sd = shims.iterator().next();
        }

        sd.add(serviceName, props);
        if (addListener) {
            sd.addTaskListener(this);
        }
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE,
                    "Done adding end point " + Utilities.toStringNoPW(props));
        }
    }

    public ShimData queryShim(Properties props) throws CreationException {
        String type = props.getProperty(fsPropType);
        String serviceName = props.getProperty(fsServiceName);

        return fShims.getWrappersByTypeAndService(type, serviceName);
    }

    public ShimWrapper createShim(Properties props) throws CreationException {
        String type = props.getProperty(fsPropType);
        String serviceName = props.getProperty(fsServiceName);

        // The wrapper is not added to fShims, so no lookups find it. The caller owns it and must
        // stop it.
        ShimWrapper sd = new ShimWrapper(type, fShims, fConfiguration);
        sd.add(serviceName, props);
        return sd;
    }

    public synchronized void removeEndPoint(Properties props) {
        try {
            // Only the id is used. Without an id nothing is removed, and no error is raised.
            String id = props.getProperty("id");
            if (id != null) {
                fEndpointManager.removeEndpoint(id);
            }
        } catch (Exception e) {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "Exception removing endpoint: " + props, e);
            }
        }
    }

    void removeEndPointPrivate(Properties props) {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Removing shim endpoint " + props);
        }

        String type = props.getProperty(fsPropType);
        String serviceName = props.getProperty(fsServiceName);

        ShimData sd = fShims.getWrappersByTypeAndService(type, serviceName);
        // An unknown type and service pair is a no-op.
        if (sd != null) {
            removeService(sd, serviceName);
        }
    }

    public void removeEndPoint(String serviceName) {
        try {
            fEndpointManager.removeEndpoint(serviceName);
        } catch (Exception e) {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "Exception removing endpoint: " + serviceName, e);
            }
        }
    }

    private synchronized void removeService(ShimData sw, String serviceName) {
        // remove returns true when the wrapper has no services left. Only then is the wrapper
        // dropped.
        if (sw.remove(serviceName)) {
            // No more things in the wrapper, so
            // remove it from the list.
            removeWrapper(sw);
        }
    }

    private synchronized void removeWrapper(ShimData sw) {
        // This mirrors addEndPointPrivate: a wrapper carries this listener only while there are
        // external listeners.
        if (!(fTaskListeners.isEmpty())) {
            sw.removeTaskListener(this);
        }
        fShims.removeWrapper(sw);
    }

    // PublishObject support

    public void setPublishFactory(PublishFactory pf) {
        fPublishFactory = pf;
    }

    public final PublishObject getPublishObject() {
        // setPublishFactory must have been called before this, because no default factory is set.
        PublishObject po = fPublishFactory.create();
        return po;
    }

    public void addManagedPMs(Collection<String> pms) {
        fPMIdFilter.addManagedPMs(pms);
    }

    public void removeManagedPMs(Collection<String> pms) {
        fPMIdFilter.removeManagedPMs(pms);
    }

    public Collection<String> getManagedPMs() {
        return fPMIdFilter.getManagedPMs();
    }

    public boolean isManaged(String pmid) {
        return fPMIdFilter.isManaged(pmid);
    }

    public void addManagedPMDNs(Collection<String> pmdns) {
        fPMDnFilter.addManagedPMs(pmdns);
    }

    public void removeManagedPMDNs(Collection<String> pmdns) {
        fPMDnFilter.removeManagedPMs(pmdns);
    }

    public Collection<String> getManagedPMDNs() {
        return fPMDnFilter.getManagedPMs();
    }

    public boolean isManagedPMDN(String pmdn) {
        return fPMDnFilter.isManaged(pmdn);
    }

    public VVEffector2 getEffector() {
        // The effector is created once, then the same instance is returned on later calls.
        if (fEffector == null) {
            fEffector = new EffectorImpl(this);
        }

        return fEffector;
    }

    // TASK LISTENER
    /*
     * Add a task listener
     */
    @Override
    public synchronized void addTaskListener(VSPTaskListener listener) {
        // The check happens before the add, so only the first listener attaches this object to the
        // existing wrappers.
        boolean addListenersToShim = fTaskListeners.isEmpty();

        fTaskListeners.add(listener);

        if (addListenersToShim) {
            // Iterate through all the groups and add them.

            for (ShimData sd : fShims.getAllWrappers()) {
                sd.addTaskListener(this);
            }
        }
    }

    /*
     * Remove an existing task listener
     */
    @Override
    public synchronized void removeTaskListener(VSPTaskListener listener) {
        fTaskListeners.remove(listener);

        // Removing the last listener detaches this object from every wrapper, so shims stop
        // sending events nobody receives.
        if (fTaskListeners.isEmpty()) {
            // Iterate through all the groups and remove ourselves.
            for (ShimData sd : fShims.getAllWrappers()) {
                sd.removeTaskListener(this);
            }
        }
    }

    /*
     * Pass on an event to all the listeners registered with this class.
     */
    @Override
    public void statusChanged(VSPTaskEvent data) {
        // No lock is taken; the copy-on-write set allows iteration while listeners change. An
        // exception from one listener propagates and skips the listeners after it.
        for (VSPTaskListener l : fTaskListeners) {
            l.statusChanged(data);
        }
    }

    /*
     * Pass on an event to all the listeners registered with this class.
     */
    @Override
    public void progressChanged(VSPTaskEvent data) {
        for (VSPTaskListener l : fTaskListeners) {
            l.progressChanged(data);
        }
    }

    /*
     * Retrieve the group associated with the end point.
     */
    public ShimData getShimFromEndPoint(String epid) {
        return fShims.getWrapperForEndPoint(epid);
    }

    /*
     * Retrieve the group associated with the data store.
     */
    public ShimData getShimFromDataStore(String dsid) {
        return fShims.getWrapperForDataStore(dsid);
    }

    /*
     * Retrieve the group associated with the VM.
     */
    public ShimData getShimFromVM(String vmid) {
        return fShims.getWrapperForVM(vmid);
    }

    /*
     * Retrieve the group associated with the physical machine.
     */
    public ShimData getShimFromPM(String pmid) {
        return fShims.getWrapperForPM(pmid);
    }

    /*
     * Retrieve the group associated with an id of unknown kind.
     */
    public ShimData getShimFromUnknown(String id) {
        return fShims.getWrapperForUnknown(id);
    }

    ShimMap getShimMap() {
        return fShims;
    }

    public void stop() {
        // The change listener is detached first, so no endpoint callbacks arrive while the shims
        // are stopping. The task managers are shut down last.
        if (fChangeListener != null) {
            fEndpointManager.removeListener(fChangeListener);
        }
        fChangeListener = null;
        fTaskManager.removeTaskListener(this);
        fForFileLockProblem.removeTaskListener(this);

        // Each wrapper is detached before it is stopped, so its final events are not forwarded.
        for (ShimData sd : fShims.stop()) {
            sd.removeTaskListener(this);

            sd.stop();
        }

        fTaskManager.shutdown();
        fForFileLockProblem.shutdown();
    }

    public VSPTaskHandle<PropertyData> getPropertyDataForEndpoint(final Properties props, VSPTaskCallback<? super PropertyData> callback) {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "In ActivityPublisherImpl.getPropertyDataForEndpoint(" + props + ")");
        }
        VSPAbstractTask<PropertyData> callable = new VSPAbstractTask<PropertyData>("getPropertyDataForEndpoint", 1000) {

            @Override
            public PropertyData call() throws Exception {
                setProgress(0);
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Starting on getPropertyDataForEndpoint(" + props + ")");
                }
                // This is a temporary shim outside fShims. The finally block stops it whether the
                // query succeeds or fails.
                ShimWrapper sw = createShim(props);
                setProgress(5);
                VSPProgressJoin join = new VSPProgressJoin(5) {

                    @Override
                    protected void newProgress(Object clientTaskId, int current, String msg) {
                        // Progress and messages from the shim's sub-task become this task's
                        // progress and message.
                        setProgress(current);
                        setMessage(msg);
                    }
                };
                String endpointId = props.getProperty(fsServiceName);
                try {
                    VSPProgressJoinTaskCallback<PropertyData> pjtc = new VSPProgressJoinTaskCallback<PropertyData>();

                    join.addTask(pjtc, 1, 1000);

                    VSPTaskHandle<PropertyData> taskHandle = sw.getPropertyDataForEndpoint(endpointId, pjtc);
                    // This blocks the worker thread until the shim's task finishes, and any
                    // failure propagates out of call().
                    PropertyData r = taskHandle.get();

                    return r;
                } finally {
                    sw.stop();
                }
            }
        };
        return fTaskManager.submit(callable, callback);
    }

    public GlobalConfiguration getConfiguration() {
        return fConfiguration;
    }

    /**
     * Grab all the vmimage types for all shims.
     */
    public VSPTaskHandle<Collection<VmImageData>> getVmImageData(VSPTaskCallback<? super java.util.Collection<VmImageData>> callback) throws VVEffectorException {
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "In ActivityPublisherImpl.getVmImageData()");
        }
        VSPAbstractTask<Collection<VmImageData>> callable = new VSPAbstractTask<Collection<VmImageData>>("getVmImageData", 1000) {

            @Override
            public Collection<VmImageData> call() throws Exception {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Starting on getVmImageData()");
                }

                Collection<ShimData> wrappers = fShims.getAllWrappers();

                Collection<VSPTaskHandle<Collection<VmImageData>>> fromShim = new ArrayList<VSPTaskHandle<Collection<VmImageData>>>();

                // All shims are asked before any result is awaited, so the requests can run at the
                // same time.
                for (ShimData wrapper : wrappers) {
                    VmImageSupport2 support = wrapper.getVmImageSupport();

                    fromShim.add(support.getVmImageData(null));
                }

                setProgress(1);
                Collection<VmImageData> ret = new ArrayList<VmImageData>();
                // Results are concatenated in wrapper order. A failure in any shim fails the whole
                // task.
                for (VSPTaskHandle<Collection<VmImageData>> handle : fromShim) {
                    Collection<VmImageData> r = handle.get();

                    ret.addAll(r);
                }

                return ret;
            }
        };
        return fTaskManager.submit(callable, callback);
    }

    /**
     * Remove every end point from every shim point.
     */
    public void removeAllEndPoints() {
        // This iterates over a copy of the wrappers. Services are removed directly on each
        // wrapper, so the endpoint manager is not told, and empty wrappers stay in fShims.
        for (ShimData sw : new ArrayList<ShimData>(fShims.getAllWrappers())) {
            for (String sn : sw.getServiceNames()) {
                sw.remove(sn);
            }
        }
    }

    public void reattemptFailedConnections() {
        // This iterates over a snapshot, so the wrapper list may change during the loop.
        for (ShimData sw : new ArrayList<ShimData>(fShims.getAllWrappers())) {
            sw.kickRetryingEndPoints();
        }
    }

    /**
     * Publish data collected.
     */
    public static interface PublishObject {

        /**
         * Return true if the configuration should be published;
         * e.g. the infrastructure should collect and pass out the data broken down physically in its default format
         *
         * @return true if the configuration should be published
         */
        public boolean isPublishConfig();

        /**
         * Get the implementation instance.
         *
         * @return the instance to use
         */
        public PublishInstance getPublishInstance(boolean forConfig);

        /**
         * Invoked when a management shim endpoint has no virtualized data to report not even an error
         *
         * @param epId the id of the endpoint that returned nothing
         */
        public void publishEmpty(String epId);

        /**
         * (optionally) report an error that resulted from trying to connect to the endpoint specified in the error object
         *
         * @param data the error to report, see that class for details
         */
        public void publishMEError(ManagementEndpointTransferData data);
        
        /**
         * Report a VM storage usage
         * @param data the storage information to report
         */
        public void publishVMStorageUsage(VMStorageUsage data);
        
        /**
         * Report an extra runtime
         * @param data the extra runtime information to report
         */
        public void publishExtraRuntime(ExtraRuntimeProperties data);
        
        /**
         * The publish instance is the per-run implementation of the publisher
         */
        public static interface PublishInstance {

            /**
             * Reset object before every use. If true, then all internal objects
             * should be reset.
             *
             * @param pmOnly
             */
            public void reset(boolean pmOnly);

            /**
             * Tell the instance which shim its data comes from.
             *
             * @param id the shim's id
             */
            public void setShimId(String id);

            /**
             * Add new managed endpoint
             *
             * @param me
             */
            public void addEP(ManagementEndpointData me);

            /**
             * Add a physical machine
             *
             * @param pm
             */
            public void addPM(PmData pm);

            /**
             * Add new vm to the tree.
             *
             * @param vmd
             * @param epd
             * @param pmd
             */
            public void addVM(VmData vmd, EntityData epd, PmData pmd);

            /**
             * @param storage
             */
            public void addStorage(StorageData storage);

            /**
             * Do the actual publish now.
             */
            public void publish();
        }
    }

    /**
     * Factory to create things to publish.
     */
    public static interface PublishFactory {

        /**
         * Create the Publish object.
         *
         * @return the object
         */
        public PublishObject create();
    }

    public Collection<String> getOtherIDs(String shimId) {
        return fEndpointManager.getOtherIds(shimId);
    }
    
}
