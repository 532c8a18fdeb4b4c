package com.ibm.apc.brain.mapping.changes.pretexts;

import static com.ibm.vespa.util.VSPGenericsHelpers.newArrayList;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashMap;
import static com.ibm.vespa.util.VSPGenericsHelpers.newHashSet;
import static com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap;

import com.ibm.apc.brain.mapping.changes.change.impl.ApplInstDemandChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StartApplInstChangeImpl;
import com.ibm.apc.brain.mapping.changes.change.impl.StopApplInstChangeImpl;
import com.ibm.apc.placemap.changes.change.ApplInstDemandChange;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.Change.ChangeType;
import com.ibm.apc.placemap.changes.change.DemandChange;
import com.ibm.apc.placemap.changes.change.PrimInstChange;
import com.ibm.apc.placemap.changes.change.StartApplInstChange;
import com.ibm.apc.placemap.changes.change.StopApplInstChange;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides utility routines for pruning and normalising sets of {@link Pretexts}.
 * This is done by identifying collections of {@link Change changes} present in the set 
 * of presented pretexts that can be replaced with fewer changes.
 * <p>
 * For example, stopping and starting the <i>same</i> application instance during a set of
 * pretexts is unnecessary, as well as starting/stopping the <i>same</i> application
 * instance during a set of pretexts.
 * <p>
 * Think of it as a Noise Gate for sets of changes (pun intended).
 */
public class NormalisePretexts
{
    private static final String fullClassName  = NormalisePretexts.class.getName();
    private static final Logger logger         = Logger.getLogger(fullClassName, null);

    /**
     * Only static methods are used, so no instance is ever created.
     */
    private NormalisePretexts()
    {
        // Not used to create an instance of this class.
    }
    
    /**
     * This takes a Pretexts, and ensures it is formatted correctly/nicely.
     * <p>
     * The following actions are taken when setting up a Pretexts:
     * <ul>
     * <li>Removes start/stop changes (and the changes between them) that have no overall
     *     effect on an instance.
     * <li>Change any start (or stop) application instance changes that have demand
     *     changes trailing (or preceding) them into a new start (or stop) application
     *     instance change that carries those demands.
     * <li>Collapses repeated demand changes to the same demand of the same application
     *     instance into a single change.
     * <li>Removes single demand changes that have no effect (ie, they go from 4 to 4 for
     *     example).
     * <li>Ensure there are no "successive" pretexts that relate to the same thing.
     *     They are merged into one.
     * </ul>
     *
     * @param pretexts
     *        <code>Pretexts</code> to start from when forming all of the pretexts.
     * @param idCreator
     *        {@link IDCreator} for this optimization run.
     * @return The original Pretexts object, but now configured appropriately.
     */
    public static Pretexts normalisePretexts(Pretexts pretexts, IDCreator idCreator)
    {
        // A Pretexts with no changes is returned untouched.
        if (pretexts.containsAnyChanges())
        {
            // Order matters. Start/stop pruning and folding run first, so demand changes that were
            // removed or folded are not collapsed again. Single no-effect changes are dropped
            // after collapsing. Merging runs last, on the pretexts that remain.
            removePointlessChanges(pretexts, idCreator);
            removePointlessChangesDemandChangeRelated(pretexts, idCreator);
            removeNoEffectSingleDemandChanges(pretexts);
            mergeSuccessiveSamePretexts(pretexts, idCreator);
        }
        return pretexts;
    }
    
    /**
     * This takes a Pretexts, and ensures it is formatted correctly/nicely, without
     * creating any new changes.
     * <p>
     * This only:
     * <ul>
     * <li>Removes start/stop changes (and the changes between them) that have no overall
     *     effect on an instance, if there are any real placement changes.  Demand changes
     *     are not folded into start/stop changes.
     * <li>Removes single demand changes that have no effect (ie, they go from 4 to 4 for
     *     example).
     * </ul>
     *
     * @param pretexts
     *        <code>Pretexts</code> to start from when forming all of the pretexts.
     * @return The original Pretexts object, but now configured appropriately.
     */
    public static Pretexts normalisePretextsNoChangeAdding(Pretexts pretexts)
    {
        if (pretexts.containsAnyChanges())
        {
            // Passing a null IDCreator makes removePointlessChanges skip the demand folding. It
            // also makes it return early when there are no real placement changes, so no change is
            // created.
            removePointlessChanges(pretexts, null);
            removeNoEffectSingleDemandChanges(pretexts);
        }
        return pretexts;
    }
    
    /**
     * A minor helper class used in building up the data structure used for removing
     * computationally useless changes.
     */
    private static class ChangePrunerHelper
    {
        private static final String _fullClassName = ChangePrunerHelper.class.getName();
        private static final String _shortClassName 
                                   = _fullClassName.substring(_fullClassName.lastIndexOf('.') + 1);

