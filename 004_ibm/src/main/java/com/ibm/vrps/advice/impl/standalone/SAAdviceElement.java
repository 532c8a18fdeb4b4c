package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementID;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceID;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Common state of the standalone advice elements: a fresh element ID, the advisor, rigor and
 * reason, and the virtual and physical entities the advice is about (copies of the sets given,
 * which callers may extend to build a wider element). Each subclass adds the interface of its kind
 * and whatever value that kind carries. Elements are equal only to themselves.
 */
public abstract class SAAdviceElement implements AdviceElement, Cloneable {

    private AdviceElementID id = SAAdviceElementID.createAdviceElementID();
    private final AdviceElementType type;
    private final AdviceRigorType rigor;
    private final AdvisorID advisorId;
    private String reason;
    private Set<VirtualEntityID> veIds;
    private Set<PhysicalEntityID> peIds;
    private float weight = 1.0f;

    protected SAAdviceElement(AdviceElementType type, AdviceRigorType rigor, AdvisorID advisorId,
            Set<VirtualEntityID> veIds, Set<PhysicalEntityID> peIds, String reason) {
        this.type = type;
        this.rigor = rigor;
        this.advisorId = advisorId;
        this.veIds = copy(veIds);
        this.peIds = copy(peIds);
        this.reason = reason;
    }

    private static <T> Set<T> copy(Set<T> ids) {
        return ids == null ? new HashSet<T>() : new HashSet<T>(ids);
    }

    public AdviceElementID getAdviceElementID() {
        return id;
    }

    /**
     * The standalone elements do not belong to a larger advice, so this is null.
     */
    public AdviceID getAdviceID() {
        return null;
    }

    public AdvisorID getAdvisorID() {
        return advisorId;
    }

    public String getReason() {
        return reason;
    }

    public AdviceRigorType getAdviceRigor() {
        return rigor;
    }

    public float getAdviceWeight() {
        return weight;
    }

    public AdviceElementType getAdviceElementType() {
        return type;
    }

    public Set<VirtualEntityID> getVirtualEntityIDs() {
        return veIds;
    }

    public Set<PhysicalEntityID> getPhysicalEntityIDs() {
        return peIds;
    }

    /**
     * A copy of this element, under a new element ID, about the given virtual entities only.
     */
    public SAAdviceElement cloneWithVeSubset(Set<VirtualEntityID> subset) {
        try {
            SAAdviceElement clone = (SAAdviceElement) super.clone();
            clone.id = SAAdviceElementID.createAdviceElementID();
            clone.veIds = copy(subset);
            clone.peIds = copy(peIds);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As cloneWithVeSubset, for entities; the clone number is added to the reason.
     */
    public AdviceElement cloneForVeSubset(Set<VirtualEntity> ves, int cloneNumber) {
        Set<VirtualEntityID> ids = new HashSet<VirtualEntityID>();
        for (VirtualEntity ve : ves) {
            ids.add((VirtualEntityID) ve.getID());
        }
        SAAdviceElement clone = cloneWithVeSubset(ids);
        clone.reason = reason + " (clone " + cloneNumber + ")";
        return clone;
    }

    @Override
    public String toString() {
        return AdviceUtil.toString(this);
    }
}
