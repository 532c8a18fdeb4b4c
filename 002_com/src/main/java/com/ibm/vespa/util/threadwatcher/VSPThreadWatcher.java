package com.ibm.vespa.util.threadwatcher;

import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.option.VSPIntOneValueOption;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class that allows us to add a thread to a Vespa program that runs
 * and regularly checks for deadlocked threads, and logs information about them.
 * 
 * Newer management methods are looked up via reflection, falling back to
 * java 5 behavior when they are not available.
 */
public class VSPThreadWatcher {
	private static final Logger fsLog = Logger.getLogger(VSPThreadWatcher.class.getName(),null);
	private ThreadMXBean fThreadBean = ManagementFactory.getThreadMXBean();
	private Method fFindDeadlockedThreads = null;
	private Method fGetThreadInfo = null;
	private Method fGetLockedMonitors = null;
	private Method fGetLockedSynchronizers = null;
	private Method fGetLockInfo = null;
	private Method fGetLockedStackDepth = null;
	private Method fGetLockedStackFrame = null;
	
	private Object fWaiter = new Object();
	/**
	 * Starts true so the first start() creates the thread. It becomes true again once the thread
	 * ends.
	 */
	private boolean fDone = true;
	/**
	 * One minute, in milliseconds.
	 */
	private long fPollInterval = 60 * 1000;
	private Level fPollLevel = Level.INFO;
	private Thread fThread = null;

	/**
	 * Iteration works on a snapshot, so listeners can be added or removed during notifyListeners
	 * without ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<Listener> fListeners = new CopyOnWriteArrayList<Listener>();
	
	/**
	 * Will attempt to use reflection to look for the following classes and methods
	 * <ul>
	 * <li> {@link ThreadMXBean#findDeadlockedThreads()} and {@link ThreadMXBean#getThreadInfo(long[], boolean, boolean)}</li>
	 * <li> {@link ThreadInfo#getLockName()} will be replaced by {@link ThreadInfo#getLockInfo()} if it is available
	 * <li> if {@link ThreadInfo#getLockedMonitors()}, {@link ThreadInfo#getLockedSynchronizers()}, 
	 *      {@link java.lang.management.MonitorInfo#getLockedStackDepth()}, and 
	 *      {@link java.lang.management.MonitorInfo#getLockedStackFrame()}
	 *      are available they will be used</li>
	 * </ul>
	 */
	public VSPThreadWatcher() {
		
		// the following can fail when executed against java 5
		try { 
			// Each group has its own try, so one missing group does not stop the others being
			// found. Inside a group, methods found before a failure stay set; if
			// getLockedSynchronizers is missing, getLockedMonitors is still used and getLockInfo
			// stays null.
			Class clazz = ThreadMXBean.class;
			fFindDeadlockedThreads = clazz.getMethod("findDeadlockedThreads", new Class[0]);
			// getMethod needs the exact parameter types (long[], boolean, boolean) to find this
			// overload.
			fGetThreadInfo = clazz.getMethod("getThreadInfo", new long[0].getClass(), boolean.class, boolean.class);
		} catch ( Exception e ) {
		    if ( fsLog.isLoggable(Level.FINE) ) {
		    	fsLog.log(Level.FINE, "Did not find methods, defaulting to java 5 behavior.", e );
		    }
		}
		// the following can fail when executed against java 5
		try { 
			Class clazz = ThreadInfo.class;
			fGetLockedMonitors = clazz.getMethod("getLockedMonitors", new Class[0]);
			fGetLockedSynchronizers = clazz.getMethod("getLockedSynchronizers", new Class[0]);
			fGetLockInfo = clazz.getMethod("getLockInfo", new Class[0]);
		} catch ( Exception e ) {
		    if ( fsLog.isLoggable(Level.FINE) ) {
		    	fsLog.log(Level.FINE, "Did not find methods, defaulting to java 5 behavior.", e );
		    }
		}
		// the following can fail when executed against java 5
		try { 
			// The class is loaded by name so this class does not link against MonitorInfo. If it
			// is absent, both fields stay null.
			Class clazz = getClass().getClassLoader().loadClass("java.lang.management.MonitorInfo");
			if ( clazz != null ) {
				fGetLockedStackDepth = clazz.getMethod("getLockedStackDepth", new Class[0]);
				fGetLockedStackFrame = clazz.getMethod("getLockedStackFrame", new Class[0]);
				
			}
		} catch ( Exception e ) {
		    if ( fsLog.isLoggable(Level.FINE) ) {
		    	fsLog.log(Level.FINE, "Did not find methods, defaulting to java 5 behavior.", e );
		    }
		}
	}
		
