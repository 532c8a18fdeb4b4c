/*
 * Runs the one-time startup pass for every ensemble in a data layer and then starts the periodic
 * housekeeping timer. startUp first calls obtainProcessResult, which lets only one caller claim
 * the run. The claiming caller then takes each ensemble through checkSPExists,
 * checkHostsSynchronized, an optional checkHousekeeping, a diagnostic job and a compliance
 * dispatch, and sets the remote restart and housekeeping timers at the end. The static flags
 * startupComplete and processInProgress are shared by all callers: the claiming run sets
 * processInProgress, and a finished run sets startupComplete and clears processInProgress.
 * setBaseCompletion can overwrite both flags from outside. sspTimerTask makes sure the
 * housekeeping timer task is created at most once.
 */
package com.ibm.ensemble.local.base.startup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestart;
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
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.basegenerictimer.LRTMTimerTask;
import com.ibm.ensemble.local.basegenerictimer.TimerDispatcher;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.impl.EnsembleHousekeepingTimer;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.ensemble.local.virt.impl.EnsembleVirtualSystemControllerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles startup processing tasks.
 */
@SuppressWarnings("nls")
public class BaseStartup
{
    static private final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
                                          + "Program License Number: "
                                          + "L-LHIH-7RRKU8"
                                          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or\n"
                                          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * One logger shared by all methods; most messages are built only after an isLoggable check, so
     * disabled levels cost no string building.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Used as the source class name in the entering and exiting trace calls.
     */
    private static final String CLASS = BaseStartup.class.getName();
    /** Ensemble startup complete flag. */
    private static boolean startupComplete = false;
    /** Ensemble startup processing in progress flag. */
    private static boolean processInProgress = false;
    /** The time in milliseconds that the puller will wait between tries. */
    public static long WAIT_TIME = 20000;
    /** The maximum number of tries for processing. */
    public static int MAX_TRIES = 9;

    /**
     * Holds the housekeeping timer body returned by get_ITimerToRun; startUp replaces it with a
     * fresh instance when it first creates the timer task.
     */
    public static ITimerToRun sspTimer = new EnsembleHousekeepingTimer();

    /** The Ensemble housekeeping timer task. */
    private static LRTMTimerTask sspTimerTask = null;