        /**
         * Every change for one instance, in the order getOrderedChanges returned them.
         */
        private List<PrimInstChange<?, ?, ?>> changes = newArrayList();
        /**
         * initialState is STOP when the first change is a start, otherwise START. finalState is
         * STOP only when the last change is a stop.
         */
        public  Change.ChangeType initialState;
        public  Change.ChangeType finalState;
        
        @Override
        public String toString()
        {
            StringBuffer sb = new StringBuffer("{");
            sb.append(_shortClassName).append(" ");
            sb.append("initialState=").append(initialState).append(", ");
            sb.append("finalState=").append(finalState).append(", ");
            sb.append("changes=").append(changes);
            sb.append("}");
            return sb.toString();
        }
    }
    
    /**
     * A minor helper class used in situations where there is a start or stop change
     * and a series of demand changes (after the start, or before the stop) that are
     * applied to that instance.  This is used in those cases to take those demand
     * changes and stuff them into the application instance change itself
     * (instead of having to do several changes).
     * <p>
     * Steps
     * 1 - Capturing those set of changes (the demandChanges field).
     * 2 - Build a new instance change and attach the demands to the correct location.
     * 3 - Replace the old start/stop change with the new one.
     */
    private static class DemandCompressHelper
    {
        private static final String _fullClassName = DemandCompressHelper.class.getName();
        private static final String _shortClassName 
                                   = _fullClassName.substring(_fullClassName.lastIndexOf('.') + 1);

        /**
         * Stays null until the first stop, or the last start, has been found.
         */
        PrimInstChange<?, ?, ?>       startOrStopChange;
        /**
         * Stays null until a demand change is collected. It holds changes in forward order once
         * the fold phase reads it.
         */
        List<PrimInstChange<?, ?, ?>> demandChanges;
        
        @Override
        public String toString()
        {
            return new StringBuilder("{").
                       append(_shortClassName).
                       append(" startOrStop=").append(startOrStopChange).
                       append(",demChgs=").append(demandChanges).
                       append("}").
                       toString();
        }
    }
    
