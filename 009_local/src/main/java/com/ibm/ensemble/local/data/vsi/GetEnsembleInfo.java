package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.performance.PerformanceObject;
import com.ibm.ensemble.local.base.plan.PEEvacuationPlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;

/**
 * This class contains the methods that obtain an ensemble from the datamodel based on a given system pool ID and then
 * convert that into information that is the VSI model.
 */
public class GetEnsembleInfo {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// Obtain the name of this class.
	private static final String CLASS_NAME = GetEnsembleInfo.class.getName();
	
	static final Class<GetEnsembleInfo> CLASS = GetEnsembleInfo.class;
	
	// Declare a class static Logger.
	private static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());
	
	/**
	 *  This field provides a way to obtain an "EnsembleDataLayer" object.
	 */
	protected transient EnsembleDataLayer edl;
	
	/**
	 * This method obtains a single system pool from the datamodel given a system pool ID and then converts that system
	 * pool into an "EnsembleInfo" object. If the deep flag is turned off then the HSInfo, VSCInfo and VSInfo models,
	 * under the EnsembleInfo model, will not be built and thereby only contains information on the EnsembleInfo level,
	 * i.e., the system pool ID and system pool name. If the deep flag is turned on then the EnsembleInfo model is
	 * "filled in" starting at the top of the hierarchy. Again, a system pool represents the highest level in the model.
	 * 
	 * @param jobContext IJobContext object that contains a transaction ID that will be added to change management
	 *            messages.
	 * @param ensembleId System pool ID of the system pool to be processed and converted to the vsi model.
	 * @param deep If true fill in HSInfo, VSCInfo, VSInfo and other member and host system related model objects.
	 * @param dmsi DataModelServiceImpl object that is used to test for the possibility that testing is enabled. If
	 *            testing then may throw an exception to test robustness.
	 * 
	 * @throws DataModelException If a datamodel entity (system pool, host system, virtual system collection or virtual
	 *             server) is expected but not present or if testing is enabled.
	 */
	public static EnsembleInfo getEnsembleInfo(IJobContext jobContext, String ensembleId, boolean deep,
	                                           DataModelServiceImpl dmsi, boolean getAllData)
	                                                                                         throws DataModelException {
		boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
		if (logEntryExit) {
			LOGGER.entering(CLASS_NAME, "getEnsembleInfo()", new Object[] {
		                    "\n systemPoolId:       " + ensembleId, "\n deep:               " + deep +
		                    "\n getAllData:         " + getAllData });
		}

		EnsembleInfo ensembleInfo = null;
		
		// This is cleared only for diagnostic jobs.
		boolean fullTracing = true; // Assume yes for now.
		
		// This is also read on the cached path, where it is still false.
		boolean encapVSExist = false;
		
		// Checking the level once avoids repeated level checks inside the loops.
		boolean logFinest = LOGGER.isLoggable(Level.FINEST);
		boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
		
		// footprint records the last step reached (4, 12, 14, 16, 20, 24, 28, 32) so that the
		// catch block can report where a failure happened.
		int footprint = 0; // Track processing in catch block.

		// Set the thread in the job.
		if (jobContext != null) {
			JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
	        if (logFinest) {
	    		JobUtils.traceJobContext(jobContext, CLASS + "." + "getEnsembleInfo()");
	        }
		}
		IJob job = (jobContext != null) ? jobContext.getJob() : null;
		
		// If diagnostic job then skip a lot of finest tracing.
		String jobName = (job != null) ? job.getName() : null;
		// Diagnostic jobs turn off the partial stack trace and the tracing done during conversion.
		if ("DiagnosticJob".equals(jobName)) {
			fullTracing = false;
		}
		
		String jobType = (job != null) ? (String) job.getProperty(IJob.Property.ACTION_ID) : null;
		
		boolean removeHost = false;
		// A missing action ID is treated like a remove member request. Every member and its
		// virtual servers are then processed without consulting validToLookAtMember.
		if ((jobType == null) || jobType.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString())) {
			removeHost = true;
		}
		
		// Trace a partial stack to determine the caller.
		if (logFinest) {
			if (fullTracing) {
				StackTraceElement [] ste = Thread.currentThread().getStackTrace();
	
				String stackTrace = " stackTrace:         ";
				int x = 0;
				
				// Frames 3 up to number-1 are logged, which is at most 9 frames for a limit of 12.
				// The first two are skipped; with the standard JDK these are normally
				// getStackTrace itself and this method. A stack of 5 frames logs frames 3 and 4.
				int number = 12;
				if (ste.length < number) {
					number = ste.length;
				}
				for (StackTraceElement element : ste) {
					x++;
					if ((x > 2) && (x < number)) {
						stackTrace = stackTrace + "\n" + element.toString();
					}
				}
				
				LOGGER.log(Level.FINEST, CLASS_NAME + "\n" + "getEnsembleInfo()" + "\n" + " systemPoolId:       " +
				    ensembleId + "\n" + " deep:               " + deep + "\n" + " Partial stack trace to determine caller. " +
				    "\n" + stackTrace);
			}
		}
		
		// Determine if the ensemble info object exists in the job.
		// If yes then return a copy of it.
		try {
			JobImpl jobImpl = (JobImpl) job;
			
			// The cache is consulted only when the job carries VSI_CALLED. Any failure here, such
			// as a job that is not a JobImpl, is logged by the catch below and the method falls
			// through to a fresh database read.
			String value = (jobImpl != null) ? (String) jobImpl.getProperty("VSI_CALLED") : null;
			if (value != null) {
				// Get the cached copy of ensembleInfo and return it.
		        ensembleInfo = (EnsembleInfo) job.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
		        if (ensembleInfo != null) {
					if (logEntryExit) {
					    LOGGER.exiting(CLASS_NAME, "getEnsembleInfo()\n Using cached version of EnsembleInfo. ");
					}
					
		        	// Make a copy of the cached object.
		        	ensembleInfo = new EnsembleInfo(ensembleInfo);
		        	
					if (monitorPerformance) {
						// Record a performance object.
						try {
					        long longId = jobContext.getJob().getId();
					        String jobId = Long.valueOf(longId).toString();
					        long currentTime = System.currentTimeMillis();
					        String time = Long.valueOf(currentTime).toString();
							String action = (String) job.getProperty(IJob.Property.ACTION_ID);
							if (action == null) {
								action = "unknown";
							}
							
							String task = "GET_ENSEMBLE_INFO";
							if (deep) {
								task = "GET_ENSEMBLE_INFO_DEEP";
							}
							
							PerformanceObject pObject = new PerformanceObject(new JobProperty("JOB_ID_KEY", jobId),
							                new JobProperty("JOB_ACTIONKEY", action),
							                new JobProperty("TIME_STAMP_KEY", time),
							                new JobProperty("TASK_KEY", task),
							                new JobProperty("TASK_PHASE_KEY", "GET_ENSEMBLE_CACHE_USED"));
							PerformanceManager.getInstance().putInTable(pObject);
						}
						catch (Exception e) {
							// Ignore.
						}
					}
					
					boolean showMessages = false;
					// encapVSExist is only set while converting virtual servers, so on this cached
					// path it is always false and messages stay off.
					if (encapVSExist) {
						showMessages = true;
					}
					ensembleInfo.setPEEvacuationPlan(PEEvacuationPlanUtils.get(ensembleId, showMessages));
		        	
			        return ensembleInfo;
			    }
		    } 
		}
		catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}
		
		// Create an entity manager for this request.
		EntityManager mgr = EntityBase.entityMgrFactory.createEntityManager();
		
		// Determine if this thread should track database object access or not.
		// Save the entity manager factory around this request thread. If needed this is removed before the thread exits.
		boolean monitorDatabaseOn = (Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring");
		// The manager is registered only when database monitoring is on. Every exit that closes it
		// must remove it under the same condition.
		if (monitorDatabaseOn) {
			EntityBaseUtils.saveEntityMgrFactoryObject(mgr);
		}
		
		footprint = 4; // We are now at step 4 in the process
		int retryCount = 5; // Limits the read attempts.

		// The initial 0 is only a placeholder when performance monitoring is off.
		Integer startKey = 0;
		String task = null;
		// A null startKey marks a failed begin record, and the matching end record further down is
		// then skipped.
		if (monitorPerformance) {
			try {
				task = "GET_ENSEMBLE_INFO";
				if (deep) {
					task = "GET_ENSEMBLE_INFO_DEEP";
				}
				
				startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, task,
				                                                                "BEFORE_GET_ENSEMBLE_INFO");
			}
			catch (Exception e) {
				startKey = null;
			}
		}

		while (retryCount > 0) {
			if (logFinest) {
				LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" + " Within while loop. " +
				    "\n" + " retryCount:         " + retryCount);
			}
			
			try {
	            EnsembleImpl ensemble = (EnsembleImpl) getEnsemble(jobContext, mgr, ensembleId, monitorDatabaseOn,
	                                                               monitorPerformance && (jobContext != null));
	            // A missing pool is not an error: the manager is closed and unregistered and null
	            // is returned.
	            if (ensemble == null) { // If no system pool then return null.
	    			if (LOGGER.isLoggable(Level.WARNING)) {
	    				ErrorLog.logWarningMessage(" No System Pool found. ".trim(), null, LOGGER);
	    			}
	                if (mgr != null) {
	                    try {
	                        mgr.close();
	                        // Remove from the collection if monitoring is on.
	                    	if (monitorDatabaseOn) {
		            			EntityBaseUtils.removeEntityMgrFactoryObject(mgr);
	                    	}
	                    	return null;
	                    }
	                    catch (Exception e) {
	    					if (LOGGER.isLoggable(Level.SEVERE)) {
	    						ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
	    					}
	    	                return null;
	                    }
	                }
	                return null;
	            }
	
				footprint = 12; // We are now at step 12 in the process.

				// Convert the system pool into the VSI model.
				if (logFinest) {
					LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" +
					    " Prior to converting a System Pool. ");
				}
				ensembleInfo = VsiDataConverter.convertEnsemble(ensemble, fullTracing, logEntryExit);
				
				footprint = 14;
				
				// Now populate the concurrency limitations map that contains the maximum
				// number of concurrent events of a given type that are allowed
				// for servers in this system pool.
				Map<EnsembleInfo.ConcurrencyLimitationType, Integer> limitationMap = ConcurrencyLimitations.createConcurrencyLimitations(ensemble,
				                                                                                                            logEntryExit);
				ensembleInfo.setConcurrencyLimitations(limitationMap);

				footprint = 16;
	
				// Go ahead and convert other things up to and including VSI.
				if (deep) {
					
					// Need some info on type of system pool, power or kvm.
					
					HSInfo.ManagementPlatformType manPlatType = VsiDataConverterUtils.convertEnsembleType(ensemble);

					// P is the default only until the type tests below replace it.
					EnsembleInfo.EnsembleType ensembleType = EnsembleInfo.EnsembleType.P; // Force one to show up in the ensemble type.
					String type = ensemble.getType();
					boolean isKVM = false;
					boolean isPower = false;
					
					// The type is matched by prefix. Anything that is neither KVM nor Power is
					// reported as TEST.
					if ((type != null) && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
						ensembleType = EnsembleInfo.EnsembleType.KVM;
						isKVM = true;
					}
					else if ((type != null) && type.startsWith(Ensemble.EnsembleType.Power.toString())) {
						ensembleType = EnsembleInfo.EnsembleType.P;
						isPower = true;
					}
					else {
						// Neither KVM nor Power.
						ensembleType = EnsembleInfo.EnsembleType.TEST;
						type = EnsembleInfo.EnsembleType.Unknown.toString();
					}

					// Test if this method should obtain ALL the information for MPIO needed by the getVioServerList method
					// that is needed for MPIO deployments. Yes = obtain that information.
					// On all power events other than deployments, evacuations of types that do NOT
					// perform deployment processing, and diagnostics the MPIO information is needed.
					boolean handleRequestForMPIO = true;
					
					// Test that this is one of the types of requests that DOES NOT need the MPIO information.
					if (!isPower || (jobType == null) ||
					    jobType.equals(IJob.ACTIONIdProperty.DEPLOY.toString()) ||
					    jobType.equals(IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString()) ||
					    jobType.equals(IJob.ACTIONIdProperty.EVACUATE.toString()) ||
					    jobType.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()) ||
					    jobType.equals("DiagnosticJob") ||
					    jobType.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString()) ||
					    jobType.equals(IJob.ACTIONIdProperty.RELOCATE.toString())) {
						
						// A diagnostic job still needs the MPIO information when enhanced trace views are on.
						if ((jobType != null) &&
						    jobType.equals("DiagnosticJob")) {
							// The property is cast to Boolean and unboxed.
							boolean enhancedTrace = (Boolean) ConfigurationProperties.getProperty("lrtm.diagnostic.enhanced.trace.views");
							if (!enhancedTrace) {
								// Use an existing trace method and thereby not the enhanced trace methods that
								// require the MPIO information.
								handleRequestForMPIO = false;
							}
						}
						else {
							// This type of request does not require MPIO information.
							handleRequestForMPIO = false;
						}
					}
					
					// Obtain the maximum possible priority. This is a tunable configuration
					// property that defaults to 1000.
					// If the configured value is larger than 100 then use that value as the max.
					Integer maxPossiblePriority = Integer.valueOf(1000); // Default.
					try {
						String value = Configuration.getInstance().getServiceConfigProperties()
						                .getProperty("vsi.config.priority.max");
						if (value != null) {
							Integer configuredMax = Integer.valueOf(value);
							if (configuredMax.intValue() > 100) {
								maxPossiblePriority = configuredMax;
							}
						}
					}
					catch (Exception e) {
    					// ignore.
					}
					
					Collection<Member> members = ensemble.getMemberCollection();
					
					// A deep read of a pool with no members returns null, so nothing is cached and
					// no evacuation plan is attached.
					if (members.isEmpty()) {
						if (LOGGER.isLoggable(Level.WARNING)) {
							ErrorLog.logWarningMessage(" No members found. ".trim(), null, LOGGER);
						}
		                if (mgr != null) {
		                    try {
		                        mgr.close();
		                        // Remove from the collection if monitoring is on.
		                    	if (monitorDatabaseOn) {
			            			EntityBaseUtils.removeEntityMgrFactoryObject(mgr);
		                    	}
		                    }
		                    catch (Exception e) {
		    					if (LOGGER.isLoggable(Level.SEVERE)) {
		    						ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
		    					}
		                    }
		                }
						if (logEntryExit) {
							LOGGER.exiting(CLASS_NAME, "getEnsembleInfo()" + "\n" + " enesemleInfo:       null");
						}
						return null;
					 }
					
					footprint = 20; // We are now at processing the collection of members.
					
					for (Member mem : members) {
						// Determine if we want to process this HS or not.
						// If remove host then always process.
						if (removeHost || mem.validToLookAtMember(logFinest)) {
							
							// The final true argument is passed unchanged for every member
							// converted here.
							HSInfo hsInfo = VsiDataConverterMember.convertMember(mem, ensemble, jobType, isKVM,
							                                                     isPower, true);
							if (logFinest) {
								LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" +
								    " Adding Member to EnsembleInfo object. " + "\n" + " member:             " +
								    mem.toString(false));
							}
							ensembleInfo.addHS(hsInfo);
						}
					}

					footprint = 24; // We are now at processing the collection of Virtual System Collections.
	
					Collection<VirtualSystemCollection> vscs = ensemble.getVirtualSystemCollections();
					
					footprint = 28; // We are now at processing the collection of Members and Virtual Servers.
					
					// Each collection is converted before its virtual servers because a VSInfo
					// refers to its collection.
					for (VirtualSystemCollection virtualSystemCollection : vscs) {
	
						// Convert a VSC ASAP because a VSInfo needs to indicate this so
						// it must be created prior to a VSInfo object.
						VSCInfo vscInfo = VsiDataConverter.convertVSC(virtualSystemCollection, logEntryExit);
						
						boolean addVsc = false; // Don't add it until real members are found.
						
						Iterator<VirtualServer> iter = virtualSystemCollection.getVirtualServers(false);
						
						// A null iterator means the collection contributes no servers and is
						// dropped by the addVsc test.
						if (iter != null) {
							while (iter.hasNext()) {
								VirtualServer vs = iter.next();
								
								// Skip virtual servers that are hidden.
								if (vs.getVSIsHidden()) {
									// Hidden virtual servers are only considered for a Deploy Execute job.
									if (!IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString().equals(jobType)) {
										continue;
									}
									
									// Obtain the associated Compute Deploy job of this job.
									JobImpl jobImpl = (JobImpl) job;
									IJob computeDeployJob = (IJob) jobImpl.getProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB");
									// Without an associated compute job, a hidden server is kept
									// for Deploy Execute.
									if (computeDeployJob != null) {
										JobImpl cJobImpl = (JobImpl) computeDeployJob;
										String computeTime = (String) cJobImpl.getProperty("JOBIMPL_STATE_ID");
										// Obtain the VS create time to create a test timestamp.
										String vsDeleteTime = vs.getCreateTime();
										if ((vsDeleteTime != null) && (computeTime != null)) {
											try {
												Long lVsDeleteTime = Long.valueOf(vsDeleteTime);
												Long lComputeTime = Long.valueOf(computeTime);
												if (lVsDeleteTime < lComputeTime) {
													// The VS is older than the Compute Deploy job so skip it.
													if (logFinest) {
														LOGGER.log(Level.FINEST, CLASS + "." + "getEnsembleInfo()" +
														    "\n" + " Virtual server is hidden and not being used. " +
														    "\n" + " virtualServerID:    " + vs.getId());
													}
													continue;
												}
											}
											catch (Exception e) {
												// Ignore.
											}
										}
									}
								}
								Member member = vs.getMember();
								// A virtual server with no member, or whose member fails the
								// validity test outside remove member processing, is skipped. This
								// keeps every converted server on a host present in ensembleInfo.
								if ((member != null) && (removeHost || member.validToLookAtMember(logFinest))) {
									// Okay to use this member.
								}
								else {
									// The virtual server is hidden and, therefore, processing is not done on it.
									String vsForOutput = "None";
									// vs is never null here because it was already dereferenced
									// above, so "None" is not used.
									if (vs != null) {
										vsForOutput = vs.toString();
									}
									if (logFinest) {
										LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" +
										    " Member is hidden and thereby virtual server is hidden. " + "\n" +
										    " - Hidden because member is on way out due to remove host. " + "\n" +
										    " - Hidden because member not fully built in createMember processing or possible host on way out. " +
										    "\n" + " virtualServer:      " + vsForOutput);
									}
									continue;
								}
								
								if (logFinest) {
									LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" +
									    " Prior to converting a virtual server. ");
								}
								
								boolean pointsToExistingMember = true;
								
								// Membership is checked against the pool only when MPIO data is
								// being gathered. Otherwise the virtual server is assumed to point
								// at an existing member.
								if (handleRequestForMPIO) {
									// Test that the member of this VS is present in the member collection.
									pointsToExistingMember = VirtualServerImplUtils.checkMemberExists(ensemble, vs,
									                                                                    member,
									                                                                    jobContext,
									                                                                    logEntryExit);
								}
								if (pointsToExistingMember) {
									// Proceed with converting the VS.
								}
								else {
									// The virtual server is pointing to a member that is not added to the
									// member collection. Skip this VS.
				    				if (LOGGER.isLoggable(Level.WARNING)) {
				    					ErrorLog.logWarningMessage(" Skpping converting a virtual server since member ID does not exist. ".trim() +
				    					                           "  " + " id:                 ".trim() + vs.getId(), null,
				    					                           LOGGER);
				    				}
									continue; // Go to the next VS on this VSC.
								}
								
								VSInfo vsInfo = VsiDataConverterVirtualServer.convertVS(vs, member, ensemble, jobType,
								                                                        logEntryExit, manPlatType,
								                                                        ensembleType, isKVM, isPower,
								                                                        handleRequestForMPIO,
								                                                        maxPossiblePriority);
								
								// Once any converted virtual server is encapsulated, this stays
								// true and turns on evacuation plan messages below.
								if (!encapVSExist) {
									if (vs.getIsEncapsulated()) {
										encapVSExist = true;
									}
								}
								
								if (logFinest) {
									LOGGER.log(Level.FINEST, CLASS_NAME + "." + "getEnsembleInfo()" + "\n" +
									    " Adding VS to VSCInfo object. " + "\n" + " virtualServer:      " + vs.getId());
								}
								vscInfo.addVS(vsInfo);
								addVsc = true; // Found a real VS so add the VSC.
								
								// Add VIOSes to the HSInfo.
								// A vioserver is one that is VSCSI enabled and/or NPIV enabled.
								// Now we know what HS (real server) this vs is on so
								// create a reference from the HSInfo to the VIOS (VSInfo).
								if (vs.isVSCSI() || vs.isNPIV()) {
									// Add reference from member to VIOS (this vs).
									String hsId = member.getId().toString();
									// The host is looked up by the member's ID string, matching
									// how the member loop keys HSInfo objects.
									HSInfo hsInfo = ensembleInfo.getHS(hsId);
									if (hsInfo != null) {
										HashSet<VSInfo> setVSInfo = hsInfo.getViosInfos();
										if (setVSInfo == null) {
											setVSInfo = new HashSet<VSInfo>();
										}
										// Duplicate VSInfo objects collapse within the set.
										setVSInfo.add(vsInfo);
										hsInfo.setViosInfos(setVSInfo);
									}
									else {
										if (LOGGER.isLoggable(Level.SEVERE)) {
											ErrorLog.logSevereMessage(" Throwable encountered. ".trim() + "  " +
											    " footprint:          ".trim() + footprint + "  " +
											    " hsID:               ".trim() + hsId + "  " +
											    " HSInfo not found.", null, LOGGER);
										}
									}
								}
							}
						}
						if (logFinest) {
							LOGGER.log(Level.FINEST, CLASS_NAME + "." +
						           "getEnsembleInfo()" + "\n" + " Adding VSC to EnsembleInfo object. ");
						}
						// A collection with no surviving virtual servers is left out of the model
						// entirely.
						if (addVsc) {
							// Only add VSC to ensemble if it has VS(es).
							ensembleInfo.addVSC(vscInfo, false);
						} 
					}
				}
				
				footprint = 32; // We are outside the processing of the ensemble.
	
				// If testing is enabled then exercise the error path.
				if (dmsi.testing) {
					dmsi.testingGetEnsembleInfo();
				}
				
				try {
					// Close the ensemble.
					EnsembleDataLayerImpl.close(ensemble);
					
					// Cache this model in the job.
					// Only cache for the deep processing.
					if (deep && (job != null)) {
						JobImpl jobImpl = (JobImpl) job;
						
						String value = (String) jobImpl.getProperty("VSI_CALLED");
						// A job without VSI_CALLED never gets a cached model, so its later calls
						// always read the database.
						if (value != null) {
							// Only put a cached ensembleInfo if not set yet.
							Object obj = job.getProperty(IJob.Property.ENSEMBLE_INFO_ID);
					        if (obj == null) {
								job.setProperty(IJob.Property.ENSEMBLE_INFO_ID, ensembleInfo);
								// Now create a deep copy to schedule work with.
								ensembleInfo = new EnsembleInfo(ensembleInfo);
					        }
						}
					}
				}
				catch (Exception e) {
					if (LOGGER.isLoggable(Level.SEVERE)) {
						ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
					}
				}
				
				// The end record uses the same task name as the begin record so that the pair
				// match.
				if (monitorPerformance) {
					if (startKey != null) {
				        try {
							task = "GET_ENSEMBLE_INFO";
							if (deep) {
								task = "GET_ENSEMBLE_INFO_DEEP";
							}
	
							PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, task,
							                                                   "AFTER_GET_ENSEMBLE_INFO");
				        }
				        catch (Exception e) {
				        	// Ignore.
				        }
					}
				}
				
				// The evacuation plan is set after caching, so it lands on the returned copy and
				// never on the object held in the job. Both the cached and fresh paths fetch the
				// plan anew on every call.
				boolean showMessages = false;
				if (encapVSExist) {
					showMessages = true;
				}
				ensembleInfo.setPEEvacuationPlan(PEEvacuationPlanUtils.get(ensembleId, showMessages));
				
		        if (logEntryExit) {
		            LOGGER.exiting(CLASS_NAME, "getEnsembleInfo()");
		        }
		        return ensembleInfo;
			}
			catch (Throwable t) {
				// Something bad happened. Clean up and notify.
				
				String message = t.toString();
				
				String messageToShow = " ";
				// A stack trace is appended only for a NullPointerException whose text does not
				// already carry one.
				if (!message.contains(" stackTrace:         ".trim())) {
					// The stackTrace is not showing in the message.
					if (message.contains("java.lang.NullPointerException")) {
						String stackTrace = BaseUtils.getStackTrace(t, 0);
						messageToShow = "\n" + " stackTrace:         " + stackTrace;
					}
				}

				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" Throwable encountered. ".trim() + "  " + " footprint:          ".trim() +
					    footprint + "  " + " Throwable:          ".trim() + t + messageToShow, t, LOGGER);
				}
				
				// Roll back the work done in this method.
				if (mgr.getTransaction().isActive()) {
					mgr.getTransaction().rollback();
				}
				
				mgr.close();

				// Remove from the collection if monitoring is on.
				if (monitorDatabaseOn) {
					EntityBaseUtils.removeEntityMgrFactoryObject(mgr);
				}
				
				// Report the error to the caller.
				BaseUtils.errorOccuredDataModel(LOGGER, CLASS + "." + "getEnsembleInfo()", Level.SEVERE,
				                                new DataModelException(" exception:          " + t +
				                                                       " footprint:          " + footprint),
				                                jobContext);
			}
		}
		
		// Throw an exception because had too many retries.
		throw new DataModelException(" Exceeded maximum number of retries reading the ensemble " + ensembleId);
	}

	/**
	 * This method sets the logger that will be used by this class.
	 * 
	 * @param xLogger The logger to use for output in this class.
	 */
	public static void setLogger(Logger xLogger) {
		// The logger is static, so this replaces it for every caller of the class.
		LOGGER = xLogger;
	}
	
	/**
	 * This method obtains the desired system pool object and sets the entity manager for that
	 * system pool object.
	 * 
	 * @param jobContext Job context instance.
	 * @param mgr Entity Manager used to track transaction.
	 * @param ensembleId ID of the the desired system pool.
	 * @param monitorDatabaseOn If true then this processing is monitoring database.
	 * @param monitorPerformanceOn If true then this processing is tracking performance.
	 * 
	 * @return The desired system pool representing object or null if not found.
	 */
	public static Ensemble getEnsemble(IJobContext jobContext, EntityManager mgr, String ensembleId,
	                                    boolean monitorDatabaseOn, boolean monitorPerformanceOn) {
		
		@SuppressWarnings("rawtypes")	Class className = EnsembleImpl.class;
		EnsembleImpl ensemble = null;
		
		try {
            String actionKey = null;
            // Create tracking object.
            if (monitorDatabaseOn) {
            	// A BREAD record is paired with an EREAD record below. The EREAD record is written
            	// only when a pool was found.
            	actionKey = "BREAD";
            	EntityBase.createBeginDataObject(className, actionKey, mgr);
            }
            
    		// The returned key links the end performance record to this begin record through
    		// PAIR_KEY. It stays 0 when performance monitoring is off.
    		Integer startKey = 0;
            if (monitorPerformanceOn) {
		        // Record a performance object.
		        long longId = jobContext.getJob().getId();
		        String jobId = Long.valueOf(longId).toString();
		        long currentTime = System.currentTimeMillis();
		        String time = Long.valueOf(currentTime).toString();
		        String action = (String) jobContext.getJob().getProperty(IJob.Property.ACTION_ID);
		        if (action == null) {
		            action = "No Action";
		        }
		        String task = "GET_ENSEMBLE_INFO";
		        
		        PerformanceObject pObject = new PerformanceObject(new JobProperty("JOB_ID_KEY", jobId),
		                        new JobProperty("JOB_ACTIONKEY", action),
		                        new JobProperty("TIME_STAMP_KEY", time),
		                        new JobProperty("TASK_KEY", task),
		                        new JobProperty("TASK_PHASE_KEY", "GET_ENSEMBLE_BREAD"));
		        // save the performance object.
		        startKey = PerformanceManager.getInstance().putInTable(pObject);
            }
            
			// This looks up the pool by primary key and returns null when none exists. The manager
			// is attached only to a found pool.
			Object found = mgr.find(className, ensembleId);
			ensemble = (EnsembleImpl) found;
            if (ensemble != null) {
            	ensemble.setEM(mgr);
            }
            
            // Now have the data object collection performed.
            if (monitorDatabaseOn) {
	            if (ensemble != null) { // Found an system pool
	            	actionKey = "EREAD";
	            	ensemble.createDataObject(actionKey);
	            }
            }
            
            if (monitorPerformanceOn) {
                long longId = jobContext.getJob().getId();
                String jobId = Long.valueOf(longId).toString();
                long currentTime = System.currentTimeMillis();
                String time = Long.valueOf(currentTime).toString();
                String action = (String) jobContext.getJob().getProperty(IJob.Property.ACTION_ID);
                if (action == null) {
                    action = "No Action";
                }
                String task = "GET_ENSEMBLE_INFO";
                PerformanceObject pObject = new PerformanceObject(new JobProperty("JOB_ID_KEY", jobId),
                                new JobProperty("JOB_ACTIONKEY", action),
                                new JobProperty("TIME_STAMP_KEY", time), 
                                new JobProperty("TASK_KEY", task),
                                new JobProperty("TASK_PHASE_KEY", "GET_ENSEMBLE_EREAD"),
                                new JobProperty("PAIR_KEY", startKey.toString()));
                PerformanceManager.getInstance().putInTable(pObject);
            }
		}
		catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
			// A failed lookup is not a missing pool, so the caller reports it as a failure.
			throw e;
		}
		
		return ensemble;
	}
}
