package com.ibm.ensemble.local.base.cli;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.cli.DiagManagerCLIUtils;
import com.ibm.usmi.kernel.cli.CLIGetOpts;
import com.ibm.usmi.services.cli.ICLI;

import java.io.Reader;
import java.io.Writer;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * VmcCli is the interface to the SMCLI commands that set VMControl
 * properties or restore them to their default values.
 * 
 * Example SMCLI call:
 * setVmcProperty -r 15 -d 8
 * 
 */
public class VmcCli implements ICLI {

	private static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n" +
	"Program License Number: L-LHIH-7RRKU8\n" +
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.cli");
	private static final String CLASS = VmcCli.class.getName();

	public static final String CMD_PARAM_HELP = "h|?";
	public static final String CMD_PARAM_HELP_EXT = "help";

	// Options accepted by setVmcProperty(). Each property option is given
	// as a short letter or the property name, followed by a value.
	public static String[] params = {"r|lrtm.reserve.resources.on.compute.timeout=",
			"d|lrtm.job.delete.time=",
			"j|lrtm.job.interval.time.minutes=",
			"m|lrtm.metric.interval=", 
			"i|lrtm.metric.idle.duration=",
			"R|lrtm.relocation.time.out.interval=",
			"a|lrtm.deploys.relocation.allowed=",
			"e|lrtm.diag.ensemble=",
			"w|lrtm.diag.ensemble.hwm=",
			"n|vmc.enter.maint.mode.noreloc=",
			"v|lrtm.max.lpars.per.viosng=",
			"A|lrtm.kvm.relocation.total.concurrency=",
			"B|lrtm.kvm.deploy.network.concurrency=",
			"C|lrtm.kvm.deploy.copy.concurrency=",
			"G|lrtm.ivm.relocation.total.concurrency=",
			"H|lrtm.ivm.deploy.network.concurrency=",
			"I|lrtm.ivm.deploy.copy.concurrency=",
			"J|lrtm.ivm.relocation.active.concurrency=",
			"K|lrtm.ivm.relocation.inactive.concurrency=",
			"M|lrtm.hmc.relocation.total.concurrency=",
			"N|lrtm.hmc.deploy.network.concurrency=",
			"O|lrtm.hmc.deploy.copy.concurrency=",
			"P|lrtm.hmc.relocation.active.concurrency=",
			"Q|lrtm.hmc.relocation.inactive.concurrency=",
			"V|lrtm.failure.checking=",
			"W|lrtm.failure.number=",
			"X|lrtm.failure.interval=",
			"Y|lrtm.failure.auto.exit=",
			"Z|lrtm.failure.auto.exit.interval=",
			"z|vsi.config.cplex.writeCplexInputToFile=",
			"y|vsi.config.cplex.writeCplexInputLogging.level=",
			"x|lrtm.recovery.run.check.compliance=",
			"c|lrtm.relocation.job=",
			 CMD_PARAM_HELP,
			 CMD_PARAM_HELP_EXT
	};
	
	/**
	 * Matches params without the trailing "=", because restoring a default takes no value.
	 * "n|vmc.enter.maint.mode.noreloc" is absent, so that property has no option for restoring its
	 * default.
	 */
	public static String[] defaultParams = {"r|lrtm.reserve.resources.on.compute.timeout",
		"d|lrtm.job.delete.time",
		"j|lrtm.job.interval.time.minutes",
		"m|lrtm.metric.interval", 
		"i|lrtm.metric.idle.duration",
		"R|lrtm.relocation.time.out.interval",
		"a|lrtm.deploys.relocation.allowed",
		"e|lrtm.diag.ensemble",
		"w|lrtm.diag.ensemble.hwm",
		"v|lrtm.max.lpars.per.viosng",
		"A|lrtm.kvm.relocation.total.concurrency",
		"B|lrtm.kvm.deploy.network.concurrency",
		"C|lrtm.kvm.deploy.copy.concurrency",
		"G|lrtm.ivm.relocation.total.concurrency",
		"H|lrtm.ivm.deploy.network.concurrency",
		"I|lrtm.ivm.deploy.copy.concurrency",
		"J|lrtm.ivm.relocation.active.concurrency",
		"K|lrtm.ivm.relocation.inactive.concurrency",
		"M|lrtm.hmc.relocation.total.concurrency",
		"N|lrtm.hmc.deploy.network.concurrency",
		"O|lrtm.hmc.deploy.copy.concurrency",
		"P|lrtm.hmc.relocation.active.concurrency",
		"Q|lrtm.hmc.relocation.inactive.concurrency",
		"V|lrtm.failure.checking",
		"W|lrtm.failure.number",
		"X|lrtm.failure.interval",
		"Y|lrtm.failure.auto.exit",
		"Z|lrtm.failure.auto.exit.interval",
		"z|vsi.config.cplex.writeCplexInputToFile",
		"y|vsi.config.cplex.writeCplexInputLogging.level",
		"x|lrtm.recovery.run.check.compliance",
		"c|lrtm.relocation.job",
		 CMD_PARAM_HELP,
		 CMD_PARAM_HELP_EXT
};

