/*
 * Resolves, once and against one environment, the hosts and VEs that a set of VE operations names,
 * and keeps them in insertion order with duplicates dropped. The same operation set is kept for
 * two later uses. The first projects the operations not yet finished onto a projectable
 * environment. The second checks that a post-action environment still holds the hosts and VEs
 * those operations name. The getters hand out the internal sets themselves.
 */
package com.ibm.avsm.planning.impl.seq;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.iface.PlanCoverage;
import com.ibm.ensemble.common.exceptions.StaleOperationException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a plan touches: the hosts and VEs of its operations, the VEs it adds and removes, and the
 * current and target placements it was computed between.
 */
public class SimplePlanCoverage implements PlanCoverage {

	private final Set<PhysicalEntity> usedPEs = new LinkedHashSet<PhysicalEntity>();
	private final Set<VirtualEntity> usedVEs = new LinkedHashSet<VirtualEntity>();
	private final Set<VirtualEntity> addedVEs = new LinkedHashSet<VirtualEntity>();
	private final Set<VirtualEntity> removedVEs = new LinkedHashSet<VirtualEntity>();
	private final Placement currentPlacement;
	private final Placement targetPlacement;
	/**
	 * The caller's set itself is kept, not a copy. The coverage sets are computed only once, so
	 * operations added to it later reach applyPlanImpact and validatePlanEnvironment but not the
	 * getters.
	 */
	private final Set<VEOperation> operations;

	SimplePlanCoverage(Environment env, Placement targetPlacement, Set<VEOperation> operations) {
		this.currentPlacement = env == null ? null : env.getPlacement();
		this.targetPlacement = targetPlacement;
		this.operations = operations;
		for (VEOperation op : operations) {
			// A VE the environment doesn't know is left out of every set, so a Create operation
			// counts as added only if its VE is already in the environment's virtual
			// configuration.
			VirtualEntity ve = env.getVirtualConfiguration().getVE(op.getVEID());
			if (ve != null)
				usedVEs.add(ve);
			if (op.getCurrentHost() != null)
				addPE(env, op.getCurrentHost());
			// An operation has more than two parameters only when it was built with a target
			// (environment, VE, target, allocation), so this picks out the Create and Relocate
			// operations that have one.
			if (op.paramCount() > 2)
				addPE(env, op.getTargetPEID());
			if (op instanceof VEOperation.Create && ve != null)
				addedVEs.add(ve);
			if (op instanceof VEOperation.Remove && ve != null)
				removedVEs.add(ve);
		}
	}

	/**
	 * A host ID the physical configuration can't resolve is skipped quietly rather than failing
	 * the construction.
	 */
	private void addPE(Environment env, com.ibm.vrps.iface.PhysicalEntityID peId) {
		PhysicalEntity pe = env.getPhysicalConfiguration().getPE(peId);
		if (pe != null)
			usedPEs.add(pe);
	}

	/**
	 * Returns the live internal set, not a copy, so changes made through it alter this coverage;
	 * the other set getters work the same way.
	 */
	public Set<PhysicalEntity> getUsedPhysicalEntities() {
		return usedPEs;
	}

	public Set<VirtualEntity> getUsedVirtualEntities() {
		return usedVEs;
	}

	public Set<VirtualEntity> getAddedVirtualEntities() {
		return addedVEs;
	}

	public Set<VirtualEntity> getRemovedVirtualEntities() {
		return removedVEs;
	}

	/**
	 * Always empty, and the set from Collections.emptySet is immutable, so a caller that tries to
	 * add to it gets an UnsupportedOperationException.
	 */
	public Set<VirtualEntityGroup> getAddedVirtualEntityGroups() {
		return Collections.emptySet();
	}

	public Placement getUsedCurrentPlacement() {
		return currentPlacement;
	}

	public Placement getUsedTargetPlacement() {
		return targetPlacement;
	}

	/** Projects the plan's operations that are still to run onto the environment. */
	public void applyPlanImpact(ProjectableEnvironment environment, boolean forward) {
		// Only forward projection is supported, and a backward request throws before any operation
		// is applied.
		if (!forward)
			throw new UnsupportedOperationException("A plan's impact is only projected forward");
		for (Operation op : operations) {
			// Cancelled, stale and successfully completed operations are skipped, so only
			// operations in any other status are projected.
			if (op.isRemoved() || op.getStatus() == Operation.OperationStatus.COMPLETE_OK)
				continue;
			try {
				environment.applyOperationImpact(op);
			} catch (StaleOperationException e) {
				// Operations applied before the failing one stay applied, so when this exception
				// is thrown the environment is left partly projected.
				throw new IllegalStateException("Cannot project " + op + ": " + e.getMessage(), e);
			}
		}
	}

	/**
	 * The plan is stale when a host it moves from or to, or a VE it moves (other than those it
	 * creates), is no longer in the environment.
	 */
	public void validatePlanEnvironment(IJobContext jobContext, Plan plan, Environment postActionEnvironment,
			boolean validateSources, boolean validateTargets) throws StalePlanException {
		for (VEOperation op : operations) {
			if (op.isRemoved())
				continue;
			// The else-if chain reports at most one missing item per operation: first the source
			// host, then the target host, then the VE. The VE check runs whatever the two flags
			// say, but never for a Create operation, and the first stale operation ends the scan.
			String missing = null;
			if (validateSources && op.getCurrentHost() != null
					&& postActionEnvironment.getPhysicalConfiguration().getPE(op.getCurrentHost()) == null)
				missing = "source host " + op.getCurrentHost();
			else if (validateTargets && op.paramCount() > 2
					&& postActionEnvironment.getPhysicalConfiguration().getPE(op.getTargetPEID()) == null)
				missing = "target host " + op.getTargetPEID();
			else if (!(op instanceof VEOperation.Create)
					&& postActionEnvironment.getVirtualConfiguration().getVE(op.getVEID()) == null)
				missing = "virtual server " + op.getVEID();
			if (missing != null)
				throw StalePlanException.buildStalePlanException(jobContext, plan, "Plan " + plan.getPlanId()
						+ " is stale: " + missing + " of " + op + " is gone", false);
		}
	}

	@Override
	public String toString() {
		// Gives counts only, so the entities themselves never appear in log output.
		return "hosts=" + usedPEs.size() + " VEs=" + usedVEs.size() + " added=" + addedVEs.size() + " removed="
				+ removedVEs.size();
	}
}
