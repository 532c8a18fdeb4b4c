package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;
import org.sellara.schemas.ovf.envelope.CompressionTypes;
import org.sellara.schemas.ovf.envelope.ConfigurationType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopeFactory;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.EulaSectionType;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.IconType;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.ItemType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.NetworkType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemTypes;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.PropertyTypeType;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.StartActionTypes;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StopActionTypes;
import org.sellara.schemas.ovf.envelope.StringMsg;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VSSDType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvelopeFactory extends org.eclipse.emf.ecore.EFactory {
    EnvelopeFactory eINSTANCE = org.sellara.schemas.ovf.envelope.impl.EnvelopeFactoryImpl.init();
    AnnotationSectionType createAnnotationSectionType();
    ConfigurationType createConfigurationType();
    DeploymentOptionSectionType createDeploymentOptionSectionType();
    DiskSectionType createDiskSectionType();
    DocumentRoot createDocumentRoot();
    EnvelopeType createEnvelopeType();
    EulaSectionType createEulaSectionType();
    FileType createFileType();
    IconType createIconType();
    InstallSectionType createInstallSectionType();
    ItemType createItemType();
    MsgType createMsgType();
    NetworkSectionType createNetworkSectionType();
    NetworkType createNetworkType();
    OperatingSystemSectionType createOperatingSystemSectionType();
    ProductSectionType createProductSectionType();
    PropertyConfigurationValueType createPropertyConfigurationValueType();
    PropertyType createPropertyType();
    RASDType createRASDType();
    ReferencesType createReferencesType();
    ResourceAllocationSectionType createResourceAllocationSectionType();
    StartupSectionType createStartupSectionType();
    StringMsg createStringMsg();
    StringsType createStringsType();
    VirtualDiskDescType createVirtualDiskDescType();
    VirtualHardwareSectionType createVirtualHardwareSectionType();
    VirtualSystemCollectionType createVirtualSystemCollectionType();
    VirtualSystemType createVirtualSystemType();
    VSSDType createVSSDType();
    EnvelopePackage getEnvelopePackage();
    MsgType createMsgTypeFromString(String value);
    MsgType createMsgTypeFromString(String msgid, String value);
    CapacityAllocationUnitsType createCapacityAllocationUnitsType(String value);
}
