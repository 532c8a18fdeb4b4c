package com.ibm.avsm.resourcereservation.impl;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.StaleNonReservingPlanException;
import com.ibm.ensemble.common.resourcereservation.pubint.IResourceReservationService;
import com.ibm.hcup.util.Reference;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAEnvironment;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the resources of computed plans that have not run yet, so that plans computed after them
 * see those resources as taken: each reserving plan's pending operations are projected onto the
 * environment that later computations start from.
 */
public class ResourceReservationManager implements IResourceReservationService {

	/** A reserving plan and the job that computed it. */
	private static final class Reservation {
		final Plan plan;
		final long jobId;

		Reservation(Plan plan, long jobId) {
			this.plan = plan;
			this.jobId = jobId;
		}
	}

	private final Map<String, Reservation> reservations = new LinkedHashMap<String, Reservation>();

	private static long jobId(IJobContext jc) {
		return jc == null || jc.getJob() == null ? -1 : jc.getJob().getId();
	}

	private static boolean pending(Operation op) {
		return !op.isRemoved() && op.getStatus() == Operation.OperationStatus.TO_BE_RUN;
	}

	/** The reserved placement elements: where the pending operations of reserving plans put VEs. */
	public synchronized Environment computeReservedSubEnvironment(IJobContext callerJC, Context context, Environment env) {
		SAResilientPlacement reserved = new SAResilientPlacement(env.getEnvironmentName());
		for (Reservation r : reservations.values())
			if (r.jobId != jobId(callerJC))
				for (Operation op : r.plan.getOperations())
					if (pending(op) && op.paramCount() > 2)
						reserved.addPlacementElement(true, new SAPlacementElement(
								(VirtualEntityID) op.getParam(ParamNames.VEID_PARAM).getValue(),
								(PhysicalEntityID) op.getParam(ParamNames.TRG_PE_PARAM).getValue(),
								(ResourceValues) op.getParam(ParamNames.ALLOC_PARAM).getValue()));
		return new SAEnvironment(env.getEnvironmentName(), env.getVirtualConfiguration(), env.getPhysicalConfiguration(),
				reserved);
	}

	/** A copy of the environment with the pending operations of other jobs' reserving plans applied. */
	public synchronized ProjectableEnvironment projectReservations(IJobContext callerJC, Context context, Environment env) {
		ProjectableEnvironment projected = env.getProjectableEnvironmentCopy();
		for (Reservation r : reservations.values()) {
			if (r.jobId == jobId(callerJC))
				continue;
			for (Operation op : r.plan.getOperations()) {
				if (!pending(op))
					continue;
				try {
					projected.applyOperationImpact(op);
				} catch (Exception e) {
					// an operation made stale by later changes reserves nothing
				}
			}
		}
		return projected;
	}

	public synchronized boolean removeReservation(Plan foundResPlan) throws StaleNonReservingPlanException {
		if (foundResPlan == null)
			throw new StaleNonReservingPlanException(null, "No plan to cancel the reservation of");
		return reservations.remove(foundResPlan.getPlanId()) != null;
	}

	/**
	 * Validates like regularValidate, and hands back in changedVMList the VEs whose host the
	 * placement changes.
	 */
	public void evacValidate(Reference<Set<VirtualEntityID>> changedVMList, boolean isClone, IJobContext jobContext,
			ValidationEngine validationEngine, Environment environment, Placement planToValidate, Plan reservingPlan,
			Reference<AdviceRepository> adviceRepository) throws InvalidPlacementException {
		Set<VirtualEntityID> changed = new HashSet<VirtualEntityID>();
		for (PlacementElement pel : planToValidate.getPlacementElements()) {
			PlacementElement now = environment.getPlacement().getVEPlacementElement(pel.getVEID());
			if (now == null || !now.getPEID().equals(pel.getPEID()))
				changed.add(pel.getVEID());
		}
		if (changedVMList != null)
			changedVMList.setTarget(changed);
		regularValidate(jobContext, validationEngine, environment, planToValidate, reservingPlan, adviceRepository);
	}

	/** Validates the placement against the advice, on the environment as the reservations leave it. */
	public void regularValidate(IJobContext jobContext, ValidationEngine validator, Environment env, Placement plan,
			Plan reservingPlan, Reference<AdviceRepository> advice) throws InvalidPlacementException {
		ResilientPlacement rp = plan instanceof ResilientPlacement ? (ResilientPlacement) plan
				: new SAResilientPlacement(plan, env.getEnvironmentName());
		Environment projected = projectReservations(jobContext, null, env);
		validator.validatePlacement(reservingPlan, null, rp, rp, null, projected, advice.getTarget(), true, false, false);
	}

	public synchronized void reserve(IJobContext jobContext, Environment env, Placement plan, Plan reservingPlan)
			throws InvalidPlacementException {
		reservations.put(reservingPlan.getPlanId(), new Reservation(reservingPlan, jobId(jobContext)));
	}

	/** The VEs that reserving plans still have to create or move. */
	public synchronized Set<VirtualEntityID> getRealReservedVEs() {
		Set<VirtualEntityID> ves = new HashSet<VirtualEntityID>();
		for (Reservation r : reservations.values())
			for (Operation op : r.plan.getOperations())
				if (pending(op) && op.paramCount() > 2)
					ves.add((VirtualEntityID) op.getParam(ParamNames.VEID_PARAM).getValue());
		return ves;
	}

	public synchronized void removeAllReservations(IJobContext jobContext) {
		for (Iterator<Reservation> it = reservations.values().iterator(); it.hasNext();)
			if (it.next().jobId == jobId(jobContext))
				it.remove();
	}

	/** Cancels the pending move of the VE that a reserving plan holds, and gives its target host. */
	public synchronized PhysicalEntityID removeRelocationReservation(VirtualEntityID ve) {
		for (Reservation r : reservations.values())
			for (Operation op : r.plan.getOperations())
				if (pending(op) && op.paramCount() > 2 && ve.equals(op.getParam(ParamNames.VEID_PARAM).getValue())) {
					op.setCanceled();
					return (PhysicalEntityID) op.getParam(ParamNames.TRG_PE_PARAM).getValue();
				}
		return null;
	}

	/** The advice as it is: reserved resources show through projectReservations, not through advice. */
	public AdviceRepository generateReservationAdvice(Environment env, AdviceRepository advice) {
		return advice;
	}
}
