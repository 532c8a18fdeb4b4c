/*
 * Finds non-virtual Server resources that host a Server providing the Integrated Virtualization
 * Manager service, and wraps each as a PowerIVM Host. getCandidateHosts builds one nested filter
 * from the inside out: a Service filter, a "provides" relationship to it, a Server filter carrying
 * that relationship, a "hosts" relationship to that Server, and an outer non-virtual Server filter
 * carrying the "hosts" relationship. handles accepts a host id only when the data layer reports it
 * as an IVM endpoint.
 */
package com.ibm.ensemble.server.core.dependency.membership;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class IVMMembershipExtension extends StaticMembership {

    private static final String sourceClass = IVMMembershipExtension.class.getName();
    private static final Logger logger = Activator.getLogger();

    @Override
    public boolean handles(long hostId) {
        return ServerEnsembleDataLayer.isIVMMEP(hostId);
    }

    protected Host getHost(ResourceInstance instance) {
        return ServerEnsembleDataLayer.instantiateHost(instance, EMConstants.HostType.PowerIVM);
    }

    @Override
    public List<Host> getCandidateHosts() {
        logger.entering(sourceClass, "getCandidateHosts");

        List<Host> result = new ArrayList<Host>();

        // Non-virtual servers that host a server providing the Integrated Virtualization Manager service
        ResourceListCriteria hostCriteria = new ResourceListCriteria();
        // Innermost level; it is reached only through the "provides" relationship filter below and
        // is never queried on its own.
        ResourceFilter virtualServiceFilter = new ResourceFilter("Service", null,
                "ServiceName = 'Integrated Virtualization Manager'");
        RelationshipFilter virtualServiceRelFilter = new RelationshipFilter("provides");
        virtualServiceRelFilter.setTargetResourceFilter(virtualServiceFilter);
        // Both clauses use INTERSECTION with a single relationship filter each, and each clause is
        // attached to the next outer Server filter rather than used alone.
        RelationshipFilterClause serviceRFC = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        serviceRFC.setRelationshipFilters(new RelationshipFilter[] { virtualServiceRelFilter });

        ResourceFilter virtualFilter = new ResourceFilter("Server");
        virtualFilter.addRelationshipFilterClause(serviceRFC);

        RelationshipFilter hostHostsFilter = new RelationshipFilter("hosts");
        hostHostsFilter.setTargetResourceFilter(virtualFilter);
        RelationshipFilterClause hostsRFC = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        hostsRFC.setRelationshipFilters(new RelationshipFilter[] { hostHostsFilter });

        // Outermost filter and the only one handed to the criteria; the Virtual = 'false'
        // condition applies to the hosting server, not to the server that provides the service.
        ResourceFilter finalFilter = new ResourceFilter("Server", null, "Virtual = 'false'");
        finalFilter.addRelationshipFilterClause(hostsRFC);

        hostCriteria.setResourceFilters(new ResourceFilter[] { finalFilter });

        try {
            ResourceInstance[] resources = Activator.getResourceCachingService().getResources(hostCriteria);
            for (ResourceInstance instance : resources) {
                result.add(getHost(instance));
            }
        } catch (ResourceCachingException rce) {
            // A caching failure drops the partly filled list and surfaces as EMException, without
            // the exiting log entry.
            throw new EMException(rce);
        }

        logger.exiting(sourceClass, "getCandidateHosts", result);
        return result;
    }
}
