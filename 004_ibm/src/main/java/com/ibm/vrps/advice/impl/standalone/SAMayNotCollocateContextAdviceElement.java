/*
 * Context advice forbidding entities with the given contexts from sharing a host with entities of
 * the disallowed ones, which are held as SAContextAdviceElement's second context set.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * Entities with the contexts may not share a host with entities of the disallowed contexts.
 */
public class SAMayNotCollocateContextAdviceElement extends SAContextAdviceElement implements MayNotCollocateContextAdviceElement {

    public SAMayNotCollocateContextAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, String reason, ScopeType scope,
            Set<String> contexts, Set<String> disallowedContexts) {
        super(AdviceElementType.MAY_NOT_COLLOCATE_CTX_AE, rigor, advisorId, reason, scope, contexts, disallowedContexts);
    }

    public Set<String> getDisallowedContexts() {
        // Stored the same way as the allowed set of the may-collocate element; only the type tag
        // and the interface tell the two apart.
        return getOtherContexts();
    }
}
