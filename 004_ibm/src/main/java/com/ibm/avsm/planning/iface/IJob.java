package com.ibm.avsm.planning.iface;

/**
 *  Job interface with some properties required by EA.
 *
 */
public interface IJob
{
    
    /**
     * These codes equal the values of the matching StatusProperty constants, so
     * convertStatus(EXEC_STATUS_COMPLETE_WITH_ERRORS), that is convertStatus(-2), yields
     * ACT_STATUS_COMPLETE_WITH_ERRORS. No constant uses 3 or 4. Non-negative codes are running or
     * waiting states, and negative codes are ended states.
     */
    public static final int EXEC_STATUS_STARTING                    = 0;
    /** Job is currently waiting for completion of workers, or receipt  */
    public static final int EXEC_STATUS_ACTIVE                      = 1;
    /** Job is currently waiting for completion of workers */
    public static final int EXEC_STATUS_ACTIVE_WITH_ERRORS          = 2;
    /** Job is currently waiting no workers or children */
    public static final int EXEC_STATUS_WAITING                     = 5;
    /** Job is currently waiting with workers or children */
    public static final int EXEC_STATUS_WAITING_WITH_ERRORS         = 6;
    /** Job has ended or will end soon */
    public static final int EXEC_STATUS_COMPLETE                    = -1;
    /** Job has ended or will end soon with errors */
    public static final int EXEC_STATUS_COMPLETE_WITH_ERRORS        = -2;

    /**
     * Superset of the EXEC_STATUS_* codes. It adds -3 and -4 for closed jobs, -5 for timeout, and
     * ACT_UNKNOWN for any other code.
     */
    public enum StatusProperty
    {
        ACT_STATUS_STARTING(0),
        ACT_STATUS_ACTIVE(1),
        ACT_STATUS_ACTIVE_WITH_ERRORS(2),
        ACT_STATUS_WAITING(5),
        ACT_STATUS_WAITING_WITH_ERRORS(6),
        ACT_STATUS_COMPLETE(-1),
        ACT_STATUS_COMPLETE_WITH_ERRORS(-2),
        ACT_STATUS_CLOSED_BY_CONSOLE(-3),
        ACT_STATUS_CLOSED_BY_TASK_SERVER(-4),
        ACT_STATUS_TIMEOUT(-5),
        ACT_UNKNOWN(99);
        private int value;
        private StatusProperty(int value) { this.value = value;}
        /**
         * Does not read the value field; it repeats every number in its own switch. A new constant
         * therefore needs both its constructor argument and a matching case, or it will decode as
         * ACT_UNKNOWN.
         */
        public static StatusProperty convertStatus(int value)
        {
            switch (value)
            {
                case 0:
                    return ACT_STATUS_STARTING;
                case 1:
                    return ACT_STATUS_ACTIVE;
                case 2:
                    return ACT_STATUS_ACTIVE_WITH_ERRORS;
                case 5:
                    return ACT_STATUS_WAITING;
                case 6:
                    return ACT_STATUS_WAITING_WITH_ERRORS;
                case -1:
                    return ACT_STATUS_COMPLETE;
                case -2:
                    return ACT_STATUS_COMPLETE_WITH_ERRORS;
                case -3:
                    return ACT_STATUS_CLOSED_BY_CONSOLE;
                case -4:
                    return ACT_STATUS_CLOSED_BY_TASK_SERVER;
                case -5:
                    return ACT_STATUS_TIMEOUT;
                // Any code without a case lands here, such as 3 or 4. So does 99, which is the
                // value ACT_UNKNOWN itself carries.
                default:
                    return ACT_UNKNOWN;
            }
        }
    }

