package com.ibm.ensemble.local.data;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.OperationNames;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.director.im.common.MultiDeployResult;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.impl.PlanResultImpl;
import com.ibm.ensemble.local.data.recommendation.RecommendationEntry;
import com.ibm.ensemble.local.data.recommendation.RecommendationUtils;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The PlanResult class contains a Plan, and the parameters needed to publish a Plan, as well as helper methods to determine if a plan is valid. 
 */
public class PlanResult
{               
                                
// ******************************************************************************************************** //
//                                                                                                          // 
//                                        Declaration of Section                                            //
//                                >> This is represents the Start of the Declarations section <<            //
//                                                                                                          //
// ******************************************************************************************************** //   
   
    
// - planId:                  Id of the plan computed for a Pool
// - job:                     Job used to compute the Plan
// - jobId:                   Id of the Job used to compute the Plan
// - ffdcWrittenForJob:       Plan record an attempt to write FFDC for the entire job
// - ensembleType:            Ensemble type under which this object is created.  
// - planComputationResult:   ( PlanComputationResult class )
// - invalidPlacementException: ( InvalidPlacementException class) (The invalidPlacementException is only for invalid plans)
// - interpretSoftAsValid:    Value of true is the default and results in the logic interpreting InvalidPlacementException state that only consists of soft violations as a PlanResult valid state
// - setPlanValidToInvalid:   Value of true forces the plan to be reported as not valid.
// - planProblemsAdviceList:  List of User Actionable Details from Advice and entries from Planner Accounting
// - result:                  Result status of the plan (see PlanStatus)
// - resultDeployOID:         OID value from the result of deploy( Plan )          
// - exception:               An Exception (not a recommendation) from processing a PlanResult
   
// ******************************************************************************************************** //

private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
private static final String CLASS = PlanResult.class.getName();

// Attributes
   
// Running Id
public transient String    planId                  = null;


// Job 
public IJob                  job                     = null;
/**
 * Not transient, unlike planId. jobId, job and ensembleType are kept by default Java
 * serialization, while the fields marked transient are not.
 */
public  String               jobId                   = null;
public transient boolean     ffdcWrittenForJob       = false;


/**
 * Compared against the KVM enum's string form in getRecommendation to decide whether frequency is
 * shown.
 */
public String                ensembleType            = null;


//Plan Computation Result
public transient PlanComputationResult planComputationResult = null;


//InvalidPlacementException.
public transient InvalidPlacementException invalidPlacementException = null;

//Interpret only soft constraints to produce a valid plan, initialized to true (i.e. soft violations are treated as valid).
public transient boolean interpretSoftAsValid  = true;

//When set, the plan is reported as not valid.
public transient boolean setPlanValidToInvalid = false;

//User Actionable Details from Advice.
public transient List<Details> planProblemsAdviceList = new ArrayList<Details>();


// FailedRequest 
public transient long             result              = 0;
/**
 * Starts at 0 rather than null, so a value of 0 also means that no deploy OID was set.
 */
public transient Long             resultDeployOID     = 0L;
public transient LocalEnsembleException exception     = null;


public static final String     RELOCATION             = "RELOCATION";
public static final String     REMOVE_HOST            = "REMOVE_HOST";
public static final String     ENTER_MAINTENANCE      = "ENTER_MAINTENANCE";
    
// Supported operations by Local Ensemble.
public static String            PLACE_VE_OPERATION             = "placeVE";
public static String            CREATE_VE_OPERATION            = "createVE";
public static String            REALLOCATE_VE_OPERATION        = "reallocateVE";
public static String            RELOCATE_VE_OPERATION          = "relocateVE";
public static String            REMOVE_VE_OPERATION            = "removeVE";
public static String            UNPLACE_VE_OPERATION           = "unplaceVE";
public static String            NO_OPERATION                   = "noOperation";

// Helper attributes used internally
public static String             PARAM_DEPLOY_STORAGE_MAPPING_TABLE  = "deployStorageMappingTable";
/**
 * Used as a property key. Keys read back through getProperty must match this string exactly.
 */
public static String             VIRTUAL_APPLIANCE_OID               = "VaOid";

//Results of a multi deploy, set through setMultiDeployResult
public List<MultiDeployResult> multiDeployResults = null;

    
// ******************************************************************************************************** //
//                                                                                                          // 
//                                          Getters and Setters                                             //
//                                                                                                          //
// ******************************************************************************************************** //
   
    
// ******************************************************************************************************** //
//                                            planId                                                        //
// ******************************************************************************************************** //
    
    /**
     * Returns the id of the plan.
     *
     */
    public String getPlanId()
    {    
       
        if ( LOGGER.isLoggable(Level.FINER) ) 
        	LOGGER.log(Level.FINEST,  CLASS + "." + "getPlanId()",
    		   new Object[] { "\n planId:             " + planId });          
        
        return planId;
    }
        
// ******************************************************************************************************** //
//                                            job                                                           //
// ******************************************************************************************************** //

    
    /**
     * Returns the job that is associated to this plan configuration.
     *
     * @returns    the job that is associated with this plan configuration.
     */
    public IJob getJob()
    {    
     
        if ( LOGGER.isLoggable(Level.FINER) ) 
        	LOGGER.log(Level.FINEST,  CLASS + "." + "getJob()",
    		   new Object[] { });          
        
        return job;
    }
              
// ******************************************************************************************************** //
//                                            jobId                                                         //
// ******************************************************************************************************** //
       
    
    /**
     * Returns the id of the job associated with the plan.
     *
     * @returns    the job id associated with the plan.
     */
    public String getJobId()
    {    
        
        if ( LOGGER.isLoggable(Level.FINER) ) 
        	LOGGER.log(Level.FINEST,  CLASS + "." + "getJobId()",
    		   new Object[] { "\n jobId:              " + jobId });          
        
        return jobId;
    }   
        
// ******************************************************************************************************** //
//                                            isValidPlan                                                   //
// ******************************************************************************************************** //
  
