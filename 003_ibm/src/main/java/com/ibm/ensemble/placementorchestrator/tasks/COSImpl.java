package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.ConstrainedOperationSet;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.OperationConstraint;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.PlaceVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Maintains the Constrained Operation Set
 * 
 */
public class COSImpl implements ConstrainedOperationSet {

	/**
	 * Used in messages. CLASSNAME is used as a string prefix to all messages in
	 * this class.
	 */
	private static final Class<COSImpl> sCLASS = COSImpl.class;
	private static final String CLASSNAME = sCLASS.getSimpleName() + "@#@";
	private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/**
	 * Contains all plans already added to this object that have operations with
	 * status other than FAILED_* or COMPLETE_OK. This is always the set of the
	 * operations still to be run and it is used to compute the ready set
	 * --although this set includes operations that may be in progress, cannot
	 * be included in the ready set.
	 */
	private final Set<Operation> stillToBeRun;

	/**
	 * Accumulates unsafely failed operations, collected whenever stillToBeRun
	 * is cleaned up. An Operation is inserted in ONLY ONE of the safe or
	 * unsafe Sets, depending upon whether it failed safe or unsafe.
	 */
	private final HashSet<Operation> unsafeOperationsSet;

	/**
	 * Accumulates safely failed operations. See unsafeOperationsSet.
	 */
	private final HashSet<Operation> safeOperationsSet;

	/**
	 * Keeps track of the precedence relationships
	 */
	private final ConcurrentHashMap<Operation, Set<Operation>> constraintMap;

	/**
	 * The operation scheduler associated with this COS.
	 */
	private final OperationScheduler associatedOpScheduler;

