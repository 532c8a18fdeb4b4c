package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Map;

/**
 * An application: what its instances demand, how many of them there may be, where they may go
 * and how much it is worth to give it CPU (its utility function).
 */
public interface Appl extends Prim<PrimAppl>, VSPDeepCopyable<Appl> {

	enum ApplType {
		TRANSACTIONAL, LONG_RUNNING
	}

	ApplType getType();

	/**
	 * Set by the group the application is added to.
	 */
	PrimName<PrimGrup> getApplGroupName();

	void setApplGroupName(PrimName<PrimGrup> applGroupName);

	UtilityFunction getUtilityFunction();

	void setUtilityFunction(UtilityFunction newUt);

	/**
	 * @return the most CPU one instance may take on that BLCI (Float.MAX_VALUE when unlimited).
	 */
	float getThicknessLimit(PrimInstName<PrimCntr> cntrInstName);

	/**
	 * @return true when instances may run above that BLCI.
	 */
	boolean getAllocationRestriction(PrimInstName<PrimCntr> blciName);

	/**
	 * The least load-dependent demand worth starting an instance for.
	 */
	float getMinLDdemand();

	int getMinBLCIs();

	void setMinBLCIs(int minBLCIs);

	int getMaxBLCIs();

	void setMaxBLCIs(int maxBLCIs);

	int getMinOverall();

	void setMinOverall(int minOverall);

	int getMaxOverall();

	void setMaxOverall(int maxOverall);

	/**
	 * @return how many instances may sit in one instance of that container (0 when not given).
	 */
	int getMaxInstsInCntr(PrimName<PrimCntr> cntrName);

	Map<PrimName<PrimCntr>, Integer> getMaxInstsInCntrs();

	void setMaxInstsInCntr(PrimName<PrimCntr> cntrName, int max);

	Appl deepCopy();
}
