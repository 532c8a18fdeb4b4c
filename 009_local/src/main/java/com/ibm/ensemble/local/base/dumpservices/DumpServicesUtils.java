package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.HostResourceUsed;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.ViolationEntry;
import com.ibm.ensemble.local.data.syncup.EventProcessorUtils;
import com.ibm.hcup.util.collections.SetMap;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.vrps.advice.impl.standalone.SAHostResourceCapacityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMobilityCostAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMustCollocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAPhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAVirtualEntityResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.VEResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceElementID;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DumpServicesUtils
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\nProgram License Number: " +
        "L-LHIH-7RRKU8\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\ndisclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * A java.util.logging.Logger object. Logs Events for this class. Provides
     * for the ability to instrument, and troubleshoot problems, with
     * customer problem reports.
     */
    private final static Logger LOGGER = Logger
        .getLogger("com.ibm.ensemble.local.base");

    /**
     * The class name.
     */
    private static final String CLASS = DumpServicesUtils.class.getName();




/**
* Method to dump the violated advice data to the LOGGER. This data is used by support when
* customers have open problems.
* @param invalidPlacementException InvalidPlacementException
* @param level java.util.logging.Level
* @param diagObject the diagnostic object that holds general host and vs data.
*/
public static void dumpViolationsVSIAdvice(
    InvalidPlacementException invalidPlacementException, final Level level, final DiagnosticObject diagObject)
    {
        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpViolationsVSIAdvice()");
        }

        // The report is indented only when it goes into the diagnostic object's output. When
        // written to the logger it is not indented.
        String headerIndent = "";
        String indent = "";
        if (diagObject != null)
        {
             headerIndent = " ";
             indent = "   ";
        }
        String output = "\n";
        boolean dataBuilt = false;

        if (diagObject != null)
        {
            output = output + "\n";
            dumpVSIAdviceHeader(output, diagObject);
            // note: not saving the table so no data is captured in this function.
        }

        try
        {
            List<ViolationEntry> entries = new ArrayList<ViolationEntry>();
            // With no violations, no entries are built, dataBuilt stays false, and nothing is
            // written anywhere.
            Set<AdviceElementViolation> AEViolation = invalidPlacementException.getAEViolations();
            if (AEViolation != null)
            {
                for (AdviceElementViolation ae : AEViolation)
                {

                    // Get the violated advice element.
                    AdviceElement adviceElement = ae.getViolatedAdviceElement();

                    // Get the violators VE IDs.
                    Set<VirtualEntityID> veId = adviceElement.getVirtualEntityIDs();
                    // Put the VE IDs into a Set of strings.
                    Set<String> setVeId = new HashSet<String>();
                    // Null OID strings are skipped. The set keeps only one copy of a repeated OID.
                    if (veId != null && !veId.isEmpty())
                    {
                        for (VirtualEntityID ve : veId)
                        {
                            String veOID = ve.toString();
                            if (veOID != null)
                            {
                                setVeId.add(veOID);
                            }
                        }
                    }

                    // Get the violators PE IDs.
                    Set<PhysicalEntityID> peId = adviceElement.getPhysicalEntityIDs();
                    // Put the PE IDs into a Set of strings.
                    Set<String> setPeId = new HashSet<String>();
                    if (peId != null && !peId.isEmpty())
                    {
                        for (PhysicalEntityID pe : peId)
                        {
                            setPeId.add(pe.toString());
                        }
                    }


                    // Get the violator reason.
                    String reason = adviceElement.getReason();
                    if (reason == null)
                    {
                        reason = "None";
                    }

                    // Get the type.
                    AdviceElementType type = adviceElement.getAdviceElementType();
                    if (type == null)
                    {
                        type = AdviceElementType.OTHER_AE;
                    }

                    // Create entry.
                    ViolationEntry entry = new ViolationEntry(
                        ViolationEntry.ADVICE_ELEMENT_VIOLATION, setVeId, setPeId, reason, type.toString());
                    entries.add(entry);

                    // Trace entry.
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "dumpViolationsVSIAdvice()",
                                   entry.toString());
                    }
                }
            }

            try
            {
                // Dump all the entries.
                if (entries != null && !entries.isEmpty() )
                {
                    // dataBuilt becomes true only when there is at least one entry. Both the
                    // logger and the diagnostic object output depend on it.
                    dataBuilt = true;

                    output = dumpVSIAdviceViolationHeader(
                        output, headerIndent, indent);

                   for (ViolationEntry ve : entries)
                    {
                       Set<String> peIdSet = ve.getPhysicalServerOID();
                       Set<String> veIdSet = ve.getVirtualServerOID();

                       // With this code guarantee that if there is at least one PE there will be a row for the PE and VE
                       // or there will be a row for the VE.  There is the case where we have AE references to VEs that do not
                       // exist any longer and in that case part of the output will not have the VE OID.  That is okay.

                       if (peIdSet != null && !peIdSet.isEmpty())
                       {
                           for (String peId : peIdSet)
                           {
                               if (veIdSet != null && !veIdSet.isEmpty())
                               {
                                   for (String veId : veIdSet)
                                   {
                                       try
                                       {
                                           output = dumpVSIAdviceViolationRow(output, indent, ve.getType(), ve.getReason().trim(), peId.trim(), veId.trim());
                                       }
                                       catch (Exception e)
                                       {
                                           // A failing row is replaced by an exception line so the
                                           // remaining rows are still written.
                                           output = output + "\n"  + indent + " exception:          " + e + " AdviceElement: " + ve.toString() ;
                                       }
                                   }
                               }
                               else
                               {
                                   try
                                   {
                                        output = dumpVSIAdviceViolationRow(output, indent, ve.getType(), ve.getReason().trim(), peId.trim(), "None".trim());
                                    }
                                   catch (Exception e)
                                   {
                                       output = output + "\n"  + indent + " exception:          " + e + " AdviceElement: " + ve.toString() ;
                                   }
                               }
                           } // end of pe for
                       }
                       else
                       {
                           if (veIdSet != null && !veIdSet.isEmpty())
                           {
                               for (String veId : veIdSet)
                               {
                                   try
                                   {
                                       output = dumpVSIAdviceViolationRow(output, indent, ve.getType(), ve.getReason().trim(), "None".trim(), veId.trim());
                                   }
                                   catch (Exception e)
                                   {
                                       output = output + "\n"  + indent + " exception:          " + e + " AdviceElement: " + ve.toString() ;
                                   }
                               }
                           }
                           else
                           {
                               try
                               {
                                   output = dumpVSIAdviceViolationRow(output, indent, ve.getType(), ve.getReason().trim(), "None".trim(), "None".trim());
                               }
                               catch (Exception e)
                               {
                                   output = output + "\n"  + indent + " exception:          " + e + " AdviceElement: " + ve.toString() ;
                               }
                           }
                       }
                    } // end of entries for
                }
            }
            catch (Exception e)
            {
                if (LOGGER.isLoggable(Level.WARNING))
                {
                    ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                }
                output = output + "\n"  + indent + " exception:          " + e + "\n" ;
            }

            // The report is logged only when there is no diagnostic object. With one, it is
            // appended to the object's output below.
            if (dataBuilt && diagObject == null)
            {
                if (LOGGER.isLoggable(level))
                {
                    // Dump all the advice to the LOGGER.
                    dumpVSIAdviceViolations(output, level);
                }
            }
        }
        catch (Exception e)
        {
            // After a failure the partial report is still logged. A second failure here is dropped
            // so the warning below is still written.
            try
            {
                if (dataBuilt && diagObject == null)
                {
                    if (LOGGER.isLoggable(level))
                    {
                        dumpVSIAdviceViolations(output, level);
                    }
                }
            } catch (Exception e2)
            {
            }


            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }


        // The report is saved only when rows were built, so an empty violation set leaves the
        // diagnostic output unchanged.
        if (dataBuilt && diagObject != null)
        {
            // Save the output.
            diagObject.output = diagObject.output + output;
        }

        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpViolationsVSIAdvice()");
        }
    }

