package com.ibm.vrps.iface;

import com.ibm.vrps.ae.iface.AdviceElement;

/**
 * A boolean function that approves an {@link AdviceElement} with
 * respect to an {@link Environment}.
 *
 *
 */
public interface AdviceElementValidator
{
    /**
     * Resolves to the fully qualified name "com.ibm.vrps.iface.AdviceElementValidator", so
     * renaming or moving this interface changes the value that any lookup by this name must match.
     */
    public static final String SERVICE_NAME = AdviceElementValidator.class.getName();

    /**
     * @param adviceElement that we get approval for.
     * @param environment against which the {@link AdviceElement} is approved.
     * @param beingPlaced Placement being validated.
     * @return Validity of the adviceElement s wrt the environment. 
     */
    public boolean isValid( 
            AdviceElement adviceElement,
            Environment environment,
            Placement beingPlaced );
}
