/*
 * Declares the two-way translation between enterprise IDs and place-map names. Virtual entities
 * map to application and container names, and physical entities map to container instance names,
 * each with its inverse.
 */
package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

public interface IDMapper {

	public VirtualEntityID applNameToVEID(PrimName<PrimAppl> primName);

	public PrimName<PrimAppl> veIDtoApplName(VirtualEntityID veID);

	public VirtualEntityID cntrNameToVEID(PrimName<PrimCntr> primName);

	public PrimName<PrimCntr> veIDToCntrName(VirtualEntityID veID);

	public PhysicalEntityID cntrInstNameToPEID(PrimInstName<PrimCntr> containingInstName);

	public PrimInstName<PrimCntr> peIDToCntrInstName(PhysicalEntityID peID);

}