	/**
	 * Constructor for a simplest COSImpl, no initially Appendable plan, is
	 * provided.
	 */
	public COSImpl(OperationScheduler operationScheduler) {
		// All four collections start empty; the private constructor instead shares them with
		// another instance, so both then see the same pending operations, failures and
		// constraints.
		stillToBeRun = new HashSet<Operation>();
		unsafeOperationsSet = new HashSet<Operation>();
		safeOperationsSet = new HashSet<Operation>();
		constraintMap = new ConcurrentHashMap<Operation, Set<Operation>>();
		associatedOpScheduler = operationScheduler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.avsm.planning.iface.ConstrainedOperationSet#appendAPlan(com.ibm.avsm.planning.iface.ParallelPlan)
	 * 
	 * This method will cause a sanity check to be performed on all operations
	 * and will build the precedence relationships in the constraintMap.
	 */
	@Override
	public synchronized void appendAPlan(ParallelPlan anotherPlan) {
		final String METHOD = CLASSNAME + ".appendAPlan ";
		sLOGGER.info(METHOD + " anotherPlan=" + anotherPlan);

		/*
		 * Build and add the external constraints based on the current COS
		 * content
		 */
		buildExternalConstraints(anotherPlan);

		// External constraints are built before the plan's operations enter stillToBeRun, so they
		// link the new operations only to operations appended earlier, never to each other.
		stillToBeRun.addAll(anotherPlan.getOperations());

		// No preceding cut is given, so the plan's first non-empty stage gets no dependency from
		// this call; entries already made by buildExternalConstraints are extended in place by
		// constrainTwoSets, not replaced.
		buildInternalConstraints(anotherPlan, null);
	}

	/**
	 * Constructor that shares the main data structures of the upperObject and
	 * then appends the given plan to them.
	 * 
	 * @param thePlan
	 *            the plan appended
	 * @param upperObject
	 *            the COS being appended to
	 */
	private COSImpl(ParallelPlan thePlan, COSImpl upperObject) {
		/*
		 * Keep references to the main data structures of upper object to give
		 * them precedence
		 */
		this.constraintMap = upperObject.constraintMap;
		// These are shared references, not copies, so appending through this instance also changes
		// the state seen by upperObject.
		this.stillToBeRun = upperObject.stillToBeRun;
		this.associatedOpScheduler = upperObject.associatedOpScheduler;

		this.unsafeOperationsSet = upperObject.unsafeOperationsSet;
		this.safeOperationsSet = upperObject.safeOperationsSet;

		/* Append the second plan to this object */
		appendAPlan(thePlan);
	}

	/**
	 * Calls refresh() to evaluate all operations still to be run. Does not compute the newly failed operations, therefore, newly failed operations
	 * might be computed twice but it keeps the interface simple.
	 * 
	 * @return the ready {@link Set}.
	 */
	@Override
	public synchronized Set<Operation> computeNewReadySet(boolean reoptimize) {
		String METHOD = CLASSNAME + ".computeReadySet Thread= "
				+ Thread.currentThread().getName();

		// Pruning first lets operations that finished since the last call release their
		// dependents; the refresh is repeated after reoptimize so the ready set reflects the state
		// after it.
		refresh();
		if (reoptimize) {
			reoptimize();
			refresh();
		}

		/*
		 * stillToBeRun shows what operations ought to be considered while
		 * computing the ready set.
		 */
		Set<Operation> readySet = new HashSet<Operation>(stillToBeRun);
		sLOGGER.info(METHOD + " readySet init as stillToBeRun = "
				+ SetUtil.stringify(readySet, " & "));

		/*
		 * Eliminate from the ready set any job that is still associated with a
		 * constraint
		 */
		sLOGGER.info(METHOD
				+ " to be removed from readySet: constraintMap.keySet() = "
				+ SetUtil.stringify(constraintMap.keySet(), " & "));
		// An operation keeps a map entry only while it waits on something, since refresh drops
		// entries whose prerequisite set became empty.
		readySet.removeAll(constraintMap.keySet());

		/*
		 * Make sure that only TO_BE_RUN jobs are allowed in the readySet,
		 * Loading up a temporary Set to avoid ConcurrentModfication, these
		 * can occur if an external thread updates the status of a job after
		 * refresh() is invoked.
		 */
		Set<Operation> tmpToRemoveSet = new HashSet<Operation>();
		// Only TO_BE_RUN survives: IN_PROGRESS and IMMEDIATE_RUN operations stay in stillToBeRun
		// until they end but must not be handed out again. Example: A TO_BE_RUN, B IN_PROGRESS, C
		// TO_BE_RUN with entry C->{A} gives {A}.
		OPERATION_LOOP: for (Operation nextOp : readySet) {
			if (nextOp.getStatus().equals(Operation.OperationStatus.TO_BE_RUN)) {
				continue OPERATION_LOOP;
			}
			tmpToRemoveSet.add(nextOp);
		}

		/* Remove the non-TO_BE_RUN jobs from readySet */
		readySet.removeAll(tmpToRemoveSet);

		sLOGGER.info(METHOD + " ready set returns = " + readySet.size()
				+ " operations: at " + System.currentTimeMillis() + "\n"
				+ SetUtil.stringify(readySet, " & "));

		// A new set each call; changing it does not affect stillToBeRun.
		return readySet;

	}

	/**
	 * Placeholder for the optimization logic. It needs to compute new
	 * optimization plans and ensure that new evacuation plans are NOT
	 * introduced. When done, the constraint map will be refreshed.
	 * 
	 */
	private void reoptimize() {
		/* FIXME: add logic or delegate to COS plan aggregation routines */
		return;
	}

	/**
	 * Drops finished operations from stillToBeRun and from the constraint map.
	 */
	private synchronized void refresh() {
		String METHOD = CLASSNAME + ".refresh ";
		sLOGGER.info(METHOD);
		// Order matters: the operations just pruned from stillToBeRun are exactly what gets
		// stripped from every prerequisite set.
		Set<Operation> removedSet = refreshStillToBeRun();
		refreshConstraintMap(removedSet);
	}

	/**
	 * Refreshes the constraint map. Clears up completed / failed ops from the
	 * associated sets, move ops labeled as TO_BE_RUN to readySet, and remove
	 * them from the associated sets
	 * 
	 * @param removedSet
	 *            the set of the operations that have completed successfully or
	 *            failed and cannot be run anymore, which are removed from the
	 *            constraint map here if found in any dependency
	 */
	private synchronized void refreshConstraintMap(Set<Operation> removedSet) {
		final String METHOD = "refreshConstraintMap";
		/*
		 * Iterate through constraintMap and clean up the dependencies
		 */
		for (Operation nextOp : constraintMap.keySet()) {
			/*
			 * Clean up job-to-be-run lists by removing jobs with failed* or
			 * complete_ok status
			 */
			Set<Operation> associatedSet = constraintMap.get(nextOp);
			// Removing entries while iterating the ConcurrentHashMap key set does not throw
			// ConcurrentModificationException; the iteration is weakly consistent.
			if (associatedSet != null) {
				// Prerequisites that ended in any way, including FAILED_*, STALE or CANCELLED,
				// count as satisfied from here on.
				boolean modified = associatedSet.removeAll(removedSet);

				/*
				 * If operation nextOp is still TO_BE_RUN, no additional checks
				 * should be needed, its removal from the map suffices, however
				 * an extra check is done (all operations still to be run should
				 * be in the removalSet, returned by the previous call). If not
				 * to be run, and no dependency exists, remove from constraint
				 * map.
				 */
				if (!nextOp.getStatus().equals(Operation.OperationStatus.TO_BE_RUN)
						|| (associatedSet == null)
						|| (associatedSet.size() == 0)) {
					// Either retires an operation no longer waiting or releases one with no
					// prerequisites left; e.g. X->{A} with A COMPLETE_OK becomes X->{} and the
					// entry goes, so X can be ready.
					removeFromConstraintMap(nextOp, METHOD);
				} else if (modified) {
					// Re-puts the same set object that was already shrunk in place, so this only
					// logs the change.
					addToConstraintMap(nextOp, associatedSet, METHOD + "#1");
				}
			} else {
				// A ConcurrentHashMap holds no null values, so get returns null only if the key
				// was removed after the iterator saw it; removing again does nothing.
				removeFromConstraintMap(nextOp, METHOD + "#2");
			}
		}
	}

	/**
	 * Restores the stillToBeRun
	 * 
	 * @return a set of the operations that were removed from stillToBeRun set
	 *         and thus should be also removed from all the existing
	 *         dependencies, if found there
	 */
	private synchronized Set<Operation> refreshStillToBeRun() {
		String METHOD = CLASSNAME + ".refreshStillToBeRun "
				+ Thread.currentThread().getName();
		/*
		 * Load up a temporary Set and do a total removal from stillToBeRun at
		 * the end, to avoid concurrent modifications exceptions
		 */
		Set<Operation> tmpRemoveSet = new HashSet<Operation>();
		// iterate through stillToBeRun
		OPERATION_LOOP: for (Operation nextOp : stillToBeRun) {

			// Status is read once so the switch works on one value even if another thread updates
			// it meanwhile.
			Operation.OperationStatus status = nextOp.getStatus();
			sLOGGER.info(METHOD + " nextOp status=" + status + " nextOp="
					+ nextOp);

			// Each failed operation goes into exactly one failure set; COMPLETE_OK, STALE and
			// CANCELLED are only dropped; every other status stays pending.
			switch (status) {
			case FAILED_UNSAFE:
				unsafeOperationsSet.add(nextOp);
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			case FAILED_SAFE:
				safeOperationsSet.add(nextOp);
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			case COMPLETE_OK:
			case STALE:
			case CANCELLED:
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			default:
				continue OPERATION_LOOP;
			}
			// end of switch statements
		}
		// remove the completed / failed jobs from the still to be run list
		sLOGGER.info(METHOD + " tmpRemoveSet = "
				+ SetUtil.stringify(tmpRemoveSet, " | "));
		// Removing after the loop avoids ConcurrentModificationException on the HashSet being
		// iterated.
		stillToBeRun.removeAll(tmpRemoveSet);
		return tmpRemoveSet;
	}

	/**
	 * Processes the given list of plans with respect to the given prefix set
	 * 
	 * @param corePlans
	 *            a Set holding the plans to process
	 * @param endPrefixSet
	 *            the set of operations that need to be used as a prefix (leave
	 *            empty to use just core plans in the list)
	 * @return the union of the ending cuts of the core plans, or endPrefixSet
	 *         if that union is empty
	 */
	private Set<Operation> processCores(Set<ParallelPlan> corePlans,
			Set<Operation> endPrefixSet) {
		/*
		 * If cores exist, use them as master <code>Schedule</code>s
		 */
		Set<Operation> lastCoreCut = new HashSet<Operation>();
		// Every core plan starts after the same endPrefixSet, so core plans run in parallel with
		// each other and their end cuts are merged.
		for (ParallelPlan nextPlan : corePlans) {
			Set<Operation> endPlanCut = buildInternalConstraints(nextPlan,
					endPrefixSet);
			lastCoreCut.addAll(endPlanCut);
		}
		// If no core plan yields an end cut, the prefix cut carries through so suffix sets still
		// follow the prefix. Example: prefix end {P}, cores ending {C1} and {C2} give {C1,C2}; no
		// cores give {P}.
		if (lastCoreCut.size() == 0) {
			lastCoreCut = endPrefixSet;
		}
		return lastCoreCut;
	}

	/**
	 * Processes a list of operation sets, making each non-empty set depend on
	 * the previous non-empty one (the first on precedingCut).
	 * 
	 * @param theList
	 *            the sets to be chained
	 * @param precedingCut
	 *            the operations the first non-empty set has to run after
	 * @param reason
	 *            the reason of the constraints
	 * 
	 * @return the last processed cut of operations **/
	private Set<Operation> processListOfSets(List<Set<Operation>> theList,
			Set<Operation> precedingCut, OperationConstraint.ConstraintReason reason) {
		if (theList == null || theList.size() == 0) {
			return precedingCut;
		}
		/* latestPrecedingCut keeps track of last "precedingCut" */
		Set<Operation> latestPrecedingCut = precedingCut;

		/* Process input plans and link-up constraints */
		for (Set<Operation> nextSet : theList) {
			// Empty sets are skipped without breaking the chain: for [{A},{},{B}] B depends on A.
			if (nextSet.size() > 0) {
				/*
				 * build a constraint between latestPrecedingCut and the
				 * currently examined next plan
				 */
				if (latestPrecedingCut != null
						&& latestPrecedingCut.size() > 0) {
					// With a null or empty precedingCut the first non-empty set gets no constraint
					// and only starts the chain.
					constrainTwoSets(latestPrecedingCut, nextSet, reason);
				}
				/* Set the most recent plan as the latest preceding cut */
				latestPrecedingCut = nextSet;
			}
		}
		// This may be a set object of the plan itself; constrainTwoSets copies it before storing a
		// new entry.
		return latestPrecedingCut;
	}

	/**
	 * Adds constraints to Operations in laterSet, making them dependent to
	 * Operations in priorSet. If priorSet or laterSet are null or empty, then
	 * no constraint is added.
	 * 
	 * @param priorSet
	 *            the Set containing the Operations to be run first.
	 * @param laterSet
	 *            the Set containing the Operations to be run last.
	 * @param reason
	 *            user-supplied constraint comment
	 */
	private synchronized void constrainTwoSets(Set<Operation> priorSet,
			Set<Operation> laterSet, OperationConstraint.ConstraintReason reason) {
		final String METHOD = "constrainTwoSets";
		/*
		 * Two major steps: 1. verify input parameters, if either null or
		 * empty, return. 2. make every op of laterSet depend on priorSet
		 */
		if ((priorSet != null) && (priorSet.size() != 0)) {
			if ((laterSet == null) || (laterSet.size() == 0)) {
				sLOGGER.info(METHOD + " no constraint to be added, laterSet is null or empty!");
				return;
			}
		} else {
			sLOGGER.info(METHOD + " no constraint to be added, priorSet is null or empty!");
			return;
		}

		/* Make precedingSet preceed nextPlan ops*/
		sLOGGER.info(METHOD + " constraint will be added for priorSet "
				+ SetUtil.stringify(priorSet, "|") + " and for laterSet="
				+ SetUtil.stringify(laterSet, "+"));
		// Every op of laterSet waits on every op of priorSet, e.g. {A,B} before {C,D} gives
		// C->{A,B} and D->{A,B}.
		for (Operation nextLaterOp : laterSet) {
			// Build Or update the map entry for this "nextLaterOp"
			Set<Operation> precedingSet = constraintMap.get(nextLaterOp);

			// An existing set is extended in place, so prerequisites added earlier are kept.
			if (precedingSet == null) {
				// no entry exists for this op, create a copy of the
				// preceding cut set as it needs to be extended & returned
				precedingSet = new HashSet<Operation>(priorSet);
			}
			// Updating cut set to include all the ops in the prevCut
			precedingSet.addAll(priorSet);
			// Insert new entry in the map or update existing one
			addToConstraintMap(nextLaterOp, precedingSet, METHOD + "#0");
		}
		return;
	}

	/**
	 * Builds internal plan constraints.
	 * 
	 * @param thePlan
	 *            the plan being evaluated
	 * @param initialDependingSet
	 *            a Set of operations that need to depend on prefix ops in the
	 *            plan. If chaining plans together, supply the previous plans
	 *            cut here.
	 * @return a Set of operations in the ending cut of this plan.
	 */
	private Set<Operation> buildInternalConstraints(ParallelPlan thePlan,
			Set<Operation> initialDependingSet) {

		/* Forcing initialDependingSet to be non-null makes the logic simpler */
		if (initialDependingSet == null) {
			initialDependingSet = new HashSet<Operation>();
		}

		// Process Prefix ops
		Set<Operation> endPrefixCut = processListOfSets(thePlan.getPrefix(),
				initialDependingSet, OperationConstraint.ConstraintReason.PREFIX_SET_ORDERING);

		// Process Core-Plans; if none add a cut, the prefix cut carries over
		Set<Operation> endCoresCut = processCores(thePlan.getCorePlans(),
				endPrefixCut);

		// Process Suffix Set Ops
		Set<Operation> endSet = processListOfSets(thePlan.getSuffix(),
				endCoresCut, OperationConstraint.ConstraintReason.SUFFIX_SET_ORDERING);

		return endSet;
	}

	/**
	 * Constructs the per op constraints between the ops in the core plans and
	 * the ops still to be run as per the COS object.
	 * 
	 * @param addedPlan
	 *            the plan being appended; no constraint is added if it is
	 *            fully parallel
	 */
	private void buildExternalConstraints(ParallelPlan addedPlan) {
		final String METHOD = "buildExternalConstraints";
		Set<Operation> opSet = addedPlan.getOperations();

		// A fully parallel plan gets no links to pending operations at all.
		if (addedPlan.isFullyParallel()) {
			sLOGGER.info(METHOD
					+ " no external constraint added since plan is fully parallel!");
			return;
		}

		// Group the still to be run non-Place ops by their current host
		HashMap<PhysicalEntityID, Set<Operation>> nonCreatorsMap = findNonCreatorsEnablers(stillToBeRun);

		/*
		 * Iterate through ops of the plan being examined and build
		 * relationships based on op Status
		 */
		OPERATION_LOOP: for (Operation theOp : opSet) {
			// just TO_BE_RUN operations have construsive dependencies
			switch (theOp.getStatus()) {
			// Appended operations must not have started: any of these statuses aborts the append
			// with a RuntimeException, and none of the plan's operations enter stillToBeRun.
			case FAILED_UNSAFE:
			case FAILED_SAFE:
			case COMPLETE_OK:
			case IN_PROGRESS:
			case IMMEDIATE_RUN:
				throw new RuntimeException(
						METHOD
								+ " theOp has an invalid status at this stage, theOp="
								+ theOp);
			case STALE: // fall through
			case CANCELLED:
				// nothing to do if canceled or stale
				continue OPERATION_LOOP;
			case TO_BE_RUN:
				break;
			default:
				throw new RuntimeException(METHOD
						+ "Unexpected Operation status " + theOp);
			}

			/*
			 * Find And concatenate Re-moves / Un-places relationships with
			 * present placement and/or with prior create or relocates, if such
			 * exist.
			 */
			Set<Operation> createOps;
			// A create has no create or relocate of its own VE to wait for.
			if (theOp instanceof CreateVEOperation) {
				createOps = null;
			} else {
				// Enablers are pending creates of this VE and pending relocates moving it onto the
				// op's current host.
				VirtualEntityID vePeId = (VirtualEntityID) theOp.getParam(
						ParamNames.VEID_PARAM).getValue();
				createOps = findSourceEnablers(vePeId, theOp.getCurrentHost(),
						stillToBeRun);
			}

			// An unplace waits only on those enablers; with none, no entry is added.
			// addToConstraintMap replaces any entry the op already had.
			if (theOp instanceof UnplaceVEOperation) {
				// Make sure that UNPLACE ops follow the creates and reloates
				// still to be run explicitly
				addToConstraintMap(theOp, createOps, METHOD + "#0");
				continue OPERATION_LOOP;
			}
			// An un-encapsulate gets no external constraint.
			if (theOp instanceof UnEncapsulateVEOperation) {
				continue OPERATION_LOOP;
			}

			// Create and add a new Set to hold the prereq set
			// Locate requires create or move it and concatenate if exists
			PhysicalEntityID targetPeId = (PhysicalEntityID) theOp.getParam(ParamNames.TRG_PE_PARAM).getValue();
			// Other operations wait on pending non-Place operations currently on their target host
			// plus the VE's enablers; e.g. relocating V to H while another pending op is on H
			// makes the relocate wait for it.
			Set<Operation> prereqSet = new HashSet<Operation>();
			if (nonCreatorsMap.get(targetPeId) != null) {
				prereqSet.addAll(nonCreatorsMap.get(targetPeId));
			}

			if ((createOps != null) && (createOps.size() > 0)) {
				prereqSet.addAll(createOps);
			}
			if (prereqSet.size() > 0) {
				addToConstraintMap(theOp, prereqSet, METHOD + "#1");
			}
			continue OPERATION_LOOP;
		}

		return;
	}

	/**
	 * Puts theOp with its prerequisite set in the constraintMap, replacing any
	 * previous entry. Nothing is added if prereqSet is null or empty.
	 * 
	 * @param theOp
	 * @param prereqSet
	 * @param METHOD
	 */
	private void addToConstraintMap(Operation theOp, Set<Operation> prereqSet,
			String METHOD) {

		if (prereqSet == null || prereqSet.size() <= 0) {
			sLOGGER.info(METHOD + " adding to constraintMap key: " + theOp
					+ "\n prereqSet is either null or emptly!");
			return;
		}

		/* Add the new dependency to the constraint map */
		sLOGGER.info(METHOD + " adding to constraintMap key: " + theOp
				+ "\n associateSet=" + SetUtil.stringify(prereqSet, "//###"));
		// The given set object itself is stored, not a copy, so later changes to it show in the
		// map.
		Set<Operation> previousSet = constraintMap
				.put(theOp, prereqSet);
		// Log the replaced set, if any
		sLOGGER.info(METHOD
				+ " previous set was "
				+ ((previousSet == null) ? "null" : SetUtil.stringify(
						previousSet, "&&###")));
	}

	/**
	 * Removes the op's entry, so a TO_BE_RUN op becomes eligible for the ready set; removing an
	 * absent key does nothing.
	 */
	private void removeFromConstraintMap(Operation nextOp,
			String METHOD) {
		sLOGGER.info(METHOD + " removing from constraintMap: " + nextOp);
		/*
		 * Remove operation from constraint map; this may be called from a
		 * loop that iterates over the constraintMap, which the
		 * ConcurrentHashMap tolerates
		 */
		constraintMap.remove(nextOp);
	}

	/**
	 * Groups the pending operations that are not Place operations by their
	 * current host.
	 * 
	 * @param stillSet
	 *            the Set of all operations still to be run
	 * @return a HashMap mapping current host Physical Ids to the pending
	 *         non-Place operations on that host
	 */
	private HashMap<PhysicalEntityID, Set<Operation>> findNonCreatorsEnablers(
			Set<Operation> stillSet) {
		final String METHOD = "findNonCreatorsEnablers";
		HashMap<PhysicalEntityID, Set<Operation>> nonCreatorsMap = new HashMap<PhysicalEntityID, Set<Operation>>();
		// scan stilltoRun operations for pending non-Place operations
		OPERATION_LOOP: for (Operation stillOp : stillSet) {

			/*
			 * based on status, skip, collect or throw
			 */
			switch (stillOp.getStatus()) {
			case FAILED_UNSAFE: // fall through
			case FAILED_SAFE: // fall through
			case COMPLETE_OK: // fall through
			case STALE: // fall through
			case CANCELLED:
				continue OPERATION_LOOP;
			// Operations already running still count, since they have not finished.
			case TO_BE_RUN: // fall through
			case IN_PROGRESS: // fall through
			case IMMEDIATE_RUN:
				if (stillOp instanceof PlaceVEOperation) {
					/* Place operations are handled with createOps */
					continue OPERATION_LOOP;
				}
				break;
			default:
				throw new RuntimeException(METHOD
						+ " Unexpected Operation status " + stillOp);
			}
			// Place system unaffiliated ops as "resources"
			PhysicalEntityID sourcePeId = stillOp.getCurrentHost();
			// Groups by current host; a host with no qualifying operation has no key.
			if (nonCreatorsMap.get(sourcePeId) == null) {
				// no op exists yet for this host
				Set<Operation> newSet = new HashSet<Operation>();
				newSet.add(stillOp);
				nonCreatorsMap.put(sourcePeId, newSet);
			} else {
				// an op already exists for this host, add current Op
				Set<Operation> existingSet = nonCreatorsMap.get(sourcePeId);
				existingSet.add(stillOp);
			}
		}
		return nonCreatorsMap;
	}

	/**
	 * Locates the ops that enable placement of a VE on a given source host.
	 * 
	 * @param veId
	 *            the VEID of a migrated VE
	 * @param peId
	 *            the PEID of the source host
	 * @param opSet
	 *            the Set of all Ops that are still to be run
	 * @return a Set with the pending create ops of the VE and the pending
	 *         relocate ops moving the VE to the source host
	 */
	private Set<Operation> findSourceEnablers(VirtualEntityID veId,
			PhysicalEntityID peId, Set<Operation> opSet) {
		final String METHOD = "findSourceEnablers";
		Set<Operation> enablers = new HashSet<Operation>();
		OPERATION_LOOP: for (Operation theOp : opSet) {
			// based on status, skip, examine or throw
			switch (theOp.getStatus()) {
			case FAILED_UNSAFE: // fall through
			case FAILED_SAFE: // fall through
			case COMPLETE_OK: // fall through
			case STALE: // fall through
			case CANCELLED:
				continue OPERATION_LOOP;
			case TO_BE_RUN: // fall through
			case IN_PROGRESS: // fall through
			case IMMEDIATE_RUN:
				break; // case continues
			default:
				throw new RuntimeException(METHOD
						+ "Unexpected Operation status " + theOp);
			}
			// CreateVM operation constraints
			if (theOp instanceof CreateVEOperation) {
				Object theOpVMId = theOp.getParam(
						ParamNames.VEID_PARAM).getValue();
				if (theOpVMId.equals(veId)) {
					// found a corresponding create operation, add it to the set
					enablers.add(theOp);
				}
				continue OPERATION_LOOP;
			}

			// Relocates match only when they move this VE onto peId, the host the op currently
			// expects it on.
			if (theOp instanceof RelocateVEOperation) {
				// only the VEID and the target (source) host are compared
				Object theOpVMId = theOp.getParam(
						ParamNames.VEID_PARAM).getValue();
				if (theOpVMId.equals(veId)) {
					Object targetPeId = theOp.getParam(ParamNames.TRG_PE_PARAM).getValue();
					if (targetPeId.equals(peId)) {
						enablers.add(theOp);
					}
				}
				continue OPERATION_LOOP;
			}
		}
		return enablers;
	}

	/**
	 * Read-only view backed by the live map: later changes show through it, and the prerequisite
	 * sets inside it can still be modified.
	 */
	public synchronized Map<Operation, Set<Operation>> getConstraintMap() {
		return Collections.unmodifiableMap(constraintMap);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.avsm.planning.iface.ConstrainedOperationSet#getOperationsWithStatus(com.ibm.avsm.planning.iface.Operation.OperationStatus[])
	 */
	@Override
	public synchronized Set<Operation> getOperationsWithStatus(
			Operation.OperationStatus ... targetStatuses) {
		Set<Operation> targetSet = new HashSet<Operation>();
		int statusesLength = targetStatuses.length;
		if (targetStatuses == null || statusesLength == 0) {
			return targetSet;
		}
		// Only stillToBeRun is searched, so an operation already pruned by a refresh is not found
		// even if its status matches; listing a status twice adds nothing twice.
		for (Operation nextOp : stillToBeRun) {
			for (int index = 0; index < statusesLength; index++) {
				if (nextOp.getStatus() == targetStatuses[index]) {
					targetSet.add(nextOp);
				}
			}
		}
		return targetSet;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.avsm.planning.iface.ConstrainedOperationSet#getAllOperations()
	 */
	@Override
	public synchronized Set<Operation> getAllOperations() {
		String METHOD = CLASSNAME + ".getAllOperations "
				+ Thread.currentThread().getName();
		Set<Operation> returnSet = new HashSet<Operation>();
		/*
		 * Load up a temporary Set and do a total removal from stillToBeRun at
		 * the end, to avoid concurrent modifications exceptions
		 */
		Set<Operation> tmpRemoveSet = new HashSet<Operation>();
		// iterate through stillToBeRun
		OPERATION_LOOP: for (Operation nextOp : stillToBeRun) {

			// Same pruning as refreshStillToBeRun; constraintMap is cleaned after the loop.
			Operation.OperationStatus status = nextOp.getStatus();
			sLOGGER.info(METHOD + " nextOp status=" + status + " nextOp="
					+ nextOp);

			switch (status) {
			case FAILED_UNSAFE:
				unsafeOperationsSet.add(nextOp);
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			case FAILED_SAFE:
				safeOperationsSet.add(nextOp);
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			case COMPLETE_OK:
			case STALE:
			case CANCELLED:
				tmpRemoveSet.add(nextOp);
				continue OPERATION_LOOP;
			case TO_BE_RUN:
			case IN_PROGRESS:
			case IMMEDIATE_RUN:
				returnSet.add(nextOp);
				continue OPERATION_LOOP;

				// end of switch statements
			default:
				throw new RuntimeException(" Unkwown Operation status "
						+ status + " for " + nextOp);
			}
		}
		// remove the completed / failed jobs from the still to be run list
		sLOGGER.info(METHOD + " tmpRemoveSet = "
				+ SetUtil.stringify(tmpRemoveSet, " | "));
		stillToBeRun.removeAll(tmpRemoveSet);
		refreshConstraintMap(tmpRemoveSet);
		// add to returnSet the Safely & Un-Safely failed operations
		returnSet.addAll(safeOperationsSet);
		// Failed operations are still reported after leaving stillToBeRun; COMPLETE_OK, STALE and
		// CANCELLED ones are not.
		returnSet.addAll(unsafeOperationsSet);

		sLOGGER.info(METHOD + " returnSet = "
				+ SetUtil.stringify(returnSet, " | "));
		return returnSet;
	}

}
