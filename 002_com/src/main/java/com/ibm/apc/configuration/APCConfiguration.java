package com.ibm.apc.configuration;

import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.singleton.VSPSingleton;

import java.util.Map;

/**
 * Basic APC configuration interface.
 */
public interface APCConfiguration extends VSPSingleton, VSPComplexReplayable {

    /**
     * This is the configurable parameter which enables or disables APC.    
     */
    public boolean getIsAPCEnabled();

    /*
     *  Configurable field - indicates if APC should try to respect power capping.
     */
    public boolean considerPower();

    /* Configurable field - this is how long APC should sleep between cycles. */
    public long getInterCycleSleepMS();
  
    /* Configurable field - APC will now sleep for this long after a cell change. */
    public long getAfterChangeSleepMS();

    /* Configurable field - APC will now sleep for this long after a load spread only change. */
    public long getLoadSpreadOnlySleepMS();

    /* Configurable field - how long to wait for an approval before bailing out on a change. */
    public long getApprovalTimeoutMS();

    /* Configurable field - the maximum inter cycle sleep time. */
    public long getMaxInterCycleSleepMS();

    /* Configurable field - this is the length of the window for counting config changes. */
    public long getConfigChangeWindowLengthMS();

    /* Configurable field - this tells APC to drop out of its sleep when changes are seen. */
    public boolean getAreWakingUpForChanges();

    /* This method returns the value of an op artefact property in the config section. */
    public String getArbitraryConfigurationParameter(final String propertyName);

    /**
     * Map form of getArbitraryConfigurationParameter, with every parameter at once instead of one
     * looked up by name. APCConfigurationOneOff returns null here if the read fails.
     */
    public Map<String, String> getArbitraryConfigurationParameters();

    /**
     * Configurable field - this sets the max time you will wait for an XD VV operation to complete.
     */
    public long getXDVVOperationTimeoutMS();

    /**
     * This is a timeout for all the other XD related operations in APC.
     */
    public long getXDOperationTimeoutMS();
  
    /**
     * Whether APC will drop into XD maint mode when start fails.
     */
    public boolean getXDMaintModeOnStartFail();

    /**
     * Whether XD maint mode should be turned off when it is detected on start of APC.
     */
    public boolean getXDMaintModeOffStartDetected();

    /**
     * When true, never do changes.
     */
    public boolean getNeverChangeAnything();

    /**
     * The name of the MBean for the basic APC config.
     */
    public String getMBeanName();

    /**
     * This returns the mbean string for this cell for producing warning/critical messages.
     */
    public String getAPCMbeanString(final String cellName);

    /**
     * This returns the APC name string for messages which relate to a cell.
     */
    public String getAPCNameForMsgs(final String cellName);

    /**
     * Registers a listener to hear about configuration changes.
     */
    void subscribe(final APCConfigurationListener listener);

    /**
     * Counterpart of subscribe. APCConfigurationOneOff ignores both subscribe and unsubscribe, so
     * a listener registered through it never hears about configuration changes.
     */
    void unsubscribe(final APCConfigurationListener listener);

    /** Logs the configuration, between markers its replayer finds, when the level is on. */
    public void dropReplayDump(java.util.logging.Logger overrideLogger, java.util.logging.Level logLevel,
            String overrideClassName, String mtdName, String insetMsg);
}
