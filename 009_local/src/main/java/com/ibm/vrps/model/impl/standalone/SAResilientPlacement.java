/*
 * Implements ResilientPlacement as an always-empty placement: every set query answers an empty
 * set, and every single-element lookup and getEvacuationPlan answer null, whatever the arguments.
 * The name is used only by toString.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.Set;

/**
 * A named placement that places nothing and has no evacuation plan: what a placement check
 * reports when it found the current placement invalid (for example "IPE").
 */
public class SAResilientPlacement implements ResilientPlacement {

    private final String name;

    public SAResilientPlacement(String name) {
        this.name = name;
    }

    public String toString() {
        return "SAResilientPlacement " + name;
    }

    public Set<PlacementElement> getPlacementElements() {
        // Collections.emptySet is immutable; adding to the returned set throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }

    public Set<PlacementElement> getPlacementElementsByPE(PhysicalEntityID peid) {
        return Collections.emptySet();
    }

    public PlacementElement getVEPlacementElement(VirtualEntityID veid) {
        // Null for any VE, so callers must check the result before reading a placement element.
        return null;
    }

    public PlacementElement getPlacementElementByPEandVE(PhysicalEntityID peid, VirtualEntityID veid) {
        return null;
    }

    public Set<VirtualEntityID> getPlacedVEIDs() {
        return Collections.emptySet();
    }

    public Set<PhysicalEntityID> getPlacedPEIDs() {
        return Collections.emptySet();
    }

    public PEEvacuationPlan getEvacuationPlan() {
        return null;
    }
}
