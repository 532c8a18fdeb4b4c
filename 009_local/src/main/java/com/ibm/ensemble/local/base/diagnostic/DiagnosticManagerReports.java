/*
 * Builds the plain-text sections of a diagnostic report and appends them to the output string held
 * in a shared DiagnosticObject. Each static method reads one area: ensemble hosts and their
 * states, compliance data, the planning environment, job tables, timers, registered advisors and
 * handlers, or property files on disk. It pads the values into columns and either appends them to
 * diagObject.output or returns them. Some writers set flags in diagObject.written, which
 * addControlInformation later tabulates with enableFormat and timeSpent, so that method belongs
 * after the section writers. Problems found are also passed to
 * DiagnosticManagerUtils.writeSummaryInfo.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.BundleActivator;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestart;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpCustomization;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.JobsTimer;
import com.ibm.ensemble.local.base.jobs.ResourceReservationTimer;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.plan.PEEvacuationPlanUtils;
import com.ibm.ensemble.local.base.timer.TimerManager;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.CollectVSData;
import com.ibm.ensemble.local.data.impl.CollectVSDataUtils;
import com.ibm.ensemble.local.data.metrics.MetricSSPElement;
import com.ibm.ensemble.local.data.metrics.MetricServices;
import com.ibm.ensemble.local.impl.EnsembleHousekeepingTimer;
import com.ibm.ensemble.local.om.common.OMOptimizationTimer;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static writers. Apart from the simulation flag and the fixed header strings it keeps
 * no state, so all per-report data travels through the DiagnosticObject argument, which each
 * method reads and extends in place.
 */
public class DiagnosticManagerReports
{
	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Shared with the rest of the base package. Entry, exit and detail traces in this class are
	 * written only when diagObject.logDiagnostic is set, apart from setSimulationMode, which
	 * checks the logger level itself.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	/**
	 * Used as the source class name in every trace record built below.
	 */
	private static final String CLASS = DiagnosticManagerReports.class.getName();
	
	/**
	 * Process-wide switch, not per report. When true, both property-file readers resolve their
	 * paths under "." plus the file separator instead of the bundle data directory.
	 * setSimulationMode is the only place in this class that changes it.
	 */
	private static boolean simulation = false;

	// headers for addControlInformation
	private static String START_TIME_HDR = BaseUtils.padRight("Start Time: ", 15);
	private static String END_TIME_HDR = BaseUtils.padRight("End Time:   ", 15);
	private static String TOTAL_TIME_HDR = BaseUtils.padRight("Total time: ", 15);
	/**
	 * These widths (30, 11, 11, 15, 60) match the padRight widths used for each data row in
	 * addControlInformation. If one is changed without the other, the table columns drift out of
	 * line.
	 */
	private static String PROPERTY_HDR = BaseUtils.padRight("Property", 30);
	private static String ENABLED_HDR = BaseUtils.padRight("Enabled", 11);
	private static String WRITTEN_HDR = BaseUtils.padRight("Written", 11);
	private static String TIME_SPENT_HDR = BaseUtils.padRight("Time Spent", 15);
	private static String NOTES_HDR = BaseUtils.padRight("Notes", 60);
	/**
	 * Underline strings use the same widths as the headers above them, so each dash run sits under
	 * its own column title.
	 */
	private static String PROPERTY_HDR_UL = BaseUtils.padRight("-------- ", 30);
	private static String ENABLED_HDR_UL = BaseUtils.padRight("------- ", 11);
	private static String WRITTEN_HDR_UL = BaseUtils.padRight("------- ", 11);
	private static String TIME_SPENT_HDR_UL = BaseUtils.padRight("---------- ", 15);
	private static String NOTES_HDR_UL = BaseUtils.padRight("----- ", 60);
	