	/**
	 * Will trace deadlocked threads to a logger.
	 *
	 * @param level the level to log the information at
	 * @return true if there are deadlocked threads and false otherwise
	 */
	public boolean traceDeadlockedThreads(Level level) {
		StringBuilder b = new StringBuilder();
		boolean rc = getDeadlockedThreads(b);
		if ( rc ) {
			String s = b.toString();
			// getDeadlockedThreads can return true without writing anything when thread info is
			// unavailable. Nothing is logged in that case.
			if ( s.length() > 0 ) {
				// The logger level is set to the requested level for this one call, so the report
				// passes the logger's own check. It is restored in finally even if logging throws.
				// Handler levels still apply.
				synchronized (fsLog) {
					Level save = fsLog.getLevel();
					try {
						fsLog.setLevel(level);
						fsLog.log(level, s);
					} finally {
						fsLog.setLevel(save);
					}
				}
			}
		} else {
			if ( fsLog.isLoggable(level) ) {
				fsLog.log(level, "No deadlocks were found");
			}
		}
		return rc;
	}
	
	/**
	 * Check for deadlocked threads and add the information to the string buffer
	 * 
	 * @param b the string builder to add the deadlock data to
	 * @return true of there are deadlocks and false otherwise
	 */
	public boolean getDeadlockedThreads(StringBuilder b) {
		long[] ids = findDeadlockedThreads();
		// Null and empty both mean no deadlock.
		if ( ids == null || ids.length == 0 ) {
			return false;
		} 
		ThreadInfo[] infos = getThreadInfo(ids);
		if ( infos == null || infos.length == 0 ) {
			if ( fsLog.isLoggable(Level.FINE) ) {
				fsLog.log(Level.FINE, "Unable to get thread info on deadlocked threads");
			}
			// A deadlock was found even though it has no details, so true is still returned.
			return true;
		}
		// The count is taken from ids, not from infos.
		b.append( "There are "+ids.length+" threads deadlocked" );
		for ( ThreadInfo ti : infos ) {
			b.append( VSPPrintUtils.NEWLINE)
			 .append( "---- "+ti.getThreadId()+" "+ti.getThreadName()+" "+ti.getThreadState())
			 .append( VSPPrintUtils.NEWLINE)
			 .append( "  waiting on "+getLockInfo(ti)+" owned by "+ti.getLockOwnerId()+" "+ti.getLockOwnerName());
			for ( StackTraceElement ste : ti.getStackTrace() ) {
				b.append( VSPPrintUtils.NEWLINE).append( "   at "+ste.toString());
			}
			b.append( VSPPrintUtils.NEWLINE).append( "  Locks owned by this thread:");
			String[] lockinfo = getInfoOnLocks(ti);
			if ( lockinfo != null ) {
				for ( String s : lockinfo) {
					b.append( VSPPrintUtils.NEWLINE).append( "    "+s );
				}
			}
		}
		return true;
	}
	
	/**
	 * Get the information on what the thread is waiting on
	 * 
	 * @param thread the thread info that is blocked
	 * @return a string representation of the lock info
	 */
	private String getLockInfo(ThreadInfo thread) {
		if ( fGetLockInfo != null ) {
			try {
				Object o = fGetLockInfo.invoke(thread, new Object[0]);
				if ( o != null ) {
					return o.toString();
				}
			} catch (InvocationTargetException e) {
				// A failure inside the called method keeps the method for later threads. Any other
				// reflection error drops it for good.
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				// Later calls go straight to getLockName.
				fGetLockInfo = null;
			}
		}	
		// This is used on older runtimes, or when getLockInfo returned null or failed.
		return thread.getLockName();
	}
	