/**
* Method to dump the placed VS advice data to the LOGGER. This only shows the advice data
* that converted into the core capacity advice.  There is no check for max demand since max
* demand has no meaning for placed virtual servers.
* @param peToAEMapping SetMap<PhysicalEntityID,AdviceElement>
* @param veToAEMapping SetMap<VirtualEntityID,AdviceElement>
* @param level java.util.logging.Level
* @param diagObject the diagnostic object that holds general host and vs data.
*/
public static String dumpPlacedVSIAdvice(
    SetMap<PhysicalEntityID,AdviceElement> peToAEMapping, SetMap<VirtualEntityID,AdviceElement> veToAEMapping, final Level level, final DiagnosticObject diagObject)
    {
        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpPlacedVSIAdvice()");
        }

        String output = "\n";
        boolean rowAdded = false;

        try
        {
            // The header depends only on the virtual server mapping. peToAEMapping is passed
            // through to the header but is not used for rows here.
            if (veToAEMapping != null && !veToAEMapping.isEmpty())
            {
                output = dumpPlacedVSIAdviceHeader(output, peToAEMapping, veToAEMapping);
            }

            // Process the veToAEMapping.
            if (veToAEMapping != null && !veToAEMapping.isEmpty())
            {
                Set<VirtualEntityID> veIdSet = veToAEMapping.keySet();
                for (VirtualEntityID veId : veIdSet)
                {
                    if (veId != null)
                    {
                        Set<AdviceElement> setAdviceElement = veToAEMapping.get(veId);

                        if (setAdviceElement != null)
                        {
                            for (AdviceElement ae : setAdviceElement)
                            {

                                // There is no check for max demand since max demand has no meaning for
                                // placed virtual servers.
                                String adviceType = ae.getAdviceElementType().toString();
                                // Only resource demand elements whose type name is MIN_DEMAND_AE
                                // produce rows. The type is compared by its string form.
                                if  (
                                    (ae instanceof VEResourceDemandAdviceElement)
                                    && ("MIN_DEMAND_AE").equals(adviceType)
                                    )
                                {
                                    // This is set before the row is attempted, so a row that fails
                                    // and is replaced by an exception line still counts as a row.
                                    rowAdded = true;
                                    try
                                    {
                                        output = dumpPlacedVSIAdviceRow(output, ae, veId.toString(), diagObject);
                                    }
                                    catch (Exception e)
                                    {
                                        String message = e.toString();
                                        String messageToShow = " ";
                                        // If the message does not have a stack trace, and it is a NullPointerException, then
                                        // get the stack trace.
                                        if (!message.contains(" stackTrace:         ".trim())
                                            && message.contains("java.lang.NullPointerException"))
                                        {
                                            String stackTrace = BaseUtils.getStackTrace(e, 0);
                                            messageToShow = "\n" + " stackTrace:         " + stackTrace;
                                        }
                                        output = output + "\n"  + " exception:          " + e + messageToShow + " AdviceElement: " + ae.toString();
                                    }
                                }
                            } // end of ave
                        }
                    }
                }

                // Dump the capacity check.
                if (diagObject.hruHashtable != null &&
                    !diagObject.hruHashtable.isEmpty())
                {
                    output = dumpPlacedVSIUsedAdviceHeader(output, peToAEMapping, veToAEMapping);
                    output = dumpPlacedVSIUsedEntries(output, diagObject);
                    output = output + "\n";
                    rowAdded = true;
                }
            }
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }

        // With no rows, a line break is still added so the exported file keeps its layout.
        if (rowAdded == false)
        {
            // There are no rows.  Put on a line break for export to the file.
            output = output + "\n";
        }

        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpPlacedVSIAdvice()");
        }
        return (output);

    }

