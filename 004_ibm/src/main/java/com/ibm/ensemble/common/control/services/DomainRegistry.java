package com.ibm.ensemble.common.control.services;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Registry for features/domains
 * 
 * TODO: make this a singleton class
 * TODO: use java regex library, rather than naive tokenizer
 *
 */
public class DomainRegistry
{
	private static final String TAG_DELIMITER = ",";
	private static final String ORDER_DELIMITER = ":";
	
	private static final String HANDLER_TAG = "handler";
	private static final String ADVISOR_TAG = "advisor";
	private static final String FILTER_TAG = "filter";

	private static Set<String> __rcsSet;
	private static Set<String> __raSet;
	private static Set<String> __rhSet;
	private static Set<String> __rofSet;
	// data structure for holding handler services in preOrder and postOrder
	private static Vector<String> __handlerPreVector;
	private static Vector<String> __handlerPostVector;
	// data structure for holding operation filter services
	private static Vector<String>  __operationFilterVector;


	private static Logger __logger = Logger.getLogger("vsilogger.debug");
	private final static String CLASS_NAME = DomainRegistry.class.getName();

	static
	{
		// Runs on class load and calls Configuration.getInstance, so a missing or empty domain
		// file fails class initialization.
		init();
	}

	/**
	 * initialize the data structures and load the registry
	 */
	public static void init()
	{
		// initialize data structures
		initSets();
		// initSets must run first, because fillSets adds to the sets without creating them.
		// Re-running replaces the sets, so views returned earlier keep the old contents.
		loadRegistry();
	}

	/**
	 * Load the registry using the domain properties.
	 */
	private static void loadRegistry()
	{
		Properties domainsMap = Configuration.getInstance().getDomainProperties() ;
		fillSets(domainsMap);
	}

	/**
	 * load the properties to data strutures

	 *  @param domainsMap
	 */
	private static void fillSets(Properties domainsMap)
	{
		final String METHOD_NAME = "fillSets";

		// maps for handling order indexes
		Map<Integer, String> handlerPreMap = new TreeMap<Integer, String>();
		Map<Integer, String> handlerPostMap = new TreeMap<Integer, String>();
		// map for filters
		Map<Integer, String> filterMap = new TreeMap<Integer, String>();
		// services can be either handlers (or more), the underlying code deals appropriately

		Enumeration<?> keyEnum = domainsMap.propertyNames(); 
		while(keyEnum.hasMoreElements())
		{
			// Every key is a control service, whatever its tags, even with an empty value.
			String serviceName = (String)keyEnum.nextElement();
			
			//TODO : use filterservices to register specific type of services
			__rcsSet.add(serviceName);

			String tagString = null;
			tagString = domainsMap.getProperty(serviceName);
			
			if (tagString.length() == 0) continue;

			// Tags are split on commas without trimming, so " advisor" after a comma fails every
			// check and raises the unknown tag error. Matching ignores case.
			String[] serviceTags = tagString.split(TAG_DELIMITER);
			for(String tag : serviceTags)
			{
				tag = tag.toLowerCase(); // no more case sensitivity
				
				if (tag.startsWith(HANDLER_TAG+ORDER_DELIMITER))
				{
					// illegal to have the same handler with different order indexes
					if (__rhSet.contains(serviceName))
					{
						runtimeError(METHOD_NAME, "Service has multiple similar tags: "+serviceName);
					}
					// Adding before parsing the indexes means a second handler tag for the same
					// service is rejected even if its indexes differ.
					__rhSet.add(serviceName);
					
					// handler key in the form "handler:x:y", where x is the pre-order and y is the post-order
					String[] tokens  = tag.split(ORDER_DELIMITER);
					// "handler:3:7" gives pre-order 3 and post-order 7. Integer.decode also
					// accepts forms such as "0x10"; a missing index or a non-number throws.
					Integer preIndex = Integer.decode(tokens[1]);
					if (handlerPreMap.get(preIndex) != null)
					{
						// runtimeError always throws, so a duplicate index stops the whole load.
						// Indexes must be unique across all handlers.
						runtimeError(METHOD_NAME, "Pre-order index used more than once: "+preIndex);
					}
					handlerPreMap.put(preIndex, serviceName);

					Integer postIndex = Integer.decode(tokens[2]);
					if (handlerPostMap.get(postIndex) != null)
					{
						runtimeError(METHOD_NAME, "Post-order index used more than once: "+postIndex);
					}
					handlerPostMap.put(postIndex, serviceName);
				}
				else if (tag.startsWith(FILTER_TAG+ORDER_DELIMITER))
				{
					// illegal to have the same filter with different order indexes
					if (__rofSet.contains(serviceName))
					{
						runtimeError(METHOD_NAME, "Service has multiple similar tags: "+serviceName);
					}
					__rofSet.add(serviceName);
					
					// filter key in the form "filter:x", where x is the order
					String[] tokens  = tag.split(ORDER_DELIMITER);
					// "filter:2" puts the service at order 2 in the filter list.
					Integer index = Integer.decode(tokens[1]);
					if (filterMap.get(index) != null)
					{
						runtimeError(METHOD_NAME, "order index used more than once: "+index);
					}
					filterMap.put(index, serviceName);
				}
				else if (tag.equals(ADVISOR_TAG))
				{
					// Advisor takes no index and must match exactly after lowercasing.
					if (__raSet.contains(serviceName))
					{
						runtimeError(METHOD_NAME, "Service has multiple similar tags: "+serviceName);
					}

					__raSet.add(serviceName);

				}
				else
				{
					runtimeError(METHOD_NAME, "Unknown service tag: "+tag);
				}
			}
		}
		
		// Empty sets only log a warning; loading still succeeds.
		if (__rcsSet.size() == 0) __logger.warning("No registered control services!");
		if (__rhSet.size() == 0) __logger.warning("No registered handlers!");
		if (__raSet.size() == 0) __logger.warning("No registered advisors");
		if (__rofSet.size() == 0) __logger.warning("No registered filters");
		
        // TODO: build advisor service registry here?
		
		// put operation filter services from map to vector according to ordering
		__operationFilterVector = new Vector<String>();
		// at this point, the tree set is sorted
		for (Integer index: filterMap.keySet())
		{
			// TreeMap iterates keys in ascending numeric order, so gaps are allowed and collapse:
			// indexes 1, 5 and 9 become list positions 0, 1 and 2.
			__operationFilterVector.add(filterMap.get(index));
		}
		
		// same with the pre-order handlers
		__handlerPreVector = new Vector<String>();
		for (Integer preIndex: handlerPreMap.keySet())
		{
			__handlerPreVector.add(handlerPreMap.get(preIndex));
		}

		// same with the post-order handlers
		__handlerPostVector = new Vector<String>();
		for (Integer postIndex: handlerPostMap.keySet())
		{
			__handlerPostVector.add(handlerPostMap.get(postIndex));
		}		
	}

