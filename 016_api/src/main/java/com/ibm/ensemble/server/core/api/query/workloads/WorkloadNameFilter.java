/*
 * Matches a workload whose description name contains the given regex anywhere, ignoring case. The
 * constructor compiles the pattern once, and each match reuses it.
 */
package com.ibm.ensemble.server.core.api.query.workloads;

import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.ensemble.server.core.api.query.RegexFilter;

public class WorkloadNameFilter extends RegexFilter implements Filter<Workload> {
    
    public WorkloadNameFilter(String name) {
        super(name);
    }

    @Override
    public boolean matches(Workload workload) {
        String givenName = workload.getVirtualSystemCollectionDescription().getName();
        return super.matches(givenName);
    }
}
