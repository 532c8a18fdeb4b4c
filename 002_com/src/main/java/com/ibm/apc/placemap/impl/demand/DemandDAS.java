/*
 * Defines a demand fixed to the name DAS and load-independent flavour, carrying a caller-supplied
 * blind object.
 */
package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;

public class DemandDAS extends DemandImpl implements Demand {
	public DemandDAS(Object blindObject) {
		super("DAS", DemandFlavour.LOAD_INDEPENDENT, blindObject);
	}
}
