/*
 * Builds an AMRecoveryAction for one ensemble member. For each of the member's virtual servers,
 * the action records whether it is automated, only advised, or withheld because of its suspend or
 * halted state. The public entry looks up the member and stops early in three cases: the member
 * has no virtual servers, the virtual system controller is absent, or an unfinished evacuate or
 * remote restart job already covers the member. An active evacuation under a remote restart
 * request instead marks the action pending. Otherwise the member's server list goes to
 * obtainRecoveryActionProcessVSC, which filters each server by capability, encapsulation, pinning
 * and power state, finds its virtual system collection and passes it to
 * obtainRecoveryActionFoundVSC to apply the collection's policies. One AMRecoveryAction object is
 * shared by all three methods and filled in place, while member, server and collection objects are
 * closed once their step ends.
 */
package com.ibm.ensemble.local.am.recovery;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImplUtils;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holder of static methods only; results travel through the AMRecoveryAction passed between them,
 * not through fields.
 */
public class AMRecoveryActionUtils {
    
    // indicates copyright status for this source file
    private static final String COPYRIGHT = 
        "\n\n" +
        "Licensed Materials - Property of Example Corp\nProgram License Number: <LICENSE_NUMBER>\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /**
     * Shared logger for the availability management package; the log and trace calls below are
     * guarded by isLoggable so message strings are built only when the level is enabled.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
    /**
     * Fully qualified class name, used as the source class in entering/exiting traces and as a
     * prefix in messages.
     */
    private static final String CLASS = AMRecoveryActionUtils.class.getName();
    
    /**
     * Obtains the recovery action for the given member, using evacuation
     * as the proposed action.
     * 
     * @param memberOID    the id for the ensemble member
     * @return AMRecoveryAction This object implements IRecoveryAction
     * 
     * @throws LocalEnsembleException
     */
    public static AMRecoveryAction obtainRecoveryAction(String memberOID)
      throws LocalEnsembleException {
        
        // Behaves exactly as the two-argument form with "evacuate", so the remote-restart-only
        // checks (capability, suspend state, rrPolicy) never apply on this path.
        return obtainRecoveryAction( memberOID, "evacuate" );
    }
    
        
    /**
     * Returns an action holding the member's ensemble id and member id, plus whichever servers
     * obtainRecoveryActionProcessVSC adds. When processing is suppressed, the action carries only
     * those ids and possibly the pending flag. proposedAction is compared to the literals
     * "remoteRestart" and "evacuate". Any other value, including null, still reaches the
     * per-server step but matches neither policy branch there, so no server is added as automate
     * or advise.
     */
    public static AMRecoveryAction obtainRecoveryAction(String memberOID,
            String proposedAction) throws LocalEnsembleException {
    
        if (LOGGER.isLoggable(Level.FINER)){
            LOGGER.entering(CLASS, "obtainRecoveryAction()", 
                    new Object[]{"\n memberId:           " + memberOID,
                    "\n action:             " + proposedAction});
        }
        
        // Created up front so the ids and the pending flag can be set before any per-server
        // decision is made.
        AMRecoveryAction ara = new AMRecoveryAction();
        // Cleared by any of three checks below: no servers, no virtual system controller, or an
        // already-active recovery job. Once false, the per-server step is not called, but the
        // active-job lookup still runs.
        boolean processRequest = true;
        
        Member member = null;
        List<String> memberVsList = null;
        String stringMemberId = null;
        // Long.valueOf throws NumberFormatException for a null or non-numeric OID; this happens
        // before the try block, so it is not routed through errorOccured.
        Long longValue = Long.valueOf(memberOID);
        EnsembleDataLayer edl = AMOSGiServices.getEnsembleDataLayer();
        EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
        EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
        
        // Only the data layer and member controller are reported as errors here; a missing virtual
        // system controller is handled later by just skipping processing.
        if (edl == null || emc == null) {
            
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "obtainRecoveryAction()",
                    Level.SEVERE, new LocalEnsembleException((" Ensemble data layer or " + 
                            "Ensemble member controller service is unavailable. ")));
        }
        
