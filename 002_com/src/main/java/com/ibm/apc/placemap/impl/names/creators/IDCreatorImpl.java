/*
 * Counts IDs up from 0; getNextID and deepCopy both lock this object, so concurrent calls on one
 * creator get distinct IDs.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.names.creators.IDCreator;

/**
 * Hands out 1, 2, 3 ...
 */
public class IDCreatorImpl implements IDCreator {

	private static final long serialVersionUID = -4920664851209862431L;

	private int lastID;

	public IDCreatorImpl() {
		this(0);
	}

	private IDCreatorImpl(final int lastID) {
		this.lastID = lastID;
	}

	@Override
	public synchronized int getNextID() {
		return ++lastID;
	}

	/**
	 * A copy resumes at the same count, so the copy and the original then hand out the same next
	 * ID.
	 */
	@Override
	public synchronized IDCreatorImpl deepCopy() {
		return new IDCreatorImpl(lastID);
	}
}
