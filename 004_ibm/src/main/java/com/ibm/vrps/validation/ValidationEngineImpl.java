/*
 * validatePlacement and validatePlacementByAdviceElements each choose either the proposed or the
 * current placement and hand it to check. check runs checkElement over every advice element, then
 * checkCapacity host by host, and collects violations in found order. dirtyPEs narrows every check
 * to the hosts it lists, and null means all hosts. The engine has no fields, and the environment's
 * current placement is the reference for locked VEs and frozen hosts.
 */
package com.ibm.vrps.validation;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Checks a placement against advice: host capacity (the host's capacity, less its residual, must
 * hold the minimum demand and residual of its VEs), location (may-not-locate, may-only-locate),
 * collocation (may-not-collocate, must-collocate, may-collocate by context), must-place and
 * must-unplace, and locked VEs and frozen hosts against the current placement. Any violation,
 * hard or soft, is thrown in an InvalidPlacementException.
 */
public class ValidationEngineImpl implements ValidationEngine {

	/** The VEs placed on the checked hosts, when the placement is valid. */
	public Set<VirtualEntityID> validatePlacement(Plan plan, Context executionThreadContext,
			ResilientPlacement thisPlacement, ResilientPlacement wholePlacement, Set<PhysicalEntityID> dirtyPEs,
			Environment currentEnvState, AdviceRepository advice, boolean checkProposedState, boolean failOnFirstError,
			boolean deepValidation) throws InvalidPlacementException {
		// With checkProposedState false the current placement is validated and thisPlacement is
		// ignored; wholePlacement and deepValidation are not read here.
		ResilientPlacement checked = checkProposedState ? thisPlacement : currentEnvState.getPlacement();
		// Null is passed for every filter, and whatever set comes back is checked.
		Set<AdviceElement> aes = advice.getAdviceElements(null, null, null, null, null);
		check(plan, executionThreadContext, checked, dirtyPEs, currentEnvState, aes, failOnFirstError);
		// Reached only when check threw nothing; collects VEs on the dirty hosts, or on every host
		// when dirtyPEs is null.
		Set<VirtualEntityID> placed = new HashSet<VirtualEntityID>();
		for (PlacementElement pel : checked.getPlacementElements())
			if (dirtyPEs == null || dirtyPEs.contains(pel.getPEID()))
				placed.add(pel.getVEID());
		return placed;
	}

	public void validatePlacementByAdviceElements(Plan plan, Context executionThreadContext, Placement placement,
			Set<PhysicalEntityID> dirtyPEs, Environment currentEnvState, Set<AdviceElement> illegalAds,
			boolean checkProposedState, boolean failOnFirstError) throws InvalidPlacementException {
		// Only the given elements are checked, and those same elements also supply the capacity,
		// residual and demand used by the capacity pass.
		check(plan, executionThreadContext, checkProposedState ? placement : currentEnvState.getPlacement(), dirtyPEs,
				currentEnvState, illegalAds, failOnFirstError);
	}

	private void check(Plan plan, Context context, Placement p, Set<PhysicalEntityID> dirtyPEs, Environment env,
			Set<AdviceElement> aes, boolean failOnFirstError) throws InvalidPlacementException {
		Set<AdviceElementViolation> violations = new LinkedHashSet<AdviceElementViolation>();
		for (AdviceElement ae : aes) {
			AdviceElementViolation v = checkElement(ae, p, env, dirtyPEs, aes);
			if (v != null) {
				violations.add(v);
				// With failOnFirstError, the first element violation ends the element loop.
				if (failOnFirstError)
					break;
			}
		}
		// The capacity pass runs unless an element violation already stopped a fail-first check;
		// once it runs it reports every overfull host, not just the first, since its skip argument
		// is false on this path.
		if (violations.isEmpty() || !failOnFirstError)
			violations.addAll(checkCapacity(p, env, aes, dirtyPEs, failOnFirstError && !violations.isEmpty()));
		if (!violations.isEmpty()) {
			// A placement that is not resilient is passed to the exception as null.
			ResilientPlacement rp = p instanceof ResilientPlacement ? (ResilientPlacement) p : null;
			InvalidPlacementException ipe = new InvalidPlacementException(context, rp, env, violations);
			ipe.setPlan(plan);
			throw ipe;
		}
	}

	/**
	 * A null PE (an unplaced VE) is never in scope.
	 */
	private static boolean inScope(PhysicalEntityID pe, Set<PhysicalEntityID> dirtyPEs) {
		return pe != null && (dirtyPEs == null || dirtyPEs.contains(pe));
	}

	private static PhysicalEntityID hostOf(VirtualEntityID ve, Placement p) {
		PlacementElement pel = p.getVEPlacementElement(ve);
		return pel == null ? null : pel.getPEID();
	}

