package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.PhysicalEntityID;

/**
 * SAPhysicalEntityID represents the id of a PE in the VRPS SA environment
 * 
 */
public class SAPhysicalEntityID extends SAGeneralID implements PhysicalEntityID {

    /**
     * Same as the String constructor, typed as the interface.
     */
    public static PhysicalEntityID valueOf(String s) {
	return new SAPhysicalEntityID(s);
    }

    public SAPhysicalEntityID(String id) {
	super(id, PhysicalEntityID.class);
    }

    /**
     * Only the text of peid is kept, so the result equals peid when their texts match.
     */
    public SAPhysicalEntityID(PhysicalEntityID peid) {
	super(peid.toString(), PhysicalEntityID.class);
    }
}
