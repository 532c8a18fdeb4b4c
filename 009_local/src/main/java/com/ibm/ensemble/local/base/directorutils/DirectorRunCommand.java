package com.ibm.ensemble.local.base.directorutils;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpProperties;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Common methods that run commands on a host within an ensemble through the
 * IVirtualizationService runCommand method.
 */
public class DirectorRunCommand {

	static final private String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8" +
			"\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted " +
			"Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Logger looked up by the package-wide name rather than the class name. Every trace and dump
	 * below is guarded by isLoggable, so the message strings are only built when that level is
	 * enabled.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	/**
	 * Used as the source class for entering/exiting and as the prefix of the method label passed
	 * to BaseUtils.errorOccured.
	 */
	private static final String CLASS = DirectorRunCommand.class.getName();

	//  Commands ascii strings.
	public static final String GET_NICE_COMMAND = "GET_NICE";
	public static final String SET_NICE_COMMAND = "SET_NICE";
	public static final String GET_MPIO_COMMAND = "GET_MPIO";
	public static final String GET_NPIV_COMMAND = "GET_NPIV";
	public static final String GET_RPERF_COMMAND = "GET_RPERF";
	public static final String GET_DEFAULT_RPERF_COMMAND = "GET_DEFAULT_RPERF";
	/**
	 * When execCommand matches this command, its id argument is a host id, which
	 * execCommandGetCommand parses as a long.
	 */
	public static final String GET_COMMAND = "GET_COMMAND";
	/**
	 * The only command id kept as a named constant. The other methods pass their runCommand ids as
	 * literals.
	 */
	public static final int GET_COMMAND_58 = 58;

	//  Properties Ascii strings.
	//  The nice index property is passed as an int.
	public static final String PROP_NICE_LEVEL = "NICE_LEVEL";
	/**
	 * The caller puts PROP_NICE_LEVEL into Properties as a decimal string. execCommandSetNice
	 * parses that string to an Integer and sends it to the service under this key.
	 */
	public static final String PROP_PROCESSS_NICE_INDEX = "processNiceIndex";
	public static final String PROP_CMD_RETURN_CODE = "cmdReturnCode";
	public static final String PROP_RETURN_CODE = "returnCode";

	public static final String PROP_STANDARD_OUT = "standardOutput";
	public static final String PROP_STANDARD_ERR = "standardError";

	/**
	 * Read from the caller's Properties by the MPIO and NPIV methods and parsed with Long.valueOf.
	 * A missing or non-numeric value throws NumberFormatException inside the method's try.
	 */
	public static final String PROP_STORAGE_OID = "storageOID";
	/**
	 * Key in the caller's Properties naming the NPIV action. execCommandGetNPIV uses the action
	 * string itself as the name of the first input property.
	 */
	public static final String PROP_NPIV_ACTION = "NPIV_ACTION";
	/**
	 * Any action value other than the three handled below, this one included, is sent with request
	 * type 31.
	 */
	public static final String NPIV_ACTION_GetAvailableSlots = "GetAvailableSlots";
	/**
	 * A name a caller can look up in the CommandResult, which execCommandGetNPIV fills with every
	 * reply property under that property's own name.
	 */
	public static final String PROP_GetAvailableSlots_VIOSMaxAvailableSlots = "VIOSMaxAvailableSlots";
	/**
	 * Request type 32. This action also requires PROP_STORAGE_OID, which is sent as
	 * StoragePoolOID.
	 */
	public static final String NPIV_ACTION_GetStoragePathType = "GetStoragePathType";
	public static final String PROP_GetStoragePathType_VIOSStoragePathType = "VIOSStoragePathType";
	/**
	 * Request type 30. No storage pool is sent, so PROP_STORAGE_OID is ignored for this action.
	 */
	public static final String NPIV_ACTION_GetMaxConnections = "GetMaxConnections";
	public static final String PROP_GetMaxConnections_LPARMaxConnectionsToVIOS = "LPARMaxConnectionsToVIOS";
	public static final String PROP_GetMaxConnections_LPARVSCSIRedundancy = "LPARVSCSIRedundancy";
	public static final String PROP_GetMaxConnections_LPARNPIVRedundancy = "LPARNPIVRedundancy";
	/**
	 * Request type 33. Like GetStoragePathType, it requires PROP_STORAGE_OID.
	 */
	public static final String NPIV_ACTION_GetNumberOfEnabledVios = "GetNumberOfEnabledVios";
	public static final String PROP_GetNumberOfEnabledVios_HostNumberOfNPIVEnabledVIOS =
		"HostNumberOfNPIVEnabledVIOS";
	public static final String PROP_GetNumberOfEnabledVios_HostNumberOfVSCSIEnabledVIOS =
		"HostNumberOfVSCSIEnabledVIOS";

	/**
	 * These four keys are read by execCommandGetRPerf and forwarded under the same names as string
	 * properties. A missing key is forwarded as a null value.
	 */
	public static final String PROP_MODEL = "Model";
	public static final String PROP_MACHINE_TYPE = "MachineType";
	public static final String PROP_PROCESSOR_FEATURE = "ProcessorFeature";
	public static final String PROP_CORE_NUMBER = "CoreNumber";
	public static final String PROP_RPERF = "RPerf";
	/**
	 * Key for the text of a generic command. execCommandGetCommand reads it from the caller's
	 * Properties and sends it under the same name.
	 */
	public static final String PROP_COMMAND = "command";

