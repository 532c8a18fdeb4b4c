package com.ibm.apc.prop.configuration;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.configuration.APCConfigurationSimpleImpl;
import com.ibm.apc.configuration.APCConfigurationWrite;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.vespa.util.configs.VSPConfigOption;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.filechange.VSPFileChangeCallback;
import com.ibm.vespa.util.filechange.VSPFileChangeMonitor;
import com.ibm.vespa.util.filechange.VSPFileChangeMonitorFactory;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Implementation of configuration using a properties file.</p>
 *
 */
public class APCPropConfigurationImpl extends APCConfigurationSimpleImpl implements APCConfiguration, APCConfigurationWrite, VSPFileChangeCallback {

    /** Fully qualified name of 'this' class. */
    private static final String fullClassName = APCPropConfigurationImpl.class.getName();

    /** The logger. */
    private static final Logger logger = Logger.getLogger(fullClassName, null);

    /* =====================================================================
     * Static fields/methods
     * =====================================================================
     */

    /** The default filename if none is provided. */
    private static final String PROP_NAME_DEF = "apc.properties";

    /** The singleton instance. */
    private static APCPropConfigurationImpl instance = null;

    /** Singleton helper used to determine when to unhook. */
    private static VSPSingletonHelper singletonHelper;

    /**
     * @param propFileName The filename of the properties file (may be null).
     * @return The instance.
     */
    public static synchronized APCPropConfigurationImpl getInstance(String propFileName) {
        // Every call, including the first, increments the reference count, so each needs a
        // matching unhook().
        return getInstanceFile(propFileName);
    }

    /**
     * @param propFileName The filename of the properties file (may be null).
     * @return The instance.
     */
    public static synchronized APCPropConfigurationImpl getInstanceFile(String propFileName) {
        // The filename is used only when the instance is created. Later calls get the existing
        // instance whatever name they pass.
        if (instance == null) {
            String toUse;
            // A null or empty name falls back to "apc.properties".
            if (propFileName == null || propFileName.length() == 0) {
                toUse = PROP_NAME_DEF;
            } else {
                toUse = propFileName;
            }
            instance = new APCPropConfigurationImpl(toUse);
            singletonHelper = new VSPSingletonHelper(instance);
        }
        // Increment reference counter
        singletonHelper.inc();
        return instance;
    }

    /**
     * @param propURL A properties URL.
     * @return The instance.
     */
    public static synchronized APCPropConfigurationImpl getInstanceURL(URL propURL) {
        // With a null URL this returns straight from getInstanceFile, which has already
        // incremented the count, so it is not incremented twice.
        if (propURL == null) {
            // Odd, but possible.
            return getInstanceFile(null); 
        } else if (instance == null) {
            instance = new APCPropConfigurationImpl(propURL);
            singletonHelper = new VSPSingletonHelper(instance);
        }
        // Increment reference counter
        singletonHelper.inc();
        return instance;
    }
    

    /* =====================================================================
     * Fields/methods for non-static version.
     * =====================================================================
     */

    /** Monitor of properties file changes. */
    private final VSPFileChangeMonitor fileMonitor;

    /** Properties filename. */
    private final String propertiesFileName;

    /** Default values of all config options. */
    private final Properties defaultProperties = new Properties();


    /**
     * {@inheritDoc}
     * <p>This implementation just does reference counting.</p>
     * @see com.ibm.vespa.util.singleton.VSPSingleton#unhook()
     */
    @Override
    public void unhook() {
        // This locks the same class monitor as the static synchronized getInstance methods, so a
        // decrement cannot interleave with a lookup or a creation.
        synchronized (APCPropConfigurationImpl.class) {
            // Have the superclass do its thing
            super.unhook();
            // Have the singleton support do its thing
            singletonHelper.dec();
        }
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.vespa.util.singleton.VSPSingleton#reallyUnhook()
     */
    @Override
    public void reallyUnhook() {
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, "reallyUnhook"); }

