// Stand-in for the hypervisor shim API (outside code, not served by any registry): where to register one VM of an appliance.
package com.ibm.venture.vm.appliance;

import java.io.Serializable;

public interface VmRegistrationData extends Serializable
{
    String getLocationOnDatastore();
    String getDatastoreId();
    String getPmId();
}
