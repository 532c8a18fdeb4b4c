/*
 * Exception signalling that a task's plan was preempted. It carries the plan and a vector of step
 * infos taken once at construction, one per operation in the order the plan returns them; an empty
 * plan gives an empty vector.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.handler.StepInfo;

import java.util.Vector;

/**
 * Thrown when a task's plan is preempted; carries the preempted plan and the
 * step infos of its operations.
 */
public class TaskInterruptedException extends Exception {
  private static final long serialVersionUID = -4107408429339776069L;
  private Plan preemptedPlan;
  private Vector<StepInfo> stepInfos;

  public TaskInterruptedException(Plan thePlan) {
    super();
    preemptedPlan = thePlan;
    stepInfos = new Vector<StepInfo>();
    for (Operation nextOp : thePlan.getOperations()) {
      stepInfos.add(nextOp.getStepInfo());
    }
  }

  @Override
  public String toString() {
    return super.toString()+" preempted plan is  "+preemptedPlan+" ";
  }

  public Plan getInterruptedPlan() {
    return preemptedPlan;
  }
  public Vector<StepInfo> getStepInfos() {
    return stepInfos;
  }
}
