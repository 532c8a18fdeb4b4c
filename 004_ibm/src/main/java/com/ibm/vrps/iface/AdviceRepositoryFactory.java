package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;

import java.util.Set;

/**
 * AdviceRepositoryFactory
 */
public interface AdviceRepositoryFactory
{
  /**
   * Redeclaring toString does not force implementations to write one, because Object's public
   * toString already satisfies it. Each generate method below returns a new repository built for
   * one kind of request. generateContextAdviceRepository may return null when no repository
   * applies, so callers must check for it.
   */
  @Override
  public String toString();

  /**
   * generateAdviceRepositoryGetOptimizedPlacement:
   * 
   * @param jobContext Operational job context
   * @param environment The operational environment
   * @param advisors The advisors to listen to
   * @return a new advice repository initialized with all available placement, compliance, and
   * data advisors
   * 
   * @throws DataModelException
   */
  public AdviceRepository generateAdviceRepositoryGetOptimizedPlacement(IJobContext jobContext, Environment environment,
          Set<RegisteredAdvisor> advisors) throws AdvisorException,
      DataModelException;

  /**
   * generateAdviceRepositoryGetVEPlacement:
   * 
   * @param jobContext Operational job context
   * @param environment The operational environment
   * @param advisors The advisors to listen to
   * @param veKeySet Key set used to establish PE target set
   * @return a new advice repository initialized with all available placement, compliance, and
   *         data advisors
   * 
   * @throws DataModelException If a ProjectableEnvironment is requested and something goes wrong.
   * @throws AdvisorException if a problem occurred when interacting with an Advisor
   */
  public AdviceRepository generateAdviceRepositoryGetVEPlacement(IJobContext jobContext, Environment environment,
          Set<RegisteredAdvisor> advisors, Set<VirtualEntityID> veKeySet) throws AdvisorException,
      DataModelException;


  /**
   * generateAdviceRepositoryGetEvacPEPlacement:
   * 
   * @param jobContext Operational job context
   * @param environment The operational environment
   * @param advisors The advisors to listen to
   * @param peExclusions PEIDs to avoid placing VEs on
   * @return a new advice repository initialized with all available placement, compliance, and
   *         data advisors
   * @throws DataModelException If a ProjectableEnvironment is requested and something goes wrong.
   * @throws AdvisorException if a problem occurred when interacting with an Advisor
   */
  public AdviceRepository generateAdviceRepositoryGetEvacPEPlacement(IJobContext jobContext, Environment environment,
          Set<RegisteredAdvisor> advisors, Set<PhysicalEntityID> peExclusions) throws AdvisorException,
      DataModelException;


  /**
   * generateAdviceRepositoryCheckPlacementCompliance:
   * 
   * @param jobContext Operational job context
   * @param environment The operational Environment instance
   * @param advisors The advisors to listen to
   * @return a new advice repository initialized with all available compliance and data advisors
   * @throws AdvisorException if a problem occurred when interacting with an Advisor
   */
  AdviceRepository generateAdviceRepositoryCheckPlacementCompliance(IJobContext jobContext,
          Environment environment,
          Set<RegisteredAdvisor> advisors)
      throws AdvisorException;

  /**
   * @param jobContext Operational job context
   * @param environment The operational environment
   * @param advisors The advisors to listen to
   * @param cancelPlanVes VEs involved in the cancellation
   * @return a new advice repository initialized with all available placement, compliance, and
   *         data advisors
   * @throws DataModelException
   * @throws AdvisorException
   */
  public AdviceRepository generateAdviceRepositoryGetEvacVEPlacement(IJobContext jobContext,
      Environment environment,
      Set<RegisteredAdvisor> advisors,
      Set<VirtualEntityID> cancelPlanVes) throws AdvisorException,
      DataModelException;

  /**
   * @param jobContext Operational job context
   * @param advisorContext The request context
   * @param environment The operational environment
   * @return the corresponding advice repository initialized with available advisors
   * or null if no repository is applicable
   * @throws DataModelException
   */
  public AdviceRepository generateContextAdviceRepository(IJobContext jobContext,
      Context advisorContext, Environment environment)
      throws AdvisorException,
          DataModelException;
}