	/**
	 * The empty-reply paths in this class return NOT_SUCCESSFUL_RC. Only
	 * execCommandGetNPIV returns EMPTY_NOT_SUCCESSFUL_RC.
	 */
	public static final int SUCCESSFUL_RC = 0;
	/**
	 * Equal to the literal 4 that execCommandGetNice, execCommandGetCommand and execCommandSetNice
	 * assign directly when the reply is empty.
	 */
	public static final int NOT_SUCCESSFUL_RC = 4;
	/**
	 * For NPIV, an empty reply gives 8. Any non-empty reply gives SUCCESSFUL_RC whatever its
	 * contents.
	 */
	public static final int EMPTY_NOT_SUCCESSFUL_RC = 8;

	/**
	 * This method receives the host command and sends it to the appropriate routine based on the command given.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param command
	 * @param id
	 * @param props
	 */
	public static CommandResult execCommand(IJobContext jobContext, String ensembleId,
		String command, String id, Properties props) throws LocalEnsembleException {

		// The caller lookup is done only when FINER is enabled, because the entry trace is its
		// only use.
		if (LOGGER.isLoggable(Level.FINER)) {

			String callerInformation = BaseUtils.getCallerInformantion();

			LOGGER.entering(CLASS, "execCommand()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n command:            " + command,
				"\n id:                 " + id,
				"\n caller:             " + callerInformation,
				});
		}

		CommandResult cr = null;

		// Record the command in the related job notes of a RUN_COMMAND job
		try {
			// The whole job-notes block is inside a try that discards every exception. A null job,
			// a job that is not a JobImpl, or a failing property call therefore never stops the
			// command from being dispatched.
			JobImpl job = (JobImpl) jobContext.getJob();
			String actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
			// Only jobs whose ACTION_ID is exactly "RUN_COMMAND" get a note. A null ACTION_ID
			// skips the block.
			if (actionId != null && actionId.equals("RUN_COMMAND")) {
				String relatedJobNotes = (String) job.getProperty("RELATED_JOB_NOTES");
				// Notes accumulate across calls on the same job. The first GET_NICE on id 42
				// stores "Command: GET_NICE ObjectID: 42". A later SET_NICE appends " | Command:
				// SET_NICE ObjectID: 42".
				if (relatedJobNotes == null) {
					relatedJobNotes = "Command: " + command + " " + "ObjectID: " + id;
				} else
					relatedJobNotes = relatedJobNotes +
						" " + "|" + " " + "Command: " + command + " " + "ObjectID: " + id;
				job.setProperty("RELATED_JOB_NOTES", relatedJobNotes);
			}
		} catch (Exception e) {
		}

		// Check for GET_NICE
		if (command.equals(DirectorRunCommand.GET_NICE_COMMAND)) {

			// The command string is matched with equals, so a null command throws
			// NullPointerException here, outside any try. A string matching none of the seven
			// constants leaves cr null, and null is returned.
			cr = DirectorRunCommand.execCommandGetNice(jobContext, ensembleId, id);

			// Check for SET_NICE
		} else if (command.equals(DirectorRunCommand.SET_NICE_COMMAND)) {

			cr = DirectorRunCommand.execCommandSetNice(jobContext, ensembleId, id, props);

			// Check for GET_MPIO
		} else if (command.equals(DirectorRunCommand.GET_MPIO_COMMAND)) {

			cr = DirectorRunCommand.execCommandGetMPIO(jobContext, ensembleId, id, props);

			// Check for GET_RPERF
		} else if (command.equals(DirectorRunCommand.GET_RPERF_COMMAND)) {

			cr = DirectorRunCommand.execCommandGetRPerf(jobContext, ensembleId, id, props);

			// Check for GET_DEFAULT_RPERF
		} else if (command.equals(DirectorRunCommand.GET_DEFAULT_RPERF_COMMAND)) {

			// Only the job context and id are passed, so ensembleId and props are not used for
			// this command.
			cr = DirectorRunCommand.execCommandGetDefaultRPerf(jobContext, id);

			// Check for GET_COMMAND.  The id is really memberId.
		} else if (command.equals(DirectorRunCommand.GET_COMMAND)) {

			// ensembleId is not passed. The command text comes from props under PROP_COMMAND.
			cr = DirectorRunCommand.execCommandGetCommand(jobContext, id, props);

			// Check for GET_NPIV
		} else if (command.equals(DirectorRunCommand.GET_NPIV_COMMAND)) {

			// The NPIV action and any storage pool come from props, so props must carry
			// PROP_NPIV_ACTION.
			cr = DirectorRunCommand.execCommandGetNPIV(jobContext, ensembleId, id, props);

		}