    /**
     * Returns whether or not the plan is valid.  
     * <ul>
     * <li>If only soft violations exist and they are interpreted as valid, the plan is valid.</li>
     * <li>If the underlying plan is null, then the plan is not valid.</li>
     * </ul>
     *
     * @returns   whether or not the configured plan is valid.
     */
    public boolean isValidPlan()
    {
        // Delegates with tracing on. isValidPlan(boolean) applies its rules in a fixed order. A
        // soft-only violation that is interpreted as valid wins first, even over
        // setPlanValidToInvalid. Next comes setPlanValidToInvalid. Last, the plan is valid when a
        // computation result exists or the no-host-found or no-license case holds.
        return isValidPlan(true);
    }

    /**
     * Returns whether or not the plan is valid.  
     * <ul>
     * <li>If only soft violations exist and they are interpreted as valid, the plan is valid.</li>
     * <li>If the plan was set to invalid, the plan is not valid.</li>
     * <li>If the underlying plan is null and neither the no host found nor the no license case applies, then the plan is not valid.</li>
     * </ul>
     * @param trace boolean to indicate to run a debug or not
     *
     * @returns   whether or not the configured plan is valid.
     */
    public boolean isValidPlan(boolean trace)
    {        
        
        // 1) Interpret only soft constraints to produce a valid plan, initialized to true. 
        if ( isSoftViolationOnly() && isInterpretSoftAsValidPlan() )
        {
            // This return comes before the setPlanValidToInvalid check. A soft-only exception with
            // interpretSoftAsValid left at its default of true is therefore reported as valid even
            // when the plan was forced to invalid. Moving this block below that check would change
            // the outcome for that case.
            if ( trace && LOGGER.isLoggable(Level.FINEST) ) 
                LOGGER.log(Level.FINEST,  CLASS + ".isValidPlan() " + "\n" +
                                          " Soft violations exist but none worth telling user. " + "\n" +
                                          " Intepreting the plan as valid to end user. "  + "\n" + 
                                          " value:              " + true);
            
            // return valid when there are soft only violations and the interpretSoftAsValid is set to true.
            // the default behavior is to interpret soft only constraints as valid.
            return true;
        }
        
        // 2) When the setPlanValidToInvalid flag is set, the plan is reported as not valid.
        if (setPlanValidToInvalid)
            return false;
       
        // 3) The plan is valid when a computation result exists or the no host found / no license case applies. 
        if ( ( planComputationResult != null  ) || ( ( ( PlanResultImpl ) this ).isNoHostFound() ) || ( ( ( PlanResultImpl ) this ).isNoLicenseRemoveHost() ) ) 
        {
            // The condition above casts this to PlanResultImpl whenever planComputationResult is
            // null. So on this path the object must be a PlanResultImpl, or the cast throws
            // ClassCastException.
            if ( trace && LOGGER.isLoggable(Level.FINEST) ) LOGGER.log(Level.FINEST,  CLASS + ".isValidPlan() " + "\n" +
                                                " value:              " + true);
           // A plan with no operations still counts as valid here. Use isOperationsExist to tell
           // an empty plan apart from one with work to do.
           return true;
        }
        
        if ( trace && LOGGER.isLoggable(Level.FINEST) ) 
            LOGGER.log(Level.FINEST,  CLASS + ".isValidPlan() " + "\n" +
                                                " value:              " + false);
        return false;
    }
    
// ******************************************************************************************************** //
//                                            isOperationsExist                                             //
// ******************************************************************************************************** //
    
    /**
     * Returns whether the plan has at least one operation.
     *
     * @returns    does the plan have at least one operation.
     */
    public boolean isOperationsExist()
    {
        
      // Only the computation result's plan is checked. The plan carried by a soft-only exception
      // is not, so this can return false while getPlanEntries returns real entries from that
      // exception.
      if ( planComputationResult == null  )
      {
          if ( LOGGER.isLoggable(Level.FINER) ) 
          	LOGGER.log(Level.FINEST,  CLASS + "." + "isOperationsExist()",
    		   new Object[] { "\n value:              " + false });          
          return false;
      }
        
      Plan currentPlan = getPlanComputationResult().getPlan();
       
      // Plan.length() must be at least 1. A present but empty plan gives false, the same as a
      // missing one.
      if ( ( currentPlan != null ) &&
           (0 < currentPlan.length()) )
      {
          if ( LOGGER.isLoggable(Level.FINER) ) 
          	LOGGER.log(Level.FINEST,  CLASS + "." + "isOperationsExist()",
    		   new Object[] { "\n value:              " + true });          
       
          return true;
      }
      
      if ( LOGGER.isLoggable(Level.FINER) ) 
    	LOGGER.log(Level.FINEST,  CLASS + "." + "isOperationsExist()",
  		   new Object[] { "\n value:              " + false });
      
      return false;
    }  

// ******************************************************************************************************** //
//                                            PlanEntry class                                               //
// ******************************************************************************************************** //

    /**
     * This PlanEntry class is used to organize data.
     * The data is either from a Plan (PlanComputationResult) or from an PlacementException(InvalidPlacementException).
     * <p>
     * Plan entries contain operations. 
     * Data returned from a plan contains {@link PlanEntry} objects that include an operation name, virtual server OID, and either a host OID or null.
     * <p>
     *
     */
   public static class PlanEntry
    {
       
       // Attributes
    
       public static String            PLACE_VE_OPERATION             = OperationNames.PLACE_VE_OPERATION;
       public static String            CREATE_VE_OPERATION            = OperationNames.CREATE_VE_OPERATION;
       public static String            REALLOCATE_VE_OPERATION        = OperationNames.REALLOCATE_VE_OPERATION;
       public static String            RELOCATE_VE_OPERATION          = OperationNames.RELOCATE_VE_OPERATION;
       public static String            REMOVE_VE_OPERATION            = OperationNames.REMOVE_VE_OPERATION;
       public static String            UNPLACE_VE_OPERATION           = OperationNames.UNPLACE_VE_OPERATION;
        