	/**
	 * Get the information on the locks that this thread holds
	 * 
	 * @param thread the thread info that holds the locks
	 * @return information
	 */
	private String[] getInfoOnLocks(ThreadInfo thread) {
		// Monitors come first, then synchronizers. The result is empty when neither method is
		// available.
		List<String> r = new ArrayList<String>();
		Object[] o = getLockedMonitors(thread);
		if ( o != null ) {
			for ( Object object : o ) {
				r.add( getMonitorInfo(object) );
			}
		}
		o = getLockedSynchronizers(thread);
		if ( o != null ) {
			for ( Object object : o ) {
				// Synchronizers have no stack depth or frame, so only toString is used.
				r.add( object.toString() );
			}
		}
		return r.toArray(new String[r.size()]);
	}
	
	/**
	 * Format a {@link java.lang.management.MonitorInfo} object.
	 * This class comes with java 6 or later but we do not want to take
	 * a hard dependency on it. 
	 * @param monitorInfo the monitoring info to log
	 * @return a formatted description of the monitor
	 */
	private String getMonitorInfo(Object monitorInfo) {
		StringBuilder r = new StringBuilder();
		r.append(monitorInfo.toString());
		// A field is added only when its method is present. A failing call leaves that field out
		// of the text.
		if ( fGetLockedStackDepth != null ) {
			try {
				Object o = fGetLockedStackDepth.invoke(monitorInfo, new Object[0]);
				r.append(", stackDepth ").append(o);
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				fGetLockedStackDepth = null;
			}			
		}
		if ( fGetLockedStackFrame != null ) {
			try {
				Object o = fGetLockedStackFrame.invoke(monitorInfo, new Object[0]);
				r.append(", stackFrame ").append(o);
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				fGetLockedStackFrame = null;
			}			
		}
		return r.toString();
	}
	
