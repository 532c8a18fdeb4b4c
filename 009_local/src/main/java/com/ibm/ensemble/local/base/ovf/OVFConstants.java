package com.ibm.ensemble.local.base.ovf;

/**
 * Placement defaults. CPU values are in hundredths of a percent, so 500 is 5% and 10000 is 100%.
 * The 5% minimum matches DEFAULT_VCPU_POWER in OVFBean.
 */
public class OVFConstants 
{
    private static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;

    
    // Defaults for placement
    /* Minimum CPU 5% = 500cp */
    public static final int DEF_MIN_CPU = 500;

    /* Maximum CPU 100% = 10000cp */
    public static final int DEF_MAX_CPU = 10000;

    /* Minimum memory */
    public static final int DEF_MIN_MEM = 256;

    /* Maximum memory */
    public static final int DEF_MAX_MEM = 1024;

    /* Number of shares for memory */
    public static final int DEF_SHARES_MEM = 123;

    /* Number of shares for CPU */
    public static final int DEF_SHARES_CPU = 321;

    /* Default sec label */
    public static final String DEF_SEC_LABEL = "ACM:vsi-policy:black";

    /* Default number of CPUs */
    public static final Integer DEF_NUM_CPUS = 1;

    /* OVF OS types */
    public static final int OS_OS400 = 11;
}
