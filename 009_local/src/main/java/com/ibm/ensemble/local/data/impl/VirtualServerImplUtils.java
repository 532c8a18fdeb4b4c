package com.ibm.ensemble.local.data.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.OsStateUtils;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.VSTotalObjectUtils;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.syncup.DataSynchronizerUtils;
import com.ibm.ensemble.local.data.syncup.EventProcessorActions;
import com.ibm.ensemble.local.data.vsi.VsiDataConverterUtils;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static utility methods used by the VirtualServerImpl class.
 */
public class VirtualServerImplUtils
{
  private static final String COPYRIGHT
    = "\n\nLicensed Materials - Property of Example Corp"
      + "\nProgram License Number: L-LHIH-7RRKU8"
      + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * Class object and its name, used as the source class in the entering, exiting and log calls
   * throughout this class.
   */
  protected static final Class<VirtualServerImplUtils> CLASS = VirtualServerImplUtils.class;
  protected static final String CLASSNAME = CLASS.getName();

  /**
   * Logger.
   */
  public static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

  /**
   * Column header labels, each padded by BaseUtils.padRight to a fixed width; createVSHeader's
   * dash row and createVSLine's values are padded to the same widths in the same order, so
   * changing one width means changing all three places or the report columns drift out of line.
   */
  public static String HostId = BaseUtils.padRight("HostId ",     15);
  public static String VSId   = BaseUtils.padRight("VSId   ",     15);
  public static String VSCId  = BaseUtils.padRight("VSCId   ",    15);
  public static String State  = BaseUtils.padRight("State  ",     12);
  public static String Encap  = BaseUtils.padRight("Encap ",       6);
  public static String Pinned = BaseUtils.padRight("Pinned ",      7);
  public static String CPULim = BaseUtils.padRight("CPULim ",      7);
  public static String CPURes = BaseUtils.padRight("CPURes ",      7);
  public static String VCPUs  = BaseUtils.padRight("VCPUs ",       6);
  public static String MemLim = BaseUtils.padRight("MemLim ",      7);
  public static String MemRes = BaseUtils.padRight("MemRes ",      7);
  public static String OVFMemR= BaseUtils.padRight("OVFMemR ",     8);
  public static String RefCap = BaseUtils.padRight("RefCap ",      7);
  public static String Core   = BaseUtils.padRight("Core% ",       6);
  public static String MSP   = BaseUtils.padRight("MSP ",          6);
  /**
   * VIOS through mUseVA are printed only when diagObject.isPower is set, both in the header and in
   * each row.
   */
  public static String VIOS   = BaseUtils.padRight("VIOS ",       15);
  public static String VscsiDem=BaseUtils.padRight("VscsiDem ",    9);
  public static String NpivDem= BaseUtils.padRight("NpivDem",      8);
  public static String FCPorts= BaseUtils.padRight("FCPorts",      8);
  public static String RRCap = BaseUtils.padRight("RRCap ",        6);
  public static String SusCap = BaseUtils.padRight("SusCap ",      7);
  public static String AmeCap = BaseUtils.padRight("AmeCap ",      8);
  public static String i5RelCap =BaseUtils.padRight("i5RelCap ",   9);
  public static String vMaxVa =BaseUtils.padRight("vMaxVa ",      10);
  public static String mUseVA =BaseUtils.padRight("mUseVA ",       7);
  public static String OSType = BaseUtils.padRight("OSType ",     12);
  public static String OSVersion = BaseUtils.padRight("OSVersion ",25);
  /**
   * The nice-level column is printed only when diagObject.isKVM is set.
   */
  public static String NLvl   = BaseUtils.padRight("NLvl ",        5);
  public static String Hidden = BaseUtils.padRight("Hidden ",      8);
  public static String OrigVSId= BaseUtils.padRight("OrigVSId ",  15);
  public static String CreateTime = BaseUtils.padRight("CreateTime ",22);
  /**
   * Width 20 matches the truncation of the server name to 20 characters in createVSLine, so the
   * last column stays aligned.
   */
  public static String VSName = BaseUtils.padRight("VSName ",     20);

  /**
   *
   * This method will create entry for each virtual server into the diagnostic report object.
   * @param diagObject stores the details related to the diagnostic report.
   * @return dump from the VS overview
   * @throws LocalEnsembleException when LocalEnsembleException occurs
   */
  public static String dumpToDiagnosticReport(DiagnosticObject diagObject)
    throws LocalEnsembleException
  {
    // Entry tracing depends on the diagnostic object's own flag rather than on the logger level.
    if (diagObject.logDiagnostic)
    {
      LOGGER.entering(
        CLASSNAME,
        "dumpToDiagnosticReport()",
        new Object[]
        {
          "\n "
          + "systemPoolId:       " + diagObject.ensembleId,
        });
    }

    // Size the report buffer by the number of virtual servers.
    Set<String> vsSet = null;
    // With no ensembleInfo, vsSet stays null and the buffer keeps its base size.
    if (diagObject.ensembleInfo != null)
    {
      vsSet = diagObject.ensembleInfo.getVSIds();
    }
    // The buffer grows by 300 characters per server only above 20 servers; for example 50 servers
    // give 5000 + 50 * 300 = 20000, while 20 or fewer keep 5000.
    int sizeToUse = 5000;
    if ((vsSet != null) && (vsSet.size() > 20))
    {
      sizeToUse = sizeToUse + (vsSet.size() * 300);
    }
    StringBuffer sb = new StringBuffer(sizeToUse);

    // If this is the first time a VS is processed.
    boolean vsFound = false;
    // True at the start of each member so that member's first row is preceded by a blank line,
    // which separates hosts in the report.
    boolean addVSSeparator = true;
    // Decides whether every server, not just those without a VSC, goes through the encapsulation
    // and default-VSC check.
    boolean allowCheckingOfVSC = false;
    // Cleared when an encapsulated server is found unpinned; it is declared before the member loop
    // and is not reset per member, so later members see the result of earlier ones.
    boolean allVSPinned = true;
    // Lets the pinned-server information message be written at most once for the whole report, not
    // once per host.
    boolean displayPinnedMsg = true;
    int numberVSEncapsulated = 0;

    // With no current job the VSC check stays off, even when the enhanced trace views flag is set.
    IJob job = diagObject.currentJob;
    if (job != null)
    {
      String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
      if (
        (actionID != null)
          && (("OPTIMIZATION".equals(actionID))
          || ("DiagnosticJob".equals(actionID))))
      {
        allowCheckingOfVSC = true;
      }
      if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS)
      {
        allowCheckingOfVSC = true;
      }
    }

