package com.ibm.apc.brain.pinning.helpers;

import com.ibm.apc.placemap.artefacts.ApplInstance;

/**
 * An application instance in a sorted set of those that may be stopped; the subclasses say the
 * order.
 */
public abstract class CompareMeAbstract implements Comparable<CompareMeAbstract> {

	public final ApplInstance inst;

	protected CompareMeAbstract(final ApplInstance inst) {
		this.inst = inst;
	}
}
