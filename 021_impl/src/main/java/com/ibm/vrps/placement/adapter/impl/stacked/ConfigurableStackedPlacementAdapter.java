/*
 * Builds a chain of placement adapters from the service configuration properties, where numbered
 * levels under a stack name each name one adapter class. Level 1 is the outermost adapter. Each
 * level wraps the adapter built for the next level, and the deepest level present is created with
 * no arguments.
 */
package com.ibm.vrps.placement.adapter.impl.stacked;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.hcup.util.AbstractFactory;
import com.ibm.vrps.iface.PlacementAdapter;

import java.util.Properties;

public class ConfigurableStackedPlacementAdapter extends StackedPlacementAdapterBase implements PlacementAdapter 
{
	@Override
	protected PlacementAdapter constructPlacementAdapterStack() 
	{
		// get the placement adapter band properties from configuration
		Properties props = Configuration.getInstance().getServiceConfigProperties();
		
		// fall back to the default stack name when none is configured
		String stackName = props.getProperty("vsi.placementoptimizer.stacked.stackname", VsiDefaults.getDefaultPlacementAdapterStackName());
		
		// recursively build up the bands
		PlacementAdapter pa = getNextLevelAdapter(props, stackName, 1);
		// This is null only when the level 1 property is missing for this stack name.
		if (pa==null) {
			throw new RuntimeException("Empty adapter stack: " + stackName);
		}
		return pa;
	}

	
	
	protected PlacementAdapter getNextLevelAdapter(Properties props, String  stackName, int thisAdapterLevel)
	{
		// For example, stackName "S" at level 2 reads
		// "vsi.placementoptimizer.stacked.S.2.placementadapter".
		String adapterLevelPropName = "vsi.placementoptimizer.stacked." + stackName + "." + thisAdapterLevel + ".placementadapter";
		String adapterClassName = props.getProperty(adapterLevelPropName);
		
		if (adapterClassName==null) {
			return null;
		}
		int nextAdapterLevel = thisAdapterLevel+1;
		
		// The deeper levels are built before this one, so the innermost adapter exists first. The
		// numbering stops at the first missing level, so any levels after a gap are ignored.
		PlacementAdapter nextLevelAdapter = this.getNextLevelAdapter(props, stackName,  nextAdapterLevel);	// recursively call yourself
		PlacementAdapter  thisLevelAdapter = null;
		
		boolean isMeta = false;
		try {
			if (nextLevelAdapter==null) {									 								// terminate the recursion
				// The deepest level's class needs a public no-argument constructor.
				thisLevelAdapter = (PlacementAdapter) AbstractFactory.createObject(adapterClassName, new Object[0]);  	// create a concrete adapter
			} else {
				isMeta = true;
				// The class for any outer level must take the inner adapter as its single
				// constructor argument, as PerformanceMetaAdapter does.
				thisLevelAdapter =  (PlacementAdapter)AbstractFactory.createObject(adapterClassName, new Object[] {nextLevelAdapter});
			}
			return thisLevelAdapter;
		} catch (Exception e) {
			throw new RuntimeException("Could not load placement adapter " + adapterClassName + " as " + (isMeta ? "META ADAPTER" : "CONCRETE ADAPTER"), e);
		}
	}
}
