package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.type.PrimCntr;

/**
 * A change of a Power BLCI container instance. 
 *  
 */
public interface PowerBLCIChange extends PrimInstChange<PrimCntr, CntrInstance, Void> {
}
