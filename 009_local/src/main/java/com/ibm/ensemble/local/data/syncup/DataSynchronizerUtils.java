/*
 * Static helpers that carry data from resource instances and manageable elements, looked up
 * through DirectorUtils, into the local Member, VirtualServer, VirtualSystemCollection and
 * Ensemble entities. Small converters turn raw property objects into strings. The other methods
 * read operating-system data, host and virtual-server metrics, power-management capability bits
 * and the HardwareManagementConsole software version, and they reconcile a virtual server's
 * workload with its VirtualSystemCollection. checkOperatingState calls UpdateMetrics and then
 * setFromOperatingSystemMep when a power-state property is mapped, and checkEncapsulate can call
 * setVSMetricsCapabilities after it re-associates a collection. Two static fields, shared by every
 * caller in the process, change behaviour: the simulation flag makes checkEncapsulate return at
 * once, and a registered DSUNotification replaces the lookup in getAllVSsForHost.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.OsStateUtils;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.collector.PowerSystemInfoCollector;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.sysmgmt.resource.collection.BitMask;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains utilities related to the DataSynchronizer.
 */
public class DataSynchronizerUtils {

    /**
     * Class name and logger.
     */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: "
            + "L-LHIH-7RRKU8"
            + "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - "
            +
            "Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * CLASS supplies both the trace name and the package used to name the logger. Some INFO and
     * FINEST messages append CLASS itself rather than CLASSNAME, so those lines carry the
     * Class.toString form of the name.
     */
    private static final Class<DataSynchronizerUtils> CLASS = DataSynchronizerUtils.class;
    private static final String CLASSNAME = CLASS.getName();
    /**
     * The logger is named after the package, not the class, so its level and handlers are shared
     * with other classes in the same package. Every isLoggable check below reads this shared
     * level.
     */
    private static final Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

    /**
     * Simulation mode.
     */
    private static boolean simulation = false;

    /**
     * Director notification.
     */
    private static DSUNotification dsuNotification = null;

    /**
     * Get all of the virtual servers defined by Director for a given host.
     *
     * @param hostID Long host object id.
     * @return An List of IManageableElement objects.
     */
    public static List<IManageableElement> getAllVSsForHost(final long hostID) {
        // The parameter array and StringBuilder are only built when FINER tracing is on, so normal
        // runs pay nothing for the entering trace.
        if (LOGGER.isLoggable(Level.FINER)) {
            Object[] parms = new Object[]{new StringBuilder()
                        .append("\n OID:                ").append(hostID)
                        .toString()};
            LOGGER.entering(CLASSNAME, "getAllVSsForHost()", parms);
        }

        // Create a vsList for the entities.
        List<IManageableElement> vsList = new Vector<IManageableElement>();
        // This stays null when the host lookup throws. The method then skips the loop and returns
        // the empty list instead of failing.
        ResourceReference[] resourceRefs = null;

        try {
            // When setDSUNotification has registered an object, its list is returned as is, with
            // no per-reference lookup and no INFO logging. Because the return sits inside the try,
            // an exception from that object is logged and the empty vector is returned instead.
            if (dsuNotification != null) {
                return dsuNotification.getVirtualServers(hostID);
            }
            resourceRefs = DirectorUtils.getVirtualServers(hostID);
        } catch (Exception e) {
            // Nothing to process.
            ErrorLog.logSevereMessage(new StringBuilder()
                                 .append(" OID:                ".trim()).append(hostID)
                                 .append("  ").append(" exception:          "
                                 .trim()).append(e)
                                 .toString(), e, LOGGER);
        }

        // Check for result.
        if (resourceRefs != null) {
            // Each reference is resolved on its own, and a failure in getInstance or
            // getManageableElement drops only that entry. Example: three references where the
            // second cannot be resolved give a two-element result, with the two errors logged as
            // severe.
            for (int i = 0; i < resourceRefs.length; i++) {
                // This is reset to null on each pass, so a failed lookup cannot reuse the instance
                // from the previous reference.
                ResourceInstance ri = null;
                // Get resource instance from the resource reference.
                try {
                    ri = DirectorUtils.getInstance(resourceRefs[i]);
                } catch (Exception e) {
                    // Nothing to process.
                    ErrorLog.logSevereMessage(new StringBuilder()
                                 .append(" exception:          "
                                 .trim()).append(e).toString(), e, LOGGER);
                }

                // ri is null here when getInstance threw, and the reference is then skipped
                // without an attempt to build an element.
                if (ri != null) {
                    try {
                        IManageableElement vs = DirectorUtils
                                                        .getManageableElement(ri, true);
                        // The element is added before the INFO line is built. If getObjectID
                        // throws during logging, the element is already in the list and the catch
                        // only logs the error.
                        vsList.add(vs);
                        // One INFO line is written for every virtual server found, so a host with
                        // many servers logs that many lines on each call.
                        LOGGER.log(Level.INFO, new StringBuilder()
                                                     .append(CLASSNAME)
                                                     .append(".")
                                                     .append("getAllVSsForHost()")
                                                     .append("\n")
                                                     .append(" Virtual server exists. ").append("\n")
                                                     .append(" virtualServer:      ").append(vs.getObjectID())
                                                     .toString());
                    } catch (Exception e) {
                        // Nothing to process.
                        ErrorLog.logSevereMessage(new StringBuilder()
                                 .append(" exception:          "
                                 .trim()).append(e).toString(), e, LOGGER);
                    }
                }
            }
        }

        // The exiting trace prints the whole list through its toString, which lists every element.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "getAllVSsForHost()", "\n" + vsList);
        }

