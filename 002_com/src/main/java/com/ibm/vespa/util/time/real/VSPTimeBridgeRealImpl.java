package com.ibm.vespa.util.time.real;

import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.time.VSPTimeBridge;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation of the time bridge that just delegates to the regular System stuff.
 */
public class VSPTimeBridgeRealImpl implements VSPTimeBridge {

	/** Full class name */
	private final static String fullClassName = VSPTimeBridgeRealImpl.class.getName();

	/** Short class name */
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * @see VSPTimeBridge#sleep(long)
	 */
	public void sleep(final long millis) throws InterruptedException
	{
		Thread.sleep(millis);
	}

	/**
	 * @see VSPTimeBridge#sleep(long, int)
	 */
	public void sleep(final long millis, final int nanos) throws InterruptedException
	{
		Thread.sleep(millis, nanos);
	}

	/**
	 * @see VSPTimeBridge#currentTimeMillis()
	 */
	public long currentTimeMillis()
	{
		// No offset is applied. This is the real system clock.
		return System.currentTimeMillis();
	}

	/**
	 * @see VSPTimeBridge#getDate
	 */
	public Date getDate()
	{
		// The no-argument Date takes the current system time, so it matches currentTimeMillis.
		return new Date();
	}

	/**
	 * @see VSPTimeBridge#newScheduledThreadPool(int, java.util.concurrent.ThreadFactory)
	 */
	public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory)
	{
		// Pool creation is passed straight to Executors, with the caller's ThreadFactory.
		return Executors.newScheduledThreadPool(corePoolSize, threadFactory);
	}

	/**
	 * @see VSPTimeBridge#newScheduledThreadPool(int)
	 */
	public ScheduledExecutorService newScheduledThreadPool(int corePoolSize)
	{
		return Executors.newScheduledThreadPool(corePoolSize);
	}

	/**
	 * @see VSPTimeBridge#newSingleThreadScheduledExecutor()
	 */
	public ScheduledExecutorService newSingleThreadScheduledExecutor()
	{
		return Executors.newSingleThreadScheduledExecutor();
	}

	/**
	 * @see VSPTimeBridge#newSingleThreadScheduledExecutor(java.util.concurrent.ThreadFactory)
	 */
	public ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory threadFactory)
	{
		return Executors.newSingleThreadScheduledExecutor(threadFactory);
	}

	/**
	 * Drops a replay dump to the specified logger at the provided level. The message will be prepended with a newline.
	 */
	public void dropReplayDump(final Logger overrideLogger, final Level logLevel, final String overrideClassName, final String mtdName, final String insetMsg)
	{
		final Logger useLogger = overrideLogger;
		// A null overrideClassName falls back to this class's full name as the source class of the
		// log record.
		final String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName;
		// The dump text is only built when the level is enabled.
		if (useLogger.isLoggable(logLevel))
		{
			final StringWriter writer = new StringWriter();
			dropReplayDump(writer, insetMsg);
			// The leading newline puts the "++BEGIN" marker at the start of its own line, which
			// suits the '^'-anchored replay start pattern.
			useLogger.logp(logLevel, useClassName, mtdName, VSPPrintUtils.NEWLINE + writer.toString());
		}
	}

	/**
	 * Drops the replay dump to the specified StringWriter.
	 * @param writer the StringWriter to drop the replay dump inside.
	 * @param insetMsg helpful for trace, inset the replay block and use that as the message inside.
	 */
	private void dropReplayDump(final Writer writer, final String insetMsg)
	{
		try
		{
			// This marker text must stay identical to the text in replayComplexGetStartPatterns,
			// and the END marker below to replayComplexGetEndPatterns. insetMsg follows after ":
			// ".
			writer.append("++").append("BEGIN VSPTIMEBRIDGE DUMP");
			if (insetMsg != null)
			{
				writer.append(": ").append(insetMsg);
			}
			writer.append("++").append(VSPPrintUtils.NEWLINE);
			// The body is the single-line form that replayFromWholeToString reads back.
			this.toStringWriter(writer);
			writer.append(VSPPrintUtils.NEWLINE);
			writer.append("++").append("END VSPTIMEBRIDGE DUMP");
			if (insetMsg != null)
			{
				writer.append(": ").append(insetMsg);
			}
			writer.append("++");
		}
		catch (final IOException ioe)
		{
		}
	}

	/**
	 * Writes the single line form of this object to the writer.
	 *
	 * @param writer the writer to write to.
	 * @throws IOException if something goes wrong internal to the writer.
	 */
	public void toStringWriter(final Writer writer) throws IOException
	{
		// Only the class name is written because there is no state. Replay just builds a fresh
		// instance.
		writer.append("{").append(shortClassName);
		writer.append("}");
		writer.flush();
	}


	/**
	 * Single line version, mostly used for debug. See {@link #dropReplayDump(Logger, Level, String, String, String)}.
	 */
	@Override
	public String toString()
	{
		final StringWriter strWriter = new StringWriter();
		try
		{
			this.toStringWriter(strWriter);
		}
		catch (final IOException ioe)
		{
			throw new OutOfMemoryError(ioe.getMessage());
		}

		return strWriter.toString();
	}

	/**
	 * Returns the multiline replay start patterns for this class and its subobjects.
	 *
	 * @return the multiline replay start patterns for this class and its subobjects.
	 */
	public static List<String> replayComplexGetStartPatterns()
	{
		// These markers are the same as the offset implementation's. The short class name in the
		// body tells the two apart.
		return Collections.singletonList('^' + VSPPatternPurify.escapeThings("++BEGIN VSPTIMEBRIDGE DUMP"));
	}

	/**
	 * Returns the multiline replay end patterns for this class and its subobjects.
	 *
	 * @return the multiline replay end patterns for this class and its subobjects.
	 */
	public static List<String> replayComplexGetEndPatterns()
	{
		return Collections.singletonList('^' + VSPPatternPurify.escapeThings("++END VSPTIMEBRIDGE DUMP"));
	}

	/**
	 * Returns the replay ID's that we may have, at any one point, initialized from.
	 *
	 * @return the replay ID's that we may have, at any one point, initialized from.
	 */
	public static Collection<String> replayGetReplayIDs()
	{
		// This is the name toStringWriter writes after '{', and the value replayFromTypedSplit
		// compares against the key-less entry.
		return Collections.singleton(shortClassName);
	}

	/**
	 * Population path under test: there was some outer method that had the whole string, and wants to know if we can try to make ourselves from the String.
	 * If we can, we do and return the object, otherwise return null.
	 *
	 * @param text the text to put into the object.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return an object corresponding to the whole string, or if the text is not set to the right starting value, null.
	 */
	public static VSPReplayResponse<VSPTimeBridgeRealImpl> replayFromWholeToString(
			final String text, final VSPReplayerHolder rHelper)
	{
		final String pruned = VSPPruningHelpers.pruneSquiggles(text);
		final Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * If the current holder is us (used for correct generification processing: there is no super to map to out Map&lt;String, String&gt;)
	 * then we regenerate ourselves from the map, otherwise we return null (not an error condition: it is realistic that some other bit of code wanted to put this object in as a map or a collection, and other replay methods kicked in and did what they needed to).
	 *
	 * @param map the populated splitted string map.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return non null if we are the right replaying object, null otherwise.
	 */
	public static VSPReplayResponse<VSPTimeBridgeRealImpl> replayFromTypedSplit(
			final Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		final String type = map.get("__NO_KEY__");
		// A missing (null) or different type is not contained in the singleton, so the method
		// returns null and other replayers can try.
		if (replayGetReplayIDs().contains(type))
		{
			return replayFromTypedSplitInternal(map, rHelper);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Regenerates internal.
	 *
	 * @param map the populated splitted string map.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return the regenerated object.
	 */
	private static VSPReplayResponse<VSPTimeBridgeRealImpl> replayFromTypedSplitInternal(
			final Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		// The map is not read. Any entry besides the type is ignored.
		final VSPReplayResponse<VSPTimeBridgeRealImpl> realRetVal = new VSPReplayResponse<VSPTimeBridgeRealImpl>(new VSPTimeBridgeRealImpl(), null);
		return realRetVal;
	}
}
