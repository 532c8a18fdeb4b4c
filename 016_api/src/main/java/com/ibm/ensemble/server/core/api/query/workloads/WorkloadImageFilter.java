/*
 * Matches a workload whose collection description id equals the given id exactly, with case
 * counted.
 */
package com.ibm.ensemble.server.core.api.query.workloads;

import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.Filter;

public class WorkloadImageFilter implements Filter<Workload> {
    private String imageId;

    public WorkloadImageFilter(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public boolean matches(Workload workload) {
        // Calling equals on the workload's id means a null imageId gives false rather than an
        // exception.
        return workload.getVirtualSystemCollectionDescription().getId().
            equals(imageId);
    }
}
