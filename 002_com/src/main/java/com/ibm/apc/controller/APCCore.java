package com.ibm.apc.controller;

import com.ibm.apc.change.simple.execer.APCFindAllSimpleChanges;
import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.controller.specifics.APCCoreSpecifics;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.licence.mapper.APCLMManager;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.solver.APCSolvePlacementProblem;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironmentAbstract;
import com.ibm.apc.solver.loadspread.APCLoadSpreadSolverImpl;
import com.ibm.apc.solver.oneshot.APCOneShotSolverImpl;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.time.VSPTimeBridge;
import com.ibm.vespa.util.token.VSPToken;
import com.ibm.vespa.util.token.impl.VSPTokenSimpleImpl;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs placement control cycles. init and finalise bracket a run, guarded by the initted flag
 * under this object's monitor, while runOneCycle itself is not synchronized.
 */
public class APCCore {
    //**********************************************************************
    // The usual statics
    //**********************************************************************
    /** Useful for logging, this is our full class name. */
    private static final String fullClassName = APCCore.class.getName();
    /** Logger for outputting errors to the log */
    private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

    /**
     * Callbacks for everything that differs per distribution model. See the javadoc for {@link APCCoreSpecifics}.
     */
    private final APCCoreSpecifics specifics;

    /**
     * Every callback on specifics is wrapped so that its exception goes to FFDC and does not stop
     * the surrounding step.
     */
    public APCCore(APCCoreSpecifics specifics) {
        this.specifics = specifics;
    }

    /** This is the configuration object */
    APCConfiguration   apcConfig        = null;
    /** This is the updater of the XD mapping data */
    APCXDMapManager    xdMapManager     = null;
    /** This is the updater of the VV mapping data */
    APCVVMapManager    vvMapManager     = null;
    /** This is the source of units of licence */
    APCLMManager       lmManager        = null;
    /** This is the Vespa time bridge. */
    VSPTimeBridge      timeBridge       = null;

    /** This instance has been initialised. Protected by synchronisation on <code>this</code>. */
    private boolean    initted          = false;

    /** Tells if the init or creation methods can still be used for this instance. */
    protected synchronized boolean canDoInit() {
        return !initted;
    }

    /** Tells if the finalise method should do something with this instance. */
    protected synchronized boolean canDoFinalise() {
        return initted;
    }

    /**
     * Initialises this instance once: calls back to the {@link APCCoreSpecifics} and fetches the configuration,
     * managers and time bridge from the environment.
     */
    public synchronized void init() {
        // A repeated init is a no-op until finalise runs, so the environment is not fetched twice.
        // canDoInit locks the same monitor again, which is fine because Java locks are reentrant.
        if (!canDoInit()) {
            return;
        }

        final String mtdName = "init";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        // Ask the specifics to be done first with whatever they need to set up.
        try {
            // The specifics are set up before the environment objects are fetched. If this fails,
            // init still continues and still marks the instance initialised.
            specifics.topOfRun();
        } catch (Exception error) {
            FFDCShim.processException(error, fullClassName, "105");
        }

        // So we can vend these elsewhere
        apcConfig = APCEnvironmentHolder.getEnvironment().getAPCConfiguration();
        xdMapManager = APCEnvironmentHolder.getEnvironment().getAPCXDMapManager();
        vvMapManager = APCEnvironmentHolder.getEnvironment().getAPCVVMapManager();
        lmManager    = APCEnvironmentHolder.getEnvironment().getAPCLMManager();
        timeBridge = APCEnvironmentHolder.getEnvironment().accessTimeBridge();

        // This is set only after every fetch above has returned. If one of them throws, initted
        // stays false and a later init tries again.
        initted = true;

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }

