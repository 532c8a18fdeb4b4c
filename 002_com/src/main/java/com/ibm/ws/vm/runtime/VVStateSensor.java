package com.ibm.ws.vm.runtime;

import com.ibm.apc.helpers.originid.APCOriginIDHelpers;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.ws.vm.runtime.pub2.VVStateSensorImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * VVStateSensor returns information about the actual physical or
 * virtual infrastructure in use by running VMs and application node processes. <br>
 * <br>
 * Each implementation of VVStateSensor is responsible for obtaining the level of infrastructure information described here.
 * A VVStateSensor instance is safely used as a Singleton by sharing the instance obtained from getInstance.
 * 
 * VVStateSensor implements five model objects used to represent the context in which an application node process runs: <br>
 * <br>
 * 
 * Nodes: are the representation of application node processes and indicate where their containers are located.<br>
 * 
 * VMs: are an abstraction of resources and are associated with a physical or other VM id.<br>
 * PhysicalMachines: are the representation of physical machine resources.<br>
 * StorageDevices: instances are the representation of a unique disk or storage device<br>
 * ManagementEndpoints: instances are the representation of appliance management points<br>
 * <p>
 * Each implementation of VVStateSensor will have different means of obtaining this data about the current node environment.
 * A VVStateSensorFactory is a VM level singleton responsible to creating one VVStateSensor instance per process. <br>
 * <br>
 * Listener interfaces are specified for knowing when any of these model objects is added, changed or removed. .<br>
 * 
 * The VVStateSensorFactory must be initialized before dependent operations can be performed.
 * 
 * A client prepares itself for work with a VVStateSensor by using a method similar to:
 * <code>
 * new VVStateSensorFactory();
 * fStateSensor = VVStateSensor.getInstance();
 * fStateSensor.addClient();
 * fStateSensor.add( l );
 * //Do work
 * fStateSensor.remove( l );
 * fStateSensor.removeClient();
 * </code>
 * 
 */
public abstract class VVStateSensor {
    /**
     * Default logger name with no resource bundle; all FINE messages below are only built when
     * FINE is enabled.
     */
    private static final Logger fsLog = Logger.getLogger(VVStateSensor.class.getName(), null);

    /**
     * This is a single backslash character; the doubled form is only Java string escaping.
     */
    public final static String ProcessNameDelim = "\\";

    /**
     * Number of clients registered through addClient; init runs on the move from 0 to 1 and
     * destroy when it drops back to 0.
     */
    private int fCount = 0;
    private static VVStateSensor fsInstance = null;

    /**
     * An ExtendedListener is held both here and in fExtendedListeners, so add and remove must keep
     * the two collections in step.
     */
    private Collection<Listener> fListeners = new ArrayList<Listener>(); //This is thread safe with synchronized methods, so any class that changes this member has to hold the object lock. 
    private Collection<ExtendedListener> fExtendedListeners = new ArrayList<ExtendedListener>();
    private Collection<UtilizationListener> fUtilListeners = new ArrayList<UtilizationListener>();
    private Collection<ManagementEndpointListener> fMEListeners = new ArrayList<ManagementEndpointListener>();

