/*
 * Matches a workload whose description info contains the given regex anywhere, ignoring case, by
 * passing the info string to the inherited pattern test.
 */
package com.ibm.ensemble.server.core.api.query.workloads;

import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.api.query.Filter;
import com.ibm.ensemble.server.core.api.query.RegexFilter;

public class WorkloadInfoFilter extends RegexFilter implements Filter<Workload> {

    public WorkloadInfoFilter(String info) {
        super(info);
    }

    @Override
    public boolean matches(Workload workload) {
        String givenInfo = workload.getVirtualSystemCollectionDescription().getInfo();
        return super.matches(givenInfo);
    }
}
