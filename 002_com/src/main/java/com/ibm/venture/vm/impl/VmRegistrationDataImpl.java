/*
 * Holds a datastore id, a location on that datastore and a pm id, all set once in the constructor
 * and returned unchanged by the VmRegistrationData getters.
 */
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.appliance.VmRegistrationData;

public class VmRegistrationDataImpl implements VmRegistrationData
{
    private static final long serialVersionUID = 6990423256960052779L;

    private String datastoreId;
    private String pmId;
    private String locationOnDatastore;

    /**
     * The parameter order is datastore id, location, pm id. This differs from both the field order
     * and the toString order, and since all three are strings a swapped argument still compiles.
     */
    public VmRegistrationDataImpl(String datastoreid, String locationOnDatastore, String pmid)
    {
        this.datastoreId = datastoreid;
        this.locationOnDatastore = locationOnDatastore;
        this.pmId = pmid;
    }

    @Override
    public String getLocationOnDatastore()
    {
        return (locationOnDatastore);
    }

    @Override
    public String getDatastoreId()
    {
        return (datastoreId);
    }

    @Override
    public String getPmId()
    {
        return pmId;
    }

    @Override
    public String toString()
    {
        // Prints in pm, datastore, location order, for example <pm1,ds1,dir/vm1>; a null field
        // prints as the text null.
        return (new StringBuilder().append("<").append(pmId).append(",").append(datastoreId).append(",").append(locationOnDatastore).append(">")
                .toString());
    }
}
