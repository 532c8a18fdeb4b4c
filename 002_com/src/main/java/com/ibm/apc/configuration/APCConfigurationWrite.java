package com.ibm.apc.configuration;

/**
 * Write access to the APC configuration parameters, kept in its own interface
 * so that only selected classes can change them.
 */
public interface APCConfigurationWrite extends APCConfiguration {

    /**
     * Returns true if the value gets changed by this call, like setXDOperationTimeoutMS.
     */
    public abstract boolean setXDMaintModeOnStartFail(final boolean newVal) ;

    /**
     * Sets XDOperationTimeoutMS.
     * @param newVal:  the millis getXDOperationTimeoutMS() will report from now on
     * @return true if the value gets changed by this call.
     */
    public abstract boolean setXDOperationTimeoutMS(long newVal) ;

    /**
     * All setters here follow the same contract: they return true only if the stored value
     * changes.
     */
    public abstract boolean setAfterChangeSleepMS(long newVal) ;

    public abstract boolean setApprovalTimeoutMS(long newVal) ;

    public abstract boolean setLoadSpreadOnlySleepMS(long newVal) ;
}
