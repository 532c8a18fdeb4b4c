package org.sellara.schemas.wscim.rasd;

import org.eclipse.emf.ecore.EDataType;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface RasdFactory extends org.eclipse.emf.ecore.EFactory {
    RasdFactory eINSTANCE = org.sellara.schemas.wscim.rasd.impl.RasdFactoryImpl.init();
    AllocationUnitsType createAllocationUnitsType();
    CaptionType createCaptionType();
    ChangeableTypeType createChangeableTypeType();
    CIMResourceAllocationSettingDataType createCIMResourceAllocationSettingDataType();
    ConsumerVisibilityType createConsumerVisibilityType();
    DocumentRoot createDocumentRoot();
    MappingBehaviorType createMappingBehaviorType();
    ResourceTypeType createResourceTypeType();
    HostResource createHostResource();
    RasdPackage getRasdPackage();
    ResourceTypeType createResourceTypeTypeFromObject(Object value);
    AllocationUnitsType createAllocationUnitsTypeFromString(String value);
}
