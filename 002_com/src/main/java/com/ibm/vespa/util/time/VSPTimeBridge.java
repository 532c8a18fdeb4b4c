package com.ibm.vespa.util.time;

import com.ibm.vespa.util.replayer.VSPComplexReplayable;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's view of the clock, so that a replay can run at a recorded time.
 */
public interface VSPTimeBridge extends VSPComplexReplayable {

	public void sleep(long millis) throws InterruptedException;

	public void sleep(long millis, int nanos) throws InterruptedException;

	/** Now, in ms since 1970. */
	public long currentTimeMillis();

	/** Now, as a Date. */
	public Date getDate();

	public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory);

	public ScheduledExecutorService newScheduledThreadPool(int corePoolSize);

	public ScheduledExecutorService newSingleThreadScheduledExecutor();

	public ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory threadFactory);

	/** Logs the replay dump of this time bridge at logLevel, between its BEGIN and END lines. */
	public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg);

	/** Writes the single line form of this time bridge. */
	public void toStringWriter(Writer writer) throws IOException;
}
