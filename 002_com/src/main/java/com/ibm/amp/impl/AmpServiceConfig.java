package com.ibm.amp.impl;

import java.util.Properties;

/**
 * Applies a machine pool service's settings before it starts: its service ID (property
 * {@value #SERVICE_ID}) and the class name of its sensor/effector (property {@value #SENSOR_EFFECTOR}).
 */
public class AmpServiceConfig {

	public static final String SERVICE_ID = "amp.serviceID";

	public static final String SENSOR_EFFECTOR = "amp.sensorEffector";

	private final AmpServiceImpl amp;

	public AmpServiceConfig(AmpServiceImpl amp) {
		this.amp = amp;
	}

	public void setParameters(Properties props) {
		String sensorEffector = props.getProperty(SENSOR_EFFECTOR);
		if (sensorEffector == null) {
			throw new IllegalArgumentException("Property \"" + SENSOR_EFFECTOR + "\" is not set");
		}
		amp.setServiceID(props.getProperty(SERVICE_ID, amp.getServiceID()));
		amp.setSensorEffectorType(sensorEffector.trim());
	}
}
