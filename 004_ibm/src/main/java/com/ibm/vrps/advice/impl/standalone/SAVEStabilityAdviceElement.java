/*
 * Carries a stability priority for a set of virtual entities under VE_STABILITY_AE, along with the
 * bounds of the priority scale. The bounds are read from the service configuration inside the
 * constructor, so each element reports the values that were in force when it was built, and later
 * configuration changes do not reach it.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.vrps.ae.iface.VEStabilityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Properties;
import java.util.Set;

/**
 * How strongly the virtual entities should stay put: a priority on the scale that
 * vsi.config.priority.min and vsi.config.priority.max set.
 */
public class SAVEStabilityAdviceElement extends SAAdviceElement implements VEStabilityAdviceElement {

    private final float priority;
    private final float minimumPriority;
    private final float maximumPriority;

    public SAVEStabilityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason,
            float priority) {
        super(AdviceElementType.VE_STABILITY_AE, rigor, advisorId, veIds, null, reason);
        // The priority is not checked against the bounds; a value outside them is stored as is.
        this.priority = priority;
        Properties props = Configuration.getInstance().getServiceConfigProperties();
        // Values are trimmed before parsing, so surrounding spaces are accepted. If a property is
        // missing, getProperty returns null and trim throws NullPointerException; if a value is
        // not numeric, parseFloat throws NumberFormatException. Either way construction fails.
        minimumPriority = Float.parseFloat(props.getProperty(PRIORITY_PROPERTY_PREFIX + PRIORITY_PROPERTY_MIN).trim());
        maximumPriority = Float.parseFloat(props.getProperty(PRIORITY_PROPERTY_PREFIX + PRIORITY_PROPERTY_MAX).trim());
    }

    public float getPriority() {
        return priority;
    }

    public float getMinimumPriority() {
        return minimumPriority;
    }

    public float getMaximumPriority() {
        return maximumPriority;
    }
}