	/**
	 * diagnoseCompatibility
	 * 
	 * 	1. Display information about which hosts are compatible with each other.
	 * 		1a. Display information about Power compatibility
	 * 		1b. Display information about KVM compatibility
	 * 		
	 * 	routine called by dumpToDiagnosticReport
	 * 	 
	 * @param IJob job
	 * @param DiagnosticManagerObject DiagnosticManagerObject
	 * @param collectInfo boolean
	 * 
	 * @return nothing
	 * @exception none
	 **/
	public static void diagnoseCompatibility(IJob job, DiagnosticObject diagObject, boolean collectInfo)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseCompatibility()", new Object[] {});
		}

		// The ensemble type is matched by prefix against the enum text, so any type string
		// beginning with the Power or KVM name selects that branch. A null or unrecognised type
		// appends nothing, but the trace calls still run.
		String ensembleType = diagObject.ensemble.getType();
		if ((ensembleType != null) && (ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())))
		{
			// Only the Power variant receives collectInfo. Both variants return text, which is
			// concatenated onto the shared output rather than written directly.
			diagObject.output = diagObject.output + PowerDiagnostics.diagnoseCompatibility(job, diagObject, collectInfo);
		}
		else if ((ensembleType != null) && (ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString())))
		{
			diagObject.output = diagObject.output + KVMDiagnostics.diagnoseCompatibility(job, diagObject);		
		}

		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseCompatibility()");
		}
	}
	
	/**
	 * diagnoseIPECompliance
	 * 
	 * Checks for invalid placement exceptions and resiliency advice element information.
	 * 
	 * Routine called by dumpToDiagnosticReport
	 * 
	 * @param IJob job
	 * @param InvalidPlacementException IPE
	 * 
	 * @return boolean true means compliance issue found
	 **/
	public static boolean diagnoseIPECompliance (IJob job, InvalidPlacementException ipe, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{	
			LOGGER.entering(CLASS, "diagnoseIPECompliance()", new Object[] {});
		}
		
		// Only violations whose advice element has type RESILIENT_VE_AE are reported. A null
		// violation set, or a set with no such elements, leaves the output untouched and the
		// method returns false.
		Set<AdviceElementViolation> aeViolations = ipe.getAEViolations();
		// initHeader makes the compliance header and the resiliency preamble appear once, just
		// before the first virtual server row. complianceIssueFound becomes true at the same
		// moment, so it is true only if at least one id produced a row.
		boolean initHeader = true;
		boolean complianceIssueFound = false;
		if (aeViolations != null)
		{
			for (AdviceElementViolation ae : aeViolations)
			{
				AdviceElement adviceElement = ae.getViolatedAdviceElement();
				AdviceElementType type = adviceElement.getAdviceElementType();
				if ((type != null) && type.equals(AdviceElementType.RESILIENT_VE_AE))
				{
					Set<VirtualEntityID> veId = adviceElement.getVirtualEntityIDs();
					if ((veId != null) && !veId.isEmpty())
					{
						for (VirtualEntityID ve : veId)
						{
							String veOID = ve.toString();
							if (veOID != null)
							{
								if (initHeader)
								{
									// The shared compliance header comes from
									// DiagnosticManagerUtils. diagnoseCompliance can skip writing
									// its own copy when this method's result is passed to it.
									DiagnosticManagerUtils.createComplianceHeader(diagObject);
									
									diagObject.output = diagObject.output + "\n" + "  " + " Resiliency Issues             " +
											"\n" + "    " + " Resiliency issues require additional resources." +
											"\n" + "    " + " Add additional hosts to the server system pool which provides locations for resiliency. " +
											"\n" + "    " + " The following are the virtual servers that require additional hosts for resiliency. ";
									initHeader = false;
									complianceIssueFound = true;
								}
							
								// The name stays "unknown" unless the id parses as a positive long
								// and the lookup succeeds. For example, "1234" looks up element
								// 1234, while "abc" throws NumberFormatException, which is caught,
								// and the row still prints with "unknown".
								String vsName = "unknown";
								try
								{
									Long longVeOID = Long.valueOf(veOID).longValue();
									if (longVeOID > 0)
									{
										IManageableElement me = DirectorUtils.getME(longVeOID);
										vsName = DirectorUtils.getName(me);
									}
								}
								catch (Exception e)
								{
									// A failed lookup is only traced. It does not stop the loop,
									// and the row for this id is still written below.
									if (diagObject.logDiagnostic)
									{	
										LOGGER.exiting(CLASS, "diagnoseIPECompliance()" + "\n" + 
												" exception:          " + e,e);
									}
								}
								
								// The name part is padded to 55 characters so the OID column lines
								// up across rows.
								diagObject.output = diagObject.output + "\n" + 
										"      " + BaseUtils.padRight(" name:               " + vsName, 55) + 
										" OID:                " + veOID;
							}
						}
					}
				}
			}
		}
				
		if (diagObject.logDiagnostic)
		{	
			LOGGER.exiting(CLASS, "diagnoseIPECompliance()");
		}

		return complianceIssueFound;
	}
	
	/**
	 * diagnoseCompliance
	 * 
	 * Checks for compliance issues.
	 * 
	 * Routine called by dumpToDiagnosticReport
	 * 
	 * @param IJob job
	 * @param boolean complianceIssueFound
	 * @param DiagnosticManagerObject 
	 * 
	 * @return boolean true means compliance issue found
	 * @exception LocalEnsembleException
	 **/
	public static boolean diagnoseCompliance(IJob job, boolean complianceIssueFound, DiagnosticObject diagObject) throws LocalEnsembleException
	{
		if (diagObject.logDiagnostic)
		{	
			LOGGER.entering(CLASS, "diagnoseIPECompliance()", new Object[] {});
		}

		CollectVSData cvd = null;
		// Member OIDs are gathered into a set, so duplicates collapse. The initial capacity of 2
		// is only a sizing hint and the set grows as needed.
		Iterator<Long> memberIterator = diagObject.ensemble.getMembers();
		if (memberIterator != null)
		{
			Set<Long> sourceOIDSet = new HashSet<Long>(2); 
			while (memberIterator.hasNext())
			{
				Long longMemberId = memberIterator.next();
				sourceOIDSet.add(longMemberId);
			}
			// collectVSData is called only for a non-empty member set. A null iterator or an empty
			// ensemble leaves cvd null.
			if (!sourceOIDSet.isEmpty())
			{
				cvd = CollectVSDataUtils.collectVSData(sourceOIDSet, true, diagObject.ensemble.getId(), diagObject.ensemble);
			}
		}
		// With no collected data the method returns false whatever complianceIssueFound was on
		// entry, so a caller that combines results has to keep its own copy of the earlier flag.
		if (cvd == null)
		{			
			if (diagObject.logDiagnostic)
			{	
				LOGGER.exiting(CLASS, "diagnoseIPECompliance()");
			}
			return false;
		}
				
		// The header is written only when the caller has not already found an issue. Passing in
		// diagnoseIPECompliance's result therefore yields a single header when both methods report
		// problems.
		if (cvd.ameCompatExists || cvd.npivCompatExists || cvd.os400HACompatExists)
		{
			if (!complianceIssueFound)
			{
				DiagnosticManagerUtils.createComplianceHeader(diagObject);
			}
			complianceIssueFound = true;
		}
		
		// Each of the three compatibility flags is checked on its own. Any combination can add its
		// titled block and localized message, in the order NPIV, AME, i5.
		if (cvd.npivCompatExists)
		{
			String message = BaseLocales.getString("NPIV_NOT_IN_COMPLIANCE");
	
			diagObject.output = diagObject.output + "\n" +
				"  " + " NPIV Issues                   ";
			diagObject.output = diagObject.output + "\n" +
					"     " + message;

		}
		
		if (cvd.ameCompatExists)
		{
			String message = BaseLocales.getString("AME_NOT_IN_COMPLIANCE");
			
			diagObject.output = diagObject.output + "\n" +
			"  " + " AME Issues                    ";
			diagObject.output = diagObject.output + "\n" +
					"     " + message;
	
		}
		
		if (cvd.os400HACompatExists)
		{
			String message = BaseLocales.getString("I5_RELOCATION_NOT_IN_COMPLIANCE");
		
			diagObject.output = diagObject.output + "\n" +
			"  " + " i5 Issues                     ";
			diagObject.output = diagObject.output + "\n" +
					"     " + message;
		}
				
		if (diagObject.logDiagnostic)
		{	
			LOGGER.exiting(CLASS, "diagnoseIPECompliance()");
		}
		
		return complianceIssueFound;
	}

	/**
	 * diagnosePIVOTEnvironment
	 * 
	 * routine called by dumpToDiagnosticReport
	 * 
	 * @param IJob job
	 * @param Environment PIVOT environment
	 * @param DiagnosticObject diagObject
	 * 
	 * @return String result of call
	 */
	public static String diagnosePIVOTEnvironment(IJob job, Environment env, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnosePIVOTEnviroment()", new Object[] {});
		}
		
		// Text is built in a local buffer and returned rather than appended to diagObject.output.
		// A null environment or a missing physical configuration returns an empty string.
		StringBuffer sb = new StringBuffer(5000);
	
		if (env == null)
		{
			if (diagObject.logDiagnostic)
			{
				LOGGER.exiting(CLASS, "diagnosePIVOTEnviroment()");
			}
			return sb.toString();
		}
		
		PhysicalConfiguration pConfig = env.getPhysicalConfiguration();
		if (pConfig == null)
		{
			if (diagObject.logDiagnostic)
			{
				LOGGER.exiting(CLASS, "diagnoseIPEEnviroment()");
			}
			return sb.toString();
		}

		// Every physical entity is cast to HSInfo outside any try block, so the method expects the
		// configuration to hold only HSInfo hosts. Any other type would throw out of the method.
		Iterator<PhysicalEntity> members = env.getPhysicalConfiguration().getAllPEs().iterator();
		while (members.hasNext())
		{
			HSInfo hsInfo = (HSInfo)members.next();
			List<String> memberVsList = hsInfo.getVsIds();
			String hsInfoOutput = hsInfo.toString();
			// The host block starts with five spaces, and each continuation line gets four spaces
			// after its newline, nesting the host under the section.
			hsInfoOutput = "     " + hsInfoOutput.replace("\n", "\n    ");
			sb.append("\n");
			sb.append(hsInfoOutput);
				
			// dump out each vsInfo object of the host
			if ((memberVsList != null) && !memberVsList.isEmpty())
			{
				for (String vsId : memberVsList)
				{		                                           
					try
					{
						// Each virtual server id is wrapped in SAVirtualEntityID to look it up in
						// the virtual configuration, and the result is cast through Object to
						// VSInfo. An unknown id simply yields null and is skipped.
						SAVirtualEntityID id = new SAVirtualEntityID(vsId);
						VSInfo vsInfo = (VSInfo) (Object) env.getVirtualConfiguration().getVE(id);
						if (vsInfo != null)
						{
							String vsInfoOutput = vsInfo.toString();
							// Three optional properties are added only when present and not the
							// literal text "null". For example, maxVirtualAdapters "32" adds the
							// line "Max Virtual Adapters 32" beneath the server's own text.
							String data = vsInfo.getProperty("maxVirtualAdapters");
							if ((data != null) && !"null".equals(data))
							{
								vsInfoOutput = vsInfoOutput + "\n" + " " + "Max Virtual Adapters " + data;
							}
							data = vsInfo.getProperty("numOfFCEnable");
							if ((data != null) && !"null".equals(data))
							{
								vsInfoOutput = vsInfoOutput + "\n" + " " + "Number FC Enable     " + data;
							}
							data = vsInfo.getProperty("maxVIOSVR");
							if ((data != null) && !"null".equals(data))
							{
								vsInfoOutput = vsInfoOutput + "\n" + " " + "Max VIOS VR          " + data;
							}

							// The server block is indented further than its host: nine spaces
							// before its first line and eight after each newline.
							vsInfoOutput = "         " + vsInfoOutput.replace("\n", "\n        ");
							sb.append("\n");
							sb.append(vsInfoOutput);
						}
					}
					catch (Exception e)
					{
					}
				}                                
			}
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnosePIVOTEnviroment()");
		}

		return sb.toString();
	}
	
	/**
	 * diagnosePIVOTEnvironment
	 * 
	 * routine called by dumpToDiagnosticReport
	 * 
	 * @param IJob job
	 * @param EnsembleInfo ensembleInfo
	 * @param DiagnosticObject diagObject
	 * 
	 * @return String result of call
	 */
	public static String diagnosePIVOTEnvironment(IJob job, EnsembleInfo ensembleInfo, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnosePIVOTEnviroment()", new Object[] {});
		}
		
		// Follows the same traversal and indentation as the Environment overload, but reads from
		// EnsembleInfo and prints only each server's own text, without the three extra properties.
		StringBuffer sb = new StringBuffer(5000);
	
		if (ensembleInfo == null)
		{
			if (diagObject.logDiagnostic)
			{
				LOGGER.exiting(CLASS, "diagnosePIVOTEnviroment()");
			}
			return sb.toString();
		}
		
		PhysicalConfiguration pConfig = ensembleInfo.getPhysicalConfiguration();
		if (pConfig == null)
		{
			if (diagObject.logDiagnostic)
			{
				LOGGER.exiting(CLASS, "diagnoseIPEEnviroment()");
			}
			return sb.toString();
		}

		Iterator<PhysicalEntity> members = ensembleInfo.getPhysicalConfiguration().getAllPEs().iterator();
		while (members.hasNext())
		{
			// As in the other overload, each physical entity must be an HSInfo, because this cast
			// is outside the try block.
			HSInfo hsInfo = (HSInfo)members.next();
			List<String> memberVsList = hsInfo.getVsIds();
			String hsInfoOutput = hsInfo.toString();
			hsInfoOutput = "     " + hsInfoOutput.replace("\n", "\n    ");
			sb.append("\n");
			sb.append(hsInfoOutput);
				
			// dump out each vsInfo object of the host
			if ((memberVsList != null) && !memberVsList.isEmpty())
			{
				for (String vsId : memberVsList)
				{		                                           
					try
					{
						SAVirtualEntityID id = new SAVirtualEntityID(vsId);
						VSInfo vsInfo = (VSInfo) (Object) ensembleInfo.getVirtualConfiguration().getVE(id);
						if (vsInfo != null)
						{
							String vsInfoOutput = vsInfo.toString();
							vsInfoOutput = "         " + vsInfoOutput.replace("\n", "\n        ");
							sb.append("\n");
							sb.append(vsInfoOutput);
						}
					}
					catch (Exception e)
					{
					}
				}                                
			}
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnosePIVOTEnviroment()");
		}

		return sb.toString();
	}
	
	/**
	 * Counts the hosts listed in ensembleInfo and how many are active, and records each inactive
	 * host in diagObject.inActHostHashtable as its id mapped to its converted state. It then
	 * writes the host and inactive-host sections with their summaries. Both ensembleInfo and
	 * ensemble must be non-null for any section to appear.
	 */
	public static void diagnoseHostsActive(IJob job, DiagnosticObject diagObject) throws LocalEnsembleException
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseHostActive()", new Object[] {});
		}

		int numberOfhostsActive = 0;
		int numberOfHostsInSP = 0;
		boolean checkRelocationCapability = false;
		boolean supportsRelocationCapability = false;
		
		if ((diagObject.ensembleInfo != null) && (diagObject.ensemble != null))
		{
			//  step through each member of the ensemble and see if it is active
			Ensemble ensemble = diagObject.ensemble;
			String type = ensemble.getType();
			String policy = ensemble.getPolicy();
			
			// determine if relocation is supported or not
			if ((type != null) && Ensemble.HIGHLY_RESILIENT_ON.equals(policy) && type.startsWith(Ensemble.EnsembleType.Power.toString()))
			{
				checkRelocationCapability = true;
			}
			
			Set<String> setHsIds = diagObject.ensembleInfo.getHSIds();
			// A null host set only produces a trace. No host sections are written, but the
			// relocation warning below can still fire, because checkRelocationCapability is
			// already set and no host was found to allow it.
			if (setHsIds == null)
			{
				if (diagObject.logDiagnostic)
				{
					LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("diagnoseHostActive()").append("\n")
						.append(" No members found. ").toString());
				}
			}
			else
			{
				for (String hsId : setHsIds)
				{
					// Every listed id is counted toward the pool size, even one whose HSInfo is
					// missing, while only found and active hosts count as active.
					numberOfHostsInSP++;
					HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
					if (hsInfo == null)
					{
						if (diagObject.logDiagnostic)
						{
							LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("diagnoseHostActive()").append("\n")
								.append(" No member found. ").toString());
						}
					}
					else
					{
						Integer state = hsInfo.getState();

						// get total number of active hosts
						if (DirectorUtils.isMemberActive(state))
						{
							numberOfhostsActive++;
						}
						else
						{
							// The table belongs to diagObject and is not cleared here, so entries
							// from an earlier call on the same object stay. A repeated host id
							// overwrites its earlier state.
							diagObject.inActHostHashtable.put(hsInfo.getHsId(), BaseConstants.convertState(state));
						}
						
						if (checkRelocationCapability)
						{
							// One host passing relocationAllowed is enough to mark the pool as
							// supporting relocation.
							boolean allowed = DiagnosticManagerUtils.relocationAllowed(hsInfo, diagObject);
							if (allowed)
							{
								supportsRelocationCapability = true;
							}
						}
					}
				}
				
				// For example, three hosts with one active, or a one-host pool, write this
				// section. An empty host set also writes it, showing 0 active hosts.
				if ((numberOfhostsActive <= 1) || (numberOfHostsInSP == 1))
				{
					diagObject.output = diagObject.output + "\n" + 
							"\n" + " Host Active Information       " + 
							"\n" + " -----------------------       " + 
							"\n" + "  " +	" For relocation or availability processing to work more than 1 host has to be active. " +
							"\n" + "    " + " Number of active hosts: " + numberOfhostsActive;

					// Marks the host active/inactive section as written, for the control table in
					// addControlInformation.
					diagObject.written[DataObject.FFDCControls.NoFormatHostActInact.ordinal()] = true;
				
					// The extra single-host warning is added only when the pool has exactly one
					// host and the policy is highly resilient.
					if ((numberOfHostsInSP == 1) && Ensemble.HIGHLY_RESILIENT_ON.equals(policy))
					{
						diagObject.output = diagObject.output + "\n" + "    " +
							" Only 1 host in server system pool.  Add additional hosts. ";
					
						String summary = "DRVMC0204 Only 1 host is in the server system pool.  Functions such as " +
						"relocation, recovery, optimization are not available since they require more than 1 host in the " +
						"server system pool. ";
						
						DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
					}
				}
				if (diagObject.inActHostHashtable.size() > 0)
				{
					diagObject.output = diagObject.output + "\n" + 
						"\n" + " Inactive Host Information " +
						"\n" + " ------------------------- " +
						"\n" + "  " + 
						" This section lists out all the hosts that are inactive and the state they are in. " +  "\n" + "  " + 
						" It may be possible that making active some of these hosts can fix any issues found in the Diagnostic Report. ";
			
					// Hashtable enumeration order is unspecified, so the inactive host lines are
					// not sorted.
					Enumeration<?> keys = diagObject.inActHostHashtable.keys();
					while (keys.hasMoreElements())
					{
						String key = (String)keys.nextElement();
						String state = diagObject.inActHostHashtable.get(key);
						// Both the OID and state columns are padded to 30 characters.
						diagObject.output = diagObject.output + "\n" + "      " + BaseUtils.padRight(" Host OID:    " + key, 30) + BaseUtils.padRight(" State:    " + state, 30);
					}
					
					String summary = "DRVMC0003 Hosts that are inactive remove available resources from the Server System Pool.  " +
						"See Inactive Host Information section. ";
					
					DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
				}
			}
		}
		
		// This sits outside the membership check, so it also fires when relocation was being
		// checked but no host qualified or none were listed.
		if (checkRelocationCapability && !supportsRelocationCapability)
		{
			String summary = "DRVMC0103 The server system pool does not have any hosts that can support relocation.  ";
			
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseHostActive()");
		}
	}
	
	/**
	 * For Optimization.  Loop through the job table and display any optimization jobs.
	 * 
	 * @param IJob job, the job object
	 * @param DiagnosticObject diagObject
	 * 
	 * @return nothing
	 * @exception none
	 **/
	public static void diagnoseOptimization(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseCompatibility()", new Object[] {});
		}
		
		// The whole section is built in a buffer and appended once at the end, so a failure in the
		// job lookup still leaves the policy, interval and timer lines in place.
		StringBuffer sb = new StringBuffer(1000);
		sb.append("\n");
		sb.append("\n");
		sb.append(" Optimization Information             ");
		sb.append("\n");
		sb.append(" ------------------------             ");
		String state = "Off";
		// Expects the ensemble and its optimization policy to be non-null. Only an exact match
		// with OPTIMIZATION_MANAGEMENT_ON prints "On"; any other value prints "Off".
		if (diagObject.ensemble.getOptimizationPolicy().equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON))
		{
			state = "On";
		}
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Policy", 25));
		sb.append(state);
		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Interval", 25));
		sb.append(diagObject.ensemble.getOptimizationInterval());
		sb.append(" (Milliseconds)");
		// Minutes come from integer division, so the remainder is dropped. For example, 900000 ms
		// shows 15 minutes and 90000 ms shows 1.
		long longValue = diagObject.ensemble.getOptimizationInterval();
		long longMinutes = longValue / (60 * 1000);
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Interval", 25));
		sb.append(longMinutes);
		sb.append(" (Minutes)");
		
		// determine if the optimization timer is running
		OMOptimizationTimer oot = OMOptimizationTimer.getTimer(diagObject.ensembleId);
		state = "Not Currently Running";
		if ((oot != null) && oot.isRunning())
		{
			state = "Currently Running";
		}

		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer status:", 25));
		sb.append(state);
		

		// The filter holds the single action name "OPTIMIZATION", so only active optimization jobs
		// of this ensemble are returned.
		List<String> optimizationList = new Vector<String>();
		optimizationList.add("OPTIMIZATION");
		boolean showHeader = true;
		List<IJob> jobList = new Vector<IJob>();
		try
		{
			// If the lookup throws, jobList keeps its empty default and a warning summary is
			// written. The section then ends without job rows.
			jobList = JobServiceImpl.getInstance().getActiveJobs(diagObject.ensembleId, optimizationList);
		}
		catch (Exception e)
		{
			ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
			String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			summary = summary + " Failed finding active optimization jobs. ";
			
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
		}
		
		if ((jobList != null) && !jobList.isEmpty())
		{
			for (IJob jobx : jobList)
			{				
				// put a header on the output the first time through here
				if (showHeader)
				{
					sb.append("\n");
					sb.append("  ");
					sb.append(" Active optimization jobs");
				}
				showHeader = false;

								
				// Jobs must be JobImpl instances, since the cast is outside the try block.
				JobImpl jobImpl = (JobImpl)jobx;
				String jobId = "unknown";
				String jobState = "unknown";
				String startTime = "unknown";
				
				// Fields read before a failure keep their values, and the rest stay "unknown". For
				// example, a missing JOBIMPL_STATE_ID makes Long.valueOf(null) throw
				// NumberFormatException, so the id and state are shown but the start time is
				// "unknown".
				try
				{
					long longJobId = jobImpl.getId();
					jobId = Long.valueOf(longJobId).toString();
				                
					jobState = (String) jobImpl.getProperty(IJob.Property.JOB_STATE_ID);
                
					// The start time is stored as a string of epoch milliseconds and formatted
					// like "MMM dd.yyyy HH:mm:ss".
					String time = (String)jobImpl.getProperty("JOBIMPL_STATE_ID");
					Long longTime = Long.valueOf(time).longValue();
					SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");   
					Date resultValue = new Date(longTime);
					startTime = sdf.format(resultValue);                                    
				}
				catch (Exception e)
				{
				}
				
				sb.append("\n");
				sb.append("     ");
				sb.append(BaseUtils.padRight("StartTime: " + startTime, 35));
				sb.append(BaseUtils.padRight("LJobStatus: " + jobState, 26));
				sb.append(BaseUtils.padRight("DJobStatus: " + jobImpl.getStatus().toString(), 31));
				// The four columns are padded to 35, 26, 31 and 35 characters. The status from
				// getStatus is read outside the try block.
				sb.append(BaseUtils.padRight("JobId: " + jobId, 35));			// 8 + 12 + fudge = 35 
			}
		}
		
		diagObject.output = diagObject.output + sb.toString();
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseCompatibility()");
		}
	}
	
	
	/**
	 * For resource reservations.  Loop through the job table and display any resource reservation jobs.
	 * 
	 * @param IJob job, the job object
	 * @param DiagnosticObject diagObject
	 * 
	 * @return nothing
	 * @exception none
	 **/
	public static void diagnoseReserveResources(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseReserveResources()", new Object[] {});
		}
		
		diagObject.output = diagObject.output + "\n" + 
			"\n" + " Resource Reservation Information     " + 
			"\n" + " --------------------------------     ";
		
		// determine if the resource reservation timer is running
		ResourceReservationTimer rrt = ResourceReservationTimer.getInstance();
		String state = "Not Currently Running";
		if ((rrt != null) && rrt.isTimerActive())
		{
			state = "Currently Running";
		}

		// Both intervals are shown twice, once in milliseconds and once in whole minutes by
		// integer division, so 30000 ms shows as 0 minutes.
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + rrt.getTimerInterval()  + " (Milliseconds)";

		long longValue = rrt.getTimerInterval();
		long longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + longMinutes + " (Minutes)";
		
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timeout Interval     ", 25) + rrt.getTimeOutInterval() + " (Milliseconds)";

		longValue = rrt.getTimeOutInterval();
		longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timeout Interval     ", 25) + longMinutes + " (Minutes)";
		
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Number Timers Built  ", 25) + rrt.getNumberOfTimersBuilt();
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer status:", 25) + state;

		// The clean request is read from a context built for this job. If creating the context or
		// checking it fails, clean stays false and the report path is taken instead of the
		// cleanup.
		IJobContext jobContext;
		boolean clean = false;
		try
		{
			jobContext = JobServiceImpl.getInstance().createJobContext(job);
			clean = JobUtils.cleanSpecified(jobContext);
		}
		catch (Exception e)
		{
		}
		
		boolean showHeader = true;
		// All active jobs of the ensemble are fetched without a filter. Only those carrying a
		// RESERVE_FOR_PLAN property are listed below.
		List<IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(diagObject.ensembleId);
		// Listing and cleaning exclude each other. When clean is requested, no reservation jobs
		// are listed, even if some exist.
		if ((jobList != null) && !jobList.isEmpty() && !clean)
		{
			for (IJob jobx : jobList)
			{	
				JobImpl jobImpl = (JobImpl)jobx;
				String reserveResources = (String)jobImpl.getProperty("RESERVE_FOR_PLAN");
			
				if (reserveResources != null)
				{
					// put a header on the output the first time through here
					if (showHeader)
					{
						diagObject.output = diagObject.output + "\n" +
							"  " + " Active jobs with resource reservations. ";
					}
					showHeader = false;
			
					String jobId = "unknown";
					String jobState = "unknown";
					String startTime = "unknown";
					String jobType = "unknown";
				
					// As in the optimization listing, fields read before a failure keep their
					// values. The action id replaces "unknown" only when it is present.
					try
					{
						long longJobId = jobImpl.getId();
						jobId = Long.valueOf(longJobId).toString();
                
						jobState = (String) jobImpl.getProperty(IJob.Property.JOB_STATE_ID);
                
						String time = (String)jobImpl.getProperty("JOBIMPL_STATE_ID");
						Long longTime = Long.valueOf(time).longValue();
						SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");   
						Date resultValue = new Date(longTime);
						startTime = sdf.format(resultValue);
                                        
						String value = (String)jobImpl.getProperty(IJob.Property.ACTION_ID);
						if (value != null)
						{
							jobType = value;
						}
					}
					catch (Exception e)
					{
					}
				
					diagObject.output = diagObject.output + "\n" +
           			"     " + BaseUtils.padRight("StartTime: " + startTime, 35) +
           			BaseUtils.padRight("JobType:   " + jobType, 30) +
           			BaseUtils.padRight("LJobStatus: " + jobState, 40) +
           			BaseUtils.padRight("DJobStatus: " + jobImpl.getStatus().toString(), 40) +
           			BaseUtils.padRight("JobId: " + jobId, 35);			// 8 + 12 + fudge = 35 
        		
					// A job's plan result, when it holds a computed result, is dumped beneath the
					// job row with four extra spaces per line. A failure while dumping skips only
					// that plan.
					PlanResult planResult = (PlanResult)jobImpl.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID); 
					if ((planResult != null) && (planResult.getPlanComputationResult() != null))
					{
						try
						{
							String output = BasePlanUtils.debugPlanResult(planResult, null, null, Long.valueOf(0), null, false, true, "    ");
							output = output.replace("\n", "\n    ");
							diagObject.output = diagObject.output + output;
						}
						catch (Exception e)
						{
						}
					}
				}
			}
		}
		else if (clean && !diagObject.cleanReservedResources)
		{
			// Cleanup runs at most once per DiagnosticObject, because the flag is set before any
			// work is done. Even if cancellation then throws, later calls will not retry it.
			try
			{
				// attempt to clean up the reserved resources
				diagObject.cleanReservedResources = true;
				jobContext = JobServiceImpl.getInstance().createJobContext(job);			
				// Plan reservations are cancelled through a fresh job context before the job flags
				// are removed.
				BaseVSIServiceUtils.cancelPlanReservations(jobContext, true, "DiagnosticManagerReports", "diagnoseReserveResources");
				
				// remove any "RESERVE_FOR_PLAN" flags
				Set<IJob> setJobs = JobServiceImpl.getInstance().findJobs(diagObject.ensembleId, "RESERVE_FOR_PLAN");
				// Removing RESERVE_FOR_PLAN from each found job means the listing above, which
				// filters on that property, no longer shows those jobs.
				if ((setJobs != null) && !setJobs.isEmpty())
				{
					for (IJob jobToProcess : setJobs)
					{
						JobUtils.removeProperties(jobToProcess, new JobProperty("RESERVE_FOR_PLAN", "NotApplicable"));
					}
				}
				
				String summary = "DRVMC0026 Diagnostic Manager clean processing: " +
				"Deletes all reserved reservations. ";
				
				// The INFO summary is written only when both the cancellation and the flag removal
				// succeed. Any exception instead produces the warning summary below.
				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
			}
			catch (Exception e)
			{
				ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
				String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
				summary = summary + " Failed cleaning reserved resources. ";
				
				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
			}
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseReserveResources()");
		}

	}
	
	// display the jobs timer information
	public static void diagnoseJobsTimer(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseJobsTimer()", new Object[] {});
		}
		
		// The section is built in a local buffer and appended once. No written flag is set for it.
		StringBuffer sb = new StringBuffer(1000);
		sb.append("\n");
		sb.append("\n");
		sb.append(" Job Timer Information     ");
		sb.append("\n");
		sb.append(" ---------------------     ");
		sb.append("\n" + "  " + " The jobs timer represents a timer that checks for LRTM jobs being too old. ");
		sb.append("\n" + "  " + " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ");
		
		JobsTimer jt = JobsTimer.getInstance();
       
		String state = "Not Currently Running";
		if ((jt != null) && jt.isTimerActive())
		{
			state = "Currently Running";
		}
		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ", 25));
		// The row labelled "Timer Interval" shows getTIME_OUT_INTERVAL, and the row labelled
		// "Timeout Interval" shows getTO_OLD_TIME. Each is followed by its whole-minute value.
		sb.append(jt.getTIME_OUT_INTERVAL() + " (Milliseconds)");
		
		long longValue = jt.getTIME_OUT_INTERVAL();
		long longMinutes = longValue / (60 * 1000);
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer Interval  ", 25));
		sb.append(longMinutes + " (Minutes)");
		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timeout Interval     ", 25));
		sb.append(jt.getTO_OLD_TIME() + " (Milliseconds)");

		longValue = jt.getTO_OLD_TIME();
		longMinutes = longValue / (60 * 1000);
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timeout Interval     ", 25));
		sb.append(longMinutes + " (Minutes)");
		
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Number Timers Built  ", 25));
		sb.append(jt.getNumberOfTimersBuilt());
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Timer status:", 25));
		sb.append(state);
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Threshold:", 25));
		// The threshold is printed as returned by the jobs timer, with no unit.
		sb.append(jt.getJOB_THRESHOLD());
		
		// The active job count comes from the job service as a whole and is not limited to this
		// ensemble.
		int numberActiveJobs = JobServiceImpl.getInstance().numberActiveJobs();
		sb.append("\n");
		sb.append("   ");
		sb.append(BaseUtils.padRight("Number Of Active Jobs:", 25));
		sb.append(numberActiveJobs);


		diagObject.output = diagObject.output + sb.toString();
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseJobsTimer()");
		}
	}
	

	// display the remote restart timer information
	public static void diagnoseRemoteRestartTimer(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseRemoteRestartTimer()", new Object[] {});
		}
		
		diagObject.output = diagObject.output + "\n" +
			"\n" + " Remote Restart Timer Information     " + 
			"\n" + " --------------------------------     " + 
			"\n" + "  " + " The remmote restart timer represents a timer used for remote restart capability. ";
		
		// The timer details are produced entirely by RemoteRestart and appended as they are, after
		// this section's heading.
		diagObject.output = diagObject.output + RemoteRestart.getTimerInformationForDiagReport();


		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseRemoteRestartTimer()");
		}
	}
	
	
	// display the ensemble house keeping timer information
	public static void diagnoseEnsembleHouseKeepingTimer(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseEnsembleHousekeepingTimer()", new Object[] {});
		}
		
		diagObject.output = diagObject.output + "\n" + 
			"\n" + " Server System Pool Housekeeping Timer Information     " + 
			"\n" + " -------------------------------------------------     " + 
			"\n" + "  " + 
			" The server system pool housekeeping timer represents a timer used for checking things are OK. ";
		
		// As with remote restart, the housekeeping timer formats its own details, and this method
		// only adds the heading.
		diagObject.output = diagObject.output + EnsembleHousekeepingTimer.getTimerInformationForDiagReport();

		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseEnsembleHousekeepingTimer()");
		}
	}
	

	
	/**
	 * Writes out the AdviseTimer information
	 */
	public static void diagnoseAdviseTimer(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseAdviseTimer()", new Object[] {});
		}
		
		diagObject.output = diagObject.output + "\n" +
			"\n" + " Advise Timer Information  " + 
			"\n" + " ------------------------  " + 
			"\n" + "  " + " The advise timer represents a timer that checks for LRTM jobs request user advise being too old. " +
			"\n" + "  " + " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ";

		// The advise timer is the TimerManager singleton. Its running state comes from
		// isTimerActive, and a null instance is reported as not running.
		TimerManager tm = TimerManager.getInstance();
       
		String state = "Not Currently Running";
		if ((tm != null) && tm.isTimerActive())
		{
			state = "Currently Running";
		}
		
		// The row labelled "Timer Interval" shows getTIME_OUT_INTERVAL, and the row labelled
		// "Timeout Interval" shows get_WAIT_TIME. Both are repeated in whole minutes.
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + tm.getTIME_OUT_INTERVAL() + " (Milliseconds)";
		long longValue = tm.getTIME_OUT_INTERVAL();
		long longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + longMinutes + " (Minutes)";

		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timeout Interval     ", 25) + tm.get_WAIT_TIME() + " (Milliseconds)";

		longValue = tm.get_WAIT_TIME();
		longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timeout Interval     ", 25) + longMinutes + " (Minutes)";
		
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Number Timers Built  ", 25) + tm.getNumberOfTimersBuilt();
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer status:", 25) + state;
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseAdviseTimer()");
		}
	}
	
	/**
	 * Writes out the MetricsTimer information
	 */
	public static void diagnoseMetricsTimer(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseMetricsTimer()", new Object[] {});
		}
		
		diagObject.output = diagObject.output + "\n" +
			"\n" + " Metrics Timer Information  " + 
			"\n" + " -------------------------  " + 
			"\n" + "  " + " The metrics timer is used to obtain metric utilizations. " +
			"\n" + "  " + " To see the metrics data for a MetricSSPElement set property lrtm.diagnostic.enhanced.trace.views=true or use smcli setDiagProperty -T true ";

		// The metric manager is fetched again for each value below. The timer counts as running
		// only when its timed table has entries, so an empty or null table is reported as not
		// running.
		Hashtable<String, MetricSSPElement> mht = ((MetricServices.getMetricManager()).getTimedHashTable());
       
		String state = "Not Currently Running";
		if ((mht != null) && !mht.isEmpty())
		{
			state = "Currently Running";
		}
		
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + 
			((MetricServices.getMetricManager()).getTimerInterval()) + " (Milliseconds)";
		long longValue = (MetricServices.getMetricManager()).getTimerInterval();
		long longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer Interval  ", 25) + 
			longMinutes + " (Minutes)";

		// The idle duration comes from getTimerDuration and is shown in milliseconds and then
		// whole minutes.
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Idle Duration", 25) + 
			((MetricServices.getMetricManager()).getTimerDuration()) + " (Milliseconds)";

		longValue = (MetricServices.getMetricManager()).getTimerDuration();
		longMinutes = longValue / (60 * 1000);
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Idle Duration", 25) + 
			longMinutes + " (Minutes)";
		
		diagObject.output = diagObject.output + "\n" +
			"   " + BaseUtils.padRight("Timer status:", 25) + state;
		
		// Hashtable key order is unspecified, so elements appear in no fixed order. Null entries
		// are skipped.
		Set<String> keys = mht.keySet();
		boolean showHeader = true;
		for (String key : keys)
		{
			MetricSSPElement msp = mht.get(key);
			if (msp != null)
			{
				// put a header on the output the first time through here
				if (showHeader)
				{
					diagObject.output = diagObject.output + "\n" +
						"   " + "Metric timer information. ";
					showHeader = false;
				}
				
				
				// The enhanced-trace flag on diagObject decides how much each element's toString
				// prints. Each element's lines are indented four spaces.
				String output = msp.toString(diagObject.BASE_DR_ENHANCED_TRACE_VIEWS);
				output = output.replace("\n", "\n    ");
				diagObject.output = diagObject.output + output;
			}
		}
		
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseMetricsTimer()");
		}
	}

	
	/**
	 * Writes the availability-management recovery section. The job-specific part, the recovery
	 * action and the triggering event data, appears only for evacuation actions. The evacuation
	 * plan dump from PEEvacuationPlanUtils appears whenever an ensemble is present.
	 */
	public static void diagnoseAMRecovery(IJob job, DiagnosticObject diagObject) throws LocalEnsembleException
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseAMRecovery()", new Object[] {});
		}


		boolean showAMRecoveryAction = false;
		
		// The action id is matched by substring, so any id containing either evacuate action's
		// text enables the recovery details. A null id disables them.
		if ((diagObject.actionId != null) && (diagObject.actionId.indexOf(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()) != -1 
				|| diagObject.actionId.indexOf(IJob.ACTIONIdProperty.EVACUATE.toString()) != -1))
		{
			showAMRecoveryAction = true;
		}
		
		// The heading and the written flag are set when there is either something job-specific to
		// show or an ensemble to dump plans for.
		if (showAMRecoveryAction || diagObject.ensemble != null)
		{
			diagObject.output = diagObject.output + "\n" +
				"\n" + " Availability Management Recovery Information   " + 
				"\n" + " --------------------------------------------   ";
			
			diagObject.written[DataObject.FFDCControls.NoFormatAMRecovery.ordinal()] = true;
		}
		
		if (showAMRecoveryAction)
		{
			// get the evacuation data from the job recovery property
			AMRecoveryAction ara = (AMRecoveryAction)job.getProperty(IJob.Property.RECOVERY_ID);
			if (ara != null)
			{
				diagObject.output = diagObject.output + "\n" + ara.dumpToDiagnosticReport();
			}
			
			JobImpl jobImpl = (JobImpl)job;
			String eventData = (String)jobImpl.getProperty("EVENTDATAID");
			if (eventData != null)
			{
				diagObject.output = diagObject.output + "\n" + "\n" + "  " + " Data from event that initiated the recovery " + eventData;
			}
		}

		if (diagObject.ensemble != null)
		{
			// PEEvacuationPlanUtils receives the whole diagObject and writes its own output.
			PEEvacuationPlanUtils.dumpToDiagnosticReport(diagObject);
		}
		

		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseAMRecovery()");
		}
	}
	

	
	/**
	 * Writes customization data.
	 * @param IJob job
	 * @param DiagnosticObject diagObject
	 * @param CustomizationCollection cust
	 */
	public static void diagnoseCustomization(IJob job, DiagnosticObject diagObject, CustomizationCollection cust) throws LocalEnsembleException
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "displayCustimization()", new Object[] {});
		}
		
		// cust must be non-null. The section and its written flag appear only when the collection
		// has capabilities; otherwise nothing is written.
		Capability caps = cust.getCapabilities();
		if (caps != null)
		{
			StringBuffer custDump = new StringBuffer(5000); 

			diagObject.output = diagObject.output + "\n" +
				"\n" + " Customization Collection Information " + 
				"\n" + " ------------------------------------ ";

			// DumpCustomization fills the local buffer, which is then appended after the heading.
			DumpCustomization.dumpCustomization(custDump, cust);
			diagObject.output = diagObject.output + "\n" + custDump.toString();
			
			diagObject.written[DataObject.FFDCControls.NoFormatCustomization.ordinal()] = true;
		}	
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "displayCustimization()");
		}
	}
	
	/**
	 * configurationAdvisorsHandlers
	 * 
	 * 
	 * routine called by dumpToDiagnosticReport
	 * 
	 * @param DiagnosticObject diagObject
	 * 
	 * @return String result of call
	 */
	public static String configurationAdvisorsHandlers(DiagnosticObject diagObject) throws LocalEnsembleException
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "configurationAdvisorsHandlers()", new Object[] {});
		}
		
		// The listing is returned for the caller to place rather than appended to
		// diagObject.output.
		StringBuffer sb = new StringBuffer(1000);
			
			try
			{
				sb.append("\n");
				sb.append("\n");
        			sb.append("   ");
        			sb.append(" Advisors/Handlers                   ");
				sb.append("\n");
        			sb.append("   ");
        			sb.append(" -----------------                   ");
				
				Set<RegisteredAdvisor> raSet = ServicesFactory.getAllRegisteredAdvisors();
				Set<RegisteredHandler> rhSet = ServicesFactory.getAllRegisteredHandlers();
				
				// Each advisor is one row with its id padded to 40 characters and its domain type
				// to 50. A null or empty set prints "No advisors." instead.
				if ((raSet != null) && !raSet.isEmpty())
				{
					for (RegisteredAdvisor ra: raSet)
					{
						AdvisorID aId = ra.getAdvisorID();
						AdvisorDomainType adt = ra.getAdvisorDomain();
					
						sb.append("\n");
						sb.append("     ");
						sb.append(BaseUtils.padRight("advisorId: " + aId, 40));
						sb.append(BaseUtils.padRight("advisorDomainType: " + adt, 50));
					}
					
					// The advisor list ends with a blank line before the handler rows.
					sb.append("\n");
				}
				else
				{
					sb.append("\n");
					sb.append("     ");
					sb.append(BaseUtils.padRight("No advisors. ", 30));
				}
				
				
				// Each handler is one row with its id padded to 50 characters. A null or empty set
				// prints "No handlers."
				if ((rhSet != null) && !rhSet.isEmpty())
				{
					for (RegisteredHandler rh: rhSet)
					{
						String hId = rh.getHandlerId();
					
						sb.append("\n");
						sb.append("     ");
						sb.append(BaseUtils.padRight("handlerId:          " + hId, 50));
					}
				}
				else
				{
					// there currently are no handlers
					sb.append("\n");
					sb.append("     ");
					sb.append(BaseUtils.padRight("No handlers. ", 30));
				}
			}
			catch (Exception e)
			{
	            // Any exception leaves whatever was already listed, followed by the exception text
	            // and stack trace in the returned string, so the report shows the failure inline.
	            if (diagObject.logDiagnostic)
	            {
	                LOGGER.log(Level.FINEST, 
				new StringBuilder()
				.append(CLASS).append(".")
				.append("dumpToDiagnosticReport()").append("\n")
				.append(" exception:          ")
				.append(e)
				.toString(), e);
	            }
	            // The stack trace is converted to text by BaseUtils.getStackTrace with 0 as its
	            // second argument.
	            String stackTrace = BaseUtils.getStackTrace(e, 0);
			sb.append("\n");
			sb.append(" exception:          " + e);
			sb.append(" stackTrace:         ");
			sb.append(stackTrace);
		}
			
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "configurationAdvisorsHandlers()");
		}

		return sb.toString();
	}
	
	/**
	 * Read the VMContol.properties file and write out some information.
	 * 
	 * @param IJob job, the job object
	 * @param DiagnosticObject diagObject
	 * 
	 * @return nothing
	 * @exception none
	 **/
	public static void diagnoseVMCBuildInformation(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseVMCBuildInformation()", new Object[] {});
		}
		
		String fs = System.getProperty("file.separator");
		
		String pathFile = null;
		FileReader fr = null;
		try
		{
			String dataDirectory = null;
			if (simulation)
			{
				dataDirectory = "." + fs;
			}
			else
			{
				dataDirectory = BundleActivator.getDataDirectory();
			}
			String data = "data" + fs;
			// String.replace removes every occurrence of "data" plus the separator, then the fixed
			// runtime path is appended. For example, a data directory of "/opt/x/data/" becomes
			// "/opt/x/lwi/runtime/vmc/VMControl.properties". In simulation, "./" holds no such
			// segment and the path starts with "./lwi".
			pathFile = dataDirectory.replace(data, "");
			pathFile = pathFile + "lwi" + fs  + "runtime" + fs + "vmc" + fs + "VMControl.properties";
			
			if (diagObject.logDiagnostic)
			{
				LOGGER.log(Level.FINER, new StringBuilder()
					.append(CLASS).append(".")
					.append("diagnoseVMCBuildInformation()").append("\n")
					.append(" pathFile:           ")
					.append(pathFile)
					.toString());
			}
			
			String line = null;
			File vmcPropFile = new File(pathFile);
			// A missing file writes no section and is logged as severe only when logDiagnostic is
			// set.
			if (vmcPropFile.exists())
			{
				fr = new FileReader(vmcPropFile);
				BufferedReader br = new BufferedReader(fr);
				
				boolean writeHeader = true;
				StringBuffer sb = new StringBuffer(1000);
				
				while ((line = br.readLine()) != null)	
				{        
					// The header is added on the first line read, so an empty file adds nothing.
					if (writeHeader)
					{
						sb.append("\n");
						sb.append(" VMC Build Information               ");
						sb.append("\n");
						sb.append(" ---------------------               ");
						sb.append("\n");
						sb.append("\n");       			 
						sb.append("   ");
						sb.append("Data from: ");
						sb.append(pathFile);
						sb.append("\n");
						writeHeader = false;
					}
					
					// Lines of two characters or fewer are dropped. Every longer line is copied as
					// it is, comments included, indented three spaces.
					if (line.length() > 2)
					{
						sb.append("\n");
						sb.append("   ");
						sb.append(line);
					}
				}
				// The buffer is appended only after the loop finishes, so an exception partway
				// through the file discards the whole section.
				if (sb.length() > 1)
				{
					diagObject.output = diagObject.output + "\n" + sb.toString();
				}
			}
			else
			{
				if (diagObject.logDiagnostic)
				{
					ErrorLog.logSevereMessage("File: " + pathFile + " not found.", null, LOGGER);
				}
			}
		}
		catch (Exception e)
		{
			if (diagObject.logDiagnostic)
			{
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		
		// The reader is closed after the try block, on both the success and failure paths. Closing
		// the FileReader releases the file under the BufferedReader, and close errors are ignored.
		try
		{
			if (fr != null)
			{
				fr.close();
			}
			
		}
		catch (Exception e)
		{
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseVMCBuildInformation()");
		}
	}

	/**
	 * Read the vmc.properties file and write out some information.
	 * 
	 * @param IJob job, the job object
	 * @param DiagnosticObject diagObject
	 * 
	 * @return nothing
	 * @exception none
	 **/
	public static void diagnoseVMCPropertyInformation(IJob job, DiagnosticObject diagObject)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "diagnoseVMCPropertyInformation()", new Object[] {});
		}
		
		String fs = System.getProperty("file.separator");
		
		String pathFile = null;
		FileReader fr = null;
		try
		{
			String dataDirectory = null;
			if (simulation)
			{
				dataDirectory = "." + fs;
			}
			else
			{
				dataDirectory = BundleActivator.getDataDirectory();
			}
			String data = "data" + fs;
			pathFile = dataDirectory.replace(data, "");
			// Resolved the same way as the build information file, but under conf/overrides with
			// the file name vmc.properties.
			pathFile = pathFile + "lwi" + fs  + "conf" + fs + "overrides" + fs + "vmc.properties";
			
				if (diagObject.logDiagnostic)
				{
					// The resolved path is logged at INFO here, where the build information method
					// uses FINER.
					LOGGER.log(Level.INFO, new StringBuilder()
						.append(CLASS).append(".")
						.append("diagnoseVMCPropertyInformation()").append("\n")
						.append(" pathFile:           ")
						.append(pathFile)
						.toString());
				}
			
			String line = null;
			File vmcPropFile = new File(pathFile);
			if (vmcPropFile.exists())
			{
				fr = new FileReader(vmcPropFile);
				BufferedReader br = new BufferedReader(fr);
				
				boolean writeHeader = true;
				StringBuffer sb = new StringBuffer(1000);
				// Enabled lines go into sb and disabled lines into sb2, so all enabled properties
				// print first even when the two kinds are mixed in the file.
				StringBuffer sb2 = new StringBuffer(1000);
				boolean enabledHeader = true;
				boolean commentedOutHeader = true;
				
				while ((line = br.readLine()) != null)	
				{        
					if (writeHeader)
					{
						sb.append("\n");
						sb.append(" ***************************************************************************************************");
						sb.append("\n");
						sb.append("\n");       			 
						sb.append(" vmc.properties Information          ");
						sb.append("\n");
						sb.append(" --------------------------          ");
						sb.append("\n");        			 
						sb.append("   ");
						sb.append("\n");       			 
						sb.append("     ");
						sb.append("Data from: ");
						sb.append(pathFile);
						sb.append("\n");
						writeHeader = false;
					}
					
					// A line longer than two characters that does not start with "#" counts as
					// enabled. The length check also keeps substring(0, 1) within range.
					if ((line.length() > 2) && !line.substring(0, 1).equals("#"))
					{
						// list the enabled (not commited out) VMC properties
						if (enabledHeader)
						{
							sb.append("\n");
							sb.append("     ");
							sb.append("Enabled properties: ");
							sb.append("\n");
							sb.append("     ");
							sb.append("------------------- ");
							enabledHeader = false;
						}
						
						sb.append("\n");
						sb.append("     ");
						sb.append(line);
						
					}
					else if ((line.length() > 2) && line.substring(0, 1).equals("#"))
					{
						// line starts with a hash char; commented out VMC properties
						if (line.contains("=") && diagObject.BASE_DR_ENHANCED_TRACE_VIEWS)
						{
							if (commentedOutHeader)
							{
								sb2.append("\n");
								sb2.append("     ");
								sb2.append("Disabled properties: ");
								sb2.append("\n");
								sb2.append("     ");
								sb2.append("-------------------- ");
								commentedOutHeader = false;
							}
							
							sb2.append("\n");
							sb2.append("     ");
							sb2.append(line);
						}
					}
				}
				// Once any line has been read, sb already holds the header, so this check passes.
				// The disabled block is appended only together with it, and only when it has rows.
				if (sb.length() > 2)
				{
					diagObject.output = diagObject.output + "\n" + sb.toString();
					if (sb2.length() > 2)
					{
						diagObject.output = diagObject.output + "\n" + sb2.toString();
					}
				}
			}
			else
			{
				if (diagObject.logDiagnostic)
				{
					ErrorLog.logSevereMessage("File: " + pathFile + " not found.", null, LOGGER);
				}
			}
		}
		catch (Exception e)
		{
			if (diagObject.logDiagnostic)
			{
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		
		try
		{
			if (fr != null)
			{
				fr.close();
			}
			
		}
		catch (Exception e)
		{
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "diagnoseVMCPropertyInformation()");
		}
	}
	
	
	/**
	 * 
	 * 
	 * Add the control information for the diagnostic report about what got written.
	 * 
	 * @param DiagnosticObject diagObject
	 * @param long startTime, milliseconds representing the start time
	 * @param long endTime
	 * 
	 * @return nothing
	 * @exception none
	 **/	
	public static void addControlInformation(DiagnosticObject diagObject, long startTime, long endTime)
	{
		if (diagObject.logDiagnostic)
		{
			LOGGER.entering(CLASS, "addControlInformation()");
		}
		
		StringBuffer sb = new StringBuffer(8000);
		sb.append("\n");
		sb.append(" ***************************************************************************************************");
		sb.append("\n");
		sb.append("\n");
		sb.append(" Control Information                 ");
		sb.append("\n");
		sb.append(" -------------------                 ");
		sb.append("\n");
		sb.append(" The enabled column indicates which formatters are enabled to run for this diagnostic report. ");
		sb.append("\n");
		sb.append(" The written column indicates if that formatter actually wrote out data. ");
		sb.append("\n");
		sb.append(" Note that smcli setDiagProperty lrtm.diagnostic.report.noformat can be used to disable any formatter. ");
		sb.append("\n");
		
		sb.append("   ");

		// Elapsed time is endTime minus startTime in milliseconds, and both ends are shown in the
		// same date format as the job listings.
		long difference = (endTime) - startTime;

		// need to convert into formatted timestamp
		String sStartTime = "unknown";
		String sEndTime = "unknown";
		String sDifference = "unknown";
		
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");   

			Date resultValue = new Date(startTime);
			sStartTime = sdf.format(resultValue);                                                                     
			resultValue = new Date(endTime);
			sEndTime = sdf.format(resultValue); 
		
			
			// The difference is split into minutes, seconds and milliseconds. For example, 125250
			// ms gives 2 minutes, a remainder of 5250, then 5 seconds and 250 milliseconds.
			int minutes = (int)difference / (1000*60);
			int remainder1 = (int)difference % (1000*60);
			int seconds = remainder1 / 1000;
			int remainder2 = remainder1 % 1000;
			int milliseconds = remainder2;
			sDifference = Integer.toString(minutes).toString() + " (Minutes) " + Integer.toString(seconds).toString() + " (Seconds) " + Integer.toString(milliseconds).toString() + " (Milliseconds) ";
		}
		catch (Exception e)
		{}
		
		sb.append("\n");
		sb.append("     ");
		sb.append(START_TIME_HDR);
		sb.append(sStartTime);
		sb.append("\n");
		sb.append("     ");
		sb.append(END_TIME_HDR);
		sb.append(sEndTime);
		sb.append("\n");
		sb.append("     ");
		sb.append(TOTAL_TIME_HDR);
		sb.append(sDifference);
		sb.append("\n");
		// headers
		sb.append("\n");
		sb.append("     ");
		sb.append(PROPERTY_HDR);
		sb.append(ENABLED_HDR);
		sb.append(WRITTEN_HDR);
		sb.append(TIME_SPENT_HDR);
		sb.append(NOTES_HDR);
		sb.append("\n");
		// underlines
		sb.append("     ");
		sb.append(PROPERTY_HDR_UL);
		sb.append(ENABLED_HDR_UL);
		sb.append(WRITTEN_HDR_UL);
		sb.append(TIME_SPENT_HDR_UL);
		sb.append(NOTES_HDR_UL);
		
		// One row per FFDCControls constant, in declaration order. enableFormat, written,
		// timeSpent and FFDCControlsDescriptions are all indexed by ordinal, so each must have an
		// entry for every constant.
		for (DataObject.FFDCControls control : DataObject.FFDCControls.values())
		{
			Boolean enabledValue = diagObject.enableFormat[control.ordinal()];
			Boolean writtenValue = diagObject.written[control.ordinal()];
			String notes = DiagnosticManager.FFDCControlsDescriptions[control.ordinal()];
			String timeSpent = " ";
			try
			{
				// A missing or null time-spent entry prints as a blank cell. An out-of-range index
				// is caught the same way.
				timeSpent = diagObject.timeSpent[control.ordinal()];
				if (timeSpent == null)
				{
					timeSpent = " ";
				}
			}
			catch (Exception e)
			{}
			
			sb.append("\n");
			sb.append("     ");
            // The row label drops the first three characters of the constant name and adds "f".
            // For example, NoFormatAMRecovery becomes "formatAMRecovery:" padded to 30 characters.
            sb.append(BaseUtils.padRight("f" + control.toString().substring(3) + ":   ", 30));
            sb.append(BaseUtils.padRight(enabledValue.toString(), 11));
            sb.append(BaseUtils.padRight(writtenValue.toString(), 11));
            sb.append(BaseUtils.padRight(timeSpent, 15));
            sb.append(BaseUtils.padRight(notes, 60));
		}
		
		// The buffer always holds the header by this point, so the control table is always
		// appended.
		if (sb.length() > 1)
		{
			diagObject.output = diagObject.output + "\n" + sb.toString();
		}
		
		if (diagObject.logDiagnostic)
		{
			LOGGER.exiting(CLASS, "addControlInformation()");
		}
	}
	
	/**
	 * setSimulationMode
	 * 
	 * @param boolean value, true if simulating, else false
	 * @return nothing
	 * @exception none
	 **/
	public static void setSimulationMode(boolean value)
	{
		// Logged at INFO whenever the logger allows it, independent of any report's logDiagnostic
		// setting.
		if (LOGGER.isLoggable(Level.INFO))
		{
			LOGGER.log(Level.INFO, 
				new StringBuilder()
				.append(CLASS).append(".")
				.append("setSimulationMode").append("\n")
				.append(" value:              ")
				.append(value)
				.toString());
		}

		// The change applies to every later file read by both property readers, across all
		// reports, until it is set again.
		simulation = value;
	}
}
