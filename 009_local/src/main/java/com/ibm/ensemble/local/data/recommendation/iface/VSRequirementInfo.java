package com.ibm.ensemble.local.data.recommendation.iface;

/**
 * What a virtual server (by id) needs: memory, processing units and virtual processors.
 */
public interface VSRequirementInfo {

    public String getId();

    public long getRequiredMemory();

    public long getRequiredCPU();

    public long getRequiredVCPU();
}
