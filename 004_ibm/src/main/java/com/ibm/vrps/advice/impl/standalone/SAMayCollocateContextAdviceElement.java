/*
 * Context advice listing the contexts that entities with the given contexts may share a host with;
 * the allowed set is the second context set kept by SAContextAdviceElement.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * Entities with the contexts may share a host only with entities of the allowed contexts.
 */
public class SAMayCollocateContextAdviceElement extends SAContextAdviceElement implements MayCollocateContextAdviceElement {

    public SAMayCollocateContextAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, String reason, ScopeType scope,
            Set<String> contexts, Set<String> allowedContexts) {
        super(AdviceElementType.MAY_COLLOCATE_CTX_AE, rigor, advisorId, reason, scope, contexts, allowedContexts);
    }

    public Set<String> getAllowedContexts() {
        // Returns the copy made at construction; a null allowedContexts comes back as an immutable
        // empty set.
        return getOtherContexts();
    }
}
