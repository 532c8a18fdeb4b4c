package com.ibm.apc.placemap.artefacts;

/**
 * An instance of an ApplTransactional.
 */
public interface ApplInstanceTransactional extends ApplInstance {
}