	/** The violation of one non-capacity element, or null. */
	private AdviceElementViolation checkElement(AdviceElement ae, Placement p, Environment env,
			Set<PhysicalEntityID> dirtyPEs, Set<AdviceElement> aes) {
		AdviceElementType type = ae.getAdviceElementType();
		Set<VirtualEntityID> bad = new HashSet<VirtualEntityID>();
		Set<PhysicalEntityID> where = new HashSet<PhysicalEntityID>();
		// Unplaced VEs are left out of byHost. For MAY_NOT_COLLOCATE, a host is broken when it
		// holds two or more named VEs. For MUST_COLLOCATE, every in-scope host is broken once the
		// placed VEs span two hosts: ve1 and ve2 on pe1 with ve3 on pe2 flags both hosts and all
		// three VEs.
		if (type == AdviceElementType.MAY_NOT_COLLOCATE_AE || type == AdviceElementType.MUST_COLLOCATE_AE) {
			Map<PhysicalEntityID, Set<VirtualEntityID>> byHost = new HashMap<PhysicalEntityID, Set<VirtualEntityID>>();
			for (VirtualEntityID ve : ae.getVirtualEntityIDs()) {
				PhysicalEntityID pe = hostOf(ve, p);
				if (pe != null)
					byHost.computeIfAbsent(pe, k -> new HashSet<VirtualEntityID>()).add(ve);
			}
			for (Map.Entry<PhysicalEntityID, Set<VirtualEntityID>> e : byHost.entrySet()) {
				boolean broken = type == AdviceElementType.MAY_NOT_COLLOCATE_AE ? e.getValue().size() > 1 : byHost.size() > 1;
				if (broken && inScope(e.getKey(), dirtyPEs)) {
					bad.addAll(e.getValue());
					where.add(e.getKey());
				}
			}
		} else if (type == AdviceElementType.MAY_COLLOCATE_CTX_AE) {
			// a VE of one of its contexts shares a host only with VEs that hold that context or an
			// allowed one (the VEs' contexts come from the VE-context advice)
			MayCollocateContextAdviceElement may = (MayCollocateContextAdviceElement) ae;
			// Rebuilt from every VE_CONTEXT_AE in aes each time a may-collocate element is
			// checked.
			Map<VirtualEntityID, Set<String>> contexts = new HashMap<VirtualEntityID, Set<String>>();
			for (AdviceElement ctx : aes)
				if (ctx.getAdviceElementType() == AdviceElementType.VE_CONTEXT_AE)
					for (VirtualEntityID ve : ctx.getVirtualEntityIDs())
						contexts.computeIfAbsent(ve, k -> new HashSet<String>()).add(((VEContextAdviceElement) ctx).getContext());
			for (PlacementElement pel : p.getPlacementElements()) {
				// The VE's contexts cut down to the element's contexts; a VE holding none of them
				// is not constrained by this element.
				Set<String> allowed = new HashSet<String>(contexts.getOrDefault(pel.getVEID(), Collections.<String>emptySet()));
				allowed.retainAll(may.getContexts());
				if (allowed.isEmpty() || !inScope(pel.getPEID(), dirtyPEs))
					continue;
				allowed.addAll(may.getAllowedContexts());
				// The VE's own ID is among the residents but never flagged, since allowed keeps
				// one of its own contexts. Example: ve1 holds A, the element has contexts {A} and
				// allowed {B}; a co-resident with B passes, while one with C or no context is
				// flagged together with ve1.
				for (VirtualEntityID other : residents(p, pel.getPEID()))
					if (Collections.disjoint(allowed, contexts.getOrDefault(other, Collections.<String>emptySet()))) {
						bad.add(pel.getVEID());
						bad.add(other);
						where.add(pel.getPEID());
					}
			}
		} else {
			for (VirtualEntityID ve : ae.getVirtualEntityIDs()) {
				PhysicalEntityID pe = hostOf(ve, p);
				// An unplaced VE is reported whatever dirtyPEs holds, so a must-place breach is
				// not hidden by narrowing the hosts.
				if (breaks(type, ae, ve, pe, env) && (pe == null || inScope(pe, dirtyPEs))) {
					bad.add(ve);
					if (pe != null)
						where.add(pe);
				}
			}
			// A frozen host is broken by any change in its resident set against the current
			// placement; bad names the proposed residents, so a host that lost every VE is
			// reported with an empty VE set.
			if (type == AdviceElementType.FROZEN_PE_AE)
				for (PhysicalEntityID pe : ae.getPhysicalEntityIDs())
					if (inScope(pe, dirtyPEs) && !residents(p, pe).equals(residents(env.getPlacement(), pe))) {
						bad.addAll(residents(p, pe));
						where.add(pe);
					}
		}
		// A violation is raised when either set is non-empty, which covers the frozen host left
		// empty.
		return bad.isEmpty() && where.isEmpty() ? null : new SAAdviceElementViolation(ae, bad, where);
	}

