/*
 * Implements the controller entry points for system pools (ensembles): creating, reading, listing,
 * updating and deleting them, reporting their capabilities, and recording performance traces and
 * diagnostics. Most mutating operations follow one pattern. They create a job context through
 * JobServiceImpl, tag it with an action id and usually a state and the pool id, hand it to the
 * ensemble data layer or to helper utilities, set the job state to COMPLETE on success, and delete
 * the job context before returning. Errors are routed to BaseUtils.errorOccured or ErrorLog
 * instead of being handled in place. When a method fetches an ensemble or related object only for
 * its own use, it releases it with EnsembleDataLayerImpl.close. The performance methods are meant
 * to be used in begin/end pairs, where the key returned by a begin call is passed to the matching
 * end call.
 */
package com.ibm.ensemble.local.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.LocalEnsembleActivator;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.failures.Failures;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.om.common.OMOptimizationTimer;
import com.ibm.ensemble.local.virt.impl.EnsembleVirtualSystemControllerImpl;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * These are the interfaces (methods) available to customize VMC such as Energy and Auto Optimization.
 * 
 */
public class EnsembleControllerImpl
implements EnsembleController 
{
    /** programmers NOTE: String constant for using LOGGER.entering() and  LOGGER.exiting() */
    protected static final String   CLASSNAME = EnsembleControllerImpl.class.getName();
    /**
     * One logger named for the package is shared by every method here; CLASSNAME supplies the
     * class name for entering/exiting calls and message prefixes.
     */
    protected static final Logger  LOGGER = Logger.getLogger("com.ibm.ensemble.local");

    /**
     * This method creates an in-memory representation of this ensemble. 
     * The input is the ensemble name, ensemble type, and global policy
     * for the Ensemble.
     * 
     * @param systemPoolName 
     * The system pool name. 
     * 
     * @param type 
     * This is the hypervisor type such as KVM or Power 
     * 
     * @param energy 
     * This is the policy for the system pool. 
     */
    @Override
    public Ensemble createEnsemble(
            String systemPoolName,
            String type,
            String energy)
    throws LocalEnsembleException
    {
        // Entry tracing and its argument strings are built only when FINER is enabled, so normal
        // runs pay no string-building cost.
        if ( LOGGER.isLoggable(Level.FINER) )
        {    
            LOGGER.entering(CLASSNAME, "createEnsemble()",
                    new Object[] {
                    "\n systemPoolName:     " + systemPoolName,
                    "\n type:               " + type,
                    "\n policy:             " + energy
                    });
        }    

        // Stays null when the license check fails or creation throws, so callers must be ready for
        // a null result.
        Ensemble ensembleDataObject = null;

        try
        {
            // License gate: creation is attempted only when entitled; otherwise the method logs at
            // INFO and returns null without throwing.
            if ( LicenseInfo.isEntitledToSystemPools(true) )
            {    
                ensembleDataObject = handleCreateEnsemble(systemPoolName, type, energy);    
            }    
            else
            {    
                if ( LOGGER.isLoggable(Level.INFO) )
                {    
                    LOGGER.log(Level.INFO, new StringBuilder()
                        .append(CLASSNAME)
                        .append(".")
                        .append("createEnsemble()")
                        .append("\n")
                        .append(" License has expired")
                        .toString());
                }    
            }    
        }
        catch (Exception exception)
        {
            // Any exception, including a LocalEnsembleException from handleCreateEnsemble, is
            // wrapped in a new LocalEnsembleException that keeps the original as its cause, then
            // reported at SEVERE.
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("createEnsemble()")
                .toString(), Level.SEVERE, new LocalEnsembleException(" exception:          " + exception, exception));
        }    

        if ( LOGGER.isLoggable(Level.FINER) )
        {    
            LOGGER.exiting(CLASSNAME, "createEnsemble()");
        }    

        return ensembleDataObject;
    }

    /**
     * This method creates an in-memory representation of this ensemble. 
     * The input is the ensemble name, ensemble type, and global policy
     * for the Ensemble.
     * 
     * @param systemPoolName 
     * The system pool name. 
     * 
     * @param type 
     * This is the hypervisor type such as KVM or Power 
     * 
     * @param energy 
     * This is the policy for the system pool. 
     */
    public Ensemble handleCreateEnsemble(
            String systemPoolName,
            String type,
            String energy)
    throws LocalEnsembleException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "handleCreateEnsemble()",
                    new Object[] {
                    "\n systemPoolName:     " + systemPoolName,
                    "\n type:               " + type,
                    "\n policy:             " + energy
                    });
        }    

        // Both are declared outside the first try so the later block that calls the data layer can
        // use the job context.
        IJobContext jobContext = null;
        IJob job = null;

        try 
        {
            // Each create request gets its own short-lived job context, named CreateSystemPoolJob,
            // which is later passed to the data layer so the creation work runs under it.
            jobContext = JobServiceImpl.getInstance().createJob(null, "CreateSystemPoolJob","createJob()");
            
            job = jobContext.getJob();

            // The cast assumes JobServiceImpl returns JobImpl instances; a ClassCastException here
            // is not a LocalEnsembleException and so is not caught by this block.
            JobImpl jobImpl = (JobImpl)job;

            // Tags the job with the CREATE_SYSTEM_POOL action before any data layer work starts.
            jobImpl.setProperty(IJob.Property.ACTION_ID, "CREATE_SYSTEM_POOL");

        }
        catch(LocalEnsembleException lee) 
        {
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("handleCreateEnsemble()")
                .toString(), Level.SEVERE, lee, " Exception occured while creating an ensemble. ", "BASE_EXCEPTION_CR_ENSEMBLE_TEXT", jobContext);
        }    

        Ensemble ensembleDataObject = null;

        try
        {
            // The actual creation is done by the data layer service obtained from the activator,
            // with the pool name, type and energy policy passed through unchanged.
            ensembleDataObject = LocalEnsembleActivator.getEnsembleDataLayerService().createEnsemble(systemPoolName, type, energy, jobContext);

            // The job is marked COMPLETE only after the data layer returns without an exception.
            jobContext.getJob().setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
        }
        catch (LocalEnsembleException lee )
        {
            // On failure the job context is removed before the error is reported.
            JobServiceImpl.getInstance().deleteJob(jobContext);
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("handleCreateEnsemble()")
                .toString(), Level.SEVERE, lee, " Exception occured while creating an ensemble. ", "BASE_EXCEPTION_CR_ENSEMBLE_TEXT", jobContext);
        }    

        // On the success path the job context is also deleted, so it exists only for the duration
        // of this call.
        JobServiceImpl.getInstance().deleteJob(jobContext);

        if ( LOGGER.isLoggable(Level.INFO) )
        {
            // Reports the id assigned by the data layer to the newly created pool.
            LOGGER.info("\n System Pool created successfully. \n systemPoolId:       " + ensembleDataObject.getId());
        }    

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASSNAME, "handleCreateEnsemble()");
        }    

        return ensembleDataObject;
    }

    /**
     * This method gets an in-memory representation of this ensemble
     * from the ensemble data layer service.
     * 
     * @param systemPoolId 
     * The system pool Id
     */
    @Override
    public Ensemble getEnsemble(String systemPoolId)
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "getEnsemble()", 
                    new Object[] {
                    "\n systemPoolId:       " + systemPoolId
                    });
        }    

        /*
         * Delegate to the Ensemble data layer impl (DLI)
         */
        Ensemble ensembleDataObject = LocalEnsembleActivator.getEnsembleDataLayerService().getEnsemble(systemPoolId);

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASSNAME, "getEnsemble()");
        }    

        // There is no try/catch here, so any exception from the data layer reaches the caller, and
        // the returned ensemble is not closed by this method.
        return ensembleDataObject;
    }

    /**
     * This method will retrieve the list of the all ensembles e.g. system pools
     * in the system.
     * 
     * @return Iterator<String>
     * The system pool Ids
     **/
    @Override
    public Iterator<String> listEnsembles()
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "listEnsembles()");
        }    

        // Left null if the data layer throws, so callers receive null instead of an exception.
        Iterator<String> ensembleIds = null;

        try
        {
            ensembleIds = LocalEnsembleActivator.getEnsembleDataLayerService().listEnsembles();
        }
        catch ( Exception exception )
        {
            if ( LOGGER.isLoggable(Level.SEVERE) )
            {
                // The trim removes the padding from the label, so the message reads "exception:"
                // followed directly by the exception text.
                ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
            }    
        }    

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASSNAME, "listEnsembles()");
        }    

        return ensembleIds;
    }

    /**
     * This API will delete the ensemble.
     * 
     * @param systemPoolId
     * The system pool ID of the system pool that needs to be deleted
     */
    @Override
    public void deleteEnsemble(String systemPoolId)
    throws LocalEnsembleException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "deleteEnsemble()",
                    new Object[] {
                    "\n systemPoolId:       " + systemPoolId
                    });
        }    

        // Declared outside the try so the delete step, the state update and the final deleteJob
        // can all use it.
        IJobContext jobContext = null;

        try 
        {
            // The delete job is named DeleteSystemPoolJob and, through JobUtils.setJobProperties,
            // tagged ACTIVE with the DELETE_SYSTEM_POOL action and the pool id.
            jobContext = JobServiceImpl.getInstance()
            .createJob(null,"DeleteSystemPoolJob", "CREATE_JOB");  

            JobUtils.setJobProperties(jobContext.getJob(),
                    IJob.JobStateProperty.ACTIVE.toString(),
                    "DELETE_SYSTEM_POOL",
                    systemPoolId);

        }
        catch(LocalEnsembleException lee) 
        {
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("deleteEnsemble()")
                .toString(), Level.SEVERE, lee, " Placement encountered an exception while deleting a System Pool. ", "BASE_PLACEMENT_EXCEPTION_DD_TEXT", jobContext);
        }    

        try
        {
            // If the data layer service is unavailable, nothing is deleted, only a warning is
            // logged, and the job is still marked COMPLETE below.
            EnsembleDataLayer edl = LocalEnsembleActivator.getEnsembleDataLayerService();

            if ( edl != null )
            {    
                edl.deleteEnsemble(systemPoolId, jobContext);
            }    
            else
            {    
                if ( LOGGER.isLoggable(Level.WARNING) )
                {    
                    ErrorLog.logWarningMessage(" Ensemble data layer service is unavailable. ".trim(), null, LOGGER);
                }    
            }    

            jobContext.getJob().setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
            // the job is done without an exception being thrown
        }
        catch ( Exception exception )
        {
            // Before the error is reported, performActions receives the job context and exception;
            // among its boolean flags only the fourth is set on this path.
            BaseUtils.performActions(false, false, false, true, false, jobContext, exception, Level.SEVERE, CLASSNAME, "deleteEnsemble()");
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("deleteEnsemble()")
                .toString(), Level.SEVERE, new LocalEnsembleException(" exception:          " + exception, exception), " Exception occured while deleting an ensemble. ", "BASE_EXCEPTION_DEL_ENSEMBLE_TEXT", jobContext);
        }    

        // Runs on both the success and failure paths once the data layer step is over.
        JobServiceImpl.getInstance().deleteJob(jobContext);

        try
        {
            // Each of the three cleanup blocks that follow has its own try, so a failure in one is
            // logged and does not stop the others: recorded failures for the pool, leftover jobs
            // for the pool, and the optimization timer together with the virtual system controller
            // entry.
            Failures.remove(systemPoolId);
        }
        catch ( Exception exception )
        {
            // this is a catch and log operation. continue
            if ( LOGGER.isLoggable(Level.SEVERE) )
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
            }    
        }    

        try
        {
            // Runs after this method's own job context has already been deleted.
            JobServiceImpl.getInstance().clean(systemPoolId);
        }
        catch ( Exception exception )
        {
            // this is a catch and log operation. continue
            if ( LOGGER.isLoggable(Level.SEVERE) )
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
            }    
        }    

        try
        {
            // The lookup returns null when no optimization timer exists for the pool, and the
            // timer is cancelled only when one is found.
            OMOptimizationTimer oot = OMOptimizationTimer.getTimer(systemPoolId) ;
            if ( oot != null )
            {    
                oot.cancelTimer();
            }    

            // Shares a try with the timer cancel, so if cancelTimer throws, this removal is
            // skipped and only a warning is logged.
            EnsembleVirtualSystemControllerImpl.remove(systemPoolId);
        }
        catch ( Exception exception )
        {
            if ( LOGGER.isLoggable(Level.WARNING) )
            {
                ErrorLog.logWarningMessage(
                        " Encountered problem cleaning up optimiziation timer. ".trim() + "  " + 
                        " exception:          ".trim() + exception, exception, LOGGER);
            }    
            // this is a catch and log operation. continue
        }    

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASSNAME, "deleteEnsemble()");
        }    
    }

    /**
     * This is the update call that will updates the system pool property.
     * 
     * @param systemPoolId  
     * The system pool ID of the system pool that needs to be updated
     * @param propList 
     * The list of properties and their values to be updated
     */
    @Override
    public void updateEnsemble(String systemPoolId, Property[] propList)
    throws LocalEnsembleException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "updateEnsemble()",
                    new Object[] {
                    "\n systemPoolId:       " + systemPoolId
                    });
        }    

        // Unlike the other methods, this one gets the data layer from BaseOSGiServices instead of
        // LocalEnsembleActivator.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        if ( edl == null )
        {
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("updateEnsemble()")
                .toString(), Level.SEVERE, new LocalEnsembleException(" Ensemble data layer service is unavailable. " + 
                        " edl:                " + edl,
                        "BASE_NO_EDL_TEXT"));
        }    

        // The ensemble is fetched before the job is created; later exit paths close it, through
        // the catch around job creation or the finally block below.
        Ensemble ensembleDataObject = edl.getEnsemble(systemPoolId);

        // A pool id that matches no ensemble is reported through errorOccured with the id in the
        // message.
        if ( ensembleDataObject == null )
        {
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("updateEnsemble()")
                .toString(), Level.SEVERE, new LocalEnsembleException(" No System Pool found. " + 
                        " systemPoolId:       " + systemPoolId));
        }    

        IJobContext jobContext = null;

        try 
        {
            // The update job is named UpdateSystemPoolJob and tagged ACTIVE with the
            // UPDATE_SYSTEM_POOL action and the pool id.
            jobContext = JobServiceImpl.getInstance()
            .createJob(null,"UpdateSystemPoolJob", "CREATE_JOB");

            JobUtils.setJobProperties(jobContext.getJob(),
                    IJob.JobStateProperty.ACTIVE.toString(),
                    "UPDATE_SYSTEM_POOL",
                    systemPoolId);
        }
        catch(LocalEnsembleException lee) 
        {
            // The fetched ensemble is closed here because the try/finally that normally closes it
            // has not been entered yet.
            EnsembleDataLayerImpl.close(ensembleDataObject);

            // Throws exception.
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("updateEnsemble()")
                .toString(), Level.SEVERE, lee);
        }    

        try
        {

            // name and value are reused on each pass; changesMade decides whether save is called
            // and optimizationChange decides whether a change notification is sent.
            String name = null;
            String value = null;
            boolean changesMade = false;
            boolean optimizationChange = false;

            // Properties are applied in array order to the in-memory ensemble, and nothing is
            // persisted until the loop ends. Null entries are skipped, entries with a null name
            // only log a warning, and names other than the three handled below are ignored
            // silently.
            for ( Property prop: propList )
            {
                if ( prop == null )
                {
                    continue; // for ( Property prop: propList )
                }    

                name = prop.getName();

                if ( LOGGER.isLoggable(Level.FINEST) )
                {    
                    LOGGER.log(Level.FINEST, new StringBuilder()
                        .append(CLASSNAME)
                        .append(".")
                        .append("updateEnsemble()")
                        .append("\n")
                        .append(" name:               ").append(name)
                        .toString());
                }    

                if ( name == null )
                {
                    // Log a message and simply continue...
                    if ( LOGGER.isLoggable(Level.WARNING) )
                    {    
                        ErrorLog.logWarningMessage(" No property name. ".trim(), null, LOGGER);
                    }    
                }
                else
                {
                    value = prop.getValue();

                    if ( LOGGER.isLoggable(Level.FINEST) )
                    {    
                        LOGGER.log(Level.FINEST, new StringBuilder()
                            .append(CLASSNAME)
                            .append(".")
                            .append("updateEnsemble()")
                            .append("\n")
                            .append(" name:               ").append(name)
                            .append("\n")
                            .append(" value:              ").append(value)
                            .toString());
                    }    

                    // Names are matched by exact, case-sensitive equality against
                    // AutoOptimization, OptimizationInterval and Energy.
                    if ( name.equals("AutoOptimization") )
                    { 
                        // The stored policy is reduced to "1" when it equals
                        // OPTIMIZATION_MANAGEMENT_ON and to "0" otherwise, so it can be compared
                        // with the incoming string.
                        String currentValue = ensembleDataObject.getOptimizationPolicy();
                        if (currentValue.equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON))
                        {
                            currentValue = "1";
                        }
                        else
                        {
                            currentValue = "0";
                        }

                        // The policy changes only for a value of "0" or "1" that differs from the
                        // reduced current value. Example: with the policy ON, currentValue is "1";
                        // a value of "0" switches it OFF and sets both flags, "1" changes nothing,
                        // and "true" or null is ignored.
                        if ((value != null) && value.equals("0") && !value.equals(currentValue))
                        {    
                            //auto optimization off
                            ensembleDataObject.setOptimizationPolicy(Ensemble.OPTIMIZATION_MANAGEMENT_OFF);
                            changesMade = true;
                            optimizationChange = true;
                        }
                        else if ((value != null) && value.equals("1") && !value.equals(currentValue))
                        {    
                            //auto optimization turned on from off
                            ensembleDataObject.setOptimizationPolicy(Ensemble.OPTIMIZATION_MANAGEMENT_ON);
                            changesMade = true;
                            optimizationChange = true;
                        }
                        
                        // Record the change in the job notes
                        try
                        {
                            // A job note is appended even when nothing changed. It records the
                            // reduced current value and the raw requested value, and notes from
                            // earlier properties in the same request are joined with " | ", e.g.
                            // "AutoOptimization CurrentValue: 1 NewValue: 0". Failures while
                            // writing the note are swallowed, so note keeping never aborts the
                            // update.
                            JobImpl job = (JobImpl)jobContext.getJob();
                            String relatedJobNotes = (String)job.getProperty("RELATED_JOB_NOTES");
                            if ( relatedJobNotes == null )
                            {
                                relatedJobNotes = "AutoOptimization" + " " + "CurrentValue: " + currentValue + " " +
                                        "NewValue: " + value;
                            }
                            else
                            {
                                relatedJobNotes += " " + "|" + " " + "AutoOptimization" + " " + "CurrentValue: " +
                                        currentValue + " " + "NewValue: " + value;
                            }
                            job.setProperty("RELATED_JOB_NOTES", relatedJobNotes);
                        }
                        catch ( Exception x )
                        {
                            // just move on...
                        }
                    }
                    else if ( name.equals("OptimizationInterval") )
                    {    
                        // Note:  The value is expected to be in milliseconds...
                        long currentValue = ensembleDataObject.getOptimizationInterval();
                        // The value is parsed as an int and then widened. A null, non-numeric or
                        // out-of-int-range value therefore throws NumberFormatException, which
                        // ends in the outer catch, and changes made by earlier properties in the
                        // same request are then not saved.
                        Integer intValue = Integer.valueOf(value);
                        long longValue = intValue.longValue();
                        
                        // Requests below OMOptimizationTimer.TIME_OUT_INTERVAL are raised to that
                        // minimum and logged at SEVERE; e.g. a request of 0 ms is stored as
                        // TIME_OUT_INTERVAL.
                        if ( longValue < OMOptimizationTimer.TIME_OUT_INTERVAL )
                        {    
                            if ( LOGGER.isLoggable(Level.SEVERE) )
                            {
                                ErrorLog.logMessage(
                                        " Can not have optimization timer interval less than 30 minutes. ".trim() + " " +
                                        " Setting the optimization timer interval to 30 minute default. ".trim());
                                LOGGER.log(Level.SEVERE, new StringBuilder()
                                    .append(CLASSNAME)
                                    .append(".")
                                    .append("updateEnsemble()")
                                    .append("\n")
                                    .append(" Can not have optimization timer interval less than 30 minutes. ")
                                    .append("\n")
                                    .append(" Setting the optimization timer interval to 30 minute default. ")
                                    .append("\n")
                                    .append(" Interval requestsed in milliseconds: ")
                                    .append(longValue)
                                    .append("\n")
                                    .append(" 30 minute interval in milliseconds:  ")
                                    .append(OMOptimizationTimer.TIME_OUT_INTERVAL)
                                    .toString());
                            }    

                            // The minimum is applied before the maximum check, so a value can be
                            // changed by at most one of the two clamps.
                            longValue = OMOptimizationTimer.TIME_OUT_INTERVAL;
                        }
                        
                        // Requests above OMOptimizationTimer.MAX_TIME_OUT_INTERVAL are lowered to
                        // that maximum, which completes the clamp to the range from
                        // TIME_OUT_INTERVAL to MAX_TIME_OUT_INTERVAL.
                        long valueToCheck = OMOptimizationTimer.MAX_TIME_OUT_INTERVAL;
                        if ( longValue > valueToCheck )
                        {    
                            if ( LOGGER.isLoggable(Level.SEVERE) )
                            {
                                ErrorLog.logMessage(
                                        " Can not have optimization timer interval greater than 28800 minutes. ".trim() + " " +
                                        " Setting the optimization timer interval to 28800 minutes. ".trim());
                                LOGGER.log(Level.SEVERE, new StringBuilder()
                                    .append(CLASSNAME)
                                    .append(".")
                                    .append("updateEnsemble()")
                                    .append("\n")
                                    .append(" Can not have optimization timer interval greater than 28800 minutes. ")
                                    .append("\n")
                                    .append(" Setting the optimization timer interval to 28800 minutes.")
                                    .append("\n")
                                    .append(" Interval requested in milliseconds:    ")
                                    .append(longValue)
                                    .append("\n")
                                    .append(" 28800 minute interval in milliseconds: ")
                                    .append(OMOptimizationTimer.MAX_TIME_OUT_INTERVAL)
                                    .toString());
                            }    

                            longValue = OMOptimizationTimer.MAX_TIME_OUT_INTERVAL;
                        }

                        // The interval is written and both flags are set without comparing it to
                        // the stored value, so an OptimizationInterval property that parses always
                        // causes a save and a change notification.
                        ensembleDataObject.setOptimizationInterval(longValue);
                        changesMade = true;
                        optimizationChange = true;
                        // Record the change in the job notes
                        try
                        {
                            // The note records the previously stored interval and the raw
                            // requested string, not the clamped value; e.g. a request of "5" is
                            // noted as NewValue: 5 even though TIME_OUT_INTERVAL is stored when 5
                            // is below it.
                            JobImpl job = (JobImpl)jobContext.getJob();
                            String relatedJobNotes = (String)job.getProperty("RELATED_JOB_NOTES");
                            if ( relatedJobNotes == null )
                            {
                                relatedJobNotes = "OptimizationInterval" + " " + "CurrentValue: " + currentValue + " " +
                                        "NewValue: " + value;
                            }
                            else
                            {
                                relatedJobNotes += " " + "|" + " " + "OptimizationInterval" + " " + "CurrentValue: " +
                                        currentValue + " " + "NewValue: " + value;
                            }
                            job.setProperty("RELATED_JOB_NOTES", relatedJobNotes);
                        }
                        catch ( Exception x )
                        {
                            // just move on...
                        }
                    }
                    else if ( name.equals("Energy") )
                    {    
                        // Uses the same "1"/"0" reduction and change rule as AutoOptimization, but
                        // energy changes set only changesMade. They are saved, but they send no
                        // change notification and write no job note.
                        String currentValue = ensembleDataObject.getEnergyPolicy();
                        if ( currentValue.equals(Ensemble.ENERGY_MANAGEMENT_ON))
                        {
                            currentValue = "1";
                        }
                        else
                        {
                            currentValue = "0";
                        }

                        if ( value != null && value.equals("0") && !value.equals(currentValue) )
                        {    
                            // energy management turned off...
                            ensembleDataObject.setEnergyPolicy(Ensemble.ENERGY_MANAGEMENT_OFF);
                            changesMade = true;
                        }
                        else if ( value != null && value.equals("1") && !value.equals(currentValue) )
                        {    
                            ensembleDataObject.setEnergyPolicy(Ensemble.ENERGY_MANAGEMENT_ON);
                            changesMade = true;
                        }
                    }
                }
            } // end of for loop through properties.


            // All accumulated in-memory changes are persisted by one save after the loop; when no
            // property produced a change, nothing is written.
            if (changesMade)
            {    
                ensembleDataObject.save(Level.SEVERE, false);
            }    

            // The notification is sent after the save, and only when AutoOptimization or
            // OptimizationInterval changed; it reports OPTIMIZATION_POLICY as the changed property
            // of the ENSEMBLE object. If save throws, no notification goes out.
            if ( optimizationChange )
            {    
                String affectedObject = "ENSEMBLE";
                BaseObjectUtils.objectChangeNotification(
                        "PROPERTY_CHANGED",
                        affectedObject,
                        ensembleDataObject.getId(),
                        systemPoolId,
                        "OPTIMIZATION_POLICY");
            }    

            // Update the job status to complete
            jobContext.getJob().setProperty(IJob.Property.JOB_STATE_ID, IJob.JobStateProperty.COMPLETE.toString());
            // the job is done without an exception being thrown
        }
        catch ( Exception exception )
        {
            // A failure in the loop, the save or the notification deletes the job and reports a
            // wrapped LocalEnsembleException with the original as its cause.
            JobServiceImpl.getInstance().deleteJob(jobContext);
            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("updateEnsemble()").toString(), Level.SEVERE, new LocalEnsembleException(" exception:          " + exception, exception));

        }
        finally
        {
            // Releases the ensemble on both the success and the failure paths.
            EnsembleDataLayerImpl.close(ensembleDataObject);
        }

        // On the success path the job context is deleted here, after being marked COMPLETE.
        JobServiceImpl.getInstance().deleteJob(jobContext);

        return;
    }

    /**
     * Begins performance measurement for the specified ensembleid, taskKey 
     * and taskPhase.
     * 
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * 
     * @return the start key 
     */
    @Override
    public Integer createBeginPerformanceObject(String ensembleId, 
            String taskKey, 
            String taskPhaseKey)
    {
    	// Convenience overload that passes null as the task data.
    	return createBeginPerformanceObject(ensembleId, taskKey, taskPhaseKey, null);
    }
    /**
     * Begins performance measurement for the specified ensembleid, taskKey 
     * and taskPhase with the task data info.
     * 
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * @param taskData - the task data info
     * 
     * @return the start key 
     */
    @Override
    public Integer createBeginPerformanceObject(String ensembleId, 
                                        String taskKey, 
                                        String taskPhaseKey,
                                        String taskData)
    {
        // Stays null when performance monitoring is off or any step fails; the matching end call
        // treats a null key as nothing to record.
        Integer startKey = null;
        IJobContext jobContext = null;

        try
        {
            if ( ConfigurationProperties.isMonitorPerformance() )
            {
                try
                {
                    // A throwaway TraceJob context carries the optional ensemble id and the VMC
                    // action id to PerformanceManagerUtils. It is deleted as soon as the begin
                    // record has been created.
                    jobContext = JobServiceImpl.getInstance().createJob(null, "TraceJob", "createJob()");
                    
                    if ( ensembleId != null )
                    {    
                        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
                    }    

                    ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.ACTION_ID, "VMC");

                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, taskKey, taskPhaseKey, taskData);

                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }    
                }
                catch ( Exception exception )
                {
                    // The inner catch keeps tracing failures away from the caller by resetting the
                    // key to null and removing the job context if it exists.
                    startKey = null;
                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }                    
                    // this catch block is there to reduce/eliminate side-effect
                }
            }
        }
        catch ( Exception exception )
        {
            // The outer catch handles exceptions raised outside the inner try, such as one from
            // ConfigurationProperties.isMonitorPerformance, by logging them at SEVERE.
            if ( LOGGER.isLoggable(Level.SEVERE) )
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
            }    
        }

        return startKey;
    }

    /**
     * Begins performance measurement for the specified ensembleid, taskKey 
     * and taskPhase with the task data info.
     * 
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * @param taskData - the task data info
     * 
     * @return the start key 
     */
    @Override
    public Integer createBeginPerformanceObjectNoExe(String ensembleId, 
                                        String taskKey, 
                                        String taskPhaseKey,
                                        String taskData)
    {
    	// Same as createBeginPerformanceObject except for not using the outer exception handler
        Integer startKey = null;
        IJobContext jobContext = null;
    	// Because there is no outer handler, an exception from
    	// ConfigurationProperties.isMonitorPerformance reaches the caller instead of being logged;
    	// everything inside the inner try is handled as in createBeginPerformanceObject.
    	if ( ConfigurationProperties.isMonitorPerformance() )
         {
             try
             {
                 jobContext = JobServiceImpl.getInstance().createJob(null, "TraceJob", "createJob()");
                 
                 if ( ensembleId != null )
                 {    
                     jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
                 }    

                 ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.ACTION_ID, "VMC");

                 startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, taskKey, taskPhaseKey, taskData);

                 if (jobContext != null)
                 {    
                     JobServiceImpl.getInstance().deleteJob(jobContext);
                 }    
             }
             catch ( Exception exception )
             {
                 startKey = null;
                 if (jobContext != null)
                 {    
                     JobServiceImpl.getInstance().deleteJob(jobContext);
                 }                    
                 // this catch block is there to reduce/eliminate side-effect
             }
         }
         

        return startKey;
    }

    /**
     * Ends performance measurement for the specified ensembleid, taskKey or taskPhase.
     * 
     * @param startKey - The start key
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * 
     */
    @Override
    public void createEndPerformanceObject(Integer startKey, 
                                           String ensembleId, 
                                           String taskKey, 
                                           String taskPhaseKey)
    {
        // Convenience overload that passes null as the task data.
        createEndPerformanceObject(startKey, ensembleId, taskKey, taskPhaseKey, null);
    }
    /**
     * Ends performance measurement for the specified ensembleid, taskKey or taskPhase
     * with the specified task data
     * 
     * @param startKey - The start key
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * @param taskData - the task data info
     * 
     */
    @Override
    public void createEndPerformanceObject(Integer startKey, 
                                           String ensembleId, 
                                           String taskKey, 
                                           String taskPhaseKey,
                                           String taskData)
    {
        IJobContext jobContext = null;

        try
        {
            // Nothing is recorded when monitoring is off or the begin call produced no key, so an
            // end call paired with a failed or disabled begin call does nothing. Even if
            // monitoring was switched on between begin and end, the null key still prevents a
            // record.
            if (ConfigurationProperties.isMonitorPerformance() == true && startKey != null)
            {
                try
                {
                    // A new TraceJob context is created for the end record. The begin call's
                    // context was already deleted, so startKey is the only link between the two
                    // records.
                    jobContext = JobServiceImpl.getInstance().createJob(null, "TraceJob", "createJob()");

                    if ( ensembleId != null )
                    {    
                        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
                    }    

                    ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.ACTION_ID, "VMC");
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, taskKey, taskPhaseKey, taskData);

                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }    
                }
                catch ( Exception exception )
                {
                    // Tracing failures are not passed to the caller; the job context is deleted if
                    // it was created.
                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }                    
                    // this catch block is there to reduce/eliminate side-effect
                }
            }
        }
        catch ( Exception exception )
        {
            // Catches exceptions from outside the inner try, such as from the monitoring check,
            // and logs them at SEVERE.
            if ( LOGGER.isLoggable(Level.SEVERE) )
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
            }    
        }
    }

    /**
     * Ends performance measurement for the specified ensembleid, taskKey or taskPhase
     * with the specified task data
     * 
     * @param startKey - The start key
     * @param ensembleId - The system pool Id
     * @param taskKey - The task key to be measured
     * @param taskPhaseKey - The task phase key to be measured
     * @param taskData - the task data info
     * 
     */
    @Override
    public void createEndPerformanceObjectNoExe(Integer startKey, 
                                           String ensembleId, 
                                           String taskKey, 
                                           String taskPhaseKey,
                                           String taskData)
    {
    	// Same as createEndPerformanceObject except for not using the outer exception handler
        IJobContext jobContext = null;

        // Same guard as createEndPerformanceObject, but because there is no outer handler, an
        // exception from the monitoring check reaches the caller.
        if (ConfigurationProperties.isMonitorPerformance() == true && startKey != null)
            {
                try
                {
                    jobContext = JobServiceImpl.getInstance().createJob(null, "TraceJob", "createJob()");

                    if ( ensembleId != null )
                    {    
                        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
                    }    

                    ((JobImpl)jobContext.getJob()).setProperty(IJob.Property.ACTION_ID, "VMC");
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, taskKey, taskPhaseKey, taskData);

                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }    
                }
                catch ( Exception exception )
                {
                    if (jobContext != null)
                    {    
                        JobServiceImpl.getInstance().deleteJob(jobContext);
                    }                    
                    // this catch block is there to reduce/eliminate side-effect
                }
            }
    }
    /**
     * This method will build the diagnostic information related 
     * to the exception object.
     * 
     * @param exception
     * The exception to diagnose.
     * 
     * @param level
     * The logging level of the diagnosis
     * 
     * @param ensembleId
     * The ensemble Id. 
     *   
     * @param hostId
     * The host Id related to the request. 
     * 
     * @param vsOrWorkload
     * The virtual server or workload Id related to the request. 
     * 
     * @param dataObject
     * The data object pertaining to the diagnostic request.
     * 
     * @param className
     * The class name if the exception thrown from a method.
     * 
     * @param methodName
     * The method name.
     * 
     */
    @Override
    public void diagnose(Exception      exception,
            Level                       level,
            String                      ensembleId,
            String                      hostId,
            String                      vsOrWorkload,
            DataObject                  dataObject,
            String                      className,
            String                      methodName)
    {

        IJobContext jobContext = null;

        try
        {
            // A diagnostic job is built only when the given level is loggable on the shared logger
            // or a diagnostic report file is configured; otherwise the call does nothing.
            boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();

            if ( LOGGER.isLoggable(level) || processReport )
            {    
                // The DiagnosticJob context is tagged BUILD_DIAGNOSTIC_REPORT and then, where
                // possible, given the id of the related ensemble.
                jobContext = JobServiceImpl.getInstance().createJob(null, "DiagnosticJob", "createJob()");

                jobContext.getJob().setProperty(IJob.Property.ACTION_ID, "BUILD_DIAGNOSTIC_REPORT");

                // The ensemble id is resolved from the first non-null of ensembleId, hostId and
                // vsOrWorkload, in that order; the remaining ones are ignored.
                if (ensembleId != null)
                {
                    try 
                    {
                        // ensembleId is tried first as a pool id and only then parsed as a numeric
                        // OID.
                        Ensemble ensemble = Ensemble.get(ensembleId);

                        if (ensemble != null)
                        {
                            jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
                            // The ensemble was fetched only to confirm that the id exists, so it
                            // is closed right away.
                            EnsembleDataLayerImpl.close(ensemble); 
                        }
                        else
                        {
                            // When the ensemble is found by OID, the job gets the ensemble's real
                            // id instead of the OID string. Example: "42", not found as an id, is
                            // looked up as OID 42.
                            Long ensembleOID = Long.valueOf(ensembleId);
                            ensemble = Ensemble.getByOID(ensembleOID);
                            if (ensemble != null)
                            {
                                jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensemble.getId());
                            }
                            EnsembleDataLayerImpl.close(ensemble); 
                        }
                    }
                    catch (Exception exp)
                    {
                        // Lookup failures here, including a non-numeric id, are logged as a
                        // warning, and diagnosis continues without an ensemble id on the job.
                        ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId + "  " + " Could not find the server system pool. ".trim() , null, LOGGER);
                    }
                }
                else if (hostId != null)
                {
                    // hostId must be numeric; a parse failure goes to the outer catch, which
                    // deletes the job and logs a warning, so performActions is not reached.
                    Long hostOID = Long.parseLong(hostId);

                    Member member = Member.get(hostOID, false);
                    if (member != null) 
                    {
                        Ensemble ensemble = member.getEnsemble();

                        jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensemble.getId());
                        // Only the member is closed; the ensemble obtained from it is used just
                        // for its id.
                        EnsembleDataLayerImpl.close(member);
                    }
                }
                else if (vsOrWorkload != null)
                {
                    // vsOrWorkload is first treated as a virtual server OID. Only when no server
                    // matches is the same number tried as a virtual system collection OID.
                    Long vsOID = Long.parseLong(vsOrWorkload);
                    VirtualServer vs = VirtualServer.get(vsOID);

                    if ( vs != null )
                    {    
                        Member member = vs.getMember();
                        if ( member != null )
                        {    
                            Ensemble ensemble = member.getEnsemble();
                            jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensemble.getId());
                        }    
                        // The virtual server is closed whether or not it had a member.
                        EnsembleDataLayerImpl.close(vs); 
                    }    
                    else
                    {
                        // The same string is parsed again as the OID of a virtual system
                        // collection.
                        Long workloadOID = Long.parseLong(vsOrWorkload);
                        VirtualSystemCollection vsc = VirtualSystemCollection.getByOID(workloadOID);

                        if ( vsc != null )
                        {    
                            Ensemble ensemble = vsc.getEnsemble();
                            if ( ensemble != null )
                            {    
                                jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensemble.getId());
                            }    

                            EnsembleDataLayerImpl.close(vsc);
                        }    
                    }
                }

                // The caller's data object is attached to the job under DATA_OBJECT before
                // performActions runs.
                if (dataObject != null)
                {
                    IJob job = jobContext.getJob();
                    JobImpl jobImpl = (JobImpl)job;
                    jobImpl.setProperty("DATA_OBJECT", dataObject);
                }
                // Passes the job context, exception, level and source location to performActions
                // with the third and fourth flags set; on this path the job context is not deleted
                // by this method.
                BaseUtils.performActions(false, false, true, true, false, jobContext, exception, level, className, methodName);
            }
        }
        catch ( Exception exp ) 
        {
            // Any failure while preparing the report removes the job context and is logged as a
            // warning, so exceptions from diagnosis are not passed to the caller.
            if (jobContext != null)
            {    
                JobServiceImpl.getInstance().deleteJob(jobContext); // clean op...
            }    

            if ( LOGGER.isLoggable(Level.WARNING) )
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + exp, exp, LOGGER);
            }    
        }
    }

    /**
     * This method will collect the system capabilities for the given system pool Id. 
     * 
     * @param systemPoolId
     * The system pool ID of the system pool for which capabilities are to be determined.
     * 
     * return the property list.
     */
    @Override
    public Property[] getCapabilities(String systemPoolId)
    throws LocalEnsembleException
    {    
        // Four fixed slots, in order NPIVCapable, RemoteRestartCapable, SuspendResumeCapable and
        // SuspendResumeCapacityExists; each starts as FALSE and is only ever replaced with TRUE.
        Property[] propList = new Property[4];
    	
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASSNAME, "getCapabilities()",
                new Object[] {
                "\n systemPoolId:       " + systemPoolId
                });
        }    

        Ensemble ensemble = null;

        try
        {
            // let's set all the capabilities to false...
            propList[0] = new Property("NPIVCapable", Boolean.FALSE, 15);
            propList[1] = new Property("RemoteRestartCapable", Boolean.FALSE, 15);
            propList[2] = new Property("SuspendResumeCapable", Boolean.FALSE, 15);
            propList[3] = new Property("SuspendResumeCapacityExists", Boolean.FALSE, 15);

            // The pool is looked up by id first and then by the id parsed as a numeric OID; a
            // non-numeric id that is not found throws NumberFormatException, which the catch below
            // wraps and reports.
            ensemble = Ensemble.get(systemPoolId);
            if ( ensemble == null )
            {
                Long ensembleOID = Long.valueOf(systemPoolId);
                ensemble = Ensemble.getByOID(ensembleOID);
            }

            if ( ensemble != null )
            {
                String ensembleType = ensemble.getType();

                // The condition reduces to "type is non-null and does not start with the Power
                // type name". Examples: a type starting with the KVM name gets
                // RemoteRestartCapable TRUE; any other non-Power type keeps all four slots FALSE;
                // a Power type or a null type takes the POWER branch.
                if (ensembleType != null && ((ensembleType == null) || !ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())))
                {
                    // Non-POWER environment.
                    if ((ensembleType != null) && ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString()))
                    {
                        propList[1] = new Property("RemoteRestartCapable", Boolean.TRUE, 15);
                    }
                }
                else
                {
                    // POWER environment...
                    Collection<Member> members = ((EnsembleImpl)ensemble).getMemberCollection();
                    // Each capability becomes TRUE when at least one member reports it, so the
                    // result is an OR across members, and no later member can set a slot back to
                    // FALSE.
                    if ( members != null && ! ((EnsembleImpl)ensemble).isMembersEmpty() )
                    {

                        for(Member member: members) 
                        {
                            Integer npivCount = member.getNpivMpioCount();
                            // Any member with a positive NPIV MPIO count makes the pool NPIV
                            // capable.
                            if ( npivCount > 0 )
                            {
                                propList[0] = new Property("NPIVCapable", Boolean.TRUE, 15);
                            }

                            if ( member.getRemoteRestartCapable() )
                            {
                                propList[1] = new Property("RemoteRestartCapable", Boolean.TRUE, 15);
                            }

                            if ( member.getSuspendResumeCapable() )                            
                            {
                                propList[2] = new Property("SuspendResumeCapable", Boolean.TRUE, 15);                            	
                            }

                            if ( member.getSuspendResumeCapable() )                            
                            {
                                // Spare suspend/resume capacity exists when a capable member
                                // allows more suspend/resume LPARs than it already has.
                                int numSRCapable = member.getNumSRCapableLPARs();
                                int maxSRAllowed = Integer.valueOf(member.getMaxSuspendResumeAllowed()).intValue();
                                if ( LOGGER.isLoggable(Level.INFO) )
                                {
                                    LOGGER.log(Level.INFO, CLASSNAME + " NumSRCapable " + numSRCapable + " MaxSRAllowed " + maxSRAllowed);                            
                                }
                                // Example: a maximum of 10 with 8 capable LPARs sets the slot
                                // TRUE; a maximum of 8 with 8 capable LPARs leaves it FALSE.
                                if ( maxSRAllowed > numSRCapable )
                                {
                                    propList[3] = new Property("SuspendResumeCapacityExists", Boolean.TRUE, 15);                            	
                                }
                            }
                        }    

                    }    
                }    
            }
            else
            {
                // A pool found by neither lookup is reported with the BASE_NO_ENSEMBLE_TEXT key
                // and the pool id.
                BaseUtils.errorOccured(LOGGER, new StringBuilder()
                    .append(CLASSNAME)
                    .append(".")
                    .append("getCapabilities()")
                    .toString(), Level.SEVERE, new LocalEnsembleException(" systemPoolId:       " + systemPoolId + " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT"), " No System Pool found. ", "BASE_NO_ENSEMBLE_TEXT", null);
            }    
        }
        catch (Exception exception) 
        {
            // A LocalEnsembleException raised inside the try is rethrown unchanged instead of
            // being wrapped again; any other exception is wrapped with the pool id in the message.
            if ( exception instanceof LocalEnsembleException )
            {    
                throw (LocalEnsembleException)exception;
            }    

            BaseUtils.errorOccured(LOGGER, new StringBuilder()
                .append(CLASSNAME)
                .append(".")
                .append("getCapabilities()")
                .toString(), Level.SEVERE, new LocalEnsembleException(" systemPoolId:       " + systemPoolId + " exception:          " + exception, exception));
        }
        finally
        {
            // Runs on every path, including the rethrow, and receives null when no ensemble was
            // found.
            EnsembleDataLayerImpl.close(ensemble);
        }

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASSNAME, "getCapabilities()");
        }    

        // Returns the four slots; they stay all FALSE for a non-KVM, non-Power type or for a Power
        // pool with no members.
        return propList;
    }
}
