/*
 * Combines the change finders of a set of place-map sub builders into one finder that runs each in
 * turn and gathers their changes into a single list. The nested factory joins the solver
 * environment's sub builders with its trailing sub builders, takes each non-null change finder,
 * and then calls finished on every sub builder. compute fills the shared change list, which the
 * count, anythingToDo, getAllChanges, traceChanges and toString then read, so those report nothing
 * until compute has run.
 */
package com.ibm.apc.change.simple.execer;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A class to find all changes.
 */
public class APCFindAllSimpleChanges implements APCSimpleChangeFinder {
    /**
     * The factory for the top level change finder. It collects the change finders of all sub builders.
     *
     */
    public static class APCFindAllSimpleChangesFactory implements VSPThingFactory<APCFindAllSimpleChanges> {
        
        /**
         * Source of both sub-builder lists, read again on every create call.
         */
        private final APCSolvePlacementProblemEnvironment solverEnv;
        
        /**
         * Constructor.
         * 
         * @param solverEnv instance of APC Solve Placement Problem Environment
         */
        public APCFindAllSimpleChangesFactory(APCSolvePlacementProblemEnvironment solverEnv) {
            this.solverEnv = solverEnv;
        }
        
        @Override
        public APCFindAllSimpleChanges create() {
            // This joined collection is walked twice below, once to take the finders and once to
            // finish the builders.
            final Collection<APCPlaceMapSubBuilder> sbs =
                VSPGenericsHelpers.<APCPlaceMapSubBuilder>newCollectionJoiner(solverEnv.getAPCSubBuilders(), 
                                                                              solverEnv.getTrailingAPCSubBuilders());
            try {
                final Collection<APCSimpleChangeFinder> changeFinders = 
                    VSPGenericsHelpers.<APCSimpleChangeFinder>newArrayList(sbs.size());
                for (final APCPlaceMapSubBuilder sb:sbs) {
                    final APCSimpleChangeFinder cf = sb.getChangeFinder();
                    // Sub builders that supply no finder are left out, so the list can be shorter
                    // than sbs.
                    if (null != cf) {
                        changeFinders.add(cf);
                    }
                }
                // The finished calls in the finally block run after this result is built but
                // before it reaches the caller.
                return APCFindAllSimpleChanges.create(changeFinders);
            }    finally {
                // Runs whether or not getting a finder throws, so the sub builders are finished in
                // either case.
                for (final APCPlaceMapSubBuilder sb:sbs) {
                    sb.finished();
                }				
            }
        }
    }
    
    private static final String fullClassName = 
        APCFindAllSimpleChanges.class.getName();
    /**
     * Keeps the text after the last dot, i.e. the simple class name; with no dot, lastIndexOf
     * gives -1 and the whole name is kept.
     */
    private static final String shortClassName =
        fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    private static final Logger logger =
        Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

    private final Collection<APCSimpleChangeFinder> changeFinders;
    private boolean initialised = false;
    private final Collection<APCSimpleChangeFinder> simpleFindersPrimed 
        = VSPGenericsHelpers.<APCSimpleChangeFinder>newArrayList();
    /**
     * Holds the changes of every finder whose compute returned true, in the order the finders ran;
     * nothing clears it, so a second compute call appends to what the first found.
     */
    private final Collection<APCSimpleChange> changesColl 
        = VSPGenericsHelpers.<APCSimpleChange>newArrayList();
    
    private static APCFindAllSimpleChanges create(final Collection<APCSimpleChangeFinder> changeFinders) {
        return new APCFindAllSimpleChanges(changeFinders);
    }
    
    private APCFindAllSimpleChanges(final Collection<APCSimpleChangeFinder> changeFinders) {
        this.changeFinders = changeFinders;
    }
    
    @Override
    public boolean compute(final InAndOutPlaceMaps iaopms) {
        final String mtdName = 
            "compute";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }
        boolean foundAnyOverall = false;
        // E.g. finders A, null, B: A returns true with 3 changes, the null is skipped, and B
        // returns false; changesColl then holds A's 3 changes and the result is true.
        for (final APCSimpleChangeFinder simpleFinder:changeFinders) {
            if (null == simpleFinder) {
                continue;
            }
            final boolean foundAny =
                simpleFinder.compute(iaopms);
            // A finder that returns false contributes nothing here, even if it holds changes.
            if (foundAny) {
                simpleFindersPrimed.add(simpleFinder);
                changesColl.addAll(simpleFinder.getAllChanges());
                foundAnyOverall = true;
            }
        }
        initialised = true;
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName, toString());
        }						
        return foundAnyOverall;
    }
    
    @Override
    public boolean anythingToDo() {
        // False until a compute call has added at least one change.
        if (howManyChangesTotal() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public Collection<APCSimpleChange> getAllChanges() {
        // A read-only view, not a copy, so it also shows changes that a later compute adds.
        return Collections.<APCSimpleChange>unmodifiableCollection(changesColl);
    }
    
    @Override
    public String getName() {
        return shortClassName;
    }
    
    @Override
    public int howManyChangesTotal() {
        return changesColl.size();
    }
    
    @Override
    public void traceChanges() {
        final String mtdName = 
            "traceChanges";
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName, getAllChanges().toString());
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("{").append(shortClassName).append(" changes=").append(changesColl.toString()).append("}").toString();
    }
}
