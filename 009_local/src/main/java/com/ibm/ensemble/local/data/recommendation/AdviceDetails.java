/*
 * Turns a failed placement into advice for the user: from the hard violations of an
 * InvalidPlacementException and the job that hit them, it inspects the job's hosts and builds
 * localized Details entries for MPIO, NPIV, LMB page-size and reserved-resource problems.
 * buildAdvice finds the job for a PlanResult, creates a fresh AdviceDetails and copies the
 * resulting list onto the result. getIPEAdviceDetails drives diagIPEHardViolations, which routes
 * each violated advice element through findProblem to one diagnosis method, and the calledDiag
 * flags let each of the MPIO, NPIV and LMB diagnoses run at most once per instance through that
 * path. Every diagnosis appends to the shared adviceList, so one instance serves one placement
 * failure. Reserved-resource advice comes from a separate path that scans the computation
 * environment for reserved virtual servers on candidate hosts and names the jobs holding them.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.common.recommendations.iface.LocationGroup;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.ReservedVSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.details.HostDetail;
import com.ibm.ensemble.local.data.recommendation.details.ReservedResourcesDetail;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.hcup.util.collections.GenericSetMap;
import com.ibm.hcup.util.collections.SetMap;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class is for diagnosing placement problems. When job advice is not
 * satisfied the method getIPEAdviceDetails will provide additional details to
 * the user.
 */
public class AdviceDetails {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Shared logger under the base package name; CLASS supplies the source class name for the
	 * entering and exiting records.
	 */
	static final private Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	static final private String CLASS = AdviceDetails.class.getName();
	
	/**
	 *  Each specific diagnosis method is only called once, so the same error
	 *  is not reported multiple times. After the call the boolean is set to true.
	 */
	private transient boolean calledDiagMpio = false;
	private transient boolean calledDiagNpiv = false;
	private transient boolean calledDiagPage = false;
	private transient boolean calledDiagRR = false;
	/**
	 * Collects every Details built by the diagnosis methods, in the order they run;
	 * getIPEAdviceDetails returns this same list, so further calls on the same instance keep
	 * appending to it.
	 */
	private transient List<Details> adviceList = new ArrayList<Details>();
	/**
	 * Starts false and is only read through isGenericAdvice.
	 */
	private transient boolean genericAdvice = false;
	
