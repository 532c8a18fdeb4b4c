/*
 * Builds a plain-text NPIV diagnostic report for a Power ensemble by walking its members (hosts)
 * in up to four passes and appending indented sections to one StringBuffer that dumpNPIV returns.
 * The first pass only checks whether any host reports a positive NPIV MPIO count. If none does, or
 * the ensemble type is non-null and does not start with the Power name, the result is an empty
 * string. Later passes print host details and VIOS sections through processVS, then a table of
 * encapsulated virtual servers with NPIV MPIO demand through findVSUsingNPIVVS. When a storage
 * service is available and that table had rows, a final pass adds SAN volume listings through
 * findVSUsingNPIVSListSAN. Failures are written to the Java log and as coded lines in the
 * diagnostic summary, so a failing host section does not end the whole report.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.services.storage.virtualization.StorageVirtualizerServices;
import com.ibm.ensemble.local.LocalEnsembleActivator;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Builds the NPIV diagnostic report for an ensemble.
 *
 */
@SuppressWarnings("nls")
public class DumpNPIV {


    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp\n" +
                    "Program License Number: L-LHIH-7RRKU8\n" +
                    "(C) Copyright Example Corp. 2009, 2013. All Rights " +
                    "Reserved.\nUS Government Users Restricted Rights - " +
                    "Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule " +
                    "Contract with Example Corp.\n\n";

    /**
     * Java logger
     */
    private static final Logger LOGGER =
            Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * This class as a string for tracing
     */
    private static final String CLASS = DumpNPIV.class.getName();

    /**
     * Holds all the NPIV related information
     *
     * @param diagObject diagnostic object.
     *
     * @return String containing NPIV information
     * @throws LocalEnsembleException
     */
    public static String dumpNPIV(DiagnosticObject diagObject)
            throws LocalEnsembleException {
        // Entry tracing needs both conditions: FINER must be enabled on this logger and
        // DiagnosticManager must also report that logging is on. If either is false, nothing is
        // traced.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpNPIV()", new Object[0]);
        }

        // Get the ensemble object from diagnostic object
        Ensemble ensemble = diagObject.ensemble;
        // Every section of the report goes into this one buffer. The 5000 capacity is only an
        // initial size; the buffer grows as text is appended.
        StringBuffer sb = new StringBuffer(5000);

