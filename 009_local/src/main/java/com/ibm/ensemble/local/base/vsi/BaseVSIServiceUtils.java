package com.ibm.ensemble.local.base.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJob.ACTIONIdProperty;
import com.ibm.avsm.planning.iface.IJob.InvocationQualifier;
import com.ibm.avsm.planning.iface.IJob.JobStateProperty;
import com.ibm.avsm.planning.iface.IJob.Property;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.common.exceptions.StaleNonReservingPlanException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.MigrationMethod;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.OptimizationGoal;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.CanceledResourcesUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.JobsProgress;
import com.ibm.ensemble.local.base.ovf.OVFUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.plan.PEEvacuationPlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.vsi.DataModelServiceImpl;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.vrps.iface.AdviceRepository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base VSI Service Utility.
 * 
 * This is a utility for calling the VSI.
 * 
 */
public class BaseVSIServiceUtils {

    private static final String COPYRIGHT =
            "\n" + "\n" + "Licensed Materials - Property of Example Corp\n" + "Program License Number: L-LHIH-7RRKU8\n"
                    + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
                    + "US Government Users Restricted Rights - Use, duplication or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" + "\n";

    /** Standard java.util.logging Logger. */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * This is the source class name for entering and exiting logs and the location prefix of every
     * errorOccured report.
     */
    private static final String CLASS = BaseVSIServiceUtils.class.getName();

    /**
     * The VSICallExit.
     */
    private static VSICallExit vsiCallExit = null;
    
    /**
     * Whether LRTM deploys use the network bypass.
     */
    private static boolean lrtmDeploysNetworkBypass = false;

    /** The DataModelServiceImpl instance. */
    private static DataModelServiceImpl dsi = null;

    /**
     * Sets the DataModelServiceImpl instance.
     * 
     * @param inputDsi The DataModelServiceImpl instance.
     */
    public static void setDsi(final DataModelServiceImpl inputDsi) {
        // Every later getDsi call in this class uses this instance.
        dsi = inputDsi;
    }

    /**
     * Gets the DataModelServiceImpl instance.
     * 
     * @return The DataModelServiceImpl instance.
     */
    public static DataModelServiceImpl getDsi() {
        // An instance is created on first use when setDsi has not supplied one. setDsi may still
        // replace it afterwards.
        if (dsi == null) {
            dsi = new DataModelServiceImpl();
        }
        return dsi;
    }

