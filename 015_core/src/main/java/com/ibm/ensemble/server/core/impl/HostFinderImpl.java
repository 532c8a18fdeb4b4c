package com.ibm.ensemble.server.core.impl;

import com.ibm.ensemble.server.core.api.HostFinder;

/**
 * The HostFinder that ServerEnsembleManagerImpl hands out.
 */
public class HostFinderImpl implements HostFinder {
}