        // Any exception that escapes the per-host try blocks below ends up in the outer catch.
        // There it is logged and the ensemble is closed, and the text appended before the failure
        // is still returned to the caller.
        try {

            //  If possible get the ensemble type.
            String type = ensemble.getType();
            // A null type does not stop processing and is handled as if it were Power. Only a
            // known type that does not start with the Power enum name returns early. For example,
            // a type beginning with that name passes, while any other non-null value returns "".
            if ((type != null) &&
                    (!type.startsWith(Ensemble.EnsembleType.Power.toString()))) {
                // Returns the still-empty buffer, so callers get "" rather than null for non-Power
                // ensembles.
                return sb.toString();
            }

            // The cast needs the concrete EnsembleImpl, because getMemberCollection is reached
            // through it. Any other implementation raises ClassCastException, which the outer
            // catch logs.
            EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;

            //  Check to see if any hosts have NPIV set
            boolean npivBeingUsed = false;
            // The first pass only sets a flag and keeps looping after a match. A null count would
            // throw NullPointerException on unboxing, and the outer catch would end the report
            // there.
            Collection<Member> members = ensembleImpl.getMemberCollection();
            if (!members.isEmpty()) {
                for (Member member : members) {
                    //  We have a valid member
                    Integer npivCount = member.getNpivMpioCount();
                    if (npivCount.intValue() > 0) {
                        //  We have a count
                        npivBeingUsed = true;
                    }
                }
            }

            // Even for a Power ensemble, the report stays empty unless at least one host has a
            // count above zero.
            if (!npivBeingUsed) {
                //  No hosts using NPIV
                return sb.toString();
            }

            //  Report each host, with or without NPIV set
            boolean hostsWithNPIV = false;
            // The second pass prints every host. Hosts with a positive count get full detail plus
            // two VIOS sections; the rest get only their OID and a fixed note.
            members = ensembleImpl.getMemberCollection();
            if (!members.isEmpty()) {
                for (Member member : members) {
                    //  We have a valid member
                    Integer npivMpioCount = member.getNpivMpioCount();
                    // Order for an NPIV host: host header, host info rows, the NPIV VIOS section
                    // (processVS with true), then the VSCSI-only section (processVS with false).
                    if (npivMpioCount.intValue() > 0) {
                        hostsWithNPIV = true;

                        //  Build the header for the output
                        sb.append(buildHostHeader(diagObject));

                        //  Build the basic host data
                        sb.append(buildHostInfo(member));

                        //  Build the virtual server header
                        sb.append(buildVIOSNPIVHeader(diagObject));
                        // Each processVS call has its own try block. A failure while building the
                        // NPIV section therefore still lets the VSCSI section be built for the
                        // same host.
                        try {
                            sb.append(processVS(diagObject, member, true));
                        } catch (Exception e2) {
                            // The logged text is the trimmed label "exception:" followed directly
                            // by the exception's toString.
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                Throwable t = e2;
                                String message = " exception:          ";
                                ErrorLog.logWarningMessage(message.trim() + e2, t, LOGGER);

                            }

                            //  Add this to the summary log
                            if (diagObject != null) {
                                // This code is written at SEVERE only when diagObject is non-null.
                                // The Java log warning above is written either way.
                                String summary =
                                        "DRVMC0084 Exception encountered "
                                                + "processing a VIOS virtual "
                                                + "server.";
                                DiagnosticManagerUtils.
                                        writeSummaryInfo(diagObject, summary,
                                                "SEVERE", Level.SEVERE);
                            }
                        }

                        // The VSCSI section header always follows the NPIV section, even when that
                        // section failed. Its content comes from processVS with value false.
                        sb.append(buildVIOSVscsiHeader(diagObject));
                        try {
                            sb.append(processVS(diagObject, member, false));
                        } catch (Exception e2) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                Throwable t = e2;
                                String message = " exception:          ";
                                ErrorLog.logWarningMessage(message.trim() + e2, t, LOGGER);

                            }

                            //  Add this to the summary log
                            if (diagObject != null) {
                                String summary =
                                        "DRVMC0084 Exception encountered "
                                                + "processing a VIOS virtual "
                                                + "server.";
                                DiagnosticManagerUtils.
                                        writeSummaryInfo(diagObject, summary,
                                                "SEVERE", Level.SEVERE);
                            }
                        }
                    } else {
                        //  Build the header for the output
                        sb.append(buildHostHeader(diagObject));
                        // A host without an NPIV count shows only its OID and a one-line note. It
                        // gets no info rows and no VIOS sections.
                        sb.append("\n");

                        //  Output the host info
                        sb.append("    ");
                        sb.append(BaseUtils.padRight("HostOID", 20));
                        sb.append(member.getId());
                        sb.append("\n");

                        sb.append("    ");
                        sb.append(BaseUtils.padRight("This host does not have " +
                                        "NPIV MPIO support according to " +
                                        "diagnostic tooling.",
                                20));
                        sb.append("\n");
                    }
                }
            }


            //  Check the virtual severs
            boolean vsFoundUsingNPIV = false;
            // In this pass, buildHeader makes the table header print once, just before the first
            // NPIV host, even when that host then yields no rows.
            boolean buildHeader = true;
            members = ensembleImpl.getMemberCollection();
            // The third pass runs only if the second pass printed at least one NPIV host. Its
            // result, vsFoundUsingNPIV, decides whether the SAN pass runs.
            if (!members.isEmpty() && hostsWithNPIV) {
                for (Member member : members) {
                    //  We have a valid member
                    Integer npivCount = member.getNpivMpioCount();
                    if (npivCount.intValue() > 0) {
                        if (buildHeader) {
                            sb.append(buildHostVSHeader(diagObject));
                            buildHeader = false;
                        }
                        //  Process the virtual servers on the host
                        try {
                            // An empty string means this host has no encapsulated virtual server
                            // with NPIV MPIO demand. Only non-empty output counts as a find.
                            String output = findVSUsingNPIVVS(diagObject, member);
                            if ((output != null) && (output.length() > 0)) {
                                vsFoundUsingNPIV = true;
                                sb.append(output);
                            }
                        } catch (Exception e2) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                Throwable t = e2;
                                String message = " exception:          ";
                                ErrorLog.logWarningMessage(message.trim() + e2, t, LOGGER);

                            }

                            //  Add this to the summary log
                            if (diagObject != null) {
                                String summary =
                                        "DRVMC0087 Exception "
                                                + "encountered processing a "
                                                + "virtual server using NPIV.";
                                DiagnosticManagerUtils.
                                        writeSummaryInfo(diagObject, summary,
                                                "SEVERE", Level.SEVERE);
                            }
                        }
                    }
                }
                // If no host produced a table row, a single note is placed under the table header
                // instead.
                if (!vsFoundUsingNPIV) {
                    //  Need to add a message for no VS found using this
                    sb.append("\n");
                    sb.append("   ");
                    sb.append(" No virtual servers found using NPIV.");
                }
            }

            //  Obtain storage services manager to be used for listing SAN volumes
            StorageVirtualizerServices storageService =
                    LocalEnsembleActivator.getStorageService();

            //  Get storage information associated with the virtual server
            buildHeader = true;
            // The header flag is reset, but in this pass the SAN header is written only when the
            // first non-empty output arrives. Hosts with no volumes therefore never produce an
            // empty SAN section.
            members = ensembleImpl.getMemberCollection();
            // All three conditions must hold: a non-empty member list, a non-null storage service
            // from the activator, and at least one row found by the third pass.
            if ((!members.isEmpty()) && (storageService != null) &&
                    vsFoundUsingNPIV) {
                for (Member member : members) {
                    //  We have a valid member
                    Integer npivCount = member.getNpivMpioCount();
                    if (npivCount.intValue() > 0) {
                        //  Process the virtual servers on the host
                        try {
                            // Errors for a single virtual server are handled inside
                            // findVSUsingNPIVSListSAN. This catch only sees exceptions that escape
                            // that method, such as a null id or name when formatting.
                            String output =
                                    findVSUsingNPIVSListSAN(diagObject,
                                            member, storageService);
                            if ((output != null) && (output.length() > 0)) {
                                if (buildHeader) {
                                    sb.append(buildVSSANHeader(diagObject));
                                    buildHeader = false;
                                }
                                sb.append(output);
                            }
                        } catch (Exception e2) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                Throwable t = e2;
                                String message = " exception:          ";
                                ErrorLog.logWarningMessage(message.trim() + e2, t, LOGGER);

                            }

                            //  Add this to the summary log
                            if (diagObject != null) {
                                String summary =
                                        "DRVMC0087 Exception "
                                                + "encountered processing a "
                                                + "virtual server using NPIV.";
                                DiagnosticManagerUtils.
                                        writeSummaryInfo(diagObject, summary,
                                                "SEVERE", Level.SEVERE);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // This handles anything thrown outside the per-host try blocks, for example a
            // ClassCastException or a null count.
            if (LOGGER.isLoggable(Level.WARNING)) {
                Throwable t = e;
                String message = " exception:          ";
                ErrorLog.logWarningMessage(message.trim() + e, t, LOGGER);

            }
            // The ensemble is closed only on this failure path. A normal run returns without
            // calling close.
            EnsembleDataLayerImpl.close(ensemble);
        }
        // Exit tracing appends the whole report text to the method name, so the trace entry can be
        // as long as the report.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpNPIV()" + sb.toString());
        }
        // Returns the accumulated text, which may be partial if the outer catch fired.
        return sb.toString();
    }


    /**
     * Writes two blank lines, then "Host" and a dash underline at a four-space indent. The trim
     * calls strip the surrounding spaces from the literals, so the text sits right after the
     * indent.
     */
    public static String buildHostHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("\n");
        sb.append("    ");
        sb.append(" Host ".trim());
        sb.append("\n");
        sb.append("    ");
        sb.append(" ----- ".trim());
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Writes three label/value rows at a four-space indent, with labels padded by
     * BaseUtils.padRight to 20 columns: the host id, its NPIV MPIO count and its VSCSI MPIO count.
     */
    public static String buildHostInfo(Member member) {
        StringBuffer sb = new StringBuffer(2000);

        sb.append("\n");
        sb.append("    ");
        sb.append(BaseUtils.padRight("HostOID", 20));
        sb.append(member.getId());
        sb.append("\n");

        sb.append("    ");
        sb.append(BaseUtils.padRight("HostNpivMpioCount", 20));
        sb.append(member.getNpivMpioCount());
        sb.append("\n");

        sb.append("    ");
        sb.append(BaseUtils.padRight("HostVscsiMpioCount", 20));
        // The VSCSI count is unboxed into an int, so a null value throws NullPointerException here
        // and not when the text is appended.
        int total = member.getVscsiMpioCount();
        sb.append(total);
        sb.append("\n");

        return sb.toString();
    }

    /**
     * This header is indented six spaces, two deeper than the host block, to show that the VIOS
     * list belongs under the host.
     */
    public static String buildVIOSNPIVHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("\n");
        sb.append("      ");
        sb.append(" VIOS With NPIV Enabled ".trim());
        sb.append("\n");
        sb.append("      ");
        sb.append(" ---------------------- ".trim());
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Same layout as the NPIV VIOS header, at the same six-space indent; only the label and
     * underline length differ.
     */
    public static String buildVIOSVscsiHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("\n");
        sb.append("      ");
        sb.append(" VIOS With Vscsi only Enabled ".trim());
        sb.append("\n");
        sb.append("      ");
        sb.append(" ---------------------------- ".trim());
        sb.append("\n");

        return sb.toString();
    }

    /**
     * This header sits at an eight-space indent, nested under the VIOS headers.
     * findVSUsingNPIVSListSAN also uses it for each SAN block.
     */
    public static String buildVSHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("        ");
        sb.append(" Virtual Server ".trim());
        sb.append("\n");
        sb.append("        ");
        sb.append(" -------------- ".trim());
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Writes four rows at an eight-space indent with 20-column labels: the id, the name, the fibre
     * channel ports and the maximum virtual adapters.
     */
    public static String buildVSInfo(VirtualServer vs) {
        StringBuffer sb = new StringBuffer(2000);

        sb.append("\n");
        sb.append("        ");
        sb.append(BaseUtils.padRight("VSOID", 20));
        sb.append(vs.getId());
        sb.append("\n");

        sb.append("        ");
        sb.append(BaseUtils.padRight("Name", 20));
        sb.append(vs.getName());
        sb.append("\n");

        sb.append("        ");
        sb.append(BaseUtils.padRight("FiconPorts", 20));
        sb.append(vs.getFiberChannelPorts());
        sb.append("\n");


        sb.append("        ");
        sb.append(BaseUtils.padRight("MaxVirtualAdapaters", 20));
        sb.append(vs.getMaxVirtualAdapters());
        sb.append("\n");

        return sb.toString();
    }

    /**
     * Unlike the other headers, this one ends without a newline. processVS adds two newlines
     * before each port entry, which gives the spacing.
     */
    public static String buildFICONPortHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("          ");
        sb.append(" Fibre Channel Ports ".trim());
        sb.append("\n");
        sb.append("          ");
        sb.append(" ------------------- ".trim());

        return sb.toString();
    }


    /**
     * value selects the pass: true lists virtual servers whose isNPIV is true, false lists those
     * whose isVSCSI is true. A server that reports both is listed in both passes, and in each pass
     * both found flags are set for it.
     */
    public static String processVS(DiagnosticObject diagObject,
                                   Member member, boolean value) {

        StringBuffer sb = new StringBuffer(2000);
        // These flags only ever change from false to true. After the loop they decide whether a
        // "No ... VIOS found" note is added.
        boolean viosNPIVFound = false;
        boolean viosVscsiFound = false;
        // Set when a resource instance or fibre channel ports cannot be found. Housekeeping for
        // the host is then dispatched once at the end, however many virtual servers failed.
        boolean performHouseKeeping = false;

        //  Get the virtual servers for this host
        Collection<VirtualServer> vsCollection = member.getVirtualServers();
        // For a null or empty collection, no text is produced at all. Only the NPIV pass records
        // DRVMC0080 in the summary.
        if ((vsCollection != null) && (!vsCollection.isEmpty())) {
            //  Loop through the virtual servers
            Iterator<VirtualServer> vsIter = vsCollection.iterator();
            while (vsIter.hasNext()) {
                //  Get the current virtual server
                VirtualServer vs = vsIter.next();
                //  Process the NPIV or the VSCSI enabled ones, depending on value
                if (((vs.isNPIV()) && (value))
                        || ((vs.isVSCSI()) && (!value))) {
                    //  Deal with the VSs
                    if (vs.isNPIV()) {
                        if (!viosNPIVFound) {
                            viosNPIVFound = true;
                        }
                    }
                    if (vs.isVSCSI()) {
                        if (!viosVscsiFound) {
                            viosVscsiFound = true;
                        }
                    }
                    sb.append(buildVSHeader(diagObject));
                    sb.append(buildVSInfo(vs));

                    //  Get the resource instance
                    try {
                        // A null result leads to the DRVMC0082 branch below. An exception leads to
                        // the outer catch, which writes the same code together with the exception
                        // text.
                        ResourceInstance ri =
                                DirectorUtils.getResourceInstanceByID(vs.getId());
                        if (ri != null) {
                            sb.append("\n");
                            String output = ri.toString();
                            // Each embedded newline is followed by eight spaces, so a multi-line
                            // toString stays indented. The first line gets its own eleven-space
                            // prefix from the next append.
                            output = output.replace("\n", "\n        ");
                            sb.append("           ");
                            sb.append(output);
                            sb.append("\n");

                            // The port check depends on isNPIV, not on value. A server that also
                            // reports VSCSI therefore has its ports listed in the VSCSI pass as
                            // well.
                            if (vs.isNPIV()) {
                                //  Last thing is to checks its FICON ports
                                try {
                                    ResourceInstance[] riList =
                                            DirectorUtils.getNPIVEnabledPorts(vs.getId());
                                    // A null or empty array counts as no ports. It triggers
                                    // housekeeping, a WARNING summary entry and an inline
                                    // DRVMC0083 note.
                                    if ((riList != null) && (riList.length != 0)) {
                                        sb.append(buildFICONPortHeader(diagObject));
                                        // Each port's toString is indented the same way as the
                                        // server's resource instance and is preceded by two
                                        // newlines.
                                        for (ResourceInstance fpRI : riList) {
                                            //  Nee to output these
                                            sb.append("\n");
                                            sb.append("\n");

                                            //  Add the resource Instance to the string buffer
                                            String output2 = fpRI.toString();
                                            output2 = output2.replace("\n", "\n        ");
                                            sb.append("           " + output2);
                                            sb.append("\n");
                                        }
                                    } else {
                                        performHouseKeeping = true;
                                        //  DRVMC0083
                                        String summary =
                                                "DRVMC0083 " +
                                                        "Could not obtain any fiber channel ports for VIOS virtual server.";
                                        // In this branch diagObject is passed to writeSummaryInfo
                                        // without the null check that the exception branches use.
                                        DiagnosticManagerUtils.
                                                writeSummaryInfo(diagObject, summary,
                                                        "WARNING", Level.WARNING);

                                        sb.append("\n");
                                        sb.append("        ");
                                        sb.append("DRVMC0083 " +
                                                "Could not obtain any fiber " +
                                                "channel ports for VIOS " +
                                                "virtual server.");
                                    }
                                } catch (Exception e) {
                                    //  Add this to the summary log
                                    if (diagObject != null) {
                                        // When the port lookup throws, the same DRVMC0083 code is
                                        // recorded at SEVERE rather than WARNING, and housekeeping
                                        // is not requested. The inline text shows the exception
                                        // string, but only if diagObject is non-null.
                                        String summary =
                                                "DRVMC0083 " +
                                                        "Could not obtain any fiber channel ports for VIOS virtual server.";
                                        DiagnosticManagerUtils.
                                                writeSummaryInfo(diagObject, summary,
                                                        "SEVERE", Level.SEVERE);

                                        sb.append("\n");
                                        sb.append("        ");
                                        sb.append(" exception:          ").
                                                append(e.toString());
                                    }
                                }
                            }

                        } else {

                            // A null resource instance marks the host for housekeeping and adds a
                            // SEVERE summary entry plus two inline lines: the message and the
                            // server id.
                            performHouseKeeping = true;

                            //  Add this to the summary log
                            String summary =
                                    "DRVMC0082 " +
                                            "Could not obtain resource instance " +
                                            "for VIOS virtual server.";
                            // The summary becomes the message, two spaces, the trimmed label
                            // "virtualServerID:" and the id with no gap. For example, an id of 42
                            // ends in "virtualServerID:42".
                            summary = summary + "  " +
                                    " virtualServerID:    ".trim() +
                                    vs.getId();

                            DiagnosticManagerUtils.
                                    writeSummaryInfo(diagObject, summary,
                                            "SEVERE", Level.SEVERE);

                            sb.append("\n");
                            sb.append("        ");
                            sb.append("DRVMC0082 " +
                                    "Could not obtain resource " +
                                    "instance for VIOS " +
                                    "virtual server.");

                            sb.append("\n");
                            sb.append("        ");
                            sb.append(" virtualServerID:    ".trim());
                            sb.append(vs.getId());
                        }
                    } catch (Exception e) {
                        //  Add this to the summary log
                        if (diagObject != null) {
                            //  DRVMC0082
                            String summary =
                                    "DRVMC0082 " +
                                            "Could not obtain resource instance " +
                                            "for VIOS virtual server.";
                            summary = summary + "  " +
                                    " virtualServerID:    ".trim() +
                                    vs.getId();

                            // When the lookup throws, the code records DRVMC0082 with the server
                            // id and the exception text, but does not request housekeeping. All of
                            // this depends on diagObject being non-null.
                            DiagnosticManagerUtils.
                                    writeSummaryInfo(diagObject, summary, "SEVERE",
                                            Level.SEVERE);

                            sb.append("\n");
                            sb.append("        ");
                            sb.append(" virtualServerID:    ".trim());
                            sb.append(vs.getId());
                            sb.append("\n");
                            sb.append("        ");
                            sb.append(" exception:          ").
                                    append(e.toString());
                        }
                    }
                }
            }

            // In the NPIV pass, a non-empty collection with no NPIV server adds a note and
            // DRVMC0081. For example, a host with three servers that report only VSCSI gets "No
            // NPIV enabled VIOS found." under the NPIV header.
            if ((!viosNPIVFound) && (value)) {
                //  Add NPIV VIOS found to the output
                sb.append("\n");
                sb.append("        ");
                sb.append(BaseUtils.padRight("No NPIV enabled VIOS found. ", 20));
                //  Add this to the summary log
                if (diagObject != null) {
                    //  DRVMC0081
                    String summary =
                            "DRVMC0081 " +
                                    "Host indicates NPIV count with virtual " +
                                    "servers found but no VIOS virtual " +
                                    "server found.";
                    DiagnosticManagerUtils.
                            writeSummaryInfo(diagObject, summary, "SEVERE",
                                    Level.SEVERE);
                }
            }

            // The VSCSI pass adds only an inline note when nothing matched. It writes no summary
            // entry.
            if ((!viosVscsiFound) && (!value)) {
                //  Add VSCSI VIOS found to the output
                sb.append("\n");
                sb.append("        ");
                sb.append(BaseUtils.padRight("No VSCSI VIOS found. ", 20));
            }
        } else {
            // Only the NPIV pass treats a host without virtual servers as a problem, because that
            // host's NPIV count was positive.
            if (value) {
                //  Host has NPIV enabled but no VIOS virtual servers found.
                //  Add this to the summary log
                if (diagObject != null) {
                    //  DRVMC0080
                    String summary =
                            "DRVMC0080 " +
                                    "Host indicates NPIV count but no virtual " +
                                    "servers found.";
                    DiagnosticManagerUtils.
                            writeSummaryInfo(diagObject, summary, "SEVERE",
                                    Level.SEVERE);
                }
            }
        }
        if (performHouseKeeping) {
            // The host id is converted to its decimal string, which is used both as the dispatch
            // key and in the summary text.
            String memberId =
                    Long.valueOf(member.getId()).toString();
            MemberHousekeeping.dispatch(memberId);
            //  Add this to the summary log
            String summary =
                    "DRVMC0088 Housekeeping performed for VIOS virtual servers. ";
            // Unlike the virtualServerID entries, this label is not trimmed, so the summary keeps
            // the label's padding before the id.
            summary = summary + "  " +
                    " hostOID:            " +
                    memberId;

            DiagnosticManagerUtils.
                    writeSummaryInfo(diagObject, summary, "WARNING",
                            Level.WARNING);
        }

        return sb.toString();
    }

    /**
     * Creates a header for listing the virtual servers that are capable
     * of using NPIV
     *
     * @param diagObject diagnostic object.
     *
     * @return String containing formated information
     */
    public static String buildHostVSHeader(DiagnosticObject diagObject) {
        // The column widths 20, 20, 10, 20 and 10 match the rows written by findVSUsingNPIVVS, so
        // values line up under the titles. There is no trailing newline because each row starts
        // with one.
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("\n");
        sb.append("    ");
        sb.append(" Virtual servers using NPIV".trim());
        sb.append("\n");
        sb.append("    ");
        sb.append(" -------------------------- ".trim());
        sb.append("\n");
        sb.append("    ");
        sb.append(BaseUtils.padRight("Host OID", 20));
        sb.append(BaseUtils.padRight("VS OID", 20));
        sb.append(BaseUtils.padRight("NPIVCount", 10));
        sb.append(BaseUtils.padRight("MaxUsedVA", 20));
        sb.append(BaseUtils.padRight("VS Name", 10));

        sb.append("\n");
        sb.append("    ");
        sb.append(BaseUtils.padRight("-------- ", 20));
        sb.append(BaseUtils.padRight("------ ", 20));
        sb.append(BaseUtils.padRight("--------- ", 10));
        sb.append(BaseUtils.padRight("--------- ", 20));
        // The last underline cell is padded to 60 columns, wider than the 10 used for the name
        // title and data.
        sb.append(BaseUtils.padRight("------- ", 60));
        return sb.toString();
    }

    /**
     * Lists the encapsulated virtual servers on a host that have an
     * NPIV MPIO demand
     *
     * @param diagObject diagnostic object.
     * @param member     host information.
     *
     * @return String containing formated information
     */
    public static String findVSUsingNPIVVS(DiagnosticObject diagObject,
                                           Member member) {
        // A row is written only for servers that have a positive NPIV MPIO demand and report
        // themselves as encapsulated. For example, host 100, server 200, demand 2, max used
        // adapters 5 and name lpar1 give one row padded to 20, 20, 10, 20 and 10 columns.
        StringBuffer sb = new StringBuffer(2000);

        // Get the information for any virtual servers
        Collection<VirtualServer> vsCollection = member.getVirtualServers();
        if ((vsCollection != null) && (!vsCollection.isEmpty())) {
            Iterator<VirtualServer> vsIter = vsCollection.iterator();

            while (vsIter.hasNext()) {
                VirtualServer vs = vsIter.next();
                // getNpivMpioDemand is unboxed for the comparison, so a null demand throws
                // NullPointerException. dumpNPIV then records this as DRVMC0087 for the host.
                if ((vs.getNpivMpioDemand() > 0) && (vs.getIsEncapsulated())) {
                    sb.append("\n");
                    sb.append("    ");
                    sb.append(BaseUtils.padRight(member.getId().toString(), 20));
                    sb.append(BaseUtils.padRight(vs.getId().toString(), 20));
                    sb.append(BaseUtils.padRight(vs.getNpivMpioDemand().toString(),
                            10));
                    // toString is called on the boxed values, so a null maximum used adapter count
                    // also throws, and the error is handled by the caller.
                    sb.append(BaseUtils.padRight(vs.
                            getMaxUsedVirtualAdapters().toString(),
                            20));
                    sb.append(BaseUtils.padRight(vs.getName(), 10));
                }
            }
        }

        return sb.toString();
    }

    /**
     * Header for the SAN section, at a four-space indent with a matching underline. dumpNPIV
     * writes it once, before the first non-empty SAN output.
     */
    public static String buildVSSANHeader(DiagnosticObject diagObject) {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n");
        sb.append("\n");
        sb.append("    ");
        sb.append(" Virtual servers assigned SAN Volumes".trim());
        sb.append("\n");
        sb.append("    ");
        sb.append(" ------------------------------------ ".trim());
        sb.append("\n");

        return sb.toString();
    }


    /**
     * Uses the same filter as findVSUsingNPIVVS, so the SAN section covers the same servers as the
     * table. Each one needs a resource instance before the storage service can be asked for its
     * volumes.
     */
    public static String findVSUsingNPIVSListSAN(DiagnosticObject diagObject,
                                                 Member member,
                                                 StorageVirtualizerServices storageService) {
        StringBuffer sb = new StringBuffer(2000);

        // Get the list SAN volumes for the virtual server
        Collection<VirtualServer> vsCollection = member.getVirtualServers();
        if ((vsCollection != null) && (!vsCollection.isEmpty())) {
            Iterator<VirtualServer> vsIter = vsCollection.iterator();
            while (vsIter.hasNext()) {
                //  Get the current virtual server
                VirtualServer vs = vsIter.next();

                // Need processs those that are NPIV enabled
                if ((vs.getNpivMpioDemand() > 0) && (vs.getIsEncapsulated())) {
                    // Need to obtain the resource instance for the virtual server
                    ResourceInstance vsRI = null;
                    // A lookup exception is swallowed and treated like a null result. It therefore
                    // reaches the DRVMC0082 branch without any exception text.
                    try {
                        vsRI = DirectorUtils.getResourceInstanceByID(vs.getId());
                    } catch (Exception e) {
                        // Treated as no resource instance
                        vsRI = null;
                    }

                    if (vsRI != null) {
                        //  Get information about the SAN volumes assigned to the VS
                        ResourceInstance[] riList = null;
                        // A storage service exception is treated the same as an empty list and
                        // ends in the DRVMC0089 branch.
                        try {
                            riList = storageService.getStorageVolumesForHost(vsRI);
                        } catch (Exception e) {
                            // Treated as no storage volumes
                            riList = null;
                        }

                        // Only a non-empty volume list produces output: the server header, its id
                        // and name at 20-column labels, a blank line, then each volume indented
                        // like the other resource instance listings.
                        if ((riList != null) && (riList.length > 0)) {
                            //***** WRITE the contents of the storage data
                            sb.append(buildVSHeader(diagObject));
                            sb.append("\n");
                            sb.append("        ");
                            sb.append(BaseUtils.padRight("VSOID", 20));
                            sb.append(vs.getId());
                            sb.append("\n");

                            sb.append("        ");
                            sb.append(BaseUtils.padRight("Name", 20));
                            sb.append(vs.getName());
                            sb.append("\n");
                            sb.append("\n");

                            for (ResourceInstance ri : riList) {
                                //  Add the resource Instance to the string buffer
                                String output = ri.toString();
                                output = output.replace("\n", "\n        ");
                                sb.append("           ");
                                sb.append(output);
                                sb.append("\n");
                            }
                        } else {
                            // An empty list writes the Java log warning only when WARNING and
                            // DiagnosticManager logging are both enabled. The summary entry and
                            // how-to-fix entry below are written regardless.
                            if (LOGGER.isLoggable(Level.WARNING) &&
                                    DiagnosticManager.isLoggable()) {
                                ErrorLog.logWarningMessage("DRVMC0089 " +
                                        "Could not obtain SAN resource " +
                                        "instance(s) for virtual server.  " +
                                        " virtualServerID:    ".trim() +
                                        vs.getId(), null, LOGGER);
                            }
                            //  Add this to the summary log
                            String summary =
                                    "DRVMC0089 " +
                                            "Could not obtain SAN resource instance(s) " +
                                            "for virtual server.";
                            summary = summary + "  " +
                                    " virtualServerID:    ".trim() +
                                    vs.getId();

                            DiagnosticManagerUtils.
                                    writeSummaryInfo(diagObject, summary, "WARNING",
                                            Level.WARNING);
                            // Adds a how-to-fix entry with the DRVMC0089 title and an explanation
                            // of the empty volume list. The final argument is passed as null.
                            DiagnosticManagerUtils.
                                    writeHowToFix(diagObject, "DRVMC0089 " +
                                                    "Could not obtain " +
                                                    "SAN resource instance(s) " +
                                                    "for virtual server.",
                                            "While processing the NPIV report " +
                                                    "a virtual server was found " +
                                                    "to have a NPIV MPIO value " +
                                                    "but no storage volumes.  \n" +
                                                    "              The storage " +
                                                    "virtualization services was " +
                                                    "used to obtain the list of " +
                                                    "storage volumes but that " +
                                                    "list was empty.",
                                            null);
                        }
                    } else {
                        //  Could not obtain resource instance
                        if (LOGGER.isLoggable(Level.WARNING) &&
                                DiagnosticManager.isLoggable()) {
                            // A missing resource instance is logged without the server id, but the
                            // summary and inline output below include it. No housekeeping is
                            // requested here, unlike in processVS.
                            ErrorLog.logWarningMessage("DRVMC0082 " +
                                    "Could not obtain resource " +
                                    "instance for VIOS " +
                                    "virtual server.", null, LOGGER);
                        }
                        //  Add this to the summary log
                        String summary =
                                "DRVMC0082 " +
                                        "Could not obtain resource instance " +
                                        "for VIOS virtual server.";
                        summary = summary + "  " +
                                " virtualServerID:    ".trim() +
                                vs.getId();

                        DiagnosticManagerUtils.
                                writeSummaryInfo(diagObject, summary,
                                        "SEVERE", Level.SEVERE);

                        sb.append("\n");
                        sb.append("        ");
                        sb.append("DRVMC0082 " +
                                "Could not obtain resource " +
                                "instance for VIOS " +
                                "virtual server.");

                        sb.append("\n");
                        sb.append("        ");
                        sb.append(" virtualServerID:    ".trim());
                        sb.append(vs.getId());
                    }
                }
            }
        }

        // An empty result tells dumpNPIV that this host added nothing, so the SAN header is not
        // written on its behalf.
        return sb.toString();
    }


}
