package com.ibm.ensemble.server.core.api;

/**
 * Returned by ServerEnsembleManager.getHostFinder; it declares no members.
 */
public interface HostFinder {
}