    /**
     * Cancel the Plan Reservations.
     * 
     * @param jobContext   (IJobContext) : Job Context object.
     * @param cancelAll    (boolean)     : Requested to cancel all plan reservations?
     * @param className    (String)      : The calling class name.
     * @param methodName   (String)      : The calling method name.
     * 
     * @throws LocalEnsembleException
     */
    public static void cancelPlanReservations(final IJobContext jobContext, final boolean cancelAll, String className, String methodName) throws LocalEnsembleException {
        // Releases placement reservations held for the job: all of them, or only those of its
        // computed plan. InvalidPlacementException and StaleNonReservingPlanException do not leave
        // this method. Other failures go to errorOccured, unless their text names a missing
        // scheduler.
        final boolean logFiner = LOGGER.isLoggable(Level.FINER); 
        if (logFiner) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS, "cancelPlanReservations()", new Object[] { "\n" + "cancel()" + cancelAll, "\n" + " caller:             " + callerInformation });
        }

        // If finest is loggable then dump the actions.
        if (LOGGER.isLoggable(Level.FINEST)) {
            // The FINEST action dump runs before any placement call, so it shows the job as it was
            // on entry.
            BaseUtils.performActions(true, false, false, false, false, jobContext, null, Level.FINEST, CLASS, "cancelPlanReservations()" );
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelPlanReservations()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        try {
            final IJob job = jobContext.getJob();
            if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." + "cancelPlanReservations()" + " job:                " + job.toString());
            }

            // Building the canceled-resources record is best effort. Any exception is dropped so
            // the cancellation still runs. The caller recorded here is className.methodName from
            // the arguments, not the stack-derived caller logged at entry.
            try {
                String callerInformation = className + "." + methodName;
                CanceledResourcesUtils.buildReserveResourcesObject(jobContext, cancelAll, callerInformation);
            } catch (Exception e ) {  /* no-op */  } 

            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // With cancelAll, every reservation is released through the service. Otherwise only
            // the reservations of the plan recorded in the job's PLAN_COMPUTATION_RESULT_ID are
            // released.
            if (cancelAll) {
                // If requested to cancel all plan reservations.

                	// Make sure the journal is updated properly
                	JobUtils.checkPivotJournal(job);

                	final PlanComputationResult pcr = ps.cancelAllPlanReservations(jobContext, false, true);

                	if (pcr != null) {
                		// Check for an updated evacuation plan.
                		if (pcr.getUpdatedEvacPlan() != null) {
                			final String ensembleId = (String)job.getProperty(Property.ENSEMBLE_ID);
                			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
                		}
                		final Exception e = pcr.getException();
                		if (e != null) {
                			// An exception carried inside the result is rethrown so it passes
                			// through the same catch blocks as one thrown by the placement
                			// service. An InvalidPlacementException returned this way is therefore
                			// handled exactly like a thrown one. The updated evacuation plan is
                			// saved first, so it persists even when the result holds an error.
                			throw e;
                		}
                	}
            } else {
                // If requested to cancel only the plan's reservations.

                // Get the PlanResult property.
                final PlanResult planResult = (PlanResult)job.getProperty(Property.PLAN_COMPUTATION_RESULT_ID);

                // If there is a PlanResult object.
                if (planResult != null) {
                    // Get the PlanComputationResult.
                    PlanComputationResult pcr = planResult.getPlanComputationResult();

                    // If there is no PlanComputationResult.
                    if (pcr == null) {
                        // Get the Invalid Placement Exception.
                        final InvalidPlacementException ipe = planResult.getInvalidPlacementException();

                        // If there is an Invalid Placement Exception.
                        if (ipe != null) {
                            // Placement may have ended in an InvalidPlacementException that still
                            // holds a plan. A COMPLETED_OK result is rebuilt around that plan so
                            // its reservations can be cancelled too. If the exception has no plan,
                            // pcr stays null and nothing is cancelled or warned about.
                            try {
                                // Get the plan.
                                final Plan thePlan = ipe.getPlan();

                                // If there is a plan.
                                if (thePlan != null) {
                                    // Get the plan ID.
                                    final String taskId = ipe.getTaskId();

                                    if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
                                        LOGGER.log(Level.FINEST, CLASS + "." + "cancelPlanReservations()" + "\n" + " job:                " + job.toString() + "\n" + " plan:               " + thePlan + "\n" + " planId:             " + taskId);
                                    }

                                    // Use the plan to create a PlanComputationResult object.
                                    pcr = new PlanComputationResult(jobContext, taskId, TaskStatus.COMPLETED_OK, null);
                                    pcr.setPlan(thePlan);
                                }
                            } catch (final InvalidEnsembleIdException e) {
                                BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelPlanReservations()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when canceling plan.  exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_CP_TEXT", e),
                                        " Placement encountered an exception when canceling plan. ", "BASE_PLACEMENT_EXCEPTION_CP_TEXT", jobContext);
                            } catch (final Exception e) {
                                BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelPlanReservations()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when canceling plan.  exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_EP_TEXT", e),
                                        " Placement encountered an exception when canceling plan. ", "BASE_PLACEMENT_EXCEPTION_CP_TEXT", jobContext);
                            }
                        }
                    }

                    // If there is a PlanComputationResult.
                    if (pcr != null) {
                        final Plan plan = pcr.getPlan();

                        // If there is a plan.
                        if (plan != null) {

                            	// Make sure the journal is updated properly
                            	JobUtils.checkPivotJournal(job);
                             
                            	// pcr is replaced by the service's result, so the checks below
                            	// look at the outcome of the cancellation, not at the computed
                            	// plan.
                            	pcr = ps.cancelPlanReservations(jobContext, false, pcr, true);
                            	if (pcr != null) {
                            		// Check for an updated evacuation plan.
                            		if (pcr.getUpdatedEvacPlan() != null) {
                            			final String ensembleId = (String)job.getProperty(Property.ENSEMBLE_ID);
                            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
                            		}
                            		final Exception e = pcr.getException();
                            		if (e != null) {
                            			// As in the cancel-all branch, the evacuation plan is
                            			// saved before the result's exception is rethrown into the
                            			// handlers below.
                            			throw e;
                            		}
                            	}
                        } else {
                            // A result without a plan leaves all reservations untouched and only
                            // logs a warning.
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(" No plan. ".trim(), null, LOGGER);
                            }
                        }
                    }
                } else {
                    // No PlanResult on the job means there is nothing to cancel, so only a warning
                    // is logged.
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage(" No plan computation. ".trim(), null, LOGGER);
                    }
                }

            }
        } catch (final InvalidPlacementException e) {

            // Both soft and hard InvalidPlacementExceptions end here without being reported or
            // rethrown. Only a soft one, with a job and an ensemble ID, can persist the updated
            // evacuation plan it carries.
            final IJob job = jobContext.getJob();
            if (job != null  &&  e.softOnly()) {
                final String ensembleId = (String)job.getProperty(Property.ENSEMBLE_ID);
                if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
                }
            }
        } catch (final StaleNonReservingPlanException e) {
            // A stale non-reserving plan is only logged as a warning. The call returns normally.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        } catch (final Exception e) {

            if (e instanceof PlacementServiceException) {
                // Capture exception, stack traces, and messages
                final PlacementServiceException pse = (PlacementServiceException)e;
                final Throwable t = pse.getCause();
                // Any failure while building or storing the FFDC text is dropped, so the general
                // report below still runs for this PlacementServiceException.
                try {
                    if (pse != null) {
                        final JobImpl jobImpl = (JobImpl)jobContext.getJob();
                        
                        String pivotFFDC = (String)jobImpl.getProperty(IJob.Property.PIVOT_FFDC_ID);

                        if (pivotFFDC == null) pivotFFDC = "";

                        pivotFFDC = pivotFFDC + "\n" + "    " + "List of exceptions and stack traces" + "\n"
                                                     + "    " + "-----------------------------------";

                        String stackTrace = BaseUtils.getStackTrace(t, 0);
                        // This indents every stack trace line by eight spaces so it nests under
                        // the exception line. For example, "a\n  at b" becomes "        a\n
                        // at b" once the prefix on the next line is added.
                        stackTrace = stackTrace.replace("\n", "\n        ");

                        stackTrace = "        " + stackTrace;

                        pivotFFDC = pivotFFDC + "\n" + "     " + " exception:          " + t.toString() + "\n" + "     " + " stackTrace:         " + stackTrace; 

                        jobImpl.setProperty(IJob.Property.PIVOT_FFDC_ID, pivotFFDC);
                        if (LOGGER.isLoggable(Level.WARNING)) { 
                            ErrorLog.logWarningMessage(" exception:          ".trim() + e  + "  " +  
                                                           " stackTrace:         " + pivotFFDC, e, LOGGER);
                        }
                    }
                } catch (Exception e1) {

                }
            }
            
            // The match is on the exception text. A failure whose text contains "No scheduler
            // found for ensemble" is not passed to errorOccured and leaves the method silently. A
            // change to that wording elsewhere changes this behavior.
            if (!e.toString().contains("No scheduler found for ensemble")){
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "cancelPlanReservations()", Level.SEVERE, e,
                    " Placement encountered an exception while checking for compliance. ", "BASE_PLACEMENT_EXCEPTION_CC_TEXT", jobContext);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "cancelPlanReservations()");
        }
    }

    /**
     * Check the Environment.
     * 
     * @param member (Member) : The member.
     * 
     * @throws LocalEnsembleException
     */
    public static void checkEnvironment(final Member member) throws LocalEnsembleException {
        // Checks that the member's environment allows it into a system pool with the others. A
        // DataModelException is not rethrown. It becomes a problem event on a newly created
        // ADD_MEMBER job for the member's ensemble, and that job is marked COMPLETE and handed to
        // performActions at WARNING. member must not be null when FINER is enabled.
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS, "checkEnvironment()", new Object[] { "\n" + " member:             " + member.toString(false), "\n" + " caller:             " + callerInformation });
        }

        try {
            /* Check to see if an ensemble member has the correct environment
             * to be in a system pool with the other member(s).
             */
            getDsi().checkMember(member);
        } catch (final DataModelException e) {

            /* Get an IJobContext object for this action.
             */
            final IJobContext jobContext = JobServiceImpl.getInstance().createJob(null, "checkEnvironment()", "createJob()");

            // Set the action validated, and job state.
            JobUtils.setJobProperties(jobContext.getJob(), JobStateProperty.ACTIVE.toString(), ACTIONIdProperty.ADD_MEMBER.toString(), member.getEnsembleId());

            // Create the environment fix problem event.
            BaseEventUtils.createProblemEvent(jobContext.getJob(), e);

            /* Set the Job State to reflect the addition of the member is
             * wrapping up (the association process thread is being rolled back).
             */
            jobContext.getJob().setProperty(IJob.Property.JOB_STATE_ID, JobStateProperty.COMPLETE.toString());

            // The order is: job ACTIVE, then the problem event, then job COMPLETE, then
            // performActions with the DataModelException. The event is therefore raised while the
            // job is still active.
            BaseUtils.performActions(false, true, false, true, false, jobContext, e, Level.WARNING, CLASS, "checkEnvironment()");
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "checkEnvironment()");
        }
    }

    /**
     * Retrieve Urgent Evacuation Plan.
     * 
     * @param jobContext      (IJobContext)      : Job Context object.
     * @param ara             (AMRecoveryAction) : The recovery action(s).
     * @param method          (MigrationMethod)  : Migration method.
     * @param automation      (String)           : The automation level.
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     */
    public static PlanComputationResult retrieveUrgentEvacuationPlan(final IJobContext jobContext, final AMRecoveryAction ara, final MigrationMethod method, String automation)
            throws LocalEnsembleException {

        // Asks placement for an urgent evacuation plan for the servers of the recovery action.
        // method and ara are dereferenced when FINER is enabled, and automation always, so none of
        // them may be null. Returns null when placement gives no result or the failure was
        // reported.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "retrieveUrgentEvacuationPlan()",
                    new Object[] { "\n" + " MigrationMethod:    " + method.toString(), "\n" + " automation:         " + automation + "\n" + " AMRecoveryAction:   " + ara.toString() });

        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "retrieveUrgentEvacuationPlan()" + " job:                " + job.toString());
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "retrieveUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // Get the System Pool ID for this action.
            final String ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            // If finest is loggable then get the ensembleInfo.
            if (LOGGER.isLoggable(Level.FINEST)) {
                // The ensemble info is fetched only when FINEST is enabled, and the value is not
                // kept.
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);             

            	// Disable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, true);

            	// Call to the Placement Service to retrieve an Urgent Evacuation Plan.
            	if (automation.equals(VirtualSystemCollection.AUTOMATE)) {
                // Only an exact match with VirtualSystemCollection.AUTOMATE uses the automate
                // servers; any other automation value uses the advise servers. A null automation
                // fails before either call.
                pcr = ps.retrieveUrgentEvacuationPlan(jobContext, false, ara.getAutomateVirtualServer(), method, optimizationGoalSet);
            	} else {
                pcr = ps.retrieveUrgentEvacuationPlan(jobContext, false, ara.getAdviseVirtualServer(), method, optimizationGoalSet);
            	}
            	
            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);
            	((JobImpl)job).setProperty("PIVOT_COMPLETED", "true"); 

            	if (pcr != null) {

            		// Check for an updated evacuation plan.
            		if (pcr.getUpdatedEvacPlan() != null) {
            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
            		}

            		final Exception e = pcr.getException();
            		if (e != null) {
            			// A returned exception is rethrown into the handlers below. A soft
            			// InvalidPlacementException there becomes a usable COMPLETED_OK result
            			// instead of an error.
            			throw e;
            		}

            	}
           
        } catch (final InvalidPlacementException ipe) {

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            // If a soft only exception.
            if (ipe.softOnly()) {

                // InvalidPlacementException.
                final Plan thePlan = ipe.getPlan();
                // A soft exception still carries a plan. It is turned into a COMPLETED_OK result
                // and returned like a normal one instead of being reported.
                final String taskId = ipe.getTaskId();

                pcr = new PlanComputationResult(jobContext, taskId, TaskStatus.COMPLETED_OK, null);
                pcr.setPlan(thePlan);

                if (pcr != null) {
                    final String ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);
                    // Check for an updated evacuation plan.
                    if (ipe.getUpdatedEvacuationPlan() != null) {
                        PEEvacuationPlanUtils.save(ensembleId, ipe.getUpdatedEvacuationPlan());
                    }
                }

            } else {

                // Got an invalid placement exception that needs to be reported.

                BaseUtils.errorOccured(LOGGER, CLASS + "." + "retrieveUrgentEvacuationPlan()", Level.SEVERE, ipe,
                        "Placement encountered an exception while retrieving urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_TEXT", jobContext);
            }

        } catch (final Exception e) {

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            // CheckLock is re-enabled in each catch as well as after the call, so a placement
            // failure does not leave it disabled. PIVOT_COMPLETED is set only on the normal path
            // of this method.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "retrieveUrgentEvacuationPlan()", Level.SEVERE, e,
                    "Placement encountered an exception while retrieving urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_TEXT", jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "retrieveUrgentEvacuationPlan()");
        }

        return pcr;
    }

    /**
     * Execute Urgent Evacuation Plan.
     * 
     * @param jobContext  (IJobContext) : Job Context object.
     * 
     * @return The PlanExecutionResult object.
     * 
     * @throws LocalEnsembleException
     */
    public static PlanExecutionResult executeUrgentEvacuationPlan(final IJobContext jobContext) throws LocalEnsembleException {

        // Executes the urgent evacuation plan stored in the job's PlanResult. If the PlanResult
        // holds no computation result, the plan inside its InvalidPlacementException is wrapped
        // and executed instead.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "executeUrgentEvacuationPlan()");
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "executeUrgentEvacuationPlan()" + " job:                " + job.toString());
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanExecutionResult per = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
        }

        // Get the PlanResult property.
        final PlanResult planResult = (PlanResult)job.getProperty(Property.PLAN_COMPUTATION_RESULT_ID);
        // The job must carry a PlanResult, because it is dereferenced right after this check.
        if (planResult == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT"),
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
        }

        // Get the PlanComputationResult.
        PlanComputationResult pcr = planResult.getPlanComputationResult();

        // If there is no PlanComputationResult.
        if (pcr == null) {
            // Get the Invalid Placement Exception.
            final InvalidPlacementException ipe = planResult.getInvalidPlacementException();
            if (ipe != null) {
                try {
                    final Plan thePlan = ipe.getPlan();
                    final String taskId = ipe.getTaskId();

                    // The plan inside the stored InvalidPlacementException is executed as if its
                    // computation had completed normally.
                    pcr = new PlanComputationResult(jobContext, taskId, TaskStatus.COMPLETED_OK, null);
                    pcr.setPlan(thePlan);
                } catch (final InvalidEnsembleIdException e) {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when executing plan. exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_EP_TEXT", e),
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
                } catch (final PlacementServiceException e) {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when executing plan. exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_EP_TEXT", e),
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
                }
            } else {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT"),
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
            }
        }

        try {
            // Before execution the order is: the call exit, the ensemble info refresh, the journal
            // check, then the subtask counts from the plan. This way progress tracking already
            // covers the plan's operations when execution starts.
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // Get the System Pool ID for this action.
            final String ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            // Call to get the EnsembleInfo object.
            getDsi().getEnsembleInfo(jobContext, ensembleId, true);

             	// Make sure the journal is updated properly
             	JobUtils.checkPivotJournal(job);             
            
             	/* Update the JobTracker subtask counts with the plan operations.
             	*/
             	JobsProgress.derterminPlanOperations(job, pcr);
             
             	// Call to the Placement Service to execute an Urgent Evacuation Plan.
             	per = ps.executeUrgentEvacuationPlan(jobContext, true, pcr, 2 );
     			((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");             
             
             	// PIVOT_COMPLETED is set before the result is examined, and the catch below sets
             	// it too, so it is "true" after any outcome of the execute call.
             	if (per != null) {

             		final Exception e = per.getException();
             		if (e != null) {
             			// Any exception returned by execution is reported through the catch below,
             			// which marks PIVOT_COMPLETED first.
             			throw e;
             		}

             	}

        } catch (final Exception e) {
            ((JobImpl)(job)).setProperty("PIVOT_COMPLETED", "true");
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executeUrgentEvacuationPlan()", Level.SEVERE, e,
                        "Placement encountered an exception while executing urgent evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT", jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "executeUrgentEvacuationPlan()");
        }

        return per;

    }

    /**
     * Compute Evacuation Plan.
     * 
     * @param jobContext         (IJobContext)            : Job Context object.
     * @param serverSystemSet    (Set<String>)            : The virtual servers to be evacuated.
     * @param migrationMethod    (MigrationMethod)        : Migration method.
     * @param checkEnsembleInfo  (boolean)                : Check Ensemble Info.
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     */
    public static PlanComputationResult computeEvacuationPlan(final IJobContext jobContext, Set<String> serverSystemSet, final MigrationMethod migrationMethod, 
            boolean memberEvac, boolean checkEnsembleInfo) throws LocalEnsembleException, InvalidPlacementException {

        // Computes an evacuation plan for serverSystemSet through a sandboxed job context. A hard
        // InvalidPlacementException is retried once with shadow phase two allowed, unless the
        // ensemble policy is HIGHLY_RESILIENT_OFF. InvalidPlacementException reaches the caller;
        // other failures go to errorOccured. migrationMethod must not be null when FINER is
        // enabled.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "computeEvacuationPlan()", new Object[] { "\n" + " MigrationMethod:    " + migrationMethod.toString(), "\n" + " memberEvac:         " + memberEvac });
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "computeEvacuationPlan()" + " job:                " + job.toString());
        }

        String ensembleId = null;

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        // Prepare for performance monitoring, if necessary.
        Integer startKey = 0;
        // startKey stays 0 when monitoring is off and becomes null when the begin object cannot be
        // created. Every end object below requires a non-null startKey, so a failed begin never
        // gets an end.
        final boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        if (monitorPerformance) {
            try {
                startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, "COMPUTE_PLAN", "BEFORE_VSI_COMPUTE_PLAN");
            } catch (final Exception e) {
                startKey = null;
            }
        }
        // This is read by the InvalidPlacementException handler to tell its own rethrow apart from
        // a failure in its own steps.
        boolean exceptionHandled = false;

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

			// If the checkEnsembleInfo flag is set.
			if (checkEnsembleInfo) {
                // This runs only when the caller asks, and the value is not kept on this path.
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);
            	
            	/* Since we will be handing off the jobContext to PIVOT,
            	 * create a sandboxed IJobContext for this purpose.
            	 */
            	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(jobContext.getJob()); 

            	// Disable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, true);

            	try {

            		// Call to the Placement Service to compute the evacuation plan.
            		pcr = ps.computeEvacuationPlan(jobContextForPIVOT, false, serverSystemSet, memberEvac, migrationMethod, false, false, optimizationGoalSet);

            	} catch (final InvalidPlacementException e) {

            		// A soft only exception is just rethrown.
            		if (e.softOnly()) {
            			// A soft exception skips the retry and goes straight to the outer
            			// InvalidPlacementException handler, which saves any updated evacuation
            			// plan it carries.
            			throw e;
            		} else {

            			// Get the highly resilient setting for the SysPool
            			if (ensembleId != null) {
            				final Ensemble ensemble = Ensemble.get(ensembleId);
            				if (ensemble != null) {
            					final String policy = ensemble.getPolicy();
            					EnsembleDataLayerImpl.close(ensemble); 
            					// Only the HIGHLY_RESILIENT_OFF policy stops the retry. The policy
            					// string is read before the Ensemble is closed, so the comparison
            					// does not touch the closed object. With no ensembleId, or no
            					// Ensemble found for it, the retry still runs.
            					if (Ensemble.HIGHLY_RESILIENT_OFF.equals(policy)) {
            						throw e;
            					}
            				}
            			}

            			/* This is a hard IPE.  Allow shadow phase two and rerun
            			 * the computation.
            			 */
            			if (LOGGER.isLoggable(Level.WARNING)) {
            				ErrorLog.logWarningMessage("Hard IPE encountered.  Server system pool resilient.  Trying second computation with SHADOW_PHASE_TWO_ALLOWED=TRUE", null, LOGGER);
            			}

            			// This is the second and last attempt. The job is no longer limited to
            			// phase one and may use shadow phase two. If this call throws
            			// InvalidPlacementException again, it goes to the outer handler like any
            			// other placement failure, and no further retry is made.
            			job.setProperty(Property.PHASE_ONE_ONLY, Boolean.FALSE);
            			job.setProperty(Property.SHADOW_PHASE_TWO_ALLOWED, Boolean.TRUE);
            			pcr = ps.computeEvacuationPlan(jobContextForPIVOT, false, serverSystemSet, memberEvac, migrationMethod, false, false, optimizationGoalSet);
            		}
            	}

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);
     			((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");  

            	if (pcr != null) {

            		// Check for an updated evacuation plan.
            		if (pcr.getUpdatedEvacPlan() != null) {
            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
            		}

            		final Exception e = pcr.getException();
            		if (e != null) {
            			// The updated evacuation plan is already saved. Rethrowing routes a
            			// returned InvalidPlacementException to its own handler and anything else
            			// to the general report.
            			throw e;
            		}

            	}

            	// If finest is loggable then create a dump with the advice repository.
            	try {
            		// The advice dump is diagnostic only. Any failure is ignored so a computed
            		// plan is still returned.
            		final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
            		if (ar != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            			DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
            		}
            	} catch (final Exception e) {
            		/* no-op */
            	}

        } catch (final InvalidPlacementException e) {
            EnsembleInfo ei;

            try {
                // On a placement failure the ensemble info is reloaded and stored on the job as
                // ENSEMBLE_INFO_ID before the exception leaves the method. The normal path does
                // not store it.
                ei = getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            	job.setProperty(Property.ENSEMBLE_INFO_ID, ei);

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);   
            	((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            	if (e.softOnly()) {
                    if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    	PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
            		}
            	}

            	// Create an end performance object, if necessary.
            	if (monitorPerformance  &&  startKey != null) {
            		PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_COMPUTE_PLAN");
            	}

            	if (LOGGER.isLoggable(Level.FINER)) {
            		LOGGER.exiting(CLASS, "computeEvacuationPlan()");
            	}

            	// This flag must be set before the rethrow. The enclosing catch (Exception gei)
            	// also catches this InvalidPlacementException, and the flag keeps that handler
            	// from re-enabling CheckLock, setting PIVOT_COMPLETED and logging the method exit
            	// a second time.
            	exceptionHandled = true;
            	throw e;

            } catch (final Exception gei) {
            	// exceptionHandled is false here only when one of the handler's own steps threw.
            	// That means getEnsembleInfo, a job property update, the evacuation plan save or
            	// the end performance object. The cleanup of the normal path is then done here
            	// instead.
            	if (!exceptionHandled) {

            		// Re-enable the CheckLock thread for the virtualization adapters.
            		JobUtils.vsiCalled(job, false);
            		((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            		LOGGER.log(Level.FINEST, CLASS + "." + "computeEvacuationPlan()" + "\n" + " Unexpected error occurred while getting ensembleInfo in " + "getEnsembleInfo()" + gei, gei);

            		if (LOGGER.isLoggable(Level.FINER)) {
            			LOGGER.exiting(CLASS, "computeEvacuationPlan()");
            		}
            	}

            	// The placement exception e is always rethrown, never gei, so callers get the same
            	// InvalidPlacementException whether or not the ensemble info refresh worked. It is
            	// thrown from a catch block, so it skips the sibling catch (Exception) and the
            	// end-of-method performance object and exit logging.
            	throw e;
            }

        } catch (final Exception e) {

            // ex lets a virtualization-property failure be reported as a localized message, while
            // any other exception is reported unchanged.
            Exception ex = e;

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null) {
                // End object failures are ignored so the original error is still reported.
                try {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_COMPUTE_PLAN");
                } catch (final Exception ee) {
                    /* no-op */
                }
            }

            // Check for exception related to virtualization properties.
            if (e.toString().contains("Invalid Corepercent")) {
                // This case is recognized only by the text "Invalid Corepercent" in the exception.
                // The message is three localized parts joined by single spaces, followed directly,
                // with no separator, by any issues findVsVirtPropIssues reports for the ensemble.
                // A null result adds nothing.
                String[] args = new String[0];
                final Locale locale = BaseLocales.current();
                String msg = BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_1", locale, args);
                msg = msg + " " + BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_2", locale, args);
                msg = msg + " " + BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_3", locale, args);
                String message = VirtualServerImplUtils.findVsVirtPropIssues(jobContext, ensembleId);
                if (message != null) {
                    msg = msg + message;
                }
                
                ex = new LocalEnsembleException(msg);
            }            
            
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeEvacuationPlan()", Level.SEVERE, ex,
                    " Placement encountered an exception while computing plan.", "BASE_PLACEMENT_EXCEPTION_CEP_TEXT", jobContext);
        }

        // Create an end performance object, if necessary.
        if (monitorPerformance  &&  startKey != null) {
            // This runs on the normal path and after a reported non-placement failure. The
            // InvalidPlacementException path writes its own end object before rethrowing.
            try {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_COMPUTE_PLAN");
            } catch (final Exception e) {
                /* no-op */
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "computeEvacuationPlan()");
        }

        return pcr;

    }

    /**
     * Compute Evacuation Plan no relocation.
     * 
     * @param jobContext         (IJobContext)            : Job Context object.
     * @param serverSystemSet    (Set<String>)            : The virtual servers to be evacuated.
     * @param migrationMethod    (MigrationMethod)        : Migration method.
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     */
    public static PlanComputationResult computeEvacuationPlanNoReloc(final IJobContext jobContext, Set<String> serverSystemSet, final MigrationMethod migrationMethod) throws LocalEnsembleException, InvalidPlacementException {

        // Like computeEvacuationPlan, but it passes true for the member-evacuation argument and
        // for the two flags that computeEvacuationPlan passes as false. It makes no retry, writes
        // no performance objects, and hands the job context itself, not a sandboxed copy, to the
        // placement service.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "computeEvacuationPlanNoReloc()", new Object[] { "\n" + " MigrationMethod:    " + migrationMethod.toString() });
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "computeEvacuationPlanNoReloc()" + " job:                " + job.toString());
        }

        String ensembleId = null;

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeEvacuationPlanNoReloc()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            if (LOGGER.isLoggable(Level.FINEST)) {
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);

            	// Disable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, true);

            	// Call to the Placement Service to compute the evacuation plan without relocation.
            	pcr = ps.computeEvacuationPlan(jobContext, false, serverSystemSet, true, migrationMethod, true, true, optimizationGoalSet);

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);
            	((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            	if (pcr != null) {

            		// Check for an updated evacuation plan.
            		if (pcr.getUpdatedEvacPlan() != null) {
            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
            		}

            		final Exception e = pcr.getException();
            		if (e != null) {
            			// A returned InvalidPlacementException is rethrown to the caller through
            			// the handler below. Other exceptions are reported.
            			throw e;
            		}

            	}

            	// If finest is loggable then create a dump with the advice repository.
            	try {
            		final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
            		if (ar != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            			DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
            		}
            	} catch (final Exception e) {
            		/* no-op */
            	}

        } catch (final InvalidPlacementException e) {
            EnsembleInfo ei;

            try {
                // If reloading the ensemble info fails, that failure is only logged at FINEST. The
                // placement exception is rethrown either way.
                ei = getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            	job.setProperty(Property.ENSEMBLE_INFO_ID, ei);

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false); 

            	if (e.softOnly()) {
                    if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    	PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
            		}
            	}

            } catch (final Exception gei) {

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);

            	LOGGER.log(Level.FINEST, CLASS + "." + "computeEvacuationPlanNoReloc()" + "\n" + " Unexpected error occurred while getting ensembleInfo in " + "getEnsembleInfo()" + gei, gei);

            }

            if (LOGGER.isLoggable(Level.FINER)) {
            	LOGGER.exiting(CLASS, "computeEvacuationPlanNoReloc()");
            }

            throw e;

        } catch (final Exception e) {

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeEvacuationPlanNoReloc()", Level.SEVERE, e,
                    " Placement encountered an exception while computing plan.", "BASE_PLACEMENT_EXCEPTION_CEP_TEXT", jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "computeEvacuationPlanNoReloc()");
        }

        return pcr;

    }

    /**
     * Execute Plan.
     * 
     * @param jobContext         (IJobContext) : Job Context object.
     * @param async              (boolean)     : Asynchronous?
     * @param checkEnsembleInfo  (boolean)     : Check Ensemble Info.
     * 
     * @return The PlanExecutionResult object.
     * 
     * @throws LocalEnsembleException
     * @throws PlanExecutionException
     */
    public static PlanExecutionResult executePlan(final IJobContext jobContext, final boolean async, final boolean checkEnsembleInfo) throws LocalEnsembleException, PlanExecutionException {

        // Executes the plan stored in the job's PlanResult through a sandboxed context.
        // StalePlanException and PlanExecutionException are rethrown; other failures go to
        // errorOccured.
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS, "executePlan()", new Object[] { "\n" + " async:              " + async, "\n" + " caller:             " + callerInformation });
        }

        final IJob job = jobContext.getJob();
        if (logEntryExit  &&  job != null) {
            LOGGER.log(Level.FINER, CLASS + "." + "executePlan()" + " job:                " + job.toString());
        }

        // Prepare for performance monitoring, if necessary.
        Integer startKey = 0;
        // This records that the begin object exists. The three catch blocks require it in addition
        // to a non-null startKey.
        boolean isPerfObjCreated = false;
        final boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        if (monitorPerformance) {
            try {
                startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, "EXECUTE_PLAN", "BEFORE_VSI_EXECUTE_PLAN");
                isPerfObjCreated = true;
            } catch (final Exception e) {
                startKey = null;
            }
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanExecutionResult per = null;
        PlanResult planResult;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement encountered an exception when executing plan.", "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
        }

        // Get the PlanResult property.
        planResult = (PlanResult)job.getProperty(Property.PLAN_COMPUTATION_RESULT_ID);
        if (planResult == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, new LocalEnsembleException(" No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT"),
                    " Placement encountered an exception when executing plan.", "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
        }

        // Get the PlanComputationResult.
        PlanComputationResult pcr = planResult.getPlanComputationResult();

        // If there is no PlanComputationResult.
        if (pcr == null) {
            // Get the Invalid Placement Exception.
            final InvalidPlacementException ipe = planResult.getInvalidPlacementException();
            if (ipe != null) {
                try {
                    final Plan thePlan = ipe.getPlan();
                    // An InvalidPlacementException without a plan ends the call with an empty
                    // execution result. The exception is DEPLOY_EXECUTE, where a missing plan is
                    // reported as an error. A null ACTION_ID counts as not a deploy execute.
                    if (thePlan == null) {
                        // Get the action ID property.
                        final String actionID = (String)job.getProperty(IJob.Property.ACTION_ID);

                        // If this is NOT an deploy execute.
                        if (actionID == null  || !actionID.equals(ACTIONIdProperty.DEPLOY_EXECUTE.toString())) {
                            // Build and return the PlanExecutionResult object.
                            per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);

                            if (LOGGER.isLoggable(Level.FINER)) {
                                LOGGER.exiting(CLASS, "executePlan()" + "\n" + " No plan found in the InvalidPlacementException. ");
                            }

                            // This return comes before the try, so the finally block does not run.
                            // CONTEXT_ID stays on the job and no end performance object is
                            // written.
                            return per;
                        } else {
                            // This is a deployment execution so report the failure.
                            BaseUtils.errorOccured(LOGGER, CLASS + "." + "adviceRequired()", Level.SEVERE, new LocalEnsembleException(" No plan. ", "BASE_NO_PLAN_TEXT"),
                                    " No plan. ", "BASE_NO_PLAN_TEXT", jobContext);
                        }
                    }

                    final String taskId = ipe.getTaskId();
                    if (logEntryExit  &&  job != null) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "executePlan()" + "\n" + " job:                " + job.toString() + "\n" + " plan:               " + thePlan + "\n" + " planId:             " + taskId);
                    }

                    pcr = new PlanComputationResult(jobContext, taskId, TaskStatus.COMPLETED_OK, null);
                    pcr.setPlan(thePlan);
                } catch (final InvalidEnsembleIdException e) {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when executing plan. exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_EP_TEXT", e),
                        " Placement encountered an exception when executing plan.", "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
                } catch (final Exception e) {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, new LocalEnsembleException(" Placement encountered an exception when executing plan. exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_EP_TEXT", e),
                        " Placement encountered an exception when executing plan.", "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
                }
            } else {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, new LocalEnsembleException(" No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT"),
                    " No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT", jobContext);
            }
        }

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // pcr is either the stored computation result or one rebuilt from the exception's
            // plan.
            final String planId = pcr.getTaskId();
            if (logEntryExit  &&  job != null) {
                LOGGER.log(Level.FINEST, CLASS + "." + "executePlan()" + "\n" + " job:                " + job.toString() + "\n" + " async:              " + async + "\n" + " planId:             " + planId);
            }

            final String ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

			// If the checkEnsembleInfo flag is set.
			if (checkEnsembleInfo) {
            	getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final JobImpl computeJob = (JobImpl)jobContext.getJob();
            // RESERVE_FOR_PLAN is cleared before execution, and only the StalePlanException
            // handler sets it back to "true". The property is therefore present afterwards only
            // when the plan turned out to be stale.
            computeJob.removeProperty("RESERVE_FOR_PLAN");

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);             

            	// Update the JobTracker subtask counts with the plan operations.
            	JobsProgress.derterminPlanOperations(job, pcr);
            
            	// Since we will be handing off the jobContext to PIVOT,
            	// create a sandboxed IJobContext for this purpose.
            	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(jobContext.getJob());
             
            	// Call to the Placement Service to execute the plan.
            	per = ps.executePlan(jobContextForPIVOT, async, pcr, true);
      			((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");
    			 
            	if (per != null) {
            		final Exception e = per.getException();
            		if (e != null) {
            			// Rethrowing lets a returned StalePlanException or PlanExecutionException
            			// reach its own handler below, each with its own cleanup and rethrow.
            			throw e;
            		}
            	}

        } catch (final StalePlanException spe) {
            ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");
            ((JobImpl)job).setProperty("RESERVE_FOR_PLAN", "true");

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null  &&  isPerfObjCreated) {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "EXECUTE_PLAN", "AFTER_VSI_EXECUTE_PLAN");
            }

            // A stale plan is not reported through errorOccured. It is rethrown with
            // RESERVE_FOR_PLAN and PIVOT_COMPLETED set on the job.
            throw spe;
        } catch (final PlanExecutionException pee) {
            ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null  &&  isPerfObjCreated) {
                try {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "EXECUTE_PLAN", "AFTER_VSI_EXECUTE_PLAN");
                } catch (final Exception exp) {
                    /* no-op */
                }
            }
            
            // Capture exception, stack traces, and messages
            try {
                // The cause of each PivotExecutionException is appended to PIVOT_FFDC_ID. The
                // header is added once, before the first entry, and an extra newline separates
                // later entries. With two exceptions the added text is: header, entry one, an
                // empty line, entry two.
                final Set<PivotExecutionException> peeSet = pee.getPivotExecutionExceptions();
                if (peeSet != null) {
                    final JobImpl jobImpl = (JobImpl)job;
                    String pivotFFDC = (String)jobImpl.getProperty(IJob.Property.PIVOT_FFDC_ID);
                    if (pivotFFDC == null) pivotFFDC = "";
                    
                    boolean showHeader = true;
                    for (PivotExecutionException peeX : peeSet) {
                        Throwable t = peeX.getCause();
                        
                        if (showHeader ) {
                            pivotFFDC = pivotFFDC + "\n" + "    " + "List of exceptions and stack traces" +   "\n"
                                                         + "    " + "-----------------------------------";
                            showHeader = false;
                        } else {
                            pivotFFDC = pivotFFDC + "\n" ;
                        }

                        String stackTrace = BaseUtils.getStackTrace(t, 0);
                        // This uses the same eight-space nesting as in cancelPlanReservations.
                        // "x\ny" ends up as "        x\n        y".
                        stackTrace = stackTrace.replace("\n", "\n        ");
                        
                        stackTrace = "        " + stackTrace;
                        
                        pivotFFDC = pivotFFDC + "\n" + "     " + " exception:          " + t.toString() + "\n" + "     " + " stackTrace:         " + stackTrace;  
                    }                    

                    // The text is stored only if it is longer than two characters. An empty set
                    // with no earlier FFDC text leaves the property unset.
                    if (pivotFFDC != null  &&  pivotFFDC.length() > 2) jobImpl.setProperty(IJob.Property.PIVOT_FFDC_ID, pivotFFDC);
                }
            } catch (final Exception e ) { 
                /* no-op */
            }
            
            // Failures while building the FFDC text are ignored. The original
            // PlanExecutionException is always rethrown.
            throw pee;
        } catch (final Exception e) {
            ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null  &&  isPerfObjCreated) {
                try {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "EXECUTE_PLAN", "AFTER_VSI_EXECUTE_PLAN");
                } catch (final Exception exp) {
                    /* no-op */
                }
            }
            
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlan()", Level.SEVERE, e,
                    " Placement encountered an exception when executing plan.", "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);
        } finally {
            // This runs on success, on every rethrow and after a reported failure, so CONTEXT_ID
            // never outlives an execute attempt that reached the try.
            JobUtils.removeProperties(job,new JobProperty("CONTEXT_ID", "NotApplicable")); 
        }

        // Create an end performance object, if necessary.
        if (monitorPerformance  &&  startKey != null) {
            try {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "EXECUTE_PLAN", "AFTER_VSI_EXECUTE_PLAN");
            } catch (final Exception e) {
                /* no-op */
            }
        }

        if (logEntryExit) {
            LOGGER.exiting(CLASS, "executePlan()");
        }

        return per;

    }

    /**
     * Check Compliance.
     * 
     * @param ensembleId  (String)      : The system pool ID.
     * @param task         (String)      : The task ID.
     * @param jobContext  (IJobContext) : Job Context object.
     * 
     * @throws LocalEnsembleException
     */
    public static void checkCompliance(final String ensembleId,final String task, final IJobContext jobContext) throws LocalEnsembleException, InvalidPlacementException {

        // Asks placement to check compliance for the ensemble, but only when
        // worthCheckingCompliance approves its ensemble info; otherwise only a warning is logged.
        // InvalidPlacementException is rethrown after any updated evacuation plan from a soft one
        // is saved.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "checkCompliance()", new Object[] { "\n" + " systemPoolId:       " + ensembleId + "\n" + " taskID:             " + task });
        }

        if (ensembleId == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "checkCompliance()", Level.SEVERE, new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobContext);
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "checkCompliance()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // Call to get the EnsembleInfo.
            final EnsembleInfo ensembleInfo = getDsi().getEnsembleInfo(jobContext, ensembleId, true);

            // If it is worth checking compliance.
            if (EnsembleImplUtils.worthCheckingCompliance(ensembleInfo)) {
            		// Make sure the journal is updated properly
            		JobUtils.checkPivotJournal(jobContext.getJob());

               	 	/* Since we will be handing off the jobContext to PIVOT,
                	 * create a sandboxed IJobContext for this purpose.
                	 */
                	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(jobContext.getJob()); 

                	// Call to the Placement Service to check compliance.
                	final FlowResult fr = ps.checkCompliance(jobContextForPIVOT, false);

                	if (fr != null) {
                		// Check for an updated evacuation plan.
                		if (fr.getUpdatedEvacPlan() != null) {
                	        // The FlowResult's own exception is not examined here. Only its
                	        // updated evacuation plan is used.
                	        PEEvacuationPlanUtils.save(ensembleId, fr.getUpdatedEvacPlan());
                		}
                	}
            } else {

                if (LOGGER.isLoggable(Level.WARNING)) {
                    final String exception = "Not worth checking compliance";
                    ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId + "  " + exception, null, LOGGER);
                }
            }

        } catch (final InvalidPlacementException e) {

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS, "checkCompliance()");
            }
            if (e.softOnly()) {
                if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
                }
            }
            throw e;

        } catch (final Exception e) {
            final String stackTrace = BaseUtils.getStackTrace(e, 0);
            // An exception whose text mentions NullPointerException also gets a SEVERE log with
            // its full stack trace, before the normal report.
            if (LOGGER.isLoggable(Level.SEVERE)  &&  e.toString().contains("NullPointerException"))  {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e  + "  " + " stackTrace:         ".trim() + stackTrace, e, LOGGER);
            }
                        
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "checkCompliance()", Level.SEVERE, e,
                " Placement encountered an exception while checking for compliance. ", "BASE_PLACEMENT_EXCEPTION_CC_TEXT", jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "checkCompliance()");
        }

    }

    /**
     * Compute Deploy Virtual Server Collection Plan.
     * 
     * @param jobContext     (IJobContext)     : The Job Context.
     * @param ovf            (byte[])         : The OVF.
     * @param async          (boolean)         : Asynchronous?
     * @param autostart      (boolean)         : Auto Re-Start after deploy?
     * @param instanceNumber  (int)             : The instance number for replication.
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     * @throws InvalidPlacementException
     */
    public static PlanComputationResult computeDeployVSCPlan(final IJobContext jobContext, final byte[] ovf, 
            final boolean async, final boolean autostart, final boolean checkEnsembleInfo, final int instanceNumber)
    throws LocalEnsembleException, InvalidPlacementException {

        // Computes a deployment plan for the OVF through a sandboxed context, with the same single
        // hard-exception retry as computeEvacuationPlan. Returns null when the failure was
        // reported.
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);
        if (LOGGER.isLoggable(Level.FINER)) {
            final StringBuffer sb = new StringBuffer(300);
            sb.append("\n");
            sb.append(" async:              ");
            sb.append(async);
            sb.append("\n");
            sb.append(" autoStart:          ");
            sb.append(autostart);
            sb.append("\n");
            sb.append(" instanceNumber:     ");
            sb.append(instanceNumber);

            LOGGER.entering(CLASS, "computeDeployVSCPlan()", new Object[] { sb.toString() });
        }

        final IJob job = jobContext.getJob();
        if (logFinest) {
            LOGGER.log(Level.FINEST, CLASS + "." + "computeDeployVSCPlan()" + " job:                " + job.toString());
        }

        // Prepare for performance monitoring, if necessary.
        Integer startKey = 0;
        final boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        if (monitorPerformance) {
            try {
                startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "BEFORE_VSI_COMPUTE_DEPLOY_PLAN");
            } catch (final Exception e) {
                startKey = null;
            }
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeDeployVSCPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        String ensembleId = null;

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            // Get the System Pool for this OVF deployment action.
            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            // If the checkEnsembleInfo flag is set and no deploy is in progress.
            if (checkEnsembleInfo  &&  !JobUtils.isDeployInProgress(jobContext)) {
                // This is skipped while a deploy is already in progress, even when
                // checkEnsembleInfo is set.
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            // Set the auto suspend resume job property.
            JobUtils.setAutoSuspendResume(job);

            // Set the no relocation allowed job property.
            JobUtils.setNoRelocationAllowed(job);

            	// Get a VSCInfo object for deployments.
            	final VSCInfo vscInfo = OVFUtils.createVSCInfo(jobContext, ensembleId, ovf, instanceNumber);
             
            	if (logFinest) {
            		LOGGER.log(Level.FINEST, CLASS + "." + "computeDeployVSCPlan()" + "\n" + " vscInfo:            " + vscInfo);
            	}

            	final JobImpl jobImpl = (JobImpl)job;
            	// VSC_INFO and the auto suspend/resume and no-relocation properties are put on the
            	// job before the sandboxed context is created from it.
            	jobImpl.setProperty("VSC_INFO", vscInfo);
             
            	// Qualify the job as a network bypass deploy, if enabled.
            	if (isLrtmDeploysNetworkBypass()) {
            		// The flag is set only through setLrtmDeploysNetworkBypass with the exact
            		// string "true".
            		JobUtils.addJobQualifier(job, InvocationQualifier.NETWORK_BYPASS_DEPLOY);
            	}
             
                // Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);
             
            	/* Since we will be handing off the jobContext to PIVOT,
            	 * create a sandboxed IJobContext for this purpose.
            	 */
            	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(job); 

            	// Disable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, true);
             
            	try {
            		// Call to the Placement Service to compute the deploy VSC plan.
            		pcr = ps.computeDeployVSCPlan(jobContextForPIVOT, async, vscInfo, autostart, optimizationGoalSet, 
            				instanceNumber);
            	} catch (InvalidPlacementException e) {

            		// A soft only exception is just rethrown.
            		if (e.softOnly()) {
            			throw e;
            		} else {

            			// Get the highly resilient setting for the SysPool
            			if (ensembleId != null) {
            				final Ensemble ensemble = Ensemble.get(ensembleId);
            				if (ensemble != null) {
            					final String policy = ensemble.getPolicy();
            					EnsembleDataLayerImpl.close(ensemble); 
            					// As in computeEvacuationPlan, only HIGHLY_RESILIENT_OFF stops the
            					// retry. A missing ensembleId or Ensemble lets it run.
            					if (Ensemble.HIGHLY_RESILIENT_OFF.equals(policy)) {
            						throw e;
            					}
            				}
            			}

            			/* This is a hard IPE.  Allow shadow phase two and rerun
            			 * the computation.
            			 */
            			if (LOGGER.isLoggable(Level.WARNING)) {
            				ErrorLog.logWarningMessage("Hard IPE encountered.  Server system pool resilient.  Trying second computation with SHADOW_PHASE_TWO_ALLOWED=TRUE", null, LOGGER);
            			}

            			// This is the single retry, allowing shadow phase two. A second
            			// InvalidPlacementException reaches the outer handler and is rethrown.
            			job.setProperty(Property.PHASE_ONE_ONLY, Boolean.FALSE);
            			job.setProperty(Property.SHADOW_PHASE_TWO_ALLOWED, Boolean.TRUE);
            			pcr = ps.computeDeployVSCPlan(jobContextForPIVOT, async, vscInfo, autostart, optimizationGoalSet, 
            					instanceNumber);
            		}
            	}
                 
            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);
            	((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            	if (pcr != null) {
            		// Check for an updated evacuation plan.
            		if (pcr.getUpdatedEvacPlan() != null) {
            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
            		}

            		final Exception e = pcr.getException();
            		if (e != null) {
            			// A returned exception is handled the same as a thrown one. A returned
            			// hard InvalidPlacementException is not retried, because the retry only
            			// wraps the call itself.
            			throw e;
            		}
            	}

            	if (logFinest) {
            		try {
            			final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
            			if (ar != null) {
            				DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
            			}
            		} catch (final Exception e) {
            			/* no-op */
            		}
            	}

        } catch (final InvalidPlacementException e) {

            // If an InvalidPlacementException is handled, then re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);
            ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS, "computeDeployVSCPlan()");
            }

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null) {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "AFTER_VSI_COMPUTE_DEPLOY_PLAN");
            }

            if (e.softOnly()) {
                if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
                }
            }

            // A soft or hard placement exception is rethrown after CheckLock is re-enabled,
            // PIVOT_COMPLETED is set and the end performance object is written.
            throw e;

        } catch (final Exception e) {

            Exception ex = e;
            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);
            ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null) {
                try {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "AFTER_VSI_COMPUTE_DEPLOY_PLAN");
                } catch (final Exception ee) {
                    /* no-op */
                }
            }

            // Check for exception related to virtualization properties.
            if (e.toString().contains("Invalid Corepercent")) {
                // This builds the same localized message as in computeEvacuationPlan. Any issues
                // text is appended with no separating space.
                String[] args = new String[0];
                final Locale locale = BaseLocales.current();
                String msg = BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_1", locale, args);
                msg = msg + " " + BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_2", locale, args);
                msg = msg + " " + BaseLocales.getFormattedString("VIRTUALIZATION_PROPS_NOT_FOUND_3", locale, args);
                String message = VirtualServerImplUtils.findVsVirtPropIssues(jobContext, ensembleId);
                if (message != null) {
                    msg = msg + message;
                }
                ex = new LocalEnsembleException(msg);
            }  
             
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeDeployVSCPlan()", Level.SEVERE, ex,
                " Placement encountered an exception while computing VSC deployment plan. ", "BASE_PLACEMENT_EXCEPTION_CDVP_TEXT", jobContext);
        }

        // Create an end performance object, if necessary.
        if (monitorPerformance  &&  startKey != null) {
            try {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "AFTER_VSI_COMPUTE_DEPLOY_PLAN");
            } catch (final Exception e) {
                /* no-op */
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "computeDeployVSCPlan()");
        }

        return pcr;

    }

    /**
     * Compute Remove Virtual Server Collection Plan.
     * 
     * @param jobContext  (IJobContext)      : The Job Context.
     * @param async       (boolean)          : Asynchronous?
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     * @throws InvalidPlacementException
     */
    public static PlanComputationResult computeRemoveVSCPlan(final IJobContext jobContext, final boolean async, final String vscId) throws LocalEnsembleException, InvalidPlacementException {

        // Computes a plan to remove the collection vscId without limiting it to phase one. The job
        // context itself, not a sandboxed copy, goes to the placement service.
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            final StringBuffer sb = new StringBuffer(200);
            sb.append("\n");
            sb.append(" async:              ");
            sb.append(async);

            LOGGER.entering(CLASS, "computeRemoveVSCPlan()", new Object[] { sb.toString() });
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "computeRemoveVSCPlan()" + " job:                " + job.toString());
        }

        String ensembleId = null;

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeRemoveVSCPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                " Placement encountered an exception while computing VSC remove plan. ", "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT", jobContext);
        }

        try {
            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            // If finest is loggable then get the ensembleInfo.
            if (LOGGER.isLoggable(Level.FINEST)) {
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

                // Make sure the journal is updated properly if necessary.
                JobUtils.checkPivotJournal(job);

                // Do not restrict the computation to phase one.
                job.setProperty(Property.PHASE_ONE_ONLY, Boolean.FALSE);

                // Disable the CheckLock thread for the virtualization adapters.
                JobUtils.vsiCalled(job, true);

                pcr = ps.computeRemoveVSCPlan(jobContext, async, vscId, optimizationGoalSet);

                // Re-enable the CheckLock thread for the virtualization adapters.
                JobUtils.vsiCalled(job, false);
                ((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");

                if (pcr != null) {
                    // Check for an updated evacuation plan.
                    if (pcr.getUpdatedEvacPlan() != null) {
                      PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
                    }

                    final Exception e = pcr.getException();
                    if (e != null) {
                        // The returned exception goes to the matching handler below. It is raised
                        // after CheckLock has already been re-enabled on this path.
                        throw e;
                    }
                }

            // If finest is loggable then create a dump with the advice repository.
            try {
                final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
                if (ar != null  &&  LOGGER.isLoggable(Level.FINEST)) {
                    DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
                }
            } catch (final Exception e) {
                /* no-op */
            }

        } catch (final InvalidPlacementException e) {
            EnsembleInfo ei;

            try {
                // This stores fresh ensemble info on the job as ENSEMBLE_INFO_ID before
                // rethrowing. A failure here is logged at FINEST and does not replace the
                // placement exception.
                ei = getDsi().getEnsembleInfo(jobContext, ensembleId, true);
                job.setProperty(Property.ENSEMBLE_INFO_ID, ei);

                // Re-enable the CheckLock thread for the virtualization adapters.
                JobUtils.vsiCalled(job, false);

                if (e.softOnly()) {
                    if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                        PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
                    }
                }
            } catch (final Exception gei) {
                // Re-enable the CheckLock thread for the virtualization adapters.
                JobUtils.vsiCalled(job, false);
                LOGGER.log(Level.FINEST, CLASS + "." + "computeRemoveVSCPlan()" + "\n" + " Unexpected error occurred while getting ensembleInfo in " + "getEnsembleInfo()" + gei, gei);
            }

            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS, "computeRemoveVSCPlan()");
            }

            throw e;

        } catch (final Exception e) {

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeRemoveVSCPlan()", Level.SEVERE, e,
                " Placement encountered an exception while computing VSC remove plan. ", "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT", jobContext);
        }

        if (logEntryExit) {
            LOGGER.exiting(CLASS, "computeRemoveVSCPlan()");
        }

        return pcr;

    }

    /**
     * Compute Optimization Plan.
     * 
     * @param jobContext (IJobContext)        : Job Context object.
     * @param async     (boolean)             : Asynchronous?
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     * @throws InvalidPlacementException
     */
    public static PlanComputationResult computeOptimizationPlan(final IJobContext jobContext, final boolean async) throws LocalEnsembleException, InvalidPlacementException {

        // Computes an optimization plan through a sandboxed context. Unlike the other compute
        // methods, no call exit is notified and CheckLock is not disabled around the call.
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            final StringBuffer sb = new StringBuffer(200);
            sb.append("\n");
            sb.append(" async:              ");
            sb.append(async);

            LOGGER.entering(CLASS, "computeOptimizationPlan()", new Object[] { sb.toString() });
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "computeDeployVSCPlan()" + " job:                " + job.toString());
        }

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeOptimizationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        String ensembleId = null;

        try {
            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            // If finest is loggable then get the ensembleInfo.
            if (LOGGER.isLoggable(Level.FINEST)) {
                getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            // Set the auto suspend resume job property.
            JobUtils.setAutoSuspendResume(job);

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);

            	// Do not restrict the computation to phase one.
            	job.setProperty(Property.PHASE_ONE_ONLY, Boolean.FALSE);

            	/* Since we will be handing off the jobContext to PIVOT,
            	 * create a sandboxed IJobContext for this purpose.
            	 */
            	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(jobContext.getJob()); 

            	pcr = ps.computeOptimizationPlan(jobContextForPIVOT, async, optimizationGoalSet);
      			((JobImpl)job).setProperty("PIVOT_COMPLETED", "true");
              	 
            	if (pcr != null) {
                	// Check for an updated evacuation plan.
                	if (pcr.getUpdatedEvacPlan() != null) {
                		PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
                	}

                	final Exception e = pcr.getException();
                	if (e != null) {
                		// The returned exception goes to the matching handler below.
                		throw e;
                	}
            	}

            // If finest is loggable then create a dump with the advice repository.
            if (LOGGER.isLoggable(Level.FINEST)) {

                try {
                    final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
                    if (ar != null) {
                        DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
                    }
                } catch (final Exception e) {
                    /* no-op */
                }
            }

        } catch (final InvalidPlacementException e) {

            if (logEntryExit) {
                LOGGER.exiting(CLASS, "computeOptimizationPlan()");
            }

            if (e.softOnly()) {
                if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
                }
            }

            throw e;

        } catch (final Exception e) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "computeOptimizationPlan()", Level.SEVERE, e,
                    " Placement encountered an exception while computing optimization plan. ", "BASE_PLACEMENT_EXCEPTION_OPTP_TEXT", jobContext);
        }

        if (logEntryExit) {
            LOGGER.exiting(CLASS, "computeOptimizationPlan()");
        }

        return pcr;

    }

    /**
     * Validates a given relocation plan.
     * 
     * @param jobContext       (IJobContext)             : Job Context object.
     * @param relocationSet    (HashMap<String, String>) : Map of virtual server name to source system.
     * @param migrationMethod  (MigrationMethod)         : Migration method.
     * 
     * @return The PlanComputationResult object.
     * 
     * @throws LocalEnsembleException
     */
    public static PlanComputationResult validateRelocationPlan(final IJobContext jobContext, final HashMap<String, String> relocationSet, final MigrationMethod migrationMethod) throws LocalEnsembleException, InvalidPlacementException {

        // Validates a given relocation of virtual servers, with the no-relocation-allowed property
        // set on the job first. This method does not set PIVOT_COMPLETED.
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            final StringBuffer sb = new StringBuffer(200);
            sb.append("\n");
            sb.append(" MigrationMethod:    ");
            sb.append(migrationMethod.toString());

            LOGGER.entering(CLASS, "validateRelocationPlan()", new Object[] { sb.toString() });
        }

        final IJob job = jobContext.getJob();
        if (job != null  &&  LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." + "validateRelocationPlan()" + " job:                " + job.toString());
        }

        String ensembleId = null;

        // Get the Placement Service instance.
        final IPlacementService ps = BaseOSGiServices.getVsiPlacementService();

        PlanComputationResult pcr = null;

        // If the Placement Service is not available.
        if (ps == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "validateRelocationPlan()", Level.SEVERE, new LocalEnsembleException(" Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT"),
                    " Placement services is unavailable. ", "BASE_NO_PS_SERVICE_TEXT", jobContext);
        }

        // Prepare for performance monitoring, if necessary.
        Integer startKey = 0;
        final boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        if (monitorPerformance) {
            try {
				startKey = PerformanceManagerUtils.createBeginPerformanceObject(
						jobContext, "COMPUTE_PLAN",
						"BEFORE_VSI_VALIDATE_PLAN");
            } catch (final Exception e) {
                startKey = null;
            }
        }
        boolean exceptionHandled = false;

        try {
            // Here the ensemble ID is read before the call exit runs. The other methods read it
            // after.
            ensembleId = (String)jobContext.getJob().getProperty(Property.ENSEMBLE_ID);

            if (vsiCallExit != null) {
                vsiCallExit.vsiBeingCalled(jobContext);
            }

            final Set<OptimizationGoal> optimizationGoalSet = Ensemble.getOptimizationGoal(ensembleId);

            	// Make sure the journal is updated properly
            	JobUtils.checkPivotJournal(job);     

            	// Set the no relocation allowed job property.
            	JobUtils.setNoRelocationAllowed(job);

            	/* Since we will be handing off the jobContext to PIVOT,
            	 * create a sandboxed IJobContext for this purpose.
            	 */
            	final IJobContext jobContextForPIVOT = JobServiceImpl.createJobContextForPVIOT(jobContext.getJob()); 

            	// Disable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, true);

            	// Call to the Placement Service to validate the relocation
            	// plan.
            	pcr = ps.validateRelocationPlan(jobContextForPIVOT, false,
            			relocationSet, migrationMethod, optimizationGoalSet);

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);

            	if (pcr != null) {

            		// Check for an updated evacuation plan.
            		if (pcr.getUpdatedEvacPlan() != null) {
            			PEEvacuationPlanUtils.save(ensembleId, pcr.getUpdatedEvacPlan());
            		}

            		final Exception e = pcr.getException();
            		if (e != null) {
            			// The returned exception goes to the matching handler below.
            			throw e;
            		}

            	}

            	// If finest is loggable then create a dump with the advice repository.
            	if (LOGGER.isLoggable(Level.FINEST)) {
            		try {
            			final AdviceRepository ar = (AdviceRepository)job.getProperty(Property.ADVICE_REPOSITORY_ID);
            			if (LOGGER.isLoggable(Level.FINEST)) {
            				DumpServices.dumpVSIAdviceFromAdviceRepository(ar, Level.FINEST, null);
            			}
            		} catch (final Exception e) {
            			/* no-op */
            		}
            	}

        } catch (final InvalidPlacementException e) {

            EnsembleInfo ei;

            try {
                // This stores fresh ensemble info on the job as ENSEMBLE_INFO_ID before the
                // placement exception is rethrown.
                ei = getDsi().getEnsembleInfo(jobContext, ensembleId, true);
            	job.setProperty(Property.ENSEMBLE_INFO_ID, ei);

            	// Re-enable the CheckLock thread for the virtualization adapters.
            	JobUtils.vsiCalled(job, false);

            	// Create an end performance object, if necessary.
            	if (monitorPerformance  &&  startKey != null) {
            		PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_VALIDATE_PLAN");
            	}

            	if (e.softOnly()) {
                    if (e.getUpdatedEvacuationPlan() != null  &&  ensembleId != null) {
                    	PEEvacuationPlanUtils.save(ensembleId, e.getUpdatedEvacuationPlan());
            		}
            	}

            	if (LOGGER.isLoggable(Level.FINER)) {
            		LOGGER.exiting(CLASS, "validateRelocationPlan()");
            	}

            	// This flag must be set before the rethrow. The enclosing catch (Exception gei)
            	// catches this InvalidPlacementException too, and the flag stops it from
            	// re-enabling CheckLock and logging the exit again.
            	exceptionHandled = true;

            	throw e;

            } catch (final Exception gei) {
            	// This branch runs only when getEnsembleInfo, setProperty, the end performance
            	// object or the evacuation plan save threw inside the handler above.
            	if (!exceptionHandled) {
            		// Re-enable the CheckLock thread for the virtualization adapters.
            		JobUtils.vsiCalled(job, false);
            		LOGGER.log(Level.FINEST, CLASS + "." + "validateRelocationPlan()" + "\n" + " Unexpected error occurred while getting ensembleInfo in " + "getEnsembleInfo()" + gei, gei);
            		if (LOGGER.isLoggable(Level.FINER)) {
            			LOGGER.exiting(CLASS, "validateRelocationPlan()");
            		}
            	}

            	// The original placement exception is rethrown in both cases, never gei.
            	throw e;
            }

        } catch (final Exception e) {

            // Re-enable the CheckLock thread for the virtualization adapters.
            JobUtils.vsiCalled(job, false);

            // Create an end performance object, if necessary.
            if (monitorPerformance  &&  startKey != null) {
                try {
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_VALIDATE_PLAN");
                } catch (final Exception ee) {
                    /* no-op */
                }
            }

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "validateRelocationPlan()", Level.SEVERE, e,
                    " Placement encountered an exception while computing plan.", "BASE_PLACEMENT_EXCEPTION_CEP_TEXT", jobContext);
        }

        // Create an end performance object, if necessary.
        if (monitorPerformance  &&  startKey != null) {
            try {
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "COMPUTE_PLAN", "AFTER_VSI_VALIDATE_PLAN");
            } catch (final Exception e) {
                /* no-op */
            }
        }

        if (logEntryExit) {
            LOGGER.exiting(CLASS, "validateRelocationPlan()");
        }

        return pcr;
    }
    
    /**
     * computeDeployVSCPlan reads this to add the NETWORK_BYPASS_DEPLOY qualifier.
     */
    public static boolean isLrtmDeploysNetworkBypass() {
    	return lrtmDeploysNetworkBypass;
    }
    
    public static void setLrtmDeploysNetworkBypass(String value) {
		// A null value leaves the current setting unchanged.
		if (value == null) return;
    	// This local shadows the static field, hence the class-qualified assignment below.
    	boolean lrtmDeploysNetworkBypass = false;
    	// Only the exact, case-sensitive "true" enables the bypass. "TRUE", " true" or "yes" all
    	// disable it.
    	if (value.toString().equals("true")) {
    		lrtmDeploysNetworkBypass = true;
    	}
    	BaseVSIServiceUtils.lrtmDeploysNetworkBypass = lrtmDeploysNetworkBypass;
    }

    /**
     * Sets the VSI Call Exit, if none is set yet.
     * 
     * @param inputVSICallExit (VSICallExit) : The input VSI Call Exit.
     */
    public static void setVSICallExit(final VSICallExit inputVSICallExit) {

        // The first non-null exit wins and later calls are ignored. Passing null while none is set
        // leaves the slot open for a later call.
        if (vsiCallExit == null) {
            vsiCallExit = inputVSICallExit;
        }

    }

}
