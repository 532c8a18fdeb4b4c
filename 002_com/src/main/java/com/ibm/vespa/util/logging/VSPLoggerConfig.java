package com.ibm.vespa.util.logging;

import com.ibm.vespa.util.VSPPrintUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.logging.ErrorManager;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Process-wide logging setup. Each constructor records the program name and version and registers
 * itself for getInstance, replacing any earlier instance.
 */
public class VSPLoggerConfig{

	static Logger fsLog = Logger.getLogger(VSPLoggerConfig.class.getName());

	/**
	 * Returns the package name of the given class as a resource path,
	 * with '/' separators and a trailing '/', or "" if the class has no package.
	 * @param cls the class from which the package resource name will be derived
	 * @return the package name for the given class
	 */
	static public String getPackageNameAsResource(Class<?> cls){
		String fqname = cls.getName();
		// For "com.ibm.X" this gives "com/ibm/". The trailing '/' lets a file name be appended
		// directly.
		int classIndex = fqname.lastIndexOf('.');
		String result;
		if (classIndex == -1)
			result = "";
		else
			result = fqname.substring(0, classIndex + 1).replace('.', '/');
		return result;
	}

	/**
	 * Must stay above fsDefaultResource, which uses it in its initializer.
	 */
	static final String fsPackageResource = getPackageNameAsResource(VSPLoggerConfig.class);
	
	/**
	 * Returned by getProgramName until a constructor runs. The version stays null until then.
	 */
	private static String fsProgramName = "??";
	private static String fsProgramVersion = null;

	Logger fRootLogger = null;

	private static VSPLoggerConfig fsInstance = null;

	private static final String fsTraceSpecProperty = "tracespecification";

	/**
	 * The default logging properties resource, located in the package of this class.
	 */
	public final static String	fsDefaultResource = fsPackageResource + "logging.properties";
	
	/**
	 * A relative name, so it is resolved against the process working directory. Every constructor
	 * that loads configuration checks it first.
	 */
	public final static String	fsDefaultFile = "logging.properties";  

	// ===================================================
	// Construction
	// ====================================================
	
	/**
	 * Constructor used by the static createInstance( ) calls
	 * @throws VSPLoggingConfigurationException
	 */
	public VSPLoggerConfig(String programName, String progVersion) throws VSPLoggingConfigurationException {
		this(programName, progVersion, false);
	}
	
	/**
	 * Allow the name of the logging properties resource to be passed in as
	 * a string.
	 * @param loggerConfig resource specifying the logging properties
	 * @param progVersion
	 * @param programName
	 * @throws VSPLoggingConfigurationException
	 *   error setting up logging
	 */
	public VSPLoggerConfig(String programName, String progVersion, String loggerConfig) throws VSPLoggingConfigurationException{
		fsProgramName		= programName;
		fsProgramVersion	= progVersion;
		// Registered before any loading, so getInstance returns this object even when set throws.
		fsInstance 			= this;
		
		// first find logging.properties in the current directory and load it
		// if that fails to find then load the given resource
		File definedLoggerConfig = new File(fsDefaultFile);
		// A logging.properties in the working directory wins. The argument is used only when no
		// such regular file exists.
		if (definedLoggerConfig.isFile()) {
			set(definedLoggerConfig);
		} else {
			set(loggerConfig);
		}
		
	}

	/**
	 * Allow the logging configuration to be passed in as a file.
	 * @param loggerConfig specifying the logging properties
	 * @param progVersion
	 * @param programName
	 * @throws VSPLoggingConfigurationException
	 */
	public VSPLoggerConfig(String programName, String progVersion, File loggerConfig) throws VSPLoggingConfigurationException{
		fsProgramName		= programName;
		fsProgramVersion	= progVersion;
		fsInstance 			= this;

		// first find logging.properties in the current directory and load it
		// if that fails to find then load the passed in file
		File definedLoggerConfig = new File(fsDefaultFile);
		if (definedLoggerConfig.isFile()) {
			set(definedLoggerConfig);
		} else {
			set(loggerConfig);
		}
	}
	
	/**
	 * Allow for the initial registration of the instance without any
	 * initial configuration settings.
	 * @param noConfig if true, no configuration is loaded
	 * @param progVersion
	 * @param programName
	 * @throws VSPLoggingConfigurationException
	 */
	public VSPLoggerConfig(String programName, String progVersion, boolean noConfig) throws VSPLoggingConfigurationException {
		fsProgramName		= programName;
		fsProgramVersion	= progVersion;
		fsInstance 			= this;
		
		// With noConfig true the current LogManager configuration is left as it is.
		if (!noConfig) {
			// first find logging.properties in the current directory and load it
			// if that fails to find then load the default resource
			File definedLoggerConfig = new File(fsDefaultFile);
			if (definedLoggerConfig.isFile()) {
				set(definedLoggerConfig);
			} else {
				set(fsDefaultResource);
			}
		}
	}

