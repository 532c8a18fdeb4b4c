package com.ibm.ensemble.local.base.jobs;

/**
 * Job Property 
 * <p>
 * This class provides job property information.
 * 
 * <p>
 */
public class JobProperty
{
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** The job property name */
    public transient String name = null;

    /** The job property value */
    public transient Object value = null;

    /**
     * Constructor.
     * 
     * @param keyName - The key name.
     * @param value - The value.
     */
    public JobProperty(String keyName, 
            Object value)    
    {
        // Both fields are public and mutable, and no check is made, so a null name or value is
        // accepted.
        this.name = keyName;
        this.value = value;
    }
}
