/*
 * Implements the configuration interface without holding any values: each getter fetches the
 * current configuration from the environment holder, reads one value from it and then unhooks that
 * configuration. Each getter hands getConfItem an anonymous APCConfGetHelp whose call() reads one
 * item from the config field that getConfItem fills in just before calling it. Listener
 * registration, unhooking this object and the replay dump all do nothing, since nothing is kept
 * between calls.
 */
package com.ibm.apc.configuration;

import com.ibm.apc.environment.APCEnvironmentHolder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An APC configuration class which answers each query by fetching the current configuration
 * from the environment when it needs it, reading the value and unhooking the configuration again.
 */
public class APCConfigurationOneOff implements APCConfiguration {
    
    // Callable that is handed the configuration it should read from.
    private static abstract class APCConfGetHelp<V> implements Callable<V> {
        /**
         * Filled in by getConfItem before call() runs; each getter makes a new helper, so
         * concurrent calls never share this field.
         */
        APCConfiguration config;
    }
    
    /**
     * Returns the item, or null when call() throws, in which case the exception is dropped. The
     * fetched configuration is unhooked in the finally block even then, but an exception from the
     * environment lookup itself is not caught and reaches the caller.
     */
    private static <V> V getConfItem(final APCConfGetHelp<V> callable) {
        V retVal = null;
        APCConfiguration apcConfig = null;
        try {
            apcConfig = APCEnvironmentHolder.getEnvironment().getAPCConfiguration();
        
            // Must be set before call(), because the anonymous call() methods read config without
            // checking it.
            callable.config = apcConfig;
            
                try {
                     retVal = callable.call();
                } catch (final Exception e) {
                    // failures are ignored, null is returned
                }				
        } finally {
            // The null check covers the lookup throwing before apcConfig was assigned.
            if (apcConfig != null) {
                apcConfig.unhook();
            }
        }
        return retVal;
    }

    @Override
    public String getAPCMbeanString(final String cellName) {
        // String results are passed through unchanged, so null means either that the configuration
        // gave null or that the read threw.
        return getConfItem(new APCConfGetHelp<String>() { 
        @Override
        public String call() throws Exception {
            return config.getAPCMbeanString(cellName);
        }});
    }
    
    @Override
    public String getAPCNameForMsgs(final String cellName) {
        return getConfItem(new APCConfGetHelp<String>() { 
        @Override
        public String call() throws Exception {
            return config.getAPCNameForMsgs(cellName);
        }});
    }

    @Override
    public String getMBeanName() {
        return getConfItem(new APCConfGetHelp<String>() { 
        @Override
        public String call() throws Exception {
            return config.getMBeanName();
        }});
    }
    
    @Override
    public long getAfterChangeSleepMS() {
        // The Long from getConfItem is unboxed, so a read that returned null ends in a
        // NullPointerException here rather than a default value; the same holds for every long and
        // boolean getter.
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getAfterChangeSleepMS();
        }}).longValue();
    }

    @Override
    public long getLoadSpreadOnlySleepMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getLoadSpreadOnlySleepMS();
        }}).longValue();
    }   

    @Override
    public long getConfigChangeWindowLengthMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getConfigChangeWindowLengthMS();
        }}).longValue();
    }

    @Override
    public long getXDOperationTimeoutMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getXDOperationTimeoutMS();
        }}).longValue();
    }    

    @Override
    public long getXDVVOperationTimeoutMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getXDVVOperationTimeoutMS();
        }}).longValue();
    }    

    /**
     * Nothing to release: every configuration this class fetches is already unhooked inside
     * getConfItem.
     */
    @Override
    public void unhook() {
    }
    
    @Override
    public void reallyUnhook() {
        return;
    }
    
    @Override
    public long getApprovalTimeoutMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getApprovalTimeoutMS();
        }}).longValue();
    }

    @Override
    public long getInterCycleSleepMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getInterCycleSleepMS();
        }}).longValue();
    }

    @Override
    public boolean getIsAPCEnabled() {
        return getConfItem(new APCConfGetHelp<Boolean>() { 
        @Override
        public Boolean call() throws Exception {
            return config.getIsAPCEnabled();
        }}).booleanValue();
    }
    
    @Override
    public boolean considerPower() {
        return getConfItem(new APCConfGetHelp<Boolean>() { 
        @Override
        public Boolean call() throws Exception {
            return config.considerPower();
        }}).booleanValue();
    }

    @Override
    public long getMaxInterCycleSleepMS() {
        return getConfItem(new APCConfGetHelp<Long>() { 
        @Override
        public Long call() throws Exception {
            return config.getMaxInterCycleSleepMS();
        }}).longValue();
    }

    @Override
    public String getArbitraryConfigurationParameter(final String paramName) {
        // The parameter name is captured by the anonymous callable, which is why it is declared
        // final.
        return getConfItem(new APCConfGetHelp<String>() { 
        @Override
        public String call() throws Exception {
            return config.getArbitraryConfigurationParameter(paramName);
        }});
    }

    @Override
    public boolean getXDMaintModeOnStartFail() {
        return getConfItem(new APCConfGetHelp<Boolean>() { 
        @Override
        public Boolean call() throws Exception {
            return config.getXDMaintModeOnStartFail();
        }}).booleanValue();
    }
    
    @Override
    public boolean getXDMaintModeOffStartDetected() {
        return getConfItem(new APCConfGetHelp<Boolean>() { 
        @Override
        public Boolean call() throws Exception {
            return config.getXDMaintModeOffStartDetected();
        }}).booleanValue();
    }
    
    @Override
    public boolean getNeverChangeAnything() {
        return getConfItem(new APCConfGetHelp<Boolean>() { 
        @Override
        public Boolean call() throws Exception {
            return config.getNeverChangeAnything();
        }}).booleanValue();
    }
    
    @Override
    public Map<String, String> getArbitraryConfigurationParameters() {
        // The map is returned after the configuration it came from has been unhooked in
        // getConfItem.
        return getConfItem(new APCConfGetHelp<Map<String, String>>() { 
        @Override
        public Map<String, String> call() throws Exception {
            return config.getArbitraryConfigurationParameters();
        }});
    }

    @Override
    public boolean getAreWakingUpForChanges() {
            return getConfItem(new APCConfGetHelp<Boolean>() { 
            @Override
            public Boolean call() throws Exception {
                return config.getAreWakingUpForChanges();
            }}).booleanValue();
    }
        
    @Override
    public void subscribe(final APCConfigurationListener listener) {
        return;
    }

    @Override
    public void unsubscribe(final APCConfigurationListener listener) {
        return;
    }

    @Override
    public void dropReplayDump(Logger overrideLogger, Level logLevel,
        String overrideClassName, String mtdName, String insetMsg) {
    }
}
