package org.sellara.schemas.wscim.rasd;

import org.sellara.schemas.wscim.rasd.AllocationUnitsType;
import org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType;
import org.sellara.schemas.wscim.rasd.CaptionType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeType;
import org.sellara.schemas.wscim.rasd.ChangeableTypeTypeBase;
import org.sellara.schemas.wscim.rasd.ConsumerVisibilityType;
import org.sellara.schemas.wscim.rasd.DocumentRoot;
import org.sellara.schemas.wscim.rasd.HostResource;
import org.sellara.schemas.wscim.rasd.MappingBehaviorType;
import org.sellara.schemas.wscim.rasd.RasdFactory;
import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.sellara.schemas.wscim.rasd.ResourceTypeType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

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
