/*
 * Schedules planning operations under per-host concurrency limits. Place and relocate operations
 * are turned into scheduler operations (MOperation) that share one MHost per host id, carry limits
 * from the environment and a cost-based length, and are linked by blocking relations. SchedulerV1
 * then picks which ready ones may start, the picks are mapped back to the original operations, and
 * operations the scheduler does not handle are added back unfiltered. Within a pass,
 * involvedHostsMap is the shared state: it must be reset before createOperation runs, and blocking
 * links must be built before the ready and running sets are translated. The public filterReadySet
 * takes operations that are already translated, and it restores host counters after the scheduler
 * has run.
 */
package com.ibm.ensemble.mobility.filter;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.PlanCoverage;
import com.ibm.avsm.planning.operation.common.iface.OperationNames;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.PlaceVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.mobility.filter.pubint.IMobilityFilterService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.ConcurrencyLimitationType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.mobility.advisor.MobilityCostCalculator;
import com.ibm.ensemble.common.mobility.framework.MHost;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.mobility.framework.MOperation.OpType;
import com.ibm.ensemble.common.mobility.framework.MOperation.UrgencyType;
import com.ibm.ensemble.mobility.pubint.IScheduler;
import com.ibm.ensemble.mobility.schedulers.SchedulerV1;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.OperationFilterDomainType;
import com.ibm.vrps.iface.OperationFilterID;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class MobilityOperationFilter implements IMobilityFilterService {
    /**
     * Maps a host id string to the single MHost used for it in the current pass, so that
     * operations touching the same host charge the same concurrency counters. createOperation
     * reads it without a null check, so it must be assigned first.
     */
    private HashMap<String, MHost> involvedHostsMap;

    /**
     * Obtained from the factory once per instance; createOperation uses it to predict each VS's
     * CPU usage, which feeds the cost of the operation.
     */
    private Predictor predictor = ServicesFactory.getPredictor();

    private static final Class<MobilityOperationFilter> sCLASS = MobilityOperationFilter.class;
    private static final String CLASSNAME = sCLASS.getSimpleName();

    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    @Override
    public RegisteredDomainApplicability getOperationFilterApplicability(
            IJobContext context) {
        return null;
    }

    /**
     * Accepts only PlaceVEOperation and RelocateVEOperation instances, and logs every decision at
     * info level, with "NOT" added when the operation is rejected.
     */
    private boolean isFilterRelevant(Operation theOp) {
        String METHOD = "isFilterRelevant";
        boolean retValue = ((theOp instanceof PlaceVEOperation) ||
                            (theOp instanceof RelocateVEOperation));
        sLOGGER.info(CLASSNAME + "." + METHOD + " theOp=" + theOp + (retValue ? "" : " NOT") + " filter relevant");
        return retValue;
    }

    /**
     * The operations come already translated by EnvToFilterEnvUtils; the scheduler orders those
     * that may start now. It charges the hosts of what it picks, and these hosts are shared with
     * the next election pass, so their counts are put back once it has chosen.
     */
    @Override
    public List<MOperation> filterReadySet(List<MOperation> readyOps, Set<MOperation> runningOps, Set<MOperation> electedOps) {
        // Snapshots every OpType counter of each host involved in a ready operation before the
        // scheduler changes them. A host shared by several operations is simply snapshotted again
        // with the same, still untouched values.
        Map<MHost, Map<OpType, Integer>> consumed = new HashMap<MHost, Map<OpType, Integer>>();
        for (MOperation op : readyOps) {
            for (MHost host : op.getInvolvedHosts()) {
                consumed.put(host, new HashMap<OpType, Integer>());
                for (OpType type : OpType.values()) {
                    consumed.get(host).put(type, host.getConsumedConcurrency(type));
                }
            }
        }
        // A fresh scheduler is built on every call, so no scheduler state carries over between
        // calls; only the hosts' counters do.
        List<MOperation> picked = new SchedulerV1(sLOGGER).filterReadyOps(readyOps, runningOps, electedOps);
        // Example: a host at 1 consumed ACTIVE_RELOCATION, which the scheduler raises to 3 by
        // picking two relocations, is set back to 1 here. Hosts that appear only in running or
        // elected operations are not snapshotted and so are not restored.
        for (MHost host : consumed.keySet()) {
            for (OpType type : OpType.values()) {
                host.setConsumedConcurrency(type, consumed.get(host).get(type));
            }
        }
        return picked;
    }

    /**
     * Splits every input into a part the scheduler handles and a part it does not. Ready
     * operations that are not relevant skip scheduling and are always returned, while running
     * operations that are not relevant are dropped and so charge no host.
     */
    private Set<Operation> filterReadySet(Environment env, Set<Operation> fullReadySet, Set<Operation> fullRunningSet, Map<Operation, Set<Operation>> fullPrecedenceConstraintMap) {
        Set<Operation> readySet = new HashSet<Operation>();
        Set<Operation> nonFilteredOperationSet = new HashSet<Operation>();
        Set<Operation> runningSet = new HashSet<Operation>();
        Map<Operation, Set<Operation>> precedenceConstraintMap = new HashMap<Operation, Set<Operation>>();

        //The scheduler is applicable only to place and relocate operations

        for (Operation nextOp : fullReadySet) {
            if (isFilterRelevant(nextOp)) {
                readySet.add(nextOp);
            } else {
                nonFilteredOperationSet.add(nextOp);
            }
        }

        for (Operation nextOp : fullRunningSet) {
            if (isFilterRelevant(nextOp)) {
                runningSet.add(nextOp);
            }
        }

        // A pair survives only if both the key and the related operation are relevant, and a key
        // whose set ends up empty is dropped. For example, a relocation constrained only by a
        // non-relevant operation enters scheduling with no constraint.
        for (Operation nextOp : fullPrecedenceConstraintMap.keySet()) {
            if (isFilterRelevant(nextOp)) {
                Set<Operation> fullBlockedSet = fullPrecedenceConstraintMap.get(nextOp);
                Set<Operation> blockedSet = new HashSet<Operation>();

                for (Operation nextBlocked : fullBlockedSet) {
                    if (isFilterRelevant(nextBlocked)) {
                        blockedSet.add(nextBlocked);
                    }
                }

                if (blockedSet.size() > 0) {
                    precedenceConstraintMap.put(nextOp, blockedSet);
                }
            }
        }
        // Shared by processBlockedOps, getOps and translateToVSIOperations so that each Operation
        // gets exactly one MOperation. Blocking links live on those objects, and the way back is
        // found through this same map.
        final Map<Operation, MOperation> opsTranslateMap = new HashMap<Operation, MOperation>();
        // Reset on every pass, so hosts and their counters from a previous pass are never reused.
        involvedHostsMap = new HashMap<String, MHost>();

        // Must run before getOps, so that the ready and running sets reuse the MOperations that
        // already carry blocking links instead of creating unlinked copies.
        processBlockedOps(env, opsTranslateMap, readySet, runningSet, precedenceConstraintMap);

        Set<MOperation> readyOps = getOps(env, opsTranslateMap, readySet);
        Set<MOperation> runningOps = getOps(env, opsTranslateMap, runningSet);

        IScheduler scheduler = new SchedulerV1(sLOGGER);
        final Set<MOperation> filteredReadySet = new HashSet<MOperation>(scheduler.filterReadyOps(new ArrayList<MOperation>(readyOps), runningOps));

        final Set<Operation> result = translateToVSIOperations(filteredReadySet, opsTranslateMap);
        // Operations the scheduler ignores are returned alongside its picks.
        result.addAll(nonFilteredOperationSet);
        return result;
    }

    private Set<Operation> translateToVSIOperations(final Set<MOperation> filteredReadySet, Map<Operation, MOperation> opsTranslateMap) {
        // Every value in the map comes from its own createOperation call, so the values are
        // distinct and reversing the map loses no entry.
        final Map<MOperation,Operation> reversedOpsTranslateMap = reverse(opsTranslateMap);

        Set<Operation> operations = new HashSet<Operation>();
        for (MOperation mobilityOperation : filteredReadySet) {
            operations.add(reversedOpsTranslateMap.get(mobilityOperation));
        }
        return operations;
    }

    private Map<MOperation, Operation> reverse(Map<Operation, MOperation> opsTranslateMap) {
        Map<MOperation, Operation> reversedMap = new HashMap<MOperation, Operation>();
        for (Operation operation : opsTranslateMap.keySet()) {
            reversedMap.put(opsTranslateMap.get(operation), operation);
        }
        return reversedMap;
    }

    /**
     * For each key, registers it on every operation in its set through addBlockedOps. Example: A
     * mapped to {B, C} gives B.addBlockedOps(A) and C.addBlockedOps(A). Operations in the sets get
     * MOperations even when they are neither ready nor running.
     */
    private void processBlockedOps(Environment env, final Map<Operation, MOperation> opsTranslateMap,
    		Set<Operation> readySet, Set<Operation> runningSet,
    		Map<Operation, Set<Operation>> precedenceConstraintMap) {

        final Set<Operation> blockedOperations = precedenceConstraintMap.keySet();
    	for (Operation operation : blockedOperations) {
    		MOperation mobilityOperation = opsTranslateMap.get(operation);
    		if(mobilityOperation==null) {
    			 mobilityOperation = createOperation(env, operation);
    			 opsTranslateMap.put(operation, mobilityOperation);
    		}
    		Set<Operation> blockingOps = precedenceConstraintMap.get(operation);
    		for (Operation blockingOp : blockingOps) {
    			MOperation blocker = opsTranslateMap.get(blockingOp);
    			if(blocker == null) {
    				blocker = createOperation(env, blockingOp);
    				opsTranslateMap.put(blockingOp, blocker);
    			}
    			blocker.addBlockedOps(mobilityOperation);
    		}
    	}
    }

    /**
     * Reuses an existing translation when there is one; a new one is stored back so later lookups
     * and the translation back find the same object.
     */
    private Set<MOperation> getOps(Environment env, Map<Operation, MOperation> opsTranslateMap, Set<Operation> opSet) {
        Set<MOperation> mObjects = new HashSet<MOperation>();
        for (Operation operation : opSet) {
            MOperation mObject = opsTranslateMap.get(operation);
            if(mObject == null) {
                mObject = createOperation(env, operation);
            }
            mObjects.add(mObject);
            opsTranslateMap.put(operation, mObject);
        }
        return mObjects;
    }

    /**
     * Builds the scheduler view of one operation. The target host comes from TRG_PE_PARAM and is
     * shared through involvedHostsMap. A relocation also lists its current host, shared the same
     * way.
     */
    private MOperation createOperation(Environment env, Operation operation) {
        // The target id is the string form of TRG_PE_PARAM's value. The matching HSInfo comes from
        // the plan coverage and is used only for the cost calculation below.
        final String targetHostID = operation.getParam(ParamNames.TRG_PE_PARAM).getValue().toString();
        final PhysicalEntityID pid = new SAPhysicalEntityID(targetHostID);
        final HSInfo targetHost = (HSInfo) extractPEFromCoverage (operation.getContainingPlan().getPlanCoverage(), pid);

        MHost tgtHost = involvedHostsMap.get(targetHostID);
        // Limits are computed on every call but used only when a host is first created, so a host
        // keeps the limits it got when it first appeared in the pass.
        final Map<ConcurrencyLimitationType, Integer> concurrencylimits = ((EnsembleInfo)env).getConcurrencyLimits();
        final Map<OpType, Integer> limits = transform(concurrencylimits);
        if(tgtHost == null) {
            tgtHost = new MHost(targetHostID, limits);
            involvedHostsMap.put(targetHostID, tgtHost);
        }
        List<MHost> hosts = new ArrayList<MHost>();
        hosts.add(tgtHost);

        MOperation.UrgencyType urgencyType = null;
        Context context = null;
        OpType opType;
        // Relocation takes its urgency from the plan context and its type from the VS state, and
        // lists its current host after the target, so hosts holds target then source.
        if(operation.getOpName().equals(OperationNames.RELOCATE_VE_OPERATION)) {
            context = operation.getContainingPlan().getContext();
            urgencyType = determineUrgency(context);
            opType = activeInactiveRelocation(operation);
            final String sourceHostID = ( (Object) operation.getCurrentHost()).toString();
            MHost srcHost = involvedHostsMap.get(sourceHostID);
            if(srcHost == null) {
                srcHost = new MHost(sourceHostID, limits);
                involvedHostsMap.put(sourceHostID, srcHost);
            }
            hosts.add(srcHost);
        } else if(operation.getOpName().equals(OperationNames.REMOTE_RESTART_VE_OPERATION)) {
            context = operation.getContainingPlan().getContext();
            urgencyType = determineUrgency(context);
            opType = OpType.REMOTE_RESTART;

        } else if( operation.getOpName().equals(OperationNames.CREATE_VE_OPERATION)) {
            context = operation.getContainingPlan().getContext();
            IJobContext jobContext = context.getJobContext();
            if(JobUtilities.isDeployBypassingNetwork(jobContext)) {
                opType = OpType.COPY_DEPLOY;
            } else {
                opType = OpType.NETWORK_DEPLOY;
            }
            urgencyType = UrgencyType.NORMAL;
        } else {
            // This exception is not caught anywhere in this class, so any other operation name
            // aborts the whole filtering pass.
            throw new RuntimeException("Unexpected type of operation " + operation);
        }

        final VirtualEntityID veID = (VirtualEntityID) operation.getParam(ParamNames.VEID_PARAM
        ).getValue();
        final VSInfo vs = (VSInfo) extractVEFromCoverage(operation.getContainingPlan().getPlanCoverage(), veID);
        MetricRecord prediction = null;
        // The prediction covers the whole job context. Any exception is swallowed and leaves
        // prediction null, so cpuUsage stays at its default.
        try {
          if (context != null) {
            prediction = predictor.predict(
              context.getJobContext(), true, env, null);
          }
        } catch (Exception e) {
          /* a failed prediction falls back to the default CPU usage */
        }

        // Default CPU usage, kept unless a prediction for this VS is found below.
        float cpuUsage = 0.1f;

        try {
        	// The prediction is used only when it exists, the VS is in coverage and its host id is
        	// not the "not allocated" marker. The value is read under the VS id string with the
        	// "CPU" key.
        	if (prediction != null && vs != null && !vs.getHsId().equals("Not allocated to any host for now")) {
        	  String cpuStr = prediction.getVSMetricValue(
        	    ((Object) vs.getID()).toString(), "CPU");
        	  cpuUsage = Float.parseFloat(cpuStr);
        	}
        } catch (NoSuchFieldException e) {
          // A missing metric only logs; cpuUsage keeps 0.1.
          sLOGGER.info("Utility: missing metric for: " + vs.getVsId());
        }

        // The length of the operation comes from the cost calculator, which uses the environment,
        // VS, operation name, target host, CPU usage, configured cost function and urgency.
        int length = MobilityCostCalculator.calculate(env, vs, operation.getOpName(), targetHost, cpuUsage, MobilityConfig.getCostFunction(), urgencyType);

        MOperation mop = new MOperation(urgencyType, opType, length, hosts);
        // VS priority is attached only to URGENT operations; for the other urgencies the VS is not
        // consulted here.
        if(urgencyType == UrgencyType.URGENT) {
            mop.setVsPriority(vs.getPriority());
        }
        return mop;
    }

    /**
     * UrgentEvacuationContext maps to URGENT and OptimizationContext to OPTIMIZATION. Any other
     * context, including null (instanceof is false for null), maps to NORMAL.
     */
    private MOperation.UrgencyType determineUrgency(final Context context) {
        final UrgencyType type;
        if(context instanceof UrgentEvacuationContext) {
            type = UrgencyType.URGENT;
        } else if (context instanceof OptimizationContext) {
            type = UrgencyType.OPTIMIZATION;
        } else {
            type = UrgencyType.NORMAL;
        }
        return type;
    }


    /**
     * Only a started VS gives ACTIVE_RELOCATION; shutdown, stopped, suspended and unknown all give
     * INACTIVE_RELOCATION, and any other state throws. vsInfo is dereferenced, so the VE must be
     * present in the plan coverage.
     */
    private OpType activeInactiveRelocation(Operation operation) {
        final VirtualEntityID veId = (VirtualEntityID)operation.getParam(ParamNames.VEID_PARAM).getValue();
        final VSInfo vsInfo = (VSInfo) extractVEFromCoverage(operation.getContainingPlan().getPlanCoverage(), veId);
        final VsOperationalState vsState = vsInfo.getVsState();
        final OpType opType;
        switch (vsState) {
        case VSC_STATE_SHUTDOWN:
            opType = OpType.INACTIVE_RELOCATION;
            break;
        case VSC_STATE_STARTED:
            opType = OpType.ACTIVE_RELOCATION;
            break;
        case VSC_STATE_STOPPED:
            opType = OpType.INACTIVE_RELOCATION;
            break;
        case VSC_STATE_SUSPENDED:
            opType = OpType.INACTIVE_RELOCATION;
            break;

        case VSC_STATE_UNKNOWN:
            opType = OpType.INACTIVE_RELOCATION;
            break;
        default:
            throw new PivotSoftwareErrorException("Unexpected VS state: " + vsState + " for vsId=" + veId);
        }

        return opType;
    }

    /**
     * Renames each limit to its OpType key. Example: {TOTAL_RELOCATION_CONCURRENCY_LIMITATION: 4}
     * becomes {ANY_RELOCATION: 4}.
     */
    private Map<OpType, Integer> transform(Map<ConcurrencyLimitationType, Integer> concurrencyLimits) {
        Map<OpType, Integer> map = new HashMap<OpType, Integer>();
        for (ConcurrencyLimitationType type : concurrencyLimits.keySet()) {
            OpType transformedType = transformedType(type);
            if(transformedType != null) {
                map.put(transformedType, concurrencyLimits.get(type));
            }
        }
        return map;
    }

    /**
     * Six limitation types are mapped; any other type throws, which fails createOperation for the
     * whole environment.
     */
    private OpType transformedType(ConcurrencyLimitationType type) {
        switch(type) {
        case ACTIVE_RELOCATION_CONCURRENCY_LIMITATION:return OpType.ACTIVE_RELOCATION;
        case INACTIVE_RELOCATION_CONCURRENCY_LIMITATION:return OpType.INACTIVE_RELOCATION;
        case COPY_DEPLOY_CONCURRENCY_LIMITATION:return OpType.COPY_DEPLOY;
        case NETWORK_DEPLOY_CONCURRENCY_LIMITATION:return OpType.NETWORK_DEPLOY;
        case TOTAL_RELOCATION_CONCURRENCY_LIMITATION:return OpType.ANY_RELOCATION;
        case REMOTERESTART_CONCURRENCY_LIMITATION: return OpType.REMOTE_RESTART;
        default:
          throw new PivotSoftwareErrorException("Unexpected ConcurrencyLimitationType: " + type);
        }
    }



    /**
     * Of the registration accessors, only asOperationFilter returns a value, this object; the
     * others return null.
     */
    @Override
    public OperationFilterID getFilterID() {
        return null;
    }

    @Override
    public OperationFilterDomainType getOperationFilterDomain() {
        return null;
    }

    @Override
    public RegisteredAdvisor asAdvisor() {
        return null;
    }

    @Override
    public RegisteredHandler asHandler() {
        return null;
    }

    @Override
    public RegisteredOperationFilter asOperationFilter() {
        return this;
    }

    // pe may be null if it isn't in coverage
    public PhysicalEntity extractPEFromCoverage
                          (PlanCoverage coverage, PhysicalEntityID lookedForPeId) {
        // Linear scan that returns the first used physical entity whose id equals the one sought.
        Set<PhysicalEntity> usedPes = coverage.getUsedPhysicalEntities();
        PhysicalEntity targetHost = null;

        for (PhysicalEntity nextPe : usedPes) {
            if (nextPe.getID().equals(lookedForPeId)) {
                targetHost = nextPe;
                break;
            }
        }

        return targetHost;
    }

    // ve may be null if it isn't in coverage
    public VirtualEntity extractVEFromCoverage
                         (PlanCoverage coverage, VirtualEntityID lookedForVeId) {
        // Same linear first-match scan, over the virtual entities used by the plan.
        Set<VirtualEntity> coveredVes = coverage.getUsedVirtualEntities();
        VirtualEntity targetVe = null;

        for (VirtualEntity nextVe : coveredVes) {
            if (nextVe.getID().equals(lookedForVeId)) {
                targetVe = nextVe;
                break;
            }
        }

        return targetVe;
    }
}
