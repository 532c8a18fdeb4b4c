package com.ibm.amp.statesensor.factory.fake;

import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.factory.AMPCFactory;
import com.ibm.amp.statesensor.impl.fake.AMPCFakeSensorImpl;
import com.ibm.vespa.util.time.VSPTimeBridge;

/**
 * Factory for the fake AMP client that controls no machine: every machine is NOT_AMP.
 */
public class AMPCFactoryFakeImpl implements AMPCFactory {

	private static final String fullClassName = AMPCFactoryFakeImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf(('.')) + 1);

	// SINGLETON STUFF
	private static AMPCFactoryFakeImpl instance = null;
	private AMPCFactoryFakeImpl() { }
	/**
	 * The timeBridge argument is ignored; the first call creates the instance.
	 */
	public static synchronized AMPCFactoryFakeImpl getInstance(VSPTimeBridge timeBridge) {
		if(instance == null) {
			instance = new AMPCFactoryFakeImpl();
		}
		return instance;
	}
	// END SINGLETON STUFF

	public AMPCSensor getAMPCSensor() {
		return AMPCFakeSensorImpl.getInstance();
	}

	@Override
	public AMPCEffector getAMPCEffector() {
		return AMPCFakeSensorImpl.getInstance();
	}

	@Override
	public String toString() {
		return new StringBuilder().append("{").append(shortClassName).append("}").toString();
	}
}
