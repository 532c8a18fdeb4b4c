/*
 * Names each new thread from the prefix and a per-factory count starting at 1, and marks it daemon
 * so these threads never keep the JVM alive by themselves.
 */
package com.ibm.vespa.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named "prefix-1", "prefix-2", ...
 */
public class VSPNamedThreadFactory implements ThreadFactory {

	private final String prefix;
	private final AtomicInteger counter = new AtomicInteger();

	public VSPNamedThreadFactory(String prefix) {
		this.prefix = prefix;
	}

	public Thread newThread(Runnable r) {
		Thread t = new Thread(r, prefix + "-" + counter.incrementAndGet());
		t.setDaemon(true);
		return t;
	}
}
