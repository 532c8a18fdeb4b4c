package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;

import java.util.Set;

/**
 * PlacementAdapter
 */
public interface PlacementAdapter
{

  /**
   * computePlacement
   * @param jobContext The job context
   * @param context The operation context for this compute Plan request
   * @param adviceRepository a collection of advice elements
   * @param environment The operational environment
   * @param objectives The optimization goals
   * @return Placement instance
   */
  public Placement computePlacement(IJobContext jobContext, Context context, AdviceRepository adviceRepository, Environment environment, Set<IPlacementService.OptimizationGoal> objectives);

}
