package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer.ENUM_ME_Type;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers that decide whether active jobs in an ensemble would collide with RTM processing
 * for a virtual server or member.
 */
public class EventProcessorUtils {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n"
			+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.\n\n";
	
	private static final Class<EventProcessorUtils> CLASS = EventProcessorUtils.class;
	/**
	 * Trace entries from these helpers are tagged "EventProcessor", not with this class's name.
	 */
	private static String CLASSNAME = "EventProcessor"; 
	
	private static final Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

	
	//List of active jobs which normally would cause a collision of
	//work with RTM processing.  Deploy is separately checked due
	//to its being uniquely different in its implementation as the
	//deploy worker job actually also runs as a normal job as well.
	public static List<String> potentialRelocationJobIDList = null;
	
	static {
		//Determine which actions could potentially be affected if we 
		//have pending actions that would collide with RTM changes being
		//processed.
		potentialRelocationJobIDList = new Vector<String>();
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.RELOCATE.toString());
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.EVACUATE.toString());
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());
		// DEPLOY_EXECUTE is listed even though checkOIDS never filters on it, so that an ensemble
		// running only a deploy still yields a non-empty job list, which isAssociatedJobPending
		// needs before it reaches its deploy check.
		potentialRelocationJobIDList.add(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString());
	}
	
	/**
	 * Matches resource type names case-insensitively; any unmatched type gives UNKNOWN. A null
	 * source or resource type throws NullPointerException.
	 */
	public static DataSynchronizer.ENUM_ME_Type getMeType(IManageableElement source) {
		if ( LOGGER.isLoggable(Level.FINER) ) {
		 LOGGER.entering(CLASSNAME, "getMeType()");
		}		
		
		ENUM_ME_Type result = ENUM_ME_Type.UNKNOWN;
		
		String type = source.getResourceType();
		
		if ( type.equalsIgnoreCase(ENUM_ME_Type.HOST.getDCMTypeName()) ){
			boolean isVirtual = false;
			Locale US = BaseConstants.BASE_LOCALE; 
			// A host counts as virtual only when this property holds a Boolean true; a missing
			// property or any other value type leaves it a physical HOST.
			Property virtualProperty = source.getProperty("Virtual", US);
			if ( null != virtualProperty ){
				Object obj = virtualProperty.getValueObject();
				if ( obj != null && obj instanceof Boolean ) {
					Boolean booleanObj = (Boolean) obj;
					isVirtual = booleanObj.booleanValue();
				}
			}
			if ( isVirtual ) {
				result = ENUM_ME_Type.VS;				
			}
			else {
				result = ENUM_ME_Type.HOST;
			}
		}
		else if ( type.equalsIgnoreCase(ENUM_ME_Type.VSC.getDCMTypeName()) ){
			result = ENUM_ME_Type.VSC;
		}
		else if ( type.equalsIgnoreCase(ENUM_ME_Type.VSP.getDCMTypeName()) ){
			result = ENUM_ME_Type.VSP;
		}
				
		if ( LOGGER.isLoggable(Level.FINER) ) {
			 LOGGER.exiting(CLASSNAME, "getMeType()" 
					 + "\n result:             " + result);
		}		
		
		return result;
		
	}//-- getMeType 
	
	/** Look for any jobs with the ACTION_ID of Deploying and then compare
	 * the HostInfo to see if the member OID is in question.
	 *
	 * @param member
	 * @return boolean active deploy job exists for this member
	 */
	public static boolean isDeployInProgress(Member member){
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME, "isDeployInProgress()",
					new Object[]{}); 
		}
		
		boolean deployInProgress = false;
		
		//Get the ensemble OID for this member.
		String ensembleId = member.getEnsembleId();
		
		//Determine if there is an associated deploy job
		Set<IJob> setOfJobs = JobServiceImpl.getInstance().anyActiveJobs(ensembleId, 
																IJob.ACTIONIdProperty.DEPLOY_EXECUTE);
		
		if ( ! setOfJobs.isEmpty() ) {
			//Get each job and compare the host OID with the target member
			//to see if any have the same OID
			for ( IJob job : setOfJobs ){
				PlanResult planresult = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
			    //The OID for the host specification.
				String hostOID =  planresult.getHostOID();

				if ( hostOID != null ) {
				    // Compared as numbers, not strings, so a host OID of "042" matches member id
				    // 42. A non-numeric OID throws NumberFormatException.
				    Long longHostOID = Long.valueOf(hostOID);
				    Long memberOID = member.getId();
					if ( LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log( Level.FINEST, CLASSNAME + "." 
								+ "isDeployInProgress()" 
					    		+ "\n"
					    		+ " OID:                "
						    	+ longHostOID
						    	+ "\n"
						    	+ " memberOID:          "
						    	+ memberOID);
					}
				    // The loop does not stop on a match; the result is true if any job targets
				    // this member.
				    if ( longHostOID.equals(memberOID) ) {
				    	deployInProgress = true;;
				    }
				}
				else {
					if ( LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log( Level.FINEST, CLASSNAME + "." 
							    	+ "isDeployInProgress()"
							    	+ "\n"
								    + " No host OID was found in the deploy PlanComputationResult. "
								    );
					}
				}
			}
		}
		else {
			if ( LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log( Level.FINEST, CLASSNAME + "." 
					    	+ "isDeployInProgress()"
						    + " No active job found in job queue. "
						    );
			}
		}//-- deploy check
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASSNAME, "isDeployInProgress()", 
					 "\n value:              " + deployInProgress
					);
		}
		return deployInProgress;
	}
	
	/** Look for any jobs with the ACTION_ID of Deploying.
	 *
	 * @param ensembleId
	 * @return boolean active deploy job exists for any member of this ensemble
	 */
	public static boolean isDeployInProgress(String ensembleId){
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME, "isDeployInProgress()",
					new Object[]{}); 
		}
		
		boolean deployInProgress = false;
		
		//Determine if there is an associated deploy job
		Set<IJob> setOfJobs = JobServiceImpl.getInstance().anyActiveJobs(ensembleId, 
																IJob.ACTIONIdProperty.DEPLOY_EXECUTE);
		
		if ( ! setOfJobs.isEmpty() ) {
			deployInProgress = true;
		}
		else {
			if ( LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log( Level.FINEST, CLASSNAME + "." 
					    	+ "isDeployInProgress()"
						    + " No active job found in job queue. "
						    );
			}
		}//-- deploy check
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASSNAME, "isDeployInProgress()", 
					 "\n value:              " + deployInProgress
					);
		}
		return deployInProgress;
	}	
	
	/** Look for any jobs associated with the virtual server.
	 * ACTION_ID of Deploying, Relocate, Evacuate, Enter maintenance, etc
	 * If any are found for the associated VS then return a non-zero code.
	 *
	 * Note:  This is looking for jobs that had this VS as a target.
	 * 
	 * @param vs
	 * @return returnCode int (as a hex)
	 * 0x4-active action job, 0x8-deploy action job, if zero then no active action job
	 */
	public static int isAssociatedJobPending(VirtualServer vs){
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME, "isAssociatedJobPending()",
					new Object[]{}); 
		}
		
		boolean isAssociatedJobPending = false;;
		int returnCode = 0;
		try {
			//Get the ensemble OID for this vs
			String ensembleId = vs.getEnsembleId();
				
			//Get the potential relocation actions for this ensemble.
			List <IJob> jobList = JobServiceImpl.getInstance().getActiveJobs(ensembleId, potentialRelocationJobIDList);
			
			//Look for a match in the job list, otherwise look for
			//the deploying.
			if ( 	jobList != null && ! jobList.isEmpty() ) {
				// Each pass filters on one action type, and the first match ends the search; the
				// order only affects trace output, since every match gives 0x4. A VS without a
				// member throws here and yields 0.
				isAssociatedJobPending = checkOIDS(jobList, vs.getId().toString(), vs.getMember().getId().toString(),
						                            IJob.ACTIONIdProperty.RELOCATE.toString());
				if ( ! isAssociatedJobPending ){
					isAssociatedJobPending = checkOIDS(jobList, vs.getId().toString(), vs.getMember().getId().toString(),
														IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString());
				}
				if ( ! isAssociatedJobPending ){
					isAssociatedJobPending = checkOIDS(jobList, vs.getId().toString(), vs.getMember().getId().toString(),
														IJob.ACTIONIdProperty.REMOVE_MEMBER.toString());
				}
				if ( ! isAssociatedJobPending ){
					isAssociatedJobPending = checkOIDS(jobList, vs.getId().toString(), vs.getMember().getId().toString(),
														IJob.ACTIONIdProperty.EVACUATE.toString());
				}
				if ( ! isAssociatedJobPending ){
					isAssociatedJobPending = checkOIDS(jobList, vs.getId().toString(), vs.getMember().getId().toString(),
														IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString());
				}
				
				//Since deploy uses a different approach to job processing we have to
				//check for a deploy job for this ensemble and see if one is running.
				if ( ! isAssociatedJobPending ){
					// Reached only when the job list is non-empty, which holds while a deploy runs
					// because DEPLOY_EXECUTE is in potentialRelocationJobIDList.
					isAssociatedJobPending = isDeployInProgress(ensembleId);
					if ( isAssociatedJobPending ){
						returnCode = 0x8;
					}
				}
				else {
					returnCode = 0x4;
				}
			}
			else {
				if ( LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, CLASSNAME + "." 
							    + "isAssociatedJobPending()"
						    	+ "\n" 
							    + " No active job found in job queue. "
							    );
				}
			}
		} catch (Exception e) {
			isAssociatedJobPending = false;
			ErrorLog.logWarningMessage(" exception:          ".trim()
					+ e
					, e
					, LOGGER
					);
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASSNAME, "isAssociatedJobPending()",
					"\n value:              " + isAssociatedJobPending
					+ "\n"
					+ " returnCode:         " + returnCode
					);
		}
		return returnCode;
	}
	
	/** Method to search an existing list of jobs for a vs or member that is associated with 
	 *  this job.
	 * @param jobList - list of jobs for this ensemble.
	 * @param vsOid  - string existing for the target search item.
	 * @param memberOid - member associated with item.
	 * @param jobTypeFilter - sets the job type to be compared.
	 * @return boolean true/false - if item was found.
	 */
	public static boolean checkOIDS(List <IJob> jobList,
								String vsOid,
								String memberOid,
								String jobTypeFilter
								) {
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME, "checkOIDS()",
				new Object[]{
				"\n jobList:            " + jobList		
				, "\n vsOID:              " + vsOid		
				, "\n memberOID:          " + memberOid		
				, "\n jobTypeFilter:      " + jobTypeFilter		
				}
			);
		}	
		
		boolean found = false;
		try {
			for (IJob job : jobList) {
			    //For each job determine the target and see if it is the one
				//for this job.
				
				String jobType = (String)job.getProperty(IJob.Property.ACTION_ID);

				// A job whose ACTION_ID is null throws here, and the catch below turns the whole
				// search into false.
				if ( jobType.equals(jobTypeFilter) ){
					//Get the member or vs OID for the job target
					String jobMemberOid = (String)job.getProperty(IJob.Property.MEMBER_ID);

					Object jobVsOid = job.getProperty(IJob.Property.VS_ID);
					//If it is a vs, look for a match there.
					if ( 	jobVsOid != null 
							&& 
							jobVsOid instanceof String ) {
						String stringJobVsOid = (String)jobVsOid;
						if ( stringJobVsOid.equals(vsOid) ){
							found = true;
							if ( LOGGER.isLoggable(Level.FINEST)) {
								LOGGER.log( Level.FINEST, CLASSNAME + "." 
												 + "isDeployInProgress()"
									    		 + "\n" 
											     + "Found due to: stringJobVsOid.equals(vsOid)"
								    );
							}
							break; //Since we have a match, we're done.							
						}	
					}
					//It is a member, look for a direct match.
					if ( jobMemberOid != null ) {
						if ( jobMemberOid.equals(memberOid) ){
							found = true;
							if ( LOGGER.isLoggable(Level.FINEST)) {
								LOGGER.log( Level.FINEST, CLASSNAME + "." 
										    + "isDeployInProgress()"
									    	+ "\n" 
										    + "Found due to: jobMemberOid.equals(memberOid)"
										    );
							}
							break; //Since we have a match, we're done.							
						}
					}

					// Every matching job must be a JobImpl; any other type ends the search with
					// false through the catch.
					JobImpl jobImpl = (JobImpl)job;
					
					//Look for a matching member or vs oid in the member set of the job.
						Set<String> memberOrVSOIDSet = (Set<String>)jobImpl.getProperty(IJob.Property.MEMBER_ID_SET);
						if ( memberOrVSOIDSet != null ){
							for(Iterator iterator2 = memberOrVSOIDSet.iterator(); iterator2.hasNext();){
								String memberOrVSOIDx = (String) iterator2.next();
								if ( memberOrVSOIDx != null && memberOrVSOIDx.equals(memberOid) ){
									found = true;
									if ( LOGGER.isLoggable(Level.FINEST)) {
										LOGGER.log( Level.FINEST, CLASSNAME + "." 
												    + "isDeployInProgress()"
										    		+ "\n" 
											    	+ "Found due to: memberOrVSOIDx.equals(memberOid)"
											    	);
									}
									// This break leaves only the set loop; the check on found
									// after the set loop stops the job loop.
									break; //Since we have a match, we're done.								
								}
								if ( memberOrVSOIDx != null && memberOrVSOIDx.equals(vsOid) ){
									found = true;
									if ( LOGGER.isLoggable(Level.FINEST)) {
										LOGGER.log( Level.FINEST, CLASSNAME + "." 
												    + "isDeployInProgress()"
											    	+ "\n" 
												    + "Found due to: memberOrVSOIDx.equals(vsOid)"
												    );
									}
									break; //Since we have a match, we're done.								
								}
							}//-- set iteration
						}//-- matching set
					
					//Break if we found it...
					if ( found ) {
						break;
					}
				}//-- action type
			}//-- each job
		} catch (Exception e) {
			// An exception never reports a match, even for jobs already checked.
			found = false;
			ErrorLog.logWarningMessage(" exception:          ".trim()
					+ e
					, e
					, LOGGER
					);
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASSNAME, "checkOIDS()",
					"\n value:              " + found);
					
		}
		return found;		
	}
	
	/** Method to search an existing list of jobs for a deploy execute action. 
	 * @param jobList - list of jobs for this ensemble.
	 * @return boolean true/false - if item was found.
	 */
	public static boolean checkForDeployExecute(List <IJob> jobList
								) {
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASSNAME, "checkForDeployExecute()",
				new Object[]{
				"\n jobList:            " + jobList		
				}
			);
		}	
		
		boolean found = false;
		try {
			// The constant is on the left of equals, so a job with a null ACTION_ID is skipped
			// instead of throwing. A null jobList is caught and gives false.
			for (IJob job : jobList) {
			    //For each job determine the target and see if it is the one
				//for this job.
				
				String jobType = (String)job.getProperty(IJob.Property.ACTION_ID);
				if ( IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(jobType) ){
					found = true;
					break;
				}
			}
		} catch (Exception e) {
			found = false;
			ErrorLog.logWarningMessage(" exception:          ".trim()
					+ e
					, e
					, LOGGER
					);
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASSNAME, "checkForDeployExecute()",
					"\n value:              " + found);
					
		}
		return found;		
	}	
}
