/*
 * Puts ensembles, members, virtual servers and virtual system collections behind the
 * EnsembleDataLayer interface. Lookups and listings pass straight to static methods on the entity
 * classes, while create and delete calls add FINER entry and exit logging and send failures to
 * BaseUtils.errorOccured. The plan methods compute placement plans through BaseVSIServiceUtils and
 * convert them to PlanResult objects with BasePlanUtils. removeVirtualSystemCollection chains
 * these calls: it stores a computed PlanResult on the job under PLAN_COMPUTATION_RESULT_ID, and
 * executePlan reads that property back before it runs, after which the collection entity is
 * deleted. The static close method releases an entity's EntityManager and is called after entity
 * work so each manager is closed.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestartData;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitor;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitorObject;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.PlanStatus;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;
import com.ibm.ensemble.local.virt.impl.EnsembleVirtualSystemControllerImpl;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class EnsembleDataLayerImpl implements EnsembleDataLayer {

	/**
	 * Static and non-final so setLogger can replace it; every instance and the static close method
	 * log through this one logger.
	 */
	private static Logger logger                  = Logger.getLogger("com.ibm.ensemble.local.data");
	protected static final String CLASSNAME = EnsembleDataLayerImpl.class.getName();

	/**
	 * Builds and saves a new ensemble, then records its id on the job under ENSEMBLE_ID so later
	 * steps of the same job can find it. A null job context is accepted; only the context trace
	 * and the job property are skipped.
	 */
	@Override
	public Ensemble createEnsemble(String systemPoolName, String type,
																 String policy, IJobContext jobContext)
			throws LocalEnsembleException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(
			CLASSNAME,
			"createEnsemble()",
			new Object[]{
					"\n systemPoolName:     " + systemPoolName,
			    "\n type:               " + type,
			    "\n policy:             " + policy });
		}

		 // The job context is traced only at FINEST; without a context the pool name is logged
		 // instead, so the trace still identifies the request.
		 if (logger.isLoggable(Level.FINEST)) {
			 if (jobContext != null) {
				    JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "createEnsemble()");
			 } else {
					logger.log(
							Level.FINEST,
							CLASSNAME + "." +   "createEnsemble()" +
							" No job context provided. " +
							" systemPoolName:     " + systemPoolName);
				}
		 }


		Ensemble ensemble=null;

		try {
		  ensemble = Ensemble.create(systemPoolName, type, policy);
			// The id is written to the job only after save returns, so a failing save leaves the
			// job without an ENSEMBLE_ID.
			ensemble.save();
      if (jobContext != null) {
        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensemble.getId());
      }
		} catch (Exception e) {
		  // Any failure from create, save or setProperty is wrapped with message key
		  // BASE_EXCEPTION_CR_ENSEMBLE_TEXT. If errorOccured returns, ensemble is returned as it
		  // stands: null when create failed, or the created object when save or setProperty
		  // failed.
		  BaseUtils.errorOccured(logger, CLASSNAME + "." + "createEnsemble()", Level.SEVERE,
			    new LocalEnsembleException(e.toString(), e), " Exception occured while " +
			    "creating an ensemble. ", "BASE_EXCEPTION_CR_ENSEMBLE_TEXT", jobContext);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "createEnsemble()");
		}

		return ensemble;
	}

	/**
	 * Unlike createEnsemble, no save is called and no job context is involved; the result is
	 * whatever Member.create returns.
	 */
	@Override
	public Member createMember(Long id, String name, String ensembleId )
			throws LocalEnsembleException {
		if(logger.isLoggable(Level.FINER)) {
			logger.entering(
			CLASSNAME,
			"createMember()",
			new Object[]{
					"\n systemPoolId:       " + ensembleId,
			    "\n name:               " + name,
			    "\n id:                 " + id});
		}

		Member member=null;

		try {
				member = Member.create(id, name, ensembleId );
		}	catch (Exception e) {
      // A LocalEnsembleException from Member.create is passed on as is, keeping its own message;
      // any other exception is wrapped with its text.
      BaseUtils.errorOccured(logger, CLASSNAME + "." + "createMember()", Level.SEVERE,
		                      e instanceof LocalEnsembleException ? (LocalEnsembleException) e:
		                      new LocalEnsembleException(" exception:          " + e, e));
		}


		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "createMember()");
		}


		return member;
	}

	@Override
	public Ensemble getEnsemble(String ensembleId) {
		return Ensemble.get(ensembleId);
	}

	/**
	 * Passes false as the second argument, whereas deleteMember uses the one-argument Member.get.
	 */
	@Override
	public Member getMember(long memberId) {
		return Member.get(memberId, false);
	}

	@Override
	public VirtualSystemCollection getVirtualSystemCollection(long vscId) {
		return VirtualSystemCollection.get(vscId);
	}

	@Override
	public VirtualServer getVirtualServer(long vsId) {
	  return VirtualServer.get(vsId);
	}

	/**
	 * Writes the id to the job before the lookup, so ENSEMBLE_ID is set even when the pool is
	 * missing or the delete fails. For an existing ensemble, maintenance mode state and remote
	 * restart data are cleared first, then the ensemble is saved and deleted.
	 */
	@Override
	public void deleteEnsemble(String ensembleId, IJobContext jobContext)
			throws LocalEnsembleException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(
			CLASSNAME,
			"deleteEnsemble()",
			new Object[] {" systemPoolId:       " + ensembleId});
		}
		if (logger.isLoggable(Level.FINEST) && jobContext != null) {
		      logger.log(Level.FINEST, CLASSNAME + "." + "deleteEnsemble()" +
		                               " No job context provided. " +
		                               " systemPoolId:       " + ensembleId);
		}
		Ensemble ensemble = null;
		try{
      if (jobContext != null) {
        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
      }
			ensemble = Ensemble.get(ensembleId);
			if(ensemble != null){
        //Destroy ensemble in Maintenance Mode.
        MaintenanceModeImpl.cleanUpMaintenanceMode(ensemble);

				// Remove the ensemble's remote restart data.
				RemoteRestartData.removeEnsembleInfo(ensembleId, jobContext);

        // The order is cleanup, save, delete; if any step throws, the later steps are skipped and
        // the catch reports the failure.
        ensemble.save();
				ensemble.delete();
			}else{
		    // A missing pool is not treated as an error: a warning is logged only when a job
		    // context was given, and the method returns normally.
		    if (logger.isLoggable(Level.WARNING) && jobContext != null) {
		        logger.log(Level.WARNING, CLASSNAME + "." + "deleteEnsemble()" +
		                                  " No System Pool found. " +
		                                  " systemPoolId:       " + ensembleId);
		    }
			}
		}catch(Exception e){
	    // Same wrapping rule as createMember, but under message key
	    // BASE_PLACEMENT_EXCEPTION_DD_TEXT.
	    BaseUtils.errorOccured(logger,CLASSNAME + "." + "deleteEnsemble()",	Level.SEVERE,
	                           e instanceof LocalEnsembleException ? (LocalEnsembleException) e:
	                           new LocalEnsembleException(" Placement encountered an " +
	                           "exception while deleting a System Pool. " +
	                           " exception:          " + e.toString(), "BASE_PLACEMENT_EXCEPTION_DD_TEXT", e),
	                           " Placement encountered an exception while deleting a System Pool. ",
	                           "BASE_PLACEMENT_EXCEPTION_DD_TEXT", jobContext);

		}  finally {

	      // close ignores null, so this step does nothing when the lookup found no ensemble or
	      // threw before assigning it.
	      close(ensemble);

			}


		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "deleteEnsemble()", " systemPoolId:       " + ensembleId);
		}

	}

	@Override
	public void deleteMember(long memberId) throws LocalEnsembleException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(
			CLASSNAME,
			"deleteMember()",
			new Object[] {" memberId:           " + memberId});
		}

		Member member = null;
		try{

			member = Member.get(memberId);

			// A missing member becomes an exception so it takes the same error path as a failing
			// delete.
			if (member == null) {
				throw new LocalEnsembleException(" Member implementation could not be found. ");
			}
			member.delete();
		}catch (Exception e){

		      // Every exception is wrapped anew here, including the LocalEnsembleException thrown
		      // above for a missing member.
		      BaseUtils.errorOccured(logger, CLASSNAME + "." + "deleteMember()", Level.SEVERE,
	                               new LocalEnsembleException(" exception:          " + e, e));
		} finally {
			close(member);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "deleteMember()");
		}
	}

	@Override
	public Iterator<String> listEnsembles() throws Exception {
		return Ensemble.listEnsembles();
	}

	@Override
	public Iterator<Long> listVirtualServers() {
		return VirtualServer.listVirtualServers();
	}


	@Override
	public Iterator<Long> listVirtualSystemCollections() {
		return VirtualSystemCollection.listVirtualSystemCollections();
	}

	/**
	 * Computes a deploy plan for the OVF bytes and converts it to a PlanResult. An
	 * InvalidPlacementException does not fail the call; it yields a PlanResult that carries the
	 * error.
	 */
	@Override
	public PlanResult createDeployPlan(String ensembleId, byte[] ovf, IJobContext jobContext)
			throws LocalEnsembleException {

		// Read once so that entry logging, plan tracing and exit logging agree within a single
		// call.
		boolean logEntryExit = logger.isLoggable(Level.FINER);

		if (logEntryExit) {
			logger.entering(CLASSNAME, "createDeployPlan()", new Object[] {"\n systemPoolId:       " + ensembleId});
			// Here the job context is traced at FINER, not at FINEST as in the other methods.
			JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "createDeployPlan()");
		}

		PlanComputationResult pcr = null;
		PlanResult planResult = null;

    try {
  	  // The deploy number defaults to 1; a job whose INSTANCE_NUMBER property is 3 requests a plan
  	  // with deploy number 3.
  	  int intDeployNumber = 1;
      IJob job = jobContext.getJob();
      // The job must be a JobImpl; any other IJob raises ClassCastException, which is not among
      // the caught types and so propagates.
      JobImpl jobImpl = (JobImpl) job;
      Integer deployNumber = (Integer) jobImpl.getProperty(IJob.Property.INSTANCE_NUMBER);
      if (deployNumber != null) intDeployNumber = deployNumber;
			pcr=BaseVSIServiceUtils.computeDeployVSCPlan(jobContext, ovf, false, true, false, intDeployNumber);
			planResult = BasePlanUtils.buildPlanResult(jobContext, ensembleId, pcr, null);
    } catch (InvalidPlacementException e) {
      // Set the mustCallsynchronize flag to true only if the warning is not soft.
      if (!e.softOnly()) {
        EnsembleVirtualSystemControllerImpl.setmustCallsynchronizeEnsemble(true);
      }

      // Produce diagnostics for hard errors, and for soft-only errors when tracing at FINEST.
      if ((logger.isLoggable(Level.SEVERE) && !e.softOnly())
          || logger.isLoggable(Level.FINEST)) {
        BaseUtils.performActions(false, false, true, false, false,
            jobContext, e, Level.SEVERE, CLASSNAME, "createDeployPlan()");
      }
      // BASE_DIAG_WRITTEN is set to "true" on every InvalidPlacementException, even when the log
      // level caused the diagnostics above to be skipped.
      IJob job = jobContext.getJob();
      if (job != null) {
        JobImpl jobImpl = (JobImpl) job;
        jobImpl.setProperty("BASE_DIAG_WRITTEN", "true");
      }

      // if we got an InvalidPlacementException, build a plan result with an error
      planResult = BasePlanUtils.buildPlanResult(jobContext, ensembleId, null, e);

    }  catch (LocalEnsembleException e) {
      // Any LocalEnsembleException also sets the synchronize flag before it is reported under
      // BASE_PLACEMENT_EXCEPTION_CDP_TEXT; if errorOccured returns, planResult stays null.
      EnsembleVirtualSystemControllerImpl.setmustCallsynchronizeEnsemble(true);
      BaseUtils.errorOccured(logger, CLASSNAME + "." + "createDeployPlan()", Level.SEVERE, e,
           " Placement encountered an exception while computing a deploy plan. ",
           "BASE_PLACEMENT_EXCEPTION_CDP_TEXT", jobContext);
    }

    // trace the plan result if we built one
    if (logEntryExit && planResult != null) {
  		BasePlanUtils.debugPlanResult(planResult, jobContext, ensembleId, 0L, null, false, false);
    }

    if (logEntryExit) {
  		logger.exiting(CLASSNAME, "createDeployPlan()");
    }

		return planResult;
	}

	/**
	 * Has the same shape as createDeployPlan for removing vscId: placement errors become an
	 * error-bearing PlanResult, but no synchronize flag or diagnostics are set here.
	 */
	@Override
	public PlanResult createRemovePlan(String ensembleId, String vscId, IJobContext jobContext)
			throws LocalEnsembleException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "createRemovePlan()", new Object[] {" systemPoolId:       " + ensembleId});
		}
		if (logger.isLoggable(Level.FINEST) && jobContext != null) {
		  JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "createRemovePlan()");
    }

  PlanComputationResult pcr = null;
  PlanResult planResult = null;

  try {
  // fetch PlanComputationResult from Base Remove VSC Plan
  pcr = BaseVSIServiceUtils.computeRemoveVSCPlan(jobContext, false, vscId);

  // convert it to PlanResult
  planResult = BasePlanUtils.buildPlanResult(jobContext, ensembleId, pcr, null);

  } catch (InvalidPlacementException e) {// build the PlanResult with error message included
     planResult = BasePlanUtils.buildPlanResult(jobContext, ensembleId, null, e);

  } catch (LocalEnsembleException e) {
    BaseUtils.errorOccured(logger, CLASSNAME + "." + "createRemovePlan()", Level.SEVERE, e,
           " Placement encountered an exception while computing remove plan. ",
          "BASE_PLACEMENT_EXCEPTION_CRP_TEXT", jobContext);
  }

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "createRemovePlan()");
		}

		return planResult;
	}

	/**
	 * Fixes up the PlanResult stored on the job under PLAN_COMPUTATION_RESULT_ID and then executes
	 * through BaseVSIServiceUtils.executePlan. removeVirtualSystemCollection stores that property
	 * before it calls this method.
	 */
	@Override
	public PlanExecutionResult executePlan(String planID, Long virtualApplianceOID, List<CustomizationCollection> custList,
			IJobContext jobContext) throws LocalEnsembleException, PlanExecutionException {

		boolean logEntryExit = logger.isLoggable(Level.FINER);

		if(logEntryExit) {
			logger.entering(CLASSNAME, "executePlan()", new Object [] {"\n planId:             " + planID,
					"\n virtualApplicanceOID: "+virtualApplianceOID});
		}

		if(logEntryExit) {
			if (jobContext != null) {
				JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "executePlan()");
			} else {
				logger.log(Level.FINEST, CLASSNAME + "." + "createDeployPlan()" + " No job context provided. ");
			}
		}

		PlanExecutionResult per=null;

		try
		{
				// Obtain the computation result and fix it up before the plan is executed.
				try {
	        // A missing property, a wrong type or a failed fix-up only logs a warning, and
	        // execution still goes ahead.
	        PlanResult planResult = (PlanResult)jobContext.getJob().getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
	        BasePlanUtils.fixPlanComputationResult(jobContext, planResult);
				}
				// this is actually not a critical error if we can't get it or fix it -- do a warning.
				catch (Exception e) {
					if (logger.isLoggable(Level.WARNING)) {
		        ErrorLog.logWarningMessage( " exception:          ".trim() + e, e, logger);
					}
				}

			per = BaseVSIServiceUtils.executePlan(jobContext, false, false);

	    // Handle error diagnostics
      boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();
      // Diagnostics run when execution gave no result, when a diagnostic report file is
      // configured, or when FINEST is on; with a report file set, even a successful execution is
      // diagnosed.
      if (per == null || processReport || logger.isLoggable(Level.FINEST)) {
        DiagnosticManager.diagnose(jobContext, null, Level.FINEST, CLASSNAME, "executePlan()");
      }
      if (per == null) {
        BaseUtils.errorOccured(logger, CLASSNAME + "." + "executePlan()", Level.SEVERE,
            new LocalEnsembleException(" Plan execution returned a null result ", "BASE_PLAN_EXECUTION_RESULT_NULL_TEXT"), " Plan execution returned a null result ",
            "BASE_PLAN_EXECUTION_RESULT_NULL_TEXT",
            jobContext);
      }

    if (logEntryExit) {
      logger.log(Level.FINEST, CLASSNAME + "." + "executePlan()" +
          " PlanExceutionRes:   " + per.toString());
    }

		}catch(PlanExecutionException pee) {
			throw pee;
		}
		catch(Exception e)
		{

			// Other exceptions first get diagnostic actions and are then reported under key
			// BASE_PLACEMENT_EXCEPTION_EP_TEXT.
			BaseUtils.performActions(false, false, true, false, false, jobContext, e, Level.SEVERE, CLASSNAME,  "executePlan()");
		  BaseUtils.errorOccured(logger, CLASSNAME + "." + "executePlan()", Level.SEVERE, e,
		                         " Placement encountered an exception when executing plan.",
		                         "BASE_PLACEMENT_EXCEPTION_EP_TEXT", jobContext);

		}

		if (logEntryExit) {
			logger.exiting(CLASSNAME, "executePlan()");
		}
		return per;
	}


	/**
	 * Runs the whole removal: compute the remove plan, store it on the job, execute it through
	 * executePlan, then detach the collection from its ensemble and delete it. The return value
	 * reflects only the execution status, not whether the entity delete worked.
	 */
	@Override
	public boolean removeVirtualSystemCollection(String ensembleId, long vscId, IJobContext jobContext)
	throws LocalEnsembleException {
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST,"removeVirtualSystemCollection()", new Object[] {" systemPoolId:       " + ensembleId, " vscID:              " + vscId});
		}

    // Store the vsc id and ensemble id on the job so they can be looked up later.
    jobContext.getJob().setProperty(IJob.Property.GEM_VSC_ID, vscId);
    jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);

		if (logger.isLoggable(Level.FINEST) && jobContext != null) {
      JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "removeVirtualSystemCollection()");
		}

		  PlanComputationResult pcr = null;
		  PlanExecutionResult per = null;
		  long result =0;
		  try {
		    // fetch PlanComputationResult from Base Remove VSC Plan
		    pcr = BaseVSIServiceUtils.computeRemoveVSCPlan(jobContext, false, String.valueOf(vscId));
		    // convert it to PlanResult
		    PlanResult planResult = BasePlanUtils.buildPlanResult(jobContext, ensembleId, pcr, null);
		    // store the result so that executePlan can find it.
		    jobContext.getJob().setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);


		  } catch (InvalidPlacementException e) {
		    // Unlike createRemovePlan, a placement error here is reported as a failure rather than
		    // turned into an error-bearing PlanResult.
		    BaseUtils.errorOccured(logger,CLASSNAME + "." + "deployVirtualSystemCollection()", Level.SEVERE,
		                           new LocalEnsembleException(" exception:          " + e, e),
		                           "Exception occured while removing virtual system collection. ",
		                           "BASE_EXCEPTION_REM_VSC_TEXT", jobContext);
		  }  catch (LocalEnsembleException e) {
		    BaseUtils.errorOccured(logger, CLASSNAME + "." + "deployVirtualSystemCollection()", Level.SEVERE, e,
		                           "Exception occured while removing virtual system collection. ",
		                           "BASE_EXCEPTION_REM_VSC_TEXT", jobContext);
		  }


		try {
		  // The plan's task id is passed as planID; executePlan reads the plan itself from the
		  // PLAN_COMPUTATION_RESULT_ID property set above.
		  per = executePlan(pcr.getTaskId(), null, null, jobContext);
		} catch (LocalEnsembleException e) {
		  BaseUtils.errorOccured(logger, CLASSNAME + "." + "deployVirtualSystemCollection()" , Level.SEVERE, e,
		                         "Exception occured while removing virtual system collection. ",
		                         "BASE_EXCEPTION_REM_VSC_TEXT", jobContext);
    }

    VirtualSystemCollection vsc=null;
		try{
			vsc = VirtualSystemCollection.get(vscId);
			if(vsc != null){
        // The collection is saved, removed from its ensemble, the ensemble saved, and only then
        // the collection deleted; an exception skips the remaining steps and is logged as SEVERE
        // without being rethrown.
        vsc.save(Level.SEVERE, false);
				Ensemble ensemble = vsc.getEnsemble();
				if (ensemble != null){
				   ensemble.removeVirtualSystemCollection(vsc);
           ensemble.save();
				}
				vsc.delete();
			}else if (logger.isLoggable(Level.WARNING)) {
        ErrorLog.logWarningMessage( " No virtual system collection exists. ".trim(), null, logger);
      }


		}catch(Exception e){
	    if (logger.isLoggable(Level.SEVERE)) {
	      ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, logger);
	   }
		}
		// Runs on both the success and the failure path, because the catch above does not rethrow.
		close(vsc);

		if(logger.isLoggable(Level.FINEST)){
      logger.log(Level.FINEST, CLASSNAME + "removeVirtualSystemCollection()" +
          " result:             " + per);
		}

	   // result stays 0 for COMPLETED_OK; otherwise convertStatus maps the status to a number, and
	   // the method returns true only when that number is 0.
	   if (per.getStatus() != TaskStatus.COMPLETED_OK) {
	      result = PlanStatus.convertStatus(per.getStatus());
	   }


	    if(result==0){
	      return true;
	    } else {
	        return false;
	    }

	}


	@Override
	public Collection<Long> getAllMemberIds() {
		return Member.getAllMemberIds();
	}

	/**
	 * Close the EntityManager associated with the given entity
	 */
	public static void close(EntityBase entity) {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, "close()");
		}
		if (entity != null && entity.isOpen()) {
			try {
				Class currentClass = entity.getClass();
				String simpleClass = currentClass.getSimpleName();
				String className = BaseUtils.getClassName(simpleClass);
				EntityManager entityMgr = entity.getEM();
				// The manager's hash code is taken before closing; it identifies the manager in
				// the monitor record written below.
				int intCode = entityMgr.hashCode();
				String hashCode = Integer.valueOf(intCode).toString();
				String entityId = BaseUtils.getId(entity);
				EntityTransaction transaction = entity.getEM().getTransaction();

				if (transaction.isActive()) {

		        // log a partial stack trace to identify the caller before rolling back.

			      if (logger.isLoggable(Level.WARNING)) {
                 try {
                   StackTraceElement[] ste = Thread.currentThread().getStackTrace();
                   String stackTrace = " stackTrace:         ";
                   // x counts frames from 1, and frames 3 through 11 are kept, nine in all; on a
                   // typical JVM frame 1 is getStackTrace and frame 2 is close, so the kept trace
                   // starts at close's caller.
                   int x=0;
                   for (StackTraceElement element : ste){
                     x++;
                     if (x > 2 && x < 12) {
                       stackTrace += ("\n" + element.toString());
                     }
                  }

                   ErrorLog.logSevereMessage("Transaction is active at close. Rollback initiated.  " +
                                             " Partial stack trace to determine caller. ".trim() +
                                             "\n" + stackTrace, null, logger);

                 } catch (Exception e ) {
                   // log nothing if there is an error.
                 }
              }
              // Rollback sits outside the logging check, so it happens whether or not the warning
              // level is enabled.
              transaction.rollback();
				}

				entity.getEM().close();

				// The property is cast to Boolean, so it must hold a Boolean; a null value fails
				// on unboxing and ends up in the catch below.
				if (((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))) {
				    // Remove the entity manager from the database monitor.
				    EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);

				}
				entity = null;

				// Record the close in the database monitor table when database monitoring is enabled.
				if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
					String threadName = Thread.currentThread().getName();
					// On a typical JVM index 0 is getStackTrace, 1 is close and 2 is its caller,
					// so index 3 is one level further up; when deleteMember calls close, this is
					// the method that called deleteMember.
					StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
					String sourceClass = ste.getClassName();
					String sourceMethod = ste.getMethodName();
					int index = sourceClass.lastIndexOf(".");
					// Keeps only the simple class name, so
					// com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl becomes
					// EnsembleDataLayerImpl; a name without a dot gives an index of -1 and is kept
					// whole.
					sourceClass = sourceClass.substring(index+1, sourceClass.length());
					long currentTime = System.currentTimeMillis();
					String time = Long.valueOf(currentTime).toString();

					// Each record names the entity class and id, the CLOSE action, the manager
					// hash, the caller, the thread and the time in epoch milliseconds.
					DatabaseMonitorObject dObject = new DatabaseMonitorObject(
							new JobProperty("OBJECT_KEY", className),
							new JobProperty("OBJECT_ID_KEY", entityId),
							new JobProperty("ACTION_KEY", "CLOSE"),
							new JobProperty("ENTITY_MGR_KEY", Integer.valueOf(hashCode).toString()),
							new JobProperty("CALLER_KEY", sourceClass + "."+sourceMethod),
							new JobProperty("THREAD_KEY", threadName),
							new JobProperty("TIME_STAMP_KEY", time)
							);
					DatabaseMonitor.getInstance().putInTable(dObject);
				}

			} catch (Exception e) {
	      if (logger.isLoggable(Level.SEVERE)) {
	         ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, logger);
	       }
				}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, "close()");
		}

	}


  /**
   * Set the Logger for this Class.
   * @param xLogger the Logger to set for this impl class.
   */
   public static void setLogger(Logger xLogger) {
     // Because logger is static, the replacement affects all instances and the static close method
     // at once.
     logger = xLogger;
   }

}
