/*
 * Context advice capping how many entities with the contexts may share a host; there is no second
 * context set, so null is passed, which SAContextAdviceElement turns into an empty set.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * At most maxAllowedInstances entities with the contexts may share a host.
 */
public class SAMaxCollocateContextAdviceElement extends SAContextAdviceElement implements MaxCollocateContextAdviceElement {

    private final int maxAllowedInstances;

    public SAMaxCollocateContextAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, String reason, ScopeType scope,
            Set<String> contexts, int maxAllowedInstances) {
        // Context elements name no virtual or physical entities, so the repository treats them as
        // global advice.
        super(AdviceElementType.MAX_COLLOCATE_CTX_AE, rigor, advisorId, reason, scope, contexts, null);
        // No range check; zero or negative limits are stored as given.
        this.maxAllowedInstances = maxAllowedInstances;
    }

    public int getMaxAllowedInstances() {
        return maxAllowedInstances;
    }
}
