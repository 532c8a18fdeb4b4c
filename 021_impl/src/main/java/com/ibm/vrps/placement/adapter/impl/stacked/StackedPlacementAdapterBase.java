/*
 * Delegates placement computation to an adapter chain that a subclass assembles once, at
 * construction time.
 */
package com.ibm.vrps.placement.adapter.impl.stacked;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;

import java.util.Set;

public abstract class StackedPlacementAdapterBase implements PlacementAdapter 
{
  /**
   * Method that is invoked to assemble placement advisor bands in a custom order
   */
  protected abstract PlacementAdapter constructPlacementAdapterStack();
  
  
  // field that remembers the custom stacking of adapters
  protected PlacementAdapter	_placementAdapterStack;
   
  
  
  public StackedPlacementAdapterBase()
  {
	  // This abstract hook runs inside the superclass constructor, before the subclass's field
	  // initializers and constructor body. Implementations therefore must not depend on their own
	  // instance fields.
	  _placementAdapterStack = constructPlacementAdapterStack();
  }
  
  @Override
  public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals) {
	// Every call goes to the outermost adapter of the stack, which passes it inward.
	return _placementAdapterStack.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
  }
}
