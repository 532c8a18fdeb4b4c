/*
 * Converts virtual server power states between the PowerState enum, integer operational-state
 * codes and VsOperationalState, with each method a standalone switch and no shared state. The
 * integer maps are not inverses of one another: convertPowerState sends both HALTED and PAUSED to
 * 5, and getPowerState(5) gives back HALTED, so PAUSED does not survive a round trip through the
 * integer form. PowerState and VsOperationalState convert back and forth for the five states both
 * handle.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.local.data.PowerState;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility to help convert Power State to and From different formats.
 */
public class PowerStateUtils {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private final static Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
    private final static String CLASS = PowerStateUtils.class.getName();

    /**
     * Convert from power state to compliant value for CIM objects.
     * 
     * @param state
     */
    public static int convertPowerState( PowerState state ) {

        // A null state yields 0, the same code returned for any state without its own case, such
        // as SUSPENDING or RESUMING.
        if ( state == null ) {
            return 0;
        }

        switch ( state ) {
            case HALTED:
                return ( 5 );
            case SUSPENDED:
                return ( 17 );
            case PAUSED:
                return ( 5 );
            case RUNNING:
                return ( 8 );
            default:
                return ( 0 );

        }
    }

    /**
     * get virtual server power state according to OperationalState
     * 
     * @param sourcePropertyValue operational state value
     * @return PowerState
     */
    public static PowerState getPowerState( final Integer sourcePropertyValue ) {

        // sourcePropertyValue must be non-null: both the toString here, when FINER is enabled, and
        // the unboxing in the switch throw NullPointerException on null.
        if (LOGGER.isLoggable( Level.FINER )) {

            String msg = new StringBuilder().append( " operatingState:     " ).append( sourcePropertyValue.toString() ).toString();

            LOGGER.entering( CLASS, "getPowerState()", new Object[] { "\n" + msg } );
        }

        // initial powerstate as Unknown
        PowerState powerState = PowerState.UNKNOWN;

        // Codes 0 to 23 and 26 each have a case, while 24, 25, negatives and anything above 26
        // reach the default and give UNKNOWN; for example, getPowerState(25) returns UNKNOWN.
        // Several codes share a state, such as 3, 4, 8 to 15, 20 and 23, which all give RUNNING.
        switch ( sourcePropertyValue ) {
            case 0:
                powerState = PowerState.UNKNOWN;
                break;
            case 1:
                powerState = PowerState.UNKNOWN;
                break;
            case 2:
                powerState = PowerState.SUSPENDED;
                break;
            case 3:
                powerState = PowerState.RUNNING;
                break;
            case 4:
                powerState = PowerState.RUNNING;
                break;
            case 5:
                powerState = PowerState.HALTED;
                break;
            case 6:
                powerState = PowerState.SUSPENDED;
                break;
            case 7:
                powerState = PowerState.SUSPENDED;
                break;
            case 8:
                powerState = PowerState.RUNNING;
                break;
            case 9:
                powerState = PowerState.RUNNING;
                break;
            case 10:
                powerState = PowerState.RUNNING;
                break;
            case 11:
                powerState = PowerState.RUNNING;
                break;
            case 12:
                powerState = PowerState.RUNNING;
                break;
            case 13:
                powerState = PowerState.RUNNING;
                break;
            case 14:
                powerState = PowerState.RUNNING;
                break;
            case 15:
                powerState = PowerState.RUNNING;
                break;
            case 16:
                powerState = PowerState.SUSPENDING;
                break;
            case 17:
                powerState = PowerState.SUSPENDED;
                break;
            case 18:
                powerState = PowerState.UNKNOWN;
                break;
            case 19:
                powerState = PowerState.PAUSED;
                break;
            case 20:
                powerState = PowerState.RUNNING;
                break;
            case 21:
                powerState = PowerState.SUSPENDED;
                break;
            case 22:
                powerState = PowerState.HALTED;
                break;
            case 23:
                powerState = PowerState.RUNNING;
                break;
            case 26:
                powerState = PowerState.RESUMING;
                break;
            default:
                powerState = PowerState.UNKNOWN;
                break;
        }

        // The result is logged through entering rather than exiting, so at FINER it appears as a
        // second entry record carrying the chosen state.
        if (LOGGER.isLoggable( Level.FINER )) {

            String msg = new StringBuilder().append( " powerState:         " ).append( powerState.toString() ).toString();

            LOGGER.entering( CLASS, "getPowerState()", new Object[] { "\n" + msg } );
        }

        return powerState;
    }

    /**
     * Maps each PowerState to the VsOperationalState of the placement interface. PAUSED becomes
     * VSC_STATE_STOPPED, which convertVsOperationalState turns back into PAUSED, and SUSPENDING,
     * RESUMING and any other state without a case become VSC_STATE_UNKNOWN. A null state throws
     * NullPointerException at the switch, as there is no null check here.
     */
    public static VsOperationalState convertPowerStateForPivot( PowerState state ) {

        switch ( state ) {
            case HALTED:
                return VsOperationalState.VSC_STATE_SHUTDOWN;  
            case SUSPENDED:
                return VsOperationalState.VSC_STATE_SUSPENDED; 
            case PAUSED:
                return VsOperationalState.VSC_STATE_STOPPED;    
            case RUNNING:
                return VsOperationalState.VSC_STATE_STARTED; 
            case UNKNOWN:
                return VsOperationalState.VSC_STATE_UNKNOWN;
            default:
                return VsOperationalState.VSC_STATE_UNKNOWN;
        }
    }

    /**
     * Reverses convertPowerStateForPivot for its five states. A null input gives null rather than
     * UNKNOWN, so callers must handle a null result.
     */
    public static PowerState convertVsOperationalState( final VsOperationalState state ) {

        if ( state == null ) {
            return null;
        }

        switch ( state ) {
            case VSC_STATE_STARTED:
                return ( PowerState.RUNNING );
            case VSC_STATE_STOPPED:
                return ( PowerState.PAUSED );
            case VSC_STATE_SHUTDOWN:
                return ( PowerState.HALTED );
            case VSC_STATE_SUSPENDED:
                return ( PowerState.SUSPENDED );
            case VSC_STATE_UNKNOWN:
                return ( PowerState.UNKNOWN );
            default:
                return ( PowerState.UNKNOWN );

        }
    }

}
