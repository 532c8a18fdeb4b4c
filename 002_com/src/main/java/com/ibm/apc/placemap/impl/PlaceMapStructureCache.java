/*
 * Declares the index of containment in a placemap: which instances each primitive has, which
 * application and container instances sit in a container instance, and which bottom-level
 * container instance lies beneath an instance. It must hear of every instance created or removed
 * through its four callbacks, or its answers drift from the map. Every method also takes the map
 * itself.
 */
package com.ibm.apc.placemap.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;

import java.util.Collection;
import java.util.Map;

/**
 * What sits in what in a map, kept up to date as instances come and go, so the map need not search.
 */
public interface PlaceMapStructureCache {

	void reset();

	void applInstCreated(ApplInstance applInst, PlaceMap map);

	void applInstRemoved(ApplInstance applInst, PlaceMap map);

	void cntrInstCreated(CntrInstance cntrInst, PlaceMap map);

	void cntrInstRemoved(CntrInstance cntrInst, PlaceMap map);

	Collection<PrimInstName<PrimAppl>> getSetOfApplInsts(PrimName<PrimAppl> applName, PlaceMap map);

	Collection<PrimInstName<PrimCntr>> getSetOfCntrInsts(PrimName<PrimCntr> cntrName, PlaceMap map);

	/**
	 * Groups the application instances in the container instance by the application they belong
	 * to; the overload below returns one application's group only.
	 */
	Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PlaceMap map);

	Collection<PrimInstName<PrimAppl>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimAppl> applName, PlaceMap map);

	Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PlaceMap map);

	Collection<PrimInstName<PrimCntr>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimCntr> cntrName, PlaceMap map);

	Collection<PrimInstName<PrimCntr>> getAllHostedCntrInstances(PrimInstName<PrimCntr> cntrInstName, PlaceMap map);

	/**
	 * Accepts the instance name of any primitive type, application or container alike.
	 */
	PrimInstName<PrimCntr> getBottomCntrInstance(PrimInstName<? extends PrimType> instName, PlaceMap map);
}
