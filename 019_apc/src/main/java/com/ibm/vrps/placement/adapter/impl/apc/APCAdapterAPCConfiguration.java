package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.configuration.APCConfigurationSimpleImpl;
import com.ibm.apc.configuration.APCConfigurationWrite;
import com.ibm.vespa.util.configs.VSPConfigOption;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is a concrete implementation of the com.ibm.apc.configuration.APCConfiguration interface:
 * <ul><li>
 * It loads initialization values from supplied Properties URLs.
 * </li><li>
 * In turn, these values set up the basic APCConfiguration values.
 * </li><li>
 * It provides notification to a list of subscribed components that values have been updated.
 * </li><li>
 * Properties that are not known configuration options are kept in a map of miscellaneous properties.
 * </li></ul>
 */
public class APCAdapterAPCConfiguration extends APCConfigurationSimpleImpl implements APCConfiguration, APCConfigurationWrite {
	
	protected static final Logger __logger = Logger.getLogger("vsilogger.debug");
	protected static APCAdapterAPCConfiguration __instance = null;
	
	protected Properties _defaultProperties;
	
	/**
	 * Obtain an instance using the supplied URL to initialize the configuration parameters.
	 */
	public synchronized static APCAdapterAPCConfiguration getInstance(URL propURL) {
		return getInstance(propURL, false);
	}
	
	/**
	 * Obtain an instance, creating it from the supplied URL if none exists yet.
	 * This method is thread-safe, and will reload options from the supplied URL when asked to.
	 */
	public synchronized static APCAdapterAPCConfiguration getInstance(URL propURL, boolean reload) {
		// The instance is created lazily on the first call. Later calls ignore the URL unless
		// reload is true, so the first caller's URL decides the initial values.
		if(__instance == null) {
			__instance = new APCAdapterAPCConfiguration(propURL);
		} else if(reload) {
			__instance.reloadFromURL(propURL);
		}
		return __instance;
	}
	
	/**
	 * Protected so that callers go through getInstance and share one instance.
	 */
	protected APCAdapterAPCConfiguration(URL propURL) {
		super();
		__logger.finer("@@APC-Conf@@ Initializing");
		// Defaults must exist before reloadFromURL, because loadPropertiesFromURL uses
		// _defaultProperties as the fallback table.
		buildDefaultProperties();
		reloadFromURL(propURL);
		__logger.finer("@@APC-Conf@@ Initialized");
	}
	
	@SuppressWarnings({"unchecked"})
	public synchronized void reloadFromURL(URL propURL) {
		Properties props = loadPropertiesFromURL(propURL);
		loadOptionsFromProperties(props);
		// Subscribers are told only after every option from the file has been applied, so they
		// never see a half-loaded configuration.
		notifySubscribers();
	}
	
	protected void buildDefaultProperties() {
		_defaultProperties = new Properties();
		for(VSPConfigOption<?> o : configOptions.values()) {
			_defaultProperties.setProperty(o.getName(), o.getDefaultAsString());
		}
	}
	
    protected Properties loadPropertiesFromURL(URL propURL) {
    	// getProperty falls back to these defaults for any key the URL does not set.
    	Properties props = new Properties(_defaultProperties);
    	if(propURL == null) {
    		__logger.finer("@@APC-Conf@@ NULL URL - setting defaults");
    		return props;
    	}
    	__logger.finer("@@APC-Conf@@ Loading from URL: "+propURL);
		InputStream is = null;
		try {
			is = propURL.openStream();
			props.load(is);
			is.close();
			return props;
		} catch(IOException ioe) {
			throw new RuntimeException("Got IO Exception opening URL: "+propURL+"\nException is:"+ioe, ioe);
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch(IOException closeEx) {
					__logger.finer("@@APC-Conf@@ Failed to close stream for URL: "+propURL);
				}
			}
		}
    }
	
	@SuppressWarnings("unchecked")
	protected void loadOptionsFromProperties(Properties props) {
		// Properties left over from an earlier load are dropped, so after a reload the map holds
		// only the names found in this load.
		miscProperties.clear();
		for(Object propKey : props.stringPropertyNames()) {
			// Keys produced by Properties.load are always Strings, so this cast holds for loaded
			// files.
			String propName = (String)propKey;
			String propVal = props.getProperty(propName);
			setAPCConfigOption(propName, propVal);
		}
	}
	
	/**
	 * Set a particular configuration item.
	 * If this is a known system item, this will set the appropriate option.
	 * Otherwise, the value will be stored in an internal map.
	 * 
	 * @param propName the name of the property to set
	 * @param propVal a String representation of the property value to set
	 */
	public void setAPCConfigOption(String propName, String propVal) {
		// Only an exact name match counts as a known option. Any other name, including a misspelt
		// one, goes into the miscellaneous map.
		VSPConfigOption<?> conf = (VSPConfigOption<?>)configOptions.get(propName);
		if(conf != null) {
			conf.setFromString(propVal);
			__logger.finer("@@APC-Conf@@ Setting APC option: "+conf.getName()+" == "+conf.get());
		} else {
			miscProperties.put(propName, propVal);
			__logger.finer("@@APC-Conf@@ Setting miscellaneous APC property: "+propName+" == "+propVal);
		}
	}
	
	/**
	 * Get a particular configuration item.
	 * The response will either be a string value or a string representation of an Integer value,
	 * as this is just loaded from the Properties object.
	 * 
	 * @param propName the name of the property to get
	 * @return the String representation of the property value
	 */
	public String getAPCConfigOption(String propName) {
		VSPConfigOption<?> conf = (VSPConfigOption<?>)configOptions.get(propName);
		if(conf != null) {
			String propVal = conf.get().toString();
			__logger.finer("@@APC-Conf@@ Reading APC option: "+conf.getName()+" == "+propVal);
			return propVal;
		} else {
			Object miscVal = miscProperties.get(propName);
			String propVal = (miscVal == null) ? null : miscVal.toString();
			__logger.finer("@@APC-Conf@@ Getting miscellaneous APC property: "+propName+" == "+propVal);
			return propVal;
		}
	}
}
