/*
 * Membership that ignores which host is asking: canJoin checks only the member with handles, and
 * getCandidateHosts ignores the member id and delegates to the no-argument version.
 */
package com.ibm.ensemble.server.core.dependency.membership;

import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.MembershipExtension;

import java.util.List;

public abstract class StaticMembership implements MembershipExtension {

    @Override
    public boolean canJoin(long hostId, long memberHostId) {
        return handles(memberHostId);
    }

    @Override
    public List<Host> getCandidateHosts(long memberHostId) {
        return getCandidateHosts();
    }

}
