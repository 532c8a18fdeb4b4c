package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ContextCapacityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;

/**
 * The most capacity, in the given units, that entities of one context may use in the ensemble.
 * The reason names the context type.
 */
public class SAContextCapacityAdviceElement extends SAAdviceElement implements ContextCapacityAdviceElement {

    private final String context;
    private final CTX_CAPACITY_TYPE capacityType;
    private final Long capacity;

    public SAContextCapacityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, String contextType, String context,
            CTX_CAPACITY_TYPE capacityType, Long capacity) {
        super(AdviceElementType.CONTEXT_CAPACITY_AE, rigor, advisorId, null, null, contextType);
        this.context = context;
        this.capacityType = capacityType;
        this.capacity = capacity;
    }

    public CTX_CAPACITY_TYPE getContextCapacityType() {
        return capacityType;
    }

    public Long getContextCapacity() {
        return capacity;
    }

    public String getContext() {
        return context;
    }
}
