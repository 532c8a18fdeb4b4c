/*
 * Limits how many operations may be chosen in one round, using a global worker-thread count read
 * once from service configuration. The constructor stores that limit. filterReadySet subtracts the
 * number of running operations to get the remaining capacity. While fewer operations are selected
 * than that capacity, it passes the ready list through whole; otherwise it returns an empty list
 * so nothing more is chosen.
 */
package com.ibm.ensemble.global.concurrency.filter;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.global.concurrency.filter.pubint.IGlobalConcurrencyFilterService;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.vrps.iface.OperationFilterDomainType;
import com.ibm.vrps.iface.OperationFilterID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class GlobalConcurrencyOperationFilter
                implements IGlobalConcurrencyFilterService
{
    private static final Class<GlobalConcurrencyOperationFilter> sCLASS = GlobalConcurrencyOperationFilter.class;
    private static final String CLASSNAME = sCLASS.getSimpleName();
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    private int maxOpsWorkerThreads;

    // =========================================== Constructors ===========================================
    /**
     * No-Arg Constructor
     */
    public GlobalConcurrencyOperationFilter()
    {
        // Maximum number Worker Threads
        Properties properties = Configuration.getInstance().getServiceConfigProperties();
        // trim value here for good measure
        maxOpsWorkerThreads = new Integer(properties.getProperty("vsi.placementoptimizer.operation.max.worker.threads").trim());
    }

    @Override
    public RegisteredDomainApplicability getOperationFilterApplicability(final IJobContext iJobContext)
    {
        return null;
    }

    /**
     * This method is invoked before the ready-set of operations is processed, allowing a filter to drop operations
     * which would break infrastructure constraints.
     */
    public List<MOperation> filterReadySet(List<MOperation> readyOps,
                    Set<MOperation> opsInProgress,
                    Set<MOperation> selectedOps)
    {
        // compute Maximum Usable Capacity
        int maxResultOps = computeMaximumCardinalOfElectedSet(maxOpsWorkerThreads, opsInProgress);

        // Example: a limit of 8 with 5 running gives capacity 3; with 2 selected all ready ops are
        // returned, and with 3 selected an empty list is returned. The ready list is not trimmed
        // to the remaining capacity.
        if (selectedOps.size() < maxResultOps)
        {
            return readyOps;
        }
        else
        {
            // A fresh empty list is returned, so callers can modify it without touching readyOps.
            return new ArrayList<MOperation>();
        }
    }// end--filterReadySet()

    /**
     * Returns the configured limit minus the running count, treating a null set as none running.
     * The result is negative when more ops run than the limit, which makes filterReadySet always
     * return the empty list.
     */
    private int computeMaximumCardinalOfElectedSet(int idleWorkers, Set<MOperation> runningOps)
    {
        if (runningOps != null)
        {
            idleWorkers -= runningOps.size();
        }
        return idleWorkers;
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