/**
* Method to dump the virtual server advice data to the LOGGER. This data is used by support when
* customers have open problems.
* @param peToAEMapping SetMap<PhysicalEntityID,AdviceElement>
* @param veToAEMapping SetMap<VirtualEntityID,AdviceElement>
* @param level java.util.logging.Level
* @param diagObject the diagnostic object that holds general host and vs data.
*/
public static String dumpAllVSIAdvice(
    SetMap<PhysicalEntityID,AdviceElement> peToAEMapping, SetMap<VirtualEntityID,AdviceElement> veToAEMapping, final Level level, final DiagnosticObject diagObject)
    {
        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "dumpAllVSIAdvice()");
        }

        String output = "\n";
        boolean dataBuilt = false;

        try
        {
            // Nothing is logged unless at least one mapping has entries. dataBuilt also guards the
            // partial dump in the catch below.
            if ((peToAEMapping != null && !peToAEMapping.isEmpty())
                  ||
                 (veToAEMapping != null && !veToAEMapping.isEmpty()))
            {
                dataBuilt = true;
                output = dumpVSIAdviceHeader(output, peToAEMapping, veToAEMapping, diagObject);
            }

            // Process the peToAEMapping.
            if (peToAEMapping != null && !peToAEMapping.isEmpty())
            {
                Set<PhysicalEntityID> peIdSet = peToAEMapping.keySet();
                for (PhysicalEntityID peId : peIdSet)
                {
                    if (peId != null)
                    {
                        Set<AdviceElement> setAdviceElement = peToAEMapping.get(peId);

                        if (setAdviceElement != null)
                        {
                            for (AdviceElement ae : setAdviceElement)
                            {
                                // This writes one row per virtual server of the element on this
                                // host. An element with no virtual servers still gets one row with
                                // "None". Example: 3 virtual servers give 3 rows.
                                Set<VirtualEntityID> veIdSet = ae.getVirtualEntityIDs();
                                if (veIdSet != null && !veIdSet.isEmpty())
                                {
                                    for (VirtualEntityID veId : veIdSet)
                                    {
                                        try
                                        {
                                            output = dumpVSIAdviceRow(output, ae, peId.toString(), veId.toString(), "N/A", diagObject);
                                        }
                                        catch (Exception e)
                                        {
                                            // The cap exception is recognised only by its message
                                            // text, which must stay identical to the text built in
                                            // dumpVSIAdviceRow. It is rethrown so the outer catch
                                            // stops the whole dump and logs what was built so far.
                                            // Any other failure becomes an inline "exception:"
                                            // line, and the loop goes on with the next row.
                                            if (e.toString().contains("DRVMC0020 " +
                                                    "Advice table is capped at 1 million bytes.  Some advice information is lost. "))
                                            {
                                                throw e;
                                            }
                                            else
                                            {
                                                output = output + "\n"  + " exception:          " + e + " AdviceElement: " + ae.toString();
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    try
                                    {
                                        output = dumpVSIAdviceRow(output, ae, peId.toString(), "None", "N/A", diagObject);
                                    }
                                    catch (Exception e)
                                    {
                                        if (e.toString().contains("DRVMC0020 " +
                                                "Advice table is capped at 1 million bytes.  Some advice information is lost. "))
                                        {
                                            throw e;
                                        }
                                        else
                                        {
                                            output = output + "\n"  + " exception:          " + e + " AdviceElement: " + ae.toString();
                                        }
                                    }
                                }
                            } // end of ave
                        }
                    }
                }
            }


            // Process the veToAEMapping.
            if (veToAEMapping != null && !veToAEMapping.isEmpty())
            {
                Set<VirtualEntityID> veIdSet = veToAEMapping.keySet();
                for (VirtualEntityID veId : veIdSet)
                {
                    if (veId != null)
                    {
                        Set<AdviceElement> setAdviceElement = veToAEMapping.get(veId);

                        if (setAdviceElement != null)
                        {
                            for (AdviceElement ae : setAdviceElement)
                            {

                                // The virtual server pass takes host OIDs from the element itself.
                                // An element with no hosts is shown with "None" as the host.
                                Set<PhysicalEntityID> peIdSet = ae.getPhysicalEntityIDs();
                                if (peIdSet != null && !peIdSet.isEmpty())
                                {
                                    for (PhysicalEntityID peId : peIdSet)
                                    {
                                        try
                                        {
                                            output = dumpVSIAdviceRow(output, ae, peId.toString(), veId.toString(), "N/A", diagObject);
                                        }
                                        catch (Exception e)
                                        {
                                            if (e.toString().contains("DRVMC0020 " +
                                                    "Advice table is capped at 1 million bytes.  Some advice information is lost. "))
                                            {
                                                throw e;
                                            }
                                            else
                                            {
                                                output = output + "\n"  + " exception:          " + e + " AdviceElement: " + ae.toString();
                                            }
                                        }
                                    }
                                }
                                else {
                                    try {
                                        // Collocation advice is a special case: show the related virtual servers.
                                        if (ae instanceof SAMayNotCollocateAdviceElement ||
                                            ae instanceof SAMustCollocateAdviceElement) {
                                            // Collocation advice gets one row per other virtual
                                            // server in the element. The entry's own virtual
                                            // server is skipped by comparing OID strings. If it is
                                            // the only one, no row is written for this element.
                                            Set<VirtualEntityID> veIdSetToCheck = ae.getVirtualEntityIDs();
                                            for (VirtualEntityID veIdToCheck : veIdSetToCheck) {
                                                if (veIdToCheck != null &&
                                                    !veIdToCheck.toString().equals(veId.toString())) {
                                                    output = dumpVSIAdviceRow(output, ae, "None", veId.toString(),
                                                                              veIdToCheck.toString(), diagObject);
                                                }
                                            }

                                        } else {
                                            output = dumpVSIAdviceRow(output, ae, "None", veId.toString(), "N/A",
                                                                      diagObject);
                                        }
                                    } catch (Exception e) {
                                        if (e.toString().contains("DRVMC0020 " +
                                                                      "Advice table is capped at 1 million bytes.  Some advice information is lost. ")) {
                                            throw e;
                                        } else {
                                            output = output + "\n" + " exception:          " + e + " AdviceElement: " +
                                                     ae.toString();
                                        }
                                    }
                                }
                            } // end of ave
                        }
                    }
                }
            }

            if (dataBuilt)
            {
                // The report goes to the logger only when there is no diagnostic object. Otherwise
                // the caller uses the returned string.
                if (LOGGER.isLoggable(level)
                    && diagObject == null)
                {
                    // Dump all the advice to the LOGGER.
                    dumpVSIAdvice(output, level);
                }
            }
        }
        catch (Exception e)
        {
            // After a failure, including the size cap, the rows built so far are still logged. A
            // failure while logging them is dropped so the warning below is still written.
            try
            {
                if (dataBuilt)
                {
                    if (LOGGER.isLoggable(level)
                        && diagObject == null)
                    {
                        // Dump what was found so far.
                        dumpVSIAdvice(output, level);
                    }
                }
            } catch (Exception e2)
            {
            }

            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }


        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "dumpAllVSIAdvice()");
        }
        return (output);
    }



    /**
     * Common code to format the header row for a Virtual Server container violations dump format.
     *
     * @param output the output to append header dump to.
     * @param headerIndent the indent used for header output
     * @param indent the indent used for subsequence output.
     * @return the modified output string containing the advice.
     */
    public static String dumpVSIAdviceViolationHeader(String output, String headerIndent, String indent) {
        // These widths (30, 50, 10, 10) must match dumpVSIAdviceViolationRow.
        output =
            output + headerIndent + "Advice Violations Display " + "\n"
                + headerIndent + "-------------------------" + "\n" + indent;
        output = output + BaseUtils.padRight("AdviceType", 30)
            + BaseUtils.padRight("Reason", 50) + BaseUtils.padRight("HostOID", 10) +
                            BaseUtils.padRight("VSOID", 10);

        output = output + "\n" + indent + BaseUtils.padRight("----------", 30)
            + BaseUtils.padRight("------", 50) + BaseUtils.padRight("-------", 10) +
                            BaseUtils.padRight("-----", 10);

        return output;
    }



    /**
     * Common code to format a Virtual Server container violations dump row.
     *
     * @param output the output to append header dump to.
     * @param indent the indentation for subsequent advice dumps
     * @param type the type of advice (string as it will be output in the table)
     * @param reason the reason (string as it will be output in the table)
     * @param peId the physical id (string as it will be output in the table)
     * @param veId the virtual id (string as it will be output in the table)
     * @return the modified output string containing the advice.
     */
    public static String dumpVSIAdviceViolationRow(String output, String indent, String type,
                                        String reason, String peId, String veId) {
        // If the length of the reason is greater then allowed then cut it off at the allowed length.
        String reasonToPutInOutput = reason;
        // Reasons longer than 49 characters are cut to their first 49 characters, so one blank
        // of the 50-wide column still parts them from HostOID. Example: a 60 character reason
        // keeps 49.
        if (reason.length() > 49)
        {
            reasonToPutInOutput = reason.substring(0, 49);
        }

        // Put the row in the output.
        output = output + "\n" + indent + BaseUtils.padRight(type, 30) + BaseUtils.padRight(reasonToPutInOutput, 50)
            + BaseUtils.padRight(peId, 10) + BaseUtils.padRight(veId, 10);

        return output;
    }


    /**
     * Format and write the violations report to the Logger.
     * @param output the violations report to write.
     * @param level java.util.logging.Level of the dump.
     * @return the output string unchanged.
     */
    public static String dumpVSIAdviceViolations(String output, final Level level) {

        // The report is placed directly after the banner. Callers start it with a line break so it
        // begins on its own line.
        LOGGER.log(level,
            CLASS + "." + "dumpVSIAdviceViolations()" + "\n" +
            "----------------------------------------" + "\n" +
            "| Start of Advice Violation data dump. |"  + "\n" +
            "----------------------------------------" +
            output + "\n" +
            "\n" +
            "--------------------------------------" + "\n" +
            "| End of Advice Violation data dump. |"  + "\n" +
            "--------------------------------------" + "\n");

        return output;
    }


