/*
 * Validates the hosts and virtual servers named in a relocation, host-removal or maintenance
 * request and records what it finds on the request's job. findSourceData (two overloads),
 * membersExist and virtualServersExist look up the Member, VirtualServer and Ensemble records,
 * check them, and return what they found in a RelocationSourceData. populateJob copies those
 * results onto the IJob, and establishJob rebuilds a job context from a PlanResult when a plan is
 * executed. Every failure goes through BaseUtils.errorOccured with a message key; on many failure
 * paths the job is deleted first with JobServiceImpl.deleteJob, or completed with
 * BaseUtils.performActions or BaseCompletion.processCompletion. Each data-layer record that is
 * opened is handed back to EnsembleDataLayerImpl.close.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.syncup.DataSyncReconcileHost;
import com.ibm.ensemble.local.data.syncup.DataSynchronizerUtils;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static helpers and keeps no state between calls apart from the logger, so callers can
 * call its methods in any order on any thread.
 */
public class RelocationServicesUtils
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * A single named logger shared by every method here; the entering, exiting and FINEST trace
   * calls are each guarded by isLoggable so their message strings are only built when that level
   * is enabled.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");
  /**
   * Used as the source class in entering and exiting calls and as the "class.method" prefix given
   * to errorOccured.
   */
  private static final String CLASS = RelocationServicesUtils.class.getName();

  /**
   * Works out whether sourceOID names a host or a virtual server. It tries the Member table first
   * and then VirtualServer, and returns the id, system pool, member count and resilience flag.
   * singleReloc decides whether a pinned or non-relocatable virtual server is rejected; with false
   * those two checks are skipped. For the REMOVE_HOST task an unknown OID is not reported, and the
   * result then has a null stringId.
   */
  public static RelocationSourceData findSourceData(long sourceOID, boolean singleReloc, IJobContext jobContext, String task)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "findSourceData()", new Object[] { "\n sourceOID:          " + sourceOID, "\n task:               " + task });
    }

    String stringId = null;
    String ensembleId = null;
    // Stays true unless the OID resolves to a virtual server, so a host match or no match at all
    // both leave it set.
    boolean memberEvac = true;
    Long longSourceOID = Long.valueOf(0L);
    int numberOfMembers = -1;
    RelocationSourceData rsd = new RelocationSourceData();
    try {
      longSourceOID = Long.valueOf(sourceOID);
      // A host match fills stringId, and that keeps the virtual-server branch below from running.
      Member member = Member.get(longSourceOID, false);
      if (member != null) {
        stringId = longSourceOID.toString();
        Ensemble ensemble = member.getEnsemble();
        // Any ensemble whose policy equals HIGHLY_RESILIENT_OFF clears isResilient; nothing in
        // this method sets it back to true.
        if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_OFF)) {
          rsd.isResilient = false;
        }
        ensembleId = ensemble.getId();
        // The cast needs the Ensemble implementation to be EnsembleImpl; a different
        // implementation throws ClassCastException, which the catch below reports as "No member
        // found".
        numberOfMembers = ((EnsembleImpl)ensemble).getNumberOfMembers();
        EnsembleDataLayerImpl.close(member);
      }
      else if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log(Level.FINEST, "\n No member found. \n OID:                " + longSourceOID);
      }
    }
    catch (Exception e)
    {
      // Any lookup failure, including a ClassCastException or a NullPointerException from a
      // missing ensemble, is turned into a BASE_NO_MEMBER_TEXT LocalEnsembleException, unless it
      // already is a LocalEnsembleException.
      BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "findSourceData()");

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, 
        (e instanceof LocalEnsembleException) ? (LocalEnsembleException)e : 
        new LocalEnsembleException(" No member found.  exception:          " + e, "BASE_NO_MEMBER_TEXT"), 
        " No member found. ", 
        "BASE_NO_MEMBER_TEXT", jobContext);
    }

    // These defaults describe a relocatable, unpinned, encapsulated server, so the pinned, OS type
    // and encapsulation checks below stay quiet when the OID matched a host or nothing.
    boolean encapsulated = true;
    boolean pinned = false;
    boolean vsRelocatable = true;
    VirtualServer vs = null;
    if (stringId == null) {
      try
      {
        // Reached only when no host matched. The same OID is then tried as a virtual server, and
        // the pool and member count come from that server's ensemble.
        vs = VirtualServer.getByOID(longSourceOID);
        if (vs != null) {
          stringId = vs.getOid().toString();
          if (stringId != null) {
            memberEvac = false;
            ensembleId = vs.getEnsembleId();
          }
          Ensemble ensemble = Ensemble.get(ensembleId);
          if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_OFF)) {
            rsd.isResilient = false;
          }
          numberOfMembers = ((EnsembleImpl)ensemble).getNumberOfMembers();
          EnsembleDataLayerImpl.close(ensemble);
          encapsulated = vs.getIsEncapsulated().booleanValue();
          pinned = vs.isPinned().booleanValue();
          // OS type 11 together with isOS400Reloctable false marks the server as not relocatable;
          // any other OS type, or a null one, leaves it relocatable.
          if ((vs.getOsType() != null) && (vs.getOsType().intValue() == 11) && 
            (!vs.isOS400Reloctable().booleanValue())) {
            vsRelocatable = false;
          }
          // The stored flag can lag behind the managed resource. When the resource's
          // IS_ENCAPSULATED property reads "true", checkEncapsulate updates the server and the
          // flag is read again, so a stale false does not reject the request.
          if (!encapsulated)
            try {
              ResourceInstance ri = DirectorUtils.getResourceInstanceByID(vs.getId());
              if (ri != null) {
                String propValue = DirectorUtils.getProperty(ri, "IS_ENCAPSULATED");
                if ((propValue != null) && (propValue.equals("true"))) {
                  IManageableElement source = DirectorUtils.getME(vs.getId());
                  if (source != null) {
                    DiagnosticObject diagObject = new DiagnosticObject();
                    DataSynchronizerUtils.checkEncapsulate(vs, source, "IS_ENCAPSULATED", diagObject, true);
                    encapsulated = vs.getIsEncapsulated().booleanValue();
                    // The ensemble is looked up again through the server's current member, because
                    // that update can change which member and pool the server belongs to.
                    ensemble = vs.getMember().getEnsemble();
                    if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_OFF)) {
                      rsd.isResilient = false;
                    }
                  }
                }
              }
            }
            catch (Exception e)
            {
              // refreshing the encapsulation state is best effort
            }
          if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "\n virtualServer:      " + vs.toString() + "\n" + 
              " OID:                " + longSourceOID);
          }
        }
        else if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.log(Level.FINEST, "\nfindSourceData()", "\n No virtual server found. \n OID:                " + longSourceOID);
        }
      }
      catch (LocalEnsembleException e)
      {
        // Closes the virtual server before reporting, so a failed lookup still gives back the
        // data-layer record.
        BaseUtils.performActions(false, true, false, true, false, jobContext, e, Level.SEVERE, CLASS, "findSourceData()");

        EnsembleDataLayerImpl.close(vs);

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, e, " Exception occured while populating the Relocation IJob with proper information. ", 
          " BASE_EXCEPTION_FIND_SOURCE_DAT_TEXT", jobContext);
      }
      // Pinned servers are rejected only for a single relocation; the exception carries the server
      // name as its argument for the message text.
      if ((pinned) && (singleReloc)) {
        EnsembleDataLayerImpl.close(vs);

        LocalEnsembleException lee = new LocalEnsembleException("Virtual server is enabled to prevent from relocation", 
          "BASE_VS_PINNED_NAMES_TEXT");

        lee.setExceptionArgs(vs.getName());

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, "Virtual server is enabled to prevent from relocation", 
          "BASE_VS_PINNED_NAMES_TEXT", jobContext);
      }

      // Rejected only for a single relocation; the fixed argument "IBMi" fills the message text.
      if ((!vsRelocatable) && (singleReloc)) {
        LocalEnsembleException lee = new LocalEnsembleException(" IBM i virtual server is not capable of relocation. ", "BASE_VS_NOT_I5_RELOC_TEXT");

        lee.setExceptionArgs("IBMi");

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, " IBM i virtual server is not capable of relocation. ", 
          "BASE_VS_NOT_I5_RELOC_TEXT", jobContext);
      }
    }

    // Nothing matched the OID. Except when removing a host, the job is deleted and the request is
    // reported as naming no known host or server.
    if ((stringId == null) && (!task.equals("REMOVE_HOST"))) {
      JobServiceImpl.getInstance().deleteJob(jobContext);

      EnsembleDataLayerImpl.close(vs);

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(new StringBuilder().append(" Could not locate the host or virtual server.  sourceOID:          ").append(sourceOID).toString(), "BASE_NO_ELEMENT_TEXT"), " Could not locate the host or virtual server. ", 
        "BASE_NO_ELEMENT_TEXT", jobContext);
    }

    // Only a virtual server can reach this check (memberEvac is false), and one that is still
    // unencapsulated after the refresh above is refused after its job is deleted.
    if ((!memberEvac) && (!encapsulated)) {
      JobServiceImpl.getInstance().deleteJob(jobContext);

      handleUnencapsulatedVS(vs, sourceOID, jobContext, encapsulated);
    }
    // Closed again on the normal path, so the record is handed back whichever branch ran; vs is
    // still null if the OID matched a host.
    EnsembleDataLayerImpl.close(vs);

    rsd.stringId = stringId;
    rsd.ensembleId = ensembleId;
    rsd.memberEvac = memberEvac;
    rsd.longSourceOID = longSourceOID;
    rsd.numberOfMembers = numberOfMembers;

    // A relocation needs a second host to move to. The count is -1 when no ensemble was read, so
    // for example an unmatched OID with task RELOCATION gives -1 <= 1 and is also reported here.
    if ((rsd.numberOfMembers <= 1) && ("RELOCATION".equals(task))) {
      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", 
        Level.SEVERE, new LocalEnsembleException(" Relocation cannot performed because there is only one host in the serve system pool. ", 
        "BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_TEXT"), 
        " Relocation cannot performed because there is only one host in the serve system pool. ", 
        "BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_TEXT", jobContext);
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = new StringBuilder().append("\n stringId:           ").append(stringId).append("\n").append(" systemPoolId:       ").append(ensembleId).append("\n").append(" memberEvac:         ").append(memberEvac).toString();

      LOGGER.exiting(CLASS, "findSourceData()", result);
    }

    return rsd;
  }

  /**
   * Checks a move of one virtual server to one target host: the host must exist and be active, the
   * server must exist and be neither pinned nor non-relocatable, and on Power hosts the host must
   * meet the server's AME, remote restart and NPIV demands. The server must also not be reserved
   * by another plan and must be encapsulated. Unlike the other overload, the pinned and OS type
   * checks always apply.
   */
  public static RelocationSourceData findSourceData(long vsOID, long hostOID, IJobContext jobContext, String task)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "findSourceData()", new Object[] { "\n vsOID:              " + vsOID, "\n hostOID:            " + hostOID, "\n task:               " + task });
    }

    String stringId = null;
    String ensembleId = null;
    boolean memberEvac = true;
    Long longSourceOID = Long.valueOf(0L);
    int numberOfMembers = -1;
    // The host's capabilities stay at these "not capable" defaults unless the host reports
    // isPower, and the demand checks further down are only made for Power hosts.
    boolean hostAMECapable = false;
    boolean hostRRCapable = false;
    boolean isPower = false;
    Integer hostNPIVCapable = Integer.valueOf(0);
    RelocationSourceData rsd = new RelocationSourceData();
    try {
      longSourceOID = Long.valueOf(hostOID);
      // hostOID is looked up first, so stringId and ensembleId start out as the host's values; a
      // virtual server found below overwrites both.
      Member member = Member.get(longSourceOID, false);
      if (member != null) {
        stringId = longSourceOID.toString();
        Ensemble ensemble = member.getEnsemble();
        if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_OFF)) {
          rsd.isResilient = false;
        }
        ensembleId = ensemble.getId();
        numberOfMembers = ((EnsembleImpl)ensemble).getNumberOfMembers();
        Integer state = member.getState();
        // The state is read before the member is closed; an inactive host is reported only after
        // the close, so the record is still handed back.
        boolean active = DirectorUtils.isMemberActive(state);
        if (member.isPower()) {
          isPower = true;
          hostAMECapable = member.getAMECapable().booleanValue();
          hostRRCapable = member.getRemoteRestartCapable();
          hostNPIVCapable = member.getNpivMpioCount();
        }
        EnsembleDataLayerImpl.close(member);
        if (!active) {
          BaseUtils.performActions(false, false, false, true, false, jobContext, null, Level.SEVERE, CLASS, "findSourceData()");

          BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Member not active. ", "BASE_MEMBER_NOT_ACTIVE_TEXT"), " Member not active. ", 
            "BASE_MEMBER_NOT_ACTIVE_TEXT", jobContext);
        }
      }
      else
      {
        // Unlike the single-OID overload, a missing host is always reported here, whatever the
        // task.
        BaseUtils.performActions(false, false, false, true, false, jobContext, null, Level.SEVERE, CLASS, "findSourceData()");

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" No member found. ", "BASE_NO_MEMBER_TEXT"), " No member found. ", 
          "BASE_NO_MEMBER_TEXT", jobContext);
      }
    }
    catch (Exception e) {
      BaseUtils.performActions(false, false, false, true, false, jobContext, e, Level.SEVERE, CLASS, "findSourceData()");

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, 
        (e instanceof LocalEnsembleException) ? (LocalEnsembleException)e : 
        new LocalEnsembleException(" No member found.  exception:          " + e, "BASE_NO_MEMBER_TEXT"), 
        " No member found. ", 
        "BASE_NO_MEMBER_TEXT", jobContext);
    }

    boolean encapsulated = true;
    boolean pinned = false;
    boolean vsRelocatable = true;
    VirtualServer vs = null;

    boolean desiresAMECapable = false;
    boolean desiresRRCapable = false;
    Integer desiresNPIVCapable = Integer.valueOf(0);
    try {
      // longSourceOID now switches to the virtual server's OID, and the result and
      // handleUnencapsulatedVS both use this value.
      longSourceOID = Long.valueOf(vsOID);
      vs = VirtualServer.getByOID(longSourceOID);
      if (vs != null) {
        stringId = vs.getOid().toString();
        if (stringId != null) {
          memberEvac = false;
          ensembleId = vs.getEnsembleId();
        }
        encapsulated = vs.getIsEncapsulated().booleanValue();
        pinned = vs.isPinned().booleanValue();
        if ((vs.getOsType() != null) && (vs.getOsType().intValue() == 11) && 
          (!vs.isOS400Reloctable().booleanValue())) {
          vsRelocatable = false;
        }
        // The resilience flag is checked again on the server's own member's ensemble, so it ends
        // up false if either the target host's pool or the server's pool has HIGHLY_RESILIENT_OFF.
        Ensemble ensemble = vs.getMember().getEnsemble();
        if (ensemble.getPolicy().equals(Ensemble.HIGHLY_RESILIENT_OFF)) {
          rsd.isResilient = false;
        }
        // The server's demands are read only when the target is a Power host; otherwise they stay
        // false and 0 and every demand check passes.
        if (isPower) {
          desiresAMECapable = vs.isAMEDesired().booleanValue();
          desiresRRCapable = vs.getRemoteRestartCapable();
          desiresNPIVCapable = vs.getNpivMpioDemand();
        }
        if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.log(Level.FINEST, "\n virtualServer:      " + vs.toString() + "\n" + 
            " OID:                " + longSourceOID);
        }
      }
      else
      {
        // A missing virtual server is reported under the generic "populating the Relocation IJob"
        // message and key, with BASE_NO_VS_TEXT only as the key of the wrapped exception.
        BaseUtils.performActions(false, true, false, true, false, jobContext, null, Level.SEVERE, CLASS, "findSourceData()");

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" No virtual server found. ", "BASE_NO_VS_TEXT"), " Exception occured while populating the Relocation IJob with proper information. ", 
          " BASE_EXCEPTION_FIND_SOURCE_DAT_TEXT", jobContext);
      }
    }
    catch (LocalEnsembleException e)
    {
      EnsembleDataLayerImpl.close(vs);

      BaseUtils.performActions(false, true, false, true, false, jobContext, e, Level.SEVERE, CLASS, "findSourceData()");

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, e, " Exception occured while populating the Relocation IJob with proper information. ", 
        " BASE_EXCEPTION_FIND_SOURCE_DAT_TEXT", jobContext);
    }

    if (pinned) {
      EnsembleDataLayerImpl.close(vs);

      LocalEnsembleException lee = new LocalEnsembleException("Virtual server is enabled to prevent from relocation", 
        "BASE_VS_PINNED_NAMES_TEXT");

      lee.setExceptionArgs(vs.getName());

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, "Virtual server is enabled to prevent from relocation", 
        "BASE_VS_PINNED_NAMES_TEXT", jobContext);
    }

    if (!vsRelocatable) {
      EnsembleDataLayerImpl.close(vs);

      LocalEnsembleException lee = new LocalEnsembleException(" IBM i virtual server is not capable of relocation. ", "BASE_VS_NOT_I5_RELOC_TEXT");

      lee.setExceptionArgs("IBMi");

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, " IBM i virtual server is not capable of relocation. ", 
        "BASE_VS_NOT_I5_RELOC_TEXT", jobContext);
    }

    // Each demand check closes the server before reporting. Only a demand of true or above zero on
    // the server counts, so a host lacking a capability still passes when the server does not ask
    // for it.
    if (isPower) {
      if ((desiresAMECapable) && (!hostAMECapable)) {
        EnsembleDataLayerImpl.close(vs);

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Virtual server requires AME but the target host does not support AME. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_AME_TEXT"), 
          " Virtual server requires AME but the target host does not support AME. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_AME_TEXT", jobContext);
      }

      if ((desiresRRCapable) && (!hostRRCapable)) {
        EnsembleDataLayerImpl.close(vs);

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Virtual server requires remote restart but the target host does not support remote restart. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_RR_TEXT"), 
          " Virtual server requires remote restart but the target host does not support remote restart. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_RR_TEXT", jobContext);
      }

      // Two NPIV checks in turn: a demand of 2 against a host count of 0 matches this one (the
      // host has no NPIV at all), while a demand of 2 against a count of 1 passes here and fails
      // the next one (too few).
      if ((desiresNPIVCapable.intValue() > 0) && (hostNPIVCapable.intValue() == 0)) {
        EnsembleDataLayerImpl.close(vs);
        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Virtual server requires NPIV but the target host does not support NPIV. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_NPIV_TEXT"), 
          " Virtual server requires NPIV but the target host does not support NPIV. ", 
          "BASE_VS_DESIRES_AME_HOST_NOT_NPIV_TEXT", jobContext);
      }

      if ((desiresNPIVCapable.intValue() > 0) && (desiresNPIVCapable.intValue() > hostNPIVCapable.intValue())) {
        EnsembleDataLayerImpl.close(vs);
        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Virtual server requires NPIV but the target host does not have enough VIOS that support NPIV. ", 
          "BASE_VS_DESIRES_AME_HOST_NPIV_NOT_ENOUGH_TEXT"), 
          " Virtual server requires NPIV but the target host does not have enough VIOS that support NPIV. ", 
          "BASE_VS_DESIRES_AME_HOST_NPIV_NOT_ENOUGH_TEXT", jobContext);
      }

    }

    try
    {
      // Asks whether the server, the host or the pool is already held by another job's plan.
      boolean inAnotherPlan = JobUtils.checkForReservedResources(vsOID, hostOID, ensembleId, jobContext);
      if (inAnotherPlan) {
        EnsembleDataLayerImpl.close(vs);
        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, new LocalEnsembleException(" Virtual server is being used in another job that reserves it. ", 
          "BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT"), 
          " Virtual server is being used in another job that reserves it. ", 
          "BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT", jobContext);
      }
    }
    catch (LocalEnsembleException e) {
      // A LocalEnsembleException, including the one from the reservation report above, is passed
      // on. Any other Throwable from the reservation check is only logged, and the request goes on
      // as if nothing were reserved.
      throw e; } catch (Throwable t) {
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
      }
    }

    // The stored flag is used as it is; this overload does not refresh encapsulation from the
    // managed resource the way the single-OID overload does.
    if (!encapsulated) {
      JobServiceImpl.getInstance().deleteJob(jobContext);

      handleUnencapsulatedVS(vs, longSourceOID.longValue(), jobContext, encapsulated);
    }

    EnsembleDataLayerImpl.close(vs);

    // stringId is the server's OID when the server was found, otherwise still the host's.
    // memberEvac is always stored as false, although the exit trace below prints the local value.
    rsd.stringId = stringId;
    rsd.ensembleId = ensembleId;
    rsd.memberEvac = false;
    rsd.longSourceOID = longSourceOID;
    rsd.numberOfMembers = numberOfMembers;

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = new StringBuilder().append("\n stringId:           ").append(stringId).append("\n").append(" systemPoolId:       ").append(ensembleId).append("\n").append(" memberEvac:         ").append(memberEvac).toString();

      LOGGER.exiting(CLASS, "findSourceData()", result);
    }

    return rsd;
  }

  /**
   * Reports a virtual server that cannot be relocated because it is not encapsulated. The
   * exception text carries the OID, the flag and the server's toString, or a single space when vs
   * is null. performActions runs with only its third flag set, and errorOccured is always called
   * at the end.
   */
  public static void handleUnencapsulatedVS(VirtualServer vs, long sourceOID, IJobContext jobContext, boolean encapsulated)
    throws LocalEnsembleException
  {
    String value = " ";
    if (vs != null) {
      value = new StringBuilder().append(" virtualServer:      ").append(vs.toString()).toString();
    }
    LocalEnsembleException lee = new LocalEnsembleException(new StringBuilder().append(" Can not relocate this virtual server. sourceOID:          ").append(sourceOID).append(" encapsulated:       ").append(encapsulated).append(" value:              ").append(value).toString(), "BASE_CAN_NOT_HANDLE_THIS_VS_TEXT");

    BaseUtils.performActions(false, false, true, false, false, jobContext, null, Level.SEVERE, CLASS, "findSourceData()");

    BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, " Can not relocate this virtual server.", "BASE_CAN_NOT_HANDLE_THIS_VS_TEXT", jobContext);
  }

  /**
   * Checks a set of host OIDs: each must be an existing member and all must be in one system pool.
   * Returns that pool's id and member count taken from the first host; an empty set gives a null
   * pool and a count of -1. For REMOVE_HOST each host is also reconciled with
   * DataSyncReconcileHost as it is checked.
   */
  public static RelocationSourceData membersExist(Set<Long> sourceOIDSet, IJobContext jobContext, String task)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "membersExist()");
    }

    String ensembleId = null;
    int numberOfMembers = -1;
    RelocationSourceData rsd = new RelocationSourceData();
    try
    {
      String saveEnsembleId = null;
      // The set's iterator order decides which host supplies the saved pool id and count; the
      // check that follows compares every later host's ensemble id with it.
      for (Long sourceOID : sourceOIDSet) {
        Member member = Member.get(sourceOID, false);
        // A missing host is reported through errorOccured, and the member is not used again until
        // after this call.
        if (member == null) {
          BaseUtils.errorOccured(LOGGER, CLASS + "." + "membersExist()", Level.SEVERE, new LocalEnsembleException(" Member could not be found. " + " OID:                ".trim() + sourceOID, "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"), 
            " Member could not be found. ", "BASE_MEMBER_COULD_NOT_BE_FND_TEXT", jobContext);
        }

        if (saveEnsembleId == null) {
          ensembleId = member.getEnsembleId();
          saveEnsembleId = ensembleId;

          Ensemble ensemble = member.getEnsemble();
          numberOfMembers = ((EnsembleImpl)ensemble).getNumberOfMembers();
        } else if (!saveEnsembleId.equals(member.getEnsembleId())) {
          BaseUtils.errorOccured(LOGGER, CLASS + "." + "membersExist()", Level.SEVERE, new LocalEnsembleException(" Hosts on different System Pools. ", 
            "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT"), " Hosts on different System Pools. ", 
            "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT", jobContext);
        }

        EnsembleDataLayerImpl.close(member);
        // Reconciling happens inside the loop, so with several hosts the earlier ones are already
        // reconciled when a later one fails.
        if (task.equals("REMOVE_HOST")) {
          DataSyncReconcileHost.reconcileExistingHost(sourceOID.longValue(), jobContext);
        }
      }
    }
    catch (Exception e)
    {
      // The job is kept only when the task is REMOVE_HOST and a single host was given; for any
      // other task, or several hosts, it is deleted before the failure is reported.
      if ((!task.equals("REMOVE_HOST")) || (sourceOIDSet.size() > 1))
      {
        JobServiceImpl.getInstance().deleteJob(jobContext);
      }
      BaseUtils.errorOccured(LOGGER, CLASS + "." + "membersExist()", Level.SEVERE, 
        (e instanceof LocalEnsembleException) ? (LocalEnsembleException)e : 
        new LocalEnsembleException(" No member found.  exception:          " + e, "BASE_NO_MEMBER_TEXT"), 
        " No member found. ", 
        "BASE_NO_MEMBER_TEXT", jobContext);
    }
    // Only the pool id and member count are filled; the other RelocationSourceData fields keep
    // their defaults.
    rsd.ensembleId = ensembleId;
    rsd.numberOfMembers = numberOfMembers;

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = new StringBuilder().append("\n systemPoolId:       ").append(ensembleId).toString();

      LOGGER.exiting(CLASS, "membersExist()", result);
    }
    return rsd;
  }

  /**
   * Checks a set of virtual server OIDs for a multi-server relocation: each must exist and have a
   * member, all must sit on the same member, and none may be pinned or fail the OS type 11
   * relocation test. Pinned and non-relocatable servers are gathered first and reported after the
   * loop, in one exception per kind that lists all their names.
   */
  public static RelocationSourceData virtualServersExist(Set<Long> sourceOIDSet, IJobContext jobContext, String task)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "virtualServersExist()");
    }

    String ensembleId = null;

    RelocationSourceData rsd = new RelocationSourceData();
    Long saveMemberID = null;

    boolean vsPinned = false;
    String pinnedVSList = null;
    boolean vsRelocatable = true;
    String relocatableList = null;

    VirtualServer vs = null;
    try
    {
      // vs is reused for each OID, so after the loop and in the catch it still holds the last
      // server read.
      for (Long sourceOID : sourceOIDSet) {
        vs = VirtualServer.get(sourceOID);
        if (vs == null) {
          BaseUtils.errorOccured(LOGGER, CLASS + "." + "virtualServersExist()", Level.SEVERE, new LocalEnsembleException(" Virtual server could not be found. ", 
            "BASE_VS_COULD_NOT_BE_FND_TEXT"), " Virtual server could not be found. ", 
            "BASE_VS_COULD_NOT_BE_FND_TEXT", jobContext);
        }

        // Names are joined with ", " in iteration order, so servers named a and b give "a, b" as
        // the exception argument.
        if (vs.isPinned().booleanValue()) {
          vsPinned = true;
          if (pinnedVSList == null)
            pinnedVSList = vs.getName();
          else {
            pinnedVSList = new StringBuilder().append(pinnedVSList).append(",").append(" ").append(vs.getName()).toString();
          }
        }
        if ((vs.getOsType() != null) && (vs.getOsType().intValue() == 11) && 
          (!vs.isOS400Reloctable().booleanValue())) {
          vsRelocatable = false;
          if (relocatableList == null)
            relocatableList = vs.getName();
          else {
            relocatableList = new StringBuilder().append(relocatableList).append(",").append(" ").append(vs.getName()).toString();
          }
        }
        // The member has to exist to compare hosts; a missing one is reported after closing the
        // server.
        Member member = vs.getMember();
        if (member == null) {
          EnsembleDataLayerImpl.close(vs);

          BaseUtils.errorOccured(LOGGER, CLASS + "." + "virtualServersExist()", Level.SEVERE, new LocalEnsembleException(" Member could not be found. ", "BASE_MEMBER_COULD_NOT_BE_FND_TEXT"), " Member could not be found. ", 
            "BASE_MEMBER_COULD_NOT_BE_FND_TEXT", jobContext);
        }

        Long currentMemberID = member.getId();
        // The first server sets saveMemberID; each later server must return an equal member id, so
        // servers spread over two hosts are rejected.
        if ((saveMemberID != null) && (!saveMemberID.equals(currentMemberID))) {
          EnsembleDataLayerImpl.close(vs);

          BaseUtils.errorOccured(LOGGER, CLASS + "." + "virtualServersExist()", Level.SEVERE, new LocalEnsembleException(" Virtual servers on different hosts. ", 
            "BASE_VS_ON_DIFFERENT_HOST_TEXT"), " Virtual servers on different hosts. ", 
            "BASE_VS_ON_DIFFERENT_HOST_TEXT", jobContext);
        }

        saveMemberID = currentMemberID;
        // Taken from each server in turn, so the pool id returned is that of the last server
        // iterated; the same-host check makes it the same for all.
        ensembleId = vs.getEnsembleId();
        EnsembleDataLayerImpl.close(vs);
      }

      // Reported only after every server was read, so the argument names all pinned servers at
      // once.
      if (vsPinned) {
        EnsembleDataLayerImpl.close(vs);

        LocalEnsembleException lee = new LocalEnsembleException("Virtual server is enabled to prevent from relocation", 
          "BASE_VS_PINNED_NAMES_TEXT");

        lee.setExceptionArgs(pinnedVSList);

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "virtualServersExist()", Level.SEVERE, lee, "Virtual server is enabled to prevent from relocation", 
          "BASE_VS_PINNED_NAMES_TEXT", jobContext);
      }

      // Same pattern for OS type 11 servers that are not relocatable: relocatableList holds all
      // their names.
      if (!vsRelocatable) {
        EnsembleDataLayerImpl.close(vs);

        LocalEnsembleException lee = new LocalEnsembleException(" IBM i virtual server is not capable of relocation. ", "BASE_VS_NOT_I5_RELOC_TEXT");

        lee.setExceptionArgs(relocatableList);

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "findSourceData()", Level.SEVERE, lee, " IBM i virtual server is not capable of relocation. ", 
          "BASE_VS_NOT_I5_RELOC_TEXT", jobContext);
      }

    }
    catch (Exception e)
    {
      // A LocalEnsembleException reaching here is passed on unchanged, and any other exception is
      // wrapped with BASE_NO_VS_TEXT. The job is deleted first, but only when a context was given.
      EnsembleDataLayerImpl.close(vs);

      if (jobContext != null) {
        JobServiceImpl.getInstance().deleteJob(jobContext);
      }
      BaseUtils.errorOccured(LOGGER, CLASS + "." + "virtualServersExist()", Level.SEVERE, 
        (e instanceof LocalEnsembleException) ? (LocalEnsembleException)e : 
        new LocalEnsembleException(" No virtual server found.  exception:          " + e, "BASE_NO_VS_TEXT"), 
        " No virtual server found. ", 
        "BASE_NO_VS_TEXT", jobContext);
    }

    rsd.ensembleId = ensembleId;

    if (LOGGER.isLoggable(Level.FINER)) {
      String result = new StringBuilder().append("\n systemPoolId:       ").append(ensembleId).toString();

      LOGGER.exiting(CLASS, "virtualServersExist()", result);
    }

    return rsd;
  }

  /**
   * Writes the single-source results onto the context's job: the pool, the id under MEMBER_ID for
   * a host evacuation or VS_ID for a virtual server, the action and the fixed function id. task
   * must not be null, because equals is called on it.
   */
  public static void populateJob(IJobContext jobContext, String ensembleId, String stringId, boolean memberEvac, String task) throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "populateJob()", new Object[] { "\n systemPoolId:       " + ensembleId, "\n id:                 " + stringId, "\n memberEvac:         " + memberEvac });
    }

    IJob job = jobContext.getJob();
    job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
    if (memberEvac){
		job.setProperty(IJob.Property.MEMBER_ID, stringId);
	}
    else{
		job.setProperty(IJob.Property.VS_ID, stringId);
	}
    // RELOCATION maps to RELOCATE, REMOVE_HOST to REMOVE_MEMBER, and any other task value,
    // including an unknown one, to ENTER_MAINTENANCE_MODE.
    if (task.equals("RELOCATION"))
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.RELOCATE.toString());
    else if (task.equals("REMOVE_HOST"))
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
    else {
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
    }
    job.setProperty(IJob.Property.FUNCTION_ID, "RELOCATION_REQUEST");

    if (LOGGER.isLoggable(Level.FINEST)) {
      JobUtils.traceJobContext(jobContext, CLASS + "." + "populateJob()");
    }

    if (LOGGER.isLoggable(Level.FINER))
      LOGGER.exiting(CLASS, "populateJob()");
  }

  /**
   * Multi-host variant of populateJob: stores the whole id set under MEMBER_ID_SET and maps the
   * task to an action the same way as the single-id variant.
   */
  public static void populateJob(IJobContext jobContext, String ensembleId, Set<String> setSourceOID, String task) throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "populateJob()", new Object[] { "\n systemPoolId:       " + ensembleId });
    }

    // The next property is set through a cast to JobImpl, so the context's job must be a JobImpl
    // or a ClassCastException is thrown.
    IJob job = jobContext.getJob();
    job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
    ((JobImpl)job).setProperty(IJob.Property.MEMBER_ID_SET, setSourceOID);
    if (task.equals("RELOCATION"))
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.RELOCATE.toString());
    else if (task.equals("REMOVE_HOST"))
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
    else
    {
      job.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
    }
    job.setProperty(IJob.Property.FUNCTION_ID, "RELOCATION_REQUEST");

    if (LOGGER.isLoggable(Level.FINEST)) {
      JobUtils.traceJobContext(jobContext, CLASS + "." + "populateJob()");
    }

    if (LOGGER.isLoggable(Level.FINER))
      LOGGER.exiting(CLASS, "populateJob()");
  }

  /**
   * Rebuilds the job context for a computed plan. It finds the local job by the PlanResult's job
   * id, ties it to the activation context if one is given, creates a context from the director job
   * id or else the local id, and attaches the job to the current thread. When the job cannot be
   * found, associated or given a context, it is completed or marked COMPLETE before errorOccured
   * is called. fixPlan asks BasePlanUtils to correct the plan's computation result against the new
   * context.
   */
  public static IJobContext establishJob(PlanResult planResult, IActivationContext actContext, boolean fixPlan)
    throws LocalEnsembleException
  {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "establishJob()");
    }

    IJobContext jobContext = null;
    IJob job = null;
    // planResult must be a PlanResultImpl, and its job id must be a decimal string, or
    // Long.valueOf throws NumberFormatException.
    PlanResultImpl planResultImpl = (PlanResultImpl)planResult;
    String jobId = planResultImpl.getJobId();
    if (jobId != null) {
      Long longJobId = Long.valueOf(jobId);
      job = JobServiceImpl.getInstance().getJob(longJobId.longValue());
    }
    else if (LOGGER.isLoggable(Level.FINEST)) {
      LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".").append("establishJob()").append("\n").append(" jobId:              ").append(" NULL ").toString());
    }

    // Without a job, the activation context is told in two localized messages, its status is set
    // to -2, and a job found for the same id is marked COMPLETE before the error is reported.
    if (job == null) {
      if (actContext != null) {
        String message = BaseLocales.getString("RM_PROCESSING_HAS_NOT_COMPLETED");
        actContext.logMessage(message, 100);
        message = BaseLocales.getString("COULD_NOT_FIND_LRTM_JOB_TEXT");

        actContext.logMessage(message, 100);
        actContext.setStatusForExecution(-2);

        if (jobId != null) {
          Long longJobId = Long.valueOf(jobId);
          job = JobServiceImpl.getInstance().getJob(longJobId.longValue());
        }
        if (job != null) {
          job.setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
        }
      }
      BaseUtils.errorOccured(LOGGER, CLASS + "." + "establishJob()", Level.SEVERE, new LocalEnsembleException(" Could not find local job. ", "BASE_COULD_NOT_FIND_LRTM_JOB_TEXT"), " Could not find local job. ", 
        "BASE_COULD_NOT_FIND_LRTM_JOB_TEXT", jobContext);
    }

    // directorJobId stays null when there is no activation context, so the context is then created
    // from the local job's own id.
    String directorJobId = null;
    if (actContext != null) {
      try {
        directorJobId = ((JobImpl)job).associateToDirectorActivationContext(actContext);
      }
      catch (Exception e)
      {
        // If the association fails, the job is run through processCompletion with a result built
        // from the failure, so it is finished rather than left open. A failure during that
        // completion is only logged, and the association error is reported either way.
        try {
          String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);
          PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, e);
          BaseCompletion.processCompletion(job, per, actionId);
        } catch (Exception e2) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage(" exception:          ".trim() + e2, e2, LOGGER);
          }
        }

        BaseUtils.errorOccured(LOGGER, CLASS + "." + "establishJob()", Level.SEVERE, new LocalEnsembleException(new StringBuilder().append(" Count not associate internal local job to IBM Director job.").append("  exception:          ").append(e).toString(), "BASE_COULD_NOT_ASSOCIATE_JOB_TEXT"), 
          " Count not associate internal local job to IBM Director job. ", 
          "BASE_COULD_NOT_ASSOCIATE_JOB_TEXT", jobContext);
      }
    }

    // The director's id is preferred: for example an association that returns "42" creates the
    // context for job 42 instead of the local job id.
    if (directorJobId != null) {
      Long longJobId = Long.valueOf(directorJobId);
      jobContext = JobServiceImpl.getInstance().createJobContext(longJobId.longValue());
    }
    else {
      jobContext = JobServiceImpl.getInstance().createJobContext(job.getId());
    }
    // A null context is completed with a "No local job found" result and reported; jobContext is
    // still null at both calls.
    if (jobContext == null) {
      try {
        String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);
        PlanExecutionResult per = BasePlanUtils.buildPlanExecutionResult(jobContext, new LocalEnsembleException(" No local job found. "));
        BaseCompletion.processCompletion(job, per, actionId);
      } catch (Exception e2) {
        if (LOGGER.isLoggable(Level.SEVERE)) {
          ErrorLog.logSevereMessage(" exception:          ".trim() + e2, e2, LOGGER);
        }
      }

      BaseUtils.errorOccured(LOGGER, CLASS + "." + "establishJob()", Level.SEVERE, new LocalEnsembleException(" No job context provided. ", "BASE_NO_JOB_CONTEXT_TEXT"), " No job context provided. ", 
        "BASE_NO_JOB_CONTEXT_TEXT", jobContext);
    }

    if (fixPlan) {
      BasePlanUtils.fixPlanComputationResult(jobContext, planResult);
    }
    // The job is attached to the current thread only when a context exists, and the same context
    // is what the method returns.
    if (jobContext != null) {
      JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
    }
    if ((jobContext != null) && 
      (LOGGER.isLoggable(Level.FINEST))) {
      JobUtils.traceJobContext(jobContext, CLASS + "." + "establishJob()");
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "establishJob()", 
        new StringBuilder().append("\n jobContext:         ").append(jobContext).toString());
    }

    return jobContext;
  }
}
