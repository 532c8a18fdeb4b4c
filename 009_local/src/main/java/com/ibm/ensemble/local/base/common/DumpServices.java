/*
 * Writes serviceability dumps to the java.util.logging logger: system pool data, Director
 * managed-element data and placement advice tables. dump runs dumpLRTM and then dumpMeps over
 * every pool listed by the ensemble data layer, or only the pool whose ID matches. dumpLRTM hands
 * each pool to dumpSystemPoolInfo, and dumpMeps hands each member to processMember and logs the
 * text it gets back. For advice, dumpVSIAdvice takes an InvalidPlacementException, tabulates its
 * violated advice through dumpViolationsVSIAdvice, then passes the recommendation's physical and
 * virtual entity mappings to dumpAllVSIAdvice, which dumpVSIAdviceFromAdviceRepository also feeds.
 * The table builders take the text built so far and return it with a header or row appended, so a
 * header must be added before its rows, and each finished table is logged once.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.ViolationEntry;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.hcup.util.collections.SetMap;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMobilityCostAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMustCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.advice.other.iface.UtilityFunctionAdviceElement;
import com.ibm.vrps.advice.other.impl.standalone.SAUtilityFunctionAdviceElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;

/**
 *
 * Helper methods for debugging and serviceability.
 *
 *
 */
public class DumpServices {

	private static final String COPYRIGHT =
		"\n\n" +
		"Licensed Materials - Property of Northwind Labs\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +
		"(C) Copyright Northwind Labs 2009, 2010. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

	/**
	 * Logger shared by every method. FINER carries the entering and exiting traces, INFO the begin
	 * and end markers, and WARNING the failures. dumpSystemPoolInfo and the advice tables log
	 * their bodies at the level the caller passes, while dumpMeps logs its body at INFO.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Fully qualified class name, used as the source class in entering/exiting traces and as the
     * prefix of every message.
     */
    private static final String CLASS = DumpServices.class.getName();



    /**
     * A null systemPoolId dumps every system pool the data layer lists; any other value dumps only
     * the pool whose getId equals it. The level goes to both dump passes unchanged.
     */
    public static void dump(String description, String systemPoolId, Level level) {

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dump()",
                           new Object[] {
                               " " + "systemPoolId:       " + systemPoolId
                           });

