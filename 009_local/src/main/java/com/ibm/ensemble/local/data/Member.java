package com.ibm.ensemble.local.data;

import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.persistence.EntityManager;

/**
 * Class to represent the Member data object.
 */
public abstract class Member extends EntityBase {

   private static final String COPYRIGHT =
         "\n\nLicensed Materials - Property of IBM\n"+
         "Program License Number: L-LHIH-7RRKU8\n"+
         "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"+
         "US Government Users Restricted Rights - Use, duplication or\n"+
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /** Used for logging. */
   private static final String CLASS = Member.class.getName();

   /** Data model version 2.4. */
   public static final String VERSION_2_4 = "4";
   /**
    * The string and int forms of each version must hold the same number. The numbers are not
    * release digits: 2.4 is 4 and 2.4.2 is 8.
    */
   public static final int I_VERSION_2_4  = 4;
   /** Data model version 2.4.2. */
   public static final String VERSION_2_4_2 = "8";
   public static final int I_VERSION_2_4_2  = 8;
   /** Current data model version. */
   public static final String CURRENT_VERSION = "8";
   /**
    * The current version equals VERSION_2_4_2. When it moves, change CURRENT_VERSION and
    * I_CURRENT_VERSION together, because getCurrentVersion and getCurrentVersionAsInt each return
    * one of them.
    */
   public static final int I_CURRENT_VERSION  = 8;

   /**
    * Capability flag values.
    */
   public static boolean REMOTE_RESTART_CAPABLE_TRUE  = true;
   public static boolean REMOTE_RESTART_CAPABLE_FALSE = false;
   public static boolean SUSPEND_RESUME_CAPABLE_TRUE  = true;
   public static boolean SUSPEND_RESUME_CAPABLE_FALSE = false;
   /**
    * The ON/OFF strings are the text form of the boolean pairs above, "true" and "false", so
    * either form can be compared with the other.
    */
   public static String REMOTE_RESTART_CAPABLE_ON  = "true";
   public static String REMOTE_RESTART_CAPABLE_OFF = "false";
   public static String SUSPEND_RESUME_CAPABLE_ON  = "true";
   public static String SUSPEND_RESUME_CAPABLE_OFF = "false";

   /**
    * Create an instance of the Member class.
    * @param id Id of the Member object.
    * @param name Name of the Member object.
    * @param ensembleId Id of the ensemble of the Member object.
    * @return an instance of the Member object
    * @throws LocalEnsembleException
    */
   public static Member create(Long id, String name, String ensembleId)
         throws LocalEnsembleException {
      // return an instance of the implementation class
      return new MemberImpl(id, name, ensembleId);
   }

   /**
    * Create an instance of the Member class.
    * @param id Id of the Member object.
    * @param name Name of the Member object.
    * @param ensembleId Id of the ensemble of the Member object.
    * @param entityManager an entityManager to use
    * @return an instance of the Member object
    * @throws LocalEnsembleException
    */
   public static Member create(Long id, String name, String ensembleId,
               EntityManager entityManager)
         throws LocalEnsembleException {
      // return an instance of the implementation class
      return new MemberImpl(id, name, ensembleId, entityManager);
   }

   /**
    * Get an instance of the Member implementation
    * class with the specified internal id.
    * @param memberId the internal Member object identifier
    * @return Member instance if found or null if no matching Member object
    * exists
    */
   public static Member get(Long memberId) {

      // FINER is read once so that the entering and exiting calls agree. Caller information is
      // collected only when FINER is on.
      boolean logFiner = LOGGER.isLoggable(Level.FINER);
      if (logFiner) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.entering(CLASS, "get()",
               new Object[] {
                  "\n memberId:           " + memberId,
                  "\n caller:             "+ callerInfo});
      }

      // This manager is owned by the returned Member. On a hit it stays open and is bound to the
      // object by setEM, so the caller must release it when done. getMemResDefinedByVirtualServers
      // does this through EnsembleDataLayerImpl.close.
      EntityManager em = entityMgrFactory.createEntityManager();
      // The monitoring property must hold a Boolean, because the cast and unboxing need one. Each
      // save here is matched by a remove on the path that closes the manager.
      if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
         EntityBaseUtils.saveEntityMgrFactoryObject(em);