    /**
     * Returns the singleton VVStateSensor instance for this process which is already configured to operate inside of this type of environment.
     * 
     * @return a VVStateSensor instance, or null if it could not be created
     */
    public static synchronized VVStateSensor getInstance() {
        // Created lazily on first call. If the factory throws (for example because no
        // VVStateSensorFactory was constructed), the failure is logged only at FINE and null is
        // returned; fsInstance stays null, so the next call tries again.
        if (fsInstance == null) {
            try {
                fsInstance = VVStateSensorFactory.create();
            } catch (Exception e) {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Unable to create StateSensor", e);
                }
            }
        }
        return fsInstance;
    }

    /**
     * Method to seed VVStateSensor with a new implementation. Ignored if an instance is already set.
     * 
     * @param vv
     */
    public static synchronized void setInstance(VVStateSensor vv) {
        // The first instance set wins, whether it came from here, getInstance or getTestInstance;
        // later calls are logged and ignored.
        if (fsInstance == null) {
            fsInstance = vv;
        } else {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "VVStateSensor instance already set");
            }
        }
    }

    /**
     * Connect to stack and perform initialization of infrastructure from existing config.
     */
    protected void init() throws Exception {

    }

    /*
     * Test method - here for infrastructure sensor testing only
     */
    public static synchronized VVStateSensor getTestInstance(String cellName) {
        // cellName is used only when no instance exists yet; otherwise the existing singleton is
        // returned unchanged.
        if (fsInstance == null) {
            try {
                VVStateSensorImpl i = new VVStateSensorImpl(cellName);
                fsInstance = i;
            } catch (Exception e) {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Unable to create StateSensor", e);
                }
            }
        }
        return fsInstance;
    }

    /**
     * Deprecated
     * Returns true if the id is the unique ID of a physical machine.
     * 
     * @param id
     * @return true or false
     */
    @Deprecated
    public static boolean isPhysicalMachineID(String id) {
        VVStateSensor sensor = VVStateSensor.getInstance();
        PM pm = sensor.getPM(id);
        if (pm != null) {
            return true;
        }
        return false;
    }

    /**
     * Deprecated
     * Returns true if the id is the unique ID of a virtual machine.
     * 
     * @param id
     * @return true or false
     */
    @Deprecated
    public static boolean isVirtualMachineID(String id) {
        VVStateSensor sensor = VVStateSensor.getInstance();
        VM vm = sensor.getVM(id);
        if (vm != null) {
            return true;
        }
        return false;
    }

    /**
     * Builds the key that getNode is looked up with, e.g. ("cellA", "node1") gives "cellA:node1".
     */
    public static final String getNodeKey(String cellName, String nodeName) {
        return cellName + ":" + nodeName;
    }

    /**
     * Returns the PhysicalMachine instance registered with the unique physical machine id, or null if that id is not managed by this instance.
     * 
     * @param pmId
     *            the unique pm id
     * @return PM with this id or null
     */
    public abstract PM getPMWithVMs(String pmId);

    /**
     * Returns the unique VM instance registered with this unique vmId, or null if that id is not registered.
     *
     * @param vmId the unique virtual machine id.
     * @return VM
     */
    public abstract VM getVM(String vmId);

    /**
     * Returns the Node instance registered with this name, or null if that name is not registered. Names are relative to the same
     * node system model as the node names returned in NodeList.
     * 
     * @param fqn (fully qualified node name)
     * @return a Node instance
     */
    public abstract Node getNode(String fqn);

    /**
     * A node placed directly on a PM returns that PM. Otherwise the VM host chain is walked
     * outward until a PM container is reached, e.g. node -> vm1 -> vm2 -> pm1 gives pm1. An
     * unknown node, an unknown VM in the chain or an unknown PM id gives null.
     */
    public synchronized PM getPMForNode(String fqnn) {
        PM pm = null;
        Node node = getNode(fqnn);
        if (node != null) {
            pm = node.getPM();
            if (pm == null) {
                VM vm = node.getVM();

                //Follow chain of VMs to get to PM
                while (vm != null) {
                    ContainerId c = vm.getHostId();
                    if (c.isPM()) {
                        pm = getPM(c.getId());
                        break;
                    } else if (c.isVM()) {
                        vm = getVM(c.getId());
                    }
                }
            }
        }
        return pm;
    }

    /**
     * Get the physical machine for the server name. If a server is assigned to a VM, the hosting physical machine is returned.
     * 
     * @param cell
     *            name, must be a valid Cell in the configuration
     * @param node
     *            name, must be a valid node in the configured cell
     * @param server
     *            name of the server to lookup, must be a valid server in the configured node and cell
     * @return a physical machine instance or null
     */
    public PM getPMForServer(String cell, String node, String server) {

        // The lookup is per node, so server does not change the result.
        String nodekey = getNodeKey(cell, node);
        return getPMForNode(nodekey);
    }

    /**
     * Returns only the VM the node sits in directly, not any outer VM. A node placed directly on a
     * PM, or an unknown node, gives null.
     */
    public synchronized VM getVMForNode(String fqnn) {
        PM pm = null;
        Node node = getNode(fqnn);
        if (node != null) {
            pm = node.getPM();
            if (pm == null) {
                return node.getVM();
            }
        }
        return null;
    }

    /**
     * Get the VM for a server . The server must have been configured to
     * run inside of a virtual machine, otherwise null is returned.
     * 
     * @param cell
     * @param node
     * @param server name of the server within that node
     * @return the VM that contains the server or null
     */
    public VM getVMForServer(String cell, String node,
                             String server) {

        String nodekey = getNodeKey(cell, node);
        return getVMForNode(nodekey);
    }

    /**
     * Returns the unique physical machine registered with this physical machine id, or null if not registered.
     * 
     * @param realId
     * @return
     */
    public abstract PM getReal(String realId);

    /**
     * returns a PhysicalMachine instance associated with an id, in the form PhysicalMachine instance, or null.
     * 
     * @param physicalMachineID
     *            the unique ID
     * @return
     */
    public abstract PM getPM(String physicalMachineID);

    /**
     * returns a Storage instance with the provided unique storage id.
     * 
     * @param storageId
     * @return storage instance
     */
    public abstract Storage getStorage(String storageId);

    /**
     * returns all Storage instances logically assigned at this PM_ID.
     * 
     * @param pmid
     * @return list of StorageDevices
     */
    public synchronized Collection<Storage> getAllStorageForPM(String pmid) {
        // An unknown PM id gives an empty list rather than null.
        PM pm = getPM(pmid);
        if (pm != null) {
            return getAllStorageForPM(pm);
        } else {
            return new ArrayList<Storage>();
        }
    }

    /**
     * Get storage for a given PM.
     * 
     * @param pm
     * @return list of storage for this PM
     */
    public synchronized Collection<Storage> getAllStorageForPM(PM pm) {
        // Storage ids that getStorage cannot resolve are skipped, and a null id list gives an
        // empty result.
        Collection<Storage> r = new ArrayList<Storage>();

        Collection<String> sids = pm.getStorageIds();
        if (sids != null) {
            for (String id : sids) {
                Storage s = getStorage(id);
                if (s != null) {
                    r.add(s);
                }
            }
        }
        return r;
    }

    /**
     * Get all nodes.
     * 
     * @return
     */
    public abstract Collection<Node> getAllNodes();

    /**
     * Get all VMs.
     * 
     * @return
     */
    public abstract Collection<VM> getAllVMs();

    public abstract boolean hasVMs();

    /**
     * Plain holder filled by getAll; the fields stay null until then.
     */
    public static class Entities {
        public Collection<Node> fNodes = null;
        public Collection<VM> fVMs = null;
        public Collection<PM> fPMs = null;
    }

    /**
     * Create your own listener to the VVState sensor to be able to get notified of virtual or physical machine change events.
     * 
     */
    public static interface Listener {
        public void add(Node n);

        public void add(VM vm);

        public void add(PM pm);

        public void add(Storage s);

        public void change(Node n);

        public void change(VM vm);

        public void change(PM pm);

        public void change(Storage s);

        public void remove(Node n);

        public void remove(VM vm);

        public void remove(PM pm);

        public void remove(Storage s);
    }

    public static interface ExtendedListener extends Listener {
        public void addOtherNode(Node n);

        public void changeOtherNode(Node n);

        public void removeOtherNode(Node n);

    };

    public static interface UtilizationListener {
        public void update(VM vm);

        public void update(PM pm);

        public void update(Storage s);
    }

    /**
     * Returns Entities, containing model objects for each type
     * 
     * @return Entities
     */
    public synchronized Entities getAll() {
        // The three reads happen under the sensor lock, one after another.
        Entities e = new Entities();
        e.fNodes = getAllNodes();
        e.fVMs = getAllVMs();
        e.fPMs = getAllPMs();
        return e;
    }

    /**
     * Get all physical machines.
     * 
     * @return
     */
    public abstract Collection<PM> getAllPMs();

    /**
     * Get all storage.
     * 
     * @return
     */
    public abstract Collection<Storage> getAllStorages();

    /**
     * Create a Node (object) using this name, desc (like a Server name), machineName (like a Real Machine)
     * 
     * @param cellName
     * @param node
     * @param machineName
     * @return the newly created node which is registered with the same instance
     */
    abstract protected Node createNode(String cellName, String nodeNam, String machineName, Collection<String> macs, float cpuSpeed,
                                       long memSize);

    /**
     * Platform line separator used by toString; it is not always CR LF.
     */
    public final static String fsCRLF = System.getProperty("line.separator");

    @Override
    public synchronized String toString() {
        StringBuilder b = new StringBuilder();
        toString(b);
        return b.toString();
    }

    /**
     * Output has two parts: first each node with its hosting chain, then the raw model lists. The
     * PM and VM maps are working sets. followContainerChain removes every entity it reaches, so
     * the "with no nodes" sections list only what no node chain touched.
     */
    protected StringBuilder toString(StringBuilder b) {
        b.append(this.getClass().getName()).append(":").append(fsCRLF);
        b.append("Client count=").append(fCount).append(fsCRLF);

        Map<String, PM> allPMs = new HashMap<String, PM>();
        for (PM pm : getAllPMs()) {
            allPMs.put(pm.getPMId(), pm);
        }

        Map<String, VM> allVMs = new HashMap<String, VM>();
        for (VM vm : getAllVMs()) {
            allVMs.put(vm.getVMId(), vm);
        }

        //Print nodes in a container order.

        b.append(" Nodes:").append(fsCRLF);
        for (Node node : getAllNodes()) {
            String nodeID = node.getNodeName();
            b.append("  ").append(nodeID);

            ContainerId container = node.getHostId();
            if (container != null) {
                followContainerChain(b, container, allPMs, allVMs);
            }

            b.append(fsCRLF);
        }

        b.append(" VMs with no nodes:").append(fsCRLF);

        // allVMs is passed as null here because removing from the map being iterated would throw
        // ConcurrentModificationException; only PMs reached from these VMs are pruned.
        for (VM vm : allVMs.values()) {

            b.append("  ").append(vm.getMyID());
            followContainerChain(b, vm.getHostId(), allPMs, null);

            b.append(fsCRLF);
        }

        b.append(" PMs with no nodes or VMs:").append(fsCRLF);

        for (PM pm : allPMs.values()) {

            b.append("  ").append(pm.getMyID()).append(fsCRLF);
        }

        //Then print raw model contents.

        b.append(" Nodes").append(fsCRLF);
        for (Node node : getAllNodes()) {
            b.append("  ").append(node).append(fsCRLF);
        }

        b.append(" VMs").append(fsCRLF);
        for (VM vm : getAllVMs()) {
            b.append("  ").append(vm).append(fsCRLF);
        }

        b.append(" PhysicalMachines").append(fsCRLF);
        for (PM pm : getAllPMs()) {
            b.append("  ").append(pm).append(fsCRLF);
        }

        b.append(" Storage").append(fsCRLF);
        for (Storage s : getAllStorages()) {
            b.append("  ").append(s).append(fsCRLF);
        }

        b.append(" ManagementEndpoints").append(fsCRLF);
        for (ManagementEndpoint me : getAllManagementEndpoints()) {
            b.append("  ").append(me).append(fsCRLF);
        }

        return b;
    }

    /**
     * Appends " -> id" for each container from the given one outward, e.g. "  node1 -> vm1 ->
     * pm1". The walk stops at the first PM or at an id that cannot be resolved, which is marked
     * *PMUnknown* or *VMUnknown*. A null map skips pruning for that type.
     */
    private void followContainerChain(StringBuilder b, ContainerId container,
                                      Map<String, PM> allPMs, Map<String, VM> allVMs) {

        while (container != null) {
            if (container.isPM()) {
                PM pm = getPM(container.getId());
                if (pm != null) {

                    if (allPMs != null) {
                        allPMs.remove(pm.getPMId());
                    }

                    b.append(" -> ").append(pm.getMyID());
                } else {
                    b.append(" -> ").append(container).append(" *PMUnknown*");
                }
                container = null;
            } else if (container.isVM()) {
                //Add this VM to the process, removing from unprocessed map, and setting current container to this next container.
                VM vm = getVM(container.getId());
                if (vm != null) {

                    if (allVMs != null) {
                        allVMs.remove(vm.getVMId());
                    }

                    b.append(" -> ").append(vm.getMyID());
                    container = vm.getHostId();
                } else {
                    b.append(" -> ").append(container).append(" *VMUnknown*");
                    container = null;
                }
            }
        }

    }

    /**
     * Registers a listener and notifies it of all currently known entities.
     */
    public synchronized void add(Listener l) {
        // The listener is registered before the replay of current state.
        fListeners.add(l);
        if (l instanceof ExtendedListener) {
            fExtendedListeners.add((ExtendedListener) l);
        }
        initNotifyListener(l);
    }

    /**
     * Replays current state as add events in a fixed order: PMs, then storage, then VMs, then
     * nodes. A listener therefore sees hosts before the VMs and nodes they hold. A failure in one
     * callback is reported through FFDCShim and does not stop the rest.
     */
    private void initNotifyListener(Listener l) {

        for (PM pm : getAllPMs()) {
            try {
                l.add(pm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "801");
            }
        }

        for (Storage s : getAllStorages()) {
            try {
                l.add(s);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "812");
            }
        }

        for (VM vm : getAllVMs()) {
            try {
                l.add(vm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "823");
            }
        }

        ExtendedListener el = null;
        if (l instanceof ExtendedListener) {
            el = (ExtendedListener) l;
        }

        for (Node node : getAllNodes()) {
            // Nodes without a valid origin ID go to add(Node). Nodes with a valid one go only to
            // addOtherNode, and only when the listener is an ExtendedListener; a plain Listener
            // never sees them.
            if (!APCOriginIDHelpers.isOriginIDValid(node.getOriginID())) {
                try {
                    l.add(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "841");
                }
            } else {
                if (el != null) {
                    try {
                        el.addOtherNode(node);
                    } catch (Exception e) {

                        FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "854");
                    }
                }
            }
        }

    }

    public synchronized void remove(Listener l) {
        fListeners.remove(l);
        if (l instanceof ExtendedListener) {
            fExtendedListeners.remove(l);
        }
    }

    /**
     * Same routing as initNotifyListener: nodes with a valid origin ID reach only
     * ExtendedListeners, through addOtherNode.
     */
    protected void notifyAdd(Node node) {

        if (!APCOriginIDHelpers.isOriginIDValid(node.getOriginID())) {
            for (Listener l : fListeners) {
                try {
                    l.add(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "827");
                }
            }
        } else {
            for (ExtendedListener l : fExtendedListeners) {
                try {
                    l.addOtherNode(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "827");
                }
            }
        }
    }

    protected void notifyAdd(VM vm) {

        for (Listener l : fListeners) {
            try {
                l.add(vm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "846");
            }
        }
    }

    protected void notifyAdd(PM pm) {
        for (Listener l : fListeners) {
            try {
                l.add(pm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "865");
            }
        }
    }

    protected void notifyAdd(Storage sd) {
        for (Listener l : fListeners) {
            try {
                l.add(sd);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "884");
            }
        }
    }

    /**
     * Nodes with a valid origin ID reach only ExtendedListeners, through changeOtherNode.
     */
    protected void notifyChange(Node node) {
        if (!APCOriginIDHelpers.isOriginIDValid(node.getOriginID())) {

            for (Listener l : fListeners) {
                try {
                    l.change(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyChange", "903");
                }
            }
        } else {
            for (ExtendedListener l : fExtendedListeners) {
                try {
                    l.changeOtherNode(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "827");
                }
            }
        }
    }

    protected void notifyChange(VM vm) {
        for (Listener l : fListeners) {
            try {
                l.change(vm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyChange", "922");
            }
        }
    }

    protected void notifyChange(PM pm) {
        for (Listener l : fListeners) {
            try {
                l.change(pm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyChange", "941");
            }
        }
    }

    protected void notifyChange(Storage sd) {
        for (Listener l : fListeners) {
            try {
                l.change(sd);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyChange", "960");
            }
        }
    }

    /**
     * Nodes with a valid origin ID reach only ExtendedListeners, through removeOtherNode.
     */
    protected void notifyRemove(Node node) {
        if (!APCOriginIDHelpers.isOriginIDValid(node.getOriginID())) {

            for (Listener l : fListeners) {
                try {
                    l.remove(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyRemove", "979");
                }
            }
        } else {
            for (ExtendedListener l : fExtendedListeners) {
                try {
                    l.removeOtherNode(node);
                } catch (Exception e) {
                    FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyAdd", "827");
                }
            }
        }
    }

    protected void notifyRemove(VM vm) {
        for (Listener l : fListeners) {
            try {
                l.remove(vm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyRemove", "998");
            }
        }
    }

    protected void notifyRemove(PM pm) {
        for (Listener l : fListeners) {
            try {
                l.remove(pm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyRemove", "1017");
            }
        }
    }

    protected void notifyRemove(Storage sd) {
        for (Listener l : fListeners) {
            try {
                l.remove(sd);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyRemove", "1036");
            }
        }
    }

    /**
     * Clients must call this, thereby registering with the stack.
     */
    public synchronized void addClient() {
        // Reference count. Only the first client triggers init(). If init fails, the failure is
        // logged at FINE only and the count still stays incremented.
        fCount++;
        if (fCount == 1) {
            try {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Starting VVStateSensor, count=" + fCount);
                }
                init();
            } catch (Exception e) {
                if (fsLog.isLoggable(Level.FINE)) {
                    fsLog.log(Level.FINE, "Unable to start VVStateSensor", e);
                }
            }
        } else {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "adding client to VVStateSensor, count=" + fCount);
            }
        }

    }

    /**
     * clients call this to result in the release of the stack when the last client is de-registered
     */
    public synchronized void removeClient() {
        // The count is clamped at 0, so a surplus removeClient does not go negative; destroy()
        // still runs on each call that reaches 0 or below.
        fCount--;
        if (fCount <= 0) {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "Stopping VVStateSensor, count=" + fCount);
            }
            fCount = 0;
            destroy();
        } else {
            if (fsLog.isLoggable(Level.FINE)) {
                fsLog.log(Level.FINE, "removing client from VVStateSensor, count=" + fCount);
            }
        }
    }

    public synchronized void add(UtilizationListener l) {
        fUtilListeners.add(l);
    };

    public synchronized void remove(UtilizationListener l) {
        fUtilListeners.remove(l);
    };

    /**
     * Utilization updates go only to UtilizationListeners, which get no initial replay when added.
     */
    protected void notifyUtil(VM vm) {
        for (UtilizationListener l : fUtilListeners) {
            try {
                l.update(vm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyUtil", "1134");
            }
        }
    }

    protected void notifyUtil(PM pm) {
        for (UtilizationListener l : fUtilListeners) {
            try {
                l.update(pm);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyUtil", "1153");
            }
        }
    }

    protected void notifyUtil(Storage sd) {
        for (UtilizationListener l : fUtilListeners) {
            try {
                l.update(sd);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyUtil", "1172");
            }
        }
    }

    /**
     * Blocking call to end listeners and end all listening services (pull and push).
     */
    protected synchronized void destroy() {

    }

    public synchronized void add(ManagementEndpointListener l) {
        fMEListeners.add(l);
        // Replays the status of every current ManagementEndpoint to the new listener.
        initNotifyListener(l);
    };

    public abstract Collection<ManagementEndpoint> getAllManagementEndpoints();

    public abstract ManagementEndpoint getManagementEndpoint(String id);

    public abstract ManagementEndpoint getManagementEndpointFromOtherID(String otherId);

    private void initNotifyListener(ManagementEndpointListener l) {
        for (ManagementEndpoint me : getAllManagementEndpoints()) {
            try {
                l.statusChange(me);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".initNotifyListener", "1232");
            }
        }
    }

    protected void notifyMEStatus(ManagementEndpoint me) {
        for (ManagementEndpointListener l : fMEListeners) {
            try {
                l.statusChange(me);
            } catch (Exception e) {
                FFDCShim.processException(e, VVStateSensor.class.getName() + ".notifyMEStatus", "1251");
            }
        }
    }

    public synchronized void remove(ManagementEndpointListener l) {
        fMEListeners.remove(l);
    }

    /**
     * Get the CPU utilization of the VM as adjusted against the utilization and number of
     * cores at each level of the hosting model tree beneath it. Intermediate VMs as well as PMs
     * are included in the adjustment.
     * 
     */
    public synchronized double getAdjustedCPUForVM(String vmid) {
        // Each VM level scales the utilization by the previous level's core count over its own,
        // and so does the final PM. Example: a 2-core VM at 0.5 on a 4-core VM on an 8-core PM
        // gives 0.5*2/4 = 0.25, then 0.25*4/8 = 0.125. An unknown vmid gives 0.
        VM vm = getVM(vmid);
        double cpuutil = 0;
        double rawcpuutil = 0;
        if (vm != null) {
            cpuutil = vm.getCpuUtil();
            rawcpuutil = cpuutil;
            int corecount = vm.getCoreCount();
            ContainerId containerid = vm.getHostId();
            while (containerid.isVM()) {
                VM container = getVM(containerid.getId());
                if (container == null) {
                    // Leaving here keeps containerid on a VM, so the PM step below does not run
                    // and the value scaled so far is returned.
                    break;
                }
                int containercorecount = container.getCoreCount();
                // if we have a previous level and this one both have cores
                if ((corecount != 0) && (containercorecount != 0)) {
                    cpuutil = (cpuutil * corecount) / containercorecount;
                }
                corecount = containercorecount;
                containerid = container.getHostId();
            }
            if (containerid.isPM()) {
                PM container = getPM(containerid.getId());
                if (container != null) {
                    int containercorecount = container.getCoreCount();
                    // if we ever had something that had cores and this one has cores
                    if ((corecount != 0) && (containercorecount != 0)) {
                        cpuutil = (cpuutil * corecount) / containercorecount;
                    }
                }
            }
        }
        if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "VM " + vmid + ": adjustedCPU=" + cpuutil + ", rawCPU=" + rawcpuutil);
        }
        return cpuutil;
    }

    /**
     * Example: (3, "c", "n") gives "3/c:n". This differs from getNodeKey by the origin id prefix.
     */
    public static String getOtherNodeKey(int originId, String cell, String node) {
        return Integer.toString(originId) + "/" + cell + ":" + node;
    }

    /**
     * No-op by default; implementations that track other nodes override this.
     */
    public void removeOtherNode(String key) {
    };

    public Node createOtherNode(int originid, String cell, String node, String machinename,
                                Collection<String> macs, float cpuspeed, long memsize) {
        // Default creates nothing; implementations that support other nodes override this.
        return null;
    };

}
