/*
 * Tags a set of virtual entities with one context string and a weight under VE_CONTEXT_AE. When
 * ValidationEngineImpl checks MAY_COLLOCATE_CTX_AE advice, it gathers getContext from every such
 * element into each VE's context set.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * A context of the virtual entities, with its weight.
 */
public class SAVEContextAdviceElement extends SAAdviceElement implements VEContextAdviceElement {
    private final String context;
    /**
     * The weight is stored but not read by the validation engine; several elements naming one VE
     * give that VE several contexts there.
     */
    private final float contextWeight;

    public SAVEContextAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, String context, float contextWeight) {
        super(AdviceElementType.VE_CONTEXT_AE, rigor, advisorId, veIds, null, reason);
        this.context = context;
        this.contextWeight = contextWeight;
    }

    public String getContext() {
        return context;
    }

    public float getContextWeight() {
        return contextWeight;
    }
}
