/*
 * Keeps one demand per resource type and turns them into ResourceValues, either as demands
 * computed for a physical entity or as the raw inputs. The constructor gives every type a fixed
 * demand from the given values. Subclasses may then replace entries. Each query passes this object
 * to every entry.
 */
package com.ibm.vrps.resources;

import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemand;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ResourceValues.ResourceValue;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 	@see com.ibm.vrps.iface.ResourceDemands
 * 
 */
abstract public class BasicResourceDemands implements ResourceDemands {

	/**
	 * The constructor puts an entry here for every ResourceType, so the lookups below find a
	 * demand for each type.
	 */
	protected EnumMap<ResourceType, ResourceDemand> _demands = new EnumMap<ResourceType, ResourceDemand>(ResourceType.class);
	
	static final Class<BasicResourceDemands> sCLASS = BasicResourceDemands.class;
	static final String CLASSNAME = sCLASS.getSimpleName() + "@#@";
	static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/**
	 * Constructs a ResourceDemands object that holds ResourceDemand objects for
	 * each resource type. The demand values act as the inputs for the demands,
	 * and can be changed using the createFromInputs method.
	 * 
	 * @param rv
	 *            The input values for the demands
	 */
	public BasicResourceDemands(ResourceValues rv) {
		// Looping over all enum constants means no type is left without an entry, whatever rv
		// holds.
		for (ResourceType type : ResourceType.values()) {
			_demands.put(type, new FixesResourceDemand(rv.getValue(type)));
		}
	}

	@Override
	public Long getDemand(ResourceType type, PhysicalEntity pe) {
		return _demands.get(type).getDemand(this, pe);
	}

	
	@Override
	public ResourceValues getDemands(PhysicalEntity pe) {
		Collection<ResourceValue<Long>> resourcesSet = 
				new HashSet<ResourceValue<Long>>();
		for (ResourceType type : ResourceType.values()) {
			// Passes this object as the ResourceDemands argument, so each entry's getDemand
			// receives the whole set along with the entity.
			resourcesSet.add(new ResourceValue<Long>(type,_demands.get(type).getDemand(this, pe)));
		}
		ResourceValues demands = new ResourceValues(resourcesSet);
		sLOGGER.log(Level.FINER, "Resource demands, getDemand "+ this.getClass().getSimpleName() +" values: " + demands);

		return demands;
	}

	@Override
	public ResourceValues getInputDemands() {
		Collection<ResourceValue<Long>> resourcesSet = 
				new HashSet<ResourceValue<Long>>();
		for (ResourceType type : ResourceType.values()) {
			resourcesSet.add(new ResourceValue<Long>(type,_demands.get(type).getInput()));
		}
		ResourceValues inputs = new ResourceValues(resourcesSet);
		// The message string is built on every call, even when FINER records are not logged.
		sLOGGER.log(Level.FINER,"Resource demands, getInputDemand "+ this.getClass().getSimpleName() +" values: " + inputs);

		return inputs;
	}

	public String toString() {
		// Only the inputs are shown, because the computed demands need a PhysicalEntity.
		StringBuffer sb = new StringBuffer("Input values: ").append(
				getInputDemands().toString()).append("\n");
		return sb.toString();
	}

}