    try
    {
      // With no ensemble nothing is appended, and the method returns an empty string without a
      // header.
      if (diagObject.ensemble != null)
      {
        Ensemble ensemble = diagObject.ensemble;
        String type = ensemble.getType();
        Iterator<Long> memberIds = ensemble.getMembers();
        while (memberIds.hasNext())
        {
          Long memberId = memberIds.next();

          try
          {
            // A member that cannot be loaded is skipped silently; its servers and totals are not
            // reported.
            Member member = Member.get(memberId, false, ensemble.getEM());
            if (member != null)
            {
              // Set for every member that loads, before its servers are processed.
              diagObject.allowMemberHouseKeeping = true;
              Collection<VirtualServer> vsCollection = member.getVirtualServers();
              if ((vsCollection != null) && (!vsCollection.isEmpty()))
              {
                Iterator<VirtualServer> vsIter = vsCollection.iterator();
                // Reset per member so the first row of each later host gets the blank separator
                // line.
                addVSSeparator = true;
                while (vsIter.hasNext())
                {
                  VirtualServer vs = vsIter.next();
                  if (vs == null)
                  {
                    continue;
                  }
                  // The header is appended once, before the first non-null server of the whole
                  // report; the separator is suppressed there because the header already ends the
                  // preceding text.
                  if (!vsFound)
                  {
                    // Must create the Virtual Server report header.
                    //--------------------------------------------------
                    sb.append(createVSHeader(diagObject));
                    addVSSeparator = false;
                  }
                  vsFound = true;

                  // Only the first row of each member after the first gets this extra newline;
                  // createVSLine itself also starts each row with a newline.
                  if (addVSSeparator)
                  {
                    sb.append("\n");
                  }
                  addVSSeparator = false;

                  VirtualSystemCollection vsc = vs.getVsc();
                  // Servers without a VSC are always checked; servers with one are checked only
                  // when allowCheckingOfVSC was set from the job.
                  if (allowCheckingOfVSC || (vsc == null))
                  {
                    try
                    {
                      // A VSC with a negative id skips the check entirely.
                      if ((vsc == null) || (vsc.getId() >= 0))
                      {
                        // Without a managed element from director the server is left as it is and
                        // is still reported.
                        IManageableElement source = DirectorUtils.getME(vs.getId());
                        if (source != null)
                        {
                          // The encapsulation state is refreshed from director first, because the
                          // default VSC is assigned only to servers that end up not encapsulated.
                          DataSynchronizerUtils.checkEncapsulate(vs, source, "IS_ENCAPSULATED", diagObject, true);

                          if (!vs.getIsEncapsulated())
                          {
                            // The VSC is read again after the encapsulation check instead of
                            // reusing the value read before it.
                            vsc = vs.getVsc();
                            if (vsc == null)
                            {
                              // Assign default VSC to this VS.
                              //--------------------------------------------------
                              vsc = VirtualSystemCollectionImpl.getDefaultVSC(member.getEnsembleId(), vs.getEM(), null);
                              vs.setVsc(vsc);
                              vs.save();
                              String summary = "Virtual server did not have VSC.  Default VSC assigned to VS. "
                                + "\n "
                                + "virtualServer:      " + vs.toString();
                              ErrorLog.logSevereMessage(summary, null, LOGGER);
                            }
                            //Operation ends here for this virtual server.
                          }
                        }
                      }
                    }
                    catch (Exception e)
                    {
                      // A failure in the VSC check is logged as a warning only and the server is
                      // still reported.
                      if (LOGGER.isLoggable(Level.WARNING))
                      {
                        String summary = " exception:          ".trim() + e;
                        ErrorLog.logWarningMessage(summary, e, LOGGER);
                      }
                    }
                  }

                  // Check if all VS pinned values are the same.
                  // If yes set variable to not display msg.
                  if (allVSPinned == true)
                  {
                    // Only encapsulated servers count toward the all-pinned test; unencapsulated
                    // ones never clear the flag.
                    if (vs.getIsEncapsulated())
                    {
                      if (!vs.isPinned())
                      {
                        allVSPinned = false;
                      }
                    }
                  }

                  // Counted so the all-pinned message is not raised for a host with no
                  // encapsulated servers.
                  if (vs.getIsEncapsulated())
                  {
                    numberVSEncapsulated++;
                  }

                  // The first pinned server found in the report, encapsulated or not, triggers the
                  // informational summary, which names that server's host.
                  if (vs.isPinned() && displayPinnedMsg)
                  {
                    // Display message only once if a virtual server is pinned.
                    displayPinnedMsg = false;
                    String summary = "DRVMC0217 Current server system pool has pinned virtual servers. "
                          + " If a virtual server is pinned it can not be relocated. ";
                    summary += " hostOID:            ".trim() + "  " + member.getId();
                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
                  }

                  // The row is built after the VSC and encapsulation checks so it shows any VSC
                  // assigned above.
                  sb.append(createVSLine(diagObject, type, member, vs));

                }
                // for each virtualServer of collection

                if (allVSPinned && (numberVSEncapsulated > 0))
                {
                  // All encapsulated VS on a host are pinned.
                  String summary = "All virtual servers on a host are pinned. ";
                  // Written after each member's servers when the flag is still set and at least
                  // one encapsulated server has been counted so far.
                  summary += " hostOID:            " + member.getId();
                  DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }

              } // If virtual servers found for member. - is not null and isn't empty
              // Totals are gathered for every loaded member, including members with no virtual
              // servers.
              VSTotalObjectUtils.totalVSResources(member, diagObject);
            } // If member is not null
          } // try
          catch (Exception e)
          {
            // Log the exception but continue.
            if (diagObject.logDiagnostic)
            {
              LOGGER.log(
                Level.FINEST,
                new StringBuilder().append(CLASSNAME).append(".").append("dumpToDiagnosticReport()").append("\n").append(
                  " exception:          ").append(
                  e).toString(),
                e);
            }
            // A failure on one member is recorded as a warning summary and as exception text
            // inside the report, then the loop moves on to the next member.
            String summary =
              "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
            summary += " Error while processing host. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            // The stack trace goes into the report text itself, not only into the log.
            String stackTrace = BaseUtils.getStackTrace(e, 0);
            sb.append("\n");
            sb.append(" exception:          ");
            sb.append(e);
            sb.append(" stackTrace:         ");
            sb.append(stackTrace);

          } // catch

        } // While there are members in iterator

        // Adding the Virtual Server Resource Totals on every host in the server pool.
        if (diagObject.vsTotalsPerHost.size() > 0)
        {
          // The per-host totals table is appended once, after all members, and only when some
          // totals were collected.
          sb.append(VSTotalObjectUtils.printVSTotalResources(diagObject));
        }
        else
        {
          // Logged only when both the logger and the diagnostic manager allow finest-level output.
          if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
          {
            LOGGER.log(
              Level.FINEST,
              new StringBuilder().append(CLASSNAME).append(".").append("dumpToDiagnosticReport()").append("\n").append(
                " No Virtual Server To Host totals exist. ").toString());
          }
        }
      }
      // Ensemble not null.
    }
    catch (Exception e)
    {
      // Log the exception but continue.
      if (diagObject.logDiagnostic)
      {
        LOGGER.log(
          Level.FINEST,
          new StringBuilder().append(CLASSNAME).append(".").append("dumpToDiagnosticReport()").append("\n").append(
            " exception:          ").append(
            e).toString(),
          e);
      }
      // Failures outside the per-member handling, such as while reading the member list or
      // printing totals, end processing; the text built so far is kept and the exception is
      // appended.
      String summary =
        "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
      summary += " Error caught in overall catch recovery. ";
      DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
      sb.append("\n");
      sb.append(" exception:          ");
      sb.append(e);
    }

    if (diagObject.logDiagnostic)
    {
      LOGGER.exiting(CLASSNAME, "dumpToDiagnosticReport()");
    }

