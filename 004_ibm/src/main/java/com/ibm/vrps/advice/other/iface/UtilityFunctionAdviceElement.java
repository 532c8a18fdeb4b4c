package com.ibm.vrps.advice.other.iface;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/**
 * A UtilityFunction is an advice
 */

public interface UtilityFunctionAdviceElement extends AdviceElement {

    /**
     * Gets the UtilityFunction that the advice carries.
     * 
     */
    public UtilityFunction getUtilityFunction(); 

}
