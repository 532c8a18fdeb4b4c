package com.ibm.amp.statesensor.factory;

import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;

/**
 * Hands out the power manager's sensor and effector.
 */
public interface AMPCFactory {

	public AMPCSensor getAMPCSensor();

	public AMPCEffector getAMPCEffector();
}