	/**
	 * The method getIPEAdviceDetails which will be called when the user attempts to
	 * deploy/relocate a job.
	 * 
	 * Based on the invalid placement exception we will obtain the violations.
	 * 
	 * @param invalidPlacementException
	 * @param job
	 * @return the collected details, or null if an error occurred
	 */	
	public List<Details> getIPEAdviceDetails(InvalidPlacementException invalidPlacementException, IJob job) {
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "getIPEAdviceDetails()", new Object[] {
				"\n job:                " + job
			});
		}		
	    
	    try {
	    	
	    	// The ensemble snapshot is needed by every diagnosis; without it, or when the
	    	// exception carries only soft violations, adviceList is returned unchanged.
	    	EnsembleInfo ei = (EnsembleInfo)job.getProperty(IJob.Property.ENSEMBLE_INFO_ID);	    	
	    	if(ei != null) {
	    		
	    		if(invalidPlacementException.softOnly() == false) {  	    		
	    			//Only hard violations are diagnosed.
	    			diagIPEHardViolations(invalidPlacementException, job, ei);
	    		}	    		
	    	}
	    	
	    } catch (Exception e) {
	    	
	    	if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					  " exception:          ".trim()	+ e
						, e, LOGGER);
			}		    	
	    	// Null signals that the lookups or diagnosis failed, unlike an empty list, which means
	    	// nothing was found; buildAdvice treats both as no details.
	    	return null;
	    } 	    
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "getIPEAdviceDetails()");
		}		
		
		// The field itself is returned, not a copy.
		return adviceList;
	}
		
	/**
	 * This method will be called with list of hard violations of relocation job.
	 * Any violation code we are not interested, will be ignored. Only look for detail
	 * creation for advice violations numbers we know about.
	 * 
	 * @param ensembleInfo we need current VSI configuration
	 */
	public void diagIPEHardViolations(InvalidPlacementException invalidPlacementException, IJob job, EnsembleInfo ensembleInfo) {
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "diagIPEHardViolations()");
		}
		JobImpl jobImpl = null;
		try {
			
			// The cast requires the job to be a JobImpl; any other IJob throws here, is logged
			// below and adds no advice.
			jobImpl = (JobImpl)job;
			
			/**
			 * Go through the AdviceElements directly from IPE set. It will have errors for all
			 * job that evaluated and found to have hard errors
			 */
			Set<AdviceElementViolation> aeViolations = invalidPlacementException.getAEHardViolations();
			if(aeViolations != null) {
				
				// Each violated element goes through findProblem, whose flags keep a repeated
				// reason from adding a second detail of the same kind.
				for (AdviceElementViolation ae : aeViolations) {
					AdviceElement adviceElement = ae.getViolatedAdviceElement();
					findProblem(adviceElement, jobImpl, ensembleInfo);
				}
					
				/**
				 * For ReservedResources advice to be true for the job,
				 * the job must have failed.	
				 */
				if(invalidPlacementException != null && !aeViolations.isEmpty()) {
					
					// This runs once per call when there is at least one hard violation.
					checkForReservedResources(jobImpl, ensembleInfo, invalidPlacementException);
				}
			}
			// Second source of reasons: the advice elements recorded per host in the job's
			// repository. Because this runs after the violation pass, findProblem's flags skip
			// reasons already diagnosed from the exception, so the list holds the exception-driven
			// details, then any reserved-resources detail, then the repository-driven ones.
			AdviceRepository ar = (AdviceRepository)job.getProperty(IJob.Property.ADVICE_REPOSITORY_ID);
			if(ar!=null){
				// Only ensemble hosts with at least one advice element appear as keys.
				SetMap<PhysicalEntityID, AdviceElement>peToAEMapping = getPEToAEMapping(ar, ensembleInfo);
				if(peToAEMapping != null && !peToAEMapping.isEmpty()){
					Set<PhysicalEntityID> peIdSet = peToAEMapping.keySet();
					for(PhysicalEntityID peId : peIdSet){
						if(peId != null){
							Set<AdviceElement>setAdviceElement = peToAEMapping.get(peId);
							if(setAdviceElement != null){		
								for(AdviceElement ae : setAdviceElement){
									findProblem(ae, jobImpl, ensembleInfo);	
								}
							}
						}
					}								
				}
				
			}
						
			if(adviceList.isEmpty()) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(	Level.FINEST,	CLASS + "." + "diagIPEHardViolations()" + "\n" +
							" No advice found. ");
				}				
			} else {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(	Level.FINEST,	CLASS + "." + "diagIPEHardViolations()" + detailsToString() );
				}				
			}			
											
		} catch (Exception e) {
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					" Error occured while going through hard violations Invalid Placement Exception. ".trim() + "  " + " exception:          ".trim()	+ e
						, e, LOGGER);
			}		
		}		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "diagIPEHardViolations()");
		}
	}

	
	/**
	 * Dispatches to a diagnosis based on the reason of the advice element.
	 * 
	 * @param adviceElement
	 * @param jobImpl
	 * @param ensembleInfo
	 */
	public void findProblem(AdviceElement adviceElement, JobImpl jobImpl,EnsembleInfo ensembleInfo){
		// Reasons are matched by substring in the order MPIO, NPIV, LMB size, vios Count, and the
		// first match whose flag is still false is taken. Example: a reason containing
		// "Compatibility MPIO" after MPIO was already handled falls through to the NPIV test and,
		// matching nothing else, does nothing.
		String reason = adviceElement.getReason();
		if(reason.indexOf("Compatibility MPIO") != -1 && calledDiagMpio == false) {
			diagnoseMPIO(jobImpl, ensembleInfo);
			// The flag is set after the diagnosis returns, whether or not it added a detail,
			// because each diagnosis catches its own exceptions.
			calledDiagMpio  = true;
		} else if (reason.indexOf("Compatibility NPIV") != -1 && calledDiagNpiv == false) {
			diagnoseNPIV(jobImpl, ensembleInfo);
			calledDiagNpiv = true;
		} else if(reason.indexOf("Compatibility LMB size") != -1 && calledDiagPage == false) {
			// diagnoseLMB reads the ensemble from the job's own property instead of taking
			// ensembleInfo.
			diagnoseLMB(jobImpl);
			calledDiagPage = true;
		} else	if(reason.indexOf("Compatibility vios Count") != -1 && calledDiagRR == false) {	
			calledDiagRR = true;
		}
	}

	/**
	 * find the MPIO problem for given JobImpl
	 * 
	 * @param jobImpl
	 * @param ensembleInfo
	 */
	public void diagnoseMPIO(JobImpl jobImpl, EnsembleInfo ensembleInfo) {

		if (LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.entering(CLASS, "diagnoseMPIO()");
		}
		Set<String> sourceOIDSet = null;
		// errorCount records which job property supplied the host: 4 for a member set, 8 for a
		// single member, 12 for a virtual server's host, and 0 when none applied. It becomes the
		// detail's code and selects the message key below.
		int errorCount  = 0;
		int mpio        = 0;				
		String oId      = null;
		String oidName  = null;
		String errorMessage = null;
		
		try {
				
			// Properties are tried in the order MEMBER_ID_SET, MEMBER_ID, VS_ID, and only the
			// first one present is used.
			if(jobImpl.getProperty(IJob.Property.MEMBER_ID_SET) != null) {
				//set of members ids
				
				sourceOIDSet = (Set<String>)jobImpl.getProperty(IJob.Property.MEMBER_ID_SET);
				if(sourceOIDSet == null) {
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
								"diagnoseMPIO()" + "\n" +  
								" No members found. ");
					}					
					return;
				}
				
				for (String oid : sourceOIDSet) {	
					
					if(oid == null){
						continue;
					}
					
					HSInfo hsInfo = ensembleInfo.getHS(oid);
					if(hsInfo == null) {
						
						if(LOGGER.isLoggable(Level.WARNING) ) {	
							ErrorLog.logWarningMessage(
								" No member found. ".trim()
									, null, LOGGER);
						}		
						continue;
					}	
					Integer iMpio = hsInfo.getScsiMPIOCount();
					
					// A null count is treated as 0, so such a host can never be selected by the
					// strict comparison below.
					int mpio_Count = 0; //work variable
					if(iMpio != null) {
						mpio_Count = iMpio.intValue();
					}		
					/**
					 * Keep the host with the highest MPIO count found so far.
					 */
					if(mpio_Count > mpio) {
						// The comparison is strict and starts from 0: counts 2, 5, 5 select the
						// first host seen with 5, and ties never replace it.
						mpio = mpio_Count;
						oId  = oid;						
						// Member ids must parse as long to look up the managed element whose name
						// goes into the message.
						IManageableElement me = DirectorUtils.getME(Long.parseLong(oId));
						oidName = DirectorUtils.getName(me);	
					}
				}				
				
				// Set after the loop even when no host was selected.
				errorCount  = 4;		
				
			} else if(jobImpl.getProperty(IJob.Property.MEMBER_ID) != null) {
				
				//Member OID
				
				String memId = (String)jobImpl.getProperty(IJob.Property.MEMBER_ID);
				if(memId == null) {
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
								"diagnoseMPIO()" + "\n" +  
								" No member found. ");
					}						
					return;
				}
				HSInfo hsInfo = ensembleInfo.getHS(memId);
				if(hsInfo == null) {
					
					if(LOGGER.isLoggable(Level.WARNING) ) {	
						ErrorLog.logWarningMessage(
							" No member found. ".trim()
								, null, LOGGER);
					}	
				} else {
					
					// Code 8 is set only when the member's host record exists; otherwise
					// errorCount stays 0 and the set-of-hosts message is chosen below.
					errorCount = 8;
					Integer iMpio = hsInfo.getScsiMPIOCount();
					if(iMpio != null) {
						mpio = iMpio;
					}		
					oId = memId;
					IManageableElement me = DirectorUtils.getME(Long.parseLong(oId));
					oidName = DirectorUtils.getName(me);
				}				
					
			} else if(jobImpl.getProperty(IJob.Property.VS_ID) != null) {
				
				//vsId
				
				String vsId = (String)jobImpl.getProperty(IJob.Property.VS_ID);
				if(vsId == null) {
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
								"diagnoseMPIO()" + "\n" +  
								" No virtual server found. ");
					}						
				} else {
				
					// Resolves the virtual server to its hosting server, then reports that host's
					// MPIO count under code 12.
					VSInfo vsInfo = ensembleInfo.getVS(vsId);
					if(vsInfo == null) {
						
						if(LOGGER.isLoggable(Level.WARNING) ) {	
							ErrorLog.logWarningMessage(
								" No virtual server found. ".trim()
									, null, LOGGER);
						}					
					} else {
						
						String hsId = vsInfo.getHsId();
						if(hsId == null) {
							
							if(LOGGER.isLoggable(Level.WARNING) ) {	
								ErrorLog.logWarningMessage(
									" No member found. ".trim()
										, null, LOGGER);
							}						
						} else {
							
							HSInfo hsInfo = ensembleInfo.getHS(hsId);
							if(hsInfo == null) {
								
								if(LOGGER.isLoggable(Level.WARNING) ) {	
									ErrorLog.logWarningMessage(
										" No member found. ".trim()
											, null, LOGGER);
								}								
							} else {
								
								errorCount = 12;
								Integer iMpio = hsInfo.getScsiMPIOCount();
								if(iMpio != null) {
									mpio = iMpio;
								}	
								oId = hsId;
								IManageableElement me = DirectorUtils.getME(Long.parseLong(oId));
								oidName = DirectorUtils.getName(me);											
							}						
						}					
					}
				}
				
			} else {
				
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
						"diagnoseMPIO()" + "\n" +  
					" When diagnosing MPIO problems, jobImpl didn't have Member or Virtual Server or memberId set.");
				}					
			}
			
			// Codes 8 and 12 describe one specific host and use the single-host message; 4 or 0
			// use the set-of-hosts wording.
			if(errorCount == 12 || errorCount == 8) {				
				errorMessage = "MPIO_ERROR_SOLUTION_1";								
			} else {				
				errorMessage = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
			}	
			
	 		Locale locale = BaseLocales.current();
	 		// Arguments fill the first message: the count as text, then the host name.
	 		String[] args = {Long.valueOf(mpio).toString(), oidName};
	 	
			// Four lines: the formatted problem statement followed by three fixed solution texts.
			String		message[] = new String[4];
			message[0] = BaseLocales.getFormattedString(errorMessage, locale, args);
			
	 		message[1] = BaseLocales.getString("MPIO_ERROR_SOLUTION_2", locale);
	 		message[2] = BaseLocales.getString("MPIO_ERROR_SOLUTION_3", locale);
	 		message[3] = BaseLocales.getString("MPIO_ERROR_SOLUTION_4", locale);
		
			// HOST_OID parses the host id as an int, so an id outside int range throws
			// NumberFormatException, which is logged below, and no MPIO detail is added.
			Details detail = 
					new HostDetail(
							errorCount,
							message,
							new DetailProperty("MPIO_VALUE"
									, mpio)
								,new DetailProperty("HOST_OID", Integer.valueOf(oId))
								,new DetailProperty("HOST_NAME", oidName)								
						);			
		
			adviceList.add(detail);				
			
		} catch (Exception e) {	
			// Failures are logged with the stack trace and swallowed, so the caller goes on with
			// its other diagnoses.
			String stackTrace = BaseUtils.getStackTrace(e, 0);
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					" exception:          ".trim()	+ e + "  " +
					" stackTrace:         ".trim()	+ stackTrace
						, e, LOGGER);
			}		
		}	
		
		if (LOGGER.isLoggable(Level.FINEST)) { 
			LOGGER.exiting(CLASS, "diagnoseMPIO()");
		}
	}	
	
	/**
	 * Works on jobs containing MEMBER_ID_SET, MEMBER_ID or VS_ID
	 * @param jobImpl
	 * @param ei
	 */
	public void diagnoseNPIV(JobImpl jobImpl, EnsembleInfo ei) {
		if (LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.entering(CLASS, "diagnoseNPIV()");
		}		
		Set<String> 	sourceOIDSet = null;		
		// The codes follow diagnoseMPIO: 16 for a member set, 20 for one member, 24 for a virtual
		// server's host, 0 otherwise.
		int 			errorCount  = 0;
		int 			npiv = 0;	
		String			oId      = null;
		String			oidName  = null;
		String			errorMessage = null;
		
		try {
				
			if (jobImpl.getProperty(IJob.Property.MEMBER_ID_SET) != null) {
				
				sourceOIDSet = (Set<String>)jobImpl.getProperty(IJob.Property.MEMBER_ID_SET);
				if(sourceOIDSet == null) {   
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
							"diagnoseNPIV()" + "\n" +  
							" Member set is empty. ");
					}						
					return;			
				}
				// The name comes from the host record's display name rather than a managed-element
				// lookup; the largest NPIV count wins, compared strictly from 0, so ties keep the
				// first host seen.
				for (String oid : sourceOIDSet) {
					
					HSInfo hsInfo = ei.getHS(oid);  			
	   
					int npiv_Count = hsInfo.getNpivMPIOCount();
					if(npiv_Count > npiv)	{
						npiv = npiv_Count;
						oId = oid;
						oidName = hsInfo.getDisplayName();							
					}
				}			
				errorCount  = 16;
					
			} else if (jobImpl.getProperty(IJob.Property.MEMBER_ID) != null) {		
				
				String memId = (String)jobImpl.getProperty(IJob.Property.MEMBER_ID);
				if(memId == null) {
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
							"diagnoseNPIV()" + " Member is null. " );				
					}					
					return;
				}
				
				HSInfo hsInfo = ei.getHS(memId);
				
				errorCount = 20;
				npiv = hsInfo.getNpivMPIOCount();
				oId  = memId;
				oidName = hsInfo.getDisplayName();
				
			} else if (jobImpl.getProperty(IJob.Property.VS_ID) != null) {
				
				String vsId = (String)jobImpl.getProperty(IJob.Property.VS_ID);
				if(vsId == null) {
				
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(	Level.FINEST,	CLASS + "\n" +	
							"diagnoseNPIV()" + " Virtual Server is null. " );				
					}	
					return;
				}
				
				// The virtual server is resolved to its host id, and that host's NPIV count is
				// reported.
				String hsId = ei.getVS(vsId).getHsId();
				
				HSInfo hsInfo = ei.getHS(hsId);
				errorCount = 24;
				npiv = hsInfo.getNpivMPIOCount();
				oId  = hsId;
				oidName = hsInfo.getDisplayName();				
				
			} else {
				
				// With none of the three properties present, errorCount stays 0 and the
				// set-of-hosts wording is used.
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(
						"When diagnosing NPIV MPIO problems, jobImpl didn't have member or Virtual Server or memberId Set. ".trim()
							, null, LOGGER);					
				}					
			}	
			
			// Codes 20 and 24 name one host; 16 or 0 use the set-of-hosts message.
			if(errorCount == 24 || errorCount == 20) {				
				errorMessage = "NPIV_ERROR_SOLUTION_1";								
			} else {				
				errorMessage = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
			}					
	       					 		
	 		Locale locale = BaseLocales.current();
	 		String[] args = {Long.valueOf(npiv).toString(), oidName};
	 	
			// Five lines: the formatted statement and four solution texts.
			String		message[] = new String[5];
			message[0] = BaseLocales.getFormattedString(errorMessage, locale, args);
			
	 		message[1] = BaseLocales.getString("NPIV_ERROR_SOLUTION_2", locale);
	 		message[2] = BaseLocales.getString("NPIV_ERROR_SOLUTION_3", locale);
	 		message[3] = BaseLocales.getString("NPIV_ERROR_SOLUTION_4", locale);
	 		message[4] = BaseLocales.getString("NPIV_ERROR_SOLUTION_5", locale);
		
			Details detail = 
				new HostDetail(
						errorCount,
						message,
						new DetailProperty("NPIV_VALUE"
								, npiv)
							,new DetailProperty("HOST_OID", Integer.valueOf(oId))
							,new DetailProperty("HOST_NAME", oidName)								
					);			
				
			adviceList.add(detail);					
					
		} catch (Exception e) {				
			// Any failure is logged and swallowed, and no NPIV detail is added for this call.
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					" exception:          ".trim()	+ e
						, e, LOGGER);
			}			
		} 	
	}
	/**
	 * Finds the host with the largest LMB (page) size and builds the
	 * advice detail for it.
	 */
	public void diagnoseLMB(JobImpl jobImpl) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "diagnoseLMB()");
		}			
		Long   pageSize  = Long.valueOf(0);
		String oid       = null;
		String oidName   = null;

		try {
			
			// Considers every host in the job's ensemble, not only the job's members or targets.
			EnsembleInfo ei = (EnsembleInfo)jobImpl.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
			Set<String> setHsIds = ei.getHSIds();
			
			// A null id set is logged at INFO and adds nothing.
			if(setHsIds == null) {
				if(LOGGER.isLoggable(Level.INFO) ) {	
					LOGGER.log(	Level.INFO,	CLASS + "." + "diagnoseLMB()" + "\n" +
							" No members found. ");
				}		
							
			} else {					
				
				try {				
					
					for (String hsId : setHsIds) {	
						
						if(hsId == null){
							continue;
						}
						
						HSInfo hsInfo = ei.getHS(hsId);
						if(hsInfo == null) {	
							
							if(LOGGER.isLoggable(Level.INFO) ) {	
								LOGGER.log(	Level.INFO,	CLASS + "." + "diagnoseLMB()" + "\n" +
										" No member found. ");
							}								
							continue;
						}			
						
						// The largest page size wins, starting from 0 with a strict comparison:
						// sizes 16, 64, 64 select the first host seen with 64. Null sizes are
						// skipped.
						Long lmbSize = hsInfo.getPageSize();
						if(lmbSize != null){
							if(lmbSize > pageSize)	{
								pageSize = lmbSize;
								oid  = hsId;						
								IManageableElement me = DirectorUtils.getME(Long.parseLong(oid));
								oidName = DirectorUtils.getName(me);	
							}
						}
					}
					
			 		Locale locale = BaseLocales.current();
			 		String[] args = {Long.valueOf(pageSize).toString(), oidName};
			 	
					// Three lines: the formatted statement with size and host name, then two
					// solution texts; the detail code is 28.
					String		message[] = new String[3];
					message[0] = BaseLocales.getFormattedString("LMB_SIZE_ERROR_SOLUTION_1", locale, args);
					
			 		message[1] = BaseLocales.getString("LMB_SIZE_ERROR_SOLUTION_2", locale);
			 		message[2] = BaseLocales.getString("LMB_SIZE_ERROR_SOLUTION_3", locale);
				
					Details detail = 
						new HostDetail(
								28,
								message,
								new DetailProperty("LMB_SIZE"
										, pageSize.longValue())
									,new DetailProperty("HOST_OID", Integer.valueOf(oid))
									,new DetailProperty("HOST_NAME", oidName)								
							);		
					
					adviceList.add(detail);
	
				} catch (Exception e) {
					
					// The inner handler covers the host scan and the detail building; the outer
					// one covers reading the ensemble from the job, for example when that property
					// is absent.
					if(LOGGER.isLoggable(Level.SEVERE) ) {	
						ErrorLog.logSevereMessage (
							  " exception:          ".trim()	+ e
								, e, LOGGER);
					}
				} 		
			}	
		} catch (Exception e) {
			
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					  " exception:          ".trim()	+ e
						, e, LOGGER);
			}						
		}	
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "diagnoseLMB()");
		}			
	}
	
	/**
	 * Checks the target hosts of the recommendations in the ipe and the members
	 * of the job for resources reserved by other jobs.
	 * 
	 * @param jobImpl
	 * @param ensembleInfo
	 * @param ipe
	 */
	public void checkForReservedResources(JobImpl jobImpl, EnsembleInfo ensembleInfo, InvalidPlacementException ipe) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkForReservedResources()");
		}
		
		try {
			// The ensemble id limits the search to jobs holding reservations in the same ensemble.
			String ensembleId = (String)jobImpl.getProperty(IJob.Property.ENSEMBLE_ID);

			/**
			 *  obtain all jobs for specified ensemble for "Reserve for plan"
			 */
			Set<IJob> setJobs = JobServiceImpl.getInstance().findJobs(ensembleId, "RESERVE_FOR_PLAN");
			/*
				if set is empty just return, there are no jobs reserving resources 
			*/
			if(setJobs == null || setJobs.isEmpty()){
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "checkForReservedResources()" + "\n No job found reserving resrouces. ");
				}
				// Only whether any reserving job exists is checked here; the individual jobs are
				// later found through the reserved virtual servers in the environment.
				return;
			}

			/**
			 *  obtain the IPE pivotEnv, where the initial placement failure occurred
			 *  from this access if any reserved resources may exist for any host in the pivot env
			 */
			Environment env = ipe.getComputationEnvironment();
			if(env == null){
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "checkForReservedResources()" + "\n No PIVOT environment. ");
				}
				return;
			}

			/*
			 *  Obtain the recommendations included in ipe
			 */

			AddResourcesRecommendation vsiarr = ipe.getRecommendations();
			if(vsiarr == null){
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "checkForReservedResources()" + "\n No recommendations found. ");
				}
				return;
			}
			//compare reserved targets with IPE targets
			//jobHostIds will be jobOid##hostOid

			Set<String> jobHostIds = new HashSet<>();


			/**
			 * Go through the recommendation target locations, to see if these hosts have any reserved resources
			 */            
			Set<LocationGroup> vsiLocationGroupSet = vsiarr.getLocationGroups();
			// Candidate hosts come from every location group of the recommendation; each one
			// present in the environment is checked, and matching pairs are added to jobHostIds.
			for(LocationGroup vsiLocationGroup : vsiLocationGroupSet){

				Set<PhysicalEntityID> peList = vsiLocationGroup.getPossibleTargetHostsID();
				if(peList != null){
					for(PhysicalEntityID peId : peList){
						// A null lookup means the host is not part of the computation environment,
						// so it is skipped.
						HSInfo hsInfo = (HSInfo)env.getPhysicalConfiguration().getPE(peId);
						if(hsInfo != null){
							checkForReservedResourcesProcessHost(ipe, peId.toString(), jobHostIds);
						}
					}
				}
			}

			/**
			 * If jobImpl for failure had members, make sure we look at those hosts also for reserved               
			 */
			Set<String> memberOIDSet = (Set<String> )jobImpl.getProperty(IJob.Property.MEMBER_ID_SET);
			// Member ids are wrapped as physical entity ids so the same environment check applies;
			// a host reached both here and through the recommendations yields the same job##host
			// strings, which the set holds once.
			if(memberOIDSet != null) {		
				for(String memberId : memberOIDSet) {

					PhysicalEntityID peId  = new SAPhysicalEntityID(memberId);
					HSInfo hsInfo = (HSInfo)env.getPhysicalConfiguration().getPE(peId);
					if(hsInfo != null) {
						checkForReservedResourcesProcessHost(ipe, peId.toString(), jobHostIds);
					}
				}
			}
			
			// Details are built only when at least one reserving job was tied to a host;
			// exceptions thrown while building them reach the handler below.
			if(jobHostIds != null && !jobHostIds.isEmpty()){
				
				buildReservedResourcesDetails(jobHostIds);				
			}
        
		} catch (Exception e) {	
			
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
						" exception:          ".trim()	+ e
						, e, LOGGER);
			}			
		}		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkForReservedResources()");
		}
	}
	
	
	/***
	 * Process a host to see if it has reserved resources
	 * 
	 * @param ipe
	 * @param hostId
	 * @param jobHostIds
	 * @return true if reserved resources were found for the host
	 */
	public boolean checkForReservedResourcesProcessHost(InvalidPlacementException ipe, String hostId, Set<String> jobHostIds) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkForReservedResourcesProcesHost()");
		}
		
		boolean reservedResourcesFound = false;
		Environment env = ipe.getComputationEnvironment();
		// The first pass collects the ids of reserved virtual servers placed on hostId; the second
		// looks each one up again by id to reach its creating job.
		List<String> vsList = new ArrayList<String>();
		
		VirtualConfiguration vc = env.getVirtualConfiguration();
		Set<VirtualEntity> setVE = vc.getAllVEs();						
		for (VirtualEntity ve : setVE) {
			
			if (ve instanceof ReservedVSInfo) {
				String hsId = ((ReservedVSInfo) ve).getHsId();
				// hostId comes from peId.toString(), so it must match the virtual server's host id
				// string exactly.
				if (hostId.equals(hsId)) {
					
					vsList.add(((ReservedVSInfo) ve).getVsId());
				}
			}			
		}	
		if (vsList != null && !vsList.isEmpty()) {
			for (String vsId : vsList) {

				VSInfo vsInfo = null;
				try {
					
					vsInfo = (VSInfo) env.getVirtualConfiguration().getVE(new SAVirtualEntityID(vsId));
					if (vsInfo instanceof ReservedVSInfo) {
						// Set as soon as a reserved server is found, even one with no creating
						// job, so the result can be true while jobHostIds gains nothing.
						reservedResourcesFound = true;
						ReservedVSInfo rVsInfo = (ReservedVSInfo) vsInfo;
						IJobContext jobContext = rVsInfo.getCreatingJobContext();
						
						
						if (jobContext != null) {
							
							if (jobContext.getJob() != null) {
								if (LOGGER.isLoggable(Level.FINEST)) {
									LOGGER.log(Level.FINEST, CLASS + "." + "checkForReservedResourcesProcesHost()" + "\n"
											+ " ReservedVSInfo found reserving resources. "  + "\n"
											+ " vsInfo:             " + rVsInfo);
								}
								reservedResourcesFound = true;
								Long jobId = jobContext.getJob().getId();
								// Pairs are encoded as jobId##hostId and split on ## by
								// buildReservedResourcesDetails; for example, job 42 on host 1001
								// gives "42##1001".
								jobHostIds.add(jobId.toString()+"##"+hostId);
							}
						}
					
					}
					
				} catch (Exception e) {
					//Ignored
				}
			}
		}		
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkForReservedResourcesProcesHost()" + "\n" 
					+ " found:              " + reservedResourcesFound);
		}
		
		return reservedResourcesFound;
	}
	
	/**
	 * Build the message to detail object for Reserved resources
	 * @param jobHostIds
	 */
	public void buildReservedResourcesDetails(Set<String> jobHostIds) {				
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildReservedResourcesDetails()");
		}		

		boolean jobFound = false;
		Locale locale = BaseLocales.current();
		List<String> adviceToShow = new ArrayList<String>();
		// The message starts with three fixed heading lines; one line per matched job follows, in
		// the set's iteration order, then closing lines if any job matched.
		adviceToShow.add(BaseLocales.getString("RESERVATIONS_1", locale));
		adviceToShow.add(BaseLocales.getString("RESERVATIONS_2", locale));
		adviceToShow.add(BaseLocales.getString("RESERVATIONS_3", locale));		
				
		Long lastTime = null;
		for(String jobHostId : jobHostIds){		
			
			// Entries without ## are skipped; the first part is the job id and the second the host
			// oid, both parsed as long.
			String[] splitValues = jobHostId.split("##");
			if(splitValues.length > 1){
				
				// Jobs no longer known to the job service are skipped.
				IJob job = JobServiceImpl.getInstance().getJob(Long.valueOf(splitValues[0]).longValue());
				if(job != null){
					
					Long oid = Long.valueOf(splitValues[1]);
					IManageableElement me = DirectorUtils.getME(oid);
					if(me != null) {						
                										
							JobImpl jobImpl = (JobImpl)job;

							// This property holds a millisecond time as text. The latest one
							// across all entries is kept for the closing message; times 1000 and
							// 3000 leave lastTime at 3000.
							String time = (String)jobImpl.getProperty("JOBIMPL_STATE_ID");
							Long startLongTime = Long.valueOf(time);
							if(lastTime == null){
								lastTime = startLongTime;
							} else if(startLongTime > lastTime){
								lastTime = startLongTime;
							}
	
							String name = DirectorUtils.getName(me);						
							String actionID = null;                     
                            
							Date date = new Date(startLongTime.longValue());									

							String dateTimeForMessage = BaseUtils.getDateTimeString(locale, date);	
								
							actionID = (String)job.getProperty(IJob.Property.ACTION_ID);

							// DEPLOY names only the time, while RELOCATE, REMOVE_MEMBER and
							// ENTER_MAINTENANCE_MODE add host name and time under their own keys.
							// Any other action adds no line and leaves jobFound unchanged, though
							// its time still counts toward lastTime.
							if(IJob.ACTIONIdProperty.DEPLOY.toString().equals(actionID)){
								
								String args[] = {dateTimeForMessage};
								adviceToShow.add(BaseLocales.getFormattedString("RESERVATIONS_TASK_4", locale, args));
								jobFound = true;
								
							} else if(IJob.ACTIONIdProperty.RELOCATE.toString().equals(actionID)){

								String args[] = {name, dateTimeForMessage};
								adviceToShow.add(BaseLocales.getFormattedString("RESERVATIONS_TASK_1", locale, args));
								jobFound = true;
								
							} else if( IJob.ACTIONIdProperty.REMOVE_MEMBER.toString().equals(actionID) ){
								
								String args[] = {name, dateTimeForMessage};
								adviceToShow.add(BaseLocales.getFormattedString("RESERVATIONS_TASK_3", locale, args));
								jobFound = true;								
								
							} else if( IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString().equals(actionID) ){
								
								String args[] = {name, dateTimeForMessage};
								adviceToShow.add(BaseLocales.getFormattedString("RESERVATIONS_TASK_2", locale, args));
								jobFound = true;								
								
							}
					}					
				}
			}
		}
				
		// lastTime is non-null here because it is set for every entry that reaches the action
		// check, before jobFound can be set.
		if(jobFound){
			adviceToShow.add(BaseLocales.getString("RESERVATIONS_5", locale));
			
			Date date = new Date(lastTime.longValue());									

			String dateTimeForMessage = BaseUtils.getDateTimeString(locale, date);				
			
			// The timeout must be stored as an Integer; it and the latest job time fill
			// RESERVATIONS_6.
			Integer timeOut = (Integer)ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout");
			String args[] = {timeOut.toString(), dateTimeForMessage};
			adviceToShow.add(BaseLocales.getFormattedString("RESERVATIONS_6", locale, args));
			adviceToShow.add(BaseLocales.getString("RESERVATIONS_7", locale));
			
			// Code 40 marks the reserved-resources detail, which carries all the collected lines.
			ReservedResourcesDetail rrd = new ReservedResourcesDetail(
					40
								,adviceToShow
						);
			
			if (LOGGER.isLoggable(Level.INFO) ) {
				LOGGER.log(Level.INFO, CLASS + "." + "checkForReservedResourcesProcesHost()" + "\n"
						+" Reserved resources advice: " + rrd.toString());
			}						
			
			adviceList.add(rrd);
		} else {
				
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(	Level.FINEST,	CLASS + "." + "checkForReservedResourcesProcesHost()" + "\n"				
				+ " No jobs found to create a reserve resources detail. ");
			}			
		}			
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "buildReservedResourcesDetails()");
		}			
		
	}		
	
	/**
	 * return Details object in string form
	 * @return
	 */
	public String detailsToString() {
		
		StringBuffer buff = new StringBuffer(500);
		
		try {
	
			Details d = null;
		
			ListIterator<Details> listIterator = adviceList.listIterator();			
			// Each detail is preceded by an indented header and separator; an exception stops the
			// listing and its text is appended instead.
			while (listIterator.hasNext()) {
				
				d = listIterator.next();
				buff.append("\n");
				buff.append("   ");
				buff.append("Advice objects: ");
				buff.append("\n");
				buff.append("   ");
				buff.append("--------------- ");				
				buff.append("\n");		
			
				buff.append(d.toString());
			}
		} catch (Exception e) {

			buff.append("\n");
			buff.append("   ");				
			buff.append(
				" Exception encountered getting properties. ");
			buff.append(
				" exception:          ").append( e);				
		}
		
		buff.append("\n");
		
		return buff.toString();		
	}	
	
	/**
	 * Maps each host of the ensemble to the advice elements of the
	 * repository that apply to it.
	 * 
	 * @param ar
	 * @param ei
	 */
	public static SetMap<PhysicalEntityID, AdviceElement> getPEToAEMapping(AdviceRepository ar, EnsembleInfo ei) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "dumpVSIAdviceFromAdviceRepository()");
		}		
		
		// Returns an empty map, never null, when ei is null or no host has advice elements.
		GenericSetMap<PhysicalEntityID, AdviceElement>map = new GenericSetMap<>();
		if(ei != null){
			Set<String> setHsIds = ei.getHSIds();
			for(String  hsId : setHsIds){
				PhysicalEntityID peID = new SAPhysicalEntityID(hsId);
				// Hosts without advice elements are left out, so every key maps to a non-empty
				// set.
				Set<AdviceElement> setAE = AdviceUtil.getAEsOfPE(peID, ar);
				if(setAE != null && !setAE.isEmpty()){
					map.put(peID, setAE);
				}				
			}
		}				
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "dumpVSIAdviceFromAdviceRepository()");
		}
		return map;		
	}
	
	/**
	 * Returns the genericAdvice field, which starts false.
	 */
	public boolean isGenericAdvice() {
		return genericAdvice;
	}	
	
	/**
	 * Builds the advice details for the job of the PlanResult and sets them
	 * on the PlanResult.
	 * Any exception will be caught and return plan result unchanged.
	 * 
	 * @param invalidPlacementException 
	 * @param planResult  we will use the jobId from PlanResult to find the job
	 * @return PlanResultImpl instance
	 */
	public PlanResultImpl buildAdvice(InvalidPlacementException invalidPlacementException, PlanResult planResult) {
		// The cast is outside the try block below, so it requires a PlanResultImpl or null.
		PlanResultImpl planResultImpl = (PlanResultImpl)planResult;
		
		String jobId = null;
		IJob job =  null;
		// This local list shadows the field and receives the new instance's list.
		List<Details> adviceList = new ArrayList<Details>();
		AdviceDetails ad = null;
		try {
			
			if(planResultImpl != null) {
				jobId = planResultImpl.getJobId(); //obtain the jobId
			}
			
			if(jobId != null) {
				// The job id must parse as a long; otherwise the exception is logged and the
				// result is returned unchanged.
				Long longJobId = Long.valueOf(jobId);
				job = JobServiceImpl.getInstance().getJob(longJobId.longValue());
				// Jobs already removed from the service are looked up on the delete queue.
				if(job == null) {
					
					//Fall back to the jobs queued for deletion.
					job = JobServiceImpl.getInstance().findJobOnDeleteQueue(longJobId);
				}
				if(job != null) {
	
					JobImpl jobImpl = (JobImpl)job;
					// Any non-null value of FFDC_DATA_WRITTEN marks the result, whatever its
					// content.
					String value = (String)jobImpl.getProperty("FFDC_DATA_WRITTEN");
                	if(value != null) {
                		planResultImpl.setFFDCWrittenForJob(true);
                	}
					/**
					 * Create the AdviceDetails object to build the details for the PlanResult
					 */
					ad = new AdviceDetails();	

					// A fresh instance gives this plan result its own once-only flags and its own
					// detail list.
					adviceList = ad.getIPEAdviceDetails(invalidPlacementException,job);
					// Null or empty advice leaves the result's existing details untouched.
					if(adviceList != null && !adviceList.isEmpty()) {
						
						planResultImpl.setDetails(adviceList);
					}
				}
			}	
		} catch (Exception e) {
			
			if(LOGGER.isLoggable(Level.SEVERE) ) {	
				ErrorLog.logSevereMessage (
					" exception:          ".trim()	+ e
						, e, LOGGER);
			}			
		}
		// Returns the same object that was passed in, possibly null.
		return planResultImpl;
	}	
}
