// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's endpoint adapter.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Properties;
import java.util.Set;

public interface EndpointSupport extends VirtualizationShimAdapter
{
    VirtualizationShim getShim();
    Set<String> getEndpointIds();
    Properties getEndpointProperties(String id);
    VSPTaskHandle<Boolean> configureEndpoint(String id, Properties properties);
    VSPTaskHandle<Void> connectEndpoint(String id);
    VSPTaskHandle<Void> disconnectEndpoint(String id);
    VSPTaskHandle<Void> removeEndpoint(String id);
    Constants.ConnectionStatus getConnectionStatus(String id);
    void addEndpointListener(EndpointListener listener);
    void removeEndpointListener(EndpointListener listener);
}
