// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter that samples machines' performance.
package com.ibm.venture.vm.performance;

import com.ibm.venture.vm.VirtualizationShimAdapter2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Date;

public interface PerformanceSupport2 extends VirtualizationShimAdapter2
{
    /** Samples from start on, one a given number of seconds. */
    VSPTaskHandle<PerformanceData> getPerformanceData(String endpointId, PerformanceRequest request, Date start,
            int intervalSeconds, VSPTaskCallback<? super PerformanceData> callback);
}
