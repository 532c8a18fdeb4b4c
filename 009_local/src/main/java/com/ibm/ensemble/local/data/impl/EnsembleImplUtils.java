package com.ibm.ensemble.local.data.impl;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every member is static, and the class holds no per-instance state.
 */
public class EnsembleImplUtils {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n" +
    "Program License Number: L-LHIH-7RRKU8\n" +
    "(C) Copyright Northwind Systems 2009, 2013. All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";


    /**
     * Logger for the package name, used by both checkCompliance methods, checkStoragePool and
     * setSimulationMode; worthChecking, worthCheckingCompliance, buildStatusText and buildIPE log
     * through BaseUtils.LOGGER instead.
     */
    public static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    /**
     * Fully qualified class name, passed as the source class to entering and exiting and put in
     * front of each trace message.
     */
    public static final String CLASS = EnsembleImplUtils.class.getName();

    /**
     * Read only by checkStoragePool, where true suppresses the SEVERE messages for a missing
     * storage pool reference, a missing system pool reference or a missing managed element. The
     * OID mismatch and missing-instance messages are logged either way, and return codes do not
     * depend on it.
     */
    private static boolean simulation = false;

    //-------------------------------
    /**
     * This method checks the compliance.
     * 
     * @param   ensembleIdToCheck   The Ensemble ID to check or null to check all Ensembles.
     * 
     * @throws Exception  if there is an exception.
     */
    public static void checkCompliance(String ensembleIdToCheck) throws Exception {
        // The entry trace is guarded so that nothing is built when FINER is off; the same pattern
        // guards most trace calls below.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "checkCompliance()");
        }