	/**
	 * cleaner exception handling for runtime exceptions
	 * @throws RuntimeException
	 */
	private static void runtimeError(String methodName, Exception cause)
	{
		// Wraps the cause, so callers see it as the RuntimeException's cause.
		__logger.throwing(CLASS_NAME, methodName, cause);
		throw new RuntimeException(cause);
	}

	/**
	 * cleaner exception handling for runtime exceptions for creating exceptions at run time
	 */
	private static void runtimeError(String methodName, String message)
	{
		RuntimeException e = new RuntimeException(message);
		__logger.throwing(CLASS_NAME, methodName, e);
		throw e;
	}

	/**
	 * initialize the data structures
	 *
	 */
	private static void initSets()
	{
		__rcsSet = new HashSet<String>();
		__raSet = new HashSet<String>();
		__rhSet = new HashSet<String>();
		__rofSet = new HashSet<String>();
	}

	/**
	 * get the names of all registered control services.
	 * 
	 * @return an unmodifiable Set of service names.
	 */
	public static Set<String> getAllRegisteredDomainServiceNames()
	{
		return Collections.unmodifiableSet(__rcsSet);
	}

	/**
	 * get the names of all annotation service advisors.
	 * 
	 * @return an unmodifiable Set of service names.
	 */
	public static Set<String> getAllRegisteredAdvisorServiceNames()
	{
		return Collections.unmodifiableSet(__raSet);
	}

	/**
	 * get the names of all annotation service handlers.
	 * 
	 * @return an unmodifiable Set of service names.
	 */
	public static Set<String> getAllRegisteredHandlerServiceNames()
	{
		return Collections.unmodifiableSet(__rhSet);
	}

	/**
	 * get the names of all operation filter services.
	 * 
	 * @return an ordered, unmodifiable List of service names.
	 */
	public static List<String> getRegisteredOperationFilterServiceNames()
	{
		return Collections.unmodifiableList(__operationFilterVector);
	}

	/**
	 * get the names of all the pre-order handlers.
	 * 
	 * @return an ordered List of services.
	 */
	public static List<String> getPreOrderRegisteredHandlerServiceNames()
	{
		return Collections.unmodifiableList(__handlerPreVector);
	}

	/**
	 * get the names of all the post-order handlers.
	 * 
	 * @return an ordered List of services.
	 */
	public static List<String> getPostOrderRegisteredHandlerServiceNames()
	{
		return Collections.unmodifiableList(__handlerPostVector);
	}
	
	// Utility methods
	public static boolean isRegisteredControlService(String serviceName)
	{
		return __rcsSet.contains(serviceName);
	}

	public static boolean isRegisteredHandler(String serviceName)
	{
		return __rhSet.contains(serviceName);
	}

	public static boolean isRegisteredAdvisor(String serviceName)
	{
		return __raSet.contains(serviceName);
	}
}
