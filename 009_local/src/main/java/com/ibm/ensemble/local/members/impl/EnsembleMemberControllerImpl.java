package com.ibm.ensemble.local.members.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestart;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestartData;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobCheckReservation;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.base.plan.BasePlanResultImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.syncup.AddHostPhase2Metrics;
import com.ibm.ensemble.local.data.syncup.DataSyncReconcileHost;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.events.advise.AdviseManagerUtils;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.members.LocalEnsembleMemberActivator;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Higher level facade to Ensemble managers, provides a loosely-coupled
 * interface to EnsembleManagers.
 *
 */
public class EnsembleMemberControllerImpl implements EnsembleMemberController {

    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /**
     * Public marker value for suppressing the CIMOM address test.
     */
    public static final String TEST_CIMOM_ADDRESS_SUPPRESS_TEST_VALUE = "noTest";
    
    protected final static Class<EnsembleMemberControllerImpl> sCLASS =
        EnsembleMemberControllerImpl.class;   
    /**
     * Used as the source class name in every trace and error record of this class.
     */
    protected final static String CLASSNAME = sCLASS.getName();
    protected final static Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.members");
    
    private EnsembleDataLayer edl = new EnsembleDataLayerImpl();


    //
    // Member data non-persistent methods
    /**
     * @see com.ibm.ensemble.local.members.EnsembleMemberController
     *      #createMember(Long, String, String)
     */
    public Member createMember(
        final Long memberId, final String memberName, final String ensembleId)
        throws LocalEnsembleException {
        
        // Same as the four-argument form with no activation context. The add job is then created
        // without one.
        return createMember(memberId, memberName, ensembleId, null);
               
    }   // end createMember(Long, String, String)
        
    
    /** {@inheritDoc} */
    public Member createMember(
            final Long memberId, 
            final String memberName, 
            final String ensembleId, 
            final IActivationContext actContext) 
                    throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n systemPoolId:       " + ensembleId);
            args.add("\n OID:                " + memberId);
            args.add("\n systemPoolName:     " + memberName);
            LOGGER.entering(CLASSNAME, "createMember()", args.toArray());
        }
              
        //Declare local objects here.
        Member member = null;
        IJobContext jobContext = null;
        
        try {
            /////////////////////////////////////////////////
            // Test to be sure that Ensemble is entitled.
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                
                //Establish Request
                jobContext = JobServiceImpl.getInstance().createJob(
                        actContext, "AddHostJob", "createJob()");
                // The job is marked ACTIVE for ADD_MEMBER on this ensemble before any add work, so
                // diagnostics and later checks see it as running.
                JobUtils.setJobProperties(jobContext.getJob(),
                        IJob.JobStateProperty.ACTIVE.toString(),
                        IJob.ACTIONIdProperty.ADD_MEMBER.toString(),
                        ensembleId);
                             
                // Perform the add processing.
                member = handleCreateMember(memberId,
                                            memberName,
                                            ensembleId,
                                            jobContext);
            
                // Start the remote restart timer, or register the ensemble
                // with it if it is already running.
                try {
                    // The first add starts the remote restart timer. Later adds only register
                    // their ensemble with the running timer. A failure is logged as severe but
                    // does not fail the add, and the job is still completed.
                    if (!RemoteRestart.isTimerActive()) {
                        RemoteRestart.setRemoteRestartTimer();
                    } else {
                        RemoteRestartData.addEnsemble(jobContext, ensembleId);
                    } 
                } catch (Exception exc) {
                    ErrorLog.logSevereMessage(
                        "Remote restart timer may not have been established." +
                        "   exception:" + exc,
                        null, LOGGER);
                }

                // Everything is OK.  Set job completion then COMPLETE the job.
                IJob job = jobContext.getJob();
                // The job state is set to COMPLETE before performActions runs for the job.
                job.setProperty(IJob.Property.JOB_STATE_ID,
                                IJob.JobStateProperty.COMPLETE.toString());
                BaseUtils.performActions(false, false, false, true, false,
                        jobContext, null, Level.INFO, CLASSNAME,
                        "createMember()");
            } else {
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, 
                            CLASSNAME + "." + "createMember()" + "\n" +
                            " License has expired");
                }
            }
        } catch (LocalEnsembleException leExc) {            
            // jobContext can still be null here when createJob itself failed.
            BaseUtils.performActions(false, false, false, true, false,
                    jobContext, null, Level.INFO, CLASSNAME, "createMember()");
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "createMember()", 
                                    Level.SEVERE,
                                    leExc);
        } catch (Exception exc) {
            BaseUtils.performActions(false, false, false, true, false,
                    jobContext, null, Level.INFO, CLASSNAME, "createMember()");
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "createMember()", 
                                    Level.SEVERE,
                                    new LocalEnsembleException(
                                            " exception:          " + exc, exc));  
        }
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "createMember()\n systemPoolId:       " + ensembleId + "\n" +
                    " OID:                " + memberId + "\n" +
                    " systemPoolName:     " + memberName);
        }
        // null when not entitled, or when creation did not get as far as a member.
        return member;
    }
    
    /**
     * This is method is configured to handle the creation of the member.
     * 
     * @param memberId      MemberId of the bare metal we're creating.
     * @param memberName    Name of the bare metal member.
     * @param ensembleId    Id of the ensemble the member is added to.
     * @param jobContext    Job context of the add request.
     * @return the created member, or null if it could not be created.
     * 
     * @throws LocalEnsembleException 
     */
    public Member handleCreateMember(
        final Long memberId, final String memberName, 
        final String ensembleId,
        final IJobContext jobContext)
        throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n systemPoolId:       " + ensembleId);
            args.add("\n OID:                " + memberId);
            args.add("\n systemPoolName:     " + memberName);
            LOGGER.entering(CLASSNAME, "handleCreateMemeber()", args.toArray());
        }
              
        //Declare local objects here.
        Member member = null;
        // Used to hold member id for logging as member may be null in task.
        Long memId = null;
        boolean phase2MetricsRequired = false;
        boolean kvm = false;

        try {
            // Both flags are set only after the architecture was read. Errors in this probe are
            // routed to errorOccured rather than aborting the add directly.
            IManageableEndpoint targetMEP =
                (IManageableEndpoint)DirectorUtils.getME(memberId);        
            Property archProp = targetMEP.getProperty("Architecture", Locale.getDefault());
            String architecture = null;
            if (archProp != null) {
                architecture = archProp.getValue();
            }
            // Only the exact values "x86" and "x86_64" count. Any other value, a missing property,
            // or a failed endpoint lookup leaves both flags false, and the member then gets the
            // configured default r_perf instead of the KVM strength.
            if ("x86".equals(architecture) || "x86_64".equals(architecture)) {
                phase2MetricsRequired = true;
                kvm = true;
            }
        } catch (Exception exc) {
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "handleCreateMemeber()", 
                                    Level.SEVERE,
                                    new LocalEnsembleException(
                                            " exception:          " + exc, exc));  
        }

        try {
            // Add to persistence manager.
            member = LocalEnsembleMemberActivator.
                           getEnsembleDataLayerService().createMember(
                                   memberId, memberName, ensembleId);
            memId = member.getId();
           
            if (kvm) {
                member.setCpuStrength(BaseConstants.DEFAULT_KVM_CPU_STRENGTH);
            } else {
                // Set the r_perf value used to allocate virtual processors.
                member.setCpuStrength(ConfigurationProperties.getIntegerDefaultRPerf());
            }

            // Keep the member hidden while it is being set up.
            member.setMemberIsHidden(true);
            member.setVersion("8");
            // The hidden member is persisted before data sync starts, so sync works against a
            // stored member that is not yet visible.
            member.save(Level.SEVERE, false);
            
            /*
             * Start DataSync for the new member
             */
            DataSynchronizer dataSynchronizer = DataSynchronizer.getDataSynchronizer();               
            // The synchronizer can still be null. In that case sync is skipped with a warning, but
            // the member is still unhidden and returned.
            if (dataSynchronizer != null) {
                LOGGER.logp(Level.FINE, CLASSNAME, "handleCreateMemeber()",
                        "\n Attempting Data Sync up. " +
                        "\n OID:                " + memberId);
                                    
                try {
                    Ensemble ensemble = member.getEnsemble();
                    // Ensemble type resolution is attempted before syncing, and again after the
                    // member is unhidden. A failure here is only logged and does not stop the
                    // sync.
                    if (ensemble.getType().equals(
                            Ensemble.EnsembleType.Unknown.toString())) {
                        DirectorUtils.findEnsemble(ensemble);
                    }
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(
                                "exception:" + e,
                                e, LOGGER);
                    }
                }
                    
                // Start data sync processing for this member. 
                dataSynchronizer.synchronizeNewHost(member, memberId);    
                dataSynchronizer.synchronizeAddedHost(memberId);
                
                LOGGER.logp(Level.FINE, CLASSNAME, "handleCreateMemeber()",
                        "\n Finished Data Sync up. " +
                        "\n OID:                " + memberId);                       
            } else {
                ErrorLog.logWarningMessage(
                        "Data Synchronizer is not ready yet, Skipping the Data Sync." +
                        "  " + "OID:" + memberId,
                        null, LOGGER);   
            }
        } catch (LocalEnsembleException leExc) {
            // The Ensemble data layer may have created the member, but the
            // member may be unusable.  Since adding the member failed, delete
            // the member again.
            if (member != null) {
                // Only LocalEnsembleException triggers this rollback. The member is reloaded,
                // saved and then deleted so a half-built member is not left behind. Any other
                // exception type leaves this method uncaught.
                member = Member.get(member.getId(), false);
                member.save();
                member.delete();
            }
            
            // An error has occured.  Perform tracing, dump job diagnostics, 
            // and post the exception's problem event.
            BaseUtils.performActions(false, true, false, false, false,
                    jobContext, leExc, Level.SEVERE, CLASSNAME,
                    "handleCreateMemeber()");    

            // Log error and post problem event.
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." +
                                          "handleCreateMemeber()", 
                                   Level.SEVERE,
                                   leExc,
                                   " Exception occured while creating a member. ",
                                   "BASE_EXCEPTION_CREMEM_TEXT", 
                                   jobContext);    
        }
        
        // Get the local Java member id.
        try {
            // The member is reloaded from the store before clearing the hidden flag. Everything
            // from here on only logs failures, so the method still returns whatever member then
            // holds.
            member = Member.get(member.getId(), false);
            if (member != null) {                
                // The member is set up, so no longer hide it.
                member.setMemberIsHidden(false);
                member.save(Level.SEVERE, false);               
            } else {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                        "memberId:" + memberId + "  " +
                        "No member found.",
                        null, LOGGER);   
                }

            } 
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                        "memberId:" + memberId + "  " +
                        "exception:" + e,
                        e, LOGGER);   
            }
        }
        
       
        
        // Dispatch phase 2 metric processing when the member requires it.
        if (phase2MetricsRequired &&
            member != null) {
            try {
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, 
                            CLASSNAME + "." + "handleCreateMemeber()" + "\n" +
                            " Dispatch phase 2 metric processing. ");
                }

                AddHostPhase2Metrics    eListener = new AddHostPhase2Metrics();
                // The message carries the new member id as a string under MEMBER, plus a
                // DISPATCHING_METHOD label that goes into the trace.
                ObjectMessageImpl       om = new ObjectMessageImpl(null);
                Element                 element = new Element(eListener, om);
                // Need to set the properties that get inserted into the trace
                om.setStringProperty("DISPATCHING_METHOD", 
                        "EnsembleMemberControllImpl.handleCreateMemeber()");
                Long newMemberId  = member.getId();
                om.setStringProperty("MEMBER", newMemberId.toString());
                ElementProcessor eProcessor = 
                        new ElementProcessor(element, LOGGER);
                // Use the thread pool to process the request.
                Dispatcher.getInstance().dispatcher(
                        4, 
                        eProcessor);
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                        "Could not initiate phase 2 metric processing." +
                        "  " + "memberId:" + memberId + "  " +
                        "exception:" + e,
                        e, LOGGER);   
                }
            }
        }
           
        // Post the creation notification when no phase 2 metric processing
        // was required.
        try {
            // The CREATED notification is posted here only for members that needed no phase 2
            // processing. For x86 and x86_64 hosts this method posts none.
            if (member != null && !phase2MetricsRequired) { 
                Long newMemberId  = member.getId();
                BaseObjectUtils.objectChangeNotification("CREATED", 
                        "MEMBER", newMemberId.toString(), ensembleId, null);
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    "memberId:" + memberId + "  " +
                    "exception:" + e,
                    e, LOGGER);   
            }
        }
               
        // Find the ensemble if its type is still unknown.
        try {
            if (member != null) { 
                Ensemble ensemble = member.getEnsemble();
                if (ensemble.getType().equals(Ensemble.EnsembleType.Unknown.toString())) {
                    DirectorUtils.findEnsemble(ensemble);
                }
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    "memberId:" + memberId + "  " +
                    "exception:" + e,
                    e, LOGGER);   
            }
        }
        
        // Diagnostic dump if required
        try {
            // jobContext is dereferenced here. Any failure in the diagnostic dump is only logged.
            DiagnosticManager.diagnoseRequestToJobLog(jobContext.getJob(),
                Level.SEVERE, CLASSNAME, "handleCreateMemeber()");
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    "memberId:" + memberId + "  " +
                    "exception:" + e,
                    e, LOGGER);   
            }
        }
                
        /*
         * Tracing if desired.  
         */
        if (LOGGER.isLoggable(Level.INFO)) {
            // The job trace at FINEST is taken only when INFO logging is on.
            BaseUtils.performActions(false, true, true, false, false,
                    jobContext, null, Level.FINEST, CLASSNAME,
                    "handleCreateMemeber()");
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "handleCreateMemeber()" +
            "\n memberId:           " + memId);
        }
        
        return member;
    }   // end handleCreateMember(Long, String, String, IJobContext)
    
    
    /**
     * @see com.ibm.ensemble.local.members.EnsembleMemberController
     *      #getMember(long)
     */
    public Member getMember(final long memberId) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getMember()");
        }
           
        Member member = LocalEnsembleMemberActivator.
                            getEnsembleDataLayerService().getMember(memberId);
         
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getMember()");
        }
        return member;
                
    }   // end getMember(long)

    /**
     * @see com.ibm.ensemble.local.members.EnsembleMemberController
     *      #getMembers(String)
     */
    public Iterator<Long> getMembers(final String ensembleId)
        throws LocalEnsembleException {
           
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getMembers()");
        }

        // Obtain the Ensemble.
        Ensemble ensemble = LocalEnsembleMemberActivator.
                                getEnsembleDataLayerService().
                                getEnsemble(ensembleId);
        
        if (ensemble == null) {
            LocalEnsembleException exc = 
                    new LocalEnsembleException(
                            " No System Pool found." + 
                            "  systemPoolId:       " + ensembleId);
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "getMembers()", 
                    Level.SEVERE, exc);
        }
                           
        // The member ids are taken before the ensemble is closed. The caller only receives the
        // iterator of Long ids.
        Iterator<Long> member = ensemble.getMembers();
        
        // Done with the Ensemble
        EnsembleDataLayerImpl.close(ensemble);
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getMembers()");
        }
        return member;
                
    }   // end getMembers(String)

    
    /**
     * Remove a member from the data layer.  The job context associated
     * with the ensemble action is null.
     */
    public void removeMember( 
        final long memberId)
        throws LocalEnsembleException {
           
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n memberId:           " + memberId);
            args.add("\n caller:             " + callerInfo);      
            LOGGER.entering(CLASSNAME, "removeMember()", args.toArray());
        }
        
        IJobContext jobContext = null;        
        boolean dumpDiagnostics = false;
        boolean returnNotOK = true;
        try {
            jobContext = JobUtils.establishJob(memberId, null, "RemoveHostJob");
        } catch (Exception exc) {
            // If a get on the member fails with LocalEnsembleException
            // BASE_MEMBER_COULD_NOT_BE_FND_TEXT, then needs to log tracing
            // if the level is finest.
            if (exc instanceof LocalEnsembleException) {
                // A member that cannot be found is treated as already removed only when FINEST is
                // on. Then diagnostics are dumped and no error event is posted. At other levels it
                // is reported like any other failure.
                if (((LocalEnsembleException)exc).isMessageKeyExists()) {
                    String key = ((LocalEnsembleException)exc).getMessagKey();
                    if (key.equals("BASE_MEMBER_COULD_NOT_BE_FND_TEXT")) {
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            dumpDiagnostics = true;
                            returnNotOK = false;
                        }
                    }
                }   
            }    
        }
        
        try {                   
            JobUtils.setJobProperties(jobContext.getJob(),
                                 new JobProperty(IJob.Property.JOB_STATE_ID.toString(), 
                                              IJob.JobStateProperty.ACTIVE.toString()),
                                 new JobProperty(IJob.Property.ACTION_ID.toString(), 
                                              IJob.ACTIONIdProperty.REMOVE_MEMBER.toString()));
                
            //STEP 1: Check to see if a data sync is associated with the host.
            //        If so, then the host cannot be removed.
            DataSyncReconcileHost.reconcileExistingHost(memberId, jobContext);
            
            // cleanUp is true and reject is false, so this path neither blocks on encapsulated
            // virtual servers nor rejects the removal because other jobs are active.
            removeMember(memberId, true, jobContext, false);
            // The job is deleted only when removal succeeded.
            JobServiceImpl.getInstance().deleteJob(jobContext);
        } catch (Exception exc) {
            BaseUtils.performActions(true, true, dumpDiagnostics, true, false, 
                    jobContext, exc, Level.SEVERE, CLASSNAME, "removeMember()");
            
            // Log error and post problem event.
            if (returnNotOK) {
                BaseUtils.errorOccured(
                        LOGGER,CLASSNAME + "." + "removeMember()", Level.SEVERE,
                                new LocalEnsembleException(
                                        " Could not remove host. ", exc, 
                                        "BASE_COULD_NOT_REMOVE_HOST_TEXT"),
                        " Could not remove host. ", 
                        "BASE_COULD_NOT_REMOVE_HOST_TEXT", 
                        jobContext);
            }       
        }  
        
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMember()");
        } 
                
    }   // end removeMember(long)

    
    /**
     * Remove a member from the data layer.  This method is activated
     * from a user task (member remove command action).
     * 
     * @see com.ibm.ensemble.local.members.EnsembleMemberController
     *      #removeMember(long, IActivationContext)
     */
    public void removeMember( 
        final long memberId, final IActivationContext actContext)
           throws LocalEnsembleException {
           
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n memberId:           " + memberId);
            args.add("\n IActivationContext passed. ");
            args.add("\n caller:             " + callerInfo);      
            LOGGER.entering(CLASSNAME, "removeMember()", args.toArray());
        }
        
        IJobContext jobContext = null;
        // Set only after removeMemberVSI returned, which is when the member may be left hidden.
        // The failure path restores visibility only in that case.
        boolean successRemoveMemberVSI = false;
        // Assume no earlier exception.
        PlanExecutionResult per = null;   
        try {               
            jobContext = JobUtils.establishJob(memberId, actContext, "RemoveHostJob");
            JobUtils.setJobProperties(jobContext.getJob(),
                                      new JobProperty(IJob.Property.JOB_STATE_ID.toString(),
                                              IJob.JobStateProperty.ACTIVE.toString()),
                                      new JobProperty(IJob.Property.ACTION_ID.toString(), 
                                              IJob.ACTIONIdProperty.REMOVE_MEMBER.toString()));
                        
            // Without entitlement there is no reconcile and no evacuation. A success result is
            // built instead, but the member is still removed from the data layer below, with
            // reject on.
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                /////////////////////////////////////////////////////////////
                // Processing if entitled to system pools
                ///////////////////////////////////////////////////////////// 
                
                //STEP 1: Check to see if a data sync is associated with the host.
                //        If so, then the host cannot be removed.
                DataSyncReconcileHost.reconcileExistingHost(memberId, jobContext);
                
                // Notify VSM that we are removing a member and evacuate the VS.
                per = removeMemberVSI(memberId, jobContext);
                successRemoveMemberVSI = true;
            } else {
                // Not entitled so mimic removal
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, BaseConstants.NO_EXCEPTION_RETURN_SUCCESS);
            }
            
            // remove the member
            removeMember(memberId, true, jobContext, true);
                       
            // And set completion status so that remove physical host can
            // be performed on this member.
            BasePlanUtils.setPerStatus(per, null, TaskStatus.COMPLETED_OK);
            // Completion is processed with COMPLETED_OK before the job is deleted.
            BaseCompletion.processCompletion (jobContext.getJob(), per, 
                IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());         
            JobServiceImpl.getInstance().deleteJob(jobContext);

        } catch (Exception e) {
            // If this point is reached, then member may be in a hidden state.  Put it 
            // back into a working state.
            if (successRemoveMemberVSI) {
                // Get the local Java member id.
                Member member = null;
                try {
                    member = LocalEnsembleMemberActivator.
                           getEnsembleDataLayerService().getMember(memberId);
                    if (member != null) {       
                        member.setMemberIsHidden(false);
                        member.save(Level.SEVERE, false);     
                    }
                } catch (Exception ex) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(
                                "Could not fix up the member." +
                                "  " + "memberId:" + memberId + "  " +
                                "exception:" + ex,
                                ex, LOGGER);   
                    }
                }
                
                // Process now the member no longer in use.
                EnsembleDataLayerImpl.close(member);
            }
            
            // A problem removing the member.
            boolean dumpDiagnostics = false;
            boolean returnNotOK = true;
            // Unlike the single-argument form, a not-found member here always dumps diagnostics
            // and suppresses the error event, regardless of log level.
            if (e instanceof LocalEnsembleException) {
                if (((LocalEnsembleException)e).isMessageKeyExists()) {
                    String key = ((LocalEnsembleException)e).getMessagKey();
                    if (key.equals("BASE_MEMBER_COULD_NOT_BE_FND_TEXT")) {
                        dumpDiagnostics = true;
                        returnNotOK = false;
                    }
                }   
            } 
            if (LOGGER.isLoggable(Level.FINEST)) {   
                 LOGGER.log(Level.FINEST, 
                      CLASSNAME + "." + 
                      "handleCreateMemeber()" + "\n" +
                      " dumpDiagnostics: " + dumpDiagnostics + "\n" +
                      " returnNotOK:     " + returnNotOK);
            }       
            
            // If the job context is not null then we can get to the plan
            // execution result.  Rejected removals are marked as
            // COMPLETED_FAILED_UNSAFE.
            if (jobContext != null) {
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);
                String exception = e.toString();
                // The match is case-sensitive on the exception's toString(). Only text containing
                // "Rejected" marks the result COMPLETED_FAILED_UNSAFE.
                if (exception.indexOf("Rejected") != -1) {
                    per.setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
                }
                BaseCompletion.processCompletion(jobContext.getJob(), per, 
                    IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());           
            }
            BaseUtils.performActions(true, true, dumpDiagnostics, false, false, 
                    jobContext, e, Level.SEVERE, CLASSNAME, "removeMember()");  
                     
            // Log error and post problem event.
            if (returnNotOK) {
                BaseUtils.errorOccured(
                    LOGGER,CLASSNAME + "." + "removeMember()", Level.SEVERE,
                            new LocalEnsembleException(
                                    " Could not remove host. ", e, 
                                    "BASE_COULD_NOT_REMOVE_HOST_TEXT"),
                    " Could not remove host. ", 
                    "BASE_COULD_NOT_REMOVE_HOST_TEXT", 
                    jobContext);
            }            
        }   
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMember()");
        }   
                  
    }   // end removeMember(long, IActivationContext)

    /**
     * Remove a member from the data layer.  This method is activated
     * from a user task (member remove command action).
     * 
     * @see com.ibm.ensemble.local.members.EnsembleMemberController
     *      #removeMember(Set, IActivationContext)
     */
    public void removeMember( 
        final Set<Long> sourceOIDSet, final IActivationContext actContext)
           throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n caller:             " + callerInfo); 
            LOGGER.entering(CLASSNAME, "removeMember()", args.toArray()); 
        }
           
        // Retrieve each long source OID and process its associated host.
        Iterator<Long> sourceOIDIter = sourceOIDSet.iterator();
        boolean overallSuccess = true;
 
        PlanExecutionResult per = null;
        IJobContext jobContext = null;
        String ensembleId = null;  
        
        // The batch stops at the first host that fails, and the remaining OIDs are not processed.
        // An empty set skips the loop and reports success with a result built from a null
        // exception.
        while((sourceOIDIter.hasNext()) && (overallSuccess)) {
            
            Long longMemberId = sourceOIDIter.next();   
                
            try {
                // Establish job processing for this action.
                boolean continueProcess = true;
                Exception setupException = null;
                jobContext = null;
                try {
                    jobContext = JobUtils.establishJob(longMemberId, actContext, "RemoveHostJob");
                } catch (Exception exc) {
                    setupException = exc;
                    // If a get on the member fails with LocalEnsembleException
                    // BASE_MEMBER_COULD_NOT_BE_FND_TEXT, then skip the host and
                    // produce diagnostics if requested.
                    if (exc instanceof LocalEnsembleException) {
                        if (((LocalEnsembleException)exc).isMessageKeyExists()) {
                            String key = ((LocalEnsembleException)exc).getMessagKey();
                            if (key.equals("BASE_MEMBER_COULD_NOT_BE_FND_TEXT")) {
                                    // A host whose member cannot be found is skipped without
                                    // failing the batch. Diagnostics are produced at FINEST or
                                    // when a diagnostic report file is configured.
                                    continueProcess = false;
                                    boolean processReport =
                                        ConfigurationProperties.isDiagnosticReportToFileSpecified();
                                    if (LOGGER.isLoggable(Level.FINEST )||
                                        processReport) {
                                        DiagnosticManager.diagnose(
                                            jobContext, null, Level.FINEST, CLASSNAME, 
                                            "removeMember()");
                                    }
                            }   
                       } 
                    }    
                }  
                if (!continueProcess) {
                    continue;
                }
                if (setupException != null) {
                    throw setupException;
                }
                   
                
                JobUtils.setJobProperties(jobContext.getJob(),
                                          new JobProperty(IJob.Property.JOB_STATE_ID.toString(),
                                                  IJob.JobStateProperty.ACTIVE.toString()),
                                          new JobProperty(IJob.Property.ACTION_ID.toString(), 
                                                  IJob.ACTIONIdProperty.REMOVE_MEMBER.toString()));
                // The ensemble id is taken from each host's job. The summary job below gets the id
                // of the last host processed, or null if none was.
                ensembleId = (String)jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
                
                boolean successRemoveMemberVSI = false;
               
                try {
                    if (LicenseInfo.isEntitledToSystemPools(true)) {
                        /////////////////////////////////////////////////////////////
                        // Processing if entitled to system pools
                        ///////////////////////////////////////////////////////////// 
                        
                        //STEP 1: Check to see if a data sync is associated with the host.
                        //        If so, then the host cannot be removed.
                        DataSyncReconcileHost.reconcileExistingHost(longMemberId, jobContext);
                        
                        // Notify VSM that we are removing a member and evacuate the VS.
                        per = removeMemberVSI(longMemberId, jobContext);
                        // Set before the data-layer removal, so a failure in removeMember(long,
                        // boolean, IJobContext, boolean) still unhides the member.
                        successRemoveMemberVSI = true;
                        
                        // Remove the member
                        removeMember(longMemberId.longValue(), true, jobContext, true);
                        
                        // And set completion status so that remove physical host can
                        // be performed on this member.
                        BasePlanUtils.setPerStatus(per, null, TaskStatus.COMPLETED_OK);
                    } else {
                        // Not entitled so mimic successful removal
                        per = BasePlanUtils.buildPlanExecutionResult(jobContext, BaseConstants.NO_EXCEPTION_RETURN_SUCCESS);
                    }
                } catch (Exception exc) {
                    // If this point is reached, then member may be in a hidden state.  Put it 
                    // back into a working state.
                    Member member = null;
                    if (successRemoveMemberVSI) {
                        // Get the local Java member id.
                        try {
                            member = LocalEnsembleMemberActivator.
                                   getEnsembleDataLayerService().getMember(longMemberId);
                            if (member != null) {       
                                member.setMemberIsHidden(false);
                                member.save(Level.SEVERE, false);     
                            }
                        } catch (Exception eexc) {
                            if (LOGGER.isLoggable(Level.SEVERE)) {
                                ErrorLog.logSevereMessage(
                                        "Could not fix up the member." +
                                        "  " + "exception:" + eexc,
                                        eexc, LOGGER);   
                            }
                        }
                        
                        // Process now the member no longer in use.
                        EnsembleDataLayerImpl.close(member);
                    }
                    
                    // Note that there has been a problem.
                    overallSuccess = false;
                    
                    // Use the exception to build the result if it is available
                    // which it is in most cases.
                    if (jobContext != null) {
                        per = BasePlanUtils.buildPlanExecutionResult(jobContext, exc);
                    }
                         
                } 

                // End the job as this host has been processed.
                JobServiceImpl.getInstance().deleteJob(jobContext);
        
            } catch (Exception e) {               
                // All hosts are processed as separate actions.
                // Note that overall remove now failed.
                overallSuccess = false;        
                if (jobContext != null) {
                    per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);
                } else {
                    per = null;
                }
                BaseUtils.performActions(true, true, false, true, false, 
                        jobContext, e, Level.SEVERE, CLASSNAME, "removeMember()");       
            }   
            
        }   // end while    
        
        // Process request using another job as the processing above deleted
        // the jobs created to handle removing the individual hosts.
        jobContext = JobServiceImpl.getInstance().createJob(
                actContext, "RemoveHostJob", "CREATE_JOB");
        JobUtils.setJobProperties(jobContext.getJob(),
                IJob.JobStateProperty.ACTIVE.toString(),
                IJob.ACTIONIdProperty.REMOVE_MEMBER.toString(),
                ensembleId);
        
        if (overallSuccess) {
            // per is still null when the set was empty or every host was skipped as not found.
            if (per == null) {
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);   
            }
            BaseCompletion.processCompletion(jobContext.getJob(), per,
                IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());    
        } else {
            // Standard processing is to deposit an error log entry and post
            // problem events.   
           
            if (per == null) {
                per = BasePlanUtils.buildPlanExecutionResult(jobContext,
                        new LocalEnsembleException(" Could not remove host. ",
                                "BASE_COULD_NOT_REMOVE_HOST_TEXT"));
            }
            Exception e = per.getException();
            // Rejected removals are marked as COMPLETED_FAILED_UNSAFE.
            String exception = e.toString();
            // This is the same case-sensitive "Rejected" rule as the single-host removal.
            if (exception.indexOf("Rejected") != -1) {
                per.setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
            }
            BaseCompletion.processCompletion(jobContext.getJob(), per,
                    IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());   
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "removeMember()", 
                                    Level.SEVERE,
                                       new LocalEnsembleException(
                                               " Could not remove host. ", 
                                               "BASE_COULD_NOT_REMOVE_HOST_TEXT")
                                    , " Could not remove host. ", "BASE_COULD_NOT_REMOVE_HOST_TEXT", jobContext);    
        }
                 
        // Delete the summary job.
        JobServiceImpl.getInstance().deleteJob(jobContext);        
 
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMember()");
        }   
                  
    }   // end removeMember(Set, IActivationContext)
    
    /**
     * Passes the member to be removed up to VSM so as to remove its virtual
     * servers.
     * 
     * @param memberId      Id of the member being removed.
     * @param jobContext    Job context of the remove request.
     * @return the result of executing the evacuation plan.
     * @throws LocalEnsembleException
     */
    public static PlanExecutionResult removeMemberVSI( 
        final long memberId, 
        final IJobContext jobContext)
           throws LocalEnsembleException, Exception {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n memberId:           " + memberId);    
            LOGGER.entering(CLASSNAME, "removeMemberVSI()", args.toArray()); 
        }
        
        String ensembleId = null; 
        PlanExecutionResult per = null;   
        boolean memberSetToHidden = false;
        
        //STEP 1: Retrieve the member specified.
        Member member = LocalEnsembleMemberActivator.
            getEnsembleDataLayerService().getMember(memberId);
        // A member already gone counts as nothing to evacuate. The result is built with a null
        // exception, and the member is never hidden.
        if (member == null) {
            per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASSNAME, "removeMemberVSI()" + 
                    " No member found. ");
            }
            return per;
        }
        
        //Obtain the ensemble id and set it in the job.
        ensembleId = member.getEnsembleId();                      
        ((JobImpl)jobContext.getJob()).setProperty(
                IJob.Property.ENSEMBLE_ID, ensembleId);
        
        // Obtain plan.
        Long longMemberId = memberId;
        Set<String> computeSet = new HashSet<String>();
        computeSet.add(longMemberId.toString());
        try {
            // The evacuation plan covers exactly one host, keyed by the member OID as a decimal
            // string, and asks for live migration. The result is stored on the job, and
            // executePlan below runs from the job context rather than from a value passed in.
            PlanComputationResult pcr = 
                        BaseVSIServiceUtils.computeEvacuationPlanNoReloc(
                        jobContext, computeSet,
                        IPlacementService.MigrationMethod.LIVE_MIGRATION);    
            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(
                       jobContext, ensembleId, longMemberId, true,
                       "REMOVE_HOST", pcr, null);
            PlanResult planResult = (PlanResult)planResultImpl;
            // Set the result for useful tracing if needed.
            jobContext.getJob().setProperty(
                    IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);  
            
        } catch (InvalidPlacementException e) {
            // Remove occurs without issue if "soft only", otherwise log error.
            if (!e.softOnly()) {
                BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "removeMemberVSI()", 
                                        Level.SEVERE,
                                           new LocalEnsembleException(
                                               "Placement encountered an exception when " +
                                                   "telling VSI about member being removed." + 
                                                   "  " + "exception:          " + e, 
                                               e, "BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT")
                                        , "Placement encountered an exception when " + 
                                               "telling VSI about member being removed. ",
                                       "BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT", jobContext);  
            }
            
            // Obtain whatever plan was built.
            Plan plan = e.getPlan();
            // With no plan in the exception, an empty execution result is returned before the
            // member is hidden, so nothing needs restoring.
            if (plan == null) {
                per = BasePlanUtils.buildPlanExecutionResult(jobContext, null);
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "removeMemberVSI()" + 
                        "\n No plan found in the InvalidPlacementException. ");
                }
                return per;
            }
            PlanResultImpl planResultImpl = BasePlanUtils.buildPlanResult(
                       jobContext, ensembleId, longMemberId, true,
                       "REMOVE_HOST", null, e);
            PlanResult planResult = (PlanResult)planResultImpl;
            
            // Set the result for useful tracing if needed.
            jobContext.getJob().setProperty(
                    IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);    
            
        } catch (Exception e) {
            // Other exception occured.
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "removeMemberVSI()", 
                    Level.SEVERE, new LocalEnsembleException(" exception:          " + e, e)
                    , "Placement encountered an exception when " + 
                            "telling VSI about member being removed. ",
                            "BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT", jobContext);  
        }
        
        // Hide the member while the member and its VS are removed.
        try {
            // The member is hidden before the plan runs and stays hidden when this method returns
            // normally. Callers rely on that: they either delete the member next, or they clear
            // the hidden flag themselves once this method has returned.
            member.setMemberIsHidden(true);
            memberSetToHidden = true;
            member.save(Level.SEVERE, false);
                            
            // Now execute the plan which notifies VSM to remove a member and it's virtual
            // server.
            per = BaseVSIServiceUtils.executePlan(jobContext, false, false);
            
        } catch (Exception e) {
            // Put a hidden member back into a working state.
            if (memberSetToHidden) {
                try {
                    member.setMemberIsHidden(false);
                    member.save(Level.SEVERE, false);
                } catch (Exception excSecond) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(
                                "Could not fix up the member." +
                                "  " + "memberId:" + memberId + "  " +
                                "exception:" + excSecond,
                                excSecond, LOGGER);   
                    }
                }
            }

            
            // Tracing if desired
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASSNAME, "removeMemberVSI()");
            }
            // The original exception is rethrown unchanged, which is why the method also declares
            // Exception. Callers see it as a failure after removeMemberVSI, so their own flag
            // telling them to unhide the member is still false.
            EnsembleDataLayerImpl.close(member);
            throw e;
        } 
        
        // The member is closed here on the normal path. The rethrow path above closes it before
        // throwing.
        EnsembleDataLayerImpl.close(member);
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMemberVSI()");
        }
        return per;  
                  
    }   
    
    /**
     * Remove a member from the data layer.
     */
    public void removeMember( 
        final long memberId, final boolean cleanUp, final IJobContext jobContext,
        final boolean reject)
        throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n memberId:           " + memberId);
            args.add("\n cleanUp:            " + cleanUp);
            args.add("\n caller:             " + callerInfo);      
            LOGGER.entering(CLASSNAME, "removeMember()", args.toArray());         
        }
              
        String ensembleId = null;    
        Member member = null;
        try {
            
            // jobContext must be non-null. The job is read before the member lookup, and any
            // failure there is reported through errorOccured.
            IJob job = jobContext.getJob();
            ((JobImpl)job).logMessage("Remove member for OID: " + 
                    memberId, 200, false);
            
            //STEP 1: Retrieve the member specified.
            EnsembleDataLayer edl = LocalEnsembleMemberActivator.
                                            getEnsembleDataLayerService();
            // An unavailable data layer service is logged and then handled like a missing member.
            if (edl != null) {
                member = edl.getMember(memberId);
            } else {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            " Ensemble data layer service is unavailable." + 
                            "   " + " memberId:           " + memberId,
                            null, LOGGER);
                }
            }          
            // A missing member ends the method quietly, with no cleanup and no DELETED
            // notification.
            if (member == null) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "removeMember()" + 
                            " No member found. ");
                }
                // Tracing if desired
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "removeMember()");
                }
                
                return;
            }
            
            ensembleId = member.getEnsembleId();
        } catch (Exception e) {
            // Log error and post problem event.
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "removeMember()", 
                    Level.SEVERE,e, 
                    " Exception occured while removing a member. ",
                    "BASE_EXCEPTION_REMOVE_MEM_TEXT", 
                    jobContext);
        }      
        
           
        // Check the reservations of the member and, if it is the last
        // member of the ensemble, cancel the plan reservations.
        Ensemble ensemble = null;
        try {
            ensemble = Ensemble.get(ensembleId);
            if (ensemble != null) {
                EnsembleImpl ensembleImpl = (EnsembleImpl)ensemble;
                Collection<Member> members = ensembleImpl.getMemberCollection();
                
                //Verify that the OID can be removed. If not, an
                //can not remove exception will be thrown. If the OID is found
                //in the system move plan, the plan has to be cancelled. 
                Set<String> oidSetToCheck = new HashSet<String>(1);   
                // The reservation check gets a one-element set holding this member's OID as a
                // decimal string.
                oidSetToCheck.add(Long.valueOf(memberId).toString());              
                JobCheckReservation.checkReservations(oidSetToCheck, jobContext);
                
                // The collection is read before deletion, so a size of 1 means the member being
                // removed is the last one in the ensemble. Plan reservations are cancelled in that
                // case.
                if ((members != null) &&
                    (members.size() == 1)) {
                    // If here, this is a potential last-member removal.
                    BaseVSIServiceUtils.cancelPlanReservations(
                        jobContext, true, "EnsembleMemberControllerImpl", 
                        "removeMember");
                }
                // Close the ensemble when done with it.
                EnsembleDataLayerImpl.close(ensemble);
            }
        } catch (Exception exc) {
            EnsembleDataLayerImpl.close(ensemble);
        }
               
        
        // Clean up and delete the member.
        try {
            // Ensemble and job context is required for object notification and
            // for job context to determine if any jobs are active.
            ((JobImpl)jobContext.getJob()).setProperty(
                    IJob.Property.ENSEMBLE_ID, ensembleId);
            
            // checkCleanUp must run before deleteMember. It reads the member's virtual servers,
            // detaches them from their collections, and may report a rejection first.
            checkCleanUp(member, ensembleId, cleanUp, jobContext, reject);

            // Remove the member.
            LocalEnsembleMemberActivator.
                getEnsembleDataLayerService().deleteMember(memberId);
            
            // Remove the member's data from the remote restart resource.
            if (member.isPower()) {
                // Only members for which isPower() is true have entries removed from the remote
                // restart data.
                String memberIDString = String.valueOf(memberId);
                RemoteRestartData.removeMember(memberIDString, ensembleId);
            }
    
        } catch (LocalEnsembleException e) {
            // Log error and post problem event.
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "removeMember()", 
                    Level.SEVERE,e, 
                    " Exception occured while removing a member. ",
                    "BASE_EXCEPTION_REMOVE_MEM_TEXT", 
                    jobContext);
        } finally {
            // The member is closed on every path, including the non-LocalEnsembleException ones.
            EnsembleDataLayerImpl.close(member);
        }
               
        // Post notification event for the member removal
        try {
            Long longMemberId  = memberId;
            BaseObjectUtils.objectChangeNotification("DELETED", 
                    "MEMBER", longMemberId.toString(), ensembleId, null);
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    " memberId:           " + memberId + "  " +
                    "exception:" + e,
                    e, LOGGER);   
            }
        }
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "removeMember()");
        }
                
    }   // end removeMember(long, boolean, IJobContext, boolean)
    
    /**
     * Clean up post-removal processing for a member is performed.
     * 
     * @param member        The member being removed.
     * @param ensembleId    Id of the member's ensemble.
     * @param cleanUp       Whether encapsulated virtual servers may be cleaned up.
     * @param jobContext    Job context of the remove request.
     * @param reject        Whether to reject the removal while other jobs are active.
     * 
     * @throws LocalEnsembleException 
     */
    public void checkCleanUp(
        Member member, final String ensembleId, final boolean cleanUp,                                             
        final IJobContext jobContext, final boolean reject)
        throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n systemPoolId:       " + ensembleId + "\n" +
                    " cleanUp:            " + cleanUp);
            LOGGER.entering(CLASSNAME,"checkCleanUp()", args.toArray());
        }
        
        // Verify that no jobs are active that might be dependent on the 
        // Ensemble definition being available (even if this last cpc is
        // to be removed).
        if (reject &&
            JobServiceImpl.getInstance().anyActiveJobsForRemoveHost(jobContext)) {
            
            IJob job = jobContext.getJob();
            // The two localized messages are written to the job log before the BASE_JOB_REJECTED
            // error is raised, so the job records both the reason and the suggested action.
            String message = BaseLocales.getString("TASK_REJECTED2");
            job.logMessage(message, 200);
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(message + "  " + " memberOID:          " +
                        member.getId(), null, LOGGER);
            }
            message = BaseLocales.getString("TASK_REJECTED_SOLUTION");
            job.logMessage(message, 200);

            LocalEnsembleException leExc = new LocalEnsembleException(
                    " Job rejected. ", 
                    "BASE_JOB_REJECTED");
                BaseUtils.errorOccured(LOGGER,
                    CLASSNAME + "." + "checkCleanUp()",
                    Level.SEVERE,
                    leExc,
                    " Job rejected. ", 
                    "BASE_JOB_REJECTED",
                    jobContext);      
            
        }
        
        // Determine if a member can be removed based on whether it is 
        // encapsulated.
        boolean removeAllowed = true;
        // With cleanUp false, a single encapsulated virtual server blocks removal. With cleanUp
        // true, every virtual server is detached regardless.
        Collection<VirtualServer> vsCollection = member.getVirtualServers();

        if ((vsCollection != null) &&
            !cleanUp) {
            if (!vsCollection.isEmpty()) {
                Iterator<VirtualServer> vsIter = vsCollection.iterator();
                while (vsIter.hasNext()) {
                    VirtualServer vs = vsIter.next();
                    boolean encapsulated = vs.getIsEncapsulated();        
                    // Not allowed to remove members if vs are encapsulated
                    if (encapsulated) {
                        removeAllowed = false;   
                    }
                }
                
                if (!removeAllowed) {
                    LocalEnsembleException leExc = new LocalEnsembleException(
                            " Virtual servers still exist for host, can not remove host. ", 
                            "BASE_VS_STILL_EXIST_TEXT");
                        BaseUtils.errorOccured(LOGGER,
                            CLASSNAME + "." + "checkCleanUp()",
                            Level.SEVERE,
                            leExc,
                            " Virtual servers still exist for host, can not remove host. ", 
                            "BASE_VS_STILL_EXIST_TEXT",
                            jobContext);    
                }
            }
        } else if ((vsCollection != null) &&
                    !vsCollection.isEmpty()) {
                    // Going to clean up, so removal is allowed.
                    removeAllowed = true;
        }
        
        // Detach the virtual servers from their VSCs and delete VSCs that
        // become empty.
        if (removeAllowed && vsCollection != null) { 
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, 
                    CLASSNAME + "." + "checkCleanUp()" + "\n" +
                    " Remove allowed processing.");
            }
            // Each virtual server drops its collection link and is saved before the collection
            // drops the server, so neither side keeps a reference to the other.
            Iterator<VirtualServer> vsIter = vsCollection.iterator();
            while (vsIter.hasNext()) {
                VirtualServer vs = vsIter.next();
                VirtualSystemCollection vsc = vs.getVsc();
                if (vsc != null) {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, 
                            CLASSNAME + "." + "checkCleanUp()" + "\n" +
                            " Remove VS reference to VSC and member. " + "\n" +
                            " virtualServerID:    " + vs.getId());
                    }
                    // Remove the VSC from the VS.
                    vs.setVsc(null);
                    vs.save();
                    
                    // Remove the VS from the VSC.
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, 
                            CLASSNAME + "." + "checkCleanUp()" + "\n" +
                            " Remove VSC reference to VS. " + "\n" +
                            " virtualServerID:    " + vs.getId());
                    }
                    vsc.removeVirtualSystemDefinition(vs);
                    vsc.save(Level.SEVERE, false);
                    
                    // If all of the VSs are remove from the VSC, then
                    // remove the VSC from the ensemble and delete it.
                    Iterator<VirtualServer> vsIter2 = vsc.getVirtualServers(true);
                    // A collection left with no virtual servers is removed from its ensemble, and
                    // the ensemble is saved before the collection is deleted. This keeps the
                    // ensemble from pointing at a deleted collection.
                    if (!vsIter2.hasNext()) {
                        Ensemble ensemble = vsc.getEnsemble();
                        if (ensemble != null) {
                            ensemble.removeVirtualSystemCollection(vsc);
                            ensemble.save();
                        }
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST, 
                                CLASSNAME + "." + "checkCleanUp()" + "\n" +
                                " Delete VSC. " + "\n" +
                                " virtualServerID:    " + vs.getId());
                        }
                        // Delete the VSC and continue.
                        vsc.delete();           
                    }    
                }
                
            }
        }
        
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"checkCleanUp()");
        }
    }   // end checkCleanUp
    
    public void enterMaintenanceMode(
        final long sourceOID, final IActivationContext actContext)
        throws LocalEnsembleException {
           
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n sourceOID:          " + sourceOID);
            LOGGER.entering(CLASSNAME, "enterMaintenanceMode()", args.toArray());
        }
        
        IJobContext jobContext = null;
       
        // The maintenance job is created only after the host entered maintenance mode. If that
        // step throws, jobContext is still null in the catch below.
        try {
            // Perform the actual work of entering maintenance mode.
            MaintenanceModeImpl.enterMaintenanceMode(sourceOID, actContext);
             
            // Process now that the host is maintenance mode.
            jobContext = JobServiceImpl.getInstance().createJob(
                    actContext, "EnterMaintenanceModeJob", "createJob()");
            JobUtils.setJobProperties(jobContext.getJob(),
                    IJob.JobStateProperty.ACTIVE.toString(),
                    IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString(),
                    null);
            
            // Get the member and ensemble so as to set the ensemble id
            // into the job context.
            try {
                // Missing the ensemble id is reported, but does not stop completion processing for
                // the job.
                Long longSourceOID = sourceOID;
                Member member = Member.get(longSourceOID, false);
                if (member != null) {
                    Ensemble ensemble = member.getEnsemble();  
                    String ensembleId = ensemble.getId();
                    jobContext.getJob().setProperty(
                        IJob.Property.ENSEMBLE_ID, ensembleId);
                }
                EnsembleDataLayerImpl.close(member);
            } catch (Exception e) {
                BaseUtils.performActions(false, false, false, true, false, 
                        jobContext, e, Level.SEVERE, CLASSNAME, "enterMaintenanceMode()");    
                BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + 
                        "enterMaintenanceMode()", Level.SEVERE,
                        e,
                        " Exception occured while putting a host into maintenance mode. ", 
                        "BASE_EXCEPTION_ENTER_MAINT_MOD_TEXT", 
                        jobContext);  
            }
            
            // Build plan execution plan as no error.
            PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(
                    jobContext, null); 
            BaseCompletion.processCompletion(jobContext.getJob(), per,
                    IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());            
            
            // Delete the job context.
            JobServiceImpl.getInstance().deleteJob(jobContext);
        } catch (Exception e) {
            // An error has occured.  Perform tracing, dump job diagnostics, 
            // and post the exception's problem event.
            BaseUtils.performActions(false, false, false, true, false, 
                    jobContext, e, Level.SEVERE, CLASSNAME, "enterMaintenanceMode()");    

            // Log error and post problem event.
            LocalEnsembleException leExc = new LocalEnsembleException(e);
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + 
                    "enterMaintenanceMode()", Level.SEVERE,
                    leExc,
                    " Exception occured while putting a host into maintenance mode. ", 
                    "BASE_EXCEPTION_ENTER_MAINT_MOD_TEXT", 
                    jobContext);   
        }
            
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "enterMaintenanceMode()");
        }   
        
    }   // end enterMaintenanceMode
    
    public void exitMaintenanceMode(
        final long sourceOID, final IActivationContext actContext)
        throws LocalEnsembleException {   
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n sourceOID:          " + sourceOID);
            LOGGER.entering(CLASSNAME, "exitMaintenanceMode()", args.toArray());
        }
        
        // There is no job and no catch here. Any exception from exitMaintenanceMode propagates to
        // the caller.
        MaintenanceModeImpl.exitMaintenanceMode(sourceOID, actContext);
          
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "exitMaintenanceMode()");
        }
        
    }   // end exitMaintenanceMode
    
    
    /**
     * {@inheritDoc}
     */
    public PlanResult getPlanResult(final String planId)
        throws LocalEnsembleException {
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n planId:             " + planId);
            LOGGER.entering(CLASSNAME, "getPlanResult()", args.toArray());
        }  
        
        PlanResult planResult = BasePlanResultImpl.getPlanResult(planId);
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getPlanResult()");
        }
        return planResult;
        
    }   // end getPlanResult(String)
    
    /**
     * {@inheritDoc}
     */
    public int executePlan(final String planId)
        throws LocalEnsembleException {
        
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n planId:             " + planId);
            LOGGER.entering(CLASSNAME, "executePlan()", args.toArray());
        }

        int returnCode = BasePlanResultImpl.executePlan(planId);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "executePlan()", "\n returnCode:         " + returnCode);
        }
        return returnCode;
        
    }   // end executePlan(String)
    
    /**
     * {@inheritDoc}
     */
    public int cancelPlan(final String planId)
        throws LocalEnsembleException {
          
        // Tracing if desired
        if (LOGGER.isLoggable(Level.FINER)) {
            ArrayList<String> args = new ArrayList<String>();
            args.add("\n planId:             " + planId);
            LOGGER.entering(CLASSNAME, "cancelPlan()", args.toArray());
        }

        int returnCode = BasePlanResultImpl.cancelPlan(planId);

        // The cancel return code is shown in the trace together with its text from
        // AdviseManagerUtils.
        if (LOGGER.isLoggable(Level.FINER)) {
            String result = " returnCode:         " + 
                    returnCode + " (" +
                    AdviseManagerUtils.convertToString(returnCode) +
                    ") ";
            LOGGER.exiting(CLASSNAME, "cancelPlan()", result);
        }
        return returnCode;
        
    }   // end cancelPlan(String)
    
    /**
     * For a member in this ensemble this method determines if we need to
     *  1. check the lmb size
     *  2. validate the member
     *  3. Log warning and issue an event if not in compliance
     *  
     *  The policy must be HRon
     */
    public void checkNewHostLMBSize (Member member, IJobContext jobContext)
        throws LocalEnsembleException {
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "checkNewHostLMBSize()");
        }        
        
        Long highestLmbSize = 0L;
        Long currentMemLmbSize = 0L;
        
        try {
            Ensemble ensemble = member.getEnsemble();
          
            // Only check if the policy is already on
            if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_ON)) {
                // Get the highest lmb size in the ensemble
                highestLmbSize = getHighestLMBSize(ensemble );
                
                // Get the current member size
                currentMemLmbSize = member.getPageSize();
                
                
                // The member's page size is compared with the largest in the ensemble, which can
                // include the member itself. For example, members at 4096 and 8192 and a new host
                // at 4096 give a highest of 8192, so the new host is reported. Objects.equals also
                // covers a null page size.
                if (!Objects.equals(currentMemLmbSize, highestLmbSize)) {
                    // Error message formated here
                    Locale locale = BaseLocales.current();                       
                    // The formatted message names the member's own page size, not the ensemble
                    // maximum.
                    String[] args = {currentMemLmbSize.toString()};
                    String message = BaseLocales.getFormattedString(
                         "LMB_SIZE_EXCEPTION",
                         locale, args);
                    
                 
                    // The mismatch is logged, written to the job and posted as a problem event,
                    // but it is not thrown, so adding the host is not blocked here.
                    LocalEnsembleException lee = new LocalEnsembleException(message);
                    
                    // Add the exception
                    ErrorLog.logSevereMessage("checkNewHostLMBSize()  " + "OID:" + member.getId() , lee, LOGGER);
                    
                    // Log the message
                    IJob job = jobContext.getJob();
                    ((JobImpl)job).logMessage(message, 200, false);
                    
                    // Log an event.
                    BaseEventUtils.createProblemEvent(job, lee);
  
                } 
            }
        } catch (Exception exc) {
            // LOG AN ERROR
            BaseUtils.errorOccured(LOGGER,CLASSNAME + "." + "checkNewHostLMBSize()",
                                    Level.SEVERE,
                                    new LocalEnsembleException(
                                            " exception:          " + exc, exc));  
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "checkNewHostLMBSize()");
        }
    }
    
    public Long getHighestLMBSize (Ensemble ensemble) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getHighestLMBSize()");
        }

        // Starts at 0, so a null or empty member collection yields 0.
        Long lmbSize = 0L;
        
        try {
            // A failed cast also lands in the catch, and 0 is returned.
            EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
            Collection<Member> members = ensembleImpl.getMemberCollection();
            if (members != null && !members.isEmpty()) {
                Iterator<Member> iter = members.iterator();
                while (iter.hasNext()) {
                    Member member = iter.next();
                    // A null page size fails the unboxing comparison. The catch below then ends
                    // the scan and the maximum found so far is returned.
                    Long pageSize = member.getPageSize();
                    if (pageSize > lmbSize) {
                        lmbSize = pageSize;
                    }
                }
            }
        } catch (Exception exc) {
            ErrorLog.logSevereMessage("getHighestLMBSize()  "  , exc, LOGGER);
        }
       
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "checkNewHostLMBSize()");
        }
        
        return lmbSize;
    }
}   // end EnsembleMemberControllerImpl