        try {
            
            // The member obtained here is closed by the finally at the end of the job and server
            // processing.
            member = Member.get(Long.valueOf(longValue.longValue()), false);
            
            if (member == null){
                
                BaseUtils.errorOccured(LOGGER,  CLASS + "." + "obtainRecoveryAction()",
                        Level.SEVERE, new LocalEnsembleException((" Member could not be found. "  
                                + " OID:                ".trim() + longValue.longValue()), 
                                "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"));
            }
            
            // Stored as the decimal string of the parsed value, so an OID such as "007" becomes
            // "7"; the job comparison below uses this normalized form.
            stringMemberId = longValue.toString();
            
        } 
        catch (LocalEnsembleException e) {
            
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "obtainRecoveryAction()",
                    Level.SEVERE, e);
        }
        
        // get ensemble id
        ara.setEnsembleId(member.getEnsembleId());
        // get member id
        ara.setMemberId(stringMemberId);
        
        // get virtual server ids
        memberVsList = member.getVirtualServerIds();
        
        // A member without virtual servers yields an action with only ensemble and member ids;
        // this is logged as severe, not thrown.
        if (memberVsList == null || memberVsList.isEmpty()) {
            
            if (LOGGER.isLoggable(Level.SEVERE)){
                
                ErrorLog.logSevereMessage((" No virtual servers for this member. ".trim()), 
                        null, LOGGER);
            }
            
            processRequest = false;
        }
        
        if (processRequest) {
            
            // Checked only when there are servers to process; without the controller no server
            // could be looked up, so the request is dropped.
            if (evsc == null) {
                
                if (LOGGER.isLoggable(Level.SEVERE)){
                    
                    ErrorLog.logSevereMessage(((" Ensemble virtual system controller " +
                            "service is unavilable. ").trim()), null, LOGGER);
                }
                
                processRequest = false;
            }
        }
        
        try {
        /* Build a list of possible job IDs for passing to getActiveJobs(). */
        List<String> potentialJobIDList = new Vector<String>();
        // Only evacuate and evacuate-remote-restart jobs count as active recovery actions; other
        // jobs on the same ensemble are ignored.
        potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE.toString());
        potentialJobIDList.add(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());
        
        /* Get a list of active evacuate or remote restart jobs. */
        List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(
                member.getEnsembleId(), potentialJobIDList);
        
        // A null job list means no conflicting job, so processRequest keeps its earlier value.
        if(jobList != null) {
            
            String memberId = null;
            String state = null;
            String actionId = null;
            
            /* Check for an active job. */
            for(IJob job : jobList){
                
                memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);
                state = (String) job.getProperty(IJob.Property.JOB_STATE_ID);
                actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
                
                // Jobs missing any of these three properties cannot be matched to this member and
                // are skipped.
                if(memberId != null && state != null  && actionId != null){
                    
                    if(LOGGER.isLoggable(Level.FINEST)){
                        
                        // The job context is created only for FINEST tracing and does not affect
                        // the decision.
                        IJobContext jobContext =  JobServiceImpl.getInstance().createJobContext(job);
                        JobUtils.traceJobContext( jobContext, CLASS + "." + "buildPlanExecutionResult()");
                    }
                    
                    // Any job state other than COMPLETE counts as still active. Example: member
                    // "7" with a running EVACUATE job and proposedAction "remoteRestart" takes the
                    // pending branch, while the same job with proposedAction "evacuate" takes the
                    // ignore branch.
                    if(memberId.equals(stringMemberId) 
                            &&  ! state.equals(IJob.JobStateProperty.COMPLETE.toString()) ){
                        if (LOGGER.isLoggable(Level.WARNING)) {
                            
                            ErrorLog.logWarningMessage((" memberId:           ".trim()    + stringMemberId    + "  "
                                    + " state:              ".trim()    + state             + "  "
                                    + " actionId:           ".trim()    + actionId          + "  "
                                    + (" Another job identifies an active recovery " +
                                    "action for this member. ").trim()),
                                    null, LOGGER);
                        }
                        
                        /* 
                         * If it's a remote restart request and the active job
                         * is an evacuation job, this request is marked as
                         * pending.
                         */
                        if(proposedAction != null){
                            
                            /* There is an active evacuation job. */
                            if(actionId.equals(IJob.ACTIONIdProperty.EVACUATE.toString()) &&
                                    proposedAction.equals("remoteRestart")){
                                
                                // Pending does not clear processRequest, so the servers are still
                                // evaluated and added, and the returned action is marked pending.
                                ara.setPending(true);
                                if(LOGGER.isLoggable(Level.FINEST)) {
                                    LOGGER.log(Level.FINEST, "\n Setting this recovery action as pending. \n"
                                            + ara.toString());
                                }
                            }
                            else {
                                
                                /* Another recovery job is already active
                                 * for this member, so lets just ignore this
                                 * request.
                                 */
                                processRequest = false;
                                if(LOGGER.isLoggable(Level.FINEST)) {
                                    LOGGER.log(Level.FINEST, "\n Ignoring this recovery action. \n"
                                            + ara.toString());
                                }
                            }
                            
                        }
                    }
                }
            }
        }
        
        // Reached only when every earlier check passed, so memberVsList is non-empty and evsc is
        // non-null here.
        if (processRequest) {
            
            obtainRecoveryActionProcessVSC(edl, emc, evsc, ara, memberVsList, 
                    proposedAction, member);
        }
        
        } finally {
            // Releases the member whether or not the job lookup or server processing throws.
            EnsembleDataLayerImpl.close(member);
        }
        
        if (LOGGER.isLoggable(Level.FINER)){
            LOGGER.exiting(CLASS, "obtainRecoveryAction()" + 
                    "\n AMRecoveryAction:   " + 
                    ara.toString());
        }
        
        return (ara);
    }
   
    
    /**
     * Adds each qualifying server of the member to ara, either through
     * obtainRecoveryActionFoundVSC as automated or advised, or as suspended/halted when its state
     * rules out remote restart. Servers failing other filters (missing, not remote-restart
     * capable, not encapsulated, pinned) are only traced and left out. edl, evsc and memberVsList
     * are used without null checks.
     */
    public static void obtainRecoveryActionProcessVSC(EnsembleDataLayer edl, 
            EnsembleMemberController emc, EnsembleVirtualSystemController evsc,
            AMRecoveryAction ara, List<String> memberVsList, String recoveryAction, 
            Member member) throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)){
            LOGGER.entering(CLASS, "obtainRecoveryActionProcessVSC()", 
                    new Object[]{"\n memberVsList:       " + memberVsList.toString()});
        }
        
        // Whether halted servers may still be remote restarted; read once per call and used in
        // both the recorded-state check and the HMC halt check below.
        Boolean doRRForStoppedVS = (Boolean) 
            ConfigurationProperties.getProperty("lrtm.remote.restart.stopped.vs");
        
        // Ids are copied into a set because findVSC is given a fresh iterator for every server,
        // and an Iterator can be walked only once.
        Iterator<Long> vscList = edl.listVirtualSystemCollections();
        Collection<Long> vscCollection = new HashSet<Long>();
        
        if (vscList != null) {
            
            while (vscList.hasNext()) {
                
                Long vscId = vscList.next();
                vscCollection.add(vscId);
            }
            
            // If reading the ensemble throws, isHMC stays false while isActionRR keeps whatever
            // was already set.
            boolean isActionRR = false;
            boolean isHMC = false;
            String ensembleType = null;
            
            try {
                // Only the exact string "remoteRestart" enables the remote-restart filters;
                // "evacuate", null and other values leave them off.
                if(recoveryAction != null && recoveryAction.equals("remoteRestart")){
                    isActionRR = true;
                }
                
                Ensemble ensemble = member.getEnsemble();
                ensembleType = ensemble.getType();
                // PowerHMC and PowerDPSM ensembles get an extra halted-state check after the
                // collection is found.
                if(ensembleType != null && (ensembleType.equals(Ensemble.EnsembleType.PowerHMC.toString()) ||
                                            ensembleType.equals(Ensemble.EnsembleType.PowerDPSM.toString())) ){
                    isHMC = true;
                }
            }
            
            catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)){
                    LOGGER.log(Level.SEVERE, CLASS + "." + "obtainRecoveryActionProcessVSC()" + 
                            " caught exception: " + e, e);
                }
            }
            
            // Each server is handled on its own, so a server without a collection does not stop
            // the others.
            for (String stringVsId : memberVsList) {
                
                if (stringVsId != null) {
                    
                    // A non-numeric id throws NumberFormatException out of this method, which ends
                    // the loop for the remaining servers.
                    Long longVsId = Long.valueOf(stringVsId);
                    VirtualServer vs = evsc.getVirtualServer(longVsId);
                    try {
                    // Per-server flag, separate from the member-level flag in
                    // obtainRecoveryAction.
                    boolean processRequest = true;
                    
                    // A server that cannot be remote restarted is dropped for a remote restart
                    // request without being recorded anywhere in the action.
                    if (isActionRR && vs != null && !vs.getRemoteRestartCapable()) {
                        processRequest = false;
                    }
                    
                    /**
                     * The recoveryAction is remote restart while vs is encapsulated.
                     * If vs is suspending, resuming, or suspended, remote restart should
                     * not be performed.
                     * */
                    if (isActionRR && vs != null && vs.getIsEncapsulated() && !vs.isPinned()) {

                        // The current power state is checked first; a server now suspending,
                        // suspended or resuming is recorded with that state and excluded.
                        if (vs.getPowerState().equals(PowerState.SUSPENDED)    ||
                            vs.getPowerState().equals(PowerState.SUSPENDING)   ||
                            vs.getPowerState().equals(PowerState.RESUMING)   ){
                            
                            processRequest = false;
                            ara.addSuspendHaltedVirtualServer(stringVsId, vs.getPowerState().toString());
                            
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage((" virtualServerID:    ".trim() + stringVsId + "  "
                                        + " state:              ".trim() + vs.getPowerState().toString() + "  "
                                        + " Cannot remote restart virtual server " +
                                        "in this state. "),
                                        null, LOGGER);
                            }
                            
                        }
                        
                        /**
                         * Check the state recorded in the virtual server's remote
                         * restart data. If it was SUSPENDING, SUSPENDED or RESUMING,
                         * or HALTED while remote restart of stopped virtual servers
                         * is disabled, remote restart is not performed.
                         * */
                        String remoteRestartVSData = vs.getRemoteRestartVSData();
                        // Applies only when the server is not currently RUNNING; a running server
                        // is judged by its current state alone.
                        if (processRequest && remoteRestartVSData != null && !vs.getPowerState().equals(PowerState.RUNNING)) {
                            
                            try {
                                
                                // The first "##"-separated field is the state recorded for the
                                // server. Example: "HALTED##x" with lrtm.remote.restart.stopped.vs
                                // false records the server as HALTED and excludes it, while a
                                // string with no "##" splits to one element and is not checked.
                                String[] remoteRestartVSDataValues = remoteRestartVSData.split("##");
                                if (remoteRestartVSDataValues.length > 1) {
                                    
                                    String  state = remoteRestartVSDataValues[0];
                                    
                                    if (state.equals(PowerState.SUSPENDED.toString())   ||
                                        state.equals(PowerState.SUSPENDING.toString())  ||
                                        state.equals(PowerState.RESUMING.toString())               ||
                                        (state.equals(PowerState.HALTED.toString()) && !doRRForStoppedVS)   ){
                                        
                                        processRequest = false;
                                        ara.addSuspendHaltedVirtualServer(stringVsId, state);
                                        
                                        if (LOGGER.isLoggable(Level.WARNING)) {
                                            ErrorLog.logWarningMessage((" virtualServerID:    ".trim() + stringVsId + "  "
                                                    + " state:              ".trim() + state + "  "
                                                    + " Cannot remote restart virtual server " +
                                                    "in this state. "),
                                                    null, LOGGER); 
                                        }
                                    }
                                }
                            }
                            catch (Exception e) {
    
                                // A data string that cannot be handled is logged, and
                                // processRequest stays as it was, so the server may still be
                                // processed.
                                if (LOGGER.isLoggable(Level.SEVERE)){
                                    ErrorLog.logSevereMessage((" virtualServerID:    ".trim() + stringVsId    + "  " +
                                                  " exception:          ".trim() + e)
                                                  , e, LOGGER);
                                }
                            }
                        }
                    }
                    
                    // Only encapsulated, unpinned servers that survived the filters go on to
                    // collection lookup; for an evacuation this is the only filter, since the
                    // state checks above apply to remote restart only.
                    if (vs != null && vs.getIsEncapsulated() && !vs.isPinned() && processRequest) {
                        
                        // find the virtual system collection
                        VirtualSystemCollection vsc = VirtualSystemCollectionImplUtils.findVSC(edl, emc, 
                                evsc, vscCollection.iterator(), stringVsId);
                        
                        // A server not found in any collection is logged as severe and left out of
                        // the action.
                        if (vsc != null) {
                            
                            boolean doNotSkip = true;
                            
                            /* If lrtm.remote.restart.stopped.vs=F, and vs is halted, 
                             * all the remote restart request for this vs should not be captured, 
                             * thus this vs will not be considered for automation. 
                             * */
                            if(isHMC){
                                
                                try{
                                    // Uses the live power state, not the recorded one, and only on
                                    // HMC-type ensembles; an exception here is logged and leaves
                                    // doNotSkip true, so the server is still processed.
                                    PowerState state = vs.getPowerState();
                                    
                                    if (LOGGER.isLoggable(Level.FINEST)){
                                        LOGGER.log(Level.FINEST, 
                                                CLASS + 
                                                ". isActionRR: "               + isActionRR + 
                                                ". lrtm.remote.restart.stopped.vs: " + doRRForStoppedVS + 
                                                ". State of VS: "              + state + 
                                                ". ensembleType: "             + ensembleType);
                                    }
                                    
                                    
                                    /* We do not perform automation for a halted server 
                                     * if remote restart of stopped servers is disabled. */
                                    if(state != null && state.equals(PowerState.HALTED) && 
                                            !doRRForStoppedVS && isActionRR){
                                        
                                        // A server skipped here is not added to the suspend/halted
                                        // list, unlike the recorded-state check above.
                                        doNotSkip = false;
                                        if (LOGGER.isLoggable(Level.FINEST)){
                                            
                                            LOGGER.log(Level.FINEST, 
                                                    CLASS + ". VS is halted and recovery action is remote restart, skip this VS");
                                        }
                                    } 
                                } 
                                
                                catch (Exception e) {
                                    if (LOGGER.isLoggable(Level.SEVERE)){
                                        LOGGER.log(Level.SEVERE, CLASS + "." + "obtainRecoveryActionProcessVSC()" + 
                                                " caught exception: " + e, e);
                                    }
                                }
                            }
                            
                            try {
                            if(doNotSkip) {
                                obtainRecoveryActionFoundVSC(ara, vsc, stringVsId, recoveryAction);
                            }
                            
                            } finally {
                                // The collection is closed even if obtainRecoveryActionFoundVSC
                                // throws.
                                EnsembleDataLayerImpl.close(vsc);
                            }
                        }
                        else {
                            
                            if (LOGGER.isLoggable(Level.SEVERE)){
                                ErrorLog.logSevereMessage((" virtualServerID:    ".trim() + stringVsId    + "  "
                                        + (" Virtual server was not found associated to any " +
                                        "virtual system collection.").trim()),
                                        null, LOGGER);
                            }
                        }
                        
                    }
                    else {
                        
                        // Reached for a missing, unencapsulated or pinned server, or one excluded
                        // by the filters; only a FINEST trace is produced.
                        String text = " ";
                        
                        if (vs == null) {
                            
                            text = " No virtual server found. ";
                        }
                        else {
                            
                            // dump all parameters of the virtual server
                            text = " Virtual server found. \n" + vs.toString();
                        }
                        
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            
                            LOGGER.log(Level.FINEST, 
                                    CLASS + "." + 
                                    "obtainRecoveryActionProcessVSC()" + 
                                    "\n" + text + "\n" + 
                                    " virtualServerID:    " + stringVsId);
                        }
                    }
                    
                    } finally {
                        // Releases the server obtained from evsc whichever branch was taken.
                        EnsembleDataLayerImpl.close(vs);
                    }
                }
                else {
                    
                    // A null id in the member's list is skipped with a warning.
                    if (LOGGER.isLoggable(Level.WARNING)){
                        ErrorLog.logWarningMessage((" virtualServerID:    ".trim()    + " NULL "   + "  " +
                                (" Virtual server does not exist in the member vs " +
                                "list. ").trim())
                                , null, LOGGER);
                    }
                }
            }
        }
        else {
            
            // Without collection ids no server can be placed, so the whole list is skipped and ara
            // is left unchanged.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage((" No virtual system collection exists. ".trim()), null,
                        LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)){
            LOGGER.exiting(CLASS, "obtainRecoveryActionProcessVSC()");
        }
        
    }
    
    
    /**
     * Classifies one server by its collection's policies. It is added only when availability
     * management is on and the request is either an evacuation or a remote restart whose
     * collection allows remote restart resiliency. Example: with amPolicy on, "remoteRestart" and
     * rrPolicy false, nothing is added; with "evacuate", the same collection yields an automate or
     * advise entry whatever rrPolicy is.
     */
    private static void obtainRecoveryActionFoundVSC(AMRecoveryAction ara, 
            VirtualSystemCollection vsc, String vsId, String recoveryAction)
            throws LocalEnsembleException {
        
        boolean rrPolicy = vsc.getRemoteRestartResiliency();
        
        if (LOGGER.isLoggable(Level.FINER)){
            LOGGER.entering(CLASS, "obtainRecoveryActionFoundVSC()", 
                    new Object[]{"\n virtualServerID:    " + vsId,
                    "\n rrPolicy: " + rrPolicy});
        }
        
        // Compared case-insensitively with the ON constant; null or any other value leaves the
        // server out of the action.
        String amPolicy = vsc.getAvailabilityPolicy();
        String autoPolicy = null;
        String vscId = vsc.getId().toString();
        
        if (LOGGER.isLoggable(Level.INFO)){
            LOGGER.log(Level.INFO, CLASS + "." + "obtainRecoveryActionFoundVSC()" + 
                    "\n" + 
                    " vsc:                " + vsc.toString(false));
        }
        
        if (amPolicy != null && 
                amPolicy.equalsIgnoreCase(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON)) {
            
            if (recoveryAction != null) {
                if ((recoveryAction.equals("remoteRestart") && rrPolicy) ||
                        recoveryAction.equals("evacuate") ) {
                    
                    // The automation policy is read only once the server qualifies.
                    autoPolicy = vsc.getAutomationPolicy();
                    
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        
                        String result = "\n rrPolicy: " + rrPolicy + "\n" +
                        " amPolicy:           " + amPolicy + "\n" + 
                        " autoPolicy:         " + autoPolicy + "\n";
                        
                        LOGGER.log(Level.FINEST, 
                                CLASS + "." + 
                                "obtainRecoveryActionFoundVSC()" + 
                                result);
                    }
                    
                    // Compared case-insensitively, so any casing of the AUTOMATE value selects
                    // automation.
                    if (autoPolicy.equalsIgnoreCase(VirtualSystemCollection.AUTOMATE)) {
                        
                        // Marks the server for automatic recovery with status STARTED, keyed with
                        // its collection id.
                        ara.addAutomateVirtualServer(vsId, "STARTED", vscId);
                    }
                    else {
                        // Every non-automate policy value records the server as advice awaiting
                        // the customer, also keyed with its collection id.
                        ara.addAdviseVirtualServer(vsId, "WAITING_CUSTOMER", vscId);
                    }
                }
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)){
            
            String result = "\n amPolicy:           " + amPolicy + "\n" + 
                " autoPolicy:         " + autoPolicy + "\n";
            
            LOGGER.exiting(CLASS, "obtainRecoveryActionFoundVSC()" + result);
        }
    }
    
}
