/*
 * Applies changed CPU and memory allocation values to virtual servers when a message arrives. The
 * listener is built with a list of LRTMRasObject entries, each holding an old and a new
 * ResourceInstance and a resource type. onMessage checks the license and passes control to
 * processRequest, which walks that list. For each entry the static get* helpers compare one
 * property between the old and new instance and return the new value as text, or "-1" when it did
 * not change or could not be read. When at least one value changed, getServerRIFromRAS finds the
 * server that owns the new allocation, and the matching VirtualServer gets only the changed fields
 * set before it is saved and closed.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * MessageListener that applies changed CPU and memory allocation settings to the matching virtual servers.
 */
public class ResourceAllocationResourceChanged
        implements MessageListener {

    /**
     * The Class object and its name are used as the source class in the logger's entering and
     * exiting records and as a prefix in warning and severe messages.
     */
    private static final Class<ResourceAllocationResourceChanged> CLASS = ResourceAllocationResourceChanged.class;
    private static final String CLASSNAME = CLASS.getName();

    /**
     * Most log calls below check the level first, so message strings are only built when they will
     * actually be written.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    /**
     * This is the list of entries that processRequest walks on each message. The constructor
     * stores the caller's list reference without copying it, so later changes the caller makes to
     * that list are seen here. Being transient, the field is skipped by Java serialization.
     */
    public transient List<LRTMRasObject> lrasList = null;

    /**
     * These are the property names read from the old and new ResourceInstance. V_CPUS and
     * MEMORY_RESERVATION share the name "VirtualQuantity", so which setting it means depends on
     * whether the entry has resource type 2 (CPU) or type 3 (memory).
     */
    private static final String RESERVATION = "Reservation";
    private static final String CPU_LIMIT = "Limit";
    private static final String V_CPUS = "VirtualQuantity";
    private static final String MEMORY_LIMIT = "VirtualLimit";
    private static final String MEMORY_RESERVATION = "VirtualQuantity";

    /**
     * Constructor for ResourceAllocationResourceChanged.
     * @param lrasList the old/new resource allocation pairs to process
     */
    public ResourceAllocationResourceChanged(ArrayList<LRTMRasObject> lrasList) {
        // A null list is accepted here, but it makes processRequest throw at its iterator; that
        // exception is caught and logged there, and nothing is applied.
        this.lrasList = lrasList;
    }

    /**
     * Processes the pending resource allocation changes if the license allows it.
     * @param message Message object
     */
    @Override
    public void onMessage(final Message message) {
        // Any Exception from the license check or from processRequest is logged as a warning here,
        // so no Exception escapes onMessage to the JMS provider.
        try {
            // Without the entitlement, the pending list is left unprocessed and only an INFO line
            // is logged.
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                processRequest(message);
            } else {
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, CLASS + "." + "onMessage()" + "\n" + " License has expired");
                }
            }
        } catch (Exception e) {
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                    LOGGER);
        }
    }

    /**
     * Applies the changed CPU and memory settings of each old/new resource allocation pair to its virtual server.
     * @param message Message
     */
    public void processRequest(final Message message) {
        // The FINEST check is read once here, so it is not repeated for every entry in the list.
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "processRequest()");
        }

        // These are declared outside the loop, but each branch assigns its own values before using
        // them, so no value from an earlier entry reaches a later one.
        String cpuLimit = null;
        String vCpus = null;
        String cpuResv = null;

        String memoryResv = null;
        String memoryLimit = null;

        try {
            final Iterator<LRTMRasObject> listIter = lrasList.iterator();
            LRTMRasObject lobj = null;

            while (listIter.hasNext()) {
                // An entry whose type is neither 2 nor 3 falls through both branches and is
                // ignored.
                lobj = listIter.next();

                if (logFinest) {
                    LOGGER.log(Level.FINEST, "\n Old Resource Allocation Settings " + "\n resourceInstance:   " +
                            lobj.getOldResourceInstance().toString() + "\n New Resource Allocation Settings " + "\n" +
                            " resourceInstance:   " + lobj.getNewResourceInstance().toString() + "\n" +
                            " resourceType:       " + lobj.resourceType);
                }

                // resource type 2: CPU settings
                if (lobj.getResourceType() == 2) {
                    // Each helper returns the new value as text, or "-1" for no change. For
                    // example, Limit old 2000 and new 3000 gives "3000", and VirtualQuantity old
                    // 200 and new 400 gives "4".
                    cpuLimit = getCpuLimit(lobj.getOldResourceInstance(), lobj.getNewResourceInstance());
                    vCpus = getVCpus(lobj.getOldResourceInstance(), lobj.getNewResourceInstance());
                    cpuResv = getCpuReservation(lobj.getOldResourceInstance(), lobj.getNewResourceInstance());

                    // When none of the three values changed, the entry is skipped without a server
                    // lookup. Because "-1" is the no-change marker, a new value whose text is "-1"
                    // is treated the same way.
                    if (cpuLimit.equals("-1") && vCpus.equals("-1") && cpuResv.equals("-1")) {
                        continue;
                    } else {
                        // A null result means no server matched this allocation, or the lookup
                        // failed.
                        final IManageableElement me =
                                getServerRIFromRAS(lobj.getNewResourceInstance());

                        if (me != null) {
                            // A null VirtualServer means the data layer holds no record for that
                            // object ID; in that case only a FINEST line is logged.
                            final VirtualServer vs = VirtualServer.get(Long.valueOf(me.getObjectID()));

                            if (vs != null) {
                                // Throwable is caught per server, so one failed update or save
                                // does not stop the remaining entries. The finally block closes
                                // the VirtualServer on both the success and the failure path.
                                try {

                                    // Only fields that changed are set; the others keep what the
                                    // VirtualServer already holds. Each value is parsed from the
                                    // helper's text, so text that does not parse throws, skips the
                                    // save, and is logged by the catch below.
                                    if (!cpuLimit.equals("-1")) {
                                        vs.setCpuLimit(Long.valueOf(cpuLimit));
                                    }

                                    if (!vCpus.equals("-1")) {
                                        vs.setVCpus(Integer.valueOf(vCpus));
                                    }

                                    if (!cpuResv.equals("-1")) {
                                        vs.setCpuReservation(Long.valueOf(cpuResv));
                                    }

                                    // The save is reached only when every parse and setter above
                                    // succeeded.
                                    vs.save();
                                } catch (Throwable t) {
                                    ErrorLog.logSevereMessage(CLASS + " " + " Throwable:          " +
                                            t, t, LOGGER);
                                } finally {
                                    EnsembleDataLayerImpl.close(vs);
                                }
                            } else {
                                if (logFinest) {
                                    LOGGER.log(Level.FINEST, " virtualServerID:    ".trim() +
                                            me.getObjectID() + "  "
                                            + " Virtual server was not found associated to any virtual system collection."
                                                    .trim());
                                }
                            }
                        } else {
                            if (logFinest) {
                                LOGGER.log(Level.FINEST, " No managed element found.  resourceInstance:   " +
                                        lobj.getNewResourceInstance());
                            }
                        }

                    }

                // resource type 3: memory settings
                } else if (lobj.getResourceType() == 3) {
                    // Both memory values come from the same entry. For example, VirtualLimit old
                    // 4096 and new 8192 gives "8192", while equal values on both sides give "-1".
                    memoryResv = getMemoryReservation(lobj.getOldResourceInstance(), lobj.getNewResourceInstance());

                    memoryLimit = getMemoryLimit(lobj.getOldResourceInstance(), lobj.getNewResourceInstance());

                    // The server lookup is skipped when neither memory value changed.
                    if (memoryResv.equals("-1") && memoryLimit.equals("-1")) {
                        continue;
                    } else {
                        final IManageableElement me =
                                getServerRIFromRAS(lobj.getNewResourceInstance());

                        if (me != null) {
                            final VirtualServer vs = VirtualServer.get(Long.valueOf(me.getObjectID()));

                            if (vs != null) {
                                // This follows the same per-server handling as the CPU branch: set
                                // only the changed fields, save, and close in finally even on
                                // failure.
                                try {

                                    if (!memoryResv.equals("-1")) {
                                        vs.setMemoryReservation(Long.valueOf(memoryResv));
                                    }

                                    if (!memoryLimit.equals("-1")) {
                                        vs.setMemoryLimit(Long.valueOf(memoryLimit));
                                    }

                                    vs.save();
                                } catch (Throwable t) {
                                    ErrorLog.logSevereMessage(CLASS + " " + " Throwable:          " +
                                            t, t, LOGGER);
                                } finally {
                                    EnsembleDataLayerImpl.close(vs);
                                }
                            } else {
                                if (logFinest) {
                                    LOGGER.log(Level.FINEST, " virtualServerID:    ".trim() +
                                            me.getObjectID() + "  "
                                            + " Virtual server was not found associated to any virtual system collection."
                                                    .trim());
                                }
                            }
                        } else {
                            if (logFinest) {
                                LOGGER.log(Level.FINEST, " No managed element found.  resourceInstance:   " +
                                        lobj.getNewResourceInstance());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This catch is reached by failures outside the per-server try, such as a null list or
            // a null entry. The loop ends there, so later entries are not processed.
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                    LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "processRequest()");
        }
    }

    /**
     * Returns the value of the named property, or null if the instance or the property is missing.
     * @param ri ResourceInstance
     * @param propString String
     * @return Object
     */
    public static Object getPropValueAsObject(final ResourceInstance ri,
            final String propString) {
        // Null covers both a null instance and a missing property, so callers cannot tell the two
        // apart; the helpers below treat either one as no change.
        Object value = null;

        if (ri != null) {
            final Property prop = ri.getProperty(propString);

            if (prop != null) {
                value = prop.getValueObject();
            }
        }

        return value;
    }

    // This method will find the differences between the New VSS's CPU Limits and the Old VSS's CPU limits.
    public static String getCpuLimit(final ResourceInstance oldResource,
            final ResourceInstance newResource) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getCpuLimit()");
        }

        // These starting values are overwritten before use. The result stays "-1" unless both
        // values are present and differ.
        Long oldLimit = Long.valueOf(0);
        Long newLimit = Long.valueOf(0);
        final Object oldValue = getPropValueAsObject(oldResource, CPU_LIMIT);
        final Object newValue = getPropValueAsObject(newResource, CPU_LIMIT);
        String changedValue = "-1";

        try {
            // A property missing on either side counts as unchanged. A value that is not a Long
            // makes the cast throw ClassCastException; the catch below does not alter the result
            // for that exception, so it stays "-1".
            if ((oldValue != null) && (newValue != null)) {
                oldLimit = (Long) oldValue;

                newLimit = (Long) newValue;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "In getCpuLimit old limit " + oldLimit + " new limit " + newLimit);
                }

                // Long.equals compares values, not references. For example, old 2000 and new 2000
                // give "-1", while old 2000 and new 1500 give "1500".
                if (!oldLimit.equals(newLimit)) {
                    changedValue = String.valueOf(newLimit);

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, "CPULimit changed value " + changedValue);
                    }

                }
            }
        } catch (Exception e) {
            // Only a NumberFormatException changes the result, setting it to "0" and writing an
            // INFO record that names the property and this default; any other exception leaves
            // "-1".
            if (e instanceof NumberFormatException) {
                changedValue = String.valueOf(new Long(0));
                LOGGER.logp(Level.INFO, CLASSNAME, "getValueFor()", "\n property:           " + CPU_LIMIT +
                        "\n" + " defaultValue:       " + changedValue);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getCpuLimit()" + "\n" + " changedValue:       " +
                    changedValue);
        }

        return changedValue;
    }

    /**
     * 
     * @param oldResource ResourceInstance
     * @param newResource ResourceInstance
     * @return The differences of the Number of Virtual CPU's
     */
    public static String getVCpus(final ResourceInstance oldResource,
            final ResourceInstance newResource) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getVCpus()");
        }

        Long oldVcpu = Long.valueOf(0);
        Long newVcpu = Long.valueOf(0);
        String changedValue = "-1";
        final Object oldValue = getPropValueAsObject(oldResource, V_CPUS);
        final Object newValue = getPropValueAsObject(newResource, V_CPUS);

        try {
            // The same presence and Long checks as in getCpuLimit decide whether a change is
            // reported.
            if ((oldValue != null) && (newValue != null)) {
                oldVcpu = (Long) oldValue;

                newVcpu = (Long) newValue;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "In getVCpus Old vcpu " + oldVcpu + "new vcpu " + newVcpu);
                }

                // Old and new are compared as read, before the division, and the division is
                // integer division. For example, new 400 gives "4", new 150 gives "1", and old 400
                // with new 400 gives "-1".
                if (!oldVcpu.equals(newVcpu)) {
                    newVcpu = newVcpu / 100;
                    changedValue = String.valueOf(newVcpu);

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, "getVCpus()" + "\n" + " changedValue:       " +
                                changedValue);
                    }
                }
            }
        } catch (Exception e) {
            // On NumberFormatException the result becomes the text of Double 1, which is "1.0". A
            // warning is logged, except when the new value reads "Not Set" or "Not set"; in that
            // case the same default is applied without a log entry.
            if (e instanceof NumberFormatException) {
                if (!((String) newValue).equals("Not Set") && !((String) newValue).equals("Not set")) {
                    final Double doubleValue = Double.valueOf("1");

                    changedValue = String.valueOf(doubleValue);

                    ErrorLog.logWarningMessage(
                            " property:           ".trim() + V_CPUS + "  " +
                                    "Defaulting to 1." + " changedValue:       ".trim() + changedValue + "  "
                                    + "NumberFormatException occurred.",
                            null, LOGGER);

                } else {
                    final Double doubleValue = Double.valueOf("1");

                    changedValue = String.valueOf(doubleValue);
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getVCpus()" + "\n" + " changedValue:       " +
                    changedValue);
        }

        return changedValue;
    }

    /**
     * 
     * @param oldResource ResourceInstance
     * @param newResource ResourceInstance
     * @return The differences of the CPU Reservation
     */
    public static String getCpuReservation(final ResourceInstance oldResource,
            final ResourceInstance newResource) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getCpuReservation");
        }

        Long oldResv = Long.valueOf(0);
        Long newResv = Long.valueOf(0);
        String changedValue = "-1";
        final Object oldValue = getPropValueAsObject(oldResource, RESERVATION);
        final Object newValue = getPropValueAsObject(newResource, RESERVATION);

        try {
            // A missing property on either side, or a non-Long value, leaves the result at "-1",
            // as in the other helpers.
            if ((oldValue != null) && (newValue != null)) {
                oldResv = (Long) oldValue;

                newResv = (Long) newValue;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "In getCpuReservation Old resv " + oldResv + " new resv " + newResv);
                }

                if (!oldResv.equals(newResv)) {
                    changedValue = String.valueOf(newResv);

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, "\n CPU reservation changed. " + changedValue);
                    }
                }
            }
        } catch (Exception e) {
            // An exception whose text contains "Applicable" gets a short warning with no stack
            // trace; any other exception is logged together with the exception itself. Neither
            // path changes the result.
            final String description = e.toString();

            if (description.indexOf("Applicable") != -1) {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" property:           ".trim() + RESERVATION + "  " +
                            "CPU Reservation is not available.", null, LOGGER);
                }
            } else {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                        LOGGER);
            }

            if (e instanceof NumberFormatException) {
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getCpuReservation" + "\n" + " changedValue:       " +
                    changedValue);
        }

        return changedValue;
    }

    /**
     * 
     * @param oldResource ResourceInstance
     * @param newResource ResourceInstance
     * @return The differences of the Memory Limit
     */
    public static String getMemoryLimit(final ResourceInstance oldResource,
            final ResourceInstance newResource) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getMemoryLimit()");
        }

        Long oldLimit = Long.valueOf(0);
        Long newLimit = Long.valueOf(0);
        final Object oldValue = getPropValueAsObject(oldResource, MEMORY_LIMIT);
        final Object newValue = getPropValueAsObject(newResource, MEMORY_LIMIT);
        String changedValue = "-1";

        try {
            // Example: VirtualLimit old 4096 and new 4096 gives "-1", while new 2048 gives "2048".
            if ((oldValue != null) && (newValue != null)) {
                oldLimit = (Long) oldValue;

                newLimit = (Long) newValue;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, "In getMemoryLimit Old memory Limit " + oldLimit + " new memory limit " +
                            newLimit);
                }

                if (!oldLimit.equals(newLimit)) {
                    changedValue = String.valueOf(newLimit);

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, " memoryLimit changed " + changedValue);
                    }
                }
            }
        } catch (Exception e) {
            // Unlike getCpuLimit, no exception changes the result here; the failure is logged as a
            // warning, and processRequest then leaves the memory limit as it was.
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                    LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getMemoryLimit()" + "\n" + " changedValue:       " +
                    changedValue);
        }

        return changedValue;
    }

    /**
     * 
     * @param oldResource ResourceInstance
     * @param newResource ResourceInstance
     * @return The differences of the Memory Reservation
     */
    public static String getMemoryReservation(final ResourceInstance oldResource,
            final ResourceInstance newResource) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getMemoryReservation()");
        }

        Long oldResv = Long.valueOf(0);
        Long newResv = Long.valueOf(0);
        // This reads the same "VirtualQuantity" name as getVCpus, but without any division. For
        // example, old 1024 and new 2048 give "2048".
        final Object oldValue = getPropValueAsObject(oldResource, MEMORY_RESERVATION);
        final Object newValue = getPropValueAsObject(newResource, MEMORY_RESERVATION);
        String changedValue = "-1";

        try {
            if ((oldValue != null) && (newValue != null)) {
                oldResv = (Long) oldValue;

                newResv = (Long) newValue;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, " Old mem resv " + oldResv + " new mem resv " + newResv);
                }

                if (!oldResv.equals(newResv)) {
                    changedValue = String.valueOf(newResv);

                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, " memory reservation changed " + changedValue);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged with the exception and leaves the value at "-1", so
            // processRequest does not set the memory reservation for this entry.
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                    LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getMemoryReservation()" + " changedValue " + changedValue);
        }

        return changedValue;
    }

    /**
     * 
     * @param resourceInstance The Resource Instance
     * @return The Server Resource Instance
     */
    public static IManageableElement getServerRIFromRAS(final ResourceInstance resourceInstance) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getServerRIFromRAS()", new Object[] {
                    "\n resourceInstance:   " + resourceInstance
            });
        }

        // This stays null when no server matches or any step below throws; processRequest then
        // skips the entry.
        IManageableElement vsMep = null;

        try {
            // The query is built from the inside out: first ResourceAllocationSettings with this
            // GUID, then VirtualSystemSettings that contain it, then Server resources defined
            // using those settings.
            final String guid = DirectorUtils.getGuid(resourceInstance);
            final ResourceFilter rasdFilter = new ResourceFilter(guid, "ResourceAllocationSettings");

            // Each UNION clause here holds a single relationship filter, so each hop follows
            // exactly one relationship name.
            final RelationshipFilterClause containsRel = new RelationshipFilterClause(RelationshipFilterClause.UNION);
            final RelationshipFilter rel1 = new RelationshipFilter("contains");
            rel1.setTargetResourceFilter(rasdFilter);
            containsRel.addRelationshipFilter(rel1);

            final ResourceFilter vssFilter = new ResourceFilter("VirtualSystemSettings");
            vssFilter.addRelationshipFilterClause(containsRel);

            final RelationshipFilterClause definedUsing = new RelationshipFilterClause(RelationshipFilterClause.UNION);
            final RelationshipFilter rel2 = new RelationshipFilter("definedUsing");
            rel2.setTargetResourceFilter(vssFilter);
            definedUsing.addRelationshipFilter(rel2);

            final ResourceFilter serverFilt = new ResourceFilter("Server");
            serverFilt.addRelationshipFilterClause(definedUsing);

            final ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
            final ResourceListCriteria rasdCrit = new ResourceListCriteria();
            // Only the outer Server filter is passed to the query; the inner filters apply through
            // the relationship clauses attached to it.
            rasdCrit.setResourceFilters(new com.ibm.sysmgmt.resource.collection.ResourceFilter[] {
                serverFilt
            });

            // Only the first non-null server found is used.
            final ResourceInstance[] riOfServer = rcs.getResources(rasdCrit);

            for (final ResourceInstance ri : riOfServer) {
                if (ri != null) {
                    // The matched ResourceInstance is converted to the IManageableElement whose
                    // object ID processRequest uses to load the VirtualServer.
                    vsMep = DirectorUtils.getManageableElement(ri);

                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.log(Level.FINER, CLASS + "\n" + " managedElement:     " + vsMep.toString() + "\n" +
                                " resourceInstance:   " + ri.toString());
                    }

                    break;
                }
            }
        } catch (Exception e) {
            // Failures in the GUID lookup, the filter building or the query are logged as warnings
            // and produce a null result instead of propagating to processRequest.
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e,
                    LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getServerRIFromRAS()" + "\n" + " Manageable Element" +
                    vsMep);
        }
        return vsMep;
    }
}
