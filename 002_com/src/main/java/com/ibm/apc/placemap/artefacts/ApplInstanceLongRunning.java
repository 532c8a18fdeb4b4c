package com.ibm.apc.placemap.artefacts;

/**
 * An instance of an ApplLongRunning.
 */
public interface ApplInstanceLongRunning extends ApplInstance {
}
