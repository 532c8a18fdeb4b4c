// Stand-in for the hypervisor shim API (outside code, not served by any registry): a change of an endpoint's connection state.
package com.ibm.venture.vm;

public class EndpointEvent
{
    private final String fEndpointId;
    private final Constants.ConnectionStatus fStatus;

    public EndpointEvent(String endpointId, Constants.ConnectionStatus status)
    {
        fEndpointId = endpointId;
        fStatus = status;
    }

    public String getEndpointId() { return fEndpointId; }
    public Constants.ConnectionStatus getStatus() { return fStatus; }

    @Override
    public String toString() { return "EndpointEvent(" + fEndpointId + ", " + fStatus + ")"; }
}
