package com.ibm.amp.impl.vsisim;

import com.ibm.amp.spi.AmpSharedSubcomponentFactories;
import com.ibm.vespa.util.factory.VSPBasicInstanceFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Register contributions to the run-time environment related to the
 * Simulator. Registers a {@link VsiSimSensorEffector} factory in the AMP
 * shared subcomponent registry.
 */
public class RuntimeEnvironmentContributions {

	/**
	 * Set once and never reset, so registration runs at most once for as long as this class stays
	 * loaded.
	 */
	private static AtomicBoolean contribsRegistered = new AtomicBoolean(false);

	/**
	 * Register the contributions. It is safe to call this method any
	 * number of times. The contributions are registered during the first call.
	 */
	public static void registerAllContributions() {
		// getAndSet checks and sets the flag in one atomic step, so concurrent first calls
		// register only one factory.
		if (!contribsRegistered.getAndSet(true)) {
			registerFakeSensorEffector();
		}
	}

	/**
	 * Create and register a factory for {@link VsiSimSensorEffector} with the
	 * AMP shared subcomponent registry.  That factory will make available
	 * a {@link VsiSimSensorEffector} instance to any module that requires one.
	 */
	private static void registerFakeSensorEffector() {
		// Each call would add another factory to the shared registry, which is why the flag above
		// guards it.
		VSPBasicInstanceFactory<VsiSimSensorEffector> bFac = new VsiSimSensorEffector.Factory();
		AmpSharedSubcomponentFactories.getSensorEffectorFactory()
				.addInstanceFactory(bFac);
	}

}
