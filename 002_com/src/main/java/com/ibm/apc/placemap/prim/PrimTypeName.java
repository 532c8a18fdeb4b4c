package com.ibm.apc.placemap.prim;

import com.ibm.apc.placemap.prim.type.PrimType;

import java.io.Serializable;

/**
 * The name of a primitive or of an instance of one.
 */
public interface PrimTypeName<T extends PrimType> extends Comparable<PrimTypeName<? extends PrimType>>, Serializable {

	int getTypeIndex();

	int getSubTypeIndex();

	void setTypeIndex(int typeIdx);

	void setSubTypeIndex(int subTypeIdx);

	int getOriginID();

	String verboseToString();

	T getPrimType();

	/**
	 * @return true for the name of an instance, false for the name of a primitive.
	 */
	boolean isInstName();
}
