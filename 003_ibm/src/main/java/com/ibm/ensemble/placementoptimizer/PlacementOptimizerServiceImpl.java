/*
 * Turns each orchestrator request into a context, an optional fixed target and the sets of VEs,
 * hosts and moves involved, then passes them to compute. The requests are deploy, optimise, check
 * compliance, remove, evacuate hosts or VEs, urgent evacuation and targeted relocation. compute
 * gathers advice on a shared thread pool, gets a target from a newly created placement adapter
 * unless one was fixed, then plans, validates and reserves. validateComputePlan and
 * cancelPlanReservations later release those reservations. The planner and reservation service are
 * built once per instance and shared by every call, so reservations recorded by one computation
 * are projected into the environment of the next.
 */
package com.ibm.ensemble.placementoptimizer;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.iface.Planner;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.context.CancelPlanReservationContext;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.HostEvacuationContext;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.context.TargetedRelocationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.context.VsEvacuationContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlannerException;
import com.ibm.ensemble.common.exceptions.StaleNonReservingPlanException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.placementoptimizer.pubint.IPlacementOptimizerService;
import com.ibm.ensemble.common.resourcereservation.pubint.IResourceReservationService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.hcup.util.AbstractFactory;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.util.EnvUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Logger;

/**
 * Computes plans for the orchestrator. Each computation reads the ensemble from the data model,
 * projects the reserved resources of plans not yet run, asks the registered advisors for advice,
 * has the configured placement adapter compute a target placement, has the planner turn the move
 * to it into operations, validates the target against the advice and reserves the plan's
 * resources. The adapter, planner and reservation manager are the classes the service
 * configuration names, else the defaults of VsiDefaults.
 */
public class PlacementOptimizerServiceImpl implements IPlacementOptimizerService {

	static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/** The property giving how many advisors are asked at once. */
	private static final String ADVISOR_THREADS_PROP = "vsi.placementoptimizer.advisor.max.worker.threads";

	/**
	 * Built once, with the service, from the class the configuration names under the planner
	 * property or else the default. A bad class name makes the service's own construction fail
	 * with the RuntimeException thrown by create.
	 */
	private final Planner planner = create(VSI_PLACEMENTOPTIMIZER_PLANNER_PROP, VsiDefaults.getDefaultPlannerName());
	/**
	 * The same instance records reservations in compute, projects them in currentEnvironment and
	 * drops them in validateComputePlan and cancelPlanReservations, so all computations of this
	 * service share its state.
	 */
	private final IResourceReservationService reservations = create(VSI_RESOURCE_RESERVATION_PROP,
			VsiDefaults.getDefaultResourceReserverName());

	/**
	 * Reads the class name from the service configuration, falling back to the default, trims
	 * surrounding spaces and has AbstractFactory build it. The cast is unchecked, so a class of
	 * the wrong type fails with ClassCastException where the result is assigned, not here. Any
	 * failure inside creation is rethrown unchecked, naming both the class and the property.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T create(String property, String defaultClassName) {
		String className = Configuration.getInstance().getServiceConfigProperties().getProperty(property, defaultClassName);
		try {
			return (T) AbstractFactory.createObject(className.trim());
		} catch (Exception e) {
			throw new RuntimeException("Could not create " + className + " named by " + property, e);
		}
	}

	/**
	 * Pool used by collectAdvice, sized by the advisor-threads property, or 4 when it is unset.
	 * The value is trimmed and parsed, so a non-numeric value fails construction with
	 * NumberFormatException. Its threads are daemon threads named placement-advisor, so an idle
	 * pool does not keep the JVM running.
	 */
	private final ExecutorService advisorPool = Executors.newFixedThreadPool(Integer.parseInt(Configuration
			.getInstance().getServiceConfigProperties().getProperty(ADVISOR_THREADS_PROP, "4").trim()), r -> {
				Thread t = new Thread(r, "placement-advisor");
				t.setDaemon(true);
				return t;
			});

