/*
 * Adds two mutable sets to BasicLocationGroupImpl, exclusions and general contexts, which a caller
 * fills in through setters after construction and reads back through the LocationGroup getters.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.GeneralContext;
import com.ibm.ensemble.local.data.recommendation.iface.LocationGroup;
import com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion;

import java.util.Set;

public class LocationGroupImpl extends BasicLocationGroupImpl implements LocationGroup {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Both sets stay null until their setter is called, so getExclusions and getContext return
     * null on a fresh instance.
     */
    private transient Set<LocationGroupExclusion> lgeSet = null;

    private transient Set<GeneralContext> gcSet = null;

    @Override
    public Set<LocationGroupExclusion> getExclusions() {
        return lgeSet;
    }

    public void setExclusions(Set<LocationGroupExclusion> lgeSet) {
        // Keeps the caller's set itself, so later changes to it show through the getter.
        this.lgeSet = lgeSet;
    }

    @Override
    public Set<GeneralContext> getContext() {
        return gcSet;
    }

    public void setContext(Set<GeneralContext> gcSet) {
        this.gcSet = gcSet;
    }
}
