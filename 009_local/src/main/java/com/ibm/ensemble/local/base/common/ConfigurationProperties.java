/*
 * Keeps process-wide tunable settings in static tables. A typed value table is seeded from
 * parallel name, type, default and description arrays. A second table records the raw text users
 * supplied, and a third holds one change listener per name. Values come in from JVM system
 * properties when an instance is constructed, from the two CLI value holders in the establishCli
 * methods, from a run command for the default rPerf, and through setProperty. The type strings
 * drive conversion, so "IntegerHToMilli" hours and "LongMToMilli" minutes are stored as
 * milliseconds while listeners receive the trimmed text. Settings meant for the placement service
 * are written into Configuration's service config Properties, and dumpToDiagnosticReport renders
 * the tables as fixed-width text.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.BundleActivator;
import com.ibm.ensemble.local.base.cli.VmcCliUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.dumpservices.DumpProperties;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.cli.DiagManagerCLIUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.metrics.MetricTable;

import java.io.File;
import java.io.Writer;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All state is static, and constructing an instance is what applies the system property overrides
 * and sets configInitialized. Until then getProperty returns the static defaults. Each later
 * construction reads the system properties again and rewrites the same tables and PIVOT entries.
 */
public class ConfigurationProperties {

	/**
	 * The logger is used for entering/exiting traces and FINEST detail, and is also passed to the
	 * ErrorLog helpers with every warning and severe message.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	/**
	 * The fully qualified class name is the source class in entering/exiting records and the
	 * prefix of FINEST messages.
	 */
	private static final String CLASS = ConfigurationProperties.class.getName();
	
	/*
	 * LRTM properties are obtained from the ConfigurationProperties.getProperty method.
	 * PIVOT properties are obtained from Configuration.getInstance().getServiceConfigProperties().
	 * VSI_PROPERTIES_THAT_CAN_BE_MODIFIED holds the property names LRTM accepts and
	 * VSI_PROPERTIES_THAT_CAN_BE_MODIFIED_PIVOT_NAME holds the matching PIVOT property names.
	 */
		
	// LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED specifies the property names.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED = new String[] 
         	{ "lrtm.reserve.resources.on.compute.timeout", "lrtm.reserve.resources.history.size", "lrtm.auto.suspend.allowed", 
         	  "lrtm.auto.resume.allowed", "lrtm.temperature.event.triggered.evacuation", "lrtm.max.lpars.per.viosng", 
         	  "lrtm.diagnostic.report.path", "lrtm.diagnostic.report.number", "lrtm.diagnostic.report.type", 
         	  "lrtm.diagnostic.report.limit", "lrtm.diagnostic.report.noformat", "lrtm.diagnostic.enhanced.trace.views",       
         	  "lrtm.diagnostic.trace", "lrtm.diagnostic.min.time.allowed", "lrtm.diagnostic.max.time.allowed", 
         	  "lrtm.database.monitoring",
         	  "lrtm.database.monitoring.size", "lrtm.database.monitoring.show.raw.data", 
         	  "lrtm.hmc.firmware.default.memory", "lrtm.ivm.firmware.default.memory",
         	  "lrtm.datasync.history.size", "lrtm.dispatch.history.size",
         	  "lrtm.job.history.size", "lrtm.job.interval.time.minutes", "lrtm.job.delete.time", 
         	  "lrtm.error.log.size", "lrtm.advise.delete.time", 
         	  "lrtm.monitor.performance", "lrtm.monitor.performance.size", "lrtm.monitor.performance.interval", 
         	  "lrtm.monitor.performance.show.raw.data", 
         	  "lrtm.monitor.performance.optimize", 
         	  "lrtm.use.estimated.cpu.demand", "lrtm.relocation.time.out.interval",
		  "lrtm.deploys.relocation.allowed",
         	  "lrtm.remote.restart.redundant.vios",
		  "lrtm.reserved.storage.device.retrieval.interval", 
		  "grtm.error.log.size", "im.error.log.size", "task.log.size",
                  "lrtm.metric.interval", "lrtm.metric.idle.duration", "lrtm.diag.ensemble", "lrtm.diag.ensemble.hwm",
                  "lrtm.diag.report.asynch", "lrtm.ssp.housekeeping.interval", "lrtm.enable.pivot.ffdc", 
                  "lrtm.job.diag.report", "lrtm.pivot.ffdc.log.level",
                  "lrtm.use.max.recommended.vcpu",
		  "lrtm.kvm.relocation.active.concurrency", "lrtm.kvm.relocation.inactive.concurrency",
                  "lrtm.kvm.relocation.total.concurrency", "lrtm.kvm.deploy.network.concurrency",
                  "lrtm.kvm.deploy.copy.concurrency", 
		  "lrtm.hmc.relocation.active.concurrency", "lrtm.hmc.relocation.inactive.concurrency",
		  "lrtm.hmc.relocation.total.concurrency", "lrtm.hmc.deploy.network.concurrency",
		  "lrtm.hmc.deploy.copy.concurrency", 
		  "com.ibm.vmcontrol.rf.power.mobility.maxRemoteRestartTasks",
		  "lrtm.ivm.relocation.active.concurrency", "lrtm.ivm.relocation.inactive.concurrency",
		  "lrtm.ivm.relocation.total.concurrency", "lrtm.ivm.deploy.network.concurrency",
		  "lrtm.ivm.deploy.copy.concurrency", "lrtm.failure.checking", "lrtm.failure.number",
                  "lrtm.failure.interval", "lrtm.failure.auto.exit", "lrtm.failure.auto.exit.interval",
                  "lrtm.recovery.run.check.compliance", "lrtm.relocation.job", "lrtm.remote.restart.stopped.vs",
                  "lrtm.save.vs.state.data", "lrtm.handle.in.error", "lrtm.suppress.interval",
                  "lrtm.energy.enabled" };
		
	// LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_TYPE specifies the property type.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_TYPE = new String[] 
         	{ "Integer", "Integer", "Boolean", 
         	  "Boolean", "Boolean","Integer", 
         	  "String", "Integer", "String", 
         	  "Integer", "String", "Boolean", "Boolean", "LongMToMilli", "LongMToMilli", "Boolean", "Integer", "Boolean", 
         	  "Long", "Long",
         	  "Integer", "Integer",
                  "Integer", "LongMToMilli", "IntegerHToMilli", 
                  "Integer", "IntegerHToMilli",
                  "Boolean", "Integer", "Integer",
		  "Boolean",
		  "Boolean", 
		  "Boolean", "Integer",
		  "Boolean",
		  "Boolean", "LongMToMilli",
                  "Integer", "Integer", "Integer",
                  "LongMToMilli", "LongMToMilli", "Boolean", "Integer",
                  "Boolean", "Integer", "Boolean",
                  "Boolean", "String",
                  "Boolean",
                  "Integer", "Integer", "Integer", 
                  "Integer", "Integer", 
                  "Integer", "Integer",
                  "Integer", "Integer", 
                  "Integer", 
                  "Integer",
                  "Integer", "Integer", 
                  "Integer", "Integer",
                  "Integer",
                  "Boolean", "Integer", "LongMToMilli", 
                  "Boolean", "LongMToMilli",
                  "Boolean", "Boolean", "Boolean", "Boolean", "Boolean", "Long",
                  "Boolean" };
	
	// Default property values.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DEFAULT_VALUE = new String[] 
         	{ "30", "100", "false", 
         	   "false", "false", "100", 
         	  "null", "200", "details",
         	  "2000000", "default", "false","false", "1", "10", "false", "400", "false", 
         	  "512", "256",
         	  "100", "100",
         	  "20",  "20", "12",
         	  "200", "1",
         	  "false", "400", "60",
         	  "false", "false",
         	  "false", "120",
		  "false", 
		  "true", "30", 
		  "300", "300", "300",
                  "10", "60", 
                  "false", "80",
                  "false",  
                  "120", 
                  "false",
                   "true",  "FINE",         	  
                  "true",
                  "4","4",
                  "4",
                  "4", 
                  "4","8",
                  "8",  
                  "8",
                  "10", "10", 
                  "4","4", 
                  "4","4",
                  "4","4",
                  "false", "8", "30",
                  "false", "240", 
                  "true", "false", "false", "true", "true", "15",
                  "false" };
	
	// Description of the property used for the diagnostic report.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DESCRIPTION_VALUE = new String[] 
       		 	{ "How much time before reserve resources are cleaned up.  Specify time in minutes. Example 15.", 
       		 	 "Cancel reserve reservation history table size.  Specify number.  Example 200.", 
   		 	 "Reserved. Do not specify.",
       		 	 "Reserved. Do not specify.", 
       		 	 "Reserved. Do not specify.", 
       		 	 "Identifies the maximum number of LPARs for VIOS NG.", 
       		 	  "Diagnostic report path.  Path must be created by user. Example: /opt/ibm/director/lwi/logs/", 
       		 	  "Number of diagnostic report files created in lrtm.diagnostic.report.path.  Specify number value. Example 400.",
       		 	  "The diagnostic report type.  Valid values: summary | details | detailsNoMeps",  
       		 	  "Limit size of the diagnostic report.  Specify number value.  For example 2000000.", 
       		 	  "Diagnostic report noFormat option.  Specifies which formatters are not to format.  See Control Information section for options.", 
       		 	  "Provide enhanced data views. More data in areas and tracing into the diagnostic integrated trace view.  Specify true or false.",
       		 	  "Enable/disable LRTM log tracing of diagnostic classes.  Specify true or false.", 
       		 	  "Identifies how long a reporter can run before it times out.  Specify number value identifying minutes.  Example 1. ",
       		 	  "When lrtm.diagnostic.enhanced.trace.views=true set identifies how long a reporter can run before it times out.   Specify number value identifying minutes.  Example 10. ",
       		 	  "Monitor LRTM data processing.  Specify true or false.", 
       		 	  "Size of data monitoring trace table.  Specify number value.  Example 1000.", 
       		 	  "Show data monitoring raw data.  Specify true or false.", 
       		 	  "HMC firmware default.  Specify number.  Example 1024.",
       		 	  "IVM firmware default.  Specify number. Example 1024.",
       		 	  "Data sync history table size.  Specify number.  Example 200.", "Dispatcher history table size.  Specify number.  Example 200.", 
       		 	  "Jobs history table size.  Specify number.  Example 100.", 
       		 	  "How many minutes before jobs timer should check if jobs too old.  Specify time in minutes.  Example 60.  Saved internally in milliseconds. Default 30 minutes.",
       		 	  "How many hours job is on LRTM job active queue before deleted.  Specify time in hours.  Example 3.  Saved internally in milliseconds. Default 12 hours.",
       		 	  "Error log table size. The error log maintains in-storage Level.SEVERE log entries.  Specify number value.  Example 400. ", 
       		 	  "How many hours an advise request remains outstanding before it is cancelled.  Specify time in hours.  Example 2. Saved internally in milliseconds. Default 1 hour.",
       		 	  "Monitor performance. Specify true or false.", 
       		 	  "Size of performance monitoring table.  Specify number value.  Example 1000.", 
       		 	  "Monitoring interval for when report is built.  Specify time in minutes. Example 120.", 
       		 	  "Show performance monitoring raw data.  Specify true or false.", 
       		 	  "When creating diagnostic reports for performance remove unnecessary data.  Specify true or false.", 
       		 	  "Indicates if estimated CPU demand should be used. Specify true or false.  Default is false.", 
       		 	  "Power relocation time out interval.  Specify as a number value.  Specify time in minutes. Default is 120.",
                  "Relocation operations allowed on deploy.  Specify true or false.  Default is false.",
		          "Remote restart requires redundant VIOS.  Specify true or false.  Default is true.",
                  "Interval between retrieval of reserved storage device information for remote restart function. Specify a time in seconds, Default is 1800. Internally converted and saved as milliseconds.",  		 	  
       		 	  "GRTM Error log table size. The error log maintains in-storage Level.SEVERE/WARNING log entries.  Specify number value.  Example 400. ", 
       		 	  "IM Error log table size. The error log maintains in-storage Level.SEVERE/WARNING log entries.  Specify number value.  Example 400. ", 
       		 	  "Task log table size. The table maintains task log entries.  Specify number value.  Example 400. ",
       		 	  "Metric timer interval.  Identifies the time in minutes when timer pops to obtain metric utilization information. Specify number value identifying minutes.  Example 10. ", 
       		 	  "Metric timer idle duration.  Identifies the time in minutes when timer checks if metric data has not been used (idle data) such that timer can be shut down. Specify number value identifying minutes.  Example 10. ", 
        		  "Diagnose the ensemble to detect if the resources are reaching the limit.",
        		  "If the resources in the system pool reach the high water mark, then an IBM director event is created to warn the user.  Specify number value representing percentage.  Example 80 for 80%.",
        		  "Create diagnostic reports asynchronously.",
        		  "Server system pool housekeeping interval. Specify number in minutes.  Suggested interval should be at least 60 minutes. Specify 0 to turn processing off.",
        		  "Enable PIVOT (placement) FFDC tracing.  Specify true or false.  Default is true. ",
        		  "Save diagnostic reports in job structure. Specify true or false. Default is true.  ",
        		  "PIVOT logger level for FFDC flight recorder.  Value can be FINE, FINER or FINEST.  Default is FINE. ",
        		  "LRTM can use the maximum recommended VCPU value for a host to prevent more VCPU usage for a host.  Specify true or false.  Default is true. ",
        		  "KVM concurrency limit for active relocation.  Defined but not currently relevant for KVM. ",
        		  "KVM concurrency limit for inactive relocation.  Defined but not currently relevant for KVM. ",
        		  "KVM concurrency limit for total relocation.  Specify as a number value. ",
        		  "KVM concurrency limit for deploy using network (NFS).  Specify as a number value. ",
        		  "KVM concurrency limit for deploy uinsg copy (SAN).  Specify as a number value. ",
       		          "HMC concurrency limit for active relocation.  Specify as a number value. ",
        		  "HMC concurrency limit for inactive relocation.  Specify as a number value. ",
        		  "HMC concurrency limit for total relocation.  Specify as a number value. ",
        		  "HMC concurrency limit for deploy using network (NIM).  Specify as a number value. ",
        		  "HMC concurrency limit for deploy uinsg copy (SAN).  Specify as a number value. ",
        		  "HMC concurrency limit for remote restart. Specify as a number value. Default is 4.",
        		  "IVM concurrency limit for active relocation.  Specify as a number value. ",
        		  "IVM concurrency limit for inactive relocation.  Specify as a number value. ",
        		  "IVM concurrency limit for total relocation.  Specify as a number value. ",
        		  "IVM concurrency limit for deploy using network (NIM).  Specify as a number value. ",
        		  "IVM concurrency limit for deploy uinsg copy (SAN).  Specify as a number value. ",
        		  "Failure checking. When in effect LRTM checks for failures and if threshold reached puts host in maintenance mode. Specify true or false.",
                          "Specifies the number of failures that can be tolerated within the lrtm.failure.interval. Specify as a number value. ",
                          "Specifies the time interval to check for failures.  Specify time in minutes. Default is 30 minutes.  Example 60.  Internally converted and saved as milliseconds.",
                          "Automatically exit maintenance mode.  When in effect LRTM automatically exits maintenance mode when lrtm.failure.auto.exit.interval occurs.  Specify true or false. ",
                          "Specifies the time interval to automatically exit maintenance mode for lrmt.failure.auto.  Specify time in minutes.  Example 120 (2 hours).  Internally converted and saved as milliseconds.",
                          "Recovery should perform check compliance prior to performaing recovery action. Specify true or false.",
                          "Specifies if relocation processing should create a director job.  Specify true or false.  Default is false.",		  
                          "Specifies if a stopped virtual servers should be remote restarted. Specify true or false.  Default is false.",
        	          "Specifies if virtual server state data should be saved. Specify true or false.  Default is true.",
        	          "Specifies if transition of host to IN_ERROR should be handled as recovery condtion. Specify true or false.  Default is true.",
        	          "Specifies the diagnostic report suppress interval.  Specify time in minutes. Default is 15 minutes.",
        	          "Reserved. Do not specify."
        		};
	