	/**
	 * Reloads the logging configuration from logging.properties in the
	 * current directory if it exists.
	 */
	public void loadLoggingProperties() {
		// Failures go to std err and are not rethrown. Without the file nothing changes.
		try {
			File definedLoggerConfig = new File(fsDefaultFile);
			if (definedLoggerConfig.isFile()) {
				set(definedLoggerConfig);
			}
		} catch (VSPLoggingConfigurationException e) {
			System.err.println("Unable to setup logging");
			e.printStackTrace(System.err);
		}
		
	}

	/**
	 * Tracing must already be set up, if not this will return null.
	 * @return null or currently registered VSPLoggerConfig instance
	 */
	public static VSPLoggerConfig getInstance(){
		return fsInstance;
	}

	/**
	 * Sets up a VSPLoggerConfig instance from the given resource, or the default
	 * resource if none is given. Errors are printed to std err, not thrown.
	 * 
	 * @param progVersion
	 * @param programName
	 * @param loggerConfig optional logging configuration resource
	 */
	public static VSPLoggerConfig createInstance(String programName, String progVersion, String loggerConfig){
		// Only the first call constructs anything. Later calls ignore their arguments and return
		// the registered instance.
		if (fsInstance == null){
			try {
				if (loggerConfig == null) {
					loggerConfig = fsDefaultResource;
				}
				new VSPLoggerConfig(programName, progVersion, loggerConfig);
				
			} catch (Exception e) {
				System.err.println("Unable to setup tracing");
				e.printStackTrace(System.err);
			}
			
		}
		return getInstance();
	}

	/**
	 * Setup up a default VSPLoggerConfig instance reading values from the default location
	 * @param programName program name
	 * @param progVersion program version
	 */
	public static VSPLoggerConfig createInstance(String programName, String progVersion) {
		if (fsInstance == null){
			try {
				new VSPLoggerConfig(programName, progVersion);
			} catch (Exception e) {
				System.err.println("Unable to setup tracing");
				e.printStackTrace(System.err);
			}
			
		}
		return getInstance();
	}
	
	/**
	 * Setup up a default VSPLoggerConfig instance reading values from the default location
	 * @param programName program name
	 * @param progVersion program version
	 * @param noConfig if true, does not read configuration
	 */
	public static VSPLoggerConfig createInstance(String programName, String progVersion, boolean noConfig) {
		if (fsInstance == null){
			try {
				new VSPLoggerConfig(programName, progVersion, noConfig);
			} catch (Exception e) {
				System.err.println("Unable to setup tracing");
				e.printStackTrace(System.err);
			}
		}
		return getInstance();
	}

	/**
	 * Setup up a default VSPLoggerConfig instance reading values from the default location
	 * @param programName program name
	 * @param progVersion program version
	 * @param loggerConfig optional logging configuration
	 */
	public static VSPLoggerConfig createInstance(String programName, String progVersion, File loggerConfig) {
		if (fsInstance == null){
			try {
				// Falls back to the same working-directory file. If it is absent, set(File) throws
				// and the error is printed.
				if (loggerConfig == null) {
					loggerConfig = new File(fsDefaultFile);
				}
				new VSPLoggerConfig(programName, progVersion, loggerConfig);
				
			} catch (Exception e) {
				System.err.println("Unable to setup tracing");
				e.printStackTrace(System.err);
			}
			
		}
		return getInstance();
	}


	/**
	 * Changes the level of the console handlers
	 * @param level level
	 */
	public void setConsoleLogLevel(Level level) {
		// Only VSPConsoleHandler handlers change. Logger levels and other handlers keep theirs.
		for (Handler h : getRootLogger().getHandlers()) {
			if (h instanceof VSPConsoleHandler) {
				h.setLevel(level);
			}
		}
		
	}

	/**
	 * @return the root logger
	 */
	public Logger getRootLogger() {
		if (fRootLogger == null) {
			fRootLogger = Logger.getLogger("");
		}
		
		return fRootLogger ;
	}

