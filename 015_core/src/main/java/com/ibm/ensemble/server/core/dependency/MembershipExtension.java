package com.ibm.ensemble.server.core.dependency;

import com.ibm.ensemble.server.core.api.Host;

import java.util.List;

/**
 * Decides, for one kind of host, which hosts may join a server ensemble.
 */
public interface MembershipExtension {

    /** True when this extension is responsible for the given host. */
    public boolean handles(long hostId);

    /** True when the host may join an ensemble whose controlling member is memberHostId. */
    public boolean canJoin(long hostId, long memberHostId);

    /** All hosts of this kind that could become members. */
    public List<Host> getCandidateHosts();

    /** The hosts that could join an ensemble whose controlling member is memberHostId. */
    public List<Host> getCandidateHosts(long memberHostId);
}
