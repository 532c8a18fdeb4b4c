package com.ibm.ensemble.server.core.api;

/**
 * A physical host that is, or may become, a member of a server ensemble.
 */
public interface Host {

    public long getId();

    public String getName();

    public String getIp();

    public EMConstants.HostType getType();
}
