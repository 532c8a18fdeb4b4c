package com.ibm.amp.spi;

import com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector;
import com.ibm.vespa.util.factory.VSPBasicMultiFactory;

/**
 * The registry of the factories of the power-management service's shared subcomponents: each
 * platform contributes a factory of its sensor/effector here.
 */
public class AmpSharedSubcomponentFactories {

	private static final VSPBasicMultiFactory<AmpBasicSensorEffector> sensorEffectorFactory =
			new VSPBasicMultiFactory<AmpBasicSensorEffector>();

	public static VSPBasicMultiFactory<AmpBasicSensorEffector> getSensorEffectorFactory() {
		return sensorEffectorFactory;
	}
}
