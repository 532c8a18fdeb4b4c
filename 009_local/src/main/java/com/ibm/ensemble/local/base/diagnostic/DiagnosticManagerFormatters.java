/*
 * Builds the sections of a diagnostic report: each public formatter reads the shared
 * DiagnosticObject (ensemble, ensembleInfo, actionId, trace flags), pulls text from a subsystem
 * dump or a DiagnosticManagerReports routine, and appends it to diagObject.output. Most formatters
 * then set the written[] slot indexed by a DataObject.FFDCControls ordinal to mark that probe as
 * produced. Each formatter catches its own failures and hands them to
 * DiagnosticManagerUtils.errorOccured with a section label, so a caller can run the formatters one
 * after another without one failure stopping the rest. The Details formatters check the report
 * type property and the current output length against a size limit, so their result depends on how
 * much text earlier formatters have already appended.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.services.logging.ILoggingController;
import com.ibm.director.vsm.services.logging.VSMLoggingController;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.TimedHashTableController;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitor;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dumpservices.DumpNPIV;
import com.ibm.ensemble.local.base.dumpservices.DumpRemoteRestart;
import com.ibm.ensemble.local.base.dumpservices.DumpResourcePools;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.dumpservices.DumpVirtProperties;
import com.ibm.ensemble.local.base.dumpservices.DumpWorkloads;
import com.ibm.ensemble.local.base.failures.FailureManager;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.metrics.MetricDataRetrieverImpl;
import com.ibm.ensemble.local.data.metrics.MetricServices;
import com.ibm.ensemble.local.data.recommendation.AddResourcesRecommendationImpl;
import com.ibm.ensemble.local.data.recommendation.RecommendationEntry;
import com.ibm.ensemble.local.data.recommendation.iface.AddResourcesRecommendation;
import com.ibm.ensemble.local.data.syncup.DataSyncStatus;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.data.syncup.EventProcessor;
import com.ibm.ensemble.local.data.syncup.XMLDataMappingReader;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no instance fields, only static constants, so a single instance can format any number of
 * reports; all report state lives in the DiagnosticObject passed to each method.
 */
public class DiagnosticManagerFormatters {
  private static final String COPYRIGHT =
  	  "\n\nLicensed Materials - Property of Example Corp\n" +
      "Program License Number: L-LHIH-7RRKU8\n" +
      "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  /**
   * Shared logger used by the flight recorder formatters for FINER messages and when a
   * non-Exception Throwable is reported.
   */
  private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  /**
   * Fully qualified class name, used as the prefix of FINER log messages.
   */
  private final static String CLASS = DiagnosticManagerFormatters.class.getName();
  
