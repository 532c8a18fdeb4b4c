/*
 * Defines a demand fixed to the name CPU and load-dependent flavour, carrying a caller-supplied
 * blind object.
 */
package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;

public class DemandCPU extends DemandImpl implements Demand {
	public DemandCPU(Object blindObject) {
		super("CPU", DemandFlavour.LOAD_DEPENDENT, blindObject);
	}
}
