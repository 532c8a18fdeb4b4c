package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.director.im.common.MultiDeployResult;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterSelectionList;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestartData;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.ResourceReservationTimer;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.PlanStatus;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.recommendation.RequestDetails;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.data.syncup.SynchronizeEnsemble;
import com.ibm.ensemble.local.data.vsi.IDMapping;
import com.ibm.ensemble.local.data.vsi.SouthBoundServiceUtils;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.vrps.iface.AdviceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ensemble Virtual System Controller implementation reference class
 * ensemble.local.virt.EnsembleVirtualSystemControllerImpl
 * 
 */
public class EnsembleVirtualSystemControllerImpl implements EnsembleVirtualSystemController {
    /**
     * Each public operation runs as a job. It creates the job, delegates to the data layer, and
     * ends the job through BaseCompletion.processCompletion. A compute has no execution step, so
     * it too ends its job this way. The sync state fields below are static and shared by all
     * instances.
     */
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
                                            "Program License Number: L-LHIH-7RRKU8\n" +
                                            "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");

    /**
     * Every data operation goes through the data layer given to the constructor.
     */
    private transient EnsembleDataLayer edl;

    private static final String CLASS = EnsembleVirtualSystemControllerImpl.class.getName();

    /**
     * Constructor taking the ensemble data layer to use.
     * 
     */
    public EnsembleVirtualSystemControllerImpl(EnsembleDataLayer edl) {
        // Set the edl variable to the one in the caller
        this.edl = edl;
    }

    /** Keep a record of ensemble ids. If an ensemble is in hash table then it does not need to be synced with the server system pool. */
    public static Hashtable <String, String> ensembleHashtable = new Hashtable <String, String> (3);
    /**
     * Set by the first compute in this class and never reset here. It gates the reservation cancel
     * step in handleComputeDeployPlan.
     */
    public static boolean computeCalled = false;
    /**
     * When true, the next compute syncs even with a deploy or reservation in progress, and resets
     * the flag as it does so.
     */
    public static boolean mustCallsynchronizeEnsemble = false;
    /**
     * When true, computes no longer sync on the idle condition. Only a first compute for an
     * ensemble or a forced sync still syncs.
     */
    public static boolean serverSystemPoolTooLarge = false;

    /**
     * Entry point for a deploy compute. It requires an OVF and a system pool entitlement, then
     * delegates to handleComputeDeployPlan. Failures are reported as LocalEnsembleException
     * through errorOccured.
     */
    @Override
    public PlanResult computeDeployPlan(String ensembleId, byte[] byteOVF, String ha, String auto, IActivationContext context, Capability capability)
                                                                                                                                                   throws LocalEnsembleException {
        // Do entry trace
        final boolean logFiner = LOGGER.isLoggable(Level.FINER);

        // An OVF is required.
        if (byteOVF == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeDeployPlan()", Level.SEVERE, new LocalEnsembleException(" No OVF provided. "));
        }

        // Do entry trace
        if (logFiner) {
            // Convert the byte array to a String
            String ovf = new String(byteOVF);

            StringBuffer sb = new StringBuffer(3000);
            sb.append("\n");
            sb.append(" systemPoolId:       ");
            sb.append(ensembleId);
            sb.append("\n");
            sb.append(" ovf:                ");
            sb.append(ovf);
            sb.append("\n");
            sb.append(" amPolicy:           ");
            sb.append(ha);
            sb.append("\n");
            sb.append(" autoPolicy:         ");
            sb.append(auto);
            sb.append("\n");
            sb.append(" context:            ");
            sb.append(context);

            // The full OVF text is traced only here at FINER. The trace in handleComputeDeployPlan
            // leaves it out.
            LOGGER.entering(CLASS, "computeDeployPlan()", new Object[] {sb.toString()});
        }

        // Set the return value variable
        PlanResult planResult = null;

        try {

            // Check to see if system pools are entitled.
            if (LicenseInfo.isEntitledToSystemPools(true)) {

                // Call the handle method
                planResult = handleComputeDeployPlan(ensembleId, byteOVF, ha, auto, context, capability);
            } else {
                if (logFiner) {
                    LOGGER.log(Level.FINER, CLASS + "." + "computeDeployPlan()" + "\n"
                                            + " License has expired" );
                }
            }
        } catch (LocalEnsembleException e) {
            // An exception has occurred.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeDeployPlan()", Level.SEVERE, e);
        } catch (Exception e) {
            // Other exceptions are wrapped in a LocalEnsembleException that keeps the cause,
            // matching the single exception type this method declares.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeDeployPlan()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                           " exception:          "
                                                                                                                           + e, e));
        }

        // Do exit trace
        if (logFiner) {
            LOGGER.exiting(CLASS, "computeDeployPlan()");
        }

        return planResult;
    }

    @Override
    public PlanResult computeDeployPlan(String ensembleId, byte[] byteOVF, String ha, String auto, IActivationContext context)
                                                                                                                               throws LocalEnsembleException {

        // This overload passes a null capability. No capability then reaches
        // JobUtils.setCapabilities or the advice generation in handleComputeDeployPlan.
        return computeDeployPlan(ensembleId, byteOVF, ha, auto, context, null);
    }

    /**
     * Business logic for the computeDeployPlan() method.
     * 
     * @param ensembleId String
     * @param ovf byte[]
     * @param ha String
     * @param auto String
     * @param context Context
     * 
     * @return PlanResult
     * 
     * @throws LocalEnsembleException
     */
    public PlanResult handleComputeDeployPlan(String ensembleId, byte[] ovf, String ha, String auto, IActivationContext context, Capability capability)
                                                                                                                                                         throws LocalEnsembleException {

        // Do entry trace
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);

        // The steps run in a fixed order. First the job is created, then the ensemble is synced
        // and stale reservations are cancelled. Next remote restart capacity is checked, and only
        // then is the plan computed. Completion, diagnostics, deploy info and the reservation
        // follow.
        if (logEntryExit) {
            StringBuffer sb = new StringBuffer(3000);
            sb.append("\n");
            sb.append(" systemPoolId:       ");
            sb.append(ensembleId);
            sb.append("\n");
            sb.append(" amPolicy:           ");
            sb.append(ha);
            sb.append("\n");
            sb.append(" autoPolicy:         ");
            sb.append(auto);
            sb.append("\n");
            sb.append(" context:            ");
            sb.append(context);

            LOGGER.entering(CLASS, "handleComputeDeployPlan()", new Object[] {sb.toString()});
        }

        // Define and initialize the job context
        IJobContext jobContext = null;

        // Define and initialize the plan result
        PlanResult planResult = null;

        Integer startKey = 0;
        boolean isPerfLoggingOn = false;

        // So we can add a try-catch block around this code block.
        try {
            // Create and initialize job
            jobContext = JobServiceImpl.getInstance().createJob(context, "ComputeDeployJob", "createJob()");

            // Set properties on the job.
            JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), IJob.ACTIONIdProperty.DEPLOY.toString(), ensembleId);
            // Set degree of protection (Availability Management) on the job.
            ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.AVAILABILITY_POLICY, ha);

            // Set automation policy on the job.
            ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.AUTOMATION_POLICY, auto);

            // Set ovf on the job
            String stringOVF = new String(ovf);
            
            if(stringOVF != null){
            	 ((JobImpl)jobContext.getJob()).setProperty("OVF_ID", stringOVF);
            }

            JobUtils.setCapabilities(ensembleId, capability, jobContext);

            isPerfLoggingOn = ConfigurationProperties.isMonitorPerformance();
            // Start the performance logging timer
            if (isPerfLoggingOn) {
                // Create a performance object
                try {
                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "ENTRY");
                } catch (Exception e) {
                    // If the begin object cannot be created, startKey becomes null, and that skips
                    // the end object later. When timing is off, startKey stays 0 and is never
                    // used.
                    startKey = null;
                }
            }

        } catch (LocalEnsembleException e) {

            // An exception has occurred, one of theses activities might be failing.
            BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "handleComputeDeployPlan()");

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleComputeDeployPlan()", Level.SEVERE, e,
                                   " Placement encountered an exception while computing a deploy plan. ", "BASE_PLACEMENT_EXCEPTION_CDP_TEXT", jobContext);
        }

        // Determine whether the server system pool must be synced before computing.
        boolean mustClean = false;

        try {
            // Retrieve the ensemble id.
            final Object obj = ensembleHashtable.get(ensembleId);

            // An id missing from ensembleHashtable means no compute has run for this ensemble
            // since the class was loaded, or since clean() or remove(ensembleId). Storing the id
            // right after means only the first compute after that forces a full sync. A failure
            // here is only logged as a warning, and mustClean keeps whatever value it had reached.
            if (obj == null) {
                mustClean = true;

                // This ensemble needs to be synced.
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "handleComputeDeployPlan()" + "\n"
                                             + " Must sync server system pool. " + "\n"
                                             + " systemPoolId:       " + ensembleId);
                }
            }

            // Add the ensemble id to the hash table.
            ensembleHashtable.put(ensembleId, ensembleId);

        } catch (Exception e) {
            // An exception has occurred.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }

        // Now check to see if the data sync has been done yet.
        final DataSynchronizer ds = DataSynchronizer.getDataSynchronizer();
        
        // Both values are read once, before the sync decision. reservedResources is used again for
        // the reservation cancel check below, while deployInProgress is read again there after the
        // sync.
        Boolean reservedResources = JobServiceImpl.getInstance().anyJobsWithReservations();
        boolean deployInProgress = JobUtils.isDeployInProgress(jobContext);
        
        // Sync when the server system pool is not too large and no deploy or reservation is active,
        // or when a sync is required for this ensemble.
        if ((ds != null && !deployInProgress && !reservedResources && !isServerSystemPoolTooLarge()) ||
            (ds != null && mustClean) ||
            (ds != null && mustCallsynchronizeEnsemble)) {
            // Reset the force flag before syncing, so one setmustCallsynchronizeEnsemble(true)
            // request is used up by the first compute that gets here. A first compute for an
            // ensemble (mustClean) syncs synchronously, so managed elements are current before the
            // plan is computed. Every other case only dispatches a sync request and carries on.
            mustCallsynchronizeEnsemble = false;
            // Do a data sync up now.
            if (mustClean) {
                // Yes, must update MEs before computing plan.
                SynchronizeEnsemble.synchronizeEnsemble(ensembleId, false, mustClean, false, false, 9);
            } else {
                // Dispatch a sync request.
                SynchronizeEnsemble.dispatch(ensembleId);
            }
        } else {
            if ((ds == null) && LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId + "  " + " amPolicy:           ".trim() + ha + "  " + " autoPolicy:         ".trim() + auto + "  " +
                                               " Data Synchronizer is not ready yet, Skipping the Data Sync. ".trim(), null, LOGGER);
            }
        }

        // Cancel outstanding compute plan reservations when no deploy or compute is in progress.
        try {
            // Determine if deploy in progress, and no resources with reservations.
            deployInProgress = JobUtils.isDeployInProgress(jobContext); // Only does deploy plan jobs.
            // Reservations are cancelled only when all of these hold: no job holds reservations, a
            // compute has run before (computeCalled), the call came with a context, and no deploy
            // or compute job is in progress. Any failure here is ignored so the compute continues.
            if (!reservedResources && computeCalled && context != null && !deployInProgress) {
                // Now determine if a compute is in progress or a compute job
                final boolean computeInProgress = JobUtils.isComputeInProgress(jobContext);
                if (!computeInProgress) {
                    BaseVSIServiceUtils.cancelPlanReservations(jobContext, true, "EnsembleVirtualSystemControllerImpl", "handleComputeDeployPlan");
                }
            }

        } catch (Exception e) {
            // An exception has occurred.
            // Just continue at this point in time.
        }

    
        try {
       
            // Support remote restart capacity planning. The reserved storage device size is taken
            // from the capability object passed with the compute request.
            
            // If user wants remote restart then make sure there is at least one storage device in server
                  // system pool that has a reserved size that exceeds the users requested volume size for VGs.
                  final JobImpl jobImpl = (JobImpl)jobContext.getJob();
                  // A missing device size is treated as "0". That skips the capacity check below
                  // and only logs at INFO, so a remote restart request is then computed without
                  // checking reserved storage.
                  String rrDeviceSize = (String)jobImpl.getProperty("BASE_RR_DEVICE_SIZE");
                  if (rrDeviceSize == null) {
                        rrDeviceSize = "0";
                  }
                  
                  // Now determine if user wants a remote restart capable VS.
                  final Boolean userWantsRemoteRestart = (Boolean)jobImpl.getProperty(IJob.Property.REMOTE_RESTART_CAPABLE);
                  if (userWantsRemoteRestart != null && userWantsRemoteRestart) {
                        // Yes, user wants remote restart so determine if server system pool has enough capacity.
                        if (rrDeviceSize.equals("0")) {
                              if (LOGGER.isLoggable(Level.INFO)) {
                                    LOGGER.log(Level.INFO,  CLASS + "." + "handleComputeDeployPlan()"+ "\n" + " Empirical reserved storage device size not found in capability object. ");
                              }
                        } else {
                              // Now check if any of the devices in the server system pool are remote restart capable.
                              // If so, then proceed else throw an error.
                              final boolean proceed = RemoteRestartData.ensembleRemoteRestartCapacity(jobContext, ensembleId, rrDeviceSize);
                              // The pool lacks a device whose reserved size covers rrDeviceSize,
                              // so the error is reported with rrDeviceSize as its argument.
                              if (!proceed) {
                                    LocalEnsembleException lee = new LocalEnsembleException(" Server system pool has no capacity to deploy remote restart capable virtual server. ", "BASE_ENSEMBLE_HAS_NO_REMOTE_RESTART_CAPACITY_TEXT");
                                    lee.setExceptionArgs(rrDeviceSize);
                                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "membersExist()", Level.SEVERE, lee, " Server system pool has no capacity to deploy remote restart capable virtual server. ", "BASE_ENSEMBLE_HAS_NO_REMOTE_RESTART_CAPACITY_TEXT", jobContext);
                              }
                        }
                  }
            
            // Record that a compute has been called, then call the EnsembleDataLayer.
            computeCalled = true;
            // computeCalled is set before this call, so a compute that fails here still enables
            // reservation cancelling in later computes. On success the plan result is also stored
            // on the job under PLAN_COMPUTATION_RESULT_ID.
            planResult = edl.createDeployPlan(ensembleId, ovf, jobContext);
            jobContext.getJob().setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID,planResult);

        } catch (LocalEnsembleException e) {
            // Cleanup the job we are about to end.

            // Do a plan execution to issue processCompletion since compute
            // does not actually do an execution.
            final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);

            // Failure cleanup matches the generic catch below. The job is completed with the
            // exception and the advice repository dropped. A diagnostic report is written only
            // when BASE_DIAG_WRITTEN is not yet set, and the job logger is closed before the error
            // is reported.
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.DEPLOY.toString());

            // Remove the advice repository from the job.
            IJob job = jobContext.getJob();
            AdviceRepository ar;
            ar = (AdviceRepository)job.getProperty(com.ibm.avsm.planning.iface.IJob.Property.ADVICE_REPOSITORY_ID);
            if (ar != null) {
                ((JobImpl)job).removeProperty(IJob.Property.ADVICE_REPOSITORY_ID);
            }

            // Determine if a diag file has been created.
            boolean writeDiagReport = true; // Assume one has not been done.

            Object obj = ((JobImpl)job).getProperty("BASE_DIAG_WRITTEN");
            if (obj != null) {
                writeDiagReport = false; // Already written.

            }
            // Perform all actions (Diag, stream logger, ...)
            BaseUtils.performActions(false, false, writeDiagReport, true, false, jobContext, null, Level.SEVERE, CLASS, "handleComputeDeployPlan()");

            // Close the job stream logger.
            JobImpl jobImpl = (JobImpl)job;
            if (jobImpl.getJLogger() != null) {
                jobImpl.closeLogger();
            }
            
            // An exception has occurred.

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleComputeDeployPlan()", Level.SEVERE, e, " Compute deploy failed. ", "BASE_COMPUTE_DEPLOY_FAILED_TEXT",
                                   jobContext);
        } catch (Exception e) {
            // Cleanup the job we are about to end.

            // Do a plan execution to issue processCompletion since compute
            // does not actually do an execution.
            final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);

            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.DEPLOY.toString());

            // Remove the advice repository from the job.
            IJob job = jobContext.getJob();
            AdviceRepository ar;
            ar = (AdviceRepository)job.getProperty(com.ibm.avsm.planning.iface.IJob.Property.ADVICE_REPOSITORY_ID);
            if (ar != null) {
                ((JobImpl)job).removeProperty(IJob.Property.ADVICE_REPOSITORY_ID);
            }

            // Determine if a diag file has been created.
            boolean writeDiagReport = true; // Assume one has not been done.

            Object obj = ((JobImpl)job).getProperty("BASE_DIAG_WRITTEN");
            if (obj != null) {
                writeDiagReport = false; // Already written.

            }
            // Perform all actions (Diag, stream logger, ...)
            BaseUtils.performActions(false, false, writeDiagReport, true, false, jobContext, null, Level.SEVERE, CLASS, "handleComputeDeployPlan()");

            // Close the job stream logger.
            JobImpl jobImpl = (JobImpl)job;
            if (jobImpl.getJLogger() != null) {
                jobImpl.closeLogger();
            }

            // An exception has occurred.

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleComputeDeployPlan()", Level.SEVERE, e, " Compute deploy failed. ", "BASE_COMPUTE_DEPLOY_FAILED_TEXT",
                                   jobContext);
        }

        // Do a plan execution to issue processCompletion since compute
        // does not actually do an execution.
        final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);

        BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.DEPLOY.toString());

        if (logEntryExit) {
           JobUtils.traceJobContext(jobContext, CLASS + "." + "handleComputeDeployPlan()");        
        }

        if (logEntryExit && planResult != null) {
            BasePlanUtils.debugPlanResult(planResult, jobContext, ensembleId, new Long(0), null, false, false);
        }

        // Check to see if a diagnostic report needs to be written.
        final boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();

        // Check to see if we need a diagnostic report (final level is fine)
        if (logEntryExit || processReport) {
            Exception exception = null;

            // An exception goes into the diagnostic report only for a hard failure. A plan that is
            // invalid through soft violations alone is diagnosed with no exception.
            if (!planResult.isValidPlan(false) && !planResult.isSoftViolationOnly()) {
                exception = planResult.getInvalidPlacementException();
            }

            // Only write the diagnostic report in the file if a report has not been done yet.
            boolean writeDiagReport = true;

            IJob job = jobContext.getJob();
            if (job != null) {
                JobImpl jobImpl = (JobImpl)job;

                Object obj = jobImpl.getProperty("BASE_DIAG_WRITTEN");
                if (obj != null) {
                    writeDiagReport = false; // Already written.

                }

            }

            // BASE_DIAG_WRITTEN on the job marks a report as already written, so the same job
            // never gets a second one.
            if (writeDiagReport) {
                DiagnosticManager.diagnose(jobContext, exception, Level.FINEST, CLASS, "handleComputeDeployPlan()");
            }
        }

        // Save the pivot plan id in deploy info so it is easy to locate PM logs for Pivot's trace.
        try {
            // When there is a computation result, the plan id comes from it. Otherwise, for a
            // soft-violation-only result, it comes from the plan carried by its
            // InvalidPlacementException. Any failure in this block is ignored and leaves deploy
            // info unchanged.
            String planId = null;
            final PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
            if (planComputationResult != null) {
                final Plan plan = planComputationResult.getPlan();
                if (plan != null) {
                    planId = plan.getPlanId();
                }
            } else if (planResult.isSoftViolationOnly()) {
                final InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                if (ipe != null) {
                    final Plan plan = ipe.getPlan();
                    if (plan != null) {
                        planId = plan.getPlanId();
                    }
                }
            }

            // Check if its a generate compute plan advice path.
            if (!planResult.isValidPlan() && !planResult.isSoftViolationOnly()) {
                // Must generate advice here since the compute ends here.
                try {
                    // The arguments for this call are:
                    // edl - reference to EnsembleDataLayerImpl object
                    // ensembleId - the system pool ID
                    // capability - the capability object
                    // jobContext - the job context object for the compute plan job
                    // planResult - the final plan result returned to the caller
                    RequestDetails.generateComputePlanAdviceDetails(edl, ensembleId, capability, jobContext, planResult);
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                    }
                }

            }

            // Take the pivot compute information and set it into deploy info for display in context pane.
            if (planId != null) {
                final JobImpl job = (JobImpl)jobContext.getJob();
                String deployInfo = (String)job.getProperty(IJob.Property.DEPLOY_INFO_ID);
                if (deployInfo == null) {
                    // Example: with no deploy info and plan id P7 the property becomes
                    // "pivotPlanId:P7". With existing text "a" it becomes "a | pivotPlanId:P7".
                    deployInfo = "pivotPlanId:" + planId;
                } else {
                    deployInfo = deployInfo + " " + "|" + " " + "pivotPlanId:" + planId;
                }
                job.setProperty(IJob.Property.DEPLOY_INFO_ID, deployInfo);
            }
        } catch (Exception e) {
        }

        // Cleanup necessary advisor property
        final IJob job = jobContext.getJob();
        // The advice repository is removed on success too. The catch blocks above remove it
        // earlier, but only on failure.
        JobUtils.removeProperties(job, new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), "NotApplicable"));

        // Close the job stream logger.
        JobImpl jobImpl = (JobImpl)job;
        if (jobImpl.getJLogger() != null) {
            jobImpl.closeLogger();
        }

        // Valid plans and soft-violation-only plans both hold resources. RESERVE_FOR_PLAN marks
        // the job, and the timer bounds how long the reserved resources stay held.
        if (planResult.isValidPlan() || planResult.isSoftViolationOnly()) {

            // Mark the job so resources are reserved for the plan.
            jobImpl.setProperty("RESERVE_FOR_PLAN", "true");

            // Establish a timeout for releasing the reserved ME resources.
            ResourceReservationTimer.getInstance().establishTimer();
            
            // Record that CPLEX has been loaded.
            BaseInitialization.setCPLEXLoaded(true);
        }

        // Finish the performance logging timer
        if (isPerfLoggingOn && startKey != null) {
            PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "EXIT");
        }

        // Do the exiting trace
        if (logEntryExit) {
            LOGGER.exiting(CLASS, "handleComputeDeployPlan()");
        }

        return planResult;
    }

    /**
     * This interface obtains a removal plan of a VSC (definition) from the system pool.
     * 
     * @param ensembleId A string representation of the ensemble Id of the system pool.
     * @param vscId A string representation of the virtual system collection Id of the VSC targeted for removal
     * @param context The blackbox response to a call of this interface. See Activation Context.
     * 
     * @return The removal plan if applicable.
     * 
     * @throws LocalEnsembleException
     */

    @Override
    public PlanResult computeRemovePlan(String ensembleId, String vscId, IActivationContext context) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "computeRemovePlan()", new Object[] { "\n systemPoolId:       " + ensembleId, "\n vscID:              " + vscId });
        }

        // Define and initialize the job context
        IJobContext jobContext = null;

        // Initialize the variable
        PlanResult planResult = null;

        // So we can add a try-catch block around this code block.
        try {
            // Create and initialize a job
            jobContext = JobServiceImpl.getInstance().createJob(context, "ComputeRemoveJob", "createJob()");

            // Set properties on the job.
            JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), IJob.ACTIONIdProperty.REMOVE.toString(), ensembleId);

        } catch (LocalEnsembleException e) {

            // An exception has occurred.
            BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "computeRemovePlan()");

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeRemovePlan()", Level.SEVERE, e,
                                   " Placement encountered an exception while computing VSC remove plan. ", "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT", jobContext);
        }

        // So we can add a try-catch block around this code block.
        try {

            // Call the EnsembleDataLayer
            planResult = edl.createRemovePlan(ensembleId, vscId, jobContext);

        } catch (LocalEnsembleException e) {

            // Cleanup the job we are about to end.

            // Do a plan execution to issue processCompletion since compute
            // does not actually do an execution.
            final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);

            // On failure the job is completed with the exception before the job actions run and
            // the error is reported.
            BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE.toString());

            // An exception has occurred.
            BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "computeRemovePlan()");

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeRemovePlan()", Level.SEVERE, e,
                                   " Placement encountered an exception while computing VSC remove plan. ", "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT", jobContext);
        }

        // Do a plan execution to issue processCompletion since compute
        // does not actually do an execution.
        final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);

        BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE.toString());

        BaseUtils.performActions(false, false, false, true, false, jobContext, null, Level.SEVERE, CLASS, "removeVirtualSystemCollection()");

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "computeRemovePlan()");
        }

        return planResult;
    }

    /**
     * This interface executes a deployment plan created using the computeDeployPlan Interface.
     * 
     * @param plan The deployment plan represented as a PlanResult object
     * @param virtualApplianceOID If this deployment plan is being deployed from an existing virtual appliance, the libary OID of the VA is represented as a
     *            string.
     * @param cust The customization collection for the deployment
     * @param context The blackbox response to a call of this interface. See Activation Context.
     * 
     * @return The OID of the deployed virtual server
     * 
     * @throws LocalEnsembleException
     */
    @Override
    public long executePlan(PlanResult plan, Long virtualApplianceOID, CustomizationCollection cust, IActivationContext context) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "executePlan()", new Object[] { "\n PlanResult:         " + plan, "\n virtualApplicanceOID: " + virtualApplianceOID });
        }

        // Initialize the loop Plan Result variable
        PlanResult planResult = null;

        // Initialize the result
        long result = 0;

        // The single customization is wrapped in a one-element list so both overloads share
        // handleExecutePlan. A null cust becomes a list holding null.
        List<CustomizationCollection> custList = new ArrayList<CustomizationCollection>(0);
        custList.add(cust);

        planResult = handleExecutePlan(plan, virtualApplianceOID, custList, context);

        // The deployed OID is read before any exception is thrown. When several servers were
        // created, it holds whichever one updateDeployStatus set last.
        result = planResult.getResultDeloyOID();

        if (planResult.isPossibleExceptionExists()) {
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." + "executePlan()" + "\n"
                                         + " exception:          " + planResult.getPossibleException());
            }

            // A failed deploy surfaces as the stored LocalEnsembleException. Its root cause text
            // comes from the job's ROOT_CAUSE_EXCEPTION property, or else a localized default.
            throw planResult.getPossibleException();
        }
        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "executePlan()" + "\n result:             " + result);
        }

        return result;
    }

    /** Executes a deployment plan for a list of customization collections. */
    @Override
    public PlanResult executePlan(PlanResult plan, Long virtualApplianceOID, List<CustomizationCollection> custList, IActivationContext context) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "executePlan()", new Object[] { "\n PlanResult:         " + plan, "\n virtualApplicanceOID: " + virtualApplianceOID });
        }

        PlanResult returnResult = null;

        returnResult = handleExecutePlan(plan, virtualApplianceOID, custList, context);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "executePlan()");

        }
        // Now return a PlanResult which includes references to the MultiDeploy result.
        return returnResult;

    }

    /**
     * 
     * Business logic associated with the executePlan interface call.
     * 
     * @param plan PlanResult An object representing the virtual systems and their target host placements.
     * @param virtualApplianceOID Long the library OID of the virtual appliance
     * @param custList List<CustomizationCollection>
     * @param context IActivationContext
     * 
     * @return PlanResult including the multi deploy results
     * 
     * @throws LocalEnsembleException
     */
    public PlanResult handleExecutePlan(PlanResult plan, Long virtualApplianceOID, List<CustomizationCollection> custList, IActivationContext context)
                                                                                                                                                     throws LocalEnsembleException {

        // Do entry trace
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);

        if (logEntryExit) {
            // Do entry trace

            LOGGER.entering(CLASS, "handleExecutePlan()", new Object[] { "\n PlanResult:         " + plan, "\n virtualApplicanceOID: " + virtualApplianceOID });
        }

        // Define and initialize the job context
        IJobContext jobContext = null;

        // Define the result
        long result = 0;

        // Initialize loop Plan Result variable
        PlanResult returnResult = null;

        Integer startKey = 0;
        boolean isPerfLoggingOn = false;

        // So we can add a try-catch block around this code block.
        try {
            // The plan id and ensemble id both come from the computed plan result. ENSEMBLE_ID is
            // read from its property map, which needs the plan to be a PlanResultImpl.
            final String planID = plan.getPlanId();

            // Extract the ensemble Id from the plan
            final String ensembleId = (String)(((PlanResultImpl)plan).getProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString()));

            // Create and initialize job
            jobContext = JobServiceImpl.getInstance().createJob(context, "ExecuteJob", "CREATE_JOB");

            // Set properties on the job.
            JobUtils.setJobProperties(jobContext.getJob(), new JobProperty(IJob.Property.CUSTOMIZATION_COLLECTION.toString(), custList), new JobProperty(
                                                                                                                                                       IJob.Property.VA_OID.toString(),
                                                                                                                                                       virtualApplianceOID),
                                      new JobProperty(IJob.Property.ACTION_ID.toString(), IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString()),
                                      new JobProperty(IJob.Property.ENSEMBLE_ID.toString(), ensembleId), new JobProperty(
                                                                                                                         IJob.Property.PLAN_COMPUTATION_RESULT_ID.toString(),
                                                                                                                         plan),
                                      new JobProperty(IJob.Property.JOB_STATE_ID.toString(), IJob.JobStateProperty.ACTIVE.toString()));

            isPerfLoggingOn = ConfigurationProperties.isMonitorPerformance();
            // Start the performance logging timer
            if (isPerfLoggingOn) {
                // Create a performance object
                try {
                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString(), "ENTRY");
                } catch (Exception e) {
                    startKey = null;
                }
            }

            if (logEntryExit) {
                // Trace the job context
                JobUtils.traceJobContext(jobContext, CLASS + "." + "handleExecutePlan()");
                // Dump the MEPs of the ensemble being deployed to.
                DumpServices.dumpMeps(" Deploy ", ensembleId, Level.FINER, null, false);
            }

            // Associate the related compute plan job.
            try {
                // Linking to the compute job is optional. A failure is ignored and execution
                // proceeds.
                JobServiceImpl.getInstance().associateRelatedComputePlanJob(jobContext.getJob());
            } catch (Exception e) {

            }

            // Verify that there are no other allocations or reservations in progress.
            JobUtils.canExecuteDeploy(ensembleId, jobContext);

            // Workload properties are set from the customization list after canExecuteDeploy has
            // accepted the deploy and before the data layer executes the plan.
            JobUtils.setWorkloadProperties(custList, jobContext);

            // Execute the plan.
            final PlanExecutionResult per = edl.executePlan(planID, virtualApplianceOID, custList, jobContext);
           
            final Plan thePlan = per.getThePlan();
            
            // Status and per-server results are built before completion, so the plan result kept
            // on the job already carries the multi-deploy results when the job completes.
            returnResult = updateDeployStatus(jobContext, thePlan, custList, per.getStatus());

            // Finish the performance logging timer
            if (isPerfLoggingOn && startKey != null) {
                // Timing ends only on success. The failure paths leave the begin object without an
                // end.
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString(), "EXIT");
            }
            // Complete the jobs now.
            completeAndCleanUPJobs(jobContext, null);
        } catch (PlanExecutionException pee) {

            // An exception has occurred.
            final Plan thePlan = pee.getPlan();
            // A failed execution still reports per-server results from the plan carried by the
            // exception. The overall status is COMPLETED_FAILED_SAFE.
            returnResult = updateDeployStatus(jobContext, thePlan, custList, TaskStatus.COMPLETED_FAILED_SAFE);

            // Complete this plan execution
            completeAndCleanUPJobs(jobContext, pee);
        } catch (LocalEnsembleException e) {
            // Complete the jobs now.
            completeAndCleanUPJobs(jobContext, e);

            // For any other LocalEnsembleException no plan is available, so returnResult stays
            // null.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleExecutePlan()", Level.SEVERE, e, " Placement encountered an exception when executing plan.",
                                   "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
        }

        if (logEntryExit) {
            LOGGER.exiting(CLASS, "handleExecutePlan() result:             " + result);
        }

        // Now return a PlanResult which includes references to the MultiDeploy result.
        return returnResult;
    }

    /**
     * Method that is responsible for updating and accessing deployment status.
     * 
     * @param jobContext The job context object associated with the deployment
     * @param plan The Plan object that was placed by Pivot
     * @param custList The customization collections of the deployment
     * @param status An object containing the status of the deployment process
     * 
     * @return PlanResult holding the deployment results
     */
    public PlanResult updateDeployStatus(IJobContext jobContext, Plan plan, List<CustomizationCollection> custList, TaskStatus status) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "updateDeployStatus()");
        }

        // The Planresult that will be returned to Local.
        PlanResult result = new PlanResultImpl();

        if (plan != null) {
            final List <MultiDeployResult> multiDeployResults = new ArrayList <MultiDeployResult> (0);
            final Set <Operation> planOps = plan.getOperations();
            for (Operation nextOp : planOps) {
                // Only createVE operations produce multi-deploy entries. Other operations in the
                // plan are skipped.
                if (nextOp != null && "createVE".equals(nextOp.getOpName())) {

                    Parameter param = null;
                    // Get the virtual server ID
                    param = nextOp.getParam(ParamNames.VEID_PARAM);
                    // Every createVE operation needs VEID_PARAM. Its value is the key into the
                    // multi-deploy id mapping below.
                    String veId = param.getValue().toString();
                    // Common exit point for no exception
                    MultiDeployResult deployResult = null;
                    if (nextOp.getStatus() == Operation.OperationStatus.COMPLETE_OK) { // No exception occurred for this one
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST, CLASS + "." + "updateDeployStatus()" + " Operation completed successfully for veId: " + veId);
                        }

                        // Use the ID mapping returned from the multi deploy operation to get the VS id.
                        IDMapping vsIdMapping = (IDMapping)((JobImpl)jobContext.getJob()).getProperty("MULTI_DEPLOY_ID_MAPPING");

                        // The job property MULTI_DEPLOY_ID_MAPPING maps each veId to the OID of
                        // the created virtual server. That OID must be a decimal long for the new
                        // Long calls below.
                        String vsOID = vsIdMapping.getVSIDMapping(veId);

                        // Update data related to the deployed virtual server.
                        updateData(veId, vsOID, custList);

                        // Each success overwrites the single result OID. With two created servers,
                        // only the one iterated last stays here, while the full list is in the
                        // multi-deploy results.
                        result.setResultDeployOID(new Long(vsOID));
                        deployResult = new MultiDeployResult(veId, new Long(vsOID), null);
                        multiDeployResults.add(deployResult);

                    } else { // There were exceptions on this one
                        final StepInfo nextStep = nextOp.getStepInfo();
                        // Failure messages are concatenated with no separator. An operation with
                        // no step info or no exceptions yields an empty message.
                        final StringBuffer sb = new StringBuffer(500);
                        if (nextStep != null) {
                            final Vector <PivotExecutionException> exceptions = nextStep.getExceptions();
                            if (exceptions != null) {
                                for (PivotExecutionException exception : exceptions) {
                                    sb.append(exception.toString());
                                }
                            }
                        }
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST, CLASS + "." + "updateDeployStatus()" +
                                                     " Operation failed for veId: " + veId + "\n" +
                                                     "Exception messages: " + "\n" + sb);
                        }

                        deployResult = new MultiDeployResult(veId, null, sb.toString());
                        multiDeployResults.add(deployResult);
                    }
                }
            }
            result.setMultiDeployResult(multiDeployResults);
            IJob job = jobContext.getJob();
            if (job != null) {
                // The same list is stored on the plan result kept on the job, so the computed plan
                // and the returned result report the same entries.
                PlanResult jobPlanResult = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                if (jobPlanResult != null) {
                    jobPlanResult.setMultiDeployResult(multiDeployResults);
                }
            }
        } else {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" Plan is null. ".trim(), null, LOGGER);
                
            }
        
            // Now extract the VS id
            String vsOID = (String)jobContext.getJob().getProperty(IJob.Property.VS_ID);
            // Without a plan, the server id comes from the job's VS_ID property and is passed as
            // both veID and vsOID.
            if (vsOID != null) {
                // Now update data related to the deployed virtual server.
                updateData(vsOID, vsOID, custList);

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, CLASS + "." + "updateDeployStatus()"
                                             + " vsOID:              " + vsOID);
                }
                // set the VS OID in the plan result.
                result.setResultDeployOID(new Long(vsOID));
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" vsOID:              ".trim() + vsOID + "  " +
                                               " No virtual server OID found. ".trim(), null, LOGGER);
                }
            }
        }
        
        // convertStatus turns the task status into a number. Any value above zero is treated as a
        // failure and attaches a DEPLOY_EXCEPTION.
        long planResult = PlanStatus.convertStatus(status);
        result.setResult(planResult);

        // If an exception occurred then prepare a root cause exception.
        if (planResult > 0) {
            IJob job = jobContext.getJob();
            JobImpl jobImpl = (JobImpl)job;

            String rootException = (String)jobImpl.getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);
            if (rootException == null) {
                // When no root cause was recorded on the job, the localized
                // DP_PROCESSING_HAS_NOT_COMPLETED text is used.
                rootException = BaseLocales.getString("DP_PROCESSING_HAS_NOT_COMPLETED", BaseLocales.current());
            }

            final LocalEnsembleException lee = new LocalEnsembleException("DEPLOY_EXCEPTION");
            lee.setRootException(rootException);

            result.setPossibleException(lee);
        }

       
        try {
            String ensembleId = (String)jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
            
            // A failure in the debug output is only traced at FINEST and never changes the
            // returned result.
            BasePlanUtils.debugPlanResult(result, jobContext, ensembleId, new Long(0), null, false, false);
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." + "updateDeployStatus()" + "\n"
                                         + " exception:          " + e, e);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "updateDeployStatus()" + "\n result:             " + planResult);
        }
        // Now return a PlanResult which includes references to the MultiDeploy result.
        return result;
    }

    /**
     * Updates the availability policy and name of a deployed virtual server.
     * veID the ID (user specified name of the pVSE in the VMC OVF file) of the deployed (pending) virtual server system. vsOID the ME OID of the deployed
     * virtualServer
     * custList List object of customization collections passed by the user.
     */
    public void updateData(String veID, String vsOID, List <CustomizationCollection> custList) {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "updateData()", new Object[] { veID, vsOID });
        }
        VirtualServer vs = null;
        CustomizationCollection cust = null;

        // Nothing is updated without a veID, and the block below is skipped without a vsOID.
        if (veID == null) {
            return;
        }
        if (vsOID != null) {
            // vsOID is parsed outside the try, so a non-numeric value throws NumberFormatException
            // to the caller.
            final Long longVsOID = Long.valueOf(vsOID);
            try{
                // The customization is matched to the server by veID. Every failure from here on
                // is only traced at FINEST.
                cust = SouthBoundServiceUtils.findCust(custList, veID);
                
                final Capability capability = cust.getCapabilities();
                
                // Known parameter 205 is read as a selection list. OFF is kept when it is absent
                // or NOT_SUPPORTED; otherwise its first selection id decides. An empty selection
                // array ends the whole update through the outer catch.
                final ParameterSelectionList haParm = (ParameterSelectionList) (Object) capability.getKnownParameter(205);
                String ha = VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF;
                if (haParm != null &&
                    haParm.getVisibility() != com.ibm.director.vsm.common.capabilities.Parameter.Visible.NOT_SUPPORTED) {
                    final SelectionList valueList = haParm.getValues();
                    final Selection values[] = valueList.getSelections(); 
                    ha = values[0].getId();
                }
                // Only a YES selection changes the collection, and only when its policy is null or
                // OFF. This step never turns availability management off.
                if ("YES".equals(ha)) {
                    final Long longVSOid = Long.valueOf(vsOID);
                    // Now get the VS data and set the VM availability.
                    vs = getVirtualServer(longVSOid);
                    final VirtualSystemCollection vsc = vs.getVsc();
                    final String amPolicy = vsc.getAvailabilityPolicy();
                    // Now update the availability policy
                    if (amPolicy == null || (amPolicy != null && amPolicy.equalsIgnoreCase(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_OFF))) {
                        vsc.setAvailabilityPolicy(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON);

                        if (LOGGER.isLoggable(Level.FINE)) {
                            LOGGER.log(Level.FINE, CLASS + "." + "updateData()" + "\n"
                                                   + " Save virtual system collection being done. " + "\n"
                                                   + " vsc:                " + vsc.toString(false));
                        }

                        vsc.save(Level.SEVERE, false);
                    }
                }
                // Set the virtual server name from its manageable element.
                try {
                    // Renaming is separate from the policy update. A failure here is traced, and
                    // the close below still runs.
                    final IManageableElement me = DirectorUtils.getME(longVsOID);
                    if (me != null) {
                        final String vsName = DirectorUtils.getName(me);
                        if (vsName != null) {
                            // The virtual server is loaded here only when the availability branch
                            // did not already load it.
                            if (vs == null) {
                                vs = getVirtualServer(longVsOID);
                            }
                           
                            // Set the vs name into the database and commit the change.
                            vs.setName(vsName);
                             
                            vs.save();
                        }
                    }
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "updateData()" + "\n"
                                                 + " virtualServer:      " + vs + "\n"
                                                 + " exception:          " + e, e);
                    }
                }
    
                EnsembleDataLayerImpl.close(vs);
    
                // Look up the resource instance when tracing at the finest level.
                if (LOGGER.isLoggable(Level.FINEST)) {
                    DirectorUtils.getResourceInstanceByID(longVsOID);
                }
            }
            catch (Exception e)
            {
                // On failure the virtual server is also closed, when it was loaded.
                if (vs != null) {
                    EnsembleDataLayerImpl.close(vs);
                }
                if (LOGGER.isLoggable(Level.FINEST))
                {
                    LOGGER.log(Level.FINEST, CLASS + "." + "updateData()" + "\n"
                    		+ " exception:          " + e, e);
                }
            }
        }
       
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "updateData()");
        }
    }

    /**
     * Completes an execute job. It reports completion under the DEPLOY action, unlinks the related
     * compute job, and runs the job actions. A non-null exp raises the level to SEVERE and always
     * writes a diagnostic report. Without exp, a report is written only when FINEST logging is on.
     */
    public void completeAndCleanUPJobs(IJobContext jobContext, Exception exp) throws LocalEnsembleException {

        // Do a plan execution to issue processCompletion since compute
        // does not actually do an execution.
        final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, exp);

        BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.DEPLOY.toString());

        // Figure out if we need to create a diag
        Level level = Level.FINEST;
        if (exp != null) {
            level = Level.SEVERE;
        }

        boolean createDiagnosticReport = false;

        if (level.equals(Level.SEVERE) || LOGGER.isLoggable(Level.FINEST)) {
            createDiagnosticReport = true; // Create a diag
        }

        try {
            // Unlinking the compute job is best effort. Failures are ignored so the job actions
            // still run.
            JobServiceImpl.getInstance().removeRelatedComputePlanJob(jobContext.getJob());
        } catch (Exception e) {

        }

        BaseUtils.performActions(false, false, createDiagnosticReport, true, false, jobContext, exp, level, CLASS, "completeAndCleanUPJobs");

    }

    /**
    * This method retrieves a virtual system collection with a specified OID from the system pool.
    * @param vscId The vscoid value of the virtual system collection to retrieve.
    * @throws LocalEnsembleException.
    */
    @Override
    public VirtualSystemCollection getVirtualSystemCollection(long vscId) throws LocalEnsembleException {
        return edl.getVirtualSystemCollection(vscId);
    }

    /**
    * This method retrieves a virtual server with a specified OID from the system pool.
    * @param vId The void value of the virtual server to retrieve.
    * @throws LocalEnsembleException.
    */
    @Override
    public VirtualServer getVirtualServer(long vId) throws LocalEnsembleException {
        return edl.getVirtualServer(vId);
    }

    /**
    * List all virtual system collections in the system pool.
    * @throws LocalEnsembleException.
    */
    @Override
    public Iterator<Long> listVirtualSystemCollections() throws LocalEnsembleException {
        return edl.listVirtualSystemCollections();
    }

    /**
     * List all virtual server in the system pool.
     * @param ensembleId A string representation of the ensemble Id.
     * @throws LocalEnsembleException.
     */
    @Override
    public Iterator<Long> listVirtualServers(String ensembleId) throws LocalEnsembleException {
        final List<Long> vsIds = new ArrayList<Long>();
        for (final Iterator<Long> ids = edl.listVirtualServers(); ids.hasNext();) {
            final VirtualServer vs = edl.getVirtualServer(ids.next());
            if (vs != null && ensembleId.equals(vs.getEnsembleId())) {
                vsIds.add(vs.getId());
            }
            EnsembleDataLayerImpl.close(vs);
        }
        return vsIds.iterator();
    }

    /**
    * This interface deletes a virtual server from the system pool
    * @param vId The ID (ME OID) of the virtual server to be deleted
    * @throws LocalEnsembleException.
    */
    @Override
    public void removeVirtualServer(long vId) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "removeVirtualServer()", new Object[] { "\n OID:                " + vId });

        }

        // Get the virtual server object
        final VirtualServer vs = getVirtualServer(vId);
        // The member, if the server has one, is given the same EM as the virtual server before the
        // collection is changed.
        if (vs.getMember() != null) {
            vs.getMember().setEM(vs.getEM());
        }

        try {
      
            // Now get the related VSC
            final VirtualSystemCollection vsc = vs.getVsc();
            if (vsc != null) {
                // Now remove the VS from the VSC
                vsc.removeVirtualSystemDefinition(vs);
                // The collection is saved before the server's back reference is cleared. The
                // emptiness check runs only after both saves.
                vsc.save(Level.SEVERE, false);

                // Now set the vsc to null and save it
                vs.setVsc(null);
                vs.save();

                // Now check for any other VS's in the VSC
                final Iterator <VirtualServer> vsIter2 = vsc.getVirtualServers(true);
                // When the collection has no servers left, it is removed from its ensemble and the
                // ensemble is saved. Only then is the collection deleted.
                if (!vsIter2.hasNext()) {
                    final Ensemble ensemble = vsc.getEnsemble();
                    if (ensemble != null) {
                        ensemble.removeVirtualSystemCollection(vsc);
                        ensemble.save();
                    }

                    vsc.delete();
                }
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" No virtual system collection exists. ".trim(), null, LOGGER);
                }                 
            }
        } catch (Exception e) {

            EnsembleDataLayerImpl.close(vs);
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "removeVirtualServer()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                           " exception:          "
                                                                                                                           + e));
        }

        EnsembleDataLayerImpl.close(vs);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "removeVirtualServer()");

        }
    }

    /**
     * This interface deletes a virtual system collection (VSC) from the system pool. This only removes the definition of the virtual system collection (VSC)
     * from the system pool but does not delete any virtualization layers (VS).
     * 
     * @param ensembleId The ID of the system pool
     * @param vscId The ID (ME OID) of the virtual system collection (VSC) to be deleted
     * @param context The blackbox response to a call of this interface. See Activation Context for more information.
     * 
     * @return True if remove is successful
     * 
     * @throws LocalEnsembleException
     */
    @Override
    public boolean removeVirtualSystemCollection(String ensembleId, long vscId, IActivationContext context) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "removeVirtualSystemCollection()", new Object[] { "\n systemPoolId:       " + ensembleId, "\n vscID:              " + vscId });
        }

        // Define and initialize the job context
        IJobContext jobContext = null;

        try {

            // Create and initialize job
            jobContext = JobServiceImpl.getInstance().createJob(context, "RemoveVSCJob", "createJob()");

            // Set properties on the job.
            JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), IJob.ACTIONIdProperty.REMOVE.toString(), ensembleId);

        } catch (LocalEnsembleException e) {

            // An exception has occurred.
            BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "removeVirtualSystemCollection()");

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "removeVirtualSystemCollection()", Level.SEVERE, e, "Exception occured while removing virtual system collection. ",
                                   "BASE_EXCEPTION_REM_VSC_TEXT", jobContext);
        }

        boolean result = false;
        // So we can add a try-catch block around this code block.
        try {

            // The data layer does the removal under this job. On any exception the error is
            // logged, the job is completed with it, and it is reported with key
            // BASE_EXCEPTION_REM_VSC_TEXT.
            result = edl.removeVirtualSystemCollection(ensembleId, vscId, jobContext);

        } catch (Exception e) {

            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" systemPoolId:       " + ensembleId + "  " +
                                          " exception:          ".trim() + e, e, LOGGER);
            }

            try {
                final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);
                // A failure while completing is only logged, so the original exception is still
                // reported.
                BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE.toString());
            } catch (LocalEnsembleException e2) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e2, e2, LOGGER);
                }
            }

            // An exception has occurred.
            BaseUtils.performActions(false, false, false, true, false, jobContext, null, Level.SEVERE, CLASS, "removeVirtualSystemCollection()");

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "removeVirtualSystemCollection()", Level.SEVERE,
                                   new LocalEnsembleException(
                                                              " Exception occurred while removing virtual system collection.  exception:          ",
                                                              e), "Exception occured while removing virtual system collection. ",
                                   "BASE_EXCEPTION_REM_VSC_TEXT", jobContext);
        }

        // Do a plan execution to issue processCompletion since compute
        // does not actually do an execution.
        final PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);

        BaseCompletion.processCompletion(jobContext.getJob(), per, IJob.ACTIONIdProperty.REMOVE.toString());

        BaseUtils.performActions(false, false, false, true, false, jobContext, null, Level.SEVERE, CLASS, "removeVirtualSystemCollection()");

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "removeVirtualSystemCollection()", new Boolean(result));

        }
        return result;
    }

    /**
     * This interface creates an evacuation plan for a given system (virtual or physical) in the system pool.
     * 
     * @param sourceOID The OID of the source server for which relocation is desired.
     * @param task An optional parameter to indicate a remediation type. This can also be CapacityManagement.
     * @return Evac plan bound by the source OID
     * @throws LocalEnsembleException.
     */
    @Override
    public PlanResult generateEvacuationPlan(long sourceOID, String task) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "generateEvacuationPlan()", new Object[] { "\n sourceOID:          " + sourceOID, "\n task:               " + task });
        }

        // Delegates to RelocationServicesGenerateEvacPlan; this class adds only tracing.
        PlanResult plan = RelocationServicesGenerateEvacPlan.generateEvacuationPlan(sourceOID, task);

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "generateEvacuationPlan()");
        }

        return plan;
    }

    /**
     * This interface creates an evacuation plan for a given system (virtual or physical) in the system pool.
     * 
     * @param sourceOIDSet The OIDs of the source servers for which relocation is desired.
     * @param task An optional parameter to indicate a remediation type. This can also be CapacityManagement.
     * @return Evac plan bound by the source OIDs
     * @throws LocalEnsembleException.
     */
    @Override
    public PlanResult generateEvacuationPlan(Set <Long> sourceOIDSet, String task) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "generateEvacuationPlan()", new Object[] { "\n task:               " + task });
        }

        PlanResult plan = RelocationServicesGenerateEvacPlan.generateEvacuationPlan(sourceOIDSet, task);

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "generateEvacuationPlan()");
        }

        return plan;
    }

    /**
     * This interface uses the plan created by generateEvacuationPlan to perform the actual migration of virtual systems on the server.
     * @param sourceOID The OID of the source server for which relocation is desired.
     * @param planID The planID returned by the call to generateEvacuationPlan when the plan was created.
     * @throws LocalEnsembleException.
     */
    @Override
    public void executeEvacuation(long sourceOID, String planID, IActivationContext actContext) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "executeEvacuation()",
                            new Object[] { "\n OID:                " + sourceOID + "\n" +
                                           " planId:             " + planID });
        }

        try {
            final EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
            if (emc == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                              " Ensemble member controller service is unavailable. ",
                                                                                                                              "BASE_NO_EMC_TEXT"));
            }
            // Only a plan the ensemble member controller knows by this id can be executed. An
            // unknown id is reported with BASE_NO_PLAN_RESULT_TEXT.
            final PlanResult planResult = emc.getPlanResult(planID);
            if (planResult != null) {
                RelocationServicesExecuteEvac.executeEvacuation(sourceOID, planResult, actContext);
            } else {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                              " No plan result object. ",
                                                                                                                              "BASE_NO_PLAN_RESULT_TEXT"));
            }

        }

        catch (Exception e) {

            // Any exception from the block is reported again as a new LocalEnsembleException
            // holding only its text. That includes one raised by the errorOccured calls above.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(" exception:          " + e));

        }

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "executeEvacuation()");
        }
    }

    /**
     * This interface uses the plan created by generateEvacuationPlan to perform the actual migration of virtual systems on the server.
     * @param sourceOIDSet The OIDs of the source servers for which relocation is desired.
     * @param planID The planID returned by the call to generateEvacuationPlan when the plan was created.
     * @throws LocalEnsembleException.
     */
    @Override
    public void executeEvacuation(Set <Long> sourceOIDSet, String planID, IActivationContext actContext) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "executeEvacuation()", new Object[] { "\n planId:             " + planID });
        }

        try {
            final EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
            if (emc == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                              " Ensemble member controller service is unavailable. ",
                                                                                                                              "BASE_NO_EMC_TEXT"));
            }
            final PlanResult planResult = emc.getPlanResult(planID);
            if (planResult != null) {
                RelocationServicesExecuteEvac.executeEvacuation(sourceOIDSet, planResult, actContext);
            } else {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                              " No plan result object. ",
                                                                                                                              "BASE_NO_PLAN_RESULT_TEXT"));
            }

        }

        catch (Exception e) {

            // Same handling as the single-OID overload. Any exception from the block is reported
            // again with only its text.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeEvacuation()", Level.SEVERE, new LocalEnsembleException(" exception:          " + e));

        }

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "executeEvacuation()");
        }
    }

    /** This method performs a cancel on an existing evacuation plan.
     * @param sourceOID The OID of the source server for which relocation is desired. 
     * @param planID A unique identitifer on the plan for which the cancelation is requested. 
     * @throws LocalEnsembleException.
     */
    @Override
    public void cancelEvacuation(long sourceOID, String planID) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "cancelEvacuation()", new Object[] { "\n sourceOID:          " + sourceOID });
        }

        try {
            // A single OID is wrapped in a set and handled by the set overload.
            final Set <Long> oidSet = new HashSet <Long> (2);
            oidSet.add(Long.valueOf(sourceOID));
            cancelEvacuation(oidSet, planID);
        }

        catch (Exception e) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelEvacuation()", Level.SEVERE,
                                   new LocalEnsembleException(" exception:          " + e, e));
        }

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "cancelEvacuation()");
        }
    }

    /** This method performs a cancel on an existing evacuation plan.
     * @param sourceOIDSet The OIDs of the source servers for which relocation is desired. 
     * @param planID A unique identitifer on the plan for which the cancelation is requested. 
     * @throws LocalEnsembleException.
     */
    @Override
    public void cancelEvacuation(Set <Long> sourceOIDSet, String planID) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "cancelEvacuation()", new Object[] { "\n planId:             " + planID });
        }

        try {
                      
            final EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
            if (emc == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelEvacuation()", Level.SEVERE, new LocalEnsembleException(
                                                                                                                              " Ensemble member controller service is unavailable. ",
                                                                                                                              "BASE_NO_EMC_TEXT"));
            }
            final PlanResult planResult = emc.getPlanResult(planID);
            if (planResult != null) {
                // Cancelling is driven by the plan result, with a source OID of 0.
                final long sourceOID = 0;
                RelocationServicesCancelEvac.cancelEvacuation(sourceOID, planResult);
            } else {
                // No plan found, so write a diagnostic report for the member's system pool.
                if (sourceOIDSet != null && !sourceOIDSet.isEmpty()) {
                    // Get the member.
                    try {
                        // Now extract the ensemble Id from the member passed in.
                        final Iterator iter = sourceOIDSet.iterator();
                        // Only the first OID the iterator returns is used to find the system pool
                        // for the report.
                        final Long memberId = (Long)iter.next();
                        final Member member = Member.get(memberId, false);
                        if (member != null) {
                            final String ensembleId = member.getEnsembleId();
                            if (ensembleId != null) {
                                // Now create a job context so we can get an ensemble configuration object to build a 
                                // diagnostic report.
                                final IJobContext jobContext = BaseUtils.createDiagnosticJob(ensembleId);
                                // A diagnostic job is created for the pool and
                                // BASE_CREATE_DIAG_REPORT is set, so performActions writes a
                                // report at WARNING level. Failures here are ignored.
                                final JobImpl    jobImpl = (JobImpl) jobContext.getJob();
                                
                                // Request a diagnostic report.
                                jobImpl.setProperty("BASE_CREATE_DIAG_REPORT", Boolean.TRUE.toString());
                                
                                // Now cause a diagnostic report to be written out.
                                BaseUtils.performActions(false, false, true, true, false, jobContext, null, Level.WARNING, CLASS, "cancelEvacuation()");   
                           }
                       }       
                    } catch (Exception e) {
                        // Do nothing at this point in time.
                    }
            }
                // The warning is logged whether or not a report could be written.
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" No plan result object. ".trim() + "  " +
                                               " planId:             " + planID, null, LOGGER);
                }

            }
        }

        catch (Exception e) {

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelEvacuation()", Level.SEVERE,
                                   new LocalEnsembleException(" exception:          " + e, e));

        }

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "cancelEvacuation()");
        }
    }

    /**This method is a cleanup routine that removes the specified ensemble id from the hashtable.
     * @param ensembleId A string that identifies a server system pool. 
     */
    public static void remove(String ensembleId) {
        // The next compute for this ensemble then runs a synchronous sync before planning.
        ensembleHashtable.remove(ensembleId);
    }

    /**
     * Set whether the next compute must force a sync ensemble on the server system pool. 
     * @param value boolean to set if synchronizeEnsemble() call is needed.
     */
    public static void setmustCallsynchronizeEnsemble(boolean value) {
        // A true value makes the next compute that reaches the sync step sync regardless of
        // deploys or reservations.
        mustCallsynchronizeEnsemble = value;
    }
    
    /**
     * Set if the server system pool is too large to do a sync Ensemble when any workoads in either compute or deploy.
     * @param value boolean to set if server system pool is too large.
     */
    public static void setServerSystemPoolTooLarge(boolean value) {
        // A true value stops computes from syncing on the idle condition alone.
        serverSystemPoolTooLarge = value;
    }
    
    /**
     * Determine if the virtual server count is too large to do simultaneous sync Ensemble with deploy in progress. 
     * @return boolean true indicates the count of virtual servers in server system pool is too large. 
     */
    public static boolean isServerSystemPoolTooLarge() {
        return serverSystemPoolTooLarge;
    }
    
    /**
     * This interface creates a manual evacuation plan relocating a virtual server to a given host.
     * 
     * @param vsOID The OID of the virtual server to relocate.
     * @param hostOID The OID of the target host.
     * @return Evac plan for the virtual server
     * @throws LocalEnsembleException.
     */
    @Override
    public PlanResult generateManualEvacPlan(Long vsOID, Long hostOID) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "generateManualEvacPlan()", new Object[] { "\n vsOID:              " + vsOID,
                                                                              "\n hostOID:            " + hostOID });
        }

        PlanResult plan = RelocationManualServices.generateManualEvacPlan(vsOID, hostOID);

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "generateManualEvacPlan()");

        }

        return plan;
    }

    @Override
    public PlanResult generateManualEvacPlan(HashMap <String, String> relocateMap) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS, "generateManualEvacPlan()", new Object[] { "\n Mapping: " + relocateMap });
        }

        // Delegates the mapping to RelocationManualServices; here the map is only traced.
        PlanResult plan = RelocationManualServices.generateManualEvacPlan(relocateMap);

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.exiting(CLASS, "generateManualEvacPlan()");

        }

        return plan;
    }

    /**
     * Builds one parameter list per reserved storage device, with every parameter set to CONSTANT
     * visibility. Each property's value must be a String[] with at least five entries, used in
     * order as dName, pVios, sVios, size and host. A null or empty list returns null, not an empty
     * array. Example: two properties give a two-element array, each holding five text parameters
     * labelled "Label".
     */
    @Override
    public ParameterList[] createParamListForReservedStorageDevice(List <Property> prop) throws LocalEnsembleException {
        ParameterList listParameters[] = null;

        if ( prop != null && !prop.isEmpty()) {
            listParameters = new ParameterList[prop.size()];
            Iterator <Property> iter = prop.iterator();
            int index = 0;
            while (iter.hasNext()) {

                // Get the current property in the collection list
                final Property currProperty = iter.next();

                // Now extract the value from the property
                String[] device = (String[])currProperty.getValueObject();
                ParameterText dName = new ParameterText(0, "Label", null, 0, 0, device[0]);
                dName.setVisibility(com.ibm.director.vsm.common.capabilities.Parameter.Visible.CONSTANT);

                ParameterText pVios = new ParameterText(0, "Label", null, 0, 0, device[1]);
                pVios.setVisibility(com.ibm.director.vsm.common.capabilities.Parameter.Visible.CONSTANT);

                ParameterText sVios = new ParameterText(0, "Label", null, 0, 0, device[2]);
                sVios.setVisibility(com.ibm.director.vsm.common.capabilities.Parameter.Visible.CONSTANT);

                ParameterText size = new ParameterText(0, "Label", null, 0, 0, device[3]);
                size.setVisibility(com.ibm.director.vsm.common.capabilities.Parameter.Visible.CONSTANT);

                ParameterText host = new ParameterText(0, "Label", null, 0, 0, device[4]);
                host.setVisibility(com.ibm.director.vsm.common.capabilities.Parameter.Visible.CONSTANT);

                final ParameterList knownParameterList = new ParameterList(new com.ibm.director.vsm.common.capabilities.Parameter[] { dName , pVios, sVios, size, host });
                listParameters[index] = knownParameterList;
                ++index;
            }

        }
        return listParameters;
    }
    
    /** Reset the ensemble hash table. */
    public static void clean() {
        
        // Replacing the table makes every ensemble's next compute run a synchronous sync.
        ensembleHashtable = new Hashtable <String, String> (3);
        
    }
}
