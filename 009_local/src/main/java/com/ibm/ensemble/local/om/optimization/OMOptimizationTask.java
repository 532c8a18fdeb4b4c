package com.ibm.ensemble.local.om.optimization;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.task.DefaultNoninteractiveTask;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The OMOptimizationTask handles scheduled optimization runs of a system
 * pool.
 */
public class OMOptimizationTask extends DefaultNoninteractiveTask implements
        ITask, ITaskDisplayInfo {

    private static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n"
            + "Program License Number: L-LHIH-7RRKU8\n"
            + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
            + "\n";

    /** Logging-related variables. */
    private static final Logger LOGGER = Logger
            .getLogger("com.ibm.ensemble.local.om");

    /**
     * The name of this class, saved for performance.
     */
    private static final String CLASS = OMOptimizationTask.class.getName();

	/** taskID - the ID of this task. */
	private static final String taskID = "com.ibm.ensemble.local.om.optimization.OMOptimizationTask";

    /**
     * Called to handle a scheduled optimization.
     * 
     * @param actContext
     *            - a context for the activation
     */

    public void execute(IActivationContext actContext) {
        final String methodName = "execute()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, methodName);
        }

        try {
			// Get the plan ID from the task activation context.
			String planId = null;
			// Only the first activation property is read, as the plan ID. A null context, an empty
			// list or a null first entry all leave planId null, so handleEvent computes a new
			// plan.
			if (actContext != null) {
				List<Property> properties = actContext.getData();
				if (properties != null && !properties.isEmpty()) {
					Property firstProperty = properties.get(0);
					if (firstProperty != null) {
						planId = (String) firstProperty.getValueObject();
					}
				}
			}

			// Get the system pool referenced by this scheduled task activation.
			List<IManageableElement> targetList = actContext.getActivationCollection().getTargets();
			// Only the first target is used; the task reports itself as not multi-targeted.
			if (!targetList.isEmpty()) {
				IManageableElement me = targetList.get(0);
				long oid = me.getObjectID();
				// Boxed so that equals compares values with ensembleOID; == on two Long objects
				// would compare references.
				Long longOid = oid;

				// get the list of all system pools and search for the one
				// with the OID of the target
				Iterator<String> listEnsemble = Ensemble.listEnsembles();
				String ensembleId = null;
				Long ensembleOID = null;
				String ensembleToProcess = null;
				// Linear scan over all ensembles that opens each one to read its OID and stops at
				// the first match.
				while (listEnsemble.hasNext()) {
					ensembleId = listEnsemble.next();
					final Ensemble ensemble = Ensemble.get(ensembleId);
					ensembleOID = ensemble.getOid();
					// Closed right after the OID is read, so no ensemble stays open across
					// iterations.
					EnsembleDataLayerImpl.close(ensemble);

					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(
								Level.FINEST,
								new StringBuilder().append(CLASS).append(".")
										.append(methodName).append("\n")
										.append(" systemPoolId:       ")
										.append(ensembleId).append("\n")
										.append(" OID:                ")
										.append(ensembleOID).toString());
					}

					// check if the system pool OID matches.
					if (ensembleOID != null && longOid.equals(ensembleOID)) {
						ensembleToProcess = ensembleId;
						break;
					}
				}
				// if we found the system pool
				if (ensembleToProcess != null) {
					// ensembleId equals ensembleToProcess here because the loop broke on the
					// match.
					handleEvent(ensembleId, actContext, planId);
				} else {
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(
								Level.FINEST,
								new StringBuilder().append(CLASS).append(".")
										.append(methodName).append("\n")
										.append(" Could not find the server system pool. ").append("\n")
										.append(" OID:                ")
										.append(longOid).toString());
					}

					// create a job to record the failure
					IJobContext jobContext = OMOptimizationUtils.createLRTMJob(
							actContext, null, "OptimizationJob");

					// set the LRTM job into in the error state and provide
					// the reason
					LocalEnsembleException lee = new LocalEnsembleException(
							" Could not find the server system pool.  OID:                "
									+ longOid);
					// The job exists only to record the missing pool; completing it with the
					// exception marks the failure.
					OMOptimizationUtils.completeJob(jobContext.getJob(), lee,
							false);
				}
			} else {
				// With no targets only a log entry is written and no job is created.
				if (LOGGER.isLoggable(Level.SEVERE)) {
                    String message = " No target list found. ".trim();
                    ErrorLog.logSevereMessage(message, null, LOGGER);
				}
			}
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                String message = " exception:          ".trim() + e;
                ErrorLog.logSevereMessage(message, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, methodName);
        }
    }

    /**
     * Called when an activated task should be cancelled. Does nothing.
     * 
     * @param actContext
     *            - the activation content for the task
     */
    public void terminateExecution(IActivationContext actContext) {
    }

    /**
     * Gets task info.
     * 
     * @return ITaskDisplayInfo
     */
    public ITaskDisplayInfo getDisplayInfo() {
        // This task serves as its own display info.
        return this;
    }

    /**
     * Gets the resource target spec (should be null).
     * 
     * @return null
     */
    public ResourceListCriteria getTargetSpec() {
        return null;
    }

    /**
     * Gets a string specified to this class's task.
     * 
     * @return java.lang.String - the taskID
     */
    @Override
    public String getTaskID() {
		return taskID;
	}

	public boolean isCustomTask() {
		return true;
	}

    public boolean isMultiTargeted() {
        return false;
    }

	public int isTargeted() {
		return 1;
    }

	public String getContextChooserDescription(Locale locale) {
		return BaseLocales.getString("OPTIMIZATION_DESC_CHOOSER_TEXT");
    }

	public boolean isHidden() {
		return true;
	}

    public boolean isTaskMapEntry() {
        return false;
    }

	/**
	 * Gets task title.
	 * 
	 * @param locale
	 *            - the locale to get the string in
	 * @return the localized string
	 */
	public String getTitle(Locale locale) {
		// The locale argument is not passed on; title, description and chooser text all use the
		// same key.
		return BaseLocales
				.getString("OPTIMIZATION_DESC_CHOOSER_TEXT");
	}

    /**
     * Gets the long description of the task.
     * 
     * @param locale
     *            - the local
     * @return the long description
     */

    public String getDescription(Locale locale) {
		return BaseLocales
				.getString("OPTIMIZATION_DESC_CHOOSER_TEXT");
    }

    /**
     * Runs an optimization for a system pool, unless one is already active.
     * 
     * @param ensembleId
     *            - the system pool name
     * @param actContext
     *            - the activation context
     * @param planId
     *            - Id for the plan to be optimized
     * @throws LocalEnsembleException
     *             from the LRTM
     */
    public static void handleEvent(String ensembleId,
            IActivationContext actContext, String planId)
            throws LocalEnsembleException {

        final String methodName = "handleEvent()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, methodName, new Object[] {
                    "\n systemPoolId:       " + ensembleId,
                    "\n planId:             " + planId });
        }

        IJobContext jobContext = null;

        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
                    .append(".").append(methodName).append("\n").append(
                            " Optimization management will process Director IEvent. ")
                    .append("\n").append(
                            " systemPoolId:       " + ensembleId).toString());
        }

		// Create the job for the optimization operation.
		jobContext = OMOptimizationUtils.createLRTMJob(actContext, ensembleId,
				"OptimizationJob");

        // The job is created before the try so the catch below can always complete it. Only a
        // failure in createLRTMJob reaches the caller as an exception.
        try {
            IJobContext activeOptimizeJobContext = OMOptimizationUtils
						.activeOptimization(jobContext, ensembleId);
            // A null result means no optimization is active for this ensemble. Otherwise this run
            // only records that one is active and completes its own job.
            if (activeOptimizeJobContext == null) {
	            PlanResult planResult = null;
	            
	            // Get the plan result.
	            if (planId == null) {
	            	// Without a plan ID a fresh plan is always computed.
	            	planResult = OMOptimizationUtils
							.computeOptimization(jobContext);
	            } else {
	            	EnsembleMemberController emc = AMOSGiServices
							.getEnsembleMemberController();
	            	if (emc == null) {
	            		BaseUtils.errorOccured(LOGGER,
	            				new StringBuilder().append(CLASS)
										.append(".").append(methodName).toString(),
	            				Level.SEVERE, new LocalEnsembleException(
										" Ensemble member controller service is "
												+ "unavailable. ", "BASE_NO_EMC_TEXT"),
								" Ensemble member controller service is"
										+ " unavailable. ", "BASE_NO_EMC_TEXT",
								jobContext);
					}

					// Get the plan computation result out of the cache.
					planResult = emc.getPlanResult(planId);
					// A cached plan is used as is, and a cache miss falls back to computing a new
					// plan.
					if (planResult == null) {

						// If the plan can't be found in the cache, compute
						// a fresh one.
						planResult = OMOptimizationUtils
								.computeOptimization(jobContext);
					} else {

						// The plan computation result was in the cache;
						// complete the job that holds it.
						final IJob job = JobServiceImpl
								.getInstance()
								.findJob(
										IJob.Property.PLAN_COMPUTATION_RESULT_ID,
										planId);
						// The job that held the cached plan is completed, since its result now
						// goes into this run's job.
						if (job != null) {
							OMOptimizationUtils.completeJob(job, null, true);
						}
					}
				}

				// Put the plan computation result in the job.
				jobContext.getJob().setProperty(
						IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);

				// Parse the plan result to see if there is an operation to
				// execute. Plan entries that are the no-operation do not
				// count.
				boolean planToExecute = false;
				// A failure while inspecting the plan is only a warning, and planToExecute keeps
				// the value reached so far. A null planResult therefore counts as nothing to
				// execute.
				try {

					// A plan counts if it has a computation result, or if only soft violations
					// were reported and some entry is not NO_OPERATION. For example, entries
					// [NO_OPERATION, NO_OPERATION] give false, while adding one real operation
					// gives true.
					if ((planResult.getPlanComputationResult() != null)) {
						planToExecute = true;
					} else if (planResult.isSoftViolationOnly()) {
						List<PlanResult.PlanEntry> planEntryList = planResult
								.getPlanEntriesFromException();

						if (planEntryList != null) {
							for (PlanResult.PlanEntry planEntry : planEntryList) {
								String operation = planEntry.getOpname();
								// The constant comes first, so a null opname counts as a real
								// operation and makes planToExecute true.
								if (!PlanResult.NO_OPERATION.equals(operation)) {
									planToExecute = true;
								}
							}
						}
					}
				} catch (Exception e) {
					if (LOGGER.isLoggable(Level.WARNING)) {
                    	String message = " exception:          ".trim() + e;
                    	ErrorLog.logWarningMessage(message, e, LOGGER);
					}
                }

                if (LOGGER.isLoggable(Level.INFO)) {
                			LOGGER.log(Level.INFO,
							new StringBuilder().append(CLASS).append(".")
                                    .append(methodName).append("\n").append(
                                            " planToExecute:      "
                                                    + planToExecute)
                                    .append("\n").append(
                                            " systemPoolId:       "
                                                    + ensembleId)
									.toString());
                }

                // There is a plan to be optimized
                if (planToExecute) {

                    // optimize
					IJob job = jobContext.getJob();

					((JobImpl) job).setName("ExecuteOptimizationJob");
					((JobImpl)(job)).setStatusForTarget(1);
					OMOptimizationUtils.performOptimization(jobContext,
							planResult);

					// Remove the properties that are no longer needed.
					JobUtils.removeProperties(job, new JobProperty(

					IJob.Property.ADVICE_REPOSITORY_ID.toString(),
							"NotApplicable"), new JobProperty(
							IJob.Property.ENSEMBLE_INFO_ID.toString(), "NotApplicable"));

                } else {
                    // there is nothing to optimize, complete the job.

                    if (LOGGER.isLoggable(Level.FINEST)) {
						// Written as a warning, but only when FINEST is loggable.
						final String message = " systemPoolId:       ".trim()
								+ ensembleId + "  "
								+ " No plan computation result found. ".trim();
						ErrorLog.logWarningMessage(message, null, LOGGER);
					}

					// Plan details are generated before the job is completed, here and in the
					// already-active path.
					OMOptimizationUtils.generateOptimizationPlanDetails(
							jobContext.getJob(), ensembleId);
					OMOptimizationUtils.completeJob(jobContext.getJob(), null,
							true);
                }
            } else {
                IJob job = jobContext.getJob();

                String messageKey = "OPT_PROCESSING_CURRENTLY_ACTIVE";

				((JobImpl) job).logMessage(messageKey, null,
						200);
                 
                IJob jobActive = activeOptimizeJobContext.getJob();
				JobImpl jobImpl = (JobImpl) jobActive;
				IActivationContext jobActContext = jobImpl
						.getDirectorActContext();
                // The start time of the active run is added only when its activation and job
                // activation are both present.
                if (jobActContext != null) {
                    IJobActivation jobAct = jobActContext.getJobActivation();
                    if (jobAct != null) {
                        Date date = jobAct.getDate();
						Locale locale = BaseLocales.current();
                        // The date is formatted in the same locale that is used for the message
                        // text.
                        String dateTimeForMessage = BaseUtils.getDateTimeString(locale, date);
                        
                        String [] args = new String [] { dateTimeForMessage }; 
						String message = BaseLocales
								.getFormattedString(
										"OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME",
                                locale, args);
						((JobImpl) job).logMessage(message,
								200);
                    }
                }
                
                // complete this job
				OMOptimizationUtils.generateOptimizationPlanDetails(
						jobContext.getJob(), ensembleId);
				OMOptimizationUtils.completeJob(jobContext.getJob(), null, true);

				job = JobServiceImpl.getInstance().findJob(
						IJob.Property.PLAN_COMPUTATION_RESULT_ID, planId);
                // Only a non-null planId leads to completing the job found for it.
                if (planId != null && job != null) {
                    // complete the job that holds the plan
					OMOptimizationUtils.completeJob(job, null, true);
                }
            }
        } catch (Exception e) {
        	// Any failure completes this run's job with the failure attached, then logs it;
        	// nothing is rethrown.
            final String message = " systemPoolId:       ".trim()
                    + ensembleId + "  " + " exception:          ".trim() + e;
        	OMOptimizationUtils.completeJob(jobContext.getJob(),
        			new LocalEnsembleException(message), false);
        	
            ErrorLog.logSevereMessage(message, e, LOGGER);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, methodName);
        }
    }
}
