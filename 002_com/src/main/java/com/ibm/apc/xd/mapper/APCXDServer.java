package com.ibm.apc.xd.mapper;

import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.io.Serializable;

/**
 * <p>
 * Interface to O/S instances representing Application Servers
 * </p>
 *
 */
public interface APCXDServer
    extends APCMapArtefact,
            Comparable<APCXDServer>,
            VSPDeepCopyable<APCXDServer>,
            Serializable {
    
   
    /**
     * Who's my cell?
     * @return
     */
    public String getShortCellName();
    
    /**
     * Who's my node?
     * @return
     */
    public String getShortNodeName();
    public String getFullNodeName();
    
    /**
     * What's my short name?
     * @return
     */
    public String getShortServerInstanceName();
    
    /**
     * What is my current state?
     * @return
     */
    public APCThingState getServerInstanceState();
    
    /**
     * Who's my cluster?
     * @return
     */
    public String getFullClusterName();
    public String getShortClusterName();
    public void setClusterName(String newClusterName);

    /**
     * Return whether or not the server is in maintenance.
     * @return
     */
    public boolean getMaintenance();
    public void setMaintenance(final boolean newMaintenance);
    
    /**
     * What type of server am I?
     * @return
     */
    public APCXDServerType getXDtype();
    
    /**
     * Server's start time, if known
     * @return
     */
    public long getStartTime();
    
    /**
     * What is my maximum heapSize?
     * @return
     */
    public float getMaxHeapSize();
    
    /**
     * What is my current heapSize?
     * @return
     */
    public float getCurrentSize();
    /**
     * The value is in the same unit as getCurrentSize and getMaxHeapSize. Setting it does not
     * change the maximum assignable demand, which has its own setter and reducer.
     */
    public void setCurrentSize(float newCurrentSize);

    /**
     * Get the current maximum assignable demand (which may be less than the
     * maximum heap size
     * @return
     */
    public float getMaximumAssignableDemand();
    /**
     * Set the maximum assignable demand, that is the maximum heap size we could
     * expect to use.
     */
    public void setMaximumAssignableDemand(float newMaximumAssignable);
    
    /**
     * Reduce our current maximum assignable demand to..., we may have been scoped
     * down by some policy.
     *
     */
    public void reduceMaximumAssignableDemandTo(float newMaximumAssignable);



    /**
     * Get the current Utility Function for this Instance
     * @return
     */
    public UtilityFunction getUtilityFunction();
    
    /**
     * Set the Utility Function used to evaluate this server's utility
     * @param newFunction
     */
    public void setUtilityFunction(final UtilityFunction newFunction);

}
