// Stand-in for the hypervisor shim API (outside code, not served by any registry): the listener to endpoint changes.
package com.ibm.venture.vm;

public interface EndpointListener
{
    void endpointAdded(EndpointEvent event);
    void endpointConfigured(EndpointEvent event);
    void endpointRemoved(EndpointEvent event);
    void overlappingEndpoint(EndpointEvent event);
    void duplicateEndpoint(EndpointEvent event);
    void statusChanged(EndpointEvent event);
}
