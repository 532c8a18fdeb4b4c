/*
 * Keeps one polling file monitor per time bridge, made on first request. Subscribers register
 * under a file's canonical path and are told its current state at once; once checkEveryS schedules
 * polling, each check compares every watched file's existence and modification time with the
 * previous look and notifies that file's callbacks.
 */
package com.ibm.vespa.util.filechange;

import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.time.VSPTimeBridge;

import java.io.File;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Hands out the file change monitor of a time bridge; it polls on a thread the time bridge makes.
 */
public class VSPFileChangeMonitorFactory {

	/**
	 * Keyed by identity, so two equal but distinct time bridges get separate monitors.
	 */
	private static final Map<VSPTimeBridge, VSPFileChangeMonitor> fsMonitors = new IdentityHashMap<VSPTimeBridge, VSPFileChangeMonitor>();

	private VSPFileChangeMonitorFactory() {
	}

	/** The one monitor for timeBridge, made on first use. */
	public static synchronized VSPFileChangeMonitor getFileChangeMonitor(VSPTimeBridge timeBridge) {
		VSPFileChangeMonitor m = fsMonitors.get(timeBridge);
		if (m == null) {
			m = new PollingMonitor(timeBridge);
			fsMonitors.put(timeBridge, m);
		}
		return m;
	}

	/** Compares each watched file's existence and modification time with the last look. */
	private static class PollingMonitor implements VSPFileChangeMonitor {

		private final VSPTimeBridge timeBridge;
		private final Map<String, Watched> watched = new LinkedHashMap<String, Watched>();
		private ScheduledExecutorService executor;
		private ScheduledFuture<?> polling;

		PollingMonitor(VSPTimeBridge timeBridge) {
			this.timeBridge = timeBridge;
		}

		public synchronized void checkEveryS(int seconds) {
			if (executor == null) {
				executor = timeBridge.newSingleThreadScheduledExecutor(new VSPNamedThreadFactory("VSPFileChangeMonitor"));
			}
			if (polling != null) {
				// Cancels the old schedule without interrupting a check in progress, so only the
				// new period stays active.
				polling.cancel(false);
			}
			// The first check comes after one full period; a period of 0 or less makes
			// scheduleWithFixedDelay throw.
			polling = executor.scheduleWithFixedDelay(this::check, seconds, seconds, TimeUnit.SECONDS);
		}

		public String subscribe(String fileName, VSPFileChangeCallback callback) throws IOException {
			// Canonical form makes different spellings of one file share one entry and one name.
			File file = new File(fileName).getCanonicalFile();
			String name = file.getPath();
			synchronized (this) {
				Watched w = watched.get(name);
				if (w == null) {
					w = new Watched(file);
					watched.put(name, w);
				}
				w.callbacks.add(callback);
			}
			// Called outside the lock so slow callback work does not hold up other subscribers or
			// the poller.
			callback.fileSystemEvent(name, file, file.exists() ? VSPFileChangeCallback.VSPFileChangeType.CREATED
					: VSPFileChangeCallback.VSPFileChangeType.DELETED);
			return name;
		}

		public synchronized void unsubscribe(String name, VSPFileChangeCallback callback) {
			Watched w = watched.get(name);
			if (w != null) {
				w.callbacks.remove(callback);
				if (w.callbacks.isEmpty()) {
					// The entry goes with its last callback, so the file is no longer looked at.
					watched.remove(name);
				}
			}
		}

		/** One look at every watched file. */
		void check() {
			Map<String, Watched> now;
			synchronized (this) {
				// Copies the entries under the lock and looks at the files outside it, so
				// subscribe and unsubscribe never wait on file-system calls.
				now = new LinkedHashMap<String, Watched>(watched);
			}
			for (Map.Entry<String, Watched> e : now.entrySet()) {
				Watched w = e.getValue();
				VSPFileChangeCallback.VSPFileChangeType type = w.look();
				if (type != null) {
					for (VSPFileChangeCallback cb : w.callbacks) {
						try {
							cb.fileSystemEvent(e.getKey(), w.file, type);
						} catch (RuntimeException ex) {
							// One callback failing must not stop the other callbacks or later checks.
							Thread t = Thread.currentThread();
							t.getUncaughtExceptionHandler().uncaughtException(t, ex);
						}
					}
				}
			}
		}
	}

	/** A watched file, as it was at the last look, and its callbacks. */
	private static class Watched {
		final File file;
		final CopyOnWriteArraySet<VSPFileChangeCallback> callbacks = new CopyOnWriteArraySet<VSPFileChangeCallback>();
		boolean existed;
		long lastModified;

		Watched(File file) {
			this.file = file;
			// Starts from the state when the entry was made, so the first check reports only later
			// changes.
			this.existed = file.exists();
			this.lastModified = file.lastModified();
		}

		/** What changed since the last look, or null. */
		VSPFileChangeCallback.VSPFileChangeType look() {
			boolean exists = file.exists();
			long modified = file.lastModified();
			VSPFileChangeCallback.VSPFileChangeType type = null;
			// Appearing or vanishing wins over a time change, and a time change counts only while
			// the file exists; for example existed true and exists false gives DELETED.
			if (exists && !existed) {
				type = VSPFileChangeCallback.VSPFileChangeType.CREATED;
			} else if (!exists && existed) {
				type = VSPFileChangeCallback.VSPFileChangeType.DELETED;
			} else if (exists && modified != lastModified) {
				type = VSPFileChangeCallback.VSPFileChangeType.MODIFIED;
			}
			existed = exists;
			lastModified = modified;
			return type;
		}
	}
}