      // return an instance of the implementation class
      Member member;
      try {
         member = em.find(MemberImpl.class, memberId);
      } catch (RuntimeException e) {
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
         throw e;
      }
      // memberId must not be null, because the JPA find rejects a null primary key.
      if (member != null)
         ((MemberImpl) member).setEM(em);
      else {
         // On a miss nothing holds the manager, so it is closed here and dropped from monitoring.
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
      }

      // This overload traces the member with toString(false). The overloads that take a trace flag
      // pass that flag instead.
      if (member != null) {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:             "
                  + member.toString(false));
      }
      else {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:              NULL ");
      }

      return member;
   }

   /**
    * Get an instance of the Member implementation
    * class with the specified internal id.  The caller passes an entityManager so
    * the get does not need to create a new entityManager.
    * @param memberId the internal Member object identifier
    * @param entityManager the entity manager to use.
    * @return Member instance if found or null if no matching Member object
    * exists
    */
   public static Member get(Long memberId, EntityManager entityManager) {

      // The caller's manager is used and is never closed here on either path. The found Member is
      // bound to it, so the manager must stay open while the member is used.
      boolean logFiner = LOGGER.isLoggable(Level.FINER);
      if (logFiner) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.entering(CLASS, "get()",
               new Object[] {
                  "\n memberId:           " + memberId,
                  "\n Member.get with EntityManager passed",
                  "\n caller:             "+ callerInfo});
      }

      // return an instance of the implementation class
      Member member = entityManager.find(MemberImpl.class, memberId);
      // Rebinding to the caller's manager keeps lazy loads and later writes on the same
      // persistence context.
      if (member != null)
         ((MemberImpl) member).setEM(entityManager);

      if (member != null) {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:             "
                  + member.toString());
      }
      else {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:              NULL ");
      }

      return member;
   }

   /**
    * Get an instance of the Member implementation
    * class with the specified internal id.  The caller passes an entityManager so
    * the get does not need to create a new entityManager.
    * @param memberId the internal Member object identifier
    * @param trace trace content switch
    * @param entityManager the entity manager to use.
    * @return Member instance if found or null if no matching Member object
    * exists
    */
   public static Member get(Long memberId, boolean trace, EntityManager entityManager) {

      // The trace flag changes only how much of the member the exit trace prints. It does not
      // change the lookup.
      boolean logFiner = LOGGER.isLoggable(Level.FINER);
      if (logFiner) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.entering(CLASS, "get()",
               new Object[] {
                  "\n memberId:           " + memberId,
                  "\n trace:              " + trace,
                  "\n Member.get with EntityManager passed",
                  "\n caller:             "+ callerInfo});
      }
      // return an instance of the implementation class
      Member member = entityManager.find(MemberImpl.class, memberId);
      // The Member is bound to the caller's manager, and closing that manager is left to the
      // caller.
      if (member != null)
         ((MemberImpl) member).setEM(entityManager);

      if (member != null) {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:             "
                  + member.toString(trace));
      }
      else {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:              NULL ");
      }

      return member;
   }

    /**
    * Get an instance of the Member implementation
    * class with the specified internal id.
    * @param memberId the internal Member object identifier
    * @param trace trace content switch
    * @return Member instance if found or null if no matching Member object
    * exists
    */
   public static Member get(Long memberId, boolean trace) {

      // This overload is like get(Long) apart from the trace flag. It opens its own manager, and
      // the returned Member owns that manager on a hit.
      boolean logFiner = LOGGER.isLoggable(Level.FINER);
      if (logFiner) {
         String callerInfo = BaseUtils.getCallerInformantion();
         LOGGER.entering(CLASS, "get()",
               new Object[] {
                  "\n memberId:           " + memberId,
                  "\n trace:              " + trace,
                  "\n caller:             "+ callerInfo});
      }

      // This manager stays open on a hit and is closed below only on a miss.
      EntityManager em = entityMgrFactory.createEntityManager();
      if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
         EntityBaseUtils.saveEntityMgrFactoryObject(em);

      // return an instance of the implementation class
      Member member;
      try {
         member = em.find(MemberImpl.class, memberId);
      } catch (RuntimeException e) {
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
         throw e;
      }
      if (member != null)
         ((MemberImpl) member).setEM(em);
      else {
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
      }

      if (member != null) {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:             "
                  + member.toString(trace));
      }
      else {
         if (logFiner)
            LOGGER.exiting(CLASS, "get()\n member:              NULL ");
      }

      return member;
   }

   /**
    * Get a list of all Member object ids.
    *
    * @return list of all Member object ids
    */
   public static Collection<Long> getAllMemberIds() {
      // Only the Long ids leave this method, so the manager it opens is closed here rather than
      // handed on.
      EntityManager entityMgr = EntityBase.entityMgrFactory.createEntityManager();
      if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
         EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);

      // The list is filled as results are read. If the query fails part way, the ids already added
      // are still returned, and a failure before any are read gives an empty list.
      List<Long> ids = new ArrayList<Long>();
      try {
         javax.persistence.Query q =
                     entityMgr.createQuery(MemberImpl.SEMA_JPA_FETCH_ALL_MEMBERS);
         List<?> members = q.getResultList();

         for(int i = 0; i < members.size(); i++) {
            // Each result must be a Member, because the cast needs it.
            ids.add(((Member)members.get(i)).getId());
         }
      }
      catch (Exception e) {
         // Any Exception is logged and swallowed, so callers cannot tell a failed query from
         // having no members.
         if (LOGGER.isLoggable(Level.SEVERE))
            ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
      }
      // The close comes after the catch, so it still runs when an Exception was caught.
      entityMgr.close();
      if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
         EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
      return ids;
   }

   /**
    * Get memory reservation for a Member of all running virtual servers.
    * @param memberId
    * @return The amount of memory reserved for all running virtual servers.
    * -99 if there is a problem.
    */
   public static Long getMemResDefinedByVirtualServers(String memberId) {
      // The return value is -99 if memberId is null, is not a decimal long, names no member, or if
      // any Exception is thrown. It is 0 when the member has no virtual servers.
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.entering(CLASS, "getMemResDefinedByVirtualServers()");

      // This default stays in place for a null id and for a member that is not found.
      Long totalMemRes = -99L;
      Collection<VirtualServer> vsCollection;
      try {
         if (memberId != null) {
            Long longMemberId = Long.valueOf(memberId);
            // This get opens its own manager, which is why the member is closed below once the sum
            // is done.
            Member member = get(longMemberId, false);
            if (member != null) {
               try {
               // Get a collection of the virtual servers for the member.
               vsCollection = member.getVirtualServers();
               // A null collection and an empty collection both give 0, not -99.
               if (vsCollection != null && !vsCollection.isEmpty()) {
                  // Build up the memory used by summing the memory reserved
                  // by all running virtual servers.
                  Iterator<VirtualServer> vsIter = vsCollection.iterator();
                  long longTotalMemoryUsed = 0;
                  while (vsIter.hasNext()) {
                     VirtualServer vs = vsIter.next();
                     // A null power state is treated like any state other than RUNNING and adds
                     // nothing.
                     PowerState state = vs.getPowerState();

                     if (state != null &&
                         state.equals(PowerState.RUNNING)) {
                        // A running server whose getTotalMemory is null is logged and skipped. The
                        // value that is added is getMemoryReservation. Example: RUNNING servers
                        // reserving 1024 and 2048, plus a HALTED server reserving 512, give 3072.
                        if (vs.getTotalMemory() != null) {
                           longTotalMemoryUsed += vs.getMemoryReservation();
                        }
                        else
                           if (LOGGER.isLoggable(Level.WARNING))
                              ErrorLog.logWarningMessage(
                                    " No total memory. ".trim()
                                    + "  "
                                    + " virtualServer:      ".trim() + vs, null, LOGGER);
                     }
                     else
                        if (LOGGER.isLoggable(Level.FINEST))
                           LOGGER.log(Level.FINEST,
                                 new StringBuilder()
                                       .append(CLASS).append(".")
                                       .append("getMemResDefinedByVirtualServers()")
                                       .append("\n")
                                       .append(" Virtual server not running. ")
                                       .append("\n")
                                       .append(" virtualServer:      ")
                                       .append(vs)
                                       .toString());
                  }
                  // The sum is a long and keeps running totals above the int range.
                  totalMemRes = longTotalMemoryUsed;
               }
               else
                  totalMemRes = 0L; // no virtual servers defined

               } finally {
               // The close runs only when the member was found, because only then was a manager
               // bound to it.
               EnsembleDataLayerImpl.close(member);
               }
            }
         }
      } catch (Exception e) {
        // The value is reset to -99 because totalMemRes may already hold a sum when the failure
        // happens, for example in the close above.
        totalMemRes = -99L;

         if (LOGGER.isLoggable(Level.WARNING))
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
      }

      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.exiting(CLASS, "getMemResDefinedByVirtualServers()"
               + "\n totalMemory:        " + totalMemRes);

      return totalMemRes;
   }

   /**
    * @return the Member id
    */
   public abstract Long getId();

   /**
    * @return the Ensemble this Member belongs to
    */
   public abstract Ensemble getEnsemble();

   /**
    * @return the id of the Ensemble this Member belongs to
    */
   public abstract String getEnsembleId();

   /**
    * @return the name of the Member
    */
   public abstract String getName();

   /**
    * @return the type of the Member
    */
   public abstract String getType();

   /**
    * @return the architecture of the Member
    */
   public abstract String getArchitecture();

   /**
    * @return the state of the Member
    */
   public abstract Integer getState();

   /**
    * @return the number of cores of the Member
    */
   public abstract Integer getCoreNumber();

   /**
    * @return the CPU strength of the Member
    */
   public abstract Integer getCpuStrength();

   /**
    * @return the total memory size of the Member
    */
   public abstract Integer getTotalMemorySize();

   /**
    * @return the OS type
    */
   public abstract Integer getOsType();

   /**
    * @return the address width
    */
   public abstract Integer getAddressWidth();

   /**
    * @return the OS version
    */
   public abstract String getOsVersion();

   /**
    * @return the hypervisor version
    */
   public abstract String getHypervisorVersion();

   /**
    * @return the processorFamily
    */
   public abstract String getCpuFamily();

   /**
    * @return the inactive LPAR mobility capable
    */
   public abstract Integer getInactiveLparMobility();

   /**
    * @return the active LPAR mobility capable
    */
   public abstract Integer getActiveLparMobility();

   /**
    * Sets the name of the Member.
    *
    * @param name The name of the Member
    */
   public abstract void setName(String name);

   /**
    * Sets the type of the Member.
    *
    * @param type The type of the Member
    */
   public abstract void setType(String type);

   /**
    * Sets the architecture of the Member.
    *
    * @param architecture The architecture of the Member
    */
   public abstract void setArchitecture(String architecture);

   /**
    * Sets the state of the Member.
    *
    * @param state The state of the Member
    */
   public abstract void setState(Integer state);

   /**
    * Sets the number of cores of the Member.
    *
    * @param coreNumber The number of cores of the Member
    */
   public abstract void setCoreNumber(Integer coreNumber);

   /**
    * Sets the CPU strength of the Member.
    *
    * @param cpuStrength The CPU strength of the Member
    */
   public abstract void setCpuStrength(Integer cpuStrength);

   /**
    * Sets the total memory size of the Member.
    *
    * @param totalMemorySize The total memory size of the Member
    */
   public abstract void setTotalMemorySize(Integer totalMemorySize);

   /**
    * Sets the OS type.
    *
    * @param osType The OS type
    */
   public abstract void setOsType(Integer osType);

   /**
    * Sets the address width.
    *
    * @param addressWidth The address width
    */
   public abstract void setAddressWidth(Integer addressWidth);

   /**
    * Sets the OS version.
    *
    * @param osVersion The OS version
    */
   public abstract void setOsVersion(String osVersion);

   /**
    * Sets the hypervisor version.
    *
    * @param hypervisorVersion The hypervisor version
    */
   public abstract void setHypervisorVersion(String hypervisorVersion);

   /**
    * Sets the processor family.
    *
    * @param cpuFamily The processor family.
    */
   public abstract void setCpuFamily(String cpuFamily);

   /**
    * Sets the inactive LPAR mobility capable.
    *
    * @param inactiveLparMobility The inactive LPAR mobility capable
    */
   public abstract void setInactiveLparMobility(Integer inactiveLparMobility);

   /**
    * Sets the active LPAR mobility capable.
    *
    * @param activeLparMobility The active LPAR mobility capable
    */
   public abstract void setActiveLparMobility(Integer activeLparMobility);

   /**
    * Set the Ensemble this Member belongs to.
    * @param ensemble The Ensemble.
    */
   public abstract void setEnsemble(Ensemble ensemble);

   /**
    * @return the Set of network interfaces
    */
   public abstract Set<NetworkInterface> getNetworkInterfaces();
   public abstract void setNetworkInterfaces(
                           Set<NetworkInterface> networkInterfaces);
   public abstract void addNetworkInterface(
                           NetworkInterface networkInterface);

   /**
    * Ids are returned as strings here, while getId returns a Long.
    */
   public abstract List<String> getVirtualServerIds();

   public abstract List<String> getVirtualServerIdsVIOS();

   /**
    * Add this virtual server to this Member's list of virtual servers.
    *
    * @param vs The virtual server to be added to the collection.
    */
   public abstract void addVirtualServer(VirtualServer vs);

   /**
    * Remove this virtual server from this Member's list of virtual
    * Servers.
    *
    * @param vs The virtual server to be removed from the collection.
    */
   public abstract void removeVirtualServer(VirtualServer vs);

   /**
    * Get the virtual servers for this Member.
    *
    * @return The complete collection of Virtual Servers.
    */
   public abstract Collection<VirtualServer> getVirtualServers();

   /**
    * Use the specified collection of virtual servers.
    *
    * @param virtualServers The collection of Virtual Servers associated
    * with this Member.
    */
   public abstract void setVirtualServers(Collection<VirtualServer> virtualServers);

   /**
    * Compare just the Members attributes for equality.
    *
    * @param other the member to compare against
    * @return true if the Members are equal
    */
   public abstract boolean equals(Member other);

   /**
    * Get the page size in kb.
    * @return The page size in kb
    */
   public abstract Long getPageSize();

   /**
    * Set the page size in kb.
    * @param pageSize The page size in kb to set
    */
   public abstract void setPageSize(Long pageSize);

   /**
    * Get the os type as a string.
    * @return The os type as a string
    */
   public abstract String getOsTypeString();

   /**
    * Set the os type as a string.
    * @param osTypeString The os type as a string to set
    */
   public abstract void setOsTypeString(String osTypeString);

   /**
    * Get the kernel version.
    * @return The kernel version.
    */
   public abstract String getKernelVersion();

   /**
    * Set the kernel version.
    * @param kernelVersion The kernel version string to set
    */
   public abstract void setKernelVersion(String kernelVersion);

   /**
    * Get the total memory swapspace size in kb.
    * @return The total memory swapspace size in kb
    */
   public abstract Long getTotalMemorySwapspaceSize();

   /**
    * Set the total memory swapspace size in kb.
    * @param totalMemorySwapspaceSize
    *            The total memory swapspace size in kb to set
    */
   public abstract void setTotalMemorySwapspaceSize(Long totalMemorySwapspaceSize);

   /**
    * Get the power control supported.
    * @return true if power control is supported, null if not set
    */
   public abstract Boolean getPowerControl();

   /**
    * Set control value.
    * @param powerControl Power control value
    */
   public abstract void setPowerControl(Boolean powerControl);

   /**
    * @return Return power on/off value.
    */
   public abstract boolean isPower();

   /**
    * @return the Model of the Member
    */
   public abstract String getModel();

   /**
    * @param model The Model of the Member
    */
   public abstract void setModel(String model);

   /**
    * @return the MachineType of the Member
    */
   public abstract String getMachineType();

   /**
    * @param machineType The Machine Type of the Member
    */
   public abstract void setMachineType(String machineType);

   /**
    * @return DLPAR processor deletion capable
    */
   public abstract String getProcessorFeat();

   /**
    * @param processorFeat DLPAR processor deletion capable
    */
   public abstract void setProcessorFeat(String processorFeat);

   /**
    * Set the object version.
    * @param version The object version.
    */
   public abstract void setVersion(String version);

   /**
    * @return Return boolean if this member can be viewed or not.
    * @throws DataModelException
    */
   public abstract boolean validToLookAtMember(boolean checkForContact)
                     throws DataModelException;

   /**
    * The number of vscsi mpio paths for this Member.
    * @return vscsi mpio path count
    */
   public abstract int getVscsiMpioCount();

   /**
    * Set the vscsi mpio count for this Member.
    *
    * @param vscsiMpioCount The count of vscsi mpio
    */
   public abstract void setVscsiMpioCount(String vscsiMpioCount);

   /**
    * Number of NPIV multiple paths.
    * @return NPIV multiple paths
    */
   public abstract Integer getNpivMpioCount();

   /**
    * Set the NPIV mpio count for this Member.
    *
    * @param npivMpioCount The count of NPIV paths.
    */
   public abstract void setNpivMpioCount(String npivMpioCount);

   /**
    * @return the VIOS ng count
    */
   public abstract Integer getVIOSNgCNT();

   /**
    * Set the VIOS NG CNT for this Member.
    *
    * @param viosNgCnt
    */
   public abstract void setVIOSNgCNT(String viosNgCnt);

   /**
    * @return remoteRestartCapable.
    */
   public abstract boolean getRemoteRestartCapable();

   /**
    * @param remoteRestartCapable Is remote restart capable or not.
    */
   public abstract void setRemoteRestartCapable(boolean remoteRestartCapable);

   /**
    * Return the HMC version that last recorded the lpar info.
    * @return HMC version
    */
   public abstract String getHmcVersion();

   /**
    * @param hmcVersion HMC version of system that last recorded the lpar info.
    */
   public abstract void setHmcVersion(String hmcVersion);

   /**
    * Number of virtual servers that can be assigned remote restart enabled.
    * @return Maximum number of remotely restartable virtual servers
    */
   public abstract String getMaxRemoteRestartAllowed();

   /**
    * Set the max remote restart for this Member.
    * @param maxRemoteRestartAllowed The count of vservers
    */
   public abstract void setMaxRemoteRestartAllowed(String maxRemoteRestartAllowed);

   /**
    * Number of virtual servers that can be assigned suspend/resume enabled.
    * @return Maximum number of suspend/resume capable virtual servers
    */
   public abstract String getMaxSuspendResumeAllowed();

   /**
    * Set Max number of SR capable LPARs for this Member.
    * @param maxSuspendResumeAllowed Number of SR capable virtual servers allowed.
    */
   public abstract void setMaxSuspendResumeAllowed(String maxSuspendResumeAllowed);

   /**
    * @return suspendResumeCapable.
    */
   public abstract boolean getSuspendResumeCapable();

   /**
    * @param suspendResumeCapable Is Suspend/Resume capable or not.
    */
   public abstract void setSuspendResumeCapable(boolean suspendResumeCapable);

   /**
    * @return the Amount of firmware memory reserved for the system.
    */
   public abstract Long getFirmWareMemoryReserved();

   /**
    * @param firmWareMemoryReserved the Amount of firmware memory reserved for the system.
    */
   public abstract void setFirmWareMemoryReserved(Long firmWareMemoryReserved);

   /**
    * @return the Adjusted firmware amount reserved for the system.
    */
   public abstract Long getAdjustedFirmWareMemory();

   /**
    * @param adjustedFirmWareMemory the Adjusted firmware memory reserved for the system.
    */
   public abstract void setAdjustedFirmWareMemory(Long adjustedFirmWareMemory);

   /**
    * @return true if adjustedFirmWare exists.
    */
   public abstract boolean isAdjFwExists();

   /**
    * Print contents of this Member.
    * @param trace to trace and display inventory data
    * @return All the named attributes of this Member.
    */
   public abstract String toString(boolean trace);

   /**
    * @return the version indicating which data model release the persisted
    * object is migrated to
    */
   public abstract String getVersion();

   /**
    * @return the version as an int instead of a string.
    */
   public abstract int getVersionAsInt();

   /**
    * @return the current version indicating which data model release the persisted
    * object is migrated to.
    */
   public static String getCurrentVersion() {
      // This is the data model release that persisted objects are migrated to. It is compared with
      // getVersion.
      return Member.CURRENT_VERSION;
   }

   /**
    * This is the int twin of getCurrentVersion. It must match I_CURRENT_VERSION, which equals
    * CURRENT_VERSION.
    */
   public static int getCurrentVersionAsInt() {
      return Member.I_CURRENT_VERSION;
   }

   /**
    * @param os400Capable - set supports OS400 VSERVER true/false
    */
   public abstract void setOS400Capable(Boolean os400Capable);

    /**
    * @return OS400Capable - if member supports OS400 VSERVER
    */
   public abstract Boolean getOS400Capable();

   /**
    * @return AMECapable - if member supports AME
    */
   public abstract Boolean getAMECapable();

   /**
    * @param ameCapable - set supports AME true/false
    */
   public abstract void setAMECapable(Boolean ameCapable);

   /**
    * @param os400Relocatable - set supports OS400 VSERVER Relocation true/false
    */
   public abstract void setOS400Relocatable(Boolean os400Relocatable);

    /**
    * @return OS400Relocatable - if member supports OS400 VSERVER Relocation
    */
   public abstract Boolean getOS400Relocatable();

   /**
    * Find the number of SR capable LPARs on the member.
    * @return Number of SR capable LPARS
    */
   public abstract int getNumSRCapableLPARs();

   /**
    * Find the number of RR capable LPARs on the member.
    * @return num rr capable lpars
    */
   public abstract int getNumRRCapableLPARs();

   /*
    * @return The minimum partition allocation size of the partitionable endpoint
    */
   public abstract Integer getMinimumAllocation();

   /**
    * Set the minimum partition allocation size of the partitionable endpoint.
    * @param minimumAllocation
    */
   public abstract void setMinimumAllocation(Integer minimumAllocation);

   /**
    * @return max recommended number of system VCPUs
    */
   public abstract Integer getMaxRecommendedSysVCPU();

   /**
    * Set max recommended number of system VCPUs.
    * @param maxRecommendedSysVCPU
    */
   public abstract void setMaxRecommendedSysVCPU(Integer maxRecommendedSysVCPU);

   /**
    * @return number of concurrent migrations allowed for this member
    */
   public abstract Integer getNumberTotalMigrations();

   /**
    * This sets the concurrent migrations limit that getNumberTotalMigrations returns.
    */
   public abstract void setNumberTotalMigrations(Integer numberTotalMigrations);

   /**
    * @return number of concurrent active migrations allowed for this member
    */
   public abstract Integer getNumberActiveMigrations();

   /**
    * This sets the concurrent active migrations limit that getNumberActiveMigrations returns.
    */
   public abstract void setNumberActiveMigrations(Integer numberActiveMigrations);

   /**
    * @return number of concurrent inactive migrations allowed for this member
    */
   public abstract Integer getNumberInActiveMigrations();

   /**
    * This sets the concurrent inactive migrations limit that getNumberInActiveMigrations returns.
    */
   public abstract void setNumberInActiveMigrations(Integer numberInActiveMigrations);

   /**
    * Set if member is non-adminable (true) or not (false).
    */
   public abstract void setMemberIsHidden(Boolean hasNonAdminContact);

   /**
    * Determine if member has non-adminable contact (true) or not (false).
    * @return true or false
    */
   public abstract boolean getMemberIsHidden();
}
