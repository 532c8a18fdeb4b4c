package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * A Virtual Server entity.
 */
public abstract class VirtualServer extends EntityBase {

    /**
     * Used as the source class name in the FINER entering/exiting log records.
     */
    private static final String CLASSNAME = VirtualServer.class.getName();

    // A RemoteRestartCapable value of 'true' means the VS can be restarted
    // remotely.
    public static boolean REMOTE_RESTART_CAPABLE_TRUE  = true;
    public static boolean REMOTE_RESTART_CAPABLE_FALSE = false;

    // AutoStart values of 'true' means the VS should start automatically.
    public static boolean AUTO_START_TRUE  = true;
    public static boolean AUTO_START_FALSE = false;

    // A suspendResumeCapable value of 'true' means the VS can be suspended and
    //  resumed.
    public static boolean SUSPEND_RESUME_CAPABLE_TRUE  = true;
    public static boolean SUSPEND_RESUME_CAPABLE_FALSE = false;

    // A suspendResumeCapable.autoSuspend value of 'true' means the VS should be
    // suspended automatically.
    public static boolean SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_TRUE  = true;
    public static boolean SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_FALSE = false;

    // A suspendResumeCapable.autoResume value of 'true' means the VS should be
    // resumed automatically.
    public static boolean SUSPEND_RESUME_CAPABLE_AUTO_RESUME_TRUE  = true;
    public static boolean SUSPEND_RESUME_CAPABLE_AUTO_RESUME_FALSE = false;

    // String form of the remote restart capable flag.
    public static String REMOTE_RESTART_CAPABLE_ON  = "1";
    public static String REMOTE_RESTART_CAPABLE_OFF = "0";

    // String form of the auto start flag.
    public static String AUTO_START_ON  = "1";
    public static String AUTO_START_OFF = "0";

    // String forms of the suspend/resume flags.
    public static String SUSPEND_RESUME_CAPABLE_ON  = "true";
    public static String SUSPEND_RESUME_CAPABLE_OFF = "false";

    public static String SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_ON  = "true";
    public static String SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_OFF = "false";

    public static String SUSPEND_RESUME_CAPABLE_AUTO_RESUME_ON  = "true";
    public static String SUSPEND_RESUME_CAPABLE_AUTO_RESUME_OFF = "false";

    /**
     * Used only to build the error context string in getByOID.
     */
    private static final Class<VirtualServer> CLASS     = VirtualServer.class;

    /**
     * Creates a new VirtualServer with the given id.
     *
     * @param vsOID
     * @return the new VirtualServer
     */
    public static VirtualServer create(Long vsOID) {
        // Not bound to an EntityManager. Compare create(Long, EntityManager).
        return new VirtualServerImpl(vsOID);
    }

    /**
     * Creates a new VirtualServer with the given id, bound to the given EntityManager.
     *
     * @param vsOID
     * @return the new VirtualServer
     */
    public static VirtualServer create(Long vsOID, EntityManager em) {
        // The entity uses the given EntityManager, and the caller still owns that manager.
        return new VirtualServerImpl(vsOID, em);
    }

    /**
     * Creates a new VirtualServer with the next available id.
     *
     * @return the new VirtualServer
     */
    public static VirtualServer create() {
        // The id comes from VirtualServerImpl.getNextId, so repeated calls produce different
        // entities only as far as that method guarantees distinct ids.
        return new VirtualServerImpl(VirtualServerImpl.getNextId());
    }

    /**
     * return a VirtualServer with the specified id, or null.
     *
     * @param vsOID
     * @return VirtualServer with the specified id.
     */
    public static VirtualServer get(Long vsOID) {

        if (LOGGER.isLoggable(Level.FINER)) {
            // The caller lookup is done only when FINER is enabled, so its cost is not paid on
            // normal calls.
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, "get()", new Object[] { //
                            "\n vsOID:              " + vsOID, //
                                        "\n caller:             " + callerInfo });
        }

        VirtualServer virtualServer = null;
        // Each call opens its own EntityManager. If a server is found, the returned entity keeps
        // that manager through setEM and holds it afterwards. If none is found, it is closed
        // before returning.
        EntityManager em = EntityBase.entityMgrFactory.createEntityManager();

        try {
            // The property is unboxed through a Boolean cast. It must therefore be present and hold a
            // Boolean: null throws NullPointerException, and any other type throws ClassCastException.
            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                // Registration with the monitoring tracker is paired with the removal after close.
                // Both use the same property check, so a manager is never left registered once it is
                // closed.
                EntityBaseUtils.saveEntityMgrFactoryObject(em);
            }

