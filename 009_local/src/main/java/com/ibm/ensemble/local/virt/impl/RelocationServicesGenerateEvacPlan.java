package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.ResourceReservationTimer;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.timer.TimerManager;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.RequestDetails;
import com.ibm.ensemble.local.data.syncup.DataSyncReconcileHost;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <b>Description:</b> Receives a request for relocation planning associated with member repair, host maintenance,
 * manual request for relocation, etc.  Provides planning and data collection and plan result construction for this
 * process.
 */
public class RelocationServicesGenerateEvacPlan {

    private static final String COPYRIGHT =
            "\n\n" +
            "Licensed Materials - Property of Sample Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /** Use package name as log identifier.                                                                           */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");

    /** Set class name for tracing. */
    private static final String CLASS = RelocationServicesGenerateEvacPlan.class.getName();

    /**
     * Generates a plan for one provided source OID. This is used in cases where relocation is being requested
     * and the source OID of the repairing member is provided. This can also occur for host relocation but not all the
     * time so the flag memberEvacuation must be checked to know whether the input source OID is for a member or for a
     * pool.
     *
     * <b>NOTE:</b> Additional method exists for multiple member (e.g. a host evacuation) relocation planning.
     *
     * If the license has expired, an empty plan is still generated for a REMOVE_HOST request.
     *
     * @param sourceOID
     *        The source pool or member OID passed in from the caller.
     * @param task
     *        A required task variable representing the requested function, e.g.:
     *
     *        ENTER_MAINTENANCE
     *        RELOCATION
     *        REMOVE_HOST
     *
     * @return PlanResult object containing evacuation plan elements for non-null valid plans, or null to indicate that
     * the generation of the plan encountered exceptions.
     *
     * @throws LocalEnsembleException
     */
    public static PlanResult generateEvacuationPlan(long sourceOID, String task) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(
                    CLASS, "generateEvacuationPlan()",
                    new Object[] { "\n sourceOID:          " + sourceOID, "\n task:               " + task });

        // planResult stays null when the license check fails and the task is not REMOVE_HOST. No
        // job is created in that case.
        PlanResult planResult = null;

        try {

            // first check license and do what you can
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                planResult = handleGenerateEvacuationPlan(sourceOID, task);
            }
            // Support REMOVE_HOST even if the license has expired
            else if (task.equals("REMOVE_HOST")) {
                if (LOGGER.isLoggable(Level.FINEST))
                    LOGGER.log(Level.FINEST, CLASS + " License has expired while generating plan. ");

                Set<Long> sourceOIDSet = new HashSet<Long>(2);
                sourceOIDSet.add(sourceOID);
                // The single OID is wrapped in a set so that the same set-based empty-plan builder
                // serves both entry points.
                planResult = generateEmptyRemoveHostPlan(sourceOIDSet);

            }
        } catch (Exception e) {
            // Any failure, including one from the license check, is reported as a
            // LocalEnsembleException; other exception types are wrapped first.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "generateEvacuationPlan()", Level.SEVERE, e instanceof LocalEnsembleException
                    ? (LocalEnsembleException) e
                    : new LocalEnsembleException(" exception:          " + e, e));
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "generateEvacuationPlan()");

        return planResult;
    } // End generateEvacuationPlan(long sourceOID, String task)


    /**
     * Main processing for the validated request for generating a plan with a single provided source OID.
     *
     * @param sourceOID
     *        The source pool or member OID passed in from the caller.
     * @param task
     *        A required task variable representing the requested function, e.g.:
     *
     *        ENTER_MAINTENANCE
     *        RELOCATION
     *        REMOVE_HOST
     *
     * @return PlanResult object containing evacuation plan elements for non-null valid plans, or null to indicate that
     * the generation of the plan encountered exceptions.
     *
     * @throws LocalEnsembleException
     */
    public static PlanResult handleGenerateEvacuationPlan(long sourceOID, String task) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(
                    CLASS, "handleGenerateEvacuationPlan()",
                    new Object[] { "\n sourceOID:          " + sourceOID, "\n task:               " + task });

        PlanResult planResult = null;
        IJobContext jobContext = null;
        PlanComputationResult pcr = null;

        // Use diagDumped to keep track of whether the diagnostic has already been dumped. This avoids potential
        // duplicate diagnostic data during a single planning cycle.
        boolean diagDumped = false;

        // Place the single source OID in a set for validation and advice details.
        Set<Long> sourceOIDSet = new HashSet<Long>(1);
        sourceOIDSet.add(sourceOID);

        // Validate the enter maintenance request. Check if source is on an invalid or potentially unusable host.
        if ("ENTER_MAINTENANCE".equals(task)) {

            try {
                // validate reports a conflict by returning a LocalEnsembleException rather than
                // throwing it. Throwing it here sends it into the catch, which rethrows it
                // unchanged, so the request stops before any job is created.
                Exception lee = validate(sourceOIDSet, task);
                if (lee != null)
                    throw lee;

            } catch (Exception e) {

                if (e instanceof LocalEnsembleException)
                    throw (LocalEnsembleException) e;

                // jobContext is still null at this point, because the job is created only after
                // both validation blocks have run.
                BaseUtils
                        .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Error, cannot perform enter maintenace mode. ", "BASE_ERROR_ENTER_MAINT_MODE_TEXT", jobContext);

            }
        }

        // Validate the relocation host request. Check if source is on an invalid or potentially unusable host.
        if ("RELOCATION".equals(task)) {

            try {

                Exception lee = validate(sourceOIDSet, task);
                if (lee != null)
                    throw lee;

            } catch (Exception e) {

                if (e instanceof LocalEnsembleException)
                    throw (LocalEnsembleException) e;

                BaseUtils
                        .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Error, cannot perform relocation. ", "BASE_ERROR_RELOCATION_TEXT", jobContext);
            }

        }

        // Assign a job id so this processing stream can be tarced well by the actions it takes.
        try {

            // The job is created after validation, so a request rejected by validate leaves no job
            // behind. Everything below dereferences jobContext, so the rest of the method depends
            // on this call succeeding.
            jobContext = JobServiceImpl.getInstance().createJob(null, "RelocationJob",
                                                                "createJob()");

            // Tagging the job RELOCATE makes it visible to validate() in other planning streams,
            // which queries active RELOCATE jobs and treats them as jobType 3.
            jobContext.getJob().setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.RELOCATE.toString());

        } catch (LocalEnsembleException e) {
            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Placement encountered an exception while computing an evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EV_TEXT", jobContext);

        }

        // Potential LocalEnsembleError exceptions thrown from findSourceData handled in the calling method
        RelocationSourceData rsd = RelocationServicesUtils.findSourceData(sourceOID, true, jobContext, task);

        // The resilience check runs only for RELOCATION. ENTER_MAINTENANCE and REMOVE_HOST proceed
        // on a non-resilient pool.
        if (!rsd.isResilient && "RELOCATION".equals(task)) {

            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, new LocalEnsembleException(" Relocation cannot be done, because the server system pool is not resilient. ", "BASE_ENSEMBLE_NOT_RESILIRNT_TEXT"));
        }

        // Extract source data, will be either a pool or a member, depending on validation and exception processing
        String stringId = rsd.stringId;
        String ensembleId = rsd.ensembleId;
        boolean memberEvac = rsd.memberEvac;
        Long longSourceOID = rsd.longSourceOID;
        // The single-member test below uses numberOfMembers together with memberEvac to pick the
        // planning variant.
        int numberOfMembers = rsd.numberOfMembers;

        // For a remove host request where no host was found, return a plan result flagged as "no host found",
        // with no plan and no running timer.
        if (task.equals("REMOVE_HOST") && stringId == null) {
            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, null, null);
            planResultImpl.setNoHostFound(true);
            planResult = planResultImpl;
            IJob job = jobContext.getJob();
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);
            // The job records "None" as its ensemble because no host, and so no ensemble, was
            // found.
            job.setProperty(IJob.Property.ENSEMBLE_ID, "None");
            ((JobImpl) job).setProperty("NO_ACTION_ID", "NO_ACTION");

            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.exiting(CLASS, "handleGenerateEvacuationPlan()");

            return planResult;
        } else {
            // Reconcile this host here so that a fresh object is used.
            DataSyncReconcileHost.reconcileExistingHost(Long.valueOf(sourceOID), jobContext);

        }

        // Place the single member or pool OID in a set to send to the planner.
        Set<String> computeSet = new HashSet<String>();
        // The planner receives the string form of the member or pool identifier taken from
        // findSourceData, not the raw sourceOID.
        computeSet.add(stringId);

        try {

            IJob job = jobContext.getJob();
            job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);

            // Add key data to the job object for supportability correlation
            try {

                // The padded labels are trimmed to "task:" and "OID:". For task RELOCATION and OID
                // 42 the note reads "Single OID request: task:RELOCATION  OID:42".
                String output = new StringBuilder().append("Single OID request: " + " task:               ".trim()).append(task).append("  " + " OID:                ".trim()).append(sourceOID).toString();
                // The new note is appended to any existing notes with no separator between them.
                String relatedJobNotes = (String) ((JobImpl) job).getProperty("RELATED_JOB_NOTES");
                if (relatedJobNotes == null)
                    relatedJobNotes = output;
                else
                    relatedJobNotes = new StringBuilder().append(relatedJobNotes).append(output).toString();

                ((JobImpl) job).setProperty("RELATED_JOB_NOTES", relatedJobNotes);

            } catch (Exception e) {
                // given this is debug info, keep this quiet
            }

            // Adds a common set of impacts and the IJob properties, refer to the description of the following method for a details
            RelocationServicesUtils.populateJob(jobContext, ensembleId, stringId, memberEvac, task);

            // This is a mark for the job, which may be used in debugging the exception trace.
            JobImpl jobImpl = (JobImpl) job;
            // The compute-phase marker is removed after a successful build and in the
            // InvalidPlacementException handler. It stays on the job only when some other
            // exception interrupts planning.
            jobImpl.setProperty("BASE_RELOCATION_COMPUTE_PHASE", "true");

            // Single member evacuation
            if (memberEvac && numberOfMembers == 1) {

                // Use variant of computeEvacPlan where no member will actually be relocated, just computed.
                pcr = BaseVSIServiceUtils.computeEvacuationPlanNoReloc(jobContext, computeSet,
                                                                     IPlacementService.MigrationMethod.LIVE_MIGRATION);
            }
            // Normal evacuation planning for member case AND for host case
            else {
                // This branch is reached for a host (pool) evacuation and for a member evacuation
                // in a pool with more than one member. Only a member evacuation with exactly one
                // member takes the no-relocation variant above.
                pcr = BaseVSIServiceUtils.computeEvacuationPlan(jobContext, computeSet,
                                                                IPlacementService.MigrationMethod.LIVE_MIGRATION, memberEvac, false);
            }

            // Need one call here covering both pool and pod cases
            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, ensembleId, longSourceOID,
                                                                          memberEvac, task, pcr, null);
            planResult = planResultImpl;

            // Storing the result under PLAN_COMPUTATION_RESULT_ID is what lets validate() in a
            // later request read this plan's operations and detect that the same host or virtual
            // server is already involved.
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

            // The marker is cleared only after the result is attached to the job, so an exception
            // thrown while building the result leaves the marker in place.
            JobUtils.removeProperties(jobImpl, new JobProperty("BASE_RELOCATION_COMPUTE_PHASE", "NotApplicable"));

        }
        // Pass back the placement exception in the PlanResult
        catch (InvalidPlacementException e) {

            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, ensembleId, longSourceOID,
                                                                          memberEvac, task, null, e);
            planResult = planResultImpl;

            // Connect the exception to the job for better postmortem work.
            // Must be before the diag dump call so the exception is captured into the diagnostic data.
            IJob job = jobContext.getJob();
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

            JobImpl jobImpl = (JobImpl) job;
            JobUtils.removeProperties(jobImpl, new JobProperty("BASE_RELOCATION_COMPUTE_PHASE", "NotApplicable"));

            // Build basic impacts and job properties again for the job
            RelocationServicesUtils.populateJob(jobContext, ensembleId, stringId, memberEvac, task);

            // Pass the exception to the diagnostic facility
            if (LOGGER.isLoggable(Level.SEVERE) && !e.softOnly() || LOGGER.isLoggable(Level.FINEST)) {

                // Operator precedence makes this (SEVERE loggable and not soft-only) or FINEST
                // loggable. A soft-only placement failure is therefore dumped only when FINEST
                // tracing is on, while a hard failure is dumped whenever SEVERE is loggable.
                BaseUtils.performActions(false, false, true, false, false, jobContext, e,
                                         Level.SEVERE, CLASS, "handleGenerateEvacuationPlan()");

                diagDumped = true;
            }
        }
        // Any other exception encountered while generating the plan.
        catch (Exception e) {
            // Setting diagDumped keeps the FINEST diagnostic block further down from dumping this
            // cycle a second time.
            BaseUtils.performActions(false, true, true, true, false, jobContext,
                                     e, Level.SEVERE, CLASS, "handleGenerateEvacuationPlan()");

            diagDumped = true;

            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e instanceof LocalEnsembleException
                            ? (LocalEnsembleException) e
                            : new LocalEnsembleException(" Encountered an exception while computing evacuation plan. exception:          " + e,
                                                         "BASE_GENERIC_EXCEPTION_CEP_TEXT", e), " Encountered an exception while computing evacuation plan.", "BASE_GENERIC_EXCEPTION_CEP_TEXT", jobContext);

        }

        // Establish timer for plans valid and otherwise
        IJob job = jobContext.getJob();
        // A job timer is established for every plan that reaches this point, valid or not. Only
        // the no-host early return skips it.
        TimerManager.getInstance().establishTimer(job);

        // Ensure reservation timer is started to manage plan reservations before passing back to
        // the calling method. No reservation for a valid plan without operations.
        boolean okToReserve = true;
        // A valid plan whose computation has zero operations gets no reservation, since there is
        // nothing to hold. When pcr is null, which is the InvalidPlacementException path, the
        // count is not checked and the next test alone decides.
        if (planResult.isValidPlan() && pcr != null) {
            int count = pcr.getPlanOperationCount();
            if (count == 0)
                okToReserve = false;
        }

        // Resources are reserved only for a valid plan with operations, or for a plan whose
        // violations are all soft. A plan with a hard placement violation never starts the
        // reservation timer.
        if (okToReserve && (planResult.isValidPlan() || planResult.isSoftViolationOnly())) {

            JobImpl jobImpl = (JobImpl) job;
            jobImpl.setProperty("RESERVE_FOR_PLAN", "true");
            // Start timer to hold plan reservation for plan approval period
            ResourceReservationTimer.getInstance().establishTimer();
        }

        // Only use the diag framework if configured to avoid unnecesary work
        boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();
        // Plan details are produced only when FINEST tracing is on or a diagnostic report file is
        // configured, which avoids the cost otherwise.
        if (LOGGER.isLoggable(Level.FINEST) || processReport) {

            // This outputs revealing plan information
            BasePlanUtils.debugPlanResult(planResult, jobContext, ensembleId, longSourceOID, null, memberEvac,
                                          false);

            // Add outputs from diagnostic trace framework, but check standalone whether a diag dump was just done, to avoid extra data and/or overhead
            if (!diagDumped)
                BaseUtils.performActions(false, true, true, false,
                                         false, jobContext, null, Level.FINEST, CLASS, "handleGenerateEvacuationPlan()");
        }

        // Added for advice size inspection and back-fill
        planResult = RequestDetails.generateRelocationPlanAdviceDetails(sourceOIDSet, task, planResult, rsd);

        // If the invalid placement exception returned is not a "soft only" exception then
        // terminate the job. Otherwise, leave Job as is to be set to complete later.
        InvalidPlacementException invalidPlacementException = planResult.getInvalidPlacementException();
        // A hard placement violation ends the job now. A soft-only violation leaves the job open
        // so it can be completed later.
        if (invalidPlacementException != null && !invalidPlacementException.softOnly())
            job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        // Remove possible advice properties, the job should be empty of advice.
        JobUtils.removeProperties(
                job, new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), "NotApplicable"));

        // If the plan generated was valid, then remove the ensemble Infomation, as conflict determination will not be needed.
        if (planResult != null && planResult.getInvalidPlacementException() == null) {
            JobUtils.removeProperties(
                    job, new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), "NotApplicable"));
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "handleGenerateEvacuationPlan()");

        return planResult;
    }

    /**
     * Validated version of the plan generator that is called directly with multiple input source OIDs - e.g. a host
     * evacuation.
     *
     * @param sourceOIDSet
     *        A set that is either pure Member or pure VM OIDs
     * @param task
     *        A required task variable representing the requested function, e.g.:
     *
     *        ENTER_MAINTENANCE
     *        RELOCATION
     *        REMOVE_HOST
     *
     * @return PlanResult object containing evacuation plan elements for non-null valid plans, or null to indicate that
     * the generation of the plan encountered exceptions.
     *
     * @throws LocalEnsembleException
     */
    public static PlanResult generateEvacuationPlan(Set<Long> sourceOIDSet, String task)
    throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(
                    CLASS, "generateEvacuationPlan()",
                    new Object[] { "\n sourceOIDSet:       " + sourceOIDSet, "\n task:               " + task });

        PlanResult planResult = null;

        try {

            // first check license and do what you can
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                planResult = handleGenerateEvacuationPlan(sourceOIDSet, task);
            }
            // Support REMOVE_HOST even if the license has expired
            else if (task.equals("REMOVE_HOST")) {
                if (LOGGER.isLoggable(Level.FINEST))
                    LOGGER.log(Level.FINEST, CLASS + " License has expired while generating plan. ");

                planResult = generateEmptyRemoveHostPlan(sourceOIDSet);

            }
        } catch (Exception e) {

            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "generateEvacuationPlan()", Level.SEVERE, e instanceof LocalEnsembleException
                            ? (LocalEnsembleException) e
                            : new LocalEnsembleException(" exception:          " + e, e));

        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "generateEvacuationPlan()");

        return planResult;

    } // End generateEvacuationPlan(Set<Long> sourceOIDSet, String task)

    /**
     * Main processing for the validated request for generating a plan with multiple provided source OIDs.
     *
     * @param sourceOIDSet
     *        A set of Member or VM OIDs to use in a plan generation request
     * @param task
     *        A required task variable representing the requested function, e.g.:
     *
     *        ENTER_MAINTENANCE
     *        RELOCATION
     *        REMOVE_HOST
     *
     * @return PlanResult object containing evacuation plan elements for non-null valid plans, or null to indicate that
     * the generation of the plan encountered exceptions.
     *
     * @throws LocalEnsembleException
     */
    public static PlanResult handleGenerateEvacuationPlan(Set<Long> sourceOIDSet, String task)
    throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(
                    CLASS, "handleGenerateEvacuationPlan()",
                    new Object[] { "\n sourceOIDSet:       " + sourceOIDSet, "\n task:               " + task });

        PlanResult planResult = null;
        IJobContext jobContext = null;
        PlanComputationResult pcr = null;

        // Use diagDumped to keep track of whether the diagnostic has already been dumped. This avoids potential
        // duplicate diagnostic data during a single planning cycle.
        boolean diagDumped = false;

        // Set flags for differentiating member and host processing later on.
        boolean memberEvac = false;

        // Maintenance Mode request - call host validation
        if ("ENTER_MAINTENANCE".equals(task)) {

            try {
                // The literal is passed rather than task, so validate sees exactly the string it
                // compares against.
                Exception lee = validate(sourceOIDSet, "ENTER_MAINTENANCE");
                if (lee != null)
                    throw lee;

            } catch (Exception e) {

                if (e instanceof LocalEnsembleException)
                    throw (LocalEnsembleException) e;

                BaseUtils
                        .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Error, cannot perform enter maintenace mode. ", "BASE_ERROR_ENTER_MAINT_MODE_TEXT", jobContext);

            }

        }

        // Relocation request (host or VE) - validate as a relocation
        if ("RELOCATION".equals(task)
                || PlanResult.RELOCATE_VE_OPERATION.equals(task)) {

            try {

                // RELOCATE_VE_OPERATION is validated as "RELOCATION" because validate() builds its
                // exception messages only for "RELOCATION" and "ENTER_MAINTENANCE". Passing any
                // other task string would never produce an exception.
                Exception lee = validate(sourceOIDSet, "RELOCATION");
                if (lee != null)
                    throw lee;

            } catch (Exception e) {

                if (e instanceof LocalEnsembleException)
                    throw (LocalEnsembleException) e;

                BaseUtils
                        .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Error, cannot perform relocation. ", "BASE_ERROR_RELOCATION_TEXT", jobContext);

            }

        }

        // Assign a job id so this processing stream can be tarced well by the actions it takes.
        try {

            jobContext = JobServiceImpl.getInstance().createJob(null, "RelocationJob",
                                                                "createJob()");

            jobContext.getJob().setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.RELOCATE.toString());

        } catch (LocalEnsembleException e) {
            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e, " Placement encountered an exception while computing an evacuation plan. ", "BASE_PLACEMENT_EXCEPTION_EV_TEXT", jobContext);

        }

        // Set up required relocation source data
        String ensembleId = null;
        int numberOfMembers = -1;
        RelocationSourceData rsd = null;

        try {

            long firstOID = 0;
            // HashSet order is undefined, so the "first" OID is an arbitrary element. This works
            // because the set is expected to hold only members or only virtual servers, and any
            // element then classifies the whole set. An empty set leaves firstOID at 0, which is
            // looked up as is.
            for (Iterator sourceOIDIterator = sourceOIDSet.iterator(); sourceOIDIterator.hasNext();) {
                Long sourceOID = (Long) sourceOIDIterator.next();
                firstOID = sourceOID;
                // Only the first OID is needed here.
                break;
            }

            // For this processing use the first in the set to see whether the set is a set of parent members or virtual servers that must be processed.
            rsd = RelocationServicesUtils.findSourceData(firstOID, false, jobContext, task);

            // Check that this is a potentially valid set. This method will throw an exception if it's not valid - i.e.
            // members could not be found and that is treated higher up the stack.
            if (rsd.memberEvac)
                rsd = RelocationServicesUtils.membersExist(sourceOIDSet, jobContext, task);
            else
                RelocationServicesUtils.virtualServersExist(sourceOIDSet, jobContext, task);

            // For a member set, rsd comes from membersExist. For a virtual server set it stays the
            // lookup of the first OID, because the result of virtualServersExist is not used.
            ensembleId = rsd.ensembleId;
            numberOfMembers = rsd.numberOfMembers;
            memberEvac = rsd.memberEvac;

        } catch (LocalEnsembleException lee) {

            // The no-host branch below depends on the exact text " Member could not be found. "
            // appearing in the exception's toString(). Rewording that message wherever it is
            // produced would send a missing host into the rethrow at the else branch instead of
            // returning a "no host found" result.
            String exceptionText = lee.toString();
            // A single host to remove that could not be found: return a plan result flagged as "no host found"
            if (sourceOIDSet.size() == 1 &&
                    exceptionText.contains(" Member could not be found. ") && task.equals("REMOVE_HOST")) {

                PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, null, null);
                planResultImpl.setNoHostFound(true);
                planResult = planResultImpl;
                IJob job = jobContext.getJob();
                job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);
                job.setProperty(IJob.Property.ENSEMBLE_ID, "None");
                ((JobImpl) job).setProperty("NO_ACTION_ID", "NO_ACTION");

                if (LOGGER.isLoggable(Level.FINER))
                    LOGGER.exiting(CLASS, "handleGenerateEvacuationPlan()");

                return planResult;

            } else {
                // Every lookup failure other than a single missing REMOVE_HOST member goes back to
                // the caller.
                throw lee;
            }

        }

        // Place the multiple member or VM ouids in a set to send to the planner.
        Set<String> computeSet = new HashSet<String>();
        for (Long sOID : sourceOIDSet) {

            computeSet.add(sOID.toString());

        }

        try {

            IJob job = jobContext.getJob();
            job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);

            // Add key data to the job object for supportability correlation
            try {

                // For task REMOVE_HOST and OIDs 11 and 12 this builds "Multiple OID request:
                // task:REMOVE_HOST  OID:11  OID:12", with the OIDs in set iteration order.
                String oidSet = null;
                for (Long sOID : sourceOIDSet) {
                    if (oidSet == null)
                        oidSet = new StringBuilder().append("Multiple OID request: " + " task:               ".trim()).append(task).append("  " + " OID:                ".trim()).append(sOID.toString()).toString();
                    else
                        oidSet = new StringBuilder().append(oidSet).append("  " + " OID:                ".trim()).append(sOID.toString()).toString();

                }

                String relatedJobNotes = (String) ((JobImpl) job).getProperty("RELATED_JOB_NOTES");
                if (relatedJobNotes == null)
                    relatedJobNotes = oidSet;
                else
                    relatedJobNotes = new StringBuilder().append(relatedJobNotes).append(oidSet).toString();

                ((JobImpl) job).setProperty("RELATED_JOB_NOTES", relatedJobNotes);

            } catch (Exception e) {
                // given this is debug info, keep this quiet
            }

            // Adds a common set of impacts and the IJob properties, refer to the description of the following method for a details
            RelocationServicesUtils.populateJob(jobContext, ensembleId, computeSet, task);

            // Set flag based on whether the request is actually complete host removal (all member removal)
            int numberOMembersOnInput = sourceOIDSet.size();
            // buildPlanNoReloc is set only when REMOVE_HOST covers every member. For example, 3
            // OIDs with numberOfMembers 3 gives true, while 2 of 3 gives false and plans a normal
            // evacuation.
            boolean buildPlanNoReloc = false;
            if (task.equals("REMOVE_HOST") && numberOMembersOnInput == numberOfMembers)
                buildPlanNoReloc = true;

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST,
                        CLASS + "." + "handleGenerateEvacuationPlan()" + "\n" +
                                " inputNumOfMembers:  " + numberOMembersOnInput + "\n" +
                                " numberOfMembers:    " + numberOfMembers + "\n" +
                                " buildPlanNoReloc:   " + buildPlanNoReloc);
            }

            // This is a mark for the job, which may be used in debugging the exception trace.
            JobImpl jobImpl = (JobImpl) job;
            jobImpl.setProperty("BASE_RELOCATION_COMPUTE_PHASE", "true");

            // Unlike the single-OID path, memberEvac is not checked here. One member, or removal
            // of all members, always uses the no-relocation variant.
            if (numberOfMembers == 1 || buildPlanNoReloc) {

                // Use variant of computeEvacPlan where no member will actually be relocated, just computed.
                pcr = BaseVSIServiceUtils.computeEvacuationPlanNoReloc(jobContext, computeSet,
                                                                     IPlacementService.MigrationMethod.LIVE_MIGRATION);
            } else {
                // Nromal evacuation planning
                pcr =
                        BaseVSIServiceUtils.computeEvacuationPlan(jobContext, computeSet,
                                                                  IPlacementService.MigrationMethod.LIVE_MIGRATION, memberEvac, false);
            }

            // Need one call here covering both pool and pod cases
            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, ensembleId, sourceOIDSet,
                                                                          task, pcr, null);
            planResult = planResultImpl;

            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

            JobUtils.removeProperties(jobImpl, new JobProperty("BASE_RELOCATION_COMPUTE_PHASE", "NotApplicable"));

        }
        // Pass back the placement exception in the PlanResult
        catch (InvalidPlacementException e) {

            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, ensembleId, sourceOIDSet,
                                                                          task, null, e);
            planResult = planResultImpl;

            // Connect the exception to the job for better postmortem work
            IJob job = jobContext.getJob();
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

            JobImpl jobImpl = (JobImpl) job;
            JobUtils.removeProperties(jobImpl, new JobProperty("BASE_RELOCATION_COMPUTE_PHASE", "NotApplicable"));

            // Build basic impacts and job properties again for the job
            RelocationServicesUtils.populateJob(jobContext, ensembleId, computeSet, task);

            // Turn off async diagnostics and pass exception to the diagnostic facility
            if (LOGGER.isLoggable(Level.SEVERE) && !e.softOnly() || LOGGER.isLoggable(Level.FINEST)) {
                // The flag is set before performActions so this dump runs with asynchronous
                // diagnostics off.
                jobImpl.setProperty("DIAG_ASYNCH", "false");
                BaseUtils.performActions(false, false, true, false, true, jobContext, e,
                                         Level.SEVERE, CLASS, "handleGenerateEvacuationPlan()");

                diagDumped = true;
            }
        } catch (Exception e) {

            IJob job = jobContext.getJob();

            JobImpl jobImpl = (JobImpl) job;
            jobImpl.setProperty("DIAG_ASYNCH", "false");

            // Async diagnostics turned off above
            BaseUtils.performActions(false, true, true, true, false, jobContext,
                                     e, Level.SEVERE, CLASS, "handleGenerateEvacuationPlan()");

            diagDumped = true;
            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "handleGenerateEvacuationPlan()", Level.SEVERE, e instanceof LocalEnsembleException
                            ? (LocalEnsembleException) e
                            : new LocalEnsembleException(" Encountered an exception while computing evacuation plan. exception:          " + e,
                                                         "BASE_GENERIC_EXCEPTION_CEP_TEXT", e), " Encountered an exception while computing evacuation plan.", "BASE_GENERIC_EXCEPTION_CEP_TEXT", jobContext);

        }

        // Establish timer for plans valid and otherwise
        IJob job = jobContext.getJob();
        TimerManager.getInstance().establishTimer(job);

        // Ensure reservation timer is started to manage plan reservations before passing back to
        // the calling method. No reservation for a valid plan without operations.
        boolean okToReserve = true;
        if (planResult.isValidPlan() && pcr != null) {
            int count = pcr.getPlanOperationCount();
            if (count == 0)
                okToReserve = false;
        }

        if (okToReserve && (planResult.isValidPlan() || planResult.isSoftViolationOnly())) {

            JobImpl jobImpl = (JobImpl) job;
            jobImpl.setProperty("RESERVE_FOR_PLAN", "true");
            // Start timer to hold plan reservation for plan approval period
            ResourceReservationTimer.getInstance().establishTimer();
        }

        // Only use the diagnostic framework if configured to avoid unnecesary work
        boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();
        if (LOGGER.isLoggable(Level.FINEST) || processReport) {

            // This outputs revealing plan information
            BasePlanUtils.debugPlanResult(planResult, jobContext, ensembleId, null, sourceOIDSet, true, false);

            // Add outputs from diagnostic trace framework, but check standalone whether a diag dump was just done, to avoid extra data and/or overhead
            InvalidPlacementException ipe = null;
            // The placement exception, when present, is passed so the FINEST dump includes it.
            if (planResult.getInvalidPlacementException() != null)
                ipe = planResult.getInvalidPlacementException();

            if (!diagDumped) {
                JobImpl jobImpl = (JobImpl) job;
                jobImpl.setProperty("DIAG_ASYNCH", "false");
                BaseUtils.performActions(false, true, true, false, false, jobContext, ipe,
                                         Level.FINEST, CLASS, "handleGenerateEvacuationPlan()");
            }

        }

        // Added for advice size inspection and back-fill
        planResult = RequestDetails.generateRelocationPlanAdviceDetails(sourceOIDSet, task, planResult, rsd);

        // If the invalid placement exception returned is not a "soft only" exception then
        // terminate the job. Otherwise, leave Job as is to be set to complete later.
        InvalidPlacementException invalidPlacementException = planResult.getInvalidPlacementException();
        if (invalidPlacementException != null && !invalidPlacementException.softOnly())
            job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());

        // Remove possible advice properties, the job should be empty of advice.
        JobUtils.removeProperties(
                job, new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), "NotApplicable"));

        // If the plan generated was valid, then remove the ensemble Infomation, as conflict determination will not be needed.
        if (planResult != null && planResult.getInvalidPlacementException() == null) {
            JobUtils.removeProperties(
                    job, new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), "NotApplicable"));
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "handleGenerateEvacuationPlan()");

        return planResult;
    }

    /**
     * Simple method to generate an empty plan when the license has expired. Used for the REMOVE_HOST case.
     *
     * @param sourceOIDSet
     * @return
     * @throws LocalEnsembleException
     */
    public static PlanResult generateEmptyRemoveHostPlan(Set<Long> sourceOIDSet) throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "generateEmptyRemoveHostPlan()");

        PlanResult planResult = null;
        try {

            IJobContext jobContext = JobServiceImpl.getInstance().createJob(null, "RemoveHostProcessing",
                                                                            "CREATE_JOB");

            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(jobContext, null, null);
            // This flag lets callers tell an unlicensed empty REMOVE_HOST plan apart from a
            // computed one.
            planResultImpl.setNoLicenseRemoveHost(true);
            planResult = planResultImpl;

            // The source OIDs travel with the result because the empty plan has no operations from
            // which to recover them.
            planResultImpl.setProperty(PlanResultImpl.Property.SOURCE_OID_SET.toString(), sourceOIDSet);

            // Construct just enough to satisfy calling methods dependencies.
            IJob job = jobContext.getJob();
            // Note, will pass back a plan with no operations.
            job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

            RelocationSourceData rsd = RelocationServicesUtils.membersExist(sourceOIDSet, jobContext,
                                                                            "REMOVE_HOST");
            String ensembleId = rsd.ensembleId;

            job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);

            // Place the member OIDs in a set for the job.
            Set<String> computeSet = new HashSet<String>();
            for (Long sOID : sourceOIDSet)
                computeSet.add(sOID.toString());

            // Member OIDs are stored as strings, the same form the planning paths use in
            // computeSet.
            job.setProperty(IJob.Property.MEMBER_ID_SET, computeSet);
            ((JobImpl) job).setProperty("NO_ACTION_ID", "NO_ACTION");

        } catch (Exception e) {
            BaseUtils
                    .errorOccured(LOGGER, CLASS + "." + "generateEmptyRemoveHostPlan()", Level.SEVERE, e instanceof LocalEnsembleException
                            ? (LocalEnsembleException) e
                            : new LocalEnsembleException(" exception:          " + e, e));
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "generateEmptyRemoveHostPlan()");

        return planResult;
    }

    /**
     *
     * <b>Description:</b> Util method to do a quick check to ensure no outstanding evacuation, relocation or other
     * conflicting job is running against the target host or virtual server.
     *
     * @return - If not valid then return an exception for the calling method to process.
     */
    public static Exception validate(Set<Long> sourceOIDSet, String task) {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "validate()");
        }

        // Set up the basic job stuff
        int buildException = 0;
        PlanComputationResult pcr = null;
        Plan plan = null;
        String memberId = null;
        String vsId = null;
        String state = null;
        LocalEnsembleException lee = null;
        Member member = null;
        int jobType = 0;
        // relocateHost starts true and becomes false at the first OID resolved through a virtual
        // server. It is never set back, since the input set is expected to be all members or all
        // virtual servers.
        boolean relocateHost = true;

        // Dig into job details
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);

        try {

            // These will be the job types to query for
            List<String> potentialJobIDList = new Vector<String>();
            // RELOCATE is included so that relocation planning jobs created by this class are seen
            // as conflicts of jobType 3.
            potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE.toString());
            potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());
            potentialJobIDList.add(IJob.ACTIONIdProperty.RELOCATE.toString());
            potentialJobIDList.add(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
            potentialJobIDList.add(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString());

            // Incoming data can be either member OIDs (host case) or virtual server OIDs (VM case).
            for (Long sOID : sourceOIDSet) {

                // Look up the member by OID
                member = Member.get(sOID, false);

                // If cannot find member then try to obtain a member object from the virtual server object, if it exists.
                if (member == null) {

                    // An OID that is not a member is tried as a virtual server, and its host
                    // member is used for the job lookup.
                    VirtualServer vs = VirtualServer.getByOID(sOID);

                    if (vs == null) {
                        BaseUtils
                                .errorOccured(LOGGER, CLASS + "." + "validate()", Level.SEVERE, new LocalEnsembleException(" Member could not be found. " + " OID:                ".trim() + sOID,
                                                                                                                           "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"));
                    } else {
                        member = vs.getMember();
                        relocateHost = false;
                    }

                }

                Long longSourceOID = sOID;
                String stringSourceOID = longSourceOID.toString();
                // The host member's id is what the virtual server case compares against an
                // evacuation job's MEMBER_ID.
                String memberSourceOID = member.getId().toString();

                try {

                    // Find the active jobs of the relevant types in the member's ensemble.
                    List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(member.getEnsembleId(),
                                                                                    potentialJobIDList);

                    if (jobList != null) {

                        for (Iterator jobIterator = jobList.iterator(); jobIterator.hasNext();) {

                            IJob job = (IJob) jobIterator.next();

                            // Set the job processing flag - 1 means evacuate, 2 is evacuate remote restart, 3 is any other job type
                            String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
                            if (IJob.ACTIONIdProperty.EVACUATE.toString().equals(actionID)) {
                                jobType = 1;
                            } else if (IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString().equals(
                                                                                                       actionID)) {
                                jobType = 2;
                            } else {
                                jobType = 3;
                            }

                            memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);

                            state = (String) job.getProperty(IJob.Property.JOB_STATE_ID);

                            if (logFinest) {
                                LOGGER.log(Level.FINEST,
                                           " Current job " + job.toString() + " jobName:            " + job.getName() +
                                                   " memberId:           " + memberId + " state:              " +
                                                   state + " OID:                " + stringSourceOID);
                            }

                            // An evacuation job in flight against this source prevents the planning.
                            if (jobType == 1 || jobType == 2) {

                                if (relocateHost) {

                                    // In the host case, an evacuation job conflicts only if it
                                    // names this exact member and has not reached COMPLETE.
                                    if (memberId != null && stringSourceOID.equals(memberId) &&
                                            !state.equals(IJob.JobStateProperty.COMPLETE.toString())) {
                                        buildException = 1;
                                        break;
                                    }
                                } else {
                                    // This could have false positives that we handle in the calling method, given this is a VM based validation.
                                    if (memberSourceOID.equals(memberId) && !state.equals(IJob.JobStateProperty.COMPLETE.toString())) {
                                        buildException = 1;
                                        break;
                                    }
                                }
                            }

                            // Get the plan computation object here for processing
                            plan = null;
                            PlanResult planResult = (PlanResult) job.getProperty(IJob
                                    .Property.PLAN_COMPUTATION_RESULT_ID);

                            if (planResult != null) {
                                pcr = planResult.getPlanComputationResult();

                                // The plan comes from the computed result, or, when only soft
                                // violations prevented a plan, from the placement exception that
                                // carries it.
                                if (pcr != null)
                                    plan = pcr.getPlan();

                                // If a plan couldn't be generated, but a soft violation exists, retrieve the plan from the invalid placement exception.
                                else if (planResult.isSoftViolationOnly()) {
                                    InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                                    if (ipe != null)
                                        plan = ipe.getPlan();
                                }

                            } else {
                                if (logFinest) {
                                    LOGGER.log(Level.FINEST, "Plan result is null ");
                                }
                            }

                            if (plan != null) {

                                if (logFinest) {

                                    LOGGER.log(Level.FINEST, "Operation set  String source oid " + stringSourceOID);

                                    StringBuffer buff = new StringBuffer(2000);
                                    BasePlanUtils.dumpPlanOperation(buff, plan, job);
                                    LOGGER.log(
                                               Level.FINEST,
                                               CLASS + "." + "validate()" + " Dump PlanResult. " +
                                                       buff.toString());
                                }

                                // Go through the plan and see if there are any operations that target this source
                                Set<Operation> operationSet = plan.getOperations();
                                for (Operation operation : operationSet) {
                                    if (operation != null) {

                                        Parameter peId = null;
                                        Parameter veId = null;

                                        try {
                                            // A missing or unreadable parameter leaves it null,
                                            // and the operation is then skipped for that check.
                                            peId = operation.getParam(ParamNames.TRG_PE_PARAM);
                                            veId = operation.getParam(ParamNames.VEID_PARAM);
                                        } catch (Exception e) {
                                            // OK to ignore
                                        }

                                        // Processing job based plan operation list for priorty job type
                                        if (jobType == 1 || jobType == 2) {

                                            // For evacuation jobs, a conflict means the source is
                                            // the target PE of one of their operations.
                                            if (peId != null) {

                                                memberId = peId.getValue().toString();
                                                if (stringSourceOID.equals(memberId)) {
                                                    buildException = 1;
                                                    // This break leaves only the operation loop; the
                                                    // remaining jobs are still examined.
                                                    break;
                                                }
                                            }
                                        } else if (jobType == 3) {

                                            // Moves generated as part of other jobs: the host case checks the target PE,
                                            // the VM case checks the VE.
                                            if (relocateHost) {
                                                if (peId != null) {
                                                    memberId = peId.getValue().toString();
                                                    if (stringSourceOID.equals(memberId)) {
                                                        buildException = 2;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                if (veId != null) {
                                                    vsId = veId.getValue().toString();
                                                    if (stringSourceOID.equals(vsId)) {
                                                        buildException = 2;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (logFinest) {
                                    LOGGER.log(Level.FINEST, "plan is null ");
                                }
                            }

                        }

                        // buildException 1 means an evacuation is in flight against the source. 2
                        // means the source is targeted by an operation in another job's plan.
                        if (buildException > 0) {

                            // Force an exception for maintenance or relocation cases if a recovery is in flight
                            if (buildException == 1 && task.equals("ENTER_MAINTENANCE")) {

                                String message = BaseLocales.getString("ENTER_MAINT_MODE_EXCEPTION");
                                lee = new LocalEnsembleException(message);
                                lee.setRootException(message);

                            } else if (buildException == 1 && task.equals("RELOCATION")) {

                                String message = BaseLocales.getString("RELOCATION_EXCEPTION");
                                lee = new LocalEnsembleException(message);
                                lee.setRootException(message);
                            }

                            // The source was the target of a relocation in another planning stream.
                            else if (buildException == 2 && task.equals("RELOCATION")) {

                                String message = null;
                                if (relocateHost)
                                    message = BaseLocales.getString("RELOCATION_HOST_EXCEPTION");
                                else
                                    message = BaseLocales.getString("RELOCATION_VS_EXCEPTION");

                                lee = new LocalEnsembleException(message);
                                lee.setRootException(message);
                            }

                            else if (buildException == 2
                                    && task.equals("ENTER_MAINTENANCE")) {

                                String message = null;
                                if (relocateHost)
                                    message = BaseLocales.getString("ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION");
                                else
                                    message = BaseLocales.getString("ENTER_MAINT_MODE_RELOC_VS_EXCEPTION");

                                lee = new LocalEnsembleException(message);
                                lee.setRootException(message);
                            }

                        }
                    }

                } catch (Exception e) {

                    // A failure while inspecting jobs for one OID is logged as a warning, and that
                    // OID counts as having no conflict; the loop moves on to the next OID.
                    if (LOGGER.isLoggable(Level.WARNING))
                        ErrorLog
                                .logWarningMessage(
                                                   " Error trying to find out if another recovery event in progress. ".trim() + "  " + " exception:          ".trim() + e, e, LOGGER);

                }

                // This is for the cleanup handling (and on throws)
                EnsembleDataLayerImpl.close(member);
                // Nulling the member after closing it keeps the finally block from closing it a
                // second time.
                member = null;

            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        } finally {
            // This closes the member left open when an exception skipped the per-OID close.
            EnsembleDataLayerImpl.close(member);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "validate()" +
                    "\nPossible LocalEnsembleException if problem or null: " + lee);
        }
        // Returns null when no conflict was found; otherwise returns the exception built for the
        // conflict, which the callers throw.
        return lee;
    }

}
