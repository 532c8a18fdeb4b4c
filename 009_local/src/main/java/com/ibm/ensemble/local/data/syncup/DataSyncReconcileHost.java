/*
 * Reconciles one host and its virtual servers between the local store (Member and VirtualServer
 * objects) and the Director-managed elements for the same OID. The main reconcileExistingHost
 * first copies Director data into the Member, optionally runs endpoint housekeeping and KVM swap
 * lookup under a short-lived job, and saves it. It then walks the Director virtual servers of that
 * host, updating those that exist locally or creating missing ones when allowed, and ends by
 * recalculating NPIV/VSCSI values for Power hosts. The Long overload does a lighter host-only
 * update with a caller-owned job context. Both overloads log exceptions instead of rethrowing
 * them, and the static simulation flag set by setSimulationMode only changes the overload that
 * takes a job context.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.collector.KVMSystemInfoCollector;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.vsi.VsiDataConverter;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains the logic to reconcile existing hosts between
 * LRTM and DCM
 */
public class DataSyncReconcileHost {

    private static final Class<DataSyncReconcileHost> CLASS = DataSyncReconcileHost.class;
    private static final String CLASSNAME = CLASS.getName();
    /**
     * The logger is shared under a package-level name, so one level setting for that name controls
     * tracing in all methods here.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    // true while running in simulation mode
    private static boolean simulation = false;

    /**
     * This method will reconcile an existing host between LRTM and DCM.
     * 
     * @param virtId        --> virtualization OID of the host to update.
     * @param createAllowed --> if true, will create in LRTM
     *                          any new/missing virtual servers
     * @param doVSMetrics   --> if true everything v-related (vs, vm, vios, etc)
     * @param cleanVS       --> set to zero the OriginatingId
     * @param path          --> used to control processing inside SyncUp algorithm
     * @param ds            detailed DataSynchronizer
     * @throws LocalEnsembleException
     */
    public static void reconcileExistingHost(long virtId, boolean createAllowed,
            boolean doVSMetrics, boolean cleanVS, int path,
            DataSynchronizer ds) throws LocalEnsembleException {

        final String METHODNAME = "reconcileExistingHost()";
        // The FINEST check is read once and reused by every detailed trace block below, so a level
        // change during the call does not switch tracing on or off halfway.
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);
        if (logFinest) {
            LOGGER.entering(CLASSNAME, METHODNAME, new Object[] {
                    "\n OID:                " + virtId,
                    "\n createAllowed:      " + createAllowed,
                    "\n doVSMetrics:        " + doVSMetrics,
                    "\n cleanVS:            " + cleanVS,
                    "\n path:               " + path });
        }

        // lemVS and host are declared outside the try so the catch can save a partial virtual
        // server update and the finally can close whatever was opened last.
        VirtualServer lemVS = null;
        // isKVM and isPower are only set when the host is found; with no host both stay false, so
        // the loop below skips the Power VIOS step and the KVM demand reset.
        boolean isKVM = false;
        boolean isPower = false;
        Member host = null;
        String ensembleId = null;
        // processRequest only becomes false on paths 2 and 5 with more than 1000 collections; it
        // then gates host OS data, virtual server metrics and VIOS collection.
        boolean processRequest = true;

