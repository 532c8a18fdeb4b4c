/*
 * VE IDs tagged with VirtualEntityID.class; the two-argument constructor lets subclasses such as
 * SAShadowVirtualEntityID supply their own tag, which changes equals and hashCode.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.VirtualEntityID;

public class SAVirtualEntityID extends SAGeneralID implements VirtualEntityID {

    public static VirtualEntityID valueOf(String s) {
	return new SAVirtualEntityID(s);
    }

    public SAVirtualEntityID(String id) {
	super(id, VirtualEntityID.class);
    }

    public SAVirtualEntityID(String id, Class theClass) {
	super(id, theClass);
    }

    public SAVirtualEntityID(VirtualEntityID veid) {
	super(veid.toString(), VirtualEntityID.class);
    }
}
