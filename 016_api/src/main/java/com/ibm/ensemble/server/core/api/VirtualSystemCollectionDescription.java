package com.ibm.ensemble.server.core.api;

/**
 * Describes the virtual system collection (image) that a workload was deployed from.
 */
public interface VirtualSystemCollectionDescription {

    public String getId();

    public String getName();

    public String getInfo();

    public String getImageType();

    public long getDeployedId();
}
