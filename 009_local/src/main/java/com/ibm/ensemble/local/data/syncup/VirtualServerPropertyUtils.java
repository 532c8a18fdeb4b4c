/*
 * Turns the raw virtualization metrics of a virtual server into the numeric values stored for five
 * of its properties. getValueFor is the entry point: it picks a branch by exact match on the
 * target property name, reads one entry of the supplied ParameterList through
 * MemberPropertyUtils.getExtendedProperty using the alias kept in METRIC_PROPERTIES_ENUM, and
 * turns Number or String input into a Long or Integer, scaling processor limit and reservation by
 * 100. Both memory branches for Power ensembles first ask isAMSPartition, which reads the VMID
 * property of the source element and defers to PowerSystemInfoCollector; such partitions get zero.
 * Exceptions raised during the lookup are caught and logged inside getValueFor, and the one write
 * it makes to its arguments is raising a stored vCPU count of 0 to 1 when the V_CPUS lookup
 * throws. doubleToLong and longToInt are standalone conversion helpers.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.collector.PowerSystemInfoCollector;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads the virtualization metrics of a virtual server and converts them into
 * the property values kept for it.
 */
public class VirtualServerPropertyUtils {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * CLASSNAME is passed as the source class to every logp, entering and exiting call below, so
     * log records name this class even though the logger itself is keyed by package.
     */
    private static final Class<VirtualServerPropertyUtils> CLASS = VirtualServerPropertyUtils.class;
    private static final String CLASSNAME = CLASS.getName();
    /**
     * Logger.getLogger returns the same logger for the same name, so the level set for this
     * package governs every class that asks for it; the isLoggable checks in this class decide
     * whether the log strings are built at all.
     */
    private static final Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

    public static final String OBJECT_TYPE_PROCESSOR = "Processor";
    public static final String OBJECT_TYPE_MEMORY    = "Memory";

    /**
     * getValueFor compares targetPropertyName with these names by exact, case-sensitive equals;
     * TOTAL_MEMORY has no branch there, so asking for it returns null.
     */
    public static final String CPU_LIMIT = "CPU_LIMIT";
    public static final String CPU_RESERVATION = "CPU_RESERVATION";
    public static final String MEMORY_LIMIT = "MEMORY_LIMIT";
    public static final String MEMORY_RESERVATION = "MEMORY_RESERVATION";
    public static final String TOTAL_MEMORY = "TOTAL_MEMORY";
    public static final String V_CPUS = "V_CPUS";

    /**
     * For each property, list the metric ID, the property key, the property type,
     * and the property name.  These are the parameters necessary to get a value from VSM and
     * set it into the Cloud database.
     */
    public enum METRIC_PROPERTIES_ENUM {
        /**
         * The processor "Limit" entry may be fractional; getValueFor multiplies it by 100 before
         * truncating, so a limit of 1.5 is stored as 150.
         */
        CPU_LIMIT_METRIC("vsm.metric.processor.allocation",
                         new String[] {"Limit"},
                         Double.class.getName(),
                         CPU_LIMIT),

        /**
         * Read as a Double inside getValueFor so that a fractional reservation survives until it
         * is scaled by 100.
         */
        CPU_RESERVATION_METRIC("vsm.metric.processor.allocation",
                               new String[] {"Reservation"},
                               Long.class.getName(),
                               CPU_RESERVATION),

        /**
         * The alias "VirtualQuantity" is shared with MEMORY_RESERVATION_METRIC; the category
         * string passed with it to getExtendedProperty ("PROCESSOR" here, "MEMORY" there) tells
         * the two lookups apart. The CPU reservation branch also falls back to this entry.
         */
        V_CPUS_METRIC(
                      "vsm.metric.processor.allocation",
                      new String[] {"VirtualQuantity"},
                      Long.class.getName(),
                      V_CPUS),

        /**
         * Used only when the virtual server is not an AMS partition; AMS partitions get a limit of
         * 0 without reading this entry.
         */
        MEMORY_LIMIT_METRIC(
                            "vsm.metric.memory.allocation",
                            new String[] {"VirtualLimit"},
                            Long.class.getName(),
                            MEMORY_LIMIT),

