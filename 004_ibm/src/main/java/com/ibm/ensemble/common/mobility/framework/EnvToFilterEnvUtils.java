package com.ibm.ensemble.common.mobility.framework;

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
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.mobility.advisor.MobilityCostCalculator;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utilities to transfer VRPS Plan concepts to the mobility 
 * concepts, consumed by the MobilityFilter 
 * invoked by VRPS
 * 
 */

public class EnvToFilterEnvUtils {
	
	/**
	 * Only place and relocate operations go through the filters. Every other ready operation is
	 * accepted without filtering and appended after the elected ones.
	 */
	public static List<Operation> filterOperationSet(Environment latestEnv,
			Set<Operation> readySet, Set<Operation> runningSet,
			Map<Operation, Set<Operation>> constraintMap,
			List<RegisteredOperationFilter> ofFilters) {
		final String METHOD = "computeAcceptedOperationSet";

		// non filtered ops
		Set<Operation> nonFilteredOperationSet = new HashSet<Operation>();

		// Transform to mobility related operations
		// the returned set is in the right need to be filtered state
		// , while the accepted are returned untransformed
		Set<MOperation> readyOps = new HashSet<MOperation>();
		Set<MOperation> runningOps = new HashSet<MOperation>();
		// Fills readyOps, runningOps and nonFilteredOperationSet. The returned map links each
		// translated Operation to its MOperation, so the elected ones can be mapped back.
		Map<Operation, MOperation> opsTranslateMap/* output */= transformToMobilityConcepts(
				latestEnv,/* input */readySet, runningSet, constraintMap,
				nonFilteredOperationSet,/* output */readyOps,/* output */
				runningOps);

		// Filter with the mobility filter
		Set<MOperation> electedMOps = filterMOperationSet(readyOps, runningOps,
				ofFilters);

		// translate the filtered set to VRPS operations
		List<Operation> acceptedOps = translateToVSIOperations(electedMOps,
				opsTranslateMap);
		acceptedOps.addAll(nonFilteredOperationSet);

		return acceptedOps;
	}

    /**
     * Walk through all registered {@link RegisteredOperationFilter}s to process the filtering.
     * @param readyOps - {@link Set} of {@link MOperation}s reported as ready to be scheduled.
     * @param runningOps - {@link Set} of {@link MOperation}s currently in progress.
     * @return filtered order of the {@link MOperation}s that are accepted to be executed.
     */
    public static synchronized Set<MOperation> filterMOperationSet(Set<MOperation> readyOps
                                                         , Set<MOperation> runningOps
                                                         , List<RegisteredOperationFilter> ofFilters) {
        // readyOps is changed in place, because every elected operation is removed from it. A null
        // runningOps is treated as empty.
        final String METHOD = "computeAcceptedOperationSet";

        Set<MOperation> electedMOps = new HashSet<MOperation>();
        
        if (runningOps == null) {
            runningOps = new HashSet<MOperation>();
        }

        boolean tryToAddAnotherOp = true;

        // One operation is elected per pass, and the filters run again from scratch so later
        // choices see the concurrency used by earlier ones. The loop ends at the latest when
        // readyOps is empty, as long as the filters only return operations they were given.
        while (tryToAddAnotherOp) {
            // each iteration a new operation is selected
            // once that happens the filtered order should be re-planned
            List<MOperation> potentialList = new ArrayList<MOperation>(readyOps);

            // Must run before filtering so host counts include operations elected in earlier
            // passes.
            updateState(electedMOps, runningOps);

            // Filters are chained, each narrowing and ordering the previous one's output. Once the
            // list is empty the remaining filters are skipped.
            for (RegisteredOperationFilter nextRof : ofFilters) {
                if (!potentialList.isEmpty()) {
                    potentialList = nextRof.filterReadySet(potentialList, runningOps, electedMOps);
                }
            }

            if (potentialList.isEmpty()) {
                tryToAddAnotherOp = false;
            }
            else // pick the first one, assuming things were filtered into a correct order
            {
                // The first element is taken, so filters are expected to put the preferred
                // operation at the head.
                MOperation nextElectedOp = potentialList.iterator().next();

                electedMOps.add(nextElectedOp);
                
                readyOps.remove(nextElectedOp);
            }
        }
        
        return electedMOps;

    }
    