	// Property names that can be set with the setDiagProperty cli command.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI = new String[] 
 { "lrtm.diagnostic.report.path", "lrtm.diagnostic.report.number", "lrtm.diagnostic.report.limit",         		  
 "lrtm.diagnostic.report.noformat", "lrtm.monitor.performance", "lrtm.monitor.performance.show.raw.data", 
 "lrtm.monitor.performance.size", "lrtm.monitor.performance.interval", "lrtm.diagnostic.enhanced.trace.views",
 "lrtm.diagnostic.trace", "lrtm.database.monitoring", "lrtm.database.monitoring.size", "lrtm.database.monitoring.show.raw.data",
 "lrtm.datasync.history.size", "lrtm.dispatch.history.size", "lrtm.error.log.size", "grtm.error.log.size", "im.error.log.size", 
 "task.log.size", "lrtm.job.history.size", "lrtm.diagnostic.min.time.allowed", "lrtm.diagnostic.max.time.allowed",
 "lrtm.diag.report.asynch", "lrtm.enable.pivot.ffdc", "lrtm.monitor.performance.optimize", "lrtm.job.diag.report",
 "lrtm.pivot.ffdc.log.level"
 };
	
	// Type for CLI properties.
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE = new String[] 
         	{ "String", "Integer", "Integer", 
         	  "String", "Boolean", "Boolean", 
         	  "Integer", "Integer", "Boolean",
         	  "Boolean", "Boolean", "Integer", "Boolean",
         	  "Integer", "Integer",
         	  "Integer", "Integer", "Integer", 
         	  "Integer", "Integer", "LongMToMilli", "LongMToMilli", "Boolean",          	  
         	  "Boolean", "Boolean", "Boolean",
         	  "String" };
		
	/**
	 * Reset values that setDefaultValues uses for setDiagProperty names. Position i pairs with
	 * LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI[i] and its CLI type, so the three arrays must be
	 * edited together. For example, index 20 is lrtm.diagnostic.min.time.allowed: it pairs "1"
	 * with LongMToMilli, and a reset stores 60,000 ms.
	 */
	public final  static String[]	LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_DEFAULT_VALUE = new String[] 
         	{ "null", "200", "2000000", 
         	  "default", "false", "false", 
         	  "400", "60", "false", "false", "false", "400","false",
         	  "100", "100",
         	  "200", "300", "300",
         	  "300", "20", "1", "10",
         	  "false", "true", "false",
         	  "true",  "FINE" };

	// Property names for LRTM VMC.
	public final  static String[]	VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI = new String[] 
 	{ "lrtm.reserve.resources.on.compute.timeout", "lrtm.job.delete.time", "lrtm.job.interval.time.minutes", 
   	  "lrtm.metric.interval", "lrtm.metric.idle.duration", "lrtm.relocation.time.out.interval", "lrtm.deploys.relocation.allowed",
   	  "lrtm.diag.ensemble", "lrtm.diag.ensemble.hwm",	
   	  "vmc.enter.maint.mode.noreloc", "lrtm.max.lpars.per.viosng",
   	  "lrtm.kvm.relocation.total.concurrency", "lrtm.kvm.deploy.network.concurrency", "lrtm.kvm.deploy.copy.concurrency", 
	  "lrtm.ivm.relocation.total.concurrency", "lrtm.ivm.deploy.network.concurrency", "lrtm.ivm.deploy.copy.concurrency",
	  "lrtm.ivm.relocation.active.concurrency", "lrtm.ivm.relocation.inactive.concurrency",
	  "lrtm.hmc.relocation.total.concurrency", "lrtm.hmc.deploy.network.concurrency", "lrtm.hmc.deploy.copy.concurrency", 
	  "lrtm.hmc.relocation.active.concurrency", "lrtm.hmc.relocation.inactive.concurrency", 
	  "lrtm.failure.checking", "lrtm.failure.number",  
	  "lrtm.failure.interval", "lrtm.failure.auto.exit", "lrtm.failure.auto.exit.interval",
	  "vsi.config.cplex.writeCplexInputToFile", "vsi.config.cplex.writeCplexInputLogging.level",
	  "lrtm.recovery.run.check.compliance",
   	  "lrtm.relocation.job"                                  
 	};
		
		// Type for CLI properties.
		public final  static String[]	VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE = new String[] 
         		{ "Integer", "IntegerHToMilli", "LongMToMilli", 
         		  "LongMToMilli", "LongMToMilli", "Integer", "Boolean",
         		  "Boolean", "Integer",
         		  "Long", "Integer", "Integer", "Integer", 
         		  "Integer", "Integer", "Integer", "Integer",
         		  "Integer", "Integer", "Integer", "Integer",
         		  "Integer", "Integer", "Integer",
         		  "Boolean", "Integer", 
         		  "LongMToMilli", "Boolean", "LongMToMilli",
         		  "Boolean", "String", 
         		  "Boolean",
         		  "Boolean" };
			
		/**
		 * Reset values for setVmcProperty names, aligned by index with
		 * VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI and
		 * VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE. Index 1 is lrtm.job.delete.time, with "12"
		 * and IntegerHToMilli, so a reset stores 12 × 3,600,000 = 43,200,000 ms.
		 */
		public final  static String[]	VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_DEFAULT_VALUE = new String[] 
         		{ "30", "12", "4", 
         		  "10", "60", "120", "true",
         		  "false", "80",
         		  "0", "60", "4", "4", 
         		  "4", "4", "4", "4",
         		  "10", "10", "4", "4",
         		  "4", "4", "4",
     		          "false", "8",
     		          "30", "false", "240",
         		  "false", "FINE",
         		  "true",
         		  "false" };

      // Current property values.
      private  static transient	Hashtable<String, Object>  propertyHashtable = new Hashtable<String, Object>();
      
      // Property descriptions.
      private  static transient	Hashtable<String, String>  propDescHashtable = new Hashtable<String, String>();
                 
      // Property values specified by the user through System properties or the cli.
      private  static transient	Hashtable<String, String>  userPropHashtable = new Hashtable<String, String>();
      
     // Hashtable of Config Change listeners, which will be called with the new property value
     private static transient Hashtable<String, ConfigurationChange> ccPropHashtable = new Hashtable<String, ConfigurationChange>();

  // Indicates if the energy function should be enabled.
  private static boolean energyEnabled = false;

