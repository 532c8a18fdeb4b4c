package com.ibm.ensemble.priority.filter;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.priority.filter.pubint.IPriorityFilterService;
import com.ibm.vrps.iface.OperationFilterDomainType;
import com.ibm.vrps.iface.OperationFilterID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Priority Filter discriminates according to the urgency level of the operations considered.
 *
 * @see com.ibm.ensemble.common.mobility.framework.MOperation#getType()
 * @see com.ibm.ensemble.common.mobility.framework.MOperation.UrgencyType
 */
public class PriorityOperationFilter
                implements IPriorityFilterService
{
    private static final Class<PriorityOperationFilter> sCLASS = PriorityOperationFilter.class;
    private static final String CLASSNAME = sCLASS.getSimpleName();
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    // =========================================== Construction ===========================================

    public PriorityOperationFilter()
    {

    }

    @Override
    public RegisteredDomainApplicability getOperationFilterApplicability(final IJobContext iJobContext)
    {
        return null;
    }// end--getOperationFilterApplicability()

    /**
     * Returns the list of mobility operations applicable after filtering, which are the only ones that need to be
     * considered (simulated) during an evolution. For this filter, only the operations sharing the highest priority
     * among the set of those with the highest urgency are eligible; if no operation has the highest urgency, the
     * ready list is returned unchanged.
     */
    @Override
    public List<MOperation> filterReadySet(List<MOperation> readyOps, Set<MOperation> runningOps, Set<MOperation> electedOps)
    {
        // Copying into a HashSet drops duplicates and order, so the returned list follows set
        // iteration order, not readyOps order.
        Set<MOperation> opsWithHighestUrgency = findHighestUrgencyBlockedMOpSet(new HashSet<MOperation>(readyOps));
        // Returns the caller's list unchanged when no ready op has the highest urgency, including
        // an empty list. This also keeps findOpSetWithHighestPriorityOp from being called on an
        // empty set, where it returns null.
        if (opsWithHighestUrgency.isEmpty()) { return readyOps; }

        List<MOperation> readyISO;

        // Priority is compared across urgent ops and their less-urgent blockers together. Example:
        // urgent op A at priority 3 blocked by ready op B at priority 5 yields only B.
        Set<MOperation> opsWithHighestPriority = findOpSetWithHighestPriorityOp(opsWithHighestUrgency);

        readyISO = new ArrayList<MOperation>(opsWithHighestPriority);

        return readyISO;
    }// end--filterReadySet()

    /**
     * Returns every op tied at the maximum VS priority, or null for a null or empty set.
     */
    private Set<MOperation> findOpSetWithHighestPriorityOp(Set<MOperation> operations)
    {
        if ((operations == null) || operations.isEmpty()) { return null; }
        Set<MOperation> result = new HashSet<MOperation>();
        MOperation MOperationWithHighestUrgencyOpTmp = findOpWithHighestPriorityOp(operations);
        int highestPriority = MOperationWithHighestUrgencyOpTmp.getVSPriority();
        for (MOperation op : operations)
        {
            if (op.getVSPriority() == highestPriority)
            {
                result.add(op);
            }
        }
        return result;
    }// end--findOpSetWithHighestPriorityOp()

    /**
     * On ties, the first op in set iteration order wins; callers use only its priority value.
     */
    private MOperation findOpWithHighestPriorityOp(Set<MOperation> operations)
    {
        if ((operations == null) || operations.isEmpty()) { return null; }
        MOperation result = null;
        for (MOperation op : operations)
        {
            if ((result == null) || (op.getVSPriority() > result.getVSPriority()))
            {
                result = op;
            }
        }
        return result;
    }// end--findOpWithHighestPriorityOp()

    private Set<MOperation> findHighestUrgencyBlockedMOpSet(Set<MOperation> opSet)
    {
        // Collect the ops with the highest urgency; if there is at least one,
        // also add the less urgent ops that (transitively) block an op of the
        // highest urgency. Otherwise the result is empty.

        Set<MOperation> opsWithHighestUrgency = new HashSet<MOperation>();
        // Only ready ops are considered here; a blocker that is not in the ready set is never
        // added.
        Set<MOperation> opsWithLessUrgency = new HashSet<MOperation>();
        for (MOperation op : opSet)
        {
            if (op.getType().isHighestUrgency())
            {
                opsWithHighestUrgency.add(op);
            }
            else
            {
                opsWithLessUrgency.add(op);
            }
        }

        if (!opsWithHighestUrgency.isEmpty())
        {
            for (MOperation op : opsWithLessUrgency)
            {
                // Blocking is followed transitively, so an op that blocks a highest-urgency op
                // indirectly is kept too.
                MOperation.UrgencyType maxBlockedUrgency = calcMaxUrgencyBlocked(op);
                if (maxBlockedUrgency.isHighestUrgency())
                {
                    opsWithHighestUrgency.add(op);
                }
            }
        }
        return opsWithHighestUrgency;
    }// end--findHighestUrgencyBlockedMOpSet()

    /**
     * Returns the most urgent type among op and everything it transitively blocks. There is no
     * visited set, so the blocking relation is expected to have no cycles among less-urgent ops.
     */
    private MOperation.UrgencyType calcMaxUrgencyBlocked(MOperation op)
    {
        MOperation.UrgencyType maxOperationUrgency = op.getType();
        // A highest-urgency op needs no descent into its blocked ops.
        if (maxOperationUrgency.isHighestUrgency()) { return maxOperationUrgency; }
        for (MOperation blocked : op.getBlockedOps())
        {
            MOperation.UrgencyType maxBlockedUrgency = calcMaxUrgencyBlocked(blocked);
            if (maxOperationUrgency.lessUrgentThan(maxBlockedUrgency))
            {
                maxOperationUrgency = maxBlockedUrgency;
                if (maxOperationUrgency.isHighestUrgency())
                {
                    // Stops early because no urgency can exceed the highest.
                    break;
                }
            }
        }// end-for()
        return maxOperationUrgency;
    }// end--calcMaxUrgencyBlocked()

    // =========================================== StandardServices ===========================================
    @Override
    public OperationFilterID getFilterID()
    {
        return null;
    }

    @Override
    public OperationFilterDomainType getOperationFilterDomain()
    {
        return null;
    }

    @Override
    public String toString()
    {
        return CLASSNAME;
    }

    @Override
    public RegisteredAdvisor asAdvisor()
    {
        return null;
    }
    @Override
    public RegisteredHandler asHandler()
    {
        return null;
    }
    @Override
    public RegisteredOperationFilter asOperationFilter()
    {
        return this;
    }
}// end-class()