	// An instance of cli options parser
	private static transient CLIGetOpts parser = null;
	/**
	 * Static, so it is shared by all instances. While true, the commands reuse whatever parser
	 * setCliOpts last stored instead of building one.
	 */
	private static boolean simulation = false;
	
	protected void logCommand(String command, String[] args) {
		if (LOGGER.isLoggable(Level.FINEST)) {
			// The argument string is built only when FINEST is enabled.
			String commandArgs = "";
			for (String arg : args) {
				commandArgs = commandArgs + " " + arg;
			}
			LOGGER.log(Level.FINEST, CLASS + "." + "logCommand()" + "\n" +
					" smcli command attempted: " + command + "\n" +
					" command arguments:       " + commandArgs);
		}
	}
	
	public int setVmcProperty(Locale locale, String[] args, String[] fileBuffers, Writer out,
			Writer err, Reader stdin) throws Exception {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "setVmcProperty()");
		}
		int cnt = 0;
		int success = 0;
		boolean errorNoted = false;
		try {
			logCommand("setVmcProperty", args);
			// If running in simulation mode then do not create a CLIGetOpts
			// object. One is already set in that case.
			CLIGetOpts parser = VmcCli.parser;
			if (!simulation) {
				parser = new CLIGetOpts(params);
			}
			args = parser.parseCommandLine(args);
			// No options, or a help option, prints help and returns 1 before any property is
			// written.
			if (((cnt = parser.getNumOptionsGiven()) < 1)
					|| (parser.argumentGiven(CMD_PARAM_HELP) || parser
							.argumentGiven(CMD_PARAM_HELP_EXT))) {
				VmcCliUtils.getPropertyHelp(err);
				if (LOGGER.isLoggable(Level.FINER)){
					LOGGER.exiting(CLASS, "setVmcProperty()" +
							"\n success:            1");
				}
				return 1;
			}
			
			boolean vsiCPLEXWriteToFile = false;
			boolean vsiCPLEXWriteToFileValue = false;
			String vsiCPLEXWriteToFileLevelValue = null;
			// Loop through the parameters. Each property identifier
			// in this command has a key string (e.g., "r|") as well as a
			// keyword (e.g., "lrtm.reserve.resources.on.compute.timeout").
		
			for (int i = 0; i < params.length; i++) {
				if (LOGGER.isLoggable(Level.FINEST)){
					LOGGER.log(Level.FINEST, CLASS + "." + "setVmcProperty()" + 
							"\n" +" index:     "+ i + 
							"\n" + " params[i]: "+ params[i]);
				}

				// Check whether the parameter expected here was specified.
				if (parser.argumentGiven(params[i])) {
					String value = parser.argumentValue(params[i]);
					String property = params[i];
					// Store the given value for this property
					VmcCliUtils.setValue(params[i], value, err);
					
					// contains() matches against the whole spec, for example
					// "z|vsi.config.cplex.writeCplexInputToFile=". Neither CPLEX key is a
					// substring of the other.
					if (params[i].contains("vsi.config.cplex.writeCplexInputToFile")) {
						vsiCPLEXWriteToFile = true;
						// Only the exact, case-sensitive string "true" counts as true. Any other
						// value is written as "false".
						if (value.equals("true")) {
							vsiCPLEXWriteToFileValue = true;
						}
					}
					if (params[i].contains("vsi.config.cplex.writeCplexInputLogging.level")) {
						// Other levels are still stored by setValue above, but they are not copied
						// into the service configuration.
						if (value.equals("FINE") || value.equals("FINER") || value.equals("FINEST")) {
							vsiCPLEXWriteToFileLevelValue = value;
						}
					}
				}
				else {
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST,
								CLASS + "." + "setVmcProperty()" + "\n" +
								" No property found. " + "\n" + 
								" index:     "	+ i + "\n" + 
								" params[i]: " + params[i]);
					}
				}
			}

			try {
				// Runs once after every value is stored, not once per option. The CPLEX service
				// properties are written after it.
				ConfigurationProperties.establishCliVMCProperties();
				success = 0;
				if (vsiCPLEXWriteToFile) {
					if (vsiCPLEXWriteToFileValue) {
						Configuration.getInstance().getServiceConfigProperties()
							.setProperty("vsi.config.cplex.writeCplexInputToFile", "true");
					}
					else {
						Configuration.getInstance().getServiceConfigProperties()
							.setProperty("vsi.config.cplex.writeCplexInputToFile", "false");
					}
				}
				if (vsiCPLEXWriteToFileLevelValue != null) {
					Configuration.getInstance().getServiceConfigProperties()
					.setProperty("vsi.config.cplex.writeCplexInputLogging.level", vsiCPLEXWriteToFileLevelValue);
				}
			}
			catch(Exception e){
				if (LOGGER.isLoggable(Level.SEVERE)){
					//creates error in vsisamon.log
					ErrorLog.logSevereMessage("" + 
							" exception:          ".trim() + e, e, LOGGER);
				}
				// 125 is the failure code. errorNoted stops the outer catch from writing CLI_ERROR
				// a second time.
				success = 125;
				err.write(BaseLocales.getString("CLI_ERROR") + "\n");
				errorNoted = true;
			}
		} catch (Exception e) {
			ErrorLog.logSevereMessage("" + 
					" exception:          ".trim() + e, e, LOGGER);
			if (!errorNoted){
				//if an error has been noted above, no need to write msg again
				success = 125;
				err.write(BaseLocales.getString("CLI_ERROR") + "\n");
			}
		}
	
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "setVmcProperty()");
		}
		// Returns 0 on success and 125 on failure. Help returns 1 earlier. Unlike setVmcDefault,
		// this method writes no COMPLETED message.
		return success;
	}
	
	public int setVmcDefault(Locale locale, String[] args, String[] fileBuffers, Writer out,
			Writer err, Reader stdin) throws Exception {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "setVmcDefault()");
		}
		int cnt = 0;
		int success = 0;
		try {
			// If running in simulation mode then do not create a CLIGetOpts
			// object. One is already set in that case.
			CLIGetOpts parser = VmcCli.parser;
			if (!simulation) {
				parser = new CLIGetOpts(defaultParams);
			}
			args = parser.parseCommandLine(args);
			// No options, or a help option, returns 1 before any default is restored and before
			// either COMPLETED message is written.
			if (((cnt = parser.getNumOptionsGiven()) < 1)
					|| (parser.argumentGiven(CMD_PARAM_HELP) || parser
							.argumentGiven(CMD_PARAM_HELP_EXT))) {
				VmcCliUtils.getVmcDefaultHelp(err);
				return 1;
			}
			
			// Restore the default value of each property that was specified.
			for (int i = 0; i < defaultParams.length; i++) {
			// Restores defaults only for the options actually given. An exception partway through
			// leaves the earlier properties already reset.
			if (parser.argumentGiven(defaultParams[i])) {
				DiagManagerCLIUtils.setDefaultValues(defaultParams[i]);
			}
			}
		}
		catch(Exception e){
			ErrorLog.logSevereMessage("" + 
					" exception:          ".trim() + e, e, LOGGER);
			success = 125;
			err.write(BaseLocales.getString("CLI_ERROR") + "\n");
		}
	
		// Written only on paths that reach here: 0 gives COMPLETED_OK, and 125 gives
		// COMPLETED_FAILED after CLI_ERROR on err.
		if (success == 0)
			out.write(BaseLocales.getString("COMPLETED_OK") + "\n");
		else {
			out.write(BaseLocales.getString("COMPLETED_FAILED") + "\n");
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "setDiagDefault()" +
					"\n success:            " + success);
		}
		return success;
	}
	
	/**
	 * Do not set simulation on until you ready to enter commands. After that
	 * point, every setVmcProperty() command must be preceded by a 
	 * setCliOpts() point.
	 *  
	 * @param value
	 */
	public static void setSimulationMode(boolean value){
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" +"\n" + 
					" value:              " + value);
		}
		// Affects every instance, because both the flag and the parser are static.
		simulation = value;
	}
	/**
	 * Sets the options parser used while in simulation mode.
	 * @param iOpts
	 */
	public static void setCliOpts(CLIGetOpts iOpts){     
		// Replaces the parser shared by both commands. Outside simulation mode each command
		// builds its own, so a parser set here is used only while simulation is true.
		parser = iOpts;
	}
}
