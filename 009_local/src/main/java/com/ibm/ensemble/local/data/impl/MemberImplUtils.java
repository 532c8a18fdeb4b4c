package com.ibm.ensemble.local.data.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This utility class supports the MemberImpl class.
 */
public class MemberImplUtils {

  private static final String COPYRIGHT =
      "\n\n" + //$NON-NLS-1$
          "Licensed Materials - Property of Example Corp.\n" + //$NON-NLS-1$
          "Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
          "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
          "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; //$NON-NLS-1$

  /**
   * The Class Type of this Class
   */
  protected static final Class<MemberImplUtils> CLASS =
      MemberImplUtils.class;

  /**
   * The Class Name of this Class
   */
  protected static final String CLASSNAME =
      CLASS.getName();

  /**
   * The LOGGER
   */
  public static final Logger LOGGER =
      Logger.getLogger("com.ibm.ensemble.local.data"); //$NON-NLS-1$

  // Simulation mode, set through setSimulationMode().
  private static boolean simulation = false;

  /**
   * Create the text for the host section of the dump report.
   * 
   * @param diagObject the diagnostic object that holds all of the temp diagnostic data
   * @return the dump diag report formated string.
   * @throws LocalEnsembleException
   */
  public static String dumpToDiagnosticReport(
      DiagnosticObject diagObject)
      throws LocalEnsembleException {

    // Entry and exit traces need both FINER on this logger and diagnostic logging enabled.
    if (LOGGER.isLoggable(Level.FINER)
        && DiagnosticManager.isLoggable()) {
      LOGGER.entering(CLASSNAME, "dumpToDiagnosticReport()", //$NON-NLS-1$
          new Object[] { "\n" + //$NON-NLS-1$
              " systemPoolId:       " + diagObject.ensembleId }); //$NON-NLS-1$
    }

    // Initial capacity for the diagnostic report buffer.
    StringBuffer sb = new StringBuffer(5000);

    // The header is written only once, before the first host.
    boolean hostFound = false;

    // Only a failure outside the per-member handling, such as reading the member list, puts the
    // exception text into the report itself.
    try {
      if (diagObject.ensemble != null) {
        Ensemble ensemble = diagObject.ensemble;
        Iterator<Long> memberIds = ensemble.getMembers();

        while (memberIds.hasNext()) {
          Long memberId = memberIds.next();
          // A failure for one member is logged at FINEST only, and the loop continues with the
          // next member. A failure while reading values adds no row for that member.
          try {
            // A member that the lookup returns as null is skipped without a row or message.
            Member member = Member.get(memberId, false, ensemble.getEM());

            if (member != null) {
              // Header column widths must stay equal to the row widths used when the row is
              // written. The Power columns appear only under the same isPower test in both places.
              if (hostFound == false) {
                sb.append("\n"); //$NON-NLS-1$
                sb.append("\n"); //$NON-NLS-1$
                sb.append(" Host Information                    "); //$NON-NLS-1$
                sb.append("\n"); //$NON-NLS-1$
                sb.append(" ----------------                    "); //$NON-NLS-1$
                sb.append("\n"); //$NON-NLS-1$

                sb.append("  "); //$NON-NLS-1$
                sb.append(" HostId represents the Server MEP OID.  "); //$NON-NLS-1$
                sb.append("\n"); //$NON-NLS-1$

                sb.append("   "); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("HostId ", 15)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("State ", 6)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("Arch ", 9)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("Core# ", 6)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("CPUStrength ", 12)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("TotalMemory ", 12)); //$NON-NLS-1$

                // Set up for power
                if (diagObject.isPower) {
                  sb.append(BaseUtils.padRight("PageSize ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("ActMob ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("IActMob ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("Vscsi ", 6)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("Npiv ", 5)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("VIOSNgCnt ", 11)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("HMCVersion ", 15)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("RRCap ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("SRCap ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("MaxRRLPAR ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("MaxSRLPAR ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("fwMemRes ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("AdhFwRes ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("AMECap ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("OS400Cap ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("i5RelocCap ", 11)); //$NON-NLS-1$

                  sb.append(BaseUtils.padRight("minAlloc ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("maxRSyVS ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("nTotMig ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("nActMig ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("nIActMig ", 9)); //$NON-NLS-1$
                }

                sb.append(BaseUtils.padRight("TotalMemSwap ", 13)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("MachineType ", 12)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("Model ", 7)); //$NON-NLS-1$

                sb.append("\n   "); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("------ ", 15)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----- ", 6)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("---- ", 9)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----- ", 6)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----------- ", 12)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----------- ", 12)); //$NON-NLS-1$

                if (diagObject.isPower) {
                  sb.append(BaseUtils.padRight("-------- ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("------ ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("------- ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("----- ", 6)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("---- ", 5)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("--------- ", 11)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("----------- ", 15)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("----- ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("----- ", 7)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("--------- ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("--------- ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("-------- ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("-------- ", 10)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("------- ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("-------- ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("---------- ", 11)); //$NON-NLS-1$

                  sb.append(BaseUtils.padRight("-------- ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("-------- ", 9)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("------- ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("------- ", 8)); //$NON-NLS-1$
                  sb.append(BaseUtils.padRight("-------- ", 9)); //$NON-NLS-1$
                }

                sb.append(BaseUtils.padRight("------------ ", 13)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----------- ", 12)); //$NON-NLS-1$
                sb.append(BaseUtils.padRight("----- ", 7)); //$NON-NLS-1$
              }

              // This is set before any value is read, so a member that fails later still counts
              // and the header is never repeated.
              hostFound = true;

              // These defaults are printed when a value is missing: "null" for most, "0" for Power
              // counts and firmware values, "false" for capability flags, and "10" for minAlloc.
              String id = "null"; //$NON-NLS-1$
              String state = "null"; //$NON-NLS-1$
              String coreNumber = "null"; //$NON-NLS-1$
              String cpuStrength = "null"; //$NON-NLS-1$
              String inactiveMobility = "null"; //$NON-NLS-1$
              String activeMobility = "null"; //$NON-NLS-1$
              String totalMemory = "null"; //$NON-NLS-1$
              String pageSize = "null"; //$NON-NLS-1$
              String machineType = "null"; //$NON-NLS-1$
              String model = "null"; //$NON-NLS-1$
              String totalMemSwapSize = "null"; //$NON-NLS-1$
              String systemPoolId = "null"; //$NON-NLS-1$

              // For Power Only
              String vscsi = "0"; //$NON-NLS-1$
              String npiv = "0"; //$NON-NLS-1$
              String viosNgCnt = "0"; //$NON-NLS-1$

              String rrCap = "false"; //$NON-NLS-1$
              String hmcVersion = "null"; //$NON-NLS-1$
              String maxRRAllowed = "null"; //$NON-NLS-1$
              String maxSRAllowed = "null"; //$NON-NLS-1$
              String srCap = "false"; //$NON-NLS-1$
              String fwMemoryReserved = "0"; //$NON-NLS-1$
              String adjFwMemReserved = "0"; //$NON-NLS-1$
              String ameCap = "null"; //$NON-NLS-1$
              String os400Cap = "null"; //$NON-NLS-1$
              String i5RelocCap = "null"; //$NON-NLS-1$

              String minAlloc = "10"; //$NON-NLS-1$
              String maxRecomSysVS = "0"; //$NON-NLS-1$
              String numTotMig = "0"; //$NON-NLS-1$
              String numActMig = "0"; //$NON-NLS-1$
              String numInActMig = "0"; //$NON-NLS-1$

              // Get the data.
              if (member.getId() != null) {
                id = member.getId().toString();
              }
              if (member.getState() != null) {
                state = member.getState().toString();
              }
              if (member.getCoreNumber() != null) {
                coreNumber = member.getCoreNumber().toString();
              }

              // If total core is 0 and power then not right.
              if ((member.getCoreNumber() != null)
                  && (member.getCoreNumber().intValue() == 0)
                  && (diagObject.isPower)) {
                String summary = "DRVMC0207 Host has total core 0. "; //$NON-NLS-1$
                summary = summary + " hostOID:            ".trim() + member.getId(); //$NON-NLS-1$

                // This will be like a error but Summary Info.
                DiagnosticManagerUtils.writeSummaryInfo(
                    diagObject,
                    summary,
                    Level.SEVERE.toString(),
                    Level.SEVERE);

                DiagnosticManagerUtils.writeHowToFix(diagObject,
                    "DRVMC0207 Host has total core 0. ".trim(), //$NON-NLS-1$

                    // details text
                    "Diagnostic reporting has determined that a host has a total core (CPU) of 0.  \n" //$NON-NLS-1$
                        + "              If the total core (CPU) of a host is 0 then placement processsing can not determine proper CPU utilization.  \n" //$NON-NLS-1$
                        + "              A total core of 0 results in Host Capacity issue for placement.  \n" //$NON-NLS-1$
                        + "              The total core value for a host is obtained from virtualization properties. ", //$NON-NLS-1$

                    // how to text
                    "Collect inventory for the specified host(s)." //$NON-NLS-1$
                    );

              }

              if (member.getCpuStrength() != null) {
                cpuStrength = member.getCpuStrength().toString();
              }
              if (member.getTotalMemorySize() != null) {
                totalMemory = member.getTotalMemorySize().toString();
              }

              // If total memory is 0 then not right.
              Integer memorySize = member.getTotalMemorySize();
              // Zero memory is SEVERE with a how-to-fix text on Power and only a WARNING
              // elsewhere.
              if (memorySize != null && memorySize.intValue() == 0) {
                String summary = "DRVMC0018 Host has total memory 0. This may be problem. "; //$NON-NLS-1$
                summary = summary + " hostOID:            ".trim() + member.getId(); //$NON-NLS-1$

                if (diagObject.isPower) {
                  DiagnosticManagerUtils.writeSummaryInfo(
                      diagObject,
                      summary,
                      Level.SEVERE.toString(),
                      Level.SEVERE);

                  DiagnosticManagerUtils.writeHowToFix(diagObject,
                      "DRVMC0018 Host has total memory 0. This may be problem. ".trim(), //$NON-NLS-1$

                      // details text
                      "Diagnostic reporting has determined that a host has a total memory of 0.  \n" //$NON-NLS-1$
                          + "              If the total memory of a host is 0 then placement processsing can not determine proper memory utilization.  \n" //$NON-NLS-1$
                          + "              A total core of 0 results in Host Capacity issue for placement.  \n" //$NON-NLS-1$
                          + "              The total memory value for a host is obtained from virtualization properties. ", //$NON-NLS-1$

                      // how to text
                      "Collect inventory for the specified host(s)." //$NON-NLS-1$
                  );
                } else {
                  DiagnosticManagerUtils.writeSummaryInfo(
                      diagObject,
                      summary,
                      Level.WARNING.toString(),
                      Level.WARNING);
                } // end else
              }

              if (member.getPageSize() != null) {
                pageSize = member.getPageSize().toString();
              }

              if (member.getActiveLparMobility() != null) {
                activeMobility = member.getActiveLparMobility().toString();
              }
              if (member.getInactiveLparMobility() != null) {
                inactiveMobility = member.getInactiveLparMobility().toString();
              }

              if (member.getTotalMemorySwapspaceSize() != null) {
                totalMemSwapSize = member.getTotalMemorySwapspaceSize().toString();
              }
              if (member.getMachineType() != null) {
                machineType = member.getMachineType();
              }
              if (member.getModel() != null) {
                model = member.getModel();
              }
              if (member.getMinimumAllocation() != null) {
                minAlloc = member.getMinimumAllocation().toString();
              }
              if (member.getMaxRecommendedSysVCPU() != null) {
                maxRecomSysVS = member.getMaxRecommendedSysVCPU().toString();
              }
              if (member.getNumberTotalMigrations() != null) {
                numTotMig = member.getNumberTotalMigrations().toString();
              }
              if (member.getNumberActiveMigrations() != null) {
                numActMig = member.getNumberActiveMigrations().toString();
              }
              if (member.getNumberInActiveMigrations() != null) {
                numInActMig = member.getNumberInActiveMigrations().toString();
              }

              // Now check for pool being not null
              if (member.getEnsemble() != null) {
                Ensemble ensembleX = member.getEnsemble();
                systemPoolId = ensembleX.getId().toString();
              }

              // Vscsi / NPIV diagnostic check
              if (diagObject.isPower) {
                // This may correct and save the member's NPIV and VSCSI counts, so it must run
                // before those counts are read below. The row then shows the corrected values. It
                // runs only for Power.
                setHostNPIVVSCSIValue(member, diagObject);
              }

              // START Query data ----------------------------------------
              if (member.getVscsiMpioCount() != 0) {
                vscsi = Integer.toString(member.getVscsiMpioCount());
              }
              // These counts, and the two firmware values further down, are unboxed or converted
              // without a null test. A null throws, the inner catch logs it, and the member gets
              // no row.
              if (member.getNpivMpioCount().intValue() != 0) {
                npiv = member.getNpivMpioCount().toString();
              }
              if (member.getVIOSNgCNT().intValue() != 0) {
                viosNgCnt = Integer.toString(member.getVIOSNgCNT().intValue());
              }
              rrCap = Boolean.valueOf(member.getRemoteRestartCapable()).toString();
              if (member.getHmcVersion() != null) {
                hmcVersion = member.getHmcVersion();
                // The value is cut to 15 characters to fit the 15-wide HMCVersion column, so a
                // 20-character version keeps its first 15.
                if (hmcVersion.length() > 15) {
                  hmcVersion = hmcVersion.substring(0, 15);
                }
              }

              if (member.getMaxRemoteRestartAllowed() != null) {
                maxRRAllowed = member.getMaxRemoteRestartAllowed().toString();
              }
              if (member.getMaxSuspendResumeAllowed() != null) {
                maxSRAllowed = member.getMaxSuspendResumeAllowed().toString();
              }
              srCap = Boolean.valueOf(member.getSuspendResumeCapable()).toString();

              fwMemoryReserved = member.getFirmWareMemoryReserved().toString();
              adjFwMemReserved = member.getAdjustedFirmWareMemory().toString();
              if (member.getAMECapable() != null) {
                ameCap = member.getAMECapable().toString();
              }
              if (member.getOS400Capable() != null) {
                os400Cap = member.getOS400Capable().toString();
              }
              if (member.getOS400Relocatable() != null) {
                i5RelocCap = member.getOS400Relocatable().toString();
              }

              // START generate report line in text from values
              sb.append("\n"); //$NON-NLS-1$
              sb.append("   "); //$NON-NLS-1$
              sb.append(BaseUtils.padRight(id, 15));
              sb.append(BaseUtils.padRight(state, 6));
              sb.append(BaseUtils.padRight(member.getArchitecture(), 9));
              sb.append(BaseUtils.padRight(coreNumber, 6));
              sb.append(BaseUtils.padRight(cpuStrength, 12));
              sb.append(BaseUtils.padRight(totalMemory, 12));

              // If entering for PowerVM, report the additional (other values).
              if (diagObject.isPower) {
                sb.append(BaseUtils.padRight(pageSize, 9));
                sb.append(BaseUtils.padRight(activeMobility, 7));
                sb.append(BaseUtils.padRight(inactiveMobility, 8));
                sb.append(BaseUtils.padRight(vscsi, 6));
                sb.append(BaseUtils.padRight(npiv, 5));
                sb.append(BaseUtils.padRight(viosNgCnt, 11));
                sb.append(BaseUtils.padRight(hmcVersion, 15));
                sb.append(BaseUtils.padRight(rrCap, 7));
                sb.append(BaseUtils.padRight(srCap, 7));
                sb.append(BaseUtils.padRight(maxRRAllowed, 10));
                sb.append(BaseUtils.padRight(maxSRAllowed, 10));
                sb.append(BaseUtils.padRight(fwMemoryReserved, 10));
                sb.append(BaseUtils.padRight(adjFwMemReserved, 10));
                sb.append(BaseUtils.padRight(ameCap, 8));
                sb.append(BaseUtils.padRight(os400Cap, 9));
                sb.append(BaseUtils.padRight(i5RelocCap, 11));
                sb.append(BaseUtils.padRight(minAlloc, 9));
                sb.append(BaseUtils.padRight(maxRecomSysVS, 9));
                sb.append(BaseUtils.padRight(numTotMig, 8));
                sb.append(BaseUtils.padRight(numActMig, 8));
                sb.append(BaseUtils.padRight(numInActMig, 9));
              }

              sb.append(BaseUtils.padRight(totalMemSwapSize, 13));
              sb.append(BaseUtils.padRight(machineType, 12));
              sb.append(BaseUtils.padRight(model, 7));
              // STOP  generate report line in text from values

            }

          } catch (Exception e) {

            if (LOGGER.isLoggable(Level.FINEST)
                && DiagnosticManager.isLoggable()) {
              LOGGER.log
                  (Level.FINEST,
                      CLASSNAME + "." + "dumpToDiagnosticReport()" + //$NON-NLS-1$ //$NON-NLS-2$
                          "\n" + //$NON-NLS-1$
                          " exception:          " + e, //$NON-NLS-1$
                      e);
            }
          }

        } // end while

      } // endif (ensemble is not null)

    } catch (Exception e) {

      if (LOGGER.isLoggable(Level.FINEST)
          && DiagnosticManager.isLoggable()) {
        LOGGER.log
            (Level.FINEST,
                CLASSNAME + "." + "dumpToDiagnosticReport()" + //$NON-NLS-1$ //$NON-NLS-2$
                    "\n" + //$NON-NLS-1$
                    " exception:          " + e, //$NON-NLS-1$
                e);
      }
      sb.append("\n exception:          " + e); //$NON-NLS-1$
    }

    // handle exiting
    if (LOGGER.isLoggable(Level.FINER)
        && DiagnosticManager.isLoggable()) {
      LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()"); //$NON-NLS-1$
    }

    return sb.toString();
  }

  /**
   * Create the text for the host compatibility section of the dump report.
   * 
   * @param diagObject the diagnostic object that holds all of the temp diagnostic data
   * @return the dump compat report formated string.
   * @throws LocalEnsembleException
   */
  public static String dumpCompatReport(
      DiagnosticObject diagObject)
      throws LocalEnsembleException {

    if (LOGGER.isLoggable(Level.FINER)
        && DiagnosticManager.isLoggable()) {
      LOGGER.entering(CLASSNAME, "dumpToDiagnosticReport()", //$NON-NLS-1$
          new Object[] { "\n" + //$NON-NLS-1$
              " systemPoolId:       " + diagObject.ensembleId }); //$NON-NLS-1$
    }

    // Initial capacity for the diagnostic report buffer.
    StringBuffer sb = new StringBuffer(5000);

    try {

      // The ensemble must be an EnsembleImpl. A null ensemble or another type throws, and the
      // catch appends the exception text to the report.
      EnsembleImpl ensembleImpl = (EnsembleImpl) diagObject.ensemble;

      Collection<Member> members = ensembleImpl.getMemberCollection();

      // Don't do anything here if only one member.
      if (members.size() == 1) {
        if (LOGGER.isLoggable(Level.FINER)
            && DiagnosticManager.isLoggable()) {
          LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()\n" + //$NON-NLS-1$
              " Only one member in server system pool."); //$NON-NLS-1$
        }
        return sb.toString();
      }

      boolean writeHeader = true;

      if (!members.isEmpty()) {

        // For each host in the members, get compat info.
        for (Member member : members) {

          Long memberId = member.getId();
          Boolean rrCapable = member.getRemoteRestartCapable();
          Boolean ameCapable = member.getAMECapable();
          Boolean i5RelocCapable = member.getOS400Relocatable();

          Integer npivMpioCount = member.getNpivMpioCount();
          Integer vscsiMpioCount = member.getVscsiMpioCount();
          Long lmbSize = member.getPageSize();

          Collection<Member> members2 = ensembleImpl.getMemberCollection();

          if (writeHeader) {
            sb.append("\n"); //$NON-NLS-1$
            sb.append("    "); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("Host OID", 20)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("rrCapable", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("ameCapable", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("i5RelocCapable", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("npivMpioCount", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("vscsiMpioCount", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("lmbSize", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("Compatible Hosts", 50)); //$NON-NLS-1$

            sb.append("\n"); //$NON-NLS-1$
            sb.append("    "); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("--------- ", 20)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("--------- ", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("---------- ", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("-------------- ", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("------------- ", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("-------------- ", 16)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("------- ", 12)); //$NON-NLS-1$
            sb.append(BaseUtils.padRight("---------------- ", 50)); //$NON-NLS-1$
            writeHeader = false;
          }
          // These prefixes are kept so the equals checks after the loop can tell whether any host
          // was appended. A row is written only for a list that gained at least one host.
          String iHostsFullyCompat = "Hosts fully compatible: "; //$NON-NLS-1$
          String iHostsNOTCompat = "Hosts not compatible:   "; //$NON-NLS-1$
          String hostsFullyCompat = iHostsFullyCompat;
          String hostsNOTCompat = iHostsNOTCompat;
          // The first host is preceded by one space and later ones by " | ". For example, "Hosts
          // fully compatible:  12 | 34".
          String separator1 = " "; //$NON-NLS-1$
          String separator2 = " "; //$NON-NLS-1$

          for (Member member2 : members2) {

            Long memberId2 = member2.getId();

            // Skip the same member
            if (Objects.equals(memberId, memberId2))
              continue;

            // we compare these values with the values of the outer member
            Long lmbSize2 = member2.getPageSize();
            Boolean rrCapable2 = member2.getRemoteRestartCapable();
            Boolean ameCapable2 = member2.getAMECapable();
            Boolean i5RelocCapable2 = member2.getOS400Relocatable();
            Integer npivMpioCount2 = member2.getNpivMpioCount();
            Integer vscsiMpioCount2 = member2.getVscsiMpioCount();

            // Missing values are treated as false or 0 so the comparisons below cannot throw. The
            // outer member's defaults stay set after this loop, so its row shows false or 0 rather
            // than null.
            if (rrCapable == null) {
              rrCapable = false;
            }

            if (ameCapable == null) {
              ameCapable = false;
            }

            if (i5RelocCapable == null) {
              i5RelocCapable = false;
            }

            if (rrCapable2 == null) {
              rrCapable2 = false;
            }

            if (ameCapable2 == null) {
              ameCapable2 = false;
            }

            if (i5RelocCapable2 == null) {
              i5RelocCapable2 = false;
            }

            if (npivMpioCount == null) {
              npivMpioCount = 0;
            }

            if (npivMpioCount2 == null) {
              npivMpioCount2 = 0;
            }

            if (vscsiMpioCount == null) {
              vscsiMpioCount = 0;
            }

            if (vscsiMpioCount2 == null) {
              vscsiMpioCount2 = 0;
            }

            if (lmbSize == null) {
              lmbSize = 0L;
            }

            if (lmbSize2 == null) {
              lmbSize2 = 0L;
            }

            // now compare and add the corresponding strings to the two output strings
            if (rrCapable.equals(rrCapable2)
                && ameCapable.equals(ameCapable2)
                && i5RelocCapable.equals(i5RelocCapable2)
                && lmbSize.equals(lmbSize2)
                && npivMpioCount <= npivMpioCount2
                && vscsiMpioCount <= vscsiMpioCount2) {
              hostsFullyCompat += separator1 + member2.getId();
              separator1 = " | "; //$NON-NLS-1$
            } else {
              // The reasons list every count that differs, not only the ones that failed the rule.
              // So 2 against 3 with an rrCapable mismatch appends "34( rrCapable npivMpioCount )"
              // for host 34.
              String notCompatFor = "("; //$NON-NLS-1$
              if (rrCapable.equals(rrCapable2) == false) {
                notCompatFor += " rrCapable"; //$NON-NLS-1$
              }

              if (ameCapable.equals(ameCapable2) == false) {
                notCompatFor += " ameCapable"; //$NON-NLS-1$
              }

              if (i5RelocCapable.equals(i5RelocCapable2) == false) {
                notCompatFor += " i5RelocCapable"; //$NON-NLS-1$
              }

              if (npivMpioCount.equals(npivMpioCount2) == false) {
                notCompatFor += " npivMpioCount"; //$NON-NLS-1$
              }

              if (vscsiMpioCount.equals(vscsiMpioCount2) == false) {
                notCompatFor += " vscsiMpioCount"; //$NON-NLS-1$
              }

              if (lmbSize.equals(lmbSize2) == false) {
                notCompatFor += " lmbSize"; //$NON-NLS-1$
              }

              notCompatFor = notCompatFor + " " + ")"; //$NON-NLS-1$ //$NON-NLS-2$

              hostsNOTCompat += separator2 + member2.getId() + notCompatFor;
              separator2 = " | "; //$NON-NLS-1$
            }
          } // end of for

          // Rows below are written only when at least one other host was compared, and by then the
          // outer values have already been defaulted inside the loop.
          if (lmbSize == null) {
            lmbSize = 0L;
          }

          if (hostsFullyCompat.equals(iHostsFullyCompat) == false) {
            sb.append("\n"); //$NON-NLS-1$
            sb.append("    "); //$NON-NLS-1$
            sb.append(BaseUtils.padRight(memberId.toString(), 20));
            sb.append(BaseUtils.padRight(rrCapable.toString(), 12));
            sb.append(BaseUtils.padRight(ameCapable.toString(), 12));
            sb.append(BaseUtils.padRight(i5RelocCapable.toString(), 16));
            sb.append(BaseUtils.padRight(npivMpioCount.toString(), 16));
            sb.append(BaseUtils.padRight(vscsiMpioCount.toString(), 16));
            sb.append(BaseUtils.padRight(lmbSize.toString(), 12));
            sb.append(BaseUtils.padRight(hostsFullyCompat, 50));
          }

          if (hostsNOTCompat.equals(iHostsNOTCompat) == false) {
            sb.append("\n"); //$NON-NLS-1$
            sb.append("    "); //$NON-NLS-1$
            sb.append(BaseUtils.padRight(memberId.toString(), 20));
            sb.append(BaseUtils.padRight(rrCapable.toString(), 12));
            sb.append(BaseUtils.padRight(ameCapable.toString(), 12));
            sb.append(BaseUtils.padRight(i5RelocCapable.toString(), 16));
            sb.append(BaseUtils.padRight(npivMpioCount.toString(), 16));
            sb.append(BaseUtils.padRight(vscsiMpioCount.toString(), 16));
            sb.append(BaseUtils.padRight(lmbSize.toString(), 12));
            sb.append(BaseUtils.padRight(hostsNOTCompat, 50));
          }
          // Each host yields up to two rows, compatible then not compatible, followed by a blank
          // line.
          sb.append("\n"); //$NON-NLS-1$
        } // end for
      } // end if for members non-empty
    } catch (Exception e) {
      if (LOGGER.isLoggable(Level.FINEST)
          && DiagnosticManager.isLoggable()) {
        LOGGER.log
            (Level.FINEST,
                CLASSNAME + "." + "dumpToDiagnosticReport()" + //$NON-NLS-1$ //$NON-NLS-2$
                    "\n" + //$NON-NLS-1$
                    " exception:          " + e, //$NON-NLS-1$
                e);
      }
      sb.append("\n"); //$NON-NLS-1$
      sb.append(" exception:          " + e); //$NON-NLS-1$
    }

    // handle exiting
    if (LOGGER.isLoggable(Level.FINER)
        && DiagnosticManager.isLoggable()) {
      LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()"); //$NON-NLS-1$
    }
    return sb.toString();
  }

  /*
   * Sets the CPU strength of a Power member. A GET_RPERF command is run when model and machine
   * type are known; the CPU strength is then set from the default RPerf (times 100).
   */
  public static void setRPerf(Member member) {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "setRPerf()",
          new Object[] {
              "\n\n" + //$NON-NLS-1$
                  " member:             " + member.toString(false) //$NON-NLS-1$
          });
    }

    CommandResult cr = null;
    Properties props = null;
    IJobContext jobContext = null;
    double drperf = 0.0;

    try {
      // Non-Power members are left untouched; the CPU strength is set only inside this branch.
      // Every failure ends in the outer catch, which only traces it and returns normally.
      if (member.isPower() == true) {
        // When a default RPerf is configured, the member's RPerf configuration property is
        // established first, whether or not the command can run.
        if (ConfigurationProperties.isDefaultRPerfSet()) {
          ConfigurationProperties.establishRPerfConfigProperty(member.getId(), true);
        }

        // Can't run this without model and machine
        if ((member.getModel() != null) && (member.getMachineType() != null)) {
          // ### start Run Command
          try {
            Ensemble ensemble = member.getEnsemble();
            jobContext =
                JobUtils.createRunCommandJob(ensemble, "MemberImplUtils", "setRPerf");

            props = new Properties();
            props.put("Model", member.getModel()); //$NON-NLS-1$
            props.put("MachineType", member.getMachineType()); //$NON-NLS-1$
            if (member.getProcessorFeat() == null) {
              props.put("ProcessorFeature", "0"); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
              props.put("ProcessorFeature", member.getProcessorFeat()); //$NON-NLS-1$
            }
            // A null core number throws here. The catch below deletes the job and leaves cr null,
            // so the default RPerf is used.
            props.put("CoreNumber", member.getCoreNumber().toString()); //$NON-NLS-1$

            cr = DirectorRunCommand.execCommand(jobContext, null,
                "GET_RPERF", member.getId().toString(), props); //$NON-NLS-1$

            // The job is deleted here on success and in the catch below on failure, so it is
            // removed on both paths.
            BaseUtils.performActions(
                false, // serial (no yield after delete)
                false, // no synchronous commit
                false, // no not yield
                true, // delete the job
                false, // no logging
                jobContext,
                null,
                Level.INFO,
                CLASSNAME,
                "handleEvent()");

          } catch (Exception e) {
            // If there was a problem, then need to ensure the job is deleted.
            JobServiceImpl.getInstance().deleteJob(jobContext);

            if (LOGGER.isLoggable(Level.SEVERE)) {
              ErrorLog.logSevereMessage(
                  " exception:          ".trim() + //$NON-NLS-1$
                      e, e, LOGGER);
            }
          }

          if (cr != null) {
            int returnCode = cr.getExitStatus();

            // Any exit status other than 0 uses the default RPerf. On status 0 the output must
            // parse as a double;
            // otherwise the NumberFormatException reaches the outer catch and no CPU strength is
            // set.
            if (returnCode == 0) {

              String rperf = cr.getStandardOutput();

              drperf = Double.valueOf(rperf).doubleValue();

              // The parsed value is only traced. It is replaced by the default RPerf right after,
              // so the command result never becomes the CPU strength.
              if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(
                    Level.FINEST,
                    CLASS + "." + "setRPerf()" + "\n" + //$NON-NLS-1$
                        " returnCode:         " + //$NON-NLS-1$
                        returnCode + "\n" + //$NON-NLS-1$
                        " value:              " + //$NON-NLS-1$
                        drperf);
              }

              // The CPU strength is taken from the default RPerf.
              drperf = ConfigurationProperties.getDefaultRPerf();

              // Convert the default percent (e.g. 0.85) to 85.
              drperf = 100 * drperf;

            } else {

              // Use the default rperf; e.g. 0.85 becomes 85.
              drperf = ConfigurationProperties.getDefaultRPerf();

              drperf = 100 * drperf;

            }

          } else {

            // Use the default rperf; e.g. 0.85 becomes 85.
            drperf = ConfigurationProperties.getDefaultRPerf();

            drperf = 100 * drperf;

          } // else block use default rperf

        } else {

          // No model or machine type, so use the default rperf; e.g. 0.85 becomes 85.
          drperf = ConfigurationProperties.getDefaultRPerf();

          drperf = 100 * drperf;

        }

        // Truncate the value to int
        int rperf = (int) drperf;

        // Now set the CPU strength on the member.
        member.setCpuStrength(rperf);

      } // end if member is power

    } catch (Exception e) {

      // Don't re-throw.
      LOGGER.throwing(CLASSNAME, "setRPerf()", e);

    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME, "setRPerf()");
    }

  } // end method

  /*
   * This method counts the number of server pool VIOS that are exactly like member VIOS.
   */
  public static int findMemberVIOSNgCount(Member member, List<ResourceInstance> riList)
      throws LocalEnsembleException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "findMemberVIOSNgCount()",
          new Object[] {
              "\n" + //$NON-NLS-1$
                  " member:             " + member.toString(false) //$NON-NLS-1$
          });
    }

    int viosNgCnt = 0;

    List<String> riOIDList = new ArrayList<String>();

    for (ResourceInstance ri : riList) {

      // Every resource instance must carry an OID property. Nothing in this loop is guarded, so if
      // getProperty returns null, the exception propagates to the caller.
      Property prop = ri.getProperty("OID");
      String oid = prop.getValueObject().toString();

      riOIDList.add(oid);

      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log
            (Level.FINEST,
                CLASS + "." + "findMemberVIOSNgCount()" + //$NON-NLS-1$ //$NON-NLS-2$
                    "\n" + //$NON-NLS-1$
                    " memberOID:          " + member.getId() + "\n" + //$NON-NLS-1$
                    ri.toString());
      }
    }

    if (LOGGER.isLoggable(Level.FINEST)) {
      // Provide a list for trace.
      Object[] array = riOIDList.toArray();

      LOGGER.log
          (Level.FINEST,
              CLASS + "." + "findMemberVIOSNgCount()" + //$NON-NLS-1$ //$NON-NLS-2$
                  "\n" + //$NON-NLS-1$
                  " memberOID:          " + //$NON-NLS-1$
                  member.getId() + "\n" + //$NON-NLS-1$
                  " List of resource instances that are VIOS NG for storage pool. "
                  + "\n" + //$NON-NLS-1$
                  " riOIDList:          " + //$NON-NLS-1$
                  Arrays.toString(array));
    }

    if (LOGGER.isLoggable(Level.FINEST)) {
      // The virtual servers of the member (host) that are VIOS.
      List<String> vsList = member.getVirtualServerIdsVIOS();

      Object[] array = vsList.toArray();

      LOGGER.log
          (Level.FINEST,
              CLASS + "." + "findMemberVIOSNgCount()" + //$NON-NLS-1$ //$NON-NLS-2$
                  "\n" + //$NON-NLS-1$
                  " memberOID:          " + //$NON-NLS-1$
                  member.getId() + "\n" + //$NON-NLS-1$
                  " List of virtual servers for member that are VIOS. "
                  + "\n" + //$NON-NLS-1$
                  " riOIDList:          " + //$NON-NLS-1$
                  Arrays.toString(array));
    }

    // The count is the number of equal pairs of resource OID and VIOS id, so duplicates in either
    // list count more than once. For example, resource OIDs [A, A] against VIOS [A] give 2. In
    // simulation mode every pair adds one more, so [A, B] against [A] gives 1 + 2 = 3.
    for (String oidToCheck : riOIDList) {

      List<String> vsList = member.getVirtualServerIdsVIOS();

      for (String vsOID : vsList) {

        // A null resource OID never matches.
        if (oidToCheck != null && oidToCheck.equals(vsOID) == true) {
          viosNgCnt = viosNgCnt + 1;
        }

        // Simulation mode counts every pair.
        if (simulation)
          viosNgCnt = viosNgCnt + 1;

      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME,
          "findMemberVIOSNgCount()" + "\n" + //$NON-NLS-1$
              " count:              " + viosNgCnt); //$NON-NLS-1$

    }

    return viosNgCnt;

  } // end method

  /*
   * Adjusted firmware memory for the host.
   * 
   * @param ensemble The ensemble whose type selects the HMC or IVM default.
   * 
   * @param member The member (host) for which to set the adjusted firmware memory value.
   * 
   * @param totalVSOverhead The total VS overhead for the host.
   */
  public static void setHostAdjFirmwareMemory(Ensemble ensemble, Member member, Long totalVSOverhead) {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "setHostAdjFirmwareMemory()", //$NON-NLS-1$
          new Object[] {
              "\n" +
                  " totalVSOverhead:    " + totalVSOverhead //$NON-NLS-1$
          });
    }

    try {

      // Get the ensemble type.

      String ensembleType = ensemble.getType();
      boolean isHMC = false;
      Long ivmBaseFWMemory = 0L;
      Long hmcBaseFWMemory = 0L;

      // PowerHMC and PowerDPSM use the HMC floor, and any other non-null type uses the IVM floor.
      // A null type skips the calculation, stores the IVM default and saves immediately.
      if ((ensembleType != null) &&
          (ensembleType.equals(Ensemble.EnsembleType.PowerHMC.toString()) ||
          ensembleType.equals(Ensemble.EnsembleType.PowerDPSM.toString()))) {

        isHMC = true;

      } else if (ensembleType == null) {

        // The property value is cast to Long. Any other type throws ClassCastException, which the
        // catch below logs, and the member is left unsaved.
        ivmBaseFWMemory = (Long) (ConfigurationProperties
            .getProperty("lrtm.ivm.firmware.default.memory")); //$NON-NLS-1$

        if (LOGGER.isLoggable(Level.WARNING)) {
          ErrorLog.logWarningMessage(
              "ivmBaseFWMemory:" + //$NON-NLS-1$
                  ivmBaseFWMemory + "  " + //$NON-NLS-1$
                  "Ensemble Type is null, setting it to default IVM firmware memory.", //$NON-NLS-1$
              null,
              LOGGER);
        }

        member.setAdjustedFirmWareMemory(ivmBaseFWMemory);

        // Save the member
        member.save();

        if (LOGGER.isLoggable(Level.FINER)) {
          LOGGER.exiting(CLASSNAME, "setHostAdjFirmwareMemory()");
        }

        return;
      }

      Long fwMemory = member.getFirmWareMemoryReserved();

      if (fwMemory != null && fwMemory > 0) {

        // adjusted firmware memory = firmware memory - sum of VS Overheads.
        Long adjustedFWMemory = fwMemory - totalVSOverhead;

        if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.log(Level.FINEST, "\n Calculated adjusted firmware membory: " //$NON-NLS-1$
              + adjustedFWMemory);
        }

        if (isHMC) {

          hmcBaseFWMemory = (Long) (ConfigurationProperties
              .getProperty("lrtm.hmc.firmware.default.memory")); //$NON-NLS-1$

          // With no base property configured, the subtraction result stands unchanged even if it
          // is negative; for example, 512 minus 1024 gives -512.
          if (adjustedFWMemory != null &&
              hmcBaseFWMemory != null &&
              adjustedFWMemory < hmcBaseFWMemory) {

            if (LOGGER.isLoggable(Level.FINEST)) {
              LOGGER.log(Level.FINEST, "\n Using HMC base firmware memory: " + hmcBaseFWMemory);
            }

            adjustedFWMemory = hmcBaseFWMemory;
          }
        } else {

          ivmBaseFWMemory = (Long) (ConfigurationProperties
              .getProperty("lrtm.ivm.firmware.default.memory")); //$NON-NLS-1$

          if (adjustedFWMemory != null &&
              ivmBaseFWMemory != null &&
              adjustedFWMemory < ivmBaseFWMemory) {

            if (LOGGER.isLoggable(Level.FINEST)) {
              LOGGER.log(Level.FINEST, "\n Using IVM base firmware memory: " + ivmBaseFWMemory);
            }

            adjustedFWMemory = ivmBaseFWMemory;
          }
        }

        // Both branches of this if/else end in the single save that follows it.
        member.setAdjustedFirmWareMemory(adjustedFWMemory);

      } else { // fwMemory is null or not positive

        // A null or non-positive reservation ignores the overhead and stores the configured base
        // itself.
        if (isHMC == true) {

          hmcBaseFWMemory = (Long) (ConfigurationProperties
              .getProperty("lrtm.hmc.firmware.default.memory")); //$NON-NLS-1$

          if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logWarningMessage(
                "hmcBaseFWMemory:" + //$NON-NLS-1$
                    hmcBaseFWMemory + "  " + //$NON-NLS-1$
                    "Firmware reservation is null, setting it to default HMC firmware memory.", //$NON-NLS-1$
                null,
                LOGGER);
          }

          member.setAdjustedFirmWareMemory(hmcBaseFWMemory);

        } else {

          ivmBaseFWMemory = (Long) (ConfigurationProperties
              .getProperty("lrtm.ivm.firmware.default.memory")); //$NON-NLS-1$

          if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logWarningMessage(
                "ivmBaseFWMemory:" + //$NON-NLS-1$
                    ivmBaseFWMemory + "  " + //$NON-NLS-1$
                    "Firmware reservation is null, setting it to default IVM firmware memory.", //$NON-NLS-1$
                null,
                LOGGER);
          }

          member.setAdjustedFirmWareMemory(ivmBaseFWMemory);

        } // end else
      } // end (fwMemory set)

      // Save the member
      member.save();

    } catch (Exception e) {

      // Write the exception to log rather then throwing exception.
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
            " exception:          ".trim() + //$NON-NLS-1$
                e, e, LOGGER);
      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME, "setHostAdjFirmwareMemory()"); //$NON-NLS-1$
    }
  } // end operation

  /**
   * Helper method that checks to see if the member (host) is in a state if it is possible for
   * virtual servers (guests) to be running on the member (host).
   * 
   * @param memberId The object ID of the member that is being evaluated.
   * @return True is the member (host) is in a state where it is possible that guests could
   * be running, else false is returned.
   */
  public static boolean isMemberInService(Long memberId) {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "isMemberInService()", //$NON-NLS-1$
          new Object[] { "\n" + //$NON-NLS-1$
              " memberId:           " + memberId }); //$NON-NLS-1$

    }
    boolean inService = false;
    Integer memberState = null;
    // A null memberId throws NullPointerException here.
    Long longMemberId = memberId.longValue();
    Member member = Member.get(longMemberId, false);

    if (member == null) {

      if (LOGGER.isLoggable(Level.FINER)) {
        LOGGER.exiting(CLASSNAME,
            "isMemberInService()" + "\n" + //$NON-NLS-1$
                " No member found. "); //$NON-NLS-1$
      }

    } else {

      memberState = member.getState();
      if (memberState != null) {
        // Only state value 2 counts as in service. A missing member, a null state or any other
        // value gives false.
        if (memberState.intValue() == 2) {
          inService = true;
        }
      }
    }

    // The member loaded here is closed before returning. The overload taking a Member leaves
    // closing to its caller.
    EnsembleDataLayerImpl.close(member);

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = "\n" + //$NON-NLS-1$
          " state:              " + memberState + "\n" + //$NON-NLS-1$
          " result:             " + inService; //$NON-NLS-1$

      LOGGER.exiting(CLASSNAME, "isMemberActive()" + result);
    }
    return inService;
  }

  /**
   * Helper method that checks to see if the member (host) is in a state if it is possible for
   * virtual servers (guests) to be running on the member (host).
   * 
   * @param member The member that is being evaluated.
   * @return True is the member (host) is in a state where it is possible that guests could
   * be running, else false is returned.
   */
  public static boolean isMemberInService(Member member) {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "isMemberInService()", //$NON-NLS-1$
          new Object[] { "\n" + //$NON-NLS-1$
              " memberId:           " + member.getId() });
    }
    boolean inService = false;
    // The caller owns this member, and it is not closed here. A null member throws.
    Integer memberState = member.getState();

    if (memberState != null) {
      if (memberState.intValue() == 2) {
        inService = true;
      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = "\n" + //$NON-NLS-1$
          " state:              " + memberState + "\n" + //$NON-NLS-1$
          " result:             " + inService; //$NON-NLS-1$

      LOGGER.exiting(CLASSNAME, "isMemberActive()" + result);
    }
    return inService;
  }

  /**
   * Proxy method to save a found state for member in MEP.
   * 
   * @param job the job that holds the member ID.
   * @param newState the state to set for existing host
   * @throws LocalEnsembleException
   */
  public static void setHostMemberState(IJob job, int newState)
      throws LocalEnsembleException {

    // The MEMBER_ID job property must be a String holding a decimal member id; another type throws
    // ClassCastException.
    String memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);

    setHostMemberState(job, newState, memberId);
  } // end method

