/*
 * Builds alert events for jobs and posts them. The event kinds are relocation, recovery, timeout,
 * problem, compliance, maintenance mode and resource threshold. Each create method reads the
 * identifiers it needs from the job's properties and, in most cases, looks up the ensemble's name
 * and OID through the ensemble data layer service. It fills a BaseEventDetails with msgid,
 * ConditionValue, meId, severity, mode and several entries whose names end in EventDetail, writes
 * one log line to the job, and hands the details to createEvent. createEvent moves every property
 * whose name contains "EventDetail" into a nested "details" map and posts the event.
 * getRecommendationDetails adds text describing extra host resources to a problem event. Missing
 * inputs are reported through BaseUtils.errorOccured, together with a job context built from the
 * job by JobServiceImpl.
 */
package com.ibm.ensemble.local.base.events;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.common.recommendations.iface.PossibleSolution;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.PlanStatus;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.events.EnsembleEvent;
import com.ibm.ensemble.local.events.impl.EnsembleEventConstants;
import com.ibm.ensemble.local.events.impl.EnsembleEventFactory;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.ExtendedHostMachine;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A collection of methods used for building and sending events.
 */
public class BaseEventUtils {

    /**
     * The copyright statement.
     */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8"
	    + "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - "
	    + "Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /** The logger. */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /** The class name, for log entries. */
    private static final String CLASS = BaseEventUtils.class.getName();