    /**
     * Recompute the state of the world.
     * @param electedOps - currently elected {@link MOperation}s.
     * @param runningOps - currently executed {@link MOperation}s.
     */
    private static void updateState(Set<MOperation> electedOps
                                  , Set<MOperation> runningOps) {

        recomputeConcurrencyForHostRelatedToRunningOps(runningOps, electedOps);
        
    }

    /**
     * @effects: Recompute concurrency for hosts, related to currently running operations.
     */
    private static void recomputeConcurrencyForHostRelatedToRunningOps(Set<MOperation> runningOps, Set<MOperation> electedOps) {
        Set<MOperation> toBeProcessedOps = new HashSet<MOperation>();
        
        if (runningOps != null) {
            toBeProcessedOps.addAll(runningOps);
        }
        
        if (electedOps != null) {
            toBeProcessedOps.addAll(electedOps);
        }
        
        // Two passes are needed. All hosts are zeroed before any counting, because a host shared
        // by several operations would otherwise lose counts added before its reset. Each operation
        // then adds one to every involved host for its type, so a host in two active relocations
        // ends with 2.
        for (MOperation op : toBeProcessedOps) {
            for (MHost host : op.getInvolvedHosts()) {
                host.resetConsumedConcurrency();
            }
        }

        // since consumed concurrency also includes ops that are relevant to running ops
        // only reset + add is valid operation, not set 0
        for (MOperation op : toBeProcessedOps) {
            for (MHost host : op.getInvolvedHosts()) {
                host.increaseConsumedConcurrency(op.getOpType());
            }
        }
    }

