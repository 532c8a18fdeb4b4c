/*
 * Carries a concurrency limit for a set of physical entities: the constructor passes
 * PE_CONCURRENCY_AE and the PE IDs, with null VE IDs, to SAAdviceElement and keeps the limit,
 * which getMaxConcurrency returns unchanged.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PhysicalEntityConcurrencyCapacityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.Set;

/**
 * The most operations that may run at once on the physical entities.
 */
public class SAPEConcurrencyCapacityAdviceElement extends SAAdviceElement implements PhysicalEntityConcurrencyCapacityAdviceElement {
    /**
     * Stored as given with no range check, so zero or a negative limit reaches readers as is.
     */
    private final int maxConcurrency;

    public SAPEConcurrencyCapacityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason, int maxConcurrency) {
        super(AdviceElementType.PE_CONCURRENCY_AE, rigor, advisorId, null, peIds, reason);
        this.maxConcurrency = maxConcurrency;
    }

    public int getMaxConcurrency() {
        return maxConcurrency;
    }
}
