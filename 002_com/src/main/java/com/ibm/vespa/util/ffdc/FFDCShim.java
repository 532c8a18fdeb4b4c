package com.ibm.vespa.util.ffdc;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to provide a single point at which to establish bindings between this
 * component jars FFDC tracing and the "special" FFDC tracing mechanism for the
 * target platform (e.g. WAS FFDCFilter).
 */
public class FFDCShim
{
	//
	// ENUMS
	//
	/**
	 * The different kinds of backend supported here.
	 */
	private static enum FFDCShimBackend
	{
		/**
		 * WebSphere Application Server.
		 */
		WAS{

			// Makes a fresh bridge on every call; initialise decides whether it can be used.
			public FFDCBridge makeOne()
			{
				return new FFDCBridgeToWAS();
			}

		},

		/**
		 * Internal Logger
		 */
		INTERNAL_LOGGER{

			public FFDCBridge makeOne()
			{
				return new FFDCBridgeToLogger();
			}

		};

		/**
		 * @return A new instance for this backend.
		 */
		public abstract FFDCBridge makeOne();

	}

	//
	// FIELDS - private static
	//
	/**
	 * Full QPN of this class for logging.
	 */
	final static String fullClassName = FFDCShim.class.getName();

	/**
	 * Short QPN of this class for logging.
	 */
	private final static String shortClassName = fullClassName.substring(fullClassName
			.lastIndexOf('.') + 1);

	/**
	 * Default Logger.<br />
	 * N.B. This one does NOT have any Resource Bundle associated with it.
	 */
	final static Logger logger = Logger.getLogger(fullClassName, null);

	/**
	 * The list of backend types we still have some hope for.
	 */
	private static Collection<FFDCShimBackend> backendCandidates = null;

	/**
	 * The instance of the single backend type wired-up.
	 */
	private static FFDCBridge instance = null;

	//
	// CONSTRUCTORS
	//
	/**
	 * Not instantiable.
	 */
	private FFDCShim()
	{
	}

	//
	// METHODS - Private Static
	//
	/**
	 * @return An FFDCBridge implementation to respond to the FFDC calls,
	 *         pushed over to that mechanism, or null if none is left.
	 */
	private static synchronized FFDCBridge getFFDCGate()
	{
		// Runs under the class lock, so only one thread picks a backend and the candidate set is
		// never walked concurrently.
		boolean didWork;
		if (instance == null)
		{
			if (backendCandidates == null)
			{
				// Built only once. The linked set keeps enum declaration order, so WAS is tried
				// before the internal logger.
				backendCandidates = VSPGenericsHelpers
						.newLinkedHashSet(FFDCShimBackend.values());
			}

			// Find an implementation where the detection mechanic works; each
			// candidate tried is used up.
			for (Iterator<FFDCShimBackend> it = backendCandidates.iterator(); it
					.hasNext();)
			{
				final FFDCShimBackend backendCandidate = it.next();
				didWork = false;
				try
				{
					final FFDCBridge tryInstance = backendCandidate.makeOne();
					// A false result and an exception both leave instance unset and move on to the
					// next candidate.
					didWork = tryInstance.initialise();
					if (didWork)
					{
						instance = tryInstance;
						if (logger.isLoggable(Level.FINER))
						{
							logger.logp(Level.FINER, fullClassName, shortClassName,
									"FFDCShim backend: " + backendCandidate);
						}

						// The chosen candidate is still removed by finally, so a backend that
						// later fails is never tried again.
						break;
					}
				}
				catch (Exception e)
				{
					// Ignore, just remove it for next time.
				}
				finally
				{
					// If we got this far, then we always remove it.
					it.remove();
				}
			}

		}

		// Null once every candidate is used up; callers then drop the exception without logging
		// it.
		return instance;
	}

	/**
	 * Call to force the use of the internal logger regardless of whether this
	 * class would detect the presence of a <i>known</i> logger
	 * implementation/backend.
	 */
	public static synchronized void forceToInternal()
	{
		// Replaces any remaining candidates and clears the current bridge, so the next call wires
		// up the internal logger even when WAS is present.
		backendCandidates = VSPGenericsHelpers
				.<FFDCShimBackend>newHashSet(FFDCShimBackend.INTERNAL_LOGGER);
		instance = null;
	}

