package com.ibm.ensemble.local.om.optimization;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.syncup.SynchronizeEnsemble;
import com.ibm.ensemble.local.events.advise.AdviseManager;
import com.ibm.ensemble.local.om.common.OMOptimizationTimer;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides utility methods the perform the optimization core
 * functions. Services are obtained via the
 * <code>com.ibm.ensemble.local.base.common.BaseOSGiServices</code> utility
 * class.
 *
 * @see com.ibm.ensemble.local.base.common.BaseOSGiServices
 */
public class OMOptimizationUtils {
	/**
	 * The logger name covers the whole om package, so its level also governs the tracing in this
	 * class.
	 */
	private static final Logger  LOGGER = Logger.getLogger("com.ibm.ensemble.local.om");
	
  private static final String CLASS = OMOptimizationUtils.class.getName();
  
  /**
   * UNKNOWN_PLAN is never returned by checkPlanCoverage. It only has text in convert, which maps
   * any value other than 1 or 2 to the unknown text.
   */
  public static final int UNKNOWN_PLAN = 0;
  public static final int EMPTY_PLAN = 1;
  public static final int OPERATIONS_EXIST_IN_PLAN = 2;

	/**
	 * This method creates a job that will track optimization processing.
	 * 
	 * @param actContext Activation context
	 * @param ensembleId System pool identifier
	 * @param jobType IJob type
	 * @return Job context
	 */
  public static IJobContext createLRTMJob(
			IActivationContext actContext
			,String ensembleId
			,String jobType) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS
					,"createLRTMJob()"
					,new Object [] {
							 "\n systemPoolId:       " +  ensembleId
							});
		}

		// Create a job for the optimization activities.
		
		IJobContext jobContext = 	JobServiceImpl.getInstance().createJob(
				 actContext
				,jobType
				,"createJob()");


		// Set the job properties.

		JobUtils.setJobProperties(
				 jobContext.getJob()
				,IJob.JobStateProperty.ACTIVE.toString()
				,"OPTIMIZATION"
				,ensembleId);

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					 CLASS
					 ,"createLRTMJob()"
					 ,"\n job:                " +  jobContext.getJob().toString()
					 );
		}

		return jobContext;

	}

  /**
	 * This method performs the computing of the optimization plans.
	 * 
	 * @param jobContext Job context
	 * @return Plan result
	 * @throws LocalEnsembleException
	 */
  public static PlanResult computeOptimization(IJobContext jobContext) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(
					CLASS
					,"computeOptimization()"
				);
	  }

		IJob job = jobContext.getJob();

		// Both compute and perform take the pool id from the job's ENSEMBLE_ID property, not from
		// a parameter.
		String ensembleId = 
			(String) job.getProperty(IJob.Property.ENSEMBLE_ID);

		PlanComputationResult pcr = null;
		PlanResult planResult = null;
		
	  try {
			// Synchronize the system pool.
						
			try {
				// A failed synchronization is only logged as a warning. Plan computation continues
				// against whatever state is already held.
				SynchronizeEnsemble.synchronizeEnsemble(ensembleId, true, false, false, false, 2);
			}
			catch (Exception e) {
	      if (LOGGER.isLoggable(Level.WARNING)) {
	    		ErrorLog.logWarningMessage(
	    				 " systemPoolId:       ".trim() 
	    				+ ensembleId           + "  "
	    				+ " exception:          ".trim()
	    				+ e
	    				,e
	    				,LOGGER);
		    	}
			}
			
			// A failure to dispatch the compliance check is logged and does not stop the
			// computation.
			try {
				// Validate compliance.
				//
				CheckCompliance elementListener =
					new CheckCompliance();
				
				ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
				
				objectMessage.setStringProperty("ENSEMBLE", ensembleId);
				
				Element elementObj = new Element(elementListener, objectMessage);
				
				objectMessage.setStringProperty("DISPATCHING_METHOD"
	    			,"BaseStartup.propertyChanged()");
				
		    ElementProcessor processor = 
		    	new ElementProcessor(
		    			 elementObj
		    			,LOGGER);

		    Dispatcher.getInstance().dispatcher(
		    		4, 
		    		processor);
			}
			catch (Exception e) {
	      if (LOGGER.isLoggable(Level.WARNING)) {
	    		ErrorLog.logWarningMessage(
	    				 " exception:          ".trim()
	    				+ e
	    				,e
	    				,LOGGER);
		    	}
			}
			
			// Cancel plan reservations when no reservations, deploys or
			// computes are in progress.
			
			try {
				Boolean reservedResources =
					JobServiceImpl.getInstance().anyJobsWithReservations();

				boolean deployInProgress =
					JobUtils.isDeployInProgress(jobContext);

				// The empty branch is intentional. Reservations are left alone while any job holds
				// reservations or a deploy is in progress. Only when neither applies is the
				// compute-in-progress check made, and reservations are cancelled only if that
				// check is also false.
				if (reservedResources || deployInProgress) {
				}
				else {
				  boolean computeInProgress =
					  JobUtils.isComputeInProgress(jobContext);

					if (!computeInProgress) {
						BaseVSIServiceUtils.cancelPlanReservations(
								 jobContext
								,true
								,"OMOptimizationUtils"
								,"computeOptimization");
					}
				}
			}
			catch (Exception e) {
				// Ignore where computational optimization requested.
			}
			
			// Generate the plan.
			//
			pcr = BaseVSIServiceUtils.computeOptimizationPlan(
					jobContext
					,false);

			// On success the plan result holds the computation result and no exception; it is
			// stored on the job, where executeOptimizationShowPlan reads it back.
			planResult =
				BasePlanUtils.buildPlanResult(
						 jobContext
						,ensembleId
						,pcr
						,null);

			// Save the plan results in the job record.
			
			job.setProperty(
					IJob.Property.PLAN_COMPUTATION_RESULT_ID
					,planResult);

			// Diagnosic.  Diagnostics are only generated when the diagnostic
			// report properties are specified or the logger is set to FINEST.
			
			boolean processReport =
				ConfigurationProperties.isDiagnosticReportToFileSpecified();

			if (LOGGER.isLoggable(Level.FINEST) 
					|| processReport) {
				DiagnosticManager.diagnose(
						jobContext
						,null
						,Level.FINEST
						,CLASS
						,"computeOptimizationPlan()");
			}
			
			// This completion message is logged only after the plan result has been stored on the
			// job.
			String message =
				BaseLocales.getString("OPT_COMPUTE_COMPLETE");
							
			((JobImpl) job).logMessage(message, 200);

		} // end-try
		catch (InvalidPlacementException e) {
      // Java binds && tighter than ||, so this reads (SEVERE and not soft-only) or FINEST. A
      // soft-only placement exception is acted on only when FINEST tracing is enabled.
      if (LOGGER.isLoggable(Level.SEVERE) 
      		&& !e.softOnly()
      		|| LOGGER.isLoggable(Level.FINEST)
      		) {
    			BaseUtils.performActions(
            false
            ,false
            ,true
            ,false
            ,false
            ,jobContext
            ,e
            ,Level.SEVERE
            ,CLASS
            ,"computeOptimization()");
      }

      // Create the plan result that will contain the invalid placement
	    // exception.
	    		
			planResult =
				BasePlanUtils.buildPlanResult(
						jobContext
							,ensembleId
							,null
							,e);

			// Save the plan results in the job record.
			
			job.setProperty(
					IJob.Property.PLAN_COMPUTATION_RESULT_ID
					,planResult);

			// The invalid-placement case logs its own completion message, separate from the normal
			// one, so the job log shows which outcome occurred.
			String message =
				BaseLocales.getString("OPT_COMPUTE_COMPLETE_IPE");
							
			((JobImpl) job).logMessage(message, 200);
		}
	  catch (LocalEnsembleException e) {
	  	// The job is completed as failed before the error is reported. In this path planResult is
	  	// still null when the debug dump and the return below run.
	  	completeJob(
	  			job
	  			,e
	  			,false);

			BaseUtils.errorOccured(
					LOGGER
          ,CLASS+"."+"computeOptimization()"
          ,Level.SEVERE 
          ,e
          ," Placement encountered an exception while computing optimization plan. "
          ,"BASE_PLACEMENT_EXCEPTION_OPTP_TEXT"
          ,jobContext);
	  }

		// Debugging.
		
		BasePlanUtils.debugPlanResult(
				 planResult
				,jobContext
				,ensembleId
				,0L
				,null
				,true
				,false
				);

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					CLASS
					,"computeOptimization()"
				);
		}

		return planResult;
	}

	/**
	 * This method takes the plan result and drives the virtual server
	 * relocations as appropriate.  If advise is enabled and the plan
	 * includes operations that would be performed, an advise request will
	 * be submitted to the director.
	 * 
	 * @param jobContext Job context
	 * @param planResult Plan result
	 * @throws LocalEnsembleException
	 */
  public static void performOptimization(
			 IJobContext jobContext
			,PlanResult planResult) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					 CLASS
					,"performOptimization()" 
					);
		}

		IJob job = jobContext.getJob();

		String ensembleId = 
			(String) job.getProperty(IJob.Property.ENSEMBLE_ID);

		// Obtain the ensemble data layer service.
		
		EnsembleDataLayer edl =
				BaseOSGiServices.getEnsembleDataLayer();

		if (edl == null) {
			BaseUtils.errorOccured(
					LOGGER
          ,CLASS+"."+"performOptimization()"
          ,Level.SEVERE 
          ,new LocalEnsembleException(
          		 " Ensemble data layer service is unavailable. ")
          ," Exception occured while initiating the optimization processing. "
          ,"BASE_EXCEPTION_PERFORM_OPT_TEXT"
          ,jobContext);
		}

		Ensemble ensemble =
			edl.getEnsemble(
					ensembleId);

		if (ensemble == null) {
			LocalEnsembleException lee = new LocalEnsembleException(
					" No System Pool found. ");

			completeJob(
					job
					,lee
					,false);

			BaseUtils.errorOccured(
					LOGGER
          ,CLASS+"."+"performOptimization()"
          ,Level.SEVERE 
          ,lee
          ," Exception occured while initiating the optimization processing. "
          ,"BASE_EXCEPTION_PERFORM_OPT_TEXT"
          ,jobContext);

			return;
		}
		
		PlanExecutionResult per = null;
		
		// Flag that determines whether start-opt-exec-complete event was created.
		//
		boolean beginEventCreated = false;
		
	  String energyPolicy = 
    	ensemble.getEnergyPolicy();

		// The ensemble is closed as soon as the energy policy has been read. Only the copied
		// policy string is used after this point.
		EnsembleDataLayerImpl.close(ensemble);
	    		
		// If operations didn't exist in the plan, simulate the plan completion.
		// Don't do this for energy management.

		if (checkPlanCoverage(
        planResult
        ,jobContext) != OPERATIONS_EXIST_IN_PLAN
				&& !energyPolicy.equals(Ensemble.ENERGY_MANAGEMENT_ON)) {
			
			// Obtain an invalid exception if it exists.
			
	    InvalidPlacementException ipe =
	    	planResult.getInvalidPlacementException();

	    // An empty plan with no placement exception counts as a successful job. An empty plan
	    // caused by invalid placement completes the job as failed, wrapping the exception.
	    if (ipe == null) {
				String message =
					BaseLocales.getString("OPT_PROCESSING_HAS_COMPLETED_NO_PLAN");
								
				job.logMessage(message, 200);
	    
				completeJob(
						job
						,null
						,true);
		  }
	    else {
	  	  LocalEnsembleException lee = new LocalEnsembleException(
	  			    " Invalid placement exception. "
	  		      + " exception:          " + ipe
	  		      ,ipe
	  		      );

	      completeJob(
	    		   job
	    		  ,lee
	    		  ,false);   
	    }
			
      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log(Level.FINEST, 
          CLASS+"."+"performOptimization()"                                     + "\n"
          + " Opitimization management did not find any operations to execute. " + "\n"
          + " PlanResult:         " + planResult.toString()          
          );
      }
		}
		else {

			try {
				// Set the job properties to indicate that optimization is active
				// on this job.
				
				((JobImpl) job).setProperty(
						 "OPTIMIZATION_ACTIVE  "
						,"true");
	
				// Obtain approval if advise is required.

				if (!adviceRequired(
					   planResult
						,jobContext)) {
					
		    	// Perform the plan execution when no advise is required.

		        BaseEventUtils.createRelocationEvent(
		        		 job
		        	,"relocationStarted"
		        	,"MSG_2075"
		        	,true);

		        // The flag is set only after the start event has been created. This lets the catch
		        // block emit a matching failure event, and ensures none is emitted if the start
		        // event itself failed.
		        beginEventCreated = true;
		        
		        per = 
		        	executeOptimization(jobContext);
		        
		        // If executeOptimization returned null because execution threw, no completed or
		        // failed event is created here. The job is still completed below as successful,
		        // because lee stays null.
		        if (per != null){
		        	if (per.getStatus().equals(TaskStatus.COMPLETED_OK)){
		        		BaseEventUtils.createRelocationEvent(
		        				job
		        				,"relocationCompleted"
		        				,"MSG_2076"
		        				,true);
		        	}
		        	else {
		            BaseEventUtils.createRelocationEvent(
		            		job
		            		,"relocationFailed"
		            		,"MSG_2077"
		            		,true);
		        	}
		        }
		        
		        LocalEnsembleException lee = null;
		        // A REJECTED status has already produced a relocationFailed event above, since it
		        // is not COMPLETED_OK. Here it additionally completes the job as failed.
		        if( per != null && per.getStatus() == TaskStatus.REJECTED)	{
			  			lee = new LocalEnsembleException(
			  					" Task was rejected because another placement request was in progress. "
			  		      );
		        	
		        }

		        if (lee == null)
		        	completeJob(
		        			job
		        			,lee
		        			,true);  

		        else
		        	completeJob(
		        			job
		        			,lee
		        			,false); 
			
			
			} // end-if no advise required
			else {
				
				String message =
					BaseLocales.getString("OPT_ADVISE_REQUESTED");
								
				((JobImpl) job).logMessage(message, 200);

				// Send an advise request to the director.

				obtainAdvise(jobContext);            
			}
			}
			catch (LocalEnsembleException e) {
        if (beginEventCreated) {
 	
		        BaseEventUtils.createRelocationEvent(
		        		job
		        		,"relocationFailed"
		        		,"MSG_2077"
		        		,true);
		        }
	        	
				completeJob(
						job
						,e
						,false);  

				BaseUtils.errorOccured(
						LOGGER
	          ,CLASS+"."+"performOptimization()"
	          ,Level.SEVERE 
	          ,e
	          ," Exception occured while initiating the optimization processing. "
	          ,"BASE_EXCEPTION_PERFORM_OPT_TEXT"
	          ,jobContext);
			}

		} // end-if operations were in the plan

		if (LOGGER.isLoggable(Level.FINER)) { 
			LOGGER.exiting( 
					 CLASS 
					,"performOptimization()"
					);
		}

		return;
	}

	/**
	 * This method drives the plan execution.
	 * 
	 * @param jobContext Job context 
	 * @return Plan execution result
	 * @throws LocalEnsembleException
	 */
  public static PlanExecutionResult executeOptimization(
			 IJobContext jobContext) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					 CLASS
					,"executeOptimization()" 
					);
		}
		
		PlanExecutionResult per = null;
    IJob job = jobContext.getJob();

    if (job != null) {

      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log(Level.FINEST, 
          CLASS+"."+"executeOptimization()"                                          + "\n"
          + " job:                " + job.toString()
          );
      }    
    }

		// Every exception from execution is caught here and not rethrown by this method itself. On
		// failure the returned result stays null.
		try{
			String message =
				BaseLocales.getString("OPT_BEGIN_PLAN_EXECUTION");
							
			((JobImpl) job).logMessage(message, 200);
	    	
      // The plan is written to the job log before execution starts. That method catches its own
      // exceptions, so logging problems cannot prevent execution.
      executeOptimizationShowPlan(job);
      
			// Execute the plan in the VSI/DE layer.

			per = BaseVSIServiceUtils.executePlan(
			          jobContext
	         		,false
	         		,false);

	    // Logged only when executePlan returned without throwing, whatever the status of the
	    // returned result.
	    message =
			BaseLocales.getString("OPT_END_PLAN_EXECUTION_SUCCESS");
						
	    ((JobImpl) job).logMessage(message, 200);
		}
			catch (Exception e){
				String message =
					BaseLocales.getString("OPT_END_PLAN_EXECUTION_FAILURE");
								
				((JobImpl) job).logMessage(message, 200);

			    BaseUtils.performActions(
			            false
			            ,true 
			            ,true
			            ,false
			            ,false
			            ,jobContext
			            ,e
			            ,Level.SEVERE
			            ,CLASS
			            ,"executeOptimization()");

			BaseUtils.errorOccured(
					LOGGER
          ,CLASS+"."+"executeOptimization()"
          ,Level.SEVERE 
          ,e
          ," Placement encountered an exception while computing optimization plan. "
          ,"BASE_PLACEMENT_EXCEPTION_OPTP_TEXT"
          ,jobContext);

		} // end-try-catch
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					CLASS
					,"executeOptimization()" 
				);
		}
		
		return per;
	}
	
	/**
	 * This method writes the operations of the computed plan to the job log.
	 * 
	 * @param job Job
	 * @throws LocalEnsembleException
	 */
	public static void executeOptimizationShowPlan(IJob job) throws LocalEnsembleException {
	    try {

	        PlanResult planResult =
	        		(PlanResult) job.getProperty(
					IJob.Property.PLAN_COMPUTATION_RESULT_ID
				);

	      if (planResult != null && job != null) {
	    	  
	    		PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
	    		
	    		if (planComputationResult != null) {
	    			
					// 2000 is only the initial capacity; the buffer grows as operations are
					// appended.
					StringBuffer buff = new StringBuffer(2000);
					int count = planComputationResult.getPlanOperationCount();
					buff.append("\n");
					buff.append(" ").append(" planOperationCount: "
							+ count);
					
					Plan plan = planComputationResult.getPlan();
					if (plan != null) {
						String planId = plan.getPlanId();
						buff.append("\n");
						buff.append(" ").append(" pivotPlanId:        ")
								.append(planId);
						BasePlanUtils.dumpPlanOperation(buff, plan, null);

					} else {
						buff.append("\n");
						buff.append(" ").append(" plan:               ")
								.append("null");
					}
					String message =
							BaseLocales.getString("OPT_PLAN_EXECUTION");
										
			    	((JobImpl) job).logMessage(message+buff.toString(), 200);
	    		}
	    		else {
	    	    	  // Without a computation result, the plan held by the placement exception is
	    	    	  // dumped instead. In this case no operation count or plan id line is
	    	    	  // written.
	    	    	  InvalidPlacementException ipe = planResult.getInvalidPlacementException();
	    	    	  if (ipe != null) {
	    	    			StringBuffer buff = new StringBuffer(2000);	    
	    	    			
	    					Plan plan = ipe.getPlan();
	    					if (plan != null) {
	    						BasePlanUtils.dumpPlanOperation(buff, plan, null);
	    					} 
	    					else {
	    						buff.append("\n");
	    						buff.append(" ").append(" plan:               ")
	    								.append("null");
	    					}
	    					
	    			    	String message =
	    	    				BaseLocales.getString("OPT_PLAN_EXECUTION");
	    					
	    						((JobImpl) job).logMessage(message+buff.toString(), 200);
	    	    		}
	    	    	}
	        	}
	      }
	      catch (Exception e) {
	    		// A failure while dumping the plan is reported with the same message as an
	    		// execution failure, although execution has not started yet.
	    		String message =
	    			BaseLocales.getString("OPT_END_PLAN_EXECUTION_FAILURE");
	    					
	    		((JobImpl) job).logMessage(message, 200);
	      }
	}

	/**
	 * This method sends an advise request for the job to the director.
	 * 
	 * @param jobContext Job context
	 * @throws LocalEnsembleException
	 */
  public static void obtainAdvise(
			IJobContext jobContext) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS
					,"obtainAdvice()" 
	       );
		}

    IJob job = jobContext.getJob();

    if (job != null) {
      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.log(Level.FINEST, 
          CLASS+"."+"obtainAdvice()"                        + "\n"
          + " job:                " + job.toString()
          );
      }    
    }

	  if (job == null) {
			BaseUtils.errorOccured(
					LOGGER
          ,CLASS+"."+"obtainAdvice()"
          ,Level.SEVERE 
          ,new LocalEnsembleException(
          		 " No job exists. "
          		,"BASE_NO_JOB_EXISTS_TEXT")
          ," No job exists. "
          ,"BASE_NO_JOB_EXISTS_TEXT"
          ,jobContext);
	  } // end-if
	  
	  // These detail names are passed with the advise request. Their order and spelling are what
	  // the advise manager receives.
	  String[] props = new String[4];
	  props[0] = "ensembleNameEventDetail";
	  props[1] = "jobIDEventDetail";
	  props[2] = "planIdEventDetail";
	  props[3] = "taskIdEventDetail";
	  
		
		// FUNCTION_ID is set before the request is sent, so the job already carries it when the
		// director is contacted.
		job.setProperty(IJob.Property.FUNCTION_ID,"ADVISE_REQUEST");
	 	// Send the advise request to the director.
	 	AdviseManager.getInstance().sendToDirector(job, props, "MSG_2064", "warning");
	  if (job != null) {
	    if (LOGGER.isLoggable(Level.FINEST)) {
	      LOGGER.log(Level.FINEST, 
	        CLASS+"."+"obtainAdvice()"                                            + "\n"
	        + " job:                " + job.toString()
	        );
	    }
	  }

		if (LOGGER.isLoggable(Level.FINER)) { 
			LOGGER.exiting( 
					 CLASS 
					,"obtainAdvice()"
					);
		}

		return;
	}

	/**
	 * This method handles the completion of a job.  It logs any messages
	 * that may be associated with the job.
	 * 
	 * @param job Job
	 * @param exception Exception
	 * @param success true = completed successfully
	 */
  public static void completeJob(
              IJob job
             ,LocalEnsembleException exception
             ,boolean success) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					 CLASS 
					,"completeJob()"
					);
		}
		
		try {
		
			// If an exception occured, update the job.
		
			if (exception != null
					&& !success) {
				
				String message =
					BaseLocales.getString("OPT_COMPUTE_COMPLETE_FAILURE_JOB");
								
				((JobImpl) job).logMessage(              
					new StringBuilder()
							.append(message)
							.append("  ")
							.append(" exception:          ")
							.append(exception).toString(), 
							200);
			}
			else {
				String message =
					BaseLocales.getString("OPT_COMPUTE_COMPLETE_SUCCESS_JOB");
								
				((JobImpl) job).logMessage(message, 200);
			} // end-if-else
			
			// Create a job context.
			
			IJobContext jobContext =
				JobServiceImpl.getInstance().createJobContext(job);
      
			// Perform last "close out" work on job completion.

			String state =
				(String) job.getProperty(
						IJob.Property.JOB_STATE_ID);

			// Completion processing runs only when the job state is known and not already
			// COMPLETE. This keeps a job from being completed twice, and a job with no state is
			// skipped.
			if (state != null
					&& !state.equals(
							IJob.JobStateProperty.COMPLETE.toString())) {
				
				// Complete the plan execution result.
				
		    PlanExecutionResult per = 
		    	BasePlanUtils.buildPlanExecutionResult(
		    			jobContext
		    			,exception);

		    // Set the status appropriately.
		    
		    if (success) {
			    // Success maps to COMPLETED_OK. Every failure maps to COMPLETED_FAILED_SAFE,
			    // including rejection and invalid placement.
			    per.setStatus(TaskStatus.COMPLETED_OK);
		    }
		    else {
			    per.setStatus(TaskStatus.COMPLETED_FAILED_SAFE);
		    }

		    // Process the completion.
		    
        BaseCompletion.processCompletion(
        		 job
        		,per
        		,"OPTIMIZATION");
    			        
			} // end-if
			
			// A fresh context is created after completion processing rather than reusing the one
			// built above, and it is the one handed to the completion actions.
			IJobContext jobContextX =
				JobServiceImpl.getInstance().createJobContext(job);

			// Perform all actions that are to be driven during plan completion.
			
      BaseUtils.performActions(
             false
            ,false
            ,false
            ,true
            ,false
            ,jobContextX
            ,null
            ,Level.INFO
            ,CLASS
            ,"completeJob()");
      
    } // end-try
    catch (Exception e) {                   
            
      // Every failure inside the body is logged at SEVERE and swallowed. Callers that complete a
      // job then go on as if the close-out had finished.
      if (LOGGER.isLoggable(Level.SEVERE)) {
        ErrorLog.logSevereMessage(
          " Could not perform clean up processing. ".trim() + "  "
          + " exception:          ".trim()     + e
          , e
          , LOGGER);
      }
    } // end-catch

		if (LOGGER.isLoggable(Level.FINER)) { 
			LOGGER.exiting( 
					 CLASS 
					,"completeJob()"
					);
		}

		return;
	}
  
  /**
   * This method checks the plan result to determine if valid
   * operations exist in the plan for execution.
   * 
   * @param planResult The result of the plan compute process.
   * @param jobContext The Job Context.
   * @return int       EMPTY_PLAN if no plan exists or the plan contains no operations,
   *                   OPERATIONS_EXIST_IN_PLAN otherwise
   */
  public static int checkPlanCoverage(
     PlanResult planResult
    ,IJobContext jobContext) {
 
    if (LOGGER.isLoggable(Level.FINER) ) {
      LOGGER.entering(
        CLASS
        ,"checkPlanCoverage()");
    }
    
    // A computation result takes precedence over a placement exception. When neither is present
    // the size stays 0 and the result is EMPTY_PLAN.
    PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
    InvalidPlacementException invalidPlacementException = planResult.getInvalidPlacementException();
    
    int result = 0;
    int planSize = 0;
    Plan plan = null;

    if (planComputationResult != null ) {
      plan = planComputationResult.getPlan();
      if (plan != null) {
     	  planSize = plan.length();
      }
      else { 
       	planSize = 0;
       }
    }
    else if (invalidPlacementException != null ) {
    	plan = invalidPlacementException.getPlan();
    	if (plan != null) {
     	  planSize = plan.length();
    	}
    	else { 
    	  planSize = 0;
    	}
    }

    if (LOGGER.isLoggable(Level.FINEST) ) {
      LOGGER.log(Level.FINEST
        ,CLASS+"."+"checkPlanCoverage()" + "\n"
        + " Number of operations in plan: " + planSize
        );
    }
    
    // This method only ever returns EMPTY_PLAN or OPERATIONS_EXIST_IN_PLAN. For example, a plan of
    // length 3 gives OPERATIONS_EXIST_IN_PLAN, while a missing plan or length 0 gives EMPTY_PLAN.
    if ( planSize == 0) {	
      result = EMPTY_PLAN;
    }	
    else {
    	result = OPERATIONS_EXIST_IN_PLAN;
    }
   
    if (LOGGER.isLoggable(Level.FINER) ) {
      LOGGER.exiting(
        CLASS
        ,"checkPlanCoverage()" 
        + "\n result:             " + result + convert(result)
        );
    }

    return result;
  }
  
  /**
   * This method is a simple logging convenience method.
   * 
   * @param result The integer return code.  
   * @return String The associated text for the return code.
   */
  public static String convert(int result) {
  	
    String text;

    // The text is only for trace output. For example, convert(2) gives " (Operations exist in
    // plan.) " and convert(0) gives the unknown text.
    if (EMPTY_PLAN == result) {
     text = " (Empty plan.) ";
    }
    else if (OPERATIONS_EXIST_IN_PLAN == result) {
    	text = " (Operations exist in plan.) ";
    }
    else {
      text = " (Unknown return code.) ";
    }
      
    return text;
  }
  
	/**
	 * This method determines if advise is required.  If <i>any</i> virtual
	 * server within the scope of the plan requires advise, this method
	 * will return true.  If advise is not required or all virtual servers
	 * are in an automated mode, false will be returned.
	 * 
	 * @param planResult Plan result
	 * @param jobContext Job context
	 * @return true = advise required, false = advise not required
	 */
  public static boolean adviceRequired(
     PlanResult planResult
    ,IJobContext jobContext) 
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS
					,"adviceRequired()" 
					);
		}
		
    PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
    InvalidPlacementException invalidPlacementException = planResult.getInvalidPlacementException();
    
    boolean adviceRequired = false;

    Plan plan = null;
    
    // Same precedence as checkPlanCoverage: the computation result's plan is used first, and the
    // placement exception's plan only when no computation result exists.
    if (planComputationResult != null) {
          plan = planComputationResult.getPlan();
    }
    else if (invalidPlacementException != null) {
    	plan = invalidPlacementException.getPlan();
    }

    if (plan == null) {
		BaseUtils.errorOccured(
				LOGGER
          ,CLASS+"."+"adviceRequired()"
          ,Level.SEVERE 
          ,new LocalEnsembleException(
          		 " No plan. "
          		,"BASE_NO_PLAN_TEXT")
          ," No plan. "
          ,"BASE_NO_PLAN_TEXT"
          ,jobContext);
    }
    
		// Determine if advice is required.  Advice is required if it is
		// required for <i>any</i> virtual server that is in scope of the plan.
    
    Set<Operation> operationSet =
      plan.getOperations();

    for (Operation operation : operationSet) {

    	Parameter veID =
    			operation.getParam(ParamNames.VEID_PARAM);
    	
     // Converted once from the VEID parameter, this id is also used in the trace messages when a
     // lookup fails.
     String stringVeID = null;
     Parameter peID = null;
        
     // Operations without a target, such as destroy, make this lookup throw. The value is used
     // only for the trace below, so the failure is ignored.
     try {
     	peID =
     		operation.getParam(ParamNames.TRG_PE_PARAM);
     }
     catch (Exception e) {
    	 // Exception occurs due to destroy operation 
     }
        
        if (LOGGER.isLoggable(Level.FINEST)) {
          LOGGER.log(Level.FINEST, 
            CLASS+"."+"adviceRequired()"         + "\n"
            + " peId:               " + peID        + "\n"
            + " veId:               " + operation.getParam(ParamNames.VEID_PARAM)         + "\n"
            + " operation:          " + operation.getOpName()    
            );
        }
					
        if (veID != null) {
			
          // The parameter value is converted to text first, so any value type whose text is a
          // number is accepted.
          stringVeID =
        	veID.getValue().toString();	

          // The VEID value must be a decimal number. Long.valueOf throws NumberFormatException
          // otherwise, and nothing in this loop catches it.
          Long longVeID = Long.valueOf(
        		stringVeID);
        

          VirtualServer vs =
          	null;
        
          try {  
            
              // A server that cannot be looked up is skipped, so it does not make advice required.
              vs =
                  VirtualServer.getByOID(longVeID);
            }
            catch (Exception e) {
        	      
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, 
                      CLASS+"."+"adviceRequired()"                     + "\n"
                      + " Could not locate the virtual server. " + "\n"
                      + " OID:                " + stringVeID
                      );
                }
              }

            if (vs != null) {
            	
              if (LOGGER.isLoggable(Level.FINEST)) {
                  LOGGER.log(Level.FINEST, 
                    CLASS+"."+"adviceRequired()"                            + "\n"
                    + " virtualServer:      " + vs.toString()
                    );
              }
        	
            	VirtualSystemCollection vsc = 
            		vs.getVsc();
            	
                if (vsc != null) {
                	
                  if (LOGGER.isLoggable(Level.FINEST)) {
                      LOGGER.log(Level.FINEST, 
                        CLASS+"."+"adviceRequired()"             + "\n"
                        + " vsc:                " + vsc.toString(
                        		false
                        		)
                        );
                  }
                  
                  // Advice is needed only when a collection's policy equals ADVISE. A server
                  // without a collection never requires advice.
                  String autoPolicy =
                  	vsc.getAutomationPolicy();
                  	
                  // The policy is compared case-insensitively. The first server whose collection
                  // is in advise mode decides the result, and the remaining operations are not
                  // examined.
                  if (autoPolicy.equalsIgnoreCase(VirtualSystemCollection.ADVISE)) {
                     adviceRequired = true;
                     
                     // Return the virtual server to the caches.
                     
                     EnsembleDataLayerImpl.close(
                        vs);

                     // Exit out of the loop.
                     
                     break;
                  }
                }
                else {
                    if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, 
                          CLASS+"."+"adviceRequired()"                                             + "\n"
                          + " Could not locate the virtual system collection. " + "\n"
                          + " OID:                " + stringVeID
                          );
                    }
                }        
                
                // Return the virtual server to the caches.
               
                EnsembleDataLayerImpl.close(
                   vs);
            		
            } // end-if
          
        } // end-if (VEID with virtual server/system)
    	  
      } // end-for (all operations)
  
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					CLASS
					,"adviceRequired()"
					+ "\n adviceRequired:     " + adviceRequired                                                       
					);
		}

		return adviceRequired;

	}

	/**
	 * This method retrieves another active optimization job, if it exists,
	 * for the specified ensemble.  If no other active optimization job is
	 * present, this method returns null.
	 * 
	 * @param jobContext Job context
	 * @param ensembleId System pool identifier
	 * @return Job context
	 */
  public static IJobContext activeOptimization(
	       IJobContext jobContext
	      ,String ensembleId)
  throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS
					,"activeOptimization()"
					,new Object [] {
							 "\n systemPoolId:       " +  ensembleId
							});
		}
		
		// Stays null when no active optimization job of this pool is found, which callers treat as
		// none present.
		IJobContext jobContextActive = null;
		
		//  Preserve the active optimization job if it exists.
		
		List<String> optimizationList =  
			new Vector<String>();
			
		// Only jobs of type OPTIMIZATION for this pool are requested from the job service.
		optimizationList.add(
			"OPTIMIZATION");

		List<IJob> jobList =       
			JobServiceImpl.getInstance().getActiveJobs(
					 ensembleId
					,optimizationList);  

		// The label is on the if statement, so "break jobSearch" leaves the whole search at the
		// first match. Later jobs in the list are never examined, and the first flagged job of
		// this pool wins.
		jobSearch:
			
		if (jobList != null
				&& !jobList.isEmpty()	) {

			Iterator jobIterator =
			jobList.iterator();

			while (jobIterator.hasNext()) {

				IJob job = (IJob) jobIterator.next();
			
				String jobEnsembleId =
					(String) job.getProperty(IJob.Property.ENSEMBLE_ID);

				JobImpl jobImpl = 
					(JobImpl) job; 
					
				// The key has two trailing spaces and must match the key written in
				// performOptimization character for character. Only its presence is tested here;
				// the stored value is never compared, so any non-null value marks the job as
				// actively optimizing.
				String optimizationActive =
					(String) jobImpl.getProperty("OPTIMIZATION_ACTIVE  ");
				
				// The first job of this system pool that is flagged as having
				// optimization active is taken as the active job.
				
				if (optimizationActive != null
						&& jobEnsembleId != null
						&& jobEnsembleId.equals(ensembleId)
						) {
					// The returned context is built from the found job's id, not from the caller's
					// jobContext. It can therefore refer to a different job than the one passed
					// in.
					jobContextActive = JobServiceImpl.getInstance().createJobContext(job.getId());
					break jobSearch;
				} 
				
			} // end-while (active job exists for the current system pool
			
		} // end-if
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					CLASS
					,"activeOptimization()"
				);
		}
		
		return jobContextActive;
		
	}

	/**
	 * This method will search for all ensembles and determines if
	 * optimization management is active for each.  If active, the
	 * associated optimization timers will be established or 
	 * re-established as appropriate.
	 */
  public static void checkEnsembles() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS 
					,"checkEnsembles()"
      );
		}

		Iterator<String> ensembleIds;
		Ensemble ensemble;
		String ensembleId;
		String optimizationPolicy;
		long optimizationInterval;
		OMOptimizationTimer oot;
		
		try {
			// Obtain the ensemble data layer service.
			
			EnsembleDataLayer edl =
					BaseOSGiServices.getEnsembleDataLayer();

			if (edl == null) {
      	if (LOGGER.isLoggable(Level.SEVERE)) {
        	ErrorLog.logSevereMessage(
        			" Ensemble data layer service is unavailable. ".trim()
        					,null
        					,LOGGER);
      	}
			}
			else {
			
				ensembleIds =
					edl.listEnsembles();
				
				while (ensembleIds.hasNext()) {
				
		    	ensemble =
		    		edl.getEnsemble(
		    			 ensembleIds.next());
		
		    	// A listed id that yields no pool is logged and skipped, and the loop continues
		    	// with the next id.
		    	if (ensemble == null) {
			      if (LOGGER.isLoggable(Level.WARNING)) {
			        ErrorLog.logWarningMessage(
			          " No System Pool found. ".trim()
			              ,null
			              , LOGGER);
			      }
				  } // end-if (missing system pool)
		    	else {
		    	  
		    	  ensembleId =
		    		ensemble.getId(); 
		    		
		    	  optimizationPolicy =
			    	  ensemble.getOptimizationPolicy();
			    	  
			    	// A timer is created only when none exists yet for this pool. An existing
			    	// timer keeps its interval, so a changed optimization interval is not picked
			    	// up here.
			    	if (optimizationPolicy.equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON)) {
			    		
			    		// Determine if a timer exists.  If one exists,
			    		// do nothing.  Otherwise, create a new timer.
			    		
                		oot = OMOptimizationTimer.getTimer(
                				ensembleId);

                		// Establish a new timer.
                		
                		if (oot == null) {
                			
                		  optimizationInterval = 
                			ensemble.getOptimizationInterval();
                		  
                		  oot = new OMOptimizationTimer();
                		    
                		  oot.establishTimer(
              				  ensembleId
              			    ,optimizationInterval);
               		  
               		  if (LOGGER.isLoggable(Level.FINEST)) {
               		    LOGGER.log(Level.FINEST, 
             		        CLASS+"."+"checkEnsembles()"         + "\n"
             		        + " Optimization timer established. " + "\n"
             		        + " optimizationPolicy: " + optimizationPolicy         + "\n"
             		        + " optimizationInt:    " + optimizationInterval            + "\n"
             		    		+ " systemPoolId:       " + ensembleId    
             		    		);
               		  } // end-if (logging on)
                			
                		} // end-if
                		else {
               		  if (LOGGER.isLoggable(Level.FINEST)) {
             		      LOGGER.log(Level.FINEST, 
           		          CLASS+"."+"checkEnsembles()"         + "\n"
            		        + " Optimization timer already exists. " + "\n"
           		          + " optimizationPolicy: " + optimizationPolicy         + "\n"
            		    		+ " systemPoolId:       " + ensembleId    
              	  		);
               		  } // end-if (logging on)
                		}
			    	}
			    	else {
	      		  if (LOGGER.isLoggable(Level.FINEST)) {
   	      		  LOGGER.log(Level.FINEST, 
     		      		CLASS+"."+"checkEnsembles()"        + "\n"
             		  + " Optimization timer is not required. " + "\n"
            			+ " optimizationPolicy: " + optimizationPolicy         + "\n"
             		  + " systemPoolId:       " + ensembleId    
             		  );
             		} // end-if (logging on)
			    	} // end-if-else
		    	
				    // Each pool fetched from the data layer is closed after use, whatever its
				    // policy.
				    EnsembleDataLayerImpl.close(
              ensemble);
		    	} // end-if-else the system pool was obtained.
		    	
				} // end-while
			
			} // end-if ()
		}
		catch (Exception e) {
    	if (LOGGER.isLoggable(Level.SEVERE)) {
      	ErrorLog.logSevereMessage(
      	    " Could not check all server system pools to reestablish possible optimization timers.".trim() 
      	  + "  "
      	  + " exception:          ".trim()
      	  + e
      	  ,e
      	  ,LOGGER);
    	}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) { 
			LOGGER.exiting( 
					 CLASS 
					,"checkEnsembles()"
					);
		}

		return;
	}
  
	/**
	 * This method will search for all ensembles and determines if
	 * optimization management is active for each.  If active, the
	 * associated optimization timers will be cancelled as part of
	 * LRTM shutdown.
	 */
  public static void cleanUpEnsembles() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS 
					,"cleanUpEnsembles()"
      );
		}

		Iterator<String> ensembleIds;
		Ensemble ensemble;
		String ensembleId;
		String optimizationPolicy;
		OMOptimizationTimer oot;
		
		try {
			// Obtain the ensemble data layer service.
			
			EnsembleDataLayer edl =
					BaseOSGiServices.getEnsembleDataLayer();

			if (edl == null) {
      	if (LOGGER.isLoggable(Level.SEVERE)) {
        	ErrorLog.logSevereMessage(
        			" Ensemble data layer service is unavailable. ".trim()
        					,null
        					,LOGGER);
      	}
			}
			else {
				
				ensembleIds =
					edl.listEnsembles();
				
				while (ensembleIds.hasNext()) {
				
		    	ensemble =
		    		edl.getEnsemble(
		    			 ensembleIds.next());
		
		    	if (ensemble == null) {
			      if (LOGGER.isLoggable(Level.WARNING)) {
			        ErrorLog.logWarningMessage(
			          " No System Pool found. ".trim()
			              ,null
			              , LOGGER);
			      }
				  } // end-if (missing system pool)
		    	else {
		    	  
		    	  ensembleId =
		    		ensemble.getId(); 
		    		
		    	  optimizationPolicy =
			    	  ensemble.getOptimizationPolicy();
			    	  
			    	// Only pools whose policy is currently on have their timers cancelled. A timer
			    	// left for a pool whose policy was switched off is not touched here.
			    	if (optimizationPolicy.equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON)) {
			    		
                    oot = OMOptimizationTimer.getTimer(
                				ensembleId);

                		// Pools with no timer are only traced; there is nothing to cancel for
                		// them.
                		if (oot != null) {
                			oot.cancelTimer();
                			
                      if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, 
                          CLASS+"."+"cleanUpEnsembles()"                   + "\n"
                          + " Optimization timer being stopped on LRTM shutdown. " + "\n"
                          + " optimizationPolicy: " + optimizationPolicy         + "\n"
                  		    + " systemPoolId:       " + ensembleId    
                      			);
                      } // end-if (logging on)  
                		} // end-if
                		else {
                      if (LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST, 
                          CLASS+"."+"cleanUpEnsembles()"           + "\n"
                          + " Optimization timer does not exist. " + "\n"
                          + " optimizationPolicy: " + optimizationPolicy         + "\n"
                          + " systemPoolId:       " + ensembleId    
                  				);
                  } // end-if (logging on)
                    
                		}
                        
			    	}
			    	else {
	      		  if (LOGGER.isLoggable(Level.FINEST)) {
   	      		  LOGGER.log(Level.FINEST, 
     		      		CLASS+"."+"cleanUpEnsembles()"      + "\n"
             		  + " Optimization timer is not required. " + "\n"
            			+ " optimizationPolicy: " + optimizationPolicy         + "\n"
             		  + " systemPoolId:       " + ensembleId    
             		  );
             		} // end-if (logging on)
			    	} // end-if-else
		    	
				    EnsembleDataLayerImpl.close(
              ensemble);
		    	} // end-if-else the system pool was obtained.
		    	
				} // end-while
			
			} // end-if ()
		}
		catch (Exception e) {
    	if (LOGGER.isLoggable(Level.SEVERE)) {
      	ErrorLog.logSevereMessage(
      	    " Could not check all server system pools to reestablish possible optimization timers.".trim() 
      	  + "  "
      	  + " exception:          ".trim()
      	  + e
      	  ,e
      	  ,LOGGER);
    	}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) { 
			LOGGER.exiting( 
					 CLASS 
					,"cleanUpEnsembles()"
					);
		}

		return;
	}


	/**
	 * This method writes the optimization plan details to the optimization job.
	 * 
	 * @param job Job
	 * @param ensembleId System pool identifier
	 */
	
	public static void generateOptimizationPlanDetails(IJob job,String ensembleId) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering( 
					CLASS,
					"generateOptimizationPlanDetails()"
	        ,new Object [] {
		        "\n systemPoolId:       " +  ensembleId
	        });
		}
		
		JobImpl jobImpl = (JobImpl) job;
		
		try {
			String value = (String) jobImpl.getProperty("metricsOptimizationfail");
			String message = null;
			if (value != null) {
				// The values are compared case-sensitively and exactly. Only the first matching
				// value logs a detail message, and an unrecognised value logs nothing.
				if (value.equals("metricsDataNull") || value.equals("metricsDataEmpty")) {
					message =
						BaseLocales.getString("METRIC_OPTIMIATION_DETAILS_1");
					job.logMessage(message, 200);
					return;
				}

				if (value.equals("vsMetricsEmpty")) {
					message =
						BaseLocales.getString("METRIC_OPTIMIATION_DETAILS_2");

					job.logMessage(message, 200);
					return;
				}

				if (value.equals("VsMetricsDataIncomplete")) {
					message =
						BaseLocales.getString("METRIC_OPTIMIATION_DETAILS_3");
		          	 job.logMessage(message, 200);
	          	 return;
				}

			}
		} // end try
		catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						"generateOptimizationPlanDetails()".trim() + "  " + " exception:          "
								.trim() + e, e, LOGGER);
			}
		} // end catch
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting( 
					CLASS
					,"generateOptimizationPlanDetails()"
				);
		}
	}
}
