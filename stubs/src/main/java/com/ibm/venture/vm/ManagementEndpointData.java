// Stand-in for the hypervisor shim API (outside code, not served by any registry): the record of a management endpoint.
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

public interface ManagementEndpointData extends EntityData, VSPDeepCopyable<ManagementEndpointData>
{
    boolean isSet(Constants.ManagementEndpointProperty property);
    Constants.ConnectionStatus getConnectionStatus();
    void setConnectionStatus(Constants.ConnectionStatus status);
    ProductData getEndpointProductData();
    void setEndpointProductData(ProductData data);
    Boolean isMultiplePmsSupported();
    void setMultiplePmsSupported(Boolean supported);
}
