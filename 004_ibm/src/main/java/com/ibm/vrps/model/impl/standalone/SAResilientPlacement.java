/*
 * Keeps a placement as a map from VE ID to that VE's single placement element, plus an evacuation
 * plan. The two add methods differ: the boolean-first addPlacementElement throws only when the VE
 * already holds a different element, while the ProjectablePlacement form throws whenever the VE is
 * present. Queries by PE scan every element, and each returned set is a fresh copy.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.ensemble.datamodel.util.pubint.SAPEEvacuationPlan;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ProjectablePlacement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Standalone resilient placement: at most one placement element a VE, plus an evacuation plan
 * (empty until one is set).
 */
public class SAResilientPlacement implements ResilientPlacement, ProjectablePlacement {

	private final String environmentName;
	/**
	 * Keyed by VE ID, so placing a VE again replaces its element rather than adding a second one;
	 * LinkedHashMap keeps the order of first insertion for getPlacementElements and toString.
	 */
	private final Map<VirtualEntityID, PlacementElement> elements = new LinkedHashMap<VirtualEntityID, PlacementElement>();
	/**
	 * Non-null after either constructor; setEvacuationPlan stores whatever it is given.
	 */
	private PEEvacuationPlan evacuationPlan;

	public SAResilientPlacement(String environmentName) {
		this.environmentName = environmentName;
		// A fresh plan for the environment name gives getEvacuationPlan a value before any plan is
		// set.
		this.evacuationPlan = new SAPEEvacuationPlan(environmentName);
	}

	/**
	 * A copy of another placement's elements, and of its evacuation plan when it has one.
	 */
	public SAResilientPlacement(Placement from, String environmentName) {
		// Delegating first leaves the fresh empty plan in place when the source is not resilient
		// or its plan is null.
		this(environmentName);
		// Elements are shared with the source, not copied; if the source yields two elements for
		// one VE, the later one is kept.
		for (PlacementElement pel : from.getPlacementElements())
			elements.put(pel.getVEID(), pel);
		if (from instanceof ResilientPlacement) {
			PEEvacuationPlan plan = ((ResilientPlacement) from).getEvacuationPlan();
			// An SAPEEvacuationPlan goes through its copy constructor so the two placements do not
			// share it; any other plan type is shared by reference.
			if (plan instanceof SAPEEvacuationPlan)
				evacuationPlan = new SAPEEvacuationPlan((SAPEEvacuationPlan) plan);
			else if (plan != null)
				evacuationPlan = plan;
		}
	}

	/**
	 * Places the element's VE on its PE. Without replaceExisting, a VE that is already placed
	 * elsewhere is an error.
	 */
	public void addPlacementElement(boolean replaceExisting, PlacementElement pel) {
		PlacementElement current = elements.get(pel.getVEID());
		// Re-adding an equal element passes even without replaceExisting: with ve1@pe1 held,
		// adding an equal ve1@pe1 succeeds while ve1@pe2 throws. For SAPlacementElement, equals
		// compares VE, PE and allocation.
		if (current != null && !replaceExisting && !current.equals(pel))
			throw new IllegalStateException("VE " + pel.getVEID() + " is already placed: " + current);
		// Runs for an equal element too, so the stored instance becomes pel.
		elements.put(pel.getVEID(), pel);
	}

	/**
	 * Always replaces, so a batch never throws for VEs that are already placed; a later element
	 * for the same VE wins.
	 */
	public void addPlacementElements(Collection<PlacementElement> pels) {
		for (PlacementElement pel : pels)
			addPlacementElement(true, pel);
	}

	public void addPlacementElement(PlacementElement pel, boolean replaceExisting)
			throws ProjectableEnvironment.ElementAlreadyExistsException {
		// Stricter than the boolean-first overload: any existing element for the VE, even an equal
		// one, throws when replaceExisting is false.
		if (!replaceExisting && elements.containsKey(pel.getVEID()))
			throw new ProjectableEnvironment.ElementAlreadyExistsException(pel.getVEID().toString());
		elements.put(pel.getVEID(), pel);
	}

	/**
	 * Unplaces the element's VE; with strictMatch only when its current element equals pel.
	 */
	public void removePlacementElement(PlacementElement pel, boolean strictMatch)
			throws ProjectableEnvironment.ElementDoesNotExistException {
		// Removal is by VE ID, so without strictMatch the PE and allocation of pel are ignored:
		// passing ve1@pe9 removes ve1 from pe1.
		PlacementElement current = elements.get(pel.getVEID());
		if (current == null || (strictMatch && !current.equals(pel)))
			throw new ProjectableEnvironment.ElementDoesNotExistException(pel.toString());
		elements.remove(pel.getVEID());
	}

	/**
	 * VEs that are not placed are skipped silently, with no match check and no exception.
	 */
	public void removePlacementElements(Collection<PlacementElement> pels) {
		for (PlacementElement pel : pels)
			elements.remove(pel.getVEID());
	}

	public Set<PlacementElement> getPlacementElements() {
		return new LinkedHashSet<PlacementElement>(elements.values());
	}

	public Set<PlacementElement> getPlacementElementsByPE(PhysicalEntityID peid) {
		// Linear scan over all elements; a null peid throws NullPointerException at equals.
		Set<PlacementElement> result = new LinkedHashSet<PlacementElement>();
		for (PlacementElement pel : elements.values())
			if (peid.equals(pel.getPEID()))
				result.add(pel);
		return result;
	}

	public PlacementElement getVEPlacementElement(VirtualEntityID veid) {
		return elements.get(veid);
	}

	public PlacementElement getPlacementElementByPEandVE(PhysicalEntityID peid, VirtualEntityID veid) {
		PlacementElement pel = elements.get(veid);
		// Returns null when the VE is placed on a different host as well as when it is not placed.
		return pel != null && peid.equals(pel.getPEID()) ? pel : null;
	}

	public Set<VirtualEntityID> getPlacedVEIDs() {
		// HashSet copies lose the insertion order that getPlacementElements keeps.
		return new HashSet<VirtualEntityID>(elements.keySet());
	}

	public Set<PhysicalEntityID> getPlacedPEIDs() {
		// Distinct hosts only, however many VEs each holds.
		Set<PhysicalEntityID> result = new HashSet<PhysicalEntityID>();
		for (PlacementElement pel : elements.values())
			result.add(pel.getPEID());
		return result;
	}

	public PEEvacuationPlan getEvacuationPlan() {
		return evacuationPlan;
	}

	public void setEvacuationPlan(PEEvacuationPlan evacuationPlan) {
		// Stored by reference, not copied.
		this.evacuationPlan = evacuationPlan;
	}

	@Override
	public String toString() {
		return "Placement of " + environmentName + ": " + elements.values();
	}
}
