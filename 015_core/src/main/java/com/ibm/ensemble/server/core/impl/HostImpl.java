package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.Host;

/**
 * A host as read from the data layer: its object id, name, description, address, type and the id
 * that the local ensemble manager gave it.
 */
public class HostImpl implements Host {

    private long id;

    private String name;

    private String description;

    private String ip;

    private EMConstants.HostType type;

    private long lemId = -1L;

    public HostImpl(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public EMConstants.HostType getType() {
        return type;
    }

    public void setType(EMConstants.HostType type) {
        this.type = type;
    }

    public void setLemId(long lemId) {
        this.lemId = lemId;
    }

    @Override
    public String toString() {
        return "Host " + id + " (" + name + ", " + ip + ", " + type + ", LEM id " + lemId + ", " + description + ")";
    }
}
