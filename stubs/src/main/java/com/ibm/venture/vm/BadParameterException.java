// Stand-in for the hypervisor shim API (outside code, not served by any registry): a parameter the shim rejects.
package com.ibm.venture.vm;

public class BadParameterException extends VirtualizationShimException
{
    private static final long serialVersionUID = 1L;

    public BadParameterException(String message, Throwable cause, String endpointId) { super(message, cause, endpointId); }
}