	/**
	 * Looked up on each call rather than kept in a field.
	 */
	private static ValidationEngine validationEngine() {
		return ServicesFactory.getValidationEngine();
	}

	/** The ensemble as the data model has it, with the reserved resources of pending plans taken. */
	private ProjectableEnvironment currentEnvironment(IJobContext ctxt, Context context)
			throws PlacementServiceException, InvalidEnsembleIdException, DataModelException {
		// A null ensemble is rejected here, so projectReservations always gets one. The context
		// passed along may be null, as in getRemovalPlan and the single-host urgent evacuation,
		// which read the environment before they can build their own context.
		String ensembleId = JobUtilities.extractEnsembleId(ctxt, true);
		EnsembleInfo ensemble = ServicesFactory.getDataModelService().getEnsembleInfo(ctxt, ensembleId, true);
		if (ensemble == null)
			throw new InvalidEnsembleIdException("No ensemble " + ensembleId);
		return reservations.projectReservations(ctxt, context, ensemble);
	}

	/**
	 * The advice of every applicable registered advisor for the computation, the advisors asked
	 * in parallel, each through its invocation wrapper, which calls the advice method the
	 * context's kind selects.
	 */
	private AdviceRepository collectAdvice(IJobContext ctxt, Context context, Environment env,
			Set<VirtualEntityID> ves, Set<PhysicalEntityID> pes, HashMap<VirtualEntityID, PhysicalEntityID> moves)
			throws AdvisorException {
		// Only advisors that report IS_APPLICABLE for this job get a call. When none do, the
		// repository comes back empty and the adapter and validation work without advice.
		List<Callable<Set<AdviceElement>>> calls = new ArrayList<Callable<Set<AdviceElement>>>();
		for (RegisteredAdvisor advisor : ServicesFactory.getAllRegisteredAdvisors())
			if (advisor.getAdvisorApplicability(ctxt) == RegisteredDomainApplicability.IS_APPLICABLE)
				calls.add(advisor.getAdvisorInvocationWrapper(context, ctxt, env, ves, pes, moves));
		SAAdviceRepository ar = new SAAdviceRepository();
		try {
			// invokeAll blocks until every call has ended and returns the futures in the order the
			// calls were added, so advice is installed in registration order. A null result is
			// skipped. The first failed future met ends the loop: its cause is rethrown as is when
			// it already is an AdvisorException, else wrapped, and advice gathered so far is lost
			// with the repository.
			for (Future<Set<AdviceElement>> f : advisorPool.invokeAll(calls)) {
				Set<AdviceElement> aes = f.get();
				if (aes != null)
					ar.installAll(aes);
			}
		} catch (ExecutionException e) {
			throw e.getCause() instanceof AdvisorException ? (AdvisorException) e.getCause() : new AdvisorException(e.getCause());
		} catch (InterruptedException e) {
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// for callers further up to see.
			Thread.currentThread().interrupt();
			throw new AdvisorException(e);
		}
		return ar;
	}

