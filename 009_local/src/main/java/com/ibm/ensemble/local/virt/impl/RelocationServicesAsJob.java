/*
 * Runs a relocation plan as a Director job and blocks the caller until that job finishes, fails or
 * runs past the wait limit. handleRequest stores the RelocationObject in a static map under a new
 * numeric key and passes that key to the scheduled LRTM task as the RELOCATIONID property. It then
 * polls the Director job every six seconds. getRelocationObject reads the same map under the same
 * lock, so a key finds its object only while handleRequest is running, because the finally block
 * removes the entry. setSimulationMode cuts the polling to a single 1 ms pass.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs a relocation request as a non-interactive Director job and waits for the job to complete.
 */
public class RelocationServicesAsJob
{
	/** Copyright */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: <LICENSE-NUMBER>\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/** Logger */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");
	private static final String CLASS = RelocationServicesAsJob.class.getName();
	
	/** index */
	private static int index = 0;
	
	/** HashMap to hold data. */
	private static transient HashMap<String,RelocationObject> rObjectMapping = new HashMap<String,RelocationObject>();
	
	/** simulation operations.  Shortens the wait and checks the job only once.  By default this should 
	 * always be false. */
	private static boolean simulation = false;

    /**
     *  Schedules the LRTM relocation task as a non-interactive Director job and polls until the job
     *  completes or the wait limit is reached.
     *  @param rObject
     */
	public static void handleRequest(RelocationObject rObject) throws LocalEnsembleException
	{
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "handleRequest()");
        
		String sIndex = null;
		
		try
    	{
			// The map and the index share one lock, so concurrent requests each get a distinct
			// key. The key is the counter as text: the third request since class load gets "3".
			synchronized (rObjectMapping)
			{
				// get next available index
				index++;
				sIndex = String.valueOf(index);
				
				// add to the map
				rObjectMapping.put(sIndex, rObject);
			}
			
			// The plan result's job id must be a decimal number; a non-numeric id throws
			// NumberFormatException, which the Throwable handler below wraps and reports.
			String jobId = rObject.planResult.getJobId();
			Long longJobId = Long.valueOf(jobId);
			IJob job = JobServiceImpl.getInstance().getJob(longJobId);
			if (job == null)
			{
	        	BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleRequest()", Level.SEVERE, 
	        			new LocalEnsembleException(
	                     " No job exists. "));
			}
			
