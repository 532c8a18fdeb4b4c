package com.ibm.ensemble.local.base.common;

import com.ibm.director.im.common.VMCSKMConstants;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.sysmgt.utils.skm.OfferingInfo;
import com.ibm.sysmgt.utils.skm.SKMService;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <br><br>
 * License utility methods used in the local base component.
 * <br>
 * Used to query the status for entitlement to various offerings.
 */
public final class LicenseInfo
{
    private static final String COPYRIGHT   = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private final static Logger LOGGER      = Logger.getLogger("com.ibm.ensemble.local.base");
    private final static String className   = LicenseInfo.class.getCanonicalName();

    /**
     *  Image manager offering data
     */
    public static final OfferingInfo IMAGE_MANAGER        = VMCSKMConstants.imageMgmtOffering;
    /**
     * System pools offering data
     */
    public static final OfferingInfo SYSTEM_POOLS         = VMCSKMConstants.ensembleMgmtOffering;
    /**
     *  Constant indicating the user has a full license
     */
    public static final int HAS_FULL_LICENSE            = 0;
    /**
     *  Constant indicating the user has a valid trial license
     */
    public static final int HAS_VALID_TRIAL_LICENSE     = 1;
    /**
     *  Constant indicating the user has an expired trial license
     */
    public static final int HAS_EXPIRED_TRIAL_LICENSE   = 2;

    /**
     * Key name for ignoring expiration
     */
    public static final String IGNORE_KEY = "IGNORE_EXPIRATION";

    /**
     * Character constant for next line
     */
    public static final String NEXT_LINE  = "\n";

    /**
     *  Indicate that we are in a state of simulation (for testing)
     */
    private static boolean simulation = false;

    /**
     *  Store the value that we are simulating (for testing)
     */
    private static boolean simulationValue = true;

    /**
     * Hold on to the current state of entitlement for Ensemble Management rights.
     */
    private static boolean currentEntitledState = false;

    /**
     * Indicate whether we should keep checking trial days left.
     */
    private static boolean checkTrialDaysLeft = true;

    /**
     * Determines the current license status of the server and returns one of the
     * license status constants.
     * @return One of <code>HAS_FULL_LICENSE</code>, <code>HAS_VALID_TRIAL_LICENSE</code>,
     *          or <code>HAS_EXPIRED_TRIAL_LICENSE</code>
     */
    public static int getLicenseStatus()
    {
        // The no-argument forms below all query the image manager offering.
        return getLicenseStatus( VMCSKMConstants.imageMgmtOffering );
    }
    
    
    /**
     * If the current license is in trial mode, return the date when it expires.
     * @see com.ibm.icu.util.Calendar
     * @return Date from Calendar when the trial license expires.
     */
    public static Calendar getTrialModeExpirationDate()
    {
        return getTrialModeExpirationDate( VMCSKMConstants.imageMgmtOffering );
    }

    /**
     * If the current license is in trial mode, return the date when it expires.
     * @return Date string when the trial license expires.
     */
    public static String getTrialModeExpirationString()
    {
        return getTrialModeExpirationString( VMCSKMConstants.imageMgmtOffering );
    }
    
    
    /**
     * If the current license is in trial mode, return the number of days until it expires.
     * @return Number of days until the trial license expires.
     */
    public static int getTrialModeDaysLeft()
    {
        return getTrialModeDaysLeft( VMCSKMConstants.imageMgmtOffering );
    }
    
    
    /**
     * <br><br>
     * Determines the current license status of the server and returns one of the
     * license status constants.
     * @param offering SKM offering to query
     * @return One of <code>HAS_FULL_LICENSE</code>, <code>HAS_VALID_TRIAL_LICENSE</code>,
     *          or <code>HAS_EXPIRED_TRIAL_LICENSE</code>
     * @see com.ibm.sysmgt.utils.skm.OfferingInfo
     */
    public static int getLicenseStatus(OfferingInfo offering)
    {
        SKMService skmService = VMCSKMConstants.getService();
        // An entitled offering with a trial key counts as a valid trial, and one without a trial
        // key counts as fully licensed. Anything not entitled is reported as an expired trial,
        // even if no trial key ever existed.
        if ( skmService.isEntitled( offering ) )
        {
            if ( skmService.hasTrialModeKey( offering ) )
            {
                return HAS_VALID_TRIAL_LICENSE;
            }
            return HAS_FULL_LICENSE;
        }
        return HAS_EXPIRED_TRIAL_LICENSE;
    }


