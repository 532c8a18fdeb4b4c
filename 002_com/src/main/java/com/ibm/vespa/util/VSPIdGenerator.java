package com.ibm.vespa.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out ids that are unique within this generator: "prefix.1", "prefix.2", ...
 */
public class VSPIdGenerator {

	private final String prefix;
	private final AtomicLong counter = new AtomicLong();

	/** A null or blank hint gives ids with no prefix. */
	public VSPIdGenerator(String prefixHint) {
		this.prefix = (prefixHint == null || prefixHint.trim().length() == 0) ? "" : prefixHint.trim() + ".";
	}

	public String nextId() {
		return prefix + counter.incrementAndGet();
	}
}
