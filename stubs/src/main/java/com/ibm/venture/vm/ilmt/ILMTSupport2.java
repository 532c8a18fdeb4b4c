// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter that gives licence-metering ids.
package com.ibm.venture.vm.ilmt;

import com.ibm.venture.vm.VirtualizationShimAdapter2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

public interface ILMTSupport2 extends VirtualizationShimAdapter2
{
    VSPTaskHandle<String> getPMIdForILMT(String pmId, VSPTaskCallback<? super String> callback);
    VSPTaskHandle<String> getVMIdForILMT(String vmId, VSPTaskCallback<? super String> callback);
}
