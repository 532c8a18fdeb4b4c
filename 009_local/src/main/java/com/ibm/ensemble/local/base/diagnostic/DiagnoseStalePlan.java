package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.ReservedVSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds the text of the Stale Plan Exception section of a diagnostic report from a job's plan
 * result and ensemble info. Every method is static and returns the text; nothing is written to the
 * report here.
 */
public class DiagnoseStalePlan {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" + //
    "Program License Number: X-XXXX-XXXXXX\n" + //
    "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + //
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    final private static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    private static final String CLASS = DiagnoseStalePlan.class.getName();

    /**
     * Obtain all the data needed for the Stale Plan Exception section of a diagnostic report.
     * 
     * @param job
     *            - a job
     * @param diagObject
     *            - a diagnostic object
     * @param exception
     *            - an exception to be reported
     * @return a string containing the formatted Stale Plan Exception section
     */
    public static String diagnoseStalePlan(final IJob job,
                                           DiagnosticObject diagObject,
                                           Exception exception) {
        // Stays null unless ensemble info is found, and then null is returned.
        String output = null;

        // Use the information in the plan result object to report information from the compute job
        // about the physical servers and the virtual servers.

        PlanResult computePlanResult = null;

        // Retrieve the plan result object from the execute job.

        final PlanResult currentPlanResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
        // With no plan result on this job there is no section at all. The method returns null
        // before any associated compute job is consulted.
        if (currentPlanResult == null) {
            if (diagObject.logDiagnostic) {
                LOGGER.exiting(CLASS, "diagnoseStalePlan()\n No plan result object. ");
            }
            return null;
        }

        // First check if the job has a reference to the compute deploy job 'ASSOCIATED_DEPLOY_COMPUTE_JOB'. If so then read
        // the ensembleInfo and the PLAN_COMPUTATION_RESULT_ID from it.

        JobImpl jobImpl = (JobImpl) job;

        try {
            EnsembleInfo computeEnsembleInfo = null;

            IJob computeDeployJob = (IJob) jobImpl.getProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB");

            // When a compute deploy job is attached, its plan result is required. If it has none,
            // the method returns null even though this job has one.
            if (computeDeployJob != null) {
                // there should be an ensembleInfo and plan result from the compute Job. If no plan result exists then
                // nothing is reported.
                JobImpl computeDeployJobImpl = (JobImpl) computeDeployJob;

                computeEnsembleInfo = (EnsembleInfo) computeDeployJobImpl.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
                computePlanResult = (PlanResult) computeDeployJobImpl.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);

                if (computePlanResult == null) {

                    if (diagObject.logDiagnostic) {
                        LOGGER.exiting(CLASS, "diagnoseStalePlan()\n No plan result object. ");
                    }
                    return null;
                }

            }

            // This is the fallback when no ensemble info came from a compute deploy job. Both the
            // ensemble info and the plan result then come from this job, replacing any plan result
            // already read from the compute job.
            if (computeEnsembleInfo == null) {
                // no ensembleInfo from an associated compute job, so use the ones of this job
                computeEnsembleInfo = (EnsembleInfo) jobImpl.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
                computePlanResult = currentPlanResult;
            }

            // With no ensemble info from either job, only the exit is logged and null is returned.
            if (computeEnsembleInfo == null) {
                if (diagObject.logDiagnostic) {
                    LOGGER.exiting(CLASS, "diagnoseStalePlan()\n No plan result object. ");
                }

            } else {
                // The order matters. This call replaces output with a new header, and the stale
                // plan call below appends to that result.
                output = processRequest(job,
                                        diagObject,
                                        exception,
                                        output,
                                        computePlanResult,
                                        computeEnsembleInfo);

                // If the exception is a stale plan exception, then process it.
                if (exception instanceof StalePlanException) {
                    // This overload casts the exception to StalePlanException, so it may only be
                    // reached after the instanceof check.
                    output = processRequest(job,
                                            diagObject,
                                            exception,
                                            output);
                }
            }
        }

