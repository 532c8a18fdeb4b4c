package com.ibm.apc.placemap.supermap;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;

import java.io.Serializable;
import java.util.Collection;

/**
 * Which brains a super map uses and which BLCIs may be powered off and on.
 */
public interface SuperMapConfig extends Serializable {

	PerfPlacement getPerformanceInstance();

	PowerPerfPlacement getPowerPerformanceInstance();

	void addToCntrInstsEligibleForPowerControl(PrimInstName<PrimCntr> cntrInstName);

	void addToCntrInstsEligibleForPowerControl(Collection<PrimInstName<PrimCntr>> cntrInstNames);

	void wipeCntrInstsEligibleForPowerControl();

	Collection<PrimInstName<PrimCntr>> getCntrInstsEligibleForPowerControl();
}
