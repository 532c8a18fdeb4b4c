/*
 * Removes from a scheduler's ready list every operation that appears in the blocked set of any
 * in-progress, selected or ready operation. filterReadySet first gathers the getBlockedOps sets of
 * all three collections into one set. It then copies the ready list and deletes the blocked
 * members, keeping the other operations in their order. The remaining methods return fixed values
 * and share no state.
 */
package com.ibm.ensemble.blockedoperations.filter;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.prerequisite.filter.pubint.IBlockedOperationsFilterService;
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

public class BlockedOperationsFilter
                implements IBlockedOperationsFilterService
{
    private static final Class<BlockedOperationsFilter> sCLASS = BlockedOperationsFilter.class;
    private static final String CLASSNAME = sCLASS.getSimpleName();
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    @Override
    public RegisteredDomainApplicability getOperationFilterApplicability(final IJobContext iJobContext)
    {
        return null;
    }

    @Override
    public List<MOperation> filterReadySet(List<MOperation> readyOps, Set<MOperation> opsInProgress, Set<MOperation> selectedOps)
    {
        // Gather Blocked Operations
        Set<MOperation> blockedOps = new HashSet<MOperation>();
        for (final MOperation op : opsInProgress)
        {
            Set<MOperation> blocks = op.getBlockedOps();
            blockedOps.addAll(blocks);
        }// end-for()

        for (final MOperation op : selectedOps)
        {
            Set<MOperation> blocks = op.getBlockedOps();
            blockedOps.addAll(blocks);
        }// end-for()

        // Ready operations count as blockers too, so a ready op blocked by another ready op is
        // dropped in the same pass; for example ready [A, B] with B in A's blocked set yields [A].
        for (final MOperation op : readyOps)
        {
            Set<MOperation> blocks = op.getBlockedOps();
            blockedOps.addAll(blocks);
        }// end-for()
        // With nothing blocked, the caller's own list instance is returned rather than a copy.
        if (blockedOps.isEmpty()) { return readyOps; }

        // Iterating readyOps while removing from the copy avoids a
        // ConcurrentModificationException; remove deletes one occurrence per pass, so each
        // duplicate entry of a blocked op is removed on its own iteration.
        List<MOperation> readyISO = new ArrayList<MOperation>(readyOps);// The new ready list gets manipulated.
        for (final MOperation op : readyOps)
        {
            if (blockedOps.contains(op))
            {
                readyISO.remove(op);
            }
        }// end-for()

        return readyISO;
    }// end--filterReadySet()

    // =========================================== StandardServices ===========================================
    public OperationFilterID getFilterID()
    {
        return null;
    }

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
        // Only the operation-filter view yields this object; the advisor and handler views return
        // null.
        return this;
    }
}// end-class()