	/**
	 * Get the locked monitor that is held by the thread if the {@link ThreadInfo#getLockedMonitors()}
	 * method is available.  This should be an array of {@link java.lang.management.MonitorInfo} objects.
	 * @param thread the thread to run against
	 * @return an array of monitor info type objects
	 */
	private Object[] getLockedMonitors(ThreadInfo thread) {
		// This follows the same policy as getLockInfo: InvocationTargetException returns null but
		// keeps the method, and other exceptions clear it. Null means no data.
		if ( fGetLockedMonitors != null ) {
			try {
				Object o = fGetLockedMonitors.invoke(thread, new Object[0] );
				if ( o == null ) {
					return null;
				} else if ( ! (o instanceof Object[]) ) {
					if ( fsLog.isLoggable(Level.FINE) ) {
						fsLog.log(Level.FINE, "Did not receive an array of ThreadInfo: "+o.getClass().getName()+", "+o);
					}
					return null;
				} else {
					return (Object[]) o;
				}
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				return null;
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				fGetLockedMonitors = null;
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Get the locked synchronizers that are held by the thread if the {@link ThreadInfo#getLockedSynchronizers()}
	 * method is available.  This should be an array of {@link java.lang.management.LockInfo} objects.
	 * @param thread the thread to run against
	 * @return an array of LockInfo objects 
	 */
	private Object[] getLockedSynchronizers(ThreadInfo thread) {
		// This follows the same null and exception policy as getLockedMonitors.
		if ( fGetLockedSynchronizers != null ) {
			try {
				Object o = fGetLockedSynchronizers.invoke(thread, new Object[0] );
				if ( o == null ) {
					return null;
				} else if ( ! (o instanceof Object[]) ) {
					if ( fsLog.isLoggable(Level.FINE) ) {
						fsLog.log(Level.FINE, "Did not receive an array of ThreadInfo: "+o.getClass().getName()+", "+o);
					}
					return null;
				} else {
					return (Object[]) o;
				}
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				return null;
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				fGetLockedSynchronizers = null;
				return null;
			}
		}
		return null;
	}
	
	/***
	 * Get thread bean information based on a thread id 
	 * @param ids thread ids to get information on
	 * @return thread info objects
	 */
	private ThreadInfo[] getThreadInfo(long[] ids) {
		if (fGetThreadInfo != null) {
			try {
				// TRUE, TRUE asks for locked monitors and synchronizers, which getInfoOnLocks
				// reads later.
				Object o = fGetThreadInfo.invoke(fThreadBean, new Object[] { ids, Boolean.TRUE, Boolean.TRUE });
				// Null is returned as is. A result of another type, or any exception, falls
				// through to the fallback below.
				if (o == null) {
					return null;
				} else if (o instanceof ThreadInfo[]) {
					return (ThreadInfo[]) o;
				} else {
					if ( fsLog.isLoggable(Level.FINE) ) {
					    fsLog.log(Level.FINE, "Did not receive an array of ThreadInfo: "+o.getClass().getName()+", "+o);
					}
				}
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				// Later calls go straight to the fallback below.
				fGetThreadInfo = null;
			}
		}
		
		// run the alternative and get a version that does not include locked monitor and synchronizer data
		ThreadInfo[] result = fThreadBean.getThreadInfo(ids, Integer.MAX_VALUE);
		return result;		
	}
	
	/**
	 * Find deadlocked threads if possible either with a java 6 dead locked threads or an older java5 
	 * monitor deadlock method.
	 * @return ids of dead locked threads or null
	 */
	private long[] findDeadlockedThreads() {
		long[] a = null;
		if ( fFindDeadlockedThreads != null ) {
			try { 
				Object o = fFindDeadlockedThreads.invoke(fThreadBean, new Object[0]);
				if ( o != null ) {
					if ( o instanceof long[] ) {
						a = (long[]) o;
					} else {
						if ( fsLog.isLoggable(Level.FINE) ) {
							fsLog.log(Level.FINE, "Did not receive an array of long: "+(o==null?"null":o.getClass().getName())+", "+o);
						}
					}
				}
			} catch (InvocationTargetException e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
			} catch (Exception e) {
				if ( fsLog.isLoggable(Level.FINE) ) {
					fsLog.log(Level.FINE, "Exception", e);
				}
				fFindDeadlockedThreads = null;	
			}
		}
		
		// The monitor-only search always runs, even when the newer one succeeded.
		long[] monitorDeadlocked = fThreadBean.findMonitorDeadlockedThreads();
		// Both null gives null, meaning no deadlock. When both are present, the newer result wins
		// because it also covers ownable synchronizers. Otherwise whichever is non-null is
		// returned.
		if ( a == null && monitorDeadlocked == null ) {
			return monitorDeadlocked;
		}
		if ( a != null && monitorDeadlocked != null ) {
			return a;
		}
		if ( a == null ) {
			return monitorDeadlocked;
		}
		return a;
	}
	
	/**
	 * Adds an option to a Vespa Arguments object that starts the thread watcher
	 * @param a the Vespa Arguments object to add options to
	 * @param optname the option name
	 * @param minlen the minimum length of the option
	 * @param level the level at which deadlock information is logged while polling
	 */
	public void addArgumentOptions(VSPArguments a, String optname, int minlen, Level level) {
		// The level is fixed when the option is registered, not when the watcher starts.
		fPollLevel = level;
		
		a.addOption( new VSPIntOneValueOption(optname, minlen, "sec", true) {
			@Override
			protected void writeDescription() {
				description("Start a daemon thread that watches for deadlocks");
				description("The argument specifies the polling interval in seconds");
			}
			@Override
			public void value(int v) throws Exception {
				// The value is in seconds. A value of 0 or less starts the thread with the current
				// interval.
				VSPThreadWatcher.this.start(v);
			}
		} );
	}
	

	/**
	 * Adds an option to a Vespa Arguments object that starts the thread watcher
	 * @param a the Vespa Arguments object to add options to
	 * @param level the level at which deadlock information is logged while polling
	 */
	public void addArgumentOptions(VSPArguments a, Level level) {
		addArgumentOptions(a, "debug.threadwatcher", 9, level);
	}
	
	/**
	 * Start the thread if it is stopped
	 * @param sec the polling interval, or 0 or less to keep the current interval
	 */
	public void start(final int sec) {
		// A thread is started only if none is running. A call while one runs changes neither the
		// interval nor the thread.
		synchronized (fWaiter) {
            if ( fDone ) {
            	if ( sec > 0 ) {
            		// For example, 30 becomes 30000 ms.
            		fPollInterval = TimeUnit.SECONDS.toMillis(sec);
            	}
            	fDone = false; // we are going now
				fThread = new Thread("debug.threadwatcher") {
					public void run() {
						VSPThreadWatcher.this.thread();
					}
				};
				// As a daemon, the watcher never keeps the JVM alive.
				fThread.setDaemon(true);
				fThread.start();
			}
		}
	}
	
	/**
	 * Sets the poll interval
	 * @param sec Set the poll interval for the next time
	 */
	public void setPollInterval(int sec) {
		// The new value is read at the next wait, so a running thread picks it up only after its
		// current wait ends.
		fPollInterval = TimeUnit.SECONDS.toMillis(sec);
	}
	
	/**
	 * Stop the thread
	 */
	public void stop() {
		synchronized (fWaiter) {
			fDone = true;
			// This wakes the waiting watcher so it ends now rather than at the end of the
			// interval.
			fWaiter.notify();
		}
	}
	
	/**
	 * The body of the watcher thread
	 */
	void thread() {
		try {
			while (true) {
				synchronized (fWaiter) {
					// Checked before waiting so that a stop made before the loop was reached ends
					// the thread at once.
					if ( fDone || fThread != Thread.currentThread() ) {
						break;
					}
					// wait releases the lock so stop() can get in. It returns on notify, on
					// timeout, or spuriously.
					fWaiter.wait(fPollInterval);
					// Checked again so that a stop during the wait does not lead to one more scan.
					if ( fDone || fThread != Thread.currentThread() ) {
						break;
					}
				}
				
				// check for deadlocks at regular intervals
				boolean rc = traceDeadlockedThreads(fPollLevel);
				// The scan runs outside the lock, so start and stop are not held up by it. Without
				// a listener asking to stop, the same deadlock is logged again every interval.
				if ( rc ) {
					rc = notifyListeners();
					if ( rc ) {
						if ( fsLog.isLoggable(Level.FINE) ) {
							fsLog.log(Level.FINE, "ThreadWatcher daemon thread is ending");
						}
						break;
					}
				}
			}
		} catch (InterruptedException e) {
			if ( fsLog.isLoggable(Level.FINE) ) {
				fsLog.log(Level.FINE, "Exception", e);
			}
		} finally {
			// This runs on every exit, including an interrupt or a listener stop, so start() can
			// launch a new thread.
			synchronized (fWaiter) {
				if ( fThread == Thread.currentThread() ) {
					fDone = true;
				}
			}
		}
	}

	/**
	 * Add a thread watcher listener 
	 * @param l a listener to add
	 */
	public void addListener(Listener l) {
		fListeners.add(l);
	}
	/**
	 * Remove a thread watcher listener 
	 * @param l a listener to remove
	 */
	public void removeListener(Listener l) {
		fListeners.remove(l);
	}
	
	/**
	 * Tell the listeners that we found a deadlock
	 * @return true if one of the listeners wants the thread watcher to stop 
	 * 	and false if these are OK and we can keep going
	 */
	private boolean notifyListeners() {
		boolean rc = false;
		for ( Listener l : fListeners ) {
			// Short-circuit evaluation means that once a listener returns true, the remaining
			// listeners are not called.
			rc = rc || l.deadlock();
		}
		return rc;
	}

	/**
	 * Other programs can use {@link VSPThreadWatcher} and add a listener
	 * that can respond to a deadlock and if necessary shut the system down
	 * or take some other action the we do not want to take here. 
	 */
	public static interface Listener {
		/**
		 * The thread watcher has found that there is a deadlock
		 * @return true if the thread watcher should stop and false if
		 *   it should keep watching. 
		 */
		public boolean deadlock();
	}
}
