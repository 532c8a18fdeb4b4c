/*
 * Moves host members of an ensemble into and out of maintenance, with each change tracked by a job
 * that is created first and released last. The enter path sets the member state to 2, raises event
 * MSG_2020, checks ensemble compliance and starts a best-effort ensemble synchronization. The exit
 * path picks a new state, taking it from the hardware for Power hosts and using 8 otherwise, and
 * asks the resiliency service to destroy virtual servers on the host. It then raises MSG_2021,
 * checks compliance and reports completion. The cleanup path sets every in-service member of one
 * ensemble to state 8, with a short job per member. The methods are static and share only the
 * logger and class-name constants.
 */
package com.ibm.ensemble.local.members.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.data.syncup.SynchronizeEnsemble;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for putting a member in maintenance mode or
 * getting a member out of maintenance mode.
 */

public class MaintenanceModeImpl 
{
    ///////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////

    /**
    * The logger for this class and package.
    */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.members");

    /**
     * The name of this class as a constant.
     */
    private static final String CLASS = MaintenanceModeImpl.class.getName();

    
    /**
     * Puts the host identified by sourceOID into maintenance under a job named
     * EnterMaintenanceModeJob. Each stage has its own try block, so a failure in the state change
     * does not skip the compliance check or the synchronization that follow.
     */
    public static void enterMaintenanceMode ( long       sourceOID,
									          IActivationContext actContext)
    throws LocalEnsembleException
    {
    	if (LOGGER.isLoggable(Level.FINER))
    	{
    		LOGGER.entering(CLASS, "enterMaintenanceMode()", 
    			new Object[] {"\n" + " sourceOID:          " + sourceOID});
    	}
    	
    	// Boxed so that its toString() can supply the source id string the maintenance event
    	// needs.
    	Long longSourceOID   = sourceOID;
    	
    	// The job context must exist before any state change, because setHostMemberState and the
    	// event helper receive only the job, not the OID.
    	IJobContext jobContext = JobUtils.establishJob( sourceOID, actContext,
    						                            "EnterMaintenanceModeJob");                
        IJob job = jobContext.getJob();
        // Marks the job ACTIVE and tags it with the ENTER_MAINTENANCE_MODE action id; the trailing
        // null is passed through unchanged.
        JobUtils.setJobProperties ( jobContext.getJob(), 
	                                IJob.JobStateProperty.ACTIVE.toString(), 
	                                IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString(), 
	                                null);
                                             
        // Unlike the exit path, this replaces any RELATED_JOB_NOTES already on the job instead of
        // appending to them.
        String relatedJobNotes = 
                     "Putting host into maintenance mode. sourceOID:" + sourceOID;                      
        ((JobImpl)job).setProperty("RELATED_JOB_NOTES", relatedJobNotes);  

    	//////////////////////////////////////////////////
    	// Put member into maintenance mode
        //////////////////////////////////////////////////
    	
    	try
    	{
    		// The target host is not passed in here; it is taken from the job established for
    		// sourceOID.
    		MemberImplUtils.setHostMemberState(job, 
    			                               2);
    		
    		// The event is raised only if the state change above did not throw, since both calls
    		// share one try block.
    		BaseEventUtils.createMaintenanceModeEvent(job, 
    			                                      longSourceOID.toString(), 
    			                                      "enterMaintenanceMode", 
    			                                      "MSG_2020");
    	}
    	
    	catch (LocalEnsembleException e)
        {
            // On a state or event failure, the job context is handed to performActions with the
            // delete-jobcontext flag set and without spawning a child.
            BaseUtils.performActions(false,   // spawnChild
                                     false,   // threadToRemove
                                     false,   // threadCompleted
                                     true,    // delete jobcontext
                                     false,   // interrupt thread
                                     jobContext,  
                                     e,       // exception
                                     Level.SEVERE,
                                     CLASS,
                                     "enterMaintenanceMode()");
            

            // Logs the failure at SEVERE and attaches the BASE_EXCEPTION_ENTER_MAINT_MOD_TEXT
            // message key to the job context.
            BaseUtils.errorOccured(LOGGER, 
                                   CLASS + "." + 
                                         "enterMaintenanceMode()", 
                                   Level.SEVERE, 
                                   e, 
                                   " Exception occured while putting a host into "+
                                   "maintenance mode. ", 
                                   "BASE_EXCEPTION_ENTER_MAINT_MOD_TEXT", 
                                   jobContext);
    	}
    	
	    //////////////////////////////////////////////////
        // Check that the ensemble is still compliant.
	    //////////////////////////////////////////////////
        
	    try 
	    {
	    	// The ensemble id comes from the job's ENSEMBLE_ID property, so the job must carry it
	    	// for the compliance check to find the ensemble.
	    	String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
	    	// Runs whether or not the state change succeeded, labelled EnterMaintenanceProcessing.
	    	EnsembleImplUtils.checkCompliance(ensembleId, 
	                                          "EnterMaintenanceProcessing",
	                                          jobContext);
		    
	    }
	    catch (LocalEnsembleException e)
        {
	        // Same cleanup and logging as the state-change failure, but triggered by a
	        // compliance-check error.
	        BaseUtils.performActions(false,   // spawnChild
                    false,   // threadToRemove
                    false,   // threadCompleted
                    true,    // delete jobcontext
                    false,   // interrupt thread
                    jobContext,  
                    e,       // exception
                    Level.SEVERE,
                    CLASS,
                    "enterMaintenanceMode()");
	        
	        BaseUtils.errorOccured(LOGGER, 
                    CLASS + "." + 
                          "enterMaintenanceMode()", 
                    Level.SEVERE, 
                    e, 
                    " Exception occured while putting a host into "+
                    "maintenance mode. ", 
                    "BASE_EXCEPTION_ENTER_MAINT_MOD_TEXT", 
                    jobContext);
        }
	    
	    
	    //////////////////////////////////////////////////
        // Synchronize the ensemble.
        //////////////////////////////////////////////////

        try 
        {
        	String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
        	// The boolean flags and the value 3 are passed through unchanged; the catch takes any
        	// Exception, so synchronization problems never fail the request.
        	SynchronizeEnsemble.synchronizeEnsemble( ensembleId, 
        			                                 false, 
        			                                 false, 
        			                                 false, 
        			                                 true,
        			                                 3);        
        }
        catch (Exception e)
        {
            // Failures of the synchronization are ignored.
        }
        
        
	    //////////////////////////////////////////////////
        // Clean up the job and return.
	    //////////////////////////////////////////////////
        
        if(jobContext != null)
        {
        	// On this path the job is removed directly through the job service rather than through
        	// performActions.
        	JobServiceImpl.getInstance().deleteJob(jobContext);
        }      

        
    	if (LOGGER.isLoggable(Level.FINER))
    	{
    		LOGGER.exiting(CLASS, "enterMaintenanceMode()");
    	}
    }
    
    
    /**
     * Takes the host identified by sourceOID out of maintenance under a job named
     * ExitMaintenanceModeJob. It then checks compliance and finally reports a completion result
     * for the EXIT_MAINTENACE_MODE action.
     */
    public static void exitMaintenanceMode ( long       sourceOID,
								             IActivationContext actContext)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
        	LOGGER.entering(CLASS, "exitMaintenanceMode()", 
                    new Object[] {"\n" + " sourceOID:          " + sourceOID});
        }

        Long longSourceOID  = sourceOID;
	
        // As in the enter path, the job must exist first because state changes, events and
        // completion reports all work through it.
        IJobContext jobContext = JobUtils.establishJob( sourceOID, actContext,
				                                        "ExitMaintenanceModeJob");
        IJob job = jobContext.getJob();
        JobUtils.setJobProperties ( jobContext.getJob(), 
				                    IJob.JobStateProperty.ACTIVE.toString(), 
				                    IJob.ACTIONIdProperty.EXIT_MAINTENACE_MODE.toString(), 
				                    null);
        	    
        // Set related job notes.
        try
        {
                // For sourceOID 42 this builds "Single OID request: task:EXIT_MAINTENANCE_MODE
                // OID:42"; trim() strips the padding from the label literals.
                String relatedJobNotes = 
                        "Single OID request: " +
                        " task:               ".trim() + 
                        "EXIT_MAINTENANCE_MODE" +
                        "  " +
                        " OID:                ".trim() + 
                        sourceOID;

                // Existing notes are kept, and the new text is appended directly with no
                // separator.
                String priorRelatedJobNotes = (String)((JobImpl)job).getProperty("RELATED_JOB_NOTES");
                // Null means the job has no notes yet, so the new text is stored as-is.
                if (priorRelatedJobNotes == null)
                {
                    priorRelatedJobNotes = relatedJobNotes;
                }
                else
                {
                    priorRelatedJobNotes += relatedJobNotes;
                }
                ((JobImpl)job).setProperty("RELATED_JOB_NOTES", priorRelatedJobNotes);
        }
        catch (Exception e) {};
                            	
	
	
    	//////////////////////////////////////////////////
    	// Get member out of maintenance mode
	    // - Set member state to match hardware state
        //////////////////////////////////////////////////
    	
        // Declared outside the try block so that the finally block
        // can close it.
        Member member = null;
	
        // A LocalEnsembleException raised anywhere in this block skips the remaining state,
        // virtual-server and event steps, and goes to the completion handler below.
        try
	    {
            // Attempt to get the actual hw status back and use it
            // to set the member state.
            int fromRF = 0;
            // Stays 0 when a Power host's state query returns nothing or fails, so 0 is then
            // applied as the member state.
            int newState = 0;

            member = Member.get(Long.valueOf(longSourceOID), false);
                        
            // Only Power members are queried for their hardware state; a missing or non-Power
            // member goes to the fixed state 8 below.
            if ( member != null && member.isPower())
            {
            
               try {
                   List<Property> listProp = new ArrayList<Property>();

                   // The list returned here replaces the empty list created on the previous line.
                   listProp = DirectorRunCommand.execCommandGetHostState(jobContext, sourceOID);

                   if (listProp != null && !listProp.isEmpty())
                   {
                       // Only the first property is read, and its value must be an Integer; a
                       // ClassCastException is caught below, leaving newState at 0.
                       fromRF = (Integer) listProp.get(0).getValueObject();
                       // Map the hardware host state to a member state.
                       switch (fromRF)
                       {
                         // Hardware states 0 through 5 map to member states 0, 3, 4, 5, 8 and 22;
                         // for example, a hardware value of 2 gives member state 4.
                         case 0:
                            newState = 0;
                            break;
                         case 1:
                            newState = 3;
                            break;
                         case 2:
                            newState = 4;
                            break;
                         case 3:
                            newState = 5;
                            break;
                         case 4:
                            newState = 8;
                            break;
                         case 5:
                            newState = 22;
                            break;
                         // Any hardware value outside 0 to 5 falls back to member state 0.
                         default:
                             newState = 0;
                             break;
                       }
                   }
                   else
                   {
                       // Leaves both fromRF and newState at 0.
                       ErrorLog.logSevereMessage("Run command GET_HOST_STATE returns an empty property list", null, LOGGER);
                   }

               } catch (Exception e)
               {
                  // Any failure of the command or the cast is logged and does not stop the exit;
                  // newState keeps whatever value it held before the exception.
                  ErrorLog.logSevereMessage("Run command GET_HOST_STATE throws exception: " + e, e, LOGGER);
               }

               if (LOGGER.isLoggable(Level.INFO)) 
               {
            	   LOGGER.log(Level.INFO, "Host state returns from run command GET_HOST_STATE: " + fromRF + ". Setting operating state of " + sourceOID + " to " + newState) ;
               }
            }
            else
            {
               // Non-Power or missing members get state 8 without a hardware query.
               newState = 8;
	        }
               
            if (LOGGER.isLoggable(Level.INFO))
            {
               LOGGER.log(Level.INFO, "Host state being used. Setting operating state of " + sourceOID + " to " + newState) ;
            }
            
            // Applies the chosen state through the job, for both the Power and the non-Power
            // branch.
            MemberImplUtils.setHostMemberState(job, newState);

            // For Power hosts, have the resiliency service destroy the
            // virtual servers on this host.
            try
            {
                // Get the resiliency service.
                IResiliencyService res = AMOSGiServices.getResiliencyService();
       
               // Virtual servers are destroyed only when a resiliency service is available and the
               // member is a Power host.
               if (res != null && member != null && member.isPower())
               {
            	    Locale locale = BaseLocales.current();

                    // Every id returned by listVirtualServers is visited, and each is paired with
                    // this host's OID in the destroyVSOnHost call.
                    Iterator<Long> vsdIds = VirtualServerImpl.listVirtualServers();
                    
                    while (vsdIds.hasNext())
                    {
                        Long aID = vsdIds.next();
                        // Each virtual server is looked up through the member's getEM() handle, so
                        // the member must still be open at this point.
                        VirtualServer virServer = VirtualServer.get(aID.longValue(), member.getEM());
                      
                        long vsOID = virServer.getId();
                      
                        if(LOGGER.isLoggable(Level.FINEST)) 
                        {
                        	LOGGER.log(Level.FINEST,CLASS + "."  + 
                        			        		 "exitMaintenanceMode()" + 
                        			        		 "\n" + 
                        			        		 "Calling destroyVSOnHost" + 
                        			        		 "\n" +
                        			        		 " OID:                " + vsOID +
                        			        		 "\n" +
                        			        		 " hostId:             " + longSourceOID);
                        }
                       
                        // Call resiliency manager.
                        res.destroyVSOnHost(vsOID, longSourceOID, actContext, locale);                    
                    }
               }
            }
            catch (Exception e)
            {
	            // Any exception ends the virtual-server loop early; it is logged, and the exit
	            // goes on to close the member and raise the event.
	            if (LOGGER.isLoggable(Level.SEVERE))
	            {
	                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                }
            }
            
            // The member is closed here before the event; the finally block also closes it on
            // every path where it was fetched.
            EnsembleDataLayerImpl.close(member);       
        
            // Raises the exit event MSG_2021 only after the state change has succeeded.
            BaseEventUtils.createMaintenanceModeEvent(job, 
    			                                      longSourceOID.toString(), 
    			                                      "exitMaintenanceMode", 
    			                                      "MSG_2021");
        }
        
	    catch (LocalEnsembleException e)
        {
            ////////////////////////////////////
            // Call completion handler.
            ////////////////////////////////////
        	
	        PlanExecutionResult per =
	            BasePlanUtils.buildPlanExecutionResult(jobContext, e);
	
	    
	        // Reports the failure as the completion of the EXIT_MAINTENACE_MODE action, using a
	        // result built from the exception.
	        BaseCompletion.processCompletion( job,
	                              per,
	                              IJob.ACTIONIdProperty.EXIT_MAINTENACE_MODE.toString());
            
            // Unlike the other error handlers in this class, this one sets the spawnChild flag,
            // along with the delete-jobcontext flag.
            BaseUtils.performActions(true,    // spawnChild
                                     false,    // threadToRemove
                                     false,   // threadCompleted
                                     true,    // delete jobcontext
                                     false,   // interrupt thread
                                     jobContext,  
                                     e,       // exception
                                     Level.SEVERE,
                                     CLASS,
                                     "exitMaintenanceMode()");        

            
            // Logs at SEVERE with the BASE_EXCEPTION_EXIT_MAINT_MOD_TEXT message key.
            BaseUtils.errorOccured(LOGGER, 
                                   CLASS + "." + 
                                        "exitMaintenanceMode()", 
                                   Level.SEVERE, 
                                   e, 
                                   " Exception occured while getting a host into "+
                                   "maintenance mode. ", 
                                   "BASE_EXCEPTION_EXIT_MAINT_MOD_TEXT", 
                                  jobContext);
        }
        
        finally
        {
        	// Runs on success and failure alike, so the member opened above is closed even when an
        	// exception skipped the earlier close.
        	if (member != null)
        	{
        		EnsembleDataLayerImpl.close(member);
        	}
        }
                
        
	    //////////////////////////////////////////////////
 		// Check that the ensemble is still compliant.
 	    //////////////////////////////////////////////////
 	    try 
 	    {
 	    	// Reads the ensemble id from the job again, so the check runs whether or not the state
 	    	// change succeeded.
 	    	String ensembleId = (String)job.getProperty(IJob.Property.ENSEMBLE_ID);
 	    	EnsembleImplUtils.checkCompliance(ensembleId, 
                                              "ExitMaintenanceProcessing",
                                              jobContext);
     	
 	    }
 	    catch (LocalEnsembleException e)
        {
 	    	  // A compliance failure is reported through the completion handler before the job
 	    	  // context is released.
 	    	  PlanExecutionResult per =
 	    	            BasePlanUtils.buildPlanExecutionResult(jobContext, e);
 	    	
 	    	    BaseCompletion.processCompletion( job,
 	    	                          per,
 	    	                          IJob.ACTIONIdProperty.EXIT_MAINTENACE_MODE.toString());
 	    	
 	    	
 	        BaseUtils.performActions(false,    // spawnChild
 	    	                     false,    // threadToRemove
 	    	                     false,    // threadCompleted
 	    	                     true,     // delete jobcontext
 	    	                     false,    // interrupt thread
 	    	                     jobContext,  
 	    	                     e,        // exception
 	    	                     Level.SEVERE,
 	    	                     CLASS,
 	    	                     "exitMaintenanceMode()");
        
 	    	    BaseUtils.errorOccured(LOGGER, 
                                   CLASS + "." + 
                                        "exitMaintenanceMode()", 
                                   Level.SEVERE, 
                                   e, 
                                   " Exception occured while getting a host into "+
                                   "maintenance mode. ", 
                                   "BASE_EXCEPTION_EXIT_MAINT_MOD_TEXT", 
                                   jobContext);
        }
	    
	    
    	//////////////////////////////////////////////////
 	    // Clean up the job and return.
    	//////////////////////////////////////////////////
        
	    
        // Call the completion handler with success.

        PlanExecutionResult per = 
        	BasePlanUtils.buildPlanExecutionResult(jobContext, null);

        // Builds a result with no exception and reports it as the completion. The next call then
        // releases the job with the threadCompleted and delete-jobcontext flags set, logging at
        // FINEST.
        BaseCompletion.processCompletion( jobContext.getJob(), 
                                          per,
                                          IJob.ACTIONIdProperty.EXIT_MAINTENACE_MODE.toString());

        // Clean up the job and return.
               
        BaseUtils.performActions(false,   // spawnChild
            false,   // threadToRemove
            true,    // threadCompleted
            true,    // delete jobconext
            false,   // interrupt thread
            jobContext,  
            null,    // exception
            Level.FINEST,
            CLASS,
            "exitMaintenanceMode()");
        

        if (LOGGER.isLoggable(Level.FINER))
	    {
	        LOGGER.exiting(CLASS, "exitMaintenanceMode()");
        }	
    }

    
	 /**
	  * This routine will clean up the maintenance mode for any 
	  * hosts in the indicated ensemble.
	 *
	 * @param  ensemble       The ensemble for which to clean up maintenance mode.
	 */
    public static void cleanUpMaintenanceMode(Ensemble ensemble)
  		  	          			                    
		throws LocalEnsembleException
	{
        
		// The ensemble must not be null, because its id is read both for this trace and in the
		// error handler.
		if (LOGGER.isLoggable(Level.FINER))
		{
		    LOGGER.entering(CLASS, "cleanUpMaintenanceMode()", 
	                        new Object[] {"\n" + " systemPoolId:       " + ensemble.getId()});
		}
	
	     // Holds at most one member's job at a time; it is declared outside the loop so that the
	     // outer catch can release a job left pending when an exception occurs.
	     IJobContext jobContext = null;
	     
	     //////////////////////////////////////////////////
	     // Get all of the hosts in the system pool.
	     //////////////////////////////////////////////////
	     try
	     {
	          // Get all members in the system pool.
	          Iterator<Long> memberIterator = ensemble.getMembers();
	    
	          // Visits each member id of the ensemble in the order the iterator returns them.
	          while (memberIterator.hasNext())
	          {
	               Long longMemberId  = memberIterator.next();
	               // A null result means no member exists for the id; that case is logged as a
	               // warning and skipped.
	               Member member = Member.get(longMemberId.longValue(), false);
		
	               if (member != null)
	               {
	            	   try
	            	   {
	            	   // Only members that isMemberInService accepts get a job; any other member
	            	   // is just closed.
	            	   if (MemberImplUtils.isMemberInService(member))
	                  {
	            		   // A null activation context is passed, because this cleanup is not tied
	            		   // to a user request.
	            		   jobContext = JobUtils.establishJob( longMemberId, 
	                                                           null,
	                                                           "ExitMaintenanceModeJob");
	                
	            		   IJob job = jobContext.getJob();
	                
	            		   // Sets the member state to 8, the same fixed value the exit path uses
	            		   // for non-Power hosts.
	            		   MemberImplUtils.setHostMemberState(job, 
	                                                          8);
	                
	            		   // Raises the same MSG_2021 exit event as exitMaintenanceMode, keyed by
	            		   // the member id.
	            		   BaseEventUtils.createMaintenanceModeEvent(job, 
	                                                                 longMemberId.toString(), 
	                                                                 "exitMaintenanceMode", 
	                                                                 "MSG_2021");
	                  }
	            	   
	            	   }
	            	   finally
	            	   {
	                  // Close the member's data session.

	            	  EnsembleDataLayerImpl.close(member);
	            	   }
		                   
                      // Runs only when this member created a job context, which is then
                      // cleared so that it is not handed on to later members.
                      if (jobContext != null)
                      BaseUtils.performActions(false,    // spawnChild
                              false,    // threadToRemove
                              false,    // threadCompleted
                              true,     // delete jobcontext
                              false,    // interrupt thread
                              jobContext,  
                              null,     // no exception
                              Level.SEVERE,
                              CLASS,
                              "cleanUpMaintenanceMode()");	                   
	                  // Reset here so that the test above fires only for a member that created a
	                  // job in this pass.
	                  jobContext = null;
	               }
	               else
		           {
                     if (LOGGER.isLoggable(Level.WARNING))
      	             {
	                     // The label and the message are trimmed literals, so the text reads
	                     // "memberId:<id>  No member found.".
	                     ErrorLog.logWarningMessage(" memberId:           ".trim() + longMemberId + 
	                                                "  " + 
	                                                " No member found. ".trim(), 
	                                                null, LOGGER);
	                 }   
		           }
	          }
	    }
	    catch (Exception e)
	    {
	    	// Any exception stops processing of the remaining members; the ensemble id and the
	    	// exception are logged at SEVERE.
	    	ErrorLog.logSevereMessage(
				" systemPoolId:       ".trim() + ensemble.getId() +
				"  " +
				"  " +
				" exception:          ".trim() + e,
				e, LOGGER);

	        // Hands over the job context of the member being processed when the exception
	        // occurred, or null if that member had not yet created one.
	        BaseUtils.performActions(false,         // spawnChild
	                                 false,        // threadToRemove
	                                 false,        // threadCompleted
	                                 true,         // delete jobcontext
	                                 false,        // interrupt thread
	                                 jobContext,   // job context
	                                 null,         // no exception
	                                 Level.SEVERE,
	                                 CLASS,
	                                 "cleanUpMaintenanceMode()");
	    }
	
	    if (LOGGER.isLoggable(Level.FINER))
	    {
	        LOGGER.exiting(CLASS, "cleanUpMaintenanceMode()");
	    }
	}
}
