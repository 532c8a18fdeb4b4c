// Stand-in for the hypervisor shim API (outside code, not served by any registry): the base of the shim's errors, naming the endpoint it concerns.
package com.ibm.venture.vm;

public class VirtualizationShimException extends Exception
{
    private static final long serialVersionUID = 1L;
    private String fEndpointId = null;

    public VirtualizationShimException() { super(); }
    public VirtualizationShimException(String message) { super(message); }
    public VirtualizationShimException(Throwable cause) { super(cause); }
    public VirtualizationShimException(String message, Throwable cause) { super(message, cause); }

    /** An error of the endpoint with the given id; the publisher reports it against that endpoint. */
    public VirtualizationShimException(String message, Throwable cause, String endpointId)
    {
        super(message, cause);
        fEndpointId = endpointId;
    }

    /** The id of the endpoint this error concerns, or null. */
    public String getEndpointId() { return fEndpointId; }
}