		// Stays "Unknown" in the exit trace when cr is null, for example for an unmatched command
		// or a failure that errorOccured did not rethrow.
		String returnCode = "Unknown";
		if (cr != null) {
			int exitStatus = cr.getExitStatus();
			Integer intExitStatus = Integer.valueOf(exitStatus);
			returnCode = intExitStatus.toString();
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommand()" +
				"\n returnCode:         " + returnCode);

		}

		// Returns the selected method's result unchanged, or null.
		return cr;
	}

	/**
	 * This method executes the GET NICE command on a VM to ascertain the processor prioritization for a given VM.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param vsId
	 */
	public static CommandResult execCommandGetNice(IJobContext jobContext, String ensembleId,
		String vsId) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetNice()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n virtualServerID:    " + vsId,
				});
		}

		CommandResult cr = null;

		try {

			// Create list to hold input properties
			List<Property> propList = new ArrayList<Property>();
			// Starts at 0, so an empty reply, or a reply whose first value is a return code rather
			// than a level, reports a nice level of "0".
			Long longNiceLevel = 0L;

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			// The service is looked up on every call. A null service throws
			// LocalEnsembleException, which this method's own catch below passes to errorOccured.
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vsId + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "execCommandSetNice()" + "\n" +
					" id:                 " + 51 + "\n" +
					" virtualServerID:    " + vsId);
			}
			// vsId must be a decimal long. Otherwise NumberFormatException is raised and handled
			// by the catch below.
			Long longVsId = Long.valueOf(vsId);
			// Sends command id 51 against the virtual server with an empty input list.
			List<Property> propListReturn =
				vsmService.runCommand(51,
					longVsId, propList, null, US, -1);

			int returnCode = 0;
			String standardOut = null;
			String standardErr = null;
			// An empty or null reply sets return code 4 and keeps the nice level at 0. A
			// CommandResult is still built below.
			if (propListReturn == null || propListReturn.isEmpty()) {
				returnCode = 4;
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" No property list returned. ".trim() + "  " +
						" returnCode:         ".trim() + returnCode + "  " +
						" id:                 ".trim() + vsId,
						null, LOGGER);
				}
			} else {

				/*
				 * The first value is either the nice level as a string or a return code.
				 */
				Object object = propListReturn.get(0).getValueObject();
				// The type of the first reply value selects its meaning. "5" is parsed as nice
				// level 5 with return code 0, while Integer 3 becomes return code 3 with nice
				// level 0. A non-numeric string throws NumberFormatException into the catch.
				if (object instanceof String) {
					String stringNiceLevel = (String) propListReturn.get(0).getValueObject();
					longNiceLevel = Long.valueOf(stringNiceLevel);
				} else {
					Integer intReturnCode = (Integer) propListReturn.get(0).getValueObject();
					returnCode = intReturnCode.intValue();
				}

				// Positions 1, 3 and 4 are read, so a reply with fewer than five entries throws
				// IndexOutOfBoundsException into the catch. Position 1 is unboxed, so a null there
				// throws NullPointerException. Position 2 is not read.
				boolean processAllSameNice = (Boolean) propListReturn.get(1).getValueObject();

				// Standard output and error are only traced. The CommandResult below carries the
				// return code and the nice level text, and null for the error text.
				standardOut = (String) propListReturn.get(3).getValueObject();
				standardErr = (String) propListReturn.get(4).getValueObject();

				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetNice()" + "\n" +
						" niceLevel:          " + propListReturn.get(0).getValueObject() + "\n" +
						" virtualServerID:    " + vsId + "\n" +
						" niceLevel:          " + longNiceLevel + "\n" +
						" processAllSameNice: " + processAllSameNice + "\n" +
						" returnCode:         " + returnCode + "\n" +
						" standardOut:        " + standardOut + "\n" +
						" standardErr:        " + standardErr);
				}
			}

			// A reported level of -99 is replaced by 0 with a warning that the nice level was not
			// found. The result then holds the return code, the level as a decimal string such as
			// "0" or "5", and null.
			if (longNiceLevel == null || longNiceLevel.longValue() == -99L) {
				longNiceLevel = 0L;

				// Log that nice could not be found in property list.
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vsId + "  " +
						" Nice level was not found. ".trim(),
						null, LOGGER);
				}
			}

			// Set the command results.

			cr = new CommandResult(returnCode, longNiceLevel.toString(), null);

		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetNice()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to execute a NICE command to get the NICE level. ",
				"BASE_EXCEPTION_DIR_GETNICE_TEXT",           // error key
				jobContext);                                 // job
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetNice()");
		}

		return cr;
	}

	/**
	 * This method executes generic KVM command depending upon what parameters are passed on props.
	 * 
	 * @param jobContext
	 * @param hostId
	 * @param props
	 */
	public static CommandResult execCommandGetCommand(IJobContext jobContext, String hostId,
		Properties props) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetCommand()", new Object[] {
				"\n memberId:           " + hostId,
				});
		}

		CommandResult cr = null;

		try {

			// Create list to hold properties when input to IVirtualizationService.runCommand method.
			List<Property> propList = new ArrayList<Property>();

			// A null props throws NullPointerException into the catch. A missing command key sends
			// a property with a null value.
			String command = props.getProperty(PROP_COMMAND);
			Property property = new Property(PROP_COMMAND, command, 1);
			propList.add(property);

			// Create variables which are stored to command results at end of routine.
			Integer returnCode = null;
			String standardOut = null;
			String standardErr = null;

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" memberId:           ".trim() + hostId + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetCommand()" + "\n" +
					" id:                 " + GET_COMMAND_58 + "\n" +
					" memberId:           " + hostId + "\n" +
					" command:            " + command);
			}
			// hostId must be a decimal long. The command runs against that host with id
			// GET_COMMAND_58.
			Long longHostId = Long.valueOf(hostId);
			List<Property> propListReturn =
				vsmService.runCommand(GET_COMMAND_58,
					longHostId, propList, null, US, -1);

			// An empty or null reply gives return code 4, with null output and error text in the
			// result.
			if (propListReturn == null || propListReturn.isEmpty()) {
				returnCode = 4;
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" No property list returned. ".trim() + "  " +
						" returnCode:         ".trim() + returnCode + "  " +
						" memberId:           ".trim() + hostId,
						null, LOGGER);
				}
			} else {
				// The reply is positional: 0 is an Integer return code, 1 is standard output, 2 is
				// standard error. All three go into the CommandResult. Fewer than three entries
				// throws IndexOutOfBoundsException into the catch.
				int intReturnCode = (Integer) propListReturn.get(0).getValueObject();
				returnCode = Integer.valueOf(intReturnCode);
				standardOut = (String) propListReturn.get(1).getValueObject();
				standardErr = (String) propListReturn.get(2).getValueObject();

				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetCommand()" + "\n" +
						" memberId:           " + hostId + "\n" +
						" returnCode:         " + returnCode + "\n" +
						" standardOut:        " + standardOut + "\n" +
						" standardErr:        " + standardErr);
				}
			}

			// Set the command results.
			cr = new CommandResult((int) returnCode, standardOut, standardErr);

		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                        // java logger
				CLASS + "." + "execCommandGetCommand()",       // calling method
				Level.SEVERE,                                  // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when executing a generic KVM command in execCommandGetCommand. ",
				"BASE_EXCEPTION_DIR_GETCOMM_TEXT",             // error key
				jobContext);                                   // job
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetCommand()");
		}

		return cr;
	}

	/**
	 * This method executes the SET NICE command on a VM to set the processor prioritization for a given VM to run.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param vsId
	 * @param props
	 */
	public static CommandResult execCommandSetNice(IJobContext jobContext, String ensembleId,
		String vsId, Properties props) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandSetNice()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n id:                 " + vsId,
				"\n properties:         " + props,
				});
		}

		CommandResult cr = null;

		// A null props is reported through errorOccured with the BASE_NO_PROPERTIES_TEXT key.
		if (props == null) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandSetNice()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" No properties sepecified.", "BASE_NO_PROPERTIES_TEXT"),
				" No properties sepecified.",
				"BASE_NO_PROPERTIES_TEXT", // error key
				jobContext); // job
		}

		try {

			// A missing NICE_LEVEL is reported through errorOccured with the SETNICE key.
			String stringValueToSet = props.getProperty(PROP_NICE_LEVEL);
			if (stringValueToSet == null) {

				// Log the severe exception.
				BaseUtils.errorOccured(
					LOGGER,                                      // java logger
					CLASS + "." + "execCommandSetNice()",        // calling method
					Level.SEVERE,                                // log level
					new LocalEnsembleException(" value:               NULL "),
					" Exception occured when trying to execute a NICE command to set the NICE level. ",
					"BASE_EXCEPTION_DIR_SETNICE_TEXT", // error key
					jobContext); // job

			}

			// The level must be a decimal int string such as "10". Values like "high" or "3.5"
			// throw NumberFormatException, which the catch below reports.
			Integer valueToSet = Integer.valueOf(stringValueToSet);

			// Create list to hold input properties
			List<Property> propList = new ArrayList<Property>();
			// The level is sent as an Integer under processNiceIndex. The third argument, 7, is
			// the same value the other Integer inputs in this class use.
			propList.add(new Property(PROP_PROCESSS_NICE_INDEX, valueToSet,
				7));

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" virtualServerID:    ".trim() + vsId + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "execCommandSetNice()" + "\n" +
					" Prior to calling VSM service. " + "\n" +
					" service:            " + "IVirtualizationService" + "\n" +
					" id:                 " + vsId + "\n" +
					" niceLevel:          " + valueToSet);
			}

			Long longVsId = Long.valueOf(vsId);
			// Sends command id 52 against the virtual server, with the nice index as the only
			// input.
			List<Property> propListReturn =
				vsmService.runCommand(52,
					longVsId, propList, null, US, -1);

			int returnCode = 0;
			String standardOut = null;
			String standardErr = null;
			// An empty or null reply gives return code 4.
			if (propListReturn == null || propListReturn.isEmpty()) {
				returnCode = 4;
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" returnCode:         ".trim() + returnCode + "  " +
						" id:                 ".trim() + vsId + "  " +
						" No property list returned. ".trim(),
						null, LOGGER);
				}
			} else {
				// Position 0 must be an Integer return code. Unlike the nice-level query, a
				// missing output or error entry is tolerated by the inner try and logged as
				// "unknown". Only the return code reaches the CommandResult.
				int intReturnCode = (Integer) propListReturn.get(0).getValueObject();
				returnCode = Integer.valueOf(intReturnCode);

				try {
					standardOut = (String) propListReturn.get(1).getValueObject();
					standardErr = (String) propListReturn.get(2).getValueObject();
				} catch (Exception e) {
					standardOut = "unknown";
					standardErr = "unknown";
				}

				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandSetNice()" + "\n" +
						" returnCode:         " + propListReturn.get(0).getValueObject() + "\n" +
						" id:                 " + vsId + "\n" +
						" returnCode:         " + returnCode + "\n" +
						" standardOut:        " + standardOut + "\n" +
						" standardErr:        " + standardErr);
				}
			}

			// Set the command results.
			cr = new CommandResult(returnCode, null, null);

		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandSetNice()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to execute a NICE command to set the NICE level. ",
				"BASE_EXCEPTION_DIR_SETNICE_TEXT",           // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandSetNice()");
		}

		return cr;
	}

	/**
	 * This method checks if the nice level needs to be set and sets it by calling the
	 * execCommandSetNice method.
	 * 
	 * @param ensemble
	 * @param vs
	 * @param jobContext
	 */
	public static void checkSetNiceLevel(Ensemble ensemble, VirtualServer vs,
		IJobContext jobContext) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			// vs.toString() is evaluated for the entry trace, before the try.
			LOGGER.entering(CLASS, "checkSetNiceLevel()", new Object[] {
				"\n virtualServer:      " + vs.toString(), });
		}

		// Check if the virtual server is in a run state
		try {

			// Only virtual servers whose power state equals RUNNING get a nice level. Any other
			// state, or a null state, is only traced at FINEST.
			PowerState state = vs.getPowerState();
			if (state != null && state.equals(PowerState.RUNNING)) {

				// Get type - KVM
				String type = ensemble.getType();
				// Prefix match, so any ensemble type string that starts with the KVM enum's text
				// qualifies.
				if (type != null && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {

					// Set the nice level
					String ensembleId = ensemble.getId();
					// The server's stored Long level is converted to a string, because
					// execCommandSetNice parses it back from Properties. A null level throws
					// NullPointerException, which the catch below logs.
					Long longNiceLevel = vs.getNiceLevel();
					Properties props = new Properties();
					props.put(DirectorRunCommand.PROP_NICE_LEVEL, longNiceLevel.toString());
					Long vsId = vs.getId();
					// The call goes through execCommand rather than execCommandSetNice directly,
					// so a RUN_COMMAND job also gets the SET_NICE note.
					CommandResult cr =
						DirectorRunCommand.execCommand(jobContext, ensembleId,
							DirectorRunCommand.SET_NICE_COMMAND,
							vsId.toString(), props);
					// A non-zero exit status or a null result is only logged. Nothing is returned
					// to the caller.
					if (cr != null) {
						int returnCode = cr.getExitStatus();
						if (returnCode != SUCCESSFUL_RC &&
							LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(" returnCode:         ".trim() + returnCode +
								"  " + " Return code not successful. ".trim() + "  " +
								" virtualServer:      ".trim() + vs.toString(),
								null, LOGGER);
						}
					} else if (LOGGER.isLoggable(Level.WARNING)) {
						ErrorLog.logWarningMessage(" No command result. ".trim() + "  " +
							" virtualServer:      ".trim() + vs,
							null, LOGGER);
					}

				} else if (LOGGER.isLoggable(Level.FINEST)) {

					LOGGER.log(Level.FINEST,
						"checkSetNiceLevel()\n" +
						" Not setting Nice level since host is not KVM \n" +
						" powerState:         " + vs.getPowerState() + "\n" +
						" type:               " + type);
				}
			} else if (LOGGER.isLoggable(Level.FINEST)) {

				LOGGER.log(Level.FINEST,
					"checkSetNiceLevel()\n" +
					" Not setting Nice level since host powerState is not On. \n" +
					" powerState:         " + vs.getPowerState());
			}
		} catch (Exception e) {

			// Every exception raised inside the try is logged as severe and not rethrown, so the
			// caller sees a normal return even when the level was not set.
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" Nice level could not be set. ".trim() + "  " +
					" virtualServerID:    ".trim() + vs.getId() + "  " +
					" virtualServer:      ".trim() + vs.toString() + "  " +
					" exception:          ".trim() + e,
					e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "checkSetNiceLevel()");
		}

		return;
	}

	/**
	 * This method executes the GET MPIO command to obtain the MPIO path count of a member for a storage pool.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param memberOID
	 * @param props
	 */
	public static CommandResult execCommandGetMPIO(IJobContext jobContext, String ensembleId,
		String memberOID, Properties props) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetMPIO()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n memberId:           " + memberOID,
				});
		}

		if (props == null) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetMPIO()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" No properties sepecified.", "BASE_NO_PROPERTIES_TEXT"),
				" No properties sepecified.",
				"BASE_NO_PROPERTIES_TEXT", // error key
				jobContext); // job
		}

		CommandResult cr = null;

		try {

			// The storage pool id must be a decimal long. A missing or non-numeric value throws
			// NumberFormatException into the catch.
			String stringStorageOID = props.getProperty(PROP_STORAGE_OID);
			Long longStorageOID = Long.valueOf(stringStorageOID);
			Long longMemberOID = Long.valueOf(memberOID);

			// Create list to hold input properties
			List<Property> propList = new ArrayList<Property>();
			// Command id 100 is shared by this method, execCommandGetRPerf and
			// execCommandGetDefaultRPerf. Their InfoID values differ: 1 here, 2 and 3 there.
			propList.add(new Property("InfoID", Integer.valueOf(
				1), 7));
			// The storage pool is sent as a Long with third argument 8, the value used for every
			// Long input in this class.
			propList.add(new Property("StoragePoolOID", longStorageOID,
				8));

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" memberId:           ".trim() + memberOID + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;
			List<Property> propListReturn =
				vsmService.runCommand(100,
					longMemberOID, propList, null, US, -1);

			Integer mpioCount = Integer.valueOf(0);
			// An empty reply is traced only at FINEST and yields NOT_SUCCESSFUL_RC with no output
			// text.
			if (propListReturn == null || propListReturn.isEmpty()) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetMPIO()" + "\n" +
						" No property list returned. " + "\n" +
						" memberId:           " + memberOID + "\n" +
						" storageOID:         " + longStorageOID);
				}
				cr = new CommandResult(NOT_SUCCESSFUL_RC, null, null);
			} else {
				// The first reply value must be an Integer path count. A count of 4 gives
				// CommandResult(0, "4", null). A null or non-Integer value throws into the catch.
				int pathCount = (Integer) propListReturn.get(0).getValueObject();
				mpioCount = Integer.valueOf(pathCount);
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetMPIO()" + "\n" +
						" count:              " + propListReturn.get(0).getValueObject() + "\n" +
						" memberId:           " + memberOID + "\n" +
						" storageOID:         " + longStorageOID);
				}
				cr = new CommandResult(SUCCESSFUL_RC, mpioCount.toString(),
					null);
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetMPIO()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to get the MPIO value for a member from Power RF. ",
				"BASE_EXCEPTION_DIR_GETMPIO_TEXT",           // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetMPIO()");
		}

		return cr;
	}

	/**
	 * This method executes the GET NPIV command for the given object to obtain storage information.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param oid
	 * @param props
	 */
	public static CommandResult execCommandGetNPIV(IJobContext jobContext, String ensembleId,
		String oid, Properties props)
		throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetNPIV()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n OID:                " + oid,
				});
		}

		if (props == null) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetNPIV()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" No properties sepecified.", "BASE_NO_PROPERTIES_TEXT"),
				" No properties sepecified.",
				"BASE_NO_PROPERTIES_TEXT", // error key
				jobContext); // job
		}

		CommandResult cr = null;

		try {

			String npivAction = props.getProperty(PROP_NPIV_ACTION);
			String stringStorageOID = null;
			// oid is parsed before the action is checked, so a non-numeric oid fails first, inside
			// the try.
			Long longOID = Long.valueOf(oid);
			Long longStorageOID = null;

			// A missing action is reported through errorOccured.
			if (npivAction == null) {

				// Log the severe exception.
				BaseUtils.errorOccured(
					LOGGER,                                      // java logger
					CLASS + "." + "execCommandGetNPIV()",        // calling method
					Level.SEVERE,                                // log level
					new LocalEnsembleException(
						" No property found. " + " property:           ".trim() + PROP_NPIV_ACTION),
					" Exception occured when trying to get the MPIO value for a member from Power RF. ",
					"BASE_EXCEPTION_DIR_GETMPIO_TEXT",           // error key
					jobContext);
			}

			// The storage pool id is parsed only for the two storage-pool actions. The other
			// actions ignore PROP_STORAGE_OID.
			if (npivAction.equals(NPIV_ACTION_GetStoragePathType) ||
				npivAction.equals(NPIV_ACTION_GetNumberOfEnabledVios)) {
				stringStorageOID = props.getProperty(PROP_STORAGE_OID);
				longStorageOID = Long.valueOf(stringStorageOID);
			}

			// Create list to hold input properties
			List<Property> propList = new ArrayList<Property>();

			// Request type mapping: GetStoragePathType is 32, GetMaxConnections is 30,
			// GetNumberOfEnabledVios is 33, and anything else keeps 31.
			Integer requestType = 31;
			if (npivAction.equals(NPIV_ACTION_GetStoragePathType)) {
				requestType = 32;
			} else if (npivAction.equals(NPIV_ACTION_GetMaxConnections)) {
				requestType = 30;
			} else if (npivAction.equals(NPIV_ACTION_GetNumberOfEnabledVios)) {
				requestType = 33;
			}

			// GetMaxConnections sends [("GetMaxConnections", 30)]. GetStoragePathType with
			// storageOID "12" sends [("GetStoragePathType", 32), ("StoragePoolOID", 12L)].
			propList.add(new Property(npivAction, requestType, 7));

			if (npivAction.equals(NPIV_ACTION_GetStoragePathType) ||
				npivAction.equals(NPIV_ACTION_GetNumberOfEnabledVios)) {
				propList.add(new Property("StoragePoolOID",
					longStorageOID, 8));
			}

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetNPIV()" + "\n" +
					" action:             " + npivAction + "\n" +
					" OID:                " + oid + "\n" +
					" storageOID:         " + longStorageOID);
			}

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" OID:                ".trim() + oid + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;

			// Command id 29 runs against the parsed oid for every NPIV action. Only the input list
			// differs between actions.
			List<Property> propListReturn =
				vsmService.runCommand(29,
					longOID, propList, null, US, -1);

			// An empty or null reply gives EMPTY_NOT_SUCCESSFUL_RC, the only use of that code.
			if (propListReturn == null || propListReturn.isEmpty()) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" No property list returned. ".trim() + "  " +
						" OID:                ".trim() + oid + "  " +
						" storageOID:         ".trim() + longStorageOID,
						null, LOGGER);
				}
				cr = new CommandResult(EMPTY_NOT_SUCCESSFUL_RC, null, null);
			} else {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetNPIV()" + "\n" +
						" Property list returned. " + "\n" +
						" action:             " + npivAction + "\n" +
						" OID:                " + oid + "\n" +
						" storageOID:         " + longStorageOID);
				}
				// Create command result
				cr = new CommandResult(SUCCESSFUL_RC, null, null);
				// Each reply property is stored in the result under its own name, so callers read
				// the values by name rather than by position.
				for (Property prop : propListReturn) {
					cr.setProperty(prop.getName(), prop);
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetNPIV()" + "\n" +
							" Property list returned. " + "\n" +
							" action:             " + npivAction + "\n" +
							" OID:                " + oid + "\n" +
							" property:           " + prop.getName() + "\n" +
							" value:              " + prop.getValue());
					}
					// Any value text containing "-" logs a warning, whether it is "-1" or "a-b".
					// The result still keeps SUCCESSFUL_RC.
					String value = prop.getValue();
					if (value != null && value.contains("-") &&
						LOGGER.isLoggable(Level.WARNING)) {
						ErrorLog.logWarningMessage("Possible negative number.    " +
							"action:             " +
							npivAction + "  " +
							" OID:                ".trim() + oid + "  " +
							" storageOID:         ".trim() + longStorageOID + "  " +
							" property:           " +
							prop.getName() + "  " +
							" value:              " + prop.getValue(),
							null, LOGGER);

					}
				}
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetNPIV()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to get the MPIO value for a member from Power RF. ",
				"BASE_EXCEPTION_DIR_GETMPIO_TEXT",           // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetNPIV()");
		}

		return cr;
	}

	/**
	 * This routine will run the command to get the rPerf value for a member.
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param memberOID
	 * @param props
	 */
	public static CommandResult execCommandGetRPerf(IJobContext jobContext, String ensembleId,
		String memberOID, Properties props)
		throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetRPerf()", new Object[] {
				"\n systemPoolId:       " + ensembleId,
				"\n memberId:           " + memberOID,
				});
		}

		// A null props is reported through errorOccured.
		if (props == null) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetRPerf()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" No properties sepecified."),
				" No properties sepecified.",
				"BASE_NO_PROPERTIES_TEXT",                   // error key
				jobContext);                                 // job
		}

		CommandResult cr = null;

		try {

			// memberOID is parsed inside the try, so a non-numeric id is reported by the catch
			// below.
			Long longMemberOID = Long.valueOf(memberOID);

			// Get properties to send with the command
			String model = props.getProperty(PROP_MODEL);
			String machineType = props.getProperty(PROP_MACHINE_TYPE);
			String processorFeature = props.getProperty(PROP_PROCESSOR_FEATURE);
			String coreNumber = props.getProperty(PROP_CORE_NUMBER);

			// Create list to hold properties when input to IVirtualizationService.runCommand method.
			List<Property> propList = new ArrayList<Property>();
			// InfoID 2 selects this query on command id 100. The four hardware values follow as
			// string inputs with third argument 1.
			propList.add(new Property("InfoID", Integer.valueOf(
				2), 7));
			propList.add(new Property("Model", model,
				1));
			propList.add(new Property("MachineType", machineType,
				1));
			propList.add(new Property("ProcessorFeature", processorFeature,
				1));
			propList.add(new Property("CoreNumber", coreNumber,
				1));

			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetRPerf()" + "\n" +
					" model:              " + model + "\n" +
					" machineType:        " + machineType + "\n" +
					" processorFeature:   " + processorFeature + "\n" +
					" coreNumber:         " + coreNumber);
			}

			// Test to see if core number looks valid
			if (coreNumber != null) {
				Integer value = Integer.valueOf(coreNumber);
				if (value.intValue() == 0 && LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" model:              ".trim() + model + "  " +
						" machineType:        ".trim() + machineType + "  " +
						" processorFeature:   ".trim() + processorFeature + "  " +
						" coreNumber:         ".trim() + coreNumber + "  " +
						" The core number is 0. Attempt is made to calcuate rPerf as best as possible. ".trim() +
						"  " +
						" Core number is 0 should be investigated as a possible problem. ".trim(),
						null, LOGGER);
				}
			}

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" memberId:           ".trim() + memberOID + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;
			// Command id 100 runs against the member with the five inputs built above.
			List<Property> propListReturn =
				vsmService.runCommand(100,
					longMemberOID, propList, null, US, -1);

			if (propListReturn == null || propListReturn.isEmpty()) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetRPerf()" + "\n" +
						" No property list returned. " + "\n" +
						" memberId:           " + memberOID);
				}
				cr = new CommandResult(NOT_SUCCESSFUL_RC, null, null);
			} else {
				// Position 0 must be a Double and position 1 a Boolean, so the reply needs two
				// entries. The Boolean is only traced. 12.5 gives CommandResult(0, "12.5", null).
				double rPerf = (Double) propListReturn.get(0).getValueObject();
				Double doubleRPerf = Double.valueOf(rPerf);
				boolean rPerfDefault = (Boolean) propListReturn.get(1).getValueObject();
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetRPerf()" + "\n" +
						" rPerfValue:         " + propListReturn.get(0).getValueObject() + "\n" +
						" memberId:           " + memberOID + "\n" +
						" rPerfValueDefault:  " + rPerfDefault);
				}
				cr = new CommandResult(SUCCESSFUL_RC, doubleRPerf.toString(),
					null);
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetRPerf()",        // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to get the rPerf value for a member.",
				"BASE_EXCEPTION_DIR_GETPERF_TEXT",           // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetRPerf()");
		}

		return cr;
	}

	/**
	 * This routine will run the command to get the default rPerf value.
	 * 
	 * @param jobContext
	 * @param memberOID
	 */
	public static CommandResult execCommandGetDefaultRPerf(IJobContext jobContext, String memberOID)
		throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetDefaultRPerf()", new Object[] {
				"\n memberId:           " + memberOID,
				});
		}

		CommandResult cr = null;

		try {

			Long longMemberOID = Long.valueOf(memberOID);

			// Create list to hold properties
			List<Property> propList = new ArrayList<Property>();
			// InfoID 3 is the only input. No hardware values are sent, unlike execCommandGetRPerf.
			propList.add(new Property("InfoID",
				Integer.valueOf(3),
				7));

			// Get the virtualization service
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService == null) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" memberId:           ".trim() + memberOID + "  " +
						" IVirtualizationServivce not found. ".trim(),
						null, LOGGER);
				}
				throw new LocalEnsembleException(
					" IVirtualizationServivce not found. ");
			}

			// Execute the command
			Locale US = BaseConstants.BASE_LOCALE;
			List<Property> propListReturn =
				vsmService.runCommand(100,
					longMemberOID, propList, null, US, -1);

			// Unlike execCommandGetRPerf, an empty reply here is logged as a warning. Both return
			// NOT_SUCCESSFUL_RC.
			if (propListReturn == null || propListReturn.isEmpty()) {
				if (LOGGER.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(" No property list returned. ".trim() + "  " +
						" memberId:           " + memberOID,
						null, LOGGER);
				}
				cr = new CommandResult(NOT_SUCCESSFUL_RC, null, null);
			} else {
				// Only position 0 is read and must be a Double. 8.0 gives CommandResult(0, "8.0",
				// null).
				double rPerf = (Double) propListReturn.get(0).getValueObject();
				Double doubleRPerf = Double.valueOf(rPerf);
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetDefaultRPerf()" + "\n" +
						" rPerfValue:         " + propListReturn.get(0).getValueObject() + "\n" +
						" memberId:           " + memberOID);
				}
				cr = new CommandResult(SUCCESSFUL_RC, doubleRPerf.toString(),
					null);
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetDefaultRPerf()", // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured when trying to get the default rPerf value for a member. ",
				"BASE_EXCEPTION_DIR_GETDEFRPERF_TEXT",       // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetDefaultRPerf()");
		}

		return cr;
	}

	/**
	 * This routine will run command 54 to get the currently reserved storage device.
	 * 
	 * @param jobContext
	 * @param memberOID
	 */
	public static List<Property> execCommandGetReservedStorageDevice(IJobContext jobContext,
		String memberOID) throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetReservedStorageDevice()", new Object[] {
				"\n memberId:           " + memberOID,
				});
		}

		// Parsed outside the try, so a non-numeric memberOID throws NumberFormatException straight
		// to the caller.
		Long longMemberOID = Long.valueOf(memberOID);
		List<Property> propList = new ArrayList<Property>();
		List<Property> propListReturn = null;
		try {

			// Execute the command
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			// A null service raises nothing here. The method simply returns null, so callers must
			// handle null as well as an empty list.
			if (vsmService != null) {
				Locale US = BaseConstants.BASE_LOCALE;

				// Command id 54 with an empty input list. The reply list is returned as the
				// service gave it.
				propListReturn = vsmService.runCommand(54,
					longMemberOID, propList, null, US, -1);
				if (LOGGER.isLoggable(Level.FINEST)) {
					String propString = "No Properties.";
					if (propListReturn != null && !propListReturn.isEmpty()) {
						// The properties are dumped only at FINEST and only when the reply has
						// entries.
						propString = DumpProperties.dumpProperties(propListReturn);
					}
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetReservedStorageDevice()" +
						"\n" + " hostId:             " + memberOID + "\n" +
						" properties:         " + propString);
				}
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetReservedStorageDevice()", // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured while getting reserved storage devices from host",
				"BASE_EXCEPTION_GET_RSD_KEY",                // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetReservedStorageDevice()");
		}

		return propListReturn;
	}

	/**
	 * This routine will run command 55 to move the reserved storage device
	 * from source host/manager to target host/manager.
	 * 
	 * @param jobContext
	 * @param sourceHostOID
	 * @param deviceName
	 * @param targetHostOID
	 */
	public static List<Property> execCommandMoveReservedStorageDevice(IJobContext jobContext,
		String sourceHostOID, String deviceName, String targetHostOID)
		throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandMoveReservedStorageDevice()", new Object[] {
				"\n hostId:             " + sourceHostOID + "\n" +
					" targetId:           " + targetHostOID });
		}

		// Only the source id is parsed outside the try and can throw NumberFormatException to the
		// caller. A bad targetHostOID fails inside the try and is passed to errorOccured.
		Long longMemberOID = Long.valueOf(sourceHostOID);
		List<Property> propList = new ArrayList<Property>();
		List<Property> propListReturn = null;
		try {

			// The device name is sent as a string with third argument 1. The target host is sent
			// as a Long with 8.
			propList.add(new Property("RSD_DEVICE_NAME", deviceName,
				1));
			propList.add(new Property("TARGET_HOST",
				Long.valueOf(targetHostOID), 8));

			// Execute the command
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			if (vsmService != null) {
				Locale US = BaseConstants.BASE_LOCALE;

				// Command id 55 runs against the source host, with the target carried in the input
				// list.
				propListReturn = vsmService.runCommand(55,
					longMemberOID, propList, null, US, -1);
				if (LOGGER.isLoggable(Level.FINEST)) {
					String propString = "No Properties.";
					if (propListReturn != null && !propListReturn.isEmpty()) {
						propString = DumpProperties.dumpProperties(propListReturn);
					}
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandMoveReservedStorageDevice()" +
						"\n" + " hostId:             " + sourceHostOID + "\n" +
						" targetId:           " + targetHostOID + "\n" +
						" properties:         " + propString);
				}
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetReservedStorageDevice()", // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured while getting reserved storage devices from host",
				"BASE_EXCEPTION_GET_RSD_KEY",                // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandMoveReservedStorageDevice()");
		}

		return propListReturn;
	}

	/**
	 * This routine will run command 56 to get the state of this host from the management console.
	 * 
	 * @param jobContext
	 * @param memberOID
	 */
	public static List<Property> execCommandGetHostState(IJobContext jobContext, long memberOID)
		throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "execCommandGetHostState()", new Object[] {
				"\n memberId:           " + memberOID,
				});
		}

		// memberOID is already a long, so no parsing can fail. The input list stays empty.
		List<Property> propList = new ArrayList<Property>();
		List<Property> propListReturn = null;
		try {

			// Execute the command
			IVirtualizationService vsmService = BaseOSGiServices.getVirtualizationService();
			// A null service leaves the reply null, and null is returned.
			if (vsmService != null) {
				Locale US = BaseConstants.BASE_LOCALE;

				// Command id 56 runs against the member id with no inputs.
				propListReturn =
					vsmService.runCommand(56,
						memberOID, propList,
						null, US, -1);
				if (LOGGER.isLoggable(Level.FINEST)) {
					String propString = "No Properties.";
					if (propListReturn != null && !propListReturn.isEmpty()) {
						propString = DumpProperties.dumpProperties(propListReturn);
					}
					LOGGER.log(Level.FINEST, CLASS + "." + "execCommandGetHostState()" + "\n" +
						" hostId:             " + memberOID + "\n" +
						" properties:         " + propString);
				}
			}
		} catch (Exception e) {

			// Log the severe exception.
			BaseUtils.errorOccured(
				LOGGER,                                      // java logger
				CLASS + "." + "execCommandGetHostState()",   // calling method
				Level.SEVERE,                                // log level
				new LocalEnsembleException(
					" exception:          " + e, e),
				" Exception occured while getting state of a Power host from management console",
				"BASE_EXCEPTION_GET_HOST_STATE_KEY",         // error key
				jobContext);
		}

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "execCommandGetHostState()");
		}

		// Returns the raw reply, which may be null or empty. Callers read the host state from its
		// properties.
		return propListReturn;
	}
}
