/*
 * Drops ready operations that would exceed a per-host concurrency limit. filterReadySet walks the
 * ready list in order and passes each operation, with its urgency type, to
 * isOpBarredByHostsConcurrencyLimits. That check looks at every host the operation involves and
 * rejects the operation as soon as one host reports zero free concurrency for the operation's kind
 * and urgency. Survivors are copied into a new list, so readyOps itself is left unchanged.
 */
package com.ibm.ensemble.host.concurrency.filter;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.host.concurrency.filter.pubint.IHostConcurrencyFilterService;
import com.ibm.ensemble.common.mobility.framework.MHost;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.vrps.iface.OperationFilterDomainType;
import com.ibm.vrps.iface.OperationFilterID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HostConcurrencyOperationFilter
                implements IHostConcurrencyFilterService
{
    private static final Class<HostConcurrencyOperationFilter> sCLASS = HostConcurrencyOperationFilter.class;
    private static final String CLASSNAME = sCLASS.getSimpleName();

    static Logger LOG = Logger.getLogger("vsilogger.debug");

    @Override
    public RegisteredDomainApplicability getOperationFilterApplicability(final IJobContext ijctx)
    {
        return null;
    }

    @Override
    public List<MOperation> filterReadySet(final List<MOperation> readyOps,
                    final Set<MOperation> runningOps,
                    final Set<MOperation> electedOps)
    {
        // Gather ready operations
        List<MOperation> candidates = new ArrayList<MOperation>();
        // Exclude operations they would oversubscribe resources
        for (final MOperation op : readyOps)
        {
            // The urgency type is passed along with the op because a host's free concurrency is
            // looked up per operation kind and urgency.
            MOperation.UrgencyType mobilityOperationType = op.getType();
            if (!isOpBarredByHostsConcurrencyLimits(op, mobilityOperationType))
            {
                candidates.add(op);
            }
        }// end-for()
        // An empty ready list, or one in which every op is barred, yields a new empty list.
        return candidates;
    }// end--filterReadySet()

    /**
     * Returns true at the first involved host with no free slot; an op with no involved hosts is
     * never barred.
     */
    private boolean isOpBarredByHostsConcurrencyLimits(MOperation op, MOperation.UrgencyType mobilityOperationType)
    {
        List<MHost> involvedHosts = op.getInvolvedHosts();
        for (MHost host : involvedHosts)
        {
            // Only a value of exactly 0 marks a host as saturated; for example, an op spanning
            // hosts with 2 and 0 free slots is barred by the second.
            if (host.getFreeConcurrency(op.getOpType(), mobilityOperationType) == 0)
            {
                // reject this op because one of its involved hosts is
                // under-concurrencied
                if (LOG.isLoggable(Level.FINEST))
                {
                    // This message is built only when FINEST logging is on, so the string
                    // concatenation costs nothing otherwise.
                    LOG.finest("MOperation " + op + " is not applicable because host " + host + " is saturated -- skipping");
                }
                return true;
            }// end if
        }// end-for()
        return false;
    }

    // =========================================== StandardServices ===========================================
    @Override
    public String toString()
    {
        return CLASSNAME;
    }

    public OperationFilterID getFilterID()
    {
        return null;
    }

    public OperationFilterDomainType getOperationFilterDomain()
    {
        return null;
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
