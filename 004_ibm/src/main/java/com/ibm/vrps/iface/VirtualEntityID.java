package com.ibm.vrps.iface;

/**
 * A semantic identifier. semantic, because under the same logical name an allocation 
 * policy might hold more then 1 VE.
 */
public interface VirtualEntityID  extends GeneralID{
	
}
