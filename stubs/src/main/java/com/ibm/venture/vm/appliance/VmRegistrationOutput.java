// Stand-in for the hypervisor shim API (outside code, not served by any registry): the outcome of registering one VM.
package com.ibm.venture.vm.appliance;

import java.io.Serializable;

public interface VmRegistrationOutput extends Serializable
{
    String getRegistrationId();
    String getNameOnHypervisor();
}
