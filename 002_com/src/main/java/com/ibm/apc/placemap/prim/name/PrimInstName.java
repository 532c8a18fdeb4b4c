package com.ibm.apc.placemap.prim.name;

import com.ibm.apc.placemap.prim.PrimTypeName;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * The name of an instance of a primitive.
 */
public interface PrimInstName<T extends PrimType> extends PrimTypeName<T> {
}
