package com.ibm.entitlements.core.id.impl;

import java.io.Serializable;

/**
 * An entitlement ID: its kind and name. Two IDs are equal when they are of the same class and
 * their complete strings (which name the provider too) agree.
 */
public abstract class EIDAbstractImpl<T> implements Serializable {

	private static final long serialVersionUID = -6316513340406935716L;

	private final T type;
	protected final String name;

	protected EIDAbstractImpl(final T type, final String name) {
		this.type = type;
		this.name = name;
	}

	public T getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public abstract String completeToString();

	@Override
	public boolean equals(final Object o) {
		return (o == this) || ((o != null) && (o.getClass() == getClass())
				&& completeToString().equals(((EIDAbstractImpl<?>) o).completeToString()));
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
