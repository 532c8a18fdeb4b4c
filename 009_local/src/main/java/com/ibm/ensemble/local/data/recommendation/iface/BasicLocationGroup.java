package com.ibm.ensemble.local.data.recommendation.iface;

import java.util.Set;

/**
 * A group of virtual servers (by id) and the hosts (by id) that they may be placed on.
 */
public interface BasicLocationGroup {

    public Set<String> getVSID();

    public Set<String> getPossibleTargetHostsID();
}
