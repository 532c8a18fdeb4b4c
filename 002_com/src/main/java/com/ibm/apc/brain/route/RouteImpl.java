package com.ibm.apc.brain.route;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Iterator;

/**
 * A route of containers with the summed demands of the containers after the starting one.
 */
public class RouteImpl implements Route
{
	/**
	 * Never part of route or of the summed demands.
	 */
	private final PrimName<PrimCntr> startingCntr;
	private final Collection<PrimName<PrimCntr>> route;
	private final Demands demands;
	/**
	 * Built once in the constructor, and hashCode and equals depend on it alone.
	 */
	private final String toString;

	/**
	 * Create a new route.
	 *
	 * @param map
	 * @param startingCntrName If not null, the first node in the route
	 * @param secondCntrName If we have a choice whether to start above an existing node, this is the node to start with
	 * @param cntrNamesInRoute The (ordered path) existing nodes
	 * @param endingCntrName If not null, the final node in the route
	 *
	 */
    private RouteImpl(final PlaceMap map, final PrimName<PrimCntr> startingCntrName, final PrimName<PrimCntr> secondCntrName, final Collection<PrimName<PrimCntr>> cntrNamesInRoute, final PrimName<PrimCntr> endingCntrName)
    {
        // A null or empty middle is rejected even when a start and a second container are given.
        if (cntrNamesInRoute==null||cntrNamesInRoute.size()<1) throw new IndexOutOfBoundsException("Called with invalid route.");
        route=VSPGenericsHelpers.newArrayList();
        // The demands of every container added to route are summed into this set, starting from
        // the one the factory creates for the map's extant demands.
        demands=map.getConfig().getNameFactories().getDemandsFactory().create(map.getExtantDemands());

        final StringBuilder ttoString;
        final Iterator<PrimName<PrimCntr>> routeIt=cntrNamesInRoute.iterator();
        // An explicit start wins, and secondCntrName then becomes the first route entry. Otherwise
        // secondCntrName is the start and the whole list follows. With neither, the first list
        // entry is the start and the iterator skips it below.
        if (startingCntrName==null)
        {
        	if (secondCntrName==null) startingCntr=routeIt.next();
        	else startingCntr=secondCntrName;
        }
        else
        {
        	startingCntr=startingCntrName;
           	if (secondCntrName!=null) route.add(secondCntrName);
        }

        ttoString=new StringBuilder();
        Cntr cntr;
        ttoString.append("[").append(startingCntr.toString()).append(",");
        // At this point route holds at most secondCntrName.
        for (final PrimName<PrimCntr> cntrName: route)
        {
            cntr=map.getCntr(cntrName);
        	for (Demands.DemandValPair pair=cntr.getDemands().getFirst();pair!=null;pair=cntr.getDemands().getNext(pair))
            {
            	final float f=demands.getDemand(pair.getDemand());
            	demands.setDemand(pair.getDemand(),f+pair.getVal());
            }
            ttoString.append(cntrName.toString()).append(",");
        }
        while (routeIt.hasNext())
        {
        	final PrimName<PrimCntr> cntrName=routeIt.next();
        	cntr=map.getCntr(cntrName);
        	for (Demands.DemandValPair pair=cntr.getDemands().getFirst();pair!=null;pair=cntr.getDemands().getNext(pair))
            {
            	final float f=demands.getDemand(pair.getDemand());
            	demands.setDemand(pair.getDemand(),f+pair.getVal());
            }
        	route.add(cntrName);
        	ttoString.append(cntrName.toString());
        	if (routeIt.hasNext()) ttoString.append(",");
        }
        if (endingCntrName!=null)
        {
        	ttoString.append(",");
        	cntr=map.getCntr(endingCntrName);
        	for (Demands.DemandValPair pair=cntr.getDemands().getFirst();pair!=null;pair=cntr.getDemands().getNext(pair))
            {
            	final float f=demands.getDemand(pair.getDemand());
            	demands.setDemand(pair.getDemand(),f+pair.getVal());
            }
        	route.add(endingCntrName);
        	ttoString.append(endingCntrName.toString());
        }
        // For example, start A, second B, list [C,D] and end E render "[A,B,C,D,E]", while a
        // list-only [A] renders "[A,]".
        ttoString.append("]");
        this.toString=ttoString.toString(); // hashCode/comparison
    }

    /**
     * Create a new route.
     * @param map
     * @param startingCntrName If not null, this is the first part of the route
     * @param endingCntrName If not null, this is the last part of the route
     * @param route Route middle point(s), required.
     */
    public RouteImpl(final PlaceMap map, final PrimName<PrimCntr> startingCntrName, final PrimName<PrimCntr> endingCntrName, final Route route) { this(map, startingCntrName, route.getStartingCntr(), route.getRoute(), endingCntrName); }

    /**
     * The first element of the list becomes the starting container, and the rest form the route.
     */
    public RouteImpl(final PlaceMap map, final Collection<PrimName<PrimCntr>> cntrsInRoute) { this(map, null, null, cntrsInRoute, null); }

    public final float getDemand(final Demand demandName) { return demands.getDemand(demandName); }

    public final Demands getDemands() { return demands; }

    public final int getRouteLength() { return route.size(); }

    public final PrimName<PrimCntr> getStartingCntr() { return startingCntr; }

    /**
     * This is the internal list, so toString, hashCode and demands are not recomputed if it
     * changes.
     */
    public final Collection<PrimName<PrimCntr>> getRoute() { return route; }

	@Override
	public String toString() { return toString; }

	@Override
	public int hashCode() { return this.toString().hashCode(); }

	@Override
	public boolean equals(Object o)
	{
		final boolean retVal;
		// Equal rendered strings count as equal, so routes that render alike are
		// equal.
		if (o instanceof RouteImpl&&((RouteImpl)o).toString().equals(this.toString()))
		{
			retVal=true;
		}
		else retVal=false;
		return retVal;
	}
}