	//
	// METHODS - public
	//
	/**
	 * @param th
	 *            The caught exception to be logged.
	 * @param className
	 *            The fully qualified class name from which this call has been
	 *            made.
	 * @param methodName
	 *            The name of the method in which this call has been made.  
	 */
	public static void processException(Throwable th, String className,
			String methodName)
	{
		final FFDCBridge bridge = getFFDCGate();
		if (bridge != null)
		{
			try
			{
				bridge.processException(th, className, methodName);
			}
			catch (Exception e)
			{
				// Need to allow this call to retry in a new one way or another
				// will be ours.
				final String mtdName = "processException";
				// Logged only at FINER before the retry, so a backend failure is otherwise silent.
				logger.logp(
					Level.FINER,
					fullClassName,
					mtdName,
					"ERROR: Caught exception attempting to call FFDC"
						+ VSPPrintUtils.getStackTraceStr(e));
				// Holding the class lock makes clearing instance and picking the next backend one
				// step; the lock is reentrant, so getFFDCGate can take it again. The retry ends
				// because each failed backend is already removed. For example, WAS throws and
				// INTERNAL_LOGGER takes the call; if that also throws, the next pass finds no
				// candidates and returns.
				synchronized (FFDCShim.class)
				{
					instance = null;
					processException(th, className, methodName);
				}
			}
		}
	}


	/**
	 * @param th
	 *            The caught exception to be logged.
	 * @param className
	 *            The fully qualified class name from which this call has been
	 *            made.
	 * @param methodName
	 *            The name of the method in which this call has been made.
	 * @param debugInfo
	 *            Miscellaneous information for the implementation, could be
	 *            something as simple as a String message.
	 */
	public static void processException(Throwable th, String className,
			String methodName, Object debugInfo)
	{
		final FFDCBridge bridge = getFFDCGate();
		if (bridge != null)
		{
			try
			{
				bridge.processException(th, className, methodName, debugInfo);
			}
			catch (Exception e)
			{
				// Need to allow this call to retry in a new one way or another
				// will be ours.
				final String mtdName = "processException";
				logger.logp(
					Level.FINER,
					fullClassName,
					mtdName,
					"ERROR: Caught exception attempting to call FFDC"
						+ VSPPrintUtils.getStackTraceStr(e));
				synchronized (FFDCShim.class)
				{
					instance = null;
					processException(th, className, methodName, debugInfo);
				}
			}
		}
	}


	/**
	 * @param th
	 *            The caught exception to be logged.
	 * @param className
	 *            The fully qualified class name from which this call has been
	 *            made.
	 * @param methodName
	 *            The name of the method in which this call has been made.
	 * @param debugInfos
	 *            Miscellaneous information, like the other <code>probeId</code>
	 *            or <code>debugInfo</code> arguments, to be assimilated and
	 *            passed to the backend logger.
	 */
	public static void processException(Throwable th, String className,
			String methodName, Object[] debugInfos)
	{
		final FFDCBridge bridge = getFFDCGate();
		if (bridge != null)
		{
			try
			{
				bridge.processException(th, className, methodName, debugInfos);
			}
			catch (Exception e)
			{
				// Need to allow this call to retry in a new one way or another
				// will be ours.
				final String mtdName = "processException";
				logger.logp(
					Level.FINER,
					fullClassName,
					mtdName,
					"ERROR: Caught exception attempting to call FFDC"
						+ VSPPrintUtils.getStackTraceStr(e));
				synchronized (FFDCShim.class)
				{
					instance = null;
					processException(th, className, methodName, debugInfos);
				}
			}
		}
	}


	/**
	 * debugInfo here reaches the bridge as its probeId argument.
	 */
	public static void processException(Throwable th, String className,
			String methodName, Object debugInfo, Object[] debugInfos)
	{
		final FFDCBridge bridge = getFFDCGate();
		if (bridge != null)
		{
			try
			{
				bridge.processException(
					th,
					className,
					methodName,
					debugInfo,
					debugInfos);
			}
			catch (Exception e)
			{
				// Need to allow this call to retry in a new one way or another
				// will be ours.
				final String mtdName = "processException";
				logger.logp(
					Level.FINER,
					fullClassName,
					mtdName,
					"ERROR: Caught exception attempting to call FFDC"
						+ VSPPrintUtils.getStackTraceStr(e));
				synchronized (FFDCShim.class)
				{
					instance = null;
					processException(
						th,
						className,
						methodName,
						debugInfo,
						debugInfos);
				}
			}
		}
	}
}