       private String opname               = null;       
       private String virtualServerOID     = null;
       private String physicalServerOID    = null;
       
       /**
        * PlanEntry constructor.  
        *  
        * @param opname                     the operation name
        * @param virtualServerOID           the OID of thevirtual server in the plan operations.
        * @param physicalServerOID          the OID of the physical server in the plan operations.
        *
        * @returns   the configuration entry associated with a particular operation.
        */
       public PlanEntry( String opname, String virtualServerOID, String physicalServerOID )
       {     
           
         if (LOGGER.isLoggable(Level.FINER)) 
             LOGGER.entering(CLASS, "PlanEntry() ",
                                     new Object[] {
                                                            "\n name:               " + opname,
                                                            "\n OID:                " + virtualServerOID,
                                                            "\n OID:                " + physicalServerOID 
                                                        });
                  
         this.opname               = opname;
         this.virtualServerOID     = virtualServerOID;
         this.physicalServerOID    = physicalServerOID; 
           
         if (LOGGER.isLoggable(Level.FINER)) 
             LOGGER.exiting(CLASS, "PlanEntry() ");
           
       }   
       
       /**
        * Returns the plan operation name.
        *
        * @returns    the plan operation name.
        */
       public String getOpname()                  
       {
        
           return opname;
       }  
       
       /**
        * Returns the virtual server OID.
        *
        * @returns    the virtual server OID.
        */
       public String getVirtualServerOID()
       {
        
           return virtualServerOID;
       } 
    
       /**
        * Returns the host OID.
        *
        * @returns    the host OID.
        */
       public String getPhysicalServerOID()                
       {
        
           return physicalServerOID;
       }
    
     @Override
  public String toString()
  {
     StringBuffer sb = new StringBuffer( 500 );
     sb.append( "\n" );
     sb.append( ">>> start " );
     sb.append( "PlanEntry" );
     
      sb.append( "\n" );
      sb.append( " operation:          " );
      sb.append( opname );
      
      sb.append( "\n" );
      sb.append( " vsOID:              " );
      sb.append( virtualServerOID );
      
      sb.append( "\n" );
      sb.append( " hostOID:            " );
      sb.append( physicalServerOID );
     sb.append( "\n" );
     sb.append( "<<< end " );
     sb.append( "PlanEntry" );
     return sb.toString();
  }
       
    }

// ******************************************************************************************************** //
//                                            getPlanEntries                                                //
// ******************************************************************************************************** //
    
    /**
     * Retrieves operations within a Plan.
     * 
     * @returns the operations associated with the currently configured plan.
     */
    public List<PlanEntry> getPlanEntries()
    {  
        return getPlanEntries( true );
    }
   
    /**
     * Never returns an empty list when no plan is available. A single NO_OPERATION entry with both
     * OIDs "0" stands in for it, so callers must check the operation name rather than the list
     * size.
     */
    public List<PlanEntry> getPlanEntries( boolean lookup)
    {
    
      
    if ( LOGGER.isLoggable(Level.FINER) ) 
    	LOGGER.entering(CLASS, "getPlanEntries()");
      
    List<PlanEntry> entries = new ArrayList<PlanEntry>(); 
    
    Plan plan = null;
    
    if ( planComputationResult != null )
    {
        plan = getPlanComputationResult().getPlan();
    }
    // 1) There may be cases where only soft violations exist and there are plans within the invalid placement exception.
    if ( (isSoftViolationOnly() ) && ( isInterpretSoftAsValidPlan() ) && ( invalidPlacementException != null ) )
    {
        // This overrides the computation result's plan. When only soft violations exist and they
        // count as valid, the exception's plan is the one used, even if planComputationResult also
        // holds a plan.
        plan = invalidPlacementException.getPlan();
    }
    
    if ( plan != null ) 
    {                     
       entries = processPlan( plan, lookup );   
    }
    // 2) No plan is available, a placeholder entry is returned.
    else
    {     
        // This placeholder keeps the list non-empty. Its "0" OIDs are not real server OIDs, and
        // callers that parse them must check for NO_OPERATION first.
        PlanEntry entry = new PlanEntry( NO_OPERATION, "0", "0" );  
        entries.add( entry );
       
        if (LOGGER.isLoggable(Level.SEVERE)) 
        {
            ErrorLog.logSevereMessage(" No plan. ".trim(), null, LOGGER);
        }
    }
  
    if (LOGGER.isLoggable(Level.FINER))
    {
    	LOGGER.exiting(CLASS, "getPlanEntries()" );
    }
      
    return entries; 
       
    } 
    
// ******************************************************************************************************** //
//                                            getPlanEntriesFromException                                                  //
// ******************************************************************************************************** //
    
    /**
     * The operations from the invalid plan placement exception are collected. 
     * 
     * @returns the the operations from the invalid plan placement exception.
     */
    public List<PlanEntry> getPlanEntriesFromException()
    {
        return getPlanEntriesFromException( true ); 
    }
    
