/*
 * Starts every member virtual system of a group and records the outcome in the flow reporter's
 * message header, as a plan-execution task at user-waiting urgency. callBody reads the member list
 * from the data model provider. For each member it asks the southbound service to set the started
 * state, logs that, then looks up the member's info and its host info to report the host name. The
 * first southbound failure ends the loop with a PlacementServiceException, so earlier members stay
 * started and later ones are not touched. A null member list is reported and thrown; an empty list
 * goes straight to the success message.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This task runs a virtual system change state plan against a VSG.
 */
public class PlanExecutionChangeStateTask extends PlanExecutionTask {
  public static final String COPYRIGHT = "Licensed Materials - Property of Acme, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.";

  static final String TASK_PREFIX = "PlanExecutionChangeStateTask-"; //$NON-NLS-1$
  static final Class<PlanExecutionChangeStateTask> sCLASS = com.ibm.ensemble.placementorchestrator.tasks.PlanExecutionChangeStateTask.class; 
  static final String CLASSNAME = sCLASS.getSimpleName();

  
  public PlanExecutionChangeStateTask(IJobContext jobContext, String vscId, boolean blockingTask, boolean isInterruptable,
                                      Plan thePlan, String firstPhaseId, boolean softDontCare)
  throws InvalidEnsembleIdException, PlacementServiceException {
    // Urgency is fixed at USER_WAITING here. The isInterruptable argument is not passed on, and
    // isInterruptable() below answers true in every case.
    super(jobContext, vscId, blockingTask, thePlan, firstPhaseId, TaskUrgency.USER_WAITING, softDontCare);
  }

  /**
   * Copy constructor
   */
  public PlanExecutionChangeStateTask(PlanExecutionChangeStateTask runTask) throws InvalidEnsembleIdException, PlacementServiceException {
    // Rebuilds a task from the source's accessors, giving the source's dummy execution plan as the
    // plan and its task id as the first-phase id.
    this(runTask.getJobContext(), runTask.getVscId(), runTask.shouldBlock(), runTask.isInterruptable(),
        runTask.getDummyExecutionPlan(), runTask.getTaskId(), runTask.getSoftDontCare());
  }
  
  @Override
  String getTaskTypePrefix() {
    return TASK_PREFIX;
  }

  /**
   * Starts every member VS of the given VSG and reports the hosts they run on.
   */
  @Override
  protected final void callBody(String vscId)
  throws InvalidPlacementException, DataModelException, PlacementServiceException {
    final String METHOD = "callBody";  // NOI18N
    
    // get the list of member VSes
    List<String> vsList = dataModelProvider.getVSCMembers(getJobContext(), getEnsembleId(), vscId);
    // A null list is the only case treated as an error; an empty list skips the loop and still
    // appends the success lines.
    if ( vsList != null ) {
      flowReporter.appendToMessageHeader(" Start for VSG " + vscId + " beginning. VSG members are " + vsList.toString() + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
      Iterator<String> it = vsList.iterator();
      List<String> startedVSes = new ArrayList<String>(vsList.size());
      while ( it.hasNext() ) {
        String nextVSId = it.next();
        sLOGGER.info(CLASSNAME + " "+METHOD+" @@@ "+" about to invoke startVS for "+nextVSId); // NOI18N
            
        try {
          southBoundServiceProvider.setVSState(getJobContext(), getEnsembleId(), nextVSId, IPlacementService.VsOperationalState.VSC_STATE_STARTED);
        } catch ( SouthBoundException e ) {
          // Wrapping the failure ends the whole method, so the remaining members are never started
          // and no success line is written.
          throw new PlacementServiceException(e);
        }
        String good = " startVS succeeded for "+nextVSId+"\n"; // NOI18N
        sLOGGER.info(CLASSNAME + " "+METHOD+" @@@ "+good); // NOI18N
        startedVSes.add(nextVSId);
            
        // The host is found in two steps: the member's info gives the host id, and that id is then
        // used to fetch the host info holding the host name.
        VSInfo nextVSinfo = dataModelProvider.getVSInfo(getJobContext(), getEnsembleId(), nextVSId);
        String hsId = nextVSinfo.getHsId();
        HSInfo hsInfo = dataModelProvider.getHSInfo(getJobContext(), getEnsembleId(), hsId);
        String goodDetails = IPlacementService.VsOperationalState.VSC_STATE_STARTED+"\n     vsID= " + nextVSId + "\n  on host " + hsInfo.getHostName() + "\n";//$NON-NLS-1$ //$NON-NLS-2$
        flowReporter.appendToMessageHeader( goodDetails );
      } // while ( it.hasNext() )
      
      flowReporter.appendToMessageHeader(" All VSes started OK!\n Deploy Success! \n");//$NON-NLS-1$
    } else {
      flowReporter.appendToMessageHeader(" Start for VSG " + vscId + ".  No members in VSG! \n" + "Aborting \n");//$NON-NLS-1$ //$NON-NLS-2$

      // The abort line is appended to the header before throwing, so the report explains why the
      // task failed.
      throw new PlacementServiceException(PivotException.ExecutionPoint.OPERATION_EXECUTION,
          "vsList is null for vscId="+vscId);
    }
  }

  
  @Override
  public boolean isInterruptable() {
    return true;
  }
}
