/*
 * Hands out the single APCAdapterAMPCSensorEffector given at construction as both the AMP effector
 * and the AMP sensor, so callers of either getter reach the same object.
 */
package com.ibm.vrps.placement.adapter.impl.apc.energy;

import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.factory.AMPCFactory;
import com.ibm.hcup.util.ExternalSingletonFactory;

/** Singleton factory for {@link APCAdapterAMPCSensorEffector} instances. */
public class APCAdapterAMPCSensorEffectorFactory extends ExternalSingletonFactory<APCAdapterAMPCSensorEffector>
                                                 implements AMPCFactory {

    /** Create the factory around the given instance. */
    public APCAdapterAMPCSensorEffectorFactory(APCAdapterAMPCSensorEffector instance) {
        super(instance);
    }

    /** {@inheritDoc} */
    public AMPCEffector getAMPCEffector() {
        // The adapter implements both AMPCEffector and AMPCSensor, so the instance from
        // getInstance serves each role without a cast.
        return getInstance();
    }

    /** {@inheritDoc} */
    @Override
    public AMPCSensor getAMPCSensor() {
        return getInstance();
    }

}
