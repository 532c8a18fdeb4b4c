package com.ibm.amp;

/**
 * A client of the machine pool, named when it asks for a machine.
 */
public interface AmpClientCallback
{}
