package com.ibm.ensemble.common.control.services;

import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Registry of all utility and domain services.
 * 
 */
public class ServiceRegistry
{
	// tokens to identify the dummy part
	private static final String DUMMY_TAG = "dummy";
	// auto start part
	private static final String AUTO_START_TAG = "autoStart";

	private static final String COMMA_DELIM = ",";

	// set of services using dummy implementers of publicly-accessed service interfaces
	private static Set<String> __dummySet;

	// a set of services that are auto instantiated
	private static Set<String> __autoStartSet;

	// map of services to their implementors
	private static Map<String, String> services;

	private static Logger LOGGER = Logger.getLogger("vsilogger.debug");

	static
	{
		// Runs on class load and reads the cached Configuration; call Configuration.init first to
		// pick up changed paths.
		init();
	}

	/**
	 * initialize the data structures and load the registry
	 */
	public static void init()
	{
		initSets();
		loadRegistry();
	}

	/**
	 * Load the registry using the services properties.
	 */
	private static void loadRegistry()
	{
		Properties servicesMap = Configuration.getInstance().getServiceImplProperties();

		Enumeration<?> propNames = servicesMap.propertyNames();
		while (propNames.hasMoreElements())
		{
			String serviceName = (String) propNames.nextElement();
			ServiceName defaults = new ServiceName(serviceName);
			String implName = null;
			String servicePropsStr = servicesMap.getProperty(serviceName);
			if (servicePropsStr != null)
			{
				// Tokens match exactly and with case. "autoStart" only marks auto start; any other
				// token is the implementation, and the last such token wins. "dummy,autoStart"
				// selects the dummy implementation and also auto starts.
				String[] serviceProps = servicePropsStr.split(COMMA_DELIM); //the implementor class name & dummy keyword could be comma delimited.
				for (String serviceProp : serviceProps)
				{
					if (serviceProp.equals(AUTO_START_TAG))
					{
						__autoStartSet.add(serviceName);
					}
					else
					{
						implName = serviceProp;
					}

				}

				// An empty value splits to one empty token, so it also falls back to the derived
				// default name.
				if (implName == null || implName.equals(""))
				{
					if (defaults.getImplClassName() != null)
					{
						services.put(serviceName, defaults.getImplClassName());
					}
				}
				else
				{
					if (implName.equals(DUMMY_TAG))
					{
						if (defaults.getDummyImplClassName() != null)
						{
							services.put(serviceName, defaults.getDummyImplClassName());
							__dummySet.add(serviceName);
						}
					}
					else
					{
						services.put(serviceName, implName);
					}

				}
			}
			else if (defaults.getImplClassName() != null)
			{
				services.put(serviceName, defaults.getImplClassName());
			}
		}
	}

	/**
	 * initialize the data structures
	 *
	 */
	private static void initSets()
	{
		__dummySet = new HashSet<String>();
		services = new Hashtable<String, String>();
		__autoStartSet = new HashSet<String>();
	}

	/**
	 * get the implementor of a registered service.
	 * 
	 * @param String, interface to get implementor
	 * @return String, implementor class name
	 */
	public static String getImplementorClassName(String serviceName)
	{
		// Override static service locations for testing
		String implClassName = System.getProperty((serviceName));
		// A system property keyed by the service name takes precedence over the registry.
		if (implClassName != null)
		{
			return implClassName;
		}

		return services.get(serviceName);
	}

	public static boolean isDummy(String serviceName)
	{
		return __dummySet.contains(serviceName);
	}

	public static Set<String> getAllAutoStartServices()
	{
		return __autoStartSet;
	}

	private static class ServiceName
	{
		private static final String PUBINT_DELIM = "pubint.I";
		private static final String COMMON_DELIM = "common.";
		private static final String IMPL_DELIM = "Impl";
		private static final String DUMMY_DELIM = "Dummy";
		private static final String DUMMY_PACKAGE_DELIM = "dummy.";

		String implClassName;
		String dummyImplClassName;
		String dummyServiceName;

		/**
		 * Immediately transform this interface name into an implementation name and 
		 * a dummy implementation name.
		 * @param realName
		 */
		public ServiceName(String realName)
		{
			//We need special handling for DMUtils service. Unfortunately...
			if (realName.equals(IDataModelService.SERVICE_NAME))
			{
				implClassName = "com.ibm.ensemble.dmutils.DMUtilsImpl";
				// Only implClassName is set for this service; both dummy names stay null.
				return;
			}

			// Without "pubint.I" in the name, index 1 is out of bounds and all three names stay
			// null.
			try
			{
				// Both delimiters are regular expressions, so each '.' matches any character.
				// "a.common.b.pubint.IFoo" gives "a.b.FooImpl" and "a.b.dummy.DummyFooImpl".
				String baseName = realName.split(PUBINT_DELIM)[1];
				String basePackageName = realName.split(PUBINT_DELIM)[0].replaceAll(COMMON_DELIM, "");
				implClassName = basePackageName + baseName + IMPL_DELIM;
				dummyImplClassName = basePackageName + DUMMY_PACKAGE_DELIM + DUMMY_DELIM + baseName + IMPL_DELIM;
				dummyServiceName = realName + DUMMY_DELIM;
			}
			catch (Exception e)
			{
				//what should the default implementation name be?
			}
		}

		public String getImplClassName()
		{
			return implClassName;
		}

		public String getDummyImplClassName()
		{
			return dummyImplClassName;
		}

		public String getDummyServiceName()
		{
			return dummyServiceName;
		}
	}
}