/**
 * Common code to format the header row for a Placed Virtual Server container advice dump format.
 *
 * @param output the output to append header dump to.
 * @param peToAEMapping - the physical to advice element mapping based on the current virtual configuration of the
             container.
 * @param veToAEMapping - the virtual to advice element mapping based on the current virtual configuration of the
             container.
 * @return the output with the header appended.
 */
public static String dumpPlacedVSIAdviceHeader(String output, SetMap<PhysicalEntityID,AdviceElement> peToAEMapping, SetMap<VirtualEntityID,AdviceElement> veToAEMapping)
{
    String indent = "   ";

    output = output + "\n" +
    indent + "Host Placed Virtual Server Usage Display (All Demands) " + "\n" +
    indent + "------------------------------------------------------ " + "\n" +
    indent + "Represents all ResourceAdviceElements that are MIN_DEMAND_AE" + "\n";
    // These widths (10, 10, then 15 each) must match dumpPlacedVSIAdviceRow.
    output = output +
            indent + BaseUtils.padRight("|HostOID", 10) +
            BaseUtils.padRight("|VSOID", 10) +
            BaseUtils.padRight("|Memory", 15) +
            BaseUtils.padRight("|VMemory", 15) +
            BaseUtils.padRight("|CPU", 15) +
            BaseUtils.padRight("|VCPU", 15) +
            BaseUtils.padRight("|Core Percent", 15) +
            BaseUtils.padRight("|RR Hosting", 15) +
            BaseUtils.padRight("|SSP Hosting", 15) +
            BaseUtils.padRight("|VA Hosting", 15)
            ;
    output = output + "\n" + indent +
            BaseUtils.padRight("|-------", 10) +
            BaseUtils.padRight("|-----", 10) +
            BaseUtils.padRight("|------", 15) +
            BaseUtils.padRight("|------", 15) +
            BaseUtils.padRight("|---", 15) +
            BaseUtils.padRight("|----", 15) +
            BaseUtils.padRight("|------------", 15) +
            BaseUtils.padRight("|----------", 15) +
            BaseUtils.padRight("|------------", 15) +
            BaseUtils.padRight("|----------", 15)
            ;

    return output;
}



/**
 * Common code to format the header row for the per-host usage table of placed virtual servers.
 *
 * @param output the output to append header dump to.
 * @param peToAEMapping - the physical to advice element mapping based on the current virtual configuration of the
 *              container.
 * @param veToAEMapping - the virtual to advice element mapping based on the current virtual configuration of the
 *              container.
 * @return the output with the header appended.
 */
public static String dumpPlacedVSIUsedAdviceHeader(String output, SetMap<PhysicalEntityID,AdviceElement> peToAEMapping, SetMap<VirtualEntityID,AdviceElement> veToAEMapping)
{
    final String indent = "   ";
    output = output + "\n\n" +
    indent + "Host Placed Virtual Server Usage Display (By Host)" + "\n" +
    indent + "--------------------------------------------------" + "\n";
    // The host column is 15 wide here, unlike the per virtual server table. It must match
    // dumpPlacedVSIUsedEntries.
    output = output +
            indent + BaseUtils.padRight("|HostOID", 15) +
            BaseUtils.padRight("|Memory", 15) +
            BaseUtils.padRight("|VMemory", 15) +
            BaseUtils.padRight("|CPU", 15) +
            BaseUtils.padRight("|VCPU", 15) +
            BaseUtils.padRight("|Core Percent", 15) +
            BaseUtils.padRight("|RR Hosting", 15) +
            BaseUtils.padRight("|SSP Hosting", 15) +
            BaseUtils.padRight("|VA Hosting", 15)
            ;
    output = output + "\n" + indent +
            BaseUtils.padRight("|-------", 15) +
            BaseUtils.padRight("|------", 15) +
            BaseUtils.padRight("|-------", 15) +
            BaseUtils.padRight("|---", 15) +
            BaseUtils.padRight("|----", 15) +
            BaseUtils.padRight("|------------", 15) +
            BaseUtils.padRight("|----------", 15) +
            BaseUtils.padRight("|------------", 15) +
            BaseUtils.padRight("|----------", 15)
            ;
   return output;
}

/**
 * Common code to format data from the diagnosticObject.hruHashtable.
 *
 * @param output, the string to append the new data to
 * @param diagObject the diagnosticObject where the data was saved away in
 *        the prior calculations.
 * @return the new string with the new data appended.
 */