    /**
     * If the current license is in trial mode, return the date when it expires.
     * @see com.ibm.icu.util.Calendar
     * @param offering SKM offering to query
     * @return Date from Calendar when the trial license expires.
     * @see com.ibm.sysmgt.utils.skm.OfferingInfo
     */
    public static Calendar getTrialModeExpirationDate(OfferingInfo offering)
    {
        SKMService skmService = VMCSKMConstants.getService();

        // Only the instant is kept. It goes into a calendar for the current base locale, so later
        // formatting follows that locale.
        long expirationDate = skmService.getTrialModeExpirationDate( offering ).getTimeInMillis();

        Calendar cal = Calendar.getInstance(BaseLocales.current());
        cal.setTimeInMillis( expirationDate );
        return cal;
    }
    
    

    /**
     * If the current license is in trial mode, return the date when it expires.
     * @param offering SKM offering to query
     * @return Date string when the trial license expires.
     * @see com.ibm.sysmgt.utils.skm.OfferingInfo
     */
    public static String getTrialModeExpirationString(OfferingInfo offering)
    {
        Calendar expirationDate = getTrialModeExpirationDate( offering );
        // LONG date style, so the text and its field order depend on BaseLocales.current().
        DateFormat dateFormat = DateFormat.getDateInstance( DateFormat.LONG, BaseLocales.current() );
        
        return dateFormat.format( expirationDate );
    }
    
    

    /**
     * If the current license is in trial mode, return the number of days until it expires.
     * @param offering SKM offering to query
     * @return Number of days until the trial license expires.
     * @see com.ibm.sysmgt.utils.skm.OfferingInfo
     */
    public static int getTrialModeDaysLeft(OfferingInfo offering)
    {
        return VMCSKMConstants.getService().getTrialModeDaysLeft( offering );
    }
    
    /**
     * IS the user entitled to image manager?
     * @return true if user has right to image manager
     */
    public static boolean isEntitledToImageManager()
    {
        SKMService skmService = VMCSKMConstants.getService();
        return skmService.isEntitled( VMCSKMConstants.imageMgmtOffering );
    }


    /**
     * Is the user entitled to system pools? If the user switched from non-entitled
     * to entitled and call is true, the system pool code is redeployed.
     * @param call - whether to redeploy when the user switched from non-entitled to entitled
     * @return True if user is entitled to this product.
     *         False otherwise.
     */
    public static boolean isEntitledToSystemPools(boolean call)
    {
        // Tracks transitions between calls through currentEntitledState. Going from entitled to
        // not entitled clears base completion. Going from not entitled to entitled, when call is
        // true, redeploys system pool code.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering( className, "isEntitledToSystemPools", new Object[]{ NEXT_LINE + "Current Entitled state " + currentEntitledState, NEXT_LINE + "Input flag " + call } ); //$NON-NLS-1$
        }

        boolean isEntitled = false;

