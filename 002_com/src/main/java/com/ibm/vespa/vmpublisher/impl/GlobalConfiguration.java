package com.ibm.vespa.vmpublisher.impl;

/**
 * The publisher's settings. Times are in milliseconds; a negative ConnectionMaxRetry retries
 * without end, and an interval of 0 turns its query off.
 */
public class GlobalConfiguration extends Configuration {

    private final LongProperty fConfigInterval = new LongProperty("ConfigInterval", 300000);
    private final LongProperty fRuntimeInterval = new LongProperty("RuntimeInterval", 60000);
    private final LongProperty fTimeout = new LongProperty("Timeout", 60000);
    private final LongProperty fConnectionRetryWait = new LongProperty("ConnectionRetryWait", 30000);
    private final LongProperty fConnectionMaxWait = new LongProperty("ConnectionMaxWait", 600000);
    private final LongProperty fConnectionMaxRetry = new LongProperty("ConnectionMaxRetry", -1);
    private final LongProperty fYoYoTimeout = new LongProperty("YoYoTimeout", 300000);
    private final LongProperty fNotifyOnRetry = new LongProperty("NotifyOnRetry", 3);
    private final LongProperty fVMStorageUsageInterval = new LongProperty("VMStorageUsageInterval", 0);
    private final LongProperty fVMDemandInterval = new LongProperty("VMDemandInterval", 0);
    private final LongProperty fRetry = new LongProperty("Retry", 3);
    private final LongProperty fWaitTimeForRetry = new LongProperty("WaitTimeForRetry", 10000);
    private final BooleanProperty fUseFileLockFix = new BooleanProperty("UseFileLockFix", false);
    private final StringProperty fKeyStore = new StringProperty("KeyStore", null);

    /** How often the full configuration is published. */
    public LongProperty getConfigInterval() { return fConfigInterval; }
    /** How often the shims are polled. */
    public LongProperty getRuntimeInterval() { return fRuntimeInterval; }
    /** The timeout given to an endpoint that names none. */
    public LongProperty getTimeout() { return fTimeout; }
    /** The first wait between reconnects; it doubles up to ConnectionMaxWait. */
    public LongProperty getConnectionRetryWait() { return fConnectionRetryWait; }
    public LongProperty getConnectionMaxWait() { return fConnectionMaxWait; }
    public LongProperty getConnectionMaxRetry() { return fConnectionMaxRetry; }
    /** A reconnect within this time of the last one counts as a bouncing connection. */
    public LongProperty getYoYoTimeout() { return fYoYoTimeout; }
    /** From this reconnect on, each failed one publishes the endpoint's state. */
    public LongProperty getNotifyOnRetry() { return fNotifyOnRetry; }
    public LongProperty getVMStorageUsageInterval() { return fVMStorageUsageInterval; }
    public LongProperty getVMDemandInterval() { return fVMDemandInterval; }
    /** How often an effector call is retried after a transient shim error. */
    public LongProperty getRetry() { return fRetry; }
    public LongProperty getWaitTimeForRetry() { return fWaitTimeForRetry; }
    public BooleanProperty getUseFileLockFix() { return fUseFileLockFix; }
    /** The trust store for the endpoints' SSL connections, or null. */
    public StringProperty getKeyStore() { return fKeyStore; }
}
