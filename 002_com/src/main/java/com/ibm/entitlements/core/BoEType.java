package com.ibm.entitlements.core;

import java.io.Serializable;

/**
 * The kind of an ID: a bucket of entitlements. There is one instance.
 */
public final class BoEType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final BoEType INSTANCE = new BoEType();

	private BoEType() {
	}

	public static BoEType getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "BoEType";
	}
}
