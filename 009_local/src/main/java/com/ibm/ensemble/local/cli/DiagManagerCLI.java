package com.ibm.ensemble.local.cli;

import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.usmi.kernel.cli.CLIGetOpts;
import com.ibm.usmi.services.cli.ICLI;

import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * SMCLI handlers for diagnostic reports and diagnostic properties. Each returns 0 on success, 1
 * after printing help, 27 when the system pool OID is unknown, and 125 when an exception was
 * caught.
 */
public class DiagManagerCLI implements ICLI {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Systems Inc.\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +
		"(C) Copyright Example Systems Inc. 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Systems Inc.\n\n";
	
	// LOGGER used to record class name and method being executed.
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.cli");
	private static final String		CLASS  = DiagManagerCLI.class.getName();
	public static final String CMD_PARAM_HELP = "h|?";
	public static final String CMD_PARAM_HELP_EXT = "help";

	public static final String sOption = "s|syspoolid="; // System pool id
	public static final String cOption = "c|clean=";
	public static final String jOption = "j|job=";
	public static final String JOption = "J|joblog="; // Job log to show
	public static final String pOption = "p|path=";
	public static final String aOption = "A|all=";// Run on all server system pools
	public static final String tOption = "T|enhanced="; // Enhanced trace views
	public static final String kOption = "K|summary=";
	public static final String qOption = "q|performance=";

	/**
	 * Both parsers are static and hold the parsers injected for simulation mode. Outside
	 * simulation mode each call builds a local parser of its own.
	 */
	private static transient CLIGetOpts opts = null;
	private static transient CLIGetOpts parser = null;
	private static boolean simulation = false;

	/**
	 * Entries end in "=" so each option takes a value. The whole spec string, not just the
	 * property name, is handed to setValue. The help entries are listed so the parser accepts
	 * them, but a help request returns before the set loop runs.
	 */
	public static String[] params = {"p|lrtm.diagnostic.report.path=",
			"n|lrtm.diagnostic.report.number=",
			"l|lrtm.diagnostic.report.limit=",
			"N|lrtm.diagnostic.report.noformat=",
			"M|lrtm.monitor.performance=",
			"W|lrtm.monitor.performance.show.raw.data=",
			"S|lrtm.monitor.performance.size=",
			"I|lrtm.monitor.performance.interval=",
			"T|lrtm.diagnostic.enhanced.trace.views=",
			"L|lrtm.diagnostic.trace=",
			"m|lrtm.database.monitoring=",
			"s|lrtm.database.monitoring.size=",
			"w|lrtm.database.monitoring.show.raw.data=",
			"d|lrtm.datasync.history.size=",
			"D|lrtm.dispatch.history.size=",
			"e|lrtm.error.log.size=",
			"g|grtm.error.log.size=",
			"i|im.error.log.size=",
			"t|task.log.size=",
			"j|lrtm.job.history.size=",
			"o|lrtm.diagnostic.min.time.allowed=",
			"O|lrtm.diagnostic.max.time.allowed=",
			"a|lrtm.diag.report.asynch=",
			"v|lrtm.enable.pivot.ffdc=",
			"V|lrtm.pivot.ffdc.log.level=",
			"q|lrtm.monitor.performance.optimize=",
			"J|lrtm.job.diag.report=",
			CMD_PARAM_HELP,
			CMD_PARAM_HELP_EXT};
	
	/**
	 * These are the same keys without "=", so they are given as bare flags. Keep the order and
	 * letters in step with params.
	 */
	public static String[] defaultParams = {"p|lrtm.diagnostic.report.path",
			"n|lrtm.diagnostic.report.number",
			"l|lrtm.diagnostic.report.limit",
			"N|lrtm.diagnostic.report.noformat",
			"M|lrtm.monitor.performance",
			"W|lrtm.monitor.performance.show.raw.data",
			"S|lrtm.monitor.performance.size",
			"I|lrtm.monitor.performance.interval",
			"T|lrtm.diagnostic.enhanced.trace.views",
			"L|lrtm.diagnostic.trace",
			"m|lrtm.database.monitoring",
			"s|lrtm.database.monitoring.size",
			"w|lrtm.database.monitoring.show.raw.data",
			"d|lrtm.datasync.history.size",
			"D|lrtm.dispatch.history.size",
			"e|lrtm.error.log.size",
			"g|grtm.error.log.size",
			"i|im.error.log.size",
			"t|task.log.size",
			"j|lrtm.job.history.size",
			"o|lrtm.diagnostic.min.time.allowed",
			"O|lrtm.diagnostic.max.time.allowed",
			"a|lrtm.diag.report.asynch",
			"v|lrtm.enable.pivot.ffdc",
			"V|lrtm.pivot.ffdc.log.level",
			"q|lrtm.monitor.performance.optimize",
			"J|lrtm.job.diag.report",
			CMD_PARAM_HELP,		
			CMD_PARAM_HELP_EXT}; 