        MEMORY_RESERVATION_METRIC(
                            "vsm.metric.memory.allocation",
                            new String[] {"VirtualQuantity"},
                            Long.class.getName(),
                            MEMORY_RESERVATION);


        /**
         * Fixed per constant at construction; within this class getValueFor reads only the alias
         * array, through getAlias.
         */
        private String MetricID = null;
        private String[] alias = null;
        private String dataType = null;
        private String lemPropertyName = null;

        private METRIC_PROPERTIES_ENUM(String metricID, String[] alias, String dataType, String lemPropertyName) {
            MetricID = metricID;
            this.alias = alias;
            this.dataType = dataType;
            this.lemPropertyName = lemPropertyName;
        }

        public String getMetricID() {
            return this.MetricID;
        }

        /**
         * Holds a class name string such as "java.lang.Long" taken from Class.getName, not a Class
         * object.
         */
        public String getDataType() {
            return this.dataType;
        }

        /** what it is called in LEM */
        public String getLemPropertyName() {
            return this.lemPropertyName;
        }

        /**
         * Returns the stored array itself rather than a copy, so an element written by a caller
         * would change the lookup for every later call of getValueFor; treat the result as
         * read-only.
         */
        public String[] getAlias() {
            return this.alias;
        }

    } // end enum METRIC_PROPERTIES_ENUM


    /**
     * Virtual server properties whose values are computed by {@link #getValueFor}.
     */
    public enum SPECIAL_VS_PROPERTY {
        /**
         * Each name equals one of the constants getValueFor branches on, so
         * CPU_LIMIT_PROPERTY.getName() yields "CPU_LIMIT" and can be passed straight in as
         * targetPropertyName.
         */
        CPU_LIMIT_PROPERTY(CPU_LIMIT),
        CPU_RESERVATION_PROPERTY(CPU_RESERVATION),
        V_CPUS_PROPERTY(V_CPUS),
        MEMORY_LIMIT_PROPERTY(MEMORY_LIMIT),
        MEMORY_RESERVATION_PROPERTY(MEMORY_RESERVATION);

        private String name = null;

        private SPECIAL_VS_PROPERTY(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

    } // end enum SPECIAL_VS_PROPERTY


    /**
     * Reads the virtualization property matching the target property name and converts it
     * into the value kept for the virtual server. Returns null for properties that are not handled.
     */
    public static Object getValueFor(IManageableElement sourceME, String targetPropertyName,
                                     ParameterList virtProps, Member member, VirtualServer virtualServer,
                                     boolean processAllProperties) {

        // Read once so every FINEST check in this call gets the same answer, even if the level
        // changes while the method runs.
        boolean logFinest = LOGGER.isLoggable(Level.FINEST);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getValueFor()",
                            new Object[] {"\n ME:                 " + sourceME,
                                          "\n property:           " + targetPropertyName});
        }

        // Stays null unless a branch assigns it, and is returned as it stands after the catch
        // block as well, so a failure before assignment yields null.
        Object value = null;

