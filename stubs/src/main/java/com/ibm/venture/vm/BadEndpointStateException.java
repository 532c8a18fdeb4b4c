// Stand-in for the hypervisor shim API (outside code, not served by any registry): an operation the endpoint's state does not allow.
package com.ibm.venture.vm;

public class BadEndpointStateException extends VirtualizationShimException
{
    private static final long serialVersionUID = 1L;

    public BadEndpointStateException(String message, Throwable cause, String endpointId) { super(message, cause, endpointId); }
}
