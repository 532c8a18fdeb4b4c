/*
 * Holds a computed plan's steps and tracks one execution of them. The constructor flattens the
 * prefix steps, then the suffix steps, into one ordered operation set and makes itself the
 * containing plan of each operation, which must therefore be a VEOperation. During a run,
 * planExecutionAboutToStart resets the tracking, operations report back through stepCompleted and
 * stepCancelled, and waitForAllSteps blocks until all are accounted for. These three share the
 * plan's monitor. Handlers, advisors and operation filters are fetched from ServicesFactory on
 * each call rather than stored.
 */
package com.ibm.avsm.planning.impl.seq;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.CycleResolution;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.iface.PlanCoverage;
import com.ibm.avsm.planning.iface.ResilientPlan;
import com.ibm.avsm.util.RunID;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A plan whose operations run as a sequence of steps, the operations of one step in parallel: the
 * prefix steps (VEs leaving their hosts), then the suffix steps (VEs moving in, then VEs created).
 * It has no core plans. Its handlers and operation filters are the registered ones.
 */
public class ParallelPlanImpl implements ParallelPlan, ResilientPlan {

	/**
	 * Shared by all plans in the process, so each plan gets a distinct number within the run.
	 */
	private static final AtomicLong COUNTER = new AtomicLong();

	/**
	 * The id is the run id, a dash and the counter, so the third plan built in a run ends in -3.
	 */
	private final String planId = RunID.getRunid() + "-" + COUNTER.incrementAndGet();
	private final String inheritedPlanId;
	private final Context context;
	private final List<Set<Operation>> prefix;
	private final List<Set<Operation>> suffix;
	/**
	 * Holds the operations of all steps in prefix-then-suffix order. An operation listed in two
	 * steps is held once, so length counts distinct operations.
	 */
	private final Set<Operation> operations = new LinkedHashSet<Operation>();
	private final PlanCoverage coverage;
	private final PEEvacuationPlan targetEvacuationPlan;
	private final boolean isFinal;
	private final boolean abortOnFirstFailure;
	/**
	 * The only environment reference that can change, through the package-private setter.
	 */
	private Environment validationEnvironment;
	private boolean fullParallelism;
	private Object associatedTask;
	/**
	 * Operations known to have ended in the current run. This set and someCancelled are read and
	 * written only under the plan's monitor.
	 */
	private final Set<Operation> done = new LinkedHashSet<Operation>();
	private boolean someCancelled;

	ParallelPlanImpl(Context context, List<Set<Operation>> prefix, List<Set<Operation>> suffix, PlanCoverage coverage,
			PEEvacuationPlan targetEvacuationPlan, Environment validationEnvironment, boolean isFinal,
			boolean abortOnFirstFailure, String inheritedPlanId) {
		this.context = context;
		this.prefix = prefix;
		this.suffix = suffix;
		this.coverage = coverage;
		this.targetEvacuationPlan = targetEvacuationPlan;
		this.validationEnvironment = validationEnvironment;
		this.isFinal = isFinal;
		this.abortOnFirstFailure = abortOnFirstFailure;
		// A null inherited id is stored as NOT_INHERITED_ID, so the getter never returns null.
		this.inheritedPlanId = inheritedPlanId == null ? NOT_INHERITED_ID : inheritedPlanId;
		for (Set<Operation> step : prefix)
			operations.addAll(step);
		for (Set<Operation> step : suffix)
			operations.addAll(step);
		// Fails with ClassCastException for any operation that is not a VEOperation.
		for (Operation op : operations)
			((VEOperation) op).setContainingPlan(this);
	}

	public PlanCoverage getPlanCoverage() {
		return coverage;
	}

	public Context getContext() {
		return context;
	}

	public int length() {
		return operations.size();
	}

	public Set<Operation> getOperations() {
		return Collections.unmodifiableSet(operations);
	}

	public Set<CycleResolution> getCycleResolutions() {
		return Collections.emptySet();
	}

	public Set<RegisteredAdvisor> getAvailableAdvisors() {
		return ServicesFactory.getAllRegisteredAdvisors();
	}

	public List<RegisteredHandler> getPreOrderedHandlers() {
		return ServicesFactory.getPreOrderRegisteredHandlers();
	}

	public List<RegisteredHandler> getInversePreOrderedHandlers() {
		// The handler list is copied before reversing, so the pre-order list returned by the
		// registry is left as it was.
		List<RegisteredHandler> inverse = new ArrayList<RegisteredHandler>(getPreOrderedHandlers());
		Collections.reverse(inverse);
		return inverse;
	}