        catch (Exception e) {
            if (diagObject.logDiagnostic) {
                LOGGER.exiting(CLASS, "diagnoseStalePlan()\n exception:          " + e, e);
            }
            // If output is still null, Java string concatenation makes the text start with "null".
            output += "\n" + e;
        }

        return output;
    }

    /**
     * Obtain the Stale Plan exception information needed to add to a diagnostic report for a job.
     * 
     * @param job
     *            - a job
     * @param diagObject
     *            - a diagnostic object
     * @param planResult
     *            - the planResult (containing the plan entries)
     * @param computeEnsembleInfo
     *            - an ensembleInfo
     * @return a string containing the formatted Stale Plan Exception information
     */
    private static String processRequest(final IJob job,
                                         DiagnosticObject diagObject,
                                         Exception exception,
                                         String output,
                                         PlanResult planResult,
                                         EnsembleInfo computeEnsembleInfo) {

        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "processRequest()");
        }

        // Fetch the plan entries of the plan result object and report all the work that's to be done.

        try {

            // This starts a new string with the section header, so the output argument passed in
            // is discarded.
            output = buildHeader();

            // The flag is indexed by the enum's ordinal and is set before any entry is formatted.
            // It therefore stays set even when formatting later fails.
            diagObject.written[DataObject.FFDCControls.NoFormatSPE.ordinal()] = true;

            List<PlanResult.PlanEntry> planEntries = planResult.getPlanEntries(false);

            boolean operationsExist = false;

            Iterator iterPE = planEntries.iterator();
            // Only the first entry is checked. If it is NO_OPERATION, the whole list counts as
            // having no operations. An empty list also leaves operationsExist false, so the
            // entries from the exception are used.
            if (iterPE.hasNext()) {

                PlanResult.PlanEntry entry = (PlanResult.PlanEntry) iterPE.next();

                // the planEntries in the plan result object
                String opname = entry.getOpname();
                if (PlanResult.NO_OPERATION.equals(opname)) {

                    operationsExist = false;

                } else {
                    operationsExist = true;
                }
            }

            // If the plan entries in the plan result are just those for "NO_OPERATION",
            // report the plan entries from the stale plan exception instead.

            if (operationsExist == false)
                planEntries = planResult.getPlanEntriesFromException(false);

            // Entries are reported in list order until the first NO_OPERATION entry. That entry
            // ends the loop, and entries after it are not reported.
            for (final Iterator<?> iter = planEntries.iterator(); iter.hasNext();) {

                PlanResult.PlanEntry entry = (PlanResult.PlanEntry) iter.next();
                final String peId = entry.getPhysicalServerOID();
                String opname = null;
                final String veId = entry.getVirtualServerOID();
                {

                    // Format the next plan entry.
                    opname = entry.getOpname();

                    if (PlanResult.NO_OPERATION.equals(opname)) {

                        // Report that there are no operations.

                        output += "\n" +
                                  "  " +
                                  " No operations in the Stale Plan Exception. ";

                        break; // Get out of the loop altogether.
                    }

                    // Write out the next plan entry.
                    output += buildBasicSection(opname, peId, veId);

                    // create a host section for the supplied PE id.
                    output = buildHostSection(peId, output, computeEnsembleInfo, diagObject);

                    // create a virtual server section for the supplied VE id.
                    output = buildVSSection(peId, veId, output, computeEnsembleInfo, diagObject);

                    // create and keep the reserved vs section if needed
                    final String rOutput = buildVSReservedSection(peId, computeEnsembleInfo, diagObject);

                    // Output always holds at least the header at this point, so the reserved
                    // section is appended for every entry reached.
                    if (output != null && output.length() > 1) {
                        output += rOutput;
                    }

                }
            }
        }

        catch (Exception e) {

            // A failure keeps the text built so far, appends the exception and its stack trace,
            // and records a warning summary. The method still returns normally so the report can
            // continue.
            final String stackTrace = BaseUtils.getStackTrace(e, 0);
            output += "\n" +
                      " exception:          " + e +
                      " stackTrace:         " + stackTrace;

            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";

            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                                                    "WARNING", Level.WARNING);

        }

        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "processRequest()");
        }

        return output;
    }

    /**
     * Obtain the Stale Plan exception information needed to add to a diagnostic report.
     * 
     * @param job
     *            - a job
     * @param diagObject
     *            - a diagnostic object
     * @return a string containing the formatted Stale Plan Exception information
     */
    private static String processRequest(final IJob job,
                                         DiagnosticObject diagObject,
                                         Exception exception,
                                         String output) {

        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "processRequest()");
        }

        // The section is built in a separate buffer and appended to output only after all three
        // lists are done. A failure part way through adds only the exception text, not a partial
        // section.
        StringBuffer sb = new StringBuffer(1000);

        // Report the cause and the missing and changed entities of the stale plan exception.

        try {
            sb.append(buildSPEHeader());

            StalePlanException spe = (StalePlanException) exception;
            sb.append("\n");
            sb.append("\n");
            sb.append("    ");
            sb.append(" Cause");
            sb.append("\n");
            sb.append("    ");
            sb.append(" -----");
            // Throwable.getCause() returns null when no cause was set. The resulting
            // NullPointerException is caught below, and none of this section's text is added.
            String outputCause = spe.getCause().toString();
            // Every line of the text is indented six spaces so that multi-line text stays under
            // its heading. For example, "a\nb" becomes "\n      a\n      b".
            outputCause = "\n      " + outputCause.replace("\n", "\n      ");
            sb.append(outputCause);

            sb.append("\n");
            sb.append("    ");
            sb.append(" Missing hosts");
            sb.append("\n");
            sb.append("    ");
            sb.append(" ------------- ");
            // A null set is treated the same as an empty one.
            Set<PhysicalEntity> setPE = spe.getMissingPEs();
            boolean found = false;
            if (setPE != null) {
                for (PhysicalEntity pe : setPE) {
                    // Only HSInfo elements are printed. Other PhysicalEntity types are skipped and
                    // do not count toward found, so a set holding none of them reports "No missing
                    // hosts."
                    if (pe instanceof HSInfo) {
                        HSInfo hsInfo = (HSInfo) pe;
                        String hs = hsInfo.toString();
                        hs = "\n      " + hs.replace("\n", "\n      ");
                        sb.append(hs);
                        found = true;
                    }
                }
            }
            if (!found) {
                sb.append("\n");
                sb.append("      ");
                sb.append(" No missing hosts.");
            }

            sb.append("\n");
            sb.append("\n");
            sb.append("    ");
            sb.append(" Mising virtual servers");
            sb.append("\n");
            sb.append("    ");
            sb.append(" ---------------------- ");
            found = false;

            Set<VirtualEntity> setVE = spe.getMissingVEs();
            if (setVE != null) {
                for (VirtualEntity ve : setVE) {
                    // Unlike the hosts, every element is cast to VSInfo without a type check. Any
                    // other VirtualEntity type throws ClassCastException, which is handled by the
                    // catch below.
                    VSInfo vsInfo = (VSInfo) ve;
                    String vs = vsInfo.toString();
                    vs = "\n      " + vs.replace("\n", "\n      ");
                    sb.append(vs);
                    found = true;

                }
            }
            if (!found) {
                sb.append("\n");
                sb.append("      ");
                sb.append(" No missing virtual servers.");
            }

            sb.append("\n");
            sb.append("\n");
            sb.append("    ");
            sb.append(" Changed virtual servers");
            sb.append("\n");
            sb.append("    ");
            sb.append(" ----------------------- ");
            found = false;
            setVE = spe.getChangedVEs();
            if (setVE != null) {
                for (VirtualEntity ve : setVE) {
                    VSInfo vsInfo = (VSInfo) ve;
                    String vs = vsInfo.toString();
                    vs = "\n      " + vs.replace("\n", "\n      ");
                    sb.append(vs);
                    found = true;

                }
            }
            if (!found) {
                sb.append("\n");
                sb.append("      ");
                sb.append(" No changed virtual servers.");
            }

            // Reached only when all three lists were formatted without an exception.
            output += sb.toString();
        }

        catch (Exception e) {

            final String stackTrace = BaseUtils.getStackTrace(e, 0);
            output += "\n" +
                      " exception:          " + e +
                      " stackTrace:         " + stackTrace;

            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";

            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                                                    "WARNING", Level.WARNING);

        }

        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "processRequest()");
        }

        return output;
    }

    public static String buildHeader() {
        StringBuffer sb = new StringBuffer(200);

        sb.append("\n");
        sb.append("\n");
        sb.append(" Stale Plan Exception Information ");
        sb.append("\n");
        sb.append(" -------------------------------- ");

        return sb.toString();
    }

    public static String buildSPEHeader() {
        StringBuffer sb = new StringBuffer(200);

        sb.append("\n");
        sb.append("\n");
        sb.append("  ");
        sb.append(" PIVOT StalePlanException");
        sb.append("\n");
        sb.append("  ");
        sb.append(" ------------------------ ");

        return sb.toString();
    }

    /**
     * Null ids or a null operation name are printed as "null", since StringBuffer.append writes
     * null that way.
     */
    private static String buildBasicSection(String opName, String peId, String veId) {
        StringBuffer sb = new StringBuffer(200);

        sb.append("\n");
        sb.append("  ");
        sb.append(" operation:          ");
        sb.append(opName);
        sb.append("\n");
        sb.append("  ");
        sb.append(" hostOID:            ");
        sb.append(peId);
        sb.append("\n");
        sb.append("  ");
        sb.append(" vsOID:              ");
        sb.append(veId);

        return sb.toString();
    }

    /**
     * Writes a header and then two rows for the same host. The first row comes from the compute
     * ensemble and the second from the diagnostic object's ensemble. A missing host or a null
     * field shows as "unknown". The column widths 15, 15, 7, 12, 15, 15 and 13 must match the
     * header rows above the data.
     */
    private static String buildHostSection(String peId, String output, EnsembleInfo computeEnsembleInfo, DiagnosticObject diagObject) {

        // Write the host info header.

        output += "\n" +
                  "   " +
                  BaseUtils.padRight("HostId ", 15) +
                  BaseUtils.padRight("When   ", 15) +
                  BaseUtils.padRight("State  ", 7) +
                  BaseUtils.padRight("CoreNumber ", 12) +
                  BaseUtils.padRight("CPUStrength ", 15) +
                  BaseUtils.padRight("TotalMemory ", 15) +
                  BaseUtils.padRight("TotalMemSwap ", 13);

        output += "\n" +
                  "   " +
                  BaseUtils.padRight("------ ", 15) +
                  BaseUtils.padRight("---- ", 15) +
                  BaseUtils.padRight("----- ", 7) +
                  BaseUtils.padRight("---------- ", 12) +
                  BaseUtils.padRight("------------ ", 15) +
                  BaseUtils.padRight("----------- ", 15) +
                  BaseUtils.padRight("------------ ", 13);

        // get the hs info from the compute ensemble

        HSInfo afterCompute = computeEnsembleInfo.getHS(peId);

        // get the hs info from the execute ensemble

        HSInfo duringExecute = diagObject.ensembleInfo.getHS(peId);

        // write out the section for the After Compute hs

        String when = "After Compute";
        String state = "unknown";
        String coreNumber = "unknown";
        String cpuStrength = "unknown";
        String totalMemory = "unknown";
        String totalMemSwap = "unknown";

        if (afterCompute != null) {
            // write out the info from the hs
            if (afterCompute.getState() != null) {
                state = afterCompute.getState().toString();
            }
            if (afterCompute.getCoreNumber() != null) {
                coreNumber = afterCompute.getCoreNumber().toString();
            }
            if (afterCompute.getCpuStrength() != null) {
                cpuStrength = afterCompute.getCpuStrength().toString();
            }
            if (afterCompute.getTotalMemorySize() != null) {
                totalMemory = afterCompute.getTotalMemorySize().toString();
            }
            if (afterCompute.getSwapSize() != null) {
                totalMemSwap = afterCompute.getSwapSize().toString();
            }
        }

        output += "\n" +
                  "   " +
                  BaseUtils.padRight(peId, 15) +
                  BaseUtils.padRight(when, 15) +
                  BaseUtils.padRight(state, 7) +
                  BaseUtils.padRight(coreNumber, 12) +
                  BaseUtils.padRight(cpuStrength, 15) +
                  BaseUtils.padRight(totalMemory, 15) +
                  BaseUtils.padRight(totalMemSwap, 13);

        // write out the section for the During Execute hs

        when = "During Execute";
        // The defaults are reset so that values from the compute row cannot carry into the execute
        // row.
        state = "unknown";
        coreNumber = "unknown";
        cpuStrength = "unknown";
        totalMemory = "unknown";
        totalMemSwap = "unknown";
        if (duringExecute != null) {
            // write out the info from the hs
            if (duringExecute.getState() != null) {
                state = duringExecute.getState().toString();
            }
            if (duringExecute.getCoreNumber() != null) {
                coreNumber = duringExecute.getCoreNumber().toString();
            }
            if (duringExecute.getCpuStrength() != null) {
                cpuStrength = duringExecute.getCpuStrength().toString();
            }
            if (duringExecute.getTotalMemorySize() != null) {
                totalMemory = duringExecute.getTotalMemorySize().toString();
            }
            if (duringExecute.getSwapSize() != null) {
                totalMemSwap = duringExecute.getSwapSize().toString();
            }
        }

        output += "\n" +
                  "   " +
                  BaseUtils.padRight(peId, 15) +
                  BaseUtils.padRight(when, 15) +
                  BaseUtils.padRight(state, 7) +
                  BaseUtils.padRight(coreNumber, 12) +
                  BaseUtils.padRight(cpuStrength, 15) +
                  BaseUtils.padRight(totalMemory, 15) +
                  BaseUtils.padRight(totalMemSwap, 13);

        return output;
    }

    /**
     * Both host lookups are dereferenced without a null check, so a host missing from either
     * ensemble throws a NullPointerException here. It is caught by the calling processRequest,
     * which keeps the text built so far and appends the exception.
     */
    private static String buildVSSection(String peId, String veId, String output, EnsembleInfo computeEnsembleInfo, DiagnosticObject diagObject) {
        // get the hs info from the compute ensemble
        HSInfo afterCompute = computeEnsembleInfo.getHS(peId);

        // get the hs info from the execute ensemble
        HSInfo duringExecute = diagObject.ensembleInfo.getHS(peId);

        output += "\n" +
                  "   " +
                  BaseUtils.padRight("VSId   ", 15) +
                  BaseUtils.padRight("When   ", 15) +
                  BaseUtils.padRight("Encap ", 8) +
                  BaseUtils.padRight("CPULimit ", 10) +
                  BaseUtils.padRight("Core%", 10) +
                  BaseUtils.padRight("VCPUs ", 8) +
                  BaseUtils.padRight("MemoryLimit ", 13) +
                  BaseUtils.padRight("MemoryResv ", 13);

        output += "\n" +
                  "   " +
                  BaseUtils.padRight("---- ", 15) +
                  BaseUtils.padRight("---- ", 15) +
                  BaseUtils.padRight("----- ", 8) +
                  BaseUtils.padRight("----- ", 10) +
                  BaseUtils.padRight("------- ", 10) +
                  BaseUtils.padRight("----- ", 8) +
                  BaseUtils.padRight("----------- ", 13) +
                  BaseUtils.padRight("---------- ", 13);

        // use the compute ensemble to find the virtual servers that were found before execute.
        List<String> afterComputeVS = afterCompute.getVsIds();

        // The entry's veId must be numeric or null: Integer.valueOf throws NumberFormatException
        // for other text. A negative id is added to the list returned by getVsIds so that it is
        // listed in the compute rows.
        if (veId != null && Integer.valueOf(veId) < 0) {
            // a negative virtual server id comes from the plan result only, so add it to the list.
            afterComputeVS.add(veId);
        }

        // use the execute ensemble to see virtual servers that may be there now.
        List<String> duringExecuteVS = duringExecute.getVsIds();

        boolean vsFound = false;
        // for each vs from the compute output the vs information
        String when = "After Compute";

        if (afterComputeVS != null) {
            for (String vsId : afterComputeVS) {
                VSInfo vsInfo = computeEnsembleInfo.getVS(vsId);

                // Ids with no VSInfo in the compute ensemble are skipped without any row and do
                // not set vsFound.
                if (vsInfo == null)
                    continue;
                vsFound = true;

                String vsid = "null";
                when = "After Compute";
                String encap = "null";
                String cpuLimit = "null";
                String corePercent = "null";
                String vcpus = "null";
                String memoryLimit = "null";
                String memoryReservation = "null";

                // output vs info from compute

                if (vsInfo.getID() != null) {
                    vsid = vsInfo.getID().toString();
                }
                if (vsInfo.getIsEncapsulated() != null) {
                    encap = vsInfo.getIsEncapsulated().toString();
                }
                if (vsInfo.getCorePercentLimit() != null) {
                    cpuLimit = vsInfo.getCorePercentLimit().toString();
                }

                if (vsInfo.getCorePercent() != null) {
                    corePercent = vsInfo.getCorePercent().toString();
                }
                if (vsInfo.getVCPUs() != null) {
                    vcpus = vsInfo.getVCPUs().toString();
                }
                if (vsInfo.getMemoryLimit() != null) {
                    memoryLimit = vsInfo.getMemoryLimit().toString();
                }
                if (vsInfo.getMemoryReservation() != null) {
                    memoryReservation = vsInfo.getMemoryReservation().toString();
                }

                output += "\n" +
                          "   " +
                          BaseUtils.padRight(vsid, 15) +
                          BaseUtils.padRight(when, 15) +
                          BaseUtils.padRight(encap, 8) +
                          BaseUtils.padRight(cpuLimit, 10) +
                          BaseUtils.padRight(corePercent, 10) +
                          BaseUtils.padRight(vcpus, 8) +
                          BaseUtils.padRight(memoryLimit, 13) +
                          BaseUtils.padRight(memoryReservation, 13);

                // output vs info from execute

                when = "During Execute";

                // The same id is looked up in the execute ensemble. If it is absent, one row says
                // so and the loop moves to the next VS.
                vsInfo = diagObject.ensembleInfo.getVS(vsId);

                // check if vsInfo from the compute was found in the execute, if not then write the warning and continue to the next vs.

                String outputValue = " No virtual servers found. ";
                // The message depends on the plan entry's veId, not on the loop's vsId. When the
                // entry's id is negative, every compute VS missing from the execute ensemble gets
                // the negative-number message.
                if (veId != null && Integer.valueOf(veId) < 0) {
                    outputValue = " Negative number virtual servers do not exist.";
                }
                if (vsInfo == null) {
                    // the compute VS was not found in the execute
                    output += "\n" +
                              "   " +
                              BaseUtils.padRight(vsId, 15) +
                              BaseUtils.padRight(when, 15) +
                              BaseUtils.padRight(outputValue, 20);
                    continue;
                }

                vsid = "null";
                encap = "null";
                cpuLimit = "null";
                corePercent = "null";
                vcpus = "null";
                memoryLimit = "null";
                memoryReservation = "null";

                if (vsInfo.getID() != null) {
                    vsid = vsInfo.getID().toString();
                }

                if (vsInfo.getIsEncapsulated() != null) {
                    encap = vsInfo.getIsEncapsulated().toString();
                }
                if (vsInfo.getCorePercentLimit() != null) {
                    cpuLimit = vsInfo.getCorePercentLimit().toString();
                }

                if (vsInfo.getCorePercent() != null) {
                    corePercent = vsInfo.getCorePercent().toString();
                }

                if (vsInfo.getVCPUs() != null) {
                    vcpus = vsInfo.getVCPUs().toString();
                }
                if (vsInfo.getMemoryLimit() != null) {
                    memoryLimit = vsInfo.getMemoryLimit().toString();
                }
                if (vsInfo.getMemoryReservation() != null) {
                    memoryReservation = vsInfo.getMemoryReservation().toString();
                }

                output += "\n" +
                          "   " +
                          BaseUtils.padRight(vsid, 15) +
                          BaseUtils.padRight(when, 15) +
                          BaseUtils.padRight(encap, 8) +
                          BaseUtils.padRight(cpuLimit, 10) +
                          BaseUtils.padRight(corePercent, 10) +
                          BaseUtils.padRight(vcpus, 8) +
                          BaseUtils.padRight(memoryLimit, 13) +
                          BaseUtils.padRight(memoryReservation, 13);

            }

        }

        // Reached when no compute VS had info. "when" still holds "After Compute" here, because it
        // is only changed inside the loop body.
        if (!vsFound) {
            output += "\n" +
                      "   " +
                      BaseUtils.padRight(" ", 15) +
                      BaseUtils.padRight(when, 15) +
                      BaseUtils.padRight("No virtual servers.", 8);
        }

        // use the execute ensemble to see virtual servers that may be "new" there now.
        duringExecuteVS = duringExecute.getVsIds();

        // This second pass lists virtual servers that are present in the execute ensemble but not
        // in the compute host's list. Servers found in both were already printed by the first
        // pass.
        if (duringExecuteVS != null) {
            // for each vs output the vs info

            for (String vsId : duringExecuteVS) {
                VSInfo vsInfo = diagObject.ensembleInfo.getVS(vsId);
                if (vsInfo == null)
                    continue;

                // check if this vs is in the After Compute

                afterComputeVS = afterCompute.getVsIds();

                boolean found = false;
                // This is a linear search of the compute list for each execute VS. The list is
                // read again from afterCompute for every id.
                afterComputeVSLoop: for (String vsIdToCheck : afterComputeVS) {
                    // did the virtual server exist during execution but not under compute?
                    if (vsIdToCheck.equals(vsId)) {
                        found = true;
                        break afterComputeVSLoop;
                    }
                }

                if (!found) {
                    // write out that this vs was not there under compute, but now under the execute it is.
                    String vsid = "null";
                    if (vsInfo.getID() != null) {
                        vsid = vsInfo.getID().toString();
                    }

                    // An execute-only VS gets two rows: a marker row under "After Compute" and
                    // then its current values under "During Execute".
                    when = "After Compute";
                    String outputValue = "Did not exist at compute time. ";
                    output += "\n" +
                              "   " +
                              BaseUtils.padRight(vsId, 15) +
                              BaseUtils.padRight(when, 15) +
                              BaseUtils.padRight(outputValue, 20);

                    when = "During Execute";

                    String encap = "null";
                    String cpuLimit = "null";
                    String cpuReservation = "null";
                    String vcpus = "null";
                    String memoryLimit = "null";
                    String memoryReservation = "null";

                    if (vsInfo.getIsEncapsulated() != null) {
                        encap = vsInfo.getIsEncapsulated().toString();
                    }
                    if (vsInfo.getCorePercentLimit() != null) {
                        cpuLimit = vsInfo.getCorePercentLimit().toString();
                    }

                    if (vsInfo.getCpuReservation() != null) {
                        cpuReservation = vsInfo.getCpuReservation().toString();
                    }

                    if (vsInfo.getVCPUs() != null) {
                        vcpus = vsInfo.getVCPUs().toString();
                    }
                    if (vsInfo.getMemoryLimit() != null) {
                        memoryLimit = vsInfo.getMemoryLimit().toString();
                    }
                    if (vsInfo.getMemoryReservation() != null) {
                        memoryReservation = vsInfo.getMemoryReservation().toString();
                    }

                    output += "\n" +
                              "   " +
                              BaseUtils.padRight(vsid, 15) +
                              BaseUtils.padRight(when, 15) +
                              BaseUtils.padRight(encap, 8) +
                              BaseUtils.padRight(cpuLimit, 10) +
                              BaseUtils.padRight(cpuReservation, 10) +
                              BaseUtils.padRight(vcpus, 8) +
                              BaseUtils.padRight(memoryLimit, 13) +
                              BaseUtils.padRight(memoryReservation, 13);

                }
            }
        }

        return output;
    }

    /**
     * Create a formatted Virtual Servers response for the reserved vs's of a specific physical entity.
     * 
     * @param peId
     *            the physical server OID (the hostId)
     * @param computeEnsembleInfo
     *            the ensemble info object extant from before execution
     * @param diagObject
     *            the diagnostic object
     * @return the formatted string
     */
    public static String buildVSReservedSection(String peId, EnsembleInfo computeEnsembleInfo, DiagnosticObject diagObject) {

        // Has its own try block so a failure here does not affect the other sections. The returned
        // text holds whatever was built plus the exception details.
        StringBuffer sb = new StringBuffer(500);

        try {

            // at this time there is no virtual server argument, just a host.
            sb.append("\n");
            sb.append("\n");

            sb.append(" Reserved Virtual Servers");
            sb.append("\n");
            sb.append(" ------------------------");

            // use the VC of the ensemble info from compute.
            VirtualConfiguration vc = computeEnsembleInfo.getVirtualConfiguration();
            Set<VirtualEntity> setVE = vc.getAllVEs();

            sb.append("\n");

            sb.append("After Compute");

            sb.append("     ");

            boolean found = false;
            for (VirtualEntity ve : setVE) {
                if (ve instanceof ReservedVSInfo) {
                    String hsId = ((ReservedVSInfo) ve).getHsId();
                    // Matching reserved VS ids for this host are listed separated by three spaces,
                    // or "None" is written when there is no match. A null peId throws a
                    // NullPointerException, which the catch below handles.
                    if (peId.equals(hsId)) {
                        sb.append(((ReservedVSInfo) ve).getVsId());
                        sb.append("   ");
                        found = true;
                    }
                }
            }

            if (!found) {
                sb.append("None");
            }

            // use the VC of the diagnostic object's ensemble info.

            vc = diagObject.ensembleInfo.getVirtualConfiguration();

            sb.append("\n");
            sb.append("During Execute");
            sb.append("    ");

            found = false;

            setVE = vc.getAllVEs();

            // at this time there is no virtual server argument, just a host.
            for (VirtualEntity ve : setVE) {
                if (ve instanceof ReservedVSInfo) {
                    String hsId = ((ReservedVSInfo) ve).getHsId();
                    if (peId.equals(hsId)) {
                        sb.append(((ReservedVSInfo) ve).getVsId());
                        sb.append("   ");
                        found = true;
                    }
                }
            }

            if (!found) {
                sb.append("None");
            }

        }

        // All exceptions here are written out and eaten, as this information is supplementary to the diagnostic report.
        catch (Exception e) {
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                                                    "WARNING", Level.WARNING);

            final String stackTrace = BaseUtils.getStackTrace(e, 0);
            sb.append("\n");
            sb.append("  ");
            sb.append(" exception:          ");
            sb.append(e);
            sb.append(" stackTrace:         ");
            sb.append(stackTrace);

        }

        return sb.toString();
    }

}
