/*
 * Holds a fixed snapshot of one host's available memory, CPU and virtual CPU plus a set of general
 * contexts, all supplied at construction and read back through getters. No setters exist, so the
 * values change only if the caller mutates the context set it passed in.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.GeneralContext;
import com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo;

import java.util.Set;

public class HSAvailableResourcesInfoImpl implements HSAvailableResourcesInfo {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Marked transient, as are the other fields, so if Java serialization is used, none of them is
     * written and a deserialized copy holds null or zero.
     */
    private transient String id = null;

    private transient long availableMemory = 0;

    private transient long availableCPU = 0;

    private transient long availableVCPU = 0;

    private transient Set<GeneralContext> generalContextSet = null;

    public HSAvailableResourcesInfoImpl( String id,
                                         long availableMemory,
                                         long availableCPU,
                                         long availableVCPU,
                                         Set<GeneralContext> generalContextSet) {
        this.id = id;
        this.availableMemory = availableMemory;
        this.availableCPU = availableCPU;
        this.availableVCPU = availableVCPU;
        // The set is stored by reference, not copied, and null is accepted, in which case
        // getContext returns null.
        this.generalContextSet = generalContextSet;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getAvailableMemory() {
        return availableMemory;
    }

    @Override
    public long getAvailableCPU() {
        return availableCPU;
    }

    @Override
    public long getAvailableVCPU() {
        return availableVCPU;
    }

    @Override
    public Set<GeneralContext> getContext() {
        return generalContextSet;
    }
}