  /**
   * Runs only when both ensembleInfo and ensemble are set. diagnoseCompatibility receives
   * diagObject and writes into it itself, so this method appends nothing directly and sets no
   * written flag.
   */
  public void formatCompatibility(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			  if ((diagObject.ensembleInfo != null) && (diagObject.ensemble != null)) {
				  DiagnosticManagerReports.diagnoseCompatibility(job, diagObject, false);
			  }
		} 
		catch (Exception e) {
			// The label names the report section in the error entry, so a failure here still
			// leaves a trace in the report.
			DiagnosticManagerUtils.errorOccured("Compatibility", diagObject, e);
		}
	}
	
	/**
	 * Works in two steps: an InvalidPlacementException is diagnosed first, and whether it found an
	 * issue is passed on to the general compliance check, which runs only for Power-type
	 * ensembles.
	 */
	public void formatCompliance(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			boolean complianceIssueFound = false;
			
			if ((exp != null) && (exp instanceof InvalidPlacementException)) {
				//check for IPE first, if so add IPE compliance issue info
				complianceIssueFound = DiagnosticManagerReports.diagnoseIPECompliance(job, (InvalidPlacementException) exp, diagObject);
			}
			if (diagObject.ensemble != null) {
				String type = diagObject.ensemble.getType();
				// Matching is by prefix, so any ensemble type string that begins with the Power
				// enum name qualifies; a null type skips the general check.
				if ((type != null) && (type.startsWith(Ensemble.EnsembleType.Power.toString()))) {
					//check for any non-IPE compliance issues
					DiagnosticManagerReports.diagnoseCompliance(job, complianceIssueFound, diagObject);
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Compliance", diagObject, e);
		}
	}
	
	/**
	 * Needs ensembleInfo only; the ensemble field is not checked here, and the report routine
	 * writes into diagObject itself.
	 */
	public void formatHostActInact(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			if (diagObject.ensembleInfo != null) {
				DiagnosticManagerReports.diagnoseHostsActive(job, diagObject);
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("HostAvailable", diagObject, e);
		}
	}
	
	/**
	 * Appends the job service dump with no guard. If the dump throws, the += never runs, so
	 * neither text nor the written flag is recorded.
	 */
	public void formatJobInfo(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			diagObject.output += JobServiceImpl.getInstance().dumpToDiagnosticReport(diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatJobInfo.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Job", diagObject, e);
		}
	}
	
	/**
	 * Same pattern as formatJobInfo, using the dispatcher singleton's dump and its own written
	 * flag.
	 */
	public void formatDispatchInfo(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			diagObject.output += Dispatcher.getInstance().dumpToDiagnosticReport(diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatDispatchInfo.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("LRTM Dispatcher", diagObject, e);
		}
	}
	
	/**
	 * Same pattern, using the static EventProcessor dump.
	 */
	public void formatDataSyncInfo(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			diagObject.output += EventProcessor.dumpToDiagnosticReport(diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatDataSyncInfo.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DataSync Dispatching", diagObject, e);
		}
	}
	
	/**
	 * Reports data synchronization status for an ensemble, except that deploy jobs are skipped
	 * unless an exception is present.
	 */
	public void formatDataSyncComm(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			if (diagObject.ensemble != null) {
				boolean showReport = true;
				if (diagObject.actionId != null) {
					// The action id is matched by substring, so any actionId that contains either
					// deploy action name turns the report off.
					if ((diagObject.actionId.indexOf(IJob.ACTIONIdProperty.DEPLOY.toString()) != -1) ||
						(diagObject.actionId.indexOf(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString()) != -1)) {
						//Don't dump any info for deploy unless an exception was raised
						showReport = false;
					}
				}
				
				// Example: a deploy actionId with exp null gives showReport false and nothing is
				// appended; the same actionId with an exception appends the status. A null
				// actionId keeps showReport true.
				if ((exp != null) || showReport) {
					IJobContext jobContext = null;
					// With no job the context stays null and is passed to getDataSyncStatus as
					// null.
					if (job != null) {
						jobContext = JobServiceImpl.getInstance().createJobContext(job);
					}
					diagObject.output += DataSyncStatus.getDataSyncStatus(diagObject, jobContext);
					
					//turn off the writing of this probe
					diagObject.written[DataObject.FFDCControls.NoFormatDataSyncComm.ordinal()] = true;
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DataSync Communication Status", diagObject, e);
		}
	}
	
	/**
	 * Appends several views of the ensemble, each in its own try block so a failure in one view
	 * does not stop the following ones; only the host view sets this method's written flag.
	 */
	public void formatHostVSViews(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		
		// Every view below needs the ensemble, so nothing is written without one.
		if (diagObject.ensemble == null) {
			return;
		}	
		try {
			diagObject.output += MemberImplUtils.dumpToDiagnosticReport(diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatHostVSViews.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Host", diagObject, e);
		}
		try {
			// Virtual server view; errors are labelled separately from the host view.
			diagObject.output += VirtualServerImplUtils.dumpToDiagnosticReport(diagObject);
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Virtual Server", diagObject, e);
		}
		
		try {
			// Workload view taken from the virtual system collection dump.
			diagObject.output += VirtualSystemCollectionImpl.dumpToDiagnosticReport(diagObject);
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Workload", diagObject, e);
		}
		try {
			  // This is for Power ensembles only...
			Ensemble ensemble = diagObject.ensemble;
			// ensemble is known to be non-null here because of the early return at the top.
			String type = ensemble.getType();
			if ((type != null) && (type.startsWith(Ensemble.EnsembleType.Power.toString()))) {
				String output = MemberImplUtils.dumpCompatReport(diagObject);
	
				// Output of length 0 or 1 adds no header, so an empty compatibility result leaves
				// the report unchanged.
				if ((output != null) && (output.length() > 1)) {
					StringBuffer sb = new StringBuffer(500);
					sb.append("\n");
					sb.append("\n");
					sb.append(" Host Compatibility View ");
					sb.append("\n");
					sb.append(" ----------------------- ");
					sb.append(output);
					diagObject.output += sb.toString();
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Host", diagObject, e);
		}
		try {
			// The property is cast to Boolean and unboxed in the if; a null property value unboxes
			// to a NullPointerException that the catch below reports under FailureManager.
			Boolean enabled = (Boolean)ConfigurationProperties.getProperty("lrtm.failure.checking");
			if (enabled) {
				diagObject.output += FailureManager.dumpToDiagnosticReport(diagObject);
			}
		}
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("FailureManager", diagObject, e);
		}
	}
	
	/**
	 * Appends the failure manager dump when an ensemble exists and failure checking is enabled; it
	 * sets no written flag.
	 */
	public void formatFailureManager(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}
		try {
			// Same unboxing rule as in formatHostVSViews: a missing property ends in the catch.
			Boolean enabled = (Boolean)ConfigurationProperties.getProperty("lrtm.failure.checking");
			
			if (enabled) {
				diagObject.output += FailureManager.dumpToDiagnosticReport(diagObject);
			}
		}
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("FailureManager", diagObject, e);
		}
	}
	
	/**
	 * Runs seven timer diagnoses, each in its own try block. Each success sets the same
	 * NoFormatTimers flag, so the flag ends true when at least one diagnosis completed.
	 */
	public void formatTimers(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}
		try {
			DiagnosticManagerReports.diagnoseOptimization(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Optimization", diagObject, e);
		} 
		try {
			DiagnosticManagerReports.diagnoseReserveResources(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ReserveResources", diagObject, e);
		}
		
		try {
			DiagnosticManagerReports.diagnoseJobsTimer(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("JobsTimer", diagObject, e);
		}
		
		try {
			DiagnosticManagerReports.diagnoseAdviseTimer(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("AdviseTimer", diagObject, e);
		}
		
		try {
			// The metrics timer is diagnosed only when the metrics 24 implementation is not in
			// use, matching formatMetrics, which switches dump source on the same setting.
			if (!ConfigurationProperties.isMetrics24ImplementationUsed()) {
				DiagnosticManagerReports.diagnoseMetricsTimer(job, diagObject);
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("MetricsTimer", diagObject, e);
		}
		
		try {
			DiagnosticManagerReports.diagnoseRemoteRestartTimer(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("RemoteRestartTimer", diagObject, e);
		}
		
		try {
			DiagnosticManagerReports.diagnoseEnsembleHouseKeepingTimer(job, diagObject);
			
			//turn off the writing of this probe
			diagObject.written[DataObject.FFDCControls.NoFormatTimers.ordinal()] = true;
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("EnsemblerHousekeepingTimer", diagObject, e);
		}
		
	}
	
	/**
	 * Appends the timed hash table dump only when it is longer than one character; shorter or null
	 * output leaves the written flag unset.
	 */
	public void formatTimedHashTable(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			String output = TimedHashTableController.dumpToDiagnosticReport(diagObject);
			
			if ((output != null) && (output.length() > 1)) {
				diagObject.output += output;
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatTimedHashTable.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("TimedHashTable", diagObject, e);
		}
	}
	
	/**
	 * No guard on ensemble or job; the report routine receives both and writes into diagObject
	 * itself.
	 */
	public void formatAMRecovery(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			DiagnosticManagerReports.diagnoseAMRecovery(job, diagObject);
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Availability", diagObject, e);
		}
	}
	
	/**
	 * Appends metric data only when all data is wanted: either the actionId contains OPTIMIZATION
	 * or enhanced trace views are on; otherwise nothing is written.
	 */
	public void formatMetrics(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		try {
			boolean allData = false;
			if ((diagObject.actionId != null) && (diagObject.actionId.indexOf("OPTIMIZATION") != -1)) {
				allData = true;
			}
			if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) {
				allData = true;
			}	
			
			if (allData) {
				// Picks the dump source by implementation; allData is always true at this point,
				// so both are asked for full data.
				if (ConfigurationProperties.isMetrics24ImplementationUsed()) {
					diagObject.output += MetricDataRetrieverImpl.dumpToDiagnosticReport(diagObject, allData);
				}
				else {
					diagObject.output += MetricServices.dumpToDiagnosticReport(diagObject, allData);
				}
				
				diagObject.written[DataObject.FFDCControls.NoFormatMetrics.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Metric", diagObject, e);
		}
	}
	
	/**
	 * Appends the plan computation result held on the job, but only when a job context can be
	 * created for it.
	 */
	public void formatPlanResult(DiagnosticObject diagObject, IJob job, Exception exp, Level level) { 
		try {
			IJobContext jobContext = null;
			// job is dereferenced without a null check; a null job throws here and is reported as
			// a PlanResult error.
			PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);	
			if (planResult != null) {
				try {
					// A failure to create the context is ignored; the null context then suppresses
					// the whole section.
					jobContext = JobServiceImpl.getInstance().createJobContext(job);
				} 
				catch (Exception e) {}
				if (jobContext != null) {
					diagObject.output += "\n" + "\n" +
					  " Plan Result Information             " + "\n" +
					  " -----------------------             ";
					// Passes the ensemble id and a two-space indent to the plan result formatter.
					diagObject.output += 
					  BasePlanUtils.debugPlanResult(planResult, jobContext, diagObject.ensembleId, null, null, false, true, "  ");
					
					//turn off the writing of this probe
					diagObject.written[DataObject.FFDCControls.NoFormatPlanResult.ordinal()] = true;
				} 
			}
		} catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("PlanResult", diagObject, e);
		}
	}
	
	/**
	 * Diagnoses stale plans only when an exception is present, ensembleInfo is set, and the
	 * exception text names one of the two stale plan exceptions.
	 */
	public void formatSPE(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if ((exp != null) && (diagObject.ensembleInfo != null)) {
			// Throwable.toString returns the class name followed by the message, so a message that
			// mentions either name also matches.
			if ((exp.toString().indexOf("StalePlanException") != -1) ||
				(exp.toString().indexOf("StaleNonReservingPlanException") != -1)) {
				try {
					String outputValue = DiagnoseStalePlan.diagnoseStalePlan(job, diagObject, exp);
					// A null diagnosis leaves both output and the written flag untouched.
					if (outputValue != null) {
						diagObject.output += outputValue;
						//turn off the writing of this probe
						diagObject.written[DataObject.FFDCControls.NoFormatSPE.ordinal()] = true;
					}
				} 
				catch (Exception e) {
					DiagnosticManagerUtils.errorOccured("Advice", diagObject, e);
				}
			}
		}
	}
	
	/**
	 * Appends advice from the job's advice repository and, for an InvalidPlacementException,
	 * passes the exception on to DumpServices.dumpVSIAdvice.
	 */
	public void formatAdvice(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			IJobContext jobContext = null;
			try {
				// The context is needed only by the exception branch below; a failure to create it
				// is ignored and null is passed on.
				jobContext = JobServiceImpl.getInstance().createJobContext(job);
			} 
			catch (Exception e) {} 
			
			// A null job makes this line throw, and the error is reported under Advice.
			AdviceRepository ar = (AdviceRepository) job.getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
			if ((ar != null) && (diagObject.ensembleInfo != null)) {
				diagObject.output += "\n" + "\n" +
				  " Advice Information                  " + "\n" +
				  " ------------------                  ";
				diagObject.output += DumpServices.dumpVSIAdviceFromAdviceRepository(ar, level, diagObject);
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatAdvice.ordinal()] = true;
			}
			if ((exp != null) && (exp instanceof InvalidPlacementException) && (diagObject.ensembleInfo != null)) {
				// The return value is not appended here; the call is handed diagObject and the
				// possibly null jobContext.
				DumpServices.dumpVSIAdvice((InvalidPlacementException)exp, level, jobContext, diagObject);
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Advice", diagObject, e);
		}
	}
	
	/**
	 * Runs a customization diagnosis for each collection stored on the job, in list order; a job
	 * that is not a JobImpl throws ClassCastException, reported under Customization.
	 */
	public void formatCustomization(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			JobImpl jobImpl = (JobImpl) job;
			@SuppressWarnings("unchecked")
			List<CustomizationCollection> custList = (List<CustomizationCollection>) jobImpl.getProperty(IJob.Property.CUSTOMIZATION_COLLECTION);
			if (custList != null) {
				for (CustomizationCollection cust : custList) {
						DiagnosticManagerReports.diagnoseCustomization(job, diagObject, cust);
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Customization", diagObject, e);
		}
	}
	
	/**
	 * Appends the OVF text stored on the job and, when VSC information is present, the VSC and VS
	 * details, and writes summary messages when an OVF request cannot fit any host.
	 */
	public void formatOVF(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			JobImpl jobImpl = (JobImpl) job;
			String ovf = (String)jobImpl.getProperty("OVF_ID");
			String ovfDesc = (String)jobImpl.getProperty("OVF_DESC");
			
			if (ovf != null) {
				diagObject.output += "\n" +  "\n" +
				  " OVF Information                     " + "\n" +
				  " ---------------                     ";
				if (ovfDesc != null) {
					diagObject.output += ovfDesc;
				}
				String header = "\n" +
				                "     OVF File" + "\n" + 
					            "     --------- ";
				// Indents every OVF line by five spaces, for example "a\nb" becomes "     a\n
				// b".
				ovf = "     " + ovf.replace("\n", "\n     ");
				diagObject.output += header + "\n" + ovf;
				
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatOVF.ordinal()] = true;
				
				// The VSCInfo heading, the VSC dump text, and the priority and policy lines are
				// collected in sb and appended, together with the VS entries, at the end of this
				// block.
				VSCInfo vscInfo = (VSCInfo) jobImpl.getProperty("VSC_INFO");
				// The written flag is already set above, so a failure in this VSC part still
				// counts the OVF probe as written but loses everything gathered in sb.
				if (vscInfo != null) {
					StringBuffer sb = new StringBuffer(1000);
					sb.append("\n");
					sb.append("\n");
					sb.append("     ");
					sb.append("VSCInfo ");
					String data = vscInfo.toString();
					// Continuation lines are indented by seven spaces, while the first line
					// follows the "VSCInfo " label on the same line.
					data = data.replace("\n", "\n       ");
					sb.append(data);
					sb.append("\n");
					sb.append("       ");
					sb.append(" priority:           ");
					sb.append(vscInfo.getPriority());
					sb.append("\n");
					sb.append("       ");
					sb.append(" amPolicy:           ");
					sb.append(vscInfo.getAvailabilityPolicy());
					
					Set<VirtualEntity> veSet = vscInfo.getVirtualEntities();
					if (veSet != null) {
						for (VirtualEntity ve : veSet) {
							// Each entity is cast to VSInfo; an entity of another type throws and
							// ends the method in the outer catch.
							VSInfo vsInfo = (VSInfo) ve;
							if (vsInfo != null) {
								sb.append("\n");
								sb.append("\n");
								sb.append("     ");
								sb.append("VSInfo  ");
								data = vsInfo.toString();
								data = "       " + data.replace("\n", "\n       ");
								sb.append(data);
								// Only a core percent of exactly 5 is checked, which the DRVMC0318
								// message describes as .05 processing units.
								Long corePercent = vsInfo.getCorePercent();
								if ((corePercent != null) && (corePercent == 5)) {
									Set<String> setHsIds = diagObject.ensembleInfo.getHSIds();
									if (setHsIds != null) {
										// The running minimum starts at 999 so that any real host
										// value replaces it. A host that reports no per-processor
										// minimum counts as 10, so it lowers the minimum only when
										// that is smaller, and later hosts can still lower it.
										Long savedMinPerVcpu = new Long(999);
										for (String hsId : setHsIds) {
											if (hsId == null) {
												continue;
											}
											HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
											if (hsInfo != null) {
												Long minPerVcpu = hsInfo.getMinPerVCPU();
												if (minPerVcpu == null) {
													//no minimum per virtual processor reported for this host
													if (savedMinPerVcpu > 10) {
														savedMinPerVcpu = new Long(10);
													}
													continue;
												}
												else if (minPerVcpu < savedMinPerVcpu) {
													savedMinPerVcpu = minPerVcpu;
												}
											}
										}
										// Example: hosts reporting 10 and 5 leave the minimum at
										// 5, and 5 > 5 is false, so no message. Hosts reporting 20
										// and nothing give 10, which is above 5, so the message is
										// written. An empty host set leaves 999 and also writes
										// it.
										if (savedMinPerVcpu > corePercent) {
											String summary =
												"DRVMC0318 The virtual appliance OVF specifies .05 processing units for Power.  No " +
												"host in the server system pools supports this minimum processing unit definition. ";
											DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
										}
									}
								}
								// For Power pools, checks whether the VS memory and CPU
								// reservations fit any host recorded in vsTotalsPerHost; no hosts
								// means no check and no messages.
								if (diagObject.isPower) {
									boolean memoryCanFit = false;
									boolean cpuCanFit = false;
									boolean canMemoryBreak = false;
									boolean canCpuBreak = false;
									int totalHosts = diagObject.vsTotalsPerHost.size();
									if (totalHosts > 0) {
										// The loop breaks once memory and CPU have each fitted
										// somewhere, not necessarily on the same host.
										Enumeration<?> keys = diagObject.vsTotalsPerHost.keys();
										while (keys.hasMoreElements()) {
											String key = (String) keys.nextElement();
											VSTotalObject vsTotalObject = diagObject.vsTotalsPerHost.get(key);
											// Memory fits when the request plus adjusted firmware
											// reserve plus reserved memory is below total memory
											// plus firmware reserve; totalMemory is narrowed to
											// int before being widened back to long.
											if (vsInfo.getMemoryReservation() + vsTotalObject.adjfwReserved + vsTotalObject.totalMemoryRes <
												Long.valueOf(vsTotalObject.totalMemory.intValue()) + vsTotalObject.fwReserved) {
												memoryCanFit = true;	
												canMemoryBreak = true;
											}
											// CPU fits when the request plus reserved CPU is below
											// cores times 100, for example 40 + 350 < 4 * 100. The
											// core percent and memory reservation must be non-null
											// here, since unboxing a null throws.
											if (vsInfo.getCorePercent() + vsTotalObject.totalCPURes < vsTotalObject.coreNum.intValue() * 100) {
												cpuCanFit = true;
												canCpuBreak = true;
											}
											if (canMemoryBreak && canCpuBreak) {
												break;
											}
										}
										
										// Written only when no host had room; summaries go through
										// writeSummaryInfo rather than into sb.
										if (memoryCanFit == false) {
											String summary =
												"DRVMC0360 The OVF memory reservation (OVF type 4 VirtualQuantity) is greater than the available " + 
												"memory on any host in the server system pool.  Add more memory to one or more hosts or submit " +
												"OVF with lower memory reservation. OVF memory reservation: " +
												vsInfo.getMemoryReservation();
											DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
										}
										if (cpuCanFit == false) {
											String summary =
												"DRVMC0361 The OVF CPU reservation (OVF type 3 VirtualQuantity) is greater than the available " + 
												"processing units on any host in the server system pool.  Add more processing units to one " +
												"or more hosts or submit OVF with lower CPU reservation. OVF cpu reservation: " +
												vsInfo.getCpuReservation();
											DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
										}
									}
								}
							}
						}
					}
					// sb reaches the report only after every VS entry has been processed.
					diagObject.output += sb.toString();
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured(" ovf:                ", diagObject, e);
		}
	}
	
	/**
	 * Appends the PIVOT FFDC text stored on the job as it is, with no indentation; a job that is
	 * not a JobImpl is reported under PIVOT_FFDC.
	 */
	public void formatPIVOTFFDC(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			JobImpl jobImpl = (JobImpl) job;
			String pivotFFDC = (String)jobImpl.getProperty(IJob.Property.PIVOT_FFDC_ID);
			if (pivotFFDC != null) {
				diagObject.output += "\n" +  "\n" +
				  " PIVOT FFDC Information              " + "\n" +
				  " ----------------------              " + "\n";
				diagObject.output += pivotFFDC;
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatPIVOTFFDC.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("PIVOT_FFDC", diagObject, e);
		}
	}
	
	/**
	 * Appends available storage only for an ensemble with enhanced trace views on.
	 */
	public void formatStorage(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			if (diagObject.ensemble != null) {
			    if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) {
			    	diagObject.output += AvailableStorage.findAvailableStorage(diagObject);
			    	//turn off the writing of this probe
				    diagObject.written[DataObject.FFDCControls.NoFormatStorage.ordinal()] = true;
			    }
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Storage", diagObject, e);
		}
	}
	
	/**
	 * Appends a summary of Director MEPs for the ensemble; the final false asks dumpMeps for the
	 * summary form, while formatDetailsMEPS passes true to include raw MEPs.
	 */
	public void formatMEPSummary(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			if (diagObject.ensemble != null) {
				diagObject.output += "\n" +  "\n" +
				  " Director MEP Information            " + "\n" +
				  " ------------------------            ";
			    diagObject.output += DumpServices.dumpMeps("Diagnostic Report", diagObject.ensembleId, level, diagObject, false);
			    
			    //turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatMEPSummary.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("MEP", diagObject, e);
		}
	}
	
	/**
	 * Appends the plan result's recommendation, dumped through AddResourcesRecommendationImpl
	 * together with the exception, so a recommendation of another implementation type ends in the
	 * catch.
	 */
	public void formatRecommendation(DiagnosticObject diagObject, IJob job, Exception exp, Level level) { 
		IJobContext jobContext = null;

		try {
			PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);

			if (planResult != null) {
				RecommendationEntry re = planResult.getRecommendation(true);
				if (re != null) {
					try {
						jobContext = JobServiceImpl.getInstance().createJobContext(job);
					} 
					catch (Exception e) {}

					// The job context acts only as a gate here; it is not passed to the
					// recommendation dump.
					if (jobContext != null) {
						diagObject.output += "\n" + "\n" +
						" Recommendation Information          " + "\n" +
						" --------------------------          ";
						AddResourcesRecommendation arr = re.getRecommendation();
						diagObject.output += 
							(((AddResourcesRecommendationImpl) arr).dump(diagObject, exp));

						//turn off the writing of this probe
						diagObject.written[DataObject.FFDCControls.NoFormatRecommendation.ordinal()] = true;
					} 
				} 
			} 
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Recommendation", diagObject, e);
		}

	}
	
	/**
	 * Appends configuration properties, advisor and handler configuration, and, with enhanced
	 * trace views, the XML data mapping. All three share one try block, so a failure stops the
	 * later parts, and no written flag is set.
	 */
	public void formatConfiguration(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			  //Write LRTM configuration properties to report
			diagObject.output += ConfigurationProperties.dumpToDiagnosticReport(diagObject);
			
			//Write configuration for Advisors and Handlers to report
			diagObject.output += DiagnosticManagerReports.configurationAdvisorsHandlers(diagObject);
			
			XMLDataMappingReader xdmr = DataSynchronizer.getXmlDataMappingReader();
			if ((xdmr != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS)) {
				diagObject.output += xdmr.toStringForDiagnosticReport();
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Configuration", diagObject, e);
		}
	}
	
	public void formatCancelReserve(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			// The canceled resources dump takes no report object; a null result leaves the written
			// flag unset.
			String output = CanceledResourcesUtils.dumpToDiagnosticReport();
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatCancelReserve.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ReserveReservations", diagObject, e);
		}
	}
	
	public void formatGRTMErrorLog(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			// The logger namespace ordinal selects which error log is dumped; the IM and TASK
			// formatters below follow the same pattern with their own namespace and flag.
			String output = ErrorLogger.dumpToDiagnosticReport(ErrorLogger.LoggerNameSpace.GRTM.ordinal(), diagObject);
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatGRTMErrorLog.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ErrorLog", diagObject, e);
		}
	}
	
	public void formatIMErrorLog(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			String output = ErrorLogger.dumpToDiagnosticReport(ErrorLogger.LoggerNameSpace.IM.ordinal(), diagObject);
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatIMErrorLog.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ErrorLog", diagObject, e);
		}
	}
	
	public void formatTaskLog(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			String output = ErrorLogger.dumpToDiagnosticReport(ErrorLogger.LoggerNameSpace.TASK.ordinal(), diagObject);
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatTaskLog.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ErrorLog", diagObject, e);
		}
	}
	
	public void formatErrorLog(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			// Dumps through ErrorLog, a different class from the ErrorLogger used by the three
			// formatters above.
			String output = ErrorLog.dumpToDiagnosticReport(diagObject);
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatErrorLog.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("ErrorLog", diagObject, e);
		}
	}
	
	
	/**
	 * Static, and takes no exception. Appends the job's published trace for eight listed action
	 * types, indented by three spaces, and shares the NoFormatPIVOTFFDC flag with formatPIVOTFFDC.
	 */
	public static void formatPivotFFDCTrace(DiagnosticObject diagObject, IJob job, Level level) {
		try {
			String data = null;
			JobImpl jobImpl = (JobImpl) job;
			// publish is called only when the job has a logger; otherwise data stays null and
			// nothing is written.
			if (jobImpl.getJLogger() != null) {
				data = jobImpl.publish();
			}
			if (data != null) {
				String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
				boolean getData = false;
				// equals is called on the constants, so a null action id matches none of them and
				// yields no output.
				if ("OPTIMIZATION".equals(actionID) ||
					(IJob.ACTIONIdProperty.DEPLOY.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.EVACUATE.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.RELOCATE.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString().equals(actionID)) ||
					(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString().equals(actionID))) {
					getData = true;
				}
				if (getData) {
					diagObject.output += "\n" + "\n" +
						" ***************************************************************************************************" + "\n";
					diagObject.output += 
						"\n" + " PIVOT FFDC Information              " + "\n" +
						" ----------------------              " + "\n"; 
					data = data.replace("\n", "\n   ");
					diagObject.output += "   " + data + "\n";
					
					//turn off the writing of this probe
					diagObject.written[DataObject.FFDCControls.NoFormatPIVOTFFDC.ordinal()] = true;
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("PIVOT_FFDC", diagObject, e);
		}
	}
	
	/**
	 * Appends the metrics flight recorder logs for five action types. The logger namespaces depend
	 * on the ensemble type, and a single heading precedes the first logger that produces text.
	 */
	public void formatMetricsFR(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (job == null) {
			return;
		}
		try {
			String actionID = (String) job.getProperty(IJob.Property.ACTION_ID);
			boolean getMetrics = false;
			if ("OPTIMIZATION".equals(actionID) ||
				(IJob.ACTIONIdProperty.DEPLOY.toString().equals(actionID)) ||
				(IJob.ACTIONIdProperty.RELOCATE.toString().equals(actionID)) ||
				(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString().equals(actionID)) ||
				(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString().equals(actionID))) {
				getMetrics = true;
			}
			if (getMetrics) {
				boolean createHeader = true;
				// Default namespaces for pools with no ensemble, a null type, or a type that is
				// neither Power nor KVM.
				String [] nameSpaces = {"VSMMetrics", "VSPMetrics"};
				String ensembleType = null;
				if (diagObject.ensemble != null) {
					ensembleType = diagObject.ensemble.getType();
				}
				if ((ensembleType != null) && 
					(ensembleType.startsWith(Ensemble.EnsembleType.Power.toString()))) {
						//Power server system pool type is Power
					String [] nameSpaces1 = {"VSMMetrics", "VSPMetrics", "PowerMetrics"};
					nameSpaces = nameSpaces1;
				}
				else if ((ensembleType != null) && 
					(ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString()))) {
					//KVM/Xen Host server system pool type is KVM
					String[] nameSpaces1 = {"VSMMetrics", "VSPMetrics", "SVPCMetrics", "KVMMetrics"};
					nameSpaces = nameSpaces1;
				}
				for (String nameSpace : nameSpaces) {
					ILoggingController ffdcLogger = VSMLoggingController.getInstance().getController(nameSpace);
					if (ffdcLogger != null) {
						String output = ffdcLogger.toString();
						if (output != null) {
							// The heading is written once, just before the first non-null logger
							// output; if no logger produces text, nothing is appended.
							if (createHeader == true) {
								diagObject.output += "\n" + "\n" +
								" ***************************************************************************************************" +
								"\n" +  "\n" +
								" Metrics Flight Recorder Information " + "\n" +
								" -----------------------------------  ";
								createHeader = false;
							}
							String findString = "The error log represents traces for monitoring.";
							// Tags the log's fixed opening sentence with the namespace, then
							// indents every following line by four spaces.
							output = output.replace(findString, findString + " Log is for: " + nameSpace);
							output = output.replace("\n", "\n    ");
							diagObject.output +=  output;
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatMetricsFR.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Throwable t) {
			if (t instanceof Exception) { 
				DiagnosticManagerUtils.errorOccured("MetricsFlightRecorder", diagObject, (Exception)t);
			} 
			else {
				// The trimmed prefix gives "Throwable:" directly followed by the Throwable's text.
				ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
			}
		} 
	}
	
	/**
	 * Appends the Power flight recorder log when the pool is Power or, with no ensemble, when the
	 * exception's stack trace mentions Power resource code.
	 */
	public void formatPowerFR(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (job == null) {
			return;
		}
		
		if (diagObject.ensemble != null) {
			String ensembleType = diagObject.ensemble.getType();
			// A non-Power type returns, but a null type falls through and the log is dumped.
			if ((ensembleType != null) &&
				(!ensembleType.startsWith(Ensemble.EnsembleType.Power.toString()))) {
				//No need for any Power FR data for non Power server system pools
				if (diagObject.logDiagnostic) {
					LOGGER.log(
						Level.FINER,
						CLASS + "."   + "\n" +
						"Not power server system pool. ");
				}
				return;
			}
		}
		else {
			// With no ensemble, an exception is required, and its stack trace must contain one of
			// the three package fragments below.
			if (exp == null) {
				return;
			}
			else {
				String stackTrace = BaseUtils.getStackTrace(exp, 0);
				if (stackTrace == null) {
					return;
				}
				if ((!stackTrace.contains("im.rf.nim")) &&
					(!stackTrace.contains("im.rf.phyp")) &&            
					(!stackTrace.contains("rf.power"))) {
					return;
				}
			}
		}
		try {
			boolean createHeader = true;
			// Only the Power namespace is dumped; the loop and heading logic match
			// formatMetricsFR.
			String [] nameSpaces = {"Power"};
			for (String nameSpace : nameSpaces) {
				ILoggingController ffdcLogger = VSMLoggingController.getInstance().getController(nameSpace);
				if (ffdcLogger != null) {
					String output = ffdcLogger.toString();
					if (output != null) {
						if (createHeader == true) {
							diagObject.output += "\n" + "\n" +
							" ***************************************************************************************************" +
							"\n" +  "\n" +
							" Power Flight Recorder Information " + "\n" +
							" --------------------------------- ";
							createHeader = false;
						}
						String findString = "The error log represents traces for monitoring.";
						output = output.replace(findString, findString + " Log is for: " + nameSpace);
						output = output.replace("\n", "\n    ");
						diagObject.output +=  output;
						
						//turn off the writing of this probe
						diagObject.written[DataObject.FFDCControls.NoFormatPowerFR.ordinal()] = true;
					}
				}
			}
		} 
		catch (Throwable t) {
			if (t instanceof Exception) { 
				DiagnosticManagerUtils.errorOccured("PowerFlightRecorder", diagObject, (Exception)t);
			} 
			else {
				ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
			}
		} 
	}
	
	/**
	 * Mirrors formatPowerFR for KVM: the type must start with the KVM name, or, with no ensemble,
	 * the exception's stack trace must mention vmc.svpc or rf.kvm.
	 */
	public void formatKVMFR(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (job == null) {
			return;
		}
		
		if (diagObject.ensemble != null) {
			String ensembleType = diagObject.ensemble.getType();
			if ((ensembleType != null) &&
				(!ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString()))) {
				//No need for any KVM FR data for non KVM server system pools
				if (diagObject.logDiagnostic) {
					LOGGER.log(
						Level.FINER,
						CLASS + "."   + "\n" +
						"Not KVM server system pool. ");
				}
				return;
			}
		}
		else {
			if (exp == null) {
				return;
			}
			else {
				String stackTrace = BaseUtils.getStackTrace(exp, 0);
				if (stackTrace == null) {
					return;
				}
				if ((!stackTrace.contains("vmc.svpc")) &&
					(!stackTrace.contains("rf.kvm"))) {
					return;
				}
			}
		}
		try {
			boolean createHeader = true;
			// Dumps the KVM and SVPC logs under one heading, each tagged with its namespace.
			String [] nameSpaces = {"KVM", "SVPC"};
			for (String nameSpace : nameSpaces) {
				ILoggingController ffdcLogger = VSMLoggingController.getInstance().getController(nameSpace);
				if (ffdcLogger != null) {
					String output = ffdcLogger.toString();
					if (output != null) {
						if (createHeader == true) {
							diagObject.output += "\n" + "\n" +
							" ***************************************************************************************************" +
							"\n" +  "\n" +
							" KVM Flight Recorder Information " + "\n" +
							" --------------------------------- ";
							createHeader = false;
						}
						String findString = "The error log represents traces for monitoring.";
						output = output.replace(findString, findString + " Log is for: " + nameSpace);
						output = output.replace("\n", "\n    ");
						diagObject.output +=  output;
						
						//turn off the writing of this probe
						diagObject.written[DataObject.FFDCControls.NoFormatKVMFR.ordinal()] = true;
					}
				}
			}
		} 
		catch (Throwable t) {
			if (t instanceof Exception) { 
				DiagnosticManagerUtils.errorOccured("KVMFlightRecorder", diagObject, (Exception)t);
			} 
			else {
				ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
			}
		} 
	}
	
	/**
	 * Appends the performance manager dump only while performance monitoring is on and the dump is
	 * non-null.
	 */
	public void formatPerformanceTrace(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			if (ConfigurationProperties.isMonitorPerformance()) {
				String output = PerformanceManager.getInstance().dump(diagObject);
				if (output != null) {
					diagObject.output += output;
					//turn off the writing of this probe
					diagObject.written[DataObject.FFDCControls.NoFormatPerformanceTrace.ordinal()] = true;
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Performance", diagObject, e);
		}
	}
	
	public void formatDataBaseTrace(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			// The property is unboxed directly; a missing value throws and is reported under
			// Database Monitoring.
			if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
				String output = DatabaseMonitor.getInstance().dump();
				if (output != null) {
					diagObject.output += "\n" + output;
					// The entity dump is appended only when the database monitor produced output.
					diagObject.output += EntityBaseUtils.dumpToDiagnosticReport(diagObject);
					//turn off the writing of this probe
					diagObject.written[DataObject.FFDCControls.NoFormatDataBaseTrace.ordinal()] = true;
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Database Monitoring", diagObject, e);
		}
	}
	
	public void formatIntegratedTV(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			// The enhanced trace views flag is passed on so the integrated trace can include or
			// leave out extra detail.
			String output = IntegratedTrace.buildIntegratedTrace(diagObject, diagObject.BASE_DR_ENHANCED_TRACE_VIEWS);
			if (output != null) {
				diagObject.output += output;
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatIntegratedTV.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("Performance", diagObject, e);
		}
	}
	
	/**
	 * Appends full job queue details when details are wanted and the report is still under
	 * 1,000,000 characters, or when a user-set limit is not yet reached.
	 */
	public void formatDetailsJobQ(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			//Get diagnostic report type from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			// The size is the character count of everything earlier formatters have appended, so
			// the outcome depends on the order in which formatters ran.
			int size = diagObject.output.length();
			
			// Example: type "summary" with 200,000 characters and no user limit skips; the same
			// report with a user limit of 500,000 appends. The job dump's own length is not
			// checked against the limit.
			if ((showDetails && (size < 1000000))
					||
				(ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
				(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				diagObject.output += "\n" +  "\n" +
					" ***************************************************************************************************" + "\n" +
					"\n" + " LRTM Active/Completed Jobs Details " + "\n" +
					" ---------------------------------- " + "\n" +
					" This section dumps all the data for each LRTM jobs on the active and/or deleted queues. ";
				
				diagObject.output += JobServiceImpl.getInstance().dump(diagObject);
				
				//turn off the writing of this probe
				diagObject.written[DataObject.FFDCControls.NoFormatDetailsJobQ.ordinal()] = true;
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("JobDetails", diagObject, e);
		}
	}
	
	/**
	 * Appends the whole ensemble's text only if the report is below the limit both before and
	 * after adding it.
	 */
	public void formatDetailsLSSP(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();

			if ((showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				// The limit property is unboxed here even when the first branch of the gate
				// passed; a null value throws and is reported under DetailsLSSP.
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					String ensembleData = diagObject.ensemble.toString();
					// Example: limit 2,000,000, report 900,000, ensemble text 1,200,000 gives
					// 2,100,000, which is not below the limit, so the section is skipped.
					if ((size += ensembleData.length()) < iMaximumSize) {
							diagObject.output += "\n" +  "\n" +
							" ***************************************************************************************************" + "\n" +
							"\n" + " LRTM Server System Pool Details " + "\n" +
							" ------------------------------- " + "\n" +
							" This section dumps all the data for a Server System Pool. ";
						diagObject.output += "\n" + ensembleData;
						
						//turn off the writing of this probe
						diagObject.written[DataObject.FFDCControls.NoFormatDetailsLSSP.ordinal()] = true;
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsLSSP", diagObject, e);
		}
	}
	
	/**
	 * Appends the PIVOT computing environment: the one carried by an InvalidPlacementException if
	 * there is one, otherwise the ensemble info stored on the current job. The section is added
	 * only if it fits under the size limit.
	 */
	public void formatDetailsPIVOT(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();
			
			if ((showDetails && (size < 1000000))
					||
				(ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
				(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (size < iMaximumSize) {
						Environment env = null;
						String pivotData = null;
						if ((exp != null) && (exp instanceof InvalidPlacementException)) {
							InvalidPlacementException ipe = (InvalidPlacementException)exp;
							env = ipe.getComputationEnvironment();
							pivotData = DiagnosticManagerReports.diagnosePIVOTEnvironment(job, env, diagObject);
						}
						else {
							// The fallback reads diagObject.currentJob rather than the job
							// parameter, though the job parameter is still passed to the
							// diagnosis.
							JobImpl jobImpl = (JobImpl) diagObject.currentJob;
							if (jobImpl != null) {
								EnsembleInfo ensembleInfo = 
									(EnsembleInfo) jobImpl.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
								if (ensembleInfo != null) {
									pivotData = DiagnosticManagerReports.diagnosePIVOTEnvironment(job, ensembleInfo, diagObject);
								}
							}
						}
						// Null or empty environment text adds nothing; otherwise the report plus
						// this text must stay below the limit.
						if (pivotData != null && 
						    pivotData.length() > 0 &&
						    ((size += pivotData.length()) < iMaximumSize)) {
							StringBuffer sb = new StringBuffer(500);
							sb.append("\n");
							sb.append("\n");
							sb.append(" ***************************************************************************************************");
							sb.append("\n");
							sb.append("\n");
							sb.append(" ------------------------------- ");
							sb.append("\n");
							sb.append(" PIVOT IPE Computing Environment ");
							sb.append("\n");
							sb.append(" ------------------------------- ");
							sb.append("\n");
							sb.append(" This section dumps the computing environment for an PIOVT during this current job. ");
							diagObject.output += sb.toString();
							diagObject.output += "\n" + pivotData;
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsPIVOT.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsPIVOT", diagObject, e);
		}
	}
	
	/**
	 * Appends raw Director MEP details under the same size rules, and a report type of
	 * detailsNoMeps leaves them out while still allowing other detail sections.
	 */
	public void formatDetailsMEPS(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			boolean showRawMeps = true;
			  //If show raw data is set to false (no vs data included)
			if ("detailsNoMeps".equals(type)) {
				//don't display any raw data MEPs
				showRawMeps = false;
			}
			int size = diagObject.output.length();

			if ((showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (showRawMeps && (size < iMaximumSize)) {
						  //Include raw MEPs in diagnostic trace view dump information
						String outputMEPs = 
							DumpServices.dumpMeps("Diagnostic Report", diagObject.ensembleId, level, diagObject, true);
						// dumpMeps must return non-null here; a null result throws and is reported
						// under DetailsMEPS.
						int sizeOfOutputMEPS = outputMEPs.length();
						// Unlike NPIV and resource pools, an empty MEP dump still adds its heading
						// if the size fits.
						if ((size += sizeOfOutputMEPS) < iMaximumSize) {
							diagObject.output += "\n" + "\n" +
							  " ***************************************************************************************************" + 
							  "\n" + "\n" +
							  " -------------------------------     " + "\n" +
							  " Director MEP Detail Information     " + "\n" +
							  " -------------------------------     ";
							diagObject.output += outputMEPs;
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsMEPS.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsMEPS", diagObject, e);
		}
	}
	
	/**
	 * Appends NPIV details; mustCallformatDetailsNPIV forces past the report type and 1,000,000
	 * check, but the configured limit below still applies.
	 */
	public void formatDetailsNPIV(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
 
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();

			// Example: type "summary" with mustCallformatDetailsNPIV set still reaches the limit
			// check, while the same report without the flag and with no user limit is skipped.
			if (diagObject.mustCallformatDetailsNPIV ||
				(showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (size < iMaximumSize) {
						//Include NPIV report and log in diagnostic trace view dump information
						String outputNPIV = DumpNPIV.dumpNPIV(diagObject);
						int sizeOfOutputNPIV = outputNPIV.length();
						// An empty NPIV dump adds nothing; otherwise the combined size must stay
						// below the limit.
						if ((sizeOfOutputNPIV > 0) && ((size += sizeOfOutputNPIV) < iMaximumSize)) {
							StringBuffer sb = new StringBuffer(500);
							sb.append("\n");
							sb.append("\n");
							sb.append(" ***************************************************************************************************");
							sb.append("\n");
							sb.append("\n");
							sb.append(" -----------------------     ");
							sb.append("\n");
							sb.append(" NPIV Detail Information     ");
							sb.append("\n");
							sb.append(" -----------------------     ");
							sb.append("\n");
							sb.append("   ");
							sb.append(" Use getnpivinformation -o <oid> [-p <poolOid>] power RF smcli command for more servicability data. ");
							diagObject.output += sb.toString();
							diagObject.output += outputNPIV;
							
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsNPIV.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsNPIV", diagObject, e);
		}
	}
	
	/**
	 * Appends remote restart details under the same report type and size rules as the other
	 * Details formatters.
	 */
	public void formatDetailsRemoteRestart(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
 
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();

			if ((showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (size < iMaximumSize) {
						//Include Remote Restart report and log in diagnostic trace view dump information
						String outputRR = DumpRemoteRestart.dumpRemoteRestart(diagObject);
						int sizeOfOutputRR = outputRR.length();
						// Empty output adds nothing, and the text plus the current report must
						// stay below the limit.
						if ((sizeOfOutputRR > 0) && ((size += sizeOfOutputRR) < iMaximumSize)) {
							StringBuffer sb = new StringBuffer(500);
							sb.append("\n");
							sb.append("\n");
							sb.append(" ***************************************************************************************************");
							sb.append("\n");
							sb.append("\n");
							sb.append(" ---------------------------------     ");
							sb.append("\n");
							sb.append(" Remote Restart Detail Information     ");
							sb.append("\n");
							sb.append(" ---------------------------------     ");
							diagObject.output += sb.toString();
							diagObject.output += outputRR;
							
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsRemoteRestart.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsRemoteRestart", diagObject, e);
		}
	}
	
	/**
	 * Appends workload details; unlike most Details formatters it does not require an ensemble.
	 */
	public void formatDetailsWLoad(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();
			
			if ((showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					String outputWork = DumpWorkloads.dumpWorkloadInfo(diagObject);
					if (outputWork != null) {
						int sizeOfOutputWork = outputWork.length();
						// Output of ten characters or fewer is treated as having no workload data;
						// the section gets only a separator line, because the dump supplies its
						// own heading.
						if ((outputWork != null) && (outputWork.length() > 10) && ((size += sizeOfOutputWork) < iMaximumSize)) {
							diagObject.output += "\n" +  "\n" +
								" ***************************************************************************************************";
							diagObject.output += outputWork;
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsWLoad.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsWLoad", diagObject, e);
		}
	}
	
	/**
	 * Appends virtualization property details under the same report type and size rules.
	 */
	public void formatDetailsVProps(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
 
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();
			if ((showDetails && (size < 1000000))
					||
				(ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
				(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (size < iMaximumSize) {
						//Include Virtualization Property report and log in diagnostic trace view dump information
						String outputVProp = DumpVirtProperties.dumpVirtProperties(diagObject);
						int sizeOfOutputVProp = outputVProp.length();
						// No emptiness check: an empty property dump still appends its heading
						// when the size fits.
						if ((size += sizeOfOutputVProp) < iMaximumSize) {
							diagObject.output += "\n" +  "\n" +
								" ***************************************************************************************************" + 
								"\n" +  "\n" +
								" ------------------------------------------ " + "\n" +
								" Virtualization Property Detail Information " + "\n" +
								" ------------------------------------------ ";
							diagObject.output += outputVProp;
							
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsVProps.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsVProps", diagObject, e);
		}
	}
	
	/**
	 * Appends resource pool details under the same report type and size rules.
	 */
	public void formatDetailsResPools(DiagnosticObject diagObject, IJob job, Exception exp, Level level) {
		if (diagObject.ensemble == null) {
			return;
		}	
		
		try {
			//Get diagnostic report type and size limit from properties
			String type = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.type");
 
			boolean showDetails = true;
			if ("summary".equals(type)) {
				showDetails = false;
			}
			int size = diagObject.output.length();

			if ((showDetails && (size < 1000000))
					||
				    (ConfigurationProperties.isDiagnosticReportLimitUserSpecified() &&
					(size < ((Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"))))) {
				Integer maximumSize = (Integer)ConfigurationProperties.getProperty("lrtm.diagnostic.report.limit"); 
				int iMaximumSize = (int) maximumSize;
				if (size < iMaximumSize) {
					size = diagObject.output.length();
					if (size < iMaximumSize) {
						//Include Resource Pool report and log in diagnostic trace view dump information
						String outputResP = DumpResourcePools.dumpResourcePools(diagObject);
						int sizeOfOutputResP = outputResP.length();
						// Empty output adds nothing; otherwise the report plus this text must stay
						// below the limit.
						if ((sizeOfOutputResP > 0) && ((size += sizeOfOutputResP) < iMaximumSize)) {
							StringBuffer sb = new StringBuffer(500);
							sb.append("\n");
							sb.append("\n");
							sb.append(" ***************************************************************************************************");
							sb.append("\n");
							sb.append("\n");
							sb.append(" Resource Pools ");
							sb.append("\n");
							sb.append(" -------------- ");
							diagObject.output += sb.toString();
							diagObject.output += outputResP;
							
							//turn off the writing of this probe
							diagObject.written[DataObject.FFDCControls.NoFormatDetailsResPools.ordinal()] = true;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			DiagnosticManagerUtils.errorOccured("DetailsResPools", diagObject, e);
		}
	}

}
