package com.ibm.vrps.model.impl.standalone;

import com.ibm.vrps.iface.AdvisorID;

/**
 * SAAdvisorID represents the id of an Advisor in the VRPS SA environment
 * 
 */
public class SAAdvisorID extends SAGeneralID implements AdvisorID {

    public SAAdvisorID(String id) {
	super(id, AdvisorID.class);

    }

    /**
     * Only the text of advID is kept, so the result equals advID whenever their texts match.
     */
    public SAAdvisorID(AdvisorID advID) {
	super(advID.toString(), AdvisorID.class);
    }
}