    /**
     * Takes care of startup processing required for the given Ensemble data layer.
     * @param edl The Ensemble data layer.
     * @param houseKeep Whether member housekeeping is performed.
     * @throws LocalEnsembleException
     */
    static public void startUp( EnsembleDataLayer edl, boolean houseKeep ) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "startUp()");
        }
        // The license check comes before the run is claimed, so an unentitled call returns without
        // touching processInProgress or startupComplete. It also skips the remote restart and
        // housekeeping timers.
        if (!LicenseInfo.isEntitledToSystemPools(false))
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, "startUp()\n License has expired");
            }
            return;
        }
        // Ensure only one process is doing this initialization. All processes
        // will first experience this delay:
        boolean continueProcessing = obtainProcessResult();
        // A false result means that startup has already completed, or that this caller waited on
        // another run and did not claim it; either way this caller does no processing.
        if (!continueProcessing)
        {
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS,
                               "startUp()\n Task is rejected because some other task is already doing the sync");
            }
            return;
        }

        // Process each Ensemble:
        Iterator<String> ensembleIds = null;
        // If listing fails, the exception is only logged and ensembleIds stays null, which the
        // next check handles.
        try
        {
            ensembleIds = edl.listEnsembles();
        }
        catch ( Exception e )
        {
            ErrorLog.logSevereMessage(" exception:          ".trim() + e, null, LOGGER);
        }
        EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
        // When the member controller is missing or the listing failed, the loop gets an empty
        // iterator, so no ensemble is processed. The completion flags and timers below are still
        // set in that case.
        if (emc == null || ensembleIds == null)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Ensemble member controller service is unavailable. ".trim(),
                                     null,
                                     LOGGER);
            }
            Collection<String> ensembles = new ArrayList<String>();
            ensembleIds = ensembles.iterator();
        }
        while (ensembleIds.hasNext())
        {
            String ensembleId = ensembleIds.next();
            // Null ids are skipped rather than passed to getEnsemble.
            if (ensembleId == null)
            {
                continue;
            }
            Ensemble ensemble;
            // A runtime failure while loading an ensemble ends the whole run, so ensembles after
            // this one are not processed by this call.
            try
            {
                ensemble = edl.getEnsemble(ensembleId);
            }
            catch ( RuntimeException e )
            {
                processInProgress = false; // let a later startUp claim the run again
                throw e;
            }
            // A missing ensemble is skipped with a warning; there is no loaded object, so nothing
            // needs closing.
            if (ensemble == null)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logWarningMessage(" No System Pool found. ".trim()
                                          + "  " + " systemPoolId:       ".trim() + ensembleId,
                                          null,
                                          LOGGER);
                }
                continue;
            }
            String name = ensemble.getName();
            Long oid = ensemble.getOid();
            // An ensemble named CplexTest with OID 9999999 is closed and skipped without any
            // startup processing.
            if ("CplexTest".equals(name) && (oid != null) && (oid.longValue() == 9999999))
            {
                EnsembleDataLayerImpl.close(ensemble);
                continue;
            }
            ErrorLog.logInfoMessage(" Performing startup processing. ".trim()
                                          + "  " + " systemPoolId:       ".trim() + ensembleId
                                          + "  " + " name:               ".trim() + name
                                          + "  " + " OID:                ".trim() + oid,
                                          null,
                                          LOGGER);
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("startUp()").append("\n")
                          .append(" systemPoolId:       ").append(ensemble.getId()).toString());
            }

            // A false result means the ensemble was not found and its delete was attempted, so
            // there is nothing left to check. If the check itself failed, checkSPExists returns
            // true and processing goes on.
            continueProcessing = checkSPExists(ensemble);
            if (!continueProcessing)
            {
                EnsembleDataLayerImpl.close(ensemble);
                continue;
            }

            // Each check has its own try, so a failure in host synchronization still lets
            // housekeeping, the diagnostic job and the compliance dispatch run for this ensemble.
            try
            {
                checkHostsSynchronized(ensemble);
            }
            catch ( Exception e )
            {
                ErrorLog.logSevereMessage("Check hosts synchoronzied error.   " + " exception:          ".trim() + e,
                                     null,
                                     LOGGER);
            }

            // Member housekeeping runs only when the caller asks for it; the other steps run
            // either way.
            if (houseKeep)
            {
                try
                {
                    checkHousekeeping(ensemble);
                }
	            catch ( Exception e )
	            {
	                ErrorLog.logSevereMessage("Check house keeping error.   " + " exception:          ".trim() + e,
	                                     null,
	                                     LOGGER);
	            }
            }

            // A diagnostic job is created, marked ACTIVE with this ensemble's id, and handed to
            // BaseUtils.performActions along with its flag arguments. Any exception here is
            // swallowed, so it never stops the loop.
            try
            {
            	IJobContext jobContext = JobServiceImpl.getInstance().createJob(null
                                                                              , "DiagnosticJob"
                                                                              , "createJob()");
            	JobUtils.setJobProperties( jobContext.getJob()
								          , IJob.JobStateProperty.ACTIVE.toString()
								          , "DiagnosticJob"
								          , ensemble.getId() );
                BaseUtils.performActions( false
                		                , false
                		                , true
                		                , true
                		                , false
                		                , jobContext
                		                , null
                		                , Level.FINEST
                		                , CLASS
                		                , "startUp()" );
            }
            catch (Exception e)
            {
            }

            // The ensemble object is closed before the compliance dispatch, because the dispatched
            // message carries only the ensemble id.
            EnsembleDataLayerImpl.close(ensemble);
            // Tickle resource compliance and let it figure out if anything needs to be done.
            try
            {
                // Builds a message with ENSEMBLE and DISPATCHING_METHOD properties and wraps it
                // with a CheckCompliance listener in an Element. The Element is then wrapped in an
                // ElementProcessor and handed to the Dispatcher singleton.
                CheckCompliance elementListener = new CheckCompliance();
                ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
                objectMessage.setStringProperty("ENSEMBLE", ensembleId);
                Element elementObj = new Element(elementListener, objectMessage);
                objectMessage.setStringProperty("DISPATCHING_METHOD","BaseStartup.propertyChanged()");
                ElementProcessor processor = new ElementProcessor(elementObj, LOGGER);
                Dispatcher.getInstance().dispatcher(4, processor);
            }
            catch ( Exception e )
            {
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                }
            }

        }

        // These are reached only when no exception leaves the loop. A failed getEnsemble releases
        // processInProgress before its exception leaves, so a later startUp can run again, and
        // startupComplete keeps its earlier value. They are set even when checks for some
        // ensembles failed and were only logged.
        startupComplete = true;
        processInProgress = false;

         // The remote restart timer is set only after the flags are updated; a failure is logged
         // and startUp still goes on to the housekeeping timer.
         try
         {
            // setup remote restart timer after startup processing issued.
            RemoteRestart.setRemoteRestartTimer();
         }
         catch ( Exception e )
         {
             ErrorLog.logSevereMessage("Remote restart timer may not have been established.   " + " exception:          ".trim()
                                  + e,
                                  null,
                                  LOGGER);
         }

        // The timer task is created at most once per class load, because sspTimerTask is assigned
        // only here and never cleared. A configured interval of zero prevents its creation.
        try // establish periodic housekeeping checking
        {
            // The configured interval is in minutes. For example, 15 becomes 15 * 60000 = 900000
            // ms. A value that matches the current timer interval leaves both intervals unchanged.
            // A property value that is not an Integer throws ClassCastException, which the catch
            // below logs, and then no timer is created.
            Integer interval = (Integer) ConfigurationProperties.getProperty("lrtm.ssp.housekeeping.interval");
            if (interval != null)
            {
                // The minutes value is widened to long before the multiply, so large minute counts
                // do not overflow int arithmetic.
                Long lInterval = (long) interval.intValue();
                lInterval = 60000 * lInterval;
                Long cInterval = EnsembleHousekeepingTimer.get_TIMER_INTERVAL();
                if (!lInterval.equals(cInterval))
                {
                    // The timer and wait intervals are both set to the same value.
                    EnsembleHousekeepingTimer.set_TIMER_INTERVAL(lInterval);
                    EnsembleHousekeepingTimer.set_WAIT_INTERVAL(lInterval);
                }
            }
            // only create the timer if it has not been created and it has not been set to zero
            if ((sspTimerTask == null) && (EnsembleHousekeepingTimer.get_TIMER_INTERVAL() != 0))
            {
                // create a timer of class EnsembleHousekeepingTimer
                sspTimer = new EnsembleHousekeepingTimer();
                // create a timer task
                sspTimerTask = new LRTMTimerTask(EnsembleHousekeepingTimer.get_TIMER_INTERVAL(),
                                                 EnsembleHousekeepingTimer.get_WAIT_INTERVAL(),
                                                 sspTimer,
                                                 "EnsembleHousekeepingTimer",
                                                 false);
                // dispatch the timer to run the code in the timer
                TimerDispatcher.dispatchTimer(sspTimerTask);
                if (LOGGER.isLoggable(Level.FINEST))
                {
                    LOGGER.log(Level.FINEST, CLASS + " Ensemble housekeeping timer created. ");
                }
            }
            else
            {
                if (LOGGER.isLoggable(Level.FINEST))
                {
                    LOGGER.log(Level.FINEST, CLASS + " Ensemble housekeeping timer already created. Not creating new one");
                }
            }
        }
        catch ( Exception e )
        {
            ErrorLog.logSevereMessage("Periodic checking timer may not have been established.   " + " exception:          ".trim()
                                  + e,
                                  null,
                                  LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "startUp()");
        }
    }

    /**
     * Checks that the ensemble result in actual servers runnning.
     * @param ensemble The Ensemble.
     * @return false if the Ensemble was not found and has been removed.
     * @throws LocalEnsembleException
     */
    static public boolean checkSPExists( Ensemble ensemble ) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "checkSPExists()");
        }
        // assume the ensemble result is OK
        boolean continueProcessing = true;
        try
        {
            // If the director lookup reports the ensemble missing, the ensemble is deleted through
            // the EnsembleController service. The result is false even when that service is
            // unavailable, so the caller skips the ensemble although it was not deleted.
            if (!DirectorUtils.findEnsemble(ensemble))
            {
                // If the Ensemble does not really exist anymore, clean it up by
                // removing it
                // from the data base.
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(" Did not find the server system pool. ".trim()
                                         + "  "
                                         + " Cleaning up server system pool by removing it from LRTM data base. ".trim()
                                         + "  " + " systemPoolId:       ".trim() + ensemble.getId(),
                                         null,
                                         LOGGER);
                }

                String ensembleId = ensemble.getId();
                EnsembleController ec = AMOSGiServices.getEnsembleController();
                if (ec != null)
                {
                    ec.deleteEnsemble(ensembleId);
                }
                else
                {
                    if (LOGGER.isLoggable(Level.WARNING))
                    {
                        ErrorLog.logWarningMessage(" systemPoolId:       ".trim()
                                              + ensemble.getId()
                                              + "  "
                                              + " Could not find the EnsembleController service. ".trim(),
                                              null,
                                              LOGGER);
                    }
                }
                continueProcessing = false;
            }
            else
            {
            	// Only ensembles that were found get the storage pool check.
            	EnsembleImplUtils.checkStoragePool(ensemble);
            }
        }
        catch ( Exception e )
        {
            // do not identify as a severe error
            if (LOGGER.isLoggable(Level.WARNING))
            {
                // Any exception is logged only as a warning and leaves the result true, so startUp
                // still runs the remaining steps for this ensemble.
                ErrorLog.logWarningMessage(" systemPoolId:       ".trim()
                                      + ensemble.getId()
                                      + "  "
                                      + " Could not perform server system pool checking logic. ".trim(),
                                      null,
                                      LOGGER);
            }
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkSPExists()\n value:              " + continueProcessing);
        }
        return continueProcessing;
    }

    /**
     * Checks that the hosts in the Ensemble are synchronized with their providers.
     * @param ensemble The Ensemble.
     * @throws LocalEnsembleException
     */
    static public void checkHostsSynchronized( Ensemble ensemble ) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "checkHostsSynchronized()");
        }

        // Members are handled one by one, each in its own try. A failure on one member is logged
        // and the loop moves on to the next.
        Iterator<Long> memberIds = ensemble.getMembers();
        while (memberIds.hasNext())
        {
            Long memberId = memberIds.next();
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("startUp()").append("\n")
                          .append(" memberId:           ").append(memberId).toString());
            }
            // Check hosts for syncronization with their host in the provider:
            Member member = null;
            try
            {
                // Member.get can return null; in that case the migration and power checks are
                // skipped, but the reconcile below still runs with the member id.
                member = Member.get(memberId);
                // check if need to perform migration tasks for members
                if (member != null && member.getVersionAsInt() < Member.getCurrentVersionAsInt())
                {
                    // Migration runs only when the stored member version is below the current
                    // version.
                    performMemberMigrationChecks(member);
                }
                // for power hosts, adjust firmware memory amounts
                if (member != null && member.isPower())
                {
                    checkHostsSynchronizePowerChecks(ensemble, member);
                }
                // The member is closed before the data synchronizer runs. The finally block closes
                // it again, which also covers the exception path.
                EnsembleDataLayerImpl.close(member);

                // The synchronizer may not exist yet early in server startup; in that case the
                // reconcile and the steps that follow are skipped with a warning.
                DataSynchronizer ds = DataSynchronizer.getDataSynchronizer();

                // make sure DS is running before running this method, otherwise do nothing.
                if (ds != null)
                {
                    // Reconciles the host with its provider, then reloads its virtual servers
                    // through cleanPIVOTOrignatingIDs to reset their originating ids.
                    ds.reconcileExistingHost(memberId, true, true, true, 1);
                    // reset the originating ids of the host's virtual servers
                    cleanPIVOTOrignatingIDs(memberId);
                    // reset the synch ensemble flag
                    EnsembleVirtualSystemControllerImpl.setmustCallsynchronizeEnsemble(false);
                    // set flag for servers in a very large server system pool
                    Collection<VirtualSystemCollection> vscColl = ensemble.getVirtualSystemCollections();
                    // The too-large flag is static and is rewritten for every member. It becomes
                    // true only when the ensemble has more than 20 collections: 21 gives true and
                    // 20 gives false. The last member processed decides the value that remains.
                    if (vscColl != null && 20 < vscColl.size())
                    {
                        EnsembleVirtualSystemControllerImpl.setServerSystemPoolTooLarge(true);
                    }
                    else
                    {
                        EnsembleVirtualSystemControllerImpl.setServerSystemPoolTooLarge(false);
                    }
                }
                else
                {
                    if (LOGGER.isLoggable(Level.WARNING))
                    {
                        ErrorLog.logWarningMessage(" memberId:           ".trim()
                                              + memberId
                                              + "  "
                                              + " Data Synchronizer is not ready yet, Skipping the Data Sync. ".trim(),
                                              null,
                                              LOGGER);
                    }
                }
            }
            catch ( Exception e )
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(" memberId:           ".trim()
                                         + memberId
                                         + "  "
                                         + " exception:          ".trim()
                                         + e,
                                         e,
                                         LOGGER);
                }
            }
            finally
            {
                EnsembleDataLayerImpl.close(member);
            }

        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkHostsSynchronized()");
        }
    }

    /**
     * Method performs member and virtual server housekeeping.
     * @param ensemble The Ensemble to check.
     * @throws LocalEnsembleException
     */
    static public void checkHousekeeping( Ensemble ensemble ) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "checkHousekeeping()");
        }

        // Each member id is passed as a string to MemberHousekeeping. A failure is logged per
        // member and does not stop the remaining members.
        Iterator<Long> memberIds = ensemble.getMembers();
        while (memberIds.hasNext())
        {
            Long memberId = memberIds.next();
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("checkHousekeeping()").append("\n")
                          .append(" memberId:           ").append(memberId).toString());
            }
            try
            {
                MemberHousekeeping.handleEvent(memberId.toString(), false);
            }
            catch ( Exception e )
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(" memberId:           ".trim()
                                         + memberId
                                         + "  "
                                         + " Exception encountered during member housekeeping. ".trim()
                                         + "  " + " exception:          ".trim() + e,
                                         e,
                                         LOGGER);
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkHousekeeping()");
        }
    }

    /**
     * Returns true if this server's Ensemble startup is complete.
     * @return The startup complete flag.
     */
    static public boolean isStartupComplete()
    {
        // True after a startUp run finishes its loop without an exception, or after
        // setBaseCompletion(true).
        return startupComplete;
    }

    /**
     * Sets the base processing completion state.
     * @param state The state to set.
     */
    static public void setBaseCompletion( boolean state )
    {
        // Both flags get the same value. true makes obtainProcessResult return false at once, so
        // later startUp calls do nothing. false clears both, so the next startUp can claim a new
        // run.
        startupComplete = state; // base startup processing is complete
        processInProgress = state; // no process startup is currently in progress
    }

    /**
     * Provide a wait period to ensure only one process can perform
     * the base processing.
     *   return true   : No other task is processing, continue with processing.
     *   return false  : Processing is already complete or in progress, exit.
     *
     * @return Whether the caller should perform the processing.
     */
    static public boolean obtainProcessResult()
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "obtainProcessResult()");
        }

        // numberOfTries starts at 1 and is incremented before each sleep. With MAX_TRIES 9 and
        // WAIT_TIME 20000, the values 2 through 10 mean at most 9 sleeps, or 180000 ms, before
        // giving up.
        int numberOfTries = 1;
        // The limit is read once per call, so set_MAX_TRIES does not change a wait already in
        // progress. WAIT_TIME, in contrast, is read at every sleep.
        int maxTries = MAX_TRIES;
        boolean loopingDone = false;

        // A completed startup returns false without waiting or taking the lock.
        if (isStartupComplete())
        {
            processInProgress = true; // assume the calling task
            //   will be the process
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, "obtainProcessResult()\n Startup is complete. ",
                               "\n value:              false");
            }
            return false; // startup complete, so exit now.
        }

        // check if do nothing
        synchronized (BaseStartup.class)
        {
            // The claiming caller returns here at once with true and does not wait.
            if (!processInProgress)
            {
                // The first caller that finds no run in progress claims it by setting the flag and
                // returns true. The check and set are made under the class lock, so only one
                // caller can claim the run.
                processInProgress = true; // assume the calling task will be the
                // process
                if (LOGGER.isLoggable(Level.FINER))
                {
                    LOGGER.exiting(CLASS, "obtainProcessResult()\n value:              "
                                          + processInProgress);
                }
                return processInProgress;
            }
        }

        // Callers that did not claim the run poll here until the claiming run clears
        // processInProgress or the tries run out. Both outcomes return false, so only the claiming
        // caller ever processes.
        while (!loopingDone)
        {
            try
            {
                numberOfTries++;
                Thread.sleep(WAIT_TIME);

                // This read is outside the class lock and only decides whether to stop waiting.
                if (!processInProgress) // check if process is still in progress with
                                        // another task?
                {
                    loopingDone = true;
                }
            }
            catch ( Exception e )
            {
                // An interrupt or other failure during the sleep ends the wait at once.
                loopingDone = true;
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(" Could not determine if Base Initialiation completed. ".trim()
                                         + "  "
                                         + " exception:          ".trim()
                                         + e,
                                         e,
                                         LOGGER);
                }
            }

            if (numberOfTries > maxTries)
            {
                loopingDone = true;
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    ErrorLog.logWarningMessage(" numberOfTries:      ".trim() + numberOfTries + "  "
                                          + " Could not determine if Base Initialiation completed. ".trim(),
                                          null,
                                          LOGGER);
                }
            }
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "obtainProcessResult()\n value:              " + "false");
        }
        // Every path through the waiting loop ends here, so a waiting caller never becomes the
        // processor.
        return false;
    }

    /**
     * Sets the power rperf value if needed and the default adjusted firmware memory of a power member.
     * @param ensemble The Ensemble of the member.
     * @param member The power member.
     */
    static public void checkHostsSynchronizePowerChecks( Ensemble ensemble, Member member )
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS,
                            new StringBuilder().append("checkHostsSynchronizedPowerChecks()\n")
                                      .append(" member:             ").append(member.toString(false))
                                      .append("\n").append(" systemPool:         ").append(ensemble.toString(false))
                                      .toString());
        }
        // When a default rperf is configured, the member's rperf configuration property is set up
        // before the firmware check.
        if (ConfigurationProperties.isDefaultRPerfSet())
        {
            ConfigurationProperties.establishRPerfConfigProperty(member.getId(), true);
        }
        String ensembleType = null;
        boolean isHMC = false;
        Long adjFirmWareMemory = 0L;
        // Only members with no adjusted firmware value get a default; existing values are left as
        // they are.
        if (!member.isAdjFwExists())
        {
            // adjusted firmware amount does not exist in the member, so add it for older resources
            // that do not have it.
            ensembleType = ensemble.getType();
            // A PowerHMC type selects the HMC default. Any other type, including a null type after
            // a severe log, ends with the IVM default. The property values are cast to Long, so a
            // value of another type throws ClassCastException, which the per-member catch in
            // checkHostsSynchronized logs.
            if (ensembleType != null
                && (ensembleType.equals(Ensemble.EnsembleType.PowerHMC.toString()) || ensembleType.equals(Ensemble.EnsembleType.PowerHMC.toString())))
            {
                isHMC = true;
            }
            else
            {
                if (ensembleType == null)
                {
                    adjFirmWareMemory = (Long) ConfigurationProperties.getProperty("lrtm.ivm.firmware.default.memory");
                    if (LOGGER.isLoggable(Level.SEVERE))
                    {
                        ErrorLog.logSevereMessage("adjFirmWareMemory:" + adjFirmWareMemory
                                             + "  "
                                             + " Ensemble Type is null, setting it to default IVM firmware memory. ".trim(),
                                             null,
                                             LOGGER);
                    }
                }
                else
                {
                    isHMC = false;
                }
            }
            if (isHMC)
            {
                adjFirmWareMemory = (Long) ConfigurationProperties.getProperty("lrtm.hmc.firmware.default.memory");
            }
            else
            {
                adjFirmWareMemory = (Long) ConfigurationProperties.getProperty("lrtm.ivm.firmware.default.memory");
            }
            member.setAdjustedFirmWareMemory(adjFirmWareMemory);
            if (LOGGER.isLoggable(Level.FINEST))
            {
                LOGGER.log(Level.FINEST,
                           new StringBuilder().append(CLASS).append(".").append("startUp()").append("\n")
                                      .append(" Power adjusted firmware memory set to defaults because current value is null. ")
                                      .append(adjFirmWareMemory).toString());
            }
            // save the member after setting the value when it is transaction controlled
            if (member.isTransactionControlled())
            {
                // The member is saved here only when it is transaction controlled.
                member.save(Level.SEVERE, false);
            }
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "checkHostsSynchronizedPowerChecks()");
        }

        return;
    }

    /**
     * Migrates an older Member and its VirtualServers to member version 8.
     *
     * @param member The member object to verify.
     */
    static public void performMemberMigrationChecks( Member member )
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "performMemberMigrationChecks()");
        }
        // Members below version 8 have their power control and each virtual server's MSP value
        // read and written back through the setters, and the transaction-controlled servers are
        // saved.
        if (member.getVersionAsInt() < 8) // only need for old data
        {
            try
            {
                Boolean powerControl = member.getPowerControl();
                member.setPowerControl(powerControl);// set stringValue1 to backed stringValue1 since never
                                                     // sotred in a column
                Collection<VirtualServer> vsSet = member.getVirtualServers();
                // An empty server collection skips the loop; an exception anywhere in this block
                // is logged, and the version update below still runs.
                if (!vsSet.isEmpty())
                {
                    for ( VirtualServer vs : vsSet )
                    {
                        Boolean mover = vs.isMSP();
                        vs.setMSP(mover);
                        if (vs.isTransactionControlled())
                        {
                            vs.save();
                        }
                    }
                }
            }
            catch ( Exception e )
            {
                ErrorLog.logSevereMessage(new StringBuilder().append(" memberId:           ".trim())
                                                  .append(member.getId()).append("  ")
                                                  .append("Problem fixing the MemberImpl stringValue1 field.")
                                                  .toString(),
                                          null,
                                          LOGGER);
            }
        }

        // After this block, a member below version 8, such as one at version 5, is marked version
        // 8 and saved. A transaction-controlled member is also set to version 8 and saved.
        if (member.isTransactionControlled() || member.getVersionAsInt() < 8)
        {
            member.setVersion("8");
            member.save(Level.SEVERE, false);

        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "performMemberMigrationChecks()");
        }
        return;
    }

    /**
     * Resets the originating ids of the virtual servers of the given host to "0".
     *
     * @param hostId The host OID.
     * @throws LocalEnsembleException
     */
    static public void cleanPIVOTOrignatingIDs( long hostId ) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "cleanPIVOTOrignatingIDs()", new Object[] { "\n OID:                " + hostId });
        }
        try
        {
            // The member is reloaded by id, not passed in, so this method can be called with just
            // a host OID.
            Member member = Member.get(Long.valueOf(hostId));
            if (member != null)
            {
                Collection<VirtualServer> vsSet = member.getVirtualServers();
                if (!vsSet.isEmpty())
                {
                    // Each server is reset to "0" and saved on its own, so one failed save is
                    // logged without stopping the others.
                    for ( VirtualServer vs : vsSet )
                    {
                        try
                        {
                            vs.setOriginatingId("0");
                            vs.save();
                        }
                        catch ( Exception e )
                        {
                            ErrorLog.logSevereMessage(" hostOID:            ".trim()
                                                          + hostId + "  "
                                                          + " exception:          ".trim()
                                                          + e.toString(),
                                                      e,
                                                      LOGGER);
                        }
                    }
                }
                EnsembleDataLayerImpl.close(member);
            }
        }
        catch ( Exception e )
        {
            ErrorLog.logSevereMessage(" hostOID:            ".trim()
                                          + hostId
                                          + "  "
                                          + " exception:          ".trim()
                                          + e.toString(),
                                      e,
                                      LOGGER);
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "cleanPIVOTOrignatingIDs()");
        }
    }

    
    /**
     * Returns the current timer body, which startUp replaces when it creates the housekeeping
     * task.
     */
    public static ITimerToRun get_ITimerToRun() {
    	return sspTimer;
    }
    

    /**
     * Takes effect at the next sleep, including the sleeps of callers already waiting in
     * obtainProcessResult.
     */
    static public void set_WAIT_TIME(long wait_time) {
    	WAIT_TIME = wait_time;
    }
    
    /**
     * Affects only later calls to obtainProcessResult, since each call copies the limit once at
     * its start.
     */
    static public void set_MAX_TRIES(int tries){
    	MAX_TRIES = tries;
    }
}
