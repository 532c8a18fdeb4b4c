/*
 * Factory whose sensor and effector both come from AMPCFakeSensorYesImpl, which reports every
 * machine as AMP_MINE. getInstance lazily creates one shared factory while holding the class lock
 * and ignores its timeBridge argument. Each getter calls AMPCFakeSensorYesImpl.getInstance, which
 * builds a new object every time, so the sensor and the effector are separate objects.
 */
package com.ibm.amp.statesensor.factory.fake;

import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.factory.AMPCFactory;
import com.ibm.amp.statesensor.impl.fake.AMPCFakeSensorYesImpl;
import com.ibm.vespa.util.time.VSPTimeBridge;

public class AMPCFactoryFakeYesImpl implements AMPCFactory {
	
	private static final String fullClassName = AMPCFactoryFakeYesImpl.class.getName();
	/**
	 * The text after the last dot of the full class name, used by toString.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf(('.')) + 1);

	// SINGLETON STUFF
	private static AMPCFactoryFakeYesImpl instance = null;
	private AMPCFactoryFakeYesImpl() { }
	public static synchronized AMPCFactoryFakeYesImpl getInstance(VSPTimeBridge timeBridge) {
		if(instance == null) {
			instance = new AMPCFactoryFakeYesImpl();
		}
		
		return instance;
	}
	// END SINGLETON STUFF
	
	public AMPCSensor getAMPCSensor() {
		return AMPCFakeSensorYesImpl.getInstance();
	}
	
	@Override
	public AMPCEffector getAMPCEffector() {
		return AMPCFakeSensorYesImpl.getInstance();
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append("{")
				.append(shortClassName)
				.append("}")
				.toString();
	}

}
