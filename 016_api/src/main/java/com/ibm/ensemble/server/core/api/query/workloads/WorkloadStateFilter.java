/*
 * Matches a workload whose deploy state string equals the given state exactly. The comparison is
 * case-sensitive, so values that differ only in case do not match.
 */
package com.ibm.ensemble.server.core.api.query.workloads;

import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.Filter;

public class WorkloadStateFilter implements Filter<Workload> {
    private String state;

    public WorkloadStateFilter(String state) {
        this.state = state;
    }

    @Override
    public boolean matches(Workload workload) {
        return workload.getDeployState().equals(state);
    }
}
