package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.common.platform.KVMResourcesModelConverter;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.VirtualServer;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for VSI data conversion. They convert between KVM nice levels and core percent,
 * falling back to fixed values on failure, and map ensemble types to management platform types.
 */
public class VsiDataConverterUtils
{
private static final String COPYRIGHT = 
                       "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   										
/** class name */
private static final Class<VsiDataConverterUtils> CLASS = VsiDataConverterUtils.class;
private static final String CLASSNAME = CLASS.getName();

/** logger */
protected static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");


	/**
	 * @param intNiceLevel nice level of the virtual server
	 * @param vs virtual server
	 * @return core percent reservation, 10 if it could not be calculated
	 */
	public static Integer getCorePercent(Integer intNiceLevel, VirtualServer vs)
	{
	    Integer intCorePercent = null;
			try
			{
				
				// Any exception from the conversion is caught here, including one from reading vs,
				// so callers never see it.
				intCorePercent = KVMResourcesModelConverter.
																						 calculateCorePercentReservation(
																						 intNiceLevel
																						,vs.getVCpus());
			}
			catch (Exception e)
			{
				// Logging depends on the SEVERE level, but the fallback value below is applied
				// either way.
				if (LOGGER.isLoggable(Level.SEVERE) == true)
				{
					ErrorLog.logSevereMessage(
					" niceLevel:          ".trim()  + intNiceLevel + "  " +
                    " vcpus:              ".trim()  + readVCpus(vs) + "  " +
                    " virtualServer:      ".trim()  + vs +
					" exception:          ".trim()  + e, e, LOGGER);
				}
				intCorePercent = 10;  // reset the intCorePercent to 10 percent to keep from throwing exception
			}
			return intCorePercent;
    } 		

	/**
	 * @param iCorePercent core percent reservation of the virtual server
	 * @param vs virtual server
	 * @return nice level, -9 if it could not be calculated
	 */
	public static int calculateNiceLevel(Integer iCorePercent, VirtualServer vs)
	{
	   int niceLevel = 0;
		try
		{
			// Any exception here is caught, and the method returns the fallback instead of
			// throwing.
			niceLevel =  KVMResourcesModelConverter.
					 calculateNiceLevel(
							  iCorePercent
							 ,vs.getVCpus());
			if (LOGGER.isLoggable(Level.FINEST) == true)
			{
				LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("calculateNiceLevel()").append("\n")
				.append(" niceLevel:          ").append(niceLevel).toString());
			}
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.SEVERE) == true)
			{
				ErrorLog.logSevereMessage(
				" corePercent:        ".trim()  + iCorePercent + "  " +
				" vcpus:              ".trim()  + readVCpus(vs) + "  " +
				" virtualServer:      ".trim()  + vs + "  " +
				" exception:          ".trim()  + e, e, LOGGER);
			}
			// Fallback value used when the nice level cannot be calculated.
			niceLevel = -9;
		}
		return niceLevel;
    }
	
    
    /**
     * converts the ensemble type (string) to management platform type
         * 
         * @param ensemble                              ensemble whose type is converted
         * @return ManagementPlatformType
         */
    public static HSInfo.ManagementPlatformType convertEnsembleType(final Ensemble ensemble)
    {
        String ensembleType = (ensemble != null) ? ensemble.getType() : null;
        // A missing ensemble or a null type maps to TEST, the same as an unrecognised type.
        if (ensembleType == null) {
            return HSInfo.ManagementPlatformType.TEST;
        }
        // Matches are exact and case sensitive against the enum names.
        if (ensembleType.equals(HSInfo.ManagementPlatformType.PowerHMC.toString())) {
            return HSInfo.ManagementPlatformType.PowerHMC;
        }
        if (ensembleType.equals(HSInfo.ManagementPlatformType.PowerIVM.toString())) {
            return HSInfo.ManagementPlatformType.PowerIVM;
        }
        // PowerDPSM is matched by its Ensemble.EnsembleType name but reported as PowerHMC.
        if (ensembleType.equals(Ensemble.EnsembleType.PowerDPSM.toString())) {
            return HSInfo.ManagementPlatformType.PowerHMC;
        }
        if (ensembleType.equals(HSInfo.ManagementPlatformType.KVM.toString())) {
            return HSInfo.ManagementPlatformType.KVM;
        }
        // a plain "Power" type is treated as IVM
        if (ensembleType.equals("Power")) {
            return HSInfo.ManagementPlatformType.PowerIVM;
        }
        // unknown types fall through to TEST
        return HSInfo.ManagementPlatformType.TEST;
    }

/**
	 * method setLogger
	 */
	public static void setLogger(Logger xLogger)
	{
		// Replaces the logger used by every method of this class.
		LOGGER = xLogger;
	}  // end method setLogger()

	private static String readVCpus(VirtualServer vs)
	{
		try
		{
			return String.valueOf(vs.getVCpus());
		}
		catch (Exception e)
		{
			return "unknown";
		}
	}

}
