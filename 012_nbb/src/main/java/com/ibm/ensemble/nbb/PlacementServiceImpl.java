/*
 * Routes placement requests for an ensemble to a placement orchestrator service that the
 * constructor obtains from ServicesFactory, and construction fails if that service is unavailable.
 * Most public methods follow one path: extract the ensemble id from the job context, check that
 * the context, its job and its logger are non-null, and record the id with LogUtilities. They then
 * add invocation qualifiers to the job's INVOCATION_QUALIFIERS set, call the matching orchestrator
 * method, and log entry and exit at FINE. The deprecated and shorter overloads only fill in
 * defaults, such as a PURE_PERFORMANCE_GOAL set, instance number 1 or a true flag, and then call
 * the fuller overload. In most methods the declared exception types are logged and rethrown, and
 * any other Throwable is attached to a fresh result object that is returned instead; the
 * urgent-evacuation methods handle failures more narrowly, and getTaskStatus reads
 * ResultsRepository rather than the orchestrator.
 */
package com.ibm.ensemble.nbb;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.BadStateException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputParamException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidTaskIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.logging.LogUtilities;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.placementorchestrator.pubint.IPlacementOrchestratorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.ResultsRepository;
import com.ibm.hcup.util.collections.SetUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps no per-request state: the only instance field is the orchestrator, and everything a
 * request carries, including the qualifiers it adds, lives on the caller's job context. Concurrent
 * calls therefore share only that field and the static logger.
 */
public class PlacementServiceImpl implements IPlacementService
{
    public static final String     COPYRIGHT     = "Licensed Materials - Property of Example Vendor, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Vendor "
                                                   + "Inc.";

    /**
     * Returned by getVersion and built into HEADER, so changing it changes the prefix of every log
     * line this class writes.
     */
    private static final String    VERSION   = "12.06.18";
    /**
     * Prefix for every log message here, for example "PIVOT " followed by VERSION, then the method
     * name and "entering" or "exiting".
     */
    private static final String    HEADER    = "PIVOT " + VERSION;
    /**
     * Set once by getAndInitHandlers during construction. If the lookup fails, the constructor
     * throws, so no instance exists with this field still null, and every delegating method relies
     * on that.
     */
    private IPlacementOrchestratorService orchestrator;
 
