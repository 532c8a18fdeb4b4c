/*
 * Builds a ParallelPlanImpl by comparing two placements VE by VE. One pass over the current
 * placement finds the VEs that leave or change host, and a second pass over the target finds the
 * VEs that arrive. The leaving operations form the single prefix step, while relocations and
 * creations form up to two suffix steps, relocations first. Empty groups are dropped.
 */
package com.ibm.avsm.planning.impl.seq;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.iface.Planner;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.exceptions.PlannerException;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Plans the move from an environment's placement to a target placement. VEs that leave the
 * placement are unplaced (removed, in a removal) first; VEs that change host are then relocated,
 * all at once; VEs new to the placement are created last, once the room they need is free.
 */
public class ParallelPlanner implements Planner {

	public Plan computePlan(Environment thisEnvironment, ResilientPlacement targetPlacement,
			Set<AdviceElement> minimalAdvice, Set<VirtualEntityID> evacVirtualServerIDs, Context context,
			boolean computeAndExecuteHA) throws PlannerException {
		// Both computePlan forms reduce to generateDeltaOperations.
		return generateDeltaOperations(thisEnvironment, targetPlacement, evacVirtualServerIDs, context);
	}

	public Plan computePlan(Environment thisEnvironment, ResilientPlacement targetPlacement,
			AdviceRepository adviceRepository, Set<VirtualEntityID> evacVirtualServerIDs, Context context,
			boolean computeAndExecuteHA) throws PlannerException {
		return generateDeltaOperations(thisEnvironment, targetPlacement, evacVirtualServerIDs, context);
	}

	public Plan generateDeltaOperations(Environment env, Placement target, Set<VirtualEntityID> evacVirtualServerIDs,
			Context context) throws PlannerException {
		if (env == null || target == null)
			throw new PlannerException("A plan needs an environment and a target placement");
		Placement current = env.getPlacement();
		Set<Operation> leaving = new LinkedHashSet<Operation>();
		Set<Operation> moving = new LinkedHashSet<Operation>();
		Set<Operation> arriving = new LinkedHashSet<Operation>();
		Set<VEOperation> all = new LinkedHashSet<VEOperation>();
		// In a removal context a VE missing from the target is removed; otherwise it is only
		// unplaced.
		boolean removal = context instanceof RemoveContext;

		// For example, current {A on H1, B on H2, C on H1} against target {A on H1, B on H3, D on
		// H2} gives: C unplaced, B relocated from H2 to H3 with its target allocation, and nothing
		// for A. The second loop then adds the creation of D on H2.
		for (PlacementElement cur : current.getPlacementElements()) {
			PlacementElement tgt = target.getVEPlacementElement(cur.getVEID());
			VEOperation op = null;
			if (tgt == null) {
				op = removal ? new VEOperation.Remove(env, cur.getVEID(), cur.getPEID())
						: new VEOperation.Unplace(env, cur.getVEID(), cur.getPEID());
				leaving.add(op);
			} else if (!tgt.getPEID().equals(cur.getPEID())) {
				op = new VEOperation.Relocate(env, cur.getVEID(), cur.getPEID(), tgt.getPEID(), tgt.getAllocation());
				moving.add(op);
			}
			if (op != null)
				all.add(op);
		}
		for (PlacementElement tgt : target.getPlacementElements()) {
			// Only VEs with no element in the current placement are created. VEs already seen in
			// the first loop are skipped here.
			if (current.getVEPlacementElement(tgt.getVEID()) == null) {
				VEOperation op = new VEOperation.Create(env, tgt.getVEID(), tgt.getPEID(), tgt.getAllocation());
				arriving.add(op);
				all.add(op);
			}
		}
		// With the example above this gives prefix [{C}] and suffix [{B}, {D}]. The coverage spans
		// every operation, and the evacuation plan is passed on only when the target is a
		// ResilientPlacement.
		return newPlan(context, steps(leaving), steps(moving, arriving), new SimplePlanCoverage(env, target, all),
				target instanceof ResilientPlacement ? ((ResilientPlacement) target).getEvacuationPlan() : null, env);
	}

	public Plan generateEmptyPlan(Context context) throws PlannerException {
		// A plan with no steps and no operations, built over a coverage with null environment and
		// target.
		return newPlan(context, new ArrayList<Set<Operation>>(), new ArrayList<Set<Operation>>(),
				new SimplePlanCoverage(null, null, new LinkedHashSet<VEOperation>()), null, null);
	}

	private static ParallelPlanImpl newPlan(Context context, List<Set<Operation>> prefix, List<Set<Operation>> suffix,
			SimplePlanCoverage coverage, PEEvacuationPlan evacPlan, Environment env) {
		// Every plan built here is final. It aborts on its first failure only when the context is
		// a DeployContext that asks for it.
		boolean abortOnFirstFailure = context instanceof DeployContext && ((DeployContext) context).isAbortOnFirstFailure();
		return new ParallelPlanImpl(context, prefix, suffix, coverage, evacPlan, env, true, abortOnFirstFailure, null);
	}

	@SafeVarargs
	private static List<Set<Operation>> steps(Set<Operation>... sets) {
		List<Set<Operation>> steps = new ArrayList<Set<Operation>>();
		for (Set<Operation> s : sets)
			if (!s.isEmpty())
				steps.add(s);
		return steps;
	}
}
