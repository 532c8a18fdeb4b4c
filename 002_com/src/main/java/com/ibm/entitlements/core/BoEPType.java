package com.ibm.entitlements.core;

import java.io.Serializable;

/**
 * The kind of an ID: a provider of buckets of entitlements. There is one instance.
 */
public final class BoEPType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final BoEPType INSTANCE = new BoEPType();

	private BoEPType() {
	}

	public static BoEPType getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "BoEPType";
	}
}
