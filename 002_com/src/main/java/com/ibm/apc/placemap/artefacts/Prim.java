package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * A primitive of a placemap: a container, an application (or group or offering) that instances
 * are made of.
 */
public interface Prim<T extends PrimType> extends PrimAttributes {

	PrimName<T> getName();

	OperationalMode getOperationalMode();

	void setOperationalMode(OperationalMode newOpMode);

	boolean getIsAdministrative();

	boolean getIsDisposable();
}