    /** EA Property values */
    public enum Property 
    {
        /**
         * Keys for IJob.getProperty and setProperty. Values are plain Object, so each key's value
         * type is an agreement between whoever sets it and whoever reads it. Reading a key that
         * was never set returns null.
         */
        ENSEMBLE_ID,
        MEMBER_ID,
        VS_ID,
        FUNCTION_ID,
        REQUEST_TOKEN,
        GEM_VSC_ID,
        INVOCATION_QUALIFIERS,
        INSTANCE_NUMBER,
        PLAN_EXECUTION_RESULT_ID,
        STATUS_ID,
        RECOVERY_ID,
        TOPIC_ID,
        PLAN_COMPUTATION_RESULT_ID,
        ACTION_ID,
        JOB_STATE_ID,   /* Property value for the recovery state PC uses to track the job state on the current attempt to invoke */
        ADVISE_TIME_ID, /* VRA call to check deployment status takes too long and must be called on separate thread */
        CONFIRMATION_ID,
        PLATFORM_CONFIG,
        CUSTOMIZATION_COLLECTION,
        VA_OID,
        AVAILABILITY_POLICY,
        AUTOMATION_POLICY,
        MEMBER_ID_SET,
        ENERGY_DOMAIN_ACTIVE,
        ADVICE_REPOSITORY_ID,
        REMOTE_RESTART_CAPABLE,
        NPIV_CAPABLE,
        PIVOT_FFDC_ID,
        DEPLOY_INFO_ID,
        ROOT_CAUSE_EXCEPTION,
        JUNIT_NUMBER,
        THREAD_ID,
        ENSEMBLE_INFO_ID,
        DELETE_ID,
        IGNORE_AUTO_RESUME,     /* Used when automation pauses on await */
        IGNORE_AUTO_SUSPEND,    /* Used when forced power off occurs */
        PHASE_ONE_ONLY,         /** Property to indicate we will do only phase 1 of the translated plan */
        SOFT_VIOLATION_CAUSES_PHASE_TWO, /** Property to indicate if phase 1 result contains a soft constraint violation, should we automatically move to phase 2? */
        SHADOW_PHASE_TWO_ALLOWED,   /** Flag to allow we can give greater weights to certain VEs' placement changes */
        SHADOW_RECOMPUTATION_RETRIES_ALLOWED,   /** Field to count number of times we've gone back to compute the target placement of shadow VEs*/
        SCORING_DATA_STRUCTURE, /** Used for scoring work to hold scores for each server */
        DO_NO_EVIL, /** Depending on what the client wants to do, E.g. Not allow moving of critical VM'a, etc....*/
        CONCURRENT_OPERATION_SET, /** concurrent operation set */
        EXECUTION_AUTHORIZED_AFTER_RESERVATION_CANCELLATION, /* Specifies whether plan execution is authorized after cancellation of reservation of abandoned plan */
        ZONE_NAME,  
        RESERVED_VE_IDS, /* Set<VirtualEntityID> of the real VEs held by reserved plans */
    }
    public enum InvocationQualifier 
    {
        AUTO_START,
        LIVE_MIGRATE,
        REMOTE_RESTART,
        ALLOW_REMAIN_ON_HOST,
        NO_RELOCATION_FOR_EVACUATIONS,
        NO_RELOCATION,
        ALLOW_ENCAPSULATION,
        RESERVE_RESOURCES,
        TASK_PHASE_COMPUTATION_PHASE_1, /** Required to distinguish different subtask phases to detect where EA is performing work that will require a JQ restart after an EA host failure */
        TASK_PHASE_COMPUTATION_PHASE_1_SHADOW1,
        TASK_PHASE_COMPUTATION_PHASE_1_SHADOW2,
        TASK_PHASE_COMPUTATION_PHASE_2,
        TASK_PHASE_EXECUTION_PHASE,
        NETWORK_BYPASS_DEPLOY, /* job deploys only network step */
        BEST_EFFORT_MULTI_DEPLOY /* job deploys multiple VMs; failure of any one VM does not abort the plan */
    }
    
    /**
     * Renaming a constant in this or the other enums changes what name() returns. It also breaks
     * valueOf() lookups by the old spelling, so existing spellings must stay as they are.
     */
    public enum ACTIONIdProperty
    {
        DEPLOY,
        REMOVE,
        ENTER_MAINTENANCE_MODE,
        EXIT_MAINTENACE_MODE,
        ADD_MEMBER,
        REMOVE_MEMBER,
        CHECK_COMPLIANCE,
        UPDATE_RESILIENCY,
        RELOCATE,
        EVACUATE,
        EVACUATE_REMOTE_RESTART,
        DEPLOY_EXECUTE
    }
    
    public enum ConfirmationIdProperty
    {
        PROCESS_REQUEST,
        CANCEL_REQUEST,
        TIMED_OUT
    }
    
    public enum JobStateProperty
    {
        BUILT,
        ACTIVE,
        WAITING_FOR_CONFIRMATION,
        PENDING,
        DISPATCHED_BACK,
        ACTIVE_AFTER_CONFIRM,
        COMPLETE
    }
    
    /**
     * Return the Kiefs job id for this job.
     * @return The id of this job.
     */
    public long getId();
    
    /**
     * Returns the name of this job. 
     * @return The name of the Kiefs task that runs this job.
     */
    public String getName();
    
    /**
     * Returns the currently set value for the given property.
     * If the property was not yet set this method returns null.
     * @param property The property to retrieve.
     * @return The value of the property.
     */
    public Object getProperty(Property property);
    
    /**
     * Set the property. You can use this method to associate data with the
     * job.
     * @param property The property to set.
     * @param value The value of the property.
     */
    public void setProperty(Property property, Object value);
    
    /**
     * Get the status property of the job. 
     * @return The status property of the job.
     */
    public StatusProperty getStatus();
    
    /**
     * For jobs running synchronously inside the handler, this method can be used to
     * report the status of the job.
     * @param status Valid values are specified by the EXEC_STATUS_* members. It is disallowed
     * to specify one of the COMPLETE_* or WAITING_* constants here.
     */
    public void setStatusForExecution(int status);
    
    /**
     * Write a message in the debug log.
     * @param message The message.
     * @param level The log level. @TODO Wrap log level!!!
     */
    public void logMessage(String message, int level);
    
    /**
     * Checks if the job is Director Job backed.
     * @return If the job is Director Job backed.
     */
    public boolean isDirectorJobBacked();
    
    /**
     * Make sure to return a meaningful string here for logging purpose.
     */
    @Override
    public String toString();
}
