/*
 * Runs a plan as a critical-urgency execution task that cannot be interrupted, leaving the
 * execution itself to PlanExecutionTask. Its overrides only fix the task type and the
 * interruptibility answer, and log the method name before delegating plan validation unchanged.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;

import java.util.Set;
import java.util.logging.Logger;

/**
 * This task executes an urgent plan at critical urgency; it cannot be interrupted.
 */
public class PlanUrgentExecutionTask extends PlanExecutionTask {

  static final Class<PlanUrgentExecutionTask> sCLASS = PlanUrgentExecutionTask.class; 
  static final String CLASSNAME = sCLASS.getSimpleName();

  static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

  public PlanUrgentExecutionTask(PlanExecutionTask runTask) throws InvalidEnsembleIdException, PlacementServiceException {
    super(runTask);
  }
  public PlanUrgentExecutionTask(IJobContext jobContext, String vscId, boolean blockingTask, boolean isInterruptible,
                                 Plan thePlan, String firstPhaseTaskId)
  throws InvalidEnsembleIdException, PlacementServiceException {
    // Urgency is always CRITICAL and the last flag is always true; the isInterruptible argument is
    // not forwarded.
    super(jobContext, vscId, blockingTask, thePlan, firstPhaseTaskId, TaskUrgency.CRITICAL,
    true);
  } // ctor
  @Override
  ParallelPlan validateComputePlan(Set<Operation> scheduledOperations, boolean testOnly,
                                            ParallelPlan dummyPlan, boolean finalPlan)
  throws DataModelException, PlacementServiceException {
    final String METHOD = CLASSNAME+".validatePlan";
    sLOGGER.info(METHOD);
    return super.validateComputePlan(scheduledOperations, testOnly, dummyPlan, finalPlan);
  }

  @Override
  TaskType getTaskType() {
    // ThreadPoolManager.addTaskToCurrentGroup handles this type together with RETRIEVE_EVAC_PLAN
    // and adds it to the current group once the urgency check passes.
    return TaskType.EXECUTE_URGENT_PLAN;
  }
  @Override
  public boolean isInterruptable() {
    return false;
  }

  
} // PlanUrgentExecutiontask