    /**
     * Builds the DIRECTOR_EVENT for a given BaseEventDetails.
     * 
     * @param job
     *            IJob used to build the job context on failure
     * @param details
     *            BaseEventDetails object
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createEvent(IJob job, BaseEventDetails details) throws LocalEnsembleException {
        // Entry and exit tracing is written only when FINER is enabled, so normal runs skip both
        // calls.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createEvent()");

        // A new event is built on every call, and FUNCTION_ID is set before any caller property is
        // copied in. This marks the kind of request the event carries.
        EnsembleEvent evt = EnsembleEventFactory.createEnsembleEventImpl();
        evt.put("FUNCTION_ID", "BUILD_DIRECTOR_EVENT_REQUEST");
        // Each property is placed in one of two spots according to its name. For example,
        // "ensembleNameEventDetail" goes into the nested map, while "msgid" and "severity" are put
        // directly on the event.
        Set<String> props = details.getProperties();
        Iterator<String> iter = props.iterator();
        HashMap<String, Object> eventDetails = new HashMap<String, Object>();
        while (iter.hasNext()) {
            String name = iter.next();
            Object value = details.getProperty(name);
            // The test is a case-sensitive substring match, so a name such as "hostIdEventDetail"
            // matches. A name such as "details" or "eventdetail" does not match and stays
            // top-level.
            if (name.contains("EventDetail")) {
                eventDetails.put(name, value);
                if (LOGGER.isLoggable(Level.FINEST))
                    LOGGER.log(Level.FINEST, CLASS + "." + "createEvent()" + "\n" + " name:               " + name
                            + "\n" + " value:              " + value);
            }
            else {
                // Both branches log the same name and value at FINEST, so the trace shows every
                // property whatever its destination.
                if (LOGGER.isLoggable(Level.FINEST))
                    LOGGER.log(Level.FINEST, CLASS + "." + "createEvent()" + "\n" + " name:               " + name
                            + "\n" + " value:              " + value);
                // Top-level properties such as msgid, ConditionValue, meId, severity and mode are
                // copied onto the event unchanged.
                evt.put(name, value);
            }
        }
        // The nested map is added after the loop ends, so it holds every detail entry at once. It
        // is added even when empty, for example for a details object with no EventDetail names.
        evt.put("details", eventDetails);

        try {
            // The event posts itself. Any exception from posting is caught, wrapped in a
            // LocalEnsembleException with the key BASE_SEND_REQUEST_TO_DIRECTOR_FAILED, and passed
            // to errorOccured together with the original exception as its cause.
            evt.postEvent(evt);
        }
        catch (Exception e) {
            // The job context is built only on this failure path, because the success path has
            // nothing to report.
            IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createEvent()", Level.SEVERE, new LocalEnsembleException(
                    " Send request to Director failed.  exception:          " + e, e,
                    "BASE_SEND_REQUEST_TO_DIRECTOR_FAILED"), " Send request to Director failed. ",
                    "BASE_SEND_REQUEST_TO_DIRECTOR_FAILED", jobCtx);
        }

        // The exit trace is only reached when the posting error path returns normally to this
        // method.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createEvent()");
    }

    /**
     * Creates a relocation event and sends it.
     * 
     * @param job
     *            IJob used to retrieve the PlanResult object.
     * @param reason
     *            String, from the EventResources file. The reason for the relocation.
     * @param msgId
     *            String, from the EventResources file. The message id.
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createRelocationEvent(IJob job, String reason, String msgId, boolean optimization)
            throws LocalEnsembleException {

        // The reason and msgId are traced on entry so the log shows which relocation message was
        // requested before any lookups run.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createRelocationEvent()", new Object[] { "\n" + " reason:             " + reason
                    + "\n" + " msgId:              " + msgId });

        // The job context is created first because any of the checks below may need it to report a
        // missing input.
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);

        PlanResult result = null;
        // The plan computation result is read as a PlanResultImpl, because the evacuation and
        // source values below are fetched by string key through PlanResultImpl.getProperty. A
        // stored object of another type would make this cast throw ClassCastException.
        PlanResultImpl resultImpl = (PlanResultImpl) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        result = (PlanResult) resultImpl;
        // A missing plan result is reported with the key BASE_NO_PLAN_RESULT_TEXT.
        if (result == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRelocationEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT"),
                    " No plan result object. ", "BASE_NO_PLAN_RESULT_TEXT", jobCtx);
        }

        // MEMBER_EVACUATION is read as a string and later compared with "TRUE". SOURCE_OID
        // identifies the single host or virtual server being moved.
        String memberEvac = (String) resultImpl.getProperty(PlanResultImpl.Property.MEMBER_EVACUATION.toString());
        String sourceOID = (String) resultImpl.getProperty(PlanResultImpl.Property.SOURCE_OID.toString());
        Set<Long> sourceOIDSet = null;

        // The evacuation flag is required only for non-optimization relocations. An optimization
        // event is always attached to the ensemble, so it needs neither the flag nor a source.
        if ((null == memberEvac) && (false == optimization)) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRelocationEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No member evac definition in job. "),
                    " Exception occured when creating the IBM Director event for relocation. ",
                    "BASE_EXCEPTION_CR_RELOC_EVENT_TEXT", jobCtx);
        }

        // Without a single source OID, a non-optimization job may instead carry a set of source
        // OIDs. An error is reported only when both are absent.
        if ((null == sourceOID) && (false == optimization)) {
            sourceOIDSet = (Set<Long>) resultImpl.getProperty(PlanResultImpl.Property.SOURCE_OID_SET.toString());
            if (sourceOIDSet == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRelocationEvent()", Level.SEVERE,
                        new LocalEnsembleException(" No source OID definition in job. ",
                                "BASE_NO_SOURCE_OID_TEXT"), " No source OID definition in job. ",
                        "BASE_NO_SOURCE_OID_TEXT", jobCtx);
            }
        }

        // Events are keyed by ensemble, so ENSEMBLE_ID must be present. A missing value is
        // reported as "No System Pool found".
        BaseEventDetails details = new BaseEventDetails();
        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRelocationEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        // The data layer is obtained from the OSGi service registry, and a null result means the
        // service is unavailable. That case is reported under the relocation event key.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createRelocationEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            " Exception occured when creating the IBM Director event for relocation. ",
                            "BASE_EXCEPTION_CR_RELOC_EVENT_TEXT", jobCtx);
        }
        // The ensemble's name and OID are copied into locals before the ensemble is handed to
        // EnsembleDataLayerImpl.close. Only these copies are used afterwards.
        Ensemble ens = edl.getEnsemble(ensembleId);
        String ensembleName = ens.getName();
        Long ensembleOID = ens.getOid();
        EnsembleDataLayerImpl.close(ens);

        // The message id and condition value come straight from the caller. They are meant to be
        // keys defined in the event resources.
        details.setProperty("msgid", msgId);
        details.setProperty("ConditionValue", reason);
        // The managed element for the event is chosen here. For example, with optimization=false
        // and sourceOID "4711", meId is "4711". With optimization=true, or when only a source OID
        // set exists, meId is the ensemble OID.
        if ((sourceOID != null) && (false == optimization)) {
            details.setProperty("meId", sourceOID);
        }
        else {
            details.setProperty("meId", ensembleOID);
        }
        // Relocation is always posted as a harmless alert, whatever the reason.
        details.setProperty("severity", "harmless");
        details.setProperty("mode", "alert");
        details.setProperty("ensembleNameEventDetail", ensembleName);
        // The source is labelled only when the event is attached to it. An evacuation value of
        // exactly "TRUE" marks a host move; any other value, such as "true" or "FALSE", marks a
        // virtual server move.
        if ((sourceOID != null) && (false == optimization)) {
            if (true == memberEvac.equals("TRUE")) {
                details.setProperty("hostIdEventDetail", sourceOID);
            }
            else {
                details.setProperty("vsIdEventDetail", sourceOID);
            }
        }

        // The job log line repeats the message id, its text from
        // EnsembleEventConstants.convertKey, and the reason. This makes the event traceable from
        // the job's own messages.
        String messageToLog = "MessageID: " + msgId + " Text: " + EnsembleEventConstants.convertKey(msgId) + " Reason: "
                + reason;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        // The details are posted only after the job log line is written, so the job log records
        // the message even if posting fails.
        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createRelocationEvent()");
    }

    /**
     * Creates a recovery event and sends it.
     * 
     * @param job
     *            IJob used to retrieve the event properties.
     * @param reason
     *            String, from the EventResources file. The reason for the recovery.
     * @param msgId
     *            String, from the EventResources file. The message id.
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createRecoveryEvent(IJob job, String reason, String msgId) throws LocalEnsembleException {

        // Recovery events follow the same lookup pattern as relocation. The difference is that
        // they target a member, read from the job's MEMBER_ID, rather than the ensemble.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createRecoveryEvent()", new Object[] { "\n" + " reason:             " + reason
                    + "\n" + " msgId:              " + msgId });

        // The details object and job context are prepared first, so that every check below can
        // report against this job.
        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);
        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRecoveryEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        // A missing data layer service is reported under the recovery event key,
        // BASE_EXCEPTION_CR_RECOV_EVENT_TEXT.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createRecoveryEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            " Exception occured when creating the IBM Director event for recovery. ",
                            "BASE_EXCEPTION_CR_RECOV_EVENT_TEXT", jobCtx);
        }
        // Unlike the other event types, a missing ensemble is tolerated here, and the name falls
        // back to "unknown".
        Ensemble ens = edl.getEnsemble(ensembleId);
        String ensembleName = "unknown";
        if (null != ens) {
            ensembleName = ens.getName();
        }
        EnsembleDataLayerImpl.close(ens);
        // MEMBER_ID is stored as a string and parsed with Long.valueOf. A non-numeric value throws
        // NumberFormatException, and a null value throws NumberFormatException as well.
        String memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);
        if (null == memberId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRecoveryEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No member found. ", "BASE_NO_MEMBER_TEXT"),
                    " No member found. ", "BASE_NO_MEMBER_TEXT", jobCtx);
        }
        Long longMemberId = Long.valueOf(memberId);
        // The member record supplies the OID that the event is attached to. A null result is
        // reported with the key BASE_NO_MEMBER_TEXT.
        Member mem = Member.get(Long.valueOf(longMemberId), false);
        if (null == mem) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRecoveryEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No member found. ", "BASE_NO_MEMBER_TEXT"),
                    " No member found. ", "BASE_NO_MEMBER_TEXT", jobCtx);
        }
        // A member without an id yields the OID "0". Otherwise the id is converted to its decimal
        // string, so an id of 42 becomes "42".
        Long longMemberOID = mem.getId();
        String memberOID = "0";
        if (null != longMemberOID) {
            memberOID = String.valueOf(longMemberOID);
        }
        EnsembleDataLayerImpl.close(mem);

        details.setProperty("msgid", msgId);
        details.setProperty("ConditionValue", reason);
        // The member OID is used both as meId and as hostIdEventDetail, so recovery events are
        // always attached to the host. The severity is warning rather than harmless.
        details.setProperty("meId", memberOID);
        details.setProperty("severity", "warning");
        details.setProperty("mode", "alert");
        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("hostIdEventDetail", memberOID);

        // The log line has the same form as the relocation one: message id, resolved text and
        // reason.
        String messageToLog = "MessageID: " + msgId + " Text: " + EnsembleEventConstants.convertKey(msgId) + " Reason: "
                + reason;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createRecoveryEvent()");
    }

    /**
     * Creates a timeout event and sends it.
     * 
     * @param job
     *            IJob used to retrieve the event properties.
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createTimeOutEvent(IJob job) throws LocalEnsembleException {

        // Timeout events use a fixed message and condition, so the caller supplies only the job.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createTimeOutEvent()");

        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);

        // ACTION_ID identifies the task whose confirmation timed out. It is required and is
        // carried as taskIdEventDetail.
        String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
        if (null == actionId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createTimeOutEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No action ID found. ", "BASE_NO_ACTIONID_TEXT"),
                    " No action ID found. ", "BASE_NO_ACTIONID_TEXT", jobCtx);
        }

        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createTimeOutEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        // A missing data layer service is reported under the timeout event key.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createTimeOutEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            " Exception occured when creating the IBM Director event for timeout task. ",
                            "BASE_EXCEPTION_CR_TIMEOUT_EVENT_TEXT", jobCtx);
        }
        // Unlike relocation, a missing ensemble is checked here and reported with the key
        // BASE_NO_ENSEMBLE_TEXT before its name and OID are read.
        Ensemble ens = edl.getEnsemble(ensembleId);
        if (null == ens) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createTimeOutEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }
        String ensembleName = ens.getName();
        Long ensembleOID = ens.getOid();
        EnsembleDataLayerImpl.close(ens);

        // The message id MSG_2017 and the condition confirmationTimedout are fixed, and the event
        // is a harmless alert attached to the ensemble.
        details.setProperty("msgid", "MSG_2017");
        details.setProperty("ConditionValue", "confirmationTimedout");
        details.setProperty("meId", ensembleOID);
        details.setProperty("severity", "harmless");
        details.setProperty("mode", "alert");
        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("taskIdEventDetail", actionId);

        // The log line carries the action ID in place of a reason, since the reason is always the
        // same.
        String messageToLog = "MessageID: MSG_2017" + " Text: " + EnsembleEventConstants.convertKey("MSG_2017")
                + " ActionID: " + actionId;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createTimeOutEvent()");
    }

    /**
     * Creates a problem event and sends it.
     * 
     * @param job
     *            IJob used to retrieve the PlanResult object.
     * @param per
     *            The PlanExecutionResult
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createProblemEvent(IJob job, PlanExecutionResult per) throws LocalEnsembleException {

        // The whole body runs inside a try that catches any Exception and only logs it at SEVERE.
        // A failure in a lookup, in error reporting or in posting therefore never leaves this
        // overload as an exception.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createProblemEvent()");

        try {
            BaseEventDetails details = new BaseEventDetails();
            IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);

            // The action ID and ensemble ID are both required. They identify the failing task and
            // the ensemble the event is attached to.
            String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
            if (null == actionId) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                        new LocalEnsembleException(" No action ID found. ", "BASE_NO_ACTIONID_TEXT"),
                        " No action ID found. ", "BASE_NO_ACTIONID_TEXT", jobCtx);
            }

            String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
            if (null == ensembleId) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                        new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                        " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
            }

            // A missing data layer service is reported under the problem event key,
            // BASE_EXCEPTION_CR_PROB_EVENT_TEXT.
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
            if (edl == null) {
                BaseUtils
                        .errorOccured(
                                LOGGER,
                                CLASS + "." + "createProblemEvent()",
                                Level.SEVERE,
                                new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                                " Exception occured when creating the IBM Director problem event. ",
                                "BASE_EXCEPTION_CR_PROB_EVENT_TEXT", jobCtx);
            }
            Ensemble ens = edl.getEnsemble(ensembleId);
            String ensembleName = ens.getName();
            Long ensembleOID = ens.getOid();
            EnsembleDataLayerImpl.close(ens);

            // The problem text defaults to a single space when no execution result is given. With
            // a result, the task status is mapped to a numeric status by PlanStatus.convertStatus
            // and then to its display string.
            String problemText = " ";
            if (null != per) {
                Exception e = per.getCause();
                TaskStatus taskStatus = per.getStatus();
                long longStatus = PlanStatus.convertStatus(taskStatus);
                String taskStatusOutput = PlanStatus.convertToString(longStatus);
                problemText = " Status: " + taskStatusOutput;
                // The cause is appended after two spaces. A result with status S and a cause E
                // produces " Status: S  Exception: " followed by E.toString().
                if (null != e) {
                    problemText += (" " + " Exception: " + e.toString());
                }
            }

            // Problem events are critical alerts with the message id MSG_2033 and the condition
            // systemPoolProblem. They are attached to the ensemble OID.
            details.setProperty("msgid", "MSG_2033");
            details.setProperty("ConditionValue", "systemPoolProblem");
            details.setProperty("meId", ensembleOID);
            details.setProperty("severity", "critical");
            details.setProperty("mode", "alert");
            details.setProperty("ensembleNameEventDetail", ensembleName);
            details.setProperty("taskIdEventDetail", actionId);
            details.setProperty("problemTextEventDetail", problemText);

            // Resource recommendations are added only when the plan result exists, carries an
            // InvalidPlacementException, and that exception holds an AddResourcesRecommendation. A
            // null at any of these levels skips the recommendation text.
            PlanResult pr = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
            if (null == pr) {
                // there is no PlanResult object, so no recommendations to add
            }
            else {
                InvalidPlacementException ipe = pr.getInvalidPlacementException();
                if (ipe == null) {
                }
                else {
                    AddResourcesRecommendation vsiarr = ipe.getRecommendations();
                    if (vsiarr == null) {
                    }
                    else {
                        // This call adds minimum host counts and text describing modified and new
                        // hosts to the same details object before it is posted.
                        BaseEventUtils.getRecommendationDetails(vsiarr, details, job);
                    }
                }
            }

            // The log line combines the action ID with the status and exception text built above.
            String messageToLog = "MessageID: MSG_2033" + " Text: " + EnsembleEventConstants.convertKey("MSG_2033")
                    + " ActionID: " + actionId + " Reason: " + problemText;

            ((JobImpl) job).logMessage(messageToLog, 200, false);

            BaseEventUtils.createEvent(job, details);
        }
        catch (Exception e) {
            // The label is trimmed to "exception:" and the exception is concatenated directly
            // after it. The whole exception is also passed to the error log.
            if (LOGGER.isLoggable(Level.SEVERE))
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createProblemEvent()");
    }

    /**
     * Creates a problem event and sends it.
     * 
     * @param job
     *            IJob used to retrieve the event properties.
     * @param exception
     *            exception that caused the problem event.
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createProblemEvent(IJob job, Exception exception) throws LocalEnsembleException {

        // This overload builds the same critical MSG_2033 event from a bare exception. It has no
        // try block, so failures from lookups or posting propagate to the caller.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createProblemEvent()", new Object[] { "\n" + " exception:          "
                    + exception });

        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);
        // As in the other overload, a missing action ID or ensemble ID is reported before the data
        // layer is used.
        String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
        if (null == actionId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No action ID found. ", "BASE_NO_ACTIONID_TEXT"),
                    " No action ID found. ", "BASE_NO_ACTIONID_TEXT", jobCtx);
        }

        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createProblemEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            " Exception occured when creating the IBM Director problem event. ",
                            "BASE_EXCEPTION_CR_PROB_EVENT_TEXT", jobCtx);
        }
        Ensemble ens = edl.getEnsemble(ensembleId);
        String ensembleName = ens.getName();
        Long ensembleOID = ens.getOid();
        EnsembleDataLayerImpl.close(ens);

        // The text is a single space when there is no exception, otherwise " Exception: " followed
        // by its toString. Unlike the other overload, no status and no recommendations are added.
        String problemText = " ";
        if (null != exception) {
            problemText = " Exception: " + exception.toString();
        }

        details.setProperty("msgid", "MSG_2033");
        details.setProperty("ConditionValue", "systemPoolProblem");
        details.setProperty("meId", ensembleOID);
        details.setProperty("severity", "critical");
        details.setProperty("mode", "alert");
        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("taskIdEventDetail", actionId);
        details.setProperty("problemTextEventDetail", problemText);

        String messageToLog = "MessageID: MSG_2033" + " Text: " + EnsembleEventConstants.convertKey("MSG_2033")
                + " ActionID: " + actionId + " Reason: " + problemText;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createProblemEvent()");
    }

    /**
     * Creates a compliance event and sends it.
     * 
     * @param job
     *            IJob used to build the PlanResult object.
     * @param ipe
     *            InvalidPlacementException.
     * @param statusText
     *            Status text to be put in event
     * @param reason
     *            String, from the EventResources file. The reason for the making the event.
     * @param msgId
     *            String, from the EventResources file. The message id.
     * @return PlanResult
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static PlanResult createComplianceEvent(IJob job, InvalidPlacementException ipe, String statusText,
            String reason, String msgId) throws LocalEnsembleException {

        // Compliance events also build and return the plan result for the job, so the caller
        // receives it alongside the posted event.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createComplianceEvent()", new Object[] { "\n" + " reason:             " + reason
                    + "\n" + " msgId:              " + msgId });

        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);

        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createComplianceEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        // A missing data layer service is reported under the placement compliance key,
        // BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createComplianceEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            "Placement encountered an exception while creating a compliance event. ",
                            "BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT", jobCtx);
        }
        // A missing ensemble is reported before its name and OID are read.
        Ensemble ens = edl.getEnsemble(ensembleId);
        if (null == ens) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createComplianceEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }
        String ensembleName = ens.getName();
        Long ensembleOID = ens.getOid();
        EnsembleDataLayerImpl.close(ens);

        // The plan result is built from the job and the placement exception by BasePlanUtils. Its
        // plan id is sent as planIdEventDetail, and the same object is returned at the end.
        PlanResult pr = BasePlanUtils.buildPlanResult(job, ipe);
        String planId = pr.getPlanId();

        details.setProperty("msgid", msgId);
        details.setProperty("ConditionValue", reason);
        details.setProperty("meId", ensembleOID);
        // Only the exact reason "notInCompliance" produces a warning alert. Any other reason is
        // posted as a harmless resolution. A null reason throws NullPointerException here.
        if (reason.equals("notInCompliance")) {
            details.setProperty("severity", "warning");
            details.setProperty("mode", "alert");
        }
        else {
            details.setProperty("severity", "harmless");
            details.setProperty("mode", "resolution");
        }
        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("planIdEventDetail", planId);
        // The status text is optional and is added only when the caller provides it.
        if (statusText != null) {
            details.setProperty("statusEventDetail", statusText);
        }

        String messageToLog = "MessageID: " + msgId + " Text: " + EnsembleEventConstants.convertKey(msgId) + " Reason: "
                + reason;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createComplianceEvent()");

        // The plan result built above is returned even though posting the event may already have
        // reported an error.
        return pr;
    }

    /**
     * Creates a maintenance mode event and sends it.
     * 
     * @param job
     *            IJob used to retrieve properties.
     * @param sourceOID
     *            OID of the host that is entering or exiting maintenance mode.
     * @param reason
     *            String, from the EventResources file. The reason for the making the event.
     * @param msgId
     *            String, from the EventResources file. The message id.
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createMaintenanceModeEvent(IJob job, String sourceOID, String reason, String msgId)
            throws LocalEnsembleException {

        // Maintenance mode events are attached to the host whose OID the caller passes in, not to
        // the ensemble. All three arguments are traced on entry.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createMaintenanceModeEvent()", new Object[] {
                    "\n" + " OID:                " + sourceOID, "\n reason:             " + reason,
                    "\n msgId:              " + msgId });

        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);
        String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (null == ensembleId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"),
                    " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", jobCtx);
        }

        // A missing data layer service is reported under the maintenance mode key,
        // BASE_MAINTENANCE_EXCEPTION_DIR_TEXT.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if (edl == null) {
            BaseUtils
                    .errorOccured(
                            LOGGER,
                            CLASS + "." + "createProblemEvent()",
                            Level.SEVERE,
                            new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                            "Encountered an exception during create IBM Director event for maintenance mode. ",
                            "BASE_MAINTENANCE_EXCEPTION_DIR_TEXT", jobCtx);
        }

        // Only the ensemble name is needed here, because meId is the host OID.
        Ensemble ens = edl.getEnsemble(ensembleId);
        String ensembleName = ens.getName();
        EnsembleDataLayerImpl.close(ens);

        details.setProperty("msgid", msgId);
        details.setProperty("ConditionValue", reason);
        // The caller's host OID serves as both meId and hostIdEventDetail.
        details.setProperty("meId", sourceOID);

        // Only the exact reason "enterMaintenanceMode" produces a warning alert. Leaving
        // maintenance, or any other reason, is posted as a harmless resolution.
        if (reason.equals("enterMaintenanceMode")) {
            details.setProperty("severity", "warning");
            details.setProperty("mode", "alert");
        }
        else {
            details.setProperty("severity", "harmless");
            details.setProperty("mode", "resolution");
        }

        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("hostIdEventDetail", sourceOID);

        // The log line has the same form as in the other reason-based events.
        String messageToLog = "MessageID: " + msgId + " Text: " + EnsembleEventConstants.convertKey(msgId) + " Reason: "
                + reason;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createMaintenanceModeEvent()");
    }

    /**
     * Adds the recommendation details to the event details.
     * 
     * @param recommendation
     *            to be iterated through for the necessary details
     * @param details
     *            for building the event
     * @param job
     *            IJob used to look up the ensemble type
     */
    public static void getRecommendationDetails(AddResourcesRecommendation recommendation, BaseEventDetails details,
            IJob job) {

        // The minimum host counts, with and without high availability, are sent as decimal
        // strings. For example, 3 and 4 become "3" and "4".
        int minRequiredHosts = recommendation.getMinimumRequiredHosts();
        int minRequiredHostsHA = recommendation.getMinimumRequiredHostsHA();
        details.setProperty("minHostEventDetail", Integer.toString(minRequiredHosts));
        details.setProperty("minHAHostEventDetail", Integer.toString(minRequiredHostsHA));

        // Each possible solution contributes at most one modified-host text and one new-host text.
        Set<PossibleSolution> solutionSet = recommendation.getPossibleSolutions();

        StringBuffer detailMsg = null;

        // CPU frequency is shown only when the job's ensemble type equals
        // Ensemble.EnsembleType.KVM. Any failure in this lookup is swallowed and leaves the flag
        // false, and the finally block closes the ensemble whether or not the lookup succeeded.
        boolean displayCpuFrequency = false;
        Ensemble ensemble = null;
        try {
            if (job != null) {
                String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
                ensemble = Ensemble.get(ensembleId);
                if (ensemble != null) {
                    String ensembleType = ensemble.getType();
                    if (ensembleType != null && ensembleType.equals(Ensemble.EnsembleType.KVM.toString()))
                        displayCpuFrequency = true;
                }
            }
        }
        catch (Exception e) {
            // display of CPU frequency will not be done
        }
        finally {
            EnsembleDataLayerImpl.close(ensemble);
        }

        // Text is written per solution under fixed keys. With several solutions, each one that
        // produces text sets modificationReqdEventDetail or newHostEventDetail again.
        for (PossibleSolution vsiPossibleSolution : solutionSet) {
            Set<ExtendedHostMachine> modHostResources = vsiPossibleSolution.getModifiedHostsResources();
            Set<ExtendedHostMachine> newHostResources = vsiPossibleSolution.getNewHostsResources();

            for (ExtendedHostMachine anExtendedHost : modHostResources) {
                ResourceValues resourceValues = anExtendedHost.getTotalCapacity();
                GeneralID vsiGeneralID = anExtendedHost.getID();
                String hostID = vsiGeneralID.toString();
                // The host ID's string form must be numeric for Long.valueOf. Otherwise
                // NumberFormatException is thrown, and it is not caught in this method.
                Long longHostID = Long.valueOf(hostID);

                // Hosts without a managed element are skipped, and the next host in the set is
                // tried.
                IManageableElement me = DirectorUtils.getME(longHostID);
                if (me == null) {
                    continue;
                }
                // A new buffer is started for each message, so text from an earlier host or
                // solution never carries over.
                detailMsg = new StringBuffer(500);
                detailMsg
                        .append(BaseLocales.getString("MODIFIED_HOST_RESOURCES_IN_DETAILS")
                                + DirectorUtils.getName(me) + " ");

                // The message reads: host name, then "<required memory label> <MB>. ", optionally
                // the CPU frequency, then "<cores label> <vCPU count>. ".
                detailMsg.append(BaseLocales.getString("REQUIRED_MEMORY_IN_MB") + " "
                        + resourceValues.getValue(ResourceType.MEMORY) + ". ");
                if (displayCpuFrequency) {
                    detailMsg.append(BaseLocales.getString("REQUIRED_CPU_FREQUENCY_IN_MHZ") + " "
                            + resourceValues.getValue(ResourceType.CPU) + ". ");
                }
                detailMsg.append(BaseLocales.getString("NUMBER_OF_CPU_CORES") + " "
                        + anExtendedHost.getTotalVCPUCapacity() + ". ");
                // The loop breaks after the first host that produced text, so only one modified
                // host is described per solution.
                details.setProperty("modificationReqdEventDetail", detailMsg.toString());
                break;
            }

            // New hosts are described in one of two ways. With a like host that has a managed
            // element, its name is included. With no like host, resource figures alone are given.
            for (ExtendedHostMachine anExtendedHost : newHostResources) {
                ResourceValues resourceValues = anExtendedHost.getTotalCapacity();

                PhysicalEntityID likeHost = anExtendedHost.getLikeHost();
                if (likeHost != null) {
                    String hostID = likeHost.toString();
                    Long longHostID = Long.valueOf(hostID);
                    IManageableElement me = DirectorUtils.getME(longHostID);
                    // A like host without a managed element is skipped, and the loop moves on to
                    // the next new host.
                    if (me == null) {
                        continue;
                    }
                    detailMsg = new StringBuffer(500);
                    detailMsg.append(BaseLocales.getString("NEW_HOST_LIKE_HOST_NAME") + " "
                            + DirectorUtils.getName(me) + "." + " ");

                    detailMsg.append(BaseLocales.getString("MEMORY_IN_MB") + " "
                            + resourceValues.getValue(ResourceType.MEMORY) + "." + " ");
                    if (displayCpuFrequency) {
                        detailMsg.append(BaseLocales.getString("CPU_FREQUENCY_IN_MHZ") + " "
                                + resourceValues.getValue(ResourceType.CPU) + "." + " ");
                    }
                    detailMsg.append(BaseLocales.getString("NUMBER_OF_CPU_CORES") + " "
                            + anExtendedHost.getTotalVCPUCapacity() + ".");
                    // The loop breaks after writing newHostEventDetail, so only the first
                    // describable new host is used.
                    details.setProperty("newHostEventDetail", detailMsg.toString());
                    break;
                }
                else {
                    if (LOGGER.isLoggable(Level.FINEST))
                        LOGGER.log(Level.FINEST, CLASS + "\n" + "diagnoseMPIO()" + "\n" + " No like host found. ");
                    // Without a like host, the text starts directly with the memory figure.
                    detailMsg = new StringBuffer(500);

                    detailMsg.append(BaseLocales.getString("MEMORY_IN_MB") + " "
                            + resourceValues.getValue(ResourceType.MEMORY) + "." + " ");
                    if (displayCpuFrequency) {
                        detailMsg.append(BaseLocales.getString("CPU_FREQUENCY_IN_MHZ") + " "
                                + resourceValues.getValue(ResourceType.CPU) + "." + " ");
                    }
                    detailMsg.append(BaseLocales.getString("NUMBER_OF_CPU_CORES") + " "
                            + anExtendedHost.getTotalVCPUCapacity() + "." + " ");
                    // The per-core strength is added only in this branch, and only for the KVM
                    // ensemble type.
                    if (displayCpuFrequency) {
                        detailMsg.append(BaseLocales.getString("CPU_FREQUENCY_IN_MHZ_PER_CORE") + " "
                                + anExtendedHost.getVCPUStrength() + ".");
                    }
                    details.setProperty("newHostEventDetail", detailMsg.toString());
                    // This branch also ends the loop, so at most one new-host text is produced per
                    // solution.
                    break;
                }
            }
        }
    }

