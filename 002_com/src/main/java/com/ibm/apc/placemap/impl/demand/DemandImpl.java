/*
 * Concrete demand that hands its name, flavour and blind object unchanged to DemandAbstract; the
 * CPU, DAS and RAM demands extend it.
 */
package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;

public class DemandImpl extends DemandAbstract implements Demand {
	private static final long serialVersionUID = 9126532499815604241L;

	public DemandImpl(String name, DemandFlavour flavour, Object blindObject) {
		super(name, flavour, blindObject);
	}
}