	/**
	 * Asks the advisors, places with the adapter (or keeps the target given, to check compliance
	 * or relocations asked for), plans the move, validates the target and reserves the plan, in
	 * computation phase one and, when the validation fails in a way that calls for it, again in
	 * phase two. A target that breaks required advice, or any advice when the target was given, is
	 * thrown with the plan in an InvalidPlacementException.
	 */
	private Plan compute(IJobContext ctxt, SimpleReference<PEEvacuationPlan> out, Context context, Environment env,
			Set<VirtualEntityID> ves, Set<PhysicalEntityID> pes, HashMap<VirtualEntityID, PhysicalEntityID> moves,
			ResilientPlacement fixedTarget, Set<VirtualEntityID> evacVEs, Set<IPlacementService.OptimizationGoal> goals)
			throws InvalidPlacementException, PlacementServiceException, AdvisorException {
		// Every computation starts in phase one. The loop below makes a second pass, in phase two,
		// only when validation fails and JobUtilities says phase one was not the final phase for
		// that failure.
		JobUtilities.setComputationPhase(ctxt, JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE);
		while (true) {
			// Advice is collected again on each pass, so a second pass works on advice given under
			// phase two.
			AdviceRepository ar = collectAdvice(ctxt, context, env, ves, pes, moves);
			ResilientPlacement target = fixedTarget;
			if (target == null) {
				// A fresh adapter is created on every pass of every computation, unlike the
				// planner and reservation service, so no adapter instance is reused between
				// passes.
				PlacementAdapter adapter = create(VSI_PLACEMENTOPTIMIZER_PLACEMENTADAPTER_PROP,
						VsiDefaults.getDefaultPlacementAdapterName());
				target = (ResilientPlacement) adapter.computePlacement(ctxt, context, ar, env, goals);
			}
			Plan plan;
			try {
				// The planner gets the evacuated VEs, which are null outside evacuations and
				// relocations. Its PlannerException is rewrapped because compute does not declare
				// it.
				plan = planner.computePlan(env, target, ar, evacVEs, context, false);
			} catch (PlannerException e) {
				throw new PlacementServiceException(e);
			}
			// The caller's reference gets the target's evacuation plan before validation, so it is
			// filled even when validation then throws.
			if (out != null)
				out.setTarget(target.getEvacuationPlan());
			try {
				validationEngine().validatePlacement(plan, context, target, target, null, env, ar, true, false, false);
			} catch (InvalidPlacementException ipe) {
				// Leaving the catch without a throw or continue falls through to the reservation
				// below.
				if (!JobUtilities.isFinalPhase(ctxt, context, ipe)) {
					JobUtilities.setComputationPhase(ctxt, JobUtilities.TASK_PHASE.COMPUTATION_PHASE_TWO);
					continue;
				}
				// In the final phase, a target the caller fixed fails on any violation, while an
				// adapter's target fails only when some violation is not soft. For example, an
				// adapter placement that breaks only soft advice falls through and is reserved.
				if (fixedTarget != null || !ipe.softOnly())
					throw ipe;
			}
			// Reservation comes last, after validation passed or was waived, so a thrown placement
			// error leaves nothing reserved by this computation.
			reservations.reserve(ctxt, env, target, plan);
			return plan;
		}
	}

