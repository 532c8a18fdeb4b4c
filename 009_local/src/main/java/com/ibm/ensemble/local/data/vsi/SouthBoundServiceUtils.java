package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.im.common.dcm.properties.OperatingStateProperty;
import com.ibm.director.vmc.relocation.client.events.EmitVmcRelocationEvents;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ResourceType;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpCustomization;
import com.ibm.ensemble.local.base.jobs.JobDiagnosticFormatter;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.net.ssh.SecureProcess;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.sysmgt.powermgt.powerinterface.IPowerMgmtActionListener;
import com.ibm.sysmgt.powermgt.powerinterface.PowerMgmtServiceInterface;
import com.ibm.sysmgt.powermgt.powerservice.PowerMgmtService;
import com.ibm.tivoli.remoteaccess.RemoteProcess;
import com.ibm.usmi.client.remotesession.IRemoteSessionService;
import com.ibm.usmi.client.remotesession.ISSHRemoteSession;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.task.IActivationContext;
import com.syrerio.twg.engine.InvalidObjectIDException;
import com.syrerio.twg.engine.TWGManagedObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for south-bound work on virtual servers and hosts: power tasks, SSH commands,
 * relocation polling, resource lookups and LRTM/Director DB sync. All state is static, so
 * simulation mode is shared by every caller.
 */
public class SouthBoundServiceUtils {
	
    private static final String COPYRIGHT = 
          "\n\nLicensed Materials - Property of IBM" +
          "\nProgram License Number: L-LHIH-7RRKU8" +
          "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved." +
          "\nUS Government Users Restricted Rights - Use, duplication or" +
          "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp." +
          "\n\n";    
    

	/*************************************************************************
	 * Constants and variables
	 ************************************************************************/

    private static final Class<SouthBoundServiceUtils> CLASS = SouthBoundServiceUtils.class;

    private static final String CLASS_NAME = CLASS.getName();

    private static Logger logger = Logger.getLogger(CLASS.getPackage().getName());

    /**
     * Shared by all threads. setSimulationMode writes it, and waitForCompletionOnRelocateVS reads
     * it to shorten and end its polling.
     */
    private static boolean simulation = false;
    private static boolean waitingForCompletion = false;
    
	
	/*************************************************************************
	 * Public Methods
	 ************************************************************************/

    public static void executePowerMgmtTask(String vsId, IPlacementService.VsOperationalState state)
    throws SouthBoundException {
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering( 
    				CLASS_NAME, 
    				"executePowerMgmtTask()",
    				new Object[]{
    				"\n vsId:               " + vsId,
    				"\n state:              " + state.toString() });
    	}
    	
    	
        //-------------------------------------------------------------------
        // Have the PowerManagementService run through the task
        //   (no listener is registered).
        //-------------------------------------------------------------------
    	
    	IPowerMgmtActionListener listener = null;

        //-------------------------------------------------------------------
        // Get the manageable element.
        //-------------------------------------------------------------------
    	
    	IManageableElementService meService = 
    		BaseOSGiServices.getManageableElementService();
    	
    	// When the element service is unavailable, the method returns quietly: no task runs and
    	// nothing is thrown.
    	if (meService == null)
    	{
    		logger.exiting( CLASS_NAME, 
    										"executePowerMgmtTask()" +
    										"\n IManageableElementService service is unavailable. " );
    		return;
    	}
    		
    	PowerMgmtServiceInterface powerMgmtService = PowerMgmtService.getInstance();

    	ArrayList<Long> list = new ArrayList<Long>();
    	// vsId must be a decimal number. new Long throws NumberFormatException before the try, so
    	// it leaves unwrapped, not as a SouthBoundException. An empty result from getByID likewise
    	// fails at get(0) outside the try.
    	list.add(new Long(vsId));
    	List<IManageableElement> meps = meService.getByID(list);
    	
    	TWGManagedObject mo = (TWGManagedObject) meps.get(0);
    	long oid = 0;
    	try
    	{
    		oid = mo.ObjectID();
    		// The enum constant's toString() is the power task name, so renaming a constant
    		// changes the task requested.
    		String powerTask = state.toString();
    		// With no listener passed, this method learns nothing of the task beyond exceptions
    		// from initTask itself.
    		powerMgmtService.initTask(mo, powerTask, listener, new Long(oid));
    	}
	    catch(InvalidObjectIDException e)
	    {
	       	ErrorLog.logSevereMessage(
					  " vsId:               ".trim() + vsId + "  " +
					  " exception:          ".trim() + e,
	       			e, logger);
	    	// Both catches log and rethrow as SouthBoundException. The cause survives only as text
	    	// in the message.
	    	throw new SouthBoundException(
				  " exception:          " + e );
	    }
	    catch(Exception e)
	    {
	       	ErrorLog.logSevereMessage(
					  " vsId:               ".trim() + vsId + "  " +
					  " exception:          ".trim() + e,
	       			e, logger);
	    	throw new SouthBoundException(
				  " exception:          " + e );
	    }

  
    	
