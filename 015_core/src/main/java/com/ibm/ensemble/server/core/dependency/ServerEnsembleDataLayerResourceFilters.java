package com.ibm.ensemble.server.core.dependency;

import com.ibm.sysmgmt.resource.collection.ResourceFilter;

/**
 * Class to store pre-seeded resource filters for ServerEnsembleDataLayer
 */
public class ServerEnsembleDataLayerResourceFilters {
    /**
     * Both filters start as null and stay null until they are set, so either getter may return
     * null and callers must check.
     */
    private ResourceFilter hostOSFilter = null;
    private ResourceFilter hostServerFilter = null;

    /**
     * @return the hostOSFilter
     */
    public ResourceFilter getHostOSFilter() {
        return hostOSFilter;
    }

    /**
     * @param hostOSFilter the hostOSFilter to set
     */
    public void setHostOSFilter(ResourceFilter hostOSFilter) {
        this.hostOSFilter = hostOSFilter;
    }

    /**
     * @return the hostServerFilter
     */
    public ResourceFilter getHostServerFilter() {
        return hostServerFilter;
    }

    /**
     * @param hostServerFilter the hostServerFilter to set
     */
    public void setHostServerFilter(ResourceFilter hostServerFilter) {
        this.hostServerFilter = hostServerFilter;
    }
}
