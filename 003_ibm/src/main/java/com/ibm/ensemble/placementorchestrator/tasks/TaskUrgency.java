package com.ibm.ensemble.placementorchestrator.tasks;

/**
 * Declaration order is the ranking used by compareTo. ROUTINE is lowest and CRITICAL highest, so
 * reordering changes priorities.
 */
public enum TaskUrgency {
  ROUTINE,
  USER_WAITING,
  CRITICAL; // this one is execute urgent plan

  public static TaskUrgency getLowest() {
    return TaskUrgency.values()[0];
  }
    public boolean isTheLowest() {
    return this.ordinal() == 0;
  }

}
