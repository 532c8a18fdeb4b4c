package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

/**
 * A container instance. One that sits in nothing is a BLCI (bottom level container instance, a
 * machine): its demands are its capacities, held as negative amounts.
 */
public interface CntrInstance extends PrimInstance<PrimCntr>, VSPDeepCopyable<CntrInstance> {

	boolean isBottomLevelCntrInst();

	/** What the instance itself uses of each resource (not given to what runs in it). */
	Demands getOverheads();

	Demands getUnderheads();

	/** The part of each capacity that may be used. */
	Demands getCapacityFractions();

	Demands getReservationFractions();

	Demands getThresholdFractions();

	/** 0 when not given. */
	float getOverhead(Demand demand);

	/** 0 when not given. */
	float getUnderhead(Demand demand);

	/** 1 when not given. */
	float getCapacityFraction(Demand demand);

	/** 0 when not given. */
	float getReservationFraction(Demand demand);

	/** 1 when not given. */
	float getThresholdFraction(Demand demand);

	boolean isInMaintenanceMode();

	void setMaintenanceMode();

	void unsetMaintenanceMode();

	/** An ignored instance takes no new work. */
	boolean isIgnored();

	void ignoreThis();

	void unignoreThis();

	CntrInstance deepCopy();
}