    /**
     * A placeholder is added only when there is no exception at all. If an exception exists but
     * carries no plan, the result is an empty list, unlike getPlanEntries.
     */
    public List<PlanEntry> getPlanEntriesFromException( boolean lookUp )
    {
        
      if ( LOGGER.isLoggable(Level.FINER) ) 
        LOGGER.entering(CLASS, "getPlanEntriesFromException()");
      
      Plan plan = null;
      List<PlanEntry> entries = new ArrayList<PlanEntry>();   
     
      if ( invalidPlacementException != null ) 
      {   
          plan = invalidPlacementException.getPlan();
          if ( plan != null )
          {
              // The list from processPlan replaces the empty one. It already holds its own
              // NO_OPERATION placeholder when the plan has no usable operations.
              entries = processPlan( plan, lookUp );
          }
      }
    
      // 1) Without an invalid placement exception a placeholder entry is returned.
      if ( ( invalidPlacementException == null ) && 
              ( plan == null ) ) 
       {                
           PlanEntry entry = new PlanEntry( NO_OPERATION, "0", "0" );
           entries.add( entry );
           
           if (LOGGER.isLoggable(Level.SEVERE)) 
           {
               ErrorLog.logSevereMessage(" No plan. ".trim(), null, LOGGER);
           }
       } 
     
      if (LOGGER.isLoggable(Level.FINER))
        LOGGER.exiting(CLASS, "getPlanEntriesFromException()" );
      
      return entries; 
        
    } 
    
// ******************************************************************************************************** //
//                                            processPlan                                                   //
// ******************************************************************************************************** //    
       
    /*
     * Process the underlying Plan to extract data from the operations. 
     * 
     * @returns the a list of the operations from the plan.
     */
    public List<PlanEntry> processPlan( Plan plan, boolean lookUp )
    {

        
      // Builds one PlanEntry per operation, in the iteration order of the plan's operation set.
      // The lookUp flag does not change the OID values produced in this method. The plan must not
      // be null, because getOperations() is called on it directly.
      if ( LOGGER.isLoggable(Level.FINER) ) 
        LOGGER.entering(CLASS, "processPlan()");
      
      List<PlanEntry> entries = new ArrayList<PlanEntry>(); 
      com.ibm.avsm.planning.iface.Operation operation = null;
      Set<com.ibm.avsm.planning.iface.Operation> operationSet = plan.getOperations(); 
      
      for(com.ibm.avsm.planning.iface.Operation  operatio: operationSet )
       {
           
          operation = operatio;
          
          if (LOGGER.isLoggable(Level.FINEST)) 
                LOGGER.log(Level.FINEST,  CLASS + "processPlan()" + "\n" +
                                          " operation:          " + operation.getOpName() );
          
          // If the operation is a UNENCAPSULATE_VE_OPERATION type skip to the next iteration of the for loop
          if (operation.getOpName().equals(OperationNames.UNENCAPSULATE_VE_OPERATION))
          {
              if (LOGGER.isLoggable(Level.FINEST)) 
                  LOGGER.log(Level.FINEST,  CLASS + "processPlan()" + "\n" +
                                            "Skipping the entry for " + OperationNames.UNENCAPSULATE_VE_OPERATION);                      
              // Unencapsulate operations never produce an entry. A plan made only of them
              // therefore ends with the NO_OPERATION placeholder below.
              continue;
          }
          
          Parameter veID = null;
          Parameter peID = null;
          
          try 
          {
              // An exception from a missing parameter is swallowed, which leaves the parameter
              // null. A missing target PE is allowed and gives a null host OID.
              veID = operation.getParam( ParamNames.VEID_PARAM );
          }  
          catch( Exception e ) { } //skip if new parameter tag does not exist.. 
          try 
          {
              peID = operation.getParam( ParamNames.TRG_PE_PARAM );
          }  
          catch( Exception e ) { }
          
          String stringPeID = null;
          
          if ( LOGGER.isLoggable(Level.FINEST) ) 
              LOGGER.log(Level.FINEST,  CLASS + "processPlan()" + "\n" + 
                      "veID: " + veID  + "\n" +
                      "peID: " + peID);
        
          // Only the target PE is optional. Operations such as removal may have no target host,
          // and their entry then carries a null physical server OID.
          if (peID != null) 
          {
              stringPeID = peID.getValue().toString();                       
          }
           // The VEID parameter is read with no null check. Every operation that is not skipped
           // must carry one, or this line throws NullPointerException.
           String virtualServerOID = veID.getValue().toString();                
           if (!lookUp) 
           {
              virtualServerOID = veID.getValue().toString();
           }
          
          
          PlanEntry entry = new PlanEntry( operation.getOpName(), virtualServerOID, stringPeID );
          entries.add( entry );   
          
          if ( LOGGER.isLoggable(Level.FINEST) ) 
    		LOGGER.log(Level.FINEST,  CLASS + "." + "processPlan()" + entry.toString());
        }
        
        // 1) If no entries were collected from the plan, a placeholder entry is returned.
        if ( entries.isEmpty() ) 
         {                
             // Same placeholder shape as in getPlanEntries: NO_OPERATION with "0" OIDs. Callers
             // always get at least one entry back.
             PlanEntry entry = new PlanEntry( NO_OPERATION, "0", "0" );
             entries.add( entry );
             
             if ( LOGGER.isLoggable(Level.FINEST) ) 
                 LOGGER.log(Level.FINEST,  CLASS + "." + "processPlan()" + "\n" +  
                                           " No plan. " );        
         } 
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "processPlan()" );
      
        return entries;
        
    }

