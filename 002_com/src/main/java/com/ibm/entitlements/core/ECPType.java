package com.ibm.entitlements.core;

import java.io.Serializable;

/**
 * The kind of an ID: a provider of entitlement clients. There is one instance.
 */
public final class ECPType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final ECPType INSTANCE = new ECPType();

	private ECPType() {
	}

	public static ECPType getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "ECPType";
	}
}
