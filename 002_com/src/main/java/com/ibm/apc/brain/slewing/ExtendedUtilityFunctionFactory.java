/*
 * Copies an extended utility function and binds it to the given map wrapper. The new copy takes
 * the absolute value of map.getDrivingLIDonBLCIwithMost() and keeps the original's application
 * name and underlying utility function.
 */
package com.ibm.apc.brain.slewing;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;

public class ExtendedUtilityFunctionFactory
{
	public static ExtendedUtilityFunction dup(final ExtendedUtilityFunction that, final PlaceMapWrapper map)
	{
		ExtendedUtilityFunction retVal=null;
		// Null input gives null. SlewingMinimaUtilityFunction is the only supported type; any
		// other implementation throws UnsupportedOperationException.
		if (that!=null)
		{
			if (that instanceof SlewingMinimaUtilityFunction)
			{
				final SlewingMinimaUtilityFunction thatSlew=(SlewingMinimaUtilityFunction)that;
				retVal=new SlewingMinimaUtilityFunction(thatSlew.getApplName(), Math.abs(map.getDrivingLIDonBLCIwithMost()), thatSlew.getOriginalUtilityFunction());
			}
			else throw new UnsupportedOperationException("Program check: Unknown implementation of ExtendedUtilityFunction, how did you do that?");
		}
		if (retVal!=null) retVal.setMap(map);
		return retVal;
	}
}