// ******************************************************************************************************** //
//                                            getViolationEntries                                           //
// ******************************************************************************************************** //
    
    /**
     * Returns violations within a plan configuration.
     *
     * @returns    the violations associated with the currently configured plan.
     */
    public List<ViolationEntry> getViolationEntries()
    {  
        
      // Returns an empty list, never null, when there is no InvalidPlacementException. Each advice
      // element violation gives one ADVICE_ELEMENT_VIOLATION entry with a translated reason and
      // type. Each hard violation gives one VE_HARD_VIOLATION entry with a null reason and type.
      if ( LOGGER.isLoggable(Level.FINER) ) 
        LOGGER.entering(CLASS, "getViolationEntries()");
      
  
      List<ViolationEntry> entries = new ArrayList<ViolationEntry>(); 
     
      // There must be an InvalidPlacementException to process
      if ( invalidPlacementException == null )
      {
        if ( LOGGER.isLoggable(Level.FINER) ) 
    		LOGGER.exiting(CLASS, "getViolationEntries()" + "\n" + 
                    " No InvalidPlacementException exists. ");

        return entries;
       }
      
      // Either set may be null, and each one is skipped on its own. A violation that appears in
      // both sets produces two entries, one of each kind.
      Set<AdviceElementViolation> aeViolations = invalidPlacementException.getAEViolations();
      Set<AdviceElementViolation> aeHardViolationSet = invalidPlacementException.getAEHardViolations();
      
      // Process the advice element violations
      if ( aeViolations != null)
      {
          for ( AdviceElementViolation ae : aeViolations )
          {
                
                // The violated advice element and its advice element type must be non-null.
                // type.toString() is called without a check below.
                AdviceElement adviceElement = ae.getViolatedAdviceElement();

                Set<VirtualEntityID> veId = adviceElement.getVirtualEntityIDs();
                Set<String> setVeId = new HashSet<String>();
                if ((veId!=null) && ( !veId.isEmpty() ) )
                {
                  for ( VirtualEntityID ve : veId )
                  {
                      // VE IDs are collected through a HashSet. Duplicates with the same string
                      // form collapse into one, and null strings are dropped.
                      String veOID = ve.toString();
                      
                      if ( veOID != null )
                      {
                       setVeId.add( ve.toString() );
                      }
                  }
                }  
                
                Set<PhysicalEntityID> peId = adviceElement.getPhysicalEntityIDs();
                Set<String> setPeId = new HashSet<String>(); 
                if ((peId!=null) && ( !peId.isEmpty() ) )
                {
                  for ( PhysicalEntityID pe : peId )
                  {
                      // PE IDs are not null-filtered, unlike VE IDs, so a null string form is kept
                      // in the set.
                      setPeId.add( pe.toString() );
                   }
                }
                   
                String reason = adviceElement.getReason();
                AdviceElementType type = adviceElement.getAdviceElementType();
                
                // The reason and type go through the translation helpers. Only the specific texts
                // they recognise are replaced, and everything else passes through unchanged.
                ViolationEntry entry = new ViolationEntry( ViolationEntry.ADVICE_ELEMENT_VIOLATION, setVeId, setPeId, translateAdviceReason(reason),translateAdviceType(type.toString()) );
                entries.add( entry );   

                if ( LOGGER.isLoggable(Level.FINEST) ) 
                    LOGGER.log(Level.FINEST,  CLASS + "." + "getViolationEntries()" + " " + entry.toString());
             
           }
         }
      
        
        if ( aeHardViolationSet != null )
        {
          for ( AdviceElementViolation hv : aeHardViolationSet )
          {
              // Hard violations read the IDs from the violation itself, not from its advice
              // element as the loop above does.
              Set<PhysicalEntityID> peId = hv.getPhysicalEntityIDs();
              Set<String> setPeId = new HashSet<String>();
              if  ((peId!=null) && ( !peId.isEmpty() ) )
              {
                  for ( PhysicalEntityID pe : peId )
                  {
                      setPeId.add( pe.toString() );
                  }
              }
              Set<VirtualEntityID> veId = hv.getVirtualEntityIDs();
              Set<String> setVeId = new HashSet<String>(); 
              if  ((veId!=null) && ( !veId.isEmpty() ) )
              {
                  for ( VirtualEntityID ve : veId )
                  {
                      String veOID = ve.toString();
                      
                      if ( veOID != null )
                      {
                       setVeId.add( ve.toString() );
                      }
                  }
              }
                    
              // A hard violation carries no reason or type. Consumers must accept null for both.
              ViolationEntry entry = new ViolationEntry( ViolationEntry.VE_HARD_VIOLATION, setVeId, setPeId, null, null);
              entries.add( entry );   

              if ( LOGGER.isLoggable(Level.FINEST) ) 
                  LOGGER.log(Level.FINEST,  CLASS + "." + "getViolationEntries()" + " " + entry.toString());
              
          }
        
        }
        
         if (LOGGER.isLoggable(Level.FINER))
           LOGGER.exiting(CLASS, "getViolationEntries()" );
      
        return entries;

    }
    
    /**
     * Returns null for null input. Any type whose text contains "RESILIENT_VE_AE" is replaced by
     * the localized "AVAILABILITY" message for the current locale. All other types are returned
     * unchanged.
     */
    public String translateAdviceType(String type){
        if (LOGGER.isLoggable(Level.FINER)) 
            LOGGER.entering(CLASS, "translateAdviceType()");
        String adviceType = type;
        if (type != null) {
            String[] args = {};
            Locale locale = BaseLocales.current();
            if (type.contains("RESILIENT_VE_AE")) {
                adviceType = BaseLocales.getFormattedString("AVAILABILITY", locale, args); 
                if (LOGGER.isLoggable(Level.FINEST)) 
                    LOGGER.log(Level.FINEST, CLASS + "." + "translateAdviceType()" + "translated advice type is " + adviceType);
            }
            // The exiting trace is logged only on the non-null path, so a null type leaves an
            // unmatched entering record.
            if (LOGGER.isLoggable(Level.FINER)) 
                LOGGER.exiting(CLASS, "translateAdviceType()");
        return adviceType;
        }
      return type;
        
    }

    /**
     * Returns null for null input. A reason containing the exact phrase "Virtual server requires
     * availability" is replaced by the localized "AVAILABILITY_REASON" message. All other reasons
     * pass through, so changing that phrase stops the translation.
     */
    public String translateAdviceReason(String reason){
        if (LOGGER.isLoggable(Level.FINER)) 
            LOGGER.entering(CLASS, "translateAdviceReason()");
        String adviceReason = reason;
        if (reason != null) {
            String[] args = {};
            Locale locale = BaseLocales.current();
            if (reason.contains("Virtual server requires availability")) {
                adviceReason = BaseLocales.getFormattedString("AVAILABILITY_REASON", locale, args); 
                if (LOGGER.isLoggable(Level.FINEST)) 
                    LOGGER.log(Level.FINEST, CLASS + "." + "translateAdviceReason()" + "translated advice reason is " + adviceReason);
            }
            if (LOGGER.isLoggable(Level.FINER)) 
                LOGGER.exiting(CLASS, "translateAdviceReason()");
        return adviceReason;
        }
      return reason;
        
    }
    