    /**
     * This looks for start/stop changes (and the changes between them) on the same
     * instance that have no overall effect, and removes them.
     * <ul>
     * <li>Stopped at the beginning and the end: all changes for the instance are removed.
     * <li>Started at the beginning and the end: every stop, the start that follows it,
     *     and anything in between are removed.
     * <li>Started at the beginning, stopped at the end: everything after the first stop
     *     is removed.
     * <li>Stopped at the beginning, started at the end: everything before the last start
     *     is removed.
     * </ul>
     * When an {@link IDCreator} is given, the demand changes after the last start (or
     * before the first stop) of an application instance are folded into a new start (or
     * stop) change that replaces the original, and the folded demand changes are removed.
     * <p>
     * Without an {@link IDCreator} nothing is done if there are no real placement changes.
     * 
     * @param pretexts
     *        {@link Pretexts} to manipulate.
     * @param idCreator
     *        {@link IDCreator} to use if we do have to make a new start/stop instance.
     */
    private static void removePointlessChanges( Pretexts  pretexts,
                                                IDCreator idCreator )
    {
        final String mtdName = "removePointlessChanges";

        // Without an IDCreator the method returns here unless there is a real placement change.
        if ((idCreator == null) && (!pretexts.containsAnyRealPlacementChanges())) 
        {
            return;
        }
        
        // Build up a data structure that will map from an instance name to a set of changes
        //  The list can then be quickly walked to see if any part of the set can be removed.
        Map<PrimInstName<? extends PrimType>, ChangePrunerHelper> helperMap = newHashMap();
        for (Change<?, ?, ?, ?> _change : pretexts.getOrderedChanges()) 
        {
            if (_change instanceof PrimInstChange) 
            {
                PrimInstChange<?, ?, ?> change = (PrimInstChange<?, ?, ?>) _change;
                PrimInstName<? extends PrimType> name = change.getInstanceName();
                ChangePrunerHelper m = helperMap.get(name);
                
                // The first change seen for an instance fixes its assumed starting state. The list
                // comes from getOrderedChanges, so this relies on that order.
                if (m == null)
                {
                    m = new ChangePrunerHelper();
                    helperMap.put(name, m);

                    // The state before the first change: stopped if the first change is a
                    //  start, otherwise started.
                    if (ChangeType.START == change.getChangeType())
                        m.initialState = ChangeType.STOP;
                    else
                        m.initialState = ChangeType.START;
                }
                
                m.changes.add(change);

                // Anything other than a stop, including a demand change, leaves the instance
                // counted as running. For [DEMAND, STOP, START] this gives initialState START and
                // finalState START.
                if (ChangeType.STOP == change.getChangeType())
                    m.finalState = ChangeType.STOP;
                else
                    m.finalState = ChangeType.START;
            }
        }
        
        if (helperMap.isEmpty())
        {
            return;
        }

        // If this is non-null, it collects per instance the start/stop change and the
        //  demand changes that can be folded into it.
        Map<PrimInstName<? extends PrimType>,DemandCompressHelper> demandChangesStartRoll;
        // A null map turns off the whole fold phase below.
        if (idCreator != null)
        {
            demandChangesStartRoll = newLinkedHashMap();
        }
        else
        {
            demandChangesStartRoll = null;
        }

        // Now go through the data structure here and remove the useless changes.
        for (Map.Entry<PrimInstName<? extends PrimType>, ChangePrunerHelper> e : helperMap.entrySet())
        {
            ChangePrunerHelper cph = e.getValue();
            PrimInstName<? extends PrimType> instName = e.getKey();
            // The instance ends up stopped as it began. For example, [START, DEMAND, STOP] is
            // removed entirely.
            if ((cph.initialState == ChangeType.STOP) && (cph.finalState == ChangeType.STOP))
            {
                // still stopped, so a pointless set of changes.
                removeLotsOfChanges( pretexts,
                                     instName,
                                     cph.changes,
                                     "removePointlessChanges",
                                     "stopped at the beginning and the end.  " + 
                                       "Removing all changes referring to this instance." );

            }
            else if ((cph.initialState == ChangeType.START) && (cph.finalState == ChangeType.START))
            {
                // In this case, there is a set in the middle where this guy is actually 
                //  stopped and then started.  So, we need to find each stop after a start,
                //  and remove it, the following start and any changes in between.
                List<PrimInstChange<?, ?, ?>> changesToRemove = null;
                // The walk tracks whether the instance is running, starting from START because the
                // first change was not a start. A stop while running, the start that brings it
                // back, and anything seen while stopped are all marked. For [DEMAND a, STOP b,
                // DEMAND c, START d, DEMAND e] it removes b, c and d and keeps a and e.
                Change.ChangeType currState = Change.ChangeType.START;
                for (PrimInstChange<?, ?, ?> change : cph.changes) 
                {
                    boolean addIt = false;
                    if ((ChangeType.STOP == change.getChangeType()) && 
                        (ChangeType.START == currState))
                    {
                        currState = change.getChangeType();
                        addIt = true;
                    }
                    else if ((ChangeType.START == change.getChangeType()) &&
                             (ChangeType.STOP == currState))
                    {
                        // The start that brings it back goes too.
                        currState = change.getChangeType();
                        addIt = true;
                    }
                    else if (ChangeType.STOP == currState)
                    {
                        // Anything while stopped is removed.
                        addIt = true;
                    }

                    if (addIt)
                    {
                        if (changesToRemove == null) changesToRemove = newArrayList();
                        changesToRemove.add(change);
                    }
                }

                // changesToRemove stays null when nothing was marked, and removeLotsOfChanges
                // treats null as nothing to do.
                removeLotsOfChanges( pretexts,
                                     instName,
                                     changesToRemove,
                                     "removePointlessChanges",
                                     "stops/starts between surrounding starts, " + 
                                       "removing excess changes.");
            }
            else if ((cph.initialState == ChangeType.START) && 
                     (cph.finalState == ChangeType.STOP))
            {
                // See if there are changes after the stop.
                List<PrimInstChange<?, ?, ?>> changesToRemove = null;

                // This holds the set of changes to fold into the stop change.
                DemandCompressHelper demandChangesToRollUp;
                // An entry is registered even when no demand change follows. It then produces no
                // new change in the fold phase.
                if (demandChangesStartRoll != null)
                {
                    demandChangesToRollUp = new DemandCompressHelper();
                    demandChangesStartRoll.put(instName, demandChangesToRollUp);
                }
                else
                {
                    demandChangesToRollUp = null;
                }

                // Walked forwards so the first stop is found first. Demand changes before it are
                // collected, and every change after it is removed. For [DEMAND a, STOP b, START c,
                // DEMAND d, STOP e] this folds a into b and removes c, d and e.
                boolean gotRelevantStateChange = false;
                for (PrimInstChange<?, ?, ?> change : cph.changes) 
                {
                    if ((gotRelevantStateChange == false) && 
                        (change.getChangeType() == cph.finalState))
                    {
                        // This is the first stop, we'll use it where needed.
                        gotRelevantStateChange = true;

                        if (demandChangesToRollUp != null)
                        {
                            if (change.getChangeType() == Change.ChangeType.STOP)
                            {
                                demandChangesToRollUp.startOrStopChange = change;
                            }
                        }
                    }
                    else if (gotRelevantStateChange)
                    {
                        // Every change after the first stop is removed.
                        if (changesToRemove == null) changesToRemove = newArrayList();
                        changesToRemove.add(change);
                    }
                    else if ((demandChangesToRollUp != null) && 
                             (Change.ChangeType.DEMAND_CHANGE == change.getChangeType()))
                    {
                        // Keep this change in case we can grow the stop into a demand
                        //  changing stop.
                        if (demandChangesToRollUp.demandChanges == null)
                        {
                            demandChangesToRollUp.demandChanges = newArrayList();
                        }
                        demandChangesToRollUp.demandChanges.add(change);
                    }
                }

                removeLotsOfChanges( pretexts,
                                     instName,
                                     changesToRemove,
                                     "removePointlessChanges",
                                     "initially started, finishes stopped, and has changes after "+
                                       "the first stop.  Removing excess changes." );
            }
            else if ((cph.initialState == ChangeType.STOP) && 
                     (cph.finalState == ChangeType.START))
            {
                List<PrimInstChange<?, ?, ?>> changesToRemove = null;
                DemandCompressHelper demandChangesToRollUp;
                if (demandChangesStartRoll != null)
                {
                    demandChangesToRollUp = new DemandCompressHelper();
                    demandChangesStartRoll.put(instName, demandChangesToRollUp);
                }
                else
                {
                    demandChangesToRollUp = null;
                }

                // Walked backwards from the end so the last start is found first. Demand changes
                // after it are collected on the way, and every change before it is removed. For
                // [STOP a, START b, DEMAND c, DEMAND d] this collects d then c, keeps b and
                // removes a.
                ListIterator<PrimInstChange<?, ?, ?>> changesIt = 
                        cph.changes.listIterator(cph.changes.size());
                boolean gotRelevantStateChange = false;
                while (changesIt.hasPrevious())
                {
                    PrimInstChange<?, ?, ?> change = changesIt.previous();
                    
                    if ((gotRelevantStateChange == false) && 
                        (change.getChangeType() == cph.finalState))
                    {
                        // This is the last start, we'll use it where needed.
                        gotRelevantStateChange = true;

                        if (demandChangesToRollUp != null)
                        {
                            if (change.getChangeType() == Change.ChangeType.START)
                            {
                                demandChangesToRollUp.startOrStopChange = change;
                            }
                        }
                    }
                    else if (gotRelevantStateChange)
                    {
                        // Every change before the last start is removed.
                        if (changesToRemove == null) changesToRemove = newArrayList();
                        changesToRemove.add(change);
                    }
                    else if ((gotRelevantStateChange == false) && (demandChangesToRollUp != null) &&
                             (Change.ChangeType.DEMAND_CHANGE == change.getChangeType()))
                    {
                        // Keep this change in case we can grow the final start into a demand
                        //  changing start.
                        if (demandChangesToRollUp.demandChanges == null)
                        {
                            demandChangesToRollUp.demandChanges = newArrayList();
                        }
                        demandChangesToRollUp.demandChanges.add(change);
                    }
                }
                
                // The removed changes and the collected demand changes never overlap. Removed
                // changes lie before the last start, and collected ones lie after it.
                removeLotsOfChanges( pretexts,
                                     instName,
                                     changesToRemove,
                                     "removePointlessChanges",
                                     "initially stopped, finishes started, and has changes "+
                                       "before the last start.  Removing excess changes." );
                
                // The demand changes were collected walking backwards; put them back into
                //  forward order.
                if (    (demandChangesToRollUp != null) &&
                        (demandChangesToRollUp.demandChanges != null) &&
                        (demandChangesToRollUp.demandChanges.isEmpty() == false))
                {
                    // Reversing turns [d, c] back into [c, d], which the forward fold of a start
                    // below relies on.
                    Collections.reverse(demandChangesToRollUp.demandChanges);
                }
            }
        }
        
        // If there are any starts/stops that need change migration....
        if (demandChangesStartRoll != null)
        {
            for (Map.Entry<PrimInstName<? extends PrimType>,DemandCompressHelper> e : 
                     demandChangesStartRoll.entrySet())
            {
                DemandCompressHelper dch = e.getValue();
                Demands demandsToInject = null;
                PrimInstChange<?, ?, ?> newChange = null;
                
                // There are 2 cases from which the start/stop is at:
                //   (a) the 'start' AND there are demand changes that happen AFTER the start.
                //   (b) the 'stop'  AND there are demand changes that happen BEFORE the stop.
                if (dch.startOrStopChange != null)
                {
                    // Only application instance starts and stops are folded. For any other kind of
                    // change newChange stays null and nothing is replaced.
                    if (dch.startOrStopChange instanceof StartApplInstChange)
                    {
                        // Case A.
                        StartApplInstChange start = (StartApplInstChange) dch.startOrStopChange;
                        demandsToInject = start.getDemandsAfter().deepCopy();
    
                        boolean gotOne = false;
                        if (dch.demandChanges != null)
                        {
                            // Forwards, so the latest after value wins.
                            for (PrimInstChange<?, ?, ?> demandChange : dch.demandChanges)
                            {
                                // Only ApplInstDemandChange values are injected. gotOne stays
                                // false unless at least one of them is present.
                                if (demandChange instanceof ApplInstDemandChange)
                                {
                                    ApplInstDemandChange d = (ApplInstDemandChange) demandChange;
                                    demandsToInject.setDemand(   d.getDemand(),
                                                                 d.getAfterDemandVal() );
                                    gotOne = true;
                                }
                            }
                        }
    
                        // With no injectable demand change the original start stays as it is.
                        if (gotOne)
                        {
                            StartApplInstChange newStartInst = 
                                   new StartApplInstChangeImpl
                                            ( idCreator,
                                              start.getOwningName(),
                                              start.getInstanceName(),
                                              start.getContainingCntrInstName(),
                                              demandsToInject );
                            newChange = newStartInst;
                        }
                    }
                    else if (dch.startOrStopChange instanceof StopApplInstChange)
                    {
                        // Case B.
                        StopApplInstChange stop = (StopApplInstChange) dch.startOrStopChange;
                        demandsToInject = stop.getDemandsBefore().deepCopy();
    
                        boolean gotOne = false;
                        if (dch.demandChanges != null)
                        {
                            // Backwards, so the earliest before value wins.
                            ListIterator<PrimInstChange<?, ?, ?>> changesIt =
                                    dch.demandChanges.listIterator(dch.demandChanges.size());
                            while (changesIt.hasPrevious())
                            {
                                PrimInstChange<?, ?, ?> demandChange = changesIt.previous();
                                if (demandChange instanceof ApplInstDemandChange)
                                {
                                    ApplInstDemandChange d = (ApplInstDemandChange) demandChange;
                                    demandsToInject.setDemand(   d.getDemand(),
                                                                 d.getBeforeDemandVal() );
                                    gotOne = true;
                                }
                            }
                        }
    
                        if (gotOne)
                        {
                            StopApplInstChange newStartInst = 
                                   new StopApplInstChangeImpl
                                            ( idCreator,
                                              stop.getOwningName(),
                                              stop.getInstanceName(),
                                              stop.getContainingCntrInstName(),
                                              demandsToInject );
                            newChange = newStartInst;
                        }
                    }
                                
                    // Now, if we got a change set (per the above), replace the old start/stop 
                    //  with the new start/stop.
                    if (newChange != null) 
                    {
                        Pretext.PretextID pretextID = dch.startOrStopChange.getPretextID();
                        Pretext pretext = pretexts.getPretextByID(pretextID);

                        if (logger.isLoggable(Level.FINER)) 
                        {
                            logger.logp( Level.FINER,
                                         fullClassName,
                                         mtdName,
                                         new StringBuilder().
                                                 append("  Replacing change: ").
                                                 append(dch.startOrStopChange).
                                                 append(VSPPrintUtils.NEWLINE).
                                                 append("              with: ").
                                                 append(newChange).
                                                 toString() );
                        }

                        // The folded demand changes are removed only after the replacement
                        // succeeds. If it fails, the original start or stop and its demand changes
                        // all stay as they were.
                        boolean didReplaceWork = 
                                pretext.replaceChange(dch.startOrStopChange, newChange);
                        if (didReplaceWork)
                        {
                            // now remove all of the demand changes...
                            for (PrimInstChange<?, ?, ?> demandChange : dch.demandChanges)
                            {
                                if (logger.isLoggable(Level.FINER)) 
                                {
                                    logger.logp( Level.FINER,
                                                 fullClassName,
                                                 mtdName,
                                                 new StringBuilder().
                                                         append("  Removing change:  ").
                                                         append(demandChange).
                                                         toString() );
                                }
                                pretexts.removeChange(demandChange);
                             }
                        }
                        else
                        {
                            if (logger.isLoggable(Level.FINER)) 
                            {
                                logger.logp(Level.FINER, fullClassName, mtdName,
                                            "Oooh, replace failed, giving up now." );
                            }
                        }
                    }
                }
            }
        }
 
        if (logger.isLoggable(Level.FINER))
        {
            logger.exiting(fullClassName, "removePointlessChanges");
        }
        return;
    }

