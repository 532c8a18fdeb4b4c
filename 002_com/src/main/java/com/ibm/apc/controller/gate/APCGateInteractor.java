package com.ibm.apc.controller.gate;

/**
 * Another controller, whose gate this one opens and closes with its own.
 */
public interface APCGateInteractor {

	public void openGate();

	public void closeGate();
}
