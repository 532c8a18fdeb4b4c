package com.ibm.amp.spi.sensoreffector;

/**
 * What a sensor/effector is connected to while it serves the power-management service.
 */
public interface AmpSensorDataHook {
}