    static final Class<PlacementServiceImpl> sCLASS    = PlacementServiceImpl.class;
    /**
     * Used as the source class name when FINER throwing records are written for the
     * urgent-evacuation retrievals.
     */
    static final String            CLASSNAME = sCLASS.getSimpleName();
    /**
     * Static logger shared by all instances, unlike the per-job logger that most methods use. It
     * carries the constructor's messages, the handler-lookup failures and the host-based
     * urgent-evacuation retrieval.
     */
    static Logger sLOGGER    = Logger.getLogger("vsilogger.debug");


    
    /**
     * Returns the constant directly; it does not consult the orchestrator or any job state.
     */
    public String getVersion() {
        return VERSION;
    }
    
    
    /** @see IPlacementService#cancelPlanReservations(IJobContext, boolean, PlanComputationResult, boolean) */
    public PlanComputationResult cancelPlanReservations (IJobContext jobContext,
                                                         boolean async,
                                                         PlanComputationResult pcr,
                                                         boolean improveEvacPlan) throws InvalidEnsembleIdException,
                                                                    InvalidTaskIdException,
                                                                    DataModelException,
                                                                    PlacementServiceException,
                                                                    InvalidPlacementException,
                                                                    InvalidInputSetException
    {
        // Name of the method as it appears in each log message; the catch branches reuse it so
        // entry, exit and failure lines can be matched.
        String METHOD = "cancelPlanReservations";
        // Fetched before the try block, so any exception raised while getting the logger reaches
        // the caller directly instead of being folded into a returned result.
        final Logger essentialLogger = jobContext.getLogger();

        try {
            // Passes true, as do the cancel, executePlan, getTaskStatus and
            // executeUrgentEvacuationPlan methods; the compute, check, validate and retrieve
            // methods pass false. The id is extracted before the null checks below run.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
          
            // The null checks on the context, its job and its logger come after extraction, so
            // they protect the qualifier, logging and orchestrator steps that follow.
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);
            // The qualifier reaches the orchestrator only inside the job context, not as an
            // argument, so it has to be added before the delegate call below.
            addJobQualifier(jobContext, IJob.InvocationQualifier.RESERVE_RESOURCES);

            // The guard skips building the long message string, which calls toString on the plan
            // result and the job context, when FINE is off.
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering" +
                                    " " + printThread() + " async="
                                    + async + " ensembleId=" + ensembleId +
                                    " pcr=" + pcr + " jobContext=" + jobContext);
            }

         
            // A fresh set on every call, so no goal set is shared between requests or between the
            // caller and the orchestrator.
            Set<IPlacementService.OptimizationGoal> optimizationGoals = new HashSet<OptimizationGoal>();
            optimizationGoals.add(RESILIENCY_GOAL); // fixed goal, not taken from the caller
            
            // The caller's plan result and improveEvacPlan flag are passed through unchanged; the
            // only thing this wrapper decides is the goal set.
            PlanComputationResult result = orchestrator.cancelPlanReservations(jobContext, async, pcr, improveEvacPlan, optimizationGoals);
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " taskId=" + result.getTaskId()
                                    + " final status=" + result.getStatus()
                                    + " result=" + result);
            }
            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidInputSetException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidTaskIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e; 
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " +e );
            }
            throw e;
        }
        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + th);
            }

            // A new result built from the job context only; the caller's pcr is not reused, so
            // nothing from the failed request's plan is carried into it.
            PlanComputationResult pcr2 = new PlanComputationResult(jobContext);
            pcr2.addException(th);
            return pcr2;
        }
     }


    /** @see IPlacementService#cancelAllPlanReservations(IJobContext, boolean) */
	public PlanComputationResult cancelAllPlanReservations(IJobContext jobContext, boolean async)
			throws InvalidEnsembleIdException, InvalidTaskIdException,
			DataModelException, PlacementServiceException,
			InvalidPlacementException, InvalidInputSetException {
		// Defaults improveEvacPlan to true and otherwise behaves like the three-argument overload.
		return cancelAllPlanReservations(jobContext, async, true);  
	}

	
	/** @see IPlacementService#cancelAllPlanReservations(IJobContext, boolean, boolean) */
    public PlanComputationResult cancelAllPlanReservations (IJobContext jobContext,
                                                            boolean async, 
                                                            boolean improveEvacPlan) throws InvalidEnsembleIdException,
                                                                       InvalidTaskIdException,
                                                                       DataModelException,
                                                                       PlacementServiceException,
                                                                       InvalidPlacementException,
                                                                       InvalidInputSetException
    {
        String METHOD = "cancelAllPlanReservations";
        final Logger essentialLogger = jobContext.getLogger();

        try {
            // Passes true, matching cancelPlanReservations; there is no plan argument here, so the
            // ensemble id in the job context is the only scope of the cancellation.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
           
            // Unlike cancelPlanReservations, this path adds no invocation qualifier to the job
            // before delegating.
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);

            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering" +
                                    " " + printThread() + " async="
                                    + async + " ensembleId=" + ensembleId +
                                    " jobContext=" + jobContext);
            }

             
            Set<IPlacementService.OptimizationGoal> optimizationGoals = new HashSet<OptimizationGoal>();
            optimizationGoals.add(RESILIENCY_GOAL); // fixed goal, not taken from the caller
            
            // The orchestrator receives only the flags and the fixed goal set; which reservations
            // are cancelled is decided by the orchestrator from the job context.
            PlanComputationResult result = orchestrator.cancelAllPlanReservations(jobContext, async, improveEvacPlan, optimizationGoals);

            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting" +
                                    " taskId=" + result.getTaskId() +
                                    " final status=" + result.getStatus() +
                                    " result=" + result);
            }

            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidInputSetException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidTaskIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e; 
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " +e );
            }
            throw e;
        }
        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
     }




    /** @see IPlacementService#checkCompliance(IJobContext, boolean) */
    @Override
    public PlanComputationResult checkCompliance (IJobContext jobContext,
                                                  boolean async) throws InvalidEnsembleIdException,
                                                                           PlacementServiceException,
                                                                           InvalidPlacementException
    {
        String METHOD = "checkCompliance";
        final Logger essentialLogger = jobContext.getLogger();
        try {
             // Passes false, like the other plan-computing methods, unlike the cancel and execute
             // methods, which pass true.
             final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);

            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering" +
                                    " " + printThread() + " async=" + async 
                                    + " ensembleId=" + ensembleId +
                                    " jobContext=" + jobContext);
            }
           
            // As with the cancel methods, the goal is fixed to resiliency here, whereas the
            // compute methods take the goals from their caller or default to performance.
            Set<IPlacementService.OptimizationGoal> optimizationGoals = new HashSet<OptimizationGoal>();
            optimizationGoals.add(RESILIENCY_GOAL); // fixed goal, not taken from the caller
            
            // No invocation qualifier is added on this path, so the job reaches the orchestrator
            // with whatever qualifiers it already carried.
            PlanComputationResult result = orchestrator.checkCompliance(jobContext, async, optimizationGoals);
            
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " taskId=" + result.getTaskId()
                                    + " final status=" + result.getStatus()
                                    + " result=" + result);
            }
            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }

    /**
     * @deprecated Use  {@link #computeChangeVSCStatePlan(IJobContext, boolean, String, VsOperationalState, VsOperationalState, Set)}
     * */
    @Deprecated
    public PlanComputationResult computeChangeVSCStatePlan (IJobContext jobContext,
                                                            boolean async,
                                                            String vscId, 
                                                            VsOperationalState assumedCurrentState,
                                                            VsOperationalState targetState) throws InvalidEnsembleIdException,
                                                                                HandlerException,
                                                                                BadStateException,
                                                                                DataModelException,
                                                                                PlacementServiceException,
                                                                                InvalidPlacementException{
                                              
        // Default goal for the deprecated form is pure performance; callers that need another goal
        // must use the six-argument overload.
        HashSet<IPlacementService.OptimizationGoal> goals =  new  HashSet<IPlacementService.OptimizationGoal>();
        goals.add(PURE_PERFORMANCE_GOAL);
        return computeChangeVSCStatePlan(jobContext, async, vscId, assumedCurrentState, targetState, goals);
    }
    
    
    /** @see IPlacementService#computeChangeVSCStatePlan(IJobContext, boolean, String, VsOperationalState, VsOperationalState, Set) */
    public PlanComputationResult computeChangeVSCStatePlan (IJobContext jobContext,
                                                            boolean async,
                                                            String vscId, 
                                                            VsOperationalState assumedCurrentState,
                                                            VsOperationalState targetState,
                                                            Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                                HandlerException,
                                                                                BadStateException,
                                                                                DataModelException,
                                                                                PlacementServiceException,
                                                                                InvalidPlacementException
    {
        String METHOD = "computeChangeVSCStatePlan";
        // As elsewhere, the logger comes from the job context before validation, so a null context
        // fails here, outside the try, rather than in checkJobContext.
        final Logger essentialLogger = jobContext.getLogger();

        try {
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);
            // Added before validateRequestedStateChange runs, so a request rejected for its target
            // state still leaves RESERVE_RESOURCES in the job's qualifier set.
            addJobQualifier(jobContext, IJob.InvocationQualifier.RESERVE_RESOURCES);
            
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"+
                                    " " + printThread() + " async="+ async 
                                    + " ensembleId=" + ensembleId 
                                    + " vscId=" + vscId
                                    + " assumedCurrentState=" + assumedCurrentState
                                    + " targetState=" + targetState
                                    + " jobContext=" + jobContext);
            }
         
            // Runs after logging and before delegation; an unsupported target throws
            // BadStateException, which the BadStateException branch below logs and rethrows, and
            // the orchestrator is never called.
            validateRequestedStateChange (vscId, assumedCurrentState, targetState);

            // The optimization goals are passed through as given; an empty or null set is not
            // replaced with a default here.
            PlanComputationResult result = orchestrator.computeChangeVSCStatePlan (jobContext,
                                                                                   async,
                                                                                   vscId,
                                                                                   assumedCurrentState,
                                                                                   targetState, optimizationGoals);

          
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     +" taskId=" + result.getTaskId()
                                     +" final status=" + result.getStatus()
                                     + " result=" + result);
            }

          
            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (HandlerException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " +  e);
            }
            throw e;
        }
        catch (BadStateException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " +  e);
            }
            throw e;
        }

        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " +  e);
            }
            throw e;
        }

        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }
  

    
    /**
     * @deprecated use {@link #computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, int)}
     */
    @Deprecated
    public PlanComputationResult computeDeployVSCPlan (IJobContext jobContext,
                                                            boolean async,
                                                            VSCInfo vscInfo,
                                                            boolean autoStart) throws InvalidEnsembleIdException,
                                                                              AdvisorException,
                                                                              InvalidPlacementException,
                                                                              DataModelException,
                                                                              PlacementServiceException
    {
    	 // The chain ends in the six-argument overload: this call goes to the Set overload, which
    	 // adds instance number 1, so the effective request is goals {PURE_PERFORMANCE_GOAL} with
    	 // instance 1.
    	 HashSet<IPlacementService.OptimizationGoal> goals =  new  HashSet<IPlacementService.OptimizationGoal>();
	     goals.add(PURE_PERFORMANCE_GOAL);
    	 return computeDeployVSCPlan(jobContext, async, vscInfo,   autoStart, goals);
    }

    
    /**
     * @deprecated use {@link #computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, Set, int)}
     */
    @Deprecated
    public PlanComputationResult computeDeployVSCPlan (IJobContext jobContext,
    		boolean async,
    		VSCInfo vscInfo,
    		boolean autoStart, Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
    		AdvisorException,
    		InvalidPlacementException,
    		DataModelException,
    		PlacementServiceException
    {
    	// Instance number 1 is the default for callers that give no instance number.
    	return computeDeployVSCPlan(jobContext, async, vscInfo, autoStart, optimizationGoals, 1);
    }

    
    /**
     * @see IPlacementService#computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, int)
     */
    public PlanComputationResult computeDeployVSCPlan (IJobContext jobContext,
                                                       boolean async,
                                                       VSCInfo vscInfo,
                                                       boolean autoStart,
                                                       int instanceNumber) throws InvalidEnsembleIdException,
                                                                                  AdvisorException,
                                                                                  InvalidPlacementException,
                                                                                  DataModelException,
                                                                                  PlacementServiceException
    {
    	
        // Pure performance is the default goal when the caller gives an instance number but no
        // goals.
        Set<IPlacementService.OptimizationGoal> goals =  new  HashSet<IPlacementService.OptimizationGoal>();
        goals.add(PURE_PERFORMANCE_GOAL);
     	return computeDeployVSCPlan(jobContext, async, vscInfo, autoStart, goals, instanceNumber);
    }  
    
    
    /**
     * @see IPlacementService#computeDeployVSCPlan(IJobContext, boolean, VSCInfo, boolean, Set, int)
     */  
    public PlanComputationResult computeDeployVSCPlan (IJobContext jobContext,
                                                            boolean async,
                                                            VSCInfo vscInfo,
                                                            boolean autoStart, Set<OptimizationGoal> optimizationGoals,
                                                            int instanceNumber) throws InvalidEnsembleIdException,
                                                                              AdvisorException,
                                                                              InvalidPlacementException,
                                                                              DataModelException,
                                                                              PlacementServiceException
    {
        
   
    	String METHOD = "computeDeployVSCPlan";
        final Logger essentialLogger = jobContext.getLogger();

        try {
            // Passes false, like the other compute methods.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
        
            LogUtilities.addLogEntry("EnsembleId", ensembleId);
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"
                                                 + " " + printThread()
                                                 + " invokes with parameters " + vscInfo.toString()
                                                 + " async=" + async
                                                 + " ensembleId=" + ensembleId
                                                 + " start=" + autoStart
                                                 + " instanceNumber=" + instanceNumber
                                                 + " jobContext=" + jobContext);
            }

            // Every deploy request carries RESERVE_RESOURCES; AUTO_START is added only when
            // autoStart is true. For example, autoStart false leaves the job with
            // RESERVE_RESOURCES plus whatever it already had.
            addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);
            if (autoStart)
                addJobQualifier(jobContext, IJob.InvocationQualifier.AUTO_START);

            // The instance number is recorded on the job as well as passed to the orchestrator, so
            // code that reads only the job context also sees it; the value is boxed as an Integer.
            jobContext.getJob().setProperty(IJob.Property.INSTANCE_NUMBER, new Integer(instanceNumber));
            

            // Argument order differs from this method's own parameters: vscInfo comes before async
            // here, so keep the orchestrator's signature in mind when editing this call.
            PlanComputationResult result = orchestrator.computeDeployVSCPlan (jobContext,
            																  vscInfo, 
            																  async, 
            																  autoStart, optimizationGoals, instanceNumber);
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     +" taskId=" + result.getTaskId()
                                     +" final status=" + result.getStatus()
                                     + " result=" + result);
            }

            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                		+ " with exception " + e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
            	essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                        + " with exception " + e);
            }
            throw e;
        }
        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
            	essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                        + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
            	essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                        + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
            	essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                        + " with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }
   
    /** @see IPlacementService#computeEvacuationPlan(IJobContext, boolean, Set, boolean, MigrationMethod, boolean, boolean, Set) */
    public PlanComputationResult computeEvacuationPlan (IJobContext jobContext,
                                                        boolean async,
                                                        Set<String> evacSet,
                                                        boolean hostsEvac,
                                                        IPlacementService.MigrationMethod method,
                                                        boolean allowToRemainOnHost,
                                                        boolean noRelocation,
                                                        Set<IPlacementService.OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                                     InvalidInputSetException,
                                                                                     AdvisorException,
                                                                                     InvalidPlacementException,
                                                                                     DataModelException,
                                                                                     PlacementServiceException
    {
        String METHOD = "computeEvacuationPlan";
        final Logger essentialLogger = jobContext.getLogger();
        try {
            // Passes false; the evacuation set is handed to the orchestrator without any check on
            // its contents or size here.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);

            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering" +
                                    " " + printThread()+ " async=" + async
                                    + " ensembleId=" + ensembleId + " hostsEvac="
                                    + hostsEvac + " evacSet=" + SetUtil.stringify(evacSet, " # ", true)
                                    + " method=" + method + " allowToRemainOnHost=" + allowToRemainOnHost
                                    + " noRelocation=" + noRelocation
                                    + " jobContext=" + jobContext);
            }
            
            // Each evacuation request gets RESERVE_RESOURCES, exactly one of LIVE_MIGRATE or
            // REMOTE_RESTART, and optionally NO_RELOCATION and ALLOW_REMAIN_ON_HOST. For example,
            // live migration with noRelocation true and allowToRemainOnHost false adds
            // RESERVE_RESOURCES, LIVE_MIGRATE and NO_RELOCATION.
            addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);
            // Any method value other than LIVE_MIGRATION selects REMOTE_RESTART. A null method
            // throws NullPointerException here, which the Throwable branch turns into a returned
            // result.
            if (method.equals(IPlacementService.MigrationMethod.LIVE_MIGRATION))
                addJobQualifier(jobContext, IJob.InvocationQualifier.LIVE_MIGRATE);
            else
                addJobQualifier(jobContext,IJob.InvocationQualifier.REMOTE_RESTART);

            // Qualifiers are only ever added, never removed, so a job reused with noRelocation
            // false keeps a NO_RELOCATION left by an earlier call.
            if (noRelocation)
                addJobQualifier(jobContext,IJob.InvocationQualifier.NO_RELOCATION);

            if (allowToRemainOnHost)
                addJobQualifier(jobContext,IJob.InvocationQualifier.ALLOW_REMAIN_ON_HOST);


            // The orchestrator takes method before hostsEvac, the reverse of this method's
            // parameter order; the flags are also passed as arguments in addition to the
            // qualifiers.
            PlanComputationResult evacResult = orchestrator.computeEvacuationPlan (jobContext,
                                                                                   async,
                                                                                   evacSet,
                                                                                   method,
                                                                                   hostsEvac,
                                                                                   allowToRemainOnHost,
                                                                                   noRelocation, optimizationGoals);
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     +" taskId=" + evacResult.getTaskId()
                                     + " final status=" + evacResult.getStatus()
                                     + " result=" + evacResult);
            }
            return evacResult;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidInputSetException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " +e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " +METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }

        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }

    
    /**
     * @deprecated Use  {@link #computeOptimizationPlan(IJobContext, boolean, Set)}
     * */
    @Deprecated
    public PlanComputationResult computeOptimizationPlan (IJobContext iJobCtx, boolean async) throws InvalidEnsembleIdException,
                                                                                              AdvisorException,
                                                                                              InvalidPlacementException,
                                                                                              DataModelException,
                                                                                              PlacementServiceException
    {
    	// Same default as the other deprecated compute overloads: a one-element set with
    	// PURE_PERFORMANCE_GOAL.
    	HashSet<IPlacementService.OptimizationGoal> goals =  new  HashSet<IPlacementService.OptimizationGoal>();
    	goals.add(PURE_PERFORMANCE_GOAL);
    	return computeOptimizationPlan(iJobCtx, async, goals);
    }

    
    /** @see IPlacementService#computeOptimizationPlan(IJobContext, boolean, Set) */
    public PlanComputationResult computeOptimizationPlan (IJobContext jobContext, boolean async, Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                               AdvisorException,
                                                                               InvalidPlacementException,
                                                                               DataModelException,
                                                                               PlacementServiceException
    {
        String METHOD = "computeOptimizationPlan";
        final Logger essentialLogger = jobContext.getLogger();

        try {
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
        
            LogUtilities.addLogEntry("EnsembleId", ensembleId);

            // Here the qualifier is added before the entry log rather than after it; the order
            // relative to logging does not matter, only that it precedes the orchestrator call.
            addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);
        
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"
                                     + " " + printThread() + " async=" + async
                                     + " ensembleId=" + ensembleId
                                     + " jobContext=" + jobContext);
            }

            // Only the job context, the async flag and the goals are passed; the scope of the
            // optimization is taken from the job context by the orchestrator.
            PlanComputationResult result = orchestrator.computeOptimizationPlan(jobContext,
                                                                                async, optimizationGoals);
            
          if (essentialLogger.isLoggable(Level.FINE)){
              essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     +" taskId=" + result.getTaskId()
                                     + " final status=" + result.getStatus()
                                     + " result=" + result);
            }
            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception "+e);
            }
            throw e;
        }
        catch (InvalidInputSetException e) {
            // Rethrows the input-set failure unchanged, like the evacuation and relocation methods
            // do.
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e );
            }
            throw e;
        }

        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception "+e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception "+ e);
            }
            throw e;
        }

        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception "+ e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     +" with exception " + th);
            }

            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }

 
   
    /**
     * @deprecated Use  {@link #computeRemoveVSCPlan(IJobContext, boolean, String, Set)}
     * */
    @Deprecated
    public PlanComputationResult computeRemoveVSCPlan (IJobContext iJobCtx,
                                                            boolean async,
                                                            String vscId) throws InvalidEnsembleIdException,
                                                                            DataModelException,
                                                                            PlacementServiceException,
                                                                            InvalidPlacementException
    {
    	// The deprecated remove overload defaults the goals to pure performance, like the other
    	// deprecated compute overloads.
    	HashSet<IPlacementService.OptimizationGoal> goals =  new  HashSet<IPlacementService.OptimizationGoal>();
    	goals.add(PURE_PERFORMANCE_GOAL);
    	return computeRemoveVSCPlan(iJobCtx, async, vscId, goals);
    }
    
    
    /** @see IPlacementService#computeRemoveVSCPlan(IJobContext, boolean, String, Set) */
    public PlanComputationResult computeRemoveVSCPlan (IJobContext jobContext,
                                                            boolean async,
                                                            String vscId,
                                                            Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                            DataModelException,
                                                                            PlacementServiceException,
                                                                            InvalidPlacementException
        {
        String METHOD = "computeRemoveVSCPlan";
        final Logger essentialLogger = jobContext.getLogger();
           try {
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
            checkJobContext(jobContext);
            LogUtilities.addLogEntry("EnsembleId", ensembleId);

            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"
                                                    + " " + printThread()
                                                    + " async=" + async
                                                    + " ensembleId=" + ensembleId
                                                    + " jobContext=" + jobContext);
            }

            // Added after the entry log and before delegation; the vscId is passed on without any
            // check here.
            addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);

            // The optimization goals are passed through unchanged, including a null or empty set.
            PlanComputationResult result = orchestrator.computeRemoveVSCPlan (jobContext, async, vscId, optimizationGoals);
     
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " taskId=" + result.getTaskId()
                                     + " final status=" + result.getStatus()
                                     + " result=" + result);
            }


            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " "+METHOD + " " + "exiting"
                                     + " with exception " + e);
            }
            throw e;
        }
        catch (InvalidInputSetException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " +METHOD + " " + "exiting"
                                     + " with exception " + e );
            }
            throw e;
        }

        catch (AdvisorException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
            	 essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
						+ " with exception " +e);
            }
            throw e;
        }

        catch (DataModelException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception "+ e);
            }

            throw e;
        }
        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + e);
            }

            throw e;
        }
        catch (Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                     + " with exception " + th);
            }

            // Same recovery as the other compute methods: a fresh result from the job context with
            // the Throwable attached.
            PlanComputationResult pcr = new PlanComputationResult(jobContext);
            pcr.addException(th);
            return pcr;
        }
    }


    /** @see IPlacementService#executePlan(IJobContext, boolean, PlanComputationResult, boolean) */
    public PlanExecutionResult executePlan (IJobContext jobContext, boolean async, PlanComputationResult pcr, boolean softDontCare) throws InvalidTaskIdException,
                                    InvalidEnsembleIdException,
                                    PlacementServiceException
     {
        String METHOD = "executePlan";
        final Logger essentialLogger = jobContext.getLogger();

        try {
            // Passes true, as the other methods that act on an existing task or plan do.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
            checkJobContext(jobContext);
          
            LogUtilities.addLogEntry("EnsembleId", ensembleId);
       
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering" +
                                    " " + printThread() + " async="
                                    + async + " ensembleId=" + ensembleId + " PCR=" + pcr 
                                    + " jobContext=" + jobContext);
            }

            // RESERVE_RESOURCES is added to the job even though the plan was computed earlier; it
            // is a separate set from whatever qualifiers the computing call left, unless the same
            // job is reused.
            addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);
           
            // The plan to run and the softDontCare flag go to the orchestrator unchanged.
            PlanExecutionResult result = orchestrator.executePlan (jobContext, async, pcr, softDontCare);
          
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " taskId=" + result.getTaskId()
                                    + " final status=" + result.getStatus()
                                    + " result=" + result);
            }
            return result;
        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch(InvalidTaskIdException e){
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting with exception "+e);
            }
            throw e;
        }
        catch(AdvisorException e){
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting with exception "+e);
            }

            throw e;
        }
        catch (HandlerException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting" + " with exception " + e);
            }
            throw e;
        }
        catch(DataModelException e){
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting" + " with exception " + e);
            }

            throw e;
        }

        catch (PlacementServiceException e) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting" + " with exception " + e);
            }

            throw e;
        }
        catch(Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)){
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting" + " with exception " + th);
            }

            PlanExecutionResult per = new PlanExecutionResult(jobContext, pcr.getPlan());
            per.addException(th);
            return per;
        }
    }

    
    /**
     * @deprecated use {@link #executePlan(IJobContext, boolean, PlanComputationResult, boolean)}
     */
    @Deprecated
    public PlanExecutionResult executePlan (IJobContext jobContext, boolean async, PlanComputationResult pcr) throws InvalidEnsembleIdException,
                                    InvalidTaskIdException,
                                    HandlerException,
                                    DataModelException,
                                    StalePlanException,
                                    PlacementServiceException  
    {
        // Defaults softDontCare to true; the wider StalePlanException declaration on this overload
        // is not thrown by this wrapper itself.
        return executePlan(jobContext, async, pcr, true);
    }

    
    /** @see IPlacementService#getTaskStatus(IJobContext, String) */
    public FlowResult getTaskStatus (IJobContext jobContext, String taskId) throws PlacementServiceException, InvalidEnsembleIdException
     {
        String METHOD = "getTaskStatus";       
        final Logger essentialLogger = jobContext.getLogger();
 
        try {
            // Passes true, as the other task- and plan-based methods do.
            final String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        
            checkJobContext(jobContext);
        
            LogUtilities.addLogEntry("EnsembleId", ensembleId);
        
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"
                                    + " " + printThread() + " ensembleId=" + ensembleId
                                    + " taskId=" + taskId + " jobContext="
                                    + jobContext);
            }

               
            // Reads the stored result directly from ResultsRepository by ensemble id and task id
            // rather than going through the orchestrator, so no qualifiers are needed and none are
            // added.
            FlowResult result = ResultsRepository.getResult(ensembleId, taskId);

            if (essentialLogger.isLoggable(Level.FINE)) {
                // The repository can return null, for example for a task id it does not hold, so
                // the exit log has a separate message for that case.
                if (result != null) {

                    essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                        + " taskId=" + result.getTaskId()
                                        + " final status=" + result.getStatus()
                                        + " result=" + result);
                }
                else
                    essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                        + " result is null");
            }

            // Returns null unchanged when nothing is stored for the pair; callers must handle a
            // null FlowResult.
            return result;

        }
        catch (InvalidEnsembleIdException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch(InvalidTaskIdException e){
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch(DataModelException e){
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            throw e;
        }
        catch(PlacementServiceException e){
            // Rethrown unchanged; unlike the other branches, this one writes no exit log entry.
            throw e;
        }
        catch(Throwable th) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + th);
            }
            // The fallback is a PlanExecutionResult with no plan, which the return type accepts
            // because it is a FlowResult; the Throwable is attached to it.
            final PlanExecutionResult per = new PlanExecutionResult(jobContext, null);
            per.addException(th);
            return per;
        }
        
            
    }

    
    /**
     * Construction performs the orchestrator lookup, so creating an instance can fail with the
     * unchecked ServiceNotAvailableException from getAndInitHandlers.
     */
    public PlacementServiceImpl () 
    {
        String METHOD = "constructor";

        // The messages are written at info level, but are gated on whether the shared logger
        // accepts SEVERE.
        if (sLOGGER.isLoggable(Level.SEVERE)) {
            sLOGGER.info(HEADER + " " + METHOD + " " +  "entering" + " " + printThread());
        }
       
        // Must run before any public method is used, since every delegating method dereferences
        // the orchestrator field without a null check.
        getAndInitHandlers();

        if (sLOGGER.isLoggable(Level.SEVERE)) {
            sLOGGER.info(HEADER + " " + METHOD + " " + "exiting");
        }
    }

    
    /** @see IPlacementService#executeUrgentEvacuationPlan(IJobContext, boolean, PlanComputationResult, int) */
    public PlanExecutionResult executeUrgentEvacuationPlan (IJobContext jobContext,
                                                             boolean async,
                                                             PlanComputationResult pcr,
                                                             int maxConcurrentRelocation) throws InvalidEnsembleIdException,
                                                                         InvalidTaskIdException,
                                                                         HandlerException,   
                                                                         DataModelException,
                                                                         PlacementServiceException
    {
        String METHOD = "executeUrgentEvacuationPlan";
        final Logger essentialLogger = jobContext.getLogger();
       
        // This method has no try block, so every exception from extraction, checks, qualifiers or
        // the orchestrator propagates to the caller, and no result object is built for failures.
        final String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        checkJobContext(jobContext);
        LogUtilities.addLogEntry("EnsembleId", ensembleId);
        if (essentialLogger.isLoggable(Level.FINE)){
             essentialLogger.fine(HEADER + " " + METHOD +  " " + "entering" +
                                     " " + printThread() + " async="
                                    + async + " ensembleId=" + ensembleId + " maxConcurentRelocation="
                                    + maxConcurrentRelocation + " PCR=" + pcr +  " jobContext=" + jobContext);
        }

        // RESERVE_RESOURCES is added just before the orchestrator call. maxConcurrentRelocation is
        // passed through without any range check here.
        addJobQualifier(jobContext,IJob.InvocationQualifier.RESERVE_RESOURCES);
        // The caller's plan result is passed as-is, together with the concurrency limit.
        PlanExecutionResult result = orchestrator.executeUrgentEvacuationPlan (jobContext,
                                                                                async,
                                                                                pcr,
                                                                                maxConcurrentRelocation);

        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                +" taskId=" + result.getTaskId()
                                + " final status=" + result.getStatus()
                                + " result=" + result);
        }
        // The orchestrator's result is returned unchanged; nothing here inspects its status.
        return result;
    }

    
    /** @see IPlacementService#retrieveUrgentEvacuationPlan(IJobContext, boolean, Set, MigrationMethod, Set) */
    public PlanComputationResult retrieveUrgentEvacuationPlan (IJobContext jobContext,
                                                                 boolean async,
                                                                 Set<String> vsEvacSet,
                                                                 IPlacementService.MigrationMethod method,
                                                                 Set<IPlacementService.OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                                              InvalidInputSetException,
                                                                                              DataModelException,
                                                                                              PlacementServiceException
    {
        String METHOD = "retrieveUrgentEvacuationPlan";
        final Logger essentialLogger = jobContext.getLogger();
        // Extraction and checks run before the try block, so their failures reach the caller
        // directly rather than through the catch below.
        final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
          
        checkJobContext(jobContext);
        LogUtilities.addLogEntry("EnsembleId", ensembleId);
       
        // The only exception handled in this try is InvalidPlacementException; all others,
        // including those from the orchestrator, propagate unchanged.
        try {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "entering"
                                    + " " + printThread() + " async="
                                    + async + " ensembleId=" + ensembleId + " evacSet="
                                    + SetUtil.stringify(vsEvacSet, " # ") + " method=" + method
                                    + " jobContext=" + jobContext);
            }

           
            // Only RESERVE_RESOURCES is added here; unlike computeEvacuationPlan, the migration
            // method is not turned into a LIVE_MIGRATE or REMOTE_RESTART qualifier and reaches the
            // orchestrator only as an argument.
            addJobQualifier(jobContext, IJob.InvocationQualifier.RESERVE_RESOURCES);
            PlanComputationResult result = orchestrator.retrieveUrgentEvacuationPlan (jobContext
                                                                                    ,async
                                                                                    , vsEvacSet
                                                                                    , method, optimizationGoals);
           
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " taskId=" + result.getTaskId()
                                    + " final status=" + result.getStatus()
                                    + " result=" + result);
            }
            return result;
        }
        catch (InvalidPlacementException e) {
            if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " with exception " + e);
            }
            // At FINER, the exception is also recorded on the shared static logger as a throwing
            // record, in addition to the job logger entry above.
            if(sLOGGER.isLoggable(Level.FINER))
            {
                sLOGGER.throwing(CLASSNAME, METHOD, e);
            }
            // Wraps the placement failure in a PlacementServiceException, which this method
            // declares, so callers see that type with the original as its cause.
            throw new PlacementServiceException(e);
        }
    }

   /**
    * Looks up the orchestrator service and records each provider that cannot be found; if any are
    * missing it throws, which aborts the constructor.
    */
   private void getAndInitHandlers(){

   String METHOD = "initHandlers";
   // With one provider looked up, the count ends as 0 or 1, and missingNames then holds the
   // service name followed by a space.
   int missingProviders = 0;
   final StringBuffer missingNames = new StringBuffer();

   // On the constructor's call the field is still null, so the lookup always runs during
   // construction.
   if(orchestrator == null){
       try {
          orchestrator = ServicesFactory.getPlacementOrchestratorService();  }
      catch(ServiceNotAvailableException e){
          // A lookup failure is counted rather than rethrown at once, so the combined message
          // below can list every missing provider.
          missingProviders++;
          missingNames.append(IPlacementOrchestratorService.SERVICE_NAME + " ");
          sLOGGER.throwing(this.getClass().getSimpleName(), METHOD, e);
      }
   }


   // For example, a failed lookup gives "1 providers are missing: " followed by the service name.
   // Because this method declares no exceptions, ServiceNotAvailableException must be unchecked,
   // so the constructor compiles without a throws clause.
   if(missingProviders > 0){
       sLOGGER.info(missingProviders+ " providers are missing: "+missingNames.toString());
       throw new ServiceNotAvailableException(missingProviders+ " providers are missing: "+missingNames.toString());
   }

  }
 
  /**
   * Accepts only VSC_STATE_STARTED as the target; any other target, null included, fails the
   * identity comparison and throws BadStateException naming that value.
   */
  private void validateRequestedStateChange(String vscId, VsOperationalState assumedCurrentState, VsOperationalState targetState) throws BadStateException {
      if (VsOperationalState.VSC_STATE_STARTED != targetState){
          throw new BadStateException("unsupported target state = " + targetState);
      }    
  }
  
  
  /**
   * Returns " thread name=" plus the current thread's name, for example " thread name=main", so
   * entry logs show which thread served the request.
   */
  private String printThread()
    {
        StringBuilder strBuilder = new StringBuilder(" ");
        strBuilder.append("thread name=");
        strBuilder.append(Thread.currentThread().getName());
      
        return strBuilder.toString();
    }


