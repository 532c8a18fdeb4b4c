package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.mapping.constraints.HowManyHelper;
import com.ibm.apc.brain.route.CompareRoutes;
import com.ibm.apc.brain.route.Route;
import com.ibm.apc.brain.route.RouteImpl;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * A class for placemap internal structures that can be
 * (possibly-expensive) reused even if the notion remains that
 * you should build-once, read-as-many-times-if-desired.
 *
 */


public class PlaceMapInternalStructureCache {


	/**
	 * Enforce an ordering on my collections of routes.
	 */
	private final Comparator<Route> routeComp;

	/**
	 * Collection of routes from me to other
	 * containers, indexed by container index
	 * telling me the routes that lead from
	 * a container to another container
	 */
	private Collection<Route>[][] fromToCntrRoute;

	/**
	 * Empty routes
	 */
	private static final Collection<Route> EMPTY_ROUTE = Collections.emptySet();

	/**
	 * The route array is created lazily on the first lookup, sized by the map's container count.
	 */
	public PlaceMapInternalStructureCache(ExtantDemands extantDemands) {

		this.routeComp = new CompareRoutes(extantDemands);

		this.fromToCntrRoute = null;
		return;
	}

	/**
	 * Call this method if your caches are perhaps invalid; currently does nothing.
	 */
	public void yourCachesAreProbablyInvalid()
	{
	}

	/**
	 * Crude and quick method to take up the contents of another object.
	 * Might be nice to have a true set method.
	 * This should be a temporary, quick measure.
	 * this should be safe as this is a "transient" paradigm
	 *
	 * @param that
	 */
	public void replaceContents(PlaceMapInternalStructureCache that)
	{
		// Shares the array by reference, so both objects then read and fill the same cache.
		this.fromToCntrRoute = that.fromToCntrRoute;
		return;
	}

	@SuppressWarnings("unchecked")
	private static Collection<Route>[][] makeEmpty2D(int oneDsize)
	{
	    // Java does not allow creating arrays of a generic type, so a raw Collection array is
	    // cast.
	    return (Collection<Route>[][]) new Collection[oneDsize][];
	}

	@SuppressWarnings("unchecked")
	private static Collection<Route>[] makeEmpty1D(int oneDsize)
	{
	    return (Collection<Route>[]) new Collection[oneDsize];
	}

	/**
	 * Gets the routes from the given container to the other given container.
	 *
	 * This implementation returns a cached Collection of Routes
	 * because it is an internal cache. You should make a defensive copy if you
	 * are going to use this elsewhere.
	 *
	 * @param startingCntrName The container where the route should start.
	 * @param endingCntrName The container where the route should end.
	 * @return A non-null, possibly empty Collection of Routes. No route in this
	 *         collection will contain a null route object.
	 */
	public Collection<Route> getRoutesFromCntrToCntr(PrimName<PrimCntr> startingCntrName, PrimName<PrimCntr> endingCntrName, PlaceMapWrapper map)
	{
		return getRoutesFromCntrToCntrInside(startingCntrName, endingCntrName, map, null);
	}

	/**
	 * Gets the routes from the given container to the other given container,
	 * avoiding the given containers.
	 *
	 * @param startingCntrName The container where the route should start.
	 * @param endingCntrName The container where the route should end.
	 * @return A non-null, possibly empty Collection of Routes. No route in this
	 *         collection will contain a null route object.
	 */
	private Collection<Route> getRoutesFromCntrToCntrInside(PrimName<PrimCntr> startingCntrName, PrimName<PrimCntr> endingCntrName, PlaceMapWrapper map, Collection<PrimName<PrimCntr>> cntrNamesToAvoidVisiting)
	{

		Cntr endingCntr = map.getCntr(endingCntrName);
		Collection<Route> retVal = null;

		// Type indexes are used as array indexes. They must lie below the getNumCntrs() of the map
		// that first created the array.
		int startCntrIndex = startingCntrName.getTypeIndex();
		int endCntrIndex = endingCntrName.getTypeIndex();

		if (this.fromToCntrRoute == null) {
			this.fromToCntrRoute = makeEmpty2D(map.getNumCntrs());
		}
		Collection<Route>[] toCntrRoute = this.fromToCntrRoute[startCntrIndex];
		if (toCntrRoute != null) {
			retVal = toCntrRoute[endCntrIndex];
		} else {
			toCntrRoute = makeEmpty1D(map.getNumCntrs());
			this.fromToCntrRoute[startCntrIndex] = toCntrRoute;
		}

		// A null slot means the entry is not yet computed. An empty result is stored as
		// EMPTY_ROUTE so it is not computed again. Results are keyed by start and end alone.
		if (retVal == null) {
			// Routes the comparator ranks equal are kept once, in comparator order.
			retVal = VSPGenericsHelpers.<Route>newTreeSet(this.routeComp);
			HowManyHelper hmh = map.howManyNeededForMinMaxInCntr(endingCntr,startingCntrName,0);
			// If the ending container can hold the start directly, the result is the single route
			// [start, end]. Otherwise routes are built upward through every container the ending
			// one may sit in with a maximum above zero.
			if (hmh.howManyStartable() <= 0) {
				// Not startable directly; look for routes through containers the ending container can go in.
				Map<PrimName<PrimCntr>,Integer> endingCanGoIn = endingCntr.getMaxInstsInCntrs();
				for (Map.Entry<PrimName<PrimCntr>,Integer> e:endingCanGoIn.entrySet()) {
					Integer maxInsts = e.getValue();
					if ((maxInsts != null) && (maxInsts.intValue() > 0)) {
						PrimName<PrimCntr> endingCanGoAboveNextName = e.getKey();
						if ((cntrNamesToAvoidVisiting != null) && (cntrNamesToAvoidVisiting.contains(endingCanGoAboveNextName))) {
							// we've already got this in the route and we want to avoid
							// putting it in twice, or even to try to put it in twice
							// No error -- this happens
							continue;
						}
						// The avoid set grows by one container per level, so no container repeats
						// within one path and the recursion ends.
						Collection<PrimName<PrimCntr>> cntrNamesToAvoidHere = VSPGenericsHelpers.<PrimName<PrimCntr>>newCollectionJoiner();
						cntrNamesToAvoidHere.addAll(cntrNamesToAvoidVisiting);
						cntrNamesToAvoidHere.add(endingCanGoAboveNextName);
						Collection<Route> upFromMe = getRoutesFromCntrToCntrInside(startingCntrName, endingCanGoAboveNextName, map, cntrNamesToAvoidHere);
						for (Route thisUpFromMe:upFromMe) {
							Route newRoute = new RouteImpl(map.getInside(),null,endingCntrName,thisUpFromMe);
							retVal.add(newRoute);
						}
					}
				}
			} else {
				Collection<PrimName<PrimCntr>> newColl = VSPGenericsHelpers.<PrimName<PrimCntr>>newArrayList(2);
				newColl.add(startingCntrName);
				newColl.add(endingCntrName);
				Route newRoute = new RouteImpl(map.getInside(),newColl);
				retVal.add(newRoute);
			}
			if ((retVal == null) || (retVal.size() == 0)) {
				retVal = EMPTY_ROUTE;
			} else {
				// Wrapped unmodifiable so callers cannot alter the cached entry.
				retVal = Collections.unmodifiableCollection(retVal);
			}
			toCntrRoute[endCntrIndex] = retVal;
		}

		return retVal;
	}

}
