/*
 * Computes an urgent evacuation plan and returns it without running it, either for one host or for
 * a set of virtual systems. Each constructor fills exactly one of hostId and vsEvacSet and nulls
 * the other, and getThePlan branches on which one is set. The task runs at CRITICAL urgency with
 * the literal group id "N/A". It passes the currently scheduled operations to the placement
 * optimizer so the new plan is computed against them, and hands evacPlanRef straight through to
 * the optimizer.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Get a repair plan, do not execute it
 */
public class RetrieveEvacuationPlanTask extends PlanComputationTask {
  public static final String COPYRIGHT = "Licensed Materials - Property of Acme, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.";

  static final String TASK_PREFIX = "RetrieveEvacuationPlanTask-"; //$NON-NLS-1$
  static final Class<RetrieveEvacuationPlanTask> sCLASS = com.ibm.ensemble.placementorchestrator.tasks.RetrieveEvacuationPlanTask.class; 
  static final String CLASSNAME = sCLASS.getSimpleName();

  /**
   * Exactly one of vsEvacSet and hostId is non-null, fixed by which constructor was used.
   */
  private final Set<String> vsEvacSet;
  private final String hostId;
  private final IPlacementService.MigrationMethod method;
  
  // takes a list of vses to repair
  public RetrieveEvacuationPlanTask(IJobContext jobContext, boolean blockingTask, Set<String> vsEvacSet,
                                    IPlacementService.MigrationMethod method,
                                    Set<IPlacementService.OptimizationGoal> optimizationGoals)
  throws InvalidEnsembleIdException, PlacementServiceException {
    // The group id argument is the literal "N/A" because the plan is chosen by a VS set or a host,
    // not by a group.
    super(jobContext, "N/A", blockingTask, false, false, TaskUrgency.CRITICAL, new HashSet<IPlacementService.OptimizationGoal>());
    this.vsEvacSet = vsEvacSet; 
    this.method = method;
    this.hostId = null;
  }
  
  // takes the host which needs repair
  public RetrieveEvacuationPlanTask(IJobContext jobContext, boolean blockingTask, String hostId,
                                    IPlacementService.MigrationMethod method,
                                    Set<IPlacementService.OptimizationGoal> optimizationGoals)
  throws InvalidEnsembleIdException, PlacementServiceException {
    super(jobContext, "N/A", blockingTask, false, false, TaskUrgency.CRITICAL, new HashSet<IPlacementService.OptimizationGoal>());
    this.hostId = hostId;
    this.method = method;
    this.vsEvacSet = null;
  }

  @Override
  String getTaskTypePrefix() {
    return TASK_PREFIX;
  }

  @Override
  public Plan getThePlan(String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef)
  throws InvalidPlacementException, DataModelException, PlacementServiceException,
  InvalidEnsembleIdException, InvalidInputSetException {
    final String METHOD = "getThePlan";  // NOI18N
    Logger essentialLogger = jobContext.getLogger();
    essentialLogger.fine(CLASSNAME+" "+METHOD+"@@@ invoked for "+getTaskId()+" with argument "+vscId+" jobContext="+getJobContext()+" now computing the urgent evacuation plan..."); // NOI18N
    // Status becomes EXECUTING before the optimizer call, so it is already set if that call
    // throws.
    setStatus(TaskStatus.EXECUTING);
    // Every operation known to the scheduler is collected so the optimizer can take work that is
    // already planned into account.
    Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());
    Plan thePlan = null;
    // The host is checked first. The constructors never set both fields, so this order only
    // decides whether the error case below is reached.
    if (hostId != null) {
      thePlan = placementOptimizer.getUrgentEvacuationPlan(getJobContext(), evacPlanRef, hostId, method, scheduledOperations, getOptimizationGoals());
    } else {
      if (vsEvacSet != null) {
        thePlan = placementOptimizer.getUrgentEvacuationPlan(getJobContext(), evacPlanRef, vsEvacSet, method, scheduledOperations, getOptimizationGoals());
      } else {
        // Reached only when the constructor used was given a null host id or a null VS set.
        throw new InvalidInputSetException("either hostId or vsEvacSet should be set");
      }
    }
    
    // The header gets the operation count; for a plan of 3 operations it reads "Retrieved
    // evacution plan has 3 steps".
    flowReporter.appendToMessageHeader("Retrieved evacution plan has "+thePlan.getOperations().size()+" steps \n"); //$NON-NLS-1$ //$NON-NLS-2$
    return thePlan;
  }

  @Override
  TaskType getTaskType() {
    return TaskType.RETRIEVE_EVAC_PLAN;
  }
}
