package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Map;

/**
 * A kind of container (a node, a VM, ...). Its demands are what one instance takes from the
 * instance it sits in; the fractions and heads are the defaults of its instances.
 */
public interface Cntr extends Prim<PrimCntr>, VSPDeepCopyable<Cntr> {

	Demands getOverheads();

	Demands getUnderheads();

	Demands getCapacityFractions();

	Demands getReservationFractions();

	Demands getThresholdFractions();

	/**
	 * @return how many instances of this container may go above that container instance.
	 */
	int getMinInstancesAboveCntrInst(PrimInstName<PrimCntr> cntrInstName);

	int getMaxInstancesAboveCntrInst(PrimInstName<PrimCntr> cntrInstName);

	void setMinInstancesAboveCntrInst(PrimInstName<PrimCntr> cntrInstName, int min);

	void setMaxInstancesAboveCntrInst(PrimInstName<PrimCntr> cntrInstName, int max);

	int getDefaultMinInstancesAboveCntrInst();

	int getDefaultMaxInstancesAboveCntrInst();

	void setDefaultMinInstancesAboveCntrInst(int min);

	void setDefaultMaxInstancesAboveCntrInst(int max);

	/**
	 * @return how many instances of this container may sit in one instance of that one (0 when
	 *         not given).
	 */
	int getMaxInstsInCntr(PrimName<PrimCntr> cntrName);

	Map<PrimName<PrimCntr>, Integer> getMaxInstsInCntrs();

	Cntr deepCopy();
}
