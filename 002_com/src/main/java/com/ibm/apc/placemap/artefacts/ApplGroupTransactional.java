package com.ibm.apc.placemap.artefacts;

/**
 * A group of transactional applications.
 */
public interface ApplGroupTransactional extends ApplGroup {
}