// ******************************************************************************************************** //
//                                     getRecommendation                                       //
// ******************************************************************************************************** //   
 
    public RecommendationEntry getRecommendation()
    {
        return getRecommendation(true);
    }
    
    /**
     * Returns null when there is no InvalidPlacementException, so callers must null-check. This
     * object is cast to PlanResultImpl for RecommendationUtils, which requires that concrete type.
     */
    public RecommendationEntry getRecommendation(boolean logData)
    {
        if ( LOGGER.isLoggable(Level.FINER) ) 
            LOGGER.entering(CLASS, "getRecommendaton()");
         
          RecommendationEntry entry = null;
         
          // There must be an InvalidPlacementException to process
          if ( invalidPlacementException == null )
          {
            if ( LOGGER.isLoggable(Level.FINER) ) 
                LOGGER.exiting(CLASS, "getRecommendaton()"  + "\n" + 
                        " No InvalidPlacementException exists. ");

            return entry;
           }
          // Frequency is only displayed for KVM ensembles
          boolean displayFrequency = false;
          // The check compares against the KVM enum's string form and is case-sensitive. A null
          // ensembleType turns frequency display off.
          if ((ensembleType!=null) && (ensembleType.equals(Ensemble.EnsembleType.KVM.toString())))
              displayFrequency = true;
            
          entry = RecommendationUtils.buildRecommendation( invalidPlacementException, displayFrequency, logData, ( PlanResultImpl )this);
       	
          if ( LOGGER.isLoggable(Level.FINER) ) 
              LOGGER.exiting(CLASS, "getRecommendaton()" );
         
          return entry;
    }

// ******************************************************************************************************** //
//                                            getPlanComputationResult                                                  //
// ******************************************************************************************************** //
    
    /*
     * Returns the underlying PlanComputationResult object 
     */
    public PlanComputationResult getPlanComputationResult()
    {
     return planComputationResult;   
    }

    /*
     * Returns the completed planner flow trace if it exists, else it is null
     */
    public String getComputationResultFlowDetails()
    {
        String            completedFlowDetails    = null;  
        if (planComputationResult != null)
        {
            completedFlowDetails = planComputationResult.getFlowDetails();    
        }
        return completedFlowDetails;
    }
    
// ******************************************************************************************************** //
//                                            getInvalidPlacementException                                       //
// ******************************************************************************************************** //
    
    /*
     * Returns the underlying InvalidPlacementException object 
     */
    public InvalidPlacementException getInvalidPlacementException()
    {
     return invalidPlacementException;   
    }

// ******************************************************************************************************** //
//                                        isPlanInterpretedAsValid                                                  //
// ******************************************************************************************************** //
 
    /**
     * Returns the value of the active interpretSoftAsValid flag.
     * 
     * @returns the boolean value of the interpretSoftAsValid flag.
     */
    public boolean isInterpretSoftAsValidPlan()
    {
        return interpretSoftAsValid;
    } 

// ******************************************************************************************************** //
//                                            isSoftOnly                                     //
// ******************************************************************************************************** //

    /**
     * Returns whether the resulting plan was invalidated due to soft violations. 
     *
     * @returns    boolean value isSoftOnly
     */
    public boolean isSoftViolationOnly()
    {    
        if ( invalidPlacementException != null )
        {   
            return invalidPlacementException.softOnly();
        }
        return false;
    }
    
// ******************************************************************************************************** //
//                                            getHostOID                                                    //
// ******************************************************************************************************** //
    
    /**
     * Returns the host OID on which the VM will be deployed. 
     *
     * @returns    the OID of the host correesponding to a VM.
     */
    public String getHostOID()
    {
        
        // Returns null when there is neither a result nor an exception, or when the exception
        // holds hard violations. With a soft-only exception its plan is searched, but only if
        // there is no computation result.
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "getHostOID()");
 
        // A soft-only exception does not block the lookup, whatever the interpretSoftAsValid
        // setting is.
        if ( ( ( planComputationResult == null ) && ( invalidPlacementException == null ) ) || ( (invalidPlacementException != null ) && ( !isSoftViolationOnly() ) ))
        {
            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.exiting(CLASS, "getHostOID()", " OID:                 NULL ");
                        
           return null;
        } 

        String hostId = null;
        Plan plan = null;
        // The computation result's plan takes priority. The exception's plan is read only when no
        // computation result exists.
        if (planComputationResult != null)
            plan = planComputationResult.getPlan();
        else if (invalidPlacementException != null)
            plan = invalidPlacementException.getPlan();
        
        if (plan == null)
        {
            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.exiting(CLASS, "getHostOID()", " OID:                 NULL ");
            return hostId;
        }
        
        // Only the first createVE operation that has a target PE parameter is used. When several
        // exist, which one comes first depends on the iteration order of the plan's operation set.
        Iterator<Operation> it = plan.getOperations().iterator(); 
        
        boolean found = false;        
               
        while ( it.hasNext() )
        {                                
                    Operation op = it.next();
                    if (op!=null) {                        
                        // This compares against the literal operation name, which has the same
                        // text as CREATE_VE_OPERATION in this class. Relocation and other
                        // operations never supply a host here.
                        if ( "createVE".equals(op.getOpName()) )
                        {
                            int paramCount = op.paramCount();
                            Parameter parm;

                            for(int y=0;y < paramCount; y++) 
                            {
                                parm = op.getParam(y);                             

                                if(parm.getName().equals( ParamNames.TRG_PE_PARAM) )
                                {
                                   hostId = parm.getValue().toString();
                                   found = true;                                    
                                   break;
                                } 
                            }
                        }
                    }     
                    
                    // This stops the outer scan once a host is found, because the inner break
                    // leaves only the parameter loop.
                    if ( found == true )
                       break;
        } 
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "getHostOID()", " OID:                " + hostId );
             
        return hostId; 
        
    }
    