        // Both services are looked up on each call. If either is absent, the method only writes a
        // FINEST trace and returns, so no ensemble is checked.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
        if ((edl != null) && (emc != null)) {

            // Every listed ID is loaded, even when one ID was requested, because the
            // ensembleIdToCheck filter is applied to each ensemble after it has been read.
            Iterator<String> ensembleIds = edl.listEnsembles();
            while (ensembleIds.hasNext()) {
                Ensemble ensemble = edl.getEnsemble(ensembleIds.next());
                if (ensemble == null) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        // An ID listed by the data layer that no longer resolves is logged, and
                        // the loop moves on to the next ID.
                        String message = " No System Pool found. ".trim();
                        ErrorLog.logSevereMessage(message, null, LOGGER);
                    }
                    continue;
                }

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST,
                               new StringBuilder().append(CLASS).append(".").append("checkCompliance()").append("\n").append(" systemPoolId:       ").append(ensemble.getId()).toString());
                }

                /* ==================================================== */
                /* Call main compliance checking code. Pass in own job. */
                /* ==================================================== */
                IJobContext jobContext = null;
                String ensembleId = ensemble.getId();
                // With a requested ID, every other ensemble is closed and skipped. With null,
                // every ensemble found goes on to the check.
                if ((ensembleIdToCheck != null) && !ensembleIdToCheck.equals(ensembleId)) {
                    EnsembleDataLayerImpl.close(ensemble);
                    continue;
                }
                try {
                    // A new job for each ensemble gives the three-argument check a context to
                    // report into. It is marked active with function COMPLIANCE_REQUEST against
                    // this ensemble ID before use.
                    jobContext = JobServiceImpl.getInstance().createJob(null, "ComplianceJob", "CREATE_JOB");

                    JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), "COMPLIANCE_REQUEST",
                                              ensembleId);

                    // The task string is fixed, so this entry point always reports the check as
                    // initialization processing; the boolean result is not used.
                    checkCompliance(ensembleId, "AMInitializationProcessing", jobContext);
                } catch (Exception e) {
                    // A failure for one ensemble is logged only at FINEST and the loop goes on to
                    // the next, so one failing ensemble does not stop the others from being
                    // checked.
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST,
                                   new StringBuilder().append(CLASS).append(".").append("checkCompliance()").append("\n").append(" exception:          ").append(e).toString(),
                                   e);
                    }
                } finally {
                    // The temporary job is deleted whether or not the check threw. If createJob
                    // itself failed, jobContext is still null and there is nothing to delete.
                    if (jobContext != null) {
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }
                }

                // Once the requested ensemble has been checked, the loop ends instead of loading
                // the remaining ensembles.
                if ((ensembleIdToCheck != null) && ensembleIdToCheck.equals(ensembleId)) {
                    EnsembleDataLayerImpl.close(ensemble);
                    break;
                }
                // Every ensemble loaded by getEnsemble is closed on each path through the loop
                // body: skip, break or normal end.
                EnsembleDataLayerImpl.close(ensemble);
            }
        } else {
            LOGGER.log(Level.FINEST,
                       new StringBuilder().append(CLASS).append(".").append("checkCompliance()").append("\n").append(" Ensemble data layer or Ensemble member controller service is unavailable. ").toString());

        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "checkCompliance()");
        }
        return;

    } // checkCompliance(String)


    //-------------------------------
    /**
     * This method checks the compliance.
     * 
     * @param   ensembleId   The ensemble pool ID to check
     * @param   task         The task ID
     * @param   jobContext   The jobContext object
     * 
     * @return  true if compliance issues detected, false if no compliance issues are detected.
     * 
     * @throws LocalEnsembleException   General exceptions.
     */
    public static boolean checkCompliance(String ensembleId, String task, IJobContext jobContext) throws LocalEnsembleException {
        // The FINER entry trace also records the caller, as given by
        // BaseUtils.getCallerInformantion.
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS,
                            "checkCompliance()",
                            new Object[]{"\n systemPoolId:       " + ensembleId + "\n" +
                                          " taskID:             " + task,
                                          "\n caller:             " + callerInformation});
        }
        if (LOGGER.isLoggable(Level.FINEST)) {
            JobUtils.traceJobContext(jobContext, CLASS + "." + "checkCompliance()");
        }

        // getJob is called before any try block, so a null jobContext throws here before any check
        // runs. The caller's job is the one that later receives a notInCompliance event.
        IJob job = jobContext.getJob();
        PlanResult planResult = null;
        // Holds the placement exception from step one, or one built by buildIPE in step two. A
        // non-null value at the end counts as a compliance problem.
        InvalidPlacementException currentIpe = null;
        // Set to the compliance problem job the job service reports for this ensemble, if it
        // reports one.
        IJob jobCAE = null;
        // Becomes true only when step four is entered, and stays true even if creating the event
        // or job there fails.
        boolean complianceIssue = false;
        /* ========================= */
        /* Perform the check for VRA */
        /* ========================= */
        try {
            // Step one: the placement check reports non-compliance by throwing
            // InvalidPlacementException rather than by returning a value.
            BaseVSIServiceUtils.checkCompliance(ensembleId, task, jobContext);
        } catch (LocalEnsembleException e) {
            // A general failure is reported against the job but does not count as a compliance
            // problem, so currentIpe stays null.
            BaseUtils.errorOccured(LOGGER,
                                   new StringBuilder().append(CLASS).append(".").append("checkCompliance()").toString(),
                                   Level.SEVERE,
                                   e,
                                   " Placement encountered an exception while checking for compliance. ",
                                   "BASE_PLACEMENT_EXCEPTION_CC_TEXT",
                                   jobContext);
        } catch (InvalidPlacementException e) {
            // Java precedence reads this as (SEVERE loggable and not soft-only) or FINEST
            // loggable. Soft-only exceptions are therefore acted on only when FINEST is on, but
            // the exception is kept in every case.
            if (LOGGER.isLoggable(Level.SEVERE) && !e.softOnly() || LOGGER.isLoggable(Level.FINEST)) {
                BaseUtils.performActions(
                        false,
                        false,
                        true,
                        false,
                        false,
                        jobContext,
                        e,
                        Level.SEVERE,
                        CLASS,
                        "checkCompliance()");
            }
            // Kept so that step four reports it, and so that step two reuses it instead of
            // building another.
            currentIpe = e;
        }

        /* ============================================ */
        /* Perform the check for NPIV, AME, and OS400HA */
        /* ============================================ */
        Ensemble ensemble = null;
        CollectVSData cvd = null;
        boolean cvdComplianceProblemsExist = false;
        try {
            // Step two loads the ensemble itself. A null result skips straight to the close in
            // finally.
            ensemble = Ensemble.get(ensembleId);
            if (ensemble != null) {

                /* ============================================= */
                /* Only check compliance for power based systems */
                /* ============================================= */
                String type = ensemble.getType();
                // This is a prefix match, so any type that begins with the Power name qualifies.
                // Other types leave cvd null and cvdComplianceProblemsExist false.
                if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString())) {

                    /* ============================== */
                    /* First collect the IDs for use. */
                    /* ============================== */
                    Iterator<Long> memberIterator = ensemble.getMembers();
                    if (memberIterator != null) {
                        // The set drops repeated member OIDs before collection. Capacity 2 is only
                        // a starting size, and the set grows as members are added.
                        Set<Long> sourceOIDSet = new HashSet<Long>(2);
                        while (memberIterator.hasNext()) {
                            Long longMemberId = memberIterator.next();
                            sourceOIDSet.add(longMemberId);
                        }

                        /* ========================================= */
                        /* Only do the collection if members exist.  */
                        /* ========================================= */
                        if (!sourceOIDSet.isEmpty()) {
                            // The result is read here only through its three compat flags, and it
                            // is also passed on to buildStatusText in step four.
                            cvd = CollectVSDataUtils.collectVSData(sourceOIDSet, true, ensembleId, null);
                            // Any one of the three flags is enough to mark the pool as out of
                            // compliance.
                            if (cvd.ameCompatExists || cvd.npivCompatExists || cvd.os400HACompatExists) {
                                /* ============================================== */
                                /* Compliance problems exist, build IPE if needed */
                                /* ============================================== */
                                cvdComplianceProblemsExist = true;
                                // A placement exception from step one is reused, so the event
                                // carries those placement details. Otherwise buildIPE supplies one
                                // with an empty violation set, so the event call still has an
                                // exception to report.
                                if (currentIpe == null) {
                                    currentIpe = buildIPE(ensemble);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this step are logged and swallowed. A flag already set before the
            // failure still counts: if buildIPE throws, cvdComplianceProblemsExist is true while
            // currentIpe stays null.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        } finally {
            // Called on every path, including when Ensemble.get returned null or threw.
            EnsembleDataLayerImpl.close(ensemble);
        }

        /* ================================================ */
        /* Check for an existing compliance problem job.    */
        /* If one exists, create an in compliance 2032 event */
        /* ================================================ */
        try {
            // Step three runs whether or not steps one and two found problems.
            jobCAE = JobServiceImpl.getInstance().complianceAlreadyExist(ensembleId);
        } catch (Exception e) {
            // A failure of any other type is wrapped, so errorOccured receives a
            // LocalEnsembleException as in step one. jobCAE then stays null and the rest of step
            // three is skipped.
            BaseUtils.errorOccured(LOGGER, new StringBuilder().append(CLASS).append(".").append("checkCompliance()").toString(), Level.SEVERE, e instanceof LocalEnsembleException ? (LocalEnsembleException) e : new LocalEnsembleException(" exception:          " + e.toString(), e), " Placement encountered an exception while checking for compliance. ", "BASE_PLACEMENT_EXCEPTION_CC_TEXT", jobContext);

        }
        if (jobCAE != null) {
            /* ========================================================== */
            /* Existing job found, create the event from its plan result. */
            /* ========================================================== */
            IJobContext jobContextX = null;
            try {

                // The context for the existing job is built only to trace it and is deleted
                // afterwards; the event is created from jobCAE directly.
                jobContextX = JobServiceImpl.getInstance().createJobContext(jobCAE);
                JobUtils.traceJobContext(jobContextX, CLASS + "." + "checkCompliance()");

                // REQUEST_TOKEN is the property where step four stores the PlanResult on a problem
                // job, so this reads back the result recorded with an earlier notInCompliance
                // report.
                planResult = (PlanResult) jobCAE.getProperty(IJob.Property.REQUEST_TOKEN);
                if (planResult == null) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        String message = " No plan result object. ".trim();
                        ErrorLog.logSevereMessage(message, null, LOGGER);
                    }
                } else {
                    InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                    if (ipe != null) {
                        // Emits an inCompliance MSG_2032 event for the earlier problem, reusing
                        // its stored exception and passing no status text. This comes before step
                        // four, so a run that still finds problems emits this event first and then
                        // a new notInCompliance event.
                        BaseEventUtils.createComplianceEvent(jobCAE,
                                                             ipe,
                                                             null,
                                                             "inCompliance",
                                                             "MSG_2032");
                    } else {
                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            String message = " No InvalidPlacementException object exists.".trim();
                            ErrorLog.logSevereMessage(message, null, LOGGER);
                        }
                    }
                }

            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                }
            }
            // Placed outside the try, so the context is deleted even when reading the token or
            // creating the event threw after the context was built.
            if (jobContextX != null) {
                JobServiceImpl.getInstance().deleteJob(jobContextX);
            }
        }

        /* ========================================== */
        /* If issues found, create new 2031 for job */
        /* ========================================== */
        if ((currentIpe != null) || cvdComplianceProblemsExist) {
            try {
                // Step four. complianceIssue is set before anything that can fail, so the method
                // reports a problem even if the event or job below cannot be created.
                complianceIssue = true;
                // cvd is null here when the pool is not Power based or has no members, and
                // buildStatusText then uses only currentIpe. The result can also be null, as
                // buildStatusText explains.
                String statusText = buildStatusText(currentIpe, cvd);
                // The notInCompliance MSG_2031 event goes on the caller's job and returns the
                // PlanResult that is stored on the problem job below. currentIpe may still be null
                // in the buildIPE failure case noted in step two.
                planResult = BaseEventUtils.createComplianceEvent(job,
                                                                  currentIpe,
                                                                  statusText,
                                                                  "notInCompliance",
                                                                  "MSG_2031");

                /* ================================================= */
                /* Create compliance problem job using job utilities */
                /* ================================================= */
                IJobContext jobContextCJ = JobServiceImpl.getInstance().createJob(null, "ComplianceProblemJob", "createJob()");

                // The new ComplianceProblemJob is marked active with the CHECK_COMPLIANCE action
                // against this ensemble and then given function COMPLIANCE_REQUEST. Unlike the
                // other job contexts in this method, it is not deleted, so it stays after the
                // method returns.
                JobUtils.setJobProperties(jobContextCJ.getJob(), IJob.JobStateProperty.ACTIVE.toString(), IJob.ACTIONIdProperty.CHECK_COMPLIANCE.toString(), ensembleId);

                jobContextCJ.getJob().setProperty(IJob.Property.FUNCTION_ID, "COMPLIANCE_REQUEST");

                /* ======================================== */
                /* Save the plan result as the request token */
                /* ======================================== */
                jobContextCJ.getJob().setProperty(IJob.Property.REQUEST_TOKEN, planResult);

                // The same message ID, text and status are written to the job's own log through a
                // cast to JobImpl. A null statusText is concatenated as the word null.
                String messageToLog = "MessageID: MSG_2031 Text: notInCompliance Status: " + statusText;
                ((JobImpl) jobContextCJ.getJob()).logMessage(messageToLog, 200, false);

                if (LOGGER.isLoggable(Level.FINEST)) {
                    JobUtils.traceJobContext(jobContextCJ, CLASS + "." + "checkCompliance()");
                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "checkCompliance()");
        }

        // True exactly when step four was entered: placement raised an exception, or the collected
        // data showed a compat problem.
        return complianceIssue;
    } // checkCompliance()

    //-------------------------------
    /**
     * This method checks the storage pool.
     *
     * @param   ensemble   The ensemble object.
     *
     * @return  The return code.
     *
     * @throws LocalEnsembleException
     */
    public static int checkStoragePool(Ensemble ensemble) throws LocalEnsembleException {
        // ensemble is used outside the try (getOid just below), so a null argument throws before
        // any return code is set.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS,
                            "checkStoragePool()",
                            new Object[]{"\n systemPoolId:       " + ensemble.getId()});
        }
        long ensembleOID = ensemble.getOid();
        String storagePoolOID = ensemble.getStoragePoolOID();
        // 4 is the starting value. It is returned when nothing is found to differ, when the stored
        // OID resolved to a managed element, or when an exception was caught before another code
        // was assigned. 8 means the OIDs differed, 12 means a reference or resource was missing,
        // and 16 means the ensemble has no managed element.
        int returnCode = 4;

        try {
            IManageableElement me = DirectorUtils.getME(ensembleOID);
            IManageableElement meStoragePool = null;
            // The stored OID is a string. A value that is not a decimal long, such as "abc", makes
            // Long.valueOf throw; that is ignored, so the pool is treated as having no storage
            // pool element.
            if (storagePoolOID != null) {
                try {
                    Long lStoragePoolOID = Long.valueOf(storagePoolOID);
                    meStoragePool = DirectorUtils.getME(lStoragePoolOID);
                } catch (Exception e) {
                    // ignored, treated as no storage pool element
                }

            }
            // The director lookup runs only when the ensemble's own element exists and the stored
            // storage pool OID did not resolve. If both resolve, nothing else is checked and 4 is
            // returned.
            if ((me != null) && (meStoragePool == null)) {

                ResourceReference rrSystemPool = DirectorUtils.getResourceReference(me);
                if (rrSystemPool != null) {

                    /* ================================================== */
                    /* Get the storage pool reference from the system pool */
                    /* ================================================== */
                    ResourceReference rrStoragePool = DirectorUtils.getStoragePoolFromSystemPool(rrSystemPool);
                    if (rrStoragePool != null) {
                        ResourceInstance ri = DirectorUtils.getResource(rrStoragePool);
                        if (ri != null) {

                            /* ====================================================================== */
                            /* Gets the property OID and checks whether it matches the stored         */
                            /* storagePoolOID.                                                        */
                            /* ====================================================================== */
                            Property prop = ri.getProperty("OID");
                            // The OID property is compared as a string with the stored value, so
                            // "0500" and "500" count as different.
                            String oid = prop.getValueObject().toString();
                            // Example: stored "500" and the director reports "501". A SEVERE
                            // message is logged, the ensemble's description is set to "501" and
                            // saved, and 8 is returned. When the values match, 4 is kept.
                            if (!oid.equals(storagePoolOID)) {
                                if (LOGGER.isLoggable(Level.SEVERE)) {
                                    String message = "obtainedOID:" + oid + "  " + " storageOID:         ".trim() + storagePoolOID + "  " + " systemPoolId:       ".trim() + ensembleOID + "  " + " Storage Pool OID different than what LRTM has. ".trim();

                                    ErrorLog.logSevereMessage(message, null, LOGGER);
                                }
                                ensemble.setDescription(oid);
                                // If save throws, 8 has not yet been assigned, so the catch below
                                // logs a warning and the method returns 4.
                                ensemble.save(Level.SEVERE, false);
                                returnCode = 8;
                            }

                        } else {
                            // 12 here and in the two branches below. Here the storage pool
                            // reference resolved to no resource instance, and this message is
                            // logged even in simulation mode.
                            returnCode = 12;
                            if (LOGGER.isLoggable(Level.SEVERE)) {
                                String message = " No resource instance. ".trim() + "  " + " storageOID:         ".trim() + storagePoolOID + "  " + " systemPoolId:       ".trim()
                            + ensembleOID;

                                ErrorLog.logSevereMessage(message, null, LOGGER);
                            }
                        }
                    } else {
                        // The system pool has no storage pool reference. Simulation mode
                        // suppresses only the log message, not the return code.
                        returnCode = 12;
                        if (LOGGER.isLoggable(Level.SEVERE) && !simulation) {
                            String message = " storageOID:         ".trim() + storagePoolOID + "  " + " systemPoolId:       ".trim() + ensembleOID + "  " + " No resource reference. ".trim();

                            ErrorLog.logSevereMessage(message, null, LOGGER);
                        }
                    }
                    // if (rrStoragePool != null)

                } else {
                    // The ensemble's element gave no resource reference, so the storage pool
                    // cannot be looked up at all.
                    returnCode = 12;
                    if (LOGGER.isLoggable(Level.SEVERE) && !simulation) {
                        String message = " No resource reference. ".trim() + "  " + " systemPoolId:       ".trim() + ensembleOID;

                        ErrorLog.logSevereMessage(message, null, LOGGER);
                    }
                }
                // if (rrSystemPool != null)

            } else if (me == null) {
                // 16 is returned whenever the ensemble's own element is missing, even if the
                // stored storage pool OID did resolve, because the first branch requires me.
                returnCode = 16;
                if (LOGGER.isLoggable(Level.SEVERE) && !simulation) {
                    String message = " systemPoolId:       ".trim() + ensembleOID + "  " + " No managed element found. ".trim() + "  " + " systemPoolId:       ".trim() + ensembleOID;

                    ErrorLog.logSevereMessage(message, null, LOGGER);
                }
            }
            // if (me != null )
        }

        catch (Exception e) {
            // Any exception from the director lookups or the save is logged as a warning, and
            // whatever code was already set is returned.
            if (LOGGER.isLoggable(Level.WARNING)) {
                String message = " systemPoolId:       ".trim() + ensemble.getId() + "  " + " exception:          ".trim() + e;

                ErrorLog.logWarningMessage(message, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,
                           "checkStoragePool()",
                           "\n value:              " + returnCode + " (" + BaseUtils.convertToString(returnCode) + ")");
        }
        return returnCode;
    }


    //-------------------------------
    /**
     * This method does some limited preliminary filtering to eliminate most of
     * the, sure failures.
     * 
     * @param   ensembleId          The Ensemble ID.
     * @param   relocationPath      True if relocation path, 
     *                              false if initialization path.
     * 
     * @return  True if worth checking, false if should not check.
     */
    public static boolean worthChecking(String ensembleId,
                                        boolean relocationPath) {
        // Entry and exit are traced with BaseUtils' logger and class name, so they appear under
        // BaseUtils rather than this class.
        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            String callerInformation = BaseUtils.getCallerInformantion();
            BaseUtils.LOGGER.entering(BaseUtils.CLASS,
                                      "worthChecking()",
                                      new Object[]{"\n systemPoolId:       " + ensembleId,
                                                    "\n relocationPath:     " + relocationPath,
                                                    "\n caller:             " + callerInformation});
        }

        // Each gate below runs only while check is still true, so the first gate that fails
        // decides the result and later gates are skipped.
        boolean check = true;
        // The data layer comes from AMOSGiServices here, while the single-argument checkCompliance
        // uses BaseOSGiServices.
        EnsembleDataLayer edl = AMOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            if (BaseUtils.LOGGER.isLoggable(Level.INFO)) {
                BaseUtils.LOGGER.log(Level.INFO,
                                     new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" Ensemble data layer service is unavailable. ").toString());
            }
            check = false;
        }

        Ensemble ensemble = null;
        if (check) {
            // Loaded only once the data layer is known to exist. A missing ensemble makes the
            // answer false and skips every later gate.
            ensemble = edl.getEnsemble(ensembleId);
            if (ensemble == null) {
                if (BaseUtils.LOGGER.isLoggable(Level.INFO)) {
                    BaseUtils.LOGGER.log(Level.INFO,
                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" No System Pool found. ").toString());
                }
                check = false;
            }
        }

        String type = null;
        if (check) {
            // An ensemble with no virtual system collections is never worth checking, whatever its
            // members.
            Collection<VirtualSystemCollection> vscCollection = ensemble.getVirtualSystemCollections();
            if ((vscCollection == null) || vscCollection.isEmpty()) {
                check = false;
                if (BaseUtils.LOGGER.isLoggable(Level.INFO)) {
                    BaseUtils.LOGGER.log(Level.INFO,
                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append(" No virtual system collections exist. ").append("\n").append(" Not not worth processing. ").toString());
                }
            }
        }

        if (check) {
            // type is used only in the single-member case below. There a null type throws inside
            // the try, is caught, and makes the answer false.
            type = ensemble.getType();

            /* ========================== */
            /* See if something to check. */
            /* ========================== */
            Iterator<Long> iter = ensemble.getMembers();
            // A null iterator means the service returned no member data. An empty iterator is
            // different: it counts zero members and passes, as described below.
            if (iter == null) {
                check = false;
                if (BaseUtils.LOGGER.isLoggable(Level.INFO)) {
                    BaseUtils.LOGGER.log(Level.INFO,
                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" No members returned from service., not worth processing.").toString());
                }
            } else {
                /* ======================== */
                /* See if only one member.  */
                /* ======================== */
                int numberOfMembers = 0;
                // After the loop, memberId holds the last ID returned. It matters only when
                // exactly one member was counted.
                Long memberId = 0L;
                while (iter.hasNext()) {
                    memberId = iter.next();
                    ++numberOfMembers;
                }

                // Zero members, or two or more, leave check true; only a pool of exactly one
                // member can be filtered out here. Example: members {17, 18} give numberOfMembers
                // 2 and true, and {17} on a non-Power pool gives false.
                if (numberOfMembers == 1) {
                    /* ==================================================== */
                    /* A single member is not worth checking unless it is a */
                    /* power based system whose host qualifies below.       */
                    /* ==================================================== */
                    boolean setToFalse = true;
                    try {
                        // Relocation path: a single Power host is still worth checking when it has
                        // power control. A null or non-positive ID skips the lookup, so the answer
                        // is false.
                        if (relocationPath && type.startsWith(Ensemble.EnsembleType.Power.toString()) && (memberId != null) && (memberId > 0)) {
                            Member member = Member.get(memberId, false, ensemble.getEM());
                            if (member != null) {
                                boolean powerControl = member.getPowerControl();
                                if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                                    BaseUtils.LOGGER.log(Level.FINEST,
                                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" powerControl:       ").append(powerControl).toString());
                                }
                                if (powerControl) {
                                    /* =============================================== */
                                    /* If powerControl is true, we are still worthwhile*/
                                    /* =============================================== */
                                    setToFalse = false;
                                }
                            }
                        }
                        // Initialization path: a single Power host is worth checking when its NPIV
                        // MPIO count is above 0 or it is AME capable. On this path power control
                        // is only traced.
                        if (!relocationPath && type.startsWith(Ensemble.EnsembleType.Power.toString()) && (memberId != null) && (memberId > 0)) {
                            Member member = Member.get(memberId, false, ensemble.getEM());
                            if (member != null) {
                                boolean powerControl = member.getPowerControl();
                                if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                                    BaseUtils.LOGGER.log(Level.FINEST,
                                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" powerControl:       ").append(powerControl).toString());
                                }

                                if (member.getNpivMpioCount() > 0) {
                                    /* ===================================================== */
                                    /* If NPIV members is true, we are still worthwhile for  */
                                    /* checking compliance process or initialization path    */
                                    /* ===================================================== */
                                    setToFalse = false;
                                }

                                if (member.getAMECapable()) {
                                    /* ================================================= */
                                    /* If AME is true, we are still worthwhile for       */
                                    /* checking compliance process or initialization path*/
                                    /* ================================================= */
                                    setToFalse = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while reading the member leaves setToFalse true, so any error
                        // here makes the answer false.
                        if (BaseUtils.LOGGER.isLoggable(Level.WARNING)) {
                            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, BaseUtils.LOGGER);
                        }
                    }
                    // Only here can a single-member pool be ruled out; the else branch keeps check
                    // true.
                    if (setToFalse) {
                        check = false;
                        if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                            BaseUtils.LOGGER.log(Level.FINEST,
                                                 new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" Only 1 member, not worth processing. ").toString());
                        }
                    } else {
                        if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                            BaseUtils.LOGGER.log(Level.FINEST,
                                                 new StringBuilder().append(BaseUtils.CLASS).append(".").append("worthChecking()").append("\n").append(" Not setting to false because Power, single host and that host is powerControl. ").toString());
                        }
                    }
                }
            }
        }
        /* ============ */
        /* Cleanup time */
        /* ============ */
        EnsembleDataLayerImpl.close(ensemble);

        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.exiting(BaseUtils.CLASS,
                                     "worthChecking()",
                                     "\n value:              " + check);
        }
        return check;
    } // worthChecking()


    //-------------------------------
    /**
     * This method does some limited preliminary filtering to eliminate most of
     * the, sure failures.
     * 
     * @param   ensembleInfo        The ensembleInfo object.
     * 
     * @return  True if worth checking, false if should not check.
     */
    public static boolean worthCheckingCompliance(EnsembleInfo ensembleInfo) {
        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.entering(BaseUtils.CLASS,
                                      "worthCheckingCompliance()",
                                      new Object[0]);
        }

        // Starts false and becomes true only on finding a collection whose availability policy
        // equals AVAILABILITY_MANAGEMENT_ON, ignoring case. A null info, a null ID set or an empty
        // one all return false.
        boolean check = false;
        if (ensembleInfo != null) {
            Set<String> vscIds = ensembleInfo.getVSCIds();
            if (vscIds != null) {
                // Raw iterator, so each element is cast to String.
                for (Iterator vscIdIterator = vscIds.iterator(); vscIdIterator.hasNext();) {

                    String vscId = (String) vscIdIterator.next();
                    VSCInfo vscInfo = ensembleInfo.getVSC(vscId);
                    if (vscInfo != null) {
                        String amPolicy = vscInfo.getAvailabilityPolicy();
                        // The first match ends the loop, and later collections are not looked at.
                        // Example: collection A with a different policy and collection B whose
                        // policy matches the constant in any letter case gives true once B is
                        // reached.
                        if (amPolicy != null && amPolicy.equalsIgnoreCase(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON)) {
                            check = true;
                            if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                                BaseUtils.LOGGER.log(Level.FINEST,
                                                     new StringBuilder().append(BaseUtils.CLASS).append(".").append("checkCompliance()").append("\n").append(" Calling checkCompliance because VSC found that idenitifes AvailabilityPolicy=On. ").append("\n").append(" vscID:              ").append(vscId).toString());
                            }
                            break;
                        }

                        if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                            BaseUtils.LOGGER.log(Level.FINEST,
                                                 new StringBuilder().append(BaseUtils.CLASS).append(".").append("checkCompliance()").append("\n").append(" Not worth calling checkCompliance because no workloads. ").append("\n").append(" vscID:              ").append(vscId).toString());
                        }
                        // A collection whose policy is null or different is skipped. continue
                        // keeps the not-found trace below from also being written for it.
                        continue;
                    }
                    // Reached only when getVSC returned null for an ID that is in the set.
                    if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                        BaseUtils.LOGGER.log(Level.FINEST,
                                             new StringBuilder().append(BaseUtils.CLASS).append(".").append("checkCompliance()").append("\n").append(" Not worth calling checkCompliance because VSC for in not found. ").append("\n").append(" vscID:              ").append(vscId).toString());
                    }
                }
            } else {
                if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                    BaseUtils.LOGGER.log(Level.FINEST,
                                         new StringBuilder().append(BaseUtils.CLASS).append(".").append("checkCompliance()").append("\n").append(" Not worth calling checkCompliance because no workloads. ").toString());
                }
            }
        } else {
            if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
                BaseUtils.LOGGER.log(Level.FINEST,
                                     new StringBuilder().append(BaseUtils.CLASS).append(".").append("checkCompliance()").append("\n").append(" Not worth calling checkCompliance because no objects. ").toString());
            }
        }

        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.exiting(BaseUtils.CLASS,
                                     "worthCheckingCompliance()" +
                                     "\n value:              " + check);
        }
        return check;
    } // worthCheckingCompliance()


    //-------------------------------
    /**
     * This method builds the status text for the compliance event.
     * 
     * @param   currentIpe  The invalid placement exception or null.
     * @param   cvd         The CollectVSData.
     * 
     * @return  The status text or null.
     * 
     * @throws LocalEnsembleException on issues.
     */
    public static String buildStatusText(InvalidPlacementException currentIpe,
                                         CollectVSData cvd) throws LocalEnsembleException {

        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.entering(BaseUtils.CLASS,
                                      "buildStatusText()",
                                      new Object[0]);
        }

        // Messages are appended in a fixed order: HA placement, NPIV, AME, then OS400 relocation.
        // Each one after the first is separated by two spaces, so the exception plus NPIV gives
        // the HA text, two spaces, then the NPIV text.
        StringBuffer sb = new StringBuffer(1000);
        boolean messageAppended = false;

        // Any non-null exception, including one built by buildIPE, adds the HA message.
        if (currentIpe != null) {
            String message = BaseLocales.getString("HA_NOT_IN_COMPLIANCE");
            sb.append(message);
            messageAppended = true;
        }

        // cvd is optional. With null, only the HA placement message can appear.
        if (cvd != null) {
            if (cvd.npivCompatExists) {
                String message = BaseLocales.getString("NPIV_NOT_IN_COMPLIANCE");
                if (messageAppended) {
                    sb.append("  ");
                    sb.append(message);
                } else {
                    sb.append(message);
                    messageAppended = true;
                }
            }

            if (cvd.ameCompatExists) {
                String message = BaseLocales.getString("AME_NOT_IN_COMPLIANCE");

                if (messageAppended) {
                    sb.append("  ");
                    sb.append(message);
                } else {
                    sb.append(message);
                    messageAppended = true;
                }
            }
            if (cvd.os400HACompatExists) {
                String message = BaseLocales.getString("I5_RELOCATION_NOT_IN_COMPLIANCE");

                if (messageAppended) {
                    sb.append("  ");
                    sb.append(message);
                } else {
                    sb.append(message);
                    messageAppended = true;
                }
            }
        }

        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.exiting(BaseUtils.CLASS, "buildStatusText()");
        }
        // Text of 10 characters or fewer returns null instead. With no exception and no flags set
        // the buffer is empty, so the result is null.
        if (sb.length() > 10) {
            return sb.toString();
        }
        return null;
    } // buildStatusText()


    //-------------------------------
    /**
     * This method builds an invalid placement exception for the ensemble.
     * 
     * @param   ensemble    The ensemble object.
     * 
     * @return  The invalid placement exception.
     * 
     * @throws LocalEnsembleException on issues.
     */
    public static InvalidPlacementException buildIPE(Ensemble ensemble) throws LocalEnsembleException {
        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.entering(BaseUtils.CLASS, "buildIPE()", new Object[0]);
        }

        // Left empty: the exception carries only the ensemble's identity, with no individual
        // advice element violations.
        Set<AdviceElementViolation> aeViolSet = new HashSet<AdviceElementViolation>();

        String type = ensemble.getType();
        // An exact KVM name maps to KVM, a Power prefix maps to P, and anything else, including
        // null, stays TEST. Example: a Power name followed by more characters still maps to P,
        // while a KVM name with a suffix maps to TEST.
        EnsembleInfo.EnsembleType ensembleType = EnsembleInfo.EnsembleType.TEST;
        if (type != null) {
            if (type.equals(Ensemble.EnsembleType.KVM.toString())) {
                ensembleType = EnsembleInfo.EnsembleType.KVM;
            } else if (type.startsWith(Ensemble.EnsembleType.Power.toString())) {
                ensembleType = EnsembleInfo.EnsembleType.P;
            }
        }

        // The numeric OID is passed as its decimal string. Name and ID are passed as stored.
        EnsembleInfo ensembleInfo = new EnsembleInfo(ensemble.getName(), String.valueOf(ensemble.getOid()), ensemble.getId(), ensembleType);

        // Built with a null first argument, a placement object created from the literal "IPE", the
        // ensemble info and the empty violation set.
        InvalidPlacementException ipe = new InvalidPlacementException(null, new SAResilientPlacement("IPE"), ensembleInfo, aeViolSet);

        if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
            BaseUtils.LOGGER.exiting(BaseUtils.CLASS, "buildIPE()");
        }

        return ipe;
    } // buildIPE()


    //-------------------------------
    /**
     * This method sets the simulation mode flag.
     * 
     * @param   value   The value to set.
     */
    public static void setSimulationMode(boolean value) {
        // Logged at INFO on every call, so each switch of the flag appears in the log.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO,
                       new StringBuilder().append(CLASS).append(".").append("setSimulationMode").append("\n").append(" value:              ").append(value).toString());
        }
        // Affects only which messages checkStoragePool logs; its return codes are computed the
        // same way either way.
        simulation = value;
    }

} // EnsembleImplUtils
