package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

/**
 * 
 * Interface for general definition of costs of changes. 
 * 
 */
public interface CostsOfChanges extends VSPDeepCopyable<CostsOfChanges> {
	/**
	 * Convenience constant for a change that has no cost. 
	 */
	public static final float FREE_CHANGE      = 0.0f;

	/**
	 * Returns whether there are any costs of changes associated with this instance.
	 * @return see description.
	 */
	public boolean hasAnyCostsOfChanges(); 
	
	/**
	 * Get the cost, for this instance, of a whole collection of changes.
	 * 
	 * @param currMap            The current state of the map prior to the change taking place, used for context.
	 * @param changesOfInterest  The collection of changes for which we need to evaluate costs. 
	 * @return                   The floating point representation of cost. 
	 */
	public float getCostOfChanges(PlaceMap currMap, Pretexts changesOfInterest); 

	/**
	 * Gives an indication of the cost of stopping one ApplInst, for use while sorting or selecting objects. 
	 * @param currMap   The current state of the map prior to the change taking place, used for context.
	 * @param blci      The Blci object that currently has the ApplInst to stop on it. 
	 * @param applInst  The ApplInst to stop. 
	 * @return          The floating point representation of cost.
	 */
	public float getCostOfOneApplInstStopForSorting(PlaceMap currMap, CntrInstance blci, ApplInstance applInst);
}