	/**
	 * Builds MOperations for the filter-relevant part of the inputs. Constraint keys and their
	 * values are kept only when filter-relevant, and keys left with no relevant values are
	 * dropped.
	 */
	private static Map<Operation, MOperation> transformToMobilityConcepts(
			Environment env,
			/* input parameters */
			Set<Operation> fullReadySet, Set<Operation> fullRunningSet,
			Map<Operation, Set<Operation>> fullPrecedenceConstraintMap,
			/* output parameters */
			Set<Operation> nonFilteredOperationSet, Set<MOperation> readyOps,
			Set<MOperation> runningOps) {

		// the operations translate out of the MObility operations
		Map<Operation, MOperation> opsTranslateMap = new HashMap<Operation, MOperation>();

		// those if this type go to and from the mobility filter
		// all others are put aside
		Set<Operation> readySet = new HashSet<Operation>();
		Set<Operation> runningSet = new HashSet<Operation>();
		Map<Operation, Set<Operation>> precedenceConstraintMap = new HashMap<Operation, Set<Operation>>();

		// split the map into filtered and non-filtered parts for readyset
		for (Operation nextOp : fullReadySet) {
			if (isFilterRelevant(nextOp)) {
				readySet.add(nextOp);
			} else {
				nonFilteredOperationSet.add(nextOp);
			}
		}
		// split the map into filtered and non-filtered parts for the running set
		for (Operation nextOp : fullRunningSet) {
			if (isFilterRelevant(nextOp)) {
				runningSet.add(nextOp);
			}
		}
		// split constraint map into filtered and non filtered part
		Set<Operation> blockedSet = null;
		Set<Operation> fullBlockedSet = null;
		for (Operation nextOp : fullPrecedenceConstraintMap.keySet()) {
			// if the blocking op is relevant
			if (isFilterRelevant(nextOp)) {
				fullBlockedSet = fullPrecedenceConstraintMap.get(nextOp);
				blockedSet = new HashSet<Operation>();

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

		// help out to operate with common host instances
		HashMap<String, MHost> involvedHostsMap = new HashMap<String, MHost>();

		// Constraint operations are translated first. getOps then reuses those same instances for
		// ready and running operations, so blocking links and the MHost objects shared by host id
		// are what the filters see.
		processBlockedOps(env/* input */, opsTranslateMap/* output */,
				precedenceConstraintMap/* input */, involvedHostsMap/* output */);

		getOps(env, opsTranslateMap, readySet/* input */, readyOps/* output */,
				involvedHostsMap/* output */);

		getOps(env, opsTranslateMap, runningSet/* input */, runningOps/* output */,
				involvedHostsMap/* output */);

		return opsTranslateMap;
	}

	private static boolean isFilterRelevant(Operation theOp) {
		final String METHOD = "isFilterRelevant";
		// Only migrate and place concepts are assumed relevant to the filter
		boolean retValue = (theOp instanceof PlaceVEOperation || theOp instanceof RelocateVEOperation);

		return retValue;
	}

	/**
	 * The result follows the HashSet's iteration order, not the order in which operations were
	 * elected.
	 */
	private static List<Operation> translateToVSIOperations(
			Set<MOperation> filteredReadySet,
			Map<Operation, MOperation> opsTranslateMap) {
		Map<MOperation, Operation> reversedOpsTranslateMap = reverse(opsTranslateMap);

		List<Operation> operations = new ArrayList<Operation>();

		for (MOperation mobilityOperation : filteredReadySet) {
			operations.add(reversedOpsTranslateMap.get(mobilityOperation));
		}

		return operations;
	}

	/**
	 * Assumes each MOperation comes from one Operation. A second Operation mapped to the same
	 * MOperation would overwrite the first.
	 */
	private static Map<MOperation, Operation> reverse(
			Map<Operation, MOperation> opsTranslateMap) {
		Map<MOperation, Operation> reversedMap = new HashMap<MOperation, Operation>();

		for (Operation operation : opsTranslateMap.keySet()) {
			reversedMap.put(opsTranslateMap.get(operation), operation);
		}
		return reversedMap;
	}

	private static void processBlockedOps(Environment env,
			/* output parameter */
			Map<Operation, MOperation> opsTranslateMap,
			Map<Operation, Set<Operation>> precedenceConstraintMap,
			/* helper output parameter */
			Map<String, MHost> involvedHostsMap) {

		Set<Operation> blockedOperations = precedenceConstraintMap.keySet();
		MOperation mobilityOperation;

		// first put all blocking operations up to translate-map
		// to enable connectivity of the internal mobility operation model
		for (Operation operation : blockedOperations) {
			// get or translate the mobility operation
			mobilityOperation = opsTranslateMap.get(operation);
			if (mobilityOperation == null) {
				mobilityOperation = createOperation(env, operation,
						involvedHostsMap);
				opsTranslateMap.put(operation, mobilityOperation);
			}

			// for each operation that blocks this operation add it into the
			// mobility translation map
			Set<Operation> blockingOps = precedenceConstraintMap.get(operation);
			// Note: blocking operations might not be part of the original
			// constraints
			// therefore a separate translation has to be made into them as well
			// if relevant
			MOperation blocker;

			for (Operation blockingOp : blockingOps) {
				// get or translate the mobility operation
				blocker = opsTranslateMap.get(blockingOp);
				if (blocker == null) {
					blocker = createOperation(env, blockingOp,
							involvedHostsMap);
					opsTranslateMap.put(blockingOp, blocker);
				}

				// Each operation in the value set blocks the key operation.
				blocker.addBlockedOps(mobilityOperation);
			}
		}
	}

/**
 * Translates each operation of the given set into a mobility operation,
 * adds it to the returned set and records the mapping in the translate map.
 * 
 * @param env
 * @param opsTranslateMap
 * @param opSet
 * @param operationsRetSet
 * @param involvedHostsMap
 */
	private static void getOps(Environment env,
			/* helper parameter input/output */
			Map<Operation, MOperation> opsTranslateMap,
			Set<Operation> opSet,
			/* output parameter */
			Set<MOperation> operationsRetSet,
			/* helper parameter output */
			Map<String, MHost> involvedHostsMap) {
		MOperation mobilityOperation;

		for (Operation operation : opSet) {
			// get or translate the mobility operation
			mobilityOperation = opsTranslateMap.get(operation);
			if (mobilityOperation == null) {
				mobilityOperation = createOperation(env, operation,
						involvedHostsMap);
			}

			operationsRetSet.add(mobilityOperation);
			// Re-putting an existing mapping changes nothing. New translations are recorded so
			// later lookups reuse them.
			opsTranslateMap.put(operation, mobilityOperation);
		}
	}

	/**
	 * Creates a Mobility operation out of vrps' VSI operation using the
	 * combination of operation type and name
	 */
	@SuppressWarnings("unused")
	private static MOperation createOperation(Environment env,
			Operation operation, Map<String, MHost> involvedHostsMap) {

		// If the target host is not among the coverage's used entities, targetHost is null and is
		// passed on as such to the cost calculation.
		String targetHostID = (operation.getParam(ParamNames.TRG_PE_PARAM).getValue().toString());
		PhysicalEntityID pid = new SAPhysicalEntityID(targetHostID);
		HSInfo targetHost = (HSInfo) EnvToFilterEnvUtils.extractPEFromCoverage(
				operation.getContainingPlan().getPlanCoverage(), pid);

		MOperation.UrgencyType urgencyType = null;
		// Target hosts are shared through involvedHostsMap by id, so all operations aimed at one
		// host count against one MHost. The limits are only used when that host is first created.
		MHost tgtHost = involvedHostsMap.get(targetHostID);
		Map<EnsembleInfo.ConcurrencyLimitationType, Integer> concurrencylimits = ((EnsembleInfo)env).getConcurrencyLimits();		
        Map<MOperation.OpType,Integer> limits = transform(concurrencylimits);	
        
		if (tgtHost == null) {
			tgtHost = new MHost(targetHostID,
		        		limits);
			involvedHostsMap.put(targetHostID, tgtHost);
		}

		List<MHost> hosts = new ArrayList<MHost>();
		hosts.add(tgtHost);
		MOperation.OpType opType;
		Context context = null;

		// Dispatch is by operation name. Relocation type depends on the VS state, and creation
		// type depends on whether the job deploys bypassing the network. Any other name throws.
		if (operation.getOpName()
				.equals(OperationNames.RELOCATE_VE_OPERATION)) {
			context = operation.getContainingPlan().getContext();
			urgencyType = determineUrgency(context);
			opType = activeInactiveRelocation(operation);
			String sourceHostID = operation.getCurrentHost().toString();
			MHost srcHost = involvedHostsMap.get(sourceHostID);
			if (srcHost == null) {
				srcHost = new MHost(sourceHostID, limits);
				involvedHostsMap.put(sourceHostID, srcHost);
			}
			hosts.add(srcHost);
		} else if (operation.getOpName().equals(
				OperationNames.REMOTE_RESTART_VE_OPERATION)) {
			context = operation.getContainingPlan().getContext();
			urgencyType = determineUrgency(context);
			opType = MOperation.OpType.REMOTE_RESTART;
		} else if (operation.getOpName().equals(
				OperationNames.CREATE_VE_OPERATION)) {
			context = operation.getContainingPlan().getContext();
			IJobContext jobContext = context.getJobContext();
			if (JobUtilities.isDeployBypassingNetwork(jobContext)) {
				opType = MOperation.OpType.COPY_DEPLOY;
			} else {
				opType = MOperation.OpType.NETWORK_DEPLOY;
			}
			// create new vs - always normal urgency
			urgencyType = MOperation.UrgencyType.NORMAL;
		} else {
			throw new RuntimeException("Unexpected type of operation "
					+ operation);
		}
		VirtualEntityID veID = (VirtualEntityID) operation.getParam(
				ParamNames.VEID_PARAM).getValue();
		VSInfo vs = (VSInfo) extractVEFromCoverage(operation
				.getContainingPlan().getPlanCoverage(), veID);

        int length;
        MetricRecord prediction = null;
        // Prediction failures are swallowed, and the cost then uses the default CPU usage.
        try {
            if (context != null) {
                prediction = ServicesFactory.getPredictor().predict(
                	context.getJobContext(),
                    /* if we come to migrate this is not a new deployment*/true/*not a new depl*/,
                    env,
                    /*TODO for now this parameter is irrelevant*/null);
            }
        } catch (Exception e){
            
        }

        // This fallback is used when there is no prediction, when the VS is not in the coverage,
        // when the VS is reported as not allocated to a host, or when the prediction has no CPU
        // field for it.
        float cpuUsage = 0.1F;
        try {
            if(prediction != null
               && vs != null
               && !vs.getHsId().equals("Not allocated to any host for now")){
                
                cpuUsage = Float.parseFloat(prediction.getVSMetricValue(vs.getID().toString(), "CPU"));
            	}
        } catch (NoSuchFieldException e) {
            //TODO: log message, and check if required
        }

		length = MobilityCostCalculator.calculate(env, vs, operation.getOpName(),
				targetHost, cpuUsage, MobilityConfig.getCostFunction(), urgencyType);

		MOperation mop = new MOperation(urgencyType, opType, length, hosts);
		
		// Only urgent operations carry the VS priority. For these the VS must be found in the
		// coverage.
		if (urgencyType == MOperation.UrgencyType.URGENT) {
		    mop.setVsPriority(vs.getPriority());
		}
		return mop;
	}

	/**
	 * Urgent evacuation maps to URGENT and optimization to OPTIMIZATION. Anything else, including
	 * a null context, maps to NORMAL.
	 */
	private static MOperation.UrgencyType determineUrgency(Context context) {
		MOperation.UrgencyType type;

		if (context instanceof UrgentEvacuationContext) {
			type = MOperation.UrgencyType.URGENT;
		} else if (context instanceof OptimizationContext) {
			type = MOperation.UrgencyType.OPTIMIZATION;
		} else {
			// non urgent migration
			type = MOperation.UrgencyType.NORMAL; /* default urgency type */
		}

		return type;
	}

	private static MOperation.OpType activeInactiveRelocation(Operation operation) {
		MOperation.OpType opType;
		VirtualEntityID veId = (VirtualEntityID) operation.getParam(
				ParamNames.VEID_PARAM).getValue();
		VSInfo vsInfo = (VSInfo) EnvToFilterEnvUtils.extractVEFromCoverage(
				operation.getContainingPlan().getPlanCoverage(), veId);
		IPlacementService.VsOperationalState vsState = vsInfo.getVsState();

		// Only a started VS gets an active relocation, and every other known state is relocated
		// inactive. The VS must be in the plan coverage and have a state, or this fails before the
		// switch.
		switch (vsState) {
		case VSC_STATE_SHUTDOWN:
			opType = MOperation.OpType.INACTIVE_RELOCATION;
			break;
		case VSC_STATE_STARTED:
			opType = MOperation.OpType.ACTIVE_RELOCATION;
			break;
		case VSC_STATE_STOPPED:
			opType = MOperation.OpType.INACTIVE_RELOCATION;
			break;
		case VSC_STATE_SUSPENDED:
			opType = MOperation.OpType.INACTIVE_RELOCATION;
			break;
		case VSC_STATE_UNKNOWN:
			opType = MOperation.OpType.INACTIVE_RELOCATION;
			break;
		default:
			throw new PivotSoftwareErrorException("Unexpected VS state: "
					+ vsState + " for vsId=" + veId);
		}
		return opType;
	}

    /**
     * Every limit type must map to an OpType, since transformedType throws on an unknown one. The
     * total relocation limit becomes ANY_RELOCATION, which MHost applies to active and inactive
     * relocations combined.
     */
    private static Map<MOperation.OpType,Integer> 
    transform(Map<EnsembleInfo.ConcurrencyLimitationType, Integer> concurrencyLimits) {
        Map<MOperation.OpType, Integer> map = new HashMap<MOperation.OpType, Integer>();
        for (Iterator<EnsembleInfo.ConcurrencyLimitationType> iterator = concurrencyLimits.keySet().iterator(); iterator.hasNext();) {
            
            EnsembleInfo.ConcurrencyLimitationType type = iterator.next();
            MOperation.OpType transformedType = transformedType(type);
            
            if (transformedType != null) {
                map.put(transformedType, concurrencyLimits.get(type));                    
            }
        }
        return map;
    }

    private static MOperation.OpType transformedType(EnsembleInfo.ConcurrencyLimitationType type) {
        
        switch(type) {
            case ACTIVE_RELOCATION_CONCURRENCY_LIMITATION: return MOperation.OpType.ACTIVE_RELOCATION;
            case INACTIVE_RELOCATION_CONCURRENCY_LIMITATION: return MOperation.OpType.INACTIVE_RELOCATION;
            case COPY_DEPLOY_CONCURRENCY_LIMITATION: return MOperation.OpType.COPY_DEPLOY;
            case NETWORK_DEPLOY_CONCURRENCY_LIMITATION: return MOperation.OpType.NETWORK_DEPLOY;
            case TOTAL_RELOCATION_CONCURRENCY_LIMITATION: return MOperation.OpType.ANY_RELOCATION;
            case REMOTERESTART_CONCURRENCY_LIMITATION: return MOperation.OpType.REMOTE_RESTART;
            default:
                throw new PivotSoftwareErrorException("Unexpected ConcurrencyLimitationType: " + type);
        }
    }

    /**
     * Finds the physical entity with the given id among those used by the coverage.
     */
	public static PhysicalEntity extractPEFromCoverage(PlanCoverage coverage,
			PhysicalEntityID lookedForPeId) {
		// This is a linear scan that returns the first match, or null if none matches.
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

	/**
	 * Finds the virtual entity with the given id among those used by the coverage.
	 * 
	 * @param coverage
	 * @param lookedForVeId
	 * @return VirtualEntity, or null if not found
	 */
	public static VirtualEntity extractVEFromCoverage(PlanCoverage coverage,
			VirtualEntityID lookedForVeId) {
		// This is a linear scan where the first match wins.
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
