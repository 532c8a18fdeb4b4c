/*
 * Models one VE operation as a list of parameters in fixed positions, plus run state that changes
 * while a plan executes. Each nested subclass fixes the operation's op class, name and sequencing
 * rationale, and decides whether a source host and a target are given. The target decides whether
 * the list holds two or four entries, and callers read this through paramCount to tell placing
 * operations from the rest. Typed getters look parameters up by name, and status and step info are
 * volatile so that writes made on one thread are visible on others.
 */
package com.ibm.avsm.planning.impl.seq;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.OperationNames;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An operation on one VE, with its parameters in the order the platform commands take them:
 * environment, VE, then (for a placement) target PE and allocation. The nested classes give each
 * operation kind its interface, which is also its op class.
 */
public abstract class VEOperation implements Operation {

	/**
	 * An immutable pair of name and value; the value is untyped, so each typed getter below casts
	 * it.
	 */
	private static final class Param implements Parameter {
		private final String name;
		private final Object value;

		Param(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public Object getValue() {
			return value;
		}
	}

	private final Class<? extends Operation> opClass;
	private final String opName;
	/**
	 * The positions are 0 for the environment and 1 for the VE ID; only an operation built with a
	 * target also has 2 for the target PE and 3 for the allocation.
	 */
	private final List<Parameter> params = new ArrayList<Parameter>();
	/**
	 * Kept outside the parameter list, so it never changes paramCount; it is null for Create.
	 */
	private final PhysicalEntityID currentHost;
	private final SequencingRationale rationale;
	/**
	 * Set from inside the package after construction, and not volatile, unlike status and step
	 * info.
	 */
	private Plan containingPlan;
	/**
	 * Volatile, so a status written by the thread running the operation is seen by other readers;
	 * every operation starts as TO_BE_RUN.
	 */
	private volatile OperationStatus status = OperationStatus.TO_BE_RUN;
	private volatile StepInfo stepInfo;

	protected VEOperation(Class<? extends Operation> opClass, String opName, SequencingRationale rationale,
			Environment env, VirtualEntityID veId, PhysicalEntityID currentHost, PhysicalEntityID target,
			ResourceValues allocation) {
		this.opClass = opClass;
		this.opName = opName;
		this.rationale = rationale;
		this.currentHost = currentHost;
		params.add(new Param(ParamNames.ENV_PARAM, env));
		params.add(new Param(ParamNames.VEID_PARAM, veId));
		// The allocation is added along with the target even when it is null, so a placing
		// operation always has four parameters and getAllocation returns null rather than
		// throwing.
		if (target != null) {
			params.add(new Param(ParamNames.TRG_PE_PARAM, target));
			params.add(new Param(ParamNames.ALLOC_PARAM, allocation));
		}
	}

	public Class<? extends Operation> getOpClass() {
		return opClass;
	}

	public Plan getContainingPlan() {
		return containingPlan;
	}

	void setContainingPlan(Plan plan) {
		containingPlan = plan;
	}

	public String getOpName() {
		return opName;
	}

	/**
	 * A linear scan that returns the first match. A name the operation lacks throws, so
	 * getTargetPEID or getAllocation on an Unplace or Remove operation throws
	 * NoSuchElementException.
	 */
	public Parameter getParam(String paramName) throws NoSuchElementException {
		for (Parameter p : params)
			if (p.getName().equals(paramName))
				return p;
		throw new NoSuchElementException(paramName + " in " + this);
	}

	/**
	 * The bounds are checked here so that a bad index throws NoSuchElementException, the same as
	 * the by-name lookup, instead of IndexOutOfBoundsException.
	 */
	public Parameter getParam(int i) throws NoSuchElementException {
		if (i < 0 || i >= params.size())
			throw new NoSuchElementException("parameter " + i + " in " + this);
		return params.get(i);
	}

	public int paramCount() {
		return params.size();
	}

	/**
	 * Only a cancelled or stale operation counts as removed; any other status, completed included,
	 * does not.
	 */
	public boolean isRemoved() {
		return status == OperationStatus.CANCELLED || status == OperationStatus.STALE;
	}

