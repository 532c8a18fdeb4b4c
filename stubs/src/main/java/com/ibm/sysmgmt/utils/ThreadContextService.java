/*
 * Stand-in for the host's thread context service.
 */
package com.ibm.sysmgmt.utils;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class ThreadContextService {

	private static final InheritableThreadLocal<IThreadContext> CURRENT = new InheritableThreadLocal<IThreadContext>();
	private static final Map<Thread, IThreadContext> GIVEN = Collections.synchronizedMap(new WeakHashMap<Thread, IThreadContext>());

	/** The context of the calling thread: the one handed to it, else the host's own user. */
	public static IThreadContext getCurrent() {
		IThreadContext context = GIVEN.get(Thread.currentThread());
		if (context == null) {
			context = CURRENT.get();
		}
		if (context == null) {
			final String user = System.getProperty("user.name");
			final Locale locale = Locale.getDefault();
			context = new IThreadContext() {
				public String getUser() { return user; }
				public Locale getLocale() { return locale; }
				public String toString() { return "user " + user + ", locale " + locale; }
			};
			CURRENT.set(context);
		}
		return context;
	}

	public static Locale getLocale() {
		return getCurrent().getLocale();
	}

	/** Gives a thread the context it is to run under. */
	public static void propagateToThread(Thread thread, IThreadContext context) {
		if (context != null) {
			GIVEN.put(thread, context);
		}
	}
}
