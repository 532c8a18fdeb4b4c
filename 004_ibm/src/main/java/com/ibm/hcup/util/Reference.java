package com.ibm.hcup.util;

/**
 * An interface for managing a reference to an object. In essence, a wrapper
 * around an object of type T.
 *
 * @param <T> the type of object being referenced.
 */
public interface Reference<T> {

	/**
	 * Returns the reference being managed.
	 *
	 * @return the referenced target.
	 */
	T getTarget();

	/**
	 * Sets the target reference.
	 *
	 * @param target the new target.
	 */
	void setTarget(T target);

	/**
	 * Nullifies the reference.
	 */
	void clear();
}
