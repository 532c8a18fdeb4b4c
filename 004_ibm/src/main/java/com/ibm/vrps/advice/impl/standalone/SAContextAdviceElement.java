package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ScopeType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Advice about contexts rather than entities: a scope, the contexts it concerns and a second set
 * of contexts whose meaning the subclass gives (allowed or disallowed).
 */
public abstract class SAContextAdviceElement extends SAAdviceElement {

    private final ScopeType scope;
    private final Set<String> contexts;
    private final Set<String> otherContexts;

    protected SAContextAdviceElement(AdviceElementType type, AdviceRigorType rigor, AdvisorID advisorId,
            String reason, ScopeType scope, Set<String> contexts, Set<String> otherContexts) {
        super(type, rigor, advisorId, null, null, reason);
        this.scope = scope;
        this.contexts = contexts == null ? Collections.<String>emptySet() : new HashSet<String>(contexts);
        this.otherContexts = otherContexts == null ? Collections.<String>emptySet() : new HashSet<String>(otherContexts);
    }

    public ScopeType getScope() {
        return scope;
    }

    public Set<String> getContexts() {
        return contexts;
    }

    protected Set<String> getOtherContexts() {
        return otherContexts;
    }
}
