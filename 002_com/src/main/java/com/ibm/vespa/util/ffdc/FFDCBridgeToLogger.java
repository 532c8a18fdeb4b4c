/*
 * Writes each FFDC report to FFDCShim's shared logger at FINER as one message: the caller's class
 * and method name, any debug data, then the throwable's stack trace text, all joined by spaces. It
 * needs no setup, so it is a backend FFDCShim can always wire up.
 */
package com.ibm.vespa.util.ffdc;

import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Arrays;
import java.util.logging.Level;

/**
 * Implementation of the FFDC bridge to a Logger.
 * @ibm-private-in-use
 */
class FFDCBridgeToLogger implements FFDCBridge
{
	public FFDCBridgeToLogger()
	{
	}


	/**
	 * @return Always true.
	 */
	public boolean initialise()
	{
		// There is no detection step, so FFDCShim accepts this bridge whenever it reaches it among
		// its candidates.
		return true;
	}


	public void processException(Throwable th, String className,
			String methodName) throws Exception
	{
		final String mtdName = "processException";

		// FFDCShim.fullClassName and the fixed "processException" are passed as the source class
		// and method, so the caller's names appear only inside the message text.
		FFDCShim.logger.logp(
			Level.FINER,
			FFDCShim.fullClassName,
			mtdName,
			className + " " + methodName + " "
				+ VSPPrintUtils.getStackTraceStr(th));
	}


	public void processException(Throwable th, String className,
			String methodName, Object debugInfo) throws Exception
	{
		final String mtdName = "processException";

		FFDCShim.logger.logp(
			Level.FINER,
			FFDCShim.fullClassName,
			mtdName,
			className + " " + methodName + " " + debugInfo + " "
				+ VSPPrintUtils.getStackTraceStr(th));
	}


	public void processException(Throwable th, String className,
			String methodName, Object[] debugInfos) throws Exception
	{
		final String mtdName = "processException";

		// Arrays.toString gives bracketed, comma-separated elements, or "null" for a null array;
		// for example {"a", 3} becomes [a, 3].
		FFDCShim.logger.logp(
			Level.FINER,
			FFDCShim.fullClassName,
			mtdName,
			className + " " + methodName + " "
				+ Arrays.toString(debugInfos) + " "
				+ VSPPrintUtils.getStackTraceStr(th));
	}


	public void processException(Throwable th, String className,
			String methodName, Object probeId, Object[] debugInfos)
			throws Exception
	{
		final String mtdName = "processException";

		FFDCShim.logger.logp(
			Level.FINER,
			FFDCShim.fullClassName,
			mtdName,
			className + " " + methodName + " " + probeId + " "
				+ Arrays.toString(debugInfos) + " "
				+ VSPPrintUtils.getStackTraceStr(th));
	}
}
