package com.ibm.entitlements.core;

import java.io.Serializable;

/**
 * The kind of an ID: a entitlement client. There is one instance.
 */
public final class ECType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final ECType INSTANCE = new ECType();

	private ECType() {
	}

	public static ECType getInstance() {
		return INSTANCE;
	}

	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "ECType";
	}
}
