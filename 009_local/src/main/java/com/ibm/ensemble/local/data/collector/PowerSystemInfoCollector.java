package com.ibm.ensemble.local.data.collector;

import com.ibm.ensemble.local.data.vsi.cmd.SystemInfoRetriever;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.vsi.SouthBoundServiceImpl;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.HashMap;
import java.util.Locale;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Retrieves system characteristics for a target system using the prtconf command.
 */
public class PowerSystemInfoCollector implements
        SystemInfoRetriever {

    private static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
            + "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
            + "Program License Number: L-LHIH-7RRKU8\n" //$NON-NLS-1$
            + "(C) Copyright Examplesoft 2009, 2013. All Rights Reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n"; //$NON-NLS-1$

    /** Used for logging and direction indicators (entering/exiting). */
    private static final Class<PowerSystemInfoCollector> CLASS = PowerSystemInfoCollector.class;

    /** For error message text, the name of the class. */
    private static final String CLASSNAME = PowerSystemInfoCollector.class.getName();

    /** Used for logging messages. */
    protected final static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

    /** Stores the name / value pairs returned from the executed command. */
    private HashMap<String, String> properties = new HashMap<String, String>();

    /** Indicates the job is running in simulation mode. */
    private static boolean simulation = false;

    /** Updates properties map with data returned from an executed command.
     *
     * @param  out The result of executing an operating system command.
     * @throws UnsupportedOperationException When the value is not formatted as expected. */
    private void updateProperties(final String out) throws UnsupportedOperationException {
        // Entry and exit are traced at FINER only. The full command output is included in the
        // trace.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "updateProperties()", // //$NON-NLS-1$
                    new Object[] { "\n value:              " + out }); //$NON-NLS-1$
        }

        // Output with no line break is rejected before any parsing, even if it holds the clock
        // speed key. The constructor reports this case under BASE_PSIC_UNSUPPORTED_OPERATION_TEXT.
        if (out.indexOf("\n") == -1) { //$NON-NLS-1$
            throw new UnsupportedOperationException();
        }
        if (out.indexOf(":") == -1) { //$NON-NLS-1$
            throw new UnsupportedOperationException();
        }

        // Walks the output line by line; each line holding a colon is a name / value pair.
        Scanner scanner = new Scanner(out).useDelimiter("\n"); //$NON-NLS-1$
        while (scanner.hasNext()) {
            String line = scanner.next();
            // The text up to the first colon is the name and the text up to the next colon is the
            // value. A value that itself holds a colon is cut there.
            Scanner lineScanner = new Scanner(line).useDelimiter(":"); //$NON-NLS-1$
            if (line.indexOf(":") != -1) { //$NON-NLS-1$
                String prop = lineScanner.next().trim();
                if (prop.equals("Processor Clock Speed")) { //$NON-NLS-1$
                    // Keeps only the part of the value before the first space (drops the unit).
                    String currentValue = lineScanner.next().trim();
                    if (currentValue.indexOf(" ") != -1) { //$NON-NLS-1$
                        currentValue = currentValue.substring(0, currentValue.indexOf(" ")); //$NON-NLS-1$
                    }
                    properties.put(prop, currentValue);
                }
                else if (lineScanner.hasNext()) {
                    // Values of every other name are read and discarded, so the map only ever
                    // holds the clock speed.
                    lineScanner.next();
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "updateProperties()"); //$NON-NLS-1$
        }
    } // updateProperties(String)

    /** Executes the command on the end point to obtain target system information.
     *
     * @param  ensembleId Identifies database object associated with the target system.
     * @param  sysId      Identifies the target system.
     * @param  jobCtx     The job context in which the job is running.
     * @throws LocalEnsembleException */
    public PowerSystemInfoCollector(final String ensembleId,
                                    final String sysId,
                                    IJobContext jobCtx) throws LocalEnsembleException {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "PowerSystemInfoCollector()", //$NON-NLS-1$
                    new Object[] { "\n systemPoolId:       " + ensembleId, "\n OID:                " //$NON-NLS-1$ //$NON-NLS-2$
                            + sysId, "\n jobContext:         " + jobCtx }); //$NON-NLS-1$
        }

        // Both are declared outside the try so every catch block can include them in its message.
        // stdOut is still null there when the failure came before any output was read.
        String cmd = null;
        String stdOut = null;
        try {

            // The prtconf command text is piped on standard input into ioscli oem_setup_env, so
            // prtconf runs inside that environment rather than in the restricted command line.
            cmd = "echo prtconf | ioscli oem_setup_env"; //$NON-NLS-1$

            SouthBoundServiceImpl sbsi = new SouthBoundServiceImpl();
            CommandResult result = sbsi.execCommand(jobCtx, ensembleId, cmd, sysId, EntityType.HS);

            stdOut = result.getStandardOutput();
            // A null output, or one without the clock speed key, leaves the map empty, so
            // getProcessorSpeed returns null. This is only logged as a warning and is not treated
            // as an error.
            if (stdOut != null && stdOut.indexOf("Processor Clock Speed") != -1) { //$NON-NLS-1$
                updateProperties(stdOut);
            }
            else {
                String stdErr = result.getStandardError();
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(
                            " Could not obtain information for the executed command. ".trim() + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                    String.format("Command Executed: %sResult: %s", cmd, stdOut) + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                    " Standard Error: ".trim() + stdErr, null, LOGGER); //$NON-NLS-1$
                }
            }
        }
        catch (ServiceNotAvailableException e) {
            // Each failure is wrapped in a LocalEnsembleException carrying the command and any
            // output, and is passed with its message key to the shared error handler.
            BaseUtils.errorOccured(LOGGER, CLASSNAME + "." + "PowerSystemInfoCollector()", Level.SEVERE,
                    new LocalEnsembleException(" Service was not available.  exception:          " + e.toString() +
                            String.format("\nCommand Executed: %s\nResult: %s", cmd, stdOut), e, //$NON-NLS-1$
                            "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT"), //$NON-NLS-1$
                    " Service was not available. ", "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT", //$NON-NLS-1$
                    jobCtx);
        }
        catch (SouthBoundException e) {
            String errorText = e.toString();
            // When the exception text holds either session message this is treated as an
            // unreachable end point and logged as a warning; any other southbound failure is
            // reported at SEVERE.
            if (errorText.indexOf("Remote session is not available.") != -1 || //$NON-NLS-1$
                    errorText.indexOf("Secure session is not available.") != -1) { //$NON-NLS-1$
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(
                            " Could not communicate to the end point. ".trim() + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                    String.format("Command Executed: %sResult: %s", cmd, stdOut), null, LOGGER); //$NON-NLS-1$
                }
            }
            else {
                BaseUtils.errorOccured(LOGGER, CLASSNAME + "." + "PowerSystemInfoCollector()", Level.SEVERE,
                        new LocalEnsembleException(
                                " Error encountered executing a command.  exception:          " + e.toString() +
                                        String.format("\nCommand Executed: %s\nResult: %s", cmd, stdOut), e, //$NON-NLS-1$
                                "BASE_PSIC_SB_EXCEPTION_TEXT"), //$NON-NLS-1$
                        " Error encountered executing a command. ", "BASE_PSIC_SB_EXCEPTION_TEXT", //$NON-NLS-1$
                        jobCtx);
            }
        }
        catch (DataModelException e) {
            BaseUtils.errorOccured(LOGGER, CLASSNAME + "." + "PowerSystemInfoCollector()", Level.SEVERE,
                    new LocalEnsembleException(" Data model error occurred.  exception:          " + e.toString() +
                            String.format("\nCommand Executed: %s\nResult: %s", cmd, stdOut), e, //$NON-NLS-1$
                            "BASE_PSIC_DATA_MODEL_ERROR_TEXT"), //$NON-NLS-1$
                    " Data model error occurred. ", "BASE_PSIC_DATA_MODEL_ERROR_TEXT", //$NON-NLS-1$
                    jobCtx);
        }
        catch (UnsupportedOperationException e) {
            BaseUtils.errorOccured(LOGGER, CLASSNAME + "." + "PowerSystemInfoCollector()", Level.SEVERE,
                    new LocalEnsembleException(
                            " The command executed is not supported.  exception:          " + e.toString() +
                                    String.format("\nCommand Executed: %s\nResult: %s", cmd, stdOut), e, //$NON-NLS-1$
                            "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT"), //$NON-NLS-1$
                    " The command executed is not supported. ", "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT", //$NON-NLS-1$
                    jobCtx);
        }

        finally {
            // Runs on every path, including after the catch blocks, so the exit is always traced
            // at FINER.
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASSNAME, "PowerSystemInfoCollector()"); //$NON-NLS-1$
            }
        }

    } // constructor

    /* (non-Javadoc)
     * @see com.ibm.ensemble.local.data.collector.SystemInfoRetriever#getProcessorSpeed() */
    @Override
    public String getProcessorSpeed() {
        // Null when the constructor did not collect a clock speed. The value is a bare number
        // string without a unit.
        return properties.get("Processor Clock Speed"); //$NON-NLS-1$
    }

    /** Collects the memory for the AMS from  the supplied host ME.
     *
     * @param  hostId Identifies database object associated with the target system.
     * @return        The memory for the AMS from the supplied host ME or zero (0) if no memory pool was found. */
    public static Integer getAMSMemoryPoolSize(final Long hostId) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getAMSMemoryPoolSize()", //$NON-NLS-1$
                    new Object[] { "\n OID:                " + hostId }); //$NON-NLS-1$
        }
        // Get the managed system Me
        IManageableElement me = DirectorUtils.getME(hostId);

        // Zero is also returned when the ME is null, no second pool exists, the pool or value is
        // null, or any exception occurs, so callers cannot tell "no pool" from "lookup failed".
        Integer valueToReturn = 0;
        if (me != null) {

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST,
                        CLASS + "." + "getAMSMemoryPoolSize()" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                " ME:                 " + me); //$NON-NLS-1$
            }

            try {

                // The memory pool is taken from a fixed position. Index 1 of the returned array is
                // read, so at least two entries are needed.
                ResourceInstance[] pools = DirectorUtils.getPoolsOffHost(((IManageableEndpoint) me), null);

                if (pools != null && pools.length > 1) {
                    ResourceInstance memPool = pools[1];

                    if (memPool != null) {
                        Object value = DirectorUtils.getPropValueAsObject(memPool, "CurrentSize"); //$NON-NLS-1$

                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST, CLASS + "." + "getAMSMemoryPoolSize()" + //$NON-NLS-1$ //$NON-NLS-2$
                                    "\n" + (" resourcePoolRI:     " + memPool) + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    (" value:              " + value)); //$NON-NLS-1$
                        }

                        if (value != null) {
                            if (LOGGER.isLoggable(Level.FINER)) {
                                LOGGER.exiting(CLASSNAME, "getAMSMemoryPoolSize()" + //$NON-NLS-1$
                                        "\n result:             " + value); //$NON-NLS-1$
                            }
                            // CurrentSize must arrive as a String holding a decimal int. Any other
                            // type, or non-numeric text, throws, and the catch below logs the
                            // exception and the method returns 0.
                            valueToReturn = Integer.valueOf((String) value);
                        }

                        if (LOGGER.isLoggable(Level.FINER)) {
                            LOGGER.exiting(CLASSNAME, "getAMSMemoryPoolSize()" + //$NON-NLS-1$
                                    "\n result:             " + Integer.valueOf(0)); //$NON-NLS-1$
                        }
                    }
                    else {
                        valueToReturn = 0;
                    }
                }
                else {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "getAMSMemoryPoolSize()" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                (" No pools or memory pools to process. ")); //$NON-NLS-1$
                    }
                }
            }
            catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            " exception:          ".trim() + e, e, LOGGER); //$NON-NLS-1$
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getAMSMemoryPoolSize()" + //$NON-NLS-1$
                    "\n result:             " + valueToReturn); //$NON-NLS-1$
        }
        return valueToReturn;
    } // getAMSMemoryPoolSize

    /** Collects the memory reserved for the Firmware from the supplied host ME.
     *
     * @param  sourceME The host ME.
     * @return          The memory reserved for the Firmware from the supplied host ME or zero (0) if no pool was found. */
    public static Long getFirmWareMemoryPoolSize(IManageableElement sourceME) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getFirmWareMemoryPoolSize()", //$NON-NLS-1$
                    new Object[] { "\n OID:                " + sourceME }); //$NON-NLS-1$
        }

        // Zero is returned for a null ME, a missing pool, a null Reserved value and any exception
        // alike.
        Long valueToReturn = 0l;
        if (sourceME != null) {

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST,
                        CLASS + "." + "getFirmWareMemoryPoolSize()" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                " ME:                 " + sourceME); //$NON-NLS-1$
            }

            try {

                ResourceInstance[] pools = DirectorUtils.getPoolsOffHost(((IManageableEndpoint) sourceME), null);

                // The firmware reserve is read from the pool at index 2, so at least three entries
                // are needed. Shorter arrays return 0.
                if (pools != null && pools.length > 2) {

                    ResourceInstance primordialPool = pools[2];

                    if (primordialPool != null) {
                        Object value = DirectorUtils.getPropValueAsObject(primordialPool, "Reserved"); //$NON-NLS-1$

                        if (LOGGER.isLoggable(Level.FINEST)) {
                            LOGGER.log(Level.FINEST, CLASS + "." + "getFirmWareMemoryPoolSize()" + //$NON-NLS-1$ //$NON-NLS-2$
                                    "\n" + (" resourcePoolRI:     " + primordialPool) + //$NON-NLS-1$ //$NON-NLS-2$
                                    "\n" + //$NON-NLS-1$
                                    (" value:              " + value)); //$NON-NLS-1$
                        }

                        if (value != null) {
                            if (LOGGER.isLoggable(Level.FINER)) {
                                LOGGER.exiting(CLASSNAME, "getFirmWareMemoryPoolSize()" + //$NON-NLS-1$
                                        "\n result:             " + value); //$NON-NLS-1$
                            }
                            // Unlike the AMS size, any value type is accepted through toString,
                            // but the text must still parse as a long or 0 is returned.
                            valueToReturn = Long.valueOf(value.toString());
                        }

                        if (LOGGER.isLoggable(Level.FINER)) {
                            LOGGER.exiting(CLASSNAME, "getFirmWareMemoryPoolSize()" + //$NON-NLS-1$
                                    "\n result:             " + Integer.valueOf(0)); //$NON-NLS-1$
                        }
                    }
                    else {
                        valueToReturn = 0l;
                    }
                }
                else {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, CLASS + "." + "getFirmWareMemoryPoolSize()" + //$NON-NLS-1$ //$NON-NLS-2$
                                "\n" + //$NON-NLS-1$
                                (" No pools or memory pools to process. ")); //$NON-NLS-1$
                    }
                }
            }
            catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER); //$NON-NLS-1$
                }

            }

        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "getFirmWareMemoryPoolSize()" + //$NON-NLS-1$
                    "\n result:             " + valueToReturn); //$NON-NLS-1$
        }
        return valueToReturn;
    } // getFirmWareMemoryPoolSize

    /** Determines if an LPAR is a shared memory partition (AMS). The ConsumerVisibility of the Memory ResourceAllocation is examined to
     * determine if the property is set to a value of 2, which marks the LPAR as AMS.
     *
     * @param  hostId               Identifies the target system database object.
     * @param  lparId               Identifies the target LPAR database object.
     * @param  processAllProperties
     * @return                      True if the LPAR is a shared memory partition or false otherwise. */
    public static boolean isAMSPartition(Long hostId,
                                         Long lparId,
                                         boolean processAllProperties) {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "isAMSPartition()", //$NON-NLS-1$
                    new Object[] { "\n memberId:           " + hostId, "\n virtualServerID:    " + lparId }); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // False is also the result when the ME is null, the property is missing, or any exception
        // is thrown. Exceptions are logged only as warnings.
        boolean isAMSPartition = false;
        try {

            IManageableElement me = DirectorUtils.getME(hostId);

            if (me != null) {
                // In simulation mode no lookup is made, so every partition is reported as not AMS.
                if (!simulation) {
                    ResourceInstance[] ri =
                            DirectorUtils.getResourceAllocationsForLpar(((IManageableEndpoint) me));
                    // The memory allocation is expected at index 1 of the allocations read from
                    // the host ME. Fewer than two entries leave the result false.
                    if (ri != null && ri.length > 1) {
                        ResourceInstance riMemory = ri[1];

                        if (riMemory != null) {
                            Property consumerVisibility = riMemory.getProperty("ConsumerVisibility"); //$NON-NLS-1$
                            if (consumerVisibility != null) {
                                // A ConsumerVisibility of 2 marks the partition as AMS.
                                String value = consumerVisibility.getValue();
                                // An exact string match is used, so a value such as " 2" or "02"
                                // is not treated as AMS.
                                if (value != null && value.equals("2")) { //$NON-NLS-1$
                                    isAMSPartition = true;
                                    if (LOGGER.isLoggable(Level.FINEST))
                                        LOGGER.log(Level.FINEST,
                                                CLASSNAME + "." + "isAMSPartition()" + //$NON-NLS-1$ //$NON-NLS-2$
                                                        "\n" + //$NON-NLS-1$
                                                        (" memberId:           " + hostId) + "\n" + //$NON-NLS-1$
                                                        (" virtualServerID:    " + lparId) + "\n" + //$NON-NLS-1$
                                                        (" isAMSPartition:     " + isAMSPartition));

                                }
                                else {
                                    if (LOGGER.isLoggable(Level.FINEST))
                                        LOGGER.log(Level.FINEST,
                                                CLASSNAME + "." + "isAMSPartition()" + //$NON-NLS-1$ //$NON-NLS-2$
                                                        "\n" + //$NON-NLS-1$
                                                        (" memberId:           " + hostId) + "\n" + //$NON-NLS-1$
                                                        (" virtualServerID:    " + lparId) + "\n" + //$NON-NLS-1$
                                                        (" consumerVisibility: " + consumerVisibility) +
                                                        "\n" + //$NON-NLS-1$
                                                        (" isAMSPartition:     " + isAMSPartition));
                                }
                            }
                            else {
                                if (LOGGER.isLoggable(Level.FINEST))
                                    LOGGER.log(Level.FINEST,
                                            CLASSNAME + "." + "isAMSPartition()" + //$NON-NLS-1$ //$NON-NLS-2$
                                                    "\n" + //$NON-NLS-1$
                                                    (" No properties found. ") + "\n" + //$NON-NLS-1$
                                                    (" memberId:           " + hostId) + "\n" + //$NON-NLS-1$
                                                    (" virtualServerID:    " + lparId) + "\n" + //$NON-NLS-1$
                                                    (" consumerVisibility: " + " NULL ") + "\n" + //$NON-NLS-1$
                                                    (" isAMSPartition:     " + isAMSPartition));
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(
                        " memberId:           ".trim() + hostId + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                " virtualServerID:    ".trim() + lparId + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                " isAMSPartition:     ".trim() + isAMSPartition + "  " + //$NON-NLS-1$ //$NON-NLS-2$
                                " exception:          ".trim() + e, e, LOGGER); //$NON-NLS-1$
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "isAMSPartition()" + //$NON-NLS-1$
                    "\n memberId:           " + hostId + //$NON-NLS-1$
                    "\n virtualServerID:    " + lparId + //$NON-NLS-1$
                    "\n value:              " + isAMSPartition); //$NON-NLS-1$
        }

        return isAMSPartition;

    } // isAMSPartition.

    /** Returns the MTMS for the specified IManageableEndpoint
     *
     * @param  targetMEP
     * @throws LocalEnsembleException If the length of type model is incorrect.
     * @return A String with the MTMS */
    public static String getMTMS(IManageableEndpoint targetMEP) throws LocalEnsembleException {
        StringBuffer buf = new StringBuffer(500);
        Locale US = BaseConstants.BASE_LOCALE;
        // Type, model and serial are all read with the base locale, so the result does not depend
        // on the server's default locale.
        String type = targetMEP.getProperty("MachineType", US).getValue(); //$NON-NLS-1$
        String model = targetMEP.getProperty("Model", US).getValue(); //$NON-NLS-1$
        String mtm = type + model;
        // The split is fixed after the fourth character of the joined string, however the seven
        // characters divide between type and model. For example, type "ABCD", model "123" and
        // serial "S1" give "ABCD-123*S1". Any other combined length throws.
        if (mtm.length() == 7) {
            buf.append(mtm.substring(0, 4) + "-" + mtm.substring(4)); //$NON-NLS-1$
            buf.append("*" + targetMEP.getProperty("SerialNumber", US).getValue()); //$NON-NLS-1$ //$NON-NLS-2$
            return new String(buf);
        }
        // Reached for any combined type and model length other than seven. The message names both
        // parts.
        throw new LocalEnsembleException(" Length of type model incorrect.  Type: " + type + " Model: " + model); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    } // getMTMS

    /** Sets the simulation mode to true or false
     *
     * @param value
     */
    public static void setSimulationMode(boolean value) {
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO,
                    CLASS + "." + "setSimulationMode" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            (" value:              " + value));
        }
        // The flag is static, so it switches simulation for every caller of isAMSPartition in the
        // process, not for a single job.
        simulation = value;
    }

} // class