    /**
     * Cleans up this instance: calls back to the {@link APCCoreSpecifics} and unhooks the managers and configuration.
     */
    public synchronized void finalise() {
        // finalise before init, or a second finalise, does nothing.
        if (!canDoFinalise()) {
            return;
        }

        final String mtdName = "finalise";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        // Ask the specifics to be done first with whatever they need to tear down.
        try {
            specifics.bottomOfRun();
        } catch (Exception error) {
            FFDCShim.processException(error, fullClassName, "115");
        }

        // Unhooking runs in the order VV, XD and licence managers, then the configuration last.
        // Any field the environment left null is skipped.
        if (vvMapManager != null) {
            vvMapManager.unhook();
        }
        if (xdMapManager != null) {
            xdMapManager.unhook();
        }
        if (lmManager != null) {
            lmManager.unhook();
        }
        if (apcConfig != null) {
            apcConfig.unhook();
        }

        // This runs whenever the instance was initialised, whatever the manager fields hold.
        APCEnvironmentHolder.getEnvironment().ungetVVSensor();
        
        // The fields are not cleared, so until the next init they still refer to the unhooked
        // objects.
        initted = false;

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }

    /**
     * Called just before changes are enacted.
     */
    synchronized void aboutToChange() {
    }

    /**
     * Called once changes have been enacted.
     */
    synchronized void doneChange() {
    }

    /** Return value of {@link APCCore#runOneCycle(APCCoreOneCycleMakeSolver)}. */
    protected static class APCRunnableOneCycleReturn {
        private static final String _fullClassName  = APCCore.class.getName();
        /**
         * This takes the outer class name, so for com.ibm.apc.controller.APCCore it yields
         * "APCCore", and toString prints that instead of the nested class name.
         */
        private static final String _shortClassName = _fullClassName.substring(_fullClassName.lastIndexOf('.') + 1);

        boolean didAttemptChanges = false;
        boolean didChangesFail    = false;

        public APCRunnableOneCycleReturn() {
        }

        /** Did we attempt to do actual changes? Could be wrong in case of caught exceptions. */
        public boolean didAttemptToMakeActualChanges() {
            return didAttemptChanges;
        }

        /** Set the did attempt to make actual changes field. */
        public void setDidAttemptToMakeActualChanges(boolean didAttemptChangesNew) {
            didAttemptChanges = didAttemptChangesNew;
        }

        /** Did some actual changes fail? */
        public boolean didSomeChangesFail() {
            return didChangesFail;
        }

        /** Set the did some changes fail field. */
        public void setDidSomeChangesFail(boolean didChangesFailNew) {
            didChangesFail = didChangesFailNew;
        }

        @Override
        public String toString() {
            return new StringBuilder()
            .append("{")
            .append(_shortClassName)
            .append(" didAttemptChanges=")
            .append(didAttemptToMakeActualChanges())
            .append(", didSomeChangesFail=")
            .append(didSomeChangesFail())
            .append("}")
            .toString();
        }
    }
    
    /**
     * Chooses which solver a cycle uses; runOneCycle calls it once per cycle with fresh inputs.
     */
    public interface APCCoreOneCycleMakeSolver {
        public APCSolvePlacementProblem makeSolver(
                APCSolvePlacementProblemEnvironment solverEnv,
                APCConfiguration apcConfig,
                SuperMapConfig superMapConfig,
                PlaceConfig placeConfig,
                Date startTime,
                VSPToken rootToken);
    }
    
    public static class APCCoreOneCycleMakeSolverNormal implements APCCoreOneCycleMakeSolver {
        public APCSolvePlacementProblem makeSolver(
                APCSolvePlacementProblemEnvironment solverEnv,
                APCConfiguration apcConfig,
                SuperMapConfig superMapConfig,
                PlaceConfig placeConfig,
                Date startTime,
                VSPToken rootToken) {
            return new APCOneShotSolverImpl.APCOneShotSolverImplFactory(solverEnv, apcConfig, superMapConfig, placeConfig, startTime).create(rootToken);
        }
    };

    public static class APCCoreOneCycleMakeSolverLoadSpread implements APCCoreOneCycleMakeSolver {
        public APCSolvePlacementProblem makeSolver(
                APCSolvePlacementProblemEnvironment solverEnv,
                APCConfiguration apcConfig,
                SuperMapConfig superMapConfig,
                PlaceConfig placeConfig,
                Date startTime,
                VSPToken rootToken) {
            return new APCLoadSpreadSolverImpl.APCLoadSpreadSolverImplFactory(solverEnv, apcConfig, superMapConfig, placeConfig, startTime).create(rootToken);
        }
    };

