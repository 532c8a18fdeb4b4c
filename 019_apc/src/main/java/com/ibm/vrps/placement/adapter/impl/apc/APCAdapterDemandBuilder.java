/*
 * Adds external demands to a place map as one sub-builder step. goBuild takes the map's extant
 * demands and passes them to the APCResourceAdapter of each ResourceType that reports external
 * demands. The builder keeps no state, so each goBuild call works only on the backend it is given.
 */
package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderBackend;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.placement.adapter.impl.apc.resources.APCResourceAdapter;

public class APCAdapterDemandBuilder implements APCPlaceMapSubBuilder {

    protected final static String BUILDER_NAME = "APC Adapter Demand Builder";

    public APCAdapterDemandBuilder() {
    }

    /**
     * Do nothing
     */
    public void finished() {
    }

    /**
     * Returns null, so this builder provides no change finder.
     */
    public APCSimpleChangeFinder getChangeFinder() {
        return null;
    }

    public String getName() {
        return BUILDER_NAME;
    }

    public void goBuild(APCPlaceMapBuilderBackend placeMapBuilderBackend) throws APCException {
	    ExtantDemands ed = placeMapBuilderBackend.getPlaceMap().getExtantDemands();
	    for (ResourceType rt : ResourceType.values()) {
	        APCResourceAdapter ra = APCResourceAdapter.getAdapter(rt);
	        // Types whose adapter reports no external demands add nothing to the extant demands.
	        if (ra.hasExternalDemands()) {
	            ra.addExternalDemands(ed);
	        }        	
	    }
    }
}
