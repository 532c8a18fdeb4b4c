package com.ibm.ensemble.server.core.api.query;

/**
 * A criterion that a candidate either matches or does not.
 */
public interface Filter<T> {

    public boolean matches(T candidate);
}