    /**
     * This takes the pretexts given, and merges successive pretexts that have the same
     * pretext and related thing into the first of them.
     *
     * @param pretexts
     *        <code>Pretexts</code> to merge the pretexts in.
     * @param idCreator
     *        <code>IDCreator</code> for this optimization run.
     */
    private static void mergeSuccessiveSamePretexts(Pretexts pretexts, IDCreator idCreator)
    {
        final String mtdName = "mergeSuccessiveSamePretexts";

        // We need to do this to get a clone of the list.  If we don't, we will be modifying
        //  the set when we deal with the iterator.
        List<Pretext> copyList = newArrayList(pretexts.getOrderedPretexts());

        // This is the last pretext seen, so that we can combine ones that follow.
        Pretext lastPretext = null;
        
        // Walk through the pretexts in order.
        ListIterator<Pretext> copyIt =  copyList.listIterator();
        while (copyIt.hasNext()) 
        {
            Pretext thisPretext = copyIt.next();
            
            // If the old one doesn't exist (or the starting one), we have to set it up.
            if (lastPretext == null)
            {
                // Move to the next one.
                lastPretext = thisPretext;
                continue;
            }
            
            // Given the last pretext, is this one effectively the same thing
            //  (same pretext, same related thing)?
            if (thisPretext.comparePretextAndThing(lastPretext))
            {
                // Look up the live pretexts; either may already have been removed.
                Pretext thisRealPretext = pretexts.getPretextByID(thisPretext.getPretextID());
                Pretext lastRealPretext = pretexts.getPretextByID(lastPretext.getPretextID());
                
                // If either live pretext is missing, the chain is broken. The next pretext becomes
                // the new anchor.
                if ((thisRealPretext == null) || (lastRealPretext == null))
                {
                    // Start over with the next one.
                    lastPretext = null;
                    continue;
                }

                // Move all changes from this pretext into the previous one.
                List<Change<?, ?, ?, ?>> changesFromThisReal = thisRealPretext.getOrderedChanges();

                if (logger.isLoggable(Level.FINER))
                {
                    logger.logp( Level.FINER, 
                                 fullClassName, 
                                 mtdName,
                                 new StringBuilder().
                                     append("Merging ").
                                     append(changesFromThisReal.size()).
                                     append(" change(s) into the previous pretext ").
                                     append("(both relate to ").
                                     append(thisRealPretext.getPretext()).
                                     append("/").
                                     append(thisRealPretext.getRelatedThing()).
                                     append(").").
                                     toString() );
                }

                // Changes are appended after the earlier pretext's own changes, which keeps their
                // relative order.
                lastRealPretext.addAllChanges(changesFromThisReal);
                pretexts.removePretext(thisRealPretext);
            }
            else
            {
                // Move to the next one.
                lastPretext = thisPretext;
            }
        }
        return;
    }
    
