package com.ibm.apc.brain.slewing;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/**
 * A utility function of an application that also looks at where the application runs on a
 * working map (not only at the CPU it is given).
 */
public interface ExtendedUtilityFunction extends UtilityFunction {

	/** The working map looked at from now on. */
	void setMap(PlaceMapWrapper map);

	/**
	 * The application's utility were the instance stopped too, when it is given that much CPU
	 * and so many of its instances are already counted as stopped.
	 */
	float getUtilityAsIfMissing(ApplInstance inst, float satisfiedLDDemand, int removedInstances);
}
