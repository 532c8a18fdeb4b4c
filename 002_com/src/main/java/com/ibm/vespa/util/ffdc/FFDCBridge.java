package com.ibm.vespa.util.ffdc;

/**
 * Interface for providing the bridge methods from this (shim) FFDC
 * implementation to remote processors.
 * @ibm-private-in-use
 */
interface FFDCBridge
{
	/**
	 * @return true if this bridge is usable.
	 */
	boolean initialise();


	/**
	 * Any exception thrown here makes FFDCShim drop this bridge and retry the same call on the
	 * next remaining backend.
	 */
	void processException(Throwable th, String className, String methodName)
			throws Exception;


	void processException(Throwable th, String className, String methodName,
			Object debugInfo) throws Exception;


	void processException(Throwable th, String className, String methodName,
			Object[] debugInfos) throws Exception;


	void processException(Throwable th, String className, String methodName,
			Object probeId, Object[] debugInfos) throws Exception;
}
