package com.ibm.apc.placemap.prim.name;

import com.ibm.apc.placemap.prim.PrimTypeName;
import com.ibm.apc.placemap.prim.type.PrimType;

/**
 * The name of a primitive (a container, application, application group or offering).
 */
public interface PrimName<T extends PrimType> extends PrimTypeName<T> {
}