            // find returns null when no row has this id. In that case the manager is closed below
            // instead of being bound.
            virtualServer = em.find(VirtualServerImpl.class, vsOID);
        } catch (RuntimeException e) {
            em.close();
            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                EntityBaseUtils.removeEntityMgrFactoryObject(em);
            }
            throw e;
        }

        if (virtualServer != null) {
            ((VirtualServerImpl) virtualServer).setEM(em);

        } else {
            em.close();

            // Removal happens only after close, which mirrors the registration order above.
            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                EntityBaseUtils.removeEntityMgrFactoryObject(em);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            if (virtualServer != null) {
                LOGGER.exiting(CLASSNAME, "get()" + //
                               "\n virtualServer:      " + virtualServer.toString());
            } else {
                LOGGER.exiting(CLASSNAME, "get()" + //
                               "\n virtualServer:       NULL ");
            }
        }

        return virtualServer;
    }

    /**
     * return a VirtualServer with the specified id, or null.
     *
     * @param vsOID
     * @return VirtualServer with the specified id.
     */
    public static VirtualServer get(Long vsOID,
                            EntityManager entityManager) {

        VirtualServer virtualServer = null;

        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, "get()", new Object[] { //
                            "\n vsOID:              " + vsOID, //
                            "\n VirtualServer.get with EntityManager passed", //
                                        "\n caller:             " + callerInfo });
        }

        // The caller owns this EntityManager. It is bound to a found entity but never closed here,
        // even when nothing is found.
        virtualServer = entityManager.find(VirtualServerImpl.class, vsOID);
        if (virtualServer != null) {
            ((VirtualServerImpl) virtualServer).setEM(entityManager);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            if (virtualServer != null) {
                LOGGER.exiting(CLASSNAME, "get()" + //
                               "\n virtualServer:      " + virtualServer.toString());
            } else {
                LOGGER.exiting(CLASSNAME, "get()" + //
                               "\n virtualServer:       NULL ");
            }
        }

        return virtualServer;
    }

    /**
     * Returns the ids of all virtual servers.
     */
    public static Iterator<Long> listVirtualServers() {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "listVirtualServers()");
        }

        Collection<Long> IDs = new ArrayList<Long>();

        // This manager is used only for this query. It is closed below whether the query succeeds
        // or fails.
        EntityManager entityMgr = entityMgrFactory.createEntityManager();

        if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
            EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
        }

        // Query failures are logged at SEVERE and then swallowed. The caller then gets whatever
        // ids were collected, which may be none.
        try {
            // VirtualServerImpl.SEMA_JPA_FETCH_VS_ALL is a JPQL string, so changing the entity's
            // mapping affects this query.
            javax.persistence.Query q = entityMgr.createQuery(VirtualServerImpl.SEMA_JPA_FETCH_VS_ALL);

            List<?> vsList = q.getResultList();
            if (vsList != null) {
                if (LOGGER.isLoggable(Level.FINEST)) {
                    if (vsList.size() < 1) {
                        LOGGER.log(Level.FINEST, CLASSNAME + "listVirtualServers()", "\n No virtual server found. ");
                    } else {
                        LOGGER.log(Level.FINEST, CLASSNAME + "listVirtualServers()", "\n No virtual server found. " + //
                                                "\n size:               " + vsList.size());
                    }
                }

                for (int i = 0; i < vsList.size(); i++) {
                    // Each result row is cast to VirtualServerImpl, so SEMA_JPA_FETCH_VS_ALL has
                    // to select whole VirtualServerImpl entities, not ids or other columns.
                    IDs.add(((VirtualServerImpl) vsList.get(i)).getId());
                }
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                String exc = " exception:          ";
                ErrorLog.logSevereMessage(exc.trim() + e, e, LOGGER);
            }
        }

        entityMgr.close();

        if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
            EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "listVirtualServers()");
        }

        // The result is never null. With no servers, or after a failed query, the iterator is
        // simply empty.
        return IDs.iterator();
    }

    /**
     * return a VirtualServer by OID or null
     *
     * @param vsOID
     * @return VirtualServer with the specified OID
     */
    @SuppressWarnings("unchecked")
    public static VirtualServer getByOID(long vsOID) throws LocalEnsembleException {

        // The FINER check is read once, so the entry log, the miss logs and the exit log all
        // follow the same decision within one call.
        boolean logFiner = LOGGER.isLoggable(Level.FINER);
        if (logFiner) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, "getByOID()", new Object[] { //
                            "\n vsOID:              " + vsOID, //
                                        "\n caller:             " + callerInfo });
        }

        VirtualServer virtualServer = null;
        EntityManager em = null;

        try {
            em = EntityBase.entityMgrFactory.createEntityManager();

            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                EntityBaseUtils.saveEntityMgrFactoryObject(em);
            }

            // The OID is appended straight onto the query text, so SEMA_JPA_FETCH_VS_BY_OID must
            // end where a number belongs. Because vsOID is a primitive long, only an optional
            // minus sign and digits can be added: 42 appends "42", and -7 appends "-7".
            Query q = em.createQuery(VirtualServerImpl.SEMA_JPA_FETCH_VS_BY_OID + vsOID);
            if (q != null) {
                List<VirtualServer> vsList = (List<VirtualServer>) q.getResultList();

                // Only the first row is used. An empty or null result leaves virtualServer null,
                // and the method returns null.
                if (vsList != null && vsList.size() > 0) {
                    virtualServer = vsList.get(0);
                } else if (logFiner) {
                    LOGGER.log(Level.FINER, CLASSNAME + "." + "getByOID()", "\n vsList:             " + vsList);
                }

                // On a hit, the EntityManager is handed to the entity and stays open. On a miss,
                // nobody else holds it, so it is closed here.
                if (virtualServer != null) {
                    ((VirtualServerImpl) virtualServer).setEM(em);
                } else {
                    // Errors while closing are ignored so that cleanup cannot replace the result
                    // or the original exception.
                    try {
                        if (em != null) {
                            em.close();

                            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                                EntityBaseUtils.removeEntityMgrFactoryObject(em);
                            }
                        }
                    } catch (Exception closeException) {
                        // ignore the exception
                    }

                    if (logFiner) {
                        LOGGER.log(Level.FINER, CLASSNAME + "." + "getByOID()", "\n virtualServer:       NULL ");
                    }
                }
            } else {
                try {
                    if (em != null) {
                        em.close();

                        if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                            EntityBaseUtils.removeEntityMgrFactoryObject(em);
                        }
                    }
                } catch (Exception closeException) {
                    // ignore the exception
                }

                if (logFiner) {
                    LOGGER.log(Level.FINER, CLASSNAME + "." + "getByOID()", "\n query:               NULL ");
                }
            }
        } catch (Exception e) {
            try {
                if (em != null) {
                    em.close();
                    if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
                        EntityBaseUtils.removeEntityMgrFactoryObject(em);
                    }
                }
            } catch (Exception closeException) {
                // ignore the exception
            }
            // CLASS is a Class object, so its string form starts with "class ", giving "class
            // com.ibm.ensemble.local.data.VirtualServer.getByOID()".
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getByOID()", Level.SEVERE, new LocalEnsembleException(" exception:          " + e, e));
        }

        if (logFiner) {
            if (virtualServer != null) {
                LOGGER.exiting(CLASSNAME, "getByOID()", "\n virtualServer:      " + virtualServer.toString());
            } else {
                LOGGER.exiting(CLASSNAME, "getByOID()", "\n virtualServer:       NULL ");
            }
        }

        return virtualServer;
    }

    /**
     * Returns the ensemble id of this VirtualServer
     *
     * @return String containing the ensemble id of this VirtualServer
     */
    public abstract String getEnsembleId();

    /**
     * Returns the id of this VirtualServer
     *
     * @return Long containing the id of this VirtualServer
     */
    public abstract Long getId();

    /**
     * Returns the OID of this VirtualServer
     *
     * @return Long containing the OID of this VirtualServer
     */
    public abstract Long getOid();

    /**
     * Returns the member that owns this VirtualServer
     *
     * @return the member that owns this VirtualServer
     */
    public abstract Member getMember();

    public abstract VirtualSystemCollection getVsc();

    public abstract void setVsc(VirtualSystemCollection vsc);

    /**
     * Returns the OS Type of the VirtualServer
     *
     * @return Integer containing the OS Type of the VirtualServer
     */
    public abstract Integer getOsType();

    /**
     * Sets the OS Type of the VirtualServer
     *
     * @param osType the OS Type of the VirtualServer
     */
    public abstract void setOsType(Integer osType);

    /**
     * Returns the OS Version of the VirtualServer
     *
     * @return String containing the OS Version of the VirtualServer
     */
    public abstract String getOsVersion();

    /**
     * Sets the OS Version of the VirtualServer
     *
     * @param osVersion the OS Version of the VirtualServer
     */
    public abstract void setOsVersion(String osVersion);

    /**
     * Returns the Address Width of the VirtualServer
     *
     * @return Integer the Address Width of the VirtualServer
     */
    public abstract Integer getAddressWidth();

    /**
     * Sets the Address Width of the VirtualServer
     *
     * @param addressWidth the Address Width of the VirtualServer
     */
    public abstract void setAddressWidth(Integer addressWidth);

    /**
     * Returns the number of vCPUs in the VirtualServer
     *
     * @return the number of vCPUs in the VirtualServer
     */
    public abstract Integer getVCpus();

    /**
     * Sets the number of vCPUs in the VirtualServer
     *
     * @param vCpus the number of vCPUs in the VirtualServer
     */
    public abstract void setVCpus(Integer vCpus);

    /**
     * Returns the memory reservation of the VirtualServer
     *
     * @return Long memory reservation of the VirtualServer
     */
    public abstract Long getMemoryReservation();

    /**
     * Sets the memory reservation of the VirtualServer
     *
     * @param memoryReservation the memory reservation of the VirtualServer
     */
    public abstract void setMemoryReservation(Long memoryReservation);

    /**
     * Returns the memory limit of the VirtualServer
     *
     * @return Long memory limit of the VirtualServer
     */
    public abstract Long getMemoryLimit();

    /**
     * Sets the memory limit of the VirtualServer
     *
     * @param memoryLimit the memory limit of the VirtualServer
     */
    public abstract void setMemoryLimit(Long memoryLimit);

    /**
     * Returns the CPU reservation of the VirtualServer
     *
     * @return Long CPU reservation of the VirtualServer
     */
    public abstract Long getCpuReservation();

    /**
     * Sets the CPU reservation of the VirtualServer
     *
     * @param cpuReservation the CPU reservation of the VirtualServer
     */
    public abstract void setCpuReservation(Long cpuReservation);

    /**
     * Returns the CPU limit of the VirtualServer
     *
     * @return Long CPU limit of the VirtualServer
     */
    public abstract Long getCpuLimit();

    /**
     * Sets the CPU limit of the VirtualServer
     *
     * @param cpuLimit the CPU limit of the VirtualServer
     */
    public abstract void setCpuLimit(Long cpuLimit);

    /**
     * Returns total memory of the VirtualServer
     *
     * @return total memory of the VirtualServer
     */
    public abstract Long getTotalMemory();

    /**
     * Sets total memory of the VirtualServer
     *
     * @param totalMemory total memory of the VirtualServer
     */
    public abstract void setTotalMemory(Long totalMemory);

    /**
     * Sets the member that owns this VirtualServer
     *
     * @param member the member that owns this VirtualServer
     */
    public abstract void setMember(Member member);

    /**
     * Returns the (VM image) which is deployed in this VirtualServer
     *
     * @return image which is deployed in this VirtualServer
     */
    public abstract Image getImage();

    /**
     * Sets the (VM image) which is being deployed in this VirtualServer
     *
     * @param image the (VM image) which is being deployed in this VirtualServer
     */
    public abstract void setImage(Image image);

    /**
     * Return the 'sharesMem' value.
     *
     * @return the 'sharesMem' value.
     */
    public abstract Integer getSharesMem();

    /**
     * Set the 'sharesMem' value.
     *
     * @param sharesMem
     *            the 'sharesMem' value.
     */
    public abstract void setSharesMem(Integer sharesMem);

    /**
     * Return the 'sharesCpu' value.
     *
     * @return the 'sharesCpu' value.
     */
    public abstract Integer getSharesCpu();

    /**
     * Set the 'sharesCpu' value.
     *
     * @param sharesCpu
     *            the 'sharesCpu' value.
     */
    public abstract void setSharesCpu(Integer sharesCpu);

    public abstract void setOid(Long oid);

    public abstract String getSections();

    public abstract void setSections(String sections);

    public abstract String getCreateTime();

    public abstract void setCreateTime(String createTime);

    public abstract String getUsedTime();

    public abstract void setUsedTime(String usedTime);

    public abstract void setSchemaVersion(String schemaVersion);

    public abstract String getSchemaVersion();

    public abstract String getRemoteRestartVSData();

    public abstract void setRemoteRestartVSData(String vsData);

    public abstract String getRemoteRestartVSDataForToString();

    /**
     * Returns the network interfaces associated with this virtualServer.
     *
     * @return Set of network interfaces associated with this virtualServer
     */
    public abstract Set<NetworkInterface> getNetworkInterfaces();

    /**
     * Sets the network interfaces associated with this virtualServer
     *
     * @param networkInterfaces the network interfaces associated with this virtualServer
     */
    public abstract void setNetworkInterfaces(Set<NetworkInterface> networkInterfaces);

    /**
     * Adds the passed network interface to this virtualServer.
     *
     * @param networkInterface
     */
    public abstract void addNetworkInterface(NetworkInterface networkInterface);

    public abstract String getSecurityLabel();

    public abstract void setSecurityLabel(String securityLabel);

    public abstract PowerState getPowerState();

    public abstract void setPowerState(PowerState powerState);

    /**
     * Returns the name of this virtual server
     * @return
     */
    public abstract String getName();

    /**
     * sets the name of this virtual server
     * @param name
     */
    public abstract void setName(String name);

    /**
     * Gets the number of desired disks required for this virtual server
     * @return
     */
    public abstract Integer getNumOfDisks();

    /**
     * sets the number of desired disk for this virtual server.
     * @param numOfDisks
     */
    public abstract void setNumOfDisks(Integer numOfDisks);

    public abstract Integer getNumEthernetAdapters();

    public abstract void setNumOfEthernetAdapters(Integer numOfEthernetAdapters);

    public abstract String getIsolationPolicy();

    public abstract void setIsolationPolicy(String isolationPolicy);

    public abstract Boolean getIsEncapsulated();

    public abstract void setIsEncapsulated(Boolean encapsulated);

    public abstract Boolean isPinned();

    public abstract void setPinned(Boolean pinned);

    public abstract Boolean isPinnedLocked();

    public abstract void setPinnedLocked(Boolean pinnedLocked);

    public abstract String getPreviousHost();

    public abstract void setPreviousHost(String previousHostId);

    /**
     * Placement priority of this virtualServer.
     *
     * @return
     */
    public abstract Long getNiceLevel();

    public abstract void setNiceLevel(Long niceLevel);

    public abstract Long getOVFMemoryReservation();

    public abstract void setOVFMemoryReservation(Long memoryReservation);

    public abstract void setMSP(Boolean msp);

    public abstract boolean isMSP();

    public abstract String getJUnitString();

    public abstract void setJUnitString(String jUnitString);

    public abstract int getVscsiMPIODemand();

    public abstract void setVscsiMpioDemand(String demand);

    public abstract Integer getNpivMpioDemand();

    public abstract void setNpivMpioDemand(String demand);


    public abstract boolean getRemoteRestartCapable();
    public abstract void setRemoteRestartCapable(boolean val);

    public abstract void setPreviousAutoStart(boolean val);
    public abstract boolean getPreviousAutoStart();

    public abstract void setVIOS(Boolean vios);
    public abstract boolean isVIOS();

    public abstract Long getReferenceCapacity();
    public abstract void setReferenceCapacity(Long refCapacity);

    public abstract Long getCorePercent();
    public abstract void setCorePercent(Long percent);

    public abstract boolean getSuspendResumeCapable();
    public abstract void setSuspendResumeCapable(boolean val);

    public abstract boolean getSuspendResumeAutoSuspend();
    public abstract void setSuspendResumeAutoSuspend(boolean val);

    public abstract boolean getSuspendResumeAutoResume();
    public abstract void setSuspendResumeAutoResume(boolean val);

    public abstract String getOriginatedId();

    public abstract void setOriginatingId(String originatingId);


    public abstract void setNPIV(Boolean vsIsNPIV);

    public abstract boolean isNPIV();

    public abstract boolean isVSCSI();

    public abstract void setVSCSI(Boolean isVSCSI);

    public abstract void setFiberChannelPorts(Integer fiberChannelPorts);

    public abstract Integer getFiberChannelPorts();

    public abstract void setMaxVirtualAdapters(Integer maxVirtualAdapters);

    public abstract Integer getMaxVirtualAdapters();

    public abstract void setMaxUsedVirtualAdapters(Integer maxUsedVirtualAdapters);

    public abstract Integer getMaxUsedVirtualAdapters();

    public abstract Boolean isAMEDesired();

    public abstract void setAMEEnabled(Boolean ameEnabled);

    public abstract Boolean isOS400Reloctable();

    public abstract void setOS400Relocatable(Boolean isOS400);

    public abstract Boolean isViosZoned();

    public abstract Boolean isViosZonedInitialValue();

    public abstract void setViosZoned(Boolean isVIOSZoned);

    public abstract void setVSIsHidden(Boolean vsIsHidden);

    public abstract boolean getVSIsHidden();
}
