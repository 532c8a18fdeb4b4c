/*
 * Synchronizes every member host of one ensemble with the data layer, either directly or through a
 * queued message. dispatch puts the ensemble id into an ObjectMessage property named ENSEMBLE and
 * wraps it, with a new listener, in an Element and ElementProcessor that it hands to the
 * Dispatcher. onMessage reads that property, checks licensing and calls synchronizeEnsemble with
 * every flag false and path 8. synchronizeEnsemble can record ENTRY and EXIT performance data
 * under a temporary job. It loads the ensemble, resolves an Unknown type, sets the controller's
 * pool-too-large flag and toggles the static heavy-processing flag on paths 2 and 5. It then
 * reconciles each member through DataSynchronizer and can run housekeeping on a freshly loaded
 * copy of the ensemble.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.virt.impl.EnsembleVirtualSystemControllerImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class SynchronizeEnsemble implements MessageListener {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Vendor Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";
    
    /**
     * CLASS and CLASSNAME hold DataSynchronizer, so the entering, exiting and error records
     * written here carry that class name.
     */
    private static final Class<DataSynchronizer> CLASS =
        DataSynchronizer.class;
    
    private static final String CLASSNAME =
      DataSynchronizer.class.getName();
    
    /**
     * The logger is named after the parent data package rather than this class's own syncup
     * package.
     */
    private static final Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.data");
    
    /**
     * Static and shared by every caller in the JVM; only a path 2 or path 5 pass of
     * synchronizeEnsemble changes it, and isAllowHeavyProcessing exposes its current value.
     */
    private static boolean allowHeavyProcessing = false;
    
    /**
     * Holds no state; dispatch creates a fresh instance for each message.
     */
    public SynchronizeEnsemble() {
        return;
    }
    
    /**
     * 
     * @param message an object message carrying the ensemble id to synchronize.
     */
    @Override
    public void onMessage(Message message) {
        // Every exception, including the ClassCastException from a message that is not an
        // ObjectMessage, ends in the catch below and is only logged; nothing reaches the sender.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,
                            "onMessage()",
                            new Object[] {
                                "\n message:            ", message});
        }
        ObjectMessage objectMessage = null;
        String ensembleId = null;
        try {
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                objectMessage = (ObjectMessage)message;
                ensembleId =
                    objectMessage.getStringProperty("ENSEMBLE");
                if (ensembleId != null) {
                    // Fixed arguments: no VS metrics, no cleanup, no VS creation, no housekeeping,
                    // and path 8, so a message-driven sync never flips allowHeavyProcessing.
                    synchronizeEnsemble(ensembleId,
                                     false,
                                     false,
                                     false,
                                     false,
                                     8);
                } else {
                    // ensembleId is null on this branch, so the logged text reads
                    // "systemPoolId:null  No member found." because trim removes the padding
                    // around the label.
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(" systemPoolId:       ".trim() + ensembleId +
                                                  "  " +
                                                  " No member found. ",
                                         null,
                                         LOGGER);
                    }
                }
            } else {
                // A failed entitlement check skips synchronization entirely and logs only at INFO.
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO,
                               CLASS + "." + "onMessage()" + "\n" + " License has expired");
                }
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "onMessage()");
        }
        return;
    }
    
    /**
     * 
     * @param ensembleId the id of the ensemble to synchronize asynchronously.
     */
    public static void dispatch(String ensembleId) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,
                            "dispatch()",
                            new Object[] {
                                "\n systemPoolId:       " + ensembleId});
        }
        ObjectMessageImpl message;
        Dispatcher dispatcher;
        Element element;
        ElementProcessor processor;
        try {
            // The element pairs the listener with the message, and onMessage reads the ENSEMBLE
            // property that is set below.
            SynchronizeEnsemble eventListener = new SynchronizeEnsemble();
            message = new ObjectMessageImpl();
            element = new Element(eventListener, message);
            // DISPATCHING_METHOD records where the message came from; nothing in this class reads
            // it.
            message.setStringProperty("DISPATCHING_METHOD",
                                      "SynchronizeEnsemble.dispatch()");
            message.setStringProperty("ENSEMBLE", ensembleId);
            processor = new ElementProcessor(element, LOGGER);
            dispatcher = Dispatcher.getInstance();
            // Any failure while building or queuing the message is logged here, and the caller
            // gets no signal of it.
            dispatcher.dispatcher(4, processor);
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "dispatch()");
        }
        return;
    }
    
    public static void synchronizeEnsemble(String ensembleId,
                                        boolean doVSMetrics,
                                        boolean cleanVS,
                                        boolean createVSAllowed,
                                        boolean allowHouseKeeping,
                                        int path)
        throws LocalEnsembleException {
        // Failures in the main block are caught as Throwable and logged only at FINEST. Cleanup,
        // the EXIT record and job deletion still run afterwards. Only an exception outside the try
        // blocks, such as one from deleteJob, reaches the caller.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,
                            "synchronizeEnsemble()",
                            new Object[] {
                                "\n systemPoolId:       " + ensembleId,
                                "\n cleanVS:            " + cleanVS,
                                "\n path:               " + path});
        }
        
        Ensemble ensemble = null;
        // startKey starts at 0 and becomes null when performance setup fails, and the null makes
        // the EXIT record be skipped later.
        Integer startKey = 0;
        IJobContext jobContext = null;
        boolean monitorPerformance =
            ConfigurationProperties.isMonitorPerformance();
        
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        try {
            // Setup failures are swallowed, so jobContext can be non-null while startKey is null;
            // the job is then still deleted at the end.
            if (monitorPerformance) {
                try {
                    jobContext =
                            JobServiceImpl.getInstance().createJob(null,
                                                               "InternalGenericJob",
                                                               "createJob()");
                    JobUtils.setJobProperties(jobContext.getJob(),
                                              IJob.JobStateProperty.ACTIVE.toString(),
                                              "InternalGenericJob",
                                              ensembleId);
                    // For the onMessage call this builds " path:8 doVSMetrics:false cleanVS:false
                    // createVSAllow:false allowHouseKeep:false"; the same text is rebuilt for the
                    // EXIT record so both records match.
                    String data =
                        " path:" + path + " " + "doVSMetrics:" + doVSMetrics + " " +
                        "cleanVS:" + cleanVS + " " + "createVSAllow:" + createVSAllowed +
                        " " + "allowHouseKeep:" + allowHouseKeeping;
                    startKey =
                            PerformanceManagerUtils.createBeginPerformanceObject(jobContext,
                                                                                 "SYNC_ENSEMBLE",
                                                                                 "ENTRY",
                                                                                 data);
                } catch (Exception e) {
                    startKey = null;
                }
            }
            // If errorOccured returns instead of throwing, the dereference of edl that follows
            // throws; either way control leaves through the Throwable catch before any member is
            // touched.
            if (edl == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "synchronizeEnsemble()",
                                       Level.SEVERE,
                                       new LocalEnsembleException(" Ensemble data layer service is unavailable. "));
            }
            ensemble = edl.getEnsemble(ensembleId);
            if (ensemble == null) {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "synchronizeEnsemble()",
                                       Level.SEVERE,
                                       new LocalEnsembleException(" No System Pool found. "));
            }
            // Type resolution and the size flag are best effort: any exception here is ignored and
            // the member loop still runs.
            try{
                if (ensemble.getType().equals(Ensemble.EnsembleType.Unknown.toString())){
                DirectorUtils.findEnsemble(ensemble);
                }
                Collection<VirtualSystemCollection> vscColl = ensemble.getVirtualSystemCollections();
                // The flag is global on the controller: 21 collections set it true, while exactly
                // 20 or a null collection set it false, overwriting whatever an earlier ensemble
                // set.
                if (vscColl != null && 20 < vscColl.size()) {
                    EnsembleVirtualSystemControllerImpl.setServerSystemPoolTooLarge(true);
                } else {
                    EnsembleVirtualSystemControllerImpl.setServerSystemPoolTooLarge(false);
                }
            } catch (Exception e) {
            }      
            // Heavy processing is toggled on every pass through these paths.
            if (path == 2 ||
                path == 5) {
                // Two consecutive path-2 calls leave the flag where it started: the first flips
                // false to true, the second flips it back; every other path leaves it unchanged.
                if (allowHeavyProcessing == true) {
                    allowHeavyProcessing = false;
                } else {
                    allowHeavyProcessing = true;
                }
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST,
                               CLASSNAME + "." + "reconcileExistingHost()" + "\n" +
                               "allowHeavyProcessing: " + allowHeavyProcessing);
                }
            }
            
            // Each member is handled independently: a failure is logged and the loop moves on, and
            // a null synchronizer skips the member silently.
            Iterator<Long> memberIterator = ensemble.getMembers();
            while (memberIterator.hasNext()) {
                Long memberId = memberIterator.next();
                try {
                    DataSynchronizer dataSynchronizer =
                        DataSynchronizer.getDataSynchronizer();
                    if (dataSynchronizer != null) {
                        dataSynchronizer.reconcileExistingHost(memberId,
                                                             createVSAllowed,
                                                             doVSMetrics,
                                                             cleanVS,
                                                             path);
                    }
                } catch (Exception e) {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(" memberId:           ".trim() + memberId +
                                                  "  " +
                                                  " exception:          ".trim() + e, e,
                                                  LOGGER);
                    }
                }
            }
        } catch (Throwable t) {
            // Errors from the main block are visible only when FINEST logging is on.
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST,
                           CLASS.getName() + "." + "synchronizeEnsemble()" + "\n" +
                           " Throwable:          " + t + "\n" +
                           " systemPoolId:       " + ensembleId, t);
            }
        }
        // ensemble may be null here if loading failed; it is closed before any housekeeping
        // reload.
        EnsembleDataLayerImpl.close(ensemble);
        // Housekeeping works on a newly loaded ensemble, not the closed one, ignores its own
        // errors and closes the reloaded instance in the finally block.
        if (allowHouseKeeping && edl != null) {
            try {
                ensemble = edl.getEnsemble(ensembleId);
                if (ensemble != null) {
                    BaseStartup.checkHousekeeping(ensemble);
                }
            } catch (Exception e) {
            } finally {
                EnsembleDataLayerImpl.close(ensemble);
            }
        }
        // The EXIT record is written only when the ENTRY record succeeded and returned a key.
        if (monitorPerformance && startKey != null && jobContext != null) {
            try {
                String data =
                    " path:" + path + " " + "doVSMetrics:" + doVSMetrics + " " +
                    "cleanVS:" + cleanVS + " " + "createVSAllow:" + createVSAllowed +
                    " " + "allowHouseKeep:" + allowHouseKeeping;
                PerformanceManagerUtils.createEndPerformanceObject(startKey,
                                                                   jobContext,
                                                                   "SYNC_ENSEMBLE",
                                                                   "EXIT",
                                                                   data);
            } catch (Exception e) {
            }
        }
        // The temporary job is deleted whenever it was created, even when the performance records
        // failed; this call sits outside any try.
        if (jobContext != null) {
            JobServiceImpl.getInstance().deleteJob(jobContext);
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,
                           "synchronizeEnsemble()",
                           "\n systemPoolId:       " + ensembleId);
        }
        return;
    }
    
    /**
     * Returns the value left by the most recent path 2 or path 5 synchronization, or false if none
     * has run.
     */
    public static boolean isAllowHeavyProcessing() {
        return allowHeavyProcessing;
    }
}
