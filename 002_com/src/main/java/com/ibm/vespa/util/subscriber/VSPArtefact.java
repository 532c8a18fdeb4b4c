package com.ibm.vespa.util.subscriber;

/**
 * Marks a thing that monitors keep and tell their subscribers and listeners about.
 */
public interface VSPArtefact {
}