        // Unhook from the file monitor
        if (fileMonitor != null) {
            // propertiesFileName holds the name returned by subscribe, which may be remapped, so
            // this unsubscribes under the same key. A URL instance has no monitor and skips this.
            fileMonitor.unsubscribe(propertiesFileName, this);
        }
        // Get rid of any subscribers.
        wipeSubscribers();        
        
        // Null out the instance, to allow a subsequent one to be created later.
        synchronized (APCPropConfigurationImpl.class) { instance = null; }

        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, "reallyUnhook"); }
    }

    
    /** Version of constructor for running off a file. */
    private APCPropConfigurationImpl(String propName) {
        // Prepare config options
        for (VSPConfigOption<?> o : configOptions.values()) {
            // This must be filled before subscribing, because every read in fileSystemEvent layers
            // the file over defaultProperties.
            defaultProperties.setProperty(o.getName(), o.getDefaultAsString());
        }

        // Register with the file monitor:
        synchronized (this) {
            // Grab a monitor
            fileMonitor = VSPFileChangeMonitorFactory.getFileChangeMonitor(APCEnvironmentHolder.getEnvironment().accessTimeBridge());
            // Set checking interval
            fileMonitor.checkEveryS(10);

            // An IOException surfaces as a RuntimeException from getInstance. The assignment to
            // instance never happens, so it stays null and a later call retries.
            try {
                // The file monitor remaps relative references.
                propertiesFileName = fileMonitor.subscribe(propName, this);
            } catch (IOException ie) {
                throw new RuntimeException(ie);
            }
        }
    }

    /** Version of constructor for running off a URL. */
    private APCPropConfigurationImpl(URL propURL) {
        // No file monitoring
        fileMonitor = null;
        // A null monitor and filename mark a URL-based instance, which reallyUnhook relies on.
        propertiesFileName = null;

        // Prepare config options
        for (VSPConfigOption<?> o : configOptions.values()) {
            defaultProperties.setProperty(o.getName(), o.getDefaultAsString());
        }

        // Since we can't monitor it, we can only try once.
        reInhalePropertiesURL(propURL);

        // We need to know about any preliminary settings:
        notifySubscribers();
    }

    /**
     * {@inheritDoc}
     * <p>We only care about content changes.</p>
     * @see com.ibm.vespa.util.filechange.VSPFileChangeCallback#fileSystemEvent(java.lang.String, java.io.File, com.ibm.vespa.util.filechange.VSPFileChangeCallback.VSPFileChangeType)
     */
    @Override
    public synchronized void fileSystemEvent(String name, File file, VSPFileChangeType type) {
        final String mtdName = "fileSystemEvent";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName, type); }

        // Don't care about the type, this method will just do the right thing (tm)
        boolean didChangeAnything = reInhalePropertiesFile(file);
        // processProperties always returns true, so every file event currently notifies
        // subscribers.
        if (didChangeAnything) {
            if (logger.isLoggable(Level.FINER)) { logger.logp(Level.FINER, fullClassName, mtdName, "Configuration changes detected, notifying subscribers."); }
            notifySubscribers();
        }
        
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName); }
    }

    /**
     * Re-reads the properties from the given file.
     * 
     * @param file The file to read.
     * 
     * @return The result of processing the properties read, or of resetting to defaults.
     */
    private boolean reInhalePropertiesFile(File file) {
        final String mtdName = "reInhalePropertiesFile";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName); }
        
        boolean retVal = false;
        // A missing or unreadable file resets to defaults instead of keeping the last values.
        if (!file.canRead()) {
            retVal = resetToDefaults();
        } else {
            boolean inhaled = false;
            // Each read fills a fresh Properties, so keys from an earlier read cannot leak into
            // this one.
            Properties props = new Properties(defaultProperties);

            try {
                // We always start from defaults, not previous.
                InputStream is = new FileInputStream(file);
                // reInhalePropertiesStream closes the stream on both paths. If the file vanishes
                // after canRead, the FileNotFoundException leaves inhaled false and defaults are
                // applied.
                inhaled = reInhalePropertiesStream(is, props);
            } catch (IOException ioe) {
                FFDCShim.processException(ioe, fullClassName, "248");
            }
            if (!inhaled) {
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName, "Could not read " + file.getAbsolutePath() + ", resetting to defaults.");
                }
                retVal = resetToDefaults();
            } else {
                retVal = processProperties(props);
            }
        }
        
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName, retVal); }
        return retVal;
    }

    /**
     * Reads the properties from the given URL.
     * 
     * @param url The URL to read.
     *  
     * @return The result of processing the properties read, or of resetting to defaults.
     */
    private boolean reInhalePropertiesURL(URL url) {
        final String mtdName = "reInhalePropertiesURL";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName); }
        
        boolean retVal = false;
        boolean inhaled = false;
        Properties props = new Properties(defaultProperties);
        
        try {
            // We always start from defaults, not previous.
            InputStream is = url.openConnection().getInputStream();
            inhaled = reInhalePropertiesStream(is, props);
        } catch (IOException ioe) {
            FFDCShim.processException(ioe, fullClassName, "248");
        }
        if (!inhaled) {
            if (logger.isLoggable(Level.FINER)) { logger.logp(Level.FINER, fullClassName, mtdName, "Could not read " + url.toString() + ", resetting to defaults."); }
            retVal = resetToDefaults();
        } else {
            retVal = processProperties(props);
        }
        
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName, retVal); }
        return retVal;
    }
    
    /**
     * Helper for the previous two. The stream is closed afterwards.
     * 
     * @param is inhale from here.
     * @param props inhale into here.
     * @return true if successful
     */
    private boolean reInhalePropertiesStream(InputStream is, Properties props) {
        final String mtdName = "reInhalePropertiesStream";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName); }

        boolean retVal = false;
        try {
            // If load fails partway, the partly filled props are discarded, because the caller
            // sees false.
            props.load(is);
            // If close throws after a successful load, the catch path runs and the read counts as
            // failed.
            is.close();
            retVal = true;
        } catch (IOException ioe) {
            if (is != null) {
                try { is.close(); } catch (IOException ioe1) { /* ignore */ }
            }
            FFDCShim.processException(ioe, fullClassName, "248");
        } catch (IllegalArgumentException iae) {
            try { is.close(); } catch (IOException ioe1) { /* ignore */ }
            if (logger.isLoggable(Level.FINER)) { logger.logp(Level.FINER, fullClassName, mtdName, "Malformed properties content: " + iae.getMessage()); }
        }
        
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName, retVal); }
        return retVal;
    }
    
    /**
     * @return The result of processing the default properties.
     */
    private boolean resetToDefaults() {
        final String mtdName = "resetToDefaults";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName); }
        boolean retVal = processProperties(defaultProperties);
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName, retVal); }
        return retVal;
    }

    /** 
     * Process properties found.
     *  
     * @return Always true.
     */
    private boolean processProperties(Properties props) {
        final String mtdName = "processProperties";
        if (logger.isLoggable(Level.FINER)) { logger.entering(fullClassName, mtdName); }
        // Nothing below sets this to false, so callers always see a change.
        boolean retVal = true;

        // Get start with a clean slate for misc properties
        miscProperties.clear();
        
        for (String propName : props.stringPropertyNames()) { 
            // Properties can also hold non-String entries put in directly. Those are skipped.
            final String propVal = props.getProperty(propName);
            if (propVal != null) {
                // Names of known config options go to that option. Any other name is cached as a
                // miscellaneous property.
                final VSPConfigOption<?> conf = configOptions.get(propName);
                if (conf != null) {
                    conf.setFromString(propVal);
                    continue;
                }
                try {
                    miscProperties.put(propName, propVal);
                    if (logger.isLoggable(Level.FINER)) { 
                        logger.logp(Level.FINER, fullClassName, mtdName, "Caching miscellaneous APC property: " + propName + " == " + propVal);
                    }
                } catch (NumberFormatException nfe) {
                    if (logger.isLoggable(Level.FINER)) {
                        // Not interested in detail, just its type at this point.
                        logger.logp(Level.FINER, fullClassName, mtdName, "Caught NFE trying to set '" + propName + "' to: " + propVal);
                    }
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) { logger.exiting(fullClassName, mtdName, retVal); }
        return retVal;
    }




}
