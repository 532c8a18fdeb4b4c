package org.sellara.schemas.wscim.rasd;

import org.sellara.schemas.ovf.envelope.RASDType;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface ResourceTypeType extends org.sellara.schemas.wscim.cim.common.CimAnySimpleType {
    RASDType getCIMResourceAllocationSettingData();
    void setCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData);
}