        // The result is never null. It is empty when the host has no references or when the lookup
        // failed.
        return vsList;
    }

    /**
     * Convert a property value to a policy valid value.
     *
     * @param policyFlag POLICY flag object.
     * @return String.
     */
    public static Object getAutomationPolicy(final Object policyFlag) {
        // The value passes through toString and null stays null. Example: an Integer 1 becomes
        // "1". The return type is Object, though the value is always a String or null.
        String ret = null;

        if (policyFlag != null) {
            ret = policyFlag.toString();
        }

        return (ret);
    }

    /**
     * Convert an unsigned 16-bit value to a string.
     *
     * @param inObject value object.
     * @return String or null.
     */
    public static Object getStringFromUInt16(final Object inObject) {
        // Any object is converted with toString. Nothing checks that the value fits in 16 bits or
        // is unsigned, so a negative Integer such as -3 comes back as "-3".
        return ((inObject == null) ? null : (inObject.toString()));
    }

    /**
     * Convert a property value to a priority valid value.
     *
     * @param workloadPriority Workload priority flag object.
     * @return String.
     */
    public static Object getWorkloadPriority(final Object workloadPriority) {
        // This works the same way as getAutomationPolicy: null in gives null out, and any other
        // object gives its toString, with no check on the priority's range.
        String ret = null;

        if (workloadPriority != null) {
            ret = workloadPriority.toString();
        }

        return (ret);
    }

    /**
     * Convert a property value to a policy valid value.
     *
     * @param policyFlag Availability flag object.
     * @return String.
     */
    public static Object getAvailabilityPolicy(final Object policyFlag) {
        // Identical logic to the other converters. The availability flag is only turned into text,
        // and null input gives a null result.
        String ret = null;

        if (policyFlag != null) {
            ret = policyFlag.toString();
        }

        return (ret);
    }

    /**
     * Convert a Boolean object to "0" or "1".
     *
     * @param bool - Boolean Object
     * @return String: "0" or "1"
     */
    public static Object get01StringFromBoolean(final Object bool) {
        String ret = null;

        // A null input counts as false and gives "0". A non-null input must be a Boolean, because
        // the cast below throws ClassCastException for any other type. Example: Boolean.TRUE gives
        // "1" and Boolean.FALSE gives "0".
        if (bool == null) {
            ret = "0";
        } else if ((Boolean) bool) {
            ret = "1";
        } else {
            ret = "0";
        }

        return (ret);
    }

    /**
     * Method setFromOperatingSystemMep
     * Set the operating system values from the OperatingSystem MEP.
     *
     * @param target Object whose osType we might set from the OperatingSystem MEP
     * @param oid    Long
     * @throws LocalEnsembleException
     */
    public static void setFromOperatingSystemMep(final EntityBase target,
                                                 final long oid) throws LocalEnsembleException {
        // The FINER check is done once, and the same flag guards both the entering and the exiting
        // trace, so the pair stays consistent within a call.
        final boolean isDebug = LOGGER.isLoggable(Level.FINER);

        if (isDebug) {
            String outputForLog = "";
            // Members are printed with toString(false), and every other target with its plain
            // toString, only for the trace.
            if (target instanceof Member) {
                outputForLog = ((Member) target).toString(false);
            } else {
                // Target is a virtualServer object.
                outputForLog = target.toString();
            }

            Object[] params = new Object[]{"\n object:             " + outputForLog,
                                           "\n OID:                " + oid};
            LOGGER.entering(CLASSNAME, "setFromOperatingSystemMep()", params);
        }

        // These locals hold what was copied onto the target, so the exiting trace can report it.
        // Each stays null when its property is missing or the lookup failed first.
        Integer osType = null;
        String osVersion = null;
        String kernelVersion = null;
        String osTypeString = null;

        // All lookups share one try block. The first failure, for example an OSType value that is
        // not an Integer, abandons the remaining properties, while values already set on the
        // target are kept.
        try {
            // The oid must identify the server resource itself. If no instance is found, only an
            // INFO line is written and the target is left unchanged.
            ResourceInstance ri = DirectorUtils.getResourceInstanceByID(oid);
            if (ri != null) {
                // This reads the operating-system instance related to the server. A null result
                // leads to the Power fallback in the else branch below.
                ResourceInstance ri2 = DirectorUtils.getOsRIFromObject(ri);
                if (ri2 != null) {
                    Property osTypeProperty = ri2.getProperty("OSType");
                    if (osTypeProperty != null) {
                        Object valueObject = osTypeProperty.getValueObject();
                        // The cast assumes the OSType value is an Integer. Any other type throws
                        // ClassCastException, which the outer catch turns into a warning.
                        int osTypeValue = ((Integer) valueObject).intValue();
                        osType = Integer.valueOf(osTypeValue);

                        // Only Member and VirtualServer targets are updated. Another EntityBase
                        // subtype still causes the lookups, but nothing is set on it.
                        if (target instanceof Member) {
                            ((Member) target).setOsType(osType);
                        } else if (target instanceof VirtualServer) {
                            ((VirtualServer) target).setOsType(osType);
                        }
                    }

                    // The OS version is copied onto either target type. When the property is
                    // missing, the old version on the target stays in place.
                    Property osVersionProperty = ri2.getProperty("OSVersion");
                    if (osVersionProperty != null) {
                        Object valueObject = osVersionProperty.getValueObject();
                        osVersion = (String) valueObject;

                        if (target instanceof Member) {
                            ((Member) target).setOsVersion(osVersion);
                        } else if (target instanceof VirtualServer) {
                            ((VirtualServer) target).setOsVersion(osVersion);
                        }
                    }

                    // Kernel version and OSTypeString are copied only onto a Member. A
                    // VirtualServer gets just the OS type and the OS version.
                    if (target instanceof Member) {
                        Property kernelVersionProperty = ri2.getProperty("KernelVersion");
                        if (kernelVersionProperty != null) {
                            Object valueObject = kernelVersionProperty.getValueObject();
                            kernelVersion = (String) valueObject;
                            ((Member) target).setKernelVersion(kernelVersion);
                        }

                        // Property name OSTypeString
                        Property osTypeStringProperty = ri2
                                                                .getProperty("OSTypeString");
                        // A missing OSTypeString property leaves the member's existing value
                        // untouched rather than clearing it.
                        if (osTypeStringProperty != null) {
                            Object valueObject = osTypeStringProperty.getValueObject();
                            osTypeString = (String) valueObject;
                            ((Member) target).setOsTypeString(osTypeString);
                        }
                    }
                } // else, for a Power host, get the OS from the virtual system settings
                else {
                    // This INFO line is written before the fallback, so it appears even when the
                    // Power path then finds an OS type.
                    if (LOGGER.isLoggable(Level.INFO)) {
                        LOGGER.log(Level.INFO, new StringBuilder()
                                                     .append(CLASS).append(".")
                                                     .append("setFromOperatingSystemMep()").append("\n")
                                                     .append(" No operating system resource instance found. ")
                                                     .append("\n").append(" OID:                ").append(oid)
                                                     .toString());
                    }

                    // The fallback applies only to a VirtualServer whose member reports isPower. A
                    // Member target with no operating-system instance stays as it was.
                    if (target instanceof VirtualServer) {
                        VirtualServer vs = (VirtualServer) target;
                        Member member = vs.getMember();
                        if (member.isPower()) {
                            IManageableEndpoint sourceEndpoint;
                            // The element is fetched again by the same oid and cast to an endpoint
                            // before the null check. Casting null is allowed, so a missing element
                            // simply skips the fallback.
                            IManageableElement sourceME = DirectorUtils.getME(oid);
                            sourceEndpoint = (IManageableEndpoint) sourceME;
                            if (sourceME != null) {
                                ResourceInstance vss = DirectorUtils.getLPARVirtualSystemSettings(sourceEndpoint);
                                if (vss != null) {
                                    // The OS string from the LPAR virtual system settings is
                                    // mapped to a number by OsStateUtils.convertOsNum. Only the OS
                                    // type is set on this path, and the version stays untouched.
                                    String osString = DirectorUtils.getOSFromVSS(vss);
                                    if (osString != null) {
                                        osType = OsStateUtils.convertOsNum(osString);
                                        ((VirtualServer) target).setOsType(osType);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // No resource instance.
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, new StringBuilder()
                                                 .append(CLASS).append(".")
                                                 .append("setFromOperatingSystemMep()").append("\n")
                                                 .append(" No server resource instance found. ")
                                                 .toString());
                }
            }
        } catch (Exception e) {
            // Exceptions are logged only when WARNING is enabled and are never rethrown. Callers
            // such as checkOperatingState therefore carry on even when the OS data could not be
            // read.
            if (LOGGER.isLoggable(Level.WARNING)) {
                // Nothing to process, just keep going.
                ErrorLog.logWarningMessage(new StringBuilder()
                             .append(" exception:          ".trim()).append(e).toString(), e,
                                                              LOGGER);
            }
        }

        // The exiting trace reports only osType and osVersion. The kernel version and OSTypeString
        // set on members are not included.
        if (isDebug) {
            LOGGER.exiting(CLASSNAME, "setFromOperatingSystemMep()", new StringBuilder()
                                              .append("\n osType:             ").append(osType)
                                              .append("\n").append(" osVersion:          ")
                                              .append(osVersion).toString());
        }

    } // setFromOperatingSystemMep

    /**
     * Set the member metrics that are related to topology driven members.
     *
     * @param host     Entity for a topology based entity.
     * @param sourceME Object that should contain the metrics.
     * @throws LocalEnsembleException (won't happen).
     */
    public static void setHostMetrics(final EntityBase host,
                                      final IManageableElement sourceME) throws LocalEnsembleException {
        // The entering trace calls host.toString, so it is built only when FINER is enabled.
        if (LOGGER.isLoggable(Level.FINER)) {
            Object[] params = new Object[]{
                                        new StringBuilder().append("\n virtualServer:      ")
                                                .append(host.toString()).toString(),
                                        "\n ME:                 " + sourceME};
            LOGGER.entering(CLASSNAME, "setHostMetrics()", params);
        }

        // The loop visits every SPECIAL_MEMBER_PROPERTY enum value in declaration order and treats
        // each property name on its own.
        MemberPropertyUtils.SPECIAL_MEMBER_PROPERTY[] specialProperties = MemberPropertyUtils.SPECIAL_MEMBER_PROPERTY
                                                              .values();
        for (int i = 0; i < specialProperties.length; i++) {
            String targetPropName = specialProperties[i].getName();

            // Each property has its own try. A failure for one name is logged as severe, and the
            // loop moves on to the next one.
            try {
                // Process from extended properties.
                ParameterList virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceME);
                // The extended property list is fetched again on every pass of the loop. A null
                // list skips that property without any log line.
                if (virtProps != null) {
                    // The value is worked out from the element, the host entity and the list. A
                    // null result leaves the host's existing property alone rather than clearing
                    // it.
                    Object propValue = MemberPropertyUtils.getValueFor(sourceME, host, targetPropName, virtProps);
                    if (propValue != null) {
                        host.setProperty(targetPropName, propValue);
                    }
                }
            } catch (Exception e) {
                // Log and continue with the next property.
                ErrorLog.logSevereMessage(new StringBuilder()
                          .append(" exception:          "
                                  .trim()).append(e).toString(), e, LOGGER);
            }
        }

        // Firmware memory is handled in a separate try, so it is still attempted after any
        // property failure above.
        try {
            // The cast requires host to be a Member. Any other EntityBase throws
            // ClassCastException here, which is logged as a warning, so only the property loop
            // runs for it.
            Member member = (Member) host;
            if (member.isPower()) {
                // The pool size is read only for Power members. Other members keep whatever
                // firmware reservation they had.
                Long firmwareMemorySize = PowerSystemInfoCollector.getFirmWareMemoryPoolSize(sourceME);
                // Only a positive size is stored. Null, zero or a negative value leaves the
                // previous reservation. Example: 0 is ignored, while 268435456 is written to the
                // member.
                if (firmwareMemorySize != null) {
                    // Validate that the value is positive...
                    if (firmwareMemorySize > 0L) {
                        member.setFirmWareMemoryReserved(firmwareMemorySize);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLog.logWarningMessage(new StringBuilder()
                                 .append(" exception:          ".trim())
                                 .append(e).toString(), e, LOGGER);
        }

        // The exiting trace has no result value, because the method reports only through the host
        // it changed.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "setHostMetrics()");
        }
    }

    /**
     * Set the virtual server metrics that are related to topology driven vs.
     * Includes also power management capability information.
     *
     * @param vs                   VirtualServer
     * @param sourceVS             Object Source virtual server in Director.
     * @param processAllProperties boolean.
     * @throws LocalEnsembleException
     */
    public static void setVSMetricsCapabilities(final EntityBase vs,
                                                final IManageableElement sourceVS, final boolean processAllProperties)
            throws LocalEnsembleException {

        // The FINEST flag is captured once and used for the entering and exiting traces and for
        // the no-capabilities and exception logs below.
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);

        if (logFinest) {
            Object[] params = new Object[]{
                                new StringBuilder().append("\n virtualServer:      ").append(vs.toString())
                                        .toString(),
                                "\n ME:                 " + sourceVS,
                                "\n processAllProp:     " + processAllProperties};
            LOGGER.entering(CLASSNAME, "setVSMetricsCapabilities()", params);
        }

        // Process power management capabilities.
        if (processAllProperties) {
            // Capability bits are read only when processAllProperties is true. Exceptions here are
            // logged only at FINEST, so at default levels a failure leaves the flags unchanged
            // without any message.
            try {
                ResourceInstance ri = DirectorUtils.getResourceInstance(sourceVS);
                // Without a resource instance, a warning is written and both capability flags keep
                // their old values.
                if (ri == null) {
                    ErrorLog.logWarningMessage(new StringBuilder().append(" No resource instance. ".trim())
                                 .append("  ").append(" virtualServerID:    ")
                                 .append(((VirtualServer) vs).getId()).toString(), null, LOGGER);
                } else {
                    // The value of PowerMgmtCapabilities is cast to BitMask, so any other stored
                    // type throws and goes to the FINEST-only catch.
                    Property capabilities = ri.getProperty("PowerMgmtCapabilities");
                    if (capabilities != null) {
                        BitMask bitmask = (BitMask) capabilities.getValueObject();
                        // A null mask clears both flags, but a missing property (the outer else)
                        // leaves them untouched. Example: bits 3 and 4 set and bit 5 clear give
                        // remote restart true and suspend/resume false.
                        if (bitmask != null) {
                            // Bit 3: remote restart.
                            if (bitmask.getBit(3)) {
                                ((VirtualServer) vs).setRemoteRestartCapable(true);
                            } else {
                                ((VirtualServer) vs).setRemoteRestartCapable(false);
                            }

                            // Bits 4 and 5: suspend and resume.
                            if (bitmask.getBit(4) &&
                                    bitmask.getBit(5)) {
                                ((VirtualServer) vs).setSuspendResumeCapable(true);
                            } else {
                                ((VirtualServer) vs).setSuspendResumeCapable(false);
                            }
                        } else {
                            ((VirtualServer) vs).setRemoteRestartCapable(false);
                            ((VirtualServer) vs).setSuspendResumeCapable(false);
                        }
                    } else {
                        // When the capabilities property is absent, the flags are not reset. They
                        // keep the values from an earlier sync.
                        if (logFinest) {
                            LOGGER.log(Level.FINEST, new StringBuilder()
                                                           .append(CLASS).append(".")
                                                           .append("setVSMetricsCapabilities()").append("\n")
                                                           .append(" No capabilities object. ")
                                                           .append("\n").append(" OID:                ")
                                                           .append(sourceVS.getObjectID()).toString());
                        }

                    }
                }
            } catch (Exception e) {
                // This log line dereferences sourceVS for its object id. It runs only when FINEST
                // is enabled.
                if (logFinest) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                                                   .append(CLASS)
                                                   .append(".")
                                                   .append("setVSMetricsCapabilities()")
                                                   .append("\n")
                                                   .append(" Exception occurred while trying to determine ")
                                                   .append("PowerMgmtCapabilities of a Server ")
                                                   .append("\n").append(" OID:                ")
                                                   .append(sourceVS.getObjectID()).append("\n")
                                                   .append(" exception:          ").append(e)
                                                   .toString(), e);
                }
            }
        }

        // Process properties and capture the reservation and limit values.
        VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY[] specialProperties = VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.values();
        // These four hold the reservation and limit values captured in the loop. The clamp step
        // after the loop needs them, and each stays null when its property produced no value.
        Object minCPULimitPropValue = null;
        Object minMemoryLimitPropValue = null;
        Object currentCPULimitPropValue = null;
        Object currentMemoryLimitPropValue = null;
        // The extended property list is fetched once, outside any try block, so whatever it throws
        // reaches the caller, and no property of this server is processed.
        ParameterList virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceVS);

        // Every SPECIAL_VS_PROPERTY value is visited. Each pass handles one property name and sets
        // at most one of the four captured values.
        for (int i = 0; i < specialProperties.length; i++) {
            String targetPropName = specialProperties[i].getName();
            // The member is looked up again on each pass. When it is null, the property is skipped
            // with only a FINEST line.
            Member member = null;
            try {
                member = ((VirtualServer) vs).getMember();
                if (member != null) {

                    // Process from extended properties.
                    if (virtProps != null) {
                        // Only process if virtProps is available.
                        Object propValue = null;

                        // processAllProperties is passed through, so the value lookup can tell a
                        // full sync from a partial one.
                        propValue = VirtualServerPropertyUtils.getValueFor(sourceVS, targetPropName,
                                                                           virtProps, member, (VirtualServer) vs,
                                                                           processAllProperties);

                        // A null value leaves the property unchanged and is not captured. A
                        // missing reservation therefore also skips the clamp below.
                        if (propValue != null) {
                            vs.setProperty(targetPropName, propValue);
                            // The current name is compared against the four special names, and a
                            // match stores the value for the clamp step. All other properties are
                            // only written to the entity.
                            if (specialProperties[i].getName()
                                        .equals(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.CPU_RESERVATION_PROPERTY
                                                            .getName())) {
                                minCPULimitPropValue = propValue;
                            } else if (specialProperties[i].getName()
                                               .equals(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.MEMORY_RESERVATION_PROPERTY
                                                               .getName())) {
                                minMemoryLimitPropValue = propValue;
                            } else if (specialProperties[i].getName()
                                               .equals(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.CPU_LIMIT_PROPERTY
                                                               .getName())) {
                                currentCPULimitPropValue = propValue;
                            } else if (specialProperties[i].getName()
                                               .equals(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.MEMORY_LIMIT_PROPERTY
                                                               .getName())) {
                                currentMemoryLimitPropValue = propValue;
                            }

                        }
                    
                    // Always need VCPU.
                    } else {
                        // Without extended properties, each pass sets a minimum of one virtual
                        // CPU. Only a value of 0 is changed, so after the first pass the later
                        // passes find 1 and do nothing. Example: 0 becomes 1, and 4 stays 4.
                        Integer value = ((VirtualServer) vs).getVCpus();
                        if (value.intValue() == 0) {
                            ((VirtualServer) vs).setVCpus(1);
                            // The warning is written only once per call in practice, since later
                            // passes no longer see a count of 0.
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(new StringBuilder()
                                                     .append(" Updating VCPU because virtualization properties "
                                                     + "can not be read and value is currently 0. ".trim()).append("  ")
                                                     .append(" virtualServer:      ".trim()).append(vs).toString(), null,
                                                           LOGGER);
                            }
                        }
                    }
                } else {
                    // This is OK here.
                    if (logFinest) {
                        // A server without a member is expected here and only traced at FINEST,
                        // once for each property in the loop.
                        LOGGER.log(Level.FINEST, new StringBuilder()
                                                       .append(CLASSNAME).append(".")
                                                       .append("setVSMetricsCapabilities()").append("\n")
                                                       .append(" No member found. ").append("\n")
                                                       .append(" virtualServer:      ").append(vs.toString())
                                                       .toString());
                    }
                }
            } catch (Exception e) {
                // Error processing no more attempts.
                Integer value = ((VirtualServer) vs).getVCpus();
                // The catch applies the same one-CPU minimum, and here a null count is also
                // guarded. After that, the loop goes on with the next property.
                if (value != null && value.intValue() == 0) {
                    ((VirtualServer) vs).setVCpus(1);
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage(new StringBuilder()
                                             .append((" Updating VCPU because virtualization properties "
                                             + "can not be read and value is currently 0. ").trim()).append("  ")
                                             .append(" virtualServer:      ".trim()).append(vs.toString())
                                             .toString(), null, LOGGER);
                    }
                }

                // The exception itself is logged only at FINEST. Apart from the vCPU warning, a
                // failed property is invisible at default levels.
                if (logFinest) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                                                   .append(CLASSNAME).append(".")
                                                   .append("setVSMetricsCapabilities()").append("\n")
                                                   .append(" virtualServer:      ").append(vs.toString())
                                                   .append("\n")
                                                   .append(" exception:          ").append(e).toString(), e);
                }
            }
        }

        // Third, handle the case where the current limit is null, but min is not.
        try {
            // When a CPU reservation was captured, the limit is raised to at least that value, or
            // set to it when no limit was found. Example: reservation 2.0 with limit 1.5 gives
            // 2.0, limit 3.0 stays 3.0, and no limit gives 2.0.
            if (minCPULimitPropValue != null) {
                if (currentCPULimitPropValue != null) {
                    // If either value is not a Number, no comparison is made and the captured
                    // limit is written back unchanged.
                    if ((minCPULimitPropValue instanceof Number) &&
                            (currentCPULimitPropValue instanceof Number)) {
                        if (((Number) currentCPULimitPropValue).doubleValue() <
                                    ((Number) minCPULimitPropValue).doubleValue()) {
                            // Reset current CPU value to the min possible value.
                            currentCPULimitPropValue = minCPULimitPropValue;
                        }
                    }
                } else {
                    // Reset current CPU value to the min possible value.
                    currentCPULimitPropValue = minCPULimitPropValue;
                }
                // The limit is written whenever a reservation exists, even when the value did not
                // change. This makes sure the entity holds a limit no lower than its reservation.
                vs.setProperty(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.CPU_LIMIT_PROPERTY.getName(),
                               currentCPULimitPropValue);
            }
        } catch (Exception e) {
            ErrorLog.logWarningMessage(new StringBuilder().append(" exception:          ".trim())
                         .append(e).toString(), e, LOGGER);
        }

        try {
            // Memory follows the same rule as CPU. Example: reservation 1024 with limit 512 writes
            // 1024, while limit 2048 is kept and written back as 2048.
            if (minMemoryLimitPropValue != null) {
                if (currentMemoryLimitPropValue != null) {
                    if ((minMemoryLimitPropValue instanceof Number) &&
                            (currentMemoryLimitPropValue instanceof Number)) {
                        if (((Number) currentMemoryLimitPropValue).doubleValue() <
                                    ((Number) minMemoryLimitPropValue).doubleValue()) {
                            // Reset current Memory value to the min possible value.
                            currentMemoryLimitPropValue = minMemoryLimitPropValue;
                        }
                    }
                } else {
                    // Reset current Memory value to the min possible value.
                    currentMemoryLimitPropValue = minMemoryLimitPropValue;
                }
                // Like the CPU write, this runs for every captured reservation, so the memory
                // limit property always exists after a reservation is found.
                vs.setProperty(VirtualServerPropertyUtils.SPECIAL_VS_PROPERTY.MEMORY_LIMIT_PROPERTY
                                       .getName(), currentMemoryLimitPropValue);
            }
        } catch (Exception e) {
            ErrorLog.logWarningMessage(new StringBuilder().append(" exception:          ".trim())
                         .append(e).toString(), e, LOGGER);
        }

        // The exiting trace is built only at FINEST. A failure to read the id is ignored and the
        // text "unknown" is printed instead.
        if (logFinest) {

            String vsOID = "unknown";

            if (vs != null) {
                try {
                    Long longVsOID = ((VirtualServer) vs).getId();
                    vsOID = longVsOID.toString();
                } catch (Exception e) {
                    // Do Nothing
                }
            }

            // The trace shows both captured and clamped values, so the reservation-to-limit
            // adjustment can be checked from the log.
            String result = new StringBuilder().append("\n OID:                ").append(vsOID)
                                    .append("\n").append(" minCPULimitPropValue: ").append(minCPULimitPropValue)
                                    .append("\n").append(" minMemLimitPropValue: ").append(minMemoryLimitPropValue)
                                    .append("\n").append(" curCPULimitPropValue: ").append(currentCPULimitPropValue)
                                    .append("\n").append(" curMemLimitPropValue: ").append(currentMemoryLimitPropValue)
                                    .toString();
            LOGGER.exiting(CLASSNAME, "setVSMetricsCapabilities()", result);
        }
    }

    /**
     * Kick off the update of the metrics if the power state property of a virtual server is processed.
     *
     * @param targetEntity         EntityBase Must be of type VirtualServer.
     * @param sourceProperty       Property
     * @param sourcePropertyMappingData PropertyObject
     * @param targetPropertyMappingData PropertyObject
     * @throws LocalEnsembleException
     */
    public static void checkOperatingState(final EntityBase targetEntity, final Property sourceProperty,
                                           final PropertyObject sourcePropertyMappingData,
                                           final PropertyObject targetPropertyMappingData)
            throws LocalEnsembleException {

        // Members are printed with toString(false) and other targets with their default toString.
        // This affects only the trace text.
        if (LOGGER.isLoggable(Level.FINER)) {
            if (targetEntity instanceof Member) {
                Member member = (Member) targetEntity;
                LOGGER.entering(CLASSNAME, "checkOperatingState()",
                                new Object[]{new StringBuilder()
                                                     .append("\n targetEntity:       ")
                                                     .append(member.toString(false)).append("\n")
                                                     .append(" property:           ")
                                                     .append(sourceProperty).toString()});
            } else {
                LOGGER.entering(CLASSNAME,
                                "checkOperatingState()",
                                new Object[]{
                                        "\n targetEntity:       " + targetEntity,
                                        "\n property:           " + sourceProperty
                                });
            }
        }

        try {
            // The name comes from the target mapping data. A null name fails the first condition
            // below and only a FINEST line is written.
            String targetPropertyName = targetPropertyMappingData.getName();

            // The refresh runs only for a VirtualServer and only when the mapped name equals
            // POWER_STATE without regard to case. Example: "power_state" matches, while "POWER"
            // and Member targets do not.
            if ((targetPropertyName != null) &&
                    (targetEntity instanceof VirtualServer) &&
                    (targetPropertyName.equalsIgnoreCase
                                                ("POWER_STATE"))) {

                final VirtualServer vs = (VirtualServer) targetEntity;
                final Member member = vs.getMember();
                // Metrics are updated before the operating system is read again, so the new power
                // state is reflected in the metrics first. The OS refresh then uses the server's
                // own id as the oid.
                UpdateMetrics.updateMetrics(member, vs);
                // setFromOperatingSystemMep handles failures in its own lookups, so errors that
                // reach the catch below come mainly from updateMetrics or from a null id.
                setFromOperatingSystemMep(vs, vs.getId().longValue());

            } else {
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, new StringBuilder()
                                                   .append(CLASS).append(".").append("checkOperatingState()")
                                                   .append("\n")
                                                   .append(" No need to check, no virtual server or not target STATE property. ")
                                                   .toString());
                }
            }
        } catch (final Exception exception) {
            // Nothing to process, just keep going.
            final String msg = new StringBuilder()
                         .append(" Problem checking virtual server operating state for KVM. ".trim())
                         .append("  ").append(" exception:          ".trim())
                         .append(exception).toString();
            // The severe log is written only when SEVERE is enabled. Nothing is rethrown, so the
            // caller's sync goes on either way.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(msg, exception, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "checkOperatingState()");
        }
    }

    /**
     * Get the version from the HMC for the specified member.
     *
     * @param memberID long for the member id.
     * @return String HMC version or null if it does not exist.
     */
    public static String getHMCVersion(final long memberID) {
        // The FINER flag is captured once and guards the entering, diagnostic and exiting traces.
        final boolean logFiner = LOGGER.isLoggable(Level.FINER);

        if (logFiner) {
            LOGGER.entering(CLASSNAME, "getHMCVersion()", new Object[]{
                                                                              Long.valueOf(memberID)});
        }

        // The result stays null unless the whole chain resolves: host, controlling console,
        // installed software, Version property and its value.
        String ret = null;
        // The two single-element lists are reused for both relationship queries and cleared before
        // each query is set up.
        List<String> relTypes = new ArrayList<String>(1);
        List<String> rscTypes = new ArrayList<String>(1);

        // Get host managed element end point.
        IManageableEndpoint sourceMEP = (IManageableEndpoint) DirectorUtils
                                                                      .getME(memberID);

        // Get the HMC that controls the host.
        relTypes.clear();
        // First hop: the host endpoint's "controls" relationship to a HardwareManagementConsole
        // component.
        relTypes.add("controls");
        rscTypes.clear();
        rscTypes.add("HardwareManagementConsole");
        List<IManageableComponent> targetRels = sourceMEP
                                                        .getRelatedComponents(relTypes, rscTypes);

        // Only the first related component is used when there are several. When there are none, no
        // trace line is written and null is returned.
        if ((targetRels != null) && (targetRels.size() >= 1)) {
            // sourceMEP is reused to point at the console, so the later trace line prints the
            // console's object id, not the host's.
            sourceMEP = (IManageableEndpoint) targetRels.get(0);

            if ((sourceMEP != null) && (sourceMEP instanceof IManageableEndpoint)) {
                // Get the software installation of the HMC.
                relTypes.clear();
                // Second hop: the console's "installedOn" relationship to a SoftwareInstallation.
                // Again only the first match is used.
                relTypes.add("installedOn");
                rscTypes.clear();
                rscTypes
                        .add("SoftwareInstallation");
                targetRels.clear();
                targetRels = sourceMEP.getRelatedComponents(relTypes, rscTypes);

                if ((targetRels != null) && (targetRels.size() >= 1)) {
                    IManageableComponent sourceMC = targetRels.get(0);
                    if ((sourceMC != null) && (sourceMC instanceof IManageableComponent)) {

                        // The Version property is read in the default locale of the JVM.
                        Property versionProp = sourceMC
                                                       .getProperty("Version", Locale.getDefault());
                        String version = null;

                        if (versionProp != null) {
                            version = versionProp.getValue();

                            // Every 'R' and 'M' becomes a dot and the first character is dropped.
                            // Example: "V7R3M5" becomes "V7.3.5" and then "7.3.5".
                            if (version != null) {
                                version = version.replace('R', '.');
                                version = version.replace('M', '.');
                                ret = version.substring(1);
                            }
                        }
                    } else {
                        // This branch runs when the first installedOn entry is null. The trace
                        // then reports the console's id.
                        if (logFiner) {
                            LOGGER.log(Level.FINER, new StringBuilder()
                                                          .append(CLASSNAME).append(".")
                                                          .append("getHMCVersion()").append("\n")
                                                          .append(" Could not find installedOn relationship from SoftwareInstallation to HMC. ")
                                                          .append("\n").append(" OID:                ")
                                                          .append(sourceMEP.getObjectID()).toString());
                        }
                    }
                }
            } else {
                // This branch runs when the first controls entry is null. An empty list does not
                // reach it, and that case returns null without a log line.
                if (logFiner) {
                    LOGGER.log(Level.FINER, new StringBuilder()
                                                  .append(CLASSNAME).append(".")
                                                  .append("getHMCVersion()").append("\n")
                                                  .append(" Could not find controls relationship to HMC for host. ")
                                                  .append("\n").append(" memberOID:          ")
                                                  .append(memberID).toString());
                }

            }
        }

        // The version text is joined into the method-name argument of exiting, so it appears as
        // part of the traced name, not as a separate result.
        if (logFiner) {
            LOGGER.exiting(CLASSNAME, "getHMCVersion()" + "\n version: " + ret);
        }

        return ret;
    } // getHMCVersion.

    /**
     * Determine if the virtual server is encapsulated. If it is and we have
     * a VSC, associate it to the virtual server if not already done. Then
     * the virtual server is encapsulated. Also sets whether virtual server is
     * relocatable based on being an OS400.
     *
     * @param targetEntity        Entity the virtual server entity
     * @param source              IManageableElement the virtual server in Director.
     * @param targetPropertyName  String virtual server name of the property that may have been changed.
     * @param diagObject          DiagnosticObject
     * @param allowVSMetricSync   Boolean
     * @throws LocalEnsembleException Thrown by internal processing if error should be handled by data sync.
     */
    public static void checkEncapsulate(final EntityBase targetEntity,
                                        final IManageableElement source,
                                        final String targetPropertyName,
                                        final DiagnosticObject diagObject,
                                        final boolean allowVSMetricSync) throws LocalEnsembleException {

        // Both level flags are read once. FINER guards the entering and exiting traces, and FINEST
        // guards the detailed workload and collection logs.
        boolean logFiner = LOGGER.isLoggable(Level.FINER);
        boolean logFinest = LOGGER.isLoggable(Level.FINEST);

        if (logFiner) {
            Object[] params = new Object[]{
                                        new StringBuilder()
                                                .append("\n name:               ").append(targetPropertyName)
                                                .toString()};
            LOGGER.entering(CLASSNAME, " checkEncapsulate()  ", params);
        }

        // In simulation mode no lookup, save or collection change takes place. This applies to
        // every caller, because the flag is static.
        if (simulation) {
            if (logFiner) {
                LOGGER.exiting(CLASSNAME, " checkEncapsulate()  ");
            }

            return;
        }

        // The name is upper-cased with Locale.ENGLISH, so the match does not depend on the default
        // locale. Any property other than IS_ENCAPSULATED skips straight to the exiting trace.
        if ("IS_ENCAPSULATED".equals(targetPropertyName.toUpperCase(Locale.ENGLISH))) {
            // Determine if there is a workload employing the virtual server.
            Long wlOID = -5l;
            // These flags stay false when no workload is found. isHAProcessed records whether they
            // came from a real workload.
            boolean isHA = false;
            boolean isHAProcessed = false;
            boolean isHARelocate = false;
            boolean isHARestart = false;

            // 0 maps to the ADVISE policy, so a workload without an Automation property is treated
            // as advise-only.
            int autoPolicy = 0;

            // Get workload.
            ResourceInstance ri = DirectorUtils.getResourceInstance(source);
            // Without a resource instance for the source element, nothing is changed and the
            // method returns early.
            if (ri == null) {
                if (logFiner) {
                    LOGGER.exiting(CLASSNAME, " checkEncapsulate()  \n No resource instance. ");
                }

                return;
            }

            // The workload is found through the "employs" relationship. Only the first
            // WorkloadInstance is used, even when several are returned.
            ResourceInstance[] workload = DirectorUtils.getRelatedResources(ri, "employs", "WorkloadInstance");
            if (workload != null && workload.length > 0) {
                // Assume this is real and there is only one.
                ResourceInstance wl = workload[0];

                Property p = wl.getProperty("OID");
                // The workload OID is parsed from the toString of the property value, so its value
                // must be numeric text.
                wlOID = Long.valueOf(p.getValueObject().toString());

                p = wl.getProperty("HighlyAvailable");
                if (p != null) {
                    // The Boolean casts require Boolean values. A missing HighlyAvailable,
                    // HARelocation or HARemoteRestart property leaves its flag false.
                    isHA = (Boolean) p.getValueObject();
                }

                // This is set as soon as a workload exists, even without a HighlyAvailable
                // property. It later allows a found workload to turn availability management OFF,
                // which is never done when no workload was found.
                isHAProcessed = true;
                p = wl.getProperty("Automation");
                if (p != null) {
                    // The Automation value must be an Integer. Which policy it selects is decided
                    // only when a new collection is created below.
                    autoPolicy = ((Integer) p.getValueObject()).intValue();
                }

                p = wl.getProperty("HARelocation");
                if (p != null) {
                    isHARelocate = (Boolean) p.getValueObject();
                }

                p = wl.getProperty("HARemoteRestart");
                if (p != null) {
                    isHARestart = (Boolean) p.getValueObject();
                }

                // This FINEST line records every workload flag read, before any decision is made
                // on the collection.
                if (logFinest) {
                    LOGGER.logp(Level.FINEST, CLASSNAME,
                                " checkEncapsulate()  ",
                                new StringBuilder()
                                        .append(" workloadOID: ").append(wlOID).append("\n")
                                        .append(" autoPolicy:         ").append(autoPolicy).append("\n")
                                        .append(" amPolicy:           ").append(isHA).append("\n")
                                        .append(" haRelocate:         ").append(isHARelocate).append("\n")
                                        .append(" haRestart:          ").append(isHARestart).toString());
                }
            }

            // Process workload OID.
            if (wlOID > 0L) {
                // Process workload.
                final VirtualServer vs = (VirtualServer) targetEntity;
                // Target VSC for the update.
                VirtualSystemCollection vsc = VirtualSystemCollection.get(wlOID, vs
                                                                                           .getEM());

                // Reset VSC not based on Director OID if applicable.
                VirtualSystemCollection oldVSC = vs.getVsc();
                // Both default to 0. A server without a collection, or with a collection lacking
                // an oid, keeps vscOID 0, which never equals a positive workload OID.
                Long vscOID = 0l;
                Long vscID = 0l;

                // The existing collection's id and oid are compared below with the workload OID to
                // decide whether the association still holds.
                if (oldVSC != null) {
                    vscID = oldVSC.getId().longValue();
                    if (oldVSC.getOid() != null) {
                        vscOID = oldVSC.getOid().longValue();
                    }
                } else {
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage(new StringBuilder().append(" Virtual server does not have VSC defined. ".trim())
                                                           .append("  ").append(" virtualServer:      ".trim())
                                                           .append(vs.toString()).toString(),
                                                              null, LOGGER);
                    }
                }

                // A mismatch forces re-association. Example: collection oid 400 and workload 500
                // log a warning and set vscID to -1; oid 500 and workload 500 keep the collection
                // and only sync policies.
                if ((vscOID >= 0) && (vscOID.longValue() != wlOID.longValue())) {
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage(new StringBuilder()
                                             .append("VSC/Workload out of sync.   ")
                                             .append("LRTM VSC ID: ").append(vscID).append("  ")
                                             .append("LRTM current OID: ").append(vscOID).append("  ")
                                             .append("OID in Director: ").append(wlOID).append("  ")
                                             .append("Changing vsc OID to force creation of new VSC")
                                             .toString(), null,
                                                              LOGGER);
                    }
                    // The mismatch also goes to the task log with the server id, both collection
                    // oids and the workload OID.
                    TaskLogger
                            .logTaskMessage(ErrorLogger.LoggerNameSpace.TASK
                                                    .ordinal(), new StringBuilder()
                                                                        .append("VSC/Workload out of sync.  vsID: ")
                                                                        .append(vs.getId()).append(" vscID: ")
                                                                        .append(vscID).append(" oldVscOID: ")
                                                                        .append(vscOID)
                                                                        .append(" directorVscOID: ")
                                                                        .append(wlOID).toString(), LOGGER);
                    // A diagnostic summary is written only when a diagnostic run supplied
                    // diagObject.
                    if (diagObject != null) {
                        String summary = "DRVMC0053 Virtual server OID for workload is incorrect.  virtualServerID:    "
                                                 + vs.getId() + " oldVscOID: " + vscOID + " directorVscOID: "
                                                 + wlOID;
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
                    }
                    // A negative vscID sends the code into the detach-and-attach branch below.
                    vscID = -1l;
                }

                // This branch runs whenever the collection is missing or out of sync, because both
                // cases leave vscID below 0.
                if (vscID < 0) {
                    // The order matters: the server drops its collection and is saved first, then
                    // the old collection drops the server and is saved, so neither side still
                    // points at the other.
                    if (oldVSC != null) {
                        vs.setVsc(null);
                        vs.save();
                        oldVSC.removeVirtualSystemDefinition(vs);
                        oldVSC.save(Level.SEVERE, false);

                        // After the removal, the old collection's remaining servers are checked.
                        // If none remain, it is taken off its ensemble, the ensemble is saved, and
                        // the collection is deleted.
                        Iterator<VirtualServer> vsIter = oldVSC
                                                                 .getVirtualServers(true);
                        if (!vsIter.hasNext()) {
                            Ensemble ensemble = oldVSC.getEnsemble();
                            if (ensemble != null) {
                                ensemble.removeVirtualSystemCollection(oldVSC);
                                ensemble.save();
                            }
                            oldVSC.delete();
                        }
                    }

                    // vsc was looked up by workload OID before the detach. A new collection is
                    // created only when none exists, and an existing one is reused with its
                    // current policies.
                    if (vsc == null) {
                        // Create the VSC.
                        vsc = VirtualSystemCollection.create(wlOID, vs
                                                                            .getEM());
                        // The oid is set to the workload OID, so later calls find this collection
                        // and see it as in sync.
                        vsc.setOid(wlOID);

                        // The ensemble is loaded through the server's ensemble id, attached to the
                        // collection, and then closed.
                        Ensemble ensemble = Ensemble.get(vs.getEnsembleId());
                        vsc.setEnsemble(ensemble);
                        EnsembleDataLayerImpl.close(ensemble);

                        if (!simulation) {
                            // Automation policy 1 maps to AUTOMATE. 0 and any other value map to
                            // ADVISE. Example: 2 gives ADVISE.
                            if (autoPolicy == 0) {
                                vsc.setAutomationPolicy(VirtualSystemCollection.ADVISE);
                            } else if (autoPolicy == 1) {
                                vsc.setAutomationPolicy(VirtualSystemCollection.AUTOMATE);
                            } else {
                                vsc.setAutomationPolicy(VirtualSystemCollection.ADVISE);
                            }
                        }

                        // The availability policy follows HighlyAvailable, so a new collection
                        // gets ON only when the workload reported true.
                        if (isHA) {
                            vsc.setAvailabilityPolicy(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_ON);
                        } else {
                            vsc.setAvailabilityPolicy(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF);
                        }

                        // Relocation resiliency follows HARelocation, and it is FALSE when the
                        // property is missing or no workload was read.
                        if (isHARelocate) {
                            vsc.setRelocationResiliency(VirtualSystemCollection.RELOCATION_RESILIENCY_TRUE);

                        } else {
                            vsc.setRelocationResiliency(VirtualSystemCollection.RELOCATION_RESILIENCY_FALSE);

                        }

                        // Remote-restart resiliency follows HARemoteRestart, with the same rule:
                        // FALSE when missing.
                        if (isHARestart) {
                            vsc.setRemoteRestartResiliency(VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_TRUE);
                        } else {
                            vsc.setRemoteRestartResiliency(VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_FALSE);
                        }
                        // The new collection is saved before the server is linked to it.
                        vsc.save(Level.SEVERE, false);
                        if (logFinest) {
                            LOGGER.logp(Level.FINEST, CLASSNAME,
                                        " checkEncapsulate()  ",
                                        new StringBuilder()
                                                .append(" Created new VSC: ").append(wlOID).append("\n")
                                                .append(" autoPolicy:         ").append(autoPolicy).append("\n")
                                                .append(" amPolicy:           ").append(isHA).append("\n")
                                                .append(" haRelocate:         ").append(isHARelocate).append("\n")
                                                .append(" haRestart:          ").append(isHARestart).toString());
                        }
                    }

                    // Only the exact string "false" blocks the flag. A null value, "true" or even
                    // "False" leads to marking the server encapsulated.
                    boolean okToSetEncapsulated = true;
                    String propValue = DirectorUtils.getProperty(ri,
                                                                 "Encapsulated");
                    if ((propValue != null) && propValue.equals("false")) {
                        okToSetEncapsulated = false;
                    }
                    if (logFinest) {
                        LOGGER.logp(Level.FINEST, CLASSNAME,
                                    " checkEncapsulate()  ",
                                    "\n property:           "
                                            + "Encapsulated"
                                            + "\n value:              " + propValue);
                    }

                    // The collection is linked even when okToSetEncapsulated is false. Only the
                    // encapsulated flag depends on the property.
                    vs.setVsc(vsc);
                    if (okToSetEncapsulated) {
                        vs.setIsEncapsulated(true);
                    }

                    // OS400 logic.
                    try {
                        Integer osType = VirtualServerImplUtils
                                                 .getOperatingSystemType(vs);

                        // OsStateUtils.OS400 marks the server relocatable and stores the type, and
                        // a negative type (unknown) is also marked relocatable. Zero or any other
                        // type leaves the relocatable setting unchanged.
                        if ((osType.intValue() > 0) && (osType.intValue() == OsStateUtils.OS400)) {
                            vs.setOS400Relocatable(true);
                            vs.setOsType(osType);
                        } else if (osType.intValue() < 0) {
                            // assume relocatable if osType is unknown
                            vs.setOS400Relocatable(true);
                        }
                    } catch (LocalEnsembleException e) {
                        // Operating system type not available, keep going.
                    }

                    // The server is saved before the metrics sync and before the collection takes
                    // it in, so both of those see the new association.
                    vs.save();

                    // The full metrics and capability sync runs only when the caller allows it.
                    // Its errors are logged as warnings and do not stop the association.
                    if (allowVSMetricSync) {
                        try {
                            setVSMetricsCapabilities(targetEntity, source, true);
                        } catch (Exception e) {
                            // nothing to process, just keep going.
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(new StringBuilder()
                                                     .append(" exception:          ".trim())
                                                     .append(e).toString(), e, LOGGER);
                            }
                        }
                    }

                    // The server is added on the collection side, and the collection is saved.
                    // Then the collection is attached to its ensemble, and the ensemble is saved.
                    vsc.addVirtualServer(vs);
                    // Will save the ensemble after setting up the relationship.
                    vsc.save(Level.SEVERE, false);

                    // Attach the VSC to the Ensemble.
                    Ensemble ensemble = vsc.getEnsemble();

                    // A collection with no ensemble is still kept and linked, but it is not added
                    // to any ensemble here.
                    if (ensemble != null) {
                        ensemble.addVirtualSystemCollection(vsc);
                        ensemble.save();
                    }

                    if (logFinest) {
                        LOGGER.logp(Level.FINEST, CLASSNAME,
                                    " checkEncapsulate()  ",
                                    " Associated VS with VSC: " + wlOID);
                        String out = new StringBuilder()
                                             .append("\n virtualServer:      ")
                                             .append(vs.toString()).append("\n")
                                             .append(" vsc:                ")
                                             .append(vsc.toString(false)).toString();
                        LOGGER.logp(Level.FINEST, CLASSNAME,
                                    " checkEncapsulate()  ", out);
                    }

                    try {
                        // The compliance check runs only when this configuration property is
                        // false. If the property is missing or not a Boolean, the resulting
                        // exception is logged as a warning and no check is made.
                        Boolean enabled = (Boolean)ConfigurationProperties.getProperty("lrtm.recovery.run.check.compliance");
                        if(!enabled)
                            EnsembleImplUtils.checkCompliance(vs.getEnsembleId());
                    } catch (Exception e)  {
                       if (LOGGER.isLoggable(Level.WARNING)) {
                           ErrorLog.logWarningMessage(new StringBuilder()
                                                                  .append(" exception:          ".trim()).toString(), e, LOGGER);
                       }

                    }
                } else {
                    // Update vsc details if needed.
                    vsc = vs.getVsc();
                    // This branch keeps the current association. It only copies workload policy
                    // flags onto the collection the server already has.
                    if (logFinest) {
                        LOGGER.logp(Level.FINEST, CLASSNAME,
                                    " checkEncapsulate()  ",
                                    new StringBuilder()
                                            .append("\n Virtual server is currently associated to VSC that indicates ")
                                            .append("already encapsulated. \n").append(" virtualServer:      ")
                                            .append(vs.toString()).append("\n")
                                            .append(" vsc:                ").append(vsc)
                                            .append("\n")
                                            .append(" isHA:          ").append(isHA).append("\n")
                                            .append(" isHAProcessed: ").append(isHAProcessed).toString());
                    }

                    // Changes are collected in writeVSC, so the collection is saved once, however
                    // many of the checks below changed it.
                    boolean writeVSC = false;

                    // Availability management is synced in both directions: ON when the workload
                    // is highly available, and OFF only when a workload was actually read and
                    // reports false.
                    if(isHA) {
                        if( vsc != null && vsc.getAvailabilityPolicy().equals(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF))
                            try {
                                vsc.setAvailabilityPolicy(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_ON);
                                writeVSC = true;
                                if (LOGGER.isLoggable(Level.WARNING)) {
                                    ErrorLog.logWarningMessage("VSC has AM policy OFF and it should be ON. Fixing LRTM to the workload AM Policy state." + "    " +
                                            "virtualServer:      " + vsc.toString(), null, LOGGER);
                                }

                            } catch(Exception e) {
                                if (LOGGER.isLoggable(Level.WARNING)) {
                                    ErrorLog.logWarningMessage(new StringBuilder()
                                            .append(" exception:          ".trim()).toString(), e, LOGGER);
                                }
                            }
                    } else   {
                        // The OFF direction needs isHAProcessed, so a server whose workload lookup
                        // found nothing never has its management turned off here.
                        if(isHAProcessed && vsc != null && vsc.getAvailabilityPolicy().equals(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_ON))
                            try {
                                vsc.setAvailabilityPolicy(VirtualSystemCollection.AVAILABILITY_MANAGEMENT_OFF);
                                writeVSC = true;
                                if (LOGGER.isLoggable(Level.WARNING)) {
                                    ErrorLog.logWarningMessage("Workload has HighlyAvailable OFF and it should be OFF in LRTM. Fixing LRTM to the workload AM Policy state." + "    " +
                                            "virtualServer:      " + vsc.toString(), null, LOGGER);
                                }

                            } catch(Exception e) {
                                if (LOGGER.isLoggable(Level.WARNING)) {
                                    ErrorLog.logWarningMessage(new StringBuilder()
                                            .append(" exception:          ".trim()).toString(), e, LOGGER);
                                }
                            }
                    }

                    // Relocation resiliency is only raised from FALSE to TRUE. A workload with
                    // HARelocation false does not lower an existing TRUE.
                    if(isHARelocate && vsc != null && vsc.getRelocationResiliency() == VirtualSystemCollection.RELOCATION_RESILIENCY_FALSE)
                        try {
                            vsc.setRelocationResiliency(VirtualSystemCollection.RELOCATION_RESILIENCY_TRUE);
                            writeVSC = true;
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage("VSC has HA relocation OFF and it should be ON. Fixing LRTM to the workload HA relocate state." + "    " +
                                        "virtualServer:      " + vsc.toString(), null, LOGGER);
                            }

                        } catch(Exception e) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(new StringBuilder()
                                        .append(" exception:          ".trim()).toString(), e, LOGGER);
                            }
                        }

                    // Remote-restart resiliency follows the same one-way rule: FALSE is raised to
                    // TRUE, and TRUE is never lowered here.
                    if(isHARestart && vsc != null && vsc.getRemoteRestartResiliency() == VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_FALSE)
                        try {
                            vsc.setRemoteRestartResiliency(VirtualSystemCollection.REMOTE_RESTART_RESILIENCY_TRUE);
                            writeVSC = true;
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage("VSC has HA restart OFF and it should be ON. Fixing LRTM to the workload HA restart state." + "    " +
                                        "virtualServer:      " + vsc.toString(), null, LOGGER);
                            }

                        } catch(Exception e) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(new StringBuilder()
                                        .append(" exception:          ".trim()).toString(), e, LOGGER);
                            }
                        }

                    // The save runs only when at least one policy was changed above, so an in-sync
                    // collection is not written again.
                    if(writeVSC) {
                        vsc.save(Level.SEVERE, false);
                        if (logFinest) {
                            LOGGER.logp(Level.FINEST, CLASSNAME,
                                    " checkEncapsulate()  ", "\n VSC written. \n " + "virtualServer:      " + vsc.toString() + "\n");
                        }
                    }

                }
            } else {
                // No workload OID greater than 0 was found. The server is treated as encapsulated
                // without a workload, and only diagnostics and logging follow.
                final VirtualServer vs = (VirtualServer) targetEntity;

                // Diagnostics run only for a server already marked encapsulated, during a run that
                // supplied diagObject. Any exception in this block is ignored.
                if ((diagObject != null) && (vs.getIsEncapsulated())) {
                    try {
                        VirtualSystemCollection vsc = VirtualSystemCollection.get(wlOID, vs.getEM());
                        String summary = new StringBuilder()
                                                 .append("Virtual server workload OID was not found.   ")
                                                 .append(" virtualServerID:    ".trim())
                                                 .append(vs.getId()).append(" vscOID:")
                                                 .append(vsc.getOid()).toString();
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                                                                "WARNING", Level.WARNING);

                        // Housekeeping needs the diagnostic's current job, so a run without a job
                        // only writes the summary.
                        IJob job = diagObject.currentJob;

                        if (job != null) {
                            IJobContext jobContext = JobServiceImpl.getInstance()
                                                             .createJobContext(job);
                            Member member = vs.getMember();
                            // Member housekeeping is dispatched only when the job context asks for
                            // cleaning and this diagnostic still allows it.
                            if (JobUtils.cleanSpecified(jobContext) &&
                                    diagObject.allowMemberHouseKeeping) {
                                String memberId = Long.valueOf(member.getId().longValue())
                                                          .toString();
                                MemberHousekeeping.dispatch(memberId);
                                // The flag is cleared after the dispatch, so one diagnostic run
                                // dispatches housekeeping at most once, even when many servers
                                // lack a workload.
                                diagObject.allowMemberHouseKeeping = false;
                                summary =
                                        "DRVMC0086 Performing host housekeeping to fix problems.  This process is done async to the report process. ";
                                summary +=  " member:             ".trim()
                                        + memberId;
                                DiagnosticManagerUtils.writeSummaryInfo(
                                        diagObject, summary, "INFO", Level.INFO);
                            }
                        }
                    } catch (Exception e) {
                        // nothing to process, just keep going.
                    }
                }

                // The server's own OID, not a workload OID, is read for the warning text. It stays
                // null when source is null.
                String oid = null;
                if (source != null) {
                    // Local OID not workload OID
                    oid = DirectorUtils.getPropValueAsString(source, "OID");
                }
                // The OID is included when it was found and WARNING is enabled. Otherwise the
                // generic warning is sent to the error log without an OID.
                if ((oid != null) &&
                        LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(new StringBuilder()
                                 .append(" OID:                ".trim()).append(oid).append("  ")
                                 .append(" Unable to determine Workload OID for encapsulated virtual server. ".trim())
                                 .toString(), null, LOGGER);
                } else {
                    ErrorLog.logWarningMessage(new StringBuilder()
                                 .append(" Unable to determine Workload OID for encapsulated virtual server. ".trim())
                                 .toString(), null, LOGGER);
                }
                // No further processing is required.
            }
        }

        // Every path that does not return early ends at this single exiting trace, including the
        // skipped property names.
        if (logFiner) {
            LOGGER.exiting(CLASSNAME, " checkEncapsulate()  ");
        }
    }

    /**
     * Set this class to be in simulation mode.
     *
     * @param value boolean true for simulation.
     */
    public static void setSimulationMode(final boolean value) {
        // The change is logged at INFO, so switching simulation on or off leaves a trace even when
        // FINER tracing is off.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, new StringBuilder()
                                         .append(CLASS).append(".").append("setSimulationMode")
                                         .append("\n").append(" value:              ").append(value)
                                         .toString());
        }

        // The flag is static, so it affects every later checkEncapsulate call in the process until
        // it is set again.
        simulation = value;
    }

    /**
     * Setter method.
     * @param obj
     *            DSUNotification instance
     */
    public static void setDSUNotification(final DSUNotification obj) {
        // A non-null object makes getAllVSsForHost return its list directly. Passing null brings
        // back the lookup through DirectorUtils.
        dsuNotification = obj;
    }
}
