package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.CancelPlanReservationContext;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.HostEvacuationContext;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.context.TargetedRelocationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.context.VsEvacuationContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;

import java.util.HashMap;
import java.util.Set;

/**
 * PlacementEngine
 */
public interface PlacementEngine
{
  /**
   * @param jobContext Operational job context
   * @param context The request context
   * @param environment The operational environment
   * @param adviceRepository The current AR
   * @param veKeySet Explicit VE set used to identify additional VEs to assign to PEs, e.g., new & existing reservations
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws DataModelException 
   * @throws AdvisorException 
   * @throws InvalidEnsembleIdException 
   * @throws PlacementServiceException 
   */
  public Placement getVEPlacement(IJobContext jobContext, DeployContext context, Environment environment,
          AdviceRepository adviceRepository,
          Set<VirtualEntityID> veKeySet,
          Set<IPlacementService.OptimizationGoal> goals)
      throws DataModelException, AdvisorException,
          InvalidEnsembleIdException, PlacementServiceException;


  /**
   * @param jobContext Operational job context
   * @param getVEContext The request context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param veKeySet Explicit VE set used to identify existing reservations
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   */
  public Placement getRemovePlacement(IJobContext jobContext, RemoveContext getVEContext, Environment environment,
          AdviceRepository adviceRepository,
          Set<VirtualEntityID> veKeySet,
          Set<IPlacementService.OptimizationGoal> goals);


  /**
   * @param jobContext Operational job context
   * @param peEvacContext The evacuation context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param peExclusions PEIDs to avoid placing VEs on
   * @param lockedVEs Locked VEIDs that should not be evacuated
   * @param goals Placement objective goals
   * 
   * @return positive/success Placement or negative/failure Placement
   * @throws DataModelException
   * @throws AdvisorException
   * @throws InvalidEnsembleIdException
   * @throws PlacementServiceException
   * @throws InvalidPlacementException
   */
  public Placement getPEEvacPlacement(IJobContext jobContext, HostEvacuationContext peEvacContext,
          Environment environment,
          AdviceRepository adviceRepository,
          Set<PhysicalEntityID> peExclusions,
          Set<VirtualEntityID> lockedVEs,
          Set<IPlacementService.OptimizationGoal> goals) throws DataModelException,
      AdvisorException,
      InvalidEnsembleIdException,
      PlacementServiceException,
      InvalidPlacementException;

  /**
   * @param jobContext Operational job context
   * @param vsEvacContext The evacuation context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param cancelPlanVes Explicit VE set used to identify existing reservations
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws PlacementServiceException if the Placement objective is not suppored by this engine
   * @throws InvalidEnsembleIdException
   * @throws DataModelException
   * @throws InvalidPlacementException
   */
  public Placement getVEEvacPlacement(IJobContext jobContext, VsEvacuationContext vsEvacContext,
          Environment environment,
          AdviceRepository adviceRepository,
          Set<VirtualEntityID> cancelPlanVes,
          Set<IPlacementService.OptimizationGoal> goals)
      throws PlacementServiceException,
          InvalidEnsembleIdException,
          DataModelException, InvalidPlacementException;

  /**
   * @param jobContext Operational job context
   * @param urgentEvacuationContext The evacuation context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param cancelPlanVes Explicit VE set used to identify existing reservations
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws PlacementServiceException if the Placement objective is not suppored by this engine
   * @throws InvalidEnsembleIdException
   * @throws DataModelException
   * @throws InvalidPlacementException
   */
  public Placement getVEUrgentEvacPlacement(IJobContext jobContext, UrgentEvacuationContext urgentEvacuationContext,
                                            Environment environment,
                                            AdviceRepository adviceRepository, Set<VirtualEntityID> cancelPlanVes,
                                            Set<IPlacementService.OptimizationGoal> goals)
          throws PlacementServiceException,
          InvalidEnsembleIdException,
          DataModelException, InvalidPlacementException;
  /**
   * @param jobContext Operational job context
   * @param context The request context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws DataModelException
   * @throws AdvisorException
   * @throws InvalidEnsembleIdException
   * @throws PlacementServiceException
   * @throws InvalidPlacementException
   */
  public Placement getOptimizedPlacement(IJobContext jobContext, OptimizationContext context,
          Environment environment,
          AdviceRepository adviceRepository,
          Set<IPlacementService.OptimizationGoal> goals)
      throws DataModelException, AdvisorException,
          InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;


  /**
   * @param jobContext Operational job context
   * @param context The request context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws DataModelException
   * @throws AdvisorException
   * @throws InvalidEnsembleIdException
   * @throws PlacementServiceException
   * @throws InvalidPlacementException
   */
  public Placement checkCompliance(IJobContext jobContext, CheckComplianceContext context, Environment environment,
          AdviceRepository adviceRepository,
          Set<IPlacementService.OptimizationGoal> goals)
      throws DataModelException, AdvisorException,
          InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;

  /**
   * Computes the placement for cancelling a plan reservation. jobContext is the operational job
   * context, context is the cancellation request, environment is the operational environment,
   * adviceRepository holds the pertinent advice and goals are the placement objectives. Unlike
   * getVEEvacPlacement, this method takes no explicit VE set. Any VEs involved have to come from
   * the context or the repository, since no other argument carries them. The checked exceptions
   * match those of checkCompliance and getOptimizedPlacement, so callers handling one can handle
   * this one the same way.
   */
  public Placement cancelReservation(IJobContext jobContext, CancelPlanReservationContext context, Environment environment,
	          AdviceRepository adviceRepository,
	          Set<IPlacementService.OptimizationGoal> goals)
	      throws DataModelException, AdvisorException,
	          InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException;

  /**
   * Use targeted relocation service to relocate a VE from one PE to another.
   * @param jobContext Operational job context
   * @param targetedRelocationContext TargetedRelocation context
   * @param environment The operational environment
   * @param adviceRepository The AR of pertinent advice
   * @param relocationTargets The targed VEIDs and their relocation
   * @param goals Placement objective goals
   * @return positive/success Placement or negative/failure Placement
   * @throws PlacementServiceException
   * @throws InvalidEnsembleIdException
   * @throws DataModelException
   * @throws InvalidPlacementException
   */
  public Placement getRelocationPlacement(IJobContext jobContext, TargetedRelocationContext targetedRelocationContext, Environment environment,
                                          AdviceRepository adviceRepository,
                                          HashMap<String, String> relocationTargets,
                                          Set<IPlacementService.OptimizationGoal> goals)
          throws PlacementServiceException,
          InvalidEnsembleIdException,
          DataModelException, InvalidPlacementException;
}
