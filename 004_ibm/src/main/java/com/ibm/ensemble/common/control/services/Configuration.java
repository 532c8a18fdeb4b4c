package com.ibm.ensemble.common.control.services;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Configuration
{
	static final Class<Configuration> sCLASS = Configuration.class;
	static final String CLASSNAME = sCLASS.getSimpleName();

	protected static Logger sLOGGER = Logger.getLogger("vsilogger.debug");


	// property file names
	public static final String VSI_SERVICE_CONFIG_PROPERTIES_FILE = "vsi_service_config.properties";
	public static final String VSI_SERVICE_IMPL_PROPERTIES_FILE = "vsi_service_impl.properties";
	public static final String VSI_DOMAIN_PROPERTIES_FILE = "vsi_domain.properties";
	public static final String SERVICE_CONFIG_PROPERTIES_FILE = "ServiceConfig.properties";
	public static final String SERVICE_IMPL_PROPERTIES_FILE = "ServiceImpl.properties";
	public static final String DOMAIN_PROPERTIES_FILE = "Domain.properties";

	// default path when no other defined
	public static final String DEFAULT_PROPS_PATH = "META-INF";

	// path overrides for vsi properties files
	public static final String VSI_PROPERTIES_SERVICECONFIG_PATH = "vsi.properties.serviceconfig.path";
	public static final String VSI_PROPERTIES_SERVICEIMPL_PATH = "vsi.properties.serviceimpl.path";
	public static final String VSI_PROPERTIES_DOMAIN_PATH = "vsi.properties.domain.path";

	// default directory to look for properties files
	public static final String VSI_PROPERTIES_PATH_GLOBAL = "vsi.properties.path.global";

	// the actual path to the directory containing global properties files
	public static final String VSI_PROPERTIES_FILE_PATH_GLOBAL = "vsi.properties.file.path.global";

	// the fallback value to use for the global file path, if the VSI_PROPERTIES_FILE_PATH_GLOBAL property is not set
	public static final String DEFAULT_DIRECTOR_DATA_PATH = "twg.directory.data";
	public static final String DEFAULT_JAVA_TEMP_PATH = "java.io.tmpdir";

	// configuration properties
	private Properties _domainProperties = new Properties();
	private Properties _serviceImplProperties = new Properties();
	private Properties _serviceConfigProperties = new Properties();

	private static String __globalPath;
	private static String __domainPropsPathOverride;
	private static String __serviceImplPathOverride;
	private static String __serviceConfigPathOverride;

	private static Configuration __instance;

	// at class load time
	static
	{
		// Runs on class load, so the system properties read by init must be set before
		// Configuration is first touched. Later changes need an explicit init() call.
		init();
	}
	
	private static void resetFromSystemProperties()
	{
		// __globalPath comes from vsi.properties.path.global and names a class loader resource
		// directory. The file-path key set below is a separate property.
		__globalPath = System.getProperty(VSI_PROPERTIES_PATH_GLOBAL);

		__domainPropsPathOverride = System.getProperty(VSI_PROPERTIES_DOMAIN_PATH);

		__serviceImplPathOverride = System.getProperty(VSI_PROPERTIES_SERVICEIMPL_PATH);

		__serviceConfigPathOverride = System.getProperty(VSI_PROPERTIES_SERVICECONFIG_PATH);

		// global path
		if (System.getProperty(VSI_PROPERTIES_FILE_PATH_GLOBAL) == null)
		{
			// Fallback chain for vsi.properties.file.path.global is twg.directory.data, then
			// java.io.tmpdir. It is written back as a JVM-wide system property, and only when not
			// already set.
			String path = System.getProperty(DEFAULT_DIRECTOR_DATA_PATH);
			if (path == null)
			{
				// if properties are not set, default to this value
				path = System.getProperty(DEFAULT_JAVA_TEMP_PATH);
			}
			if (path != null) System.setProperty(VSI_PROPERTIES_FILE_PATH_GLOBAL, path);
		}
	}

	/**
	 * re-read the path settings from the system properties and drop the cached instance
	 */
	public static void init()
	{
		resetFromSystemProperties();
		// Dropping the instance makes the next getInstance reload all three files with the new
		// paths. Existing holders keep the old instance.
		__instance = null;
	}
	
	/**
	 * private constructor to load up properties files
	 */
	private Configuration()
	{
		// Each of the three sets must end up non-empty, otherwise construction throws a
		// RuntimeException.
		loadProperties(__domainPropsPathOverride, __globalPath, DEFAULT_PROPS_PATH, 
                       _domainProperties, DOMAIN_PROPERTIES_FILE, VSI_DOMAIN_PROPERTIES_FILE, true);
		loadProperties(__serviceImplPathOverride, __globalPath, DEFAULT_PROPS_PATH, 
		               _serviceImplProperties, SERVICE_IMPL_PROPERTIES_FILE, VSI_SERVICE_IMPL_PROPERTIES_FILE, true);
		loadProperties(__serviceConfigPathOverride, __globalPath, DEFAULT_PROPS_PATH, 
		               _serviceConfigProperties, SERVICE_CONFIG_PROPERTIES_FILE, VSI_SERVICE_CONFIG_PROPERTIES_FILE, true);
	}

	private static String getPropertyFile(String path, String  file)
	{
		return path + "/" + file;
	}

	/**
	 * get instance of configuration
	 * @return
	 */
	public static synchronized Configuration getInstance()
	{
		// Same as a null check here. Synchronized so that concurrent first calls build and log
		// only one instance.
		if (!(__instance instanceof Configuration))
		{
			__instance = new Configuration();
			// Must follow the assignment, since logAllProperties reads __instance.
			logAllProperties();
		}
		return __instance;
	}

	/**
	 * logging
	 */
	public static void logAllProperties()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Config properties: "+__instance.getServiceConfigProperties()+"\n");
		sb.append("ServiceImpl properties: "+__instance.getServiceImplProperties()+"\n");
		sb.append("Domain properties: "+__instance.getDomainProperties()+"\n");
		sLOGGER.info(sb.toString());
	}

	/**
	 * throw runtime exception with message indicated a properties file cannot be found
	 * this error is unrecoverable by definition
	 * @param fileName
	 */
	private static void propertiesFileNotFoundError(String fileName)
	{
		throw new RuntimeException("Properties file "+fileName+" was not found");
	}

	/**
	 * @return the _domainProperties
	 */
	public Properties getDomainProperties()
	{
		return _domainProperties;
	}

	/**
	 * @return the _serviceImplProperties
	 */
	public Properties getServiceImplProperties()
	{
		return _serviceImplProperties;
	}

	/**
	 * @return the _serviceConfigProperties
	 */
	public Properties getServiceConfigProperties()
	{
		return _serviceConfigProperties;
	}

	/**
	 * Loads properties from underlying Properties implementation.
	 * Loading order:
	 *      1) Property file found in src/META-INF is always loaded if available.
	 *      2) Property files contained in the global directory overrides
	 *         properties (1) copied into src/META-INF
	 *   2) Property files in override path (if set) override properties already
	 *   	loaded via (1) or (2)
	 * 	 3) if no property file is found and fileMustExist is true, then a
	 * 	 RuntimeException is thrown (since functionality is drastically
	 * 	 reduced without the property file) 
	 * @param overridedPath - the override path for searching for property file
	 * @param globalPath - the global path for the property filer (overrides the default)
	 * @param defaultPath - the default path to search for properties files
	 * @param props - the properties object to load
	 * @param fileName - the common file name for all properties
	 * @param defaultFileName - the name of the baseline default properties file
	 * @param fileMustExist - is necessary to find this file?
	 */
	private static void loadProperties(String overridedPath, String globalPath, 
			                           String defaultPath, Properties props, 
			                           String fileName, String defaultFileName, 
			                           boolean fileMustExist)
	{
		// Layering runs META-INF default first, then the global directory, then the override path.
		// Properties.load replaces existing keys, so later files win key by key: a=1 in the
		// default and a=2 in the override leaves a=2.
		String  defaultFilePath = getPropertyFile(defaultPath, defaultFileName);
		
		try
		{
			loadProperties(props, defaultFilePath);
		}
		catch (IOException e)
		{
			// Only the default file can abort here; missing global or override files are just
			// logged below.
			if (fileMustExist)
			{
				propertiesFileNotFoundError(defaultFilePath);
			}   
		}
		
		String  filePath = getPropertyFile(globalPath, fileName);

		try
		{
			loadProperties(props, filePath);
		}
		catch (Exception e)
		{
			// this may happen occasionally, so it should not be a fatal error.
			sLOGGER.log(Level.INFO, "error loading global properties file, file: "+filePath);
		}

		filePath = getPropertyFile(overridedPath, fileName);
		
		try
		{
			loadProperties(props, filePath);
		}
		catch (Exception e)
		{
			// this may happen occasionally, so it should not be a fatal error.
			sLOGGER.log(Level.INFO, "error loading local properties file, file: "+filePath);
		}

		// if the set is empty, throw an ugly error since this will make most of the plugin useless
		if (props.isEmpty() && fileMustExist)
		{
			// Reached when the files loaded but together hold no keys; the message names the
			// default file.
			propertiesFileNotFoundError(defaultFilePath);
		}
	}

	/**
	 * load properties file into the properties data structure
	 * @param props
	 * @param path
	 */
	private static void loadProperties(Properties  props, String path) throws IOException
	{
		if (path != null)
		{
			// Paths are resolved as class loader resource names, not file system paths.
			InputStream is = Configuration.class.getClassLoader().getResourceAsStream(path);
			if (is == null)
			{
				throw new IOException("Resource not found: " + path);
			}
			try
			{
				props.load(is);
			}
			finally
			{
				// Closed even when load fails.
				is.close();
			}
		}
	}

	/**
	 * get path of properties file
	 * @param overridedPath
	 * @param globalPath
	 * @param defaultPath
	 * @param fileName
	 * @param defaultFileName
	 * @return
	 */
	public static String getPropertyPath(String overridedPath, String globalPath, String defaultPath, String fileName, String defaultFileName)
	{
		// Picks one path by precedence: override, then global, then default. Unlike loadProperties
		// it does not layer or fall back. With override null and global "cfg" it gives
		// "cfg/Domain.properties".
		if (overridedPath != null)
		{
			return overridedPath + "/" + fileName;
		}
		else if (globalPath != null)
		{
			return globalPath + "/" + fileName;
		}
		// Only this branch uses defaultFileName.
		return defaultPath + "/" + defaultFileName;
	}

	/**
	 * get path of properties file (uses internally configured global path and default path
	 * @param  overridedPath, fileName
	 * @return 
	 */
	public static String getPropertyPath(String overridedPath, String fileName)
	{
		return getPropertyPath(overridedPath, __globalPath, DEFAULT_PROPS_PATH, fileName, fileName);
	}

	/**
	 * find path of properties file from resource directory
	 * @param fileName
	 */
	public static String getPropertyFilePath(String overridedPath, final String fileName)
	{
		return getPropertyFileURL(overridedPath, fileName).getPath();
	}

	/**
	 * find path of properties file from resource directory
	 * @param fileName
	 */
	public static URL getPropertyFileURL(String overridedPath, String fileName)
	{
		String resourcePath = getPropertyPath(overridedPath, fileName);
		URL url = Configuration.class.getClassLoader().getResource(resourcePath);
		
		// Throws rather than returning null, so getPropertyFilePath can call getPath directly.
		if (url == null)
		{
			propertiesFileNotFoundError(fileName);
		}
		
		return url;
		
	}

	/**
	 * Loads a single properties file name from the default, global and override paths.
	 * @param overridePath
	 * @param props
	 * @param fileName
	 * @param fileMustExist
	 */
	public static void loadProperties(String overridePath, Properties props,
			String fileName, boolean fileMustExist)
	{
		// load properties with defaultPath given the global path as a default
		loadProperties(overridePath, __globalPath, DEFAULT_PROPS_PATH, props, fileName, fileName, fileMustExist);
	}

}