public PlanComputationResult validateRelocationPlan(IJobContext jobContext,
                                                    boolean async,
                                                    final HashMap<String, String> relocationSet,
                                                    IPlacementService.MigrationMethod method,
                                                    Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException, 
                                                                                      InvalidInputSetException,
                                                                                      AdvisorException,
                                                                                      InvalidPlacementException,
                                                                                      DataModelException,
                                                                                      PlacementServiceException {
    
    String METHOD = "validateRelocationPlan";
    final Logger essentialLogger = jobContext.getLogger();
    
    try {
        
        // Passes false; the relocation map of ids is handed on unchecked and only printed in the
        // entry log.
        final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
        checkJobContext(jobContext);
        LogUtilities.addLogEntry("EnsembleId", ensembleId);

        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger
            .fine(HEADER + " " + METHOD + " " + "entering" + " " + printThread() + " async="
                  + async + " ensembleId=" + ensembleId + " relocationSet=" + relocationSet
                  + " method="+ method
                  + " jobContext=" + jobContext);
        }

        // As in computeEvacuationPlan, LIVE_MIGRATION selects LIVE_MIGRATE and every other method
        // selects REMOTE_RESTART; a null method throws NullPointerException, which the Throwable
        // branch folds into a result.
        addJobQualifier(jobContext, IJob.InvocationQualifier.RESERVE_RESOURCES);
        
        if (method.equals(IPlacementService.MigrationMethod.LIVE_MIGRATION))
            addJobQualifier(jobContext, IJob.InvocationQualifier.LIVE_MIGRATE);
        else
            addJobQualifier(jobContext,IJob.InvocationQualifier.REMOTE_RESTART);
        
        // Unlike computeEvacuationPlan, no NO_RELOCATION or ALLOW_REMAIN_ON_HOST qualifiers are
        // involved; the map, method and goals go to the orchestrator directly.
        PlanComputationResult evacResult = orchestrator.validateRelocationPlan (jobContext, async,
                                                                                relocationSet,
                                                                                method, optimizationGoals);
        if (essentialLogger.isLoggable(Level.FINE)) {
                essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                    + " taskId=" + evacResult.getTaskId()
                                    + " final status=" + evacResult.getStatus()
                                    + " result=" + evacResult);
         }
         return evacResult;      
    }
    catch (InvalidEnsembleIdException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + e);
        }
        throw e;
    }
    catch (InvalidInputSetException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + e);
        }
        throw e;
    }
    catch (AdvisorException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + e);
        }

        throw e;
    }
    catch (InvalidPlacementException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " +METHOD + " " + "exiting"
                                + " with exception " + e);
        }
        throw e;
    }

    catch (DataModelException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + e);
        }

        throw e;
    }
    catch (PlacementServiceException e) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + e);
        }

        throw e;
    }
    catch (Throwable th) {
        if (essentialLogger.isLoggable(Level.FINE)) {
            essentialLogger.fine(HEADER + " " + METHOD + " " + "exiting"
                                + " with exception " + th);
        }

        PlanComputationResult pcr = new PlanComputationResult(jobContext);
        pcr.addException(th);
        return pcr;
    }
}

