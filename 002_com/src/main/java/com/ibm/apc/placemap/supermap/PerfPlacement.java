package com.ibm.apc.placemap.supermap;

import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.LoadSpreadOnlyOut;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

/**
 * This is the main interface to asking the supermap to do stuff.
 */
public interface PerfPlacement {

	/**
	 * This will register a placement progress callback. Use this to get updates on the progress of
	 * placement.
	 * 
	 * @param callback
	 *            the callback to register.
	 */
	public void registerProgressCallback(PerfPlacementProgressCallback callback);

	/**
	 * This will unregister a callback, if it happens to be registered.
	 * 
	 * @param callback
	 *            the callback to unregister.
	 */
	public void unregisterProgressCallback(PerfPlacementProgressCallback callback);

	/**
	 * This will take a placemap and attempt to place what all is on it. Whatever cannot be placed will
	 * be pushed to the out placemap in the InAndOutPlaceMaps returned. The in placemap will be what
	 * was sent in to this operation.
	 * 
	 * @param map
	 *            the map to operate on.
	 * @return the result of the operation in the out map.
	 */
	public InAndOutPlaceMaps place(PlaceMap map);

	/**
	 * This will take a placemap and attempt to place what all is on it while not observing any caps upon
	 * the map. Whatever cannot be placed will be pushed to the out placemap in the InAndOutPlaceMaps
	 * returned. The in placemap will be what was sent in to this operation.
	 * 
	 * @param map
	 *            the map to operate on.
	 * @return the result of the operation in the out map.
	 */
	public InAndOutPlaceMaps placeNoCap(PlaceMap map);

	/**
	 * This will take a placemap and attempt to slew containers as a result of advisory BLCI lists being
	 * set.
	 * 
	 * @param map
	 *            the map to operate on.
	 * @return the results based on constraint set and advisory list constraints.
	 */
	public InAndOutPlaceMaps slew(PlaceMap map);

	/**
	 * This will compute entitlements to a given map.
	 * 
	 * @param map
	 *            the map to use
	 * @return the entitlements and hosts for unentitled instances.
	 */
	public InAndOutPlaceMaps.EntitleReturn computeEntitlements(PlaceMap map);

	/**
	 * This will compute the list of LDs that would be best selected for power conservation given the
	 * proposition of spreading the load of floating workloads on these LDs.
	 * 
	 * @param map
	 *            the map to use
	 * @return the result of the load spread.
	 */
	public LoadSpreadOnlyOut loadSpread(PlaceMap map);

	/**
	 * This will take a placemap and alter the instances found upon it to be affected by the caps upon it.
	 * 
	 * @param map
	 *            the map to use
	 * @return the end result of running the modifier against the input map.
	 */
	public PlaceMap capMap(PlaceMap map);

	/**
	 * This will take within a map and answer the question - why this application cannot be
	 * placed elsewhere in this map.
	 * 
	 * @param applName
	 *            the name of the application you want to check.
	 * @param map
	 *            the place map to use.
	 * @return the reasons why the application cannot be placed.
	 */
	public WhyNot whyCanApplNotBePlaced(PrimName<PrimAppl> applName, PlaceMap map);
}