        logger.exiting( CLASS_NAME, "executePowerMgmtTask()" );
    } //end executePowerMgmtTask
    
	
	/********************************************************************
	 * 
	 * Method Name: getMEPName
	 * 
	 * Description: For a given manageable endpoint, return a string
	 * that identifies the MEP.  If the name can not be retrieved,
	 * the OID is used.
	 * Should never return null but return the word "unknown" instead.
	 *                     
	 * Parameters:  mep   A manageable enitity
	 * 
	 * Return:    Name of the manageable endpoint
	 *                     
	 *******************************************************************/
	public static final String getMEPName(IManageableEndpoint mep) 
	{
		String rtn = "unknown";
		
		try {
			if (mep != null) {
				// The OID is set before the name lookup, so a missing DisplayName, or a failure
				// while reading it, still yields the OID. A null mep, or a failure in getObjectID,
				// gives "unknown".
				rtn = Long.toString(mep.getObjectID());
				Locale US = com.ibm.ensemble.local.base.common.BaseConstants.BASE_LOCALE;
				Property nameProp = mep.getProperty("DisplayName", US);
				if (nameProp != null) {
					String name = nameProp.getValue();
					if (name != null) {
						rtn = name;
					}
				}
			}
		} catch (Exception e) {}
		return rtn;
	} //end getMEPName
    
	
    /*------------------------------------------------------------------
    * SSH
    *-----------------------------------------------------------------*/

    /**
     * This method runs a command over an SSH session obtained
     * for the given host endpoint.
     * @param jobContext
     * @param hostOID
     * @param command
     * @return CommandResult
     * @throws SouthBoundException
     */
    public static CommandResult sshCommandOnX86(IJobContext jobContext,
                    String hostOID,
                    String command)
    throws SouthBoundException
    {
        RemoteProcess proc = null;
        ISSHRemoteSession session = null;
        StringBuffer outBuff = new StringBuffer(200);
        StringBuffer errBuff = new StringBuffer(200);
        int exitStatus = 0;
        if (logger.isLoggable(Level.FINER)) {
                logger.entering(CLASS_NAME, "sshCommandOnX86()",
                                new Object[] {
                                " hostOID:            " + hostOID });
        }
        
        IRemoteSessionService mSessionService =
                        EnsembleDataLayerActivator.getRemoteSessionService();
        if (mSessionService == null) {

        	String[] args = {};
        	Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
        	String msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("SSH_EXP", locale, args);
            BaseUtils.errorOccuredSouthBound(
                            logger,
                            CLASS + "." + "sshCommandOnX86()",
                            Level.SEVERE,
	                        new SouthBoundException(" Failed to get remote session service. "),
            			    jobContext, msg);
        }

        try {
            session = (ISSHRemoteSession)
                            mSessionService.getSessionByEndpoint(hostOID);
            // Was the session valid?
            if (session == null) {
                    BaseUtils.errorOccuredSouthBound(
                                    logger,
                                    CLASS + "." + "sshCommandOnX86()",
                                    Level.SEVERE,
                                    new SouthBoundException(" Failed to get a session with " + hostOID),
                                    jobContext);
            }
            // An open session is reused; otherwise one is begun here. It is ended on both the
            // normal and the exception path.
            if (!session.inSession()) {
                session.beginSession();
            }
            proc = session.exec(command);
            logger.log(Level.INFO,
                            "\n Remote Processor: " + proc.toString());
            BufferedReader stdout = new BufferedReader(new
                            InputStreamReader(proc.getInputStream()));
            BufferedReader stderr = new BufferedReader(new
                            InputStreamReader(proc.getErrorStream()));

            String aLine = null;

            // Each line gets a trailing "\n", so output lines "a" and "b" become "a\nb\n". No
            // output gives "".
            while ((aLine = stdout.readLine()) != null) {
                    outBuff.append(aLine);
                    outBuff.append("\n");
            }
            while ((aLine = stderr.readLine()) != null) {
                    errBuff.append(aLine);
                    errBuff.append("\n");
            }
            proc.waitFor();
            // exitStatus stays 0 if a failure happens before this line.
            exitStatus = proc.exitValue();     // Status of the Remote process
            if (session != null) session.endSession();
        } catch (Exception e) {
                if (session != null) { session.endSession(); }

                BaseUtils.errorOccuredSouthBound(
                        logger,
                        CLASS + "." + "sshCommandOnX86()",
                        Level.SEVERE,
                        e, jobContext);
        }

        if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASS_NAME,
                                "sshCommandOnX86()" +
                                "\n standardOut:        " + outBuff.toString() +
                                "\n" +
                                " standardErr:        " + errBuff.toString());
        }

        return new CommandResult(exitStatus, outBuff.toString(), errBuff.toString() );
    } //end sshCommandOnX86
    
    
    /**
	 * Gets the exit code of the process.  It reports a timeout error
	 * if no response is received within the given timeout value.
	 * 
	 * @param maxWaitMillis  wait timer in millisecnds.
	 * @param secureProcess  SecureProcess waiting to finish.
	 * @param jobContext  job context to use for calls to Base common handling.
	 * @throws SouthBoundException
	 */
	public static int getExitValue(int maxWaitMillis, 
			SecureProcess secureProcess,
			IJobContext jobContext) 
	throws SouthBoundException 
	{ 
		// Wait for the Remote process to finish
		long doneTime = maxWaitMillis + System.currentTimeMillis();

		// getExitStatus throws IllegalThreadStateException while the process is still running.
		// Only that exception means "not finished yet"; others leave the method.
		while (true) {
			try {
				// in case it just finished
				return secureProcess.getExitStatus();

			} catch (IllegalThreadStateException e) {
				// Not safe to loop without a wait ("busy wait").
				// FINEST logging: Just an FYI.  Shows program is alive.
                logger.log(Level.FINEST, CLASS_NAME + "." + "getExitValue()" + "\n" +
                           " Waiting for process to exit. ");
				// The deadline is checked only after a failed poll and the sleep. With
				// maxWaitMillis 5000 it is start + 5000 ms; a value of 0 or less times out after
				// the first unfinished poll.
				try
				{
					// A 1 ms sleep between polls keeps the loop from spinning. An interrupt is
					// swallowed and polling continues until the deadline.
					Thread.sleep(1);
				} catch (InterruptedException exc) {}

				// If too much time goes by, its going to fail.
				if (doneTime <= System.currentTimeMillis()) {
					// Tell everyone we timed out! (and return)
		        	String[] args = {};
		        	Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
		        	String msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("PROCESS_TIME_OUT", locale, args);
					BaseUtils.errorOccuredSouthBound(
							logger,
							CLASS + "." + "getExitValue()",
							Level.SEVERE,
		                    new SouthBoundException(" Timed out waiting for the process to exit. "),
	        			    jobContext, msg);
					return 0;
				}
			}
		}
	} //end getExitValue
	
	

	/***********************************************************************
	 * Method: waitForCompletionOnRelocateVS. 
	 * 
	 * Description: This method polls for the outcome of an IBM Director event
	 * that is associated with the relocation of a VS.  Polling
	 * is done on RelocationEventFilterImpl.getResult for a result.  A result of
	 * RelocationFailed or RelocationTopologyChanged indicates the relocation is complete,
	 * for better or worse. No result indicates the relocation has not yet completed.
	 * 
     * 
	 * Parameters:   eventFilter  The filter used to obtain the IBM Director events
	 *                            for the relocation.
	 *               jobContext   Job context used to log to the job.
	 *               ensembleId   System pool ID (logging only).
	 *               vsId         The virtual server ID.
	 *               target_hsId  Target host ID (logging only).
	 *               live_migrate Live migration flag (logging only).
	 *               initState    Initial state (logging only).
	 * 
	 * Return:       rc returns 4 for success, 8 for failure or 12 for timeout
	 * 
	 * Dependencies: A relocation event filter should be available.
	 * 		  Otherwise, the result will be a timeout.
	 **********************************************************************/
	public static int waitForCompletionOnRelocateVS(IDirectorEventFilter eventFilter,
			IJobContext    jobContext,
			String         ensembleId,
			String         vsId,
			String         target_hsId,
			boolean        live_migrate,
			IPlacementService.VsOperationalState initState)
	throws Exception
	{ 
		// Check log settings as they are optional
		boolean logFiner  = logger.isLoggable(Level.FINER);
		boolean logFinest = logger.isLoggable(Level.FINEST);
		
		if (logFiner) {
			logger.entering( CLASS_NAME, 
					"waitForCompletionOnRelocateVS()", 
					new Object[]{
					"\n systemPoolId:       " + ensembleId, 
					"\n vsId:               " + vsId, 
					"\n hsID:               " + target_hsId,
					"\n liveMigrate:        " + live_migrate,
					"\n initState:          " + initState });
		}
		waitingForCompletion = true;
		

		Integer value = 
            (Integer)ConfigurationProperties.getProperty("lrtm.relocation.time.out.interval");  
		int WAITLIMIT = 20*60;  // default number of waits
		if (value != null) {
			// The property counts minutes: ten waits of 6000 ms make one minute, so a value of 30
			// gives 300 waits, about 30 minutes. Without the property the limit is 20*60 = 1200
			// waits, about two hours.
			WAITLIMIT = value.intValue()*10;
		}

		// Prepare wait behavior
		int WAITTIME = 6000;  // 6 seconds per wait
		if (simulation) {
			WAITTIME = 1;  // one millisecond per wait
		}
		String result = null;
		boolean keepWaiting = true;
		int count = 0;
		// Every exit from the loop assigns this: 4 when RelocationTopologyChanged arrives or in
		// simulation, 8 on RelocationFailed, 12 on timeout.
		int success = 4;
		
		while (keepWaiting) {			
			Thread.sleep(WAITTIME);
			// The filter must be a RelocationEventFilterImpl; any other IDirectorEventFilter fails
			// this cast, and the exception leaves through the throws clause. The sleep comes
			// first, so even an immediate result costs one full wait.
			result = ((RelocationEventFilterImpl)eventFilter).getResult();
			if (result == null) {
				// No result yet. Is this a long-running relocation?
				if (count%10 == 0 && logFinest){
					// FINEST logging: Just an FYI.  Shows program is alive.
	                logger.log(Level.FINEST, CLASS + "." + "waitForCompletionOnRelocateVS()" + "\n" +
	                           " No result yet. " + "\n" +
	                           " vsId:               " + vsId);
				}
			} else if (result.compareTo("RelocationFailed") == 0) {
				// Hmm, that's not good.
             	ErrorLog.logSevereMessage(
 						  " Relocation failed. ".trim() + "  " +
 						  " vsId:               ".trim() + vsId, null, logger);
             	
            	// Log something to the job pane.
                if (jobContext != null) {
                    IJob job = jobContext.getJob();
                    if (job != null) {
	                    String messageToLog = JobDiagnosticFormatter.SEE_DIR_EVENT_TAGS[0] +  // 0 is the "Relocation failed" event
		 						  " IBM Director event for RelocationFailed received. " +
		 						  " See IBM Director event log.";
	                    ((JobImpl)job).logMessage(messageToLog, 200, false);
                    }
                }
             	
			    success = 8; //failure
				break;
			} else if (result.compareTo("RelocationTopologyChanged") == 0) {
				// Yes! That's a good thing.
				logger.log(
						Level.INFO,
						CLASS + "." + "waitForCompletionOnRelocateVS()" + "\n" +
						" Relocation completed successfully. " + "\n" +
						" vsId:               " + vsId);
				
    		  	
    		  	success = 4; //success
		 	 	
            	// Log something to the job pane.
                if (jobContext != null) {
                    IJob job = jobContext.getJob();
                    if (job != null) {
	                    String messageToLog = JobDiagnosticFormatter.SEE_DIR_EVENT_TAGS[1] +  // 1 is the success event
		 						  " IBM Director event for RelocationTopologyChanged received. " +
		 						  " See IBM Director event log.";
	                    ((JobImpl)job).logMessage(messageToLog, 200, false);
                    }
                }
				
				// Leave the loop, no need to wait further
    		  	break;
			}
			

			
			count ++;
			// Check to see if the relocation is taking too long.
			if (count > WAITLIMIT) {
				// Something is wrong with this relocation.
             	ErrorLog.logWarningMessage(
 						  " Timed out waiting for relocation event. ".trim() + "  " +
 						  " vsId:               " + vsId, null, logger);
             
            	// Log something to the job pane.
                if (jobContext != null) {
                    IJob job = jobContext.getJob();
                    if (job != null) {
	                    String messageToLog = JobDiagnosticFormatter.SEE_DIR_EVENT_TAGS[0] +
		 						  " Relocation timed out. ";
	                    ((JobImpl)job).logMessage(messageToLog, 200, false);
                    }
                }
             	
				success = 12; //timeout failure	 
				break;
			}
			
			// FINEST logging: Just an FYI.  Shows program is alive.
			if (count%10 == 0 && logFinest) {
				logger.log(Level.FINEST, 
				  "\n count:              " + count + "\n" +
				  " vsId:               " + vsId);
			}
			
			// Exit loop if testing the mechanism. There is no external event during simulation 
			if (simulation) {
				// In simulation the loop ends after the first wait with success, unless a real
				// result arrived on that poll or the limit was already passed.
				success = 4 ; //success
				break;
			}
		} //end while

		
        if (logFiner) {
            logger.exiting(CLASS_NAME,
                    "waitForCompletionOnRelocateVS()" +
                    "\n success:            " + success +
                            " " + "(" + com.ibm.ensemble.local.base.common.BaseConstants.convertRC(success) + ")");
        }
		return success;
	} //end waitForCompletionOnRelocateVS
	
	
    /**
	 * Returns an array of ResourceInstanvces that represent the virtual System settings of the VS.
	 * @param vsOID
	 * @return ResourceInstance[]
	 * @throws SouthBoundException
	 */
	public static ResourceInstance[] getVirtualSystemSettingsForVS(
			String vsOID, 
			IJobContext jobContext) 
	throws SouthBoundException 
	{
	    if (logger.isLoggable(Level.FINER)) {
	    	logger.entering( 
					CLASS_NAME, 
					"getVirtualSystemSettingsForVS()" + "\n" +
					" vsOID:              " + vsOID );
	    }
	    
		IManageableElement vsMEP = getMEPByOid( vsOID, jobContext );

	    // Get virtual system settings
	    ResourceCachingService rcs = 
	    	BaseOSGiServices.getResourceCachingService();
	    String msg = null;

	    try {
	    	// The settings are found through the "definedUsing" relationship of the VS resource.
	    	// This is the same relationship getResourceFilter uses, reached here through
	    	// getRelatedResources.
	    	ResourceInstance[] result = rcs.getRelatedResources(
					new ResourceReference( 
							null,					
							vsMEP.getGUID(), 
							vsMEP.getResourceType() ),
					"definedUsing", 
					"VirtualSystemSettings" );
	    	if ( result != null && result.length > 0 )
	    	{
	    		// Only the first settings instance loses ChangedDate and CreatedDate. Any further
	    		// entries are returned as they came.
	    		result[0].removeProperty( "ChangedDate" );
				result[0].removeProperty( "CreatedDate" );
				
		    	if (logger.isLoggable(Level.FINER)) { 
		    		logger.exiting(
				       CLASS_NAME,
					   "getVirtualSystemSettingsForVS()");
		    	}
				return result;
	    	}
	    	else
	    	{
	    		String[] args = {DirectorUtils.getName(vsMEP)};
	    		Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
	    		msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("NO_VSS", locale, args);
	    		SouthBoundException sbe = new SouthBoundException(msg);
	    		throw sbe;
	    	}
	    }
		catch( Exception e ) {
			// The NO_VSS SouthBoundException thrown above is caught here as well. Only in that
			// case does msg hold the localized text; when the caching call itself fails, msg is
			// still null.
			String meGUID = "unknown";
	        String meResourceType = "unknown";
	        if (vsMEP != null)
	        {
	        	meGUID = vsMEP.getGUID();
	        	meResourceType = vsMEP.getResourceType();
	        }
        	ErrorLog.logSevereMessage(
 					   " virtualServerID:    " + vsOID + "  " + 
 					   " guid:               " + meGUID + "  " +
 					   " resourceType:       " + meResourceType + "  " +
	                   " exception:          ".trim() + e, e, logger);
			BaseUtils.errorOccuredSouthBound(
					logger,
					CLASS + "." + "getVirtualSystemSettingsForVS()",
					Level.SEVERE,
                    e, jobContext, msg);
			return null;
	    }

	} //end getVirtualSystemSettingsForVS
    
	
    /**
	 * Returns an array of ResourceInstanvces that represent the virtual System settings of the VS.
	 * @param vsOID
	 * @return ResourceInstance[]
	 * @throws SouthBoundException
	 */
	public static ResourceInstance[] getVirtualSystemSettings(
			String vsOID, 
			IJobContext jobContext) 
	throws SouthBoundException 
	{
	    if (logger.isLoggable(Level.FINER)) {
	    	logger.entering( 
					CLASS_NAME, 
					"getVirtualSystemSettings()" + "\n" +
					" vsOID:              " + vsOID );
	    }

	    ResourceFilter vssFilter = getResourceFilter( vsOID, jobContext );
	    ResourceListCriteria rasdCrit = new ResourceListCriteria();
	    rasdCrit.setResourceFilters( new ResourceFilter[] { vssFilter } );

	    // Get virtual system settings
	    ResourceCachingService rcs = 
	    	BaseOSGiServices.getResourceCachingService();
	   
	    try 
	    {
	    	// Only ResourceCachingException is caught here. Runtime exceptions from the call
	    	// propagate to the caller.
	    	ResourceInstance[] result = rcs.getResources(rasdCrit);

	    	if (logger.isLoggable(Level.FINER)) {
	    		logger.exiting(
				       CLASS_NAME,
					   "getVirtualSystemSettings()");
	    	}

		   return result;
	    }
	    catch (ResourceCachingException rce)
	    {
	    	// The element is looked up again only to name the VS in the message. A null element
	    	// gives a null name argument.
	    	IManageableElement vsMEP = getMEPByOid( vsOID, jobContext );
	    	String name = null;
	    	if (vsMEP != null)
	    		name = DirectorUtils.getName(vsMEP);
		
	    	String[] args = {name};
	    	Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
	    	String msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("NO_VSS", locale, args);       	
	    	BaseUtils.errorOccuredSouthBound(
				logger, 
				CLASS + "." + "getVirtualSystemSettings()" + "\n" +
				" Resource caching exception. ",
				Level.SEVERE,
				rce,
				jobContext, msg);

			return null;
	    }

	} //end getVirtualSystemSettings
	
	
	/**
	 * Returns an array of ResourceInstanvces used to describe the resource assignments to the VS
	 * @param vsOID
	 * @return ResourceInstance[]
	 * @throws SouthBoundException
	 */
	public static ResourceInstance[] getResourceAllocationsForVS( 
			String vsOID, 
			IJobContext jobContext)
	throws SouthBoundException 
	{
	    if (logger.isLoggable(Level.FINER)) {
	    	logger.entering( 
					CLASS_NAME, 
					"getResourceAllocationsForVS()" + "\n" +
					" vsOID:              " + vsOID );
	    }
	    
	   ResourceInstance[] result = null;
	   
	   IManageableElement vsMEP = getMEPByOid( vsOID, jobContext );

	   // Construct Resource Filters
	   ResourceCachingService rcs = 
		   BaseOSGiServices.getResourceCachingService();

	   // Need Resource Allocation Settings related to:
	   // VirtualSystemSettings.VirtualServerSettings related to ManagedEndpoint
	
	   ResourceFilter vsFilter = new ResourceFilter( vsMEP.getGUID(), "Server" );
	   // The chain reads: the Server with the VS GUID, related by "definedUsing" to
	   // VirtualSystemSettings, which are related by "contains" to the ResourceAllocationSettings
	   // returned. The first half is the same filter that getResourceFilter builds.
	   RelationshipFilter vsRelFilter = new RelationshipFilter( "definedUsing" );
	   vsRelFilter.setSourceResourceFilter( vsFilter );
	   ResourceFilter virtSettingsFilter = new ResourceFilter( "VirtualSystemSettings" );
	   RelationshipFilterClause virtSettingsRelClause = new RelationshipFilterClause( RelationshipFilterClause.UNION );
	   virtSettingsRelClause.setRelationshipFilters( 
		new RelationshipFilter[] { vsRelFilter } );
		
	   // Now get the resources related to the virtual settings related to the VS.
	   virtSettingsFilter.setRelationshipFilterClauses( 
		new RelationshipFilterClause[] { virtSettingsRelClause } );

	   RelationshipFilter definedRelFilter = new RelationshipFilter( "contains" );
	   definedRelFilter.setSourceResourceFilter( virtSettingsFilter );
	   ResourceFilter rasdFilter = new ResourceFilter( "ResourceAllocationSettings" );
	   RelationshipFilterClause rasdRelClause = new RelationshipFilterClause( 
			   RelationshipFilterClause.UNION );
	   rasdRelClause.setRelationshipFilters( 
		new RelationshipFilter[] { definedRelFilter } );

	   rasdFilter.setRelationshipFilterClauses(
		new RelationshipFilterClause[] { rasdRelClause } );
	   ResourceListCriteria rasdCrit = new ResourceListCriteria();
	   rasdCrit.setResourceFilters( new ResourceFilter[] { rasdFilter } );
	      
	   // Get the resource allocation settings
	   try 
	   {
		   result = rcs.getResources( rasdCrit );

			   
		   //
		   //  housekeeping:
		   //  remove properties ChangedDate and CreatedDate
		   //  remove cd rom
		   //  change the filepath of disk drive
		   //
		   for( ResourceInstance ri : result ) {
			   
			   //fix kvm filepath
			   if (ri.getProperty("ResourceType") != null ) {
	               	// ResourceType is held as text and parsed as a short. A non-numeric value
	               	// throws NumberFormatException, which the catch below reports.
	               	short resourcetype = (new Short(ri.getProperty("ResourceType").getValue())).shortValue();
	               	if(resourcetype == ResourceType.Disk_Drive.value()) {
	               		String oldAddress = ri.getProperty("Address").getValue();
	               		// Only the first occurrence is replaced, e.g. "/kvmShareStorage/vm1.img"
	               		// becomes "/var/lib/libvirt/images/vm1.img". An address without that text
	               		// is stored back unchanged. A disk drive with no Address property throws
	               		// here and ends in the catch below.
	               		String newAddress = oldAddress.replaceFirst("kvmShareStorage", "var/lib/libvirt/images");
	               		if(logger.isLoggable(Level.INFO)) {
	               			logger.info( "Old address: " + oldAddress + ". new address: " + newAddress );
	               		}
	               		ri.removeProperty("Address");
	     			   	ri.setProperty(new Property("Address", newAddress));
	               	}
	            }
			   
			   
			   ri.removeProperty( "ChangedDate" );
			   ri.removeProperty( "CreatedDate" );
		   }		   
		   
		   
		   // Arrays.asList gives a fixed-size view whose iterator cannot remove. The array is
		   // copied into an ArrayList so litr.remove() works.
		   List<ResourceInstance> list =  new ArrayList<ResourceInstance>(Arrays.asList(result));
		   ListIterator<ResourceInstance> litr = list.listIterator();
		   while ( litr.hasNext()) 
		   {
			   ResourceInstance ri = litr.next();
			   
			   if (ri.getProperty("ResourceType") != null ) {
	               	short resourcetype = (new Short(ri.getProperty("ResourceType").getValue())).shortValue();
	               	if(resourcetype == ResourceType.Disk_Drive.value()) { 

	               		// A disk drive whose EmulatedType is "1" (case ignored) is dropped and
	               		// logged as a CD-ROM. Drives without the property stay. Dropped entries
	               		// already had their Address rewritten in the first loop.
	               		if(ri.getProperty("EmulatedType") != null && 
	               				ri.getProperty("EmulatedType").getValue().equalsIgnoreCase("1")) 
	               		{
	               			litr.remove();	
	               			
	                    	logger.log( 
	        						   Level.INFO, 
	        						   CLASS_NAME + "." + "getResourceAllocationsForVS()" + " Removing cd rom. ");
	               		}
	               	}
			   }
		   }

		   
		   result =  list.toArray(new ResourceInstance[0]);
		   
	   }
	   catch (Exception e)
	   {
			// After a failure, result is whatever was last assigned. That is null if getResources
			// failed, or the array with its earlier edits if a later step failed.
			String[] args = {};
			Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
			String msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("RA_EXP", locale, args);
	
		   BaseUtils.errorOccuredSouthBound(
				   logger, 
				   CLASS + "." + "getResourceAllocationsForVS()",
				   Level.SEVERE,
				   e,
				   jobContext, msg);
	   }
	   	   
	   if (logger.isLoggable(Level.FINER)) {
		   logger.exiting(
		       CLASS_NAME,
			   "getResourceAllocationsForVS()");
	   }
       
	   return result;
   } //end getResourceAllocationsForVS

    public static IManageableElement getMEPByOid( String objID, IJobContext jobContext )
    	throws SouthBoundException
    {
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(
    			CLASS_NAME,
    			"getMEPByOid()" + "\n" +
    			" OID:                " + objID);
    	}
        ArrayList<Long> oids = new ArrayList<Long>();
        
        // A non-numeric objID throws NumberFormatException here, not wrapped in a
        // SouthBoundException.
        Long oid = Long.valueOf(objID);
        oids.add( oid );
        
        List<IManageableElement> mes = BaseOSGiServices.getManageableElementService().getByID(oids);
        
        if ( mes == null || mes.size() <= 0 )
        {
        	String[] args = {objID};
        	Locale locale = com.ibm.ensemble.local.base.common.BaseLocales.current();
        	String msg = com.ibm.ensemble.local.base.common.BaseLocales.getFormattedString("MEP_NOT_FOUND", locale, args);
        	
        	BaseUtils.errorOccuredSouthBound(
					logger, 
					CLASS + "." + "getMEPByOid()",
					Level.SEVERE,
					new SouthBoundException("Could not find MEP.  OID:                " + objID),
					jobContext, msg);
        }
        
        // The last manageable element in the list is used
        IManageableElement me = null;
        // Each matching element overwrites me. With several matches the last wins; with none, me
        // stays null.
        for (Iterator<IManageableElement> it = mes.iterator(); it.hasNext();)
        {
            Object obj = it.next();
            if (obj instanceof IManageableElement)
            {
                me = (IManageableElement) obj;
            }
        }
        
        if (logger.isLoggable(Level.FINER)) {
			logger.exiting(
				CLASS_NAME,
				"getMEPByOid()");
		}
    	
    	return me;
    } //getMEPByOid
    
    /**
     * Returns a filter for the VirtualSystemSettings related by "definedUsing" to the Server with
     * this VS's GUID. The caller wraps it in a ResourceListCriteria.
     */
    public static ResourceFilter getResourceFilter( String vsOID, IJobContext jobContext ) 
    	throws SouthBoundException
    {
    	
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(
    			CLASS_NAME,
    			"getResourceFilter()" + "\n" +
    			" vsOID:              " + vsOID);
    	}
    	IManageableElement vsMEP = getMEPByOid( vsOID, jobContext );
    	
        ResourceFilter vsFilter = new ResourceFilter( vsMEP.getGUID(), "Server" );
    	RelationshipFilter vsRelFilter = new RelationshipFilter( "definedUsing" );
    	vsRelFilter.setSourceResourceFilter( vsFilter );
    	ResourceFilter virtSettingsFilter = new ResourceFilter( "VirtualSystemSettings" );
    	RelationshipFilterClause virtSettingsRelClause = new 
    		RelationshipFilterClause( RelationshipFilterClause.UNION );
    	virtSettingsRelClause.setRelationshipFilters( new RelationshipFilter[] { vsRelFilter } );
    	virtSettingsFilter.setRelationshipFilterClauses(
    			new RelationshipFilterClause[] { virtSettingsRelClause } );
    	
    	if (logger.isLoggable(Level.FINER)) {
 			logger.exiting(
 				CLASS_NAME,
 				"getResourceFilter()");
 		}
    	
    	return virtSettingsFilter;
    }

    
    /**
	 * This method calls a Director Service to undefine, on the given host,
	 * each VS of the host's ensemble whose previous host is the given host.
     * 
	 * @param hostOID
	 * @param jobContext
	 */
  	public static void undefineVS( long hostOID, IJobContext jobContext )
	{ 

  		Member         member     = null;
  		IResiliencyService res        = null;
  		IActivationContext context = null;
  		IJob aJob                  = null;
  		Ensemble ensmbl            = null;
  		Locale locale              = null;
  		
  		try {
  			member       = Member.get( hostOID, false );
  			ensmbl       = member.getEnsemble(); 
  			aJob         = jobContext.getJob(); 
			// The job must be a JobImpl, since the Director activation context comes from it.
			context      = ((JobImpl)aJob).getDirectorActContext();
	  		res          = AMOSGiServices.getResiliencyService();
	  		locale       = BaseLocales.current();
			
	  		Collection<VirtualSystemCollection> allVSC = ensmbl.getVirtualSystemCollections();
			
			if( allVSC == null || allVSC.isEmpty() )
				return;
			
			Iterator<VirtualSystemCollection> iterVSC = allVSC.iterator();
			VirtualSystemCollection oneVSC;
			
		  	while( iterVSC.hasNext() )
		  	{
		  		oneVSC = iterVSC.next();
		    	Iterator<VirtualServer> iterVS = oneVSC.getVirtualServers( true ); 
		    	
				while( iterVS.hasNext() )
			    {
					VirtualServer vs = iterVS.next();
					long vsOID = vs.getId();
			    	// Only a VS whose previousHost names hostOID is destroyed on hostOID.
			    	String prevHost = vs.getPreviousHost();
			    	
			    	if( prevHost != null && prevHost.equals( Long.toString( hostOID ) ) ) 
			    	{
			        	if (logger.isLoggable(Level.FINEST)) {
			                logger.log(Level.FINEST, 
			                			 CLASS + "." + "undefineVS()"         	+ "\n" +  
								   " Found virtual server with matching PreviousHost. " +              "\n" +
								   " vsOID:              " + vsOID            + "\n" +
								   " previousHost:       " + vs.getPreviousHost()
								  );
			        	}
			    		try
			    		{
			    			// previousHost is cleared only after destroyVSOnHost returns normally.
			    			// A failure is logged, the loop goes on with the next VS, and that
			    			// previousHost stays set for a later call.
			    			res.destroyVSOnHost( vsOID, hostOID, context, locale );
			    			vs.setPreviousHost( null );
			    		}
			    		catch( Exception e )
			    		{
			    			ErrorLog.logSevereMessage(
			    					  " hsID:               ".trim() + hostOID + "  " +
			    					  " Error encountered when trying to undefine a VS. ".trim() + "  " +
			    					  " exception:          ".trim() + e, e, logger);
			    		}
			    	}
			    	else
			    	{	
			        	if (logger.isLoggable(Level.FINEST)) {
			                logger.log(Level.FINEST, 
			                			 CLASS + "." + "undefineVS()"   + "\n" +  
								   " No virtual server with matching PreviousHost. " + "\n" +
								   " vsOID:              " + vsOID      + "\n" +
								   " previousHost:       " + vs.getPreviousHost()
								  );
			        	}
			    	}
			    }
		    }
		  	
		}
		catch (Throwable t) {
			if (logger.isLoggable(Level.SEVERE)) {
	            ErrorLog.logSevereMessage(
	                  " Throwable:          ".trim() + t, t, logger
	           );
	      	}
		}
		finally {
			// The member is closed on every path, including the early return when the ensemble has
			// no collections and any Throwable caught above.
			EnsembleDataLayerImpl.close(member);
		}   	
  		return;
	} //end undefineVS
  	
  	
	/**
	 * This method searches a list of CustomizationCollection objects for the one
     * that corresponds to a given virtual server ID.
     * 
	 * @param custList
	 * @param veID
	 */
    public static CustomizationCollection findCust(List<CustomizationCollection> custList, String veID) 
    	throws SouthBoundException {
	        
  	CustomizationCollection result = null;
    Capability cap = null;

    if(logger.isLoggable(Level.FINEST))
    {
      logger.log(Level.FINEST, CLASS + "." + "findCust()" + veID);
    }

    // With a single CustomizationCollection, it is returned directly
    if(custList.size() == 1)
    {
      // dump this customization
      StringBuffer custDump = new StringBuffer(1000);
      // The dump is built before the log level is checked, so it runs on every call with exactly
      // one collection.
      DumpCustomization.dumpCustomization(custDump, custList.get(0));

      if(logger.isLoggable(Level.FINEST)) {
        logger.log(Level.FINEST, CLASS + "." + "findCust()" +
                   "\n" + "Only 1 CustomizationCollection. return it. " + "\n" +
                   "findCust()" + veID + "\n" +
                   " customizationDump: " + custDump.toString()
                  );

      }

      // There is only 1, so return the first, (and hopefully only)
      return custList.get(0);
    }

    // Otherwise match the customization instance ID against veID
    for (CustomizationCollection cust: custList) {
      cap = cust.getCapabilities();

      if (cap != null) {

        // Collections without capabilities, or without this known parameter, are skipped. Matching
        // is exact and case-sensitive against veID.
        ParameterText instanceID =
          (ParameterText) cap.getKnownParameter(309);
  
        if (instanceID != null) {
          String idString = instanceID.getValue( );
          // If this is the right VM Server
          if (idString.equals(veID)) {
  
            // Dump this customization
            StringBuffer custDump = new StringBuffer(1000);
            DumpCustomization.dumpCustomization(custDump, cust);
  
            if (logger.isLoggable(Level.FINEST)) {
              logger.log(Level.FINEST, CLASS + "." + "findCust()" +
                         "\n" + "Found a matching CustomizationCollection. " + "\n" +
                         "findCust()" + veID + "\n" +
                         " customizationDump: " + custDump.toString()
                        );
            }
  
            return cust;
          }
        }
      }
    }

    // The customization was not found
    BaseUtils.errorOccuredSouthBound(logger,
          CLASS + "." + "findCust()",
          Level.SEVERE,
          new SouthBoundException("Customization collection not found."),
          null);

    // result is still null here, so a caller that gets past the error report receives null. This
    // is also the path for an empty list.
    return result;
	} //end findCust
    
	
	/********************************************************************
	 * This method turns the simulation mode on or off.
	 *                      
	 * In simulation mode waitForCompletionOnRelocateVS waits only one
	 * millisecond and leaves its polling loop after the first wait,
	 * reporting success.
	 * 
	 * Parameters:   value   true to turn simulation mode on.
	 *******************************************************************/
	public static void setSimulationMode(boolean value)
	{
		if (logger.isLoggable(Level.INFO)) {
            logger.log(Level.INFO, 
            		   CLASS + "." + "setSimulationMode" + "\n" + 
		               " value:              " + value);
    	}
		simulation = value;
		return;
	} //end setSimulationMode
	
	
	/**
	 * This method sets the operating state of the workload instance of the
     * given VS that has timed out, sends a relocation failed event and
     * logs a message to the job.
	 * @param aVS
	 * @param state
	 * @param jobContext
	 */
	public static void timedOutPostProcessing(VirtualServer aVS, int state, IJobContext jobContext) {
		// The three steps are state update, relocation failed event and job message. They are
		// independent: a failure in either of the first two is logged as a warning and the next
		// step still runs.
		try {
			Long wlOID = aVS.getVsc().getOid();
			if (logger.isLoggable(Level.FINEST)) {
				logger.log( 
					Level.FINEST, 
					CLASS + "." + "timedOutPostProcessing()" + "\n" +
					" OID:                " + wlOID        + "\n" + 
					" state:              " + state        + "\n" +
					" virtualServer:      " + aVS
				);
			}
			
			// Get workload instance
			ResourceInstance workloadInstance = DirectorUtils.getResourceInstanceByID( wlOID );
			
			if (workloadInstance != null) {
				
				// Set operating state
				OperatingStateProperty property = new OperatingStateProperty( state );
				// The state is set on the cached instance and then written back through
				// changeResource.
				workloadInstance.setProperty( property );
				
				ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
				rcs.changeResource( workloadInstance );
				
			}
			else
			{
				if (logger.isLoggable(Level.WARNING)) {
					ErrorLog.logWarningMessage(
							  "No workload instance found.   " +
							  " vsOID:              ".trim() + aVS.getVsc().getOid() + "  " + 
							  " state:              ".trim() + state, null, logger);
				}
			}
		} catch (Exception e) {
			if (logger.isLoggable(Level.WARNING)) {
		       	ErrorLog.logWarningMessage(
		    		  "Can not set the state of workload instance: " + aVS.getVsc().getOid() + "  " +
		              " exception:          ".trim() + e.getLocalizedMessage(),
		       		  e, logger);
			}
		}
		
		
		// send the relocation failed event
		try {
			EmitVmcRelocationEvents  helper = new EmitVmcRelocationEvents() ;

			helper.sendEventRelocationFailed(aVS.getOid(), null);
		} catch (Exception e) {
			if (logger.isLoggable(Level.WARNING)) {
		       	ErrorLog.logWarningMessage(
		    		  "Send relocation failed event failed.  " +
		              " exception:          ".trim() + e.getLocalizedMessage(),
		       		  e, logger);
			}
		}
		
		// Log something to the job pane.
		if (jobContext != null && jobContext.getJob() != null) {
			JobImpl jobImpl = (JobImpl) jobContext.getJob();
			
			// The job pane gets this message whenever a job is present, whether or not the state
			// update above succeeded.
			String messageToWrite = "Set workload instance operating state to IN_ERROR. Workload instance OID: " + aVS.getVsc().getOid();
			jobImpl.logMessage(messageToWrite, 200, false);
		}
		
	} //end timedOutPostProcessing
	
	

	/**
	 * This method synchronizes the contents of the LRTM DB
	 * with the actual contents of the Director DB for only 
	 * one VS that was recently auto-restarted.
	 * 
	 * @param vsId
	 * @param targetHostId
	 */
	public static void postRemoteRestartSyncup(String vsId, String targetHostId ) {
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, "postRemoteRestartSyncup()",
					new Object[]{
					"\n\n veId:               " + vsId, 
					"\n targetPEID:         " + targetHostId });
		}	
    	
		VirtualServer vs = null;
        try{

           // -----------------------------------------------
           // Get virtual system from persistence layer
           // -----------------------------------------------

           vs = 
        	   VirtualServer.get(Long.valueOf(vsId));
           if (vs == null) {
        	   if (logger.isLoggable(Level.WARNING)) {
	        	   ErrorLog.logWarningMessage( 
	           		"postRemoteRestartSyncup()  " +
	           		" Virtual server not found. ".trim() +
	           		vsId, null, logger);
        	   }
        	   return;
           }

           // -----------------------------------------------
           // Get the various members, or hosts.
           // -----------------------------------------------

           // Target host
           Member targetMember  = Member.get(Long.valueOf(targetHostId), false, vs.getEM());
           if (targetMember == null) {
        	   if (logger.isLoggable(Level.WARNING)) {
	        	   ErrorLog.logWarningMessage( 
	           		" peId:               ".trim() + targetHostId + "  " +
	           		" Could not locate the member (host). ", null, logger);
        	   }
        	   return;
           }
           long targetMemberOID = targetMember.getId();

           // The member that Director says that the restarted VS is on.
           
           IManageableEndpoint vsMEP = 
        	   (IManageableEndpoint) DirectorUtils.getME( Long.valueOf(vsId) );
           ResourceInstance vsRI =
                DirectorUtils.getResourceInstance(vsMEP);
           
           ResourceInstance[] presumedMemberRI =
                   DirectorUtils.getRelatedResources(
                    vsRI,
                    "hosts",
                    "Server");
           
           if (presumedMemberRI == null ||
        	   presumedMemberRI.length < 1) {
        	   if (logger.isLoggable(Level.WARNING)) {
	        	   ErrorLog.logWarningMessage( 
	           		" Could not locate the member (host) that hosts VS: " + vsId, null, logger);
        	   }
        	   return;
           }
           
           Property prop = presumedMemberRI[0].getProperty("OID");

           // Only the first related Server is consulted. Its OID property must hold a Long for
           // this cast.
           long presumedMemberOID = ((Long)prop.getValueObject()).longValue();
           
           // The old member before the VS moved.
           Member sourceMember  = vs.getMember();  
           long sourceMemberOID = sourceMember.getId();
           
           // Membership moves below only when the Director DB puts the VS on the target host and
           // not on the recorded source. If Director still shows the source, or some third host,
           // the LRTM DB is left as it is.
           if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.FINEST, 
				   CLASS      	+ "." + 
				   "postRemoteRestartSyncup()"   + "\n" 
				   + "In Director DB, Target member OID: " + presumedMemberOID + "\n"
				   + "In LRTM DB, Source member OID: " + sourceMemberOID + "\n"
				   + "In LRTM DB, Target member OID: " + targetMemberOID);
                
           }
           
		   // Update local resources tables
           if (presumedMemberOID != sourceMemberOID && presumedMemberOID == targetMemberOID) {
				// Fix the members (or hosts)
				sourceMember.removeVirtualServer(vs);
				sourceMember.save();
				vs.setMember(targetMember);
				// previousHost gets the source OID as a decimal string. undefineVS later destroys
				// the VS definition on the host that previousHost names, then clears
				// it. Source, VS and target are each saved right after their own change.
				vs.setPreviousHost( Long.toString(sourceMemberOID) );
				vs.save();
				targetMember.addVirtualServer(vs);
				targetMember.save();
           }

           if (logger.isLoggable(Level.INFO)){
                logger.log(Level.INFO, CLASS + "." + "postRemoteRestartSyncup()",
                        "\n Save virtual server being done. \n virtualServer:      " + vs.toString() + "\n" + 
                        " member:             " + targetMember.toString(false));
           }

        } //end try
		catch( Exception e ) {
			if (logger.isLoggable(Level.WARNING)) {
				ErrorLog.logWarningMessage( 
								CLASS + "." + "postRemoteRestartSyncup()" + "  " +
								" exception:          ".trim() + e.getLocalizedMessage(), e, logger);
			}
		}
		finally {
			// vs is closed on every path, including the early returns above, because finally runs
			// on return.
			EnsembleDataLayerImpl.close(vs);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "postRemoteRestartSyncup()");
		}
		return;
	} //end postRemoteRestartSyncup
	
	
} //end class