        // Simulation skips everything else: SKM is not queried, currentEntitledState is left
        // unchanged, and nothing is redeployed.
        if (simulation)
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting( className, "isEntitledToSystemPools" + NEXT_LINE + " Return simulation mode. " + NEXT_LINE + " Current Entitled state " + simulationValue ); //$NON-NLS-1
            }

            return simulationValue;
        }

        try {

            SKMService skmService = VMCSKMConstants.getService();

            // See if the user is linked to a key with this offering id.  If so, they are entitled
            isEntitled = skmService.isEntitled( VMCSKMConstants.ensembleMgmtOffering );

            // Log the current entitlement status.

            if (LOGGER.isLoggable(Level.INFO))
            {
                LOGGER.log(Level.INFO, className + " Entitled state retrieved: " + isEntitled);//$NON-NLS-1
            }

            if (isEntitled)
            {
                // User is currently fully entitled...nothing more to do
            }
            else
            {
                // After days left first reaches zero, checkTrialDaysLeft stays false for the life
                // of the class. Later calls then count only full entitlement and skip the trial
                // query.
                if (checkTrialDaysLeft)
                {
                    // User is not entitled...see if they have any trial days left
                    int numberDaysLeft = skmService.getTrialModeDaysLeft( VMCSKMConstants.ensembleMgmtOffering );

                    // Log the current number of trial mode days left for this server.

                    if (LOGGER.isLoggable(Level.INFO))
                    {
                        LOGGER.log(Level.INFO, className + " Number of trial days left: " + numberDaysLeft);//$NON-NLS-1
                    }

                    // Zero and negative day counts are both treated as no trial left.
                    if ( numberDaysLeft > 0 )
                    {
                        // User has trial days left on the license
                        isEntitled = true;
                    }
                    else
                    {
                        // No trial days left...turn off this checking.
                        checkTrialDaysLeft = false;
                    }

                }

            }

            // Process any changes in status (started entitled, now not)
            if (currentEntitledState ) {

                // Clearing base completion makes the next startup redeploy everything, which takes
                // the system pool web resources down.
                if ( !isEntitled ) {
                    // User went from entitled to not entitled.

                    // Reset the completion flag so all code is re-deployed again (bring system pool web resources down)
                    BaseStartup.setBaseCompletion( false );
                }
            }

            // Process any changes in status (started non-entitled, now is)
            if ( call && !currentEntitledState && isEntitled ) {

                // Redeploy only in the event the user changed from non-entitled to entitled
                EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();

                // Go through the process of redeploying system pool code
                BaseStartup.startUp( edl, true );
            }

            // The stored state is updated only after both transitions are handled; moving this
            // earlier would hide every transition. If an exception is thrown before this line, the
            // stored state stays as it was and the method returns whatever isEntitled held when
            // the failure occurred.
            currentEntitledState = isEntitled;

        } catch ( Exception e ) {
            if (LOGGER.isLoggable(Level.INFO))
            {
                LOGGER.log(Level.INFO, className + " Exception occured in while checking for license: " + e, e );//$NON-NLS-1
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting( className, "isEntitledToSystemPools" + NEXT_LINE + " Current Entitled state " + currentEntitledState ); //$NON-NLS-1
        }

        // Exceptions from the license service are logged at INFO and swallowed. Callers never see
        // them.
        return isEntitled;
    }

    /**
     * Does the current SKM level allow viewing of virtual appliances
     * @return True if the user is allowed to view virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToViewVirtualAppliances()
    {
        // For now, always allow the user to view virtual appliances
        return true;
    }

    /**
     * Does the current SKM level allow deletion of virtual appliances
     * @return True if the user is allowed to delete virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToDeleteVirtualAppliances()
    {
        // For now, always allow the user to delete virtual appliances
        return true;
    }

    /**
     * Does the current SKM level allow discovery of virtual appliances
     * @return True if the user is allowed to discover virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToDiscoverVirtualAppliances()
    {
        // For now, always allow the user to discover virtual appliances
        return true;
    }

    /**
     * Does the current SKM level allow deployment of agents
     * @return True if the user is allowed to deploy agents;
     *         false otherwise
     */
    public static boolean isEntitledToDeployAgents()
    {
        // For now, always allow the user to deploy agents
        return true;
    }

    /**
     * Does the current SKM level allow deployment of virtual appliances
     * @return True if the user is allowed to deploy virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToDeployVirtualAppliances()
    {
        // Deploy, capture, import, create workloads and view workloads all follow image manager
        // entitlement.
        return isEntitledToImageManager();
    }

    /**
     * Does the current SKM level allow capturing of virtual appliances
     * @return True if the user is allowed to capture virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToCapture()
    {
        return isEntitledToImageManager();
    }

    /**
     * Does the current SKM level allow importing of virtual appliances
     * @return True if the user is allowed to import virtual appliances;
     *         false otherwise
     */
    public static boolean isEntitledToImport()
    {
        return isEntitledToImageManager();
    }

    /**
     * Does the current SKM level allow creating workloads
     * @return True if the user is allowed to create workloads;
     *         false otherwise
     */
    public static boolean isEntitledToCreateWorkloads()
    {
        return isEntitledToImageManager();
    }

    /**
     * Does the current SKM level allow viewing of workloads
     * @return True if the user is allowed to view workloads;
     *         false otherwise
     */
    public static boolean isEntitledToViewWorkloads()
    {
        return isEntitledToImageManager();
    }

    /**
     * Does the current SKM level allow viewing of system pools
     * @return True if the user is allowed to view system pools;
     *         false otherwise
     */
    public static boolean isEntitledToViewSystemPools()
    {
        // Viewing, deleting and removing hosts from system pools are allowed regardless of license
        // state.
        return true;
    }

    /**
     * Does the current SKM level allow deleting of system pools
     * @return True if the user is allowed to delete system pools;
     *         false otherwise
     */
    public static boolean isEntitledToDeleteSystemPools()
    {
        return true;
    }

    /**
     * Does the current SKM level allow removal of hosts from system pools
     * @return True if the user is allowed to remove hosts from system pools;
     *         false otherwise
     */
    public static boolean isEntitledToToRemoveHostsFromSystemPools()
    {
        return true;
    }

    /**
     * Does the current SKM level allow initiating deployment into an
     * existing system pool based on a deployment pattern
     * @return True if the user is allowed to deploy patterns to system pools;
     *         false otherwise
     */
    public static boolean isEntitledToDeployToSystemPools()
    {
        // These checks pass true, so a permission check that sees a change to entitled can trigger
        // a full system pool redeploy.
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow monitoring of a system pool
     * @return True if the user is allowed to monitor system pools;
     *         false otherwise
     */
    public static boolean isEntitledToMonitorSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow High Availability in System Pools
     * @return True if the user is allowed to HA in System Pools;
     *         false otherwise
     */
    public static boolean isEntitledToHighAvailabilityInSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow Automatic Placement in System Pools
     * @return True if the user is allowed to Automatic Placement in System Pools;
     *         false otherwise
     */
    public static boolean isEntitledToAutomaticPlacementInSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow adding hosts to system pools
     * @return True if the user is allowed to add hosts to system pools;
     *         false otherwise
     */
    public static boolean isEntitledToAddHostsToSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow creating system pools
     * @return True if the user is allowed to create system pools;
     *         false otherwise
     */
    public static boolean isEntitledToCreateSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * Does the current SKM level allow editing system pools
     * @return True if the user is allowed to edit system pools;
     *         false otherwise
     */
    public static boolean isEntitledToEditSystemPools()
    {
        return isEntitledToSystemPools( true );
    }

    /**
     * <br><br>
     * Set mode to be in simulation mode - used for testing
     * @param value Characterize the simulation mode
     */
    public static void setSimulationMode(boolean value)
    {
        if (LOGGER.isLoggable(Level.INFO))
        {

            String titleMsg = new StringBuilder()
                        .append( className )
                        .append( "." )
                        .append( "setSimulationMode" )
                        .append( NEXT_LINE )
                        .toString();

            String msg = new StringBuilder()
                        .append( " value:              " )
                        .append( value )
                        .toString();

            LOGGER.log(Level.INFO, titleMsg + msg);
        }
        // While simulation is on, isEntitledToSystemPools returns simulationValue, which defaults
        // to true.
        simulation = value;
    }

    /**
     * Set the value that we are simulating. Used for testing.
     * @param value indicates the value
     */
    public static void setSimulationValue(boolean value)
    {
        // Read only while simulation mode is on.
        simulationValue = value;
    }

}