// ******************************************************************************************************** //
//                                            setPlanResultPropertyValue                                                  //
// ******************************************************************************************************** //
    
    /**
     * Set the property value of the plan result property filed.
     *
     * @param key     the key of the property to
     * @param value   the value of the property to 
     *
     */
    public void setPropertyValue(String key, Object value)
    {
      ( ( PlanResultImpl )this).setProperty(key, value);
    }

    public boolean isFFDCWrittenForJob() {
        return ffdcWrittenForJob;
    }

    /**
     * Returns the Object value of the planResultPropertyValue.
     *
     * @param key  the key of the property.
     *
     * @returns the value of the property.
     */
    public Object getProperty(String key) 
    {
      return ( ( PlanResultImpl ) this).getProperty(key);
    } 

// ******************************************************************************************************** //
//                                            Helper methods                                                //
//                              >> Helper methods must be below this section <<                             //
// ******************************************************************************************************** //

/**
 * Translates the recommendation from Plan Result to a presentable form.
 */
    public String translateRecommendation()
    {
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "translateRecommendation()");
         
          String        outputForDisplay  = "null";

          outputForDisplay = TranslateRecommendation.translate(this);
          
          
          if (LOGGER.isLoggable(Level.FINER))
              LOGGER.exiting(CLASS, "translateRecommendation()" );
           
          return outputForDisplay;
    }
        
// ******************************************************************************************************** //
//                                            toString                                                      //
// ******************************************************************************************************** //
       
    /**
     * Returns the data of a plan result.
     *
     * @returns    the data of the plan result.
     */
    public String toString()
    {
        
        // Must not throw. Failures in the details and plan dump are caught so that logging a
        // PlanResult cannot fail.
        StringBuffer buff = new StringBuffer( 500 );
        buff.append( "\n" );
        buff.append( ">>> start " );
        buff.append( "PlanResult" );
        buff.append("\n");
        buff.append(" planId:             "); buff.append(planId);       
        buff.append("\n");
        buff.append(" jobId:              "); buff.append(jobId);
        buff.append("\n");
        buff.append(" systemPoolType:     "); buff.append(ensembleType);     
        buff.append("\n");
        // Tracing is turned off here, so building this string does not write isValidPlan trace
        // records.
        buff.append(" isPlanValid:        "); buff.append(isValidPlan( false ));       
        buff.append("\n");
        buff.append(" isSoftViolationOnly:"); buff.append(isSoftViolationOnly());
        buff.append("\n");
        buff.append(" interpretSoftAsValid:");buff.append(isInterpretSoftAsValidPlan());       
        buff.append("\n");
        buff.append(" isDetailsExist:     "); buff.append(isDetailsExist());      
        // result is mapped through PlanStatus for display, and the raw numeric value is printed
        // beside it.
        String translated = PlanStatus.translate( result );
        buff.append("\n");
        buff.append(" result:             "); buff.append(result);
        buff.append(" "); buff.append("(");buff.append(translated); buff.append(")");
        buff.append("\n");
        buff.append(" OID:                "); buff.append( resultDeployOID );
                
        if ( isDetailsExist() )
        {
            List<Details> detailsList =  getDetails();
           
            if ( detailsList != null ) 
            {
                // Any exception while printing details is ignored, so the output may stop partway
                // through the details list.
                try
                {
                    for ( Details detail : detailsList )
                    {
                        buff.append( "\n" );
                        buff.append( " Details:  " );
                        buff.append( detail.toString() );
                    }
                }
                catch (Exception e)
                { }
            }
        }

        if ( planComputationResult != null )
        {   
            try
            {
                  // The plan dump is attempted only when a computation result exists. A plan held
                  // only by the exception is not printed here.
                  String output = BasePlanUtils.debugPlanResult(this, null, null, 0L, null, false, true);

                  buff.append( "\n" );
                  buff.append(" planData: ");
                  buff.append( "\n" );
                  buff.append( output ); 
            }
            catch (Exception e)
            {
                // On failure the exception text is added to the output and logged at SEVERE
                // instead of being thrown.
                buff.append(" exception:          ".trim());
                buff.append(e);
                
                ErrorLog.logMessage(" exception:          ".trim() + e, Level.SEVERE);
            }
       }

    buff.append( "\n" );
    buff.append( "<<< end " );
    buff.append( "PlanResult" );
    return buff.toString();
             
    }
    
// ******************************************************************************************************** //
//                                            getDetailsInternal                                                //
// ******************************************************************************************************** //
    
    /*
     * Returns Details to display to end user. 
     */
    public List<Details> getDetails()
    {
     return planProblemsAdviceList;   
    }

// ******************************************************************************************************** //
//                                            isDetailsExist                                                 //
// ******************************************************************************************************** //
    
    /**
     * Returns whether Details to display to end user exist or not. 
     * 
     * @returns whether Details to display to end user exist or not.
     */
    public boolean isDetailsExist()
    {
       // planProblemsAdviceList is dereferenced without a check. The public field must never be
       // set to null, or this method and toString throw.
       boolean detailsExist = false;
       
       if ( planProblemsAdviceList.isEmpty() )
          detailsExist = false;
       else 
          detailsExist = true;
              
       return detailsExist;
    }
    
