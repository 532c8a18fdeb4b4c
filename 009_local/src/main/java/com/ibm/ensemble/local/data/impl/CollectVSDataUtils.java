/*
 * Gathers what is needed to evacuate virtual servers, or whole hosts, into a CollectVSData bundle.
 * The single static method first turns the input ids into a set of source host ids, then loads the
 * ensemble if none was passed in. For Power ensembles it tallies the capabilities and limits of
 * active members. It then walks each source host's virtual servers, sorting their ids into
 * per-host lists and setting compatibility flags, and ends with an ensemble-wide virtual adapter
 * check. Any Throwable is reported and the bundle built so far is returned; the ensemble is closed
 * in the finally block only when none was passed in.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Data collection for evacuation for virtual servers
 *
 */
public class CollectVSDataUtils {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // init loggers
    protected static final Class<CollectVSDataUtils> CLASS = CollectVSDataUtils.class;
    protected static final String CLASSNAME = CLASS.getName();
    /**
     * The logger is named after the package, not this class, so the level set for that package
     * logger controls the FINER tracing here.
     */
    public static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    /**
     * Collects the necessary information needed for evacuation for a set of
     * virtual servers or for whole hosts
     * @param sourceOIDSet        Host ids when memberEvac is set, otherwise virtual server ids
     * @param memberEvac          Whether whole hosts are evacuated
     * @param ensembleId          Ensemble ID containing source host
     * @param inputEnsemble       Input ensemble object to optimize performance
     * @return CollectVSData      Bundle POJO containing the returned data
     * @throws LocalEnsembleException Thrown if things go wrong
     */
    public static CollectVSData collectVSData(Set<Long> sourceOIDSet, boolean memberEvac, String ensembleId, Ensemble inputEnsemble) throws LocalEnsembleException {

        // init loggable
        boolean logRequest = LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable() ;
        // logRequest is computed once and reused for every FINER trace below; both the logger
        // level and DiagnosticManager must allow logging for any trace to appear.
        if (logRequest) LOGGER.entering( CLASSNAME, "collectVSData()" ) ;

        CollectVSData cvd = new CollectVSData() ;

        // These counters are filled only for Power ensembles and only from active members;
        // otherwise they stay zero, so the later "numberOfHosts > 1" checks never pass.
        int numberOfHosts = 0,
            numOfAmeHosts = 0,
            numOfNPIVHosts = 0,
            numOS400RelocHosts = 0,
            numOfPU05Hosts = 0 ;

        // These sets are ensemble-wide, not per host; the same full set is later attached to every
        // qualifying source host.
        Set<Long> maxSuspendCapableHostList = new HashSet<Long>();
        Set<Long> maxRemoteRestartHostList = new HashSet<Long>();

        boolean vsRequesting05ProcessingUnits = false,
                isPower = false ;

        // Core percent is compared to this Long with equals, which compares values, so a boxed 5
        // matches whatever object holds it.
        Long point05 = 5L;

        Set<Long> sourceHostOIDSetToProcess = null;

        // With memberEvac the ids are already hosts; otherwise each virtual server is mapped to
        // its owning member id. The HashSet collapses duplicates, so requested servers 11 and 12
        // both on host 3 give the set {3}, and host 3 is processed once.
        if (memberEvac) {
            sourceHostOIDSetToProcess = sourceOIDSet;
        } else {
            sourceHostOIDSetToProcess = new HashSet<Long>();

            for (Long sOID : sourceOIDSet) {
                VirtualServer vs = VirtualServer.get(sOID);
                sourceHostOIDSetToProcess.add(vs.getMember().getId());
                Long cpuReservation = vs.getCorePercent();
                // This flag can be set here before the ensemble type is known, but it is only read
                // at the pu05 check, which also requires isPower.
                if ((cpuReservation != null) && (cpuReservation.equals(point05)) && (vs.getIsEncapsulated())) {
                    vsRequesting05ProcessingUnits = true ;
                }
                // Each virtual server fetched by id is closed once its member id and core percent
                // have been read.
                EnsembleDataLayerImpl.close(vs);
            }
        }
        // A caller-supplied ensemble is reused as is, and the finally block leaves it open, so the
        // caller keeps ownership of it.
        Ensemble ensemble = inputEnsemble;

        try{
            if(inputEnsemble == null){
                final EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
                if(edl == null){
                    if(logRequest){
                        LOGGER.log(Level.FINER, CLASSNAME + "." + "collectVSData()"  +"\n" +
                                " Ensemble data layer service is unavailable. ");
                    }
                    // The empty bundle is returned, and the finally block still runs before the
                    // method exits.
                    return cvd;
                }
                ensemble = edl.getEnsemble(ensembleId);
                if(ensemble == null){
                    if (logRequest) LOGGER.log(Level.FINER, CLASSNAME + "." + "collectVSData()"  +"\n" +
                            "BASE_NO_ENSEMBLE_TEXT");
                    return cvd;
                }
            }

            //convert the object to impl type to use the methods in EnsembleImpl class
            EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
            // The cast above needs an EnsembleImpl; any other Ensemble type throws
            // ClassCastException, which the outer catch reports.
            String type = ensemble.getType();

            // Power is detected by a prefix match, so any type string that begins with the Power
            // enum name counts.
            if((type != null) && (type.startsWith(Ensemble.EnsembleType.Power.toString()))){
                isPower = true;
            }

            // Construct the collections of ensemble members
            Collection<Member> members = ensembleImpl.getMemberCollection();

            if (isPower) {
                if (members != null && !members.isEmpty()) {
                    for (Member member : members) {

                        // Only active members are counted. For example, two members with one
                        // inactive give numberOfHosts 1, which later sets hostShortageExists.
                        boolean isMemberActive = DirectorUtils.isMemberActive(member.getState());

                        /*
                         * numberofHosts and corresponding related params are set
                         * only by differentiating it based on the active status.
                         */
                        if (isMemberActive) {
                            numberOfHosts++ ;

                            boolean isAme = member.getAMECapable() ;
                            if (isAme) {
                                // ameHostId is overwritten for each AME-capable member and ends up
                                // holding the last one in iteration order; it names the single
                                // such host only when numOfAmeHosts is 1.
                                cvd.ameHostId = member.getId() ;
                                numOfAmeHosts++ ;
                            }

                            Integer npivCount = member.getNpivMpioCount();
                            // npivCount is auto-unboxed for the comparison, so a null count would
                            // throw here and end up in the outer catch.
                            if (npivCount > 0) {
                                cvd.npivHostId = member.getId() ;
                                numOfNPIVHosts++ ;
                            }
                            if (isMemberActive && member.getOS400Relocatable()) {
                                numOS400RelocHosts++ ;
                            }

                            if (isMemberActive) {

                                // A host whose suspend-capable LPAR count has reached its allowed
                                // maximum is recorded as full. For example, max 10 and count 10
                                // adds the host, while count 9 does not.
                                int maxSuspendCapableLPARs = Integer.valueOf(member.getMaxSuspendResumeAllowed()) ;
                                int numSuspendCapableLPARs = member.getNumSRCapableLPARs();

                                if (numSuspendCapableLPARs >= maxSuspendCapableLPARs ) {
                                    maxSuspendCapableHostList.add(member.getId()) ;
                                }
                            }

                            Integer minimumAllocation = member.getMinimumAllocation();
                            // Only active Power members whose minimum allocation is exactly 5 are
                            // counted in numOfPU05Hosts.
                            if (minimumAllocation != null && member.isPower() && minimumAllocation == 5) {
                            	numOfPU05Hosts++;
                            }

                            if (isMemberActive) {
                                // A host that is not remote-restart capable is added to the same
                                // list as a host already at its remote-restart limit, so both are
                                // treated as unable to take more.
                                if (member.getRemoteRestartCapable()) {
                                    int maxRemoteRestartLPARs = Integer.valueOf(member.getMaxRemoteRestartAllowed()) ;
                                    int numRemoteRestartLPARs = member.getNumRRCapableLPARs();
                                    if (numRemoteRestartLPARs >= maxRemoteRestartLPARs ) {
                                        maxRemoteRestartHostList.add(member.getId()) ;
                                    }
                                } else {
                                    maxRemoteRestartHostList.add(member.getId()) ;
                                }
                            }
                        }
                    }
                }
            }


            // Each source host gets fresh lists and counters. The member collection is fetched
            // again on every pass.
            for ( Long sOID : sourceHostOIDSetToProcess ) {
                List<Long> vslist = new ArrayList<Long>();
                List<Long> pinnedvslist = new ArrayList<Long>();
                List<Long> suspendedvslist = new ArrayList<Long>();

                int numSRCapable = 0;
                int numRRCapable = 0;

                // Get all the ensemble members from ensembleImpl
                members = ensembleImpl.getMemberCollection();

                // Pull the member from the members collection from the list of provided hosts.
                Member member = null;
                if (members != null && !members.isEmpty()) {
                    for (Member aMember : members) {
                        // The ids are compared as Long values with compareTo, not by reference. If
                        // two members matched, the last one would win.
                        if (aMember.getId().compareTo(sOID) == 0) {
                            member = aMember;
                        }
                    }
                }
                // An unknown host id is logged as a warning and skipped, so the bundle has no
                // entries for it.
                if (member == null) {
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage( CLASSNAME + "." + "collectVSData()"  +"\n" +
                                " No member found. " +"\n" +
                                " memberOID:          " + sOID,null,LOGGER);
                    }
                    continue;//proceed with the next host iteration
                }
                Collection<VirtualServer> vsSet = member.getVirtualServers();
                // A host with no virtual servers produces no entries at all, including the
                // full-host lists.
                if (vsSet.isEmpty()) {
                    if (logRequest) LOGGER.log(Level.FINER, CLASSNAME + "." + "collectVSData()"  +"\n" +
                            " No virtual server found. ");
                    continue;//proceed with the next host iteration
                }
                for (VirtualServer vs : vsSet) {

                    //The condition checks if specified list of VMs belong to the host
                    //iff true, these items are processed for the host
                    if (!memberEvac && !sourceOIDSet.contains(vs.getOid())) {
                        continue;
                    }

                    long vsId = vs.getId() ;
                    PowerState state = vs.getPowerState() ;
                    boolean handled = false ;

                    // These per-host counts decide at the end whether the shared full-host lists
                    // are attached to this host.
                    if (isPower && vs.getRemoteRestartCapable()) {
                        numRRCapable++;
                    }

                    if (isPower && vs.getSuspendResumeCapable()) {
                        numSRCapable++;
                    }

                    // First priority is unencapsulated virtual servers
                    if (!vs.getIsEncapsulated() && !vs.getIsHidden()) {
                        // Visible unencapsulated servers go into vslist, which is stored in
                        // encapVsList, but only if they are not a Power VIOS and a manageable
                        // element exists for their id.
                        boolean addToList = true;
                        /**
                         * For Power, both VM and VIOS appear as VS and here we check if the source
                         * is VIOS and if so we should not select it as candidate to be moved to some other host.
                         */
                        if (isPower && vs.isVIOS()) addToList = false;

                        IManageableElement me = DirectorUtils.getME(vsId);
                        if (addToList && (null != me)) {
                            if(logRequest)LOGGER.log( Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                    "Virtual server added to unencapsulated list." +"\n" +
                                    " vsOID:              " + vsId ) ;
                            vslist.add(vsId) ;
                            handled = true ;
                        }
                    }
                    // Second priority is pinned virtual servers
                    if (vs.isPinned()) {
                        if (logRequest && isPower) LOGGER.log(
                                Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                "Virtual server added to pinned list." +"\n" +
                                " vsOID:              " + vsId) ;
                        pinnedvslist.add(vsId);
                        handled = true;
                    }

                    if (isPower && vs.isAMEDesired()) {
                        if (logRequest) LOGGER.log( Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                "Virtual server added requires AME." +"\n" +
                                " vsOID:              " + vsId ) ;
                        // The AME flag is set only when there are at least two active hosts and
                        // exactly one is AME capable. For example, 3 hosts with 1 AME host sets
                        // it, but 3 hosts with 2 AME hosts does not.
                        if (numberOfHosts > 1 && numOfAmeHosts == 1) {
                            cvd.ameCompatExists = true ;
                            handled = true ;
                        }
                    }

                    if (isPower && vs.isOS400Reloctable()) {
                        if (logRequest) LOGGER.log( Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                "Virtual server added requires host capable OS400 relocation." +"\n" +
                                " vsOID:              " + vsId ) ;
                        // OS400 relocation follows the same rule: more than one active host, but
                        // exactly one that can relocate.
                        if (numberOfHosts > 1 && numOS400RelocHosts == 1) {
                            cvd.os400HACompatExists = true ;
                            handled = true ;
                        }
                    }

                    if (isPower && vs.getNpivMpioDemand()> 0) {
                        if (logRequest) LOGGER.log( Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                "Virtual server added requires NPIV." +"\n" +
                                " vsOID:              " + vsId ) ;
                        // NPIV follows the same rule, using the count of active members with a
                        // positive NPIV MPIO count.
                        if (numberOfHosts > 1 && numOfNPIVHosts == 1) {
                            cvd.npivCompatExists = true ;
                            handled = true ;
                        }
                    }

                    // Last priority is suspended virtual servers
                    if (isPower && state == PowerState.SUSPENDED) {
                        if (logRequest) LOGGER.log(
                                Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                                "Virtual server added to suspended list." +"\n" +
                                " vsOID:              " + vsId) ;
                        // Suspended servers are tracked only for Power ensembles.
                        suspendedvslist.add(vsId);
                        handled = true;
                    }

                    // Monitoring log the VSs that we just do not know how they are being handled.
                    if (!handled && logRequest) LOGGER.log(
                            Level.FINER, CLASSNAME + "." + "collectVSData()" +"\n" +
                            "Virtual server NOT processed for any detail issue." +"\n" +
                            " vsOID:              " + vsId +"\n" +
                            " powerState:         " + state);

                    VirtualSystemCollection vsc = vs.getVsc();
                    if(vsc != null){
                        String amPolicy = vsc.getAvailabilityPolicy();
                        // A single server in a collection with availability management on is
                        // enough to set the flag for the whole bundle, and the flag is never
                        // cleared.
                        if((amPolicy != null) && amPolicy.equalsIgnoreCase(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON)){
                            cvd.availabilityPolicyOn = true;
                        }
                    }

                    // See if the virtual server is requesting 0.5 processing units
                    Long cpuReservation = vs.getCorePercent();

                    // The 0.5 flag is declared outside the host loop, so once any server sets it,
                    // it stays set for all later hosts.
                    if (isPower && (cpuReservation != null) && (cpuReservation.equals(point05)) && (vs.getIsEncapsulated())) {
                        vsRequesting05ProcessingUnits = true ;
                    }

                }

                // This uses ensemble-wide counts, so the result is the same for every host once
                // the flag is set. It requires exactly one capable host among more than one active
                // host.
                if (isPower && vsRequesting05ProcessingUnits && numOfPU05Hosts == 1 && numberOfHosts > 1) {
                    cvd.pu05CompatExists = true ;
                }

                // Do we have one host only
                if (isPower && numberOfHosts <= 1) {
                    cvd.hostShortageExists = true ;
                }

                // Lists are stored only when non-empty, so a missing key means the host has
                // nothing in that category.
                if (!vslist.isEmpty() ){
                    cvd.encapVsList.put(sOID, vslist.toArray(new Long[vslist.size()])) ;
                }

                // Get all vspinned list
                if (!pinnedvslist.isEmpty() ){
                    cvd.pinnedVsList.put(sOID, pinnedvslist.toArray(new Long[pinnedvslist.size()])) ;
                }

                // Get all virtual servers suspended list
                if (isPower && !suspendedvslist.isEmpty() ) {
                    cvd.suspendedVsList.put(sOID, suspendedvslist.toArray(new Long[suspendedvslist.size()])) ;
                }

                // Hosts which already reached their maximum number of suspend capable LPARs
                if (isPower && numSRCapable > 0 && !maxSuspendCapableHostList.isEmpty()) {
                    // The entire ensemble-wide set of full hosts is attached to this source host
                    // whenever it has at least one suspend-capable server.
                    cvd.maxSuspendCapableHostList.put(sOID, maxSuspendCapableHostList.toArray(new Long[maxSuspendCapableHostList.size()]));
                }

                // Hosts which cannot take more remote restart capable LPARs
                if (isPower && numRRCapable > 0 && !maxRemoteRestartHostList.isEmpty() ) {
                    // The same pattern is used for remote restart, keyed by this source host.
                    cvd.maxRRCapableHostList.put(sOID, maxRemoteRestartHostList.toArray(new Long[maxRemoteRestartHostList.size()]));
                }


            }//for (Long sOID: sourceHostOIDSetToProcess)

            if (isPower) {
                // For each member, the smallest maximum adapter count among zoned VIOS servers is
                // compared with the sum of used adapters across its other servers. The host counts
                // as not capable when that minimum is at or below the sum.
                try {
                    members = ensembleImpl.getMemberCollection();
                    int noOfHosts = 0, hostNotCapable=0;
                    if (members != null && !members.isEmpty()) {
                        noOfHosts = members.size() ;
                        for (Member member: members) {
                            MemberImpl memberImpl = (MemberImpl) member;
                            Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
                            long maxVAs = 0;
                            // This sentinel makes the first zoned VIOS always set the minimum. A
                            // host with no zoned VIOS keeps the sentinel, so it is effectively
                            // never counted as not capable.
                            long minOfMaxVAs = 999999999999999999L;
                            long usedVAs = 0;
                            if (vsCollection != null && !vsCollection.isEmpty()) {
                                for (VirtualServer vs: vsCollection) {
                                    if (vs.isVIOS() && vs.isViosZoned()) {
                                        maxVAs = vs.getMaxVirtualAdapters();
                                        if (maxVAs < minOfMaxVAs) {
                                            minOfMaxVAs = maxVAs;
                                        }
                                    } else {
                                        usedVAs += vs.getMaxUsedVirtualAdapters();
                                    }
                                }
                                if (minOfMaxVAs <= usedVAs) {
                                    hostNotCapable++;
                                }

                            }
                        }
                        // Shortage is flagged only when exactly all but one member are not
                        // capable. noOfHosts counts every member, including inactive ones and
                        // those with no servers. For example, 3 members with 2 not capable sets
                        // it, but 3 with 3 not capable does not.
                        if (hostNotCapable == noOfHosts - 1) {
                            cvd.vaShortageExists = true;
                        }
                    }
                }
                catch (Exception e) {

                }
            }
        } catch(Throwable t) {
            // Any Throwable is wrapped in a LocalEnsembleException unless it already is one, then
            // reported. After reporting, the partially filled bundle is returned instead of being
            // thrown.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "collectVSData()", Level.SEVERE,
                    t instanceof LocalEnsembleException ? (LocalEnsembleException) t :
                        new LocalEnsembleException( " Throwable:          " + t, t ) ) ;
            return cvd;
        } finally{
            // The ensemble is closed only when it was looked up here, leaving a caller-supplied
            // one open.
            if(inputEnsemble == null){
                EnsembleDataLayerImpl.close(ensemble);
            }
        }

        // The exit trace is logged only on the normal path; the early returns and the error path
        // skip it.
        if (logRequest) LOGGER.exiting( CLASSNAME, "collectVSData()") ;

        return cvd;
    }
}
