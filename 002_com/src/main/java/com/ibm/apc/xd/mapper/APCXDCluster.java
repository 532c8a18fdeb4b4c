package com.ibm.apc.xd.mapper;

import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.apc.mapper.stores.APCIsolationStore;
import com.ibm.apc.mapper.stores.APCMinMaxStore;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>
 * Interface to encapsulate a representation of a Cluster in the XD mapper.
 * </p>
 *
 */
public interface APCXDCluster
    extends APCMapArtefact,
            Comparable<APCXDCluster>,
            VSPDeepCopyable<APCXDCluster>,
            Serializable {

    /**
     * Valid types of Cluster
     */
    enum APCXDClusterType {
        /**
         * Comparisons and ordinal() follow the declaration order, so reordering the constants
         * changes them. Serialization goes by constant name, so renaming breaks deserialization of
         * stored clusters.
         */
        STATIC,
        DYNAMIC,
        STANDALONE
    };

    /**
     * Valid operating modes for the cluster
     *
     */
    enum APCXDClusterOpMode {
        /**
         * The same rules apply here. Declaration order fixes compareTo and ordinal(), and
         * serialized forms refer to the constant names.
         */
        MANUAL,
        SUPERVISED, 
        AUTOMATIC
    };
    
    /**
     * A member instance of the cluster.
     *
     */
    public interface APCXDClusterInst {
    
        /**
         * Get the name of the server instance
         * @return The name
         */
        public String getInstName();
        
        /**
         * Obtain the name of the node it's assigned too
         * @return nodeName
         */
        public String getNodeName();
        
        /**
         * Whether this instance is valid in this cluster
         * @return
         */
        public boolean isValidNow();
    }
    
    /**
     * The name of the cluster we were instanced from.
     * @return
     */
    public String getClusterName();
    
    /**
     * Get the cluster type
     * @return
     */
    public APCXDClusterType getClusterType();
    
    /**
     * In MB, get at the maximum JVM heap size we can allocate to the cluster
     * members, as specified during construction
     * @return
     */
    public float getMaxHeapSize();
    
    /**
     * In MB, get at the current JVM heap size we require for this cluster
     * (as determined during placement operations)
     * @return
     */
    public float getCurrentSize();
    /**
     * The value is in MB, the same unit as getCurrentSize and getMaxHeapSize.
     */
    public void setCurrentSize(float newSize);
    
    /**
     * Get the operating mode of the Cluster (i.e. MANUAL, SUPERVISED,
     * AUTOMATIC)
     * @return
     */
    public APCXDClusterOpMode getOpMode();
    
    /**
     * Get at the MinMaxen for all agents in here
     * @return
     */
    public APCMinMaxStore getMinMaxen();
    
    /**
     * Get at any isolation requirements for the constituent members
     * @return
     */
    public APCIsolationStore getIsolation();
    
    /**
     * Get the current Utility Function for this Cluster
     * @return
     */
    public UtilityFunction getUtilityFunction();
    
    /**
     * Set the Utility Function used to evaluate this cluster's utility
     * @param newFunction
     */
    public void setUtilityFunction(final UtilityFunction newFunction);
    
    /**
     * The last usage time in ms since 1970.
     * @return
     */
    public long getLSTimeMS();
    
    /**
     * Get the last known idle time for this Cluster, before being
     * stopped.
     * @return An idle time in milliseconds
     */
    public long getLSIdleStopTimeMS();
    
    /**
     * Getter to indicate whether this Cluster can safely be stopped automatically when
     * Idle for a time signalled by getNominalTriggerTime OR it's been deactivated.
     * In either the case above, we'll be disposed in the usual way.
     * @return
     */
    public boolean getProactiveIdleStopReady();
    
    /**
     * Indicate whether this Cluster can safely be stopped automatically when
     * Idle for a time signalled by getNominalTriggerTime OR it's been deactivated.
     * In either the case above, we'll be disposed in the usual way.
     * @param newFlag
     */
    public void setProactiveIdleStopReady(final boolean newFlag);
    
    /**
     * Determine whether a Short Server Instance Name is in the Cluster
     * 
     * @param memberInstName A String member name to check if it's in the cluster
     * @return True if the short member name is in the cluster, false otherwise
     */
    public boolean isMemberInst(final String memberInstName);
    
    /**
     * Get back the Short Names of the current member insts in the Cluster 
     * who are managed
     * 
     * @return  the collection of current instances.
     */
    public Collection<String> getValidMemberInstNames();
    
    /**
     * Mark a memberInstance as invalid.  This implies that they either no longer exist
     * or are no longer ready for APC to use them (excepting the case of nodes, where
     * they come and go.)
     * @param memberInstName   The to-be-invalidated name.
     */
    public void markMemberInstInvalid(final String memberInstName);
    
    /**
     * Mark a memberInstance as valid.  This implies that they exist and in the case of nodes,
     * that they're not coming back hopefully for a while.
     * @param memberInstName
     */
    public void markMemberInstValid(final String memberInstName);
                                 
    /**
     * Get back all the short names of the current member insts in the Cluster
     * @return  the collection of all instances at any time ever known in this cluster
     */
    public Collection<String> getAllMemberInstNames();
    
    /**
     * Get back the Node Names for the current servers (Full Names).  All the nodes
     * are valid.
     * 
     * @return  The Collection containing all nodes known in this cluster which are valid
     */
    public Collection<String> getValidNodeNames();
    
    /**
     * Get back ALL the Node Names for the current servers (Full Names).  This
     * simply gives back all the nodes that this cluster has ever known of, so
     * long as the member has not been removed.
     * 
     * @return  The Collection with every value in it ever returned by getNodeName
     */
    public Collection<String> getAllNodeNames();
    
    /**
     * Get back the node groups in Z/OS landing zone format which should be assigned to the
     * cluster's home LPAR.
     * 
     * @return The collection of node groups, or null if this is not a z/OS cluster
     */
    public Collection<String> getOGZoneNodeGroups();
    
    /**
     * Set the Node Groups in Z/OS landing zone format which should be assigned to the
     * cluster's home LPAR.
     * 
     * @param nodeGroups 
     */
    public void setOGZoneNodeGroups(final Collection<String> nodeGroups);
    
    /**
     * How many instances of the cluster members are on a given node?
     * @param nodeName The name of the node in question
     * @return The number of instances.
     */
    public int howManyOnNode(final String nodeName);
    
    /**
     * Get back the cluster members who are managed 
     * 
     * @return  the collection of current instances.
     */
    public Collection<APCXDClusterInst> getClusterMembers();
    

}
