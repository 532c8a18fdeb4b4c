package com.ibm.apc.brain.mapping;

import com.ibm.apc.brain.route.Route;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPPrintUtils;

/**
 * A POJO describing how to place an application that currently has no place.
 *
 */

public class HowToPlaceAppl {

	/**
	 * The name of the application we want to place.
	 */
	private final PrimName<PrimAppl> applToPlace;

	/**
	 * The name of the CntrInstance object that would or does contain
	 * the application once it is placed.
	 */
	private final PrimInstName<PrimCntr> cntrInstToPlaceAbove;

	/**
	 * The route to traverse that will lead to the above being able to be placed.
	 */
	private final Route route;

	/**
	 * Did the placer execute any changes to get here.
	 */
	private boolean didExecuteChanges;

	/**
	 * Constructor.
	 */
	public HowToPlaceAppl(PrimName<PrimAppl> applToPlace, PrimInstName<PrimCntr> cntrInstToPlaceAbove, Route route, boolean didExecuteChanges) {
		super();
		this.applToPlace = applToPlace;
		this.cntrInstToPlaceAbove = cntrInstToPlaceAbove;
		this.route = route;
		// didExecuteChanges is the only field that can change after construction. The application
		// name, container name and route are final.
		this.didExecuteChanges = didExecuteChanges;
	}

	/**
	 * Returns the container instance name that will contain
	 * the application once it is placed.
	 */
	public PrimInstName<PrimCntr> getCntrInstName()
	{
		return this.cntrInstToPlaceAbove;
	}

	/**
	 * Returns the name of the application that we want to place.
	 */
	public PrimName<PrimAppl> getApplName()
	{
		return this.applToPlace;
	}

	/**
	 * The route that will get the container above which to place
	 * the route to the application
	 */
	public Route getRoute()
	{
		return this.route;
	}

	/**
	 * Sets whether the suggester executed changes before returning this
	 * object.
	 */

	public void setDidExecuteChanges(boolean newDidExecuteChanges)
	{
		this.didExecuteChanges = newDidExecuteChanges;
		return;
	}

	/**
	 * Did the suggester execute changes before returning this
	 * object?
	 */
	public boolean getDidExecuteChanges()
	{
		return this.didExecuteChanges;
	}

	@Override
	public String toString()
	{
		// The application name goes through plain string concatenation, which prints "null" for a
		// null name. The container name and route go through VSPPrintUtils.safePrintStr.
		return getApplName() + " on " + VSPPrintUtils.safePrintStr(getCntrInstName()) + " via " + VSPPrintUtils.safePrintStr(getRoute());
	}
}
