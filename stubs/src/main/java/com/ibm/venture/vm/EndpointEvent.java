// Stand-in for the hypervisor shim API (outside code, not served by any registry): a change of an endpoint's connection state.
package com.ibm.venture.vm;

public class EndpointEvent
{
    private final Object fSource;
    private final String fEndpointId;
    private final Constants.ConnectionStatus fStatus;

    public EndpointEvent(String endpointId, Constants.ConnectionStatus status)
    {
        this(null, endpointId, status);
    }

    public EndpointEvent(Object source, String endpointId, Constants.ConnectionStatus status)
    {
        fSource = source;
        fEndpointId = endpointId;
        fStatus = status;
    }

    public Object getSource() { return fSource; }
    public String getEndpointId() { return fEndpointId; }
    public Constants.ConnectionStatus getStatus() { return fStatus; }

    @Override
    public String toString() { return "EndpointEvent(" + fEndpointId + ", " + fStatus + ")"; }
}