        try {

            // targetPropertyName must be non-null: a null throws NullPointerException here, the
            // catch block calls equals on it again and throws once more, so that exception leaves
            // the method.
            if (targetPropertyName.equals(CPU_LIMIT)) {

                // The result may be a Number, a String or null; any other type matches neither
                // instanceof test below and leaves typedValue null.
                Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "PROCESSOR",
                                                                             METRIC_PROPERTIES_ENUM.CPU_LIMIT_METRIC.getAlias());

                Long typedValue = null;

                // Narrowing a double to long saturates, so a value beyond the long range becomes
                // Long.MAX_VALUE or Long.MIN_VALUE, and NaN becomes 0.
                if (metricValue != null && metricValue instanceof Number) {
                    // Scaled by 100 before truncating toward zero, so a Double of 3.9 becomes
                    // 390.
                    typedValue = new Long((long) (((Number) metricValue).doubleValue() * 100));
                }

                // Double.parseDouble trims surrounding whitespace, so " 2.5 " parses and gives 250
                // after scaling; text that does not parse is forced to 0 below.
                if (metricValue != null && metricValue instanceof String) {
                    try {
                        Double doubleValue = Double.parseDouble((String) metricValue);
                        typedValue = (long) (doubleValue * 100);
                    } catch (Exception e) {
                        if (e instanceof NumberFormatException) {
                            // Not a parsable value. Force the value to be zero and continue.
                            typedValue = new Long(0);

                            // Logged at INFO, outside the FINEST guard, so a forced zero shows up
                            // in the default log without enabling finer levels.
                            LOGGER.logp(Level.INFO, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(CPU_LIMIT)
                                        .append("\n defaultValue:       ").append(typedValue)
                                        .toString());

                        }
                    }

                }
                if (typedValue != null) {
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(CPU_LIMIT)
                                    .append("\n extendedValue:      ").append(typedValue)
                                    .toString());

                    // typedValue is already scaled by 100, so a limit of "2.75" gives 275.
                    value = typedValue;
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(CPU_LIMIT)
                                    .append("\n value:              ").append(value)
                                    .toString());
                }
                else {
                    typedValue = 0l;
                    if (logFinest)
                        LOGGER.logp(Level.INFO, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(CPU_LIMIT)
                                    .append("\n Last resort value set. ").append(typedValue)
                                    .toString());
                }

            } // end if, set the CPU value depending on Limit

            else if (targetPropertyName.equals(CPU_RESERVATION)) {

                // The reservation is kept as a Double through every path below and only scaled and
                // truncated at the end, so each source format gets the same ×100 conversion.
                Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "PROCESSOR",
                                                                             METRIC_PROPERTIES_ENUM.CPU_RESERVATION_METRIC.getAlias());
                Double typedValue = null;

                if (metricValue != null && metricValue instanceof Number) {
                    // The reservation keeps its fraction from a Number, as CPU_LIMIT does before
                    // scaling.
                    typedValue = new Double(((Number) metricValue).doubleValue());

                }

                // When parsing fails, the catch block first writes a warning and then, for a
                // NumberFormatException, retries with the virtual CPU count.
                if (metricValue != null && metricValue instanceof String) {
                    try {
                        Double doubleValue = Double.parseDouble((String) metricValue);
                        typedValue = doubleValue;

                    } catch (Exception e) {

                        // The exception's toString carries its class name and message, and the
                        // check below looks for "Applicable" anywhere in that text.
                        String description = e.toString();

                        // Text containing "Applicable" gets a short warning naming the member and
                        // virtual server ids, while any other failure logs the exception with its
                        // stack trace; member and virtualServer must be non-null for the first
                        // form.
                        if (description.indexOf("Applicable") != -1) {
                            if (LOGGER.isLoggable(Level.WARNING))
                                ErrorLog.logWarningMessage(new StringBuilder().append(" property:           ".trim()).append(CPU_RESERVATION)
                                                           .append("  ").append("Reservation is not available.")
                                                           .append("  ").append(" memberOID:          ".trim()).append(member.getId())
                                                           .append("  ").append(" vsOID:              ".trim()).append(virtualServer.getId())
                                                           .toString(),
                                                           null, LOGGER);
                        }
                        else
                            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);

                        // Worked case: the reservation text does not parse and the processor
                        // "VirtualQuantity" entry is 4, so typedValue becomes 4.0 here and value
                        // ends as 400 after the scaling at the end of this branch.
                        if (e instanceof NumberFormatException) {
                            // No usable reservation: fall back to the virtual CPU count.
                            if (logFinest)
                                LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                            new StringBuilder().append("\n property:           ").append(CPU_RESERVATION)
                                            .append("\n Trying to set value to same as ").append(V_CPUS)
                                            .append(" assuming this is a dedictaed Mode CPU allocation")
                                            .toString());
                            metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "PROCESSOR",
                                                                                  METRIC_PROPERTIES_ENUM.V_CPUS_METRIC.getAlias());
                            typedValue = null;
                            if (metricValue != null && metricValue instanceof Number) {
                                typedValue = new Double(((Number) metricValue).doubleValue());

                            }

                            if (metricValue != null && metricValue instanceof String) {
                                try {
                                    Double doubleValue = Double.parseDouble((String) metricValue);
                                    typedValue = doubleValue;

                                } catch (Exception ee) {
                                    // A fallback value that also fails to parse leaves typedValue
                                    // null, so neither this block nor the scaling below assigns
                                    // value.
                                    ErrorLog.logWarningMessage(" exception:          ".trim() + ee, ee, LOGGER);

                                }

                            }

                            if (typedValue != null) {
                                // Whenever typedValue is non-null here it also reaches the scaling
                                // step below, which overwrites this unscaled Double with the
                                // scaled Long.
                                value = (typedValue);
                                if (logFinest)
                                    LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                                new StringBuilder().append("\n property:           ").append(CPU_RESERVATION)
                                                .append("\n property:           ").append(typedValue)
                                                .toString());
                            }

                            if (logFinest)
                                LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                            new StringBuilder().append("\n property:           ").append(CPU_RESERVATION)
                                            .append("\n value:              ").append(typedValue)
                                            .append("\n").append(" sameAs:             ").append(V_CPUS)
                                            .toString());

                        }

                    }
                }

                if (typedValue != null) {
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(CPU_RESERVATION)
                                    .append("\n extendedValue:      ").append(typedValue)
                                    .toString());

                    // Scaling then truncating toward zero: a reservation of 0.75 becomes 75.0 and
                    // then 75, and 1.999 becomes 199.9 and then 199.
                    Double output = (typedValue * 100);
                    value = output.longValue();
                }
                else {
                    typedValue = 0.0;
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(CPU_RESERVATION)
                                    .append("\n Last resort value set. ").append(typedValue)
                                    .toString());
                }

            } // end if, set the CPU value depending on Reservation

            else if (targetPropertyName.equals(V_CPUS)) {

                // The virtual CPU count is returned as an Integer, unlike the other branches,
                // which return Long.
                Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "PROCESSOR",
                                                                             METRIC_PROPERTIES_ENUM.V_CPUS_METRIC.getAlias());

                Integer typedValue = null;

                // intValue truncates toward zero, so a Number of 2.9 gives 2 virtual CPUs.
                if (metricValue != null && metricValue instanceof Number) {
                    typedValue = new Integer(((Number) metricValue).intValue());
                }

                if (metricValue != null && metricValue instanceof String) {
                    try {
                        // Parsing through Double lets text such as "4.0" be read as 4; a plain
                        // integer parse would reject it.
                        Double doubleValue = Double.parseDouble((String) metricValue);
                        typedValue = doubleValue.intValue();

                    } catch (NumberFormatException e) {

                        // Text that does not parse always becomes 1: "Not Set" and "Not set" do so
                        // silently, and any other text also writes a warning that quotes the raw
                        // value.
                        if (!((String) metricValue).equals("Not Set") && !((String) metricValue).equals("Not set")) {
                            // Default to a value of 1.
                            Double doubleValue = Double.valueOf("1");
                            typedValue = doubleValue.intValue();

                            ErrorLog.logWarningMessage(new StringBuilder().append(" property:           ".trim()).append(V_CPUS)
                                                       .append("  ").append("Defaulting to 1.")
                                                       .append("  ").append("MetricValue: ").append(metricValue)
                                                       .append("  ").append(" extendedValue:      ".trim()).append(typedValue)
                                                       .append("  ").append("NumberFormatException occurred.")
                                                       .toString(),
                                                       null, LOGGER);
                        }
                        else {
                            Double doubleValue = Double.valueOf("1");
                            typedValue = doubleValue.intValue();
                        }
                    }
                }

                if (typedValue != null) {
                    value = typedValue;
                    // Logged at INFO without a level guard, so every successful V_CPUS read leaves
                    // a line in the default log.
                    LOGGER.logp(Level.INFO, CLASSNAME, "getValueFor()",
                                new StringBuilder().append("\n property:           ").append(V_CPUS)
                                .append("\n extendedValue:      ").append(typedValue)
                                .toString());
                }

            } // end if, set the V_CPU value

            else if (targetPropertyName.equals(MEMORY_LIMIT)) {

                Long typedValue = null;
                // isAMSPartition returns false for ensembles that are not Power and for any
                // failure while checking, so those virtual servers read the metric below.
                boolean isAMSActivated = isAMSPartition(sourceME, member, virtualServer, processAllProperties);

                if (isAMSActivated) {
                    // value will be 0
                    typedValue = 0l;
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(MEMORY_LIMIT)
                                    .append("\n value:              ").append(typedValue)
                                    .append("\n").append(" Due to AMS partition. ")
                                    .toString());
                }
                else {
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(MEMORY_LIMIT)
                                    .append("\n Prop Value will be fetched via the extended property because it is not AMS partition. ")
                                    .toString());

                    Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "MEMORY",
                                                                                 METRIC_PROPERTIES_ENUM.MEMORY_LIMIT_METRIC.getAlias());

                    // now the extended properties are either double or long, need to capture either
                    if (metricValue != null && metricValue instanceof Number) {
                        // longValue drops any fraction, so a Number of 2048.7 is stored as 2048.
                        typedValue = new Long(((Number) metricValue).longValue());
                    }

                    if (metricValue != null && metricValue instanceof String) {
                        // There is no try here: text that does not parse, such as "Not set",
                        // throws NumberFormatException to the outer catch, which logs at FINEST
                        // only, and the method returns null.
                        Double doubleValue = Double.parseDouble((String) metricValue);
                        typedValue = doubleValue.longValue();
                    }
                }
                if (typedValue != null) {
                    value = typedValue;
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(MEMORY_LIMIT)
                                    .append("\n extendedValue:      ").append(typedValue)
                                    .toString());
                }
                else {
                    typedValue = 0l;
                    if (logFinest)
                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                    new StringBuilder().append("\n property:           ").append(MEMORY_LIMIT)
                                    .append("\n Last resort value set. ").append(typedValue)
                                    .toString());
                }
            } // end if, set the memory value

            else if (targetPropertyName.equals(MEMORY_RESERVATION)) {

                // member and its ensemble must be non-null; a null in either throws into the outer
                // catch and the result is null. The type is matched by prefix against the Power
                // ensemble type name.
                Ensemble ensemble = member.getEnsemble();
                String type = ensemble.getType();

                if (type != null &&
                    type.startsWith(Ensemble.EnsembleType.Power.toString())) {
                    Long typedValue = null;
                    // isAMSPartition repeats the ensemble type check itself before it asks whether
                    // the partition is AMS.
                    boolean isAMSActivated = isAMSPartition(sourceME, member, virtualServer, processAllProperties);

                    if (isAMSActivated) {
                        // AMS partitions get zero
                        typedValue = 0l;
                        if (logFinest)
                            LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                        .append("\n value:              ").append(typedValue)
                                        .append("\n").append(" Due to AMS partition. ")
                                        .toString());
                    }
                    else {

                        // Same alias as the V_CPUS entry, but read under the "MEMORY" category.
                        Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "MEMORY",
                                                                                     METRIC_PROPERTIES_ENUM.MEMORY_RESERVATION_METRIC.getAlias());

                        if (metricValue != null && metricValue instanceof Number) {
                            typedValue = new Long(((Number) metricValue).longValue());
                        }
                        if (metricValue != null && metricValue instanceof String) {
                            // As in the memory limit branch, unparsable text here goes to the
                            // outer catch and the method returns null.
                            Double doubleValue = Double.parseDouble((String) metricValue);
                            typedValue = doubleValue.longValue();
                        }
                    }

                    if (typedValue != null) {
                        value = typedValue;
                        if (logFinest)
                            LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                        .append("\n extendedValue:      ").append(typedValue)
                                        .toString());
                    }
                    else {
                        typedValue = 0l;
                        if (logFinest)
                            LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                        .append("\n Last resort value set. ").append(typedValue)
                                        .toString());
                    }

                }
                else {
                    // Outside Power ensembles the reservation is read without an AMS check, and
                    // string input is handled more tolerantly: every unparsable value ends as 0
                    // instead of reaching the outer catch.
                    Long typedValue = null;
                    Object metricValue = MemberPropertyUtils.getExtendedProperty(virtProps, "MEMORY",
                                                                                 METRIC_PROPERTIES_ENUM.MEMORY_RESERVATION_METRIC.getAlias());

                    // now the extended properties are either double or long, need to capture either
                    if (metricValue != null && metricValue instanceof Number) {
                        typedValue = new Long(((Number) metricValue).longValue());
                    }

                    if (metricValue != null && metricValue instanceof String) {
                        try {
                            // "Not set" is mapped to 0 before any parse is tried, so that common
                            // marker never raises an exception.
                            if (((String) metricValue).equals("Not set")) {
                                // default to zero
                                typedValue = new Long(0);
                            }
                            else {
                                Double doubleValue = Double.parseDouble((String) metricValue);
                                typedValue = doubleValue.longValue();
                            }
                        } catch (Exception e) {
                            if (e instanceof NumberFormatException) {
                                // Not a parsable value. Force the value to be zero and continue.

                                if (((String) metricValue).equals("Not Set") || ((String) metricValue).equals("Not set")) {
                                    typedValue = new Long(0);
                                }
                                else {
                                    typedValue = new Long(0);
                                    if (logFinest) {
                                        LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                                    new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                                    .append("\n defaultValue:       ").append(typedValue)
                                                    .append(" exception:          ").append(e)
                                                    .toString());
                                    }
                                }

                            }

                        }
                    }

                    if (typedValue != null) {
                        value = typedValue;
                        if (logFinest)
                            LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                        .append("\n extendedValue:      ").append(typedValue)
                                        .toString());
                    }
                    else {
                        typedValue = 0l;
                        if (logFinest)
                            LOGGER.logp(Level.FINEST, CLASSNAME, "getValueFor()",
                                        new StringBuilder().append("\n property:           ").append(MEMORY_RESERVATION)
                                        .append("\n Last resort value set. ").append(typedValue)
                                        .toString());
                    }

                }
            } // end if, set the reservation memory

            else {
                // property is not handled here
                value = null;
            }

        } catch (Exception e) {
            //if an exception occurs, make sure V_CPUS is correct.
            if (targetPropertyName.equals(V_CPUS)) {
                // Runs only when the V_CPUS lookup throws: a stored count of 0 is raised to 1,
                // while null or any non-zero count is left as it is. virtualServer must be
                // non-null here.
                Integer valueToCheck = virtualServer.getVCpus();
                if (valueToCheck != null && valueToCheck == 0) {
                    virtualServer.setVCpus(1);
                    if (LOGGER.isLoggable(Level.WARNING)) {
                        ErrorLog.logWarningMessage(
                                                   (" Updating VCPU because virtualization properties can not be read and value is currently 0. ").trim() + "  " +
                                                   (" virtualServer:      ").trim() + virtualServer.toString(),
                                                   null, LOGGER);
                    }
                }

            }

            // Logged with the exception as the thrown argument so the stack trace appears, but
            // only when FINEST is enabled; otherwise the failure passes without a log record.
            if (logFinest) LOGGER.log(Level.FINEST,
                                      new StringBuilder().append(CLASSNAME).append(".").append("getValueFor()").append("\n")
                                      .append(" virtualServer:      ").append(virtualServer.toString()).append("\n")
                                      .append(" exception:          ").append(e)
                                      .toString(), e);

        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,
                           new StringBuilder().append("getValueFor()").append("\n property:           ").append(targetPropertyName)
                           .append("\n").append(" value:              ").append(value)
                           .toString());
        }

        // Long for the CPU and memory properties, Integer for V_CPUS, and null for names with no
        // branch or for a lookup that failed before value was assigned.
        return value;
    }


    /*
     * Checks whether the virtual server is an AMS partition of a Power ensemble.
     */
    private static boolean isAMSPartition(IManageableElement sourceVS, Member member, VirtualServer vs, boolean processAllProperties) {

        if (LOGGER.isLoggable(Level.FINER)) {
            // member.toString(false) is built only when FINER is enabled, so member must be
            // non-null at that level; the ensemble lookup below requires it in any case.
            LOGGER.entering(CLASSNAME, "isAMSPartition()",
                            new Object[] {"\n member:             " + member.toString(false),
                                          "\n virtualServer:      " + vs});
        }
        boolean isAMSPartition = false;
        String type = null;

        try {
            /*
             * Get the lpar OID from source, and ask PowerSysInfoCollector if this partition
             * is AMS partition or not.
             */
            Ensemble ensemble = member.getEnsemble();
            type = ensemble.getType();

            // A prefix match, so any ensemble type string that begins with the Power type name
            // counts as Power; every other type leaves the result false and only logs.
            if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString())) {

                String sourcePropertyName = "VMID";
                // The base locale of the product is passed with the property lookup so the VMID is
                // read in one fixed locale whatever the server's default locale is.
                Locale US = BaseConstants.BASE_LOCALE;
                // get the VMID from remote property
                Property sourcePropertyValue = sourceVS.getProperty("VMID",
                                                                    US);
                if (sourcePropertyValue != null) {

                    Object valueObject = sourcePropertyValue.getValueObject();
                    LOGGER.logp(Level.INFO, CLASSNAME, "isAMSPartition()",
                                new StringBuilder().append("\n value:              ").append(valueObject)
                                .toString());

                    if (valueObject != null) {
                        // get the lparID
                        String valueObjectString = (String) valueObject;
                        Long lparID = Long.parseLong(valueObjectString);
                        LOGGER.logp(Level.INFO, CLASSNAME, "isAMSPartition()",
                                    new StringBuilder().append("\n OID:                ").append(lparID)
                                    .toString());

                        Long vsOID = vs.getOid();
                        // The decision comes from PowerSystemInfoCollector, keyed by this virtual
                        // server's OID and the LPAR id read from VMID, with processAllProperties
                        // passed through from getValueFor unchanged.
                        isAMSPartition = PowerSystemInfoCollector.isAMSPartition(vsOID, lparID, processAllProperties);

                    }
                    else {
                        LOGGER.logp(Level.INFO, CLASSNAME, "isAMSPartition()",
                                    new StringBuilder().append("\n Source property VMID value Object is NULL for source VS Id: ")
                                    .append(sourceVS.getObjectID())
                                    .toString());
                    }
                }
                else {
                    LOGGER.logp(Level.INFO, CLASSNAME, "isAMSPartition()",
                                new StringBuilder().append("\n Source property VMID does not exist for source VS Id: ")
                                .append(sourceVS.getObjectID())
                                .toString());

                }
            }
            else {
                LOGGER.logp(Level.INFO, CLASSNAME, "isAMSPartition()",
                            new StringBuilder().append("\n Not a power system pool for virtual server. \n OID:                ").append(sourceVS.getObjectID())
                            .toString());
            }
        } catch (

                Exception e) {
            // Any failure, such as a missing ensemble or an unparsable VMID, counts as not AMS, so
            // the memory branches of getValueFor go on to read the metric instead of returning
            // zero.
            isAMSPartition = false;
            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "isAMSPartition()",
                           "\n isAMSPartition:     " + isAMSPartition);
        }
        return isAMSPartition;
    }


    /**
     * Any Number becomes a Long truncated toward zero, so 3.9 gives 3 and -3.9 gives -3, and NaN
     * gives 0; null and any non-Number, including numeric Strings, give null.
     */
    public static Object doubleToLong(Object metricValue) {

        Object extendedValue = null;

        // convert any numeric value to Long
        if (metricValue != null && metricValue instanceof Number) {
            extendedValue = new Long(((Number) metricValue).longValue());
        }

        return extendedValue;
    }


    /**
     * intValue narrows, so a Double of 3.7 gives 3 and a Long beyond the int range keeps only its
     * low 32 bits, for example 4294967297 gives 1; null and non-Number input give null.
     */
    public static Object longToInt(Object metricValue) {

        Object extendedValue = null;

        // convert any numeric value to Integer
        if (metricValue != null && metricValue instanceof Number) {
            extendedValue = new Integer(((Number) metricValue).intValue());
        }

        return extendedValue;

    }


}
