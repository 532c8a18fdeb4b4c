package com.ibm.apc.placemap.converters;

import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.LoadSpreadOnlyOut;

/**
 * Utility that manufactures a new IAOPM with static values from a LoadSpreadOnlyOut.
 */
public class ConvertLSOOtoIAOPMS
{
	
	// DO NOT CALL, ALL STATIC
	private ConvertLSOOtoIAOPMS () {};
	
	
	/**
	 * Make a new InAndOutPlaceMaps instance from a LoadSpreadOnlyOut.
	 * @param lsoo Any non-null instance.
	 * @return A new, SHALLOW copy of the LSOO realization of PlaceMap as an InAndOutPlaceMaps.
	 */
	public static InAndOutPlaceMaps convert( LoadSpreadOnlyOut lsoo)
	{
		InAndOutPlaceMaps retVal = null;
		
		retVal = new InAndOutPlaceMaps( lsoo.getPerformanceBrain());
		
		// Per the shallow contract above, the result takes lsoo's pretexts and map as they are.
		retVal.setPretexts( lsoo.getPretexts());
		retVal.setOutMap( lsoo.getMap());
		// These last three values are fixed and never read from lsoo.
		retVal.setNumRounds( 0);
		retVal.setViolationScore(-1);
		retVal.setWasBrainInterrupted( false); 
		
		return retVal;
	}

}