    /** Runs one control cycle: solves the placement problem, finds the resulting changes and enacts them. */
    public APCRunnableOneCycleReturn runOneCycle(APCCoreOneCycleMakeSolver makeSolver) {
        final String mtdName = "runOneCycle";
        // The return payload
        boolean didAttemptChanges = false;
        boolean didChangesFail    = false;
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "MAPE B iteration starting.");
        }

        // Every Exception is caught below and reported, so the method always returns a result.
        // Only Errors propagate.
        try {

            try {
                // A failing topOfLoop does not abort the cycle.
                specifics.topOfLoop();
            } catch (Exception error) {
                FFDCShim.processException(error, fullClassName, "179");
            }

            // **********************************************************************
            // M, A & P - Obtain the current mapping, run brain code to alter it, and return the new mapping
            // **********************************************************************

            // *** Marshal inputs ***
            
            // Solver environment that delegates to the global environment.
            APCSolvePlacementProblemEnvironment solverEnv = new APCSolverEnvironmentCheatImpl();
            
            // runOneCycle reads apcConfig and timeBridge without null checks, so it must follow
            // init. Otherwise the exception ends the cycle through the outer handler, and the
            // result shows no changes attempted.
            APCConfiguration inApcConfig                         = apcConfig;
            // The solver always receives null for the super map config and the place config from
            // here.
            SuperMapConfig inSuperMapConfig                      = null;
            PlaceConfig inPlaceConfig                            = null;
            // One date is read per cycle, and the solver is handed that date.
            Date inRunDate                                       = timeBridge.getDate();

            // A new token is built for every cycle.
            InAndOutPlaceMaps inAndOutMaps = makeSolver.makeSolver(solverEnv, inApcConfig, inSuperMapConfig,
                    inPlaceConfig, inRunDate, new VSPTokenSimpleImpl(null))
                    .fire();

            // This starts as null so that the finally block skips unhooking if fetching the
            // visitors throws.
            Collection<APCModifier<InAndOutPlaceMaps>> modifiers = null;
            try {
                modifiers = APCEnvironmentHolder.getEnvironment().getXDOutboundMapVisitors(xdMapManager);
                // Every visitor is refreshed before any visitor visits. Null entries are skipped
                // in all three loops.
                for (APCModifier<InAndOutPlaceMaps> visitor : modifiers) {
                    if (visitor != null) {
                        visitor.refresh();
                    }
                }

                // Visit with all the modifiers.
                for (APCModifier<InAndOutPlaceMaps> visitor : modifiers) {
                    if (visitor != null) {
                        // Only RuntimeException is caught per visitor, so one failing visitor does
                        // not stop the rest.
                        try {
                            visitor.visit(inAndOutMaps);
                        } catch (RuntimeException error) {
                            FFDCShim.processException(error, fullClassName, "125");
                        }
                    }
                }

            } finally {
                // Unhooking runs even when a refresh or visit escapes, so every visitor fetched is
                // released.
                if (modifiers != null) {
                    for (APCModifier<InAndOutPlaceMaps> visitor : modifiers) {
                        if (visitor != null) {
                            visitor.unhook();
                        }
                    }
                }
            }
            
            // This is built only when FINER is on. LDsat sums each instance's driving demand for
            // the application in the out map. For example, two instances demanding 3 and 5 give
            // LDsat 8, which is then passed to the utility function.
            if (logger.isLoggable(Level.FINER)) {
                for (Appl appl : inAndOutMaps.getOutMap().getApplList()) {
                    UtilityFunction ut = appl.getUtilityFunction();
                    float LDsat = 0;
                    for (PrimInstName<PrimAppl> applInstName : inAndOutMaps.getOutMap().getApplInsts(appl.getName())) {
                        LDsat += inAndOutMaps.getOutMap().getApplInst(applInstName).getDemands().getDemand(inAndOutMaps.getOutMap().getExtantDemands().getDrivingLDdemand());
                    }
                    float outUt = ut.getUtility(LDsat);
                    logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder().append("Application utility data: appl=").append(appl.getName().toString()).append(", LDsat=").append(LDsat).append(", utility=").append(outUt).toString());
                }
            }
            
            // Some watch dog/test method for inward and outward maps.
            try {
                // Runs after the modifiers, so the specifics see the maps as the visitors left
                // them.
                specifics.justAfterBrain(inAndOutMaps);
            } catch (Exception error) {
                FFDCShim.processException(error, fullClassName, "257");
            }

            // Now, we want to find out what to do, if anything.
            APCExecutor executor = APCEnvironmentHolder.getEnvironment().createAPCExecutor();
            // We need to flush the executor tracker
            executor.flushTracker();
            // Changes are derived from the difference between the in and out maps.
            APCFindAllSimpleChanges findAllSimpleChanges = new APCFindAllSimpleChanges.APCFindAllSimpleChangesFactory(solverEnv).create();
            findAllSimpleChanges.compute(inAndOutMaps);
            // Prime the executor with the changes found.
            executor.prime(findAllSimpleChanges.getAllChanges());
            // Ask the executor if there's anything to do
            
            if (executor.anythingToDo()) {
                // Tell the specifics there are changes, doesn't matter what
                try {
                    // The specifics are told, and the changes logged, before neverChangeAnything
                    // is checked. So inhibited changes still show up in both.
                    specifics.changesAreNecessary(inAndOutMaps, executor);
                } catch (Exception error) {
                    FFDCShim.processException(error, fullClassName, "272");
                }

                // Log the changes
                executor.logChanges();

// **********************************************************************
// Execute
// **********************************************************************

                aboutToChange();
                // Make sure that doneChange gets called.
                try {
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName, "Some changes are required.");
                    }
                    // This is read on every cycle, not cached at init.
                    boolean neverEverChangeAnything = apcConfig.getNeverChangeAnything();
                    if (!neverEverChangeAnything) {
                        APCExecutorReturn retVal = executor.enactChanges();
                        if (retVal.anyChangesAttempted()) {
                            if (logger.isLoggable(Level.FINER)) {
                                logger.logp(Level.FINER, fullClassName, mtdName, "Some changes were attempted.");
                            }
                            didAttemptChanges = true;
                            // A failure is recorded only inside an attempt, so didChangesFail true
                            // implies didAttemptChanges true.
                            if (retVal.any(APCSimpleChangeRet.FAILED)) {
                                if (logger.isLoggable(Level.FINER)) {
                                    logger.logp(Level.FINER, fullClassName, mtdName, "Some changes failed.");
                                }
                                didChangesFail = true;
                            }
                        }
                    } else {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.logp(Level.FINER, fullClassName, mtdName, "All changes are inhibited, neverChangeAnything is true.");
                        }
                    }
                } finally {
                    // doneChange runs even if enactChanges throws. aboutToChange sits outside this
                    // try, so if it throws, doneChange is not called.
                    doneChange();
                }

            } else {
                // There were definitely no changes to be made.
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName, "No changes.");
                }

                // Tell the specifics there were no changes
                try {
                    specifics.noChangesAreNecessary(inAndOutMaps, executor);
                } catch (Exception error) {
                    FFDCShim.processException(error, fullClassName, "321");
                }
            }
        } catch (Exception error1) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName, new StringBuilder().append("Caught exception in MAPE B iteration: ").append(VSPPrintUtils.getStackTraceStr(error1)).toString());
            }
            // The stack trace is logged above only at FINER, but FFDC reports every caught
            // exception.
            FFDCShim.processException(error1, new StringBuilder().append(fullClassName).append(".").append(mtdName).toString(), "110");
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, "MAPE B iteration completed.");
        }
        // The result is built even after a caught exception, from the flags reached so far.
        APCRunnableOneCycleReturn retVal = new APCRunnableOneCycleReturn();
        retVal.setDidAttemptToMakeActualChanges(didAttemptChanges);
        retVal.setDidSomeChangesFail(didChangesFail);
        return retVal;
    }
    
    /**
     * Each call looks up the global environment afresh instead of keeping a snapshot.
     */
    private static class APCSolverEnvironmentCheatImpl extends APCSolvePlacementProblemEnvironmentAbstract implements APCSolvePlacementProblemEnvironment {
        public APCSolverEnvironmentCheatImpl() {
        }

        @Override
        public Collection<APCConstraintProvider> getAPCConstraintProviders() {
            return APCEnvironmentHolder.getEnvironment().getAPCConstraintProviders();
        }

        @Override
        public Collection<APCPlaceMapSubBuilder> getAPCSubBuilders() {
            return APCEnvironmentHolder.getEnvironment().getSubBuilders();
        }
    }
}
