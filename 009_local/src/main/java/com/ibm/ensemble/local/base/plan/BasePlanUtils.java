package com.ibm.ensemble.local.base.plan;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.PlaceVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.director.im.common.MultiDeployResult;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobContextImpl;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.ae.iface.AdviceElement;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The implementation of the Base Plan Utilities.
 */
public class BasePlanUtils {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

   /**
    * The logger. 
    */  
   private final static Logger LOGGER =
         Logger.getLogger("com.ibm.ensemble.local.base");
   
   /**
    * The name of this class. 
    */   
   private final static String CLASS = BasePlanUtils.class.getName();

   /**
    * This method is called to build a PlanExecutionResult object. 
    * A PlanExecutionResult object is derived from either an failed
    * plan proposal step or a successful one.
    *
    * @param jobContext
    * @param exception
    * @return a PlanExecutionResult object
    * @throws LocalEnsembleException
    */
   public static PlanExecutionResult buildPlanExecutionResult(
         final IJobContext jobContext, 
         final Exception exception) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
            CLASS,
            "buildPlanExecutionResult()",
            new Object[]
            { "\n jobContext:         " + jobContext,
              "\n exception:          " + exception });
      }

      if ((jobContext != null)  &&
          (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
               CLASS + "." + "buildPlanExecutionResult()");
      }

      PlanExecutionResult per = null;
      // Construction failures are reported through errorOccured rather than rethrown here.
      try
      {
         // If no exception then the plan succeeded...
         if (exception == null)
         {
            // Success path: no exception is recorded and the status is COMPLETED_OK.
            per = new PlanExecutionResult(jobContext, null);

            setPerStatus(per, null, TaskStatus.COMPLETED_OK);
         }
         else
         {
            // Failure path: the given exception is recorded as cause and the status is
            // COMPLETED_FAILED_SAFE.
            per = new PlanExecutionResult(jobContext, null);

            setPerStatus(per, exception, TaskStatus.COMPLETED_FAILED_SAFE);   
         }
      }
      catch (Exception e)
      {
         // Failed to create a PlanExecutionResult object.
         BaseUtils.errorOccured(
            LOGGER,
            CLASS + "." + "buildPlanExecutionResult()",
            Level.SEVERE,
            new LocalEnsembleException(
               " Failed to create the PlanExecutionResult object. " +
               " exception:          " + e.toString(),
               "BASE_FAILED_TO_CREATE_PER_TEXT"),
            " Failed to create the PlanExecutionResult object. ",
            "BASE_FAILED_TO_CREATE_PER_TEXT",
            jobContext);
      }

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanExecutionResult()");
      }

      // If errorOccured returns after a failure, this may be null when the constructor itself
      // threw.
      return per;
   }

   /**
    * This method is called to build a PlanExecutionResult object. 
    * A PlanExecutionResult object is derived from the content of
    * the plan operations in a successful plan proposal step.
    *
    * @param jobContext
    * @param plan
    * @param logError
    * @return a PlanExecutionResult object
    * @throws LocalEnsembleException
    */
   public static PlanExecutionResult buildPlanExecResultFromOperations(
         final IJobContext jobContext, 
         final Plan plan, final boolean logError)
         throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
           CLASS,
           "buildPlanExecResultFromOperations()",
           new Object[]
           { "\n jobContext:         " + jobContext });
      }

      IJob job = null;
      AMRecoveryAction ara = null;
      if (jobContext != null)
      {
         // Independent utility, but, full of job logging related activities ...
         // Let's find job and ara parameters here once ...
         job = jobContext.getJob(); 
         // The recovery action is read once and reused by every operation below. A non-null
         // jobContext must have a job, because getJob() is dereferenced directly.
         ara = (AMRecoveryAction)
            job.getProperty(IJob.Property.RECOVERY_ID);
      }

      int successCount = 0;
      int failureCount = 0;

      if ((jobContext != null)  && 
          (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "buildPlanExecResultFromOperations()");
      }

      PlanExecutionResult per= null;
      try
      {
         // Plan successful ?
         // Make sure that all operations in the plan
         // completed successfully...

         boolean success = true;
         // Each failed operation appends one parenthesised block. Worked example: two failed
         // operations give "Failed operation: " followed by two blocks, each with name, status and
         // environment.
         String exceptionText = "Failed operation: ";

         // A null plan throws here. The outer catch reports it through errorOccured, and per stays
         // null.
         Set<Operation> operationSet = plan.getOperations();
         for (Operation op:  operationSet)
         {
            Operation.OperationStatus operationStatus = op.getStatus();
            // Any status other than COMPLETE_OK counts as a failure, including statuses that are
            // not yet final.
            if (!operationStatus.equals(Operation.OperationStatus.COMPLETE_OK))
            {
               success = false;
               failureCount++;

               String operationName = op.getOpName();

               String environment = " ";
               // These checks are separate ifs, not else-if. An operation matching more than one
               // type takes the environment of the last match, in the order Relocate, Remove,
               // Place, Unplace. An operation matching none shows a single space.
               if( op instanceof RelocateVEOperation )
               {
                  RelocateVEOperation rvo = (RelocateVEOperation)op;
                  environment = rvo.getEnvironment().toString();
               }
               if( op instanceof RemoveVEOperation )
               {
                  RemoveVEOperation rvo = (RemoveVEOperation)op;
                  environment = rvo.getEnvironment().toString();
               }
               if( op instanceof PlaceVEOperation )
               {
                  PlaceVEOperation pvo = (PlaceVEOperation)op;
                  environment = pvo.getEnvironment().toString();
               }
               if( op instanceof UnplaceVEOperation )
               {
                  UnplaceVEOperation uvo = (UnplaceVEOperation)op;
                  environment = uvo.getEnvironment().toString();
               }

               exceptionText =
                  exceptionText + "\n" + 
                  " (" + 
                  " stepOperation:      " + operationName + " " + "\n" +
                  " stepStatus:         " + op.getStatus() + "\n" + 
                  " stepEnvironment:    " + environment +
                  ") ";

               // Failed operations are written to the job log only when logError is set and a job
               // context exists. Every other failure still goes into exceptionText and the FINEST
               // trace.
               if ((logError) && (op instanceof RelocateVEOperation))
               {
                  Parameter aParameter = null;
                  String aVS = null;

                  if (jobContext != null)
                  {
                     // get the virtual server name before logging the failure...
                     aParameter = op.getParam(ParamNames.VEID_PARAM);
                     if (aParameter != null)
                     {
                        try
                        {
                          aVS = aParameter.getValue().toString().trim();
                          String displayName = ara.getDisplayName(aVS);

                          // This branch is only reached for operations that are also
                          // RelocateVEOperation. A remote restart is reported as "unable to
                          // recover" and any other relocate as "unable to relocate".
                          if (op instanceof RemoteRestartVEOperation)
                          {
                             // unable to recover virtual server %1 %2
                             String message =
                                BaseLocales.getString("UNABLE_TO_RECOVER")+ 
                                " " + displayName + " ("+aVS+")";
                             ((JobImpl)job).logMessage(message, 200);                               
                          }
                          else
                          {
                          // unable to relocate virtual server %1 %2
                          String message = 
                             BaseLocales.getString("UNABLE_TO_RELOCATE")+
                             " " + displayName + " ("+aVS+")";
                          ((JobImpl)job).logMessage(message, 200);
                          }
                        }
                        catch (Exception e)
                        {
                          if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
                          {
                            LOGGER.log(java.util.logging.Level.FINEST,
                                    CLASS + ".buildPlanExecResultFromOperations() job log processing on failed recover caught exception: " + e);
                          }
                          // Fallback when the display name cannot be resolved: the message carries
                          // only the untrimmed id and always uses the relocate wording, even for a
                          // remote restart.
                          aVS = aParameter.getValue().toString();
                          // unable to relocate virtual server %1
                          String message =
                             BaseLocales.getString("UNABLE_TO_RELOCATE")+ " " + aVS;
                          ((JobImpl)job).logMessage(message, 200);
                        }
                     } // End if (aParameter != null)
                  }
               }

               // Trace every failed operation.
               if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
               {
                  LOGGER.log(
                     java.util.logging.Level.FINEST,
                        CLASS + "." + "buildPlanExecResultFromOperations()" + "\n" +
                        " stepOperation:      " + op.getOpName() + "\n" +
                        " stepStatus:         " + op.getStatus());
               }
            }
            else
            {
               successCount++;

               // count successful relocate to log...
               try
               {
                 // Successful relocations are written to the job log whenever a job exists,
                 // regardless of logError. Any exception here is only traced and does not affect
                 // the result.
                 if ((op instanceof RelocateVEOperation) && (job != null))
                 {
                   Parameter aParameter = null;
                   String aVS = null;

                   // get the virtual server name after logging succeed...
                   aParameter = op.getParam(ParamNames.VEID_PARAM);
                   if (aParameter != null)
                   {
                      aVS = aParameter.getValue().toString().trim();
                      String displayName = ara.getDisplayName(aVS);

                      // successfully recover virtual server %1 %2
                      String message =
                         BaseLocales.getString("SUCCESSFULLY_RECOVER") +
                         " " + displayName + " ("+aVS+")";
                      ((JobImpl)job).logMessage(message, 200);
                   }
                 }
               }
               catch (Exception e)
               {
                  if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
                  {
                    LOGGER.log(java.util.logging.Level.FINEST,
                            CLASS + ".buildPlanExecResultFromOperations() job log processing on succeeded recover caught exception: " + e);
                  }
               }
            }
         }

         // At the end, log number of successful and failed recover...
         try
         {
            // Both counts are logged whenever a job exists, even when they are zero. Their sum is
            // the number of operations in the plan.
            if (job != null)
            {
               // number of successful recover: %1...
               String message = BaseLocales.getString("NUMNER_OF_SUCCESSFUL_RECOVER") + " " + successCount;
               ((JobImpl)job).logMessage(message, 200);
               // number of failed recover: %1
               message = BaseLocales.getString("NUMNER_OF_FAILED_RECOVER") + " " + failureCount;
               ((JobImpl)job).logMessage(message, 200);
            }
         }
         catch (Exception e)
         {
           if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
           {
              LOGGER.log(java.util.logging.Level.FINEST,
                CLASS + ".buildPlanExecResultFromOperations() job log processing on counting caught exception: " + e);
           }
         }

         Exception exception = null;
         // Violating conditions ?
         if (!success)
         {
            // Worked example: 5 operations with 2 failing gives success count 3, failure count 2
            // and status COMPLETED_FAILED_SAFE with this exception attached. An empty operation
            // set counts as success with 0 and 0.
            exception = new LocalEnsembleException(exceptionText);

            if (LOGGER.isLoggable(java.util.logging.Level.SEVERE))
            {
               ErrorLog.logSevereMessage(
                  " exception:          ".trim() + exception,
                  exception, LOGGER);  
            }
         }

         // If no exception then the plan
         // succeeded...
         if (exception == null)
         {
            per = new PlanExecutionResult(jobContext, null);

            setPerStatus(per, null, TaskStatus.COMPLETED_OK);

            // Success...
            if (LOGGER.isLoggable(java.util.logging.Level.INFO))
            {
               LOGGER.log(
                  java.util.logging.Level.INFO,
                  CLASS + "." + "buildPlanExecResultFromOperations()" + "\n" +
                  " Successful completion. ");
            }
         }
         else
         {
            // The failure result carries the combined exceptionText exception as its cause.
            per = new PlanExecutionResult(jobContext, null);

            setPerStatus(per, exception, TaskStatus.COMPLETED_FAILED_SAFE);

            // No Success...
            if (LOGGER.isLoggable(java.util.logging.Level.INFO))
            {
               LOGGER.log(
                  java.util.logging.Level.INFO,
                  CLASS + "." + "buildPlanExecResultFromOperations()" + "\n" +
                  " Not Successful completion. ");
            }
         }                             
      }
      catch (Exception e)
      {
         // Failed to create a PlanExecutionResult object.
         BaseUtils.errorOccured(
            LOGGER,
            CLASS + "." + "buildPlanExecResultFromOperations()",
            Level.SEVERE,
            new LocalEnsembleException(
               " Failed to create the PlanExecutionResult object. " +
               " exception:          " + e.toString(),
               "BASE_FAILED_TO_CREATE_PER_TEXT"),
            " Failed to create the PlanExecutionResult object. ",
            "BASE_FAILED_TO_CREATE_PER_TEXT",
            jobContext);
      }

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanExecResultFromOperations()");
      }

      return per;
   }

   /**
    * This method is called to fix a PlanComputationResult object. 
    * A PlanComputationResult object is returned from the plan computation
    * part in the plan proposal step. The result of plan compuation
    * does not include the jobId in the Context where needed for
    * the execution of the plan.
    *
    * @param jobContext
    * @param planResult
    * @throws LocalEnsembleException
    */
   public static void fixPlanComputationResult(
         final IJobContext jobContext, 
         final PlanResult planResult) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(Level.FINER))
      {
         LOGGER.entering(
            CLASS,
            "fixPlanComputationResult()",
            new Object[]
            { "\n jobContext:         " + jobContext });
      }

      // A null plan result is a no-op. Both exit traces are written before returning.
      if (planResult == null)
      {
         if (LOGGER.isLoggable(Level.FINER))
         {
            LOGGER.exiting(CLASS, "fixPlanComputationResult()" +
                  " PlanResult:          NULL " );
         }
   
         if (LOGGER.isLoggable(java.util.logging.Level.FINER))
         {
            LOGGER.exiting(CLASS, "fixPlanComputationResult()");
         }

         return; 
      }

      if ((jobContext != null)  && 
          (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "fixPlanComputationResult()");
      }

      // Get the PlanComputationResult.
      PlanComputationResult pcr = null;
      Plan thePlan = null;
      // The plan comes from the computation result. Only when there is none and the violations are
      // all soft is it taken from the placement exception instead.
      pcr = planResult.getPlanComputationResult();

      if (pcr != null)
      {
         // Fix the PlanComputationResult ...

         // Get the Plan.
         thePlan = pcr.getPlan();
      }
      else
      {
         // Invalid result, let's inspect the soft violation.
         if (planResult.isSoftViolationOnly())
         {
            InvalidPlacementException ipe =
                        planResult.getInvalidPlacementException();

            if (ipe != null)
            {
               // Get the Plan.
               thePlan = ipe.getPlan();
            }
         }
      }

      // A missing plan, context or job context is only logged as severe. Nothing is thrown and the
      // plan result stays unchanged.
      if (thePlan != null)
      {
         // Get the context.
         Context context = thePlan.getContext();
         if (context != null) 
         {
            // Get the JobContext.
            IJobContext jobContextPlan = context.getJobContext();
            if (jobContextPlan != null)
            {
               // The plan's job context must be a JobContextImpl for its job id to be changed. The
               // caller's jobContext must then be non-null with a job, since its id is read
               // without a check.
               JobContextImpl jobContextPlanImpl = (JobContextImpl)jobContextPlan; 

               // Change the jobId in the JobContext.
               jobContextPlanImpl.setJobId(jobContext.getJob().getId());
            }
            else
            {
               if (LOGGER.isLoggable(Level.SEVERE))
               {
                  ErrorLog.logSevereMessage(
                     " No job context provided. ".trim(),
                     null, LOGGER);  
               }
            }
         }
         else
         {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
               ErrorLog.logSevereMessage(
                  " No context provided. ".trim(),
                  null, LOGGER);  
            }
         }
      }
      else
      {
         if (LOGGER.isLoggable(Level.SEVERE))
         {
            ErrorLog.logSevereMessage(
               " No plan. ".trim(),
                null, LOGGER);  
         }
      }

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "fixPlanComputationResult()");
      }

      return;
   }

   /**
    * This method is called to build a PlanResultImpl object from a 
    * PlanComputationResult object, or a PlanResultImpl object 
    * from an InvalidPlacementException or null.
    *
    * @param jobContext
    * @param ensembleId
    * @param longSourceOIDSet
    * @param task
    * @param pcr
    * @param ipe
    * @return a PlanResultImpl object
    * @throws LocalEnsembleException
    */
   public static PlanResultImpl buildPlanResult(
         final IJobContext jobContext,  
         final String ensembleId, 
         final Set<Long> longSourceOIDSet,
         final String task,
         final PlanComputationResult pcr,
         final InvalidPlacementException ipe) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
           CLASS,
           "buildPlanResult()",
           new Object[]
           { "\n systemPoolId:       " + ensembleId,
             "\n task:               " + task });
      }

      PlanResultImpl planResultImpl =
         new PlanResultImpl();

      // Set the plan id
      long longJobId = jobContext.getJob().getId();
      // The plan id is the job id in decimal, e.g. job id 42 gives plan id "42". jobContext and
      // its job must be non-null.
      Long jobId = longJobId;
      planResultImpl.setPlanId(jobId.toString());

      // create the new plan result with plan comp result, invalid plac ex and the job.

      // Set the PlanComputationResult.
      planResultImpl.setPlanComputationResult(pcr);

      // Set the set of invalid placement exception(s).
      planResultImpl.setInvalidPlacementException(ipe);

      // Set soft error pickup
      if (ipe != null)
      {
        if (ipe.softOnly() == true)
        {
           // A soft placement violation has occurred ...
           boolean interpretSoftAsValid = true;

           // Soft violations are read as valid unless a violated advice element's reason contains
           // the exact, case-sensitive phrase "Virtual server requires availability". The first
           // such match ends the search.
           Set<AdviceElementViolation> aevSet = ipe.getSoftViolations();
           if ((aevSet != null) && !aevSet.isEmpty())
           {
              // Loop through this set and retrieve all soft
              // violation(s).
              for (AdviceElementViolation aev : aevSet)
              {
                 // Retrieve the violated advice element(s)
                 // from the soft violation(s).
                 AdviceElement ae = aev.getViolatedAdviceElement();

                 // Retrieve the reason(s) of the soft violation(s)
                 String reason = ae.getReason();

                 // Look for a violated availability requirement.
                 if (reason.contains("Virtual server requires availability"))
                 {
                    interpretSoftAsValid = false;
                    break;
                 }
              }
           }

           // The flag is only ever set to false here. When no availability violation is found,
           // PlanResultImpl keeps whatever default it has.
           if (interpretSoftAsValid == false)
           {
              planResultImpl.setInterpretSoftAsValid(interpretSoftAsValid);
           }
        }
      }

      // Set the job.
      planResultImpl.setJob(jobContext.getJob());

      // Set debug data into the PlanResultImpl
      planResultImpl.setProperty(PlanResultImpl.Property.SOURCE_OID_SET.toString(), longSourceOIDSet);
      // This overload always records member evacuation as "TRUE". The single-source overload takes
      // it from its flag.
      planResultImpl.setProperty(PlanResultImpl.Property.MEMBER_EVACUATION.toString(), "TRUE");
      planResultImpl.setProperty(PlanResultImpl.Property.TASK.toString(), task);
      planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString(), ensembleId);

      // Each Ensemble.get here is followed by EnsembleDataLayerImpl.close, whether or not an
      // ensemble was found. Type and ensemble OID are set only when one was found.
      Ensemble ensemble =
         Ensemble.get(ensembleId);

      if (ensemble != null)
      {
         // Set the EnsembleType into 
         // the newly created PlanResultImpl
         String ensembleType =
           ensemble.getType();

         // Set the EnsembleType value into the PlanResultImpl
         planResultImpl.setEnsembleType(ensembleType);

         // Save the ensemble oid.
         Long ensembleOID = ensemble.getOid();
         // Set the Ensemble OID into the PlanResultImpl
         planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_OID.toString(), ensembleOID.toString());
      }

      // Close and release the ensemble used.
      EnsembleDataLayerImpl.close(ensemble);

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanResult()");
      }

      return planResultImpl;
   }

   /**
    * This method is called to build a PlanResultImpl object from a 
    * PlanComputationResult object, or a PlanResultImpl object 
    * from an InvalidPlacementException or null.
    *
    * @param jobContext
    * @param ensembleId
    * @param longSourceOID
    * @param memberEvac
    * @param task
    * @param pcr
    * @param ipe
    * @return a PlanResultImpl object
    * @throws LocalEnsembleException
    */
   public static PlanResultImpl buildPlanResult(
         final IJobContext jobContext,  
         final String ensembleId, 
         final Long longSourceOID, 
         final boolean memberEvac,
         final String task,
         final PlanComputationResult pcr,
         final InvalidPlacementException ipe) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
           CLASS,
           "buildPlanResult()",
           new Object[]
           { "\n systemPoolId:       " + ensembleId + "\n" +
             " OID:                " + longSourceOID + "\n" +
             " task:               " + task });
      }

      if ((jobContext != null)  &&
            (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "buildPlanResult()");
      }

      PlanResultImpl planResultImpl =
         new PlanResultImpl();

      // Set the plan id
      long longJobId = jobContext.getJob().getId();
      Long jobId = longJobId;
      planResultImpl.setPlanId(jobId.toString());

      // create the new plan result with plan comp result, invalid plac ex and the job.

      // Set the PlanComputationResult.
      planResultImpl.setPlanComputationResult(pcr);

      // Set the set of invalid placement exception(s).
      planResultImpl.setInvalidPlacementException(ipe);

      // Set soft error pickup
      if (ipe != null)
      {
        if (ipe.softOnly() == true)
        {
           // A soft placement violation has occurred ...
           boolean interpretSoftAsValid = true;

           Set<AdviceElementViolation> aevSet = ipe.getSoftViolations();
           if ((aevSet != null) && !aevSet.isEmpty())
           {
              // Loop through this set and retrieve all soft
              // violation(s).
              for (AdviceElementViolation aev : aevSet)
              {
                 // Retrieve the violated advice element(s)
                 // from the soft violation(s).
                 AdviceElement ae = aev.getViolatedAdviceElement();

                 // Retrieve the reason(s) of the soft violation(s)
                 String reason = ae.getReason();

                 // Look for a violated availability requirement.
                 if (reason.contains("Virtual server requires availability"))
                 {
                    interpretSoftAsValid = false;
                    break;
                 }
              }
           }

           if (interpretSoftAsValid == false)
           {
              planResultImpl.setInterpretSoftAsValid(interpretSoftAsValid);
           }
        }
      }

      // Set the job.
      planResultImpl.setJob(jobContext.getJob());

      // Set debug data into the PlanResultImpl
      planResultImpl.setProperty(PlanResultImpl.Property.SOURCE_OID.toString(), longSourceOID.toString());

      // Unlike the set-based overload, member evacuation follows the caller's flag. longSourceOID
      // must be non-null because toString() is called on it.
      if (memberEvac == true)
         planResultImpl.setProperty(PlanResultImpl.Property.MEMBER_EVACUATION.toString(), "TRUE");
      else
         planResultImpl.setProperty(PlanResultImpl.Property.MEMBER_EVACUATION.toString(), "FALSE");

      planResultImpl.setProperty(PlanResultImpl.Property.TASK.toString(), task);    
      planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString(), ensembleId);

      // Each Ensemble.get here is followed by EnsembleDataLayerImpl.close, whether or not an
      // ensemble was found.
      Ensemble ensemble =
         Ensemble.get(ensembleId);

      if (ensemble != null)
      {
         // Set the EnsembleType into 
         // the newly created PlanResultImpl
         String ensembleType =
           ensemble.getType();

         // Set the EnsembleType value into the PlanResultImpl
         planResultImpl.setEnsembleType(ensembleType);

         // Save the ensemble oid.
         Long ensembleOID = ensemble.getOid();
         // Set the Ensemble OID into the PlanResultImpl
         planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_OID.toString(), ensembleOID.toString());
      }

      // Close and release the ensemble used.
      EnsembleDataLayerImpl.close(ensemble);

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanResult()");
      }

      return planResultImpl;
   }

   /**
    * This method is called to build a PlanResultImpl object from
    * a PlanComputationResult object, or a PlanResultImpl object
    * from an InvalidPlacementException or null. 
    * 
    * @param jobContext
    * @param ensembleId
    * @param pcr
    * @param ipe
    * @return a PlanResultImpl object
    * @throws LocalEnsembleException
    */
   public static PlanResultImpl buildPlanResult(
      final IJobContext jobContext, 
      final String ensembleId,  
      final PlanComputationResult pcr,
      final InvalidPlacementException ipe) throws LocalEnsembleException
   {
      boolean logEntryExit = LOGGER.isLoggable(java.util.logging.Level.FINER);
      if (logEntryExit)
      {
         LOGGER.entering(CLASS,
               "buildPlanResult()");
      }
      
      // The job context trace here is gated on FINER, where the other overloads use FINEST.
      if (logEntryExit && (jobContext != null))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "buildPlanResult()");
      }

      PlanResultImpl planResultImpl =
         new PlanResultImpl();

      // Set the plan id
      long longJobId = jobContext.getJob().getId();
      Long jobId = longJobId;
      planResultImpl.setPlanId(jobId.toString());

      // create the new plan result with plan comp result, invalid plac ex and the job.

      // Set the PlanComputationResult.
      planResultImpl.setPlanComputationResult(pcr);

      // Set the set of invalid placement exception(s).
      planResultImpl.setInvalidPlacementException(ipe);

      // Set soft error pickup
      if (ipe != null)
      {
         if (ipe.softOnly() == true)
         {
            // A soft placement violation has occurred ...
            boolean interpretSoftAsValid = true;
             
            Set<AdviceElementViolation> aevSet = ipe.getSoftViolations();
            if ((aevSet != null) && !aevSet.isEmpty())
            {
               // Loop through this set and retrieve all soft
               // violation(s).
               for (AdviceElementViolation aev : aevSet)
               {
                  // Retrieve the violated advice element(s) 
                  // from the soft violation(s).
                  AdviceElement ae = aev.getViolatedAdviceElement();
                  
                  // Retrieve the reason(s) of the soft violation(s)
                  String reason = ae.getReason();
                  
                  // Look for a violated availability requirement.
                  if (reason.contains("Virtual server requires availability"))
                  {
                     interpretSoftAsValid = false;
                     break;
                  }
               }
            }
             
            if (interpretSoftAsValid == false)
            {
               planResultImpl.setInterpretSoftAsValid(interpretSoftAsValid);
            }
         }
      }
      
      // Set the job.
      planResultImpl.setJob(jobContext.getJob());

      // Set debug data into the PlanResultImpl
      planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString(), ensembleId);

      // Each Ensemble.get here is followed by EnsembleDataLayerImpl.close, whether or not an
      // ensemble was found.
      Ensemble ensemble =
         Ensemble.get(ensembleId);

      if (ensemble != null)
      {
        // Set the EnsembleType into 
        // the newly created PlanResultImpl
        String ensembleType = 
           ensemble.getType();
  
        // Set the EnsembleType value into the PlanResultImpl
        planResultImpl.setEnsembleType(ensembleType);

        // Save the ensemble oid.
        Long ensembleOID = ensemble.getOid();
        // Set the Ensemble OID into the PlanResultImpl
        planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_OID.toString(), ensembleOID.toString());
      }

      // Close and release the ensemble used.
      EnsembleDataLayerImpl.close(ensemble);
      
      if (logEntryExit)
      {
         LOGGER.exiting(
            CLASS,
            "buildPlanResult()");
      }

      return planResultImpl;
    
   }

   /**
    * This method is called to build a PlanResult object from
    * a PlanComputationResult object, or a PlanResult object
    * from an InvalidPlacementException or null. 
    * 
    * @param jobContext
    * @param pcr
    * @param ipe
    * @return a PlanResult object
    * @throws LocalEnsembleException
    */
   public static PlanResultImpl buildPlanResult(
      final IJobContext jobContext, 
      final PlanComputationResult pcr,
      final InvalidPlacementException ipe) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
           CLASS,
           "buildPlanResult()");
      }
      
      if ((jobContext != null)  &&
            (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "buildPlanResult()");
      }

      // This overload never looks up an ensemble. ENSEMBLE_ID is recorded as "None" and no
      // ensemble type or ensemble OID is set.
      PlanResultImpl planResultImpl =
         new PlanResultImpl();

      // Set the plan id
      long longJobId = jobContext.getJob().getId();
      Long jobId = longJobId;
      planResultImpl.setPlanId(jobId.toString());

      // create the new plan result with plan comp result, invalid plac ex and the job.

      // Set the PlanComputationResult.
      planResultImpl.setPlanComputationResult(pcr);

      // Set the set of invalid placement exception(s).
      planResultImpl.setInvalidPlacementException(ipe);

      // Set soft error pickup
      if (ipe != null)
      {
        if (ipe.softOnly() == true)
        {
           // A soft placement violation has occurred ...
           boolean interpretSoftAsValid = true;

           Set<AdviceElementViolation> aevSet = ipe.getSoftViolations();
           if ((aevSet != null) && !aevSet.isEmpty())
           {
              // Loop through this set and retrieve all soft
              // violation(s).
              for (AdviceElementViolation aev : aevSet)
              {
                 // Retrieve the violated advice element(s)
                 // from the soft violation(s).
                 AdviceElement ae = aev.getViolatedAdviceElement();

                 // Retrieve the reason(s) of the soft violation(s)
                 String reason = ae.getReason();

                 // Look for a violated availability requirement.
                 if (reason.contains("Virtual server requires availability"))
                 {
                    interpretSoftAsValid = false;
                    break;
                 }
              }
           }

           if (interpretSoftAsValid == false)
           {
              planResultImpl.setInterpretSoftAsValid(interpretSoftAsValid);
           }
        }
      }

      // Set the job.
      planResultImpl.setJob(jobContext.getJob());

      // Set debug data into the PlanResultImpl
      planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString(), "None");

      // The exit trace is written on both the soft and the non-soft path.
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanResult()");
      }

   return planResultImpl;
    
   }

   /**
    * This method is called to build a PlanResultImpl object from
    * a Job and an InvalidPlacementException object if a plan
    * computation result is not available.
    * 
    * @param job
    * @param ipe
    * @return a PlanResult object
    * @throws LocalEnsembleException
    */
   public static PlanResultImpl buildPlanResult(
      final IJob job, 
      final InvalidPlacementException ipe) throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(
           CLASS,
           "buildPlanResult()");
      }

      // The job context is created only so that errorOccured can report against this job.
      IJobContext jobContext =
         JobServiceImpl.getInstance().createJobContext(job);

      PlanResultImpl planResultImpl =
         new PlanResultImpl();

      // Set the invalid placement exception.
      planResultImpl.setInvalidPlacementException(ipe);

      // Set the plan id
      long longJobID = job.getId();
      Long jobId = longJobID;
      // This overload sets no computation result and does no soft-violation analysis. Only the
      // job, the plan id, the exception and ensemble data are filled in.
      planResultImpl.setJob(job);
      planResultImpl.setPlanId(jobId.toString());

      String ensembleId =
        (String) job.getProperty(IJob.Property.ENSEMBLE_ID);

      // If errorOccured returns, processing continues and a null ensemble id is stored and looked
      // up.
      if (ensembleId == null)
      {
         BaseUtils.errorOccured(
            LOGGER,
            CLASS + "." + "buildPlanResult()",
            Level.SEVERE,
            new LocalEnsembleException(
               " No System Pool found. ",
               "BASE_NO_ENSEMBLE_TEXT"),
            " No System Pool found. ",
            "BASE_NO_ENSEMBLE_TEXT",
            jobContext);
      }

      // Set debug data into the PlanResultImpl
      planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_ID.toString(), ensembleId);

      // Each Ensemble.get here is followed by EnsembleDataLayerImpl.close, whether or not an
      // ensemble was found.
      Ensemble ensemble =
         Ensemble.get(ensembleId);

      if (ensemble != null)
      {
        // Set the EnsembleType into 
        // the newly created PlanResultImpl
        String ensembleType = 
           ensemble.getType();
  
        // Set the EnsembleType value into the PlanResultImpl
        planResultImpl.setEnsembleType(ensembleType);

        // Save the ensemble oid.
        Long ensembleOID = ensemble.getOid();
        // Set the Ensemble OID into the PlanResultImpl
        planResultImpl.setProperty(PlanResultImpl.Property.ENSEMBLE_OID.toString(), ensembleOID.toString());
      }

      // Close and release the ensemble used.
      EnsembleDataLayerImpl.close(ensemble);

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS, "buildPlanResult()");
      }

      return planResultImpl;
   }

   /**
    * This method is called to debug a PlanResult object.
    *
    * @param planResult
    * @param jobContext
    * @param ensembleId
    * @param longSourceOID
    * @param longSourceOIDSet
    * @param memberEvac
    * @param diagLog
    * @throws LocalEnsembleException
    */
   public static String debugPlanResult(
         final PlanResult planResult,
         final IJobContext jobContext, 
         final String ensembleId, 
         final Long longSourceOID, 
         final Set<Long> longSourceOIDSet,
         final boolean memberEvac,
         final boolean diagLog) throws LocalEnsembleException
   {
      // Delegates with an empty indent, so every dumped line starts at the left margin.
      return debugPlanResult(planResult,jobContext,
            ensembleId, longSourceOID, longSourceOIDSet, 
            memberEvac, diagLog, "");
   }

   /**
    * This method is called to debug a PlanResult object.
    *
    * @param planResult
    * @param jobContext
    * @param ensembleId
    * @param longSourceOID
    * @param longSourceOIDSet
    * @param memberEvac
    * @param diagLog
    * @param initialIndent
    * @throws LocalEnsembleException
    */
   public static String debugPlanResult(
         final PlanResult planResult,
         final IJobContext jobContext, 
         final String ensembleId, 
         final Long longSourceOID, 
         final Set<Long> longSourceOIDSet,
         final boolean memberEvac,
         final boolean diagLog,
         final String initialIndent) throws LocalEnsembleException
   {
      // Entry and exit traces need both FINER logging and DiagnosticManager.isLoggable().
      if ((LOGGER.isLoggable(java.util.logging.Level.FINER)) &&
          (DiagnosticManager.isLoggable()))
      {
         LOGGER.entering(CLASS, "debugPlanResult()");
      }

      if ((jobContext != null)  &&
          (!diagLog) &&
          (LOGGER.isLoggable(java.util.logging.Level.FINEST)) &&
          (DiagnosticManager.isLoggable()))
            
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "debugPlanResult()");
      }

      // 3000 is only the initial capacity. The buffer grows as needed.
      StringBuffer buff = new StringBuffer(3000);

      try
      {
         // With diagLog set, the header, the caller fields and the logging of the dump are left
         // out. The indented plan part is still built and returned.
         if (!diagLog)
         {
            buff.append("Debug for PlanResult: ");
         }

         if (!diagLog)
         {
            buff.append("\n"); 
            buff.append(" systemPoolId:       ");
            buff.append(ensembleId);

            // The source OID line appears only when one is given. A set of source OIDs is never
            // printed here.
            if (longSourceOID != null)
            {
               buff.append("\n"); 
               buff.append(" sourceOID:          ");
               buff.append(longSourceOID);
            }

            {
            buff.append("\n"); 
            buff.append(" memberEvac:         ");
            buff.append(memberEvac);
            }

            if (jobContext != null)
            {
               IJob job = jobContext.getJob();
               buff.append("\n"); 
               buff.append(" job:                ");
               buff.append(job.toString());
            }
         }

         buff.append("\n");
         buff.append(initialIndent);
         buff.append(" planId:             ");
         buff.append(planResult.getPlanId());

         // PlanResult and PlanCompRes at the same time is invalid.
         PlanComputationResult planComputationResult =
            planResult.getPlanComputationResult();
      
         // With a computation result, the operation count and plan are dumped. Without one, a plan
         // is dumped only for soft-only violations, and then without an operation count.
         if (planComputationResult != null)
         {
           Plan plan = planComputationResult.getPlan();

           if (plan != null)
           {
              // The count comes from the computation result, not from the plan's operation set.
              int count = planComputationResult.getPlanOperationCount();
              buff.append("\n");
              buff.append(initialIndent);
              buff.append(" planOperationCount: ");
              buff.append(count);

              // Get the plan id and save as the pivotPlanId.
              String planId = plan.getPlanId(); 
  
              buff.append("\n");
              buff.append(initialIndent);
              buff.append(" pivotPlanId:        ");
              buff.append(planId);

              // A null job is passed so dumping for debug writes nothing to the job log.
              dumpPlanOperation(buff, plan,null);
           }
           else
           {
              buff.append("\n"); 
              buff.append(initialIndent);
              buff.append(" plan:               ");
              buff.append("null");    
           }
         }
         else
         {
           // Check a possible soft violation.
           if (planResult.isSoftViolationOnly())
           {
              InvalidPlacementException ipe =
                  planResult.getInvalidPlacementException();
   
              if (ipe != null)
              {
                  Plan plan = ipe.getPlan();
                  if (plan != null)
                  {
                     // Get the plan id and save as the pivotPlanId.
                     String planId = plan.getPlanId(); 
  
                     buff.append("\n");
                     buff.append(initialIndent);
                     buff.append(" pivotPlanId:        ");
                     buff.append(planId);  

                     dumpPlanOperation(buff, plan,null);
                  }
                  else
                  {
                    buff.append("\n");
                    buff.append(initialIndent);
                    buff.append(" PlanComputationRes: ");
                    buff.append("null");    
                  }   
              }
              else
              {
                 buff.append("\n"); 
                 buff.append(initialIndent);
                 buff.append(" PlanComputationRes: ");
                 buff.append("null");  
              }
           }
           else
           {
             buff.append("\n");
             buff.append(initialIndent);
             buff.append(" PlanComputationRes: ");
             buff.append("null");     
           }
         }

         List<MultiDeployResult> multiDeployResultList = 
            planResult.getMultiDeployResult();
         // Multi-deploy results are appended only when the list is non-null and non-empty.
         if ((multiDeployResultList != null) && 
             (multiDeployResultList.size() > 0))
         {
            buff.append(debugMultiPlanResult(planResult, jobContext,
                  initialIndent));
         }
   
         if ((LOGGER.isLoggable(java.util.logging.Level.FINER)) &&
              (!diagLog))
         {
            // The dump is logged only when the trace gate passes and diagLog is not set.
            LOGGER.log(java.util.logging.Level.FINEST,
               CLASS + "." + "debugPlanResult()" + 
               " Dump PlanResult. " +
                buff.toString());
         }
      }
      catch(Exception e)
      {
         if (LOGGER.isLoggable(java.util.logging.Level.SEVERE))
         {
            ErrorLog.logSevereMessage(
             " exception:          ".trim() + e,
             e, LOGGER);  
         }
         // Now dump the trace.
         try
         {
            // Whatever was built before the failure is still logged unless diagLog is set, and it
            // is returned either way.
            if ((buff.length() > 0) && (!diagLog))
            {
               LOGGER.log(java.util.logging.Level.FINEST,
               CLASS + "." + "debugPlanResult()" +
               "\n" + " Dump PlanResult. " +
               buff.toString());
            }
         }
         catch(Exception e2)
         {
            if (LOGGER.isLoggable(java.util.logging.Level.SEVERE))
            {
               ErrorLog.logSevereMessage(
                " exception:          ".trim() + e2,
                e2, LOGGER);  
            }
         }
      }

      if ((LOGGER.isLoggable(java.util.logging.Level.FINER)) &&
          (DiagnosticManager.isLoggable()))
      {
         LOGGER.exiting(CLASS, "debugPlanResult()");
      }

      return buff.toString();
   }

   /**
    * This method is called to debug a Multi plan result object. 
    * 
    * @param planSrc
    * @param jobContext
    * @param initialIndent
    * @throws LocalEnsembleException
    */
   public static String debugMultiPlanResult(
         final PlanResult planSrc,
         final IJobContext jobContext, 
         final String initialIndent) throws LocalEnsembleException
   {
      if ((LOGGER.isLoggable(java.util.logging.Level.FINER)) &&
          (DiagnosticManager.isLoggable()))
      {
         LOGGER.entering(CLASS, "debugMultiPlanResult()");
      }

      if ((jobContext != null)  &&
          (LOGGER.isLoggable(java.util.logging.Level.FINEST)))
      {
         JobUtils.traceJobContext(jobContext,
            CLASS + "." + "debugMultiPlanResult()");
      }

      StringBuffer buff = new StringBuffer(2000);

      try
      {
         List<MultiDeployResult> multiDeployResultList = 
            planSrc.getMultiDeployResult();

         // A null or empty list yields an empty string.
         if ((multiDeployResultList != null) && 
             (multiDeployResultList.size() > 0))
         {
            for (MultiDeployResult mdr:multiDeployResultList)
            {
               buff.append("\n");
               buff.append(initialIndent);
               
      
               buff.append(" multiDeployResult:  ");
               // Nested result lines are indented further than the label so they sit beneath it.
               buff.append(multiDeployResultToString(mdr,initialIndent + "                    "));
            }
         }
      }
      catch(Exception e)
      {
         if (LOGGER.isLoggable(java.util.logging.Level.SEVERE))
         {
            ErrorLog.logSevereMessage(
             " exception:          ".trim() + e,
             e, LOGGER);  
         }

         // Now dump the trace.
         try
         {
            if (buff.length() > 0)
            {
            LOGGER.log(java.util.logging.Level.FINEST,
               CLASS + "." + "debugMultiPlanResult()" +
               "\n" + " Dump PlanResult. " +
               buff.toString());
            }
         }
         catch(Exception e2)
         {
            if (LOGGER.isLoggable(java.util.logging.Level.SEVERE))
            {
               ErrorLog.logSevereMessage(
                " exception:          ".trim() + e2,
                e2, LOGGER);  
            }
         }
      }

      if ((LOGGER.isLoggable(java.util.logging.Level.FINER)) &&
          (DiagnosticManager.isLoggable()))
      {
         LOGGER.exiting(CLASS, "debugMultiPlanResult()");
      }

      return buff.toString();
   }

   /**
    * Dump the multi-deployment result.
    * 
    * @param mdr
    * @param indent
    * @return String
    * @throws LocalEnsembleException
    */
   public static String multiDeployResultToString(
         final MultiDeployResult mdr, 
         final String indent) throws LocalEnsembleException
   {

      StringBuffer sb =
         new StringBuffer(500);

      sb.append("\n");
      sb.append(indent);
      // The start and end markers frame each result so consecutive results stay apart in the dump.
      // mdr must be non-null.
      sb.append(">>> start ");
      sb.append("MultiDeployResult");
      sb.append("\n");
      sb.append(indent);
      sb.append(" instanceid:         ");
      // Instance, virtual server OID and error are printed as the result returns them, including
      // null.
      sb.append(mdr.getInstance());
      sb.append("\n");
      sb.append(indent);
      sb.append(" vsOID:              ");
      sb.append(mdr.getVSoid());
      sb.append("\n");
      sb.append(indent);
      sb.append(" error:              ");
      sb.append(mdr.getError());
     
      sb.append("\n");
      sb.append(indent);
      sb.append("<<< end ");
      sb.append("MultiDeployResult");

      return sb.toString();
   }
   /**
    * This method dumps the content of the Plan to the StringBuffer object.
    * 
    * @param buff
    * @param plan
    * @param job the job to log the operations to, may be null
    */
   public static void dumpPlanOperation(
         final StringBuffer buff, 
         final Plan plan, IJob job)
   {

      // Loop through the set of available operations...
      Set<Operation> operationSet =
         plan.getOperations();
      
      // ara stays null when no job is given or when reading the job property throws. The exception
      // is only traced and the dump goes on without display names.
      AMRecoveryAction ara = null;
      // Log the total number of virtual servers to recover if job is specified
      try
      {
        // A null operation set is reported as 0 virtual servers to recover in the job log.
        int size = 0;
        if (operationSet != null)
          size = operationSet.size();
            
        // If this plan is a recover plan and job is available, log the number
        // of virtual servers to recover.
        if (job != null)
        {
          // %1 virtual servers to recover.
          String message = BaseLocales.getString("NUMNER_OF_VS_TO_RECOVER")+ " " + size;
          ((JobImpl)job).logMessage(message, 200);

          // Also the get AMRecoveryAction in case of recover plan.
          ara = (AMRecoveryAction)
            job.getProperty(IJob.Property.RECOVERY_ID);
        }
      }
      catch (Exception e)
      {
          if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
          {
            LOGGER.log(java.util.logging.Level.FINEST,
                    CLASS + ".dumpPlanOperation() job log processing caught exception: " + e);
          }
      }


      // Operation numbering starts at 1. It advances only when a job is given and only for
      // non-null operations, so the job log numbers run without gaps.
      int cnt = 1;
      for (Operation operation:  operationSet)
      {
         if (operation != null)
         {
            String opName = operation.getOpName();
            
            buff.append("\n");
            buff.append("  ");
            buff.append(" operationName:    ");
            buff.append(opName);

            // Parameters are read by index from 0 up to paramCount.
            int paramCount = operation.paramCount();
            buff.append("\n");
            buff.append("   ");
            buff.append(" paramCount:     "+paramCount);
              
            // Log begins a new operation if job is specified
            if (job != null)
            {              
              // recover operation name: %3.
              String message = "[" + cnt++ + "] " +
                 BaseLocales.getString("OPERATION_NAME") +
                 ": " + opName + ".";
              ((JobImpl)job).logMessage(message, 200);
            }
              
            // Loop through the parameters for each operation.
            for (int y=0; y < paramCount; y++)
            {
               // Each parameter is built inside its own try so a failure on one parameter drops
               // only that parameter. The buffer appends and the job log message come last, so a
               // skipped parameter leaves no half-written lines.
               try
               {
                  // Retrieve the current(nth) parameter for the current operation.
                  Parameter parm = operation.getParam(y);

                  // Retrieve the parameter Name
                  String name = parm.getName();
    
                  // Retrieve the parameter Value
                  String value = parm.getValue().toString().trim();
                  
                  // Don't show the advice elements in plan
                  if (name.equals(ParamNames.ALLOC_PARAM))
                  {
                     // Allocation parameters are skipped before anything is appended. They never
                     // appear in the dump or in the job log.
                     continue;
                  }

                  
                  // Specify a better name and value
                  if (name.equals(ParamNames.TRG_PE_PARAM))
                  {
                    name = "Target host: ";
                    if (value != null)
                    {
                      // The target-host value is parsed as a numeric member id. If it is not
                      // numeric, NumberFormatException goes to the per-parameter catch and the
                      // whole parameter is left out, because nothing is appended until the name
                      // and value are final.
                      long longMemberId = Long.parseLong(value);
                        IManageableElement me =
                          DirectorUtils.getME(longMemberId);
                      String hostName = DirectorUtils.getName(me); 

                      if (hostName != null)
                      {
                        // Worked example: value "1234" whose element resolves to host name "hostA"
                        // is shown as "hostA (1234)". If no name is found, the bare id stays.
                        value = hostName + " (" + value + ")";
                      }
                    }
                  }
                  else
                  {
                      // Virtual server ids are shown with their display name when one can be
                      // resolved.
                      if (name.equals(ParamNames.VEID_PARAM))
                      {
                          name = "Virtual server: ";
                          try
                          {
                            // The display name needs the recovery action read from the job.
                            // Without a job, or if that lookup failed, ara is null and the raw
                            // virtual server id is printed. A failing name lookup is ignored in
                            // the same way.
                            if ((value != null) && (ara != null))
                            {
                              String vsName = ara.getDisplayName(value);
                              if (vsName != null)
                              {
                                value = vsName + " (" + value + ")";
                              }
                            }
                          }
                          catch (Exception e)
                          {
                          }
                      }
                      else
                      {
                          // Any other parameter keeps its original name.
                          if (name.equals(ParamNames.ENV_PARAM))
                          {
                             // Only the label changes for the environment parameter. Its value is
                             // printed as is.
                             name = "Server system pool: ";
                          }
                      }
                  }
                                      
                  buff.append("\n");
                  buff.append("    ");
                  buff.append(name);

                  buff.append("\n");
                  buff.append("    "); 
                  buff.append(value);
                  
                  // Log each parameter of a operation if job is specified
                  if (job != null)
                  {
                    // The job message is the relabeled name followed directly by the value, e.g.
                    // "Virtual server: vs1 (77).". Parameters that were not relabeled get no
                    // separator between name and value.
                    String message = name + value + ".";
                    ((JobImpl)job).logMessage(message, 200);
                  }       
                
              }
             catch(Exception e)
             {
               // Ignore this parameter and go on with the next one.
             }
           }               
           
         }
      }

   }

   /**
    * This method is called to set the current status and the current
    * exception in the PlanExecutionResult object.
    * 
    * @param per The PlanExecutionResult object.  
    * @param setException The current cause of the failing plan, may be null.
    * @param setStatus The current status to set into the PlanExecutionResult object.
    */
   public static void setPerStatus(
         final PlanExecutionResult per, 
         final Exception setException, 
         final TaskStatus setStatus)
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINEST))
      {
         LOGGER.log(java.util.logging.Level.FINEST, 
               CLASS + "." + "setPerStatus()" + "\n" +
               " setStatus:    " + setStatus + "\n" +
               " setException: " + setException);
      }

      // If we have an exception
      // then set the exception in the PlanExecutionResult.
      if ((setException != null) &&
          (per != null))
      {
         // The exception is both added to the result's list and set as its cause.
         per.addException(setException);
         
         per.setCause(setException);
      }

      // If we have a per
      // then set the passed status into 
      // the PlanExecutionResult object. 
      if (per != null)
      {
         // A null per makes this method a no-op apart from the trace. The status is set exactly as
         // passed, even when no exception is given.
         per.setStatus(setStatus);
      }
   }

   /** 
    * This method verifies if the PlanResult is an empty plan without any operation. 
    *
    * @param planResult The PlanResult to be verified.
    * @return a boolean indicating if the plan of planResult is empty or not.
    * @throws LocalEnsembleException The exception thrown from this method.
    */
   public static boolean isPlanEmpty(PlanResult planResult)
         throws LocalEnsembleException
   {
      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.entering(CLASS, "isPlanEmpty()");
      }

      // The default is true, so a null result, an invalid plan, or an empty entry list all count
      // as empty.
      boolean isPlanEmpty = true;

      try
      {
         // Only a valid plan is inspected. An invalid one is treated as empty.
         if ((planResult != null) && (planResult.isValidPlan()))
         {
            // Get the PlanEntries from the plan result.
            List<PlanResult.PlanEntry> planEntries = planResult.getPlanEntries();
   
            // Check the first entry to find out if this is an empty plan.
            if (!planEntries.isEmpty())
            {
               for (PlanResult.PlanEntry planEntry : planEntries) 
               {
                  // Get the operation from first step.
                  String opname = planEntry.getOpname();
   
                  // Only the first entry decides the result. Worked example: entries
                  // [NO_OPERATION, place] report an empty plan, and [place, NO_OPERATION] report a
                  // non-empty one.
                  if (!PlanResult.NO_OPERATION.equals(opname))
                  {
                     isPlanEmpty = false;
                  }

                  // Only the first step is checked.
                  break;
               }
            }
         }
      }
      catch (Exception e)
      {
         ErrorLogger.logSevereMessage(
            ErrorLogger.LoggerNameSpace.GRTM.ordinal(),
            " exception:          ".trim() + e.toString(),
            e, LOGGER);
         
         // On any exception, for example a null entry list, the plan is reported as not empty.
         isPlanEmpty = false;
      }

      if (LOGGER.isLoggable(java.util.logging.Level.FINER))
      {
         LOGGER.exiting(CLASS,
               "isPlanEmpty()" + "\n" +
               " result:             " + isPlanEmpty);
      }

      return isPlanEmpty;
   }
}
