package com.ibm.apc.placemap.artefacts;

/**
 * An application serving requests, whose CPU can be split over its instances.
 */
public interface ApplTransactional extends Appl {

	ApplTransactional deepCopy();
}
