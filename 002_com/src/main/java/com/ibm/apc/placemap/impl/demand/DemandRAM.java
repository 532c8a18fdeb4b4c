/*
 * Defines a demand fixed to the name RAM and load-independent flavour, carrying a caller-supplied
 * blind object.
 */
package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;

public class DemandRAM extends DemandImpl implements Demand {
	public DemandRAM(Object blindObject) {
		super("RAM", DemandFlavour.LOAD_INDEPENDENT, blindObject);
	}
}
