package com.ibm.vespa.util.time.offset;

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
 * The offsetted implementation of the time bridge.
 */
public class VSPTimeBridgeOffsetImpl implements VSPTimeBridge {

	/** Full class name */
	private final static String fullClassName = VSPTimeBridgeOffsetImpl.class.getName();

	/** Short class name */
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/** The time we're overriding 'now' with. */
	private final long overrideNowTime;
	
	/** The epoch_offset delta between when we're messing with time and the REAL epoch we use otherwise. */
	private final long millisToOffset;

	/**
	 * A normal public constructor. The client is responsible for making sure they don't do silly things.
	 * @param overrideNowTime the time, in epoch millis, that 'now' is taken to be at construction.
	 */
	public VSPTimeBridgeOffsetImpl(final long overrideNowTime)
	{
		// Kept only for the dump. The running clock is driven by millisToOffset.
		this.overrideNowTime = overrideNowTime;
		// The offset is taken once, so the shifted clock then advances at the real rate starting
		// from overrideNowTime. For example, a real time of 1,000,000 with an overrideNowTime of
		// 400,000 gives an offset of 600,000, and 5,000 ms later currentTimeMillis returns
		// 405,000. A future overrideNowTime gives a negative offset.
		this.millisToOffset = System.currentTimeMillis() - overrideNowTime;
	}

	/**
	 * @see VSPTimeBridge#sleep(long)
	 */
	public void sleep(final long millis) throws InterruptedException
	{
		// Sleeps are not shifted. A duration is the same on the shifted and the real clock, so the
		// real Thread.sleep is used.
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
		// The offset is fixed, so any jump in the system clock carries straight into the shifted
		// clock.
		return System.currentTimeMillis() - millisToOffset;
	}

	/**
	 * @see VSPTimeBridge#getDate
	 */
	public Date getDate()
	{
		// This is built from the shifted time rather than new Date(), so getDate and
		// currentTimeMillis agree.
		return new Date(currentTimeMillis());
	}

	/**
	 * @see VSPTimeBridge#newScheduledThreadPool(int, java.util.concurrent.ThreadFactory)
	 */
	public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory)
	{
		// Executors are not shifted. Their delays are relative, so tasks run on real-time
		// intervals whatever 'now' is taken to be.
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
		writer.append("{").append(shortClassName);
		// Only overrideNowTime is written. A replayed instance computes a fresh offset, so its
		// clock restarts at overrideNowTime at replay time rather than continuing from when the
		// dump was taken.
		writer.append(" overrideNowTime=").append(this.overrideNowTime + "");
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
		// These markers are the same as the real implementation's. Which class a dump belongs to
		// is decided by the short class name inside the body, not by the markers.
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
	public static VSPReplayResponse<VSPTimeBridgeOffsetImpl> replayFromWholeToString(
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
	public static VSPReplayResponse<VSPTimeBridgeOffsetImpl> replayFromTypedSplit(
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
	private static VSPReplayResponse<VSPTimeBridgeOffsetImpl> replayFromTypedSplitInternal(
			final Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		final String nowTimeStr = map.get("overrideNowTime");
		// A missing or non-numeric overrideNowTime throws NumberFormatException from Long.valueOf.
		final long overrideNowTime = Long.valueOf(nowTimeStr).longValue();
		// No problems collection is passed, since this class records none.
		final VSPReplayResponse<VSPTimeBridgeOffsetImpl> realRetVal = new VSPReplayResponse<VSPTimeBridgeOffsetImpl>(new VSPTimeBridgeOffsetImpl(overrideNowTime), null);
		return realRetVal;
	}
}
