/*
 * Builds the candidate host list for HMC membership by asking the resource caching service for
 * every Server that a HardwareManagementConsole resource relates to through "controls", then
 * wrapping each one as a PowerHMC Host via getHost. handles decides membership with the data
 * layer's HMC check on the host id, and StaticMembership reuses that check for canJoin.
 */
package com.ibm.ensemble.server.core.dependency.membership;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class HMCMembershipExtension extends StaticMembership {

    private static final String sourceClass = HMCMembershipExtension.class.getName();
    private static final Logger logger = Activator.getLogger();

    @Override
    public boolean handles(long hostId) {
        return ServerEnsembleDataLayer.isHMCHost(hostId);
    }

    protected Host getHost(ResourceInstance instance) {
        return ServerEnsembleDataLayer.instantiateHost(instance, EMConstants.HostType.PowerHMC);
    }

    @Override
    public List<Host> getCandidateHosts() {
        logger.entering(sourceClass, "getCandidateHosts");
        List<Host> result = new ArrayList<Host>();
        try {
            // The reference carries only the resource type, with both other arguments null; an
            // empty result array yields an empty list.
            ResourceInstance[] resources = Activator.getResourceCachingService()
                    .getRelatedResources(
                            new ResourceReference(null, null, "HardwareManagementConsole"),
                            "controls",
                            "Server");
            for (ResourceInstance instance : resources) {
                result.add(getHost(instance));
            }
        } catch (ResourceCachingException rce) {
            // Wrapping the checked caching exception lets the method fail without a throws clause;
            // on that path the exiting log entry is skipped.
            throw new EMException(rce);
        }

        logger.exiting(sourceClass, "getCandidateHosts", result);
        return result;

    }
}