    // The returned text starts with the header when at least one server was found, and ends with
    // the totals table when totals exist.
    return sb.toString();

  }

  /**
   *
   * This method will create the header for each virtual server into the diagnostic report object.
   * @param diagObject stores the details related to the diagnostic report.
   * @return dump from the VS overview
   */
  public static String createVSHeader(DiagnosticObject diagObject)
  {
    // The header is two lines of fixed-width text: labels from the static fields and a matching
    // row of dashes, both starting with three spaces to line up with createVSLine rows.
    StringBuffer sb = new StringBuffer(1000);
    sb.append("\n");
    sb.append("\n");
    sb.append(" Virtual Server Information          ");
    sb.append("\n");
    sb.append(" --------------------------          ");
    sb.append("\n");
    sb.append("  ");
    // States that both id columns hold OIDs.
    sb.append(" HostId represents the Server MEP OID.  VSId represents VS Server MEP OID.  ");

    sb.append("\n");
    sb.append("   ");
    sb.append(HostId);
    sb.append(VSId);
    sb.append(VSCId);
    sb.append(State);
    sb.append(Encap);
    sb.append(Pinned);
    sb.append(CPULim);
    sb.append(CPURes);
    sb.append(VCPUs);
    sb.append(MemLim);
    sb.append(MemRes);
    sb.append(OVFMemR);
    sb.append(RefCap);
    sb.append(Core);
    sb.append(MSP);
    // Power-only columns; the same flag guards the dash row below and each row in createVSLine.
    if (diagObject.isPower)
    {
      sb.append(VIOS);
      sb.append(VscsiDem);
      sb.append(NpivDem);
      sb.append(FCPorts);
      sb.append(RRCap);
      sb.append(SusCap);
      sb.append(AmeCap);
      sb.append(i5RelCap);
      sb.append(vMaxVa);
      sb.append(mUseVA);
    }
    sb.append(OSType);
    sb.append(OSVersion);
    // KVM-only nice-level column, guarded the same way in the dash row and in each row.
    if (diagObject.isKVM)
    {
      sb.append(NLvl);
    }
    sb.append(Hidden);
    sb.append(OrigVSId);
    sb.append(CreateTime);
    sb.append(VSName);
    sb.append("\n");
    sb.append("   ");
    // Each dash entry is padded to the width of the label above it, so the dashes underline their
    // column exactly.
    sb.append(BaseUtils.padRight("------ ", 15));    // HostId
    sb.append(BaseUtils.padRight("---- ", 15));      // VSId
    sb.append(BaseUtils.padRight("----- ", 15));     // VSCId
    sb.append(BaseUtils.padRight("----- ", 12));     // State
    sb.append(BaseUtils.padRight("----- ", 6));      // Encap
    sb.append(BaseUtils.padRight("------ ", 7));     // Pinned
    sb.append(BaseUtils.padRight("------ ", 7));     // CPULim
    sb.append(BaseUtils.padRight("------ ", 7));     // CPURes
    sb.append(BaseUtils.padRight("----- ", 6));      // VCPUs
    sb.append(BaseUtils.padRight("------ ", 7));     // MemLim
    sb.append(BaseUtils.padRight("------ ", 7));     // MemRes
    sb.append(BaseUtils.padRight("------- ", 8));    // OVFMemr
    sb.append(BaseUtils.padRight("------ ", 7));     // RefCap
    sb.append(BaseUtils.padRight("----- ", 6));      // Core
    sb.append(BaseUtils.padRight("--- ", 6));        // MSP
    if (diagObject.isPower)
    {
      sb.append(BaseUtils.padRight("---- ", 15));    // vios
      sb.append(BaseUtils.padRight("-------- ", 9)); // vscsiDemand
      sb.append(BaseUtils.padRight("------- ", 8));  // npivDemand
      sb.append(BaseUtils.padRight("------- ", 8));  // fc Ports
      sb.append(BaseUtils.padRight("----- ", 6));    // RRCap
      sb.append(BaseUtils.padRight("------ ", 7));   // SusCap
      sb.append(BaseUtils.padRight("------ ", 8));   // AMECap
      sb.append(BaseUtils.padRight("-------- ", 9)); // i5RelCap
      sb.append(BaseUtils.padRight("------ ", 10));  // vMaxVa
      sb.append(BaseUtils.padRight("------ ", 7));   // mUseVA
    }
    // The last six entries underline OSType, OSVersion, Hidden, OrigVSId, CreateTime and VSName,
    // in that order.
    sb.append(BaseUtils.padRight("------ ", 12));
    sb.append(BaseUtils.padRight("--------- ", 25));
    if (diagObject.isKVM)
    {
      sb.append(BaseUtils.padRight("---- ", 5)); // NLvl
    }
    sb.append(BaseUtils.padRight("------ ", 8));
    sb.append(BaseUtils.padRight("-------- ", 15));
    sb.append(BaseUtils.padRight("---------- ", 22));
    sb.append(BaseUtils.padRight("------ ", 20));

    return sb.toString();
  }

  /**
  *
  * This method will create the line entry for each virtual server into the diagnostic report object.
  * @param diagObject stores the details related to the diagnostic report.
  * @param type the type of the ensemble for which the diagnostic report is being gathered.
  * @param member the member of the ensemble
  * @param vs the vs to be defined on the member
  * @return dump from the VS overview
  */
  public static String createVSLine(DiagnosticObject diagObject,
    String type,
    Member member,
    VirtualServer vs)
  {
    // Every field is formatted to a string first and then all are padded and appended in header
    // order, so a value that is missing still prints its default and keeps later columns aligned.
    StringBuffer sb = new StringBuffer(2000);

    // Defaults used when a value is not available from the virtual server.
    String hostid = "null";
    // These defaults are what the row shows when the server returns null for a field or, for the
    // Power-only and KVM-only values, when the pool is not of that type.
    String vsid = "null";
    String state = "null";
    String encap = "null";
    String cpuLimit = "null";
    String cpuReservation = "null";
    String vcpus = "null";
    String memoryLimit = "null";
    String memoryReservation = "null";
    String ovfMemoryReservation = "null";
    String osType = "null";
    String mover = "null";
    String vios = "null";
    String vscid = "null";
    String niceLevel = "0";
    String vscsiMpioDemand = "0";
    String npivMpioDemand = "0";
    String fcPortCount = "0";
    String rrCap = "false";
    String refCapacity = "0";
    String osVersion = "null";
    String srCap = "false";
    String corePercent = "0";
    String originatingVSId = "0";
    String createTime = "unknown";
    String isHidden = "false";
    String pinned = "null";
    String ameCap = "null";
    String i5RelocCap = "null";
    String vMaxVA = "null";
    String mUseVA = "null";
    // Read on each call; it decides below whether a running VIOS also gets the zoning check.
    Boolean enhancedViews =
      (Boolean) ConfigurationProperties.getProperty("lrtm.diagnostic.enhanced.trace.views");

    // Each nullable getter is checked before toString so a missing value prints "null" instead of
    // throwing.
    if (member.getId() != null)
    {
      hostid = member.getId().toString();
    }
    if (vs.getId() != null)
    {
      vsid = vs.getId().toString();
    }
    if (vs.getPowerState() != null)
    {
      state = vs.getPowerState().toString();
    }
    if (vs.getIsEncapsulated() != null)
    {
      encap = vs.getIsEncapsulated().toString();
    }
    if (vs.getCpuLimit() != null)
    {
      cpuLimit = vs.getCpuLimit().toString();
    }
    if (vs.getCpuReservation() != null)
    {
      cpuReservation = vs.getCpuReservation().toString();
    }
    if (vs.getVCpus() != null)
    {
      vcpus = vs.getVCpus().toString();
    }
    // A VCPU count of exactly 0 still prints as "0" but also raises a warning in the report
    // summary; a null count prints "null" with no warning.
    if ((vs.getVCpus() != null) && (vs.getVCpus().intValue() == 0))
    {
      // Warn about a VCPU value of 0 in the diagnostic report.
      String summary = "DRVMC0011 A VirtualServerImpl has a VCPU value of 0.";
      DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
    }
    if (vs.getMemoryLimit() != null)
    {
      memoryLimit = vs.getMemoryLimit().toString();
    }
    if (vs.getMemoryReservation() != null)
    {
      memoryReservation = vs.getMemoryReservation().toString();
    }
    if (vs.getOVFMemoryReservation() != null)
    {
      ovfMemoryReservation = vs.getOVFMemoryReservation().toString();
    }
    // Printed as the numeric OS type followed by its converted name in parentheses, both derived
    // from the same value.
    if (vs.getOsType() != null)
    {
      osType = vs.getOsType().toString()
        + "(" + OsStateUtils.convertOs(vs.getOsType().intValue()) + ")";
    }

    // Demand counts stay at the default "0" unless non-zero; getNpivMpioDemand,
    // getFiberChannelPorts and getNiceLevel are unboxed here, so they must not return null.
    if (vs.getVscsiMPIODemand() != 0)
    {
      vscsiMpioDemand = Integer.toString(vs.getVscsiMPIODemand());
    }
    if (vs.getNpivMpioDemand().intValue() != 0)
    {
      npivMpioDemand = vs.getNpivMpioDemand().toString();
    }
    if (vs.getFiberChannelPorts().intValue() != 0)
    {
      fcPortCount = vs.getFiberChannelPorts().toString();
    }
    // The nice level is read only for KVM pools, so other pools keep "0" even if a value is
    // stored.
    if (diagObject.isKVM && (vs.getNiceLevel().longValue() != 0))
    {
      niceLevel = vs.getNiceLevel().toString();
    }
    boolean corePercent0 = false;
    // The stored core percent is tested before the computed value replaces it, because the
    // asterisk marks a stored value of 0.
    if (vs.getCorePercent().longValue() == 0)
    {
      // A stored core percent of 0 is marked with an asterisk after the computed value.
      //--------------------------------------------------------------------------
      corePercent0 = true;
    }
    // The printed value is always the computed one; for example a Power server that is not
    // encapsulated, with a stored core percent of 0 and a CPU reservation of 50, prints "50*".
    corePercent = calculateCorePercent(vs, diagObject.isKVM, diagObject.isPower);
    if (corePercent0)
    {
      corePercent = corePercent + "*";
      // Only on Power, and only when the computed value is also 0, does the row raise the
      // placement warning with the server and host OIDs.
      if (diagObject.isPower && corePercent.equals("0*"))
      {
        String summary =
          "DRVMC0358 A virtual server has a core percent of 0.  This can cause placement problems and needs to be fixed.  Most likely a inventory issue for the virtual server. ";
        summary += " vsOID:              ".trim() + vs.getId()
          + "  " + " hostOID:            ".trim()
          + member.getId();
        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
      }
    }
    // The mover column is filled only for Power pools; isMSP is unboxed into a Boolean and must
    // not be null.
    if (diagObject.isPower)
    {
      Boolean value = vs.isMSP();
      mover = value.toString();
    }
    if (diagObject.isPower)
    {
      // The VIOS column reads true or false plus a suffix: NPIV is checked before VSCSI, and "nz"
      // is added when the VIOS is not zoned; for example a zoned NPIV VIOS prints "true(NPIV)", an
      // unzoned VSCSI one "true(VSCSInz)".
      Boolean value = vs.isVIOS();
      vios = value.toString();
      if (vs.isNPIV())
      {
        if (!vs.isViosZoned())
        {
          vios = vios + "(NPIVnz)";
        }
        else
        {
          vios = vios + "(NPIV)";
        }
      }
      else
      {
        if (vs.isVSCSI())
        {
          if (!vs.isViosZoned())
          {
            vios = vios + "(VSCSInz)";
          }
          else
          {
            vios = vios + "(VSCSI)";
          }
        }
      }
      // Adapter counts keep the default "null" when the server has no value stored.
      if (vs.getMaxVirtualAdapters() != null)
      {
        vMaxVA = Integer
          .valueOf(vs.getMaxVirtualAdapters().intValue()).toString();
      }
      if (vs.getMaxUsedVirtualAdapters() != null)
      {
        mUseVA = Integer
          .valueOf(vs.getMaxUsedVirtualAdapters().intValue()).toString();
      }
      if (vs.isVIOS())
      {
        // The state string is compared case-insensitively with the RUNNING power state; any other
        // state of a VIOS adds a warning summary.
        if (!state.equalsIgnoreCase(PowerState.RUNNING.toString()))
        {
          // Warn that the VIOS is not running.
          String summary =
            "DRVMC0314 VIOS found not running.  Having VIOS not available reduces virtual sever IO capacity. ";
          summary += " vsOID:              ".trim() + vs.getId() + "  "
            + " hostOID:            ".trim() + member.getId();
          DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        else
        {
          // Zoning is checked only for a running VIOS with enhanced trace views enabled; a failure
          // is logged and the row is still built.
          if (enhancedViews)
          {
            try
            {
              checkViosZoned(vs, diagObject);
            }
            catch (Exception e)
            {
              if (LOGGER.isLoggable(Level.SEVERE))
              {
                String summary = " exception:          ".trim() + e;
                ErrorLog.logSevereMessage(summary, e, LOGGER);
              }
            }
          }
        }
      }
    }
    // The VSC column shows the VSC id only when one is set; otherwise it keeps "null".
    if (vs.getVsc() != null)
    {
      VirtualSystemCollection vsc = vs.getVsc();
      vscid = vsc.getId().toString();
    }
    // Remote restart and suspend/resume capability are shown only for Power pools and stay "false"
    // elsewhere.
    if (diagObject.isPower)
    {
      rrCap = Boolean.valueOf(vs.getRemoteRestartCapable()).toString();
      srCap = Boolean.valueOf(vs.getSuspendResumeCapable()).toString();
    }
    // The reference capacity has no null check here and must be set; the OS version is taken as
    // returned, so a null prints as "null" through padRight if padRight accepts it.
    refCapacity = vs.getReferenceCapacity().toString();
    osVersion = vs.getOsVersion();
    // Trim the name so that it only has 20 characters so that rest of line can be seen properly.
    // If not trimmed then the last field of the line is not displayed.
    String vsName = vs.getName();
    if (vsName != null)
    {
      if (vsName.length() > 20)
      {
        vsName = vsName.substring(0, 20);
      }
    }

    // An originated id of "999999" is shown as "Deleted"; any other value, including null, is used
    // as returned.
    originatingVSId = vs.getOriginatedId();
    if (originatingVSId != null)
    {
      if (originatingVSId.equals("999999"))
      {
        originatingVSId = "Deleted";
      }
    }
    // The stored create time is read as milliseconds since the epoch and formatted; a value that
    // does not parse as a long prints "FailedCreatingTime", and a null keeps "unknown".
    if (vs.getCreateTime() != null)
    {
      createTime = vs.getCreateTime();
      try
      {
        Long startLongTime = Long.valueOf(createTime);
        // SimpleDateFormat without a locale or time zone uses the JVM defaults, so the same stored
        // time can print differently on differently configured systems.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
        Date resultValue = new Date((startLongTime));
        createTime = sdf.format(resultValue);
      }
      catch (Exception e)
      {
        // We tried to convert this time value to a time but couldn't.
        createTime = "FailedCreatingTime";
      }
    }
    if (vs.getVSIsHidden())
    {
      isHidden = "true";
    }
    // The pinned column shows "Locked" in place of true or false when the server reports a pinned
    // lock.
    pinned = String.valueOf(vs.isPinned());
    if (vs.isPinnedLocked() == Boolean.TRUE)
    {
      pinned = "Locked";
    }

    // AME and OS400 relocation capability are shown only for Power pools; elsewhere they keep
    // "null".
    if (diagObject.isPower)
    {
      ameCap = Boolean.valueOf(vs.isAMEDesired()).toString();
      i5RelocCap = Boolean.valueOf(vs.isOS400Reloctable()).toString();
    }

    // Start the virtual server line going.
    sb.append("\n");
    sb.append("   ");
    // Values are appended in the same order and widths as createVSHeader's labels, including the
    // isPower and isKVM groups, so each value sits under its label.
    sb.append(BaseUtils.padRight(hostid, 15));
    sb.append(BaseUtils.padRight(vsid, 15));
    sb.append(BaseUtils.padRight(vscid, 15));
    sb.append(BaseUtils.padRight(state, 12));
    sb.append(BaseUtils.padRight(encap, 6));
    sb.append(BaseUtils.padRight(pinned, 7));
    sb.append(BaseUtils.padRight(cpuLimit, 7));
    sb.append(BaseUtils.padRight(cpuReservation, 7));
    sb.append(BaseUtils.padRight(vcpus, 6));
    sb.append(BaseUtils.padRight(memoryLimit, 7));
    sb.append(BaseUtils.padRight(memoryReservation, 7));
    sb.append(BaseUtils.padRight(ovfMemoryReservation, 8));
    sb.append(BaseUtils.padRight(refCapacity, 7));
    sb.append(BaseUtils.padRight(corePercent, 6));
    sb.append(BaseUtils.padRight(mover, 6));
    if (diagObject.isPower)
    {
      sb.append(BaseUtils.padRight(vios, 15));
      sb.append(BaseUtils.padRight(vscsiMpioDemand, 9));
      sb.append(BaseUtils.padRight(npivMpioDemand, 8));
      sb.append(BaseUtils.padRight(fcPortCount, 8));
      sb.append(BaseUtils.padRight(rrCap, 6));
      sb.append(BaseUtils.padRight(srCap, 7));
      sb.append(BaseUtils.padRight(ameCap, 8));
      sb.append(BaseUtils.padRight(i5RelocCap, 9));
      sb.append(BaseUtils.padRight(vMaxVA, 10));
      sb.append(BaseUtils.padRight(mUseVA, 7));
    }
    sb.append(BaseUtils.padRight(osType, 12));
    sb.append(BaseUtils.padRight(osVersion, 25));
    if (diagObject.isKVM)
    {
      sb.append(BaseUtils.padRight(niceLevel, 5));
    }
    sb.append(BaseUtils.padRight(isHidden, 8));
    sb.append(BaseUtils.padRight(originatingVSId, 15));
    sb.append(BaseUtils.padRight(createTime, 22));
    sb.append(BaseUtils.padRight(vsName, 20));

    return sb.toString();
  }

  /**
   * This routine will update the virtual server with the latest vios settings.
   *
   * @param maxConnectionsToVIOS - Computed value from diagnostic report processing
   * @param vscsiMpioDemand - Computed value from diagnostic report processing
   * @param npivMpioDemand - Computed value from diagnostic report processing
   * @param vs - The virtual server.
   * @param useVSForWrite - If true update the virtual server object directly.
   */
  public static void updateVsViosData(Integer maxConnectionsToVIOS,
    Integer vscsiMpioDemand,
    Integer npivMpioDemand,
    VirtualServer vs,
    boolean useVSForWrite)
  {
    // Entry tracing is guarded by the FINER level so the server's toString is not built when
    // tracing is off.
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(
        CLASSNAME,
        "updateVsViosData()",
        new Object[]
        {
          "\n "
          + "virtualServer:      " + vs.toString(),
          "\n "
          + "value:              " + useVSForWrite,
        });
    }

    // Holds a separately loaded copy of the server when the passed object is not to be written; it
    // is loaded at most once and closed on every path that loaded it.
    VirtualServer vsToUpdate = null;

    try
    {
      // The three incoming values are logged at INFO on each call, before any comparison.
      if (LOGGER.isLoggable(Level.INFO))
      {
        LOGGER.log(
          Level.INFO,
          new StringBuilder().append(CLASS).append(".").append("updateVsViosData()").append("\n").append(
            " OID:                ").append(vs.getOid()).append("\n").append(" property:           ").append(
            "maxConnectionsToVIOS").append("\n").append(" value:              ").append(maxConnectionsToVIOS).
          append("\n").append(" property:           ").append("vscsiMpioDemand").append("\n").append(
            " value:              ").append(vscsiMpioDemand).append("\n").append(" property:           ").append(
            "npivMpioDemand").append("\n").append(" value:              ").append(npivMpioDemand).toString());
      }

      boolean writeVS = false;

      // In direct mode the passed server is changed and saved once, and only if at least one of
      // the three values differs from what it holds.
      if (useVSForWrite)
      {
        if (maxConnectionsToVIOS != vs.getMaxUsedVirtualAdapters())
        {
          vs.setMaxUsedVirtualAdapters(maxConnectionsToVIOS);
          writeVS = true;
        }

        if (vscsiMpioDemand != vs.getVscsiMPIODemand())
        {
          vs.setVscsiMpioDemand(String.valueOf(vscsiMpioDemand));
          writeVS = true;
        }

        if (npivMpioDemand != vs.getNpivMpioDemand())
        {
          vs.setNpivMpioDemand(String.valueOf(npivMpioDemand));
          writeVS = true;
        }

        if (writeVS)
        {
          vs.save();
        }
      }
      else
      {
        // In indirect mode the server is loaded again by id only when the first differing value is
        // found, the changes go to that copy, and the passed object is left unchanged.
        if (maxConnectionsToVIOS != vs.getMaxUsedVirtualAdapters())
        {
          if (vsToUpdate == null)
          {
            vsToUpdate = VirtualServer.get(vs.getId());
          }
          if (vsToUpdate != null)
          {
            vsToUpdate.setMaxUsedVirtualAdapters(maxConnectionsToVIOS);
          }
        }

        if (vscsiMpioDemand != vs.getVscsiMPIODemand())
        {
          if (vsToUpdate == null)
          {
            vsToUpdate = VirtualServer.get(vs.getId());
          }
          if (vsToUpdate != null)
          {
            vsToUpdate.setVscsiMpioDemand(String.valueOf(vscsiMpioDemand));
          }
        }

        if (npivMpioDemand != vs.getNpivMpioDemand())
        {
          if (vsToUpdate == null)
          {
            vsToUpdate = VirtualServer.get(vs.getId());
          }
          if (vsToUpdate != null)
          {
            vsToUpdate.setNpivMpioDemand(String.valueOf(npivMpioDemand));
          }
        }

        // The loaded copy is saved and closed once after all three fields are applied; when
        // nothing differed no copy is loaded and nothing is saved.
        if (vsToUpdate != null)
        {
          vsToUpdate.save();
          EnsembleDataLayerImpl.close(vsToUpdate);
        }
      }
    }
    catch (Exception e)
    {
      // On failure the loaded copy is still closed and the error is logged as severe instead of
      // thrown.
      if (vsToUpdate != null)
      {
        EnsembleDataLayerImpl.close(vsToUpdate);
      }

      String summary = " virtualServer:      ".trim() + vs.toString() + "  "
        + " exception:          ".trim() + e;
      ErrorLog.logSevereMessage(summary, e, LOGGER);
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASSNAME, "updateVsViosData()");
    }
  }

  /**
   * updates the core % for a virtual server
   *
   * @param corePercent Computed core value from diagnostic report processing
   * @param vs virtual server
   * @param useVSForWrite flag saying use the vs in params for writing data to vs
   */
  public static void updateVsCorePercent(Long corePercent, VirtualServer vs, boolean useVSForWrite)
  {
    try
    {
      // Nothing is written when the comparison finds the value unchanged.
      if (corePercent != vs.getCorePercent())
      {
        // Direct mode writes to and saves the passed server; otherwise a copy is loaded by id,
        // updated and saved, so the passed object keeps its old value.
        if (useVSForWrite)
        {
          vs.setCorePercent(corePercent);
          vs.save();
        }
        else
        {
          VirtualServer vsToUpdate = VirtualServer.get(vs.getId());
          try
          {
            vsToUpdate.setCorePercent(corePercent);
            vsToUpdate.save();
          }
          finally
          {
            // The loaded copy is closed in finally, so it is released even when the save fails.
            EnsembleDataLayerImpl.close(vsToUpdate);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, including a failed load, is logged as severe and the method returns normally.
      ErrorLog.logSevereMessage(
        " Exception occured while updating core percent for the virtual server. ".trim()
          + "  " + " virtualServer:      ".trim() + vs.toString()
          + "  " + " exception:          ".trim() + e,
        e,
        LOGGER);
    }

  }

  /**
   * calculates the core percent for a virtual server
   *
   * @param vs the virtual server that is having its core % calculated
   * @param isKVM flag saying whether or not the virtual server is on a KVM based ensemble/system pool
   * @param isPower flag if the VS is on a power based system pool
   * @return String value of the virtual server core percent
   */
  public static String calculateCorePercent(VirtualServer vs, boolean isKVM, boolean isPower)
  {

    // Starts at 0, which is also what a failure below falls back to.
    Long corePercent = Long.valueOf("0");

    try
    {
      if (isPower)
      {
        // On Power an encapsulated server with a stored core percent above 0 keeps that stored
        // value; any other server uses its CPU reservation, so for example an unencapsulated
        // server with reservation 50 yields "50".
        if ((vs.getIsEncapsulated()) && (vs.getCorePercent() > 0))
        {
          corePercent = vs.getCorePercent();
        }
        else
        {
          // A null CPU reservation leaves corePercent null, which the return turns into "0".
          corePercent = vs.getCpuReservation();
        }
      }
      else
      {
        if (isKVM)
        {
          // On KVM the value comes from VsiDataConverterUtils using the server's nice level, read
          // back through its string form.
          Integer intNiceLevel = Integer.valueOf(vs.getNiceLevel().toString());
          Integer intCorePercent = VsiDataConverterUtils.getCorePercent(intNiceLevel, vs);
          corePercent = Long.valueOf(intCorePercent.toString());
        }
        else
        {
          Integer vCpus = vs.getVCpus();
          if ((vCpus != null) && (vCpus.intValue() > 0))
          {
            // Elsewhere the value is the VCPU count times BaseConstants.DEFAULT_VCPU_ADJUSTMENT,
            // so 4 VCPUs give four times that constant; a null or non-positive count gives 0.
            Integer intValue = (BaseConstants.DEFAULT_VCPU_ADJUSTMENT.intValue() * vCpus.intValue());
            corePercent = Long.valueOf(intValue.toString());
          }
          else
          {
            corePercent = Long.valueOf("0");
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception, such as a null encapsulation flag being unboxed, is logged and the result
      // falls back to "0".
      String summary = " Exception occured while calculating core percentage for the virtual server. ".trim();
      summary += "  " + " virtualServer:      ".trim() + vs.toString()
        + "  " + " exception:          ".trim() + e;
      ErrorLog.logSevereMessage(summary, e, LOGGER);
      corePercent = Long.valueOf("0");
    }

    // The result is a decimal string that callers such as findVsVirtPropIssues parse back with
    // Long.parseLong.
    return (corePercent == null) ? "0" : corePercent.toString();
  }

  /**
   * gets a formatted time for when the VS was originally created into its local ensemble/system pool
   *
   *
   * @param vs the virtual server for which to format the create time.
   * @return String value of the virtual server create time as a time stamp
   */
  public static String getCreateTime(VirtualServer vs)
  {
    // Returns an empty string when no create time is stored, unlike createVSLine, which shows
    // "unknown" in the same case.
    String createTime = "";

    try
    {
      if (vs.getCreateTime() != null)
      {
        createTime = vs.getCreateTime();
        try
        {
          // Same conversion as in createVSLine: the stored text is taken as milliseconds since the
          // epoch, and text that is not a long gives "FailedCreatingTime"; the two places must be
          // changed together to keep the report and this method consistent.
          Long startLongTime = Long.valueOf(createTime);
          SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
          Date resultValue = new Date((startLongTime));
          createTime = sdf.format(resultValue);
        }
        catch (Exception e)
        {
          //We tried to convert this time value to a time but couldn't.
          createTime = "FailedCreatingTime";
        }
      }
    }
    catch (Exception e)
    {
      //just catch the issue, this is a non-important part of the flow
    }

    // The outer catch swallows any failure from reading the server, leaving the value reached so
    // far.
    return createTime;

  }

  /**
   * Returns the Ensemble Id using the Virtual ID.
   * @param vsId specifies the virtual server Id.
   * @throws LocalEnsembleException when LocalEnsembleException occurs
   * @return ensemble ID
   */
  public static String getEnsembleIdUsingVS(String vsId)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "getEnsembleIdUsingVS()", new Object[] {"\n "
        + "virtualServerID:    " + vsId});
    }

    String ensembleId = null;
    // The id must be a decimal long; a NumberFormatException here is not caught and reaches the
    // caller.
    Long longVsId = Long.valueOf(vsId);
    // When the controller service is missing or the server is not found, the failure is reported
    // through BaseUtils.errorOccured before the lookup below is attempted.
    EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
    if (evsc == null)
    {
      BaseUtils.errorOccured(
        LOGGER,
        new StringBuilder().append(CLASS).append(".").append("getEnsembleIdUsingVS()").toString(),
        Level.SEVERE,
        new LocalEnsembleException(
          " "
            + "Ensemble virtual system controller service is unavilable. "
            + " "
            + "virtualServerID:    " + vsId
            + " "
            + "evsc:               " + evsc));
    }

    VirtualServer virtualServer = evsc.getVirtualServer(longVsId);
    if (virtualServer == null)
    {
      BaseUtils.errorOccured(
        LOGGER,
        new StringBuilder().append(CLASSNAME).append(".").append("getEnsembleIdUsingVS()").toString(),
        Level.SEVERE,
        new LocalEnsembleException(" " + "No virtual server found. ", "BASE_NO_VS_TEXT"));
    }
    // The ensemble id is read before the server is closed, because the closed object is not used
    // again.
    ensembleId = virtualServer.getEnsembleId();

    // The server returned by the controller is closed here, so callers receive only the id string.
    EnsembleDataLayerImpl.close(virtualServer);

    if (LOGGER.isLoggable(Level.FINER))
    {
      String result =
        new StringBuilder()
          .append("\n ")
          .append("virtualServerID:    ").append(vsId)
          .append("\n ")
          .append("systemPoolId:       ").append(ensembleId)
          .toString();

      LOGGER.exiting(CLASSNAME, "getEnsembleIdUsingVS()" + result);
    }
    return ensembleId;
  }

  /**
   * Determines if OSGI service has reported that the virtual server is a VIOS.
   * @param vs virtual server
   * @param sourceVS IManageableVS
   * @param clean set back to false
   * @return true if set was changed from initial value.
   */
  public static boolean setVIOS(VirtualServer vs, IManageableElement sourceVS, boolean clean)
  {
    boolean logFiner = LOGGER.isLoggable(Level.FINER);
    if (logFiner)
    {
      LOGGER.entering(CLASSNAME, "setVIOS()");
    }
    // Set only when the clean flag clears an NPIV or VSCSI setting; changes to the VIOS flag,
    // ports or zoning do not set it.
    boolean returnValue = false;
    boolean value = false;
    // Director is asked only when the source is a manageable endpoint; otherwise the reported
    // value stays false.
    if (sourceVS instanceof IManageableEndpoint)
    {
      try
      {
        value = DirectorUtils.isVIOS((IManageableEndpoint) sourceVS);
      }
      catch (Exception e)
      {
        // If director fails, the stored flag is used so a lookup error does not appear as a
        // change.
        value = vs.isVIOS();
      }
    }
    boolean currentValue = vs.isVIOS();
    // The refresh runs when director's answer differs from the stored flag or when the server is
    // already a VIOS, so a known VIOS is refreshed on every call.
    if ((value != currentValue) || currentValue)
    {
      // The flag is written only while it is false, so this method can mark a server as a VIOS but
      // never clears the mark.
      if (!currentValue)
      {
        vs.setVIOS(value);
      }

      try
      {
        // Get the NPIV enabled ports.
        ResourceInstance[] riList = DirectorUtils.getNPIVEnabledPorts(vs.getId());
        // Any NPIV-enabled port marks the VIOS as NPIV, clears VSCSI and stores the port count;
        // for example three ports found gives NPIV true, VSCSI false, 3 ports.
        if ((riList != null) && (riList.length != 0))
        {
          vs.setNPIV(true);
          vs.setVSCSI(false);
          Integer numberFcPorts = riList.length;
          vs.setFiberChannelPorts(numberFcPorts);
        }
        else
        {
          // An NPIV flag set earlier is kept, with a warning, when no ports are found now.
          Boolean isNPIV = vs.isNPIV();
          if (isNPIV)
          {
            ErrorLog.logWarningMessage(
              "LRTM found out this VIOS had NPIV enabled ports at one time. "
                + "No NPIV enabled ports found at this time.  "
                + "But leaving as NPIV VIOS.  "
                + "virtualServerID:    " + vs.getId(),
              null,
              LOGGER);
          }
          // With clean set, the NPIV flag is cleared when no ports are found and the method
          // reports a change.
          if (clean)
          {
            vs.setNPIV(false);
            returnValue = true;
          }
        }

        // The VSCSI check runs only when the server is not NPIV after the step above, including
        // when clean has just cleared NPIV.
        if (!vs.isNPIV())
        {
          // If VIOS is not NPIV enabled, then check to see if this VIOS is using VSCSI for storage.
          boolean vscsi = false;
          riList = null;
          if (sourceVS instanceof IManageableEndpoint)
          {
            riList = DirectorUtils.getVIOSVSCSIEndpoints((IManageableEndpoint) sourceVS);
          }
          // VSCSI endpoints reported for the VIOS decide first; without any, the slower check
          // through client servers and the storage path command is used.
          if ((riList != null) && (riList.length > 0))
          {
            vscsi = true;
          }
          else
          {
            vscsi = isVIOSUsingVSCSI(vs, sourceVS);
          }
          if (vscsi)
          {
            vs.setVSCSI(true);
          }
          else
          {
            // As with NPIV, an earlier VSCSI flag is kept with a warning unless clean is set, in
            // which case it is cleared and a change is reported.
            Boolean isVSCSI = vs.isVSCSI();
            if (isVSCSI)
            {
              ErrorLog.logWarningMessage(
                "LRTM found out this VIOS had VSCSI end points at one time. "
                  + "No VSCSI end points found at this time.  "
                  + "But leaving as VSCSI VIOS.  "
                  + "virtualServerID:    " + vs.getId(),
                null,
                LOGGER);
            }
            if (clean)
            {
              vs.setVSCSI(false);
              returnValue = true;
            }
          }
        }
      }
      catch (Exception e)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
        }
      }

      // Zoning is checked in its own try, so a failure in the storage-path steps above does not
      // stop it.
      try
      {
        ResourceInstance stgPool = null;
        long vsOid = vs.getId();
        IManageableElement meVs = DirectorUtils.getME(vsOid);
        if (meVs == null)
        {
          ErrorLog.logSevereMessage(
            "No managed element found for VS OID.   " + " vsOID:              ".trim() + vsOid,
            null,
            LOGGER);
        }
        else
        {
          ResourceInstance ri = DirectorUtils.getResourceInstance(meVs);
          Member member = vs.getMember();
          if ((member != null) && (ri != null))
          {
            Ensemble ensemble = member.getEnsemble();
            if (ensemble != null)
            {
              String storageOID = ensemble.getStoragePoolOID();
              if (storageOID != null)
              {
                try
                {
                  // A failed storage pool lookup is logged, and the zoning check below still runs
                  // with a null pool.
                  stgPool = DirectorUtils.getResourceInstanceByID(Long.valueOf(storageOID));
                  if (stgPool == null)
                  {
                    ErrorLog.logSevereMessage(
                      "OID: " + storageOID + " is not valid storage. It is not a storage pool or a storage system pool",
                      null,
                      LOGGER);
                  }
                }
                catch (Exception e)
                {
                  if (LOGGER.isLoggable(Level.SEVERE))
                  {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                  }
                }
                // Zoning is checked against the ensemble's storage pool only when the ensemble has
                // a storage pool OID.
                boolean isZoned = DirectorUtils.isViosZoned(ri, stgPool, null, null, null);
                if (logFiner)
                {
                  LOGGER.log(
                    Level.FINER,
                    new StringBuilder().append("\n name:               ").append(vs.getName()).append("\n").append(
                      " isZoned:            ").append(isZoned).toString());
                }
                // A not-zoned result is stored when the zoning flag still holds its initial value.
                if (!isZoned && vs.isViosZonedInitialValue())
                {
                  vs.setViosZoned(isZoned);
                }
                else
                {
                  // A VIOS stored as zoned is changed to not zoned only when clean is set;
                  // otherwise it stays zoned and a warning is logged.
                  if (!isZoned && vs.isViosZoned())
                  {
                    if (!clean)
                    {
                      ErrorLog.logWarningMessage(
                        "LRTM found out this VIOS that was zozed at one time but is not now.  "
                          + "Leaving as zoned.  "
                          + "virtualServerID:    " + vs.getId(),
                        null,
                        LOGGER);
                    }
                    else
                    {
                      vs.setViosZoned(isZoned);
                    }
                  }
                  else
                  {
                    // A zoned result, or a not-zoned result for a VIOS that was not zoned, is
                    // stored as it is.
                    vs.setViosZoned(isZoned);
                  }
                }
              }
              else
              {
                ErrorLog.logSevereMessage("Storage pool oid is null", null, LOGGER);
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
        }
      }
    }

    // The adapter count is refreshed for every VIOS, whether or not the block above ran; this
    // method only calls setters and does not save the server.
    if (vs.isVIOS())
    {
      // Set the maximum virtual adapters for a VIOS on every call.
      //-------------------------------------------------------------------------------------------
      setMaximumVirtualAdapter(vs, sourceVS);
    }

    if (logFiner)
    {
      LOGGER.exiting(CLASSNAME, "setVIOS()" + "\n result:             " + returnValue);
    }

    // The result tells callers whether the clean pass cleared a storage-path flag.
    return returnValue;
  }

  /**
   * Sets maximum virtual adapters.
   * @param vs Virtual server
   * @param sourceVS Virtual system manageable endpoint.
   */
  public static void setMaximumVirtualAdapter(VirtualServer vs, IManageableElement sourceVS)
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "setMaximumVirtualAdapter()");
    }

    Integer maxVA = null;
    // Only a VIOS is queried; for other servers nothing is changed and the exit trace shows a null
    // value.
    if (vs.isVIOS())
    {
      CommandResult cr = null;
      IJobContext jobContext = null;
      try
      {
        // A temporary run-command job carries the GET_NPIV command; it is deleted in finally
        // whether or not the command succeeds.
        jobContext = JobUtils.createRunCommandJob(null, "VirtualServerImplUtils", "setMaximumVirtualAdapter");
        Properties props = new Properties();
        props.put("NPIV_ACTION", "GetAvailableSlots");
        // The command targets this server's id with the action GetAvailableSlots.
        cr = DirectorRunCommand.execCommand(jobContext, null, "GET_NPIV", vs.getId().toString(), props);
        // Only exit status 0 is read; the VIOSMaxAvailableSlots property must hold a decimal
        // integer, and a value that does not parse is caught and logged without changing the
        // server.
        if ((cr != null) && (cr.getExitStatus().intValue() == 0))
        {
          Property prop = (Property) cr.getProperty("VIOSMaxAvailableSlots");
          if (prop != null)
          {
            String propValue = prop.getValue();
            if (propValue != null)
            {

              if (LOGGER.isLoggable(Level.INFO))
              {
                LOGGER.log(
                  Level.INFO,
                  new StringBuilder().append(CLASS).append(".").append("setMaximumVirtualAdapter()").append("\n").
                  append(" property:           ").append(
                  prop.getName()).append("\n").append(" value:              ").append(prop.getValue()).toString());
              }

              // The parsed count is stored on the server object but not saved here.
              maxVA = Integer.valueOf(propValue);
              vs.setMaxVirtualAdapters(maxVA);
            }
            else
            {
              if (LOGGER.isLoggable(Level.WARNING))
              {
                String msg = " No property found. ".trim() + "  "
                  + " property:           ".trim() + "VIOSMaxAvailableSlots" + "  "
                  + " value:              ".trim() + "null";
                ErrorLog.logSevereMessage(msg, null, LOGGER);
              }
            }
          }
          else
          {
            if (LOGGER.isLoggable(Level.WARNING))
            {
              ErrorLog.logSevereMessage(" No property found. ".trim() + "  "
                + " property:           ".trim() + "VIOSMaxAvailableSlots", null, LOGGER);
            }
          }
        }
        else
        {
          // Exit status 8 is logged as a warning, and only when SEVERE is loggable; any other
          // non-zero status or a missing result is logged as severe.
          if ((cr != null) && (cr.getExitStatus().intValue() == 8) && LOGGER.isLoggable(Level.SEVERE))
          {
            ErrorLog.logWarningMessage(" No property found. ".trim() + "  "
              + " property:           ".trim() + "GetAvailableSlots" + "  "
              + " No command result. ", null, LOGGER);
          }
          else
          {
            ErrorLog.logSevereMessage(" No property found. ".trim() + "  "
              + " property:           ".trim() + "GetAvailableSlots" + "  "
              + " No command result. ", null, LOGGER);
          }
        }
      }
      catch (Exception e)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
        }
      }
      finally
      {
        // The job is deleted only when it was created, so a failure in createRunCommandJob leaves
        // nothing to delete.
        if (jobContext != null)
        {
          JobServiceImpl.getInstance().deleteJob(jobContext);
        }
      }
    }
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(
        CLASSNAME,
        new StringBuilder().append("setMaximumVirtualAdapter()").append("\n ").append("virtualServerID:    ").append(
          vs.getId()).append("\n").append(" value:              ").append(maxVA).toString());
    }
  }

  /**
   * Determine if a VIOS is using VSCSI for disk access.
   * @param virtualServer Virtual server, VIOS type.
   * @param sourceVS Director managed element.
   * @return true if using VSCSI
   */
  public static boolean isVIOSUsingVSCSI(VirtualServer virtualServer, IManageableElement sourceVS)
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "isVIOSUsingVSCSI()", new Object[] {});
    }
    boolean usingVSCSI = false;
    // This VIOS's OID is compared with the OIDs of the storage VIOS references of its client
    // servers.
    Long vsVIOSOID = virtualServer.getId();

    Member member = null;
    try
    {
      member = virtualServer.getMember();
      // Without a member, or with no servers on the member, the method returns false at once and
      // the storage path command is not tried.
      if (member == null)
      {
        if (LOGGER.isLoggable(Level.FINER))
        {
          LOGGER.exiting(CLASSNAME, "isVIOSUsingVSCSI()" + "\n No member found. ");
        }
        return usingVSCSI;
      }
      Collection<VirtualServer> vsColl = member.getVirtualServers();
      if ((vsColl == null) || (vsColl.size() == 0))
      {
        if (LOGGER.isLoggable(Level.FINER))
        {
          LOGGER.exiting(CLASSNAME, "isVIOSUsingVSCSI()" + "\n No virtual server found. ");
        }
        return usingVSCSI;
      }
      Iterator vsIter = vsColl.iterator();
      while (vsIter.hasNext())
      {
        VirtualServer vs = (VirtualServer) vsIter.next();
        // Only non-VIOS servers on the same member are examined as possible VSCSI clients.
        if (vs.isVIOS())
        {
          continue;
        }
        // Servers whose managed element is missing or is not a manageable endpoint are skipped
        // with a trace message.
        IManageableElement me = DirectorUtils.getME(vs.getId());
        if ((me != null) && (me instanceof IManageableEndpoint))
        {
          // Try to find all the vscsi endpoints for this virtual server.
          List<ResourceReference> rrList = DirectorUtils.getStorageVIOSForLpar((IManageableEndpoint) me);
          if ((rrList != null) && (rrList.size() > 0))
          {
            for (ResourceReference ref : rrList)
            {
              ResourceInstance ri = DirectorUtils.getResource(ref);
              if (LOGGER.isLoggable(Level.FINEST))
              {
                LOGGER.log(
                  Level.FINEST,
                  new StringBuilder().append(CLASS).append(".").append("getVSCSIServerRfsForClient()").append("\n").
                  append(" resourceInstance:   ").append(ri).toString());
              }
              if (ri != null)
              {
                // Each reference is resolved to a resource instance and its OID property parsed as
                // a long; the first match ends both loops.
                Property prop = ri.getProperty("OID");
                String oid = prop.getValueObject().toString();
                Long possibleVIOS = Long.valueOf(oid);
                if (vsVIOSOID.equals(possibleVIOS))
                {
                  // We have found - a VSCSI path
                  usingVSCSI = true;
                  break;
                }
              }
            }
          }
        }
        else
        {
          if (LOGGER.isLoggable(Level.FINEST))
          {
            LOGGER.log(
              Level.FINEST,
              new StringBuilder().append(CLASS).append(".").append("getVSCSIServerRfsForClient()").append("\n").append(
                " No ME found or ME not manageable endpoint. ").append("\n").append(" ").append(
                "virtualServer:      ").append(vs).toString());
          }
        }
        // Stops scanning further servers as soon as one client reaches this VIOS over VSCSI.
        if (usingVSCSI)
        {
          // Now we can jump out.
          break;
        }
      }
    }
    catch (Exception e)
    {
      if (LOGGER.isLoggable(Level.SEVERE))
      {
        ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
      }
    }

    // When no client uses this VIOS, the VIOS's own storage path type decides, with 0 meaning
    // VSCSI.
    if (!usingVSCSI)
    {
      Ensemble ensemble = member.getEnsemble();
      String storageOid = ensemble.getStoragePoolOID();
      int storageType = getStoragePathType(virtualServer, sourceVS, storageOid);
      if (storageType == 0)
      {
        usingVSCSI = true;
      }
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASSNAME, "isVIOSUsingVSCSI()" + "\n value:              " + usingVSCSI);
    }

    return usingVSCSI;
  }

  /**
   * Finds the storage path type between the ensemble and the VIOS reported by the VIOS.
   * @param vs Virtual server
   * @param sourceVS Virtual server - manageable element
   * @param storageOid OID of storage pool.
   * @return 0 for VSCSI, 1 for NPIV, 2 for none
   */
  public static int getStoragePathType(VirtualServer vs, IManageableElement sourceVS, String storageOid)
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "getStoragePathType()", new Object[] {});
    }

    CommandResult cr = null;
    IJobContext jobContext = null;

    // Stays 2 unless the command returns a recognised value, so a failed command, a missing
    // property or an unknown value all report 2.
    int storageType = 2; // Initial storage path type of none.
    try
    {
      jobContext = JobUtils.createRunCommandJob(null, "VirtualServerImplUtils", "getStoragePathType");
      Properties props = new Properties();
      props.put("NPIV_ACTION", "GetStoragePathType");
      // Properties rejects a null value, so a null storageOid throws here; the catch logs it and
      // the result is 2.
      props.put("storageOID", storageOid);
      cr = DirectorRunCommand.execCommand(jobContext, null, "GET_NPIV", vs.getId().toString(), props);
      // Only exit status 0 is read; other statuses fall through silently with the default.
      if ((cr != null) && (cr.getExitStatus().intValue() == 0))
      {
        Property prop = (Property) cr.getProperty("VIOSStoragePathType");
        if (prop != null)
        {
          String value = prop.getValue();
          if (value != null)
          {
            // VSCSI is matched in upper or lower case, while NPIV and None must match exactly; for
            // example "npiv" yields 2, not 1.
            if ((value.equals("VSCSI")) || (value.equals("vscsi")))
            {
              storageType = 0;
            }
            else
            {
              if (value.equals("NPIV"))
              {
                storageType = 1;
              }
              else
              {
                if (value.equals("None"))
                {
                  storageType = 2;
                }
              }
            }
          }
          else
          {
            if (LOGGER.isLoggable(Level.WARNING))
            {
              ErrorLog.logSevereMessage(
                " No property found. ".trim() + "  "
                  + " property:           ".trim() + "VIOSStoragePathType" + "  "
                  + " value:              ".trim() + "null",
                null,
                LOGGER);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      if (LOGGER.isLoggable(Level.SEVERE))
      {
        ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
      }
    }
    finally
    {
      if (jobContext != null)
      {
        JobServiceImpl.getInstance().deleteJob(jobContext);
      }
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASSNAME, "getStoragePathType()" + "\n value:              " + storageType);
    }
    return storageType;
  }

  /**
   * Check to determine if the member of the deleted virtual server is actually deleted.
   * @param ensemble the ensemble impl for this virtual servers ensemble
   * @param vs the virtual server that was marked deleted
   * @param member the member of the virtual server that was deleted, to check if it is a member of the ensemble
   * @param jobContext the job associated with this action, can be used for job logging and notification
   * @param logEntryExit flag if algorithm performance is to be logged with an entering and exit message
   * @return true if the member exists in the ensemble, false otherwise
   */
  public static boolean checkMemberExists(EnsembleImpl ensemble,
                                          VirtualServer vs,
                                          Member member,
                                          IJobContext jobContext,
                                          boolean logEntryExit)
  {
    //only do the logging if configured to do so
    if (logEntryExit)
    {
      LOGGER.entering(
        CLASSNAME,
        "checkMemberExists()");
    }

    boolean memberExists = false;

    try
    {
      // Membership is decided by comparing member ids, not object identity.
      Collection<Member> members = ensemble.getMemberCollection();
      Long id = member.getId();

      if ((members != null) && (!members.isEmpty()))
      {
        for (Member mem : members)
        {
          Long currentId = mem.getId();

          // The id of the passed member is compared on the left, so a null member id throws and is
          // caught below, giving false.
          if (id.equals(currentId))
          {
            memberExists = true;
            break;
          }
        }

        //If the member is not in an ensemble, then this is a 'ghost VS', and cleanup through normal
        //event based removal should be occurring.
        if (!memberExists)
        {
          // A server whose member is not in the ensemble goes through the deleted-server event
          // handling; success is written to the task log and, when the job context has a job, to
          // the job log.
          try
          {
            boolean deleted = EventProcessorActions.deletedEventVS(vs.getId());
            if (deleted)
            {
              String messageToLog = "Virtual server found with no backing member. Virtual server deleted. ";

              //Log to Task Log file.
              TaskLogger.logTaskMessage(
                ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                messageToLog + " vsID: " + vs.getId(),
                LOGGER);

              //Log to job for user viewing
              IJob job = jobContext.getJob();

              // The job is cast to JobImpl to log the message; a null job context throws inside
              // the try and is ignored.
              if (job != null)
              {
                ((JobImpl) job).logMessage(messageToLog, 200, false);
              }
            }
          }
          catch (Exception e)
          {
            //ignore any exceptions from this deleted stuff, a non-fatal if we error.
          }

        }
      }
      else
      {
        // With an empty or null member collection the exit trace is written before the deletion is
        // attempted, and false is returned.
        if (logEntryExit)
        {
          LOGGER.exiting(
            CLASSNAME,
            "checkMemberExists()" + "\n No members found. " + "\n "
            + "value:              " + memberExists);
        }

        //when there is no member found, run the deleted VS processing so the ghost VS can be cleaned up.
        try
        {
          // The deletion and logging are the same as for a missing member above; failures are
          // ignored.
          boolean deleted = EventProcessorActions.deletedEventVS(vs.getId());
          if (deleted)
          {
            String messageToLog = "Virtual server found with no backing member. Virtual server deleted. ";

            //Log to Task Log file.
            TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), messageToLog + " vsID: " + vs.getId(), LOGGER);
            //Log to job for user viewing
            IJob job = jobContext.getJob();

            if (job != null)
            {
              ((JobImpl) job).logMessage(messageToLog, 200, false);
            }
          }
        }
        catch (Exception e)
        {
          //ignore any exceptions from this deleted stuff, a non-fatal if we error.
        }
        // Returns early so the final exit trace is not written a second time.
        return memberExists;
      }
    }
    catch (Exception e)
    {
      // Any other failure is logged as severe, and false is returned.
      String summary = " memberId:           ".trim() + vs.getId() + "  "
        + " exception:          ".trim() + e;
      ErrorLog.logSevereMessage(summary, e, LOGGER);
      //should go with membersExists as false here, assume member not in ensemble
    }

    //only do the logging if configured to do so
    if (logEntryExit)
    {
      LOGGER.exiting(
      CLASSNAME,
      "checkMemberExists()" + "\n "
        + "value:              " + memberExists);
    }
    return memberExists;
  }

  /**
   * Converts a priority state to an integer value.
   *
   * <p>
   * The input value is assumed to be one of the following integer values:
   * </p>
   *
   * <pre>
   *   1 = Maximum Importance  MAXIMUM_IMPORTANCE = 1;
   *   2 = Important;          IMPORTANT = 2;
   *   3 = Normal;             NORMAL = 3;
   *   4 = Minimum Importance; MINIMUM_IMPORTANCE = 4;
   * </pre>
   *
   * <p>
   * The value is then converted to:
   * </p>
   *
   * <pre>
   *   maxPossiblePriority = Maximum Importance
   *   100 = Important;
   *    10 = Normal;
   *     0 = Minimum Importance or any other value;
   * </pre>
   *
   * @param priority the priority that is being converted
   * @param maxPossiblePriority the max possible priority for the ensemble impl this priority is from
   * @return converted priority value.
   */
  public static int convertPriorityState(Integer priority, Integer maxPossiblePriority) {

    // The priority is unboxed, so a null priority throws; for 1 the max possible priority is
    // unboxed for the return and must also be non-null, for example priority 2 returns 100
    // whatever the maximum is.
    switch (priority.intValue()) {
      case 1:
        return maxPossiblePriority;
      case 2:
        return Integer.valueOf(100);
      case 3:
        return Integer.valueOf(10);
      case 4:
        return Integer.valueOf(0);
      default:
        return Integer.valueOf(0);
    }
  }

  /**
   * Checks the zoning flag on the VIOS using director.
   * @param vios Subject to check
   * @param diagObject Diagnostic object for failure messages
   */
  public static void checkViosZoned(VirtualServer vios, DiagnosticObject diagObject)
    throws Exception
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "checkViosZoned()");
    }

    // Reports a mismatch only; the stored zoning flag is not changed here, and exceptions
    // propagate to the caller.
    ResourceInstance stgPool = null;
    long vsOid = vios.getId();
    IManageableElement meVs = DirectorUtils.getME(vsOid);
    if (meVs != null)
    {
      ResourceInstance ri = DirectorUtils.getResourceInstance(meVs);
      Member member = vios.getMember();
      if ((member != null) && (ri != null))
      {
        // The storage pool OID comes from the diagnostic object's ensemble, which must be set, not
        // from the VIOS's member.
        String storageOID = diagObject.ensemble.getStoragePoolOID();
        if (storageOID != null)
        {
          stgPool = DirectorUtils.getResourceInstanceByID(Long.valueOf(storageOID));
          if (stgPool != null)
          {
            // Unlike setVIOS, the VIOS and member ids are passed to the zoning check.
            boolean zoned = DirectorUtils.isViosZoned(ri, stgPool, null, vios.getId(), member.getId());
            // Only the case where the stored flag says not zoned but director says zoned is
            // reported, once to the severe log and once as a report summary; the reverse case
            // raises nothing.
            if (!vios.isViosZoned() && zoned)
            {
              ErrorLog.logSevereMessage(
                " virtualServerID:    ".trim() + vsOid
                  + "DRVMC0357 A VIOS virtual server is found not zoned in LRTM but is now zoned in director.  "
                  + "This is only identified by diagnostics. "
                  + "Run the server system pool Optimization Task (right click on server system pool object) to fix.  ",
                null,
                LOGGER);

              if (diagObject != null)
              {
                String summary =
                  "DRVMC0357 A VIOS virtual server is found not zoned in LRTM but is now zoned in director.  "
                    + "This is only identified by diagnostics. "
                    + "Run the server system pool Optimization Task (right click on server system pool object) to fix.  ";
                summary += "  " + " virtualServerID:    ".trim() + vsOid;
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
              }
            }
          }
          else
          {
            ErrorLog.logSevereMessage(
              new StringBuilder().append("OID: ").append(storageOID).append(
              " Is not valid storage OID. It is not a storage pool or a storage system pool").toString(),
              null,
              LOGGER);          }
        }
        else
        {
          ErrorLog.logSevereMessage("Storage pool oid is null", null, LOGGER);
        }
      }
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASSNAME, "checkViosZoned()");
    }
  }


  /**
   * Look for vs attributes that could cause a zero core percent
   * @param jobContext Job context
   * @param ensembleId Ensemble id.
   * @return String containing error msgs.
   * @exception LocalEnsembleException if a serious failure occurs.
   */
  public static String findVsVirtPropIssues(IJobContext jobContext, String ensembleId)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "findVsVirtPropIssues()");
    }

    Ensemble ensemble = null;
    String msg = null;
    // The data layer is taken from the OSGi services; the loaded ensemble is closed in finally on
    // every path.
    EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
    try
    {
      ensemble = edl.getEnsemble(ensembleId);
      // A missing ensemble is reported through errorOccured with the job context.
      if (ensemble == null)
      {
        BaseUtils.errorOccured(
          LOGGER,
          new StringBuilder().append(CLASS).append(".").append("findVsVirtPropIssues()").toString(),
          Level.SEVERE,
          new LocalEnsembleException(
            " No System Pool found. " + " systemPoolId:       " + ensembleId, "BASE_NO_ENSEMBLE_TEXT"),
          " No System Pool found. ",
          "BASE_NO_ENSEMBLE_TEXT",
          jobContext);
      }
      EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
      Collection<Member> members = ensembleImpl.getMemberCollection();

      String corePercent = "0";
      String type = ensemble.getType();
      boolean isPower = false;
      boolean isKvm = false;
      // A null type skips the scan and the method returns null.
      if (type != null)
      {
        // Only types starting with the Power ensemble type are scanned.
        if (type.startsWith(Ensemble.EnsembleType.Power.toString()))
        {
          isPower = true;
        }
        else
        {
          // Any other type returns null at once; finally still closes the ensemble.
          isKvm = true;
          return null;
        }
        if ((members != null) && (!members.isEmpty()))
        {
          for (Member member : members)
          {
            String vsNames = null;
            Collection<VirtualServer> vsCollection = member.getVirtualServers();
            if ((vsCollection != null) && (!vsCollection.isEmpty()))
            {
              Iterator<VirtualServer> vsIter = vsCollection.iterator();
              while (vsIter.hasNext())
              {
                VirtualServer vs = vsIter.next();
                // The same calculation as the report row is used, so a server counted here shows
                // "0" or "0*" in its core column.
                corePercent = calculateCorePercent(vs, isKvm, isPower);

                // Names of Power servers with a computed core percent of 0 are joined per member
                // with ", ".
                if ((isPower) && (corePercent != null)
                  && (Long.parseLong(corePercent) == 0))
                {
                  if (vsNames == null)
                  {
                    vsNames = vs.getName();
                  }
                  else
                  {
                    vsNames += ", " + vs.getName();
                  }
                }
              }
            }
            // Each member with such servers adds its translated HOST text, then its translated
            // VIRTUAL_SERVER text holding the names.
            if (vsNames != null)
            {
              String translation;
              String[] args = {member.getName()};
              Locale locale = BaseLocales.current();
              translation = BaseLocales.getFormattedString("HOST", locale, args);
              // The first host starts the message with a space; each later one adds another
              // leading space before the text built so far, so for two hosts A and B the message
              // reads "  HOST(A), VS(A)  HOST(B), VS(B)  " in their translated forms.
              if (msg == null)
              {
                msg = " " + translation;
                msg += ",";
                msg += " ";
              }
              else
              {
                msg = " " + msg + translation;
                msg += ",";
                msg += " ";
              }
              String[] args1 = new String[] {vsNames};
              translation = BaseLocales.getFormattedString("VIRTUAL_SERVER", locale, args1);
              msg += translation;
              msg += "  ";
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      BaseUtils.errorOccured(
        LOGGER,
        new StringBuilder().append(CLASS).append(".").append("findVsVirtPropIssues()").toString(),
        Level.SEVERE,
        (e instanceof LocalEnsembleException)
          ? (LocalEnsembleException) e
          : new LocalEnsembleException(
            " exception:          " + e,
            e));
    }
    finally
    {
      // The ensemble is closed even when it is null or an error was reported.
      EnsembleDataLayerImpl.close(ensemble);
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASSNAME, "findVsVirtPropIssues()");
    }

    // Null means no issue was found or the pool is not Power; otherwise the message lists hosts
    // and server names.
    return msg;
  }

  /**
  * Tries to obtain the operating system type of the virtual server from director.
  * @param vs Virtual server.
  * @return operating system type, or -1 if none was found.
  * @throws LocalEnsembleException When a serious failure occurs.
  */
  public static Integer getOperatingSystemType(VirtualServer vs)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(
        CLASSNAME,
        "setFromOperatingSystemMep()",
        new Object[]
        {
          "\n "
          + "virtualServer:      " + vs,
        });
    }

    // -1 is returned whenever no type is found, including after a caught failure.
    Integer osType = -1;
    try
    {
      Long oid = vs.getId();
      ResourceInstance ri = DirectorUtils.getResourceInstanceByID(oid);
      if (ri != null)
      {
        ResourceInstance ri2 = DirectorUtils.getOsRIFromObject(ri);
        if (ri2 != null)
        {
          Property osTypeProperty = ri2.getProperty("OSType");
          if (osTypeProperty != null)
          {
            Object valueObject = osTypeProperty.getValueObject();
            // The OSType property value is cast to Integer, so a value of another type throws and
            // is caught, leaving -1.
            int osTypeValue = (Integer) valueObject;
            osType = osTypeValue;
          }
        }
        else
        {
          if (LOGGER.isLoggable(Level.INFO))
          {
            LOGGER.log(
              Level.INFO,
              new StringBuilder().append(CLASS).append(".").append("getOperatingSystemType()").append("\n").append(
                " No operating system resource instance found. ").append("\n").append(" OID:                ").append(
                oid).toString());
          }
          // Without an OS resource instance, Power members fall back to the OS string in the LPAR
          // virtual system settings; a null member throws here and is caught.
          Member member = vs.getMember();
          if (member.isPower())
          {
            IManageableElement sourceME = DirectorUtils.getME(oid);
            if (sourceME != null)
            {
              ResourceInstance vss = DirectorUtils.getLPARVirtualSystemSettings((IManageableEndpoint) sourceME);
              if (vss != null)
              {
                String osString = DirectorUtils.getOSFromVSS(vss);
                if (osString != null)
                {
                  // The OS string is converted to a number by OsStateUtils.convertOsNum.
                  osType = OsStateUtils.convertOsNum(osString);
                }
              }
            }
          }
        }
      }
      else
      {
        if (LOGGER.isLoggable(Level.INFO))
        {
          LOGGER.log(
            Level.INFO,
            new StringBuilder().append(CLASS).append(".").append("getOperatingSystemType()").append("\n").append(
              " No server resource instance found. ").toString());
        }
      }
    }
    catch (Exception e)
    {
      // Any failure is logged as a warning and the method returns the value reached so far, -1 if
      // nothing was found.
      if (LOGGER.isLoggable(Level.WARNING))
      {
        ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
      }
    }

    // A -1 result is also logged at INFO level so missing types can be traced.
    if (osType == -1)
    {
      if (LOGGER.isLoggable(Level.INFO))
      {
        LOGGER.log(
          Level.INFO,
          new StringBuilder().append(CLASS).append(".").append("getOperatingSystemType()").append("\n").append(
            " No OSType has been found.").toString());
      }
    }

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASSNAME, "getOperatingSystemType()" + "\n osType:             " + osType);
    }
    return osType;
  }
}