	public SequencingRationale getSequencingRationale() {
		return rationale;
	}

	public PhysicalEntityID getCurrentHost() {
		return currentHost;
	}

	public void setStatus(OperationStatus status) {
		this.status = status;
	}

	public OperationStatus getStatus() {
		return status;
	}

	public void setStepInfo(StepInfo stepInfo) {
		this.stepInfo = stepInfo;
	}

	public StepInfo getStepInfo() {
		return stepInfo;
	}

	/**
	 * Has the same effect as setStatus(CANCELLED).
	 */
	public void setCanceled() {
		status = OperationStatus.CANCELLED;
	}

	public Environment getEnvironment() {
		return (Environment) getParam(ParamNames.ENV_PARAM).getValue();
	}

	public VirtualEntityID getVEID() {
		return (VirtualEntityID) getParam(ParamNames.VEID_PARAM).getValue();
	}

	public PhysicalEntityID getTargetPEID() {
		return (PhysicalEntityID) getParam(ParamNames.TRG_PE_PARAM).getValue();
	}

	public ResourceValues getAllocation() {
		return (ResourceValues) getParam(ParamNames.ALLOC_PARAM).getValue();
	}

	@Override
	public String toString() {
		// Reads the target only when there are more than two parameters, so this doesn't throw for
		// Unplace or Remove. For example, a relocation of v1 from h1 to h2 renders as its op name,
		// then (v1 from h1 to h2), then its status.
		return opName + "(" + getVEID() + (currentHost == null ? "" : " from " + currentHost)
				+ (paramCount() > 2 ? " to " + getTargetPEID() : "") + ") " + status;
	}

	/** Creates a new VE on a host. */
	public static class Create extends VEOperation implements CreateVEOperation {
		/**
		 * Passes no source host, so SimplePlanCoverage and toString see no from-host for a
		 * creation; its rationale is HEURISTIC_CHOICE.
		 */
		public Create(Environment env, VirtualEntityID veId, PhysicalEntityID target, ResourceValues allocation) {
			super(CreateVEOperation.class, OperationNames.CREATE_VE_OPERATION, SequencingRationale.HEURISTIC_CHOICE,
					env, veId, null, target, allocation);
		}
	}

	/** Moves a placed VE to another host. */
	public static class Relocate extends VEOperation implements RelocateVEOperation {
		/**
		 * The only kind given both a source host and a target; a null target would leave it with
		 * two parameters and no allocation.
		 */
		public Relocate(Environment env, VirtualEntityID veId, PhysicalEntityID from, PhysicalEntityID target,
				ResourceValues allocation) {
			super(RelocateVEOperation.class, OperationNames.RELOCATE_VE_OPERATION, SequencingRationale.HEURISTIC_CHOICE,
					env, veId, from, target, allocation);
		}
	}

	/** Takes a VE off its host, keeping it defined. */
	public static class Unplace extends VEOperation implements UnplaceVEOperation {
		/**
		 * Passes no target, so the operation has only its two parameters, and its rationale is
		 * PREFIX_IMMEDIATE, unlike Create and Relocate.
		 */
		public Unplace(Environment env, VirtualEntityID veId, PhysicalEntityID from) {
			super(UnplaceVEOperation.class, OperationNames.UNPLACE_VE_OPERATION, SequencingRationale.PREFIX_IMMEDIATE,
					env, veId, from, null, null);
		}
	}

	/** Deletes a VE. */
	public static class Remove extends VEOperation implements RemoveVEOperation {
		/**
		 * Built like Unplace and differing only in op class and name; SimplePlanCoverage counts
		 * its VE as removed when the environment knows it.
		 */
		public Remove(Environment env, VirtualEntityID veId, PhysicalEntityID from) {
			super(RemoveVEOperation.class, OperationNames.REMOVE_VE_OPERATION, SequencingRationale.PREFIX_IMMEDIATE,
					env, veId, from, null, null);
		}
	}
}