	public Plan getDeploymentPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> output, VSCInfo deployedVSCInfo,
			Set<Operation> operations, Set<IPlacementService.OptimizationGoal> goals, int computationId)
			throws InvalidPlacementException, PlacementServiceException, DataModelException, AdvisorException,
			InvalidEnsembleIdException {
		DeployContext context = new DeployContext(ctxt, deployedVSCInfo, computationId, null);
		// The VSC's VEs are added to the environment read for this computation, where the adapter
		// finds them without hosts. Their ids become the VE set the advisors are asked about.
		ProjectableEnvironment env = currentEnvironment(ctxt, context);
		Set<VirtualEntityID> newVEs = new HashSet<VirtualEntityID>();
		try {
			for (VirtualEntity ve : deployedVSCInfo.getVirtualEntities()) {
				env.getVirtualConfiguration().addVirtualEntity(ve, false);
				newVEs.add((VirtualEntityID) ve.getID());
			}
		} catch (ProjectableEnvironment.ElementAlreadyExistsException e) {
			throw new InvalidEnsembleIdException("Virtual server already in the ensemble: " + e.getMessage());
		}
		// No fixed target is given, so the adapter decides where the new VEs go.
		return compute(ctxt, output, context, env, newVEs, null, null, null, null, goals);
	}

	public Plan getOptimizationPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> out, Set<Operation> ops,
			Set<IPlacementService.OptimizationGoal> goal) throws InvalidPlacementException, PlacementServiceException,
			DataModelException, AdvisorException, InvalidEnsembleIdException {
		OptimizationContext context = new OptimizationContext(ctxt);
		Environment env = currentEnvironment(ctxt, context);
		// No VE, host or move set and no fixed target are given, so the adapter may rearrange the
		// whole ensemble.
		return compute(ctxt, out, context, env, null, null, null, null, null, goal);
	}

	public Plan checkPlacementCompliance(IJobContext ctxt, SimpleReference<PEEvacuationPlan> out, Set<Operation> ops,
			Set<IPlacementService.OptimizationGoal> goal) throws InvalidPlacementException, PlacementServiceException,
			DataModelException, AdvisorException, InvalidEnsembleIdException {
		CheckComplianceContext context = new CheckComplianceContext(ctxt, null);
		Environment env = currentEnvironment(ctxt, context);
		// The placement already in force is passed as the fixed target, so the adapter is never
		// asked. The result rests on validation, and any broken advice throws because the target
		// is fixed.
		return compute(ctxt, out, context, env, null, null, null, env.getPlacement(), null, goal);
	}

	public Plan getRemovalPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> out, String removeVSCId,
			Set<Operation> ops, Set<IPlacementService.OptimizationGoal> goals) throws InvalidPlacementException,
			PlacementServiceException, DataModelException, InvalidEnsembleIdException, AdvisorException {
		// The environment is read with no context, since the RemoveContext needs the VSC looked up
		// in this environment.
		ProjectableEnvironment env = currentEnvironment(ctxt, null);
		VSCInfo vsc = (VSCInfo) env.getVirtualConfiguration().getVEGroup(EnvUtil.stringToVEID(removeVSCId));
		if (vsc == null)
			throw new InvalidEnsembleIdException("No virtual server collection " + removeVSCId);
		RemoveContext context = new RemoveContext(ctxt, null, vsc);
		Set<VirtualEntityID> removed = EnvUtil.VesToVEIDs(vsc.getVirtualEntities());
		// The target starts as a copy of the current placement, and each VSC member that has a
		// placement element is taken out of it. Members with no element are skipped, so they get
		// no operation. With ParallelPlanner, each removed placed VE yields a Remove operation
		// because the context is a RemoveContext.
		SAResilientPlacement target = new SAResilientPlacement(env.getPlacement(), env.getEnvironmentName());
		for (VirtualEntityID ve : removed) {
			PlacementElement pel = target.getVEPlacementElement(ve);
			if (pel != null)
				target.removePlacementElements(java.util.Collections.singleton(pel));
		}
		// The target is fixed, so any advice the removal breaks throws InvalidPlacementException.
		return compute(ctxt, out, context, env, removed, null, null, target, null, goals);
	}

	/**
	 * hostEvacuation is the flag the orchestrator's evacuation task passes in the interface's
	 * freezeMigrations place: when false, the ids are virtual servers, moved off their hosts.
	 */
	public Plan getEvacuationPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> yesno, Set<String> tobeEvacHostIds,
			IPlacementService.MigrationMethod migrationMethod, boolean hostEvacuation, boolean reactive,
			boolean allowInterruptingOngoingMigration, Set<Operation> ops, Set<IPlacementService.OptimizationGoal> goals)
			throws InvalidPlacementException, PlacementServiceException, DataModelException, InvalidEnsembleIdException,
			AdvisorException, InvalidInputSetException {
		// When hostEvacuation is false, the ids are VE ids, and those VEs are both the VEs advised
		// on and the ones evacuated. The context's last argument is true when the job does not
		// allow relocations.
		if (!hostEvacuation) {
			Set<VirtualEntityID> ves = EnvUtil.StringsToVEIDs(tobeEvacHostIds);
			VsEvacuationContext context = new VsEvacuationContext(ctxt, null, ves, migrationMethod, false,
					!JobUtilities.areRelocationsAllowed(ctxt));
			return compute(ctxt, yesno, context, currentEnvironment(ctxt, context), ves, null, null, null, ves, goals);
		}
		// Each host must exist in the ensemble, and the VEs placed on all of them are merged. For
		// example, H1 holding V1 and V2 and H2 holding V3 give the evacuated set {V1, V2, V3},
		// with {H1, H2} passed as the host set.
		Set<PhysicalEntityID> hosts = EnvUtil.StringsToPEIDs(tobeEvacHostIds);
		HostEvacuationContext context = new HostEvacuationContext(ctxt, null, hosts, migrationMethod, false,
				!JobUtilities.areRelocationsAllowed(ctxt));
		Environment env = currentEnvironment(ctxt, context);
		Set<VirtualEntityID> evacVEs = new HashSet<VirtualEntityID>();
		for (PhysicalEntityID host : hosts) {
			if (env.getPhysicalConfiguration().getPE(host) == null)
				throw new InvalidInputSetException("No host " + host + " in the ensemble");
			evacVEs.addAll(EnvUtil.placedVEsOf(env.getPlacement(), host));
		}
		return compute(ctxt, yesno, context, env, evacVEs, hosts, null, null, evacVEs, goals);
	}

	public Plan getUrgentEvacuationPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> yesno,
			Set<String> tobeEvacHostIds, IPlacementService.MigrationMethod migrationMethod, Set<Operation> ops,
			Set<IPlacementService.OptimizationGoal> goals) throws DataModelException, PlacementServiceException,
			InvalidEnsembleIdException, InvalidPlacementException, InvalidInputSetException {
		// The ids here are VE ids, used both as the VE set and as the evacuated set.
		Set<VirtualEntityID> ves = EnvUtil.StringsToVEIDs(tobeEvacHostIds);
		UrgentEvacuationContext context = new UrgentEvacuationContext(ctxt, null, migrationMethod, ves);
		Environment env = currentEnvironment(ctxt, context);
		// This method does not declare AdvisorException, so an advisor failure surfaces as a
		// PlacementServiceException.
		try {
			return compute(ctxt, yesno, context, env, ves, null, null, null, ves, goals);
		} catch (AdvisorException e) {
			throw new PlacementServiceException(e);
		}
	}

	/** The urgent evacuation of the VEs on one host. */
	public Plan getUrgentEvacuationPlan(IJobContext ctxt, SimpleReference<PEEvacuationPlan> yesno,
			String tobeEvacHostId, IPlacementService.MigrationMethod migrationMethod, Set<Operation> ops,
			Set<IPlacementService.OptimizationGoal> goals) throws DataModelException, PlacementServiceException,
			InvalidEnsembleIdException, InvalidPlacementException, InvalidInputSetException {
		// The environment is read without a context only to list the VEs placed on the host. For
		// example, a host holding V1 and V2 gives their two id strings, and a host with no VEs
		// gives an empty set. The delegate turns the strings back into ids and reads the
		// environment again, this time under its urgent-evacuation context.
		Environment env = currentEnvironment(ctxt, null);
		Set<String> ves = new HashSet<String>();
		for (VirtualEntityID ve : EnvUtil.placedVEsOf(env.getPlacement(), EnvUtil.stringToPEID(tobeEvacHostId)))
			ves.add(ve.toString());
		return getUrgentEvacuationPlan(ctxt, yesno, ves, migrationMethod, ops, goals);
	}

	/**
	 * A computed plan about to run: stale if a host or VE it acts on has gone since; otherwise it
	 * runs on the environment as it is now, and no longer needs its reservation.
	 */
	public ParallelPlan validateComputePlan(IJobContext jobContext, Plan plan, Set<Operation> ops,
			boolean applyKeepOpt, boolean applyTempKeepOpt, boolean applyNoGhostPassive)
			throws DataModelException, PlacementServiceException, InvalidEnsembleIdException, StalePlanException {
		// The ensemble is re-read so the plan's coverage checks the plan against the current data
		// model.
		String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
		EnsembleInfo ensemble = ServicesFactory.getDataModelService().getEnsembleInfo(jobContext, ensembleId, true);
		plan.getPlanCoverage().validatePlanEnvironment(jobContext, plan, ensemble, true, true);
		// The reservation is dropped only after the coverage check returns, so a plan that fails
		// the check keeps its reservation.
		reservations.removeReservation(plan);
		// The cast needs a planner that returns ParallelPlan objects, as ParallelPlanner's
		// ParallelPlanImpl is.
		return (ParallelPlan) plan;
	}

	/** The service keeps no state for a job beyond the reservations of its plans, which outlive it. */
	public void afterJobCleanup(IJobContext jobContext) {
	}

	/** Cancels the reservations of the plan computed so far (or of all plans), with an empty plan. */
	public Plan cancelPlanReservations(IJobContext ctxt, SimpleReference<PEEvacuationPlan> out, Set<Operation> ops,
			PlanComputationResult resultSoFar, boolean clientWillEnforceFifoOrderOnNRPlans,
			Set<IPlacementService.OptimizationGoal> goals) throws StaleNonReservingPlanException, PlacementServiceException {
		// The result is either the cancel-all marker, which drops all reservations through the job
		// context, or it carries the one plan whose reservation goes. A plan that holds no
		// reservation is reported as stale.
		boolean all = resultSoFar.isACancelAllReservationResourceMarker();
		Plan computed = resultSoFar.getPlan();
		if (all)
			reservations.removeAllReservations(ctxt);
		else if (!reservations.removeReservation(computed))
			throw new StaleNonReservingPlanException(computed, "The plan holds no reservation");
		try {
			// In either case the caller gets an empty plan whose context records whether all
			// reservations were cancelled and which plan was meant.
			return planner.generateEmptyPlan(new CancelPlanReservationContext(ctxt, null, all, computed));
		} catch (PlannerException e) {
			throw new PlacementServiceException(e);
		}
	}

	/** The plan that moves the VEs to the hosts asked for, validated against the relocation advice. */
	public Plan getRelocationPlan(IJobContext ctx, SimpleReference<PEEvacuationPlan> yesno,
			HashMap<String, String> relocations, IPlacementService.MigrationMethod migrationMethod, Set<Operation> ops,
			Set<IPlacementService.OptimizationGoal> goals) throws InvalidPlacementException, PlacementServiceException,
			DataModelException, InvalidEnsembleIdException, AdvisorException, InvalidInputSetException {
		// Each entry maps a VE id string to a host id string, so {"V1": "H2"} becomes the move V1
		// to H2. Because the input is a map, a VE can be asked to move only once.
		HashMap<VirtualEntityID, PhysicalEntityID> moves = new HashMap<VirtualEntityID, PhysicalEntityID>();
		for (Map.Entry<String, String> m : relocations.entrySet())
			moves.put(EnvUtil.stringToVEID(m.getKey()), EnvUtil.stringToPEID(m.getValue()));
		TargetedRelocationContext context = new TargetedRelocationContext(ctx, null, moves, migrationMethod);
		Environment env = currentEnvironment(ctx, context);
		// The target copies the current placement and gains one element per move, putting the VE
		// on the requested host with the allocation it has now. A VE with no current placement, or
		// a host not in the ensemble, rejects the whole request before any advice is asked.
		SAResilientPlacement target = new SAResilientPlacement(env.getPlacement(), env.getEnvironmentName());
		for (Map.Entry<VirtualEntityID, PhysicalEntityID> m : moves.entrySet()) {
			PlacementElement now = target.getVEPlacementElement(m.getKey());
			if (now == null || env.getPhysicalConfiguration().getPE(m.getValue()) == null)
				throw new InvalidInputSetException("Cannot move " + m.getKey() + " to " + m.getValue());
			target.addPlacementElement(true, new SAPlacementElement(m.getKey(), m.getValue(), now.getAllocation()));
		}
		// The moves go to the advisors, and their keys serve as both the VE set and the evacuated
		// set. The target is fixed, so any broken advice throws.
		return compute(ctx, yesno, context, env, moves.keySet(), null, moves, target, moves.keySet(), goals);
	}
}