        // The LRTM pass runs before the MEP pass, so the pool objects appear in the log ahead of
        // the Director objects for the same members. Both passes catch their own exceptions; this
        // catch discards anything else without logging, so dump returns normally.
        try {
            // dump LRTM
            DumpServices.dumpLRTM(description, systemPoolId, level);

            // dump MEPs
            DumpServices.dumpMeps(description, systemPoolId, level);

        } catch (Exception exception) { }

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dump()");
    }



	//////////////////////////////////////////////////////////////////////////////
	//
	// dumpLRTM
	//
	//////////////////////////////////////////////////////////////////////////////

    public static void dumpLRTM(String description, String inputSystemPoolId, Level level) {

        // Each pool is dumped inside its own try, so one failing pool gets a WARNING and the loop
        // continues with the next pool. The INFO begin and end markers frame the per-pool dumps
        // and are logged even if the outer try fails.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpLRTM()" );

        if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(
             Level.INFO,
             CLASS + "." + "dumpLRTM()"
             + "\n" + " Begin LRTM data dump processing for: " + description);

        // dumpAll is true only when no pool ID was given.
        boolean dumpAll = true;
        if (inputSystemPoolId != null) {
            dumpAll = false;
        }

        try {

            // The data layer is looked up as a service on each call. When it is null, only a
            // WARNING is logged, and the end marker still follows.
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();

            if (edl != null) {

                // Each listed ID is resolved through getEnsemble. The resolved object's own getId
                // is the value matched against the requested ID.
                Iterator<String> systemPoolIterator = edl.listEnsembles();

                while (systemPoolIterator.hasNext()) {

                    // Get the system pool object
                    Ensemble ensemble = edl.getEnsemble(systemPoolIterator.next());

                    // Get the system pool ID
                    String systemPoolId = ensemble.getId();

                    // At this point dumpAll is always false whenever the first operand holds, so
                    // the test reduces to "an ID was requested and it differs from this pool's
                    // ID". For example, with a requested ID of P2 while P1 and P2 are listed, P1
                    // is skipped at FINEST and P2 is dumped. With a null request, no pool is
                    // skipped.
                    if (!dumpAll && (dumpAll || !inputSystemPoolId.equals(systemPoolId))) {
                        if (LOGGER.isLoggable(Level.FINEST)) LOGGER.log(
                             Level.FINEST, CLASS + "." + "dumpLRTM()"
                                            + "\n" + " Ensemble Not dumped. "
                                            + "\n" + " Current ensemble ID: " + systemPoolId
                                            + "\n" + " Desired ensemble ID: " + inputSystemPoolId
                                            + "\n" + " systemPool:         " + ensemble);
                        continue;
                    }

                    try {
                        // Only the pool ID is passed on; dumpSystemPoolInfo reloads the pool
                        // through its own EntityManager instead of using the Ensemble object
                        // resolved here.
                        dumpSystemPoolInfo(ensemble.getId(), level);

                    } catch (Exception exception) {

                        if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                            Level.WARNING, CLASS + "." + "dumpLRTM()"
                            + "\n" + " " + "systemPoolId:       " + systemPoolId
                            + "\n" + " " + "exception:          " + exception,
                            exception);

                    }
                }
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                     Level.WARNING, CLASS + "." + "dumpLRTM()"
                       + " " + "Ensemble data layer service is unavailable. ");
            }

        } catch (Exception exception) {

            // Reached when getting the data layer or iterating the pool IDs throws, as opposed to
            // a failure inside one pool's dump.
            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpLRTM()"
                + " " + "exception:          " + exception, exception);
        }

        if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(
            Level.INFO, CLASS + "." + "dumpLRTM()"
            + "\n" + " End LRTM data dump processing for: " + description);

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpLRTM()");
    }



    /**
     * Dumps the LRTM data for the system pool.
     *
     * @param systemPoolId
     * @param level
     * @throws DataModelException
     */
    public static void dumpSystemPoolInfo(String systemPoolId, Level level) throws DataModelException {

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpSystemPoolInfo()",
            new Object[] {"\n" + " " + "systemPoolId:       " + systemPoolId});

        // A new EntityManager is created on every call and closed in the finally block. That close
        // also runs when the early return for a missing pool leaves the try.
        EntityManager mgr = EntityBase.entityMgrFactory.createEntityManager();

        EnsembleImpl ensemble = null;
        // The text starts with the pool ID, so even a dump that holds only an exception line still
        // names the pool it came from.
        String systemPoolIdOut = "\n\n" + " " + "systemPoolId:       " + systemPoolId;
        String output = systemPoolIdOut;

        try {
            // find looks the pool up by primary key and returns null when no row exists. The
            // result is cast to EnsembleImpl because that is the entity class queried.
            ensemble = (EnsembleImpl) mgr.find(EnsembleImpl.class, systemPoolId);

            // For a missing pool, only the WARNING is logged. No dump body appears for that ID.
            if (ensemble == null) {

                if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                    Level.WARNING, CLASS + "." + "dumpSystemPoolInfo()"
                    + "\n" + " " + "No System Pool found. ");

                if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpSystemPoolInfo()");
                return;
            }

            // Three sections follow in a fixed order: the pool's own toString, its members, and
            // its virtual system collections.
            output = output
                   + "\n"
                   + "\n"
                   + " >>>>> Show dump view off the System Pool object. <<<<<"
                   + "\n"
                   + "-------------------------------------------------------";

            output = output
                   + "\n"
                   + ensemble.toString();

            // Get the member IDs
            Iterator<Long> memberIds = ensemble.getMembers();

            // A null iterator writes "No members found". A non-null but empty iterator writes only
            // the member section header, with no rows under it.
            if (memberIds == null) {
                output = output
                       + "\n"
                       + " No members found. ";
            } else {
                output = output
                       + "\n"
                       + "\n"
                       + " >>>>> Show dump view of members off the Member object. <<<<<"
                       + "\n"
                       + "-------------------------------------------------------------";

                while (memberIds.hasNext()) {

                    Long memberId = memberIds.next();

                    // Get the member
                    Member member = Member.get(memberId);

                    // Member.get returns null for an ID it cannot load. That gap is recorded in
                    // the text with the ID, and the loop continues with the next member.
                    if (member != null) {
                        output = output + "\n" + member.toString();
                    } else {
                        output = output
                               + "\n"
                               + " " + "No member found. "
                               + " " + "memberId:           " + memberId;
                    }
                }
            }

            Collection<VirtualSystemCollection> vscs = ensemble.getVirtualSystemCollections();

            // The collection section header is always written. The branch below writes either one
            // line per collection or a single "none found" line for a null or empty collection.
            output = output
                   + "\n"
                   + "\n"
                   + " >>>>> Show  dump view of virtual system collections off the VirtualSystemCollection object. <<<<<"
                   + "\n"
                   + "--------------------------------------------------------------------------------------------------";

            if (vscs == null || vscs.isEmpty()) {
                output = output
                       + "\n"
                       +" No virtual system collection found. ";

            } else {

                for (VirtualSystemCollection virtualSystemCollection : vscs) {

                    output = output
                           + "\n"
                           + "\n"
                           + virtualSystemCollection.toString();
                }
            }

        } catch(Exception exception) {

            // The exception is logged at FINEST and also appended to the text, so the dump below
            // still shows every section built before the failure, followed by the exception.
            if (LOGGER.isLoggable(Level.FINEST)) LOGGER.log(
                Level.FINEST, CLASS + "." + "dumpSystemPoolInfo()"
                + "\n" + " " + "exception:          " + exception,
                exception);

            output = output
                   + "\n" + " " + "exception:          " + exception
                   + "\n";
        } finally {
            mgr.close();
        }

        // The whole text goes out as one log record at the caller's level, after the EntityManager
        // has been closed.
        if (LOGGER.isLoggable(level)) LOGGER.log(
            level, CLASS + "." + "dumpSystemPoolInfo()"
            + "\n" + "-------------------"
            + "\n" + "| LRTM data dump. |"
            + "\n" + "-------------------"
            + output
            + "\n" + "--------------------------"
            + "\n" + "| End of LRTM data dump. |"
            + "\n" + "--------------------------"
            + "\n");

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpSystemPoolInfo()");
    }



	//////////////////////////////////////////////////////////////////////////////
	//
	// dumpMeps
	//
	//////////////////////////////////////////////////////////////////////////////

    public static void dumpMeps(String description, String inputSystemPoolId, Level level) {

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpMeps()");

        // The begin and end markers label themselves dump(), while the traces and the body use
        // dumpMeps().
        if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(
            Level.INFO, CLASS + "." + "dump()"
            + "\n" + " Begin LRTM MEP data dump processing for: " + description);

        boolean dumpAll = true;
        if (inputSystemPoolId != null) {
            dumpAll = false;
        }

        // A single string collects the members of every pool that passes the filter. It starts
        // with the requested ID, which prints as "null" when all pools are being dumped.
        String output = "\n\n" + " systemPoolId:       " + inputSystemPoolId;

        try {
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
            EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();

            // Both services are required. If either is null, only a WARNING is logged, and the
            // body below still goes out with nothing but its opening ID line.
            if (edl != null && evsc != null) {

                Iterator<String> systemPoolIterator = edl.listEnsembles();

                while (systemPoolIterator.hasNext()) {

                    // Get the system pool object
                    Ensemble ensemble = edl.getEnsemble(systemPoolIterator.next());

                    // Get the system pool ID
                    String systemPoolId = ensemble.getId();

                    // Same skip rule as in dumpLRTM: a pool is skipped only when an ID was
                    // requested and this pool's ID differs from it.
                    if (!dumpAll && (dumpAll || !inputSystemPoolId.equals(systemPoolId))) {
                        if (LOGGER.isLoggable(Level.FINEST)) LOGGER.log(
                             Level.FINEST, CLASS + "." + "dumpMeps()"
                                            + "\n" + " Server system pool not dumped. "
                                            + "\n" + " systemPoolId:       " + " " + systemPoolId
                                            + "\n" + " desiredSystemPoolID: " + inputSystemPoolId);
                        continue;
                    }

                    // Per-pool try: a failure logs a WARNING and ends this pool's member loop.
                    // Text already gathered for earlier members and pools stays in output.
                    try {

                        Iterator<Long> memberIterator = ensemble.getMembers();

                        while (memberIterator.hasNext()) {

                            Long longMemberId = memberIterator.next();

                            // If the member is not found in the LRTM, note it in the output and continue.

                            Member member = edl.getMember(longMemberId);

                            // Members are resolved through the data layer here, whereas
                            // dumpSystemPoolInfo uses Member.get. A missing member adds a line to
                            // the text rather than stopping the loop.
                            if (member != null) {

                                // processMember catches most failures itself, but its
                                // DirectorUtils.getME call runs before its first try. An exception
                                // there reaches the per-pool catch above and skips the remaining
                                // members of that pool.
                                String memberOutput = processMember(member, longMemberId, evsc);
                                output = output + memberOutput;

                            } else {

                                output = output
                                       + "\n"
                                       + " " + "No member found. "
                                       + " " + "memberId:           " + longMemberId;
                            }
                        }
                    } catch (Exception exception) {

                        if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                            Level.WARNING, CLASS + "." + "dumpMeps()"
                             + " " + "exception:          " + exception, exception);
                    }
                }
            } else {
                if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                     Level.WARNING, CLASS + "." + "dumpMeps()"
                       + " " + "Ensemble data layer or Ensemble virtual system controller service is unavailable. ");
            }

        } catch (Exception exception) {

            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpMeps()"
                + " " + "exception:          " + exception, exception);
        }

        // The combined text is logged at INFO as one record, including when the services were
        // unavailable.
        if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(
            Level.INFO, CLASS + "." + "dumpMeps()"
            + "\n" + "-----------------------"
            + "\n" + "| LRTM MEP data dump. |"
            + "\n" + "-----------------------"
            + output
            + "\n" + "------------------------------"
            + "\n" + "| End of LRTM MEP data dump. |"
            + "\n" + "------------------------------"
            + "\n");

        if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(
             Level.INFO, CLASS + "." + "dump()"
             + "\n" + " End LRTM MEP data dump processing for: " + description);

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpMeps()");
    }



    /**
     * Builds the Director dump data for a member and its virtual servers.
     *
     * @param member
     * @param longMemberId
     * @param evsc
     * @throws LocalEnsembleException
     */
    public static String processMember(Member member, Long longMemberId, EnsembleVirtualSystemController evsc) throws LocalEnsembleException {

        // Returns the text instead of logging it, so dumpMeps can join all members into one
        // record. There are two independent try blocks: the first covers the host and its virtual
        // servers, the second the Director topology. A failure in the first still lets the second
        // run.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "processMember()");

        // The default stays in place only if the first statement of the try below throws before it
        // assigns output.
        String output = " "; // default

        // The member ID is used directly as the Director object ID for the host. With no host
        // found, a one-line note is returned and neither section is built.
        IManageableElement meHost = DirectorUtils.getME(longMemberId);

        if (meHost == null) {
            output = "\n"
                + " " + "No managed element found. "
                + " " + "OID:                " + longMemberId;

            if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "processMember()");
            return output;
        }

        try {

            output = "\n"
		           + "\n" + "Show Director objects related to Member. "
                   + "\n" + "-----------------------------------------"
                   + "\n"
                   + "\n" + " " + "memberId:           " + longMemberId
                   + "\n" + meHost.toString();

            // Get the resource instance for the host.
            ResourceInstance riHost = DirectorUtils.getResourceInstance(meHost);

            // A missing resource instance is written as a note, and processing continues with the
            // virtual servers.
            if (riHost != null) {
                output = output
                       + "\n"
                       + riHost.toString();
            } else {
                output = output
                       + "\n"
                       + " " + "No resource instance. ";
            }

            // The virtual server IDs are strings and are converted with Long.valueOf. A
            // non-numeric ID throws NumberFormatException, which the catch below turns into an
            // exception line. That skips the rest of this member's servers, but the topology block
            // still runs.
            List<String> vsIds = member.getVirtualServerIds();

            if (vsIds != null) {

                for (String vsId:vsIds) {

                    String vsString = vsId;
                    Long longVSId = Long.valueOf(vsString);

                    // When the controller has no server for the ID, only a WARNING is logged and
                    // nothing is added to the returned text.
                    VirtualServer virtualServer = evsc.getVirtualServer(longVSId);

                    if (virtualServer != null) {

                        Long vsOID = virtualServer.getOid();

                        // Only a positive OID is looked up in Director. A null, zero or negative
                        // OID takes the "No virtual server OID found" branch, which records the
                        // server's own ID instead.
                        if (vsOID != null && vsOID > 0) {

                            // For each virtual server, get the OID (if any), find the managed element and write out the appropriate data.
                            IManageableElement meVS = DirectorUtils.getME(vsOID);

                            // For each server with a managed element, its element and then its
                            // resource instance (or a "No resource instance" note) are appended,
                            // each separated by a blank line.
                            if (meVS != null) {

                                output = output
                                       + "\n"
                                       + "\n" + meVS.toString();

                                // Get the resource instance for the virtual server.
                                ResourceInstance riVS = DirectorUtils.getResourceInstance(meVS);

                                if (riVS != null) {

                                    output = output
                                           + "\n"
                                           + "\n" + riVS.toString();

                                } else {

                                    output = output
                                           + "\n"
                                           + "\n" + " " + "No resource instance. ";
                                }

                            } else {

                                // These WARNING messages carry no class prefix, unlike most others
                                // in this class.
                                if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                                    Level.WARNING,
                                    " " + "No virtual server found associated to OID. "
                                    + "\n" + " OID:                " + vsOID);

                                output = output
                                       + "\n"
                                       + " " + "No virtual server found associated to OID. "
                                       + "\n" + " OID:                " + vsOID;
                            }

                        } else {

                            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                                Level.WARNING,
                                " " + "No virtual server OID found. "
                                + "\n" + " OID:                " + vsOID);

                            output = output
                                   + "\n"
                                   + " " + "No virtual server OID found. "
                                   + "\n" + " " + "virtualServerID:    " + virtualServer.getId();
                        }

                    } else {

                        // This WARNING names dumpMeps() as its source, since processMember is
                        // reached from there.
                        if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                            Level.WARNING, CLASS + "." + "dumpMeps()"
                            + " " + "No virtual server found. "
	                        + "\n" + " " + "memberId:           " + longMemberId
	                        + "\n" + " " + "virtualServerID:    " + longVSId);
                    }
                }

            } else {

                output = output
                       + "\n"
                       + " " + "No virtual servers found. ";
            }

        } catch(Exception exception) {

            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "processMember()"
                + "\n" + " " + "exception:          " + exception,
                exception);

            output = output
                   + "\n" + " " + "exception:          " + exception
                   + "\n";
        }

        try {

        	// Get the child host or virtual servers for the host.
        	IManageableElement[] meChildrenList = DirectorUtils.getHostChildren(meHost);

        	// A null children array means the host has no children. The host is then printed
        	// without the "Parent:" label, followed by a note.
        	if (meChildrenList != null) {

                output = output
                       + "\n"
                       + "\n" + "Show Director Topology view of Host Managed Element "
                       + "\n" + "----------------------------------------------------"
                       + "\n" + " Parent: " + meHost.toString();

                // Each child goes on its own line, indented under the Parent line, in the order
                // getHostChildren returns them.
                for (IManageableElement meVS:meChildrenList) {

                	output = output
                	           + "\n" + "   "+ " Child: " + meVS.toString();
                }

        	} else {

                output = output
                       + "\n"
                       + "\n" + "Show Director Topology view of Host Managed Element "
                       + "\n" + "----------------------------------------------------"
                       + "\n" + meHost.toString()
                       + "\n" +  " No virtual servers associated to this host. ";
        	}

        } catch(Exception exception) {

            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "processMember()"
                + "\n" + " " + "exception:          " + exception,
                exception);

            // A topology failure is appended after whatever the first block produced, so the
            // returned text keeps both sections' partial results.
            output = output
                   + "\n" + " " + "exception:          " + exception
                   + "\n";
        }

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "processMember()");

        return output;
    }



    //////////////////////////////////////////////////////////////////////////////
    //
    // dumpVSIAdvice
    // */ dumpVSIAdvice
    // */* dumpViolationsVSIAdvice
    // */* dumpVSIAdviceViolationHeader
	// */* dumpVSIAdviceViolationRow
    // */*/* dumpVSIAdviceViolations
    // */ dumpAllVSIAdvice  *
    // */* dumpVSIAdviceHeader
    // */* dumpVSIAdviceRow
    // */* dumpVSIAdvice
    //
    //////////////////////////////////////////////////////////////////////////////

    /*
     * This method accepts an InvalidPlacementException and first builds and dumps all the
     * violated advice elements and then builds and dumps all the advice elements.
     *
     * @param InvalidPlacementException
     * @param level
     */
    @SuppressWarnings("deprecation")
    public static void dumpVSIAdvice(InvalidPlacementException invalidPlacementException, Level level) {

        // Driver for both advice tables. A null exception returns with only the trace, and nothing
        // is dumped.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpVSIAdvice()");

        if (invalidPlacementException == null) {
            if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS,
                "dumpVSIAdvice()" + "\n" + " No InvalidPlacementException exists. ");
            return;
        }

        // Two separate try blocks: a failure while building the violation table is logged, and the
        // full advice table is still attempted afterwards.
        try {
            dumpViolationsVSIAdvice(invalidPlacementException, level);
        } catch (Exception exception) {

            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpVSIAdvice()" + "\n"
                + " " + "exception:          " + exception,
                exception);
        }

        try {

            // Get the recommendation.

            AddResourcesRecommendation arr = invalidPlacementException.getRecommendations();

            // Without a recommendation, only a FINEST note is written. Otherwise both mappings are
            // passed on as returned; dumpAllVSIAdvice handles either one being null or empty.
            if (arr != null) {

                // Get the PEToAEMapping.

                SetMap<PhysicalEntityID, AdviceElement> peToAEMapping = arr.getPEToAEMapping();

                // Get the VEToAEMapping.

                SetMap<VirtualEntityID, AdviceElement> veToAEMapping = arr.getVEToAEMapping();

                dumpAllVSIAdvice(peToAEMapping, veToAEMapping, level);

            } else {

                if (LOGGER.isLoggable(Level.FINEST)) LOGGER.log(
                    Level.FINEST, CLASS + "." + "dumpVSIAdvice()" + "\n"
                    + " " + "No recommendation found. ");
            }

        } catch (Exception exception) {

            if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpVSIAdvice()" + "\n"
                + " " + "exception:          " + exception,
                exception);
        }

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpVSIAdvice()");
    }

    /*
     * This method accepts an InvalidPlacementException and first builds and dumps all the
     * violated advice elements.
     *
     * @param InvalidPlacementException
     * @param level
     */
	public static void dumpViolationsVSIAdvice(InvalidPlacementException invalidPlacementException, Level level) {

		// Works in two phases. It first converts each AdviceElementViolation into a ViolationEntry
		// with string IDs and non-null reason and type. It then renders the entries as a table and
		// logs it once at the caller's level.
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpViolationsVSIAdvice()");

		// dataBuilt becomes true only after at least one entry exists and the header has been
		// written. A violation set that is null or empty therefore logs no table at all.
		boolean dataBuilt = false;
		String output = "\n";

		try {

			List<ViolationEntry> entries = new ArrayList<ViolationEntry>();

			// A null violation set leaves entries empty, which skips the table phase.
			Set<AdviceElementViolation> aeViolations = invalidPlacementException.getAEViolations();

			ViolationEntry entry = null;

			if (aeViolations != null) {

				for (AdviceElementViolation ae : aeViolations) {

					// For each ae violation, process it to contain all information needed.

					AdviceElement adviceElement = ae.getViolatedAdviceElement();

					// A null or empty virtual entity set leaves setVeId empty. Because setVeId is
					// a HashSet, two IDs with the same string form collapse into one.
					Set<VirtualEntityID> veId = adviceElement.getVirtualEntityIDs();

					Set<String> setVeId = new HashSet<String>();

					if (veId != null && !veId.isEmpty()) {
						for (VirtualEntityID ve : veId) {

							String veOID = ve.toString();

							if (veOID != null) {
								setVeId.add(veOID);
							} else {
								continue;
							}
						}
					}

					Set<PhysicalEntityID> peId = adviceElement.getPhysicalEntityIDs();

					Set<String> setPeId = new HashSet<String>();

					// The empty branch intentionally leaves setPeId empty when the element names
					// no physical entities; the table then shows "None" in the HostOID column.
					if (peId == null || peId.isEmpty()) {

					} else {

						for (PhysicalEntityID pe : peId) {
							setPeId.add(pe.toString());
						}
					}

					// Substituting "None" for a null reason keeps the later trim() calls on
					// ve.getReason() from failing for entries built here.
					String reason = adviceElement.getReason(); // Can be null
					if (reason == null) {
						reason = "None";
					}

					// Substituting OTHER_AE for a null type guarantees a non-null type string for
					// the AdviceType column.
					AdviceElementType type = adviceElement.getAdviceElementType(); // Can be null
					if (type == null) {
						type = AdviceElementType.OTHER_AE;
					}

					entry = new ViolationEntry(ViolationEntry.ADVICE_ELEMENT_VIOLATION, setVeId, setPeId, reason, type.toString());

					entries.add(entry);

					// This FINEST message labels itself getViolationEntries().
					if (LOGGER.isLoggable(Level.FINEST)) LOGGER.log(
		                Level.FINEST, CLASS + "." + "getViolationEntries()" + " " + entry.toString());
				}
			}

			// Dump all Advice.
			try {

				// 1. Build Violations Advice Table.
				if (entries != null && !entries.isEmpty()) {

					dataBuilt = true;

					// The header is appended before any row, and rows are appended to the string
					// it returns.
					output = dumpVSIAdviceViolationHeader(output);

					// Each entry becomes one row per (host, virtual server) pair, with "None"
					// standing in for an empty side. For example, HostOIDs {7, 9} and VSOIDs {12}
					// give two rows, 7/12 and 9/12. An entry with neither gives one None/None row.
					for (ViolationEntry ve : entries) {

						Set<String> peIdSet = ve.getPhysicalServerOID();
						Set<String> veIdSet = ve.getVirtualServerOID();

						if (peIdSet != null && !peIdSet.isEmpty()) {

							// The ID sets are HashSets, so the order of rows within an entry
							// follows hash iteration order, not the order the IDs were added.
							for (String peId : peIdSet) {

								if (veIdSet != null && !veIdSet.isEmpty()) {

									for (String veId : veIdSet) {

										try {

											// A failing row becomes an exception line that
											// includes the entry's toString. The remaining rows
											// and entries are still rendered.
											output = dumpVSIAdviceViolationRow(output, ve.getType(), ve.getReason().trim(), peId.trim(), veId.trim());

										} catch (Exception exception) {

											output = output +
												"\n" + " " + "exception:          " + exception +
												" " + "AdviceElement: " + ve.toString();
										}
									}
								} else {

									try {

										output = dumpVSIAdviceViolationRow(output, ve.getType(), ve.getReason().trim(), peId.trim(), "None".trim());

									} catch (Exception exception) {

										output = output +
											"\n" + " " + "exception:          " + exception +
											" " + "AdviceElement: " + ve.toString();
									}
								}
							}
						} else {
							if (veIdSet != null && !veIdSet.isEmpty()) {

								for (String veId : veIdSet) {
									try {
										output = dumpVSIAdviceViolationRow(output, ve.getType(), ve.getReason().trim(), "None".trim(), veId.trim());
									} catch (Exception exception) {
										output = output +
											"\n" + " " + "exception:          " + exception +
											" " + "AdviceElement: " + ve.toString();
									}
								}

							} else {
								try {
									output = dumpVSIAdviceViolationRow(output, ve.getType(), ve.getReason().trim(), "None".trim(), "None".trim());
								} catch (Exception exception) {
									output = output +
										"\n" + " " + "exception:          " + exception +
										" " + "AdviceElement: " + ve.toString();
								}
							}
						}
					}
				}
			} catch(Exception exception) {

				// This WARNING labels itself dumpVSIAdvice(). The exception text is also appended,
				// so it appears at the end of the logged table.
				if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
	                Level.WARNING, CLASS + "." + "dumpVSIAdvice()" + "\n"
	                + " " + "exception:          " + exception,
	                exception);

	            output = output
	                   + "\n" + " " + "exception:          " + exception
	                   + "\n";
	        }

			// dumpVSIAdviceViolations does no level check of its own, so this guard decides
			// whether the table is logged.
			if (dataBuilt && LOGGER.isLoggable(level)) {
				dumpVSIAdviceViolations(output, level);
			}
		} catch (Exception exception) {

			// If anything escapes the phases above, the partial table is still logged when the
			// header was already built, and a failure of that attempt is discarded. If the failure
			// happened while collecting entries, dataBuilt is still false and only the WARNING
			// appears.
			try {
				if (dataBuilt && LOGGER.isLoggable(level)) {
					dumpVSIAdviceViolations(output, level);
				}
			} catch (Exception exceptionSub) {
				// Eat it.
			}

			if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpVSIAdvice()" + "\n"
                + " " + "exception:          " + exception, exception);
		}

	    if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpViolationsVSIAdvice()");
	}

	/**
	 * Simple helper.
	 * @param ar
	 * @param level
	 */
	public static void dumpVSIAdviceFromAdviceRepository(AdviceRepository ar, Level level) {
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpVSIAdviceFromAdviceRepository()");

		try {

			// A null repository makes this line throw. The catch below turns that into a WARNING
			// instead of a failure for the caller.
			SetMap<PhysicalEntityID, AdviceElement> peToAEMapping = ar.getPEToAEMapping();
			SetMap<VirtualEntityID, AdviceElement> veToAEMapping = ar.getVEToAEMapping();
			dumpAllVSIAdvice(peToAEMapping, veToAEMapping, level);

		} catch (Exception exception) {
			if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
				Level.WARNING, CLASS + "." + "dumpVSIAdviceFromAdviceRepository()" + "\n"
				+ " " + "exception:          " + exception,
				exception);
		}

		if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpVSIAdviceFromAdviceRepository()");
	}

    /*
     * This method dumps all the Advice elements.
     *
     * @param Mapping for pe
     * @param Mapping for ve
     * @param level
     */
	public static void dumpAllVSIAdvice(
		SetMap<PhysicalEntityID, AdviceElement> peToAEMapping,
		SetMap<VirtualEntityID, AdviceElement>  veToAEMapping,
		Level level) {

		// Renders every advice element reachable from either mapping as one table. Elements come
		// first from the physical-entity-keyed map and then from the virtual-entity-keyed map. An
		// element listed under several keys, or in both maps, gets a row set each time it is
		// reached.
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "dumpAllVSIAdvice()");

		// dataBuilt is set together with the header, when either map is non-empty. The table is
		// logged only then.
		boolean dataBuilt = false;
		String output = "\n";

		// Dump all Advice.
		try {

			// 1. Build Advice Table.
			if ((peToAEMapping != null && !peToAEMapping.isEmpty()) ||
				(veToAEMapping != null && !veToAEMapping.isEmpty())) {

				dataBuilt = true;

				// The header's counts come from dumpVSIAdviceHeader walking both maps with the
				// same row rules as the loops below. Any change to how rows are produced here must
				// be mirrored there, or the printed counts will no longer match the rows.
				output = dumpVSIAdviceHeader(output, peToAEMapping, veToAEMapping);
			}

			// 2. Process the PE to AE mapping.
			if (peToAEMapping != null && !peToAEMapping.isEmpty()) {

				// Physical-entity keys: for each element, one row per virtual entity of that
				// element, or a single row with VSOID "None". The related-VSOID column is always
				// "N/A" here.
				Set<PhysicalEntityID> peIdSet = peToAEMapping.keySet();

				for (PhysicalEntityID peId : peIdSet) {

					// Null keys are skipped here and in the header count alike.
					if (peId != null) {

						Set<AdviceElement> setAdviceElement = (Set<AdviceElement>) peToAEMapping.get(peId);

						if (setAdviceElement != null) {

							for (AdviceElement ae : setAdviceElement) {

								// The VSOID column comes from the element's own virtual entity
								// set, while HostOID is the map key.
								Set<VirtualEntityID> veIdSet = ae.getVirtualEntityIDs();

								if (veIdSet != null && !veIdSet.isEmpty()) {
									for (VirtualEntityID veId : veIdSet) {
										try {
											output = dumpVSIAdviceRow(output, ae, peId.toString(), veId.toString(), "N/A");
										} catch (Exception exception) {
											output = output +
												"\n" + " " + "exception:          " + exception +
												" " + "AdviceElement: " + ae.toString();
										}
									}
								} else {
									try {
										output = dumpVSIAdviceRow(output, ae, peId.toString(), "None", "N/A");
									} catch (Exception exception) {
										output = output +
											"\n" + " " + "exception:          " + exception +
											" " + "AdviceElement: " + ae.toString();
									}
								}
							}
						}
					}
				}
			}

			// Process the VE to AE mapping.
			if (veToAEMapping != null && !veToAEMapping.isEmpty()) {

				// Virtual-entity keys: the key fills the VSOID column, and each physical entity of
				// the element gives one row.
				Set<VirtualEntityID> veIdSet = veToAEMapping.keySet();

				for (VirtualEntityID veId : veIdSet) {

					if (veId != null) {
						Set<AdviceElement> setAdviceElement = (Set<AdviceElement>) veToAEMapping.get(veId);

						if (setAdviceElement != null) {

							for (AdviceElement ae : setAdviceElement) {

								Set<PhysicalEntityID> peIdSet = ae.getPhysicalEntityIDs();

								if (peIdSet != null && !peIdSet.isEmpty()) {

									for (PhysicalEntityID peId : peIdSet) {

										try {
											output = dumpVSIAdviceRow(output, ae, peId.toString(), veId.toString(), "N/A");
										} catch (Exception exception) {
											output = output +
												"\n" + " " + "exception:          " + exception +
												" " + "AdviceElement: " + ae.toString();
										}
									}
								} else {
									try {
										// Collocation elements without physical entities produce
										// one row per other virtual entity in the element, using
										// string comparison to skip the key itself. For example,
										// must-collocate over A, B and C under key A gives rows
										// A/B and A/C. Any other element gives a single row with
										// HostOID "None".
										if (ae instanceof SAMayNotCollocateAdviceElement || ae instanceof SAMustCollocateAdviceElement) {
											Set<VirtualEntityID> veIdSetToCheck = ae.getVirtualEntityIDs();
											for (VirtualEntityID veIdToCheck : veIdSetToCheck) {
												if (veIdToCheck != null && !veIdToCheck.toString().equals(veId.toString())) {
													output = dumpVSIAdviceRow(output, ae, "None", veId.toString(), veIdToCheck.toString());
												}
											}
										} else {
											output = dumpVSIAdviceRow(output, ae, "None", veId.toString(), "N/A");
										}
									} catch (Exception exception) {
										output = output +
											"\n" + " " + "exception:          " + exception +
											" " + "AdviceElement: " + ae.toString();
									}
								}
							}
						}
					}
				}
			}

			// dumpVSIAdvice(String, Level) does no level check itself, so this guard decides
			// whether the table is logged.
			if (dataBuilt && LOGGER.isLoggable(level)) {
				dumpVSIAdvice(output, level);
			}
		} catch (Exception exception) {

			// If something escapes the loops above, the partial table is still logged when the
			// header exists, and a failure of that attempt is discarded before the WARNING.
			try {
				if (dataBuilt && LOGGER.isLoggable(level)) {
					dumpVSIAdvice(output, level);
				}
			} catch (Exception exceptionSub) {
				// Eat it.
			}

			if (LOGGER.isLoggable(Level.WARNING)) LOGGER.log(
                Level.WARNING, CLASS + "." + "dumpAllVSIAdvice()" + "\n"
                + " " + "exception:          " + exception,
                exception);
		}

	    if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "dumpAllVSIAdvice()");
	}

	/**
	 * Dumps the violation data header.
	 *
	 * @param output
	 */
	public static String dumpVSIAdviceViolationHeader(String output) {

		// Output header
		output = output
			   + "Advice Violations Display " + "\n";

	   // Output violation table headers.
		output = output
				+ BaseUtils.padRight("AdviceType", 20)
				+ BaseUtils.padRight("Reason", 30)
				+ BaseUtils.padRight("HostOID", 10)
				+ BaseUtils.padRight("VSOID", 10);

		// The dash row uses the same 20/30/10/10 widths as the titles above and as
		// dumpVSIAdviceViolationRow, so the columns line up. Changing one width means changing it
		// in all three places.
		output = output
				+ "\n"
				+ BaseUtils.padRight("----------", 20)
				+ BaseUtils.padRight("------", 30)
				+ BaseUtils.padRight("-------", 10)
				+ BaseUtils.padRight("-----", 10);

		return output;
	}

	/**
	 * Builds each row of the violation data.
	 *
	 * @param output
	 * @param type
	 * @param reason
	 * @param peId
	 * @param veId
	 */
	public static String dumpVSIAdviceViolationRow(String output, String type, String reason,
		String peId, String veId) {

		// Output row of the table.

		String reasonToPutInOutput = reason;

		// A reason longer than 30 characters is cut to its first 29, while a reason of exactly 30
		// is kept whole. For example, a 45-character reason prints as 29 characters. A null reason
		// would throw here, which the callers prevent with their "None" default.
		if (reason.length() > 30) {
			reasonToPutInOutput = reason.substring(0, 29);
		}

        // Each row starts with a newline and ends without one, so rows stack under the header and
        // the text ends on the last row.
        output = output
		   + "\n"
		   + BaseUtils.padRight(type, 20)
		   + BaseUtils.padRight(reasonToPutInOutput, 30)
		   + BaseUtils.padRight(peId, 10)
		   + BaseUtils.padRight(veId, 10);

		return output;
	}

	/**
	 * Dumps all the violation data.
	 *
	 * @param output
	 * @param level
	 */
	public static String dumpVSIAdviceViolations(String output, Level level) {

			// Logs unconditionally at the given level, with start and end banners around the
			// table. Callers check isLoggable first. The input text is returned unchanged.
			LOGGER.log(
	            level, CLASS + "." + "dumpVSIAdviceViolations()" + "\n"
	            + "----------------------------------------" + "\n"
	            + "| Start of Advice Violation data dump. |" + "\n"
	            + "----------------------------------------"
	            + output
	            + "\n"
	            + "\n" + "--------------------------------------"
	            + "\n" + "| End of Advice Violation data dump. |"
	            + "\n" + "--------------------------------------"
	            + "\n");

			return output;
	}

	/**
	 * Dumps the header and table headers.
	 *
	 * @param output
	 */
	public static String dumpVSIAdviceHeader(String output,
		SetMap<PhysicalEntityID, AdviceElement> peToAEMapping,
		SetMap<VirtualEntityID, AdviceElement>  veToAEMapping) {

		// Counts the rows that dumpAllVSIAdvice will produce, separately for each mapping. For
		// example, a host key with one element over v1 and v2 plus one element with no virtual
		// entities counts 3.
		int sizepeToAEMapping = 0;
		int sizeveToAEMapping = 0;

		if (peToAEMapping != null && !peToAEMapping.isEmpty()) {

			Set<PhysicalEntityID> peIdSet = peToAEMapping.keySet();

			for (PhysicalEntityID peId : peIdSet) {

				if (peId != null) {

					Set<AdviceElement> setAdviceElement = (Set<AdviceElement>) peToAEMapping.get(peId);

					if (setAdviceElement != null) {

						for (AdviceElement ae : setAdviceElement) {

							Set<VirtualEntityID> veIdSet = ae.getVirtualEntityIDs();

							if (veIdSet != null && !veIdSet.isEmpty()) {
								// One row per virtual entity of the element, matching the loop in
								// dumpAllVSIAdvice.
								sizepeToAEMapping += veIdSet.size();
							} else {
								// An element with no virtual entities still gets one "None" row,
								// so it counts one.
								sizepeToAEMapping++;
							}
						}
					}
				}
			}
		}

		if (veToAEMapping != null && !veToAEMapping.isEmpty()) {

			Set<VirtualEntityID> veIdSet = veToAEMapping.keySet();

			for (VirtualEntityID veId : veIdSet) {

				if (veId != null) {
					Set<AdviceElement> setAdviceElement = (Set<AdviceElement>) veToAEMapping.get(veId);

					if (setAdviceElement != null) {

						for (AdviceElement ae : setAdviceElement) {

							Set<PhysicalEntityID> peIdSet = ae.getPhysicalEntityIDs();

							if (peIdSet != null && !peIdSet.isEmpty()) {
								// One row per physical entity of the element, matching the
								// virtual-entity-keyed loop in dumpAllVSIAdvice.
								sizeveToAEMapping += peIdSet.size();
							} else {
								// For collocation advice with no physical entities, this
								// adds one for each virtual entity in the element other than the
								// key. An element over A, B and C under key A adds 2.
								if (ae instanceof SAMayNotCollocateAdviceElement || ae instanceof SAMustCollocateAdviceElement) {
									Set<VirtualEntityID> veIdSetToCheck = ae.getVirtualEntityIDs();
									for (VirtualEntityID veIdToCheck : veIdSetToCheck) {
										if (veIdToCheck != null && !veIdToCheck.toString().equals(veId.toString())) {
											sizeveToAEMapping++;
										}
									}
								} else {
									// A non-collocation element without physical entities prints
									// one row with HostOID "None".
									sizeveToAEMapping++;
								}
							}
						}
					}
				}
			}
		}

		// Output header
		output = output
			   + "Advice Display " + "\n"
			   + "Number of advice elements: " + (sizepeToAEMapping + sizeveToAEMapping) + " " + "\n"
			   + "Number of PE to AE:        " + sizepeToAEMapping + " " + "\n"
			   + "Number of VE to AE:        " + sizeveToAEMapping
			   + "\n" + "The second VSOID column is used to show virtual servers that are relevant for advice.  For example the may not colocate or must colocate advice indicates the related virtual server. "
			   + "\n";

		// Output table headers.
		output = output
				+ BaseUtils.padRight("AdviceType", 25)
				+ BaseUtils.padRight("|Reason", 40)
				+ BaseUtils.padRight("|HostOID", 10)
				+ BaseUtils.padRight("|VSOID", 10)
				+ BaseUtils.padRight("|VSOID", 10)
				+ BaseUtils.padRight("|Rigor", 10)
				+ BaseUtils.padRight("|Details", 10);

		// Seven columns at widths 25, 40 and five times 10. Every cell after the first begins with
		// "|", and dumpVSIAdviceRow uses the same widths so rows align. In rows, the Details cell
		// is appended unpadded after Rigor.
		output = output
				+ "\n"
				+ BaseUtils.padRight("----------", 25)
				+ BaseUtils.padRight("|------", 40)
				+ BaseUtils.padRight("|-------", 10)
				+ BaseUtils.padRight("|-----", 10)
				+ BaseUtils.padRight("|-----", 10)
				+ BaseUtils.padRight("|-----", 10)
				+ BaseUtils.padRight("|-------", 10);

		return output;
	}

	/**
	 * Dumps each row of data for the Advice table.
	 *
	 * @param output
	 * @param ae
	 * @param peId
	 * @param veId
	 * @param relatedVeId
	 */
	public static String dumpVSIAdviceRow(String output, AdviceElement ae,
		String peId, String veId, String relatedVeId) {

		// The reason is trimmed before measuring. A null reason throws here, and the callers turn
		// that into an exception line for the row.
		String reasonToPutInOutput = ae.getReason().trim();

		// A trimmed reason longer than 39 characters is cut to 39, so with its leading "|" it
		// fills the 40-wide column. For example, a 50-character reason prints as 39 characters.
		if (ae.getReason().trim().length() > 39) {
			reasonToPutInOutput = ae.getReason().trim().substring(0, 39);
		}

		// Output row of the table.
		// Show a more specific type for these OTHER_AE advice classes.
		String adviceType = ae.getAdviceElementType().toString();

		// Only OTHER_AE is refined, using the first matching class in this order. Elements of
		// other types, or of none of these classes, keep the enum name.
		if ("OTHER_AE".equals(adviceType)) {
			if (ae instanceof SAMobilityCostAdviceElement) {
				adviceType = "MOBILITY_COST_AE";
			} else if (ae instanceof SAMayNotCollocateAdviceElement) {
				adviceType = "MAY_NOT_COLLOCATE_AE";
			} else if (ae instanceof SAUtilityFunctionAdviceElement) {
				adviceType = "UTILITY_FUNCTION_AE";
			} else if (ae instanceof SAPhysicalEntityEnergyUtilsAdviceElement) {
				adviceType = "PE_ENERGY_UTILS_AE";
			}
		}

        // The first six cells are padded. Rigor is taken from getAdviceRigor().toString().
        output = output
		   + "\n"
		   + BaseUtils.padRight(adviceType, 25)
		   + BaseUtils.padRight("|" + reasonToPutInOutput, 40)
		   + BaseUtils.padRight("|" + peId, 10)
		   + BaseUtils.padRight("|" + veId, 10)
		   + BaseUtils.padRight("|" + relatedVeId, 10)
		   + BaseUtils.padRight("|" + ae.getAdviceRigor().toString(), 10);

        // found records whether any detail was appended. The interface checks below are
        // independent, so an element that implements several of them gets each detail, in this
        // order, every one preceded by "|".
        boolean found = false;

        if (ae instanceof ResourceDemandAdviceElement) {
        	output = output + "|" + "Resource Demand: " + AdviceUtil.toString(((ResourceDemandAdviceElement) ae).getResourceDemand());
        	found = true;
        }

        if (ae instanceof ResidualCapacityAdviceElement) {
        	output = output + "|" + "Residual Capacity: " + AdviceUtil.toString(((ResidualCapacityAdviceElement) ae).getResidualCapacity());
        	found = true;
        }

        if (ae instanceof PhysicalEntityCapabilityAdviceElement) {
        	output = output + "|" + "Max Virtual Entity Capability=" +((PhysicalEntityCapabilityAdviceElement) ae).getMaxVirtualEntities();
        	found = true;
        }

        if (ae instanceof PreferToLocateAdviceElement) {
        	output = output + "|" + "Preferred Location: " +
        	   AdviceUtil.toString(((PreferToLocateAdviceElement) ae).getCostValuedPEList());
        	found = true;
        }

        if (ae instanceof PhysicalEntityPreferenceAdviceElement) {
        	output = output + "|" + "Global Preferred Location: " +
        	   AdviceUtil.toString(((PhysicalEntityPreferenceAdviceElement) ae).getCostValuedPEList());
        	found = true;
        }

        if (ae instanceof UtilityFunctionAdviceElement) {
        	output = output + "|" + "Utility function: " +
        	   ((UtilityFunctionAdviceElement) ae).getUtilityFunction().verboseToString();
        	found = true;
        }

        if ((ae instanceof ResilientVirtualEntityAdviceElement)) {
        	output = output + "|" + "Resilency level: " +
        	   ((ResilientVirtualEntityAdviceElement) ae).getRequiredResiliencyLevel();
        	found = true;
        }

    	// Add mobility cost and may-not-collocate advice details.

        if (ae instanceof SAMobilityCostAdviceElement) {
			// Class.toString() yields "class " followed by the name. The replace strips the
			// package prefix only for classes in that standalone package; classes elsewhere keep
			// the full "class ..." text.
			String className = ae.getClass().toString();
			className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");
            output = output + "|" + "Class: " + className +
               "Mobility cost: " + ((SAMobilityCostAdviceElement) ae).getMobilityCost() +
        	   " Data: " + ae.getReason().trim();
            found = true;
        }

        if (ae instanceof SAMayNotCollocateAdviceElement) {
			String className = ae.getClass().toString();
			className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");
            output = output + "|" + "Class: " + className + " Data: " + ae.getReason().trim();
            found = true;
        }

        // With no specific detail found, the class name alone fills the Details cell.
        if (!found) {
			String className = ae.getClass().toString();
			className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");
            output = output + "|" + "Class: " + className;
        }

        return output;
	}

	/**
	 * Dumps all the VSI advice data.
	 *
	 * @param output
	 * @param level
	 */
	public static String dumpVSIAdvice(String output, Level level) {

		// Overload of the exception-taking dumpVSIAdvice. It logs unconditionally at the given
		// level, with banners around the table; callers check isLoggable first. The input text is
		// returned unchanged.
		LOGGER.log(
            level, CLASS + "." + "dumpVSIAdvice()" + "\n"
            + "------------------------------" + "\n"
            + "| Start of Advice data dump. |" + "\n"
            + "------------------------------"
            + output
            + "\n"
            + "\n" + "----------------------------"
            + "\n" + "| End of Advice data dump. |"
            + "\n" + "----------------------------"
            + "\n");

		return output;
	}

}