        try {
            // The HOST mapping, looked up by its LRTM type name, tells populateEntity which
            // Director attributes to copy onto the Member.
            DataMapping dataMappingHost = ds.getDataMappingMap()
                    .get(DataSynchronizer.ENUM_ME_Type.HOST.getLRTMTypeName());
            // getting info about Host from LRTM
            host = Member.get(Long.valueOf(virtId));
            // When no Member exists for virtId, the host update is skipped but the virtual server
            // loop still runs, and ensembleId stays null, so missing servers are only created when
            // createAllowed is true.
            if (host != null) {
                ensembleId = host.getEnsembleId();

                // getting info about Host from Director
                IManageableElement sourceME = DirectorUtils.getME(virtId);

                // Generic mapped attributes are copied first, then capabilities, then metrics, all
                // onto the same Member transaction that is saved further down.
                ds.populateEntity(host, sourceME, dataMappingHost);
                SetCapabilities.setCapabilities(host, virtId);
                DataSynchronizerUtils.setHostMetrics(host, sourceME);

                // Determine processor types mapping for cpu demand.
                if( host.isPower() ) {
                    // rPerf is not set on loopback paths 2 and 5
                    if((path != 2)
                    && (path != 5)) {
                        // Only Power hosts get rPerf, and only outside paths 2 and 5; every
                        // non-Power host is treated as KVM.
                        MemberImplUtils.setRPerf(host);
                    }
                    isPower = true;
                } else {
                    isKVM = true;
                }

                if( logFinest ) {
                    boolean isMemberInService = false;
                    Integer currentMemberState = host.getState();
                    if( currentMemberState != null ) {
                        // The state is compared with the Integer value 2, which the message labels
                        // IN_SERVICE; this block only traces and never changes processing.
                        isMemberInService = currentMemberState.equals(2);
                    }
                    if( isMemberInService ) {
                        LOGGER.log(Level.FINEST, new StringBuilder()
                                .append( CLASSNAME ).append(".").append( METHODNAME ).append("\n")
                                .append( " Member State property IN_SERVICE: " ).append( isMemberInService )
                                .toString());
                    }
                }

                // hooks for JOBS and Host
                IJobContext jobContext = null;
                // Part 1 of the doVSMetrics work covers endpoint housekeeping and the KVM swap
                // size; it runs even when processRequest is later false.
                if (doVSMetrics) {

                    EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
                    // On loopback paths 2 and 5, skip heavy processing when the
                    // ensemble has more than 1000 virtual system collections.
                    if( (path == 2)
                            || (path == 5) ) {
                        // Example: an ensemble with 1001 collections on path 2 sets processRequest
                        // to false, while exactly 1000 keeps it true; a missing ensemble or
                        // collection list also keeps it true.
                        Ensemble ensemble = host.getEnsemble();
                        if( ensemble != null ) {
                            Collection<VirtualSystemCollection> vscColl = ensemble.getVirtualSystemCollections();
                            if( vscColl != null && 1000 < vscColl.size()) {
                                processRequest = false;
                                if( logFinest ) {
                                    LOGGER.log(Level.FINEST, new StringBuilder()
                                            .append( CLASSNAME ).append(".").append( METHODNAME ).append("\n")
                                            .append( "processRequest: false so that we avoid heavy processing as much as possible." )
                                            .toString());
                                }
                            }
                        }
                    }
                    try {

                        // A temporary job is created and marked ACTIVE only to give housekeeping
                        // and the swap collector a context; it is deleted in the finally even when
                        // those steps fail.
                        jobContext = JobServiceImpl.getInstance().createJob(null, "InternalGenericJob",
                                "createJob()");
                        JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(),
                                "InternalGenericJob".toString(),
                                null);

                        // Housekeeping uses the same evsc and job context; any exception here or
                        // in the KVM step is swallowed so the rest of the reconcile still runs.
                        MemberHousekeeping.checkMEPExists(host, evsc, false, jobContext, null);
                        // Call method to reconcile KVM Host
                        if (isKVM) {
                            // Swap size is set on the Member before the save below, so it is
                            // written with the other host changes when the Member is transaction
                            // controlled.
                            reconcileKvmHost(host, jobContext);
                        }

                    } catch (Exception e2) {
                        // ignore, let the reconcile continue
                    } finally {
                        // If createJob itself threw, jobContext is still null and there is nothing
                        // to delete.
                        if (jobContext != null) {
                            JobServiceImpl.getInstance().deleteJob(jobContext);
                        }
                    }
                } // doVSMetrics (part 1)

                if (doVSMetrics && processRequest) {
                    // Host operating system data is only refreshed when the heavy-processing gate
                    // above was not tripped.
                    DataSynchronizerUtils.setFromOperatingSystemMep(host, virtId);
                }

                if (logFinest) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                            .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                    "\n").append(" Writing out member updates. ")
                            .append("\n").append(" member:             ").append(host.toString(false)).toString());
                }
                // persist pending changes
                if (host.isTransactionControlled()) {
                    // The Member is saved only when it holds an open transaction; otherwise no
                    // pending changes are written before it is closed.
                    host.save();
                }

                // closing down the transaction
                EnsembleDataLayerImpl.close(host);

            } else {
                if (logFinest) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                            .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                    "\n").append(" No host found. ").toString());
                }
            }

            // The VS mapping drives populateEntity for each existing virtual server in the loop.
            DataMapping dataMapping = ds.getDataMappingMap()
                    .get(DataSynchronizer.ENUM_ME_Type.VS.getLRTMTypeName());

            // The Director virtual servers are fetched by the host OID whether or not a local
            // Member was found.
            List<IManageableElement> vsList = DataSynchronizerUtils.getAllVSsForHost( virtId );

            for (IManageableElement vs : vsList) {

                // lemVS is reassigned each pass, so after the loop it holds the last lookup or
                // creation result, which the catch and finally act on.
                long dcmVSId = vs.getObjectID();

                // get LRTM VirtualServerImpl
                lemVS = VirtualServer.getByOID(dcmVSId);

                if (lemVS != null) {

                    if (logFinest) {
                        LOGGER.log(Level.FINEST, new StringBuilder()
                                .append(CLASSNAME).append(".").append(METHODNAME).append(
                                        "\n").append(" virtualServer:      ").append(lemVS.toString()).toString());
                    }
                    // host is switched to the member owning this virtual server, so the finally
                    // closes the member reached last rather than the one loaded at the start.
                    host = lemVS.getMember();

                    // Update virtual server
                    ds.populateEntity( lemVS, vs, dataMapping );

                    // fill in missing OS type or version
                    if ((lemVS.getOsType() == null)
                            || (lemVS.getOsVersion() == null)) {
                        // The OS fallback is queried with the local server id, and only when type
                        // or version is still null after the mapped copy.
                        DataSynchronizerUtils.setFromOperatingSystemMep(lemVS, lemVS.getId());
                    }

                    try {
                        if (doVSMetrics && processRequest) {
                            // The flag is passed on unchanged; a failure here is caught below so
                            // one bad server does not stop the loop.
                            DataSynchronizerUtils.setVSMetricsCapabilities( lemVS, vs, doVSMetrics );
                        }
                    } catch (Exception e) {
                        // fall back to one virtual CPU when none is known
                        Integer value = lemVS.getVCpus();
                        // Fallback example: if metrics fail and vCpus is exactly 0, it becomes 1;
                        // a null or nonzero count is left as it is, and the exception is then
                        // logged as severe.
                        if (value != null && value == 0) {
                            lemVS.setVCpus(1);

                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage((""
                                        + " Updating VCPU because virtualization properties can not be read and value is currently 0. ")
                                        .trim(), null, LOGGER);
                            }
                        }

                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            ErrorLog.logSevereMessage(("" + " exception:          ").trim() + e, e, LOGGER);
                        }
                    }
                    /*
                     * Update virtual i/o information for existing virtual server.
                     */
                    if (doVSMetrics && isPower) {

                        // only update VIOS for manageable endpoints
                        if (vs instanceof IManageableEndpoint) {
                            // VIOS data is set only for Power hosts with doVSMetrics and only when
                            // the Director element is a manageable endpoint.
                            VirtualServerImplUtils.setVIOS(lemVS, vs, false);
                            // The condition reduces to processRequest or the global
                            // heavy-processing allowance, so the VIOS collection also runs on
                            // throttled paths when that allowance is on.
                            if ((processRequest || (!processRequest && SynchronizeEnsemble.isAllowHeavyProcessing()))) {
                                VsiDataConverter.convertVSCollectVIOSInfo(lemVS, null, true, true);
                            }
                        }
                    }

                    // set vscsi and npiv mpio demand to 0 for KVM
                    if (isKVM) {
                        // KVM servers always get "0" for both MPIO demand strings, replacing any
                        // value copied from Director.
                        lemVS.setVscsiMpioDemand("0");
                        lemVS.setNpivMpioDemand("0");
                    }
                    // clear the originating id
                    if (cleanVS) {
                        // With cleanVS the originating id is reset to "0" on every existing server
                        // in the list.
                        lemVS.setOriginatingId("0");
                    }

                    // calculate core percent
                    try {
                        // The core percent comes back as a String and is parsed to Long; a
                        // non-numeric result throws and is logged below, and a parsed value of 0
                        // or less never overwrites the stored one.
                        String corePercent = VirtualServerImplUtils.calculateCorePercent( lemVS, isKVM, isPower );
                        Long lCorePercent = Long.valueOf(corePercent);
                        if( lCorePercent > 0 && lCorePercent != lemVS.getCorePercent()) {
                            lemVS.setCorePercent(lCorePercent);
                        }
                    } catch (Exception e) {
                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            ErrorLog.logSevereMessage(("" + " exception:          ").trim() + e, e, LOGGER);
                        }
                    }

                    // persist pending changes
                    if (lemVS.isTransactionControlled()) {
                        if (logFinest) {
                            LOGGER.log(Level.FINEST, new StringBuilder()
                                    .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                            "\n").append(" Writing out virtual server updates. ")
                                    .append("\n").append(" virtualServer:      ").append(lemVS.toString()).toString());
                        }
                        // Saving only happens on an open transaction; the else branch just traces
                        // that no changes were made.
                        lemVS.save();
                    } else {
                        if (logFinest) {
                            LOGGER.log(Level.FINEST, new StringBuilder()
                                    .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                            "\n").append(" Not writing out virtual server updates because no changes made. ")
                                    .append("\n").append(" virtualServer:      ").append(lemVS.toString()).toString());
                        }
                    }

                    // closing down the transaction
                    EnsembleDataLayerImpl.close(lemVS);

                }
                /*
                 * No virtual server found.  
                 */
                else {
                    // A missing server may be created either because the caller allows it or
                    // because no potential relocation job is active in the host's ensemble.
                    boolean okToProcess = false;

                    // allow creation when no potential relocation jobs are active
                    if (ensembleId != null) {
                        // okToProcess becomes true only when the job query returns a non-null,
                        // empty list; a null list counts the same as active jobs.
                        List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(ensembleId,
                                EventProcessorUtils.potentialRelocationJobIDList);

                        if ((jobList != null) && jobList.isEmpty()) {
                            okToProcess = true;
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(("Virtual server no found in LRTM.  No active LRTM jobs exist. Adding virtual server. ").trim(),
                                        null, LOGGER);
                            }
                        }
                    }

                    // Example: createAllowed false with one active relocation job skips creation;
                    // createAllowed true creates the server whatever the job state.
                    if (!createAllowed && !okToProcess) {

                        // don't create virtual server
                        if (logFinest) {
                            LOGGER.log(Level.FINEST, new StringBuilder()
                                    .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                            "\n").append("No LRTM VirtualServerImpl found and createVS is not allowed by caller. ")
                                    .append("\n").append(" OID:                ").append(dcmVSId).toString());
                        }

                    }
                    /*
                     * VS missing from LRTM and we're recreating it from scratch.
                     */
                    else {

                        // The Member is loaded again by virtId rather than reusing host, which was
                        // closed above or may have been replaced by another server's member.
                        host = Member.get(Long.valueOf(virtId));

                        // create virtual servers (in LRTM)
                        lemVS = ds.createVS(host, vs);

                        // closing down the transaction
                        EnsembleDataLayerImpl.close(host);

                    } // createVS

                } // else

            } // VS list

            // Power host attributes
            if (isPower) {
                // The Power host is reloaded after the loop so its NPIV/VSCSI values are computed
                // after every virtual server has been updated.
                host = Member.get(Long.valueOf(virtId));
                if (host != null) {
                    // recalculate host NPIV/VSCSI values now that all virtual servers are updated
                    MemberImplUtils.setHostNPIVVSCSIValue(host, null);
                    EnsembleDataLayerImpl.close(host);
                }
            }

        } catch (Exception e) {
            // On any failure, a virtual server left with an open transaction is saved as-is; a
            // failure of that save is only logged as a warning.
            try {
                if( lemVS != null ) {
                    if(lemVS.isTransactionControlled()) {
                        if (LOGGER.isLoggable(Level.WARNING)) {
                            ErrorLog.logWarningMessage((""
                                    + " Partial update to virtal server  made. Transaction being closed via save. ").trim(), null, LOGGER);
                        }

                        // close the transaction (persist the partial changes) before logging the exception
                        lemVS.save();
                    }
                }

            } catch (Exception ee) {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(("" + " exception:          ").trim() + e, e, LOGGER);
                }
            }

            // log the error and carry on
            ErrorLog.logWarningMessage(("" + " exception:          ").trim() + e, e, LOGGER);

        } finally {

            // closing down the transaction
            if( lemVS != null ) {
                // Both closes run on success and failure alike, releasing the last virtual server
                // and member reached.
                EnsembleDataLayerImpl.close(lemVS);
            }

            if (host != null) {
                EnsembleDataLayerImpl.close(host);
            }

        } // finally

        if (logFinest) {
            LOGGER.exiting(CLASSNAME, METHODNAME);
        }

    }

    /**
     * This method will reconcile an existing host between LRTM and DCM.
     * 
     * @param memberId     --> OID of the host to update.
     * @param jobContext   --> job context passed on to housekeeping.
     * @throws LocalEnsembleException
     */
    public static void reconcileExistingHost(Long memberId,
            IJobContext jobContext) throws LocalEnsembleException {

        // This overload traces entry and exit at FINER but its detailed messages at FINEST.
        final String METHODNAME = "reconcileExistingHost()";
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, METHODNAME, new Object[] {
                    "\n memberId:           " + memberId });
        }

        Member host = null;
        DataMapping dataMappingHost = null;

        try {
            // Without a DataSynchronizer the mapped attribute copy is skipped, but capabilities
            // and metrics are still applied.
            DataSynchronizer ds = DataSynchronizer.getDataSynchronizer();
            if (ds != null) {
                dataMappingHost = ds.getDataMappingMap()
                        .get(DataSynchronizer.ENUM_ME_Type.HOST.getLRTMTypeName());
            }

            // getting info about Host from LRTM
            host = Member.get(memberId);
            if (host != null) {

                // getting info about Host from Director
                IManageableElement sourceME = DirectorUtils.getME(memberId);

                // With no Director element only a trace is written; the host gets no updates and
                // no housekeeping.
                if (sourceME != null) {
                    // This inner try keeps a failed attribute update from stopping the
                    // housekeeping that follows.
                    try {
                        if (ds != null) {
                            ds.populateEntity(host, sourceME, dataMappingHost);
                        }
                        SetCapabilities.setCapabilities(host, memberId);
                        DataSynchronizerUtils.setHostMetrics(host, sourceME);
                        if (logFinest) {
                            LOGGER.log(Level.FINEST, new StringBuilder()
                                    .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                            "\n").append(" Writing out member updates. ")
                                    .append("\n").append(" member:             ").append(host.toString(false))
                                    .toString());
                        }

                        // recalculate NPIV/VSCSI values for Power hosts
                        if (host.isPower()) {
                            // NPIV/VSCSI values are recalculated before saving so they are part of
                            // the same write.
                            MemberImplUtils.setHostNPIVVSCSIValue(host, null);
                        }
                        // persist pending changes
                        if (host.isTransactionControlled()) {
                            if (logFinest) {
                                LOGGER.log(Level.FINEST, new StringBuilder()
                                        .append(CLASS.getName())
                                        .append(".").append(METHODNAME).append("\n").append(
                                                " Writing out host updates. ")
                                        .append(
                                                "\n").append(" virtualServer:      ").append(host.toString(false)).toString());
                            }
                            // The Member is written only when it holds an open transaction.
                            host.save();

                        } else {
                            if (logFinest) {
                                LOGGER.log(Level.FINEST, new StringBuilder()
                                        .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                                "\n").append(" Not writing out Host updates because no changes made. ")
                                        .append("\n").append(" virtualServer:      ").append(host.toString(false)).toString());
                            }
                        }

                    } catch (Exception e) {
                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            ErrorLog.logSevereMessage(("" + " exception:          ").trim() + e, e, LOGGER);
                        }
                    }

                    EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
                    // Simulation mode skips only the virtual server check; checkMEPExists below
                    // still runs.
                    if (!simulation) {
                        MemberHousekeeping.checkMEPVirtualServers(host, evsc);
                    }
                    // the job context comes from the caller
                    String output = MemberHousekeeping.checkMEPExists(host, evsc, false, jobContext, null);

                    // A non-null result from checkMEPExists is logged as severe, but only when
                    // WARNING logging is enabled.
                    if ((output != null) && LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logSevereMessage((" Virtual Servers delete status: "
                                + output), null, LOGGER);
                    }

                } else {
                    if (logFinest) {
                        LOGGER.log(Level.FINEST, new StringBuilder()
                                .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                        "\n").append(" Director object not found. ")
                                .append("\n").append(" member:             ").append(host.toString(false)).toString());
                    }
                }
            } else {
                if (logFinest) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                            .append(CLASS.getName()).append(".").append(METHODNAME).append(
                                    "\n").append(" No host found. ").toString());
                }
            }
        } catch (Exception e) {
            // Any failure outside the inner try is logged and not rethrown.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(("" + " exception:          ").trim() + e, e, LOGGER);
            }
        }

        finally {
            // closing down the transaction
            EnsembleDataLayerImpl.close(host);
        } // finally
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, METHODNAME);
        }

    }

    /**
     * This methods determines X86 hosts swap size and sets it on Member MO
     * 
     * @param member -- KVM member to be updated.
     * @param jobContext -- jobContext passed to the swap size collector.
     * @throws LocalEnsembleException
     * @precondition  Member cannot be null and needs to be of KVM type.
     * @postcondition Swap size of KVM member Updated.
     */
    public static void reconcileKvmHost(Member member,
            IJobContext jobContext) throws LocalEnsembleException {

        final String METHODNAME = "reconcileKvmHost()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, METHODNAME);
        }

        // The swap size is only set on the Member here; it is never saved in this method, so the
        // caller's save decides whether it is written.
        Long swapSize = null;
        try {
            // Get Swap size for X86
            String memberId = Long.valueOf(member.getId()).toString();
            // The collector is queried with the member's ensemble id and the caller's job context;
            // a null result leaves the Member unchanged.
            swapSize = KVMSystemInfoCollector.getSwapSize(jobContext, member.getEnsembleId(), memberId);

            if (swapSize != null) {
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                            .append(CLASSNAME).append(".").append(METHODNAME).append(
                                    "\n").append(" Swap size is found. ").append("\n")
                            .append(" swapSize:           ").append(swapSize).append("\n")
                            .append(" memberOID:          ").append(memberId).toString());
                }
                // set swap size on member MO
                member.setTotalMemorySwapspaceSize(swapSize);

            } else if (LOGGER.isLoggable(Level.SEVERE)) {
                // A missing swap size is logged at SEVERE with the member id and is not treated as
                // an error.
                ErrorLog.logSevereMessage((" memberId:           ").trim() + memberId + "  "
                        + (" Swap size not found. ").trim(), null, LOGGER);
            }
        } catch (Exception e) {
            // ignore exception
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, METHODNAME);
        }

    }

    /**
     * This method sets the static variable simulation to supplied value.
     * 
     * @param value -- if true sets simulation mode otherwise run in typical mode.
     * @postcondition Simulation value is set in the JVM.
     */
    public static void setSimulationMode(boolean value) {
        // The change is logged at INFO before it takes effect.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, new StringBuilder()
                    .append(CLASS).append(".").append("setSimulationMode").append(
                            "\n").append(" value:              ").append(value).toString());
        }
        // The value applies process-wide to later calls of the job-context overload, where it only
        // decides whether checkMEPVirtualServers runs.
        simulation = value;
    }

}