public static String dumpPlacedVSIUsedEntries(String output, DiagnosticObject diagObject)
{
    final String indent = "   ";

    Enumeration<String> keys = diagObject.hruHashtable.keys();

    int size = diagObject.hruHashtable.size();
    int hostWithVaIssues=0;
    while (keys.hasMoreElements())
    {
        String key = keys.nextElement();

        HostResourceUsed hru = diagObject.hruHashtable.get(key);
        if (hru != null)
        {
            output = output + "\n" + indent +
            BaseUtils.padRight("|" + key, 15) +
            BaseUtils.padRight("|" + hru.memory, 15) +
            BaseUtils.padRight("|" + hru.virtualMemory, 15) +
            BaseUtils.padRight("|" + hru.cpu, 15) +
            BaseUtils.padRight("|" + hru.vcpu, 15) +
            BaseUtils.padRight("|" + hru.corePercent, 15) +
            BaseUtils.padRight("|" + hru.rrHosting, 15) +
            BaseUtils.padRight("|" + hru.sspHosting, 15) +
            BaseUtils.padRight("|" + hru.vaHosting, 15)
            ;
        }

        EnsembleInfo ensembleInfo = diagObject.ensembleInfo;

        // Host limit checks run only for Power ensembles and only for hosts that have usage data.
        if (diagObject.isPower && hru != null) {
            HSInfo hsInfo =
                ensembleInfo.getHS(key);

            if (hsInfo != null) {


                Long maxRRHosting = hsInfo.getMaxRRHosting();
                Long maxSSPHosting = hsInfo.getMaxSSPHosting();
                Long maxRecommendedVCPUs = hsInfo.getMaxRecommendedVCPUs();

                // Each limit is checked only when the host reports it. A null maximum means no
                // check. Example: a remote restart maximum of 10 with 11 in use writes DRVMC0315.
                if (
                    (maxRRHosting != null) &&
                    (hru.rrHosting > maxRRHosting)) {
                    String summary = "DRVMC0315 The total number " +
                                     "of virtual servers using remote restart is greater then the host maximum remote restart count. ";
                    summary = summary + " HostID: " + key;
                    DiagnosticManagerUtils
                        .writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }

                if (
                    (maxSSPHosting != null) &&
                    (hru.sspHosting > maxSSPHosting)) {
                    String summary = "DRVMC0316 The total number " +
                                     "of virtual servers on a host is greater then the host maximum allowed for host.  The max " +
                                     "allowed for host is defined by property lrtm.max.lpars.per.viosng. ";
                    summary = summary + " HostID: " + key;
                    DiagnosticManagerUtils
                        .writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }

                if (
                    (maxRecommendedVCPUs != null) &&
                    (hru.vcpu > maxRecommendedVCPUs)) {
                    String summary = "DRVMC0317 The total VCPU greater " +
                                     "then the host maximum recommended.  The maximum recommented VCPU is defined by maxRecommendedSysVirtualProcs. ";
                    summary = summary + " HostID: " + key;
                    DiagnosticManagerUtils
                        .writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);

                }



                // Continue the va hosting checks.
                List<String> vsIds = hsInfo.getVsIds();
                if (vsIds != null && !vsIds.isEmpty()) {
                    long maxVAs  = 0;
                    // This large starting value stands for "no limit found". If no VIOS on the
                    // host uses NPIV or VSCSI, minVaAvail keeps this value and the out-of-adapters
                    // check below does not fire in practice. Example: VIOS limits of 200 and 150
                    // give a minimum of 150.
                    long minOfMaxVAs = 999999999999999999L;
                    for (String vsId : vsIds) {
                        // A failure looking up one virtual server is ignored so the remaining
                        // servers on the host are still checked.
                        try {
                            VSInfo vsInfo = (VSInfo) (Object) diagObject.ensembleInfo.getVirtualConfiguration().getVE(new SAVirtualEntityID(vsId));
                            if (vsInfo != null && vsInfo.isVIOS()) {
                                VSInfo.STORAGE_PATH path = vsInfo.getStoragePath();
                                if (path.equals(VSInfo.STORAGE_PATH.NPIV) || path.equals(VSInfo.STORAGE_PATH.VSCSI)) {
                                    maxVAs = vsInfo.getMaxVirtualAdapters();
                                    if (maxVAs < minOfMaxVAs) {
                                        minOfMaxVAs = maxVAs;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    hru.minVaAvail = minOfMaxVAs;
                    // Only hosts that host at least one virtual adapter are checked. With
                    // minVaAvail 150, a vaHosting of 150 or more counts as out of adapters.
                    if (hru.vaHosting > 0) {
                        if (hru.vaHosting >= hru.minVaAvail) {
                            String summary = "DRVMC0350 Host is out of virtual "
                                             + "adapters. Please add more virtual adapters.";
                            summary = summary +  " HostID: " + key;

                            DiagnosticManagerUtils
                                .writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
                            hostWithVaIssues++;

                        }
                    }
                }
            }
        }

    }

    // This compares hosts with a virtual adapter issue against all entries in the table. With an
    // empty table both are 0 and the SEVERE summary would still be written. dumpPlacedVSIAdvice
    // only calls this when the table is non-empty. Entries whose host has no HSInfo, or on a
    // non-Power ensemble, are never counted, so then the summary cannot fire.
    if (hostWithVaIssues==size) {
        String summary = "DRVMC0351 There are no hosts in the " +
                         "server system pool with available virtual adapters. This will prevent any new deploys. "
                         +  "Please increase the count of virtual adapters on the hosts. "
            ;
        DiagnosticManagerUtils
            .writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
    }

    return output;
}



/**
* Common code to format the header row for a Virtual Server container advice dump format.
*
* @param output the output to append the new data to
* @param peToAEMapping - the physical to advice element mapping based on the current virtual configuration of the
             container.
* @param veToAEMapping - the virtual to advice element mapping based on the current virtual configuration of the
             container.
* @param diagObject the diagnostic object that holds general host and vs data.  When it is null the
*                   header is not indented.
* @return the output with the header appended.
*/
public static String dumpVSIAdviceHeader(String output, SetMap<PhysicalEntityID, AdviceElement> peToAEMapping,
    SetMap<VirtualEntityID, AdviceElement> veToAEMapping, final DiagnosticObject diagObject) {
        int sizepeToAEMapping = 0;
    int sizeveToAEMapping = 0;

    String indent = "";
    if (diagObject != null) {
        indent = "   ";
    }

    // For use in the headers count each advice element.
    // Process the peToAEMapping.
    if (peToAEMapping != null && !peToAEMapping.isEmpty()) {
        Set<PhysicalEntityID> peIdSet = peToAEMapping.keySet();
        for (PhysicalEntityID peId : peIdSet) {
            if (peId != null) {
                Set<AdviceElement> setAdviceElement = peToAEMapping.get(peId);
                if (setAdviceElement != null) {
                    for (AdviceElement ae : setAdviceElement) {
                        // This counts the rows the header announces. A host-keyed element counts
                        // one per virtual server, or 1 when it has none. Example: elements with 3
                        // and 0 virtual servers count 4.
                        Set<VirtualEntityID> veIdSet = ae.getVirtualEntityIDs();
                        if (veIdSet != null && !veIdSet.isEmpty()) {
                            sizepeToAEMapping = sizepeToAEMapping + veIdSet.size();
                        } else {
                            sizepeToAEMapping++;
                        }
                    }
                }
            }
        }
    }

    // Process the veToAEMapping.
    if (veToAEMapping != null && !veToAEMapping.isEmpty()) {
        Set<VirtualEntityID> veIdSet = veToAEMapping.keySet();
        for (VirtualEntityID veId : veIdSet) {
            if (veId != null) {
                Set<AdviceElement> setAdviceElement = veToAEMapping.get(veId);
                if (setAdviceElement != null) {
                    for (AdviceElement ae : setAdviceElement) {
                        Set<PhysicalEntityID> peIdSet = ae.getPhysicalEntityIDs();
                        if (peIdSet != null && !peIdSet.isEmpty()) {
                            // A virtual-server-keyed element counts one per host it names. Without
                            // hosts, it counts 1, or for collocation advice one per other
                            // virtual server.
                            sizeveToAEMapping += peIdSet.size();
                        } else {
                            // Collocation advice gets one row per related virtual server.
                            if (ae instanceof SAMayNotCollocateAdviceElement ||
                                ae instanceof SAMustCollocateAdviceElement) {
                                Set<VirtualEntityID> veIdSetToCheck = ae.getVirtualEntityIDs();
                                for (VirtualEntityID veIdToCheck : veIdSetToCheck) {
                                    if (veIdToCheck != null &&
                                        !veIdToCheck.toString().equals(veId.toString())) {
                                        sizeveToAEMapping++;
                                    }
                                }

                            } else {
                                sizeveToAEMapping++;
                            }
                        }
                    }
                }
            }
        }
    }



    output = output + indent + "Advice Display " + "\n" + indent +
        "-------------- " + "\n" + indent + "Number of advice elements: " +
        (sizepeToAEMapping + sizeveToAEMapping) + " " + "\n" + indent +
        "Number of PE to AE:        " + sizepeToAEMapping + " " + "\n" +
        indent + "Number of VE to AE:        " + sizeveToAEMapping + "\n" + indent +
        "The second VSOID column is used to show virtual servers that are relevant " +
        "for advice.  For example the may not colocate or must colocate advice indicates the related virtual server. " +
        "\n" + indent + "Keys: " +
        " UtilFuncBin = UtilityFunctionBinary | ExD = extantDemand | Pri = priority" + "\n";

    // These widths (20, 14, 45, 10, 10, 10, 7) must match the padding used in dumpVSIAdviceRow so
    // the columns line up.
    output = output
        + indent + BaseUtils.padRight("AdviceType", 20)
        + BaseUtils.padRight("|AdviceID", 14)
        + BaseUtils.padRight("|Reason", 45)
        + BaseUtils.padRight("|HostOID", 10)
+ BaseUtils.padRight("|VSOID", 10)
+ BaseUtils.padRight("|VSOID", 10)
        + BaseUtils.padRight("|Rigor", 7)
        + BaseUtils.padRight("|Details", 10);
    output = output + "\n" + indent + BaseUtils.padRight("----------", 20)
        + BaseUtils.padRight("|--------", 14)
        + BaseUtils.padRight("|------", 45) + BaseUtils.padRight("|-------", 10) +
        BaseUtils.padRight("|-----", 10) + BaseUtils.padRight("|-----", 10)+ BaseUtils.padRight("|-----", 7) + BaseUtils.padRight("|-------", 10);

    return output;
}



/**
* Common code to format the header row for a Virtual Server container advice dump format.
*
* @param output the output String to append the new data to
* @param diagObject the diagnostic object that holds the general host data.
* @return the output with the header appended.
*/
public static String dumpVSIAdviceHeader(String output, DiagnosticObject diagObject)
{

    String indent = "";
    if (diagObject != null)
    {
        indent = "   ";
    }


    output = output + indent + "Advice Display " + "\n" + indent + "-------------- " + "\n";


    // This shorter header has no AdviceID column.
    output = output + indent + BaseUtils.padRight("AdviceType", 20) + BaseUtils.padRight("|Reason", 45) +
             BaseUtils.padRight("|HostOID", 10) + BaseUtils.padRight("|VSOID", 10) + BaseUtils.padRight("|VSOID", 10) +
             BaseUtils.padRight("|Rigor", 7) + BaseUtils.padRight("|Details", 10);
    output = output + "\n" + indent + BaseUtils.padRight("----------", 20) + BaseUtils.padRight("|------", 45) +
             BaseUtils.padRight("|-------", 10) + BaseUtils.padRight("|-----", 10) + BaseUtils.padRight("|-----", 10) +
             BaseUtils.padRight("|-----", 7) + BaseUtils.padRight("|-------", 10);

    return (output);
}


/**
 * Print one row of data with the header already done for the placed virtual server advice report.
 *
 * @param output the output String to append the new data to
 * @param ae the advice element to print details for in the output row.
 * @param veId the virtual id the advice element is for.
 * @param diagObject the diagnostic object that holds general host and vs data.
 * @return the output with the row appended.
 */

public static String dumpPlacedVSIAdviceRow(String output,  AdviceElement ae, String veId, DiagnosticObject diagObject)
{
    final String indent = "   ";


    // diagObject must not be null here. Its ensemble info and host usage table are used without a
    // check.
    EnsembleInfo ensembleInfo = diagObject.ensembleInfo;
    VSInfo vsInfo =
        ensembleInfo.getVS(veId);
    
    // This is "unknown" when the ensemble has no VSInfo for the virtual server, so the row and the
    // host totals still get a key.
    String peId = "unknown";
    if (vsInfo != null) {
        peId = vsInfo.getHsId();
    }

    // Determine the correct part of the class to get the specialized data for.
    // In case there are more types of this AE in the future then add in a check for the type.
    if (ae instanceof VEResourceDemandAdviceElement)
    {
        VEResourceDemandAdviceElement rae = (VEResourceDemandAdviceElement)ae;
        if (rae != null)
        {
            ResourceValues rv  = rae.getResourceDemand();
            if (rv != null)
            {
                // A missing resource value is shown as 0 in the row only. The host totals below
                // are built from the original ResourceValues, not from these substituted zeros.
                Long valueCpu = rv.getValue(ResourceType.CPU);
                if (valueCpu == null)
                {
                    valueCpu = 0L;
                }

                Long valueVcpu = rv.getValue(ResourceType.VCPU);
                if (valueVcpu == null)
                {
                    valueVcpu = 0L;
                }

                Long valueCorePercent = rv.getValue(ResourceType.CORE_PERCENT);
                if (valueCorePercent == null)
                {
                    valueCorePercent = 0L;
                }

                Long valueMemory = rv.getValue(ResourceType.MEMORY);
                if (valueMemory == null)
                {
                    valueMemory = 0L;
                }

                Long valueVirtualMemory = rv.getValue(ResourceType.VIRTUAL_MEMORY);
                if (valueVirtualMemory == null)
                {
                    valueVirtualMemory = 0L;
                }
                Long valuerr = rv.getValue(ResourceType.RR_HOSTING);
                if (valuerr == null)
                {
                    valuerr = 0L;
                }
                Long valuessp = rv.getValue(ResourceType.SSP_HOSTING);
                if (valuessp == null)
                {
                    valuessp = 0L;
                }

                Long valueva = rv.getValue(ResourceType.VIRTUAL_ADPATERS_HOSTING);
                if (valueva == null)
                {
                    valueva = 0L;
                }

                // This stays 0 unless the ensemble is of type P and the virtual server is a VIOS
                // using NPIV or VSCSI storage.
                int maxVAs = 0;

                if (
                    (ensembleInfo.getType().equals(EnsembleInfo.EnsembleType.P))

                    && vsInfo != null && vsInfo.isVIOS()
                ) {
                    VSInfo.STORAGE_PATH path = vsInfo.getStoragePath();
                    if (path.equals(VSInfo.STORAGE_PATH.NPIV) || path.equals(VSInfo.STORAGE_PATH.VSCSI)) {
                        maxVAs = vsInfo.getMaxVirtualAdapters();
                    }
                }


                output = output + "\n" + indent + BaseUtils.padRight("|" + peId, 10) +
                         BaseUtils.padRight("|" + veId, 10);
                output = output +
                         BaseUtils.padRight("|" + valueMemory, 15) +
                         BaseUtils.padRight("|" + valueVirtualMemory, 15) +
                         BaseUtils.padRight("|" + valueCpu, 15) +
                         BaseUtils.padRight("|" + valueVcpu, 15) +
                         BaseUtils.padRight("|" + valueCorePercent, 15) +
                         BaseUtils.padRight("|" + valuerr, 15) +
                         BaseUtils.padRight("|" + valuessp, 15) +
                         BaseUtils.padRight("|" + valueva, 15)
                ;




                // The table is keyed by host OID string and accumulates demand across all rows for
                // the same host. Rows whose virtual server is not found all add up under
                // "unknown". dumpPlacedVSIUsedEntries reads this table afterwards, so every row
                // must be dumped before the per-host table.
                HostResourceUsed hru = diagObject.hruHashtable.get(peId);
                if (hru == null) {
                    hru = new HostResourceUsed();
                    hru.add(rv);
                    hru.setMinVaAll(maxVAs);
                    diagObject.hruHashtable.put(peId, hru);
                }
                else {
                    hru.add(rv);
                    hru.setMinVaAll(maxVAs);
                    diagObject.hruHashtable.put(peId, hru);
                }
            }
        }
    }

    return output;

}

/**
* Common code to format Virtual Server container advice rows.
*
* @param output the output String to append the new data to
* @param ae the advice element to print details for in the output row.
* @param peId the physical id the advice element is for.
* @param veId the virtual id the advice element is for.
* @param veId2 the virtual id the advice element is for.  Supplied only if the
                other virtual server does not have the advice but the other virtual server
                is involved in the advice. This is used to show mustColocate and
                mayNotColoate where there is a violated virtual to show both the original
                service virtual and the virtual it is not coreside with.
* @param diagObject the diagnostic object that holds general host and vs data.
* @return the output with the row appended.
*/
public static String dumpVSIAdviceRow(String output,  AdviceElement ae, String peId, String veId, String veId2, DiagnosticObject diagObject)
    throws LocalEnsembleException
{
    String indent = "";
    if (diagObject != null)
    {
        indent = "   ";
    }

    // Insure the reason is not longer then allowed.
    String reasonToPutInOutput=ae.getReason().trim();
    // The reason is cut to 44 characters so that with the leading "|" it fills the 45-wide column.
    // Example: a 60 character reason keeps its first 44. The reason must not be null.
    if (ae.getReason().trim().length() > 44)
    {
        reasonToPutInOutput=ae.getReason().trim().substring(0, 44);
    }


    // The size check measures the report built so far, before this row is added. It counts
    // characters, not bytes. Once output passes 1,000,000 characters, every later call reaches the
    // cap branch. When the report limit is user specified, the check is skipped and rows keep
    // being added.
    int currentSizeOfOutput = output.length();

    // Log a warning message saying that the advice table is capped, unless the user specified the report limit.
    if (currentSizeOfOutput > 1000000 && !ConfigurationProperties.isDiagnosticReportLimitUserSpecified())
    {
        // Without a diagnostic object, the cap is only traced at FINEST. With one, a WARNING
        // summary goes into the report so the reader knows rows are missing.
        if (diagObject == null)
        {
            // Log a FINEST.
            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                LOGGER.log(Level.FINEST, CLASS + "." + "dumpVSIAdviceRow()" + "\n" + "DRVMC0020 Advice table is capped at 1 million bytes.  Some advice information is lost. ");
            }
        }
        else
        {
            // Log a WARNING.
            String summary = "DRVMC0020" +
            " Advice table is capped at 1 million bytes.  " +
            "Some advice information is lost. "
            ;
            DiagnosticManagerUtils
                .writeSummaryInfo(diagObject, summary, "WARNING",Level.WARNING);
        }

        // Throw an exception.
        BaseUtils.errorOccured(LOGGER, CLASS + "." +
            "activateListeners()",
            Level.SEVERE,
            new LocalEnsembleException("DRVMC0020 Advice table is capped at 1 million bytes.  Some advice information is lost. ")
            );
    }

    String adviceType = ae.getAdviceElementType().toString();
    // Advice elements reported as OTHER_AE are renamed for three known standalone classes so the
    // table shows a specific type. Other classes stay OTHER.
    if ("OTHER_AE".equals(adviceType))
    {
        if (ae instanceof SAMobilityCostAdviceElement)
        {
            adviceType = "MOBILITY_COST_AE";
        }
        else if ( ae instanceof SAMayNotCollocateAdviceElement) {
            adviceType = "MAY_NOT_COLLOCATE_AE";
        }
        else if ( ae instanceof SAPhysicalEntityEnergyUtilsAdviceElement) {
            adviceType = "PE_ENERGY_UTILS_AE";
        }
    }
    // Every "_AE" becomes a space, then the ends are trimmed. Example: "PE_ENERGY_UTILS_AE"
    // becomes "PE_ENERGY_UTILS".
    adviceType = adviceType.replace("_AE", " ");
    adviceType = adviceType.trim();

    // Truncate the advice type so it fits in its column.
    String outputAdviceType = null;
    // Types of 19 characters or more are cut to 18 so the text fits the 20-wide column.
    if (adviceType.length() < 19)
    {
        outputAdviceType = adviceType;
    }
    else
    {
        outputAdviceType = adviceType.substring(0, 18);
    }
    outputAdviceType = outputAdviceType.trim();

    // "None" is shown when the element has no ID.
    AdviceElementID aeId = ae.getAdviceElementID();
    String adviceId = "None";
    if (aeId != null) {
        adviceId = aeId.toString();
    }

    String outputRigor = ae.getAdviceRigor().toString();
    // Only REQUIRE is shortened. Other rigor names are written as they are into the 7-wide column.
    if (outputRigor.equals(AdviceRigorType.REQUIRE.toString()))
    {
        outputRigor = "Req";
    }

    output = output + "\n" + indent + BaseUtils.padRight(outputAdviceType, 20)
                    + BaseUtils.padRight("|" + adviceId, 14)
                    + BaseUtils.padRight("|" +reasonToPutInOutput, 45)
                    + BaseUtils.padRight("|" + peId, 10)
                    + BaseUtils.padRight("|" + veId, 10)
                    + BaseUtils.padRight("|" + veId2, 10)
                    + BaseUtils.padRight("|" + outputRigor, 7)
        ;


    // Print some data if there there is something to print.
    // If the advice needs to show various parts of its data in the report then out a check for
    // the advice here and out the data.   If the advice has data that cannot be output
    // for dump readability then output the class only.
    boolean found = false;




    if (!found && ae instanceof SAVirtualEntityResidualCapacityAdviceElement) {
        ResourceValues rv = ((SAVirtualEntityResidualCapacityAdviceElement)ae).getResidualCapacity();
        output = output +  "|" + "ResidualCapacityHost: " + rv.toString();
        found = true;
    }

    if (!found && ae instanceof SAVirtualEntityResidualCapacityAdviceElement) {
        ResourceValues rv = ((SAVirtualEntityResidualCapacityAdviceElement)ae).getResidualCapacity();
        output = output +  "|" + "ResidualCapacityVS: " + rv.toString();
        found = true;
    }

    if (!found && ae instanceof PhysicalEntityCapabilityAdviceElement) {
        output = output +  "|" + "MaxVirtualEntityCapability: " + ((PhysicalEntityCapabilityAdviceElement)ae).getMaxVirtualEntities();
        found = true;
    }

    if (!found && ae instanceof PreferToLocateAdviceElement) {
        output = output +  "|" + "Preferred Location: " + AdviceUtil.toString(((PreferToLocateAdviceElement)ae).getCostValuedPEList());
        found = true;
    }

    if (!found && ae instanceof PhysicalEntityPreferenceAdviceElement) {
        output = output +  "|" + "Global Preferred Location: " + AdviceUtil.toString(((PhysicalEntityPreferenceAdviceElement)ae).getCostValuedPEList());
        found = true;
    }

    if (!found && ae instanceof ResilientVirtualEntityAdviceElement) {
        output = output +  "|" + "Resilencylevel: " + ((ResilientVirtualEntityAdviceElement)ae).getRequiredResiliencyLevel();
        found = true;
    }

    if (!found && ae instanceof SAMobilityCostAdviceElement) {
        String className = ae.getClass().toString();
        // Class.toString() gives "class " plus the full name. Only the standalone advice package
        // prefix is removed, so classes from other packages keep their full name.
        className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");

        output = output +  "|" + "Class: " + className + "MobilityCost: " + ((SAMobilityCostAdviceElement)ae).getMobilityCost();
        found = true;
    }

    if (!found && ae instanceof SAMayNotCollocateAdviceElement) {
        String className = ae.getClass().toString();
        className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");

        output = output +  "|" + "Class: " + className + " Data: " + ae.getReason().trim();
        found = true;
    }

    if (!found && ae instanceof SAHostResourceCapacityAdviceElement) {
        String className = ae.getClass().toString();
        className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");

        ResourceValues rv = ((SAHostResourceCapacityAdviceElement)ae).getResourceDemand();
        output = output +  "|" + "ResourceDemand: " + rv.toString();
        found = true;
    }

    if (!found && ae instanceof VEResourceDemandAdviceElement) {
        ResourceValues rv = ((VEResourceDemandAdviceElement)ae).getResourceDemand();
        output = output +  "|" + "ResourceDemand: " + rv.toString();
        found = true;
    }


    if (!found) {
        String className = ae.getClass().toString();
        className = className.replace("class com.ibm.vrps.advice.impl.standalone.", "");

        output = output +  "|" + "Class: " + className;
    }

    return output;
}

/**
 * Format and write the advice report to the Logger.
 * @param output the advice report to write.
 * @param level java.util.logging.Level of the dump.
 * @return the output string unchanged.
 */
public static String dumpVSIAdvice(String output,
                                   final Level level)
{

    // The report is placed directly after the banner. Callers start it with a line break so it
    // begins on its own line.
    LOGGER.log(level,
                CLASS + "." + "dumpVSIAdvice()" + "\n" +
                "------------------------------" + "\n" +
                "| Start of Advice data dump. |" + "\n" +
                "------------------------------" +
                output + "\n" +
                "\n" +
                "----------------------------" + "\n" +
                "| End of Advice data dump. |" + "\n" +
                "----------------------------" + "\n" +
                "" );

    return (output);
}

/**
* Checks the operating state of the workload and writes summary messages for
* partially started workloads and for relocating workloads without relocation jobs.
* @param ri the resource instance to check
* @param diagObject DiagnosticObject
* @param meOid the OID of the managed element.
*/
public static void checkWorkloadStates(ResourceInstance ri, DiagnosticObject diagObject, Long meOid)
    throws LocalEnsembleException

    {
               // Trace.
               if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASS, "checkWorkloadStates()", new Object[0]);
        }

        try {
            // Note the OperatingState is
            // a native property and not a MEMode property.
            Property operatingStateProperty = ri.getProperty("OperatingState");
            // Without the OperatingState property there is nothing to check. The method returns
            // after tracing its exit.
            if (operatingStateProperty == null) {
                // Trace.
                if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
                    LOGGER.exiting(CLASS, "checkWorkloadStates()");
                }


                return;
            }

            // A value that is not an Integer fails the cast, and the catch below logs it as a
            // warning.
            Integer currentState = (Integer)operatingStateProperty.getValueObject();
            if (currentState != null) {
                // 24 is the partially started state, 9 the relocating state.
                if (currentState.equals(24)) {
                    String summary = "DRVMC0050 Workloads exist that are partially started. ";
                    summary = summary + " " + " OID:                ".trim()
                                     + meOid;
                    DiagnosticManagerUtils
                        .writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);

                } else if (currentState.equals(9)) {
                    // The warning is written only when no active job with one of the potential
                    // relocation job IDs exists for this ensemble.
                    List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(diagObject.ensembleId,EventProcessorUtils.potentialRelocationJobIDList);
                    if (jobList == null || jobList.isEmpty()) {
                        String summary = "DRVMC0051 Workload shows that " +
                                         "it is relocating state but LRTM does not identify any jobs that are relocating. "
                            ;
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                            "WARNING", Level.WARNING);
                    }
                }
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }

        // Trace.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASS, "checkWorkloadStates()");
        }
    }


}
