/*
 * A VE ID tagged with ShadowVirtualEntityID.class, so it does not equal an SAVirtualEntityID built
 * from the same string by the one-argument constructor.
 */
package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.ShadowVirtualEntityID;

public class SAShadowVirtualEntityID extends SAVirtualEntityID implements ShadowVirtualEntityID {

    public static SAShadowVirtualEntityID valueOf(String s) {
	return new SAShadowVirtualEntityID(s);
    }

    public SAShadowVirtualEntityID(String id) {
	super(id, ShadowVirtualEntityID.class);
    }

    public SAShadowVirtualEntityID(ShadowVirtualEntityID veid) {
	super(veid.toString(), ShadowVirtualEntityID.class);
    }
}