    /**
     * Creates a resources threshold reached event and sends it.
     * 
     * @param job
     *            IJob used to retrieve event properties.
     * @param problemText
     *            resource threshold problem text
     * @param ensembleId
     *            Ensemble identifier
     * @param ensembleOID
     *            Ensemble OID
     * @param ensembleName
     *            Ensemble name
     * @throws LocalEnsembleException
     *             when something goes bad
     */
    public static void createResourcesThresoldReachedEvent(IJob job, String problemText, String ensembleId,
            Long ensembleOID, String ensembleName) throws LocalEnsembleException {

        // The threshold event receives the ensemble ID, OID and name from the caller, so no data
        // layer lookup is made here.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createResourcesThresoldReachedEvent()");

        BaseEventDetails details = new BaseEventDetails();
        IJobContext jobCtx = JobServiceImpl.getInstance().createJobContext(job);

        Object actionIdProperty = job.getProperty(IJob.Property.ACTION_ID);
        // The action ID is converted with toString, so non-String property values are accepted
        // here, unlike the casts in the other methods.
        String actionId = (actionIdProperty == null) ? null : actionIdProperty.toString();
        if (null == actionId) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createProblemEvent()", Level.SEVERE,
                    new LocalEnsembleException(" No action ID found. ", "BASE_NO_ACTIONID_TEXT"),
                    " No action ID found. ", "BASE_NO_ACTIONID_TEXT", jobCtx);
        }

        // The event is a warning alert with the message id MSG_2081 and the condition
        // systemPoolProblem. The ensembleId name lacks "EventDetail", so createEvent puts it on
        // the event at top level.
        details.setProperty("msgid", "MSG_2081");
        details.setProperty("ConditionValue", "systemPoolProblem");
        details.setProperty("ensembleId", ensembleId);
        details.setProperty("meId", ensembleOID);
        details.setProperty("severity", "warning");
        details.setProperty("mode", "alert");
        details.setProperty("ensembleNameEventDetail", ensembleName);
        details.setProperty("taskIdEventDetail", actionId);
        details.setProperty("problemTextEventDetail", problemText);

        // The log line omits the resolved message text and records only the id and the problem
        // text.
        String messageToLog = "MessageID: MSG_2081" + " Reason: " + problemText;

        ((JobImpl) job).logMessage(messageToLog, 200, false);

        // Posting goes through createEvent, so any posting failure is reported against this job.
        BaseEventUtils.createEvent(job, details);

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createResourcesThresoldReachedEvent()");
    }
}
