/*
 * Matches a workload whose description image type equals the given string exactly, with case
 * counted.
 */
package com.ibm.ensemble.server.core.api.query.workloads;

import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.Filter;

public class WorkloadTypeFilter implements Filter<Workload> {
    private String imageType;

    public WorkloadTypeFilter(String imageType) {
        this.imageType = imageType;
    }

    @Override
    public boolean matches(Workload workload) {
        // Equality is checked from the workload side, so a null filter type gives false rather
        // than throwing.
        return workload.getVirtualSystemCollectionDescription().getImageType().
            equals(imageType);
    }
}
