/*
 * Refreshes stored metrics for KVM hosts and their virtual servers. The id-based updateMetrics
 * loads a Member and, for a KVM ensemble, sets CPU strength from the collected processor speed,
 * falling back to a default. It sets swap size when found, saves the member, then repopulates and
 * saves each virtual server that is neither halted nor unknown. It reports through its return
 * value whether a JPA RollbackException interrupted the work. The Member and VirtualServer
 * overload handles one server: it zeroes reservation and nice level for halted or unknown servers,
 * otherwise it repopulates the server and, when it is transaction controlled, sends SET_NICE with
 * the new nice level under a temporary run-command job. Both methods leave non-KVM ensembles
 * unchanged.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.collector.KVMSystemInfoCollector;
import com.ibm.ensemble.local.data.vsi.cmd.SystemInfoRetriever;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.Collection;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.openjpa.persistence.RollbackException;

public class UpdateMetrics {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Vendor Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";
    
    private static final Class<UpdateMetrics> CLASS =
      UpdateMetrics.class;
    
    private static final String CLASSNAME =
      UpdateMetrics.class.getName();
    
    /**
     * The logger is named after this class's package.
     */
    private static final Logger LOGGER =
        Logger.getLogger(CLASS.getPackage().getName());
    
    /**
     * Holds no state; both methods are static.
     */
    public UpdateMetrics() {
        return;
    }
    
    /**
     * The update metrics method.
     * @param memberId the member id
     * @param jobContext the job context
     */
    public static boolean updateMetrics(String memberId,
                                        IJobContext jobContext)
        throws LocalEnsembleException {
        // Returns true only when a RollbackException ended the update; a missing member, a non-KVM
        // ensemble or any other exception all return false.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,
                            "updateMetrics()",
                            new Object[] {
                                "\n memberId:           " + memberId});
        }
        String type = null;
        Integer cpuStrength = null;
        boolean rollBackExp = false;
        Long swapSize = null;
        
        // memberId must be a decimal long, otherwise NumberFormatException is thrown here, before
        // any data is read, and propagates to the caller.
        Long longMemberId = Long.valueOf(memberId);
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        
        // If errorOccured returns, execution continues normally, since edl is not used again in
        // this method.
        if (edl == null) {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "createRelocationEvent()",
                                   Level.SEVERE,
                                   new LocalEnsembleException(" Ensemble data layer service is unavailable. "),
                                   " Exception occured while updating metrics. ",
                                   "BASE_EXCEPTION_UPDATE_METRICS_TEXT",
                                   jobContext);
        }
        Member member = Member.get(longMemberId, false);
        if (member != null) {
            try {
                Ensemble ensemble = member.getEnsemble();
                // A null type throws when compared and is caught by the generic catch, which logs
                // it and skips all updates for this member.
                type = ensemble.getType();
                if (type.equals(Ensemble.EnsembleType.KVM.toString())) {
                    SystemInfoRetriever sysInfo = null;
                    try {
                        // A failed collector construction leaves sysInfo null, so the default CPU
                        // strength is stored.
                        sysInfo = new KVMSystemInfoCollector(jobContext,
                                                                 ensemble.getId(),
                                                                 memberId);
                    } catch (Exception e) {
                        cpuStrength = null;
                    }
                    if (sysInfo != null &&
                        sysInfo.getProcessorSpeed() != null) {
                        // The speed string is parsed as a double and truncated toward zero:
                        // "2394.56" gives 2394. A non-numeric value throws outside the inner try,
                        // so the member save and server loop are skipped.
                        cpuStrength =
                                (int)Double.parseDouble(sysInfo.getProcessorSpeed());
                    }
                
                    if (cpuStrength != null) {
                        member.setCpuStrength(cpuStrength);
                    } else {
                        member.setCpuStrength(BaseConstants.DEFAULT_KVM_CPU_STRENGTH);
                    }
                    try {
                        // Swap lookup failures are swallowed and only lead to the severe log
                        // below; the member is still saved with its existing swap value.
                        swapSize = KVMSystemInfoCollector.getSwapSize(jobContext,
                                                                      ensemble.getId(),
                                                                      memberId);
                    } catch (Exception e) {
                    }
                    if (swapSize != null) {
                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST,
                                       CLASSNAME + "." + "updateMetrics()" + "\n" +
                                       " Swap size is found. " + "\n" +
                                       " swapSize:           " + swapSize + "\n" +
                                       " memberOID:          " + longMemberId);
                        }
                        member.setTotalMemorySwapspaceSize(swapSize);
                        
                    } else {
                        if (LOGGER.isLoggable(Level.SEVERE)) {
                            ErrorLog.logSevereMessage(" memberId:           ".trim() +
                                                      longMemberId + "  " +
                                                      " Swap size not found. ".trim(),
                                             null,
                                             LOGGER);
                        }
                    }
                    // A RollbackException from this save, or from any later server save, sets the
                    // returned flag through the first catch.
                    member.save(Level.WARNING, true);
                }
                //update virtual servers metrics if any VSs found
                if (type.equals(Ensemble.EnsembleType.KVM.toString())) {
                    Collection<VirtualServer> vsCollection =
                        member.getVirtualServers();
                    if (vsCollection != null && !vsCollection.isEmpty()) {
                        for (VirtualServer vs : vsCollection) {
                            // A null power state throws here and stops the loop, so the remaining
                            // servers of this member are not refreshed.
                            PowerState powerState = vs.getPowerState();
                            String stringPowerState = powerState.toString();
                            // Halted and unknown servers are only logged; every other server is
                            // repopulated with the true argument and saved on its own, so earlier
                            // saves stay in place if a later one fails.
                            if (stringPowerState.equals(PowerState.HALTED.toString()) ||
                                stringPowerState.equals(PowerState.UNKNOWN.toString())) {
                                if (LOGGER.isLoggable(Level.FINEST)) {
                                    LOGGER.log(Level.FINEST,
                                               CLASSNAME + "." + "updateMetrics()" + "\n" +
                                               " Virtual server is not in active state. " +
                                               "\n" + " powerState:         " + stringPowerState +
                                               "\n" + " memberOID:          " + longMemberId +
                                               "\n vsOID:              " + vs.getId());
                                }
                            } else {
                                if (LOGGER.isLoggable(Level.FINEST)) {
                                    LOGGER.log(Level.FINEST,
                                               CLASSNAME + "." + "updateMetrics()" + "\n" +
                                               " Virtual server is active state. " + "\n" +
                                               " powerState:         " + stringPowerState +
                                               "\n" + " memberOID:          " + longMemberId +
                                               "\n vsOID:              " + vs.getId());
                                }
                                DataSynchronizer.populateEntityKVM(vs, member, true);
                                vs.save(Level.WARNING, true);
                            }
                        }
                    }
                }
            } catch (RollbackException r) {
                // RollbackException is caught before the general Exception handler, so it is the
                // only failure reported through the return value.
                rollBackExp = true;
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" memberOID:          ".trim() + longMemberId +
                                               "  " +
                                               " exception:          ".trim() + r, r, LOGGER);
                }
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" memberId:           ".trim() + longMemberId +
                                              "  " +
                                              " exception:          ".trim() + e, e,
                                              LOGGER);
                }
            } finally {
                // The member is closed whether the update succeeded, rolled back or failed.
                EnsembleDataLayerImpl.close(member);
            }
        } else {
            // A missing member is only logged as a warning, and the method returns false.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" No member found. ".trim() + "  " +
                                           " memberId:           ".trim() + longMemberId,
                                           null, LOGGER);
            }
        }
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,
                           "updateMetrics()" + "\n rollback:           " +
                           rollBackExp);
        }
        return rollBackExp;
    }
    
    public static void updateMetrics(Member member,
                                     VirtualServer vs)
        throws LocalEnsembleException {
        // member and vs must be non-null; the ensemble lookup and power-state check dereference
        // both without checks, and only the SET_NICE step is inside a try.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,
                            "updateMetrics()",
                            new Object[] {
                                "\n member:             " + member.toString(false),
                                "\n member:             " + vs});
        }
        String type = null;
        Ensemble ensemble = member.getEnsemble();
        type = ensemble.getType();
        if (type.equals(Ensemble.EnsembleType.KVM.toString())) {
            PowerState powerState = vs.getPowerState();
            String stringPowerState = powerState.toString();
            // Both values are zeroed on the in-memory server only; this method never saves vs, so
            // persisting it is left to the caller.
            if (stringPowerState.equals(PowerState.HALTED.toString()) ||
            stringPowerState.equals(PowerState.UNKNOWN.toString())) {
                vs.setCpuReservation(0L);
                vs.setNiceLevel(0L);
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO,
                               CLASSNAME + "." + "updateMetrics()" + "\n" +
                               " Leaving metrics as is. " + "\n" +
                               " powerState:         " + powerState);
                }
            } else {
                // A failure in populateEntityKVM is outside the try below and propagates to the
                // caller.
                DataSynchronizer.populateEntityKVM(vs, member, false);
                IJobContext jobContext = null;
                // The nice level is sent to the host only for transaction-controlled servers;
                // others keep the populated values in memory.
                if (vs.isTransactionControlled()) {
                    try {
                        jobContext =
                                JobUtils.createRunCommandJob(ensemble, "UpdateMetrics", "updateMetrics");
                        // The nice level must be non-null after populating; a null one throws
                        // inside the try and is logged as a warning. A level of 5 is sent as
                        // NICE_LEVEL "5".
                        Long longNiceLevel = vs.getNiceLevel();
                        Properties props = new Properties();
                        props.put("NICE_LEVEL", longNiceLevel.toString());
                        Long vsId = vs.getId();
                        DirectorRunCommand.execCommand(jobContext,
                                                       ensemble.getId(),
                                                       "SET_NICE",
                                                       vsId.toString(),
                                                       props);
                        // The job is deleted on success and on failure. Any exception ends in the
                        // catch, where it is logged; it is not rethrown to the caller.
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    } catch (Exception e) {
                        if (LOGGER.isLoggable(Level.WARNING)) {
                            ErrorLog.logWarningMessage(" vsOID:              ".trim() + vs.getId() +
                                                       "  " +
                                                       " exception:          ".trim() + e, e, LOGGER);
                        }
                        // jobContext is still null here when createRunCommandJob itself threw, and
                        // it is passed on as null.
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }
                }
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "updateMetrics()");
        }
    }
}
