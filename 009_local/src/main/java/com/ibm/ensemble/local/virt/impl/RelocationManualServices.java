/*
 * Builds a manual relocation plan that moves given virtual servers to chosen hosts, describing the
 * moves without running them. The two-OID overload wraps its pair into a map for the map overload.
 * That overload checks the system-pool license entitlement and delegates to
 * handleGenerateManualEvacPlan. That method creates a relocation job, gathers source data,
 * validates servers and hosts, and has the placement service check a live-migration plan, storing
 * the resulting PlanResult on the job. It then starts the job timer, reserves resources for usable
 * plans, optionally dumps diagnostics, and adds relocation advice details before returning the
 * result.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.ResourceReservationTimer;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.base.timer.TimerManager;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.recommendation.RequestDetails;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RelocationManualServices {
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8" +
    "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted " +
    "Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.virt");
  private static final String CLASS = RelocationManualServices.class.getName();
  
  /**
   * Building input for method call generateManualEvacPlan(HashMap<String, String> relocateMap)
   * 
   * @param vsOID OID of the virtual server to relocate.
   * @param hostOID OID of the host where the virtual server will be relocated to.
   * @return Plan result identifying what would occur for this relocation, if it ran.
   * @throws LocalEnsembleException
   */
  
  public static PlanResult generateManualEvacPlan (Long vsOID, Long hostOID)
  throws LocalEnsembleException {
    final String METHOD="generateManualEvacPlan()";
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering(CLASS, METHOD,
        new Object[]{
        "\n vsOID:              "+vsOID,
        "\n hostOID:            "+hostOID} );
    }    
    // One-entry map keyed by the virtual server OID string, with the host OID string as value; for
    // vsOID 101 and hostOID 7 it is {"101"="7"}. Both arguments must be non-null, as toString is
    // called on each.
    HashMap<String, String> relocateMap = new HashMap<String, String>();
    relocateMap.put(vsOID.toString(), hostOID.toString());
    
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting(CLASS, METHOD);}    
    
    return generateManualEvacPlan (relocateMap);
  }
  
  /**
   * Generates a manual relocation plan if the license entitles system pools.
   * 
   * @param relocateMap Map of the virtual server to relocate (key) and the host it is relocated to (value).
   * @return Plan result identifying what would occur for this relocation, if it ran.
   * @throws LocalEnsembleException
   */
  public static PlanResult generateManualEvacPlan (HashMap<String, String> relocateMap)
  throws LocalEnsembleException {
    final String METHOD="generateManualEvacPlan()";    
    if(LOGGER.isLoggable(Level.FINER)){LOGGER.entering( CLASS, METHOD, new Object[]{"\n Mapping: "+relocateMap}); }
    // Stays null when the license check fails, so the caller gets null rather than a plan.
    PlanResult planResult = null;
    try {
      if(LicenseInfo.isEntitledToSystemPools(true)){
        planResult = handleGenerateManualEvacPlan (relocateMap);
      }else{
        if(LOGGER.isLoggable(Level.FINEST)){ LOGGER.log(Level.FINEST, CLASS + " License has expired while generating plan. ");  }
      }
    }catch(Exception e) {
      // Any exception is handed to BaseUtils.errorOccured as a LocalEnsembleException; exceptions
      // of other types are wrapped with the original kept as the cause.
      BaseUtils.errorOccured(LOGGER, CLASS+"."+"handleGenerateManualEvacPlan()", Level.SEVERE, 
        e instanceof LocalEnsembleException ? (LocalEnsembleException)e :
          new LocalEnsembleException(" exception:          "+e, e));
    }
    
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting(CLASS, METHOD);}
    return planResult;
  }
  
  /**
   * Handle generating Relocation plan.
   * @param relocateMap Map of the virtual server to relocate (key) and the host it is relocated to (value).
   * @return Plan result identifying what would occur for this relocation, if it ran.
   * @throws LocalEnsembleException
   */
  public static PlanResult handleGenerateManualEvacPlan (HashMap<String, String> relocateMap)
  throws LocalEnsembleException {
    final String METHOD="handleGenerateManualEvacPlan()";
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering( CLASS, METHOD, new Object[]{"\n Mapping: "+relocateMap}); }    
    PlanResult planResult=null;
    IJobContext jobContext=null;
    PlanComputationResult pcr=null;
    boolean diagDumped=false;
    /*
     * Create the job context.
     */
    try{
      // Creates a new job for this request and tags it with the RELOCATE action before any
      // validation runs.
      jobContext = JobServiceImpl.getInstance().createJob(null, "RelocationJob", "createJob()");
      jobContext.getJob().setProperty(
          IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.RELOCATE.toString());
    }catch(LocalEnsembleException e){
      BaseUtils.errorOccured(LOGGER, CLASS+"."+METHOD, Level.SEVERE, e, " Placement encountered an exception while computing an evacuation plan. ", 
          "BASE_PLACEMENT_EXCEPTION_EV_TEXT", jobContext);
    }
    // Each map entry adds its server and host OIDs to the Long sets, so a host shared by several
    // servers appears once. For {"101"="7", "102"="7"} the sets are {101, 102} and {7}. A
    // non-numeric key or value makes Long.parseLong throw; the exception leaves this method and is
    // caught in generateManualEvacPlan.
    Set<String> vsSet = relocateMap.keySet();
    Set<Long> longVsIdset = new HashSet<Long>(2);
    Set<Long> longHostIdSet = new HashSet<Long>(2);    
    RelocationSourceData rsd = null;
    for(String oneVS : vsSet){
      longVsIdset.add(Long.parseLong(oneVS));
      String oneHost = relocateMap.get(oneVS);
      longHostIdSet.add(Long.parseLong(oneHost));
      // rsd is overwritten for each entry, so after the loop it holds the source data of the last
      // entry in the map's iteration order.
      rsd = RelocationServicesUtils.findSourceData(Long.parseLong(oneVS), Long.parseLong(oneHost),
          jobContext, "RELOCATION");
    }    
    
    // A non-resilient server system pool is reported through errorOccured with the not-resilient
    // message key.
    if(rsd!=null && !rsd.isResilient){
      BaseUtils.errorOccured(LOGGER, CLASS+"."+METHOD, Level.SEVERE, new LocalEnsembleException( 
          " Relocation cannot be done, because the server system pool is not resilient. ",
          "BASE_ENSEMBLE_NOT_RESILIRNT_TEXT"));
    }  
    /*
     * Validate the virtual servers and the target hosts.
     */
    Exception lee=null;
    try{
      // validate returns an exception instead of throwing it. Servers are checked first, and a
      // failure there skips the host check.
      lee = RelocationServicesGenerateEvacPlan.validate(longVsIdset, "RELOCATION");
      if(lee!=null){
        throw lee;
      }
      //Validate the host
      lee = RelocationServicesGenerateEvacPlan.validate( longHostIdSet, "RELOCATION");
      if(lee!=null){
        throw lee;
      }
    }catch(Exception e) {
      // A LocalEnsembleException from validation reaches the caller unchanged; other exception
      // types are reported through errorOccured with the job context.
      if(e instanceof LocalEnsembleException){throw (LocalEnsembleException)e; }
      else{
        BaseUtils.errorOccured(LOGGER, CLASS+"."+METHOD, Level.SEVERE, e,
            " Placement encountered an exception while computing an evacuation plan. ",
            " Placement encountered an exception while computing an evacuation plan. ", jobContext);
      }
    }
        
    String stringId = null;
    String ensembleId = null;
    Long longSourceOID=0L;
    // Without source data, the ensemble and string IDs stay null and the source OID stays 0.
    if(rsd!=null){
      stringId=rsd.stringId;
      ensembleId=rsd.ensembleId;
      longSourceOID=rsd.longSourceOID;
    }
    
    try{
      IJob job=jobContext.getJob();
      job.setProperty(IJob.Property.ENSEMBLE_ID, ensembleId);
      
      try{
        String output = null;
        String oneHost;
        
        Set<String> vsKeys = relocateMap.keySet();
        // Builds a note such as "Target request: hostOID:7  vsOID:101" from the trimmed labels.
        // Each further entry adds two spaces and its own pair.
        for(String oneVS : vsKeys){
          oneHost = relocateMap.get(oneVS);
          if(output==null){
            output = "Target request: "+
            " hostOID:            ".trim()+oneHost+"  "+
            " vsOID:              ".trim()  +oneVS;
          }else{
            output = output+"  "+
            " hostOID:            ".trim()+oneHost+"  "+
            " vsOID:              ".trim()  +oneVS;
          }          
        }        
        // The note is appended directly after any existing related-job notes, with no separator.
        String relatedJobNotes = (String)((JobImpl)job).getProperty( "RELATED_JOB_NOTES" );
        if( relatedJobNotes==null ){
          relatedJobNotes = output;
        }else{
          relatedJobNotes = relatedJobNotes+output;
        }
        ((JobImpl)job).setProperty( "RELATED_JOB_NOTES", relatedJobNotes );
      }catch(Exception e){  }

      boolean isMoveProject=false;
      // The job is populated before the plan check, which is made with the same job context.
      RelocationServicesUtils.populateJob(jobContext, ensembleId, stringId, isMoveProject, "RELOCATION" );    
     
      // The placement service checks the requested moves as live migrations and returns the
      // computed result.
      pcr = BaseVSIServiceUtils.validateRelocationPlan(jobContext, relocateMap, IPlacementService.MigrationMethod.LIVE_MIGRATION);
      
      planResult = BasePlanUtils.buildPlanResult( jobContext, ensembleId, longSourceOID, 
        false, "RELOCATION", pcr, null );
      job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);
      
    }catch(InvalidPlacementException e) {
      // A rejected placement still yields a PlanResult that carries the exception, so the caller
      // receives a plan describing the failure rather than an exception.
      planResult = BasePlanUtils.buildPlanResult( jobContext, ensembleId, longSourceOID, 
        false, "RELOCATION", null, e);
      IJob job=jobContext.getJob();
      job.setProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID, planResult);      
      RelocationServicesUtils.populateJob(jobContext, ensembleId, stringId, 
          false, "RELOCATION" );
      if(LOGGER.isLoggable(Level.SEVERE)){
        // Diagnostics are dumped for hard violations, and for soft-only violations only when
        // FINEST logging is on. Both cases need SEVERE logging enabled.
        if (!e.softOnly() || LOGGER.isLoggable(Level.FINEST)) {
          BaseUtils.performActions(false, false, true, false, false, jobContext, e, Level.SEVERE,
            CLASS, "handleGenerateManualEvacPlan()");
          diagDumped=true;
        }
      }
    } catch (Exception e) {
      // Other failures dump diagnostics and are reported through errorOccured, wrapped as a
      // LocalEnsembleException with a generic message key when they are not one already.
      BaseUtils.performActions(false, true, true, true, false, 
        jobContext, e, Level.SEVERE, CLASS, "handleGenerateManualEvacPlan()");    
      diagDumped=true;
      BaseUtils.errorOccured(LOGGER, CLASS+"."+"handleGenerateManualEvacPlan()", Level.SEVERE,
          e instanceof LocalEnsembleException ? (LocalEnsembleException)e : 
            new LocalEnsembleException(" Encountered an exception while computing evacuation plan. exception:          "+e, 
                "BASE_GENERIC_EXCEPTION_CEP_TEXT", e), 
            " Encountered an exception while computing evacuation plan.", "BASE_GENERIC_EXCEPTION_CEP_TEXT", jobContext);
    }
    
    IJob job=jobContext.getJob();
    // Reached on the success and invalid-placement paths alike, so the job's timer is started in
    // both cases.
    TimerManager.getInstance().establishTimer( job );
    // Reservation is skipped only for a valid plan whose placement result has zero operations, as
    // such a plan moves nothing. A valid plan with 3 operations reserves, a valid plan with 0 does
    // not, and a plan with only soft violations also reserves.
    boolean okToReserve=true;
    if(planResult.isValidPlan() && pcr!=null){
      int count = pcr.getPlanOperationCount();
      if(count==0){ okToReserve=false; }
    }
    if(okToReserve && (planResult.isValidPlan() || planResult.isSoftViolationOnly())){
      JobImpl jobImpl = (JobImpl)job;
      // Marks the job for resource reservation, then starts the reservation timer.
      jobImpl.setProperty("RESERVE_FOR_PLAN", "true");
      ResourceReservationTimer.getInstance().establishTimer();
    }
    
    // Plan debugging runs when FINEST logging is on or a diagnostic report file is configured.
    boolean processReport = ConfigurationProperties.isDiagnosticReportToFileSpecified();
    if(LOGGER.isLoggable(Level.FINEST) || processReport){
      BasePlanUtils.debugPlanResult( planResult, jobContext, ensembleId, longSourceOID, null, 
          false, false );
      // diagDumped prevents a second diagnostic dump when an error path above already produced
      // one.
      if(!diagDumped){ 
        BaseUtils.performActions(false, true, true, false, false, 
          jobContext, null, Level.FINEST, CLASS, "handleGenerateManualEvacPlan()");
      }
    }
    
    /*
     * Add the relocation advice details to the plan result.
     */
    String task = "RELOCATION";			  
    // Advice details are built from the full server set and from the source data of the last map
    // entry.
    planResult = RequestDetails.generateRelocationPlanAdviceDetails( longVsIdset, task, planResult, rsd);
    // The advice repository property is removed unconditionally. The ensemble info property is
    // removed only when the plan carries no invalid-placement exception, so failed plans keep it
    // on the job.
    JobUtils.removeProperties( job, new JobProperty(IJob.Property.ADVICE_REPOSITORY_ID.toString(), "NotApplicable") );
    if(planResult!=null && (planResult.getInvalidPlacementException()==null) ){
      JobUtils.removeProperties( job, new JobProperty(IJob.Property.ENSEMBLE_INFO_ID.toString(), "NotApplicable") );
    }
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting(CLASS, METHOD); }      
    return planResult;
  }
}