	public List<RegisteredHandler> getPostOrderedHandlers() {
		return ServicesFactory.getPostOrderRegisteredHandlers();
	}

	public List<RegisteredOperationFilter> getOrderedOperationFilters() {
		return ServicesFactory.getOrderedRegisteredOperationFilters();
	}

	/** Completed when every operation ended well. */
	public boolean wasCompleted() {
		// A plan with no operations counts as completed.
		for (Operation op : operations)
			if (op.getStatus() != Operation.OperationStatus.COMPLETE_OK)
				return false;
		return true;
	}

	public boolean isFinal() {
		return isFinal;
	}

	public String getPlanId() {
		return planId;
	}

	public String getInheritedPlanId() {
		return inheritedPlanId;
	}

	/**
	 * False for a plan with no operations, such as the one generateEmptyPlan builds.
	 */
	public boolean necessitatesValidation() {
		return !operations.isEmpty();
	}

	public boolean abortPlanOnFirstFailure() {
		return abortOnFirstFailure;
	}

	/**
	 * Ids are compared as strings, so within one run the order is textual: an id ending in -10
	 * sorts before one ending in -2.
	 */
	public int compareTo(Plan other) {
		return planId.compareTo(other.getPlanId());
	}

	public PEEvacuationPlan getTargetEvacuationPlan() {
		return targetEvacuationPlan;
	}

	public List<Set<Operation>> getPrefix() {
		return prefix;
	}

	public Set<Operation> getPrefixSet() {
		// Builds a new set on each call, so changes to it do not reach the plan, unlike the list
		// getPrefix returns.
		return union(prefix);
	}

	public List<Set<Operation>> getSuffix() {
		return suffix;
	}

	public Set<Operation> getSuffixSet() {
		return union(suffix);
	}

	private static Set<Operation> union(List<Set<Operation>> steps) {
		Set<Operation> all = new LinkedHashSet<Operation>();
		for (Set<Operation> step : steps)
			all.addAll(step);
		return all;
	}

	public Set<ParallelPlan> getCorePlans() {
		return Collections.emptySet();
	}

	public boolean isAContainedCorePlan(ParallelPlan candidatePlan) {
		return false;
	}

	/**
	 * Waits until every operation has completed or been cancelled; true when some were cancelled
	 * or found stale.
	 */
	public synchronized boolean waitForAllSteps() throws InterruptedException {
		// An operation counts as ended when it reports itself removed or has been reported through
		// stepCompleted or stepCancelled. wait(1000) releases the monitor so those reports can get
		// in, and it wakes at least once a second to poll isRemoved.
		while (!done.containsAll(operations)) {
			for (Operation op : operations)
				if (op.isRemoved())
					done.add(op);
			if (!done.containsAll(operations))
				wait(1000);
		}
		// Stale operations count as cancelled even when nothing called stepCancelled. A plan with
		// no operations returns at once with the current flag.
		for (Operation op : operations)
			if (op.getStatus() == Operation.OperationStatus.STALE)
				someCancelled = true;
		return someCancelled;
	}

	public synchronized void stepCompleted(Operation completedOp) {
		done.add(completedOp);
		notifyAll();
	}

	public synchronized void stepCancelled(Operation cancelledOp) {
		someCancelled = true;
		done.add(cancelledOp);
		notifyAll();
	}

	/**
	 * Must run before each execution, or completions and cancellations from an earlier run would
	 * count toward this one.
	 */
	public synchronized void planExecutionAboutToStart() {
		done.clear();
		someCancelled = false;
	}

	public Object getPlanOptimizationTask() {
		return associatedTask;
	}

	public void setAssociatedTask(Object task) {
		associatedTask = task;
	}

	@Deprecated
	public List<Operation> getSerializedOperations() {
		// Returns a new list in step order: prefix steps first, then suffix steps.
		return new ArrayList<Operation>(operations);
	}

	public Environment getValidationEnvironment() {
		return validationEnvironment;
	}

	void setValidationEnvironment(Environment env) {
		validationEnvironment = env;
	}

	public void setFullParallelism(boolean fullParallelism) {
		this.fullParallelism = fullParallelism;
	}

	public boolean isFullyParallel() {
		return fullParallelism;
	}

	@Override
	public String toString() {
		return "Plan " + planId + " prefix=" + prefix + " suffix=" + suffix;
	}
}
