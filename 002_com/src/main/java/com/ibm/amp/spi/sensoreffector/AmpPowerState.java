package com.ibm.amp.spi.sensoreffector;

/**
 * The power states a power-managed machine can be in, or be asked to go to.
 */
public enum AmpPowerState {
	ON, OFF, STANDBY
}