  /**
   * Proxy method to save a found state for member in MEP.
   * 
   * @param job the job used to create the job context.
   * @param newState the state to set for existing host
   * @param memberId the object ID of the member (host)
   * @throws LocalEnsembleException
   */
  public static void setHostMemberState(IJob job, int newState, String memberId)
      throws LocalEnsembleException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "setHostMemberState()",
          new Object[] {
              "\n" +
                  " state:              " + newState + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                  " memberOID:          " + memberId });
    }

    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);

    if (memberId == null) {

      BaseUtils.errorOccured
          (LOGGER,
              CLASSNAME + "." + "setHostMemberState()", //$NON-NLS-1$ //$NON-NLS-2$
              Level.SEVERE,
              new LocalEnsembleException(
                  " No member found.  memberOID:           NULL ", //$NON-NLS-1$
                  "BASE_NO_MEMBER_TEXT"), //$NON-NLS-1$
              " No member found. ", //$NON-NLS-1$
              "BASE_NO_MEMBER_TEXT", //$NON-NLS-1$
              jobContext);

    }

    // memberId must parse as a long; a non-numeric value throws NumberFormatException.
    Long longValue = Long.valueOf(memberId);
    Member member = Member.get(longValue,
        false);

    // check if member is deleted.
    if (member == null) {

      BaseUtils.errorOccured
          (LOGGER,
              CLASSNAME + "." + "setHostMemberState()", //$NON-NLS-1$ //$NON-NLS-2$
              Level.SEVERE,
              new LocalEnsembleException(
                  " Member could not be found. " + //$NON-NLS-1$
                      " OID:                ".trim() + //$NON-NLS-1$
                      longValue.longValue(),
                  "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"), //$NON-NLS-1$
              " Member could not be found. ", //$NON-NLS-1$
              "BASE_MEMBER_COULD_NOT_BE_FND_TEXT", //$NON-NLS-1$
              jobContext);

    }

    IManageableElement meHost = null;
    String memberForOutput = null;

    try {

      // Get host ME
      longValue = Long.valueOf(memberId);
      long longSystemId = longValue.longValue();
      meHost = DirectorUtils.getME(longSystemId);

      if (meHost == null) {
        EnsembleDataLayerImpl.close(member);
        BaseUtils.errorOccured
        (LOGGER,
            CLASSNAME + "." + "setHostMemberState()", //$NON-NLS-1$ //$NON-NLS-2$
            Level.SEVERE,
            new LocalEnsembleException(
                " No managed element found. ", //$NON-NLS-1$
                "BASE_NO_ME_FOUND_TEXT"), //$NON-NLS-1$
            " No managed element found. ", //$NON-NLS-1$
            "BASE_NO_ME_FOUND_TEXT", //$NON-NLS-1$
            jobContext);
      }

      ResourceInstance ri = DirectorUtils.getResourceInstance(meHost);

      // Now set the value and update.
      Integer intState = Integer.valueOf(newState);
      // The state is saved on the member before the operating status is set on the resource
      // instance. A failure in setOperatingStateStatus therefore leaves the saved state in place.
      member.setState(intState);
      member.save(); // update the member

      // memberForOutput stays null in the exit trace when the update failed before this point.
      memberForOutput = member.toString(false);

      // Set status
      DirectorUtils.setOperatingStateStatus(ri, newState);

    } catch (Throwable t) {

      // Any Throwable from this block, including errors, is logged and not rethrown.
      ErrorLog.logSevereMessage
          (" Throwable:          ".trim() + //$NON-NLS-1$
              t.toString(), t, LOGGER);

    } finally {
      // The member is closed whether or not the update succeeded.
      EnsembleDataLayerImpl.close(member);
    }

    // Re-read the resource instance; failures are only logged.
    try {

      // The resource instance is read again after the update and the result is discarded. A
      // failure here is only logged at INFO.
      if (meHost != null) {
        DirectorUtils.getResourceInstance(meHost);
      }

    } catch (Exception e) {
      if (LOGGER.isLoggable(Level.INFO)) {
        LOGGER.log(Level.INFO,
            CLASSNAME + "." + "setOperatingStateStatus()" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                " exception:          " + e); //$NON-NLS-1$
      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME, "setHostMemberState()" + //$NON-NLS-1$
          "\n" + //$NON-NLS-1$
          " member:             " + memberForOutput); //$NON-NLS-1$
    }

  } // end method

  /**
   * This returns true only when the job's member exists and its ensemble type is KVM. A missing
   * id, missing member, null ensemble or null type gives false, and a non-numeric id throws
   * NumberFormatException.
   */
  public static boolean isKVMHost(IJob job) {

    boolean isKVM = false;

    String memberId = (String) job.getProperty(IJob.Property.MEMBER_ID);
    if (memberId == null) {
      return isKVM;
    }

    Long longValue = Long.valueOf(memberId);
    Member member = Member.get(longValue,
        false);

    if (member == null) {
      return isKVM;
    }

    Ensemble ensemble = member.getEnsemble();
    if (ensemble != null) {
      String ensembleType = ensemble.getType();
      if (ensembleType != null && ensembleType.equals(Ensemble.EnsembleType.KVM.toString())) {
        isKVM = true;
      }
    }
    // The member is closed only once it has been found; the early returns above have nothing to
    // close.
    EnsembleDataLayerImpl.close(member);

    return isKVM;

  } // end method

  /**
   * Set member address width - 32 or 64.
   */
  public static void setAddressWidth(Member member)
      throws LocalEnsembleException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "setAddressWidth()", //$NON-NLS-1$
          new Object[] { "\n" + //$NON-NLS-1$
              " member:             " + member.toString(false) }); //$NON-NLS-1$
    }

    String architecture = null;
    Integer addressWidth = null;

    try {

      // Get the architecture.
      architecture = member.getArchitecture();

      // If not null, then set the address width.
      if (architecture != null) {

        // Matching is exact and case-sensitive: "x86_64" gives 64, while "X86_64" or "i686" gives
        // 32.
        if (architecture.equals("x86_64") ||
            architecture.equals("ppc64") ||
            architecture.equals("IA64") ||
            architecture.equals("sparc64")) {
          addressWidth = 64;
        } else {
          addressWidth = 32;
        }

      } else {

        if (LOGGER.isLoggable(Level.WARNING)) {
          ErrorLog.logWarningMessage(
              " No architecture value to define the address width. ".trim(), //$NON-NLS-1$
              null,
              LOGGER);
        }

        addressWidth = 32; // default to 32 if null
      }

      // Only the in-memory value is set; no save follows here, unlike the other setters in this
      // class.
      member.setAddressWidth(addressWidth);

    } catch (Exception e) {

      // Write the exception to log rather then throwing exception.
      if (LOGGER.isLoggable(Level.WARNING)) {
        ErrorLog.logWarningMessage(
            " exception:          ".trim() + //$NON-NLS-1$
                e, e, LOGGER);
      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = "\n" + //$NON-NLS-1$
          " architecture:       " + architecture + "\n" + //$NON-NLS-1$
          " addressWidth:       " + addressWidth; //$NON-NLS-1$

      // handle exiting
      LOGGER.exiting(CLASSNAME, "setAddressWidth()", result);
    }
  } // end method

  /**
   * This operation is called to determine the NPIV and VSCSI MPIO counts for the host.
   * <p>
   * The counts are determined from the zoned VIOS of the host that are NPIV or VSCSI capable.
   * Mismatches are corrected on the host and, when a diagnostic object is given, reported.
   * 
   * @param member the host to update with the needed values
   * @param diagObject the diagnostic object to report to, may be null
   */
  public static void setHostNPIVVSCSIValue(Member member, DiagnosticObject diagObject) {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASSNAME, "setHostNPIVVSCSIValue()");
    }

    try {

      Collection<VirtualServer> vsCollection = member.getVirtualServers();

      Integer countOfVIOSThatSupportNPIV = 0;
      Integer countOfVIOSThatSupportVSCSI = 0;
      // Both maxima start at 0, so with no running virtual server reporting demand, the demand
      // checks below never fire.
      Integer highestNPIVDemand = 0;
      int highestVSCSIDemand = 0;

      for (VirtualServer vs : vsCollection) {

        // A zoned NPIV VIOS counts for NPIV and for VSCSI.
        if (vs.isNPIV() == true &&
            vs.isViosZoned() == true) {

          countOfVIOSThatSupportNPIV = countOfVIOSThatSupportNPIV + 1;
          countOfVIOSThatSupportVSCSI = countOfVIOSThatSupportVSCSI + 1;

        }

        // Highest demand for NPIV for a running virtual server (no demand for stopped servers).
        if ((vs.getNpivMpioDemand() != null) &&
            (vs.getNpivMpioDemand().intValue() > highestNPIVDemand.intValue()) &&
            (vs.getPowerState().equals(PowerState.RUNNING) == true)) {

          highestNPIVDemand = vs.getNpivMpioDemand();
        }

        // A zoned VIOS that reports both NPIV and VSCSI is counted twice toward VSCSI, once above
        // and once here. For example, one such VIOS gives an NPIV count of 1 and a VSCSI count of
        // 2.
        if (vs.isVSCSI() == true &&
            vs.isViosZoned() == true) {
          countOfVIOSThatSupportVSCSI = countOfVIOSThatSupportVSCSI + 1;
        }
        // Highest demand for VSCSI for a running virtual server (no demand for stopped servers).
        if ((vs.getVscsiMPIODemand() > 0) &&
            (vs.getVscsiMPIODemand() > highestVSCSIDemand) &&
            (vs.getPowerState().equals(PowerState.RUNNING) == true)) {
          highestVSCSIDemand = vs.getVscsiMPIODemand();
        }

      } // end for (collection of virtual servers for member (host)

      Integer npivCount = member.getNpivMpioCount();
      Integer vscsiCount = member.getVscsiMpioCount();

      // Start report work ---------------------------------
      if (countOfVIOSThatSupportVSCSI == 0 &&
          countOfVIOSThatSupportNPIV == 0 &&
          diagObject != null) {

        // The NPIV details flag is raised only in this no-capable-VIOS case. All report entries
        // need a diagnostic object, but the count corrections further down run without one.
        diagObject.mustCallformatDetailsNPIV = true;

        String summary =
            "DRVMC0355 Host does not have any VIOS that can be identified as being VSCSI or NPIV capable.  Most likely inventory issue. Collect inventory.  "; //$NON-NLS-1$

        summary = summary +
            " memberOID:          ".trim() + //$NON-NLS-1$
            member.getId();

        // Write log entry - serious
        DiagnosticManagerUtils.writeSummaryInfo(
            diagObject,
            summary,
            Level.SEVERE.toString(),
            Level.SEVERE);
      }

      // Check if demand is greater than count of VIOS that support NPIV demand.
      if (highestNPIVDemand.intValue() > countOfVIOSThatSupportNPIV.intValue() &&
          diagObject != null) {

        // For example, a running server demanding 2 NPIV paths on a host with 1 zoned NPIV VIOS
        // triggers this entry; a stopped server never does.
        String summary =
            "DRVMC0354 NPIV demand by one or more virtual servers exceeds number of VIOS that allow NPIV.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support NPIV."; //$NON-NLS-1$

        summary = summary +
            " memberOID:          ".trim() + //$NON-NLS-1$
            member.getId();

        // Write log entry - serious
        DiagnosticManagerUtils.writeSummaryInfo(
            diagObject,
            summary,
            Level.SEVERE.toString(),
            Level.SEVERE);
      }

      // Check if demand is greater than count of VIOS that support VSCSI demand.
      if (highestVSCSIDemand > countOfVIOSThatSupportVSCSI.intValue() &&
          diagObject != null) {
        String summary =
            "DRVMC0353 VSCSI demand by one or more virtual servers exceeds number of VIOS that allow VSCSI.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support VSCSI.  "; //$NON-NLS-1$

        summary = summary +
            " memberOID:          ".trim() + //$NON-NLS-1$
            member.getId();

        // Write log entry - serious
        DiagnosticManagerUtils.writeSummaryInfo(
            diagObject,
            summary,
            Level.SEVERE.toString(),
            Level.SEVERE);
      }
      // End report work ---------------------------------------

      // Now if values don't match, then update and write log record.
      boolean memberUpdated = false;
      if (npivCount != countOfVIOSThatSupportNPIV) {
        // The counts are stored through String setters, so a count of 3 is passed as "3".
        member.setNpivMpioCount(countOfVIOSThatSupportNPIV.toString());
        memberUpdated = true;

        TaskLogger.logTaskMessage
            (ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                "Total NPIV count for host is updated.  hostID: " + //$NON-NLS-1$
                    member.getId() +
                    " npivCount: " + //$NON-NLS-1$
                    member.getNpivMpioCount(),
                LOGGER);

        if (diagObject != null) {
          String summary =
              "DRVMC0231 Host NPIV total count is not correct and has been fixed.  "; //$NON-NLS-1$

          summary = summary +
              " memberOID:          " + member.getId(); //$NON-NLS-1$

          // This will be like a error but Summary Info.
          DiagnosticManagerUtils.writeSummaryInfo(
              diagObject,
              summary,
              Level.WARNING.toString(),
              Level.WARNING);
        }
      }

      if (vscsiCount != countOfVIOSThatSupportVSCSI) {
        member.setVscsiMpioCount(countOfVIOSThatSupportVSCSI.toString());
        memberUpdated = true;
        TaskLogger.logTaskMessage
            (ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                "Total VSCSI (MPIO) for host is updated.  hostID: " + //$NON-NLS-1$
                    member.getId() +
                    " vscsiCount: " + //$NON-NLS-1$
                    member.getVscsiMpioCount(),
                LOGGER);

        if (diagObject != null) {
          String summary =
              "DRVMC0230 Host VSCSI total count is not correct and has been fixed.  "; //$NON-NLS-1$

          summary = summary +
              " memberOID:          " + member.getId(); //$NON-NLS-1$

          // This will be like a error but Summary Info.
          DiagnosticManagerUtils.writeSummaryInfo(
              diagObject,
              summary,
              Level.WARNING.toString(),
              Level.WARNING);
        }
      }

      // Write the updates
      if (memberUpdated == true) {

        if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.log
              (Level.FINEST,
                  CLASS.getName() + "." + "setHostNPIVVSCSIValue()" + //$NON-NLS-1$ //$NON-NLS-2$
                      "\n" + //$NON-NLS-1$
                      " Writing out host updates. " + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                      " virtualServer:      " + member.toString(false));
        }

        // One save covers both count corrections and is skipped when neither was made.
        member.save();
      }

    } catch (Exception e) {

      // Write the exception to log rather then throwing exception.
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
            " exception:          ".trim() + //$NON-NLS-1$
                e, e, LOGGER);
      }
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASSNAME, "setHostNPIVVSCSIValue()");
    }
  } // end method for NPIV / VSCSI check

  public static void setSimulationMode(boolean value) {

    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO,
          CLASS + "." + "setSimulationMode" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
              " value:              " + value); //$NON-NLS-1$
    }

    // The flag is static, so it changes the count for every later findMemberVIOSNgCount call until
    // it is reset.
    simulation = value;
  }

}
