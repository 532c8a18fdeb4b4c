/*
 * Converts the placement-failure recommendation carried by an InvalidPlacementException into local
 * recommendation objects, or writes the same data as text to a java.util.logging logger or to a
 * job log. All three public methods walk the exception's AddResourcesRecommendation in much the
 * same order: hosts with available resources, violated virtual servers, the two minimum host
 * counts, then the possible solutions with their modified and new hosts. buildRecommendation and
 * dumpVSIRecommendation also walk the location groups. buildRecommendation copies every part into
 * the local *Impl classes and wraps the result in a RecommendationEntry, while the two dump
 * methods only format text. Apart from the static logger the methods share no state, so they can
 * be called in any order.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.common.recommendations.iface.GeneralContext;
import com.ibm.ensemble.common.recommendations.iface.LocationGroup;
import com.ibm.ensemble.common.recommendations.iface.LocationGroupExclusion;
import com.ibm.ensemble.common.recommendations.iface.PossibleSolution;
import com.ibm.ensemble.common.recommendations.iface.VSRequiremnentInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine;
import com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo;
import com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <pre>
 *
 * Utilities for handling recommendations.
 * </pre>
 */
public class RecommendationUtils
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "Program License Number: L-LHIH-7RRKU8\n"
            + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Shared by all methods here. FINER carries the entering and exiting traces, FINEST adds raw
     * data dumps, and SEVERE records per-item lookup failures in buildRecommendation.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    /**
     * Passed as the source class in every entering, exiting and log call, so trace lines can be
     * matched to this class.
     */
    private static final String CLASS = RecommendationUtils.class.getName();

    /**
     * build recommendation
     * 
     * @param invalidPlacementException
     * @param displayFrequency
     * @param logData
     * @param planResultImpl
     * @return recommendation entry
     */
    public static RecommendationEntry buildRecommendation(InvalidPlacementException invalidPlacementException,
            boolean displayFrequency, boolean logData, PlanResultImpl planResultImpl)
    {
        // Fills local *Impl objects in a fixed order: host resources, violated virtual servers,
        // possible solutions and location groups. It then bundles them with the two minimum host
        // counts into an AddResourcesRecommendationImpl inside a RecommendationEntry. A failure
        // while reading one host or one virtual server is logged and that item is skipped;
        // failures anywhere else propagate to the caller. When the exception carries no
        // recommendation, the method returns an entry around an empty
        // AddResourcesRecommendationImpl rather than null.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "buildRecommendation()");

        // Assigned on exactly one of the two return paths below: either around an empty
        // recommendation or around the fully built one.
        RecommendationEntry entry = null;

        /*
         * Local variables.
         */
        String jobId = null;
        IJob job = null;
        List<Details> advise = null;

        /*
         * Dump the data
         */
        if (LOGGER.isLoggable(Level.FINEST)) BaseUtils.performActions(false, false, false, false, true, null,
                invalidPlacementException, Level.FINEST, CLASS, "buildRecommendation()");

        /*
         * Get the recommendation data.
         */
        AddResourcesRecommendation vsiarr = invalidPlacementException.getRecommendations();

        /*
         * No recommendation exits
         */
        if (vsiarr == null)
        {
            /*
             * Return an empty recommendation entry.
             */
            com.ibm.ensemble.local.data.recommendation.iface.AddResourcesRecommendation reArr = 
                new AddResourcesRecommendationImpl();

            
            /*
             * Create the recommendation entry.
             */
            entry = new RecommendationEntry(reArr);

            /*
             * Log the not found result.
             */
            if (LOGGER.isLoggable(Level.SEVERE))
                ErrorLog.logSevereMessage(" No recommendation found. ".trim(), null, LOGGER);

            /*
             * Return the not found result.
             */
            return entry;
        }

        /*
         * Get te VSI intermediate data.
         */
        Set<PhysicalEntityID> vsiHostsWithAvailableResourcesSet = vsiarr.getHostsWithAvailableResources();
        Set<VirtualEntityID> vsiViolatedSet = vsiarr.getViolatedVS();
        // Both minimum host counts are passed unchanged to the final
        // AddResourcesRecommendationImpl; this method neither derives nor checks them.
        int vsiMinimumRequiredHosts = vsiarr.getMinimumRequiredHosts();
        int vsiMinimumRequiredHostsHA = vsiarr.getMinimumRequiredHostsHA();
        Set<PossibleSolution> vsiPossibleSolutionSet = vsiarr.getPossibleSolutions();
        Set<LocationGroup> vsiLocationGroupSet = vsiarr.getLocationGroups();

        /*
         * Get the VSI available resources and violation set information.
         */
        Set<HSAvailableResourcesInfo> hsAvailableResourceInfo = new HashSet<HSAvailableResourcesInfo>();
        // Filled by the two loops that follow, with one info object for each host or virtual
        // server whose resource lookup succeeded. Both sets go unchanged into the final
        // recommendation.
        Set<VSRequirementInfo> veRequirementInfo = new HashSet<VSRequirementInfo>();

        /*
         * For each host with available resources.
         */
        Set<String> peHostsWithAvailableResourcesSet = new HashSet<String>();
        // The host ID string is recorded before the resource lookup. So a host whose
        // getHSResources call throws still appears in peHostsWithAvailableResourcesSet but has no
        // entry in hsAvailableResourceInfo; the exception is logged and the loop moves on to the
        // next host.
        for (PhysicalEntityID vsiPeId : vsiHostsWithAvailableResourcesSet)
        {
            /*
             * Add the host id to the set.
             */
            peHostsWithAvailableResourcesSet.add(vsiPeId.toString());

            /*
             * Get the resource data.
             */
            try
            {
                // Looked up with the same PhysicalEntityID that came from
                // getHostsWithAvailableResources, so every lookup asks for a host the
                // recommendation itself listed.
                com.ibm.ensemble.common.recommendations.iface.HSAvailableResourcesInfo vsiarrhari = 
                    vsiarr.getHSResources(vsiPeId);

                /*
                 * Get the general contexts.
                 */
                Set<GeneralContext> vsiGeneralContextSet = vsiarrhari.getContext();
                // Stays empty when the source context set is null, so the host info built below
                // always receives a set.
                Set<com.ibm.ensemble.local.data.recommendation.iface.GeneralContext> generalContextSet = 
                    new HashSet<com.ibm.ensemble.local.data.recommendation.iface.GeneralContext>();

                /*
                 * For each entry on the set.
                 */
                if(vsiGeneralContextSet != null)
                {
                    for (GeneralContext vsiGeneralContext : vsiGeneralContextSet)
                    {
                        /*
                         * Handle the type
                         */
                        com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType contextType = null;

                        // The source and local ContextType enums live in different packages, so
                        // the type is matched by its toString text against each local constant in
                        // turn. A source type whose text matches none of LOCATION_ADVICE,
                        // SECURITY_LABEL or SECURITY_POLICY leaves contextType null, and a
                        // GeneralContextImpl is still built and added with that null type and the
                        // source values map.
                        GeneralContext.ContextType visGeneralContextType = vsiGeneralContext.getType();
                        if (visGeneralContextType.toString().equals(
                                com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.LOCATION_ADVICE.toString()))
                        {
                            contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.LOCATION_ADVICE;
                        }
                        else if (visGeneralContextType.toString().equals(
                                com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_LABEL.toString()))
                        {
                            contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_LABEL;
                        }
                        else if (visGeneralContextType.toString().equals(
                                com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_POLICY.toString()))
                        {
                            contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_POLICY;
                        }

                        /*
                         * Handle the values.
                         */
                        Map<String, String> vsiValuesMap = vsiGeneralContext.getValues();

                        /*
                         * Create the general context.
                         */
                        com.ibm.ensemble.local.data.recommendation.iface.GeneralContext generalContext = 
                            new GeneralContextImpl(contextType, vsiValuesMap);

                        /*
                         * Add the general context to the set.
                         */
                        generalContextSet.add(generalContext);
                    }
                }

                /*
                 * Create the available resource information.
                 */
                HSAvailableResourcesInfo hari = new HSAvailableResourcesInfoImpl(vsiPeId.toString(),
                        vsiarrhari.getAvailableMemory(), vsiarrhari.getAvailableCPU(), vsiarrhari.getAvailableVCPU(),
                        generalContextSet);
                // Reached only when getHSResources and every context conversion succeeded. An
                // exception anywhere in this try block drops the whole host entry, including its
                // contexts, while the host ID stays in the ID set.
                hsAvailableResourceInfo.add(hari);
            }
            catch (Exception e)
            {
                // trim turns the padded label into "exception:", and the exception's toString
                // follows it directly. A NullPointerException therefore logs as
                // "exception:java.lang.NullPointerException" with the exception attached.
                if (LOGGER.isLoggable(Level.SEVERE)) ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, e, LOGGER);
            }
        }

        /*
         * For each VS in the violation set.
         */
        Set<String> veViolatedSet = new HashSet<String>();
        // Uses the same record-then-look-up pattern as the host loop: the virtual server ID enters
        // veViolatedSet first, so a failed getVSResources call leaves the ID in the set without a
        // matching requirement entry.
        for (VirtualEntityID vsiVeId : vsiViolatedSet)
        {
            /*
             * Add the VS ID to the violation set.
             */
            veViolatedSet.add(vsiVeId.toString());

            /*
             * Get the resource data.
             */
            try
            {
                // The common-package VSRequiremnentInfo is read here and converted into the local
                // VSRequirementInfo type below, keyed by the virtual server ID string.
                VSRequiremnentInfo vsivri = vsiarr.getVSResources(vsiVeId);
                // Constructor order is ID, memory, CPU, VCPU, matching the getter order. Swapping
                // any two getters would silently misfile the values, because all three are plain
                // numbers.
                VSRequirementInfo vri = new VSRequirementInfoImpl(vsiVeId.toString(), vsivri.getRequiredMemory(),
                        vsivri.getRequiredCPU(), vsivri.getRequiredVCPU());
                veRequirementInfo.add(vri);
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.SEVERE)) ErrorLog.logSevereMessage(
                        " exception:          ".trim() + e, e, LOGGER);
            }
        }

        /*
         * Handle the possible solution data.
         */
        Set<com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution> psSet = 
            new HashSet<com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution>();
        boolean solutionFound = false;
        // Each source solution becomes one local PossibleSolutionImpl that holds two new sets, one
        // for modified hosts and one for new hosts. The sets are rebuilt for each iteration so
        // that solutions never share host objects.
        for (PossibleSolution vsiPossibleSolution : vsiPossibleSolutionSet)
        {
            /*
             * Set the flag.
             */
            solutionFound = true;

            /*
             * Create the list of modified and new hosts.
             */
            Set<ExtendedHostMachine> modifiedHostsResources = new HashSet<ExtendedHostMachine>();
            Set<ExtendedHostMachine> newHostsResources = new HashSet<ExtendedHostMachine>();

            /*
             * Handle modified and new hosts.
             */
            Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiModifiedHostsResources = 
                vsiPossibleSolution.getModifiedHostsResources();

            Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiNewHostsResources = 
                vsiPossibleSolution.getNewHostsResources();

            /*
             * For each modified host.
             */
            for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiModifiedHostsResources)
            {
                // Modified hosts pass the CPU resource value as the fourth constructor argument,
                // the same position the new-host branch uses for it.
                ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();
                // All four capacities come from the single getTotalCapacity result and are read by
                // ResourceType key. They are passed to ExtendedHostMachineImpl after the VCPU
                // capacity, in the order memory, CPU, network bandwidth and storage bandwidth.
                long vsiMemoryValue = resourceValues.getValue(ResourceType.MEMORY);
                long vsiCpuValue = resourceValues.getValue(ResourceType.CPU);
                long vsiNetworkBandwidthValue = resourceValues.getValue(ResourceType.NETWORK_BANDWIDTH);
                // A modified host keeps its own ID string from getID and passes null in the
                // like-host position; the new-host loop below does the reverse. Both pass
                // displayFrequency through unchanged.
                long vsiStorageBandwidthValue = resourceValues.getValue(ResourceType.STORAGE_BANDWIDTH);

                /*
                 * Get the VSI ID (OID).
                 */
                GeneralID vsiGeneralID = vsiExtendedHostMachine.getID();

                /*
                 * Create the extended host machine.
                 */
                ExtendedHostMachine ehm = new ExtendedHostMachineImpl(vsiGeneralID.toString(),
                        vsiExtendedHostMachine.getTotalVCPUCapacity(), vsiMemoryValue,
                        vsiCpuValue, vsiNetworkBandwidthValue,
                        vsiStorageBandwidthValue, null, displayFrequency, null);

                /*
                 * Add the modified host resources to the set.
                 */
                modifiedHostsResources.add(ehm);
            }

            /*
             * For each new host.
             */
            for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiNewHostsResources)
            {
                /*
                 * Get the vsi resource values.
                 */
                ResourceValues vsiResourceValues = vsiExtendedHostMachine.getTotalCapacity();
                // Reads the same four capacities from getTotalCapacity as the modified-host loop,
                // so both kinds of host carry identical value layouts in the local model.
                long vsiMemoryValue = vsiResourceValues.getValue(ResourceType.MEMORY);
                long vsiCpuValue = vsiResourceValues.getValue(ResourceType.CPU);
                long vsiNetworkBandwidthValue = vsiResourceValues.getValue(ResourceType.NETWORK_BANDWIDTH);
                long vsiStorageBandwidthValue = vsiResourceValues.getValue(ResourceType.STORAGE_BANDWIDTH);
                // The like-host ID is the only host reference a new host carries here. When
                // getLikeHost returns null, vsiLikeOID stays null and is passed on as null instead
                // of causing a failure.
                PhysicalEntityID peId = vsiExtendedHostMachine.getLikeHost();
                // Every new host is built with the ID string "0", because it is not an existing
                // machine. Within a solution the new hosts differ only by their capacities and
                // like-host ID.
                String vsiLikeOID = null;
                if (peId != null) vsiLikeOID = peId.toString();

                /*
                 * Create the extended host machine.
                 */
                ExtendedHostMachine ehm = new ExtendedHostMachineImpl("0", vsiExtendedHostMachine
                        .getTotalVCPUCapacity(), vsiMemoryValue, vsiCpuValue, vsiNetworkBandwidthValue,
                        vsiStorageBandwidthValue, vsiLikeOID, displayFrequency, null);

                /*
                 * Add the new host resources to the set.
                 */
                newHostsResources.add(ehm);
            }

            /*
             * Create the possible solution.
             */
            com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution ps = 
                new PossibleSolutionImpl(modifiedHostsResources, newHostsResources, advise);

            /*
             * Add the possible solution to the set.
             */
            psSet.add(ps);
        }

        /*
         * If the solution was not found.
         */
        if (solutionFound == false)
        {
            /*
             * See if we have advise details.
             */
            if (advise != null && !advise.isEmpty())
            {
                /*
                 * Create a possible solution with only the advise data.
                 */
                PossibleSolutionImpl ps = new PossibleSolutionImpl(advise);
            }
        }

        /*
         * Handle location group set.
         */
        Set<com.ibm.ensemble.local.data.recommendation.iface.LocationGroup> lgSet = 
            new HashSet<com.ibm.ensemble.local.data.recommendation.iface.LocationGroup>();

        /*
         * For each location group
         */
        for (LocationGroup vsiLocationGroup : vsiLocationGroupSet)
        {
            /*
             * Get the VSI resources.
             */
            Set<VirtualEntityID> vsiVeIdSet = vsiLocationGroup.getVSID();
            // Possible target host IDs are copied as plain strings without change. Only the
            // virtual server IDs are rewritten in the loop below.
            Set<PhysicalEntityID> vsiPeIdSet = vsiLocationGroup.getPossibleTargetHostsID();

            /*
             * Create the location group, handling VS IDs.
             */
            com.ibm.ensemble.local.data.recommendation.iface.LocationGroup lg = new LocationGroupImpl();
            // The cast is sound because lg was just created as a LocationGroupImpl. Each VS ID is
            // stored with every occurrence of "-reserved" removed, so "4711-reserved" becomes
            // "4711", while an ID without the marker is stored as is.
            for (VirtualEntityID vsiVeId : vsiVeIdSet)
            {
                String value = vsiVeId.toString();
                if (value.contains("-reserved"))
                {
                    value = value.replace("-reserved", "");
                }

                ((LocationGroupImpl) lg).addVSID(value);
            }

            /*
             * Handle possible target hosts.
             */
            for (PhysicalEntityID vsiPeId : vsiPeIdSet)
            {
                ((LocationGroupImpl) lg).addPossibleTargetHostsID(vsiPeId.toString());
            }

            /*
             * Handle exclusions.
             */
            Set<LocationGroupExclusion> vsiLgeSet = vsiLocationGroup.getExclusions();
            // Each exclusion of the group becomes its own LocationGroupExclusionImpl, and the
            // finished set replaces the group's exclusions through setExclusions after the loop.
            // An exclusion-free group therefore receives an empty set.
            Set<com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion> lgeSet = 
                new HashSet<com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion>();

            /*
             * For each exclusion.
             */
            for (LocationGroupExclusion vsiLge : vsiLgeSet)
            {
                /*
                 * Create the local LGE.
                 */
                com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion lge = 
                    new LocationGroupExclusionImpl();

                /*
                 * Get the VSI information.
                 */
                Set<VirtualEntityID> vsiLgeVeIdSet = vsiLge.getVSID();
                Set<PhysicalEntityID> vsiLgePeIdSet = vsiLge.getPossibleTargetHostsID();

                // Exclusion VS IDs get the same "-reserved" stripping as the group's own VS IDs,
                // so both lists use the same form, for example "88-reserved" becomes "88".
                // Exclusion host IDs are copied unchanged.
                for (VirtualEntityID vsiLgeVeId : vsiLgeVeIdSet)
                {
                    String value = vsiLgeVeId.toString();
                    if (value.contains("-reserved"))
                    {
                        value = value.replace("-reserved", "");
                    }

                    ((LocationGroupExclusionImpl) lge).addVSID(value);
                }

                for (PhysicalEntityID vsiLgePeId : vsiLgePeIdSet)
                {
                    ((LocationGroupExclusionImpl) lge).addPossibleTargetHostsID(vsiLgePeId.toString());
                }

                /*
                 * Add the lge to the set.
                 */
                lgeSet.add(lge);
            }

            /*
             * Set the exclusion on the location group.
             */
            ((LocationGroupImpl) lg).setExclusions(lgeSet);

            /*
             * Handle the context.
             */
            Set<GeneralContext> vsiGcSet = vsiLocationGroup.getContext();
            // Holds the group's converted contexts and is handed to the group through setContext
            // once the loop ends. A group without contexts gets an empty set.
            Set<com.ibm.ensemble.local.data.recommendation.iface.GeneralContext> generalContextSet = 
                new HashSet<com.ibm.ensemble.local.data.recommendation.iface.GeneralContext>();

            /*
             * For each entry on the set.
             */
            for (GeneralContext vsiGeneralContext : vsiGcSet)
            {
                /*
                 * Handle the type
                 */
                com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType contextType = null;

                // Uses the same name-based conversion as the host contexts above. A type that
                // matches none of the three local constants produces a context whose type is null.
                GeneralContext.ContextType visGeneralContextType = vsiGeneralContext.getType();
                if (visGeneralContextType.toString().equals(
                        com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.LOCATION_ADVICE.toString()))
                {
                    contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.LOCATION_ADVICE;
                }
                else if (visGeneralContextType.toString().equals(
                        com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_LABEL.toString()))
                {
                    contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_LABEL;
                }
                else if (visGeneralContextType.toString().equals(
                        com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_POLICY.toString()))
                {
                    contextType = com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType.SECURITY_POLICY;
                }

                /*
                 * Handle the values.
                 */
                Map<String, String> vsiValuesMap = vsiGeneralContext.getValues();

                /*
                 * Create the general context.
                 */
                com.ibm.ensemble.local.data.recommendation.iface.GeneralContext generalContext = 
                    new GeneralContextImpl(contextType, vsiValuesMap);

                /*
                 * Add the general context to the set.
                 */
                generalContextSet.add(generalContext);
            }

            /*
             * Add the context set to the location group.
             */
            ((LocationGroupImpl) lg).setContext(generalContextSet);

            /*
             * Add the location group to the set.
             */
            lgSet.add(lg);
        }

        /*
         * Create the entry.
         */
        com.ibm.ensemble.local.data.recommendation.iface.AddResourcesRecommendation reArr = 
            new AddResourcesRecommendationImpl(vsiMinimumRequiredHosts, vsiMinimumRequiredHostsHA, lgSet, psSet,
                peHostsWithAvailableResourcesSet, veViolatedSet, hsAvailableResourceInfo, veRequirementInfo);

        /*
         * Create the recommendation entry.
         */
        entry = new RecommendationEntry(reArr);

        /*
         * Send the recommendation to the log
         */
        if (LOGGER.isLoggable(Level.INFO) && logData)
        {
            ((AddResourcesRecommendationImpl) reArr).dump(null, null);
        }

        /*
         * Return the entry.
         */
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "buildRecommendation()");
        // The INFO dump just above depends on logData and the logger level; it only writes reArr
        // through its own dump method and does not change what is returned here.
        return entry;
    }

    /**
     * <pre>
     * Dump the VSI recommendation.
     * </pre>
     * 
     * @param invalidPlacementException
     * @param level
     * @param jobContext
     */
    public static void dumpVSIRecommendation(InvalidPlacementException invalidPlacementException, Level level,
            IJobContext jobContext)
    {
        // Formats the whole recommendation as one multi-line string and writes it in a single log
        // call at the caller's level. If jobContext is given, advice text from AdviceDetails is
        // placed first. Lookup failures for one host or one virtual server become text inside the
        // dump, and any other failure ends the formatting while the text built so far is still
        // logged.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpVSIRecommendation()");
        // This FINEST marker and the matching one after the dump bracket the processing, separate
        // from the dump written at the caller's level.
        if (LOGGER.isLoggable(Level.FINEST))
            LOGGER.log(Level.FINEST, CLASS + "." + "dumpVSIRecommendation()" + "\n"
                    + " Begin VSI Recommendation data dump processing. ");

        /*
         * Local variables
         */
        String output = "\n";

        // Replaced by the advice list only when a job context is supplied; otherwise the list
        // stays empty and no advice text is added.
        List<Details> adviceDetails = new ArrayList<Details>();

        // The try covers every step up to the location groups, so an exception from any getter
        // falls through to the Processing failure text instead of leaving the method.
        try
        {
            /*
             * Run the advise.
             */
            if (jobContext != null)
            {
                // The job from the context is what AdviceDetails needs to produce the advice list.
                IJob job = jobContext.getJob();
                AdviceDetails ad = new AdviceDetails();
                adviceDetails = ad.getIPEAdviceDetails(invalidPlacementException, job);
                // The advice text replaces the initial "\n" rather than being added to it. As a
                // result the dump opens with the advice text followed by the base recommendation
                // data, and a null or empty advice list leaves output unchanged.
                if (!(adviceDetails == null || adviceDetails.isEmpty()))
                {
                    /*
                     * Build the output
                     */
                    output = "\n" + ad.detailsToString();
                }
            }

            /*
             * Get the recommendation data.
             */
            AddResourcesRecommendation vsiarr = invalidPlacementException.getRecommendations();

            // With no recommendation the method logs a warning and returns here, before the banner
            // dump at the end, so none of the advice text gathered above reaches the log.
            if (vsiarr == null)
            {
                ErrorLog.logWarningMessage("No PIVOT recommendation exists. ", null, LOGGER);
                if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpVSIRecommendation()");
                return;
            }

            /*
             * Get the VSI intermediate data.
             */
            Set<PhysicalEntityID> vsiHostsWithAvailableResourcesSet = vsiarr.getHostsWithAvailableResources();
            // Read once here and walked by the sections below; the order of the sections in the
            // text follows the order of the loops, not the order of these reads.
            Set<VirtualEntityID> vsiViolatedSet = vsiarr.getViolatedVS();
            int vsiMinimumRequiredHosts = vsiarr.getMinimumRequiredHosts();
            int vsiMinimumRequiredHostsHA = vsiarr.getMinimumRequiredHostsHA();
            Set<PossibleSolution> vsiPossibleSolutionSet = vsiarr.getPossibleSolutions();
            Set<LocationGroup> vsiLocationGroupSet = vsiarr.getLocationGroups();

            /*
             * Dump all the retrieved data.
             */
            output += "\n" + " >>>>> Base Recommendation data. <<<<<" + "\n"
                    + " -------------------------------------";
            // With counts of 3 and 4 this appends the lines " Minimum required Hosts:    3" and "
            // Minimum required Hosts HA: 4", after the section banner and a blank line.
            output += "\n" + "\n" + " Minimum required Hosts:    " + vsiMinimumRequiredHosts
                    + "\n" + " Minimum required Hosts HA: " + vsiMinimumRequiredHostsHA;

            output += "\n" + "\n"
                    + " >>>>> Host available resource information set. <<<<<" + "\n"
                    + " ----------------------------------------------------";
            // Each host gets its own try, so one failing host shows its exception text in place of
            // its figures and the remaining hosts are still written.
            for (PhysicalEntityID vsiPeId : vsiHostsWithAvailableResourcesSet)
            {
                /*
                 * Get the resource data.
                 */
                try
                {
                    com.ibm.ensemble.common.recommendations.iface.HSAvailableResourcesInfo vsiarrhari = 
                        vsiarr.getHSResources(vsiPeId);

                    /*
                     * Get the total memory reservation by Virtual Servers. A value of -99 is returned if the value could not be determined.
                     */
                    Long totalMemoryReservationsByVS = Member.getMemResDefinedByVirtualServers(vsiPeId.toString());
                    
                    // The memory reservation value comes from Member, not from the recommendation,
                    // and is concatenated as a Long. A null result would therefore print as
                    // "null".
                    output += "\n" + "\n" + "  " + " Host ID:  " + vsiPeId.toString()
                            + "\n" + "    " + " Total Memory in MB:                        "
                            + vsiarrhari.getAvailableMemory()
                            + " (Represents the total memory left. Minus the amount of memory reserved by VSes and by PIVOT for the hypervisor.) "
                            + "\n" + "    " + " Total memory reservation by VS:            "
                            + totalMemoryReservationsByVS
                            + " (Represents the total memory reservation defined by all virtual servers or -99 if it can not be calculated. "
                            + "\n" + "    " + " rPerf or CPU frequency in MHz:             "
                            + vsiarrhari.getAvailableCPU() + "\n" + "    "
                            + " Total Processor count:                     " + vsiarrhari.getAvailableVCPU();
                }
                catch (Exception e)
                {
                    // Replaces the figures of the host block with the host ID and the exception's
                    // toString, keeping the layout of a normal host block.
                    output += "\n" + "\n" + "  " + " Host ID:  " + vsiPeId.toString()
                            + "\n" + "    " + " Exception:       " + e.toString();
                }
            }

            // Uses the same per-item try as the host section. A virtual server whose requirements
            // cannot be read gets an exception line instead of its figures.
            output += "\n" + "\n" + " >>>>> Virtual Server violation set. <<<<<"
                    + "\n" + " -----------------------------------------";
            for (VirtualEntityID vsiVeId : vsiViolatedSet)
            {
                /*
                 * Get the resource data.
                 */
                try
                {
                    VSRequiremnentInfo vsivri = vsiarr.getVSResources(vsiVeId);
                    output += "\n" + "\n" + "  " + " Virtual Server ID:  "
                            + vsiVeId.toString() + "\n" + "    "
                            + " Required Memory in MB:                     " + vsivri.getRequiredMemory()
                            + "\n" + "    " + " rePerf or Required CPU frequency in MHz:   "
                            + vsivri.getRequiredCPU() + "\n" + "    "
                            + " Required Processor count:                  " + vsivri.getRequiredVCPU();
                }
                catch (Exception e)
                {
                    output += "\n" + "\n" + "  " + " Virtual Server ID:  "
                            + vsiVeId.toString() + "\n" + "    " + " Exception:       " + e.toString();
                }
            }

            output += "\n" + "\n" + " >>>>> Possible solution set. <<<<<" + "\n"
                    + " ----------------------------------";
            // Numbers solutions from 1 in the order the solution set iterates, so two solutions
            // produce the headers "Solution set 1" and "Solution set 2". The counter is reset to 0
            // before the location groups.
            int x = 0;
            for (PossibleSolution vsiPossibleSolution : vsiPossibleSolutionSet)
            {
                /*
                 * Get the possible solution data.
                 */
                Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiModifiedHostsResources = 
                    vsiPossibleSolution.getModifiedHostsResources();

                Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiNewHostsResources = 
                    vsiPossibleSolution.getNewHostsResources();

                /*
                 * Print out the modified hosts.
                 */
                x++;
                output += "\n" + "\n" + "   >>>>> Solution set " + x + " <<<<<"
                        + "\n" + "   --------------------------------------";

                output += "\n" + "  " + " >>>>> Modified host resources. <<<<<" + "\n"
                        + "  " + " ------------------------------------";
                // Stays false only when the modified-host set is empty, in which case a single "No
                // modified host resources exist." line stands in for the section.
                boolean found = false;
                for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiModifiedHostsResources)
                {
                    found = true;
                    ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();
                    GeneralID vsiGeneralID = vsiExtendedHostMachine.getID();

                    // A modified host is identified by its own GeneralID. Its four capacities are
                    // read by ResourceType key, and the VCPU capacity is shown as the processor
                    // count.
                    output += "\n" + "\n" + "  " + " Possible Solution for OID:                 "
                            + "\n" + "  " + " Host ID:  " + vsiGeneralID.toString() + "\n"
                            + "    " + " Memory in MB:                              "
                            + resourceValues.getValue(ResourceType.MEMORY) + "\n" + "    "
                            + " rPerf or CPU frequency in MHz:             "
                            + resourceValues.getValue(ResourceType.CPU) + "\n" + "    "
                            + " Network bandwidth:                         "
                            + resourceValues.getValue(ResourceType.NETWORK_BANDWIDTH) + "\n" + "    "
                            + " Storage bandwidth:                         "
                            + resourceValues.getValue(ResourceType.STORAGE_BANDWIDTH) + "\n" + "    "
                            + " Processor count:                           "
                            + vsiExtendedHostMachine.getTotalVCPUCapacity();
                }

                // The not-found line is written after the loop, so it appears only when the loop
                // added no host block.
                if (!found)
                {
                    output += "\n" + "\n" + "    "
                            + " No modified host resources exist. ";
                }

                /*
                 * Print out the new hosts.
                 */
                output += "\n" + "\n" + "  " + " >>>>> New host resources. <<<<<"
                        + "\n" + "  " + " -------------------------------";
                // Reset before the new-host loop so that the modified-host result does not
                // suppress the "No new host resources exist." line.
                found = false;
                for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiNewHostsResources)
                {
                    found = true;
                    ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();
                    GeneralID vsiGeneralID = vsiExtendedHostMachine.getID();

                    // Same block as for modified hosts, but indented two more spaces, with the
                    // like-host appended last. A null like-host prints as "null" through string
                    // concatenation.
                    output += "\n" + "\n" + "    " + " Possible Solution for OID:                 "
                            + "\n" + "    " + " Host ID:  " + vsiGeneralID.toString() + "\n"
                            + "      " + " Memory in MB:                              "
                            + resourceValues.getValue(ResourceType.MEMORY) + "\n" + "      "
                            + " rPerf or CPU frequency in MHz:             "
                            + resourceValues.getValue(ResourceType.CPU) + "\n" + "      "
                            + " Network bandwidth:                         "
                            + resourceValues.getValue(ResourceType.NETWORK_BANDWIDTH) + "\n" + "      "
                            + " Storage bandwidth:                         "
                            + resourceValues.getValue(ResourceType.STORAGE_BANDWIDTH) + "\n" + "      "
                            + " Processor count:                           "
                            + vsiExtendedHostMachine.getTotalVCPUCapacity() + "\n" + "      "
                            + " Like Host:                                 " + vsiExtendedHostMachine.getLikeHost();
                }

                if (!found)
                {
                    output += "\n" + "\n" + "  " + " No new host resources exist.";
                }
            }

            /*
             * Print out the location groups.
             */
            output += "\n" + "\n" + " >>>>> Location Group set. <<<<<" + "\n"
                    + " -------------------------------";
            // Location groups are numbered from 1 again with the same counter. Their VS IDs are
            // printed exactly as returned, so a "-reserved" marker remains visible here, unlike in
            // buildRecommendation.
            x = 0;
            for (LocationGroup vsiLocationGroup : vsiLocationGroupSet)
            {
                Set<VirtualEntityID> vsiVeIdSet = vsiLocationGroup.getVSID();
                Set<PhysicalEntityID> vsiPeIdSet = vsiLocationGroup.getPossibleTargetHostsID();

                /*
                 * Dump it.
                 */
                x++;
                output += "\n" + "\n" + "   >>>>> Location Group set " + x + " <<<<<"
                        + "\n" + "   --------------------------------";

                output += "\n" + "\n" + "    " + " >>>>> Virtual Servers. <<<<<"
                        + "\n" + "    " + " ----------------------------";
                // One line per virtual server ID. An empty set writes only the section banner,
                // because this section has no not-found line.
                for (VirtualEntityID vsiVeId : vsiVeIdSet)
                {
                    output += "\n" + "      " + " Virtual Server ID:  " + vsiVeId.toString();
                }

                output += "\n" + "\n" + "    " + " >>>>> Hosts <<<<<" + "\n"
                        + "    " + " -----------------";
                for (PhysicalEntityID vsiPeId : vsiPeIdSet)
                {
                    output += "\n" + "      " + " Host ID:  " + vsiPeId.toString();
                }

                /*
                 * Handle exclusions.
                 */
                Set<LocationGroupExclusion> vsiLgeSet = vsiLocationGroup.getExclusions();
                // Numbers the exclusions of one location group from 1. The counter is reset for
                // each group and is reused for the context headers below.
                int y = 0;
                for (LocationGroupExclusion vsiLge : vsiLgeSet)
                {
                    Set<VirtualEntityID> vsiVeLgeIdSet = vsiLge.getVSID();
                    Set<PhysicalEntityID> vsiPeLgeIdSet = vsiLge.getPossibleTargetHostsID();

                    /*
                     * Dump it.
                     */
                    y++;
                    output += "\n" + "\n" + "     >>>>> Location Group exclusion set " + y
                            + " <<<<<" + "\n" + "     -----------------------------------------";

                    output += "\n" + "    " + " >>>>> Virtual Servers. <<<<<" + "\n"
                            + "    " + " ----------------------------";
                    // Tracks whether an exclusion listed any virtual server or host, so that each
                    // empty list writes a single not-found line instead of a bare banner.
                    boolean found2 = false;
                    for (VirtualEntityID vsiLgeVeId : vsiVeLgeIdSet)
                    {
                        found2 = true;
                        output += "\n" + "      " + " Virtual Server ID:  " + vsiLgeVeId;
                    }

                    if (!found2)
                    {
                        output += "\n" + "    " + " No virtual server found. ";
                    }

                    output += "\n" + "\n" + "    " + " >>>>> Hosts <<<<<" + "\n"
                            + "    " + " -----------------";
                    found2 = false;
                    for (PhysicalEntityID vsiLgePeId : vsiPeLgeIdSet)
                    {
                        found2 = true;
                        output += "\n" + "    " + " Host ID:  " + vsiLgePeId;
                    }

                    if (!found2)
                    {
                        output += "\n" + "    " + " No host found. ";
                    }
                }

                /*
                 * Handle the contexts.
                 */
                Set<GeneralContext> contextSet = vsiLocationGroup.getContext();
                // Restarts the count so that each group's context headers begin at "Location Group
                // context set 1", whatever number of exclusions came before.
                y = 0;
                for (GeneralContext context : contextSet)
                {
                    /*
                     * Get the type.
                     */
                    GeneralContext.ContextType type = context.getType();

                    /*
                     * Get the map.
                     */
                    Map<String, String> values = context.getValues();

                    /*
                     * Get the keys.
                     */
                    Set<String> keys = values.keySet();

                    /*
                     * Handle it.
                     */
                    y++;
                    output += "\n" + "\n" + "     >>>>> Location Group context set " + y
                            + " <<<<<" + "\n" + "     ----------------------------------------";

                    // The type is printed through its toString, so a context shows the source enum
                    // name, for example "Type: LOCATION_ADVICE".
                    output += "\n" + "      " + " Type: " + type;

                    // Writes one line for each entry in keySet iteration order. A key mapped to
                    // null prints "Value: null".
                    for (String key : keys)
                    {
                        String value = values.get(key);
                        output += "\n" + "      " + " Key: " + key + " Value: " + value;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Keeps the partial text and adds the failure after it. Execution then continues to
            // the banner dump, which wraps the output between start and end banners and logs it at
            // the caller's level only if the logger accepts that level.
            output += "\n" + "\n" + "  " + " Processing failure " + "\n"
                    + "    " + " Exception:       " + e.toString();
        }
        
        /*
         * Dump the data to the log.
         */
        if(LOGGER.isLoggable(level)) LOGGER.log(level, CLASS + "." + "dumpVSIRecommendation()" +
                "\n" + "------------------------------------" +
                "\n" + "| Start of Recommendation data dump. |" +
                "\n" + "------------------------------------" + output +
                "\n" + "\n" + "------------------------------------" +
                "\n" + "| End of Recommendation data dump. |" +
                "\n" + "------------------------------------" +
                "\n");
        
        /*
         * Log it.
         */
        if (LOGGER.isLoggable(Level.FINEST))
            LOGGER.log(Level.FINEST, CLASS + "." + "dumpVSIRecommendation()" + "\n"
                    + " End VSI Recommendation data dump processing.");
        // Reached on every path except the early return for a missing recommendation, which writes
        // its own exiting trace.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpVSIRecommendation()");
    }

    /**
     * <pre>
     * Dump the recommendation to the job log.
     * </pre>
     * 
     * @param invalidPlacementException
     * @param job
     */
    public static void dumpVSIRecommendationToJobLog(InvalidPlacementException invalidPlacementException, IJob job)
    {
        // Writes a localized, human-readable version of the recommendation to the job log, one
        // logMessage call per line. All text comes from BaseLocales keys. CPU frequency lines
        // appear only for KVM ensembles. Host and virtual server IDs are resolved to names through
        // DirectorUtils. Any exception that escapes the inner tries ends the output with a single
        // localized exception message.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpVSIRecommedationToJobLog()");
        // Replaced by the AdviceDetails result further down; it starts as an empty list so the
        // later isEmpty check has an object to work on.
        List<Details> adviceDetails = new ArrayList<Details>();

        // Covers everything up to the end of the solutions, so the exception message written in
        // the catch follows whatever lines were already logged.
        try
        {
            /*
             * Determine if we need to display the cpu frequency (KVM ensembles only).
             */
            boolean displayCpuFrequency = false;
            // Failures while determining the ensemble type are swallowed here, leaving
            // displayCpuFrequency false, so recommendation output continues without the frequency
            // lines.
            try
            {
                String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
                Ensemble ensemble = Ensemble.get(ensembleId);
                // The close call below runs whether or not get found an ensemble, but it is
                // skipped when get or getType throws.
                if (ensemble != null)
                {
                    /*
                     * Handle a kvm ensemble.
                     */
                    String ensembleType = ensemble.getType();
                    // The stored type string is compared with the KVM enum constant's toString.
                    // Any other type, or a null type, keeps the frequency lines hidden.
                    if (ensembleType != null && ensembleType.equals(Ensemble.EnsembleType.KVM.toString()))
                    {
                        displayCpuFrequency = true;
                    }
                }

                /*
                 * Close the ensemble.
                 */
                EnsembleDataLayerImpl.close(ensemble);
            }
            catch (Exception e)
            {
                /*
                 * Do nothing
                 */
            }

            /*
             * Get the message.
             */
            String text = BaseLocales.getString("IPE_INTRO_1");

            /*
             * Log the message
             */
            job.logMessage(text, 200);

            /*
             * Get the message and trrnslate.
             */
            text = BaseLocales.getString("IPE_INTRO_2");

            /*
             * Log the message
             */
            job.logMessage(text, 200);

            /*
             * Get the recommendation data.
             */
            AddResourcesRecommendation vsiarr = invalidPlacementException.getRecommendations();

            /*
             * Get the VSI intermediate data.
             */
            Set<PhysicalEntityID> vsiHostsWithAvailableResourcesSet = vsiarr.getHostsWithAvailableResources();
            Set<VirtualEntityID> vsiViolatedSet = vsiarr.getViolatedVS();
            int vsiMinimumRequiredHosts = vsiarr.getMinimumRequiredHosts();
            int vsiMinimumRequiredHostsHA = vsiarr.getMinimumRequiredHostsHA();
            Set<PossibleSolution> vsiPossibleSolutionSet = vsiarr.getPossibleSolutions();

            /*
             * Get the text.
             */
            text = BaseLocales.getString("RECOMMENDATION");

            /*
             * Log it.
             */
            job.logMessage(text, 200);

            // Each count line is the localized label, one space and the number, indented two
            // spaces; for example, a count of 3 is written as "  <label> 3".
            text = BaseLocales.getString("MINIMUM_REQUIRED_HOSTS");

            job.logMessage("  " + text + " " + vsiMinimumRequiredHosts,
                200);
            text = BaseLocales.getString("MINIMUM_REQUIRED_HOSTS_FOR_HA");
            job.logMessage("  " + text + " " + vsiMinimumRequiredHostsHA,
                200);

            // The advice step has its own empty catch, so a failure in AdviceDetails, including a
            // null list reaching isEmpty, skips only the advice and the host section still
            // follows.
            try
            {
                /*
                 * Write the advise.
                 */
                AdviceDetails ad = new AdviceDetails();
                // The advice text is written as one message indented eight spaces, and only when
                // the list has entries.
                adviceDetails = ad.getIPEAdviceDetails(invalidPlacementException, job);
                if (!adviceDetails.isEmpty())
                {
                    text = ad.detailsToString();
                    job.logMessage("        " + text, 200);
                }
            }
            catch (Exception e)
            {

            }
            // Host lines under this heading are indented four spaces for the name and six for each
            // value.
            text = BaseLocales.getString("HOSTS_WITH_AVAILABLE_RESOURCES");
            job.logMessage("  " + text, 200);

            // Each host has its own empty catch, so a host whose resources or name cannot be read
            // is left out of the job log without any message.
            for (PhysicalEntityID vsiPeId : vsiHostsWithAvailableResourcesSet)
            {
                /*
                 * Get the resource data.
                 */
                try
                {
                    com.ibm.ensemble.common.recommendations.iface.HSAvailableResourcesInfo vsiarrhari = 
                        vsiarr.getHSResources(vsiPeId);

                    /*
                     * Look up the managed element.
                     */
                    String hostID = vsiPeId.toString();
                    // The ID string must parse as a long. A non-numeric ID throws
                    // NumberFormatException, which the per-host catch swallows, so that host is
                    // skipped.
                    Long longHostID = Long.valueOf(hostID);
                    IManageableElement me = DirectorUtils.getME(longHostID);
                    // With a managed element, the host's name and available figures are written.
                    // Without one, only a not-found line with the raw ID is written and the
                    // figures are left out.
                    if (me != null)
                    {
                        text = BaseLocales.getString("HOST_NAME");
                        job.logMessage("    " + text + " "
                                + DirectorUtils.getName(me), 200);

                        if (displayCpuFrequency)
                        {
                            text = BaseLocales
                                    .getString("AVAILABLE_CPU_FREQUENCY_IN_MHZ");
                            job.logMessage("      " + text + " "
                                    + vsiarrhari.getAvailableCPU(), 200);
                        }

                        text = BaseLocales.getString("AVAILABLE_MEMORY_IN_MB");
                        job.logMessage("      " + text + " "
                                + vsiarrhari.getAvailableMemory(), 200);

                        text = BaseLocales.getString("AVAILABLE_PHYSICAL_CPU");
                        job.logMessage("      " + text + " "
                                + vsiarrhari.getAvailableVCPU(), 200);
                    }
                    else
                    {
                        // The not-found line joins two localized strings and the raw ID, for
                        // example "    <HOST_NAME>  <NO_HOST_FOUND> OID:                1234".
                        text = BaseLocales.getString("HOST_NAME") + "  "
                                + BaseLocales.getString("NO_HOST_FOUND");
                        job.logMessage("    " + text
                                + " OID:                " + hostID,
                            200);
                    }
                }
                catch (Exception e)
                {
                }
            }

            text = BaseLocales.getString("VIRTUAL_SERVER_VIOLATION");
            job.logMessage("  " + text, 200);

            // Virtual servers follow the same per-item pattern as hosts: IDs are parsed as longs,
            // and an item that fails is skipped silently.
            for (VirtualEntityID vsiVeId : vsiViolatedSet)
            {
                /*
                 * Get the resource data.
                 */
                try
                {
                    VSRequiremnentInfo vsivri = vsiarr.getVSResources(vsiVeId);

                    /*
                     * Look up the managed element.
                     */
                    String vsID = vsiVeId.toString();
                    // A non-numeric virtual server ID ends this item through the per-item catch,
                    // before any line for it is written.
                    Long longVsID = Long.valueOf(vsID);
                    IManageableElement me = DirectorUtils.getME(longVsID);
                    if (me != null)
                    {
                        // The virtual server's name is written under the HOST_NAME label, with the
                        // same indentation as the host lines above.
                        text = BaseLocales.getString("HOST_NAME");
                        job.logMessage("    " + text + " "
                                + DirectorUtils.getName(me), 200);

                        if (displayCpuFrequency)
                        {
                            text = BaseLocales
                                    .getString("REQUIRED_CPU_FREQUENCY_IN_MHZ");
                            job.logMessage("      " + text + " "
                                    + vsivri.getRequiredCPU(), 200);
                        }

                        text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB");
                        job.logMessage("      " + text + " "
                                + vsivri.getRequiredMemory(), 200);

                        text = BaseLocales.getString("REQUIRED_PHYSICAL_CPU");
                        job.logMessage("      " + text + " "
                                + vsivri.getRequiredVCPU(), 200);
                    }
                    else
                    {
                        // Unlike the host branch, the not-found branch still writes the required
                        // figures, so the job log shows a virtual server's requirements even
                        // without a resolved name.
                        text = BaseLocales.getString("HOST_NAME") + "  "
                                + BaseLocales.getString("NO_HOST_FOUND");
                        job.logMessage("    " + text + " OID:                "
                                + vsID, 200);

                        if (displayCpuFrequency)
                        {
                            text = BaseLocales
                                    .getString("REQUIRED_CPU_FREQUENCY_IN_MHZ");
                            job.logMessage("      " + text + " "
                                    + vsivri.getRequiredCPU(), 200);
                        }

                        text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB");
                        job.logMessage("      " + text + " "
                                + vsivri.getRequiredMemory(), 200);

                        text = BaseLocales.getString("REQUIRED_PHYSICAL_CPU");
                        job.logMessage("      " + text + " "
                                + vsivri.getRequiredVCPU(), 200);
                    }
                }
                catch (Exception e)
                {
                }
            }

            /*
             * Get the possible solution text.
             */
            text = BaseLocales.getString("POSSIBLE_SOLUTION");
            // Solutions are written one after another without numbering. Each solution can
            // contribute a modified-host heading and a new-host heading.
            job.logMessage("  " + text, 200);

            /*
             * Print out the possible solution set.
             */
            for (PossibleSolution vsiPossibleSolution : vsiPossibleSolutionSet)
            {
                /*
                 * Get the possible solution data.
                 */
                Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiModifiedHostsResources = 
                    vsiPossibleSolution.getModifiedHostsResources();

                Set<com.ibm.vrps.iface.ExtendedHostMachine> vsiNewHostsResources = 
                    vsiPossibleSolution.getNewHostsResources();

                /*
                 * Print out the modified hosts.
                 */
                boolean found = false;
                // The heading is written once, before the first modified host. A solution without
                // modified hosts therefore writes no heading and no not-found line for this
                // section.
                for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiModifiedHostsResources)
                {
                    /*
                     * Get the text.
                     */
                    if (!found)
                    {

                        text = BaseLocales.getString("MODIFIED_HOST_RESOURCES");
                        job.logMessage("    " + text, 200);
                    }

                    found = true;

                    ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();
                    GeneralID vsiGeneralID = vsiExtendedHostMachine.getID();

                    /*
                     * Look up the managed element.
                     */
                    String hostID = vsiGeneralID.toString();
                    // This lookup has no per-host try. A non-numeric ID ends all remaining output
                    // through the outer catch, which writes the localized exception message
                    // instead.
                    Long longHostID = Long.valueOf(hostID);
                    IManageableElement me = DirectorUtils.getME(longHostID);
                    if (me != null)
                    {
                        text = BaseLocales.getString("HOST_NAME");
                        job.logMessage("      " + text + " "
                                + DirectorUtils.getName(me), 200);

                        // A modified host's memory is written under the REQUIRED_MEMORY_IN_MB
                        // label, while new hosts below use MEMORY_IN_MB. Both values come from the
                        // MEMORY entry of the total capacity.
                        text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB");
                        job.logMessage("        " + text + " "
                                + resourceValues.getValue(ResourceType.MEMORY), 200);

                        // Both frequency lines of a modified host depend on the same KVM flag, so
                        // non-KVM ensembles show only memory and the core count.
                        if (displayCpuFrequency)
                        {
                            text = BaseLocales
                                    .getString("REQUIRED_CPU_FREQUENCY_IN_MHZ");
                            job.logMessage("        " + text + " "
                                    + resourceValues.getValue(ResourceType.CPU), 200);
                        }

                        text = BaseLocales.getString("NUMBER_OF_CPU_CORES");
                        job.logMessage("        " + text + " "
                                + vsiExtendedHostMachine.getTotalVCPUCapacity(),
                            200);

                        /*
                         * Frequency per core, shown only when the cpu frequency is displayed.
                         */
                        if (displayCpuFrequency)
                        {
                            text = BaseLocales
                                    .getString("CPU_FREQUENCY_IN_MHZ_PER_CORE");
                            job.logMessage("        " + text + " "
                                    + vsiExtendedHostMachine.getVCPUStrength(), 200);
                        }
                    }
                    else
                    {
                        // Indented two spaces more than the not-found lines in the available-hosts
                        // section, matching the deeper nesting under a solution heading.
                        text = BaseLocales.getString("HOST_NAME") + "  "
                                + BaseLocales.getString("NO_HOST_FOUND");
                        job.logMessage("      " + text
                                + " OID:                " + hostID,
                            200);
                    }
                }

                /*
                 * Print out the new hosts.
                 */
                found = false;
                // As with modified hosts, the NEW_HOST_RESOURCES heading is written only before
                // the first new host, so an empty set writes nothing.
                for (com.ibm.vrps.iface.ExtendedHostMachine vsiExtendedHostMachine : vsiNewHostsResources)
                {
                    /*
                     * Get the text.
                     */
                    if (!found)
                    {

                        text = BaseLocales.getString("NEW_HOST_RESOURCES");
                        job.logMessage("    " + text, 200);
                    }

                    found = true;

                    ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();

                    // A new host is looked up through its like-host id, since it has no id of its
                    // own. A null like-host is written as not found; a non-numeric id ends all
                    // remaining output through the outer catch.
                    PhysicalEntityID likeHost = vsiExtendedHostMachine.getLikeHost();
                    String hostID = likeHost == null ? null : likeHost.toString();
                    Long longHostID = hostID == null ? null : Long.valueOf(hostID);
                    IManageableElement me = longHostID == null ? null : DirectorUtils.getME(longHostID);
                    if (me != null)
                    {
                        // The name written here belongs to the like-host element, under the
                        // NEW_HOST_LIKE_HOST_NAME label; the new host itself has no name of its
                        // own in this output.
                        text = BaseLocales.getString("NEW_HOST_LIKE_HOST_NAME");
                        job.logMessage("      " + text + " "
                                + DirectorUtils.getName(me), 200);

                        text = BaseLocales.getString("MEMORY_IN_MB");
                        job.logMessage("        " + text + " "
                                + resourceValues.getValue(ResourceType.MEMORY), 200);

                        if (displayCpuFrequency)
                        {
                            text = BaseLocales.getString("CPU_FREQUENCY_IN_MHZ");
                            job.logMessage("        " + text + " "
                                    + resourceValues.getValue(ResourceType.CPU), 200);
                        }

                        text = BaseLocales.getString("NUMBER_OF_CPU_CORES");
                        job.logMessage("        " + text + " "
                                + vsiExtendedHostMachine.getTotalVCPUCapacity(),
                            200);

                        /*
                         * Frequency per core, shown only when the cpu frequency is displayed.
                         */
                        if (displayCpuFrequency)
                        {
                            text = BaseLocales.getString("CPU_FREQUENCY_IN_MHZ_PER_CORE");
                            job.logMessage("        " + text + " "
                                    + vsiExtendedHostMachine.getVCPUStrength(), 200);
                        }
                    }
                    else
                    {
                        // When the like-host is null, hostID is null too, and the line ends with
                        // "OID:                null".
                        text = BaseLocales.getString("HOST_NAME") + "  "
                                + BaseLocales.getString("NO_HOST_FOUND");
                        job.logMessage("      " + text
                                + " OID:                " + hostID,
                            200);
                    }
                }

            }
        }
        catch (Exception e)
        {
            /*
             * Get the text.
             */
            String introText = BaseLocales.getString("EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION");

            /*
             * Log it.
             */
            job.logMessage(introText, 200);
        }

        /*
         * End the method.
         */
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpVSIRecommedationToJobLog()");
    }
}
