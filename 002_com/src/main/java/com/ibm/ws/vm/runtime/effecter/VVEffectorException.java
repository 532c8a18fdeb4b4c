package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.VirtualizationShimException;

/**
 * VVEffectorException is a generic exception class used to signal unrecoverable
 * errors generated in the VM layer.&nbsp;Instances of this class are
 * potentially thrown from methods defined in interfaces such as <b>VVEffector</b>
 * and <b>DatastoreFileSupport</b>.
 */
public class VVEffectorException extends VirtualizationShimException 
{
	/**
	 * The version id is fixed, so serialized instances stay readable across builds while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor for the VVEffectorException.
	 */
	public VVEffectorException()
	{
		super();
	}

	/**
	 * Parameterized constructor for the VVEffectorException.
	 * It accepts a string parameter wherein any useful information
	 * for troubleshooting can be provided for the end-users of this API.
	 * @param message Troubleshooting information meaningful to the user.
	 */
    public VVEffectorException(String message) 
    {
        super(message);
    }
    
    /**
     * Parameterized constructor for the VVEffectorException.
     * It accepts a throwable object and gathers appropriate debugging
     * information for runtime troubleshooting.
     * @param cause <b>Throwable</b> object for debug information.
     */    
    public VVEffectorException(Throwable cause) 
    {
        super(cause);
    }
    
	/**
	 * Parameterized constructor for the VVEffectorException.
	 * It accepts a string parameter wherein any useful information
	 * for troubleshooting can be provided for the end-users of this API.
	 * @param message Troubleshooting information meaningful to the user.
     * @param cause <b>Throwable</b> object for debug information.
	 */    
    public VVEffectorException(String message, Throwable cause) 
    {
        super(message, cause);
    }
}
