/*
 * Forwards FFDC reports by reflection to the static processException methods of
 * com.ibm.ws.ffdc.FFDCFilter. initialise loads that class and fills a static name-to-Method map by
 * pairing FFDCShim methods with FFDCFilter methods that have the same parameter lists. Each report
 * method then finds its target in that map by its caller's method name and invokes it. initialise
 * must run first, and a failed initialise leaves the map empty.
 */
package com.ibm.vespa.util.ffdc;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Implementation of the FFDC bridge to the WAS FFDCFilter.
 * @ibm-private-in-use
 */
class FFDCBridgeToWAS implements FFDCBridge
{
	//
	// FIELDS - static
	//
	private static final Map<String, Method> methodMap = VSPGenericsHelpers.<String, Method>newHashMap();

	//
	// CONSTRUCTORS
	//
	public FFDCBridgeToWAS()
	{
	}


	/**
	 * @return true if the WAS FFDCFilter was found and mapped.
	 */
	public boolean initialise()
	{
		boolean didIt = false;

		try
		{
			Class<?> wasFFDC = null;
			// When FFDCFilter is not on the classpath, the ClassNotFoundException goes to the
			// catch below and initialise returns false.
			wasFFDC = Class.forName("com.ibm.ws.ffdc.FFDCFilter");

			// Find the method we need from WAS.
			final Method[] onWASFFDC = wasFFDC.getMethods();
			// Find the current methods.
			final Method[] onMe = FFDCShim.class.getDeclaredMethods();
			// At this point we are going to assume that everything will work
			// to map this class to WAS's FFDCFilter.
			didIt = true;
			// Only non-static methods whose names start with processException take part. A match
			// needs the same parameter count and exactly equal types in order, with no subtype
			// widening. One unmatched method ends the search and marks the whole mapping as
			// failed.
			methodLoop : for (Method meMeth : onMe)
			{
				if (meMeth.getName().startsWith("processException"))
				{
					if (Modifier.isStatic(meMeth.getModifiers()))
						continue;
					final Class<?>[] meParams = meMeth.getParameterTypes();
					// Find the matching WAS method.
					Method thisIsTheOne = null;
					for (Method WASMeth : onWASFFDC)
					{
						if (WASMeth.getName().startsWith("processException"))
						{
							final Class<?>[] WASParams = WASMeth
									.getParameterTypes();
							if (meParams.length == WASParams.length)
							{
								boolean gotParamMatch = true;
								for (int i = 0; i < meParams.length; i++)
								{
									if (!WASParams[i].equals(meParams[i]))
									{
										gotParamMatch = false;
										break;
									}
								}
								if (gotParamMatch)
								{
									thisIsTheOne = WASMeth;
									break;
								}
							}
						}
					}
					if (thisIsTheOne != null)
					{
						methodMap.put(meMeth.getName(), thisIsTheOne);
					}
					else
					{
						didIt = false;
						break methodLoop;
					}
				}
			}

		}
		catch (ClassNotFoundException cnfe)
		{
			didIt = false;
		}
		if (!didIt)
		{
			// Clearing the map on failure leaves no partial mapping behind for a later attempt.
			methodMap.clear();
		}

		return didIt;
	}


	public void processException(Throwable th, String className,
			String methodName) throws Exception
	{
		// Frame 2 is read as the caller, after getStackTrace and this method, so a call from
		// FFDCShim.processException looks up the key "processException".
		final String mtdName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		final Method wasMeth = methodMap.get(mtdName);
		// The null receiver makes this a static call. A missing map entry or a failing target
		// throws, and FFDCShim catches that, drops this bridge and retries with its remaining
		// candidates.
		wasMeth.invoke(null, th, className, methodName);
	}


	public void processException(Throwable th, String className,
			String methodName, Object debugInfo) throws Exception
	{
		final String mtdName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		final Method wasMeth = methodMap.get(mtdName);
		wasMeth.invoke(null, th, className, methodName, debugInfo);
	}


	public void processException(Throwable th, String className,
			String methodName, Object[] debugInfos) throws Exception
	{
		final String mtdName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		final Method wasMeth = methodMap.get(mtdName);
		wasMeth.invoke(null, th, className, methodName, debugInfos);
	}


	public void processException(Throwable th, String className,
			String methodName, Object probeId, Object[] debugInfos)
			throws Exception
	{
		final String mtdName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		final Method wasMeth = methodMap.get(mtdName);
		wasMeth.invoke(null, th, className, methodName, probeId, debugInfos);
	}
}