    /**
     * This collapses repeated demand changes to the same demand of the same application
     * instance.
     * <p>
     * Where a demand of an instance is changed more than once, the first change is
     * replaced by a single change going from the first change's before value to the last
     * change's after value, and the remaining changes are removed.  If the overall value
     * doesn't change, all of them are removed.  Pretexts left empty are removed.
     *
     * @param pretexts 
     *        Where all of the changes are and the pretexts holding.
     * @param idCreator
     *        ID generator used to create the replacement changes.
     */
    private static void removePointlessChangesDemandChangeRelated(Pretexts pretexts,
                                                                  IDCreator idCreator)
    {
        final String mtdName = "removePointlessChangesDemandChangeRelated";

        // Map of the instance name, and then a map of what demands are touched with a list
        //  of demand changes.  We'll use this to identify sets of demand change changes
        //  to an appl so they can be collapsed
        Map<PrimInstName<PrimAppl>,Map<Demand,List<ApplInstDemandChange>>> applInstChanges = 
                newHashMap();

        // This maps an application instance name to the demands that are changed more
        //  than once, so their changes could be collapsed.
        Map<PrimInstName<PrimAppl>, Collection<Demand>> applInstsWithDemChangesAndPreceeding = 
                newHashMap();

        // Visit all of the changes and stuff them into this data structure so we can see which
        //  changes can be removed.
        for (Change<?, ?, ?, ?> _change : pretexts.getOrderedChanges())
        {
            if   (_change instanceof ApplInstDemandChange)
            {
                ApplInstDemandChange change = (ApplInstDemandChange) _change;
                PrimInstName<PrimAppl> name = change.getInstanceName();
                Demand                demand = change.getDemand();

                Map<Demand, List<ApplInstDemandChange>> dChanges = applInstChanges.get(name);
                if (dChanges == null) 
                {
                    dChanges = newHashMap();
                    applInstChanges.put(name, dChanges); 
                }
                
                List<ApplInstDemandChange> changes = dChanges.get(demand);
                if (changes == null) 
                {
                    changes = newArrayList();
                    dChanges.put(demand, changes);
                }

                changes.add(change);

                // A demand is recorded only once it has at least two changes. The set absorbs the
                // repeated adds from a third or later change.
                if (changes.size() > 1)
                {
                    // Since it has at least 2, we will keep it ....
                    Collection<Demand> ds = applInstsWithDemChangesAndPreceeding.get(name);
                    if (ds == null)
                    {
                        ds = newHashSet();
                        applInstsWithDemChangesAndPreceeding.put(name, ds);
                    }
                    ds.add(demand);
                }
            }
        }

        int changesRemoved  = 0;
        int changesReplaced = 0;
        
        // Now done, we now have all of the appl names that have more than one change they
        //  they could consume into the first one.
        for (Map.Entry<PrimInstName<PrimAppl>, Collection<Demand>> aEntry : 
                   applInstsWithDemChangesAndPreceeding.entrySet())
        {
            // This is the name of the instance.
            PrimInstName<PrimAppl> name = aEntry.getKey();
            
            for (Demand demand : aEntry.getValue())
            {
                // There should be at least 2 changes in there.
                List<ApplInstDemandChange> changes = applInstChanges.get(name).get(demand);
                ApplInstDemandChange firstChange = changes.get(0);
                
                ApplInstDemandChange lastChange = changes.get(changes.size() - 1);
                // The collapsed change spans from the first change's before value to the last
                // change's after value. For 2 to 3, 3 to 5 and 5 to 4 the result is a single
                // change from 2 to 4.
                float newDemandVal = lastChange.getAfterDemandVal();
                float oldDemandVal = firstChange.getBeforeDemandVal();
                
                // Just build up the new change only if it "does" something otherwise, 
                //  all of the changes will be removed below.
                ApplInstDemandChange newChange;
                // The comparison is exact on floats. If the result is 2 to 2, for example after 2
                // to 3 and 3 to 2, no replacement is built and every change for the demand is
                // removed.
                if (newDemandVal != oldDemandVal)
                {
                    // The values are passed with the after value first and the before value
                    // second.
                    newChange = new ApplInstDemandChangeImpl
                                        ( idCreator,
                                          firstChange.getOwningName(),
                                          name,
                                          firstChange.getContainingCntrInstName(),
                                          demand,
                                          newDemandVal,
                                          oldDemandVal );
                }
                else
                {
                    newChange = null;
                }
                
                // The first change still present is replaced with the new change (if any),
                //  the rest are removed.
                Iterator<ApplInstDemandChange> removerIt = changes.iterator();

                // The first change whose pretext still exists is replaced. newChange is then
                // cleared, so each later change goes to the removal branch.
                while (removerIt.hasNext())
                {
                    ApplInstDemandChange change = removerIt.next();
                    
                    Pretext.PretextID pretextID = change.getPretextID();
                    Pretext pretext = pretexts.getPretextByID(pretextID);                         
                    // A change whose pretext can no longer be found is skipped.
                    if (pretext != null) 
                    {
                        if (newChange != null)
                        {
                            if (logger.isLoggable(Level.FINER)) 
                            {
                                logger.logp( Level.FINER,
                                             fullClassName,
                                             mtdName,
                                             new StringBuilder().
                                                 append("  Replacing change: ").
                                                 append(change).
                                                 append(VSPPrintUtils.NEWLINE).
                                                 append("              with: ").
                                                 append(newChange).
                                                 toString() );
                            }
                                                    
                            boolean didReplaceWork = 
                                    pretext.replaceChange(change, newChange);
                            if (didReplaceWork)
                            {
                                changesReplaced++;
                                newChange = null;
                            }
                            else
                            {
                                if (logger.isLoggable(Level.FINER)) 
                                {
                                    logger.logp( Level.FINER,
                                                 fullClassName,
                                                 mtdName,
                                                 "Oooh, replace failed, giving up now." );
                                }
                                // When a replacement fails, the remaining changes for this demand
                                // are left untouched.
                                break;
                            }
                        }
                        else
                        {
                            if (logger.isLoggable(Level.FINER)) 
                            {
                                logger.logp( Level.FINER,
                                             fullClassName,
                                             mtdName,
                                             new StringBuilder().
                                                     append("  Removing change:  ").
                                                     append(change).
                                                     toString() );
                            }
                            
                            boolean didRemove = pretext.removeChange(change);
                            if (didRemove) 
                            {
                                changesRemoved++;
                            }
                            else
                            {
                                if (logger.isLoggable(Level.FINER))
                                {
                                    logger.logp( Level.FINER,
                                                 fullClassName,
                                                 mtdName,
                                                 "    Failed!" );
                                }
                            }
                            // Only removals can empty a pretext. A replacement leaves it holding
                            // the new change.
                            removePretextIfEmpty(pretexts, pretext);
                        }
                    }
                }
                
                // Done removing extra demand changes.
            }
        }

        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp( Level.FINER,
                         fullClassName,
                         mtdName,
                         new StringBuilder().
                             append("Total changes removed:  ").
                             append(changesRemoved).
                             toString() );
            logger.logp( Level.FINER,
                         fullClassName,
                         mtdName,
                         new StringBuilder().
                             append("Total changes replaced: ").
                             append(changesReplaced).
                             toString() );
        }
        return;
    }
    
    /**
     * This removes all of the demand changes that go from a valA to valA.
     * <p>
     * These are effectively useless.
     *
     * @param pretexts
     *        Where all of the changes are and the pretexts holding.
     */
    private static void removeNoEffectSingleDemandChanges(Pretexts pretexts)
    {
        final String mtdName = "removeNoEffectSingleDemandChanges";

        Collection<DemandChange<?>> toRemove = newArrayList();
        
        for (Change<?, ?, ?, ?> change : pretexts.getOrderedChanges())
        {
            if   (change instanceof DemandChange)
            {
                DemandChange<?> _change = (DemandChange<?>) change;

                // Exact float comparison. Only changes whose before and after values are identical
                // are dropped. This covers every DemandChange, not only those of application
                // instances.
                if (_change.getAfterDemandVal() == _change.getBeforeDemandVal())
                {
                    if (logger.isLoggable(Level.FINER)) 
                    {
                        logger.logp( Level.FINER,
                                     fullClassName,
                                     mtdName,
                                     new StringBuilder(). 
                                        append("  Removing change:  ").
                                        append(change).
                                        toString() );
                    }
                    
                    toRemove.add(_change);
                }
            }
        }
        
        int removed =  0;
        
        // Alright.  Now we know what we need to remove (if anything).
        for (DemandChange<?> change : toRemove)
        {
            boolean didRemove = pretexts.removeChange(change);
            if (didRemove)
            {
                removed++;
            }
        }

        if (logger.isLoggable(Level.FINER))
        {
            logger.logp( Level.FINER,
                         fullClassName,
                         mtdName,
                         new StringBuilder().
                             append("Total changes removed:  ").
                             append(removed).
                             toString() );
        }
        return;
    }
    
    /**
     * This examines the given pretext, and if it is empty, it is removed from the given
     * Pretexts.
     *
     * @param pretexts
     *        Collection of all of the sequential scheduled pretexts.
     * @param pretext
     *        Pretext to examine to see if it should be removed.
     */
    private static void removePretextIfEmpty(Pretexts pretexts, Pretext pretext)
    {
        final String mtdName = "removePretextIfEmpty";
        // Only a pretext left with no changes is removed.
        if (pretext.containsAnyChanges() == false)
        {
            if (logger.isLoggable(Level.FINER)) 
            {
                logger.logp( Level.FINER,
                             fullClassName,
                             mtdName,
                             new StringBuilder().
                                 append("      Removing pretext, it is now empty: ").
                                 append(pretext).
                                 toString() );
            }
            pretexts.removePretext(pretext);
        }
        return;
    }
    
    /**
     * This walks through the collection given and removes each change from the given
     * pretexts.  If the collection is null or empty, this is a no-op.  
     *
     * @param pretexts
     *        {@link Pretexts} to remove all of the changes from (if any).
     * @param instName
     *        Name of the instance we are working for.
     * @param changesToRemove
     *        Collection of changes to remove if any.
     * @param mtdName
     *        Method name to use in the log printing if needed.
     * @param traceHelper
     *        String for debug tracking if needed.
     */
    private static void removeLotsOfChanges
            ( Pretexts pretexts,
             PrimInstName<? extends PrimType> instName,
             Collection<PrimInstChange<?, ?, ?>> changesToRemove,
             String mtdName,
             String traceHelper )
    {
        // Null and empty both mean nothing to remove.
        if ( (changesToRemove == null) ||
             (changesToRemove.isEmpty()) )
        { 
            // Nothing to do here, just pass the buck.
            return;
        }

        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp( Level.FINER,
                         fullClassName,
                         mtdName,
                         new StringBuilder().
                             append("'").
                             append(instName).
                             append("': ").
                             append(traceHelper).
                             toString() );
        }
        
        for (PrimInstChange<?, ?, ?> change : changesToRemove) 
        {
            if (logger.isLoggable(Level.FINEST)) 
            {
                logger.logp( Level.FINEST,
                             fullClassName,
                             mtdName,
                             new StringBuilder().
                                 append("  Removing change: ").
                                 append(change.toString()).
                                 toString() );
            }
            // A failed removal is only logged. The remaining changes are still attempted.
            boolean didRemove = pretexts.removeChange(change);
            if ((didRemove == false) && (logger.isLoggable(Level.FINER))) 
            {
                logger.logp( Level.FINER,
                             fullClassName,
                             mtdName,
                             new StringBuilder().
                                 append("WARNING: failed to remove change from pretexts, " +
                                        "badness:").
                                 append(change.toString()).
                                 toString() );
            }
        }
        return;
    }
}
