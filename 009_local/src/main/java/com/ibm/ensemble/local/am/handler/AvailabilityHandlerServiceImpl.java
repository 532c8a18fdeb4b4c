package com.ibm.ensemble.local.am.handler;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.availabilityhandler.pubint.IAvailabilityHandlerService;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.local.am.advisor.VSIAvailabilityRegisteredAdvisor;
import com.ibm.ensemble.local.base.completion.BaseCompletionPublisher;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* This class implements availability management's Unified Resource Manager (URM) handler service.
* The methods are called by the URM during different phases of processing. 
*/

public class AvailabilityHandlerServiceImpl implements  RegisteredHandler, RegisteredDomainService, IAvailabilityHandlerService 
{
  private  static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
      "Program License Number: L-LHIH-7RRKU8\n" +
      "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  // Logger for the log and trace messages.
  private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");

  private final static String CLASS = AvailabilityHandlerServiceImpl.class.getName();
  private final static String HANDLER_ID = "AvailabilityHandler";
  /**
   * Static, so every constructor call replaces the advisor for all instances; asAdvisor returns
   * the advisor bound to the most recently constructed handler.
   */
  private static RegisteredAdvisor amAdvisor = null;

  /**
   * Constructor that initializes the availability management Unified Resource Manager (URM) advisor.
   */
  public AvailabilityHandlerServiceImpl ()
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASS, "AvailabilityHandlerServiceImpl()");
    }

    // The advisor is handed this handler while the constructor is still running, so it holds a
    // reference to the newest instance.
    amAdvisor = new VSIAvailabilityRegisteredAdvisor(this);
    
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "AvailabilityHandlerServiceImpl()");
    } // end if .
  } // end constructor ()

  /**
   * Provides the identifier of this domain handler.  
   * 
   * @return String  - The domain handler identifier.
   */
  @Override
  public String getHandlerId()
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASS, "getHandlerId()");
    }
    if (LOGGER.isLoggable(Level.FINER))
    {
      StringBuffer stringBuf = new StringBuffer(200);
      stringBuf.append(" handlerId:          ");
      stringBuf.append(HANDLER_ID);
      LOGGER.exiting(CLASS, "getHandlerId()" +
                         stringBuf.toString());
    } // end if .
    
    return HANDLER_ID;
  } // end getHandlerId()

  /**
   * Called after the placement plan. Only traces the ensemble identifier.
   * 
   * @param thePlan - the placement plan. 
   */
  @Override
  public void postPlacementPlan(Plan thePlan) throws HandlerException
  {
    // Resource pool name.
    String ensembleId;
    Context context;

    // thePlan and its context must be non-null here; unlike the other plan callbacks, there is no
    // null check and a NullPointerException would reach the caller.
    context = thePlan.getContext();
    ensembleId = context.getEnsembleId();
    
    if (LOGGER.isLoggable(Level.FINER))
    {
      StringBuffer stringBuf = new StringBuffer(200);
      stringBuf.append("\n systemPoolId:       ");
      stringBuf.append(ensembleId);
      LOGGER.entering(CLASS, "postPlacementPlan()",
                         new Object[]{stringBuf.toString()});
    } // end if .

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "postPlacementPlan()");
    } // end if .
  } // end postPlacementPlan()

  /**
   * Called after a placement step. Only traces the operation name.
   * 
   * @param nextOperation - next operation that will be executed
   */
  @Override
  public void postPlacementStep(Operation nextOperation) throws HandlerException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      StringBuffer stringBuf = new StringBuffer(200);
      if ((nextOperation != null))
      {
        stringBuf.append("\n nextOperation:      ");
        stringBuf.append(nextOperation.getOpName());
        LOGGER.entering(CLASS, "postPlacementStep()",
                        new Object[]{stringBuf.toString()});
      }
      else
      {
        stringBuf.append("\n nextOperation:       NULL ");
        LOGGER.entering(CLASS, "postPlacementStep()",
                        new Object[]{stringBuf.toString()});
      } // end if .
    } // end if .

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "postPlacementStep()");
    } // end if .
  } // end postPlacementStep()



  /**
   * Called before the placement plan. Logs a job message for the evacuation jobs of interest.
   * 
   * @param thePlan - the placement plan
   */
  @Override
  public void prePlacementPlan(Plan thePlan) throws HandlerException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASS, "prePlacementPlan()");
    } // end if .

    if (thePlan != null)
    {
      // getJob also binds the job to the current thread, so this callback leaves the thread tagged
      // with the plan's job.
      IJob job = getJob(thePlan);

      if (job != null)
      {
        if (interestedInThisJob(job))
        {
          String messageKey  = "JOB_AT_PRE_PLACEMENT_TEXT";
          ((JobImpl)job).logMessage(messageKey, null, 200);
        }
        else
        {
          // The ACTION_ID property must be a String, or the cast throws; a null value is only
          // logged.
          String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);

          if (LOGGER.isLoggable(Level.INFO))
          {
            StringBuilder stringBuf = new StringBuilder()
              .append(CLASS).append(".").append("prePlacementPlan()")
              .append("\n").append(" Not a placement plan we are interested in. ")
              .append("\n").append(" actionId:           ").append(actionId);
            LOGGER.log(Level.INFO, stringBuf.toString());
          } // end if .
        } // end if .
      } // end if .
    }
    else if (LOGGER.isLoggable(Level.SEVERE))
    {
      final String message = (" No placement plan provided.").trim();
      ErrorLog.logSevereMessage(message, null, LOGGER);
    } // end if .

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "prePlacementPlan()");
    } // end if .
  } // end prePlacementPlan()
  
  /**
   * Called before a placement step. Only traces the operation name.
   * 
   * @param nextOperation - next operation that will be executed
   */
  @Override
  public void prePlacementStep(Operation nextOperation) throws HandlerException
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      StringBuffer stringBuf = new StringBuffer(200);
      stringBuf.append("\n nextOperation:      ");
      stringBuf.append((nextOperation != null) ? nextOperation.getOpName() : null);
      LOGGER.entering(CLASS, "prePlacementStep()",
                                 new Object[]{stringBuf.toString()});
    } // end if .

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "prePlacementStep()");
    } // end if .
  } // end prePlacementStep()

  /**
   * Called with the result of the plan. For evacuation jobs of interest, builds the plan
   * execution result from the plan operations and publishes the completion.
   *
   * @param thePlan Plan that was executed. The plan may also have failed.
   */
  @Override 
  public void planResult(Plan thePlan)
  { 
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASS, "planResult()");
    } // end if .
    
    if (thePlan != null)
    {
      IJob job = getJob(thePlan);

      // Short-circuit order matters: interestedInThisJob dereferences the job and must never see
      // null.
      if ((job != null) && (interestedInThisJob(job)))
      {
        // Every exception, including a failed JobImpl cast, is logged and swallowed here, so the
        // plan result never fails the caller.
        try
        {
          String messageKey  = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
          ((JobImpl)job).logMessage(messageKey, null, 200);

          thePlan.getOperations();
          IJobContext jobContext = getJobContext(thePlan);

          // build evac result from pivot plan operations.

          PlanExecutionResult planResult = BasePlanUtils.buildPlanExecResultFromOperations(jobContext, thePlan, true);
          
          // publish the completion event.

          if (jobContext != null)
          {
              // Completion is published only when a job context exists; otherwise the built result
              // is discarded with no log entry.
              BaseCompletionPublisher.publishCompletion(jobContext, planResult);
          }

        }
        catch (Exception exception)
        {
          if (LOGGER.isLoggable(Level.SEVERE))
          {
            final String message = (" exception:          ").trim() + exception;
            ErrorLog.logSevereMessage(message, exception, LOGGER);
          } // end if .
        } // end try.
      } // end if .
    }
    else if (LOGGER.isLoggable(Level.SEVERE))
    {
      final String message = (" No placement plan provided.").trim();
      ErrorLog.logSevereMessage(message, null, LOGGER);
    } // end if .

    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "planResult()");
    } // end if .
  } // end planResult()


  /**
   * Step recovery. Nothing to do for availability management.
   *    
   * @param operation - operation that was executed
   * @param warnings - exceptions from the execution of the operation
   * 
   */
  @Override
  public void stepRecover(Operation operation, Vector<PivotExecutionException> warnings)  throws HandlerException
  {
  }

  /**
   * Step result. Nothing to do for availability management.
   *    
   * @param operation - operation that was executed
   */
  @Override
  public void stepResult(Operation operation) 
  {
  }
  
  /**
   * No operation filter is provided.
   *
   * @return  RegisteredOperationFilter - always null
   */
  @Override
  public RegisteredOperationFilter asOperationFilter()
  {
    return null;
  }
  
  
  /**
   * Gets the availability management advisor.
   */
  @Override
  public RegisteredAdvisor asAdvisor() {
    return amAdvisor;
  }

  /**
   * Gets this object as the handler.
   */
  @Override
  public RegisteredHandler asHandler() 
  {
    return this;
  }
  

  /**
   * Plan recovery. Nothing to do for availability management.
   *
   * @param thePlan - Plan to be recovered from.
   */
  @Override 
  public void planRecover(Plan thePlan) throws HandlerException
  {
  } // end planRecover()
  

  /**
   * Determines what job we are processing.
   */

  public IJob getJob(
    Plan thePlan)
  {
    IJob job = null;
    IJobContext jobContext;
    Context context;

    // The plan must be non-null; both callers check it before calling.
    context = thePlan.getContext();
    if (context != null)
    {
      jobContext = context.getJobContext();
      if (jobContext != null)
      {
        job = jobContext.getJob();
      }
      else if (LOGGER.isLoggable(Level.SEVERE))
      {
        final String message = (" No job context provided. ").trim();
        ErrorLog.logSevereMessage(message, null, LOGGER);
      } // end if .
    }
    else if (LOGGER.isLoggable(Level.SEVERE))
    {
      final String message = (" No context provided. ").trim();
      ErrorLog.logSevereMessage(message, null, LOGGER);
    } // end if .

    // Binding happens only when a job is found; with a missing context or job context, the thread
    // keeps whatever job it had before.
    if (job != null)  // set in thread so child threads can track their job.
    {
      JobServiceImpl.getInstance().setThreadInJob(job);
    }
    return job;
  } // end getJob()
    

  /**
   * Determines what job context we are processing.
   */

  public IJobContext getJobContext(
    Plan thePlan)
  {
    IJobContext jobContext = null;
    Context context;

    // Unlike getJob, this does not bind the job to the thread, and a null job context is returned
    // without a SEVERE log.
    context = thePlan.getContext();
    if (context != null)
    {
      jobContext = context.getJobContext();
    }
    else if (LOGGER.isLoggable(Level.SEVERE))
    {
      final String message = (" No context provided. ").trim();
      ErrorLog.logSevereMessage(message, null, LOGGER);
    } // end if .

    return jobContext;
  } // end getJobContext()

  /**
   * Determines if we are interested in this job. Only interested in evacuation jobs.
   */
  public boolean interestedInThisJob(IJob job)
  {
    boolean interested = false;
    
    // ACTION_ID must be a String or the cast throws; null means not interested.
    String actionId = (String)job.getProperty(IJob.Property.ACTION_ID);
    // An exact, case-sensitive match against the string form of the two evacuation action IDs;
    // every other action, including null, is ignored.
    if ((actionId != null) && 
        ((actionId.equals(IJob.ACTIONIdProperty.EVACUATE.toString())) || (actionId.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString()))))
    {
      interested = true;
    } // end if .

     if (LOGGER.isLoggable(Level.FINEST))
     {
       StringBuilder stringBuf = new StringBuilder()
         .append(CLASS).append(".").append("interestedInThisJob()")
         .append("\n").append(" actionId:           ").append(actionId ) 
         .append("\n").append(" interested:         ").append(interested); 
       LOGGER.log(Level.FINEST, stringBuf.toString());
     } // end if .
         
    
    return interested;
  } // end interestedInThisJob()

  //===================================================================
  // methods inherited from java.lang.Object
  //===================================================================

  //-----
  /**
   * Returns a string that represents the value of the object. 
   *
   * @return String that represents the value of this object.
   */
  @Override
  public String toString()
  {
    StringBuffer stringBuf;

    stringBuf = new StringBuffer(200);

    stringBuf.append(" handlerId:          ");
    stringBuf.append(HANDLER_ID);
    
    return stringBuf.toString();

  } // end toString()
  
  public RegisteredDomainApplicability getAdvisorApplicability(IJobContext jobContext) {
    // Always applicable, whatever the job context, including null.
    return RegisteredDomainApplicability.IS_APPLICABLE;
  }
  
  @Override
  public RegisteredDomainApplicability getHandlerApplicability(IJobContext jobContext) {
    // Always applicable, whatever the job context, including null, so this handler's callbacks
    // must do their own job filtering.
    return RegisteredDomainApplicability.IS_APPLICABLE;
  }

}
