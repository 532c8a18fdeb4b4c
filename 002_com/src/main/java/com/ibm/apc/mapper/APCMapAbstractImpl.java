package com.ibm.apc.mapper;

/**
 * Base of the maps: the origin they come from.
 */
public abstract class APCMapAbstractImpl implements APCMap {

	private final int originID;

	protected APCMapAbstractImpl(int originID) {
		this.originID = originID;
	}

	public int getOriginID() {
		return originID;
	}
}
