package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.ITransaction;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;

import java.util.List;
import java.util.Set;

/**
 * This interface is used to support the management of jobs.
 *
 */
public interface IJobService {

    /**
     * Jobs are addressed three ways: by local job id, by director activation context, and by
     * director planning job id through getJobByDirectorId. Overloads of deleteJob, getJob and
     * createJobContext differ only in parameter type, so a long argument selects the id form. Only
     * the create, find-by-property, child, compliance, related compute plan and diagnostic report
     * calls declare LocalEnsembleException. The others report through their return values.
     * JobCheckReservation casts getInstance() to JobServiceImpl to reach the job table, so the
     * instance used there must be that class.
     */
    String COPYRIGHT = "\n\n(C) Copyright Example Corp. 2009, 2013.\n\n";

    /**
     * This is used to delete a job
     *
     * @param jobContext
     * @return True if successful
     */
    public boolean deleteJob(IJobContext jobContext);

    /**
     * This is used to delete a job
     *
     * @param jobId
     * @return
     */
    public boolean deleteJob(long jobId);

    /**
     * Get the job associated with an activation.
     *
     * @param activationContext
     * @return
     */
    public IJob getJob(com.ibm.usmi.services.task.IActivationContext activationContext);

    /**
     * Get a job from the framework
     *
     * @param jobID
     * @return
     */
    public IJob getJob(long jobID);

    /**
     * This is used to get a deleted job from the job service
     *
     * @param jobId
     * @return
     */
    public IJob getJob(long jobId, boolean deleted);

    /**
     * Create and assigns a job to be used during the activation call.
     *
     * @param activationContext
     * @param hostId
     * @param actionId The action id
     * @return
     */
    public IJobContext createJob(com.ibm.usmi.services.task.IActivationContext activationContext, String hostId, String actionId)
    throws LocalEnsembleException;

    /**
     * Create and assigns a job to be used during the activation call.
     *
     * @param activationContext
     * @param hostId
     * @return
     */
    public IJob createJob(com.ibm.usmi.services.task.IActivationContext activationContext, String hostId)
    throws LocalEnsembleException;

    /**
     * Create a new child job
     *
     * @param parentJob
     * @return
     * @throws LocalEnsembleException
     */
    public IJobContext createChildJob(IJob parentJob)
    throws LocalEnsembleException;

    /**
     * Create a new job context
     *
     * @param jobId
     * @return
     */
    public IJobContext createJobContext(long jobId)
    throws LocalEnsembleException;

    /**
     * Create job context
     * @param job
     * @return
     * @throws LocalEnsembleException
     */
    public IJobContext createJobContext(IJob job)
    throws LocalEnsembleException;

    /**
     * Retrieve a job from the framework
     *
     * @param activationContext
     * @return
     */
    public IJob findJob(com.ibm.usmi.services.task.IActivationContext activationContext);

    /**
     *
     * Find a job on the delete queue
     *
     * @param jobId
     * @return
     */
    public IJob findJobOnDeleteQueue(long jobId);

    /**
     * Find a job given the job property and value.
     *
     * @param jobProperty
     * @param value
     * @return
     */
    public IJob findJob(IJob.Property jobProperty, String value)
    throws LocalEnsembleException;

    /**
     * Search for an object within the job table.
     *
     * @param hostId
     * @param actionId
     * @return
     */
    public Set<IJob> findJobs(String hostId, String actionId);

    /**
     * Find a child job of a given parent job
     *
     * @param job
     * @return
     */
    public JobImpl findChildJob(IJob job)
    throws LocalEnsembleException;

    /**
     * Switch the hashtable catagorization of job
     *
     * @param jobContext
     * @param hostId
     * @param job
     */
    public void switchJob(String jobContext, String hostId, JobImpl job);

    /**
     * Look up a compliance job that already exists, given compliance id
     *
     * @param complianceId
     * @throws LocalEnsembleException
     */
    public IJob complianceAlreadyExist(String complianceId)
    throws LocalEnsembleException;

    /**
     * This method is to clean up all the table
     */
    public void cleanUp();

    /**
     * This method is to get the job with the job ID from Director planning job
     *
     * @param specifiedJobID jobID from Director planning job
     * @return IJob
     */
    public IJob getJobByDirectorId(long specifiedJobID);

    /**
     * Create a transaction
     *
     * @param l
     * @return
     */
    ITransaction createTransaction(long l);

    /**
     * Delete a transaction
     *
     * @param l
     * @return
     */
    boolean deleteTransaction(long l);

    /**
     * Check for active jobs for a remove host
     *
     * @param jobContext
     * @return
     */
    public boolean anyActiveJobsForRemoveHost(IJobContext jobContext);

    /**
     * Return set of active jobs
     *
     * @return
     */
    public List<IJob> getActiveJobs(String ensembleId);

    /**
     * Determine if ensemble has any active jobs
     *
     * @return
     */
    Set<IJob>  anyActiveJobs(String ensembleId, IJob.ACTIONIdProperty actionId);

    /**
     * Return set of deleted job that have not been removed
     *
     * @return
     */
    public List<IJob> getDeletedJobs(String ensembleId);

    /**
     * Determine if any jobs have job-level resevations
     *
     * @return
     */
    boolean anyJobsWithReservations();

    /**
     * Returns active job that are in one of the states specified
     *
     * @param ensembleId - Ensemble ID
     * @param statesIn - List of all the state IDs that a job should be in
     * @return List of ACTIVE jobs
     */
    List<IJob> getActiveJobs(String ensembleId, List<String> statesIn);

    /**
     *
     * Determine if any activeJobs exist
     *
     * @return
     */
    public boolean anyActiveJobs();

    /**
     * number of active jobs
     *
     * @return
     */
    public int numberActiveJobs();

    /**
     * Determine if recently deleted job exists
     *
     * @param targetID
     * @return
     */
    public Set<IJob> getRecentlyDeletedJobs(String targetID, IJob.ACTIONIdProperty actionId);

    /**
     *
     * Dump the contents of the job table
     *
     * @param diagnosticObject
     * @return diagnostic string
     */
    public String dump(DiagnosticObject diagnosticObject);

    /**
     * This looks a job up by host id alone. Unlike findJobs, which takes host and action and
     * returns a set, it returns a single job.
     */
    IJob findPendingJob(String hostId);

    /**
     * This method associate a related compute job to a job.
     *
     * @param job
     * @throws LocalEnsembleException
     */
    void associateRelatedComputePlanJob (IJob job) throws LocalEnsembleException;

    /**
     * This method remove the related compute job's association.
     *
     * @param job
     * @throws LocalEnsembleException
     */
    void removeRelatedComputePlanJob (IJob job) throws LocalEnsembleException;

    /**
     * Dumps job contents in a diagnostic report
     *
     * @param diagnosticObject
     * @return
     * @throws LocalEnsembleException
     */
    String dumpToDiagnosticReport (DiagnosticObject diagnosticObject) throws LocalEnsembleException;

    /**
     * Set the job for the current thread.
     */
    void setThreadInJob(IJob job);

    /**
     * Set whether resources have been reserved.
     */
    void setResourcesHaveBeenReserved(boolean resourcesHaveBeenReserved);

    /**
     * clean - remove all jobs associated with this host.
     * @param hostId - ID of the host.
     */
    void clean (String hostId);

}