  // Load the default values and descriptions of the LRTM properties.
  static {
	// count reads the TYPE, DEFAULT_VALUE and DESCRIPTION arrays in step with the name. Each of
	// them needs at least as many entries as the name array, or class initialization fails with
	// ArrayIndexOutOfBoundsException and the class cannot be used at all.
	int count = 0;
	for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED) {
		String type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_TYPE[count];
		String value = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DEFAULT_VALUE[count];
		String desc = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DESCRIPTION_VALUE[count];
		// Descriptions are stored under the same key as the value. dumpToDiagnosticReport reads
		// them from this table, not from the array.
		propDescHashtable.put(name, desc);

		// The type string chooses the boxed class stored for the name. Casts such as (Boolean)
		// getProperty("lrtm.energy.enabled") in the constructor depend on it, so changing a type
		// means changing those casts too.
		if ( "String".equals(type)) {
			// String defaults are stored as written. The path default is therefore the four-letter
			// text "null", not a Java null, and isDiagnosticReportToFileSpecified tests for that
			// exact text.
			propertyHashtable.put(name, value);
		} else if ( "Boolean".equals(type)) {
			// Boolean.valueOf gives true only for "true", ignoring case. Any other text becomes
			// false without an error.
			propertyHashtable.put(name, Boolean.valueOf(value));
		} else if ( "Long".equals(type)) {
			propertyHashtable.put(name, Long.valueOf(value));
		} else if ( "Integer".equals(type)) {
			propertyHashtable.put(name, Integer.valueOf(value));
		} else if ( "IntegerHToMilli".equals(type)) {
			// Converts hours to milliseconds in int arithmetic: lrtm.job.delete.time "12" gives
			// 43,200,000, and lrtm.advise.delete.time "1" gives 3,600,000. The product fits an int
			// only up to 596 hours.
			int output = 3600000 * Integer.valueOf(value);
			propertyHashtable.put(name, Integer.valueOf(output));
		} else if ( "LongMToMilli".equals(type)) {
			// Converts minutes to milliseconds as an int before widening to long:
			// lrtm.job.interval.time.minutes "20" gives 1,200,000, and
			// lrtm.failure.auto.exit.interval "240" gives 14,400,000. Minutes above 35,791 exceed
			// the int range before the cast takes place.
			int output = 1000 * 60 * Integer.valueOf(value);
			long longoutput = (long)output;
			propertyHashtable.put(name, longoutput );
		}
		// count advances for every name, including one whose type string matches no branch. Such a
		// name gets a description but no value, so getProperty returns null for it.
		count++;
	}
  }
  
  // Array for easy access to the property names.  
  public static final String[]  VSI_PROPERTIES_THAT_CAN_BE_MODIFIED =  new String[]
                          { "vsi.config.capacityadvisor.enable_metrics",
                            "vsi.placementoptimizer.operation.max.worker.threads", 
                            "vsi.placementoptimizer.task.max.worker.threads",
                            "mobility.urgent.factor",      
                            "mobility.normal.factor",        
                            "mobility.optimize.factor",
                            "vsi.placementoptimizer.deploys.evacuation.no.relocation",                          
                            "vsi.config.advisor.timeout.value",
                            "vsi.config.cplex.optParam.dataCheck", "vsi.max_reservation_downgrade.kvm",
                            "vsi.placementoptimizer.advisor.max.worker.threads",
                            "vsi.config.cplex.writeCplexInputToFile", "vsi.config.cplex.writeCplexInputLogging.level",
                            "vsi.config.cplex.upper.bound.normal.range",
                            "vsi.config.cplex.minimal.utilization.gap",
                            "vsi.config.priority.min", "vsi.config.priority.max",
                            "vsi.config.priority.max.factor",
                            "vsi.config.cplex.optParam.Threads", "vsi.config.cplex.optParam.NodeLim",
                            "vsi.config.cplex.optParam.TiLim", "vsi.config.cplex.optParam.NodeSel",
                            "vsi.config.cplex.optParam.CoeRedInd", "vsi.config.cplex.optParam.Probe",
                            "vsi.config.task.urgency.ignored",
                            "lrtm.enable.metrics", 
                            "lrtm.operation.max.worker.threads", 
                            "lrtm.task.max.worker.threads",
                            "lrtm.mobility.urgent.factor",      
                            "lrtm.mobility.normal.factor",        
                            "lrtm.mobility.optimize.factor",
                            "lrtm.deploys.evacuation.no.relocations",                          
                            "lrtm.advisor.timeout.value",
                            "lrtm.config.cplex.optParam.dataCheck", "lrtm.max_reservation_downgrade.kvm",
                            "lrtm.placementoptimizer.advisor.max.worker.threads",
                            "lrtm.config.cplex.writeCplexInputToFile", "lrtm.config.cplex.writeCplexInputLogging.level",
                            "lrtm.config.cplex.upper.bound.normal.range",
                            "lrtm.config.cplex.minimal.utilization.gap",
                            "lrtm.config.priority.min", "lrtm.config.priority.max",
                            "lrtm.config.priority.max.factor",
                            "lrtm.config.cplex.optParam.Threads", "lrtm.config.cplex.optParam.NodeLim",
                            "lrtm.config.cplex.optParam.TiLim", "lrtm.config.cplex.optParam.NodeSel",
                            "lrtm.config.cplex.optParam.CoeRedInd", "lrtm.config.cplex.optParam.Probe",
                            "lrtm.config.task.urgency.ignored"
                           };
  
  // Array for easy access to the PIVOT property names.
  public static final String[]  VSI_PROPERTIES_THAT_CAN_BE_MODIFIED_PIVOT_NAME =  new String[]
                           { "vsi.config.capacityadvisor.enable_metrics",                             
                            "vsi.placementoptimizer.operation.max.worker.threads", 
                            "vsi.placementoptimizer.task.max.worker.threads",
                            "mobility.urgent.factor",      
                            "mobility.normal.factor",        
                            "mobility.optimize.factor",
                            "vsi.placementoptimizer.deploys.evacuation.no.relocation",                          
                            "vsi.config.advisor.timeout.value",
                            "vsi.config.cplex.optParam.dataCheck", "vsi.max_reservation_downgrade.kvm",
                            "vsi.placementoptimizer.advisor.max.worker.threads",
                            "vsi.config.cplex.writeCplexInputToFile", "vsi.config.cplex.writeCplexInputLogging.level",
                            "vsi.config.cplex.upper.bound.normal.range",
                            "vsi.config.cplex.minimal.utilization.gap",
                            "vsi.config.priority.min", "vsi.config.priority.max",
                            "vsi.config.priority.max.factor",
                            "vsi.config.cplex.optParam.Threads", "vsi.config.cplex.optParam.NodeLim",
                            "vsi.config.cplex.optParam.TiLim", "vsi.config.cplex.optParam.NodeSel",
                            "vsi.config.cplex.optParam.CoeRedInd", "vsi.config.cplex.optParam.Probe",
                            "vsi.config.task.urgency.ignored",
                            "vsi.config.capacityadvisor.enable_metrics", 
                            "vsi.placementoptimizer.operation.max.worker.threads", 
                            "vsi.placementoptimizer.task.max.worker.threads",
                            "mobility.urgent.factor",      
                            "mobility.normal.factor",        
                            "mobility.optimize.factor",
                            "vsi.placementoptimizer.deploys.evacuation.no.relocation",                          
                            "vsi.config.advisor.timeout.value",
                            "vsi.config.cplex.optParam.dataCheck", "vsi.max_reservation_downgrade.kvm",
                            "vsi.placementoptimizer.advisor.max.worker.threads",
                            "vsi.config.cplex.writeCplexInputToFile", "vsi.config.cplex.writeCplexInputLogging.level",
                            "vsi.config.cplex.upper.bound.normal.range",
                            "vsi.config.cplex.minimal.utilization.gap",
                            "vsi.config.priority.min", "vsi.config.priority.max",
                            "vsi.config.priority.max.factor",
                            "vsi.config.cplex.optParam.Threads",
                            "vsi.config.cplex.optParam.NodeLim", "vsi.config.cplex.optParam.TiLim",
                            "vsi.config.cplex.optParam.NodeSel", "vsi.config.cplex.optParam.CoeRedInd",
                            "vsi.config.cplex.optParam.Probe",
                            "vsi.config.task.urgency.ignored"                            
                           };
 
	/**
	 * PIVOT key for the host CPU power. The constructor and setDefaultRPerf write the ×100 integer
	 * form here as text, for example "1000" before any rPerf has been obtained.
	 */
	public final static  String VSI_DEFAULT_HOST_CPU_POWER = "vsi.default_host_cpu_rperf.power";
	/**
	 * Same text as the alias that establishRPerfConfigProperty reads first, though that method
	 * uses a literal instead of this constant. isPropertyModify does not list this name, so it
	 * returns false for it.
	 */
	public final static  String VSI_DEFAULT_HOST_CPU_POWER_ALIAS = "lrtm.default.host.cpu.rperf.power";
	
	/**
	 * The constructor sets this when the configured metric retriever name contains
	 * "MetricDataRetrieverImpl". dumpToDiagnosticReport checks it through
	 * isMetrics24ImplementationUsed before appending the MetricTable properties.
	 */
	private static boolean using240MetricImplementation = false;
        
  // Property for the deploy network bypass.
  public final static  String VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE = "vsi.placementoptimizer.deploys.network.bypass";
  
  // Alias property for vsi.placementoptimizer.deploys.network.bypass as above.
  public final static  String VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE_ALIAS = "lrtm.deploys.network.bypass";
	
  /**
   * Double form of the built-in rPerf. 100 × 10.0 is INTEGER_RPERF, the same ×100 scale that
   * setDefaultRPerf applies, so the two constants describe one value.
   */
  public final static Double DOUBLE_RPERF = 10.0;
  public final static Integer INTEGER_RPERF = 1000;
  
  /**
   * The current rPerf pair starts at the constants, and setDefaultRPerf replaces both together.
   * The integer is the form the placement service receives.
   */
  private static Double doubleDefaultRPerf = DOUBLE_RPERF;
  private static Integer integerDefaultRPerf = INTEGER_RPERF;
  /**
   * Starts true, and setDefaultRPerf sets it false. isDefaultRPerfSet is therefore true only while
   * the built-in 10.0/1000 pair is still in effect.
   */
  private static boolean defaultRPerfSet = true;

  /**
   * When true, establishRPerfConfigProperty skips its 20-second wait for startup. Only
   * setSimulationMode changes it.
   */
  private static boolean simulation = false;
  
  /**
   * These jar levels appear only as fixed rows in the LRTM section of the diagnostic report.
   */
  private static String	BASE_LRTM_PIVOT_JAR_LEVEL					= "1.8.0.4";
  private static String	BASE_LRTM_VESPA_JAR_LEVEL					= "2.2.21";
 
/**
 * Checks that each stored LRTM value has the class its type string implies, by casting it. A
 * missing (null) entry passes. The try wraps the whole loop, so the first ClassCastException ends
 * the check and is logged with that entry's name, type and array default; later mismatches stay
 * unreported until it is corrected.
 */