// ******************************************************************************************************** //
//                                            getTargetHostAndVS                                            //
// ******************************************************************************************************** //  

    public Hashtable<Long, List<Long>> getTargetHostAndVS()
    {
        // planComputationResult must be non-null, because getPlan() is called on it directly. The
        // result maps each target host OID to the VS OIDs placed on it. Operations (host 10, VS
        // 1), (10, 2) and (11, 3) give {10=[1, 2], 11=[3]}.
        String       METHOD             = "getTargetHostAndVS";
        
        if ( LOGGER.isLoggable( Level.FINER ) ) 
      	   LOGGER.entering(CLASS, METHOD);

        // Create an empty table which will contain the mapping of host to VMs. 
        Hashtable<Long, List<Long>> countTable = new Hashtable<Long, List<Long>>();
        
        // Once we have the plan, intialize it to obtain the operations.
        Plan plan = planComputationResult.getPlan();

        //If the plan has operations then loop through the operations.        
        if (plan != null)
        {                
            Set<Operation> operationSet = plan.getOperations();
            com.ibm.avsm.planning.iface.Operation operation = null;
            for (Operation operatio: operationSet)
            {
                operation = operatio;
                
                // Check for null.
                if ( operation != null ) 
                {               
                    Parameter peId = null, veId = null;

                    // Extract the PE ID from the operation.
                    try 
                    { 
                        // A missing target PE is tolerated and the operation is then skipped. The
                        // VEID lookup below has no try block, so an exception from it propagates
                        // to the caller.
                        peId = operation.getParam( ParamNames.TRG_PE_PARAM ); 
                    }
                    catch( Exception e ) { }
                    
                    // Extract the VS ID from the operation.
                    veId = operation.getParam( ParamNames.VEID_PARAM );

                    // Skip operations without a PE ID or VE ID.
                    if ( ( peId == null ) || ( veId == null ) )
                    {
                        if (LOGGER.isLoggable(Level.INFO))
                        {                        
                            LOGGER.log(Level.INFO, " PE ID or VE ID of an Operation in placement plan is null. ");
                        }

                        // Operations without a target host, such as removals, are left out of the
                        // map entirely rather than mapped to a null key.
                        continue;
                    }
                    
                    // Both IDs must be decimal numbers. Long.valueOf throws NumberFormatException
                    // otherwise, and the whole method fails.
                    String hostId = peId.getValue().toString();
                    String virtualServerId = veId.getValue().toString();

                    Long hostIdLong = Long.valueOf( hostId );
                    Long virtualServerIdLong = Long.valueOf( virtualServerId );
                    
                    // Check if the entry exists in the table using the host ID as the key.
                    List<Long> count;
                    
                    // The list for a host keeps VS OIDs in operation iteration order and keeps
                    // duplicates. The same VS appearing twice for one host is listed twice.
                    if ( ( count=(List) countTable.get( hostIdLong ) ) != null )
                    {
                        // Entry exists. Add the VS ID as the new entry to the list with the key. 
                        count.add( virtualServerIdLong );
                    }
                    else 
                    {
                        // Add a new list.
                        List<Long> newList = 
                            new ArrayList<Long>(1);
                        
                        newList.add( virtualServerIdLong );
                        
                        countTable.put( hostIdLong, newList );                    
                    }
                }
                else
                {
                    if (LOGGER.isLoggable(Level.INFO))
                        LOGGER.log(Level.INFO, " An Operation in placement plan is null. ");                
                }
            }
        }
        else if (LOGGER.isLoggable(Level.SEVERE))
        {
            ErrorLog.logSevereMessage(" Plan in PlanComputationResult is null. ".trim(), null, LOGGER);
        }
        
        if (LOGGER.isLoggable(Level.FINER))
        {
        	LOGGER.exiting( CLASS, METHOD );
        }
        
        return countTable; 
        
    } 
    
    
    /**
     * Stores the caller's list reference as it is. Later changes to that list show through
     * getMultiDeployResult.
     */
    public void setMultiDeployResult(List<MultiDeployResult> result)
    {    
      multiDeployResults = result;
    }
    
    /**
     * May return null when no multi deploy result was set. The per-result details are logged only
     * at FINEST.
     */
    public List<MultiDeployResult> getMultiDeployResult(){
        if ( LOGGER.isLoggable(Level.FINEST) ) {
            int size = 0;
            if (multiDeployResults != null) {
                size = multiDeployResults.size();
                for (MultiDeployResult res: multiDeployResults) {
                    LOGGER.log(Level.FINEST, "MultiDeployResult\n" +
                     "Instance ID: " + res.getInstance() + "\n"  +                      
                     "VS OID: " + res.getVSoid() + "\n" +
                     "Error" + res.getError());
                }
            }
            LOGGER.log(Level.FINEST, "\nNumber of multiDeployResults returned: " + size + "\n" +
                    " planId:             " + planId);
         }
    	return multiDeployResults;
    }
    public Long getResultDeloyOID(){
        return resultDeployOID;
    }
    public void setResultDeployOID(Long resultValue){
    	resultDeployOID = resultValue;
    }
    public long getResult(){
    	return result;
    }
    public void setResult(long resultValue){
    	result = resultValue;
    }
    public LocalEnsembleException getPossibleException(){
        return exception;
    }
    /**
     * A null argument is ignored, so this setter cannot clear a stored exception. Once set,
     * isPossibleExceptionExists stays true unless the field is assigned directly.
     */
    public void setPossibleException(LocalEnsembleException lee){
        if (lee != null)
        {
           exception = lee;
         }
    }
    public void setInterpretSoftAsValid(boolean value){
        this.interpretSoftAsValid = value;
    }
    public boolean isPossibleExceptionExists() {
        if (exception != null)
            {
            return true;
            }
        return false;
    }

    public void setPlanValidToInvalid(boolean value){
        this.setPlanValidToInvalid = value;
    }
    public boolean getPlanValidToInvalid(){
       return this.setPlanValidToInvalid;
    }
}
