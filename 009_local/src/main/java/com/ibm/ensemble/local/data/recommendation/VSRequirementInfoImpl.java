/*
 * Holds the memory, CPU and virtual CPU that one virtual server requires, keyed by an id. Every
 * value is set once in the constructor and only read afterwards.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo;

public class VSRequirementInfoImpl implements VSRequirementInfo {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Transient like its siblings, so Java serialization, if used, skips all four fields and a
     * restored copy has null and zeros.
     */
    private transient String id = null;

    private transient long requiredMemory = 0;

    private transient long requiredCPU = 0;

    private transient long requiredVCPU = 0;

    /**
     * Arguments are not checked, so a null id and negative amounts are stored as given.
     */
    public VSRequirementInfoImpl(String id, long requiredMemory, long requiredCPU, long requiredVCPU) {
        this.id = id;
        this.requiredMemory = requiredMemory;
        this.requiredCPU = requiredCPU;
        this.requiredVCPU = requiredVCPU;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getRequiredMemory() {
        return requiredMemory;
    }

    @Override
    public long getRequiredCPU() {
        return requiredCPU;
    }

    @Override
    public long getRequiredVCPU() {
        return requiredVCPU;
    }
}