			// Get ensemble 
			String ensembleID = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);			
			// Only the ensemble's OID is kept, and the data-layer object is closed right after
			// that read and before the managed-element lookup.
			Ensemble ensemble = com.ibm.ensemble.local.data.Ensemble.get(ensembleID);
			Long ensembleOID = ensemble.getOid();
			EnsembleDataLayerImpl.close(ensemble);
			
			// Get managed element
			IManageableElement meSP =  DirectorUtils.getME(ensembleOID);   
			if (meSP == null)
			{
	        	BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleRequest()", Level.SEVERE, 
	        			new LocalEnsembleException(
	                     " No managed element found. ", "BASE_NO_ME_FOUND_TEXT"));
			}
			
			List<Property> propertyList = new ArrayList<Property>();
			// RELOCATIONID carries the map key, so anything given this property can fetch this
			// RelocationObject through getRelocationObject while this call is still polling.
			Property prop1 = new Property("RELOCATIONID", sIndex, 1);
			propertyList.add(prop1);

			List<IManageableElement> targets = new ArrayList<IManageableElement>();
			targets.add(meSP);
			
			// Run job
			Date startTime = new java.util.Date();
			String startTimeString = BaseUtils.getDateTimeString(BaseLocales.current(), startTime);
			// The task is named by its class name as a string, and the job title is "Relocation "
			// followed by the start time formatted for the current locale.
			DirectorUtils.executePlanNonInteractive(targets, "com.ibm.ensemble.local.virt.impl.LRTMRelocationTask", "Relocation " + startTimeString, 
					startTime, propertyList);
			
			// periodically check if the operation has completed.
			Integer value = (Integer)ConfigurationProperties.getProperty("lrtm.relocation.time.out.interval");
			// The limit counts polling passes, not minutes. At 6 s per pass, 10 passes are about a
			// minute, so the default 1200 is about 120 minutes, and a configured value of 30 gives
			// 300 passes, about 30 minutes.
			int WAITLIMIT = 1200; // approx 120 minutes
			if (value != null) 
			{
				WAITLIMIT = value.intValue() * 10; // approx x minutes
			}
			int WAITTIME = 6000;
			if (simulation)
			{
				// In simulation each sleep lasts 1 ms, and the do-while condition below ends the
				// loop after one pass.
				WAITTIME = 1;
			}
			boolean keepWaiting = true;
			IJob directorJob = null;
			try
			{
				PlanResult planResult = rObject.planResult;
				int count = 0;
				do
				{
					// keepWaiting is false here only after a timeout with no activation context.
					// That case ends the loop quietly, and the method returns without reporting an
					// error.
					if (!keepWaiting)
					{
						break;
					}
					
					Thread.sleep(WAITTIME); 
					
					// This method never sets directorJobId; it is read from the shared
					// RelocationObject on each pass. Until it is positive, a pass only sleeps and
					// counts.
					if (rObject.directorJobId > 0L)
					{
						// look up the job once the Director job id is known.
						if (directorJob == null)
						{
							// A failed lookup leaves directorJob null, so the lookup is retried on
							// the next pass; once a job is found, that same job object is polled
							// for its state.
							directorJob = JobServiceImpl.getInstance().getJobByDirectorId(rObject.directorJobId);
							
							if (LOGGER.isLoggable(Level.FINEST))
							{
								LOGGER.log(Level.FINEST, CLASS + "." + "handleRequest()" + "\n"
										+ "LRTM relocation job. " + "\n"
										+ " job:                " + job.toString() + "\n"
										+ "relocationObject:    " + rObject);
							}
						}
						
						if (directorJob != null) 
						{
							String state = (String)directorJob.getProperty(IJob.Property.JOB_STATE_ID);
							if (state != null && IJob.JobStateProperty.COMPLETE.toString().equals(state))
							{
								if (LOGGER.isLoggable(Level.FINEST))
								{
									LOGGER.log(Level.FINEST, CLASS + "." + "handleRequest()" + "\n"
											+ "LRTM relocation job completed. " + "\n"
											+ "relocationObject:    " + rObject);
								}
								
								// Once the state reads COMPLETE, the execution status decides the
								// outcome: -2 is treated as failure and throws, and any other
								// value ends the wait as success.
								int finalStatus = ((JobImpl)directorJob).getStatusForExecution();
								if (finalStatus == -2)
								{
									String message = "Relocation job has failed.  See the Director job queue for completion status.  "
										   + "Director job id: " + rObject.directorJobId;
									
									throw new LocalEnsembleException(message);
								}
								else
								{
									// success
									keepWaiting = false;
									break;
								}
							}
						}
					}
					
					count++;
					// The check is strict, so with the default limit the timeout fires on pass
					// 1201.
					if (count > WAITLIMIT)
					{
						if (LOGGER.isLoggable(Level.FINEST))
						{
							LOGGER.log(Level.FINEST, CLASS + "." + "handleRequest()" + "\n"
								   + " Timed out waiting for relocation job to complete. " + "\n"
								   + "relocationObject:    " + rObject);
						}
						
						// Log a warning message about the timeout.
						String warning = " Timed out waiting for relocation job to complete. ".trim()
						   + "  "
						   + " PlanResult:         " + planResult;
						ErrorLog.logWarningMessage(warning, null, LOGGER);
						keepWaiting = false;
	
						// If an activation context exists, report that the job 
						// continues in the background.
						if (rObject.actContext != null)
						{
							// With an activation context the timeout becomes an error telling the
							// caller that the job keeps running; without one, only the warning
							// above is logged.
							String message = 
								" Relocation of virtual servers is being performed.  VMC internally scheduled " +
								"a Director job to perform the relocation.  The relocation job is continuing " +
								"in the background.  See the Director  job queue for completion status.  "
								   + "Director job id: " + rObject.directorJobId;
							
							throw new LocalEnsembleException(message);
						}
					}
				} while (!simulation);
				keepWaiting = false;
			}
			catch (Exception e)
			{
				// Failures in the polling loop, including the failure and timeout exceptions
				// thrown above, are logged here and rethrown, so the outer handlers report them a
				// second time.
				if (LOGGER.isLoggable(Level.SEVERE))
				{
					String error = " exception:          ".trim();
					error = error + e;
					ErrorLog.logSevereMessage(error, e, LOGGER);
				}
				throw e;
			}
    	}
    	catch(LocalEnsembleException e)
    	{
    		// A LocalEnsembleException is reported as it is; anything else, such as an interrupted
    		// sleep or a NumberFormatException, is wrapped first.
    		BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleRequest()", Level.SEVERE, e);	
    	}
    	catch(Throwable t)
    	{
    		LocalEnsembleException se = new LocalEnsembleException(
	           " Throwable:          " + t,
	           t);
    		BaseUtils.errorOccured(LOGGER, CLASS + "." + "handleRequest()", Level.SEVERE, se);	
    	}
    	finally
    	{
    		// sIndex is null only when the failure came before registration. Otherwise the entry
    		// is always removed, so getRelocationObject returns null for this key once
    		// handleRequest ends.
    		if (sIndex != null)
    		{
    			if (LOGGER.isLoggable(Level.FINEST))
    			{
    				LOGGER.log(Level.FINEST, CLASS + "." + "handleRequest()" + "\n"
    					   + "Removing index from hashmap. "  + "\n"
    					   + "relocationObject:    " + rObject);
    			}
    			synchronized (rObjectMapping)
    			{
    				rObjectMapping.remove(sIndex);
    			}
    		}
    	}
    	
		if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "handleRequest()");
	}

	public static RelocationObject getRelocationObject(String key)
	{
		 if (LOGGER.isLoggable(Level.FINEST)) 
		 {	
			 LOGGER.log(Level.FINEST, CLASS + "." + "getRelocationObject()" + "\n"
				  + "<key>" + key);
		 }
		 
		RelocationObject rObject;
		// Lookups take the same lock as handleRequest because HashMap is not thread-safe; an
		// unknown or already removed key yields null.
		synchronized (rObjectMapping)
		{
			rObject = rObjectMapping.get(key);
		}
		
		return rObject;
	}
	
	/**
	 * Set simulation mode value.
	 * @param value
	 */
	public static void setSimulationMode(boolean value)
	{
		String SETSIM = CLASS + "." + "setSimulationMode";
		
		if (LOGGER.isLoggable(Level.INFO)) 
		{	
			LOGGER.log(Level.INFO, SETSIM + "\n"
				  + " value:              " + value);
		}
			 
		// The static flag applies to every later handleRequest call in this JVM, including calls
		// on other threads.
		simulation = value;
	}
}