public static void validateTable() {
	if (LOGGER.isLoggable(Level.FINER))
		LOGGER.entering(CLASS, "validateTable()");

	int count = 0;

	// These are declared outside the try so the catch can name the entry that was being checked
	// when the cast failed.
	String propertyName = null;
	String type = null;
	String value = null;

	try {

for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED) {

	propertyName = name;
	type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_TYPE[count];
	value = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DEFAULT_VALUE[count];

	if ("String".equals(type)) {
		// Only the cast matters here; the local is never read.
		String checkValue = (String) propertyHashtable.get(name);

	} else if ("Boolean".equals(type)) {
		Boolean checkValue = (Boolean) propertyHashtable.get(name);

	} else if ("Long".equals(type)) {
		Long checkValue = (Long) propertyHashtable.get(name);

	} else if ("Integer".equals(type)) {
		Integer checkValue = (Integer) propertyHashtable.get(name);

	} else if ("IntegerHToMilli".equals(type)) {
		Integer checkValue = (Integer) propertyHashtable.get(name);

	} else if ("LongMToMilli".equals(type)) {
		// IntegerHToMilli values are held as Integer and LongMToMilli values as Long, which
		// matches how the static block and the establish methods store the converted milliseconds.
		Long checkValue = (Long) propertyHashtable.get(name);
	}

	count++;
}

	} catch (Exception e) {
		
		if ( LOGGER.isLoggable(Level.SEVERE) ) {
			
 		// The labels are trimmed literals, so the message reads like "name:lrtm.job.delete.time
 		// type:IntegerHToMilli  value:12  exception:…". value is the array default, not the value
 		// that failed the cast.
 		String summary =	 " name:               ".trim() +  	propertyName + "  "
 			 	+ 	" type:               ".trim() + type + "  "
 				+   " value:              ".trim() + value + "  "
 				+   " exception:          ".trim() + e;
 		
 			ErrorLog.logSevereMessage(summary, e, LOGGER);
			}
	}

	
	if (LOGGER.isLoggable(Level.FINER))
		LOGGER.exiting(CLASS, "validateTable()");
	
}
     
  /**
   * Constructor.
   */
  public ConfigurationProperties () {

     // This should be overwritten by the property if specified in the Ensemble data collection.
     
     Configuration.getInstance().getServiceConfigProperties().setProperty(VSI_DEFAULT_HOST_CPU_POWER, integerDefaultRPerf.toString());
     
     // Each setup step has its own try, so one failure is logged as a warning and the later steps
     // still run. The PIVOT rPerf entry written above carries whatever integerDefaultRPerf holds:
     // 1000 unless setDefaultRPerf has already run.
     try {
             establishDeployProperty();
     } catch ( Exception e) {
		if ( LOGGER.isLoggable(Level.WARNING) ) {
 		String summary = 	 " exception:          ".trim() + e;
 		ErrorLog.logWarningMessage(summary, e, LOGGER);
		}
     }
     
     // Establish metric properties.
     try {
             // MetricTable is updated only when at least one of the three metric cache system
             // properties is present.
             establishMetricProperties();
     } catch ( Exception e) {
		if ( LOGGER.isLoggable(Level.WARNING) ) {
 		String summary = 	 " exception:          ".trim() + e;
 		ErrorLog.logWarningMessage(summary, e, LOGGER);
		}
     }
     
     // Establish properties.
     try {
    	// This must run before establishGenericVSIProperties. That method calls
    	// wasModified("lrtm.deploys.relocation.allowed"), which sees a system property override
    	// only after this method has recorded it.
    	establishGenericLRTMProperties();
  		// energyEnabled is captured once, here. A later setProperty on lrtm.energy.enabled does
  		// not change what isEnergyEnabled returns. A null stored value would throw on unboxing,
  		// log the warning below and leave the flag false.
  		energyEnabled = (Boolean) getProperty("lrtm.energy.enabled");

     } catch ( Exception e) {
		if ( LOGGER.isLoggable(Level.WARNING) ) {
 		String summary = 	 " exception:          ".trim() + e;
 		ErrorLog.logWarningMessage(summary, e, LOGGER);
		}
     }
     
     try {
      // Copies VSI overrides into the PIVOT service config, derives
      // lrtm.deploys.relocation.allowed from the evacuation setting, and fills in CoeRedInd and
      // Probe when PIVOT has no value for them.
      establishGenericVSIProperties();
	} catch (Exception e) {
		if (LOGGER.isLoggable(Level.WARNING)) {
			String summary = " exception:          ".trim() + e;
			ErrorLog.logWarningMessage(summary, e, LOGGER);
		}
         
     }
     
     try {
    	 
    	  // The retriever is detected by a plain substring test, so any class name containing
    	  // "MetricDataRetrieverImpl" sets the flag. A missing entry leaves the flag false.
    	  String metricRetriever = Configuration.getInstance().getServiceImplProperties()
  	    		.getProperty("com.ibm.ensemble.common.metrics.MetricDataRetriever");
  	    
  	    	if ( metricRetriever != null && metricRetriever.contains("MetricDataRetrieverImpl")) {
  	    		using240MetricImplementation = true;
  	    	}
  	    	
  	    	
   	} catch (Exception e) {
		if (LOGGER.isLoggable(Level.WARNING)) {
			String summary = " exception:          ".trim() + e;
			ErrorLog.logWarningMessage(summary, e, LOGGER);
		}
         
     }
     // Set last, whether or not any step above logged a failure. isConfigInitialized therefore
     // means construction finished, not that every property loaded.
     configInitialized = true;
  }  

     	/**
	 * Processes the deploy network intensive property.
	 */
	
     public static void establishDeployProperty( ) {
		// The lrtm alias takes precedence: if both system properties are set, only the alias value
		// is passed on. Nothing is recorded in userPropHashtable, so wasModified stays false for
		// both names even when one of them was given.
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishDeployNetworkProperty()");

		String value = null;
		value = System.getProperty(VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE_ALIAS);
		if (value == null) {
			value = System.getProperty(VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE);
		}
		// The trimmed text goes to BaseVSIServiceUtils without parsing. With neither property set,
		// setLrtmDeploysNetworkBypass is not called at all.
		if (value != null) {
			value = value.trim();
			BaseVSIServiceUtils.setLrtmDeploysNetworkBypass(value);
		}
			
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishDeployProperty()" + '\n' + VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE + ": " + value );

     }
     
	/**
	 * Processes metric properties.
	 */
	
     public static void establishMetricProperties( ) {
 		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishMetricProperties()");

   	   		// Values sent to MetricTable when only some overrides are given: a table size of 3, an
   	   		// age of 300,000 ms (5 minutes) and a timer interval of 600,000 ms (10 minutes), all
   	   		// as decimal text.
   	   		String sizeOfTableToCheck	= Integer.valueOf(3).toString();
   	   		String ageToRemove	= Long.valueOf(5 * 60 * 1000).toString();
   	   		String timerInterval = Long.valueOf(10 * 60 * 1000).toString();
   	   		
   	   		// Becomes true on the first override that parses. It gates the single
   	   		// setMetricTableProperty call, and that call always carries all three values.
   	   		boolean					propertyFound = false;
   	   		String                  value = null;
   	   		
    	   	value = System.getProperty("lrtm.metric.cache.size.to.check");
    	     if ( value != null ) {
    	    	 try {
    	    	 value = value.trim();
     			// Non-numeric text throws here. The catch logs it, the built-in value stays, and
     			// propertyFound is not set by this property.
     			Integer	integerValue = Integer.valueOf(value);
     			
     			// A value outside 1 to 20 only produces a warning and is still used. A size of 50
     			// is logged and then sent on as "50".
     			if (integerValue <= 0 || integerValue > 20  ) {
 					if ( LOGGER.isLoggable(Level.WARNING) ) {		
 	      		 String summary = 	        		 " property:           ".trim() + "lrtm.metric.cache.size.to.check".trim() + "  "
 							  +  " reason:             ".trim() + "Must be value between 1 and 20.";
 	         		 	      		 	ErrorLog.logWarningMessage(summary, null, LOGGER);
 					}
     			
     			}
     			propertyFound = true;

     			sizeOfTableToCheck = integerValue.toString();
     			// The text is recorded only after parsing succeeds, so malformed input does not
     			// make wasModified true.
     			userPropHashtable.put("lrtm.metric.cache.size.to.check", value);
    	    	 } catch (Exception e) {
    	  			if ( LOGGER.isLoggable(Level.WARNING) ) {
    	  	 		String summary = 	 " exception:          ".trim() + e;
    	  	 		ErrorLog.logWarningMessage(summary, e, LOGGER);
    	  			}	    	 
     		   }   	
     	     }
    	    value = System.getProperty("lrtm.metric.cache.age.to.remove");
    	    if ( value != null ) {
    	    	 try {
    	    	 value = value.trim();
     			Integer	integerValue = Integer.valueOf(value);
     			
     			if (integerValue <= 0 || integerValue > 20  ) {
 					if ( LOGGER.isLoggable(Level.WARNING) ) {	    	    		 
 	      		 		String summary = 	        		 " property:           ".trim() + "lrtm.metric.cache.age.to.remove".trim() + "  "
 							  +  "Must be value between 1 and 20.";
 	         		 	      		 	ErrorLog.logWarningMessage(summary, null, LOGGER);
 					}
      			
      			}
     			
     			propertyFound = true;

     			// Input is in minutes, while the built-in default is already in milliseconds. An
     			// age of 7 becomes 420,000.
     			Integer convertedValue = ( 60 * 1000 * integerValue );

     			ageToRemove = convertedValue.toString();
     			userPropHashtable.put("lrtm.metric.cache.age.to.remove", value);
    	    	 } catch (Exception e) {
    	  			if ( LOGGER.isLoggable(Level.WARNING) ) {
    	  	 		String summary = 	 " exception:          ".trim() + e;
    	  	 		ErrorLog.logWarningMessage(summary, e, LOGGER);
    	  			}	    	 
    		   }
    	     }  
    	    value = System.getProperty("lrtm.metric.cache.timer.interval");
    	    if ( value != null ) {
    	    	 try {
    	    	 value = value.trim();
     			Integer	integerValue = Integer.valueOf(value);
     			
     			if (integerValue <= 0 || integerValue > 20  ) {
 					if ( LOGGER.isLoggable(Level.WARNING) ) {	    	    		 
 	      		 String summary = 	        		 "lrtm.metric.cache.timer.interval".trim() + "  "
 							  +  "Must be value between 1 and 20.";
 	         		 	      		 	ErrorLog.logWarningMessage(summary, null, LOGGER);
 					}
      			
      			}
     			propertyFound = true;

     			// Same minute conversion for the timer: 15 becomes 900,000 ms.
     			Integer convertedValue = ( 60 * 1000 * integerValue );
     			
     			timerInterval = convertedValue.toString();
     			userPropHashtable.put("lrtm.metric.cache.timer.interval", value);
    	    	 } catch (Exception e) {
    	  			if ( LOGGER.isLoggable(Level.WARNING) ) {
    	  	 		String summary = 	 " exception:          ".trim() + e;
    	  	 		ErrorLog.logWarningMessage(summary, e, LOGGER);
    	  			}	    	 
    		   }   	 	     	
    	     }
    	    // All three properties are sent together. For example, a timer override of 2 alone
    	    // sends "3", "300000" and "120000".
    	    if ( propertyFound) { 
    	     MetricTable.setMetricTableProperty
	     (new JobProperty("lrtm.metric.cache.size.to.check", sizeOfTableToCheck),
		  new JobProperty("lrtm.metric.cache.age.to.remove", ageToRemove),
		  new JobProperty("lrtm.metric.cache.timer.interval", timerInterval)
		  );      
   	    }
     	 
     		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishMetricProperties()");
    	   
     }
     
    	/**
	 * Iterate through generic VSI properties.
	 */
	
     public static void establishGenericVSIProperties( ) {
 		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishGenericVSIProperties()");

 		String                  value = null;
 		
 		// The outer try covers the path setup and the override loop. An error there ends the loop,
 		// but the CoeRedInd/Probe step and the final dump below still run.
 		try {
 			
 		try {
 			
 		// The CPLEX development file path comes from the platform: C:, cplex and a trailing
 		// separator on Windows, and /tmp/cplex/ elsewhere. If os.name is missing, the
 		// NullPointerException is swallowed and the path is not set.
 		String fs = System.getProperty("file.separator");
 		
 		String osName = System.getProperty("os.name");
 		String pathName = null;
 		
 		if ( osName.indexOf("Windows") != -1) {
 			pathName = "C:" + fs + "cplex" + fs;
 		} else {
 			pathName = fs + "tmp" + fs + "cplex" + fs;
 		}
 		
 		Configuration.getInstance().getServiceConfigProperties().setProperty("vsi.cplex.input.development.file.path", pathName);	
 		} catch (Exception e) {
 			// Ignore any error.
 		}
 		
    	// x indexes VSI_PROPERTIES_THAT_CAN_BE_MODIFIED_PIVOT_NAME in step with the loop, mapping
    	// the name at position x to the PIVOT key at x. The second half of the array holds lrtm
    	// aliases, so "lrtm.advisor.timeout.value" maps to "vsi.config.advisor.timeout.value".
    	int x = 0;
    	
    	for (String propertyToCheck : VSI_PROPERTIES_THAT_CAN_BE_MODIFIED) {
      	     value = System.getProperty(propertyToCheck);
      	     
       	     // Each alias comes later in the array than its vsi name. When both are set as system
       	     // properties, the alias value is written last and is the one PIVOT keeps.
       	     if ( value != null ) {
        	    	 try {
        	    	 value = value.trim();
        	    	 
        	    	  String pivotPropertyName = VSI_PROPERTIES_THAT_CAN_BE_MODIFIED_PIVOT_NAME[x];
  
        	    	 if (LOGGER.isLoggable(Level.FINEST))
                    		LOGGER.log(Level.FINEST, CLASS + "." + "\n" 
                    				+ " property:           " + propertyToCheck + "\n"
                    				+ " property:           " + pivotPropertyName  + "\n"         			
                        	    	  + " value:              " + value);
        	    	 
        	    	// The other names go straight into the PIVOT service config and are recorded
        	    	// under the PIVOT key. wasModified then reports the vsi name as modified even
        	    	// when the lrtm alias supplied the value.
        	    	if (!pivotPropertyName.equals("vsi.placementoptimizer.deploys.evacuation.no.relocation")) {
        	    	 Configuration.getInstance().getServiceConfigProperties().setProperty(pivotPropertyName, value.toString() );
        	    	 userPropHashtable.put(pivotPropertyName, value);
        	    	} else {
        	    		
	        	    	 // The evacuation setting is never passed to PIVOT. It only sets
	        	    	 // lrtm.deploys.relocation.allowed, and only when that property was not
	        	    	 // itself given as a system property.
	        	    	 Boolean wasModified = wasModified("lrtm.deploys.relocation.allowed");
	        	    	 
	        	    	 if (!wasModified) {
	        	    		 
	        	    		 Boolean valueToSet = Boolean.TRUE;
	        	    		 // "1" means no relocation and stores Boolean.FALSE. Any other text,
	        	    		 // such as "0" or "yes", stores TRUE. The comparison uses the trimmed
	        	    		 // text.
	        	    		 if(value.toString().equals("1")) {
	        	    			 valueToSet = Boolean.FALSE;
	        	    		 }
	        	    		 // setProperty writes the table directly and records nothing in
	        	    		 // userPropHashtable, so
	        	    		 // wasModified("lrtm.deploys.relocation.allowed") stays false
	        	    		 // afterwards.
	        	    		 setProperty("lrtm.deploys.relocation.allowed", valueToSet );
	        	    	 }

        	    	}
        	    	
        	    	 } catch (Exception e) {
        		
        		// A failure on one name is logged, and the loop continues with the next name.
        		if ( LOGGER.isLoggable(Level.SEVERE) ) {
        			
         		String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
         				+   " exception:          ".trim() + e;
         		
         			ErrorLog.logSevereMessage(summary, e, LOGGER);
         			}
        	     
        	     }
        	     }
    
       	     x++;
    	}

 		} catch (Exception e) {
 		
 		if ( LOGGER.isLoggable(Level.SEVERE) ) {
  
 			String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
					+   " exception:          ".trim() + e;
    		
    			ErrorLog.logSevereMessage(summary, e, LOGGER);
    			}
 		 
 		}
 		
 		// Default value must be 2.
		try {
			
			
		// When PIVOT has no CoeRedInd, the value from the LRTM table is written there, or "2" when that
		// is absent too. A non-String entry there throws, and because both checks share this try,
		// the Probe check below is then skipped.
		String BASE_VSI_CPLEX_COEREDIND_VALUE = Configuration.getInstance().getServiceConfigProperties().getProperty("vsi.config.cplex.optParam.CoeRedInd");
		if (BASE_VSI_CPLEX_COEREDIND_VALUE == null ) {
			
			String  BASE_VSI_CPLEX_COEREDIND_VALUE_LRTM = (String) getProperty("vsi.config.cplex.optParam.CoeRedInd");
			String valueToSet = BASE_VSI_CPLEX_COEREDIND_VALUE_LRTM;
			
			if ( BASE_VSI_CPLEX_COEREDIND_VALUE_LRTM == null) {
				valueToSet = "2";
			}
			
			if ( LOGGER.isLoggable(Level.WARNING) ) {
		 		 String summary =	 "PIVOT property vsi.config.cplex.optParam.CoeRedInd is not defined. "
		 				 			+   " LRTM ConfiguationProperties setting: " + BASE_VSI_CPLEX_COEREDIND_VALUE_LRTM 
		 				 			+ ' ' + "LRTM setting this value: " + valueToSet  ;
		      		 	ErrorLog.logWarningMessage(summary, null, LOGGER);
		 			}
			Configuration.getInstance().getServiceConfigProperties().setProperty("vsi.config.cplex.optParam.CoeRedInd", valueToSet);
		        			
		}
		
		// Default value must be -1.
		String BASE_VSI_CPLEX_PROBE_VALUE = Configuration.getInstance().getServiceConfigProperties().getProperty("vsi.config.cplex.optParam.Probe");
		// This check reads the LRTM table under the PIVOT key. No static default exists for that
		// key, so the fallback comes from an earlier setProperty if there was one, and otherwise
		// from "-1".
		if (BASE_VSI_CPLEX_PROBE_VALUE == null) {
				
				String  BASE_VSI_CPLEX_PROBE_VALUE_LRTM = (String) getProperty("vsi.config.cplex.optParam.Probe");
				String valueToSet = BASE_VSI_CPLEX_PROBE_VALUE_LRTM;
				if ( BASE_VSI_CPLEX_PROBE_VALUE_LRTM == null) {
					valueToSet = "-1";
				}	
				
				if ( LOGGER.isLoggable(Level.WARNING) ) {
					String summary =	 "vsi.config.cplex.optParam.Probe is not defined."
			 				 			+   "LRTM ConfiguationProperties setting: " + BASE_VSI_CPLEX_PROBE_VALUE_LRTM 
			 				 			+ ' ' + "LRTM setting this value: " + valueToSet  ;
		      				   					 		 
					ErrorLog.logWarningMessage(summary, null, LOGGER);
				}	
				Configuration.getInstance().getServiceConfigProperties().setProperty("vsi.config.cplex.optParam.Probe", valueToSet);
				
			}
		} catch (Exception e) {
			
			 if ( LOGGER.isLoggable(Level.SEVERE) ) {
				 String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
							+   " exception:          ".trim() + e;
		    		
		    			ErrorLog.logSevereMessage(summary, e, LOGGER);
		    			}				
		}                          
			
			
 		try {
 		  // The whole PIVOT service config is dumped at WARNING level on each run, so the log
 		  // shows the result of the overrides and fallbacks above.
 		  Properties properties = Configuration.getInstance().getServiceConfigProperties();
 		  
 		  if (properties == null) {
 			  
 			 if ( LOGGER.isLoggable(Level.SEVERE) ) {
			 		 String summary =	 "No PIVOT configuration properties found.";
			      	 ErrorLog.logSevereMessage(summary, null, LOGGER);
			 }		  
 			 
 		  } else {
 		     
 			  String output = DumpProperties.dumpProperties(properties);
 			  
 			 if ( LOGGER.isLoggable(Level.WARNING) ) {
		 		 String summary =	 "PIVOT configuration properties found. " + output ;
		      		 	ErrorLog.logWarningMessage(summary, null, LOGGER);
		 		}	 
 		  }
 		} catch (Exception e) {
 	 		
		 if ( LOGGER.isLoggable(Level.SEVERE) ) {
			 
				String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
					+   " exception:          ".trim() + e;
    		
    			ErrorLog.logSevereMessage(summary, e, LOGGER);
    			}		
 		} 
 		
     		
     		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishGenericVSIProperties()");
    	   
     }
     /**
  	 * Iterate through generic LRTM properties.
  	 */
  	
     public static void establishGenericLRTMProperties( ) {
 		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishGenericLRTMProperties()");

   	   		String                  value = null;
   	   	 
   	   	try {
   	   		// count pairs each name with its type and advances for every name, whether or not a
   	   		// system property was found.
   	   		int count = 0;
         for (String propertyToCheck : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED) {

        	   
 	 		String type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_TYPE[count];
 	    	   
 				// System properties override the static defaults by exact name. For example,
 				// -Dlrtm.job.delete.time=3 stores the Integer 10,800,000.
 				value = System.getProperty(propertyToCheck);
	    	     if ( value != null ) {
	    	    	 try {
	             	    value = value.trim();
	         	
	 	    		 if (LOGGER.isLoggable(Level.FINEST))
	 	           		LOGGER.log(Level.FINEST, CLASS + "." + "establishGenericLRTMProperties()" + "\n" 
	 	           				+ " property:           " + propertyToCheck + "\n"     
	 	           				+ " value:              " + value + "\n"
	 	           	       	    	  + " type:               " + type);
	 	            	
	 	    		 // The trimmed text is recorded before conversion. A value that then fails to
	 	    		 // parse still makes wasModified true, while the stored value stays at its
	 	    		 // default.
	 	    		 userPropHashtable.put(propertyToCheck, value);
	 	    	       		
		    		if ( "String".equals(type)) {
		    		propertyHashtable.put(propertyToCheck, value);
		    	       	
		    		} else if ( "Boolean".equals(type)) {	    	       		
					// Boolean.valueOf never throws, so "yes" becomes false and is still recorded
					// as a user modification.
					propertyHashtable.put(propertyToCheck, Boolean.valueOf(value));
						
		    		} else if ( "Long".equals(type)) {
		    			propertyHashtable.put(propertyToCheck, Long.valueOf(value));
			            
		    		} else if ( "Integer".equals(type)) {
		    			propertyHashtable.put(propertyToCheck, Integer.valueOf(value));
		    			
		    		} else if ( "IntegerHToMilli".equals(type)) {
		    			int output = 3600000 * Integer.valueOf(value);
		    			
		    			propertyHashtable.put(propertyToCheck, Integer.valueOf(output));
		    			
		    		} else if ( "LongMToMilli".equals(type)) {
		    			// Same int limit as the static block: minutes above 35,791 do not fit
		    			// before the widening cast.
		    			int output = 1000 * 60 * Integer.valueOf(value);
		    			long longoutput = (long)output;
		    			propertyHashtable.put(propertyToCheck, longoutput );
		    		}
		    		
	    	    		 
					 } catch (Exception e) {
		    		
		    		if ( LOGGER.isLoggable(Level.SEVERE) ) {
		    			
	     		String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
	 				+   " exception:          ".trim() + e;
	 		
	 			ErrorLog.logSevereMessage(summary, e, LOGGER);
	 			}
	    	     
		    	     } 
    	     }
	    	     
    	     count++;
	     }

		// This has its own try, so a failure applying the noformat controls is logged and the
		// performance step below still runs.
		try {
			
		String	controls = (String) getProperty("lrtm.diagnostic.report.noformat");
		
		// "default" is the built-in text and means no noformat controls are applied. Any other
		// text, from a system property or the table, goes to DiagnosticManager.handleDRNoFormat.
		if (controls != null && !controls.equals("default")) {		
		    DiagnosticManager.handleDRNoFormat(controls);
		}
		
		} catch (Exception e) {
    		if ( LOGGER.isLoggable(Level.SEVERE) ) {
    			
 			 String summary =	  "Could not set the diagnostic report no format properties.   "
 					+   " exception:          ".trim() + e;
	
 				ErrorLog.logSevereMessage(summary, null, LOGGER);
 			}
    	
		}
	     
		 // A null here would throw into the outer catch. optimizeForPerformance is called only
		 // when the value is true and is never called with false, so this method does not undo an
		 // earlier optimization.
		 Boolean pOptimize = (Boolean) getProperty("lrtm.monitor.performance.optimize");
		 if (pOptimize) {
		      DiagnosticManager.optimizeForPerformance(true);
		 }
		
	 	} catch (Exception e) {
    		if ( LOGGER.isLoggable(Level.SEVERE) ) {
  	    		 
			 String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
					+   " exception:          ".trim() + e;
		
			ErrorLog.logSevereMessage(summary, null, LOGGER);
			}
   	     
 	     }
 	     
 		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishGenericLRTMProperties()");

     }

  /**
   * Initialize the RPerf configuration property.
   */ 
     
	public static void establishRPerfConfigProperty( Long memberId, boolean establishRPerf) {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishRPerfConfigProperty()");

    	// Declared outside the try so the catch can delete the job when any later step fails.
    	IJobContext      jobContext = null;
    	
		try {
		// Create the job used for processing the run command.
		
		jobContext = JobUtils.createRunCommandJob(null, "ConfigurationProperties", "establishRPerfConfigProperty()");	
		
		// Annotating the job is optional. Any error here is ignored and rPerf processing
		// continues.
		try {
		JobImpl job = (JobImpl) jobContext.getJob();
		String relatedJobNotes = (String) job.getProperty("RELATED_JOB_NOTES");
		if (relatedJobNotes == null) {
			relatedJobNotes = "establishRPerfConfigProperty";
		} else {
			// Notes accumulate with " | " between them: existing "sync" becomes "sync |
			// establishRPerfConfigProperty".
			relatedJobNotes = relatedJobNotes + " " + "|" + " " + "establishRPerfConfigProperty";
		}
		
		job.setProperty("RELATED_JOB_NOTES", relatedJobNotes);
		} catch (Exception e) {
			
		}
		
		// With establishRPerf false, the job is still created and deleted, and the current rPerf
		// is left as it is.
		if ( establishRPerf ) {
			
			// Waits a fixed 20 seconds, once, and only when startup is not complete and simulation
			// mode is off; startup is not checked again afterwards. An interruption goes to the
			// catch, and no rPerf is set.
			if ( !BaseStartup.isStartupComplete() && !simulation) {
				Thread.sleep(20000);
							
			}
		
		    // First, check System property (Check for Alias).
		    String value = null;
             // A system property overrides the run command. The lrtm name is read first, then the
             // vsi name.
             value = System.getProperty("lrtm.default.host.cpu.rperf.power");
	     	if ( value == null )
	             	value = System.getProperty("vsi.default_host_cpu_rperf.power");
	     	if ( value != null ) {
	     		value = value.trim();
	     	
				// The text is parsed in the same units as DOUBLE_RPERF: "12.5" is stored as 1250
				// in PIVOT. Non-numeric text throws and is logged as a failure. The text is
				// recorded under the vsi name, whichever name supplied it, and only after parsing
				// succeeds.
				Double doublerPerfCount = Double.valueOf(value);
				setDefaultRPerf(doublerPerfCount);
				
				userPropHashtable.put("vsi.default_host_cpu_rperf.power", value);
	     		
	     	} else {
	     	
        	Properties props = null;
        			
	        	
		  	// Without a system property, the value comes from the GET_DEFAULT_RPERF run command,
		  	// with the member id as text. A null memberId throws here, and the catch handles it.
		  	CommandResult cr = DirectorRunCommand.execCommand(jobContext, null, "GET_DEFAULT_RPERF", memberId.toString(), props);
			if (cr != null ) {
				int returnCode = cr.getExitStatus();
				// Only exit status 0 is used. The standard output must then be a number such as
				// "10.0"; Double.valueOf ignores surrounding whitespace. Any other status, or a
				// null result, only logs a warning and keeps the current rPerf.
				if ( returnCode == 0 ) {
					if (LOGGER.isLoggable(Level.FINEST))
						LOGGER.log( Level.FINEST, CLASS + "." + "establishRPerfConfigProperty()" + "\n" 
							+   " Successful DirectorRunCommnand call. " + "\n"
							+   " returnCode:         " + returnCode);
		
					String rPerfCount = cr.getStandardOutput();
     			
					Double doublerPerfCount = Double.valueOf(rPerfCount);
					setDefaultRPerf(doublerPerfCount);
					
				} else {
					if ( LOGGER.isLoggable(Level.WARNING) ) {
						String summary =	" returnCode:         ".trim() + returnCode + "  "
							+   " Unsuccessful DirectorRunCommnand call. ".trim();
			
						ErrorLog.logWarningMessage(summary, null, LOGGER);
					}
				}
			} else {
				if ( LOGGER.isLoggable(Level.WARNING) ) {
					String summary =	" No command result. ".trim();
			
					ErrorLog.logWarningMessage(summary, null, LOGGER);
				}
			}
	     	}}
		// Reached on every path that does not throw, so the job created above is removed after
		// each call.
		JobServiceImpl.getInstance().deleteJob(jobContext);
		} catch (Exception e) {
			
			// Remove the job created above so no stale job record is left behind.
			if ( jobContext != null ) {
				try {
					// Errors from deleting the job are ignored, so the original failure is the one
					// that gets logged.
					JobServiceImpl.getInstance().deleteJob(jobContext);
				} catch (Exception e2) {
				}
			}
			
			if ( LOGGER.isLoggable(Level.SEVERE) ) {
				String summary =	" Default rPerf was not obtaining. ".trim();
						
				ErrorLog.logSevereMessage(summary, null, LOGGER);
					
		}		
		
		}
		
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishRPerfConfigProperty()" );

	}
	
	 /**
	  * Multiplies by 100 and truncates toward zero for the integer PIVOT value: 10.0 gives 1000
	  * and 12.345 gives 1234. A null argument is stored and then throws on unboxing, before the
	  * integer, the flag or the PIVOT entry change.
	  */
	 public static void setDefaultRPerf( Double inputDefaultRPerf ) {
	    doubleDefaultRPerf = inputDefaultRPerf;
	    double defaultRPerf = doubleDefaultRPerf;
	    defaultRPerf = 100.0 * defaultRPerf;
	    int intRPerf = (int) defaultRPerf;
	    integerDefaultRPerf = intRPerf;
	    // After any successful call, isDefaultRPerfSet returns false; nothing in this class sets
	    // the flag back to true.
	    defaultRPerfSet = false;
	    
	    // The placement service receives the integer form as decimal text, for example "1234".
	    Configuration.getInstance().getServiceConfigProperties().setProperty(VSI_DEFAULT_HOST_CPU_POWER, integerDefaultRPerf.toString());

 	  }

     /**
      * Returns the last value passed to setDefaultRPerf, or 10.0 if it has never been called.
      */
     public static Double getDefaultRPerf () {
     return doubleDefaultRPerf;
  }

  public static boolean isDefaultRPerfSet() {
     return defaultRPerfSet;
   }
  
     /**
      * Returns the ×100 integer form, for example 1000 for the built-in 10.0.
      */
     public static Integer getIntegerDefaultRPerf () {
     return integerDefaultRPerf;
  }
  
	
	/**
	 * dumpToDiagnosticReport
	 * Dump LRTM properties to diag report.
	 * 
	 * @param DiagnosticObject diagObject
	 * @return  String
	 * @throws LocalEnsembleException
	 */
  public static String dumpToDiagnosticReport(DiagnosticObject diagObject)
			throws LocalEnsembleException {
  	 if ( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()  )
             LOGGER.entering(CLASS, "dumpToDiagnosticReport()", new Object[0]);

     StringBuffer    sb;
     // This is only an initial capacity; the buffer grows as needed for large PIVOT property sets.
     sb        = new StringBuffer(31000);
     
     try {
     	
     	sb.append('\n');
     	
     	sb.append('\n');	
     	sb.append(" Configuration Information           ");
     	sb.append('\n');
     	sb.append(" -------------------------           ");
     	sb.append('\n');	
     	sb.append("   ");
     	sb.append(" Properties                          ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" ----------                          ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" CanModify:    If specified true then the property can be modified by adding a property file ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append("               under dir_root/lwi/conf/overrides/ and specifying that property name.");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" Modified:     Indicates if user has modified the property in dir_root/lwi/conf/overrides/. ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" cliModified:  Indicates if user has modified the property by a smcli setDiagProperties command. ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" cliNameD:     Represents diagnostic properties set by the smcli setDiagProperty commmand. ");
     	sb.append('\n');
     	sb.append("   ");
     	sb.append(" cliNameV:     Represents VMC properties can be set by the smcli setVmcProperty property name. ");
     	sb.append('\n');    	
     	
     	// The flag is set before any section is built, so it is true even when a later step fails.
     	// A null diagObject throws here and is handled by the outer catch.
     	diagObject.written[DataObject.FFDCControls.NoFormatConfiguration.ordinal()] = true;
		
		// Each section has its own try with an empty catch. A failure drops the rest of that
		// section silently, and the next section still starts.
		try {
	
		// GLOBAL PROPERTIES.
			if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) {
		
				sb.append('\n');
				sb.append("     ");
				sb.append(BaseUtils.padRight("Global properties", 40));
				sb.append('\n');
				sb.append("     ");
				sb.append(BaseUtils.padRight("---------------", 40));
				sb.append('\n');
					
				sb.append("       ");
				
				sb.append(BaseUtils.padRight("Property ", 48));
				sb.append(BaseUtils.padRight("Value ", 22));
			
				sb.append('\n');
				sb.append("       ");
				sb.append(BaseUtils.padRight("-------- ", 48));
				sb.append(BaseUtils.padRight("----- ", 22));
	
				
				// director data directory
				String    dataDirectory =      BundleActivator.getDataDirectory();
				
				sb.append('\n');
				sb.append("       ");
				sb.append(BaseUtils.padRight("director data directory", 48 )); 
				sb.append(BaseUtils.padRight(dataDirectory, 22 ));
			
		
				sb.append('\n');
			}	
		// LRTM PROPERTIES.		
			
			sb.append('\n');
			sb.append("     ");
			sb.append(BaseUtils.padRight("LRTM properties", 40));
			sb.append('\n');
			sb.append("     ");
			sb.append(BaseUtils.padRight("---------------", 40));
			sb.append('\n');
				
			sb.append("       ");
			sb.append(BaseUtils.padRight("Property ", 48));
			sb.append(BaseUtils.padRight("CanModify ", 10));
			sb.append(BaseUtils.padRight("Modified ", 9));
			sb.append(BaseUtils.padRight("cliModified ", 12));
			sb.append(BaseUtils.padRight("cliNameD ", 9));
			sb.append(BaseUtils.padRight("cliNameV ", 9));		
			sb.append(BaseUtils.padRight("Value ", 22));
			sb.append(BaseUtils.padRight("Description ", 50));
		
			sb.append('\n');
			sb.append("       ");
			sb.append(BaseUtils.padRight("-------- ", 48));
			sb.append(BaseUtils.padRight("--------- ", 10));
			sb.append(BaseUtils.padRight("-------- ", 9));
			sb.append(BaseUtils.padRight("----------- ", 12));
			sb.append(BaseUtils.padRight("-------- ", 9));
			sb.append(BaseUtils.padRight("-------- ", 9));
			sb.append(BaseUtils.padRight("----- ", 22));
			sb.append(BaseUtils.padRight("----------- ", 50));

			// PIVOT placement service level and the PIVOT and VESPA jar levels.
			IPlacementService	ps = BaseOSGiServices.getVsiPlacementService();
			String   desc1 =  "Identifies the PIVOT IPlacementService version. ";
			String   desc2 =  "Identifies the PIVOT jar level. ";
			String   desc3 =  "Identifies the VESPA jar level. ";		
			// If getVsiPlacementService returned null, this call throws, and every LRTM property
			// row below is left out of the report without a message.
			String pivotPlacementLevel = ps.getVersion();
			sb.append('\n');
			sb.append("       ");
			sb.append(BaseUtils.padRight("lrtm.pivot.iplacementservice.level", 48 )); 
			sb.append(BaseUtils.padRight("false", 10));
			sb.append(BaseUtils.padRight("false", 9));
			sb.append(BaseUtils.padRight("false", 12));
			sb.append(BaseUtils.padRight(" ", 9));
			sb.append(BaseUtils.padRight(" ", 9));
			sb.append(BaseUtils.padRight(pivotPlacementLevel, 22));
			sb.append(BaseUtils.padRight(desc1, 50));
			sb.append('\n');
			sb.append("       ");
			sb.append(BaseUtils.padRight("lrtm.pivot.jar.level", 48 )); 
			sb.append(BaseUtils.padRight("false", 10));
			sb.append(BaseUtils.padRight("false", 9));
			sb.append(BaseUtils.padRight("false", 12));
			sb.append(BaseUtils.padRight(" ", 9));
			sb.append(BaseUtils.padRight(" ", 9));			
			sb.append(BaseUtils.padRight(BASE_LRTM_PIVOT_JAR_LEVEL, 22));
			sb.append(BaseUtils.padRight(desc2, 50));
			sb.append('\n');
			sb.append("       ");
			sb.append(BaseUtils.padRight("lrtm.vespa.jar.level", 48 )); 
			sb.append(BaseUtils.padRight("false", 10));
			sb.append(BaseUtils.padRight("false", 9));
			sb.append(BaseUtils.padRight("false", 12));
			sb.append(BaseUtils.padRight(" ", 9));
			sb.append(BaseUtils.padRight(" ", 9));			
			sb.append(BaseUtils.padRight(BASE_LRTM_VESPA_JAR_LEVEL, 22));
			sb.append(BaseUtils.padRight(desc3, 50));	
			sb.append('\n');
			
            // One row per LRTM property, in array order. The value column shows the stored,
            // converted form, so lrtm.job.delete.time shows 43200000 rather than 12.
            for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED) {
            	
            	String desc = propDescHashtable.get(name);
                // CanModify and Modified come from this class. The two CLI columns come from the
                // diagnostic and VMC CLI helpers and are blank when those helpers hold no value
                // for the name.
                boolean canModify = isPropertyModify(name);               
                boolean			cliModified = DiagManagerCLIUtils.isPropertyModifiedCli (name);
                boolean modified = wasModified(name);
                String cliValueD = DiagManagerCLIUtils.getCLIPropertyValue(name);
                if ( cliValueD == null ) {
                	cliValueD = " ";
                }
                String cliValueV = VmcCliUtils.getCLIPropertyValue(name);
                if ( cliValueV == null ) {
                	cliValueV = " ";
                }

     		sb.append('\n');
    		sb.append("       ");
    		sb.append(BaseUtils.padRight(name, 48)); 
    		sb.append(BaseUtils.padRight(Boolean.valueOf(canModify).toString(), 10));
    		sb.append(BaseUtils.padRight(Boolean.valueOf(modified).toString(), 9));
    		sb.append(BaseUtils.padRight(Boolean.valueOf(cliModified).toString(), 12));
    		sb.append(BaseUtils.padRight(cliValueD, 9));
    		sb.append(BaseUtils.padRight(cliValueV, 9));    		
    		// Concatenation turns a missing value into the text "null".
    		sb.append(BaseUtils.padRight(propertyHashtable.get(name) + " ", 22));
    		sb.append(BaseUtils.padRight(desc, 50));     		
			}
			
			
			sb.append('\n');
    		
    		// The MetricTable properties are appended only when the constructor found the matching
    		// metric retriever.
    		if ( ConfigurationProperties.isMetrics24ImplementationUsed() ) {
    	    			
    	    			sb.append(MetricTable.propertiesToString());
    		}
    		
    		
		} catch (Exception e) {}

		
	// PIVOT configuration properties.
	    try {
		  Properties properties = Configuration.getInstance().getServiceConfigProperties();
		  if ( properties != null ) {
		     sb.append('\n');
		     sb.append("     ");
	             sb.append(BaseUtils.padRight("PIVOT configuration properties", 50));
		     sb.append('\n');
		     sb.append("     ");
		     sb.append(BaseUtils.padRight("------------------------------", 50));
		     sb.append('\n');
		     sb.append("       ");
		     sb.append(BaseUtils.padRight("Property ", 60));
		     sb.append(BaseUtils.padRight("CanModify ", 11));
		     sb.append(BaseUtils.padRight("Modified ", 11));
		     sb.append(BaseUtils.padRight("Value ", 20));
		     sb.append('\n');
		     sb.append("       ");
		     sb.append(BaseUtils.padRight("-------- ", 60));
		     sb.append(BaseUtils.padRight("--------- ", 11));
		     sb.append(BaseUtils.padRight("-------- ", 11));
		     sb.append(BaseUtils.padRight("----- ", 20));
		     // Lists every PIVOT service config entry with the same CanModify and Modified lookups
		     // as the LRTM rows. A key set through an lrtm alias still shows Modified true,
		     // because it was recorded under its vsi name.
		     for (Map.Entry<Object, Object> entry : Configuration.getInstance().getServiceConfigProperties().entrySet() ) {
		         // The cast assumes String keys. Any other key type throws and ends the PIVOT
		         // section.
		         String key       =  (String) entry.getKey();
		         Object value     =  entry.getValue();
		         boolean canModify = isPropertyModify(key);
		         boolean modified = wasModified(key);
		     	
		    	 	sb.append('\n');
		    		sb.append("       ");
		    		sb.append(BaseUtils.padRight(key, 60)); 
                            sb.append(BaseUtils.padRight(Boolean.valueOf(canModify).toString(), 11));
		    	    sb.append(BaseUtils.padRight(Boolean.valueOf(modified).toString(), 11));
		    	    sb.append(BaseUtils.padRight(value + " ", 50));     		
		      }

		     // Names without "lrtm" are the vsi names. Any of them missing from the PIVOT config
		     // gets an extra "Not defined" row after the listed entries.
		     for (String name : VSI_PROPERTIES_THAT_CAN_BE_MODIFIED) {
		    	    if ( !name.contains("lrtm")) {
		    		String value = Configuration.getInstance().getServiceConfigProperties().getProperty(name);
		    		if (value == null ) {
		    	     sb.append('\n');
		     		sb.append("       ");
		     		sb.append(BaseUtils.padRight(name, 60)); 
		     		sb.append(BaseUtils.padRight("true", 11));
		     		sb.append(BaseUtils.padRight("false", 11));
		     		sb.append(BaseUtils.padRight("Not defined in default properties file.", 50));
		    		}
		    	    }}
		     
		  } else {
		     sb.append('\n');
		     sb.append("       ");
	             sb.append(BaseUtils.padRight("No configuration properties. ", 30));
		  } 
		} catch (Exception e) {}
		try {  

			  // Domain properties are listed by name and value only, with no modification columns.
			  Properties properties = Configuration.getInstance().getDomainProperties();
			  if ( properties != null ) {
			     sb.append('\n');
			     sb.append('\n');
			     sb.append("     ");
		             sb.append(BaseUtils.padRight("PIVOT domain properties", 50));
			     sb.append('\n');
			     sb.append("     ");
			     sb.append(BaseUtils.padRight("-----------------------", 50));
			     sb.append('\n');
			     sb.append("       ");
			     sb.append(BaseUtils.padRight("Property ", 85));
			     sb.append(BaseUtils.padRight("Value ", 20));
			     sb.append('\n');
			     sb.append("       ");
			     sb.append(BaseUtils.padRight("-------- ", 85));
			     sb.append(BaseUtils.padRight("----- ", 20));
			     for (Map.Entry<Object, Object> entry : Configuration.getInstance().getDomainProperties().entrySet() ) {
			         String key       =  (String) entry.getKey();
			         Object value     =  entry.getValue();

			     	
			    	 	sb.append('\n');
			    		sb.append("       ");
			    		sb.append(BaseUtils.padRight(key, 85)); 
			    		sb.append(BaseUtils.padRight(value + " ", 50));     		
			      }
			  } else {
			     sb.append('\n');
			     sb.append("       ");
		             sb.append(BaseUtils.padRight("No domain properties. ", 30));
			  } 
			} catch (Exception e) {}
		
		try {  

			  // The service implementation properties are listed the same way; they include the
			  // metric retriever entry that the constructor checks.
			  Properties properties = Configuration.getInstance().getServiceImplProperties();
			  if ( properties != null ) {
			     sb.append('\n');
			     sb.append('\n');
			     sb.append("     ");
		             sb.append(BaseUtils.padRight("PIVOT service implementation properties", 50));
			     sb.append('\n');
			     sb.append("     ");
			     sb.append(BaseUtils.padRight("---------------------------------------", 50));
			     sb.append('\n');
			     sb.append("       ");
			     sb.append(BaseUtils.padRight("Property ", 85));
			     sb.append(BaseUtils.padRight("Value ", 20));
			     sb.append('\n');
			     sb.append("       ");
			     sb.append(BaseUtils.padRight("-------- ", 85));
			     sb.append(BaseUtils.padRight("----- ", 20));
			     for (Map.Entry<Object, Object> entry : Configuration.getInstance().getServiceImplProperties().entrySet() ) {
			         String key       =  (String) entry.getKey();
			         Object value     =  entry.getValue();

			     	
			    	 	sb.append('\n');
			    		sb.append("       ");
			    		sb.append(BaseUtils.padRight(key, 85)); 
			    		sb.append(BaseUtils.padRight(value + " ", 20));     		
			      }
			  } else {
			     sb.append('\n');
			     sb.append("       ");
		             sb.append(BaseUtils.padRight("No service implementation. ", 30));
			  } 
			} catch (Exception e) {}
     	
	  } catch ( Exception  e) {	       		               
		 // Errors outside the section tries are written into the report with a stack trace instead
		 // of being thrown, so the caller always receives a string.
		 if ( LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()  )
                     LOGGER.log( Level.FINEST, CLASS + "." + "dumpToDiagnosticReport()" + '\n'
                        + " exception:          " + e       
                        ,e );
          	       		               
        	String  stackTrace      =   BaseUtils.getStackTrace(e, 0);
		sb.append('\n');
		sb.append(" exception:          ");
		sb.append(e);
		sb.append(" stackTrace:         ");
		sb.append(stackTrace);
       			          
	} 
		 
     if ( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()  )
             LOGGER.exiting(CLASS, "dumpToDiagnosticReport()" );

     return sb.toString();

	}
     
     public static boolean isDiagnosticReportLimitUserSpecified() {     
    	 // Compares with the built-in 2,000,000. A user who sets exactly 2000000 counts as not
    	 // having specified a limit, and a missing value counts as specified. A non-Integer stored
    	 // value throws ClassCastException to the caller.
    	 Integer	value = (Integer) getProperty("lrtm.diagnostic.report.limit");
    	    if ( Integer.valueOf("2000000").equals(value)) {
    	    	return false;
    	    }
    	    
    	    return true;
     }
     
     public static boolean isDiagnosticReportToFileSpecified() {
    	 
    	 // Both a Java null and the default text "null" mean there is no report file.
    	 String		value = (String) getProperty("lrtm.diagnostic.report.path");
		  if ( value == null )
		     return false;
		  if ( value.equals("null") ) 
		     return false;
		 
		// Ensure that the path ends with a separator.
			String		separator;
			separator = System.getProperty("file.separator");
		  
			// Reads the last character. An empty path makes charAt(-1) throw
			// StringIndexOutOfBoundsException to the caller.
			String end = Character.toString(value.charAt(value.length()-1));

		  
		  end = end.toLowerCase();
		    // Only a trailing ASCII letter or digit gets a separator appended. "/opt/logs" becomes
		    // "/opt/logs/" and is stored back, while "/opt/logs/" or a path ending in "_" is left
		    // as it is.
		    if ( "abcdefghijklmnopqrstuvwxyz".contains(end) || "0123456789".contains(end)) {
		    value = value + separator;
		    setProperty("lrtm.diagnostic.report.path",value);
		    }
		    // mkdir creates only the last path level and its result is not checked, so the method
		    // returns true whether or not the directory now exists.
		    File dir=new File(value);
		    boolean exists=dir.exists();
		    if(!exists){
		       new File(value).mkdir();
		       }
		  return true;
     }
     
     public static boolean isMonitorPerformance() {

    	 // Reads the table directly, without the FINEST trace in getProperty. A missing entry
    	 // means off.
    	 Boolean monitorPerformance = (Boolean) propertyHashtable.get("lrtm.monitor.performance");
    	    if ( monitorPerformance == null ) 
    	       return false;
    	    
    	    return monitorPerformance;
      }
     
     
     public static boolean isEnergyEnabled() {

  
    	    // Returns the value captured by the constructor, or false before any instance has been
    	    // built.
    	    return energyEnabled;
      }
     
     
     
    public static boolean isMonitorPerformanceShowRawData() {
    	 
   	 // Like isMonitorPerformance, a missing entry counts as false.
   	 Boolean		monitorPerformanceShowRawData = (Boolean) propertyHashtable.get("lrtm.monitor.performance.show.raw.data");
  	    if ( monitorPerformanceShowRawData == null ) 
  	       return false;
  	    
  	    return monitorPerformanceShowRawData; 
    }
    
    public static void setMonitorPerformanceShowRawData(boolean value) {
	      // Autoboxes straight into the table. Unlike the CLI path, it records no user
	      // modification and calls no listener.
	      propertyHashtable.put("lrtm.monitor.performance.show.raw.data", value);
    }
     
     public static int getMonitorPerformanceSize() {
    	 
    	 // 400 is returned only when the entry is missing, matching the static default.
    	 Integer	monitorPerformanceSize = (Integer) propertyHashtable.get("lrtm.monitor.performance.size");
    	  if ( monitorPerformanceSize == null ) 
    	       return 400;
    	  
    	  return monitorPerformanceSize;
    }
     
     public static int getMonitorPerformanceInterval() {
    	 
    	 // The interval is stored as an Integer with no millisecond conversion. 60 is returned
    	 // when the entry is missing.
    	 Integer	monitorPerformanceInterval = (Integer) propertyHashtable.get("lrtm.monitor.performance.interval");
    	    if ( monitorPerformanceInterval == null ) 
    	       return 60;
    	    
    	    return monitorPerformanceInterval;
    }
     
      // Allow the caller the ability to obtain the LRTM property.
    
     public static Object getProperty(  String key ) {
    	 
    	 // The type label is worked out only for FINEST tracing, and the lookup is repeated for
    	 // the return value. Callers cast the result to String, Boolean, Long or Integer as the
    	 // type string chose; an unknown key returns null.
    	 if ( LOGGER.isLoggable(Level.FINEST) ) {
    	 Object value = propertyHashtable.get(key);
    	 	String type = "unknown";
    	 	if ( value instanceof String ) {
    	 		type = "String";
    	 	} else       
    	 	if ( value instanceof Boolean ) {
    	 		type = "Boolean";
    	 	} else       
    	 	if ( value instanceof Long ) {
    	 		type = "Long";
    	 	} else       
    	 	if ( value instanceof Integer ) {
    	 		type = "Integer";
    	 	}
    	 	
       		LOGGER.log(Level.FINEST, CLASS + "." + "getProperty()" + "\n" 
       				+ " property:           " + key + "\n"     
       				+ " value:              " + value + "\n"
       	       	    	  + " type:               " + type);
    	 }
    	 return propertyHashtable.get(key);
     }
     
     /**
      * Writes straight to the value table: no type check, no userPropHashtable entry and no
      * listener call. Hashtable rejects a null key or value with NullPointerException.
      */
     public static void setProperty(  String key, Object value) {
    	 propertyHashtable.put(key,value);
    	 
     }

 /** 
   * isPropertyModify
   * Method determines if the property is modifiable and reachable by LRTM.
   * @param     String property.
   * @return    boolean indicating if property can be modified.
   */

   public static boolean isPropertyModify (String property) {

	  boolean value = false;
   
	  // A null name returns false without searching.
	  if (property == null ) {
        	return value;
	  }
	
      // Modifiable names are the LRTM list, the two deploy network names and the vsi host CPU
      // power key. The VSI list is searched only when none of those matched. Names that appear
      // only in the VMC CLI list, such as vmc.enter.maint.mode.noreloc, return false.
      for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED) {
       	 if ( name.equals(property) ) {
             	value =  true;
    	     break;
    	 }
      }
       
      if ( VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE.equals(property)) {
          value =  true;
      }
    	
      if ( VSI_PLACEMENT_DEPLOYS_NETWORK_INTENSIVE_ALIAS.equals(property)) {
          value =  true;
      }
      
      if (VSI_DEFAULT_HOST_CPU_POWER.equals(property)) {
          value =  true;
      
      }
      
      if ( value == false ) {
    	  
	      // Also, check the VSI properties.
	      for (String name : VSI_PROPERTIES_THAT_CAN_BE_MODIFIED) {
	       	 if ( name.equals(property) ) {
	       		 
             	value =  true;
    	     break;
    	 }
      }
      } 

     return value;
  } 
       
   /** 
    * wasModified
    * Method determines if property was modified - specified at startup time.
    * @param     String property.
    * @return    boolean indicating if property was modified.
    */

    public static boolean wasModified (String property) {
       
       // True when any raw text was recorded for the key, even text that later failed conversion;
       // setDefaultValues does not clear it. A null key throws NullPointerException from
       // Hashtable.get.
       String prop = userPropHashtable.get(property);
       if ( prop == null ) {
    	   return false;
       }
       
       return true;
    } 
  
    /**
     * Set true at the end of the constructor and never reset.
     */
    private static boolean configInitialized = false;
    
    public static boolean isConfigInitialized() {
    	return configInitialized;
    }
   	
    public static boolean isMetrics24ImplementationUsed() {
    	return using240MetricImplementation;
    }
	
	/**
	 * Checks a setVmcProperty value without storing it. An unknown name leaves count equal to the
	 * array length, so the type lookup throws ArrayIndexOutOfBoundsException and the name is
	 * rejected like a bad value: messages go to err, a severe entry is logged, and the exception
	 * is rethrown.
	 */
	public static void validateVMCCLIProperty(String property, String value, Writer err) throws Exception {

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "validateVMCCLIProperty",
					new Object[] { "\n" + " property:           " + property,
							"\n" + " value:              " + value });

		int count = 0;

		try {
			

		for (String name : VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) {

			if( name.equals(property)) {
			
				break;
			}
			count++;
		}
		
		
		String type = VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE[count];
			
		 if (LOGGER.isLoggable(Level.FINEST))
	     		LOGGER.log(Level.FINEST, CLASS + "." + "validateVMCCLIProperty" + "\n" 
	     				+ " property:           " + property + "\n"     
	     				+ " value:              " + value + "\n"
	     	       	    	  + " type:               " + type);
	      		

		if ("String".equals(type)) {
			String checkValue = value;

		} else if ("Boolean".equals(type)) {
			Boolean checkValue = Boolean.valueOf(value);
			
			// Only lowercase "true" or "false" pass, even though Boolean.valueOf above accepts any
			// case; "TRUE" is rejected.
			if ( !value.equals("true") && !value.equals("false")) {
				throw new LocalEnsembleException("Boolean value is incorrect.  Specify true or false. ") ;
			}

		} else if ("Long".equals(type)) {
			Long checkValue = Long.valueOf(value);

		} else if ("Integer".equals(type)) {
			// Integer.valueOf does not trim, so " 5" is rejected here although the establish
			// methods trim before converting. The hour and minute types are only checked as
			// numbers here; the millisecond conversion happens when the value is established.
			Integer checkValue = Integer.valueOf(value);

		} else if ("IntegerHToMilli".equals(type)) {
			Integer checkValue = Integer.valueOf(value);

		} else if ("LongMToMilli".equals(type)) {
			Long checkValue = Long.valueOf(value);
		}

	} catch (Exception e) {
		
		err.write(BaseLocales.getString("PROPERTY_NAME") + "   " + property + '\n');
		err.write(BaseLocales.getString("PROPERTY_VALUE") + "  " + value + '\n');
		
		err.write(BaseLocales.getString("EXCEPTION_ENCOUNTERED") + e.toString() + '\n');
		
		if ( LOGGER.isLoggable(Level.SEVERE) ) {
			
 		String summary =	 " name:               ".trim() +  property + "  "
 				+   " value:              ".trim() + value + "  "
 				+   " exception:          ".trim() + e;
 		
 			ErrorLog.logSevereMessage(summary, e, LOGGER);
 			}
    	 
    	     
		// The caller gets the original exception, after the localized property name, value and
		// error text have been written to err.
		throw e;
	}

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "validateVMCCLIProperty");
	}

	
	/**
	 * Same checks as validateVMCCLIProperty, using the setDiagProperty name and type tables. Its
	 * trace records are labelled validateTableCLI().
	 */
	public static void validateCLIProperty(String property, String value, Writer err) throws Exception {

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "validateTableCLI()",
					new Object[] { "\n" + " property:           " + property,
							"\n" + " value:              " + value });

		int count = 0;

		try {
			

		for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) {

			if( name.equals(property)) {
			
				break;
			}
			count++;
		}
		
		
		// An unknown name fails here with ArrayIndexOutOfBoundsException and is reported and
		// rethrown like a bad value.
		String type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE[count];
			
		 if (LOGGER.isLoggable(Level.FINEST))
	     		LOGGER.log(Level.FINEST, CLASS + "." + "validateTableCLI()" + "\n" 
	     				+ " property:           " + property + "\n"     
	     				+ " value:              " + value + "\n"
	     	       	    	  + " type:               " + type);
	      		

		if ("String".equals(type)) {
			String checkValue = value;

		} else if ("Boolean".equals(type)) {
			Boolean checkValue = Boolean.valueOf(value);
			
			if ( !value.equals("true") && !value.equals("false")) {
				throw new LocalEnsembleException("Boolean value is incorrect.  Specify true or false. ") ;
			}

		} else if ("Long".equals(type)) {
			Long checkValue = Long.valueOf(value);

		} else if ("Integer".equals(type)) {
			Integer checkValue = Integer.valueOf(value);

		} else if ("IntegerHToMilli".equals(type)) {
			Integer checkValue = Integer.valueOf(value);

		} else if ("LongMToMilli".equals(type)) {
			Long checkValue = Long.valueOf(value);
		}

	} catch (Exception e) {
		
		err.write(BaseLocales.getString("PROPERTY_NAME") + "   " + property + '\n');
		err.write(BaseLocales.getString("PROPERTY_VALUE") + "  " + value + '\n');
		
		err.write(BaseLocales.getString("EXCEPTION_ENCOUNTERED") + e.toString() + '\n');
		
		if ( LOGGER.isLoggable(Level.SEVERE) ) {
			
 		String summary =	 " name:               ".trim() +  property + "  "
 				+   " value:              ".trim() + value + "  "
 				+   " exception:          ".trim() + e;
 		
 			ErrorLog.logSevereMessage(summary, e, LOGGER);
 			}
    	 
    	     
		throw e;
	}

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "validateTableCLI()");
	}   
	
	/**
	 * Casts the stored value of each setDiagProperty name to its CLI type. The first mismatch is
	 * logged with that name's CLI default and ends the check; missing entries pass.
	 */
	public static void validateTableCLI() {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "validateTableCLI()");

		int count = 0;

		String propertyName = null;
		String type = null;
		String value = null;

		try {

	for (String name : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) {

		propertyName = name;
		type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE[count];
		value = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_DEFAULT_VALUE[count];

		if ("String".equals(type)) {
			String checkValue = (String) propertyHashtable.get(name);

		} else if ("Boolean".equals(type)) {
			Boolean checkValue = (Boolean) propertyHashtable.get(name);

		} else if ("Long".equals(type)) {
			Long checkValue = (Long) propertyHashtable.get(name);

		} else if ("Integer".equals(type)) {
			Integer checkValue = (Integer) propertyHashtable.get(name);

		} else if ("IntegerHToMilli".equals(type)) {
			Integer checkValue = (Integer) propertyHashtable.get(name);

		} else if ("LongMToMilli".equals(type)) {
			Long checkValue = (Long) propertyHashtable.get(name);
		}

		count++;
	}

		} catch (Exception e) {
			
			if ( LOGGER.isLoggable(Level.SEVERE) ) {
				
	 		String summary =	 " name:               ".trim() +  	propertyName + "  "
	 			 	+ 	" type:               ".trim() + type + "  "
	 				+   " value:              ".trim() + value + "  "
	 				+   " exception:          ".trim() + e;
	 		
	 			ErrorLog.logSevereMessage(summary, e, LOGGER);
	 			}
		}

		
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "validateTableCLI()");
		
	}
	
    /**
	 * Processes the LRTM CLI properties.
	 */
	
    public static void establishCliLRTMProperties( ) {
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "establishCliLRTMProperties()");

 		int                     count = 0;
 		String                  value = null;
 		
 		try {
 	   		 	
	    // displayhash is called before and after the loop, so both states of the diagnostic CLI
	    // values are shown.
	    DiagManagerCLIUtils.displayhash();
        for (String propertyToCheck : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) {
        	
        	String type = LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE[count];
        	   
   	     	// These FINEST records have no isLoggable guard, so their strings are built for every
   	     	// name even when FINEST is off.
   	     	LOGGER.log(Level.FINEST, CLASS + '\n'
   	        		+ " name:               " + propertyToCheck   + '\n'
   	        		+ " type:               " + type );
        	   
				// Only names with a non-null CLI value are applied. The others keep their current
				// table values.
				value = DiagManagerCLIUtils.getValue(propertyToCheck);
		    	     		    	     
   	     	LOGGER.log(Level.FINEST, CLASS + '\n'
   	        		+ " value:              " + value);
                        
    
		    	     if ( value != null ) {
		    	    	 
		    	    	 LOGGER.log(Level.FINEST, CLASS + '\n'
		    	        		+ " name:               " + propertyToCheck   + '\n'
		    	            	+ " value:              " + value);
		    	        		
		    	    	 try {
		             	    value = value.trim();
		         	
		 	    		 if (LOGGER.isLoggable(Level.FINEST))
		 	           		LOGGER.log(Level.FINEST, CLASS + "." + "establishCliLRTMProperties()" + "\n" 
		 	           				+ " property:           " + propertyToCheck + "\n"     
		 	           				+ " value:              " + value + "\n"
		 	           				+ " type:               " + type);
		 	            	
		 	    		 // Recorded before conversion, so a value that fails to convert still
		 	    		 // counts as modified.
		 	    		 userPropHashtable.put(propertyToCheck, value);
		 	    			    		 
			    		if ( "String".equals(type)) {
			    		propertyHashtable.put(propertyToCheck, value);
			    	       	
			    		} else if ( "Boolean".equals(type)) {	    	       		
						propertyHashtable.put(propertyToCheck, Boolean.valueOf(value));
							
			    		} else if ( "Long".equals(type)) {
			    			propertyHashtable.put(propertyToCheck, Long.valueOf(value));
				            
			    		} else if ( "Integer".equals(type)) {
			    			propertyHashtable.put(propertyToCheck, Integer.valueOf(value));
			    			
			    		} else if ( "IntegerHToMilli".equals(type)) {
			    			int output = 3600000 * Integer.valueOf(value);
			    			
			    			propertyHashtable.put(propertyToCheck, Integer.valueOf(output));
			    			
			    		} else if ( "LongMToMilli".equals(type)) {
			    			// Minutes to milliseconds: lrtm.diagnostic.max.time.allowed set to 5
			    			// is stored as 300,000L.
			    			int output = 1000 * 60 * Integer.valueOf(value);
			    			long longoutput = (long)output;
			    			propertyHashtable.put(propertyToCheck, longoutput );
			    		}
			    		
			    		// The listener runs after the table holds the converted value and receives
			    		// the trimmed text, not the converted object. A conversion failure skips
			    		// the listener.
			    		ConfigurationChange cc = ccPropHashtable.get(propertyToCheck);
			    		if (cc != null)
			    			cc.propertyChanged(propertyToCheck, value);
		    		
		    	     } catch (Exception e) {
		    		if ( LOGGER.isLoggable(Level.SEVERE) ) {	    		
		     		String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
		 				+   " exception:          ".trim() + e;
		 		
		 			ErrorLog.logSevereMessage(summary, e, LOGGER);
		 			}
		    	     } 
                    }
   	     
		    	     count++;
		    	}

                   DiagManagerCLIUtils.displayhash();
                   
	 	} catch (Exception e) {
    		if ( LOGGER.isLoggable(Level.SEVERE) ) {
    	    		 
			 String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
					+   " exception:          ".trim() + e;
		
			ErrorLog.logSevereMessage(summary, null, LOGGER);
			}
 	   
	     }
	     
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishCliLRTMProperties()");

   }


    /**
	 * Processes the VMC CLI properties.
	 */
	
   public static void establishCliVMCProperties( ) {
			if (LOGGER.isLoggable(Level.FINER))
				LOGGER.entering(CLASS, "establishCliVMCProperties()");

	 		int                     count = 0;
	 		String                  value = null;
	 		
	 		try {
	 	   		 	
		    DiagManagerCLIUtils.displayhash();
	        // Applies setVmcProperty values read from VmcCliUtils. Some of these names, such as
	        // vmc.enter.maint.mode.noreloc and the two vsi.config.cplex names, get table entries
	        // only from here; the vsi ones are not copied into the PIVOT config by this method.
	        for (String propertyToCheck : VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) {
	        	
	        	// count keeps the type lookup aligned with the name and advances for every name,
	        	// whether or not a value was found.
	        	String type = VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE[count];
	        	   
	   	     	LOGGER.log(Level.FINEST, CLASS + '\n'
	   	        		+ " name:               " + propertyToCheck   + '\n'
	   	        		+ " type:               " + type );
	        	   
					value = VmcCliUtils.getValue(propertyToCheck);
			    	     		    	     
	   	     	LOGGER.log(Level.FINEST, CLASS + '\n'
	   	        		+ " value:              " + value);
	                        
	    
			    	     if ( value != null ) {
			    	    	 
			    	    	 LOGGER.log(Level.FINEST, CLASS + '\n'
			    	        		+ " name:               " + propertyToCheck   + '\n'
			    	            	+ " value:              " + value);
			    	        		
			    	    	 try {
			             	    value = value.trim();
			         	
			 	    		 if (LOGGER.isLoggable(Level.FINEST))
			 	           		LOGGER.log(Level.FINEST, CLASS + "." + "establishCliVMCProperties()" + "\n" 
			 	           				+ " property:           " + propertyToCheck + "\n"     
			 	           				+ " value:              " + value + "\n"
			 	           				+ " type:               " + type);
			 	            	
			 	    		 // Recorded before conversion, as on the diagnostic CLI path, so a
			 	    		 // rejected value still makes wasModified true.
			 	    		 userPropHashtable.put(propertyToCheck, value);
			 	    			    		 
				    		if ( "String".equals(type)) {
				    		propertyHashtable.put(propertyToCheck, value);
				    	       	
				    		} else if ( "Boolean".equals(type)) {	    	       		
							propertyHashtable.put(propertyToCheck, Boolean.valueOf(value));
								
				    		} else if ( "Long".equals(type)) {
				    			propertyHashtable.put(propertyToCheck, Long.valueOf(value));
					            
				    		} else if ( "Integer".equals(type)) {
				    			propertyHashtable.put(propertyToCheck, Integer.valueOf(value));
				    			
				    		} else if ( "IntegerHToMilli".equals(type)) {
				    			// Hours to milliseconds: lrtm.job.delete.time set to "3" is stored
				    			// as the Integer 10,800,000.
				    			int output = 3600000 * Integer.valueOf(value);
				    			
				    			propertyHashtable.put(propertyToCheck, Integer.valueOf(output));
				    			
				    		} else if ( "LongMToMilli".equals(type)) {
				    			// Minutes to milliseconds: lrtm.failure.interval set to "45" is
				    			// stored as 2,700,000L. Minutes above 35,791 overflow the int
				    			// product.
				    			int output = 1000 * 60 * Integer.valueOf(value);
				    			long longoutput = (long)output;
				    			propertyHashtable.put(propertyToCheck, longoutput );
				    		}
				    		
				    		// The listener receives the trimmed text after the table update, and
				    		// only when conversion succeeded.
				    		ConfigurationChange cc = ccPropHashtable.get(propertyToCheck);
				    		if (cc != null)
				    			cc.propertyChanged(propertyToCheck, value);
			    		
			    	     } catch (Exception e) {
			    		if ( LOGGER.isLoggable(Level.SEVERE) ) {	    		
			     		String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
			 				+   " exception:          ".trim() + e;
			 		
			 			ErrorLog.logSevereMessage(summary, e, LOGGER);
			 			}
			    	     } 
	                    }
	   	     
			    	     count++;
			    	}

	 	            DiagManagerCLIUtils.displayhash();
	                   
		 	} catch (Exception e) {
	    		if ( LOGGER.isLoggable(Level.SEVERE) ) {
	    	    		 
				 String summary =	 " Configuration property processing completed unsuccessfully. ".trim() + "  "
						+   " exception:          ".trim() + e;
			
				ErrorLog.logSevereMessage(summary, null, LOGGER);
				}
	 	   
		     }
		     
			if (LOGGER.isLoggable(Level.FINER))
				LOGGER.exiting(CLASS, "establishCliVMCProperties()");

   }
   
   /**
    * registerPropertyChangeListener
    * Registers a listener to be notified when the given property is changed through the cli.
    * @param cc        the listener
    * @param property  the property name
    */
   
   public static void registerPropertyChangeListener(ConfigurationChange cc, String property) {
	   
	   if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "registerPropertyChangeListener()");

	   // One listener per property, so a second registration replaces the first. Listeners are
	   // called only from the two CLI establish methods and setDefaultValues, not from setProperty.
	   // A null listener or name throws NullPointerException.
	   ccPropHashtable.put(property, cc);
	   
	   if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "registerPropertyChangeListener()");

   }

   /**
    * setDefaultValues
    * Sets the given cli property to its default value.
    * @param property  the property to reset.
    * @return default value, or null if the property is not a cli property.
    */
   public static String setDefaultValues(String property) {
	  
	   // count tracks the loop position in whichever table was chosen, so the type and default
	   // lookups use the matching row.
	   int count = 0;
	   
	   String value=null;
	   String type=null;
	   // A name that is not a setDiagProperty property is looked up in the setVmcProperty tables.
	   boolean vmc = !Arrays.asList(LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI).contains(property);
      // Stops at the first match. A name in neither CLI list, or a null name, matches nothing: the
      // method returns null and changes nothing.
      for (String propertyToCheck : vmc ? VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI) { 
    	  if (!propertyToCheck.equals(property)) {
    		  count++;
    		  continue;
    	  }
    		   
   	 		type = (vmc ? VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_TYPE)[count];
   	 		// Uses the CLI default tables, which are separate from the startup defaults in
   	 		// LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_DEFAULT_VALUE.
   	 		value = (vmc ? VMC_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_DEFAULT_VALUE : LRTM_PROPERTIES_THAT_CAN_BE_MODIFIED_CLI_DEFAULT_VALUE)[count]; 
   	 		
   	 		    		 
	    		// userPropHashtable keeps its earlier entry, so wasModified still returns true.
	    		if ( "String".equals(type)) {
	    		// String defaults are stored as text. Resetting lrtm.diagnostic.report.path stores
	    		// "null", which isDiagnosticReportToFileSpecified reads as no file.
	    		propertyHashtable.put(propertyToCheck, value);
	    		
	    		if ("lrtm.diagnostic.report.noformat".equals(propertyToCheck)) {
	    		 // Besides storing "default", a noformat reset clears the global format controls
	    		 // in DiagnosticManager.
	    		 DiagnosticManager.setGlobalFormatContols(null);
	    		}
	    	       	
	    		} else if ( "Boolean".equals(type)) {	    	       		
				propertyHashtable.put(propertyToCheck, Boolean.valueOf(value));
					
	    		} else if ( "Long".equals(type)) {
	    			propertyHashtable.put(propertyToCheck, Long.valueOf(value));
		            
	    		} else if ( "Integer".equals(type)) {
	    			propertyHashtable.put(propertyToCheck, Integer.valueOf(value));
	    			
	    		} else if ( "IntegerHToMilli".equals(type)) {
	    			// For example, lrtm.job.delete.time resets to 12 hours, stored as 43,200,000.
	    			int output = 3600000 * Integer.valueOf(value);
	    			
	    			propertyHashtable.put(propertyToCheck, Integer.valueOf(output));
	    			
	    		} else if ( "LongMToMilli".equals(type)) {
	    			// For example, lrtm.failure.auto.exit.interval resets to 240 minutes, stored
	    			// as 14,400,000L.
	    			int output = 1000 * 60 * Integer.valueOf(value);
	    			long longoutput = (long)output;
	    			propertyHashtable.put(propertyToCheck, longoutput );
	    		}
	    		// The listener gets the default text after the table update, as on a set.
	    		ConfigurationChange cc = ccPropHashtable.get(propertyToCheck);
	    		if (cc != null)
	    			cc.propertyChanged(propertyToCheck, value);
      // Ends the loop after the matching name is reset.
      break;
      }
	   // Returns the default text, not the converted value: "12" for lrtm.job.delete.time, or null
	   // when no name matched.
	   return value;
   }
   
   /**
    * Allow simulation level to be set.
    */
   
   public static void setSimulationMode(boolean value) {
		 // Every change is logged at INFO with the new value.
		 if ( LOGGER.isLoggable(Level.INFO) ) {
			String summary = CLASS + "." + "setSimulationMode" + "\n"          		 		
						  + " value:              " + value;
			LOGGER.log(Level.INFO, summary);
		 }
		 // Only establishRPerfConfigProperty reads this flag, to skip its startup wait.
		 simulation = value;									
  }

}