/**
 * Host-based form of the urgent evacuation retrieval: same checks, qualifier and exception
 * wrapping as the set-based overload, but its entry and exit messages go to the shared static
 * logger instead of the job's logger.
 */
public PlanComputationResult retrieveUrgentEvacuationPlan
                                            (IJobContext jobContext,
                                             boolean async,
                                             String hostId,
                                             MigrationMethod method,
                                             Set<IPlacementService.OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
                                                                        InvalidInputSetException,
                                                                        DataModelException,
                                                                        PlacementServiceException {

    String METHOD = "retrieveUrgentEvacuationPlan";
    // Runs outside the try block, so extraction and null-check failures propagate directly to the
    // caller.
    final String ensembleId = JobUtilities.extractEnsembleId(jobContext, false);
      
    checkJobContext(jobContext);
    LogUtilities.addLogEntry("EnsembleId", ensembleId);
   
    try {
        // The shared static logger is used here, so these messages appear regardless of the job's
        // own logger settings.
        if (sLOGGER.isLoggable(Level.SEVERE)) {
            sLOGGER.info(HEADER + " " + METHOD + " " + "entering"
                         + " " + printThread() + " async="
                         + async + " ensembleId=" + ensembleId + " hostId="
                         + hostId + " method=" + method
                         + " jobContext=" + jobContext);
        }
       
        // Only RESERVE_RESOURCES is added; the migration method reaches the orchestrator only as
        // an argument.
        addJobQualifier(jobContext, IJob.InvocationQualifier.RESERVE_RESOURCES);
        
        PlanComputationResult result = orchestrator.retrieveUrgentEvacuationPlan (jobContext,
                                                                                  async,
                                                                                  hostId,
                                                                                  method, optimizationGoals);
        if (sLOGGER.isLoggable(Level.SEVERE)) {
            sLOGGER.info(HEADER + " " + METHOD + " " + "exiting" +
                                 " taskId=" + result.getTaskId() +
                                 " final status=" + result.getStatus() +
                                 " result=" +result);
        }
        return result;
    }
    catch (InvalidPlacementException e) {
        if(sLOGGER.isLoggable(Level.FINER)) {
            sLOGGER.throwing(CLASSNAME, METHOD, e);
        }
        throw new PlacementServiceException(e);
    }
}

/**
 * Utility to help with adding job qualifiers in the job context
 * @param jobContext
 * @param qualifierToAdd
 */
private void addJobQualifier(IJobContext jobContext,
                             IJob.InvocationQualifier qualifierToAdd) {
    // The unchecked cast assumes the property holds a HashSet of qualifiers; any other stored type
    // fails here with ClassCastException.
    @SuppressWarnings("unchecked")
    HashSet<IJob.InvocationQualifier> qualifiers =
        (HashSet<IJob.InvocationQualifier>)jobContext.getJob().getProperty (IJob.Property.INVOCATION_QUALIFIERS);
    
    // A job without the property gets a new empty set, so the first qualifier added starts the
    // collection.
    if (qualifiers == null) {
        qualifiers = new HashSet<IJob.InvocationQualifier>();
    }
    
    // Set semantics make repeated additions harmless: adding RESERVE_RESOURCES twice still leaves
    // one entry.
    qualifiers.add(qualifierToAdd);
    // Writing back is needed when a new set was created above; when the set already existed, the
    // same object is stored again.
    jobContext.getJob().setProperty (IJob.Property.INVOCATION_QUALIFIERS, qualifiers );
   
}

/**
 * Checks the jobContext object, which must be set by the caller.
 * @param jobContext
 */
private void checkJobContext(IJobContext jobContext) {
    // InvalidInputParamException is thrown from a method with no throws clause, so it must be
    // unchecked and can pass through callers that do not declare it.
    if (jobContext == null)
        throw new InvalidInputParamException(" Null jobContext!");

    // The job is checked before the logger because addJobQualifier and the deploy path read and
    // write job properties after this check.
    final IJob job = jobContext.getJob();
   
    if (job == null)
        throw new InvalidInputParamException(" Null job within jobContext: " + jobContext);
    // Checked last; the calling methods have already read this logger before calling here, so this
    // check guards only the steps that follow.
    final Logger logger = jobContext.getLogger();
    if (logger == null)
        throw new InvalidInputParamException(" Null logger within jobContext: " + jobContext);
}

}