	private static boolean breaks(AdviceElementType type, AdviceElement ae, VirtualEntityID ve, PhysicalEntityID pe,
			Environment env) {
		switch (type) {
		case MAY_NOT_LOCATE_AE:
		case MAY_NOT_LOCATE_LIMITED_AE:
		case MAY_NOT_LOCATE_INHERITABLE_AE:
			// A placed VE breaks when its host is named; an unplaced VE never breaks location
			// advice.
			return pe != null && ae.getPhysicalEntityIDs().contains(pe);
		case MAY_ONLY_LOCATE_AE:
			// An unplaced VE does not breach may-only-locate.
			return pe != null && !ae.getPhysicalEntityIDs().contains(pe);
		case VE_PLACEMENT_AE:
			return pe == null;
		case VE_UNPLACEMENT_AE:
			return pe != null;
		case LOCKED_VE_AE:
			PhysicalEntityID now = hostOf(ve, env.getPlacement());
			// A VE placed now breaks when its proposed host differs, including when it is proposed
			// unplaced (pe null); a VE not placed now is free.
			return now != null && !now.equals(pe);
		default:
			// Every other type, including OTHER_AE and the preference types, never breaks here.
			return false;
		}
	}

	private static Set<VirtualEntityID> residents(Placement p, PhysicalEntityID pe) {
		Set<VirtualEntityID> ves = new HashSet<VirtualEntityID>();
		for (PlacementElement pel : p.getPlacementElementsByPE(pe))
			ves.add(pel.getVEID());
		return ves;
	}

	/**
	 * One violation for each host that its VEs overfill, naming the minimum-demand elements of its
	 * VEs (or, when they have none, the host's capacity element).
	 */
	private Set<AdviceElementViolation> checkCapacity(Placement p, Environment env, Set<AdviceElement> aes,
			Set<PhysicalEntityID> dirtyPEs, boolean skip) {
		Set<AdviceElementViolation> violations = new LinkedHashSet<AdviceElementViolation>();
		if (skip)
			return violations;
		for (PhysicalEntity pe : env.getPhysicalConfiguration().getAllPEs()) {
			PhysicalEntityID peId = (PhysicalEntityID) pe.getID();
			if (!inScope(peId, dirtyPEs))
				continue;
			Set<VirtualEntityID> residents = residents(p, peId);
			// Starts at the host's total capacity; each HOST_RESOURCE_CAPACITY_AE naming the host
			// replaces it, so with several such elements the last in iteration order wins.
			ResourceValues capacity = pe.getTotalCapacity();
			ResourceValues used = new ResourceValues(0L);
			// A min-demand element overwrites a blamed capacity element, and a capacity element is
			// only blamed while nothing else is, so the last min-demand element applied is blamed
			// when there is one.
			AdviceElement blamed = null;
			for (AdviceElement ae : aes) {
				AdviceElementType type = ae.getAdviceElementType();
				boolean onHost = ae.getPhysicalEntityIDs().contains(peId);
				int count = countIn(ae, residents);
				if (type == AdviceElementType.HOST_RESOURCE_CAPACITY_AE && onHost) {
					capacity = ((ResourceAdviceElement) ae).getResourceDemand();
					if (blamed == null)
						blamed = ae;
				} else if (type == AdviceElementType.RESIDUAL_CAPACITY_AE && (onHost || count > 0)) {
					// Counted once when the element names the host, even if it also names resident
					// VEs; otherwise once per named resident, so a residual of 2 with three
					// residents adds 6.
					used = used.add(residualOf(ae).multiply(onHost ? 1 : count));
				} else if (type == AdviceElementType.MIN_DEMAND_AE && count > 0) {
					// Demand times the number of named VEs resident here; named VEs placed
					// elsewhere add nothing.
					used = used.add(((ResourceAdviceElement) ae).getResourceDemand().multiply(count));
					blamed = ae;
				}
			}
			Set<ResourceType> over = new HashSet<ResourceType>();
			// Only resource types set on the capacity are compared, so an unset type is unlimited.
			for (ResourceType rt : ResourceType.values())
				if (capacity.isSet(rt) && used.getValue(rt) > capacity.getValue(rt))
					over.add(rt);
			// An overfull host with neither a capacity nor a min-demand element is not reported,
			// for example when residuals alone exceed the total capacity.
			if (!over.isEmpty() && blamed != null)
				violations.add(new SAAdviceElementViolation(blamed, residents, Collections.singleton(peId)));
		}
		return violations;
	}

	/**
	 * How many of the element's VEs are resident on the host under check.
	 */
	private static int countIn(AdviceElement ae, Set<VirtualEntityID> residents) {
		int n = 0;
		for (VirtualEntityID ve : ae.getVirtualEntityIDs())
			if (residents.contains(ve))
				n++;
		return n;
	}

	private static ResourceValues residualOf(AdviceElement ae) {
		// getResidualCapacity is preferred when present; an element of the residual type that
		// implements neither interface throws ClassCastException at the cast below.
		if (ae instanceof ResidualCapacityAdviceElement)
			return ((ResidualCapacityAdviceElement) ae).getResidualCapacity();
		return ((ResourceAdviceElement) ae).getResourceDemand();
	}
}
