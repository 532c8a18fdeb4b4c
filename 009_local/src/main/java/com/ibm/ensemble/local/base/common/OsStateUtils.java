/*
 * Translates between OS type strings and their numeric codes in both directions. convertOsNum
 * matches by substring while convertOs returns the exact constant string, so a string such as
 * "xxVIOSxx" maps to 27 and converts back only to "VIOS".
 */
package com.ibm.ensemble.local.base.common;

import java.util.logging.Logger;

public class OsStateUtils {

    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private final static Logger LOGGER          = Logger.getLogger("com.ibm.ensemble.local.base");
    private final static String CLASS           = OsStateUtils.class.getName();
    private static final String AIX_LINUX  = "AIXLINUX";        //$NON-NLS-1
    public static final int AIXLINUX       = 9;
    private static final String I5_OS      = "i5"; //$NON-NLS-1
    public static final int OS400          = 11; 
    private static final String VIOS       = "VIOS";            //$NON-NLS-1
    public static final int VIOS_OS   = 27; //0x1b

    /**
     * <br>
     * Convert the OS_TYPE_INFO to VmOsType
     * @param osType
     */
    public static Integer convertOsNum(String osType)
    {
        // The checks run in this order and the first substring match wins. osType must be
        // non-null, since contains is called on it directly.
        if( osType.contains( AIX_LINUX ) )
        {
            return AIXLINUX;
        }
        else if(osType.contains( I5_OS ))
        {
            return OS400;
        }
        else if(osType.contains( VIOS ))
        {
            return VIOS_OS;
        }
        else
        {
            // Any unrecognised string yields 0, which convertOs in turn maps to null.
            return 0;
        }
    }
    
    /**
     * <br>
     * Convert the VmOsType to OS_TYPE_INFO
     * @param osNum
     */
    public static String convertOs(int osNum)
    {
        // Stays null for any number other than the three constants, for example 0.
        String os = null;        

        if( osNum == VIOS_OS)
        {
            os =  VIOS;
        }
        else if( osNum == OS400 )
        {
            os =  I5_OS;
        }
        else if( osNum == AIXLINUX )
        {
            os =  AIX_LINUX;
        }
        return os;
    }

}
