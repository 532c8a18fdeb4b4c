package com.ibm.amp;

/**
 * A listener on the machine pool's data of its machines.
 */
public interface AmpMachineDataListener
{}
