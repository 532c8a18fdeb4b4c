package com.ibm.ensemble.server.core.api;

/**
 * A virtual server of a workload.
 */
public interface VirtualServer {

    public long getId();

    public int getState();
}
