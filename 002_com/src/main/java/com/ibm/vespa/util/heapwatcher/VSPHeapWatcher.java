/*
 * Runs one background daemon thread that prints the JVM's used heap in megabytes to standard
 * output at a fixed interval, optionally after requesting a garbage collection. The static setters
 * hold the settings, launchIt copies them into a new runnable and starts it, and stopIt signals
 * that runnable to end; all three lock on the class. Settings changed after launchIt take effect
 * only at the next launch after a stopIt.
 */
package com.ibm.vespa.util.heapwatcher;

import com.ibm.vespa.util.VSPPrintUtils;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Very simple way of checking on the heap usage. Not for production use !
 */
public class VSPHeapWatcher
{
	//
	// FIELDS - private static
	//
	private final static String fullClassName = VSPHeapWatcher.class.getName();
	private final static String shortClassName = fullClassName
			.substring(fullClassName.lastIndexOf('.') + 1);

	private final static long DEF_INTERVAL_MS = 5000l;
	private final static boolean DEF_DO_GC = false;
	private final static DecimalFormat DEC_FMT = new DecimalFormat(
			"###.000");

	private static long intervalMS = DEF_INTERVAL_MS;
	private static boolean doGC = DEF_DO_GC;

	private static VSPHeapWatcherRunnable runnableInstance = null;
	private static Thread instanceThread = null;

	//
	// METHODS - public static (launchers)
	//
	public static void setDoGC(boolean newDoGC)
	{
		synchronized (VSPHeapWatcher.class)
		{
			doGC = newDoGC;
		}
	}


	public static void setIntervalMS(long newIntervalMS)
	{
		synchronized (VSPHeapWatcher.class)
		{
			intervalMS = newIntervalMS;
		}
	}


	public static void launchIt()
	{
		synchronized (VSPHeapWatcher.class)
		{
			if (runnableInstance == null)
			{
				runnableInstance = new VSPHeapWatcherRunnable(
						doGC,
						intervalMS);
				instanceThread = new Thread(
						runnableInstance,
						shortClassName);
				// As a daemon, the watcher never keeps the JVM alive on its own.
				instanceThread.setDaemon(true);
				instanceThread.start();
			}
		}
	}


	public static void stopIt()
	{
		synchronized (VSPHeapWatcher.class)
		{
			if (runnableInstance != null)
			{
				runnableInstance.tellQuit();
				// Dropping the references lets a later launchIt start a fresh watcher even before
				// the old thread has finished.
				runnableInstance = null;
				instanceThread = null;
			}
		}
	}

	//
	// CONSTRUCTORS
	//
	private VSPHeapWatcher()
	{
	}

	//
	// INNER CLASSES
	//
	private static class VSPHeapWatcherRunnable implements Runnable
	{
		//
		// FIELDS
		//
		private long interval;
		private boolean doSillyGC;
		private boolean quit = false;
		private Object locker = new Object();

		//
		// CONSTRUCTORS
		//
		public VSPHeapWatcherRunnable(boolean doSillyGC, long intervalMS)
		{
			this.interval = intervalMS;
			this.doSillyGC = doSillyGC;
		}

		//
		// METHODS - public
		//
		public void tellQuit()
		{
			synchronized (locker)
			{
				quit = true;
				locker.notify();
			}
		}

		//
		// METHODS - Implements Runnable
		//
		@Override
		public void run()
		{
			try
			{
				while (!quit)
				{
					synchronized (locker)
					{
						// quit is checked while holding locker, so a tellQuit that ran before this
						// wait is not missed; otherwise its notify would be lost.
						if (quit)
						{
							break;
						}
						// Returns after interval ms or at tellQuit's notify. An interval of 0
						// waits until notified, and a negative one makes wait throw
						// IllegalArgumentException, which is not caught here.
						locker.wait(interval);
					}
					if (quit)
					{
						break;
					}
					work();
				}
			}
			catch (InterruptedException e)
			{
				// Stop
			}

		}

		//
		// METHODS - private
		//
		private void work()
		{
			if (doSillyGC)
				System.gc();

			final long totalBytes = Runtime.getRuntime().totalMemory();
			final long freeBytes = Runtime.getRuntime().freeMemory();
			final long usedBytes = totalBytes - freeBytes;
			// For example, 268435456 total and 201326592 free leave 67108864 used bytes, which is
			// 64 after dividing by 1048576 and is printed as 64.000.
			final double usedMB = ((double) usedBytes / 1048576d);
			System.out.println(shortClassName
					+ ": "
					+ VSPPrintUtils.getPrintableTime(new Date())
					+ ": USED MB: " + DEC_FMT.format(usedMB));
		}
	}
}