	/**
	 * Log properly formatted message when processing CLI command.
	 * @param command  Name of CLI command.
	 * @param args     arguments that were supposed to be for the CLI command.
	 */
	protected void logCommand(final String command, final String[] args) {
		// The guard skips building the argument string unless FINEST is on. With no arguments, the
		// logged list is empty.
		if (LOGGER.isLoggable(Level.FINEST)) {
			String commandArgs = "";
			for (String arg : args) {
				commandArgs = commandArgs + " " + arg;
			}

			LOGGER.log( Level.FINEST, CLASS + "." + "logCommand()" + "\n"
						+ " smcli command attempted: " + command + "\n"
						+ " command arguments:       " + commandArgs );
		}
	}

	/**
	 * Get the latest diagnostic report or create a diagnostic report for SMCLI use.
	 *
	 * @param locale      Drive this message bundle
	 * @param args        Command line arguments
	 * @param fileBuffers Not used
	 * @param out         Standard Out
	 * @param err         Standard Error
	 * @param stdin       Not used
	 * @return int The CLI return code.
	 * @throws Exception The writers encountered an error.
	 */
	public int getDiagReport(Locale locale, String[] args, String[] fileBuffers, Writer out, Writer err, Reader stdin) throws Exception {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "getDiagReport()");
		}

		logCommand("getDiagReport", args);

		// Unset options are passed downstream as the literal strings "false", "none" and "null",
		// not as Java null. Only ensembleOID and joblog stay null.
		int cnt = 0;
		String ensembleOID = null;
		String clean = "false";
		int success = 0;
		String ensembleId = null;
		Ensemble ensemble = null;
		String jobId = "none";
		String path = "null";
		String enhanced = "false";
		String summary = "false";
		String all = "false";
		String performance = "false";

		boolean allSSP = false;
		String joblog = null;
		
		try {
				// In simulation mode the options are supplied through setCliOpts().
				CLIGetOpts opts = DiagManagerCLI.opts;
				if (!simulation) {
					String[] optChoice = {sOption, cOption, jOption, JOption, 
							   pOption, tOption, kOption, qOption, aOption, CMD_PARAM_HELP, CMD_PARAM_HELP_EXT};
					// This builds a new parser on each call, used instead of any injected one.
					opts = new CLIGetOpts(optChoice);
				}
			opts.parseCommandLine(args); // side effect that sets opt strings to values
			// Check if requesting help output.
			if (((cnt = opts.getNumOptionsGiven()) < 1) || (opts.argumentGiven(CMD_PARAM_HELP)) || (opts.argumentGiven(CMD_PARAM_HELP_EXT))) {
				DiagManagerCLIUtils.getDiagReportHelp(err);
				LOGGER.log(Level.FINER, "Number of options given = " + cnt);
				return 1;
			}

			if (opts.argumentGiven(sOption)) {
				ensembleOID = opts.argumentValue(sOption);
			}
			if (opts.argumentGiven(cOption)) {
				clean = opts.argumentValue(cOption);
			}
			if (opts.argumentGiven(jOption)) {
				jobId = opts.argumentValue(jOption);
			}
			if (opts.argumentGiven(JOption)) {
				joblog = opts.argumentValue(JOption);
			}
			if (opts.argumentGiven(pOption)) {
				path = opts.argumentValue(pOption);
			}
			if (opts.argumentGiven(tOption)) {
				enhanced = opts.argumentValue(tOption);
			}
			if (opts.argumentGiven(kOption)) {
				summary = opts.argumentValue(kOption);
			}
			if (opts.argumentGiven(qOption)) {
				performance = opts.argumentValue(qOption);
			}
			// Only the exact value "true" selects all pools. Any other value, such as "TRUE" or
			// "yes", leaves allSSP false.
			if (opts.argumentGiven(aOption)) {
				all = opts.argumentValue(aOption);
				if ("true".equals(all)) {
					allSSP = true;
				}
			}

			// Precedence is job log, then all pools, then a single OID. If none of these is given
			// (for example only -c), nothing runs and the result is still 0.
			if (joblog != null) {
				// Job log path provided.
				DiagManagerCLIUtils.getJobLog(joblog, out, err);
			} else if (allSSP) {
				EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
				EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
				// If either service is missing, no report is made and the call still reports
				// success.
				if (emc != null && edl != null) {
					Iterator<String> ensembleIds = edl.listEnsembles();
					for (; ensembleIds.hasNext();) { // Loop through all server system pools
						String ensembleUuid = ensembleIds.next();
						ensemble = edl.getEnsemble(ensembleUuid);
						if (ensemble == null) { // Not found.
							continue;
						}
						// The id is read before the ensemble is closed.
						ensembleId = ensemble.getId();
						EnsembleDataLayerImpl.close(ensemble);
						// Job log option is given in single server system pool case only.
						DiagManagerCLIUtils.getDiagReport(ensembleId, "false", "none", path, enhanced, performance, "false", "true", out, err);
					}
				}
			} else if (ensembleOID != null) {
				// A non-numeric OID throws NumberFormatException here. It is caught below and
				// gives 125.
				Long eId = Long.valueOf(ensembleOID);
				long eid = eId;
				ensemble = Ensemble.getByOID(eid);
				// OID 0 with no match is not an error. It falls through to the last branch with
				// ensembleId still null.
				if (((ensemble == null) && (eid != 0))) {
					// Not a known server system pool.
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST, CLASS + "." + "deleteEventVSP()" + "\n"
								+ " Could not find the server system pool. " + "\n"
								+ " OID:                " + eid);
					}
					err.write("\n"+ BaseLocales.getString("CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR") + "\n"
							+ " OID:                " + eid + "\n");
					// List the server system pool OIDs that can be used.
					EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
					EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
					if (emc != null && edl != null) {
						Iterator<String> ensembleIds = edl.listEnsembles();
						boolean showHeader = true;
						for (; ensembleIds.hasNext();) { // Loop through all server system pools
							String ensembleUuid = ensembleIds.next();
							// This reuses the outer ensemble variable, so after the loop it holds
							// the last pool listed.
							ensemble = edl.getEnsemble(ensembleUuid);
							if (ensemble == null) { // Not found.
								continue;
							}
							if (showHeader) {
								err.write("\n" + BaseLocales.getString("CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED"));
								showHeader = false;
							}
							err.write("\n OID:                " + ensemble.getOid());
							EnsembleDataLayerImpl.close(ensemble);
						}
						// The closing newline is written only if at least one OID was listed.
						if (!showHeader) {
							err.write("\n");
						}
					}
					// 27 marks an unknown OID. The pool list is only advisory.
					success = 27;
				} else if (ensemble != null) {
					EnsembleDataLayerImpl.close(ensemble);
					ensembleId = ensemble.getId();
					// Job log option is given in single server system pool case only.
					DiagManagerCLIUtils.getDiagReport(ensembleId, clean, jobId, path, enhanced, performance, summary, "false", out, err);
				} else {
					// Job log option is given in single server system pool case only.
					DiagManagerCLIUtils.getDiagReport(ensembleId, clean, jobId, path, enhanced, performance, summary, "false", out, err);
				}
			}
		} catch (Exception e) {
			EnsembleDataLayerImpl.close(ensemble);
			String stackTrace = BaseUtils.getStackTrace(e, 0);
			// trim() strips the padding from the labels, giving "exception:" and "stackTrace:".
			ErrorLog.logSevereMessage( " exception:          ".trim() + e + "  "
					+ " stackTrace:         ".trim() + stackTrace, e, LOGGER);
			err.write(BaseLocales.getString("EXCEPTION_ENCOUNTERED") + e.toString() + "\n");
 			err.write(BaseLocales.getString("CLI_ERROR") + "\n");
			success = 125;
		}

		// The status line always goes to out, even when the failure text went to err.
		if (success == 0) {
			out.write(BaseLocales.getString("COMPLETED_OK") + "\n");
		} else {
			out.write(BaseLocales.getString("COMPLETED_FAILED") + "\n");
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "getDiagReport()", success);
		}

		return success;
	}


	/** 
	 * Use CLIGetOpts to parse command, then if found calls DiagManagerCLIUtils.setValue 
	 * (or handleDRNoFormat) to set each value found, or calls DiagManagerCLIUtils.getPropertyHelp
	 * if help requested.
	 * 
	 * @param locale Drive this message bundle.
	 * @param args The command line arguments to process for this method.
	 * @param fileBuffers Not used.
	 * @param out   Standard Out
	 * @param err   Standard Err
	 * @param stdin Named Pipe (not used)
	 * @return <code>int</code> The CLI return code.
	 * @throws Exception The writers encountered an error.
	 */
	public int setDiagProperty(Locale locale, String[] args, String[] fileBuffers, Writer out, Writer err, Reader stdin) throws Exception {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "setDiagProperty()");
		}

		int cnt = 0;
		int success = 0;
		boolean errorNoted = false;

		try {
			logCommand("setDiagProperty", args);

			CLIGetOpts parser = DiagManagerCLI.parser;
			if (!simulation) {
				parser = new CLIGetOpts(params);
			}

			// Only the option values are used after parsing. The returned leftover arguments are
			// not read.
			args = parser.parseCommandLine(args);
			if (((cnt = parser.getNumOptionsGiven()) < 1) || (parser.argumentGiven(CMD_PARAM_HELP)) || (parser.argumentGiven(CMD_PARAM_HELP_EXT))) {
				DiagManagerCLIUtils.getPropertyHelp(err);
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "setDiagProperty()" + "\n"
							+ " success:            " + 1);
				}
				return 1;
			}

			// Properties are applied in params order, one call per option given.
			for (int i = 0; i < params.length; i++) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, CLASS + "." + "setDiagProperty()" + "\n"
							+ " index:     " + i + "\n"
							+ " params[i]: " + params[i] );
				}


				if (parser.argumentGiven(params[i])) {
					String value = parser.argumentValue(params[i]);
					// The noformat property has its own handler instead of the generic setValue.
					if (params[i].contains("lrtm.diagnostic.report.noformat")) {
						DiagManagerCLIUtils.handleDRNoFormat(params[i] , value, err);
					} else {
						DiagManagerCLIUtils.setValue(params[i] , value, err);
					}
				} else {
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log( Level.FINEST, CLASS + "." + "setDiagProperty()" + "\n"
								+ " No property found. " + "\n"
								+ " index:     " + i + "\n"
								+ " params[i]: " + params[i] );
					}
				}
			}

			// Properties are established once, after every value is set. A failure here gives 125
			// even if every setValue succeeded.
			try {
				ConfigurationProperties.establishCliLRTMProperties();
				success = 0;
			} catch(Exception e) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
				}
				success = 125;
				err.write(BaseLocales.getString("CLI_ERROR") + "\n");
				// This flag stops the outer catch from writing CLI_ERROR a second time.
				errorNoted = true;
			}

		} catch (Exception e) {
			ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
			if (!errorNoted) {
				success = 125;
				err.write(BaseLocales.getString("CLI_ERROR") + "\n");
			}
		}

		if (success == 0) {
			out.write(BaseLocales.getString("COMPLETED_OK") + "\n");
		} else {
			out.write(BaseLocales.getString("COMPLETED_FAILED") + "\n");
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "setDiagProperty()");
		}
		return success;
	}
	

	/** 
	 * Use CLIGetOpts to parse command, then if found calls DiagManagerCLIUtils.setDefaultValues 
	 * to reset each property given, or calls DiagManagerCLIUtils.getDiagDefaultHelp if help requested.
	 * 
	 * @param locale Drive this message bundle.
	 * @param args The command line arguments to process for this method.
	 * @param fileBuffers Not used.
	 * @param out   Standard Out
	 * @param err   Standard Err
	 * @param stdin Named Pipe (not used)
	 * @return <code>int</code> The CLI return code.
	 * @throws Exception The writers encountered an error.
	 */
	public int setDiagDefault(Locale locale, String[] args, String[] fileBuffers, Writer out, Writer err, Reader stdin) throws Exception {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "setDiagDefault()");
		}

		int cnt = 0;
		int success = 0;

		try {
			CLIGetOpts parser = DiagManagerCLI.parser;
			if (!simulation) {
				parser = new CLIGetOpts(defaultParams);
			}

			args = parser.parseCommandLine(args);
			// Zero options or a help option prints help and returns 1, with no COMPLETED line and
			// no exiting log.
			if (((cnt = parser.getNumOptionsGiven()) < 1) || (parser.argumentGiven(CMD_PARAM_HELP)) || (parser.argumentGiven(CMD_PARAM_HELP_EXT))) {
				DiagManagerCLIUtils.getDiagDefaultHelp(err);
				return 1;
			}

			for (int i = 0; i < defaultParams.length; i++) {
				if (parser.argumentGiven(defaultParams[i])) {
					// Reset the property to its default value.
					DiagManagerCLIUtils.setDefaultValues(defaultParams[i]);
				}
			} 

		} catch (Exception e) {
			ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
			success = 125;
			err.write(BaseLocales.getString("CLI_ERROR") + "\n");
		}

		if (success == 0) {
			out.write(BaseLocales.getString("COMPLETED_OK") + "\n");
		} else {
			out.write(BaseLocales.getString("COMPLETED_FAILED") + "\n");
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "setDiagDefault()"+ "\n" + " success:            " + success);
		}
		return success;
	}

	/**
	 * This is only used while simulation mode is on. Otherwise getDiagReport builds a new parser.
	 */
	public static void setCliOpts(CLIGetOpts iOpts) {
		opts = iOpts;
	}
	
	/**
	 * The injected parser is shared by setDiagProperty and setDiagDefault, and is only used while
	 * simulation mode is on.
	 */
	public static void setParserCliOpts(CLIGetOpts iOpts) {
		parser = iOpts;
	}
	
	/**
	 * While true, the handlers parse with the injected parsers instead of building their own.
	 */
	public static void setSimulationMode(boolean value) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log( Level.INFO, CLASS + "." + "setSimulationMode" + "\n"
					+ " value:              " + value);
		}
		simulation = value;
	}
}