	/**
	 * Sets the logging configuration from a resource.  Should be called immediately
	 * after creating a VSPLoggerConfig instance.
	 * @param loggerConfig locate the resource configuration for logging
	 * @throws VSPLoggingConfigurationException the resource cannot be found
	 */
	public void set(String loggerConfig) throws VSPLoggingConfigurationException {
		ClassLoader loader = getClass().getClassLoader();
		// Resolved from the class path root, like fsDefaultResource. A missing resource yields
		// null, which is turned into an exception.
		InputStream config = loader.getResourceAsStream(loggerConfig);
		if (config == null) {
			throw new VSPLoggingConfigurationException("Unable to open resource " + loggerConfig);
		}
		try {
			set (config, loggerConfig);
		} finally {
			try {
				config.close();
			} catch (IOException ce) {
				// nothing more to do once the configuration has been read
			}
		}
	}
	

	/**
	 * Sets the logging configuration from a file.  Should be called immediately
	 * after creating a VSPLoggerConfig instance.
	 * @param loggerConfig file with the logging configuration
	 * @throws VSPLoggingConfigurationException the file cannot be opened
	 */
	public void set(File loggerConfig) throws VSPLoggingConfigurationException {
        InputStream config;
		try {
			config = new FileInputStream(loggerConfig);
			try {
				set (config, loggerConfig.toString());
			} finally {
				try {
					config.close();
				} catch (IOException ce) {
					// nothing more to do once the configuration has been read
				}
			}
		} catch (FileNotFoundException e) {
			throw new VSPLoggingConfigurationException("Unable to open file " + loggerConfig, e);
		}

	}

	
	/**
	 * Sets the logging configuration from a resource.  Should be called immediately
	 * after creating a VSPLoggerConfig instance.
	 * @param config input stream for logging configuration
	 * @param loggerConfig name of the resource if it was loaded from one
	 * @throws VSPLoggingConfigurationException the resource cannot be found
	 */
	public synchronized void set(InputStream config, String loggerConfig)  throws VSPLoggingConfigurationException {
		
		LogManager manager = LogManager.getLogManager();
		try {
			// readConfiguration resets the LogManager. Handlers added earlier through
			// addFileLogger or addConsoleToErrAndOutHandler are dropped on every call.
			manager.readConfiguration(config);
		} catch (IOException e) {
			throw new VSPLoggingConfigurationException("Unable to get logger configuration resource "  + loggerConfig, e);
		}

		// Must follow readConfiguration, since it reads tracespecification from the properties
		// just loaded.
		configChanged();
		
		/*
		 * Install an error manager on every root handler that also prints
		 * the stack trace of each exception a handler reports.
		 */
		for (Handler h : getRootLogger().getHandlers()) {
			// The default ErrorManager reports only the first failure. This one still calls it but
			// prints every stack trace. Handlers added later keep the default.
			h.setErrorManager(new ErrorManager() {
				@Override
				public synchronized void error(String msg, Exception ex, int code) {
					super.error(msg, ex, code);
					if (ex != null) {
						ex.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Add file logging initially based only on the logging level in effect
	 * at the time.  
	 * @param filename
	 * @throws SecurityException
	 * @throws IOException
	 */
	public void addFileLogger(String filename) throws SecurityException, IOException {
		// The name is a FileHandler pattern, so %h, %t, %g and %u are expanded. No level is set
		// here, so logger levels decide what is written.
		FileHandler h = new FileHandler(filename);
		getRootLogger().addHandler(h);
		
	}

	/**
	 * Replaces the console handlers with one that logs to both std err and
	 * std out.
	 */
	public void addConsoleToErrAndOutHandler() {
		// Removing first keeps messages from being printed twice to the console.
		removeConsoleHandler( );
		Handler handler = new VSPConsoleHandlerToErrAndOut();
		getRootLogger().addHandler(handler);
	}

	/**
	 * Remove console handlers from the root logger
	 */
	public void removeConsoleHandler() {
		Logger rl = getRootLogger();
		// getHandlers returns an array copy, so removing inside the loop is allowed.
		for (Handler handler : rl.getHandlers()) {
			if (handler instanceof VSPConsoleHandler) {
				rl.removeHandler(handler);
			}
		}
	}

	/**
	 * @return null or the resource bundle associated with the root logger
	 */
	public ResourceBundle getResourceBundle() {
		return getRootLogger().getResourceBundle();
	}

	/**
	 * The key and value pair of the trace specification.
	 */
	final private static Pattern fsTraceSpec = Pattern.compile("([^=]+)=([^:]+):?");

	/**
	 * Resets the level of every registered logger so it inherits from its parent.
	 */
	private void clearLogging() {

		LogManager logmanager = LogManager.getLogManager();

		Enumeration<String> names = logmanager.getLoggerNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			Logger l = logmanager.getLogger(name);
			if (l != null) {
				l.setLevel(null);
			}
		}
	}

	/**
	 * Sets the new logging spec while clearing out the old one.
	 * @param spec
	 */
	public synchronized void setTraceSpec(String spec) {
		// Forces fsLog to FINE so the message passes the logger check, then restores the saved
		// level even if logging throws.
		Level saveLevel = fsLog.getLevel();
		try {
			fsLog.setLevel(Level.FINE);
			fsLog.log(Level.FINE, "Setting tracespec to " + spec);
		}
		finally {
			fsLog.setLevel(saveLevel);
		}
		
		// Every registered logger, the root included, loses its level first. Loggers not named in
		// the spec then inherit from their parent.
		clearLogging();

		// "com.a=fine:*=INFO" yields ("com.a","fine") and ("*","INFO"). Level names are
		// upper-cased, logger names are not. An unknown level makes Level.parse throw, leaving
		// earlier entries applied and later ones unset.
		Matcher m = fsTraceSpec.matcher(spec);
		while (m.find()) {
			String loggername = m.group(1);
			if (loggername.equals("*")) {
			    loggername = "";
			}
			String type = m.group(2);
			Level l = Level.parse(type.toUpperCase());
			// Creates the logger if needed, so the spec may name loggers not yet used.
			Logger logger = Logger.getLogger(loggername);
			
			if (logger != null) 
				logger.setLevel(l);
		}
	}
	/**
	 * Returns the current trace specification in the format loggername=LEVEL
	 * separated by ':'. A loggername of "*" is the root logger.
	 */
	public synchronized String getTraceSpec() {
		return getTraceSpecPretty(":"); 
	}
	
	/**
	 * Generates the trace specification as loggername=LEVEL entries joined by the given separator.
	 * @param sep separator, ':' by default
	 * @return the trace specification
	 */
	public synchronized String getTraceSpecPretty(String sep) {
		// With ':' the output has the form setTraceSpec accepts, e.g. "*=INFO:com.a=FINE". Only
		// loggers with an explicit level appear.
		if (sep == null) {
			sep = ":";
		}
		StringBuilder b = new StringBuilder();
		
		LogManager lm = LogManager.getLogManager();
		
		/* sort the loggers */
		Collection<String> names = new TreeSet<String>();
		Enumeration<String> inames = lm.getLoggerNames();
		while (inames.hasMoreElements()) {
			names.add(inames.nextElement());
		}
		
		boolean appendSep = false;
		for (String name : names) {
			
			Logger l = lm.getLogger(name);
			if (l != null) {
				Level level = l.getLevel();
				if (level != null) {
					// Renamed after sorting, so the root ("") is listed first, as "*".
					if (name.length() == 0) {
						name = "*";
					}
					if (appendSep) {
						b.append(sep);
					}
					appendSep = true;
					b.append(name).append("=").append(level);
				}
			}
		}
		
		return b.toString();
	}

	/**
	 * Prints out most of the trace spec, still won't print out loggers that don't exists
	 * yet.
	 * @param level
	 */
	public synchronized void traceRunTraceSpec(Level level) {
		
		// Its level is set to the requested one only for this message. Handlers may still filter
		// it.
		Logger logger = Logger.getLogger(VSPLoggerConfig.class.getName() + ".Trace");
		Level save = logger.getLevel();
		try {
			String sep = VSPPrintUtils.NEWLINE + "   ";
			String ts = "Current trace specification: (does not show level for loggers not yet created)" + sep + getTraceSpecPretty(sep);
			logger.setLevel(level);
			logger.log(level, ts);
		}
		finally {
			logger.setLevel(save);
			
		}
	}
	
	
	/**
	 * Looks for tracespecification string in the manager
	 */
	private void configChanged() {
		LogManager manager = LogManager.getLogManager();
		
		// The key is read from the properties loaded last. When it is absent, logger levels stay
		// as readConfiguration left them.
		String tracespec = manager.getProperty(fsTraceSpecProperty);
		
		if (tracespec != null) {
			setTraceSpec(tracespec);
		}
		
	}

	/**
	 * Returns "??" until a constructor has run.
	 */
	public static String getProgramName() {
		return fsProgramName;
	}

	/**
	 * @return the program version
	 */
	public static String getProgramVersion() {
		return fsProgramVersion;
	}
}
