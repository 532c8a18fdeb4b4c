// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter that configures and connects a shim's endpoints.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Properties;

public interface EndpointSupport2 extends VirtualizationShimAdapter2
{
    /** The endpoint's properties, or null for an endpoint that is not configured. */
    Properties getEndpointProperties(String endpointId);
    /** Result: whether the configuration changed. */
    VSPTaskHandle<Boolean> configureEndpoint(String endpointId, Properties props, VSPTaskCallback<? super Boolean> callback);
    VSPTaskHandle<Void> connectEndpoint(String endpointId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> removeEndpoint(String endpointId, VSPTaskCallback<? super Void> callback);
    Constants.ConnectionStatus getConnectionStatus(String endpointId);
    void addEndpointListener(EndpointListener listener);
    void removeEndpointListener(EndpointListener listener);
}
