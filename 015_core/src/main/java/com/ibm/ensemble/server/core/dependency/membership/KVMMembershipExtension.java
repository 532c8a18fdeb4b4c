/*
 * Lists KVM candidate hosts by fetching Server resources through the static getResources helper
 * and wrapping each one as a KVM Host with getHost. Unlike the HMC and IVM classes, the query
 * string is a parameter, and the helper is callable without an instance; getCandidateHosts passes
 * an empty string. handles accepts a host id when the data layer reports it as a KVM host.
 */
package com.ibm.ensemble.server.core.dependency.membership;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class KVMMembershipExtension extends StaticMembership {

    private static final String sourceClass = KVMMembershipExtension.class.getName();
    private static final Logger logger = Activator.getLogger();

    @Override
    public boolean handles(long hostId) {
        return ServerEnsembleDataLayer.isKVMHost(hostId);
    }
    
    protected Host getHost(ResourceInstance instance) {
        return ServerEnsembleDataLayer.instantiateHost(instance, EMConstants.HostType.KVM);
    }
    
    /**
     * The query becomes the condition of a single Server filter, and the returned array is copied
     * element by element into a new list.
     */
    public static List<ResourceInstance> getResources(String query) {
        logger.entering(sourceClass, "getResources", query);
        
        ResourceFilter serverFilter = new ResourceFilter("Server", null, query);
        ResourceListCriteria criteria = new ResourceListCriteria();
        criteria.setResourceFilters(new ResourceFilter[]{serverFilter});

        List<ResourceInstance> result = new ArrayList<ResourceInstance>();

        try {
            ResourceInstance[] resources = Activator.getResourceCachingService().getResources(criteria);

            for (ResourceInstance instance : resources) {
                result.add(instance);
            }

        } catch (ResourceCachingException rce) {
            // Caching failures are rethrown as EMException, so callers, including
            // getCandidateHosts, handle no checked exception.
            throw new EMException(rce);
        }

        logger.exiting(sourceClass, "getResources");
        return result;
    }

    public List<Host> getCandidateHosts() {
        logger.entering(sourceClass, "getCandidateHosts");

        List<ResourceInstance> instances = getResources("");
        List<Host> result = new ArrayList<Host>();
        for (ResourceInstance instance : instances) {
            result.add(getHost(instance));
        }

        logger.exiting(sourceClass, "getCandidateHosts", result);

        return result;
    }
}
