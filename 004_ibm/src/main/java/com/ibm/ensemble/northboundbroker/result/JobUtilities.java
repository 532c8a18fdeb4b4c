/*
 * Reads and writes per-job flags and invocation qualifiers, all kept as properties on the IJob
 * taken from an IJobContext. Boolean flags fall back to class-wide defaults that the static
 * initializer reads once from the service configuration. The network-bypass, relocation,
 * best-effort and phase helpers all share the one qualifier set stored under
 * INVOCATION_QUALIFIERS, and each setter reads that set, edits it and writes it back.
 * setComputationPhase leaves exactly one phase qualifier in the set, and getComputationPhase
 * requires exactly one. isFinalPhase combines that phase, the phase-one-only flag and the
 * exception type to decide whether a second computation phase follows.
 */
package com.ibm.ensemble.northboundbroker.result;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.hcup.util.collections.SetUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class JobUtilities
{
    private static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    private static Class <JobUtilities> sCLASS = JobUtilities.class;

    /**
     * Cached data model service, shared by all callers. It stays null until the first
     * extractEnsembleId call with shouldExist true succeeds in fetching it, and later calls reuse
     * it.
     */
    private static IDataModelService dataModelProvider;
    /**
     * Configuration keys read by readDefaults. The trimmed value of each key becomes the fallback
     * for the matching job property when the job itself holds no value.
     */
    public static String DEFAULT_PHASE_ONE_ONLY= "vsi.config.phase.one.only.default";
    public static String DEFAULT_SOFT_VIOLATION_CAUSES_PHASE_TWO = "vsi.config.soft.violation.causes.phase.two.default";
    public static String DEFAULT_SHADOW_RECOMPUTATION_RETRIES_ALLOWED = "vsi.config.shadows.recomputation.retries.default";
    public static String DEFAULT_SHADOW_PHASE_TWO_ALLOWED = "vsi.config.shadows.phase.two.allowed.default";
    public static String DEFAULT_DO_NO_EVIL = "vsi.config.do.no.evil";
    public static String DEFAULT_EXECUTION_AUTHORIZED_AFTER_CANCELLATION = "vsi.config.execution.authorized.after.reservation.cancellation";


    /**
     * Fallbacks set once in readDefaults. If a key is missing, do-no-evil and
     * shadow-phase-two-allowed default to true and the other four default to false.
     */
    private static boolean default_phase_one_only;
    private static boolean default_soft_violation_causes_phase_two;
    private static boolean default_shadow_recomputation_retries_allowed;
    private static boolean default_shadow_phase_two_allowed;
    private static boolean default_do_no_evil;
    private static boolean default_execution_authorized_after_reservation_cancellation;

    /**
     * Runs readDefaults once, when the class is initialized, so the is... methods never see
     * configuration changes made after that.
     */
    static
    {
        readDefaults();
    }

    /**
     * Phases a job can be marked with. Each one pairs a display name with the invocation qualifier
     * that records that phase in the job's qualifier set.
     */
    public enum TASK_PHASE
    {
        COMPUTATION_PHASE_ONE("ComputationPhaseOne",
                              IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1),
        COMPUTATION_PHASE_ONE_SHADOW1("ComputationPhaseOneShadow1",
                                      IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1_SHADOW1),
        COMPUTATION_PHASE_ONE_SHADOW2("ComputationPhaseOneShadow2",
                                      IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1_SHADOW2),
        COMPUTATION_PHASE_TWO("ComputationPhaseTwo",
                              IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_2),
        EXECUTION_PHASE("ExecutionPhase",
                        IJob.InvocationQualifier.TASK_PHASE_EXECUTION_PHASE);

        private String name;
        private IJob.InvocationQualifier associatedQualifer;

        TASK_PHASE(String theName,
                   IJob.InvocationQualifier qualifer)
        {
            this.name = theName;
            this.associatedQualifer = qualifer;
        }

        public String getName()
        { return this.name;}
        
        public IJob.InvocationQualifier getQualifer()
        { return this.associatedQualifer; }

        /**
         * Returns a new set on each call, so callers may change it. setComputationPhase removes
         * these qualifiers before adding the new phase, so a new constant must also be listed
         * here, or its old mark would survive a phase change.
         */
        public static Set<IJob.InvocationQualifier> getPossibleQualifers()
        {
            HashSet<IJob.InvocationQualifier> possibleQualifiers = new HashSet<IJob.InvocationQualifier>();

            possibleQualifiers.add(IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1);
            possibleQualifiers.add(IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_2);
            possibleQualifiers.add(IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1_SHADOW1);
            possibleQualifiers.add(IJob.InvocationQualifier.TASK_PHASE_COMPUTATION_PHASE_1_SHADOW2);
            possibleQualifiers.add(IJob.InvocationQualifier.TASK_PHASE_EXECUTION_PHASE);

            return possibleQualifiers;
        }
    }

    /**
     * Throws PivotSoftwareErrorException for a null context or a null job, so a returned job is
     * never null.
     */
    public static IJob extractJob(IJobContext jobContext) throws PlacementServiceException
    {
        if ( jobContext == null )
        {
            throw new PivotSoftwareErrorException("job context is null");
        }
        IJob job = jobContext.getJob();
        if ( job == null )
        {
            throw new PivotSoftwareErrorException("Extracted job is null!");
        }

        return job;
    }


    /**
     * A missing key makes getProperty return null, and trim then throws, so the catch applies the
     * fallback. Otherwise new Boolean(String) is true only for "true", in any case, so text such
     * as "yes" yields false, even for do-no-evil whose fallback is true. A failure fetching the
     * properties lies outside the try blocks and would fail class initialization.
     */
    private static void readDefaults()
    {
        Properties props = Configuration.getInstance().getServiceConfigProperties();

        try
        { JobUtilities.default_execution_authorized_after_reservation_cancellation = new Boolean(props.getProperty(DEFAULT_EXECUTION_AUTHORIZED_AFTER_CANCELLATION).trim()); }
        catch(Exception e)
        { JobUtilities.default_execution_authorized_after_reservation_cancellation = false; }

        try
        { JobUtilities.default_do_no_evil = new Boolean(props.getProperty(DEFAULT_DO_NO_EVIL).trim()); }
        catch(Exception e)
        { JobUtilities.default_do_no_evil = true; }

        try
        { JobUtilities.default_phase_one_only = new Boolean(props.getProperty(DEFAULT_PHASE_ONE_ONLY).trim()); }
        catch(Exception e)
        { JobUtilities.default_phase_one_only = false; }

        try
        { JobUtilities.default_soft_violation_causes_phase_two = new Boolean(props.getProperty(DEFAULT_SOFT_VIOLATION_CAUSES_PHASE_TWO).trim()); }
        catch(Exception e)
        { JobUtilities.default_soft_violation_causes_phase_two = false; }

        try
        { JobUtilities.default_shadow_recomputation_retries_allowed = new Boolean(props.getProperty(DEFAULT_SHADOW_RECOMPUTATION_RETRIES_ALLOWED).trim()); }
        catch(Exception e)
        { JobUtilities.default_shadow_recomputation_retries_allowed = false; }

        try
        { JobUtilities.default_shadow_phase_two_allowed = new Boolean(props.getProperty(DEFAULT_SHADOW_PHASE_TWO_ALLOWED).trim()); }
        catch(Exception e)
        { JobUtilities.default_shadow_phase_two_allowed = true; }
    }

    /**
     * A null context raises InvalidInputSetException here, whereas extractJob raises
     * PivotSoftwareErrorException.
     */
    public static Set<Operation> extractConcurrentOperationSet(IJobContext jobContext) throws PlacementServiceException, InvalidEnsembleIdException
    {
        if ( jobContext == null )
        {
            throw new InvalidInputSetException("job context is null");
        }
        IJob job = jobContext.getJob();
        if ( job == null )
        {
            throw new PivotSoftwareErrorException("Extracted job is null!");
        }

        Set<Operation> concurrentOperations = (Set<Operation>) job.getProperty(IJob.Property.CONCURRENT_OPERATION_SET);

        // A missing property yields a new empty set that is not stored on the job, so adding to it
        // leaves the job unchanged.
        if ( concurrentOperations == null )
            concurrentOperations = new HashSet<Operation>();

        return concurrentOperations;
    }

    /**
     * Rejects a null or empty ENSEMBLE_ID, optionally checks that the id is known to the data
     * model, then returns it trimmed.
     */
    public static String extractEnsembleId(IJobContext jobContext, boolean shouldExist) throws PlacementServiceException, InvalidEnsembleIdException
    {
        if ( jobContext == null )
        {
            throw new InvalidInputSetException("job context is null");
        }
        IJob job = jobContext.getJob();
        if ( job == null )
        {
            throw new PivotSoftwareErrorException("Extracted job is null!");
        }

        String theEnsembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);

        if ( theEnsembleId == null || theEnsembleId.length() == 0 )
        {
            throw new InvalidEnsembleIdException(theEnsembleId);
        }
        // The membership check uses the untrimmed id. For example, " E1" passes only if the list
        // holds " E1" with the space, and " E1" then comes back as "E1".
        if ( shouldExist )
        {
            // If the fetch fails, the cache stays null and the cause is wrapped at TASK_EXECUTION,
            // so the next call tries again.
            if (dataModelProvider == null)
            {
                try
                {
                    dataModelProvider = ServicesFactory.getDataModelService();
                }
                catch( ServiceNotAvailableException e )
                {
                    throw new PlacementServiceException(PivotException.ExecutionPoint.TASK_EXECUTION,
                                                        "data model provider could not be obtained!", e);
                }
            }

            List<String> ensembleIds = dataModelProvider.getEnsembleIds(jobContext);
            if ( !ensembleIds.contains(theEnsembleId) )
            {
                throw new InvalidEnsembleIdException(theEnsembleId +
                        " not found in " + SetUtil.stringify(new HashSet<String>(ensembleIds)));
            }
        }
        return normalizeId(theEnsembleId);
    }


    /**
     * Each is... method reads one Boolean job property through isProperty and uses the configured
     * default when the job holds no value.
     */
    public static boolean isPhaseOneOnly(IJobContext jobContext)
    { return isProperty(jobContext, IJob.Property.PHASE_ONE_ONLY, JobUtilities.default_phase_one_only);  }
    
    public static boolean isDoNoEvil(IJobContext jobContext)
    { return isProperty(jobContext, IJob.Property.DO_NO_EVIL, JobUtilities.default_do_no_evil);  }
        
    public static boolean isExecutionPermittedAfterReservationCancel(IJobContext jobContext)
    { return isProperty(jobContext,IJob.Property.EXECUTION_AUTHORIZED_AFTER_RESERVATION_CANCELLATION,
                        JobUtilities.default_execution_authorized_after_reservation_cancellation); }

    public static boolean isShadowPhaseTwoAllowed(IJobContext jobContext)
    { return isProperty(jobContext, IJob.Property.SHADOW_PHASE_TWO_ALLOWED, JobUtilities.default_shadow_phase_two_allowed); }

    public static boolean isShadowRecomputationRetriesAllowed(IJobContext jobContext)
    { return isProperty(jobContext, IJob.Property.SHADOW_RECOMPUTATION_RETRIES_ALLOWED,
                        JobUtilities.default_shadow_recomputation_retries_allowed); }

    /**
     * Returns a boxed Boolean made from isProperty's primitive result, so it is never null.
     */
    public static Boolean doesSoftViolationCausePhaseTwo(IJobContext jobContext)
    { return isProperty(jobContext, IJob.Property.SOFT_VIOLATION_CAUSES_PHASE_TWO,
                        JobUtilities.default_soft_violation_causes_phase_two); }

    /**
     * Expects INVOCATION_QUALIFIERS to hold a HashSet or nothing. A missing set counts as the
     * qualifier being absent.
     */
    private static boolean isJobQualifier( IJobContext jobContext, IJob.InvocationQualifier theQualifier)
    {
        HashSet<IJob.InvocationQualifier> qualifiers =
                (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        if ( qualifiers != null && qualifiers.contains(theQualifier) )
            return true;
        return false;
    }


    /**
     * A value stored on the job wins over the default, including an explicit false. For example,
     * with DO_NO_EVIL unset and default true the method returns true, and with the job holding
     * false it returns false. Every lookup is logged at INFO.
     */
    private static boolean isProperty(IJobContext jobContext, IJob.Property property, boolean defaultValue )
    {
        final String METHOD = "isProperty";

        Boolean propertyValue = (Boolean)  jobContext.getJob().getProperty(property);

        if ( propertyValue == null )
        {
            propertyValue = defaultValue;
        }

        sLOGGER.info(METHOD + " returning " + propertyValue + " for property "+property+" with default value "+defaultValue);
        return propertyValue.booleanValue();
    }

    public static boolean isDeployBypassingNetwork(IJobContext jobContext)
    { return isJobQualifier(jobContext, IJob.InvocationQualifier.NETWORK_BYPASS_DEPLOY); }

    /** Relocations are allowed unless the job carries the NO_RELOCATION qualifier. */
    public static boolean areRelocationsAllowed(IJobContext jobContext)
    { return !isJobQualifier(jobContext, IJob.InvocationQualifier.NO_RELOCATION); }

    /**
     * True adds NETWORK_BYPASS_DEPLOY to the job's qualifier set, and false removes it.
     */
    public static void setDeployBypassingNetwork( IJobContext jobContext, boolean bypassNetwork)
    { setJobQualifier(jobContext, IJob.InvocationQualifier.NETWORK_BYPASS_DEPLOY, bypassNetwork); }

    /**
     * Writes only when the stored value is absent or differs, so repeating a call with the same
     * value leaves the job untouched.
     */
    private static void setJobProperty( IJobContext jobContext, boolean newValue, IJob.Property theProperty)
    {
        Boolean propertyValue = (Boolean) getJobProperty(jobContext, theProperty);
        if ( propertyValue == null || propertyValue.booleanValue() != newValue )
        {
            jobContext.getJob().setProperty(theProperty, newValue);
        }
    }

    /**
     * Adding creates the set if none exists. Removing from a job with no set writes null back
     * under INVOCATION_QUALIFIERS. The write-back is what attaches a newly created set to the job.
     */
    public static void setJobQualifier(IJobContext jobContext, IJob.InvocationQualifier theQualifier, boolean newValue)
    {
        HashSet<IJob.InvocationQualifier> qualifiers =
                (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        
        if ( newValue )
        {
            if ( qualifiers == null )
            {   
                qualifiers = new HashSet<IJob.InvocationQualifier>();
                
            }
            qualifiers.add(theQualifier);
        }
        else
        {
            if ( qualifiers != null )
                qualifiers.remove(theQualifier);
        }
        
        jobContext.getJob().setProperty( IJob.Property.INVOCATION_QUALIFIERS, qualifiers );
    }

    private static Object getJobProperty(IJobContext jobContext, IJob.Property theProperty)
    {
        return jobContext.getJob().getProperty(theProperty);
    }



    /**
     * These setters go through setJobProperty, so they change the job only when the new value
     * differs from the stored one.
     */
    public static void setShadowPhaseTwoAllowed( IJobContext jobContext, boolean newValue)
    { setJobProperty(jobContext, newValue, IJob.Property.SHADOW_PHASE_TWO_ALLOWED); }
    
    public static void setShadowRetriesAllowed( IJobContext jobContext, boolean newValue)
    { setJobProperty(jobContext, newValue, IJob.Property.SHADOW_RECOMPUTATION_RETRIES_ALLOWED); }
    
    public static void setSoftViolationCausesPhaseTwo( IJobContext jobContext, boolean newValue)
    { setJobProperty(jobContext, newValue, IJob.Property.SOFT_VIOLATION_CAUSES_PHASE_TWO); }

    public static void setPhaseOneOnly( IJobContext jobContext, boolean newValue)
    { setJobProperty(jobContext, newValue, IJob.Property.PHASE_ONE_ONLY ); }

    public static void setDoNoEvil(IJobContext jobContext, boolean newValue)
    { setJobProperty(jobContext, newValue, IJob.Property.DO_NO_EVIL); }

    public static void setExecutionAuthorizedAfterReservationCancellation(IJobContext jobContext, boolean newValue)
    { setJobProperty( jobContext, newValue, IJob.Property.EXECUTION_AUTHORIZED_AFTER_RESERVATION_CANCELLATION); }

    public static void setBestEffortMultiDeploy(IJobContext jobContext, boolean bestEffortMultiDeploy )
    { JobUtilities.setJobQualifier(jobContext, IJob.InvocationQualifier.BEST_EFFORT_MULTI_DEPLOY, bestEffortMultiDeploy); }
    
    /**
     * Marking phase two is refused for a phase-one-only job. Qualifiers that are not phases are
     * kept. For example, {PHASE_1, NETWORK_BYPASS_DEPLOY} set to EXECUTION_PHASE becomes
     * {NETWORK_BYPASS_DEPLOY, EXECUTION_PHASE}.
     */
    public static void setComputationPhase(IJobContext jobContext, TASK_PHASE phase )
    {
        final String METHOD = "setComputationPhase";

        if ( phase == TASK_PHASE.COMPUTATION_PHASE_TWO && JobUtilities.isPhaseOneOnly(jobContext) )
        {
            throw new PivotException(METHOD + " invoked with parameter " + phase + " while relocations are not permitted!");
        }
            
        HashSet<IJob.InvocationQualifier> qualifiers =
                (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        
        if ( qualifiers == null )
        {
            qualifiers = new HashSet<IJob.InvocationQualifier>();
        }
        else
        {
            qualifiers.removeAll(TASK_PHASE.getPossibleQualifers());
        }
        qualifiers.add(phase.getQualifer());
        
        jobContext.getJob().setProperty( IJob.Property.INVOCATION_QUALIFIERS, qualifiers );        
    }

    /**
     * Collects every TASK_PHASE whose qualifier is in the set. Zero matches, such as a job never
     * given a phase, or more than one match throws PivotException.
     */
    public static TASK_PHASE getComputationPhase(IJobContext jobContext)
    {
        final String METHOD = "getComputationPhase";

        HashSet<IJob.InvocationQualifier> qualifiers =
                (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);

        if ( qualifiers == null )
        {
            qualifiers = new HashSet<IJob.InvocationQualifier>();
        }
        Set<TASK_PHASE> thePhases = new HashSet<TASK_PHASE>();
        for ( TASK_PHASE nextPhase : TASK_PHASE.values())
        {
            if ( qualifiers.contains(nextPhase.getQualifer()) )
                thePhases.add(nextPhase);
        }

        
        if ( thePhases.size() != 1 )
        {
            throw new PivotException("Invalid number of marked phase set! " + SetUtil.stringify(thePhases));
        }

        return thePhases.iterator().next();
    }

    /**
     *
     * @param jobContext is the context
     * @param pe is the exception, if any
     * @return true signifies execution of phase 2 will not occur as a consequence of the current exception (if any).
     *         false is returned if phase two will occur.
     */
    public static boolean isFinalPhase(IJobContext jobContext, Context planContext, PivotException pe )
    {
        // A null exception or any type other than InvalidPlacementException is final. So are a
        // phase-one-only job, phase two, the execution phase and a compliance-check context. In
        // phase one or a shadow phase, a soft-only violation is final unless soft violations cause
        // phase two, and a hard violation returns false. For example, phase one, soft-only, with
        // that flag false, returns true. getComputationPhase, which throws if the job has no
        // phase, is reached only past the first two checks.
        if ( !(pe instanceof InvalidPlacementException ) )
            return true;

        InvalidPlacementException ipe = (InvalidPlacementException) pe;

        if ( isPhaseOneOnly(jobContext) )
        {
            return true;
        }
        TASK_PHASE currentPhase = JobUtilities.getComputationPhase(jobContext);

        if ( currentPhase == TASK_PHASE.COMPUTATION_PHASE_TWO || currentPhase == TASK_PHASE.EXECUTION_PHASE ||
             planContext instanceof CheckComplianceContext)
        {
            return true;
        }

        if ( ipe.softOnly() )
            return !JobUtilities.doesSoftViolationCausePhaseTwo(jobContext);

        return false;
    }


    /**
     * The emptiness check runs before trimming, so a blank id such as "  " passes and is returned
     * as an empty string.
     */
    private static String normalizeId(String ensembleId) throws PlacementServiceException
    {
        if ( ensembleId == null || ensembleId.length() == 0 )
            throw new InvalidEnsembleIdException("Invalid ensemble id " + ensembleId);

        return ensembleId.trim();
    }

}
